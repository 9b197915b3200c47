package com.jaltatia.si.aiw.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.LocationParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;

/**
 * The telephony step's jobs in order, walked over HTTP with the real interface classes against
 * the call-server stand-in: entering the step, country (Italy) with its system parameters, the
 * default template, routing, extension ranges and the station import.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TelephonyStepTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
    wizard.login();
    buildTranslations(wizard);
  }

  /**
   * After the overview login: has the wizard build the translations (the server step's translation
   * source) and logs in to the call server as that page asks, with the PIN the PC simulation asks.
   */
  public static void buildTranslations(Wizard wizard) throws IOException {
    wizard.get("pageType=primary&page=server.TranslationSrc");
    wizard.submit("xln_choice", "0");
    if (wizard.submit("pwd", "craft01").contains("name=\"pin\""))
      wizard.submit("pin", "2580");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  private static InterfaceFactory callServer() {
    return wizard.session().getInterfaceFactory();
  }

  /** An .xls station worksheet: the input sheet holds the version row and one row per station. */
  public static File worksheet(String[]... rows) throws Exception {
    File file = File.createTempFile("stations", ".xls");
    HSSFWorkbook book = new HSSFWorkbook();
    book.createSheet("Intro");
    book.createSheet("Sample");
    HSSFSheet sheet = book.createSheet("Input");
    sheet.createRow(0).createCell(62).setCellValue("NNL");
    sheet.getRow(0).createCell(63).setCellValue("5.2");
    for (int r = 0; r < rows.length; r++) {
      HSSFRow row = sheet.createRow(r + 1);
      for (int c = 0; c < rows[r].length; c++)
        if (rows[r][c].length() > 0)
          row.createCell(c).setCellValue(rows[r][c]);
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      book.write(out);
    }
    return file;
  }

  @Test
  public void j1EnteringTheStepChecksArsAndShowsTheCountryForm() throws Exception {
    String page = wizard.get("pageType=primary&page=telephony.Language");
    assertTrue(page, page.contains("This step sets the country"));
    page = wizard.submit();
    assertTrue(page, page.contains("name=\"telephonyCountryName\""));
    SessionManager s = wizard.session();
    assertEquals("telephony.Country", s.getCurrentPage());
    assertEquals(SessionManager.IN_PROGRESS, s.getMajorStepStatus("telephony"));
    s.getWorkFlowMgr().popStack();
    assertEquals("telephony.Language", s.getWorkFlowMgr().peekStack());
    s.getWorkFlowMgr().pushStack("telephony.Country");
  }

  @Test
  public void j2CountryConfiguresTheCallServerAndItsSystemParameters() throws Exception {
    String page = wizard.submit("telephonyCountryName", "Italy", "telephonyLanguageName", "Italian");
    assertTrue(page, page.contains("name=\"templateFile\""));
    SessionManager s = wizard.session();
    assertEquals(new Locale("it", "IT"), s.getPersistentObject("telephonyLocale"));
    assertEquals(SessionManager.COMPLETE, s.getSubstepStatus("telephony.Country"));
    DialplanParametersInterface dialplan =
        (DialplanParametersInterface) callServer().createAdminInterface("DialplanParameters");
    dialplan.display();
    assertEquals("xxxxxx", dialplan.get6DigitExtDispFormat());
    LocationParametersInterface location =
        (LocationParametersInterface) callServer().createAdminInterface("LocationParameters");
    location.display();
    assertEquals("a-law", location.getCompandingMode());
    assertEquals(4, location.getAnalogRingingCadence());
  }

  @Test
  public void j3DefaultTemplateSetsTheFeatureAccessCodes() throws Exception {
    String page = wizard.get("pageType=next&next=continue&overWrite=yes&selection=default&filePath=");
    assertTrue(page, page.contains("name=\"telephonyVoiceMailName\""));
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("telephony.CustomTemplate"));
    FeatureAccessCodesInterface fac =
        (FeatureAccessCodesInterface) callServer().createAdminInterface("FeatureAccessCodes");
    fac.display();
    assertEquals("8", fac.getAAR());
  }

  @Test
  public void j4RoutingSetsTheArsAnalysis() throws Exception {
    String page = wizard.submit("telephonyAttendantName", "", "telephonyVoiceMailName", "");
    assertTrue(page, page.contains("name=\"extensionRangeStart1\""));
    assertEquals(SessionManager.SKIPPED, wizard.session().getSubstepStatus("telephony.MsgInstallAdmin"));
    ARSAnalysisInterface ars = (ARSAnalysisInterface) callServer().createAdminInterface("ARSAnalysis");
    ars.setARSArgument("112");
    ars.display();
    assertEquals("112", ars.getARSAnalysisData(1).getDialedString());
  }

  @Test
  public void j5RangesSetTheDialPlan() throws Exception {
    String page = wizard.submit("extensionRangeStart1", "3000", "extensionRangeEnd1", "3099");
    assertTrue(page, page.contains("name=\"importFile\""));
    Vector ranges = (Vector) wizard.session().getPersistentObject("telephonyStationExtensionRange");
    assertEquals("3099", ((ExtensionRange) ranges.get(0)).getEnd());
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("telephony.Ranges"));
  }

  @Test
  public void j6ImportAddsTheStationsOfTheWorksheet() throws Exception {
    File sheet = worksheet(
        new String[] {"3001", "Alice", "", "", "6408D+", "english", "1", "no", "", "1", "", "", "no"},
        new String[] {"3002", "Bob", "", "", "2500", "english", "1", "no", "", "1", "", "", "no"});
    wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "C:\\fakepath\\" + sheet.getName());
    assertEquals("false", wizard.session().getAttribute("telephonyImportFileName"));
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("telephony.Import"));
    StationInterface station = (StationInterface) callServer().createAdminInterface("Station");
    station.setExtension("3001");
    station.display();
    assertEquals("Alice", station.getName());
    assertEquals("6408D+", station.getType());
  }
}
