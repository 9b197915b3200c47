package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeMultifrequencySignaling;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayMultifrequencySignaling;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.MultifrequencySignaling;

import java.util.Vector;

/**
 * Implementation class for the Multifrequency Signaling object.  This allows a user to retrieve/change values
 * contained in a Multifrequency Signaling object.
 *
 */
public class MultifrequencySignalingImpl extends OssiAdminBase implements MultifrequencySignalingInterface {

  /**
   * Retrieve the OSSI administrative information for the Multifrequency Signaling object.
   * @exception OssiAdminException Thrown if a general Ossi exception corresponding
   * to an error code and description returned from the PBX.
   */
  public void display() throws OssiAdminException {
    // Emptied first so no field from an earlier display or unsent change survives into the new
    // snapshot.
    fid_value.clear();

    try {
      // Get text information and store field ids and values
      CDisplayMultifrequencySignaling disp = new CDisplayMultifrequencySignaling(ossiConn);
      // The display command's result is expected to hold one MultifrequencySignaling entry; only
      // the first element is used.
      Vector vec = disp.retrieve();
      // An empty result makes firstElement throw NoSuchElementException, which the catch block
      // below turns into an OssiAdminException.
      MultifrequencySignaling temp = (MultifrequencySignaling) vec.firstElement();
      // Kept in a local because the incoming Group-I forward FIDs and the incoming Group-A value
      // FIDs depend on the incoming call type.
      String incomingCallType = temp.getData("07d2ff00");
      // Must run before the row loop. The public Group-I and Group-A setters called there look the
      // incoming call type up again in the stored fields, not in this local. This public setter
      // also marks the field modified; the finally block clears that flag.
      setIncomingCallType(incomingCallType);
      setOutgoingCallType(temp.getData("07d3ff00"));
      // Passing false stores the value read from the PBX without flagging it as a user change, so
      // change() will not send it back.
      setTransmittedSignalGain(temp.getData("07dbff00"), false);
      setANIPrefix(temp.getData("07dcff00"), false);
      setDefaultANI(temp.getData("07ddff00"), false);
      setRequestIncomingANI(temp.getData("4a38ff00"), false);
      setReqCallCategoryStartCall(temp.getData("5600ff00"), 
                                  false);
      setRestartANIFromCallerCategory(temp.getData("5601ff00"),
                                      false);
      // Digit counts are stored as the raw strings from the PBX; the int getters parse them later.
      setNumOfIncomingANIDigits(temp.getData("d602ff00"), false);
      setNumOfOutgoingANIDigits(temp.getData("d603ff00"), false);
      setTruncateStationNumInANI(temp.getData("6000ff00"), false);
      setANISrcForFwdCoveredCalls(temp.getData("6200ff00"), 
                                  false);
	  // Rows 1-15 for most tables; the Group-I forward tables only have five rows,
	  // and the incoming Group-I rows are numbered 11-15.
      for (int i = 1; i <= MultifrequencySignaling.MAX_OTHER_GRPS; ++i) {
        // Only the first five passes fill the Group-I tables. Adding 10 maps i 1..5 to incoming
        // rows 11..15, so i = 3 fills row 13. Outgoing Group-I rows keep 1..5.
        if (i <= MultifrequencySignaling.MAX_GRP_1) {
          // This and the other row setters in the loop are the public overloads, so they mark
          // fields modified; clearModifiedStatus in the finally block resets every flag
          // afterwards.
          setIncomingFwdGrp1(i + 10,
                             temp.getData(MultifrequencySignaling.getInFwdSigTypeGrp1FID(i + 10, 
                                                                                         incomingCallType)));
          setOutgoingFwdGrp1(i,
                             temp.getData(MultifrequencySignaling.getOutFwdSigTypeGrp1IdxFID(i)),
                             temp.getData(MultifrequencySignaling.getOutFwdSigTypeGrp1ValFID(i)));
		}
        setIncomingFwdGrp2(i, temp.getData(MultifrequencySignaling.getInFwdSigTypeGrp2FID(i)));        
        // The index FID depends only on the row, but the value FID is chosen with the incoming
        // call type stored above.
        setIncomingBwdGrpA(i,
                           temp.getData(MultifrequencySignaling.getInBwdSigTypeGrpAIdxFID(i)),
                           temp.getData(MultifrequencySignaling.getInBwdSigTypeGrpAValFID(i, incomingCallType)));
        setIncomingBwdGrpB(i,
                           temp.getData(MultifrequencySignaling.getInBwdSigTypeGrpBIdxFID(i)),
                           temp.getData(MultifrequencySignaling.getInBwdSigTypeGrpBValFID(i)));
        setOutgoingFwdGrp2(i,
                           temp.getData(MultifrequencySignaling.getOutFwdSigTypeGrp2IdxFID(i)),
                           temp.getData(MultifrequencySignaling.getOutFwdSigTypeGrp2ValFID(i)));
        setOutgoingBwdGrpA(i, temp.getData(MultifrequencySignaling.getOutBwdSigTypeGrpAFID(i)));
        setOutgoingBwdGrpB(i, temp.getData(MultifrequencySignaling.getOutBwdSigTypeGrpBFID(i)));
      }
    } catch (Exception e) {
      // Logged in full, but only the tail after the third word becomes the exception message.
      String errMsg = (e.getMessage() != null) ? e.getMessage() : e.toString();
      // A limit of 4 gives at most four pieces, and the last keeps its inner spaces. "a b c no
      // such field" yields "no such field"; a message of fewer than four words yields only its
      // last word.
      String[] msgs = errMsg.split(" ", 4);
      getLogger().error(this, errMsg);
      throw new OssiAdminException(msgs[msgs.length - 1]);
    } finally {
      // reset isModified flags
      clearModifiedStatus();
    }
  }

