/*
 * Thrown by AiwTelnetClient.connect when a demanded password change is not answered or is refused.
 */
package com.jaltatia.si.aiw.util;

public class AiwTelnetChangePasswordException extends AiwTelnetException {

  public AiwTelnetChangePasswordException(String message) {
    super(message);
  }
}
