/*
 * Declares per-type access to a base parameter set number and a customize flag; the int type
 * argument takes one of the three constants below, which the implementation uses to pick field
 * identifiers.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface TerminalParametersInterface
        extends OssiUpdatableInterface {

    public static final int TYPE_302_603_606 = 1;
    public static final int TYPE_6400_607A1_4600_2420 = 3;
    public static final int TYPE_8400 = 2;

    public int getBaseParameterSet(int type) throws OssiNullPointerException;

    public void setBaseParameterSet(int type, int parameterSet);

    public boolean getCustomizeParameters(int type) throws OssiNullPointerException;

    public void setCustomizeParameters(int type, boolean customize);

}
