package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Test DS1 Loop command.
 *******************************************************************************/

public class CTestDS1Loop extends OssiTableData
{
	/**
	 * The trailing space separates the command from the board location appended in the
	 * constructor.
	 */
	private static final String CMD = "test ds1-loop ";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 * @param loc The board location.
	 */
	public CTestDS1Loop(OssiTarget ossi, String loc)
	{
		super(ossi, CMD + loc, TestData.getAllFIDs());
	}

	protected Object processRow(String[] col, boolean first, boolean last)
	{
		// TestData takes six values in column order, so each row needs at least six columns or
		// indexing throws.
		int i=0;
		TestData result = new TestData(
			strValue(col[i++]),
			strValue(col[i++]),
			strValue(col[i++]),
			strValue(col[i++]),
			strValue(col[i++]),
			strValue(col[i++]));

		return result;
	}
}
