/*
 * Checks the rules the trunk jobs follow, in PC simulation, without going through HTTP. Each test
 * gets a fresh simulated session. Diagnostic state tables and the configuration page run against a
 * recording page: output lines and redirect choices are collected in two lists, and waits take no
 * time. The tests then judge each job only by what it wrote, where it redirected, the results it
 * holds and the error recorded on the session. The configure helper puts a one-trunk list, its
 * index and a usage into the session the way ConfigProgress reads them.
 */
package com.jaltatia.si.aiw.trunks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.velocity.context.Context;
import org.junit.Before;
import org.junit.Test;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

/**
 * The rules the trunk jobs rest on, in PC simulation: which boards the diagnostics know, how the
 * analog test retries, and what the trunk configuration refuses.
 */
public class TrunkRulesTest {

  /**
   * Rebuilt before every test, so objects a test stores in the session do not reach the next test.
   */
  private SessionManager sessMgr;
  /**
   * Filled by Page and by the ConfigProgress in configure; JUnit creates a new instance for each
   * test method, so both lists start empty.
   */
  private final List<String> output = new ArrayList<String>();
  private final List<String> choices = new ArrayList<String>();

  /** Records what a progress page writes instead of writing a response; waits take no time. */
  private class Page extends ProgressBase {
    /**
     * The state tables reach the session through the page, so they run against this test's
     * simulated session.
     */
    @Override
    public SessionManager getSessMgr() {
      return sessMgr;
    }

    @Override
    public void output(String message) {
      output.add(message);
    }

    @Override
    public void redirect(String choice) {
      choices.add(choice);
    }

    /**
     * Left empty so that the waits between retries in the state tables cost no time.
     */
    @Override
    public void sleep(int seconds) {
    }
  }

  @Before
  public void session() throws Exception {
    // Files.deleteOnExit removes a directory only if it is empty at exit, so files the session
    // writes there can keep it.
    File data = Files.createTempDirectory("aiw-data").toFile();
    data.deleteOnExit();
    // The data path is passed with a trailing separator.
    sessMgr = new SessionManager(true, data.getPath() + File.separator, "", "",
        new WorkFlow(new Properties()), "login.Overview");
  }

  /**
   * DS1 trunks in these tests differ only in usage, which is what classifyBoard and ConfigProgress
   * look at for a DS1 card.
   */
  private DS1TrunkDescription ds1(String usage) {
    DS1TrunkDescription trunk = new DS1TrunkDescription(sessMgr);
    trunk.setLocation("001V2");
    trunk.setBoardType("T1/E1");
    trunk.setBoardCode("MM710");
    trunk.setUsageType(usage);
    return trunk;
  }

  @Test
  public void diagnosticsKnowTheBoardsByUsageOrCode() {
    DiagProgress diag = new DiagProgress();
    // Set directly because no init runs to give the job its session.
    diag.sessMgr = sessMgr;
    String[] usages = {"ISDN-PRI T1", "ISDN-PRI E1", "T1", "E1", "J1"};
    // Paired with usages by index; "J1" gets -1, the value for a board the diagnostics do not
    // know.
    int[] kinds = {1, 2, 3, 4, -1};
    for (int i = 0; i < usages.length; i++)
      assertEquals(usages[i], kinds[i], diag.classifyBoard(ds1(usages[i])));
    // BRI and analog cards are classified by board code; each pair holds a code and its expected
    // kind as text, parsed before comparing.
    String[][] boards = {{"MM720", "20"}, {"MM722", "21"}, {"2BRIIM", "21"}};
    for (String[] b : boards)
      assertEquals(b[0], Integer.parseInt(b[1]),
          diag.classifyBoard(new BRITrunkDescription(sessMgr, "001V3", b[0])));
    // An unknown analog code also maps to -1.
    boards = new String[][] {{"MM711", "10"}, {"MM714", "11"}, {"4T2LIM", "30"}, {"MM7XX", "-1"}};
    for (String[] b : boards)
      assertEquals(b[0], Integer.parseInt(b[1]),
          diag.classifyBoard(new AnalogTrunkDescription(sessMgr, "001V1", b[0])));
  }

