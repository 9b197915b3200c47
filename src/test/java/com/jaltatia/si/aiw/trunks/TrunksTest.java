package com.jaltatia.si.aiw.trunks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.Wizard;
import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.BriTrunkBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MediaGatewayInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNameData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesIPInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SignalingGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;

/**
 * The trunks step against the call-server and gateway stand-ins (a G350 holding an analog, a
 * DS1 and a BRI media module once the call server knows it), walked over HTTP. The call server
 * starts with what the earlier steps leave: the gateway registered, trunk groups and a dial
 * access code.
 */
public class TrunksTest {

  /**
   * Shared by every test; started and logged in once in start.
   */
  private static Wizard wizard;
  /**
   * Administers the call server directly, both to prepare it and to check what the pages wrote.
   */
  private static InterfaceFactory admin;

  @BeforeClass
  public static void start() throws Exception {
    wizard = Wizard.start(false);
    wizard.login();
    // A second login through the login page with the password; the factory is taken from the
    // session after it.
    wizard.get("pageType=primary&page=login.Login");
    wizard.submit("pwd", "craft01");
    admin = wizard.session().getInterfaceFactory();
    MediaGatewayInterface mg = (MediaGatewayInterface) admin.createAdminInterface("MediaGateway");
    mg.setNumber(1);
    mg.setType("g350");
    mg.setName("branch");
    mg.setIdentifier("08IS12345678");
    mg.setNetworkRegion("1");
    mg.add();
    // Group 1 is the trunk group named "PSTN" used by the analog tests, group 2 the "BRI" group
    // and group 3 the "PRI" group; each TAC is "10" plus the number, so group 2 gets "102".
    addTrunkGroup(1, "co", "PSTN", null);
    addTrunkGroup(2, "isdn", "BRI", "PRI/BRI");
    addTrunkGroup(3, "isdn", "PRI", "PRI/BRI");
    DialplanAnalysisInterface dialplan =
        (DialplanAnalysisInterface) admin.createAdminInterface("DialplanAnalysis");
    // display loads the analysis form, setDialplanAnalysisData edits its first entry, and change
    // submits it.
    dialplan.display();
    dialplan.setDialplanAnalysisData(1, new DialplanAnalysisData("1", 3, "dac"));
    dialplan.change();
  }

  private static void addTrunkGroup(int number, String type, String name, String medium)
      throws Exception {
    TrunkGroupInterface tg = (TrunkGroupInterface) admin.createAdminInterface("TrunkGroup");
    tg.setGroupNumber(number);
    tg.setGroupType(type);
    tg.setGroupName(name);
    tg.setTAC("10" + number);
    // Null leaves the carrier medium unset, as for the co group.
    if (medium != null)
      tg.setCarrierMedium(medium);
    tg.add();
  }

  @AfterClass
  public static void stop() throws Exception {
    wizard.stop();
  }

  /** The trunk cards of gateway 1, loaded when the session has none yet. */
  private static String trunkList() throws Exception {
    // Opens the gateway list, then presses the first gateway to get its card list.
    wizard.get("pageType=primary&page=trunks.MGList");
    return wizard.press("gateway", "mgIndex", "0");
  }

  private static Vector<TrunkGroupMember> members(int group) throws Exception {
    TrunkGroupInterface tg = (TrunkGroupInterface) admin.createAdminInterface("TrunkGroup");
    tg.setGroupNumber(group);
    // display loads the group so that getMemberAssignments has data to return.
    tg.display();
    return tg.getMemberAssignments();
  }

  private static String configureAnalog() throws Exception {
    trunkList();
    // Card index 0 is the analog card; ports 1 and 2 are enabled and port 1 gets a phone number.
    wizard.press("analog", "trunkIndex", "0", "trunkusage0", "CO");
    return wizard.submit("trunkgroup", "PSTN", "enabled1", "y", "phonenumber1", "5551000",
        "enabled2", "y");
  }

