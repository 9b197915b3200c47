/*
 * Applies a submitted serial-modem configuration to a media gateway as one step of a web page
 * flow, and shows progress messages on the page as it goes. process chooses one of three paths
 * from the session's gateway type: G350 through a PmiInterface, G450 through a G450Interface, and
 * every other type through a G250Interface. Each path reads the stored ModemDescription from the
 * session, creates the interface, runs the matching configure method and then copies the
 * configuration, stopping at the first failure with an error code and redirect("5"). The configure
 * methods add change records to the msg buffer and logFormat prefix that process sets up, and
 * process sends that buffer to syslog at the end.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * State is kept in instance fields for one request: process must run first, because it sets
 * sessMgr, msg, logFormat and nameTag, which all three configure methods read.
 */
public class SerialModemConfigProgress extends ProgressBase implements PageViewInterface, ModemConstants {

    /*** Instance Variables ***/
    private SessionManager sessMgr = null;
//Strings
    private static final String TITLE = "MediaGateway.SerialModemConfigProgress.TITLE";
    /**
     * String-factory keys whose text is looked up at run time; process runs the TITLE, FAIL, PASS
     * and START texts through replaceAll(NAME_TAG, nameTag) before showing them.
     */
    private static final String CONFIG_FAILED = "MediaGateway.SerialModemConfigProgress.FAIL";
    private static final String CONFIG_PASSED = "MediaGateway.SerialModemConfigProgress.PASS";
    private static final String CONFIG_START = "MediaGateway.SerialModemConfigProgress.START";
    /**
     * Used on all three paths as the prefix of the last-error data, with the failed console
     * command appended after it.
     */
    private static final String MODEM_ERROR_PMI_CONFIG = "MediaGateway.ModemError.PMI_CONFIG";
    /**
     * Prefix of the last-error data when copying the configuration fails, on any of the three
     * paths.
     */
    private static final String MODEM_ERROR_PMI_COPY = "MediaGateway.ModemError.PMI_COPY";		
	/** Replace this tag with the correct Gateway number for Title - G250/G350, etc.. */
	private static final String NAME_TAG = "#";		

    /**
     * Gateway name put in place of NAME_TAG; process sets it before any message is built, and the
     * configure methods read it for their error data.
     */
    private String nameTag;
    /**
     * Syslog text for the request: process creates it and adds the page title, the configure
     * method appends change records, and process sends it and then sets it to null.
     */
    StringBuffer msg = null;
    /**
     * Syslog helper created anew on each call to process and dropped once the buffer has been
     * sent.
     */
    AiwSyslog as = null;
    /**
     * Prefix from getSyslogFormat placed before every record in msg, so each line of the syslog
     * text starts the same way.
     */
    String logFormat = "";

