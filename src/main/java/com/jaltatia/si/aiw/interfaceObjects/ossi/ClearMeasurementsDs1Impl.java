/*
 * Runs one clear-measurements command for a DS1, built from a type and an argument joined by a
 * single space; the other update operations do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CClearMeasurementsDs1;

public class ClearMeasurementsDs1Impl extends OssiAdminBase implements
		ClearMeasurementsDs1Interface {
	private static final String CMD = "ClearMeasurementsDs1 ";
	private static final String SUCCESS = "Command successfully completed";

	public void run(String type, String arg) throws OssiAdminException {
		try {
			CClearMeasurementsDs1 clear = new CClearMeasurementsDs1(ossiConn,
					type + " " + arg);
			clear.retrieve();
		} catch (Exception e) {
			String errMsg = e.getMessage();
			String result = parseOssiError(errMsg);
			// An exception whose parsed text equals the success message, ignoring case, counts as
			// success and is swallowed; any other error is logged and rethrown.
			if (!result.equalsIgnoreCase(SUCCESS)) {
				getLogger().error(this, CMD + type + " " + arg + " " + errMsg);
				throw new OssiAdminException(result);
			}
		}
	}

	public void display() throws OssiAdminException {
	}

	public void add() throws OssiAdminException {
	}

	public void change() throws OssiAdminException {
	}

	public void remove() throws OssiAdminException {
	}
}
