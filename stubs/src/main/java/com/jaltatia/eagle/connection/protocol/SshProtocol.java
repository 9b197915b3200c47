// A small replacement, written from its callers, for the OSSI client library that can't be had.
package com.jaltatia.eagle.connection.protocol;

import com.jaltatia.eagle.connection.ConnectionManager;

import java.io.IOException;

/**
 * The login dialogue with the call server. The server prompts "login:", then "password:" or
 * "challenge: <challenge> <productId>"; after the password (which may carry a new one after a
 * tab) or response it answers "ok", "pin: <mode>", "challenge2: <challenge>", "newpassword:" or
 * "denied: <text>". A pending PIN or second response is answered later by setManualResponse.
 */
public class SshProtocol {

  /** Response states: nothing asked yet, prompt pending, answer sent, accepted, rejected. */
  private static final int IDLE = 0;
  private static final int PENDING = 1;
  private static final int SENT = 2;
  private static final int ACCEPTED = 3;
  private static final int REJECTED = 4;

  /** Cleared after a rejection: the rejected dialogue answers no further prompt. */
  private static volatile boolean instanceExist;

  private final ConnectionManager conn;
  private volatile int state = IDLE;
  private volatile String pinMode;
  private boolean pwdLogin;
  private boolean newPwdAsked;
  private boolean secondResponse;
  private String challenge;
  private String productId;

  public SshProtocol(ConnectionManager conn) {
    this.conn = conn;
  }

  public static void setinstanceexist(boolean exist) {
    instanceExist = exist;
  }

  public int getResponseState() {
    return state;
  }

  /** Answers a pending PIN or second-response prompt; ignored when nothing is pending. */
  public void setManualResponse(String response) {
    if (state != PENDING || !instanceExist) {
      return;
    }
    state = SENT;
    try {
      conn.writeLine(response == null ? "" : response);
      outcome();
    } catch (IOException e) {
      state = REJECTED;
    }
  }

  /**
   * Logs in. With an empty password it stops at the password or challenge prompt, which tells
   * the login type. A new password, when given, goes with the password ("password\tnew").
   */
  public void login(String login, String password, String newPassword) throws IOException {
    instanceExist = true;
    expect("login:");
    conn.writeLine(login);
    String prompt = conn.readLine();
    pwdLogin = prompt.equals("password:");
    if (!pwdLogin) {
      String[] parts = after(prompt, "challenge:").split(" ");
      challenge = parts[0];
      productId = parts.length > 1 ? parts[1] : "";
    }
    if (password == null || password.isEmpty()) {
      return;
    }
    conn.writeLine(newPassword == null ? password : password + "\t" + newPassword);
    outcome();
  }

  /** Reads the server's answer to a password or response and sets the state from it. */
  private void outcome() throws IOException {
    String line = conn.readLine();
    if (line.equals("ok")) {
      pinMode = "none";
      state = ACCEPTED;
    } else if (line.startsWith("pin:")) {
      pinMode = after(line, "pin:");
      state = PENDING;
    } else if (line.startsWith("challenge2:")) {
      challenge = after(line, "challenge2:");
      secondResponse = true;
      state = PENDING;
    } else if (line.equals("newpassword:")) {
      newPwdAsked = true;
    } else {
      state = REJECTED;
      throw new IOException(line.startsWith("denied:") ? after(line, "denied:") : line);
    }
  }

  private void expect(String prompt) throws IOException {
    String line = conn.readLine();
    if (!line.equals(prompt)) {
      throw new IOException("Unexpected answer from the call server: " + line);
    }
  }

  private static String after(String line, String tag) throws IOException {
    if (!line.startsWith(tag)) {
      throw new IOException("Unexpected answer from the call server: " + line);
    }
    return line.substring(tag.length()).trim();
  }

  public String getPinMode() {
    return pinMode;
  }

  public boolean isPwdLogin() {
    return pwdLogin;
  }

  public boolean isNewPasswordAsked() {
    return newPwdAsked;
  }

  public boolean isSecondResponseRequired() {
    return secondResponse;
  }

  public String getChallenge() {
    return challenge;
  }

  public String getProductId() {
    return productId;
  }
}
