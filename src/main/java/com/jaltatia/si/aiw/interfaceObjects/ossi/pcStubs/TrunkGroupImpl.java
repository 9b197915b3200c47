/*
 * Holds the number, name, type and carrier medium of a trunk group in fields, while every other
 * getter returns a fixed value and every other setter discards its input. display fills in the
 * name and type from the group number, and for groups outside 1 to 6 it also fills in the carrier
 * medium. A flag records whether display or setCarrierMedium wrote the medium last. A later
 * display for groups 1 to 6 therefore clears a medium set by display but keeps one set by the
 * caller. add, change, remove and removeMemberRow do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupMember;
import com.jaltatia.si.aiw.trunks.TrunkConstants;

import java.util.Vector;

public class TrunkGroupImpl extends OssiAdminBase
        implements TrunkGroupInterface, TrunkConstants { 
    

    /**
     * Chooses the row that display fills in; it is 0 until setGroupNumber is called, and 0 falls
     * to the IP trunk case.
     */
    private int groupNumber;
    private String groupName;
    private String groupType;
    private String carrierMedium;
    /**
     * True when carrierMedium was last written by display; setCarrierMedium resets it to false,
     * and display recomputes it at its end.
     */
    private boolean carrierMediumFromDisplay;


  //===============================================
  // TRUNK GROUP OPERATIONS
  //===============================================
  
  public void setGroupNumber(int trunkGroupNumber) {
    groupNumber = trunkGroupNumber;
  }
  
  
  public int getGroupNumber() {
    return groupNumber;
  }
  
  
  public void setGroupName(String trunkGroupName) {
    // display overwrites this, so a name set before display does not survive it.
    groupName = trunkGroupName;
  }
  
  
  public String getGroupName() {
    return groupName;
  }
  
  
  public void setGroupType(String trunkGroupType) {
    // display overwrites this as well, with one of "co", "did", "diod" or "isdn".
    groupType = trunkGroupType;
  }
  
    
  public String getGroupType() {
    return groupType;
  }
  
public void setCarrierMedium( String carrierType ) {
	// display also calls this, so the flag reset here is undone at the end of display for the
	// groups that write the medium.
	carrierMedium = carrierType;
	carrierMediumFromDisplay = false;
}
public String getCarrierMedium() throws OssiNullPointerException{
	// Null until setCarrierMedium, or a display for a group outside 1 to 6, writes a value.
	return carrierMedium;
}
  
  public void display() throws OssiAdminException {
      // The clearing happens before the switch so that the value the switch writes for groups 7
      // and up is kept.
      if (carrierMediumFromDisplay) carrierMedium = null;
      // Example: group 2 gives "CO Long Distance GS" and "co", while group 9, 0 or -1 falls to the
      // default and gives "IP Trunk Group", "isdn" and "H.323".
      switch( getGroupNumber() ) {
        // Cases 1 to 6 do not set carrierMedium. A value left by an earlier display is cleared,
        // while one passed to setCarrierMedium is kept.
        case 1:
          setGroupName( "CO Local GS" );
          setGroupType( "co" );
          break;
        case 2:
          setGroupName( "CO Long Distance GS" );
          setGroupType( "co" );
          break;
        case 3:
          setGroupName( "CO Local LS" );
          setGroupType( "co" );
          break;
        case 4:
          setGroupName( "CO Long Distance LS" );
          setGroupType( "co" );
          break;
        case 5:
          setGroupName( "DID" );
          setGroupType( "did" );
          break;
        case 6:
          setGroupName( "DIOD" );
          setGroupType( "diod" );
          break;
        // Groups 7 and 8 share the "PRI/BRI" medium and the "isdn" type and differ only in name.
        case 7:
          setGroupName( "ISDN PRI" );
          setGroupType( "isdn" );
	        setCarrierMedium( "PRI/BRI" );
          break;
        case 8:
        setGroupName( "ISDN BRI" );
        setGroupType( "isdn" );
	        setCarrierMedium( "PRI/BRI" );
        break;
        // Catches every number outside 1 to 8, including 0 and negative numbers.
        default:
        setGroupName( "IP Trunk Group" );
        setGroupType( "isdn" );
	        setCarrierMedium( "H.323" );
        break;
      }
      // Recomputed because setCarrierMedium inside the switch set the flag to false. It is true
      // for exactly the cases that wrote the medium. Example: after a display for group 7 the flag
      // is true, so a later display for group 4 clears "PRI/BRI" to null.
      carrierMediumFromDisplay = getGroupNumber() < 1 || getGroupNumber() > 6;
    
  }
    
  
  /**
   * Ignores the row index, because no member list is held.
   */
  public void removeMemberRow(int row) throws OssiNullPointerException{
  }
  
  
  public void add() throws OssiAdminException {
  }
  
    
  public void change() throws OssiAdminException {
  }
  
    
  /**
   * From here on, each getter returns a fixed value whatever was passed to its setter; for
   * example, setCOR(5) followed by getCOR still gives 0.
   */
  public int getCOR() throws OssiNullPointerException {
    return 0;
  }
  
  
  public String getCommType() throws OssiNullPointerException {
    return "";
  }
  
  
  public String getDialAccess() throws OssiNullPointerException {
    return "";
  }
  
  
  public String getDirection() throws OssiNullPointerException {
    return "";
  }
  
  
  public String getIncomingDestination() throws OssiNullPointerException {
    return "";
  }
  
  
  public Vector getMemberAssignments() throws OssiNullPointerException {
    // Returns a new empty Vector on each call, so a caller can add to it without changing later
    // results.
    return new Vector();
  }
  
  
  public int getNumOfAdministeredMembers() throws OssiNullPointerException {
    // Stays 0, which matches the empty list that getMemberAssignments returns.
    return 0;
  }
  
  
  public String getOutgoingDisplay() throws OssiNullPointerException {
    return "";
  }
  
  
  public String getServiceType() throws OssiNullPointerException {
    return "";
  }
  
  
  public String getSignalingType() throws OssiNullPointerException {
    return "";
  }
  
  
  public String getTAC() throws OssiNullPointerException {
    return "";
  }
  
  
  public int getTN() throws OssiNullPointerException {
    return 0;
  }

