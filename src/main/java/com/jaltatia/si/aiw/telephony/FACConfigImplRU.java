package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 *  Country specific implementation for FAC configuration (RU).
 */
public class FACConfigImplRU extends FACConfigImpl {
	
    public FACConfigImplRU(ParameterFactory paramFactory,
    		FeatureAccessCodesInterface fac, SysCustOptionsInterface sysCustOpt, AiwLogWriter logger,StringFactory stringFactory) {
        super(paramFactory, fac, sysCustOpt, logger, stringFactory);
    } 

    /**
     * Indicates to all request sessions which FACs were not configured initially.
     * Appropriate messages will be displayed with the returned string.
     * If all requested FACs are configured then return null.
     *  
     * @return use this message to display to all request sessions 
     */
    @Override
	public String getFACconfigMsg() {
		
		final StringBuffer msg = new StringBuffer();
		final StringBuffer head = new StringBuffer();
		final String htmlBreak = "<br>";
		
		// Only arsFlag and ttiFlag are checked here. Each unset flag appends a break followed by
		// its text.
		if (!arsFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ARS"));
    	}			
		if (!ttiFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.TTI"));
    	}
		// Null only when both flags are set. Each failure adds a break, so an empty looked-up text
		// still counts as missing.
		if (msg.length() == 0) {
			return null;
		}
		
		// The header's break and the first item's break give two breaks in a row before the first
		// listed item.
		head.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg"));
		head.append(htmlBreak);
		head.append(msg.toString());
		return head.toString();
	}
	
}
