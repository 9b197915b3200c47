/*
 * Checks that the endpoints install page shows the TTI merge and security codes held by the call
 * server. The test writes both codes through admin interfaces from the session's interface
 * factory, then fetches the page and looks for each value in its table cell. The class setup logs
 * in to the wizard and then to the call server before any test runs, so the factory has a
 * call-server login to work with.
 */
package com.jaltatia.si.aiw.endpoints;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;

/** The endpoints page against the call-server stand-in: the TTI codes the call server holds. */
public class InstallRealTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    // Passing false starts the wizard without PC simulation, so the pages talk to the stub call
    // server; the PC-simulation tests pass true.
    wizard = Wizard.start(false);
    wizard.login();
    // the call-server login
    wizard.get("pageType=primary&page=login.Login");
    // The password is submitted on the login page fetched just above, completing the call-server
    // login that the admin interfaces in the test rely on.
    wizard.submit("pwd", "craft01");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void showsTheTtiCodesOfTheCallServer() throws Exception {
    // what the telephony step administered
    InterfaceFactory factory = wizard.session().getInterfaceFactory();
    FeatureAccessCodesInterface fac =
        (FeatureAccessCodesInterface) factory.createAdminInterface("FeatureAccessCodes");
    fac.setTTIMergeCode("*27");
    // Each setter is followed by change(), which applies the value before the page is read back.
    fac.change();
    SysFeaturesInterface features = (SysFeaturesInterface) factory.createAdminInterface("SysFeatures");
    features.setTTISecurityCode("8642");
    features.change();

    String page = wizard.get("pageType=primary&page=endpoints.Install");
    // The page is the assertion message, so a failure prints the whole HTML that was served.
    assertTrue(page, page.contains("class=\"ttiMerge\">*27</td>")
        && page.contains("class=\"ttiSecurity\">8642</td>"));
  }
}
