package stubs.gateway;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

/**
 * Stand-in for one media gateway device: a G250/G350/G430/G450 (PMI family), a G700 media gateway
 * processor (MGP) or the P330 stack processor of the G700s. It keeps in memory what the device
 * keeps: the running and the saved configuration (one map of settings each), the logins, the
 * firmware banks, the media modules, the files downloaded from the tftp directory and the state
 * of the current download, and answers SNMP GETs from them. Its command line is {@link Cli}.
 */
final class Device {

  enum Family { PMI, MGP, STACK }

  static final String E = "1.3.6.1.4.1.6889.2.9.1.";
  static final String EW_FIRMWARE = "1.3.6.1.4.1.1751.2.53.2.1.1.6.10.11";
  static final String TFTP_FILE_DESC = "1.3.6.1.4.1.1751.2.53.2.1.1.4.10.";

  /** Media modules each model ships with: slot:module. */
  private static final Map<String, String> MODULES = Map.of("G250", "1:ICC,2:ANALOG",
      "G250-BRI", "1:ICC,2:ANALOG,3:MM720", "G250-DCP", "1:ICC,2:ANALOG,3:MM712",
      "G250-DS1", "1:ICC,2:ANALOG,3:MM710", "G350", "1:ICC,2:MM712,3:MM711,4:MM710",
      "G430", "1:ICC,2:MM711,3:MM712,4:MM710", "G450", "1:MM710,2:MM711,3:MM712,4:MM716",
      "G700", "1:MM710,2:MM711,3:MM712");
  /** Module type codes as firmware 22.10 and later numbers them. */
  private static final Map<String, Integer> TYPE_CODES = Map.of("ICC", 7, "MM710", 5, "MM711", 4,
      "MM712", 3, "MM714", 9, "MM716", 18, "MM720", 2, "MM722", 10, "ANALOG", 16);
  private static final long DOWNLOAD_MILLIS = 3000;

  final String address;
  final String model;
  final Family family;
  final File tftpDir;
  private final long resetMillis;
  private final String serial;

  /**
   * Running configuration; startup is what "copy running-config startup-config" saved. The MGP
   * and the stack processor have no such command: they keep each setting as it is set.
   */
  final Map<String, String> conf = new ConcurrentSkipListMap<>();
  private Map<String, String> startup;
  /** slot -> type code, name, serial, hardware vintage, suffix, firmware. */
  final Map<Integer, String[]> modules = new TreeMap<>();
  /** P330: stack position -> software version, web archive version of that G700. */
  final Map<Integer, String[]> members = new TreeMap<>();
  /** PMI: TFTP server file slot (16-21) -> description of the file held there. */
  final Map<Integer, String> tftpFiles = new TreeMap<>();
  final String[] banks = {"26.31.0", "25.33.0"};
  char bootBank = 'A';
  String firmware = banks[0];
  String ewFirmware = "26.31.0";
  String voipFirmware = "78";
  String authFile = "";
  volatile boolean passwordExpired;
  private volatile long downUntil;
  private Download download;
  final Set<Socket> sessions = ConcurrentHashMap.newKeySet();

  /** One download from the tftp directory, finished DOWNLOAD_MILLIS after it starts. */
  static final class Download {
    String key;
    String target;
    String[] files;
    String[] versions;
    String failure;
    long start;
    long end;
    boolean applied;
  }

  Device(String address, String model, Map<String, String> settings, File tftpDir,
      long resetMillis, int stackSize) {
    this.address = address;
    this.model = model;
    this.tftpDir = tftpDir;
    this.resetMillis = resetMillis;
    family = model.startsWith("G700") ? Family.MGP
        : model.startsWith("P330") ? Family.STACK : Family.PMI;
    serial = String.format("08IS%06d", Integer.parseInt(address.replaceAll(".*[.]", "")));
    String mods = settings.getOrDefault("modules", MODULES.getOrDefault(model, ""));
    for (String m : mods.split(",")) {
      if (m.contains(":")) {
        int slot = Integer.parseInt(m.split(":")[0]);
        String name = m.split(":")[1];
        modules.put(slot, new String[] {"" + TYPE_CODES.getOrDefault(name, 255), name,
            serial + "M" + slot, "2", "B", "12"});
      }
    }
    for (int i = 1; i <= stackSize; i++)
      members.put(i, new String[] {"4.5.14", "3.12.1"});
    factory();
    conf.put("user.root", settings.getOrDefault("password", "root"));
    startup = new TreeMap<>(conf);
    passwordExpired = Boolean.parseBoolean(settings.get("passwordExpired"));
  }

