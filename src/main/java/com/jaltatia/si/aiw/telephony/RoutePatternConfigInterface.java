package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;

/**
 * Telephony Route Pattern Configuration
 * 
 * Interface to hold Route Pattern configuration constants.
 * It also defines abstract methods to be implemented in a base class and called
 * from the other classes. 
 */
public interface RoutePatternConfigInterface {
	
	/**
	 * This ends with a dot and every SUFFIX_ constant starts with one. For example,
	 * "RoutePattern." + "1" + ".GrpNO" concatenates to "RoutePattern.1.GrpNO".
	 */
	static final String PREFIX_ROUTE_PATTERN = "RoutePattern.";
	/**
	 * Holds the same string as ROUTE_NUMBER_LOCAL.
	 */
	static final String ROUTE_NUMBER = "1";
    
    // US - Route Pattern IDs
    static final String ROUTE_NUMBER_LOCAL = "1";
    /**
     * Route IDs are strings and are not unique across locales. The RU constants below reuse "2"
     * and "3".
     */
    static final String ROUTE_NUMBER_LONG_DISTANCE = "2";
    static final String ROUTE_NUMBER_TOLL_FREE = "3";
    static final String ROUTE_NUMBER_EMERGENCY = "4";
	
    // RU - Route Pattern IDs    
    static final String ROUTE_NUMBER_RU_TOLL = "2";
    /**
     * Same value as ROUTE_NUMBER_TOLL_FREE. The IDs are distinct only within one locale.
     */
    static final String ROUTE_NUMBER_RU_PRI = "3";

    
	// Entities to configure
    // Every one of them holds configuration parameter for specific field on OSSI Form
    public static final String SUFFIX_ROUTE_PATTERN_NUMBER      = ".Number"; 
    public static final String SUFFIX_ROUTE_PATTERN_NAME        = ".PatternName";
    public static final String SUFFIX_ROUTE_NUM_ENTRY			= ".NumEntry";
    public static final String SUFFIX_PRIORITY                  = ".Priority";    
    /**
     * Every pattern in the MX, RU and US classes passes GrpNO and FRL. The remaining suffixes vary
     * by pattern.
     */
    public static final String SUFFIX_GRP                       = ".GrpNO";
    public static final String SUFFIX_FRL                       = ".FRL";
    public static final String SUFFIX_PFX_MRK                   = ".PfxMrk";
    public static final String SUFFIX_INSERTED_DIGITS        	= ".InsertedDigits";
    public static final String SUFFIX_DELETED_DIGITS         	= ".NumberOfDeletedDigits";
    public static final String SUFFIX_BCC_VALUE    	            = ".BCCValue";
    public static final String SUFFIX_ITC                   	= ".ITC";
    public static final String SUFFIX_BCIE                   	= ".BCIE";
    public static final String SUFFIX_LAR                   	= ".LAR";
    public static final String SUFFIX_NUMBERING_FORMAT          = ".NumberingFormat";
    
    /**
     * Creates Route Patterns
     */
    abstract void config() throws TelephonyException;
    
    /**
     * Removes defined Route Patterns
     */
    public abstract void cleanupRoutePattern(ListRoutePatternInterface routePatterns) throws TelephonyException;
    
}
