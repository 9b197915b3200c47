/*
 * Stores uniform dial plan values by FID in a Hashtable and builds those FIDs per table row. Each
 * row FID is a fixed prefix followed by Hex.toHexString of the 1-based row number, and getAllFIDs
 * walks every row to list all of them.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

public class UniformDialplan {

	public static final int MAX_ROW = 64;

	private static final int MAX_COLUMN = 7;

	private static final String MATCHING_PATTERN_FID = "6c01ff";

	private static final String LEN_FID = "ec36ff";

	private static final String DEL_FID = "ec37ff";

	private static final String INSERT_DIGITS_FID = "6c02ff";

	private static final String NET_FID = "6c03ff";

	private static final String CONV_FID = "6c04ff";

	private static final String NODE_NUM_FID = "8fe0ff";

	private Hashtable m_storage = new Hashtable();

	public UniformDialplan() {
		;
	}

	public String getData(String fid) {
		return (String) m_storage.get(fid);
	}

	public void setData(String fid, String data) {
		m_storage.put(fid, data);
	}

	/**
	 * Get all possible dial plan FIDs.
	 * @return all possible dial plan FIDs.
	 */
	public static String[] getAllFIDs() {
		// Sized for exactly MAX_ROW rows of MAX_COLUMN FIDs each, which is 64 × 7 = 448 entries.
		// Row 1 fills slots 0 to 6, row 2 fills slots 7 to 13, and so on. Adding a getter call to
		// the loop without raising MAX_COLUMN overflows the array.
		String[] fids = new String[(MAX_ROW * MAX_COLUMN)];
		int index = 0;
		for (int row = 1; row <= MAX_ROW; row++) {
			fids[index++] = getMatchingPatternFID(row);
			fids[index++] = getLenFID(row);
			fids[index++] = getDelFID(row);
			fids[index++] = getInsertDigitsFID(row);
			fids[index++] = getNetFID(row);
			fids[index++] = getConvFID(row);
			fids[index++] = getNodeNumFID(row);
		}
		return fids;
	}

	/**
	 * row is used as given, with no range check, so a row outside 1 to MAX_ROW still yields a FID.
	 */
	public static String getMatchingPatternFID(int row) {
		return (MATCHING_PATTERN_FID + Hex.toHexString(row));
	}

	public static String getLenFID(int row) {
		return (LEN_FID + Hex.toHexString(row));
	}

	public static String getDelFID(int row) {
		return (DEL_FID + Hex.toHexString(row));
	}

	public static String getInsertDigitsFID(int row) {
		return (INSERT_DIGITS_FID + Hex.toHexString(row));
	}

	public static String getNetFID(int row) {
		return (NET_FID + Hex.toHexString(row));
	}

	public static String getConvFID(int row) {
		return (CONV_FID + Hex.toHexString(row));
	}

	public static String getNodeNumFID(int row) {
		return (NODE_NUM_FID + Hex.toHexString(row));
	}
}
