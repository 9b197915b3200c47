package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The coverage-forwarding administration form defines system-wide coverage
 * sequences.
 * 
 * 
 */
public class CChangeSysCoverageFwd extends OssiScalarData {
	/**
	 * A complete command; no parameter follows, so there is no trailing space.
	 */
	private static final String CMD = "change system-parameters coverage-forwarding";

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
	public CChangeSysCoverageFwd(OssiTarget target, String[] fids, String[] data) {
		// fids and data pass through untouched; which coverage fields change is decided by the
		// caller.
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
