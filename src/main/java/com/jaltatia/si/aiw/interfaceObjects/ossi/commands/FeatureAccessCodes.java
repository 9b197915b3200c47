package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

/**
 * This is a mutable holder for feature access codes, one field per feature. Each field has a
 * static FID constant of matching name, and getAllFIDs lists every FID in one fixed order. Codes
 * are stored exactly as given, with no validation. Every code, including each element of the two
 * arrays, starts out null.
 */
public class FeatureAccessCodes {

	/***************************************************
	 * Constant declarations
	 **************************************************/
	
	/**
	 * The Abbreviated Dialing List Feature Identifiers (FID)
	 */
	private static final String ABV_DIALING_LIST_FID = "0005ff";
	/**
	 * Every fixed FID in this class is eight characters long and starts with the same six
	 * characters as ABV_DIALING_LIST_FID. No two of the fixed constants share a value, so the
	 * fixed entries of getAllFIDs never repeat. A new constant should keep both properties.
	 */
	public static final String ANNOUNCEMENT_FID = "0005ff39";
	public static final String ANSWER_BACK_FID = "0005ff04";
	public static final String ATTENDANT_ACCESS_CODE_FID = "0005ff87";
	public static final String AAR_FID = "0005ff23";
	/**
	 * ARS (Automatic Route Selection) Feature Identifiers (FID)
	 */
	private static final String[] ARS_FID = { "0005ff05", "0005ff3c" };
	/**
	 * Access Auto Callback Activate
	 */
	public static final String AUTOCALLBACK_ACT_FID = "0005ff06";
	/**
	 * Access Auto Callback Deactivate
	 */
	public static final String AUTOCALLBACK_DEACT_FID = "0005ff07";
	/**
	 * Access Call Forward Active (change call forward active)
	 */
	public static final String CALLFWD_ACT_BDA_FID = "0005ff4c";
	/**
	 * Access Call Forward All (change call forward all)
	 */
	public static final String CALLFWD_ALL_BDA_FID = "0005ff08";
	/**
	 * Access Call Forward Deactive
	 */
	public static final String CALLFWD_DEACT_BDA_FID = "0005ff09";
	/**
	 * Internal Access Call Park
	 */
	public static final String CALL_PARK_FID = "0005ff0a";
	/**
	 * Internal Access Call Pickup
	 */
	public static final String CALL_PICKUP_FID = "0005ff0b";
	/**
	 * Access CAS Remote Hold
	 */
	public static final String CAS_REMOTE_HOLD_FID = "0005ff22";
	/**
	 * Change Coverage
	 */
	public static final String CHANGE_COVERAGE_FID = "0005ff52";
	/**
	 * Directed Call Pickup
	 */
	public static final String DIRECTED_CALL_PICKUP_FID = "0005ff56";
	/**
	 * Activation and deactivation use separate FIDs and separate fields, so setting one leaves the
	 * other as it was.
	 */
	public static final String ENHANCED_EC500_ACT_FID = "0005ff6c";
	public static final String ENHANCED_EC500_DEACT_FID = "0005ff6d";
	/**
	 * Access Extended Call Forwarding
	 */
	public static final String EXT_CALLFWD_ACT_BDA_FID = "0005ff53";
	/**
	 * Access Extended Call Forwarding
	 */
	public static final String EXT_CALLFWD_DEACT_BDA_FID = "0005ff55";
	/**
	 * Facility Test Calls
	 */
	public static final String FACILITY_TEST_CALLS_FID = "0005ff0e";
	/**
	 * Access Hunt Group Busy (set hunt group busy)
	 */
	public static final String HUNT_GRP_BUSY_ACT_FID = "0005ff11";
	/**
	 * Access Hunt Group Busy (set hunt group not busy)
	 */
	public static final String HUNT_GRP_BUSY_DEACT_FID = "0005ff12";
	/**
	 * Access Last Number Dialed
	 */
	public static final String LASTNUM_DIALED_FID = "0005ff13";
	/**
	 * Access LWC Message Retrieval - Lock
	 */
	public static final String LWC_MSG_RETRIEVAL_LOCK_FID = "0005ff14";
	/**
	 * Access LWC Message Retrieval - UnLock
	 */
	public static final String LWC_MSG_RETRIEVAL_UNLOCK_FID = "0005ff15";
	/**
	 * Access Priority Calling
	 */
	public static final String PRIORITY_CALLING_FID = "0005ff18";
	/**
	 * Access Program
	 */
	public static final String PROGRAM_FID = "0005ff19";
	/**
	 * Internal Access Refresh Terminal Parameters
	 */
	public static final String REFRESH_TERM_PARAM_FID = "0005ff4a";
	/**
	 * Self Station Display
	 */
	public static final String SELF_STATION_DISP_FID = "0005ff67";
	/**
	 * Access Send All Calls - Activate
	 */
	public static final String SEND_ALL_CALLS_ACT_FID = "0005ff1a";
	/**
	 * Access Send All Calls - DeActivate
	 */
	public static final String SEND_ALL_CALLS_DEACT_FID = "0005ff1b";
	/**
	 * Access Station Security Code Change
	 */
	public static final String STATION_SCR_CODE_CHG_FID = "0005ff51";
	/**
	 * Access Terminal Dial-Up Test
	 */
	public static final String TERM_DIALUP_TEST_FID = "0005ff4b";
	/**
	 * TTI Merge Code
	 */
	public static final String TTI_MERGE_FID = "0005ff3f";
	/**
	 *  The Separation Feature Access Code
	 */
	public static final String SEPARATION_FID = "0005ff40";
	/**
	 * Access Transfer to Voice Mail
	 */
	public static final String TRANSFER_VOICE_MAIL_FID = "0005ff3d";
    /**
     * Access User Control Restriction Activation Code
     */
    public static final String USR_CTRL_RESTRICT_ACT_FID = "0005ff1e";
    /**
     * Access User Control Restriction Deactivation Code
     */
    public static final String USR_CTRL_RESTRICT_DEACT_FID = "0005ff1f";
    /**
     * These constants have no docs of their own. Each pairs by name with a field and a
     * getter/setter pair further down, and each takes one slot in getAllFIDs in this same order.
     */
    public static final String ABBREVIATED_DIAL_PRGRM_GROUP_LIST_ACCESS_CODE_FID = "0005ff4e";
    public static final String CDR_ACCOUNT_CODE_ACCESS_CODE_FID = "0005ff1c";
    public static final String CHANGE_COR_ACCESS_CODE_FID = "0005ff68";
    public static final String EXTENDED_CALL_FWD_ACTIVATE_ALL_FID = "0005ff54";
    public static final String LEAVE_WORD_CALLING_CANCEL_A_MESSAGE_FID = "0005ff17";
    public static final String LEAVE_WORD_CALLING_SEND_A_MESSAGE_FID = "0005ff16";
    public static final String MEET_ME_CONFERENCE_ACCESS_CODE_CHANGE_FID = "0005ff21";
    public static final String PASTE_ACCESS_CODE_FID = "0005ff4d";
    public static final String PERSONAL_STATION_ACCESS_ASSOCIATE_CODE_FID = "0005ff4f";
    public static final String PERSONAL_STATION_ACCESS_DISSOCIATE_CODE_FID = "0005ff50";
    public static final String PER_CALL_CPN_BLOCKING_CODE_ACCESS_CODE_FID = "0005ff58";
    public static final String PER_CALL_CPN_UNBLOCKING_CODE_ACCESS_CODE_FID = "0005ff59";
    public static final String POSTED_MESSAGES_ACTIVATION_FID = "0005ff77";
    public static final String POSTED_MESSAGES_DEACTIVATION_FID = "0005ff78";
    public static final String STATION_LOCK_ACTIVATION_FID = "0005ff6e";
    public static final String STATION_LOCK_DEACTIVATION_FID = "0005ff6f";
    public static final String WHISPER_PAGE_ACTIVATION_ACCESS_CODE_FID = "0005ff57";
    
