package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

/**
 * 
 * Defines the entry data for the OSSI display dialplan-analysis command
 * 
 */

public class DialplanAnalysisData {
  /**
   * Plain holder. The constructor and setters store values as given, with no null or range check,
   * and any field can change after construction.
   */
  private String dialedString;

  private int totalLength;

  private String callType;

  public DialplanAnalysisData(String dialedString, int totalLength,
      String callType) {
    this.dialedString = dialedString;
    this.totalLength = totalLength;
    this.callType = callType;
  }

  /**
   * @return Returns the dialedString.
   */
  public String getDialedString() {
    return dialedString;
  }

  /**
   * @param dialedString
   *          The dialedString to set.
   */
  public void setDialedString(String dialedString) {
    this.dialedString = dialedString;
  }

  /**
   * @return Returns the totalLength.
   */
  public int getTotalLength() {
    return totalLength;
  }

  /**
   * @param totalLength
   *          The totalLength to set.
   */
  public void setTotalLength(int totalLength) {
    this.totalLength = totalLength;
  }

  /**
   * @return Returns the callType.
   */
  public String getCallType() {
    return callType;
  }

  /**
   * @param callType
   *          The callType to set.
   */
  public void setCallType(String callType) {
    this.callType = callType;
  }

}
