package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayNodeNamesIP extends OssiTableData
{
	private static final String CMD = "display node-names ip ";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 * @param nodeName Node-names argument
	 */
	
	public CDisplayNodeNamesIP(OssiTarget ossi, String nodeName)
	{
		super(ossi, CMD + nodeName, NodeNamesIP.getAllFIDs());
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
		int i = 0; // Data column counter
		NodeNamesIP result = new NodeNamesIP();
		
		// Node-names fields
		for(int j = 1; j <= NodeNamesIP.MAX_ROW; j++)
		{
			// Entries 1 to 32 each take a name column then an IP address column, 64 columns in
			// all, as in NodeNamesIP.getAllFIDs().
			result.setName(j, strValue(columns[i++])); // Name
			result.setIPAddr(j, strValue(columns[i++])); // IP Address
		}
		
		return result;
	}

}
