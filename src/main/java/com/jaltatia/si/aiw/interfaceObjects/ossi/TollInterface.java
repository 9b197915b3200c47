/*
 * Contract for a toll table object: a toll argument, plus reading and writing row data by index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface TollInterface extends OssiUpdatableInterface {

    public String getTollArgument();
    
    public void setTollArgument(String arg);

    public TollData getTollData(int index)throws OssiNullPointerException;
    
    public void setTollData(int index, TollData data);
    
}
