/*
 * Configures classes of restriction for stations, trunk groups and AUDIX, using the inherited
 * getValue and writeInstallLog, which are called with fifteen and fourteen key slots. config first
 * calls cleanUpCOR. Then, for each COR number that getCorNumbers returns for a group, it builds a
 * key prefix and passes the keys to getValue. It copies the shared member fields onto the single
 * cor object, sends it with sendChangeRequestToOSSI and logs it. Trunk groups run before AUDIX
 * because the AUDIX step sets its calling permission against corTrunkGroupNumber, which in this
 * file only the trunk-group step assigns.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <pre>
 *
 * Title:        CORConfigImplRU
 * Description:  For Russia.
 *
 * </pre>
 *
 */

public class CORConfigImplRU extends CORConfigImpl{

    /**
     * Constructor for this class.
     */
    public CORConfigImplRU(ParameterFactory paramFactory,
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
        // Runs once, before the three groups are configured in fixed order: station, trunk group,
        // AUDIX.
        cleanUpCOR();

        Vector numbers = new Vector();
        //**********************************************
        //**Set Station COR information
        //**********************************************
        numbers = getCorNumbers("station");
        logger.debug(this, "config(): Station number(s)='" + numbers.toString() + "'.");

        // An exception for one number ends config and leaves later numbers and groups
        // unconfigured. An empty list configures nothing for the group.
        for (Enumeration e = numbers.elements() ; e.hasMoreElements() ;) {
            setStationCOR(e.nextElement().toString());
        }

        //**********************************************
        //**Set TrunkGroup COR information
        //**********************************************
        numbers = getCorNumbers("trunkgroup");
        logger.debug(this, "config(): TrunkGroup number(s)='" + numbers.toString() + "'.");

        // Each pass overwrites the trunk-group numbers, so the AUDIX loop below uses the last
        // trunk group in this list.
        for (Enumeration e = numbers.elements() ; e.hasMoreElements() ;) {
            setTrunkGroupCOR(e.nextElement().toString());
        }

        //**********************************************
        //**Set Audix COR information
        //**********************************************
        numbers = getCorNumbers("audix");
        logger.debug(this, "config(): AUDIX number(s)='" + numbers.toString() + "'.");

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
        // A number "4" gives "COR.station.4.", so the APLT key is "COR.station.4.APLT".
        String prefix = PREFIX_1_COR+PREFIX_2_STATION+aCorNumber+".";

        getValue((prefix+SUFFIX_COR_DESCRIPTION),
                 (prefix+SUFFIX_FRL),
                 (prefix+SUFFIX_APLT),
                 (null),
                 (prefix+SUFFIX_CALLING_PARTY_REST),
                 (null),
                 (null),
                 (prefix+SUFFIX_GROUP_II_CATEGORY_FOR_MFC),
                 (prefix+SUFFIX_CAN_BE_PICKED_UP_DIRECTED_CALL_PICKUP),
                 (prefix+SUFFIX_CAN_USE_DIRECTED_CALL_PICKUP),
                 (prefix+SUFFIX_AUTOMATIC_CHARGE_DISPLAY),
                 (null),
                 (null),
                 (null),
                 (null));

        // Parsed from the list entry rather than from a parameter. A non-numeric entry throws
        // NumberFormatException before anything is set on cor.
        corNumber = Integer.parseInt(aCorNumber);
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        cor.setFRL(frl);
        cor.setAPLT(aplt);
        cor.setCallingPartyRestriction(callingPartyRestriction);
        cor.setGroupIICategoryForMFC(groupIICategoryForMFC);
        cor.setPickedByDirectedCallPickup(canBePickedUpByDirectedCallPickup);
        cor.setUseDirectedCallPickup(canUseDirectedCallPickup);
        // Station CORs carry FRL, APLT, calling-party restriction, MFC category, both pickup flags
        // and automatic charge display. All are copied from the shared fields after getValue has
        // been given this COR's keys.
        cor.setAutoChargeDisplay(automaticChargeDisplay);

        // Sent before logging, so nothing is logged if the send throws.
        sendChangeRequestToOSSI();
        writeInstallLog((prefix+SUFFIX_FRL),
                        (prefix+SUFFIX_APLT),
                        (null),
                        (prefix+SUFFIX_CALLING_PARTY_REST),
                        (null),
                        (null),
                        (prefix+SUFFIX_GROUP_II_CATEGORY_FOR_MFC),
                        (prefix+SUFFIX_CAN_BE_PICKED_UP_DIRECTED_CALL_PICKUP),
                        (prefix+SUFFIX_CAN_USE_DIRECTED_CALL_PICKUP),
                        (prefix+SUFFIX_AUTOMATIC_CHARGE_DISPLAY),
                        (null),
                        (null),
                        (null),
                        (null));
    }//setStationCOR()

