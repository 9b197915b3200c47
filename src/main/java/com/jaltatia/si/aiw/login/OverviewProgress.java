/*
 * Handles the submit of the login overview form. It stores the posted gateway login in the
 * session, optionally makes a pending install permanent, and then validates the login and the SNMP
 * community string through the gateway interfaces. On success it gathers the serial number,
 * language, software version and license and authentication file flags into the session, logs a
 * discovery summary, and sends the browser to a stored target page or redirects. Each failed check
 * saves the last accessed page under "G350_last_accessed_page" and redirects with its own code,
 * and the next call restores that page before validating again. Private helpers pick the serial
 * number source by gateway type.
 */
package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.InstallInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.context.Context;

/**
 * Holds no per-request fields: everything carried between requests goes through session manager
 * attributes, so each call of process starts from the session alone.
 */
public class OverviewProgress extends ProgressBase implements PageViewInterface, ServerConstants {
    private static final String TITLE = "Overview Status";
    private static final String LOGIN_NAME = "loginName";
    private static final String PASSWORD = "password";
    private static final String NEW_PASSWORD = "newPassword";
    private static final String SNMP_COMMUNITY = "snmpCommunity";
    private static final String OVERVIEW_PAGE = "login.Overview"; 

    /**
     * Result codes of isLoginCorrect that the switch in process branches on; any value other than
     * 0 and 2 falls to the default success branch.
     */
    private static final int PASSWORD_INCORRECT = 0;
    private static final int PASSWORD_CORRECT = 1;
    private static final int CHANGE_PASSWORD = 2;
    
