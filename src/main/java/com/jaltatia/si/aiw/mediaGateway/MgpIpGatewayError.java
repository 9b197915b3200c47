package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for the MGP IP route steps, shown with the shared genericError template.
 */
public class MgpIpGatewayError  implements PageViewInterface 
{
    //Define template name
	public static final String TEMPLATE = "genericError";

    /**
     * <SMALL>
     *
     * process handles the MgpIpGatewayError control flow.
     *
     * parameters:
     *
     *  sessMgr - A reference to the page's SessionManager
     *  req - A reference to the object holding the current request information
     *  vCtx - A reference to the templating engine context object, used to pass 
     *         parameters to the template
     *
     * returns:
     *
     *  A reference to the template returned by this function
     *
     * </SMALL>
     *
     */

	public String process (SessionManager sessMgr, 
									HttpServletRequest req, 
									Context vCtx) 
	{
	
		sessMgr.setBackEnabled(true);
		// Continue is disabled and Back enabled, so the user can only leave this page by going
		// back.
		sessMgr.setContinueEnabled(false);		
		
		//Get Error and String Managers
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);		
		
        	return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
