package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Class that represents a node name/ip address pair.
 */
public class NodeNameData {

  /**
   * Both fields start null and change only through the constructor or setters; neither is checked,
   * so any text or null is accepted, including for the address.
   */
  private String m_NodeName = null;
  private String m_IpAddress = null;
  
  /**
   * Constructor.
   * @param name The name to set in the Node Name field.
   * @param ipAddr The ip address to set in the address field.
   */
  public NodeNameData(String name, String ipAddr) { 
    m_NodeName = name;
    m_IpAddress = ipAddr;
  }

  /**
   * Gets the node name. 
   * 
   * @return A String representing the node name.
   */
  public String getNodeName() {
    return m_NodeName;
  }
  
  /**
   * Sets the node name. 
   * 
   * @param name A String specifying the node name.
   */
  public void setNodeName(String name) {
    m_NodeName = name;
  }

  /**
   * Gets the ip address. 
   * @return A String representing the ip address.
   */   
  public String getIpAddress() {
    return m_IpAddress;
  }

  /**
   * Sets the ip address. 
   * @param ipAddr A String specifying the ip address.
   */   
  public void setIpAddress(String ipAddr) {
    m_IpAddress = ipAddr;
  }
}
