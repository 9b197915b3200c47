package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CResetSystem;

/**
 * Resets the system. Only execute() acts; the other operations just log a warning.
 */
public class ResetSystemImpl extends OssiAdminBase
    implements ResetSystemInterface {

    private static final String REBOOT_FAILED = "Reboot of ACP failed.";

    /**
     * constructor
     */
    public ResetSystemImpl() {
	super();
    }

    /**
     * execute
     */
    public void execute() throws OssiAdminException {

	CResetSystem reset = new CResetSystem(ossiConn);

	//Wait a few seconds before checking the result
	try {
	    // The result is checked only after a fixed pause of 10000 ms (10 s).
	    Thread.sleep(10000L);
	}
	catch (Exception e){}

	// A failed reset is both logged and thrown with the same fixed message.
	if (reset.isOk() == false) {
	    getLogger().error(this, REBOOT_FAILED);
	    throw new OssiAdminException(REBOOT_FAILED);
	}
    }
    //end of execute

    /**
     * display
     */
    public void display() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "display()");
    }
    //end of display

    /**
     * add
     */
    public void add() throws OssiAdminException {
    	getLogger().warning(this, NOT_AVAILABLE_OP + "add()");
    }
    //end of add

    /**
     * change
     */
    public void change() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "change()");
    }
    //end of change

    /**
     * remove
     */
    public void remove() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "remove()");
    }
    //end of remove
}
