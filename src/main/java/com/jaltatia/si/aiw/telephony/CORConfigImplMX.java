/*
 * Configures classes of restriction (COR) for stations, trunk groups and AUDIX. The COR numbers
 * for each group come from getCorNumbers, and cleanUpCOR runs before any of them. For each number,
 * a set method builds a key prefix and has getValue read the parameters into shared member fields.
 * It then copies those fields onto the single cor object, sends it with sendChangeRequestToOSSI
 * and writes an install log entry read back from cor. Because cor and the fields are reused, each
 * COR is sent before the next one is filled. Trunk groups must run before AUDIX, because the AUDIX
 * calling permission uses the trunk-group number that the trunk-group step leaves behind.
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
 * <pre>
 *
 * Title:        CORConfigImplMX
 * Description:  For Mexico.
 *
 * </pre>
 *
 */

public class CORConfigImplMX extends CORConfigImpl{

    /**
     * Constructor for this class.
     */
    public CORConfigImplMX(ParameterFactory paramFactory,
                           CORInterface cor,
                           SysCustOptionsInterface sysCustOpt,
                           Vector configuredCOR,
                           CORConfigData corConfigData,
                           AiwLogWriter logger){
        super(paramFactory, cor, sysCustOpt, configuredCOR, corConfigData, logger);
    }

    /**
    * Config.
    */
    public void config() throws TelephonyException {
        String msg=null;

        // Runs once, before any group is set; the three loops then run in fixed order: station,
        // trunk group, AUDIX.
        cleanUpCOR();

        Vector numbers = new Vector();
        //**********************************************
        //**Set Station COR information
        //**********************************************
        numbers = getCorNumbers("station");
        logger.debug(this, "config(): Station number(s)='" + numbers.toString() + "'.");

        // Each entry's toString value is used both in the key prefix and as the number sent. An
        // empty list sends nothing for this group. An exception for one number ends config, so
        // later numbers and groups are not configured.
        for (Enumeration e = numbers.elements() ; e.hasMoreElements() ;) {
            setStationCOR(e.nextElement().toString());
        }

        //**********************************************
        //**Set TrunkGroup COR information
        //**********************************************
        numbers = getCorNumbers("trunkgroup");
        logger.debug(this, "config(): TrunkGroup number(s)='" + numbers.toString() + "'.");

        // Each trunk-group call overwrites corTrunkGroupNumber, so after this loop it holds the
        // last number in the list. For numbers 2 and 7, the AUDIX permissions below are set
        // against trunk group 7.
        for (Enumeration e = numbers.elements() ; e.hasMoreElements() ;) {
            setTrunkGroupCOR(e.nextElement().toString());
        }

        //**********************************************
        //**Set Audix COR information
        //**********************************************
        numbers = getCorNumbers("audix");
        logger.debug(this, "config(): AUDIX number(s)='" + numbers.toString() + "'.");

        // AUDIX runs last because setAudixCOR reads the corTrunkGroupNumber set by the trunk-group
        // loop.
        for (Enumeration e = numbers.elements() ; e.hasMoreElements() ;) {
            setAudixCOR(e.nextElement().toString());
        }
    }//config()

    /**
    * setStationCOR.
    *<pre>
    *   This method executes adds COR for Station.
    *</pre>
    */
    private void setStationCOR(String aCorNumber) throws TelephonyException {
        // With the interface constants, a number "5" gives the prefix "COR.station.5.", so the
        // description key becomes "COR.station.5.corDescription" and the FRL key
        // "COR.station.5.FRL".
        String prefix = PREFIX_1_COR+PREFIX_2_STATION+aCorNumber+".";

        // Only description, FRL, calling-party restriction and the two directed-call-pickup flags
        // are read. Null slots leave their fields as an earlier COR left them, and those fields
        // are not copied to cor here.
        getValue((prefix+SUFFIX_COR_DESCRIPTION),
                 (prefix+SUFFIX_FRL),
                 (null),  //MX does not have APLT
                 (null),
                 (prefix+SUFFIX_CALLING_PARTY_REST),
                 (null),
                 (null),
                 (prefix+SUFFIX_CAN_BE_PICKED_UP_DIRECTED_CALL_PICKUP),
                 (prefix+SUFFIX_CAN_USE_DIRECTED_CALL_PICKUP),
                 (null));

        // The number is parsed from the list entry itself. A non-numeric entry throws
        // NumberFormatException here, outside getValue's catch, so it leaves as that exception
        // rather than as a TelephonyException.
        corNumber = Integer.parseInt(aCorNumber);
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        cor.setFRL(frl);
        cor.setCallingPartyRestriction(callingPartyRestriction);
        cor.setPickedByDirectedCallPickup(canBePickedUpByDirectedCallPickup);
        cor.setUseDirectedCallPickup(canUseDirectedCallPickup);

        // The change is sent before logging, so an install log entry is written only if
        // sendChangeRequestToOSSI returns without throwing.
        sendChangeRequestToOSSI();
        // writeInstallLog only tests its arguments for null, so the bare suffixes act as switches
        // for which lines are logged. Here those are number, description, FRL, calling-party
        // restriction and both pickup flags.
        writeInstallLog((SUFFIX_COR_DESCRIPTION),
                        (SUFFIX_FRL),
                        (null), //MX does not have APLT
                        (null),
                        (SUFFIX_CALLING_PARTY_REST),
                        (null),
                        (null),
                        (SUFFIX_CAN_BE_PICKED_UP_DIRECTED_CALL_PICKUP),
                        (SUFFIX_CAN_USE_DIRECTED_CALL_PICKUP),
                        (null));
    }//setStationCOR()

