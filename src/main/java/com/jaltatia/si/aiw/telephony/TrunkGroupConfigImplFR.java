package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * TrunkGroupConfig - Trunk Group Configuration Class
 * 
 */
public class TrunkGroupConfigImplFR extends TrunkGroupConfigImpl {

    /**
     * Passes the parameter factories, the trunk group interface, the system
     * customer options and the logger to the base class.
     */
    public TrunkGroupConfigImplFR(ParameterFactory telephonyParamFactory,
            ParameterFactory customParamFactory,
            TrunkGroupInterface trunkGroup, SysCustOptionsInterface sysCustOpt,
            AiwLogWriter logger) {

        super(telephonyParamFactory, customParamFactory, trunkGroup,
                sysCustOpt, logger);
    }

    /**
     * config() - try to configure trunk groups read from the
     * telephonyParamFactory
     * 
     * @throws TelephonyException
     */
    public void config() throws TelephonyException {

        boolean needToAddTrunkGroup = false;
        int result = 0;
        int trunkGroupNumber = -1;

        try {
            // Throws NumberFormatException when the parameter is missing or not numeric. That is
            // logged and reported as error code 24022.
            numTrunkGroup = new Integer(telephonyParamFactory
                    .get("TrunkGroup.NumTrunkGroup")).intValue();
        } catch (NumberFormatException e) {
            logger.error(this, "Failed to get # of trunk group.");
            throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
        }

        // Get configuration flag for each trunk type.
        getConfigurationFlag();

        // Index i picks both the "TrunkGroup.<i>." prefix and the trunk type: 1 is ISDN PRI, 2 is
        // ISDN BRI and 3 is CO. A count of zero or less runs nothing.
        for (int i = 1; i <= numTrunkGroup; i++) {
            // Check if the trunk group exist or not.
            needToAddTrunkGroup = false;
            // groupNumber holds the index, not the switch trunk number, and every key builder
            // reads it. For i = 3 the keys start with "TrunkGroup.3.".
            groupNumber = i; // To use in the log process, update it.
            logger.debug(this, "Looking for '" + i + "'th trunk...");

            // Not inside a try, so a missing or non-numeric GroupNumber throws
            // NumberFormatException out of config().
            trunkGroupNumber = new Integer(telephonyParamFactory
                    .get("TrunkGroup." + i + ".GroupNumber")).intValue();
            logger.debug(this, "Processing '" + i
                    + "'th group as trunk group number '" + trunkGroupNumber
                    + "'.");

            // trunkGroupNumber stays set on trunkGroup, and the later add() works on the same
            // object.
            try {
                // set & display formatted as a way to check the assigned trunk
                // group.
                trunkGroup.setGroupNumber(trunkGroupNumber);
                // Any OssiAdminException here counts as "group absent" and leads to an add
                // attempt.
                trunkGroup.display();
            } catch (OssiAdminException e) {
                logger.debug(this, "The trunk group numbered" + trunkGroupNumber
                        + " index(" + i + ") does not exist.  Adding it.");
                needToAddTrunkGroup = true;
            }

            // If the group exists, go on to the next index without adding anything.
            if (!needToAddTrunkGroup) {
                // Existing trunk groups are not added again, so that no
                // duplicate trunk groups are created.
                continue;
            }

            // If the check point reaches here the trunk is to be added.
            switch (i) {
            // Set ISDN_PRI trunk group
            case 1:
                // Returns 1 if PRI is not enabled, else 0 after setting the fields.
                result = setISDNPRITrunkGroup();
                break;

            // Set ISDN_BRI trunk group
            case 2:
                // Returns 2 if BRI is not enabled, else 0.
                result = setISDNBRITrunkGroup();
                break;

            // Set CO trunk group
            case 3:
                // No flag guards CO; it always returns 0.
                result = setCOTrunkGroup();
                break;

            // Other indexes have no trunk type and are skipped without an add.
            default:
                continue;
            }

            // Try to add a new trunk group
            try {
                // A nonzero result skips add(), but the result is still written to the install log
                // for this index.
                if (result == SUCCESS)
                    trunkGroup.add();

                // Record the result in the install log.
                writeInstallLog(groupNumber, result);

            } catch (OssiAdminException e) {
                // i and groupNumber are equal here. A failed add aborts config() with code 24022
                // and the OSSI message, leaving later indexes unprocessed.
                logger.error(this, "Failed to add a trunk group " + i);
                throw new TelephonyException(
                        TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, e.getMessage());
            }
        }// End of for loop
    }// End of config()

