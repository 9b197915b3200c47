/*
 * Declares how to set the table argument and how to read or write one numbered row of
 * public-unknown-numbering data on an updatable OSSI object.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface PublicUnknownNumberingInterface
       	extends OssiUpdatableInterface {

    /**
     * setArgument
     */
    public void setArgument(String arg);

	/**
     * getPublicUnknownNumberingData
     */
    public PublicUnknownNumberingData getPublicUnknownNumberingData(int index)
    throws OssiNullPointerException;

	/**
     * setPublicUnknownNumberingData
     */
    public void setPublicUnknownNumberingData(int index, PublicUnknownNumberingData data);

}
