/*
 * Validates the fields of station records read from an import file, one check per field, and
 * reports each failure by throwing FileParsingException with a TelephonyResultCode value. Several
 * checks share running state: the table of accepted extensions, the IP phone and voicemail
 * subscriber counters, and the incoming-extension flag. That state is never reset, so one instance
 * serves one file, with each station's fields checked once, in row order. The native name, name
 * and room checks turn text into UTF-16BE code units as hex strings and classify each unit with
 * ScriptTag. The base parse() returns null and builds no result.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.interfaceObjects.server.ServerImpl;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Base file parser with the station field checks */
public class FileParser implements FileParserInterface {

	// constant values
	/** Voice Port type of INTUITY Audix Link*/
	public static final String IA770_VOICE_PORT_TYPE = "2500";
	/** Voice Port name of INTUITY Audix Link*/
	public static final String IA770_VOICE_PORT_NAME = "audix";
	/**
	 * Bounds for the station name, applied by checkName.
	 */
	public static final int MIN_NAME_LENGTH = 1;
	public static final int MAX_NAME_LENGTH = 27;
	/**
	 * Measured in Java chars (UTF-16 units), not bytes, like the other length limits here.
	 */
	public static final int MAX_NATIVE_NAME_LENGTH = 27;
	public static final int MIN_VOICEMAIL_HUNT_MEMBERS = 1;
	/**
	 * Inclusive bounds for checkCOS: "0" and "15" pass, "16" fails.
	 */
	public static final int MIN_COS = 0;
	public static final int MAX_COS = 15;
	/**
	 * Inclusive bounds for checkCOR: "995" passes, "996" fails.
	 */
	public static final int MIN_COR = 0;
	public static final int MAX_COR = 995;
	/**
	 * A first digit from 1 to 9 followed by up to three digits, so 1 to 9999 with no leading zero:
	 * "0" and "01" fail.
	 */
	public static final String COVERAGEPATH_PATTERN_NUM = "^([1-9]{1})([0-9]?[0-9]?[0-9]?)$";
	/**
	 * A "t" then 1 to 999 with no leading zero; evaluateRegEx lowercases the input first, so "T7"
	 * matches too.
	 */
	public static final String COVERAGEPATH_PATTERN_ALPHANUM = "^([t]{1})([1-9]{1}[0-9]?[0-9]?)$";
	public static final int MAX_ROOM_LENGTH = 10;

	/** English */
	public static final String ENGLISH = "english";
	/** French */
	public static final String FRENCH = "french";
	/** Italian */
	public static final String ITALIAN = "italian";
	/** Spanish */
	public static final String SPANISH = "spanish";
	/** User Defined */
	public static final String USER_DEFINED = "user-defined";
	/**
	 * Choosing this display language also triggers the set type and message file checks in
	 * checkDisplayLanguage.
	 */
	public static final String UNICODE = "unicode";

	/**
	 * Native name language keys, matched after the input is lowercased.
	 */
	public static final String OTHERS = "others";
	public static final String CHINESE_S = "chinese (simplified)";
	public static final String CHINESE_T = "chinese (traditional)";
	public static final String HANJA = "hanja";
	public static final String JAPANESE = "japanese";

	/**
	 * Compared after lowercasing, so "YES" is accepted.
	 */
	public static final String VOICEMAIL_YES = "yes";
	public static final String VOICEMAIL_NO = "no";

	public static final String IPSOFTPHONE_YES = "yes";
	public static final String IPSOFTPHONE_NO = "no";

	/**
	 * When not blank, it is reserved in the extension table, and its trimmed length is the
	 * required length for subscriber extensions.
	 */
	private String audixExtension = null;
	private String incomingExtension = null;
	/**
	 * ExtensionRange elements; an extension must fall in at least one of them, so an empty vector
	 * rejects every extension.
	 */
	private Vector extRangeSetVector = null;

	private int maxIPphone = 0;
	private int maxVoicemailPort = 0;
	private int maxVoicemailBox = 0;
	private Hashtable phoneTypeHashtable = null;
	/**
	 * Used as a set of the dashless extensions accepted so far; values are always empty strings.
	 */
	private Hashtable extensionHashtable = null;
	private Hashtable displayLanguageHashtable = null;
	private Hashtable nativeNameLanguageHashtable = null;
	private Hashtable unicodeMsgSupportedTypeHashtable = null;

