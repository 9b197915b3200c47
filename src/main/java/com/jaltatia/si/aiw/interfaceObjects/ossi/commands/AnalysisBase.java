/*
 * Stores an analysis table of up to 30 rows with five string columns. Each column is kept in its
 * own array and accessed by a 1-based row index. Per-row FIDs are built by appending
 * Hex.toHexString of the index to a fixed column prefix. Subclasses add columns and their own
 * getAllFIDs, and they share the protected arrays and prefixes.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

public abstract class AnalysisBase {
  /**
   * Private, so subclasses declare their own MAX_ROW; the inherited accessors index arrays sized
   * from this value.
   */
  private static final int MAX_ROW = 30;
  private static final int MAX_COLUMN = 5;

  protected static final String DIALED_STRING_FID = "807fff";
  protected static final String TOTAL_MIN_FID = "8080ff";
  protected static final String TOTAL_MAX_FID = "8081ff";
  protected static final String ROUTE_PATTERN_FID = "0003ff";
  protected static final String CALL_TYPE_FID = "0004ff";

  /**
   * Element i-1 holds row i; entries stay null until set.
   */
  protected String[] dialedString = new String[MAX_ROW];
  protected String[] totalMin = new String[MAX_ROW];
  protected String[] totalMax = new String[MAX_ROW];
  protected String[] routePattern = new String[MAX_ROW];
  protected String[] callType = new String[MAX_ROW];

  public AnalysisBase() {
  }

  // Functions to access field values
  public String getDialedString(int index) {
    // Converts the 1-based row to an array slot; index 0 or anything above 30 throws
    // ArrayIndexOutOfBoundsException.
    return dialedString[index - 1];
  }

  public void setDialedString(int index, String dialedString) {
    this.dialedString[index - 1] = dialedString;
  }

  public String getTotalMin(int index) {
    return totalMin[index - 1];
  }

  public void setTotalMin(int index, String totalMin) {
    this.totalMin[index - 1] = totalMin;
  }

  public String getTotalMax(int index) {
    return totalMax[index - 1];
  }

  public void setTotalMax(int index, String totalMax) {
    this.totalMax[index - 1] = totalMax;
  }

  public String getRoutePattern(int index) {
    return routePattern[index - 1];
  }

  public void setRoutePattern(int index, String routePattern) {
    this.routePattern[index - 1] = routePattern;
  }

  public String getCallType(int index) {
    return callType[index - 1];
  }

  public void setCallType(int index, String callType) {
    this.callType[index - 1] = callType;
  }

  // static functions
  public static String[] getAllFIDs() {
    String[] ret = new String[MAX_ROW * MAX_COLUMN];
    int index = 0;
    for (int i  = 1; i <= MAX_ROW; i++) {
      ret[index++] = getDialedStringFID(i);
      ret[index++] = getTotalMinFID(i);
      ret[index++] = getTotalMaxFID(i);
      ret[index++] = getRoutePatternFID(i);
      ret[index++] = getCallTypeFID(i);
    }
    return ret;
  }

  /**
   * Static, so subclasses and callers can build a row's FID by row number without an instance.
   */
  public static String getDialedStringFID(int index) {
    return DIALED_STRING_FID + Hex.toHexString(index);
  }

  public static String getTotalMinFID(int index) {
    return TOTAL_MIN_FID + Hex.toHexString(index);
  }

  public static String getTotalMaxFID(int index) {
    return TOTAL_MAX_FID + Hex.toHexString(index);
  }

  public static String getRoutePatternFID(int index) {
    return ROUTE_PATTERN_FID + Hex.toHexString(index);
  }

  public static String getCallTypeFID(int index) {
    return CALL_TYPE_FID + Hex.toHexString(index);
  }
  
}
