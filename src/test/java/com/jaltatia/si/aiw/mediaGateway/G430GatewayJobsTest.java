package com.jaltatia.si.aiw.mediaGateway;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;

/** The firmware download page against the gateway stand-in as a G430. */
public class G430GatewayJobsTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    Files.write(models.toPath(), ("resetSeconds=1\n127.1.1.11=G430\n"
        + "127.1.1.11.modules=1:ICC,2:MM711,3:MM712,4:MM710,8:MM712\n")
        .getBytes(StandardCharsets.ISO_8859_1));
    wizard = Wizard.start(false, models);
    wizard.open();
    // The login is done once for the class, so the test starts on a logged-in session.
    wizard.submit("loginName", "root", "password", "root", "snmpCommunity", "public");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void moduleInTheLastSlotIsUpgraded() throws Exception {
    byte[] image = new byte[1024];
    // The byte at offset 16 is 20, and after the refresh the list shows 20 beside the slot's 12.
    image[16] = 20;
    Files.write(new File(System.getProperty("aiw.commandRoot"), "tftpboot/mm712v20.fdl").toPath(),
        image);
    wizard.get("pageType=primary&page=mediaGateway.FirmwareList");
    String page = wizard.press("refresh", "pagefirmlist", "pagefirmlist");
    assertTrue(page, page.contains("<td>V8 MM712</td><td>12</td><td>20</td>"));

    // V8 is position 9, the last of the G430's eight slots
    page = wizard.press("download", "index", "0,0,0,0,0,0,0,0,0,1");
    // After the download, the V8 row shows 20 where it showed 12.
    assertTrue(page, page.contains("<td>V8 MM712</td><td>20</td>"));
  }
}
