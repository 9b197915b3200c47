package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Telephony Route Pattern Configuration
 * 
 * Configuration class implementation  for 'US' locale code.
 * 
 * There are 4 Route Patterns defined:
 *      #1 - Local
 *      #2 - Long distance
 *      #3 - Toll-free
 *      #4 - Emergency
 * 
 */ 
public class RoutePatternConfigImplUS extends RoutePatternConfigImpl   {
	
    /**	 
     * Constructor 
     */
	public RoutePatternConfigImplUS (ParameterFactory telephonyParamFactory, RoutePatternInterface route, TrunkGroupInterface trunkGroup, AiwLogWriter logger)
	{
		super( telephonyParamFactory, route, trunkGroup, logger );
	}
	
    /** 
	 * Creates locale dependent Route Patterns
     * 
     * US - there are 4 Route Patterns defined: #1 Local, #2 Long distance, 
	 * #3 Toll-free, and #4 Emergency.
	 */
	public void config() throws TelephonyException
	{
		// US Local passes neither a prefix mark nor a numbering format. Only group number and FRL
		// are configured.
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
		// Long distance and toll-free are the only US patterns that pass SUFFIX_PFX_MRK as the
		// fourth argument.
		setRoutePattern(ROUTE_NUMBER_LONG_DISTANCE
				,SUFFIX_GRP
				,SUFFIX_FRL
		        , SUFFIX_PFX_MRK /* SUFFIX_PFX_MRK */		        
		        , null
		        , null
		        , null
		        , null
		        , null
				, null /* SUFFIX_NUMBERING_FORMAT */
		        );
		setRoutePattern(ROUTE_NUMBER_TOLL_FREE
				,SUFFIX_GRP
				,SUFFIX_FRL
		        , SUFFIX_PFX_MRK /* SUFFIX_PFX_MRK */		        
		        , null
		        , null
		        , null
		        , null
		        , null
				, null /* SUFFIX_NUMBERING_FORMAT */
		        );
		// Emergency is the only US pattern with inserted digits, and it has no prefix mark. Its ID
		// "4" has no RU counterpart.
		setRoutePattern(ROUTE_NUMBER_EMERGENCY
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
	}
}
