package com.jaltatia.si.aiw.interfaceObjects.mediaGateway.pcStubs;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

/**
 * G250Impl is a stub implementation of the G250Interface.  It returns
 * canned data instead of accessing a real G250 Media Gateway.
 */
public class G250Impl extends InterfaceBase implements G250Interface {
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;

    /*
     * The strings used to describe particular MM type and available image
     * when the MM doesn't exist or an image file isn't available.
     */
    public static final String NA = "N/A";

    /**
     * The unique system name for this m_server.
     */
    private String m_systemName = "my-chawk-pmi";

    /**
     * The Base serial number.
     */
    private String m_serialNumber = "01DR11223355";

    /**
     * This is the G250 PMI VLAN number.
     */
    private String m_pmiVlan = "1";

    /**
     * This is the G250 PMI Ip address.
     */
    private String m_pmiIpAddress = "203.0.113.85";

    /**
     * This is the G250 PMI Net mask.
     */
    private String m_pmiNetmask = "255.255.255.0";

    /**
     * This is the G250 PMI default gateway (router) for this m_server.
     */
    private String m_pmiDefaultGateway = "203.0.113.254";

    private String m_voipIpAddress = "203.0.113.88";

    /**
     * Holds a single address. addMgc replaces it.
     */
    private String m_mgcList = "203.0.113.25";

    /**
     * Call server this G250 is managed by.
     */
    private String m_server = "server1.example";

    /**
     * User ID used to access the media gateway.
     */
    private String m_userid = "root";

    /**
     * User Password used to access the media gateway.
     */
    private String m_password = "<password>";

    /**
     * User prompt used during command sets.
     */
    private String m_prompt = ")#";

    /**
     * SNMP access string.
     */
    private String m_snmpAccessString = "public";

    /**
     * Returns true if media gateway is reachable and password is correct.
     */
    public boolean ableToConnect() {
        // Always true, so callers never take their unreachable or wrong-password path with this
        // stub.
        return true;
    }

    /**
     * Add a MGC to the MGC list
     */
    public void addMgc(String mgcIpAddress) throws AiwTelnetException {
         // Overwrites the stored value rather than appending, so only the last address passed is
         // kept. getMgcList does not read this field.
         m_mgcList = mgcIpAddress;
    }

    /**
     * Clear the MGC list 
     */
    public void clearMgcList() throws AiwTelnetException {
    }

    /**
     * Clear the primary sync source
     */
    public void clearPrimarySyncSource() throws AiwTelnetException {
    }

    /**
     * Clear the secondary sync source
     */
    public void clearSecondarySyncSource() throws AiwTelnetException {
    }

    /**
     * Copies a TLSA auth file (security certificate) from a
     * TFTP or HTTP server to the G250 flash filesystem.
     *
     * @param protocol the protocol to use for the transfer, tftp or http . ex. "tftp"
     * @param filename the name of the file to copy ex. ".sdaauth"
     * @param ip the IP address of the server to transfer the file from
     * @param username the username for the server (not used for TFTP)
     * @param password the password for the server (not used for TFTP)
     * @param pb a ProgressBase which gets updated periodically for progress displays
     * @throws Exception
     */
    public void copyAuthFile(String protocol, String filename, String ip,
          String username, String password, ProgressBase pb) throws Exception {
    }

    /**
     * Backup the NVRAM on the media gateway.
     */
    public void copyConfiguration() throws AiwTelnetException {
    }

    /**
     * Get the active clock source.
     */
    public String getActiveClockSource() {
        return "1";
    }

    /**
     * Get primary clock source.
     */
    public String getPrimaryClockSource() {
        return "V2";
    }

    /**
     * Get the Primary Search Reset Time (Time interval in minutes after out of service search phase is ended).
     */
    public String getPrimarySearchResetTime() throws AiwTelnetException {
        return "15";
    }

    /**
     * Get secondary clock source.
     */
    public String getSecondaryClockSource() {
        return "V2";
    }

    /**
     * Get available firmware version.
     */
    public String getAvailableFwVer(String FwFile) {
        return "3";
    }

    /**
     * Get host name.
     */
    public String getHostname() {
        return "PcStubs-G250";
    }

