package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.COSInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.NodeNamesAudixMsaInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TerminalParametersInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

 /**
 * Save the country and language name from the Configure Country page. 
 * If the saved country name is different from the previous country name or not saved before 
 * the country changed flag is set.
 * Then OSSI display several system customer option fields and get the country specific feature are 
 * enabled / disabled. If the country specific feature is disabled, display a warning message.
 * Then configure the node name, audix Name etc. 
 */
public class CountryProgress extends ProgressBase implements PageViewInterface {


	/**
	 * Data members
	 */
	private static final String TITLE = "Configure Country Status";
	private static final String PAGE_NAME = "telephony.Country";

	// Maximum number of AAR analysis entries to clear.
	private static final int MAX_AAR_ANALYSIS_ENTRIES = 30;

	/**
	 * Keys resolved through stringFactory, not the text shown; each check has a Start and End
	 * pair.
	 */
	public final String OUTPUT_MSG_CONFIG_COUNTRY_START				= "Telephony.CountryProgress.Msg.Configuration_Country_Start";
	public final String OUTPUT_MSG_CONFIG_FINISH					= "Telephony.Progress.Msg.Configuration_Finish";
	public final String OUTPUT_MSG_CHECK_PSA_START					= "Telephony.SysCustProgress.Msg.Check_PSA_Start";
	public final String OUTPUT_MSG_CHECK_PSA_END					= "Telephony.SysCustProgress.Msg.Check_PSA_End";
	public final String OUTPUT_MSG_CHECK_EXT_CVRG_START			    = "Telephony.SysCustProgress.Msg.Check_EXT_CVRG_Start";
	public final String OUTPUT_MSG_CHECK_EXT_CVRG_END				= "Telephony.SysCustProgress.Msg.Check_EXT_CVRG_End";
	public final String OUTPUT_MSG_CHECK_ENH_EC500_START			= "Telephony.SysCustProgress.Msg.Check_ENH_EC500_Start";
	public final String OUTPUT_MSG_CHECK_ENH_EC500_END				= "Telephony.SysCustProgress.Msg.Check_ENH_EC500_End";
	public final String OUTPUT_MSG_CHECK_TTI_START					= "Telephony.SysCustProgress.Msg.Check_TTI_Start";
	public final String OUTPUT_MSG_CHECK_TTI_END					= "Telephony.SysCustProgress.Msg.Check_TTI_End";
	public final String OUTPUT_MSG_CHECK_PN_START					= "Telephony.SysCustProgress.Msg.Check_PN_Start";
	public final String OUTPUT_MSG_CHECK_PN_END						= "Telephony.SysCustProgress.Msg.Check_PN_End";
	public final String OUTPUT_MSG_CHECK_ENH_CONF_START				= "Telephony.SysCustProgress.Msg.Check_ENH_CONF_Start";
	public final String OUTPUT_MSG_CHECK_ENH_CONF_END				= "Telephony.SysCustProgress.Msg.Check_ENH_CONF_End";
	public final String OUTPUT_MSG_CHECK_TP_START					= "Telephony.SysCustProgress.Msg.Check_TP_Start";
	public final String OUTPUT_MSG_CHECK_TP_END						= "Telephony.SysCustProgress.Msg.Check_TP_End";
	public final String OUTPUT_MSG_CHECK_POSTED_MSGS_START		    = "Telephony.SysCustProgress.Msg.Check_POSTED_MSGS_Start";
	public final String OUTPUT_MSG_CHECK_POSTED_MSGS_END			= "Telephony.SysCustProgress.Msg.Check_POSTED_MSGS_End";
	public final String OUTPUT_MSG_CHECK_ACD_START					= "Telephony.SysCustProgress.Msg.Check_ACD_Start";
	public final String OUTPUT_MSG_CHECK_ACD_END					= "Telephony.SysCustProgress.Msg.Check_ACD_End";


	/**
	 * Used as an HTML fragment; callers prefix "<BR>" and append the "<BR>"-separated feature
	 * list.
	 */
	public final String LICENSE_REQUIRED_MSG			= "The license file you have installed has the following feature(s) disabled. "
															+ "This wizard is unable to continue with telephony configuration. "
															+ "Go back to the Security Files page and load a corrected license file before continuing.";

	public final String LICENSE_FAC_DEPENDENT_MSG	= "The license file you have installed has the following feature(s) disabled. "
															+ "This wizard can continue with telephony configuration, however, Feature Access Codes "
															+ "which are dependent on these Features will NOT be administered.";

	public final String LICENSE_PRIVATE_NETWORKING_MSG	= "The license file you have installed has Private Networking disabled. "
															+ "This wizard can continue with telephony configuration, however, "
															+ "you will NOT be able to configure routing of extension ranges over IP trunks, "
															+ "or IA770 Messaging.";



		// Country to which a configuration is done.
		private final String US                       = "United States, Canada"; 
		/**
		 * Compared with equals, so these must match the posted telephonyCountryName exactly,
		 * including case and punctuation.
		 */
		private final String JAPAN                    = "Japan";
		private final String FRANCE                   = "France";
		private final String UK                       = "United Kingdom";
		private final String AUSTRALIA                = "Australia";
		private final String MEXICO                   = "Mexico";
		private final String BRAZIL                   = "Brazil";
		private final String GERMANY                  = "Germany";
		private final String ITALY                    = "Italy";
		private final String SPAIN                    = "Spain";
		private final String RUSSIA                   = "Russia (CIS)";

		// Language for which a configuration is done.
		private final String ENGLISH                  = "English";
		private final String FRENCH                   = "French";
		private final String ITALIAN                  = "Italian";
		private final String SPANISH                  = "Spanish";
		private final String JAPANESE                 = "Japanese";
		private final String CHINESE                  = "Chinese";
		private final String PORTUGUESE               = "Portuguese";

	
	private ParameterFactory telephonyParamFactory = null;

	// Session Manager instance 
	private SessionManager sessMgr = null;

