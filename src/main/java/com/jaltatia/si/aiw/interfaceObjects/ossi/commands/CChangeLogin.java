package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiScalarData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * The Change Login command is used to update a login account.
 */

public class CChangeLogin extends OssiScalarData {

	/**
	 * FIDS for the Login administration
	 */
	public static final String[] fids = { LoginData.PASSWORD_AGING_DAY_FID };

	/**
	 * 'Change Login' OSSI Command
	 */
	private static final String cmd = "change login  ";

	/**
	 * Constructor
	 * 
	 * @param ossi
	 *            reference to the OssiDevice
	 * @param login
	 *            the Login Account number
	 * @param dataArray
	 *            the data to send
	 */
	public CChangeLogin(OssiTarget ossi, String login, String[] dataArray) {
		// login follows both trailing spaces, so "abc" gives "change login  abc". The static fids
		// list only the password-aging field, so that is the only field this command sends.
		super(ossi, cmd + login, fids);
		setDataArray(dataArray);
	}

	/**
	 * Sets the data array.
	 * 
	 * @param dataArray
	 *            the data to send
	 */
	private void setDataArray(String[] dataArray) {
		// dataArray becomes the only row of scalar data; the inner array is wrapped, not copied.
		String[][] array2d = { dataArray };
		setScalarDataArray(array2d);
	}

	/**
	 * No row object is built for this command.
	 * 
	 * @param r
	 *            the string array
	 * @param trim
	 *            do trim
	 * @param save
	 *            do save
	 */
	protected Object processRow(final String[] r, final boolean trim,
			final boolean save) {
		// is handled by super class
		return null;
	}
}
