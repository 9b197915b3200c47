package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

/**
 * This class is a helper class for handling the System Administration Terminal (SAT)
 * display of node names and their IP addresses.
 * 
 */
public class NodeNamesIP
{
	/* row capacity */
	public static final int MAX_ROW = 32;

	/* field identifiers */
	private static final String NAMES_FID = "6201ff";
	private static final String IP_FID = "7500ff";

	private String[] names;
	private String[] ip;
	
	/**
	 * constructor
	 */
	public NodeNamesIP()
	{
		names = new String[MAX_ROW];
		ip = new String[MAX_ROW];
	}

	// Node Names
	public String getName(int index)
	{
		// Rows are 1-based, 1 to MAX_ROW (32). Index 0 or 33 throws
		// ArrayIndexOutOfBoundsException, as in every accessor here.
		return names[index - 1];
	}

	public void setName(int index, String name)
	{
		names[index - 1] = name;
	}


	// IP Address
	public String getIPAddr(int index)
	{
		return ip[index - 1];
	}

	public void setIPAddr(int index, String ipAddr)
	{
		ip[index - 1] = ipAddr;
	}


	/**
	 * Get all field identifiers for node names data.
	 *
	 * @return String array of all field identifiers.
	 */
	public static String[] getAllFIDs()
	{
		int index = 0;
		int i = 0;
		// Two FIDs per row, name then IP address, interleaved: 32 x 2 = 64 entries.
		String[] result = new String[MAX_ROW * 2];

		/* add all node names fields into the result array */
		for (i = 1; i <= MAX_ROW; i++)
		{
			result[index++] = getNameFID(i);
			result[index++] = getIPAddrFID(i);
		}
		return result;
	}
	

	/**
	 * Return the field identifier for names.
	 * @param index the row to retrieve data from
	 * @return String The field identifier for the row.
	 */
	public static String getNameFID(int index)
	{
		// Names and IP addresses share the row suffix, so the FIDs for row n differ only in the
		// prefix.
		return NAMES_FID + Hex.toHexString(index);
	}


	/* 
	 * Return the field identifier for IP address.
	 * @param index the row to retrieve data from
	 * @return String The field identifier for the row.
	 */
	public static String getIPAddrFID(int index)
	{
		return IP_FID + Hex.toHexString(index);
	}
}
