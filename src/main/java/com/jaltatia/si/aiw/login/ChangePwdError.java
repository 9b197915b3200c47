/*
 * Prepares the generic error page for the password change flow. It enables navigation and Back and
 * disables Continue. It then exposes the string, error and session managers to the Velocity
 * template and returns the shared generic error template.
 */
package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for the change password screen.
 */
public class ChangePwdError implements PageViewInterface {
	private static final String TEMPLATE = "genericError";
	
	public String process(SessionManager sessMgr,
						  HttpServletRequest req,
						  Context vCtx) {
		/***********************************************************************
		 * Step and nav-related attributes.
		 **********************************************************************/
		sessMgr.setNavEnabled(true);
        sessMgr.setBackEnabled(true);
		// Continue is off, so the only ways forward are Back or the navigation.
		sessMgr.setContinueEnabled(false);		
		
		/***********************************************************************
		 * Setting elements into the Velocity needed for processing.
		 **********************************************************************/	
        vCtx.put("StrMgr",  sessMgr.getStringFactory());
        vCtx.put("ErrMgr",  sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);
		
		return(sessMgr.getTemplateFactory().getTemplate(TEMPLATE));
	}
}
