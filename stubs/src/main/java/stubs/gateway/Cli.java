/*
 * Answers each trimmed line with the first pattern that matches the whole line. Patterns are tried
 * in the order the static block registers them. The table is the interface-mode table while iface
 * is set, else the one for the Device's family. Handlers read and change the Device given to the
 * constructor, mostly its conf map through set, so sessions on the same Device see each other's
 * changes. PMI copy commands return at once and are polled with the status commands, whose byte
 * count grows with the time elapsed. MGP and stack copy commands call stream, which writes the
 * state every second and ends only with an IOException, closing that session.
 */
package stubs.gateway;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a media gateway's telnet command line, one session per connection (part of the
 * gateway stand-in, see {@link Device}). The session asks "Username: " and "Password: ", refuses
 * a wrong login with "Login incorrect", and when the password has expired asks "Enter new
 * password: " and "Confirm new password: " (a refused change ends with "Password not changed").
 * Then it echoes every line it gets, answers it from the device's state and shows a prompt ending
 * in ")#". Lines end in CR LF. Questions take the next line as the answer, also when it was typed
 * ahead. There is one command table per family (PMI family, G700 MGP, P330 stack); a PMI
 * interface mode has its own.
 */
final class Cli implements Runnable {

  interface Cmd {
    String run(Cli s, Matcher m) throws IOException;
  }

  private static final Map<Pattern, Cmd> PMI = new LinkedHashMap<>();
  private static final Map<Pattern, Cmd> PMI_IF = new LinkedHashMap<>();
  private static final Map<Pattern, Cmd> MGP = new LinkedHashMap<>();
  private static final Map<Pattern, Cmd> STACK = new LinkedHashMap<>();
  private static final String IP = "(\\d+\\.\\d+\\.\\d+\\.\\d+)";
  private static final String STARTED = "Download started.";
  private static final String BUSY = "Can't start download operation: another download is running.";

  final Device d;
  private final Socket socket;
  private BufferedReader in;
  private Writer out;
  /** Interface mode of a PMI session: "Vlan 5", "console" or "usb-modem"; null outside. */
  private String iface;
  private boolean config;

  Cli(Device d, Socket socket) {
    this.d = d;
    this.socket = socket;
  }

  public void run() {
    d.sessions.add(socket);
    try (Socket s = socket) {
      in = new BufferedReader(
          new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
      out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.ISO_8859_1);
      if (login()) {
        String line;
        while ((line = readLine()) != null) {
          write(line + "\r\n");
          String answer = execute(line.trim());
          write((answer.isEmpty() ? "" : answer + "\r\n") + prompt());
        }
      }
    }
    catch (IOException e) {
      // the client or a reset closed the session
    }
    finally {
      d.sessions.remove(socket);
    }
  }

  private boolean login() throws IOException {
    write("\r\nUsername: ");
    String user = readLine();
    write("\r\nPassword: ");
    String password = readLine();
    if (!d.login(user, password)) {
      write("\r\nLogin incorrect\r\n");
      return false;
    }
    if (d.passwordExpired) {
      write("\r\nThe password has expired and must be changed.\r\nEnter new password: ");
      String first = readLine();
      write("\r\nConfirm new password: ");
      String second = readLine();
      if (first == null || first.isEmpty() || !first.equals(second) || first.equals(password)) {
        write("\r\nPassword not changed\r\n");
        return false;
      }
      d.changePassword(user, first);
    }
    write("\r\nWelcome to the " + d.model + "\r\n\r\n" + prompt());
    return true;
  }

  private String execute(String line) throws IOException {
    if (line.isEmpty())
      return "";
    Map<Pattern, Cmd> table = iface != null ? PMI_IF
        : d.family == Device.Family.PMI ? PMI : d.family == Device.Family.MGP ? MGP : STACK;
    for (Map.Entry<Pattern, Cmd> c : table.entrySet()) {
      Matcher m = c.getKey().matcher(line);
      if (m.matches())
        return c.getValue().run(this, m);
    }
    return "Unknown command: " + line;
  }

  private String prompt() {
    return d.get("hostname") + (iface != null ? "(super-if:" + iface + ")# "
        : config ? "(configure)# " : "(super)# ");
  }

