package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TerminalParametersInterface;

/** @descr A stub subclass of {@link OssiAdminBase} for Terminal Parameters. */
public class TerminalParametersImpl extends OssiAdminBase
                                implements TerminalParametersInterface {

  /**
   * Every type yields 1; the type argument is not range-checked.
   */
  public int getBaseParameterSet(int type) throws OssiNullPointerException {
    return(1);
  }

  /**
   * Discards both arguments, so a later getBaseParameterSet() still returns 1.
   */
  public void setBaseParameterSet(int type, int opt) {
  }

  private void setBaseParameterSet(int type, int opt, boolean modified) {
  }

  /**
   * Every type reports false, and setCustomizeParameters() does not change that.
   */
  public boolean getCustomizeParameters(int type) throws OssiNullPointerException {
    return(false);
  }

  public void setCustomizeParameters(int type, boolean onOff) {
  }

  private void setCustomizeParameters(int type, boolean onOff, boolean modified) {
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
