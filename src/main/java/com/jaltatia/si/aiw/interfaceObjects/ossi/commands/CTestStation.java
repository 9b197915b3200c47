/*
 * Runs "test station" for one extension through OssiTableData and maps each returned row to a
 * TestData.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CTestStation extends OssiTableData {

    private static final String CMD = "test station ";

    public CTestStation(OssiTarget ossi, String ext) {
        // CMD ends in a space, so ext "1234" makes the command "test station 1234"; requested FIDs
        // are those TestData lists.
        super(ossi, CMD + ext, TestData.getAllFIDs());
    }

    protected Object processRow(String[] values, boolean inFirstGroup, boolean inLastGroup) {
        // The index advances once per argument, taking values 0 to 5; a shorter row throws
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
