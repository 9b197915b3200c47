package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

/**
 * System Maintenance related FIDs.
 */
public class SysMaintenance {
	//constants for ossiSysMaintenance fid
	public static final String START_TIME_HR_FID = "8040ff00";
	public static final String START_TIME_MIN_FID = "8041ff00";
	public static final String ENABLE_TRANSLATION_AUDIT_FID = "6e03ff00";
	public static final String DISP_WARNING_WN_DETECTED_FID = "6e01ff00";
	public static final String ALARM_WN_DETECTED_FID = "6e02ff00";
	public static final String BLOCK_SAVE_TRANS_WN_DETECTED_FID = "6e00ff00";

	/**
	 * Values are keyed by FID string. Hashtable throws NullPointerException on a null fid or data.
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
		// Builds a new array on each call, in declaration order.
		String[] result = {START_TIME_HR_FID, START_TIME_MIN_FID, ENABLE_TRANSLATION_AUDIT_FID, DISP_WARNING_WN_DETECTED_FID, ALARM_WN_DETECTED_FID, BLOCK_SAVE_TRANS_WN_DETECTED_FID};
		return (result);
	}
}
