package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The toll form defines toll call entries.
 * 
 * 
 */
public class CChangeToll extends OssiScalarData {
	/**
	 * The trailing space separates the keyword from the parm appended in the constructor.
	 */
	private static final String CMD = "change toll ";

	/**
	 * Constructor!
	 * 
	 * @param target
	 *            The target object.
	 * @param parm
	 *            The parm string to send to OSSI.
	 * @param fids
	 *            The fids to send to OSSI.
	 * @param data
	 *            The data to send to OSSI.
	 */
	public CChangeToll(OssiTarget target, String parm, String[] fids,
			String[] data) {
		// parm is appended verbatim, so "1" gives "change toll 1". fids and data pass through
		// unchanged.
		super(target, CMD + parm, fids, data);
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiScalarData#processRow(java.lang.String[], boolean, boolean)
	 */
	protected Object processRow(String[] r, boolean trim, boolean save) {
		// no return fields for this done type. Therefore do nothing here.
		return null;
	}
}
