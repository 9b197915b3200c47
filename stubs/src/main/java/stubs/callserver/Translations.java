// A stand-in for a host: the administered state (translations) of the call server.
package stubs.callserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * The call server's administered objects, kept in memory by field id, and the OSSI commands run
 * on them. A command is a verb, an object name and an argument (the key, a start value or a list
 * qualifier), an ordered field id list and an optional data row paired with the first ids.
 * <p>
 * The forms file describes each object: {@code <object>.key} the field echoing the key,
 * {@code <object>.add=y} objects that exist only once added, {@code <object>.rows} the columns
 * (6-character field id bases, sort column first) of a table shown from a start value,
 * {@code <object>.<fid>} seed values ({@code <base>**} for every row, {@code ****<suffix>} for
 * every prefix), {@code <object>.<fid>.range} accepted numbers,
 * {@code <object>.****<suffix>.feature} the customer option a "y" needs,
 * {@code <object>.unique} fields no two objects share, {@code <object>.changedby} the only login
 * that changes a form, {@code <object>.filter.<word>} the column a list qualifier compares,
 * {@code <object>.emptylist=y} lists that answer no records instead of an error when nothing is
 * there, {@code <object>.listif} the column base that must be filled for a list to show an object,
 * {@code <object>.entry.<n>} seed table rows and {@code board.<location>} the boards the media
 * gateways hold (type, code, suffix, vintage). Object names use "_" for blanks.
 */
final class Translations {

  /** The answer to one command: output field ids and records, or an error line body. */
  static final class Reply {
    String[] fids;
    final List<String[]> rows = new ArrayList<>();
    String error;
    boolean resetSystem;
  }

  /** A refused command; the message is the text callers match. */
  private static final class Refused extends Exception {
    final String fid;

    Refused(String fid, String text) {
      super(text);
      this.fid = fid;
    }
  }

  private static final String NO_FID = "00000000";
  private static final String NOT_ASSIGNED = "Identifier not assigned";
  private static final String NO_DATA = "No data in the system to list";
  private static final String NO_MATCH = "No records match the specified query options";
  private static final String NO_MEMBER =
      "Group not assigned, or group assigned but with no member";
  private static final String INVALID = " is an invalid entry; please press HELP";

  /** Object names as commands spell them; the longest that matches wins. */
  private static final String[] OBJECTS = {
    "station", "hunt-group", "coverage path", "trunk-group", "signaling-group", "media-gateway",
    "ds1", "bri-trunk-board", "cor", "cos", "route-pattern", "aar analysis", "ars analysis",
    "aar digit-conversion", "ars digit-conversion", "node-names ip", "node-names audix",
    "partition-route-table", "public-unknown-numbering", "terminal-parameters", "toll",
    "uniform-dialplan", "dialplan analysis", "dialplan parameters", "feature-access-codes",
    "ip-interfaces", "location-parameters", "multifrequency-signaling", "tone-generation",
    "alarms", "system-parameters country-options", "system-parameters coverage-forwarding",
    "system-parameters customer-options", "system-parameters features",
    "system-parameters maintenance", "login", "secondary-user-name", "config all", "config trunk",
    "config ds1", "config software memory", "measurements ds1 summary", "measurements ds1",
    "trunk", "board", "ds1-loop", "license", "mo", "translation", "system", "tti", "all"
  };

  /** Extensions and numbers sort by value, other keys as text. */
  private static final Comparator<String> KEY_ORDER = (a, b) -> {
    boolean na = a.matches("\\d{1,9}");
    boolean nb = b.matches("\\d{1,9}");
    if (na && nb) {
      return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
    }
    return na != nb ? (na ? -1 : 1) : a.compareTo(b);
  };

  private final Properties forms;
  private final Map<String, TreeMap<String, Map<String, String>>> objects = new TreeMap<>();
  private final Map<String, List<Map<String, String>>> tables = new TreeMap<>();
  /** Busied-out boards (locations) and trunk members (ports). */
  private final Set<String> busy = new HashSet<>();

