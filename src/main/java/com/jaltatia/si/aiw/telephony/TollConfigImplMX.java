/*
 * Toll configuration whose config() clears the toll table first and then adds each entry listed in
 * the parameter file.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TollConfigImplMX extends TollConfigImpl {

	public TollConfigImplMX(ParameterFactory telephonyParamFactory,
			TollInterface toll, AiwLogWriter logger) {
		super(telephonyParamFactory, toll, logger);
	}
	
	public void config() throws TelephonyException 
	{	
		removeTollEntries();
		addTollEntries();
	}
	
}
