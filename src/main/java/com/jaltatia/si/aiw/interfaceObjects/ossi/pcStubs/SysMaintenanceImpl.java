package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysMaintenanceInterface;

/** @descr A stub subclass of {@link OssiAdminBase} for System Maintenance. */
public class SysMaintenanceImpl extends OssiAdminBase
                                implements SysMaintenanceInterface {

  /**
   * Returns a single "hh:mm" string, while setStartTime() takes hour and minute separately. A
   * caller round-tripping must split "12:34" into "12" and "34", and the setter discards both
   * anyway.
   */
  public String getStartTime() throws OssiNullPointerException {
    return("12:34");
  }
  public void setStartTime(String hr, String min) {
  }

  /**
   * Translation audit reports enabled, while the three ...WnDetected options below all report
   * disabled.
   */
  public boolean getEnableTranslationAudit() throws OssiNullPointerException {
    return(true);
  }
  public void setEnableTranslationAudit(boolean onOff) {
  }

  public boolean getDispWarningWnDetected() throws OssiNullPointerException {
    return(false);
  }
  public void setDispWarningWnDetected(boolean onOff) {
  }

  public boolean getAlarmWnDetected() throws OssiNullPointerException {
    return(false);
  }
  public void setAlarmWnDetected(boolean onOff) {
  }

  public boolean getBlockSaveTransWnDetected() throws OssiNullPointerException {
    return(false);
  }
  public void setBlockSaveTransWnDetected(boolean onOff) {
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
