/*
 * Shows a progress page while serial modem settings are read from a media gateway, then stores
 * them in the session. process picks a display tag and a loader from the session manager's gateway
 * checks, runs the matching load helper, and stores the filled ModemDescription under a
 * model-specific key. Each load helper opens a device interface, reads its console interface text
 * and parses the address, modem type and authentication lines into the description. process must
 * run first in each request because it sets the sessMgr field the helpers read. Every path ends in
 * a null return, after a redirect with "0" once the store succeeds or "5" after a load or store
 * failure.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

////////////////////////////////////////////////////////////////////////////////
//
//   FILE:   SerialModemLoadProgress.java
//
//   DESCRIPTION:  This is a progress displayed while the Accipiter Modem
//                 data is loaded from the media gateway
//
// ***************************************************************************
public class SerialModemLoadProgress extends ProgressBase implements
        PageViewInterface, ModemConstants {

    /**
     * Assigned at the start of process and read by the three load helpers, so the helpers depend
     * on process having set it first.
     */
    private SessionManager sessMgr = null;

    private static final String TITLE = "MediaGateway.SerialModemLoadProgress.TITLE"; //$NON-NLS-1$

    private static final String LOAD_FAILED = "MediaGateway.SerialModemLoadProgress.FAIL"; //$NON-NLS-1$
    private static final String LOAD_PASSED = "MediaGateway.SerialModemLoadProgress.PASS"; //$NON-NLS-1$
    private static final String LOAD_START = "MediaGateway.SerialModemLoadProgress.START"; //$NON-NLS-1$

    /**
     * Placeholder in the localized title and status strings; every occurrence is replaced by
     * nameTag before the text is shown.
     */
    private static final String NAME_TAG = "#"; //$NON-NLS-1$
    /**
     * Display tag for the current gateway, recomputed on each process call and used only to fill
     * the placeholder in the title and status lines.
     */
    private String nameTag;

    public String process(final SessionManager sessionManager,
            final HttpServletRequest req, final Context vCtx) {

        sessMgr = sessionManager;
        final ModemDescription modemDescription = new ModemDescription();

        // The checks run in order and the first true one wins, so a gateway reporting more than
        // one model keeps the earlier tag.
        if (sessMgr.isG350()) {
            nameTag = "G350"; //$NON-NLS-1$

        } else if (sessMgr.isG450()) {
            nameTag = "G450"; //$NON-NLS-1$
        } else if (sessMgr.isG250()) {
            nameTag = "G250"; //$NON-NLS-1$
        } else if (sessMgr.isG250Bri()) {
            nameTag = "G250-BRI"; //$NON-NLS-1$
        } else if (sessMgr.isG250Dcp()) {
            nameTag = "G250-DCP"; //$NON-NLS-1$
        } else if (sessMgr.isG250Ds1()) {
            nameTag = "G250-DS1"; //$NON-NLS-1$
        } else {
            // A gateway matching none of the checks is titled G250. Only isG350 and isG450 get
            // their own branches below, so such a gateway is loaded and stored like a G250.
            nameTag = "G250"; //$NON-NLS-1$
        }

        // replaceAll treats "#" as a plain regex literal, so a title such as "Loading # modem"
        // becomes "Loading G450 modem"; none of the tags holds a "$" or "\" that would need
        // escaping in the replacement.
        setTitle(sessMgr.getStringFactory().get(TITLE)
                .replaceAll(NAME_TAG, nameTag));

        // When init fails, the last error is set to 0 and nothing is output or redirected from
        // here.
        if (!init(sessMgr, vCtx)) {
            sessMgr.setLastError(0);
            return null;
        }

        // The loader is chosen separately from the tag, and G350 is tested before G450, so a
        // gateway reporting both takes the G350 loader and key.
        if (sessMgr.isG350()) {
            try {
                output(sessMgr.getStringFactory().get(LOAD_START).replaceAll(
                        NAME_TAG, nameTag));
                // read the modem description from the media gateway
                loadG350SerialModemDescription(modemDescription);
                output(sessMgr.getStringFactory().get(LOAD_PASSED).replaceAll(
                        NAME_TAG, nameTag));

            } catch (final Exception e) {
                output(sessMgr.getStringFactory().get(LOAD_FAILED).replaceAll(
                        NAME_TAG, nameTag));

                sessMgr
                        .getLogger()
                        .error(
                                this,
                                "loadG350SerialModemDescription(modemDescription) Failed", e); //$NON-NLS-1$
                // The same code 23103 is set for load failures and store failures in every branch;
                // only a store failure also sets error data.
                sessMgr.setLastError(23103);
                // The pause comes after the failure line is output and before the redirect.
                sleep(2);
                redirect("5"); //$NON-NLS-1$
                return null;
            }

            // Now write the modem description to the session manager
            try {
                // The key carries the model, so a later page must read the same key this branch
                // wrote: G350 here, G450 and G250 in the other branches.
                sessMgr.storeObject("mediaGateway.G350ModemDescription", //$NON-NLS-1$
                        modemDescription);

            } catch (final Exception e) {

                // A store failure sets both the error code and error data, the data being a
                // support message followed by the key that could not be written.
                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE")); //$NON-NLS-1$
                sessMgr
                        .getLogger()
                        .error(
                                this,
                                "SessionManager.storeObject(mediaGateway.G350ModemDescription) Failed"); //$NON-NLS-1$

                sessMgr.setLastError(23103);
                sessMgr
                        .setLastErrorData(sessMgr.getStringFactory().get(
                                "Alarming.ErrorSupportMsg.SESSMGR_WRITE") //$NON-NLS-1$
                                + "mediaGateway.G350ModemDescription"); //$NON-NLS-1$
                sleep(2);
                redirect("5"); //$NON-NLS-1$
                return null;
            }
        } else if (sessMgr.isG450()) {
            try {
                output(sessMgr.getStringFactory().get(LOAD_START).replaceAll(
                        NAME_TAG, nameTag));
                // read the modem description from the media gateway
                loadG450SerialModemDescription(modemDescription);
                output(sessMgr.getStringFactory().get(LOAD_PASSED).replaceAll(
                        NAME_TAG, nameTag));

            } catch (final Exception e) {
                output(sessMgr.getStringFactory().get(LOAD_FAILED).replaceAll(
                        NAME_TAG, nameTag));

                sessMgr
                        .getLogger()
                        .error(
                                this,
                                "loadG450SerialModemDescription(modemDescription) Failed", e); //$NON-NLS-1$
                sessMgr.setLastError(23103);
                sleep(2);
                redirect("5"); //$NON-NLS-1$
                return null;
            }

            // Now write the modem description to the session manager
            try {
                sessMgr.storeObject("mediaGateway.G450ModemDescription", //$NON-NLS-1$
                        modemDescription);

            } catch (final Exception e) {

                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE")); //$NON-NLS-1$
                sessMgr
                        .getLogger()
                        .error(
                                this,
                                "SessionManager.storeObject(mediaGateway.G450ModemDescription) Failed"); //$NON-NLS-1$

                sessMgr.setLastError(23103);
                sessMgr
                        .setLastErrorData(sessMgr.getStringFactory().get(
                                "Alarming.ErrorSupportMsg.SESSMGR_WRITE") //$NON-NLS-1$
                                + "mediaGateway.G450ModemDescription"); //$NON-NLS-1$
                sleep(2);
                redirect("5"); //$NON-NLS-1$
                return null;
            }
        } else {
            // All other gateways load the G250 serial modem settings
            try {
                output(sessMgr.getStringFactory().get(LOAD_START).replaceAll(
                        NAME_TAG, nameTag));
                // read the modem description from the media gateway
                loadG250SerialModemDescription(modemDescription);
                output(sessMgr.getStringFactory().get(LOAD_PASSED).replaceAll(
                        NAME_TAG, nameTag));

            } catch (final Exception e) {
                output(sessMgr.getStringFactory().get(LOAD_FAILED).replaceAll(
                        NAME_TAG, nameTag));

                sessMgr
                        .getLogger()
                        .error(
                                this,
                                "loadG250SerialModemDescription(modemDescription) Failed", e); //$NON-NLS-1$
                sessMgr.setLastError(23103);
                sleep(2);
                redirect("5"); //$NON-NLS-1$
                return null;
            }

            // Now write the modem description to the session manager
            try {
                // Every gateway that reaches this branch, whatever its tag, is stored under the
                // G250 key.
                sessMgr.storeObject("mediaGateway.G250ModemDescription", //$NON-NLS-1$
                        modemDescription);

            } catch (final Exception e) {

                output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE")); //$NON-NLS-1$
                sessMgr
                        .getLogger()
                        .error(
                                this,
                                "SessionManager.storeObject(mediaGateway.G250ModemDescription) Failed"); //$NON-NLS-1$

                sessMgr.setLastError(23103);
                sessMgr
                        .setLastErrorData(sessMgr.getStringFactory().get(
                                "Alarming.ErrorSupportMsg.SESSMGR_WRITE") //$NON-NLS-1$
                                + "mediaGateway.G250ModemDescription"); //$NON-NLS-1$
                sleep(2);
                redirect("5"); //$NON-NLS-1$
                return null;
            }
        }
        // The call is done.
        redirect("0"); //$NON-NLS-1$
        // null is returned on success too; the outcome reaches the user only through the redirect.
        return null;
    }

    /**
     * This function will load the modem information from the G250
     *
     * @param modemDescription
     */
    private void loadG250SerialModemDescription(
            final ModemDescription modemDescription) throws Exception {
        // Create an interface to the G250 device
        final G250Interface g250i = sessMgr.getInterfaceFactory()
                .createG250Interface();
        String line = null;
        String[] cmdOutputArray;
        String[] lineArray;

        // With no interface the helper logs, stores error data naming G250Interface and throws,
        // which process turns into its load-failure path.
        if (g250i == null) {
            sessMgr.getLogger().error(this,
                    "InterfaceFactory.createG250Interface() Failed"); //$NON-NLS-1$
            sessMgr
                    .setLastErrorData(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") //$NON-NLS-1$
                            + "G250Interface"); //$NON-NLS-1$
            throw new Exception(
                    "InterfaceFactory.createG250Interface() Failed"); //$NON-NLS-1$
        }

        // Set before any device read, so every description these helpers fill is tagged "Serial
        // Modem"; on failure process does not store the description.
        modemDescription.setInterfaceType("Serial Modem"); //$NON-NLS-1$

        // read the console interface settings from the device
        final String cmdOutputString = g250i.showInterfaceConsole();

        // Each line is trimmed below, which also strips a trailing carriage return when the output
        // uses CRLF line ends. Lines matching none of the three patterns are ignored, and a later
        // matching line overwrites values taken from an earlier one.
        cmdOutputArray = cmdOutputString.split("\n"); //$NON-NLS-1$

        for (int i = 0; i < cmdOutputArray.length; i++) {
            line = cmdOutputArray[i].trim();
            if (line.matches("^Internet address is.*$")) { //$NON-NLS-1$
                lineArray = line.split("\\s+"); //$NON-NLS-1$
                // IP address
                modemDescription.setPPPIPAddress(lineArray[3].replaceAll(
                        "[^0-9\\.]", " ").trim()); //$NON-NLS-1$ //$NON-NLS-2$
                // Subnet mask
                modemDescription.setPPPSubnetMask(lineArray[6].replaceAll(",", //$NON-NLS-1$
                        "").trim()); //$NON-NLS-1$
            } else if (line.matches("^Modem Type:.*$")) { //$NON-NLS-1$
                // Splitting "Modem Type:" with nothing after the colon yields one element, so
                // lineArray[1] throws; a value containing a further colon keeps only the text up
                // to that colon.
                lineArray = line.split(":"); //$NON-NLS-1$
                final String modemSubString = lineArray[1].trim();
                // Only the first three characters are compared, case-sensitively: "Mul..." maps to
                // MultiTech-ZBA and "USR..." to USR-Sportster. Any other value stores the
                // four-letter string "null", not a Java null.
                if (modemSubString.regionMatches(0, "MultiTech-ZBA", 0, 3)) //$NON-NLS-1$
                {
                    modemDescription.setModemType("MultiTech-ZBA"); //$NON-NLS-1$
                } else if (modemSubString.regionMatches(0, "USR-Sportster", 0, //$NON-NLS-1$
                        3)) {
                    modemDescription.setModemType("USR-Sportster"); //$NON-NLS-1$
                } else {
                    modemDescription.setModemType("null"); //$NON-NLS-1$
                }
            }

            else if (line.matches("^Authentication.*$")) { //$NON-NLS-1$
                // Field 1 must equal "CHAP" or "RAS" exactly. The flags are only ever set to true
                // here and never cleared, so otherwise they keep whatever the ModemDescription
                // already held. A bare "Authentication" line has one field and throws.
                lineArray = line.split("\\s+"); //$NON-NLS-1$
                if (lineArray[1].trim().equals("CHAP")) { //$NON-NLS-1$
                    modemDescription.setCHAPEnabled(true);
                } else if (lineArray[1].trim().equals("RAS")) { //$NON-NLS-1$
                    modemDescription.setASGEnabled(true);
                }
            }
        }

    }

    /**
     * This function will load the modem information from the G350
     *
     * @param modemDescription
     */
    private void loadG350SerialModemDescription(
            final ModemDescription modemDescription) throws Exception {
        // Create an interface to the G350 device
        final PmiInterface pmiImpl = sessMgr.getInterfaceFactory()
                .createPmiInterface();
        String line = null;
        String[] cmdOutputArray;
        String[] lineArray;

        // Same missing-interface handling as the G250 loader, naming PmiInterface; process uses
        // this loader for the G350.
        if (pmiImpl == null) {
            sessMgr.getLogger().error(this,
                    "InterfaceFactory.createPmiInterface() Failed"); //$NON-NLS-1$
            sessMgr
                    .setLastErrorData(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") //$NON-NLS-1$
                            + "PmiInterface"); //$NON-NLS-1$
            throw new Exception(
                    "InterfaceFactory.createPmiInterface() Failed"); //$NON-NLS-1$
        }

        modemDescription.setInterfaceType("Serial Modem"); //$NON-NLS-1$

        // read the console interface settings from the device
        final String cmdOutputString = pmiImpl.showInterfaceConsole();

        // Parsing is line for line the same as in the G250 loader, so a change to the console
        // format has to be made in all three helpers.
        cmdOutputArray = cmdOutputString.split("\n"); //$NON-NLS-1$

        for (int i = 0; i < cmdOutputArray.length; i++) {
            line = cmdOutputArray[i].trim();
            if (line.matches("^Internet address is.*$")) { //$NON-NLS-1$
                lineArray = line.split("\\s+"); //$NON-NLS-1$
                // IP address
                modemDescription.setPPPIPAddress(lineArray[3].replaceAll(
                        "[^0-9\\.]", " ").trim()); //$NON-NLS-1$ //$NON-NLS-2$
                // Subnet mask
                modemDescription.setPPPSubnetMask(lineArray[6].replaceAll(",", //$NON-NLS-1$
                        "").trim()); //$NON-NLS-1$
            } else if (line.matches("^Modem Type:.*$")) { //$NON-NLS-1$
                lineArray = line.split(":"); //$NON-NLS-1$
                final String modemSubString = lineArray[1].trim();
                if (modemSubString.regionMatches(0, "MultiTech-ZBA", 0, 3)) //$NON-NLS-1$
                {
                    modemDescription.setModemType("MultiTech-ZBA"); //$NON-NLS-1$
                } else if (modemSubString.regionMatches(0, "USR-Sportster", 0, //$NON-NLS-1$
                        3)) {
                    modemDescription.setModemType("USR-Sportster"); //$NON-NLS-1$
                } else {
                    modemDescription.setModemType("null"); //$NON-NLS-1$
                }
            }

            else if (line.matches("^Authentication.*$")) { //$NON-NLS-1$
                lineArray = line.split("\\s+"); //$NON-NLS-1$
                if (lineArray[1].trim().equals("CHAP")) { //$NON-NLS-1$
                    modemDescription.setCHAPEnabled(true);
                } else if (lineArray[1].trim().equals("RAS")) { //$NON-NLS-1$
                    modemDescription.setASGEnabled(true);
                }
            }
        }
    }

    /**
     * This function will load the modem information from the G450
     *
     * @param modemDescription
     */
    private void loadG450SerialModemDescription(
            final ModemDescription modemDescription) throws Exception {
        // Create an interface to the G450 device
        final G450Interface g450i = sessMgr.getInterfaceFactory()
                .createG450Interface();
        String line = null;
        String[] cmdOutputArray;
        String[] lineArray;

        // Same missing-interface handling, naming G450Interface.
        if (g450i == null) {
            sessMgr.getLogger().error(this,
                    "InterfaceFactory.createG450Interface() Failed"); //$NON-NLS-1$
            sessMgr
                    .setLastErrorData(sessMgr.getStringFactory().get(
                            "MediaGateway.ModemError.INTERFACE_CREATE") //$NON-NLS-1$
                            + "G450Interface"); //$NON-NLS-1$
            throw new Exception(
                    "InterfaceFactory.createG450Interface() Failed"); //$NON-NLS-1$
        }

        modemDescription.setInterfaceType("Serial Modem"); //$NON-NLS-1$

        // read the console interface settings from the device
        final String cmdOutputString = g450i.showInterfaceConsole();

        // Same parsing rules as the other two helpers: address and mask by field position, modem
        // type by its first three characters, authentication by an exact match on field 1.
        cmdOutputArray = cmdOutputString.split("\n"); //$NON-NLS-1$

        for (int i = 0; i < cmdOutputArray.length; i++) {
            line = cmdOutputArray[i].trim();
            if (line.matches("^Internet address is.*$")) { //$NON-NLS-1$
                lineArray = line.split("\\s+"); //$NON-NLS-1$
                // IP address
                modemDescription.setPPPIPAddress(lineArray[3].replaceAll(
                        "[^0-9\\.]", " ").trim()); //$NON-NLS-1$ //$NON-NLS-2$
                // Subnet mask
                modemDescription.setPPPSubnetMask(lineArray[6].replaceAll(",", //$NON-NLS-1$
                        "").trim()); //$NON-NLS-1$
            } else if (line.matches("^Modem Type:.*$")) { //$NON-NLS-1$
                lineArray = line.split(":"); //$NON-NLS-1$
                final String modemSubString = lineArray[1].trim();
                if (modemSubString.regionMatches(0, "MultiTech-ZBA", 0, 3)) //$NON-NLS-1$
                {
                    modemDescription.setModemType("MultiTech-ZBA"); //$NON-NLS-1$
                } else if (modemSubString.regionMatches(0, "USR-Sportster", 0, //$NON-NLS-1$
                        3)) {
                    modemDescription.setModemType("USR-Sportster"); //$NON-NLS-1$
                } else {
                    modemDescription.setModemType("null"); //$NON-NLS-1$
                }
            }

            else if (line.matches("^Authentication.*$")) { //$NON-NLS-1$
                lineArray = line.split("\\s+"); //$NON-NLS-1$
                if (lineArray[1].trim().equals("CHAP")) { //$NON-NLS-1$
                    modemDescription.setCHAPEnabled(true);
                } else if (lineArray[1].trim().equals("RAS")) { //$NON-NLS-1$
                    modemDescription.setASGEnabled(true);
                }
            }
        }

    }
}
