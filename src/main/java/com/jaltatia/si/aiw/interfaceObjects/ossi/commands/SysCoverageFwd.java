/*
 * Stores coverage setting values as strings in a Hashtable keyed by the identifier constants
 * below, and getAllFIDs lists those four identifiers.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

/**
 * System Coverage/Forwarding related FIDs.
 */
public class SysCoverageFwd {
	public static final String LOCAL_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL_FID = "8035ff00";
	public static final String OFFNET_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL_FID = "e019ff00";
	public static final String COVERAGE_CALLER_RESPONSE_INTERVAL_FID = "8036ff00";
	public static final String THRESHOLD_BLK_OFFNET_REDIR_INCOMING_TRK_CALLS_FID = "6010ff00";
	private Hashtable m_storage = new Hashtable();

	/**
	 * Returns null for an identifier that was never set.
	 */
	public String getData(String fid) {
		return((String)m_storage.get(fid));
	}
	/**
	 * Hashtable rejects a null key or value with NullPointerException. Setting the same identifier
	 * again replaces the old value.
	 */
	public void setData(String fid, String data) {
		m_storage.put(fid, data);
	}

	/**
	 * Returns FIDs for the class.
	 *
	 * @return String[] An array of FIDs for the class.
	 */
	public static String[] getAllFIDs() {
		// Builds a new array on every call.
		String[] result = {LOCAL_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL_FID, OFFNET_CVG_SUBSEQ_REDIR_CFWD_NO_ANS_INTERVAL_FID, COVERAGE_CALLER_RESPONSE_INTERVAL_FID, THRESHOLD_BLK_OFFNET_REDIR_INCOMING_TRK_CALLS_FID};
		return (result);
	}
}