public String getDigitHandling() throws OssiNullPointerException {
	
	// Returns "enbloc/enbloc" even after setDigitHandling, which discards its value.
	return "enbloc/enbloc";
}

public String getTrunkHunt() throws OssiNullPointerException {
	
	return "";
}

public boolean getQSIGValueAdded() throws OssiNullPointerException {
	// Reports QSIG value-added as on, while setQSIGValueAdded(false) changes nothing.
	return true;
}

public String getTPNumberingFormat() throws OssiNullPointerException {
	// Returns "pub-unk" whatever mode was passed to setTPNumberingFormat.
	return "pub-unk";
}

public String getTrunkType() throws OssiNullPointerException {
	return "";
}

/**
 * Like add and change, this leaves the group number, name, type and carrier medium as they were.
 */
public  void remove() throws OssiAdminException {};

/**
 * Setters from here on discard their input; only the number, name, type and carrier medium setters
 * above keep state.
 */
public  void setCOR(int COR) {};
  
  
  public  void setCommType(String commType) {};
  
  
  public  void setDialAccess(String dialAccess) {};
  
  
  public  void setDirection(String direction) {};
  
  
  public  void setIncomingDestination(String incomingDestination) {};
  
  
  public  void setMemberAssignment(TrunkGroupMember data, int row) {};
  
  
  public  void setOutgoingDisplay(String outgoingDisplay) {};
  
  
  public  void setServiceType(String serviceType) {};
  
  
  public  void setSignalingType(String signalingType) {};
  
  
  public  void setTAC(String TAC) {};
  
  
  public  void setTN(int TN) {};

public  void setDigitHandling(String value) {};

public  void setTrunkHunt(String transferType) {};

public  void setQSIGValueAdded(boolean onOff) {};

public  void setTPNumberingFormat(String mode) {};

/**
 * getPathReplacementWithRetention returns false even after this is called with true.
 */
public void setPathReplacementWithRetention(boolean onOrOff) {}

public void setPathReplacementMethod(String method) {}

public void setTrunkType(String type) {}

public String getSendCallingNumber() throws OssiNullPointerException {
	return "";
}

public void setSendCallingNumber(String send) {}

public String getNumberingFormat() throws OssiNullPointerException {
	return "";
}

public void setNumberingFormat(String form) {}

