package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CBusyout;

import java.util.Vector;

public class BusyoutTrunkImpl extends OssiAdminBase implements BusyoutTrunkInterface {

    private static String BUSYOUT = "Busyout ";

    private static String TRUNK_ID = BUSYOUT + "trunk number";

    /**
     * Per instance, so each object busies out its own trunk id. The empty default makes execute()
     * fail until an id is set.
     */
    private String trunkId = "";

    /**
     * Per instance, so only this instance's execute() replaces the results it returns.
     */
    private Vector data = null;

    public String getTrunkId() throws OssiNullPointerException {
        // Only an empty id is rejected; null is returned as is.
        if (trunkId != null && trunkId.equals("") == true) {
            getLogger().error(this, TRUNK_ID + ERROR1);
            throw new OssiNullPointerException();
        }
        return trunkId;
    }

    public void setTrunkId(String id) {
        trunkId = id;
    }

    public Vector getData() {
        return data;
    }

    public void execute() throws OssiAdminException {
        try {
            String cmd = "busyout trunk  " + getTrunkId();
            CBusyout result = new CBusyout(ossiConn, cmd);
            // Replaced only on success. A failed execute() keeps the previous result.
            data = result.retrieve();
        } catch (Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    /** not applicable */
    public void display() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }

    /** not applicable */
    public void add() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }

    /** not applicable */
    public void change() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
    }

    /** not applicable */
    public void remove() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }
}
