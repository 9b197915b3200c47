/*
 * Administers trunk groups through one shared TrunkGroupInterface object: each operation first
 * sets a group number on it and then calls display, change or remove, so every call acts on the
 * group selected last. Lists of ListTrunkGroup entries supply the group numbers for bulk removal
 * and for TAC work. setTempTAC returns the old TACs in list order, and setOldTAC restores them by
 * index, so both calls must use the same list. setTAC gives hardware groups their configured TACs
 * and generates unique ones for the entries after them. The protected key fields choose which
 * parameters getValues reads into the value fields, and writeInstallLog uses the same keys to
 * choose what it reports.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListTrunkGroup;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 * State is instance-wide and mutable: key fields, value fields and the ISDN flags persist between
 * calls, so one instance carries the results of earlier resetKeys, getValues and
 * getConfigurationFlag calls into later ones.
 */
public class TrunkGroupConfigImpl implements TrunkGroupConfigInterface {

	/********** Trunk Group Field Parameters **********/
	/* Page 1 */
	protected String groupNumberKey,groupTypeKey,cdrReportsKey,groupNameKey,corKey,tacKey,
	  outgoingDisplayKey,dialAccessKey,digitHandlingKey,digitTreatmentKey,nightServiceKey,
	  countryKey,protocolTypeKey,incomingDestinationKey,insertedDigitsKey,serviceTypeKey,prefix1Key,
	  tollRestrictedKey, trunkTypeKey,trunkTerminationKey,chargeAdviceKey,supplementaryServiceProtocolKey;
	/* Page 2 */
	protected String trunkHuntKey,disconnectSupervisionInKey,disconnectSupervisionOutKey,dropTreatmentKey,cyclicalHuntKey;
	/* Page 3 */
	protected String answerSupervisionTimeoutKey,receiveAnswerSupervisionKey;
	/* Page 4 */
	protected String numberingOfFormatKey,sendCallingNumberKey,suppressOutpulsingKey;
	/* Page 5 */
	protected String requestCategoryKey,startBSignalKey,startPositionKey,sendConnectedNumberKey;
	/* Page 6 */
	protected String chargeConversionKey,decimalPointKey,chargeTypeKey,receiveAnalogIncomingCallIDKey;
	/* Page 7 */ 
	protected String timeToDropCallOnNoAnswerKey;
	/* Page 8 */
	protected String ds1EchoCancellationKey,incomingDisconnectKey,outgoingDisconnectKey,incomingGlareGuardKey,
	  incomingDialGuardKey,outgoingDialGuardKey,incomingPartialDialKey,outgoingGlareGuardKey,ringingMonitorKey,
	  incomingSeizureKey,flashLengthKey,ppsKey,makeKey,breakKey;
	/* Page 9 */
	protected String busyThresholdKey,directionKey,expectedDigitsKey,incomingDialTypeKey,outgoingDialTypeKey;
	
	/**
	 * Every key field follows one rule: a null key makes getValues leave its value field untouched
	 * and makes writeInstallLog leave its line out.
	 */
	protected String versionKey, shuttleKey;
	
	/* Page 1 Values */
	protected int groupNumber;
	protected String groupType = null;
	/**
	 * Holds only the first character of the configured value, taken with charAt(0);
	 * supplementaryServiceProtocol and sendConnectedNumber are read the same way.
	 */
	protected char cdrReports;
	protected String groupName = null;
	/**
	 * Parsed through Integer, so non-numeric text for either field makes getValues fail with a
	 * TelephonyException.
	 */
	protected int cor, country;
	protected String tac = null, outgoingDisplay = null, dialAccess = null, digitHandling = null,
	  digitTreatment = null, nightService = null, protocolType = null, incomingDestination = null,
	  insertedDigits = null, serviceType = null, trunkType = null, trunkTermination = null,
	  chargeAdvice = null;
	/**
	 * Boolean values are filled through getBooleanValue, so only "y" or "Y" gives true.
	 */
	protected boolean prefix1, tollRestricted;
	protected char supplementaryServiceProtocol;
	
	/* Page 2 Values */
	protected String trunkHunt = null, dropTreatment = null;
	protected boolean disconnectSupervisionIn, disconnectSupervisionOut, cyclicalHunt;
	
	/* Page 3 Values */
	protected int answerSupervisionTimeout;
	protected boolean receiveAnswerSupervision;
	
	/* Page 4 Values */
	protected String sendCallingNumber = null, numberingOfFormat = null;
	protected boolean suppressOutpulsing;
	
	/* Page 5 Values */
	protected boolean requestCategory, shuttle;
	protected int startBSignal, startPosition;
	protected char sendConnectedNumber;
	
	/* Page 6 Values */
	protected int chargeConversion;
	protected String decimalPoint = null, chargeType = null, receiveAnalogIncomingCallID = null;
	
	/* Page 7 Values */
	protected int timeToDropCallOnNoAnswer;
	
	/* Page 8 Values */
	protected String ds1EchoCancellation = null;
	/**
	 * The value read through breakKey is stored in breakMsec because break is a Java keyword;
	 * every other field here matches its key name.
	 */
	protected int incomingDisconnect, outgoingDisconnect, incomingGlareGuard, incomingDialGuard,
	  outgoingDialGuard, incomingPartialDial, outgoingGlareGuard, ringingMonitor, incomingSeizure,
	  flashLength, pps, make, breakMsec;
	
	/* Page 9 Values */
	protected int busyThreshold;
	protected String direction = null, expectedDigits = null, incomingDialType = null,
	  outgoingDialType = null;
	protected String version = null;
	
	 /* DB values */
	protected int numTrunkGroup = 0;
	/**
	 * Assigned only through setIncomingExtension in this class.
	 */
	protected String incomingExtension = null;
	
