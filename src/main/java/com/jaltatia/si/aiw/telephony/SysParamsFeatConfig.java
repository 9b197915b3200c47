/*
 * Reads, snapshots and applies one group of switch system-parameter feature settings through an
 * OSSI features interface. Each setting is kept in a String field, filled from one of three
 * places: the property file via ParameterFactory, a HashMap kept in the session manager under one
 * key, or the live values read back through the OSSI getters. config() sends each field that is
 * not "na" to its OSSI setter and builds a text log of what it sent. It then commits with change()
 * and writes that log to the install logger. A first run snapshots the live values into the
 * session manager and then applies the property file; a later run first reapplies that snapshot
 * and then applies the property file on top, so a setting left blank in the file ends at its
 * snapshot value.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.HashMap;

/**
 * Holds one field per setting, grouped by screen page, each with a matching key constant. The same
 * key string names the entry in the property file and the entry in the session-manager snapshot
 * map, so changing a constant changes both lookups at once.
 */
public class SysParamsFeatConfig implements SysParamsConfigInterface
{
	/**
	 * Source of property-file values; nullToNa covers the case where get hands back null or an
	 * empty string for a key.
	 */
	private ParameterFactory myValues = null;
	/**
	 * The one OSSI connection used both to read the current settings (getters after display()) and
	 * to write new ones (setters followed by change()).
	 */
	private SysFeaturesInterface myOssiInterface = null;
	private AiwLogWriter myLogger = null;
	/**
	 * Keeps the snapshot map between runs through storePersistentObject and getPersistentObject.
	 */
	private SessionManager mySessMgr = null;

	/**
	 * The single key under which the whole snapshot map is stored. storeDefaultValuesInSessMgr
	 * writes it and getValuesFromSessMgr reads it, so both must use this same value.
	 */
	private String KEY_TO_SESS_MGR_DATA = "SysParamFeatData";

	//page 1
	private String SELF_STATION_DISPLAY_ENABLED = "SysParamFeat.1.SelfStationDispEnabled";
	/**
	 * The key strings carry the page number after "SysParamFeat.", matching the page groups used
	 * throughout this class.
	 */
	private String TRUNK_TO_TRUNK_TRANFER = "SysParamFeat.1.TrunkToTrunkTransfer";
	private String AUTO_CALLBACK_NO_ANS_TIMEOUT_INTVL = "SysParamFeat.1.AutoCallbackNoAnsTimeoutInt";
	private String MUSIC_TONE_ON_HOLD = "SysParamFeat.1.MusicToneOnHold";
	private String MUSIC_OR_SILENCE_ON_TRANSFRD_TRUNK_CALLS = "SysParamFeat.1.MusicOrSilenceOnTransfrdTrunkCalls";
	private String INT_AUTO_ANSWER_OF_ATTD = "SysParamFeat.1.IntAutoAnswerOfAttd";
	private String AUTO_ABBRVTD_OR_DELAYD_TRANS_INTVL = "SysParamFeat.1.AutoAbbrvtdOrDelaydTransIntvl";

	/**
	 * Each setting field holds either the text to send or the marker "na", which makes config()
	 * skip that setting. After getValuesFromPropFile no field here is null, because nullToNa maps
	 * null to "na".
	 */
	private String selfStationDisplayEnabled = null;
	private String trunkToTrunkTransfer = null;
	private String autoCallbackNoAnsTimeoutIntvl = null;
	private String musicToneOnHold = null;
	private String musicOrSilenceOnTransfrdTrunkCalls = null;
	private String intAutoAnswerOfAttd = null;
	private String autoAbbrvtdOrDelaydTransIntvl = null;

	//page 2
	private String MAX_NUM_OF_MESGS_PER_STN = "SysParamFeat.2.MaxNumOfMesgsPerStn";
	private String MAX_NUM_OF_EXT_CALLS_LOGGD_PER_STN = "SysParamFeat.2.MaxNumOfExtCallsLoggdPerStn";
	private String RECD_PMS_AD_TRANSCTNS_IN_HIST_LOG = "SysParamFeat.2.RecdPmsAdTransctnsInHistLog";
	private String RECD_IP_REGN_IN_HIST_LOG = "SysParamFeat.2.RecdIpRegnInHistLog";

	private String recdPmsAdTransctnsInHistLog = null;
	private String recdIpRegnInHistLog = null;
	private String maxNumOfMesgsPerStn = null;
	private String maxNumOfExtCallsLoggdPerStn = null;

	//page 3
	private String TTI_ENABLED = "SysParamFeat.3.TTIEnabled";
	private String TTI_STATE = "SysParamFeat.3.TTIState";
	private String TTI_SECURITYCODE = "SysParamFeat.3.TTISecurityCode";

	/**
	 * ttienabled does more than set one value: in config() it also decides whether the TTI state
	 * and security code below are sent at all.
	 */
	private String ttienabled = null;
	private String ttistate = null;
	private String ttisecuritycode = null;

	//page 4
	private String TIME_BFORE_OFF_HOOK_ALERT = "SysParamFeat.4.TimeBforeOffHookAlert";
	private String CALL_PICK_UP_ALERTING = "SysParamFeat.4.CallPickUpAlerting";
	private String DIRECTED_CALL_PICKUP = "SysParamFeat.4.DirectedCallPickup";
	private String EXTNDED_GRP_CALL_PICKUP = "SysParamFeat.4.ExtndedGrpCallPickup";
	
	private String timeBforeOffHookAlert = null;
	private String callPickUpAlerting = null;
	private String directedCallPickup = null;
	private String extndedGrpCallPickup = null;
	
	//Page 6
	private String AUTO_START = "SysParamFeat.6.AutoStart";
	private String AUTO_HOLD = "SysParamFeat.6.AutoHold";
	private String BRIDGE_TONE = "SysParamFeat.6.BridgeTone";
	private String INTRUSION_TONE = "SysParamFeat.6.IntrusionTone";
	private String ALLOW_AAR_ARS_ACCESS = "SysParamFeat.6.AllowAAR-ARSAccess";
	private String DISTINCTIVE_AUDIBLE_ALRTING_INT = "SysParamFeat.6.DistinctiveAudibleAlrtingInt";
	private String DISTINCTIVE_AUDIBLE_ALRTING_EXT = "SysParamFeat.6.DistinctiveAudibleAlrtingExt";
	private String UNANSWERED_DID_CALL_TIMER = "SysParamFeat.6.UnansweredDidCallTimer";
	private String MODE_CODE_INTERFACE = "SysParamFeat.6.ModeCodeInterface";
	
	private String autoStart = null;
	private String autoHold = null;
	private String bridgeTone = null;
	private String intrusionTone = null;
	private String allowAAR_ARSAccess = null;
	private String distinctiveAudibleAlrtingInt = null;
	private String distinctiveAudibleAlrtingExt = null;
	private String unansweredDidCallTimer = null;
	private String modeCodeInterface = null;
	
	//Page 7
	private String NO_DIAL_TONE_CONFERENCING = "SysParamFeat.7.NoDialToneConferencing";
	private String TRANSFER_UPON_HANG_UP = "SysParamFeat.7.TransferUponHangUp";
	private String SELECT_LINE_APPEARANCE_CONFERENCING = "SysParamFeat.7.SelectLineAppearanceConferencing";
	private String UNHOLD = "SysParamFeat.7.Unhold";
	
	private String noDialToneConferencing = null;
	private String transferUponHangUp = null;
	private String selectLineAppearanceConferencing = null;
	private String unhold = null;
	
	//Page 8
	private String NATIONAL_CPN_PREFIX = "SysParamFeat.8.NationalCPNPrefix";
	private String INTL_CPN_PREFIX = "SysParamFeat.8.IntlCPNPrefix";
	
