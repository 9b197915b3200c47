/*
 * Checked exception that ChiaConfigMgr throws when a setup step fails.
 */
package com.jaltatia.si.aiw.chia;

public class ChiaException extends Exception
{
	
	public ChiaException()
	{
		super();
	}

	public ChiaException(String message)
	{
		super(message);
	}
}
