/*
 * Sends the change secondary-user-name command, passing the field ids and values straight to the
 * base constructor with no parameter appended.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * change secondary-user-name scalar done
 * 
 */
public class CChangeSecUserName extends OssiScalarData {
	private static final String CMD = "change secondary-user-name  ";

	public CChangeSecUserName(OssiTarget ossi, String[] fids, String[] newOrgData) {
		super(ossi, CMD, fids, newOrgData);
	}

	protected Object processRow(String[] r, boolean trim, boolean save) {
		// Returns null, so no row object is built from the reply.
		return null;
	}
}
