package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * Wraps one line of the dialplan analysis table: the dialed string,
 * the total length and the call type.
 */
public class DialplanAnalysisData
{
	/**
	 * Values are stored exactly as given. Nothing checks that the dialed string fits the total
	 * length, or that either string is non-null.
	 */
	private String dialedString;
	private int    totalLength;
	private String callType;
	
	/**
	 * Constructor
	 * @param dialed the first <i>k</i> digits of the dialed string
	 * @param length the number of digits expected
	 * @param type the call type 
	 */
	public DialplanAnalysisData( String dialed, int length, String type )
	{
		// No validation is done here.
		dialedString = dialed;
		totalLength  = length;
		callType     = type;
	}
	
	/**
	 * Get dialed string
	 * @return first <i>k</i> digits of the dialed string
	 */
	public String getDialedString()
	{
		return dialedString;
	}
	
	/**
	 * Set dialed string
	 * @param dialed a string of <i>k</i> digits
	 */
	public void setDialedString( String dialed )
	{
		dialedString = dialed;
	}
	
	/**
	 * Get total length
	 * @return total number of digits expected 
	 */
	public int getTotalLength()
	{
		return totalLength;
	}

	/**
	 * Set total length
	 * @param length total number of digits expected
	 */
	public void setTotalLength( int length )
	{
		totalLength = length;
	}
	
	/**
	 * Get call type
	 * @return the call type
	 */
	public String getCallType()
	{
		return callType;
	}
	
	/**
	 * Set call type
	 * @param type the call type
	 */
	public void setCallType( String type )
	{
		callType = type;
	}
}
