/*
 * Applies the Australian class-of-service (COR) settings. It first clears non-default data, then
 * reads the configured COR numbers for stations, trunk groups and AUDIX in that order. For each
 * number, getValue reads that COR's values from the parameter factory into inherited fields; the
 * set method copies them onto the shared cor object, sends the change, and writeInstallLog logs
 * what the cor object then reports. getValue and writeInstallLog take the same positional list of
 * keys. A null key skips that setting, and in writeInstallLog a key is only tested for null, never
 * looked up. Each COR is read, applied and sent before the next one starts, because every step
 * reuses one cor object and one set of fields.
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
 * This implementation of CORConfig provides the interface to set & get
 * values in the AUSTRALIA country.
 * 
 */
public class CORConfigImplAU extends CORConfigImpl {

	/**
	 * Constructor for CORConfigImplAU.
	 * 
	 * @param paramFactory parameter factory for this class.
	 * @param cor interface object to set/get values in switch.
	 * @param sysCustOpt system option interface.
	 * @param configuredCOR list of existing configured cor on the system
	 * @param corConfigData adhoc data for cor config.
	 * @param logger AiwLogWriter
	 */
	public CORConfigImplAU(ParameterFactory paramFactory, CORInterface cor, SysCustOptionsInterface sysCustOpt,
	    Vector configuredCOR, CORConfigData corConfigData,AiwLogWriter logger) {
		// The superclass keeps every argument; the fields used below, such as paramFactory, cor
		// and logger, come from it.
		super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData,logger);
	}

	/**
	 * Reset all CORs, and set the configured station/trunk group/Audix CORs.
	 */
	public void config() throws TelephonyException {

		//Delete all non-default data;
		cleanUpCOR();

		// This empty Vector is replaced by the first getCorNumbers result before it is read.
		Vector numbers = new Vector();

		//Set Station CORs.
		numbers = getCorNumbers("station");
		// The list is logged in full before any COR changes, so a failure part way through can be
		// matched to the planned numbers.
		logger.debug(this, "config(): Station number(s)='" + numbers.toString() + "'.");
		// Each element is turned into text with toString and parsed later. An empty list
		// configures nothing for this group.
		for (Enumeration e = numbers.elements(); e.hasMoreElements();) {
			setStationCOR(e.nextElement().toString());
		}
		 
		//Set TrunkGroup CORs.
	    numbers = getCorNumbers("trunkgroup");
	    logger.debug(this, "config(): TrunkGroup number(s)='" + numbers.toString() + "'.");
		for(Enumeration e = numbers.elements(); e.hasMoreElements(); ) {
			setTrunkGroupCOR(e.nextElement().toString());
		}
		
		
		//Set Audix CORs
		numbers = getCorNumbers("audix");
	    logger.debug(this, "config(): AUDIX number(s)='" + numbers.toString() + "'.");
		for(Enumeration e = numbers.elements(); e.hasMoreElements(); ) {
			setAudixCOR(e.nextElement().toString());
		}
	}

	/**
	 * Sets Station COR
	 * @param aCorNumber
	 * @throws TelephonyException
	 */
	private void setStationCOR(String aCorNumber) throws TelephonyException {

		// The prefix scopes every parameter key to one COR; for number "5" the FRL key becomes
		// "COR.station.5.FRL".
		String prefix = "COR.station." + aCorNumber + "."; 

		// The arguments follow getValue's order. Australian stations use description, FRL, calling
		// party restriction and the use-directed-pickup flag; every other slot is null and is not
		// read.
		getValue (prefix + "corDescription",
				  prefix + "FRL",	
				  null,	
				  null,	
				  prefix + "callingPartyRestriction",
				  null,
				  null,
				  null,
				  prefix + "canUseDirectedCallPickup",
				  null,
				  null);

		// getValue ran first, so a bad numeric value is reported before the number is parsed. A
		// non-numeric aCorNumber throws NumberFormatException from this line, outside getValue's
		// handler.
		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setCallingPartyRestriction(callingPartyRestriction);
		cor.setUseDirectedCallPickup(canUseDirectedCallPickup);
		// The change is sent only after every setter has run on the shared cor object. Sending
		// earlier would apply a mix of this COR and the previous one.
		sendChangeRequestToOSSI();
		
		//Send install log
		writeInstallLog("corDescription", 
		"FRL", 
		null,	
		null,	
		"callingPartyRestriction",
		null,
		null,
		null,
		"canUseDirectedCallPickup",
		   null,
		   null);
	}
	
	/**
	 * Sets Trunk Group COR
	 * 
	 * @param aCorNumber
	 * @throws TelephonyException
	 */
	private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {

		// Trunk-group keys use the "COR.trunkGroup." prefix with a capital G, unlike the lowercase
		// "trunkgroup" passed to getCorNumbers.
		String prefix = "COR.trunkGroup." + aCorNumber + ".";

		getValue (prefix + "corDescription",	
				  prefix + "FRL",	
				  null,	
				  null,	
				  prefix + "callingPartyRestriction",
				  null,
				  null,
				  null,
				  null,
				  null,
				  null);

		corNumber = Integer.parseInt(aCorNumber);
		// Both trunk-group number fields take this COR's number; writeInstallLog reads them only
		// when a calling-permission key is given, which no call in this class does.
		corTrunkGroupNumberISDN = corNumber;
		corTrunkGroupNumberAnalog = corNumber;
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setCallingPartyRestriction(callingPartyRestriction);
		sendChangeRequestToOSSI();
		
		//Send install log
		writeInstallLog("corDescription", 
				"FRL", 
				null,
				null,
				"callingPartyRestriction",
				null,
				null,
				null,
				null,
				null,
				null);
	}
	
	/**
	 * Sets AUDIX COR
	 * 
	 * @param aCorNumber
	 * @throws TelephonyException
	 */
	private void setAudixCOR(String aCorNumber) throws TelephonyException {
		
		// AUDIX keys use the "COR.AUDIX." prefix, so number "7" reads
		// "COR.AUDIX.7.corDescription".
		String prefix = "COR.AUDIX." + aCorNumber + ".";

		getValue (prefix + "corDescription",	
				  prefix + "FRL",	
				  null,	
				  null,	
				  prefix + "callingPartyRestriction",
				  null,
				  null,
				  null,
				  null,
				  null,
				  null);

		// AUDIX reads the same settings as a trunk group, but leaves the trunk-group number fields
		// unchanged.
		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setCallingPartyRestriction(callingPartyRestriction);
		sendChangeRequestToOSSI();
		
		//Send install log
		writeInstallLog("corDescription", 
				"FRL", 
				null,
				null,
				"callingPartyRestriction",
				null,
				null,
				null,
				null,
				null,
				null);
	}
	

	/**
	 * This method is for Australia.
	 * 
	 * @param descriptionKey
	 * @param frlKey
	 * @param apltKey
	 * @param canBeServiceObservedKey
	 * @param callingPartyRestKey
	 * @param unrestrictedCallListKey
	 * @param groupIICategoryForMFCKey
	 * @param canBePickedUpByDirectedCallPickupKey
	 * @param canUseDirectedCallPickupKey
	 * @param callingPermissionISDNKey
	 * @param callingPermissionAnalogKey
	 */
	private void getValue (String descriptionKey, 
						  String frlKey, 
						  String apltKey, 
						  String canBeServiceObservedKey, 
						  String callingPartyRestKey,
						  String unrestrictedCallListKey, 
						  String groupIICategoryForMFCKey,
						  String canBePickedUpByDirectedCallPickupKey,
						  String canUseDirectedCallPickupKey, 
						  String callingPermissionISDNKey, 
						  String callingPermissionAnalogKey) throws TelephonyException
	{

		// A NumberFormatException from a numeric key is logged and reported as 24012, so the caller
		// sends no change for this COR.
		try {
			// The description is always read; only the other settings depend on a non-null key.
			corDescription = paramFactory.get(descriptionKey);
			
			// The FRL must be a decimal integer; text such as "x" throws NumberFormatException,
			// which the catch below turns into a TelephonyException.
			if (frlKey != null)
				frl = new Integer(paramFactory.get(frlKey));
			
			// A null key leaves the inherited field holding its earlier value, possibly from a
			// previous COR; callers only pass fields they actually set.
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
			
		}
		catch (NumberFormatException e) {
			// The exception message is kept in the TelephonyException, so the failing text reaches
			// the caller even though this log line is generic.
			logger.error(this, "String does not contain a parsable integer"); 
			throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
		}
	}
	
	/**
	 * Builds one install-log entry from the values the cor object reports after the change. Each
	 * key argument only decides whether a line is added, and descriptionKey is not used because
	 * the number and description are always logged.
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
			  String callingPermissionAnalogKey) 
	{
		// The entry is assembled in full before logging, so a failure part way through writes
		// nothing at all.
		StringBuffer installLog = new StringBuffer();
		try{
			installLog.append("Change COR");
			installLog.append("\n\t COR Number:");
			// Values come from cor getters, not from the fields read by getValue, so the log shows
			// what the cor object holds.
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
			// The ISDN and analog lines both use the calling-permission getter, keyed by the
			// stored trunk-group numbers.
			if (callingPermissionISDNKey != null) {
				installLog.append("\n\t Calling Permission ");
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
			// All selected settings go out as one multi-line message.
			AiwInstallLogger.log(installLog.toString());
		}
		catch(OssiNullPointerException e){
			// A getter that finds an unset value stops the whole entry; the error is logged but
			// not rethrown, so configuration carries on with the next COR.
			logger.error(this, "writeInstallLog(): COR value not set, install log entry not written.");
		}
	}
}
