package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The node-names ip form assigns descriptive names to IP addresses for nodes in
 * the IP network.
 * 
 * 
 */
public class CChangeNodeNamesIP extends OssiScalarData {
	/**
	 * The trailing space separates the command from the parm appended in the constructor.
	 */
	private static final String CMD = "change node-names ip ";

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
	public CChangeNodeNamesIP(OssiTarget target, String parm, String[] fids,
			String[] data) {
		// parm is appended verbatim, so "1" gives "change node-names ip 1". An empty parm sends
		// the bare command.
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
