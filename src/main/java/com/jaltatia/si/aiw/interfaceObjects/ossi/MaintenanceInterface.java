/*
 * Contract for switch-wide maintenance: enable and disable act on all maintenance at once. It adds
 * error-code and result holders and redeclares display, add, change and remove, which the
 * implementation treats as unavailable.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface MaintenanceInterface extends OssiUpdatableInterface {

  /**
   * Method enable.  Enables all maintenance on<br>
   * the switch.
   *
   */
  public void enable() throws OssiAdminException;
  
 /**
  * Disables all maintenance.
  *
  */
  public void disable() throws OssiAdminException;
  
  
  /**
   * Plain holders for an error code and a result string, kept apart from the outcome of enable and
   * disable.
   */
  public String getErrorCode() throws OssiNullPointerException;
  public void setErrorCode(String errorCode);
  public String getResult() throws OssiNullPointerException;
  public void setResult(String result);

  /**
   * Declared here although the maintenance implementation only logs a warning for each.
   */
  public void display() throws OssiAdminException;
  public void add() throws OssiAdminException;
  public void change() throws OssiAdminException;
  public void remove() throws OssiAdminException;

}
