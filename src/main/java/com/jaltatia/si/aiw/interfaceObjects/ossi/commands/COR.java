/*
 * Holds one COR record as strings and lists the field IDs needed to read it. Single-valued fields
 * sit in plain members. The repeating unrestricted call list and the calling permissions live in
 * Hashtables keyed by the field ID that getUnrestrictedCallListFID and getCallingPermissionFID
 * build from an index. Their getters, setters and getAllFIDs therefore share one index-to-ID
 * mapping, and getAllFIDs returns the IDs in a fixed order a reader can match column by column.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

public class COR {
	/**
	 * Sets how many calling-permission IDs getAllFIDs emits, for indices 0 to 95.
	 */
	public static final int NUM_OF_COR = 96;
	public static final int MAX_UNRESTRICTED_CALL_LIST = 10;
	
	/**
	 * 118 = 4 leading fields + 10 unrestricted-list entries + 8 single fields + 96 calling
	 * permissions. getAllFIDs fills exactly this many slots, so if either count changes, this sum
	 * must change too, or the array overflows or ends with nulls.
	 */
	private static final int TOTAL_FIDS = 118;
	
	public static final String NUMBER_FID = "0001ff00";
	public static final String DESCRIPTION_FID = "8003ff00";
	public static final String CALLING_PARTY_RES_FID = "0002ff00";
	public static final String RESTRICTED_CALL_LIST_FID = "000dff00";
	/**
	 * Holds only a prefix; getUnrestrictedCallListFID appends the text from
	 * Hex.toHexString(index).
	 */
	private static final String UNRESTRICTED_CALL_LIST_FID = "808eff";
	public static final String SERVICE_OBSERVED_FID = "0009ff00";
	public static final String SERVICE_OBSERVER_FID = "4652ff00";
	public static final String FRL_FID = "8008ff00";
	public static final String APLT_FID = "0005ff00";
	public static final String G2_CATEGORY_MFC_FID = "8816ff00";
	public static final String AUTO_CHARGE_DISP_FID = "4e20ff00";
	public static final String PICKED_BY_DIRECTED_CALL_FID = "4e22ff00";
	public static final String USE_DIRECTED_CALL_FID = "4e21ff00";
	private static final String CALLING_PERMISSION_FID = "0007ff";
	
	private String number;
	private String description;
	private String callingPartyRes;
	private String restrictedCallList;
	/**
	 * Keyed by the full field ID, not by the bare index.
	 */
	private Hashtable unrestrictedCallList = new Hashtable();
	private String serviceObserved;
	private String serviceObserver;
	private String frl;
	private String aplt;
	private String g2CategoryMFC;
	private String autoChargeDisp;
	private String pickedDirCall;
	private String useDirCall;
	private Hashtable callingPermission = new Hashtable();
	
	public COR(String number){
		this.number = number;
	}

	public String getNumber() {
		return number;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getCallingPartyRestriction() {
		return callingPartyRes;
	}
	
	public void setCallingPartyRestriction(String callingPartyRes) {
		this.callingPartyRes = callingPartyRes;
	}
	
	public String getRestrictedCallList() {
		return restrictedCallList;
	}
	
	public void setRestrictedCallList(String val) {
		this.restrictedCallList = val;
	}
	
	/**
	 * Returns null for an index that was never set; the index is not range-checked.
	 */
	public String getUnrestrictedCallList(int index) {
		return (String)unrestrictedCallList.get(getUnrestrictedCallListFID(index));
	}
	
	/**
	 * Hashtable.put throws NullPointerException when val is null, so callers must not pass a
	 * missing value.
	 */
	public void setUnrestrictedCallList(int index, String val) {
		unrestrictedCallList.put(getUnrestrictedCallListFID(index), val);
	}
	
	public String getCanBeServiceObserved() {
		return serviceObserved;
	}
	
	public void setCanBeServiceObserved(String status) {
		this.serviceObserved = status;
	}
	
	public String getCanBeAServiceObserver() {
		return serviceObserver;
	}
	
	public void setCanBeAServiceObserver(String status) {
		this.serviceObserver = status;
	}	
	
	public String getFRL() {
		return frl;
	}
	
	public void setFRL(String val) {
		this.frl = val;
	}
	
	public String getAPLT() {
		return aplt;
	}
	
	public void setAPLT(String val) {
		this.aplt = val;
	}
	
	public String getGroupIICategoryForMFC() {
		return g2CategoryMFC;
	}
	
	public void setGroupIICategoryForMFC(String val) {
		this.g2CategoryMFC = val;
	}
	
	public String getAutoChargeDisplay() {
		return autoChargeDisp;
	}
	
	public void setAutoChargeDisplay(String val) {
		this.autoChargeDisp = val;
	}
	
	public String getPickedByDirectedCallPickup() {
		return pickedDirCall;
	}
	
	public void setPickedByDirectedCallPickup(String status) {
		this.pickedDirCall = status;
	}
	
	public String getUseDirectedCallPickup() {
		return useDirCall;
	}
	
	public void setUseDirectedCallPickup(String status) {
		this.useDirCall = status;
	}
	
	/**
	 * Uses the same mapping as the calling-permission loop in getAllFIDs, so index 0 reads the
	 * first of those IDs. A null val passed to the setter throws in put.
	 */
	public String getCallingPermission(int index) {
		return (String)callingPermission.get(getCallingPermissionFID(index));
	}
	
	public void setCallingPermission(int index, String val) {
		callingPermission.put(getCallingPermissionFID(index), val);
	}
	
	
	public static String[] getAllFIDs(){
		String[] fids = new String[TOTAL_FIDS];
		int pos = 0;
		fids[pos++] = NUMBER_FID;
		fids[pos++] = DESCRIPTION_FID;
		fids[pos++] = CALLING_PARTY_RES_FID;
		fids[pos++] = RESTRICTED_CALL_LIST_FID;
		// The unrestricted list uses indices 1 to 10 directly.
		for(int i=1 ; i<=MAX_UNRESTRICTED_CALL_LIST ; i++){
			fids[pos++] = getUnrestrictedCallListFID(i);
		}
		fids[pos++] = SERVICE_OBSERVED_FID;
		fids[pos++] = SERVICE_OBSERVER_FID;
		fids[pos++] = FRL_FID;
		fids[pos++] = APLT_FID;
		fids[pos++] = G2_CATEGORY_MFC_FID;
		fids[pos++] = AUTO_CHARGE_DISP_FID;
		fids[pos++] = PICKED_BY_DIRECTED_CALL_FID;
		fids[pos++] = USE_DIRECTED_CALL_FID;
		// Calling permissions use indices 0 to 95, which getCallingPermissionFID shifts to 1 to
		// 96.
		for(int i=0 ; i<NUM_OF_COR ; i++){
			fids[pos++] = getCallingPermissionFID(i);
		}
		return fids;
	}
	
	/**
	 * Uses the index as given, unlike getCallingPermissionFID, so the first entry is index 1.
	 */
	public static String getUnrestrictedCallListFID(int index){
		return UNRESTRICTED_CALL_LIST_FID + Hex.toHexString(index);
	}
	
	/**
	 * Adds one to the index, so callers pass zero-based indices. Index 0 yields
	 * CALLING_PERMISSION_FID followed by Hex.toHexString(1).
	 */
	public static String getCallingPermissionFID(int index){
		return CALLING_PERMISSION_FID + Hex.toHexString(index + 1);
	}

}
