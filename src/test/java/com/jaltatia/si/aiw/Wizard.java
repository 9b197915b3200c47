package com.jaltatia.si.aiw;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

import stubs.callserver.CallServer;
import stubs.gateway.Gateways;

/**
 * Test helper: the webapp started in-process, and a browser walking its pages over HTTP. It
 * signs in with a server login, keeps the session cookie, and follows the document.location
 * redirects that progress pages write, as the browser does.
 */
public class Wizard {

  private static final Pattern LOCATION = Pattern.compile("document\\.location='([^']*)'");

  private final Server m_server;
  private final WebAppContext m_context;
  private final String m_base;
  private final File m_dataDir;
  private final CallServer m_callServer;
  private final Gateways m_gateways;
  private File m_gatewayModels;
  private String m_cookie;
  private String m_user = "craft:craft01";
  private boolean m_noFollow;

  /**
   * Starts the webapp with a fresh data directory holding the shipped varDefinition.prop.
   * The server's commands run from a copy of stubs/server (also the absolutePath). Without
   * pcStubs, the stand-ins start too: the call server on a free port (network.prop points at it)
   * and the gateways of stubs/gateways.properties (127.1.1.x, ports 23 and 161) with that copy's
   * tftpboot. Settings go in as aiw.* system properties.
   */
  public static Wizard start(boolean pcStubs) throws Exception {
    return start(pcStubs, new File("stubs/gateways.properties"));
  }

  /** As start(pcStubs), with the gateway stand-ins of the given models file in real mode. */
  public static Wizard start(boolean pcStubs, File gatewayModels) throws Exception {
    File data = Files.createTempDirectory("aiw-data").toFile();
    Files.copy(new File("src/main/webapp/WEB-INF/data/varDefinition.prop").toPath(),
        new File(data, "varDefinition.prop").toPath(), StandardCopyOption.REPLACE_EXISTING);
    CallServer callServer = null;
    Gateways gateways = null;
    File root = Files.createTempDirectory("aiw-server").toFile();
    copy(new File("stubs/server").toPath(), root.toPath());
    System.setProperty("aiw.commandRoot", root.getPath());
    System.setProperty("aiw.absolutePath", root.getPath());
    if (!pcStubs) {
      callServer = CallServer.start(0, new File("stubs/callserver-logins.properties"));
      gateways = Gateways.start(gatewayModels, new File(root, "tftpboot"));
    }
    // the program keeps one call-server connection for all its sessions: drop the one an
    // earlier wizard of this JVM left to its call server
    new SessionManager(pcStubs, data.getPath() + File.separator, "", "", new WorkFlow(new Properties()),
        "").getInterfaceFactory().invalidateOssiConnection();
    Files.write(new File(data, "network.prop").toPath(), ("NetworkParameters.host=127.0.0.1\n"
        + "NetworkParameters.port=" + (callServer == null ? 5023 : callServer.getPort()) + "\n")
        .getBytes(StandardCharsets.ISO_8859_1));
    Wizard wizard = new Wizard(pcStubs, data, callServer, gateways);
    wizard.m_gatewayModels = gatewayModels;
    return wizard;
  }

