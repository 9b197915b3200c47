/*
 * Carries a numeric error ID, taken from TelephonyResultCode by the field checks, plus an optional
 * message. The one-argument constructor leaves the message as an empty string, not null.
 */
package com.jaltatia.si.aiw.telephony;

//-----------------------------------------------------------------------------
public class FileParsingException extends Exception
{
	private int errorID = 0;
	private String errorMsg = "";

	public FileParsingException(int errorID, String errorMsg)
	{
		this.errorID = errorID;
		this.errorMsg = errorMsg;
	}

	public FileParsingException(int errorID)
	{
		this.errorID = errorID;
	}

	public int getErrorID()
	{
		return this.errorID;
	}

	public String getErrorMsg()
	{
		return this.errorMsg;
	}
}
