/*
 * Appends a media argument to the save-translation command and requests two fields. processRow
 * maps each returned row into a SaveTranslation holding a status and an error code.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIU Class for Save Translation command.
 *******************************************************************************/
public class CSaveTranslation extends OssiTableData
{
	/**
	 * The media argument is appended directly after two spaces. An empty media leaves the command
	 * ending in those spaces.
	 */
	public static final String cmd = "save translation  ";
	public static final String[] fids = {"0002ff00",
                                         "0003ff00",
	                                  };
	public CSaveTranslation(OssiTarget ossi, String media)
	{
		super(ossi, cmd + media, fids);
	}

	/**
	 * Reads the two requested fields by position: status from 0002ff00, then error code from
	 * 0003ff00. The flags are ignored.
	 */
	protected Object processRow(String[] col, boolean first, boolean last)
	{
		int i = 0;
		SaveTranslation obj = new SaveTranslation();

		obj.setStatus( strValue(col[i++]));
		obj.setErrorCode( strValue(col[i++]));

		return obj;
	}
}
