/*
 * Validates a customized switch template, held in the custom ParameterFactory, against the default
 * template and against the switch's system-customer-options and system-features forms. It also
 * configures the dial plan for the custom template's DAC and FACs. testCustomizedTemplate resets
 * the shared errorMsg buffer and runs seven checks in a fixed order; each check builds its own
 * "<br>"-separated buffer and appends it to errorMsg only when that buffer is non-empty.
 * getFACfromCustomTemplate copies every FAC into protected fields once, when abbrDialingList1 is
 * still null, and testFAC and configDialPlanFAC both read those fields. The dial plan methods
 * append to errorMsg on failure, which testCustomizedTemplate creates, so they rely on it having
 * run first on the same instance.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MaintenanceInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Instances hold per-run state (errorMsg, the FAC fields and the facLength tables), so one
 * instance serves one validation and configuration sequence at a time.
 */
public class CustomTemplateTester {
    // Max trunk number that is allowed to be specified.
    private final int MAX_TRUNK_NUM = 9;

    // Parameter Factory - default template and custom template
    private ParameterFactory defaultParamFactory = null;

    /**
     * Source of every value under test: keys such as TrunkGroup.N.TAC, FAC.*, TTI.SecurityCode,
     * CoveragePath.AUDIX.number, HuntGroup.AUDIX.GroupNumber and COS.N.* are read from it. The
     * default factory above supplies only the trunk group count, the AAR and ARS1 defaults, and
     * the baseline for the button test.
     */
    private ParameterFactory customParamFactory = null;

    // Switch interfaces used by the tests.
    private DialplanAnalysisInterface dialplan = null;

    /**
     * Handed to StationConfigImpl, which looks for a free extension and runs the button test
     * against it.
     */
    private StationInterface station = null;

    /**
     * Disabled for the duration of the button test and re-enabled in that method's finally block.
     */
    private MaintenanceInterface maintenance = null;

    /**
     * Its getters read the form loaded by the latest display(); testFAC, testTTI and testCOS each
     * call display() again before reading, so none depends on another having loaded it.
     */
    private SysCustOptionsInterface sysCustOpt = null;

    /**
     * Read only by testCOS, for the automatic-exclusion-by-COS flag, after its own display() call.
     */
    private SysFeaturesInterface sysFeature = null;

    private AiwLogWriter logger = null;

    /**
     * Consulted only by usingMessaging, which reads the licensed voice mailbox count.
     */
    private ServerInterface server = null;

    /**
     * Collected messages of the current run; null until testCustomizedTemplate creates it, and
     * replaced by a fresh buffer on each call to that method.
     */
    private StringBuffer errorMsg = null;

    /**
     * Compared with "FR" in the coverage path test and the FAC dialed-string rule, and passed to
     * configCustomDAC; it must be non-null because equals is called on it.
     */
    private String country = null;

    /* Class members - All FAC */ 
    protected String abbrDialingList1 = null;

    /**
     * Each FAC field holds the trimmed custom-template value of one FAC key, with an empty string
     * meaning the FAC is unset. abbrDialingList1, declared just above, doubles as the loaded flag:
     * while it is null, testFAC and configDialPlanFAC call getFACfromCustomTemplate first, and
     * after a load every field is non-null.
     */
    protected String abbrDialingList2 = null;

    protected String abbrDialingList3 = null;

    protected String abbrDialPrgmGroupList = null;

    protected String afterCallWork = null;

    protected String announcement = null;

    protected String answerBack = null;

    /**
     * May be replaced by the default AAR code when getAarDefault builds an error message, and a
     * later configDialPlanFAC on this instance then uses that replaced value.
     */
    protected String aar = null;

    /**
     * Filled from FAC.ARS1 only, and may be replaced by the default the same way as aar through
     * getArsDefault.
     */
    protected String ars = null;

    protected String assist = null;

    protected String attendant = null;

    protected String automaticCallbackAct = null;

    protected String automaticCallbackDeact = null;

    protected String autoIn = null;

    protected String auxWork = null;

    protected String callFwdBDAAct = null;

    protected String callFwdBDADeact = null;

    protected String callFwdBDAAll = null;

    protected String callPark = null;

    protected String callPickup = null;

    protected String casRemoteHold = null;

    protected String cdrAccountCode = null;

    protected String changeCOR = null;

    protected String changeCoverage = null;

    protected String directedCallPickup = null;

    protected String enhancedEC500Act = null;

    protected String enhancedEC500Deact = null;

    protected String extendedCallFwdBDAAll = null;

    protected String extendedCallFwdBDAAct = null;

    protected String extendedCallFwdBDADeact = null;

    protected String huntGroupBusyAct = null;

    protected String huntGroupBusyDeact = null;

    protected String lastNumberDialed = null;

    protected String login = null;

    protected String logout = null;

    protected String lwcCancelMsg = null;

    protected String lwcSendMsg = null;

    protected String lwcMsgRetrievalLock = null;

    protected String lwcMsgRetrievalUnlock = null;

    protected String manualIn = null;

    protected String meetMeConf = null;

    protected String paste = null;

    protected String perCallCPNBlocking = null;

    protected String perCallCPNUnblocking = null;

    protected String priorityCalling = null;

    protected String postedMsgsAct = null;

    protected String postedMsgsDeact = null;

    protected String program = null;

    protected String psaAssociate = null;

    protected String psaDissociate = null;

    protected String refreshTerminalParam = null;

    protected String selfStationDisplay = null;

    protected String sendAllCallsAct = null;

    protected String sendAllCallsDeact = null;

    protected String stationSecurityCodeChange = null;

    protected String stationLockAct = null;

    protected String stationLockDeact = null;

    protected String terminalDialUpTest = null;

    protected String ttiMergeCode = null;

    protected String ttiMergeCodeSeparation = null;

    protected String transferToVoiceMail = null;

    protected String userControlRestrictAct = null;

    protected String userControlRestrictDeact = null;

    protected String whisperPageAct = null;

    // Error messages
    private String invalidNumTAC = "The number of TAC is invalid";

    private String duplicatedTAC = "Duplicated TAC.";

    private String tacContainInvalidChar = "TAC contains invalid character.";

    /**
     * Same text as facConflictDialplan; this one labels a failed DAC configuration and the other a
     * failed FAC configuration.
     */
    private String tacConflictDialplan = "Failed to configure dialplan. Please check FAC, TAC, and TTI.";

    private String ttiDisabled = "TTI is disabled.";

    private String ttiSecurityCodeInvalidLength = "TTI security code length should be between 1 and 7.";

    private String invalidTTISecurityCode = "TTI security code should be numbers.";

    private String aarDisabled = "AAR is disabled.";

    private String arsDisabled = "ARS is disabled.";

    /**
     * Ends on an open quote: callers append the default code and "'." to close the sentence.
     */
    private String aarMustBeSet = "AAR is blank.  This FAC must be set to a valid code, such as the default of '";

    /**
     * Completed the same way as aarMustBeSet, with the ARS default appended by the caller.
     */
    private String arsMustBeSet = "ARS is blank.  This FAC must be set to a valid code, such as the default of '";
 
    private String changeCoverageDisabled = "Extended Cvg/Fwd Admin is disabled.";

    private String enhancedEC500Disabled = "Enhanced EC500 is disabled.";

    private String duplicatedFAC = "Duplicated FAC.";

    private String invalidFACLength = "Invalid FAC length.";

    private String facConflictDialplan = "Failed to configure dialplan. Please check FAC, TAC, and TTI.";

    private String facContainInvalidChar = "FAC contains invalid character.";

    private String invalidCoveragePathNO = "Invalid coverage path number.";

    private String pathNoSameAsAttdPathNO = "This coverage path number is assigned for attendant coverage path.";

    private String invalidHuntGroupNO = "Invalid hunt group number";

    private String invalidOffHookAlerting = "Emergency Access to attendant is disabled.";

    private String invalidPSA = "Personal Station Access is disabled.";

    private String invalidExtendedFwdAll = "Extended Cvg/Fwd Admin is disabled. ";

    private String invalidExtendedFwdBDA = "Extended Cvg/Fwd Admin is disabled.";

    private String requiredDataNotSpecified = "Required data not specified.";

    private String invalidClientRoom = "Hospitality (Basic) is disabled.";

    private String automaticExclusionDisabled = "Automatic Exclusion By COS is disabled.";

    private String postedMsgsDisabled = "Posted Messages is disabled.";

    private String enhancedConfDisabled = "Enhanced Conferencing is disabled.";

    private String ACDDisabled = "Automatic Call Distribution(ACD) is disabled.";

    private String extCvgDisabled = "Extended Coverage is disabled.";

    private String psaDisabled = "Personal Station Access is disabled";

    // Hashtables holding the leading dialed strings of the custom template FACs,
    // one hashtable for each FAC length. Used to configure the dial plan.
    private Hashtable facLength1 = null;

