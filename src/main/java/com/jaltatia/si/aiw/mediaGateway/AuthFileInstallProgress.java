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
 * Progress page that copies the auth file onto the gateway, reports progress through output() and
 * ends with a redirect instead of a template.
 */
public class AuthFileInstallProgress extends ProgressBase implements PageViewInterface
{
	private final static String TITLE = "Media Gateway Auth File Install Status";
	private final static String FILENAME = "AuthFileInstallProgress";
	
	/**
	 * These are instance fields shared with the failure paths. process() recreates them on every
	 * call and sets them to null once the buffer has been sent.
	 */
	StringBuffer msg = null;
	AiwSyslog as = null;
	String logFormat = "";

	/**
	 * Configures the Media Gateway Auth File Install Progress.
	 * 
	 * @param sessMgr   		a SessionManager instance.
	 * @param req    			an HttpServletRequest object that contains the request
	 * 							the client has made of the servlet.
	 * @param vCtx    			a Context instance.
	 * 
	 * 
	 * @return String representing the Auth File Install Progress template.
	 */	
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		G250Interface g250i = null;
		PmiInterface pmiImpl = null;
		G450Interface g450i = null;
		G430Interface g430i = null;
		String username = null;
		String password = null;
		
		// Setup Syslog variables.
		as = new AiwSyslog();	
		msg = new StringBuffer("");
		// Get the Media Gateway Syslog format and add the MG page name.
		logFormat = as.getSyslogFormat(sessMgr, req);
		// Main Syslog page entry.
		msg.append(logFormat).append( "Media Gateway - Auth File Install Progress");
		// Set pageTitle equal to the msg.
		AiwSyslog.setPageTitle(msg.toString());
		
		// Set the title of the page.
		setTitle(TITLE);
		
		// Stop if the progress page can't be initialised.
		if(!init(sessMgr, vCtx))
		{
			// Release the syslog variables.
			as = null;
			// If init fails, nothing is sent to syslog and no gateway call is made.
			msg = null;
			return null;
		}
		
		// Disable the Back and Continue buttons from being enabled.
		sessMgr.setBackEnabled(false);		
		sessMgr.setContinueEnabled(false);
		
		// Get the radio button choice from the previous page
		String protocol = sessMgr.getPostParameter("radiobutton");
		
		// Store the current protocol 
		sessMgr.setAttribute("authenticationRadiochoice", protocol); 
		
			// set FTP username and password variables if protocl is ftp or scp.
			if ("ftp".equals(protocol) || "scp".equals(protocol))
			{
				// Credentials are read only for ftp and scp. For any other protocol, username and
				// password stay null and are passed as null to copyAuthFile.
				username = sessMgr.getPostParameter("username");
				password = sessMgr.getPostParameter("password");
				
				if(username != null && !username.isEmpty()){ msg.append("\n" + logFormat).append( "Auth File Install | User Name | " + username ); }
				// Only a "*" marker is logged to show that a password was given. The value itself
				// is never appended.
				if(password != null && !password.isEmpty()){ msg.append("\n" + logFormat).append( "Auth File Install | Password | *" ); }
			}			
		
		// Get the form information from the previous page (the filename and ipaddress)
		String filename = sessMgr.getPostParameter("filename");
		// Surrounding whitespace is removed before the file name is logged and sent to the
		// gateway.
		filename = filename.trim();
		String ipaddress = sessMgr.getPostParameter("ipaddress");

		if(filename != null && !filename.isEmpty()){ msg.append("\n" + logFormat).append( "Auth File Install | File Name | " + filename ); }
		
		// Check for a change in the Server IP Address field.
		String old_ipaddress = ( sessMgr.getPostParameter("old_ipaddress") == null ? "" : sessMgr.getPostParameter("old_ipaddress") );
		// The server address and the protocol are logged only when they differ from the old_
		// values posted by the form. A missing old value counts as "", so any new value other than
		// "" gets logged.
		if ( !old_ipaddress.equals( ipaddress ) )
		{ 			
			msg.append("\n" + logFormat).append( "Auth File Install | Server IP Addr | " + ipaddress );
		} 
	
		
		// Check for a change in the Protocol field.
		String old_protocol_opt = ( sessMgr.getPostParameter("old_protocol_opt") == null ? "" : sessMgr.getPostParameter("old_protocol_opt") );
		if ( !old_protocol_opt.equals( protocol ) )
		{ 			
			msg.append("\n" + logFormat).append( "Auth File Install | Protocol | " + protocol );
		}

