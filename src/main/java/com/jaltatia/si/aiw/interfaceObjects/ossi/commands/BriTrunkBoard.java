/*
 * Holds the values of one BRI trunk board form and builds the FID strings that identify each
 * field. Five board-wide values sit in plain fields. Per-port values sit in arrays of MAX_PORT
 * slots addressed by 1-based port numbers. Values that repeat within a port (SPID, endpoint ID,
 * directory number) sit in Hashtables keyed by port and index. The static FID builders append
 * Hex.toHexString(port) to a fixed prefix, and getAllFIDs lists every FID in one fixed
 * board-then-port order.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 *
 * This class may be used to store OSSI define/change/display results
 * of the Bri Trunk Board form.
 *
 *
 */

public class BriTrunkBoard {

 /**
  * Board-level FIDs are complete eight-character strings used as they stand; the six-character
  * per-port prefixes further down only get a port appended by the get...FID methods.
  */
 public static final String LOCATION_FID = "5600ff00"; 
   public static final String NAME_FID = "8003ff00"; 
   public static final String INTERFACE_COMPANDING_FID = "5601ff00"; 
   public static final String DCP_ANALOG_BEARER_CAPABILITY_FID = "5602ff00"; 
   public static final String T3_TIMER_LENGTH_FID = "d601ff00"; 
  private static final String INTERFACE_FID = "5603ff"; 
  private static final String SIDE_FID = "5604ff"; 
  private static final String CNTRY_PEER_PROTOCOL_FID = "5605ff"; 
  private static final String TEI_FID = "5606ff"; 
  private static final String TIME_FILL_FID = "5607ff"; 
  private static final String INVERT_BITS_FID = "5608ff"; 
  private static final String SYNCH_SOURCE_FID = "5609ff"; 
  private static final String LAYER1_STABLE_FID = "560aff"; 
  private static final String DETECT_SLIPS_FID = "560bff"; 
  private static final String INTERWORK_MESSAGE_FID = "6600ff"; 
  private static final String XID_TEST_FID = "6000ff"; 
  private static final String ENDPT_INIT_FID = "6001ff"; 
  /**
   * Indexed fields keep one prefix per index: element 0 serves index 1 and element 1 serves index
   * 2, so the FID for index i comes from element i - 1.
   */
  private static final String [] SPID_FID = { "6002ff", "6005ff" }; 
  private static final String [] ENDPT_ID_FID = { "6003ff", "6006ff" }; 
  private static final String MAX_NCA_TSC_FID = "e005ff"; 
  private static final String [] DIRECTORY_NUMBER_FID = { "6007ff", "6008ff" }; 
  
  /**
   * Ports are numbered 1 to MAX_PORT; each per-port array below has this many slots, and every
   * array accessor maps port p to slot p - 1.
   */
  public static final int MAX_PORT = 12; 
  /**
   * Each limit equals the length of its prefix array (2 each), so adding a prefix raises both the
   * limit and TOTAL_FIDS, and getAllFIDs loops over the new index too.
   */
  public static final int MAX_SPID = SPID_FID.length; 
  public static final int MAX_ENDPT_ID = ENDPT_ID_FID.length; 
  public static final int MAX_DIRECTORY_NUMBER = DIRECTORY_NUMBER_FID.length; 
  // 5 board-level FIDs plus, per port, 13 single FIDs and the indexed ones
  private static final int TOTAL_FIDS =
    5 +  
    ((13 +
    MAX_SPID +
    MAX_ENDPT_ID +
    MAX_DIRECTORY_NUMBER) * MAX_PORT); 
    /**
     * Board-wide values; all but location stay null until their setter is called.
     */
    private String location;
    private String name;
    private String interfaceCompanding;
    private String dcpAnalogBearerCapability;
    private String t3TimerLength;
  /**
   * Per-port values, one slot per port, reading null until set; port 0 or a port above MAX_PORT
   * throws ArrayIndexOutOfBoundsException in both getter and setter.
   */
  private String [] interfaces = new String [MAX_PORT]; 
  private String [] side = new String [MAX_PORT]; 
  private String [] cntryPeerProtocol = new String [MAX_PORT]; 
  private String [] tei = new String [MAX_PORT]; 
  private String [] timeFill = new String [MAX_PORT]; 
  private String [] invertBits = new String [MAX_PORT]; 
  private String [] synchSource = new String [MAX_PORT]; 
  private String [] layer1Stable = new String [MAX_PORT]; 
  private String [] detectSlips = new String [MAX_PORT]; 
  private String [] interworkMessage = new String [MAX_PORT]; 
  private String [] xidTest = new String [MAX_PORT]; 
  private String [] endptInit = new String [MAX_PORT]; 
  /**
   * Repeated per-port values are stored under the key String.valueOf(port) +
   * String.valueOf(index), e.g. port 3, index 2 gives key "32". Nothing here checks port or index
   * against the limits. An unset key reads as null, and Hashtable rejects a null value with
   * NullPointerException, unlike the array setters.
   */
  private Hashtable spid = new Hashtable(); 
  private Hashtable endptId = new Hashtable(); 
  private String [] maxNcaTsc = new String [MAX_PORT]; 
  private Hashtable directoryNumber = new Hashtable(); 
  
