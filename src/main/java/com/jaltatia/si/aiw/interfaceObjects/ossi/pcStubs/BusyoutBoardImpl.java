/*
 * Implements BusyoutBoardInterface by keeping board name, error code and result in plain fields
 * and reporting a single passing result from getData. The busyout command itself does nothing
 * here, and display, add, change and remove only log a warning.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.BusyoutBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;
import com.jaltatia.si.aiw.trunks.TrunkConstants;

import java.util.Vector;

public class BusyoutBoardImpl extends OssiAdminBase implements BusyoutBoardInterface, TrunkConstants {

    /**
     * All three fields start null and change only through their setters, so the getters return
     * null until set.
     */
    private String boardName = null;
    private String errorCode = null;
    private String result = null;

    /**
     * Builds a new Vector on each call holding one BusyoutReleaseData whose result is "PASS". It
     * does not read the result field, so setResult has no effect on it.
     */
    public Vector getData() {
        Vector v = new Vector();
        BusyoutReleaseData d = new BusyoutReleaseData();
        d.setResult("PASS");
        v.add(d);
        return v;
    }

    public String getBoardName() throws OssiNullPointerException {
        return this.boardName;
    }

    public void setBoardName(String d) {
        this.boardName = d;
    }

    public String getErrorCode() throws OssiNullPointerException {
        return this.errorCode;
    }

    public void setErrorCode(String d) {
        this.errorCode = d;
    }

    public String getResult() throws OssiNullPointerException {
        return this.result;
    }

    public void setResult(String d) {
        this.result = d;
    }

    public void execute() throws OssiAdminException {}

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

    /**
     * Reads through the getters inside a try block, and if either throws, the exception is dropped
     * and the empty string is returned. Unset fields print as "null", for example " Result=null".
     */
    public String toString() {
        String CR = "\n";
        String s = "";
        try {
            s = "BusyoutBoardImpl:" + CR +
                " Result=" + getResult() + CR +
                " Error code=" + getErrorCode() + CR;
        }
        catch (Exception e) {}
        return s;
    }
}
