package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class is in charge of changing the Media Gateway root password.
 */
public class ChangeGatewayPwdProgress extends ProgressBase implements PageViewInterface {
	private static final String TITLE="Setting Root Password Status";
	private static final String FILENAME="ChangeGatewayPwdProgress";
	private static final String CURRENT_PASSWORD = "currentPassword";
	private static final String NEW_PASSWORD     = "newPassword";
	private static final String CONFIRM_PASSWORD = "newPassword2";	
	
	//Common strings
	private static final String CHECK_ROOT_PASSWORD     = "Checking for a root password change...";
	private static final String VERIFY_ROOT_PASSWORD    = "Verifying the current root password...";
	private static final String CONFIG_ROOT_PASSWORD    = "Configuring the root password...";
	private static final String SUCCESS_MSG             = 
		"Successfully configured the root password!";
	
	/**
	 * Use interface factory to invoke PMI interface.
	 * 
	 * @param sessMgr
	 *            the current session manager
	 * @param req
	 *            current request
	 * @param vCtx
	 *            current velocity context.
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {

		setTitle(TITLE);

		// If init fails, nothing else runs and no redirect is issued here.
		if (!init(sessMgr, vCtx)) return(null);

		output(CHECK_ROOT_PASSWORD);

		/*
		 * Only change the password if a new one was given.
		 */
		
		if (sessMgr.getPostParameter(NEW_PASSWORD) != null && !sessMgr.getPostParameter(NEW_PASSWORD).equals("")) {
			// A missing or empty new password skips the change entirely, but the page still
			// forwards below.
			try {
				
				//First set the root password.
				
				output(CONFIG_ROOT_PASSWORD);

				if (!setLoginPassword(sessMgr)) {
					// setLoginPassword has already set the error and redirected, so the method
					// just returns.
					return(null);
				}
				
				//Have SessionManager save the new password.
				sessMgr.setAttribute("login.RootPassword", sessMgr.getPostParameter(NEW_PASSWORD));
				sessMgr.save();				

				output(SUCCESS_MSG);

				sleep(2);

			} catch (Exception e) {
				// Exceptions from changePmiPassword also land here and are reported as error
				// 43004.
				AiwLogger.error(FILENAME, "Could not set the root password for the Media Gateway.");
				sessMgr.setLastError(43004);
				redirect("5");
				return(null);
			}
		}

		/****************************************************************************
		 * Where to forward?
		 * 
		 * Based on the stored forwarding page, the user is sent to NvramInit,
		 * FirmwareDownload or the default route.
		 */
		AiwLogger.error(FILENAME, "The last accessed page is: " + sessMgr.getLastAccessedPage());
		String forwardingPage = sessMgr.getAttribute("login.ChangeRootPwdFwdPage");
		AiwLogger.error(FILENAME, "The forwarding page is: " + forwardingPage);
		
		// This is a substring match, and NvramInit is checked first. A value naming both pages
		// goes to route "2".
		if(forwardingPage.indexOf("NvramInit") != -1) {
			redirect("2");
		} else if(forwardingPage.indexOf("FirmwareDownload") != -1) {
			redirect("1");
		} else {
			redirect("0");
		}
		
		return(null);
	}

	/*************************************************************************
	 * Set the login password to the new password.
	 *************************************************************************/
	public boolean setLoginPassword(SessionManager sessMgr) throws Exception {
		// If no PMI interface can be created, the method reports error 3006 and stops before
		// touching the gateway.
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();

		if (pmi == null) {
			sessMgr.setLastError(3006);
			redirect("5");
			return (false);
		}
		
		String userId = sessMgr.getAttribute("login.Userid");
		// Without a stored login user id, the change is made for root.
		if (userId == null) {
			userId = "root";
		}
		pmi.setUserId(userId);
				
		//change root password must be called before copy configuration so that
		//the password will be copied to flash
		pmi.changePmiPassword(sessMgr.getPostParameter(NEW_PASSWORD));
		
		try {
			//write changes made to running configuration permanently to flash
			pmi.copyConfiguration();
			
		} catch (Exception e) {
			AiwLogger.error(FILENAME, "Couldn't copy the running configuration to the startup configuration.");
			sessMgr.setLastError(43003);
			redirect("5");
			return(false);
		}
	
		return(true);
	}
}
