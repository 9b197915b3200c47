/*
 * Turns all maintenance on the switch on or off, each through one command object sent over the
 * inherited ossiConn connection. Any exception from a command goes through parseOssiError. If the
 * parsed text equals SUCCESS, the exception counts as a normal finish and is swallowed. Otherwise
 * the raw message is logged and the parsed text is rethrown as OssiAdminException. The display,
 * add, change and remove operations only log a warning, and enable and disable never touch the
 * errorCode or result fields.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisableAllMaintenance;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CEnableAllMaintenance;

public class MaintenanceImpl extends OssiAdminBase implements
        MaintenanceInterface {

  private String errorCode = null;
  private String result = null;
  /**
   * Compared after trimming and ignoring case, so " command successfully completed " also counts
   * as success.
   */
  private static final String SUCCESS =
      "Command successfully completed";

  /**
   * Implemented enableAll for MaintenanceInterface
   *
   *
   */
  public void enable() throws OssiAdminException {
    try {
      getLogger().info(this, "Turning on all maintenance...");
      CEnableAllMaintenance enable = new CEnableAllMaintenance(ossiConn);
      enable.retrieve();
    }
    catch (Exception e) {
      // A command can report its outcome through an exception, so the message is parsed before
      // deciding whether this is a failure.
      String errMsg = e.getMessage();
      String result = parseOssiError(errMsg);
      // Only text other than SUCCESS is an error; the log keeps the unparsed message while the
      // thrown exception carries the parsed one.
      if (!result.trim().equalsIgnoreCase(SUCCESS)) {
        getLogger().error(this, getClass().getName() + ":" + errMsg);
        throw new OssiAdminException(result);
      }
    }
  }

  /**
   * Implemented disableAll for MaintenanceInterface
   *
   *
   */
  public void disable() throws OssiAdminException {
    try {
      getLogger().info(this, "Turning off all maintenance...");
      CDisableAllMaintenance disable = new CDisableAllMaintenance(ossiConn);
      disable.retrieve();
    }
    catch (Exception e) {
      // Same handling as enable: a parsed SUCCESS message is swallowed, and any other message is
      // logged and rethrown.
      String errMsg = e.getMessage();
      String result = parseOssiError(errMsg);
      if (!result.trim().equalsIgnoreCase(SUCCESS)) {
        getLogger().error(this, getClass().getName() + ":" + errMsg);
        throw new OssiAdminException(result);
      }
    }
  }

  /**
   * Returns whatever setErrorCode last stored, or null if it was never called.
   */
  public String getErrorCode() throws OssiNullPointerException {
    return errorCode;
  }


  public void setErrorCode(String errorCode) {
    this.errorCode = errorCode;
  }


  public String getResult() throws OssiNullPointerException {
    return result;
  }


  public void setResult(String result) {
    this.result = result;
  }

  // Not valid operations for maintenance interface

  public void display() throws OssiAdminException {
    // These operations return normally after the warning, so a caller gets no exception and no
    // command is sent.
    getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
  }

  public void add() throws OssiAdminException {
    getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
  }

  public void change() throws OssiAdminException {
    getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
  }

  public void remove() throws OssiAdminException {
    getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
  }

}
