package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ToneGenerationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ToneParameter;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.HashMap;
import java.util.Vector;

/**
 * SysParamsToneConfig configures the tone for the tone generation sys
 * param interface.
 *
 */
public class SysParamsToneConfig implements SysParamsConfigInterface {

    /**
     * Comments in this file follow the code where a name or an older comment says otherwise.
     */
    private SessionManager	mySessMgr = null;		// SessionManager
    private ParameterFactory	myValues = null;		// parameter factory more than just prop file
    private ToneGenerationInterface 
    				myOssiInterface = null; // ToneGenerationInterface
    private AiwLogWriter	myLogger = null;	// Local reference to logger
    
    // Tone parameter names
    private String BASE_TONE_GEN_SET="SysParamTone."+"1."+"BaseToneGenSet";
    private String TONE_NAME_FIELD = "ToneName";
    private String TONE_PARAMETERS = "ToneParameters";

    // Tone Parameter values
    private String baseToneGenSet = null;
    private Vector myToneParameters = null; // will contain ToneParameter objects.
    
    // Key that will be used when putting and getting data from session manager.
    private String KEY_TO_SESS_MGR_DATA = "SysParamToneGenData";

    /**
     * Constructor - pass in all required objects to configure the tone generation parameters
     */
    public SysParamsToneConfig( SessionManager sessMgr, ParameterFactory paramFactory, ToneGenerationInterface iface, AiwLogWriter logger) {
	mySessMgr = sessMgr;
	myValues = paramFactory;
	myOssiInterface = iface;
    	myLogger = logger;
    }

    /*
     * store default values in session manager
     */
    public void storeDefaultValuesInSessMgr() throws OssiAdminException, OssiNullPointerException, Exception {
	myLogger.debug(this, "inside storeDefaultValuesInSessMgr");

	myOssiInterface.display();

	HashMap toneGenerationData = new HashMap();

	baseToneGenSet = Integer.toString(myOssiInterface.getBaseToneGenSet());

	// create hashMap of all of the parameters
	toneGenerationData.put(BASE_TONE_GEN_SET, baseToneGenSet);

	// now get default values from ossi interface
	Vector defaultToneParameters = new Vector();
	ToneParameter defToneParam;	    
	// Reads tone slots 1 to 20 from the switch. An OssiNullPointerException ends the scan early. A
	// null slot is stored as an empty tone, so later entries keep their place in the saved list.
	for (int i=1; i<=20; i++) {
	    try {
		defToneParam = myOssiInterface.getToneParameters(i);
	    } catch (OssiNullPointerException e) {
		// no more tone parameters
		break;
	    }
 	    if (defToneParam == null) {
 		myLogger.debug(this, "defToneParam is null");
 		defToneParam = new ToneParameter("");
 		for (int k=1; k<=15; k++) {
 		    defToneParam.setFreqLevel(k,"");
 		}
 		defaultToneParameters.add(defToneParam);
 	    }
	    else {
 	    defaultToneParameters.add(defToneParam);
	    }
	}

	toneGenerationData.put(TONE_PARAMETERS, defaultToneParameters);

	// The map holds a String under BASE_TONE_GEN_SET and a Vector of ToneParameter under
	// TONE_PARAMETERS. getValuesFromSessMgr reads the same key and casts to these types.
	mySessMgr.storePersistentObject(KEY_TO_SESS_MGR_DATA, toneGenerationData);
	myLogger.debug(this, "stored default values in sessMgr.");

    }

