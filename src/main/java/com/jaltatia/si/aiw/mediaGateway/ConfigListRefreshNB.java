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
 * 
 * PageClass for the Media Gateway -> Configuration List Page.
 * 
 * High level, this page refreshes the Configuration List with current data from
 * those MGs configured on the system.
 *
 */
public class ConfigListRefreshNB extends ProgressBase implements PageViewInterface {

	/** Title of the http page */
	private static final String TITLE = "Media Gateway Configuration List Status";	
	
	/** Name of this class used for logging */
	private static final String FILENAME = "ConfigListRefreshNB";	

	/** Not Available */
	private final static String NA = "N/A";
	
	/** String for Status message while getting information on an MG Element. */
	private static final String GETTING_MG_INFO = "Getting information for Media Gateway ";
	
	/** String for Status message while getting information on a Stack Element. */
	private static final String GETTING_STACK_INFO = "Getting information for Stack Element ";
	
	/** String displayed on the Status Page while searching for Media Gateways */
	private static final String DISCOVERING_MG = "Discovering the Media Gateway(s)...";
	
	/** String text appended to all progress strings */
	private static final String PROGRESS = "...";

	/** String displayed on the Status Page when the configData have been successfully acquired. */
	private static final String SUCCESS_MSG = "Successfully acquired all Media Gateway data!";
	
	/** String displayed on the Status Page when obtaining info. */
	private static final String GETTING_G350_MG_INFO = "Getting Media Gateway information" + PROGRESS;
	
	/** String displayed on the Status Page when obtaining info. */
	private static final String GETTING_G450_MG_INFO = "Getting Media Gateway information" + PROGRESS;
	
	/** String displayed on the Status Page when obtaining info. */
	private static final String GETTING_G430_MG_INFO = "Getting Media Gateway information" + PROGRESS;
	
	/** String displayed on the Status Page when obtaining info. */
	private static final String GETTING_G250_MG_INFO = "Getting Media Gateway information" + PROGRESS;
	
