/*
 * Drives the gateway interface classes built by InterfaceFactory with stubs off, over telnet and
 * SNMP, against a stub that runs one gateway per loopback address from LAYOUT. Setup writes LAYOUT
 * as a properties file and starts the gateways with a temporary TFTP folder. Firmware tests write
 * small image files into that folder with image(), and the interfaces fetch them from there.
 * Progress messages from downloads are collected through PB. The tests read and write shared
 * gateways, and the reset test waits for its gateway to answer again, so every test uses addresses
 * chosen to keep clear of the others.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaltatia.si.aiw.infrastructure.InterfaceFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;

import stubs.gateway.Gateways;

/**
 * The gateway interface classes as InterfaceFactory creates them (pcStubs off), over telnet and
 * SNMP against the gateway stand-in: one gateway of each model on its own loopback address.
 */
public class GatewayImplTest {

  /**
   * One property per entry: each address maps to a model, the passwordExpired suffix marks one
   * G350 whose password must be changed first, and resetSeconds controls how long a reset gateway
   * stays away.
   */
  private static final String[] LAYOUT = {"resetSeconds=1", "127.1.1.1=P330", "127.1.1.11=G700",
      "127.1.1.12=G700", "127.1.1.21=G250-BRI", "127.1.1.22=G350", "127.1.1.23=G430",
      "127.1.1.24=G450", "127.1.1.25=G350", "127.1.1.25.passwordExpired=true", "127.1.1.26=G350"};

  private static InterfaceFactory factory;
  private static Gateways gateways;
  private static File tftp;
  /**
   * Collects every progress message from the downloads, so the reset test can look for the
   * Executing line.
   */
  private static final List<String> progress = new ArrayList<>();
  /**
   * output is synchronized because download progress may arrive from other threads while the list
   * is being appended to.
   */
  private static final ProgressBase PB = new ProgressBase() {
    public synchronized void output(String message) {
      progress.add(message);
    }
  };

  @BeforeClass
  public static void start() throws IOException {
    // The trailing separator is added because the path is passed as a directory prefix to
    // SessionManager.
    String data = Files.createTempDirectory("aiw-data").toString() + File.separator;
    // The first argument, false, turns off PC stubs so the factory creates the real telnet and
    // SNMP classes, and the empty WorkFlow is enough because no pages are used.
    factory = new SessionManager(false, data, data, data, new WorkFlow(new Properties()),
        "login.Login").getInterfaceFactory();
    tftp = Files.createTempDirectory("tftpboot").toFile();
    File models = new File(data, "gateways.properties");
    Files.write(models.toPath(), Arrays.asList(LAYOUT));
    // The stub reads the layout file written above and serves images from the tftp folder.
    gateways = Gateways.start(models, tftp);
  }

  @AfterClass
  public static void stop() {
    gateways.close();
  }

  /** An image file of 1 KB with the given bytes at the given offsets (negative: from the end). */
  private static String image(String name, int... offsetAndBytes) throws IOException {
    // Each file is 1024 bytes of zeros, and each offset and byte pair overwrites one position; a
    // negative offset counts from the end, so -44 writes at 1024 - 44 = 980.
    try (RandomAccessFile f = new RandomAccessFile(new File(tftp, name), "rw")) {
      f.setLength(1024);
      for (int i = 0; i < offsetAndBytes.length; i += 2) {
        f.seek(offsetAndBytes[i] < 0 ? 1024 + offsetAndBytes[i] : offsetAndBytes[i]);
        f.write(offsetAndBytes[i + 1]);
      }
    }
    return name;
  }

  /**
   * Builds a PMI interface for the given address; the tests call it for G350 addresses.
   */
  private static PmiInterface g350(String address) {
    PmiInterface pmi = factory.createPmiInterface();
    pmi.setServerName(address);
    return pmi;
  }

