package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/************************************************************************************/
/**
 * The Processor class for the TftpServer transition page.
 *
 */
public class TftpServer extends ProgressBase implements PageViewInterface
{

	// PUBLIC CLASS FIELDS
	
	// The TEMPLATE string value specifies the filename of the page template to be processed
	public static final String TEMPLATE = "mediaGateway.TftpServer";
	
	// PRIVATE CLASS FIELDS

	// The FILENAME string value specifies the name of the class file (used for logging purposes)
	private static final String FILENAME = "TftpServer";
	
	// The MG_INFO string value specifies the velocity context name for the media gateway information
	private static final String MG_INFO = "mgInfo";
	
	/***************************************************************************/
	/**
	 * Processes the "mediaGateway.TftpServer" template
	 * 
	 * @param sessMgr The SessionManager object that contains the active session data
	 * @param req The HttpServletRequest object containing information about the POSTed form variables
	 * @param vCtx The Velocity context from which this file was accessed
	 * @return The text of the parsed SessionManager file as a String
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		// The title and Continue lines are sent as "s" on every request. This happens before the
		// gateway record is read, so it is logged even when the page then redirects.
		StringBuffer msg =new StringBuffer ("");
		AiwSyslog as= new AiwSyslog();
		String logFormat = as.getSyslogFormat(sessMgr, req);	
			
		msg.append(logFormat).append("Media Gateway - TFTP Server");
		AiwSyslog.setPageTitle(msg.toString());
		
		msg.append("\n").append(logFormat).append("Media Gateway - TFTP Server | Submit | Continue");
		as.sendToSyslog(msg, "s");
		as=null;
		msg =null;
	
		int i = 0 ;
		
		// A failure to save the step status only logs a warning, and the page still renders.
		try
		{
			// Update the major step and substep status
			sessMgr.setMajorStepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
			sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
			sessMgr.save();
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, e.getMessage());
		}
		
		// Enable the back and continue buttons
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);
		
		if(sessMgr.isG350())
		{
			// Retrieve the MediaGateway information from the database
			G350MediaGateway g350Mg = new G350MediaGateway();
			
			try
			{	
				// The cast assumes "g350MgInfo" holds a G350MediaGateway. A ClassCastException
				// reaches the catch below, which records 23020 and redirects "2".
				g350Mg = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
				
				// No media gateway found
				if(g350Mg == null)
				{
					// Initialize and redirect
					if(init(sessMgr, vCtx))
					{
						// The redirect happens only if init succeeds, but null is returned either
						// way.
						redirect("5");
					}
					
					return null;
				}
				
				String reload = sessMgr.getAttribute("reloadTftpServer");
				// A missing attribute counts as "true". On the first visit the attribute is null,
				// so it is set to "false" and redirect "3" is issued. On the next request it reads
				// "false", and the page is built. Any value other than "true" renders the page.
				if(reload == null || reload != null && reload.equals("true"))
				{
					// The flag is reset before redirecting so the following request renders
					// instead of redirecting again.
					sessMgr.setAttribute("reloadTftpServer", "false");
					if(init(sessMgr, vCtx))
					{
						redirect("3");
					}
					
					return null;
				}
				// Store the media gateway information in the velocity context
				vCtx.put(MG_INFO, g350Mg);
			}
			catch (Exception e)
			{
				// Log this error
				AiwLogger.error(FILENAME, "Failed to get G350 Media Gateway information.");
				
				// Record the error, initialize and redirect
				sessMgr.setLastError(23020);
				if(init(sessMgr, vCtx))
				{
					redirect("2");
				}
				
				return null;
			}
		}
		else if(sessMgr.isG450())
		{
			// Retrieve the MediaGateway information from the database
			G450MediaGateway g450Mg = new G450MediaGateway();
			
			try
			{	
				g450Mg = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
				
				// No media gateway found
				if(g450Mg == null)
				{
					// Initialize and redirect
					if(init(sessMgr, vCtx))
					{
						redirect("5");
					}
					return null;
				}
				
				String reload = sessMgr.getAttribute("reloadTftpServer");
				// This is the same one-time reload as in the G350 branch, sharing the same
				// "reloadTftpServer" attribute.
				if(reload == null || reload != null && reload.equals("true"))
				{
					sessMgr.setAttribute("reloadTftpServer", "false");
					if(init(sessMgr, vCtx))
					{
						redirect("3");
					}
					
					return null;
				}
				// Store the media gateway information in the velocity context
				vCtx.put(MG_INFO, g450Mg);
			}
			catch (Exception e)
			{
				// Log this error
				AiwLogger.error(FILENAME, "Failed to get G450 Media Gateway information.");
				
				// Record the error, initialize and redirect
				sessMgr.setLastError(23032);
				// Error codes differ by gateway type: 23020 for G350, 23032 for G450, 23034 for
				// G430 and 23027 for G250.
				if(init(sessMgr, vCtx))
				{
					redirect("2");
				}
				
				return null;
			}
		}
		else if(sessMgr.isG430())
		{
			// Retrieve the MediaGateway information from the database
			G430MediaGateway g430Mg = new G430MediaGateway();
			
			try
			{	
				g430Mg = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
				
				// No media gateway found
				if(g430Mg == null)
				{
					// Initialize and redirect
					if(init(sessMgr, vCtx))
					{
						redirect("5");
					}
					return null;
				}
				
				String reload = sessMgr.getAttribute("reloadTftpServer");
				if(reload == null || reload != null && reload.equals("true"))
				{
					sessMgr.setAttribute("reloadTftpServer", "false");
					if(init(sessMgr, vCtx))
					{
						redirect("3");
					}
					
					return null;
				}
				// Store the media gateway information in the velocity context
				vCtx.put(MG_INFO, g430Mg);
			}
			catch (Exception e)
			{
				// Log this error
				AiwLogger.error(FILENAME, "Failed to get G430 Media Gateway information.");
				
				// Record the error, initialize and redirect
				sessMgr.setLastError(23034);
				if(init(sessMgr, vCtx))
				{
					redirect("2");
				}
				
				return null;
			}
		}

		else
		{
			// Retrieve the MediaGateway information from the database
			G250MediaGateway g250Mg = new G250MediaGateway();
			
			try
			{	
				// Any type that is not G350, G450 or G430 reads "g250MgInfo".
				g250Mg = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
				
				// No media gateway found
				if(g250Mg == null)
				{
					// Initialize and redirect
					if(init(sessMgr, vCtx))
					{
						redirect("5");
					}
					return null;
				}
				
				String reload = sessMgr.getAttribute("reloadTftpServer");
				if(reload == null || reload != null && reload.equals("true"))
				{
					sessMgr.setAttribute("reloadTftpServer", "false");
					if(init(sessMgr, vCtx))
					{
						redirect("3");
					}
					
					return null;
				}
				// Store the media gateway information in the velocity context
				vCtx.put(MG_INFO, g250Mg);
			}
			catch (Exception e)
			{
				// Log this error
				AiwLogger.error(FILENAME, "Failed to get G250 Media Gateway information.");
				
				// Record the error, initialize and redirect
				sessMgr.setLastError(23027);
				if(init(sessMgr, vCtx))
				{
					redirect("2");
				}
				
				return null;
			}
		}
		
		String serverIpAddress = sessMgr.getAttribute("tftpServerIpAddress");
		// This code is reached only when a gateway record was found and the reload flag was
		// neither null nor "true". A missing IP address is shown as an empty string.
		if(serverIpAddress == null)
		{
			serverIpAddress = "";
		}
		
		vCtx.put("TftpServerIpAddress", serverIpAddress);
		
		String protocol = sessMgr.getAttribute("tftpServerProtocol");
		if(protocol == null)
		{
			// A missing protocol defaults to "TFTP".
			protocol = "TFTP";
		}
		vCtx.put("TftpServerProtocol", protocol);
		
		
		// Store whether we are in an upgrade path
		String role = sessMgr.getAttribute("SERVER_ROLE");
		// Only the exact role "upgrade" sets "true"; a missing or different role gives "false".
		// Both values are strings, not booleans.
		if(role != null && role.equals("upgrade"))
		{
			vCtx.put("UpgradePath", "true");
		}
		else
		{
			vCtx.put("UpgradePath", "false");
		}
		
		// Fill in the variables contained in this template
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
	}
}
