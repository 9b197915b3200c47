/*
 * Runs the coverage/forwarding system-parameter step of a progress page and returns true on
 * success. It reads the saved telephony locale, then picks one of three paths from the country and
 * the session attribute SysParamCoverageForwardingConfigured. Outside the US and Canada it applies
 * AIWSysParamsBundle values through SysParamsCoverageForwardingConfig and a SysCoverageFwd OSSI
 * interface. In the US or Canada after an earlier run it restores defaults. Otherwise it only
 * shows progress text. Each caught failure records error code 27000 and a localized message on the
 * session manager, logs it, redirects with "1" and returns false.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCoverageFwdInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Locale;

/**
 * Progress step that configures the coverage/forwarding system parameters.
 */
public class SysParamsCoverageForwardingProgress {

    private AiwLogWriter myLogger;

    private String country;
    private Locale myLocale;

    /**
     * Bundle base name handed, together with the telephony locale, to ParameterFactory.
     */
    private String baseName = "AIWSysParamsBundle";
    //System Parameter config class
    private SysParamsCoverageForwardingConfig coverageForwardingConfig;
    //interface for querying/updating ossi object
    private SysCoverageFwdInterface ossiInterface;
    private ParameterFactory myTelephonyParamFactory;
    private StringFactory stringFactory;
    /**
     * Error code set on the session manager by each failure path of this step; the features step
     * uses 27001.
     */
    private int errCode = 27000;

    /*
    args
    sesMgr is handle to session manager
    progressBase is handle to the progressbase object
    return false if unsuccessful, else true
    */
    public boolean exec_process(SessionManager sesMgr, ProgressBase progressBase) {
        // The string factory and logger are fetched before anything else because every error path
        // below needs both.
        stringFactory = sesMgr.getStringFactory();
        myLogger = sesMgr.getLogger();

        try {
            // Any exception while reading telephonyLocale from persistent session data ends the
            // step before any OSSI work starts.
            myLocale = (Locale) sesMgr.getPersistentObject("telephonyLocale");
        } catch (Exception e) {
            String errorString = stringFactory.get("Error.Exception") + "<br>";

            // The exception text is appended only when it is non-null, not the literal "null" and
            // not empty. The message is then either the localized header plus "<br>", or, for a
            // message "timeout", header + "<br>" + the Exception.MSG text + "timeout".
            if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
            }

            sesMgr.setLastError(errCode);
            sesMgr.setLastErrorData(errorString);

            myLogger.error(this, errorString);

            progressBase.redirect("1");

            return false;
        }

        // Locale.getCountry returns the upper-case country code, for example "US" for Locale.US,
        // which is the form the comparisons below test.
        country = myLocale.getCountry();

        // PROGRESS1 is shown once the locale is known, before the branch, so all three paths show
        // it.
        progressBase.output(stringFactory.get("Telephony.SysParamsCoverageForwardingProgress.PROGRESS1"));

        //countries other than USA/Canada get configured from the properties file
        if ((!(country.equals("US"))) && (!(country.equals("CA")))) {
            try {
                // Only an IOException from creating the SysCoverageFwd admin interface is handled
                // here; the step stops before any config object exists.
                ossiInterface = (SysCoverageFwdInterface) sesMgr.getInterfaceFactory().createAdminInterface("SysCoverageFwd");
            } catch (IOException e) {
                String errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);
                myLogger.error(this, errorString);
                myLogger.debug(this, "In ossi interface catch");
                progressBase.redirect("1");
                return false;
            }