    /**
     * These are the ACD mode codes. getAllFIDs writes them last and in this order, in slots 59 to
     * 65.
     */
    public static final String AFTER_CALL_W_ACCESS_CODE_FID = "0005ff35";
    public static final String ASSIST_ACCESS_CODE_FID = "0005ff34";
    public static final String AUTO_IN_ACCESS_CODE_FID = "0005ff3b";
    public static final String AUX_WORK_ACCESS_CODE_FID = "0005ff3a";
    public static final String LOGIN_ACCESS_CODE_FID = "0005ff37";
    public static final String LOGOUT_ACCESS_CODE_FID = "0005ff38";
    public static final String MANUAL_IN_ACCESS_CODE_FID = "0005ff36";

	/**
	 * This is the number of abbreviated dialing entries. It sizes abvDialingList and is counted in
	 * TOTAL_FIDS. getAllFIDs loops up to this value.
	 */
	public static final int TOTAL_LIST = 3;
    /**
     * The value comes from ARS_FID. Adding an element there widens the ars field, the valid range
     * of the ARS accessors, and the ARS slots in getAllFIDs all at once. ARS_FID must stay
     * declared above this line, because a static initializer cannot read a later-declared static
     * field by its simple name; moving it below fails to compile.
     */
    public static final int TOTAL_ARS = ARS_FID.length;
    /**
     * Must equal the number of entries getAllFIDs writes. That is 3 abbreviated dialing entries,
     * plus 2 ARS entries, plus 61 single FIDs, so 3 + 2 + 61 = 66. If a single FID is added to
     * getAllFIDs without raising 61, that method throws ArrayIndexOutOfBoundsException. If 61 is
     * raised without adding the entry, the returned array ends in null.
     */
    private static final int TOTAL_FIDS = TOTAL_LIST + TOTAL_ARS + 61;

    /***************************************************
     * Instance declarations
     **************************************************/
    
