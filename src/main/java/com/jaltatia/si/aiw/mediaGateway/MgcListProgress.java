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
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class is responsible for sending the media gateway's list of
 * controllers to the media gateway, saving the list for future use, and
 * sending the media gateway to the ICC's Media Gateway List.
 * 
 */
public class MgcListProgress extends ProgressBase implements PageViewInterface
{

	/**
	 * Title for this page.
	 */
	private static final String TITLE = "Media Gateway Controller List Status";

	/**
	 * Name of this code file, used for logging and debugging.
	 */
	private static final String FILENAME = "MgcListProgress";

	/**
	 * Media Gateway string.
	 */
	private static final String MEDIA_GATEWAY = "MediaGateway";

	/**
	 * Display string that lets the user know the interchange is building the
	 * media gateway's controller list.
	 */
	private static final String ICC_TO_MGC_LIST = "Building Media Gateway's " + "Controller List...";

	/**
	 * Setting the transition points, etc.
	 */
	private static final String LSP_TRANSITION_POINTS = "Setting transition points...";

	/**
	 * Display string lets the user know that we have completed the media
	 * gateway's controller list.
	 */
	private static final String LIST_COMPLETE = "Media Gateway Controller " + "List Complete!";

	/**
	 * Display string that lets the user know that the interchange is waiting
	 * for the MGP to finish resetting.
	 */
	private static final String WAITING_MG_RESET = "Waiting for the MGP to " + "finish resetting. May take a minute...";

	/**
	 * Display string that lets the user know that the interchange is waiting
	 * for the PMI to finish resetting.
	 */
	private static final String WAITING_PMI_RESET = "Waiting for the PMI " + "to finish resetting. May take a minute...";

	/**
	 * Display string that lets the user know that the interchange is waiting
	 * for the MGP to reset.
	 */
	private static final String WAIT_MG_RESET = "Waiting for the MGP to reset...";

	/**
	 * Display string that lets the user know that the interchange is waiting
	 * for the PMI to reset.
	 */
	private static final String WAIT_PMI_RESET = "Waiting for the PMI to reset...";

	/**
	 * Display string that lets the user know that the reset is complete.
	 */
	private static final String COMPLETE_RESET = "Reset complete!";

	/**
	 * Display string that lets the user know that the interchange is adding
	 * the media gateway to the ICC's Media Gateway List.
	 */
	private static final String MG_TO_ICC_LIST = "Adding the Media Gateway to the " + "ICC's Media Gateway List...";

	/**
	 * Display string that lets the user know that the interchange has
	 * completed adding the media gateway to the ICC's Media Gateway List.
	 */
	private static final String ADD_COMPLETE = "Add Complete!";

	/** Log the success of the interchange */
	private static final String SUCCESS_MSG = "Successfully Configured the " + "current Media Gateway!";

	/**
	 * Display string that lets the user know that the translations are being
	 * saved.
	 */
	private static final String SAVING_XLN_MSG = "Saving Translations...";

	/**
	 * msg, as and logFormat are per-call state shared between process and callsyslog. callsyslog
	 * clears as and msg when done.
	 */
	StringBuffer msg = null;

	AiwSyslog as = null;

	String logFormat = "";