    /**
     * Each table maps a dialed string to an empty string, so it works as a set of distinct leading
     * strings for FACs of that length. All four are replaced with new tables on every
     * configDialPlanFAC call and are null before the first one.
     */
    private Hashtable facLength2 = null;

    private Hashtable facLength3 = null;

    private Hashtable facLength4 = null;

    /** 
     * Constructor for the CustomTemplateTester class.
     * 
     * @param defaultParamFactory - A reference to object that hold the default values.
     * @param customParamFactory - A reference to the object that holds the chosen values.
     * @param dialplan - A reference to dialplan test object.
     * @param station - A reference to station test object.
     * @param sysCustOpt - A reference to System Option test object.
     * @param sysFeature - A reference to System Feature test object.
     * @param maintenance - A reference to maintenance object.
     * @param country - ISO abbreviation value of the country in which the switch is operating.
     * @param logger - Debugging, tracing and error logging object.
     * @param server - A reference to server object.
     */
    public CustomTemplateTester(ParameterFactory defaultParamFactory,
            ParameterFactory customParamFactory, DialplanAnalysisInterface dialplan,
            StationInterface station, SysCustOptionsInterface sysCustOpt,
            SysFeaturesInterface sysFeature, MaintenanceInterface maintenance, String country,
            AiwLogWriter logger, ServerInterface server) {
        // Only stores references; no switch form is read here, and errorMsg and the FAC fields
        // stay null until a test or configuration method runs.
        this.defaultParamFactory = defaultParamFactory;
        this.customParamFactory = customParamFactory;
        this.dialplan = dialplan;
        this.maintenance = maintenance;
        this.station = station;
        this.sysCustOpt = sysCustOpt;
        this.sysFeature = sysFeature;
        this.country = country;
        this.logger = logger;
        this.server = server;
    }

    /**
     * Main test method.  Consists of calls to the other test methods
     * that validates various values of the personality
     * 
     * @return a String of concatenated error messages
     * 
     * @throws TelephonyException
     */
    public String testCustomizedTemplate() throws TelephonyException {
        // A fresh buffer per call, so messages left by an earlier run, including any appended by
        // the dial plan methods, are dropped.
        errorMsg = new StringBuffer();

        // Every check runs even when earlier ones found errors, so the result can list problems
        // from several areas; a TelephonyException from any check ends the run and the collected
        // messages are not returned.
        testTAC();
        testFAC();
        testTTI();
        testButtons();
        testCoveragePath();
        testHuntGroup();
        testCOS();

        // Null signals that no check reported anything; callers treat a non-null string as the
        // error report.
        if (errorMsg.length() > 0) {
            return errorMsg.toString();
        }
        return null;
    }

    /**
     * Test TAC values after the switch template change.
     * 
     * @throws TelephonyException
     */
    private void testTAC() throws TelephonyException {
        // Runs three checks in order and stops at the first that reports errors, so later steps
        // may assume the earlier ones passed.
        int numTrunkGroup;
        int trunkGroupNum;
        StringBuffer tacResult = new StringBuffer();
        Hashtable tacTable = new Hashtable();
        String tac = null;
        String tacKey = null;    // like TrunkGroup.1.TAC
        String testTAC = null;
        String tacPrefixKey = "TrunkGroup."; // prefix of tacKey
        String tacSuffixKey = ".TAC"; // suffix of tacKey
        String key = "TrunkGroup.NumTrunkGroup";

        // Step 1. Make sure the number of TACs equals the number of trunk groups
        // defined in the default template
        numTrunkGroup = new Integer(defaultParamFactory.get(key)).intValue();
        // Trunk group keys are numbered from 1.
        trunkGroupNum = 1;
        // Counts consecutive TrunkGroup.N.TAC keys until the first missing one. With keys 1, 2 and
        // 3 present and 4 absent, the loop stops with trunkGroupNum at 4, the pre-decrement makes
        // it 3, and a default count of 3 passes. A key after a gap, such as 5 when 4 is missing,
        // is not counted.
        while (true) {
            tacKey = tacPrefixKey + trunkGroupNum + tacSuffixKey;
            tac = customParamFactory.get(tacKey);
            if (tac == null) {
                // The pre-decrement turns the index of the first missing key into the number of
                // keys found; any mismatch with the default count gives one message with no field
                // name.
                if (numTrunkGroup != (--trunkGroupNum)) {
                    addErrorMsg(tacResult, null, "TAC", invalidNumTAC);
                }
                break;
            }
            trunkGroupNum++;
        }

        // Step 1A. If nothing in the result, the change will not cause error
        if (tacResult.length() > 0) {
            // Returning here matters: steps 2 and 3 fetch keys 1 to numTrunkGroup and rely on step
            // 1 having shown that they all exist.
            errorMsg.append('\n');
            errorMsg.append(tacResult.toString());
            return;
        }

        // Step 2. Check for any duplicated TAC
        for (int i = 1; i <= numTrunkGroup; i++) {
            // Example: TACs "101", "102", "101" report trunk group 3 as duplicated, while the
            // first occurrence is kept. The comparison is on the exact stored string, with no
            // trimming.
            tacKey = tacPrefixKey + i + tacSuffixKey;
            tac = customParamFactory.get(tacKey);
            // A null key would make Hashtable throw, but step 1 guarantees every fetched TAC is
            // non-null.
            if (tacTable.containsKey(tac)) {
                addErrorMsg(tacResult, "Trunk Group " + i + " TAC", tac, duplicatedTAC);
            } else {
                tacTable.put(tac, "");
            }
        }

        // Step 2A. If nothing in the result, the change will not cause error
        if (tacResult.length() > 0) {
            errorMsg.append('\n');
            errorMsg.append(tacResult.toString());
            return;
        }

        // Step 3. Check whether TAC is a numeric string only
        for (int i = 1; i <= numTrunkGroup; i++) {
            // Each TAC may carry one leading '*' or '#'; the rest must parse as an int.
            tacKey = tacPrefixKey + i + tacSuffixKey;
            tac = customParamFactory.get(tacKey);

            //Determine whether the TAC code begin with a '*' or '#'.  If
            //it does, strip it off before checking for numerics.
            char temp = (tac.length() > 0) ? tac.charAt(0) : ' ';
            // Example: "*12" is tested as "12" and "#7" as "7".
            if (temp == '*' || temp == '#') {
                testTAC = tac.substring(1);
            } else {
                testTAC = tac;
            }

            // Parsing is the numeric test. An empty TAC, a lone "*" or "#" (leaving an empty
            // string) and digits beyond int range all throw and are reported as invalid
            // characters.
            try {
                new Integer(testTAC);
            } catch (NumberFormatException e) {
                addErrorMsg(tacResult, "Trunk Group " + i + " TAC", tac, tacContainInvalidChar);
            }
        }

        // The last step appends its own messages; nothing follows it.
        if (tacResult.length() > 0) {
            errorMsg.append('\n');
            errorMsg.append(tacResult.toString());
            return;
        }
        return;
    }