  private String readLine() throws IOException {
    String line = in.readLine();
    return line == null ? null : line.replace("\0", "");
  }

  private void write(String text) throws IOException {
    out.write(text);
    out.flush();
  }

  /** Asks and takes the next line as the answer. */
  private String ask(String question, boolean echo) throws IOException {
    write(question);
    String answer = readLine();
    if (answer == null)
      throw new IOException("session closed");
    write((echo ? answer : "") + "\r\n");
    return answer.trim();
  }

  private boolean confirm(String what) throws IOException {
    return ask(what + ", do you want to continue (Y/N)? ", true).equalsIgnoreCase("Y");
  }

  private static void on(Map<Pattern, Cmd> table, String regex, Cmd cmd) {
    table.put(Pattern.compile(regex), cmd);
  }

  private String set(String key, String value) {
    d.conf.put(key, value);
    return "";
  }

  private List<String> keys(String prefix) {
    List<String> keys = new ArrayList<>();
    for (String k : d.conf.keySet()) {
      if (k.startsWith(prefix))
        keys.add(k.substring(prefix.length()));
    }
    return keys;
  }

  private static String table(String header, List<String> rows) {
    StringBuilder b = new StringBuilder(header);
    for (String r : rows)
      b.append("\r\n").append(r);
    return b.toString();
  }

  private static String row(Object... cells) {
    StringBuilder b = new StringBuilder();
    for (Object c : cells)
      b.append(String.format("%-17s", c));
    return b.toString().trim();
  }

  /** The stand-ins' network is this machine: an address answers when it is one of its own. */
  private static boolean reachable(String ip) {
    try {
      InetAddress a = InetAddress.getByName(ip);
      return a.isLoopbackAddress() || NetworkInterface.getByInetAddress(a) != null;
    }
    catch (IOException e) {
      return false;
    }
  }

  /** Status of a PMI-family download in the form "show download ... status" prints it. */
  private String status(String key) {
    Device.Download dl = d.download(key);
    long size = 0;
    if (dl != null && dl.failure == null) {
      for (String f : dl.files)
        size += new File(d.tftpDir, f).length();
      if (Device.running(dl))
        size = size * (System.currentTimeMillis() - dl.start) / (dl.end - dl.start);
    }
    return "Module #" + key + "\r\nSource file        : "
        + (dl == null ? "" : String.join(" ", dl.files))
        + "\r\nRunning state      : " + (Device.running(dl) ? "Executing" : "Idle")
        + "\r\nFailure display    : " + (dl == null || dl.failure == null ? "(null)" : dl.failure)
        + "\r\nLast warning       : No-Warning\r\nBytes Downloaded   : " + size;
  }

  /** MGP and stack downloads report their state on their own, once a second, until hung up. */
  private String stream(String key, boolean stack) throws IOException {
    while (true) {
      Device.Download dl = d.download(key);
      if (dl == null)
        throw new IOException("download gone");
      boolean running = Device.running(dl);
      String fail = dl.failure == null ? (stack ? "(null)" : "No Error") : dl.failure;
      String text;
      if (stack) {
        boolean ew = dl.failure == null
            && (!running || System.currentTimeMillis() - dl.start > (dl.end - dl.start) / 2);
        text = (ew ? "Download EW_Archive " + dl.files[1] : "Download SW_image " + dl.files[0])
            + "\r\nRunning state : " + (running ? "Executing" : "Idle")
            + "\r\nFailure display : " + fail + "\r\nLast warning : no-warning\r\n";
      }
      else {
        text = "Download " + dl.target + " " + dl.files[0] + "\r\nRunning State : "
            + (running ? "Executing" : "Idle") + "\r\nLast Failure : " + fail
            + "\r\nLast Warning : No Warning\r\n";
      }
      write(text);
      try {
        Thread.sleep(1000);
      }
      catch (InterruptedException e) {
        throw new IOException(e);
      }
    }
  }

  private String recovery() {
    return "Primary Search   : " + d.get("recovery.primary-search") + "\r\nTotal Search     : "
        + d.get("recovery.total-search") + "\r\nTransition Point : "
        + d.get("recovery.transition-point");
  }

