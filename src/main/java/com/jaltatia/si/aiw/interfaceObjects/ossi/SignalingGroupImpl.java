/*
 * Keeps a signaling group's settings as FidValue entries in the inherited fid_value table, keyed
 * by field-id strings, and moves them to and from the switch through display, add, change and
 * remove command objects built on the shared ossiConn. Each setting has a getter that logs and
 * throws OssiNullPointerException when its key is absent. It also has a public setter that marks
 * the entry modified, and most settings have a private setter whose flag display passes as false.
 * display replaces the whole table with the values the switch returns, while add and change send
 * only the entries returned by getModifiedData. Every command is built with getGroupNumber, so a
 * call that reaches a command before the group number is set fails with OssiAdminException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CAddSignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeSignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplaySignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRemoveSignalingGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.SignalingGroup;

import java.util.Vector;

/**
 * Implements SignalingGroupInterface on top of OssiAdminBase, from whose side come fid_value,
 * ossiConn, getLogger and the helpers stringToBoolean, booleanToString, getModifiedData,
 * clearModifiedStatus and parseOssiError used throughout.
 */
public class SignalingGroupImpl extends OssiAdminBase implements SignalingGroupInterface
{
  /**
   * Prefix for error-log messages; its trailing space separates it from the field label, so
   * SIGNALING_GROUP + GRP_TYPE logs as "SignalingGroup GRP_TYPE".
   */
  private static final String SIGNALING_GROUP = "SignalingGroup ";

  /**
   * These labels are used only to name the missing field in error logs; the real table keys are
   * the literal field-id strings inside each accessor, so changing a label never changes what is
   * stored or sent.
   */
  private static final String GRP_NUMBER = "GRP_NUMBER";

  private static final String GRP_TYPE = "GRP_TYPE";

  private static final String REMOTE_OFFICE = "REMOTE_OFFICE";

  private static final String MAX_NCA_TSC = "MAX_NCA_TSC";

  private static final String MAX_CA_TSC = "MAX_CA_TSC";

  private static final String TRUNK_GROUP_FOR_NCA_TSC = "TRUNK_GROUP_FOR_NCA_TSC";

  private static final String ASSOC_SIGNALING = "ASSOC_SIGNALING";

  private static final String PRIMARY_D_CHANNEL = "PRIMARY_D_CHANNEL";

  private static final String TRK_GRP_CH_SELECTION = "TRK_GRP_CH_SELECTION";

  private static final String SUPP_SERV_PROTOCAL = "SUPP_SERV_PROTOCAL";

  private static final String NEAR_END_NODE_NAME = "NEAR_END_NODE_NAME";

  private static final String NEAR_END_LISTEN_PORT = "NEAR_END_LISTEN_PORT";

  private static final String FAR_END_NODE_NAME = "FAR_END_NODE_NAME";

  private static final String FAR_END_LISTEN_PORT = "FAR_END_LISTEN_PORT";

  private static final String FAR_END_NETWORK_REGION = "FAR_END_NETWORK_REGION";

  private static final String CALLS_SHARE_IP_SIG_CONN = "CALLS_SHARE_IP_SIG_CONN";

  private static final String DIRECT_IP_AUDIO_CONN = "DIRECT_IP_AUDIO_CONN";

  private static final String IP_AUDIO_HAIRPIN = "IP_AUDIO_HAIRPIN";

  private static final String INTERWORKING_MSG = "INTERWORKING_MSG";

  private static final String DTMF_OVER_IP = "DTMF_OVER_IP";

