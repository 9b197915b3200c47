package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/* This class extends ProgressBase class.
 * This class checks if CHIA is installed in the system
 * and selects the next page by checking the number of
 * licensed voice mail ports.
 *
 * Fields:
 *      sessMgr - To store session.
 *      errCode - It stores usual error code.
 *
 * Methods:
 * 	public String process(SessionManager, HttpServletRequest, Context)
 *     - Checks if CHIA is installed in the system and selects
 *       the next page.
 */
public class PreInstallAdminChecksProgress extends ProgressBase implements PageViewInterface {

	///////////////////////////////////////////////////
	//--------------- Member Data --------------------//
	///////////////////////////////////////////////////

	private SessionManager sessMgr = null;
	/**
	 * Shared by the null-name and license failures below; a failure to create the voice mail
	 * interface reports 3004 instead.
	 */
	private int errCode = 28000;

	///////////////////////////////////////////////////
	//--------------- Methods ------------------------//
	///////////////////////////////////////////////////

	/* Checks if CHIA is installed in the system and then selects
	 * the next page through redirect().
	 *
	 * Parameters:
	 *	sessionManager - A session manager object that contains
	 *                       session information provided in HTTP header.
	 *	httpServletRequest - An http request object that contains
	 *                               client request information.
	 *	vCtx - velocity's context
	 *
 	 * Return Value:
	 *	Always returns null; the next page is selected
	 *	through redirect().
	 */

	public String process( SessionManager sessionManager,
		HttpServletRequest httpServletRequest, Context vCtx) {

		int numVMBox = 0;
		int numVMPorts = 0;

		boolean voiceMailInstalled = false;

		Vector stdOut = new Vector();
		Vector stdErr = new Vector();

		VoiceMailInterface chiaImpl = null;

		final int MAX_RETRY = 20;

		String voiceMailExtn = null;

		sessMgr = sessionManager;

		setTitle(sessMgr.getStringFactory().get("chia.RedirectToAdmin.TITLE"));

		// When init fails, the last error is set to 0 and the method returns without redirecting.
		if(init(sessMgr, vCtx) == false) {
			sessMgr.setLastError(0);
			return null;
		}

		 // Three cases follow: null is an error, an empty string leads to the CHIA stop and
		 // disable path, and any other value leads to the license checks.
		 voiceMailExtn = sessMgr.getAttribute("telephonyVoiceMailName");
		 sessMgr.getLogger().debug( this, "voiceMailExtn is " + voiceMailExtn);

		/* Telephony voice mail name is null - report the error
		   and redirect.
		*/
		if( voiceMailExtn == null ) {
			sessMgr.setLastError(errCode);
			sessMgr.setLastErrorData("<br>"
			   + sessMgr.getStringFactory().get(
				"Error.WantChiaCheckError")+"<br>");
			sessMgr.getLogger().error( this, "SessionManager.getAttribute"
			   +"(PageViewInterface.VOICE_MAIL) Returned null!");
				redirect("5");
			return null;
		}
		/* Telephony voice mail name is empty - First Check if CHIA
		   is Installed. If it is in service, stop and disable it.
		*/
		else
		if( voiceMailExtn.length() == 0 ) {

			// Voice mail counts as installed only if the last line of this log, trimmed, starts
			// with "Success". A missing or unreadable file, or a read error, leaves it counted as
			// not installed.
			File autoInstallLogFile = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.getFile( "/swmgmt/logs/pkglog" );

			if (autoInstallLogFile.exists() && autoInstallLogFile.canRead()) {
				BufferedReader fileReader = null;
				try {
					fileReader = new BufferedReader(
						new FileReader( autoInstallLogFile ) );

					String line = "";

					// ready() ends the loop once no buffered input remains, so line keeps the last
					// line read. An empty file leaves line as "", which does not match.
					while( fileReader.ready() ) {
						line = fileReader.readLine();
					}

					if ( line.trim().startsWith("Success") ) {
						voiceMailInstalled = true;
					}

				} catch(Exception e) {
					sessMgr.getLogger().error( this, "Failed To Read "
					   + "VoiceMail Installation Log File!");
				} finally {
					if( fileReader != null ) {
						try {
							fileReader.close();
						} catch( Exception e ) {
						}
					}
				}
			}

			if( voiceMailInstalled ) {
				try {
					chiaImpl =
						sessMgr.getInterfaceFactory().createVoiceMailInterface(
                					"com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia",
                					"ChiaImpl");

			} catch( Exception e ) {
				sessMgr.setLastError( 3004 );
				sessMgr.setLastErrorData(
					sessMgr.getStringFactory().get( "Error.VoiceMail.InterfaceException" ) + "<br>"
					+ sessMgr.getStringFactory().get( "Exception.MSG" ) + e.getMessage()
					);
				sessMgr.getLogger().error( this, "InterfaceFactory."
				   + "createVoiceMailInterface() Failed!");
				redirect("5");
				return null;
			}

			// Only status 0 starts the stop sequence. Any other status goes straight to the major
			// step update and redirect("1").
			if( chiaImpl.runCmd_getVoiceMailStatus( stdOut, stdErr )
				== 0 /* CHIA ports in service */ ) {

				output(sessMgr.getStringFactory().get(
					"chia.WantChiaCheckProgress.PROGRESS1"));

				output(sessMgr.getStringFactory().get(
					"chia.WantChiaCheckProgress.PROGRESS2"));

				stdOut.clear();
				stdErr.clear();

				chiaImpl.runCmd_stopVoiceMail( stdOut, stdErr );

				/* Wait for CHIA ports out-of-service state, at most MAX_RETRY + 1 polls, then disable */
				for(int nretry = 0; nretry <= MAX_RETRY; nretry++) {
					stdOut.clear();
					stdErr.clear();
					if(chiaImpl.runCmd_getVoiceMailStatus(stdOut,stdErr)
					   == 7 /* CHIA ports out of service */ ) break;
					sleep( 15 );
				}

				stdOut.clear();
				stdErr.clear();

				// A failed disable is only logged. The sleep(60) and PROGRESS3 still follow.
				if( !chiaImpl.runCmd_disableVoiceMail( stdOut, stdErr )) {
					sessMgr.getLogger().error(this,
					   "ChiaImpl.rumCmd_disableVoiceMail() Failed!\n",
					   stdErr.toString());
				}

				sleep( 60 );

				output(sessMgr.getStringFactory().get(
					"chia.WantChiaCheckProgress.PROGRESS3"));
				}
			}

			// Reached whether or not CHIA was installed or stopped. A SessionException is logged
			// and the redirect still happens.
			try {
				sessMgr.setMajorStepStatus( "telephony.MsgInstallAdmin", SessionManager.NOT_STARTED );
			} catch( SessionException e ) {
				sessMgr.getLogger().error(this,
				   "Received SessionException while setting "
				   + "Major step status");
			}
			redirect("1");
			return null;
		}
		/* Telephony voice mail name is not empty - Need to check
		   the licensed number of voice mail boxes and ports
                */
		else {
			try {
				output(sessMgr.getStringFactory().get(
				   "chia.PreInstallAdminChecksProgress.PROGRESS7"));

				// numVMBox is only logged. The page choice depends on the port count alone.
				numVMBox = checkLicense();
				numVMPorts = checkLicenseforPorts();

				sessMgr.getLogger().info( this, "Value of voice mail boxes is: "+numVMBox);
				sessMgr.getLogger().info( this, "Value of voice ports is: "+numVMPorts);
				// A port count of zero or less is handled like a missing license and gets the same
				// error as an exception from either check.
				if ( numVMPorts > 0 )
				{
					output(sessMgr.getStringFactory().get("chia.PreInstallAdminChecksProgress.PROGRESS8"));
					// The count is stored as a decimal string; for example, 8 ports is stored as
					// "8".
					sessMgr.setAttribute("chia.NumOfChiaPorts", Integer.toString(numVMPorts));
					sessMgr.setAttribute("chia.MessagingOption", "PE");
					sessMgr.getLogger().info(this, "Messaging option is PE! " + sessMgr.getAttribute("chia.MessagingOption"));
					redirect("0");
					return null;
				}
				else {
					output(sessMgr.getStringFactory().get(
						"chia.PreInstallAdminChecksProgress.FAILED"));
					sessMgr.setLastError(errCode);
					sessMgr.setLastErrorData(
						sessMgr.getStringFactory().get(
						"Error.ChiaLicenseFile") + "<br>");
					sessMgr.getLogger().info(this,
					   "checkLicense() Returned 0!");
					redirect("5");
					return null;
				}
			}
			catch( Exception e ) {
				// Reached by any exception from either check, including interface creation
				// failures that the helpers log and rethrow.
				output(sessMgr.getStringFactory().get(
					"chia.PreInstallAdminChecksProgress.FAILED"));
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData(
					sessMgr.getStringFactory().get(
					"Error.ChiaLicenseFile") + "<br>");
				sessMgr.getLogger().info(this, "checkLicense() Failed!");
				redirect("5");
				return null;
			}

		}
	}

