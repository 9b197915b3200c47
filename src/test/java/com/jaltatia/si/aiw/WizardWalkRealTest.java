package com.jaltatia.si.aiw;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The whole wizard from its start to its last page with the real interface classes against the
 * stand-ins (a G350 gateway), as WizardWalkTest walks it: with a worksheet, the gateway's reset
 * and the call server's translations reset on the way.
 */
public class WizardWalkRealTest {

  private static Wizard wizard;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  @Test
  public void fromTheStartToTheLastPage() throws Exception {
    WizardWalkTest.walk(wizard, false);
  }
}
