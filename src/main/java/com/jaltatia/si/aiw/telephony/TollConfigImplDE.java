/*
 * Toll configuration whose config() runs removeTollEntries() before addTollEntries(), so the
 * parameter file entries are written into a cleared toll table.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TollConfigImplDE extends TollConfigImpl {

	public TollConfigImplDE(ParameterFactory telephonyParamFactory,
			TollInterface toll, AiwLogWriter logger) {
		super(telephonyParamFactory, toll, logger);
	}
	
	public void config() throws TelephonyException 
	{	
		removeTollEntries();
		addTollEntries();
	}
	
}