    /**
     * Extract FAC data from template and stores the data in the appropriate class parameters
     * 
     * @throws TelephonyException
     */
    public void getFACfromCustomTemplate() throws TelephonyException {
        // Every FAC key read here must be present: trim() is called on each value, so a null would
        // throw. The method is public, so calling it again reloads all fields from the custom
        // factory.
        abbrDialingList1 = ((customParamFactory.get("FAC.AbbrDialingList1")).trim());
        abbrDialingList2 = ((customParamFactory.get("FAC.AbbrDialingList2")).trim());
        abbrDialingList3 = ((customParamFactory.get("FAC.AbbrDialingList3")).trim());

        announcement = ((customParamFactory.get("FAC.Announcement")).trim());
        abbrDialPrgmGroupList = ((customParamFactory.get("FAC.AbbrDialPrgmGroup")).trim());
        afterCallWork = ((customParamFactory.get("FAC.AfterCallWork")).trim());
        answerBack = ((customParamFactory.get("FAC.AnswerBack")).trim());
        // The AAR FAC; validated together with Private Networking and messaging in testFAC.
        aar = ((customParamFactory.get("FAC.AAR")).trim());
        ars = ((customParamFactory.get("FAC.ARS1")).trim()); // Always only FAC.ARS1
        assist = ((customParamFactory.get("FAC.Assist")).trim());
        attendant = ((customParamFactory.get("FAC.Attendant")).trim());
        automaticCallbackAct = ((customParamFactory.get("FAC.AutomaticCallbackAct")).trim());
        automaticCallbackDeact = ((customParamFactory.get("FAC.AutomaticCallbackDeact")).trim());
        autoIn = ((customParamFactory.get("FAC.AutoIn")).trim());
        auxWork = ((customParamFactory.get("FAC.AuxWork")).trim());
        callFwdBDAAct = ((customParamFactory.get("FAC.CallFwdBDAAct")).trim());
        callFwdBDADeact = ((customParamFactory.get("FAC.CallFwdBDADeact")).trim());
        callFwdBDAAll = ((customParamFactory.get("FAC.CallFwdBDAAll")).trim());
        callPark = ((customParamFactory.get("FAC.CallPark")).trim());
        callPickup = ((customParamFactory.get("FAC.CallPickup")).trim());
        casRemoteHold = ((customParamFactory.get("FAC.CASRemoteHold")).trim());
        cdrAccountCode = ((customParamFactory.get("FAC.CDRAccountCode")).trim());
        // The extra trim has no further effect; the value is trimmed once already.
        changeCOR = (customParamFactory.get("FAC.ChangeCOR").trim()).trim();
        changeCoverage = ((customParamFactory.get("FAC.ChangeCoverage")).trim());
        directedCallPickup = ((customParamFactory.get("FAC.DirectedCallPickup")).trim());
        enhancedEC500Act = ((customParamFactory.get("FAC.EnhancedEC500Act")).trim());
        enhancedEC500Deact = ((customParamFactory.get("FAC.EnhancedEC500Deact")).trim());
        extendedCallFwdBDAAct = ((customParamFactory.get("FAC.ExtendedCallFwdBDAAct")).trim());
        extendedCallFwdBDAAll = ((customParamFactory.get("FAC.ExtendedCallFwdBDAAll")).trim());
        extendedCallFwdBDADeact = ((customParamFactory.get("FAC.ExtendedCallFwdBDADeact")).trim());
        huntGroupBusyAct = ((customParamFactory.get("FAC.HuntGroupBusyAct")).trim());
        huntGroupBusyDeact = ((customParamFactory.get("FAC.HuntGroupBusyDeact")).trim());
        lastNumberDialed = ((customParamFactory.get("FAC.LastNumberDialed")).trim());
        login = ((customParamFactory.get("FAC.Login")).trim());
        logout = ((customParamFactory.get("FAC.Logout")).trim());
        lwcCancelMsg = ((customParamFactory.get("FAC.LWCCancelMsg")).trim());
        lwcSendMsg = ((customParamFactory.get("FAC.LWCSendMsg")).trim());
        lwcMsgRetrievalLock = ((customParamFactory.get("FAC.LWCMsgRetrievalLock")).trim());
        lwcMsgRetrievalUnlock = ((customParamFactory.get("FAC.LWCMsgRetrievalUnlock")).trim());
        manualIn = ((customParamFactory.get("FAC.ManualIn")).trim());
        meetMeConf = ((customParamFactory.get("FAC.MeetMeConf")).trim());
        paste = ((customParamFactory.get("FAC.Paste")).trim());
        perCallCPNBlocking = ((customParamFactory.get("FAC.PerCallCPNBlocking")).trim());
        perCallCPNUnblocking = ((customParamFactory.get("FAC.PerCallCPNUnblocking")).trim());
        postedMsgsAct = ((customParamFactory.get("FAC.PostedMsgsAct")).trim());
        postedMsgsDeact = ((customParamFactory.get("FAC.PostedMsgsDeact")).trim());
        priorityCalling = ((customParamFactory.get("FAC.PriorityCalling")).trim());
        program = (customParamFactory.get("FAC.Program").trim()).trim();
        psaAssociate = ((customParamFactory.get("FAC.PsaAssociate")).trim());
        psaDissociate = ((customParamFactory.get("FAC.PsaDissociate")).trim());
        refreshTerminalParam = ((customParamFactory.get("FAC.RefreshTerminalParam")).trim());
        selfStationDisplay = ((customParamFactory.get("FAC.SelfStationDisplay")).trim());
        sendAllCallsAct = ((customParamFactory.get("FAC.SendAllCallsAct")).trim());
        sendAllCallsDeact = ((customParamFactory.get("FAC.SendAllCallsDeact")).trim());
        stationLockAct = ((customParamFactory.get("FAC.StationLockAct")).trim());
        stationLockDeact = ((customParamFactory.get("FAC.StationLockDeact")).trim());
        stationSecurityCodeChange = ((customParamFactory.get("FAC.StationSecurityCodeChange")
                .trim()));
        terminalDialUpTest = ((customParamFactory.get("FAC.TerminalDialUpTest")).trim());
        ttiMergeCode = ((customParamFactory.get("FAC.TTIMergeCode")).trim());
        ttiMergeCodeSeparation = ((customParamFactory.get("FAC.TTIMergeCodeSeparation")).trim());
        transferToVoiceMail = ((customParamFactory.get("FAC.TransferToVoiceMail")).trim());
        userControlRestrictAct = ((customParamFactory.get("FAC.UserControlRestrictAct")).trim());
        userControlRestrictDeact = ((customParamFactory.get("FAC.UserControlRestrictDeact")).trim());
        whisperPageAct = ((customParamFactory.get("FAC.WhisperPageAct")).trim());
    }

