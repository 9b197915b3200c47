package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRelease;

import java.util.Vector;

/**
 * Releases one trunk by ID. display, add, change and remove only log a warning.
 */
public class ReleaseTrunkImpl extends OssiAdminBase
implements ReleaseTrunkInterface {

    private static String BUSYOUT = "Busyout ";
    private static String TRUNK_ID = BUSYOUT + "trunk number";

    private String trunkId = "";
    /**
     * Null until execute() succeeds. A failed execute leaves the previous result in place.
     */
    private Vector data;

    /**
     * Constructor
     */
    public ReleaseTrunkImpl() {

    }
    //end of constructor

    ///////////////////////////////Get/Set Accessors////////////////////////////////
    /**
     * Returns the Trunk ID to be released
     *
     * @return String     Trunk ID
     */
    public String getTrunkId() throws OssiNullPointerException {
    	// An empty ID is rejected before any command is built.
    	if (trunkId != null && trunkId.equals("")) {
            getLogger().error(this, TRUNK_ID + ERROR1);
            throw new OssiNullPointerException();
    	}
        return trunkId;
    }

    /**
     * Sets the Trunk ID to be released
     *
     * @param s     trunk ID
     */
    public void setTrunkId(String s) {
        trunkId = s;
    }

    /**
     * Returns the status of the operation
     *
     * @return Vector    Contains information about the release operation
     */
    public Vector getData(){
    	return data;
    }
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * execute
     */
    public void execute() throws OssiAdminException {
    	try {
    		// The command text is the fixed prefix followed by the trunk ID.
    		String cmd = "release trunk  " + getTrunkId();

            CRelease result = new CRelease(ossiConn, cmd);
            data = result.retrieve();

        } catch (Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }
    //end of execute

    /**
     * display
     */
    public void display() throws OssiAdminException {
    	// Does nothing but log a warning; no exception is thrown.
    	getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }

    /**
     * add
     */
    public void add()  throws OssiAdminException {
    	getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }

    /**
     * change
     */
    public void change() throws OssiAdminException {
    	getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
    }

    /**
     * remove
     */
    public void remove() throws OssiAdminException {
    	getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }
}
