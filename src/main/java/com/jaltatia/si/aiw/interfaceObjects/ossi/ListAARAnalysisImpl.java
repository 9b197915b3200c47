/*
 * Runs an AAR analysis list command for the current argument and keeps one AARAnalysisData per
 * returned entry. list() empties the stored results and then refills them. getResult() hands out a
 * copy. status() and test() do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.AARAnalysis;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListAARAnalysis;

import java.util.Enumeration;
import java.util.Vector;

public class ListAARAnalysisImpl extends OssiAdminBase
	implements ListAARAnalysisInterface {
	
	private static final String CMD = "ListAARAnalysis";
	
	private String m_arg = "";
	private Vector m_storage;
	
	public ListAARAnalysisImpl() {
	}

	public String getArgument() {
		return m_arg;
	}

	/**
	 * A null argument is stored as "", so the command always receives a non-null string.
	 */
	public void setArgument(String arg) {
		if (arg == null)
			arg = "";
		m_arg = arg;
	}

	/**
	 * Throws before the first list() and after a list() that returned nothing. Otherwise it
	 * returns a new Vector, so a caller can change what it gets back without changing the stored
	 * results.
	 */
	public Vector getResult() throws OssiNullPointerException {
		if (m_storage == null || m_storage.isEmpty()) {
			getLogger().error(this, CMD);
			throw new OssiNullPointerException();
		}
		return new Vector(m_storage);		
	}
	
	/**
	 * Creates the storage when the first result arrives.
	 */
	private void setResult(AARAnalysisData data) {
		if (m_storage == null)
			m_storage = new Vector();
		m_storage.addElement(data);
	}

	public void list() throws OssiAdminException {
		try {
			if (m_storage != null) {
				m_storage.clear();
			}
			CListAARAnalysis test = new CListAARAnalysis(ossiConn, m_arg);
			Vector result = test.retrieve();
			Enumeration e = result.elements();
			while (e.hasMoreElements()) {
				AARAnalysis temp = (AARAnalysis) e.nextElement();
				// Reads position 1 of each entry. The min and max totals are parsed as integers,
				// and text that is not a number throws NumberFormatException. That exception
				// becomes an OssiAdminException, and the entries added before it stay stored.
				setResult(new AARAnalysisData(temp.getDialedString(1),
						Integer.parseInt(temp.getTotalMin(1)),
						Integer.parseInt(temp.getTotalMax(1)),
						temp.getRoutePattern(1),
						temp.getCallType(1),
						temp.getNodeNum(1)));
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
