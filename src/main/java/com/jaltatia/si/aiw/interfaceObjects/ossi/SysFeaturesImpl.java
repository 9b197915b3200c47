/*
 * Keeps a local copy of the switch's system-parameters feature settings and syncs it with the
 * switch through OSSI command objects. Each setting is stored under a fixed eight-character FID
 * string through the inherited getFidValue and setFidValue pair. display() runs CDisplaySysFeat,
 * clears the inherited fid_value store and refills each FID this class uses from the returned
 * SysFeat, mostly through private setters with modified set to false. Callers read values through
 * typed getters that parse the stored text to int or boolean, and edit them through public setters
 * that pass modified as true. change() packs the modified entries into parallel FID and value
 * arrays and sends them in one CChangeSysFeat; add() and remove() only log a warning.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeSysFeat;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplaySysFeat;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.SysFeat;

import java.util.Vector;

/**
 * Implements SysFeaturesInterface on top of OssiAdminBase, which supplies the FID store, the
 * ossiConn connection, the logger and the modification tracking used here. Most features follow
 * one pattern: a public getter that reads its FID and converts the text, a public setter that
 * converts to text and delegates to a private overload with modified as true, and that private
 * overload, which display() calls with modified as false.
 */
public class SysFeaturesImpl extends OssiAdminBase implements
        SysFeaturesInterface {

    /**
     * Common prefix of every label passed to getFidValue. It is static but not final, and the four
     * TTI labels below copy its value once, when the class is initialised, while the other getters
     * concatenate it at call time.
     */
    private static String SYSFEAT = "System-Parameters Features ";

    /**
     * Resolves at class initialisation to "System-Parameters Features TTI Enabled"; getTTIEnabled
     * appends ERROR1 to it before handing it to getFidValue.
     */
    private static String TTI_ENABLED = SysFeaturesImpl.SYSFEAT + "TTI Enabled";

    private static String TTI_STATE = SysFeaturesImpl.SYSFEAT + "TTI State";

    private static String TTI_SECURITY_CODE =
            SysFeaturesImpl.SYSFEAT + "TTI Security Code";

    private static String SELF_STATION_DISPLAY_ENABLED =
            SysFeaturesImpl.SYSFEAT + "Self Station Display Enabled";

    /**
     * The labels from here on hold only the feature name, and each getter prepends SYSFEAT itself;
     * for example SYSFEAT + TRK_TO_TRK_TRANS gives "System-Parameters Features Trunk-to-Trunk
     * Transfer".
     */
    private static final String TRK_TO_TRK_TRANS = "Trunk-to-Trunk Transfer";

    private static final String AUTO_CALLBACK_NO_ANS_TIMEOUT = "Auto Callback - No Answer Timeout";

    private static final String MUSIC_TONE_ON_HOLD = "Music/Tone on Hold";

    private static final String MUSIC_ON_TRANS_TRK_CALLS = "Music on Transferred Trunk Calls";

    private static final String INTERNAL_AUTO_ANS_ATTD_TRANS = "Internal Auto-Answer of Attd/Trsfred Calls";

    private static final String AUTO_ABREV_DELAYED_TRANSITION = "Auto Abbreviated/Delayed Transition";

    private static final String MAX_MSG_PER_STATION_NO_MSA = "Max Messages Per Station - No MSA";

    private static final String MAX_EXT_CALLS_LOG_PER_STATION = "Max External Calls Logged Per Station";

    private static final String REC_PMS_AD_TRANSAC_N_HIST_LOG = "Record PMS/AD Transactions in History Log";

    private static final String REC_IP_REGIST_N_HIST_LOG = "Record IP Registrations in History Log";

    private static final String TIME_BEFORE_OFF_HOOK_ALERT = "Time before Off-hook Alert";

    private static final String CALL_PICKUP_ALERTING = "Call Pickup Alerting";

    private static final String DIRECTED_CALL_PICKUP = "Directed Call Pickup";

    private static final String EXTENDED_GRP_CALL_PICKUP = "Extended Group Call Pickup";

    // only external
    private static final String EMERGENCY_NUM = "Emergency Numbers - ";

    private static final String AUTO_START = "Auto Start";

    private static final String AUTO_HOLD = "Auto Hold";

    private static final String AAR_ARS_ACCESS_FROM_DID_DIOD = "Allow AAR/ARS Access from DID/DIOD";

    private static final String BRIDGING_TONE = "Bridging Tone";

    private static final String INTRUSION_TONE = "Intrusion Tone";

    // Internal + External
    private static final String DIST_AUDIBLE_ALERTING = "Distinctive Audible Alerting - ";

    private static final String TRANSFER_UPON_HANG_UP = "Transfer Upon Hang-Up";

    private static final String NO_DIAL_TONE_CONF = "No Dial Tone Conferencing";

    private static final String SELECT_LINE_APPR_CONF = "Select Line Appearance Conferencing";

    private static final String UNHOLD = "Unhold";

    /**
     * Ends with " - " because getCpnPrefix appends the type, giving "System-Parameters Features
     * CPN Prefix - National"; EMERGENCY_NUM and DIST_AUDIBLE_ALERTING end the same way for the
     * same reason.
     */
    private static final String CPN_PREFIX = "CPN Prefix - ";

    private static final String OUTPULSE_WO_TONE = "Outpulse Without Tone";

    private static final String MISOPERATION_ALERTING = "Misoperation Alerting";

    private static final String REPETITIVE_CALL_WAITING_TONE = "Repetitive Call Waiting Tone";

    private static final String REPETITIVE_CALL_WAITING_INTERVAL = "Repetitive Call Waiting Interval";

    private static final String SYS_UPDATE_TIME_STATION_DISP = "System Updates Time On Station Displays";

    private static final String STATION_TONE_FWD_DISCONNECT = "Station Tone Forward Disconnect";

    private static final String CHARGE_DISP_UPDATE_FREQ = "Charge Display Update Frequency";

    private static final String DATE_FORMAT_ON_TERMINALS = "Date Format on 607/2420/4600/6400";

    private static final String ONHOOK_DIALING_ON_TERMINALS = "Onhook Dialing on 607/2420/4600/6400/8400";

    private static final String AUTO_EXCLUSION_BY_COS = "Automatic Exclusion by COS";

    private static final String AUTO_EXCLUSION_COVERAGE_HOLD = "Automatic Exclusion Coverage/Hold";

    private static final String AUTO_EXCLUSION_W_WHISPER_PAGE = "Automatic Exclusion with Whisper Page";

    private static final String QSIG_TSC_EXTENSION = "QSIG TSC Extension";

    private static final String MWI_NUM_DIGITS_PER_VOICE_MAIL_SUBSCRIBER = "Number of Digits Per Voice Mail Subscriber";

    private static final String CPN_ANI_ICLID_REPLACEMENT_FOR_RESTRICTED_CALLS = "CPN/ANI/ICLID Replacement For Restricted Calls";

    private static final String CPN_ANI_ICLID_REPLACEMENT_FOR_UNAVAILABLE_CALLS = "CPN/ANI/ICLID Replacement For Unavailable Calls";

    private static final String UNANSWERED_DID_CALL_TIMER = "Unanswered DID Call Timer";

    private static final String MODE_CODE_INTERFACE = "Mode Code Interface";

    private static final String SPECIAL_DIAL_TONE = "Special Dial Tone";

    /**
     *                    Interface Implementation                            *
     */

    public SysFeaturesImpl() {
        // Only the base-class constructor runs, so until display() or a setter fills a FID, its
        // getter depends on how getFidValue handles an entry that is not there.
        super();
    }

    /**
     * Returns the stored text for this FID unchanged; unlike the non-TTI getters, the label passed
     * on carries ERROR1 after it.
     */
    @Override
	public String getTTIEnabled() throws OssiNullPointerException {
           return getFidValue("0fa4ff00", TTI_ENABLED + ERROR1);
    }


    /**
     * The four TTI setters call the two-argument setFidValue rather than the three-argument form
     * with an explicit modified flag, and display() loads the TTI FIDs through these public
     * setters.
     */
    @Override
	public void setTTIEnabled(String value) {
        setFidValue("0fa4ff00", value);
    }

    @Override
	public String getTTIState() throws OssiNullPointerException {
           return getFidValue("0fa5ff00", TTI_STATE + ERROR1);
    }


    @Override
	public void setTTIState(String value) {
        setFidValue("0fa5ff00", value);
    }

    @Override
	public String getTTISecurityCode() throws OssiNullPointerException {
           return getFidValue("0fa6ff00", TTI_SECURITY_CODE + ERROR1);
    }


    @Override
	public void setTTISecurityCode(String code) {
        setFidValue("0fa6ff00", code);
    }

    @Override
	public String getSelfStationDisplayEnabled() throws OssiNullPointerException {
           return getFidValue("6601ff00", SELF_STATION_DISPLAY_ENABLED + ERROR1);
    }


    @Override
	public void setSelfStationDisplayEnabled(String value) {
        setFidValue("6601ff00", value);
    }

    /**
     * Returns the stored mode text unchanged; String-valued features get no conversion on read.
     */
    @Override
	public String getTrkToTrkTransfer() throws OssiNullPointerException {
        return getFidValue("0001ff00", SYSFEAT + TRK_TO_TRK_TRANS);
    }


    /**
     * Public setters pass modified as true. display() calls the private overload with false when
     * it loads switch values, and change() sends whatever getModifiedData returns.
     */
    @Override
	public void setTrkToTrkTransfer(final String mode) {
        setTrkToTrkTransfer(mode, true);
    }

    /**
     * Shared write path for this FID, used by both the public setter and display().
     */
    private void setTrkToTrkTransfer(final String mode, final boolean modified) {
        this.setFidValue("0001ff00", mode, modified);
    }

    /**
     * Parses the stored text with Integer.parseInt, so a stored "3" yields 3. A non-numeric or
     * null value throws NumberFormatException, which is not the declared OssiNullPointerException.
     */
    @Override
	public int getAutoCallback() throws OssiNullPointerException {
           return Integer.parseInt(getFidValue("8039ff00", SYSFEAT + AUTO_CALLBACK_NO_ANS_TIMEOUT));
    }


    @Override
	public void setAutoCallback(int rings) {
        setAutoCallback(rings, true);
    }

    private void setAutoCallback(final int rings, final boolean modified) {
        // Stores the decimal text of rings; for example 3 becomes "3", which getAutoCallback
        // parses back to 3.
        setFidValue("8039ff00", String.valueOf(rings), modified);
    }

    @Override
	public String getMusicToneOnHold() throws OssiNullPointerException {
        return getFidValue("07d3ff00", SYSFEAT + MUSIC_TONE_ON_HOLD);
    }


    @Override
	public void setMusicToneOnHold(final String mode) {
        setMusicToneOnHold(mode, true);
    }

    private void setMusicToneOnHold(final String mode, final boolean modified) {
        this.setFidValue("07d3ff00", mode, modified);
    }

    @Override
	public String getMusicOnTransferTrkCalls() throws OssiNullPointerException {
        return getFidValue("000cff00", SYSFEAT + MUSIC_ON_TRANS_TRK_CALLS);
    }


    @Override
	public void setMusicOnTransferTrkCalls(final String mode) {
        setMusicOnTransferTrkCalls(mode, true);
    }

    private void setMusicOnTransferTrkCalls(final String mode,
            final boolean modified) {
        setFidValue("000cff00", mode, modified);
    }

    @Override
	public String getInternalAutoAnswer() throws OssiNullPointerException {
        return getFidValue("003cff00", SYSFEAT + INTERNAL_AUTO_ANS_ATTD_TRANS);
    }


    @Override
	public void setInternalAutoAnswer(final String mode) {
        setInternalAutoAnswer(mode, true);
    }

    private void setInternalAutoAnswer(final String mode, final boolean modified) {
        setFidValue("003cff00", mode, modified);
    }

    @Override
	public int getAutoAbrevDelayTransition() throws OssiNullPointerException {
           return Integer.parseInt(getFidValue("ca48ff00", SYSFEAT + AUTO_ABREV_DELAYED_TRANSITION));
    }


    @Override
	public void setAutoAbrevDelayTransition(int rings) {
        setAutoAbrevDelayTransition(rings, true);
    }

    private void setAutoAbrevDelayTransition(final int rings,
            final boolean modified) {
        setFidValue("ca48ff00", String.valueOf(rings), modified);
    }

    /**
     * Same parsing as getAutoCallback; a stored number outside the int range also throws
     * NumberFormatException.
     */
    @Override
	public int getMaxMsgPerStationNoMSA() throws OssiNullPointerException {
           return Integer.parseInt(getFidValue("803dff00", SYSFEAT + MAX_MSG_PER_STATION_NO_MSA));
    }


    @Override
	public void setMaxMsgPerStationNoMSA(int max) {
        setMaxMsgPerStationNoMSA(max, true);
    }

    private void setMaxMsgPerStationNoMSA(final int max, final boolean modified) {
        setFidValue("803dff00", String.valueOf(max), modified);
    }

    @Override
	public int getMaxExtCallLogPerStation() throws OssiNullPointerException {
           return Integer.parseInt(getFidValue("e629ff00", SYSFEAT + MAX_EXT_CALLS_LOG_PER_STATION));
    }


    @Override
	public void setMaxExtCallLogPerStation(int max) {
        setMaxExtCallLogPerStation(max, true);
    }

    private void setMaxExtCallLogPerStation(final int max,
            final boolean modified) {
        setFidValue("e629ff00", String.valueOf(max), modified);
    }

    /**
     * Boolean features are stored as text and converted with the inherited stringToBoolean on
     * read.
     */
    @Override
	public boolean getRecPmsAdTransac() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6803ff00", SYSFEAT +
                                              REC_PMS_AD_TRANSAC_N_HIST_LOG));
    }


    @Override
	public void setRecPmsAdTransac(boolean onOff) {
        setRecPmsAdTransac(onOff, true);
    }

    /**
     * booleanToString is the write-side counterpart, so the stored text is whatever form that
     * helper produces for stringToBoolean to read back.
     */
    private void setRecPmsAdTransac(final boolean onOff,
            final boolean modified) {
        setFidValue("6803ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getRecIpRegist() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6e06ff00", SYSFEAT + REC_IP_REGIST_N_HIST_LOG));
    }


    @Override
	public void setRecIpRegist(boolean onOff) {
        setRecIpRegist(onOff, true);
    }

    private void setRecIpRegist(final boolean onOff, final boolean modified) {
        setFidValue("6e06ff00", booleanToString(onOff), modified);
    }

    @Override
	public int getTimeBeforeOffhookAlert() throws OssiNullPointerException {
           return Integer.parseInt(getFidValue("806bff00", SYSFEAT + TIME_BEFORE_OFF_HOOK_ALERT));
    }


    @Override
	public void setTimeBeforeOffhookAlert(int time) {
        setTimeBeforeOffhookAlert(time, true);
    }

    private void setTimeBeforeOffhookAlert(final int time,
            final boolean modified) {
        setFidValue("806bff00", String.valueOf(time), modified);
    }

    @Override
	public boolean getCallPickupAlerting() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("1782ff00", SYSFEAT + CALL_PICKUP_ALERTING));
    }


    @Override
	public void setCallPickupAlerting(boolean onOff) {
        setCallPickupAlerting(onOff, true);
    }

    private void setCallPickupAlerting(final boolean onOff,
            final boolean modified) {
        setFidValue("1782ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getDirectedCallPickup() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("4e23ff00", SYSFEAT + DIRECTED_CALL_PICKUP));
    }


    @Override
	public void setDirectedCallPickup(boolean onOff) {
        setDirectedCallPickup(onOff, true);
    }

    private void setDirectedCallPickup(final boolean onOff,
            final boolean modified) {
        setFidValue("4e23ff00", booleanToString(onOff), modified);
    }

    /**
     * Kept as text rather than a boolean, so any mode string the switch reports is returned as is.
     */
    @Override
	public String getExtendedGrpCallPickup() throws OssiNullPointerException {
        return getFidValue("6600ff00", SYSFEAT + EXTENDED_GRP_CALL_PICKUP);
    }


    @Override
	public void setExtendedGrpCallPickup(final String mode) {
        setExtendedGrpCallPickup(mode, true);
    }

    private void setExtendedGrpCallPickup(final String mode,
            final boolean modified) {
        setFidValue("6600ff00", mode, modified);
    }

    //only external
    @Override
	public String getEmergencyNumber(final String type) throws OssiNullPointerException {
        // Only the type "External" maps to a FID here. The type text is also appended to the
        // label, so "External" gives "System-Parameters Features Emergency Numbers - External". A
        // null type throws NullPointerException at the equals call.
        String key = "";

        if (type.equals("External")) {
            key = "6e01ff00";
        }
           return getFidValue(key, SYSFEAT + EMERGENCY_NUM + type);
    }


    @Override
	public void setEmergencyNumber(final String type, final String dial) {
        setEmergencyNumber(type, dial, true);
    }

    /**
     * Writes only when type is "External"; any other type text leaves the store untouched and
     * reports nothing.
     */
    private void setEmergencyNumber(final String type, final String dial,
            final boolean modified) {
        if (type.equals("External")) {
            setFidValue("6e01ff00", dial, modified);
        }
    }

    @Override
	public boolean getAutoStart() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("0834ff00", SYSFEAT + AUTO_START));
    }


    @Override
	public void setAutoStart(boolean onOff) {
        setAutoStart(onOff, true);
    }

    private void setAutoStart(final boolean onOff, final boolean modified) {
        setFidValue("0834ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getAutoHold() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("0835ff00", SYSFEAT + AUTO_HOLD));
    }


    @Override
	public void setAutoHold(boolean onOff) {
        setAutoHold(onOff, true);
    }

    private void setAutoHold(final boolean onOff, final boolean modified) {
        setFidValue("0835ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getAarArsAccessFromDidDiod() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("4a38ff00", SYSFEAT +
                                              AAR_ARS_ACCESS_FROM_DID_DIOD));
    }


    @Override
	public void setAarArsAccessFromDidDiod(boolean onOff) {
        setAarArsAccessFromDidDiod(onOff, true);
    }

    private void setAarArsAccessFromDidDiod(final boolean onOff,
            final boolean modified) {
        setFidValue("4a38ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getBridgingTone() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("0837ff00", SYSFEAT + BRIDGING_TONE));
    }


    @Override
	public void setBridgingTone(boolean onOff) {
        setBridgingTone(onOff, true);
    }

    private void setBridgingTone(final boolean onOff, final boolean modified) {
        setFidValue("0837ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getIntrusionTone() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("0839ff00", SYSFEAT + INTRUSION_TONE));
    }


    @Override
	public void setIntrusionTone(boolean onOff) {
        setIntrusionTone(onOff, true);
    }

    private void setIntrusionTone(final boolean onOff, final boolean modified) {
        setFidValue("0839ff00", booleanToString(onOff), modified);
    }

    //Internal + External
    @Override
	public int getDistinctAudibleAlert(final String type) throws OssiNullPointerException {
        // "Internal" and "External" each select their own FID, and the type is appended to the
        // label, for example "System-Parameters Features Distinctive Audible Alerting - Internal".
        // The stored text is then parsed as an int, so a non-numeric value throws
        // NumberFormatException.
        String key = "";

        if (type.equals("Internal")) {
            key = "87deff00";
        }

        if (type.equals("External")) {
            key = "87dfff00";
        }
           return Integer.parseInt(getFidValue(key, SYSFEAT +
                                               DIST_AUDIBLE_ALERTING + type));
    }


    @Override
	public void setDistinctAudibleAlert(final String type, final int alert) {
        setDistinctAudibleAlert(type, alert, true);
    }

    /**
     * The two checks are independent rather than else-if, but the names differ, so at most one
     * matches and one call writes at most one FID.
     */
    private void setDistinctAudibleAlert(final String type, final int alert,
            final boolean modified) {
        if (type.equals("Internal")) {
            setFidValue("87deff00", String.valueOf(alert), modified);
        }

        if (type.equals("External")) {
            setFidValue("87dfff00", String.valueOf(alert), modified);
        }
    }

    @Override
	public boolean getTransferUponHangUp() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6013ff00", SYSFEAT + TRANSFER_UPON_HANG_UP));
    }


    @Override
	public void setTransferUponHangUp(boolean onOff) {
        setTransferUponHangUp(onOff, true);
    }

    private void setTransferUponHangUp(final boolean onOff,
            final boolean modified) {
        setFidValue("6013ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getNoDialToneConferencing() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6e04ff00", SYSFEAT + NO_DIAL_TONE_CONF));
    }


    @Override
	public void setNoDialToneConferencing(boolean onOff) {
        setNoDialToneConferencing(onOff, true);
    }

    private void setNoDialToneConferencing(final boolean onOff,
            final boolean modified) {
        setFidValue("6e04ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getSelectLineApprConfer() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6e03ff00", SYSFEAT + SELECT_LINE_APPR_CONF));
    }


    @Override
	public void setSelectLineApprConfer(boolean onOff) {
        setSelectLineApprConfer(onOff, true);
    }

    private void setSelectLineApprConfer(final boolean onOff,
            final boolean modified) {
        setFidValue("6e03ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getUnhold() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6e05ff00", SYSFEAT + UNHOLD));
    }


    @Override
	public void setUnhold(boolean onOff) {
        setUnhold(onOff, true);
    }

    private void setUnhold(final boolean onOff, final boolean modified) {
        setFidValue("6e05ff00", booleanToString(onOff), modified);
    }

    //National + International
    @Override
	public String getCpnPrefix(final String type) throws OssiNullPointerException {
        // "National" and "International" select separate FIDs; unlike the int-valued alerting
        // pair, the prefix text is returned without conversion.
        String key = "";

        if (type.equals("National")) {
            key = "6015ff00";
        }

        if (type.equals("International")) {
            key = "6016ff00";
        }
        return getFidValue(key, SYSFEAT + CPN_PREFIX + type);
    }


    @Override
	public void setCpnPrefix(final String type, final String prefix) {
        setCpnPrefix(type, prefix, true);
    }

    /**
     * As with the other typed setters, a type other than the two names writes nothing.
     */
    private void setCpnPrefix(final String type, final String prefix,
            final boolean modified) {
        if (type.equals("National")) {
            setFidValue("6015ff00", prefix, modified);
        }

        if (type.equals("International")) {
            setFidValue("6016ff00", prefix, modified);
        }
    }

    @Override
	public boolean getOutpulseWithoutTone() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("083fff00", SYSFEAT + OUTPULSE_WO_TONE));
    }


    @Override
	public void setOutpulseWithoutTone(boolean onOff) {
        setOutpulseWithoutTone(onOff, true);
    }

    private void setOutpulseWithoutTone(final boolean onOff,
            final boolean modified) {
        setFidValue("083fff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getMisoperationAlerting() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("4a3aff00", SYSFEAT + MISOPERATION_ALERTING));
    }


    @Override
	public void setMisoperationAlerting(boolean onOff) {
        setMisoperationAlerting(onOff, true);
    }

    private void setMisoperationAlerting(final boolean onOff,
            final boolean modified) {
        setFidValue("4a3aff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getRepetitiveCallWaitingTone() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("083eff00", SYSFEAT +
                                              REPETITIVE_CALL_WAITING_TONE));
    }


    @Override
	public void setRepetitiveCallWaitingTone(boolean onOff) {
        setRepetitiveCallWaitingTone(onOff, true);
    }

    private void setRepetitiveCallWaitingTone(final boolean onOff,
            final boolean modified) {
        setFidValue("083eff00", booleanToString(onOff), modified);
    }

    /**
     * Parsed like the other int features, so the stored seconds must be plain decimal digits.
     */
    @Override
	public int getRepetitiveCallWaitingInterval() throws OssiNullPointerException {
           return Integer.parseInt(getFidValue("c65cff00", SYSFEAT +
                                               REPETITIVE_CALL_WAITING_INTERVAL));
    }


    @Override
	public void setRepetitiveCallWaitingInterval(int sec) {
        setRepetitiveCallWaitingInterval(sec, true);
    }

    private void setRepetitiveCallWaitingInterval(final int sec,
            final boolean modified) {
        setFidValue("c65cff00", String.valueOf(sec), modified);
    }

    @Override
	public boolean getSysUpdateTimeStationDisp() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("4a4aff00", SYSFEAT +
                                              SYS_UPDATE_TIME_STATION_DISP));
    }


    @Override
	public void setSysUpdateTimeStationDisp(boolean onOff) {
        setSysUpdateTimeStationDisp(onOff, true);
    }

    private void setSysUpdateTimeStationDisp(final boolean onOff,
            final boolean modified) {
        setFidValue("4a4aff00", booleanToString(onOff), modified);
    }

    @Override
	public String getStationToneFwdDisconnect() throws OssiNullPointerException {
        return getFidValue("4652ff00", SYSFEAT + STATION_TONE_FWD_DISCONNECT);
    }


    @Override
	public void setStationToneFwdDisconnect(final String mode) {
        setStationToneFwdDisconnect(mode, true);
    }

    private void setStationToneFwdDisconnect(final String mode,
            final boolean modified) {
        setFidValue("4652ff00", mode, modified);
    }

    /**
     * Returned as text even though it holds a frequency; the matching setter stores the caller's
     * text unchanged.
     */
    @Override
	public String getChargeDispUpdateFreq() throws OssiNullPointerException {
        return getFidValue("ce29ff00", SYSFEAT + CHARGE_DISP_UPDATE_FREQ);
    }


    /**
     * Takes the value as text rather than int, so it is stored exactly as given with no numeric
     * check, unlike setRepetitiveCallWaitingInterval.
     */
    @Override
	public void setChargeDispUpdateFreq(final String sec) {
        setChargeDispUpdateFreq(sec, true);
    }

    private void setChargeDispUpdateFreq(final String sec,
            final boolean modified) {
        setFidValue("ce29ff00", sec, modified);
    }

    @Override
	public String getDateFormatOnTerminals() throws OssiNullPointerException {
        return getFidValue("5600ff00", SYSFEAT + DATE_FORMAT_ON_TERMINALS);
    }


    @Override
	public void setDateFormatOnTerminals(final String format) {
        setDateFormatOnTerminals(format, true);
    }

    private void setDateFormatOnTerminals(final String format,
            final boolean modified) {
        setFidValue("5600ff00", format, modified);
    }

    @Override
	public boolean getOnhookDialingOnTerminals() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("5800ff00", SYSFEAT +
                                              ONHOOK_DIALING_ON_TERMINALS));
    }


    @Override
	public void setOnhookDialingOnTerminals(boolean onOff) {
        setOnhookDialingOnTerminals(onOff, true);
    }

    private void setOnhookDialingOnTerminals(final boolean onOff,
            final boolean modified) {
        setFidValue("5800ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getAutoExclusionByCOS() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6606ff00", SYSFEAT + AUTO_EXCLUSION_BY_COS));
    }


    @Override
	public void setAutoExclusionByCOS(boolean onOff) {
        setAutoExclusionByCOS(onOff, true);
    }

    private void setAutoExclusionByCOS(final boolean onOff,
            final boolean modified) {
        setFidValue("6606ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getAutoExclusionCoverageHold() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6607ff00", SYSFEAT +
                                              AUTO_EXCLUSION_COVERAGE_HOLD));
    }


    @Override
	public void setAutoExclusionCoverageHold(boolean onOff) {
        setAutoExclusionCoverageHold(onOff, true);
    }

    private void setAutoExclusionCoverageHold(final boolean onOff,
            final boolean modified) {
        setFidValue("6607ff00", booleanToString(onOff), modified);
    }

    @Override
	public boolean getAutoExclusionWhisperPage() throws OssiNullPointerException {
           return stringToBoolean(getFidValue("6608ff00", SYSFEAT +
                                              AUTO_EXCLUSION_W_WHISPER_PAGE));
    }


    @Override
	public void setAutoExclusionWhisperPage(boolean onOff) {
        setAutoExclusionWhisperPage(onOff, true);
    }

    private void setAutoExclusionWhisperPage(final boolean onOff,
            final boolean modified) {
        setFidValue("6608ff00", booleanToString(onOff), modified);
    }

    @Override
	public String getQSIGTSCExtension() throws OssiNullPointerException {
        return getFidValue("6006ff00", SYSFEAT + QSIG_TSC_EXTENSION);
    }


    @Override
	public void setQSIGTSCExtension(final String extension) {
        setQSIGTSCExtension(extension, true);
    }

    private void setQSIGTSCExtension(final String extension,
            final boolean modified) {
        setFidValue("6006ff00", extension, modified);
    }

    /**
     * Returned as text even though it holds a digit count; setMWINumDigitsPerVoiceMailSubscriber
     * likewise stores the caller's text unchanged.
     */
    @Override
	public String getMWINumDigitsPerVoiceMailSubscriber() throws OssiNullPointerException {
        return getFidValue("e201ff00", SYSFEAT +
                           MWI_NUM_DIGITS_PER_VOICE_MAIL_SUBSCRIBER);
    }


    @Override
	public void setMWINumDigitsPerVoiceMailSubscriber(final String numDigits) {
        setMWINumDigitsPerVoiceMailSubscriber(numDigits, true);
    }

    private void setMWINumDigitsPerVoiceMailSubscriber(final String numDigits,
            final boolean modified) {
        setFidValue("e201ff00", numDigits, modified);
    }

    @Override
	public String getCpnAniIclidReplacementForRestrictedCalls() throws OssiNullPointerException {
        return getFidValue("6007ff00", SYSFEAT +
                           CPN_ANI_ICLID_REPLACEMENT_FOR_RESTRICTED_CALLS);
    }


    @Override
	public void setCpnAniIclidReplacementForRestrictedCalls(final String translation) {
        setCpnAniIclidReplacementForRestrictedCalls(translation, true);
    }

    private void setCpnAniIclidReplacementForRestrictedCalls(
            final String translation, final boolean modified) {
        setFidValue("6007ff00", translation, modified);
    }

    @Override
	public String getCpnAniIclidReplacementForUnavailableCalls() throws OssiNullPointerException {
        return getFidValue("6008ff00", SYSFEAT +
                           CPN_ANI_ICLID_REPLACEMENT_FOR_UNAVAILABLE_CALLS);
    }


    @Override
	public void setCpnAniIclidReplacementForUnavailableCalls(
            final String translation) {
        setCpnAniIclidReplacementForUnavailableCalls(translation, true);
    }

    private void setCpnAniIclidReplacementForUnavailableCalls(
            final String translation, final boolean modified) {
        setFidValue("6008ff00", translation, modified);
    }

    /**
     * Reads the FID that setUnansweredDIDCallTimer writes and returns the text as stored.
     */
    @Override
	public String getUnansweredDIDCallTimers() throws OssiNullPointerException {
        return getFidValue("87dcff00", SYSFEAT + UNANSWERED_DID_CALL_TIMER);
    }


    @Override
	public void setUnansweredDIDCallTimer(final String sec) {
        setUnansweredDIDCallTimer(sec, true);
    }

    private void setUnansweredDIDCallTimer(final String sec,
            final boolean modified) {
        setFidValue("87dcff00", sec, modified);
    }

    /**
     * Converted with stringToBoolean on read, like the other boolean features, though its write
     * path differs.
     */
    @Override
	public boolean getModeCodeInterface() throws OssiNullPointerException {
        return stringToBoolean(getFidValue("6809ff00", SYSFEAT + MODE_CODE_INTERFACE));
    }

    /**
     * Unlike the other boolean setters, the conversion to text happens here and the private
     * overload takes a String. That lets display() pass the switch's text for this FID straight
     * through, with no stringToBoolean round trip.
     */
    @Override
	public void setModeCodeInterface(final boolean enable) {
        setModeCodeInterface(booleanToString(enable), true);
    }

    private void setModeCodeInterface(final String enable, final boolean modified) {
        setFidValue("6809ff00", enable, modified);
    }

    @Override
	public boolean getSpecialDialTone() throws OssiNullPointerException {
        return stringToBoolean(getFidValue("6604ff00", SYSFEAT + SPECIAL_DIAL_TONE));
    }

    /**
     * Same write path as setModeCodeInterface: booleanToString here, then a String-taking private
     * overload.
     */
    @Override
	public void setSpecialDialTone(final boolean enable) {
        setSpecialDialTone(booleanToString(enable), true);
    }

    private void setSpecialDialTone(final String enable, final boolean modified) {
        setFidValue("6604ff00", enable, modified);
    }

    /**
     * Displays by making a CDisplaySysFeat command object
     */
    @Override
	public void display() throws OssiAdminException {
        // Every step, from running the command to the last setter, sits in one try. Any exception,
        // including a parse failure, is therefore logged and rethrown as OssiAdminException.
        try {
            // The command runs over the inherited ossiConn connection.
            CDisplaySysFeat cmd = new CDisplaySysFeat(ossiConn);
            // retrieve() returns a raw Vector, and only its first element is used.
            Vector v = cmd.retrieve();
            // An empty Vector makes firstElement throw NoSuchElementException, and an element of
            // another type fails the cast with ClassCastException; both end in the catch below.
            SysFeat data = (SysFeat) v.firstElement();

            // The store is cleared only after the data has been retrieved and cast, so a failed
            // command or empty result leaves the previous values in place. A failure in one of the
            // later conversions instead leaves only the FIDs that were set before it.
            fid_value.clear();
            // The TTI values come from dedicated SysFeat accessors and go through the public
            // setters, except the security code, which is read by FID. All remaining FIDs are read
            // with getData and written with modified set to false.
            setTTIEnabled(data.getTTIEnabledString());
            setTTIState(data.getTTIState());
            setTTISecurityCode(data.getData("0fa6ff00"));
            setSelfStationDisplayEnabled(data.getSelfStationDisplayEnabled());
            setTrkToTrkTransfer(data.getData("0001ff00"), false);
            // Integer.parseInt checks that the raw switch text is a number before String.valueOf
            // turns it back into text for the store; a non-numeric reply aborts the load at this
            // point.
            setAutoCallback(Integer.parseInt(data.getData("8039ff00")), false);
            setMusicToneOnHold(data.getData("07d3ff00"), false);
            setMusicOnTransferTrkCalls(data.getData("000cff00"), false);
            setInternalAutoAnswer(data.getData("003cff00"), false);
            setAutoAbrevDelayTransition(Integer.parseInt(data.getData(
                    "ca48ff00")), false);
            setMaxMsgPerStationNoMSA(Integer.parseInt(data.getData("803dff00")),
                                     false);
            setMaxExtCallLogPerStation(Integer.parseInt(data.
                    getData("e629ff00")), false);

            // The switch text goes through stringToBoolean and then back through booleanToString
            // inside the setter, so the stored form is the one booleanToString produces rather
            // than the raw reply.
            setRecPmsAdTransac(stringToBoolean(data.getData("6803ff00")), false);
            setRecIpRegist(stringToBoolean(data.getData("6e06ff00")), false);
            setTimeBeforeOffhookAlert(Integer.parseInt(data.getData("806bff00")),
                                      false);
            setCallPickupAlerting(stringToBoolean(data.getData("1782ff00")),
                                  false);
            setDirectedCallPickup(stringToBoolean(data.getData("4e23ff00")),
                                  false);
            // String-valued features such as this one are copied from getData without any
            // conversion.
            setExtendedGrpCallPickup(data.getData("6600ff00"), false);
            //Only external
            setEmergencyNumber("External", data.getData("6e01ff00"), false);
            setAutoStart(stringToBoolean(data.getData("0834ff00")), false);
            setAutoHold(stringToBoolean(data.getData("0835ff00")), false);
            setAarArsAccessFromDidDiod(stringToBoolean(data.getData("4a38ff00")),
                                       false);
            setBridgingTone(stringToBoolean(data.getData("0837ff00")), false);
            setIntrusionTone(stringToBoolean(data.getData("0839ff00")), false);
            //Internal + External
            setDistinctAudibleAlert("Internal", Integer.parseInt(data.getData(
                    "87deff00")), false);
            // Passing the type name "External" steers the setter to the second of its two FIDs;
            // the internal one is set by the call just above.
            setDistinctAudibleAlert("External", Integer.parseInt(data.getData(
                    "87dfff00")), false);
            setTransferUponHangUp(stringToBoolean(data.getData("6013ff00")),
                                  false);
            setNoDialToneConferencing(stringToBoolean(data.getData("6e04ff00")),
                                      false);
            setSelectLineApprConfer(stringToBoolean(data.getData("6e03ff00")),
                                    false);
            setUnhold(stringToBoolean(data.getData("6e05ff00")), false);
            //National + International
            setCpnPrefix("National", data.getData("6015ff00"), false);
            // As with the alerting pair, the type name picks the FID; the national prefix is
            // loaded on the call just above.
            setCpnPrefix("International", data.getData("6016ff00"), false);
            setOutpulseWithoutTone(stringToBoolean(data.getData("083fff00")),
                                   false);
            setMisoperationAlerting(stringToBoolean(data.getData("4a3aff00")),
                                    false);
            setRepetitiveCallWaitingTone(stringToBoolean(data.
                                                         getData("083eff00")),
                                         false);
            setRepetitiveCallWaitingInterval(Integer.parseInt(data.getData(
                    "c65cff00")), false);
            setSysUpdateTimeStationDisp(stringToBoolean(data.getData("4a4aff00")),
                                        false);
            setStationToneFwdDisconnect(data.getData("4652ff00"), false);
            setChargeDispUpdateFreq(data.getData("ce29ff00"), false);
            setDateFormatOnTerminals(data.getData("5600ff00"), false);
            setOnhookDialingOnTerminals(stringToBoolean(data.getData("5800ff00")),
                                        false);
            setAutoExclusionByCOS(stringToBoolean(data.getData("6606ff00")),
                                  false);
            setAutoExclusionCoverageHold(stringToBoolean(data.
                                                         getData("6607ff00")),
                                         false);
            setAutoExclusionWhisperPage(stringToBoolean(data.getData("6608ff00")),
                                        false);
            setQSIGTSCExtension(data.getData("6006ff00"), false);
            setMWINumDigitsPerVoiceMailSubscriber(data.getData("e201ff00"),
                                                  false);
            setCpnAniIclidReplacementForRestrictedCalls(data.getData("6007ff00"),
                false);
            setCpnAniIclidReplacementForUnavailableCalls(data.getData("6008ff00"),
                false);
            setUnansweredDIDCallTimer(data.getData("87dcff00"), false);
            // These two FIDs are stored as the raw switch text through their String-taking private
            // overloads, without the stringToBoolean normalisation the other boolean features get.
            setModeCodeInterface(data.getData("6809ff00"), false);
            setSpecialDialTone(data.getData("6604ff00"),false); 

        } catch (Exception e) {
            // The exception's message is both logged and passed to parseOssiError, whose result
            // becomes the message of the thrown OssiAdminException.
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));

        } finally {
            // Runs after a successful load and after a failure alike, and only once the setters
            // have finished, including the TTI ones called through the public setters.
            clearModifiedStatus();
        }
    }

    /**
     * Not available for this object
     */
    @Override
	public void add() throws OssiAdminException {
        // Performs no switch operation and throws nothing itself. It only logs a warning built
        // from NOT_AVAILABLE_OP and the method name.
        getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }

    /**
     * Changes by making a CChangeSysFeat command object
     */
    @Override
	public void change() throws OssiAdminException {
        // Entries come from the inherited getModifiedData as FidValue objects. When there are
        // none, no command is sent and clearModifiedStatus is not called.
        Vector updated = getModifiedData();
        int size;

        if ((size = updated.size()) != 0) {
            // Two parallel arrays in which data[i] is the value for fids[i]. For instance, one
            // entry for FID 8039ff00 holding "3" gives fids = {"8039ff00"} and data = {"3"}.
            String[] fids = new String[size];
            String[] data = new String[size];

            for (int i = 0; i < size; i++) {
                // Raw Vector elements are cast to FidValue; an element of any other type would
                // throw ClassCastException here, outside the try.
                FidValue temp = (FidValue) updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }

            try {
                // All modified FIDs go out in one CChangeSysFeat command over ossiConn, in the
                // order getModifiedData returned them.
                CChangeSysFeat cmd = new CChangeSysFeat(ossiConn, fids, data);
                // retrieve() executes the change; callers learn of success only by the absence of
                // an exception.
                cmd.retrieve();

            } catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));

            } finally {
                // Runs whether the command succeeded or failed, but only when at least one
                // modified entry existed.
                clearModifiedStatus();
            }
        }
    }

    /**
     * Not available for this object
     */
    @Override
	public void remove() throws OssiAdminException {
        // Same as add(): a logged warning naming remove(), with no switch operation.
        getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }

    /**
     * Lists the feature values of the class as text
     */
    @Override
	public String toString() {
        // Builds a multi-line report, one "name= value" line per feature, through the typed
        // getters, so int and boolean features print in converted form.
        String CR = "\n";
        String s = "";

        try {
            // The whole concatenation is evaluated before the assignment. If any getter throws,
            // for example a NumberFormatException from an int getter, s keeps its initial value
            // and the catch below discards the exception.
            s = "SysFeaturesImpl:" + CR + " TTIEnabled=" + this.getTTIEnabled() +
                CR + " TTIState=" + this.getTTIState() + CR + " TTISecurityCode=" +
                this.getTTISecurityCode() + CR + " SelfStationDisplayEnabled=" +
                this.getSelfStationDisplayEnabled() + CR +
                " TrkToTrkTransfer= "
                + this.getTrkToTrkTransfer() + CR + " AutoCallbackNoAnsTimeout= "
                + this.getAutoCallback() + CR + " MusicToneOnHold= " +
                this.getMusicToneOnHold() + CR + " MusicOnTransferTrkCalls= " +
                this.getMusicOnTransferTrkCalls() + CR + " InternalAutoAnswer= " +
                this.getInternalAutoAnswer() + CR + " AutoAbrevDelayTransition= " +
                this.getAutoAbrevDelayTransition() + CR + " MaxMsgPerStationNoMSA= " +
                this.getMaxMsgPerStationNoMSA() + CR + " MaxExtCallLogPerStation= " +
                this.getMaxExtCallLogPerStation() + CR +
                " RecPmsAdTransacInHistLog= "
                + this.getRecPmsAdTransac() + CR + " RecIpRegistInHistLog= " +
                this.getRecIpRegist() + CR + " TimeBeforeOffhookAlert= " +
                this.getTimeBeforeOffhookAlert() + CR + " CallPickupAlerting= " +
                this.getCallPickupAlerting() + CR + " DirectedCallPickup= " +
                this.getDirectedCallPickup() + CR + " ExtendedGrpCallPickup= " +
                this.getExtendedGrpCallPickup() + CR + " EmergencyNumberExternal= " +
                this.getEmergencyNumber("External") + CR + " AutoStart= " +
                this.getAutoStart() + CR + " AutoHold= " +
                this.getAutoHold() + CR + " AarArsAccessFromDidDiod= " +
                this.getAarArsAccessFromDidDiod() + CR + " BridgingTone= " +
                this.getBridgingTone() + CR + " IntrusionTone= " +
                this.getIntrusionTone() + CR + " DistAudibleAlertingInternal= " +
                this.getDistinctAudibleAlert("Internal") + CR +
                " DistAudibleAlertingExternal= " +
                this.getDistinctAudibleAlert("External") + CR +
                " TransferUponHangUp= " +
                this.getTransferUponHangUp() + CR + " NoDialToneConferencing= " +
                this.getNoDialToneConferencing() + CR + " SelectLineApprConfer= " +
                this.getSelectLineApprConfer() + CR + " Unhold= " +
                this.getUnhold() + CR + " NationalCpnPrefix= " +
                this.getCpnPrefix("National") + CR + " InternationalCpnPrefix= " +
                this.getCpnPrefix("International") + CR + " OutpulseWithoutTone= "
                + this.getOutpulseWithoutTone() + CR + " MisoperationAlerting= " +
                this.getMisoperationAlerting() + CR + " RepetitiveCallWaitingTone= " +
                this.getRepetitiveCallWaitingTone() + CR +
                " RepetitiveCallWaitingInterval= " +
                this.getRepetitiveCallWaitingInterval() + CR +
                " SysUpdateTimeStationDisp= " +
                this.getSysUpdateTimeStationDisp() + CR +
                " StationToneFwdDisconnect= " +
                this.getStationToneFwdDisconnect() + CR + " ChargeDispUpdateFreq= " +
                this.getChargeDispUpdateFreq() + CR + " DateFormatOnTerminals= " +
                this.getDateFormatOnTerminals() + CR + " OnhookDialingOnTerminals= " +
                this.getOnhookDialingOnTerminals() + CR + " AutoExclusionByCOS= " +
                this.getAutoExclusionByCOS() + CR + " AutoExclusionCoverageHold= " +
                this.getAutoExclusionCoverageHold() + CR +
                " AutoExclusionWhisperPage= " +
                this.getAutoExclusionWhisperPage() + CR + " QSIGTSCExtension= " +
                this.getQSIGTSCExtension() + CR +
                " MWINumberOfDigitsPerVoiceMailSubscriber= "
                + this.getMWINumDigitsPerVoiceMailSubscriber() + CR +
                "CPN/ANI/ICLID Replacement For Restricted Calls= " +
                this.getCpnAniIclidReplacementForRestrictedCalls() + CR +
                "CPN/ANI/ICLID Replacement For Unavailable Calls= " +
                this.getCpnAniIclidReplacementForUnavailableCalls();
        } catch (Exception e) {

        }

        // Returns either the complete report or, after any getter failure, the initial value of s;
        // a partly built report is never returned.
        return s;
    }

}
