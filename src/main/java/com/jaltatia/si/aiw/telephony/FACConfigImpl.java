/*
 * Takes feature access codes from a parameter source and writes them onto a feature-access-codes
 * form, applying some codes only when a system customer option allows them; it can also blank
 * every code on that form. config runs three steps in a fixed order. getValue copies each code
 * into a String field. getConfigurationFlag reads the customer options into boolean flags. setFAC
 * writes each non-null code whose flag allows it, commits with change() and then records the form
 * in the install log. The String fields and flags are the state these steps share, so setFAC and
 * getFACconfigMsg give meaningful results only after the earlier steps have run on the same
 * instance.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.FeatureAccessCodesInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * This class is to configure the Feature Access Codes.
 * 
 */
public class FACConfigImpl implements FACConfigInterface
{
	/**
	 * Configuration failure
	 */
	protected final String CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg";
	
	/**
	 * aarConfigFailure
	 */
	protected final String AAR_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.AAR";
	
	/**
	 * arsConfigFailure
	 */
	protected final String ARS_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.ARS";
	
	/**
	 * change coverage failure
	 */
	protected final String CHANGE_COVERAGE_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.ChangeCoverage";
	
	/**
	 * enhanced ec_500 config faliure
	 */
	protected final String ENHANCED_EC_500_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.EnhancedEC500";

	/**
	 * Self station display config failure
	 */
	protected final String SELF_STATION_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.SelfStationDisplay";
	
	/**
	 * Extended call fwd failure
	 */
	protected final String EXT_CALL_FWD_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.ExtendedCallFwd";
	
	/**
	 * TTI Config Failure
	 */
	protected final String TTI_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.TTI";

	
	/**
	 * ENh conf config failure
	 */
	protected final String ENH_CONF_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.EnhancedConferencing";
	
	/**
	 * posted messages config failure
	 */
	protected final String POSTED_MSGS_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.PostedMessages";
	
	/**
	 * ACD Config failure
	 */
	protected final String ACD_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.ACD";

	/**
	 * PSA config failure
	 */
	protected final String PSA_CONFIG_FAILURE = "Telephony.ImportProgress.FAC.ConfigurationMsg.PSA";

	
	/**
	 * Like every code field down to whisperPageAct, this starts null and is filled only by
	 * getValue. setFAC reads null as "not supplied" and does not call the matching setter on fac,
	 * so a missing parameter never causes a write for that code.
	 */
	protected String abbrDialingList1 = null;

	protected String abbrDialingList2 = null;

	/**
	 * The three abbreviated dialing list codes share one setter on fac and go to slots 1, 2 and 3,
	 * matching the digit at the end of their field names.
	 */
	protected String abbrDialingList3 = null;

	protected String abbrDialPrgmGroupList = null;

	/**
	 * This is one of the codes applied only when ACDFlag is true; assist, autoIn, auxWork, login,
	 * logout and manualIn are gated the same way in setFAC.
	 */
	protected String afterCallWork = null;

	protected String announcement = null;

	protected String answerBack = null;

	/**
	 * Applied only when privateNetworkingFlag is true, since there is no AAR-specific flag;
	 * getFACconfigMsg reports a false privateNetworkingFlag under the AAR message.
	 */
	protected String aar = null;

	/**
	 * Filled from the FAC.ARS1 key and written only to ARS slot 1, and only when arsFlag is true.
	 * getConfigurationFlag declares a local with the same name for the customer-option string, so
	 * inside that method ars does not refer to this field.
	 */
	protected String ars = null;

	protected String assist = null;

	protected String attendant = null;
	
	protected String automaticCallbackAct = null;

	protected String automaticCallbackDeact = null;
	
	protected String autoIn = null;

	protected String auxWork = null;

	protected String callFwdBDAAct = null;

	protected String callFwdBDADeact = null;

	protected String callFwdBDAAll = null;

	protected String callPark = null;

	protected String callPickup = null;

	protected String casRemoteHold = null;

	protected String cdrAccountCode = null;

	protected String changeCOR = null;

	/**
	 * Applied only when changeCoverageFlag is true. Like ars, it is shadowed inside
	 * getConfigurationFlag by a local that holds the option string instead.
	 */
	protected String changeCoverage = null;

	protected String directedCallPickup = null;

	/**
	 * Paired with enhancedEC500Deact. setFAC writes both only when enhancedEC500ActFlag is true
	 * and both are non-null, so one missing value suppresses the other.
	 */
	protected String enhancedEC500Act = null;

	protected String enhancedEC500Deact = null;

	/**
	 * The three extended call forwarding codes are gated by extendedCallFwdFlag, which is set from
	 * the same option as changeCoverageFlag. Within that gate each one is written on its own when
	 * non-null.
	 */
	protected String extendedCallFwdBDAAll = null;
	
	protected String extendedCallFwdBDAAct = null;
	
	protected String extendedCallFwdBDADeact = null;

	protected String huntGroupBusyAct = null;

	protected String huntGroupBusyDeact = null;

	protected String lastNumberDialed = null;

	/**
	 * Paired with logout: both are written only when ACDFlag is true and both are non-null.
	 */
	protected String login = null;

	protected String logout = null;

	protected String lwcCancelMsg = null;

	protected String lwcSendMsg = null;

	protected String lwcMsgRetrievalLock = null;

	protected String lwcMsgRetrievalUnlock = null;

	protected String manualIn = null;

	/**
	 * Applied only when enhancedConferencingFlag is true.
	 */
	protected String meetMeConf = null;

	protected String paste = null;

	protected String perCallCPNBlocking = null;

	protected String perCallCPNUnblocking = null;

	protected String priorityCalling = null;

	/**
	 * Paired with postedMsgsDeact under postedMessagesFlag, with the same all-or-nothing rule as
	 * the other pairs.
	 */
	protected String postedMsgsAct = null;

	protected String postedMsgsDeact = null;
	
	protected String program = null;

	/**
	 * Paired with psaDissociate under PSAFlag. Both must be non-null for either to be written.
	 */
	protected String psaAssociate = null;

	protected String psaDissociate = null;

	protected String refreshTerminalParam = null;

	protected String selfStationDisplay = null;

	protected String sendAllCallsAct = null;

	protected String sendAllCallsDeact = null;

	protected String stationSecurityCodeChange = null;

	protected String stationLockAct = null;

	protected String stationLockDeact = null;

	protected String terminalDialUpTest = null;

	/**
	 * Paired with ttiMergeCodeSeparation under ttiFlag. The separation value goes to
	 * setSeparationCode, not to a TTI-named setter.
	 */
	protected String ttiMergeCode = null;

	protected String ttiMergeCodeSeparation = null;

	protected String transferToVoiceMail = null;

	protected String userControlRestrictAct = null;

	protected String userControlRestrictDeact = null;

	protected String whisperPageAct = null;