	private String nationalCPNPrefix = null;
	private String intlCPNPrefix = null;

 	// Page 9
    private String CPN_ANI_ICLID_REPLACEMENTFORRESTRICTEDCALLS = "SysParamFeat.9.ReplacementForRestrictedCalls";
    private String CPN_ANI_ICLID_REPLACEMENTFORUNAVAILABLECALLS = "SysParamFeat.9.ReplacementForUnavailableCalls";

    private String replacementForRestrictedCalls  = null;
    private String replacementForUnavailableCalls = null;
	
	//Page 10
	private String OUTPULSE_WOUT_TONE = "SysParamFeat.10.OutpulseWoutTone";
	private String MISOPRATN_ALRTING = "SysParamFeat.10.MisopratnAlrting";
	private String REP_CALL_WAIT_TONE = "SysParamFeat.10.RepCallWaitTone";
	private String REP_CALL_WAIT_INTVL = "SysParamFeat.10.RepCallWaitIntval";
	private String SYS_UPDATES_TIME_ON_STN_DISPLAYS = "SysParamFeat.10.SysUpdatesTimeOnStnDisplays";
	private String STN_TONE_FORWD_DISCONN = "SysParamFeat.10.StnToneForwdDisconn";
	private String CHARGE_DISP_UPDT_FREQ = "SysParamFeat.10.ChargeDispUpdtFreq";
	private String DATE_FORMAT = "SysParamFeat.10.DateFormat";
	private String ON_HOOK_DIALING = "SysParamFeat.10.On-hookDialing";
	
	private String outpulseWoutTone = null;
	private String misopratnAlrting = null;
	private String repCallWaitTone = null;
	private String repCallWaitIntvl = null;
	private String sysUpdatesTimeOnStnDisplays = null;
	private String stnToneForwdDisconn = null;
	private String chargeDispUpdtFreq = null;
	private String dateFormat = null;
	private String onHookDialing = null;
	private String flashHookIntvlUpperBnd = null;
	private String flashHookIntvlLowerBnd = null;
	
	//Page 14
	private String AUTO_EXCLUSION_BY_COS = "SysParamFeat.14.AutoExclusionByCOS";
	private String AUTO_EXCLUSION_COVERAGE_HOLD = "SysParamFeat.14.AutoExclusionCoverageHold";
	private String AUTO_EXCLUSION_WHISPER_PAGE = "SysParamFeat.14.AutoExclusionWhisperPage";
	private String SPECIAL_DIAL_TONE = "SysParamFeat.14.SpecialDialTone";
	
	private String autoExclusionByCOS = null;
	private String autoExclusionCoverageHold = null;
	private String autoExclusionWhisperPage = null;
	private String specialDialTone = null;
	
	/**
	 * Only stores the four collaborators. All setting fields stay null until one of the loaders
	 * fills them, so config() must not be the first call after construction; its first equals
	 * would throw NullPointerException.
	 */
	public SysParamsFeatConfig( SessionManager mySessMgr,
								ParameterFactory myValues,
								SysFeaturesInterface ossiInterface,
								AiwLogWriter myLogger)
	{
		this.mySessMgr = mySessMgr;
		this.myValues = myValues;
		this.myOssiInterface = ossiInterface;
		this.myLogger = myLogger;
	}

	/**
	 * Fills every setting field from the property file, turning a missing or empty entry into "na"
	 * so config() leaves that setting as it is on the switch. Each call overwrites whatever an
	 * earlier loader put in the fields. Boolean settings are read by stringtoBoo, which accepts
	 * "y" or "true", and numeric settings must be decimal text that config() can parse.
	 */
	public void getValuesFromPropFile()
	{
		//*****************************page 1 values*********************************/
		selfStationDisplayEnabled = nullToNa( myValues.get( SELF_STATION_DISPLAY_ENABLED ) );
		// The key constant names the property; for example an empty TrunkToTrunkTransfer entry
		// leaves trunkToTrunkTransfer as "na" and config() sends nothing for it.
		trunkToTrunkTransfer = nullToNa( myValues.get( TRUNK_TO_TRUNK_TRANFER ) );
		autoCallbackNoAnsTimeoutIntvl = nullToNa( myValues.get( AUTO_CALLBACK_NO_ANS_TIMEOUT_INTVL ) );
		musicToneOnHold = nullToNa( myValues.get( MUSIC_TONE_ON_HOLD ) );
		musicOrSilenceOnTransfrdTrunkCalls = nullToNa( myValues.get( MUSIC_OR_SILENCE_ON_TRANSFRD_TRUNK_CALLS ) );
		intAutoAnswerOfAttd = nullToNa( myValues.get( INT_AUTO_ANSWER_OF_ATTD ) );
		autoAbbrvtdOrDelaydTransIntvl = nullToNa( myValues.get( AUTO_ABBRVTD_OR_DELAYD_TRANS_INTVL ) );

		//*****************************page 2 values*********************************/
		recdPmsAdTransctnsInHistLog = nullToNa( myValues.get( RECD_PMS_AD_TRANSCTNS_IN_HIST_LOG ) );
		recdIpRegnInHistLog = nullToNa( myValues.get( RECD_IP_REGN_IN_HIST_LOG ) );
		maxNumOfMesgsPerStn = nullToNa( myValues.get( MAX_NUM_OF_MESGS_PER_STN ) );
		maxNumOfExtCallsLoggdPerStn = nullToNa( myValues.get( MAX_NUM_OF_EXT_CALLS_LOGGD_PER_STN ) );

		//*****************************page 3 values*********************************/
		ttienabled = nullToNa( myValues.get( TTI_ENABLED ) );
		ttistate= nullToNa( myValues.get( TTI_STATE ) );
		ttisecuritycode = nullToNa( myValues.get( TTI_SECURITYCODE ) );
		
		//*****************************page 4 values*********************************/
		timeBforeOffHookAlert = nullToNa( myValues.get( TIME_BFORE_OFF_HOOK_ALERT ) );
		callPickUpAlerting = nullToNa( myValues.get( CALL_PICK_UP_ALERTING ) );
		directedCallPickup = nullToNa( myValues.get( DIRECTED_CALL_PICKUP ) );
		extndedGrpCallPickup = nullToNa( myValues.get( EXTNDED_GRP_CALL_PICKUP ) );
		
		//*****************************page 6 values*********************************/
		autoStart = nullToNa( myValues.get( AUTO_START ) );
		autoHold = nullToNa( myValues.get( AUTO_HOLD ) );
		bridgeTone = nullToNa( myValues.get( BRIDGE_TONE ) );
		intrusionTone = nullToNa( myValues.get( INTRUSION_TONE ) );
		allowAAR_ARSAccess = nullToNa( myValues.get( ALLOW_AAR_ARS_ACCESS ) );
		distinctiveAudibleAlrtingInt = nullToNa( myValues.get( DISTINCTIVE_AUDIBLE_ALRTING_INT ) );
		distinctiveAudibleAlrtingExt = nullToNa( myValues.get( DISTINCTIVE_AUDIBLE_ALRTING_EXT ) );
		unansweredDidCallTimer = nullToNa( myValues.get( UNANSWERED_DID_CALL_TIMER ) );
		modeCodeInterface = nullToNa( myValues.get( MODE_CODE_INTERFACE ) );
		
		//*****************************page 7 values*********************************/
		noDialToneConferencing = nullToNa( myValues.get( NO_DIAL_TONE_CONFERENCING ) );
		transferUponHangUp = nullToNa( myValues.get( TRANSFER_UPON_HANG_UP ) );
		selectLineAppearanceConferencing = nullToNa( myValues.get( SELECT_LINE_APPEARANCE_CONFERENCING ) );
		unhold = nullToNa( myValues.get( UNHOLD ) );
		
		//*****************************page 8 values*********************************/
		nationalCPNPrefix = nullToNa( myValues.get( NATIONAL_CPN_PREFIX ) );
		intlCPNPrefix = nullToNa( myValues.get( INTL_CPN_PREFIX ) );
  
		//*****************************page 9 values*********************************/
		replacementForRestrictedCalls = nullToNa( myValues.get( CPN_ANI_ICLID_REPLACEMENTFORRESTRICTEDCALLS ) );
		// The same field is also logged in getValuesFromSessMgr, storeDefaultValuesInSessMgr and
		// config(), which gives a trace of its value at each stage.
		myLogger.debug( this, "Value of replacementForRestrictedCalls recd from prop file: " + replacementForRestrictedCalls );
		replacementForUnavailableCalls = nullToNa( myValues.get( CPN_ANI_ICLID_REPLACEMENTFORUNAVAILABLECALLS ) );

		//*****************************page 10 values*********************************/
		outpulseWoutTone = nullToNa( myValues.get( OUTPULSE_WOUT_TONE ) );
		misopratnAlrting = nullToNa( myValues.get( MISOPRATN_ALRTING ) );
		repCallWaitTone = nullToNa( myValues.get( REP_CALL_WAIT_TONE ) );
		repCallWaitIntvl = nullToNa( myValues.get( REP_CALL_WAIT_INTVL ) );
		sysUpdatesTimeOnStnDisplays = nullToNa( myValues.get( SYS_UPDATES_TIME_ON_STN_DISPLAYS ) );
		stnToneForwdDisconn = nullToNa( myValues.get( STN_TONE_FORWD_DISCONN ) );
		chargeDispUpdtFreq = nullToNa( myValues.get( CHARGE_DISP_UPDT_FREQ ) );
		dateFormat = nullToNa( myValues.get( DATE_FORMAT ) );
		onHookDialing = nullToNa( myValues.get( ON_HOOK_DIALING ) );
		
		//*****************************page 14 values*********************************/
		autoExclusionByCOS = nullToNa( myValues.get( AUTO_EXCLUSION_BY_COS ) );
		autoExclusionCoverageHold = nullToNa( myValues.get( AUTO_EXCLUSION_COVERAGE_HOLD ) );
		autoExclusionWhisperPage = nullToNa( myValues.get( AUTO_EXCLUSION_WHISPER_PAGE ) );
		specialDialTone = nullToNa( myValues.get( SPECIAL_DIAL_TONE ) );
	}

