package com.jaltatia.si.aiw.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;

import stubs.callserver.CallServer;

/** The call-server login and password change against the stand-ins. */
public class CallServerLoginTest {

  private static final Pattern CHALLENGE = Pattern.compile("class=\"challenge\">(\\d+)<");
  private static final String REFUSED = "The call server did not accept the login.";

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /**
   * The call-server login page of a new browser session signed in as the user. The program keeps
   * one OSSI connection for all sessions; it is dropped first, as a new start of the wizard does.
   */
  private static String loginPage(String user) throws Exception {
    wizard.signInAs(user);
    wizard.login();
    wizard.session().getInterfaceFactory().invalidateOssiConnection();
    return wizard.get("pageType=primary&page=login.Login");
  }

  private static String challenge(String page) {
    Matcher m = CHALLENGE.matcher(page);
    assertTrue(page, m.find());
    return m.group(1);
  }

  @Test
  public void passwordLoginWithPin() throws Exception {
    String page = loginPage("init:init01");
    page = wizard.submit("pwd", "init02");
    assertTrue(page, page.contains(REFUSED));
    assertFalse(wizard.session().isCMLoggedIn());

    page = wizard.back();
    page = wizard.submit("pwd", "init01");
    assertTrue(page, page.contains("name=\"pin\""));
    page = wizard.submit("pin", "2580");
    assertTrue(wizard.session().isCMLoggedIn());
    // back where the user was before the login
    assertTrue(page, page.contains("Auto Discovery"));
  }

  @Test
  public void asgLoginWithSecondResponse() throws Exception {
    String page = loginPage("dadmin:dadmin01");
    page = wizard.submit("response", CallServer.response("7f3a9c21", challenge(page)));
    // the first response is taken; the call server asks for a second one, to a new challenge
    assertTrue(page, page.contains(REFUSED));
    page = wizard.back();
    page = wizard.submit("response", CallServer.response("7f3a9c21", challenge(page)));
    assertTrue(wizard.session().isCMLoggedIn());
  }

  @Test
  public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
    loginPage("craft:craft01");
    String page = wizard.get("pageType=next&next=changePwd");
    page = wizard.submit("currPwd", "craft01", "newPwd1", "craft02x", "newPwd2", "craft02x",
        "agingDays", "30");
    assertTrue(wizard.session().isCMLoggedIn());

    page = loginPage("craft:craft01");
    page = wizard.submit("pwd", "craft01");
    assertTrue(page, page.contains(REFUSED));
    wizard.back();
    wizard.submit("pwd", "craft02x");
    assertTrue(wizard.session().isCMLoggedIn());
  }

  @Test
  public void aCallServerLoginAsidePicksUpWhereItWasNeeded() throws Exception {
    loginPage("init:init01");
    wizard.get("pageType=primary&page=server.TranslationSrc");
    // the missing-feature check needs the call server: it sends the user to its login first
    String page = wizard.submit("xln_choice", "3");
    assertTrue(page, page.contains("Call Server Login"));
    wizard.submit("pwd", "init01");
    page = wizard.submit("pin", "2580");
    assertTrue(page, page.contains("Media Gateway Configuration List"));
    assertTrue(wizard.session().isCMLoggedIn());
  }
}
