package com.jaltatia.si.aiw.interfaceObjects.ossi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jaltatia.eagle.connection.protocol.SshProtocol;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubs.callserver.CallServer;

/**
 * The login paths of OpenConnectionImpl against the call-server stand-in: password, expired
 * password and change, PIN, and two-step challenge/response, each as InterfaceFactory drives them.
 */
public class OssiLoginTest {

  private static final TemporaryFolder TMP = new TemporaryFolder();
  private static CallServer server;
  private static String dataPath;

  @BeforeClass
  public static void start() throws IOException {
    TMP.create();
    File stubs = TMP.newFolder("stubs");
    File logins = new File(stubs, "callserver-logins.properties");
    Files.copy(new File("stubs/callserver-logins.properties").toPath(), logins.toPath());
    Files.copy(new File("stubs/callserver-forms.properties").toPath(),
        new File(stubs, "callserver-forms.properties").toPath());
    Files.write(logins.toPath(), "init.expired=y\n".getBytes(StandardCharsets.UTF_8),
        StandardOpenOption.APPEND);
    server = CallServer.start(0, logins);
    File data = TMP.newFolder("data");
    Files.write(new File(data, "network.prop").toPath(), ("NetworkParameters.host=127.0.0.1\n"
        + "NetworkParameters.port=" + server.getPort() + "\n").getBytes(StandardCharsets.UTF_8));
    Files.write(new File(data, "varDefinition.prop").toPath(), new byte[0]);
    dataPath = data.getPath();
  }

  @AfterClass
  public static void stop() {
    server.close();
    TMP.delete();
  }

  private static OpenConnectionImpl connection() {
    OpenConnectionImpl oc = new OpenConnectionImpl();
    oc.setLogger(new AiwLogger("test"));
    return oc;
  }

  @Test
  public void expiredPasswordIsChangedAndOnlyTheNewOneOpens() throws Exception {
    OpenConnectionImpl oc = connection();
    assertTrue(oc.isPwdLogin("init", dataPath));
    assertTrue(oc.changePwdRequired("init", "init01", dataPath));
    try {
      connection().init("init", "wrong", false, dataPath);
      fail("a wrong password opened");
    } catch (IOException e) {
      assertEquals("Failed to open an OSSI connection: Login incorrect", e.getMessage());
    }

    oc.init("init", "init01", "init02x", dataPath);
    assertEquals("none", oc.getPinMode());
    oc.close();
    try {
      connection().init("init", "init01", false, dataPath);
      fail("the old password still opened");
    } catch (IOException e) {
      assertTrue(e.getMessage().endsWith("Login incorrect"));
    }
    OpenConnectionImpl again = connection();
    again.init("init", "init02x", false, dataPath);
    assertTrue(again.isOpen());
    assertFalse(again.changePwdRequired("init", "init02x", dataPath));
  }

  @Test
  public void pinIsAskedAfterThePasswordAndChecked() throws Exception {
    OpenConnectionImpl oc = connection();
    oc.init("craft", "craft01", false, dataPath);
    assertEquals("required", oc.getPinMode());
    SshProtocol ssh = oc.getOssiConnection().getConnectionManager().getSshProtocol();
    ssh.setManualResponse("1111");
    assertEquals(4, ssh.getResponseState());

    oc = connection();
    oc.init("craft", "craft01", false, dataPath);
    ssh = oc.getOssiConnection().getConnectionManager().getSshProtocol();
    ssh.setManualResponse("2580");
    assertEquals(3, ssh.getResponseState());
    assertEquals("none", oc.getPinMode());
    oc.close();
  }

  @Test
  public void challengeLoginNeedsTwoResponses() throws Exception {
    OpenConnectionImpl probe = connection();
    assertFalse(probe.isPwdLogin("dadmin", dataPath));
    String challenge = probe.getASGChallenge();
    assertEquals(8, challenge.length());
    assertEquals("1000234567", probe.getProductID());

    OpenConnectionImpl oc = connection();
    oc.init("dadmin", CallServer.response("7f3a9c21", challenge), true, dataPath);
    assertEquals(0, oc.getsecondResState());
    String second = oc.getASGChallenge();
    assertNotEquals(challenge, second);
    SshProtocol ssh = oc.getOssiConnection().getConnectionManager().getSshProtocol();
    assertEquals(1, ssh.getResponseState());
    ssh.setManualResponse(CallServer.response("7f3a9c21", second));
    assertEquals(3, ssh.getResponseState());
    oc.close();

    try {
      connection().init("dadmin", "12345678", true, dataPath);
      fail("a wrong response opened");
    } catch (IOException e) {
      assertTrue(e.getMessage().endsWith("Login incorrect"));
    }
  }
}