  Translations(Properties forms) {
    this.forms = forms;
    for (String name : forms.stringPropertyNames()) {
      int at = name.indexOf(".entry.");
      if (at > 0) {
        String object = name.substring(0, at);
        String[] cols = columns(object);
        String[] values = forms.getProperty(name).split("\\|", -1);
        Map<String, String> entry = new LinkedHashMap<>();
        for (int i = 0; i < cols.length && i < values.length; i++) {
          entry.put(cols[i], values[i].trim());
        }
        table(object).add(entry);
      }
    }
    for (String object : tables.keySet()) {
      sort(object);
    }
  }

  /** Runs one command for a login. */
  synchronized Reply run(String login, String command, String[] fids, String[] values) {
    Reply reply = new Reply();
    int given = values == null ? 0 : Math.min(values.length, fids.length);
    reply.fids = new String[fids.length - given];
    System.arraycopy(fids, given, reply.fids, 0, reply.fids.length);
    String fid = fids.length > 0 ? fids[0] : NO_FID;
    try {
      String text = command.trim().replaceAll("\\s+", " ");
      int sp = text.indexOf(' ');
      String verb = (sp < 0 ? text : text.substring(0, sp)).toLowerCase(Locale.ROOT);
      String rest = sp < 0 ? "" : text.substring(sp + 1);
      String low = rest.toLowerCase(Locale.ROOT);
      if (low.startsWith("sys feat")) {
        rest = "system-parameters features" + rest.substring(8);
      } else if (low.equals("trunk group") || low.startsWith("trunk group ")) {
        rest = "trunk-group" + rest.substring(11);
      }
      low = rest.toLowerCase(Locale.ROOT);
      String object = null;
      for (String o : OBJECTS) {
        if ((low.equals(o) || low.startsWith(o + " "))
            && (object == null || o.length() > object.length())) {
          object = o;
        }
      }
      if (object == null) {
        throw new Refused(fid, (rest.isEmpty() ? verb : rest.split(" ")[0]) + INVALID);
      }
      String arg = rest.substring(object.length()).trim();
      String[] data = new String[given];
      for (int i = 0; i < given; i++) {
        data[i] = values[i] == null ? "" : values[i];
      }
      dispatch(reply, login, verb, object.replace(' ', '_'), arg, fids, data);
    } catch (Refused e) {
      reply.rows.clear();
      reply.error = e.fid + " 1 0 " + e.getMessage();
    } catch (RuntimeException e) {
      reply.rows.clear();
      reply.error = fid + " 1 0 " + command.trim() + INVALID;
    }
    return reply;
  }

  private void dispatch(Reply reply, String login, String verb, String object, String arg,
      String[] fids, String[] data) throws Refused {
    String changer = forms.getProperty(object + ".changedby");
    if (changer != null && !changer.equals(login)
        && (verb.equals("change") || verb.equals("add") || verb.equals("remove"))) {
      throw new Refused(NO_FID, "Permission denied; only the " + changer + " login changes this");
    }
    switch (verb) {
      case "display":
        // Display of alarms answers no records here, so the system always reads as free of alarms,
        // whereas a call server lists the alarms it has raised.
        if (object.equals("alarms")) {
          return;
        }
        reply.rows.add(display(object, arg, reply.fids));
        return;
      case "change":
        change(object, arg, fids, data);
        return;
      case "add":
        add(object, arg, fids, data);
        return;
      case "remove":
        if (objects(object).remove(norm(arg)) == null) {
          throw new Refused(keyFid(object), NOT_ASSIGNED);
        }
        return;
      case "list":
        reply.rows.addAll(list(object, arg, reply.fids));
        if (reply.rows.isEmpty() && !"y".equals(forms.getProperty(object + ".emptylist"))) {
          throw new Refused(reply.fids.length > 0 ? reply.fids[0] : NO_FID,
              arg.isEmpty() ? NO_DATA : NO_MATCH);
        }
        return;
      case "status":
        reply.rows.addAll(status(object, arg));
        return;
      case "test":
        reply.rows.addAll(test(object, arg));
        return;
      case "busyout":
      case "release":
        reply.rows.addAll(busyout(object, arg, verb.equals("busyout")));
        return;
      case "reset":
        if (object.equals("system")) {
          reply.resetSystem = true;
        } else {
          // A reset of anything but the system only answers a test row taken from the board list
          // and changes no state here, whereas a call server reinitialises the board it names.
          reply.rows.add(testRow(arg, boardResult(arg), ""));
        }
        return;
      case "save":
        // Save answers Success without writing anything, because the translations live only in
        // memory here and are lost when the process ends; a call server writes its translations to
        // storage.
        reply.rows.add(new String[] {"Success", "0"});
        return;
      case "clear":
      case "enable":
      case "disable":
        return;
      default:
        throw new Refused(NO_FID, verb + INVALID);
    }
  }

