/*
 * Starts a wizard over a models file with one P330 entry and ten G700 entries. It then walks the
 * firmware list, the check of one gateway, a refresh and a module download for that gateway. The
 * image file is written into the tftpboot directory under the aiw.commandRoot property before the
 * list is opened, so it is already in place when the check and download pages are used.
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

/** The firmware check of one media gateway of a full G700 stack, against the gateway stand-in. */
public class G700FirmwareCheckTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    File models = File.createTempFile("gateways", ".properties");
    // a full stack of ten: the tenth G700 sits at 127.1.1.20
    StringBuilder stack = new StringBuilder("resetSeconds=1\n127.1.1.1=P330\n");
    // i runs from 11 to 20 inclusive, so the loop writes ten G700 lines. The list later shows
    // serials ending 11 and 20 in rows 1 and 10.
    for (int i = 11; i <= 20; i++) {
      stack.append("127.1.1.").append(i).append("=G700\n");
    }
    Files.write(models.toPath(), stack.toString().getBytes(StandardCharsets.ISO_8859_1));
    wizard = Wizard.start(false, models);
    wizard.open();
    wizard.submit("loginName", "root", "password", "root", "snmpCommunity", "public");
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void aGatewayOfTheStackIsCheckedRefreshedAndItsModuleUpgraded() throws Exception {
    // The image is 1024 zero bytes except byte 16, which is set to 20. The check page then shows
    // 20 after the 12 in the module's row.
    byte[] image = new byte[1024];
    image[16] = 20;
    Files.write(new File(System.getProperty("aiw.commandRoot"), "tftpboot/mm712v20.fdl").toPath(),
        image);
    String page = wizard.get("pageType=primary&page=mediaGateway.FirmwareList");
    assertTrue(page, page.contains("<td>1</td><td>08IS000011</td>")
        && page.contains("<td>10</td><td>08IS000020</td>"));

    page = wizard.press("check", "index", "1");
    assertTrue(page, page.contains("Media Gateway Firmware Check")
        && page.contains("<td>V3 MM712</td><td>12</td><td>20</td>"));
    page = wizard.press("refresh");
    assertTrue(page, page.contains("<td>V3 MM712</td><td>12</td><td>20</td>"));

    // V3 is position 5; without failures the results page leads back to the list
    page = wizard.press("download", "index", "0,0,0,0,0,1,0");
    assertTrue(page, page.contains("Choose a media gateway to check its firmware."));
    page = wizard.press("check", "index", "1");
    // After the download the row holds the single value 20 where it showed 12 and 20 before, so
    // the check reflects the upgraded module.
    assertTrue(page, page.contains("<td>V3 MM712</td><td>20</td>"));
  }
}
