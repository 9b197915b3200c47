/*
 * Issues display uniform-dialplan with a caller argument and maps the returned row into a
 * UniformDialplan keyed by field IDs. For each of MAX_ROW entries it reads seven consecutive
 * columns, so entry j starts at column 7*(j-1). The field list sent to the base comes from
 * UniformDialplan.getAllFIDs().
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayUniformDialplan extends OssiTableData
{
    private static final String CMD = "display uniform-dialplan ";

    public CDisplayUniformDialplan(OssiTarget ossi, String arg)
    {
        super(ossi, CMD+arg, UniformDialplan.getAllFIDs());
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        final UniformDialplan result = new UniformDialplan();
        int i = 0;
        // Entries are 1-based, and i carries over between entries. Entry 3, for example, reads
        // columns 14 through 20.
        for (int j = 1; j <= UniformDialplan.MAX_ROW; j++)
        {
            result.setData(UniformDialplan.getMatchingPatternFID(j), strValue(columns[i++]));
            result.setData(UniformDialplan.getLenFID(j),             strValue(columns[i++]));
            result.setData(UniformDialplan.getDelFID(j),             strValue(columns[i++]));
            result.setData(UniformDialplan.getInsertDigitsFID(j),    strValue(columns[i++]));
            result.setData(UniformDialplan.getNetFID(j),             strValue(columns[i++]));
            result.setData(UniformDialplan.getConvFID(j),            strValue(columns[i++]));
            result.setData(UniformDialplan.getNodeNumFID(j),         strValue(columns[i++]));
        }
        return result;
    }
}
