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
* Implements the logic for collecting G250, G350, G430, G450, and  G700 media gateway information.
* Each MG has a different amount of information, so the logic to retrieve the various G250/G350/G430/G450/G700
* MG attributes is in its own implementation specific method.
*/

public class TftpServerRefreshNB extends ProgressBase implements PageViewInterface
{
    /** Title of page */
    private static final String TITLE = "Media Gateway Tftp Server Status";

    /** String representing the class name */
    private static final String FILENAME = "TftpServerRefreshNB";

    /** Not applicable marker */
    private static final String NA = "N/A";

    /** Progress text when getting information for a Media Gateway */
    private static final String GETTING_MG_INFO =  "Getting information for Media Gateway ";

    /** Progress text when getting information for a Stack Element */
    private static final String GETTING_STACK_INFO =  "Getting information for Stack Element ";

    /** Progress text when discovering the Media Gateways */
    private static final String DISCOVERING_MG =  "Discovering the Media Gateway(s)...";

    /** Progress suffix */
    private static final String PROGRESS =  "...";

    /** Success message */
    private static final String SUCCESS_MSG = "Successfully acquired all Media Gateway data!";

    /** Progress text when getting G350 Media Gateway information */
    private static final String GETTING_G350_MG_INFO = "Getting Media Gateway information...";

    /** Progress text when getting G450 Media Gateway information */
    private static final String GETTING_G450_MG_INFO = "Getting Media Gateway information...";

    /** Progress text when getting G430 Media Gateway information */
    private static final String GETTING_G430_MG_INFO = "Getting Media Gateway information...";

    /** Progress text when getting G250 Media Gateway information */
    private static final String GETTING_G250_MG_INFO = "Getting Media Gateway information...";

    /**
    * Collects information for G250, G350, G430, G450, and G700 Media Gateways.
    *
    * @param sessMgr - the SessionManager object
    * @param req - the HttpServletRequest object
    * @param vCtx - the Context object
    * @return always null
    */
    public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {
    	//=========================================================================================
        // Syslog
        //=========================================================================================
        StringBuffer msg = new StringBuffer("");
        // The page title is set before init, so it is recorded even when init fails and nothing is
        // collected.
        AiwSyslog as = new AiwSyslog();
        String logFormat = as.getSyslogFormat(sessMgr, req);
        AiwSyslog.setPageTitle(logFormat + " Media Gateway - TFTP Server");

        String refreshyn = sessMgr.getPostParameter("refreshyn");
        if ("yes".equals(refreshyn))
        {
        	// Only a request posted with refreshyn set to yes adds text here; any other request
        	// passes an empty buffer to sendToSyslog.
        	msg.append(logFormat)
        	.append("Media Gateway - TFTP Server | Submit | Refresh");
        }
        as.sendToSyslog(msg, "s");
        as = null;
        msg = null;
    	//=========================================================================================

        setTitle(TITLE);

        // When init fails the page returns at once, before the configured flag is read or any
        // gateway is queried.
        if (! init(sessMgr, vCtx))
        {
            return null;
        }

        boolean changeConfigured = false;
        // The yes flag is consumed as soon as it is read: it is set back to no, so only the first
        // refresh after it is raised clears the configured field.
        String roleChanged = sessMgr.getAttribute("mediaGateways.unconfigured");

        if ( roleChanged != null && roleChanged.equals("yes") )
        {
            changeConfigured = true;
            sessMgr.setAttribute("mediaGateways.unconfigured", "no");
        }

        // The checks run G700, G350, G450, G430 in that order, and any session matching none of
        // them is handled as a G250.
        if (sessMgr.isG700())
        {
            if (!getG700MgInfo(sessMgr, changeConfigured))
            {
                return null;
            }
        }
        else if (sessMgr.isG350())
        {
            if (!getG350MgInfo(sessMgr, changeConfigured))
            {
                return null;
            }
        }
        else if (sessMgr.isG450())
        {
            if (!getG450MgInfo(sessMgr, changeConfigured))
            {
                return null;
            }
        }
        else if (sessMgr.isG430())
        {
            if (!getG430MgInfo(sessMgr, changeConfigured))
            {
                return null;
            }
        }
        else
        {
            if (!getG250MgInfo(sessMgr, changeConfigured))
            {
                return null;
            }
        }
        // Reached only when the chosen collector returned true; every failing collector has
        // already set the last error and redirected with 5.
        output(SUCCESS_MSG);
        redirect("0");
        // Success and failure both return null, because the outcome travels through output and
        // redirect.
        return null;
    }

