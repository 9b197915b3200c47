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
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This class is the AIW Progress for getting information for Media Gateway
 * Tftp Server Status.
 *
 */
public class TftpServerProgress extends ProgressBase implements PageViewInterface {
	/*
	 * Private Data Members
	 */

	/** The title of the header of the processing page. */
	private static final String TITLE = "Media Gateway Firmware List Status";

	/** The file name of the page. */
	private static final String FILENAME = "TftpServerProgress";

	/** NA constant. */
	private static final String NA = "N/A";

	/** The message for getting Media Gateway information. */
	private static final String GETTING_MG_INFO =
		"Getting information for Media Gateway ";

	/** The message for getting Stack Element information. */
	private static final String GETTING_STACK_INFO =
		"Getting information for Stack Element ";

	/** The message for discovering the Media Gateways. */
	private static final String DISCOVERING_MG =
		"Discovering the Media Gateway(s)...";

	/** The message to append for progress. */
	private static final String PROGRESS = "...";

	/** The creation success message. */
	private static final String SUCCESS_MSG =
		"Successfully acquired all Media Gateway data!";

	/** The message for getting the G350's information. */
	private static final String GETTING_G350_MG_INFO =
		"Getting Media Gateway information...";

	/** The message for getting G450's information. */
	private static final String GETTING_G450_MG_INFO =
		"Getting Media Gateway information...";

	/** The message for getting G430's information. */
	private static final String GETTING_G430_MG_INFO =
		"Getting Media Gateway information...";

	/** The message for getting the G250's information. */
	private static final String GETTING_G250_MG_INFO =
		"Getting Media Gateway information...";

	/*
	 * Public Member Functions
	 */
	/**
	 * Process the request. This method handles setting up and parsing velocity
	 * variables, requests MG information, and redirecting to the status page.
	 *
	 * @param sessMgr The session manager that stores session variables.
	 * @param req The HTTP request that holds the request parameters.
	 * @param vCtx The velocity context that will be used to render the page.
	 * @return The string that contains the velocity page data.
	 *
	 * @see TftpServerProgress
	 */
	public String process( SessionManager sessMgr, HttpServletRequest req,
	                       Context vCtx ) {
		// Set the title of this page
		setTitle( TITLE );

		// Initialize this class
		if ( !init(sessMgr, vCtx) ) {
			// On init failure, no gateway is contacted.
			return ( null );
		}

		// Handle the G700
		if ( sessMgr.isG700() ) {
			// Handle any error case
			if ( !getG700MgInfo(sessMgr) ) {
				// Each getter has already recorded its error and redirected, so nothing is
				// rendered.
				return ( null );
			}
		} else if ( sessMgr.isG450() ) {
			// Handle any error case
			if ( !getG450MgInfo(sessMgr) ) {
				return ( null );
			}
		} else if ( sessMgr.isG430() ) {
			// Handle any error case
			if ( !getG430MgInfo(sessMgr) ) {
				return ( null );
			}
		} else if ( sessMgr.isG350() ) {
			// Handle any error case
			if ( !getG350MgInfo(sessMgr) ) {
				return ( null );
			}
		} else { // Handle the G250
			// G700 is checked first. Any type not matched by the checks is handled as a G250.
			if ( !getG250MgInfo(sessMgr) ) {
				return ( null );
			}
		}

		// Reset the "Role Changed" attribute
		String roleChanged =
			sessMgr.getAttribute( "mediaGateways.unconfigured" );

		// The attribute is cleared only from "yes"; any other value, or none, is left as is.
		if ( ( roleChanged != null ) && ( roleChanged.equals("yes") ) ) {
			sessMgr.setAttribute( "mediaGateways.unconfigured", "no");
		}

		// Post success message
		output( SUCCESS_MSG );
		// Redirect to the next page
		redirect( "0" );

		// The page has been redirected, so nothing is rendered here
		return ( null );
	}

