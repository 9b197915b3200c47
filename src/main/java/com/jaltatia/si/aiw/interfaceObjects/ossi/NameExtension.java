package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Class that represents a name/extension pair.
 */
public class NameExtension extends TypeValue {
  
  /**
   * Constructor.
   * @param name The name to set in the name field.
   * @param ext The extension to set in the extension field.
   */
  public NameExtension(String name, String ext) {
    // TypeValue takes the type first, so the extension is held as the type and the name as the
    // value. Note the reversed argument order compared with this constructor.
    super(ext, name);
  }

  /**
   * Gets the extension of this pair.
   * @return A String representing the extension of this pair.
   */
  public String getExtension() {
    // The extension is read back from the type slot set by the constructor.
    return getType();
  }

  /**
   * Sets the extension of this pair.
   * @param ext A String specifying the extension of this pair.
   */
  public void setExtension(String ext) {
    setType(ext);
  }

  /**
   * Gets the name of this pair.
   * @return A String representing the name of this pair.
   */
  public String getName() {
    // The name is read back from the value slot.
    return getValue();
  }

  /**
   * Sets the name of this pair.
   * @param name A String specifying the name of this pair.
   */
  public void setName(String name) {
    setValue(name);
  }  
  
  
}