    /**
    * setTrunkGroupCOR.
    *<pre>
    *   This method executes adds COR for TrunkGroup.
    *</pre>
    */
    private void setTrunkGroupCOR(String aCorNumber) throws TelephonyException {
        String prefix = PREFIX_1_COR+PREFIX_2_TRUNK_GROUP+aCorNumber+".";

        getValue((prefix+SUFFIX_COR_DESCRIPTION),
                 (prefix+SUFFIX_FRL),
                 (prefix+SUFFIX_APLT),
                 (prefix+SUFFIX_CAN_BE_SERVICE_OBSERVED),
                 (prefix+SUFFIX_CALLING_PARTY_REST),
                 (null),
                 (null),
                 (prefix+SUFFIX_GROUP_II_CATEGORY_FOR_MFC),
                 (null),
                 (null),
                 (null),
                 (null),
                 (null),
                 (null),
                 (null));

        corNumber = Integer.parseInt(aCorNumber);
        // The same number goes into three trunk-group fields. Only corTrunkGroupNumber is read
        // again in this file, by setAudixCOR.
        corTrunkGroupNumber = corNumber;
        corTrunkGroupNumberISDN = corNumber;
        corTrunkGroupNumberAnalog = corNumber;        
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        cor.setFRL(frl);
        cor.setAPLT(aplt);
        cor.setCallingPartyRestriction(callingPartyRestriction);
        // Unlike the station step, trunk groups also set the service-observed flag.
        cor.setCanBeServiceObserved(canBeServiceObserved);
        cor.setGroupIICategoryForMFC(groupIICategoryForMFC);

        sendChangeRequestToOSSI();
        writeInstallLog((prefix+SUFFIX_FRL),
                        (prefix+SUFFIX_APLT),
                        (prefix+SUFFIX_CAN_BE_SERVICE_OBSERVED),
                        (prefix+SUFFIX_CALLING_PARTY_REST),
                        (null),
                        (null),
                        (prefix+SUFFIX_GROUP_II_CATEGORY_FOR_MFC),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null));
    }//setTrunkGroupCOR()

    /**
    * setAudixCOR.
    *<pre>
    *   This method executes adds COR for Audix.
    *</pre>
    */

    private void setAudixCOR(String aCorNumber) throws TelephonyException {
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
                 (null),
                 (null),
                 (prefix+SUFFIX_CALLING_PERMISSION),
                 (null),
                 (null),
                 (null));

        corNumber = Integer.parseInt(aCorNumber);
        cor.setNumber(corNumber);
        cor.setDescription(corDescription);
        // The permission is stored against the last configured trunk group, not against the AUDIX
        // number.
        cor.setCallingPermission(corTrunkGroupNumber, callingPermission);

        sendChangeRequestToOSSI();
        // Only the calling-permission slot is non-null, and it carries the full prefixed key.
        writeInstallLog((null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (null),
                        (prefix+SUFFIX_CALLING_PERMISSION),
                        (null),
                        (null),
                        (null));
   }//setAudixCOR()

}