    /**
     * Return the MGC list
     */
    public ArrayList getMgcList() {
        // Returns a fresh fixed two-entry list on each call. Earlier addMgc or clearMgcList calls
        // do not affect it.
        ArrayList mgcList = new ArrayList();
        mgcList.add("5.6.7.8");
        mgcList.add("1.2.5.24");
        return mgcList;
    }

    /**
     * Get all the information on the media gateway and store it in the media gateway
     * object.
     */
    public void getMgInfo(G250MediaGateway mg) {
        // Get the PMI Data
        mg.setMgType(getPmiType());
        mg.setPmiFw(getPmiFwVintage());
        mg.setPmiEWFw (getPmiEWFwVintage());
        mg.setPmiHw(getPmiHwVintage());
        mg.setPmiAvailableFwFile(getPmiAvailableFwFile());
        mg.setPmiAvailableEWFwFile(getPmiAvailableEWFwFile());
        // Reads back the file name stored two lines up, so the setter on line 203 must run first.
        // getAvailableFwVer ignores its argument and always yields "3".
        mg.setPmiAvailableFwVer(getAvailableFwVer(mg.getPmiAvailableFwFile()));
        mg.setPmiAvailableEWFwVer(getPmiAvailableEWFwVer(mg.getPmiAvailableEWFwFile()));
        // Flags the PMI image as downloaded only when the installed version equals the available
        // one and the available version is not NA. With these canned values "20.10.2" never equals
        // "3", so this stub always reports false.
        if (mg.getPmiFw().equals(mg.getPmiAvailableFwVer())
              &&    mg.getPmiAvailableFwVer()!= NA)
        {
            mg.setPmiFwDownloaded(true);
        }
        else
        {
            mg.setPmiFwDownloaded(false);
        }

        // Same rule for the Extra Web image. "1.0.6" is compared against "1_0_3", so the flag here
        // is always false.
        if (mg.getPmiEWFw().equals(mg.getPmiAvailableEWFwVer())
              &&    mg.getPmiAvailableEWFwVer()!= NA)
        {
            mg.setPmiEWFwDownloaded(true);
        }
        else
        {
            mg.setPmiEWFwDownloaded(false);
        }
        mg.setPmiSN(getSerialNumber());

        // Media modules are numbered 1 to 4. For slot 2, getMmType returns "UNKNOWN", firmware
        // "22", hardware "12" and file "mm32.fdl".
        for (int i=1;i<=4;i++) {
            mg.setMmType(getMmType(i), i);
            mg.setMmFw(getMmFwVintage(i), i);
            mg.setMmHw(getMmHwVintage(i), i);
            mg.setMmAvailableFwFile(getMmAvailableFwFile(i), i);
            mg.setMmAvailableFwVer(getAvailableFwVer(mg.getMmAvailableFwFile(i)), i);
            // Installed MM firmware is "2" + slot and the available version is always "3". For
            // slot 1 this compares "21" with "3", so every slot gets false.
            if (mg.getMmFw(i).equals(mg.getMmAvailableFwVer(i))
                 &&  mg.getMmAvailableFwVer(i)!= NA)
            {
                mg.setMmFwDownloaded(true, i);
            }
            else
            {
                mg.setMmFwDownloaded(false, i);
            }
            mg.setMmSN(getMmSerialNumber(i), i);
        }

          /**
           * Get the list of files in the tftp client directory
           * down the G250 stack
           */
            for (int i=1;i<=6;i++) {
                mg.setTftpFileDesc(getTftpFileDesc(i), i);
                if(mg.getTftpFileDesc(i).trim().equals(NA)) {
                    mg.setTftpFileUploaded(false,i);
                }
                else {
                    mg.setTftpFileUploaded(true,i);
                }
            }
        }

    /**
     * Get available firmware PMI Extra Web image file name.
     */
    public String getPmiAvailableEWFwFile() {
        return "g250_emweb_1_0_6.bin";
    }

    /**
     * Get available firmware PMI Extra Web image version.
     */
    public String getPmiAvailableEWFwVer(String FwFile) {
        return "1_0_3";
    }

    /**
     * Get PMI available firmware.
     */
    public String getPmiAvailableFwFile() {
        return "pmi_1_0.bin";
    }

    /**
     * Get PMI boot object (the image it boots up from).
     */
    public String getPmiBootImage() {
        return "A";
    }

