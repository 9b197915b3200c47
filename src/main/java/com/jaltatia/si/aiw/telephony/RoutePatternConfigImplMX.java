package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Telephony Route Pattern Configuration
 * 
 * Configuration class implementation  for 'MX' locale code.
 * 
 * There is 1 Route Pattern defined:
 *      #1 - Local
 * 
 */
public class RoutePatternConfigImplMX extends RoutePatternConfigImpl {
	/**
	 * Constructor
	 */
	public RoutePatternConfigImplMX (ParameterFactory telephonyParamFactory, RoutePatternInterface route, TrunkGroupInterface trunkGroup, AiwLogWriter logger) {
		super(telephonyParamFactory,route,trunkGroup,logger);
	}
	
    /**
     * Creates locale dependent Route Patterns
     * 
     * MX - only Route Pattern 1 is defined
     */
    public void config() throws TelephonyException
    {
    	// MX sets the numbering format on its single Local pattern. The US and RU Local patterns
    	// pass null there. No prefix mark or inserted digits are set.
    	setRoutePattern(ROUTE_NUMBER_LOCAL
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