  /**
   * Does nothing, only a change is allowed for this object.
   * @exception OssiAdminException Indicates an error while executing the command.
   */
  public void add() throws OssiAdminException {
  }

  /**
   * Change a subset of the OSSI administrative information for the Multifrequency Signaling object 
   * on the PBX.  Changes to the object on the PBX will be made 
   * using a list of string pairs of OSSI identifiers and values.  The new values 
   * for a field will be retrieved using the public methods of this object.
   * @exception OssiAdminException Indicates an error while executing the command.
   */
  public void change() throws OssiAdminException {
    // add modified field name/value pairs to field/data vectors
    Vector updated = getModifiedData();

    // Nothing is sent to the PBX when no field has been changed since the last display or
    // successful change.
    int size;
    if ((size = updated.size()) != 0) {
      // Parallel arrays: fids[i] and data[i] form one pair, in the order returned by
      // getModifiedData.
      String fids[] = new String[size];
      String data[] = new String[size];
      FidValue temp;

      // move name/value pairs from vector to array
      for (int i = 0; i < size; ++i) {
        // Each element of the modified list is a FidValue carrying one FID and its new value.
        temp = (FidValue) updated.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }

      // Only the PBX command is guarded; building the arrays happens outside the try.
      try {
        // change the Multifrequency Signaling object
        CChangeMultifrequencySignaling change = 
                           new CChangeMultifrequencySignaling(ossiConn, fids, data);
        // The change command runs here; the returned data is not used.
        change.retrieve();
        // Flags are cleared only after the command succeeds, so after a failure the same fields
        // stay modified and a later change() sends them again.
        clearModifiedStatus();
      } catch (Exception e) {
        String errMsg = e.getMessage();
        // format string to match command messages
        String[] msgs = errMsg.split(" ", 4);
        // The whole message is logged before it is cut down for the exception.
        getLogger().error(this, errMsg);
        // set exception message to the remainder after the third command message word
        throw new OssiAdminException(msgs[msgs.length - 1]);
      }
    }
  }

  /**
   * Does nothing, only a change is allowed for this object.
   * @exception OssiAdminException Indicates an error while executing the command.
   */
  public void remove() throws OssiAdminException {
  }

