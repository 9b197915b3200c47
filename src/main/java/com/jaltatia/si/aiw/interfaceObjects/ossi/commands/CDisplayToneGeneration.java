/*
 * Issues display tone-generation with no argument. Each returned column is copied into a
 * ToneGeneration under the FIDS entry at the same index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayToneGeneration extends OssiTableData
{
    private static final String CMD = "display tone-generation";
    private static final String[] FIDS = ToneGeneration.getAllFIDs();

    public CDisplayToneGeneration(OssiTarget ossi)
    {
        super(ossi, CMD, FIDS);
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        final ToneGeneration result = new ToneGeneration();
        // Column i pairs with FIDS[i]. The loop length comes from FIDS, not from columns.
        for (int i=0; i<FIDS.length; i++)
        {
            result.setData(FIDS[i], strValue(columns[i]));
        }
        return result;
    }
}
