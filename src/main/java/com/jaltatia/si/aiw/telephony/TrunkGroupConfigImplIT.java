/*
 * Reads a trunk group count and per-index settings from the telephony parameters and adds each
 * listed trunk group that the switch lacks. This variant applies its own field set per type.
 * config goes through indices 1 to the count and looks each group up through trunkGroup. For an
 * absent group the index selects the type: 1 is ISDN-PRI, 2 is ISDN-BRI and 3 is CO. Each type
 * method sets the parameter keys for the current index, loads values, copies them onto trunkGroup
 * and returns a code that decides whether config calls add; writeInstallLog records that code. In
 * this variant the PRI and BRI methods apply the same fourteen settings from identical keys, while
 * CO adds CDR, display, toll, hunt and outpulsing-suppression settings. State passes between steps
 * through fields inherited from TrunkGroupConfigImpl.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TrunkGroupConfigImplIT extends TrunkGroupConfigImpl {
	
	public TrunkGroupConfigImplIT(ParameterFactory telephonyParamFactory, ParameterFactory customParamFactory,
			TrunkGroupInterface trunkGroup, SysCustOptionsInterface sysCustOpt, AiwLogWriter logger){
		super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);
	}

	/**
	 * A count of zero or less adds nothing. Groups are added one index at a time, so a failure
	 * partway through leaves the groups for earlier indices already on the switch.
	 */
	public void config() throws TelephonyException {
		boolean needToAddTrunkGroup = false;
		int result = 0;
		int trunkGroupNumber = -1;
		try{
			// A non-numeric count is logged and reported as error code 24022.
			numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
		}
		catch( NumberFormatException e ){
			logger.error(this,"Failed to get # of trunk groups.");
			throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
		}

		// Called once, before any ISDN method reads isdn_pri_flag or isdn_bri_flag.
		getConfigurationFlag();
		
		// For each trunk group...
		for( int i = 1; i <= numTrunkGroup; i++){
			needToAddTrunkGroup = false;
			// The key setters read groupNumber, so it must hold the current index before any type
			// method runs; for example, index 3 yields keys such as TrunkGroup.3.CyclicalHunt.
			groupNumber = i;
			logger.debug(this,"Looking for '" + i + "'th trunk of '" + numTrunkGroup + "'.");
			trunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup." + i + ".GroupNumber")).intValue();
			// The parse on the line above is not inside a try, so a non-numeric GroupNumber throws
			// NumberFormatException out of config.
			logger.debug(this,"Processing '" + i + "'th group as trunk group number '" + trunkGroupNumber + "'.");
			try{
				// Try to set the group number and display
				trunkGroup.setGroupNumber(trunkGroupNumber);
				// An OssiAdminException from either call marks the group as absent; a lookup that
				// succeeds means the group is left unchanged.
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
			// and the loop goes on to the next index. Only indices 1 to 3 have a
			// case; any other index is skipped without an add.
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
				// A non-SUCCESS code skips add but is still passed to writeInstallLog; for
				// example, index 2 with the BRI flag off records ISDN_BRI_FAILURE.
				if( result == SUCCESS ){
					trunkGroup.add();
				}
				writeInstallLog( groupNumber, result );
			}
			catch(OssiAdminException e){
				logger.error(this,"Failed to add a trunk group "+groupNumber);
				// The first add failure aborts the whole run; remaining indices are not examined.
				throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
			}
		}// for end
	}

	/**
	 * set configuration for ISDN PRI Trunk Group
	 */
	private int setISDNPRITrunkGroup() throws TelephonyException {
		// Returning early leaves trunkGroup with only its group number set, and config then skips
		// add.
		if( isdn_pri_flag == false ) {
			return ISDN_PRI_FAILURE;
		}

		// The keys for this index must be in place before getValues runs; resetKeys precedes them.
		resetKeys();
		setISDNPRIKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setSuppServProtocol(supplementaryServiceProtocol);
		// The charge advice, conversion, decimal point, charge type and DS1 echo cancellation
		// settings also appear in the BRI method of this variant.
		trunkGroup.setChargeAdvice(chargeAdvice);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setSendConnNumber(sendConnectedNumber);
		trunkGroup.setChargeConversion(chargeConversion);
		trunkGroup.setDecimalPoint(decimalPoint);
		trunkGroup.setChargeType(chargeType);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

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
		trunkGroup.setChargeAdvice(chargeAdvice);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setSendConnNumber(sendConnectedNumber);
		trunkGroup.setChargeConversion(chargeConversion);
		trunkGroup.setDecimalPoint(decimalPoint);
		trunkGroup.setChargeType(chargeType);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;
	}

	/**
	 * Set configuration for Central Office Trunk Group
	 */
	private int setCOTrunkGroup() throws TelephonyException {

		// CO has no enable flag, so it returns SUCCESS whenever the index is 3 and the group is
		// absent.
		resetKeys();
		setCOKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setCDRReports(cdrReports);
		trunkGroup.setOutgoingDisplay(outgoingDisplay);
		trunkGroup.setCountry(country);
		trunkGroup.setNightService(nightService);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setPrefix1(prefix1);
		trunkGroup.setTollRestricted(tollRestricted);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setCyclicalHunt(cyclicalHunt);
		trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);

		return SUCCESS;
	}

	/**
	 * Keys take the form TrunkGroup.<index>.<Name>, built from groupNumber, which config sets to
	 * the loop index.
	 */
	private void setISDNPRIKey() {
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
		supplementaryServiceProtocolKey = "TrunkGroup." + groupNumber + ".SupplementaryServiceProtocol";
		chargeAdviceKey = "TrunkGroup." + groupNumber + ".ChargeAdvice";
		disconnectSupervisionOutKey = "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		sendCallingNumberKey = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		sendConnectedNumberKey = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
		chargeConversionKey = "TrunkGroup." + groupNumber + ".ChargeConversion";
		decimalPointKey = "TrunkGroup." + groupNumber + ".DecimalPoint";
		chargeTypeKey = "TrunkGroup." + groupNumber + ".ChargeType";
		ds1EchoCancellationKey = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
	}

	/**
	 * Builds exactly the same keys as setISDNPRIKey, so the BRI setting names match the PRI ones.
	 */
	private void setISDNBRIKey() {
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
		supplementaryServiceProtocolKey = "TrunkGroup." + groupNumber + ".SupplementaryServiceProtocol";
		chargeAdviceKey = "TrunkGroup." + groupNumber + ".ChargeAdvice";
		disconnectSupervisionOutKey = "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		sendCallingNumberKey = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		sendConnectedNumberKey = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
		chargeConversionKey = "TrunkGroup." + groupNumber + ".ChargeConversion";
		decimalPointKey = "TrunkGroup." + groupNumber + ".DecimalPoint";
		chargeTypeKey = "TrunkGroup." + groupNumber + ".ChargeType";
		ds1EchoCancellationKey = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";

	}

	/**
	 * Sets only the key fields that setCOTrunkGroup uses, including SuppressOutpulsing for the
	 * outpulsing-suppression setting.
	 */
	private void setCOKey() {
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		cdrReportsKey = "TrunkGroup." + groupNumber + ".CDRReports";
		outgoingDisplayKey = "TrunkGroup." + groupNumber + ".OutgoingDisplay";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		nightServiceKey = "TrunkGroup." + groupNumber + ".NightService";
		incomingDestinationKey = "TrunkGroup." + groupNumber + ".IncomingDestination";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		tollRestrictedKey = "TrunkGroup." + groupNumber + ".TollRestricted";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
		cyclicalHuntKey = "TrunkGroup." + groupNumber + ".CyclicalHunt";
		suppressOutpulsingKey = "TrunkGroup." + groupNumber + ".SuppressOutpulsing";
	}
}
