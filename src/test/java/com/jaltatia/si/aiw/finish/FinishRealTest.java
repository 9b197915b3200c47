package com.jaltatia.si.aiw.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;

/** The finish step against the gateway stand-in (a G350): its root password and its address. */
public class FinishRealTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
    wizard.login();
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void changesTheGatewayRootPasswordAndShowsItsAddress() throws Exception {
    // the address the media gateway step gave the gateway
    PmiInterface pmi = wizard.session().getInterfaceFactory().createPmiInterface();
    pmi.setPmiIpAddress("1", "192.0.2.50", "255.255.255.0");

    wizard.get("pageType=primary&page=finish.Password");
    String page = wizard.submit("currentPassword", "root", "newPassword", "Gw-2025");
    assertTrue(page, page.contains("When the dadmin login is no longer needed"));
    page = wizard.submit();
    assertTrue(page, page.contains("class=\"dmAddress\">192.0.2.50<"));

    // a new visit logs in to the gateway with the new password
    wizard.newSession();
    wizard.get("pageType=primary&page=finish.Password");
    page = wizard.submit("loginName", "root", "password", "Gw-2025", "snmpCommunity", "public");
    assertTrue(page, page.contains("name=\"currentPassword\""));
    assertEquals("Gw-2025", wizard.session().getAttribute("login.RootPassword"));
  }
}
