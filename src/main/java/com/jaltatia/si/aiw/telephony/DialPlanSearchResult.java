package com.jaltatia.si.aiw.telephony;

/**
 * this class stores the information about the dial plan search result: entryFoundResult index in the dial plan vector (where to
 * continue searching) if the entry is found, dialedString... (all the related information about the entry)
 */
public class DialPlanSearchResult {

	/******************************************************************************* Data Members
	 *******************************************************************************/
	// boolean - returns true if there was an entry found, false otherwise
	private boolean entryFoundResult = false;

	// int - if there was an entry found, the index points to the current
	// location in the dial plan vector
	private int index = 0;

	// String - if there was an entry found, holds the dialedString
	private String dialedString = null;

	// int - if there was an entry found, holds the length
	private int length = 0;

	/**
	 * Fields are set only here and there are no setters, so a result never changes after it is
	 * built.
	 */
	public DialPlanSearchResult(boolean result, int index, String dialedString, int length) {
		this.entryFoundResult = result;
		this.index = index;
		this.dialedString = dialedString;
		this.length = length;
	}

	public boolean getEntryFoundResult() {
		return this.entryFoundResult;
	}

	public int getIndex() {
		return this.index;
	}

	public String getDialedString() {
		return this.dialedString;
	}

	public int getLength() {
		return this.length;
	}
}
