/*
 * Queries DS1 summary measurements for one port that the caller supplies. It requests every field
 * ID that ListMeasureDs1Summary lists and stores each reply column in a row object keyed by that
 * field ID.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListMeasureDs1Summary extends OssiTableData {
	
	private static final String CMD = "list measurements ds1 summary ";
	
	private static final String[] FIDS = ListMeasureDs1Summary.getAllFIDs();

	public CListMeasureDs1Summary(OssiTarget ossi, String port) {
		super(ossi, CMD + port, FIDS);
	}
	
	protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
		ListMeasureDs1Summary row = new ListMeasureDs1Summary();
		// Column i is stored under FIDS[i], which relies on the reply keeping the request order.
		for(int i=0 ; i<FIDS.length ; i++){
			row.setData(FIDS[i], strValue(columns[i]));  
		}
		return row;
	}
}
