package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The feature access codes form defines the dial string for features on the
 * communications system. Features can be accessed either by station or by
 * attendant.
 * 
 * 
 */
public class CChangeFeatureAccessCodes extends OssiScalarData
{
  /**
   * A complete command with nothing appended, so unlike the parameterised commands it needs no
   * trailing space to separate a qualifier.
   */
  private static final String CMD = "change feature-access-codes";

  /**
   *Public constructor 
   * @param target The target object.
   * @param fids The fids to send to OSSI.
   * @param data The data to send to OSSI.
   */
  public CChangeFeatureAccessCodes(OssiTarget target, String[] fids, String[] data)
  {
    // fids and data pass through untouched; which feature access codes change depends entirely on
    // what the caller puts in them.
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