  // information format strings
  private static final String MULTIFREQ_SIG = "Multifrequency Signaling: ";
  /**
   * Each label is prefixed with MULTIFREQ_SIG and handed to getFidValue with the FID. Table labels
   * also get the row number, e.g. INCOMING_FWD_GRP_1 with row 12 gives "Multifrequency Signaling:
   * Incoming Forward Signal Type Group-I #12".
   */
  private static final String INCOMING_CALL_TYPE = "Incoming Call Type";
  private static final String OUTGOING_CALL_TYPE = "Outgoing Call Type";
  private static final String TRANSMITTED_SIGNAL_GAIN = "Transmitted Signal Gain";
  private static final String ANI_PREFIX = "ANI Prefix";
  private static final String DEFAULT_ANI = "Default ANI";
  private static final String REQ_INCOMING_ANI = "Request Incoming ANI (non-AAR/ARS)";
  private static final String REQ_CALL_CATEGORY_START_CALL = "Request Call Category at Start of Call";
  private static final String RESTART_ANI_FROM_CALLER_CATEGORY = "Restart ANI from Caller Category";
  private static final String NUM_OF_INCOMING_ANI_DIGITS = "Number of Incoming ANI Digits";
  private static final String NUM_OF_OUTGOING_ANI_DIGITS = "Number of Outgoing ANI Digits";
  private static final String TRUNCATE_STATION_NUM_IN_ANI = "Truncate Station Number in ANI";
  private static final String ANI_SRC_FOR_FWD_COVERED_CALLS = "ANI Source for Forwarded & Covered Calls";
  private static final String INCOMING_FWD_GRP_1 = "Incoming Forward Signal Type Group-I #";
  private static final String INCOMING_FWD_GRP_2 = "Incoming Forward Signal Type Group-II #";
  private static final String INCOMING_BWD_GRP_A = "Incoming Backward Signal Type Group-A #";
  private static final String INCOMING_BWD_GRP_B = "Incoming Backward Signal Type Group-B #";
  private static final String OUTGOING_FWD_GRP_1 = "Outgoing Forward Signal Type Group-I #";
  private static final String OUTGOING_FWD_GRP_2 = "Outgoing Forward Signal Type Group-I #";
  private static final String OUTGOING_BWD_GRP_A = "Outgoing Backward Signal Type Group-A #";
  private static final String OUTGOING_BWD_GRP_B = "Outgoing Backward Signal Type Group-B #";

  /**
   * Gets the incoming call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @return A String containing the incoming call type.
   */
  public String getIncomingCallType() throws OssiNullPointerException {
    // The stored value is returned as is; it is not checked against the three documented call
    // types.
    return getFidValue("07d2ff00", 
                       MULTIFREQ_SIG + INCOMING_CALL_TYPE);
  }

  /**
   * Sets the incoming call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @param type A String specifying the incoming call type.
   */
  public void setIncomingCallType(String type) {
    // Public setters pass true so the value is queued for the next change(); display() uses the
    // private overload with false.
    setIncomingCallType(type, true);
  }

  /**
   * Sets the incoming call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @param type A String specifying the incoming call type.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setIncomingCallType(String type, boolean modified) {
    // Any string is stored; changing this value moves the incoming Group-I forward and Group-A
    // value fields to different FIDs.
    setFidValue("07d2ff00", type, 
                modified);  
  }   

  /**
   * Gets the outgoing call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @return A String containing the outgoing call type.
   */
  public String getOutgoingCallType() throws OssiNullPointerException {
    return getFidValue("07d3ff00", 
                       MULTIFREQ_SIG + OUTGOING_CALL_TYPE);
  }

  /**
   * Sets the outgoing call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @param type A String specifying the outgoing call type.
   */
  public void setOutgoingCallType(String type) {
    setOutgoingCallType(type, true);
  }

  /**
   * Sets the outgoing call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @param type A String specifying the outgoing call type.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setOutgoingCallType(String type, boolean modified) {
    setFidValue("07d3ff00", type, 
                modified);  
  }   

  /**
   * Gets the transmitted signal gain.
   * @return An int containing the signal gain.
   */
  public int getTransmittedSignalGain() throws OssiNullPointerException {
    // Integer.parseInt throws NumberFormatException if the stored text is not a decimal integer,
    // for example when the field is blank.
    return Integer.parseInt(getFidValue("07dbff00", 
                            MULTIFREQ_SIG + TRANSMITTED_SIGNAL_GAIN));
  }

  /**
   * Sets the transmitted signal gain.
   * @param dB An int specifying the signal gain.
   */
  public void setTransmittedSignalGain(int dB) {
    // Stored as text, so a gain of -3 is held as "-3".
    setTransmittedSignalGain(String.valueOf(dB), true);
  }

  /**
   * Sets the transmitted signal gain.
   * @param dB A String specifying the signal gain.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setTransmittedSignalGain(String dB, boolean modified) {
    setFidValue("07dbff00", dB, 
                modified);  
  }  

  /**
   * Gets the ANI prefix.
   * @return A String containing the ANI prefix.
   */
  public String getANIPrefix() throws OssiNullPointerException {
    return getFidValue("07dcff00", 
                       MULTIFREQ_SIG + ANI_PREFIX);
  }

