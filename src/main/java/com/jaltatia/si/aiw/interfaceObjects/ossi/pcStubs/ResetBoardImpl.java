package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ResetBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListConfigData;

import java.util.Vector;

/**
 * Resets a board in the simulation. run(location) answers one result: PASS for a board that the
 * configuration simulation (ListConfigTrunkImpl) lists at that location, NO BOARD otherwise. The
 * updatable operations do nothing.
 */
public class ResetBoardImpl extends OssiAdminBase implements ResetBoardInterface {

    public Vector run(String arg) throws OssiAdminException {
        String result = BusyoutReleaseData.NO_BOARD;
        String mtceName = "";
        Vector boards = new ListConfigTrunkImpl().getData();
        for (int i = 0; i < boards.size(); i++) {
            ListConfigData board = (ListConfigData) boards.get(i);
            if (board.getLocation().equalsIgnoreCase(arg.trim())
                    && !board.getVintage().equals("no board")) {
                result = BusyoutReleaseData.PASS;
                // e.g. "DS1 MM" gives "MG_DS1"
                mtceName = "MG_" + board.getType().split(" ")[0];
            }
        }
        Vector v = new Vector();
        v.addElement(new TestResultData(arg, mtceName, "", "", result, ""));
        return v;
    }

    public void display() throws OssiAdminException {
    }

    public void add() throws OssiAdminException {
    }

    public void change() throws OssiAdminException {
    }

    public void remove() throws OssiAdminException {
    }
}