	//-------------------------------------------
	//  Check on the number of voice mail boxes allowed.
	//-------------------------------------------
	private int checkLicense() throws Exception {

		int numVMBox = -1;

		Vector stdOut = new Vector();
		Vector stdErr = new Vector();

		ServerInterface serverImpl = null;

		// A creation failure is logged here and rethrown, so process() reports it through its
		// catch.
		try {
			serverImpl = (ServerInterface)
			   sessMgr.getInterfaceFactory().createServerInterface("Server");
		}
		catch( Exception e ) {
			sessMgr.getLogger().error(this,
			   "InterfaceFactory.createServerInterface(\"Server\") Failed!");
			throw e;
		}

		numVMBox = serverImpl.getMaxVoiceMailBox();
 		return numVMBox;
	}

    //-----------------------------------------------
    //  Check on the number of voice mail ports allowed.
    //-----------------------------------------------
    private int checkLicenseforPorts() throws Exception {

	int numVMPorts = -1;

	Vector stdOut = new Vector();
	Vector stdErr = new Vector();

	ServerInterface serverImpl = null;

	// Works the same way as checkLicense(), but reads the port maximum. Each helper creates its
	// own server interface.
	try {
	    serverImpl = (ServerInterface)
		sessMgr.getInterfaceFactory().createServerInterface(
		    "Server");
	}
	catch( Exception e ) {
	    sessMgr.getLogger().error(this,
		"InterfaceFactory.createServerInterface(\"Server\") Failed!");
	    throw e;
	}

	numVMPorts = serverImpl.getMaxVoiceMailPort();
 	return numVMPorts;
    }
}
