/*
 * Issues "list hunt-group" for three fields and builds one HuntGroup per row. The first column
 * goes to the constructor, and the next two become the group name and the group extension.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CListHuntGroup extends OssiTableData {
	
	private static final String CMD = "list hunt-group";
	
	private static final String[] FIDS = {
		"0011ff00",
		"0004ff00",
		"0005ff00"
	};
	
	public CListHuntGroup(OssiTarget ossi) {
		super(ossi, CMD, FIDS);
	}
	
	protected Object processRow(String[] columns, boolean hasMoreRows, boolean hasNextCommand) {
		// pos walks the columns in FIDS order, one per value.
		int pos = 0;
		HuntGroup grp = new HuntGroup(strValue(columns[pos++])); 
		grp.setGroupName(strValue(columns[pos++])); 
		grp.setGroupExtension(strValue(columns[pos++])); 
		return grp;
	}
	
	

}
