/*
 * Checked exception, with message only, for each failed SNMP GET in AiwSnmpAgent.sendGetRequest.
 */
package com.jaltatia.si.aiw.util;

public class AiwSnmpException extends Exception {

  public AiwSnmpException(String message) {
    super(message);
  }
}
