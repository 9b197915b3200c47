/*
 * Drives the warranty step of the wizard through its form pages and checks the registration XML in
 * the data directory, along with the session's major-step and substep statuses. A direct sale
 * writes the file right after the customer form, while an indirect sale adds a partner form after
 * it and writes only then. Other tests cover a refused form, an unreadable date, a failed write,
 * the tempICC role and going back after skipped steps, all on one shared wizard.
 */
package com.jaltatia.si.aiw.warranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

/** Warranty registration in PC simulation: both sale types, the refused forms, the roles. */
public class WarrantyTest {

  private static Wizard wizard;
  private static File registration;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
    registration = new File(wizard.getDataDir(), "registration.xml");
    wizard.login();
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Before
  public void fresh() throws Exception {
    // Files.deleteIfExists removes a symbolic link itself rather than its target, so the /dev/full
    // link left by the failed-write test is cleared here too.
    Files.deleteIfExists(registration.toPath());
    wizard.session().removeAttribute("SERVER_ROLE");
  }

  /**
   * Submits the first warranty form; tests vary the choice between direct and indirect and the
   * date between a readable and an unreadable format.
   */
  private static String select(String choice, String date) throws Exception {
    wizard.get("pageType=primary&page=warranty.Select");
    return wizard.submit("choice", choice, "sap", "4711", "date", date, "inads", "3035550100");
  }

  /**
   * Fills the customer form on the current page, with FL-88 as the flNum value so the FL_Number
   * field can be checked in the XML.
   */
  private static String customer() throws Exception {
    return wizard.submit("companyName", "Acme Mills", "street", "1 Main St", "city", "Denver",
        "state", "CO", "postal", "80202", "country", "Canada", "phone", "3035550111",
        "flNum", "FL-88");
  }

  private static String file() throws Exception {
    return new String(Files.readAllBytes(registration.toPath()), "UTF-8");
  }

  @Test
  public void directSaleWritesTheRegistration() throws Exception {
    String page = select("direct", "03/14/2025");
    assertTrue(page, page.contains("name=\"flNum\""));
    page = customer();
    assertTrue(page, page.contains("name=\"newPassword\""));

    String xml = file();
    assertTrue(xml, xml.contains("<sapOrderNumber>4711</sapOrderNumber>")
        && xml.contains("<installationDate>03/14/2025</installationDate>")
        && xml.contains("<inadsPhone>3035550100</inadsPhone>"));
    assertTrue(xml, xml.contains("<profile type=\"Customer Information\">")
        && xml.contains("<name>Acme Mills</name>") && xml.contains("<country>Canada</country>")
        && xml.contains("<field name=\"FL_Number\">FL-88</field>"));
    assertFalse(xml, xml.contains("Business Partner"));
    // the simulated gateways of the stack, each with its modules
    assertTrue(xml, xml.contains("<product type=\"G450\" serialNumber=\"DFL567393KK\"/>")
        && xml.contains("<product type=\"MM710\" serialNumber=\"DFKD39475FG\"/>"));

    SessionManager s = wizard.session();
    assertEquals(2, s.getMajorStepStatus("warranty"));
    // A direct sale passes over the partner substep, giving it status 3 where the indirect test
    // expects 2.
    assertEquals(3, s.getSubstepStatus("warranty.InfoPartner"));
    // Without a server role the dadmin substep stays at 0; the tempICC test expects 3.
    assertEquals(0, s.getSubstepStatus("finish.DisableDadmin"));
  }

  @Test
  public void indirectSaleAddsThePartner() throws Exception {
    select("indirect", "03/14/2025");
    String page = customer();
    assertTrue(page, page.contains("name=\"distributor\""));
    // After the customer form of an indirect sale the page asks for the partner, and nothing is
    // written until that form is sent.
    assertFalse(registration.exists());

    page = wizard.submit("companyName", "Peak Partners", "street", "9 Elm St", "city", "Boulder",
        "state", "CO", "postal", "80301", "country", "United States", "phone", "3035550122",
        "distributor", "West Supply");
    assertTrue(page, page.contains("name=\"newPassword\""));
    String xml = file();
    assertTrue(xml, xml.contains("<profile type=\"Business Partner Information\">")
        && xml.contains("<name>Peak Partners</name>")
        && xml.contains("<field name=\"Distributor\">West Supply</field>"));
    assertTrue(xml, xml.contains("<name>Acme Mills</name>")
        && xml.contains("<field name=\"FL_Number\">FL-88</field>"));
    assertEquals(2, wizard.session().getSubstepStatus("warranty.InfoPartner"));
  }

