/*
 * Builds "change cor " followed by the COR number and passes it with the FIDs and values to
 * OssiScalarData; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "change cor xxx" command
 */
public class CChangeCOR extends OssiScalarData{
    private static final String CMD = "change cor "; 

    public CChangeCOR(OssiTarget ossi, String corNumber, String[] fids, String[] values ){
       super( ossi, CMD + corNumber, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
