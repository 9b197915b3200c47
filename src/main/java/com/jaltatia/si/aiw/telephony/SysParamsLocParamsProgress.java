/*
 * Runs the location-parameter step of system-parameter setup for one session, choosing its path by
 * the country of the locale stored in the session. On a first run in US or CA nothing on the
 * switch is changed. For other countries it creates the OSSI interface, applies the locale's
 * property values through SysParamsLocConfig, marks the session as configured and saves it. For US
 * or CA after an earlier configuration it restores the snapshot stored by that first run. Every
 * failure is reported the same way: error code 27000 and a localized message go into the session,
 * the error is logged, the page is redirected to "1" and false is returned.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.LocationParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Locale;

public class SysParamsLocParamsProgress {

    /**
     * Base name of the resource bundle that the ParameterFactory loads together with the session
     * locale.
     */
    private String baseName = "AIWSysParamsBundle";
    private StringFactory stringFactory;
    private AiwLogWriter myLogger;
    private Locale myLocale;
    private ParameterFactory myTelephonyParamFactory;
    private SysParamsLocConfig locConfig;
    private LocationParametersInterface ossiInterface;
    /**
     * One error code for every failure in this step; the localized message text tells the causes
     * apart.
     */
    private int errCode = 27000;
    private String country;

    /**
     * Returns true when the step finished or was not needed, and false once an error has been
     * recorded and a redirect issued.
     */
    public boolean exec_process(SessionManager sessionManager, ProgressBase myProgressBase){

            String errorString = "";

            stringFactory = sessionManager.getStringFactory();
            myLogger = sessionManager.getLogger();

            try {
                myLocale = (Locale) sessionManager.getPersistentObject("telephonyLocale");
             } catch (Exception e) {
                  errorString = stringFactory.get("Error.Exception") + "<br>";
                  // The exception message is appended only when it says something. Null, the text
                  // "null" and "" are all left out, leaving just the localized prefix and a line
                  // break.
                  if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                    !e.getMessage().equals("")) {
                    errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                } 

                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);    
                myProgressBase.redirect("1");
                return false;
            }            

            country = myLocale.getCountry();

           myProgressBase.output(stringFactory.get("Telephony.SysParamsLocParamsProgress.PROGRESS1"));

           // First run in US or CA: the step reports completion at once. It does not create the
           // OSSI interface and does not set the configured flag, so every later US or CA run
           // takes this branch again until some other country has configured the session.
           if ( ((country.equals("US")) || (country.equals("CA"))) && (sessionManager.getAttribute("SysParamLocParamsConfigured")==null) ) {
               myLogger.debug(this, "country is us");
               myProgressBase.output(stringFactory.get("Telephony.SysParamsLocParamsProgress.PROGRESS2"));
               return true;
           } else {

                try {
                    // Reached for every case except a first run in US or CA, so both remaining
                    // paths below have an interface to work with.
                    ossiInterface = (LocationParametersInterface) sessionManager.getInterfaceFactory().createAdminInterface("LocationParameters");
                } catch (IOException e) {
                    errorString = stringFactory.get("Error.OSSI.InterfaceException") +"<br>";
                    if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                    !e.getMessage().equals(""))
                    errorString += stringFactory.get("Exception.MSG")+e.getMessage();

                    sessionManager.setLastError(errCode);
                    sessionManager.setLastErrorData(errorString);
                    myLogger.error(this,errorString);
                    myProgressBase.redirect("1");
                    return false;
                 }
            }

            // Only US or CA with the configured flag already set get past this block, falling
            // through to the restore below.
            if (!country.equals("US") && !country.equals("CA")) {
                myTelephonyParamFactory= new ParameterFactory(baseName, myLocale, myLogger); //intialize this here
                myLogger.debug(this, "Got telephony param factory - got values");

                locConfig = new SysParamsLocConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);
                myLogger.debug(this, "passed values to config");

                try {

                    // The flag is set only after a successful run, so after a failed run the next
                    // attempt is again treated as a first run and takes a fresh snapshot.
                    if (sessionManager.getAttribute("SysParamLocParamsConfigured")==null) {
                        locConfig.doFirstTimeConfig();
                    } else {
                        locConfig.doSubsequentConfig();
                    }
                } catch (OssiNullPointerException e) {
                    // Each caught exception type maps to its own localized message key; apart from
                    // that, the handling is the same in every catch.
                    errorString = stringFactory.get("Error.OssiNullPtr") +"<br>";
                    if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                    !e.getMessage().equals(""))
                        errorString += stringFactory.get("Exception.MSG")+e.getMessage();

                    sessionManager.setLastError(errCode);
                    sessionManager.setLastErrorData(errorString);
                    myLogger.error(this,errorString);
                    myProgressBase.redirect("1");
                    return false;

                } catch (OssiAdminException e) {

                    errorString = stringFactory.get("Error.OssiAdminException") +"<br>";
                    if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                    !e.getMessage().equals(""))
                    errorString += stringFactory.get("Exception.MSG")+e.getMessage();

                    sessionManager.setLastError(errCode);
                    sessionManager.setLastErrorData(errorString);
                    myLogger.error(this,errorString);
                    myProgressBase.redirect("1");
                    return false;

                } catch (Exception e) {

                    errorString = stringFactory.get("Error.Exception") +"<br>";
                    if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                    !e.getMessage().equals(""))
                    errorString += stringFactory.get("Exception.MSG")+e.getMessage();

                    sessionManager.setLastError(errCode);
                    sessionManager.setLastErrorData(errorString);
                    myLogger.error(this,errorString);
                    myProgressBase.redirect("1");
                    return false;
                }

                myProgressBase.output(stringFactory.get("Telephony.SysParamsLocParamsProgress.PROGRESS2"));

                // Set only after config succeeded, and saved right away, so later runs take the
                // subsequent-config or restore path.
                sessionManager.setAttribute("SysParamLocParamsConfigured", "yes");

               try {
                        sessionManager.save();
               } catch (SessionIOException e) {
                       errorString = stringFactory.get("Error.SessionIOException") +"<br>";
                     if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                       !e.getMessage().equals(""))
                         errorString += stringFactory.get("Exception.MSG")+e.getMessage();

                   sessionManager.setLastError(errCode);
                   sessionManager.setLastErrorData(errorString);
                   myLogger.error(this,errorString);
                   myProgressBase.redirect("1");
                   return false;
               }

               return true;
            }
            //US or CA configured earlier: restore the stored default values
            locConfig = new SysParamsLocConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);
            // myTelephonyParamFactory is not assigned on this path in this call.
            // restoreDefaultValues reads only the session snapshot and never uses the factory. The
            // configured flag is left as it is and the session is not saved here.
            try {
                myProgressBase.sleep(1);
                locConfig.restoreDefaultValues();

            } catch (OssiAdminException e) {
                errorString = stringFactory.get("Error.OssiAdminException") +"<br>";
                if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                !e.getMessage().equals(""))
                errorString += stringFactory.get("Exception.MSG")+e.getMessage();

                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);
                myProgressBase.redirect("1");
                return false;

            } catch (Exception e) {
                       errorString = stringFactory.get("Error.Exception") +"<br>";
                          if (e.getMessage()!=null && !e.getMessage().equals("null") &&
                            !e.getMessage().equals(""))
                            errorString += stringFactory.get("Exception.MSG")+e.getMessage();

                        sessionManager.setLastError(errCode);
                        sessionManager.setLastErrorData(errorString);
                        myLogger.error(this,errorString);
                        myProgressBase.redirect("1");
                        return false;
            }


            myProgressBase.output(stringFactory.get("Telephony.SysParamsLocParamsProgress.PROGRESS2"));
            return true;
    }

}
