package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.StringFactory;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerInterface;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Page that stops Communication Manager, installs and enables the IA770 layer, restarts it, then
 * redirects according to chia.MessagingOption. Every failure path records errorCode and a message
 * on the session, then redirects to "5".
 */
public class InstallChiaProgress extends ProgressBase implements PageViewInterface
{
	private SessionManager		sessMgr			= null;						// Local reference to SessionManager
	/**
	 * One error code is shared by every failure path on this page.
	 */
	private	static final int	errorCode		= 28001;

	public String process( SessionManager sessionManager, HttpServletRequest httpServletRequest, Context velocityContext )
	{
		sessMgr = sessionManager;
		VoiceMailInterface	chiaImpl	= null;											// Pointer to Chia Implementation
		ServerInterface		serverImpl	= null;											// Pointer to Server Interface
		Vector 				stdOut		= null;											// Collect StdOut from commands
		Vector				stdErr		= null;											// Collect StdErr from commands
		String				errorString	= null;											// Standard error message text

		StringFactory		strFac		= sessMgr.getStringFactory();

		// Set the header information from the template

		setTitle( strFac.get( "chia.InstallChiaProgress.TITLE" ) );

		// Standard initialization process

		init( sessMgr, velocityContext );

		// The description lines go out before any work, so the page shows them even when a later
		// step fails.
		output( strFac.get( "chia.InstallChiaProgress.DESCRIPTION1" ) );
		output( "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + strFac.get( "chia.InstallChiaProgress.DESCRIPTION2" ) );
		output( "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + strFac.get( "chia.InstallChiaProgress.DESCRIPTION3" ) );
		output( "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + strFac.get( "chia.InstallChiaProgress.DESCRIPTION4" ) );
		output( strFac.get( "chia.InstallChiaProgress.DESCRIPTION5" ) );
		output( "<br>" );

		//---------------------//
		// GET INTERFACE IMPLS //
		//---------------------//
		try
		{
			//get interface to the CHIA implementation
			chiaImpl = sessMgr.getInterfaceFactory().createVoiceMailInterface( "com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia", "ChiaImpl" );
		}
		catch( Exception e )
		{
			errorString = strFac.get( "Error.VoiceMail.InterfaceException" ) + "<br>" + strFac.get( "Exception.MSG" ) + e.getMessage();
			sessMgr.setLastError( errorCode );
			sessMgr.setLastErrorData( errorString );
			sessMgr.getLogger().error( this, errorString );
			super.redirect( "5" );
			return null;
		}
		
		serverImpl = (ServerInterface)sessMgr.getInterfaceFactory().createServerInterface("Server");

		// on the "PC" platform the install steps are only simulated
		if ( !serverImpl.getPlatform().equals( "PC" ) )
		{
			// can't install Chia without the hardware
			if ( sessMgr.getAttribute( "chia.MessagingOption" ).equals( "CHIA" ) )
			{
				//----------------------------//
				// IA770 HARDWARE DETECTION   //
				//----------------------------//
				stdOut = new Vector();
				stdErr = new Vector();
				output( strFac.get( "chia.PreInstallAdminChecksProgress.PROGRESS1" ) );
				sessMgr.getLogger().info( this, "Detecting IA770 Hardware..." );
				// Only the "CHIA" option runs the hardware check. Other options go straight to
				// stopping Communication Manager and still install.
				if ( !chiaImpl.runCmd_detectVoiceMailHardware( sessMgr.getAbsolutePath(),stdOut,stdErr ) )
				{
					output( strFac.get( "chia.PreInstallAdminChecksProgress.FAILED" ) );
					sessMgr.setLastError( errorCode );
					sessMgr.setLastErrorData( "Failed To Detect IA770 VoiceMail Hardware!" );
					sessMgr.getLogger().error( this, "ChiaImpl.runCmd_detectVoiceMailHardware() Returned False" );
					super.redirect( "5" );
					return null;
				}
				output( strFac.get( "chia.PreInstallAdminChecksProgress.PROGRESS2" ) );
				sessMgr.getLogger().info( this, "IA770 Hardware Detected!" );
			}
						
			//---------------------//
			// INSTALL IA770       //
			//---------------------//
			//stop the mv
			output( strFac.get( "chia.InstallChiaProgress.STOPMV" ) );
			sessMgr.getLogger().info( this, "Stopping Communication Manager..." );
			// Communication Manager must be stopped before the software install. If it cannot be
			// stopped, nothing is installed.
			if ( !serverImpl.stopMv() )
			{
				output( strFac.get( "chia.InstallChiaProgress.STOPMV_FAIL" ) );
				sessMgr.getLogger().info( this, "Failed To Stop Communication Manager" );
				errorString = strFac.get( "Error.mvNotStopped" ) + "<br>";
				sessMgr.getLogger().error( this, errorString );
				sessMgr.setLastError( errorCode );
				sessMgr.setLastErrorData( errorString );
				super.redirect( "5" );
				return null;
			}
			output( strFac.get( "chia.InstallChiaProgress.STOPMV_PASS" ) );
			sessMgr.getLogger().info( this, "Communication Manager Stopped" );
			
			//installing the chia layer
			stdOut = new Vector();
			stdErr = new Vector();
			output( strFac.get( "chia.InstallChiaProgress.INSTALLCHIA" ) );
			sessMgr.getLogger().info( this, "Installing IA770 Software..." );
			// installVoiceMail writes the command's output to the page itself and judges success
			// only by its stderr.
			if ( !installVoiceMail() )
			{
				output( strFac.get( "chia.InstallChiaProgress.INSTALLCHIA_FAIL" ) );
				sessMgr.getLogger().info( this, "Failed To Install IA770 Software" );
				errorString = strFac.get( "chia.InstallChiaProgress.INSTALLCHIA_FAIL" );
				sessMgr.getLogger().error( this, errorString );
				sessMgr.setLastError( errorCode );
				sessMgr.setLastErrorData( errorString );
				serverImpl.startMv();
				super.redirect( "5" );
				return null;	
			} 
			output( strFac.get( "chia.InstallChiaProgress.INSTALLCHIA_PASS" ) );
			sessMgr.getLogger().info( this, "IA770 Software Installed" );
							
			//enable chia layer
			stdOut = new Vector();
			stdErr = new Vector();
			output( strFac.get( "chia.InstallChiaProgress.ENABLECHIA" ) );
			sessMgr.getLogger().debug( this, "Enabling IA770..." );
			// Fresh vectors keep earlier steps' output out of stdErr, so only this step's error
			// lines are logged on failure.
			if ( !chiaImpl.runCmd_enableVoiceMail( stdOut, stdErr ) )
			{
				output( strFac.get( "chia.InstallChiaProgress.ENABLECHIA_FAIL" ) );
				sessMgr.getLogger().info( this, "Failed To Enable IA770" );
				for ( int i=0; i < stdErr.size(); i++ )
					sessMgr.getLogger().error( this, (String)stdErr.elementAt( i ) );
				errorString = strFac.get( "chia.InstallChiaProgress.ENABLECHIA_FAIL" );
				sessMgr.setLastError( errorCode );
				sessMgr.setLastErrorData( errorString );
				serverImpl.startMv();
				super.redirect( "5" );
				return null;				
			}
			output( strFac.get( "chia.InstallChiaProgress.ENABLECHIA_PASS" ) );
			sessMgr.getLogger().info( this, "Enabled IA770" );
			
			//RESTART THE MV 
			output( strFac.get( "chia.InstallChiaProgress.STARTMV" ) );
			sessMgr.getLogger().debug( this, "Starting Communication Manager..." );
			// If the restart fails, IA770 stays installed and enabled but Communication Manager is
			// left stopped.
			if ( !serverImpl.startMv() )
			{
				output( strFac.get( "chia.InstallChiaProgress.STARTMV_FAIL" ) );
				sessMgr.setLastError( errorCode );
				sessMgr.setLastErrorData( strFac.get( "chia.InstallChiaProgress.STARTMV_FAIL" ) );
				sessMgr.getLogger().error( this, strFac.get( "chia.InstallChiaProgress.STARTMV_FAIL" ) );
				super.redirect( "5" );
				return null;
			}
			
			//wait until voice mail reports it is in service, polling at most MAX_RETRY + 1 times
			final int MAX_RETRY = 20;
			int nretry = 0;
			while ( !isVoiceMailInService( chiaImpl ) )
			{
				if ( ++nretry > MAX_RETRY )
				{
					sessMgr.setLastError( errorCode );
					sessMgr.setLastErrorData( strFac.get( "Error.ChiaOffline" ) );
					sessMgr.getLogger().error( this, strFac.get( "Error.ChiaOffline" ) );
					super.redirect( "5" );
					return null;
				}
				sleep(30);
			}
					
			//wait for chia to stabilize
			sleep( 120 );
				
			// STARTMV_PASS is shown only after the status poll returns 0 and the further
			// sleep(120) has passed.
			output( strFac.get( "chia.InstallChiaProgress.STARTMV_PASS" ) );
			sessMgr.getLogger().debug( this, "Communication Manager Started" );
		}
		else  // "PC" platform: only show the progress messages
		{
		    output( strFac.get( "chia.InstallChiaProgress.STOPMV" ) );
		    // These sleeps only pace the progress messages; no command runs on this platform.
		    sleep(2);
		    output( strFac.get( "chia.InstallChiaProgress.STOPMV_PASS" ) );
		
            output( strFac.get( "chia.InstallChiaProgress.INSTALLCHIA" ) );
            sleep(1);
            output( "-------------------------------------------------------------" );
            output( "----------------- autoinstall output here -------------------" );
            output( "-------------------------------------------------------------" );
            sleep(1);
            output( strFac.get( "chia.InstallChiaProgress.INSTALLCHIA_PASS" ) );
            
       output( strFac.get( "chia.InstallChiaProgress.ENABLECHIA" ) );
       sleep(2);
       output( strFac.get( "chia.InstallChiaProgress.ENABLECHIA_PASS" ) );
            
        output( strFac.get( "chia.InstallChiaProgress.STARTMV" ) );
        sleep(2);
        output( strFac.get( "chia.InstallChiaProgress.STARTMV_PASS" ) );
        
        sleep(5);
		}
		
		// "CHIA" redirects to "0" and "PE" to "1". Any other option returns null with no redirect.
		if ( sessMgr.getAttribute( "chia.MessagingOption" ).equals( "CHIA" ) ) {
			super.redirect( "0" );
			return null;
		} else if ( sessMgr.getAttribute( "chia.MessagingOption" ).equals( "PE" ) ) {
			super.redirect( "1" );
			return null;
		}

		return null;
  }


	// check with voicemail to see if it went inservice successfully
	private boolean isVoiceMailInService( VoiceMailInterface voiceMailImpl )
	{
		int		audixState	= 0;					// 0 if active/in service.
		Vector	stdOut		= new Vector();			// collect StdOut from cmds
		Vector	stdErr		= new Vector();			// collect StdErr from cmds

		// The status is logged on every poll, so a long wait leaves one log line per attempt. A
		// result of 0 means in service; any other value makes the caller sleep(30) and ask again,
		// until its retries run out.
		audixState = voiceMailImpl.runCmd_getVoiceMailStatus( stdOut, stdErr );
		sessMgr.getLogger().info( this, "audixState == " + audixState );
		if ( audixState == 0 )
			return true;
		else
			return false;
	}

	// Install Voice Mail Software
	// Show the command's output and log its error output
	// Any error output counts as a failure
 
	private boolean installVoiceMail()
	{
		// Collects the stderr lines. If there are any, they are logged and the install counts as
		// failed.
		Vector		stderr = new Vector();            
    
		try
		{
			String 			command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdInstallChia";
			Runtime			myRuntime = Runtime.getRuntime();
			// Runs the install class as a separate process through sudo and aiw_proxy. Any
			// exception while starting or reading it returns false.
			Process			p = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.exec(command);
			BufferedReader	in  = new BufferedReader(new InputStreamReader(p.getInputStream()));
			final BufferedReader	err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			final Vector	errLines = stderr;
			Thread	errReader = new Thread()
			{
				public void run()
				{
					try
					{
						String err_line = null;
						while (((err_line = err.readLine()) != null) && (!err_line.equals("null")))
						{
							errLines.add(err_line);
						}
					}
					catch( Exception e )
					{
						errLines.add( "Failed To Read IA770 Install Error Output " + e );
					}
				}
			};
			errReader.start();

			String in_line = null;
			// Reading stops at end of stream or at a line that is exactly "null". stderr is read
			// on its own thread while stdout is read here.
			while (((in_line = in.readLine()) != null) && (!in_line.equals("null")))
			{
				output( in_line );
			}
			// The rest of stdout (the installer's error lines after that "null") is read too, so
			// the command never blocks on a full pipe.
			while (in.readLine() != null);
			errReader.join();

			in.close();
			err.close();
			// The exit value from waitFor is not used; only stderr content decides the result.
			p.waitFor();
		}
		catch( Exception e )
		{
			sessMgr.getLogger().error( this, "Failed To Install IA770 Software " + e );
			return false;
		}

		if ( stderr.size() == 0 )
			return true;
		else
		{
			for ( int i=0; i < stderr.size(); i++ )
				sessMgr.getLogger().error( this, (String) stderr.get(i) );
			return false;
		}
	}
}
