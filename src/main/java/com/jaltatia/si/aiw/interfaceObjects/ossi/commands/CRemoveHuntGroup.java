package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Remove Hunt Group command.
 *******************************************************************************/

public class CRemoveHuntGroup extends OssiTableData
{
	/**
	 * The trailing space separates the command from the group number appended in the constructor.
	 */
	private static final String CMD = "remove hunt-group ";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 * @param number The Hunt Group number.
	 */
	public CRemoveHuntGroup(OssiTarget ossi, String number)
	{
		super(ossi, CMD + number, HuntGroup.getAllFIDs());
	}

	/**
	 * No row objects are built; the command is run for its effect alone.
	 */
	protected Object processRow(String[] col, boolean first, boolean last)
	{
	   return null;
	}
}
