package com.jaltatia.si.aiw.chia;

import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.afterStationImport;
import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.loginTo;
import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;

/**
 * The voice-mail pages with the real interface classes against the stand-ins, entered as the
 * telephony step's station import leaves the session. Where a job needs the messaging option
 * CHIA (analog integration), which no page of the program sets, the session is given it too.
 */
public class VoiceMailTest {

  private static final String NO_SUBSCRIBER =
      "No station of the imported worksheet has a voice mail subscriber.";

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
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
  public void preInstallChecksRefuseWithoutALicence() throws Exception {
    afterStationImport(wizard, "3999", "Smith", "3001");
    String page = loginTo(wizard, "chia.PreInstallAdminChecksProgress");
    assertTrue(page, page.contains("The license allows no voice mail ports."));
  }

  @Test
  public void installTheMessagingSoftware() throws Exception {
    afterStationImport(wizard, "3999").setAttribute("chia.MessagingOption", "CHIA");
    server("/opt/ecs/bin/stop -ns Audix");
    String page = loginTo(wizard, "chia.CheckChiaStateProgress");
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
  public void analogIntegrationWithoutSubscribersIsWarned() throws Exception {
    afterStationImport(wizard, "3999").setAttribute("chia.MessagingOption", "CHIA");
    server("/bin/sh /usr/CHIA/autoinstall");
    server("/opt/ecs/bin/start -s Audix");
    loginTo(wizard, "chia.MsgInstallAdmin");
    String page = wizard.submit("chia.wantToInstall", "0");
    assertTrue(page, page.contains(NO_SUBSCRIBER));
  }

  @Test
  public void noInstallWhileTheVoiceMailRunsOrWithoutItsBoard() throws Exception {
    afterStationImport(wizard, "3999").setAttribute("chia.MessagingOption", "CHIA");
    server("/opt/ecs/bin/start -s Audix");
    String page = loginTo(wizard, "chia.CheckChiaStateProgress");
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

  /**
   * The session after the station import, logged in to the call server. The program keeps one
   * call-server connection for all sessions; it is dropped first, as a new start does.
   */
  private static SessionManager callServerLogin() throws Exception {
    wizard.signInAs("init:init01");
    SessionManager s = afterStationImport(wizard, "3999", "Smith", "3001");
    s.getInterfaceFactory().invalidateOssiConnection();
    loginTo(wizard, "login.Login");
    wizard.submit("pwd", "init01");
    wizard.submit("pin", "2580");
    assertTrue(s.isCMLoggedIn());
    return s;
  }

  @Test
  public void analogIntegrationNeedsAMessagingModule() throws Exception {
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
  public void configureTheCallServerForTheMessagingServer() throws Exception {
    SessionManager s = callServerLogin();
    // the stations the import administered
    InterfaceFactory calls = s.getInterfaceFactory();
    for (String ext : new String[] {"3001", "3002"}) {
      StationInterface station = (StationInterface) calls.createAdminInterface("Station");
      station.setExtension(ext);
      station.setType("2420");
      station.setPort("X");
      station.add();
    }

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