    /**
     * Get PMI default gateway.
     */
    public String getPmiDefaultGateway() {
        return m_pmiDefaultGateway;
    }

    /**
     * Get PMI Extra Web firmware version.
     */
    public String getPmiEWFwVintage() {
        return "1.0.6";
    }

    /**
     * Get PMI firmware version.
     */
    public String getPmiFwVintage() {
        return "20.10.2";
    }

    /**
     * Get PMI hardware version.
     */
    public String getPmiHwVintage() {
        return "4";
    }

    /**
     * Get pmi IP address.
     */
    public String getPmiIpAddress() {
        return m_pmiIpAddress;
    }

    /**
     * Arguments are discarded and nothing is recorded.
     */
    public void setPmiPassword(String login, String Password) throws AiwTelnetException {

    }

    /**
     * Arguments are discarded and nothing is recorded.
     */
    public void setPortVlan(String Vlan, String Module, String Port) throws AiwTelnetException {

    }

    /**
     * Get PMI net mask.
     */
    public String getPmiNetmask() {
        return m_pmiNetmask;
    }

    /**
     * Get PMI type.
     */
    public String getPmiType() {
        // getMgInfo stores this value as the gateway type.
        return "G700";
    }

    /**
     * Get PMI VLAN number
     */
    public String getPmiVlan() {
        // Returns a literal rather than m_pmiVlan, although both currently hold "1".
        return "1";
    }

    /**
     * Gets available firmware image file name for the MM.
     */
    public String getMmAvailableFwFile(int mm) {
        // The slot number is spliced into the name, for example slot 4 gives "mm34.fdl".
        return "mm3" + mm + ".fdl";
    }

    /**
     * Get MM code.
     */
    public String getMmCode(String mm) {
        return "MM710";
    }

    /**
     * Get MM firmware version.
     */
    public String getMmFwVintage(int mm) {
        // Built by string concatenation, so slot 3 gives "23", not a sum.
        return "2" + mm;
    }

    /**
     * Get MM hardware version.
     */
    public String getMmHwVintage(int mm) {
        // Slot 3 gives "13".
        return "1" + mm;
    }

    /**
     * Get MM name.
     */
    public String getMmName(String mm) {
        return "ANALOG";
    }

    /**
     * Get MM serial number.
     */
    public String getMmSerialNumber(int mm) {
        return "DFKD39475FG";
    }

    /**
     * Get MM type.
     */
    public String getMmType(int mm) {

        // Slot 2 and every unlisted number fall through to "UNKNOWN". Case 255 returns the same
        // value as the default.
        switch (mm) {
            case 1:
                  return "ICC";
            case 3:
                  return "ANALOG";
            case 4:
                  return "MM711";
            case 5:
                  return "MM710";
            case 6:
                  return "MM760";
            case 7:
                  return "MM714";
            case 8:
                  return "MM722";
            case 9:
                  return "ANALOG";
            case 241:
                  return "ICC";
            case 255:
                  return "UNKNOWN";
            default:
                  return "UNKNOWN";
        }
    }

    /**
     * Get base serial number.
     */
    public String getSerialNumber() {
        return "DFL567393KK";
    }

