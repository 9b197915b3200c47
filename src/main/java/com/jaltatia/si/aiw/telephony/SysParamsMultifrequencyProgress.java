/*
 * Runs the multifrequency-signaling system-parameter step of a progress page and returns whether
 * it succeeded. The locale stored in the session as "telephonyLocale" picks the path. For US or CA
 * the step is skipped when the session attribute SysParamMultifrequencyConfigured is unset, and
 * otherwise restoreDefaultValues is called on a SysParamsMultifrequencyConfig. For any other
 * country, AIWSysParamsBundle values for that locale are loaded and doFirstTimeConfig or
 * doSubsequentConfig runs. Each failure stores error code and message in the session, logs them,
 * calls redirect("1") and returns false; a full run that succeeds sets the attribute and saves the
 * session.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MultifrequencySignalingInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Locale;

public class SysParamsMultifrequencyProgress {


   private SysParamsMultifrequencyConfig multifrequencyConfig;
   private ParameterFactory myTelephonyParamFactory;
   private MultifrequencySignalingInterface ossiInterface;
   private StringFactory stringFactory;
   private AiwLogWriter myLogger;
   /**
    * Passed to setLastError in every catch of exec_process.
    */
   private int errCode = 27000;
   private String country;
   private Locale myLocale;
   private String baseName = "AIWSysParamsBundle";

   /**
    * Returns true when the step is done or skipped, false after an error has been recorded and the
    * page redirected.
    */
   public boolean exec_process (SessionManager sessionManager, ProgressBase myProgressBase) {

      stringFactory = sessionManager.getStringFactory();
        myLogger = sessionManager.getLogger();


      // Any exception while reading or casting the stored locale ends the step before the first
      // progress line is printed.
      try{
         myLocale = (Locale)sessionManager.getPersistentObject("telephonyLocale");
      }
      catch (Exception e) {
         String errorString = stringFactory.get("Error.Exception") + "<br>";
         // The exception message is appended only when it is non-null, not the text "null" and not
         // empty; otherwise the stored error data is the generic text alone.
         if (e.getMessage() != null && !e.getMessage().equals("null")
            && !e.getMessage().equals(""))
            errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);

                // Each catch in this method adds a debug line naming its stage before the
                // redirect, so the log shows which stage failed.
                myLogger.debug(this, "In locale catch");

                myProgressBase.redirect("1");

         return false;
      }

      country = myLocale.getCountry();

      myProgressBase.output(stringFactory.get("Telephony.SysParamsMultifrequencyProgress.PROGRESS1"));

      // US or CA without the flag: the step prints its done line and returns true without creating
      // the OSSI interface or calling any configuration.
      if((country.equals("US") || country.equals("CA")) && sessionManager.getAttribute("SysParamMultifrequencyConfigured") == null) {

         myLogger.debug(this, "country is us");

         myProgressBase.output(stringFactory.get("Telephony.SysParamsMultifrequencyProgress.PROGRESS2"));
         return true;
      }


      try{
         // Created only after the skip test above, so the skip path never opens an admin
         // interface; an IOException here ends the step.
         ossiInterface = (MultifrequencySignalingInterface)
            sessionManager.getInterfaceFactory().createAdminInterface("MultifrequencySignaling");
      }
      catch (IOException e) {
         String errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
         if (e.getMessage() != null && !e.getMessage().equals("null")
            && !e.getMessage().equals(""))
            errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);

                myLogger.debug(this, "In ossi interface catch");

                myProgressBase.redirect("1");

         return false;
      }

      // US or CA with the flag set: restoreDefaultValues runs and the step ends, leaving the flag
      // at "yes".
      if(country.equals("US") || country.equals("CA")) {

         // The parameter factory field is not assigned before this point in a call, so it holds
         // whatever an earlier call on this instance left there, or null.
         multifrequencyConfig = new SysParamsMultifrequencyConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);

         try {

            myProgressBase.sleep(1);
            multifrequencyConfig.restoreDefaultValues();
         }
         catch(OssiAdminException e) {
            String errorString = stringFactory.get("Error.OssiAdminException") + "<br>";
            if (e.getMessage() != null && !e.getMessage().equals("null")
               && !e.getMessage().equals(""))
               errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                   sessionManager.setLastError(errCode);
                   sessionManager.setLastErrorData(errorString);
                   myLogger.error(this,errorString);

                   myLogger.debug(this, "In config ossi catch");

                   myProgressBase.redirect("1");

            return false;
         }
         catch (Exception e) {
            String errorString = stringFactory.get("Error.Exception") + "<br>";
            if (e.getMessage() != null && !e.getMessage().equals("null")
               && !e.getMessage().equals(""))
               errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                   sessionManager.setLastError(errCode);
                   sessionManager.setLastErrorData(errorString);
                   myLogger.error(this,errorString);

                   myLogger.debug(this, "In config catch");

            myProgressBase.redirect("1");

            return false;
         }

         myProgressBase.output(stringFactory.get("Telephony.SysParamsMultifrequencyProgress.PROGRESS2"));

         return true;
      }

      // Properties are looked up in AIWSysParamsBundle for the stored locale.
      myTelephonyParamFactory = new ParameterFactory(baseName, myLocale, myLogger);
      myLogger.debug(this, "Got telephony param factory - got values");

      multifrequencyConfig = new SysParamsMultifrequencyConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);

      myLogger.debug(this, "passed values to config");

      try {

         // The flag chooses doFirstTimeConfig when it is unset and doSubsequentConfig once an
         // earlier run has set it.
         if(sessionManager.getAttribute("SysParamMultifrequencyConfigured") == null) {
            multifrequencyConfig.doFirstTimeConfig();
         }
         else {
            multifrequencyConfig.doSubsequentConfig();
         }


      }
      catch(OssiNullPointerException e) {
         String errorString = stringFactory.get("Error.OssiNullPtr") + "<br>";
         if (e.getMessage() != null && !e.getMessage().equals("null")
            && !e.getMessage().equals(""))
            errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);

                myLogger.debug(this, "In config ossi catch after dofirst");

                myProgressBase.redirect("1");

         return false;
      }
      catch(OssiAdminException e) {
         String errorString = stringFactory.get("Error.OssiAdminException") + "<br>";
         if (e.getMessage() != null && !e.getMessage().equals("null")
            && !e.getMessage().equals(""))
            errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);

                myLogger.debug(this, "In config catch after dofirst 1");

                myProgressBase.redirect("1");

         return false;
      }
      catch (Exception e) {
         String errorString = stringFactory.get("Error.Exception") + "<br>";
         if (e.getMessage() != null && !e.getMessage().equals("null")
            && !e.getMessage().equals(""))
            errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);

                myLogger.debug(this, "In config ossi catch after dofirst 2");

                myProgressBase.redirect("1");

         return false;
      }

      myProgressBase.output(stringFactory.get("Telephony.SysParamsMultifrequencyProgress.PROGRESS2"));

      myProgressBase.sleep(2);


      // Setting the flag sends later runs down the subsequent-configuration path, or down the
      // restore path if the locale is US or CA.
      sessionManager.setAttribute("SysParamMultifrequencyConfigured", "yes");

      try{
         // Saves the flag; if saving fails the step returns false, although the configuration call
         // above has already finished.
         sessionManager.save();
      }
      catch(SessionIOException e) {
         String errorString = stringFactory.get("Error.SessionIOException") + "<br>";
         if (e.getMessage() != null && !e.getMessage().equals("null")
            && !e.getMessage().equals(""))
            errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);

                myLogger.debug(this, "In catch after session save");

                myProgressBase.redirect("1");

         return false;
      }

      return true;

   }

}
