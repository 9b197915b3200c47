/*
 * Issues display system-parameters country-options, which takes no argument. Each returned column
 * is copied into a SysCountry under the field ID at the same index of FIDS.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplaySysCountry extends OssiTableData
{
    private static final String CMD = "display system-parameters country-options";
    private static final String[] FIDS = SysCountry.getAllFIDs();

    public CDisplaySysCountry(final OssiTarget ossi)
    {
        super(ossi, CMD, FIDS);
    }

    protected Object processRow(final String[] columns, final boolean isFirst, final boolean isLast)
    {
        final SysCountry result = new SysCountry();
        // Column i pairs with FIDS[i]. A row shorter than FIDS.length would throw
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i<FIDS.length; i++)
        {
            result.setData(FIDS[i], strValue(columns[i]));
        }
        return result;
    }
}
