/*
 * Issues "list trunk group" for six fields and maps each reply row into a ListTrunkGroup. The row
 * holds group number, TAC, group type, group name, TN and COR, taken by position in fids order.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListTrunkGroup extends OssiTableData {

    public static final String cmd = "list trunk group";

    public static final String[] fids = { "800bff00", "8009ff00", "8019ff00",
            "8003ff00", "ca3bff00", "8001ff00"};

    public CListTrunkGroup(OssiTarget ossi) {
        super(ossi, cmd, fids);
    }

    protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
        ListTrunkGroup row = new ListTrunkGroup();
        
        // The setter order mirrors fids, so the two must be changed together. A row shorter than
        // six columns throws.
        int c=0;
        row.setGroupNumber(strValue(columns[c++]));
        row.setTAC(strValue(columns[c++]));
        row.setGroupType(strValue(columns[c++]));
        row.setGroupName(strValue(columns[c++]));
        row.setTN(strValue(columns[c++]));
        row.setCOR(strValue(columns[c++]));
        
        return row;
    }

}