  /**
   * Reads the number stored as text and parses it. A missing entry is logged and raises
   * OssiNullPointerException, while non-numeric stored text raises NumberFormatException from
   * Integer.parseInt, which is not caught here.
   */
  public int getGroupNumber() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("0001ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + GRP_NUMBER);
      throw new OssiNullPointerException();
    }
    return Integer.parseInt(((FidValue) this.fid_value.get("0001ff00")).getValue());
  }

  /**
   * Has no overload that takes a modified flag. A new entry keeps whatever flag FidValue's
   * two-argument constructor gives it, and an existing entry only has its text replaced, so its
   * flag is left as it was.
   */
  public void setGroupNumber(int number)
  {
    if (!this.fid_value.containsKey("0001ff00"))
    {
      this.fid_value.put("0001ff00", new FidValue("0001ff00", String.valueOf(number)));
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("0001ff00");
      temp.setValue(String.valueOf(number));
    }
  }

  /**
   * Returns the stored text unchanged; nothing checks it against a set of allowed types.
   */
  public String getGroupType() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6000ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + GRP_TYPE);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("6000ff00")).getValue();
  }

  /**
   * Public setters pass modified=true to mark the entry for the next add or change; display uses
   * the private overload with false.
   */
  public void setGroupType(String type)
  {
    setGroupType(type, true);
  }

  /**
   * Creates the entry on first use or updates it in place. In both branches the flag is
   * overwritten rather than combined, so passing false clears any pending edit on this entry.
   */
  private void setGroupType(String type, boolean modified)
  {
    if (!this.fid_value.containsKey("6000ff00"))
    {
      FidValue temp = new FidValue("6000ff00", type);
      temp.setModified(modified);
      this.fid_value.put("6000ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6000ff00");
      temp.setValue(type);
      temp.setModified(modified);
    }
  }

  /**
   * Booleans are kept as text produced by booleanToString and read back through stringToBoolean,
   * so the stored form is whatever those helpers agree on.
   */
  public boolean getRemoteOffice() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6801ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + REMOTE_OFFICE);
      throw new OssiNullPointerException();
    }
    return stringToBoolean(((FidValue) this.fid_value.get("6801ff00")).getValue());
  }

  /**
   * For example, setRemoteOffice(true) stores booleanToString(true) under the key and marks it
   * modified, and getRemoteOffice turns that text back into true.
   */
  public void setRemoteOffice(boolean onOff)
  {
    setRemoteOffice(onOff, true);
  }

  private void setRemoteOffice(boolean onOff, boolean modified)
  {
    if (!this.fid_value.containsKey("6801ff00"))
    {
      FidValue temp = new FidValue("6801ff00", booleanToString(onOff));
      temp.setModified(modified);
      this.fid_value.put("6801ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6801ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }
  }

  /**
   * The count is kept and returned as a String with no parsing, so a non-numeric value is not
   * caught here and only fails, if at all, when the switch receives it.
   */
  public String getMaxNCATSC() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("8091ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + MAX_NCA_TSC);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("8091ff00")).getValue();
  }

  /**
   * Accepts any string, including null, and stores it as given.
   */
  public void setMaxNCATSC(String count)
  {
    setMaxNCATSC(count, true);
  }

  private void setMaxNCATSC(String count, boolean modified)
  {
    if (!this.fid_value.containsKey("8091ff00"))
    {
      FidValue temp = new FidValue("8091ff00", count);
      temp.setModified(modified);
      this.fid_value.put("8091ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("8091ff00");
      temp.setValue(count);
      temp.setModified(modified);
    }
  }

  /**
   * Same pattern as getMaxNCATSC under its own key: the raw text is returned with no numeric
   * check.
   */
  public String getMaxCATSC() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("809cff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + MAX_CA_TSC);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("809cff00")).getValue();
  }

  public void setMaxCATSC(String count)
  {
    setMaxCATSC(count, true);
  }

  private void setMaxCATSC(String count, boolean modified)
  {
    if (!this.fid_value.containsKey("809cff00"))
    {
      FidValue temp = new FidValue("809cff00", count);
      temp.setModified(modified);
      this.fid_value.put("809cff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("809cff00");
      temp.setValue(count);
      temp.setModified(modified);
    }
  }

  public String getTrunkGroupForNCATSC() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("8805ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + TRUNK_GROUP_FOR_NCA_TSC);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("8805ff00")).getValue();
  }

  public void setTrunkGroupForNCATSC(String groupNumber)
  {
    setTrunkGroupForNCATSC(groupNumber, true);
  }

  private void setTrunkGroupForNCATSC(String groupNumber, boolean modified)
  {
    if (!this.fid_value.containsKey("8805ff00"))
    {
      FidValue temp = new FidValue("8805ff00", groupNumber);
      temp.setModified(modified);
      this.fid_value.put("8805ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("8805ff00");
      temp.setValue(groupNumber);
      temp.setModified(modified);
    }
  }

  /**
   * Logs "SignalingGroup ASSOC_SIGNALING" and throws when the entry is absent; otherwise the
   * stored text goes through stringToBoolean.
   */
  public boolean getAssociatedSignaling() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("0002ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + ASSOC_SIGNALING);
      throw new OssiNullPointerException();
    }
    return stringToBoolean(((FidValue) this.fid_value.get("0002ff00")).getValue());
  }

  public void setAssociatedSignaling(boolean onOff)
  {
    setAssociatedSignaling(onOff, true);
  }

  private void setAssociatedSignaling(boolean onOff, boolean modified)
  {
    if (!this.fid_value.containsKey("0002ff00"))
    {
      FidValue temp = new FidValue("0002ff00", booleanToString(onOff));
      temp.setModified(modified);
      this.fid_value.put("0002ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("0002ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }
  }

  /**
   * Returns the stored location text as is; no format is enforced on read or write.
   */
  public String getPrimaryDChannel() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("0003ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + PRIMARY_D_CHANNEL);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("0003ff00")).getValue();
  }

  public void setPrimaryDChannel(String location)
  {
    setPrimaryDChannel(location, true);
  }

  private void setPrimaryDChannel(String location, boolean modified)
  {
    if (!this.fid_value.containsKey("0003ff00"))
    {
      FidValue temp = new FidValue("0003ff00", location);
      temp.setModified(modified);
      this.fid_value.put("0003ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("0003ff00");
      temp.setValue(location);
      temp.setModified(modified);
    }
  }

  public String getTrunkGrpChannelSelection() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("8805ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + TRK_GRP_CH_SELECTION);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("8805ff00")).getValue();
  }

  public void setTrunkGrpChannelSelection(String grp)
  {
    setTrunkGrpChannelSelection(grp, true);
  }

  private void setTrunkGrpChannelSelection(String grp, boolean modified)
  {
    if (!this.fid_value.containsKey("8805ff00"))
    {
      FidValue temp = new FidValue("8805ff00", grp);
      temp.setModified(modified);
      this.fid_value.put("8805ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("8805ff00");
      temp.setValue(grp);
      temp.setModified(modified);
    }
  }

  /**
   * Returns only the first character of the stored text. An empty stored value makes charAt(0)
   * throw StringIndexOutOfBoundsException, which is not translated into an OSSI exception.
   */
  public char getSuppServiceProtocol() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6013ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + SUPP_SERV_PROTOCAL);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("6013ff00")).getValue().charAt(0);
  }

  public void setSuppServiceProtocol(char proc)
  {
    setSuppServiceProtocol(proc, true);
  }

  /**
   * Stores the char as a one-character string, so 'a' becomes "a" and the getter's charAt(0)
   * yields 'a' again.
   */
  private void setSuppServiceProtocol(char proc, boolean modified)
  {
    if (!this.fid_value.containsKey("6013ff00"))
    {
      FidValue temp = new FidValue("6013ff00", String.valueOf(proc));
      temp.setModified(modified);
      this.fid_value.put("6013ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6013ff00");
      temp.setValue(String.valueOf(proc));
      temp.setModified(modified);
    }
  }

  public String getNearEndNodeName() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6600ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + NEAR_END_NODE_NAME);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("6600ff00")).getValue();
  }

  public void setNearEndNodeName(String name)
  {
    setNearEndNodeName(name, true);
  }

  private void setNearEndNodeName(String name, boolean modified)
  {
    if (!this.fid_value.containsKey("6600ff00"))
    {
      FidValue temp = new FidValue("6600ff00", name);
      temp.setModified(modified);
      this.fid_value.put("6600ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6600ff00");
      temp.setValue(name);
      temp.setModified(modified);
    }
  }

  /**
   * The port is kept as text and parsed on every read: setNearEndListenPort(5061) stores "5061"
   * and this returns 5061, while non-numeric text throws NumberFormatException.
   */
  public int getNearEndListenPort() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("e619ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + NEAR_END_LISTEN_PORT);
      throw new OssiNullPointerException();
    }
    return Integer.parseInt(((FidValue) this.fid_value.get("e619ff00")).getValue());
  }

  public void setNearEndListenPort(int port)
  {
    setNearEndListenPort(port, true);
  }

  /**
   * String.valueOf(port) writes negative or out-of-range ports as they are, e.g. -1 becomes "-1";
   * no range check is made.
   */
  private void setNearEndListenPort(int port, boolean modified)
  {
    if (!this.fid_value.containsKey("e619ff00"))
    {
      FidValue temp = new FidValue("e619ff00", String.valueOf(port));
      temp.setModified(modified);
      this.fid_value.put("e619ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("e619ff00");
      temp.setValue(String.valueOf(port));
      temp.setModified(modified);
    }
  }

  public String getFarEndNodeName() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6601ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + FAR_END_NODE_NAME);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("6601ff00")).getValue();
  }

  public void setFarEndNodeName(String name)
  {
    setFarEndNodeName(name, true);
  }

  private void setFarEndNodeName(String name, boolean modified)
  {
    if (!this.fid_value.containsKey("6601ff00"))
    {
      FidValue temp = new FidValue("6601ff00", name);
      temp.setModified(modified);
      this.fid_value.put("6601ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6601ff00");
      temp.setValue(name);
      temp.setModified(modified);
    }
  }

  /**
   * Unlike the near-end port, this value is kept and returned as a String. Reading it never fails
   * on non-numeric text.
   */
  public String getFarEndListenPort() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("e61aff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + FAR_END_LISTEN_PORT);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("e61aff00")).getValue();
  }

  public void setFarEndListenPort(String port)
  {
    setFarEndListenPort(port, true);
  }

  private void setFarEndListenPort(String port, boolean modified)
  {
    if (!this.fid_value.containsKey("e61aff00"))
    {
      FidValue temp = new FidValue("e61aff00", port);
      temp.setModified(modified);
      this.fid_value.put("e61aff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("e61aff00");
      temp.setValue(port);
      temp.setModified(modified);
    }
  }

  /**
   * Returns the stored region text; no numeric conversion is applied.
   */
  public String getFarEndNetworkRegion() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("e808ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + FAR_END_NETWORK_REGION);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("e808ff00")).getValue();
  }

  public void setFarEndNetworkRegion(String reg)
  {
    setFarEndNetworkRegion(reg, true);
  }

  private void setFarEndNetworkRegion(String reg, boolean modified)
  {
    if (!this.fid_value.containsKey("e808ff00"))
    {
      FidValue temp = new FidValue("e808ff00", reg);
      temp.setModified(modified);
      this.fid_value.put("e808ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("e808ff00");
      temp.setValue(reg);
      temp.setModified(modified);
    }
  }

  /**
   * Reads back text written by booleanToString, either by setCallsShareIPSigConn or by display.
   */
  public boolean getCallsShareIPSigConn() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6603ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + CALLS_SHARE_IP_SIG_CONN);
      throw new OssiNullPointerException();
    }
    return stringToBoolean(((FidValue) this.fid_value.get("6603ff00")).getValue());
  }

  public void setCallsShareIPSigConn(boolean val)
  {
    setCallsShareIPSigConn(val, true);
  }

  private void setCallsShareIPSigConn(boolean val, boolean modified)
  {
    if (!this.fid_value.containsKey("6603ff00"))
    {
      FidValue temp = new FidValue("6603ff00", booleanToString(val));
      temp.setModified(modified);
      this.fid_value.put("6603ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6603ff00");
      temp.setValue(booleanToString(val));
      temp.setModified(modified);
    }
  }

  public boolean getDirectIP2IPAudioConn() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6803ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + DIRECT_IP_AUDIO_CONN);
      throw new OssiNullPointerException();
    }
    return stringToBoolean(((FidValue) this.fid_value.get("6803ff00")).getValue());
  }

  public void setDirectIP2IPAudioConn(boolean val)
  {
    setDirectIP2IPAudioConn(val, true);
  }

  private void setDirectIP2IPAudioConn(boolean val, boolean modified)
  {
    if (!this.fid_value.containsKey("6803ff00"))
    {
      FidValue temp = new FidValue("6803ff00", booleanToString(val));
      temp.setModified(modified);
      this.fid_value.put("6803ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6803ff00");
      temp.setValue(booleanToString(val));
      temp.setModified(modified);
    }
  }

  public boolean getIPAudioHairpinning() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6804ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + IP_AUDIO_HAIRPIN);
      throw new OssiNullPointerException();
    }
    return stringToBoolean(((FidValue) this.fid_value.get("6804ff00")).getValue());
  }

  public void setIPAudioHairpinning(boolean val)
  {
    setIPAudioHairpinning(val, true);
  }

  private void setIPAudioHairpinning(boolean val, boolean modified)
  {
    if (!this.fid_value.containsKey("6804ff00"))
    {
      FidValue temp = new FidValue("6804ff00", booleanToString(val));
      temp.setModified(modified);
      this.fid_value.put("6804ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6804ff00");
      temp.setValue(booleanToString(val));
      temp.setModified(modified);
    }
  }

  /**
   * Returns the stored text as is; the meaning of the value is left to the switch.
   */
  public String getInterworkingMessage() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("600fff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + INTERWORKING_MSG);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("600fff00")).getValue();
  }

  public void setInterworkingMessage(String type)
  {
    setInterworkingMessage(type, true);
  }

  private void setInterworkingMessage(String type, boolean modified)
  {
    if (!this.fid_value.containsKey("600fff00"))
    {
      FidValue temp = new FidValue("600fff00", type);
      temp.setModified(modified);
      this.fid_value.put("600fff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("600fff00");
      temp.setValue(type);
      temp.setModified(modified);
    }
  }

  /**
   * Returns the stored DTMF setting text without interpreting it.
   */
  public String getDTMFOverIP() throws OssiNullPointerException
  {
    if (!this.fid_value.containsKey("6d01ff00"))
    {
      getLogger().error(this, SIGNALING_GROUP + DTMF_OVER_IP);
      throw new OssiNullPointerException();
    }
    return ((FidValue) this.fid_value.get("6d01ff00")).getValue();
  }

  public void setDTMFOverIP(String type)
  {
    setDTMFOverIP(type, true);
  }

  private void setDTMFOverIP(String type, boolean modified)
  {
    if (!this.fid_value.containsKey("6d01ff00"))
    {
      FidValue temp = new FidValue("6d01ff00", type);
      temp.setModified(modified);
      this.fid_value.put("6d01ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue) this.fid_value.get("6d01ff00");
      temp.setValue(type);
      temp.setModified(modified);
    }
  }

  /**
   * Fetches this group from the switch and rebuilds the table from the reply. Every value except
   * the group number is stored with modified=false, so only fields the caller edits afterwards are
   * marked for a following change().
   */
  public void display() throws OssiAdminException
  {
    try
    {

      // getGroupNumber runs inside the try, so an unset group number reaches the caller as
      // OssiAdminException rather than OssiNullPointerException.
      CDisplaySignalingGroup disp = new CDisplaySignalingGroup(this.ossiConn, String.valueOf(getGroupNumber()));

      // Only the first returned record is used. An empty Vector makes firstElement throw
      // NoSuchElementException, which the catch below converts.
      Vector results = disp.retrieve();
      SignalingGroup temp = (SignalingGroup) results.firstElement();

      // Clear all values currently in the table
      this.fid_value.clear();

      // Set values in table
      setGroupNumber(Integer.parseInt(temp.getGroupNumber()));
      // The table was cleared only after retrieve and the cast succeeded, so a failed fetch leaves
      // the old values in place. If one of the conversions from here on throws, the table holds
      // only the entries set before it.
      setGroupType(temp.getGroupType(), false);
      setRemoteOffice(stringToBoolean(temp.getRemoteOffice()), false);
      setMaxNCATSC(temp.getMaxNCATSC(), false);
      setMaxCATSC(temp.getMaxCATSC(), false);
      setTrunkGroupForNCATSC(temp.getTrunkGroupForNCATSC(), false);
      setAssociatedSignaling(stringToBoolean(temp.getAssociatedSignaling()), false);
      setPrimaryDChannel(temp.getPrimaryDChannel(), false);
      setTrunkGrpChannelSelection(temp.getTrunkGrpChannelSelection(), false);
      // charAt(0) needs a non-empty protocol string in the reply; an empty one aborts the rebuild
      // part-way.
      setSuppServiceProtocol(temp.getSuppServiceProtocol().charAt(0), false);
      setNearEndNodeName(temp.getNearEndNodeName(), false);
      // Integer.parseInt fails on a non-numeric port and aborts the rebuild. The far-end port
      // below is kept as text and has no such check.
      setNearEndListenPort(Integer.parseInt(temp.getNearEndListenPort()), false);
      setFarEndNodeName(temp.getFarEndNodeName(), false);
      setFarEndListenPort(temp.getFarEndListenPort(), false);
      setFarEndNetworkRegion(temp.getFarEndNetworkRegion(), false);
      setCallsShareIPSigConn(stringToBoolean(temp.getCallsShareIPSigConn()), false);
      setDirectIP2IPAudioConn(stringToBoolean(temp.getDirectIP2IPAudioConn()), false);
      setIPAudioHairpinning(stringToBoolean(temp.getIPAudioHairpinning()), false);
      setInterworkingMessage(temp.getInterworkingMessage(), false);
      setDTMFOverIP(temp.getDTMFOverIP(), false);

    }
    catch (Exception e)
    {
      // The exception's message is logged and then passed to parseOssiError to build the
      // OssiAdminException text. The original exception is not attached as its cause.
      String errMsg = e.getMessage();
      getLogger().error(this, errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }
  }

  /**
   * Sends the flagged entries as a new group. When getModifiedData returns nothing, the method
   * returns without contacting the switch and without checking the group number.
   */
  public void add() throws OssiAdminException
  {
    // Gather only the new values being added to the table
    Vector updated = getModifiedData();
    int size = 0;

    // size is assigned inside the condition so the same count sizes both arrays and bounds the
    // loop.
    if ((size = updated.size()) != 0)
    {
      // fids and data are parallel arrays: position i in each comes from the same FidValue, so
      // field ids stay paired with their values. For example, two flagged entries give two arrays
      // of length 2.
      String fids[] = new String[size];
      String data[] = new String[size];

      // Convert vector of values into arrays for CXxx call
      for (int i = 0; i < size; i++)
      {
        FidValue temp = (FidValue) updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      try
      {
        // The group number is passed separately as the command's key, next to the field arrays.
        CAddSignalingGroup add = new CAddSignalingGroup(this.ossiConn, String.valueOf(getGroupNumber()), fids, data);
        add.retrieve();
        // clearModifiedStatus runs only after retrieve returns normally. After a failure this code
        // leaves the flags alone, so a retry sends the same entries again.
        clearModifiedStatus();
      }
      catch (Exception e)
      {
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
  }

  /**
   * Same flow as add, but the pending entries go to CChangeSignalingGroup as edits to an existing
   * group. An empty set of changes sends nothing.
   */
  public void change() throws OssiAdminException
  {
    // Gather only the values that were modified
    Vector updated = getModifiedData();
    int size = 0;

    if ((size = updated.size()) != 0)
    {
      String fids[] = new String[size];
      String data[] = new String[size];

      // Convert vector of values into arrays for CXxx call
      for (int i = 0; i < size; i++)
      {
        FidValue temp = (FidValue) updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      try
      {
        // Any failure here, including an unset group number from getGroupNumber, is converted by
        // the catch below.
        CChangeSignalingGroup change = new CChangeSignalingGroup(this.ossiConn, String.valueOf(getGroupNumber()), fids, data);
        change.retrieve();
        clearModifiedStatus();
      }
      catch (Exception e)
      {
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
  }

  /**
   * Removes the group identified by getGroupNumber. It sends no field data and leaves the local
   * table and its modified flags as they were, so the object still holds the removed group's
   * values.
   */
  public void remove() throws OssiAdminException
  {
    try
    {
      CRemoveSignalingGroup remove = new CRemoveSignalingGroup(this.ossiConn, String.valueOf(getGroupNumber()));
      remove.retrieve();
    }
    catch (Exception e)
    {
      // Errors are handled as in display: the message is logged, then rethrown through
      // parseOssiError as OssiAdminException.
      String errMsg = e.getMessage();
      getLogger().error(this, errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }
  }
}