    /**
     * Test the value of FACs in the customized template.
     * 
     * @throws TelephonyException
     */
    private void testFAC() throws TelephonyException {
        final String self = "testFAC():";

        StringBuffer facResult = new StringBuffer();
        Hashtable facTable = new Hashtable();

        // Loads the FAC fields only once per instance; later edits to the custom factory are not
        // seen until getFACfromCustomTemplate is called again.
        if (abbrDialingList1 == null) {
            getFACfromCustomTemplate();
        }
       
        // Step 1. Value check for the entire set of FACs.
        validateFAC(facTable, facResult, "Abbreviated Dialing List1 Access Code", abbrDialingList1);
        // facTable is shared by all these calls, so duplicates are found across different FACs. If
        // Call Park and Call Pickup were both "*7", the one validated later, Call Pickup, is the
        // one reported.
        validateFAC(facTable, facResult, "Abbreviated Dialing List2 Access Code", abbrDialingList2);
        validateFAC(facTable, facResult, "Abbreviated Dialing List3 Access Code", abbrDialingList3);
        validateFAC(facTable, facResult, "Abbreviated Dial Prgm - Group List Code", abbrDialPrgmGroupList);
        validateFAC(facTable, facResult, "After Call Work Code", afterCallWork);
        validateFAC(facTable, facResult, "Announcement Access Code", announcement);
        validateFAC(facTable, facResult, "Answer Back Access Code", answerBack);
        validateFAC(facTable, facResult, "Auto Alternate Routing (AAR) - Access Code 1", aar);
        validateFAC(facTable, facResult, "Auto Route Selection (ARS) - Access Code 1", ars);
        validateFAC(facTable, facResult, "Assist Code", assist);
        validateFAC(facTable, facResult, "Attendant Code", attendant);
        validateFAC(facTable, facResult, "Automatic Callback Activation", automaticCallbackAct);
        validateFAC(facTable, facResult, "Automatic Callback Deactivation", automaticCallbackDeact);
        validateFAC(facTable, facResult, "Auto-In Code", autoIn);
        validateFAC(facTable, facResult, "Aux Work Code", auxWork);
        validateFAC(facTable, facResult, "Call Forwarding Activation Busy/DA", callFwdBDAAct);
        validateFAC(facTable, facResult, "Call Forwarding Deactivation Busy/DA", callFwdBDADeact);
        validateFAC(facTable, facResult, "Call Forwarding All Busy/DA", callFwdBDAAll);
        validateFAC(facTable, facResult, "Call Park Access Code", callPark);
        validateFAC(facTable, facResult, "Call Pickup Access Code", callPickup);
        validateFAC(facTable, facResult, "CAS Remote Hold/Answer Hold-Unhold Access Code", casRemoteHold);
        validateFAC(facTable, facResult, "CDR Account Code Code", cdrAccountCode);
        validateFAC(facTable, facResult, "Change COR Code", changeCOR);
        validateFAC(facTable, facResult, "Change Coverage Access Code", changeCoverage);
        validateFAC(facTable, facResult, "Directed Call Pickup Access Code", directedCallPickup);
        validateFAC(facTable, facResult, "Enhanced EC500 Activation", enhancedEC500Act);
        validateFAC(facTable, facResult, "Enhanced EC500 Deactivation", enhancedEC500Deact);
        validateFAC(facTable, facResult, "Extended Call Fwd Activate Busy D/A", extendedCallFwdBDAAct);
        validateFAC(facTable, facResult, "Extended Call Fwd All Busy Code", extendedCallFwdBDAAll);
        validateFAC(facTable, facResult, "Extended Call Fwd Deactivate Busy D/A", extendedCallFwdBDADeact);
        validateFAC(facTable, facResult, "Hunt Group Busy Activation", huntGroupBusyAct);
        validateFAC(facTable, facResult, "Hunt Group Busy Deactivation", huntGroupBusyDeact);
        validateFAC(facTable, facResult, "Last Number Dialed Access Code", lastNumberDialed);
        validateFAC(facTable, facResult, "Login Code", login);
        validateFAC(facTable, facResult, "Logout Code", logout);
        validateFAC(facTable, facResult, "Leave Word Calling Cancel A Message Code", lwcCancelMsg);
        validateFAC(facTable, facResult, "Leave Word Calling Send A Message Code", lwcSendMsg);
        validateFAC(facTable, facResult, "Leave Word Calling Message Retrieval Lock", lwcMsgRetrievalLock);
        validateFAC(facTable, facResult, "Leave Word Calling Message Retrieval Unlock", lwcMsgRetrievalUnlock);
        validateFAC(facTable, facResult, "Manual-In Code", manualIn);
        validateFAC(facTable, facResult, "Meet Me Conference Code", meetMeConf);
        validateFAC(facTable, facResult, "PASTE Code", paste);
        validateFAC(facTable, facResult, "Per Call CPN Blocking Code", perCallCPNBlocking);
        validateFAC(facTable, facResult, "Per Call CPN Unblocking Code", perCallCPNUnblocking);
        validateFAC(facTable, facResult, "Posted Messages Activation Code", postedMsgsAct);       
        validateFAC(facTable, facResult, "Posted Messages Deactivation Code", postedMsgsDeact);
        validateFAC(facTable, facResult, "Priority Calling Access Code", priorityCalling);
        validateFAC(facTable, facResult, "Program Access Code", program);
        validateFAC(facTable, facResult, "Personal Station Activation Associate Code", psaAssociate);
        validateFAC(facTable, facResult, "Personal Station Activation Dissociate Code", psaDissociate);
        validateFAC(facTable, facResult, "Refresh Terminal Parameters Access Code", refreshTerminalParam);
        validateFAC(facTable, facResult, "Self Station Display Activation", selfStationDisplay);
        validateFAC(facTable, facResult, "Send All Calls Activation", sendAllCallsAct);
        validateFAC(facTable, facResult, "Send All Calls Deactivation", sendAllCallsDeact);
        validateFAC(facTable, facResult, "Station Lock Activation Code", stationLockAct);
        validateFAC(facTable, facResult, "Station Lock Deactivation Code", stationLockDeact);
        validateFAC(facTable, facResult, "Station Security Code Change Access Code", stationSecurityCodeChange);
        validateFAC(facTable, facResult, "Terminal Dial-Up Test Access Code", terminalDialUpTest);
        validateFAC(facTable, facResult, "TTI Merge Code", ttiMergeCode);
        validateFAC(facTable, facResult, "TTI Separation Code", ttiMergeCodeSeparation);
        validateFAC(facTable, facResult, "Transfer to Voice Mail Access Code", transferToVoiceMail);
        validateFAC(facTable, facResult, "User Control Restrict Activation", userControlRestrictAct);
        validateFAC(facTable, facResult, "User Control Restrict Deactivation", userControlRestrictDeact);
        validateFAC(facTable, facResult, "Whisper Page Activation Code", whisperPageAct);

        // Step 1A.
        if (facResult.length() > 0) {
            // Format and duplicate errors stop the test here, so the switch is not read when the
            // codes themselves are bad.
            errorMsg.append('\n');
            errorMsg.append(facResult.toString());
            return;
        }
  
        // Step 2. Retrieve the following Switch Values
        try {
            // Loads the current system-customer-options form so the getters below return switch
            // values; a display failure is turned into a TelephonyException.
            sysCustOpt.display();
        } catch (OssiAdminException e) {
            logger.error(this, "Failed to display System customer option");
            throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
        }

        try {
            // ARS, Extended Coverage, Enhanced EC500 and TTI come back as "y"/"n" strings, the
            // rest as booleans. A string other than exactly "y" or "n" matches neither kind of
            // rule below.
            String arsFeature = sysCustOpt.getArs();
            String extendedCvgFwdAdmFeature = sysCustOpt.getExtendedCvg();
            String enhancedEC500Feature = sysCustOpt.getEnhancedEC500();
            String ttiFeature = sysCustOpt.getTTI();
            boolean privateNetworkingFeature = sysCustOpt.getPrivateNetworking();
            boolean psaFeature = sysCustOpt.getPSA();
            boolean postedMessagesFeature = sysCustOpt.getPostedMessages();
            boolean ACDFeature = sysCustOpt.getACD();
            boolean meetMeConfFeature = sysCustOpt.getEnhancedConferencing();

            // The general rule: a disabled feature must not have a code set. ARS also works the
            // other way: when it is enabled, its code must not be blank.
            if ((arsFeature.equals("n")) && (ars.trim().length() > 0)) {
                addErrorMsg(facResult, "ARS", ars, arsDisabled);
            }
            if ((arsFeature.equals("y")) && (ars.trim().length() == 0)) {
                // getArsDefault also overwrites the ars field with the default code, so the
                // message names the code to use and later dial plan configuration on this instance
                // uses it.
                addErrorMsg(facResult, "ARS", ars, arsMustBeSet + getArsDefault() + "'.");
            }
            // Extended Cvg/Fwd Admin gates the Change Coverage code and, below, all three Extended
            // Call Fwd codes.
            if ((extendedCvgFwdAdmFeature.equals("n")) && (changeCoverage.trim().length() > 0)) {
                addErrorMsg(facResult, "Change Coverage Access Code", changeCoverage,
                        changeCoverageDisabled);
            }
            if ((enhancedEC500Feature.equals("n")) && (enhancedEC500Act.trim().length() > 0)) {
                addErrorMsg(facResult, "Enhanced EC500 Activation", enhancedEC500Act,
                        enhancedEC500Disabled);
            }
            if ((enhancedEC500Feature.equals("n")) && (enhancedEC500Deact.trim().length() > 0)) {
                addErrorMsg(facResult, "Enhanced EC500 Deactivation", enhancedEC500Deact,
                        enhancedEC500Disabled);
            }

            if ((extendedCvgFwdAdmFeature.equals("n")) && (extendedCallFwdBDAAll.trim().length() > 0)) {
                addErrorMsg(facResult, "Extended Coverage BDA ALL",
                        extendedCallFwdBDAAll, extCvgDisabled);
            }
            if ((extendedCvgFwdAdmFeature.equals("n"))
                    && (extendedCallFwdBDADeact.trim().length() > 0)) {
                addErrorMsg(facResult, "Extended Coverage BDA Deactivation",
                        extendedCallFwdBDADeact, extCvgDisabled);
            }
            if ((extendedCvgFwdAdmFeature.equals("n"))
                    && (extendedCallFwdBDAAct.trim().length() > 0)) {
                addErrorMsg(facResult, "Extended Coverage BDA Activation",
                        extendedCallFwdBDAAct, extCvgDisabled);
            }           
            if ((ttiFeature.equals("n")) && (ttiMergeCode.trim().length() > 0)) {
                addErrorMsg(facResult, "TTI Merge Code", ttiMergeCode, ttiDisabled);
            }
            if ((ttiFeature.equals("n")) && (ttiMergeCodeSeparation.trim().length() > 0)) {
                addErrorMsg(facResult, "TTI Separation Code", ttiMergeCodeSeparation, ttiDisabled);
            }

            // AAR is not allowed when Private Networking is not enabled.
            if (privateNetworkingFeature == false) {
                // With Private Networking off, any AAR code is an error whatever the messaging
                // state.
                if(aar.trim().length() > 0) {
                addErrorMsg(facResult, "AAR", aar, aarDisabled);
                 }
            }
            
            // With Private Networking enabled, AAR must be set when messaging is used.
            if (privateNetworkingFeature == true) {
                if (aar.trim().length() == 0) {
                    // A blank AAR is only an error when usingMessaging reports licensed mailboxes;
                    // otherwise a blank AAR passes.
                    if (usingMessaging()) {
                        // As with ARS, getAarDefault replaces the aar field with the default
                        // before the message is built.
                        addErrorMsg(facResult, "AAR", aar, aarMustBeSet + getAarDefault() + "'.");
                    }

                }
            }

            // Posted Messages, PSA and Enhanced Conferencing each gate their own codes the same
            // way.
            if ((postedMessagesFeature == false) && (postedMsgsAct.trim().length() > 0)) {
                addErrorMsg(facResult, "Posted Messages Activation Code", postedMsgsAct, postedMsgsDisabled);
            }
            if ((postedMessagesFeature == false) && (postedMsgsDeact.trim().length() > 0)) {
                addErrorMsg(facResult, "Posted Messages Deactivation Code", postedMsgsDeact, postedMsgsDisabled);
            }
            if ((psaFeature == false) && (psaAssociate.trim().length() > 0)) {
                addErrorMsg(facResult, "Personal Station Activation Associate Code", psaAssociate, psaDisabled);
            }
            if ((psaFeature == false) && (psaDissociate.trim().length() > 0)) {
                addErrorMsg(facResult, "Personal Station Activation Dissociate Code", psaDissociate, psaDisabled);
            }
            if ((meetMeConfFeature == false) && (meetMeConf.trim().length() > 0)) {
                addErrorMsg(facResult, "Meet Me Conference Code", meetMeConf,
                            enhancedConfDisabled);
            }
            // With ACD off, none of the seven agent codes (After Call Work, Assist, Auto-In, Aux
            // Work, Login, Logout, Manual-In) may be set; each set one gets its own message.
            if ((ACDFeature == false) && (afterCallWork.trim().length() > 0)) {
                addErrorMsg(facResult, "After Call Work Code", afterCallWork, ACDDisabled);
            }
            if ((ACDFeature == false) && (assist.trim().length() > 0)) {
                addErrorMsg(facResult, "Assist Code", assist, ACDDisabled);
            }
            if ((ACDFeature == false) && (autoIn.trim().length() > 0)) {
                addErrorMsg(facResult, "Auto-In Code", autoIn, ACDDisabled);
            }
            if ((ACDFeature == false) && (auxWork.trim().length() > 0)) {
                addErrorMsg(facResult, "Aux Work Code", auxWork, ACDDisabled);
            }
            if ((ACDFeature == false) && (login.trim().length() > 0)) {
                addErrorMsg(facResult, "Login Code", login, ACDDisabled);
            }
            if ((ACDFeature == false) && (logout.trim().length() > 0)) {
                addErrorMsg(facResult, "Logout Code", logout, ACDDisabled);
            }
            if ((ACDFeature == false) && (manualIn.trim().length() > 0)) {
                addErrorMsg(facResult, "Manual-In Code", manualIn, ACDDisabled);
            }
        } catch (OssiNullPointerException e) {
            // A field missing from the displayed form stops the whole run with a
            // system-customer-options error code.
            logger.error(this, "Failed to get field value");
            throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
        }

        // Step 2A.
        if (facResult.length() > 0) {
            // Feature conflicts stop the test before the pairing checks.
            errorMsg.append('\n');
            errorMsg.append(facResult.toString());
            return;
        }

        // Step 3. For any FACs that can be paired, check to see that 
        // the pairing is complete
        testActDeactValues(automaticCallbackAct, automaticCallbackDeact, null, facResult,
                "Automatic Callback Activation", "Automatic Callback Deactivation", null);
        // Call forwarding is a triple: Activation, Deactivation and All, each named for its
        // message.
        testActDeactValues(callFwdBDAAct, callFwdBDADeact, callFwdBDAAll, facResult,
                "Call Forwarding Activation Busy/DA", "Call Forwarding Deactivation Busy/DA",
                "Call Forwarding All Busy/DA");
        testActDeactValues(enhancedEC500Act, enhancedEC500Deact, null, facResult,
                "Enhanced EC500 Activation", "Enhanced EC500 Deactivation", null);
        // Extended Call Fwd is checked as a triple in the same way as plain call forwarding.
        testActDeactValues(extendedCallFwdBDAAct, extendedCallFwdBDADeact, extendedCallFwdBDAAll,
                facResult, "Extended Call Fwd Activate Busy D/A",
                "Extended Call Fwd Deactivate Busy D/A", "Extended Call Fwd All Busy D/A");
        testActDeactValues(huntGroupBusyAct, huntGroupBusyDeact, null, facResult,
                "Hunt Group Busy Activation", "Hunt Group Busy Deactivation", null);
        testActDeactValues(lwcMsgRetrievalLock, lwcMsgRetrievalUnlock, null, facResult,
                "Leave Word Calling Message Retrieval Lock",
                "Leave Word Calling Message Retrieval Unlock", null);
        testActDeactValues(sendAllCallsAct, sendAllCallsDeact, null, facResult,
                "Send All Calls Activation", "Send All Calls Deactivation", null);
        testActDeactValues(userControlRestrictAct, userControlRestrictDeact, null, facResult,
                "User Control Restrict Activation", "User Control Restrict Deactivation", null);

        // Step 3A.
        if (facResult.length() > 0) {
            // The last step appends its own messages; nothing follows it.
            errorMsg.append('\n');
            errorMsg.append(facResult.toString());
            return;
        }
    }