    /**
     * Get SNMP trap list, it contains both assigned traps and dynamic traps.
     * trap rap [<auth|noauth> [<version> [<traptype> <trapaddress>
     * [<access-string>]]]]
     */
    public ArrayList getSnmpTrap() {
        String stdOutArray[];
        String dataArray[];

        ArrayList trapList = new ArrayList();
        String stdOutStr = "Authentication trap disabled\n\n";
        stdOutStr += "Community-Access     Community-String\n";
        stdOutStr += "----------------     ----------------\n";
        stdOutStr += "read-only            *****\n";
        stdOutStr += "read-write           *****\n\n\n";
        stdOutStr += "SNMPv3 Notifications Status\n";
        stdOutStr += "-----------------------------\n";
        stdOutStr += "Traps:  Enabled\n";
        stdOutStr += "Informs:  Enabled         Retries: 3   Timeout: 3 seconds\n\n\n";
        stdOutStr += "SNMP-Rec-Address Model  Level   Notification   Trap/Inform      User name\n";
        stdOutStr += "---------------- ----- ------- --------------- ----------- -------------------\n\n";
        stdOutStr += "0.0.0.0           v1   noauth  all              trap       ReadCommN     UDP port: 162 DM\n\n";
        stdOutStr += "1.2.3.4           v1   noauth  all              trap       WriteCommN\n";
        stdOutStr += "--type q to quit or space key to continue--\n";
        stdOutStr += " UDP port: 162\n";
        stdOutArray = stdOutStr.split("\n");
        for (int i = 0; i < stdOutArray.length; i++) {
            String line = stdOutArray[i];
            // Only rows that begin with a dotted IPv4 address followed by whitespace are parsed.
            // Headers, the pager prompt and the trailing " UDP port: 162" line all fail this test.
            if (line.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$")) {
                // Every matched row is also echoed to standard output.
                System.out.println("In here: " + line);
                line = line.trim();
                // Splitting on runs of whitespace gives the columns address, model, level,
                // notification, type and user name. Any extra text follows as further fields.
                // Index 4 is read unchecked, so a matching row needs at least five fields.
                dataArray = line.split("\\s+");
                if (dataArray[4].equals("trap")) {   // check if it's a trap
                    trapList.add(dataArray[0]);    // add ip address to list
                    if (dataArray.length>=10 && dataArray[9].equals("DM")) {    // check if it's dynamic mgr
                        trapList.add("DynamicMgr");
                    } else {
                        trapList.add(dataArray[5]);
                    }
                }
            }
        }
        return trapList;
    }

    /**
     * Get system name.
     */
    public String getSystemName() {
        return "Lab Chawk";
    }

    /**
     * Get the list of files in the tftp client directory
     * down the G250 stack
     */
    public String getTftpFileDesc(int file) {
        // Entry 1 returns the NA constant and the other "N/A" entries return an equal literal.
        // Callers compare with equals, so both count as not uploaded.
        switch (file) {
        case 1:
        	return NA;
        case 2:
            return "4601dbte1_82.bin";
        case 3:
            return "4601date1_82.bin";
        case 4:
            return "N/A";
        case 5:
            return "N/A";
        case 6:
            return "4602dbte1_82.bin";
        case 7:
            return "N/A";
        case 8:
            return "4601dste1_82.bin";
        case 9:
            return "N/A";
        case 10:
            return "N/A";
        default:
            return "N/A";
        }
    }

    /**
     * Check to determine if the TFTP Server is Enabled.
     *
     * @return true indicates server is enabled, false otherwise
     */
    public boolean getTftpServerEnabled() {
        return true;
    }

    /**
     * Get the Total Search Reset Time (Time interval in minutes after active search phase is ended).
     */
    public String getTotalSearchResetTime() throws AiwTelnetException {
        return "30";
    }

    /**
     * Get the transition point for call server
     */
    public String getTransitionPoint() throws AiwTelnetException {
        return "1";
    }

    /**
     * Check if the login/password is correct.
     */
    public boolean isLoginCorrect() throws AiwTelnetChangePasswordException {
        // Always true and never throws AiwTelnetChangePasswordException.
        return true;
    }

    /**
     * Initialize PMI.
     */
    public void nvramInit() throws AiwTelnetException {

    }

    /**
     * Ping the address.
     */
    public boolean ping(String ipAddr) {
        // Reports every address as reachable, whatever is passed.
        return true;
    }

    /**
     * Remove a SNMP Trap destination.
     */
    public void removeSnmpTrap(String trap) {

    }

    /**
     * Remove the VLAN.
     */
    public void removeVlan(String Vlan) {

    }

    /**
     * Remove the VLAN IP address.
     */
    public void removeVlanIpAddress(String Vlan) throws AiwTelnetException {

    }

    /**
     * Reset the PMI
     */
    public void resetPmi() throws AiwTelnetException {

    }

    /**
     * Set the Host name.
     *
     * @param Hostname the new hostname to set
     */
    public void setHostname(String Hostname) throws AiwTelnetException {

    }

    /**
     * Set the media Server(CCS) to which MG should register.
     *
     * @param ControllerIP the controller IP address
     * @param ManagementIP the management IP address
     * @param Port the port
     * @param ServiceType the service type
     */
    public void setMediaServer(String ControllerIP, String ManagementIP,
        int Port, String ServiceType) throws AiwTelnetException {

    }

