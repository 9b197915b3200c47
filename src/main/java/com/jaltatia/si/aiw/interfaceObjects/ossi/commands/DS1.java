/*
 * Keeps values as strings keyed by FID in a Hashtable and publishes the full set of 22 FID
 * constants through getAllFIDs, so a caller can request every field and then store each returned
 * value under its FID. Nothing ties a key to the constants: setData accepts any FID string.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

public class DS1 {

    public static final String LOCATION_FID                     = "0001ff00";
    public static final String NAME_FID                         = "0002ff00";
    public static final String BIT_RATE_FID                     = "07d7ff00";
    public static final String LINE_CODING_FID                  = "0004ff00";
    public static final String LINE_COMPENSATION_FID            = "8058ff00";
    public static final String FRAMING_MODE_FID                 = "0005ff00";
    public static final String SIGNALING_MODE_FID               = "0006ff00";
    public static final String PROTOCOL_VERSION_FID             = "4651ff00";

    public static final String INTERCONNECT_FID                 = "07d2ff00";
    public static final String COUNTRY_PROTOCOL_FID             = "07d1ff00";
    public static final String INTERWORKING_MESSAGE_FID         = "4a39ff00";

    public static final String INTERFACE_COMPANDING_FID         = "07d3ff00";
    public static final String IDLE_CODE_FID                    = "07d5ff00";
    public static final String DMI_BOS_FID                      = "0007ff00";
    public static final String DCP_ANALOG_BEARER_CAPABILITY_FID = "4a38ff00";
    public static final String SLIP_DETECTION_FID               = "0008ff00";
    public static final String NEAR_END_CSU_TYPE_FID            = "4652ff00";


    //ec
    public static final String ECHO_CANCELLATION_FID            = "6800ff00";
    public static final String EC_DIRECTION_FID                 = "6801ff00";
    public static final String EC_CONFIGURATION_FID             = "e86bff00";

    public static final String SUPPLY_CPE_LOOPBACK_JACK_POWER_FID = "465dff00";

    public static final String CRC_FID                          = "07d4ff00";

    /**
     * setData only accepts Strings, so the cast in getData cannot fail; as a Hashtable it throws
     * NullPointerException for a null fid or value, and its methods are synchronized.
     */
    private Hashtable           m_storage                       = new Hashtable();

    /**
     * Returns null for a FID that was never set.
     */
    public String getData(String fid) {
        return(String)m_storage.get(fid);
    }

    /**
     * A second call with the same FID overwrites the earlier value.
     */
    public void setData(String fid, String value) {
        m_storage.put(fid, value);
    }

    public static String[] getAllFIDs() {
        // Builds a new array on each call, one entry per constant in declaration order: eight line
        // fields, three protocol fields, six more, three echo fields, loopback power and CRC, 22
        // in all.
        String[] fids = { LOCATION_FID,
                          NAME_FID,
                          BIT_RATE_FID,
                          LINE_CODING_FID,
                          LINE_COMPENSATION_FID,
                          FRAMING_MODE_FID,
                          SIGNALING_MODE_FID,
                          PROTOCOL_VERSION_FID,

                          INTERCONNECT_FID,
                          COUNTRY_PROTOCOL_FID,
                          INTERWORKING_MESSAGE_FID,

                          INTERFACE_COMPANDING_FID,
                          IDLE_CODE_FID,
                          DMI_BOS_FID,
                          DCP_ANALOG_BEARER_CAPABILITY_FID,
                          SLIP_DETECTION_FID,
                          NEAR_END_CSU_TYPE_FID,

                          ECHO_CANCELLATION_FID,
                          EC_DIRECTION_FID,
                          EC_CONFIGURATION_FID,

                          SUPPLY_CPE_LOOPBACK_JACK_POWER_FID,

                          CRC_FID,
                          };

        return fids;
    }
}
