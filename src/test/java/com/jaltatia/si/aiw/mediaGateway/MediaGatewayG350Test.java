/*
 * Uses the wizard without a models file, where the gateway is a G350, and walks its address form
 * and then its controller list, starting from the configuration list. Each submit is checked on
 * the next page's fields and on the setting recorded for the gateway. The host name is also
 * checked on the g350MgInfo object the session keeps.
 */
package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;

/** The G350 (the shipped stand-in model), whose pages go through the PMI interface. */
public class MediaGatewayG350Test {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
    wizard.login();
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void addressAndControllerListOfTheG350() throws Exception {
    String page = wizard.get("pageType=primary&page=mediaGateway.ConfigList");
    assertTrue(page, page.contains("08IS000011") && page.contains("MM711"));
    page = wizard.press("configure", "page", "pageconfiglist");
    assertTrue(page, page.contains("name=\"g350DefaultGateway\"") && page.contains("spantree"));

    // a new host name alone needs no reset
    page = wizard.submit("hostName", "branch-9", "mgpVlan", "1", "mgpIpAddress", "0.0.0.0",
        "mgpSubnetMask", "", "g350DefaultGateway", "", "spantree", "true");
    assertTrue(page, page.contains("name=\"primarySearch\" value=\"1\""));
    assertEquals("branch-9", wizard.getGateways().setting("127.1.1.11", "hostname"));
    assertEquals("branch-9",
        ((G350MediaGateway) wizard.session().getPersistentObject("g350MgInfo")).getHostname());

    // This is the controller form that followed the address submit. Its single filled controller
    // becomes the gateway's mgc setting, and the SNMP page comes next.
    page = wizard.submit("mgc1", "127.0.0.1", "primarySearch", "1", "totalSearch", "30",
        "transitionPoint", "1");
    assertTrue(page, page.contains("name=\"SnmpTrap1\""));
    assertEquals("127.0.0.1", wizard.getGateways().setting("127.1.1.11", "mgc"));
  }
}
