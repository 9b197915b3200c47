/*
 * Displays the partition route table for the given index and copies each returned column into a
 * PartitionRouteTable, keyed by the field ID at the same position.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayPartitionRouteTable extends OssiTableData
{
	/**
	 * The trailing space separates the index, so an index of 2 gives "display
	 * partition-route-table 2".
	 */
	private static final String CMD = "display partition-route-table ";
	private static final String[] FIDS = PartitionRouteTable.getAllFIDs();
	
	public CDisplayPartitionRouteTable(OssiTarget ossi, String index)
	{
		super(ossi, CMD+index, FIDS);
	}
	
	protected Object processRow(String[] columns, boolean first, boolean last)
	{
		PartitionRouteTable result = new PartitionRouteTable();
		
        for (int i = 0; i < FIDS.length; i++)
		{
			// values are stored in the appropriate fields
        	result.setData(FIDS[i], strValue(columns[i]));
		}
        
		return result;
	}
	
}
