package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

/**
 * List Measurement DS1 Summary ValueObject including Data Field Identifiers used in the
 * actual OSSI request.
 */
public class ListMeasureDs1Summary
{
    /**
     * Data Field Identifiers used in actual request.
     */
    public static final String ESF_ERROR_EVENTS_FID          = "4651ff00";
    public static final String TEST_FID                      = "4654ff00";
    public static final String SYNCHRONIZED_FID              = "4656ff00";
    public static final String LB_SPAN_TEST_BIT_ERR_COUNT_FID= "4652ff00";
    public static final String CATEGORY_FID                  = "0005ff00";
    public static final String WORST15MIN_DATE_FID           = "0006ff00";
    public static final String WORST15MIN_TIME_FID           = "0007ff00";
    public static final String INTERVAL_COUNT_FID            = "0008ff00";
    public static final String HR24_COUNT_FID = "0009ff00";
    public static final String CURRENT_INTERVAL_COUNT_FID    = "000aff00";

    /**
     * Values are kept in a table keyed by FID rather than in separate fields.
     */
    public ListMeasureDs1Summary()
    {
    }

    /**
      * Create storage
      */
    private Hashtable m_storage = new Hashtable();

     /**
      * Get the data based on FID
      */
    public String getData(String fid)
    {
        // This returns null for a FID that was never set.
        return (String)m_storage.get(fid);
    }

     /**
      * Set the data based on FID
      */
    public void setData(String fid, String data)
    {
        // Hashtable rejects a null FID or a null value with NullPointerException. Setting the same
        // FID again replaces the earlier value.
        m_storage.put(fid, data);
    }

     /**
      * Returns array of all FIDs
      */
    public static String[] getAllFIDs()
    {
        // A new array is built on each call, so callers may change it freely. The order is as
        // listed, not in FID numeric order.
        String[] result = {
            ESF_ERROR_EVENTS_FID,
            TEST_FID,
            SYNCHRONIZED_FID,
            LB_SPAN_TEST_BIT_ERR_COUNT_FID,
            CATEGORY_FID,
            WORST15MIN_DATE_FID,
            WORST15MIN_TIME_FID,
            INTERVAL_COUNT_FID,
            HR24_COUNT_FID,
            CURRENT_INTERVAL_COUNT_FID
            };
        return result;
    }
}
