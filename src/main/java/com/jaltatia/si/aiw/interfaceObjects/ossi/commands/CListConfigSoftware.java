/*
 * Issues "list config software memory" through the scalar-data base class. It maps the reply's two
 * columns, for fields 0001 and 0005, to the version and the time/date of a ListConfigSoftware.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListConfigSoftware extends OssiScalarData {

    public static final String cmd = "list config software memory";

    public static final String[] fids = { "0001", "0005" };

    public CListConfigSoftware(OssiTarget ossi) {
        super(ossi, cmd, fids);

    }

    protected Object processRow(String[] columns, boolean moreRows,
            boolean nextCmd) {
        ListConfigSoftware data = new ListConfigSoftware();
        
        // Columns are taken in fids order: version first, then time and date.
        int column = 0;
        
        data.setVersion(strValue(columns[column++]));
        data.setTimeDate(strValue(columns[column++]));
        
        return data;
    }

}
