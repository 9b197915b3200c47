/*
 * Drives a media gateway over two channels: single SNMP get requests for status values, and short
 * telnet CLI sessions for commands and for reading status screens. Every telnet helper opens its
 * own session with the shared server, user id and password, sends one command (or a short fixed
 * sequence), waits for the prompt or a marker string, then disconnects, so no session survives
 * between calls. Firmware lookups list the local TFTP directory with "ls -R", read version bytes
 * out of the image files, and keep the newest match. Long operations such as firmware and
 * auth-file downloads poll the gateway's download status until it reports Idle and relay changes
 * through a ProgressBase. getPmiFwVintage stores the gateway firmware version, and
 * useOldModuleTypes reads it to choose how media module type codes are decoded, so that call has
 * to come first.
 */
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

public class G450Impl extends InterfaceBase implements G450Interface {
   /**
    * Marker for "unknown or unavailable". getMgInfo compares file and version getter results
    * against this very constant, so those getters must return NA itself rather than a string that
    * merely has the same text.
    */
   private static final String NA           = "N/A";
   /**
    * Tag passed as the first argument of every AiwLogger call in this class.
    */
   private static final String FILENAME     = "G450Impl";

   /**
    * SNMP OIDs read with one get request each. The constants ending in a dot are table prefixes: a
    * slot or row number is appended to them, for example MEDIA_MODULE + 3.
    */
   private static final String ACTIVE_CLOCK_SOURCE          = "1.3.6.1.4.1.6889.2.9.1.2.3.3.0";
   private static final String MB_VOIP_FIRMWARE             = "1.3.6.1.4.1.6889.2.9.1.4.5.1.11.100";
   private static final String MB_VOIP_IP_ADDR              = "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.100";
   private static final String MEDIA_MODULE                 = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.1.";
   private static final String MG_LIST                      = "1.3.6.1.4.1.6889.2.9.1.3.2.0";
   private static final String PMI_FIRMWARE                 = "1.3.6.1.4.1.6889.2.9.1.2.1.3.0";
   private static final String PMI_EW_FIRMWARE              = "1.3.6.1.4.1.1751.2.53.2.1.1.6.10.11";
   private static final String PMI_HARDWARE                 = "1.3.6.1.4.1.6889.2.9.1.1.5.0";
   private static final String PMI_IP_ADDRESS               = "1.3.6.1.4.1.6889.2.9.1.2.1.4.0";
   private static final String PMI_SERIAL_NUM               = "1.3.6.1.4.1.6889.2.9.1.1.4.0";
   private static final String PMI_TYPE                     = "1.3.6.1.4.1.6889.2.9.1.1.2.0";

   /**
    * Per-slot media module columns. Each getter that uses one first checks through MEDIA_MODULE
    * that the slot answers with its own number before it reads the column.
    */
   private static final String MM_FIRMWARE                  = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.8.";
   private static final String MM_HARDWARE                  = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.6.";
   private static final String MM_NAME                      = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.4.";
   private static final String MM_SERIAL_NUM                = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.5.";
   private static final String MM_TYPE                      = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.2.";

   /**
    * Also used as a per-slot prefix. Its trimmed value of "A" or "B" picks the MM710 image family
    * in getMmAvailableFwFile and is returned by getMmSuffix.
    */
   private static final String MM_HW_SUFFIX                 = "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.7.";
   private static final String MM_VOIP_IP_ADDR              = "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.";
   private static final String PRIMARY_CLOCK_SOURCE         = "1.3.6.1.4.1.6889.2.9.1.2.3.1.0";
   private static final String SECONDARY_CLOCK_SOURCE       = "1.3.6.1.4.1.6889.2.9.1.2.3.2.0";
   private static final String STACK_POSITION               = "1.3.6.1.4.1.6889.2.9.1.1.7.0";
   private static final String SYSTEM_NAME                  = "1.3.6.1.2.1.1.5.0";

   /**
    * Row prefix for uploaded-file descriptions. getTftpFileDesc appends 18 through 27 to it for
    * files 1 through 10.
    */
   private static final String TFTP_FILE_DESC               = "1.3.6.1.4.1.1751.2.53.2.1.1.4.10.";

   /**
    * The fields from here on hold connection settings and the last values written by the setters.
    * Each getter queries the device again instead of trusting these copies.
    */
   private String m_systemName       = "";
   private String m_serialNumber     = "";
   private String m_pmiVlan          = "1";
   private String m_pmiIpAddress     = "";
   private String m_pmiNetmask       = "255.255.255.0";
   private String m_pmiDefaultGateway= "";
   private String m_voipIpAddress    = "";
   private String m_mgcList          = "";
   /**
    * Address used both as the telnet host (port 23) and as the SNMP agent address on every call.
    * Set it through setServerName before any other call.
    */
   private String m_server           = "127.1.1.11";
   /**
    * Login used for every new telnet session. setPmiPassword and changePmiPassword update the
    * password field, so later sessions still log in after the gateway password changes.
    */
   private String m_userid           = "root";
   private String m_password         = "root";
   /**
    * Community string handed to every AiwSnmpAgent created here. setSnmpAccessString replaces it.
    */
   private String m_snmpAccessString = "public";
   /**
    * Text that marks the end of a CLI exchange. Most commands are treated as finished once this
    * text appears in the telnet output.
    */
   private String m_prompt           = ")#";
   /**
    * Raw firmware version string stored by getPmiFwVintage. useOldModuleTypes parses it. While it
    * is still empty, the newer module type table is used.
    */
   private String m_mgFwVersion      = "";

