/*
 * Applies the Brazilian class-of-service (COR) settings, in the same way as the Australian version
 * but with more station settings and a different AUDIX step. After clearing non-default data, it
 * configures stations, then trunk groups, then AUDIX. For each COR, getValue reads its parameters
 * into inherited fields, a set method pushes them onto the shared cor object and sends the change,
 * and writeInstallLog records what the cor object reports. Order matters: each trunk group stores
 * its number in corTrunkGroupNumber, and each AUDIX COR later sets its calling permission against
 * that stored number, so AUDIX uses the last trunk group configured.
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
 * values in the BRAZIL country.
 * 
 */
public class CORConfigImplBR extends CORConfigImpl {
	
	/**
	 * All arguments go to the superclass, which provides paramFactory, cor, logger and the fields
	 * read below.
	 */
	public CORConfigImplBR(ParameterFactory paramFactory, CORInterface cor, 
			SysCustOptionsInterface sysCustOpt, Vector configuredCOR,
	        CORConfigData corConfigData, 
	        AiwLogWriter logger) {
		super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData, logger);
	}
	
	/**
	 * Reset all CORs, and set the configured station/trunk group/Audix CORs.
	 */
	public void config() throws TelephonyException {
		// msg is declared but not read anywhere in this method.
		String msg = null;
		//Delete all non-default data;
		cleanUpCOR();

		// This Vector is overwritten by the first getCorNumbers call before use.
		Vector numbers = new Vector();

		//Set Station CORs.
		numbers = getCorNumbers("station");
		logger.debug(this, "config(): Station number(s)='" + numbers.toString() + "'.");
		for (Enumeration e = numbers.elements(); e.hasMoreElements();) {
			// Each number is set up in full and sent before the next; an exception stops the loop
			// and leaves the later numbers unchanged.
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

		// For number "3" the keys become "COR.station.3.FRL", "COR.station.3.APLT" and so on.
		String prefix = "COR.station." + aCorNumber + ".";

		// Brazilian stations read description, FRL, APLT, calling party restriction, both
		// directed-pickup flags and automatic charge display, the last passed in the final slot.
		getValue (prefix + "corDescription",
				  prefix + "FRL",	
				  prefix + "APLT",
				  null,
				  prefix + "callingPartyRestriction",
				  null,
				  null,
				  prefix + "canBePickedUpByDirectedCallPickup",
				  prefix + "canUseDirectedCallPickup",
				  null,
				  prefix + "automaticChargeDisplay");

		// A non-numeric aCorNumber throws NumberFormatException here, which is not wrapped like
		// the errors inside getValue.
		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setAPLT(aplt);
		cor.setCallingPartyRestriction(callingPartyRestriction);
		// All eight settings are applied before the single send below, so the switch gets them as
		// one change.
		cor.setAutoChargeDisplay(automaticChargeDisplay);
		cor.setPickedByDirectedCallPickup(canBePickedUpByDirectedCallPickup);
		cor.setUseDirectedCallPickup(canUseDirectedCallPickup);
		// Brazil's writeInstallLog has no description slot, so the call starts with the FRL key
		// and its arguments shift left by one compared with getValue.
		sendChangeRequestToOSSI();
		
		//Send install log
		writeInstallLog("FRL",
		   "APLT",
		   null,
		   "callingPartyRestriction",
		   null,
		   null,
		   "canBePickedUpByDirectedCallPickup",
		   "canUseDirectedCallPickup",
		   null,
		   "automaticChargeDisplay");
	}
	
	/**
	 * Sets Trunk Group COR
	 * Brazil Country
	 * @param aCorNumber
	 * @throws TelephonyException
	 */
	private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {

		String prefix = "COR.trunkGroup." + aCorNumber + ".";

		// Trunk groups read description, FRL, APLT and calling party restriction only.
		getValue (prefix + "corDescription",	
				  prefix + "FRL",	
				  prefix + "APLT",
				  null,
				  prefix + "callingPartyRestriction",
				  null,
				  null,
				  null,
				  null,
				  null,
				  null);

		corNumber = Integer.parseInt(aCorNumber);
		// Stored for the AUDIX step, which runs after every trunk group has been processed.
		corTrunkGroupNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		cor.setFRL(frl);
		cor.setAPLT(aplt);
		cor.setCallingPartyRestriction(callingPartyRestriction);
		sendChangeRequestToOSSI();
		
		//Send install log
		writeInstallLog("FRL", 
						"APLT", 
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
	 * Brazil Country
	 * @param aCorNumber
	 * @throws TelephonyException
	 */
	private void setAudixCOR(String aCorNumber) throws TelephonyException {
		
		// AUDIX keys use the "COR.AUDIX." prefix.
		String prefix = "COR.AUDIX." + aCorNumber + ".";

		// Only the description and the calling-permission flag are read for AUDIX.
		getValue (prefix + "corDescription",	
				  null,
				  null,
				  null,
				  null,
				  null,
				  null,
				  null,
				  null,
				  prefix + "callingPermission",
				  null);

		corNumber = Integer.parseInt(aCorNumber);
		cor.setNumber(corNumber);
		cor.setDescription(corDescription);
		// The permission is set for the trunk-group number saved by the last setTrunkGroupCOR
		// call. If no trunk group was configured, it uses whatever value the inherited field
		// already held.
		cor.setCallingPermission(corTrunkGroupNumber, callingPermission);
		sendChangeRequestToOSSI();
		
		//Send install log
		writeInstallLog(null,
			  null,
			  null,
			  null,
			  null,
			  null,
			  null,
			  null,
			  prefix + "callingPermission",
			  null);
	}
	
	/**
	 * This method is for Brazil.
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
	 * @param callingPermissionKey
	 * @param automaticChargeDisplayKey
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
						  String callingPermissionKey,
						  String automaticChargeDisplayKey) throws TelephonyException
	{
		// A NumberFormatException from a numeric key is logged and reported as 24012, so the caller
		// sends no change built from partly read values.
		try {
			// The description is read on every call, whatever the other keys are.
			corDescription = paramFactory.get(descriptionKey);
			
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

			// Calling permission and automatic charge display are parsed by getBooleanValue, like
			// the other flags.
			if (callingPermissionKey != null)
				callingPermission = getBooleanValue(paramFactory.get(callingPermissionKey));
			
			// automaticChargeDisplay is read only from the station step, the one caller that
			// passes this key.
			if (automaticChargeDisplayKey != null)
				automaticChargeDisplay = getBooleanValue(paramFactory.get(automaticChargeDisplayKey));
			
		}
		catch (NumberFormatException e) {
			// A non-integer FRL or MFC category ends up here and becomes a CHANGE_COR_ERROR
			// carrying the parse message.
			logger.error(this, "String does not contain a parsable integer"); 
			throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
		}
	}
	
	/**
	 * Writes one install-log entry for the current COR, reading values back from the cor object.
	 * Each key argument only marks a line for inclusion, and no description key is taken because
	 * the description is always logged.
	 */
	private void writeInstallLog(String frlKey, 
						  String apltKey, 
						  String canBeServiceObservedKey, 
						  String callingPartyRestKey,
						  String unrestrictedCallListKey, 
						  String groupIICategoryForMFCKey,
						  String canBePickedUpByDirectedCallPickupKey,
						  String canUseDirectedCallPickupKey, 
						  String callingPermissionKey,
						  String automaticChargeDisplayKey) 
	{
		// The message is built in memory and logged once, so a getter failure means no partial
		// entry.
		StringBuffer installLog = new StringBuffer();
		try {
			installLog.append("Change COR");
			installLog.append("\n\t COR Number:");
			// The number and description lines are always present, whatever keys are passed.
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
			// Calling permission is looked up for corTrunkGroupNumber, the same trunk group
			// setAudixCOR used.
			if (callingPermissionKey != null) {
				installLog.append("\n\t Calling Permission ");
				installLog.append(corTrunkGroupNumber);
				installLog.append(":");
				installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumber)));
			}
			if (automaticChargeDisplayKey != null) {
				installLog.append("\n\t Automatic Charge Display :");
				installLog.append(getStringValue(cor.getAutoChargeDisplay()));
			}
			// Sent as a single multi-line install-log message.
			AiwInstallLogger.log(installLog.toString());
		}
		catch(OssiNullPointerException e){
			// An unset value skips only this log entry; the COR change was already sent and
			// processing continues.
			logger.error(this, "writeInstallLog(): COR value not set, install log entry not written.");
		}
	}
}
