/*
 * Holds one toll entry: a dialed string, minimum and maximum totals, two single-character codes
 * and a character per unrestricted call list, sized by Toll.MAX_UNRESTRICTED_CALL_LIST. Every
 * field has a getter and setter, and the list is reached by a one-based number.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.Toll;

public class TollData {

    private String m_dialedString;
    private int m_totalMin;
    private int m_totalMax;
    private char m_rcl;
    private char m_tollList;
    private char[] m_unrestricted;

    public TollData(String dialed, int min, int max, char rcl, char tollList) {
        m_dialedString = dialed;
        m_totalMin = min;
        m_totalMax = max;
        m_rcl = rcl;
        m_tollList = tollList;
        // Each instance gets its own array, whose slots start as the char value zero until a
        // setter fills them.
        m_unrestricted = new char[Toll.MAX_UNRESTRICTED_CALL_LIST];
    }

    public String getDialedString() {
        return m_dialedString;
    }

    public void setDialedString(String dialed) {
        m_dialedString = dialed;
    }

    public int getTotalMin() {
        return m_totalMin;
    }

    public void setTotalMin(int min) {
        m_totalMin = min;
    }

    public int getTotalMax() {
        return m_totalMax;
    }

    public void setTotalMax(int max) {
        m_totalMax = max;
    }

    public char getRCL() {
        return m_rcl;
    }

    public void setRCL(char rcl) {
        m_rcl = rcl;
    }

    public char getTollList() {
        return m_tollList;
    }

    public void setTollList(char tollList) {
        m_tollList = tollList;
    }

    /**
     * num is one-based: 1 reads index 0 and MAX_UNRESTRICTED_CALL_LIST reads the last slot, while
     * 0 or a larger number throws ArrayIndexOutOfBoundsException.
     */
    public char getUnrestrictedCallList(int num) {
        return m_unrestricted[num - 1];
    }

    public void setUnrestrictedCallList(int num, char status) {
        m_unrestricted[num - 1] = status;
    }

}
