/*
 * Runs a busyout board command: setBoardName stores the name, and execute() builds the command
 * text from it, sends it through CBusyout and keeps the returned Vector for getData. The four
 * standard operations only log a warning.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CBusyout;

import java.util.Vector;

public class BusyoutBoardImpl extends OssiAdminBase implements BusyoutBoardInterface {

    private static String BUSYOUT = "Busyout ";

    private static String BOARD_NAME = BUSYOUT + "Board name";

    /**
     * Per instance, so setting it on one changes only what that instance's execute() sends.
     * The empty default makes execute() fail until a name is set.
     */
    private String boardName = "";

    /**
     * Null until the first execute() that succeeds; a failed execute() leaves the previous results
     * in place.
     */
    private Vector data = null;

    public String getBoardName() throws OssiNullPointerException {
        // Only the exact empty string is rejected; null passes the check and is returned.
        if (boardName != null && boardName.equals("") == true) {
            getLogger().error(this, BOARD_NAME + ERROR1);
            throw new OssiNullPointerException();
        }
        return boardName;
    }

    public void setBoardName(String name) {
        boardName = name;
    }

    public Vector getData() {
        return data;
    }

    public void execute() throws OssiAdminException {
        try {
            // For a board named 01A05 the text is "busyout board  01A05", with two spaces;
            // getBoardName throws first if no name was set, and the catch wraps that too.
            String cmd = "busyout board  " + getBoardName();
            CBusyout result = new CBusyout(ossiConn, cmd);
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