    /**
     * Set the boot PMI object.
     */
    public void setPmiBootImage(String BootImage) throws AiwTelnetException {

    }

    /**
     * Default gateway for this PMI
     */
    public void setPmiDefaultGateway(String Gateway) throws AiwTelnetException {

    }

    /**
     * Set PMI IP address.
     */
    public void setPmiIpAddress(String Vlan, String IPAddress, String Netmask) throws AiwTelnetException {

    }

    /**
     * Set the PMI password
     */
    public void setPassword(String password) {
        // Stored only. No method in this class reads the password back.
        m_password = password;
    }

    /**
     * Set Primary Search Reset Time (Time interval in minutes after out of service search phase is ended).
     */
    public void setPrimarySearchResetTime(String time) throws AiwTelnetException {

    }

    /**
     * Set server name.
     */
    public void setServerName(String name) {
        // Stored only. No method in this class returns m_server.
        m_server = name;
    }

    /**
     * Set the SnmpAccessString
     */
    public void setSnmpAccessString(String commString) {
        // Stored only. No method in this class reads the access string.
        m_snmpAccessString = commString;
    }

    /**
     * Set SNMP community names.
     */
    public void setSnmpCommunityStrings(String readOnlyCommString, String readWriteCommString) throws AiwTelnetException {
    }

    /**
     * Set SNMP v3 user.
     */
    public void setSnmpV3User(String user, String authProtocol,
                              String authPswd, String privacyPswd) throws AiwTelnetException
    {

    }

    /**
     * Set SNMP trap.
     */
    public void setSnmpTrap(String ipAddr, String commName) throws AiwTelnetException {
    }

    /**
     * Set the system-name of the media gateway
     */
    public void setSystemName(String name) throws AiwTelnetException {

    }

    /**
     * Enable or disable the TFTP server.
     */
    public void setTftpServerEnabled(boolean enableOrDisable) throws AiwTelnetException {

    }

    /**
     * Set the sync interface
     */
    public void setSyncInterface(int Source, String Interface) throws AiwTelnetException {

    }

    /**
     * Set the sync source
     */
    public void setSyncSource(int Source) throws AiwTelnetException {
    }

    /**
     * Set the Total Search Reset Time (Time interval in minutes after active search phase is ended).
     */
    public void setTotalSearchResetTime(String time) throws AiwTelnetException {

    }

    /**
     * Set the transition point for call server
     */
    public void setTransitionPoint(String point) throws AiwTelnetException {

    }

    /**
     * Set the PMI user id
     */
    public void setUserId(String userId) {
        // Stored only. No method in this class returns the user id.
        m_userid = userId;
    }

    /**
     * Download MM firmware from TFTP server.
     */
    public void upgradeMmFirmware(String MmId, String ImageFileName, String TftpServerIP, ProgressBase pb) throws AiwTelnetException, FirmwareDownloadException {

    }

    /**
     * Download PMI Firmware from TFTP server.
     */
    public void upgradePmiFirmware(String PmiImage, String ImageFileName, String TftpServerIP, ProgressBase pb)
           throws AiwTelnetException, FirmwareDownloadException
    {

    }

    /**
     * Upload the file down the G250 stack to the TFTP client directory
     */
    public void uploadTftpFile(String serverName, String fileName, String commandName, String protocol, String username, String password, ProgressBase pb)
          throws AiwTelnetException, FirmwareDownloadException
    {

    }

    /**
     * Show the auth status
     *
     * @return the text info from the command
     * @throws Exception in case of error
     */
    public String showAuthStatus() throws Exception {
        return "Installed";
    }

    /**
     * Show the configuration of the console interface
     *
     * @return the text of the data on the console
     * @throws AiwTelnetException in case of error
     */
    public String showInterfaceConsole() throws AiwTelnetException {
        // Canned text in the device's own layout, one indented line per setting, each ending in a
        // newline.
        String output = new String();
        output += (" Console asynchronous mode is interactive\n");
        output += (" Modem is disconnected, line protocol is down\n");
        output += (" Internet address is 1.2.3.4, mask is 255.255.255.252\n");
        output += (" MTU 1500 bytes, PPP baud rate is 38400\n");
        output += (" Modem Type: USR-Sportster\n");
        output += (" Modem Status: Terminal\n");
        output += (" Init String: AT S7=45 S0=2 L1 V1 X4 &c1 E0 Q0\n");
        output += (" PPP authentication chap\n");
        output += (" Session inactivity timeout is 0\n");
        output += (" Terminal baud rate is 9600\n");
        return output;
    }

