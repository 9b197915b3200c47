package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 *  Country specific implementation for FAC configuration (IT).
 */
public class FACConfigImplIT extends FACConfigImpl {
	
    public FACConfigImplIT(ParameterFactory paramFactory,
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
		
		// The checks run in display order, ARS then EnhancedEC500 then TTI. Each unset flag
		// appends a break and then its text.
		if (!arsFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ARS"));
    	}	
		if (!enhancedEC500ActFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.EnhancedEC500"));
    	}
		if (!ttiFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.TTI"));
    	}
		// Null only when all three flags are set. A failed check always leaves at least a break,
		// even if its text is empty.
		if (msg.length() == 0) {
			return null;
		}
		
		// The header is added only when something is missing. With just TTI unset the result is
		// header, break, break, TTI text.
		head.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg"));
		head.append(htmlBreak);
		head.append(msg.toString());
		return head.toString();
	}
	
}
