package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Page view that shows the generic error template with Back enabled and Continue disabled, so the
 * user can only return to the previous step.
 */
public class MgcListError implements PageViewInterface {

    /**
     * Template strings
     */
    public static final String TEMPLATE = "genericError";

    public MgcListError()
    {
    }

    /**
     * Main entry point and basic process for this step.
     */
    public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx )
    {

        // Set Back button and Continues button
        sessMgr.setBackEnabled( true );
        sessMgr.setContinueEnabled( false );

        // setup velocity data
        vCtx.put( "StrMgr", sessMgr.getStringFactory() );
        vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
        vCtx.put( "SessMgr", sessMgr );

        // Return template file for display
        return sessMgr.getTemplateFactory().getTemplate( TEMPLATE );
    }
}
