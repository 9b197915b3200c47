package stubs.gateway;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Stand-in for the media gateways the wizard manages: one {@link Device} per loopback address of
 * the models file, each with a telnet command line on port 23 ({@link Cli}) and an SNMP agent
 * (v1/v2c GET) on UDP port 161. The models file holds "address=model" lines (G250, G250-BRI,
 * G250-DCP, G250-DS1, G350, G430, G450, G700 for an MGP at 127.1.1.(10 + stack position), P330
 * for the stack processor of the G700s) and per address optional "address.password" (root's
 * password), "address.passwordExpired" (true: the next login must set a new one) and
 * "address.modules" (slot:module,...). "resetSeconds" is how long a reset keeps a device away.
 * Firmware and other downloads take their files from the tftp directory.
 */
public final class Gateways implements Closeable {

  public static final File DEFAULT_TFTP_DIR = new File("stubs/server/tftpboot");

  private final List<Device> devices = new ArrayList<>();
  private final List<Snmp> agents = new ArrayList<>();
  private final List<Thread> listeners = new ArrayList<>();
  private volatile boolean closed;

  public static Gateways start(File modelsFile) throws IOException {
    return start(modelsFile, DEFAULT_TFTP_DIR);
  }

  public static Gateways start(File modelsFile, File tftpDir) throws IOException {
    Properties p = new Properties();
    try (Reader r = new FileReader(modelsFile)) {
      p.load(r);
    }
    long resetMillis = 1000 * Long.parseLong(p.getProperty("resetSeconds", "20"));
    int stackSize = 0;
    for (String key : p.stringPropertyNames()) {
      if (p.getProperty(key).startsWith("G700"))
        stackSize++;
    }
    Gateways g = new Gateways();
    try {
      for (String address : p.stringPropertyNames()) {
        if (!address.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"))
          continue;
        Map<String, String> settings = new HashMap<>();
        for (String key : p.stringPropertyNames()) {
          if (key.startsWith(address + "."))
            settings.put(key.substring(address.length() + 1), p.getProperty(key));
        }
        String model = p.getProperty(address).trim();
        g.add(new Device(address, model, settings, tftpDir, resetMillis,
            model.startsWith("P330") ? stackSize : 0));
      }
    }
    catch (IOException | RuntimeException e) {
      g.close();
      throw e;
    }
    return g;
  }

  private void add(Device d) throws IOException {
    devices.add(d);
    Snmp snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(d.address + "/161")));
    snmp.addCommandResponder(new CommandResponder() {
      public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
        answer(d, e);
      }
    });
    agents.add(snmp);
    snmp.listen();
    InetAddress address = InetAddress.getByName(d.address);
    ServerSocket first = bind(address);
    Thread t = new Thread(() -> listen(d, address, first), "gateway " + d.address);
    t.setDaemon(true);
    listeners.add(t);
    t.start();
  }

  private static ServerSocket bind(InetAddress address) throws IOException {
    ServerSocket s = new ServerSocket();
    s.setReuseAddress(true);
    s.bind(new java.net.InetSocketAddress(address, 23));
    s.setSoTimeout(200);
    return s;
  }

  /** Accepts telnet sessions; while the device resets, nothing listens. */
  private void listen(Device d, InetAddress address, ServerSocket first) {
    ServerSocket server = first;
    while (!closed) {
      try {
        if (d.down()) {
          if (server != null)
            server.close();
          server = null;
          Thread.sleep(100);
          continue;
        }
        if (server == null)
          server = bind(address);
        Socket s = server.accept();
        s.setSoTimeout(0);
        Thread t = new Thread(new Cli(d, s), "gateway session " + d.address);
        t.setDaemon(true);
        t.start();
      }
      catch (SocketTimeoutException e) {
        // look at the device state again
      }
      catch (IOException | InterruptedException e) {
        if (!closed)
          System.err.println("Gateway " + d.address + ": " + e);
      }
    }
    try {
      if (server != null)
        server.close();
    }
    catch (IOException e) {
      // closing anyway
    }
  }

  /** Answers a GET from the device's values; v1 reports a missing object as noSuchName. */
  private static <A extends Address> void answer(Device d, CommandResponderEvent<A> e) {
    PDU request = e.getPDU();
    if (request == null || request.getType() != PDU.GET || d.down()
        || !d.community(new String(e.getSecurityName())))
      return;
    PDU response = (PDU) request.clone();
    response.setType(PDU.RESPONSE);
    for (int i = 0; i < response.size(); i++) {
      VariableBinding vb = response.get(i);
      Variable value = d.snmp(vb.getOid().toDottedString());
      if (value != null)
        vb.setVariable(value);
      else if (e.getMessageProcessingModel() == MPv1.ID) {
        response.setErrorStatus(PDU.noSuchName);
        response.setErrorIndex(i + 1);
        break;
      }
      else
        vb.setVariable(Null.noSuchObject);
    }
    try {
      e.getMessageDispatcher().returnResponsePdu(e.getMessageProcessingModel(),
          e.getSecurityModel(), e.getSecurityName(), e.getSecurityLevel(), response,
          e.getMaxSizeResponsePDU(), e.getStateReference(), new StatusInformation());
      e.setProcessed(true);
    }
    catch (Exception ex) {
      System.err.println("Gateway " + d.address + " SNMP: " + ex);
    }
  }

  /** A setting of the running configuration of the device at the address; "" when unset. */
  public String setting(String address, String key) {
    for (Device d : devices) {
      if (d.address.equals(address))
        return d.get(key);
    }
    return "";
  }

  public void close() {
    closed = true;
    for (Snmp s : agents) {
      try {
        s.close();
      }
      catch (IOException e) {
        // closing anyway
      }
    }
    for (Thread t : listeners) {
      try {
        t.join(1000);
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    for (Device d : devices) {
      for (Socket s : d.sessions) {
        try {
          s.close();
        }
        catch (IOException e) {
          // closing anyway
        }
      }
    }
  }
}
