/*
 * Renders the wizard's generic error page. process() enables Back, disables Continue, and passes
 * the string and error factories plus the session manager itself to the genericError template.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Telephony Wizard
 *
 * Error page
 *    
 */
public class RoutingError implements PageViewInterface 
{
    public static final String TEMPLATE = "genericError";

    //
    // Private attributes
    // 
    private AiwLogWriter logger = null;

    public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx) 
    {
        // Get logger instance
        logger = sessMgr.getLogger();

        sessMgr.setBackEnabled( true );
        // With Continue disabled, the user can only go back from this page.
        sessMgr.setContinueEnabled( false );

        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);    
    }
}
