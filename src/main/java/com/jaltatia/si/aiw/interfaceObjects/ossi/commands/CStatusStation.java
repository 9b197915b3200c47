/*
 * Appends an extension to "status station " and requests the fields listed by
 * StatusStation.getAllFIDs. processRow builds one StatusStation per row from the columns in that
 * order, including a variable block of connected ports.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Status Station command.
 *******************************************************************************/

public class CStatusStation extends OssiTableData
{
	private static final String CMD = "status station ";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 * @param ext Extension.
	 */
	public CStatusStation(OssiTarget ossi, String ext)
	{
		super(ossi, CMD + ext, StatusStation.getAllFIDs());
	}

	protected Object processRow(String[] col, boolean first, boolean last)
	{
		int i=0;
		// Column 0 goes to the constructor, and the next seven columns go to the setters, leaving
		// i at 8 before the port loop.
		StatusStation result = new StatusStation(strValue(col[i++]));
		result.setAdministeredType( strValue(col[i++]) );
		result.setConnectedType( strValue(col[i++]) );
		result.setPort( strValue(col[i++]) );
		result.setActiveCoverageOption( strValue(col[i++]) );
		result.setServiceState( strValue(col[i++]) );
		result.setDownloadStatus( strValue(col[i++]) );
		result.setSACActivated( strValue(col[i++]) );

		// Reads TOTAL_CONNECTED_PORTS consecutive columns and passes them with a 1-based index.
		// With N ports, the part ID is at column 8 + N and the serial number at 9 + N, so a row
		// needs 10 + N columns.
		for (int j=1; j <= StatusStation.TOTAL_CONNECTED_PORTS; j++)
           {
        	result.setConnectedPorts(j, strValue(col[i++]));
           }

		result.setPartIDNumber( strValue(col[i++]) );
		result.setSerialNumber( strValue(col[i++]) );

		return result;
	}
}
