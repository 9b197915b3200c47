/*
 * Declares the attributes of one hunt group that an updatable administration object exposes, as
 * getter and setter pairs over number, name, extension, type, class of restriction, queueing,
 * coverage, messaging and voice mail settings. Each getter may throw OssiNullPointerException,
 * while no setter declares an exception. Member assignments are reached by position rather than as
 * a whole list. The add, change and remove style operations come from OssiUpdatableInterface.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface HuntGroupInterface extends OssiUpdatableInterface{

  int  getGroupNumber()  throws OssiNullPointerException;
  void setGroupNumber(int groupNumber);
  String  getGroupName()  throws OssiNullPointerException;
  void setGroupName(String groupName);
  String  getGroupExtension()  throws OssiNullPointerException;
  void setGroupExtension(String groupExtension);
  String  getGroupType()  throws OssiNullPointerException;
  void setGroupType(String groupType);
  int  getCOR()  throws OssiNullPointerException;
  void setCOR(int cor);
  /**
   * Queue, primary and calling-party flags are plain booleans, so a flag that has no stored value
   * can only be reported through the exception.
   */
  boolean  getQueue()  throws OssiNullPointerException;
  void setQueue(boolean queue);
  String  getCoveragePath()  throws OssiNullPointerException;
  void setCoveragePath(String coveragePath);
  int  getQueueLength()  throws OssiNullPointerException;
  void setQueueLength(int queueLength);
  String  getMessageCenter()  throws OssiNullPointerException;
  void setMessageCenter(String messageCenter);
  String  getVoiceMailNumber()  throws OssiNullPointerException;
  void setVoiceMailNumber(String voiceMailNumber);
  String  getRoutingDigits()  throws OssiNullPointerException;
  void setRoutingDigits(String routingDigits);
  String  getVoiceMailExtension()  throws OssiNullPointerException;
  void setVoiceMailExtension(String voiceMailExtension);
  String  getMessageCenterAUDIXName()  throws OssiNullPointerException;
  void setMessageCenterAUDIXName(String messageCenterAudixName);
  boolean  getPrimary()  throws OssiNullPointerException;
  void setPrimary(boolean primary);
  boolean  getCallingPartyNumAudix()  throws OssiNullPointerException;
  void setCallingPartyNumAudix(boolean callingPartyNumAudix);
  String  getLWCReception()  throws OssiNullPointerException;
  void setLWCReception(String lwcReception);
  String  getAudixName()  throws OssiNullPointerException;
  void setAudixName(String audixName);
  String  getMsgSrvName()  throws OssiNullPointerException;
  void setMsgSrvName(String msgSrvName);
 
  /**
   * Reads one member assignment, a name and extension pair, by its index. The range of valid
   * indexes is set by the implementation.
   */
  public NameExtension getGrpMemAssg(int index) throws OssiNullPointerException;
  /**
   * Stores one assignment at the given index.
   */
  public void setGrpMemAssg(int index,
                            NameExtension assignment);
 
}
