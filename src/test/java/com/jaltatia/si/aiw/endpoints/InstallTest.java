/*
 * Drives the endpoints install page in PC simulation. One test checks that the page shows the
 * default TTI security code, marks its substep, and leads on to the warranty page when submitted.
 * The other test fakes a telephony step that skipped trunking and checks that the trunk statuses
 * are set and that going back skips the telephony page. Both tests share one wizard and one login,
 * so each restores any session attributes it sets.
 */
package com.jaltatia.si.aiw.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

/** The endpoints step in PC simulation: the TTI codes, the hand-over to warranty, the skip rules. */
public class InstallTest {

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

  @Test
  public void showsTheTtiCodesAndLeadsToWarranty() throws Exception {
    String page = wizard.get("pageType=primary&page=endpoints.Install");
    assertTrue(page, page.contains("class=\"ttiSecurity\">0</td>"));
    // Merely showing the page sets its substep status to 1.
    assertEquals(1, wizard.session().getSubstepStatus("endpoints.Install"));

    // Submitting with no fields moves on to the warranty page, recognised by its sap field, and
    // sets the endpoints major step to 2.
    page = wizard.submit();
    assertTrue(page, page.contains("name=\"sap\""));
    assertEquals(2, wizard.session().getMajorStepStatus("endpoints"));
  }

  @Test
  public void skippedTrunkingLeavesNoTelephonyPageToGoBackTo() throws Exception {
    wizard.get("pageType=primary&page=login.Overview");
    SessionManager s = wizard.session();
    // what the telephony step leaves on the stack when it jumps to endpoints
    s.getWorkFlowMgr().pushStack("telephony.Language");
    s.setAttribute("SERVER_SKIP_TRUNKING", "yes");
    s.setAttribute("Trunk.allTrunkStatus", "e");
    try {
      wizard.get("pageType=primary&page=endpoints.Install");
      // With trunking skipped, opening endpoints sets status 4 on both the trunk list substep and
      // the trunks major step.
      assertEquals(4, s.getSubstepStatus("trunks.TrunkList"));
      assertEquals(4, s.getMajorStepStatus("trunks"));
      // Back does not return to the pushed telephony page; it lands on the page that has the
      // snmpCommunity field.
      String page = wizard.back();
      assertTrue(page, page.contains("name=\"snmpCommunity\""));
    }
    finally {
      // Both attributes are removed even if an assertion fails, because the wizard and its session
      // are shared with the other test.
      s.removeAttribute("SERVER_SKIP_TRUNKING");
      s.removeAttribute("Trunk.allTrunkStatus");
    }
  }
}
