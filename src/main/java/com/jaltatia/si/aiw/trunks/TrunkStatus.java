package com.jaltatia.si.aiw.trunks;

import java.util.Vector;

/**
 * TrunkStatus is a simple data structure to hold trunk port status information.
 *
 */
public class TrunkStatus {

    Vector portStatusVector;

    /**
     * Constructor of this class.
     */
    public TrunkStatus() {
        portStatusVector = new Vector();
    }

    /**
     * Method setPortStatusVector sets the port status vector.
     *
     * @param portStatusVector
     * is the port status vector
     */
    public void setPortStatusVector(Vector portStatusVector) {
        // The setter stores the given Vector itself and accepts null, so the getter can then
        // return null instead of the empty Vector made by the constructor.
        this.portStatusVector = portStatusVector;
    }

    /**
     * Method getPortStatusVector retrieves the port status vector.
     *
     * @return Vector is the port status vector
     */
    public Vector getPortStatusVector() {
        return portStatusVector;
    }

}
