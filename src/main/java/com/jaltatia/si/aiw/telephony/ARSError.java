package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
* This screen is shown if there is an error in the ARS configuration.
*
*/
public class ARSError implements PageViewInterface
{
    // reference to AiwLogWriter
    private AiwLogWriter  logger = null;

    /**
     * Key passed to the template factory to load this page.
     */
    public static final String TEMPLATE = "telephony.ARSError";

    /**
    * returns the html page to be displayed.
    *
    * @param sessMgr SessionManager containing any references needed during the
    *            session.
    * @param req the current HTTP servlet request.
    * @param vCtx the velocity context to be used while building the html page.
    *
    * @return the processed velocity template to be passed to the browser.
    */
    public String process(SessionManager sessMgr, HttpServletRequest req,
        Context vCtx)
    {
        // init some vars
        logger = sessMgr.getLogger();

        // static display: make sure we have the correct button states set
        sessMgr.setBackEnabled(true);
        // Only Back is enabled, so the user cannot continue past an ARS error.
        sessMgr.setContinueEnabled(false);

        // These are the names the template uses to reach strings, errors and the session.
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
