package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

/**
 * An AIW object that allows the execution of trunk busyout operations.
 */
public interface BusyoutTrunkInterface extends OssiUpdatableInterface {

    /**
     * Returns the id of the trunk to be busied out.
     *
     * @throws OssiNullPointerException
     */
    public String getTrunkId() throws OssiNullPointerException;

    /**
     * Sets the id of the trunk to be busied out.
     *
     * @param id
     *            The trunk id to be set.
     */
    public void setTrunkId(String id);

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
