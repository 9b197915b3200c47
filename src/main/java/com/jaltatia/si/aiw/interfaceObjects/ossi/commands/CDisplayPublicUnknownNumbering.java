/*
 * Sends display public-unknown-numbering plus a caller argument through the OssiTableData base and
 * turns the returned row into a PublicUnknownNumbering. The field list sent with the command comes
 * from PublicUnknownNumbering.getAllFIDs(), and processRow reads the columns by position, five for
 * each numbered entry.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayPublicUnknownNumbering extends OssiTableData
{
    private static final String CMD = "display public-unknown-numbering ";

    public CDisplayPublicUnknownNumbering(OssiTarget ossi, String arg)
    {
        super(ossi, CMD+arg, PublicUnknownNumbering.getAllFIDs());
    }

    protected Object processRow(String[] columns, boolean isFirst, boolean isLast)
    {
        int i = 0;
        int rowcount = 0;
        PublicUnknownNumbering punData = new PublicUnknownNumbering();

        // Entries are numbered 1 to MAX_ROW, and i advances by five per entry. For example, entry
        // 2 reads columns 5 through 9.
        for (rowcount=1; rowcount<=PublicUnknownNumbering.MAX_ROW; rowcount++)
        {
            punData.setExtensionLength(rowcount, strValue(columns[i++]));
            punData.setExtensionCode(rowcount, strValue(columns[i++]));
            punData.setTrunkGroup(rowcount, strValue(columns[i++]));
            punData.setCPNPrefix(rowcount, strValue(columns[i++]));
            punData.setTotalCPNLength(rowcount, strValue(columns[i++]));
        }
        return punData;
    }
}
