/*
 * Appends a trunk group number to "status trunk " and requests four fields. processRow turns each
 * returned row into a StatusTrunk holding the member, port, service state and maintenance-busy
 * value.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Status trunk command.
 *******************************************************************************/

public class CStatusTrunk extends OssiTableData
{
	public static final String cmd = "status trunk ";
	public static final String[] fids = {"0001ff00",
                                         "0002ff00",
   			                             "0003ff00",
   			                             "0004ff00",
                                         };

	public CStatusTrunk(OssiTarget ossi, String grpNumber)
	{
		super(ossi, cmd + grpNumber, fids);
	}

	/**
	 * The four columns are read in the order of fids, from 0001ff00 to 0004ff00. A row shorter
	 * than four throws ArrayIndexOutOfBoundsException.
	 */
	protected Object processRow(String[] col, boolean first, boolean last)
	{
	   StatusTrunk data = new StatusTrunk();
	   int i=0;
	   data.setMember( strValue(col[i++]));
	   data.setPort( strValue(col[i++]));
	   data.setServiceState( strValue(col[i++]));
	   data.setMtceBusy( strValue(col[i++]));
	   return data;
	}
}