    /**
     * Returns null on every path, because the response is produced through output, redirect and
     * closeOutput calls rather than a returned page name.
     */
    public String process (SessionManager sessMgr, HttpServletRequest req, Context vCtx)
    {
		setTitle(TITLE);
		String PageTitle="Login - Overview";
		AiwSyslog syslog = new AiwSyslog();
		String logLine = syslog.getSyslogFormat(sessMgr, req) + PageTitle;
		// Holds the page title line and, once init succeeds, a second line with the submit action;
		// it goes to syslog with "f" on each failure path and "s" on success.
		StringBuffer entireLog = new StringBuffer("");
		String tmpStr = null;
		
        entireLog.append(logLine);
		AiwSyslog.setPageTitle(logLine);

		// The overview form's fields are the gateway login that the interface objects read.
		if (sessMgr.getPostParameter(LOGIN_NAME) != null) {
			sessMgr.setAttribute("login.Userid", sessMgr.getPostParameter(LOGIN_NAME));
			sessMgr.setAttribute("login.RootPassword", sessMgr.getPostParameter(PASSWORD));
			sessMgr.setAttribute("mediaGateway.SnmpCommAccessString", sessMgr.getPostParameter(SNMP_COMMUNITY));
		}

		String makePerm = sessMgr.getAttribute("server.makeperm");
		if(makePerm == null){
	    	sessMgr.getLogger().debug(this, "makeperm is null");
		}
		// if going to make MV Upgrade install permanent
		if(makePerm != null && makePerm.equals("true")){
	    	sessMgr.getLogger().debug(this, "going to make MV Upgrade permanent");
		    InstallInterface svrIf = (InstallInterface) sessMgr.getInterfaceFactory().createServerInterface ("Install");
		    
		    try{
		    	sessMgr.getLogger().debug(this, "calling makeInstallPermanent");
		    	svrIf.makeInstallPermanent();// do upgrade steps needed for permanent
		    	sessMgr.removeAttribute("server.makeperm");
		    }
		    catch (Exception e) {
		    	sessMgr.getLogger().error(this, "getting exception " + e.toString());
    	    }
		    // if the login page was saved as the last accessed page,
		    // continue from the overview page instead
		    if(sessMgr.getLastAccessedPage().equals("login.Login")){
		    	sessMgr.setLastAccessedPage(OVERVIEW_PAGE);
		    }
		}// end if make perm
		
		// Any other remote address is only logged as an error; processing continues the same way.
		if (!req.getRemoteAddr().equals("203.0.113.5")) {
		    sessMgr.getLogger().error(this, "NOT LAPTOP remoteHostIP:"+req.getRemoteAddr());
		}
		
	    setCookie(sessMgr, vCtx, true);
		
		// When init fails, the last error is reset to 0 and the method returns with no output or
		// redirect of its own.
		if (!init (sessMgr, vCtx))
		{
		sessMgr.setLastError(0);
		return null;
		}
		
		
		tmpStr = " | Submit | Continue";
		entireLog.append("\n" + logLine).append(tmpStr);
		
		// Lookup a handle to the Server interface 
		ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface ("Server");
			
		// If we were unable to obtain a handle, then display a failure message
		if (svrIf == null)
		{
		    sessMgr.setLastError(3000);
		    syslog.sendToSyslog(entireLog, "f");
		    syslog = null;
		    entireLog = null;
		    redirect("5");
		    return null;
		}  
		
		// A missing user id is treated like root only for the progress message; the validation
		// below does not depend on it.
		if (sessMgr.getAttribute("login.Userid") == null || sessMgr.getAttribute("login.Userid").equals("root"))
		{
			output( "Validating the root password..." );
			sessMgr.getLogger().debug(this, "user id is null or root");		  
		}
		else
		{
			output( "Validating the login id and password...");
		}
		
		// Restores the page saved by an earlier failed attempt and removes the key, so it applies
		// once; each failure branch below saves it again.
		if(sessMgr.getAttribute("G350_last_accessed_page") != null){
			sessMgr.setLastAccessedPage(sessMgr.getAttribute("G350_last_accessed_page"));
			sessMgr.removeAttribute("G350_last_accessed_page");
		}		
		
		switch(isLoginCorrect(sessMgr)){
			case PASSWORD_INCORRECT:
			    sessMgr.setLoggedIn(false);
			    sessMgr.setAttribute("G350_last_accessed_page", 
					 sessMgr.getLastAccessedPage());
				try { sessMgr.save(); }
				catch(Exception e) {
				    sessMgr.getLogger().error(this, "Failed to save session manager attributes");
				}
				syslog.sendToSyslog(entireLog, "f");
				syslog = null;
				entireLog = null;
				redirect("3");
				return null;
			
			// Unlike the incorrect-password branch, this one leaves the logged-in flag untouched
			// and sends nothing to syslog, and it puts the user id into the Velocity context
			// before redirecting.
			case CHANGE_PASSWORD:
			    sessMgr.setAttribute("G350_last_accessed_page", 
					 sessMgr.getLastAccessedPage());
			    sessMgr.setAttribute("login.ChangeRootPwdFwdPage", 
					 "OverviewProgress");
				
				
				try { sessMgr.save(); }
				catch(Exception e) {
				    sessMgr.getLogger().error(this, "Failed to save session manager attributes");
				}
				vCtx.put("userid", 
					 sessMgr.getAttribute("login.Userid"));
				redirect("6");
				return null;
				
			default: 
				// The logged-in flag is set before the SNMP check, so an SNMP failure still leaves
				// the session logged in while redirecting with "4".
				sessMgr.setLoggedIn(true);
				output( "Validating the SNMP read-only Community String...");
				if (!isSnmpStringCorrect(sessMgr)) {
				    sessMgr.setAttribute("G350_last_accessed_page", 
						 sessMgr.getLastAccessedPage());
					try { 
						sessMgr.save(); 
					} catch(Exception e) {
					    sessMgr.getLogger().error(this, "Failed to save session manager attributes");
					}
					syslog.sendToSyslog(entireLog, "f");
					syslog = null;
					entireLog = null;
					redirect("4");
				    return null;
				}
		
                output( "Getting the Server Platform...");
                // The platform value returned here is not kept.
                sessMgr.getPlatform();
		
				output( "Getting Serial Number..." );
				String ssn = getSsnFromMgp(sessMgr);
		
				// Set the serial number in the session manager
				sessMgr.setSerialNumber (ssn);
		
				output( "Getting language..." );
				// Set the language in the session manager
				sessMgr.setLanguage( req.getLocale().getDisplayCountry() + " " + req.getLocale().getDisplayLanguage() );
		
				output( "Getting " + sessMgr.getStringFactory().get("Common.SW_NAME") + " version...");
		
				// Set the software version in the session manager
				sessMgr.setAttribute ("login.mv_version", svrIf.getMultiVantageVersion());
		
				output( "Checking for License File..." );
				// Set flag regarding installation of a license file
				sessMgr.setLicenseInstalled (svrIf.isLicenseInstalled());
		
				output( "Checking for Authentication File..." );
				// Set flag regarding installation of a password file
				sessMgr.setPasswordFileInstalled (svrIf.isPasswordFileInstalled());
		
				// Build appropriate Patch Availability Selections
				sessMgr.buildPatchInfo();
		
				String tempStr = "Auto Discovery Results:";
				tempStr = tempStr + "\n\tSerial Number:"+ssn;
				tempStr = tempStr + "\n\t" + sessMgr.getStringFactory().get("Common.SW_NAME") + " Version:"+svrIf.getMultiVantageVersion();
				tempStr = tempStr + "\n\tLicense Installed:"+svrIf.isLicenseInstalled();
				tempStr = tempStr + "\n\tAuthentication File Installed:"+svrIf.isPasswordFileInstalled();
		        AiwInstallLogger.log(tempStr);
		        
		        syslog.sendToSyslog(entireLog, "s");
		        syslog = null;
		        entireLog = null;
		        // The first successful pass has no "login.aiw_activated" attribute. Both branches
		        // go to the cheater page when one is set, but they differ when none is set: the
		        // first pass always redirects with "0", while later passes choose by the last
		        // accessed page.
		        if (sessMgr.getAttribute("login.aiw_activated") == null) {
				String cheaterPage;		    	
		        	if ((cheaterPage = sessMgr.getCheaterPage()) != null) {
		        		// On an S8300 without a CM login, a telephony or trunk target is not shown
		        		// directly: the login page becomes current and the target is kept as the
		        		// last accessed page.
		        		if (sessMgr.isS8300() && !sessMgr.isCMLoggedIn() &&
		        			(cheaterPage.startsWith("telephony") 
						 || cheaterPage.startsWith("trunk"))) {
		        			sessMgr.setCurrentPage("login.Login");
		        			sessMgr.setLastAccessedPage(cheaterPage);
		        		}
		        		else {
		        			sessMgr.setCurrentPage(cheaterPage);
		        		}
				    // Steps are marked active for any target except one starting with
				    // "login.Overview".
				    if(!(sessMgr.getCheaterPage()).startsWith("login.Overview")){
				    	sessMgr.setStepsActive(true);
				    }
		            // Instead of a redirect code, a script sends the browser to the primary page
		            // and the output is closed.
		            output("<Script language='JavaScript'>document.location='aiw?pageType=primary';</Script>");
		            output("</body></html>");
		            closeOutput();

		        } else {
					redirect("0");
		        } //end else page is null 

		    } // end if aiw_activated == null
		    else {
			    String cheaterPage;
			    if (!((cheaterPage = sessMgr.getCheaterPage()) == null)) {
				// Same S8300 rule as the first-pass branch, but here login.prevPage and
				// login.redirect are also removed from the session.
				if (sessMgr.isS8300() && !sessMgr.isCMLoggedIn() && 
				    (cheaterPage.startsWith("telephony")
				     || cheaterPage.startsWith("trunks"))) {
					sessMgr.setCurrentPage("login.Login");
					sessMgr.setLastAccessedPage(cheaterPage);
				    sessMgr.removeAttribute("login.prevPage");
				    sessMgr.removeAttribute("login.redirect");
				} else {
					sessMgr.setCurrentPage(cheaterPage);
				}
				// On later passes the exclusion for activating steps is the auto discovery page
				// instead of the overview page.
				if(!(sessMgr.getCheaterPage()).startsWith("login.AutoDiscovery")){
					sessMgr.setStepsActive(true);
				}
				output("<Script language='JavaScript'>document.location='aiw?pageType=primary';</Script>");
				output("</body></html>");
				closeOutput();
			    }// end if page is not null
			    // only continue to the last step if it is not the overview or auto discovery page
		    		else {
		    			String currStep = sessMgr.getLastAccessedPage();
		    			sessMgr.getLogger().info(this, "OverviewProgress: LastAccessedPage: "+currStep);
		    			// For example, a last accessed page of "login.Overview" or
		    			// "login.AutoDiscovery.x" redirects with "0", while "server.Upgrade"
		    			// redirects with "1".
		    			if(currStep.startsWith("login.Overview") || currStep.startsWith("login.AutoDiscovery")){
		    				redirect("0");
		    			}
		    			else
		    				redirect("1");
	    			}		
				
		    }

		    // Set after either branch, so every later successful submit takes the else branch
		    // above.
		    sessMgr.setAttribute("login.aiw_activated", "yes");

		    // set the translation source substep and the warranty step status
		    try {
				// Skipped when no translation source is recorded and the gateway is not an S8300
				// or is one in the LSP or upgrade role. For example, an S8300 in neither role gets
				// NOT_STARTED even without the attribute. The warranty step is marked skipped on
				// every successful pass.
				if (sessMgr.getAttribute("SERVER_XLN_SRC") == null
						&& (!sessMgr.isS8300() || sessMgr.isRoleLsp()
								|| sessMgr.isRoleUpgrade()))
					sessMgr.setSubstepStatus("server.TranslationSrc",
							SessionManager.SKIPPED);
				else
					sessMgr.setSubstepStatus("server.TranslationSrc",
							SessionManager.NOT_STARTED);
				sessMgr.setMajorStepStatus("warranty",
						SessionManager.SKIPPED);
				sessMgr.save();
			} catch (Exception e) {
				sessMgr.getLogger().error(this,
						"Failed to save session manager attributes");
			}
		}
		return null;
}


