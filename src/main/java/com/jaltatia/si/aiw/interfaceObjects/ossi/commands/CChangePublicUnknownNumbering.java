package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The public-unknown-numbering form defines the format and rules for building
 * and displaying the calling and connected number for calls originating in your
 * public network.
 * 
 * 
 */
public class CChangePublicUnknownNumbering extends OssiScalarData {
	/**
	 * The trailing space keeps the appended parm apart from the command keyword; removing it would
	 * merge the two into one token.
	 */
	private static final String CMD = "change public-unknown-numbering ";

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
	public CChangePublicUnknownNumbering(OssiTarget target, String parm,
			String[] fids, String[] data) {
		// parm is appended verbatim, so "1" gives "change public-unknown-numbering 1". fids and
		// data pass through unchanged.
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
