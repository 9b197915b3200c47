/*
 * Builds "change coverage path " followed by the path number and passes it with the FIDs and
 * values to OssiScalarData; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "change coverage path xxx" command
 */
public class CChangeCoveragePath extends OssiScalarData{
    private static final String CMD = "change coverage path "; 

    public CChangeCoveragePath(OssiTarget ossi, String number, String[] fids, String[] values ){
       super( ossi, CMD + number, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
