/*
 * Issues display system-parameters maintenance with no argument. Each returned column is copied
 * into a SysMaintenance under the FIDS entry at the same index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplaySysMaintenance extends OssiTableData
{
    private static final String CMD = "display system-parameters maintenance";
    private static final String[] FIDS = SysMaintenance.getAllFIDs();

    public CDisplaySysMaintenance(final OssiTarget ossi)
    {
        super(ossi, CMD, FIDS);
    }

    protected Object processRow(final String[] columns, final boolean isFirst, final boolean isLast)
    {
        final SysMaintenance result = new SysMaintenance();
        // One column per field ID, in array order. A row shorter than FIDS.length would throw
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i<FIDS.length; i++)
        {
            result.setData(FIDS[i], strValue(columns[i]));
        }
        return result;
    }
}
