/*
 * Declares read/write accessors for a station's administration data, on top of
 * OssiUpdatableInterface. The accessors are grouped into general settings, location, abbreviated
 * dialing, button and softkey assignments, native name, and redirect/data restriction flags. Most
 * fields are single values, but coverage paths, abbreviated dialing lists, buttons, softkeys and
 * native names take an int that selects one entry. Every getter declares OssiNullPointerException;
 * no setter declares a checked exception.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * The interface for station administration objects.
 */
public interface StationInterface extends OssiUpdatableInterface {

  ////////////////////////////////////////////////////////////////////////
  // STATION ACCESSOR METHODS
  ////////////////////////////////////////////////////////////////////////
  public String getExtension() throws OssiNullPointerException;
  /**
   * Each setter takes exactly the type its getter returns, so a value read can be passed straight
   * back to the matching setter.
   */
  public void setExtension(String e);

  public String getType() throws OssiNullPointerException;
  public void setType(String t);

  public String getPort() throws OssiNullPointerException;
  public void setPort(String port);

  public String getName() throws OssiNullPointerException;
  public void setName(String name);

  public String getSecurityCode() throws OssiNullPointerException;
  public void setSecurityCode(String sc);

  public String getCoveragePath(int number) throws OssiNullPointerException;
  /**
   * The int number selects which coverage path is read or written, so a station can carry more
   * than one path through this pair.
   */
  public void setCoveragePath(int number, String cp);

  public int getCOR() throws OssiNullPointerException;
  public void setCOR(int c);

  public int getCOS() throws OssiNullPointerException;
  public void setCOS(int c);

  public boolean getTest() throws OssiNullPointerException;
  public void setTest(boolean t);

  public String getMessageLampExt() throws OssiNullPointerException;
  public void setMessageLampExt(String e);

  public String getDisplayLanguage() throws OssiNullPointerException;
  public void setDisplayLanguage(String l);

  public boolean getIpSoftPhone() throws OssiNullPointerException;
  /**
   * IP softphone is a plain boolean, unlike multimedia mode and LWC reception, which are Strings.
   */
  public void setIpSoftPhone(boolean ipSoftPhone);

  public String getLWCReception() throws OssiNullPointerException;
  public void setLWCReception(String recept);

  public boolean getSwitchhookFlash() throws OssiNullPointerException;
  public void setSwitchhookFlash(boolean hookFlash);

  public String getMultimediaMode() throws OssiNullPointerException;
  public void setMultimediaMode(String mode);

  public String getAudixName() throws OssiNullPointerException;
  public void setAudixName(String name);

  public boolean getCoverageMsgRetrieval() throws OssiNullPointerException;
  public void setCoverageMsgRetrieval(boolean retrieval);

  public boolean getCallWaitingIndication() throws OssiNullPointerException;
  public void setCallWaitingIndication(boolean indication);

  public boolean getAttCallWaitingIndication() throws OssiNullPointerException;
  public void setAttCallWaitingIndication(boolean indication);

  public boolean getDistinctiveAudibleAlert() throws OssiNullPointerException;
  public void setDistinctiveAudibleAlert(boolean alert);

  public boolean getAdjunctSupervision() throws OssiNullPointerException;
  public void setAdjunctSupervision(boolean adjuntSupervision);

  public String getMWIServedUserType() throws OssiNullPointerException;
  public void setMWIServedUserType(String userType);

  public boolean getIPAudioHairpinning() throws OssiNullPointerException;
  /**
   * This pair has the same name and signature as the hairpinning pair on SignalingGroupInterface,
   * so a class implementing both interfaces satisfies both with one pair of methods.
   */
  public void setIPAudioHairpinning(boolean ipAudioHairpinning);


  ////////////////////////////////////////////////////////////////////////
  // STATION LOCATION ACCESSOR METHODS
  ////////////////////////////////////////////////////////////////////////
  public String getRoom() throws OssiNullPointerException;
  /**
   * Location fields are all Strings, including floor, so the types impose no numeric form.
   */
  public void setRoom(String room);

  public String getFloor() throws OssiNullPointerException;
  public void setFloor(String floor);

  public String getBuilding() throws OssiNullPointerException;
  public void setBuilding(String building);

  public String getJack() throws OssiNullPointerException;
  public void setJack(String jack);

  public String getCable() throws OssiNullPointerException;
  public void setCable(String cable);


  ////////////////////////////////////////////////////////////////////////
  // STATION ABBREVIATED DIALING ACCESSOR METHODS
  ////////////////////////////////////////////////////////////////////////
  public TypeValue getAbbreviatedDialingList(int number) throws OssiNullPointerException;
  /**
   * Each abbreviated dialing entry is selected by number and carried as a TypeValue rather than a
   * plain String.
   */
  public void setAbbreviatedDialingList(int number, TypeValue adl);


  ////////////////////////////////////////////////////////////////////////
  // BUTTON ASSIGNMENTS ACCESSOR METHODS
  ////////////////////////////////////////////////////////////////////////
  public ButtonData getButtonAssignments(int buttonNumber) throws OssiNullPointerException;
  /**
   * Buttons are selected by buttonNumber and carried as ButtonData; softkeys below reuse
   * ButtonData under their own numbering.
   */
  public void setButtonAssignments(int buttonNumber, ButtonData buttonData);


  ////////////////////////////////////////////////////////////////////////
  // SOFTKEY BUTTON ASSIGNMENT ACCESSOR METHODS
  ////////////////////////////////////////////////////////////////////////
  public ButtonData getSoftkeyButtonAssignments(int number) throws OssiNullPointerException;
  public void setSoftkeyButtonAssignments(int number, ButtonData buttonData);


  ////////////////////////////////////////////////////////////////////////
  // NATIVE NAME ACCESSOR METHODS
  ////////////////////////////////////////////////////////////////////////
  public String getNativeName(int fid) throws OssiNullPointerException;
  /**
   * Native names are selected by an int fid, while the script that goes with them is a single
   * value for the whole station.
   */
  public void setNativeName(int fid, String name);

  public String getNativeNameScript() throws OssiNullPointerException;
  public void setNativeNameScript(String script);

  
  ////////////////////////////////////////////////////////////////////////
  // REDIRECT NOTIFICATION AND DATA RESTRICTION ACCESSOR METHODS
  ////////////////////////////////////////////////////////////////////////
  public boolean getRedirectNotification() 
    throws OssiNullPointerException;
  /**
   * Redirect notification and data restriction are booleans; their getters wrap the throws clause
   * onto a second line but declare the same exception as the rest.
   */
  public void setRedirectNotification(boolean redirectNotification);
  
  public boolean getDataRestriction() 
    throws OssiNullPointerException;
  public void setDataRestriction(boolean dataRestriction);
}
