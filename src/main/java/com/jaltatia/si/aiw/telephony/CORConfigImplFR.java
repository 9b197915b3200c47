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
 * This class is used to apply configuration information for Class of Restriction (COR).
 */
public class CORConfigImplFR extends CORConfigImpl {

	/**
	 * This is an Constructor for CORConfigImplFR class.
	 */
	public CORConfigImplFR(    
			ParameterFactory paramFactory, 
			CORInterface cor,
			SysCustOptionsInterface sysCustOpt,
			Vector configuredCOR,
                        CORConfigData corConfigData,
			AiwLogWriter logger ) {

          super(paramFactory, cor,sysCustOpt,configuredCOR, corConfigData, logger);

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
		// An empty vector skips the loop. A non-numeric entry makes Integer.parseInt throw
		// NumberFormatException, ending config() before later types are set.
		numbers = getCorNumbers("station");
		logger.debug(this, "config(): Station number(s)='" + numbers.toString() + "'.");
		Enumeration e = numbers.elements();
		while (e.hasMoreElements()) {
			setStationCOR(e.nextElement().toString());
		}

		// Set trunk group types
		numbers = getCorNumbers("trunkgroup");
		// This loop must precede the AUDIX loop, which uses the trunk group number set by
		// setTrunkGroupCOR.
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
		getValue(prefix+"corDescription",
						 prefix+"FRL",
						 prefix+"callingPartyRestriction",
						 prefix+"automaticChargeDisplay",
						 null);

		// Set cor data.
		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setCallingPartyRestriction(callingPartyRestriction);
		cor.setAutoChargeDisplay(automaticChargeDisplay);
		// Send data.
		sendChangeRequestToOSSI();
		// These strings are only tested for null to choose which lines to log. They are not
		// prefixed and are never looked up.
		writeInstallLog("FRL",
											 "callingPartyRestriction",
											 "automaticChargeDisplay",
											 null);
	}

	/**
	 * This method configures Trunk group COR based on the supplied parameters.
	 * @throws TelephonyException 
	 */
	private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {

		String prefix = "COR.trunkGroup." + aCorNumber + ".";
		getValue(prefix+"corDescription",
						 prefix+"FRL",
						 prefix+"callingPartyRestriction",
						 null,
						 null);

		// Set trunk group cor data.
		corNumber = Integer.parseInt(aCorNumber);
		// After the loop this holds the last trunk group number. setAudixCOR and the install log
		// use it as the trunk index for calling permission.
		corTrunkGroupNumber = corNumber;
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setCallingPartyRestriction(callingPartyRestriction);

		// Send data.
		sendChangeRequestToOSSI();
		writeInstallLog("FRL",
											"callingPartyRestriction",
											 null,
											 null);
	}

	/**
	 * This method configures audix group COR based on the supplied parameters.
	 * @throws TelephonyException 
	 */
	private void setAudixCOR(String aCorNumber) throws TelephonyException {

		String prefix = "COR.AUDIX." + aCorNumber + ".";
		// AUDIX reads its permission from the key "callingPermissionTrunk", not
		// "callingPermission".
		getValue(prefix+"corDescription",
						 null,
						 null,
						 null,
						 prefix+"callingPermissionTrunk"); 

		// Set audix group cor data.
		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		// Calling permission is set for corTrunkGroupNumber. With no trunk group configured in
		// this run, that is whatever value the field already held.
		cor.setCallingPermission(corTrunkGroupNumber, callingPermission);
		// Send data.
		sendChangeRequestToOSSI();
		writeInstallLog(null,
											null,
											 null,
											 "callingPermissionTrunk");
	}


	/**
	 * This method gets the data from ParameterFactory based on the keys supplied.
	 * @param descriptionKey
	 * @param frlKey
	 * @param callingPartyRestKey
	 * @param automaticChargeDisplayKey
	 * @param callingPermissionKey
	 */
	private void getValue(String descriptionKey,
						  String frlKey,
						  String callingPartyRestKey,
						  String automaticChargeDisplayKey,
						  String callingPermissionKey) throws TelephonyException {

		// A missing or non-numeric FRL is logged and reported as 24012, so the COR is not sent with
		// the previous COR's values.
		try {
			// The description is always read, so descriptionKey must never be null.
			corDescription = paramFactory.get(descriptionKey);
			// Shared fields skipped by a null key keep their value from the last COR that set
			// them.
			if (frlKey != null)
				frl = new Integer(paramFactory.get(frlKey));
			if (callingPartyRestKey != null)
				callingPartyRestriction = paramFactory.get(callingPartyRestKey);
			if (automaticChargeDisplayKey != null)
				automaticChargeDisplay = getBooleanValue(paramFactory.get(automaticChargeDisplayKey));
			if (callingPermissionKey != null)
				callingPermission = getBooleanValue(paramFactory.get(callingPermissionKey));
		} catch (NumberFormatException e) {
			logger.error(this, "String does not contain a parsable integer");
			throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
		}
	}

	/**
	 * This method generates install log for COR.
	 * @param frlKey
	 * @param callingPartyRestKey
	 * @param automaticChargeDisplayKey
	 * @param callingPermissionKey
	 */
	private void writeInstallLog(String frlKey,
								 String callingPartyRestKey,
								 String automaticChargeDisplayKey,
								 String callingPermissionKey) {

		StringBuffer installLog = new StringBuffer();
		// Number and description are always logged. An OssiNullPointerException from any getter
		// discards the lines already appended as well.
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
			if (callingPermissionKey != null) {
				installLog.append("\n\t Calling Permission ");
				installLog.append(corTrunkGroupNumber);
				installLog.append(":");
				installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumber)));
			}
			// Write to the install log
			AiwInstallLogger.log(installLog.toString());
		} catch (OssiNullPointerException e) {
			// Missing OSSI data: no install log entry is written
			logger.error(this, "writeInstallLog(): COR value not set, install log entry not written.");
		}
	}
}
