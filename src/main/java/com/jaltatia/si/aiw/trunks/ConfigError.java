package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class serves as the Java-component of the configError page.
 */
public class ConfigError implements PageViewInterface {
	
	// name of template for this page
	public static final String TEMPLATE = "genericError";
	
	
	/**
	 * Shows the shared "genericError" template. Continue is disabled, so the user can only go
	 * back. The factories are exposed so the template can read string and error texts.
	 */
	public String process( SessionManager sessMgr, HttpServletRequest req, Context vCtx ) {
		// enable back button (only) on this page
		sessMgr.setBackEnabled( true );
		sessMgr.setContinueEnabled( false );
				
		// add parameters to velocity context
		// to make methods accesible from inside template
		vCtx.put( "StrMgr",   sessMgr.getStringFactory() );
		vCtx.put( "ErrMgr",   sessMgr.getErrorFactory() );
		vCtx.put( "SessMgr",  sessMgr );
		
		return sessMgr.getTemplateFactory().getTemplate( TEMPLATE );
			
	}
			
}
