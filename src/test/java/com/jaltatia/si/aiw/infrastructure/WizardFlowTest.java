/*
 * Exercises the servlet, page flow, frame and saved session over HTTP in PC simulation. One test
 * follows the page graph forward and back through the password change, including its error page.
 * The other saves one session with an attribute, a substep status and a last page, opens a new
 * HTTP session, and checks that all three are restored into a different session object.
 */
package com.jaltatia.si.aiw.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;

/** The servlet, page flow, frame and saved session, walked over HTTP in PC simulation. */
public class WizardFlowTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    // No login here: the first test starts from the frame that open() returns, which shows the
    // Overview.
    wizard = Wizard.start(true);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void pagesFollowTheGraphAndBackReturns() throws Exception {
    String page = wizard.open();
    assertTrue(page, page.contains("Overview") && page.contains("name=\"next\" value=\"continue\""));

    // A next request named changePwd leads to the password page, and that page carries a back
    // link.
    page = wizard.get("pageType=next&next=changePwd");
    assertTrue(page, page.contains("name=\"agingDays\"") && page.contains("pageType=back"));

    page = wizard.back();
    assertTrue(page, page.contains("Overview"));

    wizard.get("pageType=next&next=changePwd");
    // no aging days: ChangePwdProgress sends choice 5, the error page shows the code's text
    page = wizard.submit("currPwd", "a", "newPwd1", "b", "newPwd2", "b");
    assertTrue(page, page.contains("A field of the form is missing."));
    // The error page has no continue button; back returns to the form.
    assertFalse(page, page.contains("value=\"continue\""));
    page = wizard.back();
    assertTrue(page, page.contains("name=\"agingDays\""));

    // a good change ends on the page the user was at before
    page = wizard.submit("currPwd", "a", "newPwd1", "b", "newPwd2", "b", "agingDays", "30");
    assertTrue(page, page.contains("Overview"));
    // After a good change, the session holds the new password.
    assertEquals("b", wizard.session().getPassword());
  }

  @Test
  public void aNewHttpSessionResumesFromTheSavedSession() throws Exception {
    // open() makes sure a session exists before values are written to it and saved.
    wizard.open();
    SessionManager first = wizard.session();
    first.setAttribute("telephonyCountryName", "Germany");
    first.setSubstepStatus("telephony.Country", 2);
    first.setLastAccessedPage("login.AutoDiscovery");
    // save() writes the session out so a later HTTP session can load it.
    first.save();

    // newSession() drops the HTTP session, so the next open() has to rebuild its state from what
    // was saved.
    wizard.newSession();
    String page = wizard.open();
    assertTrue(page, page.contains("Overview"));
    SessionManager second = wizard.session();
    // Comparing references shows the values came back through the save and not from the same
    // object.
    assertTrue(first != second);
    assertEquals("Germany", second.getAttribute("telephonyCountryName"));
    assertEquals(2, second.getSubstepStatus("telephony.Country"));
    assertEquals("login.AutoDiscovery", second.getLastAccessedPage());
  }
}
