/*
 * Runs a caller-supplied command as table data, requesting five FIDs per row and turning each
 * returned row into a BusyoutReleaseData.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The <CODE>CBusyout</CODE> provides the implementation of the
 * busy-out board command. 
 *
 * @see com.jaltatia.eagle.device.ossi.OssiTableData
 */

public class CBusyout extends OssiTableData
{
  public static final String [] fids = { 
      "0001ff00", 
      "0002ff00", 
      "0005ff00", 
      "0003ff00",
      "0004ff00"
  }; 

  public CBusyout(OssiTarget pbx, String cmd)
  {
    super(pbx, cmd, fids);
  }

  /**
   * Reads data in the same order as fids: port, maintenance name, alt name, result, error code.
   * Reordering fids requires reordering these calls; each value passes through strValue first.
   */
  protected Object processRow(String[] data, boolean isFirstRow, boolean isLastRow)
  {
  	int index = 0;
    BusyoutReleaseData row = new BusyoutReleaseData();
    row.setPort(strValue(data[index++]));
    row.setMaintenanceName(strValue(data[index++]));
    row.setAltName(strValue(data[index++]));
    row.setResult(strValue(data[index++]));
    row.setErrorCode(strValue(data[index++]));
    return row;
  }
}
