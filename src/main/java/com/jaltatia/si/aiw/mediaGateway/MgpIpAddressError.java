package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class displays any errors that occur during attempts to modify the Media Gateway
 * Processor IP addresses. The class uses a generic Velocity template.
 */
public class MgpIpAddressError implements PageViewInterface {
    /**
     * The shared genericError template is used, so nothing on this page is specific to MGP
     * addresses.
     */
    public static final String TEMPLATE = "genericError";
	
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

		//Set up the Session Manager
		sessMgr.setBackEnabled( true );
		// Continue is disabled, so the user can only go back from this error page.
		sessMgr.setContinueEnabled( false );

        // Give the template access to the message & error factories, plus
        // give the template easy access to the Session Manager
        vCtx.put( "StrMgr", sessMgr.getStringFactory() );
        vCtx.put( "ErrMgr", sessMgr.getErrorFactory() );
        vCtx.put( "SessMgr", sessMgr );

        //Get the template from the template factory and return it
        return sessMgr.getTemplateFactory().getTemplate( TEMPLATE );
	}

}
