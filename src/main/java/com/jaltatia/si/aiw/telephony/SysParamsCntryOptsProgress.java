/*
 * Runs the country-options step of the system-parameters sequence, using the telephony locale
 * stored in the session to decide whether the switch needs any change. A locale of US or CA that
 * was never configured only prints progress. Any other country opens a SysCountry admin interface
 * and applies values from the locale's bundle through SysParamsCtryConfig. US or CA after an
 * earlier run restores the saved defaults instead. The "SysParamCtryOptsConfigured" session
 * attribute carries this state between calls. Every failure records error code 27000 and a message
 * in the session, logs it, redirects to "1" and returns false.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionIOException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SysCountryInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.io.IOException;
import java.util.Locale;

public class SysParamsCntryOptsProgress {
	private Locale myLocale;
	private String country;
	/**
	 * Resource bundle name handed to ParameterFactory together with the locale, so the values
	 * applied depend on the locale's bundle.
	 */
	private String baseName = "AIWSysParamsBundle";
	private StringFactory stringFactory;
	private SysCountryInterface ossiInterface;
	private ParameterFactory myTelephonyParamFactory;
	private AiwLogWriter myLogger;
	private SysParamsCtryConfig ctryConfig;
	/**
	 * The same code is written to the session for every failure in this step, whatever exception
	 * occurred.
	 */
	private int errCode = 27000;

	public SysParamsCntryOptsProgress(){
	}
	
	/**
	 * Returns true when the step finished or needed no work. Returns false only after an error has
	 * been recorded and the redirect issued. The string factory and logger are fetched first
	 * because every error path needs them.
	 */
	public boolean exec_process(SessionManager sessionManager, ProgressBase myProgressBase){
		stringFactory = sessionManager.getStringFactory();
		myLogger = sessionManager.getLogger();
		try{
			myLocale = (Locale) sessionManager.getPersistentObject("telephonyLocale");
		} catch (Exception e){				
			String errorString = stringFactory.get("Error.Exception") + "<br>";
			// The exception text is appended only when it is non-null, not the literal "null" and
			// not empty. For a message "timeout" the result is the Error.Exception text, "<br>",
			// the Exception.MSG text, then "timeout". Every catch block below builds its message
			// the same way.
			if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
				errorString += stringFactory.get("Exception.MSG") + e.getMessage();
			}
			sessionManager.setLastError(errCode);
			sessionManager.setLastErrorData(errorString);
			myLogger.error(this, errorString);
			myProgressBase.redirect("1");
			return false;				
		}	
		country    = myLocale.getCountry();

		// console output
		myProgressBase.output(stringFactory.get("Telephony.SysParamsCntryOptsProgress.PROGRESS1"));

		// check country
		if ((country.equals("US") || country.equals("CA")) && (sessionManager.getAttribute("SysParamCtryOptsConfigured") == null)){
			myLogger.debug(this, "country is us");
			myProgressBase.output(stringFactory.get("Telephony.SysParamsCntryOptsProgress.PROGRESS2"));
		} // end if us/ca
		else {	
			// Reached for any other country, and for US or CA once the flag is set, which means an
			// earlier run under another country has already changed the switch.
			try {
				ossiInterface = (SysCountryInterface) sessionManager.getInterfaceFactory().createAdminInterface("SysCountry");
			} catch (IOException e){
				String errorString = stringFactory.get("Error.OSSI.InterfaceException") + "<br>";
				if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
					errorString += stringFactory.get("Exception.MSG") + e.getMessage();
				}
				sessionManager.setLastError(errCode);
				sessionManager.setLastErrorData(errorString);
				myLogger.error(this, errorString);
				myProgressBase.redirect("1");
				return false;				
			}
			if (!(country.equals("US") || country.equals("CA"))){
				myTelephonyParamFactory = new ParameterFactory(baseName,myLocale,myLogger);
				myLogger.debug(this, "Got telephony param factory - got values");
				ctryConfig = new SysParamsCtryConfig(sessionManager,myTelephonyParamFactory,ossiInterface,myLogger);
				myLogger.debug(this,"passed values to config");
				try{
					// With the flag absent, doFirstTimeConfig is used so the current switch values
					// are captured before being changed. Otherwise doSubsequentConfig writes back
					// the captured values and then applies the new ones.
					if (sessionManager.getAttribute("SysParamCtryOptsConfigured") == null){
						ctryConfig.doFirstTimeConfig();
					} else {
						ctryConfig.doSubsequentConfig();
					}
				} catch(OssiNullPointerException e){
					String errorString = stringFactory.get("Error.OssiNullPtr") + "<br>";
					if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
						errorString += stringFactory.get("Exception.MSG") + e.getMessage();
					}
					sessionManager.setLastError(errCode);
					sessionManager.setLastErrorData(errorString);
					myLogger.error(this, errorString);
					myProgressBase.redirect("1");						
					return false;
				} catch(OssiAdminException e){
					String errorString = stringFactory.get("Error.OssiAdminException") + "<br>";
					if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
						errorString += stringFactory.get("Exception.MSG") + e.getMessage();
					}
					sessionManager.setLastError(errCode);
					sessionManager.setLastErrorData(errorString);
					myLogger.error(this, errorString);
					myProgressBase.redirect("1");						
					return false;
				} catch(Exception e){
					String errorString = stringFactory.get("Error.Exception") + "<br>";
					if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
						errorString += stringFactory.get("Exception.MSG") + e.getMessage();
					}
					sessionManager.setLastError(errCode);
					sessionManager.setLastErrorData(errorString);
					myLogger.error(this, errorString);
					myProgressBase.redirect("1");						
					return false;
				}		
				myProgressBase.output(stringFactory.get("Telephony.SysParamsCntryOptsProgress.PROGRESS2"));
				// The flag is set only after the configuration succeeded, and it is saved so that
				// the next run takes the subsequent or restore path. If the save fails the step
				// reports failure, although the switch has already been changed.
				sessionManager.setAttribute("SysParamCtryOptsConfigured","yes");
				try{
					sessionManager.save();
				} catch (SessionIOException e){
					String errorString = stringFactory.get("Error.SessionIOException") + "<br>";
					if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
						errorString += stringFactory.get("Exception.MSG") + e.getMessage();
					}
					sessionManager.setLastError(errCode);
					sessionManager.setLastErrorData(errorString);
					myLogger.error(this, errorString);
					myProgressBase.redirect("1");						
					return false;
				}
			} else {
				// US or CA with the flag set: the earlier country changes are undone by writing
				// back the saved defaults, and no bundle values are applied.
				ctryConfig = new SysParamsCtryConfig(sessionManager,myTelephonyParamFactory,ossiInterface,myLogger);
				try {
					myProgressBase.sleep(1);
					ctryConfig.restoreDefaultValues();
				} catch(OssiAdminException e){
					String errorString = stringFactory.get("Error.OssiAdminException") + "<br>";
					if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
						errorString += stringFactory.get("Exception.MSG") + e.getMessage();
					}
					sessionManager.setLastError(errCode);
					sessionManager.setLastErrorData(errorString);
					myLogger.error(this, errorString);
					myProgressBase.redirect("1");						
					return false;
				} catch(Exception e){
					String errorString = stringFactory.get("Error.Exception") + "<br>";
					if ((e.getMessage() != null) && (!e.getMessage().equals("null")) && (!e.getMessage().equals(""))){
						errorString += stringFactory.get("Exception.MSG") + e.getMessage();
					}
					sessionManager.setLastError(errCode);
					sessionManager.setLastErrorData(errorString);
					myLogger.error(this, errorString);
					myProgressBase.redirect("1");						
					return false;
				}		
				myProgressBase.output(stringFactory.get("Telephony.SysParamsCntryOptsProgress.PROGRESS2"));
			}
		} //end else
		// Both the US/CA no-op path and the successful configuration paths end here.
		return true;
	}
}
