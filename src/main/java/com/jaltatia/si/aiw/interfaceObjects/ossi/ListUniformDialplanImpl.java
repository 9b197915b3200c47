/*
 * Runs a uniform dial plan list command with an optional argument and turns each returned
 * UniformDialplan row into a UniformDialplanData entry. setArgument stores the argument, with null
 * becoming an empty string. list clears earlier entries, retrieves rows through
 * CListUniformDialplan over ossiConn, and reads seven fields from each row. Two of those fields
 * are parsed as integers and one as a boolean. getResult returns a copy of the entries, or logs
 * and throws OssiNullPointerException when none are stored.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListUniformDialplan;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.UniformDialplan;

/**
 * Implementation of ListUniformDialplanInterface
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListUniformDialplanInterface
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase
 */
public class ListUniformDialplanImpl extends OssiAdminBase implements ListUniformDialplanInterface {
	private static final String CMD = "ListUniformDialplan";
    
	private String m_arg = "";
	private java.util.Vector m_storage;
	public String getArgument()
	{
		return m_arg;
	}
	/**
	 * Set the argument for the List command
	 * @param arg java.lang.String
	 */
	public void setArgument(String arg)
	{
		if (null == arg)
		{
			arg = "";
		}

		m_arg = arg;
	}
	public java.util.Vector getResult() throws OssiNullPointerException {

	    // Null means list never ran, and empty means no rows were returned; both are logged with
	    // the command name and reported the same way.
	    if (m_storage == null || m_storage.isEmpty()) {
	        getLogger().error(this, CMD);
	        throw new OssiNullPointerException(); 
	    }

	    return new  java.util.Vector(m_storage);

	}
	/**
	 * Result setter
	 * @param data UniformDialplanData
	 */
	private void setResult(UniformDialplanData data) {
		
	    if (m_storage == null) {
	        m_storage = new java.util.Vector();
	    }
        
		m_storage.addElement(data);
	}
	/**
	 * List command
	 */
	public void list() throws OssiAdminException {
		try {
			
			if (m_storage != null) {
			    // Entries from an earlier call are dropped so each result reflects only the latest
			    // list.
			    m_storage.clear();
			}
			
			CListUniformDialplan test = new CListUniformDialplan(ossiConn, m_arg);
			java.util.Vector result = test.retrieve();
			
			for (java.util.Enumeration e = result.elements(); e.hasMoreElements(); ) {
				UniformDialplan temp = (UniformDialplan)e.nextElement();
				// Every FID lookup passes index 0. Integer.parseInt throws NumberFormatException
				// on an empty or non-numeric length or delete value, so "" fails. The catch below
				// turns that into OssiAdminException, and entries built from earlier rows stay
				// stored.
				setResult(new UniformDialplanData(temp.getData(UniformDialplan.getMatchingPatternFID(0)),
														 Integer.parseInt(temp.getData(UniformDialplan.getLenFID(0))),
														 Integer.parseInt(temp.getData(UniformDialplan.getDelFID(0))),
														 temp.getData(UniformDialplan.getInsertDigitsFID(0)),
														 temp.getData(UniformDialplan.getNetFID(0)),
														 stringToBoolean(temp.getData(UniformDialplan.getConvFID(0))),
														 temp.getData(UniformDialplan.getNodeNumFID(0))
														)
						 );
			}
		} catch (Exception e) {
			// The exception message is logged and rethrown after parseOssiError, so callers see
			// only OssiAdminException.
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
