/*
 * Runs the "test signaling-group" command for one number through OssiTableData and turns each
 * returned row into a TestData.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CTestSignalingGroup extends OssiTableData {

    private static final String CMD = "test signaling-group ";

    public CTestSignalingGroup(OssiTarget ossi, String num) {
        // The trailing space in CMD separates the argument, so num "5" gives "test signaling-group
        // 5"; the FID list comes from TestData.
        super(ossi, CMD + num, TestData.getAllFIDs());
    }

    protected Object processRow(String[] values, boolean inFirstGroup, boolean inLastGroup) {
        // Reads only the first six values, in order; a row with fewer than six throws
        // ArrayIndexOutOfBoundsException.
        int i = 0;
        TestData data = new TestData(
            strValue(values[i++]),
            strValue(values[i++]),
            strValue(values[i++]),
            strValue(values[i++]),
            strValue(values[i++]),
            strValue(values[i++]));

        return data;
    }
}
