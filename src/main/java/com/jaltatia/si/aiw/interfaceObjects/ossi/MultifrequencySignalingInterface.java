package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Interface to the Multifrequency Signaling object administration.
 * @see MultifrequencySignalingImpl
 */
public interface MultifrequencySignalingInterface extends OssiUpdatableInterface {

  /**
   * One of the three documented call-type values. The implementation stores whatever string it is
   * given and never compares it with these constants. The stored incoming type selects which FIDs
   * hold the incoming Group-I forward rows and the Group-A value rows.
   */
  public static final String GROUP_II_MFC = "group-ii-mfc";
  /**
   * Call-type value alongside GROUP_II_MFC and MFE; use these constants rather than literals so
   * the spelling matches the documented values.
   */
  public static final String NON_GROUP_II_MFC = "non-group-ii-mfc";
  /**
   * Third documented call-type value, valid for both incoming and outgoing call type.
   */
  public static final String MFE = "mfe";

  /**
   * Gets the incoming call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @return A String representing the incoming call type.
   */
  String getIncomingCallType() throws OssiNullPointerException;

  /**
   * Sets the incoming call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @param type A String representing the incoming call type.
   */
  void setIncomingCallType(String type);

 /**
   * Gets the outgoing call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @return A String representing the outgoing call type.
   */
  String getOutgoingCallType() throws OssiNullPointerException;

  /**
   * Sets the outgoing call type.
   * <p>Valid values are:
   * <ul>
   * <li>group-ii-mfc
   * <li>non-group-ii-mfc
   * <li>mfe
   * </ul>
   * @param type A String representing the outgoing call type.
   */
  void setOutgoingCallType(String type);

 /**
   * Gets the transmitted signal gain.
   * @return An int representing the signal gain.
   */
  int getTransmittedSignalGain() throws OssiNullPointerException;

  /**
   * Sets the transmitted signal gain.
   * @param dB An int representing the signal gain.
   */
  void setTransmittedSignalGain(int dB);

 /**
   * Gets the ANI prefix.
   * @return A String representing the ANI prefix.
   */
  String getANIPrefix() throws OssiNullPointerException;

  /**
   * Sets the ANI prefix.
   * @param val A String representing the ANI prefix.
   */
  void setANIPrefix(String val);

  /**
   * Gets the default ANI.
   * @return A String representing the default ANI.
   */
  String getDefaultANI() throws OssiNullPointerException;

  /**
   * Sets the default ANI.
   * @param val A String representing the default ANI.
   */
  void setDefaultANI(String val);

 /**
   * Gets the request incoming ANI option.
   * @return A boolean representing the option.
   */
  boolean getRequestIncomingANI() throws OssiNullPointerException;

  /**
   * Sets the request incoming ANI option.
   * @param onOff A boolean representing the option.
   */
  void setRequestIncomingANI(boolean onOff);

 /**
   * Gets the request call category at start of call option.
   * @return A boolean representing the option.
   */
  boolean getReqCallCategoryStartCall() throws OssiNullPointerException;

  /**
   * Sets the request call category at start of call option.
   * @param onOff A boolean representing the option.
   */
  void setReqCallCategoryStartCall(boolean onOff);

 /**
   * Gets the restart ANI from Caller category option.
   * @return A boolean representing the option.
   */
  boolean getRestartANIFromCallerCategory() throws OssiNullPointerException;

  /**
   * Sets the restart ANI from Caller category option.
   * @param restart A boolean representing the option.
   */
  void setRestartANIFromCallerCategory(boolean restart);  
  
 /**
   * Gets the number of incoming ANI digits option.
   * @return An int representing the number of digits.
   */
  int getNumOfIncomingANIDigits() throws OssiNullPointerException;

  /**
   * Sets the number of incoming ANI digits option.
   * @param num An int representing the number of digits.
   */
  void setNumOfIncomingANIDigits(int num);
  
 /**
   * Gets the number of outgoing ANI digits option.
   * @return An int representing the number of digits.
   */
  int getNumOfOutgoingANIDigits() throws OssiNullPointerException;

  /**
   * Sets the number of outgoing ANI digits option.
   * @param num An int representing the number of digits.
   */
  void setNumOfOutgoingANIDigits(int num);
      