	private String[] abvDialingList = new String[TOTAL_LIST];
	/**
	 * Access Code for Announcements
	 */
	private String announcement;
	/**
	 * Access Code for the ANSWER BACK extended button
	 */
	private String answerBack;
	/**
	 * Attendant Access Code
	 */
	private String attendantAccessCode;
	/**
	 * Feature Access Code to reach Server
	 */
	private String aar;
	/**
	 * The ARS feature access codes
	 */
	private String[] ars = new String[TOTAL_ARS];
	/**
	 * Activate Auto Callback code for first level (or only level if no Dial Plan level is defined)
	 */
	private String autoCallbackAct;
	/**
	 * Deactivate Auto Callback code for first level (or only level if no Dial Plan level is defined)
	 */
	private String autoCallbackDeact;
	/**
	 * Activate Call Forwarding code
	 */
	private String callFwdActBDA;
	/**
	 * Call Forward All feature access code
	 */
	private String callFwdAllBDA;
	/**
	 * Deactivate Call Forwarding code
	 */
	private String callFwdDeactBDA;
	/**
	 * Internal Access Call Park
	 */
	private String callPark;
	/**
	 * Internal Access Call Pickup
	 */
	private String callPickup;
	/**
	 * Access CAS Remote Hold
	 */
	private String casRemoteHold;
	/**
	 * From here on the fields have no docs. Each holds the code for the FID constant of matching
	 * name and stays null until its setter runs.
	 */
	private String changeCoverage;
	private String directedCallPickup;
	private String enhancedEC500Act;
	private String enhancedEC500Deact;
	private String extCallFwdActBDA;
	private String extCallFwdDeactBDA;
	private String facilityTestCalls;
	/**
	 * Make Hunt Group Busy code
	 */
	private String huntGrpBusyAct;
	/**
	 * Make Hunt Group Not Busy code
	 */
	private String huntGrpBusyDeact;
	private String lastNumDialed;
	private String lwcMsgRetrievalLock;
	private String lwcMsgRetrievalUnlock;
	private String priorityCalling;
	private String program;
	private String refreshTermParam;
	/**
	 * This field holds the code for SELF_STATION_DISP_FID. Its accessors are
	 * getSelfStationDisplayAct and setSelfStationDisplayAct.
	 */
	private String selfStationDisp;
	private String sendAllCallsAct;
	private String sendAllCallsDeact;
	/**
	 * This field holds the code for STATION_SCR_CODE_CHG_FID. It is read and written only through
	 * getStationSecurityCodeChange and setStationSecurityCodeChange.
	 */
	private String stationSrcCodeChg;
	private String termDialupTest;
	private String ttiMerge;
	private String separation;
	private String transferVoiceMail;
    private String usrCtrlRestrictAct;
    private String usrCtrlRestrictDeact;
    private String abbreviatedDialPrgmGroupListAccessCode;
    private String cdrAccountCodeAccessCode;
    private String changeCORAccessCode;
    private String extendedCallFwdActivateAll;
    private String leaveWordCallingCancelAMessage;
    private String leaveWordCallingSendAMessage;
    private String meetMeConferenceAccessCodeChange;
    private String pasteAccessCode;
    private String personalStationAccessAssociateCode;
    private String personalStationAccessDissociateCode;
    private String perCallCPNBlockingCodeAccessCode;
    private String perCallCPNUnblockingCodeAccessCode;
    private String postedMessagesActivation;
    private String postedMessagesDeactivation;
    private String stationLockActivation;
    private String stationLockDeactivation;
    private String whisperPageActivationAccessCode;
    private String afterCallWorkAccessCode;
    private String assistAccessCode;
    private String autoInAccessCode;
    private String auxWorkAccessCode;
    private String loginAccessCode;
    private String logoutAccessCode;
    private String manualInAccessCode;
        
	/***************************************************
	 * Abbreviated Dialing methods
	 **************************************************/

	/**
	 * Gets the access code for the specified abbreviated dialing entry
	 * 
	 * @param number
	 * 		the abbreviated dialing entry to get
	 * @return
	 * 		the assigned access code or <code>null</code> if 
	 * 		none was set
	 */
	public String getAbbreviatedDialingList(int number) {
		// number is 1-based, so valid values are 1 to TOTAL_LIST (1 to 3). Zero, negatives and
		// values above 3 throw ArrayIndexOutOfBoundsException; nothing here checks or clamps the
		// value. An entry that was never set returns null.
		return abvDialingList[number - 1];
	}

	/**
	 * Sets the access code for the specified abbreviated dialing entry
	 * 
	 * @param number
	 * 		the abbreviated dialing entry to set
	 * @param code
	 * 		the new access code
	 */
	public void setAbbreviatedDialingList(int number, String code) {
		// The same 1-based range as the getter applies. An out-of-range number throws before
		// anything is stored. A null code clears the entry.
		abvDialingList[number - 1] = code;
	}

	/**
	 * 
	 * The form FID for the Abbreviated Dialing feature
	 * 
	 * @param number
	 * 		which Abbreviated Dialing feature identifier to get.
	 * @return 
	 * 		The String form FID for the Abbreviated Dialing 
	 * 		feature Identifier
	 */
	public static String getAbbreviatedDialingListFID(int number) {
		// No range check is made. Any int is turned into text by Hex.toHexString and appended to
		// the six-character prefix. getAllFIDs asks only for entries 1 to 3, the same numbers the
		// abbreviated dialing accessors accept.
		return ABV_DIALING_LIST_FID + Hex.toHexString(number);
	}

	/***************************************************
	 * Announcement methods
	 **************************************************/

	/**
	 * Get the access code for announcements
	 * @return access code or <code>null</code> if none was set
	 */
	public String getAnnouncement() {
		return announcement;
	}

	/**
	 * Set access code for announcements
	 * @param code the new access code
	 */
	public void setAnnouncement(String code) {
		// The setter stores the reference as given. Null is accepted and puts the field back in
		// its unset state, so the getter returns null again. Every single-code setter in this
		// class behaves the same way.
		announcement = code;
	}

	/***************************************************
	 * Answer Back methods
	 **************************************************/

	/**
	 * Get the access code for the answer back button
	 * @return access code or <code>null</code> if none was set
	 */
	public String getAnswerBack() {
		return answerBack;
	}

	/**
	 * Set the access code for the answer back button
	 * @param code the new access code
	 */
	public void setAnswerBack(String code) {
		answerBack = code;
	}

	/***************************************************
	 * AAR methods
	 **************************************************/

	/**
	 * Get the feature access code to reach the Server through the AAR 
	 * pattern
	 * 
	 * @return the Server feature access code or <code>null</code> if none 
	 * 		was set
	 */
	public String getAAR() {
		return aar;
	}

	/**
	 * Set the feature access code to reach the Server through the AAR 
	 * pattern
	 * 
	 * @param code the new access code
	 */
	public void setAAR(String code) {
		aar = code;
	}

	/***************************************************
	 * ARS methods
	 **************************************************/

	/**
	 * Get the ARS feature access code for the 
	 * <code>number</code> pattern
	 * 
	 * @param number the pattern to get
	 * @return access code or <code>null</code> if none was set
	 */
	public String getARS(int number) {
		// number is 1-based, so valid values are 1 to TOTAL_ARS (1 or 2). Any other value throws
		// ArrayIndexOutOfBoundsException. An unset entry returns null.
		return ars[number - 1];
	}

	/**
	 * Set the ARS feature access code for the <code>number</code> pattern
	 * @param number the pattern to modify
	 * @param code the new access code
	 */
	public void setARS(int number, String code) {
		// The same 1-based range as getARS applies. An out-of-range number throws before anything
		// is stored.
		ars[number - 1] = code;
	}

