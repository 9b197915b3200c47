package com.jaltatia.si.aiw.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes the wizard's log through java.util.logging: debug is FINE, info INFO, warning WARNING
 * and error SEVERE. Each line starts with its source. The static methods log under the name
 * "aiw" for the classes that have no logger object; an instance logs under its own name.
 */
public class AiwLogger implements AiwLogWriter {

  private static final AiwLogger DEFAULT = new AiwLogger("aiw");

  private final Logger m_log;

  public AiwLogger(String name) {
    m_log = Logger.getLogger(name);
  }

  private static String source(Object src) {
    if (src == null)
      return "";
    if (src instanceof String)
      return (String) src;
    return src.getClass().getSimpleName();
  }

  private void write(Level level, Object src, Object msg, Throwable t) {
    try {
      m_log.log(level, source(src) + ": " + msg, t);
    }
    catch (RuntimeException e) {
      // logging never stops the caller
    }
  }

  public void debug(Object src, Object msg) {
    write(Level.FINE, src, msg, null);
  }

  public void info(Object src, Object msg) {
    write(Level.INFO, src, msg, null);
  }

  public void warning(Object src, Object msg) {
    write(Level.WARNING, src, msg, null);
  }

  public void error(Object src, Object msg) {
    if (msg instanceof Throwable)
      write(Level.SEVERE, src, ((Throwable) msg).getMessage(), (Throwable) msg);
    else
      write(Level.SEVERE, src, msg, null);
  }

  public void error(Object src, Object msg, Object extra) {
    if (extra instanceof Throwable)
      write(Level.SEVERE, src, msg, (Throwable) extra);
    else
      write(Level.SEVERE, src, msg + " " + extra, null);
  }

  public static void debug(String src, Object msg) {
    DEFAULT.debug((Object) src, msg);
  }

  public static void info(String src, Object msg) {
    DEFAULT.info((Object) src, msg);
  }

  public static void warning(String src, Object msg) {
    DEFAULT.warning((Object) src, msg);
  }

  public static void error(String src, Object msg) {
    DEFAULT.error((Object) src, msg);
  }

  public static void error(String src, Object msg, Throwable t) {
    DEFAULT.error((Object) src, msg, (Object) t);
  }
}
