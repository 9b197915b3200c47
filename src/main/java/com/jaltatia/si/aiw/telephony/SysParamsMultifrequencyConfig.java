/*
 * Keeps the multifrequency signaling settings reached through a MultifrequencySignalingInterface
 * in step with the install properties, and keeps a saved copy of the earlier settings to fall back
 * on. storeDefaultValuesInSessMgr reads the current values through the interface getters and saves
 * them as one HashMap in the session manager. getValuesFromPropFile fills the same instance fields
 * from the ParameterFactory, with keys chosen by the session attribute telephonyCountryName, and
 * getValuesFromSessMgr fills them back from the saved map. config() passes the scalar fields that
 * are not "na" and the group vector entries to the setters, then calls change() once and writes an
 * install log. The loaders and config() share the instance fields, so config() sends what the last
 * loader left there, and doFirstTimeConfig and doSubsequentConfig fix the order of these calls.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.MultifrequencySignalingInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TypeValue;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.HashMap;
import java.util.Vector;

/**
 * Class to store and set the default values for multifrequency signaling
 * parameters
 */
public class SysParamsMultifrequencyConfig implements SysParamsConfigInterface
{
	/* helper objects */
	private SessionManager mySessMgr = null;
	/**
	 * Source of the values to apply, looked up by the key strings below; signal group keys get a
	 * "." and a slot or signal number added.
	 */
	private ParameterFactory myValues = null;
	/**
	 * Getters supply the snapshot in storeDefaultValuesInSessMgr; config() calls a setter for each
	 * value to send and then calls change() once.
	 */
	private MultifrequencySignalingInterface myOssiInterface = null;
	/**
	 * Debug logger only; the summary of applied values goes to AiwInstallLogger in config().
	 */
	private AiwLogWriter myLogger = null;

	/* keys of the parameters in the properties and in the stored defaults */
	private String INCOMING_CALL_TYPE = "SysParamMulfreq.1.IncomingCallType";
	/**
	 * Each key serves both as the property name and as the key in the saved HashMap. If a saved
	 * map lacks one of these keys, get returns null and the trim() in getValuesFromSessMgr throws
	 * NullPointerException.
	 */
	private String OUTGOING_CALL_TYPE = "SysParamMulfreq.1.OutgoingCallType";
	/**
	 * Flag value: in config(), "y" turns the option on and any other text except "na" turns it
	 * off.
	 */
	private String REQUEST_INCOMING_ANI = "SysParamMulfreq.1.RequestIncomingAni";
	/**
	 * This key and the ones after it, except REQUEST_CALL_CATEGORY, are read from the properties
	 * only when telephonyCountryName is "Russia (CIS)".
	 */
	private String ANI_PREFIX = "SysParamMulfreq.1.AniPrefix";
	private String DEFAULT_ANI = "SysParamMulfreq.1.DefaultAni";
	/**
	 * Held as the decimal text of an int and turned back with Integer.parseInt in config(), so the
	 * property must hold an integer such as "-3".
	 */
	private String TRANSMITTED_SIGNAL_GAIN = "SysParamMulfreq.1.TransmittedSignalGain";
	/**
	 * Uses the same "y" rule as REQUEST_INCOMING_ANI.
	 */
	private String REQUEST_CALL_CATEGORY = "SysParamMulfreq.2.RequestCallCategory";
	/**
	 * Read through stringtoBoo, so only an exact lower-case "y" counts as true.
	 */
	private String RESTART_ANI_FROM_CALLER = "SysParamMulfreq.2.RestartAniFromCaller";
	/**
	 * This key and NO_OF_INCOMING_ANI hold digit counts parsed with Integer.parseInt in config();
	 * a non-numeric property value throws NumberFormatException before change() is reached.
	 */
	private String NO_OF_OUTGOING_ANI = "SysParamMulfreq.2.NoOfOutgoingAni";
	private String NO_OF_INCOMING_ANI = "SysParamMulfreq.2.NoOfIncomingAni";
	private String TRUNCATE_STATION_NO_IN_ANI = "SysParamMulfreq.2.TruncateStNoInAni";
	private String SRC_FOR_FWD_CVD_CALLS = "SysParamMulfreq.2.SrcForFwdCvdCalls";


	/*
	 * keys of the incoming signal groups
	 */
	private String INCOMING_FORWARD_SIGNAL_TYPE_GR1 = "SysParamMulfreq.3.Group1";
	/**
	 * Group keys are prefixes. The property name adds "." and a number, as in
	 * SysParamMulfreq.3.Group2.7 for slot 7, while the saved map uses the bare key for the whole
	 * vector.
	 */
	private String INCOMING_FORWARD_SIGNAL_TYPE_GR2 = "SysParamMulfreq.3.Group2";
	/**
	 * For backward groups A and B, the suffix is the signal number that becomes the TypeValue
	 * value, and only the numbers coded for the current country are read.
	 */
	private String INCOMING_BACKWARD_SIGNAL_TYPE_GRA = "SysParamMulfreq.3.GroupA";
	private String INCOMING_BACKWARD_SIGNAL_TYPE_GRB = "SysParamMulfreq.3.GroupB";
	
	/*
	 * keys of the outgoing signal groups
	 */
	private String OUTGOING_FORWARD_SIGNAL_TYPE_GR1 = "SysParamMulfreq.4.Group1";
	/**
	 * Outgoing group 1 is read from suffixes .12 and .15 for every country.
	 */
	private String OUTGOING_FORWARD_SIGNAL_TYPE_GR2 = "SysParamMulfreq.4.Group2";
	/**
	 * Outgoing backward groups A and B are read for suffixes 1 to 15, like incoming group 2.
	 */
	private String OUTGOING_BACKWARD_SIGNAL_TYPE_GRA = "SysParamMulfreq.4.GroupA";
	private String OUTGOING_BACKWARD_SIGNAL_TYPE_GRB = "SysParamMulfreq.4.GroupB";

	/* variables used to hold actual values which will be set */
	private String incomingCallType = null;
	/**
	 * Scalar values shared by the three loaders and config(). Each must be non-null when config()
	 * runs, since config() calls equals on it.
	 */
	private String outgoingCallType = null;
	private String requestIncomingAni = null;
	private String requestCallCategory = null;
	private String aniPrefix = null;
	private String defaultAni = null;
	/**
	 * Held as text even though the interface works with an int here; Integer converts it in both
	 * directions.
	 */
	private String transmittedSignalGain = null;
	private String restartAniFromCaller = null;
	private String noOfOutgoingAni = null;
	private String noOfIncomingAni = null;
	private String truncateStationInAni = null;
	private String srcForFwdCvdCalls = null;

