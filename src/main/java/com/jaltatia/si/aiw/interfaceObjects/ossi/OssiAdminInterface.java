package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Root of the admin interfaces. YES and NO match booleanToString() output.
 */
public interface OssiAdminInterface
{
	// the highest level interface
	public static final String YES = "y";
	public static final String NO = "n";
}
