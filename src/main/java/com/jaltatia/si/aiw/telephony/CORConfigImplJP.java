package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <code>CORConfigImplJP.java</code>
 *
 * Implements an strategy for configuring COR for Japan domain.
 */
public class CORConfigImplJP extends CORConfigImpl  {

   /**
    * Constructor
    * 
    * @param paramFactory
    * @param cor
    * @param sysCustOpt
    * @param configuredCOR
    * @param corConfigData
    * @param logger
    */
   public CORConfigImplJP(ParameterFactory paramFactory, CORInterface cor, SysCustOptionsInterface sysCustOpt, 
         Vector configuredCOR, CORConfigData corConfigData, AiwLogWriter logger) {
      super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData, logger);
   }


   /**
    * Trunk groups must run before AUDIX, because setAudixCOR grants permission on
    * corTrunkGroupNumber, which only setTrunkGroupCOR assigns here. A non-numeric number throws
    * NumberFormatException out of config(), so no later COR is configured.
    */
   @Override
   public void config() throws TelephonyException
   {
      cleanUpCOR();

      Vector numbers = new Vector();
      // first configure station
      numbers = getCorNumbers("station");
      logger.debug(this, "config(): Station number(s)='"+numbers.toString()+"'.");
      Enumeration e = numbers.elements();
      while (e.hasMoreElements()) {
         setStationCOR(e.nextElement().toString());
      }
      
      // configure TrunkGroup based on parameters
      numbers = getCorNumbers("trunkgroup");
      logger.debug(this, "config(): TrunkGroup number(s)='"+numbers.toString()+"'.");
      Enumeration e1 = numbers.elements();
      while (e1.hasMoreElements()) {
         setTrunkGroupCOR(e1.nextElement().toString());
      }

      // Audix
      numbers = getCorNumbers("audix");
      logger.debug(this, "config(): AUDIX number(s)='"+numbers.toString()+"'.");
      Enumeration e2 = numbers.elements();
      while (e2.hasMoreElements()) {
         setAudixCOR(e2.nextElement().toString());
      }
   }
   
   
   /**
    * Create or modify a station type COR depends on what parameters exist
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setStationCOR(String aCorNumber) throws TelephonyException
   {
      final String prefix = "COR.station."+aCorNumber+".";
      // A station COR reads description, FRL, calling party restriction and automatic charge
      // display. There is no APLT or call pickup here.
      getValue(prefix+"corDescription", prefix+"FRL",
            prefix+"callingPartyRestriction", prefix+"automaticChargeDisplay",
            null);

      corNumber = Integer.parseInt(aCorNumber);

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      cor.setFRL(frl);
      cor.setCallingPartyRestriction(callingPartyRestriction);
      cor.setAutoChargeDisplay(automaticChargeDisplay);

      sendChangeRequestToOSSI();
      // Only whether each key is null matters, so the short names just switch log lines on.
      writeInstallLog("FRL", "callingPartyRestriction", "automaticChargeDisplay",
            null);
   }

   /**
    * Create or modify a trunkGroup type COR depends on what parameters exist
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException
   {
      final String prefix = "COR.trunkGroup."+aCorNumber+".";
      // A trunk COR takes only a description and an FRL.
      getValue(prefix+"corDescription", prefix+"FRL", null, null, null);

      corNumber = Integer.parseInt(aCorNumber);
      // This is remembered for setAudixCOR. With several trunk groups, the last one configured
      // wins.
      corTrunkGroupNumber = corNumber;

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      cor.setFRL(frl);

      sendChangeRequestToOSSI();
      writeInstallLog("FRL", null, null, null);
   }
   

   /**
    * Create or modify a AUDIX type COR depends on what parameters exist
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setAudixCOR(String aCorNumber) throws TelephonyException
   {
      final String prefix = "COR.AUDIX."+aCorNumber+".";
      getValue(prefix+"corDescription", null, null, null, 
            prefix+"callingPermissionTrunk");

      corNumber = Integer.parseInt(aCorNumber);

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      
      // Permission is granted on the last trunk COR configured. Without one, corTrunkGroupNumber
      // keeps whatever value it held before.
      cor.setCallingPermission(corTrunkGroupNumber, callingPermission);
      
      sendChangeRequestToOSSI();
      writeInstallLog(null, null, null, "callingPermissionTrunk");
   }
   


   /**
    * Get value. Only the non-null keys are read from the parameter factory.
    */
   private void getValue(String descriptionKey, String frlKey,
         String callingPartyRestKey, String automaticChargeDisplayKey,
         String callingPermissionKey) throws TelephonyException {

      // Values land in shared fields, so a null key leaves the previous COR's value in place. new
      // Integer(null) throws NumberFormatException, so a missing FRL also skips calling party
      // restriction, charge display and permission.
      try {
         corDescription = paramFactory.get(descriptionKey);

         if (frlKey != null)
            frl = new Integer(paramFactory.get(frlKey));

         if (callingPartyRestKey != null)
            callingPartyRestriction = paramFactory.get(callingPartyRestKey);

         if (automaticChargeDisplayKey != null)  
            automaticChargeDisplay = getBooleanValue(
                  paramFactory.get(automaticChargeDisplayKey));

         if (callingPermissionKey != null)
            callingPermission = getBooleanValue(paramFactory.get(callingPermissionKey));

      } catch (NumberFormatException e) {
         // This is logged and reported as 24012, so the caller does not send the COR.
         logger.error(this, "String does not contain a parsable integer");
         throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
      }

   }



   /**
    * Write to install log. A non-null key only enables the matching entry.
    */
   private void writeInstallLog(String frlKey,
         String callingPartyRestKey, String automaticChargeDisplayKey, 
         String callingPermissionKey)  {

      StringBuffer installLog = new StringBuffer();
      // Values are read back from cor, and the keys only switch lines on. An
      // OssiNullPointerException from any getter ends the method with no install log entry and an
      // error message.
      try {
         installLog.append("Change COR");
         installLog.append("\n\t COR Number:");
         installLog.append(cor.getNumber());
         installLog.append("\n\t COR Description:");
         installLog.append(cor.getDescription());
         
         if (frlKey != null) {
            installLog.append("\n\t FRL:");
            installLog.append(cor.getFRL());
         }
         if (callingPartyRestKey != null) {
            installLog.append("\n\t Calling Party Restriction:");
            installLog.append(cor.getCallingPartyRestriction());
         }
         
         if (automaticChargeDisplayKey != null) {
            installLog.append("\n\t Automatic Charge Display?:");
            installLog.append(getStringValue(cor.getAutoChargeDisplay()));
         }
         // The label names the trunk COR the permission applies to, e.g. "Calling Permission 3:"
         // followed by the value.
         if (callingPermissionKey != null) {
            installLog.append("\n\t Calling Permission ");
            installLog.append(corTrunkGroupNumber);
            installLog.append(":");
            installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumber)));
         }

         AiwInstallLogger.log(installLog.toString());
      } catch (OssiNullPointerException e) {
         logger.error(this, "writeInstallLog(): COR value not set, install log entry not written.");
      }


   }
   
}