	// Log Writer instance
	private AiwLogWriter logger = null;

	// StringFactory instances
	private StringFactory stringFactory = null;

	// SysCustOptions instance
	private SysCustOptionsInterface sysCustOpt = null;
	// Dialplan Parameters (Extension Format) instance
	private DialplanParametersInterface dialPlanParameters = null;


		// Feature's flags
		private boolean        arsFlag = false ;
		private boolean        enhancedEC500ActFlag = false ;
		private boolean        extendedCvgFwdAdmFlag = false ;
		private boolean        ttiFlag = false ;
		private	boolean		   privateNetworkingFlag	= false;
		private	boolean		   enhancedConferencingFlag	= false;
		private	boolean		   postedMessagesFlag	= false;
		private boolean		   ACDFlag	= false;
		private boolean		   PSAFlag	= false;
		private boolean		   tenantPartitioningFlag = false;

	// a name of country 
	private String country = null;
	// a name of language
	private String language = null;
	// a name of country for locale
	private String localeCountry = null;
	// a name of language for locale
	private String localeLanguage = null;

	// The country flag
	private boolean isCountryChanged = false;
	private boolean isFirstTimeThrough = false;

	// Error Message that is set when a required/optional feature is not enabled.
	private StringBuffer missingFeatErrMsg = null;

	// Missing feature object creation. This will hold the list of missing "required" and/or "optional" features
	private StringBuffer requiredMissingFeatures = null;
	private StringBuffer optionalMissingFeatures = null;

	// The choice sent at the end: "0", or "7"/"8" when licensed features are missing
	private String choice = "0";

	// Missing feature flags
	private boolean requiredFeaturesAreMissing = false;
	private boolean optionalFeaturesAreMissing = false;
	private boolean missingPrivateNetworking = false;

	// ERRORcode
	private final int ERROR = -1;
	private final int SUCCESS = 0;

	/**
	 * Constructors/Destructors
	 */
	public CountryProgress() {

	}

	/**
	 * Saves the selected country and language, checks the country specific
	 * licensed features and configures node name, terminal parameters, toll list,
	 * COR and dialplan parameters, then saves the translation.
	 */
	public String process(SessionManager sessMgr,HttpServletRequest req, Context vCtx) {
		this.sessMgr = sessMgr;

		try {

			// On an init failure, process() returns null without setting an error or redirecting.
			if(initializeProgressPage(vCtx, req) == ERROR) {
				return null;
			}

			// If the new country is different from the old one, remove the telephony configuration.
			if(isCountryChanged) {
				// Must run before the default values are read and the new country's settings are
				// applied.
				TelephonyTranslationMgr translationMgr =  new TelephonyTranslationMgr(sessMgr, this);
				translationMgr.removeConfiguration();
			}

			// Platform defaults are read only on the first pass. Later passes reuse
			// telephonyPlatformDefaultCOR and telephonyPlatformDefaultCOS stored then, and
			// configureCOR reads the COR one.
			if(isFirstTimeThrough) {
				getDefaultPlatformValues();
				
				cleanupAAR();
			}

			// Check Country specific system parameter optional flag at this point
			getConfigurationFlag();

			// Must follow getConfigurationFlag(), because every check reads the flags that call
			// fills.
			checkCountrySpecificSysParamOpt();

			configureNodeName();

			configureTerminalParameters();

			configureTollList();

			configureCOR();

			// set the Dialplan parameter (extension format)
			setDialplanParameters();

			// Now save the whole translation and go back to the main page.
			saveTranslation();

		} catch(TelephonyException teleExc) {
			sessMgr.setLastError(teleExc.getErrorID());
			sessMgr.setLastErrorData(teleExc.getErrorMsg());
			// The error id and message are stored in the session before the redirect, so the
			// target page can show them.
			redirect("5");
			return null;
		}

		// Indicate end of building translation to the WizMgr client
		output(stringFactory.get(OUTPUT_MSG_CONFIG_FINISH));
		// redirect to root, or to the licensed features page
		redirect(choice);
		// Skipped when a TelephonyException leads to redirect("5"). telephonyGetDefaultValue then
		// stays unset and the next visit runs as the first time again.
		updatePersistentDataAfterConfiguration();
		updatePageStatusToSessMgr();

		return null;
	}