    /**
     * Returns null on every path; the outcome shows only through redirect("0") on success,
     * redirect("5") on failure, or no redirect at all when init fails, together with the error
     * code and data left in the session manager.
     */
    public String process(SessionManager sessionManager, HttpServletRequest req, Context vCtx) {
        //Save sessionManager
        sessMgr = sessionManager;

        as = new AiwSyslog();
        // A fresh buffer on each call, so records from an earlier request are never carried into
        // this one.
        msg = new StringBuffer("");

        logFormat = as.getSyslogFormat(sessMgr, req);
        // The buffer starts with the prefix and page name, and setPageTitle receives that same
        // text before any change record is added.
        msg.append(logFormat).append("Media Gateway - Serial Modem Config");
        AiwSyslog.setPageTitle(msg.toString());

        // Each path fills only its own interface variable; modemDescription stays null until that
        // path's session read succeeds.
        ModemDescription modemDescription = null;
        PmiInterface pmiImpl = null;
        G250Interface g250i = null;
        G450Interface g450i = null;
        
        /** Gateway name shown in the title and messages */
        if(sessMgr.isG350())
        {
        	nameTag = "G350";
        }
        else if(sessMgr.isG450())
        {
        	nameTag = "G450";
        }
        else if(sessMgr.isG250())
            {
        	nameTag = "G250";
        	}
        else if(sessMgr.isG250Bri())
            {
        	nameTag = "G250-BRI";
        	}
        else if(sessMgr.isG250Dcp())
            {
        	nameTag = "G250-DCP";
        	}
        else if(sessMgr.isG250Ds1())
            {
        	nameTag = "G250-DS1";
        	}
    	else
    		nameTag = "G250";
        	
        // The first matching check above sets nameTag. When none matches, it is "G250". replaceAll
        // reads NAME_TAG as a regular expression and nameTag as a replacement string. "#" and the
        // gateway names hold no special characters, so both act literally: a text "# Modem"
        // becomes "G450 Modem".
        setTitle(sessMgr.getStringFactory().get(TITLE).replaceAll(NAME_TAG, nameTag));
        
        // setTitle has already run, so the title is set whatever init returns; on failure the
        // request state is cleared, error 0 is recorded and nothing is configured or redirected.
        if (!init(sessMgr, vCtx))
        {
            as = null;
            msg = null;
        	sessMgr.setLastError(0);
            return null;
        }
        
        // The path is picked by its own checks, apart from the nameTag chain: G350 first, then
        // G450, and every other type, including the G250 variants and a type that matches no
        // check, takes the else branch with the G250 key and interface.
        if(sessMgr.isG350())
        {
	        // A null result and a thrown exception end alike: the read-error text plus the session
	        // key is shown and stored as error data, error 23105 is set, then sleep(2) and
	        // redirect("5").
	        try {
	            // An object under this key that is not a ModemDescription raises
	            // ClassCastException, which the catch below handles like a failed read.
	            modemDescription = (ModemDescription)sessMgr.getObject("mediaGateway.G350ModemDescription");
	            if (modemDescription == null) {
	                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
	                sessMgr.getLogger().error(this, "SessionManager.getObject(G350_MODEM_DESCRIPTION) == null");
	                sessMgr.setLastError(23105);
	                sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
	                sleep(2);
	                redirect("5");
	                return null;
	            }
	        } catch (Exception e) {
	            output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
	            sessMgr.getLogger().error(this, "SessionManager.getObject(G350_MODEM_DESCRIPTION) Failed!", e);
	            sessMgr.setLastError(23105);
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G350ModemDescription");
	            sleep(2);
	            redirect("5");
	            return null;
	        }
	
	        // A null interface from the factory stops the path before any console command is sent.
	        pmiImpl = sessMgr.getInterfaceFactory().createPmiInterface();
	        if (pmiImpl == null) {
	            output(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "PmiInterface");
	            sessMgr.getLogger().error(this, "InterfaceFactory.createPmiInterface() Returned null!");
	            sessMgr.setLastError(23105);
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "PmiInterface");
	            sleep(2);
	            redirect("5");
	            return null;
	        }
	        // START is shown before configuring and PASS only after configureG350Modem returns, so
	        // a failure shows START then FAIL; the configure method sets the error data itself
	        // before the throws it raises, so this catch sets only the code.
	        try {
	            output(sessMgr.getStringFactory().get(CONFIG_START).replaceAll(NAME_TAG, nameTag));
	            configureG350Modem(modemDescription, pmiImpl);
	            output(sessMgr.getStringFactory().get(CONFIG_PASSED).replaceAll(NAME_TAG, nameTag));
	        } catch (Exception e) {
	        	// The records built so far go to syslog with flag "f". The session-read and
	        	// interface-create failures above return without sending the buffer.
	        	as.sendToSyslog(msg, "f");
	            as = null;
	            msg = null;
	        	output(sessMgr.getStringFactory().get(CONFIG_FAILED).replaceAll(NAME_TAG, nameTag));
	            sessMgr.getLogger().error(this, "configureModem(modemDescription, pmiImpl) Failed!", e);
	            sessMgr.setLastError(23105);
	            sleep(2);
	            redirect("5");
	            return null;
	        }
	        // Runs only after configuration has succeeded; a failure here leaves the gateway
	        // configured but not copied, and this catch redirects without calling sleep.
	        try {
	            output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYSTART"));
	            pmiImpl.copyConfiguration();
	            output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYPASS"));
	        } catch (Exception e) {
	        	as.sendToSyslog(msg, "f");
	            as = null;
	            msg = null;
	        	output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYFAIL"));
	            sessMgr.getLogger().error(this, "PmiInterface.copyConfiguration() Failed", e);
	            sessMgr.setLastError(23105);
	            // The literal "#" here has the same value as NAME_TAG, so the copy error text gets
	            // the gateway name the same way as the other messages.
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_COPY).replaceAll("#", nameTag));
	            redirect("5");
	            return null;
	        }
        }
        else if (sessMgr.isG450()) {
            // The same steps in the same order as the G350 path, with the G450 session key,
            // createG450Interface, configureG450Modem and the G450 copy.
            try {
                modemDescription = (ModemDescription)sessMgr.getObject("mediaGateway.G450ModemDescription");
                if (modemDescription == null) {
                    output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                    sessMgr.getLogger().error(this, "SessionManager.getObject(G450_MODEM_DESCRIPTION) == null");
                    sessMgr.setLastError(23105);
                    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                    sleep(2);
                    redirect("5");
                    return null;
                }
            } catch (Exception e) {
                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                sessMgr.getLogger().error(this, "SessionManager.getObject(G450_MODEM_DESCRIPTION) Failed!", e);
                sessMgr.setLastError(23105);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G450ModemDescription");
                sleep(2);
                redirect("5");
                return null;
            }

            // A null G450 interface ends the path the same way as a null PmiInterface does on the
            // G350 path.
            g450i = sessMgr.getInterfaceFactory().createG450Interface();
            if (g450i == null) {
                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G450Interface");
                sessMgr.getLogger().error(this, "InterfaceFactory.createG450Interface() Returned null!");
                sessMgr.setLastError(23105);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G450Interface");
                sleep(2);
                redirect("5");
                return null;
            }
            // The configure method sets error data before its own throws, so this catch adds only
            // error 23105 to the session.
            try {
                output(sessMgr.getStringFactory().get(CONFIG_START).replaceAll(NAME_TAG, nameTag));
                configureG450Modem(modemDescription, g450i);
                output(sessMgr.getStringFactory().get(CONFIG_PASSED).replaceAll(NAME_TAG, nameTag));
            } catch (Exception e) {
            	    // Sends the partial records with "f" before both fields are nulled, because
            	    // sendToSyslog would need them after that point.
            	    as.sendToSyslog(msg, "f");
		            as = null;
		            msg = null;
                	output(sessMgr.getStringFactory().get(CONFIG_FAILED).replaceAll(NAME_TAG, nameTag));
                sessMgr.getLogger().error(this, "configureModem(modemDescription, g450i) Failed!", e);
                sessMgr.setLastError(23105);
                sleep(2);
                redirect("5");
                return null;
            }
            // Copy runs only after a successful configure, and a failure stores
            // MODEM_ERROR_PMI_COPY with the gateway name in the error data.
            try {
                output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYSTART"));
                g450i.copyConfiguration();
                output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYPASS"));
            } catch (Exception e) {
                as.sendToSyslog(msg, "f");
                as = null;
                msg = null;
                output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYFAIL"));
                sessMgr.getLogger().error(this, "G450Interface.copyConfiguration() Failed", e);
                sessMgr.setLastError(23105);
                sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_COPY).replaceAll(NAME_TAG, nameTag));
                redirect("5");
                return null;
            }
        }
        else {
	        // Default path for every type other than G350 and G450: it reads the
	        // G250ModemDescription key and works through a G250Interface.
	        try {
	            modemDescription = (ModemDescription)sessMgr.getObject("mediaGateway.G250ModemDescription");
	            if (modemDescription == null) {
	                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
	                sessMgr.getLogger().error(this, "SessionManager.getObject(G250_MODEM_DESCRIPTION) == null");
	                sessMgr.setLastError(23105);
	                sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
	                sleep(2);
	                redirect("5");
	                return null;
	            }
	        } catch (Exception e) {
	            output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
	            sessMgr.getLogger().error(this, "SessionManager.getObject(G250_MODEM_DESCRIPTION) Failed!", e);
	            sessMgr.setLastError(23105);
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_READ") + "mediaGateway.G250ModemDescription");
	            sleep(2);
	            redirect("5");
	            return null;
	        }
	
	        // Created only after the description was read, so a failed read never creates an
	        // interface.
	        g250i = sessMgr.getInterfaceFactory().createG250Interface();
	        if (g250i == null) {
	            output(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G250Interface");
	            sessMgr.getLogger().error(this, "InterfaceFactory.createG250Interface() Returned null!");
	            sessMgr.setLastError(23105);
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get("MediaGateway.ModemError.INTERFACE_CREATE") + "G250Interface");
	            sleep(2);
	            redirect("5");
	            return null;
	        }
	        // START, configure and PASS run in that order; any throw from configureG250Modem jumps
	        // to FAIL and redirect("5").
	        try {
	            output(sessMgr.getStringFactory().get(CONFIG_START).replaceAll(NAME_TAG, nameTag));
	            configureG250Modem(modemDescription, g250i);
	            output(sessMgr.getStringFactory().get(CONFIG_PASSED).replaceAll(NAME_TAG, nameTag));
	        } catch (Exception e) {
	        	as.sendToSyslog(msg, "f");
	            as = null;
	            msg = null;
	            
	        	output(sessMgr.getStringFactory().get(CONFIG_FAILED).replaceAll(NAME_TAG, nameTag));
	            sessMgr.getLogger().error(this, "configureModem(modemDescription, g250i) Failed!", e);
	            sessMgr.setLastError(23105);
	            sleep(2);
	            redirect("5");
	            return null;
	        }
	        // The copy step has its own catch so its failure stores copy-specific error data,
	        // unlike the configure step's catch, which sets only the code.
	        try {
	            output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYSTART"));
	            g250i.copyConfiguration();
	            output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYPASS"));
	        } catch (Exception e) {
	        	as.sendToSyslog(msg, "f");
	            as = null;
	            msg = null;
	        	output(sessMgr.getStringFactory().get("MediaGateway.SerialModemConfigProgress.COPYFAIL"));
	            sessMgr.getLogger().error(this, "G250Interface.copyConfiguration() Failed", e);
	            sessMgr.setLastError(23105);
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_COPY).replaceAll(NAME_TAG, nameTag));
	            redirect("5");
	            return null;
	        }
        }
       
        // Reached only when every step on the chosen path succeeded; the buffer is sent with "s",
        // then writeInstallLog runs a second time for this request, after the configure method
        // already ran it, and redirect("0") continues.
        as.sendToSyslog(msg, "s");
        as = null;
        msg = null;
        
        //The last thing to do: write the installation log
        modemDescription.writeInstallLog();
        
        //Continue on in this case
        redirect("0");
        return null;
    }

    private static String commandArgument(String value) throws Exception {
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                // Checks each character in turn, so one control character anywhere in the value is
                // enough to reject the whole value.
                if (Character.isISOControl(value.charAt(i))) {
                    throw new Exception("Console command argument contains a control character");
                }
            }
        }
        return value;
    }

    /**
     * Sends the posted values to the G250 console in a fixed order: terminal mode, address, modem
     * type, authentication, CHAP secret and interactive mode. The address, modem type and secret
     * are sent only when they differ from the stored ModemDescription, and the description is
     * updated only after its command succeeds. The mode switches and the authentication command
     * always run. The text values pass through commandArgument first, so a control character
     * aborts the method before any command is sent.
     */
    private void configureG250Modem(ModemDescription modemDescription, G250Interface g250i) throws Exception {
        String output = null;
        
        //Get new configuration
        String newPPPIPAddress = commandArgument(sessMgr.getPostParameter("ipaddress"));
        String newPPPSubnetMask = commandArgument(sessMgr.getPostParameter("subnetmask"));
        String newModemType = commandArgument(sessMgr.getPostParameter("modemtype"));
        // A checkbox counts as on when its parameter is present at all, even with an empty value,
        // and as off when it is absent.
        boolean newCHAPEnabled = (sessMgr.getPostParameter("enablechap") != null);
        boolean newASGEnabled = (sessMgr.getPostParameter("enableasg") != null);
        String newCHAPSecret = commandArgument(sessMgr.getPostParameter("chapsecret"));
        
        //Previous values, for the syslog entry
        String old_ipaddress = (sessMgr.getPostParameter("old_ipaddress") == null) ? "" : sessMgr.getPostParameter("old_ipaddress");
        String old_subnetmask = (sessMgr.getPostParameter("old_subnetmask") == null) ? "" : sessMgr.getPostParameter("old_subnetmask");
        String old_modemtype = (sessMgr.getPostParameter("old_modemtype") == null) ? "" : sessMgr.getPostParameter("old_modemtype");
        String old_enablechap = (sessMgr.getPostParameter("old_enablechap") != null) ? "" : sessMgr.getPostParameter("old_enablechap");
        String old_enableasg = (sessMgr.getPostParameter("old_enableasg") != null) ? "" : sessMgr.getPostParameter("old_enableasg");
        
        if(!old_ipaddress.equals(newPPPIPAddress))
        {
        		msg.append("\n" + logFormat).append("Serial Modem Config | IP Address | " + old_ipaddress + " | "+ newPPPIPAddress);
        }
        
        if(!old_subnetmask.equals(newPPPSubnetMask))
        {
        	msg.append("\n" + logFormat).append("Serial Modem Config | Subnetmask | " + old_subnetmask + " | "+ newPPPSubnetMask);
        }
        
        if(!old_modemtype.equals(newModemType))
        {
        	msg.append("\n" + logFormat).append("Serial Modem Config | Modem Type | " + old_modemtype + " | "+ newModemType);    	
        }
        
        // The Submit record is always added, and before any console command, so the buffer lists
        // every intended change even when a later command fails and process sends it with "f".
        msg.append("\n").append(logFormat).append("Serial Modem Config | Submit | Continue");
		
        // Only this first console call has its own catch: a thrown exception is wrapped after the
        // error data is set, while the later calls set error data only when their output holds an
        // error.
        try {
			output = g250i.configureInterfaceConsoleYesNo("async mode terminal");
		} catch (Exception e) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode terminal");
			throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode terminal\") Failed!", e);
		}
        // (?s) lets "." match line breaks, so the test spans multi-line output: "ok\nError: bad"
        // fails the step, "ERROR" does not, because only the first letter may be upper case, and
        // "Terror" would also match.
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode terminal");
            throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode terminal\") Returned \"Error\"!");
        }
        
        //Configure the PPP IP Address and Subnet Mask
        if (!modemDescription.getPPPIPAddress().equals(newPPPIPAddress) || !modemDescription.getPPPSubnetMask().equals(newPPPSubnetMask)) {
            g250i.configureInterfaceConsole("no ip address");
            output = g250i.configureInterfaceConsole("ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
            if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                throw new Exception("PmiInterface.configureInterfaceConsole(\"ip address " + newPPPIPAddress + " " + newPPPSubnetMask + "\") Returned \"Error\"!");
            }
            // Updated only after the gateway output held no error, so the description matches what
            // was accepted.
            modemDescription.setPPPIPAddress(newPPPIPAddress);
            modemDescription.setPPPSubnetMask(newPPPSubnetMask);
        }
        
        //Configure the modem type
        if (!modemDescription.getModemType().equals(newModemType)) {
            output = g250i.configureInterfaceConsole("async modem-type " + newModemType);
            if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async modem-type " + newModemType);
                throw new Exception("PmiInterface.configureInterfaceConsole(\"async modem-type " + newModemType + "\") Returned \"Error\"!");
            }
            modemDescription.setModemType(newModemType);
        }
        
        //Configure PPP CHAP/Auth
        String cmd = "ppp authentication ";
        // CHAP wins when both boxes are on: enablechap and enableasg together give "ppp
        // authentication chap", and neither gives "ppp authentication none".
        if (newCHAPEnabled) {
        	cmd += "chap";
        } else if (newASGEnabled) {
        	cmd += "ras";
        } else {
        	cmd += "none";
        }
        
 
        // Sent on every run, even when the mode is unchanged, and its result is checked like the
        // other steps.
        output = g250i.configureInterfaceConsole(cmd);
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + cmd);
            throw new Exception("PmiInterface.configureInterfaceConsole(\"" + cmd + "\") Returned \"Error\"!");
        }
		//The CHAP secret is configured after the authentication mode
		modemDescription.setCHAPEnabled(newCHAPEnabled);
		// Both flags are stored once the authentication command succeeds and before the secret
		// step, so a failed secret still leaves the new flags in the description.
		modemDescription.setASGEnabled(newASGEnabled);
        // The secret is sent only when CHAP is on, the posted value is not exactly "****" and it
        // differs from the stored secret; with CHAP off no secret command is sent.
        if ((newCHAPEnabled) && !newCHAPSecret.equals("****") && !modemDescription.getCHAPSecret().equals(newCHAPSecret)) {
	        output = g250i.configureInterfaceConsole("ppp chap-secret " + newCHAPSecret);
	        if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            // The error data and exception text carry "****" instead of the posted secret, so
	            // the secret is not written into them.
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "ppp chap-secret ****");
	            throw new Exception("PmiInterface.configureInterfaceConsole(\"ppp chap-secret ****\") Returned \"Error\"!");
	        }
	        modemDescription.setCHAPSecret(newCHAPSecret);
        }
        
        //Return to interactive mode
        output = g250i.configureInterfaceConsole("async mode interactive");
        // With no finally block, the switch back to interactive mode runs only when every earlier
        // step succeeded.
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode interactive");
            throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode interactive\") Returned \"Error\"!");
        }
		
		// And write the install log too!
		modemDescription.writeInstallLog();
    }

    /**
     * The same steps, checks and order as configureG250Modem, sent through the PmiInterface for
     * the G350 path.
     */
    private void configureG350Modem(ModemDescription modemDescription, PmiInterface pmiImpl) throws Exception {
        String output = null;
        
        //Get new configuration
        String newPPPIPAddress = commandArgument(sessMgr.getPostParameter("ipaddress"));
        // Each text value passes commandArgument, so a control character in any of them throws
        // before the first console command.
        String newPPPSubnetMask = commandArgument(sessMgr.getPostParameter("subnetmask"));
        String newModemType = commandArgument(sessMgr.getPostParameter("modemtype"));
        boolean newCHAPEnabled = (sessMgr.getPostParameter("enablechap") != null);
        boolean newASGEnabled = (sessMgr.getPostParameter("enableasg") != null);
        String newCHAPSecret = commandArgument(sessMgr.getPostParameter("chapsecret"));
        
        //Previous values, for the syslog entry
        String old_ipaddress = (sessMgr.getPostParameter("old_ipaddress") == null) ? "" : sessMgr.getPostParameter("old_ipaddress");
        String old_subnetmask = (sessMgr.getPostParameter("old_subnetmask") == null) ? "" : sessMgr.getPostParameter("old_subnetmask");
        String old_modemtype = (sessMgr.getPostParameter("old_modemtype") == null) ? "" : sessMgr.getPostParameter("old_modemtype");
        String old_enablechap = (sessMgr.getPostParameter("old_enablechap") != null) ? "" : sessMgr.getPostParameter("old_enablechap");
        String old_enableasg = (sessMgr.getPostParameter("old_enableasg") != null) ? "" : sessMgr.getPostParameter("old_enableasg");
        
        // The old_ values only decide which records go into msg; the gateway commands below
        // compare against the ModemDescription.
        if(!old_ipaddress.equals(newPPPIPAddress))
        {
        		msg.append("\n" + logFormat).append("Serial Modem Config | IP Address | " + old_ipaddress + " | "+ newPPPIPAddress);
        }
        
        if(!old_subnetmask.equals(newPPPSubnetMask))
        {
        	msg.append("\n" + logFormat).append("Serial Modem Config | Subnetmask | " + old_subnetmask + " | "+ newPPPSubnetMask);
        }
        
        if(!old_modemtype.equals(newModemType))
        {
        	msg.append("\n" + logFormat).append("Serial Modem Config | Modem Type | " + old_modemtype + " | "+ newModemType);    	
        }
        
        msg.append("\n").append(logFormat).append("Serial Modem Config | Submit | Continue");
		
        // Terminal mode comes first; a thrown exception here is wrapped after
        // MODEM_ERROR_PMI_CONFIG plus the command is set as error data.
        try {
			output = pmiImpl.configureInterfaceConsoleYesNo("async mode terminal");
		} catch (Exception e) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode terminal");
			throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode terminal\") Failed!", e);
		}
        // One "Error" or "error" anywhere in the output fails the whole method, and the steps
        // after it do not run.
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode terminal");
            throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode terminal\") Returned \"Error\"!");
        }
        
        //Configure the PPP IP Address and Subnet Mask
        if (!modemDescription.getPPPIPAddress().equals(newPPPIPAddress) || !modemDescription.getPPPSubnetMask().equals(newPPPSubnetMask)) {
            // Runs only when the address or the mask differs from the description, and always
            // resends both values together.
            pmiImpl.configureInterfaceConsole("no ip address");
            output = pmiImpl.configureInterfaceConsole("ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
            if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                throw new Exception("PmiInterface.configureInterfaceConsole(\"ip address " + newPPPIPAddress + " " + newPPPSubnetMask + "\") Returned \"Error\"!");
            }
            modemDescription.setPPPIPAddress(newPPPIPAddress);
            modemDescription.setPPPSubnetMask(newPPPSubnetMask);
        }
        
        //Configure the modem type
        if (!modemDescription.getModemType().equals(newModemType)) {
            output = pmiImpl.configureInterfaceConsole("async modem-type " + newModemType);
            if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async modem-type " + newModemType);
                throw new Exception("PmiInterface.configureInterfaceConsole(\"async modem-type " + newModemType + "\") Returned \"Error\"!");
            }
            modemDescription.setModemType(newModemType);
        }
        
        //Configure PPP CHAP/Auth
        String cmd = "ppp authentication ";
        // Chooses exactly one of chap, ras or none, with chap taking priority over ras.
        if (newCHAPEnabled) {
        	cmd += "chap";
        } else if (newASGEnabled) {
        	cmd += "ras";
        } else {
        	cmd += "none";
        }
        // The authentication command is sent even when unchanged, after the address and modem-type
        // steps.
        output = pmiImpl.configureInterfaceConsole(cmd);
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + cmd);
            throw new Exception("PmiInterface.configureInterfaceConsole(\"" + cmd + "\") Returned \"Error\"!");
        }
        //The CHAP secret is configured after the authentication mode
        modemDescription.setCHAPEnabled(newCHAPEnabled);
        modemDescription.setASGEnabled(newASGEnabled);
        // The secret step needs CHAP on, a value other than "****" and a change from the stored
        // secret; all three must hold.
        if ((newCHAPEnabled) && !newCHAPSecret.equals("****") && !modemDescription.getCHAPSecret().equals(newCHAPSecret)) {
	        output = pmiImpl.configureInterfaceConsole("ppp chap-secret " + newCHAPSecret);
	        if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "ppp chap-secret ****");
	            throw new Exception("PmiInterface.configureInterfaceConsole(\"ppp chap-secret ****\") Returned \"Error\"!");
	        }
	        modemDescription.setCHAPSecret(newCHAPSecret);
        }
        
        
        //Return to interactive mode
        output = pmiImpl.configureInterfaceConsole("async mode interactive");
        // Reached only after every earlier step passed, and a failure here still throws, after
        // error data naming this command is set.
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode interactive");
            throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode interactive\") Returned \"Error\"!");
        }

        //And write the install log too!
        modemDescription.writeInstallLog();
    }
    
    /**
     * The same steps, checks and order as configureG250Modem, sent through the G450Interface for
     * the G450 path.
     */
    private void configureG450Modem(ModemDescription modemDescription, G450Interface g450i) throws Exception {
        String output = null;
        
        //Get new configuration
        String newPPPIPAddress = commandArgument(sessMgr.getPostParameter("ipaddress"));
        String newPPPSubnetMask = commandArgument(sessMgr.getPostParameter("subnetmask"));
        String newModemType = commandArgument(sessMgr.getPostParameter("modemtype"));
        // As in the other two methods, presence of the parameter alone turns the option on.
        boolean newCHAPEnabled = (sessMgr.getPostParameter("enablechap") != null);
        boolean newASGEnabled = (sessMgr.getPostParameter("enableasg") != null);
        String newCHAPSecret = commandArgument(sessMgr.getPostParameter("chapsecret"));
        
        //Previous values, for the syslog entry
        String old_ipaddress = (sessMgr.getPostParameter("old_ipaddress") == null) ? "" : sessMgr.getPostParameter("old_ipaddress");
        String old_subnetmask = (sessMgr.getPostParameter("old_subnetmask") == null) ? "" : sessMgr.getPostParameter("old_subnetmask");
        String old_modemtype = (sessMgr.getPostParameter("old_modemtype") == null) ? "" : sessMgr.getPostParameter("old_modemtype");
        String old_enablechap = (sessMgr.getPostParameter("old_enablechap") != null) ? "" : sessMgr.getPostParameter("old_enablechap");
        String old_enableasg = (sessMgr.getPostParameter("old_enableasg") != null) ? "" : sessMgr.getPostParameter("old_enableasg");
        
        // Change records are appended before any command, so they reach syslog with "f" even if
        // the gateway rejects a command.
        if(!old_ipaddress.equals(newPPPIPAddress))
        {
        		msg.append("\n" + logFormat).append("Serial Modem Config | IP Address | " + old_ipaddress + " | "+ newPPPIPAddress);
        }
        
        if(!old_subnetmask.equals(newPPPSubnetMask))
        {
        	msg.append("\n" + logFormat).append("Serial Modem Config | Subnetmask | " + old_subnetmask + " | "+ newPPPSubnetMask);
        }
        
        if(!old_modemtype.equals(newModemType))
        {
        	msg.append("\n" + logFormat).append("Serial Modem Config | Modem Type | " + old_modemtype + " | "+ newModemType);    	
        }
        
        msg.append("\n").append(logFormat).append("Serial Modem Config | Submit | Continue");
		
        try {
			// The error data names "async mode terminal" whether the call throws or its output
			// holds an error.
			output = g450i.configureInterfaceConsoleYesNo("async mode terminal");
		} catch (Exception e) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode terminal");
			throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode terminal\") Failed!", e);
		}
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode terminal");
            throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode terminal\") Returned \"Error\"!");
        }
        
        //Configure the PPP IP Address and Subnet Mask
        if (!modemDescription.getPPPIPAddress().equals(newPPPIPAddress) || !modemDescription.getPPPSubnetMask().equals(newPPPSubnetMask)) {
            // The removal's output is not checked; only the output of the new address command
            // decides failure.
            g450i.configureInterfaceConsole("no ip address");
            output = g450i.configureInterfaceConsole("ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
            if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "ip address " + newPPPIPAddress + " " + newPPPSubnetMask);
                throw new Exception("PmiInterface.configureInterfaceConsole(\"ip address " + newPPPIPAddress + " " + newPPPSubnetMask + "\") Returned \"Error\"!");
            }
            modemDescription.setPPPIPAddress(newPPPIPAddress);
            modemDescription.setPPPSubnetMask(newPPPSubnetMask);
        }
        
        //Configure the modem type
        if (!modemDescription.getModemType().equals(newModemType)) {
            output = g450i.configureInterfaceConsole("async modem-type " + newModemType);
            if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async modem-type " + newModemType);
                throw new Exception("PmiInterface.configureInterfaceConsole(\"async modem-type " + newModemType + "\") Returned \"Error\"!");
            }
            modemDescription.setModemType(newModemType);
        }
        
        //Configure PPP CHAP/Auth
        String cmd = "ppp authentication ";
        // Both boxes on gives "ppp authentication chap"; only enableasg gives "ppp authentication
        // ras".
        if (newCHAPEnabled) {
        	cmd += "chap";
        } else if (newASGEnabled) {
        	cmd += "ras";
        } else {
        	cmd += "none";
        }
        output = g450i.configureInterfaceConsole(cmd);
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + cmd);
            throw new Exception("PmiInterface.configureInterfaceConsole(\"" + cmd + "\") Returned \"Error\"!");
        }
        //The CHAP secret is configured after the authentication mode
        modemDescription.setCHAPEnabled(newCHAPEnabled);
        modemDescription.setASGEnabled(newASGEnabled);
        // A posted "****" leaves the stored secret unchanged and sends no secret command, even
        // with CHAP on.
        if ((newCHAPEnabled) && !newCHAPSecret.equals("****") && !modemDescription.getCHAPSecret().equals(newCHAPSecret)) {
	        output = g450i.configureInterfaceConsole("ppp chap-secret " + newCHAPSecret);
	        if (output.matches("(?s)^.*[Ee]rror.*$")) {
	            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "ppp chap-secret ****");
	            throw new Exception("PmiInterface.configureInterfaceConsole(\"ppp chap-secret ****\") Returned \"Error\"!");
	        }
	        modemDescription.setCHAPSecret(newCHAPSecret);
        }
        
        //Return to interactive mode
        output = g450i.configureInterfaceConsole("async mode interactive");
        // Interactive mode is restored last; if this check fails, the install log below is not
        // written by this method.
        if (output.matches("(?s)^.*[Ee]rror.*$")) {
            sessMgr.setLastErrorData(sessMgr.getStringFactory().get(MODEM_ERROR_PMI_CONFIG).replaceAll("#", nameTag) + "async mode interactive");
            throw new Exception("PmiInterface.configureInterfaceConsole(\"async mode interactive\") Returned \"Error\"!");
        }

        //And write the install log too!
        modemDescription.writeInstallLog();
    }   
}