  /** The configuration the device leaves the factory with. */
  private void factory() {
    conf.clear();
    conf.put("hostname", family == Family.STACK ? "P330-1" : model + "-001");
    conf.put("user.root", "root");
    conf.put("snmp.ro", "public");
    conf.put("snmp.rw", "private");
    conf.put("snmp.trap", "public");
    conf.put("recovery.primary-search", "1");
    conf.put("recovery.total-search", "30");
    conf.put("recovery.transition-point", "1");
    conf.put("spantree", "enabled");
    conf.put("tftp-server", "OFF");
    // the PPP addresses the console (serial modem) and USB modem interfaces come with
    conf.put("console.ip", "10.3.248.253 255.255.255.252");
    conf.put("usb-modem.ip", "10.3.249.253 255.255.255.252");
    conf.put("pmi", "1");
    conf.put("vlan.1", "");
    conf.put("mgp", "1 0.0.0.0 0.0.0.0");
    conf.put("inband", "1 0.0.0.0 0.0.0.0");
  }

  String get(String key) {
    return conf.getOrDefault(key, "");
  }

  int position() {
    // MGPs sit at 127.1.1.11 to 127.1.1.19 for positions 1 to 9 and at 127.1.1.20 for 10
    return family == Family.MGP ? Integer.parseInt(address.replaceAll(".*[.]", "")) - 10 : 1;
  }

  boolean down() {
    return System.currentTimeMillis() < downUntil;
  }

  boolean login(String user, String password) {
    return password != null && password.equals(conf.get("user." + user));
  }

  /** The password given after login when the old one has expired; saved at once. */
  void changePassword(String user, String password) {
    conf.put("user." + user, password);
    startup.put("user." + user, password);
    passwordExpired = false;
  }

  void save() {
    startup = new TreeMap<>(conf);
  }

  /**
   * Drops every session and is unreachable for a while; starts with the saved configuration (an
   * MGP or the stack keeps each setting as it is made).
   */
  synchronized void reset() {
    finishDownload();
    if (family != Family.PMI)
      save();
    conf.clear();
    conf.putAll(startup);
    firmware = banks[bootBank - 'A'];
    download = null;
    downUntil = System.currentTimeMillis() + resetMillis;
    for (Socket s : sessions) {
      try {
        s.close();
      }
      catch (IOException e) {
        // gone already
      }
    }
  }

  /** Erases the configuration: factory settings, root/root, and a new password is demanded. */
  synchronized void nvramInit() {
    factory();
    startup = new TreeMap<>(conf);
    passwordExpired = true;
    reset();
  }

  /**
   * Starts a download of files from the tftp directory onto target: "bank:A", "ew", "module:3",
   * "voip", "auth", "tftp:16", "stack:2". Returns false when another download still runs.
   */
  synchronized boolean startDownload(String key, String target, String... files) {
    finishDownload();
    if (download != null && System.currentTimeMillis() < download.end)
      return false;
    Download d = new Download();
    d.key = key;
    d.target = target;
    d.files = files;
    d.versions = new String[files.length];
    d.start = System.currentTimeMillis();
    d.end = d.start + DOWNLOAD_MILLIS;
    if (target.startsWith("module:") && !modules.containsKey(slot(target)))
      d.failure = "No module in slot " + slot(target);
    for (int i = 0; i < files.length && d.failure == null; i++) {
      File f = new File(tftpDir, files[i]);
      if (!f.isFile())
        d.failure = "File " + files[i] + " not found on the TFTP server";
      else {
        try {
          d.versions[i] = version(f, target, i);
        }
        catch (IOException e) {
          d.failure = "Bad image file " + files[i];
        }
      }
    }
    if (d.failure != null)
      d.end = d.start;
    download = d;
    return true;
  }

  /** The current download if it has the key, else null; a finished one is applied first. */
  synchronized Download download(String key) {
    finishDownload();
    return download != null && (key == null || download.key.equals(key)) ? download : null;
  }

  static boolean running(Download d) {
    return d != null && d.failure == null && System.currentTimeMillis() < d.end;
  }

  private static int slot(String target) {
    return Integer.parseInt(target.substring(target.indexOf(':') + 1));
  }

  /** The version an image file carries, read where this kind of image keeps it. */
  private static String version(File f, String target, int index) throws IOException {
    try (RandomAccessFile r = new RandomAccessFile(f, "r")) {
      if (target.equals("ew") || target.startsWith("stack:") && index == 1)
        return bytesAt(r, 84);
      if (target.startsWith("bank:") || target.startsWith("stack:"))
        return bytesAt(r, r.length() - 44);
      if (target.startsWith("mgp:")) {
        r.seek(16);
        int major = r.readUnsignedByte();
        r.seek(488);
        return major + "." + r.readUnsignedByte() + "." + r.readUnsignedByte();
      }
      if (target.startsWith("module:") || target.equals("voip")) {
        r.seek(16);
        return "" + r.readUnsignedByte();
      }
      return f.getName();
    }
  }

