/*
 * Imports an uploaded spreadsheet (EPW file) into the session, then derives media gateway, modem
 * and alarm objects from what was imported. process runs fixed stages in order: upload, read the
 * EpwData sheet, read the TelephonyData sheet, save the session, then the gateway, modem and alarm
 * loaders. The session manager is the shared store: the two sheet imports write attributes and
 * persistent objects, and the loaders read those attributes back by prefixed keys such as g450.ip
 * or gateways.VoIP3. Upload, worksheet, cell access, error reporting and fields such as
 * m_fileName, workSheet and errMsg are inherited from ImportEpwProgressBase. A failing stage
 * reports through reportError or errMsg and ends the request with null; full success deletes the
 * upload and redirects.
 */
package com.jaltatia.si.aiw.login;

import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.mediaGateway.ModemDescription;
import com.jaltatia.si.aiw.telephony.ExtensionRange;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Adds the platform check and the telephony, gateway and modem loading to the base class's upload,
 * worksheet and progress handling; every unqualified call not defined below, such as upload,
 * getCellValue or redirect, is inherited.
 */
public class ImportEpwProgress extends ImportEpwProgressBase {
    /**
     * Prefix of the numbered per-gateway address keys; loadMgData appends 1 through NUM_MGS, so
     * the keys run gateways.IP1 to gateways.IP10.
     */
    private static final String GATEWAY_IP = "gateways.IP";

    /**
     * Read without a suffix: one subnet mask is applied to every stack gateway.
     */
    private static final String GATEWAY_SUBNET = "gateways.subnetmask";

    /**
     * Read without a suffix: one VLAN is applied to every stack gateway.
     */
    private static final String GATEWAY_VLAN = "gateways.vlanNumber";

    /**
     * Prefix of the route destination keys; suffixes 1 through NUM_IP_ROUTES, shared by all stack
     * gateways.
     */
    private static final String GATEWAY_DEST_IP = "gateways.routeIp";

    private static final String GATEWAY_ROUTE_SUBNET = "gateways.routeMask";

    private static final String GATEWAY_DEF_GATEWAY = "gateways.routeDefGateway";

    /**
     * Prefix of the numbered VoIP address keys, gateways.VoIP1 to gateways.VoIP20, handed out in
     * order across gateways.
     */
    private static final String GATEWAY_VOIP = "gateways.VoIP";

    /**
     * Only bounds how many gateways.IP keys are read; the stack's slot count decides how many
     * gateways are built.
     */
    private static int NUM_MGS = 10;

    /**
     * Must stay at 5: the route arrays in loadMgData hold five entries and its per-gateway loop is
     * hard-coded to five, so a larger value indexes past the arrays.
     */
    private static int NUM_IP_ROUTES = 5;

    private static int NUM_VOIP = 20;

