/*
 * Configures one class of restriction each for station, trunk group and AUDIX, all taken from the
 * "1." entries of the parameter store, after cleanUpCOR. Each COR number is itself read from a
 * parameter, such as "COR.station.1.corNumber". Each set method has getValue fill shared member
 * fields, copies them onto the single cor object, sends it with sendChangeRequestToOSSI and then
 * logs what cor holds. The calls in config must stay in order, because setTrunkGroupCOR saves the
 * trunk-group number that setAudixCOR uses for its calling permission.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

/**
 * <pre>
 *
 * Title:        CORConfigImplUS
 * Description:  For US.
 *
 * </pre>
 *
 */

public class CORConfigImplUS extends CORConfigImpl{

    /**
     * Constructor for this class.
     */
    public CORConfigImplUS(ParameterFactory paramFactory,
                           CORInterface cor,
                           SysCustOptionsInterface sysCustOpt,
                           Vector configuredCOR,                           
                           CORConfigData corConfigData,
                           AiwLogWriter logger)
    {
        super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData, logger);
    }

    /**
    * Config.
    */
    public void config() throws TelephonyException {
        // A TelephonyException from any step ends config, so the groups after it are not
        // configured.
        cleanUpCOR();

        setStationCOR();
        setTrunkGroupCOR();
        setAudixCOR();
    }//config()

    /**
    * setStationCOR.
    *<pre>
    *   This method executes adds COR for Station.
    *</pre>
    */
    private void setStationCOR() throws TelephonyException {
        // Builds "COR.station.1.", from which keys such as "COR.station.1.corDescription" follow.
        String prefix = PREFIX_1_COR+PREFIX_2_STATION+PREFIX_3_FIRST;

        // Station CORs read number, description and calling-party restriction; the two null slots
        // leave restrictedCallList and callingPermission unread.
        getValue((prefix+SUFFIX_COR_NUMBER),
                 (prefix+SUFFIX_COR_DESCRIPTION),
                 (prefix+SUFFIX_CALLING_PARTY_REST),
                 (null),
                 (null));

        // corNumber comes from the parameter; a value that fails to parse ends getValue with 24012.
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        cor.setCallingPartyRestriction(callingPartyRestriction);

        // Sent before logging, so nothing is logged if the send throws.
        sendChangeRequestToOSSI();
        // The bare suffixes only serve as non-null switches in writeInstallLog. Here they log
        // number, description and calling-party restriction.
        writeInstallLog((SUFFIX_COR_NUMBER),
                        (SUFFIX_COR_DESCRIPTION),
                        (SUFFIX_CALLING_PARTY_REST),
                        (null),
                        (null));
    }//setStationCOR()

    /**
    * setTrunkGroupCOR.
    *<pre>
    *   This method executes adds COR for TrunkGroup.
    *</pre>
    */
    private void setTrunkGroupCOR() throws TelephonyException {
        String prefix = PREFIX_1_COR+PREFIX_2_TRUNK_GROUP+PREFIX_3_FIRST;

        getValue((prefix+SUFFIX_COR_NUMBER),
                 (prefix+SUFFIX_COR_DESCRIPTION),
                 (prefix+SUFFIX_CALLING_PARTY_REST),
                 (null),
                 (null));

        // Saved because setAudixCOR overwrites corNumber with the AUDIX number but sets its
        // permission against this trunk group. For example, trunk group 12 and AUDIX 20 give AUDIX
        // 20 a permission for trunk 12.
        corTrunkGroupNumber = corNumber;
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        cor.setCallingPartyRestriction(callingPartyRestriction);

        sendChangeRequestToOSSI();
        writeInstallLog((SUFFIX_COR_NUMBER),
                        (SUFFIX_COR_DESCRIPTION),
                        (SUFFIX_CALLING_PARTY_REST),
                        (null),
                        (null));
    }//setTrunkGroupCOR()

    /**
    * setAudixCOR.
    *<pre>
    *   This method executes adds COR for Audix.
    *</pre>
    */
    private void setAudixCOR() throws TelephonyException {
        String prefix = PREFIX_1_COR+PREFIX_2_AUDIX+PREFIX_3_FIRST;

        // AUDIX reads no calling-party restriction. The restricted-call-list and
        // callingPermissionTrunk values pass through getBooleanValue.
        getValue((prefix+SUFFIX_COR_NUMBER),
                 (prefix+SUFFIX_COR_DESCRIPTION),
                 (null),
                 (prefix+SUFFIX_RESTRICTED_CALL_LIST),
                 (prefix+SUFFIX_CALLING_PERMISSION_TRUNK));

        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        cor.setRestrictedCallList(restrictedCallList);
        cor.setCallingPermission(corTrunkGroupNumber, callingPermission);

        sendChangeRequestToOSSI();
        writeInstallLog((SUFFIX_COR_NUMBER),
                        (SUFFIX_COR_DESCRIPTION),
                        (null),
                        (SUFFIX_RESTRICTED_CALL_LIST),
                        (SUFFIX_CALLING_PERMISSION_TRUNK));
   }//setAudixCOR()
   
   
    /**
    * getValue.
    *<pre>
    *   This method executes getter for parameters().
    *</pre>
    */
    private void getValue(String numberKey,
                          String descriptionKey,
                          String callingPartyRestKey,
                          String restrictedCallListKey,
                          String callingPermissionKey) throws TelephonyException
    {
        try{
            // The number is parsed first. A non-numeric value is logged and reported as 24012, so
            // no COR is sent with the earlier number, description, restriction and permission.
            corNumber = new Integer(paramFactory.get(numberKey));
            // Description is read for every caller. The remaining keys are read only when
            // non-null; otherwise the field keeps its earlier value.
            corDescription = paramFactory.get(descriptionKey);
            if (callingPartyRestKey!=null) callingPartyRestriction = paramFactory.get(callingPartyRestKey);
            if (restrictedCallListKey!=null) restrictedCallList = getBooleanValue(paramFactory.get(restrictedCallListKey));
            if (callingPermissionKey!=null) callingPermission = getBooleanValue(paramFactory.get(callingPermissionKey));

        }catch(NumberFormatException e){
            logger.error(this, "String does not contain a parsable integer");
            throw new TelephonyException(TelephonyResultCode.CHANGE_COR_ERROR, e.getMessage());
        }
    }//getValue()

    /**
    * writeInstallLog.
    *<pre>
    *   This method constructs the install log string and writes it.
    *</pre>
    */
    private void writeInstallLog(String numberKey,
                                 String descriptionKey,
                                 String callingPartyRestKey,
                                 String restrictedCallListKey,
                                 String callingPermissionKey)
    {
        StringBuffer installLog = new StringBuffer();
        // If any getter on cor throws OssiNullPointerException, only an error is logged and the
        // partly built text is discarded. Number and description are always included; the other
        // lines appear only for non-null keys.
        try{
            installLog.append("Change COR");
            installLog.append("\n\t COR Number:");
            installLog.append(cor.getNumber());
            installLog.append("\n\t COR Description:");
            installLog.append(cor.getDescription());
            if (callingPartyRestKey!=null){
                installLog.append("\n\t Calling Party Restriction:");
                installLog.append(cor.getCallingPartyRestriction());
            }
            if (restrictedCallListKey!=null){
                installLog.append("\n\t Restricted Call List:");
                installLog.append(getStringValue(cor.getRestrictedCallList()));
            }
            if (callingPermissionKey!=null){
                installLog.append("\n\t Calling Permission ");
                // Shows the trunk group the permission belongs to, for example "Calling Permission
                // 12:" followed by the getStringValue text.
                installLog.append(corTrunkGroupNumber);
                installLog.append(":");
                installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumber)));
            }            
            AiwInstallLogger.log(installLog.toString());
        }catch(OssiNullPointerException e) {
            logger.error(this, "writeInstallLog(): COR value not set, install log entry not written.");
        }
    }//writeInstallLog()


}
