package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The route pattern form describes a route and how it processes digit and
 * attendant strings.
 * 
 * 
 */
public class CChangeRoutePattern extends OssiScalarData {
	/**
	 * The trailing space separates the keyword from the pattern number appended in the
	 * constructor.
	 */
	private static final String CMD = "change route-pattern ";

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
	public CChangeRoutePattern(OssiTarget target, String parm, String[] fids,
			String[] data) {
		// parm is appended verbatim, so "5" gives "change route-pattern 5". An empty parm sends
		// the bare command with its trailing space.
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
