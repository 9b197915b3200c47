package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayDialplanAnalysis extends OssiTableData
{
	private static final String CMD = "display dialplan analysis";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 */
	
	public CDisplayDialplanAnalysis(OssiTarget ossi)
	{
		super(ossi, CMD, DialplanAnalysis.getAllFIDs());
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
		DialplanAnalysis result = new DialplanAnalysis();
		int i = 0; // Data Column Counter
		
		// Entries run 1 to 120 with three columns each (dialed string, total length, call type),
		// so the row must carry 360 columns in this order.
		for(int j = 1; j <= DialplanAnalysis.MAX_ROW; j++) // Dialed String
		{
			result.setDialedString(j, strValue(columns[i++]));
			result.setTotalLength(j, strValue(columns[i++]));
			result.setCallType(j, strValue(columns[i++]));
		}
		
		return result;
	}

}
