/*
 * Issues "list config ds1 " and converts each reply row into a ListConfigDs1 holding location,
 * code, vintage, signaling, name and CSU module. processRow reads the six columns by position, so
 * their order must match the fids array.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListConfigDs1 extends OssiTableData {

    private static String cmd = "list config ds1 ";

    public static final String[] fids = {
        "4651ff00","4652ff00","4654ff00","4655ff00","4656ff00",
        "4657ff00"
    };

    public CListConfigDs1(OssiTarget ossi) {
        super(ossi, cmd, fids);
    }

    protected Object processRow(String[] columns, boolean moreRows,
            boolean nextCmd) {
        ListConfigDs1 data = new ListConfigDs1();

        // A row with fewer than six columns throws ArrayIndexOutOfBoundsException.
        int column = 0;

        data.setLocation(strValue(columns[column++]));
        data.setCode(strValue(columns[column++]));
        data.setVintage(strValue(columns[column++]));
        data.setSignaling(strValue(columns[column++]));
        data.setName(strValue(columns[column++]));
        data.setCsuModule(strValue(columns[column++]));

        return data;
    }

}
