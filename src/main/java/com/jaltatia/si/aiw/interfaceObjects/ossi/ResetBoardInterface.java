/*
 * Declares a board reset that takes a command argument and returns a Vector of results.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

public interface ResetBoardInterface
       	extends OssiUpdatableInterface {

    /**
     * run
     */
    public Vector run(String arg) throws OssiAdminException;

}