 /**
   * Gets the truncate station number in ANI option.
   * @return A String containing the option.
   */
  String getTruncateStationNumInANI() throws OssiNullPointerException;

  /**
   * Sets the truncate station number in ANI option.
   * @param opt A String containing the option.
   */
  void setTruncateStationNumInANI(String opt);

 /**
   * Gets the ANI source for forwarded and covered calls option.
   * @return A String containing the option.
   */
  String getANISrcForFwdCoveredCalls() throws OssiNullPointerException;

  /**
   * Sets the ANI source for forwarded and covered calls option.
   * @param src A String containing the option.
   */
  void setANISrcForFwdCoveredCalls(String src);

 /**
   * Gets the type value found in the incoming forward signal type group-I FID option.
   * @param index An int specifying the row (11 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  String getIncomingFwdGrp1(int index) throws OssiNullPointerException;

  /**
   * Sets the type value found in the incoming forward signal type group-I FID option.
   * @param index An int specifying the row (11 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  void setIncomingFwdGrp1(int index, String type) throws OssiNullPointerException;

 /**
   * Gets the type value found in the incoming forward signal type group-II FID option.
   * @param index An int specifying the row (1 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  String getIncomingFwdGrp2(int index) throws OssiNullPointerException;

  /**
   * Sets the type value found in the incoming forward signal type group-II FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  void setIncomingFwdGrp2(int index, String type);

 /**
   * Gets the type and index values found in the incoming backward signal type group-A FID option.
   * @param row An int specifying the row (1 - 15) of the FID to read.
   * @return A TypeValue containing the type and value fields.
   */
  TypeValue getIncomingBwdGrpA(int row) throws OssiNullPointerException;

  /**
   * Sets the type and index values found in the incoming backward signal type group-A FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  void setIncomingBwdGrpA(int row, String index, String type) throws OssiNullPointerException;

 /**
   * Gets the type and index values found in the incoming backward signal type group-B FID option.
   * @param row An int specifying the row (1 - 15) of the FID to read.
   * @return A TypeValue containing the index and type fields.
   */
  TypeValue getIncomingBwdGrpB(int row) throws OssiNullPointerException;

  /**
   * Sets the type and index values found in the incoming backward signal type group-B FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  void setIncomingBwdGrpB(int row, String index, String type);

 /**
   * Gets the type and index values found in the outgoing forward signal type group-I FID option.
   * @param row An int specifying the row (1 - 5) of the FID to read.
   * @return A TypeValue containing the index and type fields.
   */
  TypeValue getOutgoingFwdGrp1(int row) throws OssiNullPointerException;

  /**
   * Sets the type and index values found in the outgoing forward signal type group-I FID option.
   * @param row An int specifying the row (1 - 5) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  void setOutgoingFwdGrp1(int row, String index, String type);

 /**
   * Gets the type and index values found in the outgoing forward signal type group-II FID option.
   * @param row An int specifying the row (1 - 15) of the FID to read.
   * @return A TypeValue containing the index and type fields.
   */
  TypeValue getOutgoingFwdGrp2(int row) throws OssiNullPointerException;

  /**
   * Sets the type and index values found in the outgoing forward signal type group-II FID option.
   * @param row An int specifying the row (1 - 15) of the FID to modify.
   * @param index A String containing the index field.
   * @param type A String containing the type field.
   */
  void setOutgoingFwdGrp2(int row, String index, String type);

 /**
   * Gets the type value found in the outgoing backward signal type group-A FID option.
   * @param index An int specifying the row (1 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  String getOutgoingBwdGrpA(int index) throws OssiNullPointerException;

  /**
   * Sets the type value found in the outgoing backward signal type group-A FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  void setOutgoingBwdGrpA(int index, String type);

 /**
   * Gets the type value found in the outgoing backward signal type group-B FID option.
   * @param index An int specifying the row (1 - 15) of the FID to read.
   * @return A String containing the type field.
   */
  String getOutgoingBwdGrpB(int index) throws OssiNullPointerException;

  /**
   * Sets the type value found in the outgoing backward signal type group-B FID option.
   * @param index An int specifying the row (1 - 15) of the FID to modify.
   * @param type A String containing the type field.
   */
  void setOutgoingBwdGrpB(int index, String type);
}
