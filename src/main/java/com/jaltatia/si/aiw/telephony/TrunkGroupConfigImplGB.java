/*
 * Reads a trunk group count and per-index settings from the telephony parameters and adds each
 * listed trunk group that the switch does not yet have. config walks indices 1 to the count and
 * looks each group up through trunkGroup. For an absent group the type comes from the index alone:
 * 1 is ISDN-PRI, 2 is ISDN-BRI and 3 is CO. Each type method builds parameter keys for the current
 * index, loads the values, copies them onto trunkGroup and returns a result code that config uses
 * to decide on add and passes to writeInstallLog. Fields inherited from TrunkGroupConfigImpl
 * (numTrunkGroup, groupNumber, the key fields and the value fields) carry state between these
 * steps, so one instance handles one group at a time.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TrunkGroupConfigImplGB extends TrunkGroupConfigImpl {

	public TrunkGroupConfigImplGB(ParameterFactory telephonyParamFactory, ParameterFactory customParamFactory,
			TrunkGroupInterface trunkGroup, SysCustOptionsInterface sysCustOpt, AiwLogWriter logger){
		super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);
	}

	/**
	 * A count of zero or less runs no iterations and adds nothing. Each add reaches the switch
	 * before the next index is read, so a failure at index k throws after the groups for earlier
	 * indices were already added.
	 */
	public void config() throws TelephonyException {
		boolean needToAddTrunkGroup = false;
		int result = 0;
		int trunkGroupNumber = -1;
		try{
			// If the count is not a number, the error is logged and reported as error code 24022.
			numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
		}
		catch( NumberFormatException e){
			logger.error(this,"Failed to get # of trunk group");
			throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
		}

		// Runs once before the loop, ahead of the isdn_pri_flag and isdn_bri_flag checks in the
		// ISDN methods.
		getConfigurationFlag();
		
		// For each trunk group...
		for( int i = 1; i <= numTrunkGroup; i++){
			needToAddTrunkGroup = false;
			// groupNumber holds the index i, not the switch group number, and the key setters
			// build keys from it; for example, i = 2 gives TrunkGroup.2.GroupType.
			groupNumber = i;
			logger.debug(this,"Looking for '" + i + "'th trunk...");
			// Get the trunk group number
			trunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup." + i + ".GroupNumber")).intValue();
			// The parse above is outside any try, so a non-numeric GroupNumber lets
			// NumberFormatException propagate out of config.
			logger.debug(this,"Processing '" + i + "'th group as trunk group number '" + trunkGroupNumber + "'.");
			try{
				// Try to set the group number and display
				trunkGroup.setGroupNumber(trunkGroupNumber);
				// Any OssiAdminException from setGroupNumber or display is taken to mean the group
				// is absent, and only then is an add attempted.
				trunkGroup.display();
			}
			catch(OssiAdminException e){
				// The group does not exist, so add it
				logger.debug(this,"The trunk group numbered" + trunkGroupNumber + " index("+i+") does not exist.  Adding it.");
				needToAddTrunkGroup = true;
			}
			// If the group exists, don't add it again.
			if( needToAddTrunkGroup == false )
				continue;
			// This point is reached only for an absent group. An existing group is skipped above
			// and the next index is examined. Only indices 1 to 3 have a case; any other index is
			// skipped without adding a group.
			switch( i ) {
				case 1 : {
					//ISDN-PRI
					result = setISDNPRITrunkGroup();
					break;
				}
				case 2 : {
					//ISDN-BRI
					result = setISDNBRITrunkGroup();
					break;
				}
				case 3 : {
					// CO 
					result = setCOTrunkGroup();
					break;
				}
				default : {
					continue;
				}
			}
			try{
				// A failure code from a type method skips add, but writeInstallLog still records
				// it; for example, index 1 with the PRI flag off logs ISDN_PRI_FAILURE and adds
				// nothing.
				if( result == SUCCESS ){
					trunkGroup.add();
				}
				writeInstallLog( groupNumber, result );
			}
			catch(OssiAdminException e){
				logger.error(this,"Failed to add a trunk group "+groupNumber);
				// An add failure ends the loop at once, so later indices are not processed.
				throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
			}
		} // for end
	}

	/**
	 * set configuration for ISDN PRI Trunk Group
	 */
	private int setISDNPRITrunkGroup() throws TelephonyException {
		// With PRI disabled, no keys or values are touched and nothing is set on trunkGroup.
		if( isdn_pri_flag == false ) {
			return ISDN_PRI_FAILURE;
		}

		// Order matters: resetKeys comes first, then the keys for this index are set, and only
		// then does getValues run.
		resetKeys();
		setISDNPRIKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setSuppServProtocol(supplementaryServiceProtocol);
		// Trunk hunt is applied for PRI only; the BRI method and its key setter leave it out.
		trunkGroup.setTrunkHunt(trunkHunt);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setSendConnNumber(sendConnectedNumber);

		return SUCCESS;
	}

	/**
	 * set configuration for ISDN BRI Trunk Group
	 * 
	 */
	private int setISDNBRITrunkGroup() throws TelephonyException {
		if( isdn_bri_flag == false  ) {
			return ISDN_BRI_FAILURE;
		}

		resetKeys();
		setISDNBRIKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setSuppServProtocol(supplementaryServiceProtocol);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setSendConnNumber(sendConnectedNumber);

		return SUCCESS;
	}

	/**
	 * Set configuration for Central Office Trunk Group
	 */
	private int setCOTrunkGroup() throws TelephonyException {

		// There is no flag check here, so an absent CO group always gets SUCCESS and is added.
		resetKeys();
		setCOKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setNightService(nightService);
		trunkGroup.setCountry(country);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setPrefix1(prefix1);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setIncomingDisconnect(incomingDisconnect);
		trunkGroup.setOutgoingDisconnect(outgoingDisconnect);
		trunkGroup.setRingingMonitor(ringingMonitor);
		trunkGroup.setIncomingSeizure(incomingSeizure);

		try
		{
			// A NoSuchFieldException from any outpulsing setter is only logged. The method still
			// returns SUCCESS, so the group is added with whichever outpulsing values were set
			// before the throw.
			trunkGroup.setOutpulsingPPS(pps);
			trunkGroup.setOutpulsingMake(make);
			trunkGroup.setOutpulsingBreak(breakMsec);
		}
		catch ( NoSuchFieldException e)
		{
			logger.error(this,"NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
		}

		return SUCCESS;
	}

	/**
	 * Each key has the form TrunkGroup.<index>.<Name>, and each setter writes only the key fields
	 * its type uses; for example, index 3 gives TrunkGroup.3.PPS in setCOKey.
	 */
	private void setISDNPRIKey() {
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
		supplementaryServiceProtocolKey = "TrunkGroup." + groupNumber + ".SupplementaryServiceProtocol";
		trunkHuntKey = "TrunkGroup." + groupNumber + ".TrunkHunt";
		disconnectSupervisionOutKey = "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		sendCallingNumberKey = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		sendConnectedNumberKey = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
	}

	private void setISDNBRIKey() {
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
		supplementaryServiceProtocolKey = "TrunkGroup." + groupNumber + ".SupplementaryServiceProtocol";
		disconnectSupervisionOutKey = "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		sendCallingNumberKey = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		sendConnectedNumberKey = "TrunkGroup." + groupNumber + ".SendConnectedNumber";

	}

	private void setCOKey() {
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		nightServiceKey = "TrunkGroup." + groupNumber + ".NightService";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		incomingDestinationKey = "TrunkGroup." + groupNumber + ".IncomingDestination";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
		incomingDisconnectKey = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
		outgoingDisconnectKey = "TrunkGroup." + groupNumber + ".OutgoingDisconnect";
		ringingMonitorKey = "TrunkGroup." + groupNumber + ".RingingMonitor";
		incomingSeizureKey = "TrunkGroup." + groupNumber + ".IncomingSeizure";
		ppsKey = "TrunkGroup." + groupNumber + ".PPS";
		makeKey = "TrunkGroup." + groupNumber + ".Make";
		breakKey = "TrunkGroup." + groupNumber + ".Break";
	}
}
