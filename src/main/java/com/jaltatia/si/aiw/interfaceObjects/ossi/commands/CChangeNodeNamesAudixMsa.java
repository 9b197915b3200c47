package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The node-names audix form assigns names to AUDIX nodes.
 * 
 * 
 */
public class CChangeNodeNamesAudixMsa extends OssiScalarData {
	/**
	 * A complete command; no parameter follows, so there is no trailing space.
	 */
	private static final String CMD = "change node-names audix";

	/**
	 * Constructor!
	 * 
	 * @param target
	 *            The target object.
	 * @param fids
	 *            The fids to send to OSSI.
	 * @param data
	 *            The data to send to OSSI.
	 */
	public CChangeNodeNamesAudixMsa(OssiTarget target, String[] fids,
			String[] data) {
		// fids and data reach the superclass as given; this class adds nothing else.
		super(target, CMD, fids, data);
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
