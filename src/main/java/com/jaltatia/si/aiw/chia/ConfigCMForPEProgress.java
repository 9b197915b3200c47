/*
 * Runs one wizard step. Through OSSI admin interfaces it checks and prepares the telephony system
 * for a messaging integration, then sends the browser to the next page by redirect. process drives
 * a fixed sequence: check the customer options, set the system features using a temporary station
 * to find a free extension, set the local node number, create IP trunks and routing when needed,
 * and finally pass the hunt group number to the voice-mail interface. process returns null on
 * every path. Every failure handled after init ends in redirect("5"). sessMgr and logger are
 * fields set at the start of process and read by every helper, so helpers can only run after that.
 */
package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationResult;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;
import com.jaltatia.si.aiw.telephony.TelephonyException;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;
import com.jaltatia.si.aiw.telephony.TelephonyResultCode;

/**
 * Progress step that checks and configures the CM forms, IP trunks and routing
 * needed for the H.323 messaging integration.
 */
public class ConfigCMForPEProgress 
extends ProgressBase
implements PageViewInterface
{

	/**
	 *  session manager
	 */
	private SessionManager sessMgr = null;
	
	/**
	 * logger instance, loaded from sessionManager
	 */
	private AiwLogWriter logger = null;

    /**
     * error code for check failures
     */
    private int errCode = 28000;
    
    /**
     * Trunk description built by doIPTrunkSetupforPE and read by doRouting, so doRouting depends
     * on this field having been set first; before that it is null.
     */
    private MsgIPTrunkDescription ipTrunk = null;
    
    /**
     * Routing description, assigned only in doRouting from ipTrunk.
     */
    private MsgRoutingDescription route = null;

	/**
	 * This function commits the necessary values into the CM through SAT
	 * and then redirects to the next page.
	 * 
	 * @param sessionManager
	 * @param httpServletRequest currently IGNORED in this version.
	 * 
	 * @return always null; navigation is done through redirect
	 */
	public String process( SessionManager sessionManager, HttpServletRequest httpServletRequest, Context vCtx ) {
		// Runs the stages in order and stops at the first failure. When checkSysParamCust or
		// setupSysFeatForm return false they have already set error data and redirected, so
		// process only returns. For doIPTrunkSetupforPE and doRouting, process does the redirect
		// itself. A TelephonyException thrown by a helper becomes error data via getErrorMsg plus
		// a redirect.
		boolean voiceMailInstalled = false;
		// try to get the VoiceMailInterface operational; if it doesn't load, then cancel
		Vector stdOut = new Vector();
		Vector stdErr = new Vector();
		VoiceMailInterface chiaImpl = null;
		Vector configuredHuntGroup = null;
		DialplanParametersInterface dialPlanInter = null;
		String voiceMailExtn = null;
		String isMessagingConfigured= null;
		
		// These fields must be set before any helper runs, because every helper reads sessMgr and
		// logger directly.
		sessMgr = sessionManager;
		logger = sessMgr.getLogger();
		
		setTitle(sessMgr.getStringFactory().get("chia.CMConfigForPE.TITLE"));
		
		// Unlike the later failures, an init failure sets last error 0 and returns without
		// redirecting.
		if( !init(sessMgr, vCtx) ) {
			sessMgr.setLastError(0);
			return null;
		}
		
		// Read before any change is made. A null value means the attribute was never set and is
		// treated the same as "false".
		isMessagingConfigured = sessMgr.getAttribute("isMessagingConfigured");
		
		try {
			// No redirect here on false, because checkSysParamCust has already redirected before
			// returning false.
			if(!checkSysParamCust()){
				
				return null;
			}
			logger.info(this, "All fields as expected in system-params customer form!");
		} catch (TelephonyException e) {
			
			// The exception reaches here only for OSSI connection failures or errors displaying or
			// reading the customer-options form; its message becomes the error data.
			logger.error(this, "Failed to check values in Sys Cust.");
			sessMgr.setLastErrorData(e.getErrorMsg());
			redirect("5");
			return null;
		}
		
		try {
			// As with the customer check, setupSysFeatForm redirects itself before returning
			// false.
			if(!setupSysFeatForm()){
				
				return null;
			}
			logger.info(this, "Fields set in system-params features form!");
		} catch (TelephonyException e) {
			
			logger.error(this, "Failed to set fields in System Features form.");
			sessMgr.setLastErrorData(e.getErrorMsg());
			redirect("5");
			return null;
		}
		
		try {
			// An IOException here means the OSSI connection for the dial plan form could not be
			// opened.
			dialPlanInter = (DialplanParametersInterface)sessMgr.getInterfaceFactory().createAdminInterface("DialplanParameters");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return null;
			
		}	
		
		
		try {
			// This sits outside the isMessagingConfigured check, so the local node number is
			// written on every run, even when messaging is already configured.
			dialPlanInter.setLocalNodeNumber("1");
			dialPlanInter.change();
			
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to set LocalNodeNumber");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return null;
		}
		
		// If messaging is not configured, then configure it.
		if (isMessagingConfigured == null || "false".equals(isMessagingConfigured)) {
			// Trunks must come before routing because doRouting reads the trunk description that
			// doIPTrunkSetupforPE leaves in ipTrunk. On false the flag is reset to "false", so a
			// later run attempts the setup again.
			try {
				if(!doIPTrunkSetupforPE()){
					sessMgr.setAttribute("isMessagingConfigured", "false");
					logger.error(this, "Failed to set IP trunks for PE.");
					redirect("5");
					return null;
				}
				logger.info(this, "IP trunks set up for PE!");
			} catch (TelephonyException e) {
				
				logger.error(this, "Failed to set IP trunks for PE.");
				sessMgr.setLastErrorData(e.getErrorMsg());
				redirect("5");
				return null;
			}
			
			try {
				if(!doRouting()){
					// A routing failure also resets the flag, so the next run creates trunks and
					// routing again from the start.
					sessMgr.setAttribute("isMessagingConfigured", "false");
					logger.error(this, "Failed to set Routing for PE.");
					redirect("5");
					return null;
				}
				logger.info(this, "Routing set up for PE!");
			} catch (TelephonyException e) {
				
				logger.error(this, "Failed to set Routing for PE.");
				sessMgr.setLastErrorData(e.getErrorMsg());
				redirect("5");
				return null;
			}		
			
			// Mark that messaging has now been configured
			sessMgr.setAttribute("isMessagingConfigured", "true");
		}
		
		// The voice-mail interface is loaded by package and class name. Any exception becomes
		// error 3004 with a localized message followed by the exception text.
		try {
			chiaImpl = sessMgr.getInterfaceFactory().createVoiceMailInterface(
					"com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia", 
					"ChiaImpl");
		} catch (Exception e) {
			sessMgr.setLastError(3004);
			String errmsg = sessMgr.getStringFactory().get("Error.VoiceMail.InterfaceException") +
				"<br>"+
				sessMgr.getStringFactory().get("Exception.MSG")+e.getMessage();
			sessMgr.setLastErrorData(errmsg);
			sessMgr.getLogger().error(this, "InterfaceFactory.createVoiceMailInterface() Failed!");
			redirect("5");
			return null;
			}

					
		
		try {
			// The persistent object is expected to be a Vector whose first element is an Integer
			// hunt group number.
			configuredHuntGroup = (Vector)sessMgr.getPersistentObject("telephonyConfiguredHuntGroup");
			
		} catch (Exception e) {
			logger.error(this, "Failed to get the persistent configured hunt group Vector object.");
			redirect("5");
			return null;
		}
		
		
		// Using the correct hunt group number, call the VoiceMail Interface command to set this information.
		Integer huntGroupNumber =(Integer)configuredHuntGroup.elementAt(0);
		// Unboxes the first hunt group. For example, Integer 3 becomes int 3 and then the string
		// "3" passed to the voice-mail command.
		int groupNumber=(int) huntGroupNumber;
		logger.info(this, "Hunt group number is: "+ groupNumber);
		String hunt = Integer.toString(groupNumber);
		
		// stdOut and stdErr collect the command's output. Only the boolean result matters here:
		// true redirects to "0", false to "5".
		if (chiaImpl.runCmd_setAudixHuntGroupNum(hunt, stdOut, stdErr) == true) {
			logger.info(this, "Audix hunt group number set correctly!");
			redirect("0");
			return null;
		} else {
			logger.info(this, "Audix hunt group number set incorrectly!");
			redirect("5");
			return null;
		}
	
	}
	
	/**
	 * This function checks the fields in the System Customer form (system-parameters customer-options)
	 * to make sure they are the expected values. If not, then fail with the correct failure message.
	 * @return true if all checked fields have the expected values
	 * @throws TelephonyException 
	 */
	private boolean checkSysParamCust() throws TelephonyException{
		// Displays the customer-options form once, then checks the free IP trunks against the need
		// and then each required feature flag in a fixed order. It stops at the first mismatch:
		// each mismatch sets errCode and a message naming the field, redirects "5" and returns
		// false. Connection and form errors are rethrown as TelephonyException, so process handles
		// those instead.
		SysCustOptionsInterface sysCustOpt = null;
		
		try {
			sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
			// All getters below are called only after this display().
			sysCustOpt.display();
				
			int numVMBox;
			try {
				// Any failure getting the license count ends the check with false and the
				// trunk-capacity message.
				numVMBox = checkLicense();
			} catch (Exception e) {
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Maximum number of IP trunks field value is not enough for H.323 Integration.");
				redirect("5");
				return false;
			}
			int trunkCnt = 0;
		
			// Trunks needed per licensed mailbox count: 1 to 13 gives 3, 14 to 100 gives 6, 101 to
			// 450 gives 12. The ranges do not overlap, so the order of the ifs does not matter.
			// Any other count leaves trunkCnt at 0.
			if (numVMBox >= 101 && numVMBox <= 450) {
				trunkCnt = 12;
			}
			if (numVMBox >= 14 && numVMBox <= 100) {
				trunkCnt = 6;
			}
		
			if (numVMBox >= 1 && numVMBox <= 13) {
				trunkCnt = 3;
			}
		
			// Free trunks are max minus used. For example, max 40 and used 30 leave 10, which
			// passes for 6 but fails for 12. With trunkCnt 0 the check fails only when used
			// exceeds max.
			if((sysCustOpt.getMaxAdminIpTrunks()-sysCustOpt.getUsedAdminIpTrunks() ) < trunkCnt){
				logger.error(this, "IP trunks are less than the trunkCnt.");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Maximum number of IP trunks field value is not enough for H.323 Integration.");
				redirect("5");
				return false;
			}
			logger.info(this,"Value of H.323 trunks is:"+ trunkCnt);
			// String flags must equal "y" exactly, so "n" or any other text fails. The later
			// boolean getters are checked against false instead.
			if (!sysCustOpt.getArs().equals("y")){
				logger.error(this, "ARS field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("ARS field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			
			logger.info(this, "ARS field is set to Yes!");
			
			if (!sysCustOpt.getArsAarPartitioning().equals("y")){
				logger.error(this, "ARS/AAR Partitioning field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("ARS/AAR Partitioning field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "ARS/AAR Partitioning field is set to Yes!");
			
			if (!sysCustOpt.getISDNPRI().equals("y")){
				logger.error(this, "ISDN-PRI field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("ISDN-PRI field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "ISDN-PRI field is set to Yes!");
			
			if (!sysCustOpt.getIPTrunks().equals("y")){
				logger.error(this, "IP Trunks field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("IP Trunks field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "IP Trunks field is set to Yes!");
			
			if (sysCustOpt.getPrivateNetworking() == false){
				logger.error(this, "Private Networking field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Private Networking field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "Private Networking field is set to Yes!");
			
			if (!sysCustOpt.getUniformDialingPlan().equals("y")){
				logger.error(this, "Uniform Dialing Plan field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Uniform Dialing Plan field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "Uniform Dialing Plan field is set to Yes!");
			
			if (sysCustOpt.getBasicCallSetup() == false){
				logger.error(this, "Basic Call Setup field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Basic Call Setup field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "Basic Call Setup field is set to Yes!");
			
			if (sysCustOpt.getBasicSupplementaryServices() == false){
				logger.error(this, "Basic Supplementary Services field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Basic Supplementary Services field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "Basic Supplementary Services field is set to Yes!");
			
			if (sysCustOpt.getSupplementaryServicesWithRerouting() == false){
				logger.error(this, "Supplementary Services with Rerouting field is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Supplementary Services with Rerouting field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "Supplementary Services with Rerouting field is set to Yes!");
			
			if (sysCustOpt.getTransferIntoQSIGVoiceMail() == false){
				logger.error(this, "Transfer Into QSIG Voice Mailfield is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Transfer Into QSIG Voice Mail field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
			logger.info(this, "Transfer Into QSIG Voice Mail field is set to Yes!");
			
			// Reaching the return below means every check above passed.
			if (sysCustOpt.getValueAdded() == true){
		       logger.info(this, "Value Added field is set to Yes!");
			}
			else{
				logger.error(this, "Value Added is set to No or not set at all!");
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("Value Added field value is set to No or not set at all. H.323 Integration needs this value set to Yes.");
				redirect("5");
				return false;
			}
				
			return true;
		}
		catch (IOException e){
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		} catch (OssiAdminException e) {
			// Only the log text differs between the two cases; both are rethrown with
			// SYS_CUST_OPT_ERROR.
			if (e instanceof OssiNullPointerException) {
				logger.error(this, "Failed to get field value");
			}
			else {
				logger.error(this, "Failed to display System customer option");
			}
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		} 
	}
	
	/**
	 * If all the above required fields are set to the expected values,
	 * then we add a temporary station to find a free extension and remove it again.
	 * Then set the QSIG TSC Extension field in system-parameters feature
	 * to be this station's extension.
	 * @throws TelephonyException 
	 */
	private boolean setupSysFeatForm() throws TelephonyException{
		// Finds a free extension by adding a station with extension "next", comparing the station
		// lists before and after, then removing that station. The freed extension becomes the QSIG
		// TSC extension, and the MWI digit count is set from the length of the incoming extension.
		// Admin errors redirect "5" and return false; connection failures throw
		// TelephonyException.
		ListStationInterface listStation = null;
		StationInterface stationInterface = null;
		ListStationResult listStationResultold = null;
		ListStationResult listStationResultnew = null;
		
		/*
		 * Create oldStations and newStations vectors to compare. The lists are read
		 * from listStation before and after adding a station. 
		 */
		Vector oldStations = new Vector();
		Vector newStations = new Vector();
		String ext = "";
		
		try {
			listStation= (ListStationInterface)sessMgr.getInterfaceFactory().createAdminInterface("ListStation");
		}
		catch (IOException e){
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		} 
		
		// Stations before adding the temporary one
		try {
			// This list is the baseline for the comparison, so it must be taken before the station
			// is added.
			listStation.list();
			oldStations = listStation.getResult();
		} catch (OssiNullPointerException e) {
			logger.error(this, "Failed to get the list station vector!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to get the list station vector!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		}	
		
		
		try {
			stationInterface= (StationInterface)sessMgr.getInterfaceFactory().createAdminInterface("Station");
		}
		catch (IOException e){
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		} 
		
		
		// Let CM pick the next free extension.
		stationInterface.setExtension("next");
		
		// Port "X": station is administered without a board.
		stationInterface.setPort("X");
		
		
		try {
			stationInterface.add();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to add station!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		}	
	
		// Stations after adding the temporary one
		try {
			// The same listStation interface is listed again to get the state after the add.
			listStation.list();
			newStations = listStation.getResult();
		} catch (OssiNullPointerException e) {
			logger.error(this, "Failed to get the list station vector!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to get the list station vector!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		}	
	
		/*
		 * Now we have the old and new vectors for the list stations, compare them to see what extension we just added.
		 */
		
		int numStation1;
		int numStation2;
		
		try {
			numStation1 = oldStations.size();
			numStation2 = newStations.size();
			
			logger.info(this, "Old size is: "+ numStation1);
			logger.info(this, "New size is: "+ numStation2);
			
			// Exactly one new entry is required. For example, 10 before and 11 after passes, while
			// 10 and 12, or equal sizes, fail.
			if((numStation2 - numStation1) != 1){
				logger.error(this, "Old and new list sizes are not equal to 1, should never happen!");
				redirect("5");
				return false;
			}
			
			// Compares position by position, relying on both lists keeping the same order so the
			// first mismatch is the inserted station. For example, old 100,101,103 and new
			// 100,101,102,103 differ at index 2, giving 102.
			for (int i=0; i<numStation1; i++){
				listStationResultold = (ListStationResult) oldStations.elementAt(i);
				listStationResultnew = (ListStationResult) newStations.elementAt(i);
				if (!(listStationResultold.getExtension().equals(listStationResultnew.getExtension()))){
					logger.info(this, "Extensions are not equal, found a new extension!");
					ext = listStationResultnew.getExtension();
					logger.info(this, "New extension is: "+ ext);
					break;
				}
				logger.info(this, "Extensions are equal, so move on!");
			}
			// No difference found: the new extension is the last entry.
			if (ext.equals("")) {
				// If the new station comes after all old ones, no index differs. For example, old
				// 100,101 and new 100,101,102: the entry at index numStation1 (2) is taken.
				listStationResultnew = (ListStationResult) newStations.elementAt(numStation1);
				ext = listStationResultnew.getExtension();
				logger.info(this, "New extension is: "+ ext);
			}
		} catch (Exception e) {
			// The catch is broad, so a cast or index error during the comparison also ends in the
			// error redirect.
			logger.error(this, "Failed to get the list station vector!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		}	
		
		// Points the station at the found extension instead of "next", so remove() deletes exactly
		// the temporary station.
		stationInterface.setExtension(ext);
		
		
		// Remove the temporary station again
		
		SysFeaturesInterface sysFeature;
		
		try {
			stationInterface.remove();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to remove station!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		}			
		
		try {
			sysFeature = (SysFeaturesInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysFeatures");
		}
		catch (IOException e){
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		} 
		
		
		try {
			// ext is the extension of the station just removed, so it is unassigned when written
			// here.
			sysFeature.setQSIGTSCExtension(ext);
			// The digit count is the trimmed length of the incoming extension attribute; for
			// example, " 4000 " gives "4".
			String voicemail = sessMgr.getAttribute("telephonyIncomingExtensionName").trim();
			int extlen =  voicemail.length();
			sysFeature.setMWINumDigitsPerVoiceMailSubscriber(Integer.toString(extlen));
			sysFeature.change();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to set System Feature values!");
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");
			return false;
		}	
		
	
		return true;
	
	}
	
	/**
	 * This method is used to do the IP Trunk setup for the PE configuration. It is called from the process method of ConfigCMForPEProgress. 
	 * @throws TelephonyException 
	 */
	private boolean doIPTrunkSetupforPE() throws TelephonyException{
		// Sizes the trunk group from the licensed mailbox count, using the same ranges as
		// checkSysParamCust. It then commits the trunk description and stores it in the session
		// under "chia.msgTrunk". Every exception, including those from checkLicense, is caught and
		// turned into false with error data. This method never redirects; process does.
		String MessagingIPAddress = null;
		// ... save the trunk description, it is re-used to create the routing!

		ipTrunk = new MsgIPTrunkDescription(sessMgr);
		
		// Messaging server IP address is taken from the session attribute "server.msgip".
		MessagingIPAddress = sessMgr.getAttribute("server.msgip");
		
		try {
			int numVMBox = checkLicense();
			int trunkCnt = 0;
			
			if (numVMBox >= 101 && numVMBox <= 450)
				{
					trunkCnt = 12;
				}
			if (numVMBox >= 14 && numVMBox <= 100)
				{
					trunkCnt = 6;
				}
			if (numVMBox >= 1 && numVMBox <= 13)
				{
					trunkCnt = 3;
				}

			// trunkCnt can only be 0, 3, 6 or 12, so this rejects exactly the mailbox counts
			// outside 1 to 450. For example, 500 mailboxes give 0 and return false.
			if(trunkCnt <= 0 || trunkCnt >450)
				{
					sessMgr.getLogger().error(this, "Should never happen! Don't know which gateway we are on!");
					sessMgr.setLastErrorData("The license file does not have the expected number of voice mail subscribers. Please change the license file and try again!");
					return false;
				}
				else 
				{
									
					// 1720, the well-known H.323 call-signalling port, is passed for both port
					// arguments.
					ipTrunk.commit(this, "msgserver",
						MessagingIPAddress, " ",trunkCnt, 
							1720, 1720);  
					sessMgr.storeObject("chia.msgTrunk", ipTrunk);  
					return true;
				}
		} catch (Exception e){
			sessMgr.getLogger().error(this, "MsgIPTrunkDescription.commit() Failed");
			sessMgr.setLastErrorData(e.getMessage());
			return false;
		}
	}
	
	/**
	 * This method is used to do the routing for the IP Trunks setup for the PE configuration. 
	 * It is called from the process method of ConfigCMForPEProgress. 
	 * @throws TelephonyException 
	 */
	private boolean doRouting() throws TelephonyException{

		// Builds routing from the trunk description and commits it with that description's trunk
		// group vector, so ipTrunk must already be set by doIPTrunkSetupforPE. Exceptions become
		// false with error data; process does the redirect.
		route = ipTrunk.getMsgRoutingDescription();
		
		
		try {
			//update the routing table with our voicemailbox
			route.commit(this,ipTrunk.getTrunkGroupVector());
			return true;
		} catch (Exception e) {
			sessMgr.getLogger().error(this, "MsgRoutingDescription.updateRoutePattern() Failed"+ e);
			sessMgr.setLastErrorData(e.getMessage());
			return false;
		}
	}
	
	/**
	 * This method is a simple check for the license information. It will return the license info to the calling method.
	 * @return the maximum number of voice mail boxes
	 * @throws Exception
	 */
	private int checkLicense() throws Exception {
		// Creates a server interface and returns its maximum voice-mail box count. A failure
		// creating the interface is logged and rethrown unchanged, so each caller chooses its own
		// error message.
		int numVMBox= -1;
		Vector stdOut = new Vector();
		Vector stdErr = new Vector();
	
		ServerInterface serverImpl = null;


		try {
			serverImpl = (ServerInterface)sessMgr.getInterfaceFactory().createServerInterface("Server");
		} catch (Exception e) {
			sessMgr.getLogger().error(this, "InterfaceFactory.createServerInterface(\"Server\") Failed!");
			throw e;
		}

		// This call replaces the -1 start value whenever the interface was created.
		numVMBox = serverImpl.getMaxVoiceMailBox();

	
		return numVMBox;
	}	
}