	/**
	 * Returns the Feature Identifier for the given ARS feature access 
	 * code location
	 * 
	 * @param number
	 * 		the ARS feature access code to select
	 * @return the FID for the ARS feature access code location
	 */
	public static String getARSFID(int number) {
		// This uses the same 1-based index as getARS and setARS, so getARSFID(n) names the FID for
		// the code held at getARS(n). For example, 1 gives "0005ff05" and 2 gives "0005ff3c".
		// Out-of-range values throw ArrayIndexOutOfBoundsException.
		return ARS_FID[number - 1];
	}

	/***************************************************
	 * Attendant Access Code methods
	 **************************************************/
	
	/**
	 * Gets the access code for the attendant access code button
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getAttendantAccessCode() {
		return attendantAccessCode;
	}

	/**
	 * Sets the access code for the attendant access code button
	 * 
	 * @param code the new access code
	 */
	public void setAttendantAccessCode(String code) {
		attendantAccessCode = code;
	}	
	
	
    /***************************************************
     * Auto Callback Act methods
     **************************************************/
	
	/**
	 * Gets the access code for automatic callback
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getAutoCallbackAct() {
		return autoCallbackAct;
	}

	/**
	 * Set the access code to automatic callback
	 * 
	 * @param code the new access code
	 */
	public void setAutoCallbackAct(String code) {
		autoCallbackAct = code;
	}

	/***************************************************
	 * Auto Callback Deact methods
	 **************************************************/
    
	/**
	 * Gets the access code to deactivate automatic callback
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getAutoCallbackDeact() {
		return autoCallbackDeact;
	}

	/**
	 * Sets the access code to deactivate automatic callback
	 * 
	 * @param code the new access code
	 */
	public void setAutoCallbackDeact(String code) {
		autoCallbackDeact = code;
	}

	/***************************************************
	 * Call Forward Act BDA methods
	 **************************************************/
	
	/**
	 * Gets the access code to activate call forwarding
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getCallFwdActBDA() {
		return callFwdActBDA;
	}

	/**
	 * Sets the access code to activate call forwarding
	 * 
	 * @param code the new access code
	 */
	public void setCallFwdActBDA(String code) {
		callFwdActBDA = code;
	}

	
    /***************************************************
     * Call Forward All BDA methods
     **************************************************/
	
	/**
	 * Gets the access code for call forward all
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getCallFwdAllBDA() {
		return callFwdAllBDA;
	}

	/**
	 * Sets the access code for call forward all
	 * 
	 * @param code the new access code
	 */
	public void setCallFwdAllBDA(String code) {
		callFwdAllBDA = code;
	}

    /***************************************************
     * Call Forward DeAct BDA methods
     **************************************************/
	
	/**
	 * Gets the access code to deactivate call forwarding
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getCallFwdDeactBDA() {
		return callFwdDeactBDA;
	}

	/**
	 * Sets the access code to deactivate call forwarding
	 * @param code the new access code
	 */
	public void setCallFwdDeactBDA(String code) {
		callFwdDeactBDA = code;
	}

	/***************************************************
	 * Call Park methods
	 **************************************************/
    
	/**
	 * Gets the Call Park access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getCallPark() {
		return callPark;
	}

	/**
	 * Sets the Call Park access code
	 * 
	 * @param code the new access code
	 */
	public void setCallPark(String code) {
		callPark = code;
	}
	
    /***************************************************
     * Call Pickup methods
     **************************************************/
	
	/**
	 * Gets the Call Pick-up access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getCallPickup() {
		return callPickup;
	}

	/**
	 * Sets the Call Pick-up access code
	 * 
	 * @param code the new access code
	 */
	public void setCallPickup(String code) {
		callPickup = code;
	}

    /***************************************************
     * CAS Remote Hold methods
     **************************************************/
    
	/**
	 * Gets the CAS remote hold access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getCASRemoteHold() {
		return casRemoteHold;
	}

	/**
	 * Sets the CAS remote hold access code
	 * 
	 * @param code the new access code
	 */
	public void setCASRemoteHold(String code) {
		casRemoteHold = code;
	}

	/***************************************************
	 * Change Coverage methods
	 **************************************************/
	
	/**
	 * Gets the change coverage access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getChangeCoverage() {
		return changeCoverage;
	}

	/**
	 * Sets the change coverage access code
	 * 
	 * @param code the new access code
	 */
	public void setChangeCoverage(String code) {
		changeCoverage = code;
	}

    /***************************************************
     * Directed Call Pickup methods
     **************************************************/
	
	
	/**
	 * Gets the directed call pickup access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getDirectedCallPickup() {
		return directedCallPickup;
	}

	/**
	 * Sets the directed call pickup access code
	 * 
	 * @param code the new access code
	 */
	public void setDirectedCallPickup(String code) {
		directedCallPickup = code;
	}

    /***************************************************
     * Enhanced EC500 Act methods
     **************************************************/

	/**
	 * Gets the access code for activation of the enhanced EC500
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getEnhancedEC500Act() {
		return enhancedEC500Act;
	}

	/**
	 * Sets the access code for activation of the enhanced EC500
	 * 
	 * @param code the new access code
	 */
	public void setEnhancedEC500Act(String code) {
		enhancedEC500Act = code;
	}

    /***************************************************
     * Enhanced EC500 Deact methods
     **************************************************/
	
	/**
	 * Gets the access code for deactivation of the enhanced EC500
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getEnhancedEC500Deact() {
		return enhancedEC500Deact;
	}

	/**
	 * Sets the access code for deactivation of the enhanced EC500
	 * 
	 * @param code the new access code
	 */
	public void setEnhancedEC500Deact(String code) {
		enhancedEC500Deact = code;
	}

