/*
 * Adds missing trunk groups to the switch from numbered TrunkGroup.<n> parameters, one index at a
 * time. config() reads the count, and for each index looks the group up by its configured number.
 * If that lookup fails, it picks a type-specific filler by index, adds the group, and for indexes
 * 2 and 3 follows with a change that sets the protocol type. Each filler clears the key fields,
 * builds key names of the form TrunkGroup.<groupNumber>.<Field>, calls getValues and copies the
 * inherited value fields onto the shared trunkGroup object. The inherited groupNumber field must
 * hold the current index before any key builder runs, since every key is built from it.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Declares no fields of its own; every key, value and flag field it uses is inherited from
 * TrunkGroupConfigImpl.
 */
public class TrunkGroupConfigImplRU
	extends TrunkGroupConfigImpl
{      

    /**
     * Passes all collaborators unchanged to the base class; the same trunkGroup object is reused
     * for every index that config() processes.
     */
    public TrunkGroupConfigImplRU(ParameterFactory telephonyParamFactory,
            ParameterFactory customParamFactory,
            TrunkGroupInterface trunkGroup,
            SysCustOptionsInterface sysCustOpt,
            AiwLogWriter logger) {
        super(telephonyParamFactory, customParamFactory, trunkGroup, sysCustOpt, logger);
    }

    /**
     * Runs one pass over indexes 1 to numTrunkGroup; a zero or negative count makes the loop run
     * no times, and nothing is sent to the switch. A failed add or change throws
     * TelephonyException and ends the pass, leaving the groups added for earlier indexes in place.
     */
    @Override
    public void config() throws TelephonyException
    {
        boolean needToAddTrunkGroup = false;
        // Only the switch assigns result, and every path that reaches the add or the install log
        // has gone through one of the switch's five filler cases.
        int  result            =  0;
        int  trunkGroupNumber  =  -1;
        
        try
        {
            // If the count is not a number, the error is logged and reported as error code 24022.
            numTrunkGroup = new Integer(telephonyParamFactory.get("TrunkGroup.NumTrunkGroup")).intValue();
        }
        catch (NumberFormatException nfe)
        {
            logger.error(this, "Failed to get trunk group field value");
            throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, nfe.getMessage());
        }

        // Runs once before the loop, so whatever it sets holds for every index;
        // setISDNPRITrunkGroup later tests the inherited isdn_pri_flag.
        getConfigurationFlag();

        for (int i = 1; i <= numTrunkGroup; i++)
        {
            // Reset for each index; without it, one missing group would make every later index
            // look missing as well, because the flag is only ever set to true in the catch below.
            needToAddTrunkGroup = false;
            // groupNumber holds the index, not the switch's group number; the key builders, the
            // error messages and writeInstallLog all use it. For example, index 3 with GroupNumber
            // 12 builds keys such as TrunkGroup.3.GroupType and logs under 3.
            groupNumber = i;
            
            logger.debug(this, "Looking for '" + i + "'th trunk of '" + numTrunkGroup + "'.");
            
            // Only this lookup turns the index into the real group number used on the switch. A
            // non-numeric value is not caught here, so its NumberFormatException leaves config()
            // as it is.
            trunkGroupNumber = new Integer(telephonyParamFactory.get("TrunkGroup." + i + ".GroupNumber")).intValue();
    
            logger.debug(this, "Processing '" + i + "'th group as trunk group number '" + trunkGroupNumber + "'.");
    
            try
            {
                // Setting the number and then calling display() is the existence check: any
                // OssiAdminException from either call is taken to mean the group is absent.
                trunkGroup.setGroupNumber(trunkGroupNumber);
                trunkGroup.display();
            }
            catch (OssiAdminException ossiAdminException)
            {
                logger.debug(this, "The trunk group numbered '" + trunkGroupNumber + "', index(" + i + ") does not exist.  Adding it.");

                needToAddTrunkGroup = true;
            }

            // An existing trunk group is skipped, and the run moves on to the next index
            if (!needToAddTrunkGroup)
            {
                // No install log entry is written for this index.
                continue;
            }

            // The index, not the group number, picks the trunk type. The TrunkGroup.<n> entries
            // must follow this order. Indexes above 5 are skipped without an add.
            switch(i)
            {
                case(1): //Digital CO Trunk Group
                    result = setDigitalCOTrunkGroup();
                    break;
                case(2): //DID Trunk(Local)
                    result = setDIDTrunkGroupLocal();
                    break;
                case(3): //DIDTrunk(InToLL)
                    result = setDIDTrunkGroupInToll();
                    break;
                // With the ISDN flag off this returns ISDN_PRI_FAILURE, so the add below is
                // skipped, but writeInstallLog still records that code for index 4.
                case(4): //ISDN PRI
                    result = setISDNPRITrunkGroup();
                    break;
                case(5): //Analog Co Trunk
                    result = setAnalogCOTrunkGroup();
                    break;
                default:
                    // continue also skips the change step and writeInstallLog, so an absent group
                    // at index 6 leaves only the debug lines behind.
                    continue;
            }

            try
            {
                // Only SUCCESS leads to an add; any other code goes straight on to the install log
                // without sending anything to the switch.
                if(result == SUCCESS)
                    trunkGroup.add();
            }
            catch(OssiAdminException ossiAdminException)
            {
                logger.error(this, "Failed to add a trunk group " + groupNumber);
                
                // Later indexes are not attempted once an add fails.
                throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, ossiAdminException.getMessage());
            }
            
            try
            {    
                // The DID groups get their protocol type in a second step after the add:
                // ProtocolType is among their keys, but neither DID filler sets it on trunkGroup.
                // Both indexes use the InToll key builder, which yields the same key names as the
                // Local one, so index 2 still reads its own TrunkGroup.2.* values. For these
                // indexes result is always SUCCESS, so the group has just been added.
                if(i==2||i==3)
                {
                    resetKeys();
                    setDIDTrunkGroupInTollKey();
                    getValues();
                    trunkGroup.setProtocolType(protocolType);

                    logger.debug(this, "Setting dependent fields ...");

                    // Sends the protocol type to the group that was added above; a failure here
                    // ends the pass as well, even though the add already went through.
                    trunkGroup.change();
                }
            }    
            catch(OssiAdminException ossiAdminException)
            {
                logger.error(this, "Failed to change trunk group " + groupNumber + ", to adjust Protocol Type field.");
                
                throw new TelephonyException(TelephonyResultCode.ADD_TRUNK_GROUP_ERROR, ossiAdminException.getMessage());
            }
            
            // Reached for each index that was missing and fell in cases 1 to 5, whether or not the
            // add ran; result tells the two apart.
            writeInstallLog(groupNumber, result);
        }
    }

    /**
     * Fills trunkGroup for index 1 with outgoing-side timing, guard and outpulsing settings, and
     * returns SUCCESS unless a call throws TelephonyException.
     */
    private int setDigitalCOTrunkGroup() throws TelephonyException
    {
        resetKeys();
        setDigitalCOKey();
        
        getValues();
        
        trunkGroup.setGroupType(groupType);
        trunkGroup.setGroupName(groupName);
        trunkGroup.setCOR(cor);
        trunkGroup.setTAC(tac);
        trunkGroup.setCDRReports(cdrReports);
        trunkGroup.setDirection(direction);
        trunkGroup.setOutgoingDisplay(outgoingDisplay);
        trunkGroup.setCountry(country);
        trunkGroup.setPrefix1(prefix1);
        trunkGroup.setTollRestricted(tollRestricted);
        trunkGroup.setTrunkType(trunkType);
        trunkGroup.setOutgoingDialType(outgoingDialType);
        trunkGroup.setTrunkTermination(trunkTermination);
        trunkGroup.setAnsSupervisionTimeout(answerSupervisionTimeout);
        trunkGroup.setRecvAnsSupervision(receiveAnswerSupervision);
        trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);
        trunkGroup.setShuttle(shuttle);
        trunkGroup.setStartPosition(startPosition);
        trunkGroup.setTimeToDropCallOnNoAnswer(timeToDropCallOnNoAnswer);
        trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
        trunkGroup.setOutgoingDisconnect(outgoingDisconnect);
        trunkGroup.setOutgoingDialGuard(outgoingDialGuard);
        trunkGroup.setOutgoingGlareGuard(outgoingGlareGuard);
        trunkGroup.setRingingMonitor(ringingMonitor);
        trunkGroup.setFlashLength(flashLength);
        
        // The three outpulsing setters can throw NoSuchFieldException. It is logged and swallowed,
        // so the method still returns SUCCESS and the group is added. If setOutpulsingPPS throws,
        // Make and Break are not set.
        try
        { 
            trunkGroup.setOutpulsingPPS(pps);
            trunkGroup.setOutpulsingMake(make);
            trunkGroup.setOutpulsingBreak(breakMsec);
        }
        catch(NoSuchFieldException nsfe)
        {
            logger.error(this, "NoSuchFieldException if PPS has not been set or incorrect PPS has been assigned.");
        }
        
        return SUCCESS;
    }

    /**
     * Fills trunkGroup for index 2 with incoming-side dial, disconnect and seizure settings; the
     * protocol type is left to the change step in config().
     */
    private int setDIDTrunkGroupLocal() throws TelephonyException
    {
        resetKeys();
        setDIDTrunkGroupLocalKey();

        getValues();        

        trunkGroup.setGroupType(groupType);
        trunkGroup.setGroupName(groupName);
        trunkGroup.setCOR(cor);
        trunkGroup.setTAC(tac);
        
        trunkGroup.setCDRReports(cdrReports);
        trunkGroup.setCountry(country);
        trunkGroup.setTrunkType(trunkType);
        trunkGroup.setIncomingDialType(incomingDialType);
        trunkGroup.setTrunkTermination(trunkTermination);
        trunkGroup.setDropTreatment(dropTreatment);
        trunkGroup.setDisconnSupervisionIn(disconnectSupervisionIn);
        trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);
        trunkGroup.setShuttle(shuttle);
        trunkGroup.setStartBSignal(startBSignal);
        trunkGroup.setRequestCategory(requestCategory);
        trunkGroup.setRecvAnalogIncomingCallId(receiveAnalogIncomingCallID);
        trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);
        trunkGroup.setIncomingDisconnect(incomingDisconnect);
        trunkGroup.setIncomingDialGuard(incomingDialGuard);
        trunkGroup.setIncomingPartialDial(incomingPartialDial);
        trunkGroup.setIncomingSeizure(incomingSeizure);
       
        
        return SUCCESS;
    }

    /**
     * Uses the same setter list as setDIDTrunkGroupLocal, and both key builders produce the same
     * key names, so indexes 2 and 3 differ only in the parameter values stored under
     * TrunkGroup.2.* and TrunkGroup.3.*.
     */
    private int setDIDTrunkGroupInToll() throws TelephonyException
    {
	    resetKeys();
        setDIDTrunkGroupInTollKey();

        getValues();        
            
        trunkGroup.setGroupType(groupType);
        trunkGroup.setGroupName(groupName);
        trunkGroup.setCOR(cor);
        trunkGroup.setTAC(tac);
        
        trunkGroup.setCDRReports(cdrReports);
        trunkGroup.setCountry(country);
        trunkGroup.setTrunkType(trunkType);
        trunkGroup.setIncomingDialType(incomingDialType);
        trunkGroup.setTrunkTermination(trunkTermination);
        trunkGroup.setDropTreatment(dropTreatment);
        trunkGroup.setDisconnSupervisionIn(disconnectSupervisionIn);
        trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);
        trunkGroup.setShuttle(shuttle);
        trunkGroup.setStartBSignal(startBSignal);
        trunkGroup.setRequestCategory(requestCategory);
        trunkGroup.setRecvAnalogIncomingCallId(receiveAnalogIncomingCallID);
        trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);
        trunkGroup.setIncomingDisconnect(incomingDisconnect);
        trunkGroup.setIncomingDialGuard(incomingDialGuard);
        trunkGroup.setIncomingPartialDial(incomingPartialDial);
        trunkGroup.setIncomingSeizure(incomingSeizure);
       
        return SUCCESS;
    }

    /**
     * This is the only filler that can return a code other than SUCCESS. The flag is checked
     * before resetKeys, so when it is false no keys are built and no values are read for this
     * index.
     */
    private int setISDNPRITrunkGroup() throws TelephonyException
    {
        if (!isdn_pri_flag)
    		return ISDN_PRI_FAILURE;
    	
        resetKeys();
        setISDNPRITrunkGroupKey();

    	getValues();
	    
    	trunkGroup.setGroupType(groupType);
    	trunkGroup.setGroupName(groupName);
    	trunkGroup.setCOR(cor);
    	trunkGroup.setTAC(tac);
    	trunkGroup.setDialAccess(dialAccess);
    	trunkGroup.setServiceType(serviceType);
    	trunkGroup.setSuppServProtocol(supplementaryServiceProtocol);
    	trunkGroup.setChargeAdvice(chargeAdvice);
    	trunkGroup.setDisconnSupervisionOut(disconnectSupervisionOut);
    	trunkGroup.setSendCallingNumber(sendCallingNumber);
    	trunkGroup.setSendConnNumber(sendConnectedNumber);
    	trunkGroup.setNumberingFormat(numberingOfFormat);
    	trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);
    	trunkGroup.setDs1EchoCancellation(ds1EchoCancellation);
    
        
        return SUCCESS;
    }

    /**
     * Fills trunkGroup for index 5 and returns SUCCESS unless a call throws TelephonyException;
     * busy threshold and incoming destination are set only here.
     */
    private int setAnalogCOTrunkGroup() throws TelephonyException
    {
        resetKeys();
	    setAnalogCOTrunkGroupKey();
                    
        getValues();
    	trunkGroup.setGroupType(groupType);
    	trunkGroup.setGroupName(groupName);
    	trunkGroup.setCOR(cor);
    	trunkGroup.setTAC(tac);
    	trunkGroup.setDirection(direction);
    	trunkGroup.setDialAccess(dialAccess);
    	trunkGroup.setBusyThreshold(busyThreshold);
    	trunkGroup.setCountry(country);
    	trunkGroup.setIncomingDestination(incomingDestination);
    	trunkGroup.setPrefix1(prefix1);
    	trunkGroup.setTollRestricted(tollRestricted);
    	trunkGroup.setTrunkType(trunkType);
    	trunkGroup.setOutgoingDialType(outgoingDialType);
    	trunkGroup.setSuppressNoOutpulsing(suppressOutpulsing);
    
            
        return SUCCESS;
    }

    /**
     * Each key has the form TrunkGroup.<groupNumber>.<Field>; with groupNumber 1 the PPS key is
     * TrunkGroup.1.PPS. Only this builder sets the PPS, Make and Break keys that the outpulsing
     * setters depend on.
     */
    private void setDigitalCOKey()
    {
        groupNumberKey                 =  "TrunkGroup." + groupNumber + ".GroupNumber";
        groupTypeKey                   =  "TrunkGroup." + groupNumber + ".GroupType";
        cdrReportsKey                  =  "TrunkGroup." + groupNumber + ".CDRReports";
        groupNameKey                   =  "TrunkGroup." + groupNumber + ".GroupName";
        corKey                         =  "TrunkGroup." + groupNumber + ".COR";
        tacKey                         =  "TrunkGroup." + groupNumber + ".TAC";
        directionKey                   =  "TrunkGroup." + groupNumber + ".Direction";
        outgoingDisplayKey             =  "TrunkGroup." + groupNumber + ".OutgoingDisplay";
        countryKey                     =  "TrunkGroup." + groupNumber + ".Country";
        prefix1Key                     =  "TrunkGroup." + groupNumber + ".Prefix1";
        tollRestrictedKey              =  "TrunkGroup." + groupNumber + ".TollRestricted";
        trunkTypeKey                   =  "TrunkGroup." + groupNumber + ".TrunkType";        
        outgoingDialTypeKey            =  "TrunkGroup." + groupNumber + ".OutgoingDialType";
        trunkTerminationKey            =  "TrunkGroup." + groupNumber + ".TrunkTermination";
        answerSupervisionTimeoutKey    =  "TrunkGroup." + groupNumber + ".AnswerSupervisionTimeout";
        receiveAnswerSupervisionKey    =  "TrunkGroup." + groupNumber + ".ReceiveAnswerSupervision";
        suppressOutpulsingKey          =  "TrunkGroup." + groupNumber + ".SuppressOutpulsing";
        shuttleKey                     =  "TrunkGroup." + groupNumber + ".Shuttle";
        startPositionKey               =  "TrunkGroup." + groupNumber + ".StartPosition";
        timeToDropCallOnNoAnswerKey    =  "TrunkGroup." + groupNumber + ".TimeToDropCallOnNoAnswer";
        disconnectSupervisionOutKey    =  "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
        outgoingDisconnectKey          =  "TrunkGroup." + groupNumber + ".OutgoingDisconnect";
        outgoingDialGuardKey           =  "TrunkGroup." + groupNumber + ".OutgoingDialGuard";
        outgoingGlareGuardKey          =  "TrunkGroup." + groupNumber + ".OutgoingGlareGuard";
        ringingMonitorKey              =  "TrunkGroup." + groupNumber + ".RingingMonitor";
        flashLengthKey                 =  "TrunkGroup." + groupNumber + ".FlashLength";
        ppsKey                         =  "TrunkGroup." + groupNumber + ".PPS";
        makeKey                        =  "TrunkGroup." + groupNumber + ".Make";
        breakKey                       =  "TrunkGroup." + groupNumber + ".Break";
    }

    /**
     * Builds the same key names as setDIDTrunkGroupInTollKey, ProtocolType included; config() uses
     * only the InToll builder for its protocol type step.
     */
    private void setDIDTrunkGroupLocalKey()
    {
        groupNumberKey                 = "TrunkGroup." + groupNumber + ".GroupNumber";
        groupTypeKey                   = "TrunkGroup." + groupNumber + ".GroupType";
        cdrReportsKey                  = "TrunkGroup." + groupNumber + ".CDRReports";
        groupNameKey                   = "TrunkGroup." + groupNumber + ".GroupName";
        corKey                         = "TrunkGroup." + groupNumber + ".COR";
        tacKey                         = "TrunkGroup." + groupNumber + ".TAC";
        countryKey                     = "TrunkGroup." + groupNumber + ".Country";
        protocolTypeKey                = "TrunkGroup." + groupNumber + ".ProtocolType";
        trunkTypeKey                   = "TrunkGroup." + groupNumber + ".TrunkType";        
        incomingDialTypeKey            = "TrunkGroup." + groupNumber + ".IncomingDialType";
        trunkTerminationKey            = "TrunkGroup." + groupNumber + ".TrunkTermination";
        dropTreatmentKey               = "TrunkGroup." + groupNumber + ".DropTreatment";
        disconnectSupervisionInKey     = "TrunkGroup." + groupNumber + ".DisconnectSupervisionIn";
        suppressOutpulsingKey          = "TrunkGroup." + groupNumber + ".SuppressOutpulsing";
        shuttleKey                     = "TrunkGroup." + groupNumber + ".Shuttle";
        startBSignalKey                = "TrunkGroup." + groupNumber + ".StartBSignal";
        requestCategoryKey            = "TrunkGroup." + groupNumber + ".RequestCategory";
        receiveAnalogIncomingCallIDKey = "TrunkGroup." + groupNumber + ".ReceiveAnalogIncomingCallID";
        ds1EchoCancellationKey         = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
        incomingDisconnectKey          = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
        incomingDialGuardKey           = "TrunkGroup." + groupNumber + ".IncomingDialGuard";
        incomingPartialDialKey         = "TrunkGroup." + groupNumber + ".IncomingPartialDial";
        incomingSeizureKey             = "TrunkGroup." + groupNumber + ".IncomingSeizure";     
    }

    /**
     * Also called by config() after the add for indexes 2 and 3, just before getValues and
     * setProtocolType, so the protocol type is taken under that index's keys.
     */
    private void setDIDTrunkGroupInTollKey()
    {
        groupNumberKey                 = "TrunkGroup." + groupNumber + ".GroupNumber";
        groupTypeKey                   = "TrunkGroup." + groupNumber + ".GroupType";
        cdrReportsKey                  = "TrunkGroup." + groupNumber + ".CDRReports";
        groupNameKey                   = "TrunkGroup." + groupNumber + ".GroupName";
        corKey                         = "TrunkGroup." + groupNumber + ".COR";
        tacKey                         = "TrunkGroup." + groupNumber + ".TAC";
        countryKey                     = "TrunkGroup." + groupNumber + ".Country";
        protocolTypeKey                = "TrunkGroup." + groupNumber + ".ProtocolType";
        trunkTypeKey                   = "TrunkGroup." + groupNumber + ".TrunkType";
        incomingDialTypeKey            = "TrunkGroup." + groupNumber + ".IncomingDialType";
        trunkTerminationKey            = "TrunkGroup." + groupNumber + ".TrunkTermination";
        dropTreatmentKey               = "TrunkGroup." + groupNumber + ".DropTreatment";
        disconnectSupervisionInKey     = "TrunkGroup." + groupNumber + ".DisconnectSupervisionIn";
        suppressOutpulsingKey          = "TrunkGroup." + groupNumber + ".SuppressOutpulsing";
        shuttleKey                     = "TrunkGroup." + groupNumber + ".Shuttle";
        startBSignalKey                = "TrunkGroup." + groupNumber + ".StartBSignal";
        requestCategoryKey             = "TrunkGroup." + groupNumber + ".RequestCategory";
        receiveAnalogIncomingCallIDKey = "TrunkGroup." + groupNumber + ".ReceiveAnalogIncomingCallID";
        ds1EchoCancellationKey         = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
        incomingDisconnectKey          = "TrunkGroup." + groupNumber + ".IncomingDisconnect";
        incomingDialGuardKey           = "TrunkGroup." + groupNumber + ".IncomingDialGuard";
        incomingPartialDialKey         = "TrunkGroup." + groupNumber + ".IncomingPartialDial";
        incomingSeizureKey             = "TrunkGroup." + groupNumber + ".IncomingSeizure";
    }

    /**
     * Sets no Country, TrunkType, Direction or dial type keys; this group type uses the service
     * type, supplementary service protocol, charge advice and numbering format keys instead.
     */
    private void setISDNPRITrunkGroupKey()
    {
    	groupNumberKey                   = "TrunkGroup." + groupNumber + ".GroupNumber";
    	groupTypeKey                     = "TrunkGroup." + groupNumber + ".GroupType";
    	groupNameKey                     = "TrunkGroup." + groupNumber + ".GroupName";
    	corKey                           = "TrunkGroup." + groupNumber + ".COR";
    	tacKey                           = "TrunkGroup." + groupNumber + ".TAC";
    	dialAccessKey                    = "TrunkGroup." + groupNumber + ".DialAccess";
    	serviceTypeKey                   = "TrunkGroup." + groupNumber + ".ServiceType";
    	supplementaryServiceProtocolKey  = "TrunkGroup." + groupNumber + ".SupplementaryServiceProtocol";
    	chargeAdviceKey                  = "TrunkGroup." + groupNumber + ".ChargeAdvice";
    	disconnectSupervisionOutKey      = "TrunkGroup." + groupNumber + ".DisconnectSupervisionOut";
    	sendCallingNumberKey             = "TrunkGroup." + groupNumber + ".SendCallingNumber";
    	sendConnectedNumberKey           = "TrunkGroup." + groupNumber + ".SendConnectedNumber";
    	numberingOfFormatKey             = "TrunkGroup." + groupNumber + ".NumberingOfFormat";
    	suppressOutpulsingKey            = "TrunkGroup." + groupNumber + ".SuppressOutpulsing";
    	ds1EchoCancellationKey           = "TrunkGroup." + groupNumber + ".Ds1EchoCancellation";
    }

    /**
     * Called only for index 5; BusyThreshold and IncomingDestination are built here and in no
     * other builder.
     */
    private void setAnalogCOTrunkGroupKey()
    {
        groupNumberKey                  =  "TrunkGroup." + groupNumber + ".GroupNumber";
        groupTypeKey                    =  "TrunkGroup." + groupNumber + ".GroupType";
        groupNameKey                    =  "TrunkGroup." + groupNumber + ".GroupName";
        corKey                          =  "TrunkGroup." + groupNumber + ".COR";
        tacKey                          =  "TrunkGroup." + groupNumber + ".TAC";
        directionKey                    =  "TrunkGroup." + groupNumber + ".Direction";
        dialAccessKey                   =  "TrunkGroup." + groupNumber + ".DialAccess";
        busyThresholdKey                =  "TrunkGroup." + groupNumber + ".BusyThreshold";
        countryKey                      =  "TrunkGroup." + groupNumber + ".Country";
        incomingDestinationKey          =  "TrunkGroup." + groupNumber + ".IncomingDestination";
        prefix1Key                      =  "TrunkGroup." + groupNumber + ".Prefix1";
        tollRestrictedKey               =  "TrunkGroup." + groupNumber + ".TollRestricted";
        trunkTypeKey                    =  "TrunkGroup." + groupNumber + ".TrunkType";        
        outgoingDialTypeKey             =  "TrunkGroup." + groupNumber + ".OutgoingDialType";
        suppressOutpulsingKey           =  "TrunkGroup." + groupNumber + ".SuppressOutpulsing";
    }


}
