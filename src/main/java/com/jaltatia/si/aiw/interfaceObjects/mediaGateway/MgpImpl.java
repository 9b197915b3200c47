package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.util.AiwSnmpAgent;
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

/**
 * Talks to one media gateway over two channels: SNMP get requests using m_snmpAccessString, and
 * telnet sessions on port 23 using m_userid and m_password. Every call opens its own connection to
 * m_server, so setServerName must be called first. Most getters return "" or NA on failure instead
 * of throwing, while the telnet setters throw AiwTelnetException.
 */
public class MgpImpl extends InterfaceBase implements MgpInterface {

	/**
	 * Returned by many getters when a value cannot be read or does not exist. getMgInfo checks
	 * available versions against it.
	 */
	private static final String NA = "N/A";
	private static final String FILENAME = "MgpImpl";
	private static final String ACTIVE_CLOCK_SOURCE = "1.3.6.1.4.1.6889.2.9.1.2.3.3.0";
	private static final String MB_VOIP_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.4.5.1.11.100";
	private static final String MB_VOIP_IP_ADDR = "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.100";
	/**
	 * Prefixes that end in "." are completed by appending a slot number, for example MM_TYPE +
	 * "2".
	 */
	private static final String MEDIA_MODULE = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.1.";
	private static final String MG_LIST = "1.3.6.1.4.1.6889.2.9.1.3.2.0";

	private static final String MGP_FIRMWARE = "1.3.6.1.4.1.6889.2.9.1.2.1.3.0";
	private static final String MGP_HARDWARE = "1.3.6.1.4.1.6889.2.9.1.1.5.0";
	private static final String MGP_IP_ADDRESS = "1.3.6.1.4.1.6889.2.9.1.2.1.4.0";
	private static final String MGP_SERIAL_NUM = "1.3.6.1.4.1.6889.2.9.1.1.4.0";
	private static final String MGP_TYPE = "1.3.6.1.4.1.6889.2.9.1.1.2.0";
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


	private String m_systemName = "";
	private String m_serialNumber = "";
	private String m_mgpVlan = "1";
	private String m_mgpIpAddress = "";
	private String m_mgpNetmask = "255.255.255.0";
	private String m_mgpDefaultGateway = "";
	private String m_voipIpAddress = "";
	private String m_mgcList = "";
	private String m_server = "";
	private String m_userid = "root";
	private String m_password = "root";
	/**
	 * Every telnet helper waits for this prompt after entering "config", and uses it as the
	 * default end-of-output marker.
	 */
	private String m_prompt = ")#";
	private String m_snmpAccessString = "public";
	/**
	 * Filled in by getMgpFwVintage and read by useOldModuleTypes. While it is still "", module
	 * type codes are read with the new table.
	 */
	private String m_mgpFwVersion = "";


	/**
	 *  Constructor for the MgpImpl object
	 */
	public MgpImpl()
	{
	}

	/**
	 *  Method to check if the MGP is able to accept telnet connections.  <code> true </code> is
	 *  returned if a telnet connection can be initiated.<br>
	 *
	 *@return    boolean
	 */
	public boolean ableToConnect() {

		// Any exception, including a failure to create the client, is reported as false.
		try {
		    AiwTelnetClient telnet = new AiwTelnetClient();
		    telnet.setServer(m_server);
		    telnet.setPort(23);
		    return telnet.ableToConnect();
		}

		catch(Exception e) {
			return false;
		}
	}


	/**
	 *  This method adds a media gateway controller to the current list of media
	 *  gateway controllers.<br>
	 *
	 *@param  mgcIpAddress             String - the IP Address of the Media
	 *      Gateway Controller.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 *      executing the telnet command.
	 */
	public void addMgc(String mgcIpAddress) throws AiwTelnetException
	{
		try {
			telnetConfigCmd ("set mgc list " + mgcIpAddress, m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "addMgc: " + e.getMessage());
			throw new AiwTelnetException("Could not add the following " +
			                             "IP Address to the Media Gateway " +
			                             "Controller List:  " +
			                             "IP Address = " + mgcIpAddress);
		}
		// Updated only after the command succeeds. The field holds only the last address added,
		// not the full list on the device.
		m_mgcList = mgcIpAddress;
	}


	/**
	 *  This method clears the ip routes needed for certain specified destinations.<br>
	 *
	 *@param  dest                      String - the destination IP address of the ip route
	 *@param  gw                        String - the gateway of the ip route
	 *@exception  AiwTelnetException    Exception thrown if there is a problem executing the
	 *                                  telnet command.
	 */
	public void clearIpRoute(String dest, String gw)
		throws AiwTelnetException {

		try {
			telnetConfigCmd ("clear ip route " + dest + " " + gw, m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "clearIpRoute: " + e.getMessage());
			throw new AiwTelnetException("Could not clear the destination " + dest +
										 " and gateway " + gw + ".");
		}
	}


	/**
	 *  This method clears the current list of media gateway controllers.<br>
	 *
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 *      executing the telnet command.
	 */
	public void clearMgcList() throws AiwTelnetException
	{
		try {
			telnetConfigCmd ("clear mgc list", m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "clearMgcList: " + e.getMessage());
			throw new AiwTelnetException("Could not clear the Media Gateway Controller List.");
		}

	}

	/**
	 *  This method clears the primary sync interface.<br>
	 *
	 *@exception  AiwTelnetException    Exception thrown if there is a problem executing the
	 *                                  telnet command.
	 */
	public void clearPrimarySyncSource()
		throws AiwTelnetException {

		try {
			telnetConfigCmd ("clear sync interface primary", m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "clearPrimarySyncSource: " + e.getMessage());
			throw new AiwTelnetException("Could not clear the Primary Sync Source Interface.");
		}
	}


	/**
	 *  This method clears the secondary sync interface.<br>
	 *
	 *@exception  AiwTelnetException    Exception thrown if there is a problem executing the
	 *                                  telnet command.
	 */
	public void clearSecondarySyncSource()
		throws AiwTelnetException {

		try {
			telnetConfigCmd ("clear sync interface secondary", m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "clearSecondarySyncSource: " + e.getMessage());
			throw new AiwTelnetException("Could not clear the Secondary Sync Source Interface.");
		}
	}


	/**
	 *  This method clears ALL the current Snmp Traps.<br>
	 *
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 *      executing the telnet command.
	 */
	public void clearSnmpTraps() throws AiwTelnetException
	{
		try {
			telnetConfigCmd ("clear snmp trap all", m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "clearSnmpTraps: " + e.getMessage());
			throw new AiwTelnetException("Could not clear the Snmp Traps.");
		}
	}


	/**
	 *  Gets the currently active clock source. Zero means there is no active clock source.<br>
	 *
	 *@return    String - the currently active clock source using SNMP
	 */
	public String getActiveClockSource()
	{
		// Returns "" on failure rather than NA. The same holds for the other single-value SNMP
		// getters that do not map an empty answer.
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(ACTIVE_CLOCK_SOURCE);
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getActiveClockSource: " + e.getMessage());
		}

