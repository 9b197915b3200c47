/*
 * Contract for reading and writing the tone generation form: the base tone generator set as an
 * int, and each tone's parameters by tone number.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface ToneGenerationInterface extends OssiUpdatableInterface {

    public int getBaseToneGenSet() throws OssiNullPointerException;
    
    public void setBaseToneGenSet(int opt);
    
    public ToneParameter getToneParameters(int toneNum) throws OssiNullPointerException;
    
    public void setToneParameters(int toneNum, ToneParameter tone);
    
}