	/**
	 * Last value read for this group; config() works only from the vector below.
	 */
	private String incomingForwardSignalTypeGr1 = null;
	/**
	 * Five entries, for slots 11 to 15 in order, whichever loader filled it.
	 */
	private Vector incomingFWDSigGroup1 = null;

	private String incomingForwardSignalTypeGr2 = null;
	/**
	 * String entries. Fifteen come from the properties; the switch snapshot can hold fewer.
	 */
	private Vector incomingFWDSigGroup2 = null;

	/**
	 * Holds the TypeValue returned by getIncomingBwdGrpA while the snapshot is taken.
	 * getValuesFromPropFile builds new TypeValue objects instead and uses inBwdSigGrA for the
	 * text.
	 */
	private TypeValue incomingBackwardSignalTypeGrA = null;
	/**
	 * TypeValue entries whose value is the signal number and whose type is the configured text; in
	 * config(), slot i takes entry i-1.
	 */
	private Vector incomingBWDSigGroupA = null;
	/**
	 * Last property text read for group A, copied into a TypeValue's type.
	 */
	private String inBwdSigGrA = null;

	private TypeValue incomingBackwardSignalTypeGrB = null;
	/**
	 * Same shape as group A. It is left empty for a country with no branch in
	 * getValuesFromPropFile, and config() then skips the group.
	 */
	private Vector incomingBWDSigGroupB = null;
	private String inBwdSigGrB = null;

	private TypeValue outgoingForwardSignalTypeGr1 = null;
	/**
	 * From the properties: two TypeValue entries, for signals 12 and 15, sent to slots 1 and 2.
	 */
	private Vector outgoingFWDSigGroup1 = null;
	private String ouFwdSigGr1 = null;

	private TypeValue outgoingForwardSignalTypeGr2 = null;
	/**
	 * From the properties: four entries for Brazil, Mexico and Russia (CIS), where the last one
	 * for Brazil and Mexico is a blank placeholder. It is empty for any other country.
	 */
	private Vector outgoingFWDSigGroup2 = null;
	private String ouFwdSigGr2 = null;

	private String outgoingBackwardSignalTypeGrA = null;
	/**
	 * String entries for slots 1 to 15.
	 */
	private Vector outgoingBWDSigGroupA = null;

	private String outgoingBackwardSignalTypeGrB = null;
	private Vector outgoingBWDSigGroupB = null;

	/* variable holding key to access data from sessionManager */
	private String KEY_TO_SESS_MGR_DATA = "SysParamMulfreqData";

	/**
	 * constructor method
	 */
	public SysParamsMultifrequencyConfig(SessionManager mySessMgr, ParameterFactory myValues, MultifrequencySignalingInterface ossiInterface,
			AiwLogWriter myLogger)
	{
		// The constructor only keeps the collaborators; nothing is read from the switch or the
		// properties until one of the configuration sequences runs.
		this.mySessMgr = mySessMgr;
		this.myValues = myValues;
		this.myOssiInterface = ossiInterface;
		this.myLogger = myLogger;
	}