  /**
   * Sets the ANI prefix.
   * @param val A String specifying the ANI prefix.
   */
  public void setANIPrefix(String val) {
    setANIPrefix(val, true);
  }

  /**
   * Sets the ANI prefix.
   * @param val A String specifying the ANI prefix.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setANIPrefix(String val, boolean modified) {
    setFidValue("07dcff00", val, 
                modified);          
  }  

  /**
   * Gets the default ANI.
   * @return A String containing the default ANI.
   */
  public String getDefaultANI() throws OssiNullPointerException {
    return getFidValue("07ddff00", 
                       MULTIFREQ_SIG + DEFAULT_ANI);
  }

  /**
   * Sets the default ANI.
   * @param val A String specifying the default ANI.
   */
  public void setDefaultANI(String val) {
    setDefaultANI(val, true);
  }

  /**
   * Sets the default ANI.
   * @param val A String specifying the default ANI.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setDefaultANI(String val, boolean modified) {
    setFidValue("07ddff00", val, 
                modified);  
  }  

  /**
   * Gets the request incoming ANI option.
   * @return A boolean indicating the option.
   */
  public boolean getRequestIncomingANI() throws OssiNullPointerException {
    // The field is held as text and converted by stringToBoolean; setters convert back with
    // booleanToString.
    return stringToBoolean(getFidValue("4a38ff00", 
                                          MULTIFREQ_SIG + REQ_INCOMING_ANI));
  }

  /**
   * Sets the request incoming ANI option.
   * @param onOff A boolean specifying the option.
   */
  public void setRequestIncomingANI(boolean onOff) {
    setRequestIncomingANI(booleanToString(onOff), true);
  }  

  /**
   * Sets the request incoming ANI option.
   * @param yesNo A String specifying the option.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setRequestIncomingANI(String yesNo, boolean modified) {
    setFidValue("4a38ff00", yesNo, 
                modified);
  }   

  /**
   * Gets the request call category at start of call option.
   * @return A boolean indicating the option.
   */
  public boolean getReqCallCategoryStartCall() throws OssiNullPointerException {
    return stringToBoolean(getFidValue("5600ff00", 
                                          MULTIFREQ_SIG + REQ_CALL_CATEGORY_START_CALL));
  }

  /**
   * Sets the request call category at start of call option.
   * @param onOff A boolean specifying the option.
   */
  public void setReqCallCategoryStartCall(boolean onOff) {
    setReqCallCategoryStartCall(booleanToString(onOff), true);
  }  

  /**
   * Sets the request call category at start of call option.
   * @param yesNo A String specifying the option.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setReqCallCategoryStartCall(String yesNo, boolean modified) {
    setFidValue("5600ff00", yesNo, 
                modified);
  }   

  /**
   * Gets the restart ANI from Caller Category option.
   * @return A boolean indicating the option.
   */
  public boolean getRestartANIFromCallerCategory() throws OssiNullPointerException {
    return stringToBoolean(getFidValue("5601ff00", 
                                          MULTIFREQ_SIG + RESTART_ANI_FROM_CALLER_CATEGORY));
  }

  /**
   * Sets the restart ANI from Caller Category option.
   * @param restart A boolean specifying the option.
   */
  public void setRestartANIFromCallerCategory(boolean restart) {
    setRestartANIFromCallerCategory(booleanToString(restart), true);
  }  

  /**
   * Sets the restart ANI from Caller Category option.
   * @param yesNo A String specifying the option.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setRestartANIFromCallerCategory(String yesNo, boolean modified) {
    setFidValue("5601ff00", 
                yesNo, modified);
  }   
  
  /**
   * Gets the number of incoming ANI digits option.
   * @return An int indicating the number of digits.
   */
  public int getNumOfIncomingANIDigits() throws OssiNullPointerException {
    // Parsed on each call, so a blank or non-numeric field throws NumberFormatException here
    // rather than in display().
    return Integer.parseInt(getFidValue("d602ff00",
                                        MULTIFREQ_SIG + NUM_OF_INCOMING_ANI_DIGITS));
  }