  // ---------------------------------------------------------------- administered objects

  private String[] display(String object, String arg, String[] fids) throws Refused {
    if (columns(object) != null) {
      List<Map<String, String>> page = page(object, arg);
      Map<String, String> head = objects(object).get(norm(arg));
      String[] row = new String[fids.length];
      for (int i = 0; i < fids.length; i++) {
        int r = rowOf(object, fids[i]);
        if (r < 0) {
          row[i] = value(object, arg, head, fids[i]);
        } else {
          Map<String, String> entry = r <= page.size() ? page.get(r - 1) : null;
          row[i] = entry == null ? "" : entry.getOrDefault(fids[i].substring(0, 6), "");
        }
      }
      return row;
    }
    return display(object, arg, fids, existing(object, arg));
  }

  private void change(String object, String arg, String[] fids, String[] data) throws Refused {
    validate(object, fids, data);
    if (columns(object) != null) {
      List<Map<String, String>> page = page(object, arg);
      for (int i = 0; i < data.length; i++) {
        int r = rowOf(object, fids[i]);
        if (r < 0) {
          objects(object).computeIfAbsent(norm(arg), k -> new LinkedHashMap<>())
              .put(fids[i], data[i]);
          continue;
        }
        while (page.size() < r) {
          Map<String, String> entry = new LinkedHashMap<>();
          page.add(entry);
          table(object).add(entry);
        }
        page.get(r - 1).put(fids[i].substring(0, 6), data[i].trim());
      }
      table(object).removeIf(e -> e.getOrDefault(columns(object)[0], "").isEmpty());
      sort(object);
      return;
    }
    Map<String, String> o = existing(object, arg);
    objects(object).put(norm(arg), o);
    unique(object, o, fids, data);
    for (int i = 0; i < data.length; i++) {
      o.put(fids[i], data[i]);
    }
  }

  private void add(String object, String arg, String[] fids, String[] data) throws Refused {
    TreeMap<String, Map<String, String>> all = objects(object);
    String key = arg;
    if (key.equalsIgnoreCase("n") || key.equalsIgnoreCase("next")) {
      int n = 1;
      while (all.containsKey(String.valueOf(n))) {
        n++;
      }
      key = String.valueOf(n);
    }
    if (!"y".equals(forms.getProperty(object + ".add"))) {
      throw new Refused(NO_FID, "add" + INVALID);
    }
    if (key.isEmpty() || all.containsKey(norm(key))) {
      throw new Refused(keyFid(object), key + INVALID);
    }
    validate(object, fids, data);
    Map<String, String> o = new LinkedHashMap<>();
    unique(object, o, fids, data);
    o.put(keyFid(object), key);
    for (int i = 0; i < data.length; i++) {
      o.put(fids[i], data[i]);
    }
    all.put(norm(key), o);
  }

