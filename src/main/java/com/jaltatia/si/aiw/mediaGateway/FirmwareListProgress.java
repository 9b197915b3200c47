package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * requires G250, G350, G430, G450, or G700
 */
public class FirmwareListProgress extends ProgressBase implements PageViewInterface {
    private static final String TITLE = "Media Gateway Firmware List Status";
    private static final String FILENAME = "FirmwareListProgress";

    private static final String NA = "N/A";
    private static final String GETTING_MG_INFO = "Getting information for Media Gateway ";
    private static final String GETTING_STACK_INFO = "Getting information for Stack Element ";
    private static final String DISCOVERING_MG = "Discovering the Media Gateway(s)...";
    private static final String PROGRESS = "...";
    private static final String SUCCESS_MSG = "Successfully acquired all Media Gateway data!";
    /**
     * All four type-specific messages have the same text.
     */
    private static final String GETTING_G350_MG_INFO = "Getting Media Gateway information...";
    private static final String GETTING_G450_MG_INFO = "Getting Media Gateway information...";
    private static final String GETTING_G430_MG_INFO = "Getting Media Gateway information...";
    private static final String GETTING_G250_MG_INFO = "Getting Media Gateway information...";

    public FirmwareListProgress() {
    }

    /**
     * This method retrieves media gateway information from the administered media gateway.
     * @param sessMgr the current session manager
     * @param req the current HTTP request object
     * @param vCtx the current velocity context object
     * @return a string representing the URI to be rendered; null to execute a redirect
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
        String roleChanged = null;

        setTitle(TITLE);
        // When init fails, no gateway is queried and null is returned.
        if (!init(sessMgr, vCtx)) {
            return null;
        }

        // Get the information for the administered media gateway type
        if (sessMgr.isG700()) {
        	// The first true type check decides the branch, so the order of the checks matters.
        	// Any session not matched as G700, G350, G450 or G430 is handled as a G250. A helper
        	// that returns false has already set the error and redirected.
        	if(!getG700MgInfo(sessMgr)){
        		return null; 
        	}
        } else
        	if(sessMgr.isG350()) {
        		if(!getG350MgInfo(sessMgr)) {
        			return null; 
        		}
        	} else 
        		if(sessMgr.isG450()) {
        			if(!getG450MgInfo(sessMgr)) {
        				return null; 
        			}
        		} else 
        		  if(sessMgr.isG430()) {
        			  if(!getG430MgInfo(sessMgr)) {
        				  return null; 
        			  }
        		  } else {
                      if(!getG250MgInfo(sessMgr)) {
                          return null; 
                      }          			  
        		  }
        
        // set mediaGateways.unconfigured to "no"
        roleChanged = sessMgr.getAttribute("mediaGateways.unconfigured");
        // The flag is cleared only after the gateway data was stored. A failed fetch returns
        // earlier and leaves it at "yes".
        if (roleChanged != null && roleChanged.equals("yes")) {
            sessMgr.setAttribute("mediaGateways.unconfigured", "no");
        }

        output(SUCCESS_MSG);

        // Success redirects with "0". Every failure path sets the last error and redirects with
        // "5" before returning false.
        redirect("0");
        
        return null;
    }
    
    /**
     * This methods retrieves G250 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG250MgInfo(SessionManager sessMgr) {
    	G250MediaGateway mgElement = new G250MediaGateway();

        // Get the G250Interface object
        G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
        if (g250i == null) {
            sessMgr.setLastError(3007);
            redirect("5");
            return false;
        }

        output(GETTING_G250_MG_INFO);
        // getMgInfo fills mgElement in place and its outcome is not checked. Only a failure to
        // store the object reaches the error path.
        g250i.getMgInfo(mgElement);

        // Store the Media Gateway information
        try {
            // Each gateway type is stored under its own key. The refresh page reads the same key
            // back to reuse data for an unchanged serial number.
            sessMgr.storePersistentObject("g250MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +e.getMessage());
            sessMgr.setLastError(23028);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G350 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG350MgInfo(SessionManager sessMgr) {
    	G350MediaGateway mgElement = new G350MediaGateway();

        // Get the PmiInterface object
        PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
        if (pmi == null) {
            sessMgr.setLastError(3006);
            redirect("5");
            return false;
        }

        output(GETTING_G350_MG_INFO);
        pmi.getMgInfo(mgElement);

        // Store the Media Gateway information
        try {
            sessMgr.storePersistentObject("g350MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +e.getMessage());
            sessMgr.setLastError(23021);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G450 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG450MgInfo(SessionManager sessMgr) {
    	G450MediaGateway mgElement = new G450MediaGateway();

        // Get the G450Interface object
        G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
        if (g450i == null) {
            sessMgr.setLastError(3008);
            redirect("5");
            return false;
        }

        output(GETTING_G450_MG_INFO);
        g450i.getMgInfo(mgElement);

        // Store the Media Gateway information
        try {
            sessMgr.storePersistentObject("g450MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +e.getMessage());
            sessMgr.setLastError(23033);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G430 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG430MgInfo(SessionManager sessMgr) {
    	G430MediaGateway mgElement = new G430MediaGateway();

        // Get the G430Interface object
        G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
        if (g430i == null) {
            sessMgr.setLastError(3009);
            redirect("5");
            return false;
        }

        output(GETTING_G430_MG_INFO);
        g430i.getMgInfo(mgElement);

        // Store the Media Gateway information
        try {
            sessMgr.storePersistentObject("g430MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " +e.getMessage());
            sessMgr.setLastError(23035);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G700 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG700MgInfo(SessionManager sessMgr) {
        int i = 0;
        int numOfMGs = 0;
        
        ArrayList mgList = new ArrayList();
    	// Get the MgpInterface and StackInterface objects
        MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
        StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
        // Both interfaces are created before either is checked. When both are null, error 3002 is
        // the one reported.
        if (mgp == null) {
            sessMgr.setLastError(3002);
            redirect("5");
            return false;
        }

        if (stack == null) {
            sessMgr.setLastError(3001);
            redirect("5");
            return false;
        }

        // Get the stack master if we have not already got it
        if (sessMgr.getAttribute("stackMaster") == null) {
            // The stack master is looked up only when the session has none, then cached under
            // "stackMaster". Later calls, including the refresh page, reuse it. The stack
            // interface is pointed at it before the slot count and per-slot stack data are
            // requested.
            try {
                sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
            } catch (Exception e) {
                AiwLogger.error(FILENAME, "Could not determine the Stack Master. " +e.getMessage());
                sessMgr.setLastError(23000);
                sessMgr.setLastErrorData(e.getMessage());
                redirect("5");
                return false;
            }
        }
        
        // Get the number of Media Gateways on the Media Gateway Stack
        stack.setServer(sessMgr.getAttribute("stackMaster"));
        try {
            numOfMGs = Integer.parseInt(stack.getNumberOfSlots());
            // A count below 1 takes the same failure path as a non-numeric reply. The exception
            // thrown here has no message, so the stored error data is null in that case.
            if (numOfMGs < 1) {
                throw new Exception();
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Could not get the number of Media Gateways. " +e.getMessage());
            sessMgr.setLastError(43000);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return false;
        }

        // Cycle through the Media Gateway Stack and get the information of each Media Gateway
        output(DISCOVERING_MG);
        
        // Slots are numbered from 1 to numOfMGs inclusive, and the same slot number goes to
        // getMgInfo and getStackInfo. Exactly one element is added per slot, so mgList ends with
        // numOfMGs entries in slot order.
        for (i = 1; i <= numOfMGs; i++) {

            MediaGateway mgElement = new MediaGateway();
            mgp.setServerName(i == 10 ? "127.1.1.20" : "127.1.1.1" + i);
            
    		// A serial number that is empty or equal to NA marks a slot without a gateway. Such an
    		// element gets only its position and is marked configured, and its stack data is
    		// filled in below. getSerialNumber is called once for each of the two comparisons.
    		if (!"".equals(mgp.getSerialNumber()) && !NA.equals(mgp.getSerialNumber())) {
    			// Every earlier slot added one element, so mgList.size()+1 equals i here. At slot
    			// 3 the message reads "Getting information for Media Gateway 3...".
    			output(GETTING_MG_INFO + (mgList.size()+1) + PROGRESS);
                mgp.getMgInfo(mgElement, i);
            }
            else {
                output(GETTING_STACK_INFO + (i) + PROGRESS);
                mgElement.setPosition(String.valueOf(i));

                mgElement.setConfigured(true);
            }

            stack.getStackInfo(mgElement, i);
            mgList.add(mgElement);
        }

        // Store the list of media gateways
        try {
            sessMgr.storePersistentObject("mgList", mgList);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
            sessMgr.setLastError(23003);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return false;
        }
    }
}
