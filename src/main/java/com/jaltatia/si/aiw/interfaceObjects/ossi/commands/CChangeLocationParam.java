package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The location parameters Administration form assigns and names locations for
 * Usage Based Call Manager, Call Admission Control for IP Stations, and named
 * IP network regions.
 * 
 * 
 */
public class CChangeLocationParam extends OssiScalarData
{
  /**
   * A complete command with nothing appended, so no trailing separator is needed.
   */
  private static final String CMD = "change location-parameters";

  /**
   *Public constructor 
   * @param target The target object.
   * @param fids The fids to send to OSSI.
   * @param data The data to send to OSSI.
   */
  public CChangeLocationParam(OssiTarget target, String[] fids, String[] data)
  {
    // fids and data are passed on unchanged; this class fixes only the command text and returns no
    // row from processRow.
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
