/*
 * Writes a models file naming one G450 at GW, starts the wizard on it, logs in and sets the
 * session password. Each test reopens the configuration list first, then submits one page. It
 * checks the fields of the page that follows and the values the gateways object records under GW.
 * Two tests also read the gateway back, through a G450 interface or through the call server's
 * MediaGateway admin interface.
 */
package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;

import stubs.gateway.Gateways;

/** The media gateway step's configuration pages against the stand-ins, with a G450 gateway. */
public class MediaGatewayG450Test {

  /**
   * The key under which the gateways object stores this gateway's settings, used by every setting
   * check below.
   */
  private static final String GW = "127.1.1.11";
  private static Gateways gateways;
  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    Files.write(models.toPath(), ("resetSeconds=1\n" + GW + "=G450\n")
        .getBytes(StandardCharsets.ISO_8859_1));
    wizard = Wizard.start(false, models);
    gateways = wizard.getGateways();
    wizard.login();
    wizard.session().setPassword("craft01");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  private static String configList() throws IOException {
    return wizard.get("pageType=primary&page=mediaGateway.ConfigList");
  }

  @Test
  public void configListReadsTheGateway() throws Exception {
    String page = configList();
    assertTrue(page, page.contains("08IS000011") && page.contains("MM716"));
    // A refresh of the list reads the gateway again, and its serial still appears.
    page = wizard.press("refresh", "page", "pageconfiglist");
    assertTrue(page, page.contains("08IS000011"));
  }

  @Test
  public void newAddressIsSavedAndTheGatewayReset() throws Exception {
    configList();
    String page = wizard.press("configure", "page", "pageconfiglist");
    assertTrue(page, page.contains("name=\"mgpVlan\" value=\"1\"")
        && page.contains("value=\"true\" selected"));
    // A new address, default gateway and spanning tree state make the gateway reset before the
    // controller page appears. The checks below read what it came back with.
    page = wizard.submit("hostName", "branch-7", "mgpVlan", "1", "mgpIpAddress", "192.0.2.11",
        "mgpSubnetMask", "255.255.255.0", "g450DefaultGateway", "192.0.2.254", "spantree", "false");
    assertTrue(page, page.contains("name=\"mgc1\""));
    // what the gateway started with after its reset
    G450Interface g450 = wizard.session().getInterfaceFactory().createG450Interface();
    assertEquals("192.0.2.11", g450.getPmiIpAddress());
    assertEquals("255.255.255.0", g450.getPmiNetmask());
    assertEquals("192.0.2.254", g450.getPmiDefaultGateway());
    assertEquals("branch-7", g450.getHostname());
    // The spanning tree value false from the form is recorded as disabled.
    assertEquals("disabled", gateways.setting(GW, "spantree"));
  }

  @Test
  public void controllerListIsSetAndTheGatewayAddedToTheCallServer() throws Exception {
    configList();
    wizard.get("pageType=primary&page=mediaGateway.MgcListCircular");
    String[] form = { "mgc1", "127.0.0.1", "mgc2", "192.0.2.99", "mgc3", "", "mgc4", "",
        "primarySearch", "2", "totalSearch", "20", "transitionPoint", "1" };
    // Ping only tests the controllers without saving them: of the two filled addresses, one is
    // reported reachable and one not reachable.
    String page = wizard.press("ping", form);
    assertTrue(page, page.contains("Reachable") && page.contains("Not reachable"));

    SessionManager s = wizard.session();
    // With the server role set to main and the translation source set to yes, the submit also adds
    // the gateway to the call server, where the admin interface finds it as number 1 with type
    // g450.
    s.setAttribute("SERVER_ROLE", "main");
    s.setAttribute("SERVER_XLN_SRC", "yes");
    page = wizard.submit(form);
    assertTrue(page, page.contains("name=\"SnmpTrap1\""));
    // Empty controller fields are left out, so two filled ones give a two-item comma list.
    assertEquals("127.0.0.1,192.0.2.99", gateways.setting(GW, "mgc"));
    assertEquals("20", gateways.setting(GW, "recovery.total-search"));
    MediaGatewayInterface cm =
        (MediaGatewayInterface) s.getInterfaceFactory().createAdminInterface("MediaGateway");
    cm.setNumber(1);
    cm.display();
    assertEquals("08IS000011", cm.getIdentifier());
    assertEquals("g450", cm.getType());
  }

  @Test
  public void communitiesAndTrapsAreSetAndAnUnknownTrapCommunityRefused() throws Exception {
    configList();
    wizard.get("pageType=primary&page=mediaGateway.SnmpCommunityCircular");
    // The trap community has to be one of the gateway's communities. ro-7 is one, having just been
    // set in the same form, and it is recorded for that trap address.
    String page = wizard.submit("SnmpCommunityReadOnly", "ro-7", "SnmpCommunityReadWrite", "rw-7",
        "SnmpTrap1", "192.0.2.30", "SnmpTrapCommName1", "ro-7");
    assertTrue(page, page.contains("name=\"SnmpV3UserName\""));
    assertEquals("ro-7", gateways.setting(GW, "trap.192.0.2.30"));
    // the gateway is now read with the new community
    assertEquals("08IS000011",
        wizard.session().getInterfaceFactory().createG450Interface().getSerialNumber());

    page = wizard.get("pageType=primary&page=mediaGateway.SnmpCommunityCircular");
    // nosuch is not one of the gateway's communities, so the submit is refused with the message
    // checked below.
    page = wizard.submit("SnmpTrap1", "192.0.2.31", "SnmpTrapCommName1", "nosuch");
    assertTrue(page, page.contains("The trap community is not a community of the gateway."));
  }

  @Test
  public void snmpV3UserIsSet() throws Exception {
    configList();
    wizard.get("pageType=primary&page=mediaGateway.SnmpV3Circular");
    // pageAfter follows the progress pages and returns the page the session ended on, even when
    // loading that page's template fails.
    assertEquals("mediaGateway.ModemSelect", MediaGatewayPcStubsTest.pageAfter(wizard, true,
        "continue", "SnmpV3UserName", "aiw", "SnmpAuthProtocol", "sha", "SnmpAuthPassword",
        "secret12", "SnmpPrivacyPassword", "secret34"));
    // The recorded user line holds the view, the sha protocol and both passwords, plus a des56
    // privacy setting the form never sent.
    assertEquals("v3AdminViewG v3 auth sha secret12 priv des56 secret34",
        gateways.setting(GW, "snmpv3.aiw"));
  }
}