  private List<String[]> list(String object, String arg, String[] fids) {
    List<String[]> rows = new ArrayList<>();
    if (object.startsWith("config")) {
      for (Map.Entry<String, String[]> b : boards().entrySet()) {
        String type = b.getValue()[0];
        if (object.equals("config_all") || object.equals("config_software_memory")
            || (object.equals("config_trunk") && type.matches("(DS1|BRI|ANA) I?MM"))
            || (object.equals("config_ds1") && type.startsWith("DS1"))) {
          rows.add(config(object, b.getValue()[4], b.getValue(), fids));
        }
        if (object.equals("config_software_memory")) {
          return rows;
        }
      }
      return rows;
    }
    if (object.equals("measurements_ds1_summary")) {
      if (find("ds1", arg) != null) {
        for (String category : forms.getProperty("measurements.categories", "").split(",")) {
          Map<String, String> o = new LinkedHashMap<>();
          o.put("0005ff00", category.trim());
          rows.add(display("measurements_ds1_summary", arg, fids, o));
        }
      }
      return rows;
    }
    String[] qualifier = arg.isEmpty() ? new String[0] : arg.split(" ", 2);
    String column = qualifier.length == 2
        ? forms.getProperty(object + ".filter." + qualifier[0].toLowerCase(Locale.ROOT)) : null;
    if (columns(object) != null) {
      // a qualifier lists the entries whose column holds the value, a bare value lists from it
      for (Map<String, String> entry : column == null ? page(object, arg) : table(object)) {
        if (column == null || entry.getOrDefault(column, "").equalsIgnoreCase(qualifier[1])) {
          String[] row = new String[fids.length];
          for (int i = 0; i < fids.length; i++) {
            row[i] = entry.getOrDefault(fids[i].substring(0, 6), "");
          }
          rows.add(row);
        }
      }
      return rows;
    }
    String listIf = forms.getProperty(object + ".listif");
    for (Map.Entry<String, Map<String, String>> e : objects(object).entrySet()) {
      Map<String, String> o = e.getValue();
      if ((listIf == null || has(o, listIf, null))
          && (column == null || has(o, column, qualifier[1]))) {
        rows.add(display(object, o.getOrDefault(keyFid(object), e.getKey()), fids, o));
      }
    }
    return rows;
  }

  private String[] display(String object, String key, String[] fids, Map<String, String> o) {
    String[] row = new String[fids.length];
    for (int i = 0; i < fids.length; i++) {
      row[i] = value(object, key, o, fids[i]);
    }
    return row;
  }

  /** One "list config" row: location, type, code, suffix, vintage, then the port columns. */
  private String[] config(String object, String location, String[] board, String[] fids) {
    String[] row = new String[fids.length];
    Map<String, String> ds1 = find("ds1", location);
    for (int i = 0; i < fids.length; i++) {
      row[i] = "";
    }
    String[] values;
    if (object.equals("config_ds1")) {
      values = new String[] {location, board[1], board[3], ds1 == null ? "" : ds1.getOrDefault(
          "0006ff00", ""), ds1 == null ? "" : ds1.getOrDefault("0002ff00", ""), ""};
    } else if (object.equals("config_software_memory")) {
      values = new String[] {forms.getProperty("software.version", ""),
          forms.getProperty("software.date", "")};
    } else {
      values = new String[] {location, board[0], board[1], board[2], board[3]};
    }
    System.arraycopy(values, 0, row, 0, Math.min(values.length, row.length));
    return row;
  }

  // ---------------------------------------------------------------- maintenance

