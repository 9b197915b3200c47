package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The system-parameters country-options form to set specific country-related
 * parameters for this communications medium.
 * 
 * 
 */
public class CChangeSysCountry extends OssiScalarData {
	/**
	 * A complete command with nothing appended, so it ends without a trailing space.
	 */
	private static final String CMD = "change system-parameters country-options";

	/**
	 * Constructor
	 * 
	 * @param target
	 *            The target object.
	 * @param fids
	 *            The fids to send to OSSI.
	 * @param data
	 *            The data to send to OSSI.
	 */
	public CChangeSysCountry(OssiTarget target, String[] fids, String[] data) {
		// fids and data go to the superclass unchanged; this class fixes only the command text.
		super(target, CMD, fids, data);
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiScalarData#processRow(java.lang.String[], boolean, boolean)
	 */
	protected Object processRow(String[] r, boolean trim, boolean save) {
		// No return field for scalar DONE data;
		return null;
	}
}
