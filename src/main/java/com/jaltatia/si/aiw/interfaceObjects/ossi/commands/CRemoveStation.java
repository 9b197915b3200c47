package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Remove Station command.
 *******************************************************************************/

public class CRemoveStation extends OssiTableData
{
	/**
	 * The trailing space separates the command from the extension appended in the constructor.
	 */
	private static final String CMD = "remove station ";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 * @param ext The Station extension.
	 */
	public CRemoveStation(OssiTarget ossi, String ext)
	{
		super(ossi, CMD + ext, Station.getAllFIDs());
	}

	/**
	 * No row objects are built; the command is run for its effect alone.
	 */
	protected Object processRow(String[] col, boolean first, boolean last)
	{
	   return null;
	}
}
