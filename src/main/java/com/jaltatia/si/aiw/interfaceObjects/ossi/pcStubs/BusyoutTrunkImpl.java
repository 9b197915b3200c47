package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.BusyoutTrunkInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.StatusTrunk;

import java.util.Vector;

/**
 * Busies out a trunk group in the simulation: execute() answers one PASS record for every port
 * that the trunk status simulation (StatusTrunkImpl) reports for the group. display, add, change
 * and remove only log a warning.
 */
public class BusyoutTrunkImpl extends OssiAdminBase implements BusyoutTrunkInterface {

    private static final String TRUNK_ID = "Busyout trunk number";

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

    public void setTrunkId(String id) {
        trunkId = id;
    }

    public Vector getData() {
        return data;
    }

    public void execute() throws OssiAdminException {
        data = portResults(getTrunkId());
    }

    /**
     * One PASS record per port of the trunk group, as StatusTrunkImpl reports the group.
     * @throws OssiAdminException when the id is no trunk group number
     */
    static Vector portResults(String trunkId) throws OssiAdminException {
        StatusTrunkImpl status = new StatusTrunkImpl();
        try {
            status.setTrunkNumber(Integer.parseInt(trunkId.trim()));
        } catch (NumberFormatException e) {
            throw new OssiAdminException(trunkId + " " + INVALID_ENTRY);
        }
        Vector result = new Vector();
        Vector ports = status.getData();
        for (int i = 0; i < ports.size(); i++) {
            BusyoutReleaseData d = new BusyoutReleaseData();
            d.setPort(((StatusTrunk) ports.get(i)).getPort());
            d.setResult(BusyoutReleaseData.PASS);
            result.add(d);
        }
        return result;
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