	/**
	 * (non-Javadoc)
	 * @see com.jaltatia.si.aiw.infrastructure.PageViewInterface#process(com.jaltatia.si.aiw.infrastructure.SessionManager, javax.servlet.http.HttpServletRequest, org.apache.velocity.context.Context)
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

		// Set Page Title for the HTML Header
		setTitle(TITLE);        

		// Code for Syslog
		StringBuffer msg = new StringBuffer("");
		// The page title is the first syslog line; a second line is appended below only when the
		// refresh was submitted from the list page.
		AiwSyslog as=new AiwSyslog();
		String logFormat=as.getSyslogFormat(sessMgr,req);
		msg.append(logFormat).append("Media Gateway - IP Addresses");
		as.setPageTitle(msg.toString());

		// init must succeed before any output or redirect; when it fails, nothing more is done for
		// this request.
		if (!init(sessMgr, vCtx))
			return null;

		boolean changeConfigured = false;
		// One-shot flag: "yes" is consumed and reset to "no", so only the first refresh after it
		// marks the gateway data unconfigured.
		String roleChanged = sessMgr.getAttribute("mediaGateways.unconfigured");
		if (roleChanged != null && roleChanged.equals("yes")) {
			changeConfigured = true;
			sessMgr.setAttribute("mediaGateways.unconfigured", "no"); 
		}

		// Call the appropriate get Mg Info function base on
		// the type of Gateway that is installed, G700, G450 etc
		if (sessMgr.isG700()) {
			// The models are tested in this order and G250 is the fallback when none match. On
			// failure each helper has already set the last error and redirected to "5", so only
			// null is returned here.
			if (!getG700MgInfo(sessMgr, changeConfigured))
				return null;
		}
		else if (sessMgr.isG450()) {
			if (!getG450MgInfo(sessMgr, changeConfigured))
				return null;
		}
		else if (sessMgr.isG430()) {
			if (!getG430MgInfo(sessMgr, changeConfigured))
				return null;
		}
		else if (sessMgr.isG350()) {
			if (!getG350MgInfo(sessMgr, changeConfigured))
				return null;
		}
		else{
        	if (!getG250MgInfo(sessMgr, changeConfigured))
				return null;
		}

		//Code for Syslog
		String pageconfiglist = sessMgr.getPostParameter("page");
		// Calling equals on the literal keeps a missing "page" parameter from throwing.
		if("pageconfiglist".equals(pageconfiglist)){
			msg.append("\n" + logFormat).append("Media Gateway - IP Addresses | Submit | Refresh");
		}
		as.sendToSyslog(msg,"s");

		as = null;
		msg = null;

		// On success this class always redirects to "0"; every failure path redirects to "5".
		output("Successfully acquired all Media Gateway data!");

		redirect("0");

		return null;
	}


	/**
	 * getG250MgInfo - Gets the G250 Information (SN, hostname) and stores it in the session
	 * 
 	 * @param sessMgr - Session Manager for this Request
     * @param changeConfigured
	 */
	private boolean getG250MgInfo(SessionManager sessMgr, boolean changeConfigured) {

		// Returns true once the data is stored. Returns false after setting the last error and
		// redirecting. A cached object is reused only when its PMI serial equals the serial just
		// read; otherwise a new instance is filled from the hardware.
		String serialNum = "";
		int retry = 0;
		
		// create an empty one instance
	    G250MediaGateway mgElement = new G250MediaGateway();

		G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
		if(g250i == null){
			sessMgr.setLastError(3007);
			redirect("5");
			return false;
		}
		
		// Update the current status Message
		output(GETTING_G250_MG_INFO);
		
		//Getting old G250 Mg Info (if exists) to compare its serial number
		G250MediaGateway oldG250MgInfo = new G250MediaGateway();
		// A stored object of the wrong type fails the cast here and is reported as 23027, the same
		// as a read failure.
		try{		
			oldG250MgInfo = (G250MediaGateway) sessMgr.getPersistentObject("g250MgInfo");
			serialNum = "";
			retry = 0;
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Failed to get G250 Media Gateway Information.");					
			sessMgr.setLastError(23027);
			redirect("5");
			return false;
		}
		
		if(serialNum.equals("")){
			// Reads the serial up to 3 times and stops at the first non-empty value. If every read
			// is empty, serialNum stays "" and the cache is reused only if its stored serial is
			// also "".
			while (serialNum.equals("") && retry < 3) {
				serialNum = g250i.getSerialNumber();				
				retry++;				
			}
		}
		
		//Use the old info if the serial number has not changed
		if(oldG250MgInfo.getPmiSN().equals(serialNum))
			mgElement = oldG250MgInfo;
		
		//Get the MG Info from the Hardware
		g250i.getMgInfo(mgElement);
		
		// Applied after the hardware read and before storing, so the stored object carries the
		// unconfigured mark.
		if (changeConfigured) {
			mgElement.setConfigured(false);
		}
		
		//Save the Media Gateway information
		try{
			// The next refresh reads this key back to compare serials.
			sessMgr.storePersistentObject("g250MgInfo", mgElement);	
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");					
			sessMgr.setLastError(23028);
			redirect("5");
			return false;
		}
		
		return true;
	}
	
	
	
	/**
	 * getG450MgInfo - Gets the G450 Information (SN, hostname) and stores it in the session
	 * 
 	 * @param sessMgr - Session Manager for this Request
     * @param changeConfigured
	 */
	private boolean getG450MgInfo(SessionManager sessMgr, boolean changeConfigured) {

		// Same flow as getG250MgInfo, with codes 3008, 23032 and 23033 and key "g450MgInfo".
		String serialNum = "";
		int retry = 0;
		
		// create an empty one instance
	    G450MediaGateway mgElement = new G450MediaGateway();

		G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();
		if(g450i == null){
			sessMgr.setLastError(3008);
			redirect("5");
			return false;
		}
		
		// Update the current status Message
		output(GETTING_G450_MG_INFO);
		
		//Getting old G450 Mg Info (if exists) to compare its serial number
		G450MediaGateway oldG450MgInfo = new G450MediaGateway();
		try{		
			oldG450MgInfo = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
			serialNum = "";
			retry = 0;
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Failed to get G450 Media Gateway Information.");					
			sessMgr.setLastError(23032);
			redirect("5");
			return false;
		}
		
		if(serialNum.equals("")){
			while (serialNum.equals("") && retry < 3) {
				serialNum = g450i.getSerialNumber();				
				retry++;				
			}
		}
		
		//Use the old info if the serial number has not changed
		if(oldG450MgInfo.getPmiSN().equals(serialNum))
			mgElement = oldG450MgInfo;
		
		//Get the MG Info from the Hardware
		g450i.getMgInfo(mgElement);
		
		if (changeConfigured) {
			mgElement.setConfigured(false);
		}
		
		//Save the Media Gateway information
		try{
			sessMgr.storePersistentObject("g450MgInfo", mgElement);	
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");					
			sessMgr.setLastError(23033);
			redirect("5");
			return false;
		}
		
		return true;
	}
	
