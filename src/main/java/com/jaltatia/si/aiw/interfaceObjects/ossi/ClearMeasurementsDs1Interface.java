/*
 * String constants declared alongside run(), which in ClearMeasurementsDs1Impl joins type and arg
 * with one space.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public abstract interface ClearMeasurementsDs1Interface extends
		OssiUpdatableInterface {
	static final String LOOPBACK = "loopback/span-test";
	static final String ESF = "esf-error-events";
	static final String LOG = "log";

	abstract public void run(String type, String arg)
			throws OssiAdminException;
}