  @Test
  public void analogTestIsTriedFiveTimesBeforeTheModuleIsBlamed() throws Exception {
    // the simulated board answers test 52 with ABORT 2100 (no connection) every time
    Page page = new Page();
    StateTable table = new StateTableAnalogT52(page, new AnalogTrunkDescription(sessMgr, "001V1", "MM711"));
    // No redirect before process, so any choice seen afterwards comes from processing.
    assertTrue(choices.isEmpty());
    table.process(page);
    // Counts the announcements: five runs with four retry lines between them, so the fifth failure
    // ends the loop without announcing a retry.
    int runs = 0, retries = 0;
    for (String line : output) {
      runs += line.equals("Running test 52 on the board...") ? 1 : 0;
      retries += line.equals("The test did not pass; it is run again.") ? 1 : 0;
    }
    assertEquals(5, runs);
    assertEquals(4, retries);
    // After the last failed run the table holds one result and no redirect, which means it ends
    // without asking the user.
    assertEquals(1, table.getResults().size());
    DiagnosticsOutput result = (DiagnosticsOutput) table.getResults().get(0);
    assertEquals("The analog board could not be reached.", result.getProblem());
    assertEquals("Replace the media module, then run the diagnostics again.", result.getResolution());
    assertTrue(choices.isEmpty());
  }

  @Test
  public void test144IsRunAgainWhenTheBoardIsNotHyperactive() throws Exception {
    // test 144 aborts with 2000; the board is reset, is not hyperactive, and 144 then passes
    Page page = new Page();
    DS1TrunkDescription trunk = ds1("T1");
    // Canned results make test 144 abort with code 2000 on this trunk.
    trunk.setCannedTestResults("144", "ABORT", "2000");
    StateTable table = new StateTableDS1T144(page, trunk);
    // process returns true with no redirect, and the next table is the one for test 145, so the
    // sequence moves on.
    assertTrue(table.process(page));
    assertTrue(choices.toString(), choices.isEmpty());
    assertTrue(table.getNextStateTable() instanceof StateTableDS1T145);
  }

  @Test
  public void test146PassingAfterTheBoardResetsIsReported() throws Exception {
    Page page = new Page();
    DS1TrunkDescription trunk = ds1("T1");
    // Test 146 fails with no code; the table reports a pass because the test passes after the
    // board reset.
    trunk.setCannedTestResults("146", "FAIL", "");
    StateTable table = new StateTableDS1T146(page, trunk);
    table.process(page);
    assertTrue(choices.toString(), choices.isEmpty());
    assertEquals(1, table.getResults().size());
    assertEquals("The DS1 board passed its tests.",
        ((DiagnosticsOutput) table.getResults().get(0)).getProblem());
  }

  /** ConfigProgress with the recording page around it. */
  private String configure(TrunkDescription trunk, String usage) throws Exception {
    // ConfigProgress takes the trunk from the vector at the index in Trunk.trunkIndex; "0" picks
    // the only element.
    Vector trunks = new Vector();
    trunks.add(trunk);
    sessMgr.storeObject("Trunk.trunkVector", trunks);
    sessMgr.setAttribute("Trunk.trunkIndex", "0");
    sessMgr.setAttribute("Trunk.trunkUsage", usage);
    new ConfigProgress() {
      @Override
      protected boolean init(SessionManager sm, Context ctx) {
        return true;
      }

      @Override
      public void output(String message) {
        output.add(message);
      }

      @Override
      public void redirect(String choice) {
        choices.add(choice);
      }
    }.process(sessMgr, null, null);
    // The first redirect; this throws IndexOutOfBoundsException if the page made none.
    return choices.get(0);
  }

  @Test
  public void configurationRefusesAnUnknownDs1Usage() throws Exception {
    // The usage comes from the Trunk.trunkUsage attribute, not the trunk: "J1" is refused with
    // redirect "5" and error 25104 left on the session.
    assertEquals("5", configure(ds1(""), "J1"));
    assertEquals(25104, sessMgr.getLastError());
  }

  @Test
  public void trunkWithoutATrunkGroupIsMarkedInErrorAndTheListGoesOn() throws Exception {
    // An empty PRI trunk group list, so no trunk group can be found for the trunk.
    sessMgr.storeObject("Trunk.priTrunkGroupVector", new Vector());
    DS1TrunkDescription trunk = ds1("");
    // Redirect "0" returns to the list; the trunk takes the usage from the attribute and gets
    // status "Error" in place of a refusal.
    assertEquals("0", configure(trunk, "ISDN-PRI T1"));
    assertEquals("Error", trunk.getConfigStatus());
    assertEquals("ISDN-PRI T1", trunk.getUsageType());
    assertTrue(output.toString(), output.contains("There is no trunk group for this trunk; it is marked in error."));
  }
}