  @Test
  public void inventoryListsTheGatewaysAndTheirTrunkCardsThenTheStepEnds() throws Exception {
    String page = wizard.get("pageType=primary&page=trunks.CrossConnect");
    page = wizard.submit();
    // The gateway row must show number 1 and its name.
    assertTrue(page, page.contains("<td>1</td><td>branch</td>") && page.contains("<td>3</td>"));
    page = wizard.press("gateway", "mgIndex", "0");
    assertTrue(page, page.contains("Trunk cards of media gateway 1 (branch)"));
    assertTrue(page, page.contains("<td>001V1</td><td>MM711</td><td>Analog</td>")
        && page.contains("<td>001V2</td><td>MM710</td><td>T1/E1</td>")
        && page.contains("<td>001V3</td><td>MM720</td><td>BRI</td>"));
    // The three cards read from the gateway are stored as the session's trunk list.
    assertEquals(3, ((Vector) wizard.session().getObject("Trunk.trunkVector")).size());
    // Each submit moves to the next page: card list, gateway list, IP trunks, then the endpoints
    // step.
    page = wizard.submit();
    assertTrue(page, page.contains("Show the trunk cards"));

    // then the IP trunks, and the step hands on to the endpoints with the trunks done
    page = wizard.submit();
    assertTrue(page, page.contains("IP Trunks"));
    page = wizard.submit();
    assertTrue(page, page.contains("Install the Endpoints"));
    // 2 marks the trunks step as done.
    assertEquals(2, wizard.session().getMajorStepStatus("trunks"));
  }

  @Test
  public void analogTrunkPortsJoinTheTrunkGroup() throws Exception {
    trunkList();
    String page = wizard.press("analog", "trunkIndex", "0", "trunkusage0", "CO");
    // The form offers ports up to enabled8.
    assertTrue(page, page.contains("Analog trunk 001V1 (MM711)") && page.contains("name=\"enabled8\""));
    page = wizard.submit("trunkgroup", "PSTN", "enabled1", "y", "phonenumber1", "5551000",
        "enabled2", "y");
    assertTrue(page, page.contains("<td>001V1</td><td>MM711</td><td>Analog</td>\n<td>CO</td>\n<td>Configured</td>"));
    Vector<TrunkGroupMember> members = members(1);
    // At least two, because other tests configure the same card too.
    assertTrue(members.toString(), members.size() >= 2);
    // A member port is the card location followed by a two-digit port, so port 1 of 001V1 is
    // "001V101", and the phone number becomes the member name.
    assertEquals("001V101", members.get(0).getPort());
    assertEquals("5551000", members.get(0).getName());
    assertEquals("001V102", members.get(1).getPort());
  }

  @Test
  public void autoSenseReturnsToTheTrunkForm() throws Exception {
    trunkList();
    wizard.press("analog", "trunkIndex", "0", "trunkusage0", "CO");
    // Auto-sense brings back the same trunk form.
    String page = wizard.press("autosense");
    assertTrue(page, page.contains("Analog trunk 001V1 (MM711)") && page.contains("name=\"phonenumber1\""));
  }

