/*
 * Configures Italian COR settings on one shared cor object in three passes over station, trunk
 * group and AUDIX numbers. For each number, getValue fills inherited fields, the set calls copy
 * them onto cor, sendChangeRequestToOSSI is called, and writeInstallLog records the result. The
 * trunk group pass stores its number in corTrunkGroupNumber and in the ISDN and analog fields. The
 * AUDIX pass grants its calling permission toward corTrunkGroupNumber, so trunk groups must be
 * configured before AUDIX.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <code>CORConfigImplIT.java</code> Provides Italy specific CORConfig
 * implementation.
 * 
 * The AUDIX COR is built on the trunk COR number, so a trunk COR number
 * has to be configured.
 */
public class CORConfigImplIT extends CORConfigImpl {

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
   public CORConfigImplIT(ParameterFactory paramFactory, CORInterface cor,
         SysCustOptionsInterface sysCustOpt, Vector configuredCOR,
         CORConfigData corConfigData, AiwLogWriter logger) {
      super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData, logger);
   }

   /**
    * The passes run in a fixed order. With several trunk groups, only the number of the last one
    * reaches the AUDIX pass.
    */
   @Override
   public void config() throws TelephonyException {

      cleanUpCOR();

      // This placeholder is replaced at once by the list from getCorNumbers.
      Vector<String> numbers = new Vector<String>();
      // first configure station
      numbers = getCorNumbers("station");
      logger.info(this, "config(): Station number(s)='" + numbers.toString()
            + "'.");
      Enumeration<String> e = numbers.elements();
      while (e.hasMoreElements()) {
         setStationCOR(e.nextElement().toString());
      }

      // configure TrunkGroup based on parameters
      numbers = getCorNumbers("trunkgroup");
      logger.info(this, "config(): TrunkGroup number(s)='" + numbers.toString()
            + "'.");
      Enumeration<String> e1 = numbers.elements();
      while (e1.hasMoreElements()) {
         setTrunkGroupCOR(e1.nextElement().toString());
      }

      // Audix
      numbers = getCorNumbers("audix");
      logger.info(this, "config(): AUDIX number(s)='" + numbers.toString()
            + "'.");
      Enumeration<String> e2 = numbers.elements();
      while (e2.hasMoreElements()) {
         setAudixCOR(e2.nextElement().toString());
      }
   }

   /**
    * Create or modify a station type COR depends on what parameters exist
    * 
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setStationCOR(String aCorNumber) throws TelephonyException {
      final String prefix = "COR.station." + aCorNumber + ".";
      // Keys are prefixed COR.station.<number>., so number 4 reads COR.station.4.FRL. The
      // arguments are positional, so the order of nulls decides which fields are read.
      getValue(prefix + "corDescription", prefix + "FRL", prefix + "APLT",
            null, prefix + "callingPartyRestriction", null, 
            prefix +"unrestrictedCallList", null, prefix
                  + "canBePickedUpByDirectedCallPickup", prefix
                  + "canUseDirectedCallPickup", prefix + "automaticChargeDisplay",
            null, null, null, null);

      // The number is parsed only after the parameters are read; non-numeric number text throws
      // NumberFormatException here.
      corNumber = Integer.parseInt(aCorNumber);

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      cor.setFRL(frl);
      cor.setAPLT(aplt);
      cor.setCallingPartyRestriction(callingPartyRestriction);
      cor.setUnrestrictedCallList(1, unrestrictedCallList);
      cor.setPickedByDirectedCallPickup(canBePickedUpByDirectedCallPickup);
      cor.setUseDirectedCallPickup(canUseDirectedCallPickup);
      // Automatic charge display is set only on station CORs in this class.
      cor.setAutoChargeDisplay(automaticChargeDisplay);

      sendChangeRequestToOSSI();
      // Full prefixed keys are passed here, and each non-null argument matches one of the set
      // calls above.
      writeInstallLog(prefix + "FRL", prefix + "APLT", null, prefix
            + "callingPartyRestriction", null, prefix + "unrestrictedCallList", null, prefix
            + "canBePickedUpByDirectedCallPickup", prefix
            + "canUseDirectedCallPickup", prefix + "automaticChargeDisplay",
            null, null, null, null);
   }

   /**
    * Create or modify a trunkGroup type COR depends on what parameters exist
    * 
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {
      final String prefix = "COR.trunkGroup." + aCorNumber + ".";
      getValue(prefix + "corDescription", prefix + "FRL", prefix + "APLT",
            null, prefix + "callingPartyRestriction", 
            null, null, null, null, null, null, null, null, null, null);

      corNumber = Integer.parseInt(aCorNumber);
      // All three trunk number fields receive the same number, so ISDN and analog trunks are not
      // told apart here. For example, trunk group 7 sets all three fields to 7.
      corTrunkGroupNumber = corNumber;
      corTrunkGroupNumberISDN = corNumber;
      corTrunkGroupNumberAnalog = corNumber;

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);
      cor.setFRL(frl);
      cor.setAPLT(aplt);
      // Trunk group CORs send only number, description, FRL, APLT and calling party restriction.
      cor.setCallingPartyRestriction(callingPartyRestriction);

      sendChangeRequestToOSSI();
      writeInstallLog(prefix + "FRL", prefix + "APLT", null, prefix
            + "callingPartyRestriction", null, null, null, null, null, null,
            null, null, null, null);
   }

   /**
    * Create or modify a AUDIX type COR depends on what parameters exist
    * 
    * @param aCorNumber
    * @throws TelephonyException
    */
   private void setAudixCOR(String aCorNumber) throws TelephonyException {
      final String prefix = "COR.AUDIX." + aCorNumber + ".";
      // Only the description and COR.AUDIX.<number>.callingPermission are requested.
      getValue(prefix + "corDescription", null, null, null, null, null,null, null, 
            null, null, null, prefix + "callingPermission", null, null, null);

      corNumber = Integer.parseInt(aCorNumber);

      cor.setNumber(corNumber);
      cor.setDescription(corDescription);

      // Logs the trunk number before it is used, which shows which trunk the permission applies
      // to.
      logger.info(this, "corTrunkGroupNumber=" + corTrunkGroupNumber);
      // For example, if trunk group 7 was configured last, AUDIX COR 30 gets its permission toward
      // 7. With no trunk group configured, corTrunkGroupNumber keeps its earlier value.
      cor.setCallingPermission(corTrunkGroupNumber, callingPermission);

      sendChangeRequestToOSSI();
      writeInstallLog(null, null, null, null, null, null, null, null, null,
            null, prefix + "callingPermission", null, null, null);
   }

}