  private List<String[]> status(String object, String arg) throws Refused {
    List<String[]> rows = new ArrayList<>();
    switch (object) {
      case "trunk": {
        String group = arg.split("/")[0];
        Map<String, String> tg = find("trunk-group", group);
        for (String[] m : members(tg)) {
          boolean out = busy.contains(m[1].toLowerCase(Locale.ROOT)) || busy.contains(board(m[1]));
          rows.add(new String[] {String.format("%04d/%03d", Integer.parseInt(group),
              Integer.parseInt(m[0])), m[1], out ? "out-of-service-NE" : "in-service/idle",
              out ? "yes" : "no"});
        }
        if (rows.isEmpty()) {
          throw new Refused("0001ff00", NO_MEMBER);
        }
        return rows;
      }
      case "signaling-group": {
        Map<String, String> sg = existing("signaling-group", arg);
        String d = sg.getOrDefault("0003ff00", "");
        String state = d.isEmpty() || !busy.contains(board(d)) ? "in-service" : "out-of-service";
        rows.add(new String[] {arg, value("signaling-group", arg, sg, "6000ff00"),
            "y".equals(sg.get("0002ff00")) ? "facility associated" : "non-facility associated",
            state, d, d.isEmpty() ? "" : state, "", ""});
        return rows;
      }
      case "station": {
        Map<String, String> st = existing("station", arg);
        String type = value("station", arg, st, "004fff00");
        String port = value("station", arg, st, "8004ff00");
        // Station status here is always an in-service, on-hook row, with only the extension, type
        // and port taken from the station, whereas a call server reports the set's live state.
        String[] row = new String[17];
        java.util.Arrays.fill(row, "");
        System.arraycopy(new String[] {arg, type, type, port, "1", "in-service/on-hook",
            "complete", "no"}, 0, row, 0, 8);
        rows.add(row);
        return rows;
      }
      case "tti":
        rows.add(new String[] {"idle", "done", "0", "0", "100", "", "", ""});
        return rows;
      default:
        throw new Refused(NO_FID, object + INVALID);
    }
  }

  private List<String[]> test(String object, String arg) throws Refused {
    List<String[]> rows = new ArrayList<>();
    switch (object) {
      case "mo": {
        // "l <mo> physical <location> test <number>"
        String[] w = arg.split(" ");
        String location = w.length > 3 ? w[3] : "";
        String number = w.length > 5 ? w[5] : "";
        String result = boardResult(location);
        rows.add(new String[] {location, w.length > 1 ? w[1] : "", "", number, result,
            result.equals("PASS") ? "" : "2100"});
        return rows;
      }
      case "board":
      case "ds1-loop": {
        String result = boardResult(arg);
        rows.add(testRow(arg, result, result.equals("PASS") ? "" : "2100"));
        return rows;
      }
      case "station":
        existing("station", arg);
        rows.add(testRow(value("station", arg, find("station", arg), "8004ff00"), "PASS", ""));
        return rows;
      case "signaling-group":
        existing("signaling-group", arg);
        rows.add(testRow("", "PASS", ""));
        return rows;
      case "trunk":
        for (String[] m : members(find("trunk-group", arg.split("/")[0]))) {
          rows.add(testRow(m[1], busy.contains(board(m[1])) ? "ABORT" : "PASS", ""));
        }
        if (rows.isEmpty()) {
          throw new Refused("0001ff00", NO_MEMBER);
        }
        return rows;
      case "license":
        // the stand-in holds no licence file, so the licence test never passes
        rows.add(testRow("", "FAIL", "1"));
        return rows;
      default:
        throw new Refused(NO_FID, object + INVALID);
    }
  }

  private List<String[]> busyout(String object, String arg, boolean out) throws Refused {
    List<String[]> rows = new ArrayList<>();
    if (object.equals("board")) {
      String[] b = boards().get(arg.toLowerCase(Locale.ROOT));
      if (b != null) {
        if (out) {
          busy.add(arg.toLowerCase(Locale.ROOT));
        } else {
          busy.remove(arg.toLowerCase(Locale.ROOT));
        }
      }
      rows.add(new String[] {arg, b == null ? "" : b[0], "", b == null ? "NO BOARD" : "PASS", ""});
      return rows;
    }
    if (object.equals("trunk")) {
      String[] gm = arg.split("/");
      for (String[] m : members(find("trunk-group", gm[0]))) {
        if (gm.length == 1 || Integer.parseInt(gm[1]) == Integer.parseInt(m[0])) {
          if (out) {
            busy.add(m[1].toLowerCase(Locale.ROOT));
          } else {
            busy.remove(m[1].toLowerCase(Locale.ROOT));
          }
          rows.add(new String[] {m[1], "TRUNK", gm[0] + "/" + m[0], "PASS", ""});
        }
      }
      if (rows.isEmpty()) {
        throw new Refused("0001ff00", NO_MEMBER);
      }
      return rows;
    }
    throw new Refused(NO_FID, object + INVALID);
  }

