/*
 * Issues "list coverage path" for a single field and wraps the first column of each reply row in a
 * new CoveragePath.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListCoveragePath extends OssiTableData {
	
	private static final String CMD = "list coverage path";
	
	private static final String[] FIDS = {
		"0018ff00"
	};

	public CListCoveragePath(OssiTarget ossi) {
		super(ossi, CMD, FIDS);
	}
	
	protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
		// Only column 0 is read, because FIDS holds one entry.
		return new CoveragePath(strValue(columns[0])); 
	}
}
