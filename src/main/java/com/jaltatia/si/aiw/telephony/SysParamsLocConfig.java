/*
 * Applies ten location parameters to the switch through the OSSI location-parameters interface,
 * and keeps a snapshot of the switch's own values in the session so they can be put back later.
 * The values are held as strings in instance fields. Either getValuesFromPropFile (the locale
 * property bundle) or getValuesFromSessMgr (the snapshot) fills them in. config() then pushes
 * every field that is not "na" and commits them with change(). doFirstTimeConfig snapshots the
 * switch before applying property values, while doSubsequentConfig first reapplies the snapshot
 * and then applies property values again.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.LocationParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.HashMap;

/**
 * Each instance works on the session, parameter source, OSSI interface and logger passed to its
 * constructor, and keeps the working values between the load and config() calls.
 */
public class SysParamsLocConfig implements SysParamsConfigInterface {

    private SessionManager mySessMgr = null;
    private ParameterFactory myValues = null;
    private LocationParametersInterface myOssiInterface = null;
    private AiwLogWriter myLogger = null;

    /**
     * Property keys, used both to look values up in the ParameterFactory and as map keys in the
     * session snapshot, so the two sources share one naming scheme.
     */
    private String ANALOG_LINE_TRANSMISSION = "SysParamLoc.1.AnalogLineTransmission";
    private String ANALOG_RING_CADENCE      = "SysParamLoc.1.AnalogRingCadence";
    private String COMPANDING_MODE          = "SysParamLoc.1.CompandingMode";
    private String TWOPARTY_LOSS_PLAN       = "SysParamLoc.2.TwoPartyLossPlan";
    private String TONE_LOSS_PLAN           = "SysParamLoc.2.ToneLossPlan";

    private String FLASH_HOOK_INTVL_UPPER_BND         = "SysParamLoc.1.FlashHookIntvlUpperBnd";
    private String FLASH_HOOK_INTVL_LOWER_BND         = "SysParamLoc.1.FlashHookIntvlLowerBnd";
    private String FORWARD_DISCONNECT_TIMER           = "SysParamLoc.1.ForwardDisconnectTimer";
    private String MF_INTERDIGIT_TIMER                = "SysParamLoc.1.MfInterDigitTimer";
    private String OUTGOING_SHUTTLE_EXCHANGE_TIMER    = "SysParamLoc.1.OutgoingShuttleExchgTimer";

    /**
     * Working values as strings, where "na" means leave that switch field untouched. They stay
     * null until one of the loaders runs, and config() calls equals on each, so it must not run
     * before that.
     */
    private String analogLineTransmission   = null;
    private String analogRingCadence        = null;
    private String compandingMode           = null;
    private String twopartyLossPlan         = null;
    private String toneLossPlan             = null;

    private String flashHookIntvlUpperBnd   = null;
    private String flashHookIntvlLowerBnd   = null;
    private String forwardDisconnectTimer   = null;
    private String mfInterDigitTimer        = null;
    private String outgoingShuttleExchgTimer= null;

    /**
     * Session key of the persistent snapshot map, written by storeDefaultValuesInSessMgr and read
     * back by getValuesFromSessMgr.
     */
    private String KEY_TO_SESS_MGR_DATA = "SysParamLocParamsData";


    public SysParamsLocConfig(SessionManager mySessMgr, ParameterFactory myValues, LocationParametersInterface ossiInterface, AiwLogWriter myLogger) {
        this.mySessMgr = mySessMgr;
        this.myValues = myValues;
        this.myOssiInterface = ossiInterface;
        this.myLogger = myLogger;
    }


