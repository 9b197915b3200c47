package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 *
 *         This subclass implementation is for testing.
 *
 * Class description:
 * 1)This class is to be used to add, change, display or remove feature access codes.
 */
public class FeatureAccessCodesImpl extends OssiAdminBase implements FeatureAccessCodesInterface {
    /**
     * Every code below starts as null and keeps that value until its public setter stores
     * something else. OssiNullPointerException is thrown only for an abbreviated dialing list
     * number outside 1 to 3, so an unset code reaches callers as a plain null that they must check.
     */
    private String abbrDialingList1Code = null;
    private String abbrDialingList2Code = null;
    private String abbrDialingList3Code = null;
    /**
     * Each remaining field backs exactly one getter/setter pair, the two ARS fields sharing the
     * ARS pair, and is not read or written anywhere else in this class.
     */
    private String announcement = null;
    private String answerBack = null;
    private String attendantAccessCode = null;
    private String ars = null;
    private String ars2 = null;
    private String automaticCallbackAct = null;
    private String automaticCallbackDeact = null;
    private String callFwdBDAAct = null;
    private String callFwdBDAAll = null;
    private String callFwdBDADeact = null;
    private String callPark = null;
    private String callPickup = null;
    private String casRemoteHold = null;
    private String changeCoverage = null;
    private String directedCallPickup = null;
    private String enhancedEC500Act = null;
    private String enhancedEC500Deact = null;
    private String extendedCallFwdBDAAct = null;
    private String extendedCallFwdBDADeact = null;
    private String facilityTestCalls = null;
    private String huntGroupBusyAct = null;
    private String huntGroupBusyDeact = null;
    private String lastNumberDialed = null;
    private String lwcMsgRetrievalLock = null;
    private String lwcMsgRetrievalUnlock = null;
    private String priorityCalling = null;
    private String program = null;
    private String refreshTerminalParam = null;
    private String selfStationDisplay = null;
    private String sendAllCallsAct = null;
    private String sendAllCallsDeact = null;
    private String stationSecurityCodeChange = null;
    private String terminalDialUpTest = null;
    private String ttiMergeCode = null;
    private String ttiMergeCodeSeparation = null;
    private String transferToVoiceMail = null;
    private String userControlRestrictAct = null;
    private String userControlRestrictDeact = null;
    
    /**
     * Second-page codes. Unlike the first-page codes above, these have no private two-argument
     * setter overload, only the public pair.
     */
    private String abbreviatedDialPrgmGroupListAccessCode = null;
    private String cdrAccountCodeAccessCode = null;
    private String changeCORAccessCode = null;
    private String extendedCallFwdActivateAll = null;
    private String leaveWordCallingCancelAMessage = null;
    private String leaveWordCallingSendAMessage = null;
    private String meetMeConferenceAccessCodeChange = null;
    private String pasteAccessCode = null;
    private String personalStationAccessAssociateCode = null;
    private String personalStationAccessDissociateCode = null;
    private String perCallCPNBlockingCodeAccessCode = null;
    private String perCallCPNUnblockingCodeAccessCode = null;
    private String postedMessagesActivation = null;
    private String postedMessagesDeactivation = null;
    private String stationLockActivation = null;
    private String stationLockDeactivation = null;
    private String whisperPageActivationAccessCode = null;
    private String afterCallWorkAccessCode = null;
    private String assistAccessCode = null;
    private String autoInAccessCode = null;
    private String auxWorkAccessCode = null;
    private String loginAccessCode = null;
    private String logoutAccessCode = null;
    private String manualInAccessCode = null;
    
    
    /**
     * Returns the ABBR dialing code (1,2,3).
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAbbreviatedDialingList(int number) throws OssiNullPointerException {
        // Numbers 1 to 3 each select their own field. For example, after
        // setAbbreviatedDialingList(2, "12"), a call with 2 returns "12", while 1 and 3 still
        // return whatever they held, or null if never set.
        if      (number == 1) { return abbrDialingList1Code; }
        else if (number == 2) { return abbrDialingList2Code; }
        else if (number == 3) { return abbrDialingList3Code; }
        else                  { throw new  OssiNullPointerException(); }
    }//getAbbreviatedDialingList(int)
    /**
     * Numbers outside 1 to 3 change nothing and report nothing, so a wrong list number is lost
     * without any sign.
     */
    public void setAbbreviatedDialingList(int number, String code) {
        if      (number == 1) { abbrDialingList1Code = code; }
        else if (number == 2) { abbrDialingList2Code = code; }
        else if (number == 3) { abbrDialingList3Code = code; }                  
    }//setAbbreviatedDialingList(int,String)
    private void setAbbreviatedDialingList(int number, String code, boolean modified) {
    }//setAbbreviatedDialingList
    
