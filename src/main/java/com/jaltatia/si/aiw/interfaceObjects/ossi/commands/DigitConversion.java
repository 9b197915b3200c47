/*
 * Keeps up to 32 rows of eight fields each as strings in a Hashtable keyed by full FID, and builds
 * those FIDs by appending Hex.toHexString of the 1-based row number to one of eight fixed
 * prefixes. A caller can request getAllFIDs, then store and read each value using the per-row FID
 * from the matching static getter.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

public class DigitConversion {

    private static final int MAX_ROW = 32;
    private static final int MAX_COLUMN = 8;

    private static final String MATCHING_PATTERN_FID = "0001ff";
    private static final String MIN_FID = "8080ff";
    private static final String MAX_FID = "8081ff";
    private static final String DEL_FID = "8fe1ff";
    private static final String REPLACEMENT_FID = "0002ff";
    private static final String NET_FID = "0fa1ff";
    private static final String CONV_FID = "0fa2ff";
    private static final String ANI_REQ_FID = "4a39ff";
    /**
     * Keys are complete FIDs including the row suffix, so a value is found only through the same
     * prefix and row number that built its key; a null key or value throws NullPointerException.
     */
    private Hashtable m_storage = new Hashtable();

    public DigitConversion() {
        
    }

    public String getData(String fid) {
        return (String)m_storage.get(fid);
    }

    public void setData(String fid, String value) {
        m_storage.put(fid, value);
    }

    public static String[] getAllFIDs() {
        // Gives 256 FIDs, eight per row in a fixed column order: row r starts at index 8(r-1), so
        // row 3's matching-pattern FID is at 16 and row 1's ANI_REQ FID is at 7.
        String[] fids = new String[MAX_ROW * MAX_COLUMN];
        int index = 0;
        for (int i = 1; i <= MAX_ROW; ++i) {
            fids[index++] = getMatchingPatternFID(i);
            fids[index++] = getMinFID(i);
            fids[index++] = getMaxFID(i);
            fids[index++] = getDelFID(i);
            fids[index++] = getReplacementFID(i);
            fids[index++] = getNetFID(i);
            fids[index++] = getConvFID(i);
            fids[index++] = getANIReqFID(i);
        }
        return fids;
    }

    /**
     * The per-row getters do not check the range, so a row outside 1 to 32 still yields a FID
     * string.
     */
    public static String getMatchingPatternFID(int number) {
        return MATCHING_PATTERN_FID + Hex.toHexString(number);
    }

    public static String getMinFID(int number) {
        return MIN_FID + Hex.toHexString(number);
    }

    public static String getMaxFID(int number) {
        return MAX_FID + Hex.toHexString(number);
    }

    public static String getDelFID(int number) {
        return DEL_FID + Hex.toHexString(number);
    }

    public static String getReplacementFID(int number) {
        return REPLACEMENT_FID + Hex.toHexString(number);
    }

    public static String getNetFID(int number) {
        return NET_FID + Hex.toHexString(number);
    }

    public static String getConvFID(int number) {
        return CONV_FID + Hex.toHexString(number);
    }

    public static String getANIReqFID(int number) {
        return ANI_REQ_FID + Hex.toHexString(number);
    }
}
