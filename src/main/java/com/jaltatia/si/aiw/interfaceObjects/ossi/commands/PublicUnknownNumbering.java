package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

/**
 * Represents public unknown numbering data on the
 * Define Numbering Plan System Administration Terminal (SAT)
 */
public class PublicUnknownNumbering
{
	// row capacity
  	public static final int MAX_ROW = 240;
  	
  	// column capacity
	public static final int MAX_COLUMN = 5;
	
	// field identifiers
	private static final String EXTENSION_LENGTH_FID = "809eff";
	private static final String EXTENSION_CODE_FID = "0001ff";
	private static final String TRUNK_GROUP_FID = "6600ff";
	private static final String CPN_PREFIX_FID = "0002ff";
	private static final String TOTAL_CPN_LENGTH_FID = "8804ff";
 
	/**
	 * Each column is its own array indexed by row - 1. The values of a row are tied together only
	 * by that shared index.
	 */
	private String[] extensionLengthArray = new String[MAX_ROW];
	private String[] extensionCodeArray =  new String[MAX_ROW];
	private String[] trunkGroupArray =  new String[MAX_ROW];
	private String[] cpnPrefixArray =  new String[MAX_ROW];
	private String[] totalCPNLengthArray =  new String[MAX_ROW];

	public PublicUnknownNumbering()
	{
	}

	/// Extension Length 
  	public String getExtensionLength(int index)
  	{
	  	// Rows are 1-based, 1 to MAX_ROW (240). Index 0 throws ArrayIndexOutOfBoundsException, as
	  	// in every accessor here.
	  	return extensionLengthArray[index-1];
	}
	
	public void setExtensionLength(int index, String value)
	{
	  	extensionLengthArray[index-1] = value;
	}
  	
  	/// Extension Code 
  	public String getExtensionCode(int index)
  	{
	  	return extensionCodeArray[index-1];
	}
	
	public void setExtensionCode(int index, String value)
	{
	  	extensionCodeArray[index-1] = value;
	}

	/// Trunk Group 
  	public String getTrunkGroup(int index)
  	{
	  	return trunkGroupArray[index-1];
	}
	
	public void setTrunkGroup(int index, String value)
	{
	  	trunkGroupArray[index-1] = value;
	}

	/// CPN Prefix 
  	public String getCPNPrefix(int index)
  	{
	  	return cpnPrefixArray[index-1];
	}
	
	public void setCPNPrefix(int index, String value)
	{
	  	cpnPrefixArray[index-1] = value;
	}
	
	/// Total CPN Length 
  	public String getTotalCPNLength(int index)
  	{
	  	return totalCPNLengthArray[index-1];
	}
	
	public void setTotalCPNLength(int index, String value)
	{
	  	totalCPNLengthArray[index-1] = value;
	}
	
	/**
	 * Get all field identifiers for the Public Unknown Numbering
	 *
	 * @return String array of all PUN field identifiers
	 */
	public static String[] getAllFIDs()
	{
		int rowCount = 0;
		int index = 0;
		// The 5 must match the five FIDs added per row, the same count as MAX_COLUMN: 5 x 240 =
		// 1200 entries.
		String[] fidArray = new String[5 * MAX_ROW];
		
		for(rowCount = 1; rowCount <= MAX_ROW; rowCount++)
	        {
	    		// The order per row is extension length, extension code, trunk group, CPN prefix,
	    		// total CPN length. Row 1 fills entries 0 to 4, row 2 entries 5 to 9.
	    		fidArray[index++] = getExtensionLengthFID(rowCount);
	    		fidArray[index++] = getExtensionCodeFID(rowCount);
	    		fidArray[index++] = getTrunkGroupFID(rowCount);
	    		fidArray[index++] = getCPNPrefixFID(rowCount);
	    		fidArray[index++] = getTotalCPNLengthFID(rowCount);
	        }//end for
	    
	    	return fidArray;
	}
	
	/**
  	*  Return the 'Extension Length' field identifier
  	*/
  	public static String getExtensionLengthFID(int index)
  	{
  		// The row number is passed unchanged to Hex.toHexString. Every FID helper below follows
  		// the same rule with its own prefix.
  		return EXTENSION_LENGTH_FID + Hex.toHexString(index);
  	}
  	
  	/**
  	*  Return the 'Extension Code' field identifier
  	*/
  	public static String getExtensionCodeFID(int index)
  	{
  		return EXTENSION_CODE_FID + Hex.toHexString(index);
  	}
	
	/**
  	*  Return the 'Trunk Group' field identifier
  	*/
  	public static String getTrunkGroupFID(int index)
  	{
  		return TRUNK_GROUP_FID + Hex.toHexString(index);
  	}
  	
  	/**
  	*  Return the 'CPN Prefix' field identifier
  	*/
  	public static String getCPNPrefixFID(int index)
  	{
  		return CPN_PREFIX_FID + Hex.toHexString(index);
  	}
  	
  	/**
  	*  Return the 'Total CPN Length' field identifier
  	*/
  	public static String getTotalCPNLengthFID(int index)
  	{
  		return TOTAL_CPN_LENGTH_FID + Hex.toHexString(index);
  	}
}
