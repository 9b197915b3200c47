/*
 * Wraps a caller-supplied command string as an OssiTableData request for five fields. processRow
 * maps each row of returned column values into a BusyoutReleaseData holding the port, names,
 * result and error code.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIU Class for Release command.
 *******************************************************************************/

public class CRelease extends OssiTableData
{
    /**
     * Columns arrive in the order of this array, not in numeric FID order. So 0005ff00 is the
     * third column and is read as the alt name, while 0003ff00 and 0004ff00 become the result and
     * error code.
     */
    public static final String[] fids = {"0001ff00",
	                                     "0002ff00",
                                         "0005ff00",
                                         "0003ff00",
                                         "0004ff00"
                                        };

    public CRelease(OssiTarget ossi, String cmd)
    {
        super(ossi, cmd, fids);
    }

    /**
     * Reads exactly five columns by position, so a row with fewer throws
     * ArrayIndexOutOfBoundsException. The first and last flags are not used.
     */
    protected Object processRow(String[] col, boolean first, boolean last)
   {
	int i=0;
      BusyoutReleaseData newEntry = new BusyoutReleaseData();
      newEntry.setPort( strValue(col[i++]) );
      newEntry.setMaintenanceName( strValue(col[i++]) );
      newEntry.setAltName( strValue(col[i++]) );
      newEntry.setResult( strValue(col[i++]) );
      newEntry.setErrorCode( strValue(col[i++]) );
      return newEntry;
   }
}
