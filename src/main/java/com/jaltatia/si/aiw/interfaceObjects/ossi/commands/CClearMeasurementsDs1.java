package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The measurements ds1 command clears measurements for DS1 links.
 * 
 * 
 */
public class CClearMeasurementsDs1 extends OssiTableData {
	/**
	 * The CMD string to set!
	 */
	private static final String CMD = "clear measurements ds1 ";

	/**
	 * field identifier string!
	 */
	private static final String[] FID = { "00000000" };

	/**
	 * Constructor!
	 * 
	 * @param target
	 *            The target object.
	 * @param parm
	 *            The parm string to send to OSSI.
	 */
	public CClearMeasurementsDs1(OssiTarget target, String parm) {
		// Only the one fixed field identifier is sent with the command; callers supply just the
		// parm, appended after the trailing space.
		super(target, CMD + parm, FID);
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiTableData#processRow(java.lang.String[], boolean, boolean)
	 */
	protected Object processRow(String[] r, boolean trim, boolean save) {
		// No row object is built; whatever comes back is not turned into data here.
		return null;
	}
}