	/**
	 * getG430MgInfo - Gets the G430 Information (SN, hostname) and stores it in the session
	 * 
 	 * @param sessMgr - Session Manager for this Request
     * @param changeConfigured
	 */
	private boolean getG430MgInfo(SessionManager sessMgr, boolean changeConfigured) {

		// Same flow as getG250MgInfo, with codes 3009, 23034 and 23035 and key "g430MgInfo".
		String serialNum = "";
		int retry = 0;
		
		// create an empty one instance
	    G430MediaGateway mgElement = new G430MediaGateway();

		G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();
		if(g430i == null){
			sessMgr.setLastError(3009);
			redirect("5");
			return false;
		}
		
		// Update the current status Message
		output(GETTING_G430_MG_INFO);
		
		//Getting old G430 Mg Info (if exists) to compare its serial number
		G430MediaGateway oldG430MgInfo = new G430MediaGateway();
		try{		
			oldG430MgInfo = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
			serialNum = "";
			retry = 0;
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Failed to get G430 Media Gateway Information.");					
			sessMgr.setLastError(23034);
			redirect("5");
			return false;
		}
		
		if(serialNum.equals("")){
			while (serialNum.equals("") && retry < 3) {
				serialNum = g430i.getSerialNumber();				
				retry++;				
			}
		}
		
		//Use the old info if the serial number has not changed
		if(oldG430MgInfo.getPmiSN().equals(serialNum))
			mgElement = oldG430MgInfo;
		
		//Get the MG Info from the Hardware
		g430i.getMgInfo(mgElement);
		
		if (changeConfigured) {
			mgElement.setConfigured(false);
		}
		
		//Save the Media Gateway information
		try{
			sessMgr.storePersistentObject("g430MgInfo", mgElement);	
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");					
			sessMgr.setLastError(23035);
			redirect("5");
			return false;
		}
		
		return true;
	}