  private static void copy(Path from, Path to) throws IOException {
    try (Stream<Path> files = Files.walk(from)) {
      for (Path f : (Iterable<Path>) files::iterator)
        Files.copy(f, to.resolve(from.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING,
            StandardCopyOption.COPY_ATTRIBUTES);
    }
  }

  private Wizard(boolean pcStubs, File dataDir, CallServer callServer, Gateways gateways)
      throws Exception {
    m_dataDir = dataDir;
    m_callServer = callServer;
    m_gateways = gateways;
    System.setProperty("aiw.pcStubs", Boolean.toString(pcStubs));
    System.setProperty("aiw.dataPath", dataDir.getPath());
    m_server = new Server(0);
    m_server.addBean(new HashLoginService("aiw", "stubs/realm.properties"));
    m_context = new WebAppContext("src/main/webapp", "/si");
    m_context.setParentLoaderPriority(true);
    m_server.setHandler(m_context);
    m_server.start();
    m_base = "http://127.0.0.1:" + ((ServerConnector) m_server.getConnectors()[0]).getLocalPort()
        + "/si/servlet/";
  }

  /** The gateway stand-ins, or null in PC simulation. */
  public Gateways getGateways() {
    return m_gateways;
  }

  /** The call-server stand-in, or null in PC simulation. */
  public CallServer getCallServer() {
    return m_callServer;
  }

  public File getDataDir() {
    return m_dataDir;
  }

  /** Signs in as another server login ("user:password") from the next request on. */
  public void signInAs(String userAndPassword) {
    m_user = userAndPassword;
  }

  /** Forgets the session cookie: the next request starts a new HTTP session. */
  public void newSession() {
    m_cookie = null;
  }

  /** The wizard session of the current HTTP session. */
  public SessionManager session() {
    String id = m_cookie.substring(m_cookie.indexOf('=') + 1);
    HttpSession s = m_context.getSessionHandler().getSession(id.substring(0, id.lastIndexOf('.')));
    return (SessionManager) s.getAttribute("SessMgr");
  }

  /** Opens the wizard as the frameset does. */
  public String open() throws IOException {
    return get("pageType=primary");
  }

  /**
   * Opens the wizard in a new browser session and logs in on the overview with the gateway login
   * that works in this mode (the PC simulation takes any; the gateway stand-in's root password is
   * in its models file, default root); returns the page the overview login leads to.
   */
  public String login() throws IOException {
    Properties gateways = new Properties();
    try (InputStream in = new FileInputStream(m_gatewayModels)) {
      gateways.load(in);
    }
    newSession();
    open();
    return submit("loginName", "root", "password", gateways.getProperty("127.1.1.11.password", "root"),
        "snmpCommunity", "public");
  }

  /** Requests aiw?query and follows the redirects; returns the last page's HTML. */
  public String get(String query) throws IOException {
    return follow(request("aiw?" + query, null, null));
  }

  public String back() throws IOException {
    return get("pageType=back");
  }

  /** Posts the current form with Continue; fields are name, value pairs. */
  public String submit(String... fields) throws IOException {
    return press("continue", fields);
  }

  /** Posts the current form with the named button (edge). */
  public String press(String edge, String... fields) throws IOException {
    StringBuilder body = new StringBuilder("pageType=next&next=" + edge);
    for (int i = 0; i + 1 < fields.length; i += 2)
      body.append('&').append(enc(fields[i])).append('=').append(enc(fields[i + 1]));
    return follow(request("aiw", "application/x-www-form-urlencoded",
        body.toString().getBytes(StandardCharsets.UTF_8)));
  }

  /** Like press, but returns the page the edge leads to without following its redirects. */
  public String pressOnly(String edge, String... fields) throws IOException {
    m_noFollow = true;
    try {
      return press(edge, fields);
    }
    finally {
      m_noFollow = false;
    }
  }

  /** Posts a file in a multipart form to the edge, as the upload pages do. */
  public String upload(String edge, String field, File file, String... query) throws IOException {
    String boundary = "----aiw" + System.nanoTime();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field
        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
        .getBytes(StandardCharsets.UTF_8));
    body.write(Files.readAllBytes(file.toPath()));
    body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    StringBuilder url = new StringBuilder("aiw?pageType=next&next=" + edge);
    for (int i = 0; i + 1 < query.length; i += 2)
      url.append('&').append(enc(query[i])).append('=').append(enc(query[i + 1]));
    return follow(request(url.toString(), "multipart/form-data; boundary=" + boundary,
        body.toByteArray()));
  }

  private static String enc(String s) throws IOException {
    return URLEncoder.encode(s, "UTF-8");
  }

  private String follow(String html) throws IOException {
    for (int i = 0; i < 50 && !m_noFollow; i++) {
      Matcher m = LOCATION.matcher(html);
      String next = null;
      while (m.find())
        next = m.group(1);
      if (next == null)
        return html;
      html = request(next, null, null);
    }
    if (m_noFollow)
      return html;
    throw new IOException("Too many redirects");
  }

  private String request(String path, String contentType, byte[] body) throws IOException {
    HttpURLConnection c = (HttpURLConnection) new URL(m_base + path).openConnection();
    c.setReadTimeout(600000);
    c.setRequestProperty("Authorization",
        "Basic " + Base64.getEncoder().encodeToString(m_user.getBytes(StandardCharsets.UTF_8)));
    if (m_cookie != null)
      c.setRequestProperty("Cookie", m_cookie);
    if (body != null) {
      c.setDoOutput(true);
      c.setRequestMethod("POST");
      c.setRequestProperty("Content-Type", contentType);
      try (OutputStream out = c.getOutputStream()) {
        out.write(body);
      }
    }
    String setCookie = c.getHeaderField("Set-Cookie");
    if (setCookie != null)
      m_cookie = setCookie.split(";")[0];
    if (c.getResponseCode() != 200)
      throw new IOException("HTTP " + c.getResponseCode() + " for " + path);
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  public void stop() throws Exception {
    // the OSSI connection is shared by all sessions: drop the one to this call-server stand-in
    if (m_callServer != null && m_cookie != null && session() != null)
      session().getInterfaceFactory().invalidateOssiConnection();
    m_server.stop();
    if (m_callServer != null)
      m_callServer.close();
    if (m_gateways != null)
      m_gateways.close();
    System.clearProperty("aiw.commandRoot");
    System.clearProperty("aiw.absolutePath");
  }
}
