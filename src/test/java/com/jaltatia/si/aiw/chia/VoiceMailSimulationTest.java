package com.jaltatia.si.aiw.chia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.CmdAdminCmd;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.telephony.HuntGroupMember;

/**
 * The voice-mail pages in PC simulation, entered as the telephony step's station import leaves
 * the session (its pages are prepared here, as Routing and Import store them).
 */
public class VoiceMailSimulationTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /**
   * A new browser session holding what the telephony pages leave: the country, the routing
   * page's voice-mail extension and hunt group, the imported subscribers and hunt group members,
   * and the messaging server address of the server step.
   */
  static SessionManager afterStationImport(Wizard wizard, String voiceMail, String... subscribers)
      throws Exception {
    wizard.newSession();
    wizard.open();
    SessionManager s = wizard.session();
    s.storePersistentObject("telephonyLocale", Locale.US);
    s.setAttribute("telephonyVoiceMailName", voiceMail);
    s.setAttribute("telephonyIncomingExtensionName", "");
    s.setAttribute("server.msgip", "127.0.0.1");
    s.removeAttribute("isMessagingConfigured");
    s.removeAttribute("chia.MessagingOption");
    Vector<Integer> huntGroups = new Vector<Integer>();
    huntGroups.add(1);
    s.storePersistentObject("telephonyConfiguredHuntGroup", huntGroups);
    Vector<Subscriber> subs = new Vector<Subscriber>();
    Vector<HuntGroupMember> members = new Vector<HuntGroupMember>();
    for (int i = 0; i + 1 < subscribers.length; i += 2) {
      subs.add(new Subscriber(subscribers[i], subscribers[i + 1]));
    }
    s.storePersistentObject("telephonyCHIAsubscriber", subs);
    s.storePersistentObject("telephonyHuntGroupMember", members);
    s.setSubstepStatus("telephony.Import", 1);
    return s;
  }

  /** Logs in on the overview, which then shows the page asked for before. */
  static String loginTo(Wizard wizard, String page) throws Exception {
    wizard.get("pageType=primary&page=" + page);
    return wizard.submit("loginName", "root", "password", "root", "snmpCommunity", "public");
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
  public void preInstallChecksOfferTheLicensedMessagingAndSkippingGoesOn() throws Exception {
    afterStationImport(wizard, "3999", "Smith", "3001");
    String page = loginTo(wizard, "chia.PreInstallAdminChecksProgress");
    assertTrue(page, page.contains("name=\"chia.wantToInstall\" value=\"0\"")
        && page.contains("name=\"chia.wantToInstall\" value=\"1\"") && page.contains(">PE<"));
    SessionManager s = wizard.session();
    assertEquals("4", s.getAttribute("chia.NumOfChiaPorts"));
    assertEquals(1, s.getSubstepStatus("telephony.MsgInstallAdmin"));

    wizard.submit("chia.wantToInstall", "1");
    assertEquals("trunks.CrossConnect", s.getCurrentPage());
    assertEquals("false", s.getAttribute("isMessagingConfigured"));
  }

  @Test
  public void noVoiceMailExtensionSkipsTheVoiceMail() throws Exception {
    afterStationImport(wizard, "");
    loginTo(wizard, "chia.PreInstallAdminChecksProgress");
    assertEquals("trunks.CrossConnect", wizard.session().getCurrentPage());
  }

  @Test
  public void configuringNeedsTheMessagingAddressAndTheInstalledSoftware() throws Exception {
    SessionManager s = afterStationImport(wizard, "3999", "Smith", "3001");
    s.setAttribute("server.msgip", "");
    loginTo(wizard, "chia.PreInstallAdminChecksProgress");
    String page = wizard.submit("chia.wantToInstall", "0");
    assertTrue(page, page.contains("IP Integration IP Address field is blank"));

    s.setAttribute("server.msgip", "127.0.0.1");
    wizard.back();
    page = wizard.submit("chia.wantToInstall", "0");
    assertTrue(page, page.contains("The IA770 VoiceMail Software Has Not Been Installed"));
  }

  @Test
  public void administerTheImportedSubscribers() throws Exception {
    afterStationImport(wizard, "39999", "John Smith", "30001", "Jane Doe", "30002");
    server("/opt/ecs/bin/start -s Audix");
    admin("add subscriber", "Old Subscriber", "30009");
    loginTo(wizard, "chia.PreInstallAdminChecksProgress");
    // the step the call-server configuration for the messaging server leads to
    wizard.get("pageType=primary&page=chia.AdminProgress");
    assertEquals("trunks.CrossConnect", wizard.session().getCurrentPage());
    assertEquals(Arrays.asList("\"30001\",\"John Smith\"", "\"30002\",\"Jane Doe\""),
        admin("list subscriber"));
    // the extension length of the voice-mail extension, all its extensions, the default password
    String profile = (String) admin("display machine local").get(0);
    assertTrue(profile, profile.contains(",5,0,1,\"\",\"00000\",\"99999\",")
        && profile.contains(",\"123456\","));
  }

  @Test
  public void administeringWaitsForTheVoiceMailInService() throws Exception {
    afterStationImport(wizard, "3999", "Smith", "3001");
    server("/opt/ecs/bin/stop -ns Audix");
    loginTo(wizard, "chia.PreInstallAdminChecksProgress");
    String page = wizard.get("pageType=primary&page=chia.AdminProgress");
    assertTrue(page, page.contains("The voice mail is not in service"));
  }
}
