package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Filename: CustomTemplateError.java
 * Description: This view class handles error template view for AIW
 * telephony error
 *
 */

public class CustomTemplateError implements PageViewInterface
{
	/**
	 * Name of the general GUI error.
	 */
	public static final String TEMPLATE = "genericError";

	/**
	 * Name of the template this class handles.
	 */
	public static final String ERR_TEMPLATE = "telephony.CustomTemplateError";

	public CustomTemplateError()
	{
	}


	/**
	 * Implementation the template display
	 *
	 * @param sessMgr the session manager
	 * @param req holds request params
	 * @param vCtx is a velocity context holding template params
	 * @return the selected template filename
	 */
	public String process ( SessionManager sessMgr,
							HttpServletRequest req,
							Context vCtx)
	{

		// Continue is switched off, so the user can only go back from this page.
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(false);

		// Insert helper objects into the template
		vCtx.put("StrMgr",  sessMgr.getStringFactory());
		vCtx.put("ErrMgr",  sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);

	    String error = sessMgr.getAttribute("telephonyTemplateError");
	    // Null and empty both count as no error.
	    if ((error == null) || error.equals("")) {
 			vCtx.put("ErrorMsg","");
	    } else {
	    	sessMgr.getLogger().debug(this, "error="+error);
			vCtx.put("ErrorMsg",error);
	    }
    	// Cleared after it is read, so the message shows only once.
    	sessMgr.setAttribute("telephonyTemplateError", "");


		//returns the name of the velocity template
		if ((error != null) && !(error.equals("")))
		{
			// A pending error selects the telephony error page, and otherwise the generic error
			// template is used.
			return sessMgr.getTemplateFactory().getTemplate(ERR_TEMPLATE);
		}
		else
		{
			return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
		}
	}
}
