/*
 * Mimics the display of a DS1 circuit record by keeping every field as a FidValue in the inherited
 * fid_value map, keyed by the string constants below. Public setters store a value and mark it
 * modified, while private overloads take an explicit flag so display can seed sample values marked
 * unmodified. Getters log and throw OssiNullPointerException for a key not yet present, and
 * convert stored text back to int or boolean where the interface asks. A caller must set the
 * location before display, because display reads it back first. The CRC, country protocol,
 * interworking message and echo-canceller accessors hold no state and return fixed values.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FidValue;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Implements the OSSI display ds1 <location> command.
 * 
 */

public class DS1Impl extends OssiAdminBase implements DS1Interface {

  /**
   * Prefix for error log messages; a missing field logs this followed by its key, for example "DS1
   * NAME".
   */
  private static final String DS1_TAG = "DS1 ";

  /**
   * Map keys, one per stored field. Each getter, setter and log message for a field uses the same
   * constant, so changing one changes both the lookup and the logged text.
   */
  private static final String LOCATION = "LOCATION";

  private static final String NAME = "NAME";

  private static final String BIT_RATE = "BIT_RATE";

  private static final String LINE_CODING = "LINE_CODING";

  private static final String LINE_COMPENSATION = "LINE_COMPENSATION";

  private static final String FRAMING_MODE = "FRAMING_MODE";

  private static final String SIGNALING_MODE = "SIGNALING_MODE";

  private static final String PROTOCOL_VERSION = "PROTOCOL_VERSION";

  private static final String INTERCONNECT = "INTERCONNECT";

  private static final String INTERFACE_COMPANDING = "INTERFACE_COMPANDING";

  private static final String IDLE_CODE = "IDLE_CODE";

  private static final String DMI_BOS = "DMI_BOS";

  private static final String DCP_ANALOG_BEARER_CAPABILITY = "DCP_ANALOG_BEARER_CAPABILITY";

  private static final String SLIP_DETECTION = "SLIP_DETECTION";

  private static final String NEAR_END_CSU_TYPE = "NEAR_END_CSU_TYPE";

  private static final String ECHO_CANCELLATION = "ECHO_CANCELLATION";

  private static final String SUPPLY_CPE_LOOPBACK_JACK_POWER = "SUPPLY_CPE_LOOPBACK_JACK_POWER";

