/*
 * All tests share one wizard, logged in once in start. Each test opens its page directly through
 * jump instead of relying on where another test left the session. Results are read back from the
 * rendered page, from a PMI interface built by the session's interface factory, or from the
 * settings the wizard's gateways object records. Files a page fetches from a server are first
 * written into the tftpboot directory under the aiw.commandRoot system property.
 */
package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;

/**
 * The modem, TFTP server, firmware, authentication file and master key pages of the media
 * gateway step, walked over HTTP with the real interface classes against the gateway stand-in (a
 * G350) and the server's commands under the command root.
 */
public class GatewayJobsTest {

  private static Wizard wizard;
  /**
   * serverFile writes into this directory, and the firmware tests look here both for the images
   * the server holds and for the files unpacked from an uploaded archive.
   */
  private static File tftpboot;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
    tftpboot = new File(System.getProperty("aiw.commandRoot"), "tftpboot");
    wizard.open();
    wizard.submit("loginName", "root", "password", "root", "snmpCommunity", "public");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /**
   * Builds a primary page request inside the mediaGateway group; for example jump("TftpServer")
   * requests page=mediaGateway.TftpServer.
   */
  private static String jump(String page) throws Exception {
    return wizard.get("pageType=primary&page=mediaGateway." + page);
  }

  /**
   * A new PMI interface from the session's factory, used to read back what a page has just set on
   * the gateway.
   */
  private static PmiInterface gateway() {
    return wizard.session().getInterfaceFactory().createPmiInterface();
  }

  private static void serverFile(String name, String text) throws Exception {
    Files.write(new File(tftpboot, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void usbModemIsReadAndConfiguredOnTheGateway() throws Exception {
    jump("ModemSelect");
    String page = wizard.submit("modemselection", "USB Modem");
    // Before anything is submitted, the modem form already carries an address value, so it is
    // filled in rather than empty.
    assertTrue(page, page.contains("G350 USB Modem") && page.contains("value=\"10.3.249.253\""));

    page = wizard.submit("ipaddress", "192.0.2.9", "subnetmask", "255.255.255.252",
        "enablechap", "on", "chapsecret", "s3cret");
    assertTrue(page, page.contains("Media Gateway TFTP Server"));
    // Read back over the interface, the gateway reports the address and mask together, CHAP
    // authentication and the modem as up.
    String usb = gateway().showInterfaceUSBModem();
    assertTrue(usb, usb.contains("192.0.2.9, mask is 255.255.255.252")
        && usb.contains("Authentication CHAP") && usb.contains("USB-modem is up"));
  }

  @Test
  public void tftpServerIsEnabledAndAFailedPhoneFileListed() throws Exception {
    jump("TftpServer");
    String page = wizard.press("enable", "tftpServerState", "enabled");
    assertTrue(page, page.contains("value=\"enabled\" checked"));
    assertTrue(gateway().getTftpServerEnabled());

    // Only the script is written to the server and the image name never is, so the results page
    // lists just the failed Phone Image A and not the script that uploaded.
    serverFile("46xxsettings.txt", "SET SIG 1");
    page = wizard.press("upload", "serverIpAddress", "192.0.2.20", "tftpProtocolSelection", "TFTP",
        "uploadPhoneScriptA", "on", "PhoneScriptAFile", "46xxsettings.txt",
        "uploadPhoneImageA", "on", "PhoneImageAFile", "missing.bin");
    assertTrue(page, page.contains("Phone File Upload Results") && page.contains("Phone Image A")
        && page.contains("missing.bin not found") && !page.contains("Phone Script A"));

    // Submitting the results page leads to a page whose table pairs Phone script A with the file
    // that did upload.
    page = wizard.submit();
    assertTrue(page, page.contains("<td>Phone script A</td><td>46xxsettings.txt</td>"));
  }

  @Test
  public void authFileStatusUnreadableEndsOnTheErrorPage() throws Exception {
    // A wrong root password makes the status read fail. The finally block restores it so later
    // tests in the shared session can still reach the gateway.
    wizard.session().setAttribute("login.RootPassword", "wrong");
    try {
      String page = jump("AuthFileInstall");
      assertTrue(page, page.contains("The authentication file status could not be read"));
    }
    finally {
      wizard.session().setAttribute("login.RootPassword", "root");
    }
  }

  @Test
  public void authFileMissingOnTheServerEndsOnTheErrorPage() throws Exception {
    jump("AuthFileInstall");
    // none.xml is never written to tftpboot, so the install fails and the error page offers no
    // continue button.
    String page = wizard.submit("radiobutton", "tftp", "ipaddress", "192.0.2.20",
        "filename", "none.xml");
    assertTrue(page, page.contains("The authentication file could not be installed.")
        && !page.contains("value=\"continue\""));
  }

  @Test
  public void masterKeyIsSetOnTheGateway() throws Exception {
    jump("ChangeMasterKey");
    String page = wizard.submit("masterKey", "k3y-350");
    assertTrue(page, page.contains("Media Gateway Firmware"));
    // The key is checked in the settings the wizard's gateways object holds for the gateway, not
    // only on the page.
    assertEquals("k3y-350", wizard.getGateways().setting("127.1.1.11", "config-key"));
  }

  @Test
  public void firmwareArchiveIsUnpackedInTheTftpDirectory() throws Exception {
    File work = Files.createTempDirectory("fw").toFile();
    Files.write(new File(work, "mm711v20.fdl").toPath(), new byte[64]);
    // The archive is built with the tar command and holds one image file; waitFor returning 0
    // shows tar finished successfully before the upload starts.
    assertEquals(0, new ProcessBuilder("tar", "czf", "mm711.tar.gz", "mm711v20.fdl")
        .directory(work).start().waitFor());
    jump("FirmwareList");
    wizard.press("upload");
    String page = wizard.upload("upload", "firmwareFile", new File(work, "mm711.tar.gz"),
        "uploadFileName", "mm711.tar.gz");
    assertTrue(page, page.contains("Media Gateway Firmware"));
    // The upload leaves the image unpacked in tftpboot and removes the archive from the upload
    // folder of the wizard's data directory.
    assertTrue(new File(tftpboot, "mm711v20.fdl").isFile());
    assertFalse(new File(wizard.getDataDir(), "upload/mm711.tar.gz").exists());
  }

  @Test
  public void moduleFirmwareFoundOnTheServerIsUpgradedAndAMissingOneListed() throws Exception {
    byte[] image = new byte[1024];
    image[16] = 20;
    // Only the MM712 image is written, with byte 16 set to 20. The refreshed list then shows 20
    // after the 12 in the V2 row.
    Files.write(new File(tftpboot, "mm712v20.fdl").toPath(), image);
    jump("FirmwareList");
    String page = wizard.press("refresh", "pagefirmlist", "pagefirmlist");
    assertTrue(page, page.contains("<td>V2 MM712</td><td>12</td><td>20</td>"));

    // V2 (position 3) has an image on the server, V3 (position 4) has none
    page = wizard.press("download", "index", "0,0,0,1,1");
    // The results page lists only the failed V3. Submitting it returns to the list, where the V2
    // row now shows the single value 20.
    assertTrue(page, page.contains("Firmware Upgrade Results") && page.contains("<td>V3</td>")
        && !page.contains("<td>V2</td>"));
    page = wizard.submit();
    assertTrue(page, page.contains("<td>V2 MM712</td><td>20</td>"));
  }
}
