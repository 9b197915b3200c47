// A small replacement, written from its callers, for the OSSI client library that can't be had.
package com.jaltatia.eagle.device.ossi;

import com.jaltatia.eagle.connection.ConnectionManager;
import com.jaltatia.eagle.connection.protocol.SshProtocol;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

/**
 * An OSSI session with the call server over TCP. The host and port come from the connection
 * properties file (NetworkParameters.host/.port) unless setNetworkHost sets them.
 * <p>
 * A command goes as the lines "c&lt;command&gt;", "f&lt;fid&gt;\t...", optionally
 * "d&lt;value&gt;\t..." (paired with the first fids) and "t". The server answers
 * "f&lt;output fids&gt;" and one "d..." line per record, or "e&lt;fid&gt; &lt;code&gt;
 * &lt;index&gt; &lt;text&gt;", then "t".
 */
public class OssiConnection implements OssiTarget {

  private static final String NO_FID = "00000000 0 0 ";

  private String host;
  private String port;
  private String login;
  private String password;
  private String newPassword;
  private ConnectionManager connMgr;

  public OssiConnection(String connProp, String varDef) throws IOException {
    Properties props = new Properties();
    try (InputStream in = new FileInputStream(connProp)) {
      props.load(in);
    }
    host = props.getProperty("NetworkParameters.host");
    port = props.getProperty("NetworkParameters.port");
  }

  public void setLoginPassword(String login, String password) {
    this.login = login;
    this.password = password;
  }

  public void setLoginNewPassword(String login, String newPassword) {
    this.login = login;
    this.newPassword = newPassword;
  }

  /** An empty key: the challenge is answered with the password given, as a manual response. */
  public void setLoginAsgKey(String login, String key) {
    this.login = login;
  }

  public void setNetworkHost(String host, String port) {
    this.host = host;
    this.port = port;
  }

  /**
   * Connects and logs in. It returns once the server has accepted the login, asks for a PIN, a
   * second response or a new password (without one given), or, with an empty password, once the
   * login type is known. A refused login throws with the server's text.
   */
  public void open() throws IOException {
    if (host == null || port == null) {
      throw new IOException("No call server host or port set");
    }
    close();
    connMgr = new ConnectionManager(host, Integer.parseInt(port.trim()));
    connMgr.open();
    try {
      connMgr.getSshProtocol().login(login, password, newPassword);
    } catch (IOException e) {
      close();
      throw e;
    }
  }

  public synchronized Vector send(String cmd, String[] fids, String[] data) throws Exception {
    if (connMgr == null) {
      throw new IOException(NO_FID + "Not connected to the call server");
    }
    if (connMgr.getSshProtocol().getResponseState() != 3) {
      throw new IOException(NO_FID + "The login is not complete"
          + (requiredNewPwd() ? ": the password has expired" : ""));
    }
    StringBuilder req = new StringBuilder("c").append(clean(cmd)).append("\nf");
    int n = fids == null ? 0 : fids.length;
    for (int i = 0; i < n; i++) {
      req.append(i == 0 ? "" : "\t").append(clean(fids[i]));
    }
    if (data != null) {
      req.append("\nd");
      for (int i = 0; i < data.length; i++) {
        req.append(i == 0 ? "" : "\t").append(clean(data[i]));
      }
    }
    Vector result = new Vector();
    String error = null;
    try {
      connMgr.writeLine(req.append("\nt").toString());
      for (String line = connMgr.readLine(); !line.equals("t"); line = connMgr.readLine()) {
        char tag = line.isEmpty() ? ' ' : line.charAt(0);
        String body = line.substring(Math.min(1, line.length()));
        if (tag == 'f') {
          result.addElement(body.isEmpty() ? new String[0] : body.split("\t", -1));
        } else if (tag == 'd' && !result.isEmpty()) {
          String[] row = new String[((String[]) result.firstElement()).length];
          String[] values = body.split("\t", -1);
          for (int i = 0; i < row.length; i++) {
            row[i] = i < values.length ? values[i] : "";
          }
          result.addElement(row);
        } else if (tag == 'e') {
          error = body;
        }
      }
    } catch (IOException e) {
      close();
      throw new IOException(NO_FID + "Lost the call server connection: " + e.getMessage(), e);
    }
    if (error != null) {
      throw new Exception(error.trim().isEmpty() ? NO_FID + "Command failed" : error);
    }
    return result;
  }

  /** Logs off a logged-in session; the server then ends it. */
  public synchronized void autoLogout() throws IOException {
    if (connMgr != null && connMgr.getSshProtocol().getResponseState() == 3) {
      connMgr.sendAndExpect("clogoff\nt\n", 10000L);
    }
  }

  public synchronized void close() {
    if (connMgr != null) {
      connMgr.close();
    }
  }

  public ConnectionManager getConnectionManager() {
    return connMgr;
  }

  /** Null before a login was answered, "none" once logged in, else the PIN mode asked for. */
  public String getPinMode() {
    return connMgr == null ? null : protocol().getPinMode();
  }

  public boolean isPwdLogin() {
    return protocol().isPwdLogin();
  }

  public boolean requiredNewPwd() {
    return protocol().isNewPasswordAsked();
  }

  public boolean getSecondResponseRequired() {
    return protocol().isSecondResponseRequired();
  }

  public String getChallenge() {
    return protocol().getChallenge();
  }

  public String getProductID() {
    return protocol().getProductId();
  }

  private SshProtocol protocol() {
    if (connMgr == null) {
      throw new IllegalStateException("The OSSI connection was never opened");
    }
    return connMgr.getSshProtocol();
  }

  private static String clean(String value) {
    return value == null ? "" : value.replace('\t', ' ').replace('\r', ' ').replace('\n', ' ');
  }
}
