package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerImpl;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Install and Administer Voice Mail - Progress Page
 * 
 * This page performs the installation of and administration added to the media
 * server using the CHIA Infrastructure.
 * 
 * This class is used as the process() method invoked by the Install and Administer 
 * ChIA flow, the HTML page is processed by the Velocity template engine.
 * The variables passed on to the parser are encapsulated in a VelocityContext 
 * object. 
 */

public class AdminProgress extends ProgressBase implements PageViewInterface
{

	/** A string factory object, used to retrieve the text associated with 
	 * the page. */
	private StringFactory stringFactory;

	private VoiceMailInterface chiaInterface = null;
	
	private int errorCode = 28007;
	private String errorString = "<br>";
	
	/**
	 * Runs the steps in a fixed order: hunt group port update (CHIA only), voice mail status
	 * check, profile reset, subscriber reload. It redirects "0" on success and "1" to the Error
	 * page on failure.
	 */
	public String process( SessionManager sessionManager,
       				   	   HttpServletRequest req,
       				   	   Context velocityContext )
	{
		String LOGNAME = "AdminProgress";
		
		//Get the Velocity string resource manager, used for retrieval of 
		// display and other string values
		stringFactory = sessionManager.getStringFactory();
	
		sessionManager.setBackEnabled(true);
		sessionManager.setContinueEnabled(true);
		super.setTitle( stringFactory.get( "chia.AdminProgress.TITLE") );
	
		// Initialize the Progress display control.
		// Init handles canceled and interrupted conditions.
		if ( !super.init( sessionManager, velocityContext ) )
		{
			// init returns false when the flow was canceled or interrupted, and the page stops
			// without redirecting.
			return null;
		}

		// Describe processing
		super.output(stringFactory.get( "chia.AdminChiaProgress.DESCRIPTION1") );
		super.output( "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + stringFactory.get("chia.AdminChiaProgress.DESCRIPTION2") );
		super.output( "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + stringFactory.get("chia.AdminChiaProgress.DESCRIPTION3") );				
		super.output( stringFactory.get("chia.AdminChiaProgress.DESCRIPTION6"));
		super.output("<br>");
		
		// Update the port values of hunt group members when CHIA is the messaging option.
		if(sessionManager.getAttribute("chia.MessagingOption").equals("CHIA"))
		{
			// A false result stops the page here with no redirect and no error data set.
			UpdatePortValueOfHuntGroupMembers huntGroupInit = new UpdatePortValueOfHuntGroupMembers();
			if (!huntGroupInit.exec_process(sessionManager, this))
				return null;
		}
		
		ServerImpl server = new ServerImpl();
		AiwLogger.debug(LOGNAME, "Platform = " + server.getPlatform());

		AiwLogger.debug(LOGNAME, "Checking Audix status...");

		// Any status other than 0 stops administration. Error code 28007 and the ChiaOffline text
		// are stored for the Error page.
		if (server.statusAudix() != 0)
		{
			// Audix is not started and administrations has to wait.
			// Set last error data with the error description which can
			// be retrieved by the Error Page. Also redirect to Error Page.
			sessionManager.setLastError(this.errorCode);
			errorString = stringFactory.get("Error.ChiaOffline") + "<br>";
			sessionManager.setLastErrorData(errorString);
			AiwLogger.error(LOGNAME, errorString);
			super.redirect("1");
			return null;
		}

		AiwLogger.debug(LOGNAME, "Audix is up and running.");
		
		super.output(stringFactory.get("chia.AdminChiaProgress.DESCRIPTION4"));
		try
		{
			AiwLogger.debug( LOGNAME, "Creating ChiaConfigMgr object");

			ChiaConfigMgr chcmgr = new ChiaConfigMgr();
	    	// The extension length comes from the voice mail extension, so "4444" gives 4. trim
	    	// keeps surrounding spaces out of the count. If the attribute is missing, the generic
	    	// catch below handles it.
	    	String voicemail = sessionManager.getAttribute("telephonyVoiceMailName").trim();
	    	int extlen = voicemail.length();
	    		
	    	super.output(stringFactory.get("chia.AdminChiaProgress.DESCRIPTION5"));
	
	       	AiwLogger.debug(LOGNAME, "Start configuring local profile");
			// The profile step restarts voice mail. Then every existing subscriber is removed
			// before the session list is added, so the system ends up holding just that list.
			chcmgr.configProfile(extlen);
			chcmgr.removeAllSubscribers();
			
			//output progress
			super.output(stringFactory.get("chia.AdminChiaProgress.DESCRIPTION7"));
	
			AiwLogger.debug(LOGNAME, "Start adding subscribers");
			chcmgr.configSubscribers((Vector)sessionManager.getPersistentObject("telephonyCHIAsubscriber"));
	
		}
		catch (ChiaException  e) 
		{
			sessionManager.setLastError(this.errorCode);
			errorString = stringFactory.get("Error.ChiaAdminError") + "<br>";
			sessionManager.setLastErrorData(errorString);
			AiwLogger.error(LOGNAME, errorString);
			super.redirect("1");
			return null;
		}
		catch (Exception e)
		{
			// Any other failure takes the same path as ChiaException, with code 28007 and
			// ChiaAdminError text.
			sessionManager.setLastError(this.errorCode);
			errorString = stringFactory.get("Error.ChiaAdminError") + "<br>";
			sessionManager.setLastErrorData(errorString);
			AiwLogger.error(LOGNAME, errorString);
			super.redirect("1");
			return null;
		}

		//output progress
		super.output(stringFactory.get("chia.AdminChiaProgress.DESCRIPTION8"));

		sleep( 10 );

		try
		{
			// The major step is marked 2 only when the telephony.Import substep is already 2.
			if (sessionManager.getSubstepStatus("telephony.Import") == SessionManager.COMPLETE)
				sessionManager.setMajorStepStatus("telephony.MsgInstallAdmin", SessionManager.COMPLETE);
		}
		catch (SessionException ex)
		{
			errorString = "<br>" + stringFactory.get("Error.SessionException") + "<br>";
			sessionManager.setLastErrorData(errorString);
			AiwLogger.error(LOGNAME, ex);
			// On a session failure the page goes to the Error page without setting a last-error
			// code here.
			super.redirect("1");
			return "";
		}


		// Redirect on success
		super.redirect( "0" );
		
		return null;
	}

}
