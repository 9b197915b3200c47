/*
 * Drives the call-server logins that the login pages start through InterfaceFactory and
 * OpenConnectionImpl, against the stub call server. Setup copies the logins and forms files into a
 * temporary folder and marks the craft login as expired there, so the shared files stay unchanged,
 * then writes network and variable files pointing at the server. Each test gets a new
 * SessionManager and factory with no open connection. The tests check the login state through the
 * session: a password change, a PIN asked for after the password, and a two-step challenge and
 * response, each opened by asking the factory for an admin interface.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Properties;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubs.callserver.CallServer;

/**
 * The call-server login paths as the login pages drive them through InterfaceFactory and
 * OpenConnectionImpl: password, wrong and expired password and its change, PIN, and two-step
 * challenge/response, against the call-server stand-in.
 */
public class OssiLoginTest {

  private static final TemporaryFolder TMP = new TemporaryFolder();
  private static CallServer server;
  private static String dataPath;
  /**
   * These fields are per test, unlike the server and data path, so every test starts with no login
   * state.
   */
  private SessionManager session;
  private InterfaceFactory factory;

  @BeforeClass
  public static void start() throws IOException {
    TMP.create();
    File stubs = TMP.newFolder("stubs");
    File logins = new File(stubs, "callserver-logins.properties");
    Files.copy(new File("stubs/callserver-logins.properties").toPath(), logins.toPath());
    Files.copy(new File("stubs/callserver-forms.properties").toPath(),
        new File(stubs, "callserver-forms.properties").toPath());
    // The expired flag is appended only to the copy, so the server sees craft as expired while the
    // shared file is left as it is.
    Files.write(logins.toPath(), "craft.expired=y\n".getBytes(StandardCharsets.UTF_8),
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

  @Before
  public void newSession() {
    // Only the data path is set; the empty strings and the empty WorkFlow are enough because no
    // pages are served.
    session = new SessionManager(false, dataPath, "", "", new WorkFlow(new Properties()), "");
    factory = session.getInterfaceFactory();
    // Dropping any cached connection makes the next admin interface open a new login with the
    // session's current values.
    factory.invalidateOssiConnection();
  }

  /**
   * Puts the login name, login type and password into the session, which is where the factory
   * reads them from when it opens a connection.
   */
  private void signIn(String login, String type, String password) {
    session.setRequest(null, login);
    session.setLoginType(type);
    session.setPassword(password);
  }

  @Test
  public void expiredPasswordIsChangedAndOnlyTheNewOneOpens() throws Exception {
    OpenConnectionInterface oc = factory.createOpenConnectionInterface();
    // craft is a password login, and its current password has to be changed before it can be used.
    assertTrue(oc.isPwdLogin("craft", dataPath));
    assertTrue(oc.changePwdRequired("craft", "craft01", dataPath));
    signIn("craft", "password", "wrong");
    try {
      factory.createAdminInterface("SysCustOptions");
      fail("a wrong password opened");
    } catch (IOException e) {
      assertEquals("Failed to open an OSSI connection: Login incorrect", e.getMessage());
    }

    session.setPassword("craft01");
    // The change is made with the session holding the old password and leaves the new one in the
    // session, with the call server logged in.
    factory.changePwdOssiConnection("craft02x", "craft02x");
    assertTrue(session.isCMLoggedIn());
    assertEquals("craft02x", session.getPassword());
    factory.invalidateOssiConnection();
    // After dropping the connection, the old password no longer opens; only the new one opens and
    // lets the display run.
    session.setPassword("craft01");
    try {
      factory.createAdminInterface("SysCustOptions");
      fail("the old password still opened");
    } catch (IOException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith("Login incorrect"));
    }
    session.setPassword("craft02x");
    SysCustOptionsInterface options =
        (SysCustOptionsInterface) factory.createAdminInterface("SysCustOptions");
    assertTrue(session.isCMLoggedIn());
    options.display();
    assertEquals(100, options.getMaxAdminIpTrunks());
    // With the new password, no change is required any more.
    assertFalse(oc.changePwdRequired("craft", "craft02x", dataPath));
  }

  @Test
  public void pinIsAskedAfterThePasswordAndChecked() throws Exception {
    signIn("init", "password", "init01");
    // The first request with the password only gets as far as the PIN prompt: a PIN is required
    // and the call server is not yet logged in.
    factory.createAdminInterface("SysCustOptions");
    assertTrue(session.requiredPIN());
    assertFalse(session.isCMLoggedIn());
    // The password field is reused for the PIN, and a wrong one fails with Invalid PIN.
    session.setPassword("1111");
    try {
      factory.createAdminInterface("SysCustOptions");
      fail("a wrong PIN logged in");
    } catch (IOException e) {
      assertEquals("Failed to login to CM: Invalid PIN.", e.getMessage());
    }

    // A good login needs the password request first and then the PIN request, in that order.
    session.setPassword("init01");
    factory.createAdminInterface("SysCustOptions");
    session.setPassword("2580");
    factory.createAdminInterface("SysCustOptions");
    assertTrue(session.isCMLoggedIn());
  }

  @Test
  public void challengeLoginNeedsTwoResponses() throws Exception {
    OpenConnectionInterface probe = factory.createOpenConnectionInterface();
    // dadmin is not a password login; its probe returns an eight-character challenge and the
    // product id.
    assertFalse(probe.isPwdLogin("dadmin", dataPath));
    String challenge = probe.getASGChallenge();
    assertEquals(8, challenge.length());
    assertEquals("1000234567", probe.getProductID());

    // CallServer.response builds the answer to the challenge; the first good answer leads to a
    // second, different challenge instead of a login.
    signIn("dadmin", "asg", CallServer.response("7f3a9c21", challenge));
    factory.createAdminInterface("SysCustOptions");
    // The session records that the first challenge was answered and stores the next challenge
    // under login.asgChallenge.
    assertEquals(0, session.getObject("login.asgSndChallenge"));
    String second = (String) session.getObject("login.asgChallenge");
    assertNotEquals(challenge, second);
    assertFalse(session.isCMLoggedIn());
    // Answering the second challenge completes the login.
    session.setPassword(CallServer.response("7f3a9c21", second));
    factory.createAdminInterface("SysCustOptions");
    assertTrue(session.isCMLoggedIn());

    factory.invalidateOssiConnection();
    // A fresh connection with a made-up response is refused with Login incorrect.
    signIn("dadmin", "asg", "12345678");
    try {
      factory.createAdminInterface("SysCustOptions");
      fail("a wrong response opened");
    } catch (IOException e) {
      assertTrue(e.getMessage(), e.getMessage().endsWith("Login incorrect"));
    }
  }
}
