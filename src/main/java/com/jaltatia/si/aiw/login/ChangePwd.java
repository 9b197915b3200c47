package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class is the controller for the change password screen.
 */

public class ChangePwd implements PageViewInterface {	
	/************************************************************************
	 * Sets up navigation and the Velocity context, and returns the
	 * change password template.
	 ************************************************************************/
	public String process(SessionManager sessMgr,
						  HttpServletRequest req,
						  Context vCtx) {
		
		/***********************************************************************
		 * Step and nav-related attributes.
		 **********************************************************************/
		sessMgr.setStepsActive(false);
		
		// Navigation is turned off while a CM login is active.
		if (!sessMgr.isCMLoggedIn()) {
			sessMgr.setNavEnabled(true);
		}
		else
		{
			sessMgr.setNavEnabled(false);
		}

        sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);
		
		/***********************************************************************
		 * Setting elements into the Velocity needed for processing.
		 **********************************************************************/		
		vCtx.put("SessMgr", sessMgr);
        // These three keys are the names the login.ChangePwd template uses to reach the session,
        // string and error helpers.
        vCtx.put("StrMgr",  sessMgr.getStringFactory());
        vCtx.put("ErrMgr",  sessMgr.getErrorFactory());
		
		return(sessMgr.getTemplateFactory().getTemplate("login.ChangePwd"));
	}
}
