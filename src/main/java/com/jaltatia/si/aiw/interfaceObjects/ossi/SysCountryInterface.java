/*
 * Declares get/set pairs for four system country settings on the updatable OSSI contract; tone
 * detection mode and dial tone validation timer are ints, the other two are strings.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface SysCountryInterface extends OssiUpdatableInterface
{

	public String getDispCharSet() throws OssiNullPointerException;

	public void setDispCharSet(String type);

	public int getToneDetectionMode() throws OssiNullPointerException;

	public void setToneDetectionMode(int mode);

	public int getDialToneValidationTimer() throws OssiNullPointerException;

	/**
	 * The parameter name marks the timer as a count in milliseconds.
	 */
	public void setDialToneValidationTimer(int msec);

	public String getInterdigitPause() throws OssiNullPointerException;

	public void setInterdigitPause(String type);

}