  /**
   * Sets the number of incoming ANI digits option.
   * @param num An int specifying the number of digits.
   */
  public void setNumOfIncomingANIDigits(int num) {
    setNumOfIncomingANIDigits(String.valueOf(num), true);
  }

  /**
   * Sets the number of incoming ANI digits option.
   * @param num A String specifying the number of digits.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setNumOfIncomingANIDigits(String num, boolean modified) {
    setFidValue("d602ff00", num, 
                modified);
  }   
      
  /**
   * Gets the number of outgoing ANI digits option.
   * @return An int indicating the number of digits.
   */
  public int getNumOfOutgoingANIDigits() throws OssiNullPointerException {
    // Same parsing rule as the incoming digit count: non-numeric text throws
    // NumberFormatException.
    return Integer.parseInt(getFidValue("d603ff00",
                                        MULTIFREQ_SIG + NUM_OF_OUTGOING_ANI_DIGITS));
  }

  /**
   * Sets the number of outgoing ANI digits option.
   * @param num An int specifying the number of digits.
   */
  public void setNumOfOutgoingANIDigits(int num) {
    setNumOfOutgoingANIDigits(String.valueOf(num), true);
  }

  /**
   * Sets the number of outgoing ANI digits option.
   * @param num A String specifying the number of digits.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setNumOfOutgoingANIDigits(String num, boolean modified) {
    setFidValue("d603ff00", num, 
                modified);
  }

  /**
   * Gets the truncate station number in ANI option.
   * @return A String containing the option.
   */
  public String getTruncateStationNumInANI() throws OssiNullPointerException {
    return getFidValue("6000ff00",
                       MULTIFREQ_SIG + TRUNCATE_STATION_NUM_IN_ANI);
  }

  /**
   * Sets the truncate station number in ANI option.
   * @param opt A String containing the option.
   */
  public void setTruncateStationNumInANI(String opt) {
    setTruncateStationNumInANI(opt, true);
  }

  /**
   * Sets the truncate station number in ANI option.
   * @param opt A String containing the option.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setTruncateStationNumInANI(String opt, boolean modified) {
    setFidValue("6000ff00", opt, 
                modified);
  }

  /**
   * Gets the ANI source for forwarded and covered calls option.
   * @return A String containing the option.
   */
  public String getANISrcForFwdCoveredCalls() throws OssiNullPointerException {
    return getFidValue("6200ff00",
                       MULTIFREQ_SIG + ANI_SRC_FOR_FWD_COVERED_CALLS);
  }

  /**
   * Sets the ANI source for forwarded and covered calls option.
   * @param src A String containing the option.
   */
  public void setANISrcForFwdCoveredCalls(String src) {
    setANISrcForFwdCoveredCalls(src, true);
  }

