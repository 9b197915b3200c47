/*
 * Runs a login page in two passes, and the passes share state only through session objects under
 * "login.*" keys. On the first pass it asks the open-connection interface whether this is a
 * password or an ASG login. It records the login type, and for ASG the challenge and product id.
 * It sets the connected flag, saves the session and redirects with "1". On the second pass it
 * takes the posted PIN, ASG response or password as the session password and tests it by creating
 * a "SysCustOptions" admin interface. Failures go through redirectError with an error code. On
 * success it sets the secondary user, restores the last page, saves, and sends the browser on with
 * a script.
 */
package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OpenConnectionInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SecondaryUserInterface;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * class LoginProgress.
 * Progress class to handle logins.
 *
 */
public class LoginProgress extends ProgressBase
                           implements PageViewInterface {
    
    /** field CHK_TYPE. */
    private static final String CHK_TYPE = "chkType";
    /** field ID. */
    private static final String ID = "userID";
    /** field PWD. */
    private static final String PWD = "pwd";
    /** field PIN. */
    private static final String PIN = "pin";
    /** field RESPONSE. */
    private static final String RESPONSE = "response";
    /** field TITLE. */
    private static final String TITLE =
        "Login.Login.StatusTitle";
    /** field GET_CHALLENGE. */
    private static final String GET_CHALLENGE =
        "Login.Login.GetChallenge";
    /** field PROC_DATA. */
    private static final String PROC_DATA =
        "Login.Login.ProcData";
    /** field PROC_SUCC. */
    private static final String PROC_SUCC =
        "Login.Login.ProcSucc";
        
    /**
     * Method process.
     * @param sessMgr SessionManager
     * @param req HttpServletRequest
     * @param vCtx Context
     * @return String
     */
    public String process(SessionManager sessMgr,
            HttpServletRequest req, Context vCtx) {
        
        setTitle(sessMgr.getStringFactory().get(TITLE));
        
        // When init returns false, the method returns null and none of the login steps run.
        if (!init(sessMgr, vCtx)) {
            return null;
        }

        String connected = null;
        String challenge = null;
        String pid = null;

        try {
            // Check for logical errors first (ie. already connected)
            connected = (String)
                sessMgr.getObject("login.Connected");
            challenge = (String)
                sessMgr.getObject("login.asgChallenge");
            pid = (String)
                sessMgr.getObject("login.productId");
    
        } catch(Exception exc) {
            // treat any lookup failure as not connected
            connected = null;
            // All three values are cleared together, so a failure partway through still leads to
            // the first pass. For example, a challenge that was read before the product-id lookup
            // threw is discarded.
            challenge = null;
            pid = null;
        }

        // The first pass runs when there is no connected flag, when the login type is still
        // "Unknown", or when an ASG login lacks its challenge or product id. For example,
        // connected "yes" with type "asg" and a null product id runs the first pass again.
        if (connected == null || 
                sessMgr.getLoginType().equalsIgnoreCase(
                		"Unknown") ||
                (sessMgr.isAsgLogin() && 
                		(challenge == null || 
                				pid == null))) {
            output("Retrieving login information...");
            // get challenge/connected/PID and store in session
            try {
                OpenConnectionInterface oc =
                        sessMgr.getInterfaceFactory().createOpenConnectionInterface();
                
                // Only the ASG branch fetches and stores the challenge and product id; a password
                // login stores neither.
                if (oc.isPwdLogin(sessMgr.getUserLogin(), sessMgr.getDataPath())) {
                    sessMgr.setLoginType("password");
                } else {
                    sessMgr.setLoginType("asg");
                    output(sessMgr.getStringFactory().get(GET_CHALLENGE));
                    sessMgr.getLogger().debug(this,
                            "Getting ASG challenge");
                    sessMgr.storeObject("login.asgChallenge",
                            oc.getASGChallenge());
                    sessMgr.storeObject("login.productId", oc.getProductID());
                }
                
                // The connected flag is stored last, so it is set only after every earlier call in
                // this try succeeded.
                sessMgr.storeObject("login.Connected", "yes");
            } catch(Exception exc) {
                // Removing the challenge and connected flag makes the next request start at the
                // first pass again. Any failure in these removals is ignored so that the error
                // redirect still happens.
                try {
                    sessMgr.removeObject("login.asgChallenge");
                    sessMgr.removeObject("login.Connected");
                } catch(Exception ignExc) {

                }
                sessMgr.getLogger().error(this,
                    "Checking login type - "+
                    exc.getMessage());
                redirectError(sessMgr,
                        20000, null);
                return null;
            }
            
          //write to disk
            try {
                // A failed save is only logged; the redirect below still takes place.
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this, e.getMessage());
            }
            // redirect to continue the processing
            redirect("1");
            return null;
        } else {

            output(sessMgr.getStringFactory().get(PROC_DATA));

            sessMgr.getUserLogin();
            boolean useAsg = sessMgr.isAsgLogin();
            // A required PIN, or one still to be set, takes priority over both the ASG response
            // and the password in the checks and branches below.
            boolean usePin = sessMgr.requiredPIN() || sessMgr.needPinSet();
            String pwd = sessMgr.getPostParameter(PWD);
            String rsp = sessMgr.getPostParameter(RESPONSE);
            String pin = sessMgr.getPostParameter(PIN);
            
            // Each clause covers one login mode, and a missing field gives error 20001. For
            // example, with useAsg true, usePin false and rsp null, the second clause is true and
            // "Response is null." is logged. The log message comes from the first if-branch that
            // matches.
            if ((pwd == null && !useAsg && !usePin) ||
                (rsp == null && useAsg && !usePin) ||
                (pin == null && usePin)) {
                if (pwd == null && !useAsg) {
                    sessMgr.getLogger().error(this,
                            "PWD is null.");
                } else if (rsp == null && useAsg) {
                    sessMgr.getLogger().error(this,
                            "Response is null.");
                } else {
                    sessMgr.getLogger().error(this,
                            "PIN is null.");
                }
                redirectError(sessMgr,
                        20001, null);
                return null;
            }
            
            if (usePin) {
                // pin cannot be null here, because the check above rejects a null pin whenever
                // usePin is set.
                sessMgr.setPassword(pin.trim());
                sessMgr.getLogger().debug(this, "Login using PIN");
                try {
                    // Creating the admin interface is what tests the credential: an exception
                    // means it was rejected. The returned object is not kept. The PIN mode is set
                    // to "none" on both success and failure.
                    sessMgr.getInterfaceFactory().
                    createAdminInterface("SysCustOptions");
                    sessMgr.setPinMode("none");
                } catch (Exception exc) {
                    try {
                        sessMgr.removeObject("login.Connected");
                    } catch (Exception ignExc) {
    
                    } // end try
                    sessMgr.setPinMode("none");
                    sessMgr.getLogger().error(this, "Login failed - "
                            + exc.getMessage());
                    redirectError(sessMgr, 20000, null);
                    return null;
                }// end try
            } else if (useAsg) { // response
                sessMgr.getLogger().debug(this, "Login using response");
                try {
                    // rsp cannot be null here, because usePin is false and the check above rejects
                    // a null response for ASG logins.
                    sessMgr.setPassword(rsp.trim());
                    sessMgr.getInterfaceFactory().
                    createAdminInterface("SysCustOptions");
                    sessMgr.getLogger().debug(this,
                        "First Response is validated. Should get the second Response.");
                    // If the key is absent or does not hold an Integer, the cast or intValue
                    // throws and the value stays null.
                    Integer req2ndChallenge = null;
                    try {
                        req2ndChallenge = (Integer)sessMgr.getObject("login.asgSndChallenge");
                        sessMgr.getLogger().debug(this, " rc=" + req2ndChallenge.intValue());
                    } catch(Exception exc) {
                        req2ndChallenge = null;
                    } // end try
                    // After the first response is accepted, a stored value of 0 under
                    // "login.asgSndChallenge" throws on purpose. This sends control to the catch,
                    // which asks for a second response.
                    if (req2ndChallenge != null && req2ndChallenge.intValue() == 0) {
                        sessMgr.getLogger().debug(this, "Get Second Response");
                        throw new Exception("Get Second Response");
                    }
                } catch (Exception exc) {
                    Integer req2ndChallenge = null;
                    try {
                        req2ndChallenge = (Integer)sessMgr.getObject("login.asgSndChallenge");
                    } catch(Exception ignExc) {
                        req2ndChallenge = null;
                    } // end try
    
                    // In the second-response case only the marker is removed, and the challenge
                    // and connected flag stay so the next request returns to the second pass.
                    // Otherwise both are removed and the first pass runs again. Both paths end in
                    // error 20000.
                    if (req2ndChallenge != null && req2ndChallenge.intValue() == 0) {
                        try {
                            sessMgr.removeObject("login.asgSndChallenge");
                        } catch(Exception ignExc) {
        
                        } // end try
                        sessMgr.getLogger().debug(this, "Get Second Response.");
                    } else {
                        try {
                            sessMgr.removeObject("login.asgChallenge");
                            sessMgr.removeObject("login.Connected");
                        } catch(Exception ignExc) {
        
                        } // end try                         
                    } // end if
                    redirectError(sessMgr, 20000, null);
                    return null;
                } // end try
            } else {
                // pwd cannot be null here, because with neither ASG nor PIN in use the check above
                // rejects a null password.
                sessMgr.setPassword(pwd.trim());
                sessMgr.getLogger().debug(this, "Login using password");
                try {
                    sessMgr.getInterfaceFactory().
                    createAdminInterface("SysCustOptions");
                } catch (Exception exc) {
                    try {
                        sessMgr.removeObject("login.Connected");
                    } catch (Exception ignExc) {
    
                    } // end try
                    sessMgr.getLogger().error(this, "Login failed - "
                            + exc.getMessage());
                    redirectError(sessMgr, 20000, null);
                    return null;
                } // end try
            }
            
            // The PIN need is queried again after the credential call. If it holds, redirecting
            // with "1" leaves the connected flag set, so the next request reaches the second pass,
            // where the PIN field is read.
            if (sessMgr.requiredPIN() || sessMgr.needPinSet()) {
                sessMgr.getLogger().debug(this, "PIN is required");
                redirect("1"); // redirect to get PIN.
                return null;
            } // end if           


            // Failing to set the secondary user does not stop the login. The error is logged and a
            // syslog line is sent, built from the syslog format with "###" replaced by "f". Any
            // exception while reporting it is ignored.
            try {
                SecondaryUserInterface secondaryUserImpl = (SecondaryUserInterface) sessMgr
                        .getInterfaceFactory().createAdminInterface("SecondaryUser");
                // secondary name is aiw
                secondaryUserImpl.setSecUser("aiw");
                secondaryUserImpl.change();
            } catch (Exception exc) {
                StringBuffer msg = null; 
                AiwSyslog as = null; 
                String logFormat = "";
                try {
                    sessMgr.getLogger().error(this,
                            "secondaryUserImpl.change() Failed " + exc.getMessage()); 
                    as = new AiwSyslog(); 
                    msg = new StringBuffer(""); 
                    logFormat = as.getSyslogFormat(sessMgr, req);
                    logFormat = logFormat.replaceAll("###", "f");
                    msg.append(logFormat).append("| Failed to set aiw as secondary user name "); 
                    as.sendToSyslog(msg, ""); 
                } catch(Exception ignExc) {} 
                as = null; 
                msg = null; 
            } // end try
            
            // Returns the user to the page they last accessed rather than a fixed start page.
            sessMgr.setCurrentPage(sessMgr.getLastAccessedPage());
            sessMgr.setStepsActive(true); // setting the steps ON.
            output(sessMgr.getStringFactory().get(PROC_SUCC));
            
            // Write to disk
            try {
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this, e.getMessage());
            }
            
            // The browser is sent on by client-side script. Output is then closed and null is
            // returned, so no server redirect follows.
            output("<Script language='JavaScript'>document.location='aiw?pageType=primary';</Script>");

            output("</body></html>");
            closeOutput();
            return null; // no redirect
        } // end if
    }

    /**
     * Method redirectError.
     * @param sessMgr SessionManager
     * @param lastErrCode int
     * @param addErrMsg String
     */
    private void redirectError(SessionManager sessMgr,
                               int lastErrCode,
                               String addErrMsg) {
        // Records the error code for the error page. Every call in this class passes null extra
        // data, so the extra data is always cleared.
        sessMgr.setLastError(lastErrCode);

        if (addErrMsg != null) {
            sessMgr.setLastErrorData(addErrMsg);
        } else {
            sessMgr.clearLastErrorData();
        }
        
        try {
            // The session is saved before redirecting with "5", so the error code is written to
            // disk. A failed save is only logged and the redirect still happens.
            sessMgr.save();
        } catch (Exception e) {
            sessMgr.getLogger().error(this, e.getMessage());
        }
        redirect("5");
    }
    

} // end class
