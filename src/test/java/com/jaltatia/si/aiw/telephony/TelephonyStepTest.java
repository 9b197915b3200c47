/*
 * Walks the telephony step over HTTP in name order (j1 to j9, then k1 and k2) on one shared
 * wizard. Each test starts from the page, session and call-server state the one before it left.
 * After each submit it reads the result back from the session and from the call-server admin
 * interfaces, calling display before the getters. The class also holds helpers that other classes
 * use: buildTranslations prepares the step, worksheet writes station sheets that
 * TelephonyErrorsTest also uploads, and customTemplate writes workbooks in the layout the custom
 * template parser reads.
 */
package com.jaltatia.si.aiw.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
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
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.LocationParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysMaintenanceInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;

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
    // The telephony pages expect the server step to have built the translations; without this,
    // choice 1 or 2 would leave telephony skipped.
    buildTranslations(wizard);
  }

  /**
   * After the overview login: has the wizard build the translations (the server step's translation
   * source) and logs in to the call server as that page asks, with the PIN the PC simulation asks.
   */
  public static void buildTranslations(Wizard wizard) throws IOException {
    wizard.get("pageType=primary&page=server.TranslationSrc");
    wizard.submit("xln_choice", "0");
    // The PIN page appears only in some setups, so the helper checks for the pin field before
    // answering it and works with or without the prompt.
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
    // Unlike ExcelFileParserTest, this temp file is not marked for deletion on exit.
    File file = File.createTempFile("stations", ".xls");
    HSSFWorkbook book = new HSSFWorkbook();
    book.createSheet("Intro");
    book.createSheet("Sample");
    // The input sheet is the third sheet, index 2, and its release "5.2" is written as text
    // without a leading blank, a form the parser accepts.
    HSSFSheet sheet = book.createSheet("Input");
    sheet.createRow(0).createCell(62).setCellValue("NNL");
    sheet.getRow(0).createCell(63).setCellValue("5.2");
    // Station rows start at sheet row 1 below the header; every cell is text and empty strings
    // leave the cell absent.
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

  /**
   * A custom template workbook as its parser reads it: eleven sheets, each with the "row#column"
   * of its first ID in A1, then one row per ID and its value (a COS row holds the 16 classes).
   * Values are given as "<sheet>.<ID>" (COS: "COS.<ID>.<class>") or as a button key of the default
   * bundle; FACs not given are blank, classes of service "n", buttons those of the default bundle.
   */
  static File customTemplate(String version, String tac, Properties values) throws Exception {
    HSSFWorkbook book = new HSSFWorkbook();
    for (String name : new String[] {"Intro", "COS", "FAC", "TTI", "TAC", "Voice Mail",
        "2400 Series", "4600 Series", "6400 Series", "9600 Series", "Help"})
      book.createSheet(name).createRow(0).createCell(0).setCellValue("1#0");
    row(book, "Intro", "IntroVersion", version);
    // Each COS row holds the ID and then 16 class values, so 17 cells; a class not given, such as
    // COS.AC.0, is "n".
    for (String id : "AC CFAC DP PC CP OA CR RCFON CFBD PSA EFA EFBD TTTO QCOO CCA AE VC".split(" ")) {
      String[] classes = new String[17];
      classes[0] = id;
      for (int i = 0; i < 16; i++)
        classes[i + 1] = values.getProperty("COS." + id + "." + i, "n");
      row(book, "COS", classes);
    }
    for (String id : ("ADL1 ADL2 ADL3 ADPGL ACW ANNC AB AAR ARS1 ASSIST ATTD AUTOIN ACA ACD AUXWRK "
        + "CFABD CFDBD CFALLBD CP CPUP CASRA CDRA CCOR CC DCP EECA EECD ECFABD ECFDBD ECFAA HGBA HGBD "
        + "LND LOGIN LOGOUT MANUAL LWCCM LWCSM LWCMRL LWCMRU MMC PASTE PCCPNB PCCPNU PMA PMD PSAA PSAD "
        + "PC PROG RTP SSD SACA SACD SLA SLD SSCC TDT TVM UCRA UCRD WPA").split(" "))
      row(book, "FAC", id, values.getProperty("FAC." + id, ""));
    for (String id : new String[] {"MG", "SP", "SC"})
      row(book, "TTI", id, values.getProperty("TTI." + id, ""));
    // The first character goes under SD#2 and the rest under TAC#1, so "701" gives "7" and "01";
    // an empty tac would make substring throw.
    row(book, "TAC", "SD#2", tac.substring(0, 1));
    row(book, "TAC", "TAC#1", tac.substring(1));
    // A missing key yields null here; the j8 blank test relies on this to leave the voice-mail
    // hunt group without a value.
    row(book, "Voice Mail", "HG", values.getProperty("Voice Mail.HG"));
    row(book, "Voice Mail", "CP", values.getProperty("Voice Mail.CP"));
    ResourceBundle defaults = ResourceBundle.getBundle("AIWTelephonyBundle", Locale.ROOT);
    for (Enumeration<String> e = defaults.getKeys(); e.hasMoreElements();) {
      String[] key = e.nextElement().split("\\.");
      // Only five-part keys of the form Station.<set>.<...Button>.<n>.1 are used. Each one makes a
      // single row carrying both its .1 and .2 values. The root bundle must therefore have the .2
      // partner of every such key, or getString throws.
      if (key.length != 5 || !key[0].equals("Station") || !key[2].endsWith("Button")
          || !key[4].equals("1"))
        continue;
      String prefix = String.join(".", key[0], key[1], key[2], key[3]) + ".";
      char set = key[1].charAt(0);
      // The first character of the set chooses the sheet, and any set not starting with 2, 4 or 6
      // goes to the 9600 sheet. For example, Station.9650.FeatureButton.9.1 becomes the row
      // "9650#FB#9" on "9600 Series".
      String sheet = (set == '2' ? "24" : set == '4' ? "46" : set == '6' ? "64" : "96") + "00 Series";
      String type = key[2].equals("Button") ? "BT" : key[2].startsWith("Feature") ? "FB" : "SK";
      // For Station.6408DPLUS.Button.5.1 the ID is "6408D+#BT#5"; in the button number, Star and
      // Pound become * and #.
      row(book, sheet, key[1].replace("PLUS", "+") + "#" + type + "#"
          + key[3].replace("Star", "*").replace("Pound", "#"),
          values.getProperty(prefix + "1", defaults.getString(prefix + "1")),
          values.getProperty(prefix + "2", defaults.getString(prefix + "2")));
    }
    File file = File.createTempFile("template", ".xls");
    try (FileOutputStream out = new FileOutputStream(file)) {
      book.write(out);
    }
    return file;
  }

  private static void row(HSSFWorkbook book, String sheet, String... cells) {
    HSSFSheet s = book.getSheet(sheet);
    // On a sheet holding only row 0, getLastRowNum is 0, so the first row appended is row 1 and
    // each later one goes one lower.
    HSSFRow row = s.createRow(s.getLastRowNum() + 1);
    for (int c = 0; c < cells.length; c++)
      row.createCell(c).setCellValue(cells[c]);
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
    // Pops the current page to check that Language lies beneath it, then pushes Country back so j2
    // finds the stack as the wizard left it.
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
    // A GET with pageType=next does what the template form does when the default template is
    // chosen, with no file path.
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
    // With both names blank the voice-mail admin substep is skipped; the ARS entry is then read
    // back by its dialed string.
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
    // After a clean import the flag is set back to "false", which TelephonyErrorsTest contrasts
    // with a failed one.
    assertEquals("false", wizard.session().getAttribute("telephonyImportFileName"));
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("telephony.Import"));
    StationInterface station = (StationInterface) callServer().createAdminInterface("Station");
    station.setExtension("3001");
    station.display();
    assertEquals("Alice", station.getName());
    assertEquals("6408D+", station.getType());
  }

  @Test
  public void j7CustomTemplateIsAppliedAndUsedByTheLaterPages() throws Exception {
    Properties values = new Properties();
    values.setProperty("FAC.ARS1", "9");
    values.setProperty("FAC.AAR", "8");
    values.setProperty("FAC.SACA", "*31");
    values.setProperty("FAC.SACD", "#31");
    values.setProperty("Voice Mail.HG", "5");
    values.setProperty("Voice Mail.CP", "5");
    // Overrides button 5 of the 6408D+ entry that customTemplate copies from the default bundle;
    // the import of 3003 must then show that button.
    values.setProperty("Station.6408DPLUS.Button.5.1", "send-calls");
    File template = customTemplate("IT_5.2", "701", values);
    wizard.get("pageType=primary&page=telephony.CustomTemplate");
    String page = wizard.upload("continue", "templateFile", template, "overWrite", "yes",
        "selection", "custom", "filePath", "C:\\fakepath\\" + template.getName());
    assertTrue(page, page.contains("name=\"telephonyVoiceMailName\""));
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("telephony.CustomTemplate"));
    FeatureAccessCodesInterface fac =
        (FeatureAccessCodesInterface) callServer().createAdminInterface("FeatureAccessCodes");
    fac.display();
    assertEquals("*31", fac.getSendAllCallsAct());
    // routing, ranges and the station import read the imported template
    wizard.submit("telephonyAttendantName", "", "telephonyVoiceMailName", "");
    wizard.submit("extensionRangeStart1", "3000", "extensionRangeEnd1", "3099");
    File sheet = worksheet(
        new String[] {"3003", "Carol", "", "", "6408D+", "english", "1", "no", "", "1", "", "", "no"});
    wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "C:\\fakepath\\" + sheet.getName());
    StationInterface station = (StationInterface) callServer().createAdminInterface("Station");
    station.setExtension("3003");
    station.display();
    assertEquals("send-calls", station.getButtonAssignments(5).getType());
  }

  @Test
  public void j8ABlankVoiceMailHuntGroupInACustomTemplateIsReported() throws Exception {
    // Voice Mail.HG is left out, so the template carries a blank hunt group and the upload ends on
    // the template error page.
    Properties values = new Properties();
    values.setProperty("FAC.ARS1", "9");
    values.setProperty("FAC.AAR", "8");
    values.setProperty("Voice Mail.CP", "5");
    File template = customTemplate("IT_5.2", "701", values);
    wizard.get("pageType=primary&page=telephony.CustomTemplate");
    String page = wizard.upload("continue", "templateFile", template, "overWrite", "yes",
        "selection", "custom", "filePath", "C:\\fakepath\\" + template.getName());
    assertTrue(page, page.contains("Hunt Group::Invalid hunt group number"));
    assertEquals("telephony.CustomTemplateError", wizard.session().getCurrentPage());
  }

  /**
   * By name order this runs after the j8 blank test, whose failed upload changed neither routing
   * nor ranges. The import page can therefore be opened directly, with the settings j7 left.
   */
  @Test
  public void j8FeatureKeysOfA9650LandOnTheirOwnButtons() throws Exception {
    Properties values = new Properties();
    values.setProperty("FAC.ARS1", "9");
    values.setProperty("FAC.AAR", "8");
    values.setProperty("Voice Mail.HG", "5");
    values.setProperty("Voice Mail.CP", "5");
    values.setProperty("Station.9650.FeatureButton.9.1", "send-calls");
    values.setProperty("Station.9650.FeatureButton.12.1", "directory");
    File template = customTemplate("IT_5.2", "701", values);
    wizard.get("pageType=primary&page=telephony.CustomTemplate");
    wizard.upload("continue", "templateFile", template, "overWrite", "yes",
        "selection", "custom", "filePath", "C:\\fakepath\\" + template.getName());
    // routing and ranges as j7 left them
    wizard.get("pageType=primary&page=telephony.Import");
    File sheet = worksheet(
        new String[] {"3004", "Dave", "", "", "9650", "english", "1", "no", "", "1", "", "", "no"});
    wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "C:\\fakepath\\" + sheet.getName());
    StationInterface station = (StationInterface) callServer().createAdminInterface("Station");
    station.setExtension("3004");
    station.display();
    assertEquals("send-calls", station.getButtonAssignments(9).getType());
    assertEquals("directory", station.getButtonAssignments(12).getType());
  }

  @Test
  public void j9ACountryRerunPutsBackTheMaintenanceFlagsItFound() throws Exception {
    // A rerun of the country page must not switch off a translation audit that it found already
    // on.
    wizard.get("pageType=primary&page=telephony.Country");
    String page = wizard.submit("telephonyCountryName", "Italy", "telephonyLanguageName", "Italian");
    assertTrue(page, page.contains("name=\"templateFile\""));
    // the stand-in's translation audit is on and the Italian bundle leaves it alone
    SysMaintenanceInterface maintenance =
        (SysMaintenanceInterface) callServer().createAdminInterface("SysMaintenance");
    maintenance.display();
    assertTrue(maintenance.getEnableTranslationAudit());
  }

  @Test
  public void k1RoutingTakesOverAVoiceMailHuntGroupThatExists() throws Exception {
    // the voice-mail hunt group of the custom template j8 left
    HuntGroupInterface hunt = (HuntGroupInterface) callServer().createAdminInterface("HuntGroup");
    // Group 5 matches the voice-mail hunt group of the custom template j8 imported. Adding it
    // directly first lets the routing page find an existing group and record it for the import.
    hunt.setGroupNumber(5);
    hunt.setGroupName("Sales");
    hunt.setGroupExtension("3098");
    hunt.add();
    wizard.get("pageType=primary&page=telephony.Routing");
    String page = wizard.submit("telephonyAttendantName", "", "telephonyVoiceMailName", "3099");
    assertTrue(page, page.contains("name=\"extensionRangeStart1\""));
    // the group is recorded, so the station import can give it its members
    assertEquals(5, ((Vector) wizard.session().getPersistentObject("telephonyConfiguredHuntGroup")).get(0));
  }

  @Test
  public void k2TheSpanishIsdnPriTrunkGroupGetsItsChargeFields() throws Exception {
    wizard.get("pageType=primary&page=telephony.Country");
    wizard.submit("telephonyCountryName", "Spain", "telephonyLanguageName", "Spanish");
    // A new country is followed by the default template, routing, ranges and import again, so the
    // import runs under the Spanish configuration; trunk group 1 is then read back with its charge
    // fields.
    wizard.get("pageType=next&next=continue&overWrite=yes&selection=default&filePath=");
    wizard.submit("telephonyAttendantName", "", "telephonyVoiceMailName", "");
    wizard.submit("extensionRangeStart1", "3000", "extensionRangeEnd1", "3099");
    File sheet = worksheet(
        new String[] {"3005", "Eve", "", "", "2500", "english", "1", "no", "", "1", "", "", "no"});
    wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "C:\\fakepath\\" + sheet.getName());
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("telephony.Import"));
    TrunkGroupInterface trunk = (TrunkGroupInterface) callServer().createAdminInterface("TrunkGroup");
    trunk.setGroupNumber(1);
    trunk.display();
    assertEquals("isdn", trunk.getGroupType());
    assertEquals(1, trunk.getChargeConversion());
    assertEquals("units", trunk.getChargeType());
  }
}