  /**
   * Only location is fixed at construction and has no setter; every other field starts unset.
   */
  public BriTrunkBoard(String location) {
    this.location = location;
  }

  public String getLocation() {
    return location;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getInterfaceCompanding() {
    return interfaceCompanding;
  }

  public void setInterfaceCompanding(String value) {
    this.interfaceCompanding = value;
  }

  public String getDCPAnalogBearerCapability() {
    return dcpAnalogBearerCapability;
  }

  public void setDCPAnalogBearerCapability(String value) {
    this.dcpAnalogBearerCapability = value;
  }

  public String getT3TimerLength() {
    return t3TimerLength;
  }

  public void setT3TimerLength(String seconds) {
    this.t3TimerLength = seconds;
  }

	
//Interface
  public String getInterface(int port) {
    return interfaces[port - 1];
  }

  public void setInterface(int port, String value) {
    this.interfaces[port - 1] = value;
  }


//Side
  public String getSide(int port) {
    return side[port - 1];
  }

  public void setSide(int port, String value) {
    this.side[port - 1] = value;
  }


//Country/Peer Protocol
  public String getCntryPeerProtocol(int port) {
    return cntryPeerProtocol[port - 1];
  }

  public void setCntryPeerProtocol(int port, String value) {
    this.cntryPeerProtocol[port - 1] = value;
  }


//TEI
  public String getTEI(int port) {
    return tei[port - 1];
  }

  public void setTEI(int port, String value) {
    this.tei[port - 1] = value;
  }


//Time Fill
  public String getTimeFill(int port) {
    return timeFill[port - 1];
  }

  public void setTimeFill(int port, String value) {
    this.timeFill[port - 1] = value;
  }


//Invert Bits
  public String getInvertBits(int port) {
    return invertBits[port - 1];
  }

  public void setInvertBits(int port, String value) {
    this.invertBits[port - 1] = value;
  }


//Synch Source
  public String getSynchSource(int port) {
    return synchSource[port - 1];
  }

  public void setSynchSource(int port, String value) {
    this.synchSource[port - 1] = value;
  }


//Layer1 Stable
  public String getLayer1Stable(int port) {
    return layer1Stable[port - 1];
  }

  public void setLayer1Stable(int port, String value) {
    this.layer1Stable[port - 1] = value;
  }


//Detect Slips
  public String getDetectSlips(int port) {
    return detectSlips[port - 1];
  }

  public void setDetectSlips(int port, String value) {
    this.detectSlips[port - 1] = value;
  }


//Interwork Message
  public String getInterworkMessage(int port) {
    return interworkMessage[port - 1];
  }

  public void setInterworkMessage(int port, String value) {
    this.interworkMessage[port - 1] = value;
  }


//XID Test
  public String getXIDTest(int port) {
    return xidTest[port - 1];
  }

  public void setXIDTest(int port, String value) {
    this.xidTest[port - 1] = value;
  }


//Endpt Init
  public String getEndptInit(int port) {
    return endptInit[port - 1];
  }

  public void setEndptInit(int port, String value) {
    this.endptInit[port - 1] = value;
  }


//SPID
  public String getSPID(int port, int index) {
    // Uses the same key construction as setSPID; the raw Hashtable hands back Object, hence the
    // cast to String.
    return (String)spid.get(String.valueOf(port) + String.valueOf(index));
  }

  public void setSPID(int port, int index, String value) {
    this.spid.put(String.valueOf(port) + String.valueOf(index), value);
  }


//Endpt ID
  public String getEndptID(int port, int index) {
    return (String)endptId.get(String.valueOf(port) + String.valueOf(index));
  }

  public void setEndptID(int port, int index, String value) {
    this.endptId.put(String.valueOf(port) + String.valueOf(index), value);
  }


//Max NCA TSC
  public String getMaxNcaTsc(int port) {
    return maxNcaTsc[port - 1];
  }

  public void setMaxNcaTsc(int port, String value) {
    this.maxNcaTsc[port - 1] = value;
  }


//Directory Number
  public String getDirectoryNumber(int port, int index) {
    return (String)directoryNumber.get(String.valueOf(port) + String.valueOf(index));
  }

  public void setDirectoryNumber(int port, int index, String value) {
    this.directoryNumber.put(String.valueOf(port) + String.valueOf(index), value);
  }


  /**
   * Returns a new array with every FID the form defines, TOTAL_FIDS long: 5 + 19 * 12 = 233
   * entries.
   */
  public static String[] getAllFIDs() {

    // Sized from TOTAL_FIDS, so the loops below must write exactly that many entries; writing more
    // throws ArrayIndexOutOfBoundsException and writing fewer leaves trailing nulls.
    String[] result = new String[TOTAL_FIDS];
    int index = 0;
    
    // Board-level FIDs take indexes 0 to 4.
    result[index++] = LOCATION_FID; 
    result[index++] = NAME_FID; 
    result[index++] = INTERFACE_COMPANDING_FID; 
    result[index++] = DCP_ANALOG_BEARER_CAPABILITY_FID; 
    result[index++] = T3_TIMER_LENGTH_FID; 
    
    // Each port adds a block of 19 FIDs in the order below, starting at index 5 + 19 * (port - 1);
    // port 2, for example, fills indexes 24 to 42.
    for (int port = 1; port <= MAX_PORT; port++) {
      result[index++] = getInterfaceFID(port); 
      result[index++] = getSideFID(port); 
      result[index++] = getCntryPeerProtocolFID(port); 
      result[index++] = getTEIFID(port); 
      result[index++] = getTimeFillFID(port); 
      result[index++] = getInvertBitsFID(port); 
      result[index++] = getSynchSourceFID(port); 
      result[index++] = getLayer1StableFID(port); 
      result[index++] = getDetectSlipsFID(port); 
      result[index++] = getInterworkMessageFID(port); 
      result[index++] = getXIDTestFID(port); 
      result[index++] = getEndptInitFID(port); 

      // Index counters start at 1 because the indexed FID builders subtract 1 to pick the prefix.
      for (int spid = 1; spid <= MAX_SPID; spid++) {
        result[index++] = getSPIDFID(port, spid); 
      }

      for (int endptID = 1; endptID <= MAX_ENDPT_ID; endptID++) {
        result[index++] = getEndptIDFID(port, endptID); 
      }

      // Max NCA TSC comes after the endpoint IDs rather than with the other single-valued FIDs,
      // making it the 17th entry of each port block.
      result[index++] = getMaxNcaTscFID(port); 

      for (int dirNum = 1; dirNum <= MAX_DIRECTORY_NUMBER; dirNum++) {
        result[index++] = getDirectoryNumberFID(port, dirNum); 
      }
    }
    
    return result;
  }

  /**
   * Appends Hex.toHexString(port) to the prefix; every single-valued builder below follows this
   * pattern, and none checks port against MAX_PORT.
   */
  public static String getInterfaceFID(int port) {
    return INTERFACE_FID + Hex.toHexString(port); 
  }

  public static String getSideFID(int port) {
    return SIDE_FID + Hex.toHexString(port); 
  }

  public static String getCntryPeerProtocolFID(int port) {
    return CNTRY_PEER_PROTOCOL_FID + Hex.toHexString(port); 
  }

  public static String getTEIFID(int port) {
    return TEI_FID + Hex.toHexString(port); 
  }

  public static String getTimeFillFID(int port) {
    return TIME_FILL_FID + Hex.toHexString(port); 
  }

  public static String getInvertBitsFID(int port) {
    return INVERT_BITS_FID + Hex.toHexString(port); 
  }

  public static String getSynchSourceFID(int port) {
    return SYNCH_SOURCE_FID + Hex.toHexString(port); 
  }

  public static String getLayer1StableFID(int port) {
    return LAYER1_STABLE_FID + Hex.toHexString(port); 
  }

  public static String getDetectSlipsFID(int port) {
    return DETECT_SLIPS_FID + Hex.toHexString(port); 
  }

  public static String getInterworkMessageFID(int port) {
    return INTERWORK_MESSAGE_FID + Hex.toHexString(port); 
  }

  public static String getXIDTestFID(int port) {
    return XID_TEST_FID + Hex.toHexString(port); 
  }

  public static String getEndptInitFID(int port) {
    return ENDPT_INIT_FID + Hex.toHexString(port); 
  }

  /**
   * spid picks the prefix and must be 1 to MAX_SPID or the array access throws
   * ArrayIndexOutOfBoundsException; e.g. getSPIDFID(3, 2) is "6005ff" + Hex.toHexString(3).
   */
  public static String getSPIDFID(int port, int spid) {
    return SPID_FID[spid - 1] + Hex.toHexString(port); 
  }

  /**
   * endptID must be 1 to MAX_ENDPT_ID; it selects the prefix, and the port is appended as in the
   * other builders.
   */
  public static String getEndptIDFID(int port, int endptID) {
    return ENDPT_ID_FID[endptID - 1] + Hex.toHexString(port); 
  }

  public static String getMaxNcaTscFID(int port) {
    return MAX_NCA_TSC_FID + Hex.toHexString(port); 
  }

  /**
   * dirNum must be 1 to MAX_DIRECTORY_NUMBER; it selects the prefix, and the port is appended
   * after it.
   */
  public static String getDirectoryNumberFID(int port, int dirNum) {
    return DIRECTORY_NUMBER_FID[dirNum - 1] + Hex.toHexString(port); 
  }
}
