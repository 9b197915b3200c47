package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class runs the VoipGetCurrentProgress functionality for the MGP Configuration
 * application
 */
public class VoipGetCurrentProgress extends ProgressBase implements PageViewInterface
{
	/**
	 * The title of the page
	 */
	private static final String TITLE = "Get Current VoIP IP Addresses";
	
	/**
	 * This class' filename
	 */
	private static final String FILENAME = "VoipGetCurrentProgress";
	
	/**
	 * Media Gateway IP Address key
	 */
	private static final String IP = "mgpIpAddress";
	
	/**
	 * Media Gateway Subnet Mask key
	 */
	private static final String SUBNET_MASK = "mgpSubnetMask";
    
    /**
	 * Media Gateway VLAN key
	 */
	private static final String VLAN = "mgpVlan";
	
	/**
	 * Media Gateway number of IP routes key
	 */
	private static final String NUM_IP_ROUTES = "mgpNumRoutes";
	
	/**
	 * Second Line Progress Message 
	 */
	private static final String PROGRESS_MSG = "Getting the current VoIP configuration(s)...";
	
    /**
	 * Second Line Success Message
	 */
	private static final String SUCCESS_MSG = "Successfully retrieved the configuration(s)!";
	
	
	/**
	 * Process this page
	 */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		int i = 0;
	
		setTitle(TITLE);
		// A failed init returns without a redirect or an error code.
		if (!init(sessMgr, vCtx))
		{
			return(null);
		}
		
		output(PROGRESS_MSG);
        
        // GET MEDIA GATEWAY INTERFACE
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		
		// The server name is set on this object below, so a null must be caught before any use.
		if (mgp == null)
		{
			AiwLogger.error(FILENAME, "Failed to create a Media Gateway Interface object.");
			sessMgr.setLastError(3002);
			redirect("5");
			return(null);
		}
	
		ArrayList mgList = new ArrayList();
		
		try
		{
			// GET THE CURRENT Media Gateway List
			mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
			vCtx.put("mgList", mgList);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
			sessMgr.setLastError(23002);
			redirect("5");
			return (null);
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
    
		// CHECK IF THE CONNECTION TO THE MGP CAN BE ESTABLISHED
		if (!mgp.ableToConnect())
		{
			AiwLogger.error(FILENAME, "Couldn't connect with the current Media Gateway.");
			sessMgr.setLastError(23017);
			redirect("5");
			return(null);
		}
		// END MG CONNECTION TEST
		                                                                                
		// GET THE VOIP IP ADDRESSES
        for (i = 0; i <= 4; i++)
        {
            mgElement.setVoipIpAddr(i, mgp.getVoipIpAddress(i));
        }

		// STORE THE MGP CONFIGURATION
		try
		{
			// mgElement is an element of mgList, so the addresses read above are persisted with
			// the list.
			sessMgr.storePersistentObject("mgList", mgList);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
			sessMgr.setLastError(23003);
			redirect("5");
			return(null);
		}
		
		// SHOW THE SUCCESS MESSAGE & RETURN THE USER TO THE MEDIA GATEWAY LIST
		output(SUCCESS_MSG);
		// Keeps the success message visible briefly before returning to the gateway list.
		sleep(2);
		redirect("0");
		return(null);
	}
}
