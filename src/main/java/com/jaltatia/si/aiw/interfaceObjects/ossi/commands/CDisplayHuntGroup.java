package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Maps one "display hunt-group" record onto a HuntGroup by column position.
 */
public class CDisplayHuntGroup extends OssiTableData
{
	private static final String CMD = "display hunt-group ";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 * @param groupNumber Hunt Group Number
	 */
	public CDisplayHuntGroup(OssiTarget ossi, String groupNumber)
	{
		super(ossi, CMD + groupNumber, HuntGroup.getAllFIDs());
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
		int i = 0; // Data col counter
		
		HuntGroup result = new HuntGroup(strValue(columns[i++])); //Group Number		
		result.setGroupName(strValue(columns[i++])); // Group Name   
		result.setGroupExtension(strValue(columns[i++])); // Group Extension
		result.setGroupType(strValue(columns[i++])); // Group Type
		result.setCOR(strValue(columns[i++])); // COR
		
		//acd entry determines the queue field value
		String acdTemp = strValue(columns[i++]);
		
		result.setACD(acdTemp); // ACD
		
		// The queue and vector columns change places with the ACD value. With ACD "n" (trimmed,
		// any case) the queue comes first. Otherwise the vector comes first and is skipped. Both
		// columns are always consumed, so later reads stay aligned.
		if(acdTemp.trim().equalsIgnoreCase("n"))
		{
			
			result.setQueue(strValue(columns[i++]));//Queue
			i++; //Vector
		}
		
		else
		{
			i++; //Vector
			result.setQueue(strValue(columns[i++]));//Queue	
		}
		 
		
		result.setCoveragePath(strValue(columns[i++])); // Coverage Path
		result.setQueueLength(strValue(columns[i++])); // Queue Length
		result.setMessageCenter(strValue(columns[i++])); // Message Center
		result.setVoiceMailNumber(strValue(columns[i++])); // Voice Mail Number
		result.setRoutingDigits(strValue(columns[i++])); // Routing Digits
		result.setVoiceMailExtension(strValue(columns[i++])); // Voice Mail Extension
		result.setMessageCenterAUDIXName(strValue(columns[i++])); // Message Center AUDIX Name
		result.setPrimary(strValue(columns[i++])); // Primary
		result.setCallingPartyNumAudix(strValue(columns[i++])); // Calling Party Number For AUDIX
		result.setLWCReception(strValue(columns[i++])); // LWC Reception
		result.setAudixName(strValue(columns[i++])); // Audix Name
		result.setMsgSrvName(strValue(columns[i++])); // Message Server Name
		
		// Ten members take two columns each, extension then name, which ends the row at 40
		// columns.
		for(int j = 1; j <= HuntGroup.MAX_GRP_MEM_ASSG; j++)
		{
			result.setGrpMemAssgExt(j, strValue(columns[i++]));
			result.setGrpMemAssgName(j, strValue(columns[i++]));
		}
		
		return result;
	}

}
