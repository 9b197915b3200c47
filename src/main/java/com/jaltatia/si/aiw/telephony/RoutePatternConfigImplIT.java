/*
 * Configures route pattern 1 through the base class, with only group number and FRL read per
 * priority.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class RoutePatternConfigImplIT extends RoutePatternConfigImpl
{
	public RoutePatternConfigImplIT(ParameterFactory telephonyParamFactory,
							RoutePatternInterface route,
							TrunkGroupInterface trunkGroup,
							AiwLogWriter logger)
	{
		super(telephonyParamFactory, route, trunkGroup, logger);
	}
	
	@Override
	public void config() throws TelephonyException 
	{
		// Every other suffix is null, so entries get BCC 0 to 4 on, W off, ITC rest and LAR none,
		// and nothing else beyond group and FRL.
		setRoutePattern("1", 
				".GrpNO", 
				".FRL", 
				null, 
				null,
				null, 
				null, 
				null,
				null, 
				null
				);
	}
}
