/*
 * Creates, through the shared trunkGroup object, each configured trunk group that does not yet
 * exist, choosing the group type by index: 1 for ISDN PRI, 2 for ISDN BRI and 3 for CO. config
 * reads the group count, then for each index reads its group number and probes it with display; an
 * OssiAdminException from the probe marks the group for adding. The chosen setter resets the keys,
 * builds TrunkGroup.<i>.<Name> keys, calls getValues and copies the fields into trunkGroup. config
 * then adds the group only on SUCCESS, and logs every code that a setter returns.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Same flow as the other regional variant, but index 2 maps to ISDN BRI, and the PRI and BRI
 * setters carry charge and digit-handling fields.
 */
public class TrunkGroupConfigImplDE extends TrunkGroupConfigImpl {

	public TrunkGroupConfigImplDE(ParameterFactory telephonyParamFactory,
						   ParameterFactory customParamFactory,
						   TrunkGroupInterface trunkGroup,
						   SysCustOptionsInterface sysCustOpt,
                           AiwLogWriter logger) {
		super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);
	}

	@Override
	public void config() throws TelephonyException {
		// Reset on every pass, so each index decides on its own probe.
		boolean needToAddTrunkGroup = false;
		int result					= 0;
        int trunkGroupNumber        = -1;
		
		//**********************************************
        //# of trunk groups
        //**********************************************
        
        try {
       		// A missing or non-numeric count is logged and reported as error code 24022.
       		numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
    	} catch (NumberFormatException e) {
    		logger.error(this, "Failed to get # of trunk groups.");
    		throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
    	}
    	
        // Called before the loop so that whatever state it prepares is ready before the PRI and
        // BRI setters check isdn_pri_flag and isdn_bri_flag.
        getConfigurationFlag();

        // Runs from 1 to numTrunkGroup inclusive; a count of 0 or less processes nothing.
        for ( int i = 1; i <= numTrunkGroup; i++) {
        	needToAddTrunkGroup = false;
        	// The index, not the switch group number, feeds the key builders and writeInstallLog;
        	// for i = 3 the CO keys read TrunkGroup.3.*.
        	this.groupNumber = i;
    	    logger.debug(this, "Looking for '" + i + "'th trunk...");
            // This parse has no try around it, so a bad value escapes as a NumberFormatException
            // rather than a TelephonyException, after earlier indices have been handled.
            trunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup."+ i + ".GroupNumber")).intValue();
            logger.debug(this, "Processing '" + i + "'th group as trunk group number '" + trunkGroupNumber + "'.");
        
        	try {
	        	// Setting the number before display makes the probe target this group, and the
	        	// number stays on trunkGroup for add, because the setters never set it.
	        	trunkGroup.setGroupNumber(trunkGroupNumber);
	        	trunkGroup.display();
            } catch (OssiAdminException e) {
	        	// Any OssiAdminException is read as the group being absent; groups that display
	        	// successfully are never modified.
	        	logger.debug(this, "The trunk group numbered" + trunkGroupNumber + " index(" + i +") does not exist.  Adding it.");
	        	needToAddTrunkGroup = true;
	        }
        
			if (needToAddTrunkGroup) {   
				// Indices above 3 match no case, so nothing is set or added for them.
				switch (i) {
	    		    // When isdn_pri_flag is false, ISDN_PRI_FAILURE comes back without any keys
	    		    // being read.
	    		    case 1 : result = setISDNPRITrunkGroup();
		        			 break;
					// Likewise gives ISDN_BRI_FAILURE when isdn_bri_flag is false.
					case 2 : result = setISDNBRITrunkGroup();
							 break;
		    		case 3 : result = setCOTrunkGroup();
		       				 break;
		    		default : logger.error(this, "No trunk group type for index " + i + ".");
		    				 continue;
			    } //switch
			    
			    try {
			    	// A failure code skips add but still reaches writeInstallLog, so a disabled
			    	// PRI or BRI group is logged with its failure code.
			    	if (result == SUCCESS)
			    		trunkGroup.add();
			    	
			    	writeInstallLog(groupNumber, result);
			    } catch (OssiAdminException e) {
			    	logger.error(this, "Failed to add a trunk group "+ groupNumber);
			    	// One failed add ends the run; groups already added at lower indices are not
			    	// undone here.
			    	throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
			    }	
			} else  {
				// A group that already exists is skipped, and the next index is checked.
				continue;
			}
        } //for
	}
	
    //***************************************
    // ISDN PRI trunk group
	//***************************************
	
	private int setISDNPRITrunkGroup() throws TelephonyException {
		// Returning early leaves trunkGroup holding only the group number from config.
		if (!isdn_pri_flag) return ISDN_PRI_FAILURE;
		
		// The keys must be reset and rebuilt before getValues, so that the fields copied below
		// come from this index's keys.
		resetKeys();
		setISDNPRIKey();
		getValues();	
	
		trunkGroup.setGroupType(groupType);			
		trunkGroup.setGroupName(groupName);			    
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);  
		trunkGroup.setServiceType(serviceType); 	
		trunkGroup.setSuppServProtocol(supplementaryServiceProtocol);
		trunkGroup.setDigitHandling(digitHandling);
		trunkGroup.setDigitTreatment(digitTreatment);
		trunkGroup.setDigits(insertedDigits);
		trunkGroup.setChargeAdvice(chargeAdvice);		
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setSendConnNumber(sendConnectedNumber);
		trunkGroup.setChargeConversion(chargeConversion);
		trunkGroup.setDecimalPoint(decimalPoint);
		trunkGroup.setChargeType(chargeType);
        
		return SUCCESS;
	} 	
	
	/**
	 * Copies the same fields as the PRI setter, but is gated on isdn_bri_flag and reads its keys
	 * through setISDNBRIKey, whose key names match the PRI ones.
	 */
	private int setISDNBRITrunkGroup() throws TelephonyException {
		if (!isdn_bri_flag) return ISDN_BRI_FAILURE;
		
		resetKeys();
		setISDNBRIKey();
		getValues();
		
		// Group type, like every other field, comes from the BRI keys for this index; a BRI group
		// at index 2 reads TrunkGroup.2.GroupType.
		trunkGroup.setGroupType(groupType);			
		trunkGroup.setGroupName(groupName);			    
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);   
		trunkGroup.setServiceType(serviceType); 	
		trunkGroup.setSuppServProtocol(supplementaryServiceProtocol);
		trunkGroup.setDigitHandling(digitHandling);
		trunkGroup.setDigitTreatment(digitTreatment);
		trunkGroup.setDigits(insertedDigits);
		trunkGroup.setChargeAdvice(chargeAdvice);		
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setSendConnNumber(sendConnectedNumber);
		trunkGroup.setChargeConversion(chargeConversion);
		trunkGroup.setDecimalPoint(decimalPoint);
		trunkGroup.setChargeType(chargeType);
        
		return SUCCESS;
	}
	 	
	//**************************************
	// CO trunk group
	//**************************************
	
	private int setCOTrunkGroup() throws TelephonyException {		
		// CO has no flag check and always returns SUCCESS, after the same reset, key building and
		// getValues steps.
		resetKeys();
		setCOKey();
		getValues();
		
    	trunkGroup.setGroupType(groupType);			
		trunkGroup.setGroupName(groupName);			    
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);		
		// The DE CO group sets CDR reports and separate incoming and outgoing disconnect values,
		// which the PRI and BRI setters do not.
		trunkGroup.setCountry(country);
		trunkGroup.setCDRReports(cdrReports);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setOutgoingDisconnect(outgoingDisconnect);
		trunkGroup.setIncomingDisconnect(incomingDisconnect);
		trunkGroup.setOutgoingDialGuard(outgoingDialGuard);
		trunkGroup.setFlashLength(flashLength);
		
		return SUCCESS;
	}
		
	//*********************************************
	//get host ISDN PRI trunk value setting keys
	//*********************************************
	
	private void setISDNPRIKey() { 
        // Every key embeds groupNumber, the current index; with groupNumber 1 the charge key is
        // TrunkGroup.1.ChargeType.
        groupNumberKey             = "TrunkGroup." + groupNumber + ".GroupNumber"; 
		groupTypeKey               = "TrunkGroup." + groupNumber + ".GroupType";      
		groupNameKey			   = "TrunkGroup." + groupNumber + ".GroupName";
		corKey					   = "TrunkGroup." + groupNumber + ".COR";
		tacKey					   = "TrunkGroup." + groupNumber + ".TAC";
		serviceTypeKey			   = "TrunkGroup." + groupNumber + ".ServiceType";
		supplementaryServiceProtocolKey =  "TrunkGroup." + groupNumber + ".SupplementaryServiceProtocol";
		digitHandlingKey			= "TrunkGroup." + groupNumber + ".DigitHandling";
		digitTreatmentKey			= "TrunkGroup." + groupNumber + ".DigitTreatment";
		insertedDigitsKey			= "TrunkGroup." + groupNumber + ".InsertedDigits";
		chargeAdviceKey		        = "TrunkGroup." + groupNumber + ".ChargeAdvice";
		disconnectSupervisionOutKey= "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		answerSupervisionTimeoutKey= "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
		sendCallingNumberKey      = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		sendConnectedNumberKey    = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
		chargeConversionKey		  = "TrunkGroup." + groupNumber + ".ChargeConversion";
		decimalPointKey			  = "TrunkGroup." + groupNumber + ".DecimalPoint";
		chargeTypeKey			  = "TrunkGroup." + groupNumber + ".ChargeType";		
	}
	
	//*********************************************
	//get host ISDN BRI trunk value setting keys
	//*********************************************
	
	private void setISDNBRIKey() { 
        // Uses the same key names as setISDNPRIKey; only the index inside them differs, because
        // BRI is handled at index 2.
        groupNumberKey             = "TrunkGroup." + groupNumber + ".GroupNumber"; 
		groupTypeKey               = "TrunkGroup." + groupNumber + ".GroupType";      
		groupNameKey			   = "TrunkGroup." + groupNumber + ".GroupName";
		corKey					   = "TrunkGroup." + groupNumber + ".COR";
		tacKey					   = "TrunkGroup." + groupNumber + ".TAC";	
		serviceTypeKey			   = "TrunkGroup." + groupNumber + ".ServiceType";
		supplementaryServiceProtocolKey =  "TrunkGroup." + groupNumber + ".SupplementaryServiceProtocol";
		digitHandlingKey			= "TrunkGroup." + groupNumber + ".DigitHandling";
		digitTreatmentKey			= "TrunkGroup." + groupNumber + ".DigitTreatment";
		insertedDigitsKey			= "TrunkGroup." + groupNumber + ".InsertedDigits";
		chargeAdviceKey		        = "TrunkGroup." + groupNumber + ".ChargeAdvice";
		disconnectSupervisionOutKey= "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		answerSupervisionTimeoutKey= "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
		sendCallingNumberKey      = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		sendConnectedNumberKey    = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
		chargeConversionKey		  = "TrunkGroup." + groupNumber + ".ChargeConversion";
		decimalPointKey			  = "TrunkGroup." + groupNumber + ".DecimalPoint";
		chargeTypeKey			  = "TrunkGroup." + groupNumber + ".ChargeType";
	}
	
	
	//*********************************************
	//get host CO trunk value setting keys
	//*********************************************
	
	private void setCOKey() { 
        // Builds the CO keys for this index, including CDRReports and both disconnect keys, which
        // the copies in setCOTrunkGroup rely on.
        groupNumberKey             = "TrunkGroup." + groupNumber + ".GroupNumber"; 
		groupTypeKey               = "TrunkGroup." + groupNumber + ".GroupType";      
		groupNameKey			   = "TrunkGroup." + groupNumber + ".GroupName";
		corKey					   = "TrunkGroup." + groupNumber + ".COR";
		tacKey					   = "TrunkGroup." + groupNumber + ".TAC";	
		cdrReportsKey			   = "TrunkGroup." + groupNumber + ".CDRReports";
		countryKey				   = "TrunkGroup." + groupNumber + ".Country";
		incomingDestinationKey	   = "TrunkGroup." + groupNumber + ".IncomingDestination";
		trunkTypeKey		       = "TrunkGroup." + groupNumber + ".TrunkType";
		incomingDisconnectKey	   = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
		outgoingDisconnectKey	   = "TrunkGroup." + groupNumber + ".OutgoingDisconnect";
		outgoingDialGuardKey       = "TrunkGroup." + groupNumber + ".OutgoingDialGuard";
		incomingSeizureKey         = "TrunkGroup." + groupNumber + ".IncomingSeizure";
        flashLengthKey             = "TrunkGroup." + groupNumber + ".FlashLength";
	}
}
