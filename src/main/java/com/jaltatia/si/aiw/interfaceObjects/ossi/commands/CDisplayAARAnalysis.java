package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The display AAR analysis command retrieves the AAR analysis table.
 */
public class CDisplayAARAnalysis extends OssiTableData
{
  /**
   * display aar analysis command
   */
  private static final String CMD = "display aar analysis ";

  /**
   * Public  Constructor
   * @param ossi the OssiTarget object
   * @param aarAnalysisData the argument for the command
   */
  public CDisplayAARAnalysis(OssiTarget ossi, String aarAnalysisData)
  {
    // The argument is appended verbatim after the trailing space, and the field list always comes
    // from AARAnalysis.getAllFIDs().
    super(ossi, CMD + aarAnalysisData, AARAnalysis.getAllFIDs());
  }

  /**
   * returns an AARAnalysis row.
   * @param data the string array containing the AARAnalysis data
   * @param doTrim true if it is to be trimmed
   * @param doSave true if it is to be saved
   * @return the AARAnalysisobject
   */
  protected Object processRow(String[] data, boolean doTrim, boolean doSave)
  {
    // Reads data positionally across the whole row, so the order of the setters decides which
    // value lands in which field.
    int inCtr = 0;
    AARAnalysis aarAnalysis = new AARAnalysis();
    // There are 30 entries of 7 values each, so data must hold at least 210 elements, or an
    // ArrayIndexOutOfBoundsException is thrown.
    for (int x = 1; x <= AARAnalysis.MAX_ROW; x++)
    {
      // Entry x starts at index 7*(x-1); for x = 2 the dialed string is data[7]. Entry numbers are
      // 1-based.
      aarAnalysis.setDialedString(x, strValue(data[inCtr++]));
      aarAnalysis.setTotalMin(x, strValue(data[inCtr++]));
      aarAnalysis.setTotalMax(x, strValue(data[inCtr++]));
      aarAnalysis.setRoutePattern(x, strValue(data[inCtr++]));
      aarAnalysis.setCallType(x, strValue(data[inCtr++]));
      aarAnalysis.setNodeNum(x, strValue(data[inCtr++]));
      aarAnalysis.setANIReqd(x, strValue(data[inCtr++]));
    }
    return aarAnalysis;
  }
}
