package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * An AIW object that allows manipulation of ARS digit conversions.
 */
public interface ARSDigitConversionInterface extends OssiUpdatableInterface {

    /*
     * in order to build the proper command to submit to the Definity unit,
     * we need to have the argument.
     */
    public void setArgument(String arg);

    /**
     * Returns the contents of the digit conversion at the indicated index.
     *
     * @param index
     * @throws OssiNullPointerException
     */
    public DigitConversionData getDigitConversionData(int index)
            throws OssiNullPointerException;

    /**
     * Sets the contents of the digit conversion at the indicated index.
     *
     * @param index
     */
    public void setDigitConversionData(int index, DigitConversionData data);
}
