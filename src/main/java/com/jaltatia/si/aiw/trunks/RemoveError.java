package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Error page for trunk removal. It uses the same "genericError" template as SmError and, unlike
 * the progress pages, returns the template instead of null.
 */
public class RemoveError implements PageViewInterface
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
        // Only Back is offered, so the user cannot continue past the error.
        sessMgr.setBackEnabled( true );
        sessMgr.setContinueEnabled( false );

        vCtx.put( "StrMgr", sessMgr.getStringFactory() );
        vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
        vCtx.put( "SessMgr", sessMgr );

        return sessMgr.getTemplateFactory().getTemplate( RemoveError.TEMPLATE );
    }
}
