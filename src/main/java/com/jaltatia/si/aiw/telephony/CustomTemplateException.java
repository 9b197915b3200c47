package com.jaltatia.si.aiw.telephony;

/**
 * Filename: CustomTemplateException.java
 * Description: This class is to indicate an exception occurred while
 *              handling custom templates.
 *
 */

public class CustomTemplateException extends Exception
{

	/**
	 * No-message form, for which getMessage() returns null.
	 */
	public CustomTemplateException()
	{
		super();
	}

	/**
	 * This constructor accepts a message describing a particular error.
	 * @param msg a message describing a particular error.
	 */
	public CustomTemplateException(String msg)
	{
		super(msg);
	}
}
