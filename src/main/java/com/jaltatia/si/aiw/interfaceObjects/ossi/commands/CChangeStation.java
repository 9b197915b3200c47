package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The Change Station command is used to change the provisioning of a
 * telephone or other connected device.
 */
public class CChangeStation extends OssiScalarData {
	/**
	 * The CMD string
	 */
	private static final String CMD = "change station ";

	/**
	 * Constructor
	 * 
	 * @param target
	 *            The target object.
	 * @param ext
	 *            The extension string to send to OSSI.
	 * @param fids
	 *            The fids to send to OSSI.
	 * @param data
	 *            The data to send to OSSI.
	 */
	public CChangeStation(OssiTarget target, String ext, String[] fids,
			String[] data) {
		// ext follows the trailing space in CMD, so "2001" gives "change station 2001". An empty
		// ext leaves the command without an extension.
		super(target, CMD + ext, fids, data);
	}

	protected Object processRow(String[] r, boolean trim, boolean save) {
		// no return fields for this done type. Therefore do nothing here.
		return null;
	}
}
