/*
 * Runs the refusal and warning paths of the telephony step over HTTP against a simulated call
 * server whose licence lacks some features and whose licence server refuses every query. The tests
 * run in name order, e1 to e6, on one shared wizard, and each starts from the page and session
 * state the one before it left. The class setup chooses translations from the provisioning tool,
 * so e1 sees telephony skipped. e1 then switches to translations built by the wizard, which the
 * later tests need. e5 starts by going back from the range error page that e4 ends on.
 */
package com.jaltatia.si.aiw.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;

/**
 * The branches and error exits of the telephony step against the call-server stand-in, whose
 * licence lacks ACD and Posted Messages and whose licence server refuses every query.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TelephonyErrorsTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    // false, where ServerStepTest passes true for its PC simulation;
    // TelephonyStepTest.buildTranslations copes with a PIN prompt that this setup does not expect.
    wizard = Wizard.start(false);
    wizard.login();
    // first the translations from the provisioning tool, the trunk members by the wizard (e1)
    wizard.get("pageType=primary&page=server.TranslationSrc");
    // Choice 1 skips the telephony step, as ServerStepTest checks; the password submit completes
    // the call-server login that the choice asks for.
    wizard.submit("xln_choice", "1");
    wizard.submit("pwd", "craft01");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void e1SkippedTelephonyGoesOnToTheTrunksStep() throws Exception {
    wizard.get("pageType=primary&page=telephony.Language");
    try {
      wizard.submit();
    }
    catch (IOException e) {
      // the trunks step's page is another package's; only where the flow leads is checked here
    }
    assertEquals("trunks.CrossConnect", wizard.session().getCurrentPage());
    // the translations built by the wizard, for the other tests
    wizard.get("pageType=primary&page=server.TranslationSrc");
    // Choice 0 takes the skip flags off again, so e2 onward walk the telephony pages themselves.
    wizard.submit("xln_choice", "0");
  }

  @Test
  public void e2MissingLicensedFeaturesWarnAndContinueToTheTemplate() throws Exception {
    wizard.get("pageType=primary&page=telephony.Language");
    wizard.submit();
    // Germany uses features the licence lacks, so the warning page names them once the country
    // configuration has finished.
    String page = wizard.submit("telephonyCountryName", "Germany", "telephonyLanguageName", "English");
    assertTrue(page, page.contains("Posted Messages") && page.contains("ACD"));
    assertEquals("telephony.TPWarning", wizard.session().getCurrentPage());
    // the configuration ran to its end before the warning showed
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("telephony.Country"));
    page = wizard.submit();
    assertTrue(page, page.contains("name=\"templateFile\""));
    // The warning page is not left on the workflow stack, so going back from the template page
    // does not return to the warning.
    assertFalse(wizard.session().getWorkFlowMgr().peekStack().equals("telephony.TPWarning"));
  }

  @Test
  public void e2aTheGermanVoiceMailCorMayNotCallTheTrunkCor() throws Exception {
    // Reads COR 3 straight from the call server to check the permission that e2's German
    // configuration set towards COR 2.
    CORInterface cor = (CORInterface) wizard.session().getInterfaceFactory().createAdminInterface("COR");
    cor.setNumber(3);
    cor.display();
    assertFalse(cor.getCallingPermission(2));
  }

  @Test
  public void e3AnUnreadableCustomTemplateIsRefused() throws Exception {
    File notExcel = File.createTempFile("template", ".xls");
    // The file has the .xls extension but holds plain text, so the template parser cannot read it
    // and the substep is marked FAILED.
    Files.write(notExcel.toPath(), "not a workbook".getBytes("UTF-8"));
    String page = wizard.upload("continue", "templateFile", notExcel, "overWrite", "yes",
        "selection", "custom", "filePath", "C:\\fakepath\\" + notExcel.getName());
    assertTrue(page, page.contains("The custom template could not be read."));
    assertEquals(SessionManager.FAILED, wizard.session().getSubstepStatus("telephony.CustomTemplate"));
  }

  @Test
  public void e4OverlappingRangesAreRefused() throws Exception {
    wizard.get("pageType=primary&page=telephony.Routing");
    wizard.submit("telephonyAttendantName", "", "telephonyVoiceMailName", "");
    // 3000–3099 and 3050–3150 share 3050–3099, which sends the flow to the range error page.
    String page = wizard.submit("extensionRangeStart1", "3000", "extensionRangeEnd1", "3099",
        "extensionRangeStart2", "3050", "extensionRangeEnd2", "3150");
    assertTrue(page, page.contains("The extension ranges overlap."));
    assertEquals("telephony.RangesError", wizard.session().getCurrentPage());
  }

  @Test
  public void e5WorksheetErrorsAreListedByRow() throws Exception {
    // Goes back from the error page e4 left and submits a single range, which the worksheet
    // extensions fall in.
    wizard.back();
    wizard.submit("extensionRangeStart1", "3000", "extensionRangeEnd1", "3099");
    File sheet = TelephonyStepTest.worksheet(
        new String[] {"3001", "Alice", "", "", "9999", "english", "1", "no", "", "1", "", "", "no"},
        new String[] {"3002", "Bob", "", "", "2500", "english", "1", "yes", "", "1", "", "", "no"});
    // The row errors are gathered and listed together, each under the extension and name of its
    // row, instead of stopping at the first.
    String page = wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "C:\\fakepath\\" + sheet.getName());
    assertTrue(page, page.contains("The station worksheet has errors:"));
    // the set type is unknown; no licence allows a voice-mail subscriber
    assertTrue(page, page.contains("<B>3001\tAlice") && page.contains("The set type is not valid."));
    assertTrue(page, page.contains("<B>3002\tBob") && page.contains("more voice mail subscribers"));
    // The import flag stays "true" after a failed import, whereas TelephonyStepTest sees "false"
    // after a clean one.
    assertEquals("true", wizard.session().getAttribute("telephonyImportFileName"));
  }

  @Test
  public void e6AWorksheetPathWithForwardSlashesIsRead() throws Exception {
    File sheet = TelephonyStepTest.worksheet(
        new String[] {"3001", "Alice", "", "", "9999", "english", "1", "no", "", "1", "", "", "no"});
    wizard.get("pageType=primary&page=telephony.Import");
    // Getting the same row error as in e5 shows the file was found and parsed even though its path
    // uses forward slashes.
    String page = wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "/home/user/" + sheet.getName());
    assertTrue(page, page.contains("<B>3001\tAlice") && page.contains("The set type is not valid."));
  }
}