	/**
	 * Reloads every setting field from the snapshot map that storeDefaultValuesInSessMgr stored
	 * under KEY_TO_SESS_MGR_DATA, so it depends on that method having run in an earlier pass.
	 * Values are taken exactly as stored, with no nullToNa step.
	 */
	public void getValuesFromSessMgr() throws Exception
	{
		HashMap sysParamFeatData = new HashMap();
		// The cast requires the stored object to be a HashMap, which is what
		// storeDefaultValuesInSessMgr stores under this key.
		sysParamFeatData = (HashMap)mySessMgr.getPersistentObject( KEY_TO_SESS_MGR_DATA );

		myLogger.debug( this, "After creating hashmap in getValuesFromSessMgr()" );

		//*****************************page 1 values*********************************/
		selfStationDisplayEnabled = (String)sysParamFeatData.get( SELF_STATION_DISPLAY_ENABLED );
		// Snapshot values are already Strings: "true" or "false" for boolean settings and decimal
		// text for numeric ones, in the form storeDefaultValuesInSessMgr produced.
		trunkToTrunkTransfer = (String)sysParamFeatData.get( TRUNK_TO_TRUNK_TRANFER ) ;
		autoCallbackNoAnsTimeoutIntvl = (String)sysParamFeatData.get( AUTO_CALLBACK_NO_ANS_TIMEOUT_INTVL ) ;
		musicToneOnHold = (String)sysParamFeatData.get( MUSIC_TONE_ON_HOLD ) ;
		musicOrSilenceOnTransfrdTrunkCalls = (String)sysParamFeatData.get( MUSIC_OR_SILENCE_ON_TRANSFRD_TRUNK_CALLS );
		intAutoAnswerOfAttd = (String)sysParamFeatData.get( INT_AUTO_ANSWER_OF_ATTD );
		autoAbbrvtdOrDelaydTransIntvl = (String)sysParamFeatData.get( AUTO_ABBRVTD_OR_DELAYD_TRANS_INTVL );

		//*****************************page 2 values*********************************/
		maxNumOfMesgsPerStn = (String)sysParamFeatData.get( MAX_NUM_OF_MESGS_PER_STN );
		maxNumOfExtCallsLoggdPerStn = (String)sysParamFeatData.get( MAX_NUM_OF_EXT_CALLS_LOGGD_PER_STN );
		recdPmsAdTransctnsInHistLog = (String)sysParamFeatData.get( RECD_PMS_AD_TRANSCTNS_IN_HIST_LOG );
		recdIpRegnInHistLog = (String)sysParamFeatData.get( RECD_IP_REGN_IN_HIST_LOG );

		//*****************************page 3 values*********************************/
		ttienabled = (String)sysParamFeatData.get( TTI_ENABLED );
		ttistate = (String)sysParamFeatData.get( TTI_STATE );
		ttisecuritycode = (String) sysParamFeatData.get( TTI_SECURITYCODE );

		//*****************************page 4 values*********************************/
		timeBforeOffHookAlert = (String)sysParamFeatData.get( TIME_BFORE_OFF_HOOK_ALERT );
		callPickUpAlerting = (String)sysParamFeatData.get( CALL_PICK_UP_ALERTING );
		directedCallPickup = (String)sysParamFeatData.get( DIRECTED_CALL_PICKUP );
		extndedGrpCallPickup = (String)sysParamFeatData.get( EXTNDED_GRP_CALL_PICKUP );
		
		//*****************************page 6 values*********************************/
		autoStart = (String)sysParamFeatData.get( AUTO_START );
		autoHold = (String)sysParamFeatData.get( AUTO_HOLD );
		bridgeTone = (String)sysParamFeatData.get( BRIDGE_TONE );
		intrusionTone = (String)sysParamFeatData.get( INTRUSION_TONE );
		allowAAR_ARSAccess = (String)sysParamFeatData.get( ALLOW_AAR_ARS_ACCESS );
		distinctiveAudibleAlrtingInt = (String)sysParamFeatData.get( DISTINCTIVE_AUDIBLE_ALRTING_INT );
		distinctiveAudibleAlrtingExt = (String)sysParamFeatData.get( DISTINCTIVE_AUDIBLE_ALRTING_EXT );
		unansweredDidCallTimer = (String)sysParamFeatData.get( UNANSWERED_DID_CALL_TIMER );
		modeCodeInterface = (String)sysParamFeatData.get( MODE_CODE_INTERFACE );
		
		//*****************************page 7 values*********************************/
		noDialToneConferencing = (String)sysParamFeatData.get( NO_DIAL_TONE_CONFERENCING );
		transferUponHangUp = (String)sysParamFeatData.get( TRANSFER_UPON_HANG_UP );
		selectLineAppearanceConferencing = (String)sysParamFeatData.get( SELECT_LINE_APPEARANCE_CONFERENCING );
		unhold = (String)sysParamFeatData.get( UNHOLD );
		
		//*****************************page 8 values*********************************/
		nationalCPNPrefix = (String)sysParamFeatData.get( NATIONAL_CPN_PREFIX );
		intlCPNPrefix = (String)sysParamFeatData.get( INTL_CPN_PREFIX );
 
		//*****************************page 9 values*********************************/
		replacementForRestrictedCalls = (String)sysParamFeatData.get( CPN_ANI_ICLID_REPLACEMENTFORRESTRICTEDCALLS );
		// Traces the restricted-calls replacement value as it comes out of the snapshot, to
		// compare with the value logged when it was stored.
		myLogger.debug( this, "Value of replacementForRestrictedCalls recd from session manager is: " + replacementForRestrictedCalls );
		replacementForUnavailableCalls = (String)sysParamFeatData.get( CPN_ANI_ICLID_REPLACEMENTFORUNAVAILABLECALLS );

		myLogger.debug( this, "After getting values for page 9 in getValuesFromSessMgr()" );

		//*****************************page 10 values*********************************/
		outpulseWoutTone = (String)sysParamFeatData.get( OUTPULSE_WOUT_TONE );
		misopratnAlrting = (String)sysParamFeatData.get( MISOPRATN_ALRTING );
		repCallWaitTone = (String)sysParamFeatData.get( REP_CALL_WAIT_TONE );
		repCallWaitIntvl = (String)sysParamFeatData.get( REP_CALL_WAIT_INTVL );
		sysUpdatesTimeOnStnDisplays = (String)sysParamFeatData.get( SYS_UPDATES_TIME_ON_STN_DISPLAYS );
		stnToneForwdDisconn = (String)sysParamFeatData.get( STN_TONE_FORWD_DISCONN );
		chargeDispUpdtFreq = (String)sysParamFeatData.get( CHARGE_DISP_UPDT_FREQ );
		dateFormat = (String)sysParamFeatData.get( DATE_FORMAT );
		onHookDialing = (String)sysParamFeatData.get( ON_HOOK_DIALING );
		
		//*****************************page 14 values*********************************/
		autoExclusionByCOS = (String)sysParamFeatData.get( AUTO_EXCLUSION_BY_COS );
		autoExclusionCoverageHold = (String)sysParamFeatData.get( AUTO_EXCLUSION_COVERAGE_HOLD );
		autoExclusionWhisperPage = (String)sysParamFeatData.get( AUTO_EXCLUSION_WHISPER_PAGE );		
		specialDialTone = (String)sysParamFeatData.get( SPECIAL_DIAL_TONE );
	}

