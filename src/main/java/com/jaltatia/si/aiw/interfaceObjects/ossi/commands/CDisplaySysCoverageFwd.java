/*
 * Issues display system-parameters coverage-forwarding without arguments. It stores each returned
 * column in a SysCoverageFwd under the field ID at the matching FIDS index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplaySysCoverageFwd extends OssiTableData
{
    private static final String CMD = "display system-parameters coverage-forwarding";
    /**
     * The constructor and processRow share this array, so the request and the mapping use one
     * ordered list.
     */
    private static final String[] FIDS = SysCoverageFwd.getAllFIDs();

    public CDisplaySysCoverageFwd(final OssiTarget ossi)
    {
        super(ossi, CMD, FIDS);
    }

    protected Object processRow(final String[] columns, final boolean isFirst, final boolean isLast)
    {
        final SysCoverageFwd result = new SysCoverageFwd();
        for (int i=0; i<FIDS.length; i++)
        {
            result.setData(FIDS[i], strValue(columns[i]));
        }
        return result;
    }
}
