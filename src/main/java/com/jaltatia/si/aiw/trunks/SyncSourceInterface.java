package com.jaltatia.si.aiw.trunks;

/**
 * A trunk that can be the gateway's clock (sync) source: BRI and DS1 trunks.
 */
public interface SyncSourceInterface {

    /** "Primary", "Secondary" or another value when the trunk is no sync source. */
    public String getSyncSource();

    /** The board location used as the gateway's sync interface. */
    public String getCardLocation();

    public String getLocation();
}
