package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for the auth file install. Continue is disabled so the user can only go Back, and the
 * shared generic error template is used.
 */
public class AuthFileInstallError implements PageViewInterface
{
	public final static String TEMPLATE = "genericError";

	/**
	 * Configures the Auth File Install Error.
	 * 
	 * @param sessMgr   		a SessionManager instance.
	 * @param req    			an HttpServletRequest object that contains the request
	 * 							the client has made of the servlet.
	 * @param vCtx    			a Context instance.
	 * 
	 * @return String representing the generic error template.
	 */	
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		// Enable Back and disable Continue.
		sessMgr.setBackEnabled(true);
		// Back stays enabled so the user can return to the form and retry.
		sessMgr.setContinueEnabled(false);
		
		// Set the Velocity Context variables.
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);

		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
