package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for the master key change. Nav and Back stay enabled, Continue is disabled, and the
 * shared generic error template is used.
 */
public class ChangeMasterKeyError implements PageViewInterface
{
	public final static String TEMPLATE = "genericError";

	/**
	 * Configures the Media Gateway Master Key Error.
	 * 
	 * @param sessMgr   		a SessionManager instance.
	 * @param req    			an HttpServletRequest object that contains the request
	 * 							the client has made of the servlet.
	 * @param vCtx    			a Context instance.
	 * 
	 * @return String representing the Media Gateway Master Key Error.
	 */	
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		// Enable navigation and Back, disable Continue.
		sessMgr.setNavEnabled(true);
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(false);
		
		// Set the Velocity Context variables.
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);

		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