	/**
	 * Process method used to interact with the Velocity template
	 * associated with this page.
	 * 
	 * @param sessMgr		object holding all User objects
	 * @param req			servlet request object, holds data from the GET or
	 *            				POST method
	 * @param vCtx			Velocity context object, used to communicate with the VM
	 *            				template associated with this page
	 *            
	 * @return null			Returns null because SessionManager redirected the page.
	 * 			   	
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
	{
		setTitle(TITLE);

		// for logging
		as = new AiwSyslog();
		msg = new StringBuffer("");
		logFormat = as.getSyslogFormat(sessMgr, req);
		// msg starts as the page-title message and is extended by callsyslog with one line per
		// changed value.
		msg.append(logFormat).append("Media Gateway - Media Gateway Controller List");
		AiwSyslog.setPageTitle(msg.toString());

		// Initialize the page object
		if (!init(sessMgr, vCtx))
		{
			as = null;
			// When init fails, process ends here without touching any gateway.
			msg = null;
			return null;
		}

		// Back and Continue are disabled before any device work starts, so the user cannot leave
		// mid-way.
		sessMgr.setBackEnabled(false);
		sessMgr.setContinueEnabled(false);
		output(ICC_TO_MGC_LIST);

		// G700 is checked first, and any model not matched by the four checks is handled as a
		// G250. G700 success redirects to "0" and all others to "2". Every failure path inside the
		// set methods has already set an error and redirected to "1", so returning null is enough.
		if (sessMgr.isG700())
		{
			if (!setG700MgcList(sessMgr))
			{
				return null;
			}

			// Redirect to next page
			redirect("0");
		}
		else if (sessMgr.isG350())
		{
			if (!setG350MgcList(sessMgr))
			{
				return null;
			}

			// Redirect to next page
			redirect("2");
		}
		else if (sessMgr.isG450())
		{
			if (!setG450MgcList(sessMgr))
			{
				return null;
			}

			// Redirect to next page
			redirect("2");
		}
		else if (sessMgr.isG430())
		{
			if (!setG430MgcList(sessMgr))
			{
				return null;
			}

			// Redirect to next page
			redirect("2");
		}
		else
		// assume it is a G250
		{
			if (!setG250MgcList(sessMgr))
			{
				return null;
			}

			// Redirect to next page
			redirect("2");
		}

		AiwInstallLogger.log("Media gateway controller list Processing Complete!");

		// Return to Sess Mgr
		return null;
	}

	/**
	 * Sets the G250 media gateway's controller list and copies the running
	 * configuration to the startup configuration.
	 * 
	 * @param sessMgr
	 * 
	 * @return boolean true if successful
	 */
	private boolean setG250MgcList(SessionManager sessMgr)
	{
		// Each model has its own creation error code: 3007 for G250, 3006 for G350, 3008 for G450,
		// 3009 for G430 and 3002 for G700.
		G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();

		if (g250i == null)
		{

			sessMgr.setLastError(3007);
			redirect("1");

			return false;
		}
		// Wait until the media gateway can be reached.
		int i = 0;

		if (!g250i.ableToConnect())
		{
			output(WAIT_PMI_RESET);
		}

		// The ableToConnect check above only decides whether to show the wait message, and this
		// loop checks again. If the gateway is still unreachable after ten sleep(5) calls, the
		// step fails with 23009.
		while (!g250i.ableToConnect() && (i < 10))
		{
			sleep(5);
			i++;
		}

		if (i == 10 && !g250i.ableToConnect())
		{
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " + "reset.");

			sessMgr.setLastError(23009);

			redirect("1");

			return false;
		}

		String mgc[] = new String[4];

		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");

		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		// For logging
		String installStr = "Media Gateway Mgc List: ";

		try
		{

			// send arguments to media gateway
			g250i.clearMgcList();

			for (int j = 0; j < 4; j++)
			{
				// Null or empty controller fields are skipped, so the gateway gets only the filled
				// ones, in field order. Gaps are closed up: filling mgc1 and mgc3 sends a
				// two-entry list.
				if (mgc[j] != null && !mgc[j].equals(""))
				{
					AiwLogger.debug(FILENAME, "Adding mgc item:" + mgc[j]);
					g250i.addMgc(mgc[j]);

					// j is the 0-based array index, so the first field is logged as Controller 1.
					installStr += "\n\tController " + (j + 1) + " IP:" + mgc[j];
				}
			}

			String serverRole = sessMgr.getAttribute("SERVER_ROLE");

			if (serverRole != null)
			{
				// Only an LSP server registers itself with the gateway. It does so twice with the
				// same register and file-sync addresses: port 5023 with "sat", then port 23 with
				// "telnet". A failure here is reported as 23011, the same code as a failed
				// controller add.
				if (serverRole.equals("lsp"))
				{
					g250i.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 5023, "sat");
					g250i.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 23, "telnet");
				}
			}

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not add the ICC to the Media Gateway's " + "Controller List. " + e.getMessage());

			sessMgr.setLastError(23011);

			redirect("1");

