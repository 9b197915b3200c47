/*
 * Captures, applies and restores four coverage-forwarding system parameters on the switch through
 * a SysCoverageFwdInterface. Current switch values are saved as strings in a HashMap stored in the
 * session under "SysParamCvgFwdData". New values come from a ParameterFactory, where a missing or
 * empty entry becomes "na". The four value fields hold whichever set was loaded last. config
 * writes each field that is not "na" and commits with change(), so one of the load methods must
 * run before it.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCoverageFwdInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.HashMap;

public class SysParamsCoverageForwardingConfig implements SysParamsConfigInterface {
	// Session manager used in this program.
	private SessionManager mySessMgr = null;

	// Objects this class uses.
	private ParameterFactory myValues = null;
	private SysCoverageFwdInterface myOssiInterface = null;
	private AiwLogWriter myLogger = null;

	// the data corresponding to each item on the coverage forwarding page.
	private String LOCAL_CVG_SUB_REDIRECTION = "SysParamCvgForwarding.1.LocalCvgSubDir";
	/**
	 * These key strings are used both as property names in the ParameterFactory and as keys in the
	 * session HashMap, so both sources share one naming.
	 */
	private String OFF_NET_CVG_SUB_REDIRECTION = "SysParamCvgForwarding.1.OffNetCvgSubDir";
	private String CVG_CALLER_RESPONSE_INTERVAL = "SysParamCvgForwarding.1.CvgCallerResponseInterval";
	private String THRESHOLD_FOR_BLOCKING_OFF_NET_REDIRECTION = "SysParamCvgForwarding.2.ThresholdForBlockingRedir";

	/**
	 * Working values for config, where "na" means leave that switch field unchanged. They stay
	 * null until a load method runs.
	 */
	private String localCvgSubDir = null;
	private String offNetCvgSubDir = null;
	private String cvgCallerResponseInterval = null;
	private String thresholdForBlockingRedir = null;

	// Key to session manager data.
	private String KEY_TO_SESS_MGR_DATA = "SysParamCvgFwdData";

	//------------------------------------------------
	// Constructor taking session manager object.
	//------------------------------------------------
	public SysParamsCoverageForwardingConfig(SessionManager mySessMgr, ParameterFactory myValues, SysCoverageFwdInterface ossiInterface, AiwLogWriter myLogger) {
		this.mySessMgr = mySessMgr;		
		this.myValues = myValues;
		this.myOssiInterface = ossiInterface;
		this.myLogger = myLogger;
	}

	/**
	 * display() is called first so the getters return the switch's current form. The three
	 * intervals are ints turned into text, so 30 becomes "30", while the threshold is read as a
	 * string. The fields are overwritten as well, and any map already stored under the key is
	 * replaced.
	 */
	public void storeDefaultValuesInSessMgr() throws OssiAdminException, OssiNullPointerException, Exception {
		myLogger.debug(this, "inside storeDefaultValuesInSessMgr");
		
		// first get the complete form of the page.
		myOssiInterface.display();

		HashMap coverageForwardingData = new HashMap();	

		localCvgSubDir = Integer.toString(myOssiInterface.getLocalCvgSubseqRedirCFWDNoAnsInterval());
		coverageForwardingData.put(LOCAL_CVG_SUB_REDIRECTION,localCvgSubDir);

		offNetCvgSubDir = Integer.toString(myOssiInterface.getOffNetCvgSubseqRedirCFWDNoAnsInterval());		
		coverageForwardingData.put(OFF_NET_CVG_SUB_REDIRECTION,offNetCvgSubDir);
		
		cvgCallerResponseInterval = Integer.toString(myOssiInterface.getCoverageCallerResponseInterval());
		coverageForwardingData.put(CVG_CALLER_RESPONSE_INTERVAL,cvgCallerResponseInterval);
		
		thresholdForBlockingRedir = myOssiInterface.getThresholdBlkOffNetRedirIncomingTrkCalls();
		coverageForwardingData.put(THRESHOLD_FOR_BLOCKING_OFF_NET_REDIRECTION,thresholdForBlockingRedir);		

		mySessMgr.storePersistentObject(KEY_TO_SESS_MGR_DATA,coverageForwardingData);
		
		// Log debug info.
		myLogger.debug(this, "stored default values in sessMgr.");
	} // end storeDefaultValuesInSessMgr()

	/**
	 * Each value is looked up, turned into "na" if null or empty, then trimmed. For example " 30 "
	 * gives "30" and a missing key gives "na".
	 */
	public void getValuesFromPropFile() {

		localCvgSubDir = (nullToNa(myValues.get(LOCAL_CVG_SUB_REDIRECTION))).trim();
		myLogger.debug(this, "localCvgSubDir is " + localCvgSubDir);

		offNetCvgSubDir = (nullToNa(myValues.get(OFF_NET_CVG_SUB_REDIRECTION))).trim();
		myLogger.debug(this, "offNetCvgSubDir is " + offNetCvgSubDir);

		cvgCallerResponseInterval = (nullToNa(myValues.get(CVG_CALLER_RESPONSE_INTERVAL))).trim();
		myLogger.debug(this, "cvgCallerResponseInterval is " + cvgCallerResponseInterval);

		thresholdForBlockingRedir = (nullToNa(myValues.get(THRESHOLD_FOR_BLOCKING_OFF_NET_REDIRECTION))).trim();
		myLogger.debug(this, "thresholdForBlockingRedir is " + thresholdForBlockingRedir);

		myLogger.debug(this, "got values from prop file");
	}

	public String nullToNa(String s){
		if ((s == null) || (s.equals(""))) {
			s = "na";
		}
		return s;
	}	

	/**
	 * Needs the map saved earlier by storeDefaultValuesInSessMgr. If that map or any of its keys
	 * is absent, the cast or trim throws NullPointerException. The empty HashMap created first is
	 * replaced at once by the stored one.
	 */
	public void getValuesFromSessMgr() throws Exception{
		HashMap coverageForwardingData = new HashMap();

		coverageForwardingData = (HashMap) mySessMgr.getPersistentObject(KEY_TO_SESS_MGR_DATA);
		localCvgSubDir = ((String) coverageForwardingData.get(LOCAL_CVG_SUB_REDIRECTION)).trim();
		myLogger.debug(this, "localCvgSubDir is " + localCvgSubDir);
		offNetCvgSubDir = ((String) coverageForwardingData.get(OFF_NET_CVG_SUB_REDIRECTION)).trim();
		myLogger.debug(this, "offNetCvgSubDir is " + offNetCvgSubDir);
		cvgCallerResponseInterval = ((String) coverageForwardingData.get(CVG_CALLER_RESPONSE_INTERVAL)).trim();
		myLogger.debug(this, "cvgCallerResponseInterval is " + cvgCallerResponseInterval);
		thresholdForBlockingRedir = ((String) coverageForwardingData.get(THRESHOLD_FOR_BLOCKING_OFF_NET_REDIRECTION)).trim();
		myLogger.debug(this, "thresholdForBlockingRedir is " + thresholdForBlockingRedir);
	}

	/**
	 * Order matters: the switch's values must be captured before config changes them. Otherwise
	 * the session would store the new values as the defaults.
	 */
	public void doFirstTimeConfig() throws OssiAdminException, Exception  {
		// store default values in sess mgr.
		storeDefaultValuesInSessMgr();
		// get values from prop file.
		getValuesFromPropFile();
		// change values in screen.
		config();
	} // end doFirstTimeConfig()

	/**
	 * This makes two change() commits, one for the saved defaults and one for the bundle values. A
	 * bundle entry set to "na" therefore ends at its captured default instead of a value from a
	 * previous run.
	 */
	public void doSubsequentConfig() throws OssiAdminException, Exception {
		myLogger.debug(this, "restoring default values");
		// first restore default. gets values from session manager
		// automatically.
		restoreDefaultValues();
		// then get new values from prop file.
		getValuesFromPropFile();
		// then change new values into screen.
		try {
			config();
		} catch (OssiAdminException e){
			myLogger.debug(this, "received OssiAdminException");
			throw e;
		}
	} // end doSubsequentConfig()

	public void restoreDefaultValues() throws OssiAdminException, Exception {
		getValuesFromSessMgr();
		try {
			config();
		} catch(OssiAdminException e){
			myLogger.debug(this, "exception during change");
			throw e;
		}
	} // end restoreDefaultValues()

	/**
	 * Needs all four fields non-null, and the three interval fields either "na" or integer text,
	 * because otherwise Integer.parseInt throws NumberFormatException. The install log gains one
	 * line for each field that is set.
	 */
	public void config() throws OssiAdminException {
		// local installation log
		String installLog = "change system-parameters coverage forwarding";
		myLogger.debug(this, "inside config() :)");		
		//  "Local Coverage Subsequent Redirection",		
		if (!(localCvgSubDir.equals("na"))){
			myOssiInterface.setLocalCvgSubseqRedirCFWDNoAnsInterval(Integer.parseInt(localCvgSubDir));
			installLog += "\n\tLocal Cvg. Subsequent Redirection: " + localCvgSubDir;
		}
		//  "Off-Net Coverage Subsequent Redirection",		
		if (!(offNetCvgSubDir.equals("na"))){
			myOssiInterface.setOffNetCvgSubseqRedirCFWDNoAnsInterval(Integer.parseInt(offNetCvgSubDir));
			installLog += "\n\tOff-Net Cvg. Subsequent Redirection: " + offNetCvgSubDir;
		}
		//  "Coverage Caller Response Interval",		
		if (!(cvgCallerResponseInterval.equals("na"))){
			myOssiInterface.setCoverageCallerResponseInterval(Integer.parseInt(cvgCallerResponseInterval));
			installLog += "\n\tCoverage Caller Response Interval: " + cvgCallerResponseInterval;
		}
		//  "Threshold for Blocking Off-Net Redirection of Calls from Incoming Trunk Groups",		
		if (!(thresholdForBlockingRedir.equals("na"))){
			myOssiInterface.setThresholdBlkOffNetRedirIncomingTrkCalls(thresholdForBlockingRedir);
			installLog += "\n\tRequest Call Category: " + thresholdForBlockingRedir;
		}
		// Commits in one step the fields set above. It runs even when all four values are "na".
		myOssiInterface.change();
		// write local installation log
		AiwInstallLogger.log(installLog);
	} // end config()

}