	/**
	 * getG350MgInfo - Gets the G350 Information (SN, hostname) and stores it in the session
	 * 
 	 * @param sessMgr - Session Manager for this Request
     * @param changeConfigured
	 */
	private boolean getG350MgInfo(SessionManager sessMgr, boolean changeConfigured) {

		// Same flow as getG250MgInfo, but through the PMI interface, with codes 3006, 23020 and
		// 23021 and key "g350MgInfo".
		String serialNum = "";
		int retry = 0;
		
		// create an empty one instance
		G350MediaGateway mgElement = new G350MediaGateway();

		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
		if(pmi == null){
			sessMgr.setLastError(3006);
			redirect("5");
			return false;
		}
		
		// Update the current status Message
		output(GETTING_G350_MG_INFO);
		
		//Getting old G350 Mg Info (if exists) to compare its serial number
		G350MediaGateway oldG350MgInfo = new G350MediaGateway();
		try{		
			oldG350MgInfo = (G350MediaGateway) sessMgr.getPersistentObject("g350MgInfo");
			serialNum = "";
			retry = 0;
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Failed to get G350 Media Gateway Information.");					
			sessMgr.setLastError(23020);
			redirect("5");
			return false;
		}
		
		if(serialNum.equals("")){
			while (serialNum.equals("") && retry < 3) {
				serialNum = pmi.getSerialNumber();				
				retry++;				
			}
		}
		
		//Use the old info if the serial number has not changed
		if(oldG350MgInfo.getPmiSN().equals(serialNum))
			mgElement = oldG350MgInfo;
		
		//Get the MG Info from the Hardware
		pmi.getMgInfo(mgElement);
		
		if (changeConfigured) {
			mgElement.setConfigured(false);
		}
		
		//Save the Media Gateway information
		try{
			sessMgr.storePersistentObject("g350MgInfo", mgElement);	
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");					
			sessMgr.setLastError(23021);
			redirect("5");
			return false;
		}
		
		return true;
	}

	
	/**
	 * getG700MgInfo - Finds all Stacked G700 Information (SN, IP-Address)
	 *
 	 * @param sessMgr - Session Manager for this Request
     * @param changeConfigured
	 * @return true if handled Successfully or false if there was an error
	 */
	private boolean getG700MgInfo(SessionManager sessMgr, boolean changeConfigured){

		int i=0, c=0, numOfMGs=0;
        String serialNum                =   "";
		int retry = 0;		

		ArrayList oldMgList = new ArrayList();
		ArrayList mgList = new ArrayList();
		
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
		// Both interfaces are required; when both are missing, 3002 is reported because mgp is
		// checked first.
		if(mgp == null){		
			sessMgr.setLastError(3002);			
			redirect("5");
			return false;
		}
		if(stack == null){		
			sessMgr.setLastError(3001);			
			redirect("5");
			return false;
		}

		//Getting IP address of the supernode / stack-master
		if (sessMgr.getAttribute("stackMaster") == null) {
			try {
				String stackMaster = stack.getInternalStackMaster();
				sessMgr.setAttribute("stackMaster", stackMaster);
			} catch (Exception e) {
				AiwLogger.error(FILENAME, "Could not determine the Stack Master. " + e.getMessage());	
				sessMgr.setLastError(23000);
				sessMgr.setLastErrorData(e.getMessage());
				redirect("5");
				return false;
			}
		}
		stack.setServer(sessMgr.getAttribute("stackMaster"));

		//Getting number of stacked MGs		
		try {
			// A non-numeric count and a count below 1 both map to 43000. The bare exception thrown
			// for a count below 1 has no message, so the error data is then null.
			numOfMGs = Integer.parseInt(stack.getNumberOfSlots());
			if (numOfMGs < 1) {
				throw new Exception();
			}
		} catch (Exception e) {
			AiwLogger.error(FILENAME, "Could not get the number of Media Gateways. " + e.getMessage());	
			sessMgr.setLastError(43000);
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");			
			return false;
		}		
		
		// Getting old mgList - Media Gateway list (if exists) to compare the serial numbers
		try{		
			oldMgList = (ArrayList) sessMgr.getPersistentObject("mgList");
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Failed to get Media Gateway Configuration List.");					
			sessMgr.setLastError(23002);
			redirect("5");
			return false;
		}
		
		// Update the current status Message
		output(DISCOVERING_MG);

		//Go through all MG's in the stack and get their information
		for (i = 1; i <= numOfMGs; i++) {			

			// Set the internal address of the MG at stack position i
			if (i == 10)
				mgp.setServerName("127.1.1.20");
			else
				mgp.setServerName("127.1.1.1" + i);
			
			//create an empty one instance
		    MediaGateway mgElement = new MediaGateway();
		    
			//Getting Mg information (SN, hostname)				
			serialNum = "";
			retry = 0;
			if(serialNum.equals("")){
				// Only 2 attempts per stack position, against 3 for the single-gateway models.
				while (serialNum.equals("") && retry < 2){
					serialNum = mgp.getSerialNumber();					
					retry++;					
				}			
			}
			
			// Matches on the MGP serial and the first match wins. An empty serial never matches an
			// old entry.
			for (c = 0; c < oldMgList.size(); c++) {
				MediaGateway oldMgElement = (MediaGateway) oldMgList.get(c);
				if (!serialNum.equals("") && oldMgElement.getMgpSN().equals(serialNum)) {
					mgElement = (MediaGateway) oldMgList.get(c);
					break;
				}
			}

			// An empty or "N/A" serial skips getMgInfo. The entry keeps its position and is marked
			// configured, and changeConfigured is not applied to it.
			if (serialNum.equals("") || serialNum.equals(NA)) {
				output(GETTING_STACK_INFO + i + PROGRESS);				
				mgElement.setPosition(String.valueOf(i));
				mgElement.setConfigured(true);
			} else {
				// Every iteration adds one entry, so this number always equals the stack position
				// i.
				output(GETTING_MG_INFO + (mgList.size() + 1) + PROGRESS);
				mgp.getMgInfo(mgElement, i);
				if (changeConfigured) {
                    mgElement.setConfigured(false);
                }
            }

			// Stack info is read for every position, including ones with no serial, so list
			// positions stay aligned.
			stack.getStackInfo(mgElement, i);			
			mgList.add(mgElement);			
		}

		//Save the Media Gateway list
		try{
			// Replaces the stored list entirely; old entries whose serial was not seen again are
			// dropped.
			sessMgr.storePersistentObject("mgList", mgList);	
		}
		catch(Exception e){
			AiwLogger.error(FILENAME, "Unable to store the Media Gateway Information.");					
			sessMgr.setLastError(23003);
			redirect("5");
			return false;
		}
		return true;
	}
	
}
