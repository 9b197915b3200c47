package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The change dialplan parameters command gives the user the ability to change
 * the local extension numbering plan.
 * 
 */
public class CChangeDialplanParameters extends OssiScalarData
{
  /**
   * Sent exactly as written, trailing space included; no parameter is appended to this command.
   */
  private static final String CMD = "change dialplan parameters ";

  /**
   *Public constructor 
   * @param target The target object.
   * @param fids The fids to send to OSSI.
   * @param data The data to send to OSSI.
   */
  public CChangeDialplanParameters(OssiTarget target, String[] fids, String[] data)
  {
    // fids and data go to the superclass unchanged; this class adds only the command text and a
    // processRow that builds no row.
    super(target, CMD, fids, data);
  }

  /**
   * Handles the done data received from OSSI.
   * @param r The OSSI data string array.
   * @param trim trim the data if true.
   * @param save flag to save data.
   */
  protected Object processRow(String[] r, boolean trim, boolean save)
  {
    // no return fields for this done type. Therefore do nothing here.
    return null;
  }
}