  @Test
  public void briTrunkIsConfiguredPortByPort() throws Exception {
    trunkList();
    // Card index 2 is the BRI card.
    String page = wizard.press("bri", "trunkIndex", "2", "trunkusage2", "ISDN-BRI");
    assertTrue(page, page.contains("BRI trunk 001V3 (MM720)") && page.contains("value=\"BRI\""));
    // The board fields are sent along with the port press, so the board form's values are carried
    // into the port page.
    String[] board = {"trunkgroup", "BRI", "dcpabc", "speech", "interface", "user", "protocol",
        "1 - USA & Canada", "syncsource", "Primary", "layer1stable", "y", "enabled1", "y"};
    String[] port = new String[board.length + 2];
    // The copy starts at offset 2 to leave room for portIndex and its value in front of the board
    // fields.
    System.arraycopy(board, 0, port, 2, board.length);
    port[0] = "portIndex";
    port[1] = "1";
    page = wizard.press("port", port);
    assertTrue(page, page.contains("BRI port 1, 001V3") && page.contains("name=\"spid1\""));
    // Saving the port returns to the board page, which now shows the port as Configured.
    page = wizard.submit("tei", "auto", "spid1", "5552000001", "endptid1", "01", "directory1", "5552000");
    assertTrue(page, page.contains("BRI trunk 001V3") && page.contains("<td>Configured</td>"));
    // Submitting the board fields again finishes the card, which returns to the card list.
    page = wizard.submit(board);
    assertTrue(page, page.contains("<td>001V3</td><td>MM720</td><td>BRI</td>\n<td>ISDN-BRI</td>\n<td>Configured</td>"));

    BriTrunkBoardInterface bri = (BriTrunkBoardInterface) admin.createAdminInterface("BriTrunkBoard");
    bri.setLocation("001V3");
    bri.display();
    // Read back in slot 1, 1: the SPID and directory number entered on the port page.
    assertEquals("5552000001", bri.getSPID(1, 1));
    assertEquals("5552000", bri.getDirectoryNumber(1, 1));
    // Port 1 of the BRI card joins group 2.
    assertEquals("001V301", members(2).get(0).getPort());
    // the gateway takes its clock from the BRI port
    assertEquals("V3 1,", wizard.session().getInterfaceFactory().createPmiInterface().getPrimaryClockSource());
  }

  @Test
  public void ds1TrunkIsConfiguredAsIsdnPri() throws Exception {
    trunkList();
    // Card index 1 is the DS1 card.
    String page = wizard.press("ds1", "trunkIndex", "1", "trunkusage1", "ISDN-PRI T1");
    assertTrue(page, page.contains("DS1 trunk 001V2 (MM710)") && page.contains("name=\"protocolversion\""));
    page = wizard.submit("trunkname", "carrier", "trunkgroup", "PRI", "framemode", "esf",
        "linecoding", "b8zs", "protocolversion", "a", "syncsource", "Primary",
        "configuretrunkgroupmembers", "y");
    assertTrue(page, page.contains("<td>001V2</td><td>MM710</td><td>T1/E1</td>\n<td>ISDN-PRI T1</td>\n<td>Configured</td>"));

    DS1Interface ds1 = (DS1Interface) admin.createAdminInterface("DS1");
    ds1.setLocation("001V2");
    ds1.display();
    assertEquals("isdn-pri", ds1.getSignalingMode());
    assertEquals("carrier", ds1.getName());
    // A T1 PRI carries 23 bearer channels, and each becomes a member of group 3.
    assertEquals(23, members(3).size());
    assertEquals("V2", wizard.session().getInterfaceFactory().createPmiInterface().getPrimaryClockSource());
  }

  @Test
  public void removedTrunkLeavesItsTrunkGroup() throws Exception {
    configureAnalog();
    // Removing configures nothing new; the card stays listed but shows Not Configured.
    String page = wizard.press("remove", "trunkIndex", "0");
    assertTrue(page, page.contains("<td>001V1</td><td>MM711</td><td>Analog</td>"));
    assertTrue(page, page.contains("<td>Not Configured</td>"));
    // No port of the removed card remains in group 1.
    for (TrunkGroupMember m : members(1))
      assertFalse(m.getPort(), m.getPort().startsWith("001V1"));
  }

  @Test
  public void diagnosticsFindTheAnalogBoardInService() throws Exception {
    configureAnalog();
    // The access date sent with the press is stored as the trunk's last diagnosis date.
    String page = wizard.press("diagnose", "trunkIndex", "0", "accessDate", "12/17/2026");
    assertTrue(page, page.contains("Diagnostic results of trunk 001V1 (MM711)"));
    assertTrue(page, page.contains("The analog trunk board passed its test and all its ports are in service."));
    assertEquals("12/17/2026", ((TrunkDescription) ((Vector) wizard.session().getObject("Trunk.trunkVector")).get(0)).getLastDiagDate());
    // Submitting the results returns to the card list.
    page = wizard.submit();
    assertTrue(page, page.contains("Trunk cards of media gateway 1"));
  }