	/**
	 * Reads the current value of each setting from the switch, turns it into a String, keeps it in
	 * its field and in a new map, and finally stores that map in the session manager as the
	 * snapshot that restoreDefaultValues reapplies. An exception from any getter leaves the method
	 * before the store call at the end, so a partly filled map is not stored.
	 */
	public void storeDefaultValuesInSessMgr() throws OssiAdminException, OssiNullPointerException, Exception
	{
		HashMap sysParamsFeatData = new HashMap();

		// display() is called once, before any of the getters below read a value; keep it ahead of
		// them.
		myOssiInterface.display();

		//*****************************page 1 values*********************************/
		selfStationDisplayEnabled = myOssiInterface.getSelfStationDisplayEnabled();
		sysParamsFeatData.put( SELF_STATION_DISPLAY_ENABLED, selfStationDisplayEnabled );

		trunkToTrunkTransfer = myOssiInterface.getTrkToTrkTransfer();
		sysParamsFeatData.put( TRUNK_TO_TRUNK_TRANFER, trunkToTrunkTransfer );

		// Numeric settings go through Integer.toString, so a callback interval of 3 is stored as
		// "3" and config() later parses it back to 3 with new Integer.
		autoCallbackNoAnsTimeoutIntvl = Integer.toString( myOssiInterface.getAutoCallback() );
		sysParamsFeatData.put( AUTO_CALLBACK_NO_ANS_TIMEOUT_INTVL, autoCallbackNoAnsTimeoutIntvl );

		musicToneOnHold = myOssiInterface.getMusicToneOnHold();
		sysParamsFeatData.put( MUSIC_TONE_ON_HOLD, musicToneOnHold );

		musicOrSilenceOnTransfrdTrunkCalls = myOssiInterface.getMusicOnTransferTrkCalls();
		sysParamsFeatData.put( MUSIC_OR_SILENCE_ON_TRANSFRD_TRUNK_CALLS, musicOrSilenceOnTransfrdTrunkCalls );

		intAutoAnswerOfAttd = myOssiInterface.getInternalAutoAnswer();
		sysParamsFeatData.put( INT_AUTO_ANSWER_OF_ATTD, intAutoAnswerOfAttd );

		// Same numeric round trip as above: the int from the getter becomes decimal text here and
		// is parsed back in config().
		autoAbbrvtdOrDelaydTransIntvl = Integer.toString( myOssiInterface.getAutoAbrevDelayTransition() );
		sysParamsFeatData.put( AUTO_ABBRVTD_OR_DELAYD_TRANS_INTVL, autoAbbrvtdOrDelaydTransIntvl );

		//*****************************page 2 values*********************************/
		maxNumOfMesgsPerStn = Integer.toString( myOssiInterface.getMaxMsgPerStationNoMSA() );
		sysParamsFeatData.put( MAX_NUM_OF_MESGS_PER_STN, maxNumOfMesgsPerStn );
		
		maxNumOfExtCallsLoggdPerStn = Integer.toString( myOssiInterface.getMaxExtCallLogPerStation() );
		sysParamsFeatData.put( MAX_NUM_OF_EXT_CALLS_LOGGD_PER_STN, maxNumOfExtCallsLoggdPerStn );
		
		// Boolean settings become "true" or "false". stringtoBoo accepts "true" as well as "y", so
		// these snapshot strings convert back to the same boolean in config().
		recdPmsAdTransctnsInHistLog = (new Boolean( myOssiInterface.getRecPmsAdTransac() ) ).toString();
		sysParamsFeatData.put( RECD_PMS_AD_TRANSCTNS_IN_HIST_LOG, recdPmsAdTransctnsInHistLog );
		
		recdIpRegnInHistLog = (new Boolean( myOssiInterface.getRecIpRegist() ) ).toString();
		sysParamsFeatData.put( RECD_IP_REGN_IN_HIST_LOG, recdIpRegnInHistLog );

		//*****************************page 3 values*********************************/
		ttienabled = myOssiInterface.getTTIEnabled();
		sysParamsFeatData.put( TTI_ENABLED, ttienabled );

		ttistate = myOssiInterface.getTTIState();
		sysParamsFeatData.put( TTI_STATE, ttistate );

		ttisecuritycode = myOssiInterface.getTTISecurityCode();
		sysParamsFeatData.put( TTI_SECURITYCODE, ttisecuritycode );

		//*****************************page 4 values*********************************/
		timeBforeOffHookAlert = Integer.toString( myOssiInterface.getTimeBeforeOffhookAlert() );
		sysParamsFeatData.put( TIME_BFORE_OFF_HOOK_ALERT, timeBforeOffHookAlert );
		
		callPickUpAlerting = (new Boolean( myOssiInterface.getCallPickupAlerting() ).toString() );
		sysParamsFeatData.put( CALL_PICK_UP_ALERTING, callPickUpAlerting );
		
		directedCallPickup = (new Boolean( myOssiInterface.getDirectedCallPickup() ) ).toString();
		sysParamsFeatData.put( DIRECTED_CALL_PICKUP, directedCallPickup );
		
		// This getter already returns a String, so the value is stored unchanged and config()
		// sends it back as text.
		extndedGrpCallPickup = myOssiInterface.getExtendedGrpCallPickup();
		sysParamsFeatData.put( EXTNDED_GRP_CALL_PICKUP, extndedGrpCallPickup );
		
		//*****************************page 6 values*********************************/
		autoStart = (new Boolean( myOssiInterface.getAutoStart() ) ).toString();
		sysParamsFeatData.put( AUTO_START, autoStart );
		
		autoHold = (new Boolean( myOssiInterface.getAutoHold() ) ).toString();
		sysParamsFeatData.put( AUTO_HOLD, autoHold );
		
		// Stored in a different order from the field declarations; the order of puts does not
		// matter, since each value is looked up by its key.
		allowAAR_ARSAccess = (new Boolean( myOssiInterface.getAarArsAccessFromDidDiod() ) ).toString();
		sysParamsFeatData.put( ALLOW_AAR_ARS_ACCESS, allowAAR_ARSAccess );
		
		bridgeTone = (new Boolean( myOssiInterface.getBridgingTone() ) ).toString();
		sysParamsFeatData.put( BRIDGE_TONE, bridgeTone );
		
		intrusionTone = (new Boolean( myOssiInterface.getIntrusionTone() ) ).toString();
		sysParamsFeatData.put( INTRUSION_TONE, intrusionTone );
		
		// One getter serves both alerting fields; the "External" or "Internal" argument selects
		// which, and config() passes the same argument to the setter.
		distinctiveAudibleAlrtingExt = Integer.toString(
				myOssiInterface.getDistinctAudibleAlert( "External" ) );
		sysParamsFeatData.put( DISTINCTIVE_AUDIBLE_ALRTING_EXT, distinctiveAudibleAlrtingExt );
		
		distinctiveAudibleAlrtingInt = Integer.toString(
				myOssiInterface.getDistinctAudibleAlert( "Internal" ) );
		sysParamsFeatData.put( DISTINCTIVE_AUDIBLE_ALRTING_INT, distinctiveAudibleAlrtingInt );
		
		// Another String setting, stored and later sent back unchanged.
		unansweredDidCallTimer = myOssiInterface.getUnansweredDIDCallTimers();
		sysParamsFeatData.put( UNANSWERED_DID_CALL_TIMER, unansweredDidCallTimer );
		
		modeCodeInterface = (new Boolean( myOssiInterface.getModeCodeInterface() ) ).toString();
		sysParamsFeatData.put( MODE_CODE_INTERFACE, modeCodeInterface );
		
		//*****************************page 7 values*********************************/
		noDialToneConferencing = (new Boolean( myOssiInterface.getNoDialToneConferencing() ) ).toString();
		sysParamsFeatData.put( NO_DIAL_TONE_CONFERENCING, noDialToneConferencing );
		
		transferUponHangUp = (new Boolean( myOssiInterface.getTransferUponHangUp() ) ).toString();
		sysParamsFeatData.put( TRANSFER_UPON_HANG_UP, transferUponHangUp );		
		
		selectLineAppearanceConferencing = (new Boolean( myOssiInterface.getSelectLineApprConfer() ) ).toString();
		sysParamsFeatData.put( SELECT_LINE_APPEARANCE_CONFERENCING, selectLineAppearanceConferencing );
		
		unhold = (new Boolean( myOssiInterface.getUnhold() ) ).toString();
		sysParamsFeatData.put( UNHOLD, unhold );
		
		//*****************************page 8 values*********************************/
		nationalCPNPrefix = myOssiInterface.getCpnPrefix( "National" );
		sysParamsFeatData.put( NATIONAL_CPN_PREFIX, nationalCPNPrefix );
		
		intlCPNPrefix = myOssiInterface.getCpnPrefix( "International" );
		sysParamsFeatData.put( INTL_CPN_PREFIX, intlCPNPrefix );
		
		//*****************************page 9 values*********************************/
		replacementForRestrictedCalls = myOssiInterface.getCpnAniIclidReplacementForRestrictedCalls();
		sysParamsFeatData.put( CPN_ANI_ICLID_REPLACEMENTFORRESTRICTEDCALLS, replacementForRestrictedCalls );
		myLogger.debug( this, "Value of replacementForRestrictedCalls stored into session manager is: " + replacementForRestrictedCalls );
		
		replacementForUnavailableCalls = myOssiInterface.getCpnAniIclidReplacementForUnavailableCalls();
		sysParamsFeatData.put( CPN_ANI_ICLID_REPLACEMENTFORUNAVAILABLECALLS, replacementForUnavailableCalls );
		
		//*****************************page 10 values*********************************/
		outpulseWoutTone = (new Boolean( myOssiInterface.getOutpulseWithoutTone() ) ).toString();
		sysParamsFeatData.put( OUTPULSE_WOUT_TONE, outpulseWoutTone );
		
		misopratnAlrting = (new Boolean( myOssiInterface.getMisoperationAlerting() ) ).toString();
		sysParamsFeatData.put( MISOPRATN_ALRTING, misopratnAlrting );
		
		repCallWaitTone = (new Boolean( myOssiInterface.getRepetitiveCallWaitingTone() ) ).toString();
		sysParamsFeatData.put( REP_CALL_WAIT_TONE, repCallWaitTone );
		
		// The repetitive call waiting interval is numeric, so it is kept as decimal text and
		// parsed back to an int in config().
		repCallWaitIntvl = Integer.toString( myOssiInterface.getRepetitiveCallWaitingInterval() );
		sysParamsFeatData.put( REP_CALL_WAIT_INTVL, repCallWaitIntvl );
		
		sysUpdatesTimeOnStnDisplays = (new Boolean( myOssiInterface.getSysUpdateTimeStationDisp() ) ).toString();
		sysParamsFeatData.put( SYS_UPDATES_TIME_ON_STN_DISPLAYS, sysUpdatesTimeOnStnDisplays );
		
		// Station tone, charge display frequency and date format are Strings from their getters
		// and are stored as returned.
		stnToneForwdDisconn = myOssiInterface.getStationToneFwdDisconnect();
		sysParamsFeatData.put( STN_TONE_FORWD_DISCONN, stnToneForwdDisconn );
		
		chargeDispUpdtFreq = myOssiInterface.getChargeDispUpdateFreq();
		sysParamsFeatData.put( CHARGE_DISP_UPDT_FREQ, chargeDispUpdtFreq );
		
		dateFormat = myOssiInterface.getDateFormatOnTerminals();
		sysParamsFeatData.put( DATE_FORMAT, dateFormat );
		
		onHookDialing = (new Boolean( myOssiInterface.getOnhookDialingOnTerminals() ) ).toString();
		sysParamsFeatData.put( ON_HOOK_DIALING, onHookDialing );
		
		//*****************************page 14 values*********************************/
		autoExclusionByCOS = (new Boolean( myOssiInterface.getAutoExclusionByCOS() ) ).toString();
		sysParamsFeatData.put( AUTO_EXCLUSION_BY_COS, autoExclusionByCOS );
		
		autoExclusionCoverageHold = (new Boolean( myOssiInterface.getAutoExclusionCoverageHold() ) ).toString();
		sysParamsFeatData.put( AUTO_EXCLUSION_COVERAGE_HOLD, autoExclusionCoverageHold );
		
		autoExclusionWhisperPage = (new Boolean( myOssiInterface.getAutoExclusionWhisperPage() ) ).toString();
		sysParamsFeatData.put( AUTO_EXCLUSION_WHISPER_PAGE, autoExclusionWhisperPage );
		
		specialDialTone = (new Boolean( myOssiInterface.getSpecialDialTone() ) ).toString();
		// This is the last entry; right after it the completed map is stored in the session
		// manager under KEY_TO_SESS_MGR_DATA.
		sysParamsFeatData.put( SPECIAL_DIAL_TONE, specialDialTone );					
		//*********************************************************************************
		mySessMgr.storePersistentObject( KEY_TO_SESS_MGR_DATA, sysParamsFeatData );
	}