			return false;
		}

		// Set the primary search, total search, and transition point
		try
		{

			output(LSP_TRANSITION_POINTS);

			g250i.setPrimarySearchResetTime(primarySearchTime);
			g250i.setTotalSearchResetTime(totalSearchTime);
			g250i.setTransitionPoint(transitionPoint);

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not set LSP transition point values " + e.getMessage());

			sessMgr.setLastError(23019);

			redirect("1");

			return false;
		}

		output(LIST_COMPLETE);

		AiwInstallLogger.log(installStr);

		// For logging

		Vector old_values = getOldvalues(sessMgr);

		// The session attributes are written and saved before the configuration copy. They
		// therefore hold the new values even if the copy below fails.
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways.primarySearch", primarySearchTime);
		sessMgr.setAttribute("mediaGateways.totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways.transitionPoint", transitionPoint);

		// saveSessMgr logs and swallows any exception, so a failed save never stops this flow.
		saveSessMgr(sessMgr);

		try
		{

			output("Copying the running configuration to the startup " + "configuration...");
			g250i.copyConfiguration();

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " + "startup configuration.");

			sessMgr.setLastError(43003);

			redirect("1");

			return false;
		}

		// For logging

		Vector new_values = new Vector();

		// The mgc array itself is stored at index 0, matching the layout callsyslog reads.
		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);

		callsyslog(old_values, new_values);
		old_values = null;
		new_values = null;

		// Now that the ICC's list has been sent to the media gateway, the
		// information
		// from the CM List must be obtained and then added to the ICC's Media
		// Gateway List.

		G250MediaGateway mgElement = new G250MediaGateway();

		try
		{
			// The stored object replaces the new instance created above. A read failure ends in
			// 23027.
			mgElement = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get the G250 Media Gateway Information.");

			sessMgr.setLastError(23027);

			redirect("1");

			return false;
		}

		String serverRole = sessMgr.getAttribute("SERVER_ROLE");

		if (serverRole != null)
		{
			// Only a main server that is the translation source adds the gateway to the ICC's list
			// and saves translations. For every other role the gateway is still marked configured
			// below.
			if (serverRole.equals("main") && sessMgr.isXlnSrc())
			{
				output(MG_TO_ICC_LIST);

				MediaGatewayInterface mgInterface = null;

				try
				{
					// Create the interface
					mgInterface = (MediaGatewayInterface) sessMgr.getInterfaceFactory().createAdminInterface("MediaGateway");
				    
				    // set the properties for the current system
				    mgInterface.setNumber(1);
				    // The gateway is always added as number 1, named "Media Gateway 1", in network
				    // region 1.
				    mgInterface.setName("Media Gateway 1");
				    // The G250 variants are checked in the order Bri, Dcp, Ds1. Plain "g250" is
				    // used when none match.
				    if (sessMgr.isG250Bri())
            		{
            			mgInterface.setType("g250-bri");
            		}
            		else if (sessMgr.isG250Dcp())
            		{
            			mgInterface.setType("g250-dcp");
            		}
            		else if (sessMgr.isG250Ds1())
            		{
            			mgInterface.setType("g250-ds1");
            		}
            		else
            		{
            			mgInterface.setType("g250");
            		}
				    mgInterface.setIdentifier(g250i.getSerialNumber());
				    mgInterface.setNetworkRegion("1");

				    // Now add the object.
				    mgInterface.add();

				    // Now save the translations
				    ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
				    if (svrIf == null)
				    {
				    	// Log the error
				    	sessMgr.setLastError(3000);
					
				    	redirect("1");
				    	return false;
				    }
    
				    output(SAVING_XLN_MSG);
    
				    // Save the translations for them.
				    if (!svrIf.saveTrans())
	                {

	                    // Save translations error
						AiwLogger.error(FILENAME, "Failed to Save Translations");
						sessMgr.setLastError(3000);

						redirect("1");
						return false;
	                       
	                }
	                
				}
				catch (IOException e)
				{
					// This catch covers the whole block, not only creating the interface, and
					// always reports 41000.
					AiwLogger.error(FILENAME, "Failed to create a Media Gateway OSSI object");

					sessMgr.setLastError(41000);

					redirect("1");

					return false;
				}
				catch (OssiAdminException e)
				{
					// A duplicate-entry error from the admin interface is only a warning, and the
					// method goes on to mark the gateway configured. If the exception came from
					// add(), saveTrans was not reached on this pass.
					if (e.getMessage().indexOf("this value has already been assigned") != -1)
					{
						AiwLogger.warning(FILENAME, "Media Gateway " + g250i.getSerialNumber() + " already in the ICC's " + "Media Gateway List.");
					}
					else
					{
						AiwLogger.error(FILENAME, "Failed to add a Media Gateway to the List" + e.getMessage());

						sessMgr.setLastError(41001);

						redirect("1");

						return false;
					}
				}

				output(ADD_COMPLETE);
			}
		}
		else
		{
			// A null role is logged but not treated as a failure. The method continues and still
			// marks the gateway configured.
			AiwLogger.error(FILENAME, "server role was null. Could not add media gateway");
		}

		// set a value that represents that this media gateway has been
		// installed
		mgElement.setConfigured(true);

		try
		{
			// The configured flag is persisted only here. If storing fails, the method returns
			// false after the gateway and translations have already been changed.
			sessMgr.storePersistentObject("g250MgInfo", mgElement);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway " + "Information. " + e.getMessage());

			sessMgr.setLastError(23028);
			sessMgr.setLastErrorData(e.getMessage());

			redirect("1");

			return false;
		}

		return true;
	}

	
	
	/**
	 * Sets the G350 media gateway's controller list and copies the running
	 * configuration to the startup configuration.
	 * 
	 * @param sessMgr
	 * 
	 * @return boolean true if successful
	 */
	private boolean setG350MgcList(SessionManager sessMgr)
	{
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();

		if (pmi == null)
		{

			sessMgr.setLastError(3006);
			redirect("1");

			return false;
		}
		// Wait until the media gateway can be reached.
		int i = 0;

		if (!pmi.ableToConnect())
		{
			output(WAIT_PMI_RESET);
		}

		// Same wait as for the G250: ten sleep(5) calls at most, then 23009.
		while (!pmi.ableToConnect() && (i < 10))
		{
			sleep(5);
			i++;
		}

		if (i == 10 && !pmi.ableToConnect())
		{
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " + "reset.");

			sessMgr.setLastError(23009);

			redirect("1");

			return false;
		}

		String mgc[] = new String[4];

		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");

		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		// For logging
		String installStr = "Media Gateway Mgc List: ";

		try
		{

			// send arguments to media gateway
			pmi.clearMgcList();

			for (int j = 0; j < 4; j++)
			{
				// Null or empty fields are skipped and the rest keep their order, as for the G250.
				if (mgc[j] != null && !mgc[j].equals(""))
				{
					AiwLogger.debug(FILENAME, "Adding mgc item:" + mgc[j]);
					pmi.addMgc(mgc[j]);

					installStr += "\n\tController " + (j + 1) + " IP:" + mgc[j];
				}
			}
			
			String serverRole = sessMgr.getAttribute("SERVER_ROLE");

			if (serverRole != null)
			{
				// An LSP server registers for both port 5023 "sat" and port 23 "telnet".
				if (serverRole.equals("lsp"))
				{
					pmi.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 5023, "sat");
					pmi.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 23, "telnet");
				}
			}

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not add the ICC to the Media Gateway's " + "Controller List. " + e.getMessage());

			sessMgr.setLastError(23011);

			redirect("1");

			return false;
		}

		// Set the primary search, total search, and transition point
		try
		{

			output(LSP_TRANSITION_POINTS);

			pmi.setPrimarySearchResetTime(primarySearchTime);
			pmi.setTotalSearchResetTime(totalSearchTime);
			pmi.setTransitionPoint(transitionPoint);

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not set LSP transition point values " + e.getMessage());

			sessMgr.setLastError(23019);

			redirect("1");

			return false;
		}

		output(LIST_COMPLETE);

		AiwInstallLogger.log(installStr);

		// For logging

		Vector old_values = getOldvalues(sessMgr);

		// Saved before the configuration copy, so these values stay even if the copy fails.
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways.primarySearch", primarySearchTime);
		sessMgr.setAttribute("mediaGateways.totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways.transitionPoint", transitionPoint);

		saveSessMgr(sessMgr);

		try
		{

			output("Copying the running configuration to the startup " + "configuration...");
			pmi.copyConfiguration();

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " + "startup configuration.");

			sessMgr.setLastError(43003);

			redirect("1");

			return false;
		}

		// For logging

		Vector new_values = new Vector();

		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);

		callsyslog(old_values, new_values);
		old_values = null;
		new_values = null;

		// Now that the ICC's list has been sent to the media gateway, the
		// information
		// from the CM List must be obtained and then added to the ICC's Media
		// Gateway List.

		G350MediaGateway mgElement = new G350MediaGateway();

		try
		{
			mgElement = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get the G350 Media Gateway Information.");

			sessMgr.setLastError(23020);

			redirect("1");

			return false;
		}

		String serverRole = sessMgr.getAttribute("SERVER_ROLE");

		if (serverRole != null)
		{
			// Only a main server that is the translation source adds the gateway and saves
			// translations.
			if (serverRole.equals("main") && sessMgr.isXlnSrc())
			{
				output(MG_TO_ICC_LIST);

				MediaGatewayInterface mgInterface = null;

				try
				{
					// Create the interface
					mgInterface = (MediaGatewayInterface) sessMgr.getInterfaceFactory().createAdminInterface("MediaGateway");
				    
				    // set the properties for the current system
				    mgInterface.setNumber(1);
				    mgInterface.setName("Media Gateway 1");
				    mgInterface.setType("g350");
				    mgInterface.setIdentifier(pmi.getSerialNumber());
				    mgInterface.setNetworkRegion("1");

				    // Now add the object.
				    mgInterface.add();

				    // Now save the translations
				    ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
				    if (svrIf == null)
				    {
				    	// Log the error
				    	sessMgr.setLastError(3000);
					
				    	redirect("1");
				    	return false;
				    }
    
				    output(SAVING_XLN_MSG);
    
				    // Save the translations for them.
				    if (!svrIf.saveTrans())
	                {

	                    // Save translations error
						AiwLogger.error(FILENAME, "Failed to Save Translations");
						sessMgr.setLastError(3000);

						redirect("1");
						return false;
	                       
	                }
	                
				}
				catch (IOException e)
				{
					AiwLogger.error(FILENAME, "Failed to create a Media Gateway OSSI object");

					sessMgr.setLastError(41000);

					redirect("1");

					return false;
				}
				catch (OssiAdminException e)
				{
					// A duplicate entry is only a warning, and the method still marks the gateway
					// configured.
					if (e.getMessage().indexOf("this value has already been assigned") != -1)
					{
						AiwLogger.warning(FILENAME, "Media Gateway " + pmi.getSerialNumber() + " already in the ICC's " + "Media Gateway List.");
					}
					else
					{
						AiwLogger.error(FILENAME, "Failed to add a Media Gateway to the List" + e.getMessage());

						sessMgr.setLastError(41001);

						redirect("1");

						return false;
					}
				}

				output(ADD_COMPLETE);
			}
		}
		else
		{
			// A null role does not fail the step, and the gateway is still marked configured
			// below.
			AiwLogger.error(FILENAME, "server role was null. Could not add media gateway");
		}

		// set a value that represents that this media gateway has been
		// installed
		mgElement.setConfigured(true);

		try
		{
			sessMgr.storePersistentObject("g350MgInfo", mgElement);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway " + "Information. " + e.getMessage());

			sessMgr.setLastError(23021);
			sessMgr.setLastErrorData(e.getMessage());

			redirect("1");

			return false;
		}

		return true;
	}

	
	/**
	 * Sets the G450 media gateway's controller list and copies the running
	 * configuration to the startup configuration.
	 * 
	 * @param sessMgr
	 * 
	 * @return boolean true if successful
	 */
	private boolean setG450MgcList(SessionManager sessMgr)
	{
		G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();

		if (g450i == null)
		{

			sessMgr.setLastError(3008);
			redirect("1");

			return false;
		}
		// Wait until the media gateway can be reached.
		int i = 0;

		if (!g450i.ableToConnect())
		{
			output(WAIT_PMI_RESET);
		}

		// Same wait as the other models: ten sleep(5) calls at most, then 23009.
		while (!g450i.ableToConnect() && (i < 10))
		{
			sleep(5);
			i++;
		}

		if (i == 10 && !g450i.ableToConnect())
		{
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " + "reset.");

			sessMgr.setLastError(23009);

			redirect("1");

			return false;
		}

		String mgc[] = new String[4];

		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");

		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		// For logging
		String installStr = "Media Gateway Mgc List: ";

		try
		{

			// send arguments to media gateway
			g450i.clearMgcList();

			for (int j = 0; j < 4; j++)
			{
				// Null or empty fields are skipped and the rest keep their order.
				if (mgc[j] != null && !mgc[j].equals(""))
				{
					AiwLogger.debug(FILENAME, "Adding mgc item:" + mgc[j]);
					g450i.addMgc(mgc[j]);

					installStr += "\n\tController " + (j + 1) + " IP:" + mgc[j];
				}
			}
			
			String serverRole = sessMgr.getAttribute("SERVER_ROLE");

			if (serverRole != null)
			{
				if (serverRole.equals("lsp"))
				{
					g450i.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 5023, "sat");
					g450i.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 23, "telnet");
				}
			}

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not add the ICC to the Media Gateway's " + "Controller List. " + e.getMessage());

			sessMgr.setLastError(23011);

			redirect("1");

			return false;
		}

		// Set the primary search, total search, and transition point
		try
		{

			output(LSP_TRANSITION_POINTS);

			g450i.setPrimarySearchResetTime(primarySearchTime);
			g450i.setTotalSearchResetTime(totalSearchTime);
			g450i.setTransitionPoint(transitionPoint);

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not set LSP transition point values " + e.getMessage());

			sessMgr.setLastError(23019);

			redirect("1");

			return false;
		}

		output(LIST_COMPLETE);

		AiwInstallLogger.log(installStr);

		// For logging

		Vector old_values = getOldvalues(sessMgr);

		// Saved before the configuration copy, so these values stay even if the copy fails.
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways.primarySearch", primarySearchTime);
		sessMgr.setAttribute("mediaGateways.totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways.transitionPoint", transitionPoint);

		saveSessMgr(sessMgr);

		// The G450 is not reset; the running configuration is copied to the
		// startup configuration instead.
		try
		{

			output("Copying the running configuration to the startup " + "configuration...");
			g450i.copyConfiguration();

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " + "startup configuration.");

			sessMgr.setLastError(43003);

			redirect("1");

			return false;
		}

		// For logging
		Vector new_values = new Vector();

		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);

		callsyslog(old_values, new_values);
		old_values = null;
		new_values = null;

		// Now that the ICC's list has been sent to the media gateway, the
		// information
		// from the CM List must be obtained and then added to the ICC's Media
		// Gateway List.

		G450MediaGateway mgElement = new G450MediaGateway();

		try
		{
			mgElement = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get the G450 Media Gateway Information.");

			sessMgr.setLastError(23032);

			redirect("1");

			return false;
		}

		String serverRole = sessMgr.getAttribute("SERVER_ROLE");

		if (serverRole != null)
		{
			if (serverRole.equals("main") && sessMgr.isXlnSrc())
			{
				output(MG_TO_ICC_LIST);

				MediaGatewayInterface mgInterface = null;

				try
				{
					// Create the interface
					mgInterface = (MediaGatewayInterface) sessMgr.getInterfaceFactory().createAdminInterface("MediaGateway");
				    
				    // set the properties for the current system
				    mgInterface.setNumber(1);
				    mgInterface.setName("Media Gateway 1");
				    mgInterface.setType("g450");
				    mgInterface.setIdentifier(g450i.getSerialNumber());
				    mgInterface.setNetworkRegion("1");

				    // Now add the object.
				    mgInterface.add();

				    // Now save the translations
				    ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
				    if (svrIf == null)
				    {
				    	// Log the error
				    	sessMgr.setLastError(3000);
					
				    	redirect("1");
				    	return false;
				    }
    
				    output(SAVING_XLN_MSG);
    
				    // Save the translations for them.
				    if (!svrIf.saveTrans())
	                {

	                    // Save translations error
						AiwLogger.error(FILENAME, "Failed to Save Translations");
						sessMgr.setLastError(3000);

						redirect("1");
						return false;
	                       
	                }
	                
				}
				catch (IOException e)
				{
					AiwLogger.error(FILENAME, "Failed to create a Media Gateway OSSI object");

					sessMgr.setLastError(41000);

					redirect("1");

					return false;
				}
				catch (OssiAdminException e)
				{
					// A duplicate entry is only a warning, and the method still marks the gateway
					// configured.
					if (e.getMessage().indexOf("this value has already been assigned") != -1)
					{
						AiwLogger.warning(FILENAME, "Media Gateway " + g450i.getSerialNumber() + " already in the ICC's " + "Media Gateway List.");
					}
					else
					{
						AiwLogger.error(FILENAME, "Failed to add a Media Gateway to the List" + e.getMessage());

						sessMgr.setLastError(41001);

						redirect("1");

						return false;
					}
				}

				output(ADD_COMPLETE);
			}
		}
		else
		{
			AiwLogger.error(FILENAME, "server role was null. Could not add media gateway");
		}

		// set a value that represents that this media gateway has been
		// installed
		mgElement.setConfigured(true);

		try
		{
			sessMgr.storePersistentObject("g450MgInfo", mgElement);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway " + "Information. " + e.getMessage());

			sessMgr.setLastError(23033);
			sessMgr.setLastErrorData(e.getMessage());

			redirect("1");

			return false;
		}

		return true;
	}
	
	
	/**
	 * Send the list of resources from the CM to the G430 media gateway by 
	 * using its interface.  Also, save the list for later use when the user
	 * restarts the interview and when they view the media gateway page.
	 * 
	 * @param sessMgr
	 * @return boolean true if successful
	 */
	private boolean setG430MgcList(SessionManager sessMgr)
	{
		G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();

		if (g430i == null)
		{

			sessMgr.setLastError(3009);
			redirect("1");

			return false;
		}
		// Wait until the media gateway can be reached.
		int i = 0;

		if (!g430i.ableToConnect())
		{
			output(WAIT_PMI_RESET);
		}

		// Same wait as the other models: ten sleep(5) calls at most, then 23009.
		while (!g430i.ableToConnect() && (i < 10))
		{
			sleep(5);
			i++;
		}

		if (i == 10 && !g430i.ableToConnect())
		{
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " + "reset.");

			sessMgr.setLastError(23009);

			redirect("1");

			return false;
		}

		String mgc[] = new String[4];

		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");

		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		// For logging
		String installStr = "Media Gateway Mgc List: ";

		try
		{

			// send arguments to media gateway
			g430i.clearMgcList();

			for (int j = 0; j < 4; j++)
			{
				// Null or empty fields are skipped and the rest keep their order.
				if (mgc[j] != null && !mgc[j].equals(""))
				{
					AiwLogger.debug(FILENAME, "Adding mgc item:" + mgc[j]);
					g430i.addMgc(mgc[j]);

					installStr += "\n\tController " + (j + 1) + " IP:" + mgc[j];
				}
			}
			
			String serverRole = sessMgr.getAttribute("SERVER_ROLE");

			if (serverRole != null)
			{
				if (serverRole.equals("lsp"))
				{
					g430i.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 5023, "sat");
					g430i.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 23, "telnet");
				}
			}

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not add the ICC to the Media Gateway's " + "Controller List. " + e.getMessage());

			sessMgr.setLastError(23011);

			redirect("1");

			return false;
		}

		// Set the primary search, total search, and transition point
		try
		{

			output(LSP_TRANSITION_POINTS);

			g430i.setPrimarySearchResetTime(primarySearchTime);
			g430i.setTotalSearchResetTime(totalSearchTime);
			g430i.setTransitionPoint(transitionPoint);

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not set LSP transition point values " + e.getMessage());

			sessMgr.setLastError(23019);

			redirect("1");

			return false;
		}

		output(LIST_COMPLETE);

		AiwInstallLogger.log(installStr);

		// For logging

		Vector old_values = getOldvalues(sessMgr);

		// Saved before the configuration copy, so these values stay even if the copy fails.
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways.primarySearch", primarySearchTime);
		sessMgr.setAttribute("mediaGateways.totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways.transitionPoint", transitionPoint);

		saveSessMgr(sessMgr);

		// The G430 is not reset; the running configuration is copied to the
		// startup configuration instead.
		try
		{

			output("Copying the running configuration to the startup " + "configuration...");
			g430i.copyConfiguration();

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the " + "startup configuration.");

			sessMgr.setLastError(43003);

			redirect("1");

			return false;
		}

		// For logging
		Vector new_values = new Vector();

		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);

		callsyslog(old_values, new_values);
		old_values = null;
		new_values = null;

		// Now that the ICC's list has been sent to the media gateway, the
		// information
		// from the CM List must be obtained and then added to the ICC's Media
		// Gateway List.

		G430MediaGateway mgElement = new G430MediaGateway();

		try
		{
			mgElement = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get the G430 Media Gateway Information.");

			sessMgr.setLastError(23034);

			redirect("1");

			return false;
		}

		String serverRole = sessMgr.getAttribute("SERVER_ROLE");

		if (serverRole != null)
		{
			if (serverRole.equals("main") && sessMgr.isXlnSrc())
			{
				output(MG_TO_ICC_LIST);

				MediaGatewayInterface mgInterface = null;

				try
				{
					// Create the interface
					mgInterface = (MediaGatewayInterface) sessMgr.getInterfaceFactory().createAdminInterface("MediaGateway");
				    
				    // set the properties for the current system
				    mgInterface.setNumber(1);
				    mgInterface.setName("Media Gateway 1");
				    mgInterface.setType("g430");
				    mgInterface.setIdentifier(g430i.getSerialNumber());
				    mgInterface.setNetworkRegion("1");

				    // Now add the object.
				    mgInterface.add();

				    // Now save the translations
				    ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
				    if (svrIf == null)
				    {
				    	// Log the error
				    	sessMgr.setLastError(3000);
					
				    	redirect("1");
				    	return false;
				    }
    
				    output(SAVING_XLN_MSG);
    
				    // Save the translations for them.
				    if (!svrIf.saveTrans())
	                {

	                    // Save translations error
						AiwLogger.error(FILENAME, "Failed to Save Translations");
						sessMgr.setLastError(3000);

						redirect("1");
						return false;
	                       
	                }
	                
				}
				catch (IOException e)
				{
					AiwLogger.error(FILENAME, "Failed to create a Media Gateway OSSI object");

					sessMgr.setLastError(41000);

					redirect("1");

					return false;
				}
				catch (OssiAdminException e)
				{
					// A duplicate entry is only a warning, and the method still marks the gateway
					// configured.
					if (e.getMessage().indexOf("this value has already been assigned") != -1)
					{
						AiwLogger.warning(FILENAME, "Media Gateway " + g430i.getSerialNumber() + " already in the ICC's " + "Media Gateway List.");
					}
					else
					{
						AiwLogger.error(FILENAME, "Failed to add a Media Gateway to the List" + e.getMessage());

						sessMgr.setLastError(41001);

						redirect("1");

						return false;
					}
				}

				output(ADD_COMPLETE);
			}
		}
		else
		{
			AiwLogger.error(FILENAME, "server role was null. Could not add media gateway");
		}

		// set a value that represents that this media gateway has been
		// installed
		mgElement.setConfigured(true);

		try
		{
			sessMgr.storePersistentObject("g430MgInfo", mgElement);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway " + "Information. " + e.getMessage());

			sessMgr.setLastError(23035);
			sessMgr.setLastErrorData(e.getMessage());

			redirect("1");

			return false;
		}

		return true;
	}

	
	
	/**
	 * Send the list of resources from the CM to the G700 media gateway.  Also,
	 * save the list for later use when the user restarts the interview and when
	 * they view the media gateway page.
	 * 
	 * @param sessMgr
	 * @return boolean true if successful
	 */
	private boolean setG700MgcList(SessionManager sessMgr)
	{
		// Retrieve our media gateway list that is out in persistent memory.
		ArrayList mgList = new ArrayList();

		try
		{
			// The stored list replaces the empty one created above. A read failure ends in 23002.
			mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");

			sessMgr.setLastError(23002);

			redirect("1");

			return false;
		}

		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();

		if (mgp == null)
		{
			AiwLogger.error(FILENAME, "Failed to create a Media Gateway Interface " + "object.");

			sessMgr.setLastError(3002);

			redirect("1");

			return false;
		}

		// Get the current media gateway element from the mglist.
		MediaGateway mgElement = new MediaGateway();

		try
		{
			// Use the current position attribute of this interview.
			// The list counts from 0, so the 0th element in the array
			// is media gateway #1.
			mgElement = (MediaGateway) mgList.get(Integer.parseInt(sessMgr.getAttribute("currentMg")) - 1);
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't get the current Media Gateway's information.");

			sessMgr.setLastError(23004);

			redirect("1");

			return false;
		}
		// Set the server name
		if (mgElement.getPosition().equals("10"))
		{
			mgp.setServerName("127.1.1.20");
		}
		else
		{
			mgp.setServerName("127.1.1.1" + mgElement.getPosition());
		}
		// Now that we have our server name, lets make sure we can connect to
		// it.
		int i = 0;

		if (!mgp.ableToConnect())
		{
			output(WAIT_MG_RESET);
		}

		// The G700 gets at most three sleep(1) waits before it counts as timed out. The other
		// models get ten sleep(5) waits.
		while (!mgp.ableToConnect() && (i < 3))
		{
			sleep(1);
			i++;
		}

		if (i == 3 && !mgp.ableToConnect())
		{
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " + "reset.");

			sessMgr.setLastError(23009);

			redirect("1");

			return false;
		}
		// This arrays holds the user's entered data, used to program the CM's
		// list.
		String mgc[] = new String[4];

		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");

		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		// For logging
		String installStr = "Media Gateway " + mgElement.getPosition() + " Mgc List: ";

		try
		{

			// send arguments to media gateway
			mgp.clearMgcList();

			for (int j = 0; j < 4; j++)
			{
				// Null or empty fields are skipped and the rest keep their order.
				if (mgc[j] != null && !mgc[j].equals(""))
				{
					AiwLogger.debug(FILENAME, "Adding mgc item:" + mgc[j]);
					mgp.addMgc(mgc[j]);

					installStr += "\n\tController " + (j + 1) + " IP:" + mgc[j];
				}
			}

			String serverRole = sessMgr.getAttribute("SERVER_ROLE");

			if (serverRole != null)
			{
				if (serverRole.equals("lsp"))
				{
					mgp.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 5023, "sat");
					mgp.setMediaServer(sessMgr.getAttribute("server.registerIP"), sessMgr.getAttribute("server.fileSyncIP1"), 23, "telnet");
				}
			}

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not add the ICC to the Media Gateway's " + "Controller List. " + e.getMessage());

			sessMgr.setLastError(23011);

			redirect("1");

			return false;
		}

		// Set the primary search, total search, and transition point
		try
		{

			output(LSP_TRANSITION_POINTS);

			mgp.setPrimarySearchResetTime(primarySearchTime);
			mgp.setTotalSearchResetTime(totalSearchTime);
			mgp.setTransitionPoint(transitionPoint);

		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Could not set LSP transition point values " + e.getMessage());

			sessMgr.setLastError(23019);

			redirect("1");

			return false;
		}

		output(LIST_COMPLETE);

		AiwInstallLogger.log(installStr);

		// For logging
		String old_mgc[] = new String[4];

		Vector old_values = getOldvalues(sessMgr);

		// Save the list information
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways.primarySearch", primarySearchTime);
		sessMgr.setAttribute("mediaGateways.totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways.transitionPoint", transitionPoint);

		saveSessMgr(sessMgr);

		// Reset the MGP in order to have the entered information take effect
		try
		{
			// The G700 is reset so the new list takes effect. The other models instead copy the
			// running configuration to the startup configuration. The session has already been
			// saved, so a reset failure still leaves the new values stored.
			mgp.resetMgp();
		}
		catch (Exception e)
		{
			AiwLogger.error(FILENAME, "Couldn't reset the Media Gateway " + mgElement.getPosition() + ".");

			sessMgr.setLastError(23008);

			redirect("1");

			return false;
		}

		// For logging
		Vector new_values = new Vector();

		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);

		callsyslog(old_values, new_values);
		old_values = null;
		new_values = null;

		output(WAITING_MG_RESET);

		// Poll ableToConnect up to 5 times, once a second, until the MGP has
		// finished resetting itself.
		for (i = 0; !mgp.ableToConnect() && (i < 5); i++)
		{
			sleep(1);
		}

		if (i == 5 && !mgp.ableToConnect())
		{
			// The same timeout code 23009 is used for the wait before and after the reset.
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to " + "reset.");

			sessMgr.setLastError(23009);

			redirect("1");

			return false;
		}
		else
		{
			// Wait after it tells us it is back up
			sleep(5);

			output(COMPLETE_RESET);
		}

		return true;
	}

	
	
	
	
	/**
	 * <p>
	 * This method handles all syslogging functionality.
	 * </p>
	 *
	 *
	 * @param old_values
	 * 	Vector with all the saved old values 
	 * 
	 * @param new_values
	 * 	Vector with new entered values
	 */	
	public void callsyslog(Vector old_values, Vector new_values)
	{
		
		// Both vectors must follow the layout built by getOldvalues and by the set methods. Index
		// 0 holds a String[4] of controllers, and indexes 1 to 3 hold the primary search, total
		// search and transition point strings. Any other layout fails these casts.
		String old_mgc[] = (String []) (old_values.get(0));
		String mgc[] = (String []) (new_values.get(0));
		
		String old_primarySearchTime = (String)(old_values.get(1));
		String old_totalSearchTime = (String)(old_values.get(2));
		String old_transitionPoint = (String)(old_values.get(3));
		
		String primarySearchTime = (String)(new_values.get(1));
		String totalSearchTime = (String)(new_values.get(2));
		String transitionPoint = (String)(new_values.get(3));

		for (int i = 0; i < 4; i++)
      	{
      		// old_mgc entries are never null because getOldvalues turns a missing parameter into
      		// "". The mgc entries come straight from the post parameters and may be null. Since
      		// equals(null) returns false, a missing new value is logged as a change from the old
      		// one.
      		if (!old_mgc[i].equals(mgc[i]))
      		{
      			// Controller numbers here are 1-based, as on the page.
      			msg.append('\n' + logFormat).append("Media Gateway - Controller List | Controller " + (i + 1) + " | " + old_mgc[i] + " | " + mgc[i]);
      		}
      		  	
      	}
      	
		if (!old_primarySearchTime.equals(primarySearchTime))
		{
			msg.append('\n' + logFormat).append("Media Gateway - Controller List | Primary Search Time | " + old_primarySearchTime + " | " + primarySearchTime);	
		}	
      	if (!old_totalSearchTime.equals(totalSearchTime))
      	{
      		msg.append('\n' + logFormat).append("Media Gateway - Controller List | Total Search Time | " + old_totalSearchTime + " | " + totalSearchTime);
      	}
      	if (!old_transitionPoint.equals(transitionPoint))
      	{
      		msg.append('\n' + logFormat).append("Media Gateway - Controller List | Transition Point | " + old_transitionPoint + " | " + transitionPoint);	
      	}
		
		// The Submit line is always appended, even when no value changed.
		msg.append('\n' + logFormat).append("Media Gateway - Controller List | Submit | Continue");
		
		// This sends the page-title message started in process and then drops both as and msg. So
		// callsyslog can run only once per process call, and only after process has set them up.
		as.sendToSyslog(msg, "s");
		as = null;
		msg = null;		
	}
	
	
	
	/**
	 * <p>
	 * This method takes care of retrieving all old values for syslogging 
	 * </p>
	 *
	 *
	 * @param sessMgr
	 * 	SessionManager object holding all User objects
	 * 
	 *
	 * @return old_values
	 * 	Vector with all the saved values 
	 */	
	Vector getOldvalues(SessionManager sessMgr)
	{
		String old_mgc[] = new String[4];

		Vector old_values = new Vector();
		
		// A missing old_* parameter becomes "", so every old value handed to callsyslog is
		// non-null.
		old_mgc[0] = (sessMgr.getPostParameter("old_mgc1") == null) ? "" : sessMgr.getPostParameter("old_mgc1");
		old_mgc[1] = (sessMgr.getPostParameter("old_mgc2") == null) ? "" : sessMgr.getPostParameter("old_mgc2");
		old_mgc[2] = (sessMgr.getPostParameter("old_mgc3") == null) ? "" : sessMgr.getPostParameter("old_mgc3");
		old_mgc[3] = (sessMgr.getPostParameter("old_mgc4") == null) ? "" : sessMgr.getPostParameter("old_mgc4");

		String old_primarySearchTime = (sessMgr.getPostParameter("old_primarySearch") == null) ? "" : sessMgr.getPostParameter("old_primarySearch");
		String old_totalSearchTime = (sessMgr.getPostParameter("old_totalSearch") == null) ? "" : sessMgr.getPostParameter("old_totalSearch");
		String old_transitionPoint = (sessMgr.getPostParameter("old_transitionPoint") == null) ? "" : sessMgr.getPostParameter("old_transitionPoint");

		old_values.add(old_mgc);
		old_values.add(old_primarySearchTime);
		old_values.add(old_totalSearchTime);		
		old_values.add(old_transitionPoint);
				
		return old_values;			
	}	
	
	
	/**
	 * Saves the session. Any exception is logged, not propagated, so callers carry on whether or
	 * not the save succeeded.
	 */
	private void saveSessMgr(SessionManager sessMgr)
	{
		try
		{
			sessMgr.save();
		}
		catch (Exception e)
		{
			sessMgr.getLogger().error(this, e.getMessage());
		}
	}	

}
