/*
 * Stands in for the clear-measurements command on a DS1 location. The run, display, add, change
 * and remove methods all have empty bodies, so each call returns at once without reading or
 * changing any state and without throwing the declared OssiAdminException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ClearMeasurementsDs1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;

/**
 * Implements the OSSI clear measurements ds1 <location> command.
 * 
 */

public class ClearMeasurementsDs1Impl extends OssiAdminBase
		implements ClearMeasurementsDs1Interface {

  /**
   * Holds the command word followed by a single space.
   */
  private static final String CMD = "ClearMeasurementsDs1 ";

  private static final String SUCCESS = "Command successfully completed";

  /*
   * (non-Javadoc)
   * 
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#run(java.lang.String,
   *      java.lang.String)
   */
  public void run(String command, String location) throws OssiAdminException {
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
   * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase#remove()
   */
  public void remove() throws OssiAdminException {
  }

}
