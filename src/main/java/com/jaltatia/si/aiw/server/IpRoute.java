package com.jaltatia.si.aiw.server;

/**
 * One IP route of the stack processor as the StackMaster template shows it: destination and
 * gateway.
 */
public class IpRoute {

  private String destination;
  private String gateway;

  public IpRoute(String destination, String gateway) {
    this.destination = destination;
    this.gateway = gateway;
  }

  public String getDestination() {
    return destination;
  }

  public String getGateway() {
    return gateway;
  }
}
