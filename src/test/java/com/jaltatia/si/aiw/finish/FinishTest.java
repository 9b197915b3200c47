/*
 * Walks the finish step in PC simulation. A changed root password is stored in the session and is
 * followed by the dadmin notice, then by the page that launches the device manager. A wrong
 * current password leaves the stored password alone and offers no way forward. When the
 * translation source flag is set, the dadmin notice is skipped. The tests share one wizard, so the
 * last test resets the attribute and substep statuses it changes.
 */
package com.jaltatia.si.aiw.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

/** The finish step in PC simulation: root password, dadmin notice, device manager. */
public class FinishTest {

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
  public void changesTheRootPasswordAndLaunchesTheDeviceManager() throws Exception {
    wizard.get("pageType=primary&page=finish.Password");
    // The fields go in name-value pairs, current password first, then the new one.
    String page = wizard.submit("currentPassword", "root", "newPassword", "Gw-2025");
    assertEquals("Gw-2025", wizard.session().getAttribute("login.RootPassword"));
    // translations not built by the wizard: the dadmin notice comes first
    assertTrue(page, page.contains("When the dadmin login is no longer needed"));
    page = wizard.submit();
    // The device manager form posts to the gateway address that the simulation reports, and the
    // same address is shown in the dmAddress cell.
    assertTrue(page, page.contains("action=\"http://203.0.113.85/\"")
        && page.contains("class=\"dmAddress\">203.0.113.85<"));
    // Reaching the device manager page sets the finish major step to 1.
    assertEquals(1, wizard.session().getMajorStepStatus("finish"));
  }

  @Test
  public void aWrongCurrentPasswordIsRefused() throws Exception {
    wizard.get("pageType=primary&page=finish.Password");
    // The stored root password is read before the refused submit so the test can show it was left
    // unchanged.
    String before = wizard.session().getAttribute("login.RootPassword");
    String page = wizard.submit("currentPassword", "not-it", "newPassword", "other");
    assertTrue(page, page.contains("The current password is not the gateway's root password."));
    // The error page has no continue button, so back is the only way out.
    assertFalse(page, page.contains("value=\"continue\""));
    assertEquals(before, wizard.session().getAttribute("login.RootPassword"));
    page = wizard.back();
    assertTrue(page, page.contains("name=\"currentPassword\""));
  }

  @Test
  public void translationsBuiltByTheWizardNeedNoDadminNotice() throws Exception {
    SessionManager s = wizard.session();
    // With SERVER_XLN_SRC set to yes, the submit goes straight to the device manager page, even
    // with both password fields empty.
    s.setAttribute("SERVER_XLN_SRC", "yes");
    try {
      wizard.get("pageType=primary&page=finish.Password");
      String page = wizard.submit("currentPassword", "", "newPassword", "");
      assertTrue(page, page.contains("class=\"dmAddress\""));

      // the statuses the translation source left: both pages passed
      s.setSubstepStatus("finish.Password", 3);
      s.setSubstepStatus("finish.DisableDadmin", 3);
      // With both substeps marked 3, reopening the password page goes straight to the device
      // manager page.
      page = wizard.get("pageType=primary&page=finish.Password");
      assertTrue(page, page.contains("class=\"dmAddress\""));
    }
    finally {
      // The attribute is removed and both substeps are set back to 0 so later tests see a fresh
      // finish step.
      s.removeAttribute("SERVER_XLN_SRC");
      s.setSubstepStatus("finish.Password", 0);
      s.setSubstepStatus("finish.DisableDadmin", 0);
    }
  }
}
