package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * TrunkGroupConfig - Trunk Group Configuration Class 
 *
 */
public class TrunkGroupConfigImplES extends TrunkGroupConfigImpl {

	 /**
	 * Passes the parameter factories, the trunk group interface, the system
	 * customer options and the logger to the base class.
     */
    public TrunkGroupConfigImplES(ParameterFactory telephonyParamFactory,
 		   						 ParameterFactory customParamFactory,
								 TrunkGroupInterface trunkGroup,
								 SysCustOptionsInterface sysCustOpt,
								 AiwLogWriter logger) {

		super(telephonyParamFactory,customParamFactory,trunkGroup,sysCustOpt, logger);	
	}

	/**
	 * config() - configure all of the trunk groups specified 
	 * in the telephonyParamFactory.  For each trunk group # read
	 * from the telephony paramFactory, try to get data for the 
	 * group.  If group doesn't exist then we need to add it.  Otherwise, 
	 * it is skipped.
	 * @throws TelephonyException
	 */
	public void config() throws TelephonyException {

		boolean needToAddTrunkGroup = false;
		int result = 0;
		int trunkGroupNumber = -1;
		
		try {
			// new Integer throws NumberFormatException when this parameter is missing or not
			// numeric. The error is logged and reported as error code 24022.
			numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
		}
		catch(NumberFormatException e) {
			logger.error(this,"Failed to get # of trunk groups.");
			throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
		}
		
		// Get configuration flag for each trunk type.
		getConfigurationFlag();
		
		// The 1-based index picks both the parameter prefix and the trunk type: 1 is ISDN PRI, 2
		// is ISDN BRI and 3 is CO. A count of zero or less runs no pass.
		for (int i = 1; i <= numTrunkGroup; i++){
			// Check if the trunk group exist or not.
			needToAddTrunkGroup = false;
			// groupNumber takes the index i, not trunkGroupNumber, and the key builders read it.
			// For i = 2 the keys become "TrunkGroup.2.GroupType" and so on, whatever switch number
			// is configured.
			groupNumber = i; // To use in the log process, update it.	
			logger.debug(this,"Looking for '" + i + "'th trunk of '"+ numTrunkGroup +"'.");
			
			// This parse is not guarded. A missing or non-numeric GroupNumber for index i throws
			// NumberFormatException out of config().
			trunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup." + i + ".GroupNumber")).intValue();
			logger.debug(this,"Processing '" + i + "'th group as trunk group number '" + trunkGroupNumber + "'.");
			
			// The number set here stays on trunkGroup for the later add(). None of the setter
			// methods below change it.
			try {
				// set & display formatted as a way to check the assigned trunk group.
				trunkGroup.setGroupNumber(trunkGroupNumber);
				// Any OssiAdminException from display() is taken to mean the group is absent,
				// whatever its cause.
				trunkGroup.display();
			}
			catch(OssiAdminException e) {
				logger.debug(this,"The trunk group numbered"+ trunkGroupNumber +" index("+i+") does not exist.  Adding it.");
				needToAddTrunkGroup = true;	
			}
			
			// If the group exists, move on to the next one without adding anything.
			if(!needToAddTrunkGroup) {
				// Existing trunk groups are not added again, so that no
				// duplicate trunk groups are created.
				continue;
			}
				
			// If the check point reaches here the trunk is to be added.
			switch(i){
				// Set ISDN_PRI trunk group
				case 1:
					// Returns 1 when PRI is not enabled, and 0 after the fields are set.
					result = setISDNPRITrunkGroup();
					break;
	
				// Set ISDN_BRI trunk group
				case 2:
					// Returns 2 when BRI is not enabled, otherwise 0.
					result = setISDNBRITrunkGroup();
					break;
	
				// Set CO trunk group
				case 3:
					// The CO setter has no flag check and always returns 0, so a missing CO group
					// is always added.
					result = setCOTrunkGroup();
					break;

				// Other indexes have no trunk type and are skipped without an add.
				default:
					continue;
			}
					
			// Try to add a new trunk group
			try {
				// add() runs only when result is 0. writeInstallLog gets the index and the result
				// either way, so skipped trunk types are logged too.
				if(result == SUCCESS) trunkGroup.add();
				
				// Record the result in the install log.
				writeInstallLog(groupNumber, result);
				
			} catch(OssiAdminException e) {
				logger.error(this,"Failed to add a trunk group " + groupNumber);
				// A failed add ends config() with code 24022 and the OSSI message. Indexes after
				// this one are not processed.
				throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR,e.getMessage());
			}
		}// End of for loop
	}// End of config()
	
	/** setISDNPRITrunkGroup - set ISDN PRI Trunk Group
	 *  Spanish Specification
	 */	
	private int setISDNPRITrunkGroup() throws TelephonyException {
		// If ISDN PRI is not required then skip it.			
		if(!isdn_pri_flag) return(ISDN_PRI_FAILURE);
	
		// Reset all keys.
		resetKeys();
				
		// The key fields are built from groupNumber, so they carry the index that config() set for
		// this pass.
		setISDNPRIKey();
		// getValues() runs only after the PRI keys are built.
		getValues();

		// Set administrable fields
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

		return(SUCCESS);
	}
	
	
	/** setISDNBRITrunkGroup - set ISDN BRI Trunk Group
	 * Spanish Specification
	 */	
	private int setISDNBRITrunkGroup() throws TelephonyException {
		// If ISDN BRI is not required, then skip it.		
		if(!isdn_bri_flag) return(ISDN_BRI_FAILURE);
	
		// Reset all keys.
		resetKeys();
		
		// Set all the key values
		setISDNBRIKey();
		// getValues() follows setISDNBRIKey(), so the values come from this index's BRI keys.
		getValues();
		
		// Set administrable fields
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
    	trunkGroup.setNumberingFormat(numberingOfFormat);
    	trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return(SUCCESS);
	}
	
	
	/** setCOTrunkGroup - set CO Trunk Group
	 * Spanish Specification
	 */	
	private int setCOTrunkGroup() throws TelephonyException {
		// Reset all keys.
		resetKeys();
		
		// The CO keys are built from the current groupNumber before any values are read.
		setCOKey();
		getValues();
		
		// Set administrable fields
		trunkGroup.setGroupType( groupType );
		trunkGroup.setGroupName( groupName );
		trunkGroup.setCOR( cor );
		trunkGroup.setTAC( tac );
		trunkGroup.setCDRReports( cdrReports );
		trunkGroup.setCountry( country );
		trunkGroup.setIncomingDestination( incomingDestination );
		trunkGroup.setPrefix1 ( prefix1 );
		trunkGroup.setTollRestricted( tollRestricted );
		trunkGroup.setTrunkType( trunkType );
		trunkGroup.setCyclicalHunt( cyclicalHunt );
		trunkGroup.setSuppressNoOutpulsing( suppressOutpulsing );
		trunkGroup.setTrunkTermination( trunkTermination );
		trunkGroup.setAnsSupervisionTimeout( answerSupervisionTimeout );
		trunkGroup.setRecvAnsSupervision( receiveAnswerSupervision );
		trunkGroup.setDisconnSupervisionIn( disconnectSupervisionIn );
		trunkGroup.setRecvAnalogIncomingCallId( receiveAnalogIncomingCallID );
		trunkGroup.setIncomingDisconnect( incomingDisconnect );
		trunkGroup.setOutgoingDisconnect( outgoingDisconnect );
		trunkGroup.setIncomingSeizure( incomingSeizure );
		trunkGroup.setOutgoingDialGuard( outgoingDialGuard );
		trunkGroup.setIncomingGlareGuard( incomingGlareGuard );
		trunkGroup.setOutgoingGlareGuard( outgoingGlareGuard );
		trunkGroup.setRingingMonitor( ringingMonitor );
		trunkGroup.setFlashLength( flashLength );
		// Any of these setters may throw NoSuchFieldException. The remaining ones in the block are
		// then skipped, but the method still returns 0, so add() goes ahead.
		try {
			trunkGroup.setOutpulsingPPS( pps );
			trunkGroup.setOutpulsingMake( make );
			trunkGroup.setOutpulsingBreak( breakMsec );
		} catch(NoSuchFieldException e) {
			logger.error(this, "NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
		}
		return(SUCCESS);
	}
	
	
	/** setISDNPRIKey method
	 * Making keys to read the trunk group parameters.
	 * Country: Spain
	 */	
	private void setISDNPRIKey() 	{
		// Keys follow "TrunkGroup.<index>.<Field>". For groupNumber 1 the TAC key is
		// "TrunkGroup.1.TAC". PRI builds the BRI key set plus the charge keys.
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
		numberingOfFormatKey = "TrunkGroup." + groupNumber + ".NumberingOfFormat";
		ds1EchoCancellationKey = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
		chargeConversionKey = "TrunkGroup." + groupNumber + ".ChargeConversion";
		decimalPointKey = "TrunkGroup." + groupNumber + ".DecimalPoint";
		chargeTypeKey = "TrunkGroup." + groupNumber + ".ChargeType";
	}
	
	
	/** setISDNBRIKey method
	 * Making keys to read the trunk group parameters.
	 * Country: Spain
	 */	
	private void setISDNBRIKey() 	{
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
		numberingOfFormatKey = "TrunkGroup." + groupNumber + ".NumberingOfFormat";
		ds1EchoCancellationKey = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
	}
	
	
	/** setCOKey method
	 * Making keys to read the trunk group parameters.
	 * Country: Spain
	 */	
	private void setCOKey() 	{

		// CO has its own, larger key set, including PPS, Make and Break for the outpulsing
		// setters.
		groupNumberKey 					= ( "TrunkGroup." + groupNumber + ".GroupNumber" );
		groupTypeKey 					= ( "TrunkGroup." + groupNumber + ".GroupType" );
		cdrReportsKey					= ( "TrunkGroup." + groupNumber + ".CDRReports" );
		groupNameKey 					= ( "TrunkGroup." + groupNumber + ".GroupName" );
		corKey 							= ( "TrunkGroup." + groupNumber + ".COR" );
		tacKey 							= ( "TrunkGroup." + groupNumber + ".TAC" );
		countryKey						= ( "TrunkGroup." + groupNumber + ".Country" );
		incomingDestinationKey			= ( "TrunkGroup." + groupNumber + ".IncomingDestination" );
		prefix1Key						= ( "TrunkGroup." + groupNumber + ".Prefix1" );
		tollRestrictedKey				= ( "TrunkGroup." + groupNumber + ".TollRestricted" );
		trunkTypeKey					= ( "TrunkGroup." + groupNumber + ".TrunkType" );
		cyclicalHuntKey					= ( "TrunkGroup." + groupNumber + ".CyclicalHunt" );
		suppressOutpulsingKey			= ( "TrunkGroup." + groupNumber + ".SuppressOutpulsing" );
		trunkTerminationKey				= ( "TrunkGroup." + groupNumber + ".TrunkTermination" );
		answerSupervisionTimeoutKey		= ( "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout" );
		receiveAnswerSupervisionKey		= ( "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision" );
		disconnectSupervisionInKey		= ( "TrunkGroup." + groupNumber + ".DisconnectSupervisionIn" );
		receiveAnalogIncomingCallIDKey	= ( "TrunkGroup." + groupNumber + ".ReceiveAnalogIncomingCallID" );
		incomingDisconnectKey			= ( "TrunkGroup." + groupNumber + ".IncomingDisconnect" );
		outgoingDisconnectKey			= ( "TrunkGroup." + groupNumber + ".OutgoingDisconnect" );
		incomingSeizureKey				= ( "TrunkGroup." + groupNumber + ".IncomingSeizure" );
		outgoingDialGuardKey			= ( "TrunkGroup." + groupNumber + ".OutgoingDialGuard" );
		incomingGlareGuardKey			= ( "TrunkGroup." + groupNumber + ".IncomingGlareGuard" );
		outgoingGlareGuardKey			= ( "TrunkGroup." + groupNumber + ".OutgoingGlareGuard" );
		ringingMonitorKey				= ( "TrunkGroup." + groupNumber + ".RingingMonitor" );
		flashLengthKey					= ( "TrunkGroup." + groupNumber + ".FlashLength" );
		ppsKey							= ( "TrunkGroup." + groupNumber + ".PPS" );
		makeKey							= ( "TrunkGroup." + groupNumber + ".Make" );
		breakKey						= ( "TrunkGroup." + groupNumber + ".Break" );
	}
}// End of the class