		return rs;
	}


	/**
	 *  Finds the Media Gateway Firmware version within a Firmware File
	 *
	 *@return     String - the fw version in the Firmware File
	 */
	public String getAvailableFwVer(String FwFile)
	{
		String FwVer = null;

		// NA passes straight through, so the result of getMgpAvailableFwFile or
		// getMmAvailableFwFile can be handed in unchecked.
		if (FwFile.equals(NA)) {
			return NA;
		}

		RandomAccessFile file = null;
		try {
			// The file is opened before the name is examined, so a path that cannot be opened
			// returns NA even for the name-only mm711h7 case.
			file = new RandomAccessFile (FwFile, "r");
			// A name ending in ".bin" that contains "mgp" is read as a gateway image. Names of the
			// form "mgp_<digits>_<digits>.bin" yield a single number; all others yield three.
			if (FwFile.matches("^.*mgp.*[.]bin$")) { //unpacked mgp file
				if (FwFile.matches("^.*mgp_[0-9]*_[0-9]*[.]bin$")) { //alt fw
					file.seek(16);
					FwVer = Integer.toString(file.readUnsignedByte());
					file.close();
				} else { //mainline fw
					file.seek(16);
					// Mainline versions are built from the bytes at offsets 16, 488 and 489. For
					// example, bytes 25, 2 and 11 give "25.2.11".
					FwVer = Integer.toString(file.readUnsignedByte()) + ".";
					file.seek(488);
					FwVer = FwVer + Integer.toString(file.readUnsignedByte()) + ".";
					FwVer = FwVer + Integer.toString(file.readUnsignedByte());
				}
			} else if (FwFile.matches("^.*mm711h7.*[.]fdl$")) { //mm711, hardware 7, fdl
				try{
					String filename = FwFile;
					// For mm711h7 ".fdl" files, the version comes from the name, not the contents.
					// For example, "/tftpboot/x/mm711h7v23.fdl" gives "23", and a name that does
					// not fit gives "0".
					filename = filename.substring(filename.indexOf("mm711h7"), filename.length());
					FwVer = filename.substring(filename.indexOf("v")+1, filename.indexOf("."));
				} catch (Exception e){
					FwVer = "0";
				}
			} else { //not mgp.shrek.bin
				file.seek(16);
				// Every other file reports only the byte at offset 16.
				FwVer = Integer.toString(file.readUnsignedByte()); //works for all but mm710v2
				if (FwFile.matches("^.*mm710b.*[.]fdl$")){ //mm710b, fdl
					file.seek(516);
					int specialMarker = file.readUnsignedShort();
					if (specialMarker == 25259){ //mm710v2
						file.seek(8704);
						// The same hex-joined offset rule as in getMmAvailableFwFile applies here.
						// For example, shorts 0x0012 and 0x3456 give seek position 0x123456 + 528.
						String str = Integer.toHexString(file.readUnsignedShort()) + Integer.toHexString(file.readUnsignedShort());
						file.seek(Integer.parseInt(str, 16) + 512 + 16);
						FwVer = Integer.toString(file.readUnsignedByte());
					}
				}
				file.close();
			}

			// Matches the ranking in getMmAvailableFwFile, so the reported version agrees with the
			// file that was chosen there.
			if (FwFile.matches("^.*mm711v17[.]fdl$") && FwVer.equals("16")) {
				FwVer = "17";
			}
		} catch (Exception e) {
			AiwLogger.warning(FILENAME, "getAvailableFwVer: " + e.getMessage());
			return NA;
		} finally {
			closeQuietly(file);
		}
		return (FwVer);
	}


	/**
	 *  This method returns the list of ip routes needed for certain specified destinations.<br>
	 *
	 *@return               ipRoutes - the destination, mask and gateway of each
	 *      configured ip route. The List is empty if no routes were found.
	 */
	public ArrayList getIpRoutes() {

		StringBuffer retVal = new StringBuffer("");
		ArrayList ipRoutes = new ArrayList();
		try {
			// If telnet fails, the warning is logged and parsing runs on empty text, which yields
			// an empty list.
			retVal.append(telnetCommand ("show ip route mgp", m_prompt));
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getIpRoutes: " + e.getMessage());
		}
		// remove information preceding static routes
		StringTokenizer tokens = new StringTokenizer(retVal.toString());
		// The first 10 tokens of "show ip route mgp" are skipped as header text. After that,
		// routes are read in groups of 5 tokens: destination, mask, gateway and two trailing
		// fields.
		for (int c=0; (c<10) && tokens.hasMoreTokens(); c++){
			tokens.nextToken();
		}
		// A group is read only while more than 4 tokens remain, so a short final group is ignored.
		while (tokens.countTokens() > 4){
			String dest, mask, gw;
			dest = tokens.nextToken();
			mask = tokens.nextToken();
			gw = tokens.nextToken();
			// Rows whose first three fields are not all dotted quads are skipped, but they still
			// use up their 5 tokens.
			if (dest.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$") && mask.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$") && gw.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")){
				// The list is flat, with three entries per route. Indexes 3k, 3k+1 and 3k+2 hold
				// the destination, mask and gateway of route k.
				ipRoutes.add(dest);
				ipRoutes.add(mask);
				ipRoutes.add(gw);
			}
			if (tokens.countTokens() > 2){
				tokens.nextToken();
				tokens.nextToken();
			}
		}
		return ipRoutes;
	}


	/**
	 *  This method returns the list of currently configured media gateway controllers.<br>
	 *
	 *@return               mgcList - the list of currently configured
	 *      media gateway controllers. The List is empty if no media
	 *		gateway controllers have been configured.
	 */
	public ArrayList getMgcList()
	{
		StringBuffer retVal = new StringBuffer("");
		ArrayList mgcList = new ArrayList();
		try {
			retVal.append(telnetCommand("show mgc list", m_prompt));
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMgcList: " + e.getMessage());
		}
		// remove information preceding MGC entries
		StringTokenizer tokens = new StringTokenizer(retVal.toString());
		// The first 4 tokens of "show mgc list" are skipped. Every later token that looks like a
		// dotted quad is added, in output order.
		for (int c=0; (c<4) && tokens.hasMoreTokens(); c++){
			tokens.nextToken();
		}
		while (tokens.hasMoreTokens()){
			String str = tokens.nextToken();
			if (str.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")){
				mgcList.add(str);
			}
		}
		return mgcList;
	}

	/**
	 *  This method gets information for a media gateway
	 *
	 *@param  mg        MediaGateway - the object to fill in
	 *@param  position  int - the stack position of the media gateway
	 */
	 public void getMgInfo (MediaGateway mg, int position) {
	 	setServerName(position == 10 ? "127.1.1.20" : "127.1.1.1" + position); // address derived from the stack position
	 	mg.setPosition(String.valueOf(position));
		mg.setMgType(getMgpType());
		// Must run before the getMmType and getMmAvailableFwFile calls below. This call stores the
		// firmware version that useOldModuleTypes uses to choose between the old and new module
		// type tables.
		mg.setMgpFw(getMgpFwVintage());
		mg.setV1(getMmType("1"));
		mg.setV2(getMmType("2"));
		mg.setV3(getMmType("3"));
		mg.setV4(getMmType("4"));
		mg.setV0Fw(getMgpVoipFwVintage());
		mg.setV1Fw(getMmFwVintage("1"));
		mg.setV2Fw(getMmFwVintage("2"));
		mg.setV3Fw(getMmFwVintage("3"));
		mg.setV4Fw(getMmFwVintage("4"));
		mg.setMgpHw(getMgpHwVintage());
		mg.setV1Hw(getMmHwVintage("1"));
		mg.setV2Hw(getMmHwVintage("2"));
		mg.setV3Hw(getMmHwVintage("3"));
		mg.setV4Hw(getMmHwVintage("4"));
		// The available files are resolved before their versions are read, because
		// getAvailableFwVer takes the file path chosen here. Slot "0" is the motherboard VoIP, and
		// "1" to "4" are media module slots.
		mg.setMgpAvailableFwFile(getMgpAvailableFwFile());
		mg.setV0AvailableFwFile(getMmAvailableFwFile("0"));
		mg.setV1AvailableFwFile(getMmAvailableFwFile("1"));
		mg.setV2AvailableFwFile(getMmAvailableFwFile("2"));
		mg.setV3AvailableFwFile(getMmAvailableFwFile("3"));
		mg.setV4AvailableFwFile(getMmAvailableFwFile("4"));
		mg.setMgpAvailableFwVer(getAvailableFwVer(mg.getMgpAvailableFwFile()));
		mg.setV0AvailableFwVer(getAvailableFwVer(mg.getV0AvailableFwFile()));
		mg.setV1AvailableFwVer(getAvailableFwVer(mg.getV1AvailableFwFile()));
		mg.setV2AvailableFwVer(getAvailableFwVer(mg.getV2AvailableFwFile()));
		mg.setV3AvailableFwVer(getAvailableFwVer(mg.getV3AvailableFwFile()));
		mg.setV4AvailableFwVer(getAvailableFwVer(mg.getV4AvailableFwFile()));
		// Firmware counts as downloaded only when the running version text equals the version of
		// the best file found in /tftpboot and a file was found at all.
		if (mg.getMgpFw().equals(mg.getMgpAvailableFwVer()) && mg.getMgpAvailableFwVer() != NA) {
			mg.setMgpFwDownloaded(true);
		} else {
			mg.setMgpFwDownloaded(false);
		}
		if (mg.getV0Fw().equals(mg.getV0AvailableFwVer()) && mg.getV0AvailableFwVer() != NA) {
			mg.setV0FwDownloaded(true);
		} else {
			mg.setV0FwDownloaded(false);
		}
		// A hardware suffix is fetched only for slots reporting MM710 or MM714. Other slots leave
		// the suffix unset.
		if (mg.getV1().equals("MM710") || mg.getV1().equals("MM714")) {
			mg.setMmSuffix(getMmSuffix(1), 1);
		}
		if (mg.getV2().equals("MM710") || mg.getV2().equals("MM714")) {
			mg.setMmSuffix(getMmSuffix(2), 2);
		}
		if (mg.getV3().equals("MM710") || mg.getV3().equals("MM714")) {
			mg.setMmSuffix(getMmSuffix(3), 3);
		}
		if (mg.getV4().equals("MM710") || mg.getV4().equals("MM714")) {
			mg.setMmSuffix(getMmSuffix(4), 4);
		}
		if (mg.getV1Fw().equals(mg.getV1AvailableFwVer()) && mg.getV1AvailableFwVer() != NA) {
			mg.setV1FwDownloaded(true);
		} else if (mg.getV1().equals("ICC")) {
			mg.setV1FwDownloaded(true);
		} else {
			mg.setV1FwDownloaded(false);
		}
		if (mg.getV2Fw().equals(mg.getV2AvailableFwVer()) && mg.getV2AvailableFwVer() != NA) {
			mg.setV2FwDownloaded(true);
		} else if (mg.getV2().equals("ICC")) {
			mg.setV2FwDownloaded(true);
		} else {
			mg.setV2FwDownloaded(false);
		}
		if (mg.getV3Fw().equals(mg.getV3AvailableFwVer()) && mg.getV3AvailableFwVer() != NA) {
			mg.setV3FwDownloaded(true);
		} else if (mg.getV3().equals("ICC")) {
			mg.setV3FwDownloaded(true);
		} else {
			mg.setV3FwDownloaded(false);
		}
		if (mg.getV4Fw().equals(mg.getV4AvailableFwVer()) && mg.getV4AvailableFwVer() != NA) {
			mg.setV4FwDownloaded(true);
		} else if (mg.getV4().equals("ICC")) {
			mg.setV4FwDownloaded(true);
		} else {
			mg.setV4FwDownloaded(false);
		}
		mg.setMgpSN(getSerialNumber());
		mg.setV1SN(getMmSerialNumber("1"));
		mg.setV2SN(getMmSerialNumber("2"));
		mg.setV3SN(getMmSerialNumber("3"));
		mg.setV4SN(getMmSerialNumber("4"));
	}


	/**
	 *  Finds the Media Gateway Fw File within the tftpboot directory with the highest fw number.
	 *
	 *@return     String - the highest Media Gateway Fw in the tftpboot directory.
	 */
	public String getMgpAvailableFwFile()
	{
		int i = 0, fwHighMajor = 0, fwHighMinor = 0, fwHighBuild = 0, fwCurrentMajor = 0, fwCurrentMinor = 0, fwCurrentBuild = 0, fwIndex = 0;
		String s = null;
		String path = null;
		String req = null;
		String fwFile = null;
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");
		Process p = null;

		try {
			//gather files from tftpboot directory
			p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

			// read the output from the command
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// read any errors from the attempted command
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getMgpAvailableFw: " + s);
			}

			//build list of gateway files
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while(tokens.hasMoreTokens()){
				req = tokens.nextToken();
				// Directory headers in "ls -R" output look like "/tftpboot/sub:". Dropping the
				// last character gives the path prefix used for the file names that follow.
				if (req.startsWith("/")) {
					path = req.substring(0,req.length()-1);
				}
				// Every token containing "mgp" becomes a candidate, joined to the directory most
				// recently seen.
				if (req.indexOf("mgp") != -1){
					req = path + "/" + req;
					fwList.add(req);
				}
			}

			//gather highest fw file
			fwHighMajor = 0;
			fwHighMinor = 0;
			fwHighBuild = 0;
			fwIndex = 0;
			for ( i = 0; i < fwList.size(); i++ ) {
				RandomAccessFile file = null;
				try {
					fwFile = (String)fwList.get(i);
					file = new RandomAccessFile(fwFile, "r");

					// Files named "mgp_<digits>_<digits>.bin" carry only a build number at offset
					// 16, so they rank with major 0 and minor 0. Every other candidate is read as
					// major at offset 16, minor at offset 488 and build at offset 489.
					if (fwFile.matches("^.*mgp_[0-9]*_[0-9]*[.]bin$")){ //alt fw
						fwCurrentMajor = 0;
						fwCurrentMinor = 0;
						file.seek(16);
						fwCurrentBuild = file.readUnsignedByte();
					} else {
						//assume default, a shrek.bin file: mainline fw
						//get major fw
						file.seek(16);
						fwCurrentMajor = file.readUnsignedByte();
						//get minor fw
						file.seek(488);
						fwCurrentMinor = file.readUnsignedByte();
						//get build fw
						fwCurrentBuild = file.readUnsignedByte();
					}
					file.close();
				} catch (Exception e) {
					AiwLogger.warning(FILENAME, "getMgpAvailableFwFile: " + e.getMessage());
				} finally {
					closeQuietly(file);
				}
				// Versions are compared as major, then minor, then build. For example, 25.2.11
				// beats 25.1.40. Ties keep the earlier file.
				if (fwCurrentMajor > fwHighMajor){
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				} else if (fwCurrentMajor == fwHighMajor){
					if (fwCurrentMinor > fwHighMinor){
						fwHighMajor = fwCurrentMajor;
						fwHighMinor = fwCurrentMinor;
						fwHighBuild = fwCurrentBuild;
						fwIndex = i;
					} else if (fwCurrentMinor == fwHighMinor){
						if (fwCurrentBuild > fwHighBuild){
							fwHighMajor = fwCurrentMajor;
							fwHighMinor = fwCurrentMinor;
							fwHighBuild = fwCurrentBuild;
							fwIndex = i;
						}
					}
				}
			}
			if (fwList.isEmpty()) {
				return NA;
			}
			// A best version of 0.0.0 means no usable version was read, so NA is returned.
			if (!(fwHighMajor == 0 && fwHighMinor == 0 && fwHighBuild == 0)) {
				return (String) fwList.get(fwIndex);
			} else {
				return NA;
			}

		} catch (IOException e) {
			AiwLogger.error(FILENAME, "getMgpAvailableFw: " + e.getMessage());
			return NA;
		} finally {
			releaseProcess(p);
		}
	}


	/**
	 *  This method will return the media gateways current boot image setting.<br>
	 *
	 *@return               String - the current boot image setting.
	 */
	public String getMgpBootImage()
	{
		String image;
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the boot image information of the media gateway.
			retVal.append(telnetCommand("show mgp bootimage", m_prompt));
			// The output is trimmed first to the "ACTIVE AFTER REBOOT" section and then past
			// "Bank". The next token names the bank. If the section is missing, delete throws and
			// "" is returned.
			retVal.delete(0, retVal.toString().indexOf("ACTIVE AFTER REBOOT"));
			retVal.delete(0, retVal.toString().indexOf("Bank")+ "Bank".length());
			// Get the current boot image.
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			if ( tokens.hasMoreTokens()) {
				image = tokens.nextToken(); //should be A or B
				// A token containing "A" wins over "B" when it contains both. Any other token is
				// logged and returns "".
				if (image.indexOf("A") != -1) {
					return "A";
				} else if (image.indexOf("B") != -1) {
					return "B";
				} else {
					AiwLogger.warning(FILENAME, "getMgpBootImage: Recieved unexpected output:" + image);
					return "";
				}
			}
			else {
				throw new NoSuchElementException("Wrong command output: " + retVal.toString());
			}
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME,"getMgpBootImage: " + e.getMessage());
			return "";
		}
	}


	/**
	 *  Gets the mgpDefaultGateway attribute of the MgpImpl object
	 *
	 *@return    String - the mgpDefaultGateway.
	 */
	public String getMgpDefaultGateway(){
		return m_mgpDefaultGateway;
	}


	/**
	 *  Gets the currently running firmware vintage.
	 *
	 *@return    String - the currently running firmware vintage using SNMP
	 */
	public String getMgpFwVintage()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MGP_FIRMWARE);
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMgpFwVintage: " + e.getMessage());
			return NA;
		}
		// The cache is updated only when the SNMP request succeeds. A failed request leaves the
		// previous value, and therefore the module type table choice, unchanged.
		m_mgpFwVersion = rs;
		// An empty answer is reported as NA. The cache still holds "", which selects the new
		// module type table.
		if (rs.equals("")){
			return NA;
		} else {
			return rs;
		}
	}


	/**
	 *  Gets the currently running hardware vintage.
	 *
	 *@return    String - the currently running hardware vintage using SNMP
	 */
	public String getMgpHwVintage()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MGP_HARDWARE);
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMgpHwVintage: " + e.getMessage());
			return NA;
		}
		// An empty answer or a failed request gives NA.
		if (rs.equals("")){
			return NA;
		} else {
			return rs;
		}
	}





	/**
	 *  Gets the MGP IP Address.
	 *
	 *@return    String - the MGP IP Address using SNMP
	 */
	public String getMgpIpAddress()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MGP_IP_ADDRESS);
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMgpIpAddress: " + e.getMessage());
		}

		return rs;
	}


	/**
	 *  Gets the mgpNetmask attribute of the MgpImpl object
	 *
	 *@return    The mgpNetmask value.
	 */
	public String getMgpNetmask()
	{
		StringTokenizer tokens;
		StringBuffer retVal = new StringBuffer("");
		m_mgpNetmask = "";

		try {
			// get the current network configuration of the media gateway.
			retVal.append(telnetCommand("show interface mgp", m_prompt));

			// The netmask is the 4th token after the first token containing "mgp" in "show
			// interface mgp" output. The field is cleared first, so a parse failure returns "".
			tokens = new StringTokenizer(retVal.toString());

			// Get the current Netmask.
			while ( (tokens.nextToken().indexOf("mgp") == -1) && tokens.hasMoreTokens()) {
			}
			if ( tokens.hasMoreTokens()) {
				tokens.nextToken();
				tokens.nextToken();
				tokens.nextToken();
				m_mgpNetmask = tokens.nextToken();
				tokens.nextToken();
			}
			else
				throw new NoSuchElementException();
		}

		// only if the wrong information is sent by the device.
		catch (NoSuchElementException nsee) {
			AiwLogger.warning(FILENAME,"getMgpNetmask: Wrong command output: " +
										  retVal.toString());
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME,"getMgpNetmask: " + e.getMessage());
		}

		return m_mgpNetmask;
	}


	/**
	 *  Gets the media gateway type.
	 *
	 *@return    String - the media gateway type using SNMP
	 */
	public String getMgpType()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MGP_TYPE);
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMgpType: " + e.getMessage());
		}

		return rs;
	}

	/**
	 *  Gets the mgpVlan attribute of the MgpImpl object
	 *
	 *@return    The mgpVlan value.
	 */
	public String getMgpVlan()
	{
		StringTokenizer tokens;
		StringBuffer retVal = new StringBuffer("");
		m_mgpVlan = "";

		try {
			// get the current network configuration of the media gateway.
			retVal.append(telnetCommand("show interface mgp", m_prompt));

			tokens = new StringTokenizer(retVal.toString());

			// Get the current vlan.
			while ( (tokens.nextToken().indexOf("mgp") == -1) && tokens.hasMoreTokens()) {
			}
			// The VLAN is the 2nd token after the first token containing "mgp". The field is
			// cleared at the start, so a parse failure returns "".
			if ( tokens.hasMoreTokens()) {
				tokens.nextToken();
				m_mgpVlan = tokens.nextToken();
				tokens.nextToken();
				tokens.nextToken();
				tokens.nextToken();
			}
			else
				throw new NoSuchElementException();
		}


		// only if the wrong information is sent by the device.
		catch (NoSuchElementException nsee) {
			AiwLogger.warning(FILENAME,"getMgpVlan: Wrong command output: " +
										  retVal.toString());
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME,"getMgpVlan: " + e.getMessage());
		}

		return m_mgpVlan;
	}


	/**
	 *  Gets the currently running motherboard VoIP firmware vintage.
	 *
	 *@return    String - the currently running firmware vintage using SNMP
	 */
	public String getMgpVoipFwVintage()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MB_VOIP_FIRMWARE);
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMgpVoipFwVintage: " + e.getMessage());
			return NA;
		}

		if (rs.equals("")){
			return NA;
		} else {
			return rs;
		}

	}


	/**
	 *  Gets the mgStackPosition attribute of the MgpImpl object
	 *
	 *@return    The mgStackPosition value.
	 */
	public String getMgStackPosition()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(STACK_POSITION);
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMgStackPosition: " + e.getMessage());
		}

		return rs;
	}


	/**
	 *  Finds the Media Module Fw File within the tftpboot directory with the highest fw number.
	 *
	 *@return     String - the highest Media Module Fw in the tftpboot directory.
	 */
	public String getMmAvailableFwFile(String mm)
	{
		int i = 0, fwHigh = 0, fwCurrent = 0, fwIndex = 0, hwVintage = 0;
		String s = null, path = null, req = "0", searchString = "", mmHwSuffix = "" ;
		ArrayList fwList = new ArrayList();
		StringBuffer retVal = new StringBuffer("");
		AiwSnmpAgent snmp;

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			// When the slot is populated, the MEDIA_MODULE entry for a slot returns the slot
			// number itself. Slot "0" ignores a failed request, because it is handled without a
			// type lookup.
			req = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e){
			if (! mm.equals("0")) {
				return NA;
			}
		}
		// Slot "0" always searches for "mm760" files. Any other slot picks its search string from
		// the module type, and only if the presence check above matched; otherwise it returns NA.
		if (!req.equals(mm) && !mm.equals("0")){
			return NA;
		}
		if (req.equals(mm) || mm.equals("0")){
			if (mm.equals("0")){
				searchString = "mm760";
			} else {
				try {
					snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
					req = snmp.sendGetRequest(MM_TYPE + mm);
				}
				catch (Exception e){
					AiwLogger.warning(FILENAME, "getMmAvailableFw: " + e.getMessage());
					return NA;
				}
				// A non-numeric type string throws NumberFormatException here. Nothing in this
				// method catches it, so it reaches the caller.
				int moduleType = Integer.parseInt(req);
				if (useOldModuleTypes()) {
					switch (moduleType) {
						case 1: //MM700 DMM
							searchString = "dmm1";
							break;
						case 2: //MM720 BRI
							searchString = "mm720";
							break;
						case 3: //MM712 DCP
							searchString = "mm712";
							break;
						case 4: //MM711 Analog
							searchString = "mm711";
							try {
								// If the hardware vintage cannot be parsed, including when
								// getMmHwVintage returns NA, it is treated as 20, which selects
								// the "mm711h20" files.
								hwVintage = Integer.parseInt(getMmHwVintage(mm));
							} catch (Exception e) {
								hwVintage = 20;
							}
							// The MM711 search string depends on the hardware vintage. Vintage 7
							// gives "mm711h7", 20 or more gives "mm711h20", and anything else
							// keeps the plain "mm711" prefix.
							if (hwVintage == 7){
								searchString = "mm711h7";
							} else if (hwVintage >= 20){
								searchString = "mm711h20";
							}
							break;
						case 5: //MM710 T1/E1/PRI
							try {
								snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
								// The suffix is trimmed before it is compared. "A" selects
								// "mm710v", "B" selects "mm710bv", and any other value or a failed
								// request falls back to "mm710".
								mmHwSuffix = (snmp.sendGetRequest(MM_HW_SUFFIX + mm)).trim();
								if (mmHwSuffix.equals("A")){
									searchString = "mm710v";
								} else if (mmHwSuffix.equals("B")){
									searchString = "mm710bv";
								} else {
									searchString = "mm710";
								}
							}
							catch (Exception e){
								searchString = "mm710";
							}
							break;
						case 6: //MM760 VOIP
							searchString = "mm760";
							break;
						case 9: //MM714 ASIC
							searchString = "mm714";
							break;
						case 10: //MM722 BRI
							searchString = "mm722";
							break;
						case 13: //MM717 POTS
							searchString = "mm717";
							break;
						// An empty slot and an unknown type both return NA, so no directory
						// listing is made for them.
						case 255: //EMPTY
							return NA;
						default: //UNKNOWN
							return NA;
					}
				} else {
					switch (moduleType) {
						case 1: //MM700 DMM
							searchString = "dmm1";
							break;
						case 2: //MM720 BRI
							searchString = "mm720";
							break;
						case 3: //MM712 DCP
							searchString = "mm712";
							break;
						case 4: //MM711 Analog
							// With the new type table, MM711 adds a vintage-30 tier. Vintage 30 or
							// more gives "mm711h30", 20 to 29 gives "mm711h20", 7 gives "mm711h7",
							// and anything else stays "mm711v".
							searchString = "mm711v";
							try {
								hwVintage = Integer.parseInt(getMmHwVintage(mm));
							} catch (Exception e) {
								hwVintage = 20;
							}
							if (hwVintage == 7){
								searchString = "mm711h7";
							} else if (hwVintage >= 30){
								searchString = "mm711h30";
							} else if (hwVintage >= 20){
								searchString = "mm711h20";
							}
							break;
						case 5: //MM710 T1/E1/PRI
							try {
								snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
								mmHwSuffix = (snmp.sendGetRequest(MM_HW_SUFFIX + mm)).trim();
								if (mmHwSuffix.equals("A")){
									searchString = "mm710v";
								} else if (mmHwSuffix.equals("B")){
									searchString = "mm710bv";
								} else {
									searchString = "mm710";
								}
							}
							catch (Exception e){
								searchString = "mm710";
							}
							break;
						case 6: //MM760 VOIP
							searchString = "mm760";
							break;
						case 9: //MM714 ASIC
							searchString = "mm714v";
							try {
								hwVintage = Integer.parseInt(getMmHwVintage(mm));
							} catch (Exception e) {
								// For MM714, a vintage of 10 or more, or one that cannot be
								// parsed, selects the "mm714h" files. Lower vintages keep
								// "mm714v".
								hwVintage = 10;
							}
							if (hwVintage >= 10){
								searchString = "mm714h";
							}
							break;
						case 10: //MM722 BRI
							searchString = "mm722";
							break;
						case 11: //MM340 VOIP
							searchString = "mm340";
							break;
						case 12: //MM342 VOIP
							searchString = "mm342";
							break;
						case 13: //MM312 DCP
							searchString = "mm312";
							break;
						case 14: //MM314 ASIC
							searchString = "mm314";
							break;
						case 16: //MMANALOG
							searchString = "mmanalogv";
							// Both analog types share one file family. A vintage of 10 or more, or
							// one that cannot be parsed, selects "mmanalogh"; otherwise
							// "mmanalogv" is used.
							try {
								hwVintage = Integer.parseInt(getMmHwVintage(mm));
							} catch (Exception e) {
								hwVintage = 10;
							}
							if (hwVintage >= 10){
								searchString = "mmanalogh";
							}
							break;
						case 17: //MM717 POTS
							searchString = "mm717";
							break;
						case 18: //MM716 RECORDED ANNOUNCEMENT
							searchString = "mm716";
							break;
						case 19: //MMANALOG320
							searchString = "mmanalogv";
							try {
								hwVintage = Integer.parseInt(getMmHwVintage(mm));
							} catch (Exception e) {
								hwVintage = 10;
							}
							if (hwVintage >= 10){
								searchString = "mmanalogh";
							}
							break;
						case 255: //EMPTY
							return NA;
						default: //UNKNOWN
							return NA;
					}
				}
			}
		}
		Process p = null;

		try {
			//gather files from tftpboot directory
			p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

			// read the output from the command
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s + "\n");
			}

			// read any errors from the attempted command
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME, "getMmAvailableFw: " + s);
			}

			//build list of module files
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while(tokens.hasMoreTokens()){
				req = tokens.nextToken();
				// In "ls -R" output, each directory section starts with a header such as
				// "/tftpboot/images:". The trailing colon is dropped and the result becomes the
				// prefix for the names that follow, giving "/tftpboot/images/<name>".
				if (req.startsWith("/")) {
					path = req.substring(0,req.length()-1);
				}
				// A match is by substring anywhere in the name. Tokens are split on whitespace, so
				// a file name containing a space never matches as a whole.
				if (req.indexOf(searchString) != -1){
					req = path + "/" + req;
					fwList.add(req);
				}
			}

			//gather highest fw file
			fwHigh = 0;
			fwIndex = 0;
			for ( i = 0; i < fwList.size(); i++ ) {
				RandomAccessFile file = null;
				try {
					file = new RandomAccessFile((String)fwList.get(i), "r");
					// The default firmware number of a module file is the unsigned byte at offset
					// 16.
					file.seek(16);
					fwCurrent = file.readUnsignedByte();
					// MM710 files with hardware suffix B are checked for the two-byte marker 25259
					// at offset 516. When the marker is present, the number is read from a second
					// location instead.
					if ((searchString.indexOf("mm710") !=-1) && mmHwSuffix.equals("B")){ //mm710, hardware rev B
						file.seek(516);
						int specialMarker = file.readUnsignedShort();
						if (specialMarker == 25259){ //mm710v2
							file.seek(8704);
							// The two unsigned shorts at offset 8704 are joined as hex text and
							// then parsed as one hex number. For example, 0x0012 and 0x3456 give
							// "12" + "3456", which is 0x123456. The firmware byte is then read at
							// 0x123456 + 512 + 16.
							String str = Integer.toHexString(file.readUnsignedShort()) + Integer.toHexString(file.readUnsignedShort());
							int sizeOfA = Integer.parseInt(str, 16);
							file.seek(sizeOfA+512+16);
							fwCurrent = file.readUnsignedByte();
						}
					}
					file.close();
				}
				catch (Exception e){
					AiwLogger.warning(FILENAME, "getMmAvailableFw: " + e.getMessage());
				}
				finally {
					closeQuietly(file);
				}
				// For MM711 families, the byte read above is reinterpreted or discarded depending
				// on the hardware vintage chosen during the search, before the files are compared.
				if (searchString.indexOf("mm711") !=-1) { //UGLY: mm711v17.serial.bin, mm711h7.*.fdl, and mm711h20.*.fdl are funky
					String filename = (String)fwList.get(i);
					// For vintage 6 or lower, byte values above 19 count as 0, and an
					// "mm711v17.fdl" file whose byte reads 16 is ranked as 17.
					if (hwVintage <= 6) { //mm711v17.serial.bin
						if (fwCurrent > 19) { //test fw has no version in it
							fwCurrent = 0;
						}
						if (filename.matches("^.*mm711v17[.]fdl$") && fwCurrent == 16) {
							fwCurrent = 17;
						}
					} else if (hwVintage == 7){ //mm711h7.*.fdl
						try{
							// For vintage 7, the number comes from the file name instead: the text
							// between the first "v" and the first "." after "mm711h7". For
							// example, "mm711h7v23.fdl" gives 23. A parse failure counts as 0.
							filename = filename.substring(filename.indexOf(searchString), filename.length());
							filename = filename.substring(filename.indexOf("v")+1, filename.indexOf("."));
							fwCurrent = Integer.parseInt(filename);
						} catch (Exception e){
							fwCurrent = 0;
						}
						// Only vintage-7 numbers from 20 to 49 are kept. Anything outside that
						// range is ranked 0.
						if (fwCurrent < 20 || fwCurrent >= 50) {
							fwCurrent = 0;
						}
					} else if (hwVintage >= 20){ //mm711h20.*.fdl or mm711h30.*.fdl
						// For vintage 20 and above, only numbers of 50 or more count.
						if (fwCurrent < 50) { //test fw has no version in it
							fwCurrent = 0;
						}
					} else {
						// Vintages 8 to 19 never select an MM711 file.
						fwCurrent = 0;
					}

				}
				// The comparison is strict, so among files with equal numbers the first one listed
				// wins.
				if (fwCurrent > fwHigh){ //if fw increased
					fwHigh = fwCurrent;
					fwIndex = i;
				}
			}
			if (fwList.isEmpty()) {
				return NA;
			}
			// If every candidate ranked 0, or none could be read, NA is returned rather than an
			// arbitrary file.
			if (fwHigh == 0) {
				return NA;
			} else {
				return (String) fwList.get(fwIndex);
			}

		} catch (IOException e) {
			AiwLogger.warning(FILENAME, "getMmAvailableFw: " + e.getMessage());
			return NA;
		} finally {
			releaseProcess(p);
		}
	}


	/**
	 *  This method will return the particular media modules code from the
	 *  mg list_config command.<br>
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return        String - the configuration code of that module.
	 */
	public String getMmCode(String mm)
	{
		String code;
		StringBuffer retVal = new StringBuffer("");

		// get the media modules information from the media gateway.
		try {
			retVal.append(telnetCommand("show mg list_config", m_prompt));

			// index of the specific media module.
			int temp = retVal.toString().indexOf(mm);

			// check that the the temp is valid.
			if ( temp != -1 ) {

				// Everything through the first occurrence of the slot text, plus one separator
				// character, is removed. The code is then the second token after it.
				retVal.delete(0, retVal.toString().indexOf(mm) + mm.length() + 1);

				// Get the module code.
				StringTokenizer tokens = new StringTokenizer(retVal.toString());

				// make sure that you have more tokens to go through.
				if ( tokens.hasMoreTokens()) {
					tokens.nextToken();
					code = tokens.nextToken();
				}
				else
					throw new NoSuchElementException("No information for Media Module " + mm);
			}
			else
				throw new StringIndexOutOfBoundsException("No information for Media Module " + mm);

			return code;
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmCode: " + e.getMessage());
			return NA;
		}
	}


	/**
	 *  Gets the currently running firmware vintage of a media module.
	 *
	 *@return    String - the currently running firmware vintage using SNMP
	 */
	public String getMmFwVintage(String mm)
	{
		String rs = "";
		AiwSnmpAgent snmp;

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e){
			return NA;
		}
		// Each per-slot getter first asks whether the slot is populated, which the device answers
		// by echoing the slot number. An absent slot or any failure gives NA.
		if (rs.equals(mm)){
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_FIRMWARE + mm);
				return rs;
			}
			catch (Exception e){
				return NA;
			}
		} else {
			return NA;
		}
	}


	/**
	 *  Gets the hardware vintage of a media module.
	 *
	 *@return    String - the hardware vintage using SNMP
	 */
	public String getMmHwVintage(String mm)
	{
		String rs = "";
		AiwSnmpAgent snmp;

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e){
			return NA;
		}
		if (rs.equals(mm)){
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_HARDWARE + mm);
				return rs;
			}
			catch (Exception e){
				return NA;
			}
		} else {
			return NA;
		}
	}


	/**
	 *  Gets the name of a media module.
	 *
	 *@return    String - the media module name using SNMP
	 */
	public String getMmName(String mm)
	{
		String rs = "";
		AiwSnmpAgent snmp;

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e){
			return NA;
		}
		if (rs.equals(mm)){
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_NAME + mm);
				return rs;
			}
			catch (Exception e){
				return NA;
			}
		} else {
			return NA;
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) Alarm
	 *  Indication Signal status. A binary 'true' means that an alarm indication
	 *  signal has been detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - AIS status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmAIS(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		// "OFF" is tested before "ON". Any other text in the 4-character window is reported as an
		// invalid status.
		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("AIS"));
			// The value starts one character after ": ", so the leading space is kept. The next
			// line keeps 4 characters, such as " ON " or " OFF".
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			// If the label is missing, or fewer than 4 characters follow it, StringBuffer.delete
			// throws. That surfaces as a CsuStatusException.
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid AIS status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmAIS: " + e.getMessage());
			throw new CsuStatusException("Unable to get AIS status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) ALARM
	 *  ALARM status. A binary 'true' means that an ALARM has been detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - ALARM ALARM status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmALRM(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("ALRM"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid ALRM status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmALRM: " + e.getMessage());
			throw new CsuStatusException("Unable to get ALRM status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) EER
	 *  status. A binary 'true' means that an EER status signal has been
	 *  detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - EER status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmEER(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("EER"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid EER status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmEER: " + e.getMessage());
			throw new CsuStatusException("Unable to get EER status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) LOF
	 *  status. A binary 'true' means that an LOF status signal has been
	 *  detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - LOF status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmLOF(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("LOF"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid LOF status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmLOF: " + e.getMessage());
			throw new CsuStatusException("Unable to get LOF status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) LOOPD
	 *  status. A binary 'true' means that an LOOPD status signal has been
	 *  detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - LOOPD status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmLOOPD(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("LOOPD"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid LOOPD status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmLOOPD: " + e.getMessage());
			throw new CsuStatusException("Unable to get LOOPD status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) LOS
	 *  status. A binary 'true' means that an LOS status signal has been
	 *  detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - LOS status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmLOS(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("LOS"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid LOS status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmLOS: " + e.getMessage());
			throw new CsuStatusException("Unable to get LOS status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) OOF
	 *  status. A binary 'true' means that an OOF status signal has been
	 *  detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - OOF status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmOOF(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("OOF"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid OOF status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmOOF: " + e.getMessage());
			throw new CsuStatusException("Unable to get OOF status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) PDV
	 *  status. A binary 'true' means that an PDV status signal has been
	 *  detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - PDV status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmPDV(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("PDV"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid PDV status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmPDV: " + e.getMessage());
			throw new CsuStatusException("Unable to get PDV status.");
		}
	}


	/**
	 *  This method will return the particular media server module(DS/CS) YEL
	 *  status. A binary 'true' means that an YEL status signal has been
	 *  detected.
	 *
	 *@param		 mm String - The number of the desired module to display.
	 *@return       boolean - YEL status.
	 *@exception  CsuStatusException   Exception thrown if the status could not
	 * be determined.
	 */
	public boolean getMmYEL(String mm) throws CsuStatusException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the media modules information from the media gateway.
			retVal.append(telnetCommand("show csu status " + mm, m_prompt));

			// isolate the status value.
			retVal.delete(0, retVal.toString().indexOf("YEL"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);
			retVal.delete(4, retVal.toString().length());

			// check to see that the output is correct.
			if ( retVal.toString().indexOf("OFF") != -1 )
				return false;
			else if ( retVal.toString().indexOf("ON") != -1 )
				return true;
			else
				throw new CsuStatusException("Invalid YEL status : " + retVal.toString() + ".");
		}

		catch (Exception e){
			AiwLogger.warning(FILENAME, "getMmYEL: " + e.getMessage());
			throw new CsuStatusException("Unable to get YEL status.");
		}
	}


	/**
	 *  Gets the serial number of a media module.
	 *
	 *@return    String - the media module serial number using SNMP
	 */
	public String getMmSerialNumber(String mm)
	{
		String rs = "";
		AiwSnmpAgent snmp;

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e){
			return NA;
		}
		if (rs.equals(mm)){
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_SERIAL_NUM + mm);
				return rs;
			}
			catch (Exception e){
				return NA;
			}
		} else {
			return NA;
		}
	}


	/**
	 *  Gets the type of a media module.
	 *
	 *@return    String - the media module type using SNMP
	 */
	public String getMmType(String mm)
	{
		String rs = "";
		AiwSnmpAgent snmp;

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e){
			return NA;
		}
		if (rs.equals(mm)){
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_TYPE + mm);

				// Slot type codes are mapped with one of two tables, chosen from the firmware
				// version cached by getMgpFwVintage. A code that cannot be parsed gives NA.
				int moduleType = Integer.parseInt(rs);
				if (useOldModuleTypes()) {
					switch (moduleType) {
						// In the old table, codes 0 and 241 both mean "ICC". Code 255 and unlisted
						// codes give "UNKNOWN".
						case 0: //MM760/OLDSHREK/UNKNOWN
							return "ICC";
						case 1: //MM700 DMM
							return "T1/E1-VoIP";
						case 2: //MM720 BRI
							return "MM720";
						case 3: //MM712 DCP
							return "MM712";
						case 4: //MM711 Analog
							return "MM711";
						case 5: //MM710 T1/E1/PRI
							return "MM710";
						case 6: //MM760 VOIP
							return "MM760";
						case 9: //MM714 ASIC
							return "MM714";
						case 10: //MM722 BRI
							return "MM722";
						case 13: //MM717 POTS
							return "MM717";
						case 255: //EMPTY
							return "UNKNOWN";
						case 241: //OLDSHREK
							return "ICC";
						default: //UNKNOWN
							return "UNKNOWN";
					}
				} else {
					switch (moduleType) {
						case 1: //MM700 DMM
							return "T1/E1-VoIP";
						case 2: //MM720 BRI
							return "MM720";
						case 3: //MM712 DCP
							return "MM712";
						case 4: //MM711 Analog
							return "MM711";
						case 5: //MM710 T1/E1/PRI
							return "MM710";
						case 6: //MM760 VOIP
							return "MM760";
						// In the new table, code 7 means "ICC". Codes 16 and 19 both map to
						// "ANALOG".
						case 7: //OLDSHREK
							return "ICC";
						case 9: //MM714 ASIC
							return "MM714";
						case 10: //MM722 BRI
							return "MM722";
						case 11: //MM340 VOIP
							return "MM340";
						case 12: //MM342 VOIP
							return "MM342";
						case 13: //MM312 DCP
							return "MM312";
						case 14: //MM314 ASIC
							return "MM314";
						case 16: //MMANALOG
							return "ANALOG";
						case 17: //MM717 POTS
							return "MM717";
						case 18: //MM716 RECORDED ANNOUNCEMENT
							return "MM716";
						case 19: //MMANALOG320
							return "ANALOG";
						case 255: //EMPTY
							return "UNKNOWN";
						default: //UNKNOWN
							return "UNKNOWN";
					}
				}
			}
			catch (Exception e){
				return NA;
			}
		} else {
			return NA;
		}
	}

	/**
	 *  Gets the hardware suffix of a media module.
	 *
	 *@return    String - the media module hardware suffix using SNMP
	 */
	public String getMmSuffix(int mm)
	{
		String rs = "";
		AiwSnmpAgent snmp;

		try {
			snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e){
			return NA;
		}
		// This getter takes the slot as an int, so it is converted back to text for the presence
		// check.
		if (rs.equals(Integer.toString(mm))){ //if mm installed
			try {
				snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
				// The suffix is trimmed, as in getMmAvailableFwFile, where it is compared with "A"
				// and "B".
				rs = ((snmp.sendGetRequest(MM_HW_SUFFIX + mm)).trim());
				return rs;
			}
			catch (Exception e){
				return NA;
			}
		} else {
			return NA;
		}
	}

	/**
	 *  Gets the primary clock source.<br>
	 *
	 *@return    String - the primary clock source using SNMP
	 */
	public String getPrimaryClockSource()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(PRIMARY_CLOCK_SOURCE);
		}
		catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPrimaryClockSource: " + e.getMessage());
		}

		return rs;
	}


	/**
	 *  This method will return the systems primary search reset time.<br>
	 *
	 *@return               String - the reset time.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public String getPrimarySearchResetTime() throws AiwTelnetException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the recovery settings from the media gateway.
			retVal.append(telnetCommand("show mgp recovery", m_prompt));
			// A missing label makes delete throw, which is reported as an AiwTelnetException. The
			// first token after ": " is returned as is.
			retVal.delete(0, retVal.toString().indexOf("Primary Search"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);

			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// get the right portion of information.
			if ( tokens.hasMoreTokens() )
				return tokens.nextToken();
			else
				throw new NoSuchElementException();
		}

		catch (Exception e) {
			AiwLogger.warning(FILENAME, "getPrimarySearchResetTime: " + e.getMessage());
			throw new AiwTelnetException("Unable to get the primary-search time.");
		}
	}


	/**
	 *  Gets the secondary clock source.<br>
	 *
	 *@return    String - the secondary clock source using SNMP
	 */
	public String getSecondaryClockSource()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(SECONDARY_CLOCK_SOURCE);
		}
		catch (Exception e) {
			AiwLogger.warning(FILENAME, "getSecondaryClockSource: " + e.getMessage());
		}

		return rs;
	}


	/**
	 *  Gets the the device serial number using SNMP.<br>
	 *
	 *@return               String - the device serial number.
	 */
	public String getSerialNumber()
	{
		String rs = "";
		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(MGP_SERIAL_NUM);
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getSerialNumber: " + e.getMessage());
		}
		return rs;
	}


	/**
	 *  This method returns the SNMP community string.
	 *
	 *@param  cAccess integer indicating the type
	 *@return String - the community string of the requested type, or an empty
	 *      string if it could not be read.
	 */
	public String getSnmpCommunityString(int cAccess)
	{
		StringBuffer retVal = new StringBuffer("");
		String rs = "";
		try {
			retVal.append(telnetCommand("show snmp", m_prompt));

			// Parsing starts at "read-only" and reads label/value pairs. cAccess 0 takes the 2nd
			// token, 1 takes the 4th and 2 takes the 6th. Any other value returns "".
			retVal.delete(0, retVal.toString().indexOf("read-only"));

			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// get the right portion of information.
			if ( tokens.hasMoreTokens() ) {

				tokens.nextToken();
				if(cAccess == 0){
					rs = tokens.nextToken();
				}
				else
					tokens.nextToken();
			}
			else
				throw new NoSuchElementException();

			if ( tokens.hasMoreTokens() ) {

				tokens.nextToken();
				if(cAccess == 1){
					rs = tokens.nextToken();
				} else {
					tokens.nextToken();
				}
			} else {
				throw new NoSuchElementException();
			}

			if ( tokens.hasMoreTokens() ) {

				tokens.nextToken();
				if(cAccess == 2){
					rs = tokens.nextToken();
				}
			} else {
				throw new NoSuchElementException();
			}

		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getSnmpCommunityString: " + e.getMessage());
		}
		// A value already taken is still returned if a later pair is missing. If "read-only" is
		// absent, delete throws and "" is returned.
		return rs;
	}


	/**
	 *  Gets the system name using SNMP.
	 *
	 *@return    String - the system name.
	 */
	public String getSystemName()
	{
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(SYSTEM_NAME);
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getSystemName: " + e.getMessage());
		}

		return rs;
	}


	/**
	 *  This method will return the systems total search reset time.<br>
	 *
	 *@return               String - the reset time.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public String getTotalSearchResetTime() throws AiwTelnetException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the recovery settings from the media gateway.
			retVal.append(telnetCommand("show mgp recovery", m_prompt));
			// Parsed the same way as the primary-search time, starting from the "Total Search"
			// label.
			retVal.delete(0, retVal.toString().indexOf("Total Search"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);

			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// get the right portion of information.
			if ( tokens.hasMoreTokens() )
				return tokens.nextToken();
			else
				throw new NoSuchElementException();
		}

		catch (Exception e) {
			AiwLogger.warning(FILENAME, "getTotalSearchResetTime: " + e.getMessage());
			throw new AiwTelnetException("Unable to get the total-search time.");
		}
	}


	/**
	 *  This method will return the systems transition point.<br>
	 *
	 *@return               String - the point number.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public String getTransitionPoint() throws AiwTelnetException
	{
		StringBuffer retVal = new StringBuffer("");

		try {
			// get the recovery settings from the media gateway.
			retVal.append(telnetCommand("show mgp recovery", m_prompt));
			// Parsed the same way as the primary-search time, starting from the "Transition Point"
			// label.
			retVal.delete(0, retVal.toString().indexOf("Transition Point"));
			retVal.delete(0, retVal.toString().indexOf(": ") + 1);

			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			// get the right portion of information.
			if ( tokens.hasMoreTokens() )
				return tokens.nextToken();
			else
				throw new NoSuchElementException();
		}

		catch (Exception e) {
			AiwLogger.warning(FILENAME,"getTransitionPoint: " + e.getMessage());
			throw new AiwTelnetException("Unable to get the transition-point.");
		}
	}


	/**
	 *  Gets the voip IP Address using SNMP.  Really only for the MB  and VoIP module.
	 *
	 *@return    String - the voip IP Address.
	 */
	public String getVoipIpAddress(int VoipId)
	{
		String rs = "";

		try {
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			// VoipId 0 reads the motherboard VoIP entry. Any other id is appended to the module
			// prefix.
			if (VoipId == 0) {
				rs = snmp.sendGetRequest(MB_VOIP_IP_ADDR);
			} else {
				rs = snmp.sendGetRequest(MM_VOIP_IP_ADDR + VoipId);
			}
		}
		catch (Exception e){
			AiwLogger.warning(FILENAME, "getVoipIpAddress: " + e.getMessage());
		}

		return rs;
	}


	/**
	 *  Telnets into the Media Gateway to see if the login id and password supplied
	 *  work.
	 *
	 *@return    boolean if the telnet connection works correctly.
	 */
	public boolean isLoginCorrect()
	{
		// Success means connect returned without an exception. The session is disconnected on both
		// outcomes.
		AiwTelnetClient telnet = new AiwTelnetClient();

		try {
		    telnet.setServer(m_server);
		    telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();
		}
		catch (Exception e) {
			AiwLogger.warning(FILENAME, "isLoginCorrect: " + e.getMessage());
			telnet.disconnect();
			return false;
		}
		telnet.disconnect();
		return true;
	}


	/**
	 *  This method will nvram init the Media Gateway.<br>
	 *
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void nvramInit()
		throws AiwTelnetException
	{
		StringBuffer retVal = new StringBuffer("");
		AiwTelnetClient telnet = null;

		try {
			telnet = new AiwTelnetClient();

			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			telnet.sendString("config");

			//save searching for the prompt
			telnet.waitForString(m_prompt);

			// The confirmation is not matched against a prompt. The code waits a fixed 3 seconds,
			// answers "Y", then waits 1 second before disconnecting.
			telnet.sendString("nvram init");

			// wait 3 seconds for the confirmation prompt
			telnet.waitForTime(3000);

			//confirm the nvram init
			telnet.sendString("Y");

			telnet.waitForTime(1000);
			telnet.disconnect();
		}

		catch (Exception e) {
			AiwLogger.warning(FILENAME, "nvramInit: " + e.getMessage());
			if (telnet != null) telnet.disconnect();
			throw new AiwTelnetException("Could not run \"nvram init\" on the mgp.");
		}
	}


	/**
	 *  This method pings another device.<br>
	 */
	public boolean ping(String ipAddr) {

		StringBuffer retVal = new StringBuffer("");

		try {
			retVal.append(telnetCommand("ping mgp "+ ipAddr, m_prompt));
			// Any output without "no answer from" counts as reachable. A telnet failure counts as
			// unreachable.
			if ( retVal.toString().indexOf("no answer from") == -1 ) {
				return true;
			}
			else {
				return false;
			}
		}
		catch (Exception e) {
			AiwLogger.warning(FILENAME, "ping: " + e.getMessage());
			return false;
		}
	}


	/**
	 *  This method will reset the Media Gateway.<br>
	 *
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void resetMgp()
		throws AiwTelnetException
	{
		StringBuffer retVal = new StringBuffer("");
		AiwTelnetClient telnet = null;

		try {
			telnet = new AiwTelnetClient();

			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			telnet.sendString("config");

			//save searching for the prompt
			telnet.waitForString(m_prompt);

			// The confirmation is not matched against a prompt. The code waits a fixed 3 seconds,
			// answers "Y", then waits 1 second before disconnecting.
			telnet.sendString("reset mgp");

			// wait 3 seconds for the confirmation prompt
			telnet.waitForTime(3000);

			//confirm the reset
			telnet.sendString("Y");

			telnet.waitForTime(1000);
			telnet.disconnect();
		}

		catch (Exception e) {
			AiwLogger.warning(FILENAME, "resetMgp: " + e.getMessage());
			if (telnet != null) telnet.disconnect();
			throw new AiwTelnetException("Could not reset the mgp.");
		}
	}


	/**
	 *  Placeholder for a Voip stop and start; currently does nothing.<br>
	 *
	 *@exception  AiwTelnetException   Declared for the interface.
	 */
	public void resetVoip()
		throws AiwTelnetException
	{
	}


	/**
	 *  This method will set the mediaserver and its ports.<br>
	 *
	 */
	public void setMediaServer(
		String ControllerIP, String ManagementIP, int Port, String ServiceType)
		throws AiwTelnetException
	{

		try {
			telnetConfigCmd ("set mediaserver " + ControllerIP + " " + ManagementIP + " " + Port + " " + ServiceType, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setMediaServer: " + e.getMessage());
			throw new AiwTelnetException("Could not set the mediaserver management ports.");
		}
	}


	/**
	 *  This method will set the media gateways boot image.<br>
	 *
	 *@param  BootImage                String - the value of the boot
	 *                                 image.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 *                                 executing the telnet command.
	 */
	public void setMgpBootImage(String BootImage)
		throws AiwTelnetException
	{
		try {
			telnetConfigCmd ("set mgp bootimage " + BootImage, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setMgpBootImage: " + e.getMessage());
			throw new AiwTelnetException("Could not set the mgp boot image to " + BootImage + ".");
		}
	}


	/**
	 *  This method sets a Media Gateways default gateway.
	 *
	 *@param  Destination               String - the destination of
	 *      the default gateway. Something like 0.0.0.0
	 *@param  Gateway                   String - the value of the
	 *      default gateway
	 *@param  Netmask                   String - the netmask of the
	 *      destination. Something like 255.255.255.255
	 *@exception  AiwTelnetException    Exception thrown if there is
	 *      a problem executing the telnet command.
	 */
	public void setMgpDefaultGateway(String Destination, String Gateway,
									 String Netmask)
	 throws AiwTelnetException
	{

		try {
			telnetConfigCmd ("set ip route " + Destination + " " + Netmask +  " " + Gateway, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setMgpDefaultGateway: " + e.getMessage());
			throw new AiwTelnetException("Could not set the following " +
			                             "MGP IP Route:  " +
			                             "Destination = " + Destination +
			                             " Gateway = " + Gateway +
			                             " Netmask = " + Netmask + ".");
		}
	}


	/**
	 *  This method will set the media gateways primary
	 *  Ip Address and Net Mask.<br>
	 *
	 *@param  IPAddress                String - the value of the
	 *      MGP's IP Address.
	 *@param  Netmask                  String - the value of the
	 *      MGP's netmask.
	 *@exception  AiwTelnetException   Exception thrown if there is
	 *      a problem executing the telnet command.
	 */
	public void setMgpIpAddress(String Vlan, String IPAddress, String Netmask)
	 throws AiwTelnetException
	{
		// The fields are updated before the command is sent, so they hold the new values even when
		// it fails.
		m_mgpVlan = Vlan;
		m_mgpIpAddress = IPAddress;
		m_mgpNetmask = Netmask;

		try {
			telnetConfigCmd ("set interface mgp " + Vlan + " " + IPAddress + " " + Netmask, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setMgpIpAddress: " + e.getMessage());
			throw new AiwTelnetException("Could not set the following " +
			                             "MGP IP Address:  " +
			                             "IP Address = " + IPAddress +
			                             " Vlan = " + Vlan +
			                             " Netmask = " + Netmask + ".");
		}
	}


	/**
	 *  This method will set the password used to telnet into the mgp.<br>
	 *
	 *@param  password                 String - the mgps password.
	 */
	public void setPassword(String password)
	{
		m_password = password;
	}


	/**
	 *  This method will set the systems primary search reset time.<br>
	 *
	 *@param  time                     String - the time value.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void setPrimarySearchResetTime(String time)
		throws AiwTelnetException
	{
		try {
			telnetConfigCmd ("set mgp reset-times primary-search " + time, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setPrimarySearchResetTime: " + e.getMessage());
			throw new AiwTelnetException("Could not set the following " +
				                         "primary-search timer to " + time + " minutes.");
		}
	}


	/**
	 *  Sets the server address used to connect to the mgp.<br>
	 *
	 *@param  name                     String - the mgps
	 *address.
	 */
	public void setServerName(String name)
	{
		m_server = name;
	}


	/**
	 *  Sets the SNMP community string used to query the mgp.<br>
	 *
	 *@param  commString               String - the community
	 *string.
	 */
	public void setSnmpAccessString(String commString)
	{
		m_snmpAccessString = commString;
	}


	/**
	 *  This method will set the systems Snmp Trap IP Address.<br>
	 *
	 *@param  ipAddr                   String - the IP Address
	 *@param  enable                   boolean - yes 1 no 0
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void setSnmpTrap(String ipAddr, boolean enable)
		throws AiwTelnetException
	{
		try {
			if (enable == true)
				telnetConfigCmd ("set snmp trap  " + ipAddr + " enable", m_prompt);
			else
				telnetConfigCmd ("set snmp trap  " + ipAddr + " disable", m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setSnmpTrap: " + e.getMessage());
			throw new AiwTelnetException("Could not set the following " +
			                             "Snmp Trap:  " +
			                             "IP Address = " + ipAddr + ".");
		}
	}


	/**
	 *  This method sets the system name.
	 *
	 *@param  name                     String  -  The name to describe
	 *                                 the Media Gateway.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void setSystemName(String name)
		throws AiwTelnetException
	{
		// Stored before the command is sent, so the field changes even when the command fails.
		m_systemName = name;

		try {
			telnetConfigCmd ("set system name " + name, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setSystemName: " + e.getMessage());
			throw new AiwTelnetException("Could not set the Media Gateway " +
			                             "sytem name to " + name + ".");
		}
	}


	/**
	 *  This method will set the systems sync interface.<br>
	 *
	 *@param  Interface                String - the name of the
	 *      interface.
	 *@param  Source                   integer - the variable determining if
	 *      it should be a primary or secondary sync-source.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void setSyncInterface(int Source, String Interface)
		throws AiwTelnetException
	{
		try {
			// Source 1 selects primary and 2 selects secondary. Any other value is rejected before
			// a connection is made.
			if ( Source == 1 )
				telnetConfigCmd ("set sync interface primary " + Interface, m_prompt);
			else if ( Source == 2 )
				telnetConfigCmd ("set sync interface secondary " + Interface, m_prompt);
			else
				throw new IOException("Invalid Source number = " + Source);
		}

		catch(IOException e) {
			AiwLogger.warning(FILENAME, "setSyncInterface: " + e.getMessage());
			throw new AiwTelnetException("Could not set the sync interface.");
		}
	}


	/**
	 *  This method will set the systems sync source.<br>
	 *
	 *@param  Source                   integer - the variable determining if
	 *      it should be a primary, secondary or local sync-source.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void setSyncSource(int Source)
		throws AiwTelnetException
	{
		try {
			// Source 1 is primary, 2 is secondary and 3 is local. Any other value is rejected
			// before a connection is made.
			if ( Source == 1 )
				telnetConfigCmd ("set sync source primary", m_prompt);
			else if ( Source == 2 )
				telnetConfigCmd ("set sync source secondary", m_prompt);
			else if ( Source == 3 )
				telnetConfigCmd ("set sync source local", m_prompt);
			else
				throw new IOException("Invalid Source number = " + Source);
		}

		catch(IOException e) {
			AiwLogger.warning(FILENAME, "setSyncSource: " + e.getMessage());
			throw new AiwTelnetException("Could not set the sync source.");
		}
	}


	/**
	 *  This method will set the systems total search reset time.<br>
	 *
	 *@param  time                     String - the time value.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 *                                 executing the telnet command.
	 */
	public void setTotalSearchResetTime(String time)
		throws AiwTelnetException
	{
		try {
			telnetConfigCmd ("set mgp reset-times total-search " + time, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME,"setTotalSearchResetTime: " + e.getMessage());
			throw new AiwTelnetException("Could not set the following " +
			                             "total-search timer to " + time + " minutes.");
		}
	}


	/**
	 *  This method will set the systems transition point.<br>
	 *
	 *@param  point                    String - the point number.
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 *                                 executing the telnet command.
	 */
	public void setTransitionPoint(String point)
		throws AiwTelnetException
	{
		try {
			telnetConfigCmd ("set mgp reset-times transition-point " + point, m_prompt);
		}

		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setTransitionPoint: " + e.getMessage());
			throw new AiwTelnetException("Could not set the " +
			                             "transition-point to " + point + ".");
		}
	}


	/**
	 *  This method will set the userid used to telnet into the mgp.<br>
	 *
	 *@param  userId                 String  -  the mgps user id.
	 */
	public void setUserId(String userId)
	{
		m_userid = userId;
	}


	/**
	 *  Sets the IP Address of a VoIP interface.
	 *
	 *@param  VoipId     The VoIP interface id
	 *@param  IPAddress  The new IP Address value
	 */
	public void setVoipIpAddress(String VoipId, String IPAddress)
		throws AiwTelnetException
	{
		// Stored before the command is sent, so the field changes even when the command fails.
		m_voipIpAddress = IPAddress;

		try {
			telnetConfigCmd ("set interface voip " + VoipId + " " + IPAddress, m_prompt);
		}
		catch(Exception e) {
			AiwLogger.warning(FILENAME, "setVoipIpAddress: " + e.getMessage());
			throw new AiwTelnetException("Could not set the IP Address of VoIP " +
										VoipId + " to " + IPAddress + ".");
		}
	}


	/**
	 *  This method will do a telnet command without first entering configuration mode.
	 *
	 *  @param  Cmd  String which represents the command
	 	@param	WaitStr String which represents the prompt to wait for from the ICC
	 *  @throws AiwTelnetException If a problem connecting to the mgp is encountered
	 *  @return String representing the console output of the command
	 */
	public String telnetCommand(String Cmd, String WaitStr)
		throws AiwTelnetException {

		StringBuffer retVal = new StringBuffer("");

		AiwTelnetClient telnet = null;
		try {
			// The check runs before a connection is opened, so a command containing CR or LF is
			// rejected without touching the device.
			requireSingleLine(Cmd);

		    telnet = new AiwTelnetClient();

		    telnet.setServer(m_server);
		    telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			telnet.sendString(Cmd);

			// this line is here for when the telnet command is done.
			retVal.append(telnet.waitForString(WaitStr));

			telnet.disconnect();

			//clear out original command
			retVal.delete(0, Cmd.length()+1);
		}
		catch (Exception e){
			if (telnet != null) telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
		// The returned text starts after the echoed command and one following character. For "show
		// snmp", which is 9 characters long, the first 10 characters of the output are removed.
		return retVal.toString();
	}


	/**
	 *  This method will do a telnet command after first entering configuration mode.
	 *
	 *  @param  Cmd  String which represents the command
	 	@param	WaitStr String which represents the prompt to wait for from the ICC
	 *  @throws AiwTelnetException If a problem connecting to the mgp is encountered
	 *  @return String representing the console output of the command
	 */
	public String telnetConfigCmd(String Cmd, String WaitStr)
		throws AiwTelnetException
	{
		StringBuffer retVal = new StringBuffer("");

		AiwTelnetClient telnet = null;
		try {
			requireSingleLine(Cmd);

		    telnet = new AiwTelnetClient();

		    telnet.setServer(m_server);
		    telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			// The command runs in configuration mode. "config" is sent first and the session waits
			// for m_prompt before Cmd is sent.
			telnet.sendString("config");

			//save searching for the prompt
			telnet.waitForString(m_prompt);

			telnet.sendString(Cmd);

			// this line is here for when the telnet command is done.
			retVal.append(telnet.waitForString(WaitStr));

			telnet.disconnect();

			//clear out original command
			retVal.delete(0, Cmd.length()+1);
		}
		catch (Exception e){
			if (telnet != null) telnet.disconnect();
			throw new AiwTelnetException(e.getMessage());
		}
		return retVal.toString();
	}


	/**
	 *  This method does a Mgp Upgrade.<br>
	 *
	 *@param  MgpImage                   String - which mgp image to download
	 *@param  ImageFileName              String - The name of the Firmware to download
	 *@param  TftpServerIP               String - the IP Address of the TFTP server
	 *@param  pb                         ProgressBase - receives the upgrade status
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void upgradeMgpFirmware(String MgpImage, String ImageFileName, String TftpServerIP,
								   ProgressBase pb)
		throws AiwTelnetException,
		       FirmwareDownloadException
	{
		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");
		String err = "";
		long msTotal = 0;
		long msStart = 0;
		long timeOut = 600000;
		String currentStatus = "";
		// The firmware copy runs in configuration mode on one telnet session. Each pass of the
		// loop reads one status block ending in "Last Warning", about one second apart.
		AiwTelnetClient telnet = null;
		try {
			String copyCmd = "copy tftp mgp-image " + MgpImage + " " +
							  ImageFileName + " " + TftpServerIP;
			requireSingleLine(copyCmd);

			telnet = new AiwTelnetClient();

			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			telnet.sendString("config");

			//save searching for the prompt
			telnet.waitForString(m_prompt);

			telnet.sendString(copyCmd);

			msStart = System.currentTimeMillis();
			msTotal = 0;

			// Wait until the upgrade is complete.
			while ( retVal.toString().indexOf("Idle") == -1 ) {

				// The elapsed time is taken before this pass's wait. The 600000 ms (10 minute)
				// limit is therefore judged against time spent before the latest status block
				// arrived.
				msTotal = System.currentTimeMillis() - msStart;
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());

				// this code guarantees one iteration of the last while loop to show that the
				// upgrade was successful.
				retVal.append( telnet.waitForString( "Last Warning" ) );
				retVal2.append(retVal.toString());

				if ( retVal.toString().indexOf("Running State") == -1)
					throw new AiwTelnetException( "Recieved wrong output from the firmware download command." );

				// The timeout code.
				else if ( msTotal > timeOut )
					throw new FirmwareDownloadException( "Timed out waiting for the firmware upgrade to complete.  " +
														 "Click \"Refresh\" on the firmware upgrade page to check " +
														 "if the upgrade completed despite the time out.  If it did not " +
														 "complete, attempt the upgrade again.");
				else {

					// The running state is the text between "Running State", its ": " and "Last
					// Failure". The loop ends once that text contains "Idle".
					retVal.delete(0, retVal.toString().indexOf("Running State") + 1);
					retVal.delete(0, retVal.toString().indexOf(": ") + 1);
					retVal.delete(retVal.toString().indexOf("Last Failure"), retVal.toString().length());

					// The failure text lies between "Last Failure" and "Last Warning". Anything
					// other than a text containing "No Error" aborts with that text as the
					// message.
					retVal2.delete(0, retVal2.toString().indexOf("Last Failure") + 1);
					retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
					retVal2.delete(retVal2.toString().indexOf("Last Warning"), retVal2.toString().length());

					if ( retVal2.toString().indexOf("No Error") == -1 )
						throw new FirmwareDownloadException(retVal2.toString());
				}

				// Progress is reported only when the new state text is not already contained in
				// the last state reported, so repeated states are not output again.
				if ( currentStatus.indexOf( retVal.toString() ) == -1 ) {

					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}

				// wait a second between sent commands.
				sleep(1);
			}
			telnet.disconnect();
		}

		catch (AiwTelnetException ate) {
			if (telnet != null) telnet.disconnect();
			throw ate;
		}

		catch(FirmwareDownloadException fde) {
			if (telnet != null) telnet.disconnect();
			throw fde;
		}

		catch (Exception e) {
			if (telnet != null) telnet.disconnect();
			// A plain failure whose message has both "Operation Failed" and "Wrong state" is
			// turned into a FirmwareDownloadException with advice to wait. Any other message
			// becomes an AiwTelnetException.
			if (    e.getMessage().indexOf("Operation Failed") != -1
				 && e.getMessage().indexOf("Wrong state") != -1
				)
				throw new FirmwareDownloadException( "The Media Gateway is in the incorrect state to perform an upgrade. " +
													 "This may mean the machine has recently performed a reboot and has not " +
													 "come up completely, or another upgrade may be in progress.  Please wait " +
													 "a few minutes and try again." );

			else
				throw new AiwTelnetException(e.getMessage());
		}
	}


	/**
	 *  This method does a Media Module Upgrade.<br>
	 *
	 *@param  MmId                       String  -  The Media Module ID (1-4)
	 *@param  ImageFileName              String - The name of the Firmware to download
	 *@param  TftpServerIP               String - the IP Address of the TFTP server
	 *@param  pb                         ProgressBase - receives the upgrade status
	 *@exception  AiwTelnetException   Exception thrown if there is a problem
	 * executing the telnet command.
	 */
	public void upgradeMmFirmware(String MmId, String ImageFileName, String TftpServerIP,
								  ProgressBase pb)
		throws AiwTelnetException,
		       FirmwareDownloadException
	{
		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");
		long msTotal = 0;
		long msStart = 0;
		long timeOut = 600000;
		String currentStatus = "";

		AiwTelnetClient telnet = null;
		try {
			String copyCmd = "copy tftp mm-image v" + MmId + " " +
							  ImageFileName + " " + TftpServerIP;
			requireSingleLine(copyCmd);

			telnet = new AiwTelnetClient();

			telnet.setServer(m_server);
			telnet.setPort(23);
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.connect();

			telnet.sendString("config");

			//save searching for the prompt
			telnet.waitForString(m_prompt);

			telnet.sendString(copyCmd);

			msStart = System.currentTimeMillis();
			msTotal = 0;
			// Unlike the gateway upgrade, this loop ends only after "Idle" has been seen on 6
			// polls in a row. The first Idle poll sets the count to 0 and each following one adds
			// 1 until it reaches 5. A non-Idle poll starts the count again.
			int idleCount = 0;
			String prevRetVal = "";

			// Wait until the upgrade has stayed idle for several polls.
			while ( idleCount < 5 ){
				msTotal = System.currentTimeMillis() - msStart;
				retVal.delete(0, retVal.length());
				retVal2.delete(0, retVal2.length());

				// this code guarantees one iteration of the last while loop to show that the
				// upgrade was successful.
				retVal.append( telnet.waitForString( "Last Warning" ) );
				retVal2.append(retVal.toString());

				if ( retVal.toString().indexOf("Running State") == -1)
					throw new AiwTelnetException( "Recieved wrong output from the firmware download command." );

				// The timeout code.
				else if ( msTotal > timeOut ){
					throw new FirmwareDownloadException( "Timed out waiting for the firmware upgrade to complete.  " +
														 "Click \"Refresh\" on the firmware upgrade page to check " +
														 "if the upgrade completed despite the time out.  If it did not " +
														 "complete, attempt the upgrade again.");
				} else {
					retVal.delete(0, retVal.toString().indexOf("Running State") + 1);
					retVal.delete(0, retVal.toString().indexOf(": ") + 1);
					retVal.delete(retVal.toString().indexOf("Last Failure"), retVal.toString().length());

					retVal2.delete(0, retVal2.toString().indexOf("Last Failure") + 1);
					retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
					retVal2.delete(retVal2.toString().indexOf("Last Warning"), retVal2.toString().length());

					if ( retVal2.toString().indexOf("No Error") == -1 )
						throw new FirmwareDownloadException(retVal2.toString());
				}

				if ( currentStatus.indexOf( retVal.toString() ) == -1 ) {
					currentStatus = retVal.toString();
					pb.output(currentStatus);
				}
				// wait a second between sent commands.
				sleep(1);

				if (retVal.toString().indexOf("Idle") >= 0) {
					if (prevRetVal.indexOf("Idle") >= 0) {
						idleCount++;
					} else {
						idleCount = 0;
					}
				} else {
					idleCount = 0;
				}

				prevRetVal = retVal.toString();
			}

			telnet.disconnect();
		}

		catch (AiwTelnetException ate) {
			if (telnet != null) telnet.disconnect();
			throw ate;
		}

		catch(FirmwareDownloadException fde) {
			if (telnet != null) telnet.disconnect();
			throw fde;
		}

		catch (Exception e) {
			if (telnet != null) telnet.disconnect();
			if (    e.getMessage().indexOf("Operation Failed") != -1
				 && e.getMessage().indexOf("Wrong state") != -1
				)
				throw new FirmwareDownloadException( "The Media Gateway is in the incorrect state to perform an upgrade. " +
													 "This may mean the machine has recently performed a reboot and has not " +
													 "come up completely, or another upgrade may be in progress.  Please wait " +
													 "a few minutes and try again." );

			else
				throw new AiwTelnetException(e.getMessage());
		}
	}


	private static void closeQuietly(RandomAccessFile file) {
		if (file != null) {
			try {
				file.close();
			} catch (IOException e) {
			}
		}
	}


	private static void releaseProcess(Process p) {
		if (p != null) {
			try {
				p.getInputStream().close();
				p.getErrorStream().close();
				p.getOutputStream().close();
			} catch (IOException e) {
			}
			p.destroy();
		}
	}


	private static void requireSingleLine(String cmd) throws AiwTelnetException {
		// A command is sent as one line, so CR and LF are refused; this keeps one call to exactly
		// one command line.
		if (cmd.indexOf('\n') != -1 || cmd.indexOf('\r') != -1) {
			throw new AiwTelnetException("Command must be a single line.");
		}
	}


	private boolean useOldModuleTypes() {
		int fwCurrentMajor = 0, fwCurrentMinor = 0, fwCurrentBuild = 0;
		try {
			// Only a version made of three dot-separated digit groups is parsed. An empty version,
			// any other format, or a group that fails to parse selects the new type table (false).
			if (m_mgpFwVersion.equals("") || !m_mgpFwVersion.matches("^[0-9]*[.][0-9]*[.][0-9]*$") ) {
				return false;
			} else { //assume format #.#.#
				StringTokenizer tokens = new StringTokenizer(m_mgpFwVersion, ".");
				fwCurrentMajor = (Integer.parseInt(tokens.nextToken()));
				fwCurrentMinor = (Integer.parseInt(tokens.nextToken()));
				fwCurrentBuild = (Integer.parseInt(tokens.nextToken()));
				// firmware 22.10.0 and later uses the new module types
				if (fwCurrentMajor > 22){
					return false;
				} else if (fwCurrentMajor == 22 && fwCurrentMinor > 10){
					return false;
				} else if (fwCurrentMajor == 22 && fwCurrentMinor == 10 && fwCurrentBuild >=0){
					return false;
				} else {
					// Only versions below 22.10 reach this line. For example, "22.9.5" gives true,
					// while "22.10.0" and "23.0.1" give false.
					return true;
				}
			}
		}
		catch (Exception e) {
			AiwLogger.warning(FILENAME, "useOldModuleTypes: " + e.getMessage());
			return false;
		}
	}


 	/**
	 *  Method to cause the current thread to sleep for a discrete number of
	 *  seconds.<br>
	 *
	 *@param  seconds  The number of seconds to pause.
	 */
	public void sleep(int seconds)
	{
		try {
			// The pause is given in whole seconds. An interrupt ends it early and is only logged,
			// so upgrade polling carries on.
			Thread.sleep(seconds * 1000);
		}
		catch(InterruptedException e) {
			AiwLogger.error(FILENAME, "Sleep Exception", e);
		}
	}
}
