/*
 * Adds any of up to eight numbered trunk groups that the switch does not already have, using
 * settings read from the telephony parameters. config reads the group count, then for each index
 * 1..count reads that index's group number and probes the switch through the shared trunkGroup
 * object. A probe that throws OssiAdminException marks the group as missing. The index then
 * selects a type-specific setter, which builds parameter keys from groupNumber, loads the values
 * and copies them onto trunkGroup. config then calls add() only on SUCCESS, and logs the outcome
 * either way.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * This class implements the TrunkGroupConfigInterface for the country 'US'.
 */
public class TrunkGroupConfigImplUS extends TrunkGroupConfigImpl {

	/**
	 * All state, including the parameter factories, the trunkGroup proxy and the logger, is handed
	 * to the superclass; this class adds no fields of its own.
	 */
	public TrunkGroupConfigImplUS(ParameterFactory telephonyParamFactory,
			ParameterFactory customParamFactory, TrunkGroupInterface trunkGroup,
			SysCustOptionsInterface sysCustOpt, AiwLogWriter logger) {
		super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.jaltatia.si.aiw.telephony.TrunkGroupConfigImpl#config()
	 */
	public void config() throws TelephonyException {
		// Reset on every pass, so an index is added only when its probe failed in that same pass.
		boolean needNewTrunk;
		// Holds the chosen setter's code (SUCCESS or an ISDN failure code), which decides whether
		// add() runs.
		int return_value = 0;
		int value_get = -1;
		Integer tempVal1;

		try {
			// The count is read from "TrunkGroup.NumTrunkGroup" (PREFIX_TRUNK_GROUP plus
			// SUFFIX_NUM_TRUNK_GROUP). A non-numeric value is logged and reported as error code
			// 24022.
			tempVal1 = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup"));
			// numTrunkGroup is inherited and bounds the loop; a count of zero or less skips the
			// loop entirely.
			numTrunkGroup = tempVal1.intValue();
		} catch (NumberFormatException err) {
			logger.error(this, "Failed to get trunk group field value");
			throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, err.getMessage());
		}

		// Runs once before the loop, because the ISDN setters read isdn_pri_flag and isdn_bri_flag
		// during it.
		getConfigurationFlag();
		for (int i = 1; i <= numTrunkGroup; i++) {
			needNewTrunk = false;
			// groupNumber is the loop index, not the switch's group number, so keys built from it
			// look like "TrunkGroup.3.COR" for index 3.
			groupNumber = i;
			logger.debug(this, "Looking for '" + i + "'th trunk...");
			// Unlike the count, this parse sits outside any try, so a non-numeric GroupNumber
			// surfaces as NumberFormatException rather than TelephonyException.
			value_get = new Integer(telephonyParamFactory.get(
					"TrunkGroup." + i + ".GroupNumber")).intValue();
			logger.debug(this, "Processing '" + i + "'th group as trunk group number '"
					+ value_get + "'.");
			try {
				// trunkGroup is one object reused for every index; the group number must be set
				// before display() so that the probe targets that group.
				trunkGroup.setGroupNumber(value_get);
				trunkGroup.display();
			} catch (OssiAdminException e) {
				logger.debug(this, "The trunk group numbered" + value_get + " index(" + i
						+ ") does not exist.  Adding it.");
				// Any OssiAdminException from the probe is taken to mean the group is absent.
				needNewTrunk = true;
			}

			if (!needNewTrunk) {
				continue;
			}

			// The type is chosen by position in the parameter list, not by group number: index 1
			// is CO local, and so on up to index 8, ISDN BRI.
			switch (i) {
			case 1:
				return_value = setCOLocalTrunkGroup();
				break;
			case 2:
				return_value = setCOLongDistanceTrunkGroup();
				break;
			case 3:
				return_value = setCOLocalLSTrunkGroup();
				break;
			case 4:
				return_value = setCOLongDistanceLSTrunkGroup();
				break;
			case 5:
				return_value = setDIDTrunkGroup();
				break;
			case 6:
				return_value = setISDNPRILocalTrunkGroup();
				break;
			case 7:
				return_value = setISDNPRILongDistanceTrunkGroup();
				break;
			case 8:
				return_value = setISDNBRITrunkGroup();
				break;
			default:
				// Indexes above 8 are skipped without a probe result being used, an add or a log
				// entry.
				continue;
			}

			try {
				// An ISDN setter whose flag is off returns its failure code before touching
				// trunkGroup, so no add happens for it.
				if (return_value == SUCCESS)
					trunkGroup.add();
				// Runs for failures too, so a skipped ISDN group is still recorded with its
				// failure code.
				writeInstallLog(groupNumber, return_value);
			} catch (OssiAdminException err) {
				logger.error(this, "Failed to add a trunk group " + groupNumber);
				// Stops the whole loop, leaving later indexes unprocessed.
				throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, err.getMessage());
			}
		} // for
	}

	/**
	 * Every setter follows the same order: reset the keys, build this type's keys, load the
	 * values, then copy them onto trunkGroup. getValues comes after the key step so that it sees
	 * this index's keys rather than those of an earlier pass.
	 */
	private int setCOLocalTrunkGroup() throws TelephonyException {

		resetKeys();
		setCOLocalKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);
		trunkGroup.setCOR(cor);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		// CO and DID setters always return SUCCESS; only a thrown TelephonyException stops them.
		return SUCCESS;
	}

	private int setCOLongDistanceTrunkGroup() throws TelephonyException {
		resetKeys();
		setCOLongDistanceKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);

		trunkGroup.setCOR(cor);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;
	}

	private int setCOLocalLSTrunkGroup() throws TelephonyException {
		resetKeys();
		setCOLocalLSKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);

		trunkGroup.setCOR(cor);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;

	}

	private int setCOLongDistanceLSTrunkGroup() throws TelephonyException {
		resetKeys();
		setCOLongDistanceLSKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);

		trunkGroup.setCOR(cor);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;
	}

	/**
	 * Like CO local, except that no incoming destination is built or set.
	 */
	private int setDIDTrunkGroup() throws TelephonyException {
		resetKeys();
		setDIDKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);
		trunkGroup.setCOR(cor);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;
	}

	private int setISDNPRILocalTrunkGroup() throws TelephonyException {

		// Checked before resetKeys, so no keys or values are touched when PRI is disabled.
		if (isdn_pri_flag == false) {
			return ISDN_PRI_FAILURE;
		}
		resetKeys();
		setISDNPRILocalKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);

		trunkGroup.setCOR(cor);
		// The ISDN setters copy display, dial access, service type, hunt, calling-number and
		// numbering-format settings, and set no trunk type or incoming destination.
		trunkGroup.setOutgoingDisplay(outgoingDisplay);
		trunkGroup.setDialAccess(dialAccess);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setTrunkHunt(trunkHunt);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setNumberingFormat(numberingOfFormat);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;
	}

	private int setISDNPRILongDistanceTrunkGroup() throws TelephonyException {

		if (isdn_pri_flag == false) {
			return ISDN_PRI_FAILURE;
		}
		resetKeys();
		setISDNPRILongDistanceKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);

		trunkGroup.setCOR(cor);
		trunkGroup.setOutgoingDisplay(outgoingDisplay);
		trunkGroup.setDialAccess(dialAccess);
		trunkGroup.setServiceType(serviceType);

		trunkGroup.setTrunkHunt(trunkHunt);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setNumberingFormat(numberingOfFormat);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;
	}

	private int setISDNBRITrunkGroup() throws TelephonyException {

		// BRI has its own flag, separate from the PRI flag used by indexes 6 and 7.
		if (isdn_bri_flag == false) {
			return ISDN_BRI_FAILURE;
		}
		resetKeys();
		setISDNBRIKey();
		getValues();

		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setTAC(tac);
		trunkGroup.setCOR(cor);
		trunkGroup.setOutgoingDisplay(outgoingDisplay);

		trunkGroup.setDialAccess(dialAccess);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setTrunkHunt(trunkHunt);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setNumberingFormat(numberingOfFormat);
		trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);

		return SUCCESS;
	}

	/**
	 * Each key is PREFIX + groupNumber + suffix; for groupNumber 2 the TAC key is
	 * "TrunkGroup.2.TAC".
	 */
	private void setCOLocalKey() {
		groupNumberKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_NUMBER;
		groupTypeKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_TYPE;
		groupNameKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_NAME;
		corKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_COR;
		tacKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_TAC;
		incomingDestinationKey = PREFIX_TRUNK_GROUP + groupNumber
				+ SUFFIX_INCOMING_DESTINATION;
		trunkTypeKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_TRUNK_TYPE;
		ds1EchoCancellationKey = PREFIX_TRUNK_GROUP + groupNumber
				+ SUFFIX_DS1_ECHO_CANCELLATION;
	}

	/**
	 * The three other CO types reuse the CO local key set unchanged.
	 */
	private void setCOLongDistanceKey() {
		setCOLocalKey();
	}

	private void setCOLocalLSKey() {
		setCOLocalKey();
	}

	private void setCOLongDistanceLSKey() {
		setCOLocalKey();
	}

	/**
	 * The same as the CO key set minus incomingDestinationKey.
	 */
	private void setDIDKey() {
		groupNumberKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_NUMBER;
		groupTypeKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_TYPE;
		groupNameKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_NAME;
		corKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_COR;
		tacKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_TAC;
		trunkTypeKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_TRUNK_TYPE;
		ds1EchoCancellationKey = PREFIX_TRUNK_GROUP + groupNumber
				+ SUFFIX_DS1_ECHO_CANCELLATION;
	}

	/**
	 * The key set shared by all three ISDN types; it adds the ISDN-specific keys and drops trunk
	 * type and incoming destination.
	 */
	private void setISDNPRILocalKey() {
		groupNumberKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_NUMBER;
		groupTypeKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_TYPE;
		groupNameKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_GROUP_NAME;
		corKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_COR;
		tacKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_TAC;
		outgoingDisplayKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_OUTGOING_DISPLAY;
		dialAccessKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_DIAL_ACCESS;
		serviceTypeKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_SERVICE_TYPE;
		trunkHuntKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_TRUNK_HUNT;
		sendCallingNumberKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_SEND_CALLING_NUMBER;
		numberingOfFormatKey = PREFIX_TRUNK_GROUP + groupNumber + SUFFIX_NUMBERING_FORMAT;
		ds1EchoCancellationKey = PREFIX_TRUNK_GROUP + groupNumber
				+ SUFFIX_DS1_ECHO_CANCELLATION;
	}

	/**
	 * PRI long distance and BRI reuse this key set unchanged.
	 */
	private void setISDNPRILongDistanceKey() {
		setISDNPRILocalKey();
	}

	private void setISDNBRIKey() {
		setISDNPRILocalKey();
	}
}
