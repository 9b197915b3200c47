/*
 * Builds "change ars analysis " followed by the digits-or-default argument and passes it with the
 * FIDs and values to OssiScalarData; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "change ars analysis xxx" command
 */
public class CChangeARSAnalysis extends OssiScalarData{
    private static final String CMD = "change ars analysis "; 

    public CChangeARSAnalysis(OssiTarget ossi, String digitsOrDef, String[] fids, String[] values ){
       super( ossi, CMD + digitsOrDef, fids, values );
    }

    protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }
}
