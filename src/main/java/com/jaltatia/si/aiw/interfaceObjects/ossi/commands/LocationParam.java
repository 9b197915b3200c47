package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

/**
 * Represents location parameters on the PBX.
 */
public class LocationParam
{
	// The field identifiers on the PBX
	public static final String ANALOG_RINGING_CADENCE_FID = "07d7ff00";
	public static final String ANALOG_LINE_TRANSMISSION_FID = "8806ff00";
	public static final String COMPANDING_MODE_FID = "07d2ff00";
	public static final String FLASHHOOK_UPPER_BOUND_FID = "0842ff00";
	public static final String FLASHHOOK_LOWER_BOUND_FID = "0843ff00";
	public static final String FWD_DISCONNECT_TIMER_FID = "ca3aff00";
	public static final String MF_INTERDIGIT_TIMER_FID = "880fff00";
	public static final String OUTGOING_SHUTTLE_EXCH_CYC_TIMER_FID = "e013ff00";
	public static final String DIGITAL_LOSS_PLAN_FID = "07d6ff00";
	public static final String DIGITAL_TONE_PLAN_FID = "6601ff00";
	
	/**
	 * The table that holds all data.
	 */  
	private Hashtable m_storage = new Hashtable();
	
	/**
	 * Constructor
	 */
	public LocationParam()
	{
	}
	
	/**
	 * Get the value of the specific <I>fid</I>
	 * @param fid	field identifier
	 * @return String
	 */
	public String getData(String fid)
	{
		// Returns null for any fid that was never set. A null fid throws NullPointerException,
		// since Hashtable rejects null keys.
		return (String) m_storage.get(fid);
	}
	
	/**
	 * Set the value of the specific <I>fid</i>
	 * @param fid	field identifiers
	 * @param data	data
	 */
	public void setData(String fid, String data)
	{
		// Hashtable throws NullPointerException on a null fid or null data, so a blank value must
		// be stored as an empty string.
		m_storage.put(fid, data);
	}
	
	/*
     * Get all field identifiers for the location parameters
     * @return String[]
     */
	public static String[] getAllFIDs()
	{
		// A new array is built on each call, so callers may change it. Its ten entries follow the
		// declaration order above.
		String[] result = 
		{
			ANALOG_RINGING_CADENCE_FID, ANALOG_LINE_TRANSMISSION_FID, COMPANDING_MODE_FID,
			FLASHHOOK_UPPER_BOUND_FID, FLASHHOOK_LOWER_BOUND_FID, FWD_DISCONNECT_TIMER_FID,
			MF_INTERDIGIT_TIMER_FID, OUTGOING_SHUTTLE_EXCH_CYC_TIMER_FID, 
			DIGITAL_LOSS_PLAN_FID, DIGITAL_TONE_PLAN_FID
		};
		return result;
	}
	
	
}