	/**
	 * Running totals across calls, compared with maxVoicemailBox and maxIPphone.
	 */
	private int numSubscribers = 0;
	private int numIPphones = 0;

	private int numHuntGroupMembers = 0;

	protected Vector stationVector = null;
	protected Vector parseErrorVector = null;
	/**
	 * Set once the configured incoming extension has been seen among the stations; never cleared.
	 */
	private boolean incomingExtensionFlag = false;

	protected AiwLogWriter logger = null;

//-----------------------------------------------------------------------------
	public FileParser(String audixExtension, String incomingExtension,
	                  Vector extRangeSetVector, int maxIPphone,
	                  int maxVoicemailPort, int maxVoicemailBox,
	                  AiwLogWriter logger) {

		// Fields are assigned before the tables are built because setExtensionHashtable reads
		// audixExtension.
		this.audixExtension = audixExtension;
		this.incomingExtension = incomingExtension;
		this.extRangeSetVector = extRangeSetVector;
		this.maxIPphone = maxIPphone;
		this.maxVoicemailPort = maxVoicemailPort;
		this.maxVoicemailBox = maxVoicemailBox;
		this.logger = logger;

		this.setExtensionHashtable();
		this.setPhoneTypeHashtable();
		this.setDisplayLanguageHashtable();
		this.setNativeNameLanguageHashtable();
		this.setUnicodeMsgSupportedTypeHashtable();
		stationVector = new Vector();
		parseErrorVector = new Vector();
	}

//-----------------------------------------------------------------------------
	public FileParsingResult parse() {

		return null;
	}

//-----------------------------------------------------------------------------
	protected String checkExtension(String extension)
	    throws FileParsingException {

		// The extension must not be null; an empty one is reported as missing before any format
		// check.
		String tmpExtension = extension;

		if (tmpExtension.length() == 0) {
			throw new FileParsingException(TelephonyResultCode.NO_EXTENSION);
		}

		// check if first or last character is '-'
		if (ExtensionParser.isExtensionBeginOrEndWithDash(tmpExtension) == true) {
			throw new FileParsingException(TelephonyResultCode.INVALID_EXTENSION);
		}

		// check each character
		if (ExtensionParser.isValidExtensionFormat(tmpExtension) == false) {
			throw new FileParsingException(TelephonyResultCode.INVALID_EXTENSION);
		}

		// remove all '-'
		tmpExtension = ExtensionParser.getOnlyNumber(tmpExtension);

		// check extension length
		if (ExtensionParser.isValidExtensionLength(tmpExtension) == false) {
			throw new FileParsingException(TelephonyResultCode.INVALID_EXTENSION);
		}

		int rangeSetLength = extRangeSetVector.size();
		boolean rangeTestResult = false;
		ExtensionRange extensionRange = null;

		// check if extension is in range
		for (int i=0; i<rangeSetLength; i++)
		{
			extensionRange = (ExtensionRange) extRangeSetVector.elementAt(i);
			rangeTestResult = extensionRange.isInRange(tmpExtension);
			if (rangeTestResult == true) {
				break;
			}
		}

		if (rangeTestResult == false) {
			throw new FileParsingException(TelephonyResultCode.UNMATCH_DIALPLAN_EXTENSION);
		}

		// The duplicate test runs last, so only extensions that passed every other check are
		// recorded; a later row with the same extension fails.
		if (extensionHashtable.containsKey(tmpExtension)) {
			throw new FileParsingException(TelephonyResultCode.DUPLICATED_EXTENSION);
		}
		else {
			extensionHashtable.put(tmpExtension,"");

			return tmpExtension;
		}
	}

//-----------------------------------------------------------------------------
	protected void checkName(String name) throws FileParsingException {

		String tmpName = name;

		// An empty name fails with NO_NAME and a 28-char name with INVALID_NAME_LENGTH; the script
		// is checked only after the length passes.
		int len = tmpName.length();
		if (len < MIN_NAME_LENGTH) {
			throw new FileParsingException(TelephonyResultCode.NO_NAME);
		}
		else if (len > MAX_NAME_LENGTH) {
			throw new FileParsingException(TelephonyResultCode.INVALID_NAME_LENGTH);
		}

		if( this.isBasicLatin(tmpName) == false ) {
			throw new FileParsingException(TelephonyResultCode.INVALID_NAME_SCRIPT);
		}
	}

//-----------------------------------------------------------------------------
	protected Vector checkNativeName(String nativeName)
	    throws FileParsingException {

		String tmpNativeName = new String();
		StringBuffer nativeCode = new StringBuffer();
		String strScriptTag = null;
		int temp = 0;
		long scriptTag = 0;
		long tScriptTag = 0;

		Vector chkNativeNameResult = new Vector();

		byte[] byteVal = {0};

		tmpNativeName = nativeName;

		// An empty native name returns null rather than a vector, so callers must handle null.
		if( tmpNativeName.length() == 0 ) {
			return null;
		}

		// Name length validation.
		if( tmpNativeName.length() > MAX_NATIVE_NAME_LENGTH ) {
			throw new FileParsingException(TelephonyResultCode.INVALID_NATIVE_NAME_LENGTH);
		}

		// Setup byteVal (conversion from UNICODE to Byte)
		try{
			// UTF-16BE yields two bytes per code unit, high byte first, which the pairing loop
			// below relies on.
			byteVal = tmpNativeName.getBytes("UTF-16BE");
		}
		catch(Exception e) {
			logger.error(this, "Failed to get byte values");
			throw new FileParsingException(TelephonyResultCode.NATIVE_NAME_INVALID_SCRIPT);
		}

		// Get script tag and validate combination.
		for(int h=0; h<byteVal.length; h++) {

			temp = (new Byte(byteVal[h])).intValue();

			// Undoes Java's signed bytes: -23 becomes 233, which toHexString writes as "e9".
			if( temp < 0 ) {
				temp = temp + 256;
			}

			/*  Set 2 byte from the leading byte when the position is odd number, pending when even number.
				paranoia - h == 0 is always pending, because it's even number. */
			if( (h==0) || (h%2==0) ) {

				// An even index starts a new code unit: the buffer is cleared and holds the high
				// byte's two hex digits.
				nativeCode.delete(0, nativeCode.length());
				nativeCode.append(this.toHexString(temp));
			}
			else {

				// An odd index completes the unit, so bytes 0x30 and 0x42 give "3042", which is
				// then classified.
				nativeCode.append(this.toHexString(temp));
				// Get script tag from native code.
				tScriptTag = ScriptTag.getScriptTag(nativeCode.toString());

				// -101: unsupported script
				if( tScriptTag == -101L) {

					logger.error(this, "Native name contains an unsupported script.");
					throw new FileParsingException(TelephonyResultCode.NATIVE_NAME_INVALID_SCRIPT);
				}
				else {
					// Validate script tag combination.
					scriptTag = ScriptTag.validateScriptTag(scriptTag, tScriptTag);

					// -102: scripts may not be combined
					if( scriptTag == -102L ) {
						logger.error(this, "Native name contains multiple scripts.");
						throw new FileParsingException(TelephonyResultCode.NATIVE_NAME_MULTI_SCRIPTS);
					}
				}
			}
		}

		// chkNativeNameResult is Vector which includes
		// 1) native name in UTF-8 format (0)
		// 2) scriptTag of native name (1)
		chkNativeNameResult.addElement(this.getNativeNameUTF8(tmpNativeName));
		// The tag starts at 0 and is folded with each unit's tag through validateScriptTag, so it
		// reflects the whole name.
		chkNativeNameResult.addElement(new Long(scriptTag));

		return chkNativeNameResult;
	}

