package com.jaltatia.si.aiw.login;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;

/** The login step walked over HTTP in PC simulation. */
public class LoginStepTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(true);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void overviewLoginDiscoversAndAReturningUserResumes() throws Exception {
    String page = wizard.login();
    assertTrue(page, page.contains("Auto Discovery") && page.contains("DFL567393KK"));
    page = wizard.submit();
    assertTrue(page, page.contains("Existing IP Addresses"));

    // a new browser session logs in again and resumes where the user was
    wizard.newSession();
    page = wizard.login();
    assertTrue(page, page.contains("Existing IP Addresses"));
  }
}
