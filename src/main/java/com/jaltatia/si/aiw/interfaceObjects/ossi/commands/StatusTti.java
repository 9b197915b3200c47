/*
 * Holds status values for the fields named by the constants below: two state strings, three
 * counters and up to three elapsed-time parts. The counters start at -1 and keep their current
 * value when a string setter cannot parse its input, so toString shows -1 until a number is
 * stored. getElapsedTimeString joins the non-empty time parts with colons for display.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class StatusTti {

	//constants for ossiStatusTti fid

	public static String BACKGROUND_TASK_STATE_FID = "0fa1ff00";
	public static String STATE_FID = "0fa3ff00";
	public static String BOARD_COMPLETED_FID = "0fa4ff00";
	public static String BOARD_LEFT_FID = "0fa5ff00";
	public static String PERCENT_COMPLETED_FID = "0fa6ff00";
	public static String ELAPSE_TIME1_FID = "0fa7ff00";
	public static String ELAPSE_TIME2_FID = "0fa8ff00";
	public static String ELAPSE_TIME3_FID = "0fa9ff00";

	private String TTIBackgroundTaskState = "";
	private String TTIState = "";
	private int numberOfBoardCompleted = -1;
	private int numberOfBoardLeftToProcess = -1;
	private int percentComplete = -1;

	//max number of ElapsedTime string fields in this fid.
	public static int MAX_FIELDS = 3;
	/**
	 * Sized from MAX_FIELDS when the object is built, and every entry starts as null.
	 */
	private String[] elapsedTime = new String[MAX_FIELDS];

	/** Constructor
	 *
	 */
	public StatusTti() { }

	/** gets the datum for the field
	 *
	 */
	public String getTTIBackgroundTaskState() {return TTIBackgroundTaskState; }
	public String getTTIState() {return TTIState; }
	public int getNumberOfBoardCompleted() {return numberOfBoardCompleted; }
	public String getNumberOfBoardCompletedString() {return Integer.toString(numberOfBoardCompleted); }
	public int getNumberOfBoardLeftToProcess() {return numberOfBoardLeftToProcess; }
	public String getNumberOfBoardLeftToProcessString() {return Integer.toString(numberOfBoardLeftToProcess); }
	public int getPercentComplete() {return percentComplete; }
	public String getPercentCompleteString() {return Integer.toString(percentComplete); }
	/**
	 * Returns the array itself, so a caller's writes to it change this object.
	 */
	public String[] getElapsedTime() {return elapsedTime; }
	/**
	 * Outputs the elapsed time string with the ':' deliminator
	 */
	public String getElapsedTimeString() {
		String s = "";
		// Skips null and empty parts, so {"01", "", "30"} gives "01:30", and the slot each part
		// came from is lost.
		for (int i = 0; i < elapsedTime.length; i++) {
			if (elapsedTime[i] != null && elapsedTime[i].length() > 0) {
				s = s + elapsedTime[i] + ":";
			}
		}
		if (s.length() > 0) {
			// Drops the colon left after the last part. An array with no non-empty parts returns
			// "".
			s = s.substring(0,s.length()-1);
		}
		return(s);
	}

	/** sets the datum for the field
	 *
	 */
	public void setTTIBackgroundTaskState(String s) {TTIBackgroundTaskState = s; }
	public void setTTIState(String s) {TTIState = s; }
	public void setNumberOfBoardCompleted(int i) {numberOfBoardCompleted = i; }
	/**
	 * Integer.parseInt throws on null, blank or non-numeric input, and the catch then leaves the
	 * previous value in place, which is -1 if none was set. The other two string setters behave
	 * the same way.
	 */
	public void setNumberOfBoardCompleted(String s) {
		try {
			numberOfBoardCompleted = Integer.parseInt(s);
		}
		catch (Exception e) {}
	}
	public void setNumberOfBoardLeftToProcess(int i) {numberOfBoardLeftToProcess = i; }
	public void setNumberOfBoardLeftToProcess(String s) {
		try {
			numberOfBoardLeftToProcess = Integer.parseInt(s);
		}
		catch (Exception e) {}
	}
	public void setPercentComplete(int i) {percentComplete = i; }
	public void setPercentComplete(String s) {
		try {
			percentComplete = Integer.parseInt(s);
		}
		catch (Exception e) {}
	}
	/**
	 * Copies s[0] through s[2]. A shorter s throws ArrayIndexOutOfBoundsException after the
	 * earlier slots are written, and any extra entries are ignored.
	 */
	public void setElapsedTime(String[] s) {
		for (int i = 0; i < elapsedTime.length; i++) {
			elapsedTime[i] = s[i];
		}
	}
	/**
	 * The index is 0-based here. An index outside 0 to MAX_FIELDS - 1 is ignored without any
	 * error.
	 */
	public void setElapsedTime(String s, int index) {
		if (index >= 0 && index < MAX_FIELDS) {
			elapsedTime[index] = s;
		}
	}

	/** returns a String representation of the fid's datums
	 *
	 */
	public String toString() {
		String CR = "\n";

		String s = "StatusTti:" + CR +
		" TTIBackgroundTaskState=" + getTTIBackgroundTaskState() + CR +
		" TTIState=" + getTTIState() + CR +
		" numberOfBoardCompleted=" + getNumberOfBoardCompletedString() + CR +
		" numberOfBoardLeftToProcess=" + getNumberOfBoardLeftToProcessString() + CR +
		" percentComplete=" + getPercentCompleteString() + CR +
		" elapsedTime=" + getElapsedTimeString() + CR;

		return(s);
	}

}