	/**
	 * Interface to the FAC.
	 * 
	 */
	protected FeatureAccessCodesInterface fac = null;

	/**
	 * ParameterFactory object
	 * 
	 */
	protected ParameterFactory paramFactory = null;

	/**
	 * Logger
	 * 
	 */
	protected AiwLogWriter logger = null;

	/**
	 * SystemCustomerOptions object
	 * 
	 */
	protected SysCustOptionsInterface sysCustOpt = null;

	/**
	 * String Factory
	 */
	protected StringFactory stringFactory = null;

	/**
	 * arsFlag
	 */
	protected boolean arsFlag = false;

	/**
	 * changeCoverageFlag
	 */
	protected boolean changeCoverageFlag = false;
	
	/**
	 * enhancedEC500ActFlag
	 */
	protected boolean enhancedEC500ActFlag = false;

	/**
	 * extendedCallFwdFlag
	 */
	protected boolean extendedCallFwdFlag = false;

	/**
	 * ttiFlag
	 */
	protected boolean ttiFlag = false;

	/**
	 * privateNetworkingFlag
	 */
	protected boolean privateNetworkingFlag = false;

	/**
	 * enhancedConferencingFlag
	 */
	protected boolean enhancedConferencingFlag = false;
	
	/**
	 * postedMessagesFlag
	 */
	protected boolean postedMessagesFlag = false;
	
	/**
	 * ACDFlag
	 */
	protected boolean ACDFlag = false;
	
	/**
	 * PSAFlag
	 */
	protected boolean PSAFlag = false;
	
	
	/**
	 * Constructor
	 * 
	 */
	public FACConfigImpl(ParameterFactory paramFactory,
			FeatureAccessCodesInterface fac, SysCustOptionsInterface sysCustOpt, AiwLogWriter logger, StringFactory stringFactory)
	{
		// This constructor supplies every collaborator config needs: paramFactory for getValue,
		// sysCustOpt for getConfigurationFlag, and stringFactory for getFACconfigMsg. Nothing here
		// checks the arguments for null.
		this.paramFactory = paramFactory;

		this.fac = fac;

		this.sysCustOpt = sysCustOpt;

		this.logger = logger;
		
		this.stringFactory = stringFactory;
	}

	/**
	 * Constructor without parameter factory, customer options or string factory
	 * 
	 * @param fac
	 * @param logger
	 */
	public FACConfigImpl(FeatureAccessCodesInterface fac, AiwLogWriter logger)
	{
		// paramFactory, sysCustOpt and stringFactory stay null here, so getValue,
		// getConfigurationFlag, getFACconfigMsg and therefore config need fields this constructor
		// does not set. This instance suits cleanupFAC. It also suits setFAC, which, with every
		// code null and every flag false, sets nothing but still commits and writes the install
		// log.
		this.fac = fac;

		this.logger = logger;
	}

	/**
	 * To run configuration of the Feature Access Codes
	 */
	public void config() throws TelephonyException
	{
		// Must run first so the code fields are filled before setFAC logs and filters them.
		this.getValue(); // get value from param file
		
		// Must come before setFAC, because every flag starts false and setFAC would otherwise skip
		// each flag-gated code. If the customer options cannot be read, this throws and setFAC
		// never runs, so no change is committed.
		this.getConfigurationFlag();
		
		// Commits the codes and writes the install log. The flags from the previous step stay on
		// the instance, so getFACconfigMsg can report from them afterwards.
		this.setFAC(); // set Feature Access Codes
		
	}

	/**
	 * This method will clean up the Feature Access Codes data
	 * 
	 * @throws TelephonyException
	 */
	public void cleanupFAC() throws TelephonyException
	{
		// The same one-space string is passed to every setter below, including the slot-numbered
		// ones. No customer-option flag is checked, so codes for disabled features are written
		// too, and none of the instance's code fields or flags are read or changed.
		String data = " ";

		// Abbreviated dialing slots 1 to 3 each receive the blank, matching the three slots setFAC
		// can fill.
		fac.setAbbreviatedDialingList(1, data);

		fac.setAbbreviatedDialingList(2, data);

		fac.setAbbreviatedDialingList(3, data);

		fac.setAbbreviatedDialPrgmGroupListAccessCode(data);

		fac.setAfterCallWorkAccessCode(data);

		fac.setAnnouncement(data);

		fac.setAnswerBack(data);

		fac.setAAR(data);

		// Only ARS slot 1 is blanked, the same single slot that setFAC writes.
		fac.setARS(1, data);

		fac.setAssistAccessCode(data);

		fac.setAttendantAccessCode(data);

		fac.setAutoCallbackAct(data);

		fac.setAutoCallbackDeact(data);
		
		fac.setAutoInAccessCode(data);

		fac.setAuxWorkAccessCode(data);

		fac.setCallFwdActBDA(data);

		fac.setCallFwdDeactBDA(data);

		fac.setCallFwdAllBDA(data);

		fac.setCallPark(data);

		fac.setCallPickup(data);

		fac.setCASRemoteHold(data);

		fac.setCDRAccountCodeAccessCode(data);

		fac.setChangeCORAccessCode(data);

		fac.setChangeCoverage(data);

		fac.setDirectedCallPickup(data);

		fac.setEnhancedEC500Act(data);

		fac.setEnhancedEC500Deact(data);

		fac.setExtendedCallFwdActivateAll(data);
		
		fac.setExtendedCallFwdActBDA(data);
		
		fac.setExtendedCallFwdDeactBDA(data);

		fac.setHuntGroupBusyAct(data);

		fac.setHuntGroupBusyDeact(data);

		fac.setLastNumberDialed(data);

		fac.setLeaveWordCallingCancelAMessage(data);
		
		fac.setLeaveWordCallingSendAMessage(data);

		fac.setLoginAccessCode(data);
		
		fac.setLogoutAccessCode(data);
		
		fac.setLWCMsgRetrievalLock(data);
		
		fac.setLWCMsgRetrievalUnlock(data);
		
		fac.setManualInAccessCode(data);

		fac.setMeetMeConferenceAccessCodeChange(data);
		
		fac.setPASTEAccessCode(data);

		fac.setPerCallCPNBlockingCodeAccessCode(data);

		fac.setPerCallCPNUnblockingCodeAccessCode(data);

		fac.setPersonalStationAccessAssociateCode(data);

		fac.setPersonalStationAccessDissociateCode(data);

		fac.setPostedMessagesActivation(data);

		fac.setPostedMessagesDeactivation(data);

		fac.setPriorityCalling(data);

		fac.setProgram(data);

		fac.setRefreshTerminalParameters(data);

		fac.setSelfStationDisplayAct(data);

		fac.setSendAllCallsAct(data);

		fac.setSendAllCallsDeact(data);

		fac.setStationLockActivation(data);

		fac.setStationLockDeactivation(data);

		fac.setStationSecurityCodeChange(data);

		fac.setTerminalDialUpTest(data);

		fac.setTTIMergeCode(data);

		fac.setSeparationCode(data);
		
		fac.setTransferToVoiceMail(data);

		fac.setUsrCtrlRestrictAct(data);

		fac.setUsrCtrlRestrictDeact(data);

		// Last setter. Each setter that setFAC can call has a blank counterpart in this list.
		fac.setWhisperPageActivationAccessCode(data);

		// Do the change
		try
		{
			// A single change() commits every blank set above. A failure is logged and rethrown as
			// CHANGE_FAC_ERROR carrying the admin exception's message. Unlike setFAC, neither path
			// writes an install log entry.
			fac.change();

			logger.info(this, "Successfully clean up FAC");
		}
		catch (OssiAdminException e)
		{
			// failed to change FAC
			logger.error(this, "Failed to clean up FAC");
			
			throw new TelephonyException(TelephonyResultCode.CHANGE_FAC_ERROR, e.getMessage());
		}

	}

