package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import java.io.IOException;

//  The Exception class for CSU status errors

public class CsuStatusException extends IOException {

  /**
   * Subclass of IOException, so existing IOException handlers also catch it.
   */
  public CsuStatusException() {
  }

  public CsuStatusException(String msg) {
    super(msg);
  }

}
