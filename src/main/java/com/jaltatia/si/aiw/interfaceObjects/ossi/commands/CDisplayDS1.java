package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayDS1 extends OssiTableData
{
	private static final String CMD = "display ds1 ";
	/**
	 * Cached once, so the same array drives both the request and the column-to-field mapping in
	 * processRow.
	 */
	private static final String[] FIDS = DS1.getAllFIDs();

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 * @param location Board Location
	 */
	
	public CDisplayDS1(OssiTarget ossi, String location)
	{
		super(ossi, CMD + location, FIDS);
	}
	
	/**
	 * Process row
	 * @param columns
	 * @param first
	 * @param last
	 * @return
	 */
	
	protected Object processRow(String[] columns, boolean first, boolean last)
	{
		DS1 result = new DS1();
		
        // Column i holds the value for FIDS[i]. A row shorter than FIDS ends in an index
        // exception.
        for (int i = 0; i < FIDS.length; i++)
		{
			// values are stored in the appropriate fields
        	result.setData(FIDS[i], strValue(columns[i]));
		}
        
		return result;
	}

}
