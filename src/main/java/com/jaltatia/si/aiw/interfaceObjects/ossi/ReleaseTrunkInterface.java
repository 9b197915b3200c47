package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

/**
 * Releases the trunk set by setTrunkId. execute() runs the command and getData() returns its
 * result.
 */
public interface ReleaseTrunkInterface
       	extends OssiUpdatableInterface {

    /**
     * Returns the Trunk ID to be released
     *
     * @return String     Trunk ID
     */
    public String getTrunkId() throws OssiNullPointerException;

    /**
     * Sets the Trunk ID to be released
     *
     * @param s     trunk ID
     */
    public void setTrunkId(String s);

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
