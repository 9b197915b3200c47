/*
 * Implements AARAnalysisInterface without keeping any state. The argument setter and data setter
 * drop their values, and getAARArgument returns an empty string. The display, add, change and
 * remove operations return without doing anything or throwing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public class AARAnalysisImpl extends OssiAdminBase implements AARAnalysisInterface {

    public String getAARArgument() throws OssiNullPointerException {
        return "";
    }

    public void setAARArgument(String arg) {}

    /**
     * Throws for every entryNum, so callers reading entries must expect OssiNullPointerException.
     * setAARAnalysisData never makes an entry readable.
     */
    public AARAnalysisData getAARAnalysisData(int entryNum) throws OssiNullPointerException {
        throw new OssiNullPointerException();
    }

    public void setAARAnalysisData(int entryNum, AARAnalysisData data) {}

    public void display() throws OssiAdminException {}
    public void add() throws OssiAdminException {}
    public void change() throws OssiAdminException {}
    public void remove() throws OssiAdminException {}
}