    /**
    * setTrunkGroupCOR.
    *<pre>
    *   This method executes adds COR for TrunkGroup.
    *</pre>
    */
    private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {
        // A trunk-group number "3" gives "COR.trunkGroup.3.", so the MFC key is
        // "COR.trunkGroup.3.groupIICategoryForMFC".
        String prefix = PREFIX_1_COR+PREFIX_2_TRUNK_GROUP+aCorNumber+".";

        // The MFC category is parsed as an integer inside getValue, so a non-numeric value becomes
        // a TelephonyException before cor is touched.
        getValue((prefix+SUFFIX_COR_DESCRIPTION),
                 (null),
                 (null),
                 (null),
                 (prefix+SUFFIX_CALLING_PARTY_REST),
                 (null),
                 (prefix+SUFFIX_GROUP_II_CATEGORY_FOR_MFC),
                 (null),
                 (null),
                 (null));

        corNumber = Integer.parseInt(aCorNumber);
        // Kept apart from corNumber because setAudixCOR reuses corNumber for the AUDIX number but
        // needs this trunk-group number for its permission.
        corTrunkGroupNumber = Integer.parseInt(aCorNumber);
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        cor.setCallingPartyRestriction(callingPartyRestriction);
        cor.setGroupIICategoryForMFC(groupIICategoryForMFC);

        sendChangeRequestToOSSI();
        writeInstallLog((SUFFIX_COR_DESCRIPTION), (null), (null), (null), (SUFFIX_CALLING_PARTY_REST), (null), (SUFFIX_GROUP_II_CATEGORY_FOR_MFC), (null), (null), (null));
    }//setTrunkGroupCOR()

    /**
    * setAudixCOR.
    *<pre>
    *   This method executes adds COR for Audix.
    *</pre>
    */
    private void setAudixCOR(String aCorNumber) throws TelephonyException {
        // An AUDIX number "9" gives "COR.AUDIX.9.", so the permission key is
        // "COR.AUDIX.9.callingPermission".
        String prefix = PREFIX_1_COR+PREFIX_2_AUDIX+aCorNumber+".";

        getValue((prefix+SUFFIX_COR_DESCRIPTION),
                 (null),
                 (null),
                 (null),
                 (null),
                 (null),
                 (null),
                 (null),
                 (null),
                 (prefix+SUFFIX_CALLING_PERMISSION));

        corNumber = Integer.parseInt(aCorNumber);
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        // The permission is stored against corTrunkGroupNumber, the last trunk group configured,
        // not against the AUDIX number itself.
        cor.setCallingPermission(corTrunkGroupNumber, callingPermission);

        sendChangeRequestToOSSI();
        // The permission key is passed with its prefix while the description is a bare suffix;
        // writeInstallLog only checks that each is non-null.
        writeInstallLog((SUFFIX_COR_DESCRIPTION), (null), (null), (null), (null), (null), (null), (null), (null), (prefix+SUFFIX_CALLING_PERMISSION));
    }//setAudixCOR()

