/*
 * Issues display route-pattern for one pattern number and maps the returned row into a
 * RoutePattern keyed by field IDs. One running index i walks the columns. The first column goes to
 * a fixed field. Then each of the MAX_ROW routing entries reads a fixed-width block, with two
 * conditional pairs inside it. The field list sent to the base comes from
 * RoutePattern.getAllFIDs().
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayRoutePattern extends OssiTableData
{
    private static final String CMD = "display route-pattern ";
    private static final String ITC_BOTH = "both";
    private static final String YES ="y";
    private static final String EMPTY = "";

    public CDisplayRoutePattern(OssiTarget ossi, String number)
    {
        super(ossi, CMD + number, RoutePattern.getAllFIDs());
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        final RoutePattern result = new RoutePattern();
        int i = 0;
        
        /* 6d01ff00  */ result.setData("6d01ff00", strValue(columns[i++]));
        // Each entry spans 12 + MAX_BCC_VALUE columns. The two conditional pairs below always use
        // up both of their columns, even when the second one is not stored.
        for (int j = 1; j <= RoutePattern.MAX_ROW; j++)
        {
            result.setData(RoutePattern.getGrpNoFID(j),     strValue(columns[i++]));
            result.setData(RoutePattern.getFRLFID(j),       strValue(columns[i++]));
            result.setData(RoutePattern.getNPAFID(j),       strValue(columns[i++]));
            result.setData(RoutePattern.getPfxMrkFID(j),    strValue(columns[i++]));
            result.setData(RoutePattern.getNoDelDgtsFID(j), strValue(columns[i++]));
            result.setData(RoutePattern.getInsertedDigitsFID(j), strValue(columns[i++]));
            // BCC indexes run from 0, while the entry number j is 1-based and is passed second.
            for (int k = 0; k < RoutePattern.MAX_BCC_VALUE; k++)
            {
                result.setData(RoutePattern.getBCCValueFID(k, j), strValue(columns[i++]));
            }

            String temp = strValue(columns[i++]);
            result.setData(RoutePattern.getTSCFID(j), temp);
            // CA-TSC is kept only when TSC, trimmed, equals y in any letter case. Otherwise CA-TSC
            // is stored as an empty string.
            if (temp.trim().equalsIgnoreCase(YES))
            {
                result.setData(RoutePattern.getCATSCFID(j), strValue(columns[i++]));
            }
            else
            {
                // The i++ below still steps over the unused CA-TSC column, so the next read lands
                // on ITC. Without it, every later field of this entry and of all later entries
                // would shift by one.
                result.setData(RoutePattern.getCATSCFID(j), EMPTY);
                i++;
            }

            temp = strValue(columns[i++]);
            result.setData(RoutePattern.getITCFID(j), temp);
            // BCIE is kept only when ITC, trimmed, reads both in any letter case. Otherwise it is
            // blanked and its column skipped the same way.
            if (temp.trim().equalsIgnoreCase(ITC_BOTH))
            {               
                result.setData(RoutePattern.getBCIEFID(j), strValue(columns[i++]));
            }
            else
            {
                result.setData(RoutePattern.getBCIEFID(j), EMPTY);
                i++;
            }
            result.setData(RoutePattern.getNumberingFormatFID(j),   strValue(columns[i++]));
            result.setData(RoutePattern.getLARFID(j),               strValue(columns[i++]));
        }
        return result;
    }
}
