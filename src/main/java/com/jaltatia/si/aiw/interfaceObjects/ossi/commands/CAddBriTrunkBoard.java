/*
 * Builds the command text "add bri-trunk-board " plus the board location and passes it with the
 * FID and value arrays to OssiScalarData; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "add bri-trunk-board" command
 */
public class CAddBriTrunkBoard extends OssiScalarData{
    private static final String CMD = "add bri-trunk-board "; 

    public CAddBriTrunkBoard(OssiTarget ossi, String location, String[] fids, String[] values ){
       super( ossi, CMD + location, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
