package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for the diagnostics flow. It renders the same "genericError" template as RemoveError.
 */
public class SmError implements PageViewInterface
{
    /**
     * Template Name for Display
     */
    public static final String TEMPLATE = "genericError";

    /**
     * This Displays the Page Indicating Some Errors With Message About Errors
     * and the Error Code.
     *
     * @param sessMgr App SessionManager
     * @param req ServletRequest for this Operation
     * @param vCtx Context For Template Merge
     *
     * @return String Template to Display
     */

    public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx )
    {
        sessMgr.setBackEnabled( true );
        sessMgr.setContinueEnabled( false );

        // These three keys are the names the template sees.
        vCtx.put( "StrMgr", sessMgr.getStringFactory() );
        vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
        vCtx.put( "SessMgr", sessMgr );

        return sessMgr.getTemplateFactory().getTemplate( SmError.TEMPLATE );
    }
}
