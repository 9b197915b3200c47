/*
 * Holds the settings of one trunk group in two separate stores. The core values live in typed
 * fields with getters and setters, and every other value lives in a Hashtable keyed by FID
 * strings, reached through getData and setData. Neither store reads or updates the other, so a
 * value set one way is not seen the other way. The static getAllFIDs lists the FID keys, and the
 * outpulsing lookups map a pps value to one of two make or break FIDs. toString prints both stores
 * as one multi-line text, the typed fields first.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

public class TrunkGroup {

	/**
	 * Each FID constant is used as an opaque key for getData and setData and as an entry in
	 * getAllFIDs; nothing here parses or splits the string, so renaming a constant is safe but
	 * changing its value changes the key callers must use.
	 */
	public static final String GROUP_NUMBER_FID             = "800bff00";

	public static final String GROUP_TYPE_FID               = "8019ff00";

	public static final String CDR_REPORTS_FID              = "0004ff00";

	public static final String GROUP_NAME_FID               = "8003ff00";

	public static final String COR_FID                      = "8001ff00";

	public static final String TN_FID                       = "ca3bff00";

	public static final String TAC_FID                      = "8009ff00";

	public static final String DIRECTION_FID                = "801aff00";

	public static final String CARRIER_MEDIUM_FID           = "6200ff00";

	public static final String SIGNALING_TYPE_FID           = "07dcff00";

	public static final String DIAL_ACCESS_FID              = "000bff00";

	public static final String NIGHT_SERVICE_FID            = "0009ff00";

	public static final String COUNTRY_FID                  = "880bff00";

	public static final String COMM_TYPE_FID                = "0034ff00";

	public static final String PREFIX_1_FID                 = "0016ff00";

	public static final String TOLL_RESTRICTED_FID          = "0010ff00";

	public static final String TRUNK_TYPE_FID               = "0017ff00";

	public static final String INCOMING_DESTINATION_FID     = "0008ff00";

	public static final String SERVICE_TYPE_FID             = "0050ff00";

	public static final String OUTGOING_DISPLAY_FID         = "0006ff00";

	public static final String DIGIT_HANDLING_FID           = "3e87ff00";

	public static final String DIGIT_TREATMENT_FID          = "0021ff00";

	public static final String DIGITS_FID                   = "0022ff00";

	public static final String TRUNK_HUNT_FID               = "3e80ff00";

	public static final String QSIG_VALUE_ADDED_FID         = "6203ff00";

	public static final String TP_NUMBERING_FORMAT_FID      = "4a3fff00";

	public static final String NO_OF_MEMBER_FID             = "0fcaff00";

	public static final String SEND_CALLING_NUMBER_FID      = "4651ff00";

	public static final String NUMBERING_FORMAT_FID         = "4653ff00";

	public static final String PATH_REPLACEMENT_WITH_RETENTION_FID = "6801ff00";

	public static final String PATH_REPLACEMENT_METHOD_FID  = "600aff00";

	public static final String DS1_ECHO_CANCELLATION_FID    = "6802ff00";

	// Incoming
	public static final String DISCONNECT_SUPERVISION_IN_FID   = "07daff00";

	// Outgoing
	public static final String DISCONNECT_SUPERVISION_OUT_FID  = "0fa9ff00";

	public static final String CYCLICAL_HUNT_FID            = "07d1ff00";

	public static final String CHARGE_ADVICE_FID            = "4654ff00";

	public static final String TRUNK_TERMINATION_FID        = "0020ff00";

	public static final String SUPPLEMENTARY_SERV_PROTOCOL_FID = "4650ff00";

	public static final String ANSWER_SUPERVISION_TIMEOUT_FID = "8064ff00";

	public static final String RECEIVE_ANSWER_SUPERVISION_FID = "0047ff00";

	public static final String NCA_TSC_TRK_MEMBER_FID       = "007cff00";

	public static final String SEND_NAME_FID                = "004dff00";

	public static final String SUPPRESS_NO_OUTPULSING_FID   = "0041ff00";

	public static final String CHARGE_CONVERSION_FID        = "ce32ff00";

	public static final String DECIMAL_POINT_FID            = "4e22ff00";

	public static final String CHARGE_TYPE_FID              = "4e24ff00";

	public static final String SEND_CONNECTED_NUMBER_FID    = "4652ff00";

	public static final String RECV_ANALOG_INCOMING_CALL_ID_FID = "6004ff00";

	public static final String INCOMING_DISCONNECT_FID      = "87e1ff00";

	public static final String OUTGOING_DISCONNECT_FID      = "87e2ff00";

	public static final String OUTGOING_DIAL_GUARD_FID      = "87e4ff00";

	public static final String INCOMING_GLARE_GUARD_FID     = "87e5ff00";

	public static final String OUTGOING_GLARE_GUARD_FID     = "87e6ff00";

	public static final String RINGING_MONITOR_FID          = "07d5ff00";

	public static final String INCOMING_SEIZURE_FID         = "87eaff00";

	public static final String FLASH_LENGTH_FID             = "880cff00";

	public static final String OUTPULSING_PPS_FID           = "07d2ff00";

	public static final String VERSION_FID                  = "4a3cff00";

	public static final String BUSY_THRESHOLD_FID           = "8010ff00";

	public static final String INCOMING_DIAL_TYPE_FID       = "0019ff00";

	public static final String OUTGOING_DIAL_TYPE_FID       = "001aff00";

	public static final String EXPECTED_DIGITS_FID          = "0046ff00";

	public static final String SEND_UCID_FID                = "6000ff00";

	public static final String START_B_SIGNAL_FID           = "ce2fff00";

	public static final String PROTOCOL_TYPE_FID            = "07ecff00";

	public static final String DROP_TREATMENT_FID           = "07edff00";

	public static final String SHUTTLE_FID                  = "4e20ff00";

	public static final String REQUEST_CATEGORY_FID         = "4e21ff00";

	public static final String INCOMING_PARTIAL_DIAL_FID    = "87e7ff00";

	public static final String START_POSITION_FID           = "ce30ff00";

	public static final String INCOMING_DIAL_GUARD_FID      = "87e3ff00";

	public static final String TIME_TO_DROP_CALL_ON_NO_ANSWER_FID = "ca52ff00";

	public static final String TESTCALL_ITC_FID             = "0005ff00";

	public static final String CODESET_TO_SEND_DISPLAY_FID  = "07dbff00";

	// Outpulsing, indexed by pps / 10 - 1
	private static final String[] OUTPULSING_MAKE_FID = { "87f2ff00", "87f4ff00" };
	/**
	 * Index-aligned with OUTPULSING_MAKE_FID, so index 0 holds the break FID for the same pps as
	 * make index 0. toString labels index 0 as PPS 10 and index 1 as PPS 20, and getAllFIDs names
	 * both indexes explicitly, so adding an entry here also needs a new line in both places.
	 */
	private static final String[] OUTPULSING_BREAK_FID = { "87f3ff00",
	                                                       "87f5ff00" };

	/**
	 * The int fields start at -1, which the String accessors turn into the text "-1" until a
	 * setter succeeds.
	 */
	private int groupNumber = -1;
	private String groupType = "";
	private String groupName = "";
	private int cor = -1;
	private int tn = -1;
	/**
	 * Unlike the other String fields, tac has no "" default, so getTAC returns null and toString
	 * prints "TAC=null" until setTAC is called.
	 */
	private String tac;
	private String direction = "";
	private String carrierMedium = "";
	private String signalingType = "";
	private String dialAccess = "";
	private String commType = "";
	private String trunkType = "";
	private String incomingDestination = "";
	private String serviceType = "";
	private String outgoingDisplay = "";
	private String digitHandling = "";
	private String digitTreatment = "";
	private String digits = "";
	private String trunkHunt = "";
	private String qsigValueAdded = "";
	private String tpNumberingFormat = "";
	private String sendCallingNumber = "";
	private String numberingFormat = "";
	private String pathReplacementWithRetention = "";
	private String pathReplacementMethod = "";
	private String ds1EchoCancellation = "";

	/**
	 * Raw Hashtable from FID to String for every value without a typed field; getData casts back
	 * to String, so only Strings should be stored here.
	 */
	private Hashtable m_storage = new Hashtable();
	/**
	 * Stays -1 until set; the String setter also falls back to -1 on bad input.
	 */
	private int totalAdminNumber = -1;

	public TrunkGroup() {
	}

	/**
	 * Gives "-1" when the group number was never set or every parse attempt failed.
	 */
	public String getGroupNumberString() {
		return Integer.toString(groupNumber);
	}

	public int getGroupNumber() {
		return groupNumber;
	}

	/**
	 * May return null; see the field's default.
	 */
	public String getTAC() {
		return tac;
	}

	public String getGroupType() {
		return groupType;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getTNString() {
		return Integer.toString(tn);
	}

	public int getTN() {
		return tn;
	}

	public int getCOR() {
		return cor;
	}

	public String getCORString() {
		return Integer.toString(cor);
	}

	public String getDirection() {
		return direction;
	}

	public String getSignalingType() {
		return signalingType;
	}

	public String getDialAccess() {
		return dialAccess;
	}

	public String getCommType() {
		return commType;
	}

	public String getTrunkType() {
		return trunkType;
	}

	public String getIncomingDestination() {
		return incomingDestination;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getOutgoingDisplay() {
		return outgoingDisplay;
	}

	public String getDigitHandling() {
		return digitHandling;
	}

	public String getDigitTreatment() {
		return digitTreatment;
	}

	public String getDigits() {
		return digits;
	}

	public String getTrunkHunt() {
		return trunkHunt;
	}

	public String getQSIGValueAdded() {
		return qsigValueAdded;
	}

	public String getTPNumberingFormat() {
		return tpNumberingFormat;
	}

	/**
	 * Prints "-1" when the count is unset or its last String parse failed.
	 */
	public String getTotalAdminNumberString() {
		return Integer.toString(totalAdminNumber);
	}

	public int getTotalAdminNumber() {
		return totalAdminNumber;
	}

	public String getSendCallingNumber() {
		return sendCallingNumber;
	}

	public String getNumberingFormat() {
		return numberingFormat;
	}

	public String getPathReplacementWithRetention() {
		return pathReplacementWithRetention;
	}

	public String getPathReplacementMethod() {
		return pathReplacementMethod;
	}

	public String getDs1EchoCancellation() {
		return ds1EchoCancellation;
	}

	/**
	 * Parses with Integer.parseInt and swallows any exception, keeping the previous value. For
	 * example, after setGroupNumber(5), a call with "12a", " 12" or null leaves 5, because
	 * parseInt rejects surrounding spaces and throws NumberFormatException for null.
	 */
	public void setGroupNumber(String group) {
		try {
			groupNumber = Integer.parseInt(group);
		} catch (Exception x) {
			;
		}
	}

	public void setGroupNumber(int group) {
		groupNumber = group;
	}

	public void setTAC(String tac) {
		this.tac = tac;
	}

	public void setGroupType(String type) {
		groupType = type;
	}

	public void setGroupName(String name) {
		groupName = name;
	}

	/**
	 * Same rule as setGroupNumber(String): text that does not parse leaves tn unchanged, initially
	 * -1.
	 */
	public void setTN(String tn) {
		try {
			this.tn = Integer.parseInt(tn);
		} catch (Exception x) {
			;
		}
	}

	public void setTN(int tn) {
		this.tn = tn;
	}

	/**
	 * Same rule as setGroupNumber(String): text that does not parse leaves cor unchanged,
	 * initially -1.
	 */
	public void setCOR(String cor) {
		try {
			this.cor = Integer.parseInt(cor);
		} catch (Exception x) {
			;
		}
	}

	public void setCOR(int cor) {
		this.cor = cor;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setSignalingType(String type) {
		signalingType = type;
	}

	public void setDialAccess(String access) {
		dialAccess = access;
	}

	public void setCommType(String commType) {
		this.commType = commType;
	}

	public void setTrunkType(String type) {
		this.trunkType = type;
	}

	public void setIncomingDestination(String dest) {
		incomingDestination = dest;
	}

	public void setServiceType(String service) {
		serviceType = service;
	}

	public void setOutgoingDisplay(String display) {
		outgoingDisplay = display;
	}

	public void setDigitHandling(String digitHandling) {
		this.digitHandling = digitHandling;
	}

	public void setDigitTreatment(String treatment) {
		digitTreatment = treatment;
	}

	public void setDigits(String digits) {
		this.digits = digits;
	}

	public void setTrunkHunt(String trunkHunt) {
		this.trunkHunt = trunkHunt;
	}

	public void setQSIGValueAdded(String add) {
		qsigValueAdded = add;
	}

	public void setTPNumberingFormat(String format) {
		tpNumberingFormat = format;
	}

	/**
	 * Unlike the other String-parsing setters, a failed parse resets the value instead of keeping
	 * it. For example, after setTotalAdminNumber(8), a call with "x" leaves totalAdminNumber at
	 * -1, not 8.
	 */
	public void setTotalAdminNumber(String number) {
		try {
			totalAdminNumber = Integer.parseInt(number);
		} catch (Exception x) {
			totalAdminNumber = -1;
		}
	}

	public void setTotalAdminNumber(int number) {
		totalAdminNumber = number;
	}

	public void setSendCallingNumber(String number) {
		sendCallingNumber = number;
	}

	public void setNumberingFormat(String format) {
		numberingFormat = format;
	}

	public void setPathReplacementWithRetention(String replacement) {
		pathReplacementWithRetention = replacement;
	}

	public void setPathReplacementMethod(String method) {
		pathReplacementMethod = method;
	}

	public void setDs1EchoCancellation(String cancellation) {
		ds1EchoCancellation = cancellation;
	}

	public String getCarrierMedium() {
		return carrierMedium;
	}

	/**
	 * Package-private, so only classes in this package can set the carrier medium, while any
	 * caller can read it.
	 */
	void setCarrierMedium(String type) {
		carrierMedium = type;
	}

	/**
	 * Returns null when nothing is stored for fid. Only m_storage is read, so
	 * getData(GROUP_NUMBER_FID) stays null even after setGroupNumber, unless setData stored a
	 * value under that key.
	 */
	public String getData(String fid) {
		return (String) m_storage.get(fid);
	}

	/**
	 * A later put under the same fid replaces the earlier value. Hashtable throws
	 * NullPointerException for a null fid or null data, so there is no way to store "absent" here.
	 */
	public void setData(String fid, String data) {
		m_storage.put(fid, data);
	}

	/**
	 * Integer division buckets pps by tens and then shifts to a zero-based index. pps 10 to 19
	 * give index 0, and pps 20 to 29 give index 1. pps 30 gives index 2, which is past the array,
	 * and 9 or any negative value gives index -1 or less; both throw NoSuchFieldException.
	 */
	public static String getOutpulsingMakeFID(int pps)
	        throws NoSuchFieldException {
		int index = (pps / 10);
		index--;
		if (index < 0 || index >= OUTPULSING_MAKE_FID.length) {
			throw new NoSuchFieldException("Incorrect PPS");
		}
		return OUTPULSING_MAKE_FID[index];
	}

	/**
	 * Uses the same pps-to-index mapping as getOutpulsingMakeFID. For example, pps 25 gives 25/10
	 * = 2, minus 1 = 1, which returns OUTPULSING_BREAK_FID[1]; any pps outside 10 to 29 throws.
	 */
	public static String getOutpulsingBreakFID(int pps)
	        throws NoSuchFieldException {
		int index = (pps / 10);
		index--;
		if (index < 0 || index >= OUTPULSING_BREAK_FID.length) {
			throw new NoSuchFieldException("Incorrect PPS");
		}
		return OUTPULSING_BREAK_FID[index];
	}

	/**
	 * Get all possible Trunk Group FIDs.
	 *
	 * @return array of all possible trunk group FIDs.
	 */
	public static String[] getAllFIDs() {
		// The array literal is built on every call, so a caller may change the returned array
		// without affecting later calls. It includes every FID constant the class declares, in no
		// sorted order, plus both indexes of the outpulsing make and break arrays.
		final String[] fids = { GROUP_NUMBER_FID, GROUP_TYPE_FID,
			GROUP_NAME_FID, COR_FID, TN_FID, TAC_FID, DIRECTION_FID,
			CARRIER_MEDIUM_FID, SIGNALING_TYPE_FID, DIAL_ACCESS_FID,
			COMM_TYPE_FID, TRUNK_TYPE_FID, INCOMING_DESTINATION_FID,
			SERVICE_TYPE_FID, OUTGOING_DISPLAY_FID, DIGIT_HANDLING_FID,
			DIGIT_TREATMENT_FID, DIGITS_FID, TRUNK_HUNT_FID,
			QSIG_VALUE_ADDED_FID, TP_NUMBERING_FORMAT_FID,
			NO_OF_MEMBER_FID, SEND_CALLING_NUMBER_FID,
			NUMBERING_FORMAT_FID, PATH_REPLACEMENT_WITH_RETENTION_FID,
			PATH_REPLACEMENT_METHOD_FID, DS1_ECHO_CANCELLATION_FID,
			START_B_SIGNAL_FID, PROTOCOL_TYPE_FID, DROP_TREATMENT_FID,
			SHUTTLE_FID, REQUEST_CATEGORY_FID,
			INCOMING_PARTIAL_DIAL_FID, START_POSITION_FID,
			INCOMING_DIAL_GUARD_FID,
			TIME_TO_DROP_CALL_ON_NO_ANSWER_FID, CDR_REPORTS_FID,
			NIGHT_SERVICE_FID, COUNTRY_FID, PREFIX_1_FID,
			TOLL_RESTRICTED_FID,
			DISCONNECT_SUPERVISION_IN_FID,
			DISCONNECT_SUPERVISION_OUT_FID, CYCLICAL_HUNT_FID,
			CHARGE_ADVICE_FID, TRUNK_TERMINATION_FID,
			SUPPLEMENTARY_SERV_PROTOCOL_FID,
			ANSWER_SUPERVISION_TIMEOUT_FID,
			RECEIVE_ANSWER_SUPERVISION_FID, NCA_TSC_TRK_MEMBER_FID,
			SEND_NAME_FID, SUPPRESS_NO_OUTPULSING_FID,
			CHARGE_CONVERSION_FID, DECIMAL_POINT_FID, CHARGE_TYPE_FID,
			SEND_CONNECTED_NUMBER_FID, RECV_ANALOG_INCOMING_CALL_ID_FID,
			INCOMING_DISCONNECT_FID, OUTGOING_DISCONNECT_FID,
			OUTGOING_DIAL_GUARD_FID, INCOMING_GLARE_GUARD_FID,
			OUTGOING_GLARE_GUARD_FID, RINGING_MONITOR_FID,
			INCOMING_SEIZURE_FID, FLASH_LENGTH_FID, OUTPULSING_PPS_FID,
			OUTPULSING_MAKE_FID[0], OUTPULSING_MAKE_FID[1],
			OUTPULSING_BREAK_FID[0], OUTPULSING_BREAK_FID[1],
			VERSION_FID, BUSY_THRESHOLD_FID, INCOMING_DIAL_TYPE_FID,
			OUTGOING_DIAL_TYPE_FID, EXPECTED_DIGITS_FID, SEND_UCID_FID,
			TESTCALL_ITC_FID, CODESET_TO_SEND_DISPLAY_FID };
		return fids;
	}

	@Override
	public String toString() {

		// Only "\n" is used as the separator, whatever the platform's line separator is.
		final String CR = "\n";
		String s = "TrunkGroup: " + CR;
		// The typed fields are printed first through their getters, so the int fields show "-1"
		// when unset.
		s += " groupNumber=" + getGroupNumberString() + CR;
		s += " groupType=" + getGroupType() + CR;
		s += " groupName=" + getGroupName() + CR;
		s += " COR=" + getCORString() + CR;
		s += " TN=" + getTNString() + CR;
		s += " TAC=" + getTAC() + CR;
		s += " direction=" + getDirection() + CR;
		s += " carrier medium = " + getCarrierMedium() + CR;
		s += " signalingType=" + getSignalingType() + CR;
		s += " dialAccess=" + getDialAccess() + CR;
		s += " commtype=" + getCommType() + CR;
		s += " trunkType=" + getTrunkType() + CR;
		s += " incomingDestination =" + getIncomingDestination() + CR;
		s += " serviceType =" + getServiceType() + CR;
		s += " outgoingDisplay =" + getOutgoingDisplay() + CR;
		s += " digitHandling =" + getDigitHandling() + CR;
		s += " digitTreatment =" + getDigitTreatment() + CR;
		s += " digits =" + getDigits() + CR;
		s += " trunkHunt =" + getTrunkHunt() + CR;
		s += " qsigValueAdded =" + getQSIGValueAdded() + CR;
		s += " tpNumberingFormat =" + getTPNumberingFormat() + CR;
		// The member count shown comes from the typed totalAdminNumber; the value stored under
		// NO_OF_MEMBER_FID is not printed.
		s += " totalAdminNumber =" + getTotalAdminNumberString() + CR;
		s += " sendCallingNumber =" + getSendCallingNumber() + CR;
		s += " numberingFormat =" + getNumberingFormat() + CR;
		s += " PathReplacementWithRetention ="
		     + getPathReplacementWithRetention() + CR;
		s += " PathReplacementMethod =" + getPathReplacementMethod() + CR;
		s += " Ds1EchoCancellation =" + getDs1EchoCancellation() + CR;
		// From here on, each value comes from m_storage, and string concatenation prints "null"
		// for any FID with no stored value.
		s += " CDR Reports =" + getData(CDR_REPORTS_FID) + CR;
		s += " Night Service =" + getData(NIGHT_SERVICE_FID) + CR;
		s += " Country =" + getData(COUNTRY_FID) + CR;
		s += " Prefix-1? =" + getData(PREFIX_1_FID) + CR;
		s += " Toll Restricted? =" + getData(TOLL_RESTRICTED_FID) + CR;
		s += " Disconnect Supervision - In? ="
		     + getData(DISCONNECT_SUPERVISION_IN_FID) + CR;
		s += " Disconnect Supervision - Out? ="
		     + getData(DISCONNECT_SUPERVISION_OUT_FID) + CR;
		s += " Cyclical Hunt? =" + getData(CYCLICAL_HUNT_FID) + CR;
		s += " Charge Advice =" + getData(CHARGE_ADVICE_FID) + CR;
		s += " Trunk Termination =" + getData(TRUNK_TERMINATION_FID) + CR;
		s += " Supplementary Service Protocol ="
		     + getData(SUPPLEMENTARY_SERV_PROTOCOL_FID) + CR;
		s += " Answer Supervision Timeout ="
		     + getData(ANSWER_SUPERVISION_TIMEOUT_FID) + CR;
		s += " Receive Answer Supervision? ="
		     + getData(RECEIVE_ANSWER_SUPERVISION_FID) + CR;
		s += " NCA-TSC Trunk Member =" + getData(NCA_TSC_TRK_MEMBER_FID)
		     + CR;
		s += " Send Name =" + getData(SEND_NAME_FID) + CR;
		s += " Suppress # Outpulsing? ="
		     + getData(SUPPRESS_NO_OUTPULSING_FID) + CR;
		s += " Charge Conversion =" + getData(CHARGE_CONVERSION_FID) + CR;
		s += " Decimal Point =" + getData(DECIMAL_POINT_FID) + CR;
		s += " Charge Type =" + getData(CHARGE_TYPE_FID) + CR;
		s += " Send Connected Number ="
		     + getData(SEND_CONNECTED_NUMBER_FID) + CR;
		s += " Receive Analog Incoming Call ID ="
		     + getData(RECV_ANALOG_INCOMING_CALL_ID_FID) + CR;
		s += " Incoming Disconnect =" + getData(INCOMING_DISCONNECT_FID)
		     + CR;
		s += " Outgoing Disconnect =" + getData(OUTGOING_DISCONNECT_FID)
		     + CR;
		s += " Outgoing Dial Guard =" + getData(OUTGOING_DIAL_GUARD_FID)
		     + CR;
		s += " Incoming Glare Guard =" + getData(INCOMING_GLARE_GUARD_FID)
		     + CR;
		s += " Outgoing Glare Guard =" + getData(OUTGOING_GLARE_GUARD_FID)
		     + CR;
		s += " Ringing Monitor =" + getData(RINGING_MONITOR_FID) + CR;
		s += " Incoming Seizure =" + getData(INCOMING_SEIZURE_FID) + CR;
		s += " Flash Length =" + getData(FLASH_LENGTH_FID) + CR;
		s += " PPS =" + getData(OUTPULSING_PPS_FID) + CR;
		// The PPS 10 and PPS 20 labels match the index rule in getOutpulsingMakeFID and
		// getOutpulsingBreakFID: index 0 covers pps 10 to 19, and index 1 covers pps 20 to 29.
		s += " Make - for PPS 10 ="
		     + getData(OUTPULSING_MAKE_FID[0]) + CR;
		s += " Make - for PPS 20 ="
		     + getData(OUTPULSING_MAKE_FID[1]) + CR;
		s += " Break - for PPS 10 ="
		     + getData(OUTPULSING_BREAK_FID[0]) + CR;
		s += " Break - for PPS 20 ="
		     + getData(OUTPULSING_BREAK_FID[1]) + CR;
		s += " Version =" + getData(VERSION_FID) + CR;
		s += " Busy Threshold =" + getData(BUSY_THRESHOLD_FID) + CR;
		s += " Incoming Dial Type =" + getData(INCOMING_DIAL_TYPE_FID)
		     + CR;
		s += " Outgoing Dial Type =" + getData(OUTGOING_DIAL_TYPE_FID)
		     + CR;
		s += " Expected Digits =" + getData(EXPECTED_DIGITS_FID) + CR;
		s += " Send UCID? =" + getData(SEND_UCID_FID) + CR;
		s += " Shuttle =" + getData(SHUTTLE_FID) + CR;
		s += " Start B Signal =" + getData(START_B_SIGNAL_FID) + CR;
		s += " Protocol Type =" + getData(PROTOCOL_TYPE_FID) + CR;
		s += " Drop Treatment =" + getData(DROP_TREATMENT_FID) + CR;
		s += " Request Category =" + getData(REQUEST_CATEGORY_FID) + CR;
		s += " Incoming Partial Dial =" + getData(INCOMING_PARTIAL_DIAL_FID)
		     + CR;
		s += " Incoming Dial Guard =" + getData(INCOMING_DIAL_GUARD_FID)
		     + CR;
		s += " Start Position =" + getData(START_POSITION_FID) + CR;
		s += " Time To Drop Call On No Answer ="
		     + getData(TIME_TO_DROP_CALL_ON_NO_ANSWER_FID) + CR;
		s += " TestCall ITC =" + getData(TESTCALL_ITC_FID) + CR;
		// The last entry has no trailing "\n", so the text ends right after the final value.
		s += " Codeset To Send Display ="
		     + getData(CODESET_TO_SEND_DISPLAY_FID);
		return s;
	}
}
