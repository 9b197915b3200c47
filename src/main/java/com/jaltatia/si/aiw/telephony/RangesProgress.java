/*
 * Runs the extension range step as a progress page: it reads numbered range rows from the posted
 * form and applies them to the switch through OSSI admin interfaces. process follows a fixed
 * order: initialize the page and locale, decide whether the ranges differ from the stored ones,
 * store the new ranges, and on a change remove IP route settings, hunt group members, trunk
 * destinations (Japan and Australia only) and stations, then validate and write the dial plan. The
 * range vectors and locale are instance state set early and read by the later helpers. Each caught
 * TelephonyException records the error in the session and redirects with "1".
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TrunkGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.trunks.IPTrunkDescription;
import com.jaltatia.si.aiw.trunks.PrivateRoutingDescription;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/*******************************************************************************
 * RangesProgress class for Extension Range configuration.
 * 
 * 
 ******************************************************************************/
public class RangesProgress extends ProgressBase implements PageViewInterface {

	private static final String TITLE = "Configure Extension Ranges Status";
	private final static String PAGE_NAME = "telephony.Ranges";

	/**
	 * Keys looked up in the string factory for the progress lines written at the start and end of
	 * the validation and configuration phases.
	 */
	public final String OUTPUT_MSG_VERIFY_START = "Telephony.RangeProgress.Msg.Validation_Start";
	public final String OUTPUT_MSG_VERIFY_FINISH = "Telephony.RangeProgress.Msg.Validation_Finish";
	public final String OUTPUT_MSG_CONFIG_START = "Telephony.RangeProgress.Msg.Configuration_Start";
	public final String OUTPUT_MSG_CONFIG_FINISH = "Telephony.Progress.Msg.Configuration_Finish";

	private ParameterFactory telephonyParamFactory = null;
	private StringFactory stringFactory = null;
	private SessionManager sessMgr = null;
	private AiwLogWriter logger = null;

	/**
	 * Filled by getExtensionRangeSet from the posted rows. extRangeSetVector holds every row in
	 * form order with its private flag, privateExtVector the rows flagged private and
	 * stationExtVector the rest. Each call replaces all three.
	 */
	private Vector extRangeSetVector = null;
	private Vector privateExtVector = null;
	private Vector stationExtVector = null;

	/**
	 * Locale read from the persistent telephonyLocale object; localeCountry is its country code
	 * and selects the Japan and Australia specific steps.
	 */
	private Locale locale = null;
	private String localeCountry = null;
	private int dialPlanActionType = 0;

	/**
	 * Return codes of initializeProgressPage.
	 */
	private final int ERROR = -1;
	private final int SUCCESS = 0;

