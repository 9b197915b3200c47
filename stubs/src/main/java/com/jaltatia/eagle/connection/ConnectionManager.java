// A small replacement, written from its callers, for the OSSI client library that can't be had.
package com.jaltatia.eagle.connection;

import com.jaltatia.eagle.connection.protocol.SshProtocol;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The line connection to the call server: a TCP socket carrying lines ended by LF (the server
 * takes CR too), and the login dialogue that runs on it.
 */
public class ConnectionManager {

  private static final int TIMEOUT_MS = 60000;

  private final String host;
  private final int port;
  private Socket socket;
  private BufferedReader in;
  private Writer out;
  private final SshProtocol sshProtocol = new SshProtocol(this);

  public ConnectionManager(String host, int port) {
    this.host = host;
    this.port = port;
  }

  /** Connects; the login dialogue is then run through getSshProtocol(). */
  public synchronized void open() throws IOException {
    socket = new Socket();
    socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
    socket.setSoTimeout(TIMEOUT_MS);
    in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
  }

  public SshProtocol getSshProtocol() {
    return sshProtocol;
  }

  public synchronized void writeLine(String line) throws IOException {
    write(line + "\n");
  }

  /** The next line from the server; EOFException when it has closed the connection. */
  public synchronized String readLine() throws IOException {
    if (in == null) {
      throw new EOFException("Not connected to the call server");
    }
    String line = in.readLine();
    if (line == null) {
      throw new EOFException("The call server closed the connection");
    }
    return line;
  }

  /**
   * Writes raw protocol text, where the escapes \r, \n and \t stand for their characters, and
   * waits up to timeoutMs for the terminator line "t".
   */
  public synchronized void sendAndExpect(String raw, long timeoutMs) throws IOException {
    write(raw.replace("\\r", "\r").replace("\\n", "\n").replace("\\t", "\t"));
    socket.setSoTimeout((int) timeoutMs);
    try {
      while (!readLine().equals("t")) {
        // skip the answer up to its terminator
      }
    } finally {
      if (!socket.isClosed()) {
        socket.setSoTimeout(TIMEOUT_MS);
      }
    }
  }

  public synchronized void close() {
    if (socket != null) {
      try {
        socket.close();
      } catch (IOException e) {
        // already gone
      }
    }
    in = null;
    out = null;
  }

  private void write(String text) throws IOException {
    if (out == null) {
      throw new EOFException("Not connected to the call server");
    }
    out.write(text);
    out.flush();
  }
}
