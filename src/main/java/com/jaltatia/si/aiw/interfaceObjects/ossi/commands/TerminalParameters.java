package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 * Base Parameter Set and Customizable Parameter related FIDs.
 */
public class TerminalParameters {
	/**
	 * The type codes are also appended as the last part of the FIDs, so changing a value changes
	 * the FID sent.
	 */
	public static final int TYPE_302_603_606 = 1;
	public static final int TYPE_8400 = 2;
	public static final int TYPE_6400_607A1_4600_2420 = 3;

	//constants for ossiTerminalParameters fid
	private static final String BASE_PARAMETER_SET_FID = "c657ff";
	private static final String CUSTOMIZE_PARAMETERS_FID = "4651ff";

	/**
	 * variable members
	 */
	private Hashtable m_storage = new Hashtable();

	/**
	 * Getter and Setter methods
	 */
	public String getData(String fid) { return((String) m_storage.get(fid)); }
	public void setData(String fid, String data) { m_storage.put(fid, data); }

	/**
	 * Static function which return an array of FIDs for the class.
	 *
	 * @return String[] An array of FIDs for the class.
	 */
	public static String[] getAllFIDs() {
		// All base-parameter FIDs come first, then the custom ones, each in type order 1, 3, 2.
		String[] result = {
				getBaseParamSetFID(TYPE_302_603_606),
				getBaseParamSetFID(TYPE_6400_607A1_4600_2420),
				getBaseParamSetFID(TYPE_8400),
				getCustomParamsFID(TYPE_302_603_606),
				getCustomParamsFID(TYPE_6400_607A1_4600_2420),
				getCustomParamsFID(TYPE_8400)
		};
		return (result);
	}

	/**
	 * Only types 1..3 get a suffix. Any other type returns the bare prefix "c657ff".
	 */
	public static String getBaseParamSetFID(int type) {
		String fid = BASE_PARAMETER_SET_FID;
		switch (type) {
		case TYPE_302_603_606:
		case TYPE_8400:
		case TYPE_6400_607A1_4600_2420:
			fid = fid + Hex.toHexString(type);
			break;
		default:
			break;
		}
		return fid;
	}

	/**
	 * Only types 1..3 get a suffix. Any other type returns the bare prefix "4651ff".
	 */
	public static String getCustomParamsFID(int type) {
		String fid = CUSTOMIZE_PARAMETERS_FID;
		switch (type) {
		case TYPE_302_603_606:
		case TYPE_8400:
		case TYPE_6400_607A1_4600_2420:
			fid = fid + Hex.toHexString(type);
			break;
		default:
			break;
		}
		return fid;
	}

}