            // The parameter factory is built only on this path, from the bundle base name and the
            // telephony locale.
            myTelephonyParamFactory = new ParameterFactory(baseName, myLocale, myLogger);
            myLogger.debug(this, "Got telephony param factory - got values");
            coverageForwardingConfig = new SysParamsCoverageForwardingConfig(sesMgr, myTelephonyParamFactory, ossiInterface, myLogger);
            myLogger.debug(this, "passed values to config");
            try {
                //first time: back up the defaults, otherwise restore them before configuring
                if (sesMgr.getAttribute("SysParamCoverageForwardingConfigured") == null) {
                    coverageForwardingConfig.doFirstTimeConfig();
                } else {
                    coverageForwardingConfig.doSubsequentConfig();
                }

            } catch (OssiNullPointerException e) {
                // Handlers are tried top to bottom, so OSSI null-pointer and admin failures get
                // their own message keys before the general Exception handler catches the rest.
                String errorString = stringFactory.get("Error.OssiNullPtr") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);
                myLogger.error(this, errorString);
                myLogger.debug(this, "In config ossi catch after dofirst");
                progressBase.redirect("1");
                return false;
            } catch (OssiAdminException e) {
                //ossi admin exception
                String errorString = stringFactory.get("Error.OssiAdminException") + "<br>";

                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);

                myLogger.error(this, errorString);

                progressBase.redirect("1");
                return false;
            } catch (Exception e) {
                // Any other exception from the config calls, checked or unchecked, ends here with
                // the generic Error.Exception text.
                String errorString = stringFactory.get("Error.Exception") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);
                myLogger.error(this, errorString);
                progressBase.redirect("1");
                return false;
            }

            progressBase.output(stringFactory.get("Telephony.SysParamsCoverageForwardingProgress.PROGRESS2"));

            progressBase.sleep(2);

            // Set only after configuration succeeded. On the next run it sends this branch to
            // doSubsequentConfig, or sends a US/CA locale to the restore branch.
            sesMgr.setAttribute("SysParamCoverageForwardingConfigured", "yes");

            try {
                // If saving fails, the attribute is still set on this session manager in memory,
                // but the step reports failure.
                sesMgr.save();
            } catch (SessionIOException e) {
                String errorString = stringFactory.get("Error.SessionIOException") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);
                myLogger.error(this, errorString);
                myLogger.debug(this, "In catch after session save");
                progressBase.redirect("1");
                return false;
            }
            return true;

        } else if (sesMgr.getAttribute("SysParamCoverageForwardingConfigured") != null) {
            //USA or Canada after an earlier configuration: restore defaults
            try {
                // The attribute is set only by the branch above. So this path runs when an earlier
                // run applied another country's values and the locale is now US or Canada.
                ossiInterface = (SysCoverageFwdInterface) sesMgr.getInterfaceFactory().createAdminInterface("SysCoverageFwd");
            } catch (IOException e) {
                String errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);
                myLogger.error(this, errorString);
                myLogger.debug(this, "In ossi interface catch");
                progressBase.redirect("1");
                return false;
            }


            // myTelephonyParamFactory is passed as this object currently holds it, because this
            // branch builds no factory of its own.
            coverageForwardingConfig = new SysParamsCoverageForwardingConfig(sesMgr, myTelephonyParamFactory, ossiInterface, myLogger);

            //do restore
            try {
                progressBase.sleep(1);
                // The attribute is left set and the session is not saved here, so a later run with
                // a non-US/CA locale goes through doSubsequentConfig.
                coverageForwardingConfig.restoreDefaultValues();
            } catch (OssiAdminException e) {
                //ossi admin exception
                String errorString = stringFactory.get("Error.OssiAdminException") + "<br>";

                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);

                myLogger.error(this, errorString);

                progressBase.redirect("1");
                return false;
            } catch (Exception e) {
                String errorString = stringFactory.get("Error.Exception") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }

                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);

                myLogger.error(this, errorString);
                progressBase.redirect("1");
                return false;
            }

            progressBase.output(stringFactory.get("Telephony.SysParamsCoverageForwardingProgress.PROGRESS2"));

            return true;
        } else {
            //USA or Canada, not configured yet: skip this page
            myLogger.debug(this, "country is us");
            // Nothing is sent to the switch on this path; only the completion text is shown.
            progressBase.output(stringFactory.get("Telephony.SysParamsCoverageForwardingProgress.PROGRESS2"));
            return true;
        }
    }
}
