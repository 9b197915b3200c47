/*
 * Holds shared string constants for the telephony setup: resource bundle names, type names of
 * switch admin interfaces, simple class names of configuration implementations, and package
 * prefixes to join them with. The class has only static final fields.
 */
package com.jaltatia.si.aiw.telephony;

/**
 * Provides Telephony's constant values
 */

public class TelephonyConstant {

    // Final constants for property fields
  
    public static final String TELEPHONY_BUNDLE 	= "AIWTelephonyBundle";
    /**
     * The tone step uses its own bundle name, "AIWSysParamsBundle", which is not among these.
     */
    public static final String CUSTOM_BUNDLE 		= "CustomTemplate";
    
    
/*
 * Contains interface types
 */
   
    public static final String SYS_CUST_OPT_INTERFACE		= "SysCustOptions";
    /**
     * These values name admin interface types, in the same form as the "ToneGeneration" string
     * that SysParamsToneGenProgress passes to createAdminInterface.
     */
    public static final String SYS_FEATURES_INTERFACE		= "SysFeatures";
    public static final String NODE_NAME_AUDIX_MSA_INTERFACE	= "NodeNamesAudixMsa";
    /**
     * Holds the same value as SYS_FEATURES_INTERFACE, "SysFeatures", so either constant selects
     * the same interface type.
     */
    public static final String SYS_FEATURE_INTERFACE		= "SysFeatures";
    public static final String TERMINAL_PARAMETERS_INTERFACE	= "TerminalParameters";
    public static final String TOLL_INTERFACE			    	= "Toll";
    public static final String AAR_INTERFACE			    	= "AARAnalysis";
    public static final String ARS_INTERFACE			    	= "ARSAnalysis";
    public static final String COVERAGE_PATH_INTERFACE		    = "CoveragePath";
    public static final String COR_INTERFACE				    = "COR";
    public static final String COS_INTERFACE				    = "COS";
    public static final String HUNT_GROUP_INTERFACE			    = "HuntGroup";
    public static final String DIALPLAN_PARAMETERS_INTERFACE	= "DialplanParameters";
    public static final String DIALPLAN_ANALYSIS_INTERFACE	    = "DialplanAnalysis";
    public static final String FAC_INTERFACE				    = "FeatureAccessCodes";
    public static final String ROUTE_PATTERN_INTERFACE			= "RoutePattern"; 
    public static final String PARTITION_ROUTE_TABLE_INTERFACE = "PartitionRouteTable";
    public static final String LIST_TRUNK_GROUP_INTERFACE = "ListTrunkGroup";
    public static final String TRUNK_GROUP_INTERFACE = "TrunkGroup";
    public static final String LIST_STATION_INTERFACE = "ListStation";
    public static final String STATION_INTERFACE = "Station";
    public static final String SAVE_TRANS_INTERFACE = "SaveTranslation";
    public static final String LIST_ROUTE_PATTERN_INTERFACE = "ListRoutePattern";
    public static final String SERVER_INTERFACE = "Server";


    /**
     * These are simple class names. Joined with PATH, e.g. PATH + TOLL_CONFIG_INTERFACE gives
     * "com.jaltatia.si.aiw.telephony.TollConfigImpl".
     */
    public static final String NODE_NAME_CONFIG_INTERFACE            				= "NodeNamesConfigImpl";
    /**
     * Each value must match the simple name of a class in the telephony package for PATH plus the
     * value to name that class.
     */
    public static final String SYS_FEATURE_CONFIG_INTERFACE            				= "SysFeatureConfigImpl";
    public static final String TERMINAL_PARAM_CONFIG_INTERFACE            			= "TerminalParamConfigImpl";
    public static final String TOLL_CONFIG_INTERFACE            					= "TollConfigImpl";
    public static final String ARS_CONFIG_INTERFACE            						= "ARSConfigImpl";
    public static final String COVERAGE_PATH_CONFIG_INTERFACE            			= "CoveragePathConfigImpl";
    public static final String COR_CONFIG_INTERFACE            						= "CORConfigImpl";
    public static final String COS_CONFIG_INTERFACE            						= "COSConfigImpl";
    public static final String HUNT_GROUP_CONFIG_INTERFACE            				= "HuntGroupConfigImpl";
    /**
     * The value is "DialPlanConfigImpl" with a capital P, unlike the DIALPLAN spelling of the
     * constant; the class name has to match the value.
     */
    public static final String DIALPLAN_ANALYSIS_CONFIG_INTERFACE					= "DialPlanConfigImpl";
    public static final String FAC_CONFIG_INTERFACE            						= "FACConfigImpl";
    public static final String ROUTE_PATTERN_CONFIG_INTERFACE            			= "RoutePatternConfigImpl";
    public static final String PARTITION_ROUTE_TABLE_CONFIG_INTERFACE            	= "PartitionRouteTableConfigImpl";
    public static final String TRUNK_GROUP_CONFIG_INTERFACE            	            = "TrunkGroupConfigImpl";
    public static final String STATION_CONFIG_INTERFACE            	                = "StationConfigImpl";
   
    /**
     * Each prefix ends in a dot, so a simple class name can be appended directly.
     */
    public static final String PATH            			= "com.jaltatia.si.aiw.telephony.";
    /**
     * The package of the switch interface objects, such as ToneGenerationInterface and
     * ToneParameter.
     */
    public static final String OSSI_PATH            	= "com.jaltatia.si.aiw.interfaceObjects.ossi.";
    /**
     * LOG_PATH is the package of AiwLogWriter and AiwInstallLogger; INFRASTRUCTURE_PATH is that of
     * SessionManager and ParameterFactory.
     */
    public static final String LOG_PATH            		= "com.jaltatia.si.aiw.util.log.";
    public static final String INFRASTRUCTURE_PATH      = "com.jaltatia.si.aiw.infrastructure.";

}
