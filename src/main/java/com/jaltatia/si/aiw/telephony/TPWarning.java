package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Telephony Warning Page.<br>
 *
 * 
 */

public class TPWarning extends ProgressBase implements PageViewInterface {
    /** template name */
    public static final String TEMPLATE = "genericWarning";
    
    /**
     * Prepares the generic warning page.
     *
     * @param sessMgr    SessionManager to use
     * @param vCtx       Velocity context for page.
     *
     * @return template name to be rendered by velocity engine
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

        // Unlike the error page, both buttons are enabled, so the user may continue past a
        // warning.
        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);

	vCtx.put("StrMgr",   sessMgr.getStringFactory());
	vCtx.put("ErrMgr",   sessMgr.getErrorFactory());
	vCtx.put("SessMgr",  sessMgr);
        
	// This literal equals TEMPLATE; keep the two in step.
	return(sessMgr.getTemplateFactory().getTemplate("genericWarning"));
    }
}
