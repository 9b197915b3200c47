/*
 * Issues "list signaling-group" for four fields and maps each reply row into a ListSignalingGroup.
 * The row holds the group number, group type, Fas value and primary D-channel, read by position in
 * the order of fids.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListSignalingGroup extends OssiTableData {

    public static final String cmd = "list signaling-group";

    public static final String[] fids = { "0001ff00", "6000ff00", "0002ff00", "0003ff00"};

    public CListSignalingGroup(OssiTarget ossi) {
        super(ossi, cmd, fids);
    }

    protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
        ListSignalingGroup row = new ListSignalingGroup();
        
        // Each c++ consumes one column, so a row with fewer than four columns throws
        // ArrayIndexOutOfBoundsException.
        int c=0;
        row.setGroupNumber(strValue(columns[c++]));
        row.setGroupType(strValue(columns[c++]));
        row.setFas(strValue(columns[c++]));
        row.setPrimaryDChannel(strValue(columns[c++]));
        
        return row;
    }

}
