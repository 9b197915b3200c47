package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.eagle.device.ossi.OssiTableData;
import com.jaltatia.eagle.device.ossi.OssiTarget;

/**
 * Reads one "display bri-trunk-board" record and maps its columns by position onto a
 * BriTrunkBoard.
 */
public class CDisplayBriTrunkBoard extends OssiTableData
{
	private static final String CMD = "display bri-trunk-board ";

	/**
	 * Constructor
	 * @param ossi Ossi Target
	 * @param location PPLL
	 */
	public CDisplayBriTrunkBoard(OssiTarget ossi, String location)
	{
		// The location follows straight after CMD's trailing space, which completes the command
		// text.
		super(ossi, CMD + location, BriTrunkBoard.getAllFIDs());
	}

	/**
	 * Process row
	 * @param columns
	 * @param first
	 * @param last
	 * @return
	 */
	
	protected Object processRow(String[] columns, boolean first, boolean last) 
	{
		// Columns are read strictly in order, so each read must follow BriTrunkBoard.getAllFIDs().
		// Moving one setter shifts every later field.
		int i = 0; // Data column counter
		BriTrunkBoard result = new BriTrunkBoard(strValue(columns[i++])); // First line
		result.setName(strValue(columns[i++])); // Name
		result.setInterfaceCompanding(strValue(columns[i++])); // Interface Companding
		result.setDCPAnalogBearerCapability(strValue(columns[i++])); // DCP/Analog Bearer Capability
		result.setT3TimerLength(strValue(columns[i++])); // T3 Timer Length

		//Set the subtables of Port
		for(int j = 1; j <= BriTrunkBoard.MAX_PORT; j++)
		{
			// Ports run from 1 to 12. Each port uses 13 single columns plus MAX_SPID SPIDs,
			// MAX_ENDPT_ID endpoint IDs and MAX_DIRECTORY_NUMBER directory numbers, in this order.
			result.setInterface(j, strValue(columns[i++])); // Interface
			result.setSide(j, strValue(columns[i++])); // Side
			result.setCntryPeerProtocol(j, strValue(columns[i++])); // Cntrl Prtcl: Endpt
			result.setTEI(j, strValue(columns[i++])); // TEI
			result.setTimeFill(j, strValue(columns[i++])); // Time Fill
			result.setInvertBits(j, strValue(columns[i++])); // Invert Bits
			result.setSynchSource(j, strValue(columns[i++])); // Synch Source
			result.setLayer1Stable(j, strValue(columns[i++])); // Layer 1 Stable
			result.setDetectSlips(j, strValue(columns[i++])); // Detect Slips
			result.setInterworkMessage(j, strValue(columns[i++])); // Interworking Message
			result.setXIDTest(j, strValue(columns[i++])); // XID Test
			result.setEndptInit(j, strValue(columns[i++])); // Endpt Init

			for(int k = 1; k <= BriTrunkBoard.MAX_SPID; k++)
			{
				result.setSPID(j,k, strValue(columns[i++])); // SPID 
			}

			for (int k = 1; k <= BriTrunkBoard.MAX_ENDPT_ID; k++)
			{
				result.setEndptID(j, k, strValue(columns[i++])); // Endpt ID
			}

			result.setMaxNcaTsc(j, strValue(columns[i++])); // MAX NCA TSC

			for (int k = 1; k <= BriTrunkBoard.MAX_DIRECTORY_NUMBER; k++)
			{
				result.setDirectoryNumber(j, k, strValue(columns[i++])); // Directory Number
			}
		}
		
		return result;
	}

}
