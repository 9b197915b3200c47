package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

/**
 * System Country related FIDs.
 */
public class SysCountry {
	public static final String DISP_CHAR_SET_FID = "4a3cff00";
	public static final String TONE_DETECTION_MODE_FID = "880dff00";
	public static final String DIAL_TONE_VALIDATION_TIMER_FID = "880eff00";
	public static final String INTERDIGIT_PAUSE_FID = "07deff00";

	/**
	 * Values are keyed by FID. Hashtable throws NullPointerException on a null fid or data.
	 */
	private Hashtable m_storage = new Hashtable();

	public String getData(String fid) {
		// Returns null for a FID never set.
		return((String)m_storage.get(fid));
	}
	public void setData(String fid, String data) {
		m_storage.put(fid, data);
	}

	/**
	 * Returns FIDs for the class.
	 *
	 * @return String[] An array of FIDs for the class.
	 */
	public static String[] getAllFIDs() {
		// Builds a new array on each call, so callers may modify it.
		String[] result = {DISP_CHAR_SET_FID, TONE_DETECTION_MODE_FID, DIAL_TONE_VALIDATION_TIMER_FID, INTERDIGIT_PAUSE_FID};
		return (result);
	}
}
