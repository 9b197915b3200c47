/*
 * Keeps one coverage path in plain fields and never talks to a switch: setters store values,
 * getters return them, and add, change, display and remove do nothing. Only a single coverage
 * point is held, so the point number passed to getCoveragePoint does not affect the result. None
 * of the getters here throws the declared OssiNullPointerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Implements the OSSI display coverage-path <location> command
 * 
 */

public class CoveragePathImpl extends OssiAdminBase
		implements CoveragePathInterface {

  /**
   * Zero until setNumber is called, as are the other int fields; huntGroup starts as null.
   */
  private int coveragePathNumber;

  private int pointNumber;

  /**
   * Text of the one stored coverage point, which getCoveragePoint returns as is, including null
   * before any set.
   */
  private String huntGroup = null;

  private int numberOfRings;

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface#getNumber()
   */
  public int getNumber() throws OssiNullPointerException {
    return coveragePathNumber;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface#setNumber(int)
   */
  public void setNumber(int number) {
    coveragePathNumber = number;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface#getNumberOfRings()
   */
  public int getNumberOfRings() throws OssiNullPointerException {
    return this.numberOfRings;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface#setNumberOfRings(int)
   */
  public void setNumberOfRings(int number) {
    this.numberOfRings = number;
  }

  private void setNumberOfRings(int number, boolean isModified) {

  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface#getCoveragePoint(int)
   */
  public String getCoveragePoint(int number) throws OssiNullPointerException {
    // For example, after setCoveragePoint(3, "h1"), both getCoveragePoint(1) and
    // getCoveragePoint(3) return "h1".
    return huntGroup;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.CoveragePathInterface#setCoveragePoint(int,
   *      java.lang.String)
   */
  public void setCoveragePoint(int pointNumber, String point) {
    // Each call overwrites the previous point number and text, so only the last point set is kept.
    this.pointNumber = pointNumber;
    this.huntGroup = point;
  }

  private void setCoveragePoint(int pointNumber, String point,
      boolean isModified) {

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
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#remove()
   */
  public void remove() throws OssiAdminException {
  }

}
