/*
 * Contract for reading and writing a media gateway's fields, where each getter may throw
 * OssiNullPointerException. There are no setters for IP address, controller IP address or slot
 * module type, so through this interface those fields are read-only and come only from the switch.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface MediaGatewayInterface extends OssiUpdatableInterface{

  // Getters and Setters for the fields of the media gateway
  public int getNumber() throws OssiNullPointerException;
  /**
   * In the implementation, a number below 1 leaves getNumber and every number-based command
   * throwing.
   */
  public void setNumber(int num);
  public String getType() throws OssiNullPointerException;
  public void setType(String type);
  public String getName() throws OssiNullPointerException;
  public void setName(String name);
  public String getIdentifier() throws OssiNullPointerException;
  public void setIdentifier(String identifier);
  public String getIpAddress() throws OssiNullPointerException;
  public String getNetworkRegion() throws OssiNullPointerException;
  public void setNetworkRegion(String networkRegion);
  public String getControllerIpAddress() throws OssiNullPointerException;
  /**
   * The slot runs 1 to 9; whether it is accepted depends on the gateway type, and a rejected slot
   * throws OssiNullPointerException.
   */
  public String getModuleType(int slot) throws OssiNullPointerException;
}