	/**
	 * Used by getValues; setTAC receives its own factory arguments, which shadow these two fields.
	 */
	protected ParameterFactory telephonyParamFactory= null;
	/**
	 * When non-null, getValues takes the TAC from this factory instead of from
	 * telephonyParamFactory.
	 */
	protected ParameterFactory customParamFactory=null;
	/**
	 * Shared by every method, and each one selects a group with setGroupNumber before display,
	 * change or remove.
	 */
	protected TrunkGroupInterface trunkGroup = null;
	/**
	 * Needed only by getConfigurationFlag.
	 */
	protected SysCustOptionsInterface sysCustOpt = null;
	protected AiwLogWriter logger = null;
	/**
	 * Set to true by getConfigurationFlag when the option reads "y"; no code in this class sets
	 * either flag back to false.
	 */
	protected boolean isdn_pri_flag = false;
	protected boolean isdn_bri_flag = false;
	
	/**
	 * Result codes for writeInstallLog: each of the three failure codes writes a one-line reason,
	 * while SUCCESS or any other value writes the full field dump.
	 */
	protected static final int SUCCESS = 0;
	protected static final int ISDN_PRI_FAILURE = 1;
	protected static final int ISDN_BRI_FAILURE = 2;
	protected static final int PPS_FAILURE = 3;
	
	
	
	/**
	 * Constructor TrunkGroupConfigImpl assigns the input arguments
	 * @param telephonyParamFactory:ParameterFactory
	 * 			customParamFactory:ParameterFactory
	 * 			trunkGroup:TrunkGroupInterface
	 * 			sysCustOpt:SysCustOptionsInterface
	 * 			logger:AiwLogWriter
	 * 			
	 */		
	public TrunkGroupConfigImpl(ParameterFactory telephonyParamFactory,ParameterFactory customParamFactory,
			TrunkGroupInterface trunkGroup,SysCustOptionsInterface sysCustOpt,AiwLogWriter logger){
		this.telephonyParamFactory = telephonyParamFactory;
		this.customParamFactory = customParamFactory;
		this.trunkGroup = trunkGroup;
		this.sysCustOpt = sysCustOpt;
		this.logger = logger;
	}
	
    /** 
     * Constructor without parameter factories or system customer options
     * 
     * @param	trunkGroup		the trunk group interface
     * @param   logger           the log writer
     */
	public TrunkGroupConfigImpl(TrunkGroupInterface trunkGroup,AiwLogWriter logger){
		// The factories and sysCustOpt stay null here, so getValues and getConfigurationFlag need
		// the five-argument constructor; the TAC, removal and destination methods use only
		// trunkGroup and logger.
		this.trunkGroup = trunkGroup;
		this.logger = logger;
	}
	/**
	 * This method is used to configure trunk group
	 */
	public void config()throws TelephonyException {
		
	}
	
    /** 
     * Set the private variable
     * 
     * @param			incomingExtension	the extension
     */
	public void setIncomingExtension(String incomingExtension){
	    this.incomingExtension = incomingExtension;
	    return;
	}

    /**
	 * Remove all existing trunk groups
	 * @param listTrunkGroupImpl:ListInterface
	 * 
	 */	
    public void removeTrunkGroup(ListInterface listTrunkGroupImpl)
												throws TelephonyException{
		ListTrunkGroup listTrunkGroup = null;
		int trunkGroupNumber;
		Vector configredTrunkGroup = null;
		
		try{
			// list() fills the ListInterface, and getData is read only after it succeeds.
			listTrunkGroupImpl.list();
		}catch(OssiAdminException e){
			// An OssiAdminException whose message ends with "No data in the system to list" means
			// there is nothing to remove, so the method returns normally; any other list failure
			// is logged and becomes CHANGE_TRUNK_GROUP_ERROR.
			if(e.getMessage().matches("^.*No data in the system to list$")){
				logger.info(this,"Caught Expected Exception - Checking For Trunk Groups");
				return;
			}
			logger.error(this,"ListTrunkGroupImpl.list() Failed");
			throw new TelephonyException(TelephonyResultCode.CHANGE_TRUNK_GROUP_ERROR, e.getMessage());			
		}
		configredTrunkGroup = listTrunkGroupImpl.getData();
		// The size is taken once, before any group is removed.
		int size = configredTrunkGroup.size();

		logger.debug(this,size+" trunk group exists.");
		// remove all the existing trunk group.
		for(int i=0;i<size;i++){
			// Each element of getData must be a ListTrunkGroup, or the cast throws
			// ClassCastException.
			listTrunkGroup = (ListTrunkGroup)configredTrunkGroup.elementAt(i);
			trunkGroupNumber = listTrunkGroup.getGroupNumber();
			// Setting the number on the shared trunkGroup is what makes remove act on this entry.
			trunkGroup.setGroupNumber(trunkGroupNumber);
			
			try{
				logger.debug(this,"Remove Trunk Group "+trunkGroupNumber);
				trunkGroup.remove();	
			}catch(OssiAdminException e){	
				
				logger.error(this,"Failed to remove the trunk group."+trunkGroupNumber);			
				// The first failed removal stops the loop, and groups removed earlier in the list
				// stay removed.
				throw new TelephonyException(TelephonyResultCode.REMOVE_TRUNK_GROUP_ERROR, e.getMessage());
			}
		}	
	}
	
	/**
	 * Change the trunk group destination to initial extension 
	 * @param data:String
	 * 
	 */	
	public void changeTrunkGroupIncomingDestination(String data) 
	                                             throws TelephonyException {
		// Only groups 1 and 2 are visited, by fixed number rather than from a list.
		for(int i=1;i<=2;i++) {
			try {
				trunkGroup.setGroupNumber(i);
				// display also serves as an existence check: if group 1 fails it, the method
				// returns and group 2 is never tried; if only group 2 fails, group 1 has already
				// been changed.
				trunkGroup.display();
			}catch(OssiAdminException e){
				logger.info(this,"changeTrunkGroupIncomingDestination():The trunk group "+ i +" does not exist");
				return;
			}
			
			try {
				// data is passed through as given, with no check for empty or null.
				trunkGroup.setIncomingDestination(data);
				trunkGroup.change();	
			}catch(OssiAdminException e){
			    logger.debug(this,"Failed to change trunk group "+ i);
				// A failed change is logged at debug level only, then reported as
				// CHANGE_TRUNK_GROUP_ERROR.
				throw new TelephonyException(TelephonyResultCode.CHANGE_TRUNK_GROUP_ERROR, e.getMessage());			
			}			
		}
	}
	
