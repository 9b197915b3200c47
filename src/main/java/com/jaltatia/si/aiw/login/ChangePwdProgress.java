/*
 * Carries out a submitted password change as a progress page. It checks the posted fields, changes
 * the login password over the OSSI connection unless a CM login is active, then sets the password
 * aging days and saves translations. Last, a script sends the browser to the primary page.
 * Progress text is looked up in the string factory before output. Each hard failure goes through
 * redirectError, which records an error code in the session and redirects to page 5.
 */
package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ChangeLoginInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ChangePwdProgress extends ProgressBase implements PageViewInterface {
    /**
     * Names of the posted form fields.
     */
    private static final String AGING_DAYS  = "agingDays";
    private static final String CURR_PWD    = "currPwd";
    private static final String NEW_PWD1    = "newPwd1";
    private static final String NEW_PWD2    = "newPwd2";
	
	/**
	 * Keys into the string factory, not display text.
	 */
	private static final String TITLE           = "Login.ChangePwd.StatusTitle";
	private static final String CHANGING_PWD    = "Login.ChangePwd.ChangingPwd";
	private static final String CHG_PWD_SUCC    = "Login.ChangePwd.ChgPwdSucc";
	private static final String CHANGING_AGE    = "Login.ChangePwd.ChangingAge";
	private static final String CHG_AGE_SUCC    = "Login.ChangePwd.ChgAgeSucc";
    private static final String SAVE_TRANS      = "Common.SaveTrans";
    private static final String SAVE_TRANS_FAILED = "Common.SaveTransFailed";

	/****************************************************************************//**
	 * Change password and/or password aging days. Redirect to the primary page automatically.
	 ******************************************************************************/
	public String process(SessionManager sessMgr,
						  HttpServletRequest req,
						  Context vCtx) {
						  	
		setTitle(sessMgr.getStringFactory().get(TITLE));
		// A failed init stops the page before any change is made.
		if (!init(sessMgr, vCtx)) {
			return(null);
		}		
		
		String currPwd = sessMgr.getPostParameter(CURR_PWD);
		String newPwd1 = sessMgr.getPostParameter(NEW_PWD1);
		String newPwd2 = sessMgr.getPostParameter(NEW_PWD2);
		String days    = sessMgr.getPostParameter(AGING_DAYS);		
		ChangeLoginInterface intf;
		
		// Password fields are required only for a non-CM login, while the aging days are always
		// required. Example: a CM login posting only agingDays=30 passes, but a non-CM post
		// without currPwd fails with code 20001.
		if ((((currPwd == null) || (newPwd1 == null) || (newPwd2 == null))  &&
			 !sessMgr.isCMLoggedIn()) || (days == null)) {
			sessMgr.getLogger().error(this, "Encountered null post parameters.");
			redirectError(sessMgr, 20001, null);
			return(null);
		} // if
		
		// Change password
		if (!sessMgr.isCMLoggedIn()) {
			output(sessMgr.getStringFactory().get(CHANGING_PWD));
			// The current password is stored on the session first, because changePwdOssiConnection
			// receives only the two new values.
			sessMgr.setPassword(currPwd);
		    try {
				sessMgr.getInterfaceFactory().changePwdOssiConnection(newPwd1, newPwd2);
				AiwInstallLogger.log("Successfully changed password");
				output(sessMgr.getStringFactory().get(CHG_PWD_SUCC));
			} catch (Exception e) {
				sessMgr.getLogger().error(this, "Failed to change password - " + e.getMessage());
				redirectError(sessMgr, 20003, null);
				return(null);
			} // catch
	    } // if
		
		// Change aging days
		output(sessMgr.getStringFactory().get(CHANGING_AGE));
        // Created before the aging loop because the retry path needs it to save translations and
        // restart.
        ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
		if (svrIf == null) {
			sessMgr.getLogger().error(this, "Failed to create Server Interface.");
		    redirectError(sessMgr, 3000, null);
			return(null);
		}
 
		boolean changed = false;
		boolean retried = false;
		// The invalid-entry message leads to one retry only. The loop ends on success or on any
		// other error.
		while (!changed) {
			try {
				     // A fresh interface is created on each pass, so a retry after
				     // invalidateOssiConnection works on a new connection.
				     intf = (ChangeLoginInterface) sessMgr.getInterfaceFactory().createAdminInterface("ChangeLogin");
			} catch (Exception e) {
				sessMgr.getLogger().error(this, "Failed to create OSSI Interface - " + e.getMessage());
			    redirectError(sessMgr, 20009, null);
			    return(null);
			} // catch		
			try {
				intf.setLoginId(sessMgr.getUserLogin());				
				// Surrounding whitespace is trimmed; the value is otherwise passed as posted.
				intf.setPasswordAgingDays(days.trim());
				intf.change();
				changed = true;
				AiwInstallLogger.log("Successfully changed password aging days");
				output(sessMgr.getStringFactory().get(CHG_AGE_SUCC));
			} catch (Exception e) {
				String msg = e.getMessage().trim();
				// Recovery drops the OSSI connection, saves translations, waits 10 s, restarts
				// with argument 4, waits 30 s and loops. A second invalid-entry failure falls to
				// the else branch and reports 20005 with the message.
				if (!retried && msg.endsWith("is an invalid entry; please press HELP")) { // Save translations, restart and retry
					retried = true;
					sessMgr.getInterfaceFactory().invalidateOssiConnection();
			        sessMgr.getLogger().debug(this, "Save translations - aging retry.");
			        svrIf.saveTrans();
			        sleep(10);
			        svrIf.restartMv("4");
			        sleep(30);
				} else { // failed for some other reason
					sessMgr.getLogger().error(this, "Failed to change password aging days: " + msg);
			   	    redirectError(sessMgr, 20005, msg);
					return(null);
				} // else		   
			} // catch
		} // while
		
		//Save translations for password settings.
        output(sessMgr.getStringFactory().get(SAVE_TRANS));				
        // A failed save is shown and logged but not fatal; the flow still returns to the primary
        // page.
        if (!svrIf.saveTrans()) {
            output(sessMgr.getStringFactory().get(SAVE_TRANS_FAILED));
			sessMgr.getLogger().error(this, "Failed to save translations.");
        }
	    
	    // Returns the session to the page visited before this one and turns the steps back on
	    // before saving.
	    sessMgr.setCurrentPage(sessMgr.getLastAccessedPage());
	    sessMgr.setStepsActive(true);
		try {
			// A save failure here is only logged and does not stop the redirect.
			sessMgr.save();
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
		} // catch
		
		// Redirect to appropriate page		
		output("<Script language='JavaScript'>document.location='aiw?pageType=primary';</Script>");
		output("</body></html>");
		// The response is finished here, so null is returned instead of a template name.
		closeOutput();
		return(null);
	}

	/********************************************************//**
	 *  Re-direct to error page with appropriate code.
	 *
	 *  @param sessMgr.
	 *  @param lastErrCode Error code to be set.
	 *  @param addErrMsg Detailed error message text.
	 ***********************************************************/
	private void redirectError(SessionManager sessMgr, int lastErrCode, String addErrMsg) {
		// Replacing or clearing the extra error text keeps detail from an earlier error from
		// showing with this code. The session is saved before the redirect, and a save failure is
		// only logged.
		sessMgr.setLastError(lastErrCode);
		if (addErrMsg != null) {
		    sessMgr.setLastErrorData(addErrMsg);
		} else {
			sessMgr.clearLastErrorData();
		} // else
		try {
			sessMgr.save();
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
		} // catch
		redirect("5");		
	} // redirectError()
}
