/*
 * Exercises the server interface objects of two InterfaceFactory instances, one from a
 * SessionManager built with false and one built with true, and checks what the commands they run
 * leave behind. Before each test, a fresh copy of the stubs/server tree goes into a temporary
 * directory and ServerUtil is pointed at it. The real objects therefore run that copy's commands,
 * and no test sees another's changes. The tests read and write plain files under the copy's state
 * directory, through state and setState, to steer those commands and to observe their effect.
 */
package com.jaltatia.si.aiw.interfaceObjects.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.chia.ChiaConfigMgr;
import com.jaltatia.si.aiw.chia.ChiaException;
import com.jaltatia.si.aiw.chia.MachineProfile;
import com.jaltatia.si.aiw.chia.Subscriber;
import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;
import com.jaltatia.si.aiw.util.MultipartParser;

/**
 * The server objects as InterfaceFactory creates them: the real ones run the server's commands
 * of a fresh copy of stubs/server for each test, the pcStubs ones answer without a host.
 */
public class ServerObjectsTest {

  /**
   * Built once for the class. Its objects work on whatever root the latest freshServer set, so
   * they see only the current test's copy.
   */
  private static InterfaceFactory real;
  /**
   * Built with the first argument true; the last test expects it to hand out the pcStubs classes.
   */
  private static InterfaceFactory pcStubs;
  /**
   * Temporary copy of stubs/server for the running test; a new one is made before each test and
   * earlier ones are not removed.
   */
  private File root;

  @BeforeClass
  public static void factories() throws IOException {
    // One temporary directory, passed with a trailing separator, serves as all three directory
    // arguments of both session managers.
    String data = Files.createTempDirectory("aiw-data").toString() + File.separator;
    real = new SessionManager(false, data, data, data, new WorkFlow(new Properties()), "login.Login")
        .getInterfaceFactory();
    pcStubs = new SessionManager(true, data, data, data, new WorkFlow(new Properties()), "login.Login")
        .getInterfaceFactory();
  }

  @Before
  public void freshServer() throws IOException {
    root = Files.createTempDirectory("aiw-server").toFile();
    Path from = new File("stubs/server").toPath();
    // Files.walk lists each directory before its contents, so a directory already exists in the
    // copy when its files arrive (Files.copy creates it empty); the try closes the walk's open
    // directory handles.
    try (Stream<Path> files = Files.walk(from)) {
      for (Path p : (Iterable<Path>) files::iterator)
        if (!p.equals(from))
          Files.copy(p, root.toPath().resolve(from.relativize(p)), StandardCopyOption.COPY_ATTRIBUTES);
    }
    // Must follow the copy, because the real factory's objects resolve the commands and files they
    // touch against this root.
    ServerUtil.setCommandRoot(root.getPath());
  }

  /**
   * Trimming drops the newline that setState appends; null means the file is absent, for example
   * because the commands have not written it yet.
   */
  private String state(String name) throws IOException {
    File f = new File(root, "state/" + name);
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
  }

