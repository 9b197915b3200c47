package com.jaltatia.si.aiw.finish;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * <p>
 * Changes the password on the Media Gateway and redirects the user to the next
 * page.
 * </p>
 * <p>
 * SessMgr Inputs: - "currentPassword" = the current password - "newPassword" =
 * the new password - "newPassword2" = used for password validation only
 * </p>
 */
public class G350RootPasswordProgress extends ProgressBase implements
        PageViewInterface {
    // Views, HTML, i18n
    private static final String TITLE = "Setting Password Status";
    private static final String FILENAME = "G350RootPasswordProgress";

    // Post parameter keys
    private static final String CURRENT_PASSWORD = "currentPassword";
    private static final String NEW_PASSWORD = "newPassword";
    private static final String CONFIRM_PASSWORD = "newPassword2";

    // Consolidated progress messages
    private static final String CHECK_ROOT_PASSWORD = "Checking for a password change...";
    private static final String VERIFY_ROOT_PASSWORD = "Verifying the current password...";
    private static final String CONFIG_ROOT_PASSWORD = "Configuring the password...";

    // Success messages
    private static final String SUCCESS_MSG = "Successfully configured the password!";

    /**
     * <p>
     * Change the password on the Media Gateway and redirects the user to the
     * next page.
     * </p>
     * 
     * @param sessMgr
     *            the session manager for this user's instance
     * @param req
     *            object associated with page's display
     * @param vCtx
     *            the current Velocity context
     */
    public String process(SessionManager sessMgr, HttpServletRequest req,
            Context vCtx) {
        // Set the title for the page.
        setTitle(TITLE);

        if (!init(sessMgr, vCtx)) {
            return null;
        }

        output(CHECK_ROOT_PASSWORD);
        if (sessMgr.getPostParameter(NEW_PASSWORD) == null
                || sessMgr.getPostParameter(NEW_PASSWORD).equals("")) {
            // there was no password change
        } else {
            // Verify that the entered current password matches the stored one
            // (or the default).
            try {
                output(VERIFY_ROOT_PASSWORD);
                String currPass = null;
                currPass = sessMgr.getAttribute("login.RootPassword");
                if (currPass == null)
                    currPass = "root";

                if (!currPass.equals(sessMgr.getPostParameter(CURRENT_PASSWORD))) {

                    AiwLogger
                            .error(FILENAME,
                                    "The entered current password doesn't match the current password.");
                    sessMgr
                            .setLastError(43005);
                    redirect("5");
                    return null;
                } else {
                    output(CONFIG_ROOT_PASSWORD);

                    if (setLoginPassword(sessMgr) == false) {
                        // An error has occurred and the screen
                        // has already been redirected.
                        return null;
                    }

                    // Set the attribute in the sessMgr to reflect the change.
                    sessMgr.setAttribute("login.RootPassword",
                            sessMgr.getPostParameter(NEW_PASSWORD));
                    sessMgr.save();
                    output(SUCCESS_MSG);
                    sleep(2);
                }
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                        "Could not set the password for the Media Gateway.");
                sessMgr.setLastError(43004);
                redirect("5");
                return null;
            }
        }

        // Now we're finished configuring the password, send the user on.
        if (!sessMgr.isXlnSrc())
            redirect("1");
        else
            redirect("0");
        return null;
    }

    public boolean setLoginPassword(SessionManager sessMgr) throws Exception {

        // Be sure we send the correct userid for new
        // password
        String userId = sessMgr.getAttribute("login.Userid");
        if (userId == null) {
            userId = "root";
        }
        // IF THE DEVICE IS A G700...
        if (sessMgr.isG700()) {
            StackInterface stack = sessMgr.getInterfaceFactory()
                    .createStackInterface();
            if (stack == null) {
                // The stack interface could not be created. Go to error page
                sessMgr.setLastError(3001);
                redirect("5");
                return false;
            }

            // First determine the Stack's master, this information should
            // already be in the session
            // manager, but just in case it isn't....
            if (sessMgr.getAttribute("stackMaster") == null) {
                try {
                    sessMgr.setAttribute("stackMaster", stack
                            .getInternalStackMaster());
                } catch (Exception e) {
                    AiwLogger.error(FILENAME,
                            "Could not determine the Stack Master. "
                                    + e.getMessage());
                    sessMgr.setLastError(23000);
                    sessMgr.setLastErrorData(e.getMessage());
                    redirect("5");
                    return false;
                }
            }

            stack.setServer(sessMgr
                    .getAttribute("stackMaster"));
            stack.setLoginPassword(userId, sessMgr
                    .getPostParameter(NEW_PASSWORD));
        }

        // IF THE DEVICE IS A G350...
        else if (sessMgr.isG350()) {
            PmiInterface pmi = sessMgr.getInterfaceFactory()
                    .createPmiInterface();
            if (pmi == null) {
                sessMgr.setLastError(3006);
                redirect("5");
                return false;
            }

            pmi.setPmiPassword(userId, sessMgr.getPostParameter(NEW_PASSWORD));

            // Perform a copy running-configuration to startup-configuration
            try {
                pmi.copyConfiguration();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                        "Couldn't copy the running configuration to the startup configuration.");
                sessMgr
                        .setLastError(43003);
                redirect("5");
                return false;
            }
        } else if (sessMgr.isG450()) {
            // G450
            G450Interface g450i = sessMgr.getInterfaceFactory()
                    .createG450Interface();
            if (g450i == null) {
                sessMgr.setLastError(3008);
                redirect("5");
                return false;
            }

            g450i.setPmiPassword(userId, sessMgr.getPostParameter(NEW_PASSWORD));

            // Perform a copy running-configuration to startup-configuration
            try {
                g450i.copyConfiguration();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                        "Couldn't copy the running configuration to the startup configuration.");
                sessMgr
                        .setLastError(43003);
                redirect("5");
                return false;
            }
        }

        else if (sessMgr.isG430()) {
            // G430
            G430Interface g430i = sessMgr.getInterfaceFactory()
                    .createG430Interface();
            if (g430i == null) {
                sessMgr.setLastError(3009);
                redirect("5");
                return false;
            }

            g430i.setPmiPassword(userId, sessMgr.getPostParameter(NEW_PASSWORD));

            // Perform a copy running-configuration to startup-configuration
            try {
                g430i.copyConfiguration();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                        "Couldn't copy the running configuration to the startup configuration.");
                sessMgr
                        .setLastError(43003);
                redirect("5");
                return false;
            }
        }

        else {
            G250Interface g250i = sessMgr.getInterfaceFactory()
                    .createG250Interface();
            if (g250i == null) {
                sessMgr.setLastError(3006);
                redirect("5");
                return false;
            }

            g250i.setPmiPassword(userId, sessMgr.getPostParameter(NEW_PASSWORD));

            // Perform a copy running-configuration to startup-configuration
            try {
                g250i.copyConfiguration();
            } catch (Exception e) {
                AiwLogger.error(FILENAME,
                        "Couldn't copy the running configuration to the startup configuration.");
                sessMgr
                        .setLastError(43003);
                redirect("5");
                return false;
            }

        }

        return true;
    }

}
