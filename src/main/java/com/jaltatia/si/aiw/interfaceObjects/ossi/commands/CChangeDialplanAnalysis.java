/*
 * Passes the fixed text change dialplan analysis, with no argument appended, plus the FIDs and
 * values to OssiScalarData; processRow ignores its row and returns null.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Performs an OSSI "change dialplan analysis" command
 */
public class CChangeDialplanAnalysis extends OssiScalarData{
   private static final String CMD = "change dialplan analysis"; 
   public CChangeDialplanAnalysis(OssiTarget ossi, String[] fields, String[] values){
      super( ossi, CMD, fields, values );
   }

      protected Object processRow(String[] data, boolean hasData, boolean firstRow) {
       return null;
    }

}
