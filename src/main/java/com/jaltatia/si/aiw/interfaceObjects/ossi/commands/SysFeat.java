/*
 * Holds system feature settings and renders them as text. TTI enabled, TTI state and self-station
 * display have their own fields and setters, and every other value is stored as a string in a
 * Hashtable keyed by the identifier constants. toString reads the dedicated fields for those three
 * and the table for the rest, so a value put with setData under TTI_ENABLED_FID, TTI_STATE_FID or
 * SELF_STATION_DISPLAY_ENABLED_FID never appears in its output. TTI enabled is kept as a boolean
 * and converted to and from "y" or "n" at the edges.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import java.util.Hashtable;

/**
 * System Features related FIDs.
 */
public class SysFeat {
	/**
	 * Each value must stay distinct from the others in this class, since two constants with the
	 * same string would share one slot in m_storage and overwrite each other's values.
	 */
	public static final String TTI_ENABLED_FID = "0fa4ff00";
	public static final String TTI_STATE_FID = "0fa5ff00";
	/**
	 * Unlike the two TTI constants above, this one has no dedicated field, so its value lives in
	 * m_storage.
	 */
	public static final String TTI_SECURITY_CODE_FID = "0fa6ff00";
	public static final String SELF_STATION_DISPLAY_ENABLED_FID = "6601ff00";
	public static final String TRK_TO_TRK_TRANS_FID = "0001ff00";
	public static final String AUTO_CALLBACK_NO_ANS_TIMEOUT_FID = "8039ff00";
	public static final String MUSIC_TONE_ON_HOLD_FID = "07d3ff00";
	public static final String MUSIC_ON_TRANS_TRK_CALLS_FID = "000cff00";
	public static final String INTERNAL_AUTO_ANS_ATTD_TRANS_FID = "003cff00";
	public static final String AUTO_ABREV_DELAYED_TRANSITION_FID = "ca48ff00";
	public static final String MAX_MSG_PER_STATION_NO_MSA_FID = "803dff00";
	public static final String MAX_EXT_CALLS_LOG_PER_STATION_FID = "e629ff00";
	public static final String REC_PMS_AD_TRANSAC_N_HIST_LOG_FID = "6803ff00";
	public static final String REC_IP_REGIST_N_HIST_LOG_FID = "6e06ff00";
	public static final String TIME_BEFORE_OFF_HOOK_ALERT_FID = "806bff00";
	public static final String CALL_PICKUP_ALERTING_FID = "1782ff00";
	public static final String DIRECTED_CALL_PICKUP_FID = "4e23ff00";
	public static final String EXTENDED_GRP_CALL_PICKUP_FID = "6600ff00";
	public static final String EXT_EMERGENCY_NUM_FID = "6e01ff00";
	public static final String AUTO_START_FID = "0834ff00";
	public static final String AUTO_HOLD_FID = "0835ff00";
	public static final String AAR_ARS_ACCESS_FROM_DID_DIOD_FID = "4a38ff00";
	public static final String BRIDGING_TONE_FID = "0837ff00";
	public static final String INTRUSION_TONE_FID = "0839ff00";
	public static final String DIST_AUDIBLE_ALERTING_INT_FID = "87deff00";
	public static final String DIST_AUDIBLE_ALERTING_EXT_FID = "87dfff00";
	public static final String TRANSFER_UPON_HANG_UP_FID = "6013ff00";
	public static final String NO_DIAL_TONE_CONF_FID = "6e04ff00";
	public static final String SELECT_LINE_APPR_CONF_FID = "6e03ff00";
	public static final String UNHOLD_FID = "6e05ff00";
	public static final String NATIONAL_CPN_PREFIX_FID = "6015ff00";
	public static final String INTER_CPN_PREFIX_FID = "6016ff00";
	public static final String OUTPULSE_WO_TONE_FID = "083fff00";
	public static final String MISOPERATION_ALERTING_FID = "4a3aff00";
	public static final String REPETITIVE_CALL_WAITING_TONE_FID = "083eff00";
	public static final String REPETITIVE_CALL_WAITING_INTERVAL_FID = "c65cff00";
	public static final String SYS_UPDATE_TIME_ON_STATION_DISP_FID = "4a4aff00";
	public static final String STATION_TONE_FWD_DISCONNECT_FID = "4652ff00";
	public static final String CHARGE_DISP_UPDATE_FREQ_FID = "ce29ff00";
	public static final String DATE_FORMAT_ON_TERMINALS_FID = "5600ff00";
	public static final String ONHOOK_DIALING_ON_TERMINALS_FID = "5800ff00";

