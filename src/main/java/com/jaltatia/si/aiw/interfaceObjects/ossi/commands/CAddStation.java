/*
 * Builds "add station " followed by the extension number and passes it with the FIDs and values to
 * OssiScalarData; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "add station xxx" command
 */
public class CAddStation extends OssiScalarData{
    private static final String CMD = "add station "; 

    public CAddStation(OssiTarget ossi, String extensionNumber, String[] fids, String[] values ){
       super( ossi, CMD + extensionNumber, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
