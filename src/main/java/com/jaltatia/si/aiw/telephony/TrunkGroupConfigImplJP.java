/*
 * Adds or updates trunk groups on the switch from numbered "TrunkGroup.<index>.*" parameters,
 * using the inherited trunk group interface. config reads the group count and walks indices from 1
 * up to that count. For each index it looks the group up by its configured group number; an
 * existing group only has its incoming destination changed. A missing one is built by an
 * index-specific builder and then added and logged. Each builder must run resetKeys, then its key
 * method, then getValues, because all three share inherited key and value fields keyed by the
 * current groupNumber.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Japanese variant of the trunk group setup: the group kinds and their order are fixed by index
 * rather than read from configuration.
 */
public class TrunkGroupConfigImplJP extends TrunkGroupConfigImpl{
    /**
     * Constructs the Japanese trunk group configuration.
     */
    public TrunkGroupConfigImplJP(ParameterFactory telephonyParamFactory, ParameterFactory customParamFactory,
			TrunkGroupInterface trunkGroup, SysCustOptionsInterface sysCustOpt, 
			AiwLogWriter logger){
    	
		// All collaborators and the logger are held by the superclass; this subclass keeps no
		// state of its own and works only on inherited fields.
		super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);

    }
    
    /**
     * Start the trunk group configuration. 
     */
    public void config() 
    	throws TelephonyException  {
    	// Reset at the top of every iteration, so a missing group at one index never forces an add
    	// at the next.
    	boolean needToAddTrunkGroup = false;
    	// Every path that reaches the add step assigns this first, so a value left from an earlier
    	// iteration is never used.
    	int result = 0;
		// Overwritten on every iteration from the index's GroupNumber parameter before it is used.
		int trunkGroupNumber = -1;
		
		// Only the count is guarded here; the per-index GroupNumber parse later in the loop is
		// outside any try.
		try {
			// A non-numeric count is logged and reported as error code 24022.
			numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
		} catch (NumberFormatException e) {
			logger.error(this, "Failed to get # of trunk group");
			throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
		}
		
		// Runs once before any group is processed, so whatever it loads is shared by every
		// iteration, including the ISDN builders.
		getConfigurationFlag();
		
		// Indices are 1-based and inclusive; a count of 0 or less means no group is looked at. For
		// example, a count of 3 handles indices 1, 2 and 3.
		for (int i = 1; i <= numTrunkGroup; i++) {
	    	needToAddTrunkGroup = false;
			// The key methods build parameter names from this index, not from the trunk group
			// number. For example, with i = 3, setDIODwithICLIDKey reads "TrunkGroup.3.GroupType"
			// even if the group number is 40.
			groupNumber = i;
			
			// Logs which index is being resolved before its group number is read, so a failure
			// while reading it can be tied to an index.
			logger.debug(this, "Looking for '" + i + "'th trunk..."); 
			
			// Identify the trunk using its nickname (index of trunk group)
			trunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup." + i + ".GroupNumber")).intValue();
			
			// Use the trunk group number as the identifier 
			logger.debug(this, "Processing '" + i + "'th group as trunk group number '" + trunkGroupNumber + "'.");
		
			// Existence is probed by selecting the number and displaying it. Any
			// OssiAdminException from either call counts as "group missing", not as an error.
			try {
				trunkGroup.setGroupNumber(trunkGroupNumber);
				trunkGroup.display();
			}
			catch (OssiAdminException e1) {
				logger.debug(this, "The trunk group numbered" + trunkGroupNumber + " index(" + i +") does not exist.  Adding it.");
				// Marks the group for creation; the index decides below which kind of group is
				// built.
				needToAddTrunkGroup = true;
			}
			
			
			// Trunk group already exists: only update its incoming destination and go on.
			if (!needToAddTrunkGroup) {
				// An exact empty string falls back to the literal "attd" destination. The
				// builders' check trims first, so a whitespace-only extension is passed through
				// as-is here but treated as empty there.
				if (incomingExtension.equals("")) {
					changeTrunkGroupIncomingDestination("attd");
				} else {
					changeTrunkGroupIncomingDestination(incomingExtension);
				}
				// The next index is still checked and added if it is missing.
				continue;
			}

			// The group kind depends only on the index: 1 CO, 2 CO with ICLID, 3 DIOD with ICLID,
			// 4 DIOD PB signal, 5 ISDN PRI, 6 ISDN BRI. A missing group at index 7 or higher is
			// skipped with no add and no install log entry.
			switch (i) {
			    case 1: result = setCOTrunkGroup(); break;
				case 2: result = setCOwithICLIDTrunkGroup(); break;
				case 3: result = setDIODwithICLIDTrunkGroup(); break;
				case 4: result = setDIODPBsignalTrunkGroup(); break;
				case 5: result = setISDNPRITrunkGroup(); break;
				case 6: result = setISDNBRITrunkGroup(); break;
				default: continue;
			}

			// Only SUCCESS leads to an add, but the result is logged either way. For example, when
			// isdn_pri_flag is false, index 5 returns ISDN_PRI_FAILURE: nothing is added and that
			// code is written to the install log.
			try {
				if (result == SUCCESS) trunkGroup.add();
				writeInstallLog(groupNumber, result);
			}
			catch (OssiAdminException e2) {
				// A failed add ends the whole run with an exception; later indices are not
				// processed, and groups already added earlier in the loop stay on the switch.
				logger.error(this, "Failed to add a trunk group " + groupNumber);
				throw  new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e2.getMessage());
			}
		}
   }
    
    /**
     * Set CO trunk to the group
     * 
     * @return successFlag
     */
    private int setCOTrunkGroup() throws TelephonyException{
	    	// The order matters: keys are cleared, renamed for the current groupNumber, and only
	    	// then read into the value fields that the setters below push.
	    	resetKeys();
			setCOKey();
			getValues();
		
			trunkGroup.setGroupType(groupType);
			trunkGroup.setGroupName(groupName);
			trunkGroup.setTAC(tac);
	    	trunkGroup.setCOR(cor);
			trunkGroup.setDialAccess(dialAccess);
			trunkGroup.setCountry(country);
			// A non-blank global incoming extension overrides the group's own IncomingDestination
			// parameter for every analog builder that sets a destination.
			if(incomingExtension.trim().length() > 0){
				trunkGroup.setIncomingDestination(incomingExtension);
			}else{
		    	trunkGroup.setIncomingDestination(incomingDestination);	
			}
		    
		    trunkGroup.setPrefix1(prefix1);
		    trunkGroup.setTrunkType(trunkType);
		    trunkGroup.setTrunkTermination(trunkTermination);
		    trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
		    trunkGroup.setRecvAnsSupervision(receiveAnswerSupervision);
		    trunkGroup.setIncomingDisconnect(incomingDisconnect);
		    trunkGroup.setOutgoingDisconnect(outgoingDisconnect);
		    trunkGroup.setOutgoingDialGuard(outgoingDialGuard);
		    trunkGroup.setIncomingSeizure(incomingSeizure);		    
		    trunkGroup.setOutpulsingPPS(pps);
		    // Make and break may raise NoSuchFieldException; it is only logged, and the method
		    // still returns SUCCESS, so the group is added without those timings.
		    try {
	    		trunkGroup.setOutpulsingMake(make);
	    		trunkGroup.setOutpulsingBreak(breakMsec);    			    	
	    	}catch (NoSuchFieldException e) {
				logger.error(this, "NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
			}
	    	return SUCCESS;
    }
    
    /**
     * Set CO with ICLID trunk to the group
     * 
     * @return successFlag
     */
    private int setCOwithICLIDTrunkGroup() throws TelephonyException{
			// Same steps as the CO builder, plus the ReceiveAnalogIncomingCallID value that
			// setCOwithICLIDKey adds.
			resetKeys();
			setCOwithICLIDKey();
			getValues();
		
			trunkGroup.setGroupType(groupType);
			trunkGroup.setGroupName(groupName);
			trunkGroup.setTAC(tac);
	    	trunkGroup.setCOR(cor);
			trunkGroup.setDialAccess(dialAccess);
			trunkGroup.setCountry(country);
			if(incomingExtension.trim().length() > 0){
				trunkGroup.setIncomingDestination(incomingExtension);
			}else{
		    	trunkGroup.setIncomingDestination(incomingDestination);	
			}
		    
		    trunkGroup.setPrefix1(prefix1);
		    trunkGroup.setTrunkType(trunkType);
		    trunkGroup.setTrunkTermination(trunkTermination);
   		    trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
		   	trunkGroup.setRecvAnsSupervision(receiveAnswerSupervision);
		    // Set only by the two ICLID builders; its key is named only by their key methods.
		    trunkGroup.setRecvAnalogIncomingCallId(receiveAnalogIncomingCallID);
		    trunkGroup.setIncomingDisconnect(incomingDisconnect);
		    trunkGroup.setOutgoingDisconnect(outgoingDisconnect);
		    trunkGroup.setOutgoingDialGuard(outgoingDialGuard);
		    trunkGroup.setIncomingSeizure(incomingSeizure);		    
		    trunkGroup.setOutpulsingPPS(pps);
		    // As in the CO builder, a NoSuchFieldException here is logged and the group is still
		    // reported as SUCCESS.
		    try {
	    		trunkGroup.setOutpulsingMake(make);
	    		trunkGroup.setOutpulsingBreak(breakMsec);
			} catch (NoSuchFieldException e) {
				logger.error(this, "NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
			}
    		return SUCCESS;
    }

    /**
     * Set DIOD with ICLID trunk to the group
     * 
     * @return successFlag
     */
    private int setDIODwithICLIDTrunkGroup() throws TelephonyException{
			// Unlike the CO builders, no incoming destination is sent, so the global incoming
			// extension has no effect on a group added at index 3.
			resetKeys();
			setDIODwithICLIDKey();
			getValues();
		
			trunkGroup.setGroupType(groupType);
			trunkGroup.setGroupName(groupName);
	    	trunkGroup.setCOR(cor);
			trunkGroup.setTAC(tac);
			trunkGroup.setDialAccess(dialAccess);
			trunkGroup.setCountry(country);
		    trunkGroup.setPrefix1(prefix1);
		    trunkGroup.setTrunkType(trunkType);
		    trunkGroup.setTrunkTermination(trunkTermination);
	    	trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
	    	trunkGroup.setRecvAnsSupervision(receiveAnswerSupervision);
		    trunkGroup.setRecvAnalogIncomingCallId(receiveAnalogIncomingCallID);
	    	trunkGroup.setIncomingDisconnect(incomingDisconnect);
    		trunkGroup.setOutgoingDisconnect(outgoingDisconnect);
	    	trunkGroup.setOutgoingDialGuard(outgoingDialGuard);
	    	trunkGroup.setIncomingSeizure(incomingSeizure);		    
		    // Outpulsing make and break follow the PPS value; a NoSuchFieldException from them is
		    // logged and the group still counts as SUCCESS.
		    trunkGroup.setOutpulsingPPS(pps);
		    try {
	    		trunkGroup.setOutpulsingMake(make);
	    		trunkGroup.setOutpulsingBreak(breakMsec);
			} catch (NoSuchFieldException e) {
				logger.error(this, "NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
			}
    		return SUCCESS;
    }
    
    /**
     * Set DIOD PBSIGNAL trunk to the group
     * 
     * @return successFlag
     */
    private int setDIODPBsignalTrunkGroup() throws TelephonyException{
			// Sets neither incoming seizure nor analog call ID, matching setDIODPBsignalKey, which
			// names neither key.
			resetKeys();
			setDIODPBsignalKey();
			getValues();
		
			trunkGroup.setGroupType(groupType);
			trunkGroup.setGroupName(groupName);
	    	trunkGroup.setCOR(cor);
			trunkGroup.setTAC(tac);
			trunkGroup.setDialAccess(dialAccess);
			trunkGroup.setCountry(country);
		    trunkGroup.setPrefix1(prefix1);
		    trunkGroup.setTrunkType(trunkType);
		    trunkGroup.setTrunkTermination(trunkTermination);
    		trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
	    	trunkGroup.setRecvAnsSupervision(receiveAnswerSupervision);
    		trunkGroup.setIncomingDisconnect(incomingDisconnect);
	    	trunkGroup.setOutgoingDisconnect(outgoingDisconnect);
    		trunkGroup.setOutgoingDialGuard(outgoingDialGuard);

		    // Pulse timing is handled as in the other analog builders: errors on make or break are
		    // logged and the result stays SUCCESS.
		    trunkGroup.setOutpulsingPPS(pps);
		    try {
	    	    trunkGroup.setOutpulsingMake(make);
	    		trunkGroup.setOutpulsingBreak(breakMsec);
			} catch (NoSuchFieldException e) {
				logger.error(this, "NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
			}
    		return SUCCESS;
    }
    
    /**
     * Set ISDN PRI trunk to the group
     * 
     * @return successFlag
     */
    private int setISDNPRITrunkGroup() throws TelephonyException{
//	  	Set ISDN Trunk Group if ISDN is supported
		if(! isdn_pri_flag) return ISDN_PRI_FAILURE;
			// Reached only when isdn_pri_flag is true; otherwise ISDN_PRI_FAILURE is returned
			// before any key or value is touched. Only ISDN fields are set: no dial access,
			// country, destination or outpulsing.
			resetKeys();
			setISDNPRIKey();
			getValues();
		
			trunkGroup.setGroupType(groupType);
			trunkGroup.setGroupName(groupName);
	    	trunkGroup.setCOR(cor);
			trunkGroup.setTAC(tac);
			trunkGroup.setServiceType(serviceType);
			trunkGroup.setChargeAdvice(chargeAdvice);
		    trunkGroup.setSendCallingNumber(sendCallingNumber);
			trunkGroup.setNumberingFormat(numberingOfFormat);
			trunkGroup.setChargeType(chargeType);
		    trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);
    	// Returns SUCCESS without checking any of the values set above; failures surface only when
    	// the caller adds the group.
    	return SUCCESS;
    }
    
    /**
     * Set ISDN BRI trunk to the group
     * 
     * @return successFlag
     */
    private int setISDNBRITrunkGroup() throws TelephonyException{
//	   	Set ISDN Trunk Group if ISDN is supported
	    if(! isdn_bri_flag) return ISDN_BRI_FAILURE;
			// Guarded by isdn_bri_flag in the same way, but it reads the same parameter names as
			// PRI under its own index, because setISDNBRIKey delegates to setISDNPRIKey.
			resetKeys();
			setISDNBRIKey();
			getValues();
		
			trunkGroup.setGroupType(groupType);
			trunkGroup.setGroupName(groupName);
	    	trunkGroup.setCOR(cor);
			trunkGroup.setTAC(tac);
			trunkGroup.setServiceType(serviceType);
			trunkGroup.setChargeAdvice(chargeAdvice);
		    trunkGroup.setSendCallingNumber(sendCallingNumber);
			trunkGroup.setNumberingFormat(numberingOfFormat);
			trunkGroup.setChargeType(chargeType);
		    trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);
    	// As with PRI, SUCCESS here only means the fields were set; the add in config is where the
    	// switch can reject the group.
    	return SUCCESS;
     }

	/**
	 * Each key is "TrunkGroup." plus the current groupNumber plus a field suffix; for groupNumber
	 * 1 the PPS key is "TrunkGroup.1.PPS". Keys not assigned here stay as resetKeys left them.
	 */
	private void setCOKey(){
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		dialAccessKey = "TrunkGroup." + groupNumber + ".DialAccess";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		incomingDestinationKey = "TrunkGroup." + groupNumber + ".IncomingDestination";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
		trunkTerminationKey = "TrunkGroup." + groupNumber + ".TrunkTermination";
		answerSupervisionTimeoutKey = "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
		receiveAnswerSupervisionKey = "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision";
		incomingDisconnectKey = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
		outgoingDisconnectKey = "TrunkGroup." + groupNumber + ".OutgoingDisconnect";
		outgoingDialGuardKey = "TrunkGroup." + groupNumber + ".OutgoingDialGuard";
		incomingSeizureKey = "TrunkGroup." + groupNumber + ".IncomingSeizure";
		ppsKey = "TrunkGroup." + groupNumber + ".PPS";
		makeKey = "TrunkGroup." + groupNumber + ".Make";
		breakKey = "TrunkGroup." + groupNumber + ".Break";
	}
	
	/**
	 * Same key set as CO plus ReceiveAnalogIncomingCallID; the ICLID builders read that value and
	 * the CO builder does not.
	 */
	private void setCOwithICLIDKey(){
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		dialAccessKey = "TrunkGroup." + groupNumber + ".DialAccess";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		incomingDestinationKey = "TrunkGroup." + groupNumber + ".IncomingDestination";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
		trunkTerminationKey = "TrunkGroup." + groupNumber + ".TrunkTermination";
		answerSupervisionTimeoutKey = "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
		receiveAnswerSupervisionKey = "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision";
		receiveAnalogIncomingCallIDKey = "TrunkGroup." + groupNumber + ".ReceiveAnalogIncomingCallID";
		incomingDisconnectKey = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
		outgoingDisconnectKey = "TrunkGroup." + groupNumber + ".OutgoingDisconnect";
		outgoingDialGuardKey = "TrunkGroup." + groupNumber + ".OutgoingDialGuard";
		incomingSeizureKey = "TrunkGroup." + groupNumber + ".IncomingSeizure";
		ppsKey = "TrunkGroup." + groupNumber + ".PPS";
		makeKey = "TrunkGroup." + groupNumber + ".Make";
		breakKey = "TrunkGroup." + groupNumber + ".Break";
	}
	
	/**
	 * No IncomingDestination key is named, matching the DIOD with ICLID builder, which never sends
	 * a destination.
	 */
	private void setDIODwithICLIDKey(){
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		dialAccessKey = "TrunkGroup." + groupNumber + ".DialAccess";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
		trunkTerminationKey = "TrunkGroup." + groupNumber + ".TrunkTermination";
		answerSupervisionTimeoutKey = "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
		receiveAnswerSupervisionKey = "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision";
		receiveAnalogIncomingCallIDKey = "TrunkGroup." + groupNumber + ".ReceiveAnalogIncomingCallID";
		incomingDisconnectKey = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
		outgoingDisconnectKey = "TrunkGroup." + groupNumber + ".OutgoingDisconnect";
		outgoingDialGuardKey = "TrunkGroup." + groupNumber + ".OutgoingDialGuard";
		incomingSeizureKey = "TrunkGroup." + groupNumber + ".IncomingSeizure";
		ppsKey = "TrunkGroup." + groupNumber + ".PPS";
		makeKey = "TrunkGroup." + groupNumber + ".Make";
		breakKey = "TrunkGroup." + groupNumber + ".Break";
	}
	
	/**
	 * Omits the IncomingSeizure and ReceiveAnalogIncomingCallID keys, since the DIOD PB signal
	 * builder sets neither field.
	 */
	private void setDIODPBsignalKey(){
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		dialAccessKey = "TrunkGroup." + groupNumber + ".DialAccess";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
		trunkTerminationKey = "TrunkGroup." + groupNumber + ".TrunkTermination";
		answerSupervisionTimeoutKey = "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
		receiveAnswerSupervisionKey = "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision";
		incomingDisconnectKey = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
		outgoingDisconnectKey = "TrunkGroup." + groupNumber + ".OutgoingDisconnect";
		outgoingDialGuardKey = "TrunkGroup." + groupNumber + ".OutgoingDialGuard";
		ppsKey = "TrunkGroup." + groupNumber + ".PPS";
		makeKey = "TrunkGroup." + groupNumber + ".Make";
		breakKey = "TrunkGroup." + groupNumber + ".Break";
	}
	
	/**
	 * Only identity, class-of-restriction and ISDN service keys are named; the analog keys stay as
	 * resetKeys left them.
	 */
	private void setISDNPRIKey(){
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
		chargeAdviceKey = "TrunkGroup." + groupNumber + ".ChargeAdvice";
		sendCallingNumberKey = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		numberingOfFormatKey = "TrunkGroup." + groupNumber + ".NumberingOfFormat";
		chargeTypeKey = "TrunkGroup." + groupNumber + ".ChargeType";
		ds1EchoCancellationKey = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
	}

	/**
	 * PRI and BRI share one key layout, so any change to setISDNPRIKey also changes which
	 * parameters a BRI group reads.
	 */
	private void setISDNBRIKey(){
		setISDNPRIKey();
	}	
	
}