    // The session cookie is not set; only the session id value is computed.
    private void setCookie (SessionManager sessMgr, Context vCtx, boolean flag) {
	
	HttpServletResponse res = (HttpServletResponse) vCtx.get ("res");

	String sessId = "???";
	if (flag)
	    sessId = Long.toString (System.currentTimeMillis());
    }

    /**
     * Returns "Unknown" when the factory gives no PMI interface; otherwise it returns the serial
     * number exactly as PMI reports it.
     */
    private String getG350Ssn(SessionManager sessMgr){
		String ssn = "Unknown";
	
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
		if(pmi == null){
		    sessMgr.getLogger().error(this, "getG350Ssn: pmi was null");
		    return ssn;
		}
		ssn = pmi.getSerialNumber(); 
		return ssn;
	}

    /**
     * Reads the same PMI source as getG350Ssn and differs only in its log text.
     */
    private String getG450Ssn(SessionManager sessMgr) {
		String ssn = "Unknown";

		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
		if(pmi == null){
		    sessMgr.getLogger().error(this, "getG450Ssn: pmi was null");
		    return ssn;
		}
		ssn = pmi.getSerialNumber();
		return ssn;
	}

    /**
     * Reads the same PMI source as getG350Ssn and differs only in its log text.
     */
    private String getG430Ssn(SessionManager sessMgr){
		String ssn = "Unknown";
	
		PmiInterface pmi = 
			sessMgr.getInterfaceFactory().createPmiInterface();
		if(pmi == null){
		    sessMgr.getLogger().error(this, "getG430Ssn: pmi was null");
		    return ssn;
		}
		ssn = pmi.getSerialNumber(); 
		return ssn;
	}

