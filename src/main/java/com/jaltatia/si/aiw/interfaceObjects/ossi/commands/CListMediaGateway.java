/*
 * Issues "list media-gateway " for five fields and turns each reply row into a ListMediaGateway.
 * The row holds the number, name, identifier, IP address and registration state, read by position
 * in fids order.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListMediaGateway extends OssiTableData {

    private static String cmd = "list media-gateway ";

    public static final String[] fids = {
            "6c00ff00", "6c01ff00", "6c02ff00", "6c03ff00", "6c0aff00"
    };

    public CListMediaGateway(OssiTarget ossi) {
        super(ossi, cmd, fids);
    }

    protected Object processRow(String[] columns, boolean moreRows, boolean nextCmd) {
        ListMediaGateway row = new ListMediaGateway();
        
        // c advances once per setter, so reordering the setters without reordering fids would swap
        // values.
        int c=0;
        row.setNumber(strValue(columns[c++]));
        row.setName(strValue(columns[c++]));
        row.setIdentifier(strValue(columns[c++]));
        row.setIpAddr(strValue(columns[c++]));
        row.setRegistered(strValue(columns[c++]));
        
        return row;
    }

}
