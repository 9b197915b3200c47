/*
 * Sends change cos, either bare or with a cos number appended, along with the FIDs and values to
 * OssiScalarData; processRow returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "change cos xxx" command
 */
public class CChangeCOS extends OssiScalarData{
    private static final String CMD = "change cos"; 

    public CChangeCOS(OssiTarget ossi, String[] fids, String[] values ){
       super( ossi, CMD, fids, values );
    }

    /**
     * CMD has no trailing space, so the space is added here; cosNumber 5 gives "change cos 5".
     */
    public CChangeCOS(OssiTarget ossi, String[] fids, String[] values, int cosNumber ){
       super( ossi, CMD + " " + cosNumber, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