    /**
     * Uses the G250 interface instead of PMI, with the same "Unknown" default when none is
     * available.
     */
    private String getG250Ssn(SessionManager sessMgr){
		String ssn = "Unknown";
	
		G250Interface g250i = 
		sessMgr.getInterfaceFactory().createG250Interface();
		if(g250i == null){
		    sessMgr.getLogger().error(this, "getG250Ssn: g250i was null");
		    return ssn;
		}
		ssn = g250i.getSerialNumber(); 
		return ssn;
	}

	/**
	 * Checks if the login and the password are correct by
	 * authenticating to the media gateway through PMI and, failing that,
	 * through the stack.
	 * @param sessMgr
	 * @return 0 - login and password are incorrect 
	 * 	   1 - login and password are correct
	 * 	   2 - Telnet password should be changed
	 */

    private int isLoginCorrect(SessionManager sessMgr) {

		// A missing PMI interface or a false PMI result is not final, since the stack gets a
		// second check. Only the telnet change-password exception yields CHANGE_PASSWORD, and only
		// from the PMI call.
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
		if(pmi == null){
		    sessMgr.getLogger().error(this, "isLoginCorrect: pmi was null");
		}
		else {
		try{
		if(pmi.isLoginCorrect()){
		    return PASSWORD_CORRECT;
		}
		}
		catch(AiwTelnetChangePasswordException atcpe){
		    // the password has to be changed
		    return CHANGE_PASSWORD;
		    }
		}

		StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
		// With neither PMI success nor a stack interface, the login counts as incorrect.
		if(stack == null){
		    sessMgr.getLogger().error(this, "isLoginCorrect: stack was null");
		    return PASSWORD_INCORRECT;
		}
		if(stack.isLoginCorrect()){
		    return PASSWORD_CORRECT;
		}
		return PASSWORD_INCORRECT;
		}

