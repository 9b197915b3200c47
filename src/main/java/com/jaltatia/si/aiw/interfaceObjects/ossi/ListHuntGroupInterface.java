/*
 * Read-only result of a hunt group list.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

public interface ListHuntGroupInterface
	extends OssiNonUpdatableInterface {
  	
	public Vector getResult() throws OssiNullPointerException;

}
