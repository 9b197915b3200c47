/*
 * Accepts secondary-user data and the remove, add, display and change operations, but every method
 * has an empty body, so the value passed to setSecUser is not kept and no operation stores, prints
 * or throws anything.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SecondaryUserInterface;

public class SecondaryUserImpl extends OssiAdminBase implements SecondaryUserInterface {

	// SecondaryUserInterface getters and setters
	public void setSecUser (String data) {
	}
	
	private void setSecUser (String data, boolean modified) {
	}
	
	// OSSIAdminInterface
	public void remove() throws OssiAdminException {
	}
	public void add() throws OssiAdminException {
	}
	public void display() throws OssiAdminException {
	}
	public void change() throws OssiAdminException {
	}
}