    /**
    * Collects information for each G250 Media Gateways.
    *
    * @param sessMgr - the SessionManager object
    * @param changeConfigured - indicates if the configured field should be reset
    * @return true if the G250 MediaGateway information was successfully retrieved, false otherwise
    */
    private boolean getG250MgInfo(SessionManager sessMgr, boolean changeConfigured)
    {
        // Each failure sets its own last error code (3007 no interface, 23027 read, 23028 store)
        // and redirects with 5. The g250MgInfo entry is written only when every step before the
        // store has succeeded.
        String serialNum = "";
        int retry = 0;

        G250MediaGateway mgElement = new G250MediaGateway();

        // Get the G250 interface
        G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
        if (g250i == null)
        {
            sessMgr.setLastError(3007);
            redirect("5");
            return false;
        }

        output(GETTING_G250_MG_INFO);

        G250MediaGateway oldG250MgInfo = new G250MediaGateway();
        try
        {
            // The stored object replaces the fresh instance from above, so the comparison below
            // uses the previous run's data; the two assignments after it repeat the initial
            // values.
            oldG250MgInfo = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
            serialNum = "";
            retry = 0;
        }
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Failed to get G250 Media Gateway Information.");
            sessMgr.setLastError(23027);
            redirect("5");
            return false;
        }

        // attempt to get the serial number up to 3 times
        while (serialNum.equals("") && retry < 3)
        {
            // The loop stops on the first non-empty serial; after three empty reads serialNum
            // stays empty.
            serialNum = g250i.getSerialNumber();
            retry++;
        }

        // if the serial number is the same as last time reuse the stored G250 information
        if (oldG250MgInfo.getPmiSN().equals(serialNum))
        {
            // A match means the same unit is still present, so the refresh below updates the
            // stored object in place instead of an empty one.
            mgElement = oldG250MgInfo;
        }

        // Fills whichever instance mgElement now refers to; this must follow the reuse decision,
        // or the freshly read data would go into an object that is then discarded.
        g250i.getMgInfo(mgElement);

        // adjust the configured field as needed according to the role
        if (changeConfigured)
        {
            // Applied after getMgInfo so the reset is the last write before storing.
            mgElement.setConfigured(false);
        }

