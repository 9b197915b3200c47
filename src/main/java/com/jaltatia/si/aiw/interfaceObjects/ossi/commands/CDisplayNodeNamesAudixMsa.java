package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

public class CDisplayNodeNamesAudixMsa extends OssiTableData
{
	private static final String CMD = "display node-names audix";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 */
	
	public CDisplayNodeNamesAudixMsa(OssiTarget ossi)
	{
		super(ossi, CMD, NodeNamesAudixMsa.getAllFIDs());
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
		NodeNamesAudixMsa result = new NodeNamesAudixMsa();
		
		int i = 0; // Data column counter
		
		// Eight entries numbered 1 to 8, each a name column followed by four IP address octets
		// numbered 1 to 4, give 40 columns in all.
		for(int j = 1; j <= NodeNamesAudixMsa.MAX_AUDIX_ROW; j++)
		{
			result.setAudixName(j, strValue(columns[i++]));
			
			for(int k = 1; k <= NodeNamesAudixMsa.NUM_IP_ADDR_OCTETS; k++) //IP Address Octet
			{
				result.setAudixIPAddrOctet(j, k, strValue(columns[i++]));
			}
		}
		
		return result;
	}

}
