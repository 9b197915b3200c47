package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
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
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * A low-level interface to the G430 media gateway using SNMP and Telnet.
 * Through the functions in this class, it's possible to get
 * information about, configure, and upgrade a G430 media gateway.
 */
public class G430Impl extends InterfaceBase implements G430Interface {
	private static final String NA = "N/A";
	private static final String FILENAME = "G430Impl";

	// *** SNMP OIDs ***
	private static final String ACTIVE_CLOCK_SOURCE = "1.3.6.1.4.1.6889.2.9.1.2.3.3.0";
	private static final String MB_VOIP_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.4.5.1.11.100";
	private static final String MB_VOIP_IP_ADDR = "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.100";
	/**
	 * The slot number is appended after the trailing dot. For example, slot 3 reads this OID
	 * followed by "3".
	 */
	private static final String MEDIA_MODULE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.1.";
	private static final String MG_LIST = "1.3.6.1.4.1.6889.2.9.1.3.2.0";
	private static final String PMI_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.2.1.3.0";
	private static final String PMI_EW_FIRMWARE = "1.3.6.1.4.1.1751.2.53.2.1.1.6.10.11";
	private static final String PMI_HARDWARE = "1.3.6.1.4.1.6889.2.9.1.1.5.0";
	private static final String PMI_IP_ADDRESS = "1.3.6.1.4.1.6889.2.9.1.2.1.4.0";
	private static final String PMI_SERIAL_NUM = "1.3.6.1.4.1.6889.2.9.1.1.4.0";
	private static final String PMI_TYPE = "1.3.6.1.4.1.6889.2.9.1.1.2.0";
	private static final String MM_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.8.";
	private static final String MM_HARDWARE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.6.";
	private static final String MM_NAME = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.4.";
	private static final String MM_SERIAL_NUM = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.5.";
	private static final String MM_TYPE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.2.";
	private static final String MM_HW_SUFFIX = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.7.";
	private static final String MM_VOIP_IP_ADDR = "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.";
	private static final String PRIMARY_CLOCK_SOURCE = "1.3.6.1.4.1.6889.2.9.1.2.3.1.0";
	private static final String SECONDARY_CLOCK_SOURCE = "1.3.6.1.4.1.6889.2.9.1.2.3.2.0";
	private static final String STACK_POSITION = "1.3.6.1.4.1.6889.2.9.1.1.7.0";
	private static final String SYSTEM_NAME = "1.3.6.1.2.1.1.5.0";
	/**
	 * The suffix appended after the trailing dot comes from getTftpFileDesc.
	 */
	private static final String TFTP_FILE_DESC = "1.3.6.1.4.1.1751.2.53.2.1.1.4.10.";

	// *** Private fields for storing changed properties ***
	private String m_systemName = "";
	private String m_serialNumber = "";
	private String m_pmiVlan = "1";
	private String m_pmiIpAddress = "";
	private String m_pmiNetmask = "255.255.255.0";
	private String m_pmiDefaultGateway = "";
	private String m_voipIpAddress = "";
	private String m_mgcList = "";