    /**
     * Processes the EPW import request.
     *
     * @param sessMgr
     *            SessionManager
     * @param req
     *            HttpServletRequest
     * @param vCtx
     *            page context
     * @return always null
     */
    @Override
    public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx) {
        // Set first because every later debug and error call in this class goes through m_logger.
        m_logger = sessMgr.getLogger();
        String PageTitle = "General - EPW";

        AiwSyslog syslog = new AiwSyslog();
        String logLine = syslog.getSyslogFormat(sessMgr, req) + PageTitle;
        // Collects one line per user action; it is sent to syslog once, with "f" on a failing
        // stage or "s" on success.
        StringBuffer entireLog = new StringBuffer("");
        String tmpStr = null;

        entireLog.append(logLine);
        /* Set page title */
        AiwSyslog.setPageTitle(logLine);
        setTitle("Import EPW Status");

        // When init fails the request ends here with nothing sent to syslog.
        if (!init(sessMgr, vCtx)) {
            return null;
        }

        progressStatus("Checking import request ...");

        // Cleared on every request so a flag from an earlier import never survives a request that
        // does not import.
        sessMgr.removeAttribute("ImportEPW");
        // Only the exact parameter value "yes" starts an import; anything else, including a
        // missing parameter, takes the no-import path at the end.
        if ("yes".equals(req.getParameter("importEpw"))) {
            m_logger.debug(this, "FILE_PATH: " + req.getParameter("filePathName"));
            // Keeps the last token separated by a backslash or a slash, so C:\dir\site.xls gives
            // site.xls. An empty path yields no tokens and leaves m_fileName unchanged.
            StringTokenizer tokenizer = new StringTokenizer(req.getParameter("filePathName"), "\\/");
            int numTokens = tokenizer.countTokens();
            for (int i = 0; i < numTokens; i++) {
                m_fileName = tokenizer.nextToken();
            }

            /* collects log data for syslog */
            tmpStr = " | Import EPW | checked";
            entireLog.append("\n" + logLine).append(tmpStr);
            tmpStr = " | EPW FileName | " + m_fileName;
            entireLog.append("\n" + logLine).append(tmpStr);
            tmpStr = " | Submit | Continue";
            entireLog.append("\n" + logLine).append(tmpStr);

            progressStatus("Upload file to the media server ...");
            progressStatus("File Name: " + m_fileName);
            // The file is stored under m_fileDirectory; the later openWorkSheet calls build their
            // path from that directory and m_fileName.
            if (!upload(req, sessMgr)) {
                syslog.sendToSyslog(entireLog, "f");
                syslog = null;
                entireLog = null;
                reportError("Upload EPW file failed!", EPW_ERROR_UPLOAD, sessMgr);
                return null;
            }
            // Set only after a successful upload and not removed by later failures, so it stays
            // "yes" even if a following stage fails.
            sessMgr.setAttribute("ImportEPW", "yes");
            progressStatus("File uploaded successfully!");

            progressStatus("Open file ...");
            // The EpwData sheet must be open before importEpwData, which reads it through the
            // inherited worksheet state.
            if (!openWorkSheet(m_fileDirectory + "/" + m_fileName, "EpwData")) {
                syslog.sendToSyslog(entireLog, "f");
                syslog = null;
                entireLog = null;
                reportError("Open file failed!", EPW_ERROR_OPEN, sessMgr);
                return null;
            }
            progressStatus("File opened successfully!");

            progressStatus("Import EPW data ... ");
            // Reading starts at row 1, column 3. On failure only the syslog line is sent here; no
            // reportError call is made from this branch.
            if (!importEpwData(req, sessMgr, 1, 3)) {
                syslog.sendToSyslog(entireLog, "f");
                syslog = null;
                entireLog = null;

                return null;
            }

            // Reopens the same file on the TelephonyData sheet, replacing the sheet
            // importTelephonyData reads through workSheet and getCellValue.
            if (!openWorkSheet(m_fileDirectory + "/" + m_fileName, "TelephonyData")) {
                syslog.sendToSyslog(entireLog, "f");
                syslog = null;
                entireLog = null;
                reportError("Open file failed!", EPW_ERROR_OPEN, sessMgr);
                return null;
            }
            m_logger.debug(this, "Opened telephony worksheet");

            // Telephony rows start at row 2 with keys in column 1 and values in column 2, since
            // importTelephonyData reads the key one column left of curCol.
            if (!importTelephonyData(req, sessMgr, 2, 2)) {
                syslog.sendToSyslog(entireLog, "f");
                syslog = null;
                entireLog = null;
                reportError("Import EPW data failed!", EPW_ERROR_IMPORT, sessMgr);
                return null;
            }

            // Runs only after both sheets imported successfully, so a partly failed import never
            // reaches this save.
            saveSessMgr(sessMgr);

            // The success record is sent before the loaders run; a later loader failure is
            // reported only through reportError, not syslog.
            syslog.sendToSyslog(entireLog, "s");
            syslog = null;
            entireLog = null;

            progressStatus("EPW data imported successfully!");
            progressStatus("EPW version: " + sessMgr.getAttribute("epw.version"));

            progressStatus("Loading the Media Gateway data ... ");
            // Builds gateway objects from the attributes the two sheet imports just wrote, so it
            // must follow them.
            if (!loadMgData(sessMgr)) {
                reportError("Loading the Media Gateway data failed!", EPW_ERROR_MG_LOAD, sessMgr);
                return null;
            }
            progressStatus("Media Gateway data loaded successfully!");

            // G700 sessions skip the modem step entirely.
            if (!sessMgr.isG700()) {
                progressStatus("Loading the Media Gateway modem data ... ");
                if (!loadModemData(sessMgr)) {
                    reportError("Loading the Media Gateway modem data failed!", EPW_ERROR_MODEM_LOAD, sessMgr);
                    return null;
                }
                progressStatus("Media Gateway modem data loaded successfully!");
            }

            if (!loadAlmData(sessMgr)) {
                reportError("Loading the Alarming data failed!", EPW_ERROR_ALM_LOAD, sessMgr);
                return null;
            }
            progressStatus("Alarming data loaded successfully!");
            /*
             * Removes the EPW upload file.
             */
            deleteFile();

            // Both the import and the no-import path finish with the same redirect("0"); process
            // itself always returns null.
            redirect("0");
            return null;
        }

        /* sends log data to syslog */
        tmpStr = " | Submit | Continue";
        // No-import path: the request is logged as a plain Continue and reported to syslog as a
        // success.
        entireLog.append("\n" + logLine).append(tmpStr);
        syslog.sendToSyslog(entireLog, "s");
        syslog = null;
        entireLog = null;

        /* No need to import/load the EPW data */
        m_logger.debug(this, "No EPW upload requested");
        redirect("0");
        return null;
    }

    /** Validates that EPW platform matches the session manager platform */
    @Override
    protected boolean isPlatformValid(String platform, SessionManager sessMgr) {
        // Stays null when the platform fits; any non-null value names the platform the EPW file
        // was made for and leads to rejection.
        String tmp = null;
        // A platform string that is not a decimal integer throws NumberFormatException, which is
        // not caught here.
        int iPlatform = Integer.parseInt(platform);

        // Every value above 9 is rejected: 15 names S8400, 10 to 14 name S8500, 100 and above a
        // standalone gateway, and 16 to 99 S8700.
        if (iPlatform > 9) {
            if (iPlatform == 15) {
                tmp = "S8400";
            } else if (iPlatform < 15) {
                tmp = "S8500";
            } else if (iPlatform >= 100) {
                tmp = "Standalone Gateway";
            } else {
                tmp = "S8700";
            }
        } else {
            // Values 0 to 4 are rejected only when the session is not the matching gateway type;
            // e.g. "1" with isG350() true leaves tmp null and returns true, while "1" on a G450
            // session yields "S8300/G350".
            if (iPlatform == 0 && !sessMgr.isG700()) {
                tmp = "S8300/G700";
            } else if (iPlatform == 1 && !sessMgr.isG350()) {
                tmp = "S8300/G350";
            } else if (iPlatform == 2 && !sessMgr.isG250Type()) {
                tmp = "S8300/[G250/G250-BRI/G250-DCP/G250-DS1]";
            } else if (iPlatform == 3 && !sessMgr.isG450()) {
                tmp = "S8300/G450";
            } else if (iPlatform == 4 && !sessMgr.isG430()) {
                tmp = "S8300/G430";
            }
        }
        // Values 5 to 9, negative values and every matching 0 to 4 reach here with tmp still null
        // and are accepted.
        if (tmp == null) {
            return true;
        }

        // The same text is stored in the session and in errMsg before reportError, so both places
        // hold the platform the file was built for.
        sessMgr.setLastErrorData("EPW is for an " + tmp);
        errMsg = "EPW is for an " + tmp;
        reportError("Wrong platform type for EPW", EPW_ERROR_WRONG_PLAT, sessMgr);
        return false;
    }

    /**
     * Reads key/value rows from the telephony sheet into session attributes, then, after an
     * ALL_EXTENSION_RANGE marker row, reads start/end/private range rows until a row with a blank
     * start. Returns true only when that blank start ends the list and the three range vectors are
     * stored; running out of rows, a row missing its key or value before the marker, or a store
     * failure returns false with errMsg set or logged.
     */
    private boolean importTelephonyData(HttpServletRequest req, SessionManager sessMgr, int curRow, int curCol) {
        boolean rc = false;
        String key = "";
        String value = "";
        // Bounds the loop: at most lastRow iterations, so a sheet without a terminating
        // blank-start row cannot loop forever.
        int lastRow = workSheet.getLastRowNum();
        int count = 0;
        // Once true, rows are read as ranges and the key column is no longer checked.
        boolean extRangeFlag = false;
        Vector extRangeSetVector = new Vector();
        Vector privateExtVector = new Vector();
        Vector stationExtVector = new Vector();
        boolean privateNetwork = false;
        String start = null;
        String end = null;

        int tmpCnt = 0;
        while (true) {
            // count rises once per examined row; exceeding lastRow means the blank-start
            // terminator was never seen, so the import fails with rc still false.
            if (++count > lastRow) {
                errMsg = "End of data flag must be missing in the telephony data sheet";
                break;
            }
            key = getCellValue(curRow, curCol - 1);
            value = getCellValue(curRow, curCol);
            m_logger.debug(this, "Row: " + (curRow + 1) + " key: " + key + " Value:[" + value + "]");
            // Before the marker a row needs both a key and a value; a null in either goes to the
            // error branch at the end of this loop.
            if (extRangeFlag || (key != null && value != null)) {
                // The marker row itself holds no data; it only switches the mode and is skipped.
                if (!extRangeFlag && key.equals("ALL_EXTENSION_RANGE")) {
                    extRangeFlag = true;
                    curRow++;
                } else if (!extRangeFlag) {
                    // Converted so the session holds "true" for exactly "Yes" and "false" for any
                    // other value, including "yes" or "No".
                    if (key.equals("telephonyTenDigitDialingName")) {
                        if (value.equals("Yes")) {
                            value = "true";
                        } else {
                            value = "false";
                        }
                    }
                    m_logger.debug(this, "Setting attribute:" + key + " to:[" + value + "]");
                    sessMgr.setAttribute(key, value);
                    curRow++;
                } else {
                    // Range columns are consecutive: start in curCol, end in curCol + 1,
                    // private-network flag in curCol + 2.
                    start = value;
                    end = getCellValue(curRow, curCol + 1);
                    String tmpPriv = getCellValue(curRow, curCol + 2);
                    boolean startOk = true;
                    boolean endOk = true;
                    boolean PrivateNetworkOk = true;
                    m_logger.debug(this, "Start: " + start + " End: " + end + " Priv: " + tmpPriv);
                    // Null, empty and "0" all count as blank for each of the three range columns.
                    if (start == null || start.equals("") || start.equals("0")) {
                        m_logger.debug(this, "Start not ok");
                        startOk = false;
                    }
                    if (end == null || end.equals("") || end.equals("0")) {
                        m_logger.debug(this, "End not ok");
                        endOk = false;
                    }
                    if (tmpPriv == null || tmpPriv.equals("") || tmpPriv.equals("0")) {
                        m_logger.debug(this, "PrivateNetwork not ok");
                        PrivateNetworkOk = false;
                    }
                    // A blank start is the end-of-data marker and the only way this method reports
                    // success; rows after it are never read.
                    if (!startOk) {
                        rc = true;
                        break;
                    } else if (startOk && endOk && PrivateNetworkOk) {
                        // Only exactly "Yes" marks a range as private-network; it then goes to
                        // stationExtVector, while any other non-blank flag, such as "No", puts it
                        // in privateExtVector.
                        privateNetwork = tmpPriv.equals("Yes");
                        if (privateNetwork) {
                            stationExtVector.add(new ExtensionRange(start, end));
                        } else {
                            privateExtVector.add(new ExtensionRange(start, end));
                        }
                        // Every accepted range also goes to the combined vector with its flag;
                        // e.g. rows 1000/1999/Yes then 2000/2999/No leave one range in each split
                        // vector and two here.
                        extRangeSetVector.add(new ExtensionRange(start, end, privateNetwork));
                        curRow++;
                    } else {
                        // A row with a start but a blank end or flag is logged and skipped without
                        // failing the import.
                        m_logger.error(this,
                                "start, end extension range or private network is blank - skipping row");
                        curRow++;
                    }
                }
            } else {
                // If errMsg already holds a message it is extended with the field name from column
                // curCol - 2 and the sheet name from column curCol - 3.
                if (errMsg != null) {
                    String field = getCellValue(curRow, curCol - 2);
                    String page = getCellValue(curRow, curCol - 3);
                    errMsg += " for " + field + " in sheet " + page;
                } else {
                    errMsg = "Unknown error in cell(" + curRow + "," + curCol + ")";
                }
                break;
            }
        }

        // Runs whether the loop succeeded or not, so ranges read before a failure are still stored
        // under all three keys.
        try {
            sessMgr.storePersistentObject("telephonyPrivateExtensionRange", privateExtVector);
            sessMgr.storePersistentObject("telephonyStationExtensionRange", stationExtVector);
            sessMgr.storePersistentObject("telephonyAllExtensionRange", extRangeSetVector);

        } catch (Exception e) {
            m_logger.error(this, "Failed to save the persistent object " + e.getMessage());
            // A store failure overrides a successful read, so the method returns false even after
            // the terminator was found.
            rc = false;
        }
        return rc;
    }

    /**
     * Builds media gateway objects from session attributes and stores them as persistent objects.
     * Single-gateway platforms are checked in the order G450, G430, G350, G250 and each stores one
     * object; any other platform builds a list of gateways from the stack, one per slot. Returns
     * false with errMsg set when an interface object cannot be created, the stack cannot be
     * queried or the store fails.
     */
    private boolean loadMgData(SessionManager sessMgr) {
        String s;
        String g450IP = "", g430IP = "";
        String pmiIP = "";
        String g250IP = "";
        String defaultGateway = "";
        // Defaults kept when the session lacks a subnet or VLAN attribute; the other values
        // default to empty strings.
        String subnetMask = "255.255.255.0";
        String Vlan = "1";
        // Fixed at five entries to match NUM_IP_ROUTES and the five-step route loop below.
        String destIPAddr[] = { "", "", "", "", "" };
        String destSubnet[] = { "", "", "", "", "" };
        String destGateway[] = { "", "", "", "", "" };

        if (sessMgr.isG450()) {
            String hostName = "";

            G450Interface g450 = sessMgr.getInterfaceFactory().createG450Interface();
            if (g450 == null) {
                m_logger.error(this, "Unable to get a valid G450 interface object.");
                errMsg = "Unable to get a valid G450 interface object.";
                return false;
            }

            s = sessMgr.getAttribute("g450.hostName");
            if (s != null && !s.equals("")) {
                hostName = s;
            }

            s = sessMgr.getAttribute("g450.ip");
            if (s != null && !s.equals("")) {
                g450IP = s;
            }
            s = sessMgr.getAttribute("g450.subnet");
            if (s != null && !s.equals("")) {
                subnetMask = s;
            }
            s = sessMgr.getAttribute("g450.vlan");
            if (s != null && !s.equals("")) {
                Vlan = s;
            }
            s = sessMgr.getAttribute("g450.defaultGateway");
            if (s != null && !s.equals("")) {
                defaultGateway = s;
            }

            G450MediaGateway mgElement = new G450MediaGateway();

            // getMgInfo fills mgElement first; the setters that follow then overwrite hostname,
            // address, VLAN, subnet and default gateway with session values or their defaults,
            // even when those are empty strings.
            g450.getMgInfo(mgElement);

            mgElement.setHostname(hostName);
            mgElement.setIpAddress(g450IP);
            mgElement.setVlan(Vlan);
            mgElement.setSubnetMask(subnetMask);
            mgElement.setDefaultGateway(defaultGateway);

            try {
                sessMgr.storePersistentObject("g450MgInfo", mgElement);
            } catch (Exception e) {
                m_logger.error(this, "Unable to store the Media Gateway Information.");
                errMsg = e.getMessage();
                return false;
            }
        } else if (sessMgr.isG430()) {
            String hostName = "";

            G430Interface g430 = sessMgr.getInterfaceFactory().createG430Interface();
            if (g430 == null) {
                m_logger.error(this, "Unable to get a valid G430 interface object.");
                errMsg = "Unable to get a valid G430 interface object.";
                return false;
            }

            s = sessMgr.getAttribute("g430.hostName");
            if (s != null && !s.equals("")) {
                hostName = s;
            }

            s = sessMgr.getAttribute("g430.ip");
            if (s != null && !s.equals("")) {
                g430IP = s;
            }
            s = sessMgr.getAttribute("g430.subnet");
            if (s != null && !s.equals("")) {
                subnetMask = s;
            }
            s = sessMgr.getAttribute("g430.vlan");
            if (s != null && !s.equals("")) {
                Vlan = s;
            }
            s = sessMgr.getAttribute("g430.defaultGateway");
            if (s != null && !s.equals("")) {
                defaultGateway = s;
            }

            G430MediaGateway mgElement = new G430MediaGateway();

            // As in the G450 branch, values from the device call are replaced by the session
            // values set below.
            g430.getMgInfo(mgElement);

            mgElement.setHostname(hostName);
            mgElement.setIpAddress(g430IP);
            mgElement.setVlan(Vlan);
            mgElement.setSubnetMask(subnetMask);
            mgElement.setDefaultGateway(defaultGateway);

            try {
                sessMgr.storePersistentObject("g430MgInfo", mgElement);
            } catch (Exception e) {
                m_logger.error(this, "Unable to store the Media Gateway Information.");
                errMsg = e.getMessage();
                return false;
            }
        } else if (sessMgr.isG350()) {
            String hostName = "";

            // The G350 branch obtains its gateway data through the PMI interface rather than a
            // G350-specific one.
            PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
            if (pmi == null) {
                m_logger.error(this, "Unable to get a valid PMI interface object.");
                errMsg = "Unable to get a valid PMI interface object.";
                return false;
            }

            s = sessMgr.getAttribute("g350.hostName");
            if (s != null && !s.equals("")) {
                hostName = s;
            }

            s = sessMgr.getAttribute("g350.ip");
            if (s != null && !s.equals("")) {
                pmiIP = s;
            }

            s = sessMgr.getAttribute("g350.subnet");
            if (s != null && !s.equals("")) {
                subnetMask = s;
            }

            s = sessMgr.getAttribute("g350.vlan");
            if (s != null && !s.equals("")) {
                Vlan = s;
            }

            s = sessMgr.getAttribute("g350.defaultGateway");
            if (s != null && !s.equals("")) {
                defaultGateway = s;
            }

            G350MediaGateway mgElement = new G350MediaGateway();

            pmi.getMgInfo(mgElement);

            mgElement.setHostname(hostName);
            mgElement.setIpAddress(pmiIP);
            mgElement.setVlan(Vlan);
            mgElement.setSubnetMask(subnetMask);
            mgElement.setDefaultGateway(defaultGateway);
            try {
                sessMgr.storePersistentObject("g350MgInfo", mgElement);
            } catch (Exception e) {
                m_logger.error(this, "Unable to store the Media Gateway Information.");
                errMsg = e.getMessage();
                return false;
            }

        } else if (sessMgr.isG250Type()) {
            String hostName = "";

            // isG250Type() covers the G250 family as a group, matching the combined label used in
            // isPlatformValid.
            G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();
            if (g250i == null) {
                m_logger.error(this, "Unable to get a valid G250 interface object.");
                errMsg = "Unable to get a valid G250 interface object.";
                return false;
            }

            s = sessMgr.getAttribute("g250.hostName");
            if (s != null && !s.equals("")) {
                hostName = s;
            }

            s = sessMgr.getAttribute("g250.ip");
            if (s != null && !s.equals("")) {
                g250IP = s;
            }
            s = sessMgr.getAttribute("g250.subnet");
            if (s != null && !s.equals("")) {
                subnetMask = s;
            }
            s = sessMgr.getAttribute("g250.vlan");
            if (s != null && !s.equals("")) {
                Vlan = s;
            }
            s = sessMgr.getAttribute("g250.defaultGateway");
            if (s != null && !s.equals("")) {
                defaultGateway = s;
            }

            G250MediaGateway mgElement = new G250MediaGateway();

            g250i.getMgInfo(mgElement);

            mgElement.setHostname(hostName);
            mgElement.setIpAddress(g250IP);
            mgElement.setVlan(Vlan);
            mgElement.setSubnetMask(subnetMask);
            mgElement.setDefaultGateway(defaultGateway);
            try {
                sessMgr.storePersistentObject("g250MgInfo", mgElement);
            } catch (Exception e) {
                m_logger.error(this, "Unable to store the Media Gateway Information.");
                errMsg = e.getMessage();
                return false;
            }

        } else {
            // Stack path: every slot reported by the stack gets its own MediaGateway, filled from
            // device queries and then from the shared and numbered gateways.* attributes.
            int i = 0, c = 0, numOfMGs = 0;
            ArrayList mgIPList = new ArrayList();
            ArrayList mgVoipList = new ArrayList();

            MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
            StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();

            if (mgp == null) {
                m_logger.error(this, "Unable to get a valid Media Gateway interface object.");
                errMsg = "Unable to get a valid Media Gateway interface object.";
                return false;
            }

            if (stack == null) {
                m_logger.error(this, "Unable to get a valid Stack interface object.");
                errMsg = "Unable to get a valid Stack interface object.";
                return false;
            }

            ArrayList mgList = new ArrayList();
            // The stack master is looked up once and cached in the session; later calls reuse the
            // stored value.
            if (sessMgr.getAttribute("stackMaster") == null) {
                try {
                    sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
                } catch (Exception e) {
                    m_logger.error(this, "Could not determine the Stack Master.");
                    errMsg = "Could not determine the Stack Master. " + e.getMessage();
                    return false;
                }
            }

            stack.setServer(sessMgr.getAttribute("stackMaster"));

            try {
                // A non-numeric slot count or a count below 1 both land in the catch and fail the
                // load.
                numOfMGs = Integer.parseInt(stack.getNumberOfSlots());

                if (numOfMGs < 1) {
                    throw new Exception();
                }
            } catch (Exception e) {
                m_logger.error(this, "Could not get the number of Media Gateways.");
                errMsg = "Could not get the number of Media Gateways. " + e.getMessage();
                return false;
            }

            // Blank or missing keys are skipped, so the list is compacted: with IP1 and IP3 set
            // and IP2 blank, slot 1 gets IP1 and slot 2 gets IP3.
            for (i = 1; i <= NUM_MGS; i++) {
                s = sessMgr.getAttribute(GATEWAY_IP + i);
                if (s != null && !s.equals("")) {
                    mgIPList.add(s);
                }
            }

            s = sessMgr.getAttribute(GATEWAY_SUBNET);
            if (s != null && !s.equals("")) {
                subnetMask = s;
            }

            s = sessMgr.getAttribute(GATEWAY_VLAN);
            if (s != null && !s.equals("")) {
                Vlan = s;
            }

            // Keys are 1-based (routeIp1 to routeIp5) while the arrays are 0-based; missing
            // entries stay empty strings.
            for (i = 0; i < NUM_IP_ROUTES; i++) {
                s = sessMgr.getAttribute(GATEWAY_DEST_IP + (i + 1));
                if (s != null && !s.equals("")) {
                    destIPAddr[i] = s;
                }
                s = sessMgr.getAttribute(GATEWAY_ROUTE_SUBNET + (i + 1));
                if (s != null && !s.equals("")) {
                    destSubnet[i] = s;
                }
                s = sessMgr.getAttribute(GATEWAY_DEF_GATEWAY + (i + 1));
                if (s != null && !s.equals("")) {
                    destGateway[i] = s;
                }
            }

            // Collected the same compacted way as the IP list, up to 20 addresses.
            for (i = 1; i <= NUM_VOIP; i++) {
                s = sessMgr.getAttribute(GATEWAY_VOIP + i);
                if (s != null && !s.equals("")) {
                    mgVoipList.add(s);
                }
            }

            for (i = 1; i <= numOfMGs; i++) {
                MediaGateway mgElement = new MediaGateway();

                // The slot number i, from 1 to numOfMGs, selects which gateway the MGP and stack
                // calls describe.
                mgp.getMgInfo(mgElement, i);
                stack.getStackInfo(mgElement, i);

                // Addresses are consumed front to back in slot order; once the list is empty,
                // later slots keep whatever address the device calls set.
                if (!mgIPList.isEmpty()) {
                    mgElement.setIpAddress((String) mgIPList.get(0));
                    mgIPList.remove(0);
                }

                mgElement.setSubnetMask(subnetMask);
                mgElement.setVlan(Vlan);

                // All five routes are written to every gateway, so every stack gateway gets the
                // same route table, empty entries included.
                for (c = 0; c < 5; c++) {
                    mgElement.setIpRouteDestination(c + 1, destIPAddr[c]);
                    mgElement.setIpRouteSubnet(c + 1, destSubnet[c]);
                    mgElement.setIpRouteGateway(c + 1, destGateway[c]);
                }

                // Index 0 takes the next VoIP address for every gateway; indexes 1 to 4 take one
                // only when the matching V1 to V4 value is exactly "MM760".
                if (!mgVoipList.isEmpty()) {
                    mgElement.setVoipIpAddr(0, (String) mgVoipList.get(0));
                    mgVoipList.remove(0);
                }

                // Example: three addresses a, b, c and two gateways where only the first has V1
                // equal to "MM760"; gateway 1 gets a at index 0 and b at index 1, gateway 2 gets c
                // at index 0.
                if (!mgVoipList.isEmpty() && mgElement.getV1().equals("MM760")) {
                    mgElement.setVoipIpAddr(1, (String) mgVoipList.get(0));
                    mgVoipList.remove(0);
                }

                if (!mgVoipList.isEmpty() && mgElement.getV2().equals("MM760")) {
                    mgElement.setVoipIpAddr(2, (String) mgVoipList.get(0));
                    mgVoipList.remove(0);
                }

                if (!mgVoipList.isEmpty() && mgElement.getV3().equals("MM760")) {
                    mgElement.setVoipIpAddr(3, (String) mgVoipList.get(0));
                    mgVoipList.remove(0);
                }

                if (!mgVoipList.isEmpty() && mgElement.getV4().equals("MM760")) {
                    mgElement.setVoipIpAddr(4, (String) mgVoipList.get(0));
                    mgVoipList.remove(0);
                }

                mgList.add(mgElement);
            }

            try {
                // The whole list is stored in one call, so no partial list is ever written.
                sessMgr.storePersistentObject("mgList", mgList);
            } catch (Exception e) {
                m_logger.error(this, "Unable to store the Media Gateway Information.");
                errMsg = "Unable to store the Media Gateway Information. " + e.getMessage();
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a ModemDescription from the modem attributes of the session's gateway type and stores
     * it, checking G350, G250, G450 and G430 in that order. Any other platform returns false,
     * which process reports as a modem load failure.
     */
    private boolean loadModemData(SessionManager sessMgr) {

        ModemDescription modemDescription = null;

        if (sessMgr.isG350()) {
            String g350ModemSelection = sessMgr.getAttribute("g350.Modem_Selection");
            String g350PPPIPAddress = sessMgr.getAttribute("g350.Modem_PPPIPAddress");
            String g350PPPSubnetMask = sessMgr.getAttribute("g350.Modem_PPPSubnetMask");
            String g350ModemType = sessMgr.getAttribute("g350.Modem_ModemType");

            // The ASG and CHAP flags are true only for the exact value "yes".
            boolean g350ASGEnabled = (sessMgr.getAttribute("g350.Modem_ASGEnabled").equals("yes"));
            boolean g350CHAPEnabled = (sessMgr.getAttribute("g350.Modem_CHAPEnabled")).equals("yes");
            String g350CHAPSecret = sessMgr.getAttribute("g350.Modem_CHAPSecret");
            try {
                // The selection is written back and the session saved before the modem check; a
                // save failure ends the step with false.
                sessMgr.setAttribute("g350.Modem_Selection", g350ModemSelection);
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this, "SessionManager.save() Failed!", e);
                return false;
            }
            // Only a serial or USB modem with both a PPP address and a PPP subnet produces a
            // stored description; any other selection, or a blank address or subnet, returns true
            // without storing one.
            if (g350ModemSelection.equals("Serial Modem")
                    || g350ModemSelection.equals("USB Modem")) {
                if ((g350PPPIPAddress != null && !g350PPPIPAddress.equals(""))
                        && (g350PPPSubnetMask != null && !g350PPPSubnetMask.equals(""))) {
                    modemDescription = new ModemDescription(g350ModemSelection, g350PPPIPAddress, g350PPPSubnetMask,
                            g350ModemType, g350ASGEnabled, g350CHAPEnabled, g350CHAPSecret);
                    try {
                        // Stored with storeObject under a per-type key; a failure is shown to the
                        // user, logged and recorded as the session's last error before returning
                        // false.
                        sessMgr.storeObject("mediaGateway.G350ModemDescription", modemDescription);
                    } catch (Exception e) {
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE"));
                        sessMgr.getLogger().error(
                                this,
                                "SessionManager.storeObject(mediaGateway.G350ModemDescription) Failed");

                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "Alarming.ErrorSupportMsg.SESSMGR_WRITE")
                                + "mediaGateway.G350ModemDescription");

                        return false;
                    }
                }
            }

            return true;
        } else if (sessMgr.isG250Type()) {
            String g250ModemSelection = sessMgr.getAttribute("g250.Modem_Selection");
            String g250PPPIPAddress = sessMgr.getAttribute("g250.Modem_PPPIPAddress");
            String g250PPPSubnetMask = sessMgr.getAttribute("g250.Modem_PPPSubnetMask");
            String g250ModemType = sessMgr.getAttribute("g250.Modem_ModemType");

            boolean g250ASGEnabled = (sessMgr.getAttribute("g250.Modem_ASGEnabled").equals("yes"));
            boolean g250CHAPEnabled = (sessMgr.getAttribute("g250.Modem_CHAPEnabled")).equals("yes");
            String g250CHAPSecret = sessMgr.getAttribute("g250.Modem_CHAPSecret");
            try {
                sessMgr.setAttribute("g250.Modem_Selection", g250ModemSelection);
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this, "SessionManager.save() Failed!", e);
                return false;
            }
            // Same rules as the G350 branch, under g250-prefixed keys and the G250ModemDescription
            // store key.
            if (g250ModemSelection.equals("Serial Modem")
                    || g250ModemSelection.equals("USB Modem")) {
                if ((g250PPPIPAddress != null && !g250PPPIPAddress.equals(""))
                        && (g250PPPSubnetMask != null && !g250PPPSubnetMask.equals(""))) {
                    modemDescription = new ModemDescription(g250ModemSelection, g250PPPIPAddress, g250PPPSubnetMask,
                            g250ModemType, g250ASGEnabled, g250CHAPEnabled, g250CHAPSecret);
                    try {
                        sessMgr.storeObject("mediaGateway.G250ModemDescription", modemDescription);
                    } catch (Exception e) {
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE"));
                        sessMgr.getLogger().error(
                                this,
                                "SessionManager.storeObject(mediaGateway.G250ModemDescription) Failed");

                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "Alarming.ErrorSupportMsg.SESSMGR_WRITE")
                                + "mediaGateway.G250ModemDescription");

                        return false;
                    }
                }
            }

            return true;
        } else if (sessMgr.isG450()) {
            String g450ModemSelection = sessMgr.getAttribute("g450.Modem_Selection");
            String g450PPPIPAddress = sessMgr.getAttribute("g450.Modem_PPPIPAddress");
            String g450PPPSubnetMask = sessMgr.getAttribute("g450.Modem_PPPSubnetMask");
            String g450ModemType = sessMgr.getAttribute("g450.Modem_ModemType");

            boolean g450ASGEnabled = (sessMgr.getAttribute("g450.Modem_ASGEnabled").equals("yes"));
            boolean g450CHAPEnabled = (sessMgr.getAttribute("g450.Modem_CHAPEnabled")).equals("yes");
            String g450CHAPSecret = sessMgr.getAttribute("g450.Modem_CHAPSecret");
            try {
                sessMgr.setAttribute("g450.Modem_Selection", g450ModemSelection);
                sessMgr.save();
            } catch (Exception e) {
                sessMgr.getLogger().error(this, "SessionManager.save() Failed!", e);
                return false;
            }
            // Same rules as the G350 branch, under g450-prefixed keys and the G450ModemDescription
            // store key.
            if (g450ModemSelection.equals("Serial Modem")
                    || g450ModemSelection.equals("USB Modem")) {
                if ((g450PPPIPAddress != null && !g450PPPIPAddress.equals(""))
                        && (g450PPPSubnetMask != null && !g450PPPSubnetMask.equals(""))) {
                    modemDescription = new ModemDescription(g450ModemSelection, g450PPPIPAddress, g450PPPSubnetMask,
                            g450ModemType, g450ASGEnabled, g450CHAPEnabled, g450CHAPSecret);
                    try {
                        sessMgr.storeObject("mediaGateway.G450ModemDescription", modemDescription);
                    } catch (Exception e) {
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE"));
                        sessMgr.getLogger().error(
                                this,
                                "SessionManager.storeObject(mediaGateway.G450ModemDescription) Failed");

                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "Alarming.ErrorSupportMsg.SESSMGR_WRITE")
                                + "mediaGateway.G450ModemDescription");

                        return false;
                    }
                }
            }

            return true;
        } else if (sessMgr.isG430()) {
            sessMgr.getLogger().debug(this, "isG430()");
            String g430ModemSelection = sessMgr.getAttribute("g430.Modem_Selection");
            String g430PPPIPAddress = sessMgr.getAttribute("g430.Modem_PPPIPAddress");
            String g430PPPSubnetMask = sessMgr.getAttribute("g430.Modem_PPPSubnetMask");
            String g430ModemType = sessMgr.getAttribute("g430.Modem_ModemType");

            boolean g430ASGEnabled = (sessMgr.getAttribute("g430.Modem_ASGEnabled").equals("yes"));
            boolean g430CHAPEnabled = (sessMgr.getAttribute("g430.Modem_CHAPEnabled")).equals("yes");
            String g430CHAPSecret = sessMgr.getAttribute("g430.Modem_CHAPSecret");
            try {
                sessMgr.getLogger().debug(this, "saving session manager");
                sessMgr.setAttribute("g430.Modem_Selection", g430ModemSelection);
                sessMgr.save();
                sessMgr.getLogger().debug(this, "isG430()");
            } catch (Exception e) {
                sessMgr.getLogger().error(this, "SessionManager.save() Failed!", e);
                return false;
            }
            // Unlike the other three branches, only "USB Modem" qualifies here; a "Serial Modem"
            // selection stores nothing and still returns true.
            if (g430ModemSelection.equals("USB Modem")) {
                if ((g430PPPIPAddress != null && !g430PPPIPAddress.equals(""))
                        && (g430PPPSubnetMask != null && !g430PPPSubnetMask.equals(""))) {
                    sessMgr.getLogger().debug(this, "configuring modem");
                    modemDescription = new ModemDescription(g430ModemSelection, g430PPPIPAddress, g430PPPSubnetMask,
                            g430ModemType, g430ASGEnabled, g430CHAPEnabled, g430CHAPSecret);
                    try {
                        sessMgr.storeObject("mediaGateway.G430ModemDescription", modemDescription);
                    } catch (Exception e) {
                        output(sessMgr.getStringFactory().get("MediaGateway.ModemError.SESSMGR_WRITE"));
                        sessMgr.getLogger().error(
                                this,
                                "SessionManager.storeObject(mediaGateway.G430ModemDescription) Failed");

                        sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
                                "Alarming.ErrorSupportMsg.SESSMGR_WRITE")
                                + "mediaGateway.G430ModemDescription");

                        return false;
                    }
                }
            }

            return true;
        } else {
            // Reached for any session that is none of the four types handled above.
            return false;
        }
    }

}
