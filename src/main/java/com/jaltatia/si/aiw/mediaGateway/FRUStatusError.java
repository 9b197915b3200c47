package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Displays a generic error message
 * 
 *
 */
public class FRUStatusError implements PageViewInterface  {

	// The name of the HTML template used.
	public final static String TEMPLATE="genericError";

	/**
	 * Continue is disabled so the user can only go back from the generic error template.
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
		
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(false);
		
		// Put all substitution values in the Velocity context. Substitution values
		// can be used within an HTML Velocity template.
		vCtx.put("StrMgr",sessMgr.getStringFactory());
		vCtx.put("ErrMgr",sessMgr.getErrorFactory());
		vCtx.put("SessMgr",sessMgr);
			
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}

}
