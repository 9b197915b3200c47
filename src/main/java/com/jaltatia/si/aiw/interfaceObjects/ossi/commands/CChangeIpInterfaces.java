/*
 * Sends the change ip-interfaces command with one row of field values and builds no result object
 * from the reply.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * change ip-interfaces scalar done
 */
public class CChangeIpInterfaces extends OssiScalarData
{

  public static final String cmd = "change ip-interfaces ";

  public CChangeIpInterfaces(OssiTarget ossi, String[] fids, String[] dataArray)
  {
    super(ossi, cmd, fids);
    setDataArray(dataArray);
  }

  private void setDataArray(String[] dataArray)
  {
    // Wraps the single row of values in a two-dimensional array with one row, the form that
    // setScalarDataArray takes.
    String[][] array2d = { dataArray };
    setScalarDataArray(array2d);
  }

  protected Object processRow(String[] r, boolean trim, boolean save)
  {
    // Returns null, so the reply yields no row object.
    return null;
  }

}