    /**
     * Reads the switch's current values and saves them as the snapshot, replacing any earlier one
     * under the same key. It must run before config() changes anything, or the snapshot would hold
     * the new values instead of the originals. Integer getters are turned into decimal strings,
     * e.g. 5 becomes "5", so config() can parse them back with new Integer. The fields are set
     * here too, but doFirstTimeConfig overwrites them straight after from the property bundle.
     */
    public void storeDefaultValuesInSessMgr()  throws OssiAdminException, OssiNullPointerException, Exception {

        myLogger.debug(this, "inside storeDefaultValuesInSessMgr");

        // The getters below are read only after this call.
        this.myOssiInterface.display();

        // Raw map keyed by the property-key strings above, with String values.
        HashMap locParamsData = new HashMap();

        compandingMode = myOssiInterface.getCompandingMode();
        locParamsData.put (COMPANDING_MODE, compandingMode);

        analogRingCadence = Integer.toString(myOssiInterface.getAnalogRingingCadence());
        locParamsData.put (ANALOG_RING_CADENCE, analogRingCadence);

        analogLineTransmission= Integer.toString(myOssiInterface.getAnalogLineTransmission());
        locParamsData.put (ANALOG_LINE_TRANSMISSION, analogLineTransmission);

        twopartyLossPlan = Integer.toString(myOssiInterface.getDigitalLossPlan());
        locParamsData.put (TWOPARTY_LOSS_PLAN, twopartyLossPlan);

        toneLossPlan= Integer.toString(myOssiInterface.getDigitalTonePlan());
        locParamsData.put (TONE_LOSS_PLAN, toneLossPlan);

        flashHookIntvlUpperBnd= Integer.toString(myOssiInterface.getFlashhookUpperBound());
        locParamsData.put (FLASH_HOOK_INTVL_UPPER_BND, flashHookIntvlUpperBnd);

        flashHookIntvlLowerBnd= Integer.toString(myOssiInterface.getFlashhookLowerBound());
        locParamsData.put (FLASH_HOOK_INTVL_LOWER_BND, flashHookIntvlLowerBnd);

        forwardDisconnectTimer= Integer.toString(myOssiInterface.getFwdDisconnectTimer());
        locParamsData.put (FORWARD_DISCONNECT_TIMER, forwardDisconnectTimer);

        mfInterDigitTimer= Integer.toString(myOssiInterface.getMFInterdigitTimer());
        locParamsData.put (MF_INTERDIGIT_TIMER, mfInterDigitTimer);

        outgoingShuttleExchgTimer= Integer.toString(myOssiInterface.getOutgoingShuttleExchangeCycleTimer());
        locParamsData.put (OUTGOING_SHUTTLE_EXCHANGE_TIMER, outgoingShuttleExchgTimer);

        // Stored as a persistent object so that getValuesFromSessMgr can read it back on a later
        // run.
        mySessMgr.storePersistentObject(KEY_TO_SESS_MGR_DATA, locParamsData);
        myLogger.debug(this, "stored default values in sessMgr.");

    }

    /**
     * Loads each value from the locale property bundle. A missing or blank entry becomes "na"
     * through nullToNa, so config() skips that field. Anything else is trimmed, e.g. " 5 " under
     * the MF inter-digit key becomes "5".
     */
    public void getValuesFromPropFile() {

        this.analogLineTransmission = nullToNa(myValues.get(ANALOG_LINE_TRANSMISSION)).trim();
        myLogger.debug(this, "analogLineTransmission is " + analogLineTransmission);

        this.analogRingCadence = nullToNa(myValues.get(ANALOG_RING_CADENCE)).trim();
        myLogger.debug(this, "analogRingCadence is " + analogRingCadence);

        this.compandingMode = nullToNa(myValues.get(COMPANDING_MODE)).trim();
        myLogger.debug(this, "compandingMode is " + compandingMode);

        this.twopartyLossPlan = nullToNa(myValues.get(TWOPARTY_LOSS_PLAN)).trim();
        myLogger.debug(this, "twopartyLossPlan is " + twopartyLossPlan);

        this.toneLossPlan = nullToNa(myValues.get(TONE_LOSS_PLAN)).trim();
        myLogger.debug(this, "toneLossPlan is " + toneLossPlan);

        this.flashHookIntvlUpperBnd = nullToNa(myValues.get(FLASH_HOOK_INTVL_UPPER_BND)).trim();
        myLogger.debug (this, "flashHookIntvlUpperBnd is " + flashHookIntvlUpperBnd);

        this.flashHookIntvlLowerBnd = nullToNa(myValues.get(FLASH_HOOK_INTVL_LOWER_BND)).trim();
        myLogger.debug (this, "flashHookIntvlLowerBnd is " + flashHookIntvlLowerBnd);

        this.forwardDisconnectTimer = nullToNa(myValues.get(FORWARD_DISCONNECT_TIMER)).trim();
        myLogger.debug (this, "forwardDisconnectTimer is " + forwardDisconnectTimer);

        this.mfInterDigitTimer = nullToNa(myValues.get(MF_INTERDIGIT_TIMER)).trim();
        myLogger.debug (this, "mfInterDigitTimer is " + mfInterDigitTimer);

        this.outgoingShuttleExchgTimer = nullToNa(myValues.get(OUTGOING_SHUTTLE_EXCHANGE_TIMER)).trim();
        myLogger.debug (this, "outgoingShuttleExchgTimer is " + outgoingShuttleExchgTimer);

        myLogger.debug (this, "got values from prop file");

    }

