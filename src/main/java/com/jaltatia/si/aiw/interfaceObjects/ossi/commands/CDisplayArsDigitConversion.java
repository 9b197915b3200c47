package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The ars digit conversion command displays the digit conversion form.
 */
public class CDisplayArsDigitConversion extends OssiTableData
{
  private static final String CMD = "display ars digit-conversion ";
  /**
   * Evaluated once when the class loads; the same array both requests the fields and labels them
   * when rows are parsed.
   */
  private static final String[] FIDS = DigitConversion.getAllFIDs();

  /**
   * A simple constructor
   * @param ossi the OssiTarget object
   * @param parm the string for parm
   */
  public CDisplayArsDigitConversion(OssiTarget ossi, String parm)
  {
    super(ossi, CMD + parm, FIDS);
  }

  /**
   * returns a DigitConversion row.
   */
  protected Object processRow(String[] r, boolean trim, boolean save)
  {
    DigitConversion digitConvRow = new DigitConversion();
    // r[x] is stored under FIDS[x], so r must hold at least FIDS.length values, or an
    // ArrayIndexOutOfBoundsException is thrown.
    for (int x = 0; x < FIDS.length; x++)
      digitConvRow.setData(FIDS[x], strValue(r[x]));
    return digitConvRow;
  }
}
