/*
 * Applies posted VoIP addresses to the gateway selected in the session. It loads the persisted
 * gateway list and takes the entry at index currentMg minus one. It targets the gateway interface
 * by a name derived from the position and waits for it to answer, then writes each posted address
 * that differs from the device's current one. Along the way it builds a syslog message and
 * install-log text. On a main server that is the translation source, it registers the gateway
 * through the admin interface and saves translations. Finally it marks the entry configured,
 * persists the list, and redirects with "0"; other failure paths redirect with "5".
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class runs the VoipProgress functionality for the Media Gateway Configuration
 * application
 */
public class VoipProgress extends ProgressBase implements PageViewInterface
{
	/**
	 * The title of the page
	 */
	private static final String TITLE = "VoIP IP Address Configuration Status";
	
	/**
	 * This class' filename
	 */
	private static final String FILENAME = "VoipProgress";
	
    /**
	 * Media Gateway admin interface name
	 */
	private static final String MEDIA_GATEWAY = "MediaGateway";
	
    /**
	 * Save translation identifier
	 */
	private static final String SAVE_TRANSLATIONS= "SaveTranslation";
	
	/**
	 * Second Line Progress Message
	 */
	private static final String CONFIGURE_VOIP = "Configuring the VoIP(s)...";
    
    /**
	 * Second Line Progress Message
	 */
	private static final String WAIT_MG_RESET = "Waiting for the MGP to reset...";
	
	/**
	 * Second Line Progress Message
	 */
	private static final String CONFIGURE_VOIP_IP = "Configuring the IP Address of VoIP ";
    
    private static final String PROGRESS = "...";
    
	/**
	 * Second Line Progress Message
	 */
	private static final String VOIP_SUCCESS = "Successfully Configured the VoIP(s)!";
    
    /**
	 * Second Line Progress Message
	 */
	private static final String MG_TO_ICC_LIST = "Adding the Media Gateway to the ICC's Media Gateway List...";
	
	/**
	 * Second Line Progress Message
	 */
	private static final String ADD_COMPLETE = "Add Complete!";
	
	/**
	 * Second Line Success Message
	 */
	private static final String SUCCESS_MSG = "Successfully Configured the current Media Gateway!";
	
	/**
	 * Second Line Progress Message
	 */
	private static final String SAVING_XLN_MSG = "Saving Translations...";
	
	/**
	 * Instance state shared only within one process call: reset at its start and set to null once
	 * the syslog message is sent, so it must not be used after that point.
	 */
	StringBuffer msg = null;
	AiwSyslog as = null;
	String logFormat = "";
    
    
	/**
	 * Process this page
	 */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		int i = 0;
        String installStr = "";
	
		setTitle(TITLE);
		as = new AiwSyslog();
		msg = new StringBuffer("");
		// This prefix starts every line appended to msg, so each syslog line carries the same
		// request details.
		logFormat = as.getSyslogFormat(sessMgr, req);
		msg.append(logFormat).append("Media Gateway - VoIP Module");
		AiwSyslog.setPageTitle(msg.toString());
        
        
		if (!init(sessMgr, vCtx)){
			// Failure paths send with flag "f" and the success path with "s".
			as.sendToSyslog(msg, "f");
			as = null;
			msg = null;
			return(null);
		}
		
		output(CONFIGURE_VOIP);
        sleep(1);
		
		ArrayList mgList = new ArrayList();
		
		try
		{
			// GET THE CURRENT Media Gateway List
			mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
			sessMgr.setLastError(23002);
			redirect("5");
			return (null);
		}
		
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		
		if (mgp == null)
		{
			AiwLogger.error(FILENAME, "Failed to create a Media Gateway Interface object.");
			sessMgr.setLastError(3002);
			redirect("5");
			return(null);
		}
		
		MediaGateway mgElement = new MediaGateway();
		try
		{
			// GET THE CURRENT Media Gateway
			mgElement = (MediaGateway)mgList.get(Integer.parseInt(sessMgr.getAttribute("currentMg"))-1);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");
			sessMgr.setLastError(23004);
			redirect("5");
			return(null);
		}
                
        if (mgElement.getPosition().equals("10"))
        {
            mgp.setServerName("127.1.1.20");
        }
        else
        {
            mgp.setServerName("127.1.1.1" + mgElement.getPosition());
        }
        
        // Insure the MGP is up
        i = 0;
        // Polls up to three more times, one sleep(1) apart. Still being unreachable at a count of 3
        // is treated as a timeout.
        if (!mgp.ableToConnect())
        {
            output(WAIT_MG_RESET);
        }
        // Each test calls ableToConnect again; a gateway that answers after one sleep leaves i at
        // 1 and passes. The check below polls once more before treating i == 3 as a timeout.
        while (!mgp.ableToConnect() && i < 3)
        {
            sleep(1);
            i++;
        }
        if (i == 3 && !mgp.ableToConnect())
        {
            AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return(null);
        }
        
        installStr = "Media Gateway " + mgElement.getPosition() + " VoIP IP Addresses:";
        