    /**
     * Maps null, "" or a blank string to "na". For example, null gives "na" and "3" gives "3"; any other string is
     * returned unchanged.
     */
    public String nullToNa(String value) {

        if ((value == null) || value.trim().equals(""))
            value = "na";
         return value;

    }

    /**
     * Loads the snapshot written by storeDefaultValuesInSessMgr. The snapshot must exist and hold
     * a String under each of the ten keys, because every entry is cast and trimmed directly.
     * Values do not pass through nullToNa, so config() skips a stored value only if it is
     * literally "na".
     */
    public void getValuesFromSessMgr() throws Exception {

        HashMap locParamsData = new HashMap();

        locParamsData = (HashMap) mySessMgr.getPersistentObject(KEY_TO_SESS_MGR_DATA);

        this.analogLineTransmission = ((String) locParamsData.get(ANALOG_LINE_TRANSMISSION)).trim();
        myLogger.debug(this, "analogLineTransmission is " + analogLineTransmission);

        this.analogRingCadence = ((String) locParamsData.get(ANALOG_RING_CADENCE)).trim();
        myLogger.debug(this, "analogRingCadence is " + analogRingCadence);

        this.compandingMode = ((String) locParamsData.get(COMPANDING_MODE)).trim();
        myLogger.debug(this, "compandingMode is " + compandingMode);

        this.twopartyLossPlan = ((String) locParamsData.get(TWOPARTY_LOSS_PLAN)).trim();
        myLogger.debug(this, "twopartyLossPlan is " + twopartyLossPlan);

        this.toneLossPlan = ((String) locParamsData.get(TONE_LOSS_PLAN)).trim();
        myLogger.debug(this, "toneLossPlan is " + toneLossPlan);

        this.flashHookIntvlUpperBnd  = ((String) locParamsData.get (FLASH_HOOK_INTVL_UPPER_BND)).trim();
        myLogger.debug (this, "flashHookIntvlUpperBnd is " + flashHookIntvlUpperBnd);

        this.flashHookIntvlLowerBnd  = ((String) locParamsData.get (FLASH_HOOK_INTVL_LOWER_BND)).trim();
        myLogger.debug (this, "flashHookIntvlLowerBnd is " + flashHookIntvlLowerBnd);

        this.forwardDisconnectTimer = ((String) locParamsData.get(FORWARD_DISCONNECT_TIMER)).trim();
        myLogger.debug (this, "forwardDisconnectTimer is " + forwardDisconnectTimer);

        this.mfInterDigitTimer = ((String) locParamsData.get(MF_INTERDIGIT_TIMER)).trim();
        myLogger.debug (this, "mfInterDigitTimer is " + mfInterDigitTimer);

        this.outgoingShuttleExchgTimer = ((String) locParamsData.get (OUTGOING_SHUTTLE_EXCHANGE_TIMER)).trim();
        myLogger.debug (this, "outgoingShuttleExchgTimer is " + outgoingShuttleExchgTimer);

    }

    /**
     * First run: the order matters, because the snapshot must capture the switch before config()
     * changes it, and the property values must be loaded after the snapshot has set the fields.
     */
    public void doFirstTimeConfig() throws OssiAdminException, OssiNullPointerException, Exception {

        storeDefaultValuesInSessMgr();
        getValuesFromPropFile();
        config();

    }

    /**
     * Later run: the switch is first put back to the snapshot with its own config() and change(),
     * and only then are the property values loaded and applied. That is two change commands in
     * total, and an OssiAdminException from either one reaches the caller.
     */
    public void doSubsequentConfig() throws OssiAdminException, Exception {

        myLogger.debug(this, "restoring default values");
        restoreDefaultValues();
        getValuesFromPropFile();
        // The catch only logs before rethrowing, so the caller still sees the failure.
        try {
            config();
        } catch (OssiAdminException e) {
            myLogger.debug (this, "received OssiAdminException");
            throw e;
        }

    }

