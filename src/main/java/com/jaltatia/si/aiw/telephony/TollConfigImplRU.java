/*
 * Toll configuration that overrides config() so the toll table is emptied by removeTollEntries()
 * before addTollEntries() writes the configured entries.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class TollConfigImplRU extends TollConfigImpl{

	public TollConfigImplRU(ParameterFactory telephonyParamFactory,
                            TollInterface toll, AiwLogWriter logger) {
		super(telephonyParamFactory, toll, logger);
	}

    public void config() throws TelephonyException
    {
        removeTollEntries();
        addTollEntries();
    }
}
