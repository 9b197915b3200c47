/*
 * Declares read/write accessors for the fields of a signaling group record, on top of
 * OssiUpdatableInterface. Fields come in getter/setter pairs. Every getter declares
 * OssiNullPointerException, while no setter declares a checked exception. Value types vary by
 * field (ints, Strings, booleans and one char), so callers must match each setter's parameter
 * type.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface SignalingGroupInterface extends OssiUpdatableInterface {

  /**
   * Group number is an int, while most other fields here are Strings.
   */
  public int getGroupNumber() throws OssiNullPointerException;

  public void setGroupNumber(int groupNumber);

  public String getGroupType() throws OssiNullPointerException;

  public void setGroupType(String groupType);

  public boolean getRemoteOffice() throws OssiNullPointerException;

  public void setRemoteOffice(boolean remoteOffice);

  /**
   * Both maximum counts are Strings, not ints, so any text passes through these accessors.
   */
  public String getMaxNCATSC() throws OssiNullPointerException;

  public void setMaxNCATSC(String mcNCATSC);

  public String getMaxCATSC() throws OssiNullPointerException;

  public void setMaxCATSC(String mcATSC);

  public String getTrunkGroupForNCATSC() throws OssiNullPointerException;

  public void setTrunkGroupForNCATSC(String trunkGroupNCATSC);

  public boolean getAssociatedSignaling() throws OssiNullPointerException;

  public void setAssociatedSignaling(boolean associatedSignaling);

  public String getPrimaryDChannel() throws OssiNullPointerException;

  public void setPrimaryDChannel(String primaryDChannel);

  public String getTrunkGrpChannelSelection() throws OssiNullPointerException;

  public void setTrunkGrpChannelSelection(String trunkGroupChannelSelection);

  /**
   * The supplementary service protocol is a single char, not a String.
   */
  public char getSuppServiceProtocol() throws OssiNullPointerException;

  public void setSuppServiceProtocol(char suppServiceProtocol);

  public String getNearEndNodeName() throws OssiNullPointerException;

  public void setNearEndNodeName(String nearEndNodeName);

  /**
   * Near-end listen port is an int, but the far-end listen port below is a String, so callers
   * convert the two ports differently.
   */
  public int getNearEndListenPort() throws OssiNullPointerException;

  public void setNearEndListenPort(int nearEndListenPort);

  public String getFarEndNodeName() throws OssiNullPointerException;

  public void setFarEndNodeName(String farEndNodeName);

  public String getFarEndListenPort() throws OssiNullPointerException;

  public void setFarEndListenPort(String farEndListenPort);

  public String getFarEndNetworkRegion() throws OssiNullPointerException;

  public void setFarEndNetworkRegion(String farEndNetworkRegion);

  /**
   * Yes/no options such as shared IP signaling connections, direct audio connections and
   * hairpinning are booleans.
   */
  public boolean getCallsShareIPSigConn() throws OssiNullPointerException;

  public void setCallsShareIPSigConn(boolean callsShareIPSigConn);

  public boolean getDirectIP2IPAudioConn() throws OssiNullPointerException;

  public void setDirectIP2IPAudioConn(boolean directIP2IPAudioConn);

  public boolean getIPAudioHairpinning() throws OssiNullPointerException;

  public void setIPAudioHairpinning(boolean ipAudioHairpinning);

  public String getInterworkingMessage() throws OssiNullPointerException;

  public void setInterworkingMessage(String interworkingMessage);

  public String getDTMFOverIP() throws OssiNullPointerException;

  public void setDTMFOverIP(String dtmfOverIP);

}