    /**
     * Reapplies the stored snapshot without reading the property bundle, so the ParameterFactory
     * is never consulted on this path.
     */
    public void restoreDefaultValues() throws OssiAdminException, Exception {

        getValuesFromSessMgr();
        try {
            config();
        } catch (OssiAdminException e) {
            myLogger.debug(this, "exception during change");
            throw e;
        }

    }

    /**
     * Sets each field that is not "na" on the interface, then commits all of them with one
     * change() call. Companding mode is passed as a string, while the other nine are parsed with
     * new Integer. A non-numeric value such as "abc" therefore throws NumberFormatException before
     * change() runs.
     */
    public void config() throws OssiAdminException {
        // Grows by one tab-indented line per field that is set. With only the MF timer set to "5"
        // it ends as "change location parameters " followed by "\n\tMF InterDigit Timer: 5".
        String installLog = "change location parameters ";

        myLogger.debug(this, "inside config() :)");

        if (!compandingMode.equals("na")) {
            this.myOssiInterface.setCompandingMode(compandingMode);
            installLog = installLog + "\n\tCompanding Mode: " + compandingMode;
            myLogger.debug(this, "setCompandingMode");
            }

        if (!analogRingCadence.equals("na")) {
            this.myOssiInterface.setAnalogRingingCadence(new Integer(analogRingCadence));
            installLog = installLog + "\n\tAnalog Ring Cadence: " + analogRingCadence;
            }

        if (!analogLineTransmission.equals("na")) {
            this.myOssiInterface.setAnalogLineTransmission(new Integer(analogLineTransmission));
            installLog = installLog + "\n\tAnalog Line Transmission: " + analogLineTransmission;
            }

        if (!twopartyLossPlan.equals("na")) {
            this.myOssiInterface.setDigitalLossPlan(new Integer(twopartyLossPlan));
            installLog = installLog + "\n\tTwo Party Loss Plan: " + twopartyLossPlan;
            }

        if (!toneLossPlan.equals("na")) {
            this.myOssiInterface.setDigitalTonePlan(new Integer(toneLossPlan));
            installLog = installLog + "\n\tTone Loss Plan: " + toneLossPlan;
            }

        if (!flashHookIntvlUpperBnd.equals("na")) {
                this.myOssiInterface.setFlashhookUpperBound(new Integer(flashHookIntvlUpperBnd));
                installLog = installLog + "\n\tFlashhook Interval:Upper Bound (msec): " + flashHookIntvlUpperBnd;
            }

        if (!flashHookIntvlLowerBnd.equals("na")) {
                this.myOssiInterface.setFlashhookLowerBound(new Integer(flashHookIntvlLowerBnd));
                installLog = installLog + "\n\tFlashhook Interval:Lower Bound (msec): " + flashHookIntvlLowerBnd;
            }

        if (!forwardDisconnectTimer.equals("na")) {
                this.myOssiInterface.setFwdDisconnectTimer(new Integer(forwardDisconnectTimer));
                installLog = installLog + "\n\tForward Disconnect Timer: " + forwardDisconnectTimer;
            }

        if (!mfInterDigitTimer.equals("na")) {
                this.myOssiInterface.setMFInterdigitTimer(new Integer(mfInterDigitTimer));
                installLog = installLog + "\n\tMF InterDigit Timer: " + mfInterDigitTimer;
            }

        if (!outgoingShuttleExchgTimer.equals("na")) {
                this.myOssiInterface.setOutgoingShuttleExchangeCycleTimer(new Integer(outgoingShuttleExchgTimer));
                installLog = installLog + "\n\tOutgoing Shuttle Exchange Cycle Timer: " + outgoingShuttleExchgTimer;
            }

        myLogger.debug(this, "set all fields");

        // The install log is written only after change() returns, so a failed change leaves no
        // install entry.
        try {

            myLogger.debug(this, "executing change command");
            this.myOssiInterface.change();
            AiwInstallLogger.log(installLog);
            myLogger.debug(this, "executed change command");
        } catch (OssiAdminException e) {
            myLogger.debug(this, "exception during change");
            throw e;
        }

    }

}
