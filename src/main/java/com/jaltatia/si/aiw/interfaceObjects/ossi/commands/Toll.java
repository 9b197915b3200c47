package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 * Class that contains data required by Toll screen.
 *
 */
public class Toll {
    /**
     * Each base is joined to a row index by the getters below. getAllFIDs passes rows 1 to
     * MAX_ROW.
     */
    private static final String DIALED_STRING_FID = "807fff";
    private static final String TOTAL_MIN_FID = "8080ff";
    private static final String TOTAL_MAX_FID = "8081ff";
    private static final String RCL_FID = "0005ff";
    private static final String TOLL_LIST_FID = "0006ff";
    /**
     * Entry num-1 serves call list num, so the length must stay equal to
     * MAX_UNRESTRICTED_CALL_LIST.
     */
    private static final String[] UNRESTRICTED_CALL_LIST_FID =
        {"0007ff", "0008ff", "0009ff", "000aff", "000bff",
         "000cff", "000dff", "000eff", "000fff", "0010ff"};

    /**
     * Digit Strings rows.
     */
    public static final int  MAX_ROW = 22;

    /**
     * Max number of unrestricted call lists.
     */
    public static final int MAX_UNRESTRICTED_CALL_LIST = 10;

    private static final int MAX_COLUMN = 15;
    private Hashtable m_storage = new Hashtable();

    /**
     * Get Data.
     *
     * @param fid fid.
     * @return fid data.
     */
    public String getData(String fid) {
        // Returns null for a FID that was never set.
        return (String)m_storage.get(fid);
    }

    /**
     * Set Data to fid.
     *
     * @param fid fid.
     * @param data data.
     */
    public void setData(String fid, String data) {
        // Hashtable rejects null keys and values with NullPointerException, so null data cannot be
        // stored here.
        m_storage.put(fid, data);
    }

    /**
     * Returns all of the FIDS for the Toll screen.
     *
     * @return fids
     */
    public static String[] getAllFIDs() {
        // Each row yields 5 single FIDs plus one per call list, so 22 * (10 + 5) = 330 entries.
        String[] result = new String [MAX_ROW*(MAX_UNRESTRICTED_CALL_LIST+5)];
        int index = 0;
        // Each row's 15 FIDs are kept together, so FID k (counting from 1) of row i sits at
        // (i-1)*15 + k - 1.
        for (int i = 1; i <= MAX_ROW; ++i) {
            result[index++] = getDialedStringFID(i);
            result[index++] = getTotalMinFID(i);
            result[index++] = getTotalMaxFID(i);
            result[index++] = getRCLFID(i);
            result[index++] = getTollListFID(i);
            for (int j = 1; j <= MAX_UNRESTRICTED_CALL_LIST; ++j) {
                result[index++] = getUnrestrictedCallListFID(j, i);
            }
        }

        return result;
    }

    /**
     * Return the Dialed String FID.
     *
     * @param index index.
     * @return Dialed String FID.
     */
    public static String getDialedStringFID(int index) {
        return DIALED_STRING_FID + Hex.toHexString(index);
    }

    /**
     * Return the Total Min FID.
     *
     * @param index index.
     * @return Total Min FID.
     */
    public static String getTotalMinFID(int index) {
        return TOTAL_MIN_FID + Hex.toHexString(index);
    }

    /**
     * Return the Total Max FID.
     *
     * @param index index.
     * @return Total Max FID.
     */
    public static String getTotalMaxFID(int index) {
        return TOTAL_MAX_FID + Hex.toHexString(index);
    }

    /**
     * Return RCL FID.
     *
     * @param index index.
     * @return RCL FID.
     */
    public static String getRCLFID(int index) {
        return RCL_FID + Hex.toHexString(index);
    }

    /**
     * Return Toll List FID.
     *
     * @param index index.
     * @return Toll List FID.
     */
    public static String getTollListFID(int index) {
        return TOLL_LIST_FID + Hex.toHexString(index);
    }

    /**
     * Return Unrestricted Call List FID.
     *
     * @param num num.
     * @param index index.
     * @return Unrestricted Call List FID.
     */
    public static String getUnrestrictedCallListFID(int num, int index) {
        // A num outside 1..10 throws ArrayIndexOutOfBoundsException.
        return UNRESTRICTED_CALL_LIST_FID[num - 1] + Hex.toHexString(index);
    }
}
