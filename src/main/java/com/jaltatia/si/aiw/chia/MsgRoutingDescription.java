/*
 * Builds and removes a switch's routing toward a messaging destination through OSSI admin
 * interfaces, which it gets from the session manager's interface factory. commit first undoes any
 * earlier setup through removeRouteConfiguration. It then picks a free route pattern number and
 * fills it with one row per trunk group, points an AAR analysis entry for the session's voice mail
 * name at that pattern, writes public unknown numbering rows for the ext dial plan rows, and adds
 * AAR and ARS digit conversion rows for the configured hunt group. The number kept in routePattern
 * links these steps, so the update steps must run in this order, and removal is skipped while
 * routePattern is empty. The session manager, logger, string factory and both extension range
 * pools are static, so every instance shares them.
 */
package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.AARDigitConversionInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSDigitConversionInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DialplanAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DigitConversionData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.HuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListRoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PublicUnknownNumberingData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.PublicUnknownNumberingInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.RoutePatternInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysFeaturesInterface;
import com.jaltatia.si.aiw.telephony.ExtensionRange;
import com.jaltatia.si.aiw.telephony.TelephonyException;
import com.jaltatia.si.aiw.trunks.TrunkConstants;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;
import com.jaltatia.si.aiw.telephony.TelephonyResultCode;

/**
 * Implements TrunkConstants, which supplies MAX_AAR_ANALYSIS_ENTRIES and MAX_ROUTE_PATTERN_ENTRIES
 * as bare names, since this class declares neither.
 */
public class MsgRoutingDescription implements TrunkConstants {

	/**
	 * Starts empty and is read back only by getRNX, the copy constructor and toString.
	 */
	private String rnx;
	private boolean sendRNX;
	/**
	 * Ranges tested by isInRange and listed by toString. The copy constructor shares this same
	 * Vector object instead of copying it, so a change made through one instance shows in the
	 * other.
	 */
	private Vector extensionRangeVector;
	/**
	 * Route pattern number as a decimal string. An empty string means nothing is configured, and
	 * removeRouteConfiguration then does nothing. When it is non-empty it must parse with
	 * Integer.parseInt, or removeRoutePattern throws NumberFormatException.
	 */
	private String routePattern;

	/**
	 * Static, so each constructor call, each copy and each setSessionManager call replaces the
	 * session manager for all instances; the last assignment wins.
	 */
	private static SessionManager sessMgr;
	/**
	 * logger and strMgr are static and set only by the SessionManager constructor, so a copy made
	 * with the copy constructor relies on such a construction having run earlier.
	 */
	private static AiwLogWriter logger;
	private static StringFactory strMgr;

	/**
	 * Static guard: the extension range load in the constructor runs once, and again only after
	 * resetFirst sets this back to true.
	 */
	private static boolean first = true;
	/**
	 * Ranges read from the persistent object telephonyPrivateExtensionRange; this is an empty
	 * Vector when that read fails or yields null.
	 */
	private static Vector validExtensionRangeVector;
	/**
	 * Starts as a copy of the valid ranges, then changes through addExtensionRangeToAvailable and
	 * removeExtensionRangeFromAvailable. All instances share it.
	 */
	private static Vector availableExtensionRangeVector;

	/**
	 * Resets the instance fields to empty values and, only while first is true, loads both shared
	 * extension range pools. The static session manager, logger and string factory are overwritten
	 * on every call.
	 */
	public MsgRoutingDescription(SessionManager sessMgr) {
		this.sessMgr = sessMgr;
		this.logger = this.sessMgr.getLogger();
		this.strMgr = this.sessMgr.getStringFactory();

		this.rnx = "";
		this.sendRNX = false;
		this.extensionRangeVector = new Vector();
		this.routePattern = "";

		/* This block is executed only first time the class is used */
		if (this.first == true) {

			// The cast sits inside the try, so a stored object of the wrong type ends up like any
			// other failed read: it is logged and replaced by an empty Vector.
			try {
				validExtensionRangeVector = (Vector) sessMgr
						.getPersistentObject("telephonyPrivateExtensionRange");
			} catch (Exception ex) {
				logger.error(this, "SessionManager.getObject("
						+ "SESSMGR_EXTENSIONRANGEVECTOR"
						+ ") Failed");
				validExtensionRangeVector = new Vector();
			}

			// A null result is treated like a failed read, so neither pool is null once this block
			// ends.
			if (validExtensionRangeVector == null)
				validExtensionRangeVector = new Vector();

			// The Vector copy constructor copies element references. Later adds and removes on the
			// available pool leave the valid pool unchanged, although both pools hold the same
			// ExtensionRange objects.
			availableExtensionRangeVector = new Vector(
					validExtensionRangeVector);

			// Cleared only after both pools exist, so a later constructor call skips the load.
			this.first = false;
		}
	}

	/**
	 * Copies the four description fields and the session manager from route; extensionRangeVector
	 * ends up as the very same object. Because sessMgr is static, this assignment also changes the
	 * session manager for every other instance. The extension range pools and first are left
	 * untouched.
	 */
	public MsgRoutingDescription(MsgRoutingDescription route) {
		this.rnx = route.getRNX();
		this.sendRNX = route.getSendRNX();
		this.extensionRangeVector = route.getExtensionRangeVector();
		this.routePattern = route.getRoutePattern();
		this.sessMgr = route.getSessionManager();

	}

	public void setRoutePattern(String routePattern) {
		this.routePattern = routePattern;
	}

	/**
	 * Affects all instances because sessMgr is static, while logger and strMgr keep the values set
	 * by the last SessionManager constructor.
	 */
	public void setSessionManager(SessionManager sessMgr) {
		this.sessMgr = sessMgr;
	}

