package com.jaltatia.si.aiw.infrastructure;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the user interface, by key, from the bundle AiwStrings.
 */
public class StringFactory {

  private final ResourceBundle m_bundle;

  public StringFactory() {
    this("AiwStrings");
  }

  protected StringFactory(String bundle) {
    m_bundle = ResourceBundle.getBundle(bundle);
  }

  /** The text for the key, or the key itself when the bundle has none. */
  public String get(String key) {
    try {
      return m_bundle.getString(key);
    }
    catch (MissingResourceException e) {
      return key;
    }
  }
}
