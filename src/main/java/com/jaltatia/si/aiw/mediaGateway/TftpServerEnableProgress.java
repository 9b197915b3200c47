package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.AiwTelnetException;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class is the AIW Progress for Enabling/Disabling the Media Gateway TFTP
 * Server Status for nonG700 Media Gateways.
 *
 */
public class TftpServerEnableProgress extends ProgressBase implements PageViewInterface
{
	/*
	 * Private Data Members
	 */
	/** The title of the header of the processing page. */
	private static final String TITLE = "Enable/Disable TFTP Server Status";

	/** The file name of the page. */
    private static final String FILENAME = "TftpServerEnableProgress";

    /** The Message for enabling TFTP Server. */
    private static final String ENABLE_TFTP_SERVER = "Enabling the Media Gateway's TFTP Server...";

    /** The Message for failure in enabling TFTP Server. */
    private static final String ENABLE_TFTP_SERVER_FAIL = "Failed to enable the Media Gateway's TFTP Server!";

    /** The Message for disabling TFTP Server. */
    private static final String DISABLE_TFTP_SERVER = "Disabling the Media Gateway's TFTP Server...";

    /** The Message for failure in disabling TFTP Server. */
    private static final String DISABLE_TFTP_SERVER_FAIL = "Failed to disable the Media Gateway's TFTP Server!";

    /*
     * for syslog support ...
     * declare 'msg' buffer + 'as' generic object
     */
    StringBuffer msg = null;
    /**
     * as, msg and logFormat are rebuilt on every process call. Each enable method appends to msg,
     * and sets as and msg to null once the entry is sent.
     */
    AiwSyslog as = null;
    String logFormat = "";

	/*
	 * Public Member Functions
	 */
	/**
	 * Process the request. This method handles setting up and parsing Velocity
	 * variables, performing actions on the gateway, and finding the next page
	 * so that it can be redirected to.
	 *
	 * @param sessMgr The session manager that stores session variables.
	 * @param req The HTTP request that holds the request parameters.
	 * @param vCtx The Velocity context that will be used to render the page.
	 * @return The string that contains the Velocity page data.
	 *
	 * @see TftpServerEnableProgress
	 */
    public String process( SessionManager sessMgr, HttpServletRequest req,
    						Context vCtx )
	{
    	setTitle( TITLE );

        /*
         * for syslog support ...
         * instantiate the syslog object
         * build the log prefix + page title
         */
    	as = new AiwSyslog();
    	// msg starts with the prefix and the page title. Each later entry adds a new line with the
    	// same prefix, e.g. "<prefix>Media Gateway - Tftp Server" then "\n<prefix>Media Gateway -
    	// Tftp Server | Submit | Enable".
    	msg = new StringBuffer("");
        logFormat = as.getSyslogFormat(sessMgr,req);
       	msg.append(logFormat).append("Media Gateway - Tftp Server");
    	AiwSyslog.setPageTitle( msg.toString() );

		// Initialize this class
    	if ( !init(sessMgr, vCtx) ) {
            /*
             * initialization has failed ...
             * cleanup syslog variables
             */
    		as = null;
    		// Nothing is sent to syslog when initialization fails.
    		msg = null;
    		return null;
    	}

        // Disable the back and continue buttons
		sessMgr.setBackEnabled( false );
		// Both buttons stay off while the gateway is being changed.
		sessMgr.setContinueEnabled( false );

		// Handle the G350
		if ( sessMgr.isG350() ) {
			// Handle any error case
			if ( !enableG350TftpServer(sessMgr) ) {
				// The enable methods have already recorded the error and redirected, so there is
				// nothing to render.
				return ( null );
			}
		} else if ( sessMgr.isG450() ) {
			// Handle any error case
			if ( !enableG450TftpServer(sessMgr) )
				return ( null );
		} else if ( sessMgr.isG430() ) {
			// Handle any error case
			if ( !enableG430TftpServer(sessMgr) )
				return ( null );
		} else { // Handle the G250
			// Any gateway type not matched above is handled as a G250.
			if ( !enableG250TftpServer(sessMgr) ) {
				return ( null );
			}
		}

		// Redirect to the next page
		redirect( "0" );

		// The page has been redirected, so nothing is rendered here
		return ( null );
	}

