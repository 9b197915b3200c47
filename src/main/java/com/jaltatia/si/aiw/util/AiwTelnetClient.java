package com.jaltatia.si.aiw.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.net.telnet.TelnetClient;

/**
 * One telnet session with a media gateway's CLI: log in, send command lines and read the
 * device's answer up to an expected text. Each session is used once: connect, commands,
 * disconnect.
 *
 * Login dialogue: the device asks {@link #LOGIN_PROMPT} and {@link #PASSWORD_PROMPT}; a wrong
 * login is answered with {@link #LOGIN_INCORRECT}. When the password must be changed the device
 * asks {@link #NEW_PASSWORD_PROMPT} and {@link #CONFIRM_PASSWORD_PROMPT} and answers a refused
 * change with {@link #PASSWORD_NOT_CHANGED}. A session is ready at the first line that ends in
 * '#' or '>' (the CLI prompt, e.g. "G350-001(super)# ").
 */
public class AiwTelnetClient {

  public static final String LOGIN_PROMPT = "Username: ";
  public static final String PASSWORD_PROMPT = "Password: ";
  public static final String LOGIN_INCORRECT = "Login incorrect";
  public static final String NEW_PASSWORD_PROMPT = "Enter new password: ";
  public static final String CONFIRM_PASSWORD_PROMPT = "Confirm new password: ";
  public static final String PASSWORD_NOT_CHANGED = "Password not changed";

  /** Receive limit in ms until setTimeOut says otherwise; it also bounds the login. */
  private static final int DEFAULT_TIMEOUT = 15000;

  private String m_server = "";
  private int m_port = 23;
  private String m_userid = "";
  private String m_password = "";
  private int m_timeOut = DEFAULT_TIMEOUT;
  private boolean m_handleChangePassword = false;
  private String m_changedPassword = "";

  private TelnetClient m_telnet;
  private InputStream m_in;
  private OutputStream m_out;
  private final StringBuilder m_buffer = new StringBuilder();

  public void setServer(String server) {
    m_server = server;
  }

  public void setPort(int port) {
    m_port = port;
  }

  public void setUserid(String userid) {
    m_userid = userid;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  public void setTimeOut(int ms) {
    m_timeOut = ms;
  }

  public void setHandleChangePassword(boolean handle) {
    m_handleChangePassword = handle;
  }

  public void setChangedPassword(String password) {
    m_changedPassword = password;
  }

  /** Tells whether the device accepts a connection on the port, without logging in. */
  public boolean ableToConnect() {
    try {
      open();
      return true;
    }
    catch (IOException e) {
      return false;
    }
    finally {
      disconnect();
    }
  }

  /**
   * Connects and logs in, answering a password change with the changed password when asked
   * to; returns at the CLI prompt.
   *
   * @throws AiwTelnetChangePasswordException the device demands a new password and this client
   *     is not to give one, or the device refused the new one
   * @throws IOException no connection, a wrong login or no prompt in time
   */
  public void connect() throws IOException {
    try {
      open();
      waitForString(LOGIN_PROMPT);
      sendString(m_userid);
      waitForString(PASSWORD_PROMPT);
      sendString(m_password);
      boolean changing = false;
      while (true) {
        String text = m_buffer.toString();
        if (text.contains(LOGIN_INCORRECT))
          throw new AiwTelnetException("Login incorrect for " + m_userid + " at " + m_server);
        if (text.contains(PASSWORD_NOT_CHANGED))
          throw new AiwTelnetChangePasswordException("The gateway refused the new password");
        if (text.contains(NEW_PASSWORD_PROMPT)) {
          if (!m_handleChangePassword)
            throw new AiwTelnetChangePasswordException("The gateway requires a new password for "
                + m_userid);
          changing = true;
          waitForString(NEW_PASSWORD_PROMPT);
          sendString(m_changedPassword);
        }
        else if (changing && text.contains(CONFIRM_PASSWORD_PROMPT)) {
          waitForString(CONFIRM_PASSWORD_PROMPT);
          sendString(m_changedPassword);
        }
        else if (atPrompt(text)) {
          m_buffer.setLength(0);
          return;
        }
        else if (!read(System.currentTimeMillis() + m_timeOut))
          throw new AiwTelnetException("No prompt from " + m_server + ": " + text);
      }
    }
    catch (IOException e) {
      disconnect();
      throw e;
    }
  }

  /** Closes the session; safe to call more than once. */
  public void disconnect() {
    if (m_telnet != null) {
      try {
        m_telnet.disconnect();
      }
      catch (IOException e) {
        // the session is gone either way
      }
      m_telnet = null;
    }
  }

  /** Sends one line; the line terminator is added here. */
  public void sendString(String line) throws IOException {
    if (m_out == null)
      throw new AiwTelnetException("Not connected to " + m_server);
    m_out.write((line + "\n").getBytes(StandardCharsets.ISO_8859_1));
    m_out.flush();
  }

  /**
   * Reads until the text arrives and returns everything received before it, the text included
   * (the device's echo of the command first). A timeout or a closed connection throws, with
   * the text received so far in the message.
   */
  public String waitForString(String text) throws IOException {
    long deadline = System.currentTimeMillis() + m_timeOut;
    while (true) {
      int at = m_buffer.indexOf(text);
      if (at >= 0)
        return take(at + text.length());
      if (!read(deadline))
        throw new AiwTelnetException("Timed out waiting for \"" + text + "\": " + m_buffer);
    }
  }

  /** Waits the time given, then returns what arrived meanwhile (also after the device hung up). */
  public String waitForTime(int ms) throws IOException {
    long deadline = System.currentTimeMillis() + ms;
    try {
      while (read(deadline)) {
        // gather
      }
    }
    catch (AiwTelnetException e) {
      // connection closed: return what came before
    }
    return take(m_buffer.length());
  }

  private void open() throws IOException {
    m_telnet = new TelnetClient();
    m_telnet.setReaderThread(false);
    m_telnet.setConnectTimeout(m_timeOut);
    m_telnet.connect(m_server, m_port);
    m_in = m_telnet.getInputStream();
    m_out = m_telnet.getOutputStream();
  }

  /** The last line received ends like a CLI prompt. */
  private static boolean atPrompt(String text) {
    String last = text.substring(text.lastIndexOf('\n') + 1).trim();
    return last.endsWith("#") || last.endsWith(">");
  }

  private String take(int end) {
    String s = m_buffer.substring(0, end);
    m_buffer.delete(0, end);
    return s;
  }

  /** Appends what arrives before the deadline; false when nothing came in time. */
  private boolean read(long deadline) throws IOException {
    long left = deadline - System.currentTimeMillis();
    if (left <= 0 || m_in == null)
      return false;
    byte[] bytes = new byte[4096];
    int n;
    try {
      m_telnet.setSoTimeout((int) left);
      n = m_in.read(bytes);
    }
    catch (SocketTimeoutException e) {
      return false;
    }
    if (n < 0)
      throw new AiwTelnetException("Connection closed by " + m_server + ": " + m_buffer);
    m_buffer.append(new String(bytes, 0, n, StandardCharsets.ISO_8859_1).replace("\0", ""));
    return true;
  }
}
