package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

/**
 * A firmware image could not be downloaded to a gateway module. Not a subclass of
 * AiwTelnetException, so callers handle telnet failures and download failures apart.
 */
public class FirmwareDownloadException extends Exception {

  public FirmwareDownloadException(String msg) {
    super(msg);
  }
}
