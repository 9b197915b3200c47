/*
 * Configures classes of restriction on one shared cor object in three passes: station numbers,
 * then trunk group numbers, then AUDIX numbers, each list coming from getCorNumbers. For each
 * number, getValue reads the requested parameters into inherited fields, and the set calls copy
 * those fields onto cor. sendChangeRequestToOSSI is then called, and writeInstallLog reads the
 * values back from cor. The trunk group pass records which COR numbers are the ISDN and analog
 * trunks, and the AUDIX pass grants calling permission toward exactly those two numbers, so the
 * passes must run in this order.
 */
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
 * <code>CORConfigImplGB.java</code>
 *
 * Implements an strategy for configuring COR for GB.
 */
public class CORConfigImplGB extends CORConfigImpl  {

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
   public CORConfigImplGB(ParameterFactory paramFactory, CORInterface cor, SysCustOptionsInterface sysCustOpt, 
         Vector configuredCOR, CORConfigData corConfigData, AiwLogWriter logger) {
      super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData, logger);
   }


   /**
    * cleanUpCOR runs before any COR is built, and an empty number list simply skips its pass.
    * Station, trunk group and AUDIX CORs all reuse the same cor object and value fields.
    */
   @Override
   public void config() throws TelephonyException
   {
      cleanUpCOR();

      // The empty Vector is replaced at once by getCorNumbers. The category names here are lower
      // case, while the parameter prefixes below use station, trunkGroup and AUDIX.
      Vector numbers = new Vector();
      // first configure station
      numbers = getCorNumbers("station");
      logger.debug(this, "config(): Station number(s)='"+numbers.toString()+"'.");
      Enumeration e = numbers.elements();
      while (e.hasMoreElements()) {
         // toString gives the number text that the set method parses.
         setStationCOR(e.nextElement().toString());
      }
      
      // configure TrunkGroup based on parameters
      numbers = getCorNumbers("trunkgroup");
      logger.debug(this, "config(): TrunkGroup number(s)='"+numbers.toString()+"'.");
      Enumeration e1 = numbers.elements();
      while (e1.hasMoreElements()) {
         // Each trunk group overwrites either the ISDN or the analog number field, so with several
         // groups of one kind only the last one reaches the AUDIX pass.
         setTrunkGroupCOR(e1.nextElement().toString());
      }

      // Audix
      numbers = getCorNumbers("audix");
      logger.debug(this, "config(): AUDIX number(s)='"+numbers.toString()+"'.");
      Enumeration e2 = numbers.elements();
      while (e2.hasMoreElements()) {
         // AUDIX runs last because it reads the trunk numbers stored by the previous pass.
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
      // Keys have the form COR.station.<number>.<name>, so number 3 reads COR.station.3.FRL.
      final String prefix = "COR.station." +aCorNumber+".";
      // Service observation, MFC category and both calling permissions are passed as null, so
      // getValue does not touch those fields.
      getValue(prefix+"corDescription", prefix+"FRL", prefix+"APLT", null, prefix+"callingPartyRestriction",
            prefix+"unrestrictedCallList", null, prefix+"canBePickedUpByDirectedCallPickup", 
            prefix+"canUseDirectedCallPickup", null, null);

      // The number is parsed only after getValue, so parameter errors surface first; non-numeric
      // text throws NumberFormatException here, and it is not wrapped in a TelephonyException.
      corNumber = Integer.parseInt(aCorNumber);

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      cor.setFRL(frl);
      cor.setAPLT(aplt);
      cor.setCallingPartyRestriction(callingPartyRestriction);
      // Sets entry 1 of the unrestricted call list, which is the same entry that writeInstallLog
      // reads back.
      cor.setUnrestrictedCallList(1, unrestrictedCallList);
      cor.setPickedByDirectedCallPickup(canBePickedUpByDirectedCallPickup);
      cor.setUseDirectedCallPickup(canUseDirectedCallPickup);
      
  
      sendChangeRequestToOSSI();
      // These strings are labels, not keys: writeInstallLog only checks them for null. Their null
      // pattern therefore has to match the set calls above.
      writeInstallLog("FRL", "APLT", null, "callingPartyRestriction",
            "unrestrictedCallList", null, "canBePickedUpByDirectedCallPickup", 
            "canUseDirectedCallPickup", null, null);
   }

   /**
    * Create or modify a trunkGroup type COR depends on what parameters exist
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException
   {
      final String prefix = "COR.trunkGroup."+aCorNumber+".";
      // The number is parsed before the ISDN test, because that test stores corNumber in one of
      // the two trunk number fields.
      corNumber = Integer.parseInt(aCorNumber);
      
      String apltKey = prefix+"APLT";
      String groupIICategoryForMFCKey = prefix+"groupIICategoryForMFC";
      
      // ISDN trunk when both APLT and MFC parameters exist, otherwise analog
      try {
         // For example, with COR.trunkGroup.5.APLT and COR.trunkGroup.5.groupIICategoryForMFC both
         // present, 5 becomes the ISDN trunk number. If either one is absent, 5 becomes the analog
         // number.
         if (paramFactory.get(apltKey) != null && 
               paramFactory.get(groupIICategoryForMFCKey) != null) {
               corTrunkGroupNumberISDN = corNumber;
               logger.debug(this, "setTrunkGroupCOR(): corTrunkGroupNumberISDN ='"+corTrunkGroupNumberISDN+"'.");

         } else {
            logger.debug(this, "APLT (or MFC) may be listed above as missing.\n" +
                           "\t\t\t\t\t\t This is expected in the case of a Analog Trunk Group.");

            corTrunkGroupNumberAnalog = corNumber;
            logger.debug(this, "setTrunkGroupCOR(): corTrunkGroupNumberAnalog ='"+corTrunkGroupNumberAnalog+"'.");
            // Nulling both keys makes getValue skip them, skips their set calls below and drops
            // their install log lines, so an analog COR sends only number, description and service
            // observation.
            apltKey = null;
            groupIICategoryForMFCKey = null;
         } 
      } catch (NumberFormatException e) {
         // When a lookup throws, neither trunk number field is updated and both keys stay set, so
         // getValue still tries to read them.
         logger.debug(this, "APLT and/or GROUP_II_CATEGORY_FOR_MFC properties do not exist for this Analog trunk.  Continue");
      }
      
      getValue(prefix+"corDescription", null, apltKey, 
            prefix+"canBeServiceObserved", 
            null, null, groupIICategoryForMFCKey, null, null, null, null);

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      setServiceObserved();
      if (apltKey != null) {
         cor.setAPLT(aplt);
      }
      if (groupIICategoryForMFCKey != null) {
         cor.setGroupIICategoryForMFC(groupIICategoryForMFC);
      }
      
      sendChangeRequestToOSSI();
      // apltKey and groupIICategoryForMFCKey may be null at this point, so the log lines mirror
      // which set calls actually ran.
      writeInstallLog(null, apltKey, "canBeServiceObserved", null, 
            null, groupIICategoryForMFCKey, null, null, null, null);
   }
   
   

   /**
    * Create or modify a AUDIX type COR depends on what parameters exist
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setAudixCOR(String aCorNumber) throws TelephonyException
   {
      // The prefix uses the upper case AUDIX segment, for example
      // COR.AUDIX.20.callingPermissionISDN.
      final String prefix = "COR.AUDIX."+aCorNumber+".";
      getValue(prefix+"corDescription", null, null, null, null, null, null, null, null, 
            prefix+"callingPermissionISDN", 
            prefix+"callingPermissionAnalog");

      corNumber = Integer.parseInt(aCorNumber);

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      
      // Both permissions target the trunk numbers stored by the trunk group pass; if no trunk
      // group of a kind was configured, that field keeps its earlier value. For example, with ISDN
      // 5 and analog 6, AUDIX COR 20 gets a permission toward 5 and one toward 6.
      cor.setCallingPermission(corTrunkGroupNumberISDN, callingPermissionISDN);
      cor.setCallingPermission(corTrunkGroupNumberAnalog, callingPermissionAnalog);
      
      sendChangeRequestToOSSI();
      writeInstallLog(null, null, null, null, null, null, null, null, "callingPermissionISDN", 
            "callingPermissionAnalog");
   }
   


   /**
    * Get value. Only the non-null keys are read from the parameter factory.
    */
   private void getValue(String descriptionKey,
         String frlKey, String apltKey, String canBeServiceObservedKey, 
         String callingPartyRestKey, String unrestrictedCallListKey, String groupIICategoryForMFCKey,
         String canBePickedUpByDirectedCallPickupKey, String canUseDirectedCallPickupKey, 
         String callingPermissionISDNKey, String callingPermissionAnalogKey) throws TelephonyException {

      // Values land in shared fields, so a null key leaves the previous COR's value in place.
      // A NumberFormatException, which new Integer(null) throws too, is reported as 24012, so a
      // missing FRL or MFC parameter sends no COR built from stale values. The description is
      // always read first.
      try {
         corDescription = paramFactory.get(descriptionKey);

         // new Integer parses the looked-up text, so "3" gives 3. Text such as "x" aborts the
         // whole read, and fields assigned before the failure stay changed.
         if (frlKey != null)
            frl = new Integer(paramFactory.get(frlKey));

         if (apltKey != null)
            aplt = getBooleanValue(paramFactory.get(apltKey));

         if (canBeServiceObservedKey != null)
            canBeServiceObserved = getBooleanValue(paramFactory.get(canBeServiceObservedKey));

         if (callingPartyRestKey != null)
            callingPartyRestriction = paramFactory.get(callingPartyRestKey);

         if (unrestrictedCallListKey != null)
            unrestrictedCallList = paramFactory.get(unrestrictedCallListKey);

         if (groupIICategoryForMFCKey != null)
            groupIICategoryForMFC = new Integer(paramFactory.get(groupIICategoryForMFCKey));

         if (canBePickedUpByDirectedCallPickupKey != null)  
            canBePickedUpByDirectedCallPickup = getBooleanValue(
                  paramFactory.get(canBePickedUpByDirectedCallPickupKey));

         if (canUseDirectedCallPickupKey != null)
            canUseDirectedCallPickup = getBooleanValue(
                  paramFactory.get(canUseDirectedCallPickupKey));

         if (callingPermissionISDNKey != null)
            callingPermissionISDN = getBooleanValue(paramFactory.get(callingPermissionISDNKey));

         if (callingPermissionAnalogKey != null)
            callingPermissionAnalog = getBooleanValue(paramFactory.get(callingPermissionAnalogKey));

      } catch (NumberFormatException e) {
         logger.error(this, "String does not contain a parsable integer");
         // The error log line does not name the failing key; only the exception message carries
         // the detail.
         throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
      }

   }



   /**
    * Write to install log. A non-null key only enables the matching entry.
    */
   private void writeInstallLog(String frlKey, String apltKey, String canBeServiceObservedKey,
         String callingPartyRestKey, String unrestrictedCallListKey, String groupIICategoryForMFCKey,
         String canBePickedUpByDirectedCallPickupKey, String canUseDirectedCallPickupKey, 
         String callingPermissionISDNKey, String callingPermissionAnalogKey)  {

      // Builds one multi-line entry in which each enabled line is a tab-indented label followed by
      // the value read back from cor, not from the parameters.
      StringBuffer installLog = new StringBuffer();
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
         if (apltKey != null) {
            installLog.append("\n\t APLT?:");
            installLog.append(getStringValue(cor.getAPLT()));
         }
         if (canBeServiceObservedKey != null) {
            installLog.append("\n\t Can Be Service Observed?:");
            installLog.append(getStringValue(cor.getCanBeServiceObserved()));
         }
         
         if (callingPartyRestKey != null) {
            installLog.append("\n\t Calling Party Restriction:");
            installLog.append(cor.getCallingPartyRestriction());
         }
         if (unrestrictedCallListKey != null) {
            installLog.append("\n\t Unrestricted Call List:");
            installLog.append(cor.getUnrestrictedCallList(1));
         }
         if (groupIICategoryForMFCKey != null) {
            installLog.append("\n\t Group II Category For MFC:");
            installLog.append(cor.getGroupIICategoryForMFC());
         }
         
         if (canBePickedUpByDirectedCallPickupKey != null) {
            installLog.append("\n\t Can Be Picked Up By Directed Call Pickup?:");
            installLog.append(getStringValue(cor.getPickedByDirectedCallPickup()));
         }
         if (canUseDirectedCallPickupKey != null) {
            installLog.append("\n\t Can Use Directed Call Pickup?:");
            installLog.append(getStringValue(cor.getUseDirectedCallPickup()));
         }
 
         if (callingPermissionISDNKey != null) {
            installLog.append("\n\t Calling Permission ");
            // Calling permission lines are labelled with the trunk COR number they refer to, for
            // example Calling Permission 5:.
            installLog.append(corTrunkGroupNumberISDN);
            installLog.append(":");
            installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumberISDN)));
         }
         if (callingPermissionAnalogKey != null) {
            installLog.append("\n\t Calling Permission ");
            installLog.append(corTrunkGroupNumberAnalog);
            installLog.append(":");
            installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumberAnalog)));
         }

         // The entry is logged only when every enabled getter succeeds. An
         // OssiNullPointerException from any getter drops the whole entry and logs the error below
         // instead.
         AiwInstallLogger.log(installLog.toString());
      } catch (OssiNullPointerException e) {
         logger.error(this, "writeInstallLog(): null key?");
      }


   }
   
}
