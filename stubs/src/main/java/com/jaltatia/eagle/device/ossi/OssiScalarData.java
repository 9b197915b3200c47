// A small replacement, written from its callers, for the OSSI client library that can't be had.
package com.jaltatia.eagle.device.ossi;

/**
 * A command that may send one row of values (add and change); values pair with the first field
 * ids in order. Without values it runs like a table command.
 */
public abstract class OssiScalarData extends OssiData {

  public OssiScalarData(OssiTarget ossi, String cmd, String[] fids) {
    super(ossi, cmd, fids);
  }

  public OssiScalarData(OssiTarget ossi, String cmd, String[] fids, String[] values) {
    this(ossi, cmd, fids);
    setScalarDataArray(new String[][] {values});
  }

  /** Only the first row is sent: OSSI changes one form per command. */
  protected void setScalarDataArray(String[][] rows) {
    setDataRow(rows == null || rows.length == 0 ? null : rows[0]);
  }
}