    /*
     * getValuesFromPropFile - store values from properties file in internal variables
     */
    public void getValuesFromPropFile() {
    
	// variable used to hold key when looking for it in property file
	String toneKey;

	// "na" marks a missing value everywhere in this class. Trimming after nullToNa means the
	// result is never null.
	baseToneGenSet = nullToNa(myValues.get(BASE_TONE_GEN_SET)).trim(); 
	myLogger.debug(this, "baseToneGenSet is "+baseToneGenSet);

	myToneParameters = new Vector();

	// go through all tone parameters in property file - pages start at 2, key is SysParamTone.<page>.<field>
	for (int i=2; i<=21; i++) {
	    String pageNum = Integer.toString(i);
	
	    // first, check control field, to make sure there is a tone parameter here.
	    toneKey = buildCustomToneKey(pageNum, TONE_NAME_FIELD).trim();
	    myLogger.debug(this, "toneKey is *"+toneKey+"*");
	    String toneName = nullToNa(myValues.get(toneKey)).trim();
	    myLogger.debug(this, "toneName is *"+toneName+"*");
	    if (toneName.equalsIgnoreCase("na")) {
		break;
	    }
	    else {
		ToneParameter myToneParameter = new ToneParameter(toneName);

		// there is a tone parameter to go through, so let's do it now
		for (int j=1; j<=15; j++) {
		    toneKey = buildCustomToneKey(pageNum, "Step"+j+"."+"Tone").trim();
		    String tone = nullToNa(myValues.get(toneKey)).trim();
		    myLogger.debug(this, "tone is *"+tone+"*");

		    // The key is literal, e.g. "SysParamTone.2.Step3.Duration|Step".
		    toneKey = buildCustomToneKey(pageNum, "Step"+j+"."+"Duration|Step").trim();
		    String duration_step = nullToNa(myValues.get(toneKey)).trim();

		    // check if there is data for this step
		    if (tone.equalsIgnoreCase("na") ) {
			break;
		    }

		    // there is data, so let's set values
		    myToneParameter.setFreqLevel(j, tone);
		    if (!duration_step.equalsIgnoreCase("na")) {
			// A non-numeric duration throws NumberFormatException here. "200" is a duration, "3" a
			// step number.
			myToneParameter.setDurationStep(j, isDuration(duration_step), new Integer(duration_step));
		    }
		}
		
		myToneParameters.add(myToneParameter);
	    }
	}
	myLogger.debug(this, "got values from prop file");
    }

    /*
     * buildCustomToneKey - build system parameter tone key
     */
    private String buildCustomToneKey(String page, String field) {
	// For example, page "3" and field "ToneName" give "SysParamTone.3.ToneName".
	return "SysParamTone." +  page +"."+ field;
    }

    /**
     * nullToNa - converts null or empty strings to "na"
     */
    public String nullToNa(String value) {
	// A whitespace-only value also becomes "na".
	if ( value==null || value.trim().equals("")) {
	    return "na";
	}
	return value;
    }

    
    // get values from session manager
    public void getValuesFromSessMgr() throws Exception  {
	HashMap toneGenerationData = new HashMap();
	
	// Expects the map written by storeDefaultValuesInSessMgr under the same key.
	toneGenerationData = (HashMap)mySessMgr.getPersistentObject(KEY_TO_SESS_MGR_DATA);

	// This value was stored with Integer.toString, so it is never "na" and config() always sets
	// the base set when restoring.
	baseToneGenSet = ((String)toneGenerationData.get(BASE_TONE_GEN_SET)).trim();
	myLogger.debug(this, "baseToneGenSet is "+baseToneGenSet);

	myToneParameters = (Vector)toneGenerationData.get(TONE_PARAMETERS);
	myLogger.debug(this, "size of toneParameters in session manager is "+myToneParameters.size());
    }

