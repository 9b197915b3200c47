package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListSignalingGroup;

/**
 * Lists signaling groups and keeps the retrieved Vector exactly as returned.
 */
public class ListSignalingGroupImpl extends OssiAdminBase implements ListInterface {

    java.util.Vector data;
	/**
	 * Returns the data retrieved by the last list command
	 */
	public java.util.Vector getData(){
		// Returns the stored Vector itself, not a copy. It is null until the first successful
		// list().
		return data;
	}
	/**
	* List Signaling Group does not take any argument
	*/
	public void list() throws OssiAdminException {

	    try {
	        CListSignalingGroup cmd = new CListSignalingGroup(ossiConn);
	        // On failure the assignment is skipped, so data from the previous list() is kept.
	        data = cmd.retrieve();
			
	    } catch (Exception e) {
	        String errMsg = e.getMessage();
	        getLogger().error(this, errMsg);
	        throw new OssiAdminException(parseOssiError(errMsg));
	    }
	}
	/**
	 * Status is not available for the Signaling Group Administration
	 * This method does nothing but log the operation
	 */
	public void status() throws OssiAdminException {
	    getLogger().warning(this, NOT_AVAILABLE_OP + "status()");
	}
	/**
	 * Test is not available for the Signaling Group Administration
	 * This method does nothing but log the operation
	 */
	public void test() throws OssiAdminException {
	    getLogger().warning(this, NOT_AVAILABLE_OP + "test()");
	}
}
