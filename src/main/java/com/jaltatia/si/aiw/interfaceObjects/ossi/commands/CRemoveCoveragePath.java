package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Remove Coverage Path command.
 *******************************************************************************/

public class CRemoveCoveragePath extends OssiTableData
{
	/**
	 * The trailing space separates the command from the path number appended in the constructor.
	 */
	private static final String CMD = "remove coverage path ";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 * @param number The Coverage Path number.
	 */
	public CRemoveCoveragePath(OssiTarget ossi, String number)
	{
		super(ossi, CMD + number, CoveragePath.getAllFIDs());
	}

	/**
	 * No row objects are built; the command is run for its effect alone.
	 */
	protected Object processRow(String[] col, boolean first, boolean last)
	{
	   return null;
	}
}
