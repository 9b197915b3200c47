package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;

/** The media gateway step's configuration pages in PC simulation, where the gateway is a G450. */
public class MediaGatewayPcStubsTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
    wizard.login();
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /**
   * The page the edge leads to, through the progress pages when follow; its template may belong
   * to a step not joined yet.
   */
  static String pageAfter(Wizard wizard, boolean follow, String edge, String... fields) {
    try {
      if (follow)
        wizard.press(edge, fields);
      else
        wizard.pressOnly(edge, fields);
    }
    catch (IOException e) {
      // that step's page is not there yet; where the flow went is what counts
    }
    return wizard.session().getCurrentPage();
  }

  private static G450MediaGateway gateway() {
    return (G450MediaGateway) wizard.session().getPersistentObject("g450MgInfo");
  }

  private static String configList() throws IOException {
    return wizard.get("pageType=primary&page=mediaGateway.ConfigList");
  }

  @Test
  public void configListLoadsTheGatewayAndRefreshes() throws Exception {
    String page = configList();
    assertTrue(page, page.contains("DFL567393KK") && page.contains("MM760"));
    assertEquals("DFL567393KK", gateway().getPmiSN());
    SessionManager s = wizard.session();
    assertEquals(1, s.getSubstepStatus("mediaGateway.ConfigList"));
    assertEquals(2, s.getMajorStepStatus("server"));

    // a refresh keeps what was set for the same gateway
    gateway().setIpAddress("203.0.113.85");
    page = wizard.press("refresh", "page", "pageconfiglist");
    assertTrue(page, page.contains("203.0.113.85")
        && page.contains("name=\"next\" value=\"configure\""));
    assertEquals("mediaGateway.FirmwareList",
        pageAfter(wizard, false, "continue", "page", "pageconfiglist"));
  }

  @Test
  public void ipAddressOfTheG450() throws Exception {
    configList();
    String page = wizard.press("configure", "page", "pageconfiglist");
    // the VLAN the gateway is on and its spanning tree state fill the form
    assertTrue(page, page.contains("name=\"g450DefaultGateway\"")
        && page.contains("name=\"mgpVlan\" value=\"1\"")
        && page.contains("value=\"true\" selected"));

    page = wizard.submit("hostName", "Branch 7", "mgpVlan", "1", "mgpIpAddress", "203.0.113.85",
        "mgpSubnetMask", "255.255.255.0", "g450DefaultGateway", "", "spantree", "true");
    assertTrue(page, page.contains("name=\"mgc1\""));
    assertEquals("Branch 7", gateway().getHostname());
    assertEquals("203.0.113.85", gateway().getIpAddress());
    assertEquals("255.255.255.0", gateway().getSubnetMask());
  }

  @Test
  public void controllerListPingedAndSetAndTheGatewayRegistered() throws Exception {
    configList();
    String page = wizard.get("pageType=primary&page=mediaGateway.MgcListCircular");
    // the recovery timers come from the gateway until the user has set them
    assertTrue(page, page.contains("name=\"primarySearch\" value=\"15\""));
    String[] form = { "mgc1", "203.0.113.8", "mgc2", "203.0.113.9", "mgc3", "", "mgc4", "",
        "primarySearch", "1", "totalSearch", "30", "transitionPoint", "1" };
    page = wizard.press("ping", form);
    assertTrue(page, page.contains("value=\"203.0.113.9\"") && page.contains("Reachable")
        && page.contains("name=\"primarySearch\" value=\"1\""));
    SessionManager s = wizard.session();
    assertEquals("true", s.getAttribute("PING_MGC_2"));
    assertEquals("", s.getAttribute("PING_MGC_3"));

    // the server step made this the main server building the translations
    s.setAttribute("SERVER_ROLE", "main");
    s.setAttribute("SERVER_XLN_SRC", "yes");
    page = wizard.submit(form);
    assertTrue(page, page.contains("name=\"SnmpTrap1\""));
    assertEquals("203.0.113.8", s.getAttribute("MGC_1"));
    assertEquals("30", s.getAttribute("mediaGateways.totalSearch"));
    assertTrue(gateway().isConfigured());
  }

  @Test
  public void snmpCommunitiesAndTraps() throws Exception {
    configList();
    String page = wizard.get("pageType=primary&page=mediaGateway.SnmpCommunityCircular");
    assertTrue(page, page.contains("SNMPv1 server of the gateway is off"));
    page = wizard.submit("SnmpCommunityReadOnly", "ro-7", "SnmpCommunityReadWrite", "rw-7",
        "SnmpTrap1", "203.0.113.30", "SnmpTrapCommName1", "ro-7");
    assertTrue(page, page.contains("name=\"SnmpV3UserName\""));
    // later SNMP reads of the gateway use the new read-only community
    assertEquals("ro-7", wizard.session().getAttribute("mediaGateway.SnmpCommAccessString"));
  }

  @Test
  public void snmpV3UserLeadsToTheModem() throws Exception {
    configList();
    String page = wizard.get("pageType=primary&page=mediaGateway.SnmpV3Circular");
    assertTrue(page, page.contains("name=\"SnmpAuthProtocol\""));
    assertEquals("mediaGateway.ModemSelect", pageAfter(wizard, true, "continue",
        "SnmpV3UserName", "aiw", "SnmpAuthProtocol", "sha", "SnmpAuthPassword", "secret12",
        "SnmpPrivacyPassword", "secret34"));

    // with the fields left empty no user is added, and none is reported as configured
    wizard.get("pageType=primary&page=mediaGateway.SnmpV3Circular");
    page = wizard.pressOnly("continue", "SnmpV3UserName", "", "SnmpAuthProtocol", "sha",
        "SnmpAuthPassword", "", "SnmpPrivacyPassword", "");
    assertFalse(page, page.contains("Successfully Configured the SNMP V3 User!"));
    assertTrue(page, page.contains("choice=0"));
  }

  @Test
  public void transitionLeadsToTelephony() throws Exception {
    String page = wizard.get("pageType=primary&page=mediaGateway.TransitionProgress");
    assertTrue(page, page.contains("media gateways are configured"));
    assertEquals("telephony.Language", pageAfter(wizard, false, "continue"));
  }

  @Test
  public void gatewayPagesWithoutTheirDataGoBackToTheListOrShowTheError() throws Exception {
    // the G700 pages need a gateway chosen in the list; the list clears the choice
    configList();
    assertTrue(wizard.get("pageType=primary&page=mediaGateway.VoipCircular")
        .contains("DFL567393KK"));
    assertTrue(wizard.get("pageType=primary&page=mediaGateway.MgpIpGatewayCircular")
        .contains("DFL567393KK"));

    // the address form sent when the gateway data is gone
    wizard.press("configure", "page", "pageconfiglist");
    wizard.session().removePersistentObject("g450MgInfo");
    String page = wizard.submit("hostName", "x", "mgpVlan", "1", "mgpIpAddress", "203.0.113.85",
        "mgpSubnetMask", "255.255.255.0", "g450DefaultGateway", "", "spantree", "true");
    assertTrue(page, page.contains("The G450 gateway information could not be read."));
    assertTrue(configList().contains("DFL567393KK"));
  }
}
