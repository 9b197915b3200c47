/*
 * Finds the server IP address and the gateway stack master address for display. It prefers values
 * already stored in the session and queries the server and stack interfaces only when they are
 * missing. It marks this page's substep in progress, enables Back and Continue, and puts both
 * addresses into the Velocity context under serverIp and stackIp. When an interface can't be
 * created, that address becomes an empty string.
 */
package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ConfigInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerIdentityInterface;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * class GetExistingIp
 * This page shows the IP addresses of the existing server and gateway stack.
 */

public class GetExistingIp implements PageViewInterface {

    public static final String TEMPLATE="login.GetExistingIp";

    public static final String SERVER_IP="serverIp";
    public static final String STACK_IP ="stackIp";

	public GetExistingIp() {
	}

	//*****************************************************************************
	// Get Server IP and Gateway Stack IP Addresses to report in page.

	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
		String serverIp = null;
		String stackIp  = null;
		StackInterface stackIf;
		
		// The in-progress status is saved before any lookup; a save failure is only logged.
		try {
		    sessMgr.setStepsActive(true);
	        sessMgr.setSubstepStatus(TEMPLATE, SessionManager.IN_PROGRESS);
			sessMgr.save();
		} catch (Exception e) {
			sessMgr.getLogger().error(this, "Failed to save session manager atributes");
		}
		sessMgr.setBackEnabled(true);
		sessMgr.setContinueEnabled(true); 

		serverIp = sessMgr.getAttribute("server.ip");
		
		if(serverIp == null) {
			// A Config init failure is logged and the lookup still goes on with ServerIdentity.
			try {
					 ConfigInterface configIf = (ConfigInterface) sessMgr.getInterfaceFactory().createServerInterface("Config");
					 configIf.init(sessMgr.getPlatformString());
				} catch (Exception e) {
					 sessMgr.getLogger().error(this, "ConfigInterface.init failed " + e.getMessage());
				}
			ServerIdentityInterface svrIf = (ServerIdentityInterface) sessMgr.getInterfaceFactory().createServerInterface("ServerIdentity");
			serverIp = (svrIf != null)?svrIf.getServerIPAddr():"";	
		}
		
		stackIp = sessMgr.getAttribute("stack.IpAddress");
		
		if(stackIp == null) {		
		    // Only G700 systems query the stack; any other platform shows an empty stack address.
		    if (sessMgr.isG700()) {
			    stackIf = sessMgr.getInterfaceFactory().createStackInterface();
			    if (stackIf != null) {
				    // The internal stack master is fetched once and kept in the stackMaster
				    // session attribute; later visits pass the stored value to setServer.
				    if (sessMgr.getAttribute("stackMaster") == null) {
					    try {
							sessMgr.setAttribute("stackMaster", stackIf.getInternalStackMaster());
							stackIf.setServer(sessMgr.getAttribute("stackMaster"));
				        } catch (Exception e) {
				        	// Nulling the interface makes the stack address fall back to an empty
				        	// string below.
				        	stackIf = null; // Pretend we failed to create interface.
				        } // catch
				    } else {
						stackIf.setServer(sessMgr.getAttribute("stackMaster"));
					} // else
			    } // if
				stackIp = (stackIf != null)?stackIf.getStackMaster():"";	
		    } else {
				stackIp = "";
			} // else
		}
		
		// Velocity set-up
		vCtx.put("StrMgr",  sessMgr.getStringFactory());
		vCtx.put("ErrMgr",  sessMgr.getErrorFactory());
        vCtx.put("SessMgr", sessMgr);		
		vCtx.put(SERVER_IP, serverIp);
        vCtx.put(STACK_IP,  stackIp);
		
		return (sessMgr.getTemplateFactory().getTemplate(TEMPLATE));
	}

}