        for (i = 0; i <= 4; i++)
        {
            // Parameters are named voip0 to voip4; a slot with no posted value is left as it is in
            // the stored entry.
            if (sessMgr.getPostParameter("voip" + i) != null)
            {
                // STORE THE POSTED VOIP IP ADDRESS
                mgElement.setVoipIpAddr(i, sessMgr.getPostParameter("voip" + i));
                
                // CHECK IF THE MODULE WAS ALREADY CONFIGURED
                if (!sessMgr.getPostParameter("voip" + i).equals(mgp.getVoipIpAddress(i)))
                {
                    // SEND THE PROGRESS MESSAGE WHICH MODULE IS BEING CONFIGURED
                    output(CONFIGURE_VOIP_IP + i + PROGRESS);
                
                    // The element already holds the posted value before this point. It is written
                    // even when the device matches and no push is needed.
                    try
                    {
                        // CONFIGURE VOIP i's IP Address
                        mgp.setVoipIpAddress("v" + i, sessMgr.getPostParameter("voip" + i));
                        
                        installStr = installStr + "\n\tV" + i + ": " + sessMgr.getPostParameter("voip" + i);
                        msg.append("\n" + logFormat).append("Media Gateway - VoIP Module | Location(VoIP " + i + ") | ").append(sessMgr.getPostParameter("voip" + i));
                        
                    }
                    catch (Exception e)
                    {
                        // The failure line is appended before sending, so the syslog keeps the
                        // slots configured before the one that failed.
                        msg.append("\n" + logFormat).append("Media Gateway - VoIP Module | Submit | Continue");
                        as.sendToSyslog(msg, "f");
                        as = null;
                        msg = null;
                        AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to reset.");
                        sessMgr.setLastError(23010);
                        redirect("5");
                        return(null);
                    }
                }
            }
        } // END VOIP MODULE LOOP
        
        // Reached only when every differing slot was set without an exception.
        output(VOIP_SUCCESS);
        msg.append("\n" + logFormat).append("Media Gateway - VoIP Module | Submit | Continue");
		as.sendToSyslog(msg, "s");
		as = null;
		msg = null;
        
        // ADD THE MEDIA GATEWAY WHEN THIS IS THE MAIN SERVER AND THE TRANSLATION SOURCE
        String serverRole = sessMgr.getAttribute("SERVER_ROLE");
        // A null role only logs an error; the entry is still marked configured and stored below.
        if(serverRole != null)
        {
			if ( serverRole.equals("main") && sessMgr.isXlnSrc() )
			{
				output(MG_TO_ICC_LIST);
				
				// ADD THE MEDIA GATEWAY
				MediaGatewayInterface mgInterface = null;
				
				try
				{
					// Uses the same string as MEDIA_GATEWAY to request the admin interface.
					mgInterface = (MediaGatewayInterface)sessMgr.getInterfaceFactory().createAdminInterface("MediaGateway");
	
					mgInterface.setNumber(Integer.parseInt(mgElement.getPosition()));
					mgInterface.setName("Media Gateway " + mgElement.getPosition());
					mgInterface.setIdentifier(mgp.getSerialNumber());
					mgInterface.setNetworkRegion("1");
					
					// saveTrans runs only after add returns normally. If add throws, translations
					// are not saved, including the duplicate case handled below.
					mgInterface.add();
					ServerInterface svrIf = (ServerInterface)sessMgr.getInterfaceFactory().createServerInterface("Server");
	
					if (svrIf == null)
					{
						sessMgr.setLastError(3000);
						redirect("5");
						return(null);
					}
					output(SAVING_XLN_MSG);
					if(!(svrIf.saveTrans()))
					{
						AiwLogger.error(FILENAME, "Failed to Save Translations" );
						sessMgr.setLastError(3000);
						redirect("5");
						return(null);
					}
				}
				catch (IOException e)
				{
					AiwLogger.error(FILENAME, "Failed to create a Media Gateway OSSI object");
					sessMgr.setLastError(41000);
					redirect("5");
					return(null);
				}
				catch (OssiAdminException e)
				{
					// A duplicate is recognised only by this text in the exception message; that
					// case logs a warning and continues to ADD_COMPLETE.
					if (e.getMessage().indexOf("this value has already been assigned") == -1)
					{
						AiwLogger.error(FILENAME, "Failed to add a Media Gateway to the List" + e.getMessage());
						sessMgr.setLastError(41001);
						redirect("5");
						return(null);
					}
					else
					{
						AiwLogger.warning(FILENAME, "Media Gateway " + mgp.getSerialNumber() + " already in the ICC's Media Gateway List.");
					}
				}
				output(ADD_COMPLETE);
			}
        }
        else
        {
        	AiwLogger.error(FILENAME, "server role was null. Could not add media gateway");
        }
		
		// The entry is the object held in mgList, so the persisted list carries the configured
		// flag and the posted addresses.
		mgElement.setConfigured(true);
		try
		{
			// STORE THE MEDIA GATEWAY CONFIGURATION
			sessMgr.storePersistentObject("mgList", mgList);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
			sessMgr.setLastError(23003);
			redirect("5");
			return(null);
		}
		
        // UPDATE THE LOG
        AiwInstallLogger.log(installStr);
		
		// SHOW THE SUCCESS MESSAGE & RETURN THE USER TO THE MEDIA GATEWAY LIST
		output(SUCCESS_MSG);
        // Success redirects with "0", while the failure paths in this method redirect with "5".
        redirect("0");
		return(null);
	}
}
