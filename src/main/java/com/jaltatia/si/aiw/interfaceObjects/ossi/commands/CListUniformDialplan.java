/*
 * Queries "list uniform-dialplan" starting from a pattern the caller supplies, and stores each
 * reply column in a UniformDialplan keyed by field ID. The seven field IDs for entry 0 come from
 * UniformDialplan itself, so the request and the stored keys share one source.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListUniformDialplan extends OssiTableData {
	
	private static final String CMD = "list uniform-dialplan ";
	
	private static final String[] FIDS = {
		UniformDialplan.getMatchingPatternFID(0),
		UniformDialplan.getLenFID(0),
		UniformDialplan.getDelFID(0),
		UniformDialplan.getInsertDigitsFID(0),
		UniformDialplan.getNetFID(0),
		UniformDialplan.getConvFID(0),
		UniformDialplan.getNodeNumFID(0)
	};

	public CListUniformDialplan(OssiTarget ossi, String pattern) {
		super(ossi, CMD + pattern, FIDS);
	}
	
	protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
		UniformDialplan row = new UniformDialplan();
		for(int i=0 ; i<FIDS.length ; i++){
			row.setData(FIDS[i], strValue(columns[i]));  
		}
		return row;
	}
}
