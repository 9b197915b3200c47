/*
 * Builds a localized HTML notice naming each feature access code group whose inherited flag is
 * false, using the widest set of checks among these variants; the constructor passes everything
 * straight to FACConfigImpl.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class FACConfigImplDE extends FACConfigImpl {

	/*****************************************************************************
	 * Constructors
	 *****************************************************************************/
	public FACConfigImplDE(ParameterFactory paramFactory, FeatureAccessCodesInterface fac, 
			SysCustOptionsInterface sysCustOpt, AiwLogWriter irLog, StringFactory stringFactory) {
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
		// Eight flags are checked in all, and each false one appends a break and its own string
		// key, so the order of these checks is the order the lines are shown in.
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
                	
		// These last three checks cover ACD, enhanced conferencing and posted messages; with only
		// ACDFlag and postedMessagesFlag false, the body holds exactly two lines, ACD first.
		if (!ACDFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.ACD"));
		}
		if (!enhancedConferencingFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.EnhancedConferencing"));
		}
		if (!postedMessagesFlag) {
			msg.append(htmlBreak);
			msg.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg.PostedMessages"));
		}

		// Null is returned only when all eight flags are true, so callers must check for null
		// before displaying anything.
		if (msg.length() == 0)
			// Nothing to display...
			return null;

		// Something to print a message about.
		head.append(stringFactory.get("Telephony.ImportProgress.FAC.ConfigurationMsg"));
		// Since msg already starts with a break, the heading is followed by two breaks before the
		// first listed item.
		head.append(htmlBreak);
		head.append(msg.toString());
		return head.toString();
	}
}