    /**
     * Returns the ANNOUNCEMENT access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAnnouncement() throws OssiNullPointerException {
        // Returns the exact reference last passed to setAnnouncement, or null before any call.
        return announcement;
    }//getAnnouncement()
    public void setAnnouncement(String code) { 
        // Stored as given, with no check on digits, length or overlap with other access codes.
        // Passing null returns the code to its unset state.
        announcement = code;
    }//setAnnouncement(String)
    private void setAnnouncement(String code, boolean modified) { 
    }//setAnnouncement(String,boolean)

    /**
     * Returns the ANSWER BACK access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAnswerBack() throws OssiNullPointerException {
        // Null until setAnswerBack is called, and the last call wins.
        return answerBack;
    }//getAnswerBack()
    public void setAnswerBack(String code) {
        // The same rules apply to every setter here: any string, including an empty one or a
        // duplicate of another code, is kept unchanged.
        answerBack = code;
    }//setAnswerBack(String)
    private void setAnswerBack(String code, boolean modified) {
    }//setAnswerBack(String,boolean)

    /**
     * Returns the ATTENDANT CONSOLE ACCESS code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAttendantAccessCode() throws OssiNullPointerException {
        // Null until setAttendantAccessCode runs.
        return attendantAccessCode;
    }//getAttendantAccessCode()
    public void setAttendantAccessCode(String code) {
        // Nothing checks that this code differs from the other feature codes, so two features may
        // end up holding the same string.
        attendantAccessCode = code;
    }//setAttendantAccessCode(String)
    private void setAttendantAccessCode(String code, boolean modified) {
    }//setAttendantAccessCode(String,boolean)

    /**
     * Returns the AAR access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAAR() throws OssiNullPointerException {
        // Fixed stub value: this always returns "8", whatever was passed to setAAR.
        return "8";
    }//getAAR()
    /**
     * The code is discarded. Unlike the other setters, AAR has no field behind it.
     */
    public void setAAR(String code) {
    }//setAAR(String)
    private void setAAR(String code, boolean modified) {
    }//setAAR(String,boolean)

