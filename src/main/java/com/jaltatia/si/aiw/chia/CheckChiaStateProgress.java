package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * State Detection - Check Voice Mail State Progress Page
 * 
 * The session attribute telephonyVoiceMailName is set and read back from the
 * session manager.
 * 
 * The getInterfaceFactory method on the session manager is used to create the
 * CHIA voice mail interface, which reports the current voice mail status.
 * 
 * Helper methods store the error details in the session manager and redirect
 * to the Error page when voice mail is not in a state that allows installation.
 */

public class CheckChiaStateProgress extends ProgressBase implements PageViewInterface 
{
	int sleep_time = 3;
	
	private SessionManager sessionManager;
  
	private AiwLogWriter myLogger;
  
	private StringFactory stringFactory;
  
	private VoiceMailInterface chiaInterface;
	
	private boolean errorRedirected;
	
	/**
	 * Sets the voice mail extension to "4444", creates the CHIA interface and checks the voice
	 * mail status. It redirects "0" to continue, "1" to the error page, and "2" when the extension
	 * reads back empty.
	 */
	public String process(
		SessionManager sessMgr, 
		HttpServletRequest req,
		Context vCtx) 
	{
		myLogger = sessMgr.getLogger();
		this.sessionManager = sessMgr;
		stringFactory = sessMgr.getStringFactory();
	
		myLogger.debug(this, "m_path is " + sessMgr.getAbsolutePath());
		
		// Set a fixed voice mail extension
		sessMgr.setAttribute("telephonyVoiceMailName", "4444");
		myLogger.debug(this, "set 4444 as voice mail extn on sess mgr");
		
		String voiceMail = sessMgr.getAttribute("telephonyVoiceMailName");
		myLogger.debug(this, "got "+voiceMail +" as voice mail ext from SesMgr");
		
		// The extension was just set, so the branch that redirects "2" runs only if the session
		// returns an empty name.
		if (voiceMail.length() > 0) 
		{
			// Assume voice mail is correctly configured and
			// is the correct version until we know otherwise.
			boolean licenseIsValid = true;
			boolean multiVantageVersionIsCorrect = true;
	
			multiVantageVersionIsCorrect = false;

			super.setTitle(stringFactory.get("chia.CheckChiaStateProgress.TITLE"));	
			myLogger.debug(this, "Checking CHIA state");	  

			if (!super.init(sessMgr, vCtx)) { return null; }
			super.output(stringFactory.get("chia.CheckChiaStateProgress.PROGRESS1"));

			try
			{
				chiaInterface =
					sessMgr
						.getInterfaceFactory()
						.createVoiceMailInterface(
						"com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia",
						"ChiaImpl");		
			}
			catch(Exception e)
			{
				Vector exp = new Vector();		
				exp.add("Exception during creation of Voice Mail Interface.");
				exp.add(e.getMessage());
				genErrorPage(exp);	
				return "";
			}
			
			Vector stdOut = new Vector();		
			Vector stdErr = new Vector();
			
			int audixState = 0;
			audixState = chiaInterface.runCmd_getVoiceMailStatus(stdOut, stdErr);
		
			errorRedirected = false;
			evaluateAudixState(audixState, stdErr);
			if (errorRedirected) { return ""; }
				
			super.output(stringFactory.get("chia.CheckChiaStateProgress.PROGRESS2"));
			super.sleep(sleep_time);
			super.redirect("0");
		} 
		else 
		{
			super.redirect("2");	
		}//else 
	
		return "";
	
	}//process
  
	/**
	 * Stores the error lines under DetectChiaHardwareProgressError for the Error page, and returns
	 * false if storing throws.
	 */
	boolean storeObjInSessMgr(Vector err)
	{
		try
		{
			sessionManager.storeObject("DetectChiaHardwareProgressError", err);				
		}
		catch (Exception exp)
		{
			myLogger.debug(this, "exception during storeObject");
			return false;
		}	
		return true;
	
	}//storeObjInSessMgr
	
	/**
	 * A status of 7 (stopped) lets installation go on. A status of 0 (running), 1 (unknown) or any
	 * other value produces an error page.
	 */
	void evaluateAudixState(int audixState, Vector stdErr)
	{
		myLogger.debug(this, "inside evaluateAudixState");
		if (stdErr.size() > 0)
		{
			String line = (String) stdErr.get(0);
			// A missing status command skips evaluation entirely, so installation continues.
			if (line.endsWith("No such file or directory"))
			{
				// status command is missing; nothing to evaluate
				myLogger.debug(this, "no such file or directory. returning");
				return;
			}
		}
		
	
		Vector err = new Vector();
	
		if (audixState == 1)
		{
			myLogger.debug(this, "audixState == 1");
			err.add("Cannot proceed with Installation and Administration of voicemail.");
			err.add("Voicemail application in an unknown state. Maybe resetting.");
			genErrorPage(err);
		}
		else if (audixState == 7)
		{
			// voice mail is stopped; installation can proceed
			return;
		}
		else if (audixState == 0)
		{
			myLogger.debug(this, "audixState == 0");
			err.add("Cannot proceed with Intallation and Administration of Voice Mail.");
			err.add("Voicemail application is already up and running.");			
			genErrorPage(err);
		}
		else
		{
			myLogger.debug(this, "audixState == ?");
			err.add("Cannot proceed with Installation and Administration of voicemail.");
			err.add("Voicemail application is resetting.");			
			genErrorPage(err);
		}
	
	}//evaluateAudixState


	/**
	 * Redirects to the Error page only if the lines were stored; otherwise nothing is shown here.
	 */
	void genErrorPage(Vector err)
	{
		boolean stored = storeObjInSessMgr(err);
			
		if (stored)
		{
			super.sleep(sleep_time);
			super.redirect("1");
			errorRedirected = true;
		}//if	
	}

}//class CheckChiaStateProgress
