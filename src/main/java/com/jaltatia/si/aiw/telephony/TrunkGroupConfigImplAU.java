package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * For each configured index, adds the trunk group only when the switch cannot display it. Index 1
 * is set up as CO, index 2 as ISDN PRI, and higher indexes are skipped.
 */
public class TrunkGroupConfigImplAU extends TrunkGroupConfigImpl {
	
	public TrunkGroupConfigImplAU(ParameterFactory telephonyParamFactory, 
			ParameterFactory customParamFactory,
			TrunkGroupInterface trunkGroup, 
			SysCustOptionsInterface sysCustOpt, AiwLogWriter logger)
	{
		super(telephonyParamFactory, customParamFactory, 
				trunkGroup, sysCustOpt,  logger);	
	}
	
	public void config() throws TelephonyException{
	    
		boolean needToAddTrunkGroup = false;
 	    int result = 0;
	    int trunkGroupNumber = -1 ;
	    
		try {
			
			// A missing or non-numeric count is logged and reported as error code 24022.
			numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
			
		}catch(NumberFormatException e){
			
			logger.error(this, "Failed to get # of trunk groups.");
			throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
		}
		
		getConfigurationFlag();
		
		// loop for the number of trunk group defined in the INI file
		for (int i = 1; i <= numTrunkGroup; i++) {
		
			// reset the state(Need to add the trunk or not) flag
			needToAddTrunkGroup = false;
			
			// the trunk group number that will be used
			// in the set commands
			groupNumber = i;		
			// groupNumber is the INI index used to build keys, while trunkGroupNumber is the
			// number on the switch. For example, index 2 may map to switch group 80.
			logger.debug(this,"Looking for '" + i + "'th trunk...");
						
			// expected trunk group number if exist.
			trunkGroupNumber = (new Integer( telephonyParamFactory.get(
				"TrunkGroup."+i+".GroupNumber"))).intValue();
				
			logger.debug(this,"Processing '" + i + "'th group as trunk group number '" + 
				trunkGroupNumber + "'.");
				
			// Any display failure, not only absence, counts as "does not exist" and leads to an
			// add.
			try{
				// access the trunk setting interface
				// with the set group number
				trunkGroup.setGroupNumber(trunkGroupNumber);
	
				// check whether the trunk group or trunk exists or not
				trunkGroup.display();
			}catch(OssiAdminException e){
				logger.debug(this,"The trunk group numbered" + trunkGroupNumber + " index(" + i + ") does not exist.  Adding it.");
				needToAddTrunkGroup = true;
			}
			
			// If the trunk group already exists, skip the trunk group
			// definition and go to the next trunk group
			if (needToAddTrunkGroup == false){
				// Groups that already exist are never modified.
				continue;
			}
			
		    	// Indexes above 2 have no trunk kind and are skipped without an add.
		    	switch(i){
			    	case 1: result = setCOTrunkGroup(); break;
			    	case 2: result = setISDNPRITrunkGroup(); break;
			    	default: continue;
		    	}
									
			// add the trunk group if its settings were set successfully
			try{
				// Only result 0 adds the group, but every result is logged. A failed add stops the
				// loop with 24022, so later indexes are not processed.
				if (result == SUCCESS ) trunkGroup.add();
				
				// result == 1 // ISDN PRI flag is not set
				// result == 3 // Incorrect PPS is given in the INI file
				writeInstallLog(groupNumber, result);
			}catch(OssiAdminException e){
				logger.error(this, "Failed to add a trunk group " + groupNumber);
				throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, 
						e.getMessage());
			}
		}  // end of for loop
	}
	
	/**
	 * Returns 1 without staging anything when isdn_pri_flag is false. Otherwise it stages the PRI
	 * fields and returns 0.
	 */
	private int setISDNPRITrunkGroup() throws TelephonyException{
		
		if (isdn_pri_flag == false) return ISDN_PRI_FAILURE;
		
		// Keys are built from groupNumber and must be in place before getValues() reads them.
		resetKeys();
		setISDNPRIKey();
		
		// get the values for each key from
        // INI fiiles
        getValues();
        
        // ---------- set the retrieved values for
        //            the current trunk group -----
        
        trunkGroup.setGroupType(groupType);
        trunkGroup.setGroupName(groupName);
        trunkGroup.setCOR(cor);
        trunkGroup.setTAC(tac);
        trunkGroup.setDialAccess(dialAccess);
        trunkGroup.setBusyThreshold(busyThreshold);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
        trunkGroup.setSendCallingNumber(sendCallingNumber);
        trunkGroup.setSendConnNumber(sendConnectedNumber);
        
		return SUCCESS;
	}
	
	private int setCOTrunkGroup() throws TelephonyException{
		resetKeys();
		setCOKey();
		getValues();
		
		// ---------- set the retrieved values for
        //            the current trunk group -----
        trunkGroup.setGroupType(groupType);
        trunkGroup.setGroupName(groupName);
        trunkGroup.setCOR(cor);
        trunkGroup.setTAC(tac);
        trunkGroup.setDirection(direction);
        trunkGroup.setDialAccess(dialAccess);
        trunkGroup.setBusyThreshold(busyThreshold);
        trunkGroup.setCountry(country);
        trunkGroup.setTollRestricted(tollRestricted);
        trunkGroup.setTrunkType(trunkType);
        trunkGroup.setOutgoingGlareGuard(outgoingGlareGuard);
        trunkGroup.setIncomingSeizure(incomingSeizure);
        trunkGroup.setFlashLength(flashLength);
        trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);
        try{
	        // All three outpulsing setters share one try. A NoSuchFieldException from any of them
	        // returns 3, leaving the later ones unset, and no add follows.
	        trunkGroup.setOutpulsingPPS(pps);
			trunkGroup.setOutpulsingMake(make);
			trunkGroup.setOutpulsingBreak(breakMsec);
		}catch(NoSuchFieldException e){
			// NoSuchFieldException if PPS has not been set or incorrect
			// PPS has been assigned.
			logger.error(this, "NoSuchFieldException if PPS has not been set or incorrect PPS " + 
				"has been assigned. pps='" + pps + "'.");
			return PPS_FAILURE;
		}
		 
	    return SUCCESS;
	}
	
	/** this method sets the parameter keys of the ISDN PRI trunk group. **/
	private void setISDNPRIKey(){
			
		// Keys for the PRI index, e.g. groupNumber 2 gives "TrunkGroup.2.ServiceType". No
		// direction, country or outpulsing keys are set.
		groupNumberKey					= "TrunkGroup."+groupNumber+".GroupNumber";
	    groupTypeKey					= "TrunkGroup."+groupNumber+".GroupType";
	    groupNameKey					= "TrunkGroup."+groupNumber+".GroupName";
	    corKey							= "TrunkGroup."+groupNumber+".COR";
	    tacKey							= "TrunkGroup."+groupNumber+".TAC";	    
	    dialAccessKey					= "TrunkGroup."+groupNumber+".DialAccess";
	    busyThresholdKey				= "TrunkGroup."+groupNumber+".BusyThreshold";
	    serviceTypeKey					= "TrunkGroup."+groupNumber+".ServiceType";
	    disconnectSupervisionOutKey		= "TrunkGroup."+groupNumber+".DisconnectSupervisionOut";
	    answerSupervisionTimeoutKey		= "TrunkGroup."+groupNumber+".AnswerSupervisionTimeout";
		
	    sendCallingNumberKey 			= "TrunkGroup."+groupNumber+".SendCallingNumber"; 
	    sendConnectedNumberKey	        = "TrunkGroup."+groupNumber+".SendConnectedNumber";
				
	}
	
	private void setCOKey(){
			
		// groupNumber 1 gives keys such as "TrunkGroup.1.PPS". PPS, Make and Break feed the
		// outpulsing setters.
		groupNumberKey			    = "TrunkGroup."+groupNumber+".GroupNumber";
	    groupTypeKey			 	= "TrunkGroup."+groupNumber+".GroupType";
	    groupNameKey			 	= "TrunkGroup."+groupNumber+".GroupName";
	    corKey					    = "TrunkGroup."+groupNumber+".COR";
	    tacKey					    = "TrunkGroup."+groupNumber+".TAC";
	    directionKey				= "TrunkGroup."+groupNumber+".Direction";
	    dialAccessKey			    = "TrunkGroup."+groupNumber+".DialAccess";
	    busyThresholdKey		    = "TrunkGroup."+groupNumber+".BusyThreshold";
	    countryKey                  = "TrunkGroup."+groupNumber+".Country";
	    tollRestrictedKey		    = "TrunkGroup."+groupNumber+".TollRestricted";
	    trunkTypeKey            	= "TrunkGroup."+groupNumber+".TrunkType";
		suppressOutpulsingKey		= "TrunkGroup."+groupNumber+".SuppressOutpulsing";
		outgoingGlareGuardKey		= "TrunkGroup."+groupNumber+".OutgoingGlareGuard";
		incomingSeizureKey			= "TrunkGroup."+groupNumber+".IncomingSeizure";
		flashLengthKey				= "TrunkGroup."+groupNumber+".FlashLength";
		ppsKey						= "TrunkGroup."+groupNumber+".PPS";
		makeKey						= "TrunkGroup."+groupNumber+".Make";
		breakKey					= "TrunkGroup."+groupNumber+".Break";
	}
}