    /***************************************************
     * Extended Call Forwarded Act methods
     **************************************************/
	
	/**
	 * Gets the extended call forward act access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getExtendedCallFwdActBDA() {
		return extCallFwdActBDA;
	}

	/**
	 * Sets the extended call forward act access code
	 * 
	 * @param code the new access code
	 */
	public void setExtendedCallFwdActBDA(String code) {
		extCallFwdActBDA = code;
	}

    /***************************************************
     * Extended Call Forwarded Deact methods
     **************************************************/
	
	/**
	 * Gets the extended call forward deact access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getExtendedCallFwdDeactBDA() {
		return extCallFwdDeactBDA;
	}

	/**
	 * Sets the extended call forward deact access code
	 * 
	 * @param code the new access code
	 */
	public void setExtendedCallFwdDeactBDA(String code) {
		extCallFwdDeactBDA = code;
	}
		
	/***************************************************
	 * Facility Test Calls methods
	 **************************************************/

	/**
	 * Gets the facility test call access code
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getFacilityTestCalls() {
		return facilityTestCalls;
	}

	/**
	 * Sets the facility test call access code
	 * 
	 * @param code the new access code
	 */
	public void setFacilityTestCalls(String code) {
		facilityTestCalls = code;
	}

	/***************************************************
	 * Hunt Group Busy Act methods
	 **************************************************/
    
	/**
	 * Gets the access code to make a hunt group busy
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getHuntGroupBusyAct() {
		return huntGrpBusyAct;
	}

	/**
	 * Sets the access code to make a hunt group busy
	 * 
	 * @param code the new access code
	 */
	public void setHuntGroupBusyAct(String code) {
		huntGrpBusyAct = code;
	}

	/***************************************************
	 * Hunt Group Busy Deact methods
	 **************************************************/

	/**
	 * Gets the access code to make a hunt group not busy
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getHuntGroupBusyDeact() {
		return huntGrpBusyDeact;
	}

	/**
	 * Sets the access code to make a hunt group not busy
	 * 
	 * @param code the new access code
	 */
	public void setHuntGroupBusyDeact(String code) {
		huntGrpBusyDeact = code;
	}

	/***************************************************
	 * Last Number Dialed methods
	 **************************************************/
    
	/**
	 * Gets the last number dialed access code.
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getLastNumberDialed() {
		return lastNumDialed;
	}

	/**
	 * Sets the last number dialed access code
	 * 
	 * @param code the new access code
	 */
	public void setLastNumberDialed(String code) {
		lastNumDialed = code;
	}

	/***************************************************
	 * LWC Message Retrieval Lock methods
	 **************************************************/

    /**
     * Gets the Leave Word Calling (LWC) Message Retrieval Lock  
     * access code. 
     * 
     * @return access code or <code>null</code> if none was set
     */
	public String getLWCMsgRetrievalLock() {
		return lwcMsgRetrievalLock;
	}

	/**
	 * Sets the LWC Message Retrieval Lock access code.
	 * 
	 * @param code the new access code
	 */
	public void setLWCMsgRetrievalLock(String code) {
		lwcMsgRetrievalLock = code;
	}
	
    /***************************************************
     * LWC Message Retrieval Unlock methods
     **************************************************/

    /**
     * Gets the Leave Word Calling (LWC) Message Retrieval Unlock  
     * access code.
     * 
     * @return access code or <code>null</code> if none was set
     */
	public String getLWCMsgRetrievalUnlock() {
		return lwcMsgRetrievalUnlock;
	}

	/**
	 * Sets the LWC Message Retrieval Unlock access code
	 * 
	 * @param code the new access code
	 */
	public void setLWCMsgRetrievalUnlock(String code) {
		lwcMsgRetrievalUnlock = code;
	}

    /***************************************************
     * Priority Calling methods
     **************************************************/

	/**
	 * Gets the access code for Priority Calling
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getPriorityCalling() {
		return priorityCalling;
	}

	/**
	 * Sets the access code for Priority Calling
	 * 
	 * @param code the new access code
	 */
	public void setPriorityCalling(String code) {
		priorityCalling = code;
	}

	/***************************************************
	 * Program methods
	 **************************************************/

	/**
	 * Gets the access code to enter the Program navigation
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getProgram() {
		return program;
	}

	/**
	 * Sets the access code to enter the Program navigation
	 * 
	 * @param code the new access code
	 */
	public void setProgram(String code) {
		program = code;
	}

	/***************************************************
	 * Refresh Terminal Parameters methods
	 **************************************************/

	/**
	 * Gets the refresh terminal parameters access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getRefreshTerminalParameters() {
		return refreshTermParam;
	}

	/**
	 * Sets the refresh terminal parameters access code
	 * 
	 * @param code the new access code
	 */
	public void setRefreshTerminalParameters(String code) {
		refreshTermParam = code;
	}

	/***************************************************
	 * Self Station Display Act methods
	 **************************************************/
	
	/**
	 * Gets the access code for self station display
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getSelfStationDisplayAct() {
		return selfStationDisp;
	}

	/**
	 * Sets the access code for self station display
	 * 
	 * @param code the new access code
	 */
	public void setSelfStationDisplayAct(String code) {
		selfStationDisp = code;
	}

	/***************************************************
	 * Send All Calls Act methods
	 **************************************************/
	
	/**
	 * Gets the access code to enable send all calls
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getSendAllCallsAct() {
		return sendAllCallsAct;
	}

	/**
	 * Sets the access code to enable send all calls
	 * 
	 * @param code the new access code
	 */
	public void setSendAllCallsAct(String code) {
		sendAllCallsAct = code;
	}

	/***************************************************
	 * Send All Calls Deact methods
	 **************************************************/
	
