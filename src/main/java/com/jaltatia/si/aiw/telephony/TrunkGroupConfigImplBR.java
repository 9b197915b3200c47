/*
 * Creates, through the shared trunkGroup object, each trunk group listed in the telephony
 * parameters that is not already on the switch, choosing the group type by its index. config reads
 * the group count and then, for each index i from 1, reads that index's group number and probes it
 * with display. Only when the probe throws an OssiAdminException does it pick a setter by index: 1
 * for ISDN PRI, 2 for R2 MFC and 3 for CO. Each setter resets the keys, builds
 * TrunkGroup.<i>.<Name> keys, calls getValues, copies the fields into trunkGroup and returns a
 * code. config calls add only when that code is SUCCESS, and logs the code with writeInstallLog.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Replaces the inherited config with a fixed mapping from index to group type; parameter fields,
 * keys, flags and helpers such as resetKeys, getValues and writeInstallLog come from
 * TrunkGroupConfigImpl.
 */
public class TrunkGroupConfigImplBR extends TrunkGroupConfigImpl {

	public TrunkGroupConfigImplBR(ParameterFactory telephonyParamFactory,
						   ParameterFactory customParamFactory,
						   TrunkGroupInterface trunkGroup,
						   SysCustOptionsInterface sysCustOpt,
                           AiwLogWriter logger) {
		super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);
	}

	@Override
	public void config() throws TelephonyException {
		boolean needToAddTrunkGroup = false;
		int result					= 0;
		int trunkGroupNumber        = -1;
        
        //**********************************************
        //# of trunk groups
        //**********************************************
       
       	try {
       		// A missing or non-numeric count is logged and reported as error code 24022.
       		numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
    		logger.debug(this, "# of trunk groups ='" + numTrunkGroup + "'."); 
    	} catch (NumberFormatException e) {
    		logger.error(this, "Failed to get # of trunk groups.");
    		// The parse error's message becomes the exception text, and no group is processed.
    		throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
    	}
    	
        // Runs once before the loop, so whatever state it prepares is in place before the PRI
        // setter checks isdn_pri_flag.
        getConfigurationFlag();

        // Indices run from 1 to numTrunkGroup inclusive, so a count of 0 or less does nothing; a
        // count of 3 visits indices 1, 2 and 3 once each.
        for ( int i = 1; i <= numTrunkGroup; i++) {
        	// Reset on every pass so that one missing group does not force an add at later
        	// indices.
        	needToAddTrunkGroup = false;
        	// groupNumber holds the index, not the switch group number; the key builders and
        	// writeInstallLog both use it, so for i = 2 the keys read TrunkGroup.2.* and the log
        	// records 2.
        	this.groupNumber = i;
    	    logger.debug(this, "Looking for '" + i + "'th trunk...");
            // This parse is outside any try, so a non-numeric value here escapes as a
            // NumberFormatException, not a TelephonyException, after lower indices have already
            // been handled.
            trunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup."+ i + ".GroupNumber")).intValue();
            logger.debug(this, "Processing '" + i + "'th group as trunk group number '" + trunkGroupNumber + "'.");
            
		    try {
		    	// The number is set before display so that the probe targets this group; it also
		    	// stays on trunkGroup for the later add, because none of the setters set it.
		    	trunkGroup.setGroupNumber(trunkGroupNumber);
		    	trunkGroup.display();
		    } catch (OssiAdminException e) {
		    	// Any OssiAdminException from the probe is read as the group being absent; a group
		    	// whose display succeeds is left unchanged.
		    	logger.debug(this, "The trunk group numbered" + trunkGroupNumber + " index(" + i +") does not exist.  Adding it.");
		    	needToAddTrunkGroup = true;
		    }
        
			if (needToAddTrunkGroup) {   
				// Indices above 3 match no case and are skipped without an add.
				switch (i) {
	    		    // Gives ISDN_PRI_FAILURE, with no keys read, when isdn_pri_flag is false.
	    		    case 1 : result = setISDNPRITrunkGroup();
		       				 break;
		    		case 2 : result = setR2mfcTrunkGroup();
		       				 break;
				    case 3 : result = setCOTrunkGroup();
				       		 break;
				    default : logger.error(this, "No trunk group set-up for index " + i + ".");
				       		 continue;
			    } //switch
			    
			    try {
			    	// A code other than SUCCESS skips add but is still logged, so a disabled PRI
			    	// group is recorded with ISDN_PRI_FAILURE rather than created.
			    	if (result == SUCCESS)
			    		trunkGroup.add();
			    	
			    	writeInstallLog(groupNumber, result);
			    } catch (OssiAdminException e) {
			    	logger.error(this, "Failed to add a trunk group "+ groupNumber);
			    	// Stops the whole run; groups added at lower indices are not undone here.
			    	throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
			    }	
			} else  {
				// A group that already exists is skipped, and the next index is checked.
				continue;
			}
        } //for
	}
	
	//**************************************
	// R2 MFC trunk group
	//**************************************
	
	private int setR2mfcTrunkGroup() throws TelephonyException {
		// Always returns SUCCESS. Keys are reset and then rebuilt from the current groupNumber
		// before getValues runs, so the fields copied below come from this index's keys.
		resetKeys();
		setR2mfcKey();
		getValues();
		
    	// Unlike the PRI setter, R2 MFC sets country, trunk type and both dial types, and sets no
    	// service type or numbering fields.
    	trunkGroup.setGroupType(groupType);			
		trunkGroup.setGroupName(groupName);			    
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setOutgoingDisplay(outgoingDisplay);
		trunkGroup.setDialAccess(dialAccess);
		trunkGroup.setCountry(country);
		trunkGroup.setTrunkType(trunkType);
        trunkGroup.setOutgoingDialType(outgoingDialType);
        trunkGroup.setIncomingDialType(incomingDialType);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);
		
		return SUCCESS;
	}
	
    //**************************************
	// ISDN PRI trunk group
	//**************************************
	
	private int setISDNPRITrunkGroup() throws TelephonyException {
		// Returning here leaves trunkGroup with only the group number that config set.
		if (!isdn_pri_flag) return ISDN_PRI_FAILURE;
		
		resetKeys();
		setISDNPRIKey();
		getValues();
		
    	trunkGroup.setGroupType(groupType);			
		trunkGroup.setGroupName(groupName);			    
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setOutgoingDisplay(outgoingDisplay);
		trunkGroup.setDialAccess(dialAccess);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
        trunkGroup.setSendCallingNumber(sendCallingNumber);
        trunkGroup.setSendConnNumber(sendConnectedNumber);
        trunkGroup.setNumberingFormat(numberingOfFormat);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);
		return SUCCESS;
	}
	
	
	//**************************************
	// CO trunk group
	//**************************************
	
	private int setCOTrunkGroup() throws TelephonyException {		
		// CO has no flag check and always returns SUCCESS; it uses the same order of reset, key
		// building and getValues.
		resetKeys();
		setCOKey();
		getValues();
		
    	trunkGroup.setGroupType(groupType);			
		trunkGroup.setGroupName(groupName);			    
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setOutgoingDisplay(outgoingDisplay);
		trunkGroup.setDialAccess(dialAccess);
		trunkGroup.setCountry(country);
		trunkGroup.setVersion(version);      
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setPrefix1(prefix1);
		trunkGroup.setTollRestricted(tollRestricted); 
		trunkGroup.setTrunkType(trunkType);		
		trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
		trunkGroup.setRecvAnsSupervision(receiveAnswerSupervision);	
		trunkGroup.setOutgoingDialGuard(outgoingDialGuard);	
		trunkGroup.setOutgoingGlareGuard(outgoingGlareGuard);
		trunkGroup.setFlashLength(flashLength);
		 
		return SUCCESS;
	}
	
	//*********************************************
	//get host ISDN PRI trunk value setting keys
	//*********************************************
	
	private void setISDNPRIKey() { 
        // Each key embeds groupNumber, the index; with groupNumber 1 the type key is
        // TrunkGroup.1.GroupType. Each key here pairs with a field that setISDNPRITrunkGroup
        // copies.
        groupNumberKey             = "TrunkGroup." + groupNumber + ".GroupNumber"; 
		groupTypeKey               = "TrunkGroup." + groupNumber + ".GroupType";      
		groupNameKey			   = "TrunkGroup." + groupNumber + ".GroupName";
		corKey					   = "TrunkGroup." + groupNumber + ".COR";
		tacKey					   = "TrunkGroup." + groupNumber + ".TAC";
		outgoingDisplayKey         = "TrunkGroup." + groupNumber + ".OutgoingDisplay";
		dialAccessKey			   = "TrunkGroup." + groupNumber + ".DialAccess";
		serviceTypeKey             = "TrunkGroup." + groupNumber + ".ServiceType";
		disconnectSupervisionOutKey= "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
        sendCallingNumberKey      = "TrunkGroup." + groupNumber + ".SendCallingNumber";
        sendConnectedNumberKey    = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
        numberingOfFormatKey      = "TrunkGroup." + groupNumber + ".NumberingOfFormat";
		ds1EchoCancellationKey	   = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
	}
	
	//*********************************************
	//get host R2 MFC trunk value setting keys
	//*********************************************
	
	private void setR2mfcKey() { 
        // Adds Country, TrunkType and the two dial-type keys to the shared names, matching the
        // fields that setR2mfcTrunkGroup copies.
        groupNumberKey             = "TrunkGroup." + groupNumber + ".GroupNumber"; 
		groupTypeKey               = "TrunkGroup." + groupNumber + ".GroupType";      
		groupNameKey			   = "TrunkGroup." + groupNumber + ".GroupName";
		corKey					   = "TrunkGroup." + groupNumber + ".COR";
		tacKey					   = "TrunkGroup." + groupNumber + ".TAC";
		outgoingDisplayKey         = "TrunkGroup." + groupNumber + ".OutgoingDisplay";
		dialAccessKey			   = "TrunkGroup." + groupNumber + ".DialAccess";
		countryKey				   = "TrunkGroup." + groupNumber + ".Country";
		trunkTypeKey			   = "TrunkGroup." + groupNumber + ".TrunkType";
        incomingDialTypeKey        = "TrunkGroup." + groupNumber + ".IncomingDialType";
        outgoingDialTypeKey        = "TrunkGroup." + groupNumber + ".OutgoingDialType";
		disconnectSupervisionOutKey= "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		ds1EchoCancellationKey	   = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
	}
	
	//*********************************************
	//get host CO trunk value setting keys
	//*********************************************
	
	private void setCOKey() { 
        // Each key here pairs with a field that setCOTrunkGroup copies, including the timing and
        // guard entries such as AnswerSupervisionTimeout and FlashLength.
        groupNumberKey             = "TrunkGroup." + groupNumber + ".GroupNumber"; 
		groupTypeKey               = "TrunkGroup." + groupNumber + ".GroupType";      
		groupNameKey			   = "TrunkGroup." + groupNumber + ".GroupName";
		corKey					   = "TrunkGroup." + groupNumber + ".COR";
		tacKey					   = "TrunkGroup." + groupNumber + ".TAC";
		outgoingDisplayKey         = "TrunkGroup." + groupNumber + ".OutgoingDisplay";
		dialAccessKey			   = "TrunkGroup." + groupNumber + ".DialAccess";
		countryKey				   = "TrunkGroup." + groupNumber + ".Country";
		versionKey				   = "TrunkGroup." + groupNumber + ".Version";
		incomingDestinationKey     = "TrunkGroup." + groupNumber + ".IncomingDestination";
		prefix1Key				   = "TrunkGroup." + groupNumber + ".Prefix1";
		tollRestrictedKey          = "TrunkGroup." + groupNumber + ".TollRestricted";
		trunkTypeKey			   = "TrunkGroup." + groupNumber + ".TrunkType";
		answerSupervisionTimeoutKey= "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
		receiveAnswerSupervisionKey= "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision";
		outgoingDialGuardKey = "TrunkGroup." + groupNumber + ".OutgoingDialGuard";
		outgoingGlareGuardKey = "TrunkGroup." + groupNumber + ".OutgoingGlareGuard";
        flashLengthKey             = "TrunkGroup." + groupNumber + ".FlashLength";
	}
}
