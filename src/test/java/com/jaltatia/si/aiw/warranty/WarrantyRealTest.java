/*
 * Runs the warranty registration end to end against simulated gateways described in a temporary
 * properties file, then checks the written registration XML and the session's step statuses. One
 * wizard is started and logged in once for the whole class, so each test resets what it depends
 * on: register() deletes the file first, and the unreachable-stack test removes its session
 * attribute in a finally block.
 */
package com.jaltatia.si.aiw.warranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;

/** Warranty registration against the gateway stand-ins: a stack of two G700s and its P330. */
public class WarrantyRealTest {

  private static Wizard wizard;
  private static File registration;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    // Each key maps a gateway address to its model; a .modules key lists slot:module pairs, and an
    // empty one gives a gateway with no modules.
    Files.write(models.toPath(), Arrays.asList("127.1.1.1=P330", "127.1.1.11=G700",
        "127.1.1.11.modules=1:MM710,3:MM712", "127.1.1.12=G700", "127.1.1.12.modules="));
    wizard = Wizard.start(false, models);
    registration = new File(wizard.getDataDir(), "registration.xml");
    wizard.login();
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  private static String register() throws Exception {
    // Both tests write to the same path, so deleting first makes the file checks see only what
    // this run wrote.
    Files.deleteIfExists(registration.toPath());
    wizard.get("pageType=primary&page=warranty.Select");
    wizard.submit("choice", "direct", "sap", "4711", "date", "03/14/2025", "inads", "3035550100");
    // The empty flNum leaves the FL_Number field out of the XML, which the first test asserts.
    return wizard.submit("companyName", "Acme Mills", "street", "1 Main St", "city", "Denver",
        "state", "CO", "postal", "80202", "country", "Canada", "phone", "3035550111",
        "flNum", "");
  }

  @Test
  public void registersTheSerialNumbersOfTheStack() throws Exception {
    String page = register();
    assertTrue(page, page.contains("name=\"newPassword\""));
    String xml = new String(Files.readAllBytes(registration.toPath()), "UTF-8");
    assertTrue(xml, xml.contains("<name>Acme Mills</name>"));
    assertFalse(xml, xml.contains("FL_Number"));
    // each G700 as the stand-ins number it, followed by its media modules
    assertTrue(xml, xml.contains("<product type=\"G700\" serialNumber=\"08IS000011\"/>\n"
        + "  <product type=\"MM710\" serialNumber=\"08IS000011M1\"/>\n"
        + "  <product type=\"MM712\" serialNumber=\"08IS000011M3\"/>\n"
        + "  <product type=\"G700\" serialNumber=\"08IS000012\"/>\n</registration>"));
    assertEquals(2, wizard.session().getMajorStepStatus("warranty"));
  }

  @Test
  public void aStackOutOfReachStopsTheRegistration() throws Exception {
    // a stack master the session remembers, where nothing answers
    wizard.session().setAttribute("stackMaster", "127.1.1.9");
    try {
      String page = register();
      assertTrue(page, page.contains("The serial numbers of the gateways could not be collected."));
      assertFalse(registration.exists());
      assertEquals(4, wizard.session().getSubstepStatus("warranty.InfoCustomer"));
    }
    finally {
      // The attribute is removed even when an assertion fails, because the other test uses the
      // same session and the test order is not fixed.
      wizard.session().removeAttribute("stackMaster");
    }
  }
}
