/*
 * Runs one wizard for the whole class against a gateway listed as model G450 and checks its FRU
 * status page twice: once with the root login that works, and once with a root password the
 * gateway refuses. Both tests share the session opened in start, so the failing test puts the
 * password back in a finally block.
 */
package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;

/** The FRU status page against the gateway stand-in as a G450. */
public class G450GatewayJobsTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    // A single entry maps the gateway's address to the G450 model, and the file has to be written
    // before Wizard.start reads it.
    Files.write(models.toPath(), "127.1.1.11=G450\n".getBytes(StandardCharsets.ISO_8859_1));
    wizard = Wizard.start(false, models);
    wizard.open();
    wizard.submit("loginName", "root", "password", "root", "snmpCommunity", "public");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void fruStatusShowsTheFansPowerSuppliesAndSupervisor() throws Exception {
    String page = wizard.get("pageType=primary&page=mediaGateway.FRUStatus");
    assertTrue(page, page.contains("<td>UNIT #1 Fan tray</td><td> FAN-TRAY</td><td> none</td>")
        && page.contains("SOCKET #2 Power supply") && page.contains("SUPERVISOR BOARD"));
  }

  @Test
  public void fruStatusUnreadableEndsOnTheErrorPage() throws Exception {
    // Only the session attribute changes, so the page's next read of the gateway fails and ends on
    // the error page instead of the status table.
    wizard.session().setAttribute("login.RootPassword", "wrong");
    try {
      String page = wizard.get("pageType=primary&page=mediaGateway.FRUStatus");
      assertTrue(page, page.contains("The FRU status could not be read from the gateway."));
    }
    finally {
      wizard.session().setAttribute("login.RootPassword", "root");
    }
  }
}
