/*
 * Lists stations over ossiConn without an argument and keeps only each station's extension. Each
 * extension is wrapped in a ListStationResult. list clears earlier results before appending one
 * entry per retrieved Station. getResult returns a copy of these entries, so list must run first.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListStation;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.Station;

public class ListStationImpl extends OssiAdminBase implements ListStationInterface {
	private static final String CMD = "ListStation";
	private java.util.Vector storage;
	public java.util.Vector getResult() throws OssiNullPointerException {
		
		// Creating the empty Vector here lets a call made before list reach the empty check below,
		// instead of failing on null.
		if (null == storage) {
			storage = new java.util.Vector();
		}

		if (storage.isEmpty()) {
		    getLogger().error(this, CMD);
		    throw new OssiNullPointerException();
		}

		return new java.util.Vector(storage);
	}
	/**
	 * Result setter
	 * @param data com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationResult
	 */
	private void setResult(ListStationResult data) {
		
		if (null == storage) {
			storage = new java.util.Vector();
		}
		storage.addElement(data);
	}
	/**
	 * Lists the stations and stores their extensions
	 */
	public void list() throws OssiAdminException {
		try {
			
			if (storage != null) {
				storage.clear();
			}
			
			CListStation test = new CListStation(ossiConn);
			java.util.Vector result = test.retrieve();
			
			for (java.util.Enumeration e = result.elements(); e.hasMoreElements(); ) {
				// A non-Station element fails this cast, and the catch below wraps that failure.
				Station temp = (Station) e.nextElement();
				setResult(new ListStationResult(temp.getExtension()));
			}
		} catch (Exception e) {
			// Entries added before the failure remain. The error is logged and rethrown as
			// OssiAdminException.
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}
	/**
	 * Not yet available
	 */
	public void status() throws OssiAdminException {
	}
	/**
	 * Not yet available
	 */
	public void test() throws OssiAdminException {
	}
}