	/***************************************************************************
	 * Publically accessable function process.
	 * 
	 * This function handles all processing for the class.
	 * 
	 **************************************************************************/
	public String process(SessionManager sessMgr, HttpServletRequest req,
			Context vCtx) {

		// Stored first because every helper below reads the session through this field.
		this.sessMgr = sessMgr;

		/* Initialize Progress Page */
		try {
			// An ERROR return means the step view could not be initialized; process then ends
			// without a redirect, unlike the exception path below.
			if (initializeProgressPage(vCtx, req) == ERROR) {
				return null;
			}
		} catch (TelephonyException e) {
			sessMgr.setLastError(e.getErrorID());
			sessMgr.setLastErrorData(e.getErrorMsg());
			redirect("1");
			return null;
		}

		output(stringFactory.get(OUTPUT_MSG_VERIFY_START));
		sleep(1);

		boolean needToConfigure;
		try {
			// Must be computed before updateSessionManager overwrites the stored ranges that this
			// comparison reads.
			needToConfigure = getConfigurationStatus();
		} catch (TelephonyException e) {
			sessMgr.setLastError(e.getErrorID());
			sessMgr.setLastErrorData(e.getErrorMsg());
			redirect("1");
			return null;
		}

		try {
			// The new ranges are stored before any switch change. After a later failure, the
			// stored and posted ranges match, so only the incomplete flag set in the catch blocks
			// makes the next run reconfigure.
			updateSessionManager();
			if (needToConfigure) {
				logger.debug(this, "Dial plan needs to be configured.");
				// Destructive cleanup runs only on a change: IP route settings for dropped private
				// ranges, then hunt group members, then stations.
				this.removeIPRouteConfiguration();
				sessMgr.setAttribute("telephonyImportFileName", "true");

				// Delete members in hunt group before configuring ranges
				removeHuntGroupMembers();

				// For Japan and Australia the incoming destination of the
				// trunk groups is changed to 'attd' before removing stations.
				if (localeCountry.equals("JP") || localeCountry.equals("AU")) {
					changeTrunkGroupIncomingDestination();
				}
				
				// Delete subscribers 
				removeStation();
			}
		} catch (TelephonyException e) {
			sessMgr.setLastError(e.getErrorID());
			sessMgr.setLastErrorData(e.getErrorMsg());
			sessMgr.setAttribute("telephonyRangesProgressIncomplete", "true");
			redirect("1");
			return null;
		}

		try {
			// Validation runs after stations have already been removed, so an input error here
			// leaves the switch partly cleared with the incomplete flag set.
			validateUserInput();
		} catch (TelephonyException e) {
			sessMgr.setLastError(e.getErrorID());
			sessMgr.setLastErrorData(e.getErrorMsg());
			sessMgr.setAttribute("telephonyRangesProgressIncomplete", "true");
			logger.error(this, "Failed to config dial plan. Error="
					+ e.getErrorID());
			redirect("1");
			return null;
		}

		output(stringFactory.get(OUTPUT_MSG_VERIFY_FINISH));
		output(stringFactory.get(OUTPUT_MSG_CONFIG_START));
		sleep(1);

		try {
			configureDialPlan();
			// The flag is cleared only after the dial plan and translations are saved;
			// getConfigurationStatus reads it to decide whether a rerun must reconfigure.
			sessMgr.setAttribute("telephonyRangesProgressIncomplete", "false");
		} catch (TelephonyException e) {
			int errorID = e.getErrorID();
			logger.error(this, "Failed to config dial plan. Error=" + errorID);
			sessMgr.setLastError(errorID);
			sessMgr.setLastErrorData(e.getErrorMsg());
			sessMgr.setAttribute("telephonyRangesProgressIncomplete", "true");
			redirect("1");
			return null;
		}

		output(stringFactory.get(OUTPUT_MSG_CONFIG_FINISH));

		// Success path: redirect with "0", then mark the substep complete and save the session.
		redirect("0");
		updatePageStatusToSessMgr();

		return null;
	}

