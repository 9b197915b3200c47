/*
 * Takes a snapshot of the maintenance system parameters, applies new values and restores the
 * snapshot, all through the SysMaintenanceInterface. storeDefaultValuesInSessMgr reads the current
 * start time and four flags and keeps them as strings in a HashMap in the session manager.
 * getValuesFromSessMgr reads that map back, and getValuesFromPropFile loads wanted values from the
 * ParameterFactory instead. Either loader fills the six shared string fields. config() then sends
 * each setting that is not "na", calls change() and writes an install log. doFirstTimeConfig and
 * doSubsequentConfig set the order of these calls for a first run and for later runs.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysMaintenanceInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.HashMap;

/**
 * config() calls equals on each of the six fields, and they start as null, so a loader must run
 * before it.
 */
public class SysParamsMtceConfig
   implements SysParamsConfigInterface {

   private ParameterFactory myValues = null;
   private SysMaintenanceInterface myOssiInterface = null;
   private AiwLogWriter myLogger = null;
   private SessionManager mySessMgr = null;

   /**
    * Key of the snapshot map in the session manager; the other six constants serve both as
    * snapshot map keys and as ParameterFactory property names.
    */
   private String KEY_TO_SESS_MGR_DATA = "SysParamMtceData";
   private String START_HOUR = "SysParamMtce.1.StartTime.hour";
   private String START_MINUTE = "SysParamMtce.1.StartTime.min";
   private String ALARM_WHEN_DETECTED = "SysParamMtce.3.AlarmWhenDetected";
   private String BLOCK_SAVE_TRANSLN_WHEN_DETECTED = "SysParamMtce.3.BlockSaveTranslnWhenDetected";
   private String DISPLAY_WARNING_WHEN_DETECTED = "SysParamMtce3.DispWarningWhenDetected";
   private String ENABLE_TRANSLATION_AUDIT = "SysParamMtce3.EnableTxnAudit";

   /**
    * Working values shared by the loaders and config(): hour and minute are strings passed
    * straight to setStartTime, and each flag is "y", "na" or other text, which config() applies as
    * false.
    */
   private String startHour = null;
   private String startMinute = null;
   private String alarmWhenDetected = null;
   private String blockSaveTranslnWhenDetected = null;
   private String displayWarningWhenDetected = null;
   private String enableTxnAudit = null;

   public SysParamsMtceConfig(SessionManager sessionManager, ParameterFactory myValues, SysMaintenanceInterface ossiInterface, AiwLogWriter myLogger) {

      this.myValues = myValues;
      this.myOssiInterface = ossiInterface;
      this.myLogger = myLogger;
      this.mySessMgr = sessionManager;

   }
   /**
    * Records what the system holds before any change, so that restoreDefaultValues can put it back
    * later; each flag goes through Boolean.toString, so the map holds only "true" or "false".
    */
   public void storeDefaultValuesInSessMgr() throws OssiAdminException, OssiNullPointerException, Exception {

      myOssiInterface.display();

      HashMap sysParamsMtceData = new HashMap();

      // The time is split at its first colon, so "08:30" gives hour "08" and minute "30"; without
      // a colon indexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
      String startTime = myOssiInterface.getStartTime().trim();

      startHour = startTime.substring(0, startTime.indexOf(":"));
      startMinute = startTime.substring(startTime.indexOf(":")+1, startTime.length());

      myLogger.debug(this, "changed index of");

      sysParamsMtceData.put(START_HOUR, startHour);
      sysParamsMtceData.put(START_MINUTE, startMinute);

      alarmWhenDetected = new Boolean(myOssiInterface.getAlarmWnDetected()).toString();
      sysParamsMtceData.put(ALARM_WHEN_DETECTED, alarmWhenDetected);

      blockSaveTranslnWhenDetected = new Boolean(myOssiInterface.getBlockSaveTransWnDetected()).toString();
      sysParamsMtceData.put(BLOCK_SAVE_TRANSLN_WHEN_DETECTED, blockSaveTranslnWhenDetected);

      displayWarningWhenDetected = new Boolean(myOssiInterface.getDispWarningWnDetected()).toString();
      sysParamsMtceData.put(DISPLAY_WARNING_WHEN_DETECTED, displayWarningWhenDetected);


      enableTxnAudit = new Boolean(myOssiInterface.getEnableTranslationAudit()).toString();
      sysParamsMtceData.put(ENABLE_TRANSLATION_AUDIT, enableTxnAudit);


      // Reached only when every getter above has succeeded, so a failure there stores no new
      // snapshot.
      mySessMgr.storePersistentObject(KEY_TO_SESS_MGR_DATA, sysParamsMtceData);


      myLogger.debug(this, "stored default values in sessMgr.");

   }


   /**
    * Expects the map stored by storeDefaultValuesInSessMgr under the same key. Hour and minute are
    * only trimmed, while each flag is trimmed and turned to "y" when it reads "true", so a stored
    * "true" for the alarm flag reaches config() as "y" and is set back to true.
    */
   public void getValuesFromSessMgr() throws Exception {

      HashMap sysParamsMtceData = new HashMap();

      sysParamsMtceData = (HashMap)mySessMgr.getPersistentObject(KEY_TO_SESS_MGR_DATA);

      startHour = ((String)sysParamsMtceData.get(START_HOUR)).trim();
      myLogger.debug(this, "startHour is " + startHour);
      startMinute = ((String)sysParamsMtceData.get(START_MINUTE)).trim();
      myLogger.debug(this, "startMinute is " + startMinute);
      alarmWhenDetected = snapshotFlagToYn(((String)sysParamsMtceData.get(ALARM_WHEN_DETECTED)).trim());
      myLogger.debug(this, "alarmWhenDetected is " + alarmWhenDetected);
      blockSaveTranslnWhenDetected = snapshotFlagToYn(((String)sysParamsMtceData.get(BLOCK_SAVE_TRANSLN_WHEN_DETECTED)).trim());
      myLogger.debug(this, "blockSaveTranslnWhenDetected is " + blockSaveTranslnWhenDetected);
      displayWarningWhenDetected = snapshotFlagToYn(((String)sysParamsMtceData.get(DISPLAY_WARNING_WHEN_DETECTED)).trim());
      myLogger.debug(this, "displayWarningWhenDetected is " + displayWarningWhenDetected);
      enableTxnAudit = snapshotFlagToYn(((String)sysParamsMtceData.get(ENABLE_TRANSLATION_AUDIT)).trim());
      myLogger.debug(this, "enableTxnAudit is " + enableTxnAudit);


   }

   // Snapshot flags are stored as "true"/"false"; config() expects "y" for true.
   private String snapshotFlagToYn(String value) {
      // "false" passes through unchanged, and stringtoBoo reads anything other than "y" as false,
      // so a stored false is restored as false.
      return value.equals("true") ? "y" : value;
   }


   /**
    * Loads the wanted values from the parameter factory. A missing, empty or blank entry becomes
    * "na", so config() leaves that setting alone.
    */
   public void getValuesFromPropFile() {

      // Values that are present and not blank are kept as given, without trimming, and config()
      // compares them exactly.
      startHour = nullToNa(myValues.get(START_HOUR));
      startMinute = nullToNa(myValues.get(START_MINUTE));
      alarmWhenDetected = nullToNa(myValues.get(ALARM_WHEN_DETECTED));
      blockSaveTranslnWhenDetected = nullToNa(myValues.get(BLOCK_SAVE_TRANSLN_WHEN_DETECTED));
      displayWarningWhenDetected = nullToNa(myValues.get(DISPLAY_WARNING_WHEN_DETECTED));
      enableTxnAudit = nullToNa(myValues.get(ENABLE_TRANSLATION_AUDIT));

   }

   /**
    * storeDefaultValuesInSessMgr also overwrites all six fields with the current values, so
    * getValuesFromPropFile must come after it. In the other order config() would reapply the
    * current values, and a true flag, held as "true", would be set to false.
    */
   public void doFirstTimeConfig() throws OssiAdminException, OssiNullPointerException, Exception{

      storeDefaultValuesInSessMgr();
      getValuesFromPropFile();
      config();

   }
   /**
    * Puts the saved snapshot back first, then applies the current property values. A failure while
    * restoring propagates; an OssiAdminException from the second config() is logged and re-thrown.
    */
   public void doSubsequentConfig() throws OssiAdminException, Exception{

      myLogger.debug(this, "restoring default values");

      // Restoring overwrites every field with the snapshot and runs config() and change() once.
      // getValuesFromPropFile then overwrites them again, so the second config() touches only the
      // settings whose property is set.
      restoreDefaultValues();
      getValuesFromPropFile();

      try {
         config();
      }
      catch(OssiAdminException e) {
         myLogger.debug(this, "received OssiAdminException");
         throw e;
      }

   }
   /**
    * Applies the snapshot with one config() call, which ends in change(). Any failure while
    * reading the snapshot propagates without this method's log line.
    */
   public void restoreDefaultValues() throws OssiAdminException, Exception {

      getValuesFromSessMgr();

      try {
         config();
      }
      catch(OssiAdminException e) {
         myLogger.debug(this, "exception during change");
         throw e;
      }

   }

   // "na" marks a value that is left unchanged by config()
   public String nullToNa(String value) {

      // null, "" and whitespace-only text such as "  " all give "na"; the trim is used only for
      // the test.
      if(value == null || value.trim().equals("")) {
         return "na";
      }

      return value;

   }

   /**
    * Each setting not marked "na" goes to its setter, and all of them are committed by one
    * change(). The install log lists only the applied settings under a fixed header; if every
    * field is "na", change() still runs and the log holds the header alone.
    */
   public void config() throws OssiAdminException {

      myLogger.debug(this, "start hour is " + startHour);
      myLogger.debug(this, "start minute is " + startMinute);

      String installLog = "change system-parameter maintenance";

      // The start time is sent only as a pair: if either hour or minute is "na", neither is set.
      if(startHour.equals("na") || startMinute.equals("na")) {

      }
      else {

         myOssiInterface.setStartTime(startHour, startMinute);
         installLog += "\n\tStart Hour: " + startHour;
         installLog += "\n\tStart Minute: " + startMinute;



      }

      myLogger.debug(this, "alarmWhenDetected is " + alarmWhenDetected);

      if(alarmWhenDetected.equals("na")) {

      }
      else {

         myOssiInterface.setAlarmWnDetected(stringtoBoo(alarmWhenDetected));
         installLog += "\n\tAlarm When Detected: " + alarmWhenDetected;



      }

      myLogger.debug(this, "blockSaveTranslnWhenDetected is " + blockSaveTranslnWhenDetected );

      if(blockSaveTranslnWhenDetected.equals("na")) {

      }
      else {

         myOssiInterface.setBlockSaveTransWnDetected(stringtoBoo(blockSaveTranslnWhenDetected));
         installLog += "\n\tBlock Save Translations When Detected: " + blockSaveTranslnWhenDetected;



      }

      myLogger.debug(this, "displayWarningWhenDetected is " + displayWarningWhenDetected);

      if(displayWarningWhenDetected.equals("na")) {

      }
      else {

         myOssiInterface.setDispWarningWnDetected(stringtoBoo(displayWarningWhenDetected));
         installLog += "\n\tDisplay Warning When Detected: " + displayWarningWhenDetected;



      }

      myLogger.debug(this, "enableTxnAudit is " + enableTxnAudit);

      if(enableTxnAudit.equals("na")) {

      }
      else {

         myOssiInterface.setEnableTranslationAudit(stringtoBoo(enableTxnAudit));
         installLog += "\n\tEnable Translation Audit: " + enableTxnAudit;



      }

      // An OssiAdminException from change() leaves config() before AiwInstallLogger.log runs, so
      // the log is written only after change() returns.
      myOssiInterface.change();

      AiwInstallLogger.log(installLog);

   }

   /**
    * The test is exact and case-sensitive: "y" gives true, while "Y", "yes" and "true" all give
    * false.
    */
   public boolean stringtoBoo(String value) {

      if(value.equals("y")) {
         return true;
      }

      return false;

   }

}
