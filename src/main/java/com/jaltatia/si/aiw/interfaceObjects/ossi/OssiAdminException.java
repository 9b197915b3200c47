/*
 * Checked exception for OSSI admin failures whose error code stays 0 unless the int constructor,
 * which sets no message, is used.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class OssiAdminException extends Exception
{
	private int errorCode;
	
	public OssiAdminException()
	{
		super();
		errorCode = 0;
	}
	
	public OssiAdminException(String message)
	{
		super(message);
		errorCode = 0;
	}
	
	public OssiAdminException(int code)
	{
		super();
		errorCode = code;
	}
	
	public int getErrorCode()
	{
		return errorCode;
	}
}
