package com.jaltatia.si.aiw.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;

/** The login step walked over HTTP in PC simulation (a G450 gateway). */
public class LoginStepTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void overviewLoginDiscoversAndAReturningUserResumes() throws Exception {
    new File(wizard.getDataDir(), SessionManager.SAVE_FILE).delete();
    String page = wizard.login();
    assertTrue(page, page.contains("Auto Discovery") && page.contains("DFL567393KK"));
    page = wizard.submit();
    assertTrue(page, page.contains("Existing IP Addresses"));

    // a new browser session logs in again and resumes where the user was
    wizard.newSession();
    page = wizard.login();
    assertTrue(page, page.contains("Existing IP Addresses"));
  }

  /** An EPW workbook: EpwData rows (sheet, field, attribute, value), TelephonyData rows. */
  public static File epw(String[][] epwData, String[][] telephonyData) throws Exception {
    File file = File.createTempFile("epw", ".xls");
    try (HSSFWorkbook wb = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
      fill(wb.createSheet("EpwData"), 1, epwData);
      fill(wb.createSheet("TelephonyData"), 2, telephonyData);
      wb.write(out);
    }
    return file;
  }

  private static void fill(HSSFSheet sheet, int firstRow, String[][] rows) {
    sheet.createRow(0).createCell(0).setCellValue("Generated from the worksheet; do not edit");
    for (int r = 0; r < rows.length; r++) {
      Row row = sheet.createRow(firstRow + r);
      for (int c = 0; c < rows[r].length; c++)
        if (rows[r][c] != null)
          row.createCell(c).setCellValue(rows[r][c]);
    }
  }

  private static final String[][] G450_EPW = {
      { "General", "EPW version", "epw.version", "5.2" },
      { "General", "Platform", "epw.platform", "3" },
      { "Gateway", "Host name", "g450.hostName", "branch1" },
      { "Gateway", "IP address", "g450.ip", "192.0.2.10" },
      { "Gateway", "Subnet mask", "g450.subnet", "255.255.255.0" },
      { "Gateway", "VLAN", "g450.vlan", "10" },
      { "Gateway", "Default gateway", "g450.defaultGateway", "192.0.2.1" },
      { "Modem", "Modem", "g450.Modem_Selection", "USB Modem" },
      { "Modem", "PPP address", "g450.Modem_PPPIPAddress", "10.0.0.1" },
      { "Modem", "PPP subnet mask", "g450.Modem_PPPSubnetMask", "255.255.255.252" },
      { "Modem", "Modem type", "g450.Modem_ModemType", "" },
      { "Modem", "ASG", "g450.Modem_ASGEnabled", "yes" },
      { "Modem", "CHAP", "g450.Modem_CHAPEnabled", "no" },
      { "Modem", "CHAP secret", "g450.Modem_CHAPSecret", "" },
      { "Alarming", "INADS number", "epw.inads", "3035551234" } };

  public static final String[][] TELEPHONY = {
      { "Country", "telephonyCountryName", "Germany" },
      { "Ten digit dialing", "telephonyTenDigitDialingName", "Yes" },
      { "Extensions", "ALL_EXTENSION_RANGE", "" },
      { null, null, "1000", "1999", "Yes" },
      { null, null, "3000", "3099", "No" },
      { null, null, "" } };

  @Test
  public void anEpwFillsTheLaterStepsSettings() throws Exception {
    wizard.login();
    wizard.get("pageType=primary&page=login.ImportEpw");
    File file = epw(G450_EPW, TELEPHONY);
    String page = wizard.upload("upload", "filePathName", file, "importEpw", "yes",
        "filePathName", "C:\\site\\" + file.getName());
    assertTrue(page, page.contains("Reset the Gateways to Factory Defaults"));

    SessionManager s = wizard.session();
    assertEquals("5.2", s.getAttribute("epw.version"));
    assertEquals("Germany", s.getAttribute("telephonyCountryName"));
    assertEquals("true", s.getAttribute("telephonyTenDigitDialingName"));
    assertEquals(2, ((Vector<?>) s.getPersistentObject("telephonyAllExtensionRange")).size());
    assertEquals(1, ((Vector<?>) s.getPersistentObject("telephonyStationExtensionRange")).size());
    G450MediaGateway mg = (G450MediaGateway) s.getPersistentObject("g450MgInfo");
    assertEquals("192.0.2.10", mg.getIpAddress());
    assertEquals("branch1", mg.getHostname());
    assertTrue(s.getObject("mediaGateway.G450ModemDescription") != null);
    assertEquals("3035551234", s.getAttribute("warranty.inads"));
    assertEquals("yes", s.getAttribute("ImportEPW"));
  }

  @Test
  public void aWrongEpwShowsWhy() throws Exception {
    wizard.login();
    wizard.get("pageType=primary&page=login.ImportEpw");
    String[][] g350 = G450_EPW.clone();
    g350[1] = new String[] { "General", "Platform", "epw.platform", "1" };
    File file = epw(g350, TELEPHONY);
    String page = wizard.upload("upload", "filePathName", file, "importEpw", "yes",
        "filePathName", file.getName());
    assertTrue(page, page.contains("The worksheet is for another platform: EPW is for an S8300/G350"));

    page = wizard.back();
    String[][] noValue = G450_EPW.clone();
    noValue[3] = new String[] { "Gateway", "IP address", "g450.ip" };
    file = epw(noValue, TELEPHONY);
    page = wizard.upload("upload", "filePathName", file, "importEpw", "yes",
        "filePathName", file.getName());
    assertTrue(page, page.contains("could not be imported. No value for IP address in sheet Gateway."));

    // without a worksheet the step goes on
    wizard.back();
    page = wizard.get("pageType=next&next=upload&importEpw=no");
    assertTrue(page, page.contains("Reset the Gateways to Factory Defaults"));
  }

  @Test
  public void callServerLoginAsksPasswordThenPin() throws Exception {
    wizard.login();
    wizard.get("pageType=primary&page=login.GetExistingIp");
    String page = wizard.get("pageType=primary&page=login.Login");
    assertTrue(page, page.contains("Call Server Login") && page.contains("name=\"pwd\""));
    page = wizard.submit("pwd", "craft01");
    assertTrue(page, page.contains("name=\"pin\""));
    page = wizard.submit("pin", "2580");
    assertTrue(page, page.contains("Existing IP Addresses"));
    assertEquals("2580", wizard.session().getPassword());
  }

  @Test
  public void aCallServerLoginAsidePicksUpWhereItWasNeeded() throws Exception {
    wizard.login();
    wizard.get("pageType=primary&page=server.TranslationSrc");
    // the missing-feature check needs the call server: it sends the user to its login first
    String page = wizard.submit("xln_choice", "3");
    assertTrue(page, page.contains("Call Server Login"));
    wizard.submit("pwd", "craft01");
    page = wizard.submit("pin", "2580");
    assertTrue(page, page.contains("Media Gateway Configuration List"));
    assertEquals(null, wizard.session().getAttribute("login.prevPage"));
  }

  @Test
  public void nvramInitResetsTheGatewayAndGoesOnToTheServer() throws Exception {
    wizard.login();
    wizard.get("pageType=primary&page=login.NvramInit");
    String page = wizard.press("nvramInit");
    assertTrue(page, page.contains("name=\"xln_choice\""));
    SessionManager s = wizard.session();
    assertEquals("root", s.getAttribute("login.RootPassword"));
    assertEquals(SessionManager.COMPLETE, s.getMajorStepStatus("login"));
  }
}
