package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * <p>
 * Title: AAR Analysis Interface Object
 * </p>
 * <p>
 * Description: Ossi Encapsulated interface
 * </p>
 */
public interface AARAnalysisInterface extends OssiUpdatableInterface {

    /**
     * This is the argument for the display and change commands; rows of the result are addressed
     * by index.
     */
    public String getAARArgument() throws OssiNullPointerException;

    public void setAARArgument(String arg);

    public AARAnalysisData getAARAnalysisData(int index)
            throws OssiNullPointerException;

    public void setAARAnalysisData(int index, AARAnalysisData data);

}
