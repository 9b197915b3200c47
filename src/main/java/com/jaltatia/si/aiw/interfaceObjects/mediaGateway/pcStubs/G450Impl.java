/*
 * Implements the media gateway interface from literals and a few instance fields, so each query
 * gives the same result for the same arguments and needs no connection or login first. Methods
 * that change device settings either have empty bodies or only store their argument in a field.
 * getMgInfo is the one composite path: it copies this class's own query results into a media
 * gateway object, reading file names back from that object to work out available versions and
 * downloaded flags for the main unit and module slots 1 to 7. getSnmpTrap builds trap-table text
 * in the device's CLI layout and parses it, and the configure methods map command substrings to
 * fixed replies.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway.pcStubs;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

public class G450Impl extends InterfaceBase implements G450Interface {

	public static final int SUCCESS = 1;
	public static final int FAIL = 0;
	/**
	 * Marker for a missing value; getTftpFileDesc returns it for empty slots and getMgInfo checks
	 * available versions against it before setting a downloaded flag.
	 */
	public static final String NA = "N/A";

	/**
	 * The PMI address, netmask and gateway fields back their getters; addMgc, setUserId,
	 * setPassword, setServerName and setSnmpAccessString overwrite other fields in place.
	 */
	private String m_systemName = "my-chawk-pmi";
	private String m_serialNumber = "01DR11223355";
	private String m_pmiVlan = "1";
	private String m_pmiIpAddress = "203.0.113.85";
	private String m_pmiNetmask = "255.255.255.0";
	private String m_pmiDefaultGateway = "203.0.113.254";
	private String m_voipIpAddress = "203.0.113.88";
	private String m_mgcList = "203.0.113.25";
	private String m_server = "server1.example";
	private String m_userid = "root";
	private String m_password = "<PASSWORD>";
	private String m_prompt = ")#";
	private String m_snmpAccessString = "public";

	/**
	 * Default constructor.
	 */
	
	public G450Impl() {
	}

	/**
	 * Returns true without touching the network, so callers go on as if the gateway were
	 * reachable.
	 */
	public boolean ableToConnect() {
		return true;
	}

	public void addMgc(String mgcIpAddress) throws AiwTelnetException {
		// Replaces the stored value rather than appending, so after two calls only the second
		// address is held.
		m_mgcList = mgcIpAddress;
	}

	public void clearMgcList() throws AiwTelnetException {
	}

	public void clearPrimarySyncSource() throws AiwTelnetException {
	}

	public void clearSecondarySyncSource() throws AiwTelnetException {
	}

	public void copyAuthFile(String protocol, String filename, String ip,
			String username, String password, SessionManager sessMgr,
			ProgressBase pb) throws Exception {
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

	public String getAvailableFwVer(String FwFile) {
		// Returns "3" whatever file name is passed, so in getMgInfo every available version comes
		// out as "3".
		return "3";
	}

	public String getHostname() {
		return "PcStubs-G450";
	}

	public ArrayList getMgcList() {
		// A new two-entry list is built on each call, so a caller that changes it does not affect
		// later results.
		ArrayList mgcList = new ArrayList();
		mgcList.add("203.0.113.8");
		mgcList.add("203.0.113.24");
		return mgcList;
	}

	public void getMgInfo(G450MediaGateway mg) {
		mg.setMgType(getPmiType());
		mg.setPmiFw(getPmiFwVintage());
		mg.setPmiEWFw(getPmiEWFwVintage());
		mg.setPmiHw(getPmiHwVintage());
		mg.setPmiAvailableFwFile(getPmiAvailableFwFile());
		mg.setPmiAvailableEWFwFile(getPmiAvailableEWFwFile());
		// Reads the file name back from mg, so the setter two lines above must run before this
		// one.
		mg.setPmiAvailableFwVer(getAvailableFwVer(mg.getPmiAvailableFwFile()));
		mg.setPmiAvailableEWFwVer(getPmiAvailableEWFwVer(mg
				.getPmiAvailableEWFwFile()));

		// The flag is set only when the running version equals the available one and an available
		// version exists; here "20.10.2" is compared with "3", so the flag ends up false.
		if (mg.getPmiFw().equals(mg.getPmiAvailableFwVer())
				&& mg.getPmiAvailableFwVer() != NA) {
			mg.setPmiFwDownloaded(true);
		} else {
			mg.setPmiFwDownloaded(false);
		}

		// The same rule for the embedded web firmware; "1.0.6" against "1_0_3" differs in both
		// digits and separators, so this flag is false too.
		if (mg.getPmiEWFw().equals(mg.getPmiAvailableEWFwVer())
				&& mg.getPmiAvailableEWFwVer() != NA) {
			mg.setPmiEWFwDownloaded(true);
		} else {
			mg.setPmiEWFwDownloaded(false);
		}

		mg.setPmiSN(getSerialNumber());

		// Slots 1 to 7 inclusive. For slot 3 the file is "mm33.fdl", the running firmware is "23"
		// and the available version is "3", so the slot is marked not downloaded.
		for (int i = 1; i <= 7; i++) {
			mg.setMmType(getMmType(i), i);
			mg.setMmFw(getMmFwVintage(i), i);
			mg.setMmHw(getMmHwVintage(i), i);
			mg.setMmAvailableFwFile(getMmAvailableFwFile(i), i);
			mg.setMmAvailableFwVer(
					getAvailableFwVer(mg.getMmAvailableFwFile(i)), i);

			if (mg.getMmFw(i).equals(mg.getMmAvailableFwVer(i))
					&& mg.getMmAvailableFwVer(i) != NA) {
				mg.setMmFwDownloaded(true, i);
			} else {
				mg.setMmFwDownloaded(false, i);
			}

			mg.setMmSN(getMmSerialNumber(i), i);
		}
	}

	public String getPmiAvailableEWFwFile() {
		return "g450_emweb_1_0_6.bin";
	}

	public String getPmiAvailableEWFwVer(String FwFile) {
		return "1_0_3";
	}

	public String getPmiAvailableFwFile() {
		return "pmi_1_0.bin";
	}

	public String getPmiBootImage() {
		return "A";
	}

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

	public void setPmiPassword(String login, String Password)
			throws AiwTelnetException {

	}

	public void setPortVlan(String Vlan, String Module, String Port)
			throws AiwTelnetException {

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
		// Plain concatenation with no padding: slot 3 gives "mm33.fdl" and slot 12 gives
		// "mm312.fdl".
		return "mm3" + mm + ".fdl";
	}

	public String getMmCode(String mm) {
		return "MM710";
	}

	public String getMmFwVintage(int mm) {
		// Slot 5 gives "25"; slot 12 gives "212", so results are not fixed-width.
		return "2" + mm;
	}

	public String getMmHwVintage(int mm) {
		// Slot 5 gives "15", built the same way as the firmware string.
		return "1" + mm;
	}

	public String getMmName(String mm) {
		return "ANALOG";
	}

	public String getMmSerialNumber(int mm) {
		return "DFKD39475FG";
	}

	public String getMmType(int mm) {
		// Codes 1 to 12, 32 and 241 have their own names; 255 and every other code fall through to
		// "UNKNOWN".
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
		case 6:
			return "MM760";
		case 7:
			return "MM714";
		case 8:
			return "MM722";
		case 9:
			return "ANALOG";
		case 10:
			return "MM314";
		case 11:
			return "MM340";
		case 12:
			return "MM342";
		case 32:
			return "MM312";
		case 241:
			return "ICC";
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
		ArrayList trapList = new ArrayList();
		// The text copies the device's SNMP listing, including blank lines, a pager prompt and a
		// wrapped continuation line, so the parser below meets the same noise it would in real
		// output.
		String stdOutStr = "Authentication trap disabled\n\n";
		stdOutStr += "Community-Access     Community-String\n";
		stdOutStr += "----------------     ----------------\n";
		stdOutStr += "read-only            *****\n";
		stdOutStr += "read-write           *****\n\n\n";

		stdOutStr += "SNMPv3 Notifications Status\n";
		stdOutStr += "-----------------------------\n";
		stdOutStr += "Traps:  Enabled\n";
		stdOutStr += "Informs:  Enabled         Retries: 3   "
				+ "Timeout: 3 seconds\n\n\n";
		stdOutStr += "SNMP-Rec-Address Model  Level   Notification"
				+ "   Trap/Inform      User name\n";
		stdOutStr += "---------------- ----- ------- --------------- ----------- "
				+ "-------------------\n\n";

		stdOutStr += "0.0.0.0       v1   noauth  all              trap       "
				+ "ReadCommN     UDP port: 162 DM\n\n";

		stdOutStr += "--type q to quit or space key to continue--\n";
		stdOutStr += " UDP port: 162\n";

		// Consecutive newlines give empty strings here, which fail the address pattern and are
		// skipped; split drops trailing empty strings.
		String[] stdOutArray = stdOutStr.split("\n");

		for (int i = 0; i < stdOutArray.length; i++) {
			String line = stdOutArray[i];
			// lines with the address as the first element start with
			// a set of digits and periods
			if (line.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$")) {
				// 0.0.0.0  v1  noauth  all  trap  ReadCommN  UDP port: 162 DM
				line = line.trim();
				String[] dataArray = line.split("\\s+");
				// 0 = SNMP manager
				// 1 = version
				// 2 = level
				// 3 = notification
				// 4 = trap or inform
				// 5 = community
				// 9 = Dynamic manager
				if (dataArray[4].equals("trap")) {
					// Each trap row adds two entries, the address and then either the community or
					// "DynamicMgr", so the list holds address/value pairs; rows marked inform add
					// nothing.
					trapList.add(dataArray[0]);
					if (dataArray.length >= 10 && dataArray[9].equals("DM")) {
						// Dynamic Manager was on one of the entries
						trapList.add("DynamicMgr");
					} else {
						trapList.add(dataArray[5]);
					}
				}
			}
		}
		return trapList;
	}

	public boolean getSpantree() {
		return true;
	}

	public String getSystemName() {
		return "Sample Chawk";
	}

	public String getTftpFileDesc(int file) {
		// Possible values: 1..10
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
		}
		// Reached for any value outside the cases, such as 0 or 11.
		return NA;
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

	public String getVoipIpAddress(int VoipId) {
		// The same address is returned for every VoIP id.
		return "203.0.113.75";
	}

	public boolean isLoginCorrect() throws AiwTelnetChangePasswordException {
		return true;
	}

	public void nvramInit() throws AiwTelnetException {

	}

	public boolean ping(String ipAddr) {
		return true;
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

	}

	public void setHostname(String Hostname) throws AiwTelnetException {

	}

	public void setMediaServer(String ControllerIP, String ManagementIP,
			int Port, String ServiceType) throws AiwTelnetException {

	}

	public void setPmiBootImage(String BootImage) throws AiwTelnetException {

	}

	public void setPmiDefaultGateway(String Gateway) throws AiwTelnetException {

	}

	public void setPmiIpAddress(String Vlan, String IPAddress, String Netmask)
			throws AiwTelnetException {

	}

	public void setPassword(String password) {
		m_password = password;
	}

	public void setPrimarySearchResetTime(String time)
			throws AiwTelnetException {

	}

	public void setServerName(String name) {
		m_server = name;
	}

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
			String authPswd, String privacyPswd) throws AiwTelnetException {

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

	public void setTotalSearchResetTime(String time) throws AiwTelnetException {

	}

	public void setTransitionPoint(String point) throws AiwTelnetException {

	}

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

	public String showAuthStatus() throws Exception {
		return "Installed";
	}

	public String showInterfaceConsole() throws AiwTelnetException {

		// Lines are joined with trailing newlines in the device's console layout, for callers that
		// parse this text line by line.
		String output = new String();

		output += " Console asynchronous mode is interactive\n";
		output += " Modem is disconnected, line protocol is down\n";
		output += " Internet address is 203.0.113.4, mask is 255.255.255.252\n";
		output += " MTU 1500 bytes, PPP baud rate is 38400\n";
		output += " Modem Type: USR-Sportster\n";
		output += " Modem Status: Terminal\n";
		output += " Init String: AT S7=45 S0=2 L1 V1 X4 &c1 E0 Q0\n";
		output += " PPP authentication chap\n";
		output += " Session inactivity timeout is 0\n";
		output += " Terminal baud rate is 9600\n";

		return output;
	}

	public String configureInterfaceConsoleYesNo(String command)
			throws AiwTelnetException {

		String output = new String();

		// Checks run in order and the first match wins; a command matching none, or one holding a
		// line break (which the dots do not match), yields an empty string. A null command throws
		// NullPointerException.
		if (command.matches("^.*ip address.*$")) {
			output += "The IP address has been reconfigured in interactive "
					+ "mode.";
		} else if (command.matches("^.*async modem-type.*$")) {

			output += "Done!";
		} else if (command.matches("^.*ppp authentication.*$")) {
			output += "Done!";
		} else if (command.matches("^.*ppp chap-secret.*$")) {
			output += "PPP shared secret for CHAP authentication is set.";
		} else if (command.matches("^.*async mode.*$")) {
			output += "Done!";
		}
		return output;
	}

	/**
	 * Uses the same patterns and replies as configureInterfaceConsoleYesNo, so both give identical
	 * text for the same command, e.g. "ppp chap-secret x" gives the CHAP-secret message.
	 */
	public String configureInterfaceConsole(String command)
			throws AiwTelnetException {

		String output = new String();

		if (command.matches("^.*ip address.*$")) {
			output += "The IP address has been reconfigured in interactive "
					+ "mode.";
		} else if (command.matches("^.*async modem-type.*$")) {

			output += "Done!";
		} else if (command.matches("^.*ppp authentication.*$")) {
			output += "Done!";
		} else if (command.matches("^.*ppp chap-secret.*$")) {
			output += "PPP shared secret for CHAP authentication is set.";
		} else if (command.matches("^.*async mode.*$")) {
			output += "Done!";
		}
		return output;
	}

	public String showInterfaceUSBModem() throws AiwTelnetException {
		String output = new String();
		output += "USB Modem is shutdown, currently  not present\n";
		output += " Internet address is 10.0.1.20, mask is 255.255.0.0\n";
		output += " MTU 1500 bytes, PPP baud rate is 38400, line protocol is "
				+ "down\n";
		output += " Modem Type: NULL modem\n";
		output += " Init String: AT S7=45 S0=2 L1 V1 X4 &C1 E0 Q0, Init string"
				+ " status = Unknown\n";
		output += " PPP authentication chap\n";
		output += " Session inactivity timeout is 2 minutes\n";
		return output;
	}

	/**
	 * Differs from the console variants: modem-type gets a command-not-found reply, the CHAP reply
	 * adds a note about the console interface, and with no async mode branch a command like "async
	 * mode interactive" returns an empty string.
	 */
	public String configureInterfaceUSBModem(String command)
			throws AiwTelnetException {
		String output = new String();
		if (command.matches("^.*ip address.*$")) {
			output += "The IP address has been reconfigured in interactive "
					+ "mode.";
		} else if (command.matches("^.*async modem-type.*$")) {

			output += "Command not found, try: help";
		} else if (command.matches("^.*ppp authentication.*$")) {
			output += "Done!";
		} else if (command.matches("^.*ppp chap-secret.*$")) {
			output += "The CHAP-secret setting will apply also to Console "
					+ "interface\nDone!";
		}
		return output;
	}

	public void changePmiPassword(String newPassword)
			throws AiwTelnetChangePasswordException {

	}

	public void setMasterKey(String masterKey) throws AiwTelnetException {

	}

	public boolean getSnmpV1ServerEnabled() {
		return false;
	}

	public ArrayList showFruStatus(String unitName) throws Exception {
		// A new empty list is returned for any unit name, so callers see no FRU entries.
		ArrayList fruStatus = new ArrayList();
		return fruStatus;
	}

}
