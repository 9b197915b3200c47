/*
 * Being an IOException, telnet failures pass connect's catch, which disconnects before rethrowing.
 */
package com.jaltatia.si.aiw.util;

import java.io.IOException;

public class AiwTelnetException extends IOException {

  public AiwTelnetException(String message) {
    super(message);
  }
}
