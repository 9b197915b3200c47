package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Use the multifrequency-signaling form to administer general multifrequency
 * signaling operations for this system. Also use this form to administer R2-MFC
 * signaling and its unique, country-specific variations. R2-MFC signaling
 * complies with CCITT recommendation for multifrequency inter-register
 * signaling used on international outgoing or incoming calls.
 * 
 */
public class CChangeMultifrequencySignaling extends OssiScalarData {
	/**
	 * Nothing is appended to this command, so it ends without a separating space.
	 */
	private static final String CMD = "change multifrequency-signaling";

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
	public CChangeMultifrequencySignaling(OssiTarget target, String[] fids,
			String[] data) {
		// Only the command text is fixed here; which fields change and to what values come
		// entirely from the caller's fids and data.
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
