package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Use the digit-conversion form to define digit manipulation for entries you
 * added to the aarAnalysis form.
 * 
 */
public class CDisplayAarDigitConversion extends OssiTableData {
	/**
	 * the CMD String
	 */
	private static final String CMD = "display aar digit-conversion ";

	/**
	 * fieldIdentifiers.
	 */
	private static final String[] FIDS = DigitConversion.getAllFIDs();

	/**
	 * Public Constructor
	 * 
	 * @param target
	 *            The target object.
	 * @param parm
	 *            The parm string to send to OSSI.
	 */
	public CDisplayAarDigitConversion(OssiTarget target, String parm) {
		// The same FIDS array both requests the fields and names them when each row is parsed, so
		// the two always agree.
		super(target, CMD + parm, FIDS);
	}

	/**
	 * Handles the done data received from OSSI.
	 * 
	 * @param r
	 *            The OSSIData string array
	 * @param trim
	 *            indicates whether the data is to be trimmed
	 * @param save
	 *            indicates whether the data is to be saved
	 * @return Returns a digitConversion object
	 */
	protected Object processRow(String[] r, boolean trim, boolean save) {
		DigitConversion digitConvRow = new DigitConversion();
		// r must hold at least FIDS.length values, or an ArrayIndexOutOfBoundsException is thrown;
		// extra values are ignored.
		for (int x = 0; x < FIDS.length; x++) {
			// r[x] is stored under FIDS[x], so the response values pair with the requested fields
			// by position.
			digitConvRow.setData(FIDS[x], strValue(r[x]));
		}
		return digitConvRow;
	}
}
