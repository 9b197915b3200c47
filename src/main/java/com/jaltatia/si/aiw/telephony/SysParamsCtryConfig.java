/*
 * Applies the country options of the system parameters (display character set, tone detection
 * mode, dial tone validation timer and interdigit pause) through a SysCountryInterface. The four
 * value fields are shared state. storeDefaultValuesInSessMgr snapshots what the interface reports
 * into a session map, getValuesFromPropFile loads the wanted values, getValuesFromSessMgr reloads
 * the snapshot, and config writes the fields that are not "na" and sends one change command.
 * doFirstTimeConfig snapshots and then applies, doSubsequentConfig restores and then applies, and
 * restoreDefaultValues only restores.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCountryInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.HashMap;

public class SysParamsCtryConfig implements SysParamsConfigInterface {
    private SessionManager mySessMgr = null;
    // holds reference to session mgr handle

    private ParameterFactory myValues = null; // gets passed a handle to param factory in this construct

    private SysCountryInterface myOssiInterface = null; //ossi interface passed in by the caller

    private AiwLogWriter myLogger = null;
    //default log writer...

    private String DIAL_TONE_VALIDN_TIMER = "SysParamCtryOpt.1.DialToneValidnTimer";
    /**
     * Each key names both a property in the parameter factory and an entry in the session map, so
     * stored defaults and configured values match up by key.
     */
    private String DISP_CHAR_SET = "SysParamCtryOpt.1.DispCharSet";
    private String INTERDIGIT_PAUSE = "SysParamCtryOpt.1.InterdigitPause";
    private String TONE_DETECTION_MODE = "SysParamCtryOpt.1.ToneDetectionMode";
    // property keys

    private String dialToneValidnTimer = null;
    /**
     * All four start null, and config() calls equals on each. One of the three loaders must
     * therefore run before config(), or it throws NullPointerException.
     */
    private String dispCharSet = null;
    private String interdigitPause = null;
    private String toneDetectionMode = null;
    //place to hold the values for the keys

    private String KEY_TO_SESS_MGR_DATA = "SysParamCntryOptsData";

    public SysParamsCtryConfig(SessionManager sesMgrHandle,
                               ParameterFactory ctryProps,
                               SysCountryInterface ctryInt,
                               AiwLogWriter logger) {
        mySessMgr = sesMgrHandle;
        myValues = ctryProps;
        myOssiInterface = ctryInt;
        myLogger = logger;
    }


    public void storeDefaultValuesInSessMgr() throws OssiAdminException, OssiNullPointerException, Exception {
        myLogger.debug(this, "inside storeDefaultValuesInSessMgr");
        myOssiInterface.display();
        // This snapshot is the map that getValuesFromSessMgr later reads back for restoring.
        HashMap sysParamsCntryOptsData = new HashMap();

        dispCharSet = myOssiInterface.getDispCharSet();
        sysParamsCntryOptsData.put(DISP_CHAR_SET, dispCharSet);
        // The two numeric options come back as ints and are stored as strings, so the map holds
        // only strings, which getValuesFromSessMgr casts back.
        toneDetectionMode = Integer.toString(myOssiInterface.getToneDetectionMode());
        sysParamsCntryOptsData.put(TONE_DETECTION_MODE, toneDetectionMode);
        dialToneValidnTimer = Integer.toString(myOssiInterface.getDialToneValidationTimer());
        sysParamsCntryOptsData.put(DIAL_TONE_VALIDN_TIMER, dialToneValidnTimer);
        interdigitPause = myOssiInterface.getInterdigitPause();
        sysParamsCntryOptsData.put(INTERDIGIT_PAUSE, interdigitPause);
        mySessMgr.storePersistentObject(KEY_TO_SESS_MGR_DATA, sysParamsCntryOptsData);
        myLogger.debug(this, "stored default values in sessMgr.");
    }

    public void getValuesFromPropFile() {
        // A missing, empty or blank property becomes "na", so config() skips that field.
        dialToneValidnTimer = nullToNa(myValues.get(DIAL_TONE_VALIDN_TIMER)).trim();
        myLogger.debug(this, "dialToneValidnTimer is " + dialToneValidnTimer);
        dispCharSet = nullToNa(myValues.get(DISP_CHAR_SET)).trim();
        myLogger.debug(this, "dispCharSet is " + dispCharSet);
        interdigitPause = nullToNa(myValues.get(INTERDIGIT_PAUSE)).trim();
        myLogger.debug(this, "interdigitPauser is " + interdigitPause);
        toneDetectionMode = nullToNa(myValues.get(TONE_DETECTION_MODE)).trim();
        myLogger.debug(this, "toneDetectionMode is " + toneDetectionMode);
        myLogger.debug(this, "got values from prop file");
    }

    /**
     * Maps null, "" and a blank string to "na". Any other value is returned as is.
     */
    public String nullToNa(String valIn) {
        if (valIn == null) {
            valIn = "na";
        } else if (valIn.trim().equals("")) {
            valIn = "na";
        }
        return valIn;
    }

    public void getValuesFromSessMgr() throws Exception {
        HashMap sysParamCntryOptsData = new HashMap();
        // The empty HashMap above is replaced at once. If this returns null or a key is absent,
        // the following get or trim throws NullPointerException to the caller. Restored values
        // skip nullToNa, so config applies each one unless it is literally "na".
        sysParamCntryOptsData = (HashMap) mySessMgr.getPersistentObject(KEY_TO_SESS_MGR_DATA);
        dialToneValidnTimer = ((String) sysParamCntryOptsData.get(DIAL_TONE_VALIDN_TIMER)).trim();
        myLogger.debug(this, "dialToneValidnTimer is " + dialToneValidnTimer);
        dispCharSet = ((String) sysParamCntryOptsData.get(DISP_CHAR_SET)).trim();
        myLogger.debug(this, "dispCharSet is " + dispCharSet);
        interdigitPause = ((String) sysParamCntryOptsData.get(INTERDIGIT_PAUSE)).trim();
        myLogger.debug(this, "interdigitPauser is " + interdigitPause);
        toneDetectionMode = ((String) sysParamCntryOptsData.get(TONE_DETECTION_MODE)).trim();
        myLogger.debug(this, "toneDetectionMode is " + toneDetectionMode);
    }

    public void doFirstTimeConfig() throws OssiAdminException, OssiNullPointerException, Exception {
        // The snapshot has to come before config() changes the switch, or the saved defaults would
        // already hold the new values.
        storeDefaultValuesInSessMgr();
        getValuesFromPropFile();
        config();
    }

    public void doSubsequentConfig() throws OssiAdminException, Exception {
        myLogger.debug(this, "restoring default values");
        // Two change commands run: the first puts back the snapshot, the second applies the
        // properties. A field that is now "na" in the properties therefore ends at its default
        // rather than at a value set by an earlier run.
        restoreDefaultValues();
        getValuesFromPropFile();
        try {
            config();
        } catch (OssiAdminException e) {
            myLogger.debug(this, "received OssiAdminException");
            throw e;
        }

    }

    public void restoreDefaultValues() throws OssiAdminException, Exception {
        getValuesFromSessMgr();
        try {

            config();
        } catch (OssiAdminException e) {
            myLogger.debug(this, "exception during change");
            throw e;
        }
    }

    public void config() throws OssiAdminException {
        // The log text starts with the command and gains one tab-indented line per field sent. For
        // example, with only toneDetectionMode "3" it becomes the header plus "\n\tTone Detection
        // Mode: 3".
        String installLog = "change system-parameter country";
        myLogger.debug(this, "inside config() :)");

        if (!(dispCharSet.equals("na"))) {
            myOssiInterface.setDispCharSet(dispCharSet);
            installLog += "\n\tDisplay Character Set: " + dispCharSet;
        }
        if (!(toneDetectionMode.equals("na"))) {
            // new Integer throws NumberFormatException for text such as "abc". It is unchecked,
            // and it leaves config before change() is sent, though earlier setters have already
            // run.
            myOssiInterface.setToneDetectionMode(new Integer(toneDetectionMode));
            installLog += "\n\tTone Detection Mode: " + toneDetectionMode;
        }
        if (!(dialToneValidnTimer.equals("na"))) {
            myOssiInterface.setDialToneValidationTimer(new Integer(dialToneValidnTimer));
            installLog += "\n\tDial Tone Validation Timer: " + dialToneValidnTimer;
        }
        if (!(interdigitPause.equals("na"))) {
            myOssiInterface.setInterdigitPause(interdigitPause);
            installLog += "\n\tInterdigit Pause: " + interdigitPause;
        }

        try {
            myLogger.debug(this, "executing change command");
            // change() runs even when every field is "na", in which case the log holds only the
            // header. The install log is written only after change() returns without an exception.
            myOssiInterface.change();
            AiwInstallLogger.log(installLog);
            myLogger.debug(this, "executed change command");

        } catch (OssiAdminException e) {
            myLogger.debug(this, "exception during change");
            throw e;
        }
    }
}
