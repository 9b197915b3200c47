/*
 * Walks the trunks step over HTTP in PC simulation, from the trunk cross-connect page through the
 * inventory, the IP trunk list and the diagnostics page. One wizard is started and logged in for
 * the whole class, so every test works on the same session. Tests check the pages and the objects
 * the step stores in that session. A test that puts objects into the session removes them
 * afterwards, because the cross-connect test expects no trunk list. The IP trunk test expects the
 * list to start empty, and no other test here adds an IP trunk.
 */
package com.jaltatia.si.aiw.trunks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

/**
 * The trunks step in PC simulation, walked over HTTP after the overview login. The simulated
 * media gateway is a G450, whose synchronization sources the trunk cards cannot use.
 */
public class TrunksSimulationTest {

  /**
   * Shared by all tests; the session it holds carries over from one test to the next.
   */
  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    // The true flag selects PC simulation, as SessionManager's first argument does in the other
    // simulation tests.
    wizard = Wizard.start(true);
    wizard.login();
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void crossConnectLeadsToTheInventoryWhichRefusesTheCardsOfAG450() throws Exception {
    String page = wizard.get("pageType=primary&page=trunks.CrossConnect");
    assertTrue(page, page.contains("Trunk Cross-Connect"));
    SessionManager sm = wizard.session();
    // Telephony reports 2, the value the trunks step has once finished in TrunksTest, and trunks
    // reports 1 while the step is walked.
    assertEquals(2, sm.getMajorStepStatus("telephony"));
    assertEquals(1, sm.getMajorStepStatus("trunks"));
    assertEquals("US", ((java.util.Locale) sm.getPersistentObject("telephonyLocale")).getCountry());

    // the gateways and trunk groups load; the DS1 card's sync source needs a G700, G350 or G250
    page = wizard.submit();
    assertTrue(page, page.contains("The trunk cards could not be read from the call server."));
    assertEquals(25515, sm.getLastError());
    // The three gateways stay stored even though the card read failed.
    assertEquals(3, ((Vector) sm.getObject("Trunk.mediagatewayVector")).size());
    assertNull(sm.getObject("Trunk.trunkVector"));
  }

  @Test
  public void ipTrunkIsAddedAndItsStatusShown() throws Exception {
    // the list loads through the IP-trunk loader of the telephony step and comes back
    String page = wizard.get("pageType=primary&page=trunks.IPTrunkList");
    // The list must be empty here, and it must offer the configure button that adds a trunk.
    assertTrue(page, page.contains("No IP trunks are set up.") && page.contains("value=\"configure\""));

    // Index -1 opens the form for a new trunk instead of an existing one.
    page = wizard.press("configure", "trunkIndex", "-1");
    assertTrue(page, page.contains("name=\"nodename\""));
    page = wizard.submit("nodename", "branch1", "ipaddress", "127.0.0.5", "networkregion", "1",
        "avayafarend", "y", "trunkcount", "10", "nearendlistenportrangestart", "1720",
        "farendlistenportrangestart", "1720");
    assertTrue(page, page.contains("IP Trunks") && page.contains("<td>branch1</td>"));
    IPTrunkDescription trunk =
        (IPTrunkDescription) ((Vector) wizard.session().getObject("Trunk.ipTrunkVector")).get(0);
    assertEquals(10, trunk.getTrunkCount());
    // Ten trunks take one signaling group; TrunksTest shows 256 taking two.
    assertEquals(1, trunk.getSignalingGroupVector().size());

    // Index 0 is the trunk just added; returning from the status page shows the list again.
    page = wizard.press("status", "trunkIndex", "0");
    assertTrue(page, page.contains("Status of IP trunk branch1") && page.contains("in-service"));
    page = wizard.submit();
    assertTrue(page, page.contains("<td>branch1</td>"));

    // a trunk count that is no number is refused before anything is administered
    wizard.press("configure", "trunkIndex", "-1");
    page = wizard.submit("nodename", "branch2", "ipaddress", "127.0.0.6", "networkregion", "1",
        "trunkcount", "ten", "nearendlistenportrangestart", "1720", "farendlistenportrangestart",
        "1720");
    assertTrue(page, page.contains("<p class=\"headerblue\">Error</p>"));
    // The refused trunk is not added, so the list still holds one trunk.
    assertEquals(1, ((Vector) wizard.session().getObject("Trunk.ipTrunkVector")).size());
  }

  @Test
  public void diagnosticsAskTheUserAndGoOnWithTheAnswer() throws Exception {
    // a DS1 trunk whose test 142 fails, and its state table as DiagProgress stores it
    final SessionManager sm = wizard.session();
    DS1TrunkDescription trunk = new DS1TrunkDescription(sm);
    trunk.setLocation("001V2");
    trunk.setBoardType("T1/E1");
    trunk.setBoardCode("MM710");
    trunk.setUsageType("T1");
    // Canned results make test 142 fail on this trunk, which leads the state table to ask for a
    // loopback jack.
    trunk.setCannedTestResults("142", "FAIL", "");
    Vector trunks = new Vector();
    trunks.add(trunk);
    sm.storeObject("Trunk.trunkVector", trunks);
    sm.setAttribute("Trunk.trunkIndex", "0");
    // The state table takes a page only to reach the session, so a bare ProgressBase returning the
    // wizard's session is enough.
    ProgressBase diag = new ProgressBase() {
      @Override
      public SessionManager getSessMgr() {
        return sm;
      }
    };
    // Stored under the key the SmProgress page reads, as DiagProgress would do before redirecting
    // there.
    sm.storeObject("Trunk.StateTable", new StateTableDS1T142(diag, trunk));
    try {
      String page = wizard.get("pageType=primary&page=trunks.SmProgress");
      assertTrue(page, page.contains("Plug a loopback jack (700A) into the DS1 line connector.")
          && page.contains("name=\"yesNoSelection\" value=\"0\""));
      // Answer 0 goes on without a jack; the results then name the missing jack and the bit errors
      // found.
      page = wizard.submit("yesNoSelection", "0");
      assertTrue(page, page.contains("Diagnostic results of trunk 001V2 (MM710)"));
      assertTrue(page, page.contains("<td>No loopback jack was plugged in.</td><td>Bit errors were found on the line.</td>"));
    }
    finally {
      sm.removeObject("Trunk.trunkVector");
      sm.removeObject("Trunk.StateTable");
    }
  }
}
