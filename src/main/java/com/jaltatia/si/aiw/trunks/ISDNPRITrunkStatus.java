/*
 * A plain holder for the status of an ISDN PRI trunk group, extending TrunkStatus. It holds the
 * group number, group type, signaling type and group state, plus the name and layer-3 state of a
 * primary and a secondary D-channel. Each field has a simple setter and getter with no checks.
 */
package com.jaltatia.si.aiw.trunks;

public class ISDNPRITrunkStatus extends TrunkStatus {
  
  /**
   * The group number defaults to 0 and every string field to null until its setter is called, so
   * readers must allow for null.
   */
  private int groupNumber = 0;
  private String groupType = null;
  private String signalingType = null;
  private String groupState = null;
  /**
   * The D-channel fields come in pairs: each channel name has a matching L3State field for that
   * channel.
   */
  private String primaryDChannel = null;
  private String primaryDChannelL3State = null;
  private String secondaryDChannel = null;
  private String secondaryDChannelL3State = null;

  //Setter Methods
  public void setGroupNumber(int groupNumber) { this.groupNumber = groupNumber; }
  public void setGroupType(String groupType) { this.groupType = groupType; }
  public void setSignalingType(String signalingType) { this.signalingType = signalingType; }
  public void setGroupState(String groupState) { this.groupState = groupState; }
  public void setPrimaryDChannel(String primaryDChannel) { this.primaryDChannel = primaryDChannel; }
  public void setPrimaryDChannelL3State(String primaryDChannelL3State) { this.primaryDChannelL3State = primaryDChannelL3State; }
  public void setSecondaryDChannel(String secondaryDChannel) { this.secondaryDChannel = secondaryDChannel; }
  public void setSecondaryDChannelL3State(String secondaryDChannelL3State) { this.secondaryDChannelL3State = secondaryDChannelL3State; }
  
  //Getter Methods
  public int getGroupNumber() { return groupNumber; }
  public String getGroupType() { return groupType; }
  public String getSignalingType() { return signalingType; }
  public String getGroupState() { return groupState; }
  public String getPrimaryDChannel() { return primaryDChannel; }
  public String getPrimaryDChannelL3State() { return primaryDChannelL3State; }
  public String getSecondaryDChannel() { return secondaryDChannel; }
  public String getSecondaryDChannelL3State() { return secondaryDChannelL3State; }

}
