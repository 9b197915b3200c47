/*
 * Lists the hunt groups on the system and keeps a ListHuntGroupResult with number, name and
 * extension for each one. list() clears the earlier results and then refills them. getResult()
 * returns a copy. status() and test() are empty.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListHuntGroup;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.HuntGroup;

import java.util.Enumeration;
import java.util.Vector;

public class ListHuntGroupImpl extends OssiAdminBase
	implements ListHuntGroupInterface {
		
	private static final String CMD = "ListHuntGroup";
	
	private Vector storage;
	
	public ListHuntGroupImpl() {
	}
	
	/**
	 * Throws when nothing is stored. Otherwise it returns a new Vector of ListHuntGroupResult.
	 */
	public Vector getResult() throws OssiNullPointerException {
		if (storage == null || storage.isEmpty()) {
			getLogger().error(this, CMD);
			throw new OssiNullPointerException();
		}
		return new Vector(storage);		
	}
	
	private void setResult(ListHuntGroupResult data) {
		if (storage == null)
			storage = new Vector();
		storage.addElement(data);
	}
	
	public void list() throws OssiAdminException {
		try {
			if (storage != null) {
				storage.clear();
			}
			CListHuntGroup test = new CListHuntGroup(ossiConn);
			Vector result = test.retrieve();
			Enumeration e = result.elements();
			while (e.hasMoreElements()) {
				HuntGroup temp = (HuntGroup) e.nextElement();
			        // The group number arrives as text and is parsed to int. A non-numeric value
			        // aborts the list as an OssiAdminException, and the groups added before it
			        // stay stored.
			        setResult(new ListHuntGroupResult(Integer.parseInt(temp.getGroupNumber()),
				        temp.getGroupName(), temp.getGroupExtension()));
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
