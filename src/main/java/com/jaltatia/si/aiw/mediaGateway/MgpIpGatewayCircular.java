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
 * <SMALL>
 *
 * MgpIpGatewayCircular displays the current Media Gateway Processors IP routes
 *
 * Template Files Used: MgpIpGatewayCircular
 *
 * </SMALL>
 *
 */

public class MgpIpGatewayCircular extends ProgressBase
    implements PageViewInterface
{
	/**
	 * Modem description with the routes currently held by the selected Media Gateway, so they can
	 * be edited before they are applied.
	 */
	public static final String TEMPLATE = "mediaGateway.MgpIpGatewayCircular";
	
	//Define file name to use for logging and error messages
	private static final String FILENAME = "MgpIpGatewayProgress";

    /**
     * <SMALL>
     *
     * process handles the MgpIpGatewayCircular control flow.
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
		//Initialize integer wrapper object
		Integer intWrapper = new Integer(0);		
	
		//Create the Array List for config data
		ArrayList ipRoutes = new ArrayList();
		
		//Create an MgpInterface
		MgpInterface mgp;
		// The interface may be null. The route read below is then skipped, and the page still
		// renders from the stored values.
		mgp = sessMgr.getInterfaceFactory().createMgpInterface();	
		
		//Check to see if the current IP routes should be read from the MGP
		String readIP = sessMgr.getAttribute("DisplayCurrIP");
		
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true);	
		
		//Check to make sure there is a numMgpIpRoutes Session Attribute
		if(sessMgr.getAttribute("numMgpIpRoutes") == null ||
		   sessMgr.getAttribute("numMgpIpRoutes").equals(""))
		{
			// Defaults to one route so that the two parseInt calls on this attribute further down
			// always get a number.
			sessMgr.setAttribute("numMgpIpRoutes","1");
		}   

		//If no current Media Gateway is selected, return error.
		if ((sessMgr.getAttribute("currentMg") == null) || 
        	(sessMgr.getAttribute("currentMg").equals("")))
		{
			AiwLogger.warning("MgpIpGatewayProgress", "No Current Media "
			            + "Gateway selected, returning the user to the Media "
			            + "Gateway List");
			            
			//Redirect user to media gateway list
			if (init(sessMgr, vCtx)) {
				// The redirect is only issued when init succeeds. Either way no template is
				// returned.
				redirect("5");
			}
			return null;
		}

		//Get the Media Gateway List
		ArrayList mgList = new ArrayList();
		try
		{
			mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
			vCtx.put("mgList", mgList);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get Media Gateway "
			            	+ "Configuration List.");
			sessMgr.setLastError(23002);
			if (init(sessMgr, vCtx))
				redirect("1");

			return null;
		}

		//Get the current Media Gateway information.
		MediaGateway mgElement = new MediaGateway();
		try 
		{
			// currentMg is 1-based: "1" selects index 0. A non-numeric or out-of-range value ends
			// up in the catch below.
			mgElement = (MediaGateway)(mgList.get(Integer.parseInt
				                    	 (sessMgr.getAttribute("currentMg"))-1));
		}
		catch (Exception e) 
		{
			AiwLogger.error(FILENAME,"Couldn't get the current Media " 
			           		+ "Gateway's information.");
			sessMgr.setLastError(23004);
			if (init(sessMgr, vCtx)) {
				redirect("1");
			}	
			return null;
		}
		
		//Set the MediaGateway object's numIpRoutes
		mgElement.setNumIpRoutes(sessMgr.getAttribute("numMgpIpRoutes"));	
		
		//Check to see if the the MGPs IP Route table should be read and 
		//displayed
		if(readIP != null && mgp!=null)
		{		
			int i = 0;
	
			//Set the MGP IP to 127.1.1.20 or 127.1.1.1xx
			if(mgElement.getPosition().equals("10"))
			{
				mgp.setServerName("127.1.1.20");
			}
			else
			{
				mgp.setServerName("127.1.1.1" + mgElement.getPosition());
			}

		
			//Try to get current routes from the MGP
			ipRoutes = mgp.getIpRoutes();
			// The MGP returns a flat list of triples (destination, subnet, gateway) per route.
			// Integer division drops an incomplete tail, so 7 items give 2 routes.
			int nRoutes = ipRoutes.size() / 3;
			
			//If there are more than five IP routes just grab the first five.
			if(nRoutes > 5)
			{
				// Only five route slots exist. The clearing loop further down also stops at 5.
				nRoutes = 5;
			}
			
			//Update the Media Gateway routes with the values read from the MGP
			for(i=1; i<=nRoutes; i++)							
			{
				mgElement.setIpRouteDestination( i, (String)ipRoutes.get ((i*3) - 3));
				mgElement.setIpRouteSubnet( i, (String)ipRoutes.get ((i*3) - 2));
				mgElement.setIpRouteGateway( i, (String)ipRoutes.get ((i*3) - 1));			
			}
			
			//Set the MediaGateway object with the correct number of routes
			if(i>=1)
			{
				// i ends one past the last route copied, so i-1 is the number read. Fewer than
				// three items from the MGP stores "0".
				mgElement.setNumIpRoutes(Integer.toString(i-1));
				sessMgr.setAttribute("numMgpIpRoutes", mgElement.getNumIpRoutes());	
			}
		}
		
		//Build the routeList Array list for use in the template
		ArrayList routeList = new ArrayList();
		try
		{
			// routeList holds "1".."n" as strings for the template to iterate. For example, 3
			// gives "1","2","3".
			int numRoutes = 
			Integer.parseInt(sessMgr.getAttribute("numMgpIpRoutes"));
			for (int i = 1; i <= numRoutes; i++)
			{
				routeList.add(Integer.toString(i));
			}
		}
		catch (Exception e) 
		{
			AiwLogger.error(FILENAME,"Couldn't get the number of Media " 
			            	+ "Gateway IP routes.");
			sessMgr.setLastError(23006);
			if (init(sessMgr, vCtx)) {
				redirect("1");
			}	
			return null;
		}	

		//If the user has not specified a gateway for the MGPs first IP
		//route, then set the value equal to SERVER_IPADDR_GATEWAYIP.
		if(mgElement.getIpRouteGateway(1).length() < 2)
		{
			String gatewayip1 = sessMgr.getAttribute("SERVER_IPADDR_GATEWAYIP");
			if(gatewayip1 != null && !gatewayip1.equals(""))
			{
				mgElement.setIpRouteGateway(1 , gatewayip1);
			}
		}		
		
		//Clear the unused routes
		int numRoutes = Integer.parseInt(sessMgr.getAttribute("numMgpIpRoutes"));
		// Blanks slots n+1 through 5. With five or more routes the loop does not run.
		for(int i=numRoutes +1 ; i<=5; i++)
		{
			mgElement.setIpRouteDestination(i,"");
			mgElement.setIpRouteGateway(i,"");
			mgElement.setIpRouteSubnet(i,"");
		}

							
		//Store the Media Gateway Information
		try
		{		
			// mgElement is the object held in mgList, so storing the list keeps the route edits.
			sessMgr.storePersistentObject("mgList", mgList);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Unable to store the Media "
			              	+ "Gateway Information.");
			sessMgr.setLastError(23003);
			if (init(sessMgr, vCtx)) {
				redirect("1");
			}
			return null;
		}
			
		//Get Error and String Managers
		vCtx.put("StrMgr", sessMgr.getStringFactory());
		vCtx.put("ErrMgr", sessMgr.getErrorFactory());
		vCtx.put("SessMgr", sessMgr);
		vCtx.put("currentMg", mgElement.getMgpSN());
		
		//Put routeList & mgElement array list into the template
		vCtx.put("routeList", routeList);
		vCtx.put("mgElement", mgElement);
		
		//Put the Integer wrapper into the template
		vCtx.put("Integer", intWrapper);

		return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

	} // end process()

}