	/**
	 * toString reads these later constants from the table just like the ones above. A new constant
	 * needs its own line in toString before its value shows there.
	 */
	public static final String AUTO_EXCLUSION_BY_COS_FID = "6606ff00";
	public static final String AUTO_EXCLUSION_COVERAGE_HOLD_FID = "6607ff00";
	public static final String AUTO_EXCLUSION_W_WHISPER_PAGE_FID = "6608ff00";
	public static final String QSIG_TSC_EXTENSION_FID = "6006ff00";
	public static final String MWI_NUM_DIGITS_PER_VOICE_MAIL_SUBSCRIBER_FID = "e201ff00";
	public static final String CPN_ANI_ICLID_REPLACEMENT_FOR_RESTRICTED_CALLS_FID = "6007ff00";
	public static final String CPN_ANI_ICLID_REPLACEMENT_FOR_UNAVAILABLE_CALLS_FID = "6008ff00";
	public static final String UNANSWERED_DID_CALL_TIMER_FID = "87dcff00";
	public static final String MODE_CODE_INTERFACE_FID = "6809ff00";
	public static final String SPECIAL_DIAL_TONE_FID = "6604ff00";

	/** variable members
	 */
		//TTI fields
	private boolean TTIEnabled = false;		//default=false
	/**
	 * Renders the flag as "y" or "n", the same form that setTTIEnabled(String) accepts, so passing
	 * this result back keeps the value.
	 */
	public String getTTIEnabledString() {return(TTIEnabled ? "y" : "n");}
	/**
	 * These start as empty strings, so toString prints blanks for them, while unset table entries
	 * print as null.
	 */
	private String TTIState = "";
	private String selfStationDisplayEnabled = "";

		//Miscellaneous fields store in a hash table
	private Hashtable m_storage = new Hashtable();

	/**
	 * Returns the raw boolean. getTTIEnabledString gives the "y" or "n" form that toString uses.
	 */
	public boolean getTTIEnabled() {return(TTIEnabled); }
	public String getTTIState() {return(TTIState); }
	public String getSelfStationDisplayEnabled() {return(selfStationDisplayEnabled); }

	public void setTTIEnabled(boolean b) { TTIEnabled = b; }
	/**
	 * Only an exact lowercase "y" turns the flag on. "Y", "yes", "" and every other string turn it
	 * off, and a null argument throws NullPointerException from equals.
	 */
	public void setTTIEnabled(String s) { if(s.equals("y")) TTIEnabled = true; else TTIEnabled = false; }
	public void setTTIState(String s) { TTIState = s; }
	/**
	 * Stored as given, with no check of its form.
	 */
	public void setSelfStationDisplayEnabled(String s) { selfStationDisplayEnabled = s; }


	/**
	 * Returns null for an identifier that was never stored. The cast holds because setData only
	 * ever stores String values.
	 */
	public String getData(String fid) {
		return((String)m_storage.get(fid));
	}
	/**
	 * Hashtable throws NullPointerException for a null identifier or value, so an absent setting
	 * has to be left unstored rather than set to null. A repeat call replaces the old value.
	 */
	public void setData(String fid, String data) {
		m_storage.put(fid, data);
	}

