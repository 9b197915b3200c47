/*
 * Applies Class of Restriction settings: config runs cleanUpCOR, then for each station,
 * trunk-group and AUDIX COR number reads its parameters, fills the shared cor object, sends it
 * with sendChangeRequestToOSSI and writes an install-log entry. Reading and logging go through the
 * 15- and 14-argument getValue and writeInstallLog forms inherited from CORConfigImpl, fed by
 * positional keys with null in the unused slots. The trunk-group pass leaves its number in
 * corTrunkGroupNumber, which the AUDIX pass uses for calling permission, so the processing order
 * matters.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * getValue and writeInstallLog are not declared here, so the calls below resolve to methods of
 * CORConfigImpl.
 */
public class CORConfigImplES extends CORConfigImpl {

	/**
	 * This is an Constructor for CORConfigImplES class.
	 */

	public CORConfigImplES(
			       ParameterFactory paramFactory,
						 CORInterface cor,
						 SysCustOptionsInterface sysCustOpt, 
						 Vector configuredCOR,
                         CORConfigData corConfigData,
						 AiwLogWriter logger) {

        super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData, logger);
   }

	/**
	 * This method will do the work necessary to configure COR parameters.
	 * @throws TelephonyException 
	 */
	@Override
	public void config() throws TelephonyException {

		// remove the unused cor's from ossi
        cleanUpCOR();

		// Set Station types
		Vector numbers = new Vector();
		// Order is station, trunk group, then AUDIX; setAudixCOR depends on corTrunkGroupNumber
		// left by the trunk-group pass.
		numbers = getCorNumbers("station");
		logger.debug(this, "config(): Station number(s)='" + numbers.toString() + "'.");
		Enumeration e = numbers.elements();
		while (e.hasMoreElements()) {
			// Each number is handled completely, including the OSSI request, before the next; an
			// exception stops the remaining ones.
			setStationCOR(e.nextElement().toString());
		}

		// Set trunk group types
		numbers = getCorNumbers("trunkgroup");
		logger.debug(this, "config(): TrunkGroup number(s)='" + numbers.toString() + "'.");
		Enumeration e1 = numbers.elements();
		while (e1.hasMoreElements()) {
			setTrunkGroupCOR(e1.nextElement().toString());
		}

		// Set audix types
		numbers = getCorNumbers("audix");
		logger.debug(this, "config(): AUDIX number(s)='" + numbers.toString() + "'.");
		Enumeration e2 = numbers.elements();
		while (e2.hasMoreElements()) {
			setAudixCOR(e2.nextElement().toString());
		}
	}

	/**
	 * This method configures Station COR based on the supplied parameters.
	 * @throws TelephonyException 
	 */
	private void setStationCOR(String aCorNumber) throws TelephonyException {

		String prefix = "COR.station." + aCorNumber + ".";
		// Keys are COR.station.<number>.<field>; the slots carry FRL, APLT, calling party
		// restriction, both directed-call-pickup options and automatic charge display, with null
		// elsewhere.
		getValue(prefix+"corDescription",
						 prefix+"FRL",
						 prefix+"APLT",
						 null,
						 prefix+"callingPartyRestriction",
						 null,
						 null,
						 null,
						 prefix+"canBePickedUpByDirectedCallPickup",
						 prefix+"canUseDirectedCallPickup",
						 prefix+"automaticChargeDisplay",
						 null,
						 null,
						 null,
						 null);
		// Set cor data.
		corNumber = Integer.parseInt(aCorNumber);
		// parseInt of the COR number is not inside any catch here, so a non-numeric number
		// propagates as NumberFormatException.
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setAPLT(aplt);        
		cor.setCallingPartyRestriction(callingPartyRestriction);
		cor.setPickedByDirectedCallPickup(canBePickedUpByDirectedCallPickup);
		cor.setUseDirectedCallPickup(canUseDirectedCallPickup);
		cor.setAutoChargeDisplay(automaticChargeDisplay);

		// Send data.
		sendChangeRequestToOSSI();
		// The argument list starts with the FRL key, has no description slot, and its positions
		// differ from the getValue call above.
		writeInstallLog(prefix+"FRL",
			            prefix+"APLT",
			            null,
			            prefix+"callingPartyRestriction",
			            null,
			            null,
			            null,
			            prefix+"canBePickedUpByDirectedCallPickup",
			            prefix+"canUseDirectedCallPickup",
					    prefix+"automaticChargeDisplay",
					    null,
			            null,
			            null,
					    null);
	}


	/**
	 * This method configures Trunk group COR based on the supplied parameters.
	 * @throws TelephonyException 
	 */
	private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {

		String prefix = "COR.trunkGroup." + aCorNumber + ".";
		// Trunk groups here also supply keys for APLT, service observation, calling party
		// restriction and the MFC group II category.
		getValue(prefix+"corDescription",
				 prefix+"FRL",
				 prefix+"APLT",
				 prefix+"canBeServiceObserved",
				 prefix+"callingPartyRestriction",
				 null,
				 null,
				 prefix+"groupIICategoryForMFC",
				 null,
				 null,
				 null,
				 null,
				 null,
				 null,
				 null);
		// Set trunk group cor data.
		corNumber = Integer.parseInt(aCorNumber);
		// Three trunk-number fields are set; the AUDIX pass uses corTrunkGroupNumber, so it pairs
		// with the last trunk group processed.
		corTrunkGroupNumber = corNumber;
		corTrunkGroupNumberISDN = corNumber;
		corTrunkGroupNumberAnalog = corNumber;
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
        cor.setAPLT(aplt);     
		cor.setCallingPartyRestriction(callingPartyRestriction);
		cor.setCanBeServiceObserved(canBeServiceObserved);
		cor.setGroupIICategoryForMFC(groupIICategoryForMFC);

		// Send data.
		sendChangeRequestToOSSI();
		writeInstallLog(prefix+"FRL",
						prefix+"APLT",
			            prefix+"canBeServiceObserved",
			            prefix+"callingPartyRestriction",
			            null,
			            null,
						prefix+"groupIICategoryForMFC",
			            null,
			            null,
			            null,
					    null,
			            null,
			            null,
					    null);
	}


	/**
	 * This method configures audix group COR based on the supplied parameters.
	 * @throws TelephonyException 
	 */
	private void setAudixCOR(String aCorNumber) throws TelephonyException {

		String prefix = "COR.AUDIX." + aCorNumber + ".";
		// Only the description and the twelfth slot, the calling-permission key, are supplied; no
		// FRL is set for AUDIX here.
		getValue(prefix+"corDescription",
                         null,
                         null,
                         null,
                         null,
                         null,
                         null,
                         null,
                         null,
                         null,
                         null,
                         prefix+"callingPermission",
                         null,
						 null,
						 null);

		// Set audix group cor data.
		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		// Pairs this AUDIX COR with the trunk-group COR number last stored by setTrunkGroupCOR;
		// with no trunk groups configured, the field keeps its value from before config.
		cor.setCallingPermission(corTrunkGroupNumber, callingPermission);
		// Send data.
		sendChangeRequestToOSSI();
		// Only the eleventh slot, the calling-permission key, is non-null here.
		writeInstallLog( null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            prefix+"callingPermission",
                            null,
						    null,
						    null);
	}
}
