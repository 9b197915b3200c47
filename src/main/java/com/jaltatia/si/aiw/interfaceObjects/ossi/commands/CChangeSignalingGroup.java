package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The signaling-group form specifies a channel signaling path and trunk group
 * associated with it.
 * 
 * 
 */
public class CChangeSignalingGroup extends OssiScalarData {
	/**
	 * The trailing space separates the keyword from the group number appended in the constructor.
	 */
	private static final String CMD = "change signaling-group ";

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
	public CChangeSignalingGroup(OssiTarget target, String parm, String[] fids,
			String[] data) {
		// parm is appended verbatim, so "3" gives "change signaling-group 3". fids and data reach
		// the superclass unchanged.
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
