package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCountryInterface;

/** @descr A stub subclass of {@link OssiAdminBase} for System Country. */
public class SysCountryImpl extends OssiAdminBase
                            implements SysCountryInterface {

  /**
   * Getters return fixed sample values and setters discard their argument, so a value passed to a
   * setter is never read back.
   */
  public String getDispCharSet() throws OssiNullPointerException {
    return("");
  }
  public void setDispCharSet(String type) {
  }
  /**
   * The same value 1 comes back for tone detection mode, the dial tone validation timer and both
   * plan numbers.
   */
  public int getToneDetectionMode() throws OssiNullPointerException {
    return(1);
  }
  public void setToneDetectionMode(int mode) {
  }
  public int getDialToneValidationTimer() throws OssiNullPointerException {
    return(1);
  }
  public void setDialToneValidationTimer(int msec) {
  }
  /**
   * Returns an empty string regardless of what setInterdigitPause() was given.
   */
  public String getInterdigitPause() throws OssiNullPointerException {
    return("");
  }
  public void setInterdigitPause(String type) {
  }
  public int getDigitalLossPlan() throws OssiNullPointerException {
    return(1);
  }
  public void setDigitalLossPlan(int opt) {
  }
  public int getDigitalTonePlan() throws OssiNullPointerException {
    return(1);
  }
  public void setDigitalTonePlan(int opt) {
  }

/**
 * Dummy display() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void display() throws OssiAdminException {
  }

/**
 * Dummy add() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void add() throws OssiAdminException {
  }

/**
 * Dummy change() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void change() throws OssiAdminException {
  }

/**
 * Dummy remove() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void remove() throws OssiAdminException {
  }
}
