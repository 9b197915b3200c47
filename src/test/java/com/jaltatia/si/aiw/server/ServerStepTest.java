package com.jaltatia.si.aiw.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

/** The server step's translation source and missing-features check, in PC simulation. */
public class ServerStepTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /**
   * A new browser session logged in on the overview, on the translation source page. The program
   * keeps one call-server connection for all sessions: it is dropped, as a new start does.
   */
  static String openTranslationSource(Wizard wizard) throws Exception {
    wizard.login();
    wizard.session().getInterfaceFactory().invalidateOssiConnection();
    return wizard.get("pageType=primary&page=server.TranslationSrc");
  }

  @Test
  public void translationSourceSetsTheSkipFlagsOfTheLaterSteps() throws Exception {
    String page = openTranslationSource(wizard);
    assertTrue(page, page.contains("name=\"xln_choice\" value=\"2\""));
    // the simulated gateway is no G700 stack: no stack processor to set
    assertFalse(page, page.contains("value=\"stackMaster\""));

    wizard.session().setCMLoggedIn(true);
    wizard.submit("xln_choice", "2");
    SessionManager s = wizard.session();
    assertEquals("2", s.getAttribute("SERVER_XLN_SRC_CHOICE"));
    assertEquals("yes", s.getAttribute("SERVER_XLN_SRC_PROVISION"));
    for (String skip : new String[] {"TELEPHONY", "TRUNKING", "ENDPOINTS"})
      assertEquals(skip, "yes", s.getAttribute("SERVER_SKIP_" + skip));
    for (String step : new String[] {"telephony", "trunks", "endpoints"})
      assertEquals(step, SessionManager.SKIPPED, s.getMajorStepStatus(step));
    assertEquals(SessionManager.NOT_STARTED, s.getSubstepStatus("finish.Password"));
    assertEquals(SessionManager.SKIPPED, s.getSubstepStatus("finish.DisableDadmin"));
    assertFalse(s.isXlnSrc());
  }

  @Test
  public void eachChoiceSetsOnlyItsOwnFlags() throws Exception {
    openTranslationSource(wizard);
    wizard.session().setCMLoggedIn(true);
    wizard.submit("xln_choice", "3");
    SessionManager s = wizard.session();
    assertEquals("yes", s.getAttribute("SERVER_SKIP_ENDPOINTS"));
    assertNull(s.getAttribute("SERVER_XLN_SRC_PROVISION"));

    // the translations of the provisioning tool, but the trunk members by the wizard
    wizard.get("pageType=primary&page=server.TranslationSrc");
    wizard.submit("xln_choice", "1");
    assertEquals("yes", s.getAttribute("SERVER_SKIP_TELEPHONY"));
    assertNull(s.getAttribute("SERVER_SKIP_TRUNKING"));
    assertNull(s.getAttribute("SERVER_SKIP_ENDPOINTS"));
    assertEquals(SessionManager.SKIPPED, s.getMajorStepStatus("telephony"));
    assertEquals(SessionManager.NOT_STARTED, s.getMajorStepStatus("trunks"));
    assertEquals(SessionManager.NOT_STARTED, s.getSubstepStatus("finish.DisableDadmin"));
    assertEquals(SessionManager.SKIPPED, s.getSubstepStatus("finish.Password"));

    // built by the wizard: nothing skipped, and a role just changed to main resets the translations
    s.setAttribute("server.roleChanged", "yes");
    s.setAttribute("SERVER_ROLE", "main");
    wizard.get("pageType=primary&page=server.TranslationSrc");
    String page = wizard.submit("xln_choice", "0");
    assertTrue(s.isXlnSrc());
    assertNull(s.getAttribute("SERVER_SKIP_TELEPHONY"));
    assertEquals(SessionManager.NOT_STARTED, s.getMajorStepStatus("telephony"));
    assertEquals("yes", s.getAttribute("SERVER_XLN_RESET_NEEDED"));
    assertTrue(page, page.contains("Reset the Translations") && page.contains("value=\"continue\""));
    assertEquals("yes", s.getAttribute("SERVER_XLN_MODIFIED"));
    s.removeAttribute("server.roleChanged");
    s.removeAttribute("SERVER_ROLE");
  }

  @Test
  public void missingFeatureCheckLogsInToTheCallServerAndGoesOn() throws Exception {
    openTranslationSource(wizard);
    String page = wizard.submit("xln_choice", "3");
    assertTrue(page, page.contains("name=\"pwd\""));
    assertEquals("server.MissingFeatureProgress", wizard.session().getAttribute("login.prevPage"));

    // the simulated call server asks a PIN after the password
    wizard.submit("pwd", "craft01");
    wizard.submit("pin", "2580");
    SessionManager s = wizard.session();
    assertNull(s.getAttribute("login.prevPage"));
    assertEquals("mediaGateway.ConfigList", s.getCurrentPage());
  }
}
