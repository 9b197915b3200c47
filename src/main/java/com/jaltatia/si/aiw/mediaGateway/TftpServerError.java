package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class displays the generic error page for the TFTP server pages.
 *
 */
public class TftpServerError implements PageViewInterface {
	// The template to display
	public static final String TEMPLATE = "genericError";

	/**
	 * Processes the request.
	 *
	 * @param sessMgr The session manager that stores session variables.
	 * @param req The HTTP request that holds the request parameters.
	 * @param vCtx The velocity context that will be used to render the page.
	 * @return The string that contains the velocity page data.
	 *
	 * @see TftpServerError
	 */
	public String process( SessionManager sessMgr, HttpServletRequest req,
	                       Context vCtx ) {
		// Define the back and continue button states
		sessMgr.setBackEnabled( true );
		// Back stays available so the user can leave the error page; Continue is off.
		sessMgr.setContinueEnabled( false );

		// Set variables for the Velocity page
		vCtx.put( "StrMgr",
		          sessMgr.getStringFactory() );
		// Velocity resolves $StrMgr, $ErrMgr and $SessMgr in the template from these keys.
		vCtx.put( "ErrMgr",
		          sessMgr.getErrorFactory() );
		vCtx.put( "SessMgr", sessMgr );

		// The template data is returned, so this page is rendered rather than redirected.
		return ( sessMgr.getTemplateFactory().getTemplate( TEMPLATE ) );
	}
}
