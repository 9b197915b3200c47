package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Provides access to dialplan parameters data: local node number and
 * the 6- and 7-digit extension display formats.
 */
public interface DialplanParametersInterface extends OssiUpdatableInterface
{
	/**
	 * Getters declare OssiNullPointerException. Setters only store the value in memory until
	 * change() sends it.
	 */
	public String getLocalNodeNumber() throws OssiNullPointerException;
	public void setLocalNodeNumber( String num );
	public String get6DigitExtDispFormat() throws OssiNullPointerException;
	public void set6DigitExtDispFormat( String format );
	public String get7DigitExtDispFormat() throws OssiNullPointerException;
	public void set7DigitExtDispFormat( String format );
}
