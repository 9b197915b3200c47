/*
 * Fetches the member status of one trunk group. setTrunkNumber selects the group, then status()
 * runs CStatusTrunk through ossiConn and keeps the whole result Vector, which getData and toString
 * expose. The trunk number must be set before status(), which rejects the -1 sentinel.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CStatusTrunk;

import java.util.Vector;

/**
 * Retrieves the status of the members of an JALTATIA trunk group.
 */

public class StatusTrunkImpl extends OssiAdminBase implements StatusTrunkInterface {

	// ////////////////////////////////////////////////////////////
	// DATA MEMBERS
	// ////////////////////////////////////////////////////////////
	private static String STATUS_TRUNK = "Status Trunk ";

	private static String MEMBER = STATUS_TRUNK + "Group Member";

	private static String PORT = STATUS_TRUNK + "Port";

	private static String SERVICE_STATE = STATUS_TRUNK + "Service State";

	private static String MTCE_BUSY = STATUS_TRUNK + "Maintenance Busy Status";

	/**
	 * -1 marks an unset number; passing -1 to setTrunkNumber also leaves status() refusing to run.
	 */
	private int trunkNumber = -1;

	/**
	 * Raw retrieve() result, null until the first successful status() call.
	 */
	Vector data;

	// ////////////////////////////////////////////////////////////
	// ACCESSOR METHODS
	// ////////////////////////////////////////////////////////////
	public void setTrunkNumber(int number) {
		trunkNumber = number;
	}

	/**
	 * Returns the held Vector itself, so changes made by the caller also show up in toString.
	 */
	public Vector getData() {
		return data;
	}

	// ////////////////////////////////////////////////////////////
	// COMMANDS
	// ////////////////////////////////////////////////////////////
	public void status() throws OssiAdminException {
		if (trunkNumber == -1) {
			this.getLogger().error(this, "Trunk number" + ERROR1);
			throw new OssiAdminException("Trunk number" + ERROR1);
		}
		try {
			CStatusTrunk cmd = new CStatusTrunk(ossiConn, Integer
					.toString(trunkNumber));
			// data is assigned only on success, so after a failure the previous result stays in
			// place.
			data = cmd.retrieve();
		} catch (Exception e) {
			String errMsg = e.getMessage();
			this.getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	public void list() throws OssiAdminException {
		this.getLogger().warning(this, NOT_AVAILABLE_OP + "list()");
	}

	public void test() throws OssiAdminException {
		this.getLogger().warning(this, NOT_AVAILABLE_OP + "test()");
	}

	// ////////////////////////////////////////////////////////////
	// OBJECT METHODS
	// ////////////////////////////////////////////////////////////
	public String toString() {
		// String.valueOf prints "null" before any successful status() call instead of throwing.
		return String.valueOf(data);
	}
}
