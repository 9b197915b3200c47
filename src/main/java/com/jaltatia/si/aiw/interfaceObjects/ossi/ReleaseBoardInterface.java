package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

/**
 * Releases the board named by setBoardName. execute() runs the command and getData() returns its
 * result.
 */
public interface ReleaseBoardInterface
       	extends OssiUpdatableInterface {

    /**
     * Returns the board's Name to be release
     *
     * @return String     Board Name
     */
    public String getBoardName() throws OssiNullPointerException;

    /**
     * Sets the board's Name to be release
     *
     * @param s     Board Name
     */
    public void setBoardName(String s);

    /**
     * Returns the status of the operation
     *
     * @return Vector    Contains information about the release operation
     */
    public Vector getData();

    /**
     * execute
     */
    public void execute() throws OssiAdminException;

}
