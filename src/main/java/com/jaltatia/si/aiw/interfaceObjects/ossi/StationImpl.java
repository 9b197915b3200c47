package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CAddStation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeStation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayStation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRemoveStation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.Station;

import java.util.Vector;

/**
 * The interface for manipulating a Station object programmatically
 * <p>
 *
 */
public class StationImpl extends OssiAdminBase implements StationInterface 
{
	
  private final int DEBUG = 0;
    
  //
  // Commonly referenced constants.
  //
  private static final String STATION = "Station ";
  private static final String EXTENSION = "EXTENSION";
  private static final String TYPE = "TYPE";
  private static final String PORT = "PORT";
  private static final String NAME = "NAME";
  private static final String SECURITY_CODE = "SECURITY_CODE";
  /**
   * The trailing space belongs to the log text and separates the position number appended after
   * it. ABBREVIATED_DIALING and BUTTON end with a space for the same reason.
   */
  private static final String COVERAGE_PATH = "COVERAGE_PATH ";
  private static final String COR = "COR";
  private static final String COS = "COS";
  private static final String TEST = "TEST";
  private static final String MSG_LAMP_EXT = "MSG_LAMP_EXT";
  private static final String DISPLAY_LANGUAGE = "DISPLAY_LANGUAGE";
  private static final String IP_SOFTPHONE = "IP_SOFTPHONE";
  private static final String LWC_RECEPTION = "LWC_RECEPTION";
  private static final String SWITCHHOOK_FLASH = "SWITCHHOOK_FLASH";
  private static final String MULTIMEDIA_MODE = "MULTIMEDIA_MODE";
  private static final String AUDIX_NAME = "AUDIX_NAME";
  private static final String COVERAGE_MSG_RETRIEVAL = "COVERAGE_MSG_RETRIEVAL";
  private static final String CALL_WAITING_INDICATION = "CALL_WAITING_INDICATION";
  private static final String ATT_CALL_WAITING_INDICATION = "ATT_CALL_WAITING_INDICATION";
  private static final String DISTINCTIVE_AUDIBLE_ALERT = "DISTINCTIVE_AUDIBLE_ALERT";
  private static final String ADJUNCT_SUPERVISION = "ADJUNCT_SUPERVISION";
  private static final String MWI_SERVED_USER_TYPE = "MWI_SERVED_USER_TYPE";
  private static final String IP_AUDIO_HAIRPIN = "IP_AUDIO_HAIRPIN";
  private static final String ROOM = "ROOM";
  private static final String JACK = "JACK";
  private static final String CABLE = "CABLE";
  private static final String BUILDING = "BUILDING";
  private static final String FLOOR = "FLOOR";
  private static final String ABBREVIATED_DIALING = "ABBREVIATED_DIALING_LIST ";
  private static final String BUTTON = "BUTTON ";
  private static final String SOFTKEY_BUTTON = "SOFTKEY_BUTTON";
  private static final String NATIVE_NAME = "NATIVE_NAME";
  private static final String NATIVE_NAME_SCRIPT = "NATIVE_NAME_SCRIPT";
  private static final String REDIRECT_NOTIFICATION = "REDIRECT_NOTIFICATION";
  private static final String DATA_RESTRICTION = "DATA_RESTRICTION";
  /**
   * Compared exactly and case-sensitively with stored types, so "Autodial" and "SYSTEM" do not
   * match.
   */
  private static final String AUTODIAL = "autodial";
  private static final String SYSTEM = "system";
    
