package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Page showing the auth file install form, prefilled from the last attempt, together with the
 * gateway's current authentication status.
 */
public class AuthFileInstall extends ProgressBase implements PageViewInterface
{
	public final static String TEMPLATE = "mediaGateway.AuthFileInstall";
	public final static String G450_TEMPLATE = "mediaGateway.G450AuthFileInstall";
	public final static String G430_TEMPLATE = "mediaGateway.G430AuthFileInstall";

	/**
	 * Configures the Media Gateway Auth File Install.
	 *
	 * @param sessMgr   		a SessionManager instance.
	 * @param req    			an HttpServletRequest object that contains the request
	 * 							the client has made of the servlet.
	 * @param vCtx    			a Context instance.
	 *
	 *
	 * @return String representing the Media Gateway Auth File Install template.
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		G250Interface g250i = null;
		PmiInterface pmiImpl = null;
		G450Interface g450i = null;
		G430Interface g430i = null;
		String ipaddress = null;
		String radiochoice = null;
		String authStatus = null;
	    // Set the substep status
		try
		{		
           // Step status is saved first. If saving fails, only a warning is logged and the page
           // still renders.
           sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
           sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
           sessMgr.save();
		} catch(Exception e) {
			sessMgr.getLogger().warning(this, e.getMessage());
		}
		
		// Set up SysLog variables.
		StringBuffer msg = new StringBuffer("");
		AiwSyslog as = new AiwSyslog();
		// Get the Media Gateway Syslog format and add the MG page name.
		String logFormat = as.getSyslogFormat(sessMgr, req);
		// Main Syslog page entry.
		msg.append(logFormat).append("Media Gateway - Auth File Install");		
		// Set pageTitle equal to the msg.
		AiwSyslog.setPageTitle(msg.toString());
		
		// Set Back and Continue to be enabled
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);

		// AuthFileInstallProgress stores authIp and authenticationRadiochoice, so both are null on
		// a first visit. A single space is then put instead, so the template always receives a
		// value.
		ipaddress = sessMgr.getAttribute("authIp");
        if (ipaddress != null)
        {
	        vCtx.put("gatewayAuthIpaddress", ipaddress);
        }
        else
        {
	        vCtx.put("gatewayAuthIpaddress", " ");
        }

		radiochoice = sessMgr.getAttribute("authenticationRadiochoice");
        if (radiochoice != null)
        {
	        vCtx.put("authRadiochoice", radiochoice);
        }
        else
        {
	        vCtx.put("authRadiochoice", " ");
        }
			
		// The first matching type wins. If no type matches, no interface is created and authStatus
		// stays null.
		if( sessMgr.isG250Type() )
		{
			// Create the G250 Interface.
			g250i = sessMgr.getInterfaceFactory().createG250Interface();			
			// A null interface and a failed status query are handled the same way in every branch:
			// an error code is recorded, the page redirects to "5" and null is returned, so no
			// template is rendered.
			if( g250i == null )
			{
				output("Error creating G250 Interface.");
				sessMgr.getLogger().error(this, "InterfaceFactory.createG250Interface() Returned null!");
				sessMgr.setLastError( 41000 );
				sessMgr.setLastErrorData( "Error creating G250 Interface" );
		
				redirect("5");
				return null;
			}

			try
			{	//Get the authentiation file status	
				// The status is read before the template is chosen and is exposed to it as
				// authStatus.
				authStatus = g250i.showAuthStatus();		
			}
			catch( Exception e )
			{
				sessMgr.getLogger().error(this, "Failed to run the showAuthStatus method on G250!" + e.getMessage() );
				sessMgr.setLastError( 23111 );
				sessMgr.setLastErrorData( e.getMessage() );
				if (init(sessMgr, vCtx)) redirect("5");
				
				return null;
			}
		}
		else if( sessMgr.isG350())
		{
			// Create the G350 Interface.
			pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();			
			if( pmiImpl == null )
			{
				output("Error creating PMI Interface.");
				sessMgr.getLogger().error(this, "InterfaceFactory.createPmiInterface() Returned null!");
				sessMgr.setLastError( 41000 );
				sessMgr.setLastErrorData( "Error creating PMI Interface" );
		
				redirect("5");
				return null;
			}

			try
			{	//Get the authentiation file status	
				authStatus = pmiImpl.showAuthStatus();		
			}
			catch( Exception e )
			{
				sessMgr.getLogger().error(this, "Failed to run the showAuthStatus method on 250!" + e.getMessage() );
				sessMgr.setLastError( 23111 );
				sessMgr.setLastErrorData( e.getMessage() );
				if (init(sessMgr, vCtx)) redirect("5");
				
				return null;
			}
		}
		else if ( sessMgr.isG450() )
		{
			// Create the G450 Interface.
			g450i = sessMgr.getInterfaceFactory().createG450Interface();			
			if( g450i == null )
			{
				output("Error creating G450 Interface.");
				sessMgr.getLogger().error(this, "InterfaceFactory.createG450Interface() Returned null!");
				sessMgr.setLastError( 41000 );
				sessMgr.setLastErrorData( "Error creating G450 Interface" );
		
				redirect("5");
				return null;
			}

			try
			{	//Get the authentiation file status	
				authStatus = g450i.showAuthStatus();			
			}
			catch( Exception e )
			{
				sessMgr.getLogger().error(this, "Failed to run the showAuthStatus method on G450!" + e.getMessage() );
				sessMgr.setLastError( 23111 );
				sessMgr.setLastErrorData( e.getMessage() );
				if (init(sessMgr, vCtx)) redirect("5");
				
				return null;
			}
		}
		else if ( sessMgr.isG430() )
		{
			// Create the G430 Interface.
			g430i = sessMgr.getInterfaceFactory().createG430Interface();			
			if( g430i == null )
			{
				output("Error creating G430 Interface.");
				sessMgr.getLogger().error(this, "InterfaceFactory.createG430Interface() Returned null!");
				sessMgr.setLastError( 41000 );
				sessMgr.setLastErrorData( "Error creating G430 Interface" );
		
				redirect("5");
				return null;
			}

			try
			{	//Get the authentiation file status	
				authStatus = g430i.showAuthStatus();			
			}
			catch( Exception e )
			{
				sessMgr.getLogger().error(this, "Failed to run the showAuthStatus method on G430!" + e.getMessage() );
				sessMgr.setLastError( 23111 );
				sessMgr.setLastErrorData( e.getMessage() );
				if (init(sessMgr, vCtx)) redirect("5");
				
				return null;
			}
		}
		
		// Syslog entry for page 'Continue' button.
		msg.append("\n"+logFormat).append( "Media Gateway - Auth File Install | Submit | Continue" );
		// Both entries go out in one send: the page entry followed by the Continue entry, each
		// prefixed with logFormat.
		as.sendToSyslog(msg, "s");
		
		//Close the as and msg variables.
		as = null;
		msg = null;
		
		// Set the Velocity Context variables.
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);	
		vCtx.put("authStatus", authStatus);
		
		// Only G450 and G430 have their own templates. G250, G350 and any other type share
		// TEMPLATE.
		if (sessMgr.isG450())
		{
			return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
		}
		else if (sessMgr.isG430())
		{
			return sessMgr.getTemplateFactory().getTemplate(G430_TEMPLATE);
		}
		else
		{
			return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
		}

	}
}
