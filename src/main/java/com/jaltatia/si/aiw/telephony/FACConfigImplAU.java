package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * The flags checked here are inherited from FACConfigImpl; this variant reports only ARS and TTI.
 */
public class FACConfigImplAU extends FACConfigImpl {

	/******************************************************************************* Constructors
	 *******************************************************************************/
	public FACConfigImplAU(ParameterFactory paramFactory, FeatureAccessCodesInterface fac,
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
		if (!ttiFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.TTI"));
		}
		// Returns null, not an empty string, when every flag is set, so callers must handle null.
		if (msg.length() == 0)
			// Nothing to display...
			return null;

		// Something to print a message about.
		head.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg"));
		// Each item already starts with a break, so with ARS missing the result is header, "<br>",
		// "<br>", then the ARS text.
		head.append(htmlBreak);
		head.append(msg.toString());
		return head.toString();
	}
}