	/*
	 * Private Functions
	 */
	/**
	 * Get Media Gateway information for a G250 Media Gateway.
	 *
	 * @param sessMgr The Session Manager to use to get the Media Gateway
	 * 					 information.
	 * @return Success or Failure to get and store the Media Gateway
	 * 			information.
	 *
	 * @see TftpServerProgress
	 */
	private boolean getG250MgInfo( SessionManager sessMgr ) {
		// Create the Media Gateway object to hold the information
		G250MediaGateway mgElement = new G250MediaGateway();
		G250Interface g250i = sessMgr.getInterfaceFactory().createG250Interface();

		if ( g250i == null ) {
			sessMgr.setLastError( 3007 );
			redirect( "5" );
			return ( false );
		}

		output( GETTING_G250_MG_INFO );
		// getMgInfo fills mgElement in place. No exception from it is caught here.
		g250i.getMgInfo( mgElement );

		// Store the Media Gateway object
		try
		{
			// TftpServerEnableProgress reads this key back, updates the TFTP state and stores it
			// again.
			sessMgr.storePersistentObject("g250MgInfo", mgElement);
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
	 * Get Media Gateway information for a G350 Media Gateway.
	 *
	 * @param sessMgr The Session Manager to use to get the Media Gateway
	 * 					 information.
	 * @return Success or Failure to get and store the Media Gateway
	 * 			information.
	 *
	 * @see TftpServerProgress
	 */
	private boolean getG350MgInfo( SessionManager sessMgr ) {
		// Create the Media Gateway object to hold the information
		G350MediaGateway mgElement = new G350MediaGateway();
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();

		if ( pmi == null ) {
			sessMgr.setLastError( 3006 );
			redirect( "5" );
			return ( false );
		}

		output( GETTING_G350_MG_INFO );
		// The filled object is stored under "g350MgInfo", the key TftpServerEnableProgress reads.
		pmi.getMgInfo( mgElement );

		// Store the Media Gateway object
		try
		{
			sessMgr.storePersistentObject("g350MgInfo", mgElement);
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
	 * Get Media Gateway information for a G450 Media Gateway.
	 *
	 * @param sessMgr The Session Manager to use to get the Media Gateway
	 * 					 information.
	 * @return Success or Failure to get and store the Media Gateway
	 * 			information.
	 *
	 * @see TftpServerProgress
	 */
	private boolean getG450MgInfo(SessionManager sessMgr) {
		// Create the Media Gateway object to hold the information
		G450MediaGateway mgElement = new G450MediaGateway();
		G450Interface g450i = sessMgr.getInterfaceFactory().createG450Interface();

		if ( g450i == null ) {
			sessMgr.setLastError( 3008 );
			redirect( "5" );
			return ( false );
		}

		output( GETTING_G450_MG_INFO );
		// The filled object is stored under "g450MgInfo", the key TftpServerEnableProgress reads.
		g450i.getMgInfo( mgElement );

		// Store the Media Gateway object
		try {
			sessMgr.storePersistentObject("g450MgInfo", mgElement);
		} catch (Exception e) {
			AiwLogger.error( FILENAME,
							   "Unable to store the Media Gateway Information. " +
							   e.getMessage() );
			sessMgr.setLastError( 23033 );
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return ( false );
		}

		return ( true );
	}

	/**
	 * Get Media Gateway information for a G430 Media Gateway.
	 *
	 * @param sessMgr The Session Manager to use to get the Media Gateway
	 * 					 information.
	 * @return Success or Failure to get and store the Media Gateway
	 * 			information.
	 *
	 * @see TftpServerProgress
	 */
	private boolean getG430MgInfo(SessionManager sessMgr) {
		// Create the Media Gateway object to hold the information
		G430MediaGateway mgElement = new G430MediaGateway();
		G430Interface g430i = sessMgr.getInterfaceFactory().createG430Interface();

		if ( g430i == null ) {
			sessMgr.setLastError( 3009 );
			redirect( "5" );
			return ( false );
		}

		output( GETTING_G430_MG_INFO );
		// The filled object is stored under "g430MgInfo", the key TftpServerEnableProgress reads.
		g430i.getMgInfo( mgElement );

		// Store the Media Gateway object
		try {
			sessMgr.storePersistentObject("g430MgInfo", mgElement);
		} catch (Exception e) {
			AiwLogger.error( FILENAME,
							   "Unable to store the Media Gateway Information. " +
							   e.getMessage() );
			sessMgr.setLastError( 23035 );
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return ( false );
		}

		return ( true );
	}

	/**
	 * Get Media Gateway information for a G700 Media Gateway.
	 *
	 * @param sessMgr The Session Manager to use to get the Media Gateway
	 * 					 information.
	 * @return Success or Failure to get and store the Media Gateway
	 * 			information.
	 *
	 * @see TftpServerProgress
	 */
	private boolean getG700MgInfo( SessionManager sessMgr ) {
		// Storage for list of Media Gateways and the number of MGs
		ArrayList mgList = new ArrayList();
        // numOfMGs stays 0 unless the slot count parses to at least 1.
        int numOfMGs = 0;
		int i = 0;

		// Instance of the MGP and Stack Management objects
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();

		if ( mgp == null ) {
			sessMgr.setLastError( 3002 );
			redirect( "5" );
			return ( false );
		}

		if ( stack == null ) {
			sessMgr.setLastError( 3001 );
			redirect( "5" );
			return ( false );
		}

		// Point the stack management instance at the stack master
		if ( sessMgr.getAttribute("stackMaster") == null ) {
			// Try to get the stack master
			try {
				// The stack master is looked up only when the session has none. Afterwards, the
				// cached value is reused.
				sessMgr.setAttribute( "stackMaster",
									   stack.getInternalStackMaster() );
			} catch ( Exception e ) {
				AiwLogger.error( FILENAME,	"Could not determine the Stack Master. " + e.getMessage() );
				sessMgr.setLastError( 23000 );
				sessMgr.setLastErrorData( e.getMessage() );
				redirect( "5" );

				return ( false );
			}
		}

		// All stack queries below go to the stack master.
		stack.setServer( sessMgr.getAttribute( "stackMaster" ) );

		// First get the number of slots on the stack
		try {
			// A non-numeric count throws NumberFormatException. A count below 1 is forced into the
			// same path. Both record error 43000.
			numOfMGs = Integer.parseInt( stack.getNumberOfSlots() );

			if ( numOfMGs < 1 ) {
				// Force an exception - The error is basically the same
				throw new Exception();
			}
		} catch ( Exception e ) {
			AiwLogger.error( FILENAME,
							   "Could not get the number of Media Gateways. " +
							   e.getMessage() );
			sessMgr.setLastError( 43000 );
			sessMgr.setLastErrorData( e.getMessage() );
			redirect( "5" );
			return ( false );
		}

		output( DISCOVERING_MG );
		// Discover all of the Media Gateways on the stack based on the number
		// of slots
		for ( i = 1; i <= numOfMGs; i++ ) {
			// Create the Media Gateway object to hold the Media Gateway
			// information
			MediaGateway mgElement = new MediaGateway();
			// Point the MGP instance at this slot's Media Gateway (slot 10 is 127.1.1.20)
			mgp.setServerName( i == 10 ? "127.1.1.20" : "127.1.1.1" + i );

			// Get the Media Gateway information if a serial number is known
			if ( !"".equals(mgp.getSerialNumber()) && !NA.equals(mgp.getSerialNumber()) ) {
				// Slots are numbered from 1. The label is the list size plus one, which equals i
				// because every slot is added; for example, slot 3 shows "Getting information for
				// Media Gateway 3...".
				output( GETTING_MG_INFO + ( mgList.size() + 1 ) + PROGRESS );
				mgp.getMgInfo( mgElement, i );
			} else {
				// Else - an undiscovered Media Gateway so do minimal processing
				output( GETTING_STACK_INFO + i + PROGRESS );
				// An undiscovered slot keeps only its position and is marked configured.
				mgElement.setPosition( String.valueOf(i) );
				mgElement.setConfigured( true );
			}

			// Get the Stack information
			stack.getStackInfo( mgElement, i );

			// Add the Media Gateway to the list
			mgList.add( mgElement );
		}

		// Store the Media Gateway list
		try
		{
			// The list holds one entry per slot, with slot i at index i - 1, including
			// undiscovered slots.
			sessMgr.storePersistentObject("mgList", mgList);
		}
		catch ( Exception e )
		{
			AiwLogger.error( FILENAME,
							   "Unable to store the Media Gateway Information. " +
							   e.getMessage() );
			sessMgr.setLastError( 23003 );
			sessMgr.setLastErrorData( e.getMessage() );
			redirect("5");
			return ( false );
		}

		return ( true );
	}
}
