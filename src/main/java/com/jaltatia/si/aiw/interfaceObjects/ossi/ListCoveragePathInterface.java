/*
 * Read-only result of a coverage path list.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

public interface ListCoveragePathInterface
	extends OssiNonUpdatableInterface {

	public Vector getResult() throws OssiNullPointerException;
}
