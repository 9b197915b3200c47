/*
 * Stores values for three FIDs as strings in a Hashtable and lists those FIDs through getAllFIDs.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

public class DialplanParameters {

    public static final String LOCAL_NODE_NUM_FID               = "8061ff00";
    public static final String DISP_FORMAT_6_DIGIT_EXT_FID      = "6c00ff00";
    public static final String DISP_FORMAT_7_DIGIT_EXT_FID      = "6c01ff00";


    private Hashtable           m_storage                       = new Hashtable();

    /**
     * A FID that was never set reads as null.
     */
    public String getData(String fid) {
        return(String)m_storage.get(fid);
    }

    public void setData(String fid, String value) {
        m_storage.put(fid, value);
    }

    public static String[] getAllFIDs() {
        // A fresh three-element array is built on each call, in the order node number, 6-digit
        // display, 7-digit display.
        String[] fids = { LOCAL_NODE_NUM_FID,
                          DISP_FORMAT_6_DIGIT_EXT_FID,
                          DISP_FORMAT_7_DIGIT_EXT_FID
                         };

        return fids;
    }
}