    /**
     * Configure the setting of the console interface
     *
     * @param command the for the config console command
     * @throws AiwTelnetException in case of an error
     */
    public String configureInterfaceConsoleYesNo(String command) throws AiwTelnetException {
        String output = new String();
        if (command.matches("^.*ip address.*$"))
        {
            output += ("The IP address has been reconfigured in interactive mode.");
        }
        else if (command.matches("^.*async modem-type.*$"))
        {
            output += ("Done!");
        }
        else if (command.matches("^.*ppp authentication.*$"))
        {
            output += ("Done!");
        }
        else if (command.matches("^.*ppp chap-secret.*$"))
        {
            output += ("PPP shared secret for CHAP authentication is set.");
        }
        else if (command.matches("^.*async mode.*$"))
        {
            output += ("Done!");
        }
        // A command matching none of the patterns yields an empty string. A null command throws
        // NullPointerException from matches.
        return output;
    }

    /**
     * Configure the console interface
     * @param command
     * @throws AiwTelnetException
     */
      public String configureInterfaceConsole(String command) throws AiwTelnetException {
        String output = new String();
        if (command.matches("^.*ip address.*$"))
        {
            output += ("The IP address has been reconfigured in interactive mode.");
        }
        else if (command.matches("^.*async modem-type.*$"))
        {
            output += ("Done!");
        }
        else if (command.matches("^.*ppp authentication.*$"))
        {
            output += ("Done!");
        }
        else if (command.matches("^.*ppp chap-secret.*$"))
        {
            output += ("PPP shared secret for CHAP authentication is set.");
        }
        else if (command.matches("^.*async mode.*$"))
        {
            output += ("Done!");
        }
        // Unmatched commands return an empty string. A null command throws NullPointerException.
        return output;
    }

    /**
     * Show the configuration of the USB Modem interface
     *
     * @return the text of the data on the console
     * @throws AiwTelnetException in case of error
     */
    public String showInterfaceUSBModem() throws AiwTelnetException {
        // Canned text. Unlike the console output, the first line has no leading space.
        String output = new String();
        output += ("USB Modem is shutdown, currently  not present\n");
        output += (" Internet address is 10.0.1.20, mask is 255.255.0.0\n");
        output += (" MTU 1500 bytes, PPP baud rate is 38400, line protocol is down\n");
        output += (" Modem Type: NULL modem\n");
        output += (" Init String: AT S7=45 S0=2 L1 V1 X4 &C1 E0 Q0, Init string status = Unknown\n");
        output += (" PPP authentication chap\n");
        output += (" Session inactivity timeout is 2 minutes\n");
        return output;
    }

    /**
     * Configure the setting of the USB Modem interface
     *
     * @param command the for the config console command
     * @throws AiwTelnetException in case of an error
     */
    public String configureInterfaceUSBModem(String command) throws AiwTelnetException {
        String output = new String();
        if (command.matches("^.*ip address.*$"))
        {
            output += ("The IP address has been reconfigured in interactive mode.");
        }
        else if (command.matches("^.*async modem-type.*$"))
        {
            // Unlike the console variant, a modem-type command is rejected on the USB modem. There
            // is also no "async mode" branch, so such commands return an empty string.
            output += ("Command not found, try: help");
        }
        else if (command.matches("^.*ppp authentication.*$"))
        {
            output += ("Done!");
        }
        else if (command.matches("^.*ppp chap-secret.*$"))
        {
            output += ("The CHAP-secret setting will apply also to Console interface\nDone!");
        }
        // Unmatched commands return an empty string. A null command throws NullPointerException.
        return output;
    }

    /**
     * Sets the device Master Key
     *
     * @param masterKey the master key to set
     * @throws AiwTelnetException if there was an error executing the command to set the master key
     */
    public void setMasterKey(String masterKey) throws AiwTelnetException{
    }

    /**
     * True if snmp V1 agent is enabled
     */
    public boolean getSnmpV1ServerEnabled() {
        // Always false, so the SNMP v1 agent always reads as disabled.
        return false;
    }

}
