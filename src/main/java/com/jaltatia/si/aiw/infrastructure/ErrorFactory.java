package com.jaltatia.si.aiw.infrastructure;

/**
 * The error texts by code, from the bundle AiwErrors. A text may hold {0} where the error data
 * of the session goes.
 */
public class ErrorFactory extends StringFactory {

  public ErrorFactory() {
    super("AiwErrors");
  }

  public String mapError(int code) {
    return get(Integer.toString(code));
  }

  /** The text of the code with the error data put in (or added, when the text has no place). */
  public String format(int code, String data) {
    String text = mapError(code);
    if (data == null || data.length() == 0)
      return text.replace("{0}", "");
    if (text.indexOf("{0}") >= 0)
      return text.replace("{0}", data);
    return text + " " + data;
  }
}