   /**
    * Only checks that port 23 on m_server accepts a connection; it does not log in. Any exception
    * becomes false. copyAuthFile polls this method while the gateway restarts.
    */
   public boolean ableToConnect() {

      try {
         AiwTelnetClient telnet = new AiwTelnetClient();
         telnet.setServer(m_server);
         telnet.setPort(23);
         AiwLogger.warning(FILENAME, "ableToConnect: About to connect!");
         return telnet.ableToConnect();
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "ableToConnect: " + e.getMessage());
         return false;
      }
   }

   /**
    * The local copy m_mgcList is updated only after the telnet command succeeds; on failure the
    * original cause is logged and replaced by a message naming the address.
    */
   public void addMgc(String mgcIpAddress) throws AiwTelnetException {

      try {
         telnetCommand("set mgc list " + mgcIpAddress, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "addMgc: " + e.getMessage());
         throw new AiwTelnetException(
               "Could not add the following IP Address to the Media Gateway Controller List:  IP Address = " + mgcIpAddress);
      }
      m_mgcList = mgcIpAddress;
   }

   /**
    * Runs a single CLI command through telnetCommand and turns any failure into an
    * AiwTelnetException with a fixed message. The next two clear methods follow the same pattern
    * for the sync interfaces.
    */
   public void clearMgcList() throws AiwTelnetException {

      try {
         telnetCommand("clear mgc list", m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "clearMgcList: " + e.getMessage());
         throw new AiwTelnetException("Could not clear the Media Gateway Controller List.");
      }
   }

   public void clearPrimarySyncSource() throws AiwTelnetException {

      try {
         telnetCommand("clear sync interface primary", m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "clearPrimarySyncSource: " + e.getMessage());
         throw new AiwTelnetException("Could not clear the Primary Sync Source Interface.");
      }
   }

   public void clearSecondarySyncSource() throws AiwTelnetException {

      try {
         telnetCommand("clear sync interface secondary", m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "clearSecondarySyncSource: " + e.getMessage());
         throw new AiwTelnetException("Could not clear the Secondary Sync Source Interface.");
      }
   }

   /**
    * Downloads an auth file to the gateway, then saves the running config, resets the gateway and
    * waits until it answers on telnet again. Each stage has its own try block, so a failure stops
    * the later stages. The first stage's session is closed before copyConfiguration and resetPmi
    * open their own.
    */
   public void copyAuthFile(String protocol, String filename, String ip, String username,
         String password, SessionManager sessMgr, ProgressBase pb) throws Exception {
      // Any argument containing CR or LF is rejected before a session opens, so one value cannot
      // become a second CLI line.
      checkLine(protocol);
      checkLine(filename);
      checkLine(ip);
      checkLine(username);
      checkLine(password);
      StringBuffer retVal = new StringBuffer("");
      StringBuffer retVal2 = new StringBuffer("");
      long msTotal = 0;
      // The download poll gives up after 10 * 60 * 1000 = 600000 ms, which is ten minutes.
      long msStart = 0, timeOut = 10 * 60 * 1000;
      String currentStatus = "";
      AiwTelnetClient telnet = new AiwTelnetClient();
      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();

         // The protocol names are compared case-sensitively in lower case. For any other value no
         // copy command is sent, but the status poll below still runs.
         if (protocol.equals("tftp")) {
            try {
               // For tftp, the gateway's confirmation question is answered with Y and the prompt
               // is awaited; username and password are not used. Any failure is reported as an
               // AiwTelnetException.
               telnet.sendString("copy " + protocol + " auth-file " + filename + " " + ip);
               telnet.waitForString("do you want to continue (Y/N)?");
               telnet.sendString("Y");
               telnet.waitForString(m_prompt);
            }
            catch (Exception e) {
               AiwLogger.warning(FILENAME, "copy Tftp Authentication File: " + e.getMessage());
               throw new AiwTelnetException("copy Tftp Authentication File failed!");
            }
         }

         else if (protocol.equals("ftp") || protocol.equals("scp")) {

            // For ftp and scp, the same confirmation is followed by a username prompt, matched on
            // "sername: " so the case of the first letter does not matter.
            telnet.sendString("copy " + protocol + " auth-file " + filename + " " + ip);

            telnet.waitForString("do you want to continue (Y/N)?");
            AiwLogger.info(FILENAME, "Got confirmation to continue!");
            telnet.sendString("Y");
            AiwLogger.info(FILENAME, "Sent Y as response!");
            String name = telnet.waitForString("sername: ");
            AiwLogger.info(FILENAME, "Waiting for username!" + name);
            telnet.sendString(username);
            AiwLogger.info(FILENAME, "Sent username as string!");

            // The password prompt is not matched. The code waits a fixed 8000 ms and then sends
            // the password; the text read in that time is only logged.
            String pass = telnet.waitForTime(8000);

            AiwLogger.info(FILENAME, "Waiting for Password! --" + pass + "--");

            telnet.sendString(password);
            AiwLogger.info(FILENAME, "Sent password as string!");

            telnet.waitForString(m_prompt);
            AiwLogger.info(FILENAME, "Waiting for prompt at last!");
         }
         // Checking the transfer status
         msStart = System.currentTimeMillis();
         msTotal = 0;
         // retVal is empty on entry, so at least one status query always runs. The loop ends only
         // when a parsed reply contains Idle or one of the throws below fires.
         while (retVal.toString().indexOf("Idle") == -1) {
            // Elapsed time is measured before each query. The timeout is tested only after a reply
            // that contains "Running state", so a malformed reply throws first.
            msTotal = System.currentTimeMillis() - msStart;
            telnet.sendString("show download auth-file status");
            retVal.delete(0, retVal.length());
            retVal2.delete(0, retVal2.length());
            // Each query reads until "Last warning". The same reply is copied into retVal for the
            // running state and into retVal2 for the failure text.
            retVal.append(telnet.waitForString("Last warning"));
            retVal2.append(retVal.toString());

            if (retVal.toString().indexOf("Running state") == -1) {
               throw new AiwTelnetException(
                     "Recieved wrong output from the auth-file download command.");
            }
            else if (msTotal > timeOut) {
               throw new Exception(
                     "Timed out waiting for the auth-file download to complete.  Click \"Refresh\" on the Install Authentication File page to check if the install completed despite the time out.  If it did not complete, attempt the install again.");
            }
            // These three deletes keep only the running-state value. The first removes up through
            // the "R" of "Running state", the second up through the next colon, and the third cuts
            // from "Failure display" onward. For example, "Running state : Idle Failure display :
            // (null)" leaves " Idle ".
            retVal.delete(0, retVal.toString().indexOf("Running state") + "h".length());
            retVal.delete(0, retVal.toString().indexOf(": ") + 1);
            retVal.delete(retVal.toString().indexOf("Failure display"), retVal.toString().length());
            // The same trimming on the copy keeps the text between the colon after "Failure
            // display" and "Last warning".
            retVal2.delete(0, retVal2.toString().indexOf("Failure display") + "h".length());
            retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
            retVal2.delete(retVal2.toString().indexOf("Last warning"), retVal2.toString().length());
            // A failure text that holds neither "No Error" nor "(null)" is thrown as the error
            // message, which ends the download stage.
            if (retVal2.toString().indexOf("No Error") == -1
                  && retVal2.toString().indexOf("(null)") == -1) {
               throw new Exception(retVal2.toString());
            }
            else if (currentStatus.indexOf(retVal.toString()) == -1) {
               currentStatus = retVal.toString();
               pb.output(currentStatus);
            }
         }

         telnet.disconnect();
      }
      catch (Exception e) {
         // The session is closed on every failure path. The original exception is rethrown
         // unchanged after logging.
         telnet.disconnect();
         AiwLogger.warning(FILENAME, "copyAuthFile: " + e.getMessage());
         throw e;
      }
      // Copy Running Config to Start Config
      try {
         // Makes the downloaded auth file part of the startup configuration before the reset
         // below; the gateway must be reset only after this succeeds.
         copyConfiguration();
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "copyConfiguration: " + e.getMessage());
         throw e;
      }

      // Resetting the Gateway
      try {
         // TickleWebExpireTime is called before the reset and on every wait pass below.
         sessMgr.TickleWebExpireTime();
         resetPmi();
         pb.output("Resetting the gateway. This may take several minutes...");
         pb
               .outputHighlight("If Gateway takes more time to come up, it may cause the wizard browser connection to be dropped during reset, giving the impression that the wizard has hung. Therefore, if this page is displayed with no activity for 5 minutes, close the browser and launch the installation wizard again. Resume to Auth File installation page.You need not reinstall the Auth File again if status is displayed as installed.");
         // A fixed 30 s pause after the reset command, before the first reachability check.
         Thread.sleep(30 * 1000);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "resetPmi: " + e.getMessage());
         throw e;
      }

      int i = 0;
      boolean connected = false;
      // The assignment inside the condition records the last result. With i running from 0, the
      // loop makes up to 13 connection attempts with 12 sleeps of 12 s, about 144 s on top of the
      // earlier 30 s.
      while (!(connected = ableToConnect()) && i < 12) {
         sessMgr.TickleWebExpireTime();
         // Odd passes only (i = 1, 3, 5, ...), so the waiting message appears every other 12 s
         // sleep.
         if (i % 2 > 0) {
            pb.output("Waiting for the Gateway reset to complete...");
         }
         Thread.sleep(12 * 1000);
         i++;
      }
      // If the last attempt also failed, the whole call fails even though the reset was sent.
      if (!connected) {
         AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to reset.");
         throw new Exception("Timed out waiting to connect to the Media Gateway");
      }
      sessMgr.TickleWebExpireTime();
      // A further 5 s pause after the gateway answers, before completion is reported.
      Thread.sleep(5 * 1000);
      pb.output("Reset complete!");
   }

   /**
    * Uses its own session rather than telnetCommand so it can raise the reply timeout to 1 * 60 *
    * 1000 = 60000 ms, set after connect and before the copy command. The reply is read until the
    * prompt.
    */
   public void copyConfiguration() throws AiwTelnetException {

      AiwTelnetClient telnet = new AiwTelnetClient();
      StringBuffer retVal = new StringBuffer("");
      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.setTimeOut(1 * 60 * 1000);
         telnet.sendString("copy running-config startup-config");
         retVal.append(telnet.waitForString(m_prompt));
         telnet.disconnect();
      }
      catch (Exception e) {
         telnet.disconnect();
         AiwLogger.warning(FILENAME, "copyConfiguration: " + e.getMessage());
         throw new AiwTelnetException(
               "Could not copy the runningconfiguration to the startup configuration.");
      }
   }

   /**
    * Returns "" when the SNMP request fails, unlike the vintage getters, which return NA.
    */
   public String getActiveClockSource() {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(ACTIVE_CLOCK_SOURCE);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getActiveClockSource: " + e.getMessage());
      }
      return rs;
   }

   /**
    * Works out an image's version from either the file contents or its name, depending on the name
    * pattern. NA input returns NA without opening a file; an unreadable file or a failed read also
    * returns NA.
    */
   public String getAvailableFwVer(String FwFile) {
      // Read the binary file to get the firmware version.
      String FwVer = null;

      if (FwFile.equals(NA)) {
         return NA;
      }

      try {
         RandomAccessFile file = new RandomAccessFile(FwFile, "r");
         try {
            // Main gateway images (names containing g450 and ending in .bin) hold three version
            // bytes 44 bytes before the end of the file. Bytes 6, 3 and 12 there give "6.3.12".
            if (FwFile.matches("^.*g450.*[.]bin$")) {
               file.seek(file.length() - 44);
               FwVer = Integer.toString(file.readUnsignedByte()) + ".";
               FwVer += Integer.toString(file.readUnsignedByte()) + ".";
               FwVer += Integer.toString(file.readUnsignedByte());
            }
            else {
               // For this module family the version comes from the file name. "mm711h7v23.fdl" is
               // cut to start at "mm711h7", and the text between the first "v" and the first "."
               // gives "23". A name without those markers yields "0".
               if (FwFile.matches("^.*mm711h7.*[.]fdl$")) {
                  try {
                     String filename = FwFile;
                     filename = filename.substring(filename.indexOf("mm711h7"), filename.length());
                     FwVer = filename.substring(filename.indexOf("v") + 1, filename.indexOf("."));
                  }
                  catch (Exception e) {
                     FwVer = "0";
                  }
               }
               else {
                  // Every other module image stores a one-byte version at offset 0x10.
                  file.seek(0x10);
                  FwVer = Integer.toString(file.readUnsignedByte());

                  // MM710 B images can hold a second section. When the 16-bit value at 0x204 is
                  // 0x62AB, the version is read from that second section instead.
                  if (FwFile.matches("^.*mm710b.*[.]fdl$")) {
                     file.seek(0x204);
                     int specialMarker = file.readUnsignedShort();
                     // A marker here means the image holds a second section after the first one
                     if (specialMarker == 0x62AB) {
                        // The two 16-bit words at 0x2200 are joined as hex text and parsed as the
                        // first section's size. For example, 0x1 and 0xA000 give "1a000" =
                        // 0x1A000, so the version byte is read at 0x1A000 + 0x200 + 0x10 =
                        // 0x1A210.
                        file.seek(0x2200);
                        String str = Integer.toHexString(file.readUnsignedShort())
                              + Integer.toHexString(file.readUnsignedShort());
                        file.seek(Integer.parseInt(str, 16) + 0x200 + 0x10);
                        FwVer = Integer.toString(file.readUnsignedByte());
                     }
                  }
               }

               // For a file named exactly mm711v17.fdl, a stored byte of 16 is reported as 17.
               // getMmAvailableFwFile makes the same adjustment, so the two stay consistent.
               if (FwFile.matches("^.*mm711v17[.]fdl$")) {
                  if (FwVer.equals("16")) {
                     FwVer = "17";
                  }
               }
            }
         }
         finally {
            // The file is closed in finally, so the early return and the exception path both
            // release it.
            file.close();
         }
         return FwVer;
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getAvailableFwVer: " + e.getMessage());
         return NA;
      }
   }

   /**
    * Returns the hostname the gateway prints in single quotes. It returns "" if the command fails
    * or no quoted token is found.
    */
   public String getHostname() {
      String hostname = "";
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      String token;

      try {
         retVal.append(telnetCommand("hostname", m_prompt));
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getHostname: " + e.getMessage());
      }
      // Tokens are split on whitespace, so a quoted name containing spaces is not recognised.
      tokens = new StringTokenizer(retVal.toString());

      // The hostname is shown in '<hostname>' form
      while (tokens.hasMoreTokens()) {
         token = tokens.nextToken();
         // Every quoted token overwrites the previous one, so the last one in the output wins.
         if (token.startsWith("'") && token.endsWith("'")) {
            hostname = token.substring(1, token.length() - 1);
         }
      }

      return hostname;
   }

   /**
    * Builds the controller list from the CLI listing. A failed command yields an empty list rather
    * than an exception.
    */
   public ArrayList getMgcList() {
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      String token;
      ArrayList mgcList = new ArrayList();
      int c;

      try {
         retVal.append(telnetCommand("show mgc list", m_prompt));
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getMgcList: " + e.getMessage());
      }
      tokens = new StringTokenizer(retVal.toString());

      // Get rid of the first four tokens
      for (c = 0; c < 4 && tokens.hasMoreTokens(); c++) {
         tokens.nextToken();
      }

      // Each mgc will be in <mgc> form
      while (tokens.hasMoreTokens()) {
         token = tokens.nextToken();
         // Keeps tokens shaped like four groups of one to three digits; the size of each group is
         // not range-checked.
         if (token.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")) {
            mgcList.add(token);
         }
      }

      return mgcList;
   }

   /**
    * Fills the model object with gateway, slot and uploaded-file data. Most values come from
    * separate SNMP or telnet calls, so a fresh session is opened for each item.
    */
   public void getMgInfo(G450MediaGateway mg) {

      mg.setMgType(getPmiType());
      // This call must come before the media module calls below, because it stores m_mgFwVersion,
      // which useOldModuleTypes reads when getMmType and getMmAvailableFwFile decode type codes.
      mg.setPmiFw(getPmiFwVintage());
      mg.setPmiEWFw(getPmiEWFwVintage());
      mg.setPmiHw(getPmiHwVintage());
      mg.setPmiAvailableFwFile(getPmiAvailableFwFile());
      mg.setPmiAvailableEWFwFile(getPmiAvailableEWFwFile());
      // The available version is read from whichever image getPmiAvailableFwFile chose, so both
      // use the same file.
      mg.setPmiAvailableFwVer(getAvailableFwVer(mg.getPmiAvailableFwFile()));
      mg.setPmiAvailableEWFwVer(getPmiAvailableEWFwVer(mg.getPmiAvailableEWFwFile()));
      // A version counts as downloaded only when the running version equals the newest available
      // one and an image was found.
      if (mg.getPmiFw().equals(mg.getPmiAvailableFwVer()) && mg.getPmiAvailableFwVer() != NA) {
         mg.setPmiFwDownloaded(true);
      }
      else {
         mg.setPmiFwDownloaded(false);
      }
      if (mg.getPmiEWFw().equals(mg.getPmiAvailableEWFwVer()) && mg.getPmiAvailableEWFwVer() != NA) {
         mg.setPmiEWFwDownloaded(true);
      }
      else {
         mg.setPmiEWFwDownloaded(false);
      }
      mg.setPmiSN(getSerialNumber());
      // Media module slots 1 through 8 are examined. Slots that do not answer get NA from each
      // per-slot getter.
      for (int i = 1; i <= 8; i++) {
         mg.setMmType(getMmType(i), i);
         mg.setMmFw(getMmFwVintage(i), i);
         mg.setMmHw(getMmHwVintage(i), i);
         mg.setMmAvailableFwFile(getMmAvailableFwFile(i), i);
         mg.setMmAvailableFwVer(getAvailableFwVer(mg.getMmAvailableFwFile(i)), i);
         // The hardware suffix is fetched only for the two module types whose names are checked
         // here.
         if (mg.getMmType(i).equals("MM710") || mg.getMmType(i).equals("MM714")) {
            mg.setMmSuffix(getMmSuffix(i), i);
         }
         // A module is marked downloaded when its running version equals the newest local image's
         // version and that version is not NA.
         if (mg.getMmFw(i).equals(mg.getMmAvailableFwVer(i)) && mg.getMmAvailableFwVer(i) != NA) {
            mg.setMmFwDownloaded(true, i);
         }
         else if ((mg.getMmType(i).equals("ICC") || mg.getMmType(i).equals("MM314")
               || mg.getMmType(i).equals("MM316") || mg.getMmType(i).equals("MM340") || mg
               .getMmType(i).equals("MM342"))) {
            // These module types are marked downloaded whatever their version, because no version
            // match is required for them.
            mg.setMmFwDownloaded(true, i);
         }
         else {
            mg.setMmFwDownloaded(false, i);
         }

         // MM760 is forced to NA and not downloaded after the checks above, overriding their
         // result for that type.
         if (mg.getMmType(i).equals("MM760")) {
            mg.setMmAvailableFwVer(NA, i);
            mg.setMmFwDownloaded(false, i);
         }
         mg.setMmSN(getMmSerialNumber(i), i);
      }
      // get upload file information only
      for (int i = 1; i <= 6; i++) {
         // Only uploaded-file rows 1 through 6 are read here, although getTftpFileDesc accepts up
         // to 10.
         mg.setTftpFileDesc(getTftpFileDesc(i), i);
         // A description that trims to NA means nothing is uploaded in that row; any other text,
         // including "", counts as uploaded.
         if (mg.getTftpFileDesc(i).trim().equals(NA)) {
            mg.setTftpFileUploaded(false, i);
         }
         else {
            mg.setTftpFileUploaded(true, i);
         }
      }
      mg.setTftpServerEnabled(getTftpServerEnabled());

   }

   /**
    * Picks the local image file whose version bytes are highest among files whose names contain
    * "g450_emweb". It returns the full path, or NA when none is found or every candidate reads as
    * 0.0.0.
    */
   public String getPmiAvailableEWFwFile() {
      int i = 0, fwHigh1 = 0, fwHigh2 = 0, fwHigh3 = 0, fwCurrent1 = 0, fwCurrent2 = 0, fwCurrent3 = 0, fwIndex = 0;
      Process p;
      String s = null;
      String path = null;
      ArrayList fwList = new ArrayList();
      BufferedReader stdInput, stdError;
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      String req;
      String searchString = "g450_emweb";

      try {
         // Lists the TFTP directory recursively with an external "ls -R". Only an IOException from
         // this step or the stream reads reaches the outer catch.
         p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));
         stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
         stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

         // Standard output is read to the end before standard error; both streams and the process
         // input are then closed.
         while ((s = stdInput.readLine()) != null) {
            retVal.append(s + "\n");
         }

         // Read any errors from the attempted command
         while ((s = stdError.readLine()) != null) {
            AiwLogger.warning(FILENAME, "getPmiAvailableEWFwFile: " + s);
         }
         stdInput.close();
         stdError.close();
         p.getOutputStream().close();

         tokens = new StringTokenizer(retVal.toString());
         path = "";

         while (tokens.hasMoreTokens()) {
            req = tokens.nextToken();
            // A token starting with "/" is taken as an ls -R directory header such as
            // "/tftpboot/sub:". Dropping its last character gives the directory, which later file
            // names are joined to.
            if (req.startsWith("/")) {
               path = req.substring(0, req.length() - 1);
            }
            // Any token containing the search text counts, joined to the latest directory header
            // seen.
            if (req.indexOf(searchString) != -1) {
               req = path + "/" + req;
               fwList.add(req);
            }
         }

         // Get highest available EW firmware
         fwHigh1 = 0;
         fwHigh2 = 0;
         fwHigh3 = 0;
         fwIndex = 0;
         // The three version bytes of each candidate are compared in order: major, then minor,
         // then build.
         for (i = 0; i < fwList.size(); i++) {
            AiwLogger
                  .debug(FILENAME, "Firmware " + i + ": " + ((String) fwList.get(i)).toString());
            // Read the binary file to get the firmware version.
            try {
               // If a file cannot be read, only a warning is logged and the comparison below still
               // runs for this index.
               RandomAccessFile file = new RandomAccessFile((String) fwList.get(i), "r");
               try {
                  // These images store major, minor and build bytes at offset 0x54.
                  file.seek(0x54);
                  fwCurrent1 = file.readUnsignedByte();
                  fwCurrent2 = file.readUnsignedByte();
                  fwCurrent3 = file.readUnsignedByte();
               }
               finally {
                  file.close();
               }
            }
            catch (Exception e) {
               AiwLogger.warning(FILENAME, "getPmiAvailableEWFwFile: " + e.getMessage());
            }
            // Only a strictly higher version moves fwIndex, so of two equal versions the one
            // listed first is kept. For example, 6.3.2 then 6.4.0 selects the second, because
            // minor 4 beats 3.
            if (fwCurrent1 > fwHigh1) {
               fwHigh1 = fwCurrent1;
               fwHigh2 = fwCurrent2;
               fwHigh3 = fwCurrent3;
               fwIndex = i;
            }
            else if (fwCurrent1 == fwHigh1) {
               if (fwCurrent2 > fwHigh2) {
                  fwHigh1 = fwCurrent1;
                  fwHigh2 = fwCurrent2;
                  fwHigh3 = fwCurrent3;
                  fwIndex = i;
               }
               else if (fwCurrent2 == fwHigh2) {
                  if (fwCurrent3 > fwHigh3) {
                     fwHigh1 = fwCurrent1;
                     fwHigh2 = fwCurrent2;
                     fwHigh3 = fwCurrent3;
                     fwIndex = i;
                  }
               }
            }
         }

         if (fwList.isEmpty()) {
            return NA;
         }
         else if (fwHigh1 == 0 && fwHigh2 == 0 && fwHigh3 == 0) {
            return NA;
         }
         else {
            return (String) fwList.get(fwIndex);
         }
      }
      catch (IOException e) {
         AiwLogger.error(FILENAME, "getPmiAvailableEWFwFile: " + e.getMessage());
         return NA;
      }
   }

   /**
    * Reads the three version bytes at offset 0x54 of the given file and joins them with dots, so
    * bytes 1, 2 and 3 give "1.2.3". NA input or a read failure returns NA.
    */
   public String getPmiAvailableEWFwVer(String FwFile) {
      // Read the binary file to get the firmware version.
      String FwVer = null;

      if (FwFile.equals(NA)) {
         return NA;
      }

      try {
         RandomAccessFile file = new RandomAccessFile(FwFile, "r");
         try {
            file.seek(0x54);
            FwVer = Integer.toString(file.readUnsignedByte());
            FwVer += "." + Integer.toString(file.readUnsignedByte());
            FwVer += "." + Integer.toString(file.readUnsignedByte());
         }
         finally {
            file.close();
         }

         return FwVer;
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiAvailableEWFwVer: " + e.getMessage());
         return NA;
      }
   }

   /**
    * Same selection as getPmiAvailableEWFwFile, but for names containing "g450_sw" and with the
    * version bytes 44 bytes before the end of the file. The result is "" only if ls gives no
    * output and nothing is found; otherwise it is a path or NA.
    */
   public String getPmiAvailableFwFile() {
      int i = 0, fwHighMajor = 0, fwHighMinor = 0, fwHighBuild = 0, fwCurrentMajor = 0, fwCurrentMinor = 0, fwCurrentBuild = 0, fwIndex = 0;
      String fwFile = null;
      Process p;
      String s = null;
      String path = null;
      ArrayList fwList = new ArrayList();
      BufferedReader stdInput, stdError;
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      String req;

      try {
         p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));

         stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
         stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

         while ((s = stdInput.readLine()) != null) {
            retVal.append(s + "\n");
         }

         // Read any errors from the attempted command
         while ((s = stdError.readLine()) != null) {
            AiwLogger.warning(FILENAME, "getPmiAvailableFwFile: " + s);
         }
         stdInput.close();
         stdError.close();
         p.getOutputStream().close();

         tokens = new StringTokenizer(retVal.toString());
         path = "";

         while (tokens.hasMoreTokens()) {
            req = tokens.nextToken();
            if (req.startsWith("/")) {
               path = req.substring(0, req.length() - 1);
            }
            // Any token containing "g450_sw" is a candidate, whatever its extension.
            if (req.indexOf("g450_sw") != -1) {
               req = path + "/" + req;
               fwList.add(req);
            }
         }

         // Get highest available firmware and boot file
         fwHighMajor = 0;
         fwHighMinor = 0;
         fwHighBuild = 0;
         fwIndex = 0;
         for (i = 0; i < fwList.size(); i++) {

            try {
               fwFile = (String) fwList.get(i);
               RandomAccessFile file = new RandomAccessFile(fwFile, "r");
               try {
                  // Same offset as the .bin branch of getAvailableFwVer, so the version shown for
                  // the chosen file matches the one used to choose it.
                  file.seek(file.length() - 44);
                  fwCurrentMajor = file.readUnsignedByte();
                  fwCurrentMinor = file.readUnsignedByte();
                  fwCurrentBuild = file.readUnsignedByte();
               }
               finally {
                  file.close();
               }
            }
            catch (Exception e) {
               AiwLogger.warning(FILENAME, "getPmiAvailableFwFile: " + e.getMessage());
            }
            // Strict comparisons on major, then minor, then build. For example, 7.0.1 beats 6.9.9
            // on major alone, and ties keep the earlier file.
            if (fwCurrentMajor > fwHighMajor) {
               fwHighMajor = fwCurrentMajor;
               fwHighMinor = fwCurrentMinor;
               fwHighBuild = fwCurrentBuild;
               fwIndex = i;
            }
            else if (fwCurrentMajor == fwHighMajor) {
               if (fwCurrentMinor > fwHighMinor) {
                  fwHighMajor = fwCurrentMajor;
                  fwHighMinor = fwCurrentMinor;
                  fwHighBuild = fwCurrentBuild;
                  fwIndex = i;
               }
               else if (fwCurrentMinor == fwHighMinor) {
                  if (fwCurrentBuild > fwHighBuild) {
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
         else if (fwHighMajor == 0 && fwHighMinor == 0 && fwHighBuild == 0) {
            return NA;
         }
         else {
            return (String) fwList.get(fwIndex);
         }
      }
      catch (IOException e1) {
         AiwLogger.error(FILENAME, "getPmiAvailableFwFile: " + e1.getMessage());
         return NA;
      }

   }

   /**
    * Returns "A" or "B" according to which bank name appears in the boot bank output, checking
    * bank-A first. Unexpected output or a failure returns "".
    */
   public String getPmiBootImage() {
      StringBuffer retVal = new StringBuffer("");

      try {
         retVal.append(telnetCommand("show boot bank", m_prompt));
         if (retVal.toString().indexOf("bank-A") != -1) {
            return "A";
         }
         else if (retVal.toString().indexOf("bank-B") != -1) {
            return "B";
         }
         else {
            throw new Exception("Wrong command output: " + retVal.toString());
         }
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiBootImage: " + e.getMessage());
         return "";
      }
   }

   public String getPmiDefaultGateway() {
      StringBuffer retVal = new StringBuffer("");
      String token = "";
      StringTokenizer tokens;

      try {
         retVal.append(telnetCommand("show ip route", m_prompt));
         if (retVal.toString().indexOf("No entries") != -1) {
            return "";
         }
         tokens = new StringTokenizer(retVal.toString());
         while (tokens.hasMoreTokens()) {
            token = tokens.nextToken();
            if (token.indexOf("0.0.0.0") != -1) {
               while (tokens.hasMoreTokens()) {
                  token = tokens.nextToken();
                  if (token.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")) {
                     return token;
                  }
               }
            }
         }
         // Reaching this point means the output had no default-route line; the exception only
         // feeds the shared warning and the "" result.
         throw new NoSuchElementException("No default Gateway: " + retVal.toString());
      }

      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiDefaultGateway: " + e.getMessage());
         return "";
      }
   }

   /**
    * Reads the web-interface firmware value and converts it from colon-separated hex to a dotted
    * decimal version. A failed request, an empty value or unparseable tokens give NA.
    */
   public String getPmiEWFwVintage() {
      String rs = "";
      String vintage = "";
      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(PMI_EW_FIRMWARE);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiFwVintage: " + e.getMessage());
         return NA;
      }
      if (rs.equals("")) {
         return NA;
      }
      else {
         // Anything up to and including the first "0x" is dropped before the value is split.
         if (rs.indexOf("0x") != -1) {
            rs = rs.substring(rs.indexOf("0x") + 2);
         }
         // The first three colon-separated fields are parsed as hex. For example, "0x1a:02:03"
         // becomes "26.2.3". Fewer than three fields or a non-hex field returns NA.
         StringTokenizer tokens = new StringTokenizer(rs, ":");
         try {
            for (int i = 0; i < 3; i++) {
               vintage += Integer.parseInt(tokens.nextToken(), 16);
               if (i != 2) {
                  vintage += ".";
               }
            }
            return vintage;
         }
         catch (Exception e) {
            AiwLogger.warning(FILENAME, "getPmiFwVintage: " + e.getMessage());
            return NA;
         }
      }
   }

   /**
    * Returns the raw firmware version, or NA if the request fails or returns "".
    */
   public String getPmiFwVintage() {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(PMI_FIRMWARE);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiFwVintage: " + e.getMessage());
         return NA;
      }
      // Stored even when empty, so a later useOldModuleTypes call sees the latest answer; "" there
      // selects the newer module table.
      m_mgFwVersion = rs;
      if (rs.equals("")) {
         return NA;
      }
      else {
         return rs;
      }
   }

   /**
    * Returns the hardware value unchanged, or NA when it is empty or the request fails.
    */
   public String getPmiHwVintage() {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(PMI_HARDWARE);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiHwVintage: " + e.getMessage());
         return NA;
      }

      if (rs.equals("")) {
         return NA;
      }
      else {
         return rs;
      }
   }

   /**
    * Returns "" on failure, not NA.
    */
   public String getPmiIpAddress() {
      String rs = "";
      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(PMI_IP_ADDRESS);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiIpAddress: " + e.getMessage());
      }
      return rs;
   }

   /**
    * Returns the first token after "mask is" in the interface listing and also stores it in
    * m_pmiNetmask.
    */
   public String getPmiNetmask() {
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;

      // The stored mask is cleared first, so every failure path returns "" instead of an older
      // value.
      m_pmiNetmask = "";
      try {
         retVal.append(telnetCommand("show interface", m_prompt));
         // The full interface output is logged at warning level on every call, not only on errors.
         AiwLogger.warning(FILENAME, "getPmiNetmask: " + "show interface output\n"
               + retVal.toString());
         if (retVal.toString().indexOf("mask is") != -1) {
            retVal.delete(0, retVal.toString().indexOf("mask is") + "mask is".length());
            tokens = new StringTokenizer(retVal.toString());
            if (tokens.hasMoreTokens()) {
               m_pmiNetmask = tokens.nextToken();
            }
            else {
               // "mask is" with nothing after it is reported as wrong command output.
               throw new NoSuchElementException();
            }
         }
         else {
            m_pmiNetmask = "";
         }
      }
      catch (NoSuchElementException nsee) {
         AiwLogger.warning(FILENAME, "getPmiNetmask: " + "Wrong command output: "
               + retVal.toString());
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiNetmask: " + e.getMessage());
      }
      return m_pmiNetmask;
   }

   /**
    * Returns "" when the request fails.
    */
   public String getPmiType() {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(PMI_TYPE);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiType: " + e.getMessage());
      }
      return rs;
   }

   /**
    * Returns the token that follows the first token containing "Vlan" in the PMI listing and
    * stores it in m_pmiVlan. It returns "" when the output is empty, has no such token, or ends
    * right after it.
    */
   public String getPmiVlan() {
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;

      m_pmiVlan = "";
      try {
         retVal.append(telnetCommand("show pmi", m_prompt));
         tokens = new StringTokenizer(retVal.toString());
         // The condition calls nextToken before hasMoreTokens. If the tokens run out without a
         // match, nextToken throws NoSuchElementException and lands in the "Wrong command output"
         // handler.
         while (tokens.nextToken().indexOf("Vlan") == -1 && tokens.hasMoreTokens()) {
         }
         if (tokens.hasMoreTokens()) {
            m_pmiVlan = tokens.nextToken();
         }
         else {
            throw new NoSuchElementException();
         }
      }
      catch (NoSuchElementException nsee) {
         AiwLogger.warning(FILENAME, "getPmiVlan: " + "Wrong command output: " + retVal.toString());
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiVlan: " + e.getMessage());
      }
      return m_pmiVlan;
   }

   /**
    * Returns the VoIP firmware value, or NA on an empty value or a failed request.
    */
   public String getPmiVoipFwVintage() {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(MB_VOIP_FIRMWARE);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPmiVoipFwVintage: " + e.getMessage());
         return NA;
      }

      if (rs.equals("")) {
         return NA;
      }
      else {
         return rs;
      }
   }

   /**
    * Finds the newest local firmware image for the module in slot mm. It first decodes the module
    * type to a file-name search string, then scans the TFTP directory and compares versions as a
    * single byte. Slot 0 skips the type lookup and always searches for mm760 images. The result is
    * a full path or NA.
    */
   public String getMmAvailableFwFile(int mm) {
      int i = 0, fwHigh = 0, fwCurrent = 0, fwIndex = 0;
      Process p;
      String s = null;
      String path = null;
      // Starts as "0", so for slot 0 a failed presence check still leaves req equal to "0" and the
      // search continues.
      String req = "0";
      String searchString = "";
      ArrayList fwList = new ArrayList();
      BufferedReader stdInput, stdError;
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      int hwVintage = 0;
      String mmHwSuffix = "";
      AiwSnmpAgent snmp;
      int moduleType, specialMarker, sizeOfA;
      String str = "";
      String filename = "";

      try {
         // Testing to see if the module exists before continuing
         snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         // The presence check: a populated slot answers this OID with its own slot number.
         req = snmp.sendGetRequest(MEDIA_MODULE + mm);
      }
      catch (Exception e) {
         // If it's the Mobility Module and the module does not exist,
         // continue!
         if (mm != 0) { return NA; }
      }

      // A populated slot must answer with its own number, so any other answer ends the search with
      // NA for slots other than 0.
      if (!req.equals(Integer.toString(mm)) && mm != 0) {
         return NA;
      }
      if (req.equals(Integer.toString(mm)) || mm == 0) {
         // Determine Module Type

         if (mm == 0) {
            // Slot 0 always searches for mm760 images; no type lookup is made for it.
            searchString = "mm760";
         }
         else {
            try {
               snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
               req = snmp.sendGetRequest(MM_TYPE + mm);
            }
            catch (Exception e) {
               AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
               return NA;
            }

            // The numeric type code selects the search string; which code means which module
            // depends on the table chosen next.
            moduleType = Integer.parseInt(req);
            // Older gateway firmware numbers module types differently, so one of two switch tables
            // is used. For example, code 7 is MM714 in the old table but has no image search in
            // the new one.
            if (useOldModuleTypes()) {
               switch (moduleType) {
                  case 0: // ICC MM314
                     return NA;
                  case 1: // T1/E!-VoIP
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
                     try {
                        // The hardware vintage refines the MM711 search. A non-numeric vintage,
                        // including NA for an empty slot, falls back to 20, which selects the h20
                        // images.
                        hwVintage = Integer.parseInt(getMmHwVintage(mm));
                     }
                     catch (Exception e1) {
                        hwVintage = 20;
                     }
                     // Vintage 7 uses the h7 images. Any other vintage below 20 keeps the generic
                     // "mm711" search, and the version filter further down applies.
                     if (hwVintage == 7) {
                        searchString = "mm711h7";
                     }
                     else if (hwVintage >= 20) {
                        searchString = "mm711h20";
                     }
                     break;
                  case 5: // MM710
                     try {
                        snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
                        // The trimmed suffix picks the image family: "A" searches "mm710v", "B"
                        // searches "mm710bv", and anything else or a failed request searches
                        // "mm710". The suffix is kept for the second-section check below.
                        mmHwSuffix = snmp.sendGetRequest(MM_HW_SUFFIX + mm);
                        mmHwSuffix = mmHwSuffix.trim();
                        if (mmHwSuffix.equals("A")) {
                           searchString = "mm710v";
                        }
                        else if (mmHwSuffix.equals("B")) {
                           searchString = "mm710bv";
                        }
                        else {
                           searchString = "mm710";
                        }

                     }
                     catch (Exception e) {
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
                  case 241: // ICC MM314
                     return NA;
                  case 255: // Unknown
                     return NA;
                  default: // Do nothing
                     return NA;
               }
            }
            else {
               // Newer firmware numbering. Several types now also look at hardware vintage; for
               // example, MM711 checks 30 before 20, so vintage 32 searches "mm711h30".
               switch (moduleType) {
                  case 1: // T1/E!-VoIP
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
                     try {
                        hwVintage = Integer.parseInt(getMmHwVintage(mm));
                     }
                     catch (Exception e1) {
                        hwVintage = 20;
                     }
                     if (hwVintage == 7) {
                        searchString = "mm711h7";
                     }
                     else if (hwVintage >= 30) {
                        searchString = "mm711h30";
                     }
                     else if (hwVintage >= 20) {
                        searchString = "mm711h20";
                     }
                     break;
                  case 5: // MM710
                     try {
                        snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
                        mmHwSuffix = snmp.sendGetRequest(MM_HW_SUFFIX + mm);
                        mmHwSuffix = mmHwSuffix.trim();
                        if (mmHwSuffix.equals("A")) {
                           searchString = "mm710v";
                        }
                        else if (mmHwSuffix.equals("B")) {
                           searchString = "mm710bv";
                        }
                        else {
                           searchString = "mm710";
                        }

                     }
                     catch (Exception e1) {
                        searchString = "mm710";
                     }
                     break;
                  case 6: // MM760
                     searchString = "mm760";
                     break;
                  case 9: // MM714
                     // MM714 searches "mm714v" images unless the vintage is 10 or more, in which
                     // case it searches "mm714h". An unreadable vintage defaults to 10 and so also
                     // uses "mm714h".
                     searchString = "mm714v";
                     try {
                        hwVintage = Integer.parseInt(getMmHwVintage(mm));
                     }
                     catch (Exception e1) {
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
                     // Both ANALOG codes (16 and 19) pick between "mmanalogv" and "mmanalogh" on
                     // vintage 10, with an unreadable vintage treated as 10.
                     searchString = "mmanalogv";
                     try {
                        hwVintage = Integer.parseInt(getMmHwVintage(mm));
                     }
                     catch (Exception e1) {
                        hwVintage = 10;
                     }
                     if (hwVintage >= 10) {
                        searchString = "mmanalogh";
                     }
                     break;
                  case 17: // MM717v
                     searchString = "mm717";
                     break;
                  case 18: // MM716v
                     searchString = "mm716";
                     break;
                  case 19: // ANALOG
                     searchString = "mmanalogv";
                     try {
                        hwVintage = Integer.parseInt(getMmHwVintage(mm));
                     }
                     catch (Exception e1) {
                        hwVintage = 10;
                     }
                     if (hwVintage >= 10) {
                        searchString = "mmanalogh";
                     }
                     break;
                  case 22: // MM316
                     searchString = "mm316";
                     break;
                  case 25: // MM316
                     searchString = "mm316";
                     break;
                  case 255: // Unknown
                     return NA;
                  default: // Do nothing
                     return NA;
               }
            }
         }
      }

      try {
         // Same recursive listing as the PMI searches, redone on every call, so newly copied
         // images are seen.
         p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));
         stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
         stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

         while ((s = stdInput.readLine()) != null) {
            retVal.append(s + "\n");
         }

         // Read any errors from the attempted command
         while ((s = stdError.readLine()) != null) {
            AiwLogger.warning(FILENAME, "getMmAvailableFw: " + s);
         }
         stdInput.close();
         stdError.close();
         p.getOutputStream().close();

         tokens = new StringTokenizer(retVal.toString());
         path = "";

         while (tokens.hasMoreTokens()) {
            req = tokens.nextToken();
            if (req.startsWith("/")) {
               path = req.substring(0, req.length() - 1);
            }
            // Every token that contains the search string is a candidate, joined to the directory
            // header seen before it.
            if (req.indexOf(searchString) != -1) {
               req = path + "/" + req;
               fwList.add(req);
            }
         }

         // Get highest available firmware
         fwHigh = 0;
         fwIndex = 0;
         for (i = 0; i < fwList.size(); i++) {
            // Read the binary file to get the firmware version.
            try {
               RandomAccessFile file = new RandomAccessFile((String) fwList.get(i), "r");
               try {
                  // A single byte at offset 0x10 is the version compared for all module images.
                  file.seek(0x10);
                  fwCurrent = file.readUnsignedByte();
                  // MM710 B images may hold a second section. Marker 0x62AB at 0x204 means the
                  // byte 0x10 into the second section is used, located exactly as in
                  // getAvailableFwVer.
                  if ((searchString.indexOf("mm710") != -1) && (mmHwSuffix.equals("B"))) {
                     file.seek(0x204);
                     specialMarker = file.readUnsignedShort();
                     // A marker here means the image holds a second section after the first one
                     if (specialMarker == 0x62AB) {
                        file.seek(0x2200);
                        str = Integer.toHexString(file.readUnsignedShort())
                              + Integer.toHexString(file.readUnsignedShort());
                        sizeOfA = Integer.parseInt(str, 16);
                        file.seek(sizeOfA + 0x200 + 0x10);
                        fwCurrent = file.readUnsignedByte();
                     }
                  }
               }
               finally {
                  file.close();
               }
            }
            catch (Exception e) {
               AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
            }
            // MM711 images are filtered by hardware vintage, so only versions valid for the
            // installed board can win. A rejected image gets 0, and 0 never wins.
            if (searchString.indexOf("mm711") != -1) {
               filename = (String) fwList.get(i);
               // Vintage 6 and below accept versions up to 19; a file named mm711v17.fdl holding
               // 16 counts as 17.
               if (hwVintage <= 6) {
                  if (fwCurrent > 19) {
                     fwCurrent = 0;
                  }
                  else if (filename.matches("^.*mm711v17[.]fdl$") && fwCurrent == 16) {
                     fwCurrent = 17;
                  }
               }
               else if (hwVintage == 7) {
                  // Vintage 7 takes the version from the name, as getAvailableFwVer does, and
                  // accepts only 20 through 49. For example, "mm711h7v23.fdl" gives 23 and is
                  // kept, while "v55" is zeroed.
                  try {
                     filename = filename.substring(filename.indexOf(searchString), filename
                           .length());
                     filename = filename.substring(filename.indexOf("v") + 1, filename.indexOf("."));
                     fwCurrent = Integer.parseInt(filename);
                  }
                  catch (Exception e) {
                     fwCurrent = 0;
                  }
                  if (fwCurrent < 20 || fwCurrent >= 50) {
                     fwCurrent = 0;
                  }
               }
               else if (hwVintage >= 20) {
                  // Vintage 20 and above accept only versions of 50 or more.
                  if (fwCurrent < 50) {
                     fwCurrent = 0;
                  }
               }
               else {
                  // Vintages 8 through 19 match no MM711 range, so none of their images can be
                  // chosen.
                  fwCurrent = 0;
               }
            }

            // A strictly greater byte is required, so the first file among equals is kept and
            // files that read 0 are never chosen.
            if (fwCurrent > fwHigh) {
               fwHigh = fwCurrent;
               fwIndex = i;
            }
         }

         if (fwList.isEmpty()) {
            return NA;
         }
         else if (fwHigh == 0) {
            // All candidates were rejected or unreadable, so there is no usable image.
            return NA;
         }
         else {
            return (String) fwList.get(fwIndex);
         }
      }
      catch (IOException e1) {
         AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e1.getMessage());
         return NA;
      }
   }

   /**
    * Looks up the module id text mm in the gateway's configuration listing and returns the second
    * token after it. It returns NA when mm is absent or too few tokens follow.
    */
   public String getMmCode(String mm) {
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;

      try {
         retVal.append(telnetCommand("show mg list_config", m_prompt));
         // Missing text is turned into an exception so that it takes the shared NA path.
         if (retVal.toString().indexOf(mm) == -1) { throw new StringIndexOutOfBoundsException(
               "No information for Media Module " + mm); }
         // Removes everything through the first occurrence of mm plus one more character. For
         // example, with mm "v3", "... v3 MM711 27 ..." leaves "MM711 27 ...", and the method
         // returns "27".
         retVal.delete(0, retVal.toString().indexOf(mm) + mm.length() + 1);
         tokens = new StringTokenizer(retVal.toString());
         if (tokens.hasMoreTokens()) {
            tokens.nextToken();
            // When only one token remains, this second nextToken throws NoSuchElementException,
            // which also yields NA.
            return tokens.nextToken();
         }
         else {
            throw new NoSuchElementException("No information for Media Module " + mm);
         }
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getMmCode: " + e.getMessage());
         return NA;
      }
   }

   /**
    * Two SNMP requests: a presence check through MEDIA_MODULE, then the firmware column for the
    * slot. It returns NA for an empty slot or any failure. The hardware, serial-number and suffix
    * getters below follow the same pattern.
    */
   public String getMmFwVintage(int mm) {
      String rs = "";
      AiwSnmpAgent snmp;

      try {
         snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
      }
      catch (Exception e) {
         return NA;
      }

      if (rs.equals(Integer.toString(mm))) {
         try {
            snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
            rs = snmp.sendGetRequest(MM_FIRMWARE + mm);
         }
         catch (Exception e) {
            return NA;
         }
      }
      else {
         return NA;
      }

      return rs;

   }

   public String getMmHwVintage(int mm) {
      String rs = "";
      AiwSnmpAgent snmp;

      try {
         snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
      }
      catch (Exception e) {
         return NA;
      }

      if (rs.equals(Integer.toString(mm))) {
         try {
            snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
            rs = snmp.sendGetRequest(MM_HARDWARE + mm);
         }
         catch (Exception e) {
            return NA;
         }
      }
      else {
         return NA;
      }

      return rs;
   }

   /**
    * Same presence check, but the slot is given as text and compared directly with the answer, so
    * "03" does not match a slot answering "3".
    */
   public String getMmName(String mm) {
      String rs = "";
      AiwSnmpAgent snmp;

      try {
         snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
      }
      catch (Exception e) {
         return NA;
      }

      if (rs.equals(mm)) {
         try {
            snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
            rs = snmp.sendGetRequest(MM_NAME + mm);
         }
         catch (Exception e) {
            return NA;
         }
      }
      else {
         return NA;
      }

      return rs;

   }

   public String getMmSerialNumber(int mm) {
      String rs = "";
      AiwSnmpAgent snmp;

      try {
         snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
      }
      catch (Exception e) {
         return NA;
      }

      if (rs.equals(Integer.toString(mm))) {
         try {
            snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
            rs = snmp.sendGetRequest(MM_SERIAL_NUM + mm);
         }
         catch (Exception e) {
            return NA;
         }
      }
      else {
         return NA;
      }

      return rs;
   }

   /**
    * Translates the slot's numeric type code into a display name. An empty slot or a non-numeric
    * code gives NA; a number missing from the active table gives "UNKNOWN".
    */
   public String getMmType(int mm) {
      String rs = "";
      AiwSnmpAgent snmp;

      try {
         snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
      }
      catch (Exception e) {
         return NA;
      }

      if (rs.equals(Integer.toString(mm))) {
         try {
            snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
            rs = snmp.sendGetRequest(MM_TYPE + mm);
            int moduleType = Integer.parseInt(rs);

            // The table must match the one used in getMmAvailableFwFile, because getMgInfo
            // compares these names with its own checks. The two tables disagree on codes 7 to 14,
            // for example 9 is ANALOG in the old table and MM714 in the new.
            if (useOldModuleTypes()) {
               switch (moduleType) {
                  case 0: // ICC MM314
                     return "ICC";
                  case 1: // T1/E!-VoIP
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
                  case 32: // MM312
                     return "MM312";
                  case 241: // ICC MM314
                     return "ICC";
                  case 242: // MM314v
                     return "MM314";
                  case 243: // MM340
                     return "MM340";
                  case 244: // MM342
                     return "MM342";
                  case 255: // Unknown
                     return "UNKNOWN";
                  default: // Do nothing
                     return "UNKNOWN";
               }
            }
            else {
               switch (moduleType) {
                  case 1: // T1/E!-VoIP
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
                  case 16: // ANALOG
                     return "ANALOG";
                  case 17: // MM717
                     return "MM717";
                  case 18: // MM716
                     return "MM716";
                  case 19: // ANALOG
                     return "ANALOG";
                  case 22: // MM316
                     return "MM316";
                  case 25: // MM316
                     return "MM316";
                  case 255: // Unknown
                     return "UNKNOWN";
                  default: // Do nothing
                     return "UNKNOWN";
               }
            }
         }
         catch (Exception e) {
            // Reached when the type request fails or its answer is not a number.
            return NA;
         }
      }
      else {
         return NA;
      }
   }

   public String getMmSuffix(int mm) {
      String rs = "";
      AiwSnmpAgent snmp;

      try {
         snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(MEDIA_MODULE + mm);
      }
      catch (Exception e) {
         return NA;
      }

      if (rs.equals(Integer.toString(mm))) {
         try {
            snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
            rs = snmp.sendGetRequest(MM_HW_SUFFIX + mm);
            // Trimmed so that callers can compare the value directly with "A" or "B".
            rs = rs.trim();
         }
         catch (Exception e) {
            return NA;
         }
      }
      else {
         return NA;
      }

      return rs;
   }

   /**
    * Both clock-source getters return "" when the request fails.
    */
   public String getPrimaryClockSource() {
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
    * Returns the first token after the ": " that follows "Primary Search" in the recovery listing.
    * If the label is missing, delete(0, -1) throws, so every failure surfaces as an
    * AiwTelnetException. The total-search and transition-point getters parse the same listing the
    * same way.
    */
   public String getPrimarySearchResetTime() throws AiwTelnetException {
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      try {
         retVal.append(telnetCommand("show recovery", m_prompt));
         retVal.delete(0, retVal.toString().indexOf("Primary Search"));
         retVal.delete(0, retVal.toString().indexOf(": ") + 1);
         tokens = new StringTokenizer(retVal.toString());
         if (tokens.hasMoreTokens()) {
            return tokens.nextToken();
         }
         throw new NoSuchElementException();
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getPrimarySearchResetTime: " + e.getMessage());
         throw new AiwTelnetException("Unable to get the primary-search time.");
      }
   }

   public String getSecondaryClockSource() {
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

   public String getSerialNumber() {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(PMI_SERIAL_NUM);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getSerialNumber: " + e.getMessage());
      }
      return rs;
   }

   // return a list of SnmpTrap's Ip and their labels(if they exist)
   public ArrayList getSnmpTrap() {

      // The result holds pairs: each trap address is followed by its label, so a list of size 2n
      // describes n traps.
      StringBuffer retVal = new StringBuffer("");
      ArrayList trapList = new ArrayList();
      String[] stdOutArray;
      String line;
      String[] dataArray;

      try {
         retVal.append(telnetCommand("show snmp", m_prompt));

         // Splits on LF with an optional CR, which handles both line-ending styles in the telnet
         // output.
         stdOutArray = retVal.toString().split("\r?\n");
         for (int i = 0; i < stdOutArray.length; i++) {
            line = stdOutArray[i];
            // Only lines that start with a dotted-quad address are parsed, and their fields are
            // split on runs of whitespace.
            if (line.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$")) {
               line = line.trim();
               dataArray = line.split("\\s+");
               // The fifth field must read "trap". A matching line with fewer than five fields
               // throws an index exception, which ends parsing and returns the pairs collected so
               // far.
               if (dataArray[4].equals("trap")) {
                  trapList.add(dataArray[0]);
                  // A tenth field equal to "DM" gives the label "DynamicMgr"; otherwise the sixth
                  // field is the label.
                  if (dataArray.length >= 10 && dataArray[9].equals("DM")) {
                     trapList.add("DynamicMgr");
                  }
                  else {
                     trapList.add(dataArray[5]);
                  }
               }
            }
         }
      }

      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getSnmpTrap: " + e.getMessage());
      }

      return trapList;

   }

   /**
    * True only when the first token after "SNMPv1-SERVER" contains "ON". A failed command gives
    * false.
    */
   public boolean getSnmpV1ServerEnabled() {

      StringBuffer retVal = new StringBuffer("");
      String token;
      StringTokenizer tokens;
      try {
         retVal.append(telnetCommand("show protocol", m_prompt));
         retVal.delete(0, retVal.toString().indexOf("SNMPv1-SERVER")
               + "SNMPv1-SERVER".length());
         tokens = new StringTokenizer(retVal.toString());
         if (tokens.hasMoreTokens()) {
            token = tokens.nextToken();
            if (token.indexOf("ON") != -1) { return (true); }
         }
         return false;
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getSnmpV1ServerEnabled: " + e.getMessage());
         return false;
      }
   }

   /**
    * Reads the word after "Spanning tree state is". Any word other than enabled or disabled, no
    * word, or a failed command gives false after a warning.
    */
   public boolean getSpantree() {

      StringBuffer retVal = new StringBuffer("");
      String token = "";
      StringTokenizer tokens;
      try {
         retVal.append(telnetCommand("show spantree", m_prompt));
         retVal.delete(0, retVal.toString().indexOf("Spanning tree state is")
               + "Spanning tree state is".length());
         tokens = new StringTokenizer(retVal.toString());
         if (tokens.hasMoreTokens()) {
            token = tokens.nextToken();
         }
         else {
            throw new NoSuchElementException();
         }

         if (token.equals("enabled")) { return (true); }
         if (token.equals("disabled")) { return (false); }
         throw new Exception("Unexpected spanning tree state: " + token);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getSpantree: " + e.getMessage());
         return false;
      }
   }

   /**
    * Returns "" when the request fails.
    */
   public String getSystemName() {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         rs = snmp.sendGetRequest(SYSTEM_NAME);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getSystemName: " + e.getMessage());
      }
      return rs;
   }

   public String getTftpFileDesc(int file) {
      // get the file Description of various files uploaded onto the G450
      String rs = NA;
      String getOid = TFTP_FILE_DESC;
      try {
         // Maps file numbers 1 through 10 to OID rows 18 through 27, that is, file + 17. For
         // example, file 4 reads TFTP_FILE_DESC + "21".
         switch (file) {
            case 1:
               getOid += "18";
               break;
            case 2:
               getOid += "19";
               break;
            case 3:
               getOid += "20";
               break;
            case 4:
               getOid += "21";
               break;
            case 5:
               getOid += "22";
               break;
            case 6:
               getOid += "23";
               break;
            case 7:
               getOid += "24";
               break;
            case 8:
               getOid += "25";
               break;
            case 9:
               getOid += "26";
               break;
            case 10:
               getOid += "27";
               break;
            default:

               // Any other number returns NA without a request, which getMgInfo reads as "not
               // uploaded".
               return rs;
         }

         // get the Different uploaded files by changing the OID above
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         // A failed request leaves NA in rs, which callers also read as "not uploaded".
         rs = snmp.sendGetRequest(getOid);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getSerialNumber: " + e.getMessage());
      }
      return rs;
   }

   /**
    * True only when the first token after "TFTP-SERVER" in the protocol listing contains "ON". A
    * failed command gives false.
    */
   public boolean getTftpServerEnabled() {

      StringBuffer retVal = new StringBuffer("");
      String token;
      StringTokenizer tokens;
      try {
         retVal.append(telnetCommand("show protocol", m_prompt));
         retVal.delete(0, retVal.toString().indexOf("TFTP-SERVER") + "TFTP-SERVER".length());
         tokens = new StringTokenizer(retVal.toString());
         if (tokens.hasMoreTokens()) {
            token = tokens.nextToken();
            if (token.indexOf("ON") != -1) { return (true); }
         }
         return false;
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getTftpServerEnabled: " + e.getMessage());
         return false;
      }
   }

   public String getTotalSearchResetTime() throws AiwTelnetException {
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      try {
         retVal.append(telnetCommand("show recovery", m_prompt));
         retVal.delete(0, retVal.toString().indexOf("Total Search"));
         retVal.delete(0, retVal.toString().indexOf(": ") + 1);
         tokens = new StringTokenizer(retVal.toString());
         if (tokens.hasMoreTokens()) {
            return tokens.nextToken();
         }
         throw new NoSuchElementException();
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getTotalSearchResetTime: " + e.getMessage());
         throw new AiwTelnetException("Unable to get the total-search time.");
      }
   }

   public String getTransitionPoint() throws AiwTelnetException {
      StringBuffer retVal = new StringBuffer("");
      StringTokenizer tokens;
      try {
         retVal.append(telnetCommand("show recovery", m_prompt));
         retVal.delete(0, retVal.toString().indexOf("Transition Point"));
         retVal.delete(0, retVal.toString().indexOf(": ") + 1);
         tokens = new StringTokenizer(retVal.toString());
         if (tokens.hasMoreTokens()) {
            return tokens.nextToken();
         }
         throw new NoSuchElementException();
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getTransitionPoint: " + e.getMessage());
         throw new AiwTelnetException("Unable to get the transition-point.");
      }
   }

   /**
    * Id 0 reads the main-board VoIP address; any other id is appended to the module prefix. It
    * returns "" on failure.
    */
   public String getVoipIpAddress(int VoipId) {
      String rs = "";

      try {
         AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
         if (VoipId == 0) {
            rs = snmp.sendGetRequest(MB_VOIP_IP_ADDR);
         }
         else {
            rs = snmp.sendGetRequest(MM_VOIP_IP_ADDR + VoipId);
         }
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "getVoipIpAddress: " + e.getMessage());
      }
      return rs;
   }

   /**
    * Tries a login with the stored user id and password. A login that demands a password change is
    * passed up as AiwTelnetChangePasswordException, an IOException gives false, and success gives
    * true after disconnecting.
    */
   public boolean isLoginCorrect() throws AiwTelnetChangePasswordException {

      AiwTelnetClient telnet = new AiwTelnetClient();

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
      }
      catch (AiwTelnetChangePasswordException atcpe) {
         AiwLogger.warning(FILENAME, "isLoginCorrect: " + atcpe.getMessage());
         telnet.disconnect();
         throw atcpe;
      }
      catch (IOException e) {
         AiwLogger.warning(FILENAME, "isLoginCorrect: " + e.getMessage());
         telnet.disconnect();
         return false;
      }
      telnet.disconnect();
      return true;

   }

   /**
    * Timed rather than prompt-based: it sends the command, waits 3000 ms, answers Y and waits 1000
    * ms more, without looking at the replies.
    */
   public void nvramInit() throws AiwTelnetException {
      StringBuffer retVal = new StringBuffer("");
      AiwTelnetClient telnet = new AiwTelnetClient();
      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString("nvram init");
         retVal.append(telnet.waitForTime(3000));
         telnet.sendString("Y");
         retVal.append(telnet.waitForTime(1000));
         telnet.disconnect();
      }
      catch (Exception e) {
         telnet.disconnect();
         AiwLogger.warning(FILENAME, "nvramInit: " + e.getMessage());
         throw new AiwTelnetException("Could not run \"nvram init\" on the pmi.");
      }
   }

   /**
    * Waits for "Reply from" instead of the prompt, so the first reply ends the session. An error
    * or timeout gives false.
    */
   public boolean ping(String ipAddr) {
      StringBuffer retVal = new StringBuffer("");
      try {
         retVal.append(telnetCommand("ping " + ipAddr, "Reply from"));
         if (retVal.toString().indexOf("Reply from") == -1) {
            return false;
         }
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "ping: " + e.getMessage());
         return false;
      }

      return true;
   }

   /**
    * Failures are only logged; callers get no sign that the trap remains. removeVlan below behaves
    * the same way.
    */
   public void removeSnmpTrap(String trap) {
      try {
         telnetCommand("no snmp-server host " + trap, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "removeSnmpTrap: Couldn't remove Snmp Trap " + trap + "\n"
               + e.getMessage());
      }
   }

   public void removeVlan(String Vlan) {
      try {
         telnetCommand("no interface Vlan " + Vlan, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "removeVlan: Couldn't remove interface Vlan " + Vlan + "\n"
               + e.getMessage());
      }
   }

   /**
    * Runs the command inside the VLAN's interface context through telnetInterfaceCmd.
    */
   public void removeVlanIpAddress(String Vlan) throws AiwTelnetException {
      try {
         telnetInterfaceCmd(Vlan, "no ip address", m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "removeVlanIpAddress: " + e.getMessage());
         throw new AiwTelnetException("Couldn't remove the IP Address for interface Vlan " + Vlan
               + ".");
      }
   }

   /**
    * Uses the same timed Y confirmation as nvramInit. The session is closed right after, since the
    * gateway restarts.
    */
   public void resetPmi() throws AiwTelnetException {
      StringBuffer retVal = new StringBuffer("");
      AiwTelnetClient telnet = new AiwTelnetClient();
      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString("reset");
         retVal.append(telnet.waitForTime(3000));
         telnet.sendString("Y");
         retVal.append(telnet.waitForTime(1000));

         telnet.disconnect();
      }
      catch (Exception e) {
         telnet.disconnect();
         AiwLogger.warning(FILENAME, "resetPmi: " + e.getMessage());
         throw new AiwTelnetException("Could not reset the pmi.");
      }
   }

   public void resetVoip() throws AiwTelnetException {
   }

   /**
    * The argument becomes the suffix of "bank-", so "A" or "B" matches the values getPmiBootImage
    * returns.
    */
   public void setPmiBootImage(String BootImage) throws AiwTelnetException {

      try {
         telnetCommand("set boot bank bank-" + BootImage, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setPmiBootImage: " + e.getMessage());
         throw new AiwTelnetException("Could not set the pmi boot image to " + BootImage + ".");
      }
   }

   public void setPmiDefaultGateway(String Gateway) throws AiwTelnetException {
      try {
         telnetCommand("ip default-gateway " + Gateway, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setPmiDefaultGateway: " + e.getMessage());
         throw new AiwTelnetException("Could not set the following PMI default gateway: "
               + "Gateway = " + Gateway + ".");
      }
   }

   /**
    * The three fields are recorded before the command runs, so they keep the new values even when
    * the command fails.
    */
   public void setPmiIpAddress(String Vlan, String IPAddress, String Netmask)
         throws AiwTelnetException {
      m_pmiVlan = Vlan;
      m_pmiIpAddress = IPAddress;
      m_pmiNetmask = Netmask;

      try {
         telnetInterfaceCmd(Vlan, "ip address " + IPAddress + " " + Netmask, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setPmiIpAddress: " + e.getMessage());
         throw new AiwTelnetException("Could not set the following PMI IP Address:  " + "IP Address = "
               + IPAddress + " Vlan = " + Vlan + " Netmask = " + Netmask + ".");
      }
   }

   public void setHostname(String Hostname) throws AiwTelnetException {

      try {
         telnetCommand("hostname " + Hostname, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setHostname: " + e.getMessage());
         throw new AiwTelnetException("Could not set the hostname.");
      }
   }

   public void setMediaServer(String ControllerIP, String ManagementIP, int Port, String ServiceType)
         throws AiwTelnetException {
      try {
         telnetCommand("set mediaserver " + ControllerIP + " " + ManagementIP + " " + Port + " "
               + ServiceType, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setMediaServer: " + e.getMessage());
         throw new AiwTelnetException("Could not set the mediaserver management ports.");
      }
   }

   public void setPassword(String password) {
      m_password = password;
   }

   /**
    * The stored password changes only after the command succeeds, and only when the login is the
    * one this object uses, so later sessions log in with the new password.
    */
   public void setPmiPassword(String login, String Password) throws AiwTelnetException {

      try {
         telnetCommand("username " + login + " password " + Password + " access-type admin",
               m_prompt);

      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setPmiPassword: " + e.getMessage());
         throw new AiwTelnetException("Could not set the new password for the user " + login);
      }
      if (login.equals(m_userid))
         m_password = Password;
   }

   /**
    * Module and port are joined with a slash; for example Vlan "10", Module "6", Port "3" sends
    * "set port vlan 10 6/3".
    */
   public void setPortVlan(String Vlan, String Module, String Port) throws AiwTelnetException {

      try {
         telnetCommand("set port vlan " + Vlan + " " + Module + "/" + Port, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setPortVlan: " + e.getMessage());
         throw new AiwTelnetException("Could not set the vlan port.");
      }
   }

   public void setPrimarySearchResetTime(String time) throws AiwTelnetException {
      try {
         telnetCommand("set reset-times primary-search " + time, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setPrimarySearchResetTime: " + e.getMessage());
         throw new AiwTelnetException("Could not set the following primary-search timer to " + time
               + " minutes.");
      }
   }

   /**
    * The SNMP and telnet calls made after this use the new address.
    */
   public void setServerName(String name) {
      m_server = name;
   }

   public void setSnmpAccessString(String commString) {
      m_snmpAccessString = commString;
   }

   public void setSnmpCommunityStrings(String readOnlyCommString, String readWriteCommString)
         throws AiwTelnetException {

      try {
         telnetCommand("snmp-server community " + "read-only " + readOnlyCommString
               + " read-write " + readWriteCommString, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setSnmpCommunityStrings: " + e.getMessage());
         throw new AiwTelnetException("Could not set the read-only community string to "
               + readOnlyCommString + "and the read-write community string to " + readWriteCommString
               + ".");
      }
   }

   public void setSnmpTrap(String ipAddr, String commName) throws AiwTelnetException {
      String stdOut = "";
      try {
         stdOut = telnetCommand("snmp-server host " + ipAddr + " traps v2c " + commName, m_prompt);
         // The gateway may reject the community and still show the prompt, so the output is
         // searched for that specific failure text.
         if (stdOut.indexOf("Operation failed: no mapping between community") != -1) { throw new Exception(
               "Community Name is not valid!"); }
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setSnmpTrap: " + e.getMessage());
         // The community error keeps its own message; every other failure is reported with the
         // trap address.
         if (e.getMessage().equals("Community Name is not valid!")) {
            throw new AiwTelnetException(e.getMessage());
         }
         throw new AiwTelnetException("Could not set the following Snmp Trap:  " + "IP Address = "
               + ipAddr + ".");
      }
   }

   /**
    * The error message names the state that was requested.
    */
   public void setSpantree(boolean state) throws AiwTelnetException {

      try {
         if (state) {
            telnetCommand("set spantree enable", m_prompt);
         }
         else telnetCommand("set spantree disable", m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setSpantree: " + e.getMessage());
         if (state) { throw new AiwTelnetException("Could not set the spanning tree state to "
               + "enabled."); }
         throw new AiwTelnetException("Could not set the spanning tree state to "
               + "disabled.");
      }
   }

   public void setSnmpV3User(String user, String authProtocol, String authPswd, String privacyPswd)
         throws AiwTelnetException {

      try {
         telnetCommand("snmp-server user " + user + " v3AdminViewG v3 auth " + authProtocol + " " + authPswd + " priv des56 " + privacyPswd, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setSnmpV3User: " + e.getMessage());
         throw new AiwTelnetException("Could not configure the SNMP V3 user " + user + ".");
      }
   }

   public void setSystemName(String name) throws AiwTelnetException {
      m_systemName = name;
      try {
         telnetCommand("set system name " + name, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setSystemName: " + e.getMessage());
         throw new AiwTelnetException("Could not set the Media Gateway sytem name to " + name + ".");
      }
   }

   public void setTftpServerEnabled(boolean enableOrDisable) throws AiwTelnetException {

      try {
         if (enableOrDisable) {
            telnetCommand("ip tftp-server", m_prompt);
         }
         else {
            telnetCommand("no ip tftp-server", m_prompt);
         }
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setTftpServerEnabled: " + e.getMessage());
         if (enableOrDisable) { throw new AiwTelnetException("Could not enable the TFTP Server."); }
         throw new AiwTelnetException("Could not disable the TFTP Server.");
      }
   }

   /**
    * Source 1 selects primary and 2 selects secondary. Any other value raises an IOException,
    * which becomes "Could not set the sync interface".
    */
   public void setSyncInterface(int Source, String Interface) throws AiwTelnetException {

      try {
         if (Source == 1) {
            telnetCommand("set sync interface primary " + Interface, m_prompt);
         }
         else if (Source == 2) {
            telnetCommand("set sync interface secondary " + Interface, m_prompt);
         }
         else {
            throw new IOException("Invalid Source number = " + Source);
         }
      }
      catch (IOException e) {
         AiwLogger.warning(FILENAME, "setSyncInterface: " + e.getMessage());
         throw new AiwTelnetException("Could not set the sync interface.");
      }
   }

   /**
    * Source 1, 2 and 3 select primary, secondary and local; other values fail the same way as in
    * setSyncInterface.
    */
   public void setSyncSource(int Source) throws AiwTelnetException {

      try {
         if (Source == 1) {
            telnetCommand("set sync source primary", m_prompt);
         }
         else if (Source == 2) {
            telnetCommand("set sync source secondary", m_prompt);
         }
         else if (Source == 3) {
            telnetCommand("set sync source local", m_prompt);
         }
         else {
            throw new IOException("Invalid Source number = " + Source);
         }
      }
      catch (IOException e) {
         AiwLogger.warning(FILENAME, "setSyncSource: " + e.getMessage());
         throw new AiwTelnetException("Could not set the sync source.");
      }
   }

   public void setTotalSearchResetTime(String time) throws AiwTelnetException {
      try {
         telnetCommand("set reset-times total-search " + time, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setTotalSearchResetTime: " + e.getMessage());
         throw new AiwTelnetException("Could not set the following total-search timer to " + time
               + " minutes.");
      }
   }

   public void setTransitionPoint(String point) throws AiwTelnetException {
      try {
         telnetCommand("set reset-times transition-point " + point, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setTransitionPoint: " + e.getMessage());
         throw new AiwTelnetException("Could not set the transition-point to " + point + ".");
      }
   }

   public void setUserId(String userId) {
      m_userid = userId;
   }

   /**
    * The address is recorded before the command runs, so it is kept even if the command fails.
    */
   public void setVoipIpAddress(String VoipId, String IPAddress) throws AiwTelnetException {
      m_voipIpAddress = IPAddress;

      try {
         telnetCommand("set interface voip " + VoipId + " " + IPAddress, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setVoipIpAddress: " + e.getMessage());
         throw new AiwTelnetException("Could not set the IP Address of VoIP " + VoipId + " to "
               + IPAddress + ".");
      }
   }

   /**
    * Runs one CLI command in a fresh session and returns its output up to WaitStr. Any failure,
    * including a line-break check failure, becomes an AiwTelnetException.
    */
   public String telnetCommand(String Cmd, String WaitStr) throws AiwTelnetException {
      // Rejected before a session is opened, so a value with CR or LF never reaches the gateway.
      checkLine(Cmd);
      AiwTelnetClient telnet = new AiwTelnetClient();
      StringBuffer retVal = new StringBuffer("");

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString(Cmd);
         retVal.append(telnet.waitForString(WaitStr));
         telnet.disconnect();
         // Removes the echoed command and one following character. For example, "hostname" (8
         // characters) drops the first 9 characters of the output.
         retVal.delete(0, Cmd.length() + 1);
         return retVal.toString();
      }
      catch (Exception e) {
         telnet.disconnect();
         // The session is closed before the exception is wrapped, so a failed command does not
         // leave a login open.
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Enters the VLAN's interface context, sends "icc-vlan", runs the command, then sends "pmi",
    * waiting for the prompt after each step. The output of these steps is not collected.
    */
   public String telnetInterfaceCmd(String Vlan, String Cmd, String WaitStr)
         throws AiwTelnetException {
      checkLine(Vlan);
      checkLine(Cmd);

      AiwTelnetClient telnet = new AiwTelnetClient();
      StringBuffer retVal = new StringBuffer("");

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString("interface Vlan " + Vlan);
         telnet.waitForString(m_prompt);
         telnet.sendString("icc-vlan");
         telnet.waitForString(m_prompt);
         telnet.sendString(Cmd);
         telnet.waitForString(m_prompt);
         telnet.sendString("pmi");
         telnet.waitForString(m_prompt);
         telnet.disconnect();
         retVal.delete(0, Cmd.length() + 1);
         return retVal.toString();
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Sends the command inside the console interface context, waits 3000 ms for the confirmation,
    * answers Y, and returns what arrives in the next 1000 ms.
    */
   public String telnetInterfaceConsoleCmdYesNo(String command, String waitStr)
         throws AiwTelnetException {
      checkLine(command);
      AiwTelnetClient telnet = new AiwTelnetClient();
      StringBuffer retVal = new StringBuffer("");
      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString("interface console");
         telnet.waitForString(m_prompt);
         telnet.sendString(command);
         telnet.waitForTime(3000);
         telnet.sendString("Y");
         retVal.append(telnet.waitForTime(1000));
         telnet.disconnect();
         return retVal.toString();
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Like telnetCommand, but the command runs inside the console interface context. The output up
    * to waitStr is returned with the echo trimmed.
    */
   public String telnetInterfaceConsoleCmd(String command, String waitStr)
         throws AiwTelnetException {
      checkLine(command);
      AiwTelnetClient telnet = new AiwTelnetClient();
      StringBuffer retVal = new StringBuffer("");
      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString("interface console");
         telnet.waitForString(m_prompt);
         telnet.sendString(command);
         retVal.append(telnet.waitForString(waitStr));
         telnet.disconnect();
         retVal.delete(0, command.length() + 1);
         return retVal.toString();
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Same as the console variant, but in the usb-modem interface context.
    */
   public String telnetInterfaceUSBModemCmd(String command, String waitStr)
         throws AiwTelnetException {
      checkLine(command);
      AiwTelnetClient telnet = new AiwTelnetClient();
      StringBuffer retVal = new StringBuffer("");
      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString("interface usb-modem");
         telnet.waitForString(m_prompt);
         telnet.sendString(command);
         retVal.append(telnet.waitForString(waitStr));
         telnet.disconnect();
         retVal.delete(0, command.length() + 1);
         return retVal.toString();
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * After the prompt appears, a newline is sent and the output up to WaitStr is returned. The
    * command echo is not trimmed here.
    */
   public String telnetViewCmd(String Cmd, String WaitStr) throws AiwTelnetException {
      checkLine(Cmd);
      AiwTelnetClient telnet = new AiwTelnetClient();
      StringBuffer retVal = new StringBuffer("");

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString(Cmd);
         telnet.waitForString(m_prompt);
         telnet.sendString("\n");
         retVal.append(telnet.waitForString(WaitStr));
         telnet.disconnect();
         return retVal.toString();
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Starts a gateway image download from a TFTP server, then polls the download status until it
    * reports Idle. It throws FirmwareDownloadException for gateway-reported failures, a busy
    * gateway or a timeout, and AiwTelnetException for unexpected output.
    */
   public void upgradePmiFirmware(String PmiImage, String ImageFileName, String TftpServerIP,
         ProgressBase pb) throws AiwTelnetException, FirmwareDownloadException {
      checkLine(PmiImage);
      checkLine(ImageFileName);
      checkLine(TftpServerIP);
      StringBuffer retVal = new StringBuffer("");
      StringBuffer retVal2 = new StringBuffer("");
      String err = "";
      // The overall limit is 15 * 60 * 1000 = 900000 ms, which is fifteen minutes.
      long msUpdate = 0, msTotal = 0, msStart = 0, timeOut = 15 * 60 * 1000;
      String currentStatus = "";
      AiwTelnetClient telnet = new AiwTelnetClient();

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();

         // Swapping the PMI firmware
         if (PmiImage != null) {
            telnet.sendString("copy tftp " + "SW_image" + PmiImage + " " + ImageFileName + " "
                  + TftpServerIP);
         }
         else {
            // A null image means the web-interface archive is downloaded instead.
            telnet.sendString("copy tftp " + "EW_archive " + ImageFileName + " " + TftpServerIP);
         }
         // The confirmation is answered without waiting for its question; the reply is then read
         // to the prompt.
         telnet.sendString("Y");
         retVal.append(telnet.waitForString(m_prompt));
         // This text means the gateway refused to start. It is reported as a download error so the
         // user is told to wait and retry.
         if (retVal.toString().indexOf("Can't start download operation") != -1) {
            throw new FirmwareDownloadException(
                  "The Media Gateway is in the incorrect state to perform an upgrade. This may mean the machine has recently performed a reboot and has not come up completely, or another upgrade may be in progress.  Please wait a few minutes and try again.");
         }
         else {
            msStart = System.currentTimeMillis();
            msUpdate = msStart;
            msTotal = 0;
            // Each status read may take up to 30 s before the telnet client times out.
            telnet.setTimeOut(30000);
            // The loop ends when a parsed status contains Idle. On the first pass retVal still
            // holds the copy command's output, so that output can also end the loop.
            while (retVal.toString().indexOf("Idle") == -1) {
               retVal.delete(0, retVal.length());
               retVal2.delete(0, retVal2.length());
               msTotal = System.currentTimeMillis() - msStart;
               // The status query includes the argument 10 for the gateway's own download status.
               telnet.sendString("show download software status 10");
               retVal.append(telnet.waitForString("Last warning"));
               retVal2.append(retVal.toString());
               if (retVal.toString().indexOf("Running state") == -1) {
                  throw new AiwTelnetException(
                        "Recieved wrong output from the firmware download command.");
               }
               else if (msTotal > timeOut) {
                  throw new FirmwareDownloadException(
                        "Timed out waiting for the firmware upgrade to complete.  Click \"Refresh\" on the firmware upgrade page to check if the upgrade completed despite the time out.  If it did not complete, attempt the upgrade again.");
               }
               // The same trimming as in copyAuthFile: retVal keeps the running state and retVal2
               // keeps the failure text.
               retVal.delete(0, retVal.toString().indexOf("Running state") + "h".length());
               retVal.delete(0, retVal.toString().indexOf(": ") + 1);
               retVal.delete(retVal.toString().indexOf("Failure display"), retVal.toString()
                     .length());

               retVal2.delete(0, retVal2.toString().indexOf("Failure display") + "h".length());
               retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
               retVal2.delete(retVal2.toString().indexOf("Last warning"), retVal2.toString()
                     .length());
               if (retVal2.toString().indexOf("No Error") == -1
                     && retVal2.toString().indexOf("(null)") == -1) {
                  throw new FirmwareDownloadException(retVal2.toString());
               }
               else if (currentStatus.indexOf(retVal.toString()) == -1) {
                  // The time of the last report is reset whenever the state changes.
                  msUpdate = System.currentTimeMillis();
                  currentStatus = retVal.toString();
                  pb.output(currentStatus);
               }
               else if (System.currentTimeMillis() - msUpdate > 60000) {
                  // An unchanged state is printed again after 60 s without output, so the page
                  // keeps showing activity during long downloads.
                  msUpdate = System.currentTimeMillis();
                  pb.output(currentStatus);
               }
               // A 1 s pause between polls keeps the query rate at about one per second plus the
               // reply time.
               sleep(1);
            }
         }
         telnet.disconnect();
      }
      catch (AiwTelnetException ate) {
         // Both typed exceptions pass through unchanged after disconnecting; any other exception
         // is wrapped in an AiwTelnetException.
         telnet.disconnect();
         throw ate;
      }
      catch (FirmwareDownloadException fde) {
         telnet.disconnect();
         throw fde;
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Downloads a module image to slot MmId and polls that slot's status until it has been Idle
    * several times in a row. The timeout is 5 * 60 * 1000 = 300000 ms.
    */
   public void upgradeMmFirmware(String MmId, String ImageFileName, String TftpServerIP,
         ProgressBase pb) throws AiwTelnetException, FirmwareDownloadException {
      checkLine(MmId);
      checkLine(ImageFileName);
      checkLine(TftpServerIP);
      StringBuffer retVal = new StringBuffer("");
      StringBuffer retVal2 = new StringBuffer("");
      long msTotal = 0, msStart = 0, timeOut = 5 * 60 * 1000;
      String currentStatus = "";
      AiwTelnetClient telnet = new AiwTelnetClient();

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         // The slot id goes last, after the file and server.
         telnet.sendString("copy tftp module " + ImageFileName + " " + TftpServerIP + " " + MmId);
         // Waits a fixed 3000 ms for the confirmation question before answering Y.
         telnet.waitForTime(3000);
         telnet.sendString("Y");
         retVal.append(telnet.waitForString(m_prompt));
         if (retVal.toString().indexOf("Can't start download operation") != -1) {
            throw new FirmwareDownloadException(
                  "The Media Gateway is in the incorrect state to perform an upgrade. This may mean the machine has recently performed a reboot and has not come up completely, or another upgrade may be in progress.  Please wait a few minutes and try again.");
         }
         // Checking the transfer status
         msStart = System.currentTimeMillis();
         msTotal = 0;
         int idleCount = 0;
         String prevRetVal = "";

         // Some modules when being updated become "Idle" but then
         // restart the update again. At five back to back checks and
         // our update must be complete!

         while (idleCount < 5) {
            msTotal = System.currentTimeMillis() - msStart;
            telnet.sendString("show download software status " + MmId);
            retVal.delete(0, retVal.length());
            retVal2.delete(0, retVal2.length());
            // Module status replies are read until "Bytes Downloaded" instead of "Last warning".
            retVal.append(telnet.waitForString("Bytes Downloaded"));
            retVal2.append(retVal.toString());

            if (retVal.toString().indexOf("Running state") == -1) {
               throw new AiwTelnetException(
                     "Recieved wrong output from the firmware download command.");
            }
            else if (msTotal > timeOut) {
               throw new FirmwareDownloadException(
                     "Timed out waiting for the firmware upgrade to complete.  Click \"Refresh\" on the firmware upgrade page to check if the upgrade completed despite the time out.  If it did not complete, attempt the upgrade again.");
            }
            retVal.delete(0, retVal.toString().indexOf("Running state") + "h".length());
            retVal.delete(0, retVal.toString().indexOf(": ") + 1);
            retVal.delete(retVal.toString().indexOf("Failure display"), retVal.toString().length());

            retVal2.delete(0, retVal2.toString().indexOf("Failure display") + "h".length());
            retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
            retVal2.delete(retVal2.toString().indexOf("Last warning"), retVal2.toString().length());
            if (retVal2.toString().indexOf("No Error") == -1
                  && retVal2.toString().indexOf("(null)") == -1) {
               throw new FirmwareDownloadException(retVal2.toString());
            }
            else if (currentStatus.indexOf(retVal.toString()) == -1) {
               currentStatus = retVal.toString();
               pb.output(currentStatus);
            }
            sleep(1);
            // The counter rises only when both this reply and the previous one show Idle, and
            // resets on any other reply. The first Idle reading leaves it at 0, so the loop exits
            // after six consecutive Idle polls, about six seconds.
            if (retVal.toString().indexOf("Idle") >= 0) {
               if (prevRetVal.indexOf("Idle") >= 0) {
                  idleCount++;
               }
               else idleCount = 0;
            }
            else idleCount = 0;

            prevRetVal = retVal.toString();
         }
         telnet.disconnect();
      }
      catch (AiwTelnetException ate) {
         telnet.disconnect();
         throw ate;
      }
      catch (FirmwareDownloadException fde) {
         telnet.disconnect();
         throw fde;
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Copies a file to the gateway over the given protocol, then polls either the phone-image or
    * the phone-script status until Idle. The limit is 10 * 60 * 1000 = 600000 ms.
    */
   public void uploadTftpFile(String serverName, String fileName, String commandName,
         String protocol, String username, String password, ProgressBase pb)
         throws AiwTelnetException, FirmwareDownloadException {
      checkLine(serverName);
      checkLine(fileName);
      checkLine(commandName);
      checkLine(protocol);
      checkLine(username);
      checkLine(password);
      StringBuffer retVal = new StringBuffer("");
      StringBuffer retVal2 = new StringBuffer("");
      String statusType = "";
      long msTotal = 0, msStart = 0, timeOut = 10 * 60 * 1000;
      String currentStatus = "";
      AiwTelnetClient telnet = new AiwTelnetClient();

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.connect();
         telnet.sendString("copy " + protocol + " " + commandName + " " + fileName + " "
               + serverName);

         // The full copy command is logged at error level on every call.
         AiwLogger.error(FILENAME, "copy " + protocol + " " + commandName + " " + fileName + " " + serverName);
         telnet.waitForTime(3000);
         telnet.sendString("Y");

         // Here the protocol is compared with upper-case "TFTP". Every other value is treated as
         // needing the username and password prompts, matched without their first letter.
         if (protocol.equals("TFTP")) {
            retVal.append(telnet.waitForString(m_prompt));
            if (retVal.toString().indexOf("Can't start download operation") != -1) {
               throw new FirmwareDownloadException(
                     "The Media Gateway is in the incorrect state to perform an upgrade. This may mean the machine has recently performed a reboot and has not come up completely, or another upgrade may be in progress.  Please wait a few minutes and try again.");
            }
         }
         else {
            telnet.waitForString("sername: ");
            telnet.sendString(username);
            telnet.waitForString("assword: ");
            telnet.sendString(password);
            telnet.waitForString(m_prompt);
         }
         // Checking the transfer status
         msStart = System.currentTimeMillis();
         msTotal = 0;
         // The status screen depends on the command name: names containing "phone-image" poll the
         // image status, and all others poll the script status.
         if (commandName.indexOf("phone-image") == -1) {
            statusType = "phone-script-file";
         }
         else {
            statusType = "phone-image-file";
         }
         while (retVal.toString().indexOf("Idle") == -1) {
            msTotal = System.currentTimeMillis() - msStart;
            telnet.sendString("show download " + statusType + " status");
            retVal.delete(0, retVal.length());
            retVal2.delete(0, retVal2.length());
            retVal.append(telnet.waitForString("Last warning"));
            retVal2.append(retVal.toString());

            if (retVal.toString().indexOf("Running state") == -1) {
               throw new AiwTelnetException(
                     "Recieved wrong output from the firmware download command.");
            }
            else if (msTotal > timeOut) {
               throw new FirmwareDownloadException(
                     "Timed out waiting for the firmware upgrade to complete.  Click \"Refresh\" on the firmware upgrade page to check if the upgrade completed despite the time out.  If it did not complete, attempt the upgrade again.");
            }
            retVal.delete(0, retVal.toString().indexOf("Running state") + "h".length());
            retVal.delete(0, retVal.toString().indexOf(": ") + 1);
            retVal.delete(retVal.toString().indexOf("Failure display"), retVal.toString().length());

            retVal2.delete(0, retVal2.toString().indexOf("Failure display") + "h".length());
            retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
            retVal2.delete(retVal2.toString().indexOf("Last warning"), retVal2.toString().length());
            if (retVal2.toString().indexOf("No Error") == -1
                  && retVal2.toString().indexOf("(null)") == -1) {
               throw new FirmwareDownloadException(retVal2.toString());
            }
            else if (currentStatus.indexOf(retVal.toString()) == -1) {
               currentStatus = retVal.toString();
               pb.output(currentStatus);
            }
         }
         telnet.disconnect();
      }
      catch (AiwTelnetException ate) {
         telnet.disconnect();
         throw ate;
      }
      catch (FirmwareDownloadException fde) {
         telnet.disconnect();
         throw fde;
      }
      catch (Exception e) {
         telnet.disconnect();
         throw new AiwTelnetException(e.getMessage());
      }
   }

   /**
    * Reports whether an auth file is installed, based on whether an ID value follows "AF ID".
    * Failures are logged and rethrown unchanged.
    */
   public String showAuthStatus() throws Exception {
      String authstatus;
      String afId;
      String[] afIdValues;

      try {
         authstatus = telnetCommand("show auth-file info", m_prompt);

         // A missing "AF ID" or "Date/time" makes substring throw, which takes the failure path.
         int start = authstatus.indexOf("AF ID");
         int end = authstatus.indexOf("Date/time");
         afId = authstatus.substring(start, end).replaceAll(" ", "");
         afId = afId.replaceAll("\r\n", "");

         // Spaces and CRLF are removed before splitting. "AF ID : 1234" becomes "AFID:1234", which
         // splits into two parts and means Installed. "AF ID :" becomes "AFID:", and split drops
         // the trailing empty string, leaving one part and Not Installed.
         afIdValues = afId.split(":");

         if (afIdValues.length > 1) {
            return "Installed";
         }
         return "Not Installed";

      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "showAuthStatus: " + e.getMessage());
         throw e;
      }
   }

   /**
    * Returns the echo-trimmed output, and replaces any failure with a message naming the command.
    */
   public String showInterfaceConsole() throws AiwTelnetException {
      try {
         return telnetCommand("show interface console", m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "showInterfaceConsole: "+e.getMessage());
         throw new AiwTelnetException("telnetCommand(\"show interface console\") failed!");
      }
   }
   
    /**
     * Wraps telnetInterfaceConsoleCmdYesNo for commands that ask for confirmation, reporting the
     * failed command in the message.
     */
    public String configureInterfaceConsoleYesNo(String command) throws AiwTelnetException {
        try {
            return telnetInterfaceConsoleCmdYesNo(command, m_prompt);
        }
        catch (Exception e) {
            AiwLogger.warning(FILENAME, "configureInterfaceConsoleYesNo: " + e.getMessage());
            throw new AiwTelnetException("telnetInterfaceConsoleCmdYesNo(\"" + command + "\") failed!");
        }
    }
    
    /**
     * Passes m_prompt as the marker that ends the exchange.
     */
    public String configureInterfaceConsole(String command) throws AiwTelnetException {
        try {
            return telnetInterfaceConsoleCmd(command, m_prompt);
        }
        catch (Exception e) {
            AiwLogger.warning(FILENAME, "configureInterfaceConsole: " + e.getMessage());
            throw new AiwTelnetException("telnetInterfaceConsoleCmd(\"" + command + "\") failed!");
        }
    }
    
    /**
     * Returns the echo-trimmed usb-modem listing.
     */
    public String showInterfaceUSBModem() throws AiwTelnetException {
        try {
            return telnetCommand("show interface usb-modem", m_prompt);
        }
        catch (Exception e) {
            AiwLogger.warning(FILENAME, "showInterfaceUSBModem: "+e.getMessage());
            throw new AiwTelnetException("telnetCommand(\"show interface usb-modem\") failed!");
        }
    }
    
    /**
     * Runs the command in the usb-modem context and waits for the prompt.
     */
    public String configureInterfaceUSBModem(String command) throws AiwTelnetException {
        try {
            return telnetInterfaceUSBModemCmd(command, m_prompt);
        }
        catch (Exception e) {
            AiwLogger.warning(FILENAME, "configureInterfaceUSBModem: " + e.getMessage());
            throw new AiwTelnetException("telnetInterfaceUSBModemCmd(\"" + command + "\") failed!");
        }
    }

   /**
    * Null passes; any value containing CR or LF is refused. Every method that builds a CLI line
    * from caller text calls this first, so one argument cannot end the line and start another.
    */
   private static void checkLine(String value) throws AiwTelnetException {
      if (value != null && (value.indexOf('\n') != -1 || value.indexOf('\r') != -1)) {
         throw new AiwTelnetException("Command values must not contain line breaks.");
      }
   }

   /**
    * Decides which module type table applies, from the stored firmware version. It returns true
    * only for a well-formed "a.b.c" version below 22.10; empty, malformed or unparsable versions
    * give false.
    */
   private boolean useOldModuleTypes() {

      int fwCurrentMajor = 0, fwCurrentMinor = 0, fwCurrentBuild = 0;
      StringTokenizer tokens;

      try {
         // The pattern allows empty groups, so a version like ".." passes this check, fails in
         // parseInt, and also ends as false.
         if (m_mgFwVersion.equals("") || !m_mgFwVersion.matches("^[0-9]*[.][0-9]*[.][0-9]*$")) {
            return false;
         }

         tokens = new StringTokenizer(m_mgFwVersion, ".");
         fwCurrentMajor = Integer.parseInt(tokens.nextToken());
         fwCurrentMinor = Integer.parseInt(tokens.nextToken());
         fwCurrentBuild = Integer.parseInt(tokens.nextToken());
         // For example, "23.1.0" and "22.10.4" give false (new table), while "22.9.7" and "21.0.0"
         // give true (old table).
         if (fwCurrentMajor > 22) {
            return false;
         }
         else if (fwCurrentMajor == 22 && fwCurrentMinor > 10) {
            return false;
         }
         else if (fwCurrentMajor == 22 && fwCurrentMinor == 10 && fwCurrentBuild >= 0) {
            return false;
         }
         else {
            return true;
         }
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "useOldModuleTypes: " + e.getMessage());
         return false;
      }

   }

   /**
    * Interruption is only logged and the method returns early; the thread's interrupted status is
    * not restored.
    */
   public void sleep(int seconds) {
      try {
         Thread.sleep(seconds * 1000);
      }

      catch (InterruptedException e) {
         AiwLogger.error(FILENAME, "Sleep Exception", e);
      }
   }

   /**
    * Logs in with the current password while asking the telnet client to answer a change-password
    * demand with newPassword. The stored password is updated only after that login succeeds.
    */
   public void changePmiPassword(String newPassword) throws AiwTelnetChangePasswordException {

      AiwTelnetClient telnet = new AiwTelnetClient();

      try {
         telnet.setServer(m_server);
         telnet.setPort(23);
         telnet.setUserid(m_userid);
         telnet.setPassword(m_password);
         telnet.setHandleChangePassword(true);
         telnet.setChangedPassword(newPassword);
         telnet.connect();
         // Stored before disconnecting, so the next session already uses the new password.
         setPassword(newPassword);
      }
      catch (AiwTelnetChangePasswordException atcpe) {
         throw atcpe;
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "changePmiPassword: " + e.getMessage());
         telnet.disconnect();
         throw new AiwTelnetChangePasswordException("Could not change the password for the user "
               + m_userid);
      }

      telnet.disconnect();
   }

   /**
    * Any failure is reported with a fixed message that does not repeat the key.
    */
   public void setMasterKey(String masterKey) throws AiwTelnetException {
      try {
         telnetCommand("key config-key password-encryption " + masterKey, m_prompt);
      }
      catch (Exception e) {
         AiwLogger.warning(FILENAME, "setMasterKey: " + e.getMessage());
         throw new AiwTelnetException("Could not set the new master key.");
      }
   }
   
   /**
    * Parses "show platform <unitName>" into a list of Hashtables, one per unit, board or socket,
    * each holding fruType, optionally fruTypeName, and faultMsg. Any failure becomes a generic
    * "Unable to get the FRU status" exception.
    */
   public ArrayList showFruStatus(String unitName) throws Exception {
      StringBuffer retVal = new StringBuffer("");
      ArrayList fruStatus = null;
      String[] stdOutArray;
      String line;
      String fruType = null;
      String fruDesc = null;
      String faultMsg = null;
      String fruTypeName = null;
      //Hashtable with the fruType or fruTypeName as keyword and each hashTable object representes an FRU record found in the 
      //Cmd:"show platform unitNumber" or "show plarform supervisor board"
      Hashtable unit = new Hashtable();
      // True while a record is open. Type and Fault lines are used only while it is true.
      boolean NEW_UNIT_DESC_STARTS = false;
      ArrayList outerVec = new ArrayList(); 
      try{
            try {
                retVal.append(telnetCommand("show platform " + unitName, m_prompt));
               }
            catch(Exception e)
               {
                AiwLogger.warning(FILENAME,"showFruStatus: "+e.getMessage());
                throw e;  
               }
            // Split on LF with an optional CR, as in getSnmpTrap.
            stdOutArray = retVal.toString().split("\r?\n");
            for (int i = 0; i < stdOutArray.length; i++) {
               line = stdOutArray[i];
               // Parsing stops at the first "Command not found" line, keeping the records
               // completed before it.
               if(java.util.regex.Pattern.matches(".*Command not found.*", line))
                   {
                       break;
                   }
                // A UNIT #, SUPERVISOR BOARD or SOCKET # line starts a new record, and any record
                // that had no Fault line yet is dropped.
                if(  java.util.regex.Pattern.matches(".*UNIT[ \t]*#.*", line)
                || java.util.regex.Pattern.matches(".*SUPERVISOR[ ]*BOARD.*", line)
                || java.util.regex.Pattern.matches(".*SOCKET[ \t]*#.*", line) )
                  {
                      fruType = line;                     
                    unit = null;  // release the Object pointer
                    unit = new Hashtable();
                    unit.put("fruType",fruType);
                    NEW_UNIT_DESC_STARTS =true;
                    }
                   else if(java.util.regex.Pattern.matches("^[ ]*Type[ \t]*:.*", line) && NEW_UNIT_DESC_STARTS)
                       {
                       // Keeps the text after the first colon. A type of UNKNOWN closes the
                       // record, so it is never added to the result.
                       fruTypeName = line.substring(line.indexOf(":") + 1);
                       if(fruTypeName.trim().equals("UNKNOWN"))
                                   {
                                       NEW_UNIT_DESC_STARTS =false;
                                       }else{
                       unit.put("fruTypeName", fruTypeName);
                               }
                       }
                      else if(java.util.regex.Pattern.matches(".*Fault[s]*.*:.*",line) && NEW_UNIT_DESC_STARTS)
                       {
                       // The Fault line completes the record. It is added to the result here, so
                       // records without a Fault line never appear.
                       faultMsg = line.substring(line.indexOf(":") + 1);
                       unit.put("faultMsg",faultMsg);
                       outerVec.add(unit);
                       unit = null; //release the Object pointer
                       NEW_UNIT_DESC_STARTS = false;
                       }
                  } // end for
          }
          catch(Exception e)
           {
            AiwLogger.error(FILENAME,"Unable to get the FRU status.");
              throw new Exception("Unable to get the FRU status");
           }
          // The list is empty when no header was followed by a Fault line.
          fruStatus = outerVec;
         return fruStatus;
   }
}