	/**
	 * Gets the access code to disable send all calls
	 * 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getSendAllCallsDeact() {
		return sendAllCallsDeact;
	}

	/**
	 * Sets the access code to disable send all calls
	 * 
	 * @param code the new access code
	 */
	public void setSendAllCallsDeact(String code) {
		sendAllCallsDeact = code;
	}

	/***************************************************
	 * Station Security Code Change methods
	 **************************************************/
	
	/**
	 * Gets the change security code access code
	 * 
	 * @return access code or <code>null</code> if none was 
	 * 		set
	 */
	public String getStationSecurityCodeChange() {
		return stationSrcCodeChg;
	}

	/**
	 * Sets the change security code access code
	 * 
	 * @param code the new access code
	 */
	public void setStationSecurityCodeChange(String code) {
		stationSrcCodeChg = code;
	}

	/***************************************************
	 * Terminal Dial-Up Test methods
	 **************************************************/

	/**
	 * Get the terminal dial up test access code 
	 * @return access code or <code>null</code> if none was set
	 */
	public String getTerminalDialUpTest() {
		return termDialupTest;
	}

	/**
	 * Set the terminal dial up test access code
	 * @param code the new access code
	 */
	public void setTerminalDialUpTest(String code) {
		termDialupTest = code;
	}

	/***************************************************
	 * TTI Merge Code methods
	 **************************************************/

	/**
	 * Gets the TTI merge code
	 * @return code or <code>null</code> if none was set
	 */
	public String getTTIMergeCode() {
		return ttiMerge;
	}

	/**
	 * Set the TTI merge code
	 * @param code the new code
	 */
	public void setTTIMergeCode(String code) {
		ttiMerge = code;
	}

	/***************************************************
	 * Separation Code methods
	 **************************************************/

	/**
	 * Gets the separation code
	 * @return code or <code>null</code> if none was set
	 */
	public String getSeparationCode() {
		return separation;
	}

	/**
	 * Set the separation code
	 * @param code the new code
	 */
	public void setSeparationCode(String code) {
		separation = code;
	}

	/***************************************************
	 * Transfer to Voice Mail methods
	 **************************************************/
	
	/**
	 * Gets the transfer to voice mail code
	 * @return code or <code>null</code> if none was set
	 */
	public String getTransferToVoiceMail() {
		return transferVoiceMail;
	}

	/**
	 * Set the transfer to voice mail code
	 * @param code the new code
	 */
	public void setTransferToVoiceMail(String code) {
		transferVoiceMail = code;
	}

	/***************************************************
	 * User Control Restrict Act methods
	 **************************************************/
	
    /**
     * Gets the user control activation restriction (UCR) code
     *
     * @return code or <code>null</code> if not set
     */
    public String getUsrCtrlRestrictAct() {
		return usrCtrlRestrictAct;
    }
    
    /**
     * Set the user control activation restriction (UCR) code
     *
     * @param code the new code
     */
    public void setUsrCtrlRestrictAct(String code) {
    	usrCtrlRestrictAct = code;
    }
    
	/***************************************************
	 * User Control Restrict Deact methods
	 **************************************************/
    
    /**
     * Gets the user control deactivation restriction (UCR) code
     *
     * @return code or <code>null</code> if not set
     */
    public String getUsrCtrlRestrictDeact() {
		return usrCtrlRestrictDeact;
    }
    
    
    /**
     * Set the user control deactivation restriction (UCR) code
     *
     * @param code the new code
     */
    public void setUsrCtrlRestrictDeact(String code) {
    	usrCtrlRestrictDeact = code;
    }

	/***************************************************
	 * Abbreviated Dial Prgm Group List Access Code methods
	 **************************************************/
    
    public String getAbbreviatedDialPrgmGroupListAccessCode() {
		return abbreviatedDialPrgmGroupListAccessCode;
    }

    public void setAbbreviatedDialPrgmGroupListAccessCode(String code) {
    	abbreviatedDialPrgmGroupListAccessCode = code;
    }
    
	/***************************************************
	 * CDR Account Code Access Code methods
	 **************************************************/
    
    public String getCDRAccountCodeAccessCode() {
		return cdrAccountCodeAccessCode;
    }
    
    public void setCDRAccountCodeAccessCode(String code) {
    	cdrAccountCodeAccessCode = code;
    }

    
	/***************************************************
	 * Change COR Access Code methods
	 **************************************************/

    public String getChangeCORAccessCode() {
 	   return changeCORAccessCode;
    }

    public void setChangeCORAccessCode(String code) {
    	changeCORAccessCode = code;
    }

    
	/***************************************************
	 * Extended Call Fwd Activate All methods
	 **************************************************/

    public String getExtendedCallFwdActivateAll() {
  	   return extendedCallFwdActivateAll;
    }
    
    public void setExtendedCallFwdActivateAll(String code) {
    	extendedCallFwdActivateAll = code;
    }
    
    
	/***************************************************
	 * LWC Cancel a Message methods
	 **************************************************/
    
    public String getLeaveWordCallingCancelAMessage() {
 	   return leaveWordCallingCancelAMessage;
    }

    public void setLeaveWordCallingCancelAMessage(String code) {
    	leaveWordCallingCancelAMessage = code;
    }
    
    
	/***************************************************
	 * LWC Send a Message methods
	 **************************************************/
    
    public String getLeaveWordCallingSendAMessage() {
 	   return leaveWordCallingSendAMessage;
    }

    
    public void setLeaveWordCallingSendAMessage(String code) {
    	leaveWordCallingSendAMessage = code;
    }
    
	/***************************************************
	 * Meet-Me Conference Access Code methods
	 **************************************************/
    
    public String getMeetMeConferenceAccessCodeChange() {
 	   return meetMeConferenceAccessCodeChange;
    }

    
    public void setMeetMeConferenceAccessCodeChange(String code) {
    	meetMeConferenceAccessCodeChange = code;
    }

    
	/***************************************************
	 * Paste Access Code methods
	 **************************************************/

