/*
 * Toll configuration with no behaviour of its own; it inherits config() from TollConfigImpl, which
 * only clears the toll table and adds no entries.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TollConfigImplES extends TollConfigImpl  {
	
	public TollConfigImplES(ParameterFactory telephonyParamFactory,
                            TollInterface toll, AiwLogWriter logger) {
		super(telephonyParamFactory, toll, logger);
	}
}
