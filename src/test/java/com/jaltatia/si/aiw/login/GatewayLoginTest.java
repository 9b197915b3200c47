package com.jaltatia.si.aiw.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;

/** The overview's gateway login against a G350 stand-in whose root password has expired. */
public class GatewayLoginTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    // Written as ISO-8859-1, the encoding Properties.load uses for a byte stream.
    Files.write(models.toPath(), ("resetSeconds=2\n127.1.1.11=G350\n127.1.1.11.password=Root-01\n"
        + "127.1.1.11.passwordExpired=true\n").getBytes(StandardCharsets.ISO_8859_1));
    wizard = Wizard.start(false, models);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  private static String overview(String password, String community) throws Exception {
    // Each call starts a new session, so no login state from an earlier call carries over.
    wizard.newSession();
    wizard.open();
    return wizard.submit("loginName", "root", "password", password, "snmpCommunity", community);
  }

  @Test
  public void expiredRootPasswordIsChangedOnTheWayIn() throws Exception {
    String page = overview("Root-02", "public");
    assertTrue(page, page.contains("The gateway did not accept the login."));

    // the right password has expired: the gateway asks for a new one first
    page = overview("Root-01", "public");
    assertTrue(page, page.contains("Change the Gateway Root Password"));
    // not logged in until the new password has been validated
    assertFalse(wizard.session().isLoggedIn());
    page = wizard.submit("newPassword", "Root-01");
    assertTrue(page, page.contains("The gateway root password could not be set."));
    wizard.back();
    page = wizard.submit("newPassword", "Root-03");
    assertTrue(page, page.contains("Auto Discovery"));
    // From here on, the gateway expects Root-03, which the last login uses.
    assertEquals("Root-03", wizard.session().getAttribute("login.RootPassword"));
    assertTrue(wizard.session().isLoggedIn());

    page = overview("Root-03", "secret");
    // The password is right this time, so the refusal comes from the community string alone.
    assertTrue(page, page.contains("did not answer to the SNMP read-only community"));
  }
}
