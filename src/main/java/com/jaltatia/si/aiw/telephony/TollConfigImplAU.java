/*
 * Toll configuration whose config() first clears the toll table with removeTollEntries() and then
 * adds the parameter file entries with addTollEntries().
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TollConfigImplAU extends TollConfigImpl {

	public TollConfigImplAU(ParameterFactory telephonyParamFactory,
			TollInterface toll, AiwLogWriter logger) {
		super(telephonyParamFactory, toll, logger);
	}
	
	public void config() throws TelephonyException 
	{	
		removeTollEntries();
		addTollEntries();
	}
	
}