	/**
	 * This method will read the value from param file
	 * 
	 */
	protected void getValue()
	{

		// Each code is read by a fixed FAC.* key and stored as returned, with no trimming or
		// validation. setFAC treats only null as absent, so a blank or empty string that comes
		// back here is still written when its flag allows.
		abbrDialingList1 = paramFactory.get("FAC.AbbrDialingList1");

		abbrDialingList2 = paramFactory.get("FAC.AbbrDialingList2");

		abbrDialingList3 = paramFactory.get("FAC.AbbrDialingList3");

		abbrDialPrgmGroupList = paramFactory.get("FAC.AbbrDialPrgmGroup");

		afterCallWork = paramFactory.get("FAC.AfterCallWork");

		announcement = paramFactory.get("FAC.Announcement");

		answerBack = paramFactory.get("FAC.AnswerBack");

		aar = paramFactory.get("FAC.AAR");

		// The key FAC.ARS1 fills the single ars field, which setFAC writes to ARS slot 1.
		ars = paramFactory.get("FAC.ARS1");

		assist = paramFactory.get("FAC.Assist");

		attendant = paramFactory.get("FAC.Attendant");

		automaticCallbackAct = paramFactory.get("FAC.AutomaticCallbackAct");

		automaticCallbackDeact = paramFactory
				.get("FAC.AutomaticCallbackDeact");

		autoIn = paramFactory.get("FAC.AutoIn");

		auxWork = paramFactory.get("FAC.AuxWork");

		callFwdBDAAct = paramFactory.get("FAC.CallFwdBDAAct");

		callFwdBDADeact = paramFactory.get("FAC.CallFwdBDADeact");

		callFwdBDAAll = paramFactory.get("FAC.CallFwdBDAAll");

		callPark = paramFactory.get("FAC.CallPark");

		callPickup = paramFactory.get("FAC.CallPickup");

		casRemoteHold = paramFactory.get("FAC.CASRemoteHold");
		
		cdrAccountCode = paramFactory.get("FAC.CDRAccountCode");

		changeCOR = paramFactory.get("FAC.ChangeCOR");

		changeCoverage = paramFactory.get("FAC.ChangeCoverage");

		directedCallPickup = paramFactory.get("FAC.DirectedCallPickup");

		enhancedEC500Act = paramFactory.get("FAC.EnhancedEC500Act");

		enhancedEC500Deact = paramFactory.get("FAC.EnhancedEC500Deact");

		// The extended forwarding keys are read in a different order from the field declarations.
		// Each read is independent, so the order here has no effect.
		extendedCallFwdBDAAct = paramFactory.get("FAC.ExtendedCallFwdBDAAct");
		
		extendedCallFwdBDAAll = paramFactory.get("FAC.ExtendedCallFwdBDAAll");
		
		extendedCallFwdBDADeact = paramFactory.get("FAC.ExtendedCallFwdBDADeact");
		
		huntGroupBusyAct = paramFactory.get("FAC.HuntGroupBusyAct");

		huntGroupBusyDeact = paramFactory.get("FAC.HuntGroupBusyDeact");

		lastNumberDialed = paramFactory.get("FAC.LastNumberDialed");

		login = paramFactory.get("FAC.Login");

		logout = paramFactory.get("FAC.Logout");
		
		lwcCancelMsg = paramFactory.get("FAC.LWCCancelMsg");

		lwcSendMsg = paramFactory.get("FAC.LWCSendMsg");

		lwcMsgRetrievalLock = paramFactory.get("FAC.LWCMsgRetrievalLock");

		lwcMsgRetrievalUnlock = paramFactory.get("FAC.LWCMsgRetrievalUnlock");

		manualIn = paramFactory.get("FAC.ManualIn");

		meetMeConf = paramFactory.get("FAC.MeetMeConf");

		paste = paramFactory.get("FAC.Paste");

		perCallCPNBlocking = paramFactory.get("FAC.PerCallCPNBlocking");
		
		perCallCPNUnblocking = paramFactory.get("FAC.PerCallCPNUnblocking");

		postedMsgsAct = paramFactory.get("FAC.PostedMsgsAct");

		postedMsgsDeact = paramFactory.get("FAC.PostedMsgsDeact");

		priorityCalling = paramFactory.get("FAC.PriorityCalling");

		program = paramFactory.get("FAC.Program");

		psaAssociate = paramFactory.get("FAC.PsaAssociate");

		psaDissociate = paramFactory.get("FAC.PsaDissociate");

		refreshTerminalParam = paramFactory.get("FAC.RefreshTerminalParam");

		selfStationDisplay = paramFactory.get("FAC.SelfStationDisplay");

		sendAllCallsAct = paramFactory.get("FAC.SendAllCallsAct");

		sendAllCallsDeact = paramFactory.get("FAC.SendAllCallsDeact");
		
		stationLockAct = paramFactory.get("FAC.StationLockAct");
		
		stationLockDeact = paramFactory.get("FAC.StationLockDeact");
		
		stationSecurityCodeChange = paramFactory
				.get("FAC.StationSecurityCodeChange");

		terminalDialUpTest = paramFactory.get("FAC.TerminalDialUpTest");

		ttiMergeCode = paramFactory.get("FAC.TTIMergeCode");

		ttiMergeCodeSeparation = paramFactory.get("FAC.TTIMergeCodeSeparation");

		transferToVoiceMail = paramFactory.get("FAC.TransferToVoiceMail");

		userControlRestrictAct = paramFactory.get("FAC.UserControlRestrictAct");

		userControlRestrictDeact = paramFactory
				.get("FAC.UserControlRestrictDeact");

		// After this, each code field holds either the parameter value or null. Nothing here
		// checks whether the value fits its customer option; setFAC makes that decision.
		whisperPageAct = paramFactory.get("FAC.WhisperPageAct");

	}