    /**
     * Validate FAC data.
     * <p>
     * Steps within this method:<br>
     * 1. Check if the string is longer that 4 digits
     * 2. Check if it contains any invalid characters
     * 3. Check for duplicates
     * 
     * @param table - Hashtable for storing current FAC in the validation process
     * @param facResult - String buffer that contains a string of other FAC errors found prior to this FAC validation
     * @param name - FAC Field Name
     * @param facData - FAC value to be tested.
     * @throws TelephonyException
     */
    private void validateFAC(Hashtable table, StringBuffer facResult, String name, String facData)
            throws TelephonyException {
        final String self = "validateFAC():";
        // A null or blank FAC counts as unset: it passes and is not recorded for duplicate checks,
        // so any number of FACs may be blank.
        if (facData == null) {
            return;
        }

        String data = facData.trim();
        int dataLength = data.length();
        if (dataLength == 0) {
            return;
        }

        // The length is taken after trimming and includes any '*' or '#'. Example: "12345" is
        // rejected, while "*123" (length 4) goes on to the next checks.
        if (dataLength > 4) {
            // The untrimmed value is reported; the FAC fields passed in here are already trimmed.
            addErrorMsg(facResult, name, facData, invalidFACLength);
            return;
        }

        //Determine whether the FAC begins with a '*' or '#'.  If
        //it does, strip if off before checking for other characters.
        char temp = data.charAt(0);
        String testFAC = null;
        // A lone "*" or "#" leaves an empty string and is accepted by the early return below,
        // before it reaches the duplicate check.
        if ((temp == '*') || (temp == '#')) {
            testFAC = data.substring(1);
        } else {
            testFAC = data;
        }

        try {
            if ((testFAC == null) || (testFAC.equals(""))) {
                return;
            }
            // Example: "*12" is tested as "12" and passes; "1a" or "**1" throws and is reported as
            // an invalid character.
            new Integer(testFAC);
        } catch (NumberFormatException e) {
            addErrorMsg(facResult, name, facData, facContainInvalidChar);
            return;
        }

        // Duplicates compare whole values including the prefix, so "*12" and "12" are distinct. A
        // duplicate is reported under the later FAC's name and is not added again.
        if (table.containsKey(facData)) {
            addErrorMsg(facResult, name, facData, duplicatedFAC);
            return;
        }
        table.put(facData, "");

    }

    /**
     * Test pairing of activation and deactivation FACs.<br>
     * If any one of the facs in the list has a value, then verify that the
     * other facs in the list have values as well.
     * 
     * @param act - activation FAC
     * @param deact - deactivation FAC
     * @param all - ALL FAC
     * @param facResult - String buffer that contains a string of other FAC errors found prior to this FAC validation
     * @param actName
     * @param deactName
     * @param allName
     * @throws TelephonyException
     */
    private void testActDeactValues(String act, String deact, String all, StringBuffer facResult,
            String actName, String deactName, String allName) throws TelephonyException {
        final String self = "testActDeactValues():";

        // Lengths are taken from the values as given, without trimming; a null FAC counts as
        // length 0.
        int allLength = 0;
        int actLength = 0;
        int deactLength = 0;

        if ( all != null) {
            allLength = all.length();
        }
        if (act != null) {
           actLength = act.length();
        }
        if (deact != null) {
           deactLength = deact.length();
        }

        // The three name fallbacks only affect message text; the counterpart names embedded in
        // them may themselves be null.
        if (actName == null) {
            actName = "UNKNOWN but paired with Deactivate: '" + deactName + "' and/or ALL= '"
                    + allName + "'.";
        }
        if (deactName == null) {
            deactName = "UNKNOWN but paired with Activate: '" + actName + "' and/or ALL= '"
                    + allName + "'.";
        }
        if (allName == null) {
            allName = "UNKNOWN but paired with Activate: '" + actName + "' and/or Deactivate= '"
                    + deactName + "'.";
        }

        // NONE have values
        if ((allLength == 0) && (deactLength == 0) && (actLength == 0)) {
            // All three unset is valid: the feature simply has no codes.
            return;
        }

        // At least two have values - Ok
        if ((allLength > 0) && (deactLength > 0)) {
            // A deactivation code together with either an activation or an All code satisfies the
            // pairing.
            return;
        }

        if ((actLength > 0) && (deactLength > 0)) {
            return;
        }

        // Only one of the pair has a value. Error
        if (allLength > 0) {
            // Worked cases: All alone, or All with Activation but no Deactivation, reports the
            // missing Deactivation. Deactivation alone reports the missing Activation, and
            // Activation alone reports the missing Deactivation. The reported data is the blank or
            // null value of the missing FAC.
            addErrorMsg(facResult, deactName, deact, requiredDataNotSpecified);
        } else if (deactLength > 0) {
            addErrorMsg(facResult, actName, act, requiredDataNotSpecified);
        } else if (actLength > 0) {
            addErrorMsg(facResult, deactName, deact, requiredDataNotSpecified);
        } else {
            // Nothing has a value so we would not have gotten here.
            logger.error(this, self + "Code logic failure!");
        }

        return;
    }