	// *** Configuration settings ***
	private String m_server = "127.1.1.11";
	private String m_userid = "root";
	private String m_password = "root";
	private String m_snmpAccessString = "public";
	/**
	 * Every command treats output as finished when this text appears.
	 */
	private String m_prompt = ")#";
	/**
	 * Written by getPmiFwVintage and read by useOldModuleTypes.
	 */
	private String m_mgFwVersion = "";

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#ableToConnect()
	 */
	public boolean ableToConnect() {
		boolean rc = false;
		try {
			// No user or password is set, so this checks reachability on port 23 without logging
			// in.
			AiwTelnetClient telnet = new AiwTelnetClient();
			telnet.setServer(m_server);
			telnet.setPort(23);
			AiwLogger.warning(FILENAME, "ableToConnect: About to connect!");
			rc = telnet.ableToConnect();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "ableToConnect: " + e.getMessage());
		}
		return rc;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#addMgc(java.lang.String)
	 */
	public void addMgc(String mgcIpAddress) throws AiwTelnetException {
		try {
			telnetCommand("set mgc list " + mgcIpAddress, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "addMgc: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not add the following IP Address to the Media Gateway Controller List:  IP Address = "
							+ mgcIpAddress);
		}
		// Updated only after the command succeeds, and it holds just the last address added.
		m_mgcList = mgcIpAddress;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#clearMgcList()
	 */
	public void clearMgcList() throws AiwTelnetException {
		try {
			telnetCommand("clear mgc list", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "clearMgcList: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not clear the Media Gateway Controller List.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#clearPrimarySyncSource()
	 */
	public void clearPrimarySyncSource() throws AiwTelnetException {
		try {
			telnetCommand("clear sync interface primary", m_prompt);
		} catch (Exception e) {
			AiwLogger
					.warning(FILENAME, "clearPrimarySyncSource: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not clear the Primary Sync Source Interface.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#clearSecondarySyncSource()
	 */
	public void clearSecondarySyncSource() throws AiwTelnetException {
		try {
			telnetCommand("clear sync interface secondary", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "clearSecondarySyncSource: "
					+ e.getMessage());
			throw new AiwTelnetException(
					"Could not clear the Secondary Sync Source Interface.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#copyAuthFile(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String,
	 *      java.lang.String, com.jaltatia.si.aiw.infrastructure.SessionManager,
	 *      com.jaltatia.si.aiw.infrastructure.ProgressBase)
	 */
	public void copyAuthFile(String protocol, String filename, String ip,
			String username, String password, SessionManager sessMgr,
			ProgressBase pb) throws Exception {

		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");

		long msTotal = 0;
		long msStart = 0;
		// 600000 ms is 10 minutes, measured from the first status poll.
		long timeOut = 600000; // 10 minutes to complete the installation

		String currentStatus = "";

		// Make the auth file copy call
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			requireSingleLine(protocol, filename, ip, username, password);
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			telnet.connect();

			// Protocol names are matched in lower case. Any other value sends no copy command, but
			// the status loop below still runs.
			if (protocol.equals("tftp")) {
				// Make the telnet client call to copy the tftp file
				try {
					telnet.sendString("copy " + protocol + " auth-file "
							+ filename + " " + ip);
					// The copy command asks for confirmation. The "Y" must follow that prompt, or
					// the copy does not start.
					telnet.waitForString("do you want to continue (Y/N)?");
					telnet.sendString("Y");
					// Wait for telnet prompt
					telnet.waitForString(m_prompt);
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "copy Tftp Authentication File"
							+ ": " + e.getMessage());
					throw new AiwTelnetException(
							"copy Tftp Authentication File failed!");
				}// End of the block try catch for the tftp case
			} else if (protocol.equals("ftp") || protocol.equals("scp")) {
				telnet.sendString("copy " + protocol + " auth-file " + filename
						+ " " + ip);
				telnet.waitForString("do you want to continue (Y/N)?");
				AiwLogger.info(FILENAME, "Got confirmation to continue!");
				telnet.sendString("Y");
				AiwLogger.info(FILENAME, "Sent Y as response!");
				String name = telnet.waitForString("sername: ");
				AiwLogger.info(FILENAME, "Waiting for username!" + name);
				telnet.sendString(username);
				AiwLogger.info(FILENAME, "Sent username as string!");
				// The password prompt is not matched. Whatever arrives within a fixed 8 s is
				// logged, and then the password is sent.
				String pass = telnet.waitForTime(8000);
				AiwLogger.info(FILENAME, "Waiting for Password! --" + pass
						+ "--");
				telnet.sendString(password);
				AiwLogger.info(FILENAME, "Sent password as string!");
				telnet.waitForString(m_prompt);
				AiwLogger.info(FILENAME, "Waiting for prompt at last!");
			}

			// Get the start time
			msStart = System.currentTimeMillis();
			msTotal = 0;

			// "download failure display"
			// If an error is spotted, then throw exception indicating error
			// message that reads the download failure display.

			while ((retVal.toString().indexOf("Idle")) == -1) {
				// Update the time differnce
				msTotal = System.currentTimeMillis() - msStart;

				// Request the auth-file download status
				telnet.sendString("show download auth-file status");
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());

				// Get the output of the command. Check for errors here
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());
				// Checked before the timeout, so output in the wrong format is reported even after
				// the time limit has passed.
				if ((retVal.toString().indexOf("Running state")) == -1) {
					throw new AiwTelnetException(
							"Recieved wrong output from the auth-file download command.");
				}

				// Check if we have timed out
				if (msTotal > timeOut) {
					throw new Exception(
							"Timed out waiting for the auth-file download to complete.  "
									+ "Click \"Refresh\" on the Install Authentication File "
									+ "page to check if the install completed despite the "
									+ "time out.  If it did not complete, attempt the "
									+ "install again.");
				}

				// Remove everything up to the "Running state" substring
				retVal.delete(0, (retVal.toString().indexOf("Running state") + 1));

				// Remove up to the first ":" and the space after it
				retVal.delete(0, (retVal.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the
				// "Failure display" substring
				retVal.delete((retVal.toString().indexOf("Failure display")),
						retVal.toString().length());
				retVal2.delete(0, (retVal2.toString().indexOf("Failure display") + 1));

				// Remove up to the first ":" and the space after it
				retVal2.delete(0, (retVal2.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the "Last warning"
				// substring
				retVal2.delete((retVal2.toString().indexOf("Last warning")),
						retVal2.toString().length());

				// A failure field showing neither "No Error" nor "(null)" is an error report from
				// the gateway. Its text becomes the exception message.
				if ((retVal2.toString().indexOf("No Error")) == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new Exception(retVal2.toString());
				}

				// If we've found a different status from retVal, display
				// it with pb.output()
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}

			} // End of while loop waiting for status string to include "Idle"

			telnet.disconnect();
		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "copyAuthFile: " + e.getMessage());
			throw e;
		}
		// After the file is copied, perform the copy running configuration to
		// startup configuration and then reset the PMI.

		try {
			// The copy runs on its own telnet session after the first one is closed. A failure
			// here stops the method before the reset.
			copyConfiguration();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "copyConfiguration: " + e.getMessage());
			throw e;
		}
		try {
			sessMgr.TickleWebExpireTime();
			// Reset the PMI
			resetPmi();
			pb.output("Resetting the gateway. This may take several minutes...");
			String note = "If Gateway takes more time to come up, it may cause the wizard browser connection to be dropped during reset, giving the impression that the wizard has hung. Therefore, if this page is displayed with no activity for 5 minutes, close the browser and launch the installation wizard again. Resume to Auth File installation page.You need not reinstall the Auth File again if status is displayed as installed.";
			pb.outputHighlight(note);
			// Wait for 30 seconds for the pmi to torn down
			Thread.sleep(30000);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "resetPmi: " + e.getMessage());
			throw e;
		}

		// Check to see when the PMI is ready to accept telnet commands again
		int i = 0;
		boolean connected = false;

		// Up to twelve attempts are made with 12 s between them, about 144 s after the first 30 s.
		// The waiting message is shown on every second attempt.
		while (!(connected = ableToConnect()) && (i < 12)) {
			// Update the web display's time
			sessMgr.TickleWebExpireTime();
			if (i % 2 > 0) {
				pb.output("Waiting for the Gateway reset to complete...");
			}
			Thread.sleep(12000);
			i++;
		}
		if (!connected) {
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to reset.");
			throw new Exception("Timed out waiting to connect to the Media Gateway");
		}
		sessMgr.TickleWebExpireTime();
		Thread.sleep(5000);
		pb.output("Reset complete!");
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#copyConfiguration()
	 */
	public void copyConfiguration() throws AiwTelnetException {

		AiwTelnetClient telnet = new AiwTelnetClient();

		StringBuffer retVal = new StringBuffer("");

		try {
			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();
			// The 60 s receive limit is set after connecting, so it applies to the save command
			// only.
			telnet.setTimeOut(1000 * 60);
			// Copy the running configuration to the startup configuration
			telnet.sendString("copy running-config startup-config");
			retVal.append(telnet.waitForString(m_prompt));
			telnet.disconnect();

		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "copyConfiguration: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not copy the runningconfiguration to the startup configuration.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getActiveClockSource()
	 */
	public String getActiveClockSource() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(ACTIVE_CLOCK_SOURCE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getActiveClockSource: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getAvailableFwVer(java.lang.String)
	 */
	public String getAvailableFwVer(String FwFile) {
		RandomAccessFile file;
		String FwVer = null;

		// "N/A" is the sentinel the file pickers return when no image was found. It is passed
		// straight through so no file named "N/A" is opened.
		if (FwFile.equals("N/A")) {
			return "N/A";
		}

		// Open the file and read out the firmware version
		try {
			file = new RandomAccessFile(FwFile, "r");
			try {
			// Only names ending in ".bin" use the trailer layout. A g430 image with another
			// extension falls through to the offset 16 read used for module images.
			if (FwFile.matches("^.*g430.*[.]bin$")) {
				// G430 host firmware image
				// We'll be 44 bytes from the end of the file
				file.seek(file.length() - 44);

				// We add the first 3 bytes at this location to
				// get the revision
				FwVer = Integer.toString(file.readUnsignedByte()) + ".";
				FwVer += Integer.toString(file.readUnsignedByte()) + ".";
				FwVer += Integer.toString(file.readUnsignedByte());
			} else if (FwFile.matches("^.*mm711h7.*[.]fdl$")) {
				try {
					// The version is taken from the file name
					String filename = FwFile;
					// For example, "/tftpboot/mm711h7v25.fdl" becomes "mm711h7v25.fdl". The
					// version is the text between the first "v" and the first ".", which is "25".
					// Any failure in this cut gives "0".
					filename = filename.substring(filename
							.indexOf("mm711h7"), filename.length());
					FwVer = filename.substring(filename.indexOf("v") + 1, filename
							.indexOf("."));
				} catch (Exception e) {
					FwVer = "0";
				}
			} else {
				// All other MM firmware images
				// We'll be 16
				// bytes from the beginning of the file that tells
				// us the major revision
				// of the file, and the next byte is a minor
				// revision field
				file.seek(16);
				FwVer = Integer.toString(file.readUnsignedByte());

				// Check for MM710B files
				if (FwFile.matches("^.*mm710b.*[.]fdl$")) {
					file.seek(516);

					// Read the npad value
					int specialMarker = file.readUnsignedShort();

					// Check for the special marker value to
					// indicate that we are a valid MM710B file
					if (specialMarker == 0x62AB) {
						// Read the file length
						file.seek(0x2200);
						String str = Integer.toHexString(file.readUnsignedShort())
								+ Integer.toHexString(file.readUnsignedShort());

						// Seek to the version byte that follows the
						// length read above
						int sizeOfA = Integer.parseInt(str, 16);
						file.seek(sizeOfA + 512 + 16);

						// Read and set the version
						FwVer = Integer.toString(file.readUnsignedByte());
					}
				}
			}
			} finally {
				file.close();
			}

			// Special case for the MM711v17 image: its header reports 16.
			if (FwFile.matches("^.*mm711v17[.]fdl$") && FwVer.equals("16")) {
				FwVer = "17";
			}

			return FwVer;

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getAvailableFwVer: " + e.getMessage());
			return "N/A";
		}

	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getHostname()
	 */
	public String getHostname() {
		String hostname = "";
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("hostname", m_prompt));
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getHostname: " + e.getMessage());
		}

		StringTokenizer tokens = new StringTokenizer(retVal.toString());
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken();
			// The hostname is enclosed in single quotes
			if (token.startsWith("'") && token.endsWith("'")) {
				hostname = token.substring(1, token.length() - 1);
			}
		}
		return hostname;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMgcList()
	 */
	public ArrayList getMgcList() {
		StringBuffer retVal = new StringBuffer("");
		ArrayList mgcList = new ArrayList();

		try {
			retVal.append(telnetCommand("show mgc list", m_prompt));
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getMgcList: " + e.getMessage());
		}

		StringTokenizer tokens = new StringTokenizer(retVal.toString());
		int c = 0;

		// Skip the first 4 tokens of the output to get our list
		while (c < 4 && tokens.hasMoreTokens()) {
			tokens.nextToken();
			c++;
		}

		// Add the IP addresses to the list
		while (tokens.hasMoreTokens()) {
			String mgc = tokens.nextToken();
			if (mgc.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")) {
				mgcList.add(mgc);
			}
		}

		return mgcList;
	}
/**
 * Fills up the given media gateway object with MG parameters
 * @param mg
 */
	public void getMgInfo(G430MediaGateway mg) {
		mg.setMgType(this.getPmiType());
		// getPmiFwVintage must run before the module lookups below, because it records the
		// firmware version that selects the module type codes.
		mg.setPmiFw(this.getPmiFwVintage());
		mg.setPmiEWFw(this.getPmiEWFwVintage());
		mg.setPmiHw(this.getPmiHwVintage());
		mg.setPmiAvailableFwFile(this.getPmiAvailableFwFile());
		mg.setPmiAvailableEWFwFile(this.getPmiAvailableEWFwFile());
		mg.setPmiAvailableFwVer(this.getAvailableFwVer(mg.getPmiAvailableFwFile()));
		mg.setPmiAvailableEWFwVer(this.getPmiAvailableEWFwVer(mg
				.getPmiAvailableEWFwFile()));
		if (mg.getPmiFw().equals(mg.getPmiAvailableFwVer())
				&& mg.getPmiAvailableFwVer() != "N/A") {
			mg.setPmiFwDownloaded(true);
		} else {
			mg.setPmiFwDownloaded(false);
		}
		if (mg.getPmiEWFw().equals(mg.getPmiAvailableEWFwVer())
				&& mg.getPmiAvailableEWFwVer() != "N/A") {
			mg.setPmiEWFwDownloaded(true);
		} else {
			mg.setPmiEWFwDownloaded(false);
		}
		mg.setPmiSN(this.getSerialNumber());

		// Module slots 1 to 8 are queried one by one, and each getter makes several SNMP requests.
		for (int i = 1; i <= 8; i++) {
			mg.setMmType(this.getMmType(i), i);
			mg.setMmFw(this.getMmFwVintage(i), i);
			mg.setMmHw(this.getMmHwVintage(i), i);

			mg.setMmAvailableFwFile(this.getMmAvailableFwFile(i), i);
			mg.setMmAvailableFwVer(this.getAvailableFwVer(mg.getMmAvailableFwFile(i)),
					i);
			// The hardware suffix is only recorded for MM710 and MM714 modules.
			if (mg.getMmType(i).equals("MM710") || mg.getMmType(i).equals("MM714")) {
				mg.setMmSuffix(this.getMmSuffix(i), i);
			}

			if (mg.getMmFw(i).equals(mg.getMmAvailableFwVer(i))
					&& mg.getMmAvailableFwVer(i) != "N/A") {
				mg.setMmFwDownloaded(true, i);
			} else {
				// An ICC slot has no module firmware file, so it always counts as downloaded.
				if (mg.getMmType(i).equals("ICC")) {
					mg.setMmFwDownloaded(true, i);
				} else {
					mg.setMmFwDownloaded(false, i);
				}
			}

			mg.setMmSN(this.getMmSerialNumber(i), i);
		}
		// Only TFTP slots 1 to 6 are read, although getTftpFileDesc accepts up to 10.
		for (int i = 1; i <= 6; i++) {
			mg.setTftpFileDesc(this.getTftpFileDesc(i), i);
			if (mg.getTftpFileDesc(i).trim().equals("N/A")) {
				mg.setTftpFileUploaded(false, i);
			} else {
				mg.setTftpFileUploaded(true, i);
			}
		}
		mg.setTftpServerEnabled(this.getTftpServerEnabled());

	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiAvailableEWFwFile()
	 */
	public String getPmiAvailableEWFwFile() {

		int i = 0;
		int fwHigh1 = 0, fwHigh2 = 0, fwHigh3 = 0;
		int fwCurrent1 = 0, fwCurrent2 = 0, fwCurrent3 = 0;
		int fwIndex = 0;
		String s = null;
		String path = null;
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");
		String searchString = "g430_emweb";

		// Run the shell command
		try {
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));

			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p
					.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(p
					.getErrorStream()));

			// Read the output from the command in our return string
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// Print out stderr from the command
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getPmiAvailableEWFwFile: " + s);
			}
			stdInput.close();
			stdError.close();
			p.getOutputStream().close();

			// Parse out the path, then the image file names and add them to
			// a list.
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			// Tokens are split on whitespace, and only tokens containing the search text become
			// candidates. A directory header containing that text is added too.
			while (tokens.hasMoreTokens()) {
				String req = tokens.nextToken();
				// If we find a substring with a "/", we have a new path
				if (req.startsWith("/")) {
					// "ls -R" prints each directory as a header ending in ":", so the last
					// character is dropped. For example, "/tftpboot/fw:" becomes the path
					// "/tftpboot/fw". Every later file name is joined to that path.
					path = req.substring(0, req.length() - 1);
				}

				if (req.indexOf(searchString) != -1) {
					req = path + "/" + req;
					fwList.add(req);
				}
			}// end while (tokens.hasMoreTokens())

			fwHigh1 = 0;
			fwHigh2 = 0;
			fwHigh3 = 0;
			fwIndex = 0;

			for (i = 0; i < fwList.size(); i++) {

				AiwLogger.debug(FILENAME, "Firmware " + i + ": "
						+ (String) fwList.get(i));

				// Open the file and read out the firmware version
				try {
					RandomAccessFile file;
					file = new RandomAccessFile((String) fwList.get(i), "r");

					// We'll be 84 bytes from the beginning of the file
					// that tells us the major revision
					// of the file, the next byte is the minor
					// rev field, and then the next
					// is the build field.
					try {
					file.seek(84);
					fwCurrent1 = file.readUnsignedByte();
					fwCurrent2 = file.readUnsignedByte();
					fwCurrent3 = file.readUnsignedByte();
					} finally {
						file.close();
					}

				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getPmiAvailableEWFwFile: "
							+ e.getMessage());
				}

				// The standard MG version number heirarchy:
				// first number has greatest importance, third number
				// least.

				if (fwCurrent1 > fwHigh1) {
					fwHigh1 = fwCurrent1;
					fwHigh2 = fwCurrent2;
					fwHigh3 = fwCurrent3;
					fwIndex = i;
				} else if (fwCurrent1 == fwHigh1) {
					if (fwCurrent2 > fwHigh2) {
						fwHigh1 = fwCurrent1;
						fwHigh2 = fwCurrent2;
						fwHigh3 = fwCurrent3;
						fwIndex = i;
					} else if (fwCurrent2 == fwHigh2) {
						if (fwCurrent3 > fwHigh3) {
							fwHigh1 = fwCurrent1;
							fwHigh2 = fwCurrent2;
							fwHigh3 = fwCurrent3;
							fwIndex = i;
						}
					}
				}

			}// end for (i=0; i<fwList.size(); i++)

			if (fwList.isEmpty()) {
				return "N/A";
			}
			if (fwHigh1 == 0 && fwHigh2 == 0 && fwHigh3 == 0) {
				return "N/A";
			}

			return (String) fwList.get(fwIndex);

		} catch (IOException e) {
			AiwLogger.error(FILENAME, "getPmiAvailableEWFwFile: " + e.getMessage());
		}

		return "N/A";
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiAvailableEWFwVer(java.lang.String)
	 */
	public String getPmiAvailableEWFwVer(String FwFile) {

		String FwVer = null;
		if (FwFile.equals("N/A")) {
			return "N/A";
		}
		try {
			// Open the file and read out the firmware version
			RandomAccessFile file;
			file = new RandomAccessFile(FwFile, "r");

			// 84 bytes from the beginning of the file that
			// tells us the major revision
			// of the file, the next byte is the minor
			// rev field, and then the next
			// is the build field.

			try {
			file.seek(84);
			FwVer = Integer.toString(file.readUnsignedByte());

			FwVer += "." + Integer.toString(file.readUnsignedByte());

			FwVer += "." + Integer.toString(file.readUnsignedByte());
			} finally {
				file.close();
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiAvailableEWFwVer: " + e.getMessage());
			return "N/A";
		}
		return FwVer;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiAvailableFwFile()
	 */
	public String getPmiAvailableFwFile() {

		int i = 0;
		int fwHighMajor = 0, fwHighMinor = 0, fwHighBuild = 0;
		int fwCurrentMajor = 0, fwCurrentMinor = 0, fwCurrentBuild = 0;
		int fwIndex = 0;
		String s = null;
		String path = null;
		String fwFile = null;
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");

		// Run the shell command
		try {
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));

			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p
					.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(p
					.getErrorStream()));

			// Read the output from the command in our return string
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// Print out stderr from the command
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getPmiAvailableFwFile: " + s);
			}
			stdInput.close();
			stdError.close();
			p.getOutputStream().close();

			// Parse out the path, then the image file names and add them to
			// a list.
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while (tokens.hasMoreTokens()) {
				String req = tokens.nextToken();
				// If we find a substring with a "/", we have a new path
				if (req.startsWith("/")) {
					path = req.substring(0, req.length() - 1);
				}

				if (req.indexOf("g430_sw") != -1) {
					req = path + "/" + req;
					fwList.add(req);
				}
			}// end while (tokens.hasMoreTokens())

			fwHighMajor = 0;
			fwHighMinor = 0;
			fwHighBuild = 0;
			fwIndex = 0;

			for (i = 0; i < fwList.size(); i++) {

				try {
					RandomAccessFile file;

					fwFile = (String) fwList.get(i);
					file = new RandomAccessFile(fwFile, "r");

					// We'll be 44 bytes from the end of the file
					// We add the first 3 bytes at this location to
					// read the revision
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

				// Versions are compared major first, then minor, then build. For example, 22.10.3
				// beats 22.9.40, and 22.10.3 beats 22.10.1. On a full tie the earlier file is
				// kept.
				if (fwCurrentMajor > fwHighMajor) {
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				} else if (fwCurrentMajor == fwHighMajor) {
					if (fwCurrentMinor > fwHighMinor) {
						fwHighMajor = fwCurrentMajor;
						fwHighMinor = fwCurrentMinor;
						fwHighBuild = fwCurrentBuild;
						fwIndex = i;
					} else if (fwCurrentMinor == fwHighMinor) {
						if (fwCurrentBuild > fwHighBuild) {
							fwHighMajor = fwCurrentMajor;
							fwHighMinor = fwCurrentMinor;
							fwHighBuild = fwCurrentBuild;
							fwIndex = i;
						}
					}
				}

			}// end for (i=0; i<fwList.size(); i++)

			if (fwList.isEmpty()) {
				return "N/A";
			}
			// An image whose version bytes read as 0.0.0 cannot win. If every candidate reads as
			// 0.0.0, no file is reported.
			if (fwHighMajor == 0 && fwHighMinor == 0 && fwHighBuild == 0) {
				return "N/A";
			}

			return (String) fwList.get(fwIndex);

		} catch (IOException e) {
			AiwLogger.error(FILENAME, "getPmiAvailableFwFile: " + e.getMessage());
		}

		return "N/A";
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiBootImage()
	 */
	public String getPmiBootImage() {
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show boot bank", m_prompt));
			// bank-A is tested first, so output that mentions both banks reports A.
			if (retVal.toString().indexOf("bank-A") != -1) {
				return "A";
			}
			if (retVal.toString().indexOf("bank-B") != -1) {
				return "B";
			}
			throw new Exception("Wrong command output: " + retVal.toString());
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiBootImage: " + e.getMessage());
		}
		return "";
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiDefaultGateway()
	 */
	public String getPmiDefaultGateway() {
		StringBuffer retVal = new StringBuffer("");
		String token = "";

		try {
			retVal.append(telnetCommand("show ip route", m_prompt));
			// A route table with no entries returns "" without logging.
			if (retVal.toString().indexOf("No entries") != -1) {
				return "";
			}

			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			tokens: while (tokens.hasMoreTokens()) {
				token = tokens.nextToken();

				if (token.indexOf("0.0.0.0") != -1) {
					while (tokens.hasMoreTokens()) {
						token = tokens.nextToken();
						if (token
								.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")) {
							return token;
						}
					}// end while (tokens.hasMoreTokens())
				}
			}// end tokens: while (tokens.hasMoreTokens())
			throw new NoSuchElementException("No default Gateway: "
					+ retVal.toString());
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiDefaultGateway: " + e.getMessage());
		}
		return "";
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiEWFwVintage()
	 */
	public String getPmiEWFwVintage() {
		String rs = "", vintage = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_EW_FIRMWARE);

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiFwVintage: " + e.getMessage());
			return "N/A";
		}
		if (rs.equals("")) {
			return "N/A";
		}
		// The value holds colon-separated hexadecimal bytes, optionally
		// prefixed with 0x; convert them to a dotted decimal version
		if (rs.indexOf("0x") != -1) {
			// Everything up to and including the first "0x" is dropped, so the text must begin
			// with the hex fields after that.
			rs = rs.substring(rs.indexOf("0x") + 2);
		}
		StringTokenizer tokens = new StringTokenizer(rs, ":");
		try {
			for (int i = 0; i < 3; i++) {
				// Only the first three colon-separated hex fields are used. For example,
				// "0x16:0a:03:00" gives "22.10.3". Fewer than three fields, or a non-hex field,
				// gives "N/A".
				vintage = vintage + Integer.parseInt(tokens.nextToken(), 16);
				if (i != 2) {
					vintage = vintage + ".";
				}
			}

			return vintage;
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiFwVintage: " + e.getMessage());
			return "N/A";
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiFwVintage()
	 */
	public String getPmiFwVintage() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_FIRMWARE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiFwVintage: " + e.getMessage());
			return "N/A";
		}
		// Save this info for external access if we need it
		m_mgFwVersion = rs;

		if (rs.equals("")) {
			return "N/A";
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiHwVintage()
	 */
	public String getPmiHwVintage() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_HARDWARE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiHwVintage: " + e.getMessage());
			return "N/A";
		}
		if (rs.equals("")) {
			return "N/A";
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiIpAddress()
	 */
	public String getPmiIpAddress() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_IP_ADDRESS);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiIpAddress: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiNetmask()
	 */
	public String getPmiNetmask() {
		StringBuffer retVal = new StringBuffer("");
		// Cleared first, so a failed or unmatched read returns "" rather than the value from a
		// setter or an earlier read.
		m_pmiNetmask = "";

		try {
			retVal.append(telnetCommand("show interface", m_prompt));
			AiwLogger.warning(FILENAME, "getPmiNetmask: show interface output\n"
					+ retVal.toString());
			if (retVal.toString().indexOf("mask is") != -1) {
				// The netmask is the first token after "mask is". Only the first interface in the
				// output that shows a mask is used.
				retVal.delete(0, retVal.toString().indexOf("mask is") + "mask is".length());

				StringTokenizer tokens = new StringTokenizer(retVal.toString());

				if (tokens.hasMoreTokens()) {
					m_pmiNetmask = tokens.nextToken();
				} else {
					throw new NoSuchElementException();
				}
			} else {
				m_pmiNetmask = "";
			}
		} catch (NoSuchElementException nsee) {
			AiwLogger.warning(FILENAME, "getPmiNetmask: Wrong command output: "
					+ retVal.toString());
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiNetmask: " + e.getMessage());
		}
		return m_pmiNetmask;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiType()
	 */
	public String getPmiType() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_TYPE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiType: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiVlan()
	 */
	public String getPmiVlan() {
		// Read the PMI vlan from the "show pmi" output
		StringBuffer retVal = new StringBuffer("");
		// Cleared first, so failures return "" instead of the default "1" or a value set earlier.
		m_pmiVlan = "";

		try {
			retVal.append(telnetCommand("show pmi", m_prompt));

			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			// Tokens are consumed up to the first one containing "Vlan", and the token after it is
			// the VLAN. Empty output throws NoSuchElementException, which is logged as wrong
			// output.
			while (tokens.nextToken().indexOf("Vlan") == -1) {
				if (!tokens.hasMoreTokens()) {
					throw new NoSuchElementException();
				}
			}

			if (tokens.hasMoreTokens()) {
				m_pmiVlan = tokens.nextToken();
			} else {
				throw new NoSuchElementException();
			}
		} catch (NoSuchElementException nsee) {
			AiwLogger.warning(FILENAME, "getPmiVlan: Wrong command output: "
					+ retVal.toString());
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiVlan: " + e.getMessage());
		}
		return m_pmiVlan;
	}// end getPmiVlan()

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPmiVoipFwVintage()
	 */
	public String getPmiVoipFwVintage() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MB_VOIP_FIRMWARE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPmiVoipFwVintage: " + e.getMessage());
			return "N/A";
		}
		if (rs.equals("")) {
			return "N/A";
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmAvailableFwFile(int)
	 */
	public String getMmAvailableFwFile(int mm) {

		// SNMP values
		AiwSnmpAgent snmp = null;
		String req = "0";

		// File searching
		int i = 0;
		int fwHigh = 0, fwCurrent = 0;
		int fwIndex = 0;
		String s = null;
		String path = null;
		String searchString = "";
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");

		// File reading
		int hwVintage = 0;
		String mmHwSuffix = "";
		RandomAccessFile file = null;

		// If we can't find a module in media module number "mm", just return
		// "N/A" typically.
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			// A slot holds a module only when this value equals the slot number itself. Every
			// module getter checks that first and returns "N/A" otherwise.
			req = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {
			if (mm != 0) {
				return ("N/A");
			}
		}

		if (!req.equals(Integer.toString(mm))) {
			return "N/A";
		}
		if (req.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				req = snmp.sendGetRequest(MM_TYPE + mm);
			} catch (Exception e) {
				AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
				return "N/A";
			}
			int moduleType = Integer.parseInt(req);
			// Module type codes differ between older and newer MG firmware
			if (useOldModuleTypes()) {
				switch (moduleType) {
					case 0: // ICC
						return "N/A";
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
						// check for hw vintage for something smart to
						// do...
						try {
							hwVintage = Integer.parseInt(this.getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 20;
						}
						// Module file families are chosen by hardware vintage. If the vintage
						// cannot be parsed (for example "N/A"), 20 is assumed, which selects the
						// "mm711h20" family.
						if (hwVintage == 7) {
							searchString = "mm711h7";
						} else if (hwVintage >= 20) {
							searchString = "mm711h20";
						}
						break;
					case 5: // MM710
						try {
							snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
							mmHwSuffix = snmp.sendGetRequest(MM_HW_SUFFIX + mm).trim();
							if (mmHwSuffix.equals("A"))
								searchString = "mm710v";
							else if (mmHwSuffix.equals("B"))
								searchString = "mm710bv";
							else
								searchString = "mm710";
						} catch (Exception e) {
							searchString = "mm710";
						}
						break;
					case 7: // MM714
						searchString = "mm714";
						break;
					case 8: // MM722
						searchString = "mm722";
						break;
					case 9: // Analog MM
						searchString = "mmanalog";
						break;
					case 26: // MM118
						searchString = "mm118";
						break;
					case 241: // ICC
						return "N/A";

					case 255: // Unknown
						return "N/A";
					default:
						return "N/A";
				}
			} else {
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

						// check for hw vintage for something smart to
						// do...
						try {
							hwVintage = Integer.parseInt(this.getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 20;
						}
						// Checked in this order, vintage 7 maps to h7, 30 or more to h30, 20 to 29
						// to h20, and anything else stays on "mm711v".
						if (hwVintage == 7) {
							searchString = "mm711h7";
						} else if (hwVintage >= 30) {
							searchString = "mm711h30";
						} else if (hwVintage >= 20) {
							searchString = "mm711h20";
						}
						break;
					case 5: // MM710
						try {
							snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
							mmHwSuffix = snmp.sendGetRequest(MM_HW_SUFFIX + mm).trim();
							// "mm710v" does not match "mm710bv" names, because after "mm710" comes
							// "b". Suffix A therefore never picks a B image, and suffix B never
							// picks an A image. An unknown suffix or a failed lookup uses "mm710",
							// which matches both.
							if (mmHwSuffix.equals("A"))
								searchString = "mm710v";
							else if (mmHwSuffix.equals("B"))
								searchString = "mm710bv";
							else
								searchString = "mm710";
						} catch (Exception e) {
							searchString = "mm710";
						}
						break;
					case 9: // MM714
						searchString = "mm714v";
						// check for hw vintage
						try {
							hwVintage = Integer.parseInt(this.getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 10;
						}
						// If the vintage cannot be read, 10 is assumed, which picks the "mm714h"
						// family.
						if (hwVintage >= 10) {
							searchString = "mm714h";
						}
						break;
					case 10: // MM722
						searchString = "mm722";
						break;
					case 16: // Analog MM
						searchString = "mmanalogv";
						// check for hw vintage
						try {
							hwVintage = Integer.parseInt(this.getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 10;
						}
						// If the vintage cannot be read, 10 is assumed, which picks the
						// "mmanalogh" family. Codes 16 and 19 share this handling.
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
					case 19: // Analog MM
						searchString = "mmanalogv";
						// check for hw vintage
						try {
							hwVintage = Integer.parseInt(this.getMmHwVintage(mm));
						} catch (Exception e) {
							hwVintage = 10;
						}
						if (hwVintage >= 10) {
							searchString = "mmanalogh";
						}
						break;
					case 26: // MM118
						searchString = "mm118";
						break;

					case 255: // Unknown
						return "N/A";
					default:
						return "N/A";
				}
			}
		}

		// Run the shell command
		try {
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p
					.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(p
					.getErrorStream()));

			// Read the output from the command in our return string
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// Print out stderr from the command
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getMmAvailableFw: " + s);
			}
			stdInput.close();
			stdError.close();
			p.getOutputStream().close();

			// Parse out the path, then the image file names and add them to
			// a list.
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while (tokens.hasMoreTokens()) {
				req = tokens.nextToken();
				// If we find a substring with a "/", we have a new path
				if (req.startsWith("/")) {
					path = req.substring(0, req.length() - 1);
				}

				if (req.indexOf(searchString) != -1) {
					req = path + "/" + req;
					fwList.add(req);
				}
			}// end while (tokens.hasMoreTokens())

			fwHigh = 0;
			fwIndex = 0;
			for (i = 0; i < fwList.size(); i++) {
				// Open the file and read out the firmware version
				try {
					file = new RandomAccessFile((String) fwList.get(i), "r");
					try {
					// We'll be 16 bytes from the beginning of the file
					// that tells us the major revision
					// of the file, and the next byte is a minor
					// revision field
					file.seek(16);
					fwCurrent = file.readUnsignedByte();

					// Check for special cases - MM710B
					if (searchString.indexOf("mm710") != -1) {
						if (mmHwSuffix.equals("B")) {
							file.seek(516);

							// Read the npad value
							int specialMarker = file.readUnsignedShort();

							// Check for the special marker value to
							// indicate that we are a valid MM710B file
							if (specialMarker == 0x62AB) {
								// Read the file length
								file.seek(0x2200);
								String str = Integer.toHexString(file
										.readUnsignedShort())
										+ Integer.toHexString(file.readUnsignedShort());

								// Seek to the version byte that follows the
								// length read above
								int sizeOfA = Integer.parseInt(str, 16);
								file.seek(sizeOfA + 512 + 16);

								// Read and set the version
								fwCurrent = file.readUnsignedByte();
							}
						}
					}
					} finally {
						file.close();
					}

				} catch (Exception e) {
					AiwLogger
							.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
				}
				// Check for special cases - MM711 revs
				if (searchString.indexOf("mm711") != -1) {
					// MM711 files are filtered by hardware vintage, and a rejected file is scored
					// 0 so it can never be picked. Vintage 6 or lower keeps versions up to 19.
					// Vintage 7 keeps only 20 to 49, taken from the file name. Vintage 20 or above
					// keeps 50 and up. Vintages 8 to 19 keep nothing.
					String filename = (String) fwList.get(i);
					if (hwVintage <= 6) {
						if (fwCurrent > 19) {
							fwCurrent = 0;
						}
						if (filename.matches("^.*mm711v17[.]fdl$")) {
							// special case
							if (fwCurrent == 16) {
								fwCurrent = 17;
							}
						}
					} else if (hwVintage == 7) {
						// mm711h7: the version is taken from the file name
						try {
							// Version from the name. For example, "/tftpboot/mm711h7v25.fdl" is
							// cut to "mm711h7v25.fdl", and the text between the first "v" and the
							// first "." gives 25. A name without those markers scores 0.
							filename = filename.substring(filename.indexOf(searchString),
									filename.length());
							filename = filename.substring(filename.indexOf("v") + 1,
									filename.indexOf("."));
							fwCurrent = Integer.parseInt(filename);
						} catch (Exception e) {
							fwCurrent = 0;
						}
						if (fwCurrent < 20 || fwCurrent >= 50) {
							// not 20x or 30x type files
							fwCurrent = 0;
						}

					} else if (hwVintage >= 20) {
						if (fwCurrent < 50) {
							fwCurrent = 0;
						}
					} else {
						fwCurrent = 0;
					}
				}
				// The comparison is strict, so among files with equal versions the first one in
				// the listing wins.
				if (fwCurrent > fwHigh) {
					fwHigh = fwCurrent;
					fwIndex = i;
				}
			}// end for (i=0; i<fwList.size(); i++)

			if (fwList.isEmpty()) {
				return "N/A";
			}
			// A best score of 0 means no candidate was usable. This returns the same "N/A" as an
			// empty listing.
			if (fwHigh == 0) {
				return "N/A";
			}

			return (String) fwList.get(fwIndex);
		} catch (IOException e) {
			AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
			return "N/A";
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmCode(java.lang.String)
	 */
	public String getMmCode(String mm) {
		// Run the shell command
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show mg list_config", m_prompt));

			// mm is found as a plain substring, so its first occurrence anywhere in the output is
			// used. After it, one token is skipped and the next is returned.
			if (retVal.toString().indexOf(mm) == -1) {
				throw new StringIndexOutOfBoundsException("No information for Media Module "
						+ mm);
			}
			retVal.delete(0, (retVal.toString().indexOf(mm) + mm.length() + 1));

			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if (tokens.hasMoreTokens()) {
				tokens.nextToken();
				// If only one token follows the module, this throws, and the method returns "N/A".
				return tokens.nextToken();
			} else {
				throw new NoSuchElementException("No information for Media Module " + mm);
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getMmCode: " + e.getMessage());
		}
		return "N/A";
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmFwVintage(int)
	 */
	public String getMmFwVintage(int mm) {
		String rs = "";
		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {
			return "N/A";
		}
		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_FIRMWARE + mm);
			} catch (Exception e) {
				return "N/A";
			}
		} else {
			return "N/A";
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmHwVintage(int)
	 */
	public String getMmHwVintage(int mm) {
		String rs = "";
		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {
			return "N/A";
		}
		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_HARDWARE + mm);
			} catch (Exception e) {
				return "N/A";
			}
		} else {
			return "N/A";
		}

		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmName(java.lang.String)
	 */
	public String getMmName(String mm) {
		String rs = "";
		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {
			return "N/A";
		}
		// mm is compared as given, so it must be written exactly as the gateway returns the slot
		// number.
		if (rs.equals(mm)) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_NAME + mm);
			} catch (Exception e) {
				return "N/A";
			}
		} else {
			return "N/A";
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmSerialNumber(int)
	 */
	public String getMmSerialNumber(int mm) {
		String rs = "";
		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {
			return "N/A";
		}
		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_SERIAL_NUM + mm);
			} catch (Exception e) {
				return "N/A";
			}
		} else {
			return "N/A";
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmType(int)
	 */
	public String getMmType(int mm) {
		String rs = "";
		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {
			return "N/A";
		}
		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_TYPE + mm);

				// Look up the snmp enumerations
				// for the module type.
				// Old enumeration codes - used in older MG FW
				int moduleType = Integer.parseInt(rs);
				// The same numeric code means different modules in the two tables. For example, 7
				// is MM714 in the old table and ICC in the new one, and 9 is ANALOG in the old
				// table and MM714 in the new one. Keep this switch in step with the one in
				// getMmAvailableFwFile.
				if (useOldModuleTypes()) {
					switch (moduleType) {
						case 0:
							return "ICC";
						case 1:
							return "T1/E1-VoIP";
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
						case 9:
							return "ANALOG";
						case 26:
							return "MM118";
						case 241:
							return "ICC";
						case 255:
							return "UNKNOWN";
						default:
							return "UNKNOWN";
					}
				} else {
					switch (moduleType) {
						case 1:
							return "T1/E1-VoIP";
						case 2:
							return "MM720";
						case 3:
							return "MM712";
						case 4:
							return "MM711";
						case 5:
							return "MM710";
						case 7:
							return "ICC";
						case 9:
							return "MM714";
						case 10:
							return "MM722";
						case 16:
							return "ANALOG";
						case 17:
							return "MM717";
						case 18:
							return "MM716";
						case 19:
							return "ANALOG";
						case 26:
							return "MM118";
						case 255:
							return "UNKNOWN";
						default:
							break;
					}
					return "UNKNOWN";
				}
			} catch (Exception e) {
				return "N/A";
			}
		} else {
			return "N/A";
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getMmSuffix(int)
	 */
	public String getMmSuffix(int mm) {
		String rs = "";
		AiwSnmpAgent snmp;
		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		} catch (Exception e) {
			return "N/A";
		}
		if (rs.equals(Integer.toString(mm))) {
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_HW_SUFFIX + mm);
				return rs.trim();
			} catch (Exception e) {
				return "N/A";
			}
		}
		return "N/A";
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPrimaryClockSource()
	 */
	public String getPrimaryClockSource() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PRIMARY_CLOCK_SOURCE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPrimaryClockSource: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getPrimarySearchResetTime()
	 */
	public String getPrimarySearchResetTime() throws AiwTelnetException {
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show recovery", m_prompt));

			// If the label is missing, delete(0, -1) throws. The caller then gets
			// AiwTelnetException instead of a value. The value is the first token after the first
			// ": " that follows the label.
			retVal.delete(0, retVal.toString().indexOf("Primary Search"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if (tokens.hasMoreTokens()) {
				return tokens.nextToken();
			}
			throw new NoSuchElementException();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPrimarySearchResetTime: " + e.getMessage());
			throw new AiwTelnetException("Unable to get the primary-search time.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getSecondaryClockSource()
	 */
	public String getSecondaryClockSource() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(SECONDARY_CLOCK_SOURCE);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSecondaryClockSource: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getSerialNumber()
	 */
	public String getSerialNumber() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PMI_SERIAL_NUM);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSerialNumber: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getSnmpTrap()
	 */
	public ArrayList getSnmpTrap() {

		String line;
		StringBuffer retVal = new StringBuffer("");
		String stdOutArray[];
		String dataArray[];

		ArrayList trapList = new ArrayList();

		try {
			retVal.append(telnetCommand("show snmp", m_prompt));
			// Parse the output into an array of strings, one line
			// each
			stdOutArray = retVal.toString().split("\r?\n");

			for (int i = 0; i < stdOutArray.length; i++) {
				line = stdOutArray[i];
				// Match on lines that start with an IP address
				// followed by whitespace
				if (line.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$")) {
					// Only lines starting with a dotted address are parsed. Column 5 must read
					// "trap".
					line = line.trim();
					dataArray = line.split("\\s+");
					// If the type column is trap, add the IP and the
					// community name (or DynamicMgr) to our list.
					if (dataArray[4].equals("trap")) {
						// Entries are added in pairs, address then name. Callers must read the
						// list two items at a time.
						trapList.add(dataArray[0]);
						// A tenth column reading "DM" is reported as "DynamicMgr" instead of the
						// community in column 6.
						if (dataArray.length >= 10 && dataArray[9].equals("DM")) {
							trapList.add("DynamicMgr");
						} else {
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

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getSnmpV1ServerEnabled()
	 */
	public boolean getSnmpV1ServerEnabled() {
		String token;
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show protocol", m_prompt));

			retVal.delete(0, retVal.toString().indexOf("SNMPv1-SERVER")
					+ "SNMPv1-SERVER".length());
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if (tokens.hasMoreTokens()) {
				token = tokens.nextToken();
				// Any token containing "ON" counts as enabled. Missing output returns false.
				if (token.indexOf("ON") == -1)
					return false;
				return true;
			}
			return false;
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSnmpV1ServerEnabled: " + e.getMessage());
		}
		return false;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getSpantree()
	 */
	public boolean getSpantree() {
		String token = "";
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show spantree", m_prompt));

			retVal.delete(0, retVal.toString().indexOf("Spanning tree state is")
					+ "Spanning tree state is".length());
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if (tokens.hasMoreTokens()) {
				token = tokens.nextToken();
				// Only "enabled" and "disabled" are accepted. Any other token is logged, and the
				// method returns false.
				if (token.equals("enabled")) {
					return true;
				} else if (token.equals("disabled")) {
					return false;
				}
				throw new Exception("Unexpected spanning tree state: " + token);
			}
			throw new NoSuchElementException();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSpantree: " + e.getMessage());
		}
		return false;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getSystemName()
	 */
	public String getSystemName() {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(SYSTEM_NAME);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSystemName: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getTftpFileDesc(int)
	 */
	public String getTftpFileDesc(int file) {
		String rs = "N/A";
		String getOid = TFTP_FILE_DESC;

		try {
			// Files 1 to 10 map to OID suffixes 17 to 26, so the suffix is the file number plus
			// 16. For example, file 3 reads "...10.19". Any other number returns "N/A" without a
			// request.
			switch (file) {
				case (1):
					getOid += "17";
					break;
				case (2):
					getOid += "18";
					break;
				case (3):
					getOid += "19";
					break;
				case (4):
					getOid += "20";
					break;
				case (5):
					getOid += "21";
					break;
				case (6):
					getOid += "22";
					break;
				case (7):
					getOid += "23";
					break;
				case (8):
					getOid += "24";
					break;
				case (9):
					getOid += "25";
					break;
				case (10):
					getOid += "26";
					break;
				default:
					return rs;
			}
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			// On failure rs keeps "N/A". getMgInfo reads "N/A" as "no file uploaded".
			rs = snmp.sendGetRequest(getOid);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSerialNumber: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getTftpServerEnabled()
	 */
	public boolean getTftpServerEnabled() {
		String token;
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show protocol", m_prompt));

			retVal.delete(0, retVal.toString().indexOf("TFTP-SERVER")
					+ "TFTP-SERVER".length());
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if (tokens.hasMoreTokens()) {
				token = tokens.nextToken();
				// Any token containing "ON" counts as enabled. Missing output returns false.
				if (token.indexOf("ON") == -1)
					return false;
				return true;
			}
			return false;
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTftpServerEnabled: " + e.getMessage());
		}
		return false;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getTotalSearchResetTime()
	 */
	public String getTotalSearchResetTime() throws AiwTelnetException {
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show recovery", m_prompt));

			// Same parsing as getPrimarySearchResetTime: the first token after the ": " that
			// follows "Total Search".
			retVal.delete(0, retVal.toString().indexOf("Total Search"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if (tokens.hasMoreTokens()) {
				return tokens.nextToken();
			}
			throw new NoSuchElementException();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTotalSearchResetTime: " + e.getMessage());
			throw new AiwTelnetException("Unable to get the total-search time.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getTransitionPoint()
	 */
	public String getTransitionPoint() throws AiwTelnetException {
		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("show recovery", m_prompt));

			// Same parsing as getPrimarySearchResetTime: the first token after the ": " that
			// follows "Transition Point".
			retVal.delete(0, retVal.toString().indexOf("Transition Point"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if (tokens.hasMoreTokens()) {
				return tokens.nextToken();
			}
			throw new NoSuchElementException();
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTransitionPoint: " + e.getMessage());
			throw new AiwTelnetException("Unable to get the transition-point.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#getVoipIpAddress(int)
	 */
	public String getVoipIpAddress(int VoipId) {
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			// VoipId 0 reads the motherboard VoIP address, and any other value reads that module
			// slot.
			if (VoipId == 0) {
				rs = snmp.sendGetRequest(MB_VOIP_IP_ADDR);
			} else {
				rs = snmp.sendGetRequest(MM_VOIP_IP_ADDR + VoipId);
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getVoipIpAddress: " + e.getMessage());
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#isLoginCorrect()
	 */
	public boolean isLoginCorrect() throws AiwTelnetChangePasswordException {

		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
		} catch (AiwTelnetChangePasswordException atcpe) {
			AiwLogger.warning(FILENAME, "isLoginCorrect: " + atcpe.getMessage());
			telnet.disconnect();
			throw atcpe;
		} catch (IOException e) {
			AiwLogger.warning(FILENAME, "isLoginCorrect: " + e.getMessage());
			telnet.disconnect();
			return false;
		}
		telnet.disconnect();
		return true;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#nvramInit()
	 */
	public void nvramInit() throws AiwTelnetException {
		StringBuffer retVal = new StringBuffer("");

		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			// Run command "nvram init"

			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Make the telnet client call to run nvram init
			telnet.sendString("nvram init");
			// The confirmation is answered after a fixed 3 s pause rather than after a matched
			// prompt. The 1 s wait lets the "Y" go through before the session closes.
			telnet.waitForTime(3000);
			telnet.sendString("Y");

			telnet.waitForTime(1000);
			telnet.disconnect();

		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "nvramInit: " + e.getMessage());
			throw new AiwTelnetException("Could not run \"nvram init\" on the pmi.");
		}

	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#ping(java.lang.String)
	 */
	public boolean ping(String ipAddr) {
		StringBuffer retVal = new StringBuffer("");
		try {
			// The command waits for "Reply from" instead of the prompt. If no reply arrives, the
			// wait fails and false is returned.
			retVal.append(telnetCommand("ping " + ipAddr, "Reply from"));
			if (retVal.toString().indexOf("Reply from") == -1) {
				return false;
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "ping: " + e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#removeSnmpTrap(java.lang.String)
	 */
	public void removeSnmpTrap(String trap) {
		try {
			telnetCommand("no snmp-server host " + trap, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "removeSnmpTrap: Couldn't remove Snmp Trap "
					+ trap + "\n" + e.getMessage());
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#removeVlan(java.lang.String)
	 */
	public void removeVlan(String Vlan) {
		try {
			telnetCommand("no interface Vlan " + Vlan, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "removeVlan: Couldn't remove interface Vlan "
					+ Vlan + "\n" + e.getMessage());
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#removeVlanIpAddress(java.lang.String)
	 */
	public void removeVlanIpAddress(String Vlan) throws AiwTelnetException {
		// Run the telnet commands that will remove the Interface IP
		try {
			telnetInterfaceCmd(Vlan, "no ip address", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "removeVlanIpAddress: " + e.getMessage());
			throw new AiwTelnetException(
					"Couldn't remove the IP Address for interface Vlan " + Vlan + ".");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#resetPmi()
	 */
	public void resetPmi() throws AiwTelnetException {
		StringBuffer retVal = new StringBuffer("");

		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			// Run the telnet command "reset"

			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Make the telnet client call to reset
			telnet.sendString("reset");
			// The reset confirmation is answered after a fixed 3 s pause. The 1 s wait lets the
			// "Y" go through before the session closes.
			telnet.waitForTime(3000);
			telnet.sendString("Y");

			telnet.waitForTime(1000);
			telnet.disconnect();
		} catch (Exception e) {
			telnet.disconnect();
			AiwLogger.warning(FILENAME, "resetPmi: " + e.getMessage());
			throw new AiwTelnetException("Could not reset the pmi.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#resetVoip()
	 */
	public void resetVoip() throws AiwTelnetException {
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setPmiBootImage(java.lang.String)
	 */
	public void setPmiBootImage(String BootImage) throws AiwTelnetException {
		try {
			telnetCommand("set boot bank bank-" + BootImage, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiBootImage: " + e.getMessage());
			throw new AiwTelnetException("Could not set the pmi boot image to "
					+ BootImage + ".");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setPmiDefaultGateway(java.lang.String)
	 */
	public void setPmiDefaultGateway(String Gateway) throws AiwTelnetException {
		try {
			telnetCommand("ip default-gateway " + Gateway, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiDefaultGateway: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the following PMI default gateway: Gateway = "
							+ Gateway + ".");
		}
	}// end setPmiDefaultGateway(String Gateway)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setPmiIpAddress(java.lang.String,
	 *  java.lang.String, java.lang.String)
	 */
	public void setPmiIpAddress(String Vlan, String IPAddress, String Netmask)
			throws AiwTelnetException {
		// Save the pmi settings
		m_pmiVlan = Vlan;
		// The fields are saved before the command runs, so they hold the requested values even if
		// the command fails.
		m_pmiIpAddress = IPAddress;
		m_pmiNetmask = Netmask;

		// Run the telnet commands that will set the ip and netmask
		try {
			telnetInterfaceCmd(Vlan, "ip address " + IPAddress + " " + Netmask,
					m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiIpAddress: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the following PMI IP Address:  IP Address = "
							+ IPAddress + " Vlan = " + Vlan + " Netmask = " + Netmask + ".");
		}
	}// end setPmiIpAddress(String Vlan, String IPAddress, String Netmask)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setHostname(java.lang.String)
	 */
	public void setHostname(String Hostname) throws AiwTelnetException {
		try {
			telnetCommand("hostname " + Hostname, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setHostname: " + e.getMessage());
			throw new AiwTelnetException("Could not set the hostname.");
		}
	}// end setHostname(String Hostname)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setMediaServer(java.lang.String,
	 *  java.lang.String, int, java.lang.String)
	 */
	public void setMediaServer(String ControllerIP, String ManagementIP, int Port,
			String ServiceType) throws AiwTelnetException {
		try {
			telnetCommand("set mediaserver " + ControllerIP + " "
					+ ManagementIP + " " + Port + " " + ServiceType, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setMediaServer: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the mediaserver management ports.");
		}
	}// end setMediaServer()

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setPassword(java.lang.String)
	 */
	public void setPassword(String password) {
		m_password = password;
	}// end setPassword(String password)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setPmiPassword(java.lang.String,
	 *  java.lang.String)
	 */
	public void setPmiPassword(String login, String Password)
			throws AiwTelnetException {
		try {
			telnetCommand("username " + login + " password " + Password
					+ " access-type admin", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPmiPassword: " + e.getMessage());
			throw new AiwTelnetException("Could not set the new password for the user "
					+ login);
		}
		if (login.equals(m_userid))
			m_password = Password;
	}// end setPmiPassword()

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setPortVlan(java.lang.String,
	 *  java.lang.String, java.lang.String)
	 */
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

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setPrimarySearchResetTime(java.lang.String)
	 */
	public void setPrimarySearchResetTime(String time) throws AiwTelnetException {
		try {
			telnetCommand("set reset-times primary-search " + time, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setPrimarySearchResetTime: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the following primary-search timer to " + time
							+ " minutes.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setServerName(java.lang.String)
	 */
	public void setServerName(String name) {
		m_server = name;

	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSnmpAccessString(java.lang.String)
	 */
	public void setSnmpAccessString(String commString) {
		m_snmpAccessString = commString;
	}// end setSnmpAccessString(String commString)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSnmpCommunityStrings(java.lang.String,
	 *  java.lang.String)
	 */
	public void setSnmpCommunityStrings(String readOnlyCommString,
			String readWriteCommString) throws AiwTelnetException {
		try {
			telnetCommand("snmp-server community read-only " + readOnlyCommString
					+ " read-write " + readWriteCommString, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSnmpCommunityStrings: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the read-only community string to "
							+ readOnlyCommString + "and the read-write community string to "
							+ readWriteCommString + ".");
		}
	}// end setSnmpCommunityStrings(String readOnlyCommString, String readWriteCommString)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSnmpTrap(java.lang.String,
	 *  java.lang.String)
	 */
	public void setSnmpTrap(String ipAddr, String commName)
			throws AiwTelnetException {

		String stdOut = "";

		try {
			stdOut = telnetCommand("snmp-server host " + ipAddr + " traps v2c "
					+ commName, m_prompt);

			// The gateway reports an unknown community name in the command
			// output rather than failing the command.
			if (stdOut.indexOf("Operation failed: no mapping between community") != -1) {
				throw new Exception("Community Name is not valid!");
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSnmpTrap: " + e.getMessage());

			// If the exception message = Community Name is not valid!,
			// rethrow an AiwTelnetException with that same error message.
			if (e.getMessage().equals("Community Name is not valid!")) {
				throw new AiwTelnetException(e.getMessage());
			}
			// Otherwise, throw a standard set SNMP failed message.
			else {
				throw new AiwTelnetException(
						"Could not set the following Snmp Trap:  IP Address = " + ipAddr
								+ ".");
			}
		}
	}// end setSnmpTrap(String ipAddr, String commName)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSpantree(boolean)
	 */
	public void setSpantree(boolean state) throws AiwTelnetException {
		try {
			if (state) {
				telnetCommand("set spantree enable", m_prompt);
			} else {
				telnetCommand("set spantree disable", m_prompt);
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSpantree: " + e.getMessage());
			if (state) {
				throw new AiwTelnetException("Could not set the spanning tree state to enabled.");
			}
			throw new AiwTelnetException(
					"Could not set the spanning tree state to disabled.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSnmpV3User(java.lang.String,
	 *  java.lang.String, java.lang.String, java.lang.String)
	 */
	public void setSnmpV3User(String user, String authProtocol, String authPswd,
			String privacyPswd) throws AiwTelnetException {
		try {
			telnetCommand("snmp-server user " + user + " v3AdminViewG v3 auth "
					+ authProtocol + " " + authPswd + " priv des56 " + privacyPswd, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSnmpV3User: " + e.getMessage());
			throw new AiwTelnetException("Could not configure the SNMP V3 user " + user
					+ ".");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSystemName(java.lang.String)
	 */
	public void setSystemName(String name) throws AiwTelnetException {
		// Stored before the command runs, so it keeps the new name even if the command fails.
		m_systemName = name;
		// Run the telnet command
		try {
			telnetCommand("set system name " + name, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setSystemName: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the Media Gateway sytem name to " + name + ".");
		}
	}// end setSystemName(String name)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setTftpServerEnabled(boolean)
	 */
	public void setTftpServerEnabled(boolean enableOrDisable)
			throws AiwTelnetException {
		try {
			if (enableOrDisable) {
				telnetCommand("ip tftp-server", m_prompt);
			} else {
				telnetCommand("no ip tftp-server", m_prompt);
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setTftpServerEnabled: " + e.getMessage());
			if (enableOrDisable) {
				throw new AiwTelnetException("Could not enable the TFTP Server.");
			}
			throw new AiwTelnetException("Could not disable the TFTP Server.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSyncInterface(int,
	 *  java.lang.String)
	 */
	public void setSyncInterface(int Source, String Interface)
			throws AiwTelnetException {
		try {
			// Source 1 is primary and 2 is secondary. Any other number is turned into
			// AiwTelnetException.
			if (Source == 1) {
				telnetCommand("set sync interface primary " + Interface, m_prompt);
			} else if (Source == 2) {
				telnetCommand("set sync interface secondary " + Interface, m_prompt);
			} else {
				throw new IOException("Invalid Source number = " + Source);
			}
		} catch (IOException e) {
			AiwLogger.warning(FILENAME, "setSyncInterface: " + e.getMessage());
			throw new AiwTelnetException("Could not set the sync interface.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setSyncSource(int)
	 */
	public void setSyncSource(int Source) throws AiwTelnetException {
		try {
			// Source 1 is primary, 2 is secondary and 3 is local. Any other number is turned into
			// AiwTelnetException.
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

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setTotalSearchResetTime(java.lang.String)
	 */
	public void setTotalSearchResetTime(String time) throws AiwTelnetException {
		try {
			telnetCommand("set reset-times total-search " + time, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setTotalSearchResetTime: " + e.getMessage());
			throw new AiwTelnetException("Could not set the following total-search timer to "
					+ time + " minutes.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setTransitionPoint(java.lang.String)
	 */
	public void setTransitionPoint(String point) throws AiwTelnetException {
		try {
			telnetCommand("set reset-times transition-point " + point, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setTransitionPoint: " + e.getMessage());
			throw new AiwTelnetException("Could not set the transition-point to " + point
					+ ".");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setUserId(java.lang.String)
	 */
	public void setUserId(String userId) {
		m_userid = userId;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setVoipIpAddress(java.lang.String,
	 *  java.lang.String)
	 */
	public void setVoipIpAddress(String VoipId, String IPAddress)
			throws AiwTelnetException {
		// Save the voip ip address
		m_voipIpAddress = IPAddress;
		// Run the telnet command
		try {
			telnetCommand("set interface voip " + VoipId + " " + IPAddress,
					m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setVoipIpAddress: " + e.getMessage());
			throw new AiwTelnetException(
					"Could not set the IP Address of VoIP " + VoipId + " to " + IPAddress
							+ ".");
		}
	}

	// Utility operations

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#telnetCommand(java.lang.String,
	 *  java.lang.String)
	 */
	public String telnetCommand(String Cmd, String WaitStr)
			throws AiwTelnetException {
		// Each call opens, uses and closes its own telnet session. Nothing carries over between
		// commands, such as an interface context.
		requireSingleLine(Cmd);
		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");

		try {
			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Do the telnet command
			telnet.sendString(Cmd);
			retVal.append(telnet.waitForString(WaitStr));

			// Disconnect the telnet session
			telnet.disconnect();

			// Remove the echoed command from the return value string
			// so we don't pass it to our caller.
			retVal.delete(0, (Cmd.length() + 1));

			// Return the final output from the command
			return retVal.toString();

		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}// end telnetCommand(String Cmd, String WaitStr)

	/**
	 * @param Vlan - the vlan number
	 * @param Cmd - the telnet command
	 * @param WaitStr - the string to wait for
	 * @return the return string
	 * @throws AiwTelnetException
	 */
	public String telnetInterfaceCmd(String Vlan, String Cmd, String WaitStr)
			throws AiwTelnetException {
		requireSingleLine(Vlan, Cmd);
		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");

		try {
			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Enter the icc-vlan interface and do the telnet command
			telnet.sendString("interface Vlan " + Vlan);
			// Each step waits for the prompt before the next line is sent. The command must run
			// inside "interface Vlan" and "icc-vlan", and "pmi" is sent last, before leaving.
			telnet.waitForString(m_prompt);
			telnet.sendString("icc-vlan");
			telnet.waitForString(m_prompt);
			telnet.sendString(Cmd);
			telnet.waitForString(m_prompt);
			telnet.sendString("pmi");
			telnet.waitForString(m_prompt);

			// Disconnect the telnet session
			telnet.disconnect();

			// retVal is not filled in this method, so an empty string is returned.
			retVal.delete(0, (Cmd.length() + 1));

			return retVal.toString();

		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}// end telnetInterfaceCmd(String Vlan, String Cmd, String WaitStr)

	/**
	 * @param command to run in the console and answer yes all questions with Y
	 * @param waitStr - the string to wait for
	 * @return the return string
	 * @throws AiwTelnetException
	 */
	public String telnetInterfaceConsoleCmdYesNo(String command, String waitStr)
			throws AiwTelnetException {
		requireSingleLine(command);
		AiwTelnetClient telnet = new AiwTelnetClient();

		StringBuffer retVal = new StringBuffer("");

		try {
			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Enter the interface console and do the telnet command
			telnet.sendString("interface console");
			telnet.waitForString(m_prompt);
			telnet.sendString(command);
			telnet.waitForTime(3000);
			telnet.sendString("Y");

			// Only the output that arrives within 1 s of the "Y" is returned.
			retVal.append(telnet.waitForTime(1000));

			// Disconnect the telnet session
			telnet.disconnect();

			return retVal.toString();

		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}// end telnetInterfaceConsoleCmdYesNo(String command, String waitStr)

	/**
	 * @param command to run in the console
	 * @param waitStr - the string to wait for
	 * @return the return string
	 * @throws AiwTelnetException
	 */
	public String telnetInterfaceConsoleCmd(String command, String waitStr)
			throws AiwTelnetException {
		requireSingleLine(command);
		AiwTelnetClient telnet = new AiwTelnetClient();

		StringBuffer retVal = new StringBuffer("");

		try {
			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Enter the interface console and do the telnet command
			telnet.sendString("interface console");
			telnet.waitForString(m_prompt);
			telnet.sendString(command);

			retVal.append(telnet.waitForString(waitStr));

			// Disconnect the telnet session
			telnet.disconnect();

			retVal.delete(0, (command.length() + 1));

			return retVal.toString();

		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}// end telnetInterfaceConsoleCmd(String command, String waitStr)

	/**
	 * @param command to run in the usb-modem interface
	 * @param waitStr - the string to wait for
	 * @return the return string
	 * @throws AiwTelnetException
	 */
	public String telnetInterfaceUSBModemCmd(String command, String waitStr)
			throws AiwTelnetException {
		requireSingleLine(command);
		AiwTelnetClient telnet = new AiwTelnetClient();

		StringBuffer retVal = new StringBuffer("");

		try {
			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Enter the usb-modem interface and do the telnet command
			telnet.sendString("interface usb-modem");
			telnet.waitForString(m_prompt);
			telnet.sendString(command);

			retVal.append(telnet.waitForString(waitStr));

			// Disconnect the telnet session
			telnet.disconnect();

			retVal.delete(0, (command.length() + 1));

			return retVal.toString();

		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}// end telnetInterfaceUSBModemCmd(String command, String waitStr)

	/**
	 * @param Cmd - the telnet command
	 * @param WaitStr - the string to wait for
	 * @return the return string
	 * @throws AiwTelnetException
	 */
	public String telnetViewCmd(String Cmd, String WaitStr)
			throws AiwTelnetException {
		requireSingleLine(Cmd);
		AiwTelnetClient telnet = new AiwTelnetClient();
		StringBuffer retVal = new StringBuffer("");

		try {
			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Send the view command, then a newline
			telnet.sendString(Cmd);
			telnet.waitForString(m_prompt);
			telnet.sendString("\n");

			retVal.append(telnet.waitForString(WaitStr));

			// Disconnect the telnet session
			telnet.disconnect();

			// Return the output from the command
			return retVal.toString();

		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
	}// end telnetViewCmd(String Cmd, String WaitStr)

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#upgradePmiFirmware(java.lang.String,
	 *  java.lang.String, java.lang.String, com.jaltatia.si.aiw.infrastructure.ProgressBase)
	 */
	public void upgradePmiFirmware(String PmiImage, String ImageFileName,
			String TftpServerIP, ProgressBase pb)
			throws AiwTelnetException, FirmwareDownloadException {
		// PmiImage may be null, and it selects the EW archive copy below.
		requireSingleLine(PmiImage, ImageFileName, TftpServerIP);

		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");
		String err = "";
		long msUpdate = 0, msTotal = 0;
		long msStart = 0;
		long timeOut = 900000; // 15 minutes to complete the upgrade

		String currentStatus = "";

		AiwTelnetClient telnet = new AiwTelnetClient();
		try {

			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Make the telnet client call to upgrade the pmi
			if (PmiImage != null) {
				telnet.sendString("copy tftp SW_image" + PmiImage + " " + ImageFileName
						+ " " + TftpServerIP);
			} else {
				telnet.sendString("copy tftp EW_archive " + ImageFileName + " " + TftpServerIP);
			}
			// "Y" is sent right after the command without waiting for a confirmation prompt. Any
			// output goes into the prompt wait below.
			telnet.sendString("Y");

			retVal.append(telnet.waitForString(m_prompt));

			// Handle the failure case where Can't start download operation is
			// returned
			if (retVal.toString().indexOf("Can't start download operation") != -1) {
				throw new FirmwareDownloadException(
						"The Media Gateway is in the incorrect state to perform an upgrade. "
								+ "This may mean the machine has recently performed a reboot "
								+ "and has not come up completely, or another upgrade may be "
								+ "in progress.  Please wait a few minutes and try again.");
			}

			msStart = System.currentTimeMillis();
			msUpdate = msStart;
			msTotal = 0;

			// Check the status of the download after the files copy command above
			// has been sent and an appropriate response received.

			// Set the telnet receive timeout to 30 seconds
			telnet.setTimeOut(30000);

			// retVal still holds the copy command's output here. The loop is entered unless that
			// output already contains "Idle".
			while ((retVal.toString().indexOf("Idle")) == -1) {
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());

				// Update the time differnce
				msTotal = System.currentTimeMillis() - msStart;

				// Request the PMI download status
				telnet.sendString("show download software status 10");

				// Get the output of the command
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());

				if ((retVal.toString().indexOf("Running state")) == -1) {
					throw new AiwTelnetException(
							"Recieved wrong output from the firmware download command.");
				}

				// Check if we have timed out
				if (msTotal > timeOut) {
					throw new FirmwareDownloadException(
							"Timed out waiting for the firmware upgrade to complete.  "
									+ "Click \"Refresh\" on the firmware upgrade "
									+ "page to check if the upgrade completed despite the "
									+ "time out.  If it did not complete, attempt the "
									+ "upgrade again.");
				}

				// Remove everything up to the "Running state" substring
				retVal.delete(0, (retVal.toString().indexOf("Running state") + 1));

				// Remove up to the first ":" and the space after it
				retVal.delete(0, (retVal.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the
				// "Failure display" substring
				retVal.delete((retVal.toString().indexOf("Failure display")),
						retVal.toString().length());

				// Remove everything up to the "Failure display" substring
				retVal2.delete(0, (retVal2.toString().indexOf("Failure display") + 1));

				// Remove up to the first ":" and the space after it
				retVal2.delete(0, (retVal2.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the "Last warning"
				// substring
				retVal2.delete((retVal2.toString().indexOf("Last warning")),
						retVal2.toString().length());

				if ((retVal2.toString().indexOf("No Error")) == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new FirmwareDownloadException(retVal2.toString());
				}

				// If we've found a different status from retVal, display
				// it with pb.output()
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					msUpdate = System.currentTimeMillis();
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				} else {
					// An unchanged status is shown again at most once every 60 s.
					if ((System.currentTimeMillis() - msUpdate) > 60000) {
						msUpdate = System.currentTimeMillis();
						pb.output(currentStatus);
					}
				}
				sleep(1);
			} // End of while loop waiting for status string to include "Idle"

			// Disconnect the telnet client
			telnet.disconnect();

		} catch (AiwTelnetException ate) {
			telnet.disconnect();
			// Propagate this error up
			throw ate;
		} catch (FirmwareDownloadException fde) {
			telnet.disconnect();
			throw fde;
		} catch (Exception e) {
			telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}

	}// end upgradePmiFirmware()

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#upgradeMmFirmware(java.lang.String,
	 *  java.lang.String, java.lang.String, com.jaltatia.si.aiw.infrastructure.ProgressBase)
	 */
	public void upgradeMmFirmware(String MmId, String ImageFileName,
			String TftpServerIP, ProgressBase pb)
			throws AiwTelnetException, FirmwareDownloadException {
		requireSingleLine(MmId, ImageFileName, TftpServerIP);

		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");
		long msTotal = 0;
		long msStart = 0;
		long timeOut = 600000; // 10 minutes to upgrade or known error
		String currentStatus = "";

		AiwTelnetClient telnet = new AiwTelnetClient();
		try {

			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			// Make the telnet client call to upgrade the MMId
			telnet.sendString("copy tftp module " + ImageFileName + " "
					+ TftpServerIP + " " + MmId);
			// The confirmation is answered after a fixed 3 s pause rather than after a matched
			// prompt.
			telnet.waitForTime(3000);
			telnet.sendString("Y");

			retVal.append(telnet.waitForString(m_prompt));

			// Handle the failure case where Can't start download operation is
			// returned
			if (retVal.toString().indexOf("Can't start download operation") != -1) {
				throw new FirmwareDownloadException(
						"The Media Gateway is in the incorrect state to perform an upgrade. "
								+ "This may mean the machine has recently performed a reboot "
								+ "and has not come up completely, or another upgrade may be "
								+ "in progress.  Please wait a few minutes and try again.");
			}

			msStart = System.currentTimeMillis();
			msTotal = 0;
			int idleCount = 0;
			String prevRetVal = "";

			// Check the status of the download after the files copy command above
			// has been sent and an appropriate response received.
			// Keep polling until the Idle state has been seen repeatedly.
			while (idleCount < 5) {
				// Update the time differnce
				msTotal = System.currentTimeMillis() - msStart;

				// Request the MM download status
				telnet.sendString("show download software status " + MmId);
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());

				// Get the output of the command
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());

				if ((retVal.toString().indexOf("Running state")) == -1) {
					throw new AiwTelnetException(
							"Recieved wrong output from the firmware download command.");
				}

				// Check if we have timed out
				if (msTotal > timeOut) {
					throw new FirmwareDownloadException(
							"Timed out waiting for the firmware upgrade to complete.  "
									+ "Click \"Refresh\" on the firmware upgrade "
									+ "page to check if the upgrade completed despite the "
									+ "time out.  If it did not complete, attempt the "
									+ "upgrade again.");
				}

				// Remove everything up to the "Running state" substring
				retVal.delete(0, (retVal.toString().indexOf("Running state") + 1));

				// Remove up to the first ":" and the space after it
				retVal.delete(0, (retVal.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the
				// "Failure display" substring
				retVal.delete((retVal.toString().indexOf("Failure display")),
						retVal.toString().length());

				// Remove everything up to the "Failure display" substring
				retVal2.delete(0, (retVal2.toString().indexOf("Failure display") + 1));

				// Remove up to the first ":" and the space after it
				retVal2.delete(0, (retVal2.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the "Last warning"
				// substring
				retVal2.delete((retVal2.toString().indexOf("Last warning")),
						retVal2.toString().length());

				if ((retVal2.toString().indexOf("No Error")) == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new FirmwareDownloadException(retVal2.toString());
				}

				// If we've found a different status from retVal, display
				// it with pb.output()
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}

				sleep(1);

				// Count consecutive Idle states; any other state resets the count
				if ((retVal.toString().indexOf("Idle")) >= 0) {
					if ((prevRetVal.indexOf("Idle")) >= 0) {
						idleCount++;
					} else {
						idleCount = 0;
					}
				} else {
					idleCount = 0;
				}
				prevRetVal = retVal.toString();

			} // End of while loop waiting for repeated "Idle" status

			// Disconnect the telnet client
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
	}// end upgradeMmFirmware()

	/**
	 * @param serverName (server to copy the file from)
	 * @param fileName (file to copy)
	 * @param commandName (phone image or phone script)
	 * @param protocol (TFTP, FTP, SCP)
	 * @param username (user name for protocol)
	 * @param password (password for protocol)
	 * @param pb
	 * @throws AiwTelnetException
	 * @throws FirmwareDownloadException
	 */
	public void uploadTftpFile(String serverName, String fileName,
			String commandName, String protocol, String username, String password,
			ProgressBase pb) throws AiwTelnetException, FirmwareDownloadException {
		requireSingleLine(serverName, fileName, commandName, protocol, username,
				password);
		StringBuffer retVal = new StringBuffer("");

		StringBuffer retVal2 = new StringBuffer("");
		String statusType = "";
		long msTotal = 0;
		long msStart = 0;
		long timeOut = 600000; // 10 minutes to upgrade or known error
		String currentStatus = "";

		AiwTelnetClient telnet = new AiwTelnetClient();
		try {

			// Set up the telnet configuration
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);

			// Make the telnet connection
			telnet.connect();

			telnet.sendString("copy " + protocol + " " + commandName + " " + fileName + " "
					+ serverName);
			AiwLogger.error(FILENAME, "copy " + protocol + " " + commandName + " "
					+ fileName + " " + serverName);
			telnet.waitForTime(3000);
			telnet.sendString("Y");

			// Only the exact string "TFTP" skips the credential prompts. Any other protocol value
			// waits for a user name and a password prompt.
			if (protocol.equals("TFTP")) {
				retVal.append(telnet.waitForString(m_prompt));

				// Handle the failure case where Can't start download operation is
				// returned
				if (retVal.toString().indexOf("Can't start download operation") != -1) {
					throw new FirmwareDownloadException(
							"The Media Gateway is in the incorrect state to perform an upgrade. "
									+ "This may mean the machine has recently performed a reboot "
									+ "and has not come up completely, or another upgrade may be "
									+ "in progress.  Please wait a few minutes and try again.");
				}
			} else {
				telnet.waitForString("sername: ");
				telnet.sendString(username);
				telnet.waitForString("assword: ");
				telnet.sendString(password);
				telnet.waitForString(m_prompt);

			}

			msStart = System.currentTimeMillis();
			msTotal = 0;
			// A commandName containing "phone-image" polls the image status, and everything else
			// polls the script status.
			if (commandName.indexOf("phone-image") == -1)
				statusType = "phone-script-file";
			else
				statusType = "phone-image-file";

			// Check the status of the download after the files copy command above
			// has been sent and an appropriate response received.

			while ((retVal.toString().indexOf("Idle")) == -1) {
				// Update the time differnce
				msTotal = System.currentTimeMillis() - msStart;

				// Request the download status
				telnet.sendString("show download " + statusType + " status");

				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());

				// Get the output of the command
				retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());

				if ((retVal.toString().indexOf("Running state")) == -1) {
					throw new AiwTelnetException(
							"Recieved wrong output from the firmware download command.");
				}

				// Check if we have timed out
				if (msTotal > timeOut) {
					throw new FirmwareDownloadException(
							"Timed out waiting for the firmware upgrade to complete.  "
									+ "Click \"Refresh\" on the firmware upgrade "
									+ "page to check if the upgrade completed despite the "
									+ "time out.  If it did not complete, attempt the "
									+ "upgrade again.");
				}

				// Remove everything up to the "Running state" substring
				retVal.delete(0, (retVal.toString().indexOf("Running state") + 1));

				// Remove up to the first ":" and the space after it
				retVal.delete(0, (retVal.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the
				// "Failure display" substring
				retVal.delete((retVal.toString().indexOf("Failure display")),
						retVal.toString().length());

				// Remove everything up to the "Failure display" substring
				retVal2.delete(0, (retVal2.toString().indexOf("Failure display") + 1));

				// Remove up to the first ":" and the space after it
				retVal2.delete(0, (retVal2.toString().indexOf(": ") + 1));

				// Remove everything after, and including, the "Last warning"
				// substring
				retVal2.delete((retVal2.toString().indexOf("Last warning")),
						retVal2.toString().length());

				if ((retVal2.toString().indexOf("No Error")) == -1
						&& retVal2.toString().indexOf("(null)") == -1) {
					throw new FirmwareDownloadException(retVal2.toString());
				}

				// If we've found a different status from retVal, display
				// it with pb.output()
				if (currentStatus.indexOf(retVal.toString()) == -1) {
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}

			} // End of while loop waiting for status string to include "Idle"

			// Disconnect the telnet client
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

	}// end uploadTftpFile()

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#showAuthStatus()
	 */
	public String showAuthStatus() throws Exception {
		try {
			// If either marker is missing, substring throws. The exception is logged and passed to
			// the caller.
			String authstatus = telnetCommand("show auth-file info", m_prompt);
			int start = authstatus.indexOf("AF ID");
			int end = authstatus.indexOf("Date/time");
			// Everything from "AF ID" up to "Date/time" is kept, and its spaces and CRLFs are
			// removed. For example, "AF ID : 1234567\r\n" becomes "AFID:1234567", which splits
			// into two parts and gives Installed. "AF ID :\r\n" becomes "AFID:", and split drops
			// the trailing empty part, so that gives Not Installed.
			String afId = authstatus.substring(start, end);
			afId = afId.replaceAll(" ", "");
			afId = afId.replaceAll("\r\n", "");
			String afIdValues[] = afId.split(":");
			// An AF ID value after the colon means a file is installed
			if (afIdValues.length > 1) {
				return "Installed";
			} else {
				return "Not Installed";
			}

		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "showAuthStatus: " + e.getMessage());
			throw e;
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#showInterfaceConsole()
	 */
	public String showInterfaceConsole() throws AiwTelnetException {
		// On failure, rs still holds this text, so the exception names the command instead of the
		// cause.
		String rs = "telnetCommand(\"show interface console\") failed!";
		try {
			rs = telnetCommand("show interface console", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "showInterfaceConsole: " + e.getMessage());
			throw new AiwTelnetException(rs);
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#configureInterfaceConsoleYesNo(java.lang.String)
	 */
	public String configureInterfaceConsoleYesNo(String command)
			throws AiwTelnetException {
		// On failure, rs still holds this text, so the exception names the command instead of the
		// cause.
		String rs = "telnetInterfaceConsoleCmdYesNo(\"" + command + "\") failed!";
		try {
			rs = telnetInterfaceConsoleCmdYesNo(command, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "configureInterfaceConsoleYesNo: " + e.getMessage());
			throw new AiwTelnetException(rs);
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#configureInterfaceConsole(java.lang.String)
	 */
	public String configureInterfaceConsole(String command)
			throws AiwTelnetException {
		String rs = "telnetInterfaceConsoleCmd(\"" + command + "\") failed!";
		try {
			rs = telnetInterfaceConsoleCmd(command, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "configureInterfaceConsole: " + e.getMessage());
			throw new AiwTelnetException(rs);
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#showInterfaceUSBModem()
	 */
	public String showInterfaceUSBModem() throws AiwTelnetException {
		String rs = "telnetCommand(\"show interface usb-modem\") failed!";
		try {
			rs = telnetCommand("show interface usb-modem", m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "showInterfaceUSBModem: " + e.getMessage());
			throw new AiwTelnetException(rs);
		}
		return rs;
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#configureInterfaceUSBModem(java.lang.String)
	 */
	public String configureInterfaceUSBModem(String command)
			throws AiwTelnetException {
		// On failure, rs still holds this text, so the exception names the command instead of the
		// cause.
		String rs = "telnetInterfaceUSBModemCmd(\"" + command + "\") failed!";
		try {
			rs = telnetInterfaceUSBModemCmd(command, m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "configureInterfaceUSBModem: " + e.getMessage());
			throw new AiwTelnetException(rs);
		}
		return rs;
	}

	/**
	 * @return whether we use old-style MG module identifiers or new
	 */
	private boolean useOldModuleTypes() {

		int fwCurrentMajor = 0;
		int fwCurrentMinor = 0;
		int fwCurrentBuild = 0;
		try {
			// m_mgFwVersion is only set by getPmiFwVintage, so getPmiFwVintage must run before any
			// module type lookup or this falls back to the new codes. An empty value, or any text
			// that is not three dot-separated digit groups, also selects the new codes.
			if (m_mgFwVersion.equals("") || !m_mgFwVersion.matches("^[0-9]*[.][0-9]*[.][0-9]*$")) {
				// check for empty and any non-numeric characters
				// we'll make the default use the new module types
				return false;
			}

			// A version such as "1..2" passes the pattern but yields only two tokens. The third
			// nextToken then throws, and the catch below picks the new codes.
			StringTokenizer tokens = new StringTokenizer(m_mgFwVersion, ".");
			fwCurrentMajor = Integer.parseInt(tokens.nextToken());
			fwCurrentMinor = Integer.parseInt(tokens.nextToken());
			fwCurrentBuild = Integer.parseInt(tokens.nextToken());

			// Use the new types for firmware 22.10 and later...
			if (fwCurrentMajor > 22)
				return false;
			if (fwCurrentMajor == 22 && fwCurrentMinor > 10)
				return false;
			if (fwCurrentMajor == 22 && fwCurrentMinor == 10 && fwCurrentBuild >= 0)
				return false;
			// ...and the old for older firmware
			return true;
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "useOldModuleTypes: " + e.getMessage());
		}
		return false;
	}

	/**
	 * Ensures that none of the given values spans more than one CLI line.
	 */
	private static void requireSingleLine(String... values)
			throws AiwTelnetException {
		// Each value is sent as one CLI line. A CR or LF inside it would end that line early and
		// send the rest as a separate command. Null values are allowed and skipped.
		for (String value : values) {
			if (value != null
					&& (value.indexOf('\n') != -1 || value.indexOf('\r') != -1)) {
				throw new AiwTelnetException(
						"Command arguments must not contain line breaks.");
			}
		}
	}

	public void sleep(int seconds) {
		try {
			// An interrupt is logged and ends the pause early. The caller's loop carries on.
			Thread.sleep(seconds * 1000);
		} catch (InterruptedException e) {
			AiwLogger.error(FILENAME, "Sleep Exception", e);
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#changePmiPassword(java.lang.String)
	 */
	public void changePmiPassword(String newPassword)
			throws AiwTelnetChangePasswordException {
		AiwTelnetClient telnet = new AiwTelnetClient();
		try {
			// Setup Configuration parameter
			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			// connect itself performs the password change. The stored password is only updated
			// after connect returns.
			telnet.setHandleChangePassword(true);
			telnet.setChangedPassword(newPassword);

			// Connect, letting the client change the password
			telnet.connect();
			setPassword(newPassword);
		} catch (AiwTelnetChangePasswordException atcpe) {
			throw atcpe;
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "changePmiPassword: " + e.getMessage());
			telnet.disconnect();
			throw new AiwTelnetChangePasswordException("Could not change the password for the user "
					+ m_userid);
		}
		telnet.disconnect();
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#setMasterKey(java.lang.String)
	 */
	public void setMasterKey(String masterKey) throws AiwTelnetException {
		try {
			telnetCommand("key config-key password-encryption " + masterKey,
					m_prompt);
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "setMasterKey: " + e.getMessage());
			throw new AiwTelnetException("Could not set the new master key.");
		}
	}

	/**
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface#showFruStatus(java.lang.String)
	 */
	public ArrayList showFruStatus(String unitName) throws Exception {
		StringBuffer retVal = new StringBuffer("");
		ArrayList fruStatus = null;
		StringBuffer showCommandBuf = new StringBuffer();
		try {
			String fruType = null;
			String fruDesc = null;
			String faultMsg = null;
			String fruTypeName = null;
			Hashtable<String, String> unit = new Hashtable<String, String>();
			ArrayList<Hashtable<String, String>> outerVec;
			boolean NEW_UNIT_DESC_STARTS = false;
			outerVec = new ArrayList<Hashtable<String, String>>();
			try {

				retVal.append(telnetCommand("show platform " + unitName, m_prompt));
				AiwLogger.warning(FILENAME, "FRU Command: show platform " + unitName);
			} catch (Exception e) {
				AiwLogger.warning(FILENAME, "showFruStatus: " + e.getMessage());
				throw e;
			}
			String stdOutArray[] = retVal.toString().split("\r?\n");
			for (int i = 0; i < stdOutArray.length; i++) {
				String line = stdOutArray[i];
				AiwLogger.debug(FILENAME, "Line:" + i + " " + line);
				// Parsing stops at "Command not found". Units already collected are still
				// returned.
				if (Pattern.matches(".*Command not found.*", line)) {
					break;
				} else if (Pattern.matches(".*Expansion Board.*", line)) {
					// Start of a new unit description
					fruType = line;
					unit = null;
					unit = new Hashtable<String, String>();
					unit.put("fruType", fruType);
					NEW_UNIT_DESC_STARTS = true;

				} else if (Pattern.matches(".*Type[ \t]*:.*", line) && NEW_UNIT_DESC_STARTS == true) {

					fruTypeName = line.substring(line.indexOf(":") + 1);
					// An UNKNOWN type closes the unit without adding it. Its later fault line is
					// then ignored.
					if (fruTypeName.trim().equals("UNKNOWN")) {
						NEW_UNIT_DESC_STARTS = false;
					} else {
						unit.put("fruTypeName", fruTypeName);
					}
				} else if (Pattern.matches(".*Fault[s]*.*:.*", line) && NEW_UNIT_DESC_STARTS == true) {

					faultMsg = line.substring(line.indexOf(":") + 1);
					unit.put("faultMsg", faultMsg);
					// A fault line completes the unit and adds it. Any unit closed without a fault
					// line is never added.
					outerVec.add(unit);
					unit = null;
					NEW_UNIT_DESC_STARTS = false;
				} else if (Pattern.matches(".*Not Installed*.*", line) && NEW_UNIT_DESC_STARTS == true) {

					faultMsg = line;
					NEW_UNIT_DESC_STARTS = false;
					unit.put("faultMsg", faultMsg);
					// Units that are not installed get "---" as the type name.
					unit.put("fruTypeName", "---");
					outerVec.add(unit);
				}
			}
			fruStatus = outerVec;
		} catch (Exception e) {
			AiwLogger.error(FILENAME, "Unable to get the FRU status.");
			// Every failure, including the telnet one above, reaches the caller as this single
			// generic exception.
			throw new Exception("Unable to get the FRU status");
		}

		return fruStatus;
	}

}
