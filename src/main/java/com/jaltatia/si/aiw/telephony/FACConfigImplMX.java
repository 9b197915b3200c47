package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 *  Country specific implementation for FAC configuration (MX).
 */
public class FACConfigImplMX extends FACConfigImpl {
	
    public FACConfigImplMX(ParameterFactory paramFactory,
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
		
		// Five flags are checked. Their order here is the order the lines are shown in, and each
		// unset flag prepends a break.
		if (!arsFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ARS"));
    	}	
    	if (!changeCoverageFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ChangeCoverage"));
    	}
		if (!enhancedEC500ActFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.EnhancedEC500"));
    	}
		if (!extendedCallFwdFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ExtendedCallFwd"));
    	}
		if (!ttiFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.TTI"));
    	}
		// Null only when all five flags are set. Any unset flag leaves at least a break in msg,
		// even if its text is empty.
		if (msg.length() == 0) {
			return null;
		}
		
		// Example with only changeCoverageFlag unset: header, break, break, ChangeCoverage text.
		head.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg"));
		head.append(htmlBreak);
		head.append(msg.toString());
		return head.toString();
	}
	
}
