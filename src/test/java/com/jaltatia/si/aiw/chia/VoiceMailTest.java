package com.jaltatia.si.aiw.chia;

import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.server;
import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;

/**
 * The voice-mail pages with the real interface classes against the stand-ins, entered as a user
 * does (a worksheet with the messaging server's address, the telephony step's pages up to the
 * import of two stations, once per class). Where a job needs the messaging option CHIA (analog
 * integration), which no page of the program sets, the session is given it too.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VoiceMailTest {

  private static final String NO_SUBSCRIBER =
      "No station of the imported worksheet has a voice mail subscriber.";

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
    wizard.login();
    VoiceMailSimulationTest.importWorksheet(wizard, "1", "g350");
    VoiceMailSimulationTest.toStationImport(wizard);
    VoiceMailSimulationTest.stationImport(wizard, "3999", "3000", "3999", "3001", "Smith", "3002",
        "Jones");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /** The lines of a file of the stand-in server. */
  private static List<String> file(String path) throws Exception {
    return Files.readAllLines(ServerUtil.getFile(path).toPath());
  }

  @Test
  public void r1PreInstallChecksRefuseWithoutALicence() throws Exception {
    session(wizard);
    String page = wizard.get("pageType=primary&page=chia.PreInstallAdminChecksProgress");
    assertTrue(page, page.contains("The license allows no voice mail ports."));
  }

  @Test
  public void r2InstallTheMessagingSoftware() throws Exception {
    session(wizard).setAttribute("chia.MessagingOption", "CHIA");
    server("/opt/ecs/bin/stop -ns Audix");
    String page = wizard.get("pageType=primary&page=chia.CheckChiaStateProgress");
    // no subscriber was imported: a warning, then on to the trunks
    assertTrue(page, page.contains(NO_SUBSCRIBER));
    List<String> log = file("/swmgmt/logs/pkglog");
    assertTrue(log.toString(), log.get(log.size() - 1).startsWith("Success"));
    assertEquals("[yes]", file("/state/vm_enabled").toString());
    assertEquals("[up]", file("/state/audix").toString());
    assertEquals("[up]", file("/state/cm").toString());
    wizard.submit();
    assertEquals("trunks.CrossConnect", wizard.session().getCurrentPage());
  }

  @Test
  public void r3AnalogIntegrationWithoutSubscribersIsWarned() throws Exception {
    session(wizard).setAttribute("chia.MessagingOption", "CHIA");
    server("/bin/sh /usr/CHIA/autoinstall");
    server("/opt/ecs/bin/start -s Audix");
    wizard.get("pageType=primary&page=chia.MsgInstallAdmin");
    String page = wizard.submit("chia.wantToInstall", "0");
    assertTrue(page, page.contains(NO_SUBSCRIBER));
  }

  @Test
  public void r4NoInstallWhileTheVoiceMailRunsOrWithoutItsBoard() throws Exception {
    session(wizard).setAttribute("chia.MessagingOption", "CHIA");
    server("/opt/ecs/bin/start -s Audix");
    String page = wizard.get("pageType=primary&page=chia.CheckChiaStateProgress");
    assertTrue(page, page.contains("Voicemail application is already up and running."));

    server("/opt/ecs/bin/stop -ns Audix");
    Files.write(ServerUtil.getFile("/state/ia770_version").toPath(), "ffff\n".getBytes());
    try {
      page = wizard.get("pageType=primary&page=chia.CheckChiaStateProgress");
    } finally {
      Files.delete(ServerUtil.getFile("/state/ia770_version").toPath());
    }
    assertTrue(page, page.contains("Failed To Detect IA770 VoiceMail Hardware!"));
    assertEquals("[down]", file("/state/audix").toString());
  }

  @Test
  public void r4bAFailedEnableStartsTheCallServerAgain() throws Exception {
    session(wizard).setAttribute("chia.MessagingOption", "CHIA");
    server("/opt/ecs/bin/stop -ns Audix");
    Path msg = ServerUtil.getFile("/opt/ecs/sbin/internal_msg").toPath();
    byte[] script = Files.readAllBytes(msg);
    Files.write(msg, "echo 'internal_msg: no voice mail board' >&2\n".getBytes());
    String page;
    try {
      page = wizard.get("pageType=primary&page=chia.CheckChiaStateProgress");
    } finally {
      Files.write(msg, script);
    }
    assertTrue(page, page.contains("The voice mail could not be enabled."));
    assertEquals("[up]", file("/state/cm").toString());
  }

  /**
   * The session logged in to the call server as init. The program keeps one call-server
   * connection for all sessions; it is dropped first, as a new start does.
   */
  private static SessionManager callServerLogin() throws Exception {
    wizard.signInAs("init:init01");
    SessionManager s = session(wizard);
    s.getInterfaceFactory().invalidateOssiConnection();
    wizard.get("pageType=primary&page=login.Login");
    wizard.submit("pwd", "init01");
    wizard.submit("pin", "2580");
    assertTrue(s.isCMLoggedIn());
    return s;
  }

  @Test
  public void r5AnalogIntegrationNeedsAMessagingModule() throws Exception {
    SessionManager s = callServerLogin();
    s.setAttribute("chia.MessagingOption", "CHIA");
    // a gateway as the media gateway step administers it, without a messaging module in slot 8
    MediaGatewayInterface mg =
        (MediaGatewayInterface) s.getInterfaceFactory().createAdminInterface("MediaGateway");
    mg.setNumber(1);
    mg.setType("g350");
    mg.setName("gw1");
    mg.setIdentifier("08IS12345678");
    mg.add();
    String page = wizard.get("pageType=primary&page=chia.AdminProgress");
    assertTrue(page, page.contains("No media gateway has a messaging-analog module in slot 8."));
  }

  @Test
  public void r5bAG450DoesNotHideTheMissingMessagingModule() throws Exception {
    SessionManager s = callServerLogin();
    s.setAttribute("chia.MessagingOption", "CHIA");
    // a G450, whose slot 8 can't be asked for its module
    MediaGatewayInterface mg =
        (MediaGatewayInterface) s.getInterfaceFactory().createAdminInterface("MediaGateway");
    mg.setNumber(2);
    mg.setType("g450");
    mg.setName("gw2");
    mg.setIdentifier("08IS12345679");
    mg.add();
    String page = wizard.get("pageType=primary&page=chia.AdminProgress");
    assertTrue(page, page.contains("No media gateway has a messaging-analog module in slot 8."));
  }

  @Test
  public void r6ConfigureTheCallServerForTheMessagingServer() throws Exception {
    SessionManager s = callServerLogin();
    InterfaceFactory calls = s.getInterfaceFactory();
    String page = wizard.get("pageType=primary&page=chia.ConfigCMForPEProgress");
    // the licence allows no mailboxes, so no trunk to the messaging server is sized
    assertTrue(page, page.contains(
        "The license file does not have the expected number of voice mail subscribers."));
    SysFeaturesInterface features =
        (SysFeaturesInterface) calls.createAdminInterface("SysFeatures");
    features.display();
    ListStationInterface stations =
        (ListStationInterface) calls.createAdminInterface("ListStation");
    stations.list();
    DialplanParametersInterface dialplan =
        (DialplanParametersInterface) calls.createAdminInterface("DialplanParameters");
    dialplan.display();
    // the forms are set before: the QSIG TSC extension is a free one (the temporary station's),
    // the message-waiting digits those of the incoming extension (none outside Japan)
    assertEquals(2, stations.getResult().size());
    String tsc = features.getQSIGTSCExtension();
    assertTrue(tsc, tsc.length() > 0 && !tsc.equals("3001") && !tsc.equals("3002"));
    assertEquals("0", features.getMWINumDigitsPerVoiceMailSubscriber());
    assertEquals("1", dialplan.getLocalNodeNumber());
    assertEquals("false", s.getAttribute("isMessagingConfigured"));
  }
}
