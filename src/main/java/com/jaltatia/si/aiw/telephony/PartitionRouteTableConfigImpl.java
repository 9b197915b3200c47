/*
 * Writes partition route table cells taken from the telephony parameters to the switch, or blanks
 * them. The row count comes from PartitionRouteTable.RouteIndecies, and each cell value comes from
 * PartitionRouteTable.<row>.<pgn> for PGN columns 1 to 8. Both setPartitionRouteTable() and
 * cleanup() drive one private loop. The base config() does nothing, so each country subclass
 * decides whether config fills the table.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PartitionRouteTableInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * Sets and clears the partition route table from the telephony parameters.
 */
public class PartitionRouteTableConfigImpl
	implements PartitionRouteTableConfigInterface 
{
	protected final int ROWS = 2000;
	/**
	 * COLS bounds the PGN loop, so columns 1 to 8 are visited for every row.
	 */
	protected final int COLS = 8;
	protected String routePatternNumber = null;

	protected ParameterFactory telephonyParamFactory = null;
	protected PartitionRouteTableInterface partitionRouteTable = null;

	protected AiwLogWriter logger = null;
	
	/**
	 * Constructor
	 * 
	 * @param telephonyParamFactory the telephony parameters.
	 * @param partitionRouteTable the partition route table access.
	 * @param logger the logger.
	 */
	public PartitionRouteTableConfigImpl(
			ParameterFactory telephonyParamFactory
			, PartitionRouteTableInterface partitionRouteTable
			, AiwLogWriter logger
	)
	{
		this.telephonyParamFactory = telephonyParamFactory;
		this.partitionRouteTable = partitionRouteTable;
		this.logger = logger;
	} 
	
	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.telephony.PartitionRouteTableConfigInterface#config()
	 */
	public void config() 
	throws TelephonyException
	{
	}	
	
	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.telephony.PartitionRouteTableConfigInterface#cleanup()
	 */
	public void cleanup()
	throws TelephonyException 
	{
		setPartitionRouteTable(false);
	}

	
	/* (non-Javadoc)
	 * @see com.jaltatia.si.aiw.telephony.PartitionRouteTableConfigInterface#setPartitionRouteTable()
	 */
	public void setPartitionRouteTable() 
	throws TelephonyException
	{
		setPartitionRouteTable(true);
	}
	
	
	/**
	 * Set partition route table.
	 * 
	 * @param trueForValue true for setting the value, false otherwise (cleanup).
	 * 
	 * @throws TelephonyException
	 */
	private void setPartitionRouteTable(
			boolean trueForValue
	)
	throws TelephonyException 
	{
		StringBuffer propBuff = new StringBuffer();
		String routePattern = null;
		int skippedPgnCnt = 0;
		int pgnCol = -1, row = -1, maxIndex = -1;
		String msg = "None";
		String prop = null;
		

		StringBuffer installLog = new StringBuffer();
		installLog.append("change partition-route-table");
		installLog.append("\n\t");

		// The key is PartitionRouteTable.RouteIndecies; without it nothing is changed and no
		// install log is written, whether setting or cleaning up.
		String maxRow = PREFIX_PARTITION_ROUTE_TABLE + PREFIX_PARTITION_ROUTE_TABLE_INDECIES;
		String temp = telephonyParamFactory.get(maxRow);
		if (temp == null){
			msg = "No partition routing table properties were found. Done.";
			logger.debug(this, msg);
			return;
		}
		
		// A non-numeric value makes the Integer constructor throw NumberFormatException, which is
		// not caught here; a value of 0 or less skips the loop and only the install log is
		// written.
		maxIndex  = new Integer(temp); // The number of rows to access.
		
		logger.debug(this, "max index prop='" + maxRow + "'='" + maxIndex + "'.");

		for (row = 1; row <= maxIndex; row++) {
			// The route index is selected once per row, before that row's PGN cells are set.
			partitionRouteTable.setRouteIndex(row); 
			for (pgnCol = 1; pgnCol <= COLS; pgnCol++) {
				// For row 3 and column 2 the key is PartitionRouteTable.3.2.
				prop = PREFIX_PARTITION_ROUTE_TABLE 
				        + new Integer(row).toString() 
						+ "." 
						+ new Integer(pgnCol).toString();
				
				if (trueForValue) {
					routePattern = telephonyParamFactory.get(prop);
					// When setting, a cell with no parameter is counted and left unchanged on the
					// switch rather than blanked.
					if (routePattern == null) {
						skippedPgnCnt++;
						continue;
					}
				} else {
					routePattern = ""; 	// cleanup (set to empty)
				}
				
				// Set the new route pattern
				try {
					partitionRouteTable.setPGN(pgnCol, routePattern);
					// change() is sent after each single cell, so a failure part way through
					// leaves the earlier cells already applied.
					partitionRouteTable.change();
					logger.debug(this, 
							"Route Pattern '" 
							+ routePattern 
							+ "' for Route Index='" 
							+ row 
							+ "'and PGN='" 
							+ pgnCol 
							+ "' configured to '" 
							+ routePattern 
							+ "'."
					);
					
					if(trueForValue)
						installLog.append("\n\t Index: " + row +"\tPGN: " + pgnCol +"\troute pattern: "+ routePattern);
					
				} catch(OssiAdminException e) {
					msg = "Failed to change route partition: row='" 
						+ row
						+ "', pgnCol='"
						+ pgnCol
						+ "'.";
					
					logger.error(this, "setPartitionRouteTable(): " + msg);
					// The first failure ends the whole pass and the install log is not written.
					throw new TelephonyException(
							TelephonyResultCode.CHANGE_PARTITION_ROUTE_TABLE_ERROR,
							e.getMessage()
					);
				}
			}		
		}
		logger.debug(this, "setPartitionRouteTable(): No table entry for '" + skippedPgnCnt + "' PGNs.");
		
		// Cleanup writes one summary line instead of the per-cell entries.
		if(!trueForValue)
			installLog.append("Table cleared.");
		
		installLog.append("\n");
		AiwInstallLogger.log(installLog.toString());

	}

	
	protected boolean getBooleanValue(String value) {
		
		// Only "y" or "Y" count as true; a null value throws NullPointerException.
		if(value.equals("y") || value.equals("Y"))
			return true;
		else
			return false;
	}
	
	protected String getStringValue(boolean value) {
		
		if(value)
			return "y";
		else
			return "n";
	}
	

}
