package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Telephony Route Pattern Configuration
 * 
 * Configuration class implementation  for 'RU' locale code.
 * 
 * There are 3 Route Patterns defined:
 *      #1 - Local
 *      #2 - Toll
 *      #3 - PRI
 * 
 */
public class RoutePatternConfigImplRU extends RoutePatternConfigImpl {
	
    /**	 
     * Constructor 
     */
	public RoutePatternConfigImplRU (ParameterFactory telephonyParamFactory, RoutePatternInterface route, TrunkGroupInterface trunkGroup, AiwLogWriter logger) {
		super( telephonyParamFactory, route, trunkGroup, logger);
	}

    /** 
	 * Creates locale dependent Route Patterns
     * 
     * RU - there are 3 Route Patterns defined: #1 Local, #2 Toll and #3 PRI.
	 */
	public void config() throws TelephonyException
	{
		// RU Local sets only group number and FRL. The Toll and PRI patterns after it each add one
		// field: inserted digits and numbering format.
		setRoutePattern(ROUTE_NUMBER_LOCAL
				,SUFFIX_GRP
				,SUFFIX_FRL
		        , null /* SUFFIX_PFX_MRK */		        
		        , null
		        , null
		        , null
		        , null
		        , null
				, null /* SUFFIX_NUMBERING_FORMAT */
		        );
		// ROUTE_NUMBER_RU_TOLL is "2", the same string as the US long-distance ID. Which pattern 2
		// becomes depends on which locale class runs.
		setRoutePattern(ROUTE_NUMBER_RU_TOLL
				,SUFFIX_GRP
				,SUFFIX_FRL
		        , null /* SUFFIX_PFX_MRK */		        
		        , SUFFIX_INSERTED_DIGITS
		        , null
		        , null
		        , null
		        , null
				, null /* SUFFIX_NUMBERING_FORMAT */
		        );
		// PRI is the only RU pattern that passes the numbering format. Its ID "3" equals
		// ROUTE_NUMBER_TOLL_FREE.
		setRoutePattern(ROUTE_NUMBER_RU_PRI
				,SUFFIX_GRP
				,SUFFIX_FRL
		        , null /* SUFFIX_PFX_MRK */		        
		        , null
		        , null
		        , null
		        , null
		        , null
				, SUFFIX_NUMBERING_FORMAT
		        );
	}
}
