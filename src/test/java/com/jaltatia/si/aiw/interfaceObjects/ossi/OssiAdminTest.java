/*
 * Runs the OSSI admin classes against the stub call server through OpenConnectionImpl. Setup
 * starts the server on a free port, writes a network.prop pointing at it and an empty
 * varDefinition.prop, then opens one connection that every admin object shares through admin().
 * The tests cover add, list, display and remove, answers split over several records, and the error
 * texts the call server returns, which failure() pulls from OssiAdminException. The server state
 * carries over between tests, so each test works on its own extensions, groups and identifiers.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import stubs.callserver.CallServer;

/**
 * The administration commands of the ossi *Impl classes through the OSSI client replacement
 * against the call-server stand-in: add/list/display/remove, multi-record answers and the
 * call server's error texts the callers match.
 */
public class OssiAdminTest {

  /**
   * The folder is made and deleted by hand because it is static and used from the class-level
   * setup.
   */
  private static final TemporaryFolder TMP = new TemporaryFolder();
  private static CallServer server;
  private static OpenConnectionImpl conn;

  @BeforeClass
  public static void start() throws IOException {
    TMP.create();
    // Port 0 lets the server pick a free port, which the network file then takes from getPort().
    server = CallServer.start(0, new File("stubs/callserver-logins.properties"));
    File data = TMP.newFolder("data");
    Files.write(new File(data, "network.prop").toPath(), ("NetworkParameters.host=127.0.0.1\n"
        + "NetworkParameters.port=" + server.getPort() + "\n").getBytes(StandardCharsets.UTF_8));
    // An empty varDefinition.prop is enough for init, which reads it from the same data folder.
    Files.write(new File(data, "varDefinition.prop").toPath(), new byte[0]);
    conn = new OpenConnectionImpl();
    conn.setLogger(new AiwLogger("test"));
    // The final false and the data folder path are passed with the login, and the connection that
    // init opens is then shared by every admin object.
    conn.init("craft", "craft01", false, data.getPath());
  }

  @AfterClass
  public static void stop() {
    conn.close();
    server.close();
    TMP.delete();
  }

  /**
   * Gives an admin object the shared connection and a logger, and returns it with its own type so
   * callers can chain setters.
   */
  private static <T extends OssiAdminBase> T admin(T impl) {
    impl.setOssiConnection(conn.getOssiConnection());
    impl.setLogger(new AiwLogger("test"));
    return impl;
  }