  private String[] testRow(String port, String result, String code) {
    String[] b = boards().get(board(port));
    return new String[] {port, b == null ? "" : b[0], "", "", result, code};
  }

  /** PASS for a board that is there, ABORT otherwise. */
  private String boardResult(String location) {
    return boards().containsKey(board(location)) ? "PASS" : "ABORT";
  }

  /** The board location of a port ("001v301" → "001v3"); a location is its own board. */
  private String board(String port) {
    String p = port.toLowerCase(Locale.ROOT);
    return boards().containsKey(p) || p.length() < 3 ? p : p.substring(0, p.length() - 2);
  }

  /**
   * The boards of the administered media gateways, by lower-case location: type, code, suffix,
   * vintage and the location as the forms file writes it.
   */
  private Map<String, String[]> boards() {
    Map<String, String[]> boards = new TreeMap<>();
    for (String name : forms.stringPropertyNames()) {
      if (name.startsWith("board.")) {
        String location = name.substring(6).toLowerCase(Locale.ROOT);
        String gateway = location.replaceFirst("^0*(\\d+).*", "$1");
        if (objects("media-gateway").containsKey(gateway)) {
          String[] v = (forms.getProperty(name) + ",,,").split(",", -1);
          boards.put(location, new String[] {v[0].trim(), v[1].trim(), v[2].trim(), v[3].trim(),
              name.substring(6)});
        }
      }
    }
    return boards;
  }

  /** The members of a trunk group: row number and port, from the member port fields. */
  private List<String[]> members(Map<String, String> tg) {
    List<String[]> members = new ArrayList<>();
    if (tg != null) {
      for (Map.Entry<String, String> f : new TreeMap<>(tg).entrySet()) {
        if (f.getKey().startsWith("002cff") && !f.getValue().trim().isEmpty()) {
          members.add(new String[] {
              String.valueOf(Integer.parseInt(f.getKey().substring(6), 16)), f.getValue().trim()});
        }
      }
    }
    return members;
  }

  // ---------------------------------------------------------------- values

  /** A field's value: stored, derived, the key, a seed, or blank. */
  private String value(String object, String key, Map<String, String> o, String fid) {
    String v = o == null ? null : o.get(fid);
    if (v == null) {
      v = derived(object, o, fid);
    }
    if (v == null && fid.equals(keyFid(object))) {
      v = key;
    }
    if (v == null) {
      v = forms.getProperty(object + "." + fid);
    }
    if (v == null && fid.length() == 8) {
      v = forms.getProperty(object + "." + fid.substring(0, 6) + "**");
      v = v != null ? v : forms.getProperty(object + ".****" + fid.substring(4));
    }
    return v == null ? "" : v;
  }

  /** Fields the server works out from other state. */
  private String derived(String object, Map<String, String> o, String fid) {
    if (object.equals("trunk-group") && fid.equals("0fcaff00")) {
      return String.valueOf(members(o).size());
    }
    if (object.equals("system-parameters_customer-options")) {
      int n = 0;
      if (fid.equals("6e08ff00")) {
        for (Map<String, String> tg : objects("trunk-group").values()) {
          for (String[] m : members(tg)) {
            n += m[1].matches("(?i)T\\d+") ? 1 : 0;
          }
        }
        return String.valueOf(n);
      }
      if (fid.equals("6e14ff00")) {
        for (Map<String, String> ds1 : objects("ds1").values()) {
          n += "y".equals(ds1.get("6800ff00")) ? 1 : 0;
        }
        return String.valueOf(n);
      }
    }
    return null;
  }

