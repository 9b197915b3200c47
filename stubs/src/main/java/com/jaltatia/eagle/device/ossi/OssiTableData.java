// A small replacement, written from its callers, for the OSSI client library that can't be had.
package com.jaltatia.eagle.device.ossi;

/** A command that sends no values: a display, list, remove or maintenance command. */
public abstract class OssiTableData extends OssiData {

  public OssiTableData(OssiTarget ossi, String cmd, String[] fids) {
    super(ossi, cmd, fids);
  }
}
