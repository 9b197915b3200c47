// A stand-in for a host: the call server's OSSI administration interface.
package stubs.callserver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the call server the wizard administers over OSSI. It listens on 127.0.0.1 and
 * speaks the line protocol of the OSSI client replacement (com.jaltatia.eagle): a login dialogue,
 * then commands run on the {@link Translations} it keeps in memory.
 * <p>
 * Logins come from the logins file: {@code <login>.password} (password login),
 * {@code <login>.asgKey} (challenge/response login; a response is {@link #response}),
 * {@code <login>.secondResponse=y}, {@code <login>.pin} (asked after the password, PIN mode "set";
 * empty: the user sets one, PIN mode "required"), {@code <login>.expired=y} (a new password is needed) and {@code productId}. The
 * objects' seed values come from callserver-forms.properties beside it.
 */
public final class CallServer implements Closeable {

  /** A session left at a prompt (a login-type probe) is dropped after this long. */
  private static final int LOGIN_IDLE_MS = 600000;

  private final ServerSocket server;
  private final Properties logins;
  private final Translations translations;
  private final Map<String, String> challenges = new ConcurrentHashMap<>();
  private final Set<Socket> sessions = ConcurrentHashMap.newKeySet();
  private final SecureRandom random = new SecureRandom();

  private CallServer(ServerSocket server, Properties logins, Properties forms) {
    this.server = server;
    this.logins = logins;
    this.translations = new Translations(forms);
  }

  /** Starts the call server on 127.0.0.1 (port 0: any free port). */
  public static CallServer start(int port, File loginsFile) throws IOException {
    CallServer cs = new CallServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()),
        load(loginsFile), load(new File(loginsFile.getAbsoluteFile().getParentFile(),
        "callserver-forms.properties")));
    Thread t = new Thread(cs::accept, "call server " + cs.getPort());
    t.setDaemon(true);
    t.start();
    return cs;
  }

  public int getPort() {
    return server.getLocalPort();
  }

  @Override
  public void close() {
    try {
      server.close();
    } catch (IOException e) {
      // already closed
    }
    dropSessions();
  }

  /** The response to an ASG challenge for a key: 8 digits from a SHA-256 of key and challenge. */
  public static String response(String key, String challenge) {
    try {
      byte[] h = MessageDigest.getInstance("SHA-256")
          .digest((key + ":" + challenge).getBytes(StandardCharsets.UTF_8));
      long v = new java.math.BigInteger(1, java.util.Arrays.copyOf(h, 4)).longValue();
      return String.format("%08d", v % 100000000L);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Properties load(File file) throws IOException {
    Properties p = new Properties();
    try (InputStream in = new FileInputStream(file)) {
      p.load(in);
    }
    return p;
  }

  private void accept() {
    while (!server.isClosed()) {
      try {
        Socket s = server.accept();
        sessions.add(s);
        Thread t = new Thread(() -> session(s), "call server session");
        t.setDaemon(true);
        t.start();
      } catch (IOException e) {
        // closed
      }
    }
  }

  private void dropSessions() {
    for (Socket s : sessions) {
      try {
        s.close();
      } catch (IOException e) {
        // already gone
      }
    }
    sessions.clear();
  }

  private void session(Socket s) {
    try (Socket socket = s;
        BufferedReader in = new BufferedReader(
            new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)) {
      socket.setSoTimeout(LOGIN_IDLE_MS);
      String login = login(in, out);
      if (login != null) {
        socket.setSoTimeout(0);
        commands(login, in, out);
      }
    } catch (IOException e) {
      // the client went away or idled out
    } finally {
      sessions.remove(s);
    }
  }

  /** The login dialogue; the login once the user may run commands, else null. */
  private String login(BufferedReader in, Writer out) throws IOException {
    send(out, "login:");
    String login = read(in);
    String key = logins.getProperty(login + ".asgKey");
    String challenge = null;
    if (key != null) {
      challenge = challenges.computeIfAbsent(login, l -> digits(8));
      send(out, "challenge: " + challenge + " " + logins.getProperty("productId", ""));
    } else {
      send(out, "password:");
    }
    String[] answer = read(in).split("\t", 2);
    String password = logins.getProperty(login + ".password");
    boolean ok = key != null ? response(key, challenge).equals(answer[0])
        : password != null && password.equals(answer[0]);
    if (!ok) {
      return deny(out, "Login incorrect");
    }
    String newPassword = answer.length > 1 ? answer[1] : null;
    if (key == null && newPassword == null && "y".equals(logins.getProperty(login + ".expired"))) {
      send(out, "newpassword:");
      newPassword = read(in);
    }
    if (newPassword != null) {
      if (newPassword.length() < 6 || newPassword.equals(password)) {
        return deny(out, "The new password is not acceptable");
      }
      synchronized (logins) {
        logins.setProperty(login + ".password", newPassword);
        logins.remove(login + ".expired");
      }
    }
    if (key != null && "y".equals(logins.getProperty(login + ".secondResponse"))) {
      String second = digits(8);
      send(out, "challenge2: " + second);
      if (!response(key, second).equals(read(in))) {
        return deny(out, "Incorrect second response");
      }
    }
    String pin = logins.getProperty(login + ".pin");
    if (pin != null) {
      send(out, "pin: " + (pin.isEmpty() ? "required" : "set"));
      String given = read(in);
      if (pin.isEmpty() && given.matches("\\d{4,8}")) {
        logins.setProperty(login + ".pin", given);
      } else if (pin.isEmpty() || !pin.equals(given)) {
        return deny(out, "Invalid PIN");
      }
    }
    challenges.remove(login);
    send(out, "ok");
    return login;
  }

  /** Runs commands until logoff, a system reset or the end of the connection. */
  private void commands(String login, BufferedReader in, Writer out) throws IOException {
    while (true) {
      String command = null;
      StringBuilder fids = new StringBuilder();
      String data = null;
      for (String line = read(in); !line.equals("t"); line = read(in)) {
        char tag = line.isEmpty() ? ' ' : line.charAt(0);
        if (tag == 'c') {
          command = line.substring(1);
        } else if (tag == 'f') {
          fids.append(fids.length() > 0 && line.length() > 1 ? "\t" : "").append(line.substring(1));
        } else if (tag == 'd') {
          data = line.substring(1);
        }
      }
      if (command == null) {
        send(out, "t");
        continue;
      }
      if (command.trim().equalsIgnoreCase("logoff")) {
        send(out, "t");
        return;
      }
      String[] f = fids.length() == 0 ? new String[0] : fids.toString().split("\t", -1);
      Translations.Reply r = translations.run(login, command, f,
          data == null ? null : data.split("\t", -1));
      StringBuilder reply = new StringBuilder();
      if (r.error != null) {
        reply.append('e').append(r.error).append('\n');
      } else {
        reply.append('f').append(String.join("\t", r.fids)).append('\n');
        for (String[] row : r.rows) {
          reply.append('d');
          for (int i = 0; i < row.length; i++) {
            reply.append(i == 0 ? "" : "\t").append(row[i].replaceAll("[\t\r\n]", " "));
          }
          reply.append('\n');
        }
      }
      out.write(reply.append("t\n").toString());
      out.flush();
      if (r.resetSystem) {
        dropSessions();
        return;
      }
    }
  }

  private String deny(Writer out, String text) throws IOException {
    send(out, "denied: " + text);
    return null;
  }

  private String digits(int n) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < n; i++) {
      sb.append(random.nextInt(10));
    }
    return sb.toString();
  }

  private static String read(BufferedReader in) throws IOException {
    String line = in.readLine();
    if (line == null) {
      throw new IOException("closed");
    }
    return line;
  }

  private static void send(Writer out, String line) throws IOException {
    out.write(line + "\n");
    out.flush();
  }
}
