/*
 * Declares the operations for setting up Feature Access Codes on the PBX, plus the string keys
 * that name each code. A caller runs config to apply the codes, may call cleanupFAC to reset the
 * FAC form fields, and calls getFACconfigMsg to learn which requested codes were left
 * unconfigured, getting null when none were. Both config and cleanupFAC can throw
 * TelephonyException, so callers must handle failure of either step. Every key is a distinct
 * string starting with the prefix FAC.
 */
package com.jaltatia.si.aiw.telephony;

/**
 * <p>
 * This interface declares all of the methods that clients can call to configure Feature
 * Access Codes.
 */
public interface FACConfigInterface {
    /**
     * Configures all of the FACs that the application requires on the PBX.
     * 
     * @exception com.jaltatia.si.aiw.telephony.TelephonyException
     *                Thrown if the configuration failed.
     */
    void config() throws TelephonyException;

    /**
     * Resets the field values of the FAC form for cleanup.
     */
    void cleanupFAC() throws TelephonyException;
            
    /**
     * Returns the message to display to all request sessions about the FAC configuration.
     * 
     * If all requested FACs are configured then return null.
     *  
     * @return use this message to display to all request sessions 
     */
    String getFACconfigMsg();    
    
    /**
     * Interface fields are implicitly public, static and final, so implementing classes can use
     * these keys unqualified. Changing a value changes the key every user looks up, while renaming
     * a constant only changes Java references to it.
     */
    public static final String ABBR_DIALING_LIST_1 = "FAC.AbbrDialingList1";

    public static final String ABBR_DIALING_LIST_2 = "FAC.AbbrDialingList2";

    public static final String ABBR_DIALING_LIST_3 = "FAC.AbbrDialingList3";

    public static final String ABBR_DIAL_PRGM_GROUP = "FAC.AbbrDialPrgmGroup";

    public static final String AFTER_CALL_WORK = "FAC.AfterCallWork";

    public static final String ANNOUNCEMENT = "FAC.Announcement";

    public static final String ANSWER_BACK = "FAC.AnswerBack";

    /**
     * AAR, ARS_1, ARS_2 and ARS_NUMBER are four separate keys. The value of ARS_NUMBER keeps an
     * underscore and capitals, unlike the mixed-case values around it, so code that matches keys
     * by text must use it exactly.
     */
    public static final String AAR = "FAC.AAR";
    
    public static final String ARS_1 = "FAC.ARS1";

    public static final String ARS_2 = "FAC.ARS2";

    public static final String ARS_NUMBER = "FAC.ARS_NUMBER";

    public static final String ASSIST = "FAC.Assist";

    public static final String ATTENDANT = "FAC.Attendant";

    /**
     * A feature with both an on and an off code gets two keys, one ending in Act and one ending in
     * Deact, each holding its own code.
     */
    public static final String AUTO_CALL_BACK_ACT = "FAC.AutomaticCallbackAct";

    public static final String AUTO_CALL_BACK_DEACT = "FAC.AutomaticCallbackDeact";

    public static final String AUTO_IN = "FAC.AutoIn";

    public static final String AUX_WORK = "FAC.AuxWork";

    public static final String CALL_FWD_BDA_ACT = "FAC.CallFwdBDAAct";

    public static final String CALL_FWD_BDA_DEACT = "FAC.CallFwdBDADeact";
    
    /**
     * Call forwarding has a third key ending in All, beside its Act and Deact pair; the extended
     * forwarding keys below follow the same three-key shape.
     */
    public static final String CALL_FWD_BDA_ALL = "FAC.CallFwdBDAAll";
    
    public static final String CALL_PARK = "FAC.CallPark";

    public static final String CALL_PICK_UP = "FAC.CallPickup";

    public static final String CALL_REMOTE_HOLD = "FAC.CASRemoteHold";

    public static final String CDR_ACCOUNT_CODE = "FAC.CDRAccountCode";

    public static final String CHANGE_COR = "FAC.ChangeCOR";

    public static final String CHANGE_COVERAGE = "FAC.ChangeCoverage";

