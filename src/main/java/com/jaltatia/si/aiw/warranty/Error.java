package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class handles the generic error report.
 */
public class Error implements PageViewInterface {

	public static final String TEMPLATE = "genericError"; // The template to use!
	
	/**
	 * Process and view generic error template
	 * @param sessMgr the <code>SessionManager reference</code>
	 * @param req the <code>HttpServletRequest reference</code>
	 * @param vCtx the <code>Context reference</code>
	 * @return The filename for the next Vel template substep
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
		// Both Back and Continue stay enabled so the user can leave the error page in either
		// direction.
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		// The page key is resolved to a file name through the template factory; it is not used as
		// a path itself.
		return sessMgr.getTemplateFactory().getTemplate(Error.TEMPLATE);
	}

}