	/**
	 * Store the old Trunk Access Code and set the temp TAC for each trunk group
	 * @param trunkInfo:Vector
	 * 			dialedStr:String
	 * 			length:int	
	 */
	public Vector setTempTAC(Vector trunkInfo,String dialedStr,int length)throws TelephonyException{
		ListTrunkGroup listTrunkGroup = null;
		int trunkGroupNumber;
		StringBuffer buffer = null;
		String num = null;
		// Old TACs are collected in trunkInfo order, so index i of the result belongs to entry i;
		// setOldTAC depends on that order.
		Vector oldTAC = new Vector();
		
		int numTrunk = trunkInfo.size();
		
		// get all the trunk group information and assign temp TAC to the information
		for(int i=0;i<numTrunk;i++){
			listTrunkGroup = (ListTrunkGroup)trunkInfo.elementAt(i);
			trunkGroupNumber = listTrunkGroup.getGroupNumber();
			
			trunkGroup.setGroupNumber(trunkGroupNumber);
			
			try{
				// The TAC is read only after display succeeds for the selected group.
				trunkGroup.display();
			}catch(OssiAdminException e){
				logger.error(this,"Failed to display the trunk group."+trunkGroupNumber);
				throw new TelephonyException(TelephonyResultCode.GET_TRUNK_GROUP_DATA_ERROR, e.getMessage());
			}
			
			// store all the old TAC with this vector
			try{
				 // A missing TAC arrives as OssiNullPointerException and stops the run; because
				 // the method then throws, the caller never receives the TACs saved for earlier
				 // entries.
				 oldTAC.addElement(trunkGroup.getTAC());
			}catch(OssiNullPointerException e){
				logger.error(this,"Failed to get tac for the trunk group."+trunkGroupNumber);
				throw new TelephonyException(TelephonyResultCode.GET_TRUNK_GROUP_DATA_ERROR, e.getMessage());
			}
			
			buffer = new StringBuffer();
			
			buffer.append(dialedStr);
					
			// The temporary TAC is dialedStr, then zeros, then the list index i, not the group
			// number.
			num = new Integer(i).toString();
			// The -1 leaves room for one character of dialedStr, so the result has exactly length
			// characters when dialedStr has one character. For example, dialedStr "9", length 4
			// and i 12 give numZero 4-2-1 = 1 and the TAC "9012"; if num is longer than length-1,
			// no zeros are added.
			int numZero = length - num.length()-1;
			for(int j = 0; j<numZero;j++){
				buffer.append("0");
			}
			buffer.append(num);
			
			trunkGroup.setTAC(buffer.toString());
			
			try{
				// A failed change stops the loop, leaving earlier groups on their temporary TACs.
				trunkGroup.change();
			}catch(OssiAdminException e){
				logger.error(this,"Failed to change the trunk group."+trunkGroupNumber);
				throw new TelephonyException(TelephonyResultCode.CHANGE_TRUNK_GROUP_ERROR, e.getMessage());
			}

		}
	
		return oldTAC;
	}
	
	/**
	 * Set Trunk Access Code for each trunk group
	 * @param telephonyParamFactory:ParameterFactory
	 * 			customParamFactory:ParameterFactory
	 * 			trunkInfo:Vector
	 * 			country:String
	 */
	public void setTAC(ParameterFactory telephonyParamFactory,ParameterFactory customParamFactory,
						Vector trunkInfo,String country)throws TelephonyException{
		// define a string buffer
		StringBuffer buffer = null;
		
		int trunkGroupNumber,numTrunk,i;
		ListTrunkGroup listTrunkGroup = null;
		String dialedStr = null;
		String tacKey = null;
		String tac = null;
		String num = null;
		int tempTrunkGroupNumber = 0;
		// The count read under this key must not exceed trunkInfo.size(), or elementAt in the
		// hardware loop throws ArrayIndexOutOfBoundsException.
		String numTrunkKey = "TrunkGroup.NumTrunkGroup";
		
		// numTrunk counts every entry, hardware and IP alike.
		numTrunk = trunkInfo.size();
				
		//get number of hardware trunk
		int numHardTrunk = new Integer(telephonyParamFactory.get(numTrunkKey)).intValue();
		
		//Note:suppose all IP trunk information are stored  behind the hardware
		int numIPTunk = numTrunk-numHardTrunk;
		
		//assign tac for hardware trunk
		for(i=0;i<numHardTrunk;i++){
			// Hardware TAC keys use the 1-based list position, not the group number: the first
			// entry reads "TrunkGroup.1.TAC" even if its group number is 7.
			tempTrunkGroupNumber = i+1;
			tacKey = "TrunkGroup." + tempTrunkGroupNumber + ".TAC";
			
			// get the trunk information
			listTrunkGroup = (ListTrunkGroup)trunkInfo.elementAt(i);
			trunkGroupNumber = listTrunkGroup.getGroupNumber();
			
			trunkGroup.setGroupNumber(trunkGroupNumber);
			
			/* Use the customized TAC if a custom parameter factory is given. */   
			if(customParamFactory==null){
				// customParamFactory here is the method argument, not the field; when it is given,
				// it supplies every hardware TAC.
				tac = telephonyParamFactory.get(tacKey);
			}else{
				tac = customParamFactory.get(tacKey);
			}
			
			// After the loop, tac still holds the value of the last hardware group, and that value
			// supplies dialedStr and length below.
			trunkGroup.setTAC(tac);
			
			try{
				// Unlike the IP loop, a hardware TAC that change rejects is not retried.
				trunkGroup.change();
			}catch(OssiAdminException e){
				logger.error(this,"Failed to change the trunk group."+trunkGroupNumber);
				throw new TelephonyException(TelephonyResultCode.CHANGE_TRUNK_GROUP_ERROR, e.getMessage());
			}

		}
		
		dialedStr = null;
		// for French extension we have to get first two digits of the TAC
		// get the first digit value of tac
		if(country.equals("FR")){
			// Example: a last hardware TAC of "8101" gives the prefix "81" for FR and "8"
			// otherwise, with length 4 in both cases.
			dialedStr = tac.substring(0,2);		
		}else{
			dialedStr = new Character(tac.charAt(0)).toString();
		}
		
		// Every generated IP TAC aims at this width.
		int length = tac.length();
		
		// start tac for IP trunk
		int ipTrunkStartNO = numHardTrunk + 1;
		
		//assign tac for IP trunk
		int failureCount = 0;
		// i is the 1-based list position, so elementAt(i-1) is the entry and i is also the base
		// number passed to createTAC.
		for(i=ipTrunkStartNO;i<=numTrunk;i++){
			listTrunkGroup = (ListTrunkGroup)trunkInfo.elementAt(i-1);
			trunkGroupNumber = listTrunkGroup.getGroupNumber();
			
			trunkGroup.setGroupNumber(trunkGroupNumber);
			// failureCount restarts at 0 for each IP group, so a later group may try numbers that
			// an earlier group already tried.
			failureCount = 0;
			// loop until a unique TAC is assigned.
			while(true){
				// Candidates rise by one per failure: for i 3, prefix "8" and length 4 they are
				// "8003", "8004" and so on.
				tac = createTAC(i,dialedStr,length,failureCount);
				trunkGroup.setTAC(tac);
				
				try{
					// Any OssiAdminException from change is taken to mean the TAC is in use; the
					// loop ends only on success or on the width check below.
					trunkGroup.change();
					break;
				}catch(OssiAdminException e){
					logger.debug(this,"TAC("+tac+")is used");
					failureCount++;
					// Gives up once the next candidate would be wider than both length and the
					// current candidate. With prefix "8" and length 4, "8999" is the last try,
					// because the next one, "81000", has 5 characters.
					if(createTAC(i,dialedStr,length,failureCount).length() > Math.max(length, tac.length())){
						logger.error(this,"Failed to change the trunk group."+trunkGroupNumber);
						throw new TelephonyException(TelephonyResultCode.CHANGE_TRUNK_GROUP_ERROR, e.getMessage());
					}
				}
			}
		}
	}
	
