/*
 * Displays one media gateway, whose number is appended after the command's trailing space. Column
 * i is stored under FIDS[i] in a MediaGateway.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayMediaGateway extends OssiTableData
{
	private static final String CMD = "display media-gateway ";
	/**
	 * The same array is sent with the command and used for parsing, which keeps IDs and columns
	 * aligned.
	 */
	private static final String[] FIDS = MediaGateway.getAllFIDs();
	
	public CDisplayMediaGateway(OssiTarget ossi, String mediaNum)
	{
		super(ossi, CMD+mediaNum, FIDS);
	}

	protected Object processRow(String[] columns, boolean first, boolean last)
	{
		MediaGateway result = new MediaGateway();
		for (int i = 0; i < FIDS.length; i++)
		{
			result.setData(FIDS[i], strValue(columns[i]));
		}
		
		return result;
	}
}
