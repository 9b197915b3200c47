package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class shows the generic error page for the VoIP configuration
 * of the MGP Configuration application
 */
public class VoipError implements PageViewInterface
{
	/**
	 * The shared generic error template, so no VoIP-specific values are put into the context.
	 */
	public static final String TEMPLATE = "genericError";
	
	/**
	 * Process this page
	 */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		sessMgr.setBackEnabled(true);
		// Back stays enabled and continue is disabled, so going back is the only way off this
		// page.
		sessMgr.setContinueEnabled(false);
		
		// Set the velocity context
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		
		// Return the templated output
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
