/*
 * Runs the tone generation step of the system parameter setup for the country of the Locale stored
 * in the session under "telephonyLocale". For US and CA it does nothing on a first run, and if
 * tones were configured before it restores the switch values saved in the session. For other
 * countries it loads "AIWSysParamsBundle" for the locale and passes it with the switch interface
 * to SysParamsToneConfig, then marks the session and saves it. Every failure records error code
 * 27000 and a message in the session, logs it, redirects with "1" and returns false.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ToneGenerationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Locale;

/**
 * Provides Telephony's SysParamsToneGenProgress class
 * 
 */
public class SysParamsToneGenProgress {

    private AiwLogWriter 			myLogger;
    private String 				country;
    private Locale				myLocale;

    // Base name
    private String   				baseName = "AIWSysParamsBundle";
    private SysParamsToneConfig 		toneConfig;
    private ToneGenerationInterface 		ossiInterface;
    private ParameterFactory 			myTelephonyParamFactory;
    private StringFactory			stringFactory;

    // Error number constants
    private int errCode    = 27000;

    ////////////////////////////////////////////////////////////////////
    // exec_process() - runs the tone generation configuration step.
    public boolean exec_process (SessionManager sessionManager, ProgressBase myProgressBase) {
	String errorString;

	stringFactory = sessionManager.getStringFactory();
	myLogger = sessionManager.getLogger();

	// Get the locale information.
	try {
	    // An earlier step must have stored the Locale under "telephonyLocale"; any exception from
	    // this read ends the step with false.
	    myLocale  = (Locale)sessionManager.getPersistentObject("telephonyLocale");
	} catch (Exception e) {
	    // set the error 
	    errorString = stringFactory.get("Error.Exception")+"<br>";
	    // The exception text is appended only when it has content: not null, not the literal
	    // "null" and not empty. Every error path below builds its message the same way.
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);

	    myLogger.error(this,errorString);

	    myProgressBase.redirect("1");
	    return(false);
	}
	// An empty country matches neither "US" nor "CA", so it takes the full configuration path.
	country = myLocale.getCountry();

	myProgressBase.output(stringFactory.get("Telephony.SysParamsToneGenProgress.PROGRESS1"));

	// US and CA tone generation sys params are skipped
	if (country.equals("US") || country.equals("CA")) {
	    // nothing was configured before, so there is nothing to restore
	    if (sessionManager.getAttribute("SysParamToneConfigured") == null) {
		myLogger.debug(this,"country is us");
		myProgressBase.output(stringFactory.get("Telephony.SysParamsToneGenProgress.PROGRESS2"));

		// Returns before any switch interface is created, so a first run for US or CA never
		// contacts the switch and leaves "SysParamToneConfigured" unset.
		return true;
	    }
	}
	
	try
       	{
            ossiInterface = (ToneGenerationInterface)sessionManager.getInterfaceFactory().createAdminInterface("ToneGeneration");
        } catch (IOException e) {
	    // set the error string
	    errorString = stringFactory.get("Error.OSSI.InterfaceException")+"<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this,errorString);

	    myProgressBase.redirect("1");
	    return(false);
	}


	// tones were configured before for another country, so restore the default values
	if (country.equals("US") || country.equals("CA")) {

	    // Reached only for US or CA with "SysParamToneConfigured" set. restoreDefaultValues reads
	    // only the session data, not the parameter factory, which on a fresh instance is still
	    // null here because it is assigned further down.
	    toneConfig = new SysParamsToneConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);

	    try {
		myProgressBase.sleep(1);
		// Clears all 20 tone slots on the switch, then writes back the base tone generation set
		// and the tones stored on the first configuration.
		toneConfig.restoreDefaultValues();
	    } catch (OssiAdminException e) {
		errorString = stringFactory.get("Error.OssiAdminException")+"<br>";
		if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		    errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
		}
		sessionManager.setLastError(errCode);
		sessionManager.setLastErrorData(errorString);
		myLogger.error(this,errorString);
		
		myProgressBase.redirect("1");
		return(false);
	    } catch (Exception e) {
		// set the error string
		errorString = stringFactory.get("Error.Exception")+"<br>";
		if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		    errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
		}
		sessionManager.setLastError(errCode);
		sessionManager.setLastErrorData(errorString);
		myLogger.error(this,errorString);
		
		myProgressBase.redirect("1");
		return(false);
     	    }
	    // The attribute stays set and the session is not saved here, so each later run for US or
	    // CA restores the defaults again.
	    myProgressBase.output(stringFactory.get("Telephony.SysParamsToneGenProgress.PROGRESS2"));
	    return (true);
	}

	// create telephony param factory.
	myTelephonyParamFactory = new ParameterFactory(baseName,myLocale,myLogger);
	myLogger.debug(this, "Got telephony param factory - got values");

	toneConfig = new SysParamsToneConfig(sessionManager, myTelephonyParamFactory, ossiInterface, myLogger);
	myLogger.debug(this, "passed values to config");
	// OssiNullPointerException and OssiAdminException get their own message keys; the Exception
	// catch comes last and takes everything else, such as a failed session read.
	try {
		// first time session is not set, store the default values before configuring
	    if (sessionManager.getAttribute("SysParamToneConfigured") == null) {
		// First run: stores the switch's current base set and tone slots 1 to 20 in the session as
		// defaults, then applies the bundle values.
		toneConfig.doFirstTimeConfig();
	    }
	    else {
		// Later runs restore the stored defaults first, clearing slots written by the earlier run,
		// then apply the bundle values.
		toneConfig.doSubsequentConfig();
	    }
	} catch (OssiNullPointerException e) {
	    // set the error string
	    errorString = stringFactory.get("Error.OssiNullPtr")+"<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this,errorString);
		
	    myProgressBase.redirect("1");
	    return(false);
	} catch (OssiAdminException e) {
	    // set the error string
	    errorString = stringFactory.get("Error.OssiAdminException")+"<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this,errorString);
		
	    myProgressBase.redirect("1");
	    return(false);
	} catch (Exception e) {
	    // set the error string
	    errorString = stringFactory.get("Error.Exception")+"<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this,errorString);
		
	    myProgressBase.redirect("1");
	    return(false);
     	}

	myProgressBase.output(stringFactory.get("Telephony.SysParamsToneGenProgress.PROGRESS2"));
	
	// mark tones as configured
	sessionManager.setAttribute("SysParamToneConfigured", "yes");

	try {
	    // The attribute is set before save() so the saved session records that defaults exist; the
	    // next run then takes doSubsequentConfig or, for US and CA, the restore path.
	    sessionManager.save();
	} catch (SessionIOException e) {
	    // set the error string
	    errorString = stringFactory.get("Error.SessionIOException")+"<br>";
	    if (e.getMessage() != null && !e.getMessage().equals("null") && !e.getMessage().equals("")) {
		errorString += stringFactory.get("Exception.MSG") + e.getMessage(); 
	    }
	    sessionManager.setLastError(errCode);
	    sessionManager.setLastErrorData(errorString);
	    myLogger.error(this,errorString);
		
	    myProgressBase.redirect("1");
	    return(false);
	} 

	return(true);
    }

}
