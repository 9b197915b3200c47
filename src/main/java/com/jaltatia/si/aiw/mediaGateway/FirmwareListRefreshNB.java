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
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * requires G250, G350, G430, G450, or G700
 */
public class FirmwareListRefreshNB extends ProgressBase implements PageViewInterface {
    private static final String TITLE = "Media Gateway Firmware List Status";
    private static final String FILENAME = "FirmwareListRefreshNB";

    private static final String NA = "N/A";
    private static final String GETTING_MG_INFO = "Getting information for Media Gateway ";
    private static final String GETTING_STACK_INFO = "Getting information for Stack Element ";
    private static final String DISCOVERING_MG = "Discovering the Media Gateway(s)...";
    private static final String PROGRESS = "...";
    private static final String SUCCESS_MSG = "Successfully acquired all Media Gateway data!";
    private static final String GETTING_G450_MG_INFO = "Getting Media Gateway information...";
    private static final String GETTING_G430_MG_INFO = "Getting Media Gateway information...";
    private static final String GETTING_G250_MG_INFO = "Getting Media Gateway information...";
    
    private static final String GETTING_G350_MG_INFO = "Getting Media Gateway information...";

    public FirmwareListRefreshNB() {
    }

    /**
     * This method retrieves media gateway information from the administered media gateway.
     * @param sessMgr the current session manager
     * @param req the current HTTP request object
     * @param vCtx the current velocity context object
     * @return a string representing the URI to be rendered; null to execute a redirect
     */
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
        // initialize string
        StringBuffer msg = new StringBuffer("");

        // Initialize some objects and arrays
        boolean changeConfigured = false;
        String roleChanged = null;

        setTitle(TITLE);
        if (!init(sessMgr, vCtx)) {
            return null;
        }

        // Initialize object
        AiwSyslog as = new AiwSyslog();
        // Append syslog specific info to the Message string
        String logFormat = as.getSyslogFormat(sessMgr,req);
        // The message starts with the syslog prefix built from the session and request. The page
        // title is set from that prefix plus the page name.
        msg.append(logFormat);
        
        // Append Specific Info
        msg.append("Media Gateway - Firmware List");
        // Set page title
        AiwSyslog.setPageTitle(msg.toString());
        
        
        // set mediaGateways.unconfigured to "no"
        roleChanged = sessMgr.getAttribute("mediaGateways.unconfigured");
        // The flag is cleared before any gateway is fetched, so it is reset even when fetching
        // later fails. changeConfigured carries the earlier "yes" into the helpers.
        if (roleChanged != null && roleChanged.equals("yes")) {
            changeConfigured = true;
            sessMgr.setAttribute("mediaGateways.unconfigured", "no");
        }

        // Get the information for the administered media gateway type
        if (sessMgr.isG700()) {
        	// A helper that returns false has already set the error and redirected. The syslog
        	// entry is then not sent.
        	if(!getG700MgInfo(sessMgr, changeConfigured)){
        		return null; 
        	}
        } else 
        	if(sessMgr.isG350()){
        		if(!getG350MgInfo(sessMgr, changeConfigured)) {
        			return null; 
        		}
        	} else 
        		if(sessMgr.isG450()) {
        			if(!getG450MgInfo(sessMgr, changeConfigured)){
        				return null; 
        			}
        		} else
        		  if(sessMgr.isG430()) {
        			  if(!getG430MgInfo(sessMgr, changeConfigured)){
        				  return null; 
        			  }
        		  } else {
                      if(!getG250MgInfo(sessMgr, changeConfigured)){
                          return null; 
                      }
        		  }
        
        
        // The logged action is Refresh when the post parameter equals "pagefirmlist", and Continue
        // otherwise, including when the parameter is absent. Each logged line starts with
        // logFormat, so the second line repeats the prefix.
        String pagefirmlist = sessMgr.getPostParameter("pagefirmlist");
        if("pagefirmlist".equals(pagefirmlist)){
        	//Append Specific Info
            msg.append("\n" + logFormat);
            msg.append("Firmware List | Submit | Refresh");
        } else{
        	// Append Specific Info
            msg.append("\n" + logFormat);
            msg.append("Firmware List | Submit | Continue");
        }
        
        // Send to syslog server
        as.sendToSyslog(msg, "s");
        as = null;
        msg = null;

        output(SUCCESS_MSG);

