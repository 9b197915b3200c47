package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 *  Country specific implementation for FAC configuration (GB).
 */
public class FACConfigImplGB extends FACConfigImpl {
	
    /**
     * The constructor only forwards its arguments, so the flags read below are the inherited ones
     * and are not set here.
     */
    public FACConfigImplGB(ParameterFactory paramFactory,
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
		
		// Every unset flag adds a break before its text, so msg is non-empty once any flag is
		// false, even if the looked-up text is empty.
		if (!arsFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ARS"));
    	}	
		if (!extendedCallFwdFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ExtendedCallFwd"));
    	}
		if (!ttiFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.TTI"));
    	}
		// Null, not an empty string, means arsFlag, extendedCallFwdFlag and ttiFlag are all set.
		if (msg.length() == 0) {
			return null;
		}
		
		// The header's break plus the first item's own break give two breaks in a row: header,
		// break, break, first item.
		head.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg"));
		head.append(htmlBreak);
		head.append(msg.toString());
		return head.toString();
	}
	
}
