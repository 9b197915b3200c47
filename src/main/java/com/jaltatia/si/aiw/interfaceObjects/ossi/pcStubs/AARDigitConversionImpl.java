/*
 * Implements AARDigitConversionInterface with no state: setArgument and setDigitConversionData
 * discard their inputs, and display, add, change and remove return at once.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.AARDigitConversionInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DigitConversionData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

public class AARDigitConversionImpl extends OssiAdminBase implements AARDigitConversionInterface {

    public void setArgument(String s) {}

    /**
     * Throws OssiNullPointerException for every entryNum, including one just passed to
     * setDigitConversionData, so no entry can ever be read back.
     */
    public DigitConversionData getDigitConversionData(int entryNum) throws OssiNullPointerException {
        throw new OssiNullPointerException();
    }

    public void setDigitConversionData(int entryNum, DigitConversionData data) {}

    public void display() throws OssiAdminException {}
    public void add() throws OssiAdminException {}
    public void change() throws OssiAdminException {}
    public void remove() throws OssiAdminException {}
}
