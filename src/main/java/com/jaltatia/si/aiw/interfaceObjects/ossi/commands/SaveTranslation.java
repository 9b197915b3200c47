package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

/**
 * Contains the parameters returned from the Save Translation command.
 * In response to the save translation command, Communication Manager
 * returns a list of system-related data.
 *
 *
 */
public class SaveTranslation
{
	/**
	 * Communication Manager OSSI fids
	 * Field for Save Translation command
	 */
	public static String STATUS_FID                   = "0002ff00";
	/**
	 * These ids are static but not final, so an assignment anywhere changes them for every
	 * instance and every caller.
	 */
	public static String ERROR_CODE_FID               = "0003ff00";

	/** The current status of the save translation command */
	private String status    = "";
	/** The error code returned from the save translation SAT command.*/
	private String errorCode = "";

	/**
	 * Gets the status of the save translation command
	 * @return The current status of the save translation command
	 */
	public String getStatus()    { return status; }
	/**
	 * Gets the error code from the save translation command
	 * @return The error code returned from the save translation SAT command.
	 */
	public String getErrorCode() { return errorCode; }

	/**
	 * Sets the status of the save translation command
	 * @param value The current status of the save translation command
	 */
	public void setStatus(String value)    { status = value; }
	/**
	 * Sets the error code from the save translation command
	 * @param value The error code returned from the save translation SAT command.
	 */
	public void setErrorCode(String value) { errorCode = value; }

	/**
	 * Returns printable string for Save Translation object.
	 */
	@Override
	public String toString()
	{
		// Status and error start as the empty string, so an object that was never filled prints
		// "Status= Error=" rather than null.
		String CR = "\n";
		// The header ends with a newline, but status and error share the second line and nothing
		// follows the error.
		String text = "SaveTranslation:" + CR +
				" Status=" + getStatus() +
				" Error=" + getErrorCode();
		return text;
	}

}
