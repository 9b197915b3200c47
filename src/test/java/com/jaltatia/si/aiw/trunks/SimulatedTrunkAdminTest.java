package com.jaltatia.si.aiw.trunks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;
import com.jaltatia.si.aiw.interfaceObjects.ossi.BusyoutTrunkInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListAARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListUniformDialplanInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ReleaseTrunkInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ResetBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;

/**
 * The trunk pages' customer-option answers and trunk commands in PC simulation, through
 * InterfaceFactory(sessMgr, true) as the trunk code reaches them.
 */
public class SimulatedTrunkAdminTest {

  private static SessionManager sessMgr;

  @BeforeClass
  public static void session() throws Exception {
    File data = Files.createTempDirectory("aiw-data").toFile();
    data.deleteOnExit();
    sessMgr = new SessionManager(true, data.getPath() + File.separator, "", "",
        new WorkFlow(new Properties()), "login.Overview");
  }

  @Test
  public void customerOptionsAreTheAdministeredOnes() throws Exception {
    // as the trunk list pages set it up for the session
    new ProgressUtilities(sessMgr, null).setupSysParamCustOptManager();
    SysParamCustOptManager options =
        (SysParamCustOptManager) sessMgr.getObject("Trunk.sysparamcustoptManager");
    options.update();

    // the simulated call server has every option on, 10 DS1 echo cancellers and none in use
    assertEquals("y", options.getQSIGBasicSupplementaryServicesFeature());
    assertEquals("y", options.getPrivateNetworking());
    assertEquals("y", options.getDS1EchoCancellation());
    assertEquals(10, options.getAvailableDS1EchoCancellation());
    assertEquals("y", options.getUniformDialingPlan());
    assertEquals("y", options.getISDNPRI());
    assertEquals("y", options.getISDNBRI());
  }

  @Test
  public void trunkCommandsAnswerFromTheSimulatedSystem() throws Exception {
    InterfaceFactory factory = sessMgr.getInterfaceFactory();

    // diagnostics reset the board at the trunk's location: PASS only for a board that is there
    ResetBoardInterface reset = (ResetBoardInterface) factory.createAdminInterface("ResetBoard");
    assertEquals("PASS", ((TestResultData) reset.run("001V2").firstElement()).getResult());
    assertEquals("NO BOARD", ((TestResultData) reset.run("002V7").firstElement()).getResult());

    // busyout and release of a trunk group pass on each of its ports
    BusyoutTrunkInterface busyout = (BusyoutTrunkInterface) factory.createAdminInterface("BusyoutTrunk");
    ReleaseTrunkInterface release = (ReleaseTrunkInterface) factory.createAdminInterface("ReleaseTrunk");
    busyout.setTrunkId("3");
    busyout.execute();
    release.setTrunkId("3");
    release.execute();
    for (Vector results : new Vector[] {busyout.getData(), release.getData()}) {
      assertTrue(results.size() > 0);
      BusyoutReleaseData first = (BusyoutReleaseData) results.firstElement();
      assertEquals("PASS", first.getResult());
      assertTrue(first.getPort(), first.getPort().matches("\\d{3}V\\d{3}"));
    }
    ReleaseTrunkInterface noTrunk = (ReleaseTrunkInterface) factory.createAdminInterface("ReleaseTrunk");
    try {
      noTrunk.execute();
      fail("released no trunk");
    } catch (OssiAdminException e) {
      // the page reports "Failed To Release Trunk Group"
    }

    // routing loads: the simulated system holds no AAR analysis and no uniform dial plan entries
    ListAARAnalysisInterface aar = (ListAARAnalysisInterface) factory.createAdminInterface("ListAARAnalysis");
    aar.setArgument("route 1");
    aar.list();
    ListUniformDialplanInterface udp = (ListUniformDialplanInterface) factory.createAdminInterface("ListUniformDialplan");
    udp.setArgument("insert 3");
    udp.list();
    try {
      aar.getResult();
      fail("AAR entries listed");
    } catch (OssiNullPointerException e) {
      // as on the call server: nothing listed
    }
    try {
      udp.getResult();
      fail("dial plan entries listed");
    } catch (OssiNullPointerException e) {
      // ProgressUtilities then leaves the routing incomplete
    }
  }
}
