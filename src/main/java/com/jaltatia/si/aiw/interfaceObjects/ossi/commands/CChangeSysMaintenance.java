package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The Change System-Parameters Maintenance displays the Administration form for
 * the System-Parameters Maintenance-Related fields.
 * 
 * 
 */
public class CChangeSysMaintenance extends OssiScalarData {
	/**
	 * A complete command with nothing appended, so it needs no trailing separator.
	 */
	private static final String CMD = "change system-parameters maintenance";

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
	public CChangeSysMaintenance(OssiTarget target, String[] fids, String[] data) {
		// fids and data reach the superclass as given; this class adds only the command text.
		super(target, CMD, fids, data);
	}

	/*
	 * (non-Javadoc)
	 * @see com.jaltatia.eagle.device.ossi.OssiScalarData#processRow(java.lang.String[], boolean, boolean)
	 */
	protected Object processRow(String[] r, boolean trim, boolean save) {
		// No return field for scalar DONE data
		return null;
	}
}
