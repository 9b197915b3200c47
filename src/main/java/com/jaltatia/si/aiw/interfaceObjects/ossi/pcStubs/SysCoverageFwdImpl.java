package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCoverageFwdInterface;

/** @descr A stub subclass of {@link OssiAdminBase} for System Coverage/Forwarding. */
public class SysCoverageFwdImpl extends OssiAdminBase
                                implements SysCoverageFwdInterface {

  /**
   * Fixed sample values: both no-answer intervals are 2 and the caller response interval is 4.
   * None of the setters stores anything.
   */
  public int getLocalCvgSubseqRedirCFWDNoAnsInterval() throws OssiNullPointerException {
    return(2);
  }
  public void setLocalCvgSubseqRedirCFWDNoAnsInterval(int rings) {
  }
  public int getOffNetCvgSubseqRedirCFWDNoAnsInterval() throws OssiNullPointerException {
    return(2);
  }
  public void setOffNetCvgSubseqRedirCFWDNoAnsInterval(int rings) {
  }
  public int getCoverageCallerResponseInterval() throws OssiNullPointerException {
    return(4);
  }
  public void setCoverageCallerResponseInterval(int sec) {
  }
  /**
   * The threshold is a String, not an int, so a caller that compares it numerically must parse "1"
   * itself.
   */
  public String getThresholdBlkOffNetRedirIncomingTrkCalls() throws OssiNullPointerException {
    return("1");
  }
  public void setThresholdBlkOffNetRedirIncomingTrkCalls(String opt) {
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