	/**
	 * Initialize progress page
	 */
	private int initializeProgressPage(Context vCtx, HttpServletRequest req) throws TelephonyException {
		logger = sessMgr.getLogger();

		stringFactory = sessMgr.getStringFactory();

		setTitle(TITLE);

		// Get the superclass ProgressBase to handle its init chores
		if (!init(sessMgr, vCtx))
			return ERROR;


		// Indicate progress bar object that we are starting to building translation.
		output(stringFactory.get(OUTPUT_MSG_CONFIG_COUNTRY_START));
		sleep(1);

		country = sessMgr.getPostParameter("telephonyCountryName");

		language = sessMgr.getPostParameter("telephonyLanguageName");

		logger.debug(this, "country:" + country + " language:" + language);

		// telephonyGetDefaultValue becomes "true" only in updatePersistentDataAfterConfiguration,
		// after a fully completed run. Until then every visit counts as the first time and resets
		// the persistent vectors.
		String temp = sessMgr.getAttribute("telephonyGetDefaultValue");

		if(temp != null && temp.equals("true")) {
			isFirstTimeThrough = false;
		} else {
			isFirstTimeThrough = true;
			updatePersistentObjectFirstThrough();
		}

		updatePersistentData();

		try {
			Locale locale = (Locale) sessMgr.getPersistentObject("telephonyLocale");
			// Reads back the locale stored by updatePersistentData just above. The bundle
			// therefore follows the selected country, not the posted language name.
			telephonyParamFactory = new ParameterFactory("AIWTelephonyBundle", locale, logger);
		} catch (Exception e) {
			logger.error(this, "Failed to get the persistent LOCALE object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());	            	
		} 

		return SUCCESS;
	}

	/**
	 * Save data to the session.
	 * When not the 1st time through, set the country changed flag if the country differs
	 * from the saved one or the flag was already set.
	 * @throws TelephonyException
	 */
	private void updatePersistentData() throws TelephonyException {

		// get a current country name
		String oldCountry = sessMgr.getAttribute("telephonyCountryName");
		// get a current language name
		String oldLanguage = sessMgr.getAttribute("telephonyLanguageName");
		// get a country change flag
		String countryChanged = sessMgr.getAttribute("telephonyCountryChanged");

		// If it's 1st time through the country page, set countryChange flag to 'n'
		if(isFirstTimeThrough) {
			// On the first pass the country is never treated as changed, so removeConfiguration()
			// is not run.
			sessMgr.setAttribute("telephonyCountryChanged", "n");
		}
		// In case of revisited the country page after have visited the Review a Plan page, then user made a 
		// change to one of following 3 pages, at least one of 3 values will be different.
		// if so, set country changed flag even if a new country name is same the old country name, 
		// because user want to get the default values of feature flags.
		else if (!oldCountry.equals(country) || countryChanged.equals("y")) {
			// Only reached on later passes. Both telephonyCountryName and telephonyCountryChanged
			// were stored on an earlier pass, because telephonyGetDefaultValue is set only after
			// both. Once "y", the flag stays "y" until a completed run resets it, even if the user
			// picks the old country again.
			sessMgr.setAttribute("telephonyCountryChanged", "y");
			isCountryChanged = true;
		}

		updateLocale();

		// Stored as the string "true" or "false", not as the raw "y"/"n" field value.
		String udpFeature = getUDPfeatureValue();
		sessMgr.setAttribute("telephonyUDPEnable" , udpFeature);
		sessMgr.setAttribute("telephonyCountryName", country);
		sessMgr.setAttribute("telephonyLanguageName", language);
		sessMgr.setAttribute("telephonyLocaleCountry", localeCountry);
		sessMgr.setAttribute("telephonyLocaleLanguage", localeLanguage);

		try {
			// The Locale constructor throws NullPointerException if either part is null. A country
			// not matched in updateLocale leaves both null on a new instance, and this is reported
			// as 24043.
			Locale localeData = new Locale(localeLanguage, localeCountry);
			logger.debug(this, "localeCountry = " + localeData.getCountry() + " "
					+  "localeLanguage = " + localeData.getLanguage());
			sessMgr.storePersistentObject("telephonyLocale", localeData);
		} catch (Exception e) {
			logger.error(this, "Failed to save the LOCALE persistent object");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}

	/**
	 * Get the value of UDP feature from System Customer Optional Feature.
	 * @return "true" if Uniform Dialing Plan is enabled, otherwise "false"
	 * @throws TelephonyException 
	 */
	private String getUDPfeatureValue() throws TelephonyException {
		sysCustOpt = null;

		try {
			sysCustOpt = (SysCustOptionsInterface)
					sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		try {
			sysCustOpt.display();
		} catch (OssiAdminException e) {
			logger.error(this, "Failed to display System customer option");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}
		try {
			String udp = sysCustOpt.getUniformDialingPlan();
			if(!udp.equals("y")) {
				return "false";
			}else {
				return "true";
			}
		} catch (OssiNullPointerException e) {
			logger.error(this, "Failed to get UDP field value.");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}
	}

	/**
	 * Runs only after a successful save. It sets the flags the next visit uses to decide whether
	 * this is the first time and whether the country changed.
	 */
	private void updatePersistentDataAfterConfiguration() {
		// if country changed, specify the default file is used as a input
		if(isCountryChanged) {
			sessMgr.setAttribute("telephonyImportFileName", "true");
		}
		// Must be computed before telephonyCountryChanged is reset to "n" below, since
		// getDisplayCautionFlag reads it.
		String needToDisplay = getDisplayCautionFlag();
		sessMgr.setAttribute("telephonyTemplateDisplayCaution", needToDisplay);

		// if need to display Caution, change the property file type to the default.
		if(needToDisplay.equals("y")) {
			// When the caution is shown, the template source falls back to "default" even if
			// "custom" was chosen.
			sessMgr.setAttribute("telephonyTemplatePropertyFileType", "default");
		}
		// After Saving the whole translation, set the country change flag to 'n'
		// so that when user visit the Country page again, use the default value if user doesn't change the country name.
		sessMgr.setAttribute("telephonyCountryChanged", "n");
		// Marks configuration as done, so the next visit takes the not-first-time branch of
		// updatePersistentData.
		sessMgr.setAttribute("telephonyGetDefaultValue", "true");
	}

	/**
	 * Returns "n" when never set. Once "y" it stays "y". Otherwise it gives "y" only when the
	 * template type is "custom" and the country changed flag is "y".
	 */
	private String getDisplayCautionFlag() {
		String needToDisplay = sessMgr.getAttribute("telephonyTemplateDisplayCaution");

		// In case of 1st time, needToDisplay will be null.
		if(needToDisplay == null) {
			return "n";
		}

		if(needToDisplay.equals("y")) {
			return "y";
		}
		// Not 1st time
		String propertyFile = sessMgr.getAttribute("telephonyTemplatePropertyFileType");
		if(propertyFile != null && propertyFile.equals("custom")) {
			String isCountryChanged = sessMgr.getAttribute("telephonyCountryChanged");
			if(isCountryChanged.equals("y")) {
				return "y";
			} else {
				return "n";
			}
		}
		return "n";
	}

	/*
	 *  On the 1st time through, initialize the persistent extension range, hunt group,
	 *  coverage path, COR and subscriber objects with empty vectors.
	 */
	private void updatePersistentObjectFirstThrough() throws TelephonyException {
		// Per Session Persistent Object which counts the number of extension ranges in the system  on the Station page.
		// On the try to continue page, need to check whether existing extension is in the range specified on this page.

		try {
			// The all-extension range is kept if one already exists. Every other object listed
			// below is always replaced with an empty Vector.
			Vector extensionVector = (Vector) sessMgr.getPersistentObject("telephonyAllExtensionRange");
			// No extensionVector saved
			if(extensionVector == null) {
				sessMgr.storePersistentObject("telephonyAllExtensionRange", new Vector());
			}
			// Reset the remaining persistent objects
			sessMgr.storePersistentObject("telephonyPrivateExtensionRange", new Vector());
			sessMgr.storePersistentObject("telephonyStationExtensionRange", new Vector());

			sessMgr.storePersistentObject("telephonyConfiguredHuntGroup", new Vector());
			sessMgr.storePersistentObject("telephonyConfiguredCoveragePath", new Vector());
			sessMgr.storePersistentObject("telephonyConfiguredCOR", new Vector());
			sessMgr.storePersistentObject("telephonyHuntGroupMember", new Vector());
			sessMgr.storePersistentObject("telephonyCHIAsubscriber", new Vector());        			
		} catch (Exception e) {
			logger.error(this, "Failed to save the persistent object (first time)");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		} 
	}

	/**
	 * Get a country and language locale based on the selected country.
	 */
	private void updateLocale() throws TelephonyException {
		// Maps the page's display name to ISO codes. The posted language is ignored here; for
		// example "Mexico" gives es/MX. localeCountry also selects the Toll and COR classes by
		// name.
		if(country.equals(FRANCE)) {
			localeCountry = Locale.FRANCE.getCountry();
			localeLanguage = Locale.FRENCH.getLanguage();
		} else if(country.equals(JAPAN)) {
			localeCountry =Locale.JAPAN.getCountry();
			localeLanguage = Locale.JAPANESE.getLanguage();
		} else if(country.equals(UK)) {
			localeCountry =Locale.UK.getCountry();
			localeLanguage = Locale.ENGLISH.getLanguage();
		} else if(country.equals(AUSTRALIA)) {
			Locale localeData = new Locale("en", "AU");
			localeCountry = localeData.getCountry();
			localeLanguage = localeData.getLanguage();
		} else if(country.equals(MEXICO)) {
			Locale localeData = new Locale("es", "MX");
			localeCountry = localeData.getCountry();
			localeLanguage = localeData.getLanguage();
		} else if(country.equals(BRAZIL)) {
			Locale localeData = new Locale("pt", "BR");
			localeCountry = localeData.getCountry();
			localeLanguage = localeData.getLanguage();
		} else if(country.equals(GERMANY)) {
			Locale localeData = new Locale("de", "DE");
			localeCountry = localeData.getCountry();
			localeLanguage = localeData.getLanguage();
		} else if(country.equals(ITALY)) {
			Locale localeData = new Locale("it", "IT");
			localeCountry = localeData.getCountry();
			localeLanguage = localeData.getLanguage();
		} else if(country.equals(RUSSIA)) {
			Locale localeData = new Locale("ru", "RU");
			localeCountry = localeData.getCountry();
			localeLanguage = localeData.getLanguage();
		} else if(country.equals(SPAIN)) {
			Locale localeData = new Locale("es", "ES");
			localeCountry = localeData.getCountry();
			localeLanguage = localeData.getLanguage();
		} else if(country.equals(US)) {
		Locale localeData = new Locale("en", "US");
		localeCountry = Locale.US.getCountry();
		localeLanguage = Locale.ENGLISH.getLanguage();
		} else {
			// do nothing.
		}
	}

	/**
	 * Called only on the first pass, after any old configuration has been removed.
	 */
	private void getDefaultPlatformValues() throws TelephonyException {

		logger.debug(this, "Going to get the default value");
		getCORDefaultPlatformValues();
		getCOSDefaultPlatformValues();
	}

	/*
	 * get default values from the switch and save them to the persistent object.
	 */
	private void getCORDefaultPlatformValues() throws TelephonyException {

		CORInterface cor = null;

		try {
			cor = (CORInterface)sessMgr.getInterfaceFactory().createAdminInterface("COR");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		try {

			CORConfigData data = CORConfigImpl.getDefaultPlatformValues(cor);
			sessMgr.storePersistentObject("telephonyPlatformDefaultCOR", data);
		} catch (Exception e) {
			logger.error(this, "Failed to save a COR default persistent object.");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}

	/*
	 * get default values from the switch and save them to the persistent object.
	 */
	private void getCOSDefaultPlatformValues() throws TelephonyException {
		COSInterface cos = null;
		SysCustOptionsInterface sysCustOptionsImpl;
		try {

			cos = (COSInterface)sessMgr.getInterfaceFactory().createAdminInterface("COS");

			sysCustOptionsImpl = null;

		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}



		try {
			// Acquire the System Customer Option interface
			sysCustOptionsImpl = (SysCustOptionsInterface) sessMgr.getInterfaceFactory()
					.createAdminInterface("SysCustOptions");
		} catch (Exception e) {
			// A failure here is only logged. sysCustOptionsImpl stays null and COSConfigImpl
			// receives null.
			sessMgr
			.getLogger()
			.error(
					this,
					"SessionManager.getInterfaceFactory()" +
			".createAdminInterface(SysCustOptions) Failed");
		}

		try {

			Vector data = COSConfigImpl.getDefaultPlatformValues(cos, sysCustOptionsImpl);
			sessMgr.storePersistentObject("telephonyPlatformDefaultCOS", data);
		} catch (Exception e) {
			logger.error(this, "Failed to save a COS default persistent object.");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}


	/**
	 * Method to cleanup the AAR Analysis table of any existing digits that may have come down in the template.
	 */
	private void cleanupAAR()  throws TelephonyException 
	{

		logger.debug(this, "Cleanup AAR");

		// The outer loop exists because one display covers at most MAX_AAR_ANALYSIS_ENTRIES
		// indices. When all 30 return data, it runs again with a new interface and a new display.
		// It ends only when an index has no entry or the display fails.
		boolean complete = false;


		while(!complete)
		{

			AARAnalysisInterface aarAnalysisImpl = null;

			try
			{
				aarAnalysisImpl = (AARAnalysisInterface) sessMgr.getInterfaceFactory().
						createAdminInterface("AARAnalysis");
			}
			catch(IOException e)
			{
				logger.error(this, "Failed open connection to OSSI");
				throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
			}

			// start at the head of the analysis chain
			aarAnalysisImpl.setAARArgument("0");
			// Display the current AAR Analysis Table
			try
			{
				aarAnalysisImpl.display();
			}
			catch(OssiAdminException e)
			{
				logger.info(this, "No aar data.");
				// A failed display counts as an empty table, so cleanup ends quietly and no
				// TelephonyException is raised.
				return;
			}	   	
			// Loop thru the number of Lookup entries, 
			//a. Issue getAARAnalysis() to make sure there is data in the Analysis table that meets
			//the refresh criteria,
			//b. Assign blanks to the Analysis lookup entry.
			int index = 1;
			while ( (index <= MAX_AAR_ANALYSIS_ENTRIES) ) {

				// Get Nth Entry
				try {
					// The returned entry is ignored; this call only checks whether index N exists.
					// An OssiNullPointerException here is the normal end-of-table signal.
					aarAnalysisImpl.getAARAnalysisData(index);
				} catch (com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException e) {
					logger.info(this, "Caught Expected Exception - Parsing AAR Analysis Entries");
					// Setting complete still lets change() below run once, so entries blanked
					// before the missing index are submitted.
					complete = true;
					break;
				}	

				// Set lookup to blanks
				aarAnalysisImpl.setAARAnalysisData(index, new AARAnalysisData(" ", 1, 1, " ", " " , " "));		    			
				++index;
			}


			// Perform the change to analysis table; repeat while every entry was filled
			try
			{
				// Runs after every inner pass, whether it stopped at index 31 or at a missing
				// entry. A failure here is reported as 24047.
				aarAnalysisImpl.change();
			}
			catch(OssiAdminException e)
			{
				logger.error(this, "Failed to clean up aar analysis");
				throw new TelephonyException(TelephonyResultCode.CHANGE_AAR_ERROR, e.getMessage());
			}
		}
	}


	/*
	 * Configure a Audix Node Name of COS validation
	 */
	private void configureNodeName() throws TelephonyException {
		NodeNamesAudixMsaInterface nodeName = null;
		NodeNameAudixConfigImpl nodeNameAudixConfigImpl = null; 
		try {
			nodeName = (NodeNamesAudixMsaInterface) sessMgr.getInterfaceFactory().createAdminInterface("NodeNamesAudixMsa");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");	
			throw new TelephonyException (TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		} 

		// create the node name configurator
		nodeNameAudixConfigImpl = new NodeNameAudixConfigImpl(telephonyParamFactory, nodeName, logger);

		nodeNameAudixConfigImpl.config();

	}

	/*
	 * Configure Terminal Parameter
	 */
	private void configureTerminalParameters() throws TelephonyException {

		TerminalParametersInterface terminalParameters = null;


		// acquires the default country TMU object	
		try {
			terminalParameters = (TerminalParametersInterface) sessMgr.getInterfaceFactory().createAdminInterface("TerminalParameters");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException (TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		} 

		// create the terminal parameter configurator
		TerminalParamConfigImpl termParamConfigImpl = new TerminalParamConfigImpl(telephonyParamFactory, terminalParameters, logger);


		// configures the TMU 
		termParamConfigImpl.config();

	}

	/*
	 * Configure Toll List
	 */

	private void configureTollList() throws TelephonyException {

		TollInterface toll = null;

		TollConfigInterface tollConfigImpl = null;
		// acquires the Toll Admin Interface
		try {
			toll = (TollInterface)sessMgr.getInterfaceFactory().createAdminInterface("Toll");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		// creates a class of TollConfig + Locale Country e.g. (TollConfigImplUS)
		try {
			// Class name is the base name plus the ISO country code. "United Kingdom" gives GB,
			// which loads TollConfigImplGB. A missing class is reported as 24045.
			Class tollClass = Class.forName("com.jaltatia.si.aiw.telephony.TollConfigImpl" + localeCountry);
			Class[] parameterTypes = {
					Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface"),
					Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")
			};

			// The class must declare a public constructor with exactly these parameter types in
			// this order, or getConstructor throws NoSuchMethodException.
			Constructor constructor = tollClass.getConstructor(parameterTypes);

			Object[] parameter = { telephonyParamFactory, toll, logger };

			tollConfigImpl = (TollConfigInterface)constructor.newInstance(parameter);
		} catch (Exception e) {
			logger.error(this, "Failed to create a Toll class. " + e);
			throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
		}
		tollConfigImpl.config();
	}

	/*
	 * Configure Class Of Restriction
	 */

	private void configureCOR() throws TelephonyException {
		CORInterface cor = null;
		CORConfigInterface corConfigImpl = null;
		Vector configuredCOR = null;
		CORConfigData defaultCOR = null;
		sysCustOpt = null;
		try {
			configuredCOR = (Vector) sessMgr.getPersistentObject("telephonyConfiguredCOR");
			// defaultCOR was stored by getCORDefaultPlatformValues on the first pass; later passes
			// reuse that object.
			defaultCOR = (CORConfigData) sessMgr.getPersistentObject("telephonyPlatformDefaultCOR");
		} catch (Exception e) {
			logger.error(this, "Failed to get the persistent COR object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		} 
		// acquires the COR and SysCustOptions objects

		try {
			cor = (CORInterface)sessMgr.getInterfaceFactory().createAdminInterface("COR");
			sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().createAdminInterface("SysCustOptions");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		// creates a class of CORConfigImpl + Locale Country e.g. (CORConfigImplUS)
		try {
			// Same rule as for Toll: CORConfigImpl plus the ISO code, with a public six-argument
			// constructor matching parameterTypes exactly.
			Class corClass = Class.forName("com.jaltatia.si.aiw.telephony.CORConfigImpl" + localeCountry);
			Class[] parameterTypes = {
					Class.forName("com.jaltatia.si.aiw.infrastructure.ParameterFactory"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.CORInterface"),
					Class.forName("com.jaltatia.si.aiw.interfaceObjects.ossi.SysCustOptionsInterface"),
					Class.forName("java.util.Vector"),
					Class.forName("com.jaltatia.si.aiw.telephony.CORConfigData"),
					Class.forName("com.jaltatia.si.aiw.util.log.AiwLogWriter")
			};

			Constructor constructor = corClass.getConstructor(parameterTypes);

			Object[] parameter = { telephonyParamFactory, cor, sysCustOpt, configuredCOR, defaultCOR, logger };

			corConfigImpl = (CORConfigInterface)constructor.newInstance(parameter);
		} catch (Exception e) {
			logger.error(this, "Failed to create a COR class. " + e);
			throw new TelephonyException(TelephonyResultCode.GET_CONFIG_OBJ_ERROR, e.getMessage());
		}
		corConfigImpl.config();

		// save back the persistent COR object
		try {
			// The same Vector handed to the configurator is stored back under its key after
			// config().
			sessMgr.storePersistentObject("telephonyConfiguredCOR", configuredCOR);
		} catch (Exception e) {
			logger.error(this, "Failed to save the COR persistent object");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}


	/*
	 * Total procedures to complete when save to a translation are:
	 * 1. save a translation
	 **/
	private void saveTranslation() throws TelephonyException {

		logger.debug(this, "Going to save translation");

		// SAVE THE TRANSLATION
		// Create the Server interface to issue a save trans command
		ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory().createServerInterface("Server");
		// A null interface and a false saveTrans() both give error 24010.
		if (svrIf == null)
		{
			// Failed to get the Server interface
			// display an error message and return
			logger.error(this, "Failed to save a translation");
			throw new TelephonyException (TelephonyResultCode.SAVE_TRANSLATION_ERROR);
		}
		else
		{
			// Make the save translation call on the Server interface
			if (!svrIf.saveTrans())
			{
				// Failed to save the translation
				// display an error message and return
				logger.error(this, "Failed to save a translation");
				throw new TelephonyException (TelephonyResultCode.SAVE_TRANSLATION_ERROR);
			}
		}
	}


	/**
	 * Marks this page as substep status 2. The session is saved in the finally block even if
	 * setting the status fails. Either failure is only logged and does not affect process().
	 */
	private void updatePageStatusToSessMgr() {

		try {
			sessMgr.setSubstepStatus(PAGE_NAME, SessionManager.COMPLETE);
		} catch (Exception e) {
			logger.error(this, e);
		} finally {
			try {
				sessMgr.save();
			} catch (SessionIOException e) {
				logger.error(this, "Failed to save session step.");
			}
		}
	}

	/**
	 * Method to configure Extension Format
	 * 
	 * The fields to be changed are:
	 * 		6-Digit Extension Display Format
	 * 		7-Digit Extension Display Format
	 * 
	 * The fields will be changed based on the country:
	 * * 		Country /  Format  /  Example
	 * 		=========================================
	 * 		Italy  /  xxxxxx  /  511632
	 * 		Non-Italy /  xx.xx.xx  /  51.16.32
	 *
	 */
	private void setDialplanParameters() throws TelephonyException
	{

		// acquires the destination Dialplan Parameters object	
		dialPlanParameters = null;

		try {
			dialPlanParameters = (DialplanParametersInterface)sessMgr.getInterfaceFactory().
					createAdminInterface("DialplanParameters");
		} catch (IOException e) { 
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		// Get Current 6 and 7 Submit Extension Field Values
		try
		{
			dialPlanParameters.display();
		}
		catch(OssiAdminException e)
		{
			logger.error(this, "Failed to display 6 & 7 digit Extension Display Dialplan Parameters.");
			throw new TelephonyException(TelephonyResultCode.DIALPLAN_EXTENSION_DISPLAY, e.getMessage());
		}

		//	Assign 6 Digit Extension Display field
		try
		{

			// Italy gets plain digits. Elsewhere a 7-digit extension 5116320 is shown as 511-6320
			// and a 6-digit one as 51.16.32.
			if(country.equals(ITALY))
			{
				logger.debug(this, "ITALY: setting 6 digit Extension Display Dialplan Parameters to " + "xxxxxx");
				dialPlanParameters.set6DigitExtDispFormat("xxxxxx");
				dialPlanParameters.set7DigitExtDispFormat("xxxxxxx");
			} 
			else
			{
				logger.debug(this, "NOT ITALY: setting 6 digit Extension Display Dialplan Parameters to " + "xx.xx.xx");
				dialPlanParameters.set6DigitExtDispFormat("xx.xx.xx");
				dialPlanParameters.set7DigitExtDispFormat("xxx-xxxx");
			}

		}
		catch(Exception e)
		{
			logger.error(this, "Failed to set 6 & 7 digit Extension Display Dialplan Parameters.");
			throw new TelephonyException (TelephonyResultCode.DIALPLAN_EXTENSION_DISPLAY, e.getMessage());
		}

		//Perform the change to Dialplan table
		try
		{
			dialPlanParameters.change();
		}
		catch(OssiAdminException e)
		{
			logger.error(this, "Failed to change 6 & 7 digit Extension Display Dialplan Parameters.");
			throw new TelephonyException (TelephonyResultCode.DIALPLAN_EXTENSION_DISPLAY, e.getMessage());
		}
	}


	/**
	 * Checks the licensed features each country needs, then builds the HTML warning and picks the
	 * redirect. All accumulators are rebuilt on each call.
	 */
	private void checkCountrySpecificSysParamOpt() throws TelephonyException {
		String self =  "checkCountrySpecificSysParamOpt():" ;

		requiredFeaturesAreMissing = false;
		optionalFeaturesAreMissing = false;

		// Missing feature object creation. This will hold the list of missing "required" and/or "optional" features
		missingFeatErrMsg = new StringBuffer();
		requiredMissingFeatures = new StringBuffer();
		optionalMissingFeatures = new StringBuffer();

		checkPrivateNetworking(false);

		// Tenant Partitioning is the only required feature, and only for Australia and Germany.
		// Every listed country checks TTI. An unlisted country checks only Private Networking.
		if(country.equals(AUSTRALIA)) {
			checkPSA(false);
			checkTenantPartitioning(true);		
			checkTTI(false);
		}
		if(country.equals(BRAZIL)) {
			checkEnhancedEC500(false);
			checkTTI(false);
		}
		if(country.equals(FRANCE)) {
			checkExtendedCoverageFwdAdmin(false);
			checkTTI(false);
		}
		if(country.equals(GERMANY)) {
			checkPSA(false);
			checkTenantPartitioning(true);		
			checkExtendedCoverageFwdAdmin(false);
			checkEnhancedEC500(false);
			checkTTI(false);
			checkEnhancedConferencing(false);
			checkPostedMessages(false);
			checkACD(false);
		}
		if(country.equals(JAPAN)) {
			checkTTI(false);
		}
		if(country.equals(ITALY)) {
			checkEnhancedEC500(false);
			checkTTI(false);
		}
		if(country.equals(RUSSIA)) {
			checkTTI(false);
		}
		if(country.equals(SPAIN)) {
			checkTTI(false);
		}
		if(country.equals(MEXICO)) {
			checkExtendedCoverageFwdAdmin(false);
			checkEnhancedEC500(false);
			checkTTI(false);
		}
		if(country.equals(UK)) {
			checkExtendedCoverageFwdAdmin(false);
			checkTTI(false);
		}
		if(country.equals(US)) {
			checkPSA(false);
			checkExtendedCoverageFwdAdmin(false);
			checkEnhancedEC500(false);
			checkTTI(false);
		}

		// The last error is always overwritten here: 24457 when a required feature is missing,
		// otherwise 24458, even when nothing is missing.
		if(requiredFeaturesAreMissing) {
			sessMgr.setLastError(TelephonyResultCode.REQUIRED_FEATURES);
			// Read Error Msg for Feature(s) missing
			missingFeatErrMsg.append("<BR>" + LICENSE_REQUIRED_MSG);
			missingFeatErrMsg.append(requiredMissingFeatures);
		} else {
			sessMgr.setLastError(TelephonyResultCode.OPTIONAL_FEATURES);
		}

		if(optionalFeaturesAreMissing) {

			// With Tenant Partitioning and TTI both missing, the text is "<BR>" + required message
			// + "<BR>-> Tenant Partitioning " + "<BR><BR>" + FAC message + "<BR>--> TTI ".
			missingFeatErrMsg.append("<BR><BR>" + LICENSE_FAC_DEPENDENT_MSG);
			missingFeatErrMsg.append(optionalMissingFeatures);
		}

		if(missingPrivateNetworking) {

			missingFeatErrMsg.append("<BR><BR>" + LICENSE_PRIVATE_NETWORKING_MSG);

		}

		// The choice "7" or "8" is sent when the configuration has ended (a page has one
		// redirect). "7" wins over "8" whenever a required feature is missing.
		if(requiredFeaturesAreMissing || optionalFeaturesAreMissing || missingPrivateNetworking) {
			sessMgr.setLastErrorData( missingFeatErrMsg.toString());
			if(requiredFeaturesAreMissing) {
				choice = "7";
			} else {
				choice = "8";
			}
		}
	}


	/**
	 * Required entries get the "-> " prefix and are logged as errors. Optional entries get "--> "
	 * and are logged as warnings. Each sets the matching missing flag used by
	 * checkCountrySpecificSysParamOpt.
	 */
	private void setMessage(boolean requiredFeature, String msg) {

		if(requiredFeature) {
			requiredMissingFeatures.append("<BR>" + "-> " + msg);
			requiredFeaturesAreMissing = true;
			logger.error(this, msg);
		} else {
			optionalMissingFeatures.append("<BR>" + "--> " + msg);
			optionalFeaturesAreMissing = true;
			logger.warning(this, msg);
		}

	}

	/**
	 * Same pattern for every check: the start message is always sent. The end message is sent only
	 * when the flag is set; otherwise the feature name goes to setMessage.
	 */
	private void checkTenantPartitioning(boolean requiredFeature) {
		String self =  "checkTenantPartitioning():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_TP_START));

		if ( tenantPartitioningFlag )
		{
			logger.info(this, self + "Tenant Partitioning");
			output(stringFactory.get(OUTPUT_MSG_CHECK_TP_END));
		}
		else
		{
			String msg = "Tenant Partitioning ";
			setMessage(requiredFeature, msg);
		}
	}

	private void checkExtendedCoverageFwdAdmin(boolean requiredFeature) {
		String self =  "checkExtendedCoverageFwdAdmin():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_EXT_CVRG_START));

		if ( extendedCvgFwdAdmFlag )
		{
			logger.info(this, self + "Extended Coverage/Fwd Admin feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_EXT_CVRG_END));
		}
		else
		{
			String msg = "Extended Coverage/Fwd Admin ";
			setMessage(requiredFeature, msg);

		}
	}

	private void checkEnhancedEC500(boolean requiredFeature) {
		String self =  "checkEnhancedEC500():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_ENH_EC500_START));

		if ( enhancedEC500ActFlag )
		{
			logger.info(this, self + "Enhanced EC500 feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_ENH_EC500_END));
		}
		else
		{
			String msg = "Enhanced EC500 ";
			setMessage(requiredFeature, msg);			
		}
	}

	private void checkTTI(boolean requiredFeature) {
		String self =  "checkTTI():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_TTI_START));

		if ( ttiFlag )
		{
			logger.info(this, self + "TTI feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_TTI_END));
		}
		else
		{
			String msg = "TTI ";
			setMessage(requiredFeature, msg);		
		}
	}

	/**
	 * Never goes through setMessage, whatever the argument. A missing Private Networking gets its
	 * own message and leads to redirect "8" unless a required feature is also missing.
	 */
	private void checkPrivateNetworking(boolean requiredFeature) {
		String self =  "checkPrivateNetworking():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_PN_START));

		if ( privateNetworkingFlag )
		{
			logger.info(this, self + "Private Networking feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_PN_END));			
		}
		else
		{
			missingPrivateNetworking = true;
		}
	}

	private void checkEnhancedConferencing(boolean requiredFeature) {
		String self =  "checkEnhancedConferencing():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_ENH_CONF_START));

		if ( enhancedConferencingFlag )
		{
			logger.info(this, self + "Enhanced Conferencing feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_ENH_CONF_END));
		}
		else
		{
			String msg = "Enhanced Conferencing ";
			setMessage(requiredFeature, msg);		
		}
	}

	private void checkPostedMessages(boolean requiredFeature) {
		String self =  "checkPostedMessages():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_POSTED_MSGS_START));

		if ( postedMessagesFlag )
		{
			logger.info(this, self + "Posted Messages feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_POSTED_MSGS_END));
		}
		else
		{
			String msg = "Posted Messages ";
			setMessage(requiredFeature, msg);		
		}
	}


	private void checkACD(boolean requiredFeature) {
		String self =  "checkACD():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_ACD_START));

		if ( ACDFlag )
		{
			logger.info(this, self + "ACD feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_ACD_END));
		}
		else
		{
			String msg = "ACD ";
			setMessage(requiredFeature, msg);		
		}
	}


	private void checkPSA(boolean requiredFeature) {
		String self =  "checkPSA():" ;

		output(stringFactory.get(OUTPUT_MSG_CHECK_PSA_START));

		if ( PSAFlag )
		{
			logger.info(this, self + "PSA feature is enabled.");
			output(stringFactory.get(OUTPUT_MSG_CHECK_PSA_END));
		}
		else
		{
			String msg = "PSA ";
			setMessage(requiredFeature, msg);
		}
	}

	// OSSI access:  SysCustOptions
	/**
	 * Method to check the configuration flag for licensable feature
	 * 
	 * ars Flag
	 * enhancedEC500ActFlag Flag
	 * extendedCvgFwdAdmFlag Flag
	 * ttiFlag Flag
	 * privateNetworkingFlag Flag
	 * enhancedConferencingFlag Flag
	 * postedMessagesFlag Flag
	 * ACDFlag Flag
	 * PSAFlag Flag
	 * tenantPartitioningFlag Flag
	 * 
	 * @throws TelephonyException
	 */
	protected void getConfigurationFlag() throws TelephonyException {
		String self =  "getConfigurationFlag():" ;
		sysCustOpt = null;

		try {

			// acquires the destination SysCustOptions object	
			sysCustOpt = (SysCustOptionsInterface)sessMgr.getInterfaceFactory().
					createAdminInterface("SysCustOptions");

		} catch (IOException e) { 
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		try {
			sysCustOpt.display();
		} catch (OssiAdminException e) {
			logger.error(this, self + "Failed to display System customer option");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}

		try{
			// These getters return booleans and are assigned outright.
			privateNetworkingFlag	= sysCustOpt.getPrivateNetworking();
			enhancedConferencingFlag	= sysCustOpt.getEnhancedConferencing();
			postedMessagesFlag	= sysCustOpt.getPostedMessages();
			ACDFlag	= sysCustOpt.getACD();
			PSAFlag	= sysCustOpt.getPSA();
			tenantPartitioningFlag = sysCustOpt.getTenantPartitioning();

			logger.info(this, self + "privateNetworkingFlag='" + privateNetworkingFlag + "'.");
			logger.info(this, self + "enhancedConferencingFlag='" + enhancedConferencingFlag + "'.");
			logger.info(this, self + "postedMessagesFlag='" + postedMessagesFlag + "'.");
			logger.info(this, self + "ACDFlag='" + ACDFlag + "'.");
			logger.info(this, self + "PSAFlag='" + PSAFlag + "'.");
			logger.info(this, self + "tenantPartitioningFlag='" + tenantPartitioningFlag + "'.");

			// Get the field values from SysCustOptions
			String ars = sysCustOpt.getArs();
			String extendedCvgFwdAdm = sysCustOpt.getExtendedCvg();
			String enhancedEC500 = sysCustOpt.getEnhancedEC500();
			String tti = sysCustOpt.getTTI();

			// Only an exact "y" raises a flag; any other value leaves it unchanged. These four
			// flags are only ever raised here, never lowered.
			if (ars.equals("y")) {
				arsFlag = true; 
			}
			logger.info(this,self + "arsFlag='" + arsFlag + "'.");

			if ( extendedCvgFwdAdm.equals("y") ) {
				extendedCvgFwdAdmFlag = true;
			}
			logger.info(this,"extendedCvgFwdAdmFlag='" + extendedCvgFwdAdmFlag + "'.");

			if ( enhancedEC500.equals("y") ) {
				enhancedEC500ActFlag = true ;
			}
			logger.info(this, self + "enhancedEC500ActFlag='" + enhancedEC500ActFlag+ "'.");

			if ( tti.equals("y") ) {
				ttiFlag = true ;
			}
			logger.info(this, self + "ttiFlag='"+ ttiFlag + "'.");
		} catch(OssiNullPointerException e) {
			logger.error(this, self + "Failed to get field value");
			throw new TelephonyException(TelephonyResultCode.SYS_CUST_OPT_ERROR, e.getMessage());
		}
	}
}
