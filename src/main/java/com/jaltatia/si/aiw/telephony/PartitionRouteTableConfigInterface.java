package com.jaltatia.si.aiw.telephony;

/**
 * Configuration of the partition route table.
 */
public interface PartitionRouteTableConfigInterface 
{
	/**
	 * Prefix for cell keys of the form "PartitionRouteTable.<row>.<column>", with rows and columns
	 * counted from 1.
	 */
	public static final String PREFIX_PARTITION_ROUTE_TABLE 
	        = "PartitionRouteTable.";
	
	/**
	 * Appended to the prefix to form the key holding the number of rows.
	 */
	public static final String PREFIX_PARTITION_ROUTE_TABLE_INDECIES 
			= "RouteIndecies";


	/**
	 * Configures Route Index according to the specific country validation.
	 * 
	 * @throws TelephonyException
	 */
	public void config() 
	throws TelephonyException;
	
	
	/**
	 * Clean up Route Index according to the specific country.
	 * 
	 * @throws TelephonyException
	 */
	public void cleanup() 
	throws TelephonyException;
	
	
	/**
	 * Set partition route table.
	 * 
	 * @throws TelephonyException
	 */
	public void setPartitionRouteTable() 
	throws TelephonyException;
}
