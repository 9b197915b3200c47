package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Note that this class is a bridge between thick client (*Progress.class) and thin client
 * (*Mgr.class). It is a regular thick client class because it uses the process() method. But
 * it needs access to the context object and also delegates to other thick client classes. 
 */
public class SysParamsConfigMgrProgress extends ProgressBase implements PageViewInterface {
		
	private StringFactory stringFactory;
	private AiwLogWriter myLogger;
	/**
	 * Each flag holds only the result of its step in the current process() call.
	 */
	private boolean cntryOptsConfigured = false;
	private boolean locParamsConfigured = false;
	private boolean toneGenConfigured = false;
	private boolean featuresConfigured = false;	
	private boolean mtceConfigured = false;
	private boolean multifrequencyConfigured = false;
	private boolean coverageForwardingConfigured = false;

	public SysParamsConfigMgrProgress(){
	} 

	/**
	 * Steps run in a fixed order and stop at the first failure, returning ""; that step has
	 * already recorded the error and redirected with "1". Full success redirects with "0" and
	 * returns null.
	 */
	public String process(SessionManager sessionManager, HttpServletRequest aRequest, Context context){
		
		stringFactory = sessionManager.getStringFactory();
		myLogger = sessionManager.getLogger();
								
		// set title	
		super.setTitle(stringFactory.get( "Telephony.SysParamsConfigProgressMgr.TITLE" ));

		super.init(sessionManager, context);
		
		// Country Options
		cntryOptsConfigured = new SysParamsCntryOptsProgress().exec_process(sessionManager, this);
		if (!cntryOptsConfigured){
			return "";
		}

		super.output("<br>");

		// Locale Parameters		
		locParamsConfigured = new SysParamsLocParamsProgress().exec_process(sessionManager, this);						
		if (!locParamsConfigured){
			return "";
		}

		super.output("<br>");

		// Tone Generation
		toneGenConfigured = new SysParamsToneGenProgress().exec_process(sessionManager, this);	
		if (!toneGenConfigured){
			return "";
		}
		
		super.output("<br>");
		
		// Features
		featuresConfigured = new SysParamsFeaturesProgress().exec_process(sessionManager, this);
		if (!featuresConfigured){
			return "";
		}

		super.output("<br>");

		// Maintenance
		mtceConfigured = new SysParamsMtceProgress().exec_process(sessionManager, this);
		if (!mtceConfigured){
			return "";
		}

		super.output("<br>");

		// telephonyCountryName must be in the session, or equals() throws NullPointerException;
		// names are matched exactly, case included.
		if (sessionManager.getAttribute("telephonyCountryName").equals("Brazil") ||					
			sessionManager.getAttribute("telephonyCountryName").equals("Mexico") ||
			sessionManager.getAttribute("telephonyCountryName").equals("Russia (CIS)")
			){
			
			// Multifrequency-Signaling
			multifrequencyConfigured = new SysParamsMultifrequencyProgress().exec_process(sessionManager, this);
			if (!multifrequencyConfigured){
				return "";
			}

			super.output("<br>");
		}

		// Coverage forwarding runs only for Italy.
		if (sessionManager.getAttribute("telephonyCountryName").equals("Italy")){			
			// Coverage Forwarding.
			coverageForwardingConfigured = new SysParamsCoverageForwardingProgress().exec_process(sessionManager, this);
			if (!coverageForwardingConfigured){
				return "";
			}

			super.output("<br>");
		}
							
		// NOTE: code to be added for each new "Progress" class added in future.
		
		// redirect
		super.redirect("0");

		// return
		return null;
	} // end process()

	/**
	 * Removes each step's saved data only when its configured flag exists; only the five steps
	 * listed here are cleared. On an exception, removals already made stay done and the exception
	 * is rethrown.
	 */
	public void cleanUpSysParamsPersistObjAndFlagsInSessMgr(SessionManager sessionManager) throws Exception {
		myLogger = sessionManager.getLogger();
		try{
			if (sessionManager.getAttribute("SysParamCtryOptsConfigured") != null){
				sessionManager.removeAttribute("SysParamCtryOptsConfigured");
				sessionManager.removePersistentObject("SysParamCntryOptsData");
			}

			if (sessionManager.getAttribute("SysParamFeaturesConfigured") != null){
				sessionManager.removeAttribute("SysParamFeaturesConfigured");
				sessionManager.removePersistentObject("SysParamFeatData");
			}

			if (sessionManager.getAttribute("SysParamMtceConfigured") != null){
				sessionManager.removeAttribute("SysParamMtceConfigured");
				sessionManager.removePersistentObject("SysParamMtceData");
			}

			if (sessionManager.getAttribute("SysParamMultifrequencyConfigured") != null){
				sessionManager.removeAttribute("SysParamMultifrequencyConfigured");
				sessionManager.removePersistentObject("SysParamMulfreqData");
			}
			
			if (sessionManager.getAttribute("SysParamCoverageForwardingConfigured") != null){
				sessionManager.removeAttribute("SysParamCoverageForwardingConfigured");
				sessionManager.removePersistentObject("SysParamCvgFwdData");
			}
			
		} catch(Exception e){
			myLogger.error(this, "Received Exception while removing Persistent Object. Clean up failed.");
			throw e;
		}								
		// NOTE: code to be added for each new "Progress" class added in future.
	}
	
} // end class