	/**
	 * Assign old TAC for each trunk group
	 * @param trunkInfo:Vector
	 * 			tacVector:Vector
	 * 
	 */
	public void setOldTAC(Vector trunkInfo,Vector tacVector)throws TelephonyException{
		ListTrunkGroup listTrunkGroup = null;
		String oldTAC = null;
		int trunkGroupNumber;
		// tacVector must have at least as many entries as trunkInfo, matched by index, as
		// setTempTAC produces them for the same list.
		int numTrunk = trunkInfo.size();
		for(int i=0;i<numTrunk;i++){
			listTrunkGroup = (ListTrunkGroup)trunkInfo.elementAt(i);
			trunkGroupNumber = listTrunkGroup.getGroupNumber();
			
			trunkGroup.setGroupNumber(trunkGroupNumber);
			
			try{
				// Each group must display successfully before its TAC is restored; the first
				// failure stops the loop, so later groups keep their current TACs.
				trunkGroup.display();
			}catch(OssiAdminException e){
				logger.error(this,"Failed to display the trunk group."+trunkGroupNumber);
				throw new TelephonyException(TelephonyResultCode.GET_TRUNK_GROUP_DATA_ERROR, e.getMessage());
			}
			
			// Elements are cast to String, so tacVector may hold only Strings up to numTrunk.
			oldTAC = (String)tacVector.elementAt(i);
			trunkGroup.setTAC(oldTAC);
			
			try{
				trunkGroup.change();
			}catch(OssiAdminException e){
				logger.error(this,"Failed to assign old TAC for trunk group "+trunkGroupNumber);
				throw new TelephonyException(TelephonyResultCode.CHANGE_TRUNK_GROUP_ERROR, e.getMessage());
			}
		}
	}
	
	/**
	 * Create TAC
	 * @param trunkGroupNO:int
	 * 			dialedStr:String
	 * 			length:int
	 * 			failureCount:int
	 */
	private String createTAC(int trunkGroupNO,String dialedStr,int length, int failureCount){
		logger.debug(this,"Resetting keys...");
		StringBuffer tac = new StringBuffer();
		// Adding failureCount moves to the next number after each rejected candidate.
		int newGroupNO = trunkGroupNO + failureCount;
		String groupNO = new Integer(newGroupNO).toString();
		// The zeros fill the gap between prefix and number so the result is length characters. For
		// example, 5, "7", 4 and 0 give numZero 2 and "7005"; when the number is too long, numZero
		// is negative, no zeros are added and the result is longer than length.
		int numZero = length - groupNO.length() - dialedStr.length();
		tac.append(dialedStr); 
		for(int j = 0; j < numZero; j++) {
			tac.append("0");
		}
		tac.append(groupNO);
		return tac.toString();
	}
	
