package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * <SMALL>
 *
 * MgpIpGatewayProgress configures the IP routes of the Media Gateway
 * Processor. Up to five routes are shown for configuration.
 *
 * </SMALL>
 *
 */


public class MgpIpGatewayProgress  extends ProgressBase implements PageViewInterface
{
	private static final String TITLE = "MGP Default Gateway IP Address " +
		                                "Configuration Status";
	
	// Define file name to use for logging and error messages
	private static final String FILENAME = "MgpIpGatewayProgress";
	
	// Define the constant for destination
	private static final String DESTINATION = "mgpDestination";
	
    // Define the constant for gateway
    private static final String GATEWAY = "mgpGateway";
    
    // Define the constant for subnet_mask
    private static final String SUBNET_MASK = "mgpSubnet";
	
	// Define String Messages
	private static final String CONFIGURE_MSG = 
		"Configuring the MGP IP Route(s)...";	
		
	private static final String CONFIGURE_IP_ROUTE = "Configuring IP Route ";
			
	private static final String PROGRESS = "...";
	
	private static final String WAITING_MG_RESET = 
		"Waiting for the MGP to finish resetting...";
		
	private static final String COMPLETE_RESET =
		"Reset complete!";

	private static final String SUCCESS_MSG =
		"Successfully configured the MGP IP Route(s)!";

	/**
     * <SMALL>
     *
     * process handles the MgpIpGatewayProgress control flow.
     *
     * parameters:
     *
     *  sessMgr - A reference to the page's SessionManager
     *  req - A reference to the object holding the current request information
     *  vCtx - A reference to the templating engine context object, used to pass 
     *         parameters to the template
     *
     * returns:
     *
     *  A reference to the template returned by this function
     *
     * </SMALL>
     *
     */
    
	public String process (SessionManager sessMgr, 
		                   HttpServletRequest req, 
                           Context vCtx) 
	{
		StringBuffer msg = new StringBuffer("");
		// msg collects one syslog entry for the whole request. It is sent once, flagged "s" or
		// "f", and then dropped.
		AiwSyslog as = new AiwSyslog();
		String logFormat = as.getSyslogFormat(sessMgr, req);
		msg.append(logFormat).append("Media Gateway - " +
    	        "MgpIpGatewayProgress");
    	        
    	//Set Page Title - for logging
		AiwSyslog.setPageTitle(msg.toString());
		
		int i = 0;				
		int numRoutes = 0;
		String installStr = "";
	
		setTitle(TITLE);
	
		//Initialize the progress page
		if (!init(sessMgr, vCtx))
		{
			// Without a working progress page nothing else runs. The entry collected so far is
			// sent with "f".
			as.sendToSyslog(msg, "f");
			as = null;
			msg = null;
			return null;
		}	

		//Send the first message to the output buffer
		output(CONFIGURE_MSG);
		
		//Sleep 2 seconds
		sleep(2);		
		
		//Get the number of rows from the PostParameters		
		String rowcount = sessMgr.getPostParameter("rowCount");
		
		//Update the SessionAttribute so it matches what is in the form
		sessMgr.setAttribute("numMgpIpRoutes",rowcount);
				
		//Create an MgpInterface
		MgpInterface mgp = 
				sessMgr.getInterfaceFactory().createMgpInterface();

		//If Unsuccessful redirect
		if (mgp == null)
		{
			AiwLogger.error(FILENAME, "Failed to create a Media Gateway Interface "
								+ "object.");
			sessMgr.setLastError(3002);
			// init already succeeded above, so redirect is called directly, unlike on the display
			// page.
			redirect("5");
			return null;
		}			
			
		//Get the Media Gateway List
		ArrayList mgList = new ArrayList();
		try {
			mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
			vCtx.put("mgList", mgList);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get Media Gateway "
								+ "Configuration List.");
			sessMgr.setLastError(23002);
			redirect("5");
			return null;
		}
		
		//Get the current Media Gateway information.
		MediaGateway mgElement = new MediaGateway();
		try {
			mgElement = (MediaGateway)(mgList.get(Integer.parseInt
				                    (sessMgr.getAttribute("currentMg"))-1));
		}
		catch (Exception e) {
			AiwLogger.error(FILENAME,"Couldn't get the current Media " +
			                            "Gateway's information.");
			sessMgr.setLastError(23004);
			redirect("5");
			return null;				
		}
		
		//Set the MGP IP to 127.1.1.20 or 127.1.1.1xx
		if(mgElement.getPosition().equals("10"))
		{
			mgp.setServerName("127.1.1.20");
		}
		else
		{
			mgp.setServerName("127.1.1.1" + 
							  mgElement.getPosition());
		}
		
		//Get the number of Media Gateway IP routes.
		try
		{
			numRoutes = Integer.parseInt(sessMgr.getAttribute("numMgpIpRoutes"));
		}	
		catch (Exception e)
		{	
			AiwLogger.error(FILENAME,"Couldn't get the number of Media " +
			                            "Gateway IP routes.");
			sessMgr.setLastError(23006);
			redirect("5");
			return null;		
		}							