    /**
     * Returns the ARS (1,2) access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getARS(int number) throws OssiNullPointerException {
        if (number == 2) { return ars2; }
        return ars;
    }//getARS(number)
    public void setARS(int number, String code) {
        if (number == 2) { ars2 = code; return; }
        ars = code;
    }//setARS(number)
    private void setARS(int number, String code, boolean modified) {
    }//setARS(number)

    /**
     * Returns the AUTOMATIC CALLBACK ACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAutoCallbackAct() throws OssiNullPointerException {
        // Activation and deactivation codes live in separate fields, and setting one never changes
        // the other.
        return automaticCallbackAct;
    }//getAutoCallbackAct()
    public void setAutoCallbackAct(String code) {
        // Stored by reference without validation.
        automaticCallbackAct = code;
    }//setAutoCallbackAct(String)
    private void setAutoCallbackAct(String code, boolean modified) {
    }//setAutoCallbackAct(String,boolean)

    /**
     * Returns the AUTOMATIC CALLBACK DEACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAutoCallbackDeact() throws OssiNullPointerException {
        // Null until setAutoCallbackDeact runs, even when the activation code is set.
        return automaticCallbackDeact;
    }//getAutoCallbackDeact()
    public void setAutoCallbackDeact(String code) {
        automaticCallbackDeact = code;
    }//setAutoCallbackDeact(String) 
    private void setAutoCallbackDeact(String code, boolean modified) {
    }//setAutoCallbackDeact(String,boolean)

    /**
     * Returns the CALL FORWARDING BDA ACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getCallFwdActBDA() throws OssiNullPointerException {
        // Backed by callFwdBDAAct. The getter orders its words differently from the field, which
        // matters when searching for uses.
        return callFwdBDAAct;
    }//getCallFwdActBDA()
    public void setCallFwdActBDA(String code) {
        // Overwrites any earlier activation code; no history is kept.
        callFwdBDAAct = code;
    }//setCallFwdActBDA(String)
    private void setCallFwdActBDA(String code, boolean modified) {
    }//setCallFwdActBDA(String,boolean)

    /**
     * Returns the CALL FORWARD BDA ALL code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getCallFwdAllBDA() throws OssiNullPointerException {
        // Backed by callFwdBDAAll, which is independent of the activation and deactivation codes.
        return callFwdBDAAll;
    }//getCallFwdAllBDA()
    public void setCallFwdAllBDA(String code) {
        callFwdBDAAll = code;
    }//setCallFwdAllBDA(String)
    private void setCallFwdAllBDA(String code, boolean modified) {
    }//setCallFwdAllBDA(String,boolean)

    /**
     * Returns the CALL FORWARDING BDA DEACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getCallFwdDeactBDA() throws OssiNullPointerException {
        // Backed by callFwdBDADeact.
        return callFwdBDADeact;
    }//getCallFwdDeactBDA()
    public void setCallFwdDeactBDA(String code) {
        callFwdBDADeact = code;
    }//setCallFwdDeactBDA(String)
    private void setCallFwdDeactBDA(String code, boolean modified) {
    }//setCallFwdDeactBDA(String,boolean)

    /**
     * Returns the CALL PARK code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getCallPark() throws OssiNullPointerException {
        // Returns whatever setCallPark last stored. For example, setCallPark("*12") makes this
        // return "*12".
        return callPark;
    }//getCallPark()
    public void setCallPark(String code) {
        callPark = code;
    }//setCallPark(String) 
    private void setCallPark(String code, boolean modified) {
    }//setCallPark(String,boolean)

    /**
     * Returns the CALL PICKUP code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getCallPickup() throws OssiNullPointerException {
        // Null until setCallPickup runs, and not linked to the directed pickup code.
        return callPickup;
    }//getCallPickup()
    public void setCallPickup(String code) {
        callPickup = code;
    }//setCallPickup(String)
    private void setCallPickup(String code, boolean modified) {
    }//setCallPickup(String,boolean)

    /**
     * Returns the CAS REMOTE HOLD code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getCASRemoteHold() throws OssiNullPointerException {
        // Null until setCASRemoteHold runs.
        return casRemoteHold;
    }//getCASRemoteHold()
    public void setCASRemoteHold(String code) {
        casRemoteHold = code;
    }//setCASRemoteHold(String)
    private void setCASRemoteHold(String code, boolean modified) {
    }//setCASRemoteHold(String,boolean)

    /**
     * Returns the CHANGE COVERAGE code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getChangeCoverage() throws OssiNullPointerException {
        // Null until setChangeCoverage runs.
        return changeCoverage;
    }//getChangeCoverage()
    public void setChangeCoverage(String code) {
        changeCoverage = code;
    }//setChangeCoverage(String)
    private void setChangeCoverage(String code, boolean modified) {
    }//setChangeCoverage(String,boolean)

    /**
     * Returns the DIRECTED CALL PICKUP ON PREFIX code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getDirectedCallPickup() throws OssiNullPointerException {
        // Separate from callPickup, so setting one leaves the other untouched.
        return directedCallPickup;
    }//getDirectedCallPickup()
    public void setDirectedCallPickup(String code) {
        directedCallPickup = code;
    }//setDirectedCallPickup(String)
    private void setDirectedCallPickup(String code, boolean modified) {
    }//setDirectedCallPickup(String,boolean)

    /**
     * Returns the ENHANCED EC500 ACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getEnhancedEC500Act() throws OssiNullPointerException {
        // EC500 activation and deactivation are independent fields; either may be null while the
        // other is set.
        return enhancedEC500Act;
    }//getEnhancedEC500Act()
    public void setEnhancedEC500Act(String code) {
        enhancedEC500Act = code;
    }//setEnhancedEC500Act(String)
    private void setEnhancedEC500Act(String code, boolean modified) {
    }//setEnhancedEC500Act(String,boolean)

    /**
     * Returns the ENHANCED EC500 DEACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getEnhancedEC500Deact() throws OssiNullPointerException {
        return enhancedEC500Deact;
    }//getEnhancedEC500Deact()
    public void setEnhancedEC500Deact(String code) {
        enhancedEC500Deact = code;
    }//setEnhancedEC500Deact(String) 
    private void setEnhancedEC500Deact(String code, boolean modified) {
    }//setEnhancedEC500Deact(String,boolean)

    /**
     * Returns the EXTENDED CALL FORWARDING BDA ACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getExtendedCallFwdActBDA() throws OssiNullPointerException {
        // Extended forwarding codes are kept apart from the plain BDA ones, so calling
        // setCallFwdActBDA does not fill this.
        return extendedCallFwdBDAAct;
    }//getExtendedCallFwdActBDA()
    public void setExtendedCallFwdActBDA(String code) {
        extendedCallFwdBDAAct = code;
    }//setExtendedCallFwdActBDA(String)
    private void setExtendedCallFwdActBDA(String code, boolean modified) {
    }//setExtendedCallFwdActBDA(String,boolean)

    /**
     * Returns the EXTENDED CALL FORWARDING BDA DEACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getExtendedCallFwdDeactBDA() throws OssiNullPointerException {
        return extendedCallFwdBDADeact;
    }//getExtendedCallFwdDeactBDA()
    public void setExtendedCallFwdDeactBDA(String code) {
        extendedCallFwdBDADeact = code;
    }//setExtendedCallFwdDeactBDA(String)
    private void setExtendedCallFwdDeactBDA(String code, boolean modified) {
    }//setExtendedCallFwdDeactBDA(String,boolean)

    /**
     * Returns the FACILITY TEST CALLS code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getFacilityTestCalls() throws OssiNullPointerException {
        // Null until setFacilityTestCalls runs.
        return facilityTestCalls;
    }//getFacilityTestCalls()
    public void setFacilityTestCalls(String code) {
        facilityTestCalls = code;
    }//setFacilityTestCalls(String)
    private void setFacilityTestCalls(String code, boolean modified) {
    }//setFacilityTestCalls(String,boolean)

    /**
     * Returns the HUNT GROUP BUSY ACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getHuntGroupBusyAct() throws OssiNullPointerException {
        // Hunt group busy activation and deactivation are independent; either can be null while
        // the other is set.
        return huntGroupBusyAct;
    }//getHuntGroupBusyAct()
    public void setHuntGroupBusyAct(String code) {
        huntGroupBusyAct = code;
    }//setHuntGroupBusyAct(String) 
    private void setHuntGroupBusyAct(String code, boolean modified) {
    }//setHuntGroupBusyAct(String,boolean)

    /**
     * Returns the HUNT GROUP BUSY DEACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getHuntGroupBusyDeact() throws OssiNullPointerException {
        return huntGroupBusyDeact;
    }//getHuntGroupBusyDeact()
    public void setHuntGroupBusyDeact(String code) {
        huntGroupBusyDeact = code;
    }//setHuntGroupBusyDeact(String) 
    private void setHuntGroupBusyDeact(String code, boolean modified) {
    }//setHuntGroupBusyDeact(String,boolean)

    /**
     * Returns the LAST NUMB DIALED code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getLastNumberDialed() throws OssiNullPointerException {
        // Null until setLastNumberDialed runs.
        return lastNumberDialed;
    }//getLastNumberDialed()
    public void setLastNumberDialed(String code) {
        lastNumberDialed = code;
    }//setLastNumberDialed(String)
    private void setLastNumberDialed(String code, boolean modified) {
    }//setLastNumberDialed(String,boolean)

    /**
     * Returns the LWC MSG RETRIEVAL LOCK code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getLWCMsgRetrievalLock() throws OssiNullPointerException {
        // Lock and unlock codes are separate fields with no pairing check between them.
        return lwcMsgRetrievalLock;
    }//getLWCMsgRetrievalLock()
    public void setLWCMsgRetrievalLock(String code) {
        lwcMsgRetrievalLock = code;
    }//setLWCMsgRetrievalLock(String)
    private void setLWCMsgRetrievalLock(String code, boolean modified) {
    }//setLWCMsgRetrievalLock(String,boolean)

    /**
     * Returns the LWC MSG RETRIEVAL UNLOCK code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getLWCMsgRetrievalUnlock() throws OssiNullPointerException {
        return lwcMsgRetrievalUnlock;
    }//getLWCMsgRetrievalUnlock()
    public void setLWCMsgRetrievalUnlock(String code) {
        lwcMsgRetrievalUnlock = code;
    }//setLWCMsgRetrievalUnlock(String)
    private void setLWCMsgRetrievalUnlock(String code, boolean modified) {
    }//setLWCMsgRetrievalUnlock(String,boolean)

    /**
     * Returns the PRIORITY CALLING code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getPriorityCalling() throws OssiNullPointerException {
        // Null until setPriorityCalling runs.
        return priorityCalling;
    }//getPriorityCalling()
    public void setPriorityCalling(String code) {
        priorityCalling = code;
    }//setPriorityCalling(String)
    private void setPriorityCalling(String code, boolean modified) {
    }//setPriorityCalling(String,boolean)

    /**
     * Returns the PROGRAM code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getProgram() throws OssiNullPointerException {
        // Null until setProgram runs.
        return program;
    }//getProgram()
    public void setProgram(String code) {
        program = code;
    }//setProgram(String) 
    private void setProgram(String code, boolean modified) {
    }//setProgram(String,boolean)

    /**
     * Returns the REFRESH TERMINAL PARAMETERS code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getRefreshTerminalParameters() throws OssiNullPointerException {
        // Backed by refreshTerminalParam, whose name is shorter than the accessor names.
        return refreshTerminalParam;
    }//getRefreshTerminalParameters()
    public void setRefreshTerminalParameters(String code) {
        refreshTerminalParam = code;
    }//setRefreshTerminalParameters(String)
    private void setRefreshTerminalParameters(String code, boolean modified) {
    }//setRefreshTerminalParameters(String,boolean)

    /**
     * Returns the SELF STATION DISPLAY (ACT) code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getSelfStationDisplayAct() throws OssiNullPointerException {
        // Backed by selfStationDisplay. The field name drops the Act suffix that the accessor
        // names carry.
        return selfStationDisplay;
    }//getSelfStationDisplayAct()
    public void setSelfStationDisplayAct(String code) {
        selfStationDisplay = code;
    }//setSelfStationDisplayAct(String)
    private void setSelfStationDisplayAct(String code, boolean modified) {
    }//setSelfStationDisplayAct(String,boolean)

    /**
     * Returns the SEND ALL CALLS ACTIVATED code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getSendAllCallsAct() throws OssiNullPointerException {
        // Send-all-calls activation and deactivation are independent fields.
        return sendAllCallsAct;
    }//getSendAllCallsAct()
    public void setSendAllCallsAct(String code) {
        sendAllCallsAct = code;
    }//setSendAllCallsAct(String) 
    private void setSendAllCallsAct(String code, boolean modified) {
    }//setSendAllCallsAct(String,boolean)

    /**
     * Returns the SEND ALL CALLS DEACTIVATED code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getSendAllCallsDeact() throws OssiNullPointerException {
        return sendAllCallsDeact;
    }//getSendAllCallsDeact()
    public void setSendAllCallsDeact(String code) {
        sendAllCallsDeact = code;
    }//setSendAllCallsDeact(String) 
    private void setSendAllCallsDeact(String code, boolean modified) {
    }//setSendAllCallsDeact(String,boolean)

    /**
     * Returns the STATION SECURITY CODE CHANGE code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getStationSecurityCodeChange() throws OssiNullPointerException {
        // Returns the stored access code string, or null until one is set.
        return stationSecurityCodeChange;
    }//getStationSecurityCodeChange()
    public void setStationSecurityCodeChange(String code) {
        stationSecurityCodeChange = code;
    }//setStationSecurityCodeChange(String) 
    private void setStationSecurityCodeChange(String code, boolean modified) {
    }//setStationSecurityCodeChange(String,boolean)

    /**
     * Returns the TERMINAL DIAL-UP TEST code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getTerminalDialUpTest() throws OssiNullPointerException {
        // Null until setTerminalDialUpTest runs.
        return terminalDialUpTest;
    }//getTerminalDialUpTest()
    public void setTerminalDialUpTest(String code) {
        terminalDialUpTest = code;
    }//setTerminalDialUpTest(String)
    private void setTerminalDialUpTest(String code, boolean modified) {
    }//setTerminalDialUpTest(String,boolean)

    /**
     * Returns the TTI MERGE code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getTTIMergeCode() throws OssiNullPointerException {
        // The merge code and the separation code are separate fields.
        return ttiMergeCode;
    }//getTTIMergeCode()
    public void setTTIMergeCode(String code) {
        ttiMergeCode = code;
    }//setTTIMergeCode(String)
    private void setTTIMergeCode(String code, boolean modified) {
    }//setTTIMergeCode(String,boolean)

    /**
     * Returns the TTI SEPARATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getSeparationCode() throws OssiNullPointerException {
        // Backed by ttiMergeCodeSeparation, so this pairs with the TTI merge code even though the
        // accessor names do not say so.
        return ttiMergeCodeSeparation;
    }//getSeparationCode()
    public void setSeparationCode(String code) {
        ttiMergeCodeSeparation = code;
    }//setSeparationCode(String)
    private void setSeparationCode(String code, boolean modified) {
    }//setSeparationCode(String,boolean)

    /**
     * Returns the TRANSFER TO VOICEMAIL code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getTransferToVoiceMail() throws OssiNullPointerException {
        // Null until setTransferToVoiceMail runs.
        return transferToVoiceMail;
    }//getTransferToVoiceMail()
    public void setTransferToVoiceMail(String code) {
        transferToVoiceMail = code;
    }//setTransferToVoiceMail(String)
    private void setTransferToVoiceMail(String code, boolean modified) {
    }//setTransferToVoiceMail(String,boolean)

    /**
     * Returns the USER CONTROL RESTRICTION ACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getUsrCtrlRestrictAct() throws OssiNullPointerException {
        // Restriction activation and deactivation are independent fields.
        return userControlRestrictAct;
    }//getUsrCtrlRestrictAct()
    public void setUsrCtrlRestrictAct(String code) {
        userControlRestrictAct = code;
    }//setUsrCtrlRestrictAct(String) 
    private void setUsrCtrlRestrictAct(String code, boolean modified) {
    }//setUsrCtrlRestrictAct(String,boolean)

    /**
     * Returns the USER CONTROL RESTRICTION DEACTIVATION code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getUsrCtrlRestrictDeact() throws OssiNullPointerException {
        return userControlRestrictDeact;
    }//getUsrCtrlRestrictDeact()
    public void setUsrCtrlRestrictDeact(String code) {
        userControlRestrictDeact = code;
    }//setUsrCtrlRestrictDeact(String)
    private void setUsrCtrlRestrictDeact(String code, boolean modified) {
    }//setUsrCtrlRestrictDeact(String,boolean)
    
    
    //--- Second Page Access Codes ----------------
   
    /**
     * Returns the abbreviated access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getAbbreviatedDialPrgmGroupListAccessCode() throws OssiNullPointerException {
        // Second-page getters behave like the first-page ones: null until set, and the last value
        // wins.
        return abbreviatedDialPrgmGroupListAccessCode;
    }//getAbbreviatedDialPrgmGroupListAccessCode()
    public void setAbbreviatedDialPrgmGroupListAccessCode(String value) {
        // Stored unchanged. An empty string stays empty and is not turned into null.
        abbreviatedDialPrgmGroupListAccessCode = value;
    }//setAbbreviatedDialPrgmGroupListAccessCode(String)
   
    /**
     * Returns the CDRAccount access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getCDRAccountCodeAccessCode() throws  OssiNullPointerException {
        // Null until setCDRAccountCodeAccessCode runs.
        return cdrAccountCodeAccessCode;
    }//getCDRAccountCodeAccessCode()
    public void setCDRAccountCodeAccessCode(String value) {
        cdrAccountCodeAccessCode = value;
    }//setCDRAccountCodeAccessCode(String)

    /**
     * Returns the Change COR access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getChangeCORAccessCode() throws OssiNullPointerException {
        return changeCORAccessCode;
    }//getChangeCORAccessCode()
    public void setChangeCORAccessCode(String value) {
        changeCORAccessCode = value;
    }//setChangeCORAccessCode(String)

    /**
     * Returns the extended call forwarding activate all code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getExtendedCallFwdActivateAll() throws OssiNullPointerException {
        // Separate from extendedCallFwdBDAAct, because the two setters fill different fields.
        return extendedCallFwdActivateAll;
    }//getExtendedCallFwdActivateAll()
    public void setExtendedCallFwdActivateAll(String value) {
        extendedCallFwdActivateAll = value;
    }//setExtendedCallFwdActivateAll(String)

    /**
     * Returns the leave word cancel access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getLeaveWordCallingCancelAMessage() throws OssiNullPointerException {
        // The cancel-message and send-message codes are separate fields.
        return leaveWordCallingCancelAMessage;
    }//getLeaveWordCallingCancelAMessage()
    public void setLeaveWordCallingCancelAMessage(String value) {
        leaveWordCallingCancelAMessage = value;
    }//setLeaveWordCallingCancelAMessage(String)

    /**
     * Returns the send leave word access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getLeaveWordCallingSendAMessage() throws OssiNullPointerException {
        return leaveWordCallingSendAMessage;
    }//getLeaveWordCallingSendAMessage()
    public void setLeaveWordCallingSendAMessage(String value) {
        leaveWordCallingSendAMessage = value;
    }//setLeaveWordCallingSendAMessage(String)

    /**
     * Returns the meet-me conference access code change code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getMeetMeConferenceAccessCodeChange() throws OssiNullPointerException {
        return meetMeConferenceAccessCodeChange;
    }//getMeetMeConferenceAccessCodeChange()
    public void setMeetMeConferenceAccessCodeChange(String value) {
        meetMeConferenceAccessCodeChange = value;
    } //setMeetMeConferenceAccessCodeChange(String)

    /**
     * Returns the paste access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getPASTEAccessCode() throws OssiNullPointerException {
        // Null until setPASTEAccessCode runs.
        return pasteAccessCode;
    }//getPASTEAccessCode
    public void setPASTEAccessCode(String value) {
        pasteAccessCode = value;
    }//setPASTEAccessCode(String)

    /**
     * Returns the personalize station access code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getPersonalStationAccessAssociateCode() throws OssiNullPointerException {
        // Associate and dissociate codes are independent fields.
        return personalStationAccessAssociateCode;
    }//getPersonalStationAccessAssociateCode()
    public void setPersonalStationAccessAssociateCode(String value) {
        personalStationAccessAssociateCode = value;
    }//setPersonalStationAccessAssociateCode(String)

    /**
     * Returns the personal dissociate code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getPersonalStationAccessDissociateCode() throws OssiNullPointerException {
        return personalStationAccessDissociateCode;
    }//getPersonalStationAccessDissociateCode
    public void setPersonalStationAccessDissociateCode(String value) {
        personalStationAccessDissociateCode = value;
    } //setPersonalStationAccessDissociateCode(String)

    /**
     * Returns the personal CPNBlocking code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getPerCallCPNBlockingCodeAccessCode() throws OssiNullPointerException {
        // Blocking and unblocking codes are independent, and nothing stops both from holding the
        // same string.
        return perCallCPNBlockingCodeAccessCode;
    }//getPerCallCPNBlockingCodeAccessCode()
    public void setPerCallCPNBlockingCodeAccessCode(String value) {
        perCallCPNBlockingCodeAccessCode = value;
    }//setPerCallCPNBlockingCodeAccessCode(String)

    /**
     * Returns the personal CPNUnblocking code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getPerCallCPNUnblockingCodeAccessCode() throws OssiNullPointerException {
        return perCallCPNUnblockingCodeAccessCode;
    }//getPerCallCPNUnblockingCodeAccessCode()
    public void setPerCallCPNUnblockingCodeAccessCode(String value) {
        perCallCPNUnblockingCodeAccessCode = value;
    }//setPerCallCPNUnblockingCodeAccessCode(String)

    /**
     * Returns the posted messages activation code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getPostedMessagesActivation() throws OssiNullPointerException {
        // Posted messages activation and deactivation are separate fields.
        return postedMessagesActivation;
    }//getPostedMessagesActivation
    public void setPostedMessagesActivation(String value) {
        postedMessagesActivation = value;
    }//setPostedMessagesActivation ( String)

    /**
     * Returns the posted messages deactivation code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getPostedMessagesDeactivation() throws OssiNullPointerException {
        return postedMessagesDeactivation;
    }    //getPostedMessagesDeactivation
    public void setPostedMessagesDeactivation(String value) {
        postedMessagesDeactivation = value;
    }//setPostedMessagesDeactivation( String)

    /**
     * Returns the station lock activation code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getStationLockActivation() throws OssiNullPointerException {
        // Station lock activation and deactivation are separate fields.
        return stationLockActivation;
    }//getStationLockActivation
    public void setStationLockActivation(String value) {
        stationLockActivation = value;
    }//setStationLockActivation ( String)

    /**
     * Returns the station lock deactivation code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getStationLockDeactivation() throws OssiNullPointerException {
        return stationLockDeactivation;
    }//getStationLockDeactivation()
    public void setStationLockDeactivation(String value) {
        stationLockDeactivation = value;
    }//setStationLockDeactivation(String)

    /**
     * Returns the whisper page activiation code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */    
    public String getWhisperPageActivationAccessCode() throws OssiNullPointerException {
        return whisperPageActivationAccessCode;
    }//getWhisperPageActivationAccessCode()
    public void setWhisperPageActivationAccessCode(String value) {
        whisperPageActivationAccessCode = value;
    }//setWhisperPageActivationAccessCode(String)