    /**
     * Test Tenant Trunk Identification (TTI) values - both the applicable TTI feature and the entered TTI security code.
     * 
     * @throws TelephonyException
     */
    private void testTTI() throws TelephonyException {
    	final String self = "testTTI():";
    	
        String tti = null;
        StringBuffer buffer = new StringBuffer();

        try {
            // Refreshes the system-customer-options form before reading TTI, independently of
            // testFAC.
            sysCustOpt.display();
        } catch (OssiAdminException e) {
            logger.error(this, "Failed to display System customer option");
            throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
        }

        try {
            // The TTI state is read before the security code is checked, so a form failure raises
            // an exception even when no security code is set.
            tti = sysCustOpt.getTTI();
        } catch (OssiNullPointerException e) {
            logger.error(this, "Failed to get field value");
            throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
        }

        // TTI.SecurityCode must be present because trim() is called on it; only blank values skip
        // the checks.
        String securityCode = (customParamFactory.get("TTI.SecurityCode")).trim();
        int securityCodeLength = securityCode.length();
        // A blank security code is valid whether or not TTI is enabled.
        if (securityCodeLength == 0) {
            return;
        }

        // Only the upper bound is checked here; blank codes already returned. Example: "12345678"
        // (8 characters) is rejected, and the method stops before the numeric test.
        if (securityCodeLength > 7) {
            addErrorMsg(buffer, "TTI Security Code", securityCode, ttiSecurityCodeInvalidLength);
        }
        if (buffer.length() > 0) {
            errorMsg.append('\n');
            errorMsg.append(buffer.toString());
            return;
        }

        // The security code must be numeric
        try {
            // Parsing is the numeric test: "1234" passes and "12a4" is reported. Seven digits
            // always fit in an int, so range is not a concern after the length check.
            new Integer(securityCode).intValue();
        } catch (NumberFormatException e) {
            addErrorMsg(buffer, "TTI Security Code", securityCode, invalidTTISecurityCode);
        }        
        if (buffer.length() > 0) {
            errorMsg.append('\n');
            errorMsg.append(buffer.toString());
            return;
        }


        // Only the exact string "y" enables TTI; with any other value a code that passed both
        // checks above is reported as TTI disabled.
        if (tti.equals("y") == true) {
            return;
        }


        if (securityCodeLength > 0) {
            addErrorMsg(buffer, "TTI Security Code", securityCode, ttiDisabled);
        }  
        if (buffer.length() > 0) {
            errorMsg.append('\n');
            errorMsg.append(buffer.toString());
            return;
        }
    }

    /**
     * Validate the set button assignments on stations after a template change. 
     * 
     * @throws TelephonyException
     */
    private void testButtons() throws TelephonyException {
        // Picks an extension to test buttons on: a free extension in an existing range if one
        // exists, otherwise a temporary dial plan entry that is removed afterwards.
        DialPlanSearchResult tempResult = null;
        String  tempExt = null;
        StringBuffer buttonResult = new StringBuffer();
        StationConfigImpl stationConfigImpl = new StationConfigImpl(station, logger);
        DialPlanConfigImpl dialPlanConfigImpl = new DialPlanConfigImpl(dialplan, logger);
        // Only the first search result is used, and the code expects the vector to hold at least
        // one element.
        Vector vectorResult = dialPlanConfigImpl.findEntriesByType("ext");
        // Its found flag tells whether the dial plan has any extension entry at all.
        DialPlanSearchResult result = (DialPlanSearchResult)vectorResult.elementAt(0);

        try {
            // Maintenance is turned off before any station work; the outer finally turns it back
            // on on every exit path.
            maintenance.disable();
            // If no station exists, we need to create a temp extension
            if (!result.getEntryFoundResult())
            {
                // With no extension entry in the dial plan, a temporary entry and extension are
                // created so the buttons can still be tested. The entry is removed when
                // runButtonTest finishes, whether or not it throws.
                tempResult = getTempExtEntry(dialPlanConfigImpl);
                tempExt = createTempExtension(tempResult);
                try {
                    buttonResult = stationConfigImpl.runButtonTest(defaultParamFactory, customParamFactory, tempExt);
                } finally {
                    // Remove the temporary dial plan entry
                    dialPlanConfigImpl.removeTempExtEntry(tempResult);
                }
            }
            else
            {
                // Returns null when no free extension is left in the existing ranges, which falls
                // back to the temporary entry below.
                tempExt = stationConfigImpl.getNextAvailableExtension(vectorResult);
                if(tempExt == null) {
                	// need to create temp station entry
                	tempResult = getTempExtEntry(dialPlanConfigImpl);
                    tempExt = createTempExtension(tempResult);
                    try {
                        buttonResult = stationConfigImpl.runButtonTest(defaultParamFactory, customParamFactory, tempExt);
                    } finally {
                        // Remove the temporary dial plan entry
                        dialPlanConfigImpl.removeTempExtEntry(tempResult);
                    }
                } else {
                    // An existing free extension needs no dial plan cleanup.
                    buttonResult = stationConfigImpl.runButtonTest(defaultParamFactory,
                            customParamFactory, tempExt);
                }              
            }
        } catch (OssiAdminException e) {
            // A failure here is only logged; buttonResult keeps whatever it held, which is empty
            // if the failure came first, so the button test adds no message to errorMsg.
            logger.error(this, "Failed to turn off maintenance during button testing.");
        } finally {
            try {
                // A failure to re-enable maintenance is ignored so it cannot hide an exception
                // thrown from the try block.
                maintenance.enable();
            } catch (OssiAdminException e) {
            }
        }

        // Button problems are returned by runButtonTest in the same "<br>" format as the other
        // checks.
        if (buttonResult.length() > 0) {
            errorMsg.append('\n');
            errorMsg.append(buttonResult.toString());
        }
    }

    /**
     * Gets the dial plan entry to be used for a temporary extension.
     */
    private DialPlanSearchResult getTempExtEntry(DialPlanConfigImpl dialPlanConfigImpl) throws TelephonyException {
    	String  tempExt = null;
        DialPlanSearchResult tempExtEntry;
        StringBuffer buttonResult = new StringBuffer();

        // Asks the dial plan object for an entry that can host a temporary extension.
        tempExtEntry = dialPlanConfigImpl.getTempExtEntry();
        int tempExtIndex = tempExtEntry.getIndex();
        String tempExtDialedStr = tempExtEntry.getDialedString();
        int tempExtLength = tempExtEntry.getLength();
        logger.debug(this," tempExtIndex = "+ tempExtIndex+" tempExtDialedStr = "+tempExtDialedStr+" tempExtLength = "+tempExtLength);
        // Returns a new result carrying the same index, dialed string and length but marked as
        // found. That object is the one later passed to createTempExtension and
        // removeTempExtEntry.
        tempExtEntry = new DialPlanSearchResult(true,tempExtIndex,tempExtDialedStr, tempExtLength);
        
        return tempExtEntry;
    }
    
    /**
     * Building the extension for button testing
     * @return extension 
     */
    private String createTempExtension(DialPlanSearchResult tempExtEntry)
    {
        // Builds the extension as the entry's dialed string followed by length minus one zeros.
        // Example: dialed string "8" with length 4 appends three zeros and gives "8000".
        String tempExtDialedStr = tempExtEntry.getDialedString();
        int tempExtLength = tempExtEntry.getLength();
        StringBuffer tempExtBuffer = new StringBuffer();

        tempExtBuffer.append(tempExtDialedStr);
        for (int i = 1; i < tempExtLength; i++)
        {
            tempExtBuffer.append("0");
        }
        logger.debug(this, "temp extension = "+tempExtBuffer.toString());
        return(tempExtBuffer.toString());
    }

    /**
     * Validate the coverage path number.
     */
    private void testCoveragePath() {
        StringBuffer buffer = new StringBuffer();
        // A missing key gives a null number, which Integer also rejects with
        // NumberFormatException, so the message then shows "null".
        String number = customParamFactory.get("CoveragePath.AUDIX.number");
        // A blank or non-numeric number is reported like one out of range. Valid paths are 1 to
        // 2000.
        int pathNum = 0;
        try {
            pathNum = new Integer(number).intValue();
        } catch (NumberFormatException e) {
        }
        // Example: "2001" and "0" are both reported as invalid, while "1" and "2000" pass this
        // check.
        if ((pathNum > 2000) || (pathNum < 1)) {
            addErrorMsg(buffer, "Coverage Path", number, invalidCoveragePathNO);
            errorMsg.append('\n');
            errorMsg.append(buffer.toString());
            return;
        }

        // For country "FR" path number 1 is refused because it is reported as the attendant
        // coverage path; other countries may use it.
        if (country.equals("FR") && (pathNum == 1)) {
            addErrorMsg(buffer, "Coverage Path", number, pathNoSameAsAttdPathNO);
            errorMsg.append('\n');
            errorMsg.append(buffer.toString());
            return;
        }

    }

