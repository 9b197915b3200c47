/*
 * Lists the coverage paths on the system and keeps each path's number as an Integer. list() clears
 * the earlier numbers and adds one per returned entry. getResult() returns a copy of them.
 * status() and test() are empty.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListCoveragePath;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CoveragePath;

import java.util.Enumeration;
import java.util.Vector;

public class ListCoveragePathImpl extends OssiAdminBase
	implements ListCoveragePathInterface {
		
	private static final String CMD = "ListCoveragePath";
	
	private Vector storage;
	
	public ListCoveragePathImpl() {
	}
	
	/**
	 * Throws when no list has run or the last one found no paths. Otherwise it returns a new
	 * Vector holding the numbers.
	 */
	public Vector getResult() throws OssiNullPointerException {
		if (storage == null || storage.isEmpty()) {
			getLogger().error(this, CMD);
			throw new OssiNullPointerException();
		}
		return new Vector(storage);		
	}
	
	private void setResult(Integer data) {
		if (storage == null)
			storage = new Vector();
		storage.addElement(data);
	}
	
	public void list() throws OssiAdminException {
		try {
			if (storage != null) {
				// Clearing first means a failed list leaves only the numbers gathered before the
				// failure.
				storage.clear();
			}
			CListCoveragePath test = new CListCoveragePath(ossiConn);
			Vector result = test.retrieve();
			Enumeration e = result.elements();
			while (e.hasMoreElements()) {
				CoveragePath temp = (CoveragePath) e.nextElement();
				// Each entry becomes an Integer, so callers must cast the elements of getResult()
				// to Integer.
				setResult(Integer.valueOf(temp.getNumber()));
			}
		}
		catch(Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException( parseOssiError(errMsg) );		
		}      
	}
	
	public void status() throws OssiAdminException {
	}

	public void test() throws OssiAdminException {
	}

}