	/**
	 * First-run path: snapshot the switch before changing anything, then load the property file
	 * and apply it. The snapshot must come first so that it captures the values from before
	 * config() runs.
	 */
	public void doFirstTimeConfig() 
		throws OssiAdminException, OssiNullPointerException, Exception
	{
		this.storeDefaultValuesInSessMgr();
		
		myLogger.debug( this, "In doFirstTimeConfig after storeDefaultValueinSessMgr!" );
		
		// Overwrites every field that storeDefaultValuesInSessMgr just set, so the following
		// config() sends only property-file values, with blanks skipped as "na".
		this.getValuesFromPropFile();
		this.config();
	}

	/**
	 * Reloads the snapshot and applies it with config(), which ends with its own change(). Nothing
	 * here checks for "na", so config() skips whichever snapshot fields hold that text.
	 */
	public void restoreDefaultValues() 
		throws OssiAdminException, Exception
	{
		this.getValuesFromSessMgr();

		myLogger.debug( this, "After getValuesFromSessMgr in restoreDefaultValues()" );
		
		try
		{
			myLogger.debug( this, "Before config for Features in restoreDefaultValues!" );
			// The catch below only adds a debug line and rethrows the same OssiAdminException; any
			// other exception passes straight through without that line.
			this.config();
		}
		catch ( OssiAdminException e )
		{
			myLogger.debug( this, "exception during change" );
			throw e;
		}	
	}

