/*
 * Issues "list station" for a single field and wraps column 0 of each reply row in a Station
 * object.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListStation extends OssiTableData {

	private static final String CMD = "list station";

	private static final String[] FIDS = { "8005ff00" };

	public CListStation(OssiTarget ossi) {
		super(ossi, "list station", FIDS);
	}

	protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
		// Only column 0 is used, matching the single entry in FIDS.
		return new Station(strValue(columns[0])); 
	}

}
