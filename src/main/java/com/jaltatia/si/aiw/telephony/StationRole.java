package com.jaltatia.si.aiw.telephony;

/**
 * Holds integer codes for two separate classifications. Values 1 to 3 are the config types from
 * getConfigType, and 10 to 13 are the phone categories from getPhoneType. The two ranges do not
 * overlap.
 */
public class StationRole {
  /**
   * The station is a ia770 voice port.
   */
  public static final int AUDIX_VOICE_PORT_CONFIG = 1;

  /**
   * The station is an audix subscriber.
   */
  public static final int AUDIX_SUBSCRIBER_CONFIG = 2;

  /**
   * The station is a non audix subscriber.
   */
  public static final int AUDIX_NON_SUBSCRIBER_CONFIG = 3;
  
  /**
  * A instance of ANALOG phone
  */
  public static final int ANALOG = 10;
  
  /**
  * A instance of Digital phone
  */
  public static final int DIGITAL = 11;
  
  /**
  * It indicates that station is of type IP phone.
  */
  public static final int IP = 12;
  
  public static final int ENGENE = 13;

  /**
   * Get station configuration type by check station set type,
   * name, voicemail type.
   * If set type is 2500 and station name starts with audix,
   *   Station is ia770 voice port
   *
   * Otherwise, if voicemail is yes,
   *    Station is audix voice mail subscriber.
   *
   * Any cases except above condition,
   *    Station is usual phone device.
   *
   * @param   sData StationData
   * @return  int Station configuration type.
   */
  public static int getConfigType(StationConfigData sData){
    // The 0 is never returned, because every branch below assigns one of the three config codes.
    int stationType = 0;
    String setType = sData.getSetType();
    String stationName = sData.getName();
    String hasVoicemail = sData.getVoicemail();
    
    // Order matters here. A voice port match wins even when voicemail is "yes", so a 2500 set
    // named "audix..." is never reported as a subscriber.
    if (isIA770VoicePort(setType, stationName)) {
      stationType = AUDIX_VOICE_PORT_CONFIG;
    } else if (isAudixSubscriber(hasVoicemail)) {
     stationType = AUDIX_SUBSCRIBER_CONFIG;
    } else {
     stationType = AUDIX_NON_SUBSCRIBER_CONFIG;
    }
    return stationType;
  }



  /**
   * IA770(audix voice port) is administrated as a 2500 type
   * and also name starts with audix.
   *@param type     Station type
   *@param name     Station name
   *@return boolean True  if the type of the station is IA770,
   *                False if the type of the station is NOT IA770
   */
  public static boolean isIA770VoicePort(String type, String name) {
    // Both arguments must be non-null. The name test is case-sensitive, so "audix1" matches but
    // "Audix1" does not.
    if (type.equals("2500") && name.startsWith("audix")) {
      return true;
    }
    return false;
  }


  /**
   * Indicate if the station is subscribe to audix voice port.
   * @param voicemail String  vailue of voicemail field.
   * @return boolean  True if voicemail is "yes" (case-insensitive),
   *                  False otherwise
   */

  public static boolean isAudixSubscriber(String voicemail) {
    // voicemail must be non-null. Only the whole word matches after lowering case, so "YES" counts
    // but " yes" does not.
    if (voicemail.toLowerCase().equals("yes")) {
      return true;
    }
    return false;
  }
  
  
  
  /**
  * Returns the phone category of the given station type.
  */
  public static int getPhoneType(String stationType) {
    
     // Set types are matched as exact strings except for the prefix tests below. For example,
     // "6408D+" is DIGITAL via "64" and "4610" is IP via "46". Anything else, including an empty
     // string, falls through to ENGENE.
     if (stationType.equals("2500") || stationType.equals("6210") || stationType.equals("6218") || stationType.equals("6220")) {
      return ANALOG;
    }
    
    else if(stationType.startsWith("64")){
       return DIGITAL;
    }
    
    else if(stationType.startsWith("46")){
       return IP;
    }
    
     
      return ENGENE;
  }
  
  /**
  * This method returns true if station type is Analog
  */
  public static boolean isAnalogPhone(String stationType)
  {
    // These are the same four set types as the ANALOG branch of getPhoneType, so keep the two
    // lists in step.
    if (stationType.equals("2500") || stationType.equals("6210") || stationType.equals("6218") || stationType.equals("6220")) {
      return true;
    }  
    return false;
  }
  
  /*
  * This method returns true if a phone is displayable only.
  */
  public static boolean isDisplayable(String stationType)
  {
  // Only analog sets and the three listed 64xx types report false. Every other type, including
  // unknown ones, returns true.
  if (isAnalogPhone(stationType)){
    return false;
  } 
  else if(stationType.equals("6402") || stationType.equals("6408") || stationType.equals("6408+")){
    return false;
  }
  return true;
  }
  
  
}
