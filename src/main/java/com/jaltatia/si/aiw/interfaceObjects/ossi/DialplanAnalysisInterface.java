/*
 * Declares indexed read and write access to dialplan analysis rows as DialplanAnalysisData
 * records.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface DialplanAnalysisInterface extends OssiUpdatableInterface
{
	public DialplanAnalysisData getDialplanAnalysisData( int index )
	throws OssiNullPointerException;
	public void setDialplanAnalysisData( int index, DialplanAnalysisData data );
}
