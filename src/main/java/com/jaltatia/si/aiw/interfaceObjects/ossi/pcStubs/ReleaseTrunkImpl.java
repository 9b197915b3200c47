package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ReleaseTrunkInterface;

import java.util.Vector;

/**
 * Releases a trunk group in the simulation: execute() answers one PASS record for every port
 * that the trunk status simulation (StatusTrunkImpl) reports for the group. display, add, change
 * and remove only log a warning.
 */
public class ReleaseTrunkImpl extends OssiAdminBase implements ReleaseTrunkInterface {

    private static final String TRUNK_ID = "Release trunk number";

    private String trunkId = "";

    /** Null until execute() succeeds. */
    private Vector data = null;

    public String getTrunkId() throws OssiNullPointerException {
        if (trunkId != null && trunkId.equals("")) {
            getLogger().error(this, TRUNK_ID + ERROR1);
            throw new OssiNullPointerException();
        }
        return trunkId;
    }

    public void setTrunkId(String s) {
        trunkId = s;
    }

    public Vector getData() {
        return data;
    }

    public void execute() throws OssiAdminException {
        data = BusyoutTrunkImpl.portResults(getTrunkId());
    }

    public void display() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }

    public void add() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }

    public void change() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
    }

    public void remove() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }
}