    public String getPASTEAccessCode() {
  	   return pasteAccessCode;
    }

    public void setPASTEAccessCode(String code) {
    	pasteAccessCode = code;
    }
    
    
	/***************************************************
	 * Personal Station Assoc Access Code methods
	 **************************************************/
    
    public String getPersonalStationAccessAssociateCode() {
  	   return personalStationAccessAssociateCode;
    }

    public void setPersonalStationAccessAssociateCode(String code) {
    	personalStationAccessAssociateCode = code;
    }

    
	/***************************************************
	 * Personal Station Access Dissociate Code methods
	 **************************************************/

    public String getPersonalStationAccessDissociateCode() {
 	   return personalStationAccessDissociateCode;
    }

    public void setPersonalStationAccessDissociateCode(String code) {
    	personalStationAccessDissociateCode = code;
    }
    
    
	/***************************************************
	 * Per Call CPN Blocking Code Access Code methods
	 **************************************************/

    public String getPerCallCPNBlockingCodeAccessCode() {
 	   return perCallCPNBlockingCodeAccessCode;
    }
    
    public void setPerCallCPNBlockingCodeAccessCode(String code) {
    	perCallCPNBlockingCodeAccessCode = code;
    }
    
	/***************************************************
	 * Per Call CPN Unblocking Code Access Code methods
	 **************************************************/
    
    public String getPerCallCPNUnblockingCodeAccessCode() {
 	   return perCallCPNUnblockingCodeAccessCode;
    }

    public void setPerCallCPNUnblockingCodeAccessCode(String code) {
    	perCallCPNUnblockingCodeAccessCode = code;
    }
	
	/***************************************************
	 * Posted Messages Activation  methods
	 **************************************************/

    public String getPostedMessagesActivation() {
 	   return postedMessagesActivation;
    }

    public void setPostedMessagesActivation(String code) {
    	this.postedMessagesActivation = code;
    }

	/***************************************************
	 * Posted Messages Deactivation  methods
	 **************************************************/
    
    public String getPostedMessagesDeactivation() {
 	   return postedMessagesDeactivation;
    }

    public void setPostedMessagesDeactivation(String code) {
    	this.postedMessagesDeactivation = code;
    }
	
	/***************************************************
	 * Station Lock Activation methods
	 **************************************************/

    public String getStationLockActivation() {
 	   return stationLockActivation;
    }

    public void setStationLockActivation(String code) {
    	stationLockActivation = code;
    }
    
	/***************************************************
	 * Station Lock Deactivation methods
	 **************************************************/
    
    public String getStationLockDeactivation() {
 	   return stationLockDeactivation;
    }

    public void setStationLockDeactivation(String code) {
    	stationLockDeactivation = code;
    }
    
	/***************************************************
	 * Whisper Page Activation methods
	 **************************************************/
    
    public String getWhisperPageActivationAccessCode() {
  	   return whisperPageActivationAccessCode;
    }

    public void setWhisperPageActivationAccessCode(String code) {
    	whisperPageActivationAccessCode = code;
    }
    
    /* --- Begin ACD mode methods --- */
    
	/***************************************************
	 * After Call (Work Mode) Access Code methods
	 **************************************************/
    
    public String getAfterCallWorkAccessCode() {
 	   return afterCallWorkAccessCode;
    }
    
	/***************************************************
	 * After Call (Work Mode) Access Code methods
	 **************************************************/

    public void setAfterCallWorkAccessCode(String code) {
    	afterCallWorkAccessCode = code;
    }
    
	/***************************************************
	 * Assist Access Code methods
	 **************************************************/
    
    public String getAssistAccessCode() {
  	   return assistAccessCode;
    }

    public void setAssistAccessCode(String code) {
    	assistAccessCode = code;
    }

	/***************************************************
	 * Auto In Access Code methods
	 **************************************************/
    
    public String getAutoInAccessCode() {
  	   return autoInAccessCode;
    }
    
    public void setAutoInAccessCode(String code) {
    	autoInAccessCode = code;
    }
    
	/***************************************************
	 * Auxiliary Work Access Code methods
	 **************************************************/
    
    public String getAuxWorkAccessCode() {
   	   return auxWorkAccessCode;
    }
    
    public void setAuxWorkAccessCode(String code) {
    	auxWorkAccessCode = code;
    }

	/***************************************************
	 * Login Access Code methods
	 **************************************************/
    
    public String getLoginAccessCode() {
    	return loginAccessCode;
    }
    
    public void setLoginAccessCode(String code) {
    	loginAccessCode = code;
    }

	/***************************************************
	 * Logout Access Code methods
	 **************************************************/
    
    public String getLogoutAccessCode() {
    	return logoutAccessCode;
    }
    
    public void setLogoutAccessCode(String code) {
    	logoutAccessCode = code;
    }
    
	/***************************************************
	 * Manual In Access Code methods
	 **************************************************/
    
    public String getManualInAccessCode() {
    	return manualInAccessCode;
    }
    
    public void setManualInAccessCode(String code) {
    	manualInAccessCode = code;
    }
    
	/***************************************************
	 * General methods
	 **************************************************/
    
