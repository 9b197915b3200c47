/*
 * Issues "list route-pattern " followed by a mask that the caller supplies. It returns column 0 of
 * each reply row as a plain String rather than as a data object.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListRoutePattern extends OssiTableData {

	private static final String CMD = "list route-pattern ";

	private static final String[] FIDS = { "0001ff00" };

	public CListRoutePattern(OssiTarget ossi, String mask) {
		super(ossi, CMD + mask, FIDS);
	}

	protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
		return strValue(columns[0]); 
	}

}
