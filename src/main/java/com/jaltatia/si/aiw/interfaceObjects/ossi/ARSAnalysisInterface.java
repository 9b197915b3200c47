package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * <p>
 * Title: ARS Analysis Interface Object
 * </p>
 * <p>
 * Description: Ossi Encapsulated interface
 * </p>
 */
public interface ARSAnalysisInterface extends OssiUpdatableInterface {

    /**
     * This is the argument for the display and change commands; rows of the result are addressed
     * by index.
     */
    public String getARSArgument() throws OssiNullPointerException;

    public void setARSArgument(String arg);

    public ARSAnalysisData getARSAnalysisData(int index)
            throws OssiNullPointerException;

    public void setARSAnalysisData(int index, ARSAnalysisData data);

}