  /**
   * Checked by display. No code in this class assigns it, so it stays true and display reseeds the
   * sample values on every call.
   */
  private boolean first = true;

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getLocation()
   */
  public String getLocation() throws OssiNullPointerException {

    // A field counts as unset only when its key is absent from the map; once any entry exists
    // under the key, its stored value is returned.
    if (!fid_value.containsKey(LOCATION)) {
      getLogger().error(this, DS1_TAG + LOCATION);
      throw new OssiNullPointerException();
    }

    // The cast is needed because the map lookup is not typed as FidValue; every entry this class
    // puts under any key is a FidValue, so the cast holds for entries stored here.
    return ((FidValue) fid_value.get(LOCATION)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setLocation(java.lang.String)
   */
  public void setLocation(String location) {

    // Unlike the other setters, setLocation never calls setModified. A new entry keeps whatever
    // flag the FidValue constructor gives it, and an existing entry keeps its current flag, with
    // only its value replaced.
    if (!fid_value.containsKey(LOCATION))
      fid_value.put(LOCATION, new FidValue(LOCATION, location));
    else {
      FidValue temp = (FidValue) fid_value.get(LOCATION);
      temp.setValue(location);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getName()
   */
  public String getName() throws OssiNullPointerException {

    // The exception is built with no arguments, so the name of the missing field appears only in
    // this log entry.
    if (!fid_value.containsKey(NAME)) {
      getLogger().error(this, DS1_TAG + NAME);
      throw new OssiNullPointerException();
    }

    return ((FidValue) fid_value.get(NAME)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setName(java.lang.String)
   */
  public void setName(String name) {
    // Callers' changes pass true so the entry is flagged as modified; display passes false through
    // the private overload instead.
    setName(name, true);
  }

  /**
   * Creates the entry on first use and otherwise updates value and flag in place, so the flag
   * always reflects the latest call. For example, setName("A") followed by display() leaves the
   * value "Test DS1" marked unmodified.
   */
  private void setName(String name, boolean isModified) {
    if (!fid_value.containsKey(NAME)) {
      FidValue temp = new FidValue(NAME, name);
      temp.setModified(isModified);
      fid_value.put(NAME, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(NAME);
      temp.setValue(name);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getBitRate()
   */
  public String getBitRate() throws OssiNullPointerException {

    // Bit rate is held and returned as text, such as "1.544" seeded by display, and no numeric
    // check is made.
    if (!fid_value.containsKey(BIT_RATE)) {
      getLogger().error(this, DS1_TAG + BIT_RATE);
      throw new OssiNullPointerException();
    }

    return ((FidValue) fid_value.get(BIT_RATE)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setBitRate(java.lang.String)
   */
  public void setBitRate(String bitRate) {
    setBitRate(bitRate, true);
  }

  /**
   * Same create-or-update shape as setName; the text is stored exactly as given, with no
   * validation.
   */
  private void setBitRate(String bitRate, boolean isModified) {
    if (!fid_value.containsKey(BIT_RATE)) {
      FidValue temp = new FidValue(BIT_RATE, bitRate);
      temp.setModified(isModified);
      fid_value.put(BIT_RATE, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(BIT_RATE);
      temp.setValue(bitRate);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getLineCoding()
   */
  public String getLineCoding() throws OssiNullPointerException {

    if (!fid_value.containsKey(LINE_CODING)) {
      getLogger().error(this, DS1_TAG + LINE_CODING);
      throw new OssiNullPointerException();
    }

    // Returns exactly the stored text, for example "b8zs" after display.
    return ((FidValue) fid_value.get(LINE_CODING)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setLineCoding(java.lang.String)
   */
  public void setLineCoding(String value) {
    setLineCoding(value, true);
  }

  private void setLineCoding(String value, boolean isModified) {
    if (!fid_value.containsKey(LINE_CODING)) {
      FidValue temp = new FidValue(LINE_CODING, value);
      temp.setModified(isModified);
      fid_value.put(LINE_CODING, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(LINE_CODING);
      temp.setValue(value);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getLineCompensation()
   */
  public int getLineCompensation() throws OssiNullPointerException {

    // The null-pointer exception is raised only when the key is absent; stored text that is not a
    // whole number makes Integer.parseInt throw NumberFormatException instead.
    if (!fid_value.containsKey(LINE_COMPENSATION)) {
      getLogger().error(this, DS1_TAG + LINE_COMPENSATION);
      throw new OssiNullPointerException();
    }

    // Values stored through setLineCompensation convert back exactly: 1 is kept as "1" in the map
    // and parses back to 1, and a negative value keeps its minus sign through String.valueOf.
    return Integer.parseInt(((FidValue) fid_value.get(LINE_COMPENSATION))
        .getValue());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setLineCompensation(int)
   */
  public void setLineCompensation(int value) {
    setLineCompensation(value, true);
  }

  /**
   * Converts the int with String.valueOf because map entries hold text; getLineCompensation
   * reverses the conversion.
   */
  private void setLineCompensation(int value, boolean isModified) {
    if (!fid_value.containsKey(LINE_COMPENSATION)) {
      FidValue temp = new FidValue(LINE_COMPENSATION, String.valueOf(value));
      temp.setModified(isModified);
      fid_value.put(LINE_COMPENSATION, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(LINE_COMPENSATION);
      temp.setValue(String.valueOf(value));
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getFramingMode()
   */
  public String getFramingMode() throws OssiNullPointerException {

    if (!fid_value.containsKey(FRAMING_MODE)) {
      getLogger().error(this, DS1_TAG + FRAMING_MODE);
      throw new OssiNullPointerException();
    }

    // Returns the stored text unchanged, for example "esf" after display.
    return ((FidValue) fid_value.get(FRAMING_MODE)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setFramingMode(java.lang.String)
   */
  public void setFramingMode(String mode) {
    setFramingMode(mode, true);
  }

  /**
   * A later call replaces both the value and the flag, so a display after a caller's change resets
   * this field to the sample and unmodified.
   */
  private void setFramingMode(String mode, boolean isModified) {
    if (!fid_value.containsKey(FRAMING_MODE)) {
      FidValue temp = new FidValue(FRAMING_MODE, mode);
      temp.setModified(isModified);
      fid_value.put(FRAMING_MODE, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(FRAMING_MODE);
      temp.setValue(mode);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getSignalingMode()
   */
  public String getSignalingMode() throws OssiNullPointerException {

    if (!fid_value.containsKey(SIGNALING_MODE)) {
      getLogger().error(this, DS1_TAG + SIGNALING_MODE);
      throw new OssiNullPointerException();
    }

    // Returns the stored text unchanged, for example "isdn-pri" after display.
    return ((FidValue) fid_value.get(SIGNALING_MODE)).getValue();

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setSignalingMode(java.lang.String)
   */
  public void setSignalingMode(String mode) {
    setSignalingMode(mode, true);
  }

  private void setSignalingMode(String mode, boolean isModified) {
    if (!fid_value.containsKey(SIGNALING_MODE)) {
      FidValue temp = new FidValue(SIGNALING_MODE, mode);
      temp.setModified(isModified);
      fid_value.put(SIGNALING_MODE, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(SIGNALING_MODE);
      temp.setValue(mode);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getProtocolVersion()
   */
  public String getProtocolVersion() throws OssiNullPointerException {

    if (!fid_value.containsKey(PROTOCOL_VERSION)) {
      getLogger().error(this, DS1_TAG + PROTOCOL_VERSION);
      throw new OssiNullPointerException();
    }

    // Returns the stored text unchanged, for example "a" after display.
    return ((FidValue) fid_value.get(PROTOCOL_VERSION)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setProtocolVersion(java.lang.String)
   */
  public void setProtocolVersion(String varsion) {
    setProtocolVersion(varsion, true);
  }

  /**
   * Stores the text exactly as passed, with no check against a set of allowed values.
   */
  private void setProtocolVersion(String varsion, boolean isModified) {
    if (!fid_value.containsKey(PROTOCOL_VERSION)) {
      FidValue temp = new FidValue(PROTOCOL_VERSION, varsion);
      temp.setModified(isModified);
      fid_value.put(PROTOCOL_VERSION, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(PROTOCOL_VERSION);
      temp.setValue(varsion);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getInterconnect()
   */
  public String getInterconnect() throws OssiNullPointerException {

    if (!fid_value.containsKey(INTERCONNECT)) {
      getLogger().error(this, DS1_TAG + INTERCONNECT);
      throw new OssiNullPointerException();
    }

    // Returns the stored text unchanged, for example "pbx" after display.
    return ((FidValue) fid_value.get(INTERCONNECT)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setInterconnect(java.lang.String)
   */
  public void setInterconnect(String value) {
    setInterconnect(value, true);
  }

  /**
   * Follows the same create-or-update pattern, with the key shared by getInterconnect and its
   * error message.
   */
  private void setInterconnect(String value, boolean isModified) {
    if (!fid_value.containsKey(INTERCONNECT)) {
      FidValue temp = new FidValue(INTERCONNECT, value);
      temp.setModified(isModified);
      fid_value.put(INTERCONNECT, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(INTERCONNECT);
      temp.setValue(value);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getInterfaceCompanding()
   */
  public String getInterfaceCompanding() throws OssiNullPointerException {

    if (!fid_value.containsKey(INTERFACE_COMPANDING)) {
      getLogger().error(this, DS1_TAG + INTERFACE_COMPANDING);
      throw new OssiNullPointerException();
    }

    // Returns the stored text unchanged, for example "mulaw" after display.
    return ((FidValue) fid_value.get(INTERFACE_COMPANDING)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setInterfaceCompanding(java.lang.String)
   */
  public void setInterfaceCompanding(String value) {
    setInterfaceCompanding(value, true);
  }

  private void setInterfaceCompanding(String value, boolean isModified) {
    if (!fid_value.containsKey(INTERFACE_COMPANDING)) {
      FidValue temp = new FidValue(INTERFACE_COMPANDING, value);
      temp.setModified(isModified);
      fid_value.put(INTERFACE_COMPANDING, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(INTERFACE_COMPANDING);
      temp.setValue(value);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getIdleCode()
   */
  public String getIdleCode() throws OssiNullPointerException {

    // The idle code is kept as text rather than a number, so a code such as "11111111" keeps its
    // full width and any leading zeros.
    if (!fid_value.containsKey(IDLE_CODE)) {
      getLogger().error(this, DS1_TAG + IDLE_CODE);
      throw new OssiNullPointerException();
    }

    return ((FidValue) fid_value.get(IDLE_CODE)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setIdleCode(java.lang.String)
   */
  public void setIdleCode(String code) {
    setIdleCode(code, true);
  }

  /**
   * Stores the code string unchanged; no length or digit check is done here.
   */
  private void setIdleCode(String code, boolean isModified) {
    if (!fid_value.containsKey(IDLE_CODE)) {
      FidValue temp = new FidValue(IDLE_CODE, code);
      temp.setModified(isModified);
      fid_value.put(IDLE_CODE, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(IDLE_CODE);
      temp.setValue(code);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getDMIBOS()
   */
  public boolean getDMIBOS() throws OssiNullPointerException {

    if (!fid_value.containsKey(DMI_BOS)) {
      getLogger().error(this, DS1_TAG + DMI_BOS);
      throw new OssiNullPointerException();
    }

    // The entry holds text, so the boolean is produced by the inherited stringToBoolean, and the
    // result depends on how that helper reads the stored form.
    return stringToBoolean(((FidValue) fid_value.get(DMI_BOS)).getValue());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setDMIBOS(boolean)
   */
  public void setDMIBOS(boolean value) {
    setDMIBOS(value, true);
  }

  /**
   * Converts with the inherited booleanToString before storing, since entries hold text; getDMIBOS
   * converts back with stringToBoolean.
   */
  private void setDMIBOS(boolean value, boolean isModified) {
    if (!fid_value.containsKey(DMI_BOS)) {
      FidValue temp = new FidValue(DMI_BOS, booleanToString(value));
      temp.setModified(isModified);
      fid_value.put(DMI_BOS, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(DMI_BOS);
      temp.setValue(booleanToString(value));
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getDCPAnalogBearerCapability()
   */
  public String getDCPAnalogBearerCapability() throws OssiNullPointerException {

    if (!fid_value.containsKey(DCP_ANALOG_BEARER_CAPABILITY)) {
      getLogger().error(this, DS1_TAG + DCP_ANALOG_BEARER_CAPABILITY);
      throw new OssiNullPointerException();
    }

    // Returns the stored text unchanged, for example "3.1kHz" after display.
    return ((FidValue) fid_value.get(DCP_ANALOG_BEARER_CAPABILITY)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setDCPAnalogBearerCapability(java.lang.String)
   */
  public void setDCPAnalogBearerCapability(String capability) {
    setDCPAnalogBearerCapability(capability, true);
  }

  /**
   * Same create-or-update pattern; the capability text is stored exactly as passed.
   */
  private void setDCPAnalogBearerCapability(String capability,
      boolean isModified) {
    if (!fid_value.containsKey(DCP_ANALOG_BEARER_CAPABILITY)) {
      FidValue temp = new FidValue(DCP_ANALOG_BEARER_CAPABILITY, capability);
      temp.setModified(isModified);
      fid_value.put(DCP_ANALOG_BEARER_CAPABILITY, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(DCP_ANALOG_BEARER_CAPABILITY);
      temp.setValue(capability);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getSlipDetection()
   */
  public boolean getSlipDetection() throws OssiNullPointerException {

    if (!fid_value.containsKey(SLIP_DETECTION)) {
      getLogger().error(this, DS1_TAG + SLIP_DETECTION);
      throw new OssiNullPointerException();
    }

    // Converted through stringToBoolean like the other boolean fields; display seeds this one as
    // false.
    return stringToBoolean(((FidValue) fid_value.get(SLIP_DETECTION))
        .getValue());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setSlipDetection(boolean)
   */
  public void setSlipDetection(boolean value) {
    setSlipDetection(value, true);
  }

  /**
   * Stored through booleanToString, so this map entry holds text like every other entry.
   */
  private void setSlipDetection(boolean value, boolean isModified) {
    if (!fid_value.containsKey(SLIP_DETECTION)) {
      FidValue temp = new FidValue(SLIP_DETECTION, booleanToString(value));
      temp.setModified(isModified);
      fid_value.put(SLIP_DETECTION, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(SLIP_DETECTION);
      temp.setValue(booleanToString(value));
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getNearEndCSUType()
   */
  public String getNearEndCSUType() throws OssiNullPointerException {

    if (!fid_value.containsKey(NEAR_END_CSU_TYPE)) {
      getLogger().error(this, DS1_TAG + NEAR_END_CSU_TYPE);
      throw new OssiNullPointerException();
    }

    // Returns the stored text unchanged, for example "other" after display.
    return ((FidValue) fid_value.get(NEAR_END_CSU_TYPE)).getValue();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setNearEndCSUType(java.lang.String)
   */
  public void setNearEndCSUType(String type) {

    setNearEndCSUType(type, true);
  }

  /**
   * Stores the type text as passed, with no check against a set of allowed values.
   */
  private void setNearEndCSUType(String type, boolean isModified) {
    if (!fid_value.containsKey(NEAR_END_CSU_TYPE)) {
      FidValue temp = new FidValue(NEAR_END_CSU_TYPE, type);
      temp.setModified(isModified);
      fid_value.put(NEAR_END_CSU_TYPE, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(NEAR_END_CSU_TYPE);
      temp.setValue(type);
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getEchoCancellation()
   */
  public boolean getEchoCancellation() throws OssiNullPointerException {

    if (!fid_value.containsKey(ECHO_CANCELLATION)) {
      getLogger().error(this, DS1_TAG + ECHO_CANCELLATION);
      throw new OssiNullPointerException();
    }

    // Converted through stringToBoolean; display seeds this field as true.
    return stringToBoolean(((FidValue) fid_value.get(ECHO_CANCELLATION))
        .getValue());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setEchoCancellation(boolean)
   */
  public void setEchoCancellation(boolean value) {
    setEchoCancellation(value, true);
  }

  /**
   * Stored through booleanToString, which keeps the map holding only text.
   */
  private void setEchoCancellation(boolean value, boolean isModified) {
    if (!fid_value.containsKey(ECHO_CANCELLATION)) {
      FidValue temp = new FidValue(ECHO_CANCELLATION, booleanToString(value));
      temp.setModified(isModified);
      fid_value.put(ECHO_CANCELLATION, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(ECHO_CANCELLATION);
      temp.setValue(booleanToString(value));
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getSupplyCPELoopbackJackPower()
   */
  public boolean getSupplyCPELoopbackJackPower() throws OssiNullPointerException {

    if (!fid_value.containsKey(SUPPLY_CPE_LOOPBACK_JACK_POWER)) {
      getLogger().error(this, DS1_TAG + SUPPLY_CPE_LOOPBACK_JACK_POWER);
      throw new OssiNullPointerException();
    }

    // Converted through stringToBoolean; display seeds this field as true.
    return stringToBoolean(((FidValue) fid_value
        .get(SUPPLY_CPE_LOOPBACK_JACK_POWER)).getValue());

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setSupplyCPELoopbackJackPower(boolean)
   */
  public void setSupplyCPELoopbackJackPower(boolean value) {
    // The this qualifier changes nothing; like the other setters, it calls the private
    // two-argument overload with the modified flag set.
    this.setSupplyCPELoopbackJackPower(value, true);
  }

  /**
   * Same create-or-update pattern as the other boolean setters, converting the value with
   * booleanToString.
   */
  private void setSupplyCPELoopbackJackPower(boolean value, boolean isModified) {
    if (!fid_value.containsKey(SUPPLY_CPE_LOOPBACK_JACK_POWER)) {
      FidValue temp = new FidValue(SUPPLY_CPE_LOOPBACK_JACK_POWER,
          booleanToString(value));
      temp.setModified(isModified);
      fid_value.put(SUPPLY_CPE_LOOPBACK_JACK_POWER, temp);
    } else {
      FidValue temp = (FidValue) fid_value.get(SUPPLY_CPE_LOOPBACK_JACK_POWER);
      temp.setValue(booleanToString(value));
      temp.setModified(isModified);
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getCRC()
   */
  public boolean getCRC() throws OssiNullPointerException {
    // Returns false regardless of setCRC, whose body stores nothing.
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setCRC(boolean)
   */
  public void setCRC(boolean value) {

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getCountryProtocol()
   */
  public String getCountryProtocol() throws OssiNullPointerException {
    // Returns the same fixed literal on every call; setCountryProtocol has an empty body, so
    // values passed to it are not kept.
    return "!@$%&#";
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setCountryProtocol(java.lang.String)
   */
  public void setCountryProtocol(String value) {

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getInterworkingMsg()
   */
  public String getInterworkingMsg() throws OssiNullPointerException {
    // Returns the same fixed literal as getCountryProtocol; setInterworkingMsg keeps nothing.
    return "!@$%&#";
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setInterworkingMsg(java.lang.String)
   */
  public void setInterworkingMsg(String value) {

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getECDirection()
   */
  public String getECDirection() throws OssiNullPointerException {
    // Returns the same fixed literal; setECDirection keeps nothing, so the result never changes.
    return "!@$%&#";
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setECDirection(java.lang.String)
   */
  public void setECDirection(String value) {

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#getECConfiguration()
   */
  public int getECConfiguration() throws OssiNullPointerException {
    // A constant, not read from fid_value, so setECConfiguration has no effect on it.
    return 12345;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface#setECConfiguration(int)
   */
  public void setECConfiguration(int value) {

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#add()
   */
  public void add() throws OssiAdminException {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#change()
   */
  public void change() throws OssiAdminException {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#display()
   */
  public void display() throws OssiAdminException {
    // Any exception from the block is logged with its message and rethrown as OssiAdminException,
    // so callers see only that type. This includes the OssiNullPointerException raised when no
    // location has been set.
    try {
      if (first) {
        // Reads the location and writes it straight back, which fails when setLocation was never
        // called. Because this comes first, a missing location stops display before any sample
        // field is written.
        setLocation(getLocation());
        // Each seed passes false so the sample value is marked unmodified, and it replaces any
        // value a caller set earlier for that key.
        setName("Test DS1", false);
        setBitRate("1.544", false);
        setLineCoding("b8zs", false);
        setLineCompensation(1, false);
        setFramingMode("esf", false);
        setSignalingMode("isdn-pri", false);
        setProtocolVersion("a", false);
        setInterconnect("pbx", false);
        setInterfaceCompanding("mulaw", false);
        setIdleCode("11111111", false);
        // Boolean fields pass through booleanToString before storage; DMI-BOS, echo cancellation
        // and loopback power are seeded true, and slip detection false.
        setDMIBOS(true, false);
        setDCPAnalogBearerCapability("3.1kHz", false);
        setSlipDetection(false, false);
        setNearEndCSUType("other", false);
        setEchoCancellation(true, false);
        setSupplyCPELoopbackJackPower(true, false);
      }
    } catch (Exception e) {
      getLogger().error(this, e.getMessage());
      throw new OssiAdminException();
    }

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#remove()
   */
  public void remove() throws OssiAdminException {
  }
}
