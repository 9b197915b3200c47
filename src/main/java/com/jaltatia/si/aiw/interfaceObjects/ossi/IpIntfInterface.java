/*
 * Declares the IP interface settings that an updatable object exposes. Addresses are read back as
 * one dotted string. Subnet mask and gateway are written as an array of parts.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface IpIntfInterface extends OssiUpdatableInterface { 

  String  getEnableEthernetPort()  throws OssiNullPointerException;
  void setEnableEthernetPort(String enableEthernetPort);
  String  getType()  throws OssiNullPointerException;
  void setType(String type);	
  String  getSlot()  throws OssiNullPointerException;
  void setSlot(String slot);	
  /**
   * Code and suffix can be read here, but this interface offers no setter for them.
   */
  String  getCode()  throws OssiNullPointerException;
  String  getSfx()  throws OssiNullPointerException;
  String  getIpAddress()  throws OssiNullPointerException;
  String  getSubnetMask()  throws OssiNullPointerException;
  /**
   * Expects the mask split into parts, in the same order as the dotted string that getSubnetMask
   * returns.
   */
  void setSubnetMask(String[] subnetMask);
  String  getGatewayAddress()  throws OssiNullPointerException;
  void setGatewayAddress(String[] gatewayAddress);

  String  getNetworkRegion()  throws OssiNullPointerException;
  void setNetworkRegion(String networkRegion);

 }