  @Test
  public void configurationListOfEachModel() throws Exception {
    // With no address set, getGatewayType() finds the G700 entry in the layout and returns 1.
    assertEquals("the G700 at 127.1.1.11 decides the type", 1, factory.getGatewayType());

    G350MediaGateway g350 = new G350MediaGateway();
    g350("127.1.1.22").getMgInfo(g350);
    assertEquals("G350", g350.getMgType());
    assertEquals("08IS000022", g350.getPmiSN());
    assertEquals("26.31.0", g350.getPmiFw());
    assertEquals("26.31.0", g350.getPmiEWFw());
    assertEquals("MM712", g350.getMmType(2));
    assertEquals("08IS000022M2", g350.getMmSN(2));
    // A slot with no module reads back as N/A, here slot 5 of the G350 and similar slots on the
    // other models.
    assertEquals("N/A", g350.getMmType(5));

    G250Interface g250i = factory.createG250Interface();
    g250i.setServerName("127.1.1.21");
    G250MediaGateway g250 = new G250MediaGateway();
    g250i.getMgInfo(g250);
    assertEquals("G250-BRI", g250.getMgType());
    assertEquals("MM720", g250.getMmType(3));
    assertEquals("N/A", g250.getMmType(4));

    G430Interface g430i = factory.createG430Interface();
    g430i.setServerName("127.1.1.23");
    G430MediaGateway g430 = new G430MediaGateway();
    g430i.getMgInfo(g430);
    assertEquals("G430", g430.getMgType());
    assertEquals("MM710", g430.getMmType(4));
    assertEquals("N/A", g430.getMmType(8));

    G450Interface g450i = factory.createG450Interface();
    g450i.setServerName("127.1.1.24");
    G450MediaGateway g450 = new G450MediaGateway();
    g450i.getMgInfo(g450);
    assertEquals("G450", g450.getMgType());
    assertEquals("08IS000024", g450.getPmiSN());
    assertEquals("MM716", g450.getMmType(4));

    StackInterface stack = factory.createStackInterface();
    // The internal stack master is the P330 address from the layout, with two slots.
    assertEquals("127.1.1.1", stack.getInternalStackMaster());
    assertEquals("2", stack.getNumberOfSlots());
    MediaGateway g700 = new MediaGateway();
    // The MGP call and the stack call fill different fields of the same MediaGateway object, so
    // both are needed before the type, serial and firmware fields can be checked.
    factory.createMgpInterface().getMgInfo(g700, 1);
    stack.getStackInfo(g700, 1);
    assertEquals("G700", g700.getMgType());
    assertEquals("08IS000011", g700.getMgpSN());
    assertEquals("MM710", g700.getV1());
    assertEquals("N/A", g700.getV4());
    assertEquals("4.5.14", g700.getI960SWFw());
    assertEquals("3.12.1", g700.getI960EWFw());
  }

  @Test
  public void addressesSetOverTelnetAreReadBack() throws Exception {
    G430Interface g430 = factory.createG430Interface();
    g430.setServerName("127.1.1.23");
    // The arguments are VLAN, address and netmask, and each one is read back separately below.
    g430.setPmiIpAddress("5", "10.1.1.5", "255.255.255.0");
    g430.setPmiDefaultGateway("10.1.1.254");
    assertEquals("5", g430.getPmiVlan());
    assertEquals("255.255.255.0", g430.getPmiNetmask());
    assertEquals("10.1.1.5", g430.getPmiIpAddress());
    assertEquals("10.1.1.254", g430.getPmiDefaultGateway());

    MgpInterface mgp = factory.createMgpInterface();
    mgp.setServerName("127.1.1.11");
    mgp.setMgpIpAddress("7", "10.2.0.5", "255.255.0.0");
    mgp.setMgpDefaultGateway("0.0.0.0", "10.2.0.254", "0.0.0.0");
    assertEquals("7", mgp.getMgpVlan());
    assertEquals("255.255.0.0", mgp.getMgpNetmask());
    assertEquals("10.2.0.5", mgp.getMgpIpAddress());
    // Of the three default gateways passed, only the second was non-zero, and the routes come back
    // as two zeros then that address.
    assertEquals(Arrays.asList("0.0.0.0", "0.0.0.0", "10.2.0.254"), mgp.getIpRoutes());

    StackInterface stack = factory.createStackInterface();
    stack.setServer("127.1.1.1");
    stack.setStackIpAddress("3", "10.3.0.2", "255.255.255.0");
    stack.setDefaultGateway("0.0.0.0", "10.3.0.254");
    assertEquals("3", stack.getStackVlan());
    assertEquals("255.255.255.0", stack.getStackNetmask());
    assertEquals("10.3.0.2", stack.getStackMaster());
    assertEquals(Arrays.asList("0.0.0.0", "10.3.0.254"), stack.getIpRoutes());
  }

  @Test
  public void mgcListSetIsShownBack() throws Exception {
    G450Interface g450 = factory.createG450Interface();
    g450.setServerName("127.1.1.24");
    // Clearing first makes the list exactly the two added entries, whatever an earlier test or run
    // left on the gateway.
    g450.clearMgcList();
    g450.addMgc("10.0.0.1");
    g450.addMgc("10.0.0.2");
    assertEquals(Arrays.asList("10.0.0.1", "10.0.0.2"), g450.getMgcList());

    MgpInterface mgp = factory.createMgpInterface();
    mgp.setServerName("127.1.1.11");
    mgp.clearMgcList();
    mgp.addMgc("10.0.0.3");
    assertEquals(Arrays.asList("10.0.0.3"), mgp.getMgcList());
  }

  @Test
  public void snmpTrapsAndAuthFileStatusAreRead() throws Exception {
    PmiInterface pmi = g350("127.1.1.22");
    pmi.setSnmpTrap("10.0.0.9", "public");
    assertEquals(Arrays.asList("10.0.0.9", "public"), pmi.getSnmpTrap());
    try {
      // A community with no view is refused with the exception message shown below.
      pmi.setSnmpTrap("10.0.0.8", "unknown");
      fail("a community without a view is refused");
    }
    catch (Exception e) {
      assertEquals("Community Name is not valid!", e.getMessage());
    }
    // The auth file status reads Not Installed on this gateway.
    assertEquals("Not Installed", pmi.showAuthStatus());
  }

