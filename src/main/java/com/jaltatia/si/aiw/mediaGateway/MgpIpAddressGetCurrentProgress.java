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
 * This class is used to retrieve the current configuration of the
 * Media Gateway Processor IP address from the Media Gateway.
 */
public class MgpIpAddressGetCurrentProgress extends ProgressBase implements PageViewInterface {
	
	// The following is the title of the progress page
	private static final String TITLE = "Get Current MGP IP Address Configuration";
	
	// The following is the name of this file
	private static final String FILENAME = 
		"MgpIpAddressGetCurrentProgress";
	
	// The following is the label in the Velocity Context that corresponds
	// to each value
	private static final String IP = "mgpIpAddress";
	private static final String SUBNET_MASK ="mgpSubnetMask";
	private static final String VLAN = "mgpVlan";
	private static final String NUM_IP_ROUTES = "mgpNumRoutes";
	
	// The following are the status messages that will be displayed
	// while getting the current configuration of the Media Gateway Processor IP address
	// and if attempts to get these values are successful
	private static final String PROGRESS_MSG =
		"Getting the current MGP IP Address configuration...";
	private static final String SUCCESS_MSG = 
		"Successfully got the current MGP IP Address configuration!";
	
	/**
	 * Always returns null. The page is produced through progress output and redirects, never
	 * through a template name.
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req,
			Context vCtx) {
		// Set the title of the page
		setTitle(TITLE);
		
		// Sets up the session manager & vCtx for the progress page
		if(init(sessMgr, vCtx)) {
			// This displays in the lower pane of the Velocity template
			output(PROGRESS_MSG);
			
			// Create a Media Gateway object, and the get the contents of that
	        // object from the Interface Factory.
			final MgpInterface mgp =
	            sessMgr.getInterfaceFactory().createMgpInterface();
			
			// An error is set if the Interface Factory couldn't create a Media
			// Gateway object
			if(null == mgp) {
				AiwLogger.error(FILENAME, "Failed to create a Media Gateway Interface object." );
				sessMgr.setLastError(3002);
				// Unlike the display page, failures redirect directly, because init has already
				// succeeded above.
				redirect("5");
				return null;
			} 
			
			ArrayList mgList = new ArrayList<>();
			
			// This line grabs the persistent List of Media Gateways.  If there
	        // was an error associated with grabbing this information then the user
	        // is returned to the main screen or the Media Gateway List
	        try {
	        	mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
	        	vCtx.put("mgList", mgList);
	        }
	        catch (Exception e) {
	        	AiwLogger.error(FILENAME,"Failed to get Media Gateway Configuration List." );
	        	sessMgr.setLastError(23002);
	        	redirect("5");
	        	return null;
	        }
	        
	        MediaGateway mgElement = new MediaGateway();
	        
	        // Pulls out the specific Media Gateway being edited
	        try {
	        	// This is the same 1-based lookup as on the display page. A missing currentMg
	        	// makes parseInt throw, which is caught and reported as error 23004.
	        	mgElement = (MediaGateway)mgList.get(Integer.parseInt(sessMgr.getAttribute("currentMg")) - 1);
	        }
	        catch (Exception e) {
	        	AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information." );
	        	sessMgr.setLastError(23004);
	        	redirect("5");
	        	return null;
	        }
			
			
	        // Position 10 uses its own server address
			if(mgElement.getPosition().equals("10")) {
				mgp.setServerName("127.1.1.20");
			} else {
				// This sets the server position of the media gateway
				mgp.setServerName("127.1.1.1" + mgElement.getPosition());		
			}
			
			// mgElement is the list's own entry, so these setters change mgList, and storing the
			// list below keeps the live values.
			mgElement.setVlan(mgp.getMgpVlan());
			mgElement.setIpAddress(mgp.getMgpIpAddress());
			mgElement.setSubnetMask(mgp.getMgpNetmask());
			
	        // Updates the Persistent Media Gateway List
	        // Upon error an exception will be thrown
			try {
				sessMgr.storePersistentObject("mgList", mgList);
			}
			catch (Exception e) {
				AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information." );
				sessMgr.setLastError(23003);
				redirect("5");
				return null;
			}
			
	        
	        // This displays in the lower pane of the Velocity template
			output(SUCCESS_MSG);
	       
			// Sleep for 2 seconds
			sleep(2);
			
			// Continue with the newly found configuration of the
	        // gateway processors
	        redirect("0");
		}
		// Also reached when init fails, in which case nothing else on this page runs.
		return null;
	}
}