  /**
   * Replaces the whole file. The state directory comes from the copied tree, so this works only
   * after freshServer.
   */
  private void setState(String name, String value) throws IOException {
    Files.write(new File(root, "state/" + name).toPath(), (value + "\n").getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Fails at once if the real factory hands out any other implementation than this package's
   * ServerImpl.
   */
  private ServerInterface server() {
    ServerInterface server = (ServerInterface) real.createServerInterface("Server");
    assertTrue(server instanceof ServerImpl);
    return server;
  }

  @Test
  public void translationsAreSavedOnlyWhileTheCallServerRuns() throws IOException {
    ServerInterface server = server();
    // Each successful save adds one to the count in state/saves, which starts afresh with every
    // copy.
    assertTrue(server.saveTrans());
    assertEquals("1", state("saves"));

    assertTrue(server.stopMv());
    // With the call server stopped, saving is refused and the count stays at 1.
    assertFalse(server.saveTrans());
    server.deleteTranslations();
    // After deleteTranslations, the restart brings back the factory translations. The count then
    // goes from 1 to 2, so the stop did not reset it.
    assertTrue(server.restartMv("4"));
    assertEquals("factory", state("translations"));
    assertTrue(server.saveTrans());
    assertEquals("2", state("saves"));
  }

  @Test
  public void overviewFindsVersionPlatformAndInstalledFiles() throws Exception {
    ServerInterface server = server();
    assertEquals("S8300", server.getPlatform());
    // The assertion message is the version string itself, so a mismatch shows what came back.
    assertTrue(server.getMultiVantageVersion(),
        server.getMultiVantageVersion().matches("R013x\\.00\\.0\\.220\\.0<br> Release String: +S8300-.*"));
    assertTrue(server.isDadminEnabled());
    // The flag is read again on the next call, so changing the state file between calls flips the
    // answer.
    setState("dadmin", "disabled");
    assertFalse(server.isDadminEnabled());

    assertFalse(server.isPasswordFileInstalled());
    setState("authfile", "logins");
    assertTrue(server.isPasswordFileInstalled());

    // a licence file alone is no licence: the licence stays refused, with no voice-mail limits
    setState("license", "any");
    assertFalse(server.isLicenseInstalled());
    assertEquals(0, server.getMaxVoiceMailBox());
    assertEquals(0, server.getMaxVoiceMailPort());

    ((InstallInterface) real.createServerInterface("Install")).makeInstallPermanent();
    // The permanent install records only the version part, without the release string that
    // getMultiVantageVersion adds.
    assertEquals("R013x.00.0.220.0", state("permanent"));
  }

  @Test
  public void existingServerAddressComesFromTheServerConfiguration() throws Exception {
    ((ConfigInterface) real.createServerInterface("Config")).init("S8300");
    // Config.init comes first; the address is then read from the server configuration it accepted.
    assertEquals("127.0.0.1",
        ((ServerIdentityInterface) real.createServerInterface("ServerIdentity")).getServerIPAddr());
    try {
      ((ConfigInterface) real.createServerInterface("Config")).init("G450");
      fail("another platform than the configured one");
    } catch (ServerException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("S8300"));
    }
  }

  private static void run(File dir, String... cmd) throws Exception {
    // Runs the command in dir with the test's own standard streams, blocks until it ends and fails
    // on any nonzero exit; tar must be on the path.
    assertEquals(0, new ProcessBuilder(cmd).directory(dir).inheritIO().start().waitFor());
  }

  @Test
  public void firmwareUploadLandsUnpackedInTftpboot() throws Exception {
    File work = Files.createTempDirectory("aiw-fw").toFile();
    File upload = new File(work, "upload");
    new File(work, "in/sub").mkdirs();
    upload.mkdirs();
    Files.write(new File(work, "in/sub/g450_sw.bin").toPath(), new byte[] {1});
    // Nested archive: inner.tar.gz holds sub/g450_sw.bin, and it goes with mgp_1.bin into
    // fw.tar.gz in the upload directory.
    run(new File(work, "in"), "tar", "-czf", "inner.tar.gz", "sub");
    Files.write(new File(work, "in/mgp_1.bin").toPath(), new byte[] {2});
    run(new File(work, "in"), "tar", "-czf", upload.getPath() + "/fw.tar.gz", "mgp_1.bin", "inner.tar.gz");
    // mvToTftpboot is given a bare name that sits in the upload directory, so the MultipartParser
    // output directory is set to it first.
    MultipartParser.setOutputDirectory(upload.getPath());

    // the calls and parsing of FirmwareUploadProgress.upload
    FirmwareUploadInterface fw = (FirmwareUploadInterface) real.createServerInterface("FirmwareUpload");
    fw.mvToTftpboot("fw.tar.gz");
    // The upload is moved, not copied.
    assertFalse(new File(upload, "fw.tar.gz").exists());
    // The /tftpboot paths end up under root/tftpboot of the copy, as the last two assertions
    // check.
    fw.unzip("/tftpboot/fw.tar.gz");
    // tar returns white-space separated names, and each one ending in .tar.gz is unpacked in turn.
    StringTokenizer tokens = new StringTokenizer(fw.tar("/tftpboot/fw.tar"));
    int inner = 0;
    while (tokens.hasMoreTokens()) {
      String s = tokens.nextToken();
      if (s.endsWith(".tar.gz")) {
        inner++;
        fw.unzip("/tftpboot/" + s);
        // Dropping ".gz" gives the name unzip left: for example, inner.tar.gz becomes inner.tar,
        // which tar then unpacks.
        fw.tar("/tftpboot/" + s.substring(0, s.length() - ".gz".length()));
      }
    }
    // Exactly one nested archive was packed, so exactly one must be found and unpacked.
    assertEquals(1, inner);
    assertTrue(new File(root, "tftpboot/mgp_1.bin").exists());
    assertTrue(new File(root, "tftpboot/sub/g450_sw.bin").exists());
  }

  @Test
  public void audixStopsAndStartsThroughTheProxiedCommands() {
    // Built directly rather than through a factory, yet it still works on the current root.
    ServerImpl server = new ServerImpl();
    // The status is 0 before the stop and after the start, and 7 in between.
    assertEquals(0, server.statusAudix());
    assertTrue(server.stopAudix());
    assertEquals(7, server.statusAudix());
    assertTrue(server.startAudix());
    assertEquals(0, server.statusAudix());
  }

  @Test
  public void voiceMailIsAdministeredThroughAdmincmd() throws Exception {
    // Four-digit extensions such as 4001 match this profile's extension length.
    assertEquals(4, new MachineProfile().getExtLength());
    ChiaConfigMgr mgr = new ChiaConfigMgr();
    Vector subscribers = new Vector();
    subscribers.add(new Subscriber("Ann Lee", "4001"));
    subscribers.add(new Subscriber("Bo", "4002"));
    mgr.configSubscribers(subscribers);
    ArrayList list = new ArrayList();
    list.add("list subscriber");
    Vector out = new Vector();
    assertTrue(CmdAdminCmd.exec(list, out));
    // The listing gives each subscriber's extension, then its name, both quoted, in the order they
    // were configured.
    assertEquals("[\"4001\",\"Ann Lee\", \"4002\",\"Bo\"]", out.toString());

    mgr.removeAllSubscribers();
    out.clear();
    assertTrue(CmdAdminCmd.exec(list, out));
    // With every subscriber removed, the listing adds nothing to out.
    assertEquals(0, out.size());

    // administration needs Audix in service
    setState("audix", "down");
    // With Audix marked down, reading the profile must throw ChiaException, or fail ends the test;
    // inside the catch, the admincmd call must also report failure.
    try {
      new MachineProfile();
      fail("profile read while Audix is off line");
    } catch (ChiaException e) {
      assertFalse(CmdAdminCmd.exec(list, out));
    }
  }

  @Test
  public void pcStubsAnswerWithoutAServer() throws Exception {
    // These objects use no copied commands, and unlike the real ones they report a licence as
    // installed.
    ServerInterface server = (ServerInterface) pcStubs.createServerInterface("Server");
    assertTrue(server instanceof com.jaltatia.si.aiw.interfaceObjects.server.pcStubs.ServerImpl);
    assertTrue(server.saveTrans());
    assertTrue(server.isLicenseInstalled());
    ((ConfigInterface) pcStubs.createServerInterface("Config")).init("S8300");
    assertEquals("127.0.0.1",
        ((ServerIdentityInterface) pcStubs.createServerInterface("ServerIdentity")).getServerIPAddr());
    ((InstallInterface) pcStubs.createServerInterface("Install")).makeInstallPermanent();
    FirmwareUploadInterface fw = (FirmwareUploadInterface) pcStubs.createServerInterface("FirmwareUpload");
    assertTrue(fw instanceof com.jaltatia.si.aiw.interfaceObjects.server.pcStubs.FirmwareUploadImpl);
    // The answer names the file it was given.
    assertTrue(fw.mvToTftpboot("fw.bin").contains("fw.bin"));
  }
}