	/**
	 * Method to store default values in sessMgr
	 */
	public void storeDefaultValuesInSessMgr() throws OssiAdminException, OssiNullPointerException, Exception
	{

		// Takes a snapshot of the current settings so that a later restoreDefaultValues can put
		// them back. Each scalar result is turned into text, with booleans as "y" or "n" and ints
		// as decimal strings, in the same form getValuesFromPropFile produces. Everything goes
		// into one HashMap saved as a persistent object, and the instance fields are left holding
		// these switch values.
		myLogger.debug(this, "inside storeDefaultValuesInSessMgr");
		// Runs before any getter. An exception thrown anywhere in this method stops it before
		// storePersistentObject, so no partial map is saved.
		myOssiInterface.display();
		// Hashmap used as value to parent key
		HashMap mulFreqParamsData = new HashMap();

		// String results are stored as returned, with no null-to-"na" step. getValuesFromSessMgr
		// later calls trim() on each of them, which needs a non-null value.
		incomingCallType = myOssiInterface.getIncomingCallType();
		mulFreqParamsData.put(INCOMING_CALL_TYPE, incomingCallType);

		outgoingCallType = myOssiInterface.getOutgoingCallType();
		mulFreqParamsData.put(OUTGOING_CALL_TYPE, outgoingCallType);

		// The boolean is stored as "y" or "n" so that config() treats snapshot and property values
		// the same way.
		if (myOssiInterface.getRequestIncomingANI())
		{
			requestIncomingAni = "y";
		} else
		{
			requestIncomingAni = "n";
		}
		mulFreqParamsData.put(REQUEST_INCOMING_ANI, requestIncomingAni);

		if (myOssiInterface.getReqCallCategoryStartCall())
		{
			requestCallCategory = "y";
		} else
		{
			requestCallCategory = "n";
		}
		mulFreqParamsData.put(REQUEST_CALL_CATEGORY, requestCallCategory);

		aniPrefix = myOssiInterface.getANIPrefix();
		mulFreqParamsData.put(ANI_PREFIX, aniPrefix);

		defaultAni = myOssiInterface.getDefaultANI();
		mulFreqParamsData.put(DEFAULT_ANI, defaultAni);

		// Example: a gain of -3 is stored as "-3" and parsed back to -3 in config().
		transmittedSignalGain = Integer.toString(myOssiInterface.getTransmittedSignalGain());
		mulFreqParamsData.put(TRANSMITTED_SIGNAL_GAIN, transmittedSignalGain);

		if (myOssiInterface.getRestartANIFromCallerCategory())
		{
			restartAniFromCaller = "y";
		} else
		{
			restartAniFromCaller = "n";
		}
		mulFreqParamsData.put(RESTART_ANI_FROM_CALLER, restartAniFromCaller);

		noOfOutgoingAni = Integer.toString(myOssiInterface.getNumOfOutgoingANIDigits());
		mulFreqParamsData.put(NO_OF_OUTGOING_ANI, noOfOutgoingAni);

		noOfIncomingAni = Integer.toString(myOssiInterface.getNumOfIncomingANIDigits());
		mulFreqParamsData.put(NO_OF_INCOMING_ANI, noOfIncomingAni);

		truncateStationInAni = myOssiInterface.getTruncateStationNumInANI();
		mulFreqParamsData.put(TRUNCATE_STATION_NO_IN_ANI, truncateStationInAni);

		srcForFwdCvdCalls = myOssiInterface.getANISrcForFwdCoveredCalls();
		mulFreqParamsData.put(SRC_FOR_FWD_CVD_CALLS, srcForFwdCvdCalls);

		/**
		 * Get Incoming Forward Signal values from Forward Signal Group 1 and
		 * store them in a vector which will be assigned to a key and stored in
		 * hashMap
		 */

		incomingFWDSigGroup1 = new Vector();
		
		// Reads slots 11 to 15. A null entry is logged and stored as "na", and an
		// OssiNullPointerException ends the read early; the remaining slots are then filled with
		// "na", so the stored vector always holds five entries whose positions match slot numbers.
		for (int i = 11; i <= 15; i++)
		{
			try
			{
				incomingForwardSignalTypeGr1 = myOssiInterface.getIncomingFwdGrp1(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (incomingForwardSignalTypeGr1 == null)
				myLogger.debug(this, "incomingForwardSignalTypeGr1 is null");
			incomingFWDSigGroup1.add(incomingForwardSignalTypeGr1 == null ? "na" : incomingForwardSignalTypeGr1);
		}
		// Example: if the read stops at slot 13, the entries for 11 and 12 are kept and three "na"
		// entries are added.
		while (incomingFWDSigGroup1.size() < 5)
			incomingFWDSigGroup1.add("na");
		mulFreqParamsData.put(INCOMING_FORWARD_SIGNAL_TYPE_GR1, incomingFWDSigGroup1);

		incomingFWDSigGroup2 = new Vector();
		
		// Slots 1 to 15. A null entry is logged and skipped, and an OssiNullPointerException ends
		// the read early, so the vector can hold fewer entries; config() sends only those held.
		for (int i = 1; i <= 15; i++)
		{
			try
			{
				incomingForwardSignalTypeGr2 = myOssiInterface.getIncomingFwdGrp2(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (incomingForwardSignalTypeGr2 == null)
				myLogger.debug(this, "incomingForwardSignalTypeGr2 is null");
			else
				incomingFWDSigGroup2.add(incomingForwardSignalTypeGr2);
		}

		mulFreqParamsData.put(INCOMING_FORWARD_SIGNAL_TYPE_GR2, incomingFWDSigGroup2);

		incomingBWDSigGroupA = new Vector();
		
		// Slots 1 to 4; a null entry is logged and kept as null so positions match slot numbers,
		// and an OssiNullPointerException ends the read early. Entries here are TypeValue objects
		// returned by the getter.
		for (int i = 1; i <= 4; i++)
		{
			try
			{
				incomingBackwardSignalTypeGrA = myOssiInterface.getIncomingBwdGrpA(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (incomingBackwardSignalTypeGrA == null)
				myLogger.debug(this, "incomingBackwardSignalTypeGrA is null");
			incomingBWDSigGroupA.add(incomingBackwardSignalTypeGrA);
		}

		mulFreqParamsData.put(INCOMING_BACKWARD_SIGNAL_TYPE_GRA, incomingBWDSigGroupA);

		incomingBWDSigGroupB = new Vector();
		
		// Slots 1 to 4. Unlike group A, a null entry is logged and dropped rather than kept, and
		// config() later assigns entries to slots by their position in the vector.
		for (int i = 1; i <= 4; i++)
		{
			try
			{
				incomingBackwardSignalTypeGrB = myOssiInterface.getIncomingBwdGrpB(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (incomingBackwardSignalTypeGrB == null)
				myLogger.debug(this, "incomingBackwardSignalTypeGrB is null");
			else
				incomingBWDSigGroupB.add(incomingBackwardSignalTypeGrB);
		}

		mulFreqParamsData.put(INCOMING_BACKWARD_SIGNAL_TYPE_GRB, incomingBWDSigGroupB);

		outgoingFWDSigGroup1 = new Vector();
		
		// Only slots 1 and 2 are read. Entries are TypeValue objects, nulls are dropped, and an
		// OssiNullPointerException ends the read.
		for (int i = 1; i <= 2; i++)
		{
			try
			{
				outgoingForwardSignalTypeGr1 = myOssiInterface.getOutgoingFwdGrp1(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (outgoingForwardSignalTypeGr1 == null)
				myLogger.debug(this, "outgoingForwardSignalTypeGr1 is null");
			else
				outgoingFWDSigGroup1.add(outgoingForwardSignalTypeGr1);
		}

		mulFreqParamsData.put(OUTGOING_FORWARD_SIGNAL_TYPE_GR1, outgoingFWDSigGroup1);

		outgoingFWDSigGroup2 = new Vector();
		
		// Slots 1 to 4 as TypeValue objects. Nulls are dropped, and an OssiNullPointerException
		// ends the read.
		for (int i = 1; i <= 4; i++)
		{
			try
			{
				outgoingForwardSignalTypeGr2 = myOssiInterface.getOutgoingFwdGrp2(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (outgoingForwardSignalTypeGr2 == null)
				myLogger.debug(this, "outgoingForwardSignalTypeGr2 is null");
			else
				outgoingFWDSigGroup2.add(outgoingForwardSignalTypeGr2);
		}

		mulFreqParamsData.put(OUTGOING_FORWARD_SIGNAL_TYPE_GR2, outgoingFWDSigGroup2);

		outgoingBWDSigGroupA = new Vector();
		
		// Slots 1 to 15 as strings, read the same way as incoming group 2.
		for (int i = 1; i <= 15; i++)
		{
			try
			{
				outgoingBackwardSignalTypeGrA = myOssiInterface.getOutgoingBwdGrpA(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (outgoingBackwardSignalTypeGrA == null)
				myLogger.debug(this, "outgoingBackwardSignalTypeGrA is null");
			else
				outgoingBWDSigGroupA.add(outgoingBackwardSignalTypeGrA);
		}

		mulFreqParamsData.put(OUTGOING_BACKWARD_SIGNAL_TYPE_GRA, outgoingBWDSigGroupA);

		outgoingBWDSigGroupB = new Vector();
		
		// Same reading rules as outgoing group A, through the group B getter.
		for (int i = 1; i <= 15; i++)
		{
			try
			{
				outgoingBackwardSignalTypeGrB = myOssiInterface.getOutgoingBwdGrpB(i);
			} catch (OssiNullPointerException e)
			{
				break;
			}
			if (outgoingBackwardSignalTypeGrB == null)
				myLogger.debug(this, "outgoingBackwardSignalTypeGrB is null");
			else
				outgoingBWDSigGroupB.add(outgoingBackwardSignalTypeGrB);
		}

		mulFreqParamsData.put(OUTGOING_BACKWARD_SIGNAL_TYPE_GRB, outgoingBWDSigGroupB);

		/*
		 * finally store a hash map which have these params for multifrequency
		 * signaling and assign to key KEY_TO_SESS_MGR_DATA
		 */
		mySessMgr.storePersistentObject(KEY_TO_SESS_MGR_DATA, mulFreqParamsData);
		myLogger.debug(this, "stored default values in sessMgr.");
	}

	/**
	 * Method to get the configured values from the properties
	 */
	public void getValuesFromPropFile()
	{
		// Loads the values to apply from the properties into the shared fields. Each lookup goes
		// through nullToNa and trim, so a missing or blank property becomes "na". Which keys are
		// read depends on the session attribute telephonyCountryName, and fields whose keys are
		// not read keep whatever the previous loader put there.
		incomingCallType = nullToNa(myValues.get(INCOMING_CALL_TYPE)).trim();
		myLogger.debug(this, "incomingCallType is " + incomingCallType);

		outgoingCallType = nullToNa(myValues.get(OUTGOING_CALL_TYPE)).trim();
		myLogger.debug(this, "outgoingCallType is " + outgoingCallType);

		requestIncomingAni = nullToNa(myValues.get(REQUEST_INCOMING_ANI)).trim();
		myLogger.debug(this, "requestIncomingAni is " + requestIncomingAni);

		requestCallCategory = nullToNa(myValues.get(REQUEST_CALL_CATEGORY)).trim();
		myLogger.debug(this, "requestCallCategory is " + requestCallCategory);

		myLogger.debug(this, "Value of Country is: " + mySessMgr.getAttribute("telephonyCountryName"));
		
		// This branch runs only for "Russia (CIS)". For any other country these eight fields are
		// left as they are, so config() sends the values the previous loader left, such as the
		// switch's own values in doFirstTimeConfig.
		if (mySessMgr.getAttribute("telephonyCountryName").equals("Russia (CIS)"))
		{
			aniPrefix = nullToNa(myValues.get(ANI_PREFIX)).trim();
			myLogger.debug(this, "aniPrefix is " + aniPrefix);

			defaultAni = nullToNa(myValues.get(DEFAULT_ANI)).trim();
			myLogger.debug(this, "defaultAni is " + defaultAni);

			transmittedSignalGain = nullToNa(myValues.get(TRANSMITTED_SIGNAL_GAIN)).trim();
			myLogger.debug(this, "transmittedSignalGain is " + transmittedSignalGain);

			restartAniFromCaller = nullToNa(myValues.get(RESTART_ANI_FROM_CALLER)).trim();
			myLogger.debug(this, "restartAniFromCaller is " + restartAniFromCaller);

			noOfOutgoingAni = nullToNa(myValues.get(NO_OF_OUTGOING_ANI)).trim();
			myLogger.debug(this, "noOfOutgoingAni is " + noOfOutgoingAni);

			noOfIncomingAni = nullToNa(myValues.get(NO_OF_INCOMING_ANI)).trim();
			myLogger.debug(this, "noOfIncomingAni is " + noOfIncomingAni);

			truncateStationInAni = nullToNa(myValues.get(TRUNCATE_STATION_NO_IN_ANI)).trim();
			myLogger.debug(this, "truncateStationInAni is " + truncateStationInAni);

			srcForFwdCvdCalls = nullToNa(myValues.get(SRC_FOR_FWD_CVD_CALLS)).trim();
			myLogger.debug(this, "srcForFwdCvdCalls is " + srcForFwdCvdCalls);
		}

		/**
		 * Put the values of Incoming Forward Signal Group 1 into a vector
		 */
		incomingFWDSigGroup1 = new Vector();

		// Always five entries, with "na" for any slot that has no property, matching the five
		// slots config() walks.
		for (int i = 11; i <= 15; i++)
		{
			incomingForwardSignalTypeGr1 = nullToNa(myValues.get(INCOMING_FORWARD_SIGNAL_TYPE_GR1 + "." + i)).trim();

			myLogger.debug(this, "incomingForwardSignalTypeGr1 " + i + " is: " + incomingForwardSignalTypeGr1);
			incomingFWDSigGroup1.add(incomingForwardSignalTypeGr1);
		}

		/**
		 * Put the values of Incoming Forward Signal Group 2 into a vector
		 */
		incomingFWDSigGroup2 = new Vector();

		// Always fifteen entries, one per slot, with "na" where a property is missing. config()
		// passes each entry to its slot without an "na" check.
		for (int i = 1; i <= 15; i++)
		{
			incomingForwardSignalTypeGr2 = nullToNa(myValues.get(INCOMING_FORWARD_SIGNAL_TYPE_GR2 + "." + i)).trim();

			myLogger.debug(this, "incomingForwardSignalTypeGr2 " + i + " is: " + incomingForwardSignalTypeGr2);
			incomingFWDSigGroup2.add(incomingForwardSignalTypeGr2);
		}

		/**
		 * Put the values of Incoming Backward Signal Group A into a vector
		 */
		incomingBWDSigGroupA = new Vector();

		// The keys read and the signal numbers used depend on the country, and any country outside
		// these branches leaves the vector empty. Example for Brazil: the entries for signals 1,
		// 3, 4 and 5 go to slots 1 to 4.
		if (mySessMgr.getAttribute("telephonyCountryName").equals("Brazil") ||
				mySessMgr.getAttribute("telephonyCountryName").equals("Russia (CIS)"))
		{
			inBwdSigGrA = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA + ".1")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrA-1 is: " + inBwdSigGrA);
			
			// The value is the signal number taken from the key suffix, and the type is the
			// property text, "na" included.
			TypeValue InSignalGrA1 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA1.setValue("1");
			InSignalGrA1.setType(inBwdSigGrA);
			incomingBWDSigGroupA.add(InSignalGrA1);
			
			inBwdSigGrA = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA + ".3")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrA-3 is: " + inBwdSigGrA);
			
			TypeValue InSignalGrA3 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA3.setValue("3");
			InSignalGrA3.setType(inBwdSigGrA);
			incomingBWDSigGroupA.add(InSignalGrA3);
			
			inBwdSigGrA = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA + ".4")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrA-4 is: " + inBwdSigGrA);
			
			TypeValue InSignalGrA4 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA4.setValue("4");
			InSignalGrA4.setType(inBwdSigGrA);
			incomingBWDSigGroupA.add(InSignalGrA4);

			inBwdSigGrA = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA + ".5")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrA-5 is: " + inBwdSigGrA);
			
			TypeValue InSignalGrA5 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA5.setValue("5");
			InSignalGrA5.setType(inBwdSigGrA);
			incomingBWDSigGroupA.add(InSignalGrA5);
			
		} else if (mySessMgr.getAttribute("telephonyCountryName").equals("Mexico"))
		{
			// Mexico reads only signals 1, 3 and 6. The fourth entry is a TypeValue of blanks, so
			// slot 4 is still sent, with " " as both value and type.
			inBwdSigGrA = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA + ".1")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrA-1 is: " + inBwdSigGrA);
			
			TypeValue InSignalGrA1 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA1.setValue("1");
			InSignalGrA1.setType(inBwdSigGrA);
			incomingBWDSigGroupA.add(InSignalGrA1);

			inBwdSigGrA = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA + ".3")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrA-3 is: " + inBwdSigGrA);
			
			TypeValue InSignalGrA3 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA3.setValue("3");
			InSignalGrA3.setType(inBwdSigGrA);
			incomingBWDSigGroupA.add(InSignalGrA3);

			inBwdSigGrA = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA + ".6")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrA-6 is: " + inBwdSigGrA);
			
			TypeValue InSignalGrA6 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA6.setValue("6");
			InSignalGrA6.setType(inBwdSigGrA);
			incomingBWDSigGroupA.add(InSignalGrA6);
			
			TypeValue InSignalGrA7 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrA7.setValue(" ");
			InSignalGrA7.setType(" ");
			incomingBWDSigGroupA.add(InSignalGrA7);
		}

		
		/**
		 * Put the values of Incoming Backward Signal Group B into a vector
		 */
		incomingBWDSigGroupB = new Vector();

		// Mexico and Brazil read signals 1, 2, 4 and 7, and Russia (CIS) reads 3, 4, 6 and 7. Each
		// list fills slots 1 to 4 in that order, and any other country leaves group B empty.
		if (mySessMgr.getAttribute("telephonyCountryName").equals("Mexico") ||
				mySessMgr.getAttribute("telephonyCountryName").equals("Brazil"))
		{
			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".1")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-1 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB1 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB1.setValue("1");
			InSignalGrB1.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB1);

			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".2")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-2 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB2 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB2.setValue("2");
			InSignalGrB2.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB2);
			
			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".4")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-4 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB4 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB4.setValue("4");
			InSignalGrB4.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB4);
			
			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".7")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-7 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB7 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB7.setValue("7");
			InSignalGrB7.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB7);
			
		} else if (mySessMgr.getAttribute("telephonyCountryName").equals("Russia (CIS)"))
		{
			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".3")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-3 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB3 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB3.setValue("3");
			InSignalGrB3.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB3);

			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".4")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-4 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB4 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB4.setValue("4");
			InSignalGrB4.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB4);
			
			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".6")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-6 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB6 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB6.setValue("6");
			InSignalGrB6.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB6);
			
			inBwdSigGrB = nullToNa(myValues.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB + ".7")).trim();
			myLogger.debug(this, "incomingBackwardSignalTypeGrB-7 is: " + inBwdSigGrB);
			
			TypeValue InSignalGrB7 = new TypeValue("", "");// Stores the Value and Type
			InSignalGrB7.setValue("7");
			InSignalGrB7.setType(inBwdSigGrB);
			incomingBWDSigGroupB.add(InSignalGrB7);
		}
		
		/**
		 * Put the values of Outgoing Forward Signal Group 1 into a vector
		 */
		outgoingFWDSigGroup1 = new Vector();
		
		// Read for every country: config() sends signal 12 to slot 1 and signal 15 to slot 2.
		ouFwdSigGr1 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR1 + ".12")).trim();
		myLogger.debug(this, "outgoingForwardSignalTypeGr1-12 is: " + ouFwdSigGr1);
		
		TypeValue OuSignalGr12 = new TypeValue("", "");// Stores the Value and Type
		OuSignalGr12.setValue("12");
		OuSignalGr12.setType(ouFwdSigGr1);
		outgoingFWDSigGroup1.add(OuSignalGr12);

		ouFwdSigGr1 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR1 + ".15")).trim();
		myLogger.debug(this, "outgoingForwardSignalTypeGr1-15 is: " + ouFwdSigGr1);
		
		TypeValue OuSignalGr15 = new TypeValue("", "");// Stores the Value and Type
		OuSignalGr15.setValue("15");
		OuSignalGr15.setType(ouFwdSigGr1);
		outgoingFWDSigGroup1.add(OuSignalGr15);
		
		/**
		 * Put the values of Outgoing Forward Signal Group 2 into a vector
		 */
		outgoingFWDSigGroup2 = new Vector();
		
		// Brazil reads signals 1, 5 and 6, and Mexico reads 1, 2 and 3, each ending with a blank
		// TypeValue so that slot 4 is still sent. Russia (CIS) reads 1, 2, 5 and 6, and other
		// countries leave the vector empty.
		if (mySessMgr.getAttribute("telephonyCountryName").equals("Brazil"))
		{
			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".1")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-1 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr21 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr21.setValue("1");
			OuSignalGr21.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr21);

			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".5")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-5 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr25 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr25.setValue("5");
			OuSignalGr25.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr25);
			
			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".6")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-6 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr26 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr26.setValue("6");
			OuSignalGr26.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr26);
			
			TypeValue OuSignalGr27 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr27.setValue(" ");
			OuSignalGr27.setType(" ");
			outgoingFWDSigGroup2.add(OuSignalGr27);
			
		} else if (mySessMgr.getAttribute("telephonyCountryName").equals("Mexico"))
		{
			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".1")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-1 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr21 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr21.setValue("1");
			OuSignalGr21.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr21);

			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".2")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-2 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr22 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr22.setValue("2");
			OuSignalGr22.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr22);
			
			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".3")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-3 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr23 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr23.setValue("3");
			OuSignalGr23.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr23);
			
			TypeValue OuSignalGr24 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr24.setValue(" ");
			OuSignalGr24.setType(" ");
			outgoingFWDSigGroup2.add(OuSignalGr24);
		} else if (mySessMgr.getAttribute("telephonyCountryName").equals("Russia (CIS)"))
		{
			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".1")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-1 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr21 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr21.setValue("1");
			OuSignalGr21.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr21);

			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".2")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-2 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr22 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr22.setValue("2");
			OuSignalGr22.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr22);
			
			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".5")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-5 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr25 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr25.setValue("5");
			OuSignalGr25.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr25);
			
			ouFwdSigGr2 = nullToNa(myValues.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2 + ".6")).trim();
			myLogger.debug(this, "outgoingForwardSignalTypeGr2-6 is: " + ouFwdSigGr2);
			
			TypeValue OuSignalGr26 = new TypeValue("", "");// Stores the Value and Type
			OuSignalGr26.setValue("6");
			OuSignalGr26.setType(ouFwdSigGr2);
			outgoingFWDSigGroup2.add(OuSignalGr26);
		}
		
		/**
		 * Put the values of Outgoing Backward Signal Group A into a vector
		 */
		outgoingBWDSigGroupA = new Vector();

		// Fifteen entries, one per slot, which config() sends as they stand.
		for (int i = 1; i <= 15; i++)
		{
			outgoingBackwardSignalTypeGrA = nullToNa(myValues.get(OUTGOING_BACKWARD_SIGNAL_TYPE_GRA + "." + i)).trim();
			myLogger.debug(this, "outgoingBackwardSignalTypeGrA " + i + " is: " + outgoingBackwardSignalTypeGrA);
			outgoingBWDSigGroupA.add(outgoingBackwardSignalTypeGrA);
		}

		/**
		 * Put the values of Outgoing Backward Signal Group B into a vector
		 */
		outgoingBWDSigGroupB = new Vector();

		// Same layout as outgoing group A.
		for (int i = 1; i <= 15; i++)
		{
			outgoingBackwardSignalTypeGrB = nullToNa(myValues.get(OUTGOING_BACKWARD_SIGNAL_TYPE_GRB + "." + i)).trim();
			myLogger.debug(this, "outgoingBackwardSignalTypeGrB " + i + " is: " + outgoingBackwardSignalTypeGrB);
			outgoingBWDSigGroupB.add(outgoingBackwardSignalTypeGrB);
		}
		myLogger.debug(this, "got values from prop file");
	}

	/**
	 * method to convert 'null' or empty to 'na'.
	 */
	public String nullToNa(String value)
	{
		// Missing, empty or blank values become "na", which config() reads as "leave this field
		// unchanged".
		if ((value == null) || (value.trim().equals("")))
		{
			return "na";
		} else
		{
			// Returned untrimmed; every caller trims the result.
			return value;
		}
	}

	/**
	 * method to covert 'string' to 'boolean' datatypes
	 */
	public boolean stringtoBoo(String value)
	{
		// Exact, case-sensitive match: "y" gives true, while "Y", "yes" or "n" give false. A null
		// value throws NullPointerException.
		if (value.equals("y"))
			return true;
		else
			return false;
	}

	/**
	 * method to get multifrequency signaling data stored in sessionManager from
	 * 'storeDefaultValues' method.
	 * 
	 * @throws Exception
	 */
	public void getValuesFromSessMgr() throws Exception
	{
		// Refills the shared fields from the HashMap that storeDefaultValuesInSessMgr saved under
		// KEY_TO_SESS_MGR_DATA. The casts rely on the types put there, Strings for the scalars and
		// Vectors for the groups, so the restored vectors keep the snapshot's layout. If the
		// lookup returns null, the first get throws NullPointerException.
		HashMap mulFreqParamsData = new HashMap();
		mulFreqParamsData = (HashMap) mySessMgr.getPersistentObject(KEY_TO_SESS_MGR_DATA);

		// trim() needs every scalar key to be present in the map with a non-null value.
		incomingCallType = ((String) mulFreqParamsData.get(INCOMING_CALL_TYPE)).trim();
		myLogger.debug(this, "incomingCallType is " + incomingCallType);

		outgoingCallType = ((String) mulFreqParamsData.get(OUTGOING_CALL_TYPE)).trim();
		myLogger.debug(this, "outgoingCallType is " + outgoingCallType);

		requestIncomingAni = ((String) mulFreqParamsData.get(REQUEST_INCOMING_ANI)).trim();
		myLogger.debug(this, "requestIncomingAni is " + requestIncomingAni);

		requestCallCategory = ((String) mulFreqParamsData.get(REQUEST_CALL_CATEGORY)).trim();
		myLogger.debug(this, "requestCallCategory is " + requestCallCategory);

		aniPrefix = ((String) mulFreqParamsData.get(ANI_PREFIX)).trim();
		myLogger.debug(this, "aniPrefix is " + aniPrefix);

		defaultAni = ((String) mulFreqParamsData.get(DEFAULT_ANI)).trim();
		myLogger.debug(this, "defaultAni is " + defaultAni);

		transmittedSignalGain = ((String) mulFreqParamsData.get(TRANSMITTED_SIGNAL_GAIN)).trim();
		myLogger.debug(this, "transmittedSignalGain is " + transmittedSignalGain);

		restartAniFromCaller = ((String) mulFreqParamsData.get(RESTART_ANI_FROM_CALLER)).trim();
		myLogger.debug(this, "restartAniFromCaller is " + restartAniFromCaller);

		noOfOutgoingAni = ((String) mulFreqParamsData.get(NO_OF_OUTGOING_ANI)).trim();
		myLogger.debug(this, "noOfOutgoingAni is " + noOfOutgoingAni);

		noOfIncomingAni = ((String) mulFreqParamsData.get(NO_OF_INCOMING_ANI)).trim();
		myLogger.debug(this, "noOfIncomingAni is " + noOfIncomingAni);

		truncateStationInAni = ((String) mulFreqParamsData.get(TRUNCATE_STATION_NO_IN_ANI)).trim();
		myLogger.debug(this, "truncateStationInAni is " + truncateStationInAni);

		srcForFwdCvdCalls = ((String) mulFreqParamsData.get(SRC_FOR_FWD_CVD_CALLS)).trim();
		myLogger.debug(this, "srcForFwdCvdCalls is " + srcForFwdCvdCalls);

		incomingFWDSigGroup1 = new Vector();
		// The group vectors are taken from the map itself, so each restored vector has as many
		// entries as the snapshot read.
		incomingFWDSigGroup1 = (Vector) mulFreqParamsData.get(INCOMING_FORWARD_SIGNAL_TYPE_GR1);

		incomingFWDSigGroup2 = new Vector();
		incomingFWDSigGroup2 = (Vector) mulFreqParamsData.get(INCOMING_FORWARD_SIGNAL_TYPE_GR2);

		incomingBWDSigGroupA = new Vector();
		incomingBWDSigGroupA = (Vector) mulFreqParamsData.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRA);

		incomingBWDSigGroupB = new Vector();
		incomingBWDSigGroupB = (Vector) mulFreqParamsData.get(INCOMING_BACKWARD_SIGNAL_TYPE_GRB);

		outgoingFWDSigGroup1 = new Vector();
		outgoingFWDSigGroup1 = (Vector) mulFreqParamsData.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR1);

		outgoingFWDSigGroup2 = new Vector();
		outgoingFWDSigGroup2 = (Vector) mulFreqParamsData.get(OUTGOING_FORWARD_SIGNAL_TYPE_GR2);

		outgoingBWDSigGroupA = new Vector();
		outgoingBWDSigGroupA = (Vector) mulFreqParamsData.get(OUTGOING_BACKWARD_SIGNAL_TYPE_GRA);

		outgoingBWDSigGroupB = new Vector();
		outgoingBWDSigGroupB = (Vector) mulFreqParamsData.get(OUTGOING_BACKWARD_SIGNAL_TYPE_GRB);
	}

	/**
	 * method for first time configuration.
	 */
	public void doFirstTimeConfig() throws OssiAdminException, Exception
	{
		// The snapshot has to be taken first, before config() changes anything, so that the saved
		// map holds the pre-install values. It also fills the fields that getValuesFromPropFile
		// leaves alone for most countries.
		storeDefaultValuesInSessMgr();
		getValuesFromPropFile();
		config();
	}

	/**
	 * method for reconfiguration: restores the default values, then applies
	 * the values from the properties again.
	 */
	public void doSubsequentConfig() throws OssiAdminException, Exception
	{
		// Runs change() twice: first the saved snapshot is pushed back, then the properties are
		// applied on top. Because "na" leaves a scalar setting unchanged, any scalar whose
		// property is now missing ends at its saved value rather than at a value from an earlier
		// run.
		myLogger.debug(this, "restoring default values");
		restoreDefaultValues();
		getValuesFromPropFile();
		try
		{
			config();
		} catch (OssiAdminException e)
		{
			// Only logged here; the exception still reaches the caller.
			myLogger.debug(this, "received OssiAdminException");
			throw e;
		}
	}

	/**
	 * method to restore values from session manager
	 */
	public void restoreDefaultValues() throws OssiAdminException, Exception
	{
		// Needs a snapshot saved by an earlier storeDefaultValuesInSessMgr, and sends the restored
		// values with a change() of their own.
		getValuesFromSessMgr();
		try
		{
			config();
		} catch (OssiAdminException e)
		{
			myLogger.debug(this, "exception during change");
			throw e;
		}
	}

	/**
	 * method to execute change command for multifrequency signaling parameters
	 */
	public void config() throws OssiAdminException
	{
		// Sends the shared fields to the interface and then calls change() once. Each scalar equal
		// to "na" is skipped, and each value sent is added to installLog, which reaches
		// AiwInstallLogger only if change() returns normally. Each group vector is walked with j
		// as the entry index and i as the slot, and the walk stops at the last slot or the
		// vector's end, whichever comes first.
		String installLog = "change multifrequency parameters";
		myLogger.debug(this, "inside config() :)");
		// The settings are sent in this fixed order, and installLog lists them in the same order.
		if (!incomingCallType.equals("na"))
		{
			myOssiInterface.setIncomingCallType(incomingCallType);
			installLog += "\n\tIncoming Call Type: " + incomingCallType;
		}
		if (!outgoingCallType.equals("na"))
		{
			myOssiInterface.setOutgoingCallType(outgoingCallType);
			installLog += "\n\tOutoging Call Type: " + outgoingCallType;
		}
		if (!requestIncomingAni.equals("na"))
		{
			// Only "y" switches the option on; "n" or any other text switches it off.
			if (requestIncomingAni.equals("y"))
			{
				myOssiInterface.setRequestIncomingANI(true);
			} else
			{
				myOssiInterface.setRequestIncomingANI(false);
			}
			installLog += "\n\tRequest Incoming Ani: " + requestIncomingAni;
		}
		if (!requestCallCategory.equals("na"))
		{
			if (requestCallCategory.equals("y"))
			{
				myOssiInterface.setReqCallCategoryStartCall(true);
			} else
			{
				myOssiInterface.setReqCallCategoryStartCall(false);
			}
			installLog += "\n\tRequest Call Category: " + requestCallCategory;
		}
		if (!aniPrefix.equals("na"))
		{
			myOssiInterface.setANIPrefix(aniPrefix);
			installLog += "\n\tANI Prefix: " + aniPrefix;
		}
		if (!defaultAni.equals("na"))
		{
			myOssiInterface.setDefaultANI(defaultAni);
			installLog += "\n\tDefault ANI: " + defaultAni;
		}
		if (!transmittedSignalGain.equals("na"))
		{
			// Integer.parseInt throws NumberFormatException for text such as "3dB". That stops
			// config() before change() is called, and the setters already called are not undone
			// here.
			myOssiInterface.setTransmittedSignalGain(Integer.parseInt(transmittedSignalGain));
			installLog += "\n\tTransmitted Signal Gain: " + transmittedSignalGain;
		}
		if (!restartAniFromCaller.equals("na"))
		{
			myOssiInterface.setRestartANIFromCallerCategory(stringtoBoo(restartAniFromCaller));
			installLog += "\n\tRestart ANI From Caller: " + restartAniFromCaller;
		}
		if (!noOfOutgoingAni.equals("na"))
		{
			myOssiInterface.setNumOfOutgoingANIDigits(Integer.parseInt(noOfOutgoingAni));
			installLog += "\n\tNumber Of Outgoing ANI: " + noOfOutgoingAni;
		}
		if (!noOfIncomingAni.equals("na"))
		{
			myOssiInterface.setNumOfIncomingANIDigits(Integer.parseInt(noOfIncomingAni));
			installLog += "\n\tNumber Of Incoming ANI: " + noOfIncomingAni;
		}
		if (!truncateStationInAni.equals("na"))
		{
			myOssiInterface.setTruncateStationNumInANI(truncateStationInAni);
			installLog += "\n\tTruncate Station In ANI: " + truncateStationInAni;
		}
		if (!srcForFwdCvdCalls.equals("na"))
		{
			myOssiInterface.setANISrcForFwdCoveredCalls(srcForFwdCvdCalls);
			installLog += "\n\tSource For Forward and Covered Calls: " + srcForFwdCvdCalls;
		}
		// Both loaders give this vector five entries, so the walk over slots 11 to 15 never
		// indexes past it.
		if (!incomingFWDSigGroup1.isEmpty())
		{
			int j = 0;
			// Slots 11 to 15 map to vector indexes 0 to 4 through j. For example, slot 13 takes
			// entry 2, which getValuesFromPropFile read from key SysParamMulfreq.3.Group1.13. An
			// "na" entry leaves its slot unchanged.
			for (int i = 11; i < 16; i++)
			{
				if (!incomingFWDSigGroup1.get(j).equals("na"))
				{
					myOssiInterface.setIncomingFwdGrp1(i, (String) incomingFWDSigGroup1.get(j));
					installLog += "\n\tIncoming Forward Signal Group 1, element " + i + "is:" + incomingFWDSigGroup1.get(j);
				}
				j++;
			}
		}
		// Bounded by both the slot range and the vector size. Example: a snapshot with 9 entries
		// fills slots 1 to 9 and leaves slots 10 to 15 unchanged.
		if (!incomingFWDSigGroup2.isEmpty())
		{
			int j = 0;
			for (int i = 1; i < 16 && j < incomingFWDSigGroup2.size(); i++)
			{
				myOssiInterface.setIncomingFwdGrp2(i, (String) incomingFWDSigGroup2.get(j));
				installLog += "\n\tIncoming Forward Signal Group 2, element " + i + "is:" + incomingFWDSigGroup2.get(j);
				j++;
			}
		}
		if (!incomingBWDSigGroupA.isEmpty())
		{
			int j = 0;
			TypeValue inBckGrA = null;
			// Slot i takes vector entry i-1, so the slot number and the signal value differ. For
			// Brazil, slot 2 gets the entry from key ".3", whose value is "3". Null entries and
			// missing trailing entries are skipped; countries with no branch leave it empty and
			// this block is skipped.
			for (int i = 1; i <= 4 && j < incomingBWDSigGroupA.size(); i++)
			{
				// The cast to TypeValue holds for both the snapshot vector and the property
				// vector.
				inBckGrA = (TypeValue) incomingBWDSigGroupA.get(j);
				if (inBckGrA == null)
				{
					j++;
					continue;
				}
				myLogger.debug(this, "Value is: " + inBckGrA.getValue());
				myLogger.debug(this, "Type is: " + inBckGrA.getType());
				myOssiInterface.setIncomingBwdGrpA(i, inBckGrA.getValue(), inBckGrA.getType());
				installLog += "\n\tIncoming Backward Signal Group A, element "
					+ i
					+ "is:"
					+ incomingBWDSigGroupA.get(j);
				myLogger.debug(this, "setIncomingBwdGrpA");
				j++;
			}
		}
		if (!incomingBWDSigGroupB.isEmpty())
		{
			int j = 0;
			TypeValue inBckGrB = null;
			// There is no null check here, since neither loader puts a null entry into the group B
			// vector.
			for (int i = 1; i <= 4 && j < incomingBWDSigGroupB.size(); i++)
			{
				inBckGrB = (TypeValue) incomingBWDSigGroupB.get(j);
				myLogger.debug(this, "Value is: " + inBckGrB.getValue());
				myLogger.debug(this, "Type is: " + inBckGrB.getType());
				myOssiInterface.setIncomingBwdGrpB(i, inBckGrB.getValue(), inBckGrB.getType());
				installLog += "\n\tIncoming Backward Signal Group B, element "
					+ i
					+ "is:"
					+ incomingBWDSigGroupB.get(j);
				myLogger.debug(this, "setIncomingBwdGrpB");
				j++;
			}
		}
		if (!outgoingFWDSigGroup1.isEmpty())
		{
			int j = 0;
			TypeValue ouFwdGr1 = null;
			// Two slots. With the property vector, slot 1 gets signal 12 and slot 2 gets signal
			// 15.
			for (int i = 1; i <= 2 && j < outgoingFWDSigGroup1.size(); i++)
			{
				ouFwdGr1 = (TypeValue) outgoingFWDSigGroup1.get(j);
				myLogger.debug(this, "Value is: " + ouFwdGr1.getValue());
				myLogger.debug(this, "Type is: " + ouFwdGr1.getType());
				myOssiInterface.setOutgoingFwdGrp1(i, ouFwdGr1.getValue(), ouFwdGr1.getType());
				installLog += "\n\tOutgoing Forward Signal Group 1, element "
					+ i
					+ "is:"
					+ outgoingFWDSigGroup1.get(j);
				myLogger.debug(this, "setOutgoingFwdGrp1");
				j++;
			}
		}
		if (!outgoingFWDSigGroup2.isEmpty())
		{
			int j = 0;
			TypeValue ouFwdGr2 = null;
			// Up to four slots. For Brazil and Mexico, slot 4 receives the blank TypeValue built
			// in getValuesFromPropFile.
			for (int i = 1; i <= 4 && j < outgoingFWDSigGroup2.size(); i++)
			{
				ouFwdGr2 = (TypeValue) outgoingFWDSigGroup2.get(j);
				myLogger.debug(this, "Value is: " + ouFwdGr2.getValue());
				myLogger.debug(this, "Type is: " + ouFwdGr2.getType());
				myOssiInterface.setOutgoingFwdGrp2(i, ouFwdGr2.getValue(), ouFwdGr2.getType());
				installLog += "\n\tOutgoing Forward Signal Group 2, element "
					+ i
					+ "is:"
					+ outgoingFWDSigGroup2.get(j);
				myLogger.debug(this, "setOutgoingFwdGrp2");
				j++;
			}
		}
		if (!outgoingBWDSigGroupA.isEmpty())
		{
			int j = 0;
			// String entries, one per slot, with the same bounds as incoming group 2.
			for (int i = 1; i < 16 && j < outgoingBWDSigGroupA.size(); i++)
			{
				myOssiInterface.setOutgoingBwdGrpA(i, (String) outgoingBWDSigGroupA.get(j));
				installLog += "\n\tOutgoing Backward Signal Group A, element "
					+ i
					+ "is:"
					+ outgoingBWDSigGroupA.get(j);
				myLogger.debug(this, "Value is: " + outgoingBWDSigGroupA.get(j));
				myLogger.debug(this, "Type is: " + i);
				myLogger.debug(this, "setOutgoingBwdGrpA");
				j++;
			}
		}
		if (!outgoingBWDSigGroupB.isEmpty())
		{
			int j = 0;
			// Same walk as outgoing group A, through the group B setter.
			for (int i = 1; i < 16 && j < outgoingBWDSigGroupB.size(); i++)
			{
				myOssiInterface.setOutgoingBwdGrpB(i, (String) outgoingBWDSigGroupB.get(j));
				installLog += "\n\tOutgoing Backward Signal Group B, element "
					+ i
					+ "is:"
					+ outgoingBWDSigGroupB.get(j);
				myLogger.debug(this, "Value is: " + outgoingBWDSigGroupB.get(j));
				myLogger.debug(this, "Type is: " + i);
				myLogger.debug(this, "setOutgoingBwdGrpB");
				j++;
			}
		}
		myLogger.debug(this, "set all fields");
		/* invoke change command in OSSI interface */
		try
		{
			myLogger.debug(this, "executing change command");
			// Called after every setter. An OssiAdminException here is logged and rethrown, and
			// the install log is then not written.
			myOssiInterface.change();
			AiwInstallLogger.log(installLog);
			myLogger.debug(this, "executed change command");
		} catch (OssiAdminException e)
		{
			myLogger.debug(this, "exception during change");
			throw e;
		}
	}
}