	/**
	 * Reset all the field parameters
	 */
	protected void resetKeys(){
		// Every key field is nulled, so getValues skips all optional fields and writeInstallLog
		// prints only its fixed lines until keys are set again. The mandatory keys must be set
		// again before getValues runs, and value fields keep their contents.
		answerSupervisionTimeoutKey = null; breakKey = null; busyThresholdKey = null; cdrReportsKey = null;
		chargeAdviceKey = null; chargeConversionKey = null; chargeTypeKey = null; corKey = null;
		countryKey = null; cyclicalHuntKey = null; decimalPointKey = null; dialAccessKey = null;
		digitHandlingKey = null; digitTreatmentKey = null; directionKey = null; disconnectSupervisionInKey = null;
		disconnectSupervisionOutKey = null; dropTreatmentKey = null; ds1EchoCancellationKey = null;
		expectedDigitsKey = null; flashLengthKey = null; groupNameKey = null; groupNumberKey = null;
		groupTypeKey = null; incomingDestinationKey = null; incomingDialTypeKey = null; incomingDisconnectKey = null;
		incomingGlareGuardKey = null; incomingDialGuardKey = null; incomingPartialDialKey = null; incomingSeizureKey = null;
		insertedDigitsKey = null; makeKey = null; nightServiceKey = null; numberingOfFormatKey = null;
		outgoingDialGuardKey = null; outgoingDialTypeKey = null; outgoingDisconnectKey = null; outgoingDisplayKey = null;
		outgoingGlareGuardKey = null; ppsKey = null; prefix1Key = null; protocolTypeKey = null;
		receiveAnalogIncomingCallIDKey = null; receiveAnswerSupervisionKey = null; requestCategoryKey = null; ringingMonitorKey = null;
		sendCallingNumberKey = null; sendConnectedNumberKey = null; serviceTypeKey = null; shuttleKey = null;
		startBSignalKey = null; startPositionKey = null; supplementaryServiceProtocolKey = null; suppressOutpulsingKey = null;
		tacKey = null; timeToDropCallOnNoAnswerKey = null; tollRestrictedKey = null; trunkHuntKey = null;
		trunkTerminationKey = null; trunkTypeKey = null; versionKey = null;
		
	}
	
