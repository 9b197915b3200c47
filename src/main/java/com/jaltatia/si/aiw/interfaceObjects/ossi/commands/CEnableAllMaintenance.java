/*
 * Issues the "enable all " command with one field ID. processRow returns null for every reply row,
 * so the command yields no row data.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CEnableAllMaintenance extends OssiTableData {

	private static final String[] FID = { "00000000" };

	public CEnableAllMaintenance(OssiTarget ossi) {
		super(ossi, "enable all ", FID);
	}

	@Override
	protected Object processRow(String[] columns, boolean hasMoreRows,
			boolean hasNextCommand) {
		return null;
	}

}
