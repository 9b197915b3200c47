/*
 * Configures route pattern 1 through the base class, with group number, FRL and numbering format
 * as the only keyed entry fields.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class RoutePatternConfigImplAU extends RoutePatternConfigImpl
{
	public RoutePatternConfigImplAU(ParameterFactory telephonyParamFactory,
							RoutePatternInterface route,
							TrunkGroupInterface trunkGroup,
							AiwLogWriter logger)
	{
		super(telephonyParamFactory, route, trunkGroup, logger);
	}
	
	@Override
	public void config() throws TelephonyException 
	{
		// Null suffixes leave prefix mark, inserted digits, BCC, ITC, LAR and BCIE unread, so BCC
		// 0 to 4 on, W off, ITC rest and LAR none apply.
		setRoutePattern("1", 
				".GrpNO", 
				".FRL", 
				null, 
				null,
				null, 
				null, 
				null,
				null, 
				".NumberingFormat"
				);
	}
}
