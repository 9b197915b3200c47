package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.telephony.TelephonyTranslationMgr;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * The translations have been checked to be modified, and we are now ready to
 * attempt to restore them back to a factory non-downloaded state.
 */
public class ResetXlnProgress extends ProgressBase
  implements PageViewInterface, ServerConstants {

  private static final String TITLE = "Reset Translations Status";

  /**
   * Inform the user that we are now attempting to restore the factory state on
   * the translations.
   *
   * @param sessMgr The user's session
   * @param req An encapsulation of the HTTP request
   * @param vCtx Velocity template data
   * @return A web page
   */
  public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
  {
    setTitle(TITLE);
    if (!init(sessMgr, vCtx))
      return null;
    // rc stays "0" after a successful reset and becomes "1" only when the recheck below newly
    // finds modified translations.
    String rc = "0";
    
    // If SERVER_XLN_MODIFIED then we should attempt to reset the translations
    if (sessMgr.getAttribute("SERVER_XLN_MODIFIED") != null) {
    	
        // Lets help trouble shoot a bit from the log file 
        sessMgr.getLogger().info(this,"Translations have been modified, cleaning up.");
      
        try
        {
        	String sServerRoleChanged = null;
        	String sServerRole = null;
            TelephonyTranslationMgr translationMgr = new TelephonyTranslationMgr(sessMgr, this);
            translationMgr.resetSessionDataAfterTranslationRemoved();           
            sServerRoleChanged = sessMgr.getAttribute("server.roleChanged");
            // Missing attributes become "unk" so the equals calls below cannot throw a
            // NullPointerException.
            if (sServerRoleChanged == null)
            	sServerRoleChanged = "unk";
            sServerRole = sessMgr.getAttribute("SERVER_ROLE");
            if (sServerRole == null)
            	sServerRole = "unk";

          	ServerInterface server = (ServerInterface)(sessMgr.getInterfaceFactory().createServerInterface("Server"));            
                
            // These messages only explain why the reset runs. The deletion and restarts below
            // happen in either case.
            if (translationMgr.isTranslationModified()) 
            	output("There are existing translations present. ");
            else {
                if ((sServerRoleChanged.equals("yes")) 
                		&& (sServerRole.equals("main")))
                    output("There has been a server role change to Main Server. ");
            }

            output("Therefore, the wizard will now attempt to reset translations back to the base factory state.");
            
            output("Restoring translations to factory settings. May take a minute...");
            // The steps run in order: delete, restart, wait, save, restart, wait. A restart
            // failure sets 21004 and a save failure sets 21006, and both leave with code "5" and
            // SERVER_XLN_MODIFIED still set.
            server.deleteTranslations();
            // This is set right after the deletion, so it stays set even if a later restart or
            // save fails.
            sessMgr.setAttribute("mediaGateways.unconfigured", "yes");
          	output("Restarting " + sessMgr.getStringFactory().get("Common.SW_NAME") + "...");
            if (!server.restartMv("4")) 
            {
                sessMgr.setLastError(21004); 
                sessMgr.getLogger().debug(this, "Reset System 4 Failed");
        		redirect("5");
        		return null;
            }
                sleep(30);
                output( sessMgr.getStringFactory().get("Common.SaveTrans") );
                if (server.saveTrans()) {
                	output("Restarting " + sessMgr.getStringFactory().get("Common.SW_NAME") + "...");
                    sleep(20);  
                    if (!server.restartMv("4")) 
                    {
                        sessMgr.setLastError(21004); 
                        sessMgr.getLogger().debug(this, "Reset System 4 Failed");
            	        redirect("5");
            	        return null;
                    }

                    sleep(30);                    
                    // These flags are cleared only after the second restart succeeds, so a later
                    // visit takes the recheck branch instead of resetting again.
                    sessMgr.setAttribute("server.roleChanged", "no");  // Reset flag
                    sessMgr.removeAttribute("SERVER_XLN_MODIFIED");
                    sessMgr.setMajorStepStatus("server", SessionManager.COMPLETE);                    
                } // failed to save translations 
                else
                {
                	sessMgr.setLastError(21006);
                    sessMgr.getLogger().debug(this, "Save Translation Failed");

                  	redirect("5");
                	return null;
                } 
        } // try
        catch(Exception e)
        {
            // Any exception, including one from creating the server interface, ends here with
            // 21005. Steps already done are not undone.
            sessMgr.setLastError(21005);
            redirect("5");
            return null;
        } 
    } // if translations modified 
    else {
       
        // The recheck only sets the flag and code "1". Nothing is deleted on this path.
        output("Checking the state of the current translations");
        // does another check for translation modifications
    	if (Util.isXlnModified(sessMgr)){
            sessMgr.setAttribute("SERVER_XLN_MODIFIED", "yes");
    		rc = "1";
    	}                
    }

    // Comparing with == works here because rc is only ever assigned the interned literals "0" or
    // "1". With code "1" the login check is skipped.
    if (rc=="0" && !sessMgr.isCMLoggedIn())
    {
      sessMgr.setAttribute("login.prevPage", sessMgr.getCurrentPage());
      sessMgr.setAttribute("login.redirect", "0");
      redirectLogin();
    }
    else
      redirect(rc);
    // The save runs after a redirect has already been issued. On failure, a second redirect to "5"
    // follows with 22109.
    try
    {
        sessMgr.save();
        return null;
    } 
    catch(Exception e)
    {   
        sessMgr.setLastError(22109);
        redirect("5");
        return null;
    }     
  }
}
