/*
 * OssiAdminException subtype thrown when a requested FID has no stored value.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class OssiNullPointerException extends OssiAdminException
{
	public OssiNullPointerException()
	{
		super();
	}
	
	public OssiNullPointerException(String message)
	{
		super(message);
	}

}
