/*
 * Builds a "list aar analysis" query that starts from a dialed string the caller supplies, and
 * turns each reply row into an AARAnalysis object. The six field IDs are taken from AARAnalysis
 * for entry 0, and processRow reads the columns in that same order.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListAARAnalysis extends OssiTableData {
	
	private static final String CMD = "list aar analysis ";
	
	private static final String[] FIDS = {
		AARAnalysis.getDialedStringFID(0),
		AARAnalysis.getTotalMinFID(0),
		AARAnalysis.getTotalMaxFID(0),
		AARAnalysis.getRoutePatternFID(0),
		AARAnalysis.getCallTypeFID(0),
		AARAnalysis.getNodeNumFID(0)
	};

	/**
	 * startDial is appended after the trailing space of CMD, so "5" gives "list aar analysis 5".
	 */
	public CListAARAnalysis(OssiTarget ossi, String startDial) {
		super(ossi, CMD + startDial, FIDS);
	}
	
	protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
		AARAnalysis row = new AARAnalysis();
		int pos = 0;
		
		row.setDialedString(1,strValue(columns[pos++])); 
		row.setTotalMin(1,strValue(columns[pos++])); 
		row.setTotalMax(1,strValue(columns[pos++])); 
		row.setRoutePattern(1,strValue(columns[pos++])); 
		row.setCallType(1,strValue(columns[pos++])); 
		row.setNodeNum(1,strValue(columns[pos++])); 
//FIXME - NOTE: not fully implemented - only are set to index 1	
		return row;
	}
}