    private String getSsnFromMgp(SessionManager sessMgr){
		int i=0;
		int numOfMGs=0;

		String ssn = "Unknown";

		// The type checks run in a fixed order (G350, G450, G430, G250), and the first match
		// decides the source. Only a gateway matching none of them reaches the stack and MGP scan
		// below.
		if (sessMgr.isG350()) {
		    ssn = getG350Ssn(sessMgr);
		    return ssn;
		}
		if (sessMgr.isG450()) {
		    ssn = getG450Ssn(sessMgr);
		    return ssn;
		}
	    if (sessMgr.isG430()) {
		    ssn = getG430Ssn(sessMgr);
		    return ssn;
		}
		if (sessMgr.isG250Type()) {
		    ssn = getG250Ssn(sessMgr);
		    return ssn;
		}		
			
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface ();
		StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
		if(stack == null || mgp == null){
		    sessMgr.getLogger().error(this, "getSsnFromMgp: stack or mgp was null");
		    return ssn;
		}
		ArrayList mgArray = new ArrayList();
		// get the stack master
		try{
		// The stack master is stored in the session and then read back as the stack's server. If
		// it cannot be determined, the serial number stays "Unknown".
		sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
		} catch (Exception e) {
			sessMgr.getLogger().error(this,"getSsnFromMgp: Could not determine the Stack Master: " + e.getMessage());
			return ssn;
		}
		
		stack.setServer( sessMgr.getAttribute("stackMaster"));
		
		try{
				// A slot count that is not numeric, or is below 1, ends the scan with "Unknown".
				numOfMGs = 	Integer.parseInt(stack.getNumberOfSlots());
				if(numOfMGs < 1){
					sessMgr.getLogger().error(this, "getSsnFromMgp: # of MGs < 1");
					return ssn;
				}
		} catch (Exception e) {
				sessMgr.getLogger().error(this, "getSsnFromMgp: Could not get the number of Media Gateways.");
				return ssn;
		}
		
		for(i=1;i <= numOfMGs;i++){
		    // Each slot's server name is the fixed prefix with the slot index appended, so slot 3
		    // appends "3"; slot 10 alone uses a separate fixed name.
		    mgp.setServerName(i == 10 ? "127.1.1.20" : "127.1.1.1" + i);
		    // The firmware vintage result is not kept; only the module type queried next decides
		    // the match.
		    mgp.getMgpFwVintage();
		    String mmType = mgp.getMmType("1");
		    // The loop stops at the lowest-numbered slot whose module type for "1" is ICC; if no
		    // slot matches, the result stays "Unknown".
		    if(mmType.equals("ICC")){// take the first ICC found
			ssn = mgp.getSerialNumber();
			break;
		    }
		} // end for
		
		return ssn;
    }


    /**
     * Verifies the SNMP community String by trying a SNMP get
     * on a pre-defined MIB.
     * @param sessMgr
     * @return boolean
     */
    public boolean
	isSnmpStringCorrect(SessionManager sessMgr) {

	boolean rc = true;

	int i=0;
	int c=0;
	int numOfMGs = 0;
	String mgpType = null;
	String stackNumber = null;
	MgpInterface mgp = 
	    sessMgr.getInterfaceFactory().createMgpInterface();
	StackInterface stack = 
	    sessMgr.getInterfaceFactory().createStackInterface();
	// Without both interfaces the string cannot be checked, and it is reported as wrong.
	if(stack == null || mgp == null){
	    sessMgr.getLogger().error(this, "verifySnmpString: stack or mgp was null - Couldn't verify the SNMP community string");
	    return false;
	}
	// A non-empty MGP type read from this fixed server name counts as success without consulting
	// the stack.
	mgp.setServerName("127.1.1.11");
	mgpType = mgp.getMgpType();
	if(mgpType == null || mgpType.equals("")){
	    // stack
	    stack.setServer("127.1.1.1");
	    stackNumber = stack.getSlotNumber();
	    if(stackNumber == null || stackNumber.equals("")){
		return false;
	    }
	}
	// otherwise char length != 0
	return true;
    }
    
}
