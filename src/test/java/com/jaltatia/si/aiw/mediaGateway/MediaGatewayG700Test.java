/*
 * Runs the wizard on a stack with one P330 entry and two G700 entries and works on the second
 * G700. secondGateway reaches it by opening the list and pressing configure with index 2. The
 * tests follow the G700 chain of address, routes, VoIP address and controller list. Each checks
 * the page that follows, the setting recorded for SECOND and the matching MediaGateway object in
 * the session's mgList.
 */
package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;

import stubs.gateway.Gateways;

/** The media gateway step's configuration pages against the stand-ins, on a stack of two G700s. */
public class MediaGatewayG700Test {

  private static final String SECOND = "127.1.1.12";
  private static Gateways gateways;
  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    Files.write(models.toPath(), ("resetSeconds=1\n127.1.1.1=P330\n127.1.1.11=G700\n" + SECOND
        + "=G700\n").getBytes(StandardCharsets.ISO_8859_1));
    wizard = Wizard.start(false, models);
    gateways = wizard.getGateways();
    wizard.login();
    wizard.session().setPassword("craft01");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /** The list, and the second gateway chosen in it. */
  private static String secondGateway() throws IOException {
    wizard.get("pageType=primary&page=mediaGateway.ConfigList");
    return wizard.press("configure", "page", "pageconfiglist", "index", "2");
  }

  /**
   * Positions are 1-based as on the page, so listed(2) reads element 1 of mgList. A position past
   * the end of the list throws IndexOutOfBoundsException.
   */
  private static MediaGateway listed(int position) {
    return (MediaGateway) ((ArrayList<?>) wizard.session().getPersistentObject("mgList"))
        .get(position - 1);
  }

  @Test
  public void configListShowsEveryGatewayOfTheStack() throws Exception {
    String page = wizard.get("pageType=primary&page=mediaGateway.ConfigList");
    assertTrue(page, page.contains("08IS000011") && page.contains("08IS000012")
        && page.contains("name=\"index\" value=\"2\""));
    // The second object's position string is "2", matching its place in the list.
    assertEquals("2", listed(2).getPosition());
  }

  @Test
  public void addressOfTheChosenGatewayLeadsToItsRoutes() throws Exception {
    String page = secondGateway();
    assertTrue(page, page.contains("08IS000012") && page.contains("value=\"getCurrent\""));
    // After getCurrent the address form carries VLAN 1 for the chosen gateway.
    page = wizard.press("getCurrent");
    assertTrue(page, page.contains("name=\"mgpVlan\" value=\"1\""));

    // Each field is sent together with its old_ twin. The mgp setting then joins VLAN, address and
    // mask with single spaces, and the list object takes the new address.
    page = wizard.submit("mgpVlan", "1", "old_mgpVlan", "1", "mgpIpAddress", "192.0.2.12",
        "old_mgpIpAddress", "0.0.0.0", "mgpSubnetMask", "255.255.255.0", "old_mgpSubnetMask", "");
    assertTrue(page, page.contains("name=\"mgpDestination1\""));
    assertEquals("1 192.0.2.12 255.255.255.0", gateways.setting(SECOND, "mgp"));
    assertEquals("192.0.2.12", listed(2).getIpAddress());
  }

  @Test
  public void routesOfTheChosenGatewayLeadToItsVoip() throws Exception {
    secondGateway();
    wizard.get("pageType=primary&page=mediaGateway.MgpIpGatewayCircular");
    // With rowCount 1 only the first route row is read. The route is recorded under its
    // destination, and the list object returns its gateway for row 1.
    String page = wizard.submit("rowCount", "1", "mgpDestination1", "0.0.0.0", "mgpSubnet1",
        "0.0.0.0", "mgpGateway1", "192.0.2.254");
    assertTrue(page, page.contains("name=\"voip0\""));
    assertEquals("0.0.0.0 192.0.2.254", gateways.setting(SECOND, "route.0.0.0.0"));
    assertEquals("192.0.2.254", listed(2).getIpRouteGateway(1));
  }

  @Test
  public void voipAddressIsSetAndTheGatewayAddedToTheCallServer() throws Exception {
    secondGateway();
    // Main role with translation source yes makes the VoIP submit also add the gateway to the call
    // server, checked below through the admin interface.
    wizard.session().setAttribute("SERVER_ROLE", "main");
    wizard.session().setAttribute("SERVER_XLN_SRC", "yes");
    wizard.get("pageType=primary&page=mediaGateway.VoipGetCurrentProgress");
    String page = wizard.submit("voip0", "192.0.2.13");
    assertTrue(page, page.contains("name=\"mgc1\""));
    assertEquals("192.0.2.13", gateways.setting(SECOND, "voip.v0"));
    // Once its VoIP address is set, the listed second gateway reports itself configured.
    assertTrue(listed(2).isConfigured());
    MediaGatewayInterface cm = (MediaGatewayInterface) wizard.session().getInterfaceFactory()
        .createAdminInterface("MediaGateway");
    // the call server numbers it as the first gateway it was given
    cm.setNumber(1);
    cm.display();
    assertEquals("08IS000012", cm.getIdentifier());
  }

  @Test
  public void controllerListOfTheChosenGatewayLeadsBackToTheList() throws Exception {
    secondGateway();
    wizard.get("pageType=primary&page=mediaGateway.MgcListCircular");
    String page = wizard.submit("mgc1", "127.0.0.1", "mgc2", "", "mgc3", "", "mgc4", "",
        "primarySearch", "3", "totalSearch", "25", "transitionPoint", "1");
    // Submitting the controller list of the chosen gateway returns to the configuration list,
    // which shows the first gateway's serial and the index choices again.
    assertTrue(page, page.contains("08IS000011") && page.contains("name=\"index\""));
    // the list and the timers stay after the reset
    assertEquals("127.0.0.1", gateways.setting(SECOND, "mgc"));
    assertEquals("25", gateways.setting(SECOND, "recovery.total-search"));
  }
}
