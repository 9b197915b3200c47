/*
 * Appends a free-form argument to "test mo " and requests the TestData field set. processRow turns
 * each result row into a TestData built from its first six columns.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/********************************************************************************
 * AIW Class for Test MO command.
 *******************************************************************************/

public class CTestMO extends OssiTableData
{
	private static final String CMD = "test mo ";

	/**
	 * Constructor.
	 *
	 * @param ossi The Ossi connection.
	 * @param arg The string parameter.
	 */
	public CTestMO(OssiTarget ossi, String arg)
	{
		// The argument is appended unchanged, so its content and spacing become part of the
		// command text.
		super(ossi, CMD + arg, TestData.getAllFIDs());
	}

	protected Object processRow(String[] col, boolean first, boolean last)
	{
		int i=0;
		// Reads six columns by position into the TestData constructor, matching the
		// TestData.getAllFIDs order. The first and last flags are not used.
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
