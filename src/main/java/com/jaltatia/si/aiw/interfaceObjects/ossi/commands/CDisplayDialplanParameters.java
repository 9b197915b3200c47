package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayDialplanParameters extends OssiTableData
{

	private static final String CMD = "display dialplan parameters ";
	/**
	 * Shared by the request and processRow, which keeps the requested fields and the column
	 * positions in step.
	 */
	private static final String[] FIDS = DialplanParameters.getAllFIDs();
	
	/**
	 * Constructor
	 * @param ossi Ossi Target
	 */
	
	public CDisplayDialplanParameters(OssiTarget ossi)
	{
		super(ossi, CMD, FIDS);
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
		DialplanParameters result = new DialplanParameters();
		
        // Each column is stored under the FID at the same index. The row must have at least
        // FIDS.length columns.
        for (int i = 0; i < FIDS.length; i++)
		{
			// values are stored in the appropriate fields
        	result.setData(FIDS[i], strValue(columns[i]));
		}
        
		return result;
	}
}