	/**
	 * This method will get the values of the Configuration flag
	 * 
	 */
	protected void getConfigurationFlag() throws TelephonyException
	{
		// These locals shadow the ars and changeCoverage code fields for the rest of the method.
		// They hold customer-option strings, and this method neither reads nor changes the code
		// fields.
		String ars;

		String changeCoverage;
		
		String enhancedEC500;

		String tti;

		// display() runs first. If it throws, the method rethrows as SYS_CUST_OPT_ERROR before any
		// getter is called or any flag changes.
		try
		{
			// Display System customer options
			sysCustOpt.display();
		}
		catch (OssiAdminException e1)
		{
			// Failed to display sytstem customer option
			logger.error(this, "Failed to display System customer option");
			
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e1.getMessage());
		}

		// Start get each of the flag
		try
		{
			// Get ARS
			ars = sysCustOpt.getArs();

			// get change coverage
			changeCoverage = sysCustOpt.getExtendedCvg();

			// get enhanced EC500
			enhancedEC500 = sysCustOpt.getEnhancedEC500();

			// get tti
			tti = sysCustOpt.getTTI();
			
			// Five options arrive as booleans and are stored directly, replacing any earlier
			// value. The other four arrive as strings and are compared further down.
			privateNetworkingFlag = sysCustOpt.getPrivateNetworking();
			
			enhancedConferencingFlag = sysCustOpt.getEnhancedConferencing();
			
			postedMessagesFlag = sysCustOpt.getPostedMessages();
			
			ACDFlag = sysCustOpt.getACD();
			
			PSAFlag = sysCustOpt.getPSA();

			// Each string option is compared with the exact lowercase "y". That value sets its
			// flag, and any other value, such as "n" or "Y", leaves the flag as it was. These four
			// flags are only ever set to true here, so on a reused instance a flag already true
			// stays true.
			logger.info(this, "privateNetworkingFlag='" + privateNetworkingFlag
					+ "'.");

			// Check if the flag is enabled then set boolean to true
			// Check if ars is enable then set flag to true
			if (ars.equals("y"))
				arsFlag = true;

			// Of the flags, only privateNetworkingFlag and the four derived from strings are
			// logged here. ACDFlag, PSAFlag, enhancedConferencingFlag and postedMessagesFlag are
			// not logged.
			logger.info(this, "arsFlag='" + arsFlag + "'.");

			// Check if change coverage is enable
			if (changeCoverage.equals("y"))
			{
				// One option drives two flags. changeCoverageFlag gates setChangeCoverage, and
				// extendedCallFwdFlag gates the three extended call forwarding codes, so on a
				// fresh instance the two end up equal.
				changeCoverageFlag = true;

				extendedCallFwdFlag = true;
			}

			logger.info(this, "changeCoverageFlag='" + changeCoverageFlag + "'.");
			logger.info(this, "extendedCallFwdFlag='" + extendedCallFwdFlag + "'.");

			// Check enhanced EC500
			if (enhancedEC500.equals("y"))
				enhancedEC500ActFlag = true;
			
			logger.info(this, "enhancedEC500ActFlag='" + enhancedEC500ActFlag + "'.");

			// Check tti
			if (tti.equals("y"))
				ttiFlag = true;

			logger.info(this, "ttiFlag='" + ttiFlag + "'.");
			
		}
		catch (OssiNullPointerException ne)
		{
			// A missing field is turned into the same SYS_CUST_OPT_ERROR. Boolean flags read
			// before the failing getter keep their new values, while none of the four string-based
			// flags is set, because all comparisons follow the last getter.
			logger.error(this, "Failed to get field value");
			// Failed to get field value
			
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, ne.getMessage());
		}
	}

	
	/**
	 * To set the values of the Feature Access Codes
	 */
	public void setFAC() throws TelephonyException 
	{

		// Logs the raw values before any filtering, so the log can show codes that the checks
		// below then skip.
		this.printFACvalues();
		
		// Set value to FAC
		if (abbrDialingList1 != null)
			fac.setAbbreviatedDialingList(1, abbrDialingList1);

		// Each code follows the same rule: a null value means its setter is not called, and the
		// flag, where there is one, is checked in the same condition.
		if (abbrDialingList2 != null)
			fac.setAbbreviatedDialingList(2, abbrDialingList2);

		if (abbrDialingList3 != null)
			fac.setAbbreviatedDialingList(3, abbrDialingList3);

		if (abbrDialPrgmGroupList != null)
			fac.setAbbreviatedDialPrgmGroupListAccessCode(abbrDialPrgmGroupList);

		// The gate combines the customer option with the null check. For example, with ACDFlag
		// false, afterCallWork is skipped even when the parameter supplies a code.
		if (ACDFlag && afterCallWork != null)
			fac.setAfterCallWorkAccessCode(afterCallWork);

		if (announcement != null)
			fac.setAnnouncement(announcement);

		if (answerBack != null)
			fac.setAnswerBack(answerBack);

		// AAR is gated by privateNetworkingFlag, not by a flag of its own.
		if (privateNetworkingFlag && aar != null)
			fac.setAAR(aar);

		// Only ARS slot 1 is written, and only when arsFlag is true.
		if (arsFlag && ars != null)
			fac.setARS(1, ars);

		if (ACDFlag && assist != null)
			fac.setAssistAccessCode(assist);

		if (ACDFlag && autoIn != null)
			fac.setAutoInAccessCode(autoIn);
		
		if (automaticCallbackAct != null)
			fac.setAutoCallbackAct(automaticCallbackAct);

		if (automaticCallbackDeact != null)
			fac.setAutoCallbackDeact(automaticCallbackDeact);

		if (ACDFlag && auxWork != null)
			fac.setAuxWorkAccessCode(auxWork);
		
		if (attendant != null)
			fac.setAttendantAccessCode(attendant);

		if (callFwdBDAAct != null)
			fac.setCallFwdActBDA(callFwdBDAAct);

		if (callFwdBDADeact != null)
			fac.setCallFwdDeactBDA(callFwdBDADeact);

		if (callFwdBDAAll != null)
			fac.setCallFwdAllBDA(callFwdBDAAll);

		if (callPark != null)
			fac.setCallPark(callPark);

		if (callPickup != null)
			fac.setCallPickup(callPickup);

		if (casRemoteHold != null)
			fac.setCASRemoteHold(casRemoteHold);
		
		if (cdrAccountCode != null)
			fac.setCDRAccountCodeAccessCode(cdrAccountCode);

		if (changeCOR != null)
			fac.setChangeCORAccessCode(changeCOR);

		// The field changeCoverage is used here; the shadowing local exists only inside
		// getConfigurationFlag.
		if (changeCoverageFlag && changeCoverage != null)
			fac.setChangeCoverage(changeCoverage);

		if (directedCallPickup != null)
			fac.setDirectedCallPickup(directedCallPickup);

		// Paired codes are all-or-nothing. With enhancedEC500ActFlag true, enhancedEC500Act set
		// and enhancedEC500Deact null, neither setter runs.
		if (enhancedEC500ActFlag && enhancedEC500Act != null && enhancedEC500Deact != null)
		{
			fac.setEnhancedEC500Act(enhancedEC500Act);
			fac.setEnhancedEC500Deact(enhancedEC500Deact);			
		}
		
		// The flag is checked once for the group, then each of the three codes is written on its
		// own. Unlike the pairs, one missing code here does not block the others.
		if (extendedCallFwdFlag)
		{
			if (extendedCallFwdBDAAll != null)
				fac.setExtendedCallFwdActivateAll(extendedCallFwdBDAAll);
			
			if (extendedCallFwdBDAAct != null)
				fac.setExtendedCallFwdActBDA(extendedCallFwdBDAAct);
			
			if (extendedCallFwdBDADeact != null)
				fac.setExtendedCallFwdDeactBDA(extendedCallFwdBDADeact);
		}

		if (huntGroupBusyAct != null)
			fac.setHuntGroupBusyAct(huntGroupBusyAct);

		if (huntGroupBusyDeact != null)
			fac.setHuntGroupBusyDeact(huntGroupBusyDeact);

		if (lastNumberDialed != null)
			fac.setLastNumberDialed(lastNumberDialed);

		// Login and logout need ACDFlag and both values. If either value is missing, neither is
		// written.
		if (ACDFlag && login != null && logout != null)
		{
			fac.setLoginAccessCode(login);
			fac.setLogoutAccessCode(logout);
		}
		
		if (lwcCancelMsg != null)
			fac.setLeaveWordCallingCancelAMessage(lwcCancelMsg);
		
		if (lwcSendMsg != null)
			fac.setLeaveWordCallingSendAMessage(lwcSendMsg);

		if (ACDFlag && manualIn != null)
			fac.setManualInAccessCode(manualIn);

		// Meet-me conference is gated by enhancedConferencingFlag.
		if (enhancedConferencingFlag && meetMeConf != null)
			fac.setMeetMeConferenceAccessCodeChange(meetMeConf);

		if (paste != null)
			fac.setPASTEAccessCode(paste);

		// The PSA pair needs PSAFlag and both codes.
		if (PSAFlag && psaAssociate != null && psaDissociate != null)
		{
			fac.setPersonalStationAccessAssociateCode(psaAssociate);
			fac.setPersonalStationAccessDissociateCode(psaDissociate);
		}
		
		if (perCallCPNBlocking != null)
			fac.setPerCallCPNBlockingCodeAccessCode(perCallCPNBlocking);

		if (perCallCPNUnblocking != null)
			fac.setPerCallCPNUnblockingCodeAccessCode(perCallCPNUnblocking);

		// The posted messages pair needs postedMessagesFlag and both codes.
		if (postedMessagesFlag && postedMsgsAct != null && postedMsgsDeact!= null)
		{
			fac.setPostedMessagesActivation(postedMsgsAct);
			
			fac.setPostedMessagesDeactivation(postedMsgsDeact);
		}
		
		if (lwcMsgRetrievalLock != null)
			fac.setLWCMsgRetrievalLock(lwcMsgRetrievalLock);

		if (lwcMsgRetrievalUnlock != null)
			fac.setLWCMsgRetrievalUnlock(lwcMsgRetrievalUnlock);
		
		if (priorityCalling != null)
			fac.setPriorityCalling(priorityCalling);

		if (program != null)
			fac.setProgram(program);
		
		if (refreshTerminalParam != null)
			fac.setRefreshTerminalParameters(refreshTerminalParam);

		if (selfStationDisplay != null)
			fac.setSelfStationDisplayAct(selfStationDisplay);

		if (sendAllCallsAct != null)
			fac.setSendAllCallsAct(sendAllCallsAct);

		if (sendAllCallsDeact != null)
			fac.setSendAllCallsDeact(sendAllCallsDeact);

		if (stationLockAct != null)
			fac.setStationLockActivation(stationLockAct);
		
		if (stationLockDeact != null)
			fac.setStationLockDeactivation(stationLockDeact);
		
		if (stationSecurityCodeChange != null)
			fac.setStationSecurityCodeChange(stationSecurityCodeChange);

		if (terminalDialUpTest != null)
			fac.setTerminalDialUpTest(terminalDialUpTest);

		// The TTI pair needs ttiFlag and both codes. The separation code goes to
		// setSeparationCode.
		if (ttiFlag && ttiMergeCode != null && ttiMergeCodeSeparation != null)
		{
			fac.setTTIMergeCode(ttiMergeCode);
			fac.setSeparationCode(ttiMergeCodeSeparation);
		}
		
		if (transferToVoiceMail != null)
			fac.setTransferToVoiceMail(transferToVoiceMail);

		if (userControlRestrictAct != null)
			fac.setUsrCtrlRestrictAct(userControlRestrictAct);

		if (userControlRestrictDeact != null)
			fac.setUsrCtrlRestrictDeact(userControlRestrictDeact);

		if (whisperPageAct != null)
			fac.setWhisperPageActivationAccessCode(whisperPageAct);

		// Do the change
		try
		{
			// One change() commits everything set above. The install log is written only after it
			// succeeds, so a failed commit leaves no install log entry and is rethrown as
			// CHANGE_FAC_ERROR with the admin exception's message.
			fac.change();
			
			// writeInstallLog catches its own exceptions, so a logging failure cannot turn a
			// successful commit into a CHANGE_FAC_ERROR.
			this.writeInstallLog();
		}
		catch (OssiAdminException e3)
		{
			logger.error(this, "Failed to change FAC.");
			
			throw new TelephonyException(TelephonyResultCode.CHANGE_FAC_ERROR, e3.getMessage());
		}
		
	}

	/**
	 * this method is to get all the flag and return it
	 * 
	 * @return String for error message
	 */
	public String getFACconfigMsg()
	{
		// msg collects one line, prefixed by a break, for each disabled option, in a fixed order.
		// head is built only when msg is not empty.
		StringBuffer msg = new StringBuffer();
		
		StringBuffer head = new StringBuffer();
		
		// Used both before each line and after the header, so the result is HTML fragment text
		// rather than plain text.
		String htmlBreak = "<br>";

		// Reads only the flags, so the result reflects the last run of getConfigurationFlag.
		// Called before it, every flag is false and all ten lines appear.
		if (!privateNetworkingFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(AAR_CONFIG_FAILURE));
		}
		
		if (!arsFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(ARS_CONFIG_FAILURE));
		}

		if (!changeCoverageFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(CHANGE_COVERAGE_CONFIG_FAILURE));
		}

		if (!enhancedEC500ActFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(ENHANCED_EC_500_CONFIG_FAILURE));
		}

		// extendedCallFwdFlag is set together with changeCoverageFlag, so on a fresh instance the
		// change coverage line and the extended call forwarding line appear or vanish together.
		if (!extendedCallFwdFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(EXT_CALL_FWD_CONFIG_FAILURE));
		}

		if (!ttiFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(TTI_CONFIG_FAILURE));
		}

		// ACDFlag covers seven codes in setFAC but adds only this one line.
		if (!ACDFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(ACD_CONFIG_FAILURE));
		}
		
		if (!enhancedConferencingFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(ENH_CONF_CONFIG_FAILURE));
		}
		
		if (!PSAFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(PSA_CONFIG_FAILURE));
		}
		
		if (!postedMessagesFlag)
		{
			msg.append(htmlBreak);
			
			msg.append(stringFactory.get(POSTED_MSGS_CONFIG_FAILURE));
		}
	
		// Check to see if there is any failure or not
		if (msg.length() == 0)
			return null;

		// found failure
		else
		{
			// The result is the header text, one break, then msg, whose own leading break adds
			// another. With only ARS and TTI disabled, it is header, "<br>", "<br>", ARS text,
			// "<br>", TTI text. When every flag is true, msg stays empty and null is returned
			// rather than an empty string.
			head.append(stringFactory.get(CONFIG_FAILURE));
			head.append(htmlBreak);
			head.append(msg.toString());			

			return head.toString();
		}
	}
	
	/** 
	 * This method will write the install log
	 * 
	 */
	protected void writeInstallLog()
	{
		// Builds one multi-line record of the form. Each entry is a label that starts with a
		// newline and a tab, followed either by the value read back from fac or, for an
		// option-gated code whose flag is false, by an explanation in place of a read.
		StringBuffer installLog = new StringBuffer();
		
		logger.debug(this, "Starting write of install log...");
		
		// The outer catch takes any Exception from the whole build, including one from
		// AiwInstallLogger.log, and only logs it together with the partial buffer, so a failure
		// here never reaches setFAC's caller.
		try 
		{
			installLog.append("Change feature-access-codes ");
						
			//------------------------------------------------------------------------------------------------------
			
			installLog.append("\n\t Abbreviated Dialing List 1:");
			
			// Each getter is wrapped on its own. An OssiNullPointerException leaves the label with
			// nothing after it, and the remaining entries are still written.
			try
			{
				installLog.append(this.fac.getAbbreviatedDialingList(1));
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Abbreviated Dialing List 2:");
			
			try
			{
				installLog.append(this.fac.getAbbreviatedDialingList(2));
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Abbreviated Dialing List 3:");
			
			try
			{
				installLog.append(this.fac.getAbbreviatedDialingList(3));
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Abbreviated Dial Prgm Group:");
			
			try
			{
				installLog.append(this.fac.getAbbreviatedDialPrgmGroupListAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t After Call Work:");
			
			try
			{
				installLog.append(this.fac.getAfterCallWorkAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Announcement:");
			
			try
			{
				installLog.append(this.fac.getAnnouncement());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t AnswerBack:");
			
			try
			{
				installLog.append(this.fac.getAnswerBack());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t AAR:");
			
			// Gated by privateNetworkingFlag, matching setFAC. When the flag is false, the fixed
			// explanation takes the value position after the label.
			if (privateNetworkingFlag)			
			{
				try
				{
					installLog.append(this.fac.getAAR());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}	
			}	
			else
			{
				installLog.append("AIW did not assign FAC because system-parameter customer-options Private Networking is disabled");
			}
			
			installLog.append("\n\t ARS:");
			
			// Gated by arsFlag, and reads back ARS slot 1 only.
			if (arsFlag)			
			{
				try
				{
					installLog.append(this.fac.getARS(1));
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}	
			}	
			else
			{
				installLog.append("AIW did not assign FAC because system-parameter customer-options ARS is disabled");
			}

			// Assist is read back whatever ACDFlag holds, so the log shows fac's value even when
			// setFAC skipped this code. The same holds for the other ACD-gated codes below.
			installLog.append("\n\t Assist:");
			
			try
			{
				installLog.append(this.fac.getAssistAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Attendant:");
			
			try
			{
				installLog.append(this.fac.getAttendantAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Auto-In:");
			
			try
			{
				installLog.append(this.fac.getAutoInAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Auto Callback Activation:");
			
			try
			{
				installLog.append(this.fac.getAutoCallbackAct());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Auto Callback Deactivation:");
			
			try
			{
				installLog.append(this.fac.getAutoCallbackDeact());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Call Auxillary Work:");
			
			try
			{
				installLog.append(this.fac.getAuxWorkAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Call Fwd Activation BDA:");
			
			try
			{
				installLog.append(this.fac.getCallFwdActBDA());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Call Fwd Deactivation BDA:");
			
			try
			{
				installLog.append(this.fac.getCallFwdDeactBDA());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Call Fwd All BDA:");
			
			try
			{
				installLog.append(this.fac.getCallFwdAllBDA());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Call Park:");
			
			try
			{
				installLog.append(this.fac.getCallPark());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Call Pickup:");
			
			try
			{
				installLog.append(this.fac.getCallPickup());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t CDR Account:");
			
			try
			{
				installLog.append(this.fac.getCDRAccountCodeAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Change COR:");
			
			try
			{
				installLog.append(this.fac.getChangeCORAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t CAS Remote Hold:");
			
			try
			{
				installLog.append(this.fac.getCASRemoteHold());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
					
			installLog.append("\n\t Change Coverage:");
			
			// Gated by changeCoverageFlag. When the flag is false, the explanation replaces the
			// read.
			if (changeCoverageFlag)
			{
				try
				{
					installLog.append(this.fac.getChangeCoverage());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}	
			}
			else
			{
				// Flag not enabled
				installLog.append("AIW did not assign FAC because system-parameter customer-options Extended Cvg/Fwd Admin is disabled");
			}
			
			installLog.append("\n\t Directed Call Pickup:");
			
			try
			{
				installLog.append(this.fac.getDirectedCallPickup());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			// Both EC500 labels are written on either branch; only what follows them differs.
			if (enhancedEC500ActFlag)
			{				
				installLog.append("\n\t Enhanced EC500 Activation:");
				
				try 
				{
					installLog.append(this.fac.getEnhancedEC500Act());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}
				
				installLog.append("\n\t Enhanced EC500 Deactivation:");
				
				try 
				{
					installLog.append(this.fac.getEnhancedEC500Deact());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}			
				
			}
			else // enhanced EC500 flag not enabled
			{
				installLog.append("\n\t Enhanced EC500 Activation:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Enhanced EC500 is disabled");

				installLog.append("\n\t Enhanced EC500 Deactivation:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Enhanced EC500 is disabled");
			}
			
			// When extendedCallFwdFlag is true, the three extended forwarding codes are read back.
			// When it is false, two explanatory entries are written instead.
			if (extendedCallFwdFlag)
			{
				installLog.append("\n\t Extended Call Fwd Activation All BDA:");
				
				try 
				{
					installLog.append(this.fac.getExtendedCallFwdActivateAll());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}
				
				installLog.append("\n\t Extended Call Fwd Activation BDA:");
				
				try 
				{
					installLog.append(this.fac.getExtendedCallFwdActBDA());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}
				
				installLog.append("\n\t Extended Call Fwd Deactivation BDA:");
				
				try 
				{
					installLog.append(this.fac.getExtendedCallFwdDeactBDA());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}		
			}
			else
			{				
				installLog.append("\n\t Enhanced EC500 Activation:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Extended Cvg/Fwd Admin feature is disabled");
				
				installLog.append("\n\t Enhanced EC500 Deactivation:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Extended Cvg/Fwd Admin feature is disabled");
			}
			
			installLog.append("\n\t Hunt Group Busy Activation:");
			
			try
			{
				installLog.append(this.fac.getHuntGroupBusyAct());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Hunt Group Busy Deactivation:");
			
			try
			{
				installLog.append(this.fac.getHuntGroupBusyDeact());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Last Number Dialed:");
			
			try
			{
				installLog.append(this.fac.getLastNumberDialed());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t LWC Cancel A Message:");
			
			try
			{
				installLog.append(this.fac.getLeaveWordCallingCancelAMessage());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t LWC Send A Message:");
			
			try
			{
				installLog.append(this.fac.getLeaveWordCallingSendAMessage());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t LWC Msg Retrieval Lock:");
			
			try
			{
				installLog.append(this.fac.getLWCMsgRetrievalLock());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t LWC Msg Retrieval Unlock:");
			
			try
			{
				installLog.append(this.fac.getLWCMsgRetrievalUnlock());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
					
			installLog.append("\n\t Login:");
			
			try
			{
				installLog.append(this.fac.getLoginAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Logout:");
			
			try
			{
				installLog.append(this.fac.getLogoutAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Manual-in:");
			
			try
			{
				installLog.append(this.fac.getManualInAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			// The Meet-Me label is written on both branches, followed by either the read value or
			// the explanation.
			if (enhancedConferencingFlag)
			{				
				installLog.append("\n\t Meet-Me Conf:");
				
				try 
				{
					installLog.append(this.fac.getMeetMeConferenceAccessCodeChange());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}																			
			}
			else
			{
				installLog.append("\n\t Meet-Me Conf:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Enhanced Conferencing feature is disabled");
			}
			
			installLog.append("\n\t PASTE:");
			
			try 
			{
				installLog.append(this.fac.getPASTEAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			// The PSA Dissociate label is written inside both branches. Its value is read in the
			// separate try below only when PSAFlag is true, so each label lines up with its own
			// value or explanation in either case.
			installLog.append("\n\t PSA Associate:");
			
			if (PSAFlag)
			{
				try 
				{
					installLog.append(this.fac.getPersonalStationAccessAssociateCode());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}

				
				installLog.append("\n\t PSA Dissociate:");
			}	
			else
			{
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Personal Station Access (PSA) feature is disabled");
				
				installLog.append("\n\t PSA Dissociate:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Personal Station Access (PSA) feature is disabled");
			}
			
			try 
			{
				// PSAFlag is checked again so that the disabled branch's explanation is not
				// followed by a value.
				if (PSAFlag)
					installLog.append(this.fac.getPersonalStationAccessDissociateCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Per Call CPN Blocking:");
			
			try 
			{
				installLog.append(this.fac.getPerCallCPNBlockingCodeAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Per Call CPN Unblocking:");
			
			try 
			{
				installLog.append(this.fac.getPerCallCPNUnblockingCodeAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			// Posted messages follow the same pattern as EC500: both labels on either branch, with
			// values only when the flag is true.
			if (postedMessagesFlag)
			{
				installLog.append("\n\t Posted Msgs Act:");
				
				try 
				{
					installLog.append(this.fac.getPostedMessagesActivation());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}
				
				installLog.append("\n\t Posted Msgs Deact:");
				
				try 
				{
					installLog.append(this.fac.getPostedMessagesDeactivation());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}				
				
			}
			else
			{
				installLog.append("\n\t Posted Msgs Act:");
			
				installLog.append("AIW did not assign FAC because system-parameter customer-options Posted Messages feature is disabled");
				
				installLog.append("\n\t Posted Msgs Deact:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Posted Messages feature is disabled");
			}
			
			installLog.append("\n\t Priority Calling:");
			
			try 
			{
				installLog.append(this.fac.getPriorityCalling());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Program:");
			
			try 
			{
				installLog.append(this.fac.getProgram());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Refresh Terminal Parameters:");
			
			try 
			{
				installLog.append(this.fac.getRefreshTerminalParameters());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Self Station Display Activation:");
			
			try 
			{
				installLog.append(this.fac.getSelfStationDisplayAct());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Send All Calls Activation:");
			
			try 
			{
				installLog.append(this.fac.getSendAllCallsAct());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Send All Calls Deactivation:");
			
			try 
			{
				installLog.append(this.fac.getSendAllCallsDeact());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Station Lock Act:");
			
			try 
			{
				installLog.append(this.fac.getStationLockActivation());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Station Lock Deact:");
			
			try 
			{
				installLog.append(this.fac.getStationLockDeactivation());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Station Security Code Change:");
			
			try 
			{
				installLog.append(this.fac.getStationSecurityCodeChange());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Terminal Dial Up Test:");
			
			try 
			{
				installLog.append(this.fac.getTerminalDialUpTest());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
						
			// TTI merge and separation codes are read back only when ttiFlag is true.
			if (ttiFlag)
			{				
				installLog.append("\n\t TTI Merge Code:");
				
				try 
				{
					installLog.append(this.fac.getTTIMergeCode());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}
				
				installLog.append("\n\t TTI Separation Code:");
				
				try 
				{
					installLog.append(this.fac.getSeparationCode());
				}
				catch (OssiNullPointerException o)
				{
					// do nothing
				}		
				
			}
			else
			{
				installLog.append("\n\t TTI Merge Code:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Terminal Trans. Init. (TTI) is disabled");
				
				installLog.append("\n\t TTI Separation Code:");
				
				installLog.append("AIW did not assign FAC because system-parameter customer-options Terminal Trans. Init. (TTI) is disabled");
			}
			
			installLog.append("\n\t Transfer To Voice Mail:");
			
			try 
			{
				installLog.append(this.fac.getTransferToVoiceMail());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t User Ctrl Restrict Activation:");
			
			try 
			{
				installLog.append(this.fac.getUsrCtrlRestrictAct());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t User Ctrl Restrict Deactivation:");
			
			try 
			{
				installLog.append(this.fac.getUsrCtrlRestrictDeact());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			installLog.append("\n\t Whisper Page Activation:");
			
			try 
			{
				installLog.append(this.fac.getWhisperPageActivationAccessCode());
			}
			catch (OssiNullPointerException o)
			{
				// do nothing
			}
			
			// Only a fully built record reaches the install log. If any step throws first, nothing
			// is written there and the partial buffer goes to logger instead.
			AiwInstallLogger.log(installLog.toString());
		}
		catch (Exception e)
		{
			// logging it to the AIW log so AIW can continue on
			logger.error(
				this,
				 "Writing to install log failed because: " + e.getMessage() + ".  StringBuffer='" 
				+ installLog + "'.");
		}		
	}

	/**
	 * Prints out all the values
	 */
	protected void printFACvalues()
	{		
		// Logs the code fields at info level, each name padded to a common width. String
		// concatenation prints an unset field as null, which is how a missing parameter shows up.
		// No flags are consulted, so gated codes appear even when setFAC will skip them.
		logger.info(this, "FAC:abbrDialingList1          = " + abbrDialingList1);
		
		logger.info(this, "FAC:abbrDialingList2          = " + abbrDialingList2);

		logger.info(this, "FAC:abbrDialingList3          = " + abbrDialingList3);

		logger.info(this, "FAC:abbrDialPrgmGroupList     = " + abbrDialPrgmGroupList);

		logger.info(this, "FAC:announcement              = " + announcement);
		
		logger.info(this, "FAC:afterCallWork             = " + afterCallWork);

		logger.info(this, "FAC:answerBack                = " + answerBack);

		logger.info(this, "FAC:aar                       = " + aar);
		
		logger.info(this, "FAC:ars 1                     = " + ars);
		
		logger.info(this, "FAC:assist                    = " + assist);
		
		logger.info(this, "FAC:attendant                 = " + attendant);
		
		logger.info(this, "FAC:autoIn                    = " + autoIn);
		
		logger.info(this, "FAC:auxWork                   = " + auxWork);	
		
		logger.info(this, "FAC:automaticCallbackAct      = " + automaticCallbackAct);
		
		logger.info(this, "FAC:automaticCallbackDeact    = " + automaticCallbackDeact);
		
		logger.info(this, "FAC:callFwdBDAAct             = " + callFwdBDAAct);
		
		logger.info(this, "FAC:callFwdBDADeact           = " + callFwdBDADeact);
		
		logger.info(this, "FAC:callFwdBDAAll             = " + callFwdBDAAll);
		
		logger.info(this, "FAC:callPark                  = " + callPark);
		
		logger.info(this, "FAC:callPickup                = " + callPickup);
		
		logger.info(this, "FAC:casRemoteHold             = " + casRemoteHold);
			
		// The changeCoverage field is logged here, not the customer-option string of the same
		// name.
		logger.info(this, "FAC:changeCoverage            = " + changeCoverage);
		
		logger.info(this, "FAC:cdrAccountCode            = " + cdrAccountCode);

		logger.info(this, "FAC:changeCOR                 = " + changeCOR);

		logger.info(this, "FAC:directedCallPickup        = " + directedCallPickup);

		logger.info(this, "FAC:enhancedEC500Act          = " + enhancedEC500Act);

		logger.info(this, "FAC:enhancedEC500Deact        = " + enhancedEC500Deact);

		logger.info(this, "FAC:extendedCallFwdBDAAll     = " + extendedCallFwdBDAAll);

		logger.info(this, "FAC:extendedCallFwdBDAAct     = " + extendedCallFwdBDAAct);

		logger.info(this, "FAC:extendedCallFwdBDADeact   = " + extendedCallFwdBDADeact);

		logger.info(this, "FAC:huntGroupBusyAct          = " + huntGroupBusyAct);

		logger.info(this, "FAC:huntGroupBusyDeact        = " + huntGroupBusyDeact);

		logger.info(this, "FAC:lastNumberDialed          = " + lastNumberDialed);
		
		logger.info(this, "FAC:login                     = " + login);
		
		logger.info(this, "FAC:logout                    = " + logout);
		
		logger.info(this, "FAC:lwcCancelMsg              = " + lwcCancelMsg);
		
		logger.info(this, "FAC:lwcSendMsg                = " + lwcSendMsg);
		
		logger.info(this, "FAC:lwcMsgRetrievalLock       = " + lwcMsgRetrievalLock);
		
		logger.info(this, "FAC:lwcMsgRetrievalUnlock     = " + lwcMsgRetrievalUnlock);
		
		logger.info(this, "FAC:manualIn                  = " + manualIn);
		
		logger.info(this, "FAC:meetMeConf                = " + meetMeConf);
						
		logger.info(this, "FAC:paste                     = " + paste);

		logger.info(this, "FAC:perCallCPNBlocking        = " + perCallCPNBlocking);

		logger.info(this, "FAC:perCallCPNUnblocking      = " + perCallCPNUnblocking);

		logger.info(this, "FAC:postedMsgsAct             = " + postedMsgsAct);
		
		logger.info(this, "FAC:postedMsgsDeact           = " + postedMsgsDeact);
		
		logger.info(this, "FAC:priorityCalling           = " + priorityCalling);
		
		logger.info(this, "FAC:program                   = " + program);

		logger.info(this, "FAC:psaAssociate              = " + psaAssociate);

		logger.info(this, "FAC:psaDissociate             = " + psaDissociate);

		logger.info(this, "FAC:refreshTerminalParam      = " + refreshTerminalParam);

		logger.info(this, "FAC:selfStationDisplay        = " + selfStationDisplay);

		logger.info(this, "FAC:sendAllCallsAct           = " + sendAllCallsAct);

		logger.info(this, "FAC:sendAllCallsDeact         = " + sendAllCallsDeact);

		logger.info(this, "FAC:stationLockAct            = " + stationLockAct);
		
		logger.info(this, "FAC:stationLockDeact          = " + stationLockDeact);
		
		logger.info(this, "FAC:stationSecurityCodeChange = " + stationSecurityCodeChange);

		logger.info(this, "FAC:terminalDialUpTest        = " + terminalDialUpTest);

		// ttiMergeCode and ttiMergeCodeSeparation are logged separately, though setFAC writes them
		// only as a pair.
		logger.info(this, "FAC:ttiMergeCode              = " + ttiMergeCode);

		logger.info(this, "FAC:ttiMergeCodeSeparation    = " + ttiMergeCodeSeparation);

		logger.info(this, "FAC:transferToVoiceMail       = " + transferToVoiceMail);

		logger.info(this, "FAC:userControlRestrictAct    = " + userControlRestrictAct);

		logger.info(this, "FAC:userControlRestrictDeact  = " + userControlRestrictDeact);

		logger.info(this, "FAC:whisperPageAct            = " + whisperPageAct);			
	}

}
