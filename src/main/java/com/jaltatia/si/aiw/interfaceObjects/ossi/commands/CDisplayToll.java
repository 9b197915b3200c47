/*
 * Issues display toll with a caller argument and maps the returned row into a Toll keyed by field
 * IDs. Each of the MAX_ROW entries reads five fixed columns, then MAX_UNRESTRICTED_CALL_LIST
 * call-list columns. Each entry therefore spans 5 + MAX_UNRESTRICTED_CALL_LIST columns.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayToll extends OssiTableData
{
    private static final String CMD = "display toll ";

    public CDisplayToll(OssiTarget ossi, String arg)
    {
        super(ossi, CMD+arg, Toll.getAllFIDs());
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        final Toll result = new Toll();
        int i = 0;
        for (int j = 1; j <= Toll.MAX_ROW; j++)
        {
            result.setData(Toll.getDialedStringFID(j), strValue(columns[i++]));
            result.setData(Toll.getTotalMinFID(j), strValue(columns[i++]));
            result.setData(Toll.getTotalMaxFID(j), strValue(columns[i++]));
            result.setData(Toll.getRCLFID(j), strValue(columns[i++]));
            result.setData(Toll.getTollListFID(j), strValue(columns[i++]));
            // Both k and j are 1-based. getUnrestrictedCallListFID takes the list index first and
            // the entry number second.
            for (int k = 1; k <= Toll.MAX_UNRESTRICTED_CALL_LIST; k++)
            {
                result.setData(Toll.getUnrestrictedCallListFID(k, j), strValue(columns[i++]));
            }
        }
        return result;
    }
}