    /**
     * Validate the Hunt Group number.
     */
    private void testHuntGroup() {
        StringBuffer buffer = new StringBuffer();

        // A missing key makes the parse below fail, so the value is reported like one out of
        // range.
        String huntGroupNumber = customParamFactory.get("HuntGroup.AUDIX.GroupNumber");
        // Valid hunt group numbers are 1 to 99. A blank or non-numeric value is reported like one
        // out of range.
        int number = 0;
        try {
            number = new Integer(huntGroupNumber).intValue();
        } catch (NumberFormatException e) {
        }
        // Example: "100" and "0" are reported, while "1" and "99" pass.
        if ((number > 99) || (number < 1)) {
            addErrorMsg(buffer, "Hunt Group", huntGroupNumber, invalidHuntGroupNO);
            errorMsg.append('\n');
            errorMsg.append(buffer.toString());
            return;
        }


    }

    /**
     * Test the Class of Service (COS) settings against the enabled system options and features.
     * <p>
     * COS 0 through 15 are tested.
     * 
     * @throws TelephonyException
     */
    private void testCOS() throws TelephonyException {
        // Checks each COS flag against the system setting it needs and collects one message per
        // conflict.
        StringBuffer cosResult = new StringBuffer();
        String errorMsgHead = null;

        String prefixKey = null;

        String suffixKeyOffHook = ".offHookAlert";
        String suffixKeyPSA = ".personalStationAccess";
        String suffixKeyExtendedFwdAll = ".extendedFwdAll";
        String suffixKeyExtendedFwdBDA = ".extendedFwdBDA";
        String suffixKeyClientRoom = ".clientRoom";
        String suffixKeyAutomaticExclusion = ".automaticExclusion";

        // Required parameters
        boolean emergencyAccessAttdFlag = false;
        boolean psaFlag = false;
        boolean extendedCvgFlag = false;
        boolean hospitalityBasicFlag = false;
        boolean automaticExclusionByCOSFlag = false;

        // Parameters need to get value
        boolean offHookAlert = false;
        boolean personalStationAccess = false;
        boolean extendedFwdAll = false;
        boolean extendedFwdBDA = false;
        boolean clientRoom = false;
        boolean automaticExclusion = false;

        // Check if specified COS settings need the required systems settings present
        try {
            // Both forms are displayed before any getter runs, so the flags below come from the
            // current switch state; each display failure has its own result code.
            sysCustOpt.display();
        } catch (OssiAdminException e) {
            logger.error(this, "Failed to display System customer option");
            throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
        }
        try {
            sysFeature.display();
        } catch (OssiAdminException e) {
            logger.error(this, "Failed to display System Features options");
            throw new TelephonyException(TelephonyResultCode.SYS_FEATURE_ERROR, e.getMessage());
        }

        try {
            emergencyAccessAttdFlag = sysCustOpt.getEmergencyAccessAttd();
            psaFlag = sysCustOpt.getPSA();

            String extCvg = sysCustOpt.getExtendedCvg();
            hospitalityBasicFlag = sysCustOpt.getHospitality();

            automaticExclusionByCOSFlag = sysFeature.getAutoExclusionByCOS();

            // Extended Coverage arrives as a string, and only the exact value "y" enables it.
            if (extCvg.equals("y") == true) {
                extendedCvgFlag = true;
            }
        } catch (OssiNullPointerException e) {
            logger.error(this, "Failed to get field value");
            throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
        }

        // COS 0 through 15 gives 16 classes, each reading six keys; every key must be present,
        // because getBooleanValue calls equals on the value.
        for (int i = 0; i <= 15; i++) {
            errorMsgHead = "COS " + i + ":";

            // Validate Off Hook Alerting, Personal Station Access
            prefixKey = "COS." + i;
            // Example: COS.3.offHookAlert set to "Y" with Emergency Access to Attendant off gives
            // "COS 3:Off-hook alerting" with data "y".
            offHookAlert = getBooleanValue(customParamFactory.get(prefixKey + suffixKeyOffHook));
            if ((offHookAlert == true) && (emergencyAccessAttdFlag == false)) {
                // The reported data is the literal "y", even when the template held "Y".
                addErrorMsg(cosResult, errorMsgHead + "Off-hook alerting", "y",
                        invalidOffHookAlerting);
            }

            personalStationAccess = getBooleanValue(customParamFactory.get(prefixKey + suffixKeyPSA));
            if ((personalStationAccess == true) && (psaFlag == false)) {
                addErrorMsg(cosResult, errorMsgHead + "PSA", "y", invalidPSA);
            }
            extendedFwdAll = getBooleanValue(customParamFactory
                    .get(prefixKey + suffixKeyExtendedFwdAll));
            if ((extendedFwdAll == true) && (extendedCvgFlag == false)) {
                addErrorMsg(cosResult, errorMsgHead + "Extended Forwarding All", "y",
                        invalidExtendedFwdAll);
            }
            extendedFwdBDA = getBooleanValue(customParamFactory
                    .get(prefixKey + suffixKeyExtendedFwdBDA));
            if ((extendedFwdBDA == true) && (extendedCvgFlag == false)) {
                addErrorMsg(cosResult, errorMsgHead + "Extended Forwarding B/DA", "y",
                        invalidExtendedFwdBDA);
            }
            clientRoom = getBooleanValue(customParamFactory.get(prefixKey + suffixKeyClientRoom));
            if ((clientRoom == true) && (hospitalityBasicFlag == false)) {
                addErrorMsg(cosResult, errorMsgHead + "Client Room", "y", invalidClientRoom);
            }

            // Automatic Exclusion in a COS requires "Automatic Exclusion by COS" to be enabled.
            automaticExclusion = getBooleanValue(customParamFactory
                    .get(prefixKey + suffixKeyAutomaticExclusion));
            if ((automaticExclusion == true) && (automaticExclusionByCOSFlag == false)) {
                addErrorMsg(cosResult, errorMsgHead + "Automatic Exclusion", "y",
                        automaticExclusionDisabled);
            }

        }

        // COS messages are appended once, after all 16 classes have been checked.
        if (cosResult.length() > 0) {
            errorMsg.append('\n');
            errorMsg.append(cosResult.toString());
        }

    }

    /**
     * Configure the DAC associated with the custom template.
     * 
     * @throws TelephonyException
     */
    public String configDialPlanDAC() throws TelephonyException {
        StringBuffer tacResult = new StringBuffer();
        DialPlanConfigImpl dialPlanConfigImpl = null;

        // This constructor form also takes the custom factory, which the dial plan object reads
        // the DAC values from.
        dialPlanConfigImpl = new DialPlanConfigImpl(customParamFactory, dialplan, logger);

        // configCustomDAC both configures the dial plan and reports success; false means it could
        // not.
        boolean testResult = dialPlanConfigImpl.configCustomDAC(country);
        if (testResult == false) {
            // With no field name the message reads "<br>TAC:" followed by the dialplan text.
            addErrorMsg(tacResult, null, "TAC", tacConflictDialplan);
            errorMsg.append('\n');
            errorMsg.append(tacResult.toString());
            // The returned report is the whole errorMsg, so it also carries any messages left by
            // testCustomizedTemplate.
            return (errorMsg.toString());
        }
        return (null);
    }

