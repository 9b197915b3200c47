/*
 * Starts the wizard with true, so the gateway is simulated, and logs in as root once for all
 * tests. Each test opens its page through jump. Results are checked on the rendered page and on
 * objects the session keeps: the modem description, the g450MgInfo gateway object with its
 * per-slot upload and firmware flags, and attributes such as authIp and uploadComplete.
 */
package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;

/**
 * The modem, TFTP server, firmware, authentication file, master key and FRU pages of the media
 * gateway step, walked over HTTP in PC simulation (the simulated gateway is a G450).
 */
public class SimulatedGatewayJobsTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
    wizard.open();
    wizard.submit("loginName", "root", "password", "root", "snmpCommunity", "public");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /**
   * Requests the named mediaGateway page directly, so a test does not depend on where another test
   * left the shared session.
   */
  private static String jump(String page) throws Exception {
    return wizard.get("pageType=primary&page=mediaGateway." + page);
  }

  @Test
  public void serialModemIsSelectedReadAndConfigured() throws Exception {
    String page = jump("ModemSelect");
    // The selection page offers the USB option alongside the serial one that the next submit
    // chooses.
    assertTrue(page, page.contains("G450 Modem") && page.contains("<option value=\"USB Modem\""));

    page = wizard.submit("modemselection", "Serial Modem");
    // the settings were read from the gateway's console
    assertTrue(page, page.contains("G450 Serial Modem") && page.contains("value=\"203.0.113.4\"")
        && page.contains("<option value=\"USR-Sportster\" selected>"));
    SessionManager session = wizard.session();
    assertEquals("Serial Modem", session.getAttribute("g450.Modem_Selection"));

    // The CHAP secret is sent as asterisks. The test checks only that CHAP ends up enabled, not
    // what the secret is.
    page = wizard.submit("ipaddress", "192.0.2.9", "subnetmask", "255.255.255.252",
        "modemtype", "MultiTech-ZBA", "enablechap", "on", "chapsecret", "****");
    assertTrue(page, page.contains("Media Gateway TFTP Server"));
    // The modem description kept in the session holds the submitted address and modem type.
    ModemDescription modem = (ModemDescription) session.getObject("mediaGateway.G450ModemDescription");
    assertEquals("192.0.2.9", modem.getPPPIPAddress());
    assertEquals("MultiTech-ZBA", modem.getModemType());
    assertTrue(modem.getCHAPEnabled());
  }

  @Test
  public void anUnknownModemSelectionEndsOnTheErrorPage() throws Exception {
    jump("ModemSelect");
    // A selection that is not one of the offered options ends on the error page, which names the
    // rejected value.
    String page = wizard.submit("modemselection", "Acoustic Coupler");
    assertTrue(page, page.contains("The modem selection is not valid.")
        && page.contains("Acoustic Coupler"));
  }

  @Test
  public void tftpServerIsEnabledAndAPhoneScriptUploaded() throws Exception {
    String page = jump("TftpServer");
    assertTrue(page, page.contains("Media Gateway TFTP Server"));

    // the state shown is the one read back from the gateway after the change
    page = wizard.press("enable", "tftpServerState", "enabled");
    assertTrue(page, page.contains("name=\"tftpServerState\" value=\"enabled\" checked"));

    // Script B corresponds to slot 2 of the gateway object's upload flags and descriptions. The
    // TFTP page comes back with the server address kept in its field.
    page = wizard.press("upload", "serverIpAddress", "192.0.2.20", "tftpProtocolSelection", "TFTP",
        "uploadPhoneScriptB", "on", "PhoneScriptBFile", "4601dbte1_82.bin");
    assertTrue(page, page.contains("Media Gateway TFTP Server") && page.contains("value=\"192.0.2.20\""));
    G450MediaGateway mg = (G450MediaGateway) wizard.session().getPersistentObject("g450MgInfo");
    assertTrue(mg.getTftpFileUploaded(2));
    assertEquals("4601dbte1_82.bin", mg.getTftpFileDesc(2));
  }

  @Test
  public void mediaModuleFirmwareIsUpgraded() throws Exception {
    String page = jump("FirmwareList");
    assertTrue(page, page.contains("Media Gateway Firmware") && page.contains("name=\"pos2\""));

    // Only the third flag of the comma list is set, and afterwards the gateway object reports
    // module firmware downloaded for index 1.
    page = wizard.press("download", "index", "0,0,1");
    assertTrue(page, page.contains("Media Gateway Firmware"));
    G450MediaGateway mg = (G450MediaGateway) wizard.session().getPersistentObject("g450MgInfo");
    assertTrue(mg.getMmFwDownloaded(1));

    // the firmware is the last page of the step
    page = wizard.submit();
    assertTrue(page, page.contains("Media Gateways Done"));
  }

  @Test
  public void firmwareFileIsUploadedToTheServer() throws Exception {
    jump("FirmwareList");
    String page = wizard.press("upload");
    assertTrue(page, page.contains("Upload Firmware") && page.contains("type=\"file\""));
    // A temporary file with any content will do. After the upload the session's uploadComplete
    // attribute is true, and the file sits under the data directory's upload folder with its own
    // name.
    File fw = File.createTempFile("mm711", ".bin");
    Files.write(fw.toPath(), "firmware".getBytes(StandardCharsets.UTF_8));
    page = wizard.upload("upload", "firmwareFile", fw, "uploadFileName", fw.getName());
    assertTrue(page, page.contains("Media Gateway Firmware"));
    assertEquals("true", wizard.session().getAttribute("uploadComplete"));
    assertTrue(new File(wizard.getDataDir(), "upload/" + fw.getName()).exists());
  }

  @Test
  public void authFileIsInstalledThenFruStatusShown() throws Exception {
    String page = jump("AuthFileInstall");
    // Before anything is submitted, the status page already shows Installed.
    assertTrue(page, page.contains("Installed"));
    // A successful install moves on to the FRU status page and keeps the server address in the
    // session as authIp.
    page = wizard.submit("radiobutton", "tftp", "ipaddress", "192.0.2.20", "filename", "auth.xml");
    assertTrue(page, page.contains("Media Gateway FRU Status"));
    assertEquals("192.0.2.20", wizard.session().getAttribute("authIp"));
  }

  @Test
  public void masterKeyIsSet() throws Exception {
    // The page from jump is overwritten unchecked. Only the page after the submit is tested, and
    // it is the firmware page.
    String page = jump("ChangeMasterKey");
    page = wizard.submit("masterKey", "secret-key");
    assertTrue(page, page.contains("Media Gateway Firmware"));
  }
}
