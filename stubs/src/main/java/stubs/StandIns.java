package stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import stubs.callserver.CallServer;
import stubs.gateway.Gateways;

/**
 * Starts the stand-ins for the hosts the wizard works with (mvn compile exec:java@standins): the
 * call server on 127.0.0.1 at the port of WEB-INF/data/network.prop, and the media gateways of
 * stubs/gateways.properties. The server's own commands need no process: they are the scripts
 * under stubs/server.
 */
public final class StandIns {

  private StandIns() {
  }

  public static void main(String[] args) throws Exception {
    Properties network = new Properties();
    try (InputStream in = new FileInputStream("src/main/webapp/WEB-INF/data/network.prop")) {
      network.load(in);
    }
    int port = Integer.parseInt(network.getProperty("NetworkParameters.port").trim());
    CallServer.start(port, new File("stubs/callserver-logins.properties"));
    Gateways.start(new File("stubs/gateways.properties"));
    System.out.println("Stand-ins running: call server on 127.0.0.1:" + port
        + ", gateways of stubs/gateways.properties. Stop with Ctrl-C.");
    Thread.currentThread().join();
  }
}