    /**
    * getValue.
    *<pre>
    *   This method executes getter for parameters().
    *</pre>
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
                          String callingPermissionKey) throws TelephonyException
    {
        // Each non-null key is read into the shared member fields in parameter order. A
        // NumberFormatException from FRL or the MFC category is logged and reported as 24012,
        // so no change request is sent for that COR.
        try{
            // Every caller passes a description key, so it is read without a null check.
            corDescription = paramFactory.get(descriptionKey);
            // new Integer(String) parses a decimal string: "7" gives 7, while "7a" throws.
            if (frlKey!=null) frl = new Integer(paramFactory.get(frlKey));
            if (apltKey!=null) aplt = getBooleanValue(paramFactory.get(apltKey));
            if (canBeServiceObservedKey!=null)  canBeServiceObserved = getBooleanValue(paramFactory.get(canBeServiceObservedKey));
            if (callingPartyRestKey!=null) callingPartyRestriction = paramFactory.get(callingPartyRestKey);
            if (unrestrictedCallListKey!=null) unrestrictedCallList = paramFactory.get(unrestrictedCallListKey);
            if (groupIICategoryForMFCKey!=null) groupIICategoryForMFC = new Integer(paramFactory.get(groupIICategoryForMFCKey));
            if (canBePickedUpByDirectedCallPickupKey!=null) canBePickedUpByDirectedCallPickup = getBooleanValue(paramFactory.get(canBePickedUpByDirectedCallPickupKey));
            if (canUseDirectedCallPickupKey!=null) canUseDirectedCallPickup = getBooleanValue(paramFactory.get(canUseDirectedCallPickupKey));
            if (callingPermissionKey!=null) callingPermission = getBooleanValue(paramFactory.get(callingPermissionKey));                                
        }catch(NumberFormatException e) {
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
    private void writeInstallLog(String descriptionKey,
                                 String frlKey,
                                 String apltKey,
                                 String canBeServiceObservedKey,
                                 String callingPartyRestKey,
                                 String unrestrictedCallListKey,
                                 String groupIICategoryForMFCKey,
                                 String canBePickedUpByDirectedCallPickupKey,
                                 String canUseDirectedCallPickupKey,
                                 String callingPermissionKey)
    {
        StringBuffer installLog = new StringBuffer();
        // All logged values are read back from cor. If a getter throws OssiNullPointerException,
        // an error is logged, no install log entry is written for this COR and the partial text
        // is dropped.
        try{
            installLog.append("Change COR");
            installLog.append("\n\t COR Number:");
            // Values are read back from cor after the send, so the log shows what was set on cor
            // rather than the raw parameter strings.
            installLog.append(cor.getNumber());
            installLog.append("\n\t COR Description:");
            installLog.append(cor.getDescription());
            if (frlKey!=null) { 
                installLog.append("\n\t FRL:"); 
                installLog.append(cor.getFRL());
            }
            if (apltKey!=null) {  
                installLog.append("\n\t APLT?:"); 
                installLog.append(getStringValue(cor.getAPLT()));
            }
            if (canBeServiceObservedKey!=null) {
                installLog.append("\n\t Can Be Service Observed?:");
                installLog.append(getStringValue(cor.getCanBeServiceObserved()));
            }
            if (callingPartyRestKey!=null) {
                installLog.append("\n\t Calling Party Restriction:");
                installLog.append(cor.getCallingPartyRestriction());
                
            }
            if (unrestrictedCallListKey!=null) {
                installLog.append("\n\t Unrestricted Call List:");
                installLog.append(cor.getUnrestrictedCallList(1));
            }
            if (groupIICategoryForMFCKey!=null) { 
                installLog.append("\n\t Group II Category For MFC:");
                installLog.append(cor.getGroupIICategoryForMFC());
            }
            if (canBePickedUpByDirectedCallPickupKey!=null) { 
                installLog.append("\n\t Can Be Picked Up By Directed Call Pickup?:");
                installLog.append(getStringValue(cor.getPickedByDirectedCallPickup()));
            }
            if (canUseDirectedCallPickupKey!=null) { 
                installLog.append("\n\t Can Use Directed Call Pickup?:");
                installLog.append(getStringValue(cor.getUseDirectedCallPickup()));
            }
            if (callingPermissionKey!=null) {              
                installLog.append("\n\t Calling Permission ");
                // Names the trunk group the permission applies to. With corTrunkGroupNumber 7, the
                // line reads "Calling Permission 7:" followed by the getStringValue text.
                installLog.append(corTrunkGroupNumber);
                installLog.append(":");
                installLog.append(getStringValue(cor.getCallingPermission(corTrunkGroupNumber)));
            }            
            // Written as a single entry, and only after every selected line has been appended.
            AiwInstallLogger.log(installLog.toString());
        }catch(OssiNullPointerException e) {
            logger.error(this, "writeInstallLog(): COR value not set, install log entry not written.");
        }
    }//writeInstallLog()


}