    /**
     * Returns the Feature Identifiers of all feature access codes, 
     * including every abbreviated dialing list and ARS entry
     * 
     * @return the array of all FIDs
     */
	public static String[] getAllFIDs() {
		// This is the running write position. After the abbreviated dialing loop it is 3, after
		// the four fixed FIDs below it is 7, and after the ARS loop it is 9.
		int index = 0;
		// The array is sized from TOTAL_FIDS, and index must reach exactly result.length by the
		// return. Every assignment below counts toward the 61 in TOTAL_FIDS, so adding or removing
		// one means changing that count too.
		String[] result = new String[TOTAL_FIDS];
		
		// The bound must equal TOTAL_LIST, because TOTAL_FIDS reserves TOTAL_LIST slots for
		// these entries. A larger bound overruns the array before the end. A smaller one leaves
		// nulls in the last slots.
		for (int i = 1; i <= TOTAL_LIST; i++) {
			result[index++] = FeatureAccessCodes.getAbbreviatedDialingListFID(i);
		}
	
		// These four fill slots 3 to 6, ahead of the ARS entries, in the order the constants are
		// declared.
		result[index++] = ANNOUNCEMENT_FID;
		result[index++] = ANSWER_BACK_FID;
		result[index++] = ATTENDANT_ACCESS_CODE_FID;
		result[index++] = AAR_FID;
	
		
		// The loop is bounded by TOTAL_ARS, so it follows the length of ARS_FID on its own. With
		// two entries it fills slots 7 and 8.
		for (int i = 1; i <= TOTAL_ARS; i++) {
			result[index++] = FeatureAccessCodes.getARSFID(i);
		}
	
		// From here on each constant takes one slot, in declaration order. These 14 fill slots 9
		// to 22.
		result[index++] = AUTOCALLBACK_ACT_FID;
		result[index++] = AUTOCALLBACK_DEACT_FID;
		result[index++] = CALLFWD_ACT_BDA_FID;
		result[index++] = CALLFWD_ALL_BDA_FID;
		result[index++] = CALLFWD_DEACT_BDA_FID;
		result[index++] = CALL_PARK_FID;
		result[index++] = CALL_PICKUP_FID;
		result[index++] = CAS_REMOTE_HOLD_FID;
		result[index++] = CHANGE_COVERAGE_FID;
		result[index++] = DIRECTED_CALL_PICKUP_FID;
		result[index++] = ENHANCED_EC500_ACT_FID;
		result[index++] = ENHANCED_EC500_DEACT_FID;
		result[index++] = EXT_CALLFWD_ACT_BDA_FID;
		result[index++] = EXT_CALLFWD_DEACT_BDA_FID;
	
		
		// These nine fill slots 23 to 31.
		result[index++] = FACILITY_TEST_CALLS_FID;
		result[index++] = HUNT_GRP_BUSY_ACT_FID;
		result[index++] = HUNT_GRP_BUSY_DEACT_FID;
		result[index++] = LASTNUM_DIALED_FID;
		result[index++] = LWC_MSG_RETRIEVAL_LOCK_FID;
		result[index++] = LWC_MSG_RETRIEVAL_UNLOCK_FID;
		result[index++] = PRIORITY_CALLING_FID;
		result[index++] = PROGRAM_FID;
		result[index++] = REFRESH_TERM_PARAM_FID;
		
		// These ten fill slots 32 to 41.
		result[index++] = SELF_STATION_DISP_FID;
		result[index++] = SEND_ALL_CALLS_ACT_FID;
		result[index++] = SEND_ALL_CALLS_DEACT_FID;
		result[index++] = STATION_SCR_CODE_CHG_FID;
		result[index++] = TERM_DIALUP_TEST_FID;
		result[index++] = TTI_MERGE_FID;
		result[index++] = SEPARATION_FID;
		result[index++] = TRANSFER_VOICE_MAIL_FID;
		result[index++] = USR_CTRL_RESTRICT_ACT_FID;
		result[index++] = USR_CTRL_RESTRICT_DEACT_FID;
	
		// These 17 fill slots 42 to 58.
		result[index++] = ABBREVIATED_DIAL_PRGRM_GROUP_LIST_ACCESS_CODE_FID;
		result[index++] = CDR_ACCOUNT_CODE_ACCESS_CODE_FID;
		result[index++] = CHANGE_COR_ACCESS_CODE_FID;
		result[index++] = EXTENDED_CALL_FWD_ACTIVATE_ALL_FID;
		result[index++] = LEAVE_WORD_CALLING_CANCEL_A_MESSAGE_FID;
		result[index++] = LEAVE_WORD_CALLING_SEND_A_MESSAGE_FID;
		result[index++] = MEET_ME_CONFERENCE_ACCESS_CODE_CHANGE_FID;
		result[index++] = PASTE_ACCESS_CODE_FID;
		result[index++] = PERSONAL_STATION_ACCESS_ASSOCIATE_CODE_FID;
		result[index++] = PERSONAL_STATION_ACCESS_DISSOCIATE_CODE_FID;
		result[index++] = PER_CALL_CPN_BLOCKING_CODE_ACCESS_CODE_FID;
		result[index++] = PER_CALL_CPN_UNBLOCKING_CODE_ACCESS_CODE_FID;
		result[index++] = POSTED_MESSAGES_ACTIVATION_FID;
		result[index++] = POSTED_MESSAGES_DEACTIVATION_FID;
		result[index++] = STATION_LOCK_ACTIVATION_FID;
		result[index++] = STATION_LOCK_DEACTIVATION_FID;
		result[index++] = WHISPER_PAGE_ACTIVATION_ACCESS_CODE_FID;
	
		// ACD Feature Access Codes here
		
		result[index++] = AFTER_CALL_W_ACCESS_CODE_FID;
		// The ACD block starts at slot 59 with the after call work FID; this entry is slot 60.
		result[index++] = ASSIST_ACCESS_CODE_FID;
		result[index++] = AUTO_IN_ACCESS_CODE_FID;
		result[index++] = AUX_WORK_ACCESS_CODE_FID;
		
		result[index++] = LOGIN_ACCESS_CODE_FID;
		result[index++] = LOGOUT_ACCESS_CODE_FID;
		result[index++] = MANUAL_IN_ACCESS_CODE_FID;

		// index is now 66, equal to TOTAL_FIDS, and MANUAL_IN_ACCESS_CODE_FID sits in the last
		// slot, 65. A new array is built on every call, so callers can change it without affecting
		// later calls.
		return result;
	}

}