  @Test
  public void aMissingFieldIsRefused() throws Exception {
    wizard.get("pageType=primary&page=warranty.Select");
    // inads is left out, so the form is refused without moving on.
    String page = wizard.submit("choice", "direct", "sap", "4711", "date", "03/14/2025");
    assertTrue(page, page.contains("A field of the form is missing."));
    assertFalse(page, page.contains("value=\"continue\""));
    assertEquals(4, wizard.session().getSubstepStatus("warranty.Select"));
    // Going back returns to the Select form, which still offers the inads field.
    page = wizard.back();
    assertTrue(page, page.contains("name=\"inads\""));
  }

  @Test
  public void anUnreadableDateWritesNoRegistration() throws Exception {
    // A year-month-day date passes the Select page and only fails when the file is written after
    // the customer form.
    select("direct", "2025-03-14");
    String page = customer();
    assertTrue(page, page.contains("The registration file could not be written."));
    assertFalse(registration.exists());
    assertEquals(4, wizard.session().getSubstepStatus("warranty.InfoCustomer"));
    // the registration can be left out
    page = wizard.submit();
    assertTrue(page, page.contains("name=\"newPassword\""));
  }

  @Test
  public void aFailedWriteOfTheRegistrationIsReported() throws Exception {
    // a full disk: every write to /dev/full fails
    Files.createSymbolicLink(registration.toPath(), new File("/dev/full").toPath());
    // Linking the registration path to /dev/full makes the write fail, so this test relies on that
    // device being present.
    select("direct", "03/14/2025");
    String page = customer();
    assertTrue(page, page.contains("The registration file could not be written."));
    assertEquals(4, wizard.session().getSubstepStatus("warranty.InfoCustomer"));
  }

  @Test
  public void aTemporaryIccNeedsNoDadminNotice() throws Exception {
    wizard.session().setAttribute("SERVER_ROLE", "tempICC");
    select("direct", "03/14/2025");
    String page = customer();
    assertTrue(page, page.contains("name=\"newPassword\""));
    assertTrue(registration.exists());
    assertEquals(3, wizard.session().getSubstepStatus("finish.DisableDadmin"));
    // no translation source chosen, no password: the dadmin notice is passed
    page = wizard.submit("currentPassword", "", "newPassword", "");
    // The dmAddress element is expected on the page that follows the empty password form.
    assertTrue(page, page.contains("class=\"dmAddress\""));
  }

  @Test
  public void skippedStepsLeaveNoTelephonyPageToGoBackTo() throws Exception {
    wizard.get("pageType=primary&page=login.Overview");
    SessionManager s = wizard.session();
    // what the telephony step leaves on the stack when it jumps to warranty (twice: skipping
    // telephony and endpoints)
    s.getWorkFlowMgr().pushStack("telephony.Language");
    s.getWorkFlowMgr().pushStack("telephony.Language");
    s.setAttribute("SERVER_SKIP_TELEPHONY", "yes");
    s.setAttribute("SERVER_SKIP_ENDPOINTS", "yes");
    // Endpoints is set to 3 beforehand so the test can check that entering warranty leaves that
    // status alone.
    s.setMajorStepStatus("endpoints", 3);
    try {
      wizard.get("pageType=primary&page=warranty.Select");
      assertEquals(3, s.getMajorStepStatus("endpoints"));
      String page = wizard.back();
      // Back lands on the page with the snmpCommunity field rather than on a telephony page.
      assertTrue(page, page.contains("name=\"snmpCommunity\""));
    }
    finally {
      // The skip flags are removed even when an assertion fails, so they don't reach the other
      // tests through the shared session.
      s.removeAttribute("SERVER_SKIP_TELEPHONY");
      s.removeAttribute("SERVER_SKIP_ENDPOINTS");
    }
  }
}
