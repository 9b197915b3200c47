package com.jaltatia.si.aiw.chia;

import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.afterStationImport;
import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.loginTo;
import static com.jaltatia.si.aiw.chia.VoiceMailSimulationTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;

/**
 * The voice-mail pages with the real interface classes against the stand-ins, entered as the
 * telephony step's station import leaves the session. The messaging option CHIA (analog
 * integration) is the server step's choice, which these pages read.
 */
public class VoiceMailTest {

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
    assertTrue(page, page.contains("No station of the imported worksheet has a voice mail subscriber."));
    List<String> log = file("/swmgmt/logs/pkglog");
    assertTrue(log.toString(), log.get(log.size() - 1).startsWith("Success"));
    assertEquals("[yes]", file("/state/vm_enabled").toString());
    assertEquals("[up]", file("/state/audix").toString());
    assertEquals("[up]", file("/state/cm").toString());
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
}
