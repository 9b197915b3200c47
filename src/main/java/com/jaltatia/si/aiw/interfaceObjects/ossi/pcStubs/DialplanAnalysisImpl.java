/*
 * Holds up to SIZE dial-plan analysis entries in a fixed array addressed by a 1-based index. The
 * array is filled either by callers through the setter or by display with five sample rows. Add,
 * change and remove do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Implements the OSSI display dialplan-analysis command.
 * 
 */

public class DialplanAnalysisImpl extends OssiAdminBase
		implements DialplanAnalysisInterface {

  /**
   * Capacity of the table; valid indexes run from 1 to 60.
   */
  private static final int SIZE = 60;

  private DialplanAnalysisData[] data = new DialplanAnalysisData[SIZE];

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface#getDialplanAnalysisData(int)
   */
  public DialplanAnalysisData getDialplanAnalysisData(int index)
      throws OssiNullPointerException {

    // Converts the 1-based index to an array slot, so index 1 reads data[0].
    index--;

    // Index 0 becomes -1 and index 61 becomes 60, and both are rejected. An empty slot also
    // throws, so a caller cannot tell an out-of-range index from an unset one.
    if (index >= SIZE || index < 0 || data[index] == null)
      throw new OssiNullPointerException();

    return data[index];
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface#setDialplanAnalysisData(int,
   *      com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisData)
   */
  public void setDialplanAnalysisData(int index,
      DialplanAnalysisData dialplanAnalysisData) {

    // No range check is made here: index 0 or 61 raises ArrayIndexOutOfBoundsException, and
    // passing null empties the slot so the getter later throws.
    data[index - 1] = dialplanAnalysisData;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#add()
   */
  public void add() throws OssiAdminException {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#change()
   */
  public void change() throws OssiAdminException {
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#display()
   */
  public void display() throws OssiAdminException {
    // Fills indexes 1 to 5, overwriting anything set there, and leaves indexes 6 to 60 unchanged.
    data[0] = new DialplanAnalysisData("0", 3, "fac");
    data[1] = new DialplanAnalysisData("1", 3, "fac");
    data[2] = new DialplanAnalysisData("1", 4, "ext");
    data[3] = new DialplanAnalysisData("9", 1, "fac");
    data[4] = new DialplanAnalysisData("*", 4, "dac");

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#remove()
   */
  public void remove() throws OssiAdminException {
  }

}
