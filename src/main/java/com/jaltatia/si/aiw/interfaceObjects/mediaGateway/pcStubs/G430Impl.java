/*
 * Stands in for a G430 media gateway connection without contacting any device: getters return
 * fixed strings, lists and canned console text, and most setters and configuration commands do
 * nothing. A few setters only record their argument in a private field, and three getters read the
 * IP address, netmask and default gateway fields. getMgInfo ties the getters together by filling a
 * G430MediaGateway with the stub values and deriving each "downloaded" flag from a version
 * comparison. getSnmpTrap and the interface-console methods imitate command output: one parses a
 * built-in text block, the others match command phrases to canned replies.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway.pcStubs;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

// PC stub of the G430 interface: returns canned values and ignores configuration requests.
public class G430Impl extends InterfaceBase implements G430Interface {
	public static final int SUCCESS = 1;
	public static final int FAIL = 0;
	/**
	 * Placeholder text for an empty slot; getTftpFileDesc returns it, and getMgInfo checks
	 * available versions against the same literal.
	 */
	public static final String NA = "N/A";

	/**
	 * Starting state of the stub. addMgc, setPassword, setServerName, setSnmpAccessString and
	 * setUserId overwrite some of these, while getPmiIpAddress, getPmiNetmask and
	 * getPmiDefaultGateway read theirs back.
	 */
	private String m_systemName = "my-chawk-pmi";
	private String m_serialNumber = "01DR11223355";
	private String m_pmiVlan = "1";
	private String m_pmiIpAddress = "203.0.113.85";
	private String m_pmiNetmask = "255.255.255.0";
	private String m_pmiDefaultGateway = "203.0.113.254";
	private String m_voipIpAddress = "203.0.113.88";
	private String m_mgcList = "203.0.113.25";
	private String m_server = "mediaserver.example";
	private String m_userid = "root";
	private String m_password = "root";
	private String m_prompt = ")#";
	private String m_snmpAccessString = "public";

	 //determine whether it's safe to attempt a telnet connection to the g430
	 //Not Implemented.
	public boolean ableToConnect() {
		return (true);
	}

	public void addMgc(String mgcIpAddress) throws AiwTelnetException {
		// Replaces the stored string instead of appending, so only the last address given is kept;
		// getMgcList does not read this field.
		m_mgcList = mgcIpAddress;
	}

	public void clearMgcList() throws AiwTelnetException {
	}

	public void clearPrimarySyncSource() throws AiwTelnetException {
	}

	public void clearSecondarySyncSource() throws AiwTelnetException {
	}

	//copy pmi authentication file from tftp server to nvram
	public void copyAuthFile(String protocol, String filename, String ip,
	                         String username, String password, SessionManager sessMgr, ProgressBase pb) throws Exception {


	}

	public void copyConfiguration() throws AiwTelnetException {
	}

	public String getActiveClockSource() {
		return "1";
	}

	public String getPrimaryClockSource() {
		return "V2";
	}

	public String getPrimarySearchResetTime() throws AiwTelnetException {
		return "15";
	}

	public String getSecondaryClockSource() {
		return "V2";
	}

	//get the vintage of an available media module firmware file
	public String getAvailableFwVer(String FwFile) {
			// Ignores the file name, so any argument, including null, yields "3".
			return "3";
	}

	public String getHostname() {
		return "PcStubs-G430";
	}

	//return a list of configured mgc ip addresses
	public ArrayList getMgcList() {
		// A new two-entry list of address strings is built on each call, so callers may modify it
		// without affecting later calls.
		ArrayList list = new ArrayList();
		list.add("5.6.7.8");
		list.add("1.2.5.24");
		return (list);
	}

	/**
	 * Order matters here: each available-version setter is fed from the file name that was just
	 * stored on the gateway object, and the downloaded flags are decided only after both the
	 * installed and the available versions are set.
	 */
	public void getMgInfo(G430MediaGateway ag430) {
		ag430.setMgType(getPmiType());
		ag430.setPmiFw(getPmiFwVintage());
		ag430.setPmiEWFw(getPmiEWFwVintage());
		ag430.setPmiHw(getPmiHwVintage());
		ag430.setPmiAvailableFwFile(getPmiAvailableFwFile());
		ag430.setPmiAvailableEWFwFile(getPmiAvailableEWFwFile());
		// The file name read back is passed on, but getAvailableFwVer ignores it and supplies "3".
		ag430.setPmiAvailableFwVer(getAvailableFwVer(ag430.getPmiAvailableFwFile()));
		ag430.setPmiAvailableEWFwVer(getPmiAvailableEWFwVer(ag430.getPmiAvailableEWFwFile()));
		// A flag is set to true only when the installed version equals the available one and the
		// available one is not "N/A". With the values this stub supplies ("20.10.2" against "3"
		// here, "1.0.6" against "1_0_3" for EW), the versions differ and the false branch is
		// taken.
		if (ag430.getPmiFw().equals(ag430.getPmiAvailableFwVer())) {
			if (ag430.getPmiAvailableFwVer() != "N/A") {
				ag430.setPmiFwDownloaded(true);
			} else {
				ag430.setPmiFwDownloaded(false);
			}
		} else {
			ag430.setPmiFwDownloaded(false);
		}
		if (ag430.getPmiEWFw().equals(ag430.getPmiAvailableEWFwVer())) {
			if (ag430.getPmiAvailableEWFwVer() != "N/A") {
				ag430.setPmiEWFwDownloaded(true);
			} else {
				ag430.setPmiEWFwDownloaded(false);
			}
		} else {
			ag430.setPmiEWFwDownloaded(false);
		}
		ag430.setPmiSN(this.getSerialNumber());

		// Slots 1 to 7 are filled. Slot 6 has no case in getMmType and gets "UNKNOWN", and the
		// case for 8 is never reached from this loop.
		for (int i = 1; i <= 7; i++) {		
			ag430.setMmType(this.getMmType(i),i);
			ag430.setMmFw(this.getMmFwVintage(i),i);
			ag430.setMmHw(this.getMmHwVintage(i),i);
			ag430.setMmAvailableFwFile(this.getMmAvailableFwFile(i),i);
			// For slot 2, the file is "mm32.fdl", its version is "3" and the installed version is
			// "22", so that slot's downloaded flag ends up false.
			ag430.setMmAvailableFwVer(this.getAvailableFwVer(ag430.getMmAvailableFwFile(i)),i);
			if ( ag430.getMmFw(i).equals(ag430.getMmAvailableFwVer(i))) {
				if (ag430.getMmAvailableFwVer(i) != "N/A") {
					ag430.setMmFwDownloaded(true,i);
				} else {
					ag430.setMmFwDownloaded(false,i);
				}
			} else {
				ag430.setMmFwDownloaded(false,i);
			}
			ag430.setMmSN(this.getMmSerialNumber(i),i);
		}
	}

	//return the name of a pmi available EW firmware file
	public String getPmiAvailableEWFwFile() {
			return "g430_emweb_1_0_6.bin";
	}

	//get the vintage of an available pmi EW firmware file
	public String getPmiAvailableEWFwVer(String FwFile) {
			// Ignores the file name and always answers "1_0_3", which differs from the "1.0.6"
			// that getPmiEWFwVintage reports.
			return "1_0_3";
	}

	//return the name of a pmi available firmware file
	public String getPmiAvailableFwFile() {
			return "pmi_1_0.bin";
	}

	public String getPmiBootImage() {
		return "A";
	}

	// return Pmi default gateway
	public String getPmiDefaultGateway() {
		return m_pmiDefaultGateway;
	}

	public String getPmiEWFwVintage() {
		return "1.0.6";
	}

	public String getPmiFwVintage() {
		return "20.10.2";
	}

	public String getPmiHwVintage() {
		return "4";
	}

	public String getPmiIpAddress() {
		return m_pmiIpAddress;
	}

	public void setPmiPassword(String login, String Password) throws AiwTelnetException {
	}
	
	public void setPortVlan(String Vlan, String Module, String Port) throws AiwTelnetException {		
		
	}

	public String getPmiNetmask() {
		return m_pmiNetmask;
	}

	public String getPmiType() {
		return "G700";
	}

	public String getPmiVlan() {
		return "1";
	}
	
	public String getPmiVoipFwVintage() {
		return "45";
	}

	public String getMmAvailableFwFile(int mm) {
		// The slot number is appended as text, so for example mm 4 gives "mm34.fdl".
		return "mm3" + mm + ".fdl";
	}
	
	public String getMmCode(String mm) {
		return "MM710";
	}

	public String getMmFwVintage(int mm) {
		// String concatenation rather than addition: mm 3 gives "23", and getMmHwVintage below
		// gives "13" for the same slot.
		return "2" + mm;
	}

	public String getMmHwVintage(int mm) {
		return "1" + mm;
	}

	public String getMmName(String mm) {
		return "ANALOG";
	}

	public String getMmSerialNumber(int mm) {
		return "DFKD39475FG";
	}

	public String getMmType(int mm) {
		// Slot 6, 255 and every unlisted number all fall to "UNKNOWN"; the 255 case matches the
		// default.
		switch (mm) {
		case 1:
			return "MM712";
		case 2:
			return "MM720";
		case 3:
			return "MM712";
		case 4:
			return "MM711";
		case 5:
			return "MM710";
		case 7:
			return "MM714";
		case 8:
			return "MM722";
		case 255:
			return "UNKNOWN";
		default:
			return "UNKNOWN";
		}
	}

	public String getSerialNumber() {
		return "DFL567393KK";
	}

	public ArrayList getSnmpTrap() {

		ArrayList elementValues = new ArrayList();
		// Canned text in the layout of a trap listing, including a pager prompt line and a stray
		// continuation line. The parser below only needs to skip these extra lines.
		String stdOutStr = "Authentication trap disabled\n\n";
		stdOutStr = stdOutStr + "Community-Access     Community-String\n";
		stdOutStr = stdOutStr + "----------------     ----------------\n";
		stdOutStr = stdOutStr + "read-only            *****\n";
		stdOutStr = stdOutStr + "read-write           *****\n\n\n";
		stdOutStr = stdOutStr + "SNMPv3 Notifications Status\n";
		stdOutStr = stdOutStr + "-----------------------------\n";
		stdOutStr = stdOutStr + "Traps:  Enabled\n";
		stdOutStr = stdOutStr + "Informs:  Enabled         Retries: 3   Timeout: 3 seconds\n\n\n";
		stdOutStr = stdOutStr + "SNMP-Rec-Address Model  Level   Notification   Trap/Inform      User name\n";
		stdOutStr = stdOutStr + "---------------- ----- ------- --------------- ----------- -------------------\n\n";
		stdOutStr = stdOutStr + "0.0.0.0       v1   noauth  all              trap       ReadCommN     UDP port: 162 DM\n\n";
		stdOutStr = stdOutStr + "--type q to quit or space key to continue--\n";
		stdOutStr = stdOutStr + " UDP port: 162\n";
		// Each entry is then one text line; blank lines become empty strings, which the pattern
		// below rejects.
		String[] stdOutArray = stdOutStr.split("\n");
		// collect address and user name (or "DynamicMgr") of each trap receiver line
		for (int i = 0; i < stdOutArray.length; i++) {
			String line = stdOutArray[i];
			if (line.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$")) {
				line=line.trim();
				// The receiver line splits into 10 tokens: address, "v1", "noauth", "all", "trap",
				// "ReadCommN", "UDP", "port:", "162", "DM". A qualifying line with fewer than 5
				// tokens would make the next index throw ArrayIndexOutOfBoundsException.
				String[] dataArray = line.split("\\s+");
				if (dataArray[4].equals("trap")) {
					elementValues.add(dataArray[0]);
					if ((dataArray.length >= 10) && (dataArray[9].equals("DM"))) {
						elementValues.add("DynamicMgr");
					} else {
						// Without the marker, the sixth token (the user name column) is recorded.
						elementValues.add(dataArray[5]);
					}
				}
			}
		}
		return (elementValues);

	}

	public boolean getSpantree() {
		return true;
	}

	public String getSystemName() {
		return "Sample Chawk";
	}

	// return the filename of firmware file on media gateway as specified by index
	public String getTftpFileDesc(int file) {
		// Only indexes 2, 3, 6 and 8 name a file. Every other index, including 0, negative numbers
		// and anything above 10, returns NA.
		switch (file) {
		case 1:
			return NA;
		case 2:
			return "4601dbte1_82.bin";
		case 3:
			return "4601date1_82.bin";
		case 4:
			return NA;
		case 5:
			return NA;
		case 6:
			return "4602dbte1_82.bin";
		case 7:
			return NA;
		case 8:
			return "4601dste1_82.bin";
		case 9:
			return NA;
		case 10:
			return NA;
		default:
			return NA;
		}
	}

	public boolean getTftpServerEnabled() {
		return true;
	}

	public String getTotalSearchResetTime() throws AiwTelnetException {
		return "30";
	}

	public String getTransitionPoint() throws AiwTelnetException {
		return "1";
	}

	//return the voip IP address
	public String getVoipIpAddress(int VoipId) {
		// The argument is ignored, and the answer differs from the m_voipIpAddress field.
		return "203.0.113.75";
	}

	/**
	 * Always reports success, so no password-change exception is raised from here.
	 */
	public boolean isLoginCorrect() throws AiwTelnetChangePasswordException {
		return true;
	}

	public String showAuthStatus() throws Exception{
		return "Installed";
	}
	
	public void nvramInit() throws AiwTelnetException {
	}

	/**
	 * Answers true for any address, including null, without sending anything.
	 */
	public boolean ping(String ipAddr) {
		return (true);
	}

	public void removeSnmpTrap(String trap) {
	}

	public void removeVlan(String Vlan) {
	}

	public void removeVlanIpAddress(String Vlan) throws AiwTelnetException {
	}

	public void resetPmi() throws AiwTelnetException {
	}

	public void resetVoip() throws AiwTelnetException {
		return;
	}

	public void setHostname(String Hostname) throws AiwTelnetException {
	}

	public void setMediaServer(String ControllerIP, String ManagementIP, int Port, String ServiceType)
			throws AiwTelnetException {
	}

	public void setPmiBootImage(String BootImage) throws AiwTelnetException {
	}

	public void setPmiDefaultGateway(String Gateway) throws AiwTelnetException {
	}

	public void setPmiIpAddress(String Vlan, String IPAddress, String Netmask)
			throws AiwTelnetException {
	}

	//take a plaintext password and set it
	public void setPassword(String password) {
		// Only kept in this object; no method here reads the stored password back.
		m_password = password;
	}

	public void setPrimarySearchResetTime(String time)
			throws AiwTelnetException {
	}

	//set media server name
	public void setServerName(String name) {
		m_server = name;
	}

	//Set the snmp access string.
	public void setSnmpAccessString(String commString) {
		m_snmpAccessString = commString;
	}

	public void setSnmpTrap(String ipAddr, String commName)
			throws AiwTelnetException {
	}

	public void setSpantree(boolean state) throws AiwTelnetException {
	}

	public void setSnmpCommunityStrings(String readOnlyCommString,
			String readWriteCommString) throws AiwTelnetException {
	}

	public void setSnmpV3User(String user, String authProtocol,
			String authPswd, String privacyPswd)
			throws AiwTelnetException {
	}

	public void setSystemName(String name) throws AiwTelnetException {
	}

	public void setTftpServerEnabled(boolean enableOrDisable)
			throws AiwTelnetException {
	}

	public void setSyncInterface(int Source, String Interface)
			throws AiwTelnetException {
	}

	public void setSyncSource(int Source) throws AiwTelnetException {
	}

	public void setTotalSearchResetTime(String time)
			throws AiwTelnetException {
	}

	public void setTransitionPoint(String point)
			throws AiwTelnetException {
	}

	//PMI Username
	public void setUserId(String userId) {
		m_userid = userId;
	}

	public void setVoipIpAddress(String VoipId, String IPAddress)
			throws AiwTelnetException {
	}

	public void upgradeMmFirmware(String MmId, String ImageFileName,
			String TftpServerIP, ProgressBase pb) throws AiwTelnetException,
			FirmwareDownloadException {
	}

	public void upgradePmiFirmware(String PmiImage, String ImageFileName,
			String TftpServerIP, ProgressBase pb) throws AiwTelnetException,
			FirmwareDownloadException {
	}

	public void uploadTftpFile(String serverName, String fileName,
			String commandName, String protocol, String username,
			String password, ProgressBase pb) throws AiwTelnetException,
			FirmwareDownloadException {
	}

	/**
	 * Each line ends in a newline, so callers that split on "\n" get one entry per line.
	 */
	public String showInterfaceConsole() throws AiwTelnetException{
		
		String output = new String();
		output = output + " Console asynchronous mode is interactive\n";
		output = output + " Modem is disconnected, line protocol is down\n";
		output = output + " Internet address is 1.2.3.4, mask is 255.255.255.252\n";
		output = output + " MTU 1500 bytes, PPP baud rate is 38400\n";
		output = output + " Modem Type: USR-Sportster\n";
		output = output + " Modem Status: Terminal\n";
		output = output + " Init String: AT S7=45 S0=2 L1 V1 X4 &c1 E0 Q0\n";
		output = output + " PPP authentication chap\n";
		output = output + " Session inactivity timeout is 0\n";
		output = output + " Terminal baud rate is 9600\n";
		
		return output;
	}
	
	public String configureInterfaceConsoleYesNo(String command) throws AiwTelnetException{
		
		String output = new String();
		// The first phrase found decides the reply, so order matters. "async modem-type" also
		// contains "async mode" and is caught by the earlier branch. matches() needs the whole
		// string, and "." does not cross line breaks, so a command containing a newline matches
		// nothing. An unmatched command returns the empty string.
		if (command.matches("^.*ip address.*$")) {
			output = output + "The IP address has been reconfigured in interactive mode.";
		}
		else if (command.matches("^.*async modem-type.*$")) {
			output = output + "Done!";
		}
		else if (command.matches("^.*ppp authentication.*$")) {
			output = output + "Done!";
		}
		else if (command.matches("^.*ppp chap-secret.*$")) {
			output = output + "PPP shared secret for CHAP authentication is set.";
		}
		else if (command.matches("^.*async mode.*$")) {
			output = output + "Done!";
		}
		
		return output;
	}
	
	public String configureInterfaceConsole(String command) throws AiwTelnetException{
		
		String output = new String();
		// Same phrase-to-reply mapping and order as configureInterfaceConsoleYesNo, so both
		// methods return identical text for any command.
		if (command.matches("^.*ip address.*$")) {
			output = output + "The IP address has been reconfigured in interactive mode.";
		}
		else if (command.matches("^.*async modem-type.*$")) {
			output = output + "Done!";
		}
		else if (command.matches("^.*ppp authentication.*$")) {
			output = output + "Done!";
		}
		else if (command.matches("^.*ppp chap-secret.*$")) {
			output = output + "PPP shared secret for CHAP authentication is set.";
		}
		else if (command.matches("^.*async mode.*$")) {
			output = output + "Done!";
		}
		
		return output;
		
				
	}

	public String showInterfaceUSBModem() throws AiwTelnetException{
		
		String output = new String();
		// The first line has no leading space, unlike the indented detail lines after it.
		output = output + "USB Modem is shutdown, currently  not present\n";
		output = output + " Internet address is 10.0.1.20, mask is 255.255.0.0\n";
		output = output + " MTU 1500 bytes, PPP baud rate is 38400, line protocol is down\n";
		output = output + " Modem Type: NULL modem\n";
		output = output + " Init String: AT S7=45 S0=2 L1 V1 X4 &C1 E0 Q0, Init string status = Unknown\n";
		output = output + " PPP authentication chap\n";
		output = output + " Session inactivity timeout is 2 minutes\n";
		
		
		return output;
	}

	public String configureInterfaceUSBModem(String command) throws AiwTelnetException{
		
		String output = new String();
		// Unlike the console version, a modem-type command answers "Command not found, try: help",
		// and there is no "async mode" branch, so such a command returns the empty string.
		if (command.matches("^.*ip address.*$")) {
			output = output + "The IP address has been reconfigured in interactive mode.";
		}
		else if (command.matches("^.*async modem-type.*$")) {
			output = output + "Command not found, try: help";
		}
		else if (command.matches("^.*ppp authentication.*$")) {
			output = output + "Done!";
		}
		else if (command.matches("^.*ppp chap-secret.*$")) {
			// This reply spans two lines, joined by an embedded newline.
			output = output + "The CHAP-secret setting will apply also to Console interface\nDone!";
		}
		
		return output;
		
	}

	public void changePmiPassword(String newPassword) throws AiwTelnetChangePasswordException {
	}

	
	public void setMasterKey(String masterKey) 
			throws AiwTelnetException {
	}

	public boolean getSnmpV1ServerEnabled() {
		return false;
	}

	public ArrayList showFruStatus(String unitName) throws Exception {
		// A new empty list for any unit name, so callers iterating it do nothing.
		ArrayList fruStatus = new ArrayList();
		return fruStatus;
	}

}
