package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Maps one "display cor" record onto a COR object, reading columns by position.
 */
public class CDisplayCOR extends OssiTableData
{
	private static final String CMD = "display cor ";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 * @param number Class of Restriction
	 */
	public CDisplayCOR(OssiTarget ossi, String number)
	{
		super(ossi, CMD + number, COR.getAllFIDs());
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
		int i = 0; //Data column counter
		// The read order must match COR.getAllFIDs(): 4 header fields, 10 unrestricted call lists,
		// 8 single fields, then 96 calling permissions, 118 columns in all.
		COR result = new COR(strValue(columns[i++]));  // Class of Restriction
		result.setDescription(strValue(columns[i++])); // Description
		result.setCallingPartyRestriction(strValue(columns[i++])); // Calling Party Restriction	
		result.setRestrictedCallList(strValue(columns[i++])); // Restricted Call List 
		
		for (int j = 1; j <= COR.MAX_UNRESTRICTED_CALL_LIST; j++)
		{
			result.setUnrestrictedCallList(j, strValue(columns[i++])); // Unrestricted Call List
		}
		
		result.setCanBeServiceObserved(strValue(columns[i++])); // Can Be Service Observed
		result.setCanBeAServiceObserver(strValue(columns[i++])); // Can Be A Service Observer
		result.setFRL(strValue(columns[i++])); // FRL 
		result.setAPLT(strValue(columns[i++])); // APLT
		result.setGroupIICategoryForMFC(strValue(columns[i++])); // Group II Category For MFC
		result.setAutoChargeDisplay(strValue(columns[i++])); // Auto Charge Display
		result.setPickedByDirectedCallPickup(strValue(columns[i++])); // Picked By Directed Call Pickup
		result.setUseDirectedCallPickup(strValue(columns[i++])); // Use Directed Call Pickup
		
		// Calling permissions are indexed 0 to 95, while the call lists above start at 1.
		for (int j = 0; j < COR.NUM_OF_COR; j++)
		{
			result.setCallingPermission(j, strValue(columns[i++])); // Calling Permission
		}
		
		return result;
	}

}