    /**
     * setISDNPRITrunkGroup - set ISDN PRI Trunk Group
     * 
     */
    private int setISDNPRITrunkGroup() throws TelephonyException {
        // If ISDN PRI is not required then skip it.
        if (!isdn_pri_flag)
            return (ISDN_PRI_FAILURE);

        // Reset all keys.
        resetKeys();

        // Keys come from groupNumber, so they must be built after config() has updated it for this
        // pass.
        setISDNPRIKey();
        // Values are read only after the PRI keys exist.
        getValues();

        // Set administrable fields
        trunkGroup.setGroupType(groupType);
        // PRI and BRI set the same fields, including OutgoingDisplay and DialAccess.
        trunkGroup.setGroupName(groupName);
        trunkGroup.setTAC(tac);
        trunkGroup.setCOR(cor);
        trunkGroup.setOutgoingDisplay(outgoingDisplay);
        trunkGroup.setDialAccess(dialAccess);
        trunkGroup.setServiceType(serviceType);
        trunkGroup.setChargeAdvice(chargeAdvice);
        trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
        trunkGroup.setSendCallingNumber(sendCallingNumber);
        trunkGroup.setChargeConversion(chargeConversion);
        trunkGroup.setDecimalPoint(decimalPoint);
        trunkGroup.setChargeType(chargeType);

        return (SUCCESS);
    }

    /**
     * setISDNBRITrunkGroup - set ISDN BRI Trunk Group
     *  
     */
    private int setISDNBRITrunkGroup() throws TelephonyException {
        // If ISDN BRI is not required, then skip it.
        if (!isdn_bri_flag)
            return (ISDN_BRI_FAILURE);

        // Reset all keys.
        resetKeys();

        // Set all the key values
        setISDNBRIKey();
        // Values are read after the BRI keys for the current index are built.
        getValues();

        // Set administrable fields
        trunkGroup.setGroupType(groupType);
        trunkGroup.setGroupName(groupName);
        trunkGroup.setTAC(tac);
        trunkGroup.setCOR(cor);
        trunkGroup.setOutgoingDisplay(outgoingDisplay);
        trunkGroup.setDialAccess(dialAccess);
        trunkGroup.setServiceType(serviceType);
        trunkGroup.setChargeAdvice(chargeAdvice);
        trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
        trunkGroup.setSendCallingNumber(sendCallingNumber);
        trunkGroup.setChargeConversion(chargeConversion);
        trunkGroup.setDecimalPoint(decimalPoint);
        trunkGroup.setChargeType(chargeType);

        return (SUCCESS);
    }

    /**
     * setCOTrunkGroup - set CO Trunk Group
     *  
     */
    private int setCOTrunkGroup() throws TelephonyException {
        // Reset all keys.
        resetKeys();

        setCOKey();
        // getValues() follows setCOKey(), so CO values are read from this index's keys.
        getValues();

        // Set administrable fields
        trunkGroup.setGroupType(groupType);
        trunkGroup.setGroupName(groupName);
        trunkGroup.setTAC(tac);
        trunkGroup.setCOR(cor);
        trunkGroup.setCDRReports(cdrReports);
        trunkGroup.setOutgoingDisplay(outgoingDisplay);
        trunkGroup.setDialAccess(dialAccess);
        trunkGroup.setCountry(country);
        trunkGroup.setIncomingDestination(incomingDestination);
        trunkGroup.setPrefix1(prefix1);
        trunkGroup.setTollRestricted(tollRestricted);
        trunkGroup.setTrunkType(trunkType);
        trunkGroup.setDisconnSupervisionIn(disconnectSupervisionIn);
        trunkGroup.setCyclicalHunt(cyclicalHunt);
        trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);
        trunkGroup.setOutgoingDialGuard(outgoingDialGuard);
        trunkGroup.setIncomingGlareGuard(incomingGlareGuard);
        trunkGroup.setOutgoingGlareGuard(outgoingGlareGuard);
        trunkGroup.setFlashLength(flashLength);

        // A NoSuchFieldException stops the rest of these outpulsing setters. It is only logged and
        // the method still returns 0, so the group is added.
        try {
            trunkGroup.setOutpulsingPPS(pps);
            trunkGroup.setOutpulsingMake(make);
            trunkGroup.setOutpulsingBreak(breakMsec);
        } catch (NoSuchFieldException e) {
            logger
                    .error(this,
                            "NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
        }

        return (SUCCESS);
    }

