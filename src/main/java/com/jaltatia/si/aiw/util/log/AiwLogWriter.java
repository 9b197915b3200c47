package com.jaltatia.si.aiw.util.log;

/**
 * The logger handed to pages and interface objects. The source is the object (or file name)
 * that logs; the message may be any object and is written with its string form.
 */
public interface AiwLogWriter {

  void debug(Object src, Object msg);

  void info(Object src, Object msg);

  void warning(Object src, Object msg);

  void error(Object src, Object msg);

  /** The third argument is a Throwable (its stack trace is logged) or extra text. */
  void error(Object src, Object msg, Object extra);
}
