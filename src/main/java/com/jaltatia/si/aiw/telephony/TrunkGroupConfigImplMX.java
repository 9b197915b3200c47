package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Trunk group configurer implementation for the MX variant.
 */
public class TrunkGroupConfigImplMX extends TrunkGroupConfigImpl {

    public TrunkGroupConfigImplMX(ParameterFactory telephonyParamFactory, ParameterFactory customParamFactory, TrunkGroupInterface trunkGroup, SysCustOptionsInterface sysCustOpt, AiwLogWriter logger) {
        super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);
    }

    /**
     * Configures the trunk groups by their defined index as follows:
     * Trunk Group 1 - R2MFC
     * Trunk Group 2 - CO
     * Trunk Group 3 - ISDN-PRI
     *
     * @throws TelephonyException with error number code 24022 in case of error
     */
	@Override
	public void config() throws TelephonyException {
		boolean doesNotExist = false;
        int value = 0;
        int mappedTrunkGroupNumber = -1;
        try {
            // A missing or non-numeric count is logged and reported as error code 24022.
            numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
            logger.debug(this, "# of trunk groups ='" + numTrunkGroup + "'.");
        } catch (NumberFormatException nfe) {
            logger.error(this,"Failed to get # of trunk groups.");
            throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, nfe.getMessage());
        }

        // get the value for configuration code set.
		getConfigurationFlag();

        for (int currentTrunkGroupDefinedIndex = 1; currentTrunkGroupDefinedIndex <=numTrunkGroup; currentTrunkGroupDefinedIndex++)
        {
            // The flag is cleared for every index so one missing group does not mark the next
            // index as missing.
            doesNotExist = false;
            // groupNumber holds the defined index, not the switch number. The key setters and
            // writeInstallLog() both use it, so keys stay index-based like the GroupNumber lookup
            // below.
            groupNumber = currentTrunkGroupDefinedIndex;
            logger.debug(this, "Looking for '" + currentTrunkGroupDefinedIndex + "'th trunk...");

            // gets the switch trunk group number configured for this index
            mappedTrunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup." + currentTrunkGroupDefinedIndex + ".GroupNumber")).intValue();
            logger.debug(this, "Processing '" + currentTrunkGroupDefinedIndex + "'th group as trunk group number '" + mappedTrunkGroupNumber + "'.");

            try {
            	// The mapped number is set before display() so the lookup targets the switch
            	// group. The same trunkGroup object then receives the type's fields and is added.
            	trunkGroup.setGroupNumber(mappedTrunkGroupNumber);
                trunkGroup.display();
            } catch (OssiAdminException oae) {
                 // group does not exist.  Add it.
                logger.debug(this, "The trunk group numbered" + mappedTrunkGroupNumber + " index(" + currentTrunkGroupDefinedIndex + ") does not exist.  Adding it.");
                doesNotExist = true;
            }
            // Only a failed display() counts as absence. An index whose group displays is skipped,
            // and the next index is checked.
            if (doesNotExist) {
                // The defined index alone picks the trunk type: 1 is R2MFC, 2 is CO and 3 is
                // ISDN-PRI.
                switch (currentTrunkGroupDefinedIndex) {
                    case 1:
                        value = setR2mfcTrunkGroup();
                        break;
                    case 2:
                        value = setCOTrunkGroup();
                        break;
                    case 3:
                        value = setISDNPRITrunkGroup();
                        break;
                    // Other indexes have no trunk type and are skipped without an add.
                    default:
                        continue;
                }
                try {
                    // A non-zero result, such as 1 from the ISDN-PRI path when that feature is
                    // off, skips add() but is still passed to writeInstallLog().
                    if (value == SUCCESS) {
                        trunkGroup.add();
                    }
                    writeInstallLog(groupNumber, value);
                } catch (OssiAdminException oae) {
                    logger.error(this,"Failed to add a trunk group " + groupNumber);
                    // The OSSI failure message is carried in error code 24022, and it stops the
                    // remaining indexes.
                    throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, oae.getMessage());
                }
            } else {
                // group already exists, go on to the next index.
                continue;
            }
        }
    }

	/**
	 * Sets the parameters for an r2mfc trunk group
	 *
     * @return 0 if no errors occurred, otherwise a non-zero value
	 */
	private int setR2mfcTrunkGroup() throws TelephonyException {
		// The keys are rebuilt from groupNumber before getValues() runs, so the fields below
		// belong to this index.
		resetKeys();
		setR2mfcKey();
		getValues();

		// TRUNKGROUPINTERFACE
		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setBusyThreshold(busyThreshold);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setCountry(country);
		trunkGroup.setPrefix1(prefix1);
		trunkGroup.setTollRestricted(tollRestricted);
		trunkGroup.setTrunkType(trunkType);
		trunkGroup.setOutgoingDialType(outgoingDialType);
		trunkGroup.setIncomingDialType(incomingDialType);
		trunkGroup.setExpectedDigits(expectedDigits);
		trunkGroup.setRecvAnsSupervision(receiveAnswerSupervision);

		return SUCCESS;
	}

    /**
     * Sets the parameters for the ISDN-PRI trunk group
     *
     * @return 0 if no errors occurred, otherwise a non-zero value
     */
	private int setISDNPRITrunkGroup() throws TelephonyException {
		// isdn_pri_flag is read by getConfigurationFlag() before the loop in config(). Returning 1
		// here leaves trunkGroup without the ISDN-PRI fields.
		if (!isdn_pri_flag)		// ISDN-PRI not enabled
        {
            return ISDN_PRI_FAILURE;
        }

		resetKeys();
		setISDNPRIKey();
		getValues();

		// TRUNKGROUPINTERFACE
		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setOutgoingDisplay(outgoingDisplay);
		trunkGroup.setDialAccess(dialAccess);
		trunkGroup.setServiceType(serviceType);
		trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
		trunkGroup.setSendCallingNumber(sendCallingNumber);
		trunkGroup.setSendConnNumber(sendConnectedNumber);
		trunkGroup.setNumberingFormat(numberingOfFormat);

        return SUCCESS;
	}

    /**
	 * Sets the parameters for a CO trunk group
     *
     * @return 0 if no errors occurred, otherwise a non-zero value
	 */
	private int setCOTrunkGroup() throws TelephonyException {
		resetKeys();
		setCOKey();
		getValues();

		// TRUNKGROUPINTERFACE
		trunkGroup.setGroupType(groupType);
		trunkGroup.setGroupName(groupName);
		trunkGroup.setCOR(cor);
		trunkGroup.setTAC(tac);
		trunkGroup.setCountry(country);
		trunkGroup.setNightService(nightService);
		trunkGroup.setIncomingDestination(incomingDestination);
		trunkGroup.setPrefix1(prefix1);
		trunkGroup.setTollRestricted(tollRestricted);
		trunkGroup.setTrunkType(trunkType);

        return SUCCESS;
    }

	/**
	 * maps the configuration parameters with the configuration keys for an
	 * ISDN pri trunk
	 */
	private void setISDNPRIKey()
	{
		// For groupNumber 3 this gives keys such as "TrunkGroup.3.GroupType" and
		// "TrunkGroup.3.ServiceType".
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		outgoingDisplayKey = "TrunkGroup." + groupNumber + ".OutgoingDisplay";
		dialAccessKey = "TrunkGroup." + groupNumber + ".DialAccess";
		serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
		disconnectSupervisionOutKey = "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		sendCallingNumberKey = "TrunkGroup." + groupNumber + ".SendCallingNumber";
		sendConnectedNumberKey = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
		numberingOfFormatKey = "TrunkGroup." + groupNumber + ".NumberingOfFormat";
	}

	/**
	 * maps the configuration parameters with the configuration keys for a
	 * CO group
	 */
	private void setCOKey()
	{
		// Only the keys used by setCOTrunkGroup() are set here. The keys for other types are left
		// as resetKeys() sets them.
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		nightServiceKey = "TrunkGroup." + groupNumber + ".NightService";
		incomingDestinationKey = "TrunkGroup." + groupNumber + ".IncomingDestination";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		tollRestrictedKey = "TrunkGroup." + groupNumber + ".TollRestricted";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
	}

	/**
	 * maps the configuration parameters with the configuration keys for an
	 * R2MFC trunk
	 */
	private void setR2mfcKey() {
		// For groupNumber 1 this gives keys such as "TrunkGroup.1.BusyThreshold" and
		// "TrunkGroup.1.ExpectedDigits".
		groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
		groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
		groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
		corKey = "TrunkGroup." + groupNumber + ".COR";
		tacKey = "TrunkGroup." + groupNumber + ".TAC";
		busyThresholdKey = "TrunkGroup." + groupNumber + ".BusyThreshold";
		disconnectSupervisionOutKey = "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
		countryKey = "TrunkGroup." + groupNumber + ".Country";
		prefix1Key = "TrunkGroup." + groupNumber + ".Prefix1";
		tollRestrictedKey = "TrunkGroup." + groupNumber + ".TollRestricted";
		trunkTypeKey = "TrunkGroup." + groupNumber + ".TrunkType";
		outgoingDialTypeKey = "TrunkGroup." + groupNumber + ".OutgoingDialType";
		incomingDialTypeKey = "TrunkGroup." + groupNumber + ".IncomingDialType";
		expectedDigitsKey = "TrunkGroup." + groupNumber + ".ExpectedDigits";
		receiveAnswerSupervisionKey = "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision";
	}
}
