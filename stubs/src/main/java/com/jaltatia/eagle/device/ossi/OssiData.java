// A small replacement, written from its callers, for the OSSI client library that can't be had.
package com.jaltatia.eagle.device.ossi;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * One OSSI command and its answer. retrieve() sends the command with its field ids and data row
 * and hands each returned record to processRow; the non-null results are collected, a returned
 * collection being added element by element.
 */
public abstract class OssiData {

  protected OssiTarget ossi;
  protected Vector data = new Vector();

  private String command;
  private String[] fids;
  private String[] dataRow;

  public OssiData(OssiTarget ossi) {
    this.ossi = ossi;
  }

  OssiData(OssiTarget ossi, String command, String[] fids) {
    this(ossi);
    this.command = command;
    this.fids = fids;
  }

  void setDataRow(String[] row) {
    dataRow = row;
  }

  public Vector retrieve() throws Exception {
    Vector rs = ossi.send(command, fids, dataRow);
    data.removeAllElements();
    int last = rs.size() - 1;
    for (int i = 1; i <= last; i++) {
      Object row = processRow((String[]) rs.elementAt(i), i == 1, i == last);
      if (row instanceof Collection) {
        for (Iterator it = ((Collection) row).iterator(); it.hasNext();) {
          Object o = it.next();
          if (o != null) {
            data.addElement(o);
          }
        }
      } else if (row != null) {
        data.addElement(row);
      }
    }
    return data;
  }

  /** Turns one returned record (values in field id order) into the caller's object, or null. */
  protected abstract Object processRow(String[] row, boolean isFirstRow, boolean isLastRow);

  /** A field value as text: trimmed, and "" for a missing one. */
  protected static String strValue(String value) {
    return value == null ? "" : value.trim();
  }
}
