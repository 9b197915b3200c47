package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.util.AiwSnmpAgent;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetClient;
import com.jaltatia.si.aiw.util.AiwTelnetException;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class G250Impl extends InterfaceBase implements G250Interface {

	private static final String NA = "N/A";

	/***** CONSTANTS *****/
	private static final String FILENAME = "G250Impl";

	// SNMP OIDs

	// OID = active-clock-source
	private static final String ACTIVE_CLOCK_SOURCE = "1.3.6.1.4.1.6889.2.9.1.2.3.3.0";

	// OID = MB-VOIP/MB-GATEWAY Firmware
	private static final String MB_VOIP_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.4.5.1.11.100";

	// OID = MB-Voip IP Address
	private static final String MB_VOIP_IP_ADDR = "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.100";

	// OID = media-module
	private static final String MEDIA_MODULE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.1.";

	// OID = external-media-gateway-controllers-list
	private static final String MG_LIST = "1.3.6.1.4.1.6889.2.9.1.3.2.0";

	// OID = pmi-firmware
	private static final String PMI_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.2.1.3.0";

	// OID = pmi-EW-firmware
	private static final String PMI_EW_FIRMWARE = "1.3.6.1.4.1.1751.2.53.2.1.1.6.10.11";

	// OID = pmi-hardware
	private static final String PMI_HARDWARE = "1.3.6.1.4.1.6889.2.9.1.1.5.0";

	// OID = pmi-ip-address
	private static final String PMI_IP_ADDRESS = "1.3.6.1.4.1.6889.2.9.1.2.1.4.0";

	// OID = pmi-serial-number
	private static final String PMI_SERIAL_NUM = "1.3.6.1.4.1.6889.2.9.1.1.4.0";

	// OID = pmi-type
	private static final String PMI_TYPE = "1.3.6.1.4.1.6889.2.9.1.1.2.0";

	// OID = msp-sw-suffix
	private static final String MM_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.8.";

	// OID = msp-hw-suffix
	private static final String MM_HARDWARE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.6.";

	// OID = mspName
	private static final String MM_NAME = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.4.";

	// OID = msp-eep
	private static final String MM_SERIAL_NUM = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.5.";

	// OID = mediaModuleTypeTable
	private static final String MM_TYPE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.2.";

	// OID = mspHardwareSuffix
	private static final String MM_HW_SUFFIX = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.7.";

	// OID = Media Module IP Address
	private static final String MM_VOIP_IP_ADDR = "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.";

	// OID = primary-clock-source
	private static final String PRIMARY_CLOCK_SOURCE = "1.3.6.1.4.1.6889.2.9.1.2.3.1.0";

	// OID = secondary-clock-source
	private static final String SECONDARY_CLOCK_SOURCE = "1.3.6.1.4.1.6889.2.9.1.2.3.2.0";

	// OID = stack position
	private static final String STACK_POSITION = "1.3.6.1.4.1.6889.2.9.1.1.7.0";

	// OID = sysName
	private static final String SYSTEM_NAME = "1.3.6.1.2.1.1.5.0";

	// OID = TFTP File Description (MIB Extension)
	private static final String TFTP_FILE_DESC = "1.3.6.1.4.1.1751.2.53.2.1.1.4.10.";

	// PRIVATE MEMBERS
	private String m_systemName;

	private String m_serialNumber;

	private String m_pmiVlan;

	private String m_pmiIpAddress;

	private String m_pmiNetmask;

	private String m_pmiDefaultGateway;

	private String m_voipIpAddress;

	private String m_mgcList;

	private String m_server;

	private String m_userid;

	private String m_password;

	private String m_snmpAccessString;

	private String m_prompt;

	private String m_mgFwVersion;

	// Constructor
	public G250Impl() {

		// Initialize variables
		m_systemName = "";
		m_serialNumber = "";
		m_pmiVlan = "1";
		m_pmiIpAddress = "";
		m_pmiNetmask = "255.255.255.0"; // Updated when getPmiNetmask is called
		m_pmiDefaultGateway = "";
		m_voipIpAddress = "";
		m_mgcList = "";

		m_server = "127.1.1.11";
		m_userid = "root";
		m_password = "root";
		m_snmpAccessString = "public";
		m_prompt = ")#";
		m_mgFwVersion = "";
	}

	/**
	 * This method determines if the IPInterface Impl object can connect to the server.
	 */
	public boolean ableToConnect() {
		try {
			AiwTelnetClient telnet = new AiwTelnetClient();
			telnet.setServer(m_server);
			telnet.setPort(23);
			AiwLogger.warning(FILENAME, "ableToConnect: About to connect!");
			return telnet.ableToConnect();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "ableToConnect: " + e.getMessage());
			return false;
		}
	}

	/**
	 * This method is used to add Media Gateway Controller IP Address.
	 */
	public void addMgc(String mgcIpAddress) throws AiwTelnetException {

		// Execute telnet command
		try {
			telnetCommand("set mgc list " + mgcIpAddress, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "addMgc: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not add the following IP Address to the Media Gateway Controller List:  IP Address = "
							+ mgcIpAddress);
		}

		m_mgcList = mgcIpAddress;
	}

	/**
	 * This method is used to clear the Media Gateway Controller List
	 */
	public void clearMgcList() throws AiwTelnetException {
		// Execute telnet command
		try {
			telnetCommand("clear mgc list", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "clearMgcList: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not clear the Media Gateway Controller List.");
		}

	}

	/**
	 * This method is used to clear the Primary Sync Source Interface.
	 */
	public void clearPrimarySyncSource() throws AiwTelnetException {
		// Execute telnet command
		try {
			telnetCommand("clear sync interface primary", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "clearPrimarySyncSource: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not clear the Primary Sync Source Interface.");
		}
	}

	/**
	 * This method is used to clear the Secondary Sync Source Interface.
	 */
	public void clearSecondarySyncSource() throws AiwTelnetException {
		// Execute telnet command
		try {
			telnetCommand("clear sync interface secondary", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "clearSecondarySyncSource: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not clear the Secondary Sync Source Interface.");
		}
	}

	public void copyAuthFile(String protocol, String filename, String ip,
			String username, String password, ProgressBase pb)
			throws Exception {

		checkSingleLine(protocol);
		checkSingleLine(filename);
		checkSingleLine(ip);
		checkSingleLine(username);
		checkSingleLine(password);

		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		StringBuffer retVal2 = new StringBuffer("");

		// Token for time counter
		long msTotal = 0;
		long msStart = 0;

		// Token for auth-file download time-out
		long timeOut = 10 * 60 * 1000;

		// Last status written to the progress bar
		String currentStatus = "";

		// For ftp and scp, for the auth-file download
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			// Execute telnet sequence of commands to download File Auth file
			if (protocol.equals("tftp")) {
				try {
					telnet.sendString("copy " + protocol + " auth-file"
							+ " " + filename + " " + ip);

					telnet.waitForString("do you want to continue (Y/N)?");
					telnet.sendString("Y");

					telnet.waitForString(m_prompt);
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "copy Tftp Authentication File: "
							+ e.getMessage());
					throw new AiwTelnetException(
							"copy Tftp Authentication File failed!");
				}
			} else if (protocol.equals("ftp") || protocol.equals("scp")) {

				telnet.sendString("copy " + protocol + " auth-file"
						+ " " + filename + " " + ip);

				telnet.waitForString("do you want to continue (Y/N)?");
				AiwLogger.info(FILENAME, "Got confirmation to continue!");

				telnet.sendString("Y");
				AiwLogger.info(FILENAME, "Sent Y as response!");

				String name = telnet.waitForString("sername: ");
				AiwLogger.info(FILENAME, "Waiting for username!" + name);

				telnet.sendString(username);
				AiwLogger.info(FILENAME, "Sent username as string!");

				String pass = telnet.waitForTime(8000);
				AiwLogger.info(FILENAME, "Waiting for Password! --" + pass
						+ "--");

				telnet.sendString(password);
				AiwLogger.info(FILENAME, "Sent password as string!");

				telnet.waitForString(m_prompt);
				AiwLogger.info(FILENAME, "Waiting for prompt at last!");
			}
			// Start time counter
			msStart = System.currentTimeMillis();
			msTotal = 0;
			// Keep sending the command until the auth-file download is complete
			while (retVal.toString().indexOf("Idle") == -1) {
				msTotal = System.currentTimeMillis() - msStart;

				telnet.sendString("show download auth-file status");
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());

				// Before proceeding, make sure we got good output
				if (retVal.toString().indexOf("Running state") == -1) {
					throw new AiwTelnetException(
							"Recieved wrong output from the auth-file download command.");
				}

				// If we timed out, throw an exception
				if (msTotal > timeOut) {
					throw new Exception(
							"Timed out waiting for the auth-file download to complete.  Click \"Refresh\" "
									+ "on the Install Authentication File page to check if the install completed despite the time "
									+ "out.  If it did not complete, attempt the install again.");
				}
				// Parse the return string to see if progress has been made
				retVal.delete(0, retVal.toString().indexOf("Running state") + 1);
				retVal.delete(0, retVal.toString().indexOf(": ") + 1);
				retVal.delete(retVal.toString().indexOf("Failure display"),
						retVal.toString().length());

				// Parse the return string to see if error has occured
				retVal2.delete(0, retVal2.toString().indexOf("Failure display")
						+ 1);
				retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
				retVal2.delete(retVal2.toString().indexOf("Last warning"),
						retVal2.toString().length());

				// If the error code is not "No error" or null throw exception
				if (retVal2.toString().indexOf("No Error") == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new Exception(retVal2.toString());
				}

				// If the current status is different than previous status,
				// update progress bar
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}
			}
			// Finish the telnet
			telnet.disconnect();

		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "copyAuthFile: "
					+ e.getMessage());
			throw e;
		}

		// Need to copy the running configuration to the startup configuration
		// before the
		// reset
		try {
			copyConfiguration();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "copyConfiguration: "
					+ e.getMessage());
			throw e;
		}

		// Reset pmi. Wait for it to finish resetting before successfully
		// returning
		try {
			resetPmi();

			// Tell the progress bar that we are now resetting the gateway
			pb.output("Resetting the gateway..");

			// Sleep 30 seconds
			Thread.sleep(30 * 1000);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "resetPmi: "
					+ e.getMessage());
			throw e;
		}
		int i = 0;
		boolean connected = false;
		// Keep trying to connect to telnet, returns false if it can't connect
		while ((connected = ableToConnect()) == false) {

			// If it can't connect, try 5 times then give up
			if (i == 5) {
				break;
			}
			Thread.sleep(5 * 1000);
			i++;
		}
		if (!connected) {
			AiwLogger
					.error(FILENAME,
							"Timed out waiting for the Media Gateway to reset.");
			throw new Exception("Timed out waiting to connect to the Media Gateway");
		}
		// Sleep 5 more seconds just to be safe
		Thread.sleep(5 * 1000);

		pb.output("Reset complete!");

	}

	public void copyConfiguration() throws AiwTelnetException {

		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");

		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			telnet.setTimeOut(60000);

			// Issue copy running-config startup-config
			telnet.sendString("copy running-config startup-config");

			retVal.append(telnet.waitForString(m_prompt));

			telnet.disconnect();

		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "copyConfiguration: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not copy the runningconfiguration to the startup configuration.");
		}
	}

	public String getActiveClockSource() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(ACTIVE_CLOCK_SOURCE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getActiveClockSource: "
					+ e.getMessage());
		}
		return rs;
	}

	public String getAvailableFwVer(String FwFile) {

		// Detour for System default files
		String FwVer = null;
		if (FwFile.equals("N/A")) {
			return NA;
		}
		try {
			RandomAccessFile file = new RandomAccessFile(FwFile, "r");
			try {
			// Detour for g250 image files: version is 44 bytes from the end
			if (FwFile.matches("^.*g250.*[.]bin$")) {

				file.seek(file.length() - 44);
				FwVer = Integer.toString(file.readUnsignedByte()) + ".";
				FwVer = FwVer + Integer.toString(file.readUnsignedByte()) + ".";
				FwVer = FwVer + Integer.toString(file.readUnsignedByte());

			} else {

				// Media module firmware version is at offset 16
				file.seek(16);

				FwVer = Integer.toString(file.readUnsignedByte());
				if (FwFile.matches("^.*mm710b.*[.]fdl$")) {
					// Detour for MM710B versions
					file.seek(516);
					int specialMarker = file.readUnsignedShort();
					if (specialMarker == 25259) {
						file.seek(8704);
						String str = Integer.toHexString(file
								.readUnsignedShort())
								+ Integer.toHexString(file.readUnsignedShort());
						// Size of archive A
						int sizeOfA = Integer.parseInt(str, 16);

						file.seek(sizeOfA + 512 + 16);
						FwVer = Integer.toString(file.readUnsignedByte());
					}
				}
			}
			} finally {
				file.close();
			}
			return FwVer;

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getAvailableFwVer: "
					+ e.getMessage());
			return NA;
		}
	}

	public String getHostname() {

		String hostname = "";

		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Execute telnet command
		try {
			retVal.append(telnetCommand("hostname", m_prompt));
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getHostname: " + e.getMessage());
		}

		// Parse output to get the hostname
		StringTokenizer tokens = new StringTokenizer(retVal.toString());

		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			if (token.startsWith("'") && token.endsWith("'")) {

				hostname = token.substring(1, token.length() - 1);
			}
		}
		return hostname;
	}

	public ArrayList getMgcList() {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		ArrayList mgcList = new ArrayList();

		// Execute telnet command
		try {
			retVal.append(telnetCommand("show mgc list", m_prompt));
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getMgcList: " + e.getMessage());
		}

		// Parse output and return list of Mgc Addresses
		StringTokenizer tokens = new StringTokenizer(retVal.toString());

		// Ditch first four entries
		for (int c = 0; c < 4 && tokens.hasMoreTokens(); c++) {
			tokens.nextToken();
		}

		// Add remaining MGC IP Entries to array list
		while (tokens.hasMoreTokens()) {
			String mgc = tokens.nextToken();
			if (mgc.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")) {
				mgcList.add(mgc);
			}
		}

		return mgcList;
	}

	public void getMgInfo(G250MediaGateway mg) {

		// PMI INFO

		// Get PMI type
		mg.setMgType(getPmiType());

		// Get PMI Firmware Version
		mg.setPmiFw(getPmiFwVintage());

		// Get PMI EW Firmware Version
		mg.setPmiEWFw(getPmiEWFwVintage());

		// Get PMI Hardware Version
		mg.setPmiHw(getPmiHwVintage());

		// Get the path of the most recent PMI firmware eg(/tftpboot)
		mg.setPmiAvailableFwFile(getPmiAvailableFwFile());

		//Get the path of the most recent EW firmware eg(/tftpboot)
		mg.setPmiAvailableEWFwFile(getPmiAvailableEWFwFile());

		// Obtain the available version of the pmi firmware by passing the path
		mg.setPmiAvailableFwVer(getAvailableFwVer(mg.getPmiAvailableFwFile()));

		// Get the available version of the PMI EW firmware
		mg.setPmiAvailableEWFwVer(getPmiAvailableEWFwVer(mg.getPmiAvailableEWFwFile()));
			
		// If the current pmi firmware (current fw running) is the same as the
		// most recent firmware
		// set the boolean to true

		if (mg.getPmiFw().equals(mg.getPmiAvailableFwVer())&& mg.getPmiAvailableFwVer()!=NA) {
			mg.setPmiFwDownloaded(true);
		} else {
			mg.setPmiFwDownloaded(false);
		}

		//if the current PMI EW version running is the same as the available EW firmware
		if(mg.getPmiEWFw().equals(mg.getPmiAvailableEWFwVer())&&mg.getPmiAvailableEWFwVer()!=NA){
			mg.setPmiEWFwDownloaded(true);
		}
		else{
			mg.setPmiEWFwDownloaded(false);
		}

		// Get PMI serial number
		mg.setPmiSN(getSerialNumber());

		int i;
		for (i = 1; i <= 4; i++) {

			// Get MM Type
			mg.setMmType(getMmType(i), i);

			// Get MM Firmware Version
			mg.setMmFw(getMmFwVintage(i), i);

			// Get MM Hardware Version
			mg.setMmHw(getMmHwVintage(i), i);

			// Get the path of the most recent MM firmware (eg /tftpboot/...)
			mg.setMmAvailableFwFile(getMmAvailableFwFile(i), i);

			// Obtain the available MM firmware version
			mg.setMmAvailableFwVer(getAvailableFwVer(mg
					.getMmAvailableFwFile(i)), i);

			// Determine if MM Suffix
			if ((mg.getMmType(i).equals("MM710")) || (mg.getMmType(i).equals("MM714"))) {
				mg.setMmSuffix(getMmSuffix(i), i);
			}

			// If MM_FW == MM_DOWNLOAD_FW set boolean
			if (mg.getMmFw(i).equals(mg.getMmAvailableFwVer(i))&& mg.getMmAvailableFwVer(i)!=NA) {
				mg.setMmFwDownloaded(true, i);
			} else if (mg.getMmType(i).equals("ICC")
					|| mg.getMmType(i).equals("MM314")
					|| mg.getMmType(i).equals("MM340")
					|| mg.getMmType(i).equals("MM342")
					|| mg.getMmType(i).equals("ANALOG")
					|| mg.getMmType(i).equals("BRI")
					|| mg.getMmType(i).equals("DCP")
					|| mg.getMmType(i).equals("DS1")) {
				mg.setMmFwDownloaded(true, i);
				mg.setMmAvailableFwVer(NA, i);
			} else {
				mg.setMmFwDownloaded(false, i);
			}
			// Get MM serial number
			mg.setMmSN(getMmSerialNumber(i), i);
		}

		// Get Tftp File Descrip
		for (i = 1; i <= 6; i++) {
			mg.setTftpFileDesc(getTftpFileDesc(i), i);

			// If the tftp description is N/A consider the file not uploaded
			if (mg.getTftpFileDesc(i).equals(NA)) {
				mg.setTftpFileUploaded(false, i);
			} else {
				mg.setTftpFileUploaded(true, i);
			}
		}

		// Get Tftp Server Status
		mg.setTftpServerEnabled(getTftpServerEnabled());

	}

	public String getPmiAvailableEWFwFile() {

		int i;
		int fwHigh1 = 0;
		int fwHigh2 = 0;
		int fwHigh3 = 0;
		int fwCurrent1 = 0;
		int fwCurrent2 = 0;
		int fwCurrent3 = 0;
		int fwIndex = 0;
		String s = null;
		String path = null;

		// Vector to hold all the possible paths to the firmware file
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");
		String searchString = "g250_emweb";
		try {
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));

			BufferedReader stdInput = new BufferedReader(new InputStreamReader(
					p.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(
					p.getErrorStream()));

			// Read the output from the command
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// Log any errors
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getPmiAvailableEWFwFile: " + s);
			}
			stdInput.close();
			stdError.close();
			p.getOutputStream().close();

			// Parse output for each time "searchString" appears
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while (tokens.hasMoreTokens()) {

				String req = tokens.nextToken();
				if (req.startsWith("/")) {
					path = req.substring(0, req.length() - 1);
				}
				if (req.indexOf(searchString) != -1) {
					// add the whole path to linked list
					req = path + "/" + req;
					fwList.add(req);
				}
			}

			fwHigh1 = 0;
			fwHigh2 = 0;
			fwHigh3 = 0;
			fwIndex = 0;
			// Go through each file to find highest digit
			for (i = 0; i < fwList.size(); i++) {

				AiwLogger.debug(FILENAME, "Firmware " + i + ": "
						+ (String) fwList.get(i));
				
				try {
					RandomAccessFile file = new RandomAccessFile((String) fwList
							.get(i), "r");
					try {
					file.seek(84);
					fwCurrent1 = file.readUnsignedByte();
					fwCurrent2 = file.readUnsignedByte();
					fwCurrent3 = file.readUnsignedByte();
					} finally {
						file.close();
					}
				} catch (Exception e) {
					AiwLogger.warning(FILENAME,
							"getPmiAvailableEWFwFile: "
									+ e.getMessage());
				}

				if (fwCurrent1 > fwHigh1) {
					fwHigh1 = fwCurrent1;
					fwHigh2 = fwCurrent2;
					fwHigh3 = fwCurrent3;
					fwIndex = i;
				}

				else if (fwCurrent1 == fwHigh1 && fwCurrent2 > fwHigh2) {
					fwHigh1 = fwCurrent1;
					fwHigh2 = fwCurrent2;
					fwHigh3 = fwCurrent3;
					fwIndex = i;
				}

				else if (fwCurrent1 == fwHigh1 && fwCurrent2 == fwHigh2 && fwCurrent3 > fwHigh3) {
					fwHigh1 = fwCurrent1;
					fwHigh2 = fwCurrent2;
					fwHigh3 = fwCurrent3;
					fwIndex = i;
				}

			}

			if (fwList.isEmpty()) {
				return NA;
			} else if (fwHigh1 == 0 && fwHigh2 == 0 && fwHigh3 == 0) {
				return NA;
			} else {
				return (String) fwList.get(fwIndex);
			}

		} catch (IOException e) {
			AiwLogger.error(FILENAME, "getPmiAvailableEWFwFile: "
					+ e.getMessage());
			return NA;
		}
	}

			public String getPmiAvailableEWFwVer(String FwFile) {

				// Detour for System default files
				String FwVer = null;
				if (FwFile.equals(NA)) {
					return NA;
				}
				try {
					RandomAccessFile file = new RandomAccessFile(FwFile, "r");
					try {
						// EW version bytes start at offset 84
						file.seek(84);

						FwVer = Integer.toString(file.readUnsignedByte());
						FwVer=FwVer+"." + Integer.toString(file.readUnsignedByte());
						FwVer=FwVer+"." + Integer.toString(file.readUnsignedByte());
					} finally {
						file.close();
					}
					

					return FwVer;

				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getPmiAvailableEWFwVer: "
							+ e.getMessage());
					return NA;
				}
			}

	public String getPmiAvailableFwFile() {

		int i;
		int fwHighMajor = 0;
		int fwHighMinor = 0;
		int fwHighBuild = 0;
		int fwCurrentMajor = 0;
		int fwCurrentMinor = 0;
		int fwCurrentBuild = 0;
		int fwIndex = 0;
		String s = null;
		String path = null;

		String fwFile = null;

		// Vector to hold all the possible paths to the firmware file
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");

		try {
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));

			BufferedReader stdInput = new BufferedReader(new InputStreamReader(
					p.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(
					p.getErrorStream()));

			// Read the output from the command
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// Log any errors
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getPmiAvailableFwFile: " + s);
			}
			stdInput.close();
			stdError.close();
			p.getOutputStream().close();

			// Parse output for each time "g250_sw" appears
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while (tokens.hasMoreTokens()) {

				String req = tokens.nextToken();
				if (req.startsWith("/")) {
					path = req.substring(0, req.length() - 1);
				}
				if (req.indexOf("g250_sw") != -1) {
					// add the whole path to linked list
					req = path + "/" + req;
					fwList.add(req);
				}
			}

			fwHighMajor = 0;
			fwHighMinor = 0;
			fwHighBuild = 0;
			fwIndex = 0;
			// Go through each file to find highest digit
			for (i = 0; i < fwList.size(); i++) {
				try {

					fwFile = (String) fwList.get(i);
					RandomAccessFile file = new RandomAccessFile(fwFile, "r");
					try {
					file.seek(file.length() - 44);
					fwCurrentMajor = file.readUnsignedByte();
					fwCurrentMinor = file.readUnsignedByte();
					fwCurrentBuild = file.readUnsignedByte();
					} finally {
						file.close();
					}
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getPmiAvailableFwFile: "
							+ e.getMessage());
				}

				if (fwCurrentMajor > fwHighMajor) {
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				}

				else if (fwCurrentMajor == fwHighMajor
						&& fwCurrentMinor > fwHighMinor) {
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				}

				else if (fwCurrentMajor == fwHighMajor
						&& fwCurrentMinor == fwHighMinor
						&& fwCurrentBuild > fwHighBuild) {
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				}

			}

			if (fwList.isEmpty()) {
				return NA;
			} else if (fwHighMajor == 0 && fwHighMinor == 0 && fwHighBuild == 0) {
				return NA;
			} else {
				return (String) fwList.get(fwIndex);
			}

		} catch (IOException e) {
			AiwLogger.error(FILENAME, "getPmiAvailableFwFile: "
					+ e.getMessage());
			return NA;
		}
	}

	public String getPmiBootImage() {

		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Try the command
		try {
			retVal.append(telnetCommand("show boot bank", m_prompt));
			if (retVal.toString().indexOf("bank-A") != -1) {
				return "A";
			} else if (retVal.toString().indexOf("bank-B") != -1) {
				return "B";
			} else {
				throw new Exception("Wrong command output: "
						+ retVal.toString());
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiBootImage: "
					+ e.getMessage());
		}

		return "";
	}

	public String getPmiDefaultGateway() {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// For telnet token
		String token = "";
		// Try the command
		try {
			retVal.append(telnetCommand("show ip route", m_prompt));

			// If there is no default gateway, return ""
			if (retVal.toString().indexOf("No entries") != -1) {
				return "";
			}
			// Otherwise get the gateway from the output
			else {
				// Search for the 0.0.0.0 in output
				StringTokenizer tokens = new StringTokenizer(retVal.toString());
				boolean ipFound = false;
				while (tokens.hasMoreTokens()) {
					token = tokens.nextToken();
					if (token.indexOf("0.0.0.0") != -1) {
						// Search for something that is an IP Address
						while (tokens.hasMoreTokens()) {
							token = tokens.nextToken();
							if (token
									.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")) {
								ipFound = true;
								break;
							}
						}
					}
					if (ipFound == true) {
						break;
					}
				}

				if (ipFound == true) {
					return token;
				} else {
					throw new NoSuchElementException("No default Gateway: "
							+ retVal.toString());
				}
			}

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiDefaultGateway: "
					+ e.getMessage());
		}

		return "";
	}

	public String getPmiEWFwVintage() {
		
		// For snmp get
				String rs = "";

				// Version string built from the parsed parts
				String vintage = "";
				try {
					AiwSnmpAgent snmp = new AiwSnmpAgent(m_server,
							m_snmpAccessString);
					rs = snmp.sendGetRequest(PMI_EW_FIRMWARE);
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getPmiFwVintage: "
							+ e.getMessage());
					return NA;
				}

				//if it is not the EW archive
				if (rs.equals("")) {
					return NA;
				}

				if (rs.indexOf("0x") != -1) {
					rs = rs.substring(rs.indexOf("0x") + 2);
				}

				// Parse the returned string into each part
				StringTokenizer tokens = new StringTokenizer(rs, ":");

				try {
					int i;
					for (i = 0; i < 3; i++) {
						vintage += Integer.parseInt(tokens.nextToken(), 16);
						// Add On the Delimiter
						if (i != 2) {
							vintage += ".";
						}
					}
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getPmiFwVintage: "
							+ e.getMessage());
					return NA;
				}

				return vintage;
	}
	
	public String getPmiFwVintage() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_FIRMWARE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiFwVintage: " + e.getMessage());
			return NA;
		}

		m_mgFwVersion = rs;

		// If no value was returned, assume N/A
		if (rs.equals("")) {
			return NA;
		}
		return rs;
	}

	public String getPmiHwVintage() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_HARDWARE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiHwVintage: " + e.getMessage());
			return NA;
		}
		// If no value was returned, assume N/A
		if (rs.equals("")) {
			return NA;
		}
		return rs;
	}

	public String getPmiIpAddress() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_IP_ADDRESS);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiIpAddress: " + e.getMessage());
		}

		return rs;
	}

	public String getPmiNetmask() {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		m_pmiNetmask = "";
		// Try the command

		// show int
		try {
			retVal.append(telnetCommand("show interface", m_prompt));
			AiwLogger.warning(FILENAME,
					"getPmiNetmask: show interface output\n"
							+ retVal.toString());
			if (retVal.toString().indexOf("mask is") != -1) {

				// Get Netmask before parsing
				retVal.delete(0, retVal.toString().indexOf("mask is")
						+ "mask is".length());

				// Parse output to find netmask
				StringTokenizer tokens = new StringTokenizer(retVal.toString());

				// Netmask will be next token
				if (tokens.hasMoreTokens()) {

					m_pmiNetmask = tokens.nextToken();
				} else {
					throw new NoSuchElementException();
				}
			} else {
				m_pmiNetmask = "";
			}
		} catch (NoSuchElementException nsee) {
			AiwLogger.warning(FILENAME, "getPmiNetmask: "
					+ "Wrong command output: " + retVal.toString());
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiNetmask: " + e.getMessage());
		}

		return m_pmiNetmask;
	}

	public String getPmiType() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_TYPE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiType: " + e.getMessage());
		}

		return rs;
	}

	public String getPmiVlan() {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		m_pmiVlan = "";
		// Try the command
		try {
			retVal.append(telnetCommand("show pmi", m_prompt));

			// Parse output to find pmi vlan
			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// Increment tokens until Vlan is found
			while ((tokens.nextToken().indexOf("Vlan") == -1)) {
				if (tokens.hasMoreTokens() == false) {
					break;
				}
			}

			// Vlan number should be next token
			if (tokens.hasMoreTokens()) {
				m_pmiVlan = tokens.nextToken();
			} else {
				throw new NoSuchElementException();
			}
		} catch (NoSuchElementException nsee) {
			AiwLogger.warning(FILENAME, "getPmiVlan: "
					+ "Wrong command output: " + retVal.toString());
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiVlan: " + e.getMessage());
		}

		return m_pmiVlan;
	}

	public String getMmAvailableFwFile(int mm) {

		int i;
		int fwHigh = 0;
		int fwCurrent = 0;
		int fwIndex = 0;
		String s = null;
		String path = null;
		String req = "0";
		String searchString = "";
		// Vector to hold all the possible paths to the firmware file
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");
		AiwSnmpAgent snmp;
		int hwVintage = 0;
		String mmHwSuffix = "";

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			req = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {

			// Return NA if media module is not plugged in
			if (mm != 0) {
				return NA;
			}
		}

		if (!req.equals(Integer.toString(mm)) && mm != 0) {
			return NA;
		}
		if (req.equals(Integer.toString(mm)) || mm == 0) {
			// Detour for System default files
			if (mm == 0) {
				searchString = "mm760";
			}
			// Detour for Media Module versions
			else {
				try {
					snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
					req = snmp.sendGetRequest(MM_TYPE + mm);
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getMmAvailableFwFile: "
							+ e.getMessage());
					return NA;
				}
				int moduleType = Integer.parseInt(req);

				// In case we want to use old names, use this branch
				if (useOldModuleTypes()) {

					switch (moduleType) {
					case 0: // ICC has no firmware file
						return NA;
					case 1: // T1/E1-VoIP
						searchString = "dmm1";
						break;
					case 2: // MM720
						searchString = "mm720";
						break;
					case 3: // MM712
						searchString = "mm712";
						break;
					case 4: // MM711
						searchString = "mm711";

						// Test vintage for H7 or H20
						try {
							hwVintage = Integer.parseInt(getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 20;
						}
						if (hwVintage == 7) {
							searchString = "mm711h7";
						} else if (hwVintage >= 20) {
							searchString = "mm711h20";
						}
						break;
					case 5: // MM710
						// Test for V suffix
						try {
							snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
							mmHwSuffix = snmp.sendGetRequest(MM_HW_SUFFIX + mm)
									.trim();
							if (mmHwSuffix.equals("A")) {
								searchString = "mm710v";
							} else if (mmHwSuffix.equals("B")) {
								searchString = "mm710bv";
							} else {
								searchString = "mm710";
							}

						} catch (Exception e) {

							searchString = "mm710";
						}

						break;
					case 6: // MM760
						searchString = "mm760";
						break;
					case 7: // MM714
						searchString = "mm714";
						break;
					case 8: // MM722
						searchString = "mm722";
						break;
					case 9: // ANALOG
						searchString = "mmanalog";
						break;
					case 10: // MM314
						searchString = "mm314";
						break;
					case 11: // MM340
						searchString = "mm340";
						break;
					case 12: // MM342
						searchString = "mm342";
						break;
					case 14: // MM316
						searchString = "mm316";
						break;
					case 32: // MM312
						searchString = "mm312";
						break;
					case 241: // ICC
						return NA;
					case 255: // UNKNOWN module
						return NA;
					default:
						return NA;
					}
				}
				// Else use new names
				else {
					switch (moduleType) {
					case 1: // T1/E1-VoIP
						searchString = "dmm1";
						break;
					case 2: // MM720
						searchString = "mm720";
						break;
					case 3: // MM712
						searchString = "mm712";
						break;
					case 4: // MM711
						searchString = "mm711v";

						// Test vintage for H7, H20 or H30
						try {
							hwVintage = Integer.parseInt(getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 20;
						}
						if (hwVintage == 7) {
							searchString = "mm711h7";
						} else if (hwVintage >= 30) {
							searchString = "mm711h30";
						} else if (hwVintage >= 20) {
							searchString = "mm711h20";
						}
						break;
					case 5: // MM710
						// Test for V suffix
						try {
							snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
							mmHwSuffix = snmp.sendGetRequest(MM_HW_SUFFIX + mm)
									.trim();
							if (mmHwSuffix.equals("A")) {
								searchString = "mm710v";
							} else if (mmHwSuffix.equals("B")) {
								searchString = "mm710bv";
							} else {
								searchString = "mm710";
							}

						} catch (Exception e) {

							searchString = "mm710";
						}

						break;
					case 6: // MM760
						searchString = "mm760";
						break;
					case 9: // MM714
						searchString = "mm714v";

						// Test vintage for H10
						try {
							hwVintage = Integer.parseInt(getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 10;
						}
						if (hwVintage >= 10) {
							searchString = "mm714h";
						}

						break;
					case 10: // MM722
						searchString = "mm722";
						break;
					case 11: // MM340
						searchString = "mm340";
						break;
					case 12: // MM342
						searchString = "mm342";
						break;

					case 13: // MM312
						searchString = "mm312";
						break;
					case 14: // MM314
						searchString = "mm314";
						break;
					case 16: // ANALOG
						searchString = "mmanalogv";

						// Test vintage for H10
						try {
							hwVintage = Integer.parseInt(getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 10;
						}
						if (hwVintage >= 10) {
							searchString = "mmanalogh";
						}
						break;
					case 17: // MM717
						searchString = "mm717";
						break;
					case 18: // MM716
						searchString = "mm716";
						break;
					case 19: // ANALOG
						searchString = "mmanalogv";

						// Test vintage for H10
						try {
							hwVintage = Integer.parseInt(getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 10;
						}
						if (hwVintage >= 10) {
							searchString = "mmanalogh";
						}
						break;
					case 255: // UNKNOWN module
						return NA;
					default:
						return NA;
					}
				}
			}
		}

		try {
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));

			BufferedReader stdInput = new BufferedReader(new InputStreamReader(
					p.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(
					p.getErrorStream()));

			// Read the output from the command
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// Log any errors
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getMmAvailableFw: " + s);
			}
			stdInput.close();
			stdError.close();
			p.getOutputStream().close();

			// Parse output for each time searchString appears
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while (tokens.hasMoreTokens()) {
				req = tokens.nextToken();
				if (req.startsWith("/")) {
					path = req.substring(0, req.length() - 1);
				}
				if (req.indexOf(searchString) != -1) {

					// add the whole path to linked list
					req = path + "/" + req;
					fwList.add(req);
				}
			}

			fwHigh = 0;
			fwIndex = 0;
			// Go through each file to find highest digit
			for (i = 0; i < fwList.size(); i++) {
				try {
					RandomAccessFile file = new RandomAccessFile((String) fwList
							.get(i), "r");
					try {
					file.seek(16);
					fwCurrent = file.readUnsignedByte();
					if (searchString.indexOf("mm710") != -1
							&& mmHwSuffix.equals("B")) {

						// MM710 B new format:
						file.seek(516);
						int specialMarker = file.readUnsignedShort();
						if (specialMarker == 25259) {
							file.seek(8704);
							String str = Integer.toHexString(file
									.readUnsignedShort())
									+ Integer.toHexString(file
											.readUnsignedShort());
							// Size of archive A
							int sizeOfA = Integer.parseInt(str, 16);

							file.seek(sizeOfA + 512 + 16);
							fwCurrent = file.readUnsignedByte();
						}
					}
					} finally {
						file.close();
					}
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getMmAvailableFwFile: "
							+ e.getMessage());
				}

				// Detour for MM711H7/H20+
				if (searchString.indexOf("mm711") != -1) {
					String filename = (String) fwList.get(i);

					// H1 thru H6
					if (hwVintage <= 6) {
						if (fwCurrent > 19) {
							fwCurrent = 0;
						}

						// Special detour to support a faulty file version
						if (filename.matches("^.*mm711v17[.]fdl$")) {
							if (fwCurrent == 16) {
								fwCurrent = 17;
							}
						}
					}

					// H7
					else if (hwVintage == 7) {
						try {
							filename = filename.substring(filename
									.indexOf(searchString), filename.length());
							filename = filename.substring(filename
									.indexOf("v") + 1, filename.indexOf("."));
							fwCurrent = Integer.parseInt(filename);
						} catch (Exception e) {
							fwCurrent = 0;
						}

						if (fwCurrent < 20 || fwCurrent >= 50) {
							fwCurrent = 0;
						}
					}

					// H20+
					else if (hwVintage >= 20) {
						if (fwCurrent < 50) {
							fwCurrent = 0;
						}
					}

					// Unknown hw version so no firmware works fw
					else {
						fwCurrent = 0;
					}
				}

				if (fwCurrent > fwHigh) {
					fwHigh = fwCurrent;
					fwIndex = i;
				}
			}

			if (fwList.isEmpty()) {
				return NA;
			} else if (fwHigh == 0) {
				return NA;
			} else {
				return (String) fwList.get(fwIndex);
			}

		} catch (IOException e) {
			AiwLogger.warning(FILENAME, "getMmAvailableFwFile: "
					+ e.getMessage());
			return NA;
		}
	}

	public String getMmCode(String mm) {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Try the command
		try {
			retVal.append(telnetCommand("show mg list_config", m_prompt));

			// Make sure the media module is in the list
			if (retVal.toString().indexOf(mm) == -1) {
				throw new StringIndexOutOfBoundsException(
						"No information for Media Module " + mm);
			}

			// Find where 'mm' is at
			retVal.delete(0, retVal.toString().indexOf(mm) + mm.length() + 1);

			// Parse output to find media module code
			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// Ditch 1st token
			if (tokens.hasMoreTokens()) {
				tokens.nextToken();
			} else {
				throw new NoSuchElementException("No information for Media Module " + mm);
			}

			// 2nd token should be Media Module code
			return tokens.nextToken();

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getMmCode: " + e.getMessage());
		}

		return NA;
	}

	public String getMmFwVintage(int mm) {
		// Build return value
		String rs = "";

		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {

			// Return NA if media module is not plugged in
			return NA;
		}

		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_FIRMWARE + mm);
			} catch (Exception e) {
				return NA;
			}
		} else {

			// Return NA if media module is not plugged in
			return NA;
		}

		return rs;
	}

	public String getMmHwVintage(int mm) {
		// Build return value
		String rs = "";

		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {

			// Return NA if media module is not plugged in
			return NA;
		}

		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_HARDWARE + mm);
			} catch (Exception e) {
				return NA;
			}
		} else {

			// Return NA if media module is not plugged in
			return NA;
		}

		return rs;
	}

	public String getMmName(String mm) {
		// Build return value
		String rs = "";

		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {

			// Return NA if media module is not plugged in
			return NA;
		}

		if (rs.equals(mm)) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_NAME + mm);
			} catch (Exception e) {
				return NA;
			}
		} else {

			// Return NA if media module is not plugged in
			return NA;
		}
		return rs;
	}

	public String getMmSerialNumber(int mm) {
		// Build return value
		String rs = "";

		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {

			// Return NA if media module is not plugged in
			return NA;
		}

		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_SERIAL_NUM + mm);
			} catch (Exception e) {
				return NA;
			}
		} else {

			// Return NA if media module is not plugged in
			return NA;
		}
		return rs;
	}

	public String getMmType(int mm) {
		// Build return value
		String rs = "";

		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {

			// Return NA if media module is not plugged in
			return NA;
		}

		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_TYPE + mm);
				int moduleType = Integer.parseInt(rs);

				// Check if we want to use old or new names
				if (useOldModuleTypes()) {
					// Use old names
					switch (moduleType) {
					case 0: // ICC
						return "ICC";
					case 1: // T1/E1-VoIP
						return "T1/E1-VoIP";
					case 2: // MM720
						return "MM720";
					case 3: // MM712
						return "MM712";
					case 4: // MM711
						return "MM711";
					case 5: // MM710
						return "MM710";
					case 6: // MM760
						return "MM760";
					case 7: // MM714
						return "MM714";
					case 8: // MM722
						return "MM722";
					case 9: // ANALOG
						return "ANALOG";
					case 10: // MM314
						return "MM314";
					case 11: // MM340
						return "MM340";
					case 12: // MM342
						return "MM342";
					case 14: // MM316
						return "MM316";
					case 20: // ANALOG
						return "ANALOG";
					case 21: // BRI
						return "BRI";
					case 32: // MM312
						return "MM312";
					case 241: // ICC
						return "ICC";
					case 242: // MM314F
						return "MM314";
					case 243: // MM340F
						return "MM340";
					case 244: // MM342F
						return "MM342";
					case 255: // UNKNOWN
						return "UNKNOWN";
					default:
						return "UNKNOWN";
					}
				}
				// Use new names
				else {
					switch (moduleType) {
					case 1: // T1/E1-VoIP
						return "T1/E1-VoIP";
					case 2: // MM720
						return "MM720";
					case 3: // MM712
						return "MM712";
					case 4: // MM711
						return "MM711";
					case 5: // MM710
						return "MM710";
					case 6: // MM760
						return "MM760";
					case 7: // ICC
						return "ICC";
					case 9: // MM714
						return "MM714";
					case 10: // MM722
						return "MM722";
					case 11: // MM340
						return "MM340";
					case 12: // MM342
						return "MM342";
					case 13: // MM312
						return "MM312";
					case 14: // MM314
						return "MM314";
					case 16: // MMANALOG (NEW)
						return "ANALOG";
					case 17: // MM717
						return "MM717";
					case 18: // MM716
						return "MM716";
					case 19: // MMANALOG (OLD)
						return "ANALOG";
					case 20: // ANALOG (OLD)
						return "ANALOG";
					case 21: // BRI
						return "BRI";
					case 23: // DCP
						return "DCP";
					case 24: // E1/T1
						return "DS1";
					case 255: // UNKNOWN
						return "UNKNOWN";
					default:
						return "UNKNOWN";
					}
				}
			} catch (Exception e) {
				return NA;
			}
		} else {

			// Return NA if media module is not plugged in
			return NA;
		}
	}

	public String getMmSuffix(int mm) {
		// Build return value
		String rs = "";

		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {

			// Return NA if media module is not plugged in
			return NA;
		}

		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_HW_SUFFIX + mm).trim();
			} catch (Exception e) {
				return NA;
			}
		} else {

			// Return NA if media module is not plugged in
			return NA;
		}
		return rs;
	}

	public String getPrimaryClockSource() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PRIMARY_CLOCK_SOURCE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPrimaryClockSource: "
					+ e.getMessage());
		}

		return rs;
	}

	public String getPrimarySearchResetTime() throws AiwTelnetException {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Try the command
		try {
			retVal.append(telnetCommand("show recovery", m_prompt));

			// First Parse out the lines after Primary Search
			retVal.delete(0, retVal.toString().indexOf("Primary Search"));

			// Next find where the colon is
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);

			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// Time will be next token
			String time;
			if (tokens.hasMoreTokens()) {

				time = tokens.nextToken();
			} else {
				throw new NoSuchElementException();
			}
			return time;

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPrimarySearchResetTime: "
					+ e.getMessage());
			throw new AiwTelnetException("Unable to get the primary-search time.");
		}
	}

	public String getSecondaryClockSource() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(SECONDARY_CLOCK_SOURCE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSecondaryClockSource: "
					+ e.getMessage());
		}

		return rs;
	}

	public ArrayList getSnmpTrap() {
		// Telnet variables
		StringBuffer retVal = new StringBuffer("");

		// Array of SNMP Traps
		ArrayList trapList = new ArrayList();

		// Try the command
		try {
			retVal.append(telnetCommand("show snmp", m_prompt));

			// Parse output and return list of Trap Addresses
			// Cast return value into String array
			String[] stdOutArray = retVal.toString().split("\r?\n");
			String line;
			for (int i = 0; i < stdOutArray.length; i++) { // Go through
															// stdOutArray lines
				line = stdOutArray[i];
				if (line
						.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$")) { // If
																				// a
																				// trap
																				// line
					line = line.trim(); // Remove leading whitespace
					String[] dataArray = line.split("\\s+"); // Split the line
																// by white
																// space
																// character
					// If IP address is for trap, it is of format
					// "203.0.113.236 v2c trap 302 Census"

					// if NPM trap
					if (dataArray[4].equals("trap")) {
						trapList.add(dataArray[0]);

						// if DMM trap
						if (dataArray.length >= 10
								&& dataArray[9].equals("DM")) {
							trapList.add("DynamicMgr");
						}
						// if normal trap
						else {
							trapList.add(dataArray[5]);
						}
					}
				}
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSnmpTrap: " + e.getMessage());
		}

		return trapList;
	}

	public boolean getSnmpV1ServerEnabled() {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Try the command
		try {
			retVal.append(telnetCommand("show protocol", m_prompt));

			// First Parse out to where SNMPv1-SERVER is at
			retVal
					.delete(0, retVal.toString().indexOf("SNMPv1-SERVER")
							+ "SNMPv1-SERVER".length());

			// Parse output to find out if snmp server is on/off
			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// On/Off will be next token
			if (tokens.hasMoreTokens()) {
				String token = tokens.nextToken();
				if (token.indexOf("ON") != -1) {
					return true;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSnmpV1ServerEnabled: "
					+ e.getMessage());
		}

		return false;
	}

	public String getSerialNumber() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_SERIAL_NUM);
		} catch (Exception e) {
			AiwLogger
					.warning(FILENAME, "getSerialNumber: " + e.getMessage());
		}

		return rs;
	}

	public String getSystemName() {
		// Build return value
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(SYSTEM_NAME);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSystemName: " + e.getMessage());
		}
		return rs;
	}

	public String getTftpFileDesc(int file) {
		// Build return value
		String rs = NA;
		// Establish tempoid
		String getOid = TFTP_FILE_DESC;

		// Map the file number to its OID suffix
		try {
			switch (file) {
			case 1:
				getOid += "15";

				break;
			case 2:
				getOid += "16";
				break;
			case 3:
				getOid += "17";
				break;
			case 4:
				getOid += "18";
				break;
			case 5:
				getOid += "19";
				break;
			case 6:
				getOid += "20";
				break;
			case 7:
				getOid += "21";
				break;
			case 8:
				getOid += "22";
				break;
			case 9:
				getOid += "23";
				break;
			case 10:
				getOid += "24";
				break;
			default:
				return rs;
			}

			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(getOid);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTftpFileDesc: " + e.getMessage());
		}

		return rs;
	}

	public boolean getTftpServerEnabled() {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Try the command
		try {
			retVal.append(telnetCommand("show protocol", m_prompt));

			// First Parse out to where TFTP-SERVER is at
			retVal.delete(0, retVal.toString().indexOf("TFTP-SERVER")
					+ "TFTP-SERVER".length());

			// Parse output to find out if tftp server is on/off
			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// On/Off will be next token
			if (tokens.hasMoreTokens()) {
				String token = tokens.nextToken();
				if (token.indexOf("ON") != -1) {
					return true;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTftpServerEnabled: "
					+ e.getMessage());
		}

		return false;
	}

	public String getTotalSearchResetTime() throws AiwTelnetException {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Try the command
		try {
			retVal.append(telnetCommand("show recovery", m_prompt));

			// First Parse out the lines after Total Search
			retVal.delete(0, retVal.toString().indexOf("Total Search"));

			// Next find where the colon is
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);

			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// Time will be next token
			String time;
			if (tokens.hasMoreTokens()) {
				time = tokens.nextToken();
			} else {
				throw new NoSuchElementException();
			}

			return time;

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTotalSearchResetTime: "
					+ e.getMessage());
			throw new AiwTelnetException("Unable to get the total-search time.");
		}
	}

	public String getTransitionPoint() throws AiwTelnetException {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Try the command
		try {
			retVal.append(telnetCommand("show recovery", m_prompt));

			// First Parse out the lines after Transition Point
			retVal.delete(0, retVal.toString().indexOf("Transition Point"));

			// Next find where the colon is
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);

			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// Time will be next token
			String time;
			if (tokens.hasMoreTokens()) {
				time = tokens.nextToken();
			} else {
				throw new NoSuchElementException();
			}

			return time;

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTransitionPoint: "
					+ e.getMessage());
			throw new AiwTelnetException("Unable to get the transition-point.");
		}
	}

	/**
	 * This method determines if the passed password is valid.
	 */
	public boolean isLoginCorrect() throws AiwTelnetChangePasswordException {

		// Telnet client
		AiwTelnetClient telnet = new AiwTelnetClient();

		try {
			// Connect on port 23 (TELNET)
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

		}
		// If the exception is instance of AiwTelnetChangePasswordException,
		// forward exception on up
		catch (AiwTelnetChangePasswordException atcpe) {
			AiwLogger.warning(FILENAME, "isLoginCorrect: "
					+ "AiwTelnetChangePasswordException - " + atcpe.getMessage());
			telnet.disconnect();
			throw atcpe;
		}

		// If the exception is instance of IOException, then login is false
		catch (IOException e) {
			AiwLogger
					.warning(FILENAME, "isLoginCorrect: IOException - "
							+ e.getMessage());
			telnet.disconnect();
			return false;
		}

		// Otherwise, the login worked.. return true.
		telnet.disconnect();
		return true;
	}

	public void nvramInit() throws AiwTelnetException {
		StringBuffer retVal = new StringBuffer("");
		// Execute telnet command
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			// Execute nvram init
			telnet.sendString("nvram init");
			telnet.waitForTime(3000);
			// Confirm nvram init
			telnet.sendString("Y");
			telnet.waitForTime(1000);

			telnet.disconnect();

		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "nvramInit: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not run \"nvram init\" on the pmi.");
		}

	}

	public boolean ping(String ipAddr) {
		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		// Execute telnet command
		try {
			retVal.append(telnetCommand("ping " + ipAddr, "Reply from"));

			if (retVal.toString().indexOf("Reply from") == -1) {
				// Format of reply is:	203.0.113.26@135(9): bytes transmitted, time= 0ms
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "ping: " + e.getMessage());
		}
		return false;
	}

	public void removeSnmpTrap(String trap) {
		String cmd = "no snmp-server host " + trap;
		try {
			telnetCommand(cmd, m_prompt);

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "removeSnmpTrap: "
					+ "Couldn't remove Snmp Trap " + trap + "\n"
					+ e.getMessage());
		}
	}

	public void removeVlan(String Vlan) {
		try {
			telnetCommand("no interface Vlan " + Vlan, m_prompt);

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "removeVlan: "
					+ "Couldn't remove interface Vlan " + Vlan + "\n"
					+ e.getMessage());
		}
	}

	public void removeVlanIpAddress(String Vlan) throws AiwTelnetException {
		try {
			telnetInterfaceCmd(Vlan, "no ip address", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "removeVlanIpAddress: "
					+ e.getMessage());
			throw new AiwTelnetException("Couldn't remove the IP Address for interface Vlan "
							+ Vlan + ".");
		}
	}

	public void resetPmi() throws AiwTelnetException {
		StringBuffer retVal = new StringBuffer("");
		// Execute telnet command
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			// Execute reset
			telnet.sendString("reset");
			telnet.waitForTime(3000);
			// Confirm reset
			telnet.sendString("Y");
			telnet.waitForTime(1000);

			telnet.disconnect();

		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "resetPmi: " + e.getMessage());
			throw new AiwTelnetException("Could not reset the pmi.");
		}

	}

	public void setPmiBootImage(String BootImage) throws AiwTelnetException {
		try {
			telnetCommand("set boot bank bank-" + BootImage, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiBootImage: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the pmi boot image to " + BootImage
					+ ".");
		}
	}

	public void setPmiDefaultGateway(String Gateway) throws AiwTelnetException {
		try {
			telnetCommand("ip default-gateway " + Gateway, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiDefaultGateway: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the following PMI default gateway: "
					+ "Gateway = " + Gateway + ".");
		}
	}

	public void setPmiIpAddress(String Vlan, String IPAddress, String Netmask)
			throws AiwTelnetException {
		m_pmiVlan = Vlan;
		m_pmiIpAddress = IPAddress;
		m_pmiNetmask = Netmask;

		try {
			telnetInterfaceCmd(Vlan, "ip address " + IPAddress + " "
					+ Netmask, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiIpAddress: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the following PMI IP Address:  "
							+ "IP Address = " + IPAddress + " Vlan = " + Vlan
							+ " Netmask = " + Netmask + ".");
		}
	}

	public void setHostname(String Hostname) throws AiwTelnetException {
		try {
			telnetCommand("hostname " + Hostname, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setHostname: " + e.getMessage());
			throw new AiwTelnetException("Could not set the hostname.");
		}
	}

	public void setMediaServer(String ControllerIP, String ManagementIP,
			int Port, String ServiceType) throws AiwTelnetException {
		try {
			telnetCommand("set mediaserver " + ControllerIP + " "
					+ ManagementIP + " " + Port + " " + ServiceType,
					m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setMediaServer: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the mediaserver management ports.");
		}
	}

	public void setPassword(String password) {
		m_password = password;
	}

	public void setPmiPassword(String login, String Password)
			throws AiwTelnetException {
		try {
			telnetCommand("username " + login + " password " + Password
					+ " access-type admin", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiPassword: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not set the new password for the user " + login);
		}
		if (login.equals(m_userid))
			m_password = Password;
	}

	public void setPortVlan(String Vlan, String Module, String Port)
			throws AiwTelnetException {
		try {
			telnetCommand("set port vlan " + Vlan + " " + Module + "/" + Port,
					m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPortVlan: " + e.getMessage());
			throw new AiwTelnetException("Could not set the vlan port.");
		}
	}

	public void setPrimarySearchResetTime(String time)
			throws AiwTelnetException {
		try {
			telnetCommand("set reset-times primary-search " + time, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPrimarySearchResetTime: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the following primary-search timer to " + time
					+ " minutes.");
		}
	}

	public void setServerName(String name) {
		m_server = name;
	}

	public void setSnmpAccessString(String commString) {
		m_snmpAccessString = commString;
	}

	public void setSnmpCommunityStrings(String readOnlyCommString,
			String readWriteCommString) throws AiwTelnetException {
		try {
			telnetCommand("snmp-server community read-only "
					+ readOnlyCommString + " read-write "
					+ readWriteCommString, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSnmpCommunityStrings: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the read-only community string to "
							+ readOnlyCommString
							+ "and the read-write community string to "
							+ readWriteCommString + ".");
		}
	}

	public void setSnmpTrap(String ipAddr, String commName)
			throws AiwTelnetException {
		// For telnet token
		String stdOut = "";

		// try the command
		try {
			stdOut = telnetCommand("snmp-server host " + ipAddr + " traps v2c "
							+ commName, m_prompt);
			// If Community Name is not valid from the DM.. throw exception
			if (stdOut.indexOf("Operation failed: no mapping between community") != -1) {
				throw new Exception("Community Name is not valid!");
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSnmpTrap: " + e.getMessage());

			if (e.getMessage().equals("Community Name is not valid!")) {
				throw new AiwTelnetException(e.getMessage());
			} else {
				throw new AiwTelnetException("Could not set the following Snmp Trap:  "
								+ "IP Address = " + ipAddr + ".");
			}
		}
	}

	public void setSnmpV3User(String user, String authProtocol,
			String authPswd, String privacyPswd) throws AiwTelnetException {
		try {
			telnetCommand(
					"snmp-server user " + user
							+ " v3AdminViewG v3 auth " + authProtocol + " "
							+ authPswd + " priv des56 " + privacyPswd,
					m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSnmpV3User: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not configure the SNMP V3 user " + user + ".");
		}
	}

	public void setSystemName(String name) throws AiwTelnetException {
		m_systemName = name;

		try {
			telnetCommand("set system name " + name, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSystemName: " + e.getMessage());
			throw new AiwTelnetException("Could not set the Media Gateway sytem name to " + name
					+ ".");
		}
	}

	public void setTftpServerEnabled(boolean enableOrDisable)
			throws AiwTelnetException {
		try {
			if (enableOrDisable) {
				telnetCommand("ip tftp-server", m_prompt);
			} else {
				telnetCommand("no ip tftp-server", m_prompt);
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setTftpServerEnabled: "
					+ e.getMessage());

			if (enableOrDisable) {
				throw new AiwTelnetException("Could not enable the TFTP Server.");
			} else {
				throw new AiwTelnetException("Could not disable the TFTP Server.");
			}
		}
	}

	public void setSyncInterface(int Source, String Interface)
			throws AiwTelnetException {
		try {
			if (Source == 1) {
				telnetCommand("set sync interface primary " + Interface,
						m_prompt);
			} else if (Source == 2) {
				telnetCommand("set sync interface secondary " + Interface,
						m_prompt);
			} else {
				throw new IOException("Invalid Source number = " + Source);
			}
		} catch (IOException e) {
			AiwLogger.warning(FILENAME, "setSyncInterface: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the sync interface.");
		}
	}

	public void setSyncSource(int Source) throws AiwTelnetException {
		try {
			if (Source == 1) {
				telnetCommand("set sync source primary", m_prompt);
			} else if (Source == 2) {
				telnetCommand("set sync source secondary", m_prompt);
			} else if (Source == 3) {
				telnetCommand("set sync source local", m_prompt);
			} else {
				throw new IOException("Invalid Source number = " + Source);
			}
		} catch (IOException e) {
			AiwLogger.warning(FILENAME, "setSyncSource: " + e.getMessage());
			throw new AiwTelnetException("Could not set the sync source.");
		}
	}

	public void setTotalSearchResetTime(String time) throws AiwTelnetException {
		try {
			telnetCommand("set reset-times total-search " + time,
					m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setTotalSearchResetTime: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not set the following total-search timer to " + time
							+ " minutes.");
		}
	}

	public void setTransitionPoint(String point) throws AiwTelnetException {
		try {
			telnetCommand("set reset-times transition-point "
					+ point, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setTransitionPoint: "
					+ e.getMessage());
			throw new AiwTelnetException("Could not set the transition-point to " + point + ".");
		}
	}

	public void setUserId(String userId) {
		m_userid = userId;
	}

	public String telnetCommand(String Cmd, String WaitStr)
			throws AiwTelnetException {

		checkSingleLine(Cmd);

		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			// Execute command
			telnet.sendString(Cmd);
			retVal.append(telnet.waitForString(WaitStr));
			telnet.disconnect();

			// Delete outgoing command from the beginning of return value
			retVal.delete(0, Cmd.length() + 1);
			return retVal.toString();
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public String telnetInterfaceCmd(String Vlan, String Cmd, String WaitStr)
			throws AiwTelnetException {

		checkSingleLine(Vlan);
		checkSingleLine(Cmd);

		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			// Execute telnet sequence of commands to universal port interface
			telnet.sendString("interface Vlan " + Vlan);
			telnet.waitForString(m_prompt);
			telnet.sendString("icc-vlan");
			telnet.waitForString(m_prompt);
			telnet.sendString(Cmd);
			telnet.waitForString(m_prompt);
			telnet.sendString("pmi");
			telnet.waitForString(m_prompt);
			telnet.disconnect();

			// Delete outgoing command from the beginning of return value
			retVal.delete(0, Cmd.length() + 1);

			return retVal.toString();
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public String telnetInterfaceConsoleCmdYesNo(String command, String waitStr)
			throws AiwTelnetException {

		checkSingleLine(command);

		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			// Execute telnet sequence of commands
			telnet.sendString("interface console");
			telnet.waitForString(m_prompt);
			telnet.sendString(command);
			telnet.waitForTime(3000);
			telnet.sendString("Y");

			retVal.append(telnet.waitForTime(1000));
			telnet.disconnect();

			return retVal.toString();
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	/**
	 * This method is similar to open telnet and access the universal
	 * interface's console while passing the command strinig entered by the
	 * user. Current working/tested commands are: 1. show interface console
	 * (to show current settings) 2. MM1----- encoding uLaw|aLaw 3. arrow_up
	 * (for up arrow) 4. exit (to exit the command prompt)
	 */
	public String telnetInterfaceConsoleCmd(String command, String waitStr)
			throws AiwTelnetException {

		checkSingleLine(command);

		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			// Execute telnet sequence of commands
			telnet.sendString("interface console");
			telnet.waitForString(m_prompt);
			telnet.sendString(command);
			retVal.append(telnet.waitForString(waitStr));

			telnet.disconnect();

			// Delete outgoing command from the beginning of return value
			retVal.delete(0, command.length() + 1);
			return retVal.toString();
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public String telnetInterfaceUSBModemCmd(String command, String waitStr)
			throws AiwTelnetException {

		checkSingleLine(command);

		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			// Execute telnet sequence of commands
			telnet.sendString("interface usb-modem");
			telnet.waitForString(m_prompt);
			telnet.sendString(command);
			retVal.append(telnet.waitForString(waitStr));

			telnet.disconnect();

			// Delete outgoing command from the beginning of return value
			retVal.delete(0, command.length() + 1);
			return retVal.toString();
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public String telnetViewCmd(String Cmd, String WaitStr)
			throws AiwTelnetException {

		checkSingleLine(Cmd);

		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			// Execute command
			telnet.sendString(Cmd);
			telnet.waitForString(m_prompt);
			telnet.sendString("\n");
			retVal.append(telnet.waitForString(WaitStr));
			telnet.disconnect();
			return retVal.toString();
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public void upgradePmiFirmware(String PmiImage, String ImageFileName,
			String TftpServerIP, ProgressBase pb) throws AiwTelnetException,
			FirmwareDownloadException {
		checkSingleLine(PmiImage);
		checkSingleLine(ImageFileName);
		checkSingleLine(TftpServerIP);

		// For telnet token
		StringBuffer retVal = new StringBuffer("");

		StringBuffer retVal2 = new StringBuffer("");

		String err = "";

		// Variable for updating progress bar
		long msUpdate = 0;

		// Token for time counter
		long msTotal = 0;
		long msStart = 0;

		// Token for firmware download time-out
		long timeOut = 15 * 60 * 1000;

		// Last status written to the progress bar
		String currentStatus = "";

		// Make a telnet object an connect
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			// Execute telnet sequence of commands to download PMI file
			if (PmiImage != null) {
				telnet.sendString("copy tftp SW_image" + PmiImage + " "
						+ ImageFileName + " " + TftpServerIP);
			} else {
				telnet.sendString("copy tftp EW_archive " + ImageFileName + " "
						+ TftpServerIP);
			}
			telnet.sendString("Y");
			retVal.append(telnet.waitForString(m_prompt));

			if (retVal.toString().indexOf("Can't start download operation") != -1) {
				throw new FirmwareDownloadException("The Media Gateway is in the incorrect state to perform "
								+ "an upgrade. This may mean the machine has recently performed a reboot "
								+ "and has not come up completely, or another upgrade may be in progress.  "
								+ "Please wait a few minutes and try again.");
			}

			// Start time counter
			msStart = System.currentTimeMillis();
			msUpdate = msStart;
			msTotal = 0;

			telnet.setTimeOut(30000);

			// Keep send the command until firmware download is complete
			while (retVal.toString().indexOf("Idle") == -1) {

				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());

				// Get total time elapse on the download here
				msTotal = System.currentTimeMillis() - msStart;

				telnet.sendString("show download software status 10");
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());

				// Before proceeding, make sure we got good output
				if (retVal.toString().indexOf("Running state") == -1) {
					throw new AiwTelnetException("Recieved wrong output from the firmware download command.");
				}

				// If we timed out, throw an exception
				if (msTotal > timeOut) {
					throw new FirmwareDownloadException(
							"Timed out waiting for the firmware upgrade to complete.  Click \"Refresh\" "
									+ "on the firmware upgrade page to check if the upgrade completed despite the time "
									+ "out.  If it did not complete, attempt the upgrade again.");
				}
				// Parse the return string to see if progress has been made
				retVal.delete(0, retVal.toString().indexOf("Running state") + 1);
				retVal.delete(0, retVal.toString().indexOf(": ") + 1);
				retVal.delete(retVal.toString().indexOf("Failure display"),
						retVal.toString().length());

				// Parse the return string to see if error has occured
				retVal2.delete(0, retVal2.toString().indexOf("Failure display")
						+ 1);
				retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
				retVal2.delete(retVal2.toString().indexOf("Last warning"),
						retVal2.toString().length());

				// If the error code is not "No error" or null throw exception
				if (retVal2.toString().indexOf("No Error") == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new FirmwareDownloadException(retVal2.toString());
				}

				// If the current status is different than previous status,
				// update progress bar
				// otherwise wait 1 more min before writing to progress bar,
				// limiting
				// possible time out
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					// Set the last time we updated the progressbar to this
					// time.
					msUpdate = System.currentTimeMillis();
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				} else if (System.currentTimeMillis() - msUpdate > 60000) {
					msUpdate = System.currentTimeMillis();
					pb.output(currentStatus);
				}

				// Sleep 1 sec to limit traffic usage.
				sleep(1);

			}
			// Firmware upgrade was successful
			pb.output("Firmware upgraded successfully!");
			// Finish the telnet
			telnet.disconnect();
		} catch (AiwTelnetException ate) {
			telnet.disconnect();
			throw ate;
		} catch (FirmwareDownloadException fde) {
			telnet.disconnect();
			throw fde;
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public void upgradeMmFirmware(String MmId, String ImageFileName,
			String TftpServerIP, ProgressBase pb) throws AiwTelnetException,
			FirmwareDownloadException {
		checkSingleLine(MmId);
		checkSingleLine(ImageFileName);
		checkSingleLine(TftpServerIP);

		// For telnet token
		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");

		// Token for time counter
		long msTotal = 0;
		long msStart = 0;

		// Token for firmware download time-out
		long timeOut = 10 * 60 * 1000;

		// Last status written to the progress bar
		String currentStatus = "";

		// Make a telnet object an connect
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
			// Execute telnet sequence of commands to download MM file
			telnet.sendString("copy tftp module " + ImageFileName + " "
					+ TftpServerIP + " " + MmId);
			telnet.waitForTime(3000);
			telnet.sendString("Y");
			retVal.append(telnet.waitForString(m_prompt));

			if (retVal.toString().indexOf("Can't start download operation") != -1) {
				throw new FirmwareDownloadException("The Media Gateway is in the incorrect state to perform "
								+ "an upgrade. This may mean the machine has recently performed a reboot "
								+ "and has not come up completely, or another upgrade may be in progress.  "
								+ "Please wait a few minutes and try again.");
			}

			// Start time counter
			msStart = System.currentTimeMillis();
			msTotal = 0;

			// Keep send the command until firmware download is complete
			// Need at least 5 successive idles
			int idleCount = 0;
			String prevRetVal = "";
			while (idleCount < 5) {
				// Get total time elapse on the download here
				msTotal = System.currentTimeMillis() - msStart;

				telnet.sendString("show download software status " + MmId);
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());

				// Before proceeding, make sure we got good output
				if (retVal.toString().indexOf("Running state") == -1) {
					throw new AiwTelnetException(
							"Recieved wrong output from the firmware download command.");
				}
				// If we timed out, throw an exception
				if (msTotal > timeOut) {
					throw new FirmwareDownloadException(
							"Timed out waiting for the firmware upgrade to complete.  Click \"Refresh\" "
									+ "on the firmware upgrade page to check if the upgrade completed despite the time "
									+ "out.  If it did not complete, attempt the upgrade again.");
				}

				// Parse the return string to see if progress has been made
				retVal.delete(0, retVal.toString().indexOf("Running state") + 1);
				retVal.delete(0, retVal.toString().indexOf(": ") + 1);
				retVal.delete(retVal.toString().indexOf("Failure display"),
						retVal.toString().length());

				// Parse the return string to see if error has occured
				retVal2.delete(0, retVal2.toString().indexOf("Failure display")
						+ 1);
				retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
				retVal2.delete(retVal2.toString().indexOf("Last warning"),
						retVal2.toString().length());

				// If the error code is not "No error" or null throw exception
				if (retVal2.toString().indexOf("No Error") == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new FirmwareDownloadException(retVal2.toString());
				}

				// If the current status is different than previous status,
				// update progress bar
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}

				// Sleep 1 sec before running show command again to limit
				// network
				// traffic usage
				sleep(1);

				// Increment the idle count if the return value says idle 2
				// times in a row
				if (retVal.toString().indexOf("Idle") >= 0) {
					if (prevRetVal.indexOf("Idle") >= 0) {
						idleCount++;
					} else {
						idleCount = 0;
					}
				} else {
					idleCount = 0;
				}

				// Set the previous return to this return value.
				prevRetVal = retVal.toString();

			}
			// Finish the telnet
			telnet.disconnect();
		} catch (AiwTelnetException ate) {
			telnet.disconnect();
			throw ate;
		} catch (FirmwareDownloadException fde) {
			telnet.disconnect();
			throw fde;
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public void uploadTftpFile(String serverName, String fileName,
			String commandName, String protocol, String username,
			String password, ProgressBase pb) throws AiwTelnetException,
			FirmwareDownloadException {
		checkSingleLine(serverName);
		checkSingleLine(fileName);
		checkSingleLine(commandName);
		checkSingleLine(protocol);
		checkSingleLine(username);
		checkSingleLine(password);

		// For telnet token
		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");

		// The last part of the show command
		String statusType = "";

		// Token for time counter
		long msTotal = 0;
		long msStart = 0;

		// Token for firmware download time-out
		long timeOut = 10 * 60 * 1000;

		// Last status written to the progress bar
		String currentStatus = "";

		// Make a telnet object an connect
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			// Execute telnet sequence of commands to download URL file (same
			// as MM)
			telnet.sendString("copy " + protocol + " " + commandName
					+ " " + fileName + " " + serverName);
			AiwLogger.error(FILENAME, "copy " + protocol + " " + commandName
					+ " " + fileName + " " + serverName);
			telnet.waitForTime(3000);

			// Confirm the copy
			telnet.sendString("Y");

			if (protocol.equals("TFTP")) {
				// Get the output of the overwrite prompt
				retVal.append(telnet.waitForString(m_prompt));

				// Checks if error is thrown due to MG being busy
				if (retVal.toString().indexOf("Can't start download operation") != -1) {
					throw new FirmwareDownloadException(
						"The Media Gateway is in the incorrect state to perform "
								+ "an upgrade. This may mean the machine has recently performed a reboot "
								+ "and has not come up completely, or another upgrade may be in progress.  "
								+ "Please wait a few minutes and try again.");
				}
			}
			// Else if not TFTP
			else {

				// Wait for user name prompt
				telnet.waitForString("sername: ");
				telnet.sendString(username);

				// Wait for password prompt
				telnet.waitForString("assword: ");
				telnet.sendString(password);

				// Wait for command prompt
				telnet.waitForString(m_prompt);
			}

			// Start time counter
			msStart = System.currentTimeMillis();
			msTotal = 0;

			if (commandName.indexOf("phone-image") == -1) {
				statusType = "phone-script-file";
			} else {
				statusType = "phone-image-file";
			}

			// Keep send the command until firmware download is complete
			while (retVal.toString().indexOf("Idle") == -1) {
				// Get total time elapse on the download here
				msTotal = System.currentTimeMillis() - msStart;

				telnet.sendString("show download " + statusType + " status");
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());

				// Before proceeding, make sure we got good output
				if (retVal.toString().indexOf("Running state") == -1) {
					throw new AiwTelnetException("Recieved wrong output from the firmware download command.");
				}

				// If we timed out, throw an exception
				if (msTotal > timeOut) {
					throw new FirmwareDownloadException(
							"Timed out waiting for the firmware upgrade to complete.  Click \"Refresh\" "
									+ "on the firmware upgrade page to check if the upgrade completed despite the time "
									+ "out.  If it did not complete, attempt the upgrade again.");
				}

				// Parse the return string to see if progress has been made
				retVal.delete(0, retVal.toString().indexOf("Running state") + 1);
				retVal.delete(0, retVal.toString().indexOf(": ") + 1);
				retVal.delete(retVal.toString().indexOf("Failure display"),
						retVal.toString().length());

				// Parse the return string to see if error has occured
				retVal2.delete(0, retVal2.toString().indexOf("Failure display")
						+ 1);
				retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
				retVal2.delete(retVal2.toString().indexOf("Last warning"),
						retVal2.toString().length());

				// If the error code is not "No error" or null throw exception
				if (retVal2.toString().indexOf("No Error") == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new FirmwareDownloadException(retVal2.toString());
				}

				// If the current status is different than previous status,
				// update progress bar
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}

			}
			// Finish the telnet
			telnet.disconnect();
		} catch (AiwTelnetException ate) {
			telnet.disconnect();
			throw ate;
		} catch (FirmwareDownloadException fde) {
			telnet.disconnect();
			throw fde;
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}

	public String showAuthStatus() throws Exception {

		// Make a telnet object an connect
		try {
			String authstatus = telnetCommand("show auth-file info", m_prompt);

			int start = authstatus.indexOf("AF ID");
			int end = authstatus.indexOf("Date/time");

			String afId = authstatus.substring(start, end);
			afId = afId.replaceAll(" ", "");
			afId = afId.replaceAll("\r\n", "");

			String[] afIdValues = afId.split(":");

			if (afIdValues.length > 1) {
				return "Installed";
			} else {
				return "Not Installed";
			}

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "showAuthStatus: "
					+ e.getMessage());
			throw e;
		}
	}

	public String showInterfaceConsole() throws AiwTelnetException {
		try {
			return telnetCommand("show interface console", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "showInterfaceConsole: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"telnetCommand(\"show interface console\") failed!");
		}

	}
	
	public String configureInterfaceConsoleYesNo(String command) throws AiwTelnetException {
		try {
			return telnetInterfaceConsoleCmdYesNo(command, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME,
					"configureInterfaceConsoleYesNo: " + e.getMessage());
			throw new AiwTelnetException(
					"telnetInterfaceConsoleCmdYesNo(\"" + command + "\") failed!");
		}
	}

	public String configureInterfaceConsole(String command)
			throws AiwTelnetException {

		try {
			return telnetInterfaceConsoleCmd(command, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "configureInterfaceConsole: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"telnetInterfaceConsoleCmd(\"" + command + "\") failed!");
		}
	}

	public String showInterfaceUSBModem() throws AiwTelnetException {
		try {
			return telnetCommand("show interface usb-modem", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "showInterfaceUSBModem: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"telnetCommand(\"show interface usb-modem\") failed!");
		}

	}

	public String configureInterfaceUSBModem(String command)
			throws AiwTelnetException {

		try {
			return telnetInterfaceUSBModemCmd(command, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "configureInterfaceUSBModem: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"telnetInterfaceUSBModemCmd(\"" + command + "\") failed!");
		}
	}

	private boolean useOldModuleTypes() {
		// For parsing version numbers
		StringTokenizer tokens;

		// boolean value to return when finished
		boolean useOldVersions = false;

		int fwCurrentMajor = 0;
		int fwCurrentMinor = 0;
		int fwCurrentBuild = 0;

		// Parse the Mg firmware version
		try {
			// Check syntax of string
			if (m_mgFwVersion.equals("")
					|| !m_mgFwVersion.matches("^[0-9]*[.][0-9]*[.][0-9]*$")) {

				useOldVersions = false;
			} else {

				// Parse this line and get the numbers
				tokens = new StringTokenizer(m_mgFwVersion, ".");

				// Get current firmware numbers
				fwCurrentMajor = Integer.parseInt(tokens.nextToken());
				fwCurrentMinor = Integer.parseInt(tokens.nextToken());
				fwCurrentBuild = Integer.parseInt(tokens.nextToken());

				// Test if version is 22.10.0 or later
				if (fwCurrentMajor > 22) {
					useOldVersions = false;
				} else {
					if (fwCurrentMajor == 22) {
						if (fwCurrentMinor > 10) {
							useOldVersions = false;
						} else {
							if (fwCurrentMinor == 10) {
								if (fwCurrentBuild >= 0)
								{
									useOldVersions = false;
								} else {

									useOldVersions = true;
								}
							} else {
								useOldVersions = true;
							}
						}
					} else // fwCurrentMajor < 22
					{
						useOldVersions = true;
					}
				}
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "useOldModuleTypes: "
					+ e.getMessage());
			useOldVersions = false;
		}

		return useOldVersions;
	}

	/*
	 * Function: sleep 
	 * Notes: Make current thread sleep
	 * Parameter: (IN)seconds => length of time (in seconds)
	 */
	public void sleep(int seconds) {
		try {
			Thread.sleep(seconds * 1000);
		} catch (InterruptedException e) {
			AiwLogger.error(FILENAME, "Sleep Exception", e);
		}
	}

	public void setMasterKey(String masterKey)
			throws AiwTelnetException {

		try {
			telnetCommand("key config-key password-encryption " + masterKey, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME,
					"setMasterKey: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the new master key.");
		}
	}

	/*
	 * Ensures a value sent to the gateway CLI stays on a single line.
	 */
	private static void checkSingleLine(String value) throws AiwTelnetException {
		if (value != null
				&& (value.indexOf('\n') != -1 || value.indexOf('\r') != -1)) {
			throw new AiwTelnetException("Command text must be a single line.");
		}
	}
}
