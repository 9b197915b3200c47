/*
 * Configures route pattern 1 through the base class, reading group number, FRL, ITC, BCIE and
 * numbering format per priority.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class RoutePatternConfigImplJP extends RoutePatternConfigImpl
{
	public RoutePatternConfigImplJP(ParameterFactory telephonyParamFactory,
							RoutePatternInterface route,
							TrunkGroupInterface trunkGroup,
							AiwLogWriter logger)
	{
		super(telephonyParamFactory, route, trunkGroup, logger);
	}
	
	@Override
	public void config() throws TelephonyException 
	{
		// Prefix mark and inserted digits are left unset, and null BCC and LAR suffixes give BCC 0
		// to 4 on, W off and LAR none.
		setRoutePattern("1", 
				".GrpNO", 
				".FRL", 
				null, 
				null,
				null, 
				".ITC", 
				null,
				".BCIE", 
				".NumberingFormat"
				);
	}
}
