package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
* <b>TftpServerUploadError</b>  Renders the generic error page for the TFTP server upload.
*/
public class TftpServerUploadError implements PageViewInterface
{
    /** Template to use for genericError. */
    public static final String TEMPLATE = "genericError";

    /**
    * Prepares the context for the generic error page.
    *
    * @param sessMgr - sessionManager object which contains the data entered by the user
    * @param req - HTTP servlet information
    * @param vCtx - Context of velocity
    * @return the generic error template
    */
    public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {

        //Be sure to set both of these flags when creating a new template
        sessMgr.setBackEnabled(true);
        // The reverse of the results page: back is enabled and continue disabled, so the user can
        // only return to the previous step.
        sessMgr.setContinueEnabled(false);

        //1. push all data for rendering onto the context
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        // Same context keys as the results page, without the result data or the gateway object.
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        // 2. return the template name appropriate for the current state
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }
}
