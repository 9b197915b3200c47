package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Change system features command.
 */
public class CChangeSysFeat extends OssiScalarData {
	/**
	 * The CMD String.
	 */
	public static final String cmd = "change sys feat";

	/**
	 * CONSTRUCTOR
	 * 
	 * @param ossi
	 *            the OssiTarget object
	 * @param fids
	 *            the fields to retrieve
	 * @param dataArray
	 *            array of data
	 */
	public CChangeSysFeat(OssiTarget ossi, String[] fids, String[] dataArray) {
		// Uses the fids-only superclass constructor; the data is supplied by the next step. The
		// command is sent as written, with nothing appended.
		super(ossi, cmd, fids);
		setDataArray(dataArray);
	}

	/**
	 * Sets the Data array
	 * 
	 * @param dataArray
	 *            the array to set
	 */
	private void setDataArray(String[] dataArray) {
		// The one data array becomes the only row of scalar data; the inner array is wrapped, not
		// copied.
		String[][] array2d = { dataArray };
		setScalarDataArray(array2d);
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiData#processRow(java.lang.String[], boolean, boolean)
	 */
	protected Object processRow(String[] row, boolean trim, boolean addToDataArray) {
		// IMPLEMENTATION HANDLED BY SUPERCLASS
		return null;
	}
}
