/*
 * Extends the analysis table with two per-row string columns, nodeNum and aniReqd, stored in
 * 1-based arrays of MAX_ROW entries, and lists the FIDs for all seven columns of every row.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

public class AARAnalysis extends AnalysisBase {
  /**
   * Same row count as AnalysisBase uses, so these arrays line up with the inherited ones.
   */
  public static final int MAX_ROW = 30;

  private static final int MAX_COLUMN = 7;
  
  // defines FIDs specific to AAR variability
  private static final String NODE_NUM_FID = "8fe0ff";
  private static final String ANI_REQD_FID = "ca38ff";

  private String[] nodeNum = new String[MAX_ROW];
  private String[] aniReqd = new String[MAX_ROW];

  public AARAnalysis() {
  }

  // Functions to access field values
  public String getNodeNum(int index) {
    // Indexes are 1-based: index 1 reads element 0, and 0 or anything above MAX_ROW throws
    // ArrayIndexOutOfBoundsException.
    return nodeNum[index - 1];
  }

  public void setNodeNum(int index, String nodeNum) {
    this.nodeNum[index - 1] = nodeNum;
  }

  public String getANIReqd(int index) {
    return aniReqd[index - 1];
  }

  public void setANIReqd(int index, String aniReqd) {
    this.aniReqd[index -1] = aniReqd;
  }

  // Static functions
  public static String[] getAllFIDs() {
    String[] ret = new String[MAX_ROW * MAX_COLUMN];
    int index = 0;
    for (int i  = 1; i <= MAX_ROW; i++) {
      ret[index++] = getDialedStringFID(i);
      ret[index++] = getTotalMinFID(i);
      ret[index++] = getTotalMaxFID(i);
      ret[index++] = getRoutePatternFID(i);
      ret[index++] = getCallTypeFID(i);
      ret[index++] = getNodeNumFID(i);
      ret[index++] = getANIReqdFID(i);
    }
    return ret;
  }

  /**
   * Row FID is the column prefix followed by Hex.toHexString of the 1-based index.
   */
  public static String getNodeNumFID(int index) {
    return NODE_NUM_FID + Hex.toHexString(index);
  }

  public static String getANIReqdFID(int i) {
    return ANI_REQD_FID + Hex.toHexString(i);
  }  
}
