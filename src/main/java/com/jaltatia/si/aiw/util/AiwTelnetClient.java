package com.jaltatia.si.aiw.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
  private OutputStream m_out;
  /** Text received and not yet returned; a reader thread fills it (guarded by itself). */
  private final StringBuilder m_buffer = new StringBuilder();
  private boolean m_closed;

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
      long deadline = System.currentTimeMillis() + m_timeOut;
      boolean changing = false;
      while (true) {
        String text;
        synchronized (m_buffer) {
          text = m_buffer.toString();
        }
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
          take(text.length());
          return;
        }
        else if (!awaitMore(text.length(), deadline))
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
    synchronized (m_buffer) {
      while (true) {
        int at = m_buffer.indexOf(text);
        if (at >= 0)
          return take(at + text.length());
        if (!awaitMore(m_buffer.length(), deadline))
          throw new AiwTelnetException((m_closed ? "Connection closed by " + m_server
              : "Timed out") + " waiting for \"" + text + "\": " + m_buffer);
      }
    }
  }

  /** Waits the time given, then returns what arrived meanwhile. */
  public String waitForTime(int ms) throws IOException {
    try {
      Thread.sleep(ms);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    synchronized (m_buffer) {
      return take(m_buffer.length());
    }
  }

  private void open() throws IOException {
    m_telnet = new TelnetClient();
    m_telnet.setReaderThread(false);
    m_telnet.setConnectTimeout(m_timeOut);
    m_telnet.connect(m_server, m_port);
    m_out = m_telnet.getOutputStream();
    InputStream in = m_telnet.getInputStream();
    Thread reader = new Thread(() -> pump(in), "telnet " + m_server);
    reader.setDaemon(true);
    reader.start();
  }

  /** Moves what the device sends into the buffer until the connection ends. */
  private void pump(InputStream in) {
    try {
      int c;
      while ((c = in.read()) >= 0) {
        synchronized (m_buffer) {
          if (c != 0)
            m_buffer.append((char) c);
          m_buffer.notifyAll();
        }
      }
    }
    catch (IOException e) {
      // closed
    }
    synchronized (m_buffer) {
      m_closed = true;
      m_buffer.notifyAll();
    }
  }

  /** Waits until the buffer holds more than length chars; false at the deadline or the end. */
  private boolean awaitMore(int length, long deadline) throws AiwTelnetException {
    synchronized (m_buffer) {
      long left;
      while (m_buffer.length() <= length && !m_closed
          && (left = deadline - System.currentTimeMillis()) > 0) {
        try {
          m_buffer.wait(left);
        }
        catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          throw new AiwTelnetException("Interrupted waiting for " + m_server);
        }
      }
      return m_buffer.length() > length;
    }
  }

  /** The last line received ends like a CLI prompt. */
  private static boolean atPrompt(String text) {
    String last = text.substring(text.lastIndexOf('\n') + 1).trim();
    return last.endsWith("#") || last.endsWith(">");
  }

  private String take(int end) {
    synchronized (m_buffer) {
      String s = m_buffer.substring(0, end);
      m_buffer.delete(0, end);
      return s;
    }
  }
}
