package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * A pair of a type and a value, as the call server shows them side by side in one list row
 * (a button and its number, a signal type and its value). The value is "" when not given.
 */
public class TypeValue implements java.io.Serializable {

  private String m_type;

  private String m_value;

  public TypeValue(String type) {
    this(type, "");
  }

  public TypeValue(String type, String value) {
    m_type = type;
    m_value = value;
  }

  public String getType() {
    return m_type;
  }

  public void setType(String type) {
    m_type = type;
  }

  public String getValue() {
    return m_value;
  }

  public void setValue(String value) {
    m_value = value;
  }
}