    /*
     * Clean up existing tone config by setting all of the tones to empty values
     */
    private void cleanUpToneParameters() throws OssiAdminException {
	// clean up tone parameters
	Vector cleanUpTones = new Vector();
	
	myLogger.debug(this, "cleaning up tone parameters");
	ToneParameter aTone;
	// Blanks all 20 slots with 15 empty steps each. config() writes only as many slots as its list
	// holds, so without this, higher slots would keep earlier values.
	for (int j=1; j <=20; j++) {
	    aTone = new ToneParameter("");
	    for (int i=1; i<=15; i++) {
		aTone.setFreqLevel(i,"");
	    }
	    cleanUpTones.add(aTone);
	}
	// now set clean values to ossi
	for (int i=1; i <=20; i++) {
	    myOssiInterface.setToneParameters(i,(ToneParameter)cleanUpTones.get(i-1));
	}
	try {
	    myLogger.debug(this, "executing change command");
	    // Nothing is applied to the switch until change() runs. The install log is written only if
	    // it succeeds.
	    myOssiInterface.change();

	    // setup install log message
	    String installLog = "change system-parameter country";
	    installLog += "\n\t" + "Cleaning up any previously configured tones.";

	    AiwInstallLogger.log(installLog);
	
	    myLogger.debug(this, "executed change command");
	} catch (OssiAdminException e) {
	    myLogger.error(this, "exception during change");
	    throw e;
	}

    }
    
    /* 
     * doFirstTimeConfig - configure system for very first time, 
     */
    public void doFirstTimeConfig () throws OssiAdminException, OssiNullPointerException, Exception {

	// Defaults must be captured from the switch before config() overwrites them.
	storeDefaultValuesInSessMgr();
	getValuesFromPropFile();
	config();

    }

    /*
     * doSubsequentConfig - configure second and more times
     */
    public void doSubsequentConfig () throws OssiAdminException, Exception {
	myLogger.debug(this, "restoring default values");
	// Restoring issues two change commands, a cleanup and then the defaults. The property values
	// are applied after both.
	restoreDefaultValues();
	getValuesFromPropFile();
	try {
	    config();
	} catch (OssiAdminException e) {
	    myLogger.debug(this, "received OssiAdminException");
	    throw e;
	}

    }

    /*
     * restoreDefaultValues - restore default values back to switch
     */
    public void restoreDefaultValues ()  throws OssiAdminException, Exception {
	// get values from sess mgr and store in internal vars
	getValuesFromSessMgr();

	try {
	    // Cleanup must come before config(), so slots beyond the default list end up empty.
	    cleanUpToneParameters();
	    config();
	} catch (OssiAdminException e) {
	    myLogger.debug(this, "exception during change");
	    throw e;
	}

    }

    /*
     * config() - actually do configuration of tone generation parameters to switch
     */
    public void config() throws OssiAdminException {

	String installLog = "change system-parameter country";
	myLogger.debug(this, "inside config() :)");

	// set base tone generation set when a value is given
	if (!baseToneGenSet.equals("na")) {
	    myLogger.debug(this, "setting baseToneGenSet");
	    myOssiInterface.setBaseToneGenSet (new Integer(baseToneGenSet));	    
	    installLog += "\n\t"+ "Base Tone Generation Set" + ": " + baseToneGenSet;
	    myLogger.debug(this, "setBaseToneGenSet");
	}

	myLogger.debug(this, "set all fields");

	myLogger.debug(this, "setting tone parameters...size of myToneParameters is " + myToneParameters.size());

	// set tone parameters  Must go through in increasing order
	for (int i=1; i<=myToneParameters.size(); i++) {
	    myOssiInterface.setToneParameters(i, (ToneParameter)myToneParameters.get(i-1));

	    installLog += "\n\t"+ "Tone Parameter" + ": " + ((ToneParameter)myToneParameters.get(i-1)).getName();
	    myLogger.debug(this, "set "+ i +" ToneParameter");

	}
	    
	try {
	    myLogger.debug(this, "executing change command");
	    myOssiInterface.change();

	    AiwInstallLogger.log(installLog);
	    
	    myLogger.debug(this, "executed change command");
	} catch (OssiAdminException e) {
	    myLogger.debug(this, "exception during change");
	    throw e;
	} 
    }

    // values of 50 and above are durations, smaller ones are step numbers
    private boolean isDuration(String val) {
	Integer myIntValue = new Integer(val);
	if (myIntValue.intValue() >= 50) {
	    return true;
	} else {
	    return false;
	}
    }
}
