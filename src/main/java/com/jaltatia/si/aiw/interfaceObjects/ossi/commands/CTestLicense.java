/*
 * Sends the fixed test license command with the TestData field set and maps each result row into a
 * TestData from its first six columns.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Test License command.
 *******************************************************************************/

public class CTestLicense extends OssiTableData
{
	/**
	 * No trailing space here, unlike the other commands, because nothing is appended to this
	 * string.
	 */
	private static final String CMD = "test license";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 */
	public CTestLicense(OssiTarget ossi)
	{
		super(ossi, CMD, TestData.getAllFIDs());
	}

	protected Object processRow(String[] col, boolean first, boolean last)
	{
		int i=0;
		// Assumes at least six columns per row, passed to TestData in row order. A shorter row
		// throws ArrayIndexOutOfBoundsException.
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
