package com.jaltatia.si.aiw.login;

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
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;

/** The login step against the stand-ins: a G350 gateway, the call server, the server commands. */
public class LoginStepRealTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    // Unlike GatewayLoginTest's model, this one has no passwordExpired entry.
    Files.write(models.toPath(), "resetSeconds=2\n127.1.1.11=G350\n127.1.1.11.password=Root-01\n"
        .getBytes(StandardCharsets.ISO_8859_1));
    wizard = Wizard.start(false, models);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void anEpwFillsTheGatewaySettings() throws Exception {
    // Without the save file, the login cannot resume a saved position, so it starts at Auto
    // Discovery.
    new File(wizard.getDataDir(), SessionManager.SAVE_FILE).delete();
    String page = wizard.login();
    assertTrue(page, page.contains("Auto Discovery"));
    page = wizard.submit();
    assertTrue(page, page.contains("Existing IP Addresses"));
    page = wizard.submit();
    // Platform "1" is the value LoginStepTest's wrong-worksheet case refuses on a G450 as an
    // S8300/G350 worksheet, so it fits this G350.
    File file = LoginStepTest.epw(new String[][] {
        { "General", "Platform", "epw.platform", "1" },
        { "Gateway", "IP address", "g350.ip", "192.0.2.20" },
        { "Modem", "Modem", "g350.Modem_Selection", "Serial Modem" },
        { "Modem", "PPP address", "g350.Modem_PPPIPAddress", "10.0.0.1" },
        { "Modem", "PPP subnet mask", "g350.Modem_PPPSubnetMask", "255.255.255.252" },
        { "Modem", "ASG", "g350.Modem_ASGEnabled", "no" },
        { "Modem", "CHAP", "g350.Modem_CHAPEnabled", "yes" } },
        LoginStepTest.TELEPHONY);
    page = wizard.upload("upload", "filePathName", file, "importEpw", "yes",
        "filePathName", file.getName());
    assertTrue(page, page.contains("Reset the Gateways to Factory Defaults"));
    SessionManager s = wizard.session();
    // The gateway object filled from the worksheet's g350 rows.
    G350MediaGateway mg = (G350MediaGateway) s.getPersistentObject("g350MgInfo");
    assertEquals("192.0.2.20", mg.getIpAddress());
    // The country comes from LoginStepTest's shared TELEPHONY rows.
    assertEquals("Germany", s.getAttribute("telephonyCountryName"));
    assertTrue(s.getObject("mediaGateway.G350ModemDescription") != null);
  }

  @Test
  public void nvramInitResetsTheGatewayAndItsNewRootPasswordIsSet() throws Exception {
    wizard.login();
    String page = wizard.get("pageType=primary&page=login.NvramInit");
    page = wizard.press("nvramInit");
    // factory settings: root/root, whose password must be changed at once
    assertTrue(page, page.contains("Change the Gateway Root Password"));
    SessionManager s = wizard.session();
    // The root password is back at the factory value, and the SNMP community is back to public.
    assertEquals("root", s.getAttribute("login.RootPassword"));
    assertEquals("public", s.getAttribute("mediaGateway.SnmpCommAccessString"));
    // The login step already counts as complete, before a new root password is chosen.
    assertEquals(SessionManager.COMPLETE, s.getMajorStepStatus("login"));

    // the model's password again, for the other tests of this class
    page = wizard.submit("newPassword", "Root-01");
    // The session keeps the password the gateway accepted, and the next page is the server step's
    // translation choice.
    assertEquals("Root-01", s.getAttribute("login.RootPassword"));
    assertTrue(page, page.contains("name=\"xln_choice\""));
  }
}
