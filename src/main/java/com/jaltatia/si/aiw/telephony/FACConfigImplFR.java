/*
 * Builds a localized HTML notice of missing feature access code groups from inherited boolean
 * flags; the constructor only hands its arguments to FACConfigImpl.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class FACConfigImplFR extends FACConfigImpl {

	/*****************************************************************************
	 * Constructors
	 *****************************************************************************/
	public FACConfigImplFR(ParameterFactory paramFactory, FeatureAccessCodesInterface fac,
		SysCustOptionsInterface sysCustOpt, AiwLogWriter irLog,
			StringFactory stringFactory) {
		super(paramFactory, fac, sysCustOpt, irLog, stringFactory);
	}

	/**
	 * Get messages indication the software on the switch needs to be updated.
	 * 
	 * @return a String that contain any messages regarding Switch configuration.
	 */
	public String getFACconfigMsg() {
		StringBuffer msg = new StringBuffer();
		StringBuffer head = new StringBuffer();
		String htmlBreak = "<br>";

		if (!arsFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ARS"));
		}
		// Besides ARS and TTI, only extended call forwarding is checked, each false flag adding a
		// break and its message in this order.
		if (!extendedCallFwdFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ExtendedCallFwd"));
		}
		if (!ttiFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.TTI"));
		}

		// Null means all three flags are true and there is nothing for the caller to show.
		if (msg.length() == 0)
			// Nothing to display...
			return null;

		// Something to print a message about.
		head.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg"));
		// The heading and a break come first; msg starts with its own break, giving two breaks
		// before the first line.
		head.append(htmlBreak);
		head.append(msg.toString());
		return head.toString();
	}
}