  private void validate(String object, String[] fids, String[] data) throws Refused {
    for (int i = 0; i < data.length; i++) {
      String option = fids[i].length() == 8
          ? forms.getProperty(object + ".****" + fids[i].substring(4) + ".feature") : null;
      if (option != null && data[i].trim().equals("y")
          && !"y".equals(value("system-parameters_customer-options", "", null, option))) {
        throw new Refused(fids[i], "feature not assigned");
      }
      String range = forms.getProperty(object + "." + fids[i] + ".range");
      String v = data[i].trim();
      if (range != null && !v.isEmpty()) {
        String[] lh = range.split("-");
        if (!v.matches("\\d{1,9}") || Integer.parseInt(v) < Integer.parseInt(lh[0])
            || Integer.parseInt(v) > Integer.parseInt(lh[1])) {
          throw new Refused(fids[i], v + INVALID);
        }
      }
    }
  }

  private void unique(String object, Map<String, String> self, String[] fids, String[] data)
      throws Refused {
    String fid = forms.getProperty(object + ".unique");
    for (int i = 0; fid != null && i < data.length; i++) {
      if (fids[i].equals(fid) && !data[i].trim().isEmpty()) {
        for (Map<String, String> o : objects(object).values()) {
          if (o != self && data[i].trim().equalsIgnoreCase(o.getOrDefault(fid, "").trim())) {
            throw new Refused(fid, "this value has already been assigned");
          }
        }
      }
    }
  }

  private static boolean has(Map<String, String> o, String base, String value) {
    for (Map.Entry<String, String> f : o.entrySet()) {
      String v = f.getValue().trim();
      if (f.getKey().startsWith(base) && !v.isEmpty()
          && (value == null || v.equalsIgnoreCase(value))) {
        return true;
      }
    }
    return false;
  }

  // ---------------------------------------------------------------- storage

  private TreeMap<String, Map<String, String>> objects(String object) {
    return objects.computeIfAbsent(object, k -> new TreeMap<>(KEY_ORDER));
  }

  /** A stored object, or null; objects that need no add are made when first changed. */
  private Map<String, String> find(String object, String key) {
    return objects(object).get(norm(key));
  }

  private Map<String, String> existing(String object, String key) throws Refused {
    Map<String, String> o = find(object, key);
    if (o == null && "y".equals(forms.getProperty(object + ".add"))) {
      throw new Refused(keyFid(object), NOT_ASSIGNED);
    }
    return o == null ? new LinkedHashMap<>() : o;
  }

  private String keyFid(String object) {
    return forms.getProperty(object + ".key", NO_FID);
  }

  private static String norm(String key) {
    return key.toLowerCase(Locale.ROOT);
  }

  private String[] columns(String object) {
    String cols = forms.getProperty(object + ".rows");
    return cols == null ? null : cols.trim().split("\\s+");
  }

  private List<Map<String, String>> table(String object) {
    return tables.computeIfAbsent(object, k -> new ArrayList<>());
  }

  private void sort(String object) {
    String col = columns(object)[0];
    table(object).sort(Comparator.comparing(e -> e.getOrDefault(col, "")));
  }

  /** The table entries shown by a display starting at the given value, in order. */
  private List<Map<String, String>> page(String object, String start) {
    String col = columns(object)[0];
    List<Map<String, String>> page = new ArrayList<>();
    for (Map<String, String> e : table(object)) {
      if (e.getOrDefault(col, "").compareTo(start) >= 0) {
        page.add(e);
      }
    }
    return page;
  }

  /** The row a field id addresses in a table (1-based), or -1 for a field outside the rows. */
  private int rowOf(String object, String fid) {
    if (fid.length() != 8) {
      return -1;
    }
    for (String col : columns(object)) {
      if (fid.startsWith(col)) {
        int r = Integer.parseInt(fid.substring(6), 16);
        return r == 0 ? -1 : r;
      }
    }
    return -1;
  }
}