	/*
	 * Private Member Functions
	 */
	/**
	 * Enable the status of the Media Gateway TFTP Server for a G250 Media
	 * Gateway via the SessionMgr instance specified.
	 *
	 * @param sessMgr The Session Manager to use to enable the given Media Gateway's
	 * 					 TFTP Server.
	 * @return Success or Failure to enable the given Media Gateway's TFTP
	 * 			Server.
	 *
	 * @see TftpServerEnableProgress
	 */
	private boolean enableG250TftpServer( SessionManager sessMgr )
	{
		G250MediaGateway g250Mg;
        G250Interface g250i = sessMgr.getInterfaceFactory().
									createG250Interface();

		// Without an interface nothing can be changed, so error 3007 is recorded and the request
		// redirects to "5".
		if ( g250i == null )
		{
			sessMgr.setLastError( 3007 );
			redirect( "5" );
			return ( false );
		}

		// flag is cleared only by a telnet failure below. It becomes the syslog status: "s" on
		// success, "f" on failure.
		boolean flag = true; // will be checked for syslogs
		String old_tftpServerStatus = "disabled";
		String tftpServerStatus = sessMgr.getPostParameter("tftpServerState");

        // With no tftpServerState parameter, only the page title line is logged, and the server is
        // disabled below.
        if(tftpServerStatus != null) {
           old_tftpServerStatus = tftpServerStatus.equals("enabled") ? "disabled" : "enabled";
           // Any value other than "enabled" is logged as "Disable", which matches the branch taken
           // below.
           String button = tftpServerStatus.equals("enabled") ? "Enable" : "Disable";
		   msg.append("\n" + logFormat).
			 append("Media Gateway - Tftp Server | tftpServerStatus | "
			 + tftpServerStatus);
		   msg.append("\n" + logFormat).
			 append("Media Gateway - Tftp Server | Submit | " + button );
        }
		// Set the New TFTP Server Status for the given Media Gateway
		try
		{
			// A missing parameter, or any value other than "enabled", disables the server.
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER );
				g250i.setTftpServerEnabled(true);
			} else {
				output( DISABLE_TFTP_SERVER );
				g250i.setTftpServerEnabled(false);
			}
		}
		catch ( AiwTelnetException ate )
		{
			// A failed change is not fatal. The stored object is still refreshed below from what
			// the interface reports.
			flag=false;
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER_FAIL );
			} else {
				output( DISABLE_TFTP_SERVER_FAIL );
			}
			// Wait before continuing
    		sleep( 2 );
		}

		/*
		 * for syslog support ...
		 * set message status
		 * ...
		 */
		as.sendToSyslog(msg,flag? "s" : "f");
    	as = null;
    	// From here until the next process call, msg and as are null.
    	msg = null;

		// Update the GUI's internal representation of the Media Gateway
		g250Mg = new G250MediaGateway();
		try
		{
			// Get the stored Media Gateway object
			g250Mg = ( G250MediaGateway ) sessMgr.
											getPersistentObject("g250MgInfo");
			// A missing stored object takes the same error path as a failed cast or read.
			if (g250Mg == null) throw new Exception();
			// The state is read back from the gateway instead of using the requested value. After
			// a failed change, the stored object therefore still matches what the interface
			// reports.
			g250Mg.setTftpServerEnabled(g250i.getTftpServerEnabled());
		}
		catch ( Exception e )
		{
			AiwLogger.error( FILENAME,
							   "Failed to get G250 Media Gateway information." );
			sessMgr.setLastError( 23027 );
			redirect("5");
			return ( false );
		}

		// Store the Media Gateway object
		try
		{
			// The object is written back under the same key that TftpServerProgress stores it
			// under.
			sessMgr.storePersistentObject("g250MgInfo", g250Mg);
		}
		catch ( Exception e )
		{
			AiwLogger.error( FILENAME,
							   "Unable to store the Media Gateway Information. " +
							   e.getMessage() );
			sessMgr.setLastError( 23028 );
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return ( false );
		}

		return ( true );
	}

	/**
     * Enable the status of the Media Gateway TFTP Server
     * for a G350 Media Gateway via the SessionMgr instance specified.
     *
     * @param sessMgr the Session Manager to use to enable the given Media
     *                Gateway's TFTP Server.
     * @return Success or Failure to enable the given Media Gateway's TFTP
     *          Server.
     *
     * @see TftpServerEnableProgress
     */
	private boolean enableG350TftpServer( SessionManager sessMgr )
	{
		G350MediaGateway g350Mg;
        PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();

		if ( pmi == null )
		{
			sessMgr.setLastError( 3006 );
			redirect( "5" );
			return ( false );
		}
		String old_tftpServerStatus = "disabled";
		String tftpServerStatus = sessMgr.getPostParameter("tftpServerState");

        // Unlike the G250 path, the syslog entry is sent here, before the gateway is changed, with
        // status "s" whatever the outcome. With no parameter nothing is sent, and as and msg stay
        // set.
        if(tftpServerStatus != null) {
           old_tftpServerStatus = tftpServerStatus.equals("enabled") ? "disabled" : "enabled";
           String button = tftpServerStatus.equals("enabled") ? "Enable" : "Disable";
		   msg.append("\n" + logFormat).
			  append("Media Gateway - Tftp Server | tftpServerStatus | "
			  + tftpServerStatus );
		   msg.append("\n" + logFormat).
		      append("Media Gateway - Tftp Server | Submit| " + button );
	       /*
		    * for syslog support ...
		    * set message status
		    * ...
		    */
		   as.sendToSyslog(msg,"s");
    	   as = null;
    	   msg = null;
        }
		// Set the New TFTP Server Status for the given Media Gateway
		try
		{
			// Same rule as the G250 path: only "enabled" turns the server on.
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER );
				pmi.setTftpServerEnabled(true);
			} else {
			   output( DISABLE_TFTP_SERVER );
			   pmi.setTftpServerEnabled(false);
		    }
        }
		catch ( AiwTelnetException ate )
		{
			// The failure is only shown on the page. It is neither logged nor returned, and the
			// read-back below still runs.
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER_FAIL );
			} else {
				output( DISABLE_TFTP_SERVER_FAIL );
			}
			// Wait before continuing
			sleep( 2 );
		}
		// Update the GUI's internal representation of the Media Gateway
		g350Mg = new G350MediaGateway();
		try
		{
			// Get the stored Media Gateway object
			g350Mg = ( G350MediaGateway ) sessMgr.
											getPersistentObject("g350MgInfo");
			if ( g350Mg == null ) throw new Exception();
			// The state is read back from the gateway, so the stored value reflects the gateway
			// even after a failed change.
			g350Mg.setTftpServerEnabled(pmi.getTftpServerEnabled());
		}
		catch ( Exception e )
		{
			AiwLogger.error( FILENAME,
							   "Failed to get G350 Media Gateway information." );
			sessMgr.setLastError( 23020 );
			// This read failure redirects to "2", while the interface and store failures redirect
			// to "5".
			redirect("2");
			return ( false );
		}
		// Store the Media Gateway object
		try
		{
			sessMgr.storePersistentObject("g350MgInfo", g350Mg);
		}
		catch ( Exception e )
		{
			AiwLogger.error( FILENAME,
							   "Unable to store the Media Gateway Information. " +
							   e.getMessage() );
			sessMgr.setLastError( 23021 );
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return ( false );
		}

		return ( true );
	}

	/**
	 * Enable the status of the Media Gateway TFTP Server
	 * for a G450 Media Gateway via the SessionMgr instance specified.
	 *
     * @param sessMgr the Session Manager to use to enable the given Media
     *                Gateway's TFTP Server.
     * @return Success or Failure to enable the given Media Gateway's TFTP
     *          Server.
     *
     * @see TftpServerEnableProgress
	 */
	private boolean enableG450TftpServer(SessionManager sessMgr) {
		G450MediaGateway g450Mg;
        G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();

		if ( g450i == null )
		{
			sessMgr.setLastError( 3008 );
			redirect( "5" );
			return ( false );
		}

		String old_tftpServerStatus = "disabled";
		String tftpServerStatus = sessMgr.getPostParameter("tftpServerState");

        // As in the G350 path, the syslog entry is sent with status "s" before the change is
        // attempted.
        if(tftpServerStatus != null) {
           old_tftpServerStatus = tftpServerStatus.equals("enabled") ? "disabled" : "enabled";
           String button = tftpServerStatus.equals("enabled") ? "Enable" : "Disable";
		   msg.append("\n" + logFormat).
			  	 append("Media Gateway - Tftp Server | tftpServerStatus | " + tftpServerStatus );
		   msg.append("\n" + logFormat).
		     	 append("Media Gateway - Tftp Server | Submit| " + button );
	       /*
		    * for syslog support ...
		    * set message status
		    * ...
		    */
		   as.sendToSyslog(msg,"s");
    	   as = null;
    	   msg = null;
        }

		// Set the New TFTP Server Status for the given Media Gateway
		try
		{
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER );
				g450i.setTftpServerEnabled(true);
			} else {
			   output( DISABLE_TFTP_SERVER );
			   g450i.setTftpServerEnabled(false);
		    }
        }
		catch ( AiwTelnetException ate ) {
			// The failure is only shown; the read-back below still runs.
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER_FAIL );
			} else {
				output( DISABLE_TFTP_SERVER_FAIL );
			}
			// Wait before continuing
			sleep( 2 );
		}

		// Update the GUI's internal representation of the Media Gateway
		g450Mg = new G450MediaGateway();
		try {
			g450Mg = (G450MediaGateway) sessMgr.getPersistentObject("g450MgInfo");
			if (g450Mg == null) throw new Exception();
			// The stored state comes from the gateway, not from the posted parameter.
			g450Mg.setTftpServerEnabled(g450i.getTftpServerEnabled());
		} catch (Exception e) {
			AiwLogger.error(FILENAME, "Failed to get G450 Media Gateway information.");
			sessMgr.setLastError(23032);
			// This path redirects to "2", as the G350 read failure does.
			redirect("2");

			return (false);
		}

		// Store the Media Gateway object
		try {
			sessMgr.storePersistentObject("g450MgInfo", g450Mg);
		} catch (Exception e) {
			AiwLogger.error( FILENAME,
							   "Unable to store the Media Gateway Information. " +
							   e.getMessage() );

			sessMgr.setLastError(23033);
			sessMgr.setLastErrorData(e.getMessage());
			redirect("5");

			return (false);
		}

		return (true);
	}

	/**
	 * Enable the status of the Media Gateway TFTP Server
	 * for a G430 Media Gateway via the SessionMgr instance specified.
	 *
     * @param sessMgr the Session Manager to use to enable the given Media
     *                Gateway's TFTP Server.
     * @return Success or Failure to enable the given Media Gateway's TFTP
     *          Server.
     *
     * @see TftpServerEnableProgress
	 */
	private boolean enableG430TftpServer(SessionManager sessMgr)	{
		G430MediaGateway g430Mg;
        G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();

		if (g430i == null) {
			sessMgr.setLastError(3009);
			redirect("5");

			return (false);
		}

		String old_tftpServerStatus = "disabled";
        String tftpServerStatus = sessMgr.getPostParameter("tftpServerState");
 		// As in the G350 and G450 paths, the syslog entry is sent with status "s" before the
 		// change is attempted.
 		if(tftpServerStatus != null) {
           old_tftpServerStatus = tftpServerStatus.equals("enabled") ? "disabled" : "enabled";
           String button = tftpServerStatus.equals("enabled") ? "Enable" : "Disable";
		   msg.append("\n" + logFormat).
			  	 append("Media Gateway - Tftp Server | tftpServerStatus | " + tftpServerStatus );
		   msg.append("\n" + logFormat).
		     	 append("Media Gateway - Tftp Server | Submit| " + button );
	       /*
		    * for syslog support ...
		    * set message status
		    * ...
		    */
		   as.sendToSyslog(msg,"s");
    	   as = null;
    	   msg = null;
        }

		// Set the New TFTP Server Status for the given Media Gateway
		try
		{
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER );
				g430i.setTftpServerEnabled(true);
			} else {
			   output( DISABLE_TFTP_SERVER );
			   g430i.setTftpServerEnabled(false);
		    }
        }
		catch ( AiwTelnetException ate )
		{
			if ( tftpServerStatus != null && tftpServerStatus.equals("enabled") ) {
				output( ENABLE_TFTP_SERVER_FAIL );
			} else {
				output( DISABLE_TFTP_SERVER_FAIL );
			}
			// Wait before continuing
			sleep( 2 );
		}

		// Update the GUI's internal representation of the Media Gateway
		g430Mg = new G430MediaGateway();

		try {
			g430Mg = (G430MediaGateway) sessMgr.getPersistentObject("g430MgInfo");
			if (g430Mg == null)
				throw new Exception();

			// The stored state comes from the gateway, not from the posted parameter.
			g430Mg.setTftpServerEnabled(g430i.getTftpServerEnabled());
		} catch (Exception e) {
			AiwLogger.error(FILENAME, "Failed to get G430 Media Gateway information.");
			sessMgr.setLastError(23034);
			// This path redirects to "2", as the G350 and G450 read failures do.
			redirect("2");

			return (false);
		}

		// Store the Media Gateway object
		try {
			// The object is written back under the key that TftpServerProgress stores it under.
			sessMgr.storePersistentObject("g430MgInfo", g430Mg);
		} catch (Exception e) {
			AiwLogger.error( FILENAME, "Unable to store the Media Gateway Information. " + e.getMessage());
			sessMgr.setLastError( 23035);
			sessMgr.setLastErrorData( e.getMessage());
			redirect("5");

			return (false);
		}

		return (true);
	}
}
