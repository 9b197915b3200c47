/*
 * Declares a test runner chosen by a code from 1 to 7 plus an argument, with results read through
 * getResult as a Vector whose elements, in the implementation, are TestResultData.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

public interface TestInterface
        extends OssiNonUpdatableInterface {

    public static final int BOARD = 1;
    public static final int DS1_LOOP = 2;
    public static final int LICENSE = 3;
    public static final int MO = 4;
    public static final int SIGNALING_GROUP = 5;
    public static final int STATION = 6;
    public static final int TRUNK = 7;

    public void setCommand(int command);

    public void setArgument(String argument);

    public void setUnitTestResult(String test, String result, String errorCode);

    public Vector getResult() throws OssiNullPointerException;

}
