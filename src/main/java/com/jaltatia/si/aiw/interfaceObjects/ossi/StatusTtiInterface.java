package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Read-only TTI status. The values come from the last status() call; the int getters throw
 * OssiNullPointerException when a field is missing or not a number.
 */
public interface StatusTtiInterface
extends OssiNonUpdatableInterface
{
	/***********************
     ** public methods
     ***********************/
	/**
    * Get  TTI Background Task State.
    * @return  TTI Background Task State.
    *@exception  OssiNullPointerException
    */
	public String getTtiBackgroundTaskState()
	throws OssiNullPointerException;

	/**
    * Get  TTI State.
    * @return  TTI State.
    *@exception  OssiNullPointerException
    */
	public String getTtiState()
	throws OssiNullPointerException;

	/**
    * Get Number of Board Completed.
    * @return Number of Board Completed.
    *@exception  OssiNullPointerException
    */
	public int getNoOfBoardsCompleted()
	throws OssiNullPointerException;

	/**
    * Get Number of Board Left To Process.
    * @return Number of Board Left To Process.
    *@exception  OssiNullPointerException
    */
	public int getNoOfBoardsLeftToProcess()
	throws OssiNullPointerException;

	/**
    * Get Percent Complete.
    * @return Percent Complete.
    *@exception  OssiNullPointerException
    */
	public int getPercentComplete()
	throws OssiNullPointerException;

	/**
    * Get Elapsed Time Since Task Started.
    * @return Elapsed Time Since Task Started.
    *@exception  OssiNullPointerException
    */
	public String getElapsedTimeSinceTaskStarted()
	throws OssiNullPointerException;
}