    public static final String DIRECT_CALL_PICK_UP = "FAC.DirectedCallPickup";

    public static final String ENHANCED_EC_500_ACT = "FAC.EnhancedEC500Act";

    public static final String ENHANCED_EC_500_DEACT = "FAC.EnhancedEC500Deact";

    /**
     * These constant names use EXT_CALL_FWS while their values spell ExtendedCallFwd, so a text
     * search for the key value will not find the Java name.
     */
    public static final String EXT_CALL_FWS_BDA_ACT = "FAC.ExtendedCallFwdBDAAct";

    public static final String EXT_CALL_FWS_BDA_ALL = "FAC.ExtendedCallFwdBDAAll";

    public static final String EXT_CALL_FWS_BDA_DEACT = "FAC.ExtendedCallFwdBDADeact";

    public static final String HUNT_GROUP_BUSY_ACT = "FAC.HuntGroupBusyAct";

    public static final String HUNT_GROUP_BUSY_DEACT = "FAC.HuntGroupBusyDeact";

    public static final String LAST_NUMBER_DIALED = "FAC.LastNumberDialed";

    public static final String LOGIN = "FAC.Login";

    public static final String LOGOUT = "FAC.Logout";

    public static final String LWC_CANCEL_MSG = "FAC.LWCCancelMsg";

    public static final String LWC_SEND_MSG = "FAC.LWCSendMsg";

    public static final String LWC_MSG_RETRIEVAL_LOCK = "FAC.LWCMsgRetrievalLock";

    public static final String LWC_MSG_RETRIEVAL_UNLOCK = "FAC.LWCMsgRetrievalUnlock";

    public static final String MANUAL_IN = "FAC.ManualIn";

    public static final String MEET_ME_CONF = "FAC.MeetMeConf";

    public static final String PASTE = "FAC.Paste";

    public static final String PER_CALL_CPN_BLOCKING = "FAC.PerCallCPNBlocking";

    public static final String PER_CALL_CPN_UNBLOCKING = "FAC.PerCallCPNUnblocking";

    public static final String POSTED_MSGS_ACT = "FAC.PostedMsgsAct";

    public static final String POSTED_MSGS_DEACT = "FAC.PostedMsgsDeact";

    public static final String PSA_ASSOCIATE = "FAC.PsaAssociate";

    public static final String PSA_DISSOCIATE = "FAC.PsaDissociate";

    public static final String PRIORITY_CALLING = "FAC.PriorityCalling";

    public static final String PROGRAM = "FAC.Program";

    public static final String REFRESH_TERMINAL_PARAM = "FAC.RefreshTerminalParam";

    public static final String SELF_STATION_DISPLAY = "FAC.SelfStationDisplay";

    public static final String SEND_ALL_CALLS_ACT = "FAC.SendAllCallsAct";

    public static final String SEND_ALL_CALLS_DEACT = "FAC.SendAllCallsDeact";

    public static final String STATION_LOCK_ACT = "FAC.StationLockAct";

    public static final String STATION_LOCK_DEACT = "FAC.StationLockDeact";

    public static final String STATION_SECURITY_CODE_CHANGE = "FAC.StationSecurityCodeChange";

    public static final String TERMINAL_DIAL_UP_TEST = "FAC.TerminalDialUpTest";

    /**
     * The TTI merge code and its separation code are kept as two independent keys, one per code.
     */
    public static final String TTI_MERGE_CODE = "FAC.TTIMergeCode";

    public static final String TTI_MERGE_CODE_SEPARATION = "FAC.TTIMergeCodeSeparation";

    public static final String TRANSFER_TO_VOICE_MAIL = "FAC.TransferToVoiceMail";
    
    public static final String USER_CTRL_REST_ACT = "FAC.UserControlRestrictAct";

    public static final String USER_CTRL_REST_DEACT = "FAC.UserControlRestrictDeact";    

    /**
     * Unlike every other Act key in this interface, WHISPER_PAGE_ACT has no matching Deact key.
     */
    public static final String WHISPER_PAGE_ACT = "FAC.WhisperPageAct";
}
