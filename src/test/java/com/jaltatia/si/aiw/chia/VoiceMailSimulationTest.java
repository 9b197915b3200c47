package com.jaltatia.si.aiw.chia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.CmdAdminCmd;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.login.LoginStepTest;
import com.jaltatia.si.aiw.telephony.TelephonyStepTest;

/**
 * The voice-mail pages in PC simulation, entered as a user does: the overview and call-server
 * logins, the translations built by the wizard, and the telephony step's pages up to the station
 * import (once per class; again where another voice-mail extension is needed).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VoiceMailSimulationTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
    wizard.login();
    toStationImport(wizard);
    stationImport(wizard, "39999", "30000", "39999", "30001", "John Smith", "30002", "Jane Doe");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /** After the login: has the wizard build the translations, sets the country and template. */
  static void toStationImport(Wizard wizard) throws Exception {
    TelephonyStepTest.buildTranslations(wizard);
    wizard.get("pageType=primary&page=telephony.Language");
    wizard.submit();
    wizard.submit("telephonyCountryName", "United States, Canada",
        "telephonyLanguageName", "English");
    wizard.upload("continue", "templateFile", File.createTempFile("none", ".xls"),
        "overWrite", "yes", "selection", "default", "filePath", "");
  }

  /**
   * The routing page with this voice-mail extension, the extension range, and the import of a
   * worksheet with these stations (extension, name pairs; no licence allows them a mailbox):
   * returns the page the import leads to, the voice mail's first.
   */
  static String stationImport(Wizard wizard, String voiceMail, String first, String last,
      String... stations) throws Exception {
    wizard.get("pageType=primary&page=telephony.Routing");
    wizard.submit("telephonyPrimaryAreaCodeName", "303", "telephonyAreaCodeName1", "",
        "telephonyAreaCodeName2", "", "telephonyAreaCodeName3", "", "telephonyAttendantName", "",
        "telephonyVoiceMailName", voiceMail);
    wizard.submit("extensionRangeStart1", first, "extensionRangeEnd1", last);
    String[][] rows = new String[stations.length / 2][];
    for (int i = 0; i < rows.length; i++)
      rows[i] = new String[] { stations[2 * i], stations[2 * i + 1], "", "", "2500", "english", "1",
          "no", "", "1", "", "", "no" };
    File sheet = TelephonyStepTest.worksheet(rows);
    return wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "C:\\fakepath\\" + sheet.getName());
  }

  /**
   * Imports on the login step's page a pre-installation worksheet for the platform (its number
   * and gateway prefix) that gives the messaging server's address.
   */
  static void importWorksheet(Wizard wizard, String platform, String gateway) throws Exception {
    wizard.get("pageType=primary&page=login.ImportEpw");
    File epw = LoginStepTest.epw(new String[][] {
        { "General", "Platform", "epw.platform", platform },
        { "Server", "Messaging address", "server.msgip", "127.0.0.1" },
        { "Modem", "Modem", gateway + ".Modem_Selection", "None" },
        { "Modem", "ASG", gateway + ".Modem_ASGEnabled", "no" },
        { "Modem", "CHAP", gateway + ".Modem_CHAPEnabled", "no" } }, LoginStepTest.TELEPHONY);
    wizard.upload("upload", "filePathName", epw, "importEpw", "yes", "filePathName", epw.getName());
  }

  /** The session, without the messaging state an earlier test's voice-mail pages left. */
  static SessionManager session(Wizard wizard) {
    SessionManager s = wizard.session();
    s.removeAttribute("isMessagingConfigured");
    s.removeAttribute("chia.MessagingOption");
    return s;
  }

  /** Runs a command of the stand-in server, as the server would, and checks that it worked. */
  static void server(String command) {
    assertEquals(command, 0, ServerUtil.runCmd(command, null, new Vector(), new Vector()));
  }

  /** Runs a voice-mail administration command and returns its output. */
  static Vector admin(String... command) {
    Vector out = new Vector();
    assertTrue(Arrays.toString(command),
        CmdAdminCmd.exec(new ArrayList(Arrays.asList(command)), out));
    return out;
  }

  @Test
  public void v1PreInstallChecksOfferTheLicensedMessagingAndSkippingGoesOn() throws Exception {
    SessionManager s = session(wizard);
    String page = wizard.get("pageType=primary&page=chia.PreInstallAdminChecksProgress");
    assertTrue(page, page.contains("name=\"chia.wantToInstall\" value=\"0\"")
        && page.contains("name=\"chia.wantToInstall\" value=\"1\"") && page.contains(">PE<"));
    assertEquals("4", s.getAttribute("chia.NumOfChiaPorts"));
    assertEquals(1, s.getSubstepStatus("telephony.MsgInstallAdmin"));

    wizard.submit("chia.wantToInstall", "1");
    assertEquals("trunks.CrossConnect", s.getCurrentPage());
    assertEquals("false", s.getAttribute("isMessagingConfigured"));
  }

  @Test
  public void v2AdministeringWaitsForTheVoiceMailInService() throws Exception {
    session(wizard);
    server("/opt/ecs/bin/stop -ns Audix");
    wizard.get("pageType=primary&page=chia.PreInstallAdminChecksProgress");
    String page = wizard.get("pageType=primary&page=chia.AdminProgress");
    assertTrue(page, page.contains("The voice mail is not in service"));
  }

  @Test
  public void v3AdministeringReplacesTheSubscribersByTheImportedOnes() throws Exception {
    session(wizard);
    server("/opt/ecs/bin/start -s Audix");
    admin("add subscriber", "Old Subscriber", "30009");
    wizard.get("pageType=primary&page=chia.PreInstallAdminChecksProgress");
    // the step the call-server configuration for the messaging server leads to
    wizard.get("pageType=primary&page=chia.AdminProgress");
    assertEquals("trunks.CrossConnect", wizard.session().getCurrentPage());
    // no licence allowed the imported stations a mailbox
    assertEquals(Arrays.asList(), admin("list subscriber"));
    // the extension length of the voice-mail extension, all its extensions, the default password
    String profile = (String) admin("display machine local").get(0);
    assertTrue(profile, profile.contains(",5,0,1,\"\",\"00000\",\"99999\",")
        && profile.contains(",\"123456\","));
  }

  @Test
  public void v4ConfiguringNeedsTheMessagingAddressAndTheInstalledSoftware() throws Exception {
    session(wizard);
    // a station worksheet refused first: its error does not head a later one
    String page = stationImport(wizard, "39999", "30000", "39999", "40001", "John Smith");
    assertTrue(page, page.contains("The station worksheet has errors:"));
    // no worksheet gave the messaging server's address
    wizard.get("pageType=primary&page=chia.PreInstallAdminChecksProgress");
    page = wizard.submit("chia.wantToInstall", "0");
    assertTrue(page, page.contains("IP Integration IP Address field is blank")
        && !page.contains("station worksheet"));

    importWorksheet(wizard, "3", "g450");
    wizard.get("pageType=primary&page=chia.PreInstallAdminChecksProgress");
    page = wizard.submit("chia.wantToInstall", "0");
    assertTrue(page, page.contains("The IA770 VoiceMail Software Has Not Been Installed"));
  }

  @Test
  public void v5NoVoiceMailExtensionSkipsTheVoiceMail() throws Exception {
    session(wizard);
    stationImport(wizard, "", "30000", "39999", "30001", "John Smith");
    assertEquals("trunks.CrossConnect", wizard.session().getCurrentPage());
  }

  @Test
  public void v6AnImportedStationKeepsItsFirstCoveragePath() throws Exception {
    session(wizard);
    File sheet = TelephonyStepTest.worksheet(new String[] { "30003", "Ann Lee", "", "", "2500",
        "english", "1", "no", "", "1", "2", "", "no" });
    wizard.get("pageType=primary&page=telephony.Import");
    wizard.upload("continue", "importFile", sheet, "telephonyImportFileName", "yes",
        "telephonyFilePathName", "C:\\fakepath\\" + sheet.getName());
    String log = new String(Files.readAllBytes(new File(wizard.getDataDir(), "install.log")
        .toPath()), StandardCharsets.UTF_8);
    assertTrue(log, log.contains("Coverage Path 1:2"));
  }
}
