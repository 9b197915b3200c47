package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayCoveragePath extends OssiTableData
{
	private static final String CMD = "display coverage path ";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 * @param cvgPath Coverage Path
	 */
	
	public CDisplayCoveragePath(OssiTarget ossi, String cvgPath)
	{
		super(ossi, CMD + cvgPath, CoveragePath.getAllFIDs());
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
		int i = 0; 	// Data column counter
		// The first column is the path number, then the ring count, then TOTAL_COVERAGE_POINT
		// coverage points numbered from 1, as in CoveragePath.getAllFIDs().
		CoveragePath result = new CoveragePath(strValue(columns[i++])); // Coverage Path
		result.setNumberOfRings(strValue(columns[i++])); // Number of Rings
		
		for(int j = 1; j <= CoveragePath.TOTAL_COVERAGE_POINT; j++)
		{
			//set Coverage Point Fields
			result.setCoveragePoint(j, strValue(columns[i++]));
		}
		
		return result;
	}

}
