package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * PostParameterError class is the generic error handling class.
 */
public class PostParameterError implements PageViewInterface{
    /**
     * Template directory to the template.
     */
    public static final String TEMPLATE = "genericError";

    /**
     * Process this page.  Will display the generic error page.
     * The user will not be able to go forward.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req,
        Context vCtx){
        // Velocity macro required information.
        sessMgr.setBackEnabled(true);
        // Continue is disabled, so back is the only way out of this page.
        sessMgr.setContinueEnabled(false);

        // Pass objects
        vCtx.put("StrMgr", sessMgr.getStringFactory());
        // This passes the same three objects that Select puts in the context, under the same
        // names.
        vCtx.put("ErrMgr", sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);

        // The template is looked up by the key "genericError".
        return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
    }


}