	/**
	 * The next MsgRoutingDescription(SessionManager) call then reloads both pools from the
	 * persistent object, which discards any adds or removes made to the available pool.
	 */
	public void resetFirst() {
		this.first = true;
	}

	public String getRNX() {
		return this.rnx;
	}

	public boolean getSendRNX() {
		return this.sendRNX;
	}

	public Vector getExtensionRangeVector() {
		return this.extensionRangeVector;
	}

	public String getRoutePattern() {
		return this.routePattern;
	}

	public SessionManager getSessionManager() {
		return this.sessMgr;
	}

	/**
	 * Lists the existing route pattern numbers and returns the lowest free one from 100 upward;
	 * numbers below 100 are ignored. With 100, 101, 103 listed it returns 102. With only 102
	 * listed it returns 100, because the gap from the starting value 99 counts. With 100 and 101
	 * it returns 102, and an empty listing gives 100. Finding the gap relies on the listing being
	 * in ascending order.
	 */
	private String getNextRoutePatternNumber() throws Exception {

		ListRoutePatternInterface listRoutePatternImpl = null;
		try {
			listRoutePatternImpl = (ListRoutePatternInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"ListRoutePattern");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(ListRoutePattern)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "ListRoutePattern");
			throw e;
		}

		try {
			// A failure whose message ends with the no-data text means no route patterns exist
			// yet, so the answer is 100. Any other failure records error data and propagates.
			listRoutePatternImpl.list();
		} catch (Exception e) {
			if (e.getMessage() != null && e.getMessage()
					.matches("^.*No data in the system to list$")) {
				logger.info(this, "Caught Expected Exception "
						+ "- Listing Route-Patterns");
				// rout pattern starts at 100
				return String.valueOf(100);
			} else {
				logger.error(this, "ListRoutePatternImpl.list() Failed");
				sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST")
						+ "ListRoutePattern");
				throw e;
			}
		}

		Vector listRoutePatternDataVector;
		try {
			// getResult throwing OssiNullPointerException is also taken as an empty listing and
			// gives 100.
			listRoutePatternDataVector = listRoutePatternImpl.getResult();
		} catch (OssiNullPointerException e) {
			// If list route pattern command shows that route pattern
			// not set, then we set it to start at 100
			logger.info(this, "Caught Expected Exception "
					+ "- No RoutePatterns To List");
			return String.valueOf(100);
		}

		Iterator listRoutePatternDataVectorIterator = listRoutePatternDataVector
				.iterator();

		// Both start at 99, so the first listed number is compared with 99. If that number is
		// above 100, the method returns 100.
		int currentRoutePatternNumber = 99;
		int previousRoutePatternNumber = 99;
		while (listRoutePatternDataVectorIterator.hasNext()) {
		
			String routePatternNumberString = (String) listRoutePatternDataVectorIterator
					.next();
				
			// Each entry must be a decimal string; a non-numeric one throws NumberFormatException
			// to the caller.
			int routePatternNumber = Integer.parseInt(routePatternNumberString);
			
			if (routePatternNumber < 100)
				continue;

			// previousRoutePatternNumber is always at least 99 here, since it starts at 99 and
			// only values of 100 or more are ever stored, so only the size of the gap decides the
			// result.
			previousRoutePatternNumber = currentRoutePatternNumber;
			currentRoutePatternNumber = routePatternNumber;

			// If we have a difference of more than 1 then the previous number incremented by
			// 1 is a available route pattern number.
			if ((previousRoutePatternNumber >= 99) && ((currentRoutePatternNumber - previousRoutePatternNumber) > 1)) {
					return (String.valueOf(previousRoutePatternNumber + 1));
			}
		}
		// If all in a range, then return max value +1 to start making new
		// route pattern
		return String.valueOf(currentRoutePatternNumber + 1);

	}

	/**
	 * Adds the range to the shared available pool unless an element equal to it by equals is
	 * already there, so this method never puts a duplicate into the pool.
	 */
	public void addExtensionRangeToAvailable(ExtensionRange addExtensionRange) {
		boolean found = false;
		ExtensionRange currentExtensionRange = null;

		Iterator availableExtensionRangeVectorIterator = null;
		availableExtensionRangeVectorIterator = availableExtensionRangeVector
				.iterator();
		while (availableExtensionRangeVectorIterator.hasNext()) {
			currentExtensionRange = (ExtensionRange) availableExtensionRangeVectorIterator
					.next();
			if (currentExtensionRange.equals(addExtensionRange)) {
				found = true;
				break;
			}
		}

		if (!found) // if NOT found, add it
			availableExtensionRangeVector.addElement(addExtensionRange);
	}

	/**
	 * Removes from the shared pool the first element equal to the argument; nothing changes when
	 * no element matches. Vector.remove(Object) removes that same first equal element.
	 */
	public void removeExtensionRangeFromAvailable(
			ExtensionRange removeExtensionRange) {
		boolean found = false;
		ExtensionRange currentExtensionRange = null;

		Iterator availableExtensionRangeVectorIterator = null;
		availableExtensionRangeVectorIterator = availableExtensionRangeVector
				.iterator();
		while (availableExtensionRangeVectorIterator.hasNext()) {
			currentExtensionRange = (ExtensionRange) availableExtensionRangeVectorIterator
					.next();
			if (currentExtensionRange.equals(removeExtensionRange)) {
				found = true;
				break;
			}
		}

		if (found) // if found, remove it
			availableExtensionRangeVector.remove(currentExtensionRange);
	}

	/**
	 * Returns true as soon as one of this instance's own ranges accepts the pattern according to
	 * ExtensionRange.isInRange, and false for an empty list. The shared pools are not consulted.
	 */
	public boolean isInRange(String pattern) {

		Iterator extensionRangeVectorIterator = extensionRangeVector.iterator();
		while (extensionRangeVectorIterator.hasNext()) {
			ExtensionRange extensionRange = (ExtensionRange) extensionRangeVectorIterator
					.next();

			if (extensionRange.isInRange(pattern))
				return true;
		}

		return false;
	}

	/**
	 * Writes an AAR analysis row that maps the trimmed voice mail name attribute to
	 * this.routePattern, placing it in the first empty row of the table. It must run after
	 * updateRoutePattern, which sets routePattern. Every failure records error data and rethrows.
	 */
	private void updateAARAnalysis() throws Exception {
		AARAnalysisInterface aarAnalysisImpl = null;
		try {
			aarAnalysisImpl = (AARAnalysisInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"AARAnalysis");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(AARAnalysis)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "AARAnalysis");
			throw e;
		}

		// We are not using the find, so set the command to display entry 1
		aarAnalysisImpl.setAARArgument("1");
		try {
			aarAnalysisImpl.display();
		} catch (Exception e) {
			logger.error(this, "AARAnalysisImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "AARAnalysis");
			throw e;
		}

		int index = 1;
		AARAnalysisData aarAnalysisData;
		// Rows are read one display page at a time, and a missing row (OssiNullPointerException)
		// ends the scan with index at the first empty slot. When a page is full at
		// MAX_AAR_ANALYSIS_ENTRIES, the table is displayed again starting from that row's dialed
		// string and the count restarts. The loop therefore ends only through the break or an
		// exception.
		while (index <= MAX_AAR_ANALYSIS_ENTRIES) {
			try {
				aarAnalysisData = aarAnalysisImpl
						.getAARAnalysisData(index);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing AAR Analysis Entries");
				break;
			}

			if (index == MAX_AAR_ANALYSIS_ENTRIES) {
				aarAnalysisImpl.setAARArgument(aarAnalysisData
						.getDialedString());
				try {
					aarAnalysisImpl.display();
					// Set to 0 because the increment below turns it into 1, the first row of the
					// newly displayed page.
					index = 0;
				} catch (Exception e) {
					logger.error(this, "AARAnalysisImpl.display() Failed");
					sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
							+ "AARAnalysis");
					throw e;
				}
			}
			index++;
		}

		// The trimmed voice mail name becomes the dialed string, and its length sets both the
		// minimum and maximum. A 4-character name gives 4 and 4, so only dialed strings of exactly
		// that length match.
		String dialedString = this.sessMgr.getAttribute("telephonyVoiceMailName")
				.trim();

		int totalMin = dialedString.length();
		int totalMax = dialedString.length();
		String routePattern = this.routePattern;
		String callType = "aar";
		String nodeNumber = "";

		boolean aniRequired = false;

		logger.info(this, "Value of dailed string in AARanalysis is: "
				+ dialedString);

		logger.info(this, "Value of totalMin in AARanalysis is: " + totalMin);
		logger.info(this, "Value of totalMax in AARanalysis is: " + totalMax);
		logger.info(this, "Value of routePattern in AARanalysis is: "
				+ routePattern);
		logger.info(this, "Value of callType in AARanalysis is: " + callType);

		aarAnalysisData = new AARAnalysisData(dialedString, totalMin, totalMax,
				routePattern, callType, nodeNumber, aniRequired);

		// index still points at the first empty row of the page currently displayed, which is the
		// row this entry fills.
		aarAnalysisImpl.setAARAnalysisData(index, aarAnalysisData);

		try {
			aarAnalysisImpl.change();
		} catch (Exception e) {
			logger.error(this, "AARAnalysisImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
					+ "AARAnalysis");
			throw e;
		}
	}

	/**
	 * Picks a free route pattern number and stores it in this.routePattern before anything else.
	 * It then writes one row per trunk group, in the vector's order, numbered from 1.
	 * this.routePattern keeps the new number even if creating the interface or the change fails
	 * later. The vector's elements must be Integer objects.
	 */
	private void updateRoutePattern(Vector trunkgroupVector) throws Exception {
		try {
			this.routePattern = getNextRoutePatternNumber();
			logger.info(this, "getNextRoutePatternNumber() returned: "
					+ this.routePattern);
		} catch (Exception e) {
			logger.error(this, "getNextRoutePatternNumber() Failed");
			throw e;
		}

		RoutePatternInterface routePatternImpl = null;
		try {
			routePatternImpl = (RoutePatternInterface) sessMgr
					.getInterfaceFactory()
					.createAdminInterface("RoutePattern");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(RoutePattern)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "RoutePattern");
			throw e;
		}

		routePatternImpl.setNumber(Integer.parseInt(this.routePattern));

		int index = 1;
		Iterator trunkgroupVectorIterator = trunkgroupVector.iterator();
		while (trunkgroupVectorIterator.hasNext()) {
			logger.info(this, "index value is: " + index);
			Integer trunkgroupNumber = (Integer) trunkgroupVectorIterator
					.next();
			logger.info(this, "trunkgroupNumber value is: " + trunkgroupNumber);
			String groupNumber = trunkgroupNumber.toString();

			// Every row gets the same settings and differs only in its group number. For example,
			// trunk groups 7 and 9 give row 1 for group 7 and row 2 for group 9.
			int frl = 0;
			String npa = "";
			String pfxMrk = "";
			String noDelDigits = "0";
			String insertedDigits = "";

			RoutePatternData routePatternData = new RoutePatternData(
					groupNumber, frl, npa, pfxMrk, insertedDigits);

			routePatternData.setNoDelDgts(noDelDigits);
			routePatternData.setITC("rest");
			routePatternData.setLAR("rehu");

			// setBCCValue (int rowIndex = 0 to 5, boolean value)
			// enables BCC 0 to 4 and disables BCC 5

			routePatternData.setBCCValue(0, true);
			routePatternData.setBCCValue(1, true);
			routePatternData.setBCCValue(2, true);
			routePatternData.setBCCValue(3, true);
			routePatternData.setBCCValue(4, true);
			routePatternData.setBCCValue(5, false);

			routePatternData.setTSC(true);
			routePatternData.setCATSC("none");

			// index is post-incremented, so rows are numbered 1, 2 and so on in iteration order.
			routePatternImpl.setRoutePatternData(index++, routePatternData);
		}

		try {
			// A single change commits all rows at once.
			routePatternImpl.change();
		} catch (Exception e) {
			logger.error(this, "RoutPatternImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
					+ "RoutePattern");
			throw e;
		}
	}

	// Commits the data by making the appropriate OSSI commands
	// based on the contents of the MsgRoutingDescription.

	public void commit(ProgressBase progressWriter, Vector trunkgroupVector)
			throws Exception {
		// First remove the existing route configuration
		// if one exists

		removeRouteConfiguration(progressWriter, trunkgroupVector);

		// Runs only after removeRouteConfiguration, whose failures propagate with their own error
		// numbers. updateRoutePattern must come before updateAARAnalysis because it assigns the
		// number the AAR row refers to. Each failing step records its error number, calls sleep(2)
		// and rethrows, so the later steps do not run.
		try {
			progressWriter.output(sessMgr.getStringFactory().get(
					"Trunk.IPConfigProgress.UPDATEROUTEPATTERNSTART"));
			updateRoutePattern(trunkgroupVector);
			progressWriter.output(sessMgr.getStringFactory().get(
					"Trunk.IPConfigProgress.UPDATEROUTEPATTERNSTOP"));
		} catch (Exception e) {
			logger.error(this, "updateRoutePattern() Failed");
			progressWriter.output(sessMgr.getStringFactory().get(
					"Trunk.IPConfigProgress.UPDATEROUTEPATTERNFAIL"));
			progressWriter.sleep(2);
			sessMgr.setLastError(25509);
			throw e;
		}

		try {
			progressWriter.output(sessMgr.getStringFactory().get(
					"Trunk.IPConfigProgress.UPDATEAARANALYSISSTART"));
			updateAARAnalysis();
			progressWriter.output(sessMgr.getStringFactory().get(
					"Trunk.IPConfigProgress.UPDATEAARANALYSISSTOP"));
		} catch (Exception e) {
			logger.error(this, "updateAARAnalysis() Failed");
			progressWriter.output(sessMgr.getStringFactory().get(
					"Trunk.IPConfigProgress.UPDATEAARANALYSISFAIL"));
			progressWriter.sleep(2);
			sessMgr.setLastError(25510);
			throw e;
		}

		// These last two steps output no progress text; on failure they only record the error
		// number and pause.
		try {
			setPublicUnknownNumbering(trunkgroupVector);
		} catch (Exception e) {
			logger.error(this, "setPublicUnknownNumbering() Failed");
			progressWriter.sleep(2);
			sessMgr
					.setLastError(28009);

			throw e;
		}

		try {
			setAARandARSDigitConversion();
		} catch (Exception e) {
			logger.error(this, "setAARandARSDigitConversion() Failed");
			progressWriter.sleep(2);
			sessMgr.setLastError(28010);
			throw e;
		}
	}

	/**
	 * Adds identical conversion rows to the AAR and ARS digit conversion tables for the first
	 * configured hunt group number. Hunt group 5 gives pattern "5", minimum and maximum 1, delete
	 * 0, network "ext" and conversion on; hunt group 123 gives minimum and maximum 3. Each table
	 * is displayed starting at the pattern, and the new row goes into the first row among 1 to 32
	 * that returns no data.
	 */
	private void setAARandARSDigitConversion() throws Exception {
		HuntGroupInterface huntGroup = null;
		Vector configuredHuntGroup = null;

		try {
			huntGroup = (HuntGroupInterface) sessMgr.getInterfaceFactory()
					.createAdminInterface("HuntGroup");

		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
					.getMessage());
		}

		try {
			configuredHuntGroup = (Vector) sessMgr
					.getPersistentObject("telephonyConfiguredHuntGroup");
		} catch (Exception e) {
			logger
					.error(
							this,
							"Failed to get the persistent configured hunt group Vector object.");
			throw new TelephonyException(
					TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}

		// The persistent object must be a non-empty Vector whose first element is an Integer. An
		// empty Vector makes elementAt throw ArrayIndexOutOfBoundsException, and a null one throws
		// NullPointerException here.
		Integer huntGroupNumber = (Integer) configuredHuntGroup.elementAt(0);
		int groupNumber = huntGroupNumber.intValue();
		String pattern = Integer.toString(groupNumber);

		AARDigitConversionInterface aarDigitConversionImpl = null;
		try {
			aarDigitConversionImpl = (AARDigitConversionInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"AARDigitConversion");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(AARDigitConversion)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "AARDigitConversion");
			throw e;
		}

		aarDigitConversionImpl.setArgument(pattern);

		try {
			aarDigitConversionImpl.display();
		} catch (Exception e) {
			logger.error(this, "AARDigitConversionImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "AARDigitConversion");
			throw e;
		}

		// find the first free entry
		int index = 1;
		// If rows 1 to 32 all return data, the loop ends with index at 33, and that value is
		// passed to setDigitConversionData.
		while (index <= 32) {
			try {
				aarDigitConversionImpl.getDigitConversionData(index);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing AAR Digit Conversion Entries");
				break;
			}
			index++;

		}
		// The length of the pattern sets both bounds, so only numbers with exactly as many digits
		// as the hunt group number match.
		int min = pattern.length();
		int max = pattern.length();
		int del = 0;
		String net = "ext";
		boolean conv = true;

		DigitConversionData digitConversionDataforaar = new DigitConversionData(
				pattern, min, max, del, net, conv);

		aarDigitConversionImpl.setDigitConversionData(index,
				digitConversionDataforaar);

		try {
			aarDigitConversionImpl.change();

		} catch (Exception e) {
			logger.error(this, "AARDigitConversionImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
					+ "AARDigitConversion");
			throw e;
		}

		// Set ARS Digit Conversion

		ARSDigitConversionInterface arsDigitConversionImpl = null;

		try {
			arsDigitConversionImpl = (ARSDigitConversionInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"ARSDigitConversion");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(ARSDigitConversion)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "ARSDigitConversion");
			throw e;
		}

		arsDigitConversionImpl.setArgument(pattern);

		try {
			arsDigitConversionImpl.display();
		} catch (Exception e) {
			logger.error(this, "ARSDigitConversionImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "ARSDigitConversion");
			throw e;
		}

		// Same scan as for the AAR table, restarted at 1 because the ARS table is displayed
		// separately.
		index = 1;
		while (index <= 32) {
			try {
				arsDigitConversionImpl.getDigitConversionData(index);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing AAR Digit Conversion Entries");
				break;
			}
			index++;

		}

		// A separate object carrying the same values as the AAR row.
		DigitConversionData digitConversionDataforars = new DigitConversionData(
				pattern, min, max, del, net, conv);
		arsDigitConversionImpl.setDigitConversionData(index,
				digitConversionDataforars);

		try {
			arsDigitConversionImpl.change();

		} catch (Exception e) {
			logger.error(this, "ARSDigitConversionImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
					+ "ARSDigitConversion");
			throw e;
		}

	}

	/**
	 * Blanks every row whose matching pattern equals the first configured hunt group number, first
	 * in the AAR digit conversion table and then in the ARS one. Each matched row is committed
	 * with its own change call. Each scan stops at the first missing row or after 32 rows.
	 */
	private void removeAARandARSDigitConversion() throws Exception {
		HuntGroupInterface huntGroup = null;
		Vector configuredHuntGroup = null;
		try {
			huntGroup = (HuntGroupInterface) sessMgr.getInterfaceFactory()
					.createAdminInterface("HuntGroup");

		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
					.getMessage());
		}

		try {
			configuredHuntGroup = (Vector) sessMgr
					.getPersistentObject("telephonyConfiguredHuntGroup");
		} catch (Exception e) {
			logger
					.error(
							this,
							"Failed to get the persistent configured hunt group Vector object.");
			throw new TelephonyException(
					TelephonyResultCode.GET_PERSISTENT_OBJ_ERROR, e.getMessage());
		}

		Integer huntGroupNumber = (Integer) configuredHuntGroup.elementAt(0);

		int groupNumber = huntGroupNumber.intValue();
		String pattern = Integer.toString(groupNumber);

		AARDigitConversionInterface aarDigitConversionImpl = null;
		try {
			aarDigitConversionImpl = (AARDigitConversionInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"AARDigitConversion");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(AARDigitConversion)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "AARDigitConversion");
			throw e;
		}

		aarDigitConversionImpl.setArgument(pattern);

		try {
			aarDigitConversionImpl.display();
		} catch (Exception e) {
			logger.error(this, "AARDigitConversionImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "AARDigitConversion");
			throw e;
		}

		// The replacement row is the same for every match and does not depend on the hunt group:
		// pattern " ", minimum and maximum 1, delete 0, network " " and conversion on.
		int min = 1;
		int max = 1;
		int del = 0;
		String net = " ";
		String dummypattern = " ";
		boolean conv = true;

		int index = 1;
		DigitConversionData digitConversionData;
		while (index <= 32) {
			try {
				digitConversionData = aarDigitConversionImpl
						.getDigitConversionData(index);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing AAR Digit Conversion Entries");
				break;
			}

			// An exact string comparison, so pattern "5" does not match a row holding "50".
			if (digitConversionData.getMatchingPattern().equals(pattern)) {
				DigitConversionData digitConversionDataforaar = new DigitConversionData(
						dummypattern, min, max, del, net, conv);
				aarDigitConversionImpl.setDigitConversionData(index,
						digitConversionDataforaar);

				try {
					aarDigitConversionImpl.change();

				} catch (Exception e) {
					logger.error(this, "AARDigitConversionImpl.change() Failed");
					sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
							+ "AARDigitConversion");
					throw e;
				}

			}

			index++;

		}
		// We need to remove the entries from the ARS Digit Conversion table.

		ARSDigitConversionInterface arsDigitConversionImpl = null;

		try {
			arsDigitConversionImpl = (ARSDigitConversionInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"ARSDigitConversion");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(ARSDigitConversion)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "ARSDigitConversion");
			throw e;
		}

		arsDigitConversionImpl.setArgument(pattern);

		try {
			arsDigitConversionImpl.display();
		} catch (Exception e) {
			logger.error(this, "ARSDigitConversionImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "ARSDigitConversion");
			throw e;
		}

		// In the ARS scan, a missing row returns from the method, since nothing else follows that
		// scan.
		index = 1;

		while (index <= 32) {
			try {
				digitConversionData = arsDigitConversionImpl
						.getDigitConversionData(index);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing AAR Digit Conversion Entries");
				return;
			}

			if (digitConversionData.getMatchingPattern().equals(pattern)) {
				DigitConversionData digitConversionDataforars = new DigitConversionData(
						dummypattern, min, max, del, net, conv);
				arsDigitConversionImpl.setDigitConversionData(index,
						digitConversionDataforars);

				try {
					arsDigitConversionImpl.change();

				} catch (Exception e) {
					logger.error(this, "ARSDigitConversionImpl.change() Failed");
					sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
							+ "ARSDigitConversion");
					throw e;
				}

			}

			index++;

		}
	}

	/**
	 * Blanks the first AAR analysis row whose dialed string equals the trimmed voice mail name
	 * attribute, commits it and returns. The display starts at that name. Without a match, the
	 * scan stops at the first missing row or after MAX_AAR_ANALYSIS_ENTRIES rows and changes
	 * nothing; unlike updateAARAnalysis it does not move on to another page. Only the first
	 * matching row is cleared.
	 */
	private void removeAARAnalysis() throws Exception {
		AARAnalysisInterface aarAnalysisImpl = null;

		try {
			aarAnalysisImpl = (AARAnalysisInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"AARAnalysis");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(AARAnalysis)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "AARAnalysis");
			throw e;
		}

		String dialedStr = this.sessMgr.getAttribute("telephonyVoiceMailName")
				.trim();

		logger.info(this, "Value of dialedStr in removeAARAnalysis is:"
				+ dialedStr);
		aarAnalysisImpl.setAARArgument(dialedStr);

		try {
			aarAnalysisImpl.display();
		} catch (Exception e) {
			logger.error(this, "AARAnalysisImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "AARAnalysis");
			throw e;
		}

		int index = 1;
		AARAnalysisData aarAnalysisData;
		while (index <= MAX_AAR_ANALYSIS_ENTRIES) {
			try {
				aarAnalysisData = aarAnalysisImpl
						.getAARAnalysisData(index);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing AAR Analysis Entries");
				return;
			}

			// An exact, case-sensitive comparison with the trimmed attribute value.
			if (aarAnalysisData.getDialedString().equals(dialedStr)) {
				String dialedString = " ";
				int totalMin = 1;
				int totalMax = 1;
				String routePattern = " ";
				String callType = " ";
				String nodeNumber = " ";
				boolean aniRequired = false;

				AARAnalysisData tmpAARAnalysisData = new AARAnalysisData(
						dialedString, totalMin, totalMax, routePattern,
						callType, nodeNumber, aniRequired);
				aarAnalysisImpl.setAARAnalysisData(index,
						tmpAARAnalysisData);

				try {
					aarAnalysisImpl.change();
					return;
				} catch (Exception e) {
					logger.error(this, "AARAnalysisImpl.change() Failed");
					sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
							+ "AARAnalysis");
					throw e;
				}
			}

			index++;
		}

	}

	/**
	 * Displays route pattern this.routePattern and replaces every row whose group number equals
	 * one of the given trunk groups with a blank row that has an empty group, ITC "rest" and LAR
	 * "none". All replacements go out in one change, which is sent even when no row matched.
	 * routePattern must hold a decimal number.
	 */
	private void removeRoutePattern(Vector trunkgroupVector) throws Exception {

		logger.info(this, "Inside removeRoutePattern");
		logger.info(this, "Value of routePattern is: " + routePattern);
		RoutePatternInterface routePatternImpl = null;
		try {
			routePatternImpl = (RoutePatternInterface) sessMgr
					.getInterfaceFactory()
					.createAdminInterface("RoutePattern");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(RoutePattern)");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "RoutePattern");
			throw e;
		}

		routePatternImpl.setNumber(Integer.parseInt(this.routePattern));
		logger.info(this, "Value of routepattern in removeRoutePattern is: "
				+ this.routePattern);
		try {
			routePatternImpl.display();
		} catch (Exception e) {
			logger.error(this, "RoutePatternImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "RoutePattern");
			throw e;
		}

		int index = 1;
		RoutePatternData routePatternData;
		while (index <= MAX_ROUTE_PATTERN_ENTRIES) {
			try {
				routePatternData = routePatternImpl
						.getRoutePatternData(index);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing Route-Pattern Data");
				break;
			}

			// The inner loop breaks on the first matching trunk group, so each row is replaced at
			// most once.
			Iterator trunkgroupVectorIterator = trunkgroupVector.iterator();
			while (trunkgroupVectorIterator.hasNext()) {

				Integer trunkgroupNumber = (Integer) trunkgroupVectorIterator
						.next();
				logger.info(this, "Value of trunkGroupNumber in routePattern is: "
						+ trunkgroupNumber);
				// The comparison uses the Integer.toString form, so a group number stored as "07"
				// would not match trunk group 7.
				if (routePatternData.getGrpNo().equals(
						trunkgroupNumber.toString())) {
					String groupNumber = "";
					int frl = 0;
					String npa = "";
					String pfxMrk = "";
					int noDelDigits = 0;
					String insertedDigits = "";
					RoutePatternData tmpRoutePatternData = new RoutePatternData(
							groupNumber, frl, npa, pfxMrk, insertedDigits);
					tmpRoutePatternData.setITC("rest");
					tmpRoutePatternData.setLAR("none");

					routePatternImpl.setRoutePatternData(index,
							tmpRoutePatternData);
					break;
				}
			}

			index++;

		}

		try {
			routePatternImpl.change();
		} catch (Exception e) {
			logger.error(this, "RoutPatternImpl.change() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
					+ "RoutePattern");
			throw e;
		}

		return;

	}

	/**
	 * Undoes what commit set up, but only when routePattern is non-empty, so a new description
	 * with no pattern set skips all of this. The order is: AAR analysis, route pattern rows,
	 * public unknown numbering, digit conversion, and finally two system feature fields. Every
	 * failure sets an error number and rethrows, but only the first two also output progress text
	 * and pause.
	 */
	public void removeRouteConfiguration(ProgressBase progressWriter,
			Vector trunkgroupVector) throws Exception {

		logger.info(this, "Value of routePattern in removeRouteConfiguration is "
				+ this.routePattern);
		// remove route configuration only if route-pattern is not empty
		if (!this.routePattern.equals("")) {

			try {
				removeAARAnalysis();
			} catch (Exception e) {
				logger.error(this, "removeAARAnalysis() Failed");
				progressWriter.output(sessMgr.getStringFactory().get(
						"Trunk.IPRouteConfigProgress.REMOVEAARANALYSISFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25510);
				throw e;
			}

			try {
				removeRoutePattern(trunkgroupVector);
			} catch (Exception e) {
				logger.error(this, "removeRoutePattern() Failed");
				progressWriter.output(sessMgr.getStringFactory().get(
						"Trunk.IPRouteConfigProgress.REMOVEROUTEPATTERNFAIL"));
				progressWriter.sleep(2);
				sessMgr.setLastError(25509);
				throw e;
			}

			try {

				removePublicUnknownNumbering(trunkgroupVector);

			} catch (Exception e) {
				logger.error(this, "removePublicUnknownNumbering() Failed");
				sessMgr
						.setLastError(28009);

				throw e;
			}

			try {
				removeAARandARSDigitConversion();
			} catch (Exception e) {
				logger.error(this, "removeAARandARSDigitConversion() Failed");
				sessMgr
						.setLastError(28010);
				throw e;
			}

			// Removing Setup for Unused fields in Features.

			try {
				// removeUnusedExt reports an admin failure by returning false instead of throwing,
				// and that value is ignored here, so only other exceptions reach this catch.
				removeUnusedExt();

			} catch (Exception e) {
				logger.error(this, "removeUnusedExt() Failed");

				sessMgr
						.setLastError(28011);
				throw e;

			}

		}
	}

	// Over-rides Object.toString()
	// Returns a descriptive string representing
	// the data stored in this MsgRoutingDescription

	@Override
	public String toString() {
		// Builds one tab-indented line per field plus one "Extension Range(s):" line per range, so
		// two ranges give two such lines. The shared pools are not included.
		String descriptionString = "\n\tPrivate Routing Description";
		descriptionString = descriptionString + "\n\t\tRNX:  " + this.rnx;
		descriptionString = descriptionString + "\n\t\tSend RNX:  "
				+ this.sendRNX;

		descriptionString = descriptionString + "\n\t\tRoute-Pattern:  "
				+ this.routePattern;

		Iterator extensionRangeVectorIterator = this.extensionRangeVector
				.iterator();
		while (extensionRangeVectorIterator.hasNext()) {
			ExtensionRange extensionRange = (ExtensionRange) extensionRangeVectorIterator
					.next();

			descriptionString = descriptionString
					+ "\n\t\tExtension Range(s):  " + extensionRange.toString();
		}

		return descriptionString;
	}

	// Sets public unknown numbering entries for the ext rows of the dial plan
	private boolean setPublicUnknownNumbering(Vector trunkgroupVector) throws Exception {

		
		// Copies each dial plan analysis row whose call type is ext, in any letter case, into a
		// public unknown numbering row that uses the trunk group. All rows are committed with one
		// change once the dial plan scan reaches a missing row. Returns true on that path and
		// otherwise throws.
		Integer trunkgroupNumber = null;
		PublicUnknownNumberingInterface publicUnknownNumberingImpl = null;
		try {
			publicUnknownNumberingImpl = (PublicUnknownNumberingInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"PublicUnknownNumbering");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(PublicUnknownNumbering"
					+ ")");
			throw e;
		}
		
		// the last trunk group of the vector is used
		Iterator trunkgroupVectorIterator = trunkgroupVector.iterator();
		// The loop leaves the vector's last element in trunkgroupNumber, so with groups 7 and 9
		// every row uses 9.
		while (trunkgroupVectorIterator.hasNext()) {

			trunkgroupNumber = (Integer) trunkgroupVectorIterator.next();
		}

	
		DialplanAnalysisInterface dialplanAnalysisImpl = null;
		try {
			dialplanAnalysisImpl = (DialplanAnalysisInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"DialplanAnalysis");
		} catch (Exception e) {
			logger.error(this, "InterfaceFactory().createAdminInterface("
					+ "DialplanAnalysis) Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE")
					+ "DialplanAnalysis");
			throw e;
		}

		try {
			dialplanAnalysisImpl.display();
		} catch (OssiAdminException e) {
			logger.error(this, "DialplanAnalysisImpl.display() Failed");
			sessMgr.setLastErrorData(strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY")
					+ "DialplanAnalysis");
			throw e;
		}
		
		int index = 1;
		DialplanAnalysisData ext = null;
		DialplanAnalysisData dialplanAnalysisData = null;
		// The loop has no upper bound; it ends only when reading a dial plan row throws.
		while (true) {
			try {
				// index is post-incremented, so when a row is stored below it is one more than the
				// dial plan row just read: dial plan row 1 goes to public unknown numbering row 2.
				dialplanAnalysisData = dialplanAnalysisImpl
						.getDialplanAnalysisData(index++);
			} catch (OssiNullPointerException e) {
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing Dialplan Analysis Data");
				
				logger.info(this, "EXT Not Found or last row of dial plan reached!");
				try {
					// The commit happens only here, after all rows are set;
					// removePublicUnknownNumbering uses the same argument "0".
					publicUnknownNumberingImpl.setArgument("0");
					publicUnknownNumberingImpl.change();
					return true;

				} catch (Exception e1) {
					logger.error(this,
							"publicUnknownNumberingImpl.change() Failed");
					sessMgr
							.setLastErrorData(strMgr
									.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
									+ "PublicUnknownNumbering");
					throw e1;
				}
			} catch (Exception e) {
				// Any other failure while reading a row is rethrown, and nothing is committed.
				logger.info(this, "Caught Expected Exception"
						+ " - Parsing Dialplan Analysis Data");
				logger.error(this, "EXT Not Found!");
				throw e;

			}

			if (dialplanAnalysisData == null) {
				logger.info(this, "Last row of dial plan reached!" + index);
			}

			if (dialplanAnalysisData.getCallType().equalsIgnoreCase("ext")) {
				ext = dialplanAnalysisData;
				logger.info(this, "Found a row of dial plan with ext!");

				// A dial plan row with dialed string 4 and total length 4, used with trunk group
				// 9, gives extension length "4", code "4", trunk group "9", CPN prefix "4" and
				// total CPN length "4".
				String extlen = Integer.toString(ext.getTotalLength());
				String totalCPNlen = Integer.toString(ext.getTotalLength());
				String extCode = ((ext.getDialedString()));
				String trkGrp = trunkgroupNumber.toString();
				String cpnPrefix = (ext.getDialedString());

				logger.info(this, "Value of extlen is: " + extlen);
				logger.info(this, "Value of totalCPNlen is: " + totalCPNlen);
				logger.info(this, "Value of extCode is: " + extCode);
				logger.info(this, "Value of trkGrp is: " + trkGrp);
				logger.info(this, "Value of cpnPrefix is: " + cpnPrefix);

				PublicUnknownNumberingData publicUnknownNumberingData = new PublicUnknownNumberingData(
						extlen, extCode, trkGrp, cpnPrefix, totalCPNlen);

				publicUnknownNumberingImpl.setPublicUnknownNumberingData(index,
						publicUnknownNumberingData);

			}

		}

	}

	// remove public Unknown numbering for the given trunkgroupNumber

	private boolean removePublicUnknownNumbering(Vector trunkgroupVector)
			throws Exception {

		// Uses only the first trunk group of the vector, whereas setPublicUnknownNumbering uses
		// the last. It walks the public unknown numbering rows from 1 and blanks each row whose
		// trunk group matches. Returns false at the first missing row, which is the only normal
		// exit, and also returns false after logging when the vector is empty.
		Integer trunkgroupNumber = null;
		PublicUnknownNumberingInterface publicUnknownNumberingImpl = null;
		PublicUnknownNumberingData publicUnknownNumberingData = null;
		try {
			publicUnknownNumberingImpl = (PublicUnknownNumberingInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"PublicUnknownNumbering");
		} catch (Exception e) {
			logger.error(this, "SessionManager.getInterfaceFactory()"
					+ ".createAdminInterface(PublicUnknownNumbering"
					+ ")");
			throw e;
		}

		Iterator trunkgroupVectorIterator = trunkgroupVector.iterator();
		if (trunkgroupVectorIterator.hasNext()) {

			trunkgroupNumber = (Integer) trunkgroupVectorIterator.next();

			int index = 1;

			// Each pass displays the table afresh, reads one row, blanks it if it matches and
			// sends a change, even for a row that did not match; the loop ends only at a missing
			// row or an exception.
			while (true) {
				try {
					publicUnknownNumberingImpl.setArgument("0");
					publicUnknownNumberingImpl.display();

				} catch (Exception e) {
					logger.error(this,
							"publicUnknownNumberingImpl.display() Failed");
					throw e;
				}
				try {
					publicUnknownNumberingData = publicUnknownNumberingImpl
							.getPublicUnknownNumberingData(index);
				} catch (OssiNullPointerException e) {
					logger.info(this, "Caught Expected Exception"
							+ " - No data To remove");
					return false;
				}

				String extlen = " ";
				String totalCPNlen = " ";
				String extCode = " ";
				String trkGrp = " ";
				String cpnPrefix = " ";

				// Compared with the Integer.toString form of the trunk group, for example "9". A
				// matched row has every field set to a single space.
				if (publicUnknownNumberingData.getTrunkGroup().equals(
						trunkgroupNumber.toString())) {
					PublicUnknownNumberingData tmppublicUnknownNumberingData = new PublicUnknownNumberingData(
							extlen, extCode, trkGrp, cpnPrefix, totalCPNlen);
					publicUnknownNumberingImpl.setPublicUnknownNumberingData(
							index, tmppublicUnknownNumberingData);

				}

				try {
					publicUnknownNumberingImpl.setArgument("0");
					publicUnknownNumberingImpl.change();
					index++;

				} catch (Exception e) {
					logger.error(this, "publicUnknownNumberingImpl.change()"
							+ " Failed");
					sessMgr.setLastErrorData(strMgr
							.get("Trunk.ErrorSupportMsg.OSSI_CHANGE")
							+ "PublicUnknownNumbering");
					throw e;
				}
			}
		} else {
			logger.error(this, "Could not get the next Trunk Group number!");
			return false;
		}

	}

	// Clears the QSIG TSC extension and the MWI digits
	// in the system features.

	private boolean removeUnusedExt() throws Exception {
		// Sets the QSIG TSC extension and the MWI digits per voice mail subscriber to a single
		// space and commits. Returns true on success. An OssiAdminException stores its message as
		// last error data and returns false instead of throwing. An IOException while creating the
		// interface becomes a TelephonyException.
		SysFeaturesInterface sysFeature = null;

		try {
			sysFeature = (SysFeaturesInterface) sessMgr
					.getInterfaceFactory().createAdminInterface(
							"SysFeatures");

		} catch (IOException e) {
			logger.error(this, "Failed open connection to OSSI");
			throw new TelephonyException(TelephonyResultCode.OSSI_CONNECTION_FAILURE, e
					.getMessage());
		}

		try {
			sysFeature.setQSIGTSCExtension(" ");
			sysFeature.setMWINumDigitsPerVoiceMailSubscriber(" ");
			sysFeature.change();
			return true;

		} catch (OssiAdminException e) {
			logger.error(this, "Failed to set System Feature values!");
			sessMgr.setLastErrorData(e.getMessage());
			return false;
		}

	}

}
