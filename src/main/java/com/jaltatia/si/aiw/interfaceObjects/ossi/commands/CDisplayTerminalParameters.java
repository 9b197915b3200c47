/*
 * Issues display terminal-parameters followed by the caller's argument. Each returned column is
 * copied into a TerminalParameters under the FIDS entry at the same index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayTerminalParameters extends OssiTableData
{
    private static final String CMD = "display terminal-parameters ";
    private static final String[] FIDS = TerminalParameters.getAllFIDs();

    public CDisplayTerminalParameters(OssiTarget ossi, String arg)
    {
        // The argument is appended right after the command's trailing space, with no further
        // formatting.
        super(ossi, CMD+arg, FIDS);
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        final TerminalParameters result = new TerminalParameters();
        for (int i=0; i<FIDS.length; i++)
        {
            result.setData(FIDS[i], strValue(columns[i]));
        }
        return result;
    }
}