  /**
   * Sets the ANI source for forwarded and covered calls option.
   * @param src A String containing the option.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setANISrcForFwdCoveredCalls(String src, boolean modified) {
    setFidValue("6200ff00", src, 
                modified);
  } 

  /**
   * Gets the type value found in the incoming forward signal type group-I FID option.
   * @param index An int specifying the row (11 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  public String getIncomingFwdGrp1(int index) throws OssiNullPointerException {
    // The FID depends on the incoming call type held now. Changing that type before reading makes
    // this read a different FID from the one display() filled.
    String incomingCallType = getIncomingCallType();
    return getFidValue(MultifrequencySignaling.getInFwdSigTypeGrp1FID(index, incomingCallType), 
                       MULTIFREQ_SIG + INCOMING_FWD_GRP_1 + index);
  }

  /**
   * Sets the type value found in the incoming forward signal type group-I FID option.
   * @param index An int specifying the row (11 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  public void setIncomingFwdGrp1(int index, String type) throws OssiNullPointerException {
    // Set the incoming call type first. The FID is chosen from the type held at the time of this
    // call, and a later type change does not move the value.
    String incomingCallType = getIncomingCallType();
    setIncomingFwdGrp1(index, incomingCallType, type, true);
  }

  /**
   * Sets the type value found in the incoming forward signal type group-I FID option.
   * @param index An int specifying the row (11 - 15) of the FID to modify.
   * @param incomingCall A String specifying the incoming call type.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setIncomingFwdGrp1(int index, String incomingCall, String type, boolean modified) {
    // index is the row number itself (11 - 15), not a 1 - 5 position.
    setFidValue(MultifrequencySignaling.getInFwdSigTypeGrp1FID(index, incomingCall), type, 
                modified);
  } 

  /**
   * Gets the type value found in the incoming forward signal type group-II FID option.
   * @param index An int specifying the row (1 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  public String getIncomingFwdGrp2(int index) throws OssiNullPointerException {
    return getFidValue(MultifrequencySignaling.getInFwdSigTypeGrp2FID(index), 
                       MULTIFREQ_SIG + INCOMING_FWD_GRP_2 + index);
  }

  /**
   * Sets the type value found in the incoming forward signal type group-II FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  public void setIncomingFwdGrp2(int index, String type) {
    setIncomingFwdGrp2(index, type, true);
  }

  /**
   * Sets the type value found in the incoming forward signal type group-II FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setIncomingFwdGrp2(int index, String type, boolean modified) {
    setFidValue(MultifrequencySignaling.getInFwdSigTypeGrp2FID(index), type, 
                modified);
  }    

  /**
   * Gets the type and index values found in the incoming backward signal type group-A FID option.
   * @param row An int specifying the row (1 - 15) of the FID to read.
   * @return A TypeValue containing the type and value fields.
   */
  public TypeValue getIncomingBwdGrpA(int row) throws OssiNullPointerException {
    // Only the value FID depends on the call type; the index FID below is fixed per row.
    String incomingCallType = getIncomingCallType();

    String index = getFidValue(MultifrequencySignaling.getInBwdSigTypeGrpAIdxFID(row), 
                     MULTIFREQ_SIG + INCOMING_BWD_GRP_A + row);

    // get the string for this row representing the call type
    String type = getFidValue(MultifrequencySignaling.getInBwdSigTypeGrpAValFID(row, incomingCallType), 
                              MULTIFREQ_SIG + INCOMING_BWD_GRP_A + row);  
    // TypeValue takes the type first, then the index.
    return new TypeValue(type, index);
  }

  /**
   * Sets the type and index values found in the incoming backward signal type group-A FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  public void setIncomingBwdGrpA(int row, String index, String type) throws OssiNullPointerException {
    String incomingCallType = getIncomingCallType();
    // The value goes to the FID for the current incoming call type, so the type must already be
    // stored.
    setIncomingBwdGrpA(row, incomingCallType, index, type, true);
  }

  /**
   * Sets the type and index values found in the incoming backward signal type group-A FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param incomingCall A String specifying the incoming call type.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setIncomingBwdGrpA(int row, String incomingCall, String index, String type, boolean modified) {
    // Index and value live under two separate FIDs and are flagged together, so change() sends
    // both.
    setFidValue(MultifrequencySignaling.getInBwdSigTypeGrpAIdxFID(row), index, 
                modified);
    setFidValue(MultifrequencySignaling.getInBwdSigTypeGrpAValFID(row, incomingCall), type, 
                modified);
  }

  /**
   * Gets the type and index values found in the incoming backward signal type group-B FID option.
   * @param row An int specifying the row (1 - 15) of the FID to read.
   * @return A TypeValue containing the index and type fields.
   */
  public TypeValue getIncomingBwdGrpB(int row) throws OssiNullPointerException {
    // Both fields use the same row label.
    String index = getFidValue(MultifrequencySignaling.getInBwdSigTypeGrpBIdxFID(row), 
                               MULTIFREQ_SIG + INCOMING_BWD_GRP_B + row);                  
    String type = getFidValue(MultifrequencySignaling.getInBwdSigTypeGrpBValFID(row), 
                              MULTIFREQ_SIG + INCOMING_BWD_GRP_B + row);
    return new TypeValue(type, index);
  }