        // store the persistent G250 Media Gateway information
        try
        {
            sessMgr.storePersistentObject("g250MgInfo", mgElement);
            return true;
        }
        // catch any errors storing the persistent G250 Media Gateway information
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23028);
            redirect("5");
            return false;
        }
    }

    /**
    * Collects information for each G350 Media Gateways.
    *
    * @param sessMgr - the SessionManager object
    * @param changeConfigured - indicates if the configured field should be reset
    * @return true if the G350 MediaGateway information was successfully retrieved, false otherwise
    */
    private boolean getG350MgInfo(SessionManager sessMgr, boolean changeConfigured)
    {
        // Same steps as the G250 collector, through PmiInterface under the key g350MgInfo, with
        // codes 3006 no interface, 23020 read and 23021 store.
        String serialNum = "";
        int retry = 0;

        G350MediaGateway mgElement = new G350MediaGateway();

        // Get the PMI interface
        PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
        if (pmi == null)
        {
            sessMgr.setLastError(3006);
            redirect("5");
            return false;
        }

        output(GETTING_G350_MG_INFO);

        G350MediaGateway oldG350MgInfo = new G350MediaGateway();
        try
        {
            oldG350MgInfo = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
            serialNum = "";
            retry = 0;
        }
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Failed to get G350 Media Gateway Information.");
            sessMgr.setLastError(23020);
            redirect("5");
            return false;
        }

        // attempt to get the serial number up to 3 times
        while (serialNum.equals("") && retry < 3)
        {
            serialNum = pmi.getSerialNumber();
            retry++;
        }

        // if the serial number is the same as last time reuse the stored G350 information
        if (oldG350MgInfo.getPmiSN().equals(serialNum))
        {
            mgElement = oldG350MgInfo;
        }

        pmi.getMgInfo(mgElement);

        // adjust the configured field as needed according to the role
        if (changeConfigured)
        {
            mgElement.setConfigured(false);
        }

        // store the persistent G350 Media Gateway information
        try
        {
            sessMgr.storePersistentObject("g350MgInfo", mgElement);
            return true;
        }
        // catch any errors storing the persistent G350 Media Gateway information
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23021);
            redirect("5");
            return false;
        }
    }

    /**
    * Collects information for each G450 Media Gateways.
    *
    * @param sessMgr - the SessionManager object
    * @param changeConfigured - indicates if the configured field should be reset
    * @return true if the G450 MediaGateway information was successfully retrieved, false otherwise
    */
    private boolean getG450MgInfo(SessionManager sessMgr, boolean changeConfigured)
    {
        // Same steps as the G250 collector under the key g450MgInfo, with codes 3008 no interface,
        // 23032 read and 23033 store.
        String serialNum = "";
        int retry = 0;

        G450MediaGateway mgElement = new G450MediaGateway();

        // Get the G450 interface
        G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
        if (g450i == null)
        {
            sessMgr.setLastError(3008);
            redirect("5");
            return false;
        }

        output(GETTING_G450_MG_INFO);

        G450MediaGateway oldG450MgInfo = new G450MediaGateway();
        try
        {
            oldG450MgInfo = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
            serialNum = "";
            retry = 0;
        }
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Failed to get G450 Media Gateway Information.");
            sessMgr.setLastError(23032);
            redirect("5");
            return false;
        }

        // attempt to get the serial number up to 3 times
        while (serialNum.equals("") && retry < 3)
        {
            serialNum = g450i.getSerialNumber();
            retry++;
        }

        // if the serial number is the same as last time reuse the stored G450 information
        if (oldG450MgInfo.getPmiSN().equals(serialNum))
        {
            mgElement = oldG450MgInfo;
        }

        g450i.getMgInfo(mgElement);

        // adjust the configured field as needed according to the role
        if (changeConfigured)
        {
            mgElement.setConfigured(false);
        }

        // store the persistent G450 Media Gateway information
        try
        {
            sessMgr.storePersistentObject("g450MgInfo", mgElement);
            return true;
        }
        // catch any errors storing the persistent G450 Media Gateway information
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23033);
            redirect("5");
            return false;
        }
    }

    /**
    * Collects information for each G430 Media Gateways.
    *
    * @param sessMgr - the SessionManager object
    * @param changeConfigured - indicates if the configured field should be reset
    * @return true if the G430 MediaGateway information was successfully retrieved, false otherwise
    */
    private boolean getG430MgInfo(SessionManager sessMgr, boolean changeConfigured)
    {
        // Same steps as the G250 collector under the key g430MgInfo, with codes 3009 no interface,
        // 23034 read and 23035 store.
        String serialNum = "";
        int retry = 0;

        G430MediaGateway mgElement = new G430MediaGateway();

        // Get the G430 interface
        G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
        if (g430i == null)
        {
            sessMgr.setLastError(3009);
            redirect("5");
            return false;
        }

        output(GETTING_G430_MG_INFO);

        G430MediaGateway oldG430MgInfo = new G430MediaGateway();
        try
        {
            oldG430MgInfo = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
            serialNum = "";
            retry = 0;
        }
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Failed to get G430 Media Gateway Information.");
            sessMgr.setLastError(23034);
            redirect("5");
            return false;
        }

        // attempt to get the serial number up to 3 times
        while (serialNum.equals("") && retry < 3)
        {
            serialNum = g430i.getSerialNumber();
            retry++;
        }

        // if the serial number is the same as last time reuse the stored G430 information
        if (oldG430MgInfo.getPmiSN().equals(serialNum))
        {
            mgElement = oldG430MgInfo;
        }

        g430i.getMgInfo(mgElement);

        // adjust the configured field as needed according to the role
        if (changeConfigured)
        {
            mgElement.setConfigured(false);
        }

        // store the persistent G430 Media Gateway information
        try
        {
            sessMgr.storePersistentObject("g430MgInfo", mgElement);
            return true;
        }
        // catch any errors storing the persistent G430 Media Gateway information
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23035);
            redirect("5");
            return false;
        }
    }

    /**
    * Collects information for each Media Gateway and stack interface.
    *
    * @param sessMgr - the SessionManager object
    * @param changeConfigured - indicates if the configured field should be reset
    * @return true if all MediaGateway information was successfully retrieved, false otherwise
    */
    private boolean getG700MgInfo(SessionManager sessMgr, boolean changeConfigured)
    {
        // Queries each stack slot in turn and builds mgList from scratch, one entry per slot in
        // slot order, so entries for slots no longer reported are dropped when the new list is
        // stored.
        int i = 0;
        int c = 0;
        int numOfMGs = 0;
        String serialNum = "";
        int retry = 0;
        ArrayList oldMgList = new ArrayList();
        ArrayList mgList = new ArrayList();

        // Get the MGP and stack interfaces
        MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
        StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
        // Both interfaces are created before either is checked, so a missing MGP interface reports
        // 3002 even when the stack interface is missing too.
        if (mgp == null)
        {
            sessMgr.setLastError(3002);
            redirect("5");
            return false;
        }

        if (stack == null)
        {
            sessMgr.setLastError(3001);
            redirect("5");
            return false;
        }

        // getting and saving the master and number of MG slots
        if (sessMgr.getAttribute("stackMaster") == null)
        {
            // The stack master is looked up only while the stackMaster attribute is unset, then
            // cached there for later refreshes in the session.
            try
            {
                sessMgr.setAttribute("stackMaster",
                         stack.getInternalStackMaster());
            }
            catch (Exception e)
            {
                AiwLogger.error(FILENAME,
                         "Could not determine the Stack Master. " + e.getMessage());
                sessMgr.setLastError(23000);
                sessMgr.setLastErrorData(e.getMessage());
                redirect("5");
                return false;
            }
        }
        // The stack must point at the master before the slot count is read.
        stack.setServer(sessMgr.getAttribute("stackMaster"));

        try
        {
            // A non-numeric reply raises NumberFormatException, and a count below 1 is forced into
            // the same catch, so no slot is queried either way. The forced exception has no
            // message, so the logged text ends in null.
            numOfMGs = Integer.parseInt(stack.getNumberOfSlots());
            if (numOfMGs < 1)
                throw new Exception();
        }
        catch (Exception e)
        {
            AiwLogger.error(FILENAME, "Could not get the number of Media Gateways. " + e.getMessage());
            sessMgr.setLastError(43000);
            sessMgr.setLastErrorData(e.getMessage());
            redirect("5");
            return false;
        }

        try
        {
            // Elements of the previous run's list may be reused below, so the new list can hold
            // the same objects.
            oldMgList = (ArrayList) sessMgr.getPersistentObject("mgList");
        }
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");
            sessMgr.setLastError(23002);
            redirect("5");
            return false;
        }

        output(DISCOVERING_MG);

        for (i = 1; i <= numOfMGs; i++)
        {
            // slot 10 is addressed as 127.1.1.20, other slots as 127.1.1.1<slot>
            if (i == 10)
            {
                mgp.setServerName("127.1.1.20");
            }
            else
            {
                mgp.setServerName("127.1.1.1" + i);
            }

            // A fresh element for each slot, replaced by a stored one only on a serial match.
            MediaGateway mgElement = new MediaGateway();

            // Reset for every slot so one slot's serial and retry count never carry over to the
            // next.
            serialNum = "";
            retry = 0;
            
            // attempt to get the serial number up to 3 times
            while (serialNum.equals("") && retry < 3)
            {
                serialNum = mgp.getSerialNumber();
                retry++;
            }

            // if we've seen this serial number in the old list, reuse the stored MG information
            for (c = 0; c < oldMgList.size(); c++)
            {
                 MediaGateway oldMgElement = (MediaGateway) oldMgList.get(c);

                 // The first stored element whose MGP serial equals this one wins; an empty serial
                 // never matches a stored element.
                 if (!serialNum.equals("") && oldMgElement.getMgpSN().equals(serialNum))
                 {
                    mgElement = (MediaGateway) oldMgList.get(c);
                    break;
                 }
            }

            // An empty serial after three tries, or N/A, marks the slot as a stack element, which
            // is always marked configured; the role reset in the other branch does not apply to
            // it.
            if (serialNum.equals("") || serialNum.equals(NA))
            {
                 // no serial number, treat it as a plain stack element
                 output(GETTING_STACK_INFO + i + PROGRESS);
                 mgElement.setPosition(String.valueOf(i));
                 mgElement.setConfigured(true);
            }
            else
            {
                 // mgList gains exactly one entry per slot, so this count always equals the slot
                 // number i.
                 output(GETTING_MG_INFO + (mgList.size() + 1) + PROGRESS);
                 mgp.getMgInfo(mgElement, i);
                 // adjust the configured field as needed according to the role
                 if (changeConfigured)
                 {
                    mgElement.setConfigured(false);
                 }
            }
            // Stack data is added to every slot's element, gateway or stack element alike, after
            // any gateway data.
            stack.getStackInfo(mgElement, i);
            mgList.add(mgElement);
        }

        // stores the persistent G700 information
        try
        {
            sessMgr.storePersistentObject("mgList", mgList);
            return true;
        }
        // catch any errors storing the persistent G700 information
        catch(Exception e)
        {
            AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");
            sessMgr.setLastError(23003);
            redirect("5");
            return false;
        }
    }
}
