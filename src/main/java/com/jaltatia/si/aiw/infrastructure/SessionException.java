package com.jaltatia.si.aiw.infrastructure;

/**
 * A session value that is asked for or set under a name the session does not know.
 */
public class SessionException extends Exception {

  public SessionException(String message) {
    super(message);
  }
}
