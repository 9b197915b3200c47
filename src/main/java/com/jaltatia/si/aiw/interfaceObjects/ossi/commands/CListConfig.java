/*
 * Runs a list-config command that the caller supplies and maps each reply row to a ListConfigData.
 * Each row has five fixed columns, followed by up to MAX_PORTS port values collected into a
 * Vector. The 37 field IDs are the 5 fixed ones plus 32 port columns, so a full-width row fills
 * every port slot.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

import java.util.Vector;

public class CListConfig extends OssiTableData {
	final static int MAX_PORTS = 32;
    public static final String[] fids = {
         "0001","0002","0003","0004","0005",
         "0006","0007","0008","0009","000a",
         "000b","000c","000d","000e","000f",
         "0010","0011","0012","0013","0014",
         "0015","0016","0017","0018","0019",
         "001a","001b","001c","001d",
         "07d1","07d2","07d3","07d4","07d5",
         "07d6","07d7","07d8"
    };

    public CListConfig(OssiTarget ossi, String cmd) {
        super(ossi, cmd, fids);
    }

    protected Object processRow(String[] columns, boolean hasMoreRows,
            boolean hasNextCommand) {

        ListConfigData listConfigData = new ListConfigData();
        int column = 0;

        listConfigData.setLocation(strValue(columns[column++]));
        listConfigData.setType(strValue(columns[column++]));
        listConfigData.setCode(strValue(columns[column++]));
        listConfigData.setSuffix(strValue(columns[column++]));
        listConfigData.setVintage(strValue(columns[column++]));

        // The column bound keeps a short row from throwing. With 20 columns, 5 go to the fixed
        // fields and only 15 ports are added. Fewer than 5 columns still throws in the reads
        // above.
        listConfigData.setPorts(new Vector(MAX_PORTS));
        for (int i = 0; i < MAX_PORTS; ++i) {
            if (column < columns.length) {
                listConfigData.getPorts().addElement(strValue(columns[column++]));
            }
        }
        
        return listConfigData;
    }

}
