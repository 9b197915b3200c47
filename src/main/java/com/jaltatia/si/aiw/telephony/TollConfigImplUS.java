/*
 * Toll configuration using the inherited config(), so configuring only clears the toll table and
 * adds no entries.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TollConfigImplUS extends TollConfigImpl {

	public TollConfigImplUS(ParameterFactory telephonyParamFactory,
			TollInterface toll, AiwLogWriter logger) {
		super(telephonyParamFactory, toll, logger);
	}
	
}
