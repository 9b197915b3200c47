package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The hunt group form allows you to define group types. Group types include
 * ucd-mia, ucd-loa, ucd-cent, circular, sip, and terminating extension group.
 * 
 * 
 */
public class CChangeHuntGroup extends OssiScalarData
{
  /**
   * The trailing space separates the keyword from the hunt group number appended in the
   * constructor; without it the two would run together.
   */
  private static final String CMD = "change hunt-group ";

  /**
   *Public constructor 
   * @param target The target object.
   * @param parm The parm string to send to OSSI.
   * @param fids The fids to send to OSSI.
   * @param data The data to send to OSSI.
   */
  public CChangeHuntGroup(OssiTarget target, String parm, String[] fids, String[] data)
  {
    // parm is appended verbatim, so "12" gives "change hunt-group 12". An empty parm leaves the
    // bare command with its trailing space.
    super(target, CMD + parm, fids, data);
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
