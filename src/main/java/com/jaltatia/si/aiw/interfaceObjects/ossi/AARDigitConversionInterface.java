package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * <p>
 * Title: AARDigitConversion Interface Object
 * </p>
 * <p>
 * Description: Encapsulated Ossi Interface for the respective PBX
 * </p>
 */
public interface AARDigitConversionInterface extends OssiUpdatableInterface {
  /**
   * This is the argument for the display and change commands; rows of the result are addressed by
   * index.
   */
  public void setArgument(String arg);

  public DigitConversionData getDigitConversionData(int index)
        throws OssiNullPointerException;

  public void setDigitConversionData(int index, DigitConversionData data);
}
