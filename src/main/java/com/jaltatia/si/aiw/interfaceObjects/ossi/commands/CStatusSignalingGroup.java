/*
 * Appends a signaling-group number to the status command and requests eight fields through
 * OssiScalarData rather than the table variant used by the row-based commands. processRow copies
 * the returned columns, in the order of fids, into a StatusSignalingGroup.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Status Signaling Group command.
 *******************************************************************************/

public class CStatusSignalingGroup extends OssiScalarData
{
	public static final String cmd = "status signaling-group ";
	/**
	 * 6200ff00 sits in second place, so the group type is read right after the group ID. The
	 * remaining FIDs run from 0002ff00 to 0007ff00 and feed the signaling type, group state and
	 * the primary and secondary D-channel fields.
	 */
	public static final String[] fids = {"0001ff00",
                                         "6200ff00",
    			                         "0002ff00",
                                         "0003ff00",
                                         "0004ff00",
                                         "0005ff00",
                                         "0006ff00",
                                         "0007ff00",
	                                   };
	public CStatusSignalingGroup(OssiTarget ossi, String grpNumber)
	{
		super(ossi, cmd + grpNumber, fids);
	}

	/**
	 * Reads eight columns purely by position, so reordering fids without reordering these setters
	 * would store values under the wrong properties. A shorter row throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected Object processRow(String[] col, boolean first, boolean last)
	{
	   StatusSignalingGroup data = new StatusSignalingGroup();
	   int i=0;
	   data.setGroupId( strValue(col[i++]));
	   data.setGroupType( strValue(col[i++]));
	   data.setSignalingType( strValue(col[i++]));
	   data.setGroupState( strValue(col[i++]));
	   data.setPrimaryDChannelPort( strValue(col[i++]));
	   data.setPrimaryDChannelLevel3State( strValue(col[i++]));
	   data.setSecondaryDChannelPort( strValue(col[i++]));
	   data.setSecondaryDChannelLevel3State( strValue(col[i++]));
	   return data;
	}
}
