package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

/**
 * Represents the System Administration Terminal (SAT)
 * display of the node names for audix machines and 
 * message server address.
 */
public class NodeNamesAudixMsa
{
	// row capacity
	public static final int MAX_AUDIX_ROW = 8;
	public static final int NUM_IP_ADDR_OCTETS = 4;

	// column capacity
	private static final int MAX_COLUMN = 5;

	// name and IP address field identifiers
	private static final String AUDIX_NAMES_FID = "6203ff";
	private static final String[] AUDIX_IP_FID = { "e214ff", "e215ff", "e216ff", "e217ff"};

	private String[] audixNames = new String[MAX_AUDIX_ROW];			
	private String[][] audixIP = new String[MAX_AUDIX_ROW][NUM_IP_ADDR_OCTETS];	

	/**
	 * Constructor
	 */
	public NodeNamesAudixMsa()
	{
	}

	/// Node names and message server address - node names
	public String getAudixName(int index)
	{
		// Rows are 1-based, 1 to MAX_AUDIX_ROW. Index 0 or 9 throws
		// ArrayIndexOutOfBoundsException.
		return audixNames[index-1];
	}

	public void setAudixName(int index, String name)
	{
		audixNames[index-1] = name;
	}

	/// Node names and message server address - IP address
	public String getAudixIPAddrOctet(int index, int octet)
	{
		// Both row and octet are 1-based. Octet runs 1 to NUM_IP_ADDR_OCTETS, which is 4.
		return audixIP[index-1][octet-1];
	}

	public void setAudixIPAddrOctet(int index, int octet, String ipAddrOctet)
	{
		audixIP[index-1][octet-1] = ipAddrOctet;
	}

	/**
	 * Get all fields identifiers for Node Names for IP Address
	 *
	 * @return String[]
	 */
	public static String[] getAllFIDs()
	{
		int index = 0;
		int i = 0;
		int j = 0;
		// Each row holds one name and four octets: 8 x 5 = 40 entries, written row by row with the
		// name first.
		String[] result = new String[MAX_AUDIX_ROW * (NUM_IP_ADDR_OCTETS + 1)];

		// add node name and IP addr fields into result array.
		for(i = 1; i <= MAX_AUDIX_ROW; i++)
		{
			result[index++] = getAudixNameFID(i);
			for(j = 1; j <= NUM_IP_ADDR_OCTETS; j++)
				result[index++] = getAudixIPAddrOctetFID(i,j);
		}
		
		return result;
	}
	

	/**
	*  Return the field identifier for name screen
	*/
	public static String getAudixNameFID(int index)
	{
		return AUDIX_NAMES_FID + Hex.toHexString(index);
	}

	/**
	 * Return the field identifier for IP Address
	 * @param index
	 * @return String
	 */
	public static String getAudixIPAddrOctetFID(int index, int octet)
	{
		// The octet picks the prefix and the row is appended, so row 2 octet 3 uses the third
		// prefix. An octet outside 1 to 4 throws ArrayIndexOutOfBoundsException.
		return AUDIX_IP_FID[octet-1] + Hex.toHexString(index); 
	}

}
