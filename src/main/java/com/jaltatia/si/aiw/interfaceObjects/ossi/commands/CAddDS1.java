/*
 * Builds "add ds1 " plus the location and passes it with the FID and value arrays to
 * OssiScalarData; processRow ignores each row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "add ds1" command
 */
public class CAddDS1 extends OssiScalarData{
    private static final String CMD = "add ds1 "; 

    public CAddDS1(OssiTarget ossi, String location, String[] fids, String[] values ){
       super( ossi, CMD + location, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
