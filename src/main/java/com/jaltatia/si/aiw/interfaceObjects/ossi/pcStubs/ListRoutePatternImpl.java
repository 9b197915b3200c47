/*
 * Reports an empty route-pattern listing. getArgument returns an empty string because setArgument
 * discards its input, getResult hands out a new empty Vector, and list, status and test do
 * nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

import java.util.Vector;

public class ListRoutePatternImpl
  extends OssiAdminBase
  implements ListRoutePatternInterface
{
	
	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface#getArgument()
	 */
	public String getArgument() 
	{
		// Stays empty after any setArgument call, since nothing is stored.
		return "";
	}

	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface#setArgument(java.lang.String)
	 */
	public void setArgument(String arg) { }

	public Vector getResult() throws OssiNullPointerException
	{
		// New empty Vector per call, so results never carry over between calls.
		return new Vector();
	}
  public void list() throws OssiAdminException {}

  public void status() throws OssiAdminException {}

  public void test() throws OssiAdminException {}

}
