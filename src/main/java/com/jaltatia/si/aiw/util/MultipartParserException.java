package com.jaltatia.si.aiw.util;

/**
 * A multipart/form-data upload could not be read or saved. The error code tells which.
 */
public class MultipartParserException extends Exception {

  /** The body is not a well-formed multipart/form-data request. */
  public static final int BAD_REQUEST = 1;

  /** An uploaded file could not be written to the upload directory. */
  public static final int WRITE_FAILED = 2;

  private final int m_errorCode;

  public MultipartParserException(int errorCode, String message) {
    super(message);
    m_errorCode = errorCode;
  }

  public int getErrorCode() {
    return m_errorCode;
  }
}