	/**
	 * Later-run path: put the switch back to the snapshot, then apply the property file over it,
	 * committing each pass. A property left blank becomes "na" and is skipped in the second pass,
	 * so that setting keeps its snapshot value instead of a value from an earlier run. Example: a
	 * file that once set Auto Hold to "y" and now leaves it blank ends with Auto Hold at its
	 * snapshot value.
	 */
	public void doSubsequentConfig() throws OssiAdminException, Exception
	{
		myLogger.debug( this, "restoring default values" );
		// Runs a full config() of the snapshot, including its change() calls, before any property
		// value is read.
		this.restoreDefaultValues();
		// Replaces the snapshot values in every field; settings absent from the file become "na"
		// and are left as restored.
		this.getValuesFromPropFile();
		myLogger.debug( this, "Before try of config for Features!" );
		try
		{
			myLogger.debug( this, "Before config for Features!" );
			this.config();
		}
		catch ( OssiAdminException e )
		{
			myLogger.debug( this, "received OssiAdminException" );
			throw e;
		}
	}

	/**
	 * Sends each loaded setting to its OSSI setter in page order, skipping fields equal to "na",
	 * and adds one labelled line per setting sent to installLog. change() is called once inside
	 * page 2 when the external call log limit is set, and once after page 14. Each field must be
	 * non-null, since each is compared with equals. A numeric field that does not parse throws
	 * NumberFormatException, and the method then stops before the final change() and the install
	 * log write.
	 */
	public void config() throws OssiAdminException
	{
		myLogger.debug( this, "Inside config for Features!" );
		// Header of the install log text; each setting sent adds a tab-indented line such as
		// "\n\tAuto Hold: y".
		String installLog = "change system-parameter features";
		
		//*****************************page 1 values*********************************/
		if( !selfStationDisplayEnabled.equals( "na" ) )
		{
			// Text-valued settings like this one go to the setter as they are; only numeric and
			// boolean settings are converted first.
			myOssiInterface.setSelfStationDisplayEnabled( selfStationDisplayEnabled );
			installLog = installLog + "\n\tSelf Station Display Enabled: " + 
				selfStationDisplayEnabled;
		}
			
		if( !trunkToTrunkTransfer.equals( "na" ) )
		{
			myOssiInterface.setTrkToTrkTransfer( trunkToTrunkTransfer );
			installLog = installLog + "\n\tTrunk-to-Trunk Transfer: " + 
				trunkToTrunkTransfer;
		}	
		
		if( !autoCallbackNoAnsTimeoutIntvl.equals( "na" ) )
		{
			// new Integer parses the text, so "3" gives 3; text like "three" throws
			// NumberFormatException, which is unchecked and ends config() before the final
			// change().
			myOssiInterface.setAutoCallback(
				new Integer( autoCallbackNoAnsTimeoutIntvl ).intValue() );
			
			installLog = installLog + 
				"\n\tAutomatic Callback - No Answer Timeout Interval (rings): " + 
					autoCallbackNoAnsTimeoutIntvl;
		}
			
		if( !musicToneOnHold.equals( "na" ) )
		{
			myOssiInterface.setMusicToneOnHold( musicToneOnHold );
			installLog = installLog + "\n\tMusic / Tone on hold: " + 
				musicToneOnHold;
		}
		
		if( !musicOrSilenceOnTransfrdTrunkCalls.equals( "na" ) )
		{
			myOssiInterface.setMusicOnTransferTrkCalls( musicOrSilenceOnTransfrdTrunkCalls );
			installLog = installLog + 
				"\n\tMusic (or Silence) on Transferred Trunk Calls: " +
					musicOrSilenceOnTransfrdTrunkCalls;
		}
		
		if( !intAutoAnswerOfAttd.equals( "na" ) )
		{
			myOssiInterface.setInternalAutoAnswer( intAutoAnswerOfAttd );
			installLog = installLog + 
				"\n\tInternal Auto-Answer of Attd-Extended/Transferred Calls: " + 
					intAutoAnswerOfAttd;
		}
			
		if( !autoAbbrvtdOrDelaydTransIntvl.equals( "na" ) )
		{
			myOssiInterface.setAutoAbrevDelayTransition(
				new Integer( autoAbbrvtdOrDelaydTransIntvl ).intValue() );
			
			installLog = installLog + 
				"\n\tAuto Abbreviated/Delayed Transition Interval (rings): " + 
					autoAbbrvtdOrDelaydTransIntvl;
		}
		
		// These page markers in the debug log show how far config() got when a setter or parse
		// throws.
		myLogger.debug( this, "After page 1!" );
		
		//*****************************page 2 values*********************************/
		// the external call log limit is first reset to 0 and committed before the new values are set
		if( !maxNumOfExtCallsLoggdPerStn.equals( "na" ) )
		{
			// Runs only when a new external call log limit is set. The zero is set and change() is
			// called at once, after the page 1 setters above and before the message limit and the
			// real call log limit below. The install log records both steps, first "0" and then
			// the final value.
			myOssiInterface.setMaxExtCallLogPerStation( 0 );
			installLog = installLog + 
				"\n\tMaximum Number of External Calls Logged Per Station: " +
					"0";
			myOssiInterface.change();
		}
		
		if( !maxNumOfMesgsPerStn.equals( "na" ) )
		{
			// The message limit is set after the intermediate change() and before the real call
			// log limit, and goes out with the final change().
			myOssiInterface.setMaxMsgPerStationNoMSA(
				new Integer( maxNumOfMesgsPerStn ).intValue() );
			
			installLog = installLog + 
				"\n\tMaximum Number of Messages Per Station (when MSA not in service): " +
					maxNumOfMesgsPerStn;
		}
			
		if( !maxNumOfExtCallsLoggdPerStn.equals( "na" ) )
		{
			// Second set of the same setting in one run; this one carries the real limit parsed
			// from the field, for example "50" gives 50.
			myOssiInterface.setMaxExtCallLogPerStation(
				new Integer( maxNumOfExtCallsLoggdPerStn ).intValue() );
			
			installLog = installLog + 
				"\n\tMaximum Number of External Calls Logged Per Station: " + 
					maxNumOfExtCallsLoggdPerStn;
		}
			
		if( !recdPmsAdTransctnsInHistLog.equals( "na" ) )
		{
			// stringtoBoo maps only "y" or "true" to true, so "n", "false" and "Y" all send false
			// here.
			myOssiInterface.setRecPmsAdTransac( stringtoBoo( recdPmsAdTransctnsInHistLog ) );
			installLog = installLog + 
				"\n\tRecord PMS/AD Transactions in History Log: " + 
					recdPmsAdTransctnsInHistLog;
		}
			
		if( !recdIpRegnInHistLog.equals( "na" ) )
		{
			myOssiInterface.setRecIpRegist( stringtoBoo( recdIpRegnInHistLog ) );
			installLog = installLog + 
				"\n\tRecord IP Registrations in History Log: " + 
					recdIpRegnInHistLog;
		}
			
		myLogger.debug( this, "After page 2!" );
				
		//*****************************page 3 values*********************************/
		if( !ttienabled.equals( "na" ) )
		{
			// The enabled flag is sent as text; its value also controls the gate just below.
			myOssiInterface.setTTIEnabled( ttienabled );
			installLog = installLog + "\n\tTTI Enabled: " + ttienabled;
		}
		
		// Only the exact text "n" skips the TTI state and security code; "na" (not set) and any
		// other value let them through. Example: ttienabled "na" with ttistate set in the file
		// sends the state but not the enabled flag.
		if( !ttienabled.equals( "n" ) )
		{
			if( !ttistate.equals( "na" ) )
			{
				// Still guarded by its own "na" check, so an unset state is skipped even when the
				// gate is open.
				myOssiInterface.setTTIState( ttistate );
				installLog = installLog + "\n\tTTI State: " + ttistate;
			}
			
			if( !ttisecuritycode.equals( "na" ) )
			{
				myOssiInterface.setTTISecurityCode( ttisecuritycode );
				// The install log records only asterisks for the security code, never the code
				// itself.
				installLog = installLog + "\n\tTTI Security Code: ****";
			}
		}
		
		myLogger.debug( this, "After page 3!" );
		
		//*****************************page 4 values*********************************/
		if ( !timeBforeOffHookAlert.equals( "na" ) )
		{
			// Parsed like the other numeric settings; a non-numeric value stops config() here.
			myOssiInterface.setTimeBeforeOffhookAlert( new Integer( timeBforeOffHookAlert ).intValue() );
			installLog = installLog + "\n\tTime Before Off-Hook Alert: " + timeBforeOffHookAlert;
		}
		    
		if ( !callPickUpAlerting.equals( "na" ) )
		{
			myOssiInterface.setCallPickupAlerting( stringtoBoo( callPickUpAlerting ) );
			installLog = installLog + "\n\tCall Pick-up Alerting: " + callPickUpAlerting;
		}
		
		if ( !directedCallPickup.equals( "na" ) )
		{
			myOssiInterface.setDirectedCallPickup( stringtoBoo( directedCallPickup ) );
			installLog = installLog + "\n\tDirected Call Pickup: " + directedCallPickup;
		}
		 
		if ( !extndedGrpCallPickup.equals( "na" ) )
		{
			// no boo to str required here.
			myOssiInterface.setExtendedGrpCallPickup( extndedGrpCallPickup );
			// The extended group call pickup value is sent as text, with no boolean conversion.
			installLog = installLog + "\n\tExtended Group Call Pickup: " + extndedGrpCallPickup;
		}
		
		myLogger.debug( this, "After page 4!" );
		
		//*****************************page 6 values*********************************/
		if ( !autoStart.equals( "na" ) )
		{
			// Page 6 flags use the same "y"/"true" conversion, so a file value of "y" and a
			// snapshot value of "true" send the same setting.
			myOssiInterface.setAutoStart( stringtoBoo( autoStart ) );
			installLog = installLog + "\n\tAuto Start: " + autoStart;
		}
		
		if ( !autoHold.equals( "na" ) )
		{
			myOssiInterface.setAutoHold( stringtoBoo( autoHold ) );
			installLog = installLog + "\n\tAuto Hold: " + autoHold;
		}
		
		if ( !allowAAR_ARSAccess.equals( "na" ) )
		{
			myOssiInterface.setAarArsAccessFromDidDiod( stringtoBoo( allowAAR_ARSAccess ) );
			installLog = installLog + "\n\tAllow AAR/ARS Access from DID/DIOD: " + allowAAR_ARSAccess;
		}
		
		if ( !bridgeTone.equals( "na" ) )
		{
			myOssiInterface.setBridgingTone( stringtoBoo( bridgeTone ) );
			installLog = installLog + "\n\tBridging Tone: " + bridgeTone;
		}
		
		if ( !intrusionTone.equals( "na" ) )
		{
			myOssiInterface.setIntrusionTone( stringtoBoo( intrusionTone ) );
			installLog = installLog + "\n\tIntrusion Tone: " + intrusionTone;
		}
		
		if ( !distinctiveAudibleAlrtingExt.equals( "na" ) )
		{
			// "External" and "Internal" pick which alerting value this one setter changes,
			// matching the getter arguments used when the snapshot was taken.
			myOssiInterface.setDistinctAudibleAlert( "External", new Integer( distinctiveAudibleAlrtingExt ).intValue() );
			installLog = installLog + "\n\tDistinctive Audible Alerting (External): " + distinctiveAudibleAlrtingExt;
		}
		
		if ( !distinctiveAudibleAlrtingInt.equals( "na" ) )
		{
			myOssiInterface.setDistinctAudibleAlert( "Internal", new Integer( distinctiveAudibleAlrtingInt ).intValue() );
			installLog = installLog + "\n\tDistinctive Audible Alerting (Internal): " + distinctiveAudibleAlrtingInt;
		}
		
		if ( !unansweredDidCallTimer.equals( "na" ) )
		{
			// no boo to str required here.
			myOssiInterface.setUnansweredDIDCallTimer( unansweredDidCallTimer );
			// The unanswered DID call timer is sent as text, just as its getter returned it.
			installLog = installLog + "\n\tUnanswered DID Call Timer: " + unansweredDidCallTimer;
		}
		
		if ( !modeCodeInterface.equals( "na" ) )
		{
			myOssiInterface.setModeCodeInterface( stringtoBoo( modeCodeInterface ) );
			installLog = installLog + "\n\tMode Code Interface: " + modeCodeInterface;
		}
		
		myLogger.debug( this, "After page 6!" );
		
		//*****************************page 7 values*********************************/
		if ( !noDialToneConferencing.equals( "na" ) )
		{
			myOssiInterface.setNoDialToneConferencing( stringtoBoo( noDialToneConferencing ) );
			installLog = installLog + "\n\tNo Dial Tone Conferencing: " + noDialToneConferencing;
		}
		
		if ( !transferUponHangUp.equals( "na" ) )
		{
			myOssiInterface.setTransferUponHangUp( stringtoBoo( transferUponHangUp ) );
			installLog = installLog + "\n\tTransfer Upon Hang-Up: " + transferUponHangUp;
		}
		
		if ( !selectLineAppearanceConferencing.equals( "na" ) )
		{
			myOssiInterface.setSelectLineApprConfer( stringtoBoo( selectLineAppearanceConferencing ) );
			installLog = installLog + "\n\tSelect Line Appearance Conferencing: " + selectLineAppearanceConferencing;
		}
		
		if ( !unhold.equals( "na" ) )
		{
			myOssiInterface.setUnhold( stringtoBoo( unhold ) );
			installLog = installLog + "\n\tUnhold: " + unhold;
		}
		
		myLogger.debug( this, "After page 7!" );
		
		//*****************************page 8 values*********************************/
		if ( !nationalCPNPrefix.equals( "na" ) )
		{
			// The "National" and "International" arguments choose which CPN prefix the same setter
			// writes.
			myOssiInterface.setCpnPrefix( "National", nationalCPNPrefix );
			installLog = installLog + "\n\tNational CPN Prefix: " + nationalCPNPrefix;
		}
		
		if ( !intlCPNPrefix.equals( "na" ) )
		{
			myOssiInterface.setCpnPrefix( "International", intlCPNPrefix );
			installLog = installLog + "\n\tInternational CPN Prefix: " + intlCPNPrefix;
		}
		
		myLogger.debug( this, "After page 8!" );
		//*****************************page 9 values*********************************/
		myLogger.debug( this, "outside if loop - Value of replacementForRestrictedCalls in config is: " + replacementForRestrictedCalls );
		if ( !replacementForRestrictedCalls.equals( "na" ) )
		{
			myOssiInterface.setCpnAniIclidReplacementForRestrictedCalls( replacementForRestrictedCalls );
			// Page 9 values are sent as text with no conversion, and only when they are not "na".
			installLog = installLog + "\n\tCPN/ANI/ICLID REPLACEMENT FOR RESTRICTED CALLS: " + replacementForRestrictedCalls;
			myLogger.debug( this, "Value of replacementForRestrictedCalls in config is: " + replacementForRestrictedCalls );
		}
		  
		if ( !replacementForUnavailableCalls.equals( "na" ) )
		{
			myOssiInterface.setCpnAniIclidReplacementForUnavailableCalls( replacementForUnavailableCalls );
			installLog = installLog + "\n\tCPN/ANI/ICLID REPLACEMENT FOR UNAVAILABLE CALLS: " + replacementForUnavailableCalls;
			myLogger.debug( this, "Value of replacementForRestrictedCalls in config is: " + replacementForUnavailableCalls );
		}
		
		myLogger.debug( this, "After page 9!" );
		//*****************************page 10 values*********************************/
		if ( !outpulseWoutTone.equals( "na" ) )
		{
			// Page 10 mixes kinds: most are flags through stringtoBoo, one is numeric and three
			// are passed as text.
			myOssiInterface.setOutpulseWithoutTone( stringtoBoo( outpulseWoutTone ) );
			installLog = installLog + "\n\tOutpulse Without Tone: " + outpulseWoutTone;
		}
		
		if ( !misopratnAlrting.equals( "na" ) )
		{
			myOssiInterface.setMisoperationAlerting( stringtoBoo( misopratnAlrting ) );
			installLog = installLog + "\n\tMisoperation Alerting: " + misopratnAlrting;
		}
		
		if ( !repCallWaitTone.equals( "na" ) )
		{
			myOssiInterface.setRepetitiveCallWaitingTone( stringtoBoo( repCallWaitTone ) );
			installLog = installLog + "\n\tRepetitive Call Waiting Tone: " + repCallWaitTone;
		}
		
		if ( !repCallWaitIntvl.equals( "na" ) )
		{
			// no boo to str required here.
			myOssiInterface.setRepetitiveCallWaitingInterval( new Integer( repCallWaitIntvl ).intValue() );
			// The interval is parsed to an int just above; the log label reads it as seconds.
			installLog = installLog + "\n\tRepetitive Call Waiting Interval (sec): " + repCallWaitIntvl;
		}
		
		if ( !sysUpdatesTimeOnStnDisplays.equals( "na" ) )
		{
			myOssiInterface.setSysUpdateTimeStationDisp( stringtoBoo( sysUpdatesTimeOnStnDisplays ) );
			installLog = installLog + "\n\tSystem Updates Time On Station Display?: " + sysUpdatesTimeOnStnDisplays;
		}
		
		if ( !stnToneForwdDisconn.equals( "na" ) )
		{
			myOssiInterface.setStationToneFwdDisconnect( stnToneForwdDisconn );
			installLog = installLog + "\n\tStation Tone Forward Disconnect: " + stnToneForwdDisconn;
		}
		
		if ( !chargeDispUpdtFreq.equals( "na" ) )
		{
			// The charge display frequency goes to the setter as text, although its log label
			// reads it as seconds.
			myOssiInterface.setChargeDispUpdateFreq( chargeDispUpdtFreq );
			installLog = installLog + "\n\tCharge Display Update Frequency (seconds): " + chargeDispUpdtFreq;
		}
		
		if ( !dateFormat.equals( "na" ) )
		{
			// no boo to str required here.
			myOssiInterface.setDateFormatOnTerminals( dateFormat );
			// The date format is passed through as text.
			installLog = installLog + "\n\tDate Format on 607/2420/4600/6400 Terminals: " + dateFormat;
		}
		
		if ( !onHookDialing.equals( "na" ) )
		{
			myOssiInterface.setOnhookDialingOnTerminals( stringtoBoo( onHookDialing ) );
			installLog = installLog + "\n\tOn-hook Dialing on 607/2420/4600/6400/8400 Terminals: " + onHookDialing;
		}
		
		//*****************************page 14 values*********************************/
		if ( !autoExclusionByCOS.equals( "na" ) )
		{
			// Page 14 settings are all flags converted with stringtoBoo.
			myOssiInterface.setAutoExclusionByCOS( stringtoBoo( autoExclusionByCOS ) );
			installLog = installLog + "\n\tAutomatic Exclusion by COS: " + autoExclusionByCOS;
		}
		
		if ( !autoExclusionCoverageHold.equals( "na" ) )
		{
			myOssiInterface.setAutoExclusionCoverageHold( stringtoBoo( autoExclusionCoverageHold ) );
			installLog = installLog + "\n\tAutomatic Exclusion Coverage/Hold: " + autoExclusionCoverageHold;
		}
		
		if ( !autoExclusionWhisperPage.equals( "na" ) )
		{
			myOssiInterface.setAutoExclusionWhisperPage( stringtoBoo( autoExclusionWhisperPage ) );
			installLog = installLog + "\n\tAutomatic Exclusion with Whisper Page: " + autoExclusionWhisperPage;
		}
		
		if ( !specialDialTone.equals( "na" ) )
		{
			myOssiInterface.setSpecialDialTone( stringtoBoo( specialDialTone ) );
			installLog = installLog + "\n\tSpecial Dial Tone: " + specialDialTone;
		}
		//*****************************************************************************
		
		myOssiInterface.change();
		// Reached only after the final change() returns, so if that change() throws
		// OssiAdminException the text built above is not logged. The page 2 change() may still
		// have run earlier in the same call.
		AiwInstallLogger.log( installLog );
	}

	/**
	 * Maps null and "" to the skip marker "na"; any other string, including " " or "na" itself,
	 * comes back unchanged. Example: null gives "na", "" gives "na", "5" gives "5".
	 */
	public String nullToNa( String value )
	{
		// The null test must come first; with the order reversed, value.equals would throw
		// NullPointerException on null.
		if( value == null || value.equals( "" ) )
			return "na";
		else
			return value;
	}

	// accepts "y" from the property file and "true" from values stored in the session manager
	public boolean stringtoBoo( String value )
	{
		// Comparison is exact and case-sensitive: "y" and "true" give true, while "Y", "yes" and
		// "TRUE" give false. A null value would throw NullPointerException here, but config()
		// calls this only after a "na" equals check on the same field, which would already have
		// thrown on null.
		if ( value.equals( "y" ) || value.equals( "true" ) )
			return true;
		else
			return false;
	}
}
