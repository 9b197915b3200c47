/*
 * Sends the status tti command, which takes no argument, and requests eight fields through
 * OssiScalarData. processRow fills a StatusTti with five fixed values, then as many elapsed-time
 * values as the row still holds.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Status TTI command.
 *******************************************************************************/

public class CStatusTti extends OssiScalarData
{
	public static final String cmd = "status tti ";
	/**
	 * 0fa2ff00 is not requested, so the columns map as 0fa1 to the background task state and 0fa3
	 * to the TTI state. 0fa4 to 0fa6 hold the board counts and percentage, and 0fa7 to 0fa9 the
	 * elapsed times.
	 */
	public static final String[] fids = {"0fa1ff00",
                                         "0fa3ff00",
    			                         "0fa4ff00",
                                         "0fa5ff00",
                                         "0fa6ff00",
                                         "0fa7ff00",
                                         "0fa8ff00",
                                         "0fa9ff00",
	                                   };
	/**
	 * Sends cmd as is, trailing space included, since there is no argument to append.
	 */
	public CStatusTti(OssiTarget ossi)
	{
		super(ossi, cmd, fids);
	}

	protected Object processRow(String[] col, boolean first, boolean last)
	{
	   StatusTti data = new StatusTti();
	   int i=0;
	   data.setTTIBackgroundTaskState( strValue(col[i++]));
	   data.setTTIState( strValue(col[i++]));
	   data.setNumberOfBoardCompleted( strValue(col[i++]));
	   data.setNumberOfBoardLeftToProcess( strValue(col[i++]));
	   data.setPercentComplete( strValue(col[i++]));

	   // The bounds check lets a short row leave later elapsed slots unset instead of throwing.
	   // For example, with col.length 7, p 0 and 1 read columns 5 and 6, and the remaining p
	   // values are skipped. With all eight FIDs returned, at most three elapsed times are stored.
	   for (int p = 0; p < StatusTti.MAX_FIELDS; p++)
	   {
		   if (i < col.length)
		   {
			   data.setElapsedTime( strValue(col[i++]), p);
		   }
	   }

	   return data;
	}
}