  /**
   * Returns the message of the OssiAdminException the action throws, fails with AssertionError on
   * any other exception, and fails if nothing is thrown at all.
   */
  private static String failure(OssiRunnable r) {
    try {
      r.run();
    } catch (OssiAdminException e) {
      return e.getMessage();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
    throw new AssertionError("no error");
  }

  private interface OssiRunnable {
    void run() throws Exception;
  }

  @Test
  public void stationIsAddedListedDisplayedAndRemoved() throws Exception {
    ListStationImpl list = admin(new ListStationImpl());
    // no station yet: the list answers no records, and an empty result is refused
    list.list();
    try {
      list.getResult();
      throw new AssertionError("an empty list was answered");
    } catch (OssiNullPointerException expected) {
    }

    // The stations are added in the order 2010 then 2002, yet the list comes back sorted by
    // extension.
    for (String ext : new String[] {"2010", "2002"}) {
      StationImpl add = admin(new StationImpl());
      add.setExtension(ext);
      add.setType("2420");
      add.setPort("001v1" + ext.substring(2));
      add.setName("Desk " + ext);
      add.add();
    }
    list.list();
    Vector result = list.getResult();
    assertEquals(2, result.size());
    assertEquals("2002", ((ListStationResult) result.get(0)).getExtension());
    assertEquals("2010", ((ListStationResult) result.get(1)).getExtension());

    StationImpl station = admin(new StationImpl());
    station.setExtension("2010");
    station.display();
    assertEquals("Desk 2010", station.getName());
    assertEquals("2420", station.getType());
    // COR was never set, and the display returns 1 for it.
    assertEquals(1, station.getCOR());
    station.remove();
    // Once the station is removed, displaying it fails with the call server's not-assigned text.
    assertEquals("Identifier not assigned", failure(station::display));
  }

  @Test
  public void trunkMembersComeBackInBatchesAndAsStatusRecords() throws Exception {
    TrunkGroupImpl group = admin(new TrunkGroupImpl());
    group.setGroupNumber(5);
    group.setGroupType("isdn");
    group.setGroupName("IP trunks");
    // Seventy members is more than one answer can hold, so the display has to join several batches
    // of records.
    for (int m = 1; m <= 70; m++) {
      TrunkGroupMember member = new TrunkGroupMember();
      member.setPort(String.format("T%05d", m));
      member.setSignalingGrp("1");
      group.setMemberAssignment(member, m);
    }
    group.add();

    TrunkGroupImpl shown = admin(new TrunkGroupImpl());
    shown.setGroupNumber(5);
    shown.display();
    assertEquals("IP trunks", shown.getGroupName());
    assertEquals(70, shown.getNumOfAdministeredMembers());
    Vector members = shown.getMemberAssignments();
    // Index 60 is member 61, the first one past a batch boundary, and index 69 is the last member.
    assertEquals("T00061", ((TrunkGroupMember) members.get(60)).getPort());
    assertEquals("T00070", ((TrunkGroupMember) members.get(69)).getPort());

    StatusTrunkImpl status = admin(new StatusTrunkImpl());
    status.setTrunkNumber(5);
    status.status();
    // The status command returns one record per member, 70 in all; group 6 was never added, so its
    // status fails with the text below.
    assertEquals(70, status.getData().size());
    status.setTrunkNumber(6);
    assertEquals("Group not assigned, or group assigned but with no member",
        failure(status::status));
  }

  @Test
  public void aarEntriesAreShownFromTheStartValueAndListedByRoute() throws Exception {
    AARAnalysisImpl aar = admin(new AARAnalysisImpl());
    aar.setAARArgument("1");
    // The display before the change loads the current entries at the start value 1, and change()
    // then writes rows 1 and 2.
    aar.display();
    aar.setAARAnalysisData(1, new AARAnalysisData("3", 4, 4, "2", "aar", ""));
    aar.setAARAnalysisData(2, new AARAnalysisData("2", 4, 4, "7", "aar", ""));
    aar.change();

    aar.setAARArgument("25");
    // Displaying from 25 still starts with the entry for 3, because 25 comes after both entries
    // and the display moves on to the next one.
    aar.display();
    assertEquals("3", aar.getAARAnalysisData(1).getDialedString());

    ListAARAnalysisImpl list = admin(new ListAARAnalysisImpl());
    list.setArgument("route 7");
    // Only the entry routed to 7 matches; a route with no entries fails with the no-records text.
    list.list();
    assertEquals(1, list.getResult().size());
    assertEquals("2", ((AARAnalysisData) list.getResult().get(0)).getDialedString());
    list.setArgument("route 9");
    assertEquals("No records match the specified query options", failure(list::list));
  }

  @Test
  public void eachBusyoutSendsTheBoardSetOnIt() throws Exception {
    BusyoutBoardImpl first = admin(new BusyoutBoardImpl());
    first.setBoardName("001V1");
    BusyoutBoardImpl second = admin(new BusyoutBoardImpl());
    second.setBoardName("001V2");
    // The first busyout runs after the second object already has a different board set, and it
    // still sends its own board, so the board name is not shared between objects.
    first.execute();
    assertEquals("001V1", ((BusyoutReleaseData) first.getData().firstElement()).getPort());
  }

  @Test
  public void refusedChangesCarryTheCallServersText() throws Exception {
    MediaGatewayImpl first = admin(new MediaGatewayImpl());
    first.setName("Gateway one");
    first.setIdentifier("12JX34567890");
    first.add();
    MediaGatewayImpl second = admin(new MediaGatewayImpl());
    second.setIdentifier("12JX34567890");
    // A second gateway with the same identifier is refused with the already-assigned text.
    assertEquals("this value has already been assigned", failure(second::add));

    ChangeLoginImpl login = admin(new ChangeLoginImpl());
    login.setLoginId("craft");
    login.setPasswordAgingDays("400");
    // Aging days of 400 are refused, and 60 is then accepted on the same object.
    assertEquals("400 is an invalid entry; please press HELP", failure(login::change));
    login.setPasswordAgingDays("60");
    login.change();
  }
}