		// Add Continue button page entry to buffer.
			msg.append("\n" + logFormat).append( "Auth File Install | Submit | Continue" );
			
		// Clear the old values.
			old_ipaddress = null;
			old_protocol_opt = null;
		
		// Store the ipaddress from the previous page
		sessMgr.setAttribute("authIp", ipaddress); 
		
		

		// authIp and authenticationRadiochoice are stored before the copy, so AuthFileInstall
		// shows them again even when the copy fails.
		if( sessMgr.isG250Type() )
		{
			// Create the G250 Interface.
			g250i = sessMgr.getInterfaceFactory().createG250Interface();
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
			{
				// G250 and PMI take the same arguments. The G450 and G430 variants also take
				// sessMgr.
				output("Installing Auth File...");
				
				// Run the copy_AuthFile method.
				g250i.copyAuthFile(protocol, filename, ipaddress, username, password, this);
				
			}
			catch( Exception e )
			{
				// Setup Syslog error entry.
				as.sendToSyslog(msg, "f");
				as = null;
				msg = null;
			
				sessMgr.getLogger().error(this, "Failed to run the copyAuthFile method on G250!" + e.getMessage() );
				
				sessMgr.setLastError( 23110 );
				sessMgr.setLastErrorData( e.getMessage() );
				redirect("5");
				
				return null;
			}
		}
		else if( sessMgr.isG350() )
		{
			// Create the PMI Interface.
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
			{
				output("Installing Auth File...");
				
				// Run the copy_AuthFile method.
				pmiImpl.copyAuthFile(protocol, filename, ipaddress, username, password, this);
				
			}
			catch( Exception e )
			{
				// Setup Syslog error entry.
				as.sendToSyslog(msg, "f");
				as = null;
				msg = null;
			
				sessMgr.getLogger().error(this, "Failed to run the copyAuthFile method on G350!" + e.getMessage() );
				
				sessMgr.setLastError( 23110 );
				sessMgr.setLastErrorData( e.getMessage() );
				redirect("5");
				
				return null;
			}
		}
		else if( sessMgr.isG450() )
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
			{
				output("Installing Auth File...");
				
				// Run the copy_AuthFile method.
				g450i.copyAuthFile(protocol, filename, ipaddress, username, password, sessMgr, this);
				
			}
			catch( Exception e )
			{
				// Setup Syslog error entry.
				as.sendToSyslog(msg, "f");
				as = null;
				msg = null;
			
				sessMgr.getLogger().error(this, "Failed to run the copyAuthFile method on G450!" + e.getMessage() );
				
				sessMgr.setLastError( 23110 );
				sessMgr.setLastErrorData( e.getMessage() );
				redirect("5");
				
				return null;
			}
		}
		else if( sessMgr.isG430() )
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
			{
				output("Installing Auth File...");
				
				// Run the copy_AuthFile method.
				g430i.copyAuthFile(protocol, filename, ipaddress, username, password, sessMgr, this);
				
			}
			catch( Exception e )
			{
				// Setup Syslog error entry.
				as.sendToSyslog(msg, "f");
				as = null;
				msg = null;
			
				sessMgr.getLogger().error(this, "Failed to run the copyAuthFile method on G430!" + e.getMessage() );
				
				sessMgr.setLastError( 23110 );
				sessMgr.setLastErrorData( e.getMessage() );
				redirect("5");
				
				return null;
			}
		}
		else
		{
			// No copy is attempted for other types, and the failure path is taken.
			sessMgr.getLogger().error(this, "Not the right gateway type to install auth files!!");
			
			// Setup Syslog error entry.
			as.sendToSyslog(msg, "f");
			as = null;
			msg = null;
			
			sessMgr.setLastError( 23110 );
			sessMgr.setLastErrorData( "Not the right gateway type to install auth files" );
			redirect("5");
			
			return null;
		}
		
		// Setup Syslog success entry.
		as.sendToSyslog(msg, "s");
		as = null;
		msg = null;
			
        // The pauses around the success message leave it on screen before the redirect.
        sleep(2);
        
		output("Successfully installed the auth file " + filename + " from host " + ipaddress + "!");
		
        sleep(2);
        
        // The redirect target depends on type: G450 goes to "1", G430 to "2", and every other type
        // to "0".
        if( sessMgr.isG450() )
        {
	        redirect("1");
        }
        else if( sessMgr.isG430() )
        {
	        redirect("2");
        }
        else
        {
	        redirect("0");
        }
						
		
		return null;
	}
}
