package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for serial modem config. It only fills the context and returns the shared generic
 * error template.
 */
public class SerialModemConfigError implements PageViewInterface {

    public static final String TEMPLATE = "genericError";

    /**
     * Method to process Serial Modem Config Error of MediaGateway
     * 
     * @param sessMgr the sessionmanager for current session
     * @param req the http servlet request object
     * @param vCtx the velocity context 
     * @return the generic error template for the page.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {
        sessMgr.setBackEnabled(true);
        // Continue is off, so Back is the only way off this page.
        sessMgr.setContinueEnabled(false);
        
        /* Do the output stuff. */
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);
        
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
