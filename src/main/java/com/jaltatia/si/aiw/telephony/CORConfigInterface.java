package com.jaltatia.si.aiw.telephony;

/**
 * <pre>
 *
 * Title:        CORConfigInterface
 * Description:  Interface for CORConfigImpl Object.
 *
 * </pre>
 *
 */

public interface CORConfigInterface  {

    //************************************
    //** XML Tags
    //************************************
    String PREFIX_1_COR = "COR.";    
    /**
     * XML tag for station COR Prefix
     */
    String PREFIX_2_STATION = "station.";
    /**
     * XML tag for TrunkGroup COR Prefix
     */
    String PREFIX_2_TRUNK_GROUP = "trunkGroup.";
    /**
     * XML tag for AUDIX COR Prefix
     */
    String PREFIX_2_AUDIX = "AUDIX.";
    /**
     * XML tag for 1st COR Prefix
     */
    String PREFIX_3_FIRST = "1.";//US
    /**
     * XML tag for 2nd COR Prefix
     */
    String PREFIX_3_SECOND = "2.";
    /**
     * XML tag for COR Number
     */
    String SUFFIX_COR_NUMBER = "corNumber";
    /**
     * XML tag for COR Description
     */
    String SUFFIX_COR_DESCRIPTION = "corDescription";

    //**XML tag for Station COR**
    /**
     * XML tag for FRL
     */
    String SUFFIX_FRL = "FRL";
    /**
     * XML tag for APLT
     */
    String SUFFIX_APLT = "APLT";
    /**
     * XML tag for Calling Party Restriction
     */
    String SUFFIX_CALLING_PARTY_REST = "callingPartyRestriction";
    /**
     * XML tag for Unrestricted Call List
     */
    String SUFFIX_UNRESTRICTED_CALL_LIST = "unrestrictedCallList";
    /**
     * XML tag for Automatic Charge Display
     */
    String SUFFIX_AUTOMATIC_CHARGE_DISPLAY = "automaticChargeDisplay";
    /**
     * XML tag for CAN Be Picked Up by Directed Call Pickup
     */
    String SUFFIX_CAN_BE_PICKED_UP_DIRECTED_CALL_PICKUP = "canBePickedUpByDirectedCallPickup";
    /**
     * XML tag for Can Use Directed Call Pickup
     */
    String SUFFIX_CAN_USE_DIRECTED_CALL_PICKUP = "canUseDirectedCallPickup";

    //**XML tag for trunkgroup COR**
    /**
     * XML tag for Can Be Service Observed
     */
    String SUFFIX_CAN_BE_SERVICE_OBSERVED = "canBeServiceObserved";
    /**
     * XML tag for Group II Category For MFC
     */
    String SUFFIX_GROUP_II_CATEGORY_FOR_MFC = "groupIICategoryForMFC";

    //**XML tag for AUDIX COR**
    /**
     * XML tag for Restricted Call List
     */
    String SUFFIX_RESTRICTED_CALL_LIST = "restrictedCallList";
    /**
     * XML tag for Calling Permission Trunk
     */
    String SUFFIX_CALLING_PERMISSION_TRUNK = "callingPermissionTrunk";    
    /**
     * XML tag for Calling Permission ISDN Trunk
     */
    String SUFFIX_CALLING_PERMISSION_ISDN_TRUNK = "callingPermissionISDN";
    /**
     * XML tag for Calling Permission Analog Trunk
     */
    String SUFFIX_CALLING_PERMISSION_ANALOG_TRUNK = "callingPermissionAnalog";
    /**
     * XML tag for Calling Permission
     */
    String SUFFIX_CALLING_PERMISSION = "callingPermission";

    /**
    * Config.
    * executes Station, TrunkGroup, Audix COR addition.
    */
    void config() throws TelephonyException;
}