	/** 
     * Read the trunk group field values of all pages from the parameter factories.
     */
	protected void getValues() throws TelephonyException {
		// key names the field being read, so the error log shows where parsing stopped; for
		// example, a pps value of "fast" logs field 'pps'.
		String key = "UNKNOWN";
		
		// Group number, type, name, COR and TAC are read with no null check on their keys, so
		// those keys must be set. Every other field is read only when its key is non-null;
		// otherwise it keeps its previous value. A missing or non-numeric number is logged and
		// reported as error code 24022, so no group is added with the fields left unread.
		try {
			/* Page 1 Values */
			key = "groupNumberKey: " + groupNumberKey;
			// For the group number, key also carries the parameter name, so a bad value is logged
			// together with the name it was read under.
			groupNumber = new Integer(telephonyParamFactory.get(groupNumberKey)).intValue();
			logger.debug(this,"Trunk groupNumber="+groupNumber);
			key = "groupType"; groupType = telephonyParamFactory.get(groupTypeKey);
			// charAt(0) keeps the first character; an empty value throws
			// StringIndexOutOfBoundsException, which the catch below does not handle.
			if(cdrReportsKey!=null){key = "cdrReports"; cdrReports = telephonyParamFactory.get(cdrReportsKey).charAt(0);}
			key = "groupName"; groupName = telephonyParamFactory.get(groupNameKey);
			key = "COR"; cor = new Integer(telephonyParamFactory.get(corKey)).intValue();
			key = "TAC"; 
			// Only the TAC can come from the custom factory; every other field is read from
			// telephonyParamFactory.
			if(customParamFactory == null){
				tac = telephonyParamFactory.get(tacKey);
			}else{
				tac = customParamFactory.get(tacKey);
			}

			if(outgoingDisplayKey!=null){key = "outgoingDisplay"; outgoingDisplay = telephonyParamFactory.get(outgoingDisplayKey);}
			if(dialAccessKey!=null){key = "dialAccess"; dialAccess = telephonyParamFactory.get(dialAccessKey);}
			if(digitHandlingKey!=null){key = "digitHandling"; digitHandling = telephonyParamFactory.get(digitHandlingKey);}
			if(digitTreatmentKey!=null){key = "digitTreatment"; digitTreatment = telephonyParamFactory.get(digitTreatmentKey);}
			if(nightServiceKey!=null){key = "nightService"; nightService = telephonyParamFactory.get(nightServiceKey);}
			if(countryKey!=null){key = "country"; country = new Integer(telephonyParamFactory.get(countryKey)).intValue();}
			if(protocolTypeKey!=null){key = "protocolType"; protocolType = telephonyParamFactory.get(protocolTypeKey);}
			if(incomingDestinationKey!=null){key = "incomingDestination"; incomingDestination = telephonyParamFactory.get(incomingDestinationKey);}
			if(insertedDigitsKey!=null){key = "insertedDigits"; insertedDigits = telephonyParamFactory.get(insertedDigitsKey);}
			if(serviceTypeKey!=null){key = "serviceType"; serviceType = telephonyParamFactory.get(serviceTypeKey);}
			// getBooleanValue turns only "y" or "Y" into true.
			if(prefix1Key!=null){key = "prefix1"; prefix1 = getBooleanValue(telephonyParamFactory.get(prefix1Key));}
			if(tollRestrictedKey!=null){key = "tollRestricted"; tollRestricted = getBooleanValue(telephonyParamFactory.get(tollRestrictedKey));}
			if(trunkTypeKey!=null){key = "trunkType"; trunkType = telephonyParamFactory.get(trunkTypeKey);}
			if(trunkTerminationKey!=null){key = "trunkTermination"; trunkTermination = telephonyParamFactory.get(trunkTerminationKey);}
			if(chargeAdviceKey!=null){key = "chargeAdvice"; chargeAdvice = telephonyParamFactory.get(chargeAdviceKey);}
			if(supplementaryServiceProtocolKey!=null){key = "supplementaryServiceProtocol"; supplementaryServiceProtocol = telephonyParamFactory.get(supplementaryServiceProtocolKey).charAt(0);}
			/* Page 2 Values */
			if(trunkHuntKey!=null){key = "trunkHunt"; trunkHunt = telephonyParamFactory.get(trunkHuntKey);}
			if(disconnectSupervisionInKey!=null){key = "disconnectSupervisionIn"; disconnectSupervisionIn = getBooleanValue(telephonyParamFactory.get(disconnectSupervisionInKey));}
			if(disconnectSupervisionOutKey!=null){key = "disconnectSupervisionOut"; disconnectSupervisionOut = getBooleanValue(telephonyParamFactory.get(disconnectSupervisionOutKey));}
			if(dropTreatmentKey!=null){key = "dropTreatment"; dropTreatment = telephonyParamFactory.get(dropTreatmentKey);}
			if(cyclicalHuntKey!=null){key = "cyclicalHunt"; cyclicalHunt = getBooleanValue(telephonyParamFactory.get(cyclicalHuntKey));}
			/* Page 3 Values */
			if(answerSupervisionTimeoutKey!=null){key = "answerSupervisionTimeout"; answerSupervisionTimeout = new Integer(telephonyParamFactory.get(answerSupervisionTimeoutKey)).intValue();}
			if(receiveAnswerSupervisionKey!=null){key = "receiveAnswerSupervision"; receiveAnswerSupervision = getBooleanValue(telephonyParamFactory.get(receiveAnswerSupervisionKey));}
			/* Page 4 Values */
			if(numberingOfFormatKey!=null){key = "numberingOfFormat"; numberingOfFormat = telephonyParamFactory.get(numberingOfFormatKey);}
			if(sendCallingNumberKey!=null){key = "sendCallingNumber"; sendCallingNumber = telephonyParamFactory.get(sendCallingNumberKey);}
			if(suppressOutpulsingKey!=null){key = "suppressOutpulsing"; suppressOutpulsing = getBooleanValue(telephonyParamFactory.get(suppressOutpulsingKey));}
			/* Page 5 Values */
			if(shuttleKey!=null){key = "shuttle"; shuttle = getBooleanValue(telephonyParamFactory.get(shuttleKey));}
			if(requestCategoryKey!=null){key = "requestCategory"; requestCategory = getBooleanValue(telephonyParamFactory.get(requestCategoryKey));}
			if(startBSignalKey!=null){key = "startBSignal"; startBSignal = new Integer(telephonyParamFactory.get(startBSignalKey)).intValue();}
			if(startPositionKey!=null){key = "startPosition"; startPosition = new Integer(telephonyParamFactory.get(startPositionKey)).intValue();}
			if(sendConnectedNumberKey!=null){key = "sendConnectedNumber"; sendConnectedNumber = telephonyParamFactory.get(sendConnectedNumberKey).charAt(0);}
			/* Page 6 Values */
			if(chargeConversionKey!=null){key = "chargeConversion"; chargeConversion = new Integer(telephonyParamFactory.get(chargeConversionKey)).intValue();}
			if(decimalPointKey!=null){key = "decimalPoint"; decimalPoint = telephonyParamFactory.get(decimalPointKey);}
			if(chargeTypeKey!=null){key = "chargeType"; chargeType = telephonyParamFactory.get(chargeTypeKey);}
			if(receiveAnalogIncomingCallIDKey!=null){key = "receiveAnalogIncomingCallID"; receiveAnalogIncomingCallID = telephonyParamFactory.get(receiveAnalogIncomingCallIDKey);}
			/* Page 7 Values */
			if(timeToDropCallOnNoAnswerKey!=null){key = "timeToDropCallOnNoAnswer"; timeToDropCallOnNoAnswer = new Integer(telephonyParamFactory.get(timeToDropCallOnNoAnswerKey)).intValue();}
			/* Page 8 Values */
			if(ds1EchoCancellationKey!=null){key = "ds1EchoCancellation"; ds1EchoCancellation = telephonyParamFactory.get(ds1EchoCancellationKey);}
			if(incomingDisconnectKey!=null){key = "incomingDisconnect"; incomingDisconnect = new Integer(telephonyParamFactory.get(incomingDisconnectKey)).intValue();}
			if(outgoingDisconnectKey!=null){key = "outgoingDisconnect"; outgoingDisconnect = new Integer(telephonyParamFactory.get(outgoingDisconnectKey)).intValue();}
			if(incomingDialGuardKey!=null){key = "incomingDialGuard"; incomingDialGuard = new Integer(telephonyParamFactory.get(incomingDialGuardKey)).intValue();}
			if(outgoingDialGuardKey!=null){key = "outgoingDialGuard"; outgoingDialGuard = new Integer(telephonyParamFactory.get(outgoingDialGuardKey)).intValue();}
			if(incomingPartialDialKey!=null){key = "incomingPartialDial"; incomingPartialDial = new Integer(telephonyParamFactory.get(incomingPartialDialKey)).intValue();}
			if(incomingGlareGuardKey!=null){key = "incomingGlareGuard"; incomingGlareGuard = new Integer(telephonyParamFactory.get(incomingGlareGuardKey)).intValue();}
			if(outgoingGlareGuardKey!=null){key = "outgoingGlareGuard"; outgoingGlareGuard = new Integer(telephonyParamFactory.get(outgoingGlareGuardKey)).intValue();}
			if(ringingMonitorKey!=null){key = "ringingMonitor"; ringingMonitor = new Integer(telephonyParamFactory.get(ringingMonitorKey)).intValue();}
			if(incomingSeizureKey!=null){key = "incomingSeizure"; incomingSeizure = new Integer(telephonyParamFactory.get(incomingSeizureKey)).intValue();}
			if(flashLengthKey!=null){key = "flashLength"; flashLength = new Integer(telephonyParamFactory.get(flashLengthKey)).intValue();}
			if(ppsKey!=null){key = "pps"; pps = new Integer(telephonyParamFactory.get(ppsKey)).intValue();}
			if(makeKey!=null){key = "make"; make = new Integer(telephonyParamFactory.get(makeKey)).intValue();}
			// The log label for this field is "break", although the value is stored in breakMsec.
			if(breakKey!=null){key = "break"; breakMsec = new Integer(telephonyParamFactory.get(breakKey)).intValue();}

			/* Page 9 Values */
			if(busyThresholdKey!=null){key = "busyThreshold"; busyThreshold = new Integer(telephonyParamFactory.get(busyThresholdKey)).intValue();}
			if(directionKey!=null){key = "direction"; direction = telephonyParamFactory.get(directionKey);}
			if(expectedDigitsKey!=null){key = "expectedDigits"; expectedDigits = telephonyParamFactory.get(expectedDigitsKey);}
			if(incomingDialTypeKey!=null){key = "incomingDialType"; incomingDialType = telephonyParamFactory.get(incomingDialTypeKey);}
			if(outgoingDialTypeKey!=null){key = "outgoingDialType"; outgoingDialType = telephonyParamFactory.get(outgoingDialTypeKey);}
			
			if(versionKey!=null){key = "version"; version = telephonyParamFactory.get(versionKey);}
		} catch(NumberFormatException nfe) {
			logger.error(this,"Failed to get trunk group field value for field '" + key + "'.");			
			throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, nfe.getMessage());
		}
	}
	
	
	/** 
     * Get the boolean value.
     * @param			value		the value
     */
	private boolean getBooleanValue(String value) {
		// The match is case-sensitive and on single letters only: "yes", "true" and "n" all give
		// false.
		if(value.equals("y") || value.equals("Y")) {
			return true;
		} else {
			return false;
		}
	}
	
	/** 
     * Get configurature flag.
     */
	
	protected void getConfigurationFlag() throws TelephonyException {
	// display the custom option to check PRI is enabled or disabled
		try{
			// Both ISDN values are read only after display succeeds.
			sysCustOpt.display();
		} catch(OssiAdminException e){
			logger.error(this,"Failed to display System customer option");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());			
		}
		String pri=null,bri=null;
		try{
			pri = sysCustOpt.getISDNPRI();
			bri = sysCustOpt.getISDNBRITrunks();
			// Only the exact lowercase "y" raises a flag; unlike getBooleanValue, "Y" does not.
			if(pri.equals("y")){
				// A true left by an earlier call survives a later call that reads "n".
				this.isdn_pri_flag = true;
			}
			if(bri.equals("y")){
				this.isdn_bri_flag = true;
			}
		}catch(OssiNullPointerException e){
			logger.error(this,"Failed to get field value");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}		
	}
	
	/** 
     * Write trunk group info to install log
     * 
     * @param   	  trunkGroupNo			the trunk group number
     * 			  result				the result of add trunk group
     */
	 protected void writeInstallLog(int trunkGroupNo,int result){
		StringBuffer installLog = new StringBuffer();
		try{
			// Each failure code writes one line naming trunkGroupNo and returns; for any other
			// result, the details come from trunkGroup, not from trunkGroupNo or the value fields.
			if(result==ISDN_PRI_FAILURE){
				installLog.append("Trunk Group "+trunkGroupNo+":");
				installLog.append("AIW did not create the trunk group because ISDN-PRI is disabled.");
				installLog.append("\n");
				AiwInstallLogger.log(installLog.toString());
				return;
			}else if(result == ISDN_BRI_FAILURE){
				installLog.append("Trunk Group "+trunkGroupNo+":");
				installLog.append("AIW did not create the trunk group because ISDN-BRI Trunks is disabled.");
				installLog.append("\n");
				AiwInstallLogger.log(installLog.toString());
				return;
			}else if(result == PPS_FAILURE){
				installLog.append("Trunk Group "+trunkGroupNo+":");
				installLog.append("AIW did not create the trunk group because of a PPS failure.");
				installLog.append("\n");
				AiwInstallLogger.log(installLog.toString());
				return;
			}
			
			installLog.append("Add Trunk Group");
			installLog.append("\n\t Group Number:");
			// The values come from the shared trunkGroup, so it must still be set to the group
			// just handled when this is called.
			installLog.append(trunkGroup.getGroupNumber());
			installLog.append("\n\t Group Type:");
			installLog.append(trunkGroup.getGroupType());
			// Each optional line is written only when its key is non-null, which matches the
			// fields getValues read.
			if(cdrReportsKey!=null){
				installLog.append("\n\t :");
				installLog.append(trunkGroup.getCDRReports());
			}
			installLog.append("\n\t Group Name:");
			installLog.append(trunkGroup.getGroupName());
			installLog.append("\n\t COR:");
			installLog.append(trunkGroup.getCOR());
			installLog.append("\n\t TAC:");
			installLog.append(trunkGroup.getTAC());
			if(outgoingDisplayKey!=null){
				installLog.append("\n\t Outgoing Display?:");
				installLog.append(trunkGroup.getOutgoingDisplay());
			}
			if(dialAccessKey!=null){
				installLog.append("\n\t Dial Access?:");
				installLog.append(trunkGroup.getDialAccess());
			}
			if(digitHandlingKey!=null){
				installLog.append("\n\t Digits Handled?:");
				installLog.append(trunkGroup.getDigitHandling());
			}
			if(digitTreatmentKey!=null){
				installLog.append("\n\t Digit Treatment?:");
				installLog.append(trunkGroup.getDigitTreatment());
			}
			if(nightServiceKey!=null){
				installLog.append("\n\t Night Service:");
				installLog.append(trunkGroup.getNightService());
			}
			if(countryKey!=null){
				installLog.append("\n\t Country:");
				installLog.append(trunkGroup.getCountry());
			}
			if(incomingDestinationKey!=null){
				installLog.append("\n\t Incoming Destination:");
				installLog.append(trunkGroup.getIncomingDestination());
			}
			if(incomingDialTypeKey!=null){
				installLog.append("\n\t Incoming Dial Type:");
				installLog.append(trunkGroup.getIncomingDialType());
			}
			if(outgoingDialTypeKey!=null){
				installLog.append("\n\t Outgoing Dial Type:");
				installLog.append(trunkGroup.getOutgoingDialType());
			}
			if(expectedDigitsKey!=null){
				installLog.append("\n\t Expected Digits:");
				installLog.append(trunkGroup.getExpectedDigits());
			}
			if(flashLengthKey!=null){
				installLog.append("\n\t Flash Length:");
				installLog.append(trunkGroup.getFlashLength());
			}
			if(serviceTypeKey!=null){
				installLog.append("\n\t Service Type:");
				installLog.append(trunkGroup.getServiceType());
			}
			if(prefix1Key!=null){
				installLog.append("\n\t Prefix-1?:");
				installLog.append(trunkGroup.getPrefix1());
			}
			if(tollRestrictedKey!=null){
				installLog.append("\n\t Toll Restricted?:");
				installLog.append(trunkGroup.getTollRestricted());
			}
			if(trunkTypeKey!=null){
				installLog.append("\n\t Trunk Type:");
				installLog.append(trunkGroup.getTrunkType());
			}
			if(trunkTerminationKey!=null){
				installLog.append("\n\t Trunk Termination:");
				installLog.append(trunkGroup.getTrunkTermination());
			}
			if(chargeAdviceKey!=null){
				installLog.append("\n\t Charge Advice:");
				installLog.append(trunkGroup.getChargeAdvice());		
			}
			if(supplementaryServiceProtocolKey!=null){
				installLog.append("\n\t Supplementary Service Protocol:");
				installLog.append(trunkGroup.getSuppServProtocol());
			}
			if(trunkHuntKey!=null){
				installLog.append("\n\t Trunk Hunt:");
				installLog.append(trunkGroup.getTrunkHunt());
			}
			if(disconnectSupervisionInKey!=null){
				installLog.append("\n\t Disconnect Supervision In?:");
				installLog.append(trunkGroup.getDisconnSupervisionIn());
			}
			if(disconnectSupervisionOutKey!=null){
				installLog.append("\n\t Disconnect Supervision Out?:");
				installLog.append(trunkGroup.getDisconnSupervisionOut());
			}
			if(cyclicalHuntKey!=null){
				installLog.append("\n\t Cyclical Hunt:");
				installLog.append(trunkGroup.getCyclicalHunt());
			}
			if(answerSupervisionTimeoutKey!=null){
				installLog.append("\n\t Answer Supervision Timeout:");
				installLog.append(trunkGroup.getAnsSupervisionTimeout());
			}
			if(receiveAnswerSupervisionKey!=null){
				installLog.append("\n\t Receive Answer Supervision:");
				installLog.append(trunkGroup.getRecvAnsSupervision());
			}
			if(numberingOfFormatKey!=null){
				installLog.append("\n\t Numbering Format:");
				installLog.append(trunkGroup.getNumberingFormat());
			}
			if(sendCallingNumberKey!=null){
				installLog.append("\n\t Send Calling Number:");
				installLog.append(trunkGroup.getSendCallingNumber());
			}
			if(suppressOutpulsingKey!=null){
				installLog.append("\n\t Suppress # Outpulsing:");
				installLog.append(trunkGroup.getSuppressNoOutpulsing());
			}
			if(sendConnectedNumberKey!=null){
				installLog.append("\n\t Send Connected Number:");
				installLog.append(trunkGroup.getSendConnNumber());
			}
			if(chargeConversionKey!=null){
				installLog.append("\n\t Charge Conversion:");
				installLog.append(trunkGroup.getChargeConversion());
			}
			if(decimalPointKey!=null){
				installLog.append("\n\t Decimal Point:");
				installLog.append(trunkGroup.getDecimalPoint());
			}
			if(chargeTypeKey!=null){
				installLog.append("\n\t Charge Type:");
				installLog.append(trunkGroup.getChargeType());
			}
			if(receiveAnalogIncomingCallIDKey!=null){
				installLog.append("\n\t Receive Analog Incoming Call ID:");
				installLog.append(trunkGroup.getRecvAnalogIncomingCallId());
			}
			if(ds1EchoCancellationKey!=null){
				installLog.append("\n\t Ds1 Echo Cancellation:");
				installLog.append(trunkGroup.getDs1EchoCancellation());
			}
			if(incomingDisconnectKey!=null){
				installLog.append("\n\t Incoming Disconnect:");
				installLog.append(trunkGroup.getIncomingDisconnect());
			}
			if(outgoingDisconnectKey!=null){
				installLog.append("\n\t Outgoing Disconnect:");
				installLog.append(trunkGroup.getOutgoingDisconnect());
			}
			if(outgoingDialGuardKey!=null){
				installLog.append("\n\t Outgoing Dial Guard:");
				installLog.append(trunkGroup.getOutgoingDialGuard());
			}
			if(incomingGlareGuardKey!=null){
				installLog.append("\n\t Incoming Glare Guard:");
				installLog.append(trunkGroup.getIncomingGlareGuard());
			}
			if(outgoingGlareGuardKey!=null){
				installLog.append("\n\t Outgoing Glare Guard:");
				installLog.append(trunkGroup.getOutgoingGlareGuard());
			}
			if(ringingMonitorKey!=null){
				installLog.append("\n\t Ringing Monitor:");
				installLog.append(trunkGroup.getRingingMonitor());
			}
			if(incomingSeizureKey!=null){
				installLog.append("\n\t Incoming Seizure:");
				installLog.append(trunkGroup.getIncomingSeizure());
			}
			if(incomingDialGuardKey!=null){
				installLog.append("\n\t Incoming Dial Guard:");
				installLog.append(trunkGroup.getIncomingDialGuard());
			}
			if(incomingPartialDialKey!=null){
				installLog.append("\n\t Incoming Partial Dial:");
				installLog.append(trunkGroup.getIncomingPartialDial());
			}
			if(ppsKey!=null){
				installLog.append("\n\t PPS:");
				installLog.append(trunkGroup.getOutpulsingPPS());
			}
			if(makeKey!=null){
				installLog.append("\n\t Make(msec):");
				installLog.append(trunkGroup.getOutpulsingMake());
			}
			if(breakKey!=null){
				installLog.append("\n\t Break(msec):");
				installLog.append(trunkGroup.getOutpulsingBreak());
			}
			if(busyThresholdKey!=null){
				installLog.append("\n\t busyThreshold:");
				installLog.append(trunkGroup.getBusyThreshold());
			}
			if(directionKey!=null){
				installLog.append("\n\t direction:");
				installLog.append(trunkGroup.getDirection());
			}
			if(versionKey!=null){
				installLog.append("\n\t version:");
				installLog.append(trunkGroup.getVersion());
			}
			installLog.append("\n");
			AiwInstallLogger.log(installLog.toString());
		}catch(OssiNullPointerException e){
			logger.error(this,"installLog exception: "+e.getMessage());
		}
		
	} 

}