  @Test
  public void ipTrunkIsAdministered() throws Exception {
    String page = wizard.get("pageType=primary&page=trunks.IPTrunkList");
    wizard.press("configure", "trunkIndex", "-1");
    page = wizard.submit("nodename", "branch1", "ipaddress", "127.0.0.5", "networkregion", "1",
        "avayafarend", "y", "trunkcount", "10", "nearendlistenportrangestart", "1720",
        "farendlistenportrangestart", "1720");
    // The new trunk row shows its name and address.
    assertTrue(page, page.contains("<td>branch1</td><td>127.0.0.5</td>"));
    IPTrunkDescription trunk =
        (IPTrunkDescription) ((Vector) wizard.session().getObject("Trunk.ipTrunkVector")).get(0);
    SignalingGroupInterface sg = (SignalingGroupInterface) admin.createAdminInterface("SignalingGroup");
    // The first signaling group must point at the node name entered on the form.
    sg.setGroupNumber((Integer) trunk.getSignalingGroupVector().get(0));
    sg.display();
    assertEquals("branch1", sg.getFarEndNodeName());
    // One member for each of the ten trunks asked for.
    assertEquals(10, members((Integer) trunk.getTrunkGroupVector().get(0)).size());
  }

  @Test
  public void ipTrunkNodeNameIsAddedPastAFullNodeNamesScreen() throws Exception {
    // 32 more node names, so the first screen of 32 entries holds no free entry
    NodeNamesIPInterface names = (NodeNamesIPInterface) admin.createAdminInterface("NodeNamesIP");
    names.setArgument("zz");
    names.display();
    for (int i = 1; i <= 32; i++)
      names.setNodeName(i, new NodeNameData("zz" + (10 + i), "127.0.1." + i));
    names.change();
    wizard.get("pageType=primary&page=trunks.IPTrunkList");
    wizard.press("configure", "trunkIndex", "-1");
    wizard.submit("nodename", "zzz", "ipaddress", "127.0.0.7", "networkregion", "1",
        "avayafarend", "y", "trunkcount", "10", "nearendlistenportrangestart", "1740",
        "farendlistenportrangestart", "1740");
    Vector trunks = (Vector) wizard.session().getObject("Trunk.ipTrunkVector");
    IPTrunkDescription trunk = (IPTrunkDescription) trunks.lastElement();
    try {
      assertEquals("zzz", trunk.getNodeName());
      names.setArgument("zzz");
      // A listing that starts at "zzz" holds the new name in its first entry, with the address
      // given on the form.
      names.display();
      assertEquals("127.0.0.7", names.getNodeName(1).getIpAddress());
    }
    finally {
      // the other IP trunk case reads the first trunk of the list
      trunks.remove(trunk);
    }
  }

  @Test
  public void ipTrunkOfTwoGroupsPairsEachSignalingGroupWithItsOwnTrunkGroup() throws Exception {
    wizard.get("pageType=primary&page=trunks.IPTrunkList");
    wizard.press("configure", "trunkIndex", "-1");
    // 256 trunks are split over two signaling groups, each with its own trunk group.
    wizard.submit("nodename", "branch2", "ipaddress", "127.0.0.6", "networkregion", "1",
        "avayafarend", "y", "trunkcount", "256", "nearendlistenportrangestart", "1730",
        "farendlistenportrangestart", "1730");
    Vector trunks = (Vector) wizard.session().getObject("Trunk.ipTrunkVector");
    IPTrunkDescription trunk = (IPTrunkDescription) trunks.lastElement();
    try {
      assertEquals("branch2", trunk.getNodeName());
      assertEquals(2, trunk.getSignalingGroupVector().size());
      SignalingGroupInterface sg = (SignalingGroupInterface) admin.createAdminInterface("SignalingGroup");
      sg.setGroupNumber((Integer) trunk.getSignalingGroupVector().get(1));
      sg.display();
      // The second signaling group selects channels from the second trunk group, not the first.
      assertEquals(trunk.getTrunkGroupVector().get(1).toString(), sg.getTrunkGrpChannelSelection());
    }
    finally {
      // the other IP trunk case reads the first trunk of the list
      trunks.remove(trunk);
    }
  }
}
