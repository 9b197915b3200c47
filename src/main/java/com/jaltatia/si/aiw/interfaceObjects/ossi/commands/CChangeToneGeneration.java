/*
 * Sends the change tone-generation command with the given field ids and values, passed unchanged
 * to the base constructor.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * CChangeToneGeneration
 * 
 */
public class CChangeToneGeneration extends OssiScalarData {
	private static final String CMD = "change tone-generation";

	public CChangeToneGeneration(OssiTarget ossi, String[] fids, String[] newOrgData) {
		super(ossi, CMD, fids, newOrgData);
	}

	protected Object processRow(String[] r, boolean trim, boolean save) {
		// Returns null, so no row object comes from the reply.
		return null;
	}
}
