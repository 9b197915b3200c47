package com.jaltatia.si.aiw.interfaceObjects;

import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Base of every interface object: holds the logger that InterfaceFactory hands in.
 */
public abstract class InterfaceBase {

  protected AiwLogWriter m_logger;

  public AiwLogWriter getLogger() {
    return m_logger;
  }

  public void setLogger(AiwLogWriter logger) {
    m_logger = logger;
  }
}
