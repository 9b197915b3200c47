/*
 * Supplies hunt-group attributes from in-memory values. Group number, name, extension and queue
 * length live in fields that their public setters overwrite and their getters return. Every other
 * getter returns a fixed value, and its setter has no effect, so a caller that sets, say, the
 * message center and reads it back still gets an empty string. No getter here throws the declared
 * OssiNullPointerException. The display, add, change and remove commands do nothing, so the order
 * in which setters and commands are called does not change any result.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NameExtension;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public class HuntGroupImpl extends OssiAdminBase implements HuntGroupInterface
{
  /**
   * Starts at 1 and is replaced by whatever setGroupNumber receives, including zero or negative
   * numbers, since no range is checked.
   */
  private int groupNumber = 1;
  /**
   * Default name returned by getGroupName until setGroupName replaces it; a null passed to the
   * setter is stored and later returned as is.
   */
  private String groupName = "Voice mail";
  /**
   * Backs getGroupExtension and setGroupExtension, starting as an empty string.
   */
  private String audixExt = "";
  private boolean queue = false;
  private int cor = 1;
  /**
   * Default of 4 is returned by getQueueLength until setQueueLength overwrites it with any int.
   */
  private int queueLength = 4;
  private String messageCenter = "audix";
  private String messageCenterAudixName = "";
  private boolean primary = true;
  
  public int getGroupNumber() throws OssiNullPointerException
  {
    return groupNumber;
  }
  public void setGroupNumber(int num)
  {
    groupNumber = num;
  }

  public String getGroupName() throws OssiNullPointerException
  {
    return groupName;
  }
  public void setGroupName(String name)
  {
    groupName = name;
  }
  private void setGroupName(String name, boolean modified) {}
  public String getGroupExtension() throws OssiNullPointerException
  {
    return  audixExt;
  }
  public void setGroupExtension(String ext)
  {
    audixExt = ext;
  }
  private void setGroupExtension(String ext, boolean modified) {}
  public String getGroupType() throws OssiNullPointerException
  {
    // Returns the same literal whatever setGroupType was given.
    return "qsig-mwi";
  }
  public void setGroupType(String type) {}
  private boolean getACD() throws OssiNullPointerException
  {
    return true;
  }
  private void setACD(boolean onOff) {}
  private void setACD(boolean onOff, boolean modified) {}
  public boolean getQueue() throws OssiNullPointerException
  {
    // Returns true whatever setQueue was given.
    return true;
  }
  public void setQueue(boolean onOff) {}
  private void setQueue(boolean onOff, boolean modified) {}
  public int getQueueLength() throws OssiNullPointerException
  {
    return queueLength;
  }
  public void setQueueLength(int length)
  {
    queueLength = length;
  }
  private void setQueueLength(int length, boolean modified) {}
  public String getCoveragePath() throws OssiNullPointerException
  {
    // Returns the fixed path literal regardless of setCoveragePath.
    return "h99";
  }
  public void setCoveragePath(String path) {}
  private void setCoveragePath(String path, boolean modified) {}
  public java.lang.String getMessageCenter() throws OssiNullPointerException
  {
    // Returns an empty string even after setMessageCenter, since that setter stores nothing.
    return "";
  }
  public void setMessageCenter(java.lang.String value) {}
  private void setMessageCenter(java.lang.String value, boolean modified) {}
  public java.lang.String getVoiceMailNumber() throws OssiNullPointerException
  {
    return "7100";
  }
  public void setVoiceMailNumber(java.lang.String number) {}
  public java.lang.String getRoutingDigits() throws OssiNullPointerException
  {
    return "100";
  }
  public void setRoutingDigits(java.lang.String digits) {}
  public java.lang.String getVoiceMailExtension() throws OssiNullPointerException
  {
    return "";
  }
  public void setVoiceMailExtension(java.lang.String ext) {}
  private void setVoiceMailExtension(java.lang.String ext, boolean modified) {}
  public java.lang.String getMessageCenterAUDIXName() throws OssiNullPointerException
  {
    return "";
  }
  public void setMessageCenterAUDIXName(java.lang.String name) {}
  private void setMessageCenterAUDIXName(java.lang.String name, boolean modified) {}
  public boolean getPrimary() throws OssiNullPointerException
  {
    return true;
  }
  public void setPrimary(boolean onOff) {}
  private void setPrimary(boolean onOff, boolean modified) {}
  public boolean getCallingPartyNumAudix() throws OssiNullPointerException
  {
    return false;
  }
  public java.lang.String getLWCReception() throws OssiNullPointerException
  {
    return "audix";
  }
  public void setLWCReception(java.lang.String type) {}
  private void setLWCReception(java.lang.String type, boolean modified) {}
  public void setCallingPartyNumAudix(boolean onOff) {}
  private void setCallingPartyNumAudix(boolean onOff, boolean modified) {}
  public String getAudixName() throws OssiNullPointerException
  {
    return "audix";
  }
  public void setAudixName(String name) {}
  private void setAudixName(String name, boolean modified) {}
  public String getMsgSrvName() throws OssiNullPointerException
  {
    return "audix";
  }
  public NameExtension getGrpMemAssg(int index) throws OssiNullPointerException
  {
  	// A new NameExtension with the same name and extension is built for every index, so no index
  	// range is checked and a caller changing the returned object does not affect later calls.
  	return new NameExtension("name", "1000");
  }
  public void setGrpMemAssg(int index, NameExtension data)
  {
  	// Passes true as the modified flag to the private overload, whose body is empty, so the
  	// assignment is dropped and getGrpMemAssg keeps returning its fixed entry.
  	setGrpMemAssg(index, data, true);
  }
  private void setGrpMemAssg(int index, NameExtension data, boolean modified) {}
  public void setMsgSrvName(String name) {}
  private void setMsgSrvName(String name, boolean modified) {}
  public int getCOR() throws OssiNullPointerException
  {
  	// Returns 1 regardless of setCOR.
  	return 1;
  }
  public void setCOR(int cor) {}
  private void setCOR(int cor, boolean modified) {}

  /**
   * These commands have no body, so they neither read nor write the fields above and never throw
   * OssiAdminException.
   */
  public void display() throws OssiAdminException{}
  public void add() throws OssiAdminException {}
  public void change() throws OssiAdminException {}
  public void remove() throws OssiAdminException {}
  
}
