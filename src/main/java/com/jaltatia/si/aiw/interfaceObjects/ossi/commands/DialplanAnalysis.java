/*
 * Holds up to 120 rows of dialed string, total length and call type, each addressed by row number
 * 1 to 120, and builds per-row FIDs by appending Hex.toHexString of the row number to a fixed
 * prefix.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

public class DialplanAnalysis {

    public static final int MAX_ROW = 120;
    private static final int MAX_COLUMN = 3;

    private static final String DIALED_STRING_FID = "6c00ff";
    private static final String TOTAL_LENGTH_FID = "ec38ff";
    private static final String CALL_TYPE_FID = "6c02ff";

    /**
     * Slot 0 holds row 1; every getter and setter subtracts one, so row 0 or 121 throws
     * ArrayIndexOutOfBoundsException and unset rows return null.
     */
    private String[] dialedString = new String[MAX_ROW];
    private String[] totalLength = new String[MAX_ROW];
    private String[] callType = new String[MAX_ROW];

    public DialplanAnalysis() { }

    public String getDialedString(int number) {
        return dialedString[number - 1];
    }

    public void setDialedString(int number, String data) {
        dialedString[number - 1] = data;
    }

    public String getTotalLength(int number) {
        return totalLength[number - 1];
    }

    public void setTotalLength(int number, String data) {
        totalLength[number - 1] = data;
    }

    public String getCallType(int number) {
        return callType[number - 1];
    }

    public void setCallType(int number, String data) {
        callType[number - 1] = data;
    }

    public static String[] getAllFIDs() {
        // Gives 360 FIDs interleaved by row: row r's three FIDs sit at indices 3(r-1) to 3(r-1)+2,
        // so row 2's call type FID is at index 5.
        String[] fid = new String[MAX_ROW * MAX_COLUMN];
        int index = 0;
        for (int i = 1; i <= MAX_ROW; ++i) {
            fid[index++] = getDialedStringFID(i);
            fid[index++] = getTotalLengthFID(i);
            fid[index++] = getCallTypeFID(i);
        }
        return fid;
    }

    public static String getDialedStringFID(int number) {
        return DIALED_STRING_FID + Hex.toHexString(number);
    }

    public static String getTotalLengthFID(int number) {
        return TOTAL_LENGTH_FID + Hex.toHexString(number);
    }
    public static String getCallTypeFID(int number) {
        return CALL_TYPE_FID + Hex.toHexString(number);
    }

}
