/*
 * Holds the key parts for toll parameters and declares config() and addTollEntries(). Entry keys
 * are built as PREFIX_TOLL_LIST plus index plus suffix, for example Toll.3.Max, and call list keys
 * end in a position number.
 */
package com.jaltatia.si.aiw.telephony;

public interface TollConfigInterface 
{
	public static final String PREFIX_TOLL_LIST = "Toll.";
	public static final String SUFFIX_NUM_ENTRY = "NumEntry";

	public static final String SUFFIX_DIALED_STRING = ".DialedString";
	public static final String SUFFIX_MIN = ".Min";
	public static final String SUFFIX_MAX = ".Max";
	public static final String SUFFIX_TOLL_LIST = ".TollList";
	public static final String SUFFIX_UNRESTRICTED_CALL_LIST = ".UnrestrictedCallList.";
	
	public void config() throws TelephonyException;
	
	public void addTollEntries() throws TelephonyException ;

}//end interface

///END OF FILE