  /**
   * Sets the type and index values found in the incoming backward signal type group-B FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  public void setIncomingBwdGrpB(int row, String index, String type) {
    setIncomingBwdGrpB(row, index, type, true);
  }

  /**
   * Sets the type and index values found in the incoming backward signal type group-B FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setIncomingBwdGrpB(int row, String index, String type, boolean modified) {
    // Two FIDs per row, written with the same modified flag.
    setFidValue(MultifrequencySignaling.getInBwdSigTypeGrpBIdxFID(row), index, 
                modified);
    setFidValue(MultifrequencySignaling.getInBwdSigTypeGrpBValFID(row), type, 
                modified);
  }

  /**
   * Gets the type and index values found in the outgoing forward signal type group-I FID option.
   * @param row An int specifying the row (1 - 5) of the FID to read.
   * @return A TypeValue containing the index and type fields.
   */
  public TypeValue getOutgoingFwdGrp1(int row) throws OssiNullPointerException {
    // Only rows 1 - 5 exist in this table, unlike the 15-row Group-II table.
    String index = getFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp1IdxFID(row), 
                               MULTIFREQ_SIG + OUTGOING_FWD_GRP_1 + row);
    String type = getFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp1ValFID(row), 
                              MULTIFREQ_SIG + OUTGOING_FWD_GRP_1 + row);
    return new TypeValue(type, index);
  }

  /**
   * Sets the type and index values found in the outgoing forward signal type group-I FID option.
   * @param row An int specifying the row (1 - 5) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  public void setOutgoingFwdGrp1(int row, String index, String type) {
    setOutgoingFwdGrp1(row, index, type, true);
  }

  /**
   * Sets the type and index values found in the outgoing forward signal type group-I FID option.
   * @param row An int specifying the row (1 - 5) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setOutgoingFwdGrp1(int row, String index, String type, boolean modified) {
    // Index and value are separate FIDs flagged together.
    setFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp1IdxFID(row), index, 
                modified);
    setFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp1ValFID(row), type, 
                modified);
  }

  /**
   * Gets the type and index values found in the outgoing forward signal type group-II FID option.
   * @param row An int specifying the row (1 - 15) of the FID to read.
   * @return A TypeValue containing the index and type fields.
   */
  public TypeValue getOutgoingFwdGrp2(int row) throws OssiNullPointerException {
    String index = getFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp2IdxFID(row), 
                               MULTIFREQ_SIG + OUTGOING_FWD_GRP_1 + row);
    String type = getFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp2ValFID(row), 
                              MULTIFREQ_SIG + OUTGOING_FWD_GRP_1 + row);
    return new TypeValue(type, index);
  }

  /**
   * Sets the type and index values found in the outgoing forward signal type group-II FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  public void setOutgoingFwdGrp2(int row, String index, String type) {
    setOutgoingFwdGrp2(row, index, type, true);
  }

  /**
   * Sets the type and index values found in the outgoing forward signal type group-II FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setOutgoingFwdGrp2(int row, String index, String type, boolean modified) {
    // Index and value are separate FIDs flagged together.
    setFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp2IdxFID(row), index, 
                modified);
    setFidValue(MultifrequencySignaling.getOutFwdSigTypeGrp2ValFID(row), type, 
                modified);
  }

  /**
   * Gets the type value found in the outgoing backward signal type group-A FID option.
   * @param index An int specifying the row (1 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  public String getOutgoingBwdGrpA(int index) throws OssiNullPointerException {
    // Single-FID row: only a type is held, no index.
    return getFidValue(MultifrequencySignaling.getOutBwdSigTypeGrpAFID(index), 
                       MULTIFREQ_SIG + OUTGOING_BWD_GRP_A + index);
  }

  /**
   * Sets the type value found in the outgoing backward signal type group-A FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  public void setOutgoingBwdGrpA(int index, String type) {
    setOutgoingBwdGrpA(index, type, true);
  }

  /**
   * Sets the type value found in the outgoing backward signal type group-A FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setOutgoingBwdGrpA(int index, String type, boolean modified) {
    setFidValue(MultifrequencySignaling.getOutBwdSigTypeGrpAFID(index), type, 
                modified);
  }

  /**
   * Gets the type value found in the outgoing backward signal type group-B FID option.
   * @param index An int specifying the row (1 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  public String getOutgoingBwdGrpB(int index) throws OssiNullPointerException {
    // Single-FID row: only a type is held, no index.
    return getFidValue(MultifrequencySignaling.getOutBwdSigTypeGrpBFID(index), 
                       MULTIFREQ_SIG + OUTGOING_BWD_GRP_B + index);
  }

  /**
   * Sets the type value found in the outgoing backward signal type group-B FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  public void setOutgoingBwdGrpB(int index, String type) {
    setOutgoingBwdGrpB(index, type, true);
  }

  /**
   * Sets the type value found in the outgoing backward signal type group-B FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   * @param modified A boolean indicating if the data has been modified.
   */
  private void setOutgoingBwdGrpB(int index, String type, boolean modified) {
    setFidValue(MultifrequencySignaling.getOutBwdSigTypeGrpBFID(index), type, 
                modified);
  }
}
