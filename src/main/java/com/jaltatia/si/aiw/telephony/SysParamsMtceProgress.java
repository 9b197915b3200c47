/*
 * Runs the maintenance system-parameter step of a progress page and returns whether it succeeded.
 * The locale stored in the session as "telephonyLocale" picks the path. For US or CA the step is
 * skipped when the session attribute SysParamMtceConfigured is unset, and otherwise
 * SysParamsMtceConfig restores its snapshot. For any other country, values are loaded from
 * AIWSysParamsBundle for that locale and the first-time or subsequent configuration runs. Each
 * failure stores error code and message in the session, logs them, calls redirect("1") and returns
 * false.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysMaintenanceInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Locale;

public class SysParamsMtceProgress {

   private SysParamsMtceConfig mtceConfig;
   private ParameterFactory myTelephonyParamFactory;
   private SysMaintenanceInterface ossiInterface;
   private StringFactory stringFactory;
   private AiwLogWriter myLogger;
   /**
    * Passed to setLastError in every catch of exec_process.
    */
   private int errCode = 27002;
   private Locale myLocale;
   private String country;
   private String baseName = "AIWSysParamsBundle";

   /**
    * Returns true when the step is done or skipped. On the non-US/CA path it sets
    * SysParamMtceConfigured to "yes" and saves the session, but only after configuration succeeds.
    */
   public boolean exec_process (SessionManager sessionManager, ProgressBase myProgressBase) {

      stringFactory = sessionManager.getStringFactory();
      myLogger = sessionManager.getLogger();

      myProgressBase.output(stringFactory.get("Telephony.SysParamsMtceProgress.PROGRESS1"));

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

                // Each catch below records its error the same way and ends with redirect("1") and
                // return false.
                myProgressBase.redirect("1");

         return false;
      }

      country = myLocale.getCountry();

      // US or CA without the flag: the step prints its done line and returns true without creating
      // the OSSI interface or touching the system.
      if((country.equals("US") || country.equals("CA")) && sessionManager.getAttribute("SysParamMtceConfigured") == null) {

         myProgressBase.output(stringFactory.get("Telephony.SysParamsMtceProgress.PROGRESS2"));
         return true;
      }



      try{

         // Created only after the skip test above, so the skip path never opens an admin
         // interface; an IOException here ends the step.
         ossiInterface = (SysMaintenanceInterface)
            sessionManager.getInterfaceFactory().createAdminInterface("SysMaintenance");
      }
      catch (IOException e) {
         String errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
         if (e.getMessage() != null && !e.getMessage().equals("null")
            && !e.getMessage().equals(""))
            errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                sessionManager.setLastError(errCode);
                sessionManager.setLastErrorData(errorString);
                myLogger.error(this,errorString);

                myProgressBase.redirect("1");

         return false;
      }

      // US or CA with the flag set: the snapshot from the earlier first-time configuration is put
      // back and the step ends there, leaving the flag at "yes".
      if(country.equals("US") || country.equals("CA")) {

         // restoreDefaultValues reads only the session snapshot and never the parameter factory,
         // so the factory field passed here is not used on this path.
         mtceConfig = new SysParamsMtceConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);

         try {
            myProgressBase.sleep(1);
            mtceConfig.restoreDefaultValues();
         }
         catch(OssiAdminException e) {
            String errorString = stringFactory.get("Error.OssiAdminException") + "<br>";
            if (e.getMessage() != null && !e.getMessage().equals("null")
               && !e.getMessage().equals(""))
               errorString += stringFactory.get("Exception.MSG")+e.getMessage();
                   sessionManager.setLastError(errCode);
                   sessionManager.setLastErrorData(errorString);
                   myLogger.error(this,errorString);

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

                   myProgressBase.redirect("1");

            return false;
         }



         myProgressBase.output(stringFactory.get("Telephony.SysParamsMtceProgress.PROGRESS2"));
         return true;

      }

      // Properties come from AIWSysParamsBundle for the stored locale; a key that is missing or
      // blank becomes "na" and leaves that setting unchanged.
      myTelephonyParamFactory = new ParameterFactory(baseName, myLocale, myLogger);
      myLogger.debug(this, "Got telephony param factory - got values");

      mtceConfig = new SysParamsMtceConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);

      myLogger.debug(this, "passed values to config");

      try {

         // Without the flag, doFirstTimeConfig stores a snapshot before applying the properties;
         // with it, doSubsequentConfig first restores the stored snapshot and then applies the
         // properties again.
         if(sessionManager.getAttribute("SysParamMtceConfigured") == null) {
            mtceConfig.doFirstTimeConfig();
         }
         else {
            mtceConfig.doSubsequentConfig();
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

                myProgressBase.redirect("1");

         return false;
      }

      myProgressBase.output(stringFactory.get("Telephony.SysParamsMtceProgress.PROGRESS2"));

      // Setting the flag sends later runs down the subsequent-configuration path, or down the
      // restore path if the locale is US or CA.
      sessionManager.setAttribute("SysParamMtceConfigured", "yes");

      try{
         // Saves the flag; if saving fails the step returns false, although config() has already
         // changed the system.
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

                myProgressBase.redirect("1");

         return false;
      }

      return true;



   }

}
