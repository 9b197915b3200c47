package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Remove BRI Trunk Board command.
 *******************************************************************************/

public class CRemoveBriTrunkBoard extends OssiTableData
{
	/**
	 * The trailing space separates the command from the location appended in the constructor.
	 */
	private static final String CMD = "remove bri-trunk-board ";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 * @param location The board location.
	 */
	public CRemoveBriTrunkBoard(OssiTarget ossi, String location)
	{
		super(ossi, CMD + location, BriTrunkBoard.getAllFIDs());
	}

	/**
	 * No row objects are built; the command is run for its effect alone.
	 */
	protected Object processRow(String[] col, boolean first, boolean last)
	{
	   return null;
	}
}