  private static String bytesAt(RandomAccessFile r, long at) throws IOException {
    if (at < 0)
      throw new IOException("short file");
    r.seek(at);
    return r.readUnsignedByte() + "." + r.readUnsignedByte() + "." + r.readUnsignedByte();
  }

  /** Puts what a finished download brought where it belongs. */
  private void finishDownload() {
    Download d = download;
    if (d == null || d.applied || d.failure != null || System.currentTimeMillis() < d.end)
      return;
    d.applied = true;
    String t = d.target;
    String v = d.versions[0];
    if (t.startsWith("bank:") || t.startsWith("mgp:"))
      banks[t.charAt(t.length() - 1) - 'A'] = v;
    else if (t.equals("ew"))
      ewFirmware = v;
    else if (t.equals("voip"))
      voipFirmware = v;
    else if (t.startsWith("module:"))
      modules.get(slot(t))[5] = v;
    else if (t.equals("auth"))
      authFile = v.replaceFirst("[.][^.]*$", "");
    else if (t.startsWith("tftp:"))
      tftpFiles.put(slot(t), v);
    else if (t.startsWith("stack:"))
      members.put(slot(t), d.versions.clone());
  }

  /** The value of an SNMP object, or null when the device has no such object. */
  synchronized Variable snmp(String oid) {
    finishDownload();
    Map<String, Variable> mib = new TreeMap<>();
    mib.put("1.3.6.1.2.1.1.5.0", new OctetString(get("sysname")));
    if (family == Family.STACK) {
      mib.put("1.3.6.1.4.1.81.7.2.0", new Integer32(members.size()));
      mib.put("1.3.6.1.4.1.81.8.1.1.1.1", new Integer32(1));
      mib.put("1.3.6.1.4.1.81.7.9.1.1.9.21", new IpAddress(get("inband").split(" ")[1]));
      return mib.get(oid);
    }
    String ip = family == Family.MGP ? get("mgp").split(" ")[1]
        : get("vlan." + get("pmi")).split(" ")[0];
    mib.put(E + "1.2.0", new OctetString(model));
    mib.put(E + "1.4.0", new OctetString(serial));
    mib.put(E + "1.5.0", new OctetString("2"));
    mib.put(E + "2.1.3.0", new OctetString(firmware));
    mib.put(E + "2.1.4.0", new IpAddress(ip.isEmpty() ? "0.0.0.0" : ip));
    mib.put(E + "2.3.1.0", new OctetString(get("sync.primary")));
    mib.put(E + "2.3.2.0", new OctetString(get("sync.secondary")));
    mib.put(E + "2.3.3.0", new OctetString(get("sync.source").equals("local") ? "local"
        : get("sync." + get("sync.source"))));
    mib.put(E + "4.5.1.11.100", new OctetString(voipFirmware));
    for (int id = 0; id <= 4; id++) {
      if (!get("voip.v" + id).isEmpty())
        mib.put(E + "4.5.1.4." + (id == 0 ? 100 : id), new IpAddress(get("voip.v" + id)));
    }
    for (Map.Entry<Integer, String[]> m : modules.entrySet()) {
      String[] v = m.getValue();
      String col = E + "1.11.1.1.";
      mib.put(col + "1." + m.getKey(), new Integer32(m.getKey()));
      mib.put(col + "2." + m.getKey(), new Integer32(Integer.parseInt(v[0])));
      mib.put(col + "4." + m.getKey(), new OctetString(v[1]));
      mib.put(col + "5." + m.getKey(), new OctetString(v[2]));
      mib.put(col + "6." + m.getKey(), new Integer32(Integer.parseInt(v[3])));
      mib.put(col + "7." + m.getKey(), new OctetString(v[4]));
      mib.put(col + "8." + m.getKey(), new OctetString(v[5]));
    }
    if (family == Family.MGP)
      mib.put(E + "1.7.0", new Integer32(position()));
    else {
      byte[] ew = new byte[4];
      String[] parts = ewFirmware.split("[.]");
      for (int i = 0; i < 3; i++)
        ew[i] = (byte) Integer.parseInt(parts[i]);
      mib.put(EW_FIRMWARE, new OctetString(ew));
      for (Map.Entry<Integer, String> f : tftpFiles.entrySet())
        mib.put(TFTP_FILE_DESC + f.getKey(), new OctetString(f.getValue()));
    }
    return mib.get(oid);
  }

  /** A community the agent answers: the read-only or the read-write one. */
  boolean community(String c) {
    return c.equals(get("snmp.ro")) || c.equals(get("snmp.rw"));
  }
}