	public String toString() {
		// Lines are joined with a bare newline on every platform.
		String CR = "\n";

		// Unset table entries appear as the text null, since string concatenation renders a null
		// reference that way. Each line has the form " Name= value" followed by a newline. The
		// last five labels have no leading space, and the final line has no trailing newline, so
		// the output ends in "Special Dial Tone= null" when that setting is unset.
		String s = "SystFeat:" + CR +
		" TTI_Enabled= " + getTTIEnabledString() + CR +
		" TTI_State= " + getTTIState() + CR +
		" TTI_Security_Code= " + getData(TTI_SECURITY_CODE_FID) + CR +
		" Self_Station_Display_Enabled= " + getSelfStationDisplayEnabled() + CR +
		" Trk_To_Trk_Trans= " + getData(TRK_TO_TRK_TRANS_FID) + CR +
		" Auto_Callback_No_Ans_Timeout= " + getData(AUTO_CALLBACK_NO_ANS_TIMEOUT_FID) + CR +
		" Music_Tone_On_Hold= " + getData(MUSIC_TONE_ON_HOLD_FID) + CR +
		" Music_On_Trans_Trk_Calls= " + getData(MUSIC_ON_TRANS_TRK_CALLS_FID) + CR +
		" Internal_Auto_Ans_Attd_Trans= " + getData(INTERNAL_AUTO_ANS_ATTD_TRANS_FID) + CR +
		" Auto_Abrev_Delayed_Transition= " + getData(AUTO_ABREV_DELAYED_TRANSITION_FID) + CR +
		" Max_Msg_Per_Station_No_Msa= " + getData(MAX_MSG_PER_STATION_NO_MSA_FID) + CR +
		" Max_Ext_Calls_Log_Per_Station= " + getData(MAX_EXT_CALLS_LOG_PER_STATION_FID) + CR +
		" Rec_Pms_Ad_Transac_N_Hist_Log= " + getData(REC_PMS_AD_TRANSAC_N_HIST_LOG_FID) + CR +
		" Rec_Ip_Regist_N_Hist_Log= " + getData(REC_IP_REGIST_N_HIST_LOG_FID) + CR +
		" Time_Before_Off_Hook_Alert= " + getData(TIME_BEFORE_OFF_HOOK_ALERT_FID) + CR +
		" Call_Pickup_Alerting= " + getData(CALL_PICKUP_ALERTING_FID) + CR +
		" Directed_Call_Pickup= " + getData(DIRECTED_CALL_PICKUP_FID) + CR +
		" Extended_Grp_Call_Pickup= " + getData(EXTENDED_GRP_CALL_PICKUP_FID) + CR +
		" Ext_Emergency_Num= " + getData(EXT_EMERGENCY_NUM_FID) + CR +
		" Auto_Start= " + getData(AUTO_START_FID) + CR +
		" Auto_Hold= " + getData(AUTO_HOLD_FID) + CR +
		" Aar_Ars_Access_From_Did_Diod= " + getData(AAR_ARS_ACCESS_FROM_DID_DIOD_FID) + CR +
		" Bridging_Tone= " + getData(BRIDGING_TONE_FID) + CR +
		" Intrusion_Tone= " + getData(INTRUSION_TONE_FID) + CR +
		" Dist_Audible_Alerting_Int= " + getData(DIST_AUDIBLE_ALERTING_INT_FID) + CR +
		" Dist_Audible_Alerting_Ext= " + getData(DIST_AUDIBLE_ALERTING_EXT_FID) + CR +
		" Transfer_Upon_Hang_Up= " + getData(TRANSFER_UPON_HANG_UP_FID) + CR +
		" No_Dial_Tone_Conf= " + getData(NO_DIAL_TONE_CONF_FID) + CR +
		" Select_Line_Appr_Conf= " + getData(SELECT_LINE_APPR_CONF_FID) + CR +
		" Unhold= " + getData(UNHOLD_FID) + CR +
		" National_Cpn_Prefix= " + getData(NATIONAL_CPN_PREFIX_FID) + CR +
		" Inter_Cpn_Prefix= " + getData(INTER_CPN_PREFIX_FID) + CR +
		" Outpulse_Wo_Tone= " + getData(OUTPULSE_WO_TONE_FID) + CR +
		" Misoperation_Alerting= " + getData(MISOPERATION_ALERTING_FID) + CR +
		" Repetitive_Call_Waiting_Tone= " + getData(REPETITIVE_CALL_WAITING_TONE_FID) + CR +
		" Repetitive_Call_Waiting_Interval= " + getData(REPETITIVE_CALL_WAITING_INTERVAL_FID) + CR +
		" Sys_Update_Time_On_Station_Disp= " + getData(SYS_UPDATE_TIME_ON_STATION_DISP_FID) + CR +
		" Station_Tone_Fwd_Disconnect= " + getData(STATION_TONE_FWD_DISCONNECT_FID) + CR +
		" Charge_Disp_Update_Freq= " + getData(CHARGE_DISP_UPDATE_FREQ_FID) + CR +
		" Date_Format_On_Terminals= " + getData(DATE_FORMAT_ON_TERMINALS_FID) + CR +
		" Onhook_Dialing_On_Terminals= " + getData(ONHOOK_DIALING_ON_TERMINALS_FID) + CR +
		" Auto_Exclusion_By_Cos= " + getData(AUTO_EXCLUSION_BY_COS_FID) + CR +
		" Auto_Exclusion_Coverage_Hold= " + getData(AUTO_EXCLUSION_COVERAGE_HOLD_FID) + CR +
		" Auto_Exclusion_W_Whisper_Page= " + getData(AUTO_EXCLUSION_W_WHISPER_PAGE_FID) + CR +
		" QSIG TSC Extension= " + getData(QSIG_TSC_EXTENSION_FID) + CR +
		" MWI Number of Digits Per Voice Mail Subscriber= " + getData(MWI_NUM_DIGITS_PER_VOICE_MAIL_SUBSCRIBER_FID) + CR +
		"CPN/ANI/ICLID Replacement For Restricted Calls= " + getData(CPN_ANI_ICLID_REPLACEMENT_FOR_RESTRICTED_CALLS_FID) + CR +
		"CPN/ANI/ICLID Replacement For Unavailable Calls= " + getData(CPN_ANI_ICLID_REPLACEMENT_FOR_UNAVAILABLE_CALLS_FID) + CR +
		"Unanswered DID Call Timer= " + getData(UNANSWERED_DID_CALL_TIMER_FID) + CR +
		"Mode Code Interface= " + getData(MODE_CODE_INTERFACE_FID) + CR +
		"Special Dial Tone= " + getData(SPECIAL_DIAL_TONE_FID);

		return(s);
	}


}