        redirect("0");
        return null;
    }
    
    /**
     * This methods retrieves G250 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @param changeConfigured if true, need to set configured flag to false
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG250MgInfo(SessionManager sessMgr, boolean changeConfigured){
        int i = 0;
        String serialNum = "";
    	G250MediaGateway mgElement = new G250MediaGateway();
    	
        // Get the G250Interface object
        G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
        if (g250i == null) {
            sessMgr.setLastError(3007);
            redirect("5");
            return false;
        }

        output(GETTING_G250_MG_INFO);
        
        // Get existing Media Gateway information
        G250MediaGateway oldG250MgInfo = new G250MediaGateway();
        try {
        	// The placeholder created above is replaced by whatever the store returns. A read
        	// failure stops the refresh with error 23027.
        	oldG250MgInfo = (G250MediaGateway)sessMgr.getPersistentObject("g250MgInfo");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Failed to get G250 Media Gateway Information.");
            sessMgr.setLastError(23027);
            redirect("5");
            return false;
        }
        
        serialNum = "";
        i = 0;
        // getSerialNumber is tried at most three times while it returns "". After three empty
        // replies, serialNum stays "" and is still compared below.
        while (serialNum.equals("") && i < 3) {
            serialNum = g250i.getSerialNumber();
            i++;
        }
        
        // When the stored gateway has the same serial number, that stored object is refreshed
        // instead of the new one. Any fields getMgInfo does not set then keep their stored values.
        if (oldG250MgInfo.getPmiSN().equals(serialNum)) {
            mgElement = oldG250MgInfo;
        }
        g250i.getMgInfo(mgElement);
        
        // This is set after getMgInfo, so it is the last value written to the flag before storing.
        if (changeConfigured) {
            mgElement.setConfigured(false);
        }
        
        // Store the Media Gateway information
        try {
            sessMgr.storePersistentObject("g250MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            // These failure paths set no error data, only the error number.
            sessMgr.setLastError(23028);
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G350 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @param changeConfigured if true, need to set configured flag to false
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG350MgInfo(SessionManager sessMgr, boolean changeConfigured){
        int i = 0;
        String serialNum = "";
    	G350MediaGateway mgElement = new G350MediaGateway();
    	
        // Get the PmiInterface object
        PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
        if (pmi == null) {
            sessMgr.setLastError(3006);
            redirect("5");
            return false;
        }

        output(GETTING_G350_MG_INFO);
        
        // Get existing Media Gateway information
        G350MediaGateway oldG350MgInfo = new G350MediaGateway();
        try {
        	oldG350MgInfo = (G350MediaGateway)sessMgr.getPersistentObject("g350MgInfo");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Failed to get G350 Media Gateway Information.");
            sessMgr.setLastError(23020);
            redirect("5");
            return false;
        }
        
        serialNum = "";
        i = 0;
        while (serialNum.equals("") && i < 3) {
            serialNum = pmi.getSerialNumber();
            i++;
        }
        
        // This follows the same reuse rule as the G250: the stored object is refreshed when its
        // PmiSN matches the serial number just read.
        if (oldG350MgInfo.getPmiSN().equals(serialNum)) {
            mgElement = oldG350MgInfo;
        }
        pmi.getMgInfo(mgElement);
        
        if (changeConfigured) {
            mgElement.setConfigured(false);
        }
        
        // Store the Media Gateway information
        try {
            sessMgr.storePersistentObject("g350MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23021);
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G450 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @param changeConfigured if true, need to set configured flag to false
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG450MgInfo(SessionManager sessMgr, boolean changeConfigured){
        int i = 0;
        String serialNum = "";
        G450MediaGateway mgElement = new G450MediaGateway();
    	
        // Get the G450Interface object
        G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
        if (g450i == null) {
            sessMgr.setLastError(3008);
            redirect("5");
            return false;
        }

        output(GETTING_G450_MG_INFO);
        
        // Get existing Media Gateway information
        G450MediaGateway oldG450MgInfo = new G450MediaGateway();
        try {
            oldG450MgInfo = (G450MediaGateway)sessMgr.getPersistentObject("g450MgInfo");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Failed to get G450 Media Gateway Information.");
            sessMgr.setLastError(23032);
            redirect("5");
            return false;
        }
        
        serialNum = "";
        i = 0;
        while (serialNum.equals("") && i < 3) {
            serialNum = g450i.getSerialNumber();
            i++;
        }
        
        // This follows the same reuse rule as the G250: the stored object is refreshed when its
        // PmiSN matches the serial number just read.
        if (oldG450MgInfo.getPmiSN().equals(serialNum)) {
            mgElement = oldG450MgInfo;
        }
        g450i.getMgInfo(mgElement);
        
        if (changeConfigured) {
            mgElement.setConfigured(false);
        }
        
        // Store the Media Gateway information
        try {
            sessMgr.storePersistentObject("g450MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23033);
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G430 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @param changeConfigured if true, need to set configured flag to false
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG430MgInfo(SessionManager sessMgr, boolean changeConfigured){
        int i = 0;
        String serialNum = "";
        G430MediaGateway mgElement = new G430MediaGateway();
    	
        // Get the G430Interface object
        G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
        if (g430i == null) {
            sessMgr.setLastError(3009);
            redirect("5");
            return false;
        }

        output(GETTING_G430_MG_INFO);
        
        // Get existing Media Gateway information
        G430MediaGateway oldG430MgInfo = new G430MediaGateway();
        try {
        	oldG430MgInfo = (G430MediaGateway)sessMgr.getPersistentObject("g430MgInfo");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Failed to get G430 Media Gateway Information.");
            sessMgr.setLastError(23034);
            redirect("5");
            return false;
        }
        
        serialNum = "";
        i = 0;
        while (serialNum.equals("") && i < 3) {
            serialNum = g430i.getSerialNumber();
            i++;
        }
        
        // This follows the same reuse rule as the G250: the stored object is refreshed when its
        // PmiSN matches the serial number just read.
        if (oldG430MgInfo.getPmiSN().equals(serialNum)) {
            mgElement = oldG430MgInfo;
        }
        g430i.getMgInfo(mgElement);
        
        if (changeConfigured) {
            mgElement.setConfigured(false);
        }
        
        // Store the Media Gateway information
        try {
            sessMgr.storePersistentObject("g430MgInfo", mgElement);
            return true;
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23035);
            redirect("5");
            return false;
        }
    }
    
    /**
     * This methods retrieves G700 media gateway information
     * from administered media gateway
     * @param sessMgr the current session manager
     * @param changeConfigured if true, need to set configured flag to false
     * @return true if successfully got the media gateway information;
     *         false otherwise
     */
    private boolean getG700MgInfo(SessionManager sessMgr, boolean changeConfigured) {
    	
        // Initialize some objects and arrays
        int i = 0;
        int c = 0;
        int numOfMGs = 0;
        String serialNum = "";
        
        ArrayList oldMgList = new ArrayList();
        ArrayList mgList = new ArrayList();

        // Get the MgpInterface and StackInterface objects
        MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
        StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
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
            // This shares the cached stack master with the plain list page and runs only when the
            // session has none.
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
            // A count below 1 takes the same failure path as a non-numeric reply.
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

        // Get the list of existing Media Gateways
        try {
            // The previous list is read before any slot is queried. A read failure stops the
            // refresh with error 23002.
            oldMgList = (ArrayList)sessMgr.getPersistentObject("mgList");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
            sessMgr.setLastError(23002);
            redirect("5");
            return false;
        }

        // Cycle through the Media Gateway Stack and get the information of each Media Gateway
        output(DISCOVERING_MG);
        
        for (i = 1; i <= numOfMGs; i++) {
            if (i == 10) {
                mgp.setServerName("127.1.1.20");
            }
            else {
                mgp.setServerName("127.1.1.1"+i);
            }

            MediaGateway mgElement = new MediaGateway();
            serialNum = "";
            int retry = 0;
            // The serial number is read at most three times per slot while the reply is empty.
            // After three empty replies, serialNum stays "" and the slot is treated as having no
            // gateway.
            while (serialNum.equals("") && retry < 3) {
                serialNum = mgp.getSerialNumber();
                retry++;
            }
            
            // An old element whose MgpSN equals the new serial number replaces the fresh one, so
            // its stored fields carry over into the refresh. If several match, the first wins. The
            // reused object is the same instance held in oldMgList. An empty serial never matches.
            for (c = 0; c < oldMgList.size(); c++) {
                MediaGateway oldMgElement = (MediaGateway)oldMgList.get(c);
                if (!serialNum.equals("") && oldMgElement.getMgpSN().equals(serialNum)) {
                    mgElement = (MediaGateway)oldMgList.get(c);
                    break;
                }
            }
            
    		// The serial number from the retry loop is used here; getSerialNumber is not called
    		// again for this slot.
    		if (!serialNum.equals("") && !serialNum.equals(NA)) {
    			output(GETTING_MG_INFO + (mgList.size()+1) + PROGRESS);
                
                mgp.getMgInfo(mgElement, i);

                // Only slots holding a gateway are marked unconfigured. Empty slots are always
                // marked configured, whatever changeConfigured says.
                if (changeConfigured) {
                    mgElement.setConfigured(false);
                }
            } else {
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
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23003);
            redirect("5");
            return false;
        }
    }
    
}
