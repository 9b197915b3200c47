/*
 * Builds "change ars digit-conversion " followed by the search argument and passes it with the
 * FIDs and values to OssiScalarData; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "change ars digit-conversion xxx" command
 */
public class CChangeArsDigitConversion extends OssiScalarData{
    private static final String CMD = "change ars digit-conversion "; 

    public CChangeArsDigitConversion(OssiTarget ossi, String search, String[] fids, String[] values ){
       super( ossi, CMD + search, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
