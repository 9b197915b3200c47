package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/************************************************************************************/
/**
 * The Processor class for the SnmpV3Error page.
 *
 */
public class SnmpV3Error implements PageViewInterface
{
	// PUBLIC CLASS FIELDS
	// The TEMPLATE string value specifies the filename of the page template to be processed
	public static final String TEMPLATE = "genericError";
		
	/***************************************************************************/
	/**
	 * Processes the "genericError" template
	 * 
	 * @param sessMgr The SessionManager object that contains the active session data
	 * @param req The HttpServletRequest object containing information about the POSTed form variables
	 * @param vCtx The Velocity context from which this file was accessed
	 * @return The text of the parsed SessionManager file as a String
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		// Enable the back button and disable the continue button
		sessMgr.setBackEnabled(true);
		// Continue is disabled, so back is the only way off this error page.
		sessMgr.setContinueEnabled(false);
		
		// Fill in the variables contained in this template
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		
		// Every gateway type gets the same shared "genericError" template, because the gateway
		// type is never checked here.
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