	/***************************************************************************
	 * This function retrieves the AiwLogs. Configure the title and initializes
	 * the stepview.
	 * 
	 **************************************************************************/
	private int initializeProgressPage(Context vCtx, HttpServletRequest req)
			throws TelephonyException {

		// Factories and logger are cached in fields for use by every later step of process.
		stringFactory = sessMgr.getStringFactory();
		logger = sessMgr.getLogger();

		setTitle(TITLE);

		// Initialize the step view.
		if (!init(sessMgr, vCtx)) {
			return ERROR;
		}

		try {
			// Any exception while reading the locale or building the telephony parameter bundle
			// becomes GET_PERSISTENT_OBJ_ERROR carrying the original message.
			locale = (Locale) sessMgr.getPersistentObject("telephonyLocale");
			telephonyParamFactory = new ParameterFactory("AIWTelephonyBundle",
					locale, logger);
		} catch (Exception e) {
			logger.error(this, "Failed to get a persistent object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}

		// The country code, for example "JP" or "AU", drives the locale-specific branches in
		// process.
		localeCountry = locale.getCountry();

		return SUCCESS;
	}

	/***************************************************************************
	 * This function returns true if the numbering plan needs to be configured.
	 * 
	 * @return boolean
	 * @throws TelephonyException
	 **************************************************************************/
	private boolean getConfigurationStatus() throws TelephonyException {
		Vector oldExtRangeSet = null;

		// Parses the posted rows into the three range vectors before the comparison; this is where
		// they are filled.
		getExtensionRangeSet();

		Vector oldPrivateExtVector = null;
		Vector oldStationExtVector = null;
		
		// If any of the three stored vectors cannot be read, the run is treated as a first-time
		// configuration and the ranges are applied.
		try {
			oldExtRangeSet = (Vector) sessMgr
					.getPersistentObject("telephonyAllExtensionRange");
			oldPrivateExtVector = (Vector) sessMgr
					.getPersistentObject("telephonyPrivateExtensionRange");
			oldStationExtVector = (Vector) sessMgr
					.getPersistentObject("telephonyStationExtensionRange");
		} catch (Exception e) {
			logger.error(this, "This is a first time configuration.");
			return true;
		}

		String inComplete = sessMgr
				.getAttribute("telephonyRangesProgressIncomplete");

		// No stored ranges or no incomplete flag yet means configure; otherwise configure when the
		// ranges differ or the flag is "true". Example: stored 2000-2999, posted 2000-2999 and
		// flag "false" gives false, so the switch is left alone; the same input with flag "true"
		// gives true.
		if ((oldExtRangeSet.isEmpty()) || inComplete == null) {
			return true;
		}

		boolean dialplanChanged = false;
		dialplanChanged = isDialPlanChanged(oldExtRangeSet, extRangeSetVector,
				oldPrivateExtVector, privateExtVector, oldStationExtVector,
				stationExtVector);

		if (!dialplanChanged && !inComplete.equals("true")) {
			return false;
		}

		return true;
	}

	/***************************************************************************
	 * This set initializes extRangeSetVector.
	 **************************************************************************/
	private void getExtensionRangeSet() {
		privateExtVector = new Vector();
		stationExtVector = new Vector();
		extRangeSetVector = new Vector();
		String pNetwork = null;
		boolean privateNetwork = false;
		String start = null;
		String end = null;
		int row = 1;

		// Rows are read as extensionRangeStart1, extensionRangeEnd1 and
		// extensionRangePrivateNetworking1, then row 2 and so on, until the first row whose start
		// is missing or blank; rows after such a gap are never read.
		while (true) {

			start = sessMgr.getPostParameter("extensionRangeStart" + row);
			end = sessMgr.getPostParameter("extensionRangeEnd" + row);
			pNetwork = sessMgr
					.getPostParameter("extensionRangePrivateNetworking" + row);

			if (start == null || start.trim().length() == 0) {
				break;
			}

			// Start and end pass through ExtensionParser.getOnlyNumber before they are stored.
			start = ExtensionParser.getOnlyNumber(start);
			end = ExtensionParser.getOnlyNumber(end);

			// A missing flag or "false" files the row as a station range; any other value files it
			// as private. Example: row 1 2000-2999 with no flag goes to stationExtVector, row 2
			// 5000-5099 with "true" goes to privateExtVector, and both go to extRangeSetVector
			// with their flag.
			if (pNetwork == null || pNetwork.equals("false")) {
				privateNetwork = false;
				stationExtVector.add(new ExtensionRange(start, end));
			} else {
				privateNetwork = true;
				privateExtVector.add(new ExtensionRange(start, end));
			}

			logger.debug(this, row + ":start:" + start 
					+ " end:"  + end + " pNet:" + pNetwork);

			extRangeSetVector.add(new ExtensionRange(start, end,
					privateNetwork));
			row++;
		}
	}
	
	/***************************************************************************
	 * This functions detects whether a dialPlan has been changed or not.
	 * 
	 * This function return true if a dialPlan has been changed.
	 * 
	 * @return boolean
	 **************************************************************************/
	private boolean isDialPlanChanged(Vector oldExtRangeSet,
			Vector newExtRangeSet, Vector oldPrivateExtVector, 
			Vector newPrivateExtVector, Vector oldStationExtVector, 
			Vector newStationExtVector) {
		
		// Compares the combined old and new vectors position by position: a different count, or
		// any entry with a different start, end or private flag, counts as a change. Order
		// matters, so the same two ranges posted in swapped order are reported as changed.
		int oldSize = oldExtRangeSet.size();
		int newSize = newExtRangeSet.size();

		// Check old size and new size
		if (oldSize != newSize) {
			return true;
		}

		String oldStart = null;
		String oldEnd = null;
		boolean oldPnet = false; 
		String start = null;
		String end = null;
		boolean pNet = false;

		// Check old start, new start, old end and new end
		for (int i = 0; i < oldSize; i++) {
			oldStart = ((ExtensionRange) oldExtRangeSet
					.elementAt(i)).getStart();
			oldEnd = ((ExtensionRange) oldExtRangeSet
					.elementAt(i)).getEnd();
			oldPnet = ((ExtensionRange) oldExtRangeSet
					.elementAt(i)).getPrivateNetworking();
			start = ((ExtensionRange) newExtRangeSet
					.elementAt(i)).getStart();
			end = ((ExtensionRange) newExtRangeSet.elementAt(i)).getEnd();
			pNet = ((ExtensionRange) newExtRangeSet
					.elementAt(i)).getPrivateNetworking();

			// Start and end are compared as strings, so the match is exact text.
			if (!oldStart.equals(start) || !oldEnd.equals(end) || oldPnet != pNet) {
				return true;
			}
			
		}

		return false;
	}

	/***************************************************************************
	 * This functions validates voicemail and incoming extension types.
	 * 
	 * This functions throws TelephonyException in case of validation problem.
	 * 
	 * @return void
	 **************************************************************************/
	private void validateUserInput() throws TelephonyException {

		// The voicemail extension is always checked against the station ranges, the incoming
		// extension only when the country is Japan, and overlap among all ranges is checked last.
		isExtensionIncluded("telephonyVoiceMailName");

		if (locale.getCountry().equals("JP")) {
			isExtensionIncluded("telephonyIncomingExtensionName");
		}

		checkOverLappedExt();
	}

	/***************************************************************************
	 * This functions checks if extension number is in the ranges of private
	 * station extension.
	 * 
	 * This functions throws TelephonyException in case extension number is not
	 * in the ranges of private station extension.
	 **************************************************************************/
	public void isExtensionIncluded(String key) throws TelephonyException {

		// Only stationExtVector is searched, so an extension that lies inside a private networking
		// range is reported as not included.
		String extension = sessMgr.getAttribute(key);
		ExtensionRange extRange = null;

		// An empty attribute means the extension was not set, and it is not checked.
		if (extension.length() == 0) {
			return;
		}

		int size = stationExtVector.size();
		for (int i = 0; i < size; i++) {
			extRange = (ExtensionRange) stationExtVector.elementAt(i);

			if (extRange.isInRange(extension)) {
				logger.debug(this, "Extension number is in the ranges.");
				return;
			}
		}

		logger.error(this, "Extension is not in the ranges.");

		// Each of the two known keys maps to its own error code; for any other key the method
		// returns normally after logging.
		if (key.equals("telephonyVoiceMailName")) {
			throw new TelephonyException(TelephonyResultCode.AUDIX_EXT_IS_NOT_IN_RANGES);
		} else if (key.equals("telephonyIncomingExtensionName")) {
			throw new TelephonyException(TelephonyResultCode.INCOMIN_EXT_IS_NOT_IN_RANGES);
		}
	}

	/***************************************************************************
	 * This functions checks if the ranges of extension number are overlapped or
	 * not.
	 * 
	 * This functions throws TelephonyException if the ranges overlap.
	 **************************************************************************/
	public void checkOverLappedExt() throws TelephonyException {
		String start = null;
		String end = null;
		ExtensionRange extRange = null;
		ExtensionRange validExtRange = null;
		Vector validExtRangeVector = new Vector();
		int size = extRangeSetVector.size();
		int numRange = 0;

		// Each range is checked only against the ranges before it, which are already accepted, so
		// every pair is compared once. Example: 100-199 then 150-250 fails because 150 lies in the
		// first range, and telephonyOverwrappedExt is set to "150".
		for (int i = 0; i < size; i++) {
			extRange = (ExtensionRange) extRangeSetVector.elementAt(i);
			start = extRange.getStart();
			end = extRange.getEnd();

			numRange = validExtRangeVector.size();

			for (int h = 0; h < numRange; h++) {
				validExtRange = (ExtensionRange) validExtRangeVector
						.elementAt(h);

				// Check start overlapped
				if (validExtRange.isInRange(start)) {
					sessMgr.setAttribute("telephonyOverwrappedExt", start);
					logger.error(this, "Overlapped Start:" + start);
					throw new TelephonyException(TelephonyResultCode.OVERLAPPED_EXT_ERROR);
				}

				// Check end overlapped
				if (validExtRange.isInRange(end)) {
					sessMgr.setAttribute("telephonyOverwrappedExt", end);
					logger.error(this, "Overlapped End:" + end);
					throw new TelephonyException(TelephonyResultCode.OVERLAPPED_EXT_ERROR);
				}

				// Check this ranges include valid ranges
				if (validExtRange.doesRangeIncludeOtherRange(start, end)) {
					logger.error(this, "Overlapped End:" + end);
					throw new TelephonyException(TelephonyResultCode.OVERLAPPED_EXT_ERROR);
				}
			}

			// A range joins the accepted list only after it has passed the tests against every
			// earlier range.
			validExtRangeVector.addElement(extRange);
		}
	}

	/***************************************************************************
	 * This set updates dial plan.
	 *
	 * @throws TelephonyException
	 **************************************************************************/
	private void configureDialPlan() throws TelephonyException {
		DialplanAnalysisInterface dialPlan = null;
		DialPlanConfigImpl dialPlanConfigImpl = null;
		String incomingExt = null;
		String voicemailExt = null;
		
		// The incoming and voicemail extensions come from session attributes and go to
		// DialPlanConfigImpl together with the combined range vector.
		incomingExt = sessMgr.getAttribute("telephonyIncomingExtensionName");
		voicemailExt = sessMgr.getAttribute("telephonyVoiceMailName");

		// Failure to open the DialplanAnalysis admin interface is reported as
		// OSSI_CONNECTION_FAILURE.
		try {
			dialPlan = (DialplanAnalysisInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"DialplanAnalysis");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}

		dialPlanConfigImpl = new DialPlanConfigImpl(dialPlan, logger);
		dialPlanConfigImpl.configExtensionRanges(extRangeSetVector,
				incomingExt, voicemailExt);

		// Translations are saved only after configExtensionRanges returns; a false result becomes
		// SAVE_TRANSLATION_ERROR.
		if (!saveTranslations()) {
			logger.error(this, "Failed to save a translation");
			throw new TelephonyException(TelephonyResultCode.SAVE_TRANSLATION_ERROR);
		}
	}

	/***************************************************************************
	 * This function saves translation information.
	 * 
	 * @return boolean
	 **************************************************************************/
	private boolean saveTranslations() {

		ServerInterface svrIf = (ServerInterface) sessMgr.getInterfaceFactory()
				.createServerInterface("Server");

		// A missing server interface counts as a failed save.
		if (svrIf == null) {
			return false;
		}

		return svrIf.saveTrans();
	}

	/***************************************************************************
	 * This function saves extension rangeSet to sessMgr.
	 * 
	 * @return void
	 **************************************************************************/
	private void updateSessionManager() throws TelephonyException {

		try {
			ExtensionRange temp = null;
			String start = null;
			String end = null;

			int numPrivateExt = privateExtVector.size();
			int numStationExt = stationExtVector.size();
			int extRange = extRangeSetVector.size();

			// For debug
			logger.debug(this,"***** privateExtVector *****");
			// The three loops only write the ranges to the debug log.
			for (int i = 0; i < numPrivateExt; i++) {
				temp = (ExtensionRange) privateExtVector.elementAt(i);
				start = temp.getStart();
				end = temp.getEnd();
				logger.debug(this, start + "-" + end);
			}

			// For debug
			logger.debug(this,"***** stationExtVector *****");
			for (int i = 0; i < numStationExt; i++) {
				temp = (ExtensionRange) stationExtVector.elementAt(i);
				start = temp.getStart();
				end = temp.getEnd();
				logger.debug(this, start + "-" + end);
			}

			// For debug
			logger.debug(this,"***** extRangeSetVector *****");
			for (int i = 0; i < extRange; i++) {
				temp = (ExtensionRange) extRangeSetVector.elementAt(i);
				start = temp.getStart();
				end = temp.getEnd();
				logger.debug(this, start + "-" + end);
			}

			// These stored vectors are what getConfigurationStatus compares against on the next
			// run; any exception while storing becomes SAVE_PERSISTENT_OBJ_ERROR.
			sessMgr.storePersistentObject("telephonyPrivateExtensionRange",
					privateExtVector);
			sessMgr.storePersistentObject("telephonyStationExtensionRange",
					stationExtVector);
			sessMgr.storePersistentObject("telephonyAllExtensionRange",
					extRangeSetVector);
		} catch (Exception e) {
			logger.error(this, "Failed to save the persistent object");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}

	/***************************************************************************
	 * This sets removes hunt group member of all hunt groups.
	 * @throws TelephonyException 
	 *
	 **************************************************************************/
	private void removeHuntGroupMembers() throws TelephonyException {
		HuntGroupInterface huntGroup = null;
		Vector configuredHuntGroup = null;
		
		// Needs both the HuntGroup admin interface and the persistent telephonyConfiguredHuntGroup
		// vector; if either fails, the step stops before any member is removed.
		try {
			huntGroup = (HuntGroupInterface) sessMgr
					.getInterfaceFactory().createAdminInterface("HuntGroup");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		try {
			configuredHuntGroup = (Vector) sessMgr
					.getPersistentObject("telephonyConfiguredHuntGroup");
		} catch (Exception e) {
			logger.error(this, "Failed to get the persistent configured hunt group Vector object.");
			throw new TelephonyException(TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
		
		HuntGroupConfigImpl huntGroupConfigImpl = 
			new HuntGroupConfigImpl(huntGroup, configuredHuntGroup, logger);
		
		huntGroupConfigImpl.removeHuntGroupMembers();
		
	}

	/***************************************************************************
	 * This sets changes incoming destination of all trunk group.
	 *
	 **************************************************************************/
	private void changeTrunkGroupIncomingDestination() throws TelephonyException {
		TrunkGroupInterface trunkGroup = null;
		
		try {
			trunkGroup = (TrunkGroupInterface) sessMgr
					.getInterfaceFactory().createAdminInterface("TrunkGroup");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		TrunkGroupConfigImpl trunkGroupConfigImpl = 
			new TrunkGroupConfigImpl(trunkGroup, logger);
		
		// The incoming destination is set to "attd" through TrunkGroupConfigImpl; process calls
		// this before removeStation.
		trunkGroupConfigImpl.changeTrunkGroupIncomingDestination("attd");
		
	}
	
	/***************************************************************************
	 * This sets removes stations.
	 *
	 **************************************************************************/
	private void removeStation() throws TelephonyException {
		StationInterface station = null;
		ListStationInterface listStation = null;
		
		try {
			// Both the Station and ListStation admin interfaces must open; the listing interface
			// is passed to removeStations.
			station = (StationInterface) sessMgr
					.getInterfaceFactory().createAdminInterface("Station");
			
			listStation = (ListStationInterface) sessMgr
					.getInterfaceFactory().createAdminInterface("ListStation");
		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e.getMessage());
		}
		
		StationConfigImpl stationConfigImpl = 
			new StationConfigImpl(station, logger);
		
		stationConfigImpl.removeStations(listStation);
		
		try {
		// After stations are removed, the stored hunt group member and CHIA subscriber lists are
		// reset to empty vectors.
		sessMgr.storePersistentObject("telephonyHuntGroupMember",
				new Vector());		
		sessMgr.storePersistentObject("telephonyCHIAsubscriber",
				new Vector());	
		} catch (Exception e) {
			logger.error(this, "Failed to save the CONFIGURED_HUNT_GROUP" +
					" persistent object");
			throw new TelephonyException(TelephonyResultCode.SAVE_PERSISTENT_OBJ_ERROR, e.getMessage());
		}
	}
	
	/***************************************************************************
	 * This function updates status of this page in session Manager.
	 * 
	 **************************************************************************/
	private void updatePageStatusToSessMgr() {

		try {
			// The session is saved in the finally block, so it is written even when setting the
			// substep status throws; both failures are only logged.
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
	
	/***********************************************************************
	 * This function removes the route configuration of IP trunks whose
	 * configured extension ranges are no longer in the private ranges.
 	**************************************************************************/
	private void removeIPRouteConfiguration() {

		Vector ipTrunkVector = null;
		
		try {
			// A missing or unreadable Trunk.ipTrunkVector is logged, recorded as last error data
			// and treated as an empty list, so the method then does nothing and never throws.
			ipTrunkVector = (Vector) sessMgr.getObject("Trunk.ipTrunkVector");
			if (ipTrunkVector == null)
				throw new Exception("SessionManager Returned NULL IPTRUNKVECTOR");
		}
		catch (Exception e) {
			sessMgr.getLogger().error(this, "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed", e);
			sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "Trunk.ipTrunkVector");
			ipTrunkVector = new Vector();
		}
		
		//examine the extension range vector from each IPTrunk. If an extension range is configured but not
		//in the new extension ranges, then make the IPTrunk "remove" that range
		for (Iterator ipTrunkVectorIterator = ipTrunkVector.iterator(); ipTrunkVectorIterator.hasNext();) {
			IPTrunkDescription ipTrunk = (IPTrunkDescription) ipTrunkVectorIterator.next();
			PrivateRoutingDescription privateRoutingDescription = ipTrunk.getPrivateRoutingDescription();
			Vector configuredExtensionRangeVector = privateRoutingDescription.getExtensionRangeVector();

			// Each range configured on a trunk is looked up among the new private ranges using
			// ExtensionRange.equals.
			for (Iterator configuredExtensionRangeVectorIterator = configuredExtensionRangeVector.iterator(); configuredExtensionRangeVectorIterator.hasNext();) {
				ExtensionRange configuredExtensionRange = null;
				boolean found = false;
				configuredExtensionRange = (ExtensionRange) configuredExtensionRangeVectorIterator.next();
		
				for (Iterator newPrivateExtensionRangeVectorIterator = this.privateExtVector.iterator(); newPrivateExtensionRangeVectorIterator.hasNext();) {
					ExtensionRange newExtensionRange = null;
					newExtensionRange = (ExtensionRange) newPrivateExtensionRangeVectorIterator.next();
					if (configuredExtensionRange.equals(newExtensionRange)) {
						found= true;
						break;
					}
				}
				//the extension range previously configured is no longer in the set, remove that route configuration
				if (!found) {
					// Removal errors are only logged and the loops go on. After a successful
					// removal, the trunk gets a fresh PrivateRoutingDescription built from the
					// session.
					try {
						output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTECONFIGURATIONSTART") + "   (" + ipTrunk.getNodeName() + ")");
						privateRoutingDescription.removeRouteConfiguration(this,ipTrunk.getTrunkGroupVector());
						//re-set the private routing description after the route configuration is removed
						ipTrunk.setPrivateRoutingDescription(new PrivateRoutingDescription(sessMgr));
						output(sessMgr.getStringFactory().get("Trunk.IPRemoveProgress.REMOVEROUTECONFIGURATIONSTOP") + "   (" + ipTrunk.getNodeName() + ")");
					}
					catch (Exception e) {
						sessMgr.getLogger().error(this, "PrivateRoutingDescription.removeRouteConfiguration() Failed");
					}
				}
			}
		}
	}
	
}
