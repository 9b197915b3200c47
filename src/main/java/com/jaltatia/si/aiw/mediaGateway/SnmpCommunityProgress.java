/*
 * Drives the progress page that applies posted SNMP v1 community strings and trap destinations to
 * a media gateway, choosing one helper per gateway model from the session. process resets the
 * shared syslog buffer and page state and then calls one helper. That helper works through the
 * model's interface object in two phases: it writes the read-only and read-write strings, then
 * reconciles the gateway's existing trap list against up to five posted destination/community
 * pairs. The helpers append one syslog line per change to the buffer they share with process, and
 * process sends it flagged "s" or "f". Failures set a numeric last-error code and redirect with
 * "5". Success writes a status line and redirects with "0".
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class SnmpCommunityProgress extends ProgressBase implements
        PageViewInterface {

    /**
     * Set through setTitle before init is called, so the title is already in place when init
     * fails.
     */
    private static final String TITLE = "SNMP Community String Status";
    private static final String FILENAME = "SnmpCommunityProgress";
    /**
     * Form field names read through getPostParameter; both community strings must be non-null and
     * non-empty before either one is written to the gateway.
     */
    private static final String SNMP_READ_ONLY = "SnmpCommunityReadOnly";
    private static final String SNMP_READ_WRITE = "SnmpCommunityReadWrite";
    /**
     * Trap fields carry a numeric suffix: SnmpTrap1 to SnmpTrap5, each paired with the
     * SnmpTrapCommName field that has the same suffix.
     */
    private static final String SNMP_TRAP_DEST = "SnmpTrap";
    private static final String SNMP_TRAP_COMM_NAME = "SnmpTrapCommName";
    private static final int READ_ONLY = 0;
    private static final int READ_WRITE = 1;
    /**
     * Written through output just before each phase starts, so the last status line shown marks
     * the phase that was running when an error redirect happened.
     */
    private static final String CONFIGURING_SNMP_COMM = "Configuring the read-only and "
            + "read-write SNMP V1 Community Strings...";
    private static final String CONFIGURING_SNMP_TRAPS = "Configuring the Snmp Trap Destinations...";
    /**
     * All five success messages hold the same text; process writes the one that matches the branch
     * it took.
     */
    private static final String G250_SUCCESS_MSG = "Successfully Configured the SNMP Community "
            + "Strings and Trap Destinations!";
    private static final String G350_SUCCESS_MSG = "Successfully Configured the SNMP Community "
            + "Strings and Trap Destinations!";
    private static final String G700_SUCCESS_MSG = "Successfully Configured the SNMP Community "
            + "Strings and Trap Destinations!";
    private static final String G450_SUCCESS_MSG = "Successfully Configured the SNMP Community "
            + "Strings and Trap Destinations!";
    private static final   String G430_SUCCESS_MSG = "Successfully Configured the SNMP Community "
            + "Strings and Trap Destinations!";
    /**
     * Syslog buffer shared with the helpers. process seeds it with the page prefix, and each
     * helper appends newline-separated lines that each start with logFormat, so it must be
     * non-null before any helper runs.
     */
    StringBuffer msg = null;
    /**
     * Created anew on each process call and cleared again once the buffer has been sent.
     */
    AiwSyslog syslog = null;
    /**
     * Per-request prefix from getSyslogFormat, repeated at the start of every syslog line appended
     * to msg.
     */
    String logFormat = "";

    /**
     * Always returns null; the page content reaches the user only through the output and redirect
     * calls made here and in the helpers. The gateway type is tested in the order G700, G350,
     * G450, G430, and any other type falls through to the G250 helper.
     */
    public String process(SessionManager sessMgr, HttpServletRequest req,
            Context vCtx) {

        // The fields are reset at the start of each request so a buffer left by an earlier call on
        // this object is never reused.
        syslog = new AiwSyslog();
        msg = new StringBuffer("");

        // Build the syslog message prefix
        logFormat = syslog.getSyslogFormat(sessMgr, req);
        msg.append(logFormat)
        .append("Media Gateway - Media Gateway SNMP community progress");
        // The first buffer line, which is the prefix plus the page name, is also registered as the
        // syslog page title.
        AiwSyslog.setPageTitle(msg.toString());

        setTitle(TITLE);

        // When init fails, the fields are cleared and nothing is sent to syslog.
        if (!init(sessMgr, vCtx)) {
            syslog = null;
            msg = null;
            return null;
        }

        // The G700 helper configures nothing and returns true, so this branch only logs and
        // reports success.
        if (sessMgr.isG700()) {
            if (!setG700CommunityStrings(sessMgr)) {
                return null;
            }

            // Send to sys log.
            syslog.sendToSyslog(msg, "s");
            syslog = null;
            msg = null;

            // On success process writes the model's message and redirects with "0". Failing
            // helpers have already redirected with "5", so process does not redirect in that case.
            output(G700_SUCCESS_MSG);
            redirect("0");

            return null;
        } else if (sessMgr.isG350()) {

            // G350 gateways are configured through the PMI interface rather than through an
            // interface named for the model.
            if (!setG350CommunityStrings(sessMgr)) {
                // The partial buffer goes to syslog flagged "f". It holds lines for any changes
                // made before the error.
                syslog.sendToSyslog(msg, "f");
                syslog = null;
                msg = null;
                return null;
            }

            // Send to sys log.
            syslog.sendToSyslog(msg, "s");
            syslog = null;
            msg = null;

            output(G350_SUCCESS_MSG);
            redirect("0");

            return null;
        } else if (sessMgr.isG450()) {
            // Same sequence as the G350 branch, using the G450 helper and its success text.
            if (!setG450CommunityStrings(sessMgr)) {
                syslog.sendToSyslog(msg, "f");
                syslog = null;
                msg = null;
                return null;
            }

            // Send to sys log.
            syslog.sendToSyslog(msg, "s");
            syslog = null;
            msg = null;

            output(G450_SUCCESS_MSG);
            redirect("0");

            return null;

        } else if (sessMgr.isG430()) {
            // Same sequence again, using the G430 helper.
            if (!setG430CommunityStrings(sessMgr)) {
                syslog.sendToSyslog(msg, "f");
                syslog = null;
                msg = null;
                return null;
            }

            // Send to sys log.
            syslog.sendToSyslog(msg, "s");
            syslog = null;
            msg = null;

            output(G430_SUCCESS_MSG);
            redirect("0");

            return null;
        }
        else {
            // Set community strings
            if (!setG250CommunityStrings(sessMgr)) {
                syslog.sendToSyslog(msg, "f");
                syslog = null;
                msg = null;
                return null;
            }
            // Send to sys log.
            syslog.sendToSyslog(msg, "s");
            syslog = null;
            msg = null;

            output(G250_SUCCESS_MSG);
            redirect("0");
            return null;
        }
    }

    /**
     * Method to set the community string for G250
     *
     * @param sessMgr
     *            - Session manager
     * @return true if successful; false otherwise; redirected to the error
     *         page if failed
     */
    private boolean setG250CommunityStrings(SessionManager sessMgr) {
        // The interface object is created on each call. A null result is reported as error 3007
        // before any posted value is read.
        G250Interface g250i = sessMgr.getInterfaceFactory()
                .createG250Interface();

        String installStr = "";

        if (g250i == null) {
            sessMgr.setLastError(3007);
            redirect("5");
            return false;
        }
        // First phase, the community strings. An exception here ends the method with error 23023,
        // and the trap phase is never attempted.
        try {
            // If either string is missing or empty, this phase is skipped without an error and the
            // trap phase still runs.
            if (sessMgr.getPostParameter(SNMP_READ_ONLY) != null
                    && !sessMgr.getPostParameter(SNMP_READ_ONLY).equals("")
                    && sessMgr.getPostParameter(SNMP_READ_WRITE) != null
                    && !sessMgr.getPostParameter(SNMP_READ_WRITE).equals("")) {
                output(CONFIGURING_SNMP_COMM);
                g250i.setSnmpCommunityStrings(sessMgr
                        .getPostParameter(SNMP_READ_ONLY), sessMgr
                        .getPostParameter(SNMP_READ_WRITE));
                // The install log and syslog record only that the strings were set; the values are
                // masked with an asterisk.
                AiwInstallLogger.log("SNMP Community read-only string:*");
                AiwInstallLogger.log("SNMP Community read-write string:*");

                msg.append("\n" + logFormat)
                .append("Media Gateway SNMP | SNMP Read Only| *");
                msg.append("\n" + logFormat)
                .append("Media Gateway SNMP | SNMP Read Write| *");

                // The read-only string is stored in the session only after setSnmpCommunityStrings
                // returns without an exception.
                sessMgr
                .setAttribute("mediaGateway.SnmpCommAccessString",
                        sessMgr.getPostParameter(SNMP_READ_ONLY));
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Community "
                    + "Strings.");
            sessMgr.setLastError(23023);
            redirect("5");
            return false;
        }

        // Second phase, trap reconciliation. The gateway's list is flat and alternates destination
        // and community name, so pair k sits at indices 2k and 2k+1.
        try {
            output(CONFIGURING_SNMP_TRAPS);
            installStr = "";
            ArrayList trapList = g250i.getSnmpTrap();

            // Remove Dynamic DM from the list of traps
            if (trapList.size() >= 2) {
                String dm = (String) trapList.get(1);
                if (dm.equals("DynamicMgr")) {
                    // Index 1 is removed before index 0, so the second removal still addresses the
                    // destination.
                    trapList.remove(1);
                    trapList.remove(0);
                }
            }

            // A slot with a null or empty destination is skipped and changes nothing. Any
            // destination the gateway holds that no slot names stays in trapList and is removed at
            // the end.
            for (int i = 1; i <= 5; i++) {
                if (sessMgr.getPostParameter(SNMP_TRAP_DEST + i) != null
                        && !sessMgr.getPostParameter(SNMP_TRAP_DEST + i).equals("")) {

                    boolean configure = true;

                    // Each matched pair is taken out of trapList, so after the slot loop the list
                    // holds only the gateway pairs that no posted slot named.
                    for (int c = 0; c < trapList.size(); c += 2) {
                        String destination = (String) trapList.get(c);
                        String commName = (String) trapList.get(c + 1);

                        if (destination.equals(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i))) {
                            // c+1 is removed first because removing c first would shift the
                            // community name down to index c.
                            trapList.remove(c + 1);
                            trapList.remove(c);

                            // If the trap destination AND
                            // community name are the same, then do nothing. If
                            // only the trap destination is the same, then
                            // remove the previous trap.
                            if (commName.equals(sessMgr
                                    .getPostParameter(SNMP_TRAP_COMM_NAME + i))) {
                                configure = false;
                            } else {
                                g250i.removeSnmpTrap(destination);
                            }
                            // Only the first matching pair is handled for each slot.
                            break;
                        }
                    }

                    // Reached when the destination was new or its old trap was just removed. The
                    // posted community name is not checked here before it is sent.
                    if (configure) {
                        g250i.setSnmpTrap(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i),
                                sessMgr
                                .getPostParameter(SNMP_TRAP_COMM_NAME
                                        + i));
                        // Only destinations are recorded for the install log, and entries are
                        // joined without a separator.
                        installStr += "SNMP Trap Destination: "
                                + sessMgr.getPostParameter(SNMP_TRAP_DEST
                                        + i);

                        // Syslog gets the destination and its community name in clear text, unlike
                        // the masked community strings above.
                        msg
                        .append("\n"
                                + logFormat)
                                .append(
                                        "Media Gateway SNMP | SNMP Trap | "
                                        + sessMgr.getPostParameter(SNMP_TRAP_DEST
                                                + i));
                        msg
                        .append("\n"
                                + logFormat)
                                .append(
                                        "Media Gateway SNMP | SNMP Community Name | "
                                        + sessMgr.getPostParameter(SNMP_TRAP_COMM_NAME
                                                + i));

                    }
                }
            }

            // The trap destinations that are still left in
            // the current trapList on the switch but are NOT passed in to this
            // class must be deleted.
            for (int c = 0; c < trapList.size(); c += 2) {
                String destination = (String) trapList.get(c);
                g250i.removeSnmpTrap(destination);
            }

            // The install log gets a line only when at least one trap was set in the slot loop.
            if (installStr != "") {
                AiwInstallLogger.log(installStr);
            }
            // The closing Continue line is added only when the whole trap phase completes.
            msg.append("\n")
            .append(logFormat).append(	"Media Gateway SNMP  | Submit | Continue");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Trap "
                    + "Destination.");

            // The exception message is compared exactly: it gives 23030 for an invalid community
            // name and 23022 for any other trap failure. Gateway changes made before the exception
            // are not undone here.
            if ("Community Name is not valid!".equals(
            e.getMessage())) {
                sessMgr.setLastError(23030);
            } else {
                sessMgr.setLastError(23022);
            }
            redirect("5");
            return false;
        }
        // Also returns true when no community strings and no trap slots were posted.
        return true;
    }

    /**
     * Method to set the community string for G350
     *
     * @param sessMgr
     *            - Session manager
     * @return true if successful; false otherwise; redirected to the error
     *         page if failed
     */
    private boolean setG350CommunityStrings(SessionManager sessMgr) {
        // Same two phases as the G250 helper, run against the PMI interface. A null interface
        // gives error 3006.
        PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();

        String installStr = "";

        if (pmi == null) {
            sessMgr.setLastError(3006);
            redirect("5");
            return false;
        }
        // A community string failure gives error 23023, as it does for every model.
        try {
            if (sessMgr.getPostParameter(SNMP_READ_ONLY) != null
                    && !sessMgr.getPostParameter(SNMP_READ_ONLY).equals("")
                    && sessMgr.getPostParameter(SNMP_READ_WRITE) != null
                    && !sessMgr.getPostParameter(SNMP_READ_WRITE).equals("")) {
                output(CONFIGURING_SNMP_COMM);
                pmi.setSnmpCommunityStrings(sessMgr
                        .getPostParameter(SNMP_READ_ONLY), sessMgr
                        .getPostParameter(SNMP_READ_WRITE));

                // The syslog and install-log lines match the other helpers; only their order of
                // appending differs.
                msg.append("\n" + logFormat)
                .append(
                        "Media Gateway SNMP | SNMP Read Only | *");
                msg.append("\n" + logFormat)
                .append(
                        "Media Gateway SNMP | SNMP Read Write | *");

                AiwInstallLogger.log("SNMP Community read-only string:*");
                AiwInstallLogger.log("SNMP Community read-write string:*");

                sessMgr
                .setAttribute("mediaGateway.SnmpCommAccessString",
                        sessMgr.getPostParameter(SNMP_READ_ONLY));
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Community "
                    + "Strings.");
            sessMgr.setLastError(23023);
            redirect("5");
            return false;
        }

        try {
            output(CONFIGURING_SNMP_TRAPS);
            installStr = "";
            // Same flat list of alternating destinations and community names as in the G250
            // helper.
            ArrayList trapList = pmi.getSnmpTrap();

            // Remove Dynamic DM from the list of traps
            if (trapList.size() >= 2) {
                String dm = (String) trapList.get(1);
                if (dm.equals("DynamicMgr")) {
                    trapList.remove(1);
                    trapList.remove(0);
                }
            }
            for (int i = 1; i <= 5; i++) {
                if (sessMgr.getPostParameter(SNMP_TRAP_DEST + i) != null
                        && !sessMgr.getPostParameter(SNMP_TRAP_DEST + i).equals("")) {

                    boolean configure = true;

                    for (int c = 0; c < trapList.size(); c += 2) {
                        String destination = (String) trapList.get(c);
                        String commName = (String) trapList.get(c + 1);

                        if (destination.equals(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i))) {
                            // The community name is removed first so index c still names the
                            // destination.
                            trapList.remove(c + 1);
                            trapList.remove(c);

                            // If the trap destination AND
                            // community name are the same, then do nothing. If
                            // only the trap destination is the same, then
                            // remove the previous trap.
                            if (commName.equals(sessMgr
                                    .getPostParameter(SNMP_TRAP_COMM_NAME + i))) {
                                configure = false;
                            } else {
                                pmi.removeSnmpTrap(destination);
                            }
                            break;
                        }
                    }

                    // New destinations, and destinations whose old trap was just removed, are set
                    // with the posted community name.
                    if (configure) {
                        pmi.setSnmpTrap(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i),
                                sessMgr
                                .getPostParameter(SNMP_TRAP_COMM_NAME
                                        + i));
                        installStr += "SNMP Trap Destination: "
                                + sessMgr.getPostParameter(SNMP_TRAP_DEST
                                        + i);

                        msg.append("\n" + logFormat).append(
                                "Media Gateway SNMP | SNMP Trap | "
                                + sessMgr.getPostParameter(SNMP_TRAP_DEST + i));
                        msg.append("\n" + logFormat).append(
                                "Media Gateway SNMP | SNMP Community Name | "
                                + sessMgr
                                .getPostParameter(SNMP_TRAP_COMM_NAME + i));
                    }
                }
            }

            // The trap destinations that are still left in
            // the current trapList on the switch but are NOT passed in to this
            // class must be deleted.
            for ( int c = 0; c < trapList.size(); c += 2 ) {
                // Pairs still left here were not named by any posted slot and are removed from the
                // gateway.
                String destination = (String) trapList.get(c);
                pmi.removeSnmpTrap(destination);
            }

            if (installStr != "") {
                AiwInstallLogger.log(installStr);
            }

            msg.append("\n").append(logFormat).append("Media Gateway SNMP | Submit | Continue");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Trap "
                    + "Destination.");
            // The same exact-message test as in the G250 helper selects 23030 or 23022.
            if ("Community Name is not valid!".equals(e.getMessage())) {
                sessMgr.setLastError(23030);
            } else {
                sessMgr.setLastError(23022);
            }
            redirect("5");
            return false;
        }
        // Also returns true when nothing was posted.
        return true;
    }

    /**
     * Method to set the community string for G450
     *
     * @param sessMgr
     *            - Session manager
     * @return true if successful; false otherwise; redirected to the error
     *         page if failed
     */
    private boolean setG450CommunityStrings(SessionManager sessMgr) {
        // Same two phases as the G250 helper, run against the G450 interface. A null interface
        // gives error 3008.
        G450Interface g450i = sessMgr.getInterfaceFactory()
                .createG450Interface();

        String installStr = "";

        if (g450i == null) {
            sessMgr.setLastError(3008);
            redirect("5");
            return false;
        }
        try {
            if (sessMgr.getPostParameter(SNMP_READ_ONLY) != null
                    && !sessMgr.getPostParameter(SNMP_READ_ONLY).equals("")
                    && sessMgr.getPostParameter(SNMP_READ_WRITE) != null
                    && !sessMgr.getPostParameter(SNMP_READ_WRITE).equals("")) {
                output(CONFIGURING_SNMP_COMM);
                g450i.setSnmpCommunityStrings(sessMgr
                        .getPostParameter(SNMP_READ_ONLY), sessMgr
                        .getPostParameter(SNMP_READ_WRITE));
                AiwInstallLogger.log("SNMP Community read-only string:*");
                AiwInstallLogger.log("SNMP Community read-write string:*");

                msg.append("\n" + logFormat)
                .append("Media Gateway SNMP | SNMP Read Only| *");
                msg.append("\n" + logFormat)
                .append("Media Gateway SNMP | SNMP Read Write| *");

                sessMgr
                .setAttribute("mediaGateway.SnmpCommAccessString",
                        sessMgr.getPostParameter(SNMP_READ_ONLY));
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Community "
                    + "Strings.");
            sessMgr.setLastError(23023);
            redirect("5");
            return false;
        }

        try {
            output(CONFIGURING_SNMP_TRAPS);
            installStr = "";
            // Flat list of alternating destinations and community names; a leading DynamicMgr pair
            // is excluded below.
            ArrayList trapList = g450i.getSnmpTrap();

            // Remove Dynamic DM from the list of traps
            if (trapList.size() >= 2) {
                String dm = (String) trapList.get(1);
                if (dm.equals("DynamicMgr")) {
                    trapList.remove(1);
                    trapList.remove(0);
                }
            }

            for (int i = 1; i <= 5; i++) {
                if (sessMgr.getPostParameter(SNMP_TRAP_DEST + i) != null
                        && !sessMgr.getPostParameter(SNMP_TRAP_DEST + i).equals("")) {

                    boolean configure = true;

                    for (int c = 0; c < trapList.size(); c += 2) {
                        String destination = (String) trapList.get(c);
                        String commName = (String) trapList.get(c + 1);

                        if (destination.equals(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i))) {
                            // The community name is removed before the destination to keep index c
                            // valid.
                            trapList.remove(c + 1);
                            trapList.remove(c);

                            // If the trap destination AND
                            // community name are the same, then do nothing. If
                            // only the trap destination is the same, then
                            // remove the previous trap.
                            if (commName.equals(sessMgr
                                    .getPostParameter(SNMP_TRAP_COMM_NAME + i))) {
                                configure = false;
                            } else {
                                g450i.removeSnmpTrap(destination);
                            }
                            break;
                        }
                    }

                    // Set only when the destination is new or its previous trap was just removed.
                    if (configure) {
                        g450i.setSnmpTrap(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i),
                                sessMgr
                                .getPostParameter(SNMP_TRAP_COMM_NAME
                                        + i));
                        installStr += "SNMP Trap Destination: "
                                + sessMgr.getPostParameter(SNMP_TRAP_DEST
                                        + i);

                        msg
                        .append("\n"
                                + logFormat)
                                .append(
                                        "Media Gateway SNMP | SNMP Trap | "
                                        + sessMgr.getPostParameter(SNMP_TRAP_DEST
                                                + i));
                        msg
                        .append("\n"
                                + logFormat)
                                .append(
                                        "Media Gateway SNMP | SNMP Community Name | "
                                        + sessMgr.getPostParameter(SNMP_TRAP_COMM_NAME
                                                + i));

                    }
                }
            }

            // The trap destinations that are still left in
            // the current trapList on the switch but are NOT passed in to this
            // class must be deleted.
            for (int c = 0; c < trapList.size(); c += 2) {
                // Gateway pairs that no posted slot named are removed here.
                String destination = (String) trapList.get(c);
                g450i.removeSnmpTrap(destination);
            }

            if (installStr != "") {
                AiwInstallLogger.log(installStr);
            }
            msg.append("\n")
            .append(logFormat).append("Media Gateway SNMP  | Submit | Continue");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Trap "
                    + "Destination.");

            // 23030 only when the exception message matches exactly; 23022 otherwise.
            if ("Community Name is not valid!".equals(
            e.getMessage())) {
                sessMgr.setLastError(23030);
            } else {
                sessMgr.setLastError(23022);
            }
            redirect("5");
            return false;
        }
        return true;
    }

    /**
     * Method to set the community string for G430
     *
     * @param sessMgr
     *            - Session manager
     * @return true if successful; false otherwise; redirected to the error
     *         page if failed
     */
    private boolean setG430CommunityStrings(SessionManager sessMgr) {
        // Same two phases as the G250 helper, run against the G430 interface. A null interface
        // gives error 3009.
        G430Interface g430i = sessMgr.getInterfaceFactory()
                .createG430Interface();

        String installStr = "";

        if (g430i == null) {
            sessMgr.setLastError(3009);
            redirect("5");
            return false;
        }
        try {
            if (sessMgr.getPostParameter(SNMP_READ_ONLY) != null
                    && !sessMgr.getPostParameter(SNMP_READ_ONLY).equals("")
                    && sessMgr.getPostParameter(SNMP_READ_WRITE) != null
                    && !sessMgr.getPostParameter(SNMP_READ_WRITE).equals("")) {
                output(CONFIGURING_SNMP_COMM);
                g430i.setSnmpCommunityStrings(sessMgr
                        .getPostParameter(SNMP_READ_ONLY), sessMgr
                        .getPostParameter(SNMP_READ_WRITE));
                AiwInstallLogger.log("SNMP Community read-only string:*");
                AiwInstallLogger.log("SNMP Community read-write string:*");

                msg.append("\n" + logFormat)
                .append("Media Gateway SNMP | SNMP Read Only| *");
                msg.append("\n" + logFormat)
                .append("Media Gateway SNMP | SNMP Read Write| *");

                sessMgr
                .setAttribute("mediaGateway.SnmpCommAccessString",
                        sessMgr.getPostParameter(SNMP_READ_ONLY));
            }
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Community "
                    + "Strings.");
            sessMgr.setLastError(23023);
            redirect("5");
            return false;
        }

        try {
            output(CONFIGURING_SNMP_TRAPS);
            installStr = "";
            // Same flat destination/community list; a leading DynamicMgr pair is excluded below.
            ArrayList trapList = g430i.getSnmpTrap();

            // Remove Dynamic DM from the list of traps
            if (trapList.size() >= 2) {
                String dm = (String) trapList.get(1);
                if (dm.equals("DynamicMgr")) {
                    trapList.remove(1);
                    trapList.remove(0);
                }
            }

            for (int i = 1; i <= 5; i++) {
                if (sessMgr.getPostParameter(SNMP_TRAP_DEST + i) != null
                        && !sessMgr.getPostParameter(SNMP_TRAP_DEST + i).equals("")) {

                    boolean configure = true;

                    for (int c = 0; c < trapList.size(); c += 2) {
                        String destination = (String) trapList.get(c);
                        String commName = (String) trapList.get(c + 1);

                        if (destination.equals(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i))) {
                            // The community name is removed before the destination to keep index c
                            // valid.
                            trapList.remove(c + 1);
                            trapList.remove(c);

                            // If the trap destination AND
                            // community name are the same, then do nothing. If
                            // only the trap destination is the same, then
                            // remove the previous trap.
                            if (commName.equals(sessMgr
                                    .getPostParameter(SNMP_TRAP_COMM_NAME + i))) {
                                configure = false;
                            } else {
                                g430i.removeSnmpTrap(destination);
                            }
                            break;
                        }
                    }

                    // Set only when the destination is new or its previous trap was just removed.
                    if (configure) {
                        g430i.setSnmpTrap(sessMgr
                                .getPostParameter(SNMP_TRAP_DEST + i),
                                sessMgr
                                .getPostParameter(SNMP_TRAP_COMM_NAME
                                        + i));
                        installStr += "SNMP Trap Destination: "
                                + sessMgr.getPostParameter(SNMP_TRAP_DEST
                                        + i);

                        msg
                        .append("\n"
                                + logFormat)
                                .append(
                                        "Media Gateway SNMP | SNMP Trap | "
                                        + sessMgr.getPostParameter(SNMP_TRAP_DEST
                                                + i));
                        msg
                        .append("\n"
                                + logFormat)
                                .append(
                                        "Media Gateway SNMP | SNMP Community Name | "
                                        + sessMgr.getPostParameter(SNMP_TRAP_COMM_NAME
                                                + i));

                    }
                }
            }

            // The trap destinations that are still left in
            // the current trapList on the switch but are NOT passed in to this
            // class must be deleted.
            for (int c = 0; c < trapList.size(); c += 2) {
                // Gateway pairs that no posted slot named are removed here.
                String destination = (String) trapList.get(c);
                g430i.removeSnmpTrap(destination);
            }

            if (installStr != "") {
                AiwInstallLogger.log(installStr);
            }
            msg.append("\n")
            .append(logFormat).append("Media Gateway SNMP  | Submit | Continue");
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Couldn't set the Snmp Trap "
                    + "Destination.");

            // 23030 only when the exception message matches exactly; 23022 otherwise.
            if ("Community Name is not valid!".equals(
            e.getMessage())) {
                sessMgr.setLastError(23030);
            } else {
                sessMgr.setLastError(23022);
            }
            redirect("5");
            return false;
        }
        return true;
    }

    /**
     * Method to set the community string for G700; nothing is configured.
     *
     * @param sessMgr
     *            - Session manager
     * @return always true
     */
    private boolean setG700CommunityStrings(SessionManager sessMgr) {
        // Reads no form values and calls no gateway interface, so the failure branch in process is
        // never taken for a G700.
        return true;
    }
}
