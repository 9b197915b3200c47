package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

/**
 * An AIW object that allows the execution of board busyout operations.
 */
public interface BusyoutBoardInterface extends OssiUpdatableInterface {

    /**
     * Returns the name of the board to be busied out.
     *
     * @throws OssiNullPointerException
     */
    public String getBoardName() throws OssiNullPointerException;

    /**
     * Sets the name of the board to be busied out.
     *
     * @param name
     *            The board name to be set.
     */
    public void setBoardName(String name);

    /**
     * Returns the results.
     *
     * @return A Vector containing the busyout results.
     */
    public Vector getData();

    /**
     * Executes the busyout.
     *
     * @throws OssiAdminException
     *
     */
    public void execute() throws OssiAdminException;
}
