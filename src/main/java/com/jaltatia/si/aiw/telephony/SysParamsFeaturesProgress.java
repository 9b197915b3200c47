/*
 * Runs the feature system-parameter step of a progress page and returns true on success. After
 * reading the saved telephony locale, it uses the country and the session attribute
 * SysParamFeaturesConfigured to choose between three paths. Outside the US and Canada it
 * configures through SysParamsFeatConfig and a SysFeatures OSSI interface, with values from
 * AIWSysParamsBundle. In the US or Canada after an earlier run it restores defaults. Otherwise it
 * only shows progress text. Each caught failure records error code 27001 and a localized message,
 * logs it, redirects with "1" and returns false.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Locale;

/**
 * Progress step that configures the feature system parameters.
 */
public class SysParamsFeaturesProgress {
    private AiwLogWriter myLogger;

    private String country;
    private Locale myLocale;

    private String baseName = "AIWSysParamsBundle";
    //System Parameter config class
    private SysParamsFeatConfig featConfig;
    //interface for querying/updating ossi object
    private SysFeaturesInterface ossiInterface;
    private ParameterFactory myTelephonyParamFactory;
    private StringFactory stringFactory;
    /**
     * Error code set on the session manager by each failure path of this step; the
     * coverage/forwarding step uses 27000.
     */
    private int errCode = 27001;

    /*
    args
    sesMgr is handle to session manager
    progressBase is handle to the progressbase object
    return false if unsuccessful, else true
    */
    public boolean exec_process(SessionManager sesMgr, ProgressBase progressBase) {
        stringFactory = sesMgr.getStringFactory();
        myLogger = sesMgr.getLogger();

        try {
            // Any exception while reading telephonyLocale from persistent session data ends the
            // step before any OSSI work starts.
            myLocale = (Locale) sesMgr.getPersistentObject("telephonyLocale");
        } catch (Exception e) {
            String errorString = stringFactory.get("Error.Exception") + "<br>";

            // The message is appended only when it is non-null, not "null" and not empty.
            // Otherwise the error text is just the localized header followed by "<br>".
            if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
            }

            sesMgr.setLastError(errCode);
            sesMgr.setLastErrorData(errorString);

            myLogger.error(this, errorString);

            progressBase.redirect("1");

            return false;
        }

        // getCountry gives the upper-case code, such as "CA" for Locale.CANADA, which the checks
        // below compare against.
        country = myLocale.getCountry();

        progressBase.output(stringFactory.get("Telephony.SysParamsFeaturesProgress.PROGRESS1"));

        //countries other than USA/Canada get configured from the properties file
        if ((!(country.equals("US"))) && (!(country.equals("CA")))) {
            //try to create ossi interface
            try {
                // Only an IOException from creating the SysFeatures admin interface is handled;
                // the step stops before any config object is built.
                ossiInterface = (SysFeaturesInterface)
                        sesMgr.getInterfaceFactory().createAdminInterface("SysFeatures");
            } catch (IOException e) {
                String errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }

                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);

                myLogger.error(this, errorString);
                progressBase.redirect("1");
                return false;
            }

            //grab the values from the properties file using the current locale

            myTelephonyParamFactory = new ParameterFactory(baseName, myLocale, myLogger);
            myLogger.debug(this, "Got telephony param factory - got values");
            // The factory used here is built just above, on this path only, from the bundle base
            // name and the telephony locale.
            featConfig = new SysParamsFeatConfig(sesMgr, myTelephonyParamFactory, ossiInterface, myLogger);
            myLogger.debug(this, "passed values to config");

            //do config
            try {
                myLogger.debug(this, "inside try block");

                //first time: back up the defaults, otherwise restore them before configuring
                if (sesMgr.getAttribute("SysParamFeaturesConfigured") == null) {
                    // The attribute is set only after a successful run of this branch, so null
                    // means no earlier run completed and the defaults have not been captured yet.
                    featConfig.doFirstTimeConfig();
                } else {
                    featConfig.doSubsequentConfig();
                }
            } catch (OssiAdminException e) {
                //ossi admin exception
                myLogger.debug(this, "Received OssiAdminException during configuration.");
                // OssiAdminException is matched before the general handler so it gets its own
                // message key; unlike the coverage step, no OSSI null-pointer handler exists here.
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
                myLogger.debug(this, "Received Exception during configuration.");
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

            progressBase.output(stringFactory.get("Telephony.SysParamsFeaturesProgress.PROGRESS2"));
            // The completion text is shown before the save, so a failed save reports an error
            // after PROGRESS2 was already output.
            sesMgr.setAttribute("SysParamFeaturesConfigured", "yes");
            try {
                sesMgr.save();
            } catch (SessionIOException e) {
                String errorString = stringFactory.get("Error.SessionIOException") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }
                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);
                myLogger.error(this, errorString);
                progressBase.redirect("1");
                return false;
            }

            //now return
            return true;
        } else if (sesMgr.getAttribute("SysParamFeaturesConfigured") != null) {
            //USA or Canada after an earlier configuration: restore defaults

            //try to create ossi interface
            try {
                // The attribute is set only by the branch above. So this path runs when an earlier
                // run applied another country's values and the locale is now US or Canada.
                ossiInterface = (SysFeaturesInterface)
                        sesMgr.getInterfaceFactory().createAdminInterface("SysFeatures");
            } catch (IOException e) {
                String errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
                if ((e.getMessage() != null) && (!(e.getMessage().equals("null"))) && (!(e.getMessage().equals("")))) {
                    errorString = errorString + stringFactory.get("Exception.MSG") + e.getMessage();
                }

                sesMgr.setLastError(errCode);
                sesMgr.setLastErrorData(errorString);

                myLogger.error(this, errorString);
                progressBase.redirect("1");
                return false;
            }

            // myTelephonyParamFactory is passed as this object currently holds it, because this
            // branch builds no factory of its own.
            featConfig = new SysParamsFeatConfig(sesMgr, myTelephonyParamFactory, ossiInterface, myLogger);
            // The attribute stays set and the session is not saved here, so a later run with a
            // non-US/CA locale goes through doSubsequentConfig.
            try {
                //do restore
                featConfig.restoreDefaultValues();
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

            progressBase.output(stringFactory.get("Telephony.SysParamsFeaturesProgress.PROGRESS2"));
            return true;
        } else {
            //USA or Canada, not configured yet: just display
            progressBase.sleep(1);

            // Nothing is sent to the switch on this path; the two sleeps surround the completion
            // text only.
            progressBase.output(stringFactory.get("Telephony.SysParamsFeaturesProgress.PROGRESS2"));
            progressBase.sleep(2);

            return true;
        }
    }

}
