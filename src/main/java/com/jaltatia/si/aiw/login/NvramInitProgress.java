/*
 * Runs the NVRAM init command on the media gateway type the session reports, streams progress text
 * to the page, and ends every path with a redirect code: "0" on success, "1" when the device
 * demands a new root password, "5" on any failure after setting a numeric last error. process
 * builds a syslog record in the shared fields g and entireLog and then calls one of five init
 * methods; each of those sends the record as success or failure and nulls both fields. A
 * single-gateway method runs nvramInit, waits for the device to answer, marks the login step
 * complete, stores the default root login and community string in the session, clears the stored
 * Configured flag and checks the root login. initG700 instead resets every stack slot and then the
 * stack itself, waits for all of them, and skips the login check.
 */
package com.jaltatia.si.aiw.login;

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
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * NvramInitProgress.java - display the progress of the "NVRAM Init" command.
 */
public class NvramInitProgress extends ProgressBase
                               implements PageViewInterface {

    /**
     * Set as the page title at the start of process, before init can stop the request.
     */
    private static final String TITLE = "NVRAM INIT command Status";
    private static final String FILENAME = "NvramInitProgress";
    private static final String NA = "N/A";
    private static final String GETTING_MG_INFO = "Getting information for Media Gateway ";
    private static final String GETTING_MG = "Getting Media Gateway information for ";
    private static final String SINGLE_MG = " Media Gateway...";
    private static final String PLURAL_MG = " Media Gateways...";
    private static final String PROGRESS = "...";
    private static final String SUCCESS_MSG = "Successfully acquired all Media Gateway data!";
    private static final String RESET_COMPLETE = "Reset complete!";
    /**
     * Printed only when the first reachability probe after the reset already fails, so a device
     * that answers at once shows no waiting line.
     */
    private static final String WAIT_MG_RESET = "Waiting for the Media Gateway to reset...";
    private static final String WAIT_STACK_RESET = "Waiting for the P330 Stack Processor to reset...";
		/**
		 * Appended to the syslog format prefix in process to make logLine.
		 */
		String PageTitle = "General - NVRAM INIT";
		/**
		 * Per-request state kept in instance fields: process fills logLine, g and entireLog, and
		 * the init methods read them later, so they only work after process has run its setup.
		 */
		String logLine = null;
		/**
		 * Syslog sender shared with the init methods; after each sendToSyslog call the code sets g
		 * and entireLog to null.
		 */
		AiwSyslog g = null;
		/**
		 * Accumulated syslog text; it is sent with "s" for success or "f" for failure.
		 */
		StringBuffer entireLog = null;
		String tmpStr = null;

    /**
     * Entry point for the page: sets the title, runs the base init, prepares the syslog record and
     * dispatches to exactly one init method by gateway type.
     */
    public String process(SessionManager sessMgr,
                          HttpServletRequest req,
                          Context vCtx) {
        setTitle(TITLE);

        // When the base init fails, nothing is logged and no gateway is touched; the request ends
        // here.
        if (!init(sessMgr, vCtx)) {
            return null;
        }
			  
			  // Must be created before any init method runs, because each of them calls
			  // g.sendToSyslog.
			  g = new AiwSyslog();
        logLine = g.getSyslogFormat(sessMgr,req) + PageTitle;
        entireLog = new StringBuffer("");
        entireLog.append(logLine);
        // The same prefixed line is also handed to AiwSyslog as its page title through a static
        // setter.
        AiwSyslog.setPageTitle(logLine);
        // Example: with logLine L, entireLog ends up holding L, a newline, then L followed by " |
        // Submit | NVRAM INIT".
        tmpStr = " | " + "Submit" + " | " + "NVRAM INIT";
        entireLog.append("\n" + logLine).append(tmpStr);

        // Checked in this order, and the final else sends any type not matched above to initG250.
        if (sessMgr.isG700()) {
            initG700(sessMgr);
        } else if (sessMgr.isG350()) {
        		initG350(sessMgr);
        } else if (sessMgr.isG450()) {
        		initG450(sessMgr);
        } else if (sessMgr.isG430()) {
        		initG430(sessMgr);
        } else {
            initG250(sessMgr);
        }

        // Always null; the outcome reaches the browser only through output and redirect calls in
        // the init methods.
        return null;
    }

    /**
     * Single-gateway flow for the G250 interface; the success syslog goes out right after
     * nvramInit, so later failures such as a reset timeout are not logged to syslog.
     */
    public void initG250(SessionManager sessMgr) {
    		int i = 0;
    		G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
    		
    		// A missing interface ends the request with error 3007 before any command is sent.
    		if (g250i == null) {
            sessMgr.setLastError(3007);
            redirect("5");
            return;
        }
    		
    		try {
            output("Running nvram init on the Media Gateway" + PROGRESS);
            
            // Any exception from nvramInit, or from the syslog send and settle sleep that follow,
            // lands in the catch below with error 43001.
            g250i.nvramInit();
            
            g.sendToSyslog(entireLog,"s");
            g = null;
            entireLog = null;
            
            // Settle time before probing; the polling below starts only after it.
            sleep(30);
        }
    		catch (Exception e) {
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
    				AiwLogger.error(FILENAME, "G250 nvram init failed");
            
            sessMgr.setLastError(43001);
            redirect("5");
            return;
        }
    		
    		output("Successfully ran nvram init on the Gateway!");
    		
    		//Now, wait for the media gateway to come back up (total 50 seconds)
        i = 0;
        // Each ableToConnect call is a separate probe, so this check, every loop test and the
        // final check each contact the gateway again.
        if (!g250i.ableToConnect()) {
            output(WAIT_MG_RESET);
        }
        // Polls every 5 seconds for up to 10 tries, about 50 seconds after the 30 second settle.
        // If i is 10 after the loop and the gateway still cannot be reached, this is treated as a timeout.
        while (!g250i.ableToConnect() && i < 10) {
            sleep(5);
            i++;
        }
        // A gateway that answers on the check after the tenth sleep still counts as reset, so the
        // timeout needs both the counter at its limit and a failed probe.
        if (i == 10 && !g250i.ableToConnect()) {
            AiwLogger.error(FILENAME, "Timed out waiting for the " +
                            "Media Gateway to reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return;
        }
    		
    		output(RESET_COMPLETE);
    		
    		try {
            // A failure here is only logged; the flow goes on to store the login.
            sessMgr.setMajorStepStatus("login", SessionManager.COMPLETE);
            sessMgr.save();
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "Failed to set step status: " +
                                            e.getMessage());
        }
        
    		//Store the default root login for the Media Gateway.
    		try {
            // The session is saved after these attributes are set; if setting or saving throws,
            // the request ends with error 20014.
            sessMgr.setAttribute("login.Userid", "root");
            sessMgr.setAttribute("login.RootPassword", "root");
            sessMgr.save();
        }
    		catch (Exception e) {
				    AiwLogger.error(FILENAME, "Could not set the root password for the Media Gateway.");
            
            sessMgr.setLastError(20014);
            redirect("5");
            return;
        }
    		
    		try {
            // Stored so later pages read the default read-only community string; a failure ends
            // the request with error 20017.
            sessMgr.setAttribute("mediaGateway.SnmpCommAccessString", "public");
            sessMgr.save();
        } 
        catch (Exception e) {
            AiwLogger.error(FILENAME, "Could not set the SNMP read-only Community String" +
            												" for the Media Gateway.");
            
            sessMgr.setLastError(20017);
            redirect("5");
            return;
        }
        
      //Reset the "Configured" flag for the G250 Media Gateway data read
        // in from the database.
        G250MediaGateway mg = new G250MediaGateway();
        try {
            // The new instance above is replaced by the stored object, so a missing entry gives
            // null and the update is skipped; a stored object of another class throws
            // ClassCastException, which is only logged.
            mg = (G250MediaGateway)
                    sessMgr.getPersistentObject("g250MgInfo");
            if (mg != null) {
                mg.setConfigured(false);
                sessMgr.storePersistentObject("g250MgInfo", mg);
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME,
                            "Failed to set the Media Gateway Configuration" +
                                     " to unconfigured.");
            //Don't quit
        }
      
        //Perform the root login to verify the password and test the
        // connection.
        try {
            // The credentials set here are the same defaults written to the session above, so a
            // passing check confirms the stored login.
            g250i.setUserId("root");
            g250i.setPassword("root");
            // AiwTelnetChangePasswordException goes to the password change; a refused login or
            // connection is error 43006.
            if (!g250i.isLoginCorrect()) {
                sessMgr.setLastError(43006);
                redirect("5");
                return;
            }
        } catch (AiwTelnetChangePasswordException atcpe) {
            AiwLogger.debug(FILENAME, "AiwTelnetChangePasswordException was thrown.");
            
            try {
                // Records this page's name as the forwarding page before the password-change
                // redirect; a failed save is only logged and the redirect "1" still happens.
                sessMgr.setAttribute("login.ChangeRootPwdFwdPage", FILENAME);
                sessMgr.save();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                            "Could not set the page that sent the request " +
                            "to change the password.");
                //Don't quit
            }
            
            redirect("1");
            return;
        }

        // Reached only when the login check passes.
        redirect("0");
    		
    }

    /**
     * Same sequence as initG250 through the PMI interface, with error 3006 for a missing interface
     * and a longer reset wait.
     */
    public void initG350(SessionManager sessMgr) {
    		int i = 0;
    		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
    		
    		if (pmi == null) {
            sessMgr.setLastError(3006);
            redirect("5");
            return;
        }
    		
    		try {
            output("Running nvram init on the Media Gateway" + PROGRESS);
            
            // A failure here, in the syslog send or in the settle sleep gives error 43001; on
            // success the syslog record is already sent before the reset wait.
            pmi.nvramInit();
            
            g.sendToSyslog(entireLog,"s");
            g = null;
            entireLog = null;
            
            sleep(30);
        }
    		catch (Exception e) {
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
    				AiwLogger.error(FILENAME, "PMI nvram init failed");
            
            sessMgr.setLastError(43001);
            redirect("5");
            return;
        }
    		
    		output("Successfully ran nvram init on the Gateway!");
    		
    		//Now, wait for the media gateway to come back up
        i = 0;
        if (!pmi.ableToConnect()) {
            output(WAIT_MG_RESET);
        }
        // Up to 20 sleeps of 5 after the 30 before, so 100 units of waiting in the loop versus 50
        // in initG250.
        while (!pmi.ableToConnect() && i < 20) {
            sleep(5);
            i++;
        }
        // The extra probe lets a gateway that answers right after the last sleep pass without a
        // timeout error.
        if (i == 20 && !pmi.ableToConnect()) {
            AiwLogger.error(FILENAME, "Timed out waiting for the " +
                            "Media Gateway to reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return;
        }
    		
    		output(RESET_COMPLETE);
    		
    		try {
            // Marked complete even if a later step fails; a failure here is only logged.
            sessMgr.setMajorStepStatus("login", SessionManager.COMPLETE);
            sessMgr.save();
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "Failed to set step status: " +
                                            e.getMessage());
        }
        
    		//Store the default root login for the Media Gateway.
    		try {
            // A failure while storing the root login ends the request with error 20014.
            sessMgr.setAttribute("login.Userid", "root");
            sessMgr.setAttribute("login.RootPassword", "root");
            sessMgr.save();
        }
    		catch (Exception e) {
				    AiwLogger.error(FILENAME, "Could not set the root password for the Media Gateway.");
            
            sessMgr.setLastError(20014);
            redirect("5");
            return;
        }
    		
    		try {
            sessMgr.setAttribute("mediaGateway.SnmpCommAccessString", "public");
            sessMgr.save();
        } 
        catch (Exception e) {
            AiwLogger.error(FILENAME, "Could not set the SNMP read-only Community String" +
            												" for the Media Gateway.");
            
            sessMgr.setLastError(20017);
            redirect("5");
            return;
        }
        
      //Reset the "Configured" flag for the G350 Media Gateway data read
        // in from the database.
        G350MediaGateway mg = new G350MediaGateway();
        try {
            // Only the "g350MgInfo" entry is changed; a null result skips the store and any
            // exception is logged without stopping.
            mg = (G350MediaGateway)
                    sessMgr.getPersistentObject("g350MgInfo");
            if (mg != null) {
                mg.setConfigured(false);
                sessMgr.storePersistentObject("g350MgInfo", mg);
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME,
                            "Failed to set the Media Gateway Configuration" +
                                     " to unconfigured.");
            //Don't quit
        }
      
        //Perform the root login to verify the password and test the
        // connection.
        try {
            pmi.setUserId("root");
            pmi.setPassword("root");
            // A refused login gives error 43006; unlike initG250 and initG450, the change-password
            // branch below writes no debug log line.
            if (!pmi.isLoginCorrect()) {
                sessMgr.setLastError(43006);
                redirect("5");
                return;
            }
        } catch (AiwTelnetChangePasswordException atcpe) {
            try {
                sessMgr.setAttribute("login.ChangeRootPwdFwdPage", FILENAME);
                sessMgr.save();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                            "Could not set the page that sent the request " +
                            "to change the password.");
                //Don't quit
            }
            
            redirect("1");
            return;
        }

        redirect("0");
    		
    }
    
    /**
     * Multi-slot flow: resets each gateway slot, then the stack, waits for the stack and then each
     * slot, and sends the success syslog only at the very end.
     */
    public void initG700(SessionManager sessMgr) {
        int i = 0;
        int numOfMGs = 0;
        
        MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
        StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
        
        // The MGP interface is checked before the stack interface, so when both are missing the
        // error is 3002.
        if (mgp == null) {
            sessMgr.setLastError(3002);
            redirect("5");
            return;
        }
        if (stack == null) {
            sessMgr.setLastError(3001);
            redirect("5");
            return;
        }
        
        /**
         * Find out who the stack master is
         */
        if (sessMgr.getAttribute("stackMaster") == null) {
            try {
                sessMgr.setAttribute(
                        "stackMaster", stack.getInternalStackMaster());
            }
            catch (Exception e) {
                AiwLogger.error(FILENAME, 
                "Could not determine the Stack Master.");
                sessMgr.setLastError(23000);
                redirect("5");
                return;
            }
        }
        // Points the stack interface at the cached master before the slot count is read from it.
        stack.setServer(sessMgr.getAttribute("stackMaster")); 
                /*
         * Find out how many media gateways we have, so we can run
         *  nvram init on each of them
         */
        try {
            // A non-numeric slot count throws NumberFormatException and a count below 1 throws
            // here; both end with error 43000.
            numOfMGs = Integer.parseInt(stack.getNumberOfSlots());
            if (numOfMGs < 1) {
                throw new Exception();
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME,
                            "Could not get the number of Media Gateways.");
            sessMgr.setLastError(43000);
            redirect("5");
            return;
        }
        
        //Run nvram init on each of the Media Gateways (servers)
        for (i = 1; i <= numOfMGs; i++) {
            try {
                // Slot 10 gets its own fixed server name instead of the prefix plus slot number;
                // other slots append their number to the prefix, so slot 3 gets the prefix
                // followed by "3".
                mgp.setServerName(i == 10 ? "127.1.1.20" : "127.1.1.1" + i);
    				output("Running nvram init on the Media Gateway " + i + PROGRESS);
            
                mgp.nvramInit();
            }
            catch (Exception e) {
            				g.sendToSyslog(entireLog,"f");
                            g = null;
                            entireLog = null;
    				AiwLogger.error(FILENAME, "MGP nvram init failed");
                
                sessMgr.setLastError(43001);
                redirect("5");
                return;    		
            }
    		
    		    output("Successfully ran nvram init on this Gateway!");
    		}
    		
    		//Now run the stack nvram init
    		try {
    				output("Running nvram init on the P330 Stack Processor" + PROGRESS);
            
            // Runs only after every slot succeeded; a failure gives error 43002 rather than 43001.
            stack.nvramInit();
        }
    		catch (Exception e) {
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
    				AiwLogger.error(FILENAME, "Stack master nvram init failed");
            
            sessMgr.setLastError(43002);
            redirect("5");
            return;
        }
    		
    		output("Successfully ran nvram init on the P330 Stack Processor!");
    		
    		//Now, wait for the stack to come back up
        i = 0;
        if (!stack.ableToConnect()) {
            output(WAIT_STACK_RESET);
        }
        // At most 5 sleeps of 1, far shorter than the single-gateway waits; a timeout gives error
        // 23001 and sends the failure record.
        while (!stack.ableToConnect() && i < 5) {
            sleep(1);
            i++;
        }
        if (i == 5 && !stack.ableToConnect()) {
            AiwLogger.error(FILENAME, "Timed out waiting for the " +
                            "Stack Processor to reset.");
            sessMgr.setLastError(23001);
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
            redirect("5");
            return;
        }
    		
    		//We will let this timeout a little bit and then show that it is complete
        sleep(3);
    		output(RESET_COMPLETE);
    		
    		//now, once again wait for the media gateways to come back up
        for (int n = 1; n <= numOfMGs; n++) {
        // Each slot name is derived the same way as in the init loop, so each slot reset earlier
        // is probed here.
        mgp.setServerName(n == 10 ? "127.1.1.20" : "127.1.1.1" + n);
        i = 0;
        // Each slot is polled in turn.
        if (!mgp.ableToConnect()) {
            output(WAIT_MG_RESET);
        }
        // At most 3 sleeps of 1 per slot; with 4 slots the worst case without a timeout is 12
        // sleeps, and the first slot that stays unreachable ends the request with error 23009.
        while (!mgp.ableToConnect() && i < 3) {
            sleep(1);
            i++;
        }
        if (i == 3 && !mgp.ableToConnect()) {
            AiwLogger.error(FILENAME, "Timed out waiting for the " +
                            "Media Gateway to reset.");
            sessMgr.setLastError(23009);
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
            redirect("5");
            return;
        }
        }
    		
    		// Printed a second time, now after every slot has answered.
    		output(RESET_COMPLETE);
    		
    		try {
            // A failure here is only logged, and unlike the later steps no syslog record is sent
            // for it.
            sessMgr.setMajorStepStatus("login", SessionManager.COMPLETE);
            sessMgr.save();
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "Failed to set step status: " +
                                            e.getMessage());
        }
        
    		//Store the default root login for the Media Gateways.
    		try {
            // On failure the syslog failure record is sent before redirecting with error 20014.
            sessMgr.setAttribute("login.Userid", "root");
            sessMgr.setAttribute("login.RootPassword", "root");
            sessMgr.save();
        }
    		catch (Exception e) {
				    AiwLogger.error(FILENAME, 
                            "Could not set the root password for the Media Gateway.");
            
            sessMgr.setLastError(20014);
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
            redirect("5");
            return;
        }
    		
    		try {
            // On failure the syslog failure record is sent before redirecting with error 20017.
            sessMgr.setAttribute("mediaGateway.SnmpCommAccessString", "public");
            sessMgr.save();
        } 
        catch (Exception e) {
            AiwLogger.error(FILENAME, "Could not set the SNMP read-only " +
            				        "Community String for the Media Gateway.");
            
            sessMgr.setLastError(20017);
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
            redirect("5");
            return;
        }

        //Reset the "Configured" flag for all of the media gateway data read
        // in from the database.
        ArrayList mgList = new ArrayList();
        try {
            // Every stored gateway in the list has its Configured flag cleared in place, and the
            // list is stored back; a missing list skips the loop, and a wrong element type throws
            // and is only logged.
            mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
            if (mgList != null) {
                for (i = 0; i < mgList.size(); i++) {
                    MediaGateway mgElement =
                          (MediaGateway) mgList.get(i);
                    mgElement.setConfigured(false);
                }
            }
            sessMgr.storePersistentObject("mgList", mgList);
        } catch (Exception e) {
            AiwLogger.error(FILENAME,
                            "Failed to set the Media Gateway Configurations" +
                                     " to unconfigured.");
            //Don't quit
        }
    		
        // Sent here only, because this method sends nothing on success after nvramInit; no root
        // login check follows, so success goes straight to redirect "0".
        g.sendToSyslog(entireLog,"s");
        g = null;
        entireLog = null;
        redirect("0");
        
    }
    
    /**
     * Same sequence as initG350 through the G450 interface, with error 3008 for a missing
     * interface and the "g450MgInfo" session key.
     */
    public void initG450(SessionManager sessMgr) {
    		int i = 0;
    		G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
    		
    		if (g450i == null) {
            sessMgr.setLastError(3008);
            redirect("5");
            return;
        }
    		
    		try {
            output("Running nvram init on the Media Gateway" + PROGRESS);
            
            // Exceptions from this call, the syslog send or the sleep give error 43001; success
            // sends the syslog record before the reset wait.
            g450i.nvramInit();
            
            g.sendToSyslog(entireLog,"s");
            g = null;
            entireLog = null;
            
            sleep(30);
        }
    		catch (Exception e) {
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
    				AiwLogger.error(FILENAME, "G450 nvram init failed");
            
            sessMgr.setLastError(43001);
            redirect("5");
            return;
        }
    		
    		output("Successfully ran nvram init on the Gateway!");
    		
    		//Now, wait for the media gateway to come back up
        i = 0;
        if (!g450i.ableToConnect()) {
            output(WAIT_MG_RESET);
        }
        // Up to 20 sleeps of 5 after the settle sleep; the timeout check below probes once more
        // before giving error 23009.
        while (!g450i.ableToConnect() && i < 20) {
            sleep(5);
            i++;
        }
        if (i == 20 && !g450i.ableToConnect()) {
            AiwLogger.error(FILENAME, "Timed out waiting for the " +
                            "Media Gateway to reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return;
        }
    		
    		output(RESET_COMPLETE);
    		
    		try {
            // A failure here is only logged and does not stop the flow.
            sessMgr.setMajorStepStatus("login", SessionManager.COMPLETE);
            sessMgr.save();
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "Failed to set step status: " +
                                            e.getMessage());
        }
        
    		//Store the default root login for the Media Gateway.
    		try {
            // Both login attributes must be saved; any exception ends the request with error
            // 20014.
            sessMgr.setAttribute("login.Userid", "root");
            sessMgr.setAttribute("login.RootPassword", "root");
            sessMgr.save();
        }
    		catch (Exception e) {
				    AiwLogger.error(FILENAME, "Could not set the root password for the Media Gateway.");
            
            sessMgr.setLastError(20014);
            redirect("5");
            return;
        }
    		
    		try {
            sessMgr.setAttribute("mediaGateway.SnmpCommAccessString", "public");
            sessMgr.save();
        } 
        catch (Exception e) {
            AiwLogger.error(FILENAME, "Could not set the SNMP read-only Community String" +
            												" for the Media Gateway.");
            
            sessMgr.setLastError(20017);
            redirect("5");
            return;
        }
        
      //Reset the "Configured" flag for the G450 Media Gateway data read
        // in from the database.
        G450MediaGateway mg = new G450MediaGateway();
        try {
            // A null entry leaves the stored data unchanged; any exception, including a failed
            // cast, is only logged.
            mg = (G450MediaGateway)
                    sessMgr.getPersistentObject("g450MgInfo");
            if (mg != null) {
                mg.setConfigured(false);
                sessMgr.storePersistentObject("g450MgInfo", mg);
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME,
                            "Failed to set the Media Gateway Configuration" +
                                     " to unconfigured.");
            //Don't quit
        }
      
        //Perform the root login to verify the password and test the
        // connection.
        try {
            g450i.setUserId("root");
            g450i.setPassword("root");
            // A refused login ends with error 43006; the change-password exception instead leads
            // to redirect "1".
            if (!g450i.isLoginCorrect()) {
                sessMgr.setLastError(43006);
                redirect("5");
                return;
            }
        } catch (AiwTelnetChangePasswordException atcpe) {
            AiwLogger.debug(FILENAME, "AiwTelnetChangePasswordException was thrown.");
            
            try {
                // A failed save of the forwarding page is only logged; the redirect still happens.
                sessMgr.setAttribute("login.ChangeRootPwdFwdPage", FILENAME);
                sessMgr.save();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                            "Could not set the page that sent the request " +
                            "to change the password.");
                //Don't quit
            }
            
            redirect("1");
            return;
        }

        redirect("0");
    		
    }
    
    /**
     * Same sequence as initG450 through the G430 interface, with error 3009 for a missing
     * interface and the "g430MgInfo" session key.
     */
    public void initG430(SessionManager sessMgr) {
		int i = 0;
		G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
		
		if (g430i == null) {
		sessMgr.setLastError(3009);
            redirect("5");
            return;
        }
		
		try {
            output("Running nvram init on the Media Gateway" + PROGRESS);
            
            // Exceptions from this call, the syslog send or the sleep give error 43001; on success
            // the record is already sent before the reset wait starts.
            g430i.nvramInit();
            
            g.sendToSyslog(entireLog,"s");
            g = null;
            entireLog = null;
            
            sleep(30);
        }
		catch (Exception e) {
            g.sendToSyslog(entireLog,"f");
            g = null;
            entireLog = null;
				AiwLogger.error(FILENAME, "G430 nvram init failed");
            
            sessMgr.setLastError(43001);
            redirect("5");
            return;
        }
		
		output("Successfully ran nvram init on the Gateway!");
		
		//Now, wait for the media gateway to come back up
        i = 0;
        if (!g430i.ableToConnect()) {
            output(WAIT_MG_RESET);
        }
        // Up to 20 sleeps of 5; the timeout check below needs both the counter at 20 and one more
        // failed probe.
        while (!g430i.ableToConnect() && i < 20) {
            sleep(5);
            i++;
        }
        if (i == 20 && !g430i.ableToConnect()) {
            AiwLogger.error(FILENAME, "Timed out waiting for the " +
                            "Media Gateway to reset.");
            sessMgr.setLastError(23009);
            redirect("5");
            return;
        }
		
		output(RESET_COMPLETE);
		
		try {
            // A failure here is only logged; the step stays unmarked but the flow continues.
            sessMgr.setMajorStepStatus("login", SessionManager.COMPLETE);
            sessMgr.save();
        } catch (Exception e) {
            sessMgr.getLogger().error(this, "Failed to set step status: " +
                                            e.getMessage());
        }
        
		//Store the default root login for the Media Gateway.
		try {
            // A failure while storing or saving the root login ends the request with error 20014.
            sessMgr.setAttribute("login.Userid", "root");
            sessMgr.setAttribute("login.RootPassword", "root");
            sessMgr.save();
        }
		catch (Exception e) {
			    AiwLogger.error(FILENAME, "Could not set the root password for the Media Gateway.");
            
            sessMgr.setLastError(20014);
            redirect("5");
            return;
        }
		
		try {
            sessMgr.setAttribute("mediaGateway.SnmpCommAccessString", "public");
            sessMgr.save();
        } 
        catch (Exception e) {
            AiwLogger.error(FILENAME, "Could not set the SNMP read-only Community String" +
            												" for the Media Gateway.");
            
            sessMgr.setLastError(20017);
            redirect("5");
            return;
        }
        
      //Reset the "Configured" flag for the G430 Media Gateway data read
        // in from the database.
        G430MediaGateway mg = new G430MediaGateway();
        try {
            // A null entry skips the update; any exception is logged and the method goes on to the
            // login check.
            mg = (G430MediaGateway)
                    sessMgr.getPersistentObject("g430MgInfo");
            if (mg != null) {
                mg.setConfigured(false);
                sessMgr.storePersistentObject("g430MgInfo", mg);
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME,
                            "Failed to set the Media Gateway Configuration" +
                                     " to unconfigured.");
            //Don't quit
        }
      
        //Perform the root login to verify the password and test the
        // connection.
        try {
            g430i.setUserId("root");
            g430i.setPassword("root");
            // A refused login ends with error 43006; the change-password exception instead leads
            // to redirect "1".
            if (!g430i.isLoginCorrect()) {
                sessMgr.setLastError(43006);
                redirect("5");
                return;
            }
        } catch (AiwTelnetChangePasswordException atcpe) {
            AiwLogger.debug(FILENAME, "AiwTelnetChangePasswordException was thrown.");
            
            try {
                // A failed save of the forwarding page is only logged; redirect "1" still follows.
                sessMgr.setAttribute("login.ChangeRootPwdFwdPage", FILENAME);
                sessMgr.save();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                            "Could not set the page that sent the request " +
                            "to change the password.");
                //Don't quit
            }
            
            redirect("1");
            return;
        }

        redirect("0");
	}

}
