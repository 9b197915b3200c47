/*
 * Issues an OSSI scalar command built from the caller's action, with one row of data values for
 * the given FIDs.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CUpdateTrunkGroup extends OssiScalarData {

    public CUpdateTrunkGroup(OssiTarget ossi, String action, String[] fids, String[] data) {

        super(ossi, action, fids);
        // The data row is attached only after super has set up the command and FIDs.
        setDataArray(data);
    }

    private void setDataArray(String[] data) {
        setScalarDataArray(new String[][] { data });
    }

    protected Object processRow(String[] values, boolean inFirstGroup, boolean inLastGroup) {
        // Always returns null; the values passed in are never read.
        return null;
    }
}