	// Returns the UTF-8 bytes of the native name as a hex string.
//-----------------------------------------------------------------------------
	private String getNativeNameUTF8(String nativeName) {

		StringBuffer tNativeNameUTF8 = new StringBuffer();
		int temp = 0;
		byte[] byteVal = {0};

		try{
			// Each byte becomes two lowercase hex digits: "é" encodes as C3 A9 and yields "c3a9".
			byteVal = nativeName.getBytes("UTF-8");
		}
		catch(Exception e) {
			logger.error(this, "Failed to get byte value");
				// An encoding failure is logged and gives an empty string instead of an exception.
				return "";
		}

		for(int h=0; h<byteVal.length; h++) {

			temp = (new Byte(byteVal[h])).intValue();

			if( temp < 0 ) {
				temp = temp + 256;
			}

			tNativeNameUTF8.append(this.toHexString(temp));
		}

		return tNativeNameUTF8.toString();
	}

//-----------------------------------------------------------------------------
	protected String checkNativeNameLanguage(String nativeNameLan, long estScriptTag)
	    throws FileParsingException {

		String tmpNativeNameLan = nativeNameLan;
		// Lowercased so that "Japanese" matches the "japanese" key.
		tmpNativeNameLan = tmpNativeNameLan.toLowerCase();
		long nativeNameLanScriptTag = 0;

		// A zero tag returns the fixed string before the language is examined, so an empty or
		// unknown language is accepted in that case.
		if( estScriptTag == 0L ) {
			return "00000000";
		}

		if( tmpNativeNameLan.equals("") ) {
			logger.error(this, "Missing native name language.");
			throw new FileParsingException(TelephonyResultCode.NO_NATIVE_NAME_LANG);
		}
		else if( nativeNameLanguageHashtable.containsKey(tmpNativeNameLan) ) {

			// The language's tag is derived from the name's tag; on success it is returned as an
			// even-length hex string.
			nativeNameLanScriptTag = ScriptTag.getScriptTag(tmpNativeNameLan, estScriptTag);

			// -104: language does not match the script
			if( nativeNameLanScriptTag == -104L ) {
				logger.error(this, "Native name language does not match to the native name.");
				throw new FileParsingException(TelephonyResultCode.UNMATCH_NATIVE_NAME_LANG);
			}
		}
		else {

			throw new FileParsingException(TelephonyResultCode.INVALID_NATIVE_NAME_LANG);
		}

		return toHexString(nativeNameLanScriptTag);
	}

//-----------------------------------------------------------------------------
	protected String checkSetType(String type)
	    throws FileParsingException {

		String tmpType = type;
		// Uppercased so "6408d+" matches the "6408D+" key; the uppercased form is returned.
		tmpType = tmpType.toUpperCase();

		if (tmpType.equals("")) {
			throw new FileParsingException(TelephonyResultCode.NO_TYPE);
		}
		else if (phoneTypeHashtable.containsKey(tmpType) == false) {
			throw new FileParsingException(TelephonyResultCode.INVALID_TYPE);
		}
		else {
			// if type is IP phone
			if (tmpType.startsWith("46")) {
				// Types starting with "46", including "4601+", are counted. The counter rises
				// before the comparison and persists, so with maxIPphone 2 the third such row
				// fails, and with 0 the first does.
				numIPphones++;

				// check if the number of IP phones does not exceed the maximum
				if (numIPphones > maxIPphone) {
					throw new FileParsingException(TelephonyResultCode.INVALID_NUMBER_OF_IP_PHONE);
				}
			}

			return tmpType;
		}
	}

//-----------------------------------------------------------------------------
	protected String checkDisplayLanguage(String displayLanguage, String type)
	    throws FileParsingException {

		String tmpDisplayLanguage = displayLanguage;
		// The lowercased language is what gets returned and checked.
		tmpDisplayLanguage = tmpDisplayLanguage.toLowerCase();

		if (tmpDisplayLanguage.equals("")) {
			throw new FileParsingException(TelephonyResultCode.NO_DISPLAY_LANG);
		}
		else if(displayLanguageHashtable.containsKey(tmpDisplayLanguage.toLowerCase()) == false) {
			throw new FileParsingException(TelephonyResultCode.INVALID_DISPLAY_LANG);
		}
		else if(tmpDisplayLanguage.equals(UNICODE)) {
			// Check if set type supports UNICODE message.
			if(unicodeMsgSupportedTypeHashtable.containsKey(type)==false) {
				// The type is compared as passed in, without case change, against keys such as
				// "9670G".
				throw new FileParsingException(TelephonyResultCode.UNMATCH_DISP_LANG_UNICODE_TYPE);
			}
			// Check if UNICODE display message file is installed.
			if(this.isUnicodeDisplayMsgFileInstalled()==false) {
				// Queries the server on every row that asks for unicode.
				throw new FileParsingException(TelephonyResultCode.UNMATCH_DISP_LANG_UNICODE_MSGFILE);
			}
		}

		return tmpDisplayLanguage;
	}

//-----------------------------------------------------------------------------
	protected void checkCOS(String cos)
	    throws FileParsingException {

		// An empty value gets the same out-of-range code as a bad number.
		if (cos.equals("")) {
			throw new FileParsingException(TelephonyResultCode.COS_OUT_OF_RANGE_ERROR);
		}

		try {
			// Non-numeric or overflowing text such as "abc" or "99999999999" throws
			// NumberFormatException. The catch also catches the range exception thrown just above,
			// so every failure ends with the same code.
			if ((Integer.parseInt(cos) < MIN_COS) || (Integer.parseInt(cos) > MAX_COS)) {
				throw new FileParsingException(TelephonyResultCode.COS_OUT_OF_RANGE_ERROR);
			}
		} catch (Exception e) {
				throw new FileParsingException(TelephonyResultCode.COS_OUT_OF_RANGE_ERROR);
			}
	}

//-----------------------------------------------------------------------------
	protected String checkVoiceMail(String voiceMail)
	    throws FileParsingException {

		String tmpVoiceMail = voiceMail;

		tmpVoiceMail = tmpVoiceMail.toLowerCase();
		if (tmpVoiceMail.equals(VOICEMAIL_YES)) {
			// Counted before the value is fully validated; with maxVoicemailBox 10 the eleventh
			// "yes" row fails.
			numSubscribers ++;
			if (numSubscribers > maxVoicemailBox) {
				throw new FileParsingException(TelephonyResultCode.EXCEED_VOICEMAIL_SUBSCRIBER_LIMIT);
			}
		} // end if (tmpVoiceMail.equals(VOICEMAIL_YES))

		// Anything but yes or no, such as "y" or an empty string, is rejected; the lowercased
		// value is returned.
		if (!(tmpVoiceMail.equals(VOICEMAIL_YES))
			    && !(tmpVoiceMail.equals(VOICEMAIL_NO))) {
			throw new FileParsingException(TelephonyResultCode.INVALID_VOICE_MAIL);
		}
		else {
			return tmpVoiceMail;
		}
	}

//-----------------------------------------------------------------------------
	protected void checkRoom(String room)
	    throws FileParsingException {

		// There is no minimum, so an empty room passes; the length is checked before the script.
		int len = room.length();

		if(len > MAX_ROOM_LENGTH) {
			throw new FileParsingException(TelephonyResultCode.INVALID_ROOM_LENGTH);
		}

		if(this.isBasicLatin(room)==false) {
			throw new FileParsingException(TelephonyResultCode.INVALID_ROOM_SCRIPT);
		}
	}

//-----------------------------------------------------------------------------
	protected void checkCOR(String cor)
	    throws FileParsingException {

		if (cor.equals("")) {
			throw new FileParsingException(TelephonyResultCode.COR_OUT_OF_RANGE_ERROR);
		}

		try {
			if ((Integer.parseInt(cor) < MIN_COR) || (Integer.parseInt(cor) > MAX_COR)) {
				throw new FileParsingException(TelephonyResultCode.COR_OUT_OF_RANGE_ERROR);
			}
		} catch (Exception e) {
				throw new FileParsingException(TelephonyResultCode.COR_OUT_OF_RANGE_ERROR);
			}
	}

//-----------------------------------------------------------------------------
	protected void checkCoveragePath(String coveragePath)
	    throws FileParsingException {

		// An empty coverage path is optional and passes.
		if (coveragePath.equals("")) {
			return; // An empty field is ok
		} else {
			try {
				// "12" passes the numeric pattern and "t12" the alphanumeric one, while "0" and
				// "t0" match neither.
				if(this.evaluateRegEx(COVERAGEPATH_PATTERN_NUM, coveragePath)
				  || this.evaluateRegEx(COVERAGEPATH_PATTERN_ALPHANUM, coveragePath)) {
					return;
				} else {
					throw new FileParsingException(TelephonyResultCode.COVERAGE_PATH_OUT_OF_RANGE_ERROR);
				}
			} catch (Exception e) {
					throw new FileParsingException(TelephonyResultCode.COVERAGE_PATH_OUT_OF_RANGE_ERROR);
				}
		}
	}

//-----------------------------------------------------------------------------
	protected String checkIPSoftPhone(String IPSoftPhone)
	    throws FileParsingException {

		String tmpIPSoftPhone = IPSoftPhone;

		tmpIPSoftPhone = tmpIPSoftPhone.toLowerCase();
		// Case-insensitive; the lowercased value is returned.
		if (tmpIPSoftPhone.equals(IPSOFTPHONE_YES) == false &&
            tmpIPSoftPhone.equals(IPSOFTPHONE_NO) == false) {
			throw new FileParsingException(TelephonyResultCode.INVALID_IP_SOFTPHONE);
		}
		else {
			return tmpIPSoftPhone;
		}
	}

//-----------------------------------------------------------------------------
	protected void checkIncomingExtension(String extension) {

		// Nothing is tracked when no incoming extension is configured, and once the flag is set,
		// later calls skip the comparison.
		if (incomingExtension == null || incomingExtension.length() == 0) {
			return;
		}
		else if (incomingExtensionFlag == true) {
			return;
		}
		else {
			// An exact string comparison, so the extension must be passed in the same form as the
			// configured one, dashes included.
			if (incomingExtension.equals(extension)) {
				incomingExtensionFlag = true;
			}
			return;
		}
	}

//-----------------------------------------------------------------------------
	protected void checkIfIncomingExtensionNeeded()
	    throws FileParsingException {

		// Meant to run after every station has gone through checkIncomingExtension; it throws if
		// the configured extension never appeared.
		if (incomingExtension == null || incomingExtension.length() == 0) {
			return;
		}
		else {
			if (incomingExtensionFlag == false) {
				throw new FileParsingException(TelephonyResultCode.INCOMING_EXTENSION_NOT_EXIST);
			}
		}
	}

//-----------------------------------------------------------------------------
	protected void checkHuntGroupMembers(final String type,
	                                      final String name)
	    throws FileParsingException {

		// Rejects only a row whose type is "2500" and whose name starts with "audix" in any case,
		// such as "AUDIX-1"; other 2500 rows pass.
		String tmpType = type.toLowerCase();

		// An IA770 voice port may not be imported as a station.
		if( (tmpType.equals(IA770_VOICE_PORT_TYPE) == true) &&
		    (name.toLowerCase().startsWith(IA770_VOICE_PORT_NAME) == true)) {
			logger.debug(this, "checkHuntGroupMembers: voice port type=" + "'" + tmpType + "'" +
						" named " + "'" + name + "'" + " encountered.");
			throw new FileParsingException(TelephonyResultCode.VOICEMAIL_PORT_PROHIBITED);
		}
	}

//-----------------------------------------------------------------------------
	protected void checkNumHuntGroupMembers()
	    throws FileParsingException {

		if (audixExtension == null || audixExtension.trim().length() == 0) {
			return;
		}
	}

//-----------------------------------------------------------------------------
	protected void checkSubscriberExtLength(String extension,
	                                        String isSubscriber)
	    throws FileParsingException {

		// Only "no", in any case, skips the check; any other value, even an empty one, gets the
		// length comparison.
		String tmpIsSubscriber = isSubscriber.toLowerCase();

		if (audixExtension == null || audixExtension.length() == 0) {
			return;
		}
		else {
			if (tmpIsSubscriber.equals("no")) {
				return;
			}
			else {
				// With an audix extension of "4000", the extension "40001" fails, since 5 differs
				// from 4.
				if (audixExtension.trim().length() != extension.length()) {
					throw new FileParsingException(TelephonyResultCode.INVALD_SUBSCRIBER_EXT_LENGTH);
				}
			}
		}
	}

//-----------------------------------------------------------------------------
	protected String getNativeNameForHTML(String nativeName)
	    throws FileParsingException {

		// Uses the same byte pairing as checkNativeName; an empty name returns an empty string.
		StringBuffer tmpNativeNameHexHTML = new StringBuffer();
		StringBuffer nativeCode = new StringBuffer();
		int temp = 0;
		byte[] byteVal = {0};

		// Setup byteVal (conversion from UNICODE to Byte)
		try{
			// Each UTF-16 unit becomes one character reference, e.g. "A" gives "&#x0041;".
			byteVal = nativeName.getBytes("UTF-16BE");
		}
		catch(Exception e) {
			logger.error(this, "Failed to get byte values");
			throw new FileParsingException(TelephonyResultCode.NATIVE_NAME_INVALID_SCRIPT);
		}

		for(int h=0; h<byteVal.length; h++) {

			temp = (new Byte(byteVal[h])).intValue();

			if( temp < 0 ) {
				temp = temp + 256;
			}

			/*  Set 2 byte from the leading byte when the position is odd number, pending when even number.
				paranoia - h == 0 is always pending, because it's even number. */
			if( (h==0) || (h%2==0) ) {

				nativeCode.delete(0, nativeCode.length());
				nativeCode.append(this.toHexString(temp));
			}
			else {

				// Each completed unit becomes one reference with lowercase hex digits, e.g. "é"
				// gives "&#x00e9;".
				nativeCode.append(this.toHexString(temp));
				tmpNativeNameHexHTML.append("&#x");		// Attach HTML hex tag
				tmpNativeNameHexHTML.append(nativeCode.toString());
				tmpNativeNameHexHTML.append(";");
			}
		}

		return tmpNativeNameHexHTML.toString();
	}

//-----------------------------------------------------------------------------
	private void setExtensionHashtable() {

		// The audix extension is stored as given, so a station using that exact extension fails as
		// a duplicate.
		extensionHashtable = new Hashtable();
		if (audixExtension != null && audixExtension.trim().length() > 0) {
			extensionHashtable.put(audixExtension, "");
		}
	}

//-----------------------------------------------------------------------------
	private void setPhoneTypeHashtable() {

		phoneTypeHashtable = new Hashtable();

		// Keys are uppercase because checkSetType uppercases its input before the lookup.
		phoneTypeHashtable.put("2402", "");
		phoneTypeHashtable.put("2410", "");
		phoneTypeHashtable.put("2420", "");
		phoneTypeHashtable.put("2500", "");
		phoneTypeHashtable.put("4601+", "");
		phoneTypeHashtable.put("4602+", "");

		phoneTypeHashtable.put("4606", "");
		phoneTypeHashtable.put("4610", "");
		phoneTypeHashtable.put("4612", "");
		phoneTypeHashtable.put("4620", "");
		phoneTypeHashtable.put("4621", "");
		phoneTypeHashtable.put("4622", "");
		phoneTypeHashtable.put("4624", "");
		phoneTypeHashtable.put("4625", "");
		phoneTypeHashtable.put("4630", "");

		phoneTypeHashtable.put("6210", "");
		phoneTypeHashtable.put("6218", "");
		phoneTypeHashtable.put("6220", "");

		phoneTypeHashtable.put("6402", "");
		phoneTypeHashtable.put("6402D", "");
		phoneTypeHashtable.put("6408", "");
		phoneTypeHashtable.put("6408+", "");
		phoneTypeHashtable.put("6408D", "");
		phoneTypeHashtable.put("6408D+", "");
		phoneTypeHashtable.put("6416D+", "");
		phoneTypeHashtable.put("6424D+", "");

		phoneTypeHashtable.put("9650", "");
		phoneTypeHashtable.put("9670G", "");
		phoneTypeHashtable.put("9640", "");
		phoneTypeHashtable.put("1603", "");
		phoneTypeHashtable.put("1608", "");
		phoneTypeHashtable.put("1616", "");
	}

//-----------------------------------------------------------------------------
	private void setDisplayLanguageHashtable() {

		// Keys are lowercase, matching the lowercased input in checkDisplayLanguage.
		displayLanguageHashtable = new Hashtable();
		displayLanguageHashtable.put(ENGLISH, "");
		displayLanguageHashtable.put(FRENCH, "");
		displayLanguageHashtable.put(ITALIAN, "");
		displayLanguageHashtable.put(SPANISH, "");
		displayLanguageHashtable.put(USER_DEFINED, "");
		displayLanguageHashtable.put(UNICODE, "");		
	}

//-----------------------------------------------------------------------------
	private void setNativeNameLanguageHashtable() {

		nativeNameLanguageHashtable = new Hashtable();
		nativeNameLanguageHashtable.put(OTHERS, "");
		nativeNameLanguageHashtable.put(CHINESE_S, "");
		nativeNameLanguageHashtable.put(CHINESE_T, "");
		nativeNameLanguageHashtable.put(HANJA, "");
		nativeNameLanguageHashtable.put(JAPANESE, "");
	}
	
//-----------------------------------------------------------------------------
	private void setUnicodeMsgSupportedTypeHashtable() {
	
		// A subset of the phone types; the lookup is case-sensitive against the type argument.
		unicodeMsgSupportedTypeHashtable = new Hashtable();
		unicodeMsgSupportedTypeHashtable.put("4610", "");
		unicodeMsgSupportedTypeHashtable.put("4620", "");
		unicodeMsgSupportedTypeHashtable.put("4621", "");
		unicodeMsgSupportedTypeHashtable.put("4622", "");
		unicodeMsgSupportedTypeHashtable.put("4625", "");
		unicodeMsgSupportedTypeHashtable.put("9650", "");
		unicodeMsgSupportedTypeHashtable.put("9670G", "");
		unicodeMsgSupportedTypeHashtable.put("9640", "");
		unicodeMsgSupportedTypeHashtable.put("1603", "");
		unicodeMsgSupportedTypeHashtable.put("1608", "");
		unicodeMsgSupportedTypeHashtable.put("1616", "");
	}
	
//-----------------------------------------------------------------------------
	private boolean isUnicodeDisplayMsgFileInstalled() {
		
		boolean rc = false;
		
		// Builds a new ServerImpl on every call.
		ServerImpl svrIf = new ServerImpl();
		String stdStatus = svrIf.getPhoneMessageFileStatus(true, false, true);
		
		// Any status not starting with "Not Available" counts as installed.
		if (stdStatus.startsWith("Not Available") == false) {
			rc = true;
		}
		return rc;
	}

//-----------------------------------------------------------------------------
	// Checks if the input string value consists of Basic Latin (English and all)
	private boolean isBasicLatin(String value) {

		// An empty string has no units to reject and returns true.
		StringBuffer strHex = new StringBuffer();
		int temp = 0;
		long scriptTag = 0;

		byte[] byteVal = {0};

		// Setup byteVal (conversion from UNICODE to Byte)
		try{
			byteVal = value.getBytes("UTF-16BE");
		}
		catch(Exception e) {
			logger.error(this, "Failed to validate if the value consists of Basic Latin");
			// An encoding failure counts as not Basic Latin.
			return false;		
		}

		for(int h=0; h<byteVal.length; h++) {

			temp = (new Byte(byteVal[h])).intValue();

			if( temp < 0 ) {
				temp = temp + 256;
			}

			/*  Set 2 byte from the leading byte when the position is odd number, pending when even number.
				paranoia - h == 0 is always pending, because it's even number. */
			if( (h==0) || (h%2==0) ) {

				strHex.delete(0, strHex.length());
				strHex.append(this.toHexString(temp));
			}
			else {

				strHex.append(this.toHexString(temp));
				// Get script tag from value
				scriptTag = ScriptTag.getScriptTag(strHex.toString());

				// 1: Basic Latin
				if( scriptTag != 1L ) {
					// The first unit whose tag is not 1 ends the scan.
					return false;
				}
			}
		}

		return true;
	}

// Hex string padded to an even number of digits; the two lowest int values are mapped to positive numbers first.
//-----------------------------------------------------------------------------
	private String toHexString(long number) {

		StringBuffer hex = null;

		// Values 0 to 255 always give two digits: 0 gives "00", 10 gives "0a", and 256 gives
		// "100", padded to "0100".
		if (number == -2147483648L) number = -2147483648L * -1;
		if (number == -2147483647L) number = (-2147483647L * -1) + 2;
		hex = new StringBuffer(Long.toHexString(number));
		if ((hex.length() % 2) != 0) {
			hex.insert(0, 0);
		}

		return hex.toString();
	}

//-----------------------------------------------------------------------------
	private boolean evaluateRegEx(String validatePattern, String validateString)  {

		// Compiled on every call; matches() requires the whole lowercased string to fit the
		// pattern.
		Pattern pattern = Pattern.compile(validatePattern);
		Matcher matcher = pattern.matcher(validateString.toLowerCase());
		if (matcher.matches()) {
			return true;
		}
		else {
			return false;
		}
	}
}
