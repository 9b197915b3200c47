/*
 * Drives the server step over HTTP against a simulated call server and simulated server commands,
 * started with the stack configuration file. The checks cover both the session and the files those
 * commands write under the state directory. All tests share one wizard, started once before the
 * class and stopped once after it. Each test begins with ServerStepTest.openTranslationSource,
 * which logs in afresh and drops the shared call-server connection. Every test therefore starts on
 * the translation source page with a new connection, whatever the test before it did.
 */
package com.jaltatia.si.aiw.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackImpl;

/**
 * The server step against the stand-ins: the server's commands, the call server and a G700 stack
 * (src/test/resources/g700-stack.properties).
 */
public class ServerStepStandInTest {

  private static Wizard wizard;
  /**
   * Directory in which the simulated commands keep one file per state value; the tests read and
   * write those files directly.
   */
  private static File state;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false, new File("src/test/resources/g700-stack.properties"));
    // The aiw.commandRoot property is expected to be set for the test run; if it is absent, new
    // File(null, "state") resolves to a relative "state" directory.
    state = new File(System.getProperty("aiw.commandRoot"), "state");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /**
   * Returns the trimmed file contents, so the trailing newline of a value such as "disabled\n" is
   * dropped, or null when the command has not written that file.
   */
  private static String state(String name) throws Exception {
    File f = new File(state, name);
    return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
  }

  @Test
  public void stackProcessorAddressAndRoutesAreSet() throws Exception {
    String page = ServerStepTest.openTranslationSource(wizard);
    // The stack processor button is offered only because the gateway is a stack; ServerStepTest's
    // simulated gateway has none.
    assertTrue(page, page.contains("value=\"stackMaster\""));
    wizard.press("stackMaster");
    page = wizard.press("getCurrent");
    assertTrue(page, page.contains("name=\"smSubnetMask\" value=\"0.0.0.0\""));

    // Routes are submitted as destination/gateway pairs, and getIpRoutes returns them flattened in
    // the order destination1, gateway1, destination2, gateway2.
    page = wizard.submit("smVlan", "5", "smIpAddress", "10.1.1.2", "smSubnetMask", "255.255.255.0",
        "smDestination1", "0.0.0.0", "smGateway1", "10.1.1.254", "smDestination2", "10.2.0.0",
        "smGateway2", "10.1.1.253", "rowCount", "5");
    assertTrue(page, page.contains("name=\"xln_choice\""));
    assertEquals(SessionManager.COMPLETE, wizard.session().getSubstepStatus("server.StackMaster"));

    // A new StackImpl reads the values back from the server, not from the session, so this proves
    // the step wrote them.
    StackImpl stack = new StackImpl();
    stack.setServer("127.1.1.1");
    assertEquals("10.1.1.2", stack.getStackMaster());
    assertEquals("5", stack.getStackVlan());
    assertEquals("255.255.255.0", stack.getStackNetmask());
    assertEquals(Arrays.asList("0.0.0.0", "10.1.1.254", "10.2.0.0", "10.1.1.253"), stack.getIpRoutes());
  }

  @Test
  public void onlyAnEnabledDadminMayHaveTheWizardBuildTheTranslations() throws Exception {
    ServerStepTest.openTranslationSource(wizard);
    wizard.signInAs("dadmin:dadmin01");
    // Marks the dadmin login as disabled before choice 0 is submitted; the finally block signs
    // back in as craft so the later tests do not run as dadmin.
    Files.write(new File(state, "dadmin").toPath(), "disabled\n".getBytes(StandardCharsets.UTF_8));
    try {
      String page = wizard.submit("xln_choice", "0");
      assertTrue(page, page.contains("Only the logins craft, init and dadmin"));
      assertEquals(20000, wizard.session().getLastError());
      assertNull(wizard.session().getAttribute("SERVER_XLN_SRC"));

      // The state file is left "enabled", and back returns to the choice page so the same choice
      // can be submitted again.
      Files.write(new File(state, "dadmin").toPath(), "enabled\n".getBytes(StandardCharsets.UTF_8));
      wizard.back();
      wizard.submit("xln_choice", "0");
      assertEquals("yes", wizard.session().getAttribute("SERVER_XLN_SRC"));
    }
    finally {
      wizard.signInAs("craft:craft01");
    }
  }

  @Test
  public void modifiedTranslationsAreResetAfterTheCallServerLogin() throws Exception {
    ServerStepTest.openTranslationSource(wizard);
    // no country stored yet: the translations on the call server must go first
    String page = wizard.submit("xln_choice", "0");
    assertEquals("yes", wizard.session().getAttribute("SERVER_XLN_RESET_NEEDED"));
    page = wizard.submit("pwd", "craft01");
    assertTrue(page, page.contains("Reset the Translations"));

    // The empty submit confirms the reset, which the simulated call server records as factory
    // translations and a single save.
    wizard.submit();
    SessionManager s = wizard.session();
    assertEquals("factory", state("translations"));
    assertEquals("1", state("saves"));
    assertNull(s.getAttribute("SERVER_XLN_MODIFIED"));
    assertEquals(SessionManager.COMPLETE, s.getMajorStepStatus("server"));
    assertEquals("mediaGateway.ConfigList", s.getCurrentPage());
  }
}
