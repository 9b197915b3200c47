package com.jaltatia.si.aiw.infrastructure;

/**
 * The saved session could not be written.
 */
public class SessionIOException extends SessionException {

  public SessionIOException(String message) {
    super(message);
  }
}