    /**
     * Returns the ACW code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAfterCallWorkAccessCode() throws OssiNullPointerException {
        // The agent work codes from here on are plain fields with no cross-checks among them.
        return afterCallWorkAccessCode;
    }//getAfterCallWorkAccessCode()
    public void setAfterCallWorkAccessCode(String value) {
        afterCallWorkAccessCode = value;
    } //setAfterCallWorkAccessCode

    /**
     * Returns the ASSIST code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAssistAccessCode() throws OssiNullPointerException {
        return assistAccessCode;
    }//getAssistAccessCode()
    public void setAssistAccessCode(String value) {
        assistAccessCode = value;
    }//setAssistAccessCode(String)

    /**
     * Returns the AUTO-IN code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAutoInAccessCode() throws OssiNullPointerException {
        // Null until setAutoInAccessCode runs, and independent of the manual-in code.
        return autoInAccessCode;
    }//getAutoInAccessCode()
    public void setAutoInAccessCode(String value) {
        autoInAccessCode = value;
    }//setAutoInAccessCode(String)

    /**
     * Returns the AUX Work code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getAuxWorkAccessCode() throws OssiNullPointerException {
        return auxWorkAccessCode;
    }//getAuxWorkAccessCode()
    public void setAuxWorkAccessCode(String value) {
        auxWorkAccessCode = value;
    }//setAuxWorkAccessCode(String)

    /**
     * Returns the LOGIN code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getLoginAccessCode() throws OssiNullPointerException {
        // Login and logout codes are independent fields.
        return loginAccessCode;
    }//getLoginAccessCode()
    public void setLoginAccessCode(String value) {
        loginAccessCode = value;
    }//setLoginAccessCode(String)

    /**
     * Returns the LOGOUT code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getLogoutAccessCode() throws OssiNullPointerException {
        return logoutAccessCode;
    }//getLogoutAccessCode()
    public void setLogoutAccessCode(String value) {
        logoutAccessCode = value;
    }//setLogoutAccessCode(String)

    /**
     * Returns the MANUAL IN code.
     *
     * @return      String code. 
     *
     * @exception   OssiNullPointerException data is not yet in this object.
     */
    public String getManualInAccessCode() throws OssiNullPointerException {
        // Null until setManualInAccessCode runs.
        return manualInAccessCode;
    }//getManualInAccessCode()
    public void setManualInAccessCode(String value) {
        manualInAccessCode = value;
    }//setManualInAccessCode(String)

    
    //----------------------------------------
    public void display() throws OssiAdminException {
    }//display()
    
    /**
     * These operations only return. They neither read nor reset the fields, so values set before
     * add() are still there after remove(), and no OssiAdminException is ever thrown.
     */
    public void add() throws OssiAdminException {
    }//add()
    
    public void change() throws OssiAdminException {
    }//change()
    
    public void remove() throws OssiAdminException {
    }//remove()
    
}//class FeatureAccessCodesImpl
