package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Progress page that sends a posted master key to the gateway, saves the running configuration to
 * startup, and then redirects.
 */
public class ChangeMasterKeyProgress extends ProgressBase implements PageViewInterface
{
	private final static String TITLE = "Master Key Status";
	private final static String FILENAME = "ChangeMasterKeyProgress";
	private final static String MASTER_KEY = "masterKey";
	private final static String SUCCESS_MSG = "Successfully Configured the Master Key!";
	private final static String CONFIGURING_MASTERKEY = "Configuring the Master Key...";
	private final static String CHECKING_MASTERKEY = "Checking for Master Key changes...";	
	StringBuffer msg = null;
	AiwSyslog as = null;
	String logFormat = "";

	/**
	 * Configures the Media Gateway Master Key.
	 * 
	 * @param sessMgr   		a SessionManager instance.
	 * @param req    			an HttpServletRequest object that contains the request
	 * 							the client has made of the servlet.
	 * @param vCtx    			a Context instance.
	 * 
	 * 
	 * @return String representing the Media Gateway Master Key Progress.
	 */	
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		// Set up SysLog variables.
		as = new AiwSyslog();	
		msg = new StringBuffer("");
		
		// Get the Media Gateway Syslog format and add the MG page name.
		logFormat = as.getSyslogFormat(sessMgr, req);
		// Main Syslog page entry.
		msg.append(logFormat).append( "Media Gateway - Change Master Key" );		
		// Set pageTitle equal to the msg.
		AiwSyslog.setPageTitle(msg.toString());
		
		// Set the title of the page.
		setTitle(TITLE);

		// Stop if the progress page can't be initialised.
		if(!init(sessMgr, vCtx))
		{
			// Release the syslog variables.
			as = null;
			msg = null;
			return null;
		}
		
		// Submit the master key to the gateway if one was entered.
		output(CHECKING_MASTERKEY);
		
		// An absent or empty masterKey skips the gateway entirely. Nothing is sent to syslog, and
		// the page redirects to "0" without a success message.
		if(sessMgr.getPostParameter(MASTER_KEY) != null && !sessMgr.getPostParameter(MASTER_KEY).equals(""))
		{
			// G350 goes through the PMI interface. Every other type goes through the G250
			// interface.
			if(sessMgr.isG350())
			{
				if(!setG350MasterKey(sessMgr))
				{
					// Setup Syslog error entry unless the helper already sent it.
					if(as != null)
					{
						// The helpers leave as set when only copyConfiguration fails, so in that
						// case the failure entry is sent here.
						as.sendToSyslog(msg, "f");
					}
					// Close syslog global variables.
					as = null;
					msg = null;
					return null;
				}
				as.sendToSyslog(msg, "s");
				// Only the G350 path calls exeLogger after the success send.
				as.exeLogger();
				
				//Close the as and msg variables.
				as = null;
				msg = null;
			}
			else
			{
				if(!setG250MasterKey(sessMgr))
				{
					// Setup Syslog error entry unless the helper already sent it.
					if(as != null)
					{
						as.sendToSyslog(msg, "f");
					}
					// Close syslog global variables.
					as = null;
					msg = null;
					return null;
				}
				as.sendToSyslog(msg, "s");
				as = null;
				msg = null;
			}
			output(SUCCESS_MSG);
			redirect("0");
			return null;
		}
		redirect("0");
		return null;	
	}

	/**
	 * Returns true only when both the key and the configuration save succeed. Every failure
	 * redirects to "5" before returning false.
	 */
	private boolean setG250MasterKey(SessionManager sessMgr)
	{
		// Create the g250Interface.
		G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
		
		if( g250i == null )
		{
			// Setup Syslog error entry.
			as.sendToSyslog(msg, "f");
			// Close syslog global variables.
			as = null;
			msg = null;
				
			// Unlike the other failures, this path sets no LastErrorData.
			sessMgr.setLastError( 3007 );
			redirect("5");
			return false;
		}
		
		try
		{			
			// Run the setMasterKey method on the g250i instance if a master key was posted.
			if(sessMgr.getPostParameter(MASTER_KEY) != null)
			{
				output(CONFIGURING_MASTERKEY);
				g250i.setMasterKey(sessMgr.getPostParameter(MASTER_KEY));	
			}
		}
		catch(Exception e)
		{
			// Setup Syslog error entry.
			as.sendToSyslog(msg, "f");
			// Close syslog global variables.
			as = null;
			msg = null;
	
			AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Master Key.");
			sessMgr.setLastError( 23031 );
			redirect("5");
			
			return false;
		}
		// A save failure leaves as and msg untouched so process() can send the failure entry. The
		// key has already been accepted by the gateway at this point.
		try
		{
			// output to user
			output("Copying the running configuration to the startup configuration...");
			// Save the running configuration to the startup configuration.
			g250i.copyConfiguration();
			return true;
		}
		catch(Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the startup configuration.");
			sessMgr.setLastError( 23031 );
			redirect("5");
			return false;
		}
	
	}

	/**
	 * Same contract as setG250MasterKey, using the PMI interface and error code 3006 when it
	 * cannot be created.
	 */
	private boolean setG350MasterKey(SessionManager sessMgr)
	{
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
		
		if( pmi == null )
		{
			// Setup Syslog error entry.
			as.sendToSyslog(msg, "f");
			// Close syslog global variables.
			as = null;
			msg = null;
	
			sessMgr.setLastError( 3006 );
			redirect("5");
			return false;
		}
		
		try
		{			
			// Run the setMasterKey method on the pmi instance if a master key was posted.
			if(sessMgr.getPostParameter(MASTER_KEY) != null)
			{
				output(CONFIGURING_MASTERKEY);
				pmi.setMasterKey(sessMgr.getPostParameter(MASTER_KEY));
			}
		}
		catch(Exception e)
		{
			// Setup Syslog error entry.
			as.sendToSyslog(msg, "f");
			// Close syslog global variables.
			as = null;
			msg = null;
			
			AiwLogger.error(FILENAME, "Couldn't set the Media Gateway Master Key.");
			sessMgr.setLastError( 23031 );
			redirect("5");
			
			return false;
		}
		// As in setG250MasterKey, a save failure does not touch the syslog fields.
		try
		{
			//output to user
			output("Copying the running configuration to the startup configuration...");
			// Save the running configuration to the startup configuration.
			pmi.copyConfiguration();
			
			return true;
		}
		catch(Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the startup configuration.");
			sessMgr.setLastError( 23031 );
			redirect("5");
			return false;
		}	
	}
}