public boolean getPathReplacementWithRetention() throws OssiNullPointerException {
	return false;
}

public String getPathReplacementMethod() throws OssiNullPointerException {
	// Returns "better-route" whatever method was passed to setPathReplacementMethod.
	return "better-route";
}

public String getDs1EchoCancellation() throws OssiNullPointerException {
	return "";
}

public void setDs1EchoCancellation(String cancel) {}

public char getCDRReports() throws OssiNullPointerException {
	// Returns the char 'y', and setCDRReports takes a char but stores nothing.
	return 'y';
}

public void setCDRReports(char status) {}

public String getNightService() throws OssiNullPointerException {
	return "";
}

public void setNightService(String dest) {}

public int getCountry() throws OssiNullPointerException {
	// Country id 1 is reported for every group number.
	return 1;
}

public void setCountry(int id) {}

public boolean getPrefix1() throws OssiNullPointerException {
	return false;
}

public void setPrefix1(boolean value) {}

public boolean getTollRestricted() throws OssiNullPointerException {
	return false;
}

public void setTollRestricted(boolean value) {}

public boolean getDisconnSupervisionIn() throws OssiNullPointerException {
	return false;
}

public void setDisconnSupervisionIn(boolean value) {}

public boolean getDisconnSupervisionOut() throws OssiNullPointerException {
	return false;
}

public void setDisconnSupervisionOut(boolean value) {}

public boolean getShuttle() throws OssiNullPointerException {
	// Shuttle and request category are reported as true, unlike the false supervision and hunt
	// flags around them.
	return true;
}

public void setShuttle(boolean value) {}

public boolean getRequestCategory() throws OssiNullPointerException {
	return true;
}

public void setRequestCategory(boolean value) {}

public boolean getCyclicalHunt() throws OssiNullPointerException {
	return false;
}

public void setCyclicalHunt(boolean value) {}

public String getChargeAdvice() throws OssiNullPointerException {
	return "";
}

public void setChargeAdvice(String value) {}

public String getProtocolType() throws OssiNullPointerException {
	return "";
}

public void setProtocolType(String value) {}

public String getDropTreatment() throws OssiNullPointerException {
	return "";
}

public void setDropTreatment(String value) {}

public String getTrunkTermination() throws OssiNullPointerException {
	return "";
}

public void setTrunkTermination(String value) {}

public char getSuppServProtocol() throws OssiNullPointerException {
	// Reported as the char 'n', the same as getSendConnNumber.
	return 'n';
}

public void setSuppServProtocol(char value) {}

public int getAnsSupervisionTimeout() throws OssiNullPointerException {
	// This and each int getter after it, up to getOutpulsingBreak, return 1 rather than the value
	// last passed to its setter.
	return 1;
}

public void setAnsSupervisionTimeout(int value) {}

public int getStartBSignal() throws OssiNullPointerException {
	return 1;
}

public void setStartBSignal(int value) {}

public int getIncomingPartialDial() throws OssiNullPointerException {
	return 1;
}

public void setIncomingPartialDial(int value) {}

public int getIncomingDialGuard() throws OssiNullPointerException {
	return 1;
}

public void setIncomingDialGuard(int value) {}

public int getStartPosition() throws OssiNullPointerException {
	return 1;
}

public void setStartPosition(int value) {}

public int getTimeToDropCallOnNoAnswer() throws OssiNullPointerException {
	return 1;
}

public boolean getRecvAnsSupervision() throws OssiNullPointerException {
	return false;
}

public void setRecvAnsSupervision(boolean onOrOff) {}

public boolean getSuppressNoOutpulsing() throws OssiNullPointerException {
	return false;
}

public void setSuppressNoOutpulsing(boolean onOrOff) {}

public int getChargeConversion() throws OssiNullPointerException {
	return 1;
}

public void setChargeConversion(int value) {}

public String getDecimalPoint() throws OssiNullPointerException {
	return "";
}

public void setDecimalPoint(String value) {}

public String getChargeType() throws OssiNullPointerException {
	return "";
}

public void setChargeType(String value) {}

public char getSendConnNumber() throws OssiNullPointerException {
	return 'n';
}

public void setSendConnNumber(char status) {}

public String getRecvAnalogIncomingCallId() throws OssiNullPointerException {
	return "";
}

