package com.jaltatia.si.aiw.infrastructure;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * The default values of the telephony, system parameter and trunk configuration: a resource
 * bundle per country (AIWTelephonyBundle, AIWSysParamsBundle, AIWTrunkBundle) or an imported
 * custom template bundle.
 */
public class ParameterFactory {

  private static final ResourceBundle.Control NO_FALLBACK =
      ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

  private ResourceBundle m_bundle;

  public ParameterFactory() {
  }

  /** The bundle of the default locale. */
  public ParameterFactory(String baseName, AiwLogWriter logger) {
    this(baseName, Locale.ROOT, logger);
  }

  /**
   * The bundle for the locale; keys the country file lacks come from the base file.
   * @throws MissingResourceException when there is no such bundle
   */
  public ParameterFactory(String baseName, Locale locale, AiwLogWriter logger) {
    m_bundle = ResourceBundle.getBundle(baseName, locale, NO_FALLBACK);
    logger.debug(this, "Loaded " + baseName + " for " + locale);
  }

  /**
   * Uses a custom template bundle, written in en_US by the template import.
   * @throws MissingResourceException when there is no such bundle
   */
  public void setCustomBundle(String bundleName, AiwLogWriter logger) {
    // an import may have written a numbered copy again since a bundle of its name was loaded
    ResourceBundle.clearCache(getClass().getClassLoader());
    m_bundle = ResourceBundle.getBundle(bundleName, Locale.US, NO_FALLBACK);
    logger.debug(this, "Loaded custom bundle " + bundleName);
  }

  /** The value of the key, or null when there is none. */
  public String get(String key) {
    try {
      return m_bundle.getString(key);
    }
    catch (MissingResourceException e) {
      return null;
    }
  }

  /**
   * For keys like "COR.station.5.FRL", the distinct numbers at position pos of the keys whose
   * second token is the type (ignoring case), in the order first met.
   */
  public Vector getPropertyNumbers(String type, int pos) {
    Vector numbers = new Vector();
    for (Enumeration e = m_bundle.getKeys(); e.hasMoreElements();) {
      String[] tokens = ((String) e.nextElement()).split("\\.");
      if (tokens.length > pos && tokens[1].equalsIgnoreCase(type) && tokens[pos].matches("\\d+")
          && !numbers.contains(tokens[pos]))
        numbers.add(tokens[pos]);
    }
    return numbers;
  }
}
