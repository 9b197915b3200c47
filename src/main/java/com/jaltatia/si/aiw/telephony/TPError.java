package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page
 *
 * 
 */
public class TPError implements PageViewInterface {
    /** template name */
    public static final String TEMPLATE = "genericError";
    
    /**
     * Prepares the generic error page.
     *
     * @param sessMgr    SessionManager to use
     * @param vCtx       Velocity context for page.
     *
     * @return template name to be rendered by velocity engine
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

        // Continue is disabled, so from the error page the user can only go back.
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(false);

	vCtx.put("StrMgr",   sessMgr.getStringFactory());
	vCtx.put("ErrMgr",   sessMgr.getErrorFactory());
	vCtx.put("SessMgr",  sessMgr);
        
 	// This literal equals TEMPLATE; keep the two in step.
 	return(sessMgr.getTemplateFactory().getTemplate("genericError"));
    }
}
