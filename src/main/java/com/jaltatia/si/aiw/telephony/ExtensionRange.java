package com.jaltatia.si.aiw.telephony;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Vector;

/**
 * Bounds are digit strings compared as numbers through BigInteger, so leading zeros do not change
 * the order.
 */
public class ExtensionRange implements Serializable {

	private String start = null;

	private String end = null;

	private boolean privateNetworking = false;

	public ExtensionRange(String start, String end) {
		this.start = start;
		this.end = end;
		this.privateNetworking = false;
	}

	public ExtensionRange(String start, String end, boolean privateNetworking) {
		this.start = start;
		this.end = end;
		this.privateNetworking = privateNetworking;
	}

	public String getStart() {
		return start;
	}

	public String getEnd() {
		return end;
	}

	public boolean getPrivateNetworking() {
		return privateNetworking;
	}

	public String getStrPrivateNetwork() {
		if (this.privateNetworking)
			return "true";
		else
			return "false";
	}

	public void setStart(String newValue) {
		start = newValue;
	}

	public void setEnd(String newValue) {
		end = newValue;
	}

	public void setPrivateNetworking(boolean newValue) {
		this.privateNetworking = newValue;
	}

	/**
	 * determines whether a extension is within a ExtensionRange
	 * 
	 * @param extension
	 *            the extension string to check
	 * @return true if the extension is in range, false otherwise
	 */
	public boolean isInRange(String extension) {
		// BigInteger handles very large numbers used as phone numbers.
		if (new BigInteger(extension).compareTo(new BigInteger(start)) >= 0
				&& new BigInteger(extension).compareTo(new BigInteger(end)) <= 0)
			return true;
		// Both bounds are inclusive. A non-numeric extension, start or end throws
		// NumberFormatException before this line.
		return false;
	}

	/**
	 * determines whether the range given by startExt and endExt strictly encloses this ExtensionRange
	 * 
	 * @param startExt
	 *            the start of the other range
	 * @param endExt
	 *            the end of the other range
	 * @return true if startExt is below start and endExt is above end, false otherwise
	 */
	public boolean doesRangeIncludeOtherRange(String startExt, String endExt) {
		// Strict on both sides: 100-299 does not enclose 100-199 because the starts are equal.
		if (new BigInteger(startExt).compareTo(new BigInteger(start)) < 0 &&
				new BigInteger(endExt).compareTo(new BigInteger(end)) > 0)
			return true;
		return false;
	}
	
	/**
	 * This overloads rather than overrides equals(Object), so Vector.contains and similar lookups
	 * do not call it.
	 */
	public boolean equals(ExtensionRange range) {
		if (this.start.equals(range.getStart()) &&
		    this.end.equals(range.getEnd()) &&
			this.privateNetworking == range.getPrivateNetworking()) {
			return true;
		}
		return false;
	}

	/**
	 * NOTE: this is a recursive method that compares a pattern to a range of numbers and collects the leading patterns
	 * covering that range in patternVector. It works by making copies of the currentPattern appending each possible digit of
	 * a range and calling itself until the remaining start and end are all zeros and all nines, or down to the last digit.
	 */
	public void getUniqueLeadingPatterns(Vector patternVector, String currentPattern, String currentStart, String currentEnd) {
		// Expects start and end as digit strings of equal length with start not above end.
		// Example: 120 to 135 adds "12" (remaining 0 to 9 is full) and then "130" through "135".
		if ((currentStart.length() == 0) || (currentEnd.length() == 0))
			return;

		// A non-digit first character throws NumberFormatException.
		int subRangeStart = Integer.parseInt(currentStart.substring(0, 1));
		int subRangeEnd = Integer.parseInt(currentEnd.substring(0, 1));

		// if the currentStart and currentEnd are all zeros and all nines then
		// we have enough identical parts so just add the pattern now.
		if (currentStart.substring(0, currentStart.length()).matches("0+")
				&& currentEnd.substring(0, currentEnd.length()).matches("9+"))
			patternVector.addElement(currentPattern);
		// when we are down to the last digit, just add on the range
		// e.g. 1x...
		else if (currentStart.length() == 1) {
			// At the last digit each value from the start digit to the end digit becomes its own
			// pattern; only the start length is checked here.
			int i;
			for (i = subRangeStart; i <= subRangeEnd; i++)
				patternVector.addElement(currentPattern.concat(String.valueOf(i)));
		} else
			for (int i = subRangeStart; i <= subRangeEnd; i++) {
				// add this position to the pattern
				String newCurrentPattern = currentPattern.concat(String.valueOf(i));

				// if its the same...then chop off that character...otherwise...
				// gotta do the full range of 0's nines...
				String newStart = "";
				// If the digit equals the bound's leading digit, the rest of that bound still
				// limits the range; otherwise the sub-range is full and is padded to the same
				// length with 0s.
				if (String.valueOf(i).equals(currentStart.substring(0, 1)))
					newStart = currentStart.substring(1);
				else {
					// fill the rest with 0's
					int j;
					for (j = 1; j < currentStart.length(); j++)
						newStart = newStart.concat("0");
				}

				// ditto...chop or fill the rest...
				String newEnd = "";
				// Same rule for the upper bound, padded with 9s, e.g. end "35" with digit 2 gives
				// "9".
				if (String.valueOf(i).equals(currentEnd.substring(0, 1)))
					newEnd = currentEnd.substring(1);
				else {
					// fill the rest with nines
					int j;
					for (j = 1; j < currentEnd.length(); j++)
						newEnd = newEnd.concat("9");
				}

				getUniqueLeadingPatterns(patternVector, newCurrentPattern, newStart, newEnd);
			}
	}

	/**
	 * Formats as "start - end", e.g. "100 - 199".
	 */
	public String toString() {
		String extensionRangeString = new String();
		extensionRangeString += start;
		extensionRangeString += " - ";
		extensionRangeString += end;
		return extensionRangeString;
	}
}
