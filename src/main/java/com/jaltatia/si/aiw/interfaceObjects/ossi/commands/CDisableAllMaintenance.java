package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Sends the 'disable all' OSSI command.
 *
 */
public class CDisableAllMaintenance extends OssiTableData
{
  /**
   * field identifier
   */
  private static final String[] FID =
  { "00000000" };

  /**
   * Constructor
   */
  public CDisableAllMaintenance(OssiTarget ossi)
  {
    // The command text is fixed, with no parameter; only the single fixed field identifier
    // accompanies it.
    super(ossi, "disable all ", FID);
  }

  /**
   * No row object is built for this command.
   */
  protected Object processRow(String[] r, boolean trim, boolean save)
  {
    // is handled by super class
    return null;
  }
}
