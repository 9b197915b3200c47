/*
 * Applies Class of Restriction settings. After cleanUpCOR, config walks the COR numbers listed for
 * stations, then trunk groups, then AUDIX. For each number it reads the parameters from
 * paramFactory, copies them onto the shared cor object, sends that with sendChangeRequestToOSSI
 * and writes an install-log entry whose values are read back from cor. Values pass through
 * inherited fields such as frl and corDescription, which getValue overwrites only for the keys it
 * is given, so a field not read for the current COR keeps the previous COR's value. The
 * trunk-group pass stores its number in corTrunkGroupNumberISDN and the AUDIX pass grants calling
 * permission to that number, so the station, trunk, AUDIX order matters.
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
 * This class is used to apply configuration information for Class of Restriction (COR).
 */
public class CORConfigImplDE extends CORConfigImpl {

	/**
	 * This is an Constructor for CORConfigImplDE class.
	 */
	public CORConfigImplDE(    
			ParameterFactory paramFactory, 
			CORInterface cor,
			SysCustOptionsInterface sysCustOpt,
			Vector configuredCOR,
            CORConfigData corConfigData,
			AiwLogWriter logger ) {
		
	                	   // All state, including the cor object each set method fills and sends,
	                	   // lives in CORConfigImpl; this subclass declares no fields of its own.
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
		// Each element is turned into a string with toString and later parsed with
		// Integer.parseInt, so elements must print as decimal COR numbers.
		numbers = getCorNumbers("station");
		logger.debug(this, "config(): Station number(s)='" + numbers.toString() + "'.");
		Enumeration e = numbers.elements();
		while (e.hasMoreElements()) {
			// Each call reads, sets, sends and logs one COR before the next starts; a
			// TelephonyException from any of them ends config with the remaining numbers
			// unprocessed.
			setStationCOR(e.nextElement().toString());
		}

		// Set trunk group types
		numbers = getCorNumbers("trunkgroup");
		logger.debug(this, "config(): TrunkGroup number(s)='" + numbers.toString() + "'.");
		Enumeration e1 = numbers.elements();
		while (e1.hasMoreElements()) {
			// Runs before the AUDIX loop because setTrunkGroupCOR leaves its number in
			// corTrunkGroupNumberISDN, which setAudixCOR reads; with several trunk groups only the
			// last one's number remains.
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

		// Keys take the form COR.station.<number>.<field>; for number 12 the FRL key is
		// COR.station.12.FRL.
		String prefix = "COR.station." + aCorNumber + ".";
		// Slots follow getValue's parameter order; only description, FRL, APLT and calling party
		// restriction are read, and the other fields keep whatever the previous COR left.
		getValue(prefix+"corDescription",
						 prefix+"FRL",
						 prefix+"APLT",
						 null,
						 prefix+"callingPartyRestriction",
						 null,
						 null,
						 null,
						 null,
						 null,
						 null);
		// Read directly because getValue has no slot for automatic charge display; its last slot
		// is the analog calling permission.
		automaticChargeDisplay = getBooleanValue(paramFactory.get(prefix+"automaticChargeDisplay"));

		// Set cor data.
		corNumber = Integer.parseInt(aCorNumber);
		// Integer.parseInt is outside getValue's try block, so a non-numeric COR number surfaces
		// as an unchecked NumberFormatException rather than a TelephonyException.
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setAPLT(aplt);
		cor.setCallingPartyRestriction(callingPartyRestriction);
		cor.setAutoChargeDisplay(automaticChargeDisplay);
		// Send data.
		sendChangeRequestToOSSI();
		// Only whether each argument is null matters, since the logged values are read back from
		// cor, so bare field names suffice; here the last slot is automatic charge display, not
		// getValue's last slot.
		writeInstallLog("corDescription",
										"FRL",
										 "APLT",
										 null,
										 "callingPartyRestriction",
										 null,
										 null,
										 null,
										 null,
										 null,
										 "automaticChargeDisplay");
	}

	/**
	 * This method configures Trunk group COR based on the supplied parameters.
	 * @throws TelephonyException
	 */
	private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {

		String prefix = "COR.trunkGroup." + aCorNumber + ".";
		getValue(prefix+"corDescription",
						 prefix+"FRL",
						 null,
						 null,
						 null,
						 null,
						 null,
						 null,
						 null,
						 null,
						 null);

		// Set trunk group cor data.
		corNumber = Integer.parseInt(aCorNumber);
		// Both trunk-number fields take this COR's number; the ISDN one is what the later AUDIX
		// pass pairs its calling permission with.
		corTrunkGroupNumberISDN = corNumber;
		corTrunkGroupNumberAnalog = corNumber;
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);

		// Send data.
		sendChangeRequestToOSSI();
		writeInstallLog("corDescription",
										"FRL",
										 null,
										 null,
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
		// Only description, FRL and the ISDN calling-permission slot are read; the permission is a
		// boolean from getBooleanValue.
		getValue(prefix+"corDescription",
						 prefix+"FRL",
						 null,
						 null,
						 null,
						 null,
						 null,
						 null,
						 null,
						 prefix+"callingPermission",
						 null);

		// Set audix group cor data.
		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		// Sets this AUDIX COR's calling permission towards the trunk-group COR most recently set
		// by setTrunkGroupCOR; if no trunk group ran, the field holds whatever value it had before
		// config.
		cor.setCallingPermission(corTrunkGroupNumberISDN, callingPermissionISDN);
		// Send data.
		sendChangeRequestToOSSI();
		// The tenth slot makes the entry show "Calling Permission <trunk number>:" with the value
		// read back from cor.
		writeInstallLog("corDescription",
										"FRL",
										 null,
										 null,
										 null,
										 null,
										 null,
										 null,
										 null,
										 "callingPermission",
										 null);
	}


	/**
	 * This method gets the data from ParameterFactory based on the keys supplied.
	 * A null key leaves the corresponding value unchanged.
	 */
	private void getValue(String descriptionKey,
												String frlKey,
												String apltKey,
												String canBeServiceObservedKey,
												String callingPartyRestKey,
												String unrestrictedCallListKey,
												String groupIICategoryForMFCKey,
												String canBePickedUpByDirectedCallPickupKey,
												String canUseDirectedCallPickupKey,
												String callingPermissionISDNKey,
												String callingPermissionAnalogKey) throws TelephonyException {

		// A non-numeric FRL or MFC category is logged and reported as 24012, so no COR is sent
		// with the previous COR's values.
		try {
			// Assigned even when descriptionKey is null; every caller here passes a key. A field
			// whose key is null keeps its prior value.
			corDescription = paramFactory.get(descriptionKey);
			// new Integer parses in base 10: "3" gives 3, while "3a" or a null value from
			// paramFactory throws NumberFormatException.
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
				canBePickedUpByDirectedCallPickup = getBooleanValue(paramFactory.get(canBePickedUpByDirectedCallPickupKey));
			if (canUseDirectedCallPickupKey != null)
				canUseDirectedCallPickup = getBooleanValue(paramFactory.get(canUseDirectedCallPickupKey));
			if (callingPermissionISDNKey != null)
				callingPermissionISDN = getBooleanValue(paramFactory.get(callingPermissionISDNKey));
			if (callingPermissionAnalogKey != null)
				callingPermissionAnalog = getBooleanValue(paramFactory.get(callingPermissionAnalogKey));
		} catch (NumberFormatException e) {
			logger.error(this, "String does not contain a parsable integer");
			// The parse error's message travels with the CHANGE_COR_ERROR code; fields assigned
			// before the failing key keep their new values.
			throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
		}
	}

	/**
	 * This method generates install log for COR.
	 * Only the entries whose key is not null are written.
	 */
	private void writeInstallLog(String descriptionKey,
												 String frlKey,
												 String apltKey,
												 String canBeServiceObservedKey,
												 String callingPartyRestKey,
												 String unrestrictedCallListKey,
												 String groupIICategoryForMFCKey,
												 String canBePickedUpByDirectedCallPickupKey,
												 String canUseDirectedCallPickupKey,
												 String callingPermissionISDNKey,
												 String automaticChargeDisplayKey) {

		// Builds one multi-line entry, each present field adding a tab-indented label, e.g.
		// "Change COR", "COR Number:12", "COR Description:…", "FRL:3" for a trunk group.
		StringBuffer installLog = new StringBuffer();
		// AiwInstallLogger.log is the last statement, so an OssiNullPointerException from any
		// earlier step drops the whole entry rather than writing part of it.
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
				// Only entry 1 of the unrestricted call list is logged.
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
				// The label carries corTrunkGroupNumberISDN, the same number passed to
				// setCallingPermission, so the entry names the trunk-group COR the permission
				// applies to.
				installLog.append(corTrunkGroupNumberISDN);
				installLog.append(":");
				installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumberISDN)));
			}
			if (automaticChargeDisplayKey != null) {
				installLog.append("\n\t Automatic Charge Display :");
				installLog.append(getStringValue(cor.getAutoChargeDisplay()));
			}
			// Write to the install log
			AiwInstallLogger.log(installLog.toString());
		} catch (OssiNullPointerException e) {
			// Missing OSSI data: no install log entry is written
			logger.error(this, "writeInstallLog(): COR value not set, install log entry not written.");
		}
	}
}
