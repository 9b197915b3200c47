/*
 * Runs a route-pattern list command over the shared OSSI connection and keeps each returned row as
 * a string. setArgument stores the argument, with null becoming an empty string. list clears
 * earlier rows, passes ossiConn and m_arg to CListRoutePattern, and appends every element it
 * retrieves. getResult then returns those rows, so list must run before getResult yields anything.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListRoutePattern;

/**
* Implementation of ListRoutePatternInterface
* @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface
* @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase
*/
public class ListRoutePatternImpl extends OssiAdminBase implements ListRoutePatternInterface {
    private static final String CMD = "ListRoutePattern";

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
	// Null becomes an empty string, so m_arg is never null when list passes it to the command.
	if (null == arg)
	{
		arg = "";
	}

	m_arg = arg;
}
public java.util.Vector getResult() throws OssiNullPointerException {

    // Null (list never ran) and empty (no rows came back) are handled alike: the command name is
    // logged and the exception is thrown.
    if (m_storage == null || m_storage.isEmpty()) {
        getLogger().error(this, CMD);
        throw new OssiNullPointerException(); 
    }

    // A new Vector is returned, so adding to or removing from it does not alter m_storage.
    return new  java.util.Vector(m_storage);

}
/**
* Result setter
* @param data java.lang.String
*/
private void setResult(String data) {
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
        // Rows from an earlier call are dropped so they do not mix with this call's rows.
        if (m_storage != null) {
            m_storage.clear();
        }

        CListRoutePattern test = new CListRoutePattern(ossiConn, m_arg);
        java.util.Vector result = test.retrieve();
        java.util.Enumeration e = result.elements();

        for ( ; e.hasMoreElements(); ) {
            // A non-String element fails the cast; the catch below wraps that failure like any
            // other.
            setResult((String)e.nextElement());
        }
    } catch (Exception e) {
        // Rows appended before the failure stay stored. The message is logged and rethrown as
        // OssiAdminException after parseOssiError.
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
    }
}
/**
* Not yet available
*/
public void status() throws OssiAdminException {}
/**
* Not yet available
*/
public void test() throws OssiAdminException {}
}