public void setRecvAnalogIncomingCallId(String value) {}

public int getIncomingDisconnect() throws OssiNullPointerException {
	return 1;
}

public void setIncomingDisconnect(int msec) {}

public int getOutgoingDisconnect() throws OssiNullPointerException {
	return 1;
}

public void setOutgoingDisconnect(int msec) {}

public int getOutgoingDialGuard() throws OssiNullPointerException {
	return 1;
}

public void setOutgoingDialGuard(int msec) {}

public int getIncomingGlareGuard() throws OssiNullPointerException {
	return 1;
}

public void setIncomingGlareGuard(int msec) {}

public int getOutgoingGlareGuard() throws OssiNullPointerException {
	return 1;
}

public void setOutgoingGlareGuard(int msec) {}

public int getRingingMonitor() throws OssiNullPointerException {
	return 1;
}

public void setRingingMonitor(int msec) {}

public int getIncomingSeizure() throws OssiNullPointerException {
	return 1;
}

public void setIncomingSeizure(int msec) {}

public int getFlashLength() throws OssiNullPointerException {
	return 1;
}

public void setFlashLength(int msec) {}

public int getOutpulsingPPS() throws OssiNullPointerException {
	return 1;
}

public void setOutpulsingPPS(int pps) {}

public int getOutpulsingMake() throws OssiNullPointerException {
	return 1;
}

/**
 * Declares NoSuchFieldException although the body never throws it, so callers must still catch or
 * declare it; setOutpulsingBreak is the same.
 */
public void setOutpulsingMake(int msec) throws NoSuchFieldException {}

public int getOutpulsingBreak() throws OssiNullPointerException {
	return 1;
}

public void setOutpulsingBreak(int msec) throws NoSuchFieldException {}

public String getVersion() throws OssiNullPointerException {
	// The version is always reported as "b".
	return "b";
}

public void setVersion(String version) {}

/**
 * Overload that takes a modified flag; like the public setter, it has an empty body.
 */
private void setVersion(String version, boolean modified) {}

public int getBusyThreshold() throws OssiNullPointerException {
	// The busy threshold is 0, unlike the timer values above, which are 1.
	return 0;
}

public void setBusyThreshold(int value) {}

private void setBusyThreshold(int value, boolean modified) {}

public void setTimeToDropCallOnNoAnswer(int value) {}

private void setTimeToDropCallOnNoAnswer(int value, boolean modified) {}

public String getIncomingDialType() throws OssiNullPointerException {
	// Both dial types report "mf" regardless of setIncomingDialType or setOutgoingDialType.
	return "mf";
}

public void setIncomingDialType(String type) {}

private void setIncomingDialType(String type, boolean modified) {}

public String getOutgoingDialType() throws OssiNullPointerException {
	return "mf";
}

public void setOutgoingDialType(String type) {}

private void setOutgoingDialType(String type, boolean modified) {}

public String getExpectedDigits() throws OssiNullPointerException {
	// Returns a single space rather than the empty string that several other string getters
	// return.
	return " ";
}

public void setExpectedDigits(String digits) {}

private void setExpectedDigits(String digits, boolean modified) {}

public boolean getSendName() throws OssiNullPointerException {
	// The send-name flag is reported as true, while getSendUCID reports false.
	return true;
}

public void setSendName(boolean onOff) {}

public boolean getSendUCID() throws OssiNullPointerException {
	return false;
}

public void setSendUCID(boolean onOff) {}

public String getNcaTscTrunkMember() throws OssiNullPointerException {
	return "";
}

public void setNcaTscTrunkMember(String value) {}

public String getDigitTreatment() throws OssiNullPointerException {
	return "";
}

public void setDigitTreatment(String value) {}

public String getDigits() throws OssiNullPointerException {
	return "";
}

public void setDigits(String value) {}

public String getTestCallITC() throws OssiNullPointerException {
	// Returns "rest" whatever value was passed to setTestCallITC.
	return "rest";
}

public void setTestCallITC(String value) {}

public String getCodesetToSendDisplay() throws OssiNullPointerException {
	// Returns the codeset as the String "6", not as a number.
	return "6";
}

public void setCodesetToSendDisplay(String value) {}
  
}  // end of class [TrunkGroupImpl]