  /**
   * Get the detailed information on a station.
   * Returns the extension being use for the Station object.
   * @return the extension of the Station object
   * @throws OssiNullPointerException
   */
  public String getExtension() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("8005ff00") )
    {
      // Getters log the field name and throw OssiNullPointerException when the field was never set
      // and display() has not loaded it. An entry is found as long as its key is present, whatever
      // its value.
      getLogger().error(this, STATION + EXTENSION);
      throw new OssiNullPointerException();
    }
    // This returns the value held in this object, not one fetched from the system. Call display()
    // first to load the current values.
    return ((FidValue)fid_value.get("8005ff00")).getValue();
  } // End of getExtension()
    
  /**
   * Set the detailed information on a station.
   * Sets the extension to be use for the Station object.
   * @param ext
   * The extension of the Station
   */
  public void setExtension(String ext)
  {
    // overwrite current value
    if ( !fid_value.containsKey("8005ff00") )
      fid_value.put("8005ff00", 
        new FidValue("8005ff00", ext));
    else
    {
      // Unlike the other setters, this one neither sets nor clears the modified flag. An existing
      // entry keeps its flag and only its value changes.
      FidValue temp = (FidValue)fid_value.get("8005ff00");
      temp.setValue(ext);
    }
  } // End of setExtension(String)

  /**
   * Get the detailed information on a station.
   * Returns the type being use for the Station object.
   * @return the type of the Station object
   * @throws OssiNullPointerException
   */
  public String getType() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("004fff00") )
    {
      getLogger().error(this, STATION + TYPE);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("004fff00")).getValue();
  } // End of getType()

  /**
   * Set the detailed information on a station.
   * Sets the type to be use for the Station object.
   * @param type
   * The type of the Station
   */
  public void setType(String type)
  {
    // Public setters always mark the field as modified, so add() and change() will send it.
    // display() uses the private overload with false so loaded values are not resent. The same
    // applies to every public/private setter pair in this class.
    setType(type, true);
  } // End of setType(String)

  /**
   * Set the detailed information on a station.
   * Sets the type to be use for the Station object.
   * @param type
   * The type of the Station
   * @param modified
   * Whether or not the field has been modified
   */
  private void setType(String type, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("004fff00") )
    {
      // The first set creates the entry under its FID. Later sets reuse the same FidValue, so the
      // FID never changes.
      FidValue temp = new FidValue("004fff00", type);
      temp.setModified(modified);
      fid_value.put("004fff00", temp);
    }
    else
    {
      // An existing entry is updated in place and its flag is overwritten on every call. A later
      // call with modified false therefore drops a pending change made through setType(String).
      // The other two-argument setters behave the same way.
      FidValue temp = (FidValue)fid_value.get("004fff00");
      temp.setValue(type);
      temp.setModified(modified);
    }
  } // End of setType(String, boolean)

  /**
   * Gets the port for the Station object.
   * @return the port
   * @throws OssiNullPointerException
   */
  public String getPort() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("8004ff00") )
    {
      getLogger().error(this, STATION + PORT);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("8004ff00")).getValue();
  } // End of getPort()

  /**
   * Sets the port for the Station object.
   * @param value
   * The port
   */
  public void setPort(String value)
  {
    setPort(value, true);
  } // End of setPort(String)

  /**
   * Sets the port for the Station object.
   * @param value
   * The port
   * @param modified
   * Whether or not the field has been modified
   */
  private void setPort(String value, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("8004ff00") )
    {
      FidValue temp = new FidValue("8004ff00", value);
      temp.setModified(modified);
      fid_value.put("8004ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("8004ff00");
      temp.setValue(value);
      temp.setModified(modified);
    }
  } // End of setPort(String, boolean)

  /**
   * Get the detailed information on a station.
   * Returns the name being use for the Station object.
   * @return the name of the Station object
   * @throws OssiNullPointerException
   */
  public String getName() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("8003ff00") )
    {
      getLogger().error(this, STATION + NAME);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("8003ff00")).getValue();
  } // End of getName()

  /**
   * Set the detailed information on a station.
   * Sets the name to be use for the Station object.
   * @param name
   * The name of the Station
   */
  public void setName(String name)
  {
    setName(name, true);
  } // End of setName(String)

  /**
   * Set the detailed information on a station.
   * Sets the name to be use for the Station object.
   * @param name
   * The name of the Station
   * @param modified
   * Whether or not the field has been modified
   */
  private void setName(String name, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("8003ff00") )
    {
      FidValue temp = new FidValue("8003ff00", name);
      temp.setModified(modified);
      fid_value.put("8003ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("8003ff00");
      temp.setValue(name);
      temp.setModified(modified);
    }
  } // End of setName(String, boolean)

  /**
   * Gets the security code for the Station object.
   * @return the security code
   * @throws OssiNullPointerException
   */
  public String getSecurityCode() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0016ff00") )
    {
      getLogger().error(this, STATION + SECURITY_CODE);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0016ff00")).getValue();
  } // End of getSecurityCode()

  /**
   * Sets the security code for the Station object.
   * @param code
   * The security code
   */
  public void setSecurityCode(String code)
  {
    setSecurityCode(code, true);
  } // End of setSecurityCode(String)

  /**
   * Sets the security code for the Station object.
   * @param code
   * The security code
   * @param modified
   * Whether or not the field has been modified
   */
  private void setSecurityCode(String code, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0016ff00") )
    {
      FidValue temp = new FidValue("0016ff00", code);
      temp.setModified(modified);
      fid_value.put("0016ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0016ff00");
      temp.setValue(code);
      temp.setModified(modified);
    }
  } // End of setSecurityCode(String, boolean)

  /**
   * Gets the coverage path for the Station object.
   * @param number
   * The location of the path where number is 1 to 
   * Station.TOTAL_COVERAGEPATH.
   * @return the selected coverage path
   * @throws OssiNullPointerException
   */
  public String getCoveragePath(int number) 
    throws OssiNullPointerException
  {
    // check for data
    String key = Station.getCoveragePathFID(number);
    // The key comes from Station.getCoveragePathFID(number). The documented positions are 1 to
    // Station.TOTAL_COVERAGEPATH, and display() loads all of them.
    if ( !fid_value.containsKey(key) )
    {
      // Position 2 logs "Station COVERAGE_PATH 2". The trailing space in COVERAGE_PATH keeps the
      // number apart from the field name.
      getLogger().error(this, 
        STATION + COVERAGE_PATH + number);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get(key)).getValue();
  } // End of getCoveragePath(int)

  /**
   * Sets the coverage path for the Station object.
   * @param number
   * The location of the path where number is 1 to 
   * Station.TOTAL_COVERAGEPATH.
   * @param value
   * The coverage path
   */
  public void setCoveragePath(int number, String value)
  {
    setCoveragePath(number, value, true);
  } // End of setCoveragePath(int, String)

  /**
   * Sets the coverage path for the Station object.
   * @param number
   * The location of the path where number is 1 to 
   * Station.TOTAL_COVERAGEPATH.
   * @param value
   * The coverage path
   * @param modified
   * Whether or not the field has been modified
   */
  private void setCoveragePath(int number, String value, boolean modified)
  {
    // overwrite current value
    String key = Station.getCoveragePathFID(number);
    // The key is derived from number in the same way as in the getter, so a value set for position
    // n is read back by getCoveragePath(n).
    if ( !fid_value.containsKey(key) )
    {
      FidValue temp = new FidValue(key, value);
      temp.setModified(modified);
      fid_value.put(key, temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get(key);
      temp.setValue(value);
      temp.setModified(modified);
    }
  } // End of setCoveragePath(int, String)

  /**
   * Gets the class of restriction (COR) for the Station object.
   * @return the selected COR
   * @throws OssiNullPointerException
   */
  public int getCOR() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("8001ff00") )
    {
      getLogger().error(this, STATION + COR);
      throw new OssiNullPointerException();
    }
    // The COR is held as text. A non-numeric stored value makes parseInt throw
    // NumberFormatException, which is unchecked and is not the declared OssiNullPointerException.
    return Integer.parseInt(((FidValue)fid_value.get("8001ff00")).getValue());
  } // End of getCOR()

  /**
   * Sets the class of restriction (COR) for the Station object.
   * @param cor
   * The class of restriction
   */
  public void setCOR(int cor)
  {
    setCOR(cor, true);
  } // End of setCOR(int)

  /**
   * Sets the class of restriction (COR) for the Station object.
   * @param cor
   * The class of restriction
   * @param modified
   * Whether or not the field has been modified
   */
  private void setCOR(int cor, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("8001ff00") )
    {
      // Stored as the decimal text of the int; for example 5 becomes "5", which getCOR parses back
      // to 5.
      FidValue temp = new FidValue("8001ff00", String.valueOf(cor));
      temp.setModified(modified);
      fid_value.put("8001ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("8001ff00");
      temp.setValue(String.valueOf(cor));
      temp.setModified(modified);
    }
  } // End of setCOR(int, boolean)

  /**
   * Gets the class of service (COS) for the Station object.
   * @return the selected COS
   * @throws OssiNullPointerException
   */
  public int getCOS() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("8002ff00") )
    {
      getLogger().error(this, STATION + COS);
      throw new OssiNullPointerException();
    }
    // Same parsing as getCOR: non-numeric text throws NumberFormatException.
    return Integer.parseInt(((FidValue)fid_value.get("8002ff00")).getValue());
  } // End of getCOS()

  /**
   * Sets the class of service (COS) for the Station object.
   * @param cos
   * The class of service
   */
  public void setCOS(int cos)
  {
    setCOS(cos, true);
  } // End of setCOS(int)

  /**
   * Sets the class of service (COS) for the Station object.
   * @param cos
   * The class of service
   * @param modified
   * Whether or not the field has been modified
   */
  private void setCOS(int cos, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("8002ff00") )
    {
      // Stored as decimal text; for example 12 becomes "12".
      FidValue temp = new FidValue("8002ff00", String.valueOf(cos));
      temp.setModified(modified);
      fid_value.put("8002ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("8002ff00");
      temp.setValue(String.valueOf(cos));
      temp.setModified(modified);
    }
  } // End of setCOS(int, boolean)

  /**
   * Gets whether the test call field for the Station is on or off.
   * This method is called with the assumption that the TEST
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the test call field is on
   * @throws OssiNullPointerException
   */
  public boolean getTest() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("002dff00",
      STATION + TEST)));
  } // End of getTest()

  /**
   * Sets whether the test call field for the Station is on or off.
   * This method is called with the assumption that the TEST
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @param onOff
   * True if the test call field is on
   */
  public void setTest(boolean onOff)
  {
    setTest(onOff, true);
  } // End of setTest(boolean)

  /**
   * Sets whether the test call field for the Station is on or off.
   * This method is called with the assumption that the TEST
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @param onOff
   * True if the test call field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setTest(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("002dff00",
      booleanToString(onOff),
      modified);
  } // End of setTest(boolean, boolean)

  /**
   * Gets the Message Lamp Ext for the Station object.
   * @return the message lamp
   * @throws OssiNullPointerException
   */
  public String getMessageLampExt() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("4a42ff00") )
    {
      getLogger().error(this, STATION + MSG_LAMP_EXT);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("4a42ff00")).getValue();
  } // End of getMessageLampExt()

  /**
   * Sets the Message Lamp Ext for the Station object.
   * @param ext
   * The message lamp
   */
  public void setMessageLampExt(String ext)
  {
    setMessageLampExt(ext, true);
  } // End of setMessageLampExt(String)

  /**
   * Sets the Message Lamp Ext for the Station object.
   * @param ext
   * The message lamp
   * @param modified
   * Whether or not the field has been modified
   */
  private void setMessageLampExt(String ext, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("4a42ff00") )
    {
      FidValue temp = new FidValue("4a42ff00", ext);
      temp.setModified(modified);
      fid_value.put("4a42ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("4a42ff00");
      temp.setValue(ext);
      temp.setModified(modified);
    }
  } // End of setMessageLampExt(String, boolean)

  /**
   * Gets the Display Language for the Station object.
   * @return the display language
   * @throws OssiNullPointerException
   */
  public String getDisplayLanguage() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("07d3ff00") )
    {
      getLogger().error(this, STATION + DISPLAY_LANGUAGE);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("07d3ff00")).getValue();
  } // End of getDisplayLanguage()

  /**
   * Sets the Display Language for the Station object.
   * @param lang
   * The display language
   */
  public void setDisplayLanguage(String lang)
  {
    setDisplayLanguage(lang, true);
  } // End of setDisplayLanguage(String)

  /**
   * Sets the Display Language for the Station object.
   * @param lang
   * The display language
   * @param modified
   * Whether or not the field has been modified
   */
  private void setDisplayLanguage(String lang, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("07d3ff00") )
    {
      FidValue temp = new FidValue("07d3ff00", lang);
      temp.setModified(modified);
      fid_value.put("07d3ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("07d3ff00");
      temp.setValue(lang);
      temp.setModified(modified);
    }
  } // End of setDisplayLanguage(String, boolean)

  /**
   * Gets whether the IP SoftPhone is on or off for the Station object.
   * @return true if the IP SoftPhone is on;false otherwise
   * @throws OssiNullPointerException
   */
  public boolean getIpSoftPhone() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("6601ff00") )
    {
      getLogger().error(this, STATION + IP_SOFTPHONE);
      throw new OssiNullPointerException();
    }
    // The stored text is converted on every read. The setter stores booleanToString of the flag.
    return stringToBoolean(((FidValue)fid_value.get("6601ff00")).getValue());
  } // End of getIpSoftPhone()

  /**
   * Sets the IP SoftPhone to on or off for the Station object.
   * @param opt
   * True if the IP SoftPhone is on
   */
  public void setIpSoftPhone(boolean opt)
  {
    setIpSoftPhone(opt, true);
  } // End of setIpSoftPhone(boolean)

  /**
   * Sets the IP SoftPhone to on or off for the Station object.
   * @param opt
   * True if the IP SoftPhone is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setIpSoftPhone(boolean opt, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("6601ff00") )
    {
      // The flag is stored as text, in the same form display() passes through booleanToString.
      FidValue temp =  new FidValue("6601ff00",
        booleanToString(opt));
      temp.setModified(modified);
      fid_value.put("6601ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("6601ff00");
      temp.setValue(booleanToString(opt));
      temp.setModified(modified);
    }
  } // End of setIpSoftPhone(boolean, boolean)

  /**
   * Gets the LWC Reception field for the Station object.
   * @return the lwc reception field
   * @throws OssiNullPointerException
   */
  public String getLWCReception() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0013ff00") )
    {
      getLogger().error(this, STATION + LWC_RECEPTION);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0013ff00")).getValue();
  } // End of getLWCReception()

  /**
   * Sets the LWC Reception field for the Station object.
   * @param value
   * The lwc reception field
   */
  public void setLWCReception(String value)
  {
    setLWCReception(value, true);
  } // End of setLWCReception(String)

  /**
   * Sets the LWC Reception field for the Station object.
   * @param value
   * The lwc reception field
   * @param modified
   * Whether or not the field has been modified
   */
  private void setLWCReception(String value, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0013ff00") )
    {
      FidValue temp = new FidValue("0013ff00", value);
      temp.setModified(modified);
      fid_value.put("0013ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0013ff00");
      temp.setValue(value);
      temp.setModified(modified);
    }
  } // End of setLWCReception(String, boolean)

  /**
   * Gets whether the switchhook flash field for the Station is on or off.
   * This method is called with the assumption that the SWITCHHOOK
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the switchhook flash field is on
   * @throws OssiNullPointerException
   */
  public boolean getSwitchhookFlash() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("0047ff00",
      STATION + SWITCHHOOK_FLASH)));
  } // End of getSwitchhookFlash()

  /**
   * Sets whether the switchhook field for the Station is on or off.
   * This method is called with the assumption that the SWITCHHOOK
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @param onOff
   * True if the switchhook flash field is on
   */
  public void setSwitchhookFlash(boolean onOff)
  {
    setSwitchhookFlash(onOff, true);
  } // End of setSwitchhookFlash(boolean)

  /**
   * Sets whether the switchhook field for the Station is on or off.
   * This method is called with the assumption that the SWITCHHOOK
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @param onOff
   * True if the switchhook flash field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setSwitchhookFlash(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("0047ff00",
      booleanToString(onOff),
      modified);
  } // End of setSwitchhookFlash(boolean, boolean)

  /**
   * Gets the Multimedia Mode for the Station object.
   * @return the multimedia mode
   * @throws OssiNullPointerException
   */
  public String getMultimediaMode() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("6001ff00") )
    {
      getLogger().error(this, STATION + MULTIMEDIA_MODE);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("6001ff00")).getValue();
  } // End of getMultimediaMode()

  /**
   * Sets the Multimedia Mode for the Station object.
   * @param mode
   * The multimedia mode
   */
  public void setMultimediaMode(String mode)
  {
    setMultimediaMode(mode, true);
  } // End of setMultimediaMode(String)

  /**
   * Sets the Multimedia Mode for the Station object.
   * @param mode
   * The multimedia mode
   * @param modified
   * Whether or not the field has been modified
   */
  private void setMultimediaMode(String mode, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("6001ff00") )
    {
      FidValue temp = new FidValue("6001ff00", mode);
      temp.setModified(modified);
      fid_value.put("6001ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("6001ff00");
      temp.setValue(mode);
      temp.setModified(modified);
    }
  } // End of setMultimediaMode(String, boolean)

  /**
   * Gets the Audix Name for the Station object.
   * @return the audix name
   * @throws OssiNullPointerException
   */
  public String getAudixName() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0faaff00") )
    {
      getLogger().error(this, STATION + AUDIX_NAME);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0faaff00")).getValue();
  } // End of getAudixName()

  /**
   * Sets the Audix Name for the Station object.
   * @param name
   * The audix name
   */
  public void setAudixName(String name)
  {
    setAudixName(name, true);
  } // End of setAudixName(String)

  /**
   * Sets the Audix Name for the Station object.
   * @param name
   * The audix name
   * @param modified
   * Whether or not the field has been modified
   */
  private void setAudixName(String name, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0faaff00") )
    {
      FidValue temp = new FidValue("0faaff00", name);
      temp.setModified(modified);
      fid_value.put("0faaff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0faaff00");
      temp.setValue(name);
      temp.setModified(modified);
    }
  } // End of setAudixName(String, boolean)

  /**
   * Gets whether the coverage message retrieval field for the Station is on
   * or off.
   * This method is called with the assumption that the COVERAGE_MSG_RETRIEVAL
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the coverage message retrieval field is on
   * @throws OssiNullPointerException
   */
  public boolean getCoverageMsgRetrieval() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("0017ff00",
      STATION + COVERAGE_MSG_RETRIEVAL)));
  } // End of getCoverageMsgRetrieval()

  /**
   * Sets whether the coverage message retrieval field for the Station 
   * is on or off.
   * This method is called with the assumption that the 
   * COVERAGE_MESSAGE_RETRIEVAL is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @param onOff
   * True if the coverage message retrieval field is on
   */
  public void setCoverageMsgRetrieval(boolean onOff)
  {
    setCoverageMsgRetrieval(onOff, true);
  } // End of setCoverageMsgRetrieval(boolean)

  /**
   * Sets whether the coverage message retrieval field for the Station is on 
   * or off.
   * This method is called with the assumption that the 
   * COVERAGE_MESSAGE_RETRIEVAL is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the coverage message retrieval field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setCoverageMsgRetrieval(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("0017ff00",
      booleanToString(onOff),
      modified);
  } // End of setCoverageMsgRetrieval(boolean, boolean)

  /**
   * Gets whether the call waiting indication field for the Station is on
   * or off.
   * This method is called with the assumption that the CALL_WAITING_INDICATION
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the call waiting indication field is on
   * @throws OssiNullPointerException
   */
  public boolean getCallWaitingIndication() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("0025ff00",
      STATION + CALL_WAITING_INDICATION)));
  } // End of getCallWaitingIndication()

  /**
   * Sets whether the call waiting indication field for the Station 
   * is on or off.
   * This method is called with the assumption that the 
   * CALL_WAITING_INDICATION is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @param onOff
   * True if the call waiting indication field is on
   */
  public void setCallWaitingIndication(boolean onOff)
  {
    setCallWaitingIndication(onOff, true);
  } // End of setCallWaitingIndication(boolean)

  /**
   * Sets whether the call waiting indication field for the Station is on 
   * or off.
   * This method is called with the assumption that the
   * CALL_WAITING_INDICATION is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the call waiting indication field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setCallWaitingIndication(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("0025ff00",
      booleanToString(onOff),
      modified);
  } // End of setCallWaitingIndication(boolean, boolean)

  /**
   * Gets whether the ATT call waiting indication field for the Station is on
   * or off.
   * This method is called with the assumption that the 
   * ATT_CALL_WAITING_INDICATION is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @return true if the att call waiting indication field is on
   * @throws OssiNullPointerException
   */
  public boolean getAttCallWaitingIndication() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("0050ff00",
      STATION + ATT_CALL_WAITING_INDICATION)));
  } // End of getAttCallWaitingIndication()

  /**
   * Sets whether the att call waiting indication field for the Station 
   * is on or off.
   * This method is called with the assumption that the 
   * ATT_CALL_WAITING_INDICATION is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @param onOff
   * True if the att call waiting indication field is on
   */
  public void setAttCallWaitingIndication(boolean onOff)
  {
    setAttCallWaitingIndication(onOff, true);
  } // End of setAttCallWaitingIndication(boolean)

  /**
   * Sets whether the att call waiting indication field for the Station is on 
   * or off.
   * This method is called with the assumption that the
   * ATT_CALL_WAITING_INDICATION is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the att call waiting indication field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setAttCallWaitingIndication(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("0050ff00",
      booleanToString(onOff),
      modified);
  } // End of setAttCallWaitingIndication(boolean, boolean)

  /**
   * Gets whether the distinctive audible alert field for the Station is on
   * or off.
   * This method is called with the assumption that the DISTINCTIVE_AUDIBLE_ALERT
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the distinctive audible alert field is on
   * @throws OssiNullPointerException
   */
  public boolean getDistinctiveAudibleAlert() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("0012ff00",
      STATION + DISTINCTIVE_AUDIBLE_ALERT)));
  } // End of getDistinctiveAudibleAlert()

  /**
   * Sets whether the distinctive audible alert field for the Station 
   * is on or off.
   * This method is called with the assumption that the 
   * DISTINCTIVE_AUDIBLE_ALERT is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @param onOff
   * True if the distinctive audible alert field is on
   */
  public void setDistinctiveAudibleAlert(boolean onOff)
  {
    setDistinctiveAudibleAlert(onOff, true);
  } // End of setDistinctiveAudibleAlert(boolean)

  /**
   * Sets whether the distinctive audible alert field for the Station is on 
   * or off.
   * This method is called with the assumption that the
   * DISTINCTIVE_AUDIBLE_ALERT is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the distinctive audible alert field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setDistinctiveAudibleAlert(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("0012ff00",
      booleanToString(onOff),
      modified);
  } // End of setDistinctiveAudibleAlert(boolean, boolean)

  /**
   * Gets whether the adjunct supervision field for the Station is on
   * or off.
   * This method is called with the assumption that the ADJUNCT_SUPERVISION
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the adjunct supervision field is on
   * @throws OssiNullPointerException
   */
  public boolean getAdjunctSupervision() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("007aff00",
      STATION + ADJUNCT_SUPERVISION)));
  } // End of getAdjunctSupervision()

  /**
   * Sets whether the adjunct supervision field for the Station 
   * is on or off.
   * This method is called with the assumption that the 
   * ADJUNCT_SUPERVISION is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @param onOff
   * True if the adjunct supervision field is on
   */
  public void setAdjunctSupervision(boolean onOff)
  {
    setAdjunctSupervision(onOff, true);
  } // End of setAdjunctSupervision(boolean)

  /**
   * Sets whether the adjunct supervision field for the Station is on 
   * or off.
   * This method is called with the assumption that the
   * ADJUNCT_SUPERVISION is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the adjunct supervision field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setAdjunctSupervision(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("007aff00",
      booleanToString(onOff),
      modified);
  } // End of setAdjunctSupervision(boolean, boolean)

  /**
   * Gets the MWI Served User Type for the Station object.
   * @return the MWI Served User Type
   * @throws OssiNullPointerException
   */
  public String getMWIServedUserType() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("6200ff00") )
    {
      getLogger().error(this, STATION + MWI_SERVED_USER_TYPE);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("6200ff00")).
      getValue();
  } // End of getMWIServedUserType()

  /**
   * Sets the MWI Served User Type for the Station object.
   * @param value
   * The MWI Served User Type
   */
  public void setMWIServedUserType(String value)
  {
    setMWIServedUserType(value, true);
  } // End of setMWIServedUserType(String)

  /**
   * Sets the MWI Served User Type for the Station object.
   * @param value
   * The MWI Served User Type
   * @param modified
   * Whether or not the field has been modified
   */
  private void setMWIServedUserType(String value, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("6200ff00") )
    {
      FidValue temp = new FidValue("6200ff00", value);
      temp.setModified(modified);
      fid_value.put("6200ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("6200ff00");
      temp.setValue(value);
      temp.setModified(modified);
    }
  } // End of setMWIServedUserType(String, boolean)

  /**
   * Gets whether the IP audio hairpinning field for the Station is on or off.
   * This method is called with the assumption that the 
   * IP_AUDIO_HAIRPINNING is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the IP audio hairpinning field is on
   * @throws OssiNullPointerException
   */
  public boolean getIPAudioHairpinning() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("6802ff00") )
    {
      getLogger().error(this, STATION + IP_AUDIO_HAIRPIN);
      throw new OssiNullPointerException();
    }
    return stringToBoolean(((FidValue)fid_value.get("6802ff00")).getValue());
  } // End of getIPAudioHairpinning()

  /**
   * Sets whether the IP audio hairpinning field for the Station is on or off.
   * This method is called with the assumption that the
   * IP_AUDIO_HAIRPINNING is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the IP audio hairpinning field is on
   */
  public void setIPAudioHairpinning(boolean onOff)
  {
    setIPAudioHairpinning(onOff, true);
  } // End of setIPAudioHairpinning(boolean)

  /**
   * Sets whether the IP audio hairpinning field for the Station is on or off.
   * This method is called with the assumption that the
   * IP_AUDIO_HAIRPINNING is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the IP audio hairpinning field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setIPAudioHairpinning(boolean onOff, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("6802ff00") )
    {
      // The flag is stored as text through booleanToString, in the same form getIPAudioHairpinning
      // converts back.
      FidValue temp = new FidValue("6802ff00",
        booleanToString(onOff));
      temp.setModified(modified);
      fid_value.put("6802ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("6802ff00");
      temp.setValue(booleanToString(onOff));
      temp.setModified(modified);
    }
  } // End of setIPAudioHairpinning(boolean, boolean)

  /**
   * Gets the Room for the Station object.
   * @return the room
   * @throws OssiNullPointerException
   */
  public String getRoom() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0031ff00") )
    {
      getLogger().error(this, STATION + ROOM);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0031ff00")).
      getValue();
  } // End of getRoom()

  /**
   * Sets the Room for the Station object.
   * @param room
   * The room
   */
  public void setRoom(String room)
  {
    setRoom(room, true);
  } // End of setRoom(String)

  /**
   * Sets the room for the Station object.
   * @param room
   * The room
   * @param modified
   * Whether or not the field has been modified
   */
  private void setRoom(String room, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0031ff00") )
    {
      FidValue temp = new FidValue("0031ff00", room);
      temp.setModified(modified);
      fid_value.put("0031ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0031ff00");
      temp.setValue(room);
      temp.setModified(modified);
    }
  } // End of setRoom(String, boolean)

  /**
   * Gets the Floor for the Station object.
   * @return the floor
   * @throws OssiNullPointerException
   */
  public String getFloor() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0fa5ff00") )
    {
      getLogger().error(this, STATION + FLOOR);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0fa5ff00")).
      getValue();
  } // End of getFloor()

  /**
   * Sets the Floor for the Station object.
   * @param floor
   * The floor
   */
  public void setFloor(String floor)
  {
    setFloor(floor, true);
  } // End of setFloor(String)

  /**
   * Sets the floor for the Station object.
   * @param floor
   * The floor
   * @param modified
   * Whether or not the field has been modified
   */
  private void setFloor(String floor, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0fa5ff00") )
    {
      FidValue temp = new FidValue("0fa5ff00", floor);
      temp.setModified(modified);
      fid_value.put("0fa5ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0fa5ff00");
      temp.setValue(floor);
      temp.setModified(modified);
    }
  } // End of setFloor(String, boolean)

  /**
   * Gets the Building for the Station object.
   * @return the building
   * @throws OssiNullPointerException
   */
  public String getBuilding() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0fa4ff00") )
    {
      getLogger().error(this, STATION + BUILDING);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0fa4ff00")).
      getValue();
  } // End of getBuilding()

  /**
   * Sets the Building for the Station object.
   * @param building
   * The building
   */
  public void setBuilding(String building)
  {
    setBuilding(building, true);
  } // End of setBuilding(String)

  /**
   * Sets the building for the Station object.
   * @param building
   * The building
   * @param modified
   * Whether or not the field has been modified
   */
  private void setBuilding(String building, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0fa4ff00") )
    {
      FidValue temp = new FidValue("0fa4ff00", building);
      temp.setModified(modified);
      fid_value.put("0fa4ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0fa4ff00");
      temp.setValue(building);
      temp.setModified(modified);
    }
  } // End of setBuilding(String, boolean)

  /**
   * Gets the Jack for the Station object.
   * @return the jack
   * @throws OssiNullPointerException
   */
  public String getJack() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0032ff00") )
    {
      getLogger().error(this, STATION + JACK);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0032ff00")).
      getValue();
  } // End of getJack()

  /**
   * Sets the Jack for the Station object.
   * @param jack
   * The jack
   */
  public void setJack(String jack)
  {
    setJack(jack, true);
  } // End of setJack(String)

  /**
   * Sets the jack for the Station object.
   * @param jack
   * The jack
   * @param modified
   * Whether or not the field has been modified
   */
  private void setJack(String jack, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0032ff00") )
    {
      FidValue temp = new FidValue("0032ff00", jack);
      temp.setModified(modified);
      fid_value.put("0032ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0032ff00");
      temp.setValue(jack);
      temp.setModified(modified);
    }
  } // End of setJack(String, boolean)

  /**
   * Gets the Cable for the Station object.
   * @return the cable
   * @throws OssiNullPointerException
   */
  public String getCable() throws OssiNullPointerException
  {
    // check for data
    if ( !fid_value.containsKey("0033ff00") )
    {
      getLogger().error(this, STATION + CABLE);
      throw new OssiNullPointerException();
    }
    return ((FidValue)fid_value.get("0033ff00")).
      getValue();
  } // End of getCable()

  /**
   * Sets the Cable for the Station object.
   * @param cable
   * The cable
   */
  public void setCable(String cable)
  {
    setCable(cable, true);
  } // End of setCable(String)

  /**
   * Sets the cable for the Station object.
   * @param cable
   * The cable
   * @param modified
   * Whether or not the field has been modified
   */
  private void setCable(String cable, boolean modified)
  {
    // overwrite current value
    if ( !fid_value.containsKey("0033ff00") )
    {
      FidValue temp = new FidValue("0033ff00", cable);
      temp.setModified(modified);
      fid_value.put("0033ff00", temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get("0033ff00");
      temp.setValue(cable);
      temp.setModified(modified);
    }
  } // End of setCable(String, boolean)

  /**
   * Gets the abbreviated dialing list entry at the given position.
   * This data type object consists of the type and optionally the value;
   * the value is only read when the type is neither empty nor "system".
   * @param number
   * The location of the data from the list
   * @return the data type object
   * @throws OssiNullPointerException If the data could not be found
   */
  public TypeValue getAbbreviatedDialingList(int number) 
    throws OssiNullPointerException
  {
    // check for data
    String key = Station.getAbbreviatedDialingTypeFID(number);
    if ( !fid_value.containsKey(key) )
    {
      // Position 2 logs "Station ABBREVIATED_DIALING_LIST 2".
      getLogger().error(this, 
        STATION + ABBREVIATED_DIALING + number);
      throw new OssiNullPointerException();
    }

    // construct the type value object
    FidValue temp = (FidValue)fid_value.get(key);
    TypeValue result = new TypeValue(temp.getValue());

    // check if the type is "system"
    String type = result.getType().trim();
    // The type is trimmed before the check, matching the trimmed type the setter stores. For an
    // empty type or "system", the returned object gets no value. For any other type, the value
    // entry is read without a presence check, so it must already exist. The setter stores it under
    // the same condition, and display() stores it for positions 1 to 3.
    if ( type.length() != 0 && !type.equals(SYSTEM) )
    {
      // set the value
      result.setValue(
        ((FidValue)fid_value.get(
          Station.getAbbreviatedDialingValueFID(number))).getValue());
    }
        
    return result;
  } // End of getAbbreviatedDialingList(int)

  /**
   * Sets the abbreviated dialing list entry at the given position.
   * @param number
   * The location of the data from the list
   * @param data 
   * The type value object for the abbreviated dialing list entry
   */
  public void setAbbreviatedDialingList(int number, TypeValue data) 
  {
    // The position is passed through unchanged. The key it maps to comes from
    // Station.getAbbreviatedDialingTypeFID.
    setAbbreviatedDialingList(number, data, true);
  } // End of setAbbreviatedDialingList(int, TypeValue)

  /**
   * Sets the abbreviated dialing list entry at the given position.
   * The value is only stored when the type is neither empty nor "system".
   * @param number
   * The location of the data from the list
   * @param data 
   * The type value object for the abbreviated dialing list entry
   * @param modified
   * Whether or not the field has been modified
   */
  private void setAbbreviatedDialingList(int number, TypeValue data,
      boolean modified) 
  {
    // overwrite current value
    String key = Station.getAbbreviatedDialingTypeFID(number);
    // The type is stored trimmed. For example, " system " is saved as "system" and then counts as
    // "system" in the check below and in the getter.
    String type = data.getType().trim();
    FidValue temp;
    if ( !fid_value.containsKey(key) )
    {
      temp = new FidValue(key, type);
      temp.setModified(modified);
      fid_value.put(key, temp);
    }
    else
    {
      temp = (FidValue)fid_value.get(key);
      temp.setValue(type);
      temp.setModified(modified);
    }

    // check if the type is "system"
    if ( type.length() != 0 && !type.equals(SYSTEM) )
    {
      // set the value
      String assocKey = Station.getAbbreviatedDialingValueFID(number);
      // Reached only for a non-empty type other than "system". When the type is empty or "system",
      // an existing value entry keeps its old content and its modified flag.
      if ( !fid_value.containsKey(assocKey) )
      {
        temp = new FidValue(assocKey, data.getValue());
        temp.setModified(modified);
        fid_value.put(assocKey, temp);
      }
      else
      {
        temp = (FidValue)fid_value.get(assocKey);
        temp.setValue(data.getValue());
        temp.setModified(modified);
      }
    }
        
  } // End of setAbbreviatedDialingList(int, TypeValue, boolean)

  /*  Get Button Assignments             */
  /**
   * Gets the button assignment at the given position.
   * This data type object consists of the type and, for "autodial"
   * buttons, the associated number.
   * @param number
   * The location of the data from the list
   * @return the data type object
   * @throws OssiNullPointerException If the data could not be found
   */
  public ButtonData getButtonAssignments(int number) 
    throws OssiNullPointerException
  {
    String key = Station.getButtonTypeFID(number);
    if ( !fid_value.containsKey(key) )
    {
      // The log text starts with the method name. For example, button 7 logs
      // "getButtonAssignments():Station BUTTON 7".
      getLogger().error(this, "getButtonAssignments():" + 
        STATION + BUTTON + number);
      throw new OssiNullPointerException();
    }

    // construct the type value object
    FidValue temp = (FidValue)fid_value.get(key);
    // The type is compared as stored, without trimming and case-sensitively, so only exactly
    // "autodial" reads the associated number. That entry is read without a presence check and must
    // already exist. The setter stores it for "autodial" types, and display() does so for buttons
    // 1 to 24.
    ButtonData result = new ButtonData(temp.getValue());

    // check if the type is AUTODIAL
    if ( result.getType().equals(AUTODIAL) )
    {
      // set the value
      result.setValue(
        ((FidValue)fid_value.get(
          Station.getAssocButtonNumberFID(number))).getValue());
    }
        
    return result;
  } // End of getButtonAssignments(int)

  /**
   * Sets the button assignment at the given position.
   * @param number
   * The location of the data from the list
   * @param data 
   * The button data for the assignment
   */
  public void setButtonAssignments(int number, ButtonData data) 
  {
    // Marks the type, and for "autodial" also the associated number, as modified.
    setButtonAssignments(number, data, true);
  } // End of setButtonAssignments(int, ButtonData)

  /**
   * Sets the button assignment at the given position.
   * The associated number is only stored for "autodial" buttons.
   * @param number
   * The location of the data from the list
   * @param data 
   * The button data for the assignment
   * @param modified
   * Whether or not the field has been modified
   */
  private void setButtonAssignments(int number, ButtonData data,
      boolean modified) 
  {
    // overwrite current value
    String key = Station.getButtonTypeFID(number);
    // Unlike the abbreviated dialing setter, the button type is stored without trimming, so a
    // padded "autodial " gets no associated number.
    String type = data.getType();
    FidValue temp;
    if ( !fid_value.containsKey(key) )
    {
      temp = new FidValue(key, type);
      temp.setModified(modified);
      fid_value.put(key, temp);
    }
    else
    {
      temp = (FidValue)fid_value.get(key);
      temp.setValue(type);
      temp.setModified(modified);
    }

    // check if the type is "autodial"
    if ( type.equals(AUTODIAL) )
    {
      // set the value
      String assocKey = Station.getAssocButtonNumberFID(number);
      // Reached only for "autodial". For any other type, an existing associated-number entry keeps
      // its old content and its modified flag.
      if ( !fid_value.containsKey(assocKey) )
      {
        temp = new FidValue(assocKey, data.getValue());
        temp.setModified(modified);
        fid_value.put(assocKey, temp);
      }
      else
      {
        temp = (FidValue)fid_value.get(assocKey);
        temp.setValue(data.getValue());
        temp.setModified(modified);
      }
    }
        
  } // End of setButtonAssignments(int, ButtonData, boolean)

  /*** softkey_buttons    ***/
  /**
   * Gets the softkey button assignment at the given position.
   * @param number
   * The location of the data from the list
   * @return the button data holding the softkey type
   * @throws OssiNullPointerException If the data could not be found
   */
  public ButtonData getSoftkeyButtonAssignments(int number) 
    throws OssiNullPointerException
  {
    // check for data
    String key = Station.getSoftkeyTypeFID(number);
    if ( !fid_value.containsKey(key) )
    {
      getLogger().error(this,
        STATION + SOFTKEY_BUTTON +  number);
      throw new OssiNullPointerException();
    }

    // construct the type value object
    FidValue temp = (FidValue)fid_value.get(key);
    // The result holds only the type, since no softkey value is ever stored.
    return new ButtonData(temp.getValue());
  } // End of getSoftkeyButtonAssignments(int)

  /**
   * Sets the softkey button assignment at the given position.
   * @param number
   * The location of the data from the list
   * @param data 
   * The button data whose type is stored
   */
  public void setSoftkeyButtonAssignments(int number, ButtonData data) 
  {
    // Marks only the softkey type as modified.
    setSoftkeyButtonAssignments(number, data, true);
  } // End of setSoftkeyButtonAssignments(int, ButtonData)

  /**
   * Sets the softkey button assignment at the given position.
   * @param number
   * The location of the data from the list
   * @param data 
   * The button data whose type is stored
   * @param modified
   * Whether or not the field has been modified
   */
  private void setSoftkeyButtonAssignments(int number, ButtonData data,
      boolean modified) 
  {
    // overwrite current value
    String key = Station.getSoftkeyTypeFID(number);
    // Only the type of data is stored. Any value it carries is dropped.
    String type = data.getType();
    if ( !fid_value.containsKey(key) )
    {
      FidValue temp = new FidValue(key, type);
      temp.setModified(modified);
      fid_value.put(key, temp);
    }
    else
    {
      FidValue temp = (FidValue)fid_value.get(key);
      temp.setValue(type);
      temp.setModified(modified);
    }
  } // End of setSoftkeyButtonAssignments(int, ButtonData, boolean)

  /*** native_name   ***/
  /**
   * Gets the native name corresponding to the number representing the 
   * extension.
   * @param number
   * The location of the desired native name from the list of natives.
   * @return The native name
   * @throws OssiNullPointerException If the data could not be found
   */
  public String getNativeName(int number) 
    throws OssiNullPointerException
  {
    // The key is derived from number, but the log message carries no position number, so a failure
    // does not show which native name was missing.
    return getFidValue(Station.getNativeNameFID(number),
      STATION + NATIVE_NAME);
  } // End of getNativeName(int)

  /**
   * Sets the native name corresponding to the number representing the 
   * extension.
   * @param number
   * The location of the desired native name from the list of natives.
   * @param data The native name for the extension
   */
  public void setNativeName(int number, String data) 
  {
    // Marks the native name at this position as modified.
    setNativeName(number, data, true);
  } // End of setNativeName(int, String)

  /**
   * Sets the native name corresponding to the number representing the 
   * extension.
   * @param number
   * The location of the desired native name from the list of natives.
   * @param data The native name for the extension
   * @param modified
   * Whether or not the field has been modified
   */
  private void setNativeName(int number, String data, boolean modified) 
  {
    // overwrite current value
    setFidValue(Station.getNativeNameFID(number), data, modified);
  } // End of setNativeName(int, String, boolean)

  /**
   * Gets the native name script for the station object.
   * @return script The language in which the name should be
   * presented in.
   * @throws OssiNullPointerException If the data could not be found
   */
  public String getNativeNameScript() throws OssiNullPointerException
  {
    // Read through getFidValue with the field name for its log message.
    return getFidValue("7005ff00",
      STATION + NATIVE_NAME_SCRIPT);
  } // End of getNativeNameScript()

  /**
   * Sets the native name script for the station object.
   * @param data The language in which the name should be
   * presented in.
   */
  public void setNativeNameScript(String data) 
  {
    setNativeNameScript(data, true);
  } // End of setNativeNameScript(String)

  /**
   * Sets the native name script for the station object.
   * @param data The language in which the name should be
   * presented in.
   * @param modified
   * Whether or not the field has been modified
   */
  private void setNativeNameScript(String data, boolean modified) 
  {
    // overwrite current value
    setFidValue("7005ff00", data, modified);
  } // End of setNativeNameScript(String, boolean)

  /**
   * Gets whether the redirect notification field for the Station is on
   * or off.
   * This method is called with the assumption that the REDIRECT_NOTIFICATION
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the redirect notification field is on
   * @throws OssiNullPointerException
   */
  public boolean getRedirectNotification() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("0024ff00",
      STATION + REDIRECT_NOTIFICATION)));
  } // End of getRedirectNotification()

  /**
   * Sets whether the redirect notification field for the Station 
   * is on or off.
   * This method is called with the assumption that the 
   * REDIRECT_NOTIFICATION is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @param onOff
   * True if the redirect notification field is on
   */
  public void setRedirectNotification(boolean onOff)
  {
    setRedirectNotification(onOff, true);
  } // End of setRedirectNotification(boolean)

  /**
   * Sets whether the redirect notification field for the Station is on 
   * or off.
   * This method is called with the assumption that the
   * REDIRECT_NOTIFICATION is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the redirect notification field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setRedirectNotification(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("0024ff00",
      booleanToString(onOff),
      modified);
  } // End of setRedirectNotification(boolean, boolean)

  /**
   * Gets whether the data restriction field for the Station is on
   * or off.
   * This method is called with the assumption that the DATA_RESTRICTION
   * is either set to <CODE>n</CODE> or <CODE>y</CODE>.
   * @return true if the data restriction field is on
   * @throws OssiNullPointerException
   */
  public boolean getDataRestriction() throws OssiNullPointerException
  {
    // check for data
    return (stringToBoolean(getFidValue("0014ff00",
      STATION + DATA_RESTRICTION)));
  } // End of getDataRestriction()

  /**
   * Sets whether the data restriction field for the Station 
   * is on or off.
   * This method is called with the assumption that the 
   * DATA_RESTRICTION is either set to <CODE>n</CODE> or 
   * <CODE>y</CODE>.
   * @param onOff
   * True if the data restriction field is on
   */
  public void setDataRestriction(boolean onOff)
  {
    setDataRestriction(onOff, true);
  } // End of setDataRestriction(boolean)

  /**
   * Sets whether the data restriction field for the Station is on 
   * or off.
   * This method is called with the assumption that the
   * DATA_RESTRICTION is either set to <CODE>n</CODE> or
   * <CODE>y</CODE>.
   * @param onOff
   * True if the data restriction field is on
   * @param modified
   * Whether or not the field has been modified
   */
  private void setDataRestriction(boolean onOff, boolean modified)
  {
    // overwrite current value
    setFidValue("0014ff00",
      booleanToString(onOff),
      modified);
  } // End of setDataRestriction(boolean, boolean)

  /**
   * Gets the detailed information on a station.
   * This method retrieves all the relevant data for a station from the
   * system and stores them in this StationImpl object for processing
   * via get methods. Any previous data stored will be overwritten.
   * @throws OssiAdminException
   * If there is an error in a field, a string containing an error message
   * is returned with details on the field and the error on that field.
   */
  public void display() throws OssiAdminException
  {
    // The extension is read from the table inside the try, and it must be read before the table is
    // cleared below. If no extension has been set, the OssiNullPointerException is caught and
    // rethrown as OssiAdminException.
    try
    {
      // retrieve from the system
      CDisplayStation disp = new CDisplayStation(ossiConn,
        this.getExtension());
      // The display command runs before fid_value is cleared. A failed retrieval therefore leaves
      // the previously held values untouched. Only the first Station returned is used.
      Station temp = (Station)disp.retrieve().firstElement();

      // clear the table
      fid_value.clear();

      // fill out the entries
      this.setExtension(temp.getExtension());
      // Every field loaded from the system is stored with its modified flag set to false. A
      // change() right after display() therefore sends none of these fields; only later public
      // setter calls mark fields for sending. The extension goes through the one-argument setter,
      // which sets no flag, so its flag is whatever a new FidValue starts with.
      this.setType(temp.getType(), false);
      this.setPort(temp.getPort(), false);
      this.setName(temp.getName(), false);
      this.setSecurityCode(temp.getSecurityCode(), false);
      for ( int i = 1; i <= Station.TOTAL_COVERAGEPATH; i++ )
        this.setCoveragePath(i, temp.getCoveragePath(i), false);
      // COR and COS arrive as text and are parsed here. A non-numeric value throws
      // NumberFormatException, which the catch below turns into OssiAdminException. By then the
      // table has already been cleared and is only partly refilled.
      this.setCOR(Integer.parseInt(temp.getCOR()), false);
      this.setCOS(Integer.parseInt(temp.getCOS()), false);
      this.setTest(stringToBoolean(temp.getTest()), false);
      this.setMessageLampExt(temp.getMessageLampExt(), false);
      this.setDisplayLanguage(temp.getDisplayLanguage(), false);
      // The text from the system is turned into a boolean here, and the setter turns it back into
      // text for storage.
      this.setIpSoftPhone(stringToBoolean(temp.getIpSoftPhone()), false);
      this.setLWCReception(temp.getLWCReception(), false);
      this.setSwitchhookFlash(
        stringToBoolean(temp.getSwitchhookFlash()), false);
      this.setMultimediaMode(temp.getMultimediaMode(), false);
      this.setAudixName(temp.getAudixName(), false);
      this.setCoverageMsgRetrieval(
        stringToBoolean(temp.getCoverageMsgRetrieval()), false);
      this.setCallWaitingIndication(
        stringToBoolean(temp.getCallWaitingIndication()), false);
      this.setAttCallWaitingIndication(
        stringToBoolean(temp.getAttCallWaitingIndication()), false);
      this.setDistinctiveAudibleAlert(stringToBoolean(
        temp.getDistinctiveAudibleAlert()), false);
      this.setAdjunctSupervision(
        stringToBoolean(temp.getAdjunctSupervision()), false);
      this.setMWIServedUserType(temp.getMWIServedUserType(), false);
      this.setIPAudioHairpinning(
        stringToBoolean(temp.getIPAudioHairpinning()), false);
      this.setRoom(temp.getRoom(), false);
      this.setJack(temp.getJack(), false);
      this.setCable(temp.getCable(), false);
      this.setBuilding(temp.getBuilding(), false);
      this.setFloor(temp.getFloor(), false);
      // The source getter is getRedirNotification, while the setter here is named
      // setRedirectNotification.
      this.setRedirectNotification(
        stringToBoolean(temp.getRedirNotification()), false);
      this.setDataRestriction(
        stringToBoolean(temp.getDataRestriction()), false);
      // Only abbreviated dialing positions 1 to 3 are loaded. After display(),
      // getAbbreviatedDialingList(4) finds no type entry and throws OssiNullPointerException.
      for ( int i = 1; i <= Station.MAX_ABBREVIATED_DIALING_LIST; i++ )
      {
        this.setAbbreviatedDialingList(i,
          new TypeValue(temp.getAbbreviatedDialingType(i), 
          temp.getAbbreviatedDialingValue(i)), false);
      }
      // Buttons 1 to 24 are loaded with their associated numbers, but setButtonAssignments keeps
      // that number only for "autodial" types. After display(), button 25 has no entry and its
      // getter throws.
      for ( int i = 1; i <= Station.MAX_BUTTON; i++ )
      {
        this.setButtonAssignments(i,
          new ButtonData(
            temp.getButtonType(i), temp.getAssocButtonNumber(i)), false);
      }
      // Softkeys 1 to 12 are loaded from the type alone, since only the type is stored for them.
      for ( int i = 1; i <= Station.MAX_SOFTKEY; i++ )
      {
        this.setSoftkeyButtonAssignments(i,
          new ButtonData(temp.getSoftkeyType(i)), false);
      }
      // Native names run from 1 to Station.MAX_NATIVE_NAME, unlike the fixed bounds used for the
      // lists above.
      for ( int i = 1; i <= Station.MAX_NATIVE_NAME; i++ )
      {
        this.setNativeName(i, temp.getNativeName(i), false);
      }
      // The script is a single field and is loaded once, after all the native names.
      this.setNativeNameScript(temp.getNativeNameScript(), false);
    }
    catch (Exception e)
    {
      // Every failure in the block ends up here and is logged with its message: a missing
      // extension, a parse error, or a failed command. It is rethrown as an OssiAdminException
      // built by parseOssiError from that same message.
      String errMsg = e.getMessage();
      getLogger().error(this, errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }
    return;
  } // End of display()

  /**
   * Adds a station to the system.
   * Only the fields marked as modified are sent; nothing is done if
   * there are none.
   * @throws OssiAdminException
   * If there is an error in a field, a string containing an error message
   * is returned with details on the field and the error on that field.
   */
  public void add() throws OssiAdminException
  {
    // get all the modified first
    Vector updated = this.getModifiedData();
    int size = 0;
    // With no modified fields, no command is sent and no error is raised, even when no extension
    // has been set.
    if ( (size = updated.size()) == 0 )
    {
      // do nothing since there are no changes
    }
    else
    {
      // fids and data are parallel arrays. Entry i of each comes from the same FidValue, in the
      // order getModifiedData returned them.
      String[] fids = new String[size];
      String[] data = new String[size];
      for ( int i = 0; i < size; i++ )
      {
        FidValue temp = (FidValue)updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      // send to the system
      try
      {
        // A missing extension throws OssiNullPointerException here, inside the try, so the caller
        // sees OssiAdminException.
        CAddStation add = new CAddStation(ossiConn,
          this.getExtension(), fids, data);
        // Modified flags are cleared only after the command returns without an exception. After a
        // failure the same fields stay marked and are sent again on the next add() or change().
        add.retrieve();

        // clear modified flags
        this.clearModifiedStatus();
      }
      catch (Exception e)
      {
        // Same wrapping as display(): the message is logged and passed to parseOssiError.
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
    return;
  } // End of add()

  /**
   * Changes a station object in the system.
   * Only the fields marked as modified are sent; nothing is done if
   * there are none.
   * @throws OssiAdminException
   * If there is an error in a field, a string containing an error message
   * is returned with details on the field and the error on that field.
   */
  public void change() throws OssiAdminException
  {
    // get all the modified first
    Vector updated = this.getModifiedData();
    int size = 0;
    // Same rules as add(): nothing is sent when no field is marked, and entries pair up by index.
    if ( (size = updated.size()) == 0 )
    {
      // do nothing since there are no changes
    }
    else
    {
      String[] fids = new String[size];
      String[] data = new String[size];
      for ( int i = 0; i < size; i++ )
      {
        FidValue temp = (FidValue)updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      // send to the system
      try
      {
        CChangeStation change = new CChangeStation(ossiConn,
          this.getExtension(), fids, data);
        // Flags are cleared only on success. A failed change leaves every field marked, so it can
        // be retried as is.
        change.retrieve();

        // clear modified flags
        this.clearModifiedStatus();
      }
      catch (Exception e)
      {
        // Same wrapping as display(): the message is logged and passed to parseOssiError.
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
    return;
  } // End of change()

  /**
   * Removes the Station object from the system.
   * @throws OssiAdminException
   * If there is an error in a field, a string containing an error message
   * is returned with details on the field and the error on that field.
   */
  public void remove() throws OssiAdminException
  {
    // remove now
    try
    {
      // Only the extension is sent. The values held in this object and their modified flags are
      // left as they are.
      CRemoveStation remove = new CRemoveStation(ossiConn,
        this.getExtension());
      remove.retrieve();
    }
    catch (Exception e)
    {
      // Same wrapping as display(): the message is logged and passed to parseOssiError.
      String errMsg = e.getMessage();
      getLogger().error(this, errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }
    return;
  } // End of remove()

} // End of class StationImpl