  static {
    // Commands of the PMI family and the MGP alike.
    for (Map<Pattern, Cmd> t : Arrays.asList(PMI, MGP)) {
      on(t, "show mgc list", (s, m) -> {
        List<String> mgc = new ArrayList<>(Arrays.asList(s.d.get("mgc").split(",")));
        mgc.remove("");
        if (mgc.isEmpty())
          mgc.add("-- Not Available --");
        return table("CONFIGURED MGC HOST\r\n---------------------", mgc);
      });
      on(t, "set mgc list ([\\d.,]+)", (s, m) -> {
        List<String> mgc = new ArrayList<>(Arrays.asList(s.d.get("mgc").split(",")));
        mgc.remove("");
        for (String ip : m.group(1).split(",")) {
          if (!mgc.contains(ip))
            mgc.add(ip);
        }
        if (mgc.size() > 4)
          return "Error: the MGC list holds at most 4 addresses";
        return s.set("mgc", String.join(",", mgc));
      });
      on(t, "clear mgc list", (s, m) -> s.set("mgc", ""));
      on(t, "set sync interface (primary|secondary) (\\S+(?: \\S+)?)",
          (s, m) -> s.set("sync." + m.group(1), m.group(2)));
      on(t, "clear sync interface (primary|secondary)", (s, m) -> s.set("sync." + m.group(1), ""));
      on(t, "set sync source (primary|secondary|local)",
          (s, m) -> s.set("sync.source", m.group(1)));
      on(t, "set mediaserver " + IP + " " + IP + " (\\d+) (\\S+)", (s, m) -> s.set(
          "mediaserver." + m.group(3), m.group(1) + " " + m.group(2) + " " + m.group(4)));
      on(t, "set system name (.+)", (s, m) -> s.set("sysname", m.group(1)));
      on(t, "set interface voip (v\\d) " + IP, (s, m) -> s.set("voip." + m.group(1), m.group(2)));
    }
    // Commands of every family.
    for (Map<Pattern, Cmd> t : Arrays.asList(PMI, MGP, STACK)) {
      on(t, "username (\\S+) password (\\S+) access-type admin",
          (s, m) -> s.set("user." + m.group(1), m.group(2)));
      on(t, "nvram init", (s, m) -> {
        if (s.confirm("This erases the configuration and resets the device"))
          s.d.nvramInit();
        return "";
      });
    }

    // PMI family: G250, G350, G430, G450.
    on(PMI, "hostname", (s, m) -> "Hostname is '" + s.d.get("hostname") + "'");
    on(PMI, "hostname (\\S+)", (s, m) -> s.set("hostname", m.group(1)));
    on(PMI, "show boot bank", (s, m) -> "Boot bank for next reset: bank-" + s.d.bootBank);
    on(PMI, "set boot bank bank-([AB])", (s, m) -> {
      s.d.bootBank = m.group(1).charAt(0);
      return "";
    });
    on(PMI, "set reset-times (primary-search|total-search|transition-point) (\\d+)",
        (s, m) -> s.set("recovery." + m.group(1), m.group(2)));
    on(PMI, "show recovery", (s, m) -> s.recovery());
    on(PMI, "ip default-gateway " + IP, (s, m) -> s.set("gateway", m.group(1)));
    on(PMI, "show ip route", (s, m) -> s.d.get("gateway").isEmpty() ? "No entries"
        : "Network          Mask  Interface  Next-Hop         Cost  TTL  Source\r\n"
            + "---------------  ----  ---------  ---------------  ----  ---  -------\r\n"
            + "0.0.0.0          0     Vlan " + s.d.get("pmi") + "     " + s.d.get("gateway")
            + "       1     n/a  STAT-HI");
    on(PMI, "(no )?ip tftp-server",
        (s, m) -> s.set("tftp-server", m.group(1) == null ? "ON" : "OFF"));
    on(PMI, "show protocol", (s, m) -> "Protocol         Status\r\n---------------  ------\r\n"
        + row("SNMPv1-SERVER", "ON") + "\r\n" + row("TELNET-SERVER", "ON") + "\r\n"
        + row("TFTP-SERVER", s.d.get("tftp-server")));
    on(PMI, "set spantree (enable|disable)", (s, m) -> s.set("spantree", m.group(1) + "d"));
    on(PMI, "show spantree", (s, m) -> "Spanning tree state is " + s.d.get("spantree"));
    on(PMI, "set port vlan (\\d+) (\\d+/\\d+)", (s, m) -> s.set("port." + m.group(2), m.group(1)));
    on(PMI, "key config-key password-encryption (\\S+)", (s, m) -> s.set("config-key", m.group(1)));
    on(PMI, "snmp-server community read-only (\\S+) read-write (\\S+)", (s, m) -> {
      s.set("snmp.ro", m.group(1));
      return s.set("snmp.rw", m.group(2));
    });
    on(PMI, "snmp-server host " + IP + " traps v2c (\\S+)", (s, m) -> s.d.community(m.group(2))
        ? s.set("trap." + m.group(1), m.group(2))
        : "Operation failed: no mapping between community " + m.group(2) + " and a view");
    on(PMI, "no snmp-server host " + IP, (s, m) -> {
      s.d.conf.remove("trap." + m.group(1));
      return "";
    });
    on(PMI, "snmp-server user (\\S+) (.+)", (s, m) -> s.set("snmpv3." + m.group(1), m.group(2)));
    on(PMI, "show snmp", (s, m) -> {
      List<String> rows = new ArrayList<>();
      for (String ip : s.keys("trap."))
        rows.add(row(ip, "v2c", "noauth", "all", "trap", s.d.get("trap." + ip)) + " UDP port: 162");
      return "Authentication trap disabled\r\nCommunity-Access  Community-String\r\n"
          + "read-only         *****\r\nread-write        *****\r\n\r\n"
          + table(row("SNMP-Rec-Address", "Model", "Level", "Notification", "Trap/Inform",
              "User name"), rows);
    });
    on(PMI, "show pmi", (s, m) -> "Active PMI      : Vlan " + s.d.get("pmi")
        + "\r\nICC-VLAN        : " + s.d.get("icc-vlan"));
    on(PMI, "show interface", (s, m) -> {
      List<String> vlans = s.keys("vlan.");
      vlans.remove(s.d.get("pmi"));
      vlans.add(0, s.d.get("pmi"));
      List<String> rows = new ArrayList<>();
      for (String v : vlans)
        rows.add("Vlan " + v + " is up, line protocol is up\r\n  " + address(s.d.get("vlan." + v)));
      return String.join("\r\n", rows);
    });
    on(PMI, "interface (Vlan (\\d+)|console|usb-modem)", (s, m) -> {
      if (m.group(2) != null)
        s.d.conf.putIfAbsent("vlan." + m.group(2), "");
      s.iface = m.group(1);
      return "";
    });
    on(PMI, "no interface Vlan (\\d+)", (s, m) -> {
      if (m.group(1).equals(s.d.get("pmi")))
        return "Cannot remove the PMI interface";
      s.d.conf.remove("vlan." + m.group(1));
      return "";
    });
    on(PMI, "show interface (console|usb-modem)", (s, m) -> {
      String p = m.group(1) + ".";
      return (m.group(1).equals("console") ? "Console" : "USB-modem") + " is "
          + (s.d.get(p + "shutdown").isEmpty() ? "up" : "administratively down")
          + ", line protocol is up\r\n  " + address(s.d.get(p + "ip"))
          + (s.d.get(p + "mode").isEmpty() ? "" : "\r\n  Async mode: " + s.d.get(p + "mode"))
          + (s.d.get(p + "modem-type").isEmpty() ? ""
              : "\r\n  Modem Type: " + s.d.get(p + "modem-type"))
          + "\r\n  Authentication " + s.d.conf.getOrDefault(p + "auth", "none").toUpperCase();
    });
    on(PMI, "show mg list_config", (s, m) -> s.listConfig());
    on(PMI, "show platform (\\S+)", (s, m) -> {
      String unit = s.d.model + " " + m.group(1);
      String fault = "\r\n  Type      : %s\r\n  Faults    : none";
      switch (unit) {
        case "G430 expansion":
          return "Expansion Board 1" + String.format(fault, "MM-EXP") + "\r\nExpansion Board 2"
              + "\r\n  Not Installed";
        case "G450 fans":
          return "UNIT #1 Fan tray" + String.format(fault, "FAN-TRAY");
        case "G450 power":
          return "SOCKET #1 Power supply" + String.format(fault, "PS-AC") + "\r\nSOCKET #2 "
              + "Power supply" + String.format(fault, "PS-AC");
        case "G450 supervisor":
          return "SUPERVISOR BOARD" + String.format(fault, "G450-MB");
        default:
          return "Command not found";
      }
    });
    on(PMI, "show auth-file info", (s, m) -> "AF ID          : " + s.d.authFile
        + "\r\nDate/time      : ");
    on(PMI, "ping " + IP, (s, m) -> reachable(m.group(1))
        ? "Reply from " + m.group(1) + ": bytes=32 time<1ms TTL=64" : "Request timed out.");
    on(PMI, "copy running-config startup-config", (s, m) -> {
      s.d.save();
      return "Beginning copy operation .... Done!";
    });
    on(PMI, "reset", (s, m) -> {
      if (s.confirm("The device will reset"))
        s.d.reset();
      return "";
    });
    on(PMI, "copy tftp (SW_image([AB])|EW_archive) (\\S+) " + IP, (s, m) -> {
      if (!s.confirm("The " + m.group(1) + " image will be replaced"))
        return "Download cancelled.";
      return s.d.startDownload("10", m.group(2) == null ? "ew" : "bank:" + m.group(2), m.group(3))
          ? STARTED : BUSY;
    });
    on(PMI, "copy tftp module (\\S+) " + IP + " (\\d+)", (s, m) -> {
      if (!s.confirm("Module " + m.group(3) + " will be updated"))
        return "Download cancelled.";
      return s.d.startDownload(m.group(3), "module:" + m.group(3), m.group(1)) ? STARTED : BUSY;
    });
    on(PMI, "copy (tftp|ftp|scp) auth-file (\\S+) " + IP, (s, m) -> {
      if (!s.confirm("The authentication file will be replaced"))
        return "Download cancelled.";
      if (!m.group(1).equals("tftp")) {
        s.ask("Username: ", true);
        s.ask("Password: ", false);
      }
      return s.d.startDownload("auth-file", "auth", m.group(2)) ? STARTED : BUSY;
    });
    on(PMI, "copy (\\S+) phone-(script([AB])|image([A-D])) (\\S+) " + IP, (s, m) -> {
      if (!s.confirm("The phone file will be stored in the TFTP server"))
        return "Download cancelled.";
      if (!m.group(1).equalsIgnoreCase("tftp")) {
        s.ask("Username: ", true);
        s.ask("Password: ", false);
      }
      boolean script = m.group(3) != null;
      int slot = script ? 16 + m.group(3).charAt(0) - 'A' : 18 + m.group(4).charAt(0) - 'A';
      return s.d.startDownload(script ? "phone-script-file" : "phone-image-file", "tftp:" + slot,
          m.group(5)) ? STARTED : BUSY;
    });
    on(PMI, "show download software status (\\d+)", (s, m) -> s.status(m.group(1)));
    on(PMI, "show download (auth-file|phone-script-file|phone-image-file) status",
        (s, m) -> s.status(m.group(1)));

    // PMI interface mode: a Vlan, the console or the USB modem.
    on(PMI_IF, "exit", (s, m) -> {
      s.iface = null;
      return "";
    });
    on(PMI_IF, "(icc-vlan|pmi)", (s, m) -> s.iface.startsWith("Vlan ")
        ? s.set(m.group(1), s.iface.substring(5)) : "Invalid input on " + s.iface);
    on(PMI_IF, "ip address " + IP + " " + IP,
        (s, m) -> s.set(s.ifKey(), m.group(1) + " " + m.group(2)));
    on(PMI_IF, "no ip address", (s, m) -> s.set(s.ifKey(), ""));
    on(PMI_IF, "async mode (interactive|terminal)", (s, m) -> {
      if (m.group(1).equals("terminal") && !s.confirm("The console will be handed to the modem"))
        return "";
      return s.set(s.iface + ".mode", m.group(1));
    });
    on(PMI_IF, "async modem-type (\\S+)", (s, m) -> s.set(s.iface + ".modem-type", m.group(1)));
    on(PMI_IF, "ppp chap-secret (\\S+)", (s, m) -> s.set(s.iface + ".chap-secret", m.group(1)));
    on(PMI_IF, "ppp authentication (chap|ras|none)",
        (s, m) -> s.set(s.iface + ".auth", m.group(1)));
    on(PMI_IF, "(no )?shutdown",
        (s, m) -> s.set(s.iface + ".shutdown", m.group(1) == null ? "yes" : ""));

    // G700 media gateway processor.
    on(MGP, "config", (s, m) -> {
      s.config = true;
      return "";
    });
    on(MGP, "exit", (s, m) -> {
      s.config = false;
      return "";
    });
    on(MGP, "set mgp reset-times (primary-search|total-search|transition-point) (\\d+)",
        (s, m) -> s.set("recovery." + m.group(1), m.group(2)));
    on(MGP, "show mgp recovery", (s, m) -> s.recovery());
    on(MGP, "show csu status (\\d+)", (s, m) -> {
      String[] mm = s.d.modules.get(Integer.parseInt(m.group(1)));
      if (mm == null || !mm[1].equals("MM710"))
        return "CSU status is only available for an MM710 module";
      StringBuilder b = new StringBuilder("CSU status of module v" + m.group(1));
      for (String f : "EER YEL AIS LOS LOF OOF PDV ALRM LOOPD".split(" "))
        b.append(String.format("\r\n%-6s: OFF", f));
      return b.toString();
    });
    on(MGP, "show interface mgp", (s, m) -> "Interface  Type      VLAN  IP-Address       Netmask"
        + "          Status\r\n" + row((Object[]) ("mgp Ethernet " + s.d.get("mgp")).split(" "))
        + " up");
    on(MGP, "set interface mgp (\\d+) " + IP + " " + IP,
        (s, m) -> s.set("mgp", m.group(1) + " " + m.group(2) + " " + m.group(3)));
    on(MGP, "show ip route mgp", (s, m) -> {
      List<String> rows = new ArrayList<>();
      for (String dest : s.keys("route."))
        rows.add(row(dest, s.d.get("route." + dest).split(" ")[0],
            s.d.get("route." + dest).split(" ")[1], "1", "static"));
      return table("Destination      Mask             Gateway          Metric  Type\r\n"
          + "---------------  ---------------  ---------------  ------  ------", rows);
    });
    on(MGP, "set ip route " + IP + " " + IP + " " + IP,
        (s, m) -> s.set("route." + m.group(1), m.group(2) + " " + m.group(3)));
    on(MGP, "clear ip route " + IP + " " + IP, (s, m) -> {
      if (!s.d.get("route." + m.group(1)).endsWith(" " + m.group(2)))
        return "No such route";
      s.d.conf.remove("route." + m.group(1));
      return "";
    });
    on(MGP, "show mgp bootimage", (s, m) -> "Bank A : " + s.d.banks[0] + "\r\nBank B : "
        + s.d.banks[1] + "\r\nCURRENT : " + s.d.firmware + "\r\nACTIVE AFTER REBOOT : Bank "
        + s.d.bootBank);
    on(MGP, "set mgp bootimage ([AB])", (s, m) -> {
      s.d.bootBank = m.group(1).charAt(0);
      return "";
    });
    on(MGP, "show snmp", (s, m) -> {
      List<String> rows = new ArrayList<>();
      for (String ip : s.keys("trap."))
        rows.add(row(ip, s.d.get("trap." + ip)));
      return "Community strings:\r\n  read-only: " + s.d.get("snmp.ro") + "\r\n  read-write: "
          + s.d.get("snmp.rw") + "\r\n  trap: " + s.d.get("snmp.trap") + "\r\n"
          + table("Trap receivers:", rows);
    });
    on(MGP, "set snmp trap +" + IP + " (enable|disable)", (s, m) -> s.set("trap." + m.group(1),
        m.group(2) + "d"));
    on(MGP, "clear snmp trap all", (s, m) -> {
      for (String ip : s.keys("trap."))
        s.d.conf.remove("trap." + ip);
      return "";
    });
    on(MGP, "show mg list_config", (s, m) -> s.listConfig());
    on(MGP, "ping mgp " + IP, (s, m) -> reachable(m.group(1)) ? m.group(1) + " is alive"
        : "no answer from " + m.group(1));
    on(MGP, "reset mgp", (s, m) -> {
      if (s.confirm("The media gateway processor will reset"))
        s.d.reset();
      return "";
    });
    on(MGP, "copy tftp (mgp-image ([AB])|mm-image v(\\d)) (\\S+) " + IP, (s, m) -> {
      String target = m.group(2) != null ? "mgp:" + m.group(2)
          : m.group(3).equals("0") ? "voip" : "module:" + m.group(3);
      if (!s.d.startDownload("mgp", target, m.group(4)))
        return "Operation Failed: Wrong state, another download is running";
      return s.stream("mgp", false);
    });

    // P330 stack processor.
    on(STACK, "config", (s, m) -> {
      s.config = true;
      return "";
    });
    on(STACK, "exit", (s, m) -> {
      s.config = false;
      return "";
    });
    on(STACK, "show interface help", (s, m) -> "show interface         Show the inband interface"
        + "\r\nset interface inband   Set the inband interface: vlan, address, mask");
    on(STACK, "show interface", (s, m) -> "Interface  VLAN  IP-Address       Netmask\r\n"
        + row((Object[]) ("inband " + s.d.get("inband")).split(" ")));
    on(STACK, "set interface inband (\\d+) " + IP + " " + IP,
        (s, m) -> s.set("inband", m.group(1) + " " + m.group(2) + " " + m.group(3)));
    on(STACK, "show ip route", (s, m) -> {
      List<String> rows = new ArrayList<>();
      for (String dest : s.keys("route."))
        rows.add(row(dest, s.d.get("route." + dest)));
      return table("Destination      Gateway\r\n---------------  ---------------", rows);
    });
    on(STACK, "set ip route " + IP + " " + IP, (s, m) -> s.set("route." + m.group(1), m.group(2)));
    on(STACK, "clear ip route " + IP + " " + IP, (s, m) -> {
      if (!s.d.get("route." + m.group(1)).equals(m.group(2)))
        return "No such route";
      s.d.conf.remove("route." + m.group(1));
      return "";
    });
    on(STACK, "show system", (s, m) -> "System Name : " + s.d.get("sysname")
        + "\r\nSystem Location : " + s.d.get("location") + "\r\nSystem Contact : ");
    on(STACK, "show image version", (s, m) -> {
      List<String> rows = new ArrayList<>();
      for (Map.Entry<Integer, String[]> e : s.d.members.entrySet())
        rows.add(row(e.getKey(), "B", e.getValue()[0]));
      return table("Mod  Bank  Version\r\n---  ----  -------", rows);
    });
    on(STACK, "dir", (s, m) -> {
      List<String> rows = new ArrayList<>();
      for (Map.Entry<Integer, String[]> e : s.d.members.entrySet())
        rows.add(row(e.getKey(), "EW_Archive", e.getValue()[1], "SW Web Image"));
      return table("M#  file        ver num   file type\r\n"
          + "--  ----------  -------   ---------", rows);
    });
    on(STACK, "set snmp community trap (\\S+)", (s, m) -> s.set("snmp.trap", m.group(1)));
    on(STACK, "reset", (s, m) -> {
      if (s.confirm("The stack will reset"))
        s.d.reset();
      return "";
    });
    on(STACK, "copy tftp SW_image (\\S+) EW_archive (\\S+) " + IP + " (\\d+)", (s, m) -> {
      if (!s.d.members.containsKey(Integer.parseInt(m.group(4))))
        return "No module " + m.group(4) + " in the stack";
      if (!s.d.startDownload("stack", "stack:" + m.group(4), m.group(1), m.group(2)))
        return "Processing another command, try again later";
      return s.stream("stack", true);
    });
  }

  private String listConfig() {
    List<String> rows = new ArrayList<>();
    for (Map.Entry<Integer, String[]> e : d.modules.entrySet()) {
      String[] v = e.getValue();
      rows.add(row("v" + e.getKey(), v[1], v[1] + v[4], v[4], v[3], v[5]));
    }
    return table(row("SLOT", "TYPE", "CODE", "SUFFIX", "HW VINTAGE", "FW VINTAGE"), rows);
  }

  private String ifKey() {
    return iface.startsWith("Vlan ") ? "vlan." + iface.substring(5) : iface + ".ip";
  }

  private static String address(String ipMask) {
    return ipMask.isEmpty() ? "Internet address is not assigned"
        : "Internet address is " + ipMask.replace(" ", ", mask is ");
  }
}