  @Test
  public void rootLogin() throws Exception {
    PmiInterface pmi = g350("127.1.1.22");
    // Setting a wrong password on the same interface object makes its next login check fail, for
    // the PMI and the stack alike.
    assertTrue(pmi.isLoginCorrect());
    pmi.setPassword("wrong");
    assertFalse(pmi.isLoginCorrect());
    StackInterface stack = factory.createStackInterface();
    stack.setPassword("wrong");
    assertFalse(stack.isLoginCorrect());
    // nothing answers at 127.1.1.9: no stack master there
    StackImpl none = new StackImpl();
    none.setServer("127.1.1.9");
    assertFalse(none.isStackMaster());

    // This G350 is the one marked passwordExpired, so its first login check throws until
    // changePmiPassword sets a new password.
    PmiInterface expired = g350("127.1.1.25");
    try {
      expired.isLoginCorrect();
      fail("the expired password must be changed first");
    }
    catch (AiwTelnetChangePasswordException e) {
      expired.changePmiPassword("Fresh-9");
    }
    assertTrue(expired.isLoginCorrect());
    // A fresh interface given the new password logs in too, so the change held on the gateway and
    // not only in the first object.
    PmiInterface again = g350("127.1.1.25");
    again.setPassword("Fresh-9");
    assertTrue(again.isLoginCorrect());

    // another user's password leaves the login's own
    G430Interface g430 = factory.createG430Interface();
    g430.setServerName("127.1.1.23");
    // Setting the password of another user still lets this interface log in with its own login
    // afterwards.
    g430.setPmiPassword("audit", "Audit-1");
    assertTrue(g430.isLoginCorrect());
    // a change that fails to connect is reported, not passed as done
    g430.setServerName("127.1.1.9");
    try {
      g430.changePmiPassword("Fresh-9");
      fail("nothing answers at 127.1.1.9");
    }
    catch (AiwTelnetChangePasswordException e) {
    }
    try {
      g350("127.1.1.9").changePmiPassword("Fresh-9");
      fail("nothing answers at 127.1.1.9");
    }
    catch (AiwTelnetChangePasswordException e) {
    }
  }

  @Test
  public void firmwareDownloadThenResetRunsTheNewImage() throws Exception {
    PmiInterface pmi = g350("127.1.1.26");
    try {
      // Asking for a file that is not in the tftp folder raises FirmwareDownloadException whose
      // message contains not found.
      pmi.upgradePmiFirmware("B", "g350_missing.bin", "127.0.0.1", PB);
      fail("a file the tftp server lacks fails the download");
    }
    catch (FirmwareDownloadException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("not found"));
    }
    // Bytes 27, 1 and 0 go at offsets 980, 981 and 982, which are the bytes this test expects read
    // back as 27.1.0 after the reset.
    pmi.upgradePmiFirmware("B", image("g350_sw_27_1_0.bin", -44, 27, -43, 1, -42, 0),
        "127.0.0.1", PB);
    assertTrue(progress.toString(), progress.contains(" Executing\r\n"));
    // The MGC added after selecting boot image B is never saved, so the reset should discard it.
    pmi.setPmiBootImage("B");
    pmi.addMgc("10.0.0.7");
    pmi.resetPmi();
    // Right after the reset the gateway does not answer; the loop then polls up to 20 times, 250
    // ms apart, about five seconds in all.
    assertFalse("a reset gateway is away a while", pmi.ableToConnect());
    for (int i = 0; i < 20 && !pmi.ableToConnect(); i++)
      Thread.sleep(250);
    assertEquals("27.1.0", pmi.getPmiFwVintage());
    assertEquals("B", pmi.getPmiBootImage());
    // The empty MGC list shows that the unsaved change was lost on reset.
    assertEquals("the change was not saved", new ArrayList<>(), pmi.getMgcList());
  }

  @Test
  public void streamedDownloadsOfMgpAndStack() throws Exception {
    MgpInterface mgp = factory.createMgpInterface();
    mgp.setServerName("127.1.1.11");
    // Writing byte 14 at offset 16 of the module image is what the test expects to read back as
    // vintage 14 for slot 3.
    mgp.upgradeMmFirmware("3", image("mm712v14.fdl", 16, 14), "127.0.0.1", PB);
    assertEquals("14", mgp.getMmFwVintage("3"));

    StackInterface stack = factory.createStackInterface();
    stack.setServer("127.1.1.1");
    // The software image carries 4, 6 and 2 at offsets 980 to 982, and the embedded web image
    // carries 3 and 13 at offsets 84 and 85, which the test expects back as 4.6.2 and 3.13.0 for
    // slot 2.
    stack.upgradeFirmware(image("viisa_4_6_2.exe", -44, 4, -43, 6, -42, 2),
        image("p330_ew_3_13_0.exe", 84, 3, 85, 13), "127.0.0.1", "2", PB);
    assertEquals("4.6.2", stack.getSWVersionFw(2));
    assertEquals("3.13.0", stack.getEWArchiveFw(2));
  }
}
