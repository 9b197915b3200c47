/*
 * Holds a snapshot of the TTI status report read over the OSSI connection and exposes it through
 * read-only getters. status() runs the status command and takes the first record. It clears the
 * shared fid_value map and refills it through the private setters, keyed by the field identifiers
 * in StatusTti. The getters read back whatever the last status() stored. The int getters parse
 * that text and turn any parse failure into OssiNullPointerException. The ...String variants
 * return the same text unparsed.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CStatusTti;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.StatusTti;

import java.util.Vector;

public class StatusTtiImpl extends OssiAdminBase
implements StatusTtiInterface
{
	/**
	 * Field labels, each built on the common "Status TTI " prefix, that are combined with ERROR1
	 * or ERROR2 when passed to getFidValue or the logger, so a failure names the field involved.
	 */
	private static String STATUS_TTI = "Status TTI ";
	private static String BACKGROUND_TASK_STATE = STATUS_TTI + "Background Task State";
	private static String STATE = STATUS_TTI + "State";
	private static String BOARD_COMPLETED = STATUS_TTI + "Number of Boards Completed";
	private static String BOARD_LEFT = STATUS_TTI + "Number of Boards Left";
	private static String PERCENT_COMPLETED = STATUS_TTI + "Percent Completed";
	private static String ELAPSE_TIME = STATUS_TTI + "Elapseed Time";


	/* (non-Javadoc)
    * @see com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTtiInterface#getTtiBackgroundTaskState()
    */
	public String getTtiBackgroundTaskState()
	throws OssiNullPointerException
	{
		return getFidValue(StatusTti.BACKGROUND_TASK_STATE_FID, BACKGROUND_TASK_STATE + ERROR1);
	}
	/**
	 * Private because values enter only through status(); the interface offers no public setters.
	 */
	private void setTtiBackgroundTaskState(String state)
	throws OssiNullPointerException
	{
		setFidValue(StatusTti.BACKGROUND_TASK_STATE_FID, state);
	}


	/* (non-Javadoc)
    * @see com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTtiInterface#getTtiState()
    */
	public String getTtiState()
	throws OssiNullPointerException
	{
		return getFidValue(StatusTti.STATE_FID, STATE + ERROR1);
	}
	private void setTtiState(String state)
	throws OssiNullPointerException
	{
		setFidValue(StatusTti.STATE_FID, state);
	}


	/* (non-Javadoc)
    * @see com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTtiInterface#getNoOfBoardsCompleted()
    */
	public int getNoOfBoardsCompleted()
	throws OssiNullPointerException
	{
		String s = getFidValue(StatusTti.BOARD_COMPLETED_FID, BOARD_COMPLETED + ERROR1);
		// The -1 is only a placeholder: on a parse failure the method throws instead of returning
		// it.
		int num = -1;
		try
		{
			num = Integer.parseInt(s);
		}
		catch(Exception e)
		{
			getLogger().error(this, ERROR2 + BOARD_COMPLETED);
			throw new OssiNullPointerException();
		}
		return num;
	}
	/**
	 * Returns the stored text without parsing, so it does not fail on a non-numeric value the way
	 * getNoOfBoardsCompleted does.
	 */
	public String getNoOfBoardsCompletedString()
	throws OssiNullPointerException
	{
		return getFidValue(StatusTti.BOARD_COMPLETED_FID, BOARD_COMPLETED + ERROR1);
	}

	private void setNoOfBoardsCompleted(int count)
	throws OssiNullPointerException
	{
		// Stored as decimal text, e.g. 12 becomes "12", which getNoOfBoardsCompleted parses back
		// to 12.
		setFidValue(StatusTti.BOARD_COMPLETED_FID, Integer.toString( count));
	}


	/* (non-Javadoc)
    * @see com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTtiInterface#getNoOfBoardsLeftToProcess()
    */
	public int getNoOfBoardsLeftToProcess()
	throws OssiNullPointerException
	{
		String s = getFidValue(StatusTti.BOARD_LEFT_FID, BOARD_LEFT + ERROR1);
		int num = -1;
		try
		{
			num = Integer.parseInt(s);
		}
		catch(Exception e)
		{
			getLogger().error(this, ERROR2 + BOARD_LEFT);
			throw new OssiNullPointerException();
		}
		return num;
	}
	public String getNoOfBoardsLeftToProcessString()
	throws OssiNullPointerException
	{
		return getFidValue(StatusTti.BOARD_LEFT_FID, BOARD_LEFT + ERROR1);
	}

	private void setNoOfBoardsLeftToProcess(int count)
	throws OssiNullPointerException
	{
		setFidValue(StatusTti.BOARD_LEFT_FID, Integer.toString(count));
	}


	/* (non-Javadoc)
    * @see com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTtiInterface#getPercentComplete()
    */
	public int getPercentComplete()
	throws OssiNullPointerException
	{
		String s = getFidValue(StatusTti.PERCENT_COMPLETED_FID, PERCENT_COMPLETED + ERROR1);
		int num = -1;
		try
		{
			num = Integer.parseInt(s);
		}
		catch(Exception e)
		{
			getLogger().error(this, ERROR2 + PERCENT_COMPLETED);
			throw new OssiNullPointerException();
		}
		return num;
	}
	public String getPercentCompleteString()
	throws OssiNullPointerException
	{
		return getFidValue(StatusTti.PERCENT_COMPLETED_FID, PERCENT_COMPLETED + ERROR1);
	}

	private void setPercentComplete(int percent)
	throws OssiNullPointerException
	{
		setFidValue(StatusTti.PERCENT_COMPLETED_FID, Integer.toString(percent));
	}


	/* (non-Javadoc)
    * @see com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTtiInterface#getElapsedTimeSinceTaskStarted()
    */
	public String getElapsedTimeSinceTaskStarted()
	throws OssiNullPointerException
	{
		String s = "";
		// Appends each of the three parts followed by ':'; e.g. "01", "23", "45" builds
		// "01:23:45:" before the trailing separator is cut.
		s = s + getFidValue(StatusTti.ELAPSE_TIME1_FID, ELAPSE_TIME + ERROR1) + ":";
		s = s + getFidValue(StatusTti.ELAPSE_TIME2_FID, ELAPSE_TIME + ERROR1) + ":";
		s = s + getFidValue(StatusTti.ELAPSE_TIME3_FID, ELAPSE_TIME + ERROR1) + ":";

		// Drops the last ':' only; the string always has at least the three separators here, so
		// the length is never zero.
		s = s.substring(0, s.length() - 1);
		return s;
	}

	/**
	 * Expects at least three elements, in order; a shorter array throws
	 * ArrayIndexOutOfBoundsException, which status() turns into OssiAdminException.
	 */
	private void setElapsedTimeSinceTaskStarted(String[] parts)
	{
		setFidValue(StatusTti.ELAPSE_TIME1_FID, parts[0]);
		setFidValue(StatusTti.ELAPSE_TIME2_FID, parts[1]);
		setFidValue(StatusTti.ELAPSE_TIME3_FID, parts[2]);
	}

	/* (non-Javadoc)
    * @see com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTtiInterface#status()
    */
	public void status()
	throws OssiAdminException
	{
		try
		{
			CStatusTti cmd = new CStatusTti(ossiConn);
			Vector v = cmd.retrieve();
			// Only the first record is used; an empty result makes firstElement throw
			// NoSuchElementException, handled by the catch below.
			StatusTti data = (StatusTti) v.firstElement();
			// Cleared only after retrieval succeeded, so a failed command keeps the previous
			// values, while a failure in a later setter leaves the map partly refilled.
			fid_value.clear();

			setTtiBackgroundTaskState(data.getTTIBackgroundTaskState());
			setTtiState(data.getTTIState());
			setNoOfBoardsCompleted(data.getNumberOfBoardCompleted());
			setNoOfBoardsLeftToProcess(data.getNumberOfBoardLeftToProcess());
			setPercentComplete(data.getPercentComplete());
			setElapsedTimeSinceTaskStarted(data.getElapsedTime());
		}
		catch(Exception e)
		{
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
		finally
		{
			// In finally so the modified status is reset after every status() call, whether it
			// succeeded or not.
			clearModifiedStatus();
		}
	}


	/**
    *  ==> No-Op, not available in OSSI Object.
    */
	public void list()
	throws OssiAdminException
	{
		// Only logs a warning and returns; it never throws despite the declared exception.
		getLogger().warning(this, NOT_AVAILABLE_OP + "list()");
	}


	/**
    *  ==> No-Op, not available in OSSI Object.
    */
	public void test()
	throws OssiAdminException
	{
		getLogger().warning(this, NOT_AVAILABLE_OP + "test()");
	}

	/**
	 * Get a formatted string to display all the info for this entry
	 *
	 * @return the formatted string
	 */
	public String toString()
	{
		String CR = "\n";
		String s = "";
		try
		{
			// s is assigned only after the whole expression evaluates, so one failing getter (e.g.
			// a non-numeric board count) leaves the result as the empty string rather than a
			// partial dump.
			s = "StatusTtiImpl:" + CR +
			" TTIBackgroundTaskState=" + getTtiBackgroundTaskState() + CR +
			" TTIState=" + getTtiState() + CR +
			" numberOfBoardCompleted=" + getNoOfBoardsCompleted() + CR +
			" numberOfBoardLeftToProcess=" + getNoOfBoardsLeftToProcess() + CR +
			" percentComplete=" + getPercentComplete() + CR +
			" elapsedTime=" + getElapsedTimeSinceTaskStarted() + CR;
		}
		catch (Exception e)
		{
			// Do nothing
		}
		return s;
	}
}