    /**
     * Make all calls to the other methods that will set up the dialplan for the FACs.<br>
     * Method has to break up the FACs into groups based on length and then make
     * calls to the method that actually configures the dialplan.
     * 
     * @throws TelephonyException
     */
    public String configDialPlanFAC() throws TelephonyException {
        // Groups the FACs by total length (1 to 4) into the facLength tables, then configures the
        // dial plan one length at a time.
        StringBuffer facResult = new StringBuffer();
        DialPlanConfigImpl dialPlanConfigImpl = new DialPlanConfigImpl(customParamFactory, dialplan,
                logger);

        // Loads the FAC fields if no earlier test did, so this method can also run on an instance
        // that has not run testFAC.
        if (abbrDialingList1 == null) {
            getFACfromCustomTemplate();
        }

        // Initialize the Hashtables where the list of FAC length will be stored. Used for dialplan mods.
        facLength1 = new Hashtable();
        // Fresh tables per call keep entries from an earlier run out of this configuration.
        facLength2 = new Hashtable();
        facLength3 = new Hashtable();
        facLength4 = new Hashtable();

        // Break the FACs up into groups of one to four digits.
        getDialplanFACEntry(abbrDialingList1);
        // Blank FACs add nothing; FACs sharing a leading string and length add only one entry.
        getDialplanFACEntry(abbrDialingList2);
        getDialplanFACEntry(abbrDialingList3);
        getDialplanFACEntry(abbrDialPrgmGroupList);
        getDialplanFACEntry(afterCallWork);
        getDialplanFACEntry(announcement);
        getDialplanFACEntry(answerBack);
        getDialplanFACEntry(aar);
        getDialplanFACEntry(ars);
        getDialplanFACEntry(assist);
        getDialplanFACEntry(attendant);
        getDialplanFACEntry(automaticCallbackAct);
        getDialplanFACEntry(automaticCallbackDeact);
        getDialplanFACEntry(autoIn);
        getDialplanFACEntry(auxWork);
        getDialplanFACEntry(callFwdBDAAct);
        getDialplanFACEntry(callFwdBDADeact);
        getDialplanFACEntry(callFwdBDAAll);
        getDialplanFACEntry(callPark);
        getDialplanFACEntry(callPickup);
        getDialplanFACEntry(casRemoteHold);
        getDialplanFACEntry(cdrAccountCode);
        getDialplanFACEntry(changeCOR);
        getDialplanFACEntry(changeCoverage);
        getDialplanFACEntry(directedCallPickup);
        getDialplanFACEntry(enhancedEC500Act);
        getDialplanFACEntry(enhancedEC500Deact);
        getDialplanFACEntry(extendedCallFwdBDAAct);
        getDialplanFACEntry(extendedCallFwdBDAAll);
        getDialplanFACEntry(extendedCallFwdBDADeact);
        getDialplanFACEntry(huntGroupBusyAct);
        getDialplanFACEntry(huntGroupBusyDeact);
        getDialplanFACEntry(lastNumberDialed);
        getDialplanFACEntry(login);
        getDialplanFACEntry(logout);
        getDialplanFACEntry(lwcCancelMsg);
        getDialplanFACEntry(lwcSendMsg);
        getDialplanFACEntry(lwcMsgRetrievalLock);
        getDialplanFACEntry(lwcMsgRetrievalUnlock);
        getDialplanFACEntry(manualIn);
        getDialplanFACEntry(meetMeConf);
        getDialplanFACEntry(paste);
        getDialplanFACEntry(perCallCPNBlocking);
        getDialplanFACEntry(perCallCPNUnblocking);
        getDialplanFACEntry(priorityCalling);
        getDialplanFACEntry(postedMsgsAct);
        getDialplanFACEntry(postedMsgsDeact);
        getDialplanFACEntry(program);
        getDialplanFACEntry(psaAssociate);
        getDialplanFACEntry(psaDissociate);
        getDialplanFACEntry(refreshTerminalParam);
        getDialplanFACEntry(selfStationDisplay);
        getDialplanFACEntry(sendAllCallsAct);
        getDialplanFACEntry(sendAllCallsDeact);
        getDialplanFACEntry(stationSecurityCodeChange);
        getDialplanFACEntry(stationLockAct);
        getDialplanFACEntry(stationLockDeact);
        getDialplanFACEntry(terminalDialUpTest);
        getDialplanFACEntry(ttiMergeCode);
        getDialplanFACEntry(ttiMergeCodeSeparation);
        getDialplanFACEntry(transferToVoiceMail);
        getDialplanFACEntry(userControlRestrictAct);
        getDialplanFACEntry(userControlRestrictDeact);
        getDialplanFACEntry(whisperPageAct);

        // Configure the dialplan for each FAC length.
        boolean testResult = dialPlanConfigImpl.configCustomFAC(facLength1, 1);
        // The first length that fails stops the method; lengths configured before it are not
        // undone here.
        if (testResult == false) {
            addErrorMsg(facResult, null, "FAC/TTI", facConflictDialplan);
            errorMsg.append('\n');
            errorMsg.append(facResult.toString());
            return errorMsg.toString();
        }

        // Two-character FACs are configured only after the one-character group succeeded.
        testResult = dialPlanConfigImpl.configCustomFAC(facLength2, 2);
        if (testResult == false) {
            addErrorMsg(facResult, null, "FAC/TTI", facConflictDialplan);
            errorMsg.append('\n');
            errorMsg.append(facResult.toString());
            return errorMsg.toString();
        }

        // Three-character FACs follow the same rule.
        testResult = dialPlanConfigImpl.configCustomFAC(facLength3, 3);
        if (testResult == false) {
            addErrorMsg(facResult, null, "FAC/TTI", facConflictDialplan);
            errorMsg.append('\n');
            errorMsg.append(facResult.toString());
            return errorMsg.toString();
        }

        // Four is the last group; validateFAC rejects anything longer.
        testResult = dialPlanConfigImpl.configCustomFAC(facLength4, 4);
        if (testResult == false) {
            addErrorMsg(facResult, null, "FAC/TTI", facConflictDialplan);
            errorMsg.append('\n');
            errorMsg.append(facResult.toString());
            return errorMsg.toString();
        }

        // Null means all four length groups were configured.
        return null;
    }

    /**
     * Takes an FAC value and places its leading dialed string in the appropriate hashtable based on the total length of the FAC.
     * 
     * @param facData - the FAC value
     */
    private void getDialplanFACEntry(String facData) {
        // Null and empty FACs add no dial plan entry.
        if (facData == null) {
            return;
        }
        if (facData.length() == 0) {
            return;
        }

        // The table is chosen by the FAC's full length, while only its leading part becomes the
        // key.
        int length = facData.length();
        String dialedStr = null;

        if (country.equals("FR")) {
            // In France, a FAC of two or more characters beginning with '*' uses its first two
            // characters as the dialed string.
            char temp = facData.charAt(0);
            if (temp == '*' && length > 1) {
                dialedStr = facData.substring(0, 2);
            } else {
                // In France a FAC starting with anything other than '*', or a lone "*", still uses
                // only its first character.
                dialedStr = new Character(facData.charAt(0)).toString();
            }
        } else {
            // Example outside France: "*70" and "*71" both give dialed string "*" in facLength3,
            // stored once; in France they give "*7" instead.
            dialedStr = new Character(facData.charAt(0)).toString();
        }

        // Lengths other than 1 to 4 match no case and add nothing.
        switch (length) {
        case 1:
            if (facLength1.containsKey(dialedStr) == false) {
                facLength1.put(dialedStr, "");
            }
            break;
        case 2:
            if (facLength2.containsKey(dialedStr) == false) {
                facLength2.put(dialedStr, "");
            }
            break;
        case 3:
            if (facLength3.containsKey(dialedStr) == false) {
                facLength3.put(dialedStr, "");
            }
            break;
        case 4:
            if (facLength4.containsKey(dialedStr) == false) {
                facLength4.put(dialedStr, "");
            }
            break;
        }

    }

    /**
     * Adds error message to a string buffer.
     * <p>
     * The format of the message is composed in the following form:<br>
     * &lt;br&gt;[fieldName:]data:msg
     * 
     * @param buffer
     * @param fieldName
     * @param data
     * @param msg
     */
    private void addErrorMsg(StringBuffer buffer, String fieldName, String data, String msg) {
        // Example: fieldName "Assist Code", data "12" and the ACD message produce "<br>Assist
        // Code:12:Automatic Call Distribution(ACD) is disabled." With a null fieldName only
        // "<br>data:msg" is written, and a null data is appended as the text "null".
        buffer.append("<br>");
        if (fieldName != null) {
            buffer.append(fieldName);
            buffer.append(":");
        }
        buffer.append(data);
        buffer.append(":");
        buffer.append(msg);
    }

    /**
     * @param value - "y"/"Y" or another value
     * @return boolean - true if the value is "y" or "Y", else false
     */
    private boolean getBooleanValue(String value) {
        // Only "y" and "Y" are true; "yes", "n" or "" are false, and a null value throws.
        if ((value.equals("y") == true) || (value.equals("Y") == true)) {
            return (true);
        }
        return (false);
    }

    /**
     * Is Messaging used
     */
    protected boolean usingMessaging() {
        boolean isUsed = false;
        //Use the license to determine the number of voice mailbox allowed.  If
        //there are none then messaging cannot be used.  However if there are
        //greater than zero, then messaging may or may not be used.
        int numVMBox = server.getMaxVoiceMailBox();
        logger.debug(this, "License file says there are '" + numVMBox + "' mailboxes.");
        if (numVMBox > 0) {
            isUsed = true;
        } else {
            isUsed = false;
        }
        // Logged at info level so the AAR decision in testFAC can be traced.
        logger.info(this, "Messaging is '" + isUsed + "'.");
        return (isUsed);
    }

    /**
     * Sets the AAR FAC to its default value.
     * @return AAR value from the default system parameters
     */
    String getAarDefault() {
        // Besides returning the default, this overwrites the aar field, so the instance's AAR FAC
        // becomes the default value.
        final String key = "FAC.AAR";
        // The default key must be present because trim() is called on it.
        aar = new String(defaultParamFactory.get(key).trim());
        return (aar);
    }

    /**
     * Sets the ARS FAC to its default value.
     * @return ARS value from the default system parameters
     */
    String getArsDefault() {
        final String key = "FAC.ARS1";
        // Like getAarDefault, this replaces the ars field with the trimmed FAC.ARS1 default, which
        // must exist in the default template.
        ars = new String(defaultParamFactory.get(key).trim());
        return (ars);
    }

}
