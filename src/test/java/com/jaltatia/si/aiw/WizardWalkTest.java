package com.jaltatia.si.aiw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.login.LoginStepTest;

/**
 * The whole wizard from its start to its last page in PC simulation, as a user walks it: each
 * step's last page leads to the next step's first page, and the frame shows the steps in their
 * order with their statuses. Only the joins are walked; the pages inside a step are its tests'.
 */
public class WizardWalkTest {

  private static final Pattern STEP =
      Pattern.compile("<td class=\"status(\\d)\">[^<]*</td>\\s*<td>(?:<a [^>]*>)?([^<]+)");

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /** The major steps the frame shows, each with its status, e.g. "Login 2, Server 0, ...". */
  static String frame(String page) {
    List<String> steps = new ArrayList<String>();
    Matcher m = STEP.matcher(page);
    while (m.find())
      steps.add(m.group(2) + " " + m.group(1));
    return String.join(", ", steps);
  }

  /** The frame expected with these statuses of the eight steps, in their order. */
  static String steps(int... status) {
    String[] names = { "Login", "Server", "Media Gateway", "Telephony", "Trunks", "Endpoints",
        "Warranty Registration", "Finish" };
    List<String> steps = new ArrayList<String>();
    for (int i = 0; i < names.length; i++)
      steps.add(names[i] + " " + status[i]);
    return String.join(", ", steps);
  }

  private static void at(Wizard w, String pageId, String page) {
    assertEquals(page, pageId, w.session().getCurrentPage());
  }

  /**
   * Walks the wizard from its start to its last page; in PC simulation the gateway is a G450
   * whose trunk cards the trunk list cannot read, with the call-server stand-in the G350 whose
   * serial numbers the warranty registration cannot collect (only a G700 stack's).
   */
  static void walk(Wizard w, boolean pcStubs) throws Exception {
    String page = w.open();
    at(w, "login.Overview", page);
    assertFalse(page, page.contains("class=\"steps\""));
    w.login();
    page = w.submit();
    at(w, "login.GetExistingIp", page);
    assertEquals(steps(0, 0, 0, 0, 0, 0, 3, 0), frame(page));
    w.submit();
    if (pcStubs) {
      page = w.get("pageType=next&next=upload&importEpw=no");
    }
    else {
      // the worksheet names the server's role: the gateway is then registered with the call server
      File epw = LoginStepTest.epw(new String[][] {
          { "General", "Platform", "epw.platform", "1" },
          { "Server", "Role", "SERVER_ROLE", "main" },
          { "Modem", "Modem", "g350.Modem_Selection", "None" },
          { "Modem", "ASG", "g350.Modem_ASGEnabled", "no" },
          { "Modem", "CHAP", "g350.Modem_CHAPEnabled", "no" } }, LoginStepTest.TELEPHONY);
      page = w.upload("upload", "filePathName", epw, "importEpw", "yes",
          "filePathName", epw.getName());
    }
    at(w, "login.NvramInit", page);

    // login -> server: in PC simulation past the gateway reset, in real mode through it and the
    // reset gateway's new root password
    page = pcStubs ? w.submit() : w.press("nvramInit");
    if (!pcStubs)
      page = w.submit("newPassword", "Root-01");
    at(w, "server.TranslationSrc", page);
    assertEquals(steps(2, 0, 0, 0, 0, 0, 3, 0), frame(page));

    // server -> media gateway, through the call-server login (and the translations' reset)
    w.submit("xln_choice", "0");
    page = w.submit("pwd", "craft01");
    page = pcStubs ? w.submit("pin", "2580") : w.submit();
    at(w, "mediaGateway.ConfigList", page);
    assertEquals(steps(2, 2, 1, 0, 0, 0, 3, 0), frame(page));
    // Back leaves the list for the page before it (the confirmation is not gone back to)
    assertFalse(w.back().contains("name=\"page\" value=\"pageconfiglist\""));
    w.get("pageType=primary&page=mediaGateway.ConfigList");

    // the gateway registered with its controller, its TFTP page read again, then the firmware
    w.get("pageType=primary&page=mediaGateway.MgcListCircular");
    w.submit("mgc1", "127.0.0.1", "mgc2", "", "mgc3", "", "mgc4", "", "primarySearch", "1",
        "totalSearch", "30", "transitionPoint", "1");
    w.get("pageType=primary&page=mediaGateway.TftpServer");
    w.get("pageType=primary&page=mediaGateway.FirmwareList");
    page = w.submit("pagefirmlist", "pagefirmlist", "index", "");
    at(w, "mediaGateway.TransitionProgress", page);

    // media gateway -> telephony: the gateways are done once the step is entered
    page = w.submit();
    at(w, "telephony.Language", page);
    page = w.submit();
    at(w, "telephony.Country", page);
    assertEquals(steps(2, 2, 2, 1, 0, 0, 3, 0), frame(page));

    // telephony -> trunks, the voice mail passed by (no voice-mail extension), no station yet
    w.submit("telephonyCountryName", "United States, Canada", "telephonyLanguageName", "English");
    File none = File.createTempFile("none", ".xls");
    w.upload("continue", "templateFile", none, "overWrite", "yes", "selection", "default",
        "filePath", "");
    w.submit("telephonyPrimaryAreaCodeName", "303", "telephonyAreaCodeName1", "",
        "telephonyAreaCodeName2", "", "telephonyAreaCodeName3", "", "telephonyAttendantName", "",
        "telephonyVoiceMailName", "");
    w.submit("extensionRangeStart1", "3000", "extensionRangeEnd1", "3999");
    page = w.upload("continue", "importFile", none, "telephonyImportFileName", "no",
        "telephonyFilePathName", "");
    at(w, "trunks.CrossConnect", page);
    assertEquals(steps(2, 2, 2, 2, 1, 0, 3, 0), frame(page));

    // trunks -> endpoints: the simulated G450's trunk cards cannot be read; the error goes on
    page = w.submit();
    at(w, pcStubs ? "trunks.ListError" : "trunks.MGList", page);
    page = w.submit();
    at(w, "trunks.IPTrunkList", page);
    page = w.submit();
    at(w, "endpoints.Install", page);
    assertEquals(steps(2, 2, 2, 2, pcStubs ? 1 : 2, 1, 3, 0), frame(page));

    // endpoints -> warranty
    page = w.submit();
    at(w, "warranty.Select", page);
    assertEquals(steps(2, 2, 2, 2, pcStubs ? 1 : 2, 2, 1, 0), frame(page));

    // warranty -> finish
    w.submit("choice", "direct", "sap", "4711", "date", "03/14/2025", "inads", "3035550100");
    page = w.submit("companyName", "Acme Mills", "street", "1 Main St", "city", "Denver",
        "state", "CO", "postal", "80202", "country", "United States", "phone", "3035550111",
        "flNum", "");
    at(w, pcStubs ? "finish.DisableDadmin" : "warranty.Error", page);
    page = w.submit();
    at(w, "finish.LaunchDM", page);
    assertTrue(page, page.contains("Launch the device manager")
        && !page.contains("value=\"continue\""));
    assertEquals(steps(2, 2, 2, 2, pcStubs ? 1 : 2, 2, pcStubs ? 2 : 1, 1), frame(page));
  }

  @Test
  public void fromTheStartToTheLastPage() throws Exception {
    walk(wizard, true);
  }
}
