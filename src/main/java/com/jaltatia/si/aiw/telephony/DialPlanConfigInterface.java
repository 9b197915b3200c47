package com.jaltatia.si.aiw.telephony;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Property key fragments for the dial plan. The prefixes end with a dot, so text joined after them
 * needs none, while SUFFIX_DIALED_STRING and SUFFIX_LENGTH carry their own leading dot.
 */
public interface DialPlanConfigInterface {

	public static final String PREFIX_DIALPLAN = "DialPlan.";

	public static final String PREFIX_2_DAC = "DAC.";

	public static final String PREFIX_2_FAC = "FAC.";
	
	public static final String SUFFIX_NUM_ENTRY = "numEntry";
	
	public static final String SUFFIX_CALL_TYPE = "CallType";
	
	public static final String SUFFIX_DIALED_STRING = ".DialedString";

	public static final String SUFFIX_LENGTH = ".Length";
	
	public boolean isTranslationModified();

	public boolean doesEntryExist(String orignalDialedString)
			throws TelephonyException;

	public Vector findEntriesByType(String callType) throws TelephonyException;

	public void cleanupDialplan() throws TelephonyException;

	public void cleanupDialplanFAC() throws TelephonyException;

	public void cleanupDialplanDAC() throws TelephonyException;

	public void configFAC() throws TelephonyException;

	public boolean configCustomFAC(Hashtable facConfig, int dialLen)
			throws TelephonyException;

	public void configDAC() throws TelephonyException;

	public boolean configCustomDAC(String customDACString)
			throws TelephonyException;

	public void configureDialPlanDACIfDACEntryRemoved()
			throws TelephonyException;

	public void configOldDAC(String newDac, String oldDac)
			throws TelephonyException;

	public void configAttendant(String attendantVDN) throws TelephonyException;

	public void configIncomingExt(String retrievedIncomingExt,
			String originalIncomingExt) throws TelephonyException;

	public void configVoiceMail(String originalVmPortExt,
			String originalVmBoxExt) throws TelephonyException;

	public void configExtensionRanges(Vector extensionRanges,
			String originalIncomingExt, String VoiceMailRoutingNumber)
			throws TelephonyException;

	/**
	 * Remove the temp extension entry and its corresponding FAC
	 * in the dial plan after finished configuring, if found.
	 * 
	 * @param extEntry
	 * @throws TelephonyException
	 */
	public void removeTempExtEntry(DialPlanSearchResult extEntry)
			throws TelephonyException;

	/** Print the whole dialplan */
	public void print();

	/**
	 * Get the dial plan entry of the temp extension
	 * 
	 * @throws TelephonyException
	 */
	public DialPlanSearchResult getTempExtEntry() throws TelephonyException;

	/**
	 * Get the DAC entry we use(only in our dialplan)
	 * 
	 * @param entry
	 * @throws TelephonyException
	 */
	public DialPlanSearchResult getTempDacEntry(String entry)
			throws TelephonyException;

}
