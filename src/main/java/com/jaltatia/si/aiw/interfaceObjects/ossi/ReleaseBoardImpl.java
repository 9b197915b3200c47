package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRelease;

import java.util.Vector;

/**
 * Releases one board by name. display, add, change and remove only log a warning.
 */
public class ReleaseBoardImpl extends OssiAdminBase
implements ReleaseBoardInterface {

    private static String RELEASE = "Release ";
    private static String BOARD_NAME = RELEASE + "Board name";

    /**
     * Null until execute() succeeds. A failed execute leaves the previous result in place.
     */
    private Vector data;
    private String boardName = "";

    /**
     * Constructor
     */
    public ReleaseBoardImpl() {

    }
    //end of constructor

    ///////////////////////////////Get/Set Accessors////////////////////////////////
    /**
     * Returns the board's Name to be release
     *
     * @return String     Board Name
     */
    public String getBoardName() throws OssiNullPointerException {
    	// An empty name is rejected before any command is built.
    	if (boardName != null && boardName.equals("")) {
            getLogger().error(this, BOARD_NAME + ERROR1);
            throw new OssiNullPointerException();
    	}
        return boardName;
    }

    /**
     * Sets the board's Name to be release
     *
     * @param s     Board Name
     */
    public void setBoardName(String s) {
        boardName = s;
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
    		// The command text is the fixed prefix followed by the board name.
    		String cmd = "release board  " + getBoardName();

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