    /**
     * setISDNPRIKey method Making keys to read the trunk group parameters.
     * Country: France
     */
    private void setISDNPRIKey() {
        // The key pattern is "TrunkGroup.<index>.<Field>". With groupNumber 1 the charge type key
        // is "TrunkGroup.1.ChargeType". This key set matches setISDNBRIKey().
        groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
        groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
        groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
        corKey = "TrunkGroup." + groupNumber + ".COR";
        tacKey = "TrunkGroup." + groupNumber + ".TAC";
        outgoingDisplayKey = "TrunkGroup." + groupNumber
                + ".OutgoingDisplay";
        dialAccessKey = "TrunkGroup." + groupNumber + ".DialAccess";
        serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
        chargeAdviceKey = "TrunkGroup." + groupNumber + ".ChargeAdvice";
        disconnectSupervisionOutKey = "TrunkGroup." + groupNumber
                + ".DisconnectSupervisionOut";
        sendCallingNumberKey = "TrunkGroup." + groupNumber
                + ".SendCallingNumber";
        chargeConversionKey = "TrunkGroup." + groupNumber
                + ".ChargeConversion";
        decimalPointKey = "TrunkGroup." + groupNumber + ".DecimalPoint";
        chargeTypeKey = "TrunkGroup." + groupNumber + ".ChargeType";
    }

    /**
     * setISDNBRIKey method Making keys to read the trunk group parameters.
     * Country: France
     */
    private void setISDNBRIKey() {
        // The same keys as setISDNPRIKey(), matching the fields set in setISDNBRITrunkGroup().
        groupNumberKey = "TrunkGroup." + groupNumber + ".GroupNumber";
        groupTypeKey = "TrunkGroup." + groupNumber + ".GroupType";
        groupNameKey = "TrunkGroup." + groupNumber + ".GroupName";
        corKey = "TrunkGroup." + groupNumber + ".COR";
        tacKey = "TrunkGroup." + groupNumber + ".TAC";
        outgoingDisplayKey = "TrunkGroup." + groupNumber
                + ".OutgoingDisplay";
        dialAccessKey = "TrunkGroup." + groupNumber + ".DialAccess";
        serviceTypeKey = "TrunkGroup." + groupNumber + ".ServiceType";
        chargeAdviceKey = "TrunkGroup." + groupNumber + ".ChargeAdvice";
        disconnectSupervisionOutKey = "TrunkGroup." + groupNumber
                + ".DisconnectSupervisionOut";
        sendCallingNumberKey = "TrunkGroup." + groupNumber
                + ".SendCallingNumber";
        chargeConversionKey = "TrunkGroup." + groupNumber
                + ".ChargeConversion";
        decimalPointKey = "TrunkGroup." + groupNumber + ".DecimalPoint";
        chargeTypeKey = "TrunkGroup." + groupNumber + ".ChargeType";
    }

    /**
     * setCOKey method Making keys to read the trunk group parameters.
     * Country: France
     */
    private void setCOKey() {

        // The CO keys include PPS, Make and Break, which back the outpulsing setters in
        // setCOTrunkGroup().
        groupNumberKey = ("TrunkGroup." + groupNumber + ".GroupNumber");
        groupTypeKey = ("TrunkGroup." + groupNumber + ".GroupType");

        cdrReportsKey = ("TrunkGroup." + groupNumber + ".CDRReports");
        groupNameKey = ("TrunkGroup." + groupNumber + ".GroupName");
        tacKey = ("TrunkGroup." + groupNumber + ".TAC");
        corKey = ("TrunkGroup." + groupNumber + ".COR");
        outgoingDisplayKey = ("TrunkGroup." + groupNumber + ".OutgoingDisplay");
        dialAccessKey = ("TrunkGroup." + groupNumber + ".DialAccess");
        countryKey = ("TrunkGroup." + groupNumber + ".Country");
        incomingDestinationKey = ("TrunkGroup." + groupNumber + ".IncomingDestination");
        prefix1Key = ("TrunkGroup." + groupNumber + ".Prefix1");
        tollRestrictedKey = ("TrunkGroup." + groupNumber + ".TollRestricted");
        trunkTypeKey = ("TrunkGroup." + groupNumber + ".TrunkType");
        cyclicalHuntKey = ("TrunkGroup." + groupNumber + ".CyclicalHunt");
        suppressOutpulsingKey = ("TrunkGroup." + groupNumber + ".SuppressOutpulsing");
        disconnectSupervisionInKey = ("TrunkGroup." + groupNumber + ".DisconnectSupervisionIn");
        outgoingDialGuardKey = ("TrunkGroup." + groupNumber + ".OutgoingDialGuard");
        incomingGlareGuardKey = ("TrunkGroup." + groupNumber + ".IncomingGlareGuard");
        outgoingGlareGuardKey = ("TrunkGroup." + groupNumber + ".OutgoingGlareGuard");
        flashLengthKey = ("TrunkGroup." + groupNumber + ".FlashLength");
        ppsKey = ("TrunkGroup." + groupNumber + ".PPS");
        makeKey = ("TrunkGroup." + groupNumber + ".Make");
        breakKey = ("TrunkGroup." + groupNumber + ".Break");

    }

}// End of the class
