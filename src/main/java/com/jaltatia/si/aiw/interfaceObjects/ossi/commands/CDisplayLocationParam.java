/*
 * Runs the "display location-parameters" command, which takes no argument, and copies each column
 * into a LocationParam under the field ID at the same index.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayLocationParam extends OssiTableData{
	
	private static final String CMD = "display location-parameters";
	private static final String[] FIDS = LocationParam.getAllFIDs();
	
	public CDisplayLocationParam(OssiTarget ossi)
	{
		super(ossi, CMD, FIDS);
	}

	protected Object processRow(String[] columns, boolean first, boolean last)
	{
		LocationParam result = new LocationParam();
		// The loop runs to FIDS.length, so columns must have at least that many entries.
		for (int i = 0; i < FIDS.length; i++)
		{
			result.setData(FIDS[i], strValue(columns[i]));
		}
		
		return result;
	}

	

}