		//Clear the existing MGP IP routes before configuring the new ones.
		try {	
			//Try to get current routes from the MGP
			ArrayList routeList =  mgp.getIpRoutes();	

			// Each old route is removed by item 0 (destination) and item 2 (gateway) of its
			// triple. The first failure stops the clearing, is only logged, and configuration
			// continues.
			for(i=0; i < (routeList.size()/3); i++)
			{
				mgp.clearIpRoute((String)routeList.get(i*3), 
							     (String)routeList.get((i*3)+2));					
			}						
		}				
		catch(Exception e)
		{
			AiwLogger.error(FILENAME,"Couldn't remove a Media Gateway " +
									 "IP route.");
		}		
		
		//Display information to Installation Log file.
		installStr = "Media Gateway " + mgElement.getPosition() + 
		             " IP Routes:";
		
		//This section populates the mgElement array with the appropriate
		//information and configures the IP Routes on the MGP.
		//*********************************************************************	
		for(i=1; i<=numRoutes ; i++)
		{
			//Try to set the values for destination, gateway & subnet mask
			//in the mgElement object.
			try {
				//Extract the IP route information from the post
				//parameters
				mgElement.setIpRouteDestination( i, 
								sessMgr.getPostParameter(DESTINATION+i));
				mgElement.setIpRouteGateway( i, 
								sessMgr.getPostParameter(GATEWAY+i));
				mgElement.setIpRouteSubnet( i, 
								sessMgr.getPostParameter(SUBNET_MASK+i));
	
				//Send progress information to the output buffer
				output(CONFIGURE_IP_ROUTE + i + PROGRESS);

				//Set the MGP Default Gateway IP Address
				mgp.setMgpDefaultGateway
									( sessMgr.getPostParameter(DESTINATION+i), 
					  				  sessMgr.getPostParameter(GATEWAY+i),
					  				  sessMgr.getPostParameter(SUBNET_MASK+i)
					  				);
					  				
				//Display information to Installation Log file.
				installStr += "\n\tIP Route " + i + ":";
				installStr +=
					"\n\t\tDestination: " +
					sessMgr.getPostParameter(DESTINATION+i);
					
					
				installStr +=
					"\n\t\tGateway: " +
					sessMgr.getPostParameter(GATEWAY+i);
					
				installStr +=
					"\n\t\tSubnet Mask: " +
					sessMgr.getPostParameter(SUBNET_MASK+i);
					
				//Check for changes to the IP route information.					
				String old_dest = sessMgr.getPostParameter("old_"+DESTINATION+i) == null ? "" : sessMgr.getPostParameter("old_"+DESTINATION+i);					
				String new_dest = sessMgr.getPostParameter(DESTINATION+i) == null ? "" : sessMgr.getPostParameter(DESTINATION+i);					
				String old_gateway = sessMgr.getPostParameter("old_"+GATEWAY+i) == null ? "" : sessMgr.getPostParameter("old_"+GATEWAY+i);
				String new_gateway = sessMgr.getPostParameter(GATEWAY+i) == null ? "" : sessMgr.getPostParameter(GATEWAY+i);
				String old_subnet = sessMgr.getPostParameter("old_"+SUBNET_MASK+i) == null ? "" : sessMgr.getPostParameter("old_"+SUBNET_MASK+i);
				String new_subnet = sessMgr.getPostParameter(SUBNET_MASK+i) == null ? "" : sessMgr.getPostParameter(SUBNET_MASK+i);
				if (!old_dest.equals(new_dest))
					msg.append("\n" + logFormat).append("MgpIpGatewayProgress | Destination(IP Route "+i+") | "+new_dest);
				if (!old_gateway.equals(new_gateway))
					msg.append("\n" + logFormat).append("MgpIpGatewayProgress | Gateway(IP Route "+i+") | "+new_gateway);
				if (!old_subnet.equals(new_subnet))
					msg.append("\n" + logFormat).append("MgpIpGatewayProgress | Subnet Mask(IP Route "+i+") | "+new_subnet);					
					
			}
			catch (Exception e) {
            	// On failure the entry still gets the Submit | Continue line, but is sent flagged
            	// "f".
            	msg.append("\n" + logFormat).append("MgpIpGatewayProgress | Submit | Continue");
				as.sendToSyslog(msg, "f");
				as = null;
				msg = null;
				AiwLogger.error(FILENAME,"Couldn't set a Media Gateway IP route.");
				sessMgr.setLastError(23007);
				redirect("5");
				return null;
			}
		}
		//*********************************************************************
		
		msg.append("\n" + logFormat).append("MgpIpGatewayProgress | Submit | Continue");
		as.sendToSyslog(msg, "s");
		as = null;
		msg = null;
		
		//Add installation information to installation log file.
		AiwInstallLogger.log(installStr);
		
		//Store the Media Gateway Information
		try {		
            // mgElement is the object held in mgList, so storing the list keeps the routes just
            // set.
            sessMgr.storePersistentObject("mgList", mgList);
        }
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Unable to store the Media " +
                            "Gateway Information.");
            sessMgr.setLastError(23003);
            redirect("5");
            return null;
        }				

		//Send success message to the screen
		output(SUCCESS_MSG);		
		//Redirect on completion.
		redirect("0");
			
		return null;	     	
    }
	
} // class
