/*
 * Shows the generic error page for the extension ranges step: it enables Back, disables Continue,
 * puts the session's string and error factories and the session itself into the Velocity context
 * as StrMgr, ErrMgr and SessMgr, and returns the template resolved for the genericError key.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/*******************************************************************************
 * This class is used to display error messages in the telephony.Ranges step.
 * 
 ******************************************************************************/
public class RangesError implements PageViewInterface {
	public static final String TEMPLATE = "genericError";
	private AiwLogWriter logger = null;

	/***************************************************************************
	 * Publically accessable function process.
	 * 
	 * This function handles all processing for the class.
	 **************************************************************************/
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
		logger = sessMgr.getLogger();
				
		// Back stays available so the user can return to the ranges form; Continue is turned off
		// on this error page.
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(false);
		
		vCtx.put("StrMgr",sessMgr.getStringFactory());
		vCtx.put("ErrMgr",sessMgr.getErrorFactory());
		vCtx.put("SessMgr",sessMgr);
		
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
