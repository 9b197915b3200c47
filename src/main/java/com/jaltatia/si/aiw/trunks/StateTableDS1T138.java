package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;

import java.util.Locale;
import java.util.Vector;

/**
 * State table for the DS1 test #138 diagnostic.
 *
 * Runs test #138 and, depending on the result, resets the board, tests for a
 * hyperactive port, toggles the near-end CSU type, checks the sync source,
 * toggles the line coding, asks for the cabling distance and the 700A, does a
 * loopback and test measurements, and finally cleans up and moves on to test #139.
 */
public class StateTableDS1T138 extends StateTableDS1
{
	/**
	 * This is set in t138_testSync and read again there after a second busyout.
	 */
	private String		localeCountry = null;	
	// The clock source the gateway had before t138_testSync set it to local; cleanup puts it back.
	private String		m_origSyncSrc = null;

	// These are some Engine state placeholders.

	private static final int ST_T138_RESET = 			100;	// Board reset
	private static final int ST_T138_TEST_HYPER = 		101;	// Busyout port, test port, release port
    private static final int ST_T138_TOGGLE_CSU = 		102;	// Toggle the near-end CSU type
    private static final int ST_T138_TEST_SYNC = 		103;	// Busyout the board, check the timing reference
    private static final int ST_T138_TOGGLE_LINE_CODING = 104;	// Toggle the line coding
    private static final int ST_T138_W_4_CHANGE_LINE_CODING_INPUT = 	105;	//waiting for a yes/no saying ok now	
    private static final int ST_T138_W_4_CABLING_DIST_INPUT = 	106;	//waiting for the cabling distance										
    private static final int ST_T138_W_4_700A_INPUT = 	107;	//waiting for a yes/no saying ok now										
	private static final int ST_T138_LOOPBACK	=		108;	// Requesting tester to do loopback
	private static final int ST_T138_TEST_MEAS	=		109;	// Requesting tester to do measurements
	private static final int ST_T138_PASSED_CLEANUP = 	110;	// exit with passed
	private static final int ST_T138_FAILED_CLEANUP = 	111;	// exit with failed

	// These are some event placeholders, which we match to the correct state.
    // Note that events ought to remain unique for the state table.
	private static final int	EV_T138_RESET	=			100;
	private static final int	EV_T138_TEST_HYPER	=		101;
	private static final int	EV_T138_TOGGLE_CSU	=		102;
	private static final int	EV_T138_TEST_SYNC =			103;
	private static final int	EV_T138_TOGGLE_LINE_CODING = 104;

	private static final int	EV_T138_LOOPBACK =			108;		// loopback
	private static final int	EV_T138_TEST_MEAS =			109;		// test meas
	private static final int	EV_T138_PASSED_CLEANUP =	110;		// exit with passed
	private static final int	EV_T138_FAILED_CLEANUP =	111;		// exit with failed


	/**
	 * Seconds to pause after each card update before test 138 is rerun.
	 */
	private static final int	WAIT_SECS  = 				30;		// how long to wait between tests
	



	public StateTableDS1T138( ProgressBase pBase, TrunkDescription trunk )
	{
		super( pBase, trunk );
		
		// Set the first state and push an event to start the process.
		setState( ST_T138_READY );
		// Every run starts in state 0 with event 0, which dispatches to t138_start.
		pushEvent( new Event( EV_T138_START ));
    }

    // Initialize a new state table from an existing state table
	public StateTableDS1T138( StateTable src )
	{
		// src must be a StateTableDS1, or this cast throws ClassCastException before any state is
		// set.
		super( (StateTableDS1) src );
		
		setState( ST_T138_READY );
		pushEvent( new Event( EV_T138_START ));
		}
    
    // Process the event list
    // Generic routine to process the state table
    // Each state calls the appropriate routine.
    // INPUTS
    //   pb - the progress bar
	@Override
	public boolean process( ProgressBase pb )
	{
		// retain a pointer to the progress bar interface object
		m_pb = pb;

		// ret code is true if finished state table
		boolean retCode = false;
        
        // The verbose parm of the TrunkDescription indicates if the Trunk Description is running on
        //  behalf of the diag or not -- set it to false here.  This parm controls the amount of detail the Trunk
        //  Description writes to the log file
        ((DS1TrunkDescription)getTrunkDesc()).setVerbose( false );
		
		// The loop drains the queue one event at a time. A handler that redirects to a page
		// without pushing an event empties the queue, so the loop ends and process returns false.
		// The table then waits in its stored state for input event 1000.
		while( (m_event = popEvent()) != null ) {
            int eventNum = m_event.getEventNum();
            // m_event stays set to the current event while its handler runs. The input handlers
            // read the yes/no or numeric answer from it.
            debug( this, "CurrState: " + getState() + " Event: " + eventNum );
            switch( getState() ) {

                case StateTableDS1.ST_T138_READY:
                    retCode = t138_start( eventNum );
                    break;    
                
                // Every ST_ value except 105 to 107 equals its EV_ twin, and the handlers compare
                // the incoming event against the ST_ constant. Keep each EV_x equal to ST_x, or a
                // state will reject its own start event and report 25203.
                case StateTableDS1T138.ST_T138_RESET:
                    retCode = t138_reset( eventNum );
                    break; 
                
                case StateTableDS1T138.ST_T138_TEST_HYPER:
                    retCode = t138_testHyper( eventNum );
                    break;
                
                case StateTableDS1T138.ST_T138_TOGGLE_CSU:
                    retCode = t138_toggleCSUType( eventNum );
                    break;
                
                case StateTableDS1T138.ST_T138_TEST_SYNC:
                    retCode = t138_testSync( eventNum );
                    break;
                
                case StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING:
                    retCode = t138_toggleLineCoding( eventNum );
                    break;
                
                case StateTableDS1T138.ST_T138_W_4_CHANGE_LINE_CODING_INPUT:
                    retCode = t138_analyzeLineCodingInput( eventNum );
                    break;    
                
                case StateTableDS1T138.ST_T138_W_4_CABLING_DIST_INPUT:
                    retCode = t138_analyzeCablingDistInput( eventNum );
                    break;
                    
                case StateTableDS1T138.ST_T138_W_4_700A_INPUT:
                    retCode = t138_analyze700AInput( eventNum );
                    break;
                
                case StateTableDS1T138.ST_T138_LOOPBACK:
                    retCode = t138_loopback( eventNum );
                    break; 
                
                case StateTableDS1T138.ST_T138_TEST_MEAS:
                    retCode = t138_testMeas( eventNum );
                    break; 
                
                case StateTableDS1T138.ST_T138_PASSED_CLEANUP:
                    retCode = t138_passedCleanup( eventNum );
                    break; 
                
                case StateTableDS1T138.ST_T138_FAILED_CLEANUP:
                    retCode = t138_failedCleanup( eventNum );
                    break; 
                
                
                // Bad thing happened if we ever get here!  No handler for this state
                default:
                    error( this, "UNHANDLED STATE T138!!!: " + getState() );
                
                    // Error 25201 means the current state has no handler. The state number goes
                    // into the error data for the error page.
                    getSessMgr().setLastError( 25201 );
                    getSessMgr().setLastErrorData( "State Table T138 State = " + getState() );          
                    
                    // Redirect "5" is the target for every error exit in this class. Redirect "1"
                    // always follows a setDiagInput call.
                    m_pb.redirect( "5" );	
                    break;
            }
			
			// This is true only when we have finished setting up
			// the next state table or bailed from redirecting from a
			// jsp.  In either case, we should completely exit this
			// state table.
			if ( retCode )
				break;
		}

        // This one's done so set the verbose parm of the TrunkDescription back to true here.
        ((DS1TrunkDescription)getTrunkDesc()).setVerbose( true );

        return( retCode );
	}
    
    // Start new diagnostic 138.
    // INPUT
    //  eventNum - the event number from the StateTable
	private boolean t138_start( int eventNum )
	{
		boolean retCode = false;

        DS1TrunkDescription trunk = null;
	
		if( eventNum == StateTableDS1.EV_T138_START )
		{
			trunk = (DS1TrunkDescription)getTrunkDesc();
            //	marking this as failed covers the scenario where the box crashes and leaves the state table
            //  on its back in the middle of a test
            trunk.setCannedTestResults( "138", "FAIL", "" );
            
			m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "138.."  );
            
			// run test 4262 / 138 in Jaltatia Test Manager
			TestResultData res = null;
			
			// Board code DS1IMM selects test MO 4262, and every other board code selects 4255.
			// Both run test 138. The same choice repeats before every rerun in this class.
			if( trunk.getBoardCode().equals("DS1IMM") )
				res = runTest( "4262", "138" );
			else
				res = runTest( "4255", "138" );
			
			if( res == null ){
                error( this, "t138_start: Test MO failed to return data!" );
				
                // Error 25200 is used everywhere a test run returns no result. The handler returns
                // right after redirecting, so no further state is queued.
                getSessMgr().setLastError( 25200 );
                
			    m_pb.redirect( "5" );	
			    return( retCode );
            }	

			if( res.getResult().equals("PASS") ){
				// proceed to next state
				debug( this, "t138_start passed - moving on to the next test" );
				
				setState( ST_T138_PASSED_CLEANUP );
				pushEvent( new Event( EV_T138_PASSED_CLEANUP ));
			}
			else if( res.getResult().equals("ABORT"))
			{
				// Only ABORT code 2000 is retried through the hyperactivity test. Every other
				// ABORT code escalates.
				if( res.getErrorCode().equals("2000") )
				{
					//test is hyperactive from the getgo
                    debug( this, "t138_start failed with ABORT 2000" );
					
					setState( ST_T138_TEST_HYPER );
					pushEvent( new Event( EV_T138_TEST_HYPER ));
				}
				else
				{
                    debug( this, "t138_start failed with ABORT" );
				
					storeResult( "Test 138 aborted unexpectedly with code " + res.getErrorCode(),
							getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
		
					setState( ST_T138_FAILED_CLEANUP );
					pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
				}

			}
			else if( res.getResult().equals("FAIL")	)
			{
				// Codes 1300 and 1301 lead to the CSU toggle, 1400 and 1401 to the board reset,
				// and an empty code to the sync check. Any other FAIL code ends in failed cleanup
				// with an escalation result.
				if( res.getErrorCode().equals("1300") || res.getErrorCode().equals("1301") )
				{	//possible incorrect cabling distance
                    debug( this, "t138_start failed with 1300 or 1301" );
			
					setState( ST_T138_TOGGLE_CSU );
					pushEvent( new Event( EV_T138_TOGGLE_CSU ));

				}
				else if( res.getErrorCode().equals("1400") || res.getErrorCode().equals("1401") )
				{	// no signaling received from far end
                    debug( this, "t138_start failed with 1400 or 1401" );			
					
                    setState( ST_T138_RESET );
					pushEvent( new Event( EV_T138_RESET ));

				}
				else if( res.getErrorCode().equals("") )
				{
                    debug( this, "t138_start failed with no error code" );			
					//test started out in a failed state
					setState( ST_T138_TEST_SYNC );
					pushEvent( new Event( EV_T138_TEST_SYNC ));
				}
				else 
				{	//failed for some unknown reason
                    error( this, "t138_start failed with error code: " + res.getErrorCode() );			
					storeResult( "Test 138 Failed. Error code: " + res.getErrorCode(), 
							getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));

					setState( ST_T138_FAILED_CLEANUP );
					pushEvent( new Event( EV_T138_FAILED_CLEANUP ));

				}


			}		
							
		}
		else
		{
            error( this, "t138_start : Unhandled event: " + eventNum + " for state: " + getState() );
            
            // Error 25203 means an event arrived that the current state does not accept. Every
            // handler reports it the same way.
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_start Event = " + eventNum );          
            
            m_pb.redirect( "5" );	
		}

		return( retCode );
	}
    
    // Reset the board and run test 138 again, up to two times
    // INPUT
    //  eventNum - the event number from the StateTable
    private boolean t138_reset( int eventNum )
    {
        boolean retCode = false;
        
        DS1TrunkDescription trunk = null;
        
        // Reset board, wait awhile, start over on test #
        if( eventNum == StateTableDS1T138.ST_T138_RESET )
        {
                            
            // A failed reset is only logged. The test is still rerun, and its result alone decides
            // the next state.
            if( !reset( ) )
			    error( this, "t138_reset: Reset board failed 1!" );

            trunk = (DS1TrunkDescription)getTrunkDesc();
            // This canned result is recorded before the reset reruns. Test 138 runs at most three
            // times in all: once in t138_start and up to twice here, each after a board reset.
            trunk.setCannedTestResults( "138", "PASS", "1400" );
            //	the first failed test (1400 or 1401) will have originated from the start state
            //	we will come to this state once and when it fails again

            TestResultData res = null;
            
            // run test 4262 / 138 in Jaltatia Test Manager
            if( trunk.getBoardCode().equals("DS1IMM") )
                res = runTest( "4262", "138" );
            else
                res = runTest( "4255", "138" );
            
            if( res == null )
            {
                error( this, "t138_reset: Test MO failed to return data!" );
    
                getSessMgr().setLastError( 25200 );
                
                m_pb.redirect( "5" );	
                return( retCode );
            }	
    
            if( !res.getResult().equals("PASS") )
            {
                debug( this, "t138_reset still failed test 138 2nd time - trying 1 more time" );
                
                if( !reset( ) )
                    error( this, "t138_reset: Reset board failed 2!" );
    
                // run the test again after the reset
                if( trunk.getBoardCode().equals("DS1IMM") )
                    res = runTest( "4262", "138" );
                else
                    res = runTest( "4255", "138" );
                
                if( res == null )
                {
                    error( this, "t138_reset 2: Test MO failed to return data!" );
        
                    getSessMgr().setLastError( 25200 );
                    
                    m_pb.redirect( "5" );	
                    return( retCode );
                }        
    
                if( !res.getResult().equals("PASS") )
                {
                    debug( this, "t138_reset still failed test 138 3rd time - we are done" );
                    
                    storeResult( getSessMgr().getStringFactory().get("Trunk.DiagResult.ECHOCANCEL"), 
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    
    
                    setState( ST_T138_FAILED_CLEANUP );
                    pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
    
                }
                else
                {
                    setState( ST_T138_PASSED_CLEANUP );
                    pushEvent( new Event( EV_T138_PASSED_CLEANUP ));
                }
            }
            else
            {
                setState( ST_T138_PASSED_CLEANUP );
                pushEvent( new Event( EV_T138_PASSED_CLEANUP ));
            }
            
        }
        else
        {
            error( this, "t138_reset : Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_reset Event = " + eventNum );          

            m_pb.redirect( "5" );	
            
        }
        
        return( retCode );
    }
    
    // Perform testHyper()
    // INPUT
    //  eventNum - the event number from the StateTable
    private boolean t138_testHyper( int eventNum )
    {
        boolean retCode = false;
        
        DS1TrunkDescription trunk = null;
        
        if( eventNum == StateTableDS1T138.ST_T138_TEST_HYPER ){
						
            switch( testHyper( m_pb, "138" ))
            {
                // 0 restarts the whole diagnostic at state 0, so test 138 runs again from the
                // beginning. 1 stores a failure, and 2 sends the user to the error page.
                case StateTableDS1.C_SUCCESS:
                
                    // Passed case - start the test over.
                    setState( ST_T138_READY );
                    pushEvent( new Event( EV_T138_START ));
                    
                    break;

                case StateTableDS1.C_FAIL:
                
                    // Failed
                    storeResult( getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"), 
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));

                    setState( ST_T138_FAILED_CLEANUP );
                    pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
                    
                    break;
                    
                case StateTableDS1.C_INTERNAL_ERROR:
                
                    // Error redirect
                    m_pb.redirect( "5" );
                    
                    break;
            }
        }
        else
        {
            error( this, "t138_testHyper : Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_testHyper Event = " + eventNum );          

            m_pb.redirect( "5" );	
            
        }
        
	    return( retCode );
    }
    
    // t138_testSync
    // busies out the board, setting the sync source to local if needed
    private boolean t138_testSync( int eventNum )
    {
        boolean retCode = false;
        String origSrc = null;
        String newSrc = null;
        MgpInterface mgp = null;
        PmiInterface pmi = null;
        
        if( eventNum == StateTableDS1T138.ST_T138_TEST_SYNC )
        {
            
           try
           {
                // busyout board
                BusyoutReleaseData res = getTrunkDesc().busyoutBoard();
                
                Locale			locale	= null;

                try
                {
                    // The locale comes from the session. A failed lookup ends the diagnostic on
                    // the error page before the busyout result is examined.
                    locale = (Locale)getSessMgr().getPersistentObject( "telephonyLocale" );
                
                }
                catch( Exception e )
                {
                    error( this, "Failed to get the persistent LOCALE object." );

                    m_pb.redirect( "5" );
                
                    return( retCode );
                }

                // get country to determine whether to do this diag or not
                localeCountry = locale.getCountry();
                debug( this, "Country is: " + localeCountry );


                if( res.isPassed() )
                {
                    // Only a US locale goes on to toggle the line coding. Every other country is
                    // asked for the cabling distance instead, and that path never changes the line
                    // coding.
                    if( localeCountry.equals("US") )
                    {   
                        setState( StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING );
                        pushEvent( new Event( StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING ));
                        
                        // Board busied, but not released, so need to note that now
                        //  (used in StateTable.cleanup)
                        setBoardBusied( true );
                    }
                    else
                    {	
                        // prompt for the cabling distance
                        debug( this, "t138_toggleLineCoding not valid for this country - prompting for cabling distance" );			
        
                        String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.CABLEINPUT");
                
                        // Type 2 is paired with a 1 to 5 numeric range and read back through
                        // getNumValue. The yes/no prompts use type 1 and getYesNoValue.
                        DiagInput input = new DiagInput( prompt, DiagInput.INPUT_NUMERIC, null );
                        
                        input.setMinNumeric( 1 );
                        input.setMaxNumeric( 5 );
                        
                        setDiagInput( input );
                        
                        // setState must come before StoreStateTable. The stored copy then resumes
                        // in the waiting state when the numeric answer arrives.
                        setState( ST_T138_W_4_CABLING_DIST_INPUT );
                        setBoardBusied( true );
        
                        // Store this state table for later use.
                        StoreStateTable( );
        
                        
                        m_pb.redirect( "1" );
                    }
                    
                    return( retCode );
                }
                else if( res.getResult().equals("ABORT") && res.getErrorCode().equals("1039") )
                {	//sych source is not local or ports are busied out for administration
                    debug( this, "t138_testSync abort 1039" );
                
                    // sync type is likely not local, let's verify
                    if( getSessMgr().isG700() )
                    {   
                        mgp = getMgpInterface();

                        if( mgp == null )
                        {
                            error( this, "t138_testSync Failed to get MgpInterface");

                            return( retCode );  
                        }
                        
                        origSrc = mgp.getActiveClockSource();

                        // Source "3" is the value this code switches to and announces with
                        // SYNCLOCAL. newSrc stays null when the clock is already on "3", so the
                        // restore below is skipped.
                        if( !origSrc.equals("3") )
                        {
                            m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SYNCLOCAL") );

                            newSrc = "3";
                            mgp.setSyncSource( 3 );
                            setLocalSyncSet( true );
                            m_origSyncSrc = origSrc;
                        }
                    }
                    else if( getSessMgr().isG350() )
                        {   
                            pmi = getPmiInterface();

                            if( pmi == null )
                            {
                                error( this, "t138_testSync Failed to get PmiInterface");
                                
                                return( retCode );  
                            }
                            
                            origSrc = pmi.getActiveClockSource();

                            if( !origSrc.equals("3") )
                            {
                                m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SYNCLOCAL") );

                                newSrc = "3";
                                pmi.setSyncSource( 3 );
                                setLocalSyncSet( true );
                                m_origSyncSrc = origSrc;
                            }        
                        }
                        else
                        {
                            error( this, "Invalid gateway type");
                            
                            return( retCode );
                        }
                    
                    // run test again after the timing reference is fixed
                    res = getTrunkDesc().busyoutBoard();
                    
                    if( res.isPassed() )
                    {
                        if( localeCountry.equals("US") )
                        {	// toggle line coding
                            setState( StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING );
                            pushEvent( new Event( StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING ));
                        
                            // Board busied, but not released, so need to note that now
                            //  (used in StateTable.cleanup)
                            setBoardBusied( true );
                        }      
                        else
                        {	
                            // prompt for the cabling distance
                            debug( this, "t138_toggleLineCoding not valid for this country - prompting for cabling distance" );			

                            String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.CABLEINPUT");
                            
                            DiagInput input = new DiagInput( prompt, DiagInput.INPUT_NUMERIC, null );
                    
                            input.setMinNumeric( 1 );
                            input.setMaxNumeric( 5 );
                    
                            setDiagInput( input );
                    
                            setState( ST_T138_W_4_CABLING_DIST_INPUT );
                            setBoardBusied( true );
                    
                            // Store this state table for later use.
                            StoreStateTable( );
                    
                            m_pb.redirect( "1" );
                        }     
                        
                        return( retCode );
                    }
                    
                    // restore original timing source
                    if( newSrc != null && !newSrc.equals(origSrc) )
                    {
                        debug( this, "t138_testSync setting sync source back to: " + origSrc );

                        m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SYNCBACK") + origSrc );

                        if( getSessMgr().isG700() )
                            mgp.setSyncSource( new Integer(origSrc) );
                        
                        if( getSessMgr().isG350() )
                            pmi.setSyncSource( new Integer(origSrc) );
                        setLocalSyncSet( false );
                    }
                    
                    error( this, "t138_testSync 2 failed Result: " + res.getResult() + " Error Code: " + res.getErrorCode() );			
                    
                    // Error 25204 marks a busyout result that cannot be handled. The result and
                    // error code are included in the data.
                    getSessMgr().setLastError( 25204 );
                    getSessMgr().setLastErrorData( "t138_testSync Result: " + res.getResult() + " ErrorCode: " + res.getErrorCode() );          

                    m_pb.redirect( "5" );	
            
                    return( retCode ); 
                }
                else if( res.getResult().equals("ABORT") && res.getErrorCode().equals("1010") )
                {	//board does not support 24 hour measurement feature
                    
                    if( localeCountry.equals("US") )
                    {	// toggle line coding
                        setState( StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING );
                        pushEvent( new Event( StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING ));
                  
                        // Board busied, but not released, so need to note that now
                        //  (used in StateTable.cleanup)
                        setBoardBusied( true );
                    }      
                    else
                    {	
                        // prompt for the cabling distance
                        debug( this, "t138_toggleLineCoding not valid for this country - prompting for cabling distance" );			
        
                        String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.CABLEINPUT");
                
                        DiagInput input = new DiagInput( prompt, DiagInput.INPUT_NUMERIC, null );
                        
                        input.setMinNumeric( 1 );
                        input.setMaxNumeric( 5 );
                    
                        setDiagInput( input );
                    
                        setState( ST_T138_W_4_CABLING_DIST_INPUT );
                        setBoardBusied( true );
                    
                        // Store this state table for later use.
                        StoreStateTable( );
                    
                        m_pb.redirect( "1" );
                    }     
                    
                    return( retCode );		
                }
                else
                {
                    // some other bad error
                    error( this, "t138_testSync failed Result: " + res.getResult() + " Error Code: " + res.getErrorCode() );			
                    
                    getSessMgr().setLastError( 25204 );
                    getSessMgr().setLastErrorData( "t138_testSync Result: " + res.getResult() + " ErrorCode: " + res.getErrorCode() );          

                    m_pb.redirect( "5" );	
            
                    return( retCode );	
                }
            }
            catch( Exception e ){
                error( this, "BusyoutBoard exception: " + e.getMessage() ); 
            
                // Error 25205 covers any exception thrown during the busyout or sync handling,
                // including the locale and clock parse failures.
                getSessMgr().setLastError( 25205 );
                getSessMgr().setLastErrorData( "Exception = " + e.getMessage() );          

                m_pb.redirect( "5" );	
        
                return( retCode );	
            }
        }
        else
        {
            error( this, "t138_testSync: Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_testSync Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }
        
	    return( retCode );
    }
    
    // toggle the line coding type. only called if the country is US
    private boolean t138_toggleLineCoding( int eventNum )
    {
        boolean retCode = false;
        
        DS1TrunkDescription trunk = null;
        String origLineCoding = null;
        
        if( eventNum == StateTableDS1T138.ST_T138_TOGGLE_LINE_CODING )
        {
            trunk = (DS1TrunkDescription)getTrunkDesc();
            origLineCoding = trunk.getLineCoding();
            // Only b8zs becomes ami-zcs. Any other value, including ami-zcs, becomes b8zs.
            String newLineCoding = ( origLineCoding.equals("b8zs")? "ami-zcs" : "b8zs" );
        
            m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.TOGGLELINE") + newLineCoding + "..." );
        
            try
            {
                // The new value is set on the trunk description, written to the DS1 interface, and
                // then pushed to the card. The rerun only reflects the change once the card update
                // has run.
                trunk.setLineCoding( newLineCoding );	 
                trunk.writeToDS1Interface( getDS1Interface() );
                trunk.updateDS1Card( m_pb, getDS1Interface(), trunk.getTrunkGroupNumber() );
        
                // wait X seconds before issuing the next test to let IMC and CSU catch up with the config change
                m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + StateTableDS1T138.WAIT_SECS 
                                + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS") );
                // This blocks for WAIT_SECS (30 seconds) per configuration change. A path that
                // toggles a setting and then restores it spends at least 30 seconds waiting.
                m_pb.sleep( StateTableDS1T138.WAIT_SECS );
                
                m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "138..."  );

                // run test 4262 / 138 in Jaltatia Test Manager
                TestResultData res = null;
                
                if( trunk.getBoardCode().equals("DS1IMM") )
                    res = runTest( "4262", "138" );
                else
                    res = runTest( "4255", "138" );
                
                if( res == null )
                {
                    error( this, "t138_toggleLineCoding: Test MO failed to return data!" );
        
                    getSessMgr().setLastError( 25200 );
                    
                    m_pb.redirect( "5" );	
                    
                    return( retCode );
                }
                
                // A pass means the toggled value cleared the failure. The toggled value stays
                // written, and the user is asked to confirm it.
                if( res.getResult().equals("PASS") )
                {	// analyze if result is PASS
            
                    // change did actually fix the problem so remind them to update translations to reflect this
                    
                    String prompt = getSessMgr().getStringFactory().get("Trunk.Diagnostic.LINEMISMATCH") + 
                                "The line coding was set to " + origLineCoding + " and has been changed to " + newLineCoding + "." +
                                getSessMgr().getStringFactory().get("Trunk.DiagPrompt.CHOOSE");
                                
                    DiagInput input = new DiagInput( prompt, DiagInput.INPUT_YES_NO, null );
            
                    setDiagInput( input );
            
                    setState( ST_T138_W_4_CHANGE_LINE_CODING_INPUT );
                    
                    // Store this state table for later use.
                    StoreStateTable( );
            
                    m_pb.redirect( "1" );
                }
                else
                {
                    debug( this, "Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() + " result: " + 
                                         res.getResult() + " error Code: " + res.getErrorCode() );

                    // restore the line coding setting if it fails
                    m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETLINEBACK") + origLineCoding + "..."  );
                    
                    // The original line coding is written back before the cabling distance prompt,
                    // so the next step starts from the configured translation.
                    trunk.setLineCoding( origLineCoding );
                    trunk.writeToDS1Interface( getDS1Interface() );
                    trunk.updateDS1Card( m_pb, getDS1Interface(), trunk.getTrunkGroupNumber() );
                    
                    debug( this, "t138_toggleLineCoding failed - prompting for cabling distance" );			

                    String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.CABLEINPUT");
                    
                    DiagInput input = new DiagInput( prompt, DiagInput.INPUT_NUMERIC, null );

                    input.setMinNumeric( 1 );
                    input.setMaxNumeric( 5 );
                    
                    setDiagInput( input );

                    setState( ST_T138_W_4_CABLING_DIST_INPUT );

                    // Store this state table for later use.
                    StoreStateTable( );

                    m_pb.redirect( "1" );
                    
                }
            }
            catch( Exception e )
            {
                error( this, "t138_toggleLineCoding: update translations exception: " + e.getMessage() ); 
            
                // Error 25208 covers exceptions from writing translations to the interface or
                // card.
                getSessMgr().setLastError( 25208 );
                getSessMgr().setLastErrorData( "Exception = " + e.getMessage() );          

                m_pb.redirect( "5" );	
        
                return( retCode );   
            }
        }
        else
        {
            error( this, "t138_toggleCSUType: Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_toggleCSUType Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }

        return( retCode );
    }
    
    // Analyze the YesNo input for the LineCoding input
    private boolean t138_analyzeLineCodingInput( int eventNum )
    {
        boolean retCode = false;
        
        // 1000 is the event this table resumes with after a stored prompt is answered. The three
        // W_4 states have no EV_ constant because only user input reaches them.
        if( eventNum == EV_INPUT_READY ){
                        
            debug( this, "Got YesNo value 1: " + m_event.getYesNoValue() );

            // A "yes" moves on to passed cleanup. A "no" stores the mismatch result and moves on to failed cleanup.
            if( !m_event.getYesNoValue() )
            {	// chose no
            
                storeResult( getSessMgr().getStringFactory().get("Trunk.Diagnostic.LINEMISMATCH"), 
                            getSessMgr().getStringFactory().get("Trunk.Diagnostic.LINECORRECT")
                           );

                setState( ST_T138_FAILED_CLEANUP );
                pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
            }
            else
            {	// chose yes
                storeResult( getSessMgr().getStringFactory().get("Trunk.Diagnostic.LINEMISMATCH"), 
                           getSessMgr().getStringFactory().get("Trunk.Diagnostic.LINEAUTOCORRECT")
                           );

                setState( ST_T138_PASSED_CLEANUP );
                pushEvent( new Event( EV_T138_PASSED_CLEANUP ));

                                
            }
        }
        else
        {
            error( this, "t138_analyzeLineCodingInput: Unhandled event: " + eventNum + " for state: " + getState() );

            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_analyzeLineCodingInput Event = " + eventNum );          

            m_pb.redirect( "5" );	

        }
        
        return( retCode );
    }
    
    // toggle the csu and retry test.
    private boolean t138_toggleCSUType( int eventNum )
    {
        boolean retCode = false;
        
        DS1TrunkDescription trunk = null;
        String origCsuType = null;
        
        if( eventNum == StateTableDS1T138.ST_T138_TOGGLE_CSU )
        {
            trunk = (DS1TrunkDescription)getTrunkDesc();
            origCsuType = trunk.getNearEndCSUType();
            // Only "other" becomes "integrated". Any other value becomes "other".
            String newCsuType = ( origCsuType.equals("other")? "integrated" : "other" );
        
            m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.TOGGLENEARCSU") + newCsuType + "..." );
        
            try
            {
                trunk.setNearEndCSUType( newCsuType );	 
                trunk.writeToDS1Interface( getDS1Interface() );
                trunk.updateDS1Card( m_pb, getDS1Interface(), trunk.getTrunkGroupNumber() );
        
                // wait X seconds before issuing the next test to let IMC and CSU catch up with the config change
                m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + StateTableDS1T138.WAIT_SECS 
                                + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS") );
                m_pb.sleep( StateTableDS1T138.WAIT_SECS );
                
                m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "138..."  );

                // run test 4262 / 138 in Jaltatia Test Manager
                TestResultData res = null;
                
                if( trunk.getBoardCode().equals("DS1IMM") )
                    res = runTest( "4262", "138" );
                else
                    res = runTest( "4255", "138" );
                
                if( res == null )
                {
                    error( this, "t138_toggleCSUType: Test MO failed to return data!" );
        
                    getSessMgr().setLastError( 25200 );
                    
                    m_pb.redirect( "5" );	
                    
                    return( retCode );
                }
                
                if( res.getResult().equals("PASS") )
                {	// analyze if result is PASS
                    debug( this, "t138_toggleCSUType passed - moving on to the next test" );
                
                    // change did actually fix the problem so remind them to update translations to reflect this

                    // Write the current test being performed into the table.
                    storeResult( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETNEARCSU") + newCsuType, 
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION")
                               );

                    setState( ST_T138_PASSED_CLEANUP );
                    pushEvent( new Event( EV_T138_PASSED_CLEANUP ));
                }
                else
                {
                    debug( this, "Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() + " result: " + 
                                         res.getResult() + " error Code: " + res.getErrorCode() );
            
                    // Write the current test being performed into the table.
                    storeResult( getSessMgr().getStringFactory().get("Trunk.DiagResult.BOARDFAIL"), 
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE")
                               );

                    // restore the CSU type if it fails
                    m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETNEARCSUBACK") + origCsuType + "..."  );
                    
                    // This restore follows the same write order as the change: trunk description,
                    // then interface, then card.
                    trunk.setNearEndCSUType( origCsuType );	 
                    trunk.writeToDS1Interface( getDS1Interface() );
                    trunk.updateDS1Card( m_pb, getDS1Interface(), trunk.getTrunkGroupNumber() );

                    setState( ST_T138_FAILED_CLEANUP );
                    pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
                }
            }
            catch( Exception e )
            {
                error( this, "t138_toggleCSUType: update translations exception: " + e.getMessage() ); 
            
                getSessMgr().setLastError( 25208 );
                getSessMgr().setLastErrorData( "Exception = " + e.getMessage() );          

                m_pb.redirect( "5" );	
        
                return( retCode );   
            }
        }
        else
        {
            error( this, "t138_toggleCSUType: Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_toggleCSUType Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }

        return( retCode );
    }
    
    // Analyze the cabling distance input, and set the line compensation based on the input
    private boolean t138_analyzeCablingDistInput( int eventNum )
    {
        boolean retCode = false;
        boolean checkFor700A = false;
        
        if( eventNum == EV_INPUT_READY ){
                        
            debug( this, "Numeric Value: " + m_event.getNumValue() );
            
            DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
            int origLineCompensation = trunk.getLineCompensation();
            // The entered number is used unchanged as the line compensation. Entering 3 when the
            // trunk holds 1 writes 3, waits 30 seconds and reruns the test. Entering 1 skips the
            // change and goes straight to the 700A prompt.
            int newLineCompensation = m_event.getNumValue();
            
            if( origLineCompensation != newLineCompensation )
            {
                m_pb.output( "Setting Line Compensation to " + newLineCompensation + "..." );
        
                try
                {
                    trunk.setLineCompensation( newLineCompensation );
                    trunk.writeToDS1Interface( getDS1Interface() );
                    trunk.updateDS1Card( m_pb, getDS1Interface(), trunk.getTrunkGroupNumber() );
                    
                    // wait X seconds before issuing the next test to let IMC and CSU catch up with the config change
                    m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + StateTableDS1T138.WAIT_SECS 
                                    + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS") );
                    m_pb.sleep( StateTableDS1T138.WAIT_SECS );
                    
                    // set this in case the test has timed out or failed
                    //  it will force a failure of the test
                    trunk.setCannedTestResults( "138", "FAIL", "1301" );
                    
                    m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "138..."  );

                    // run test 4262 / 138 in Jaltatia Test Manager
                    TestResultData res = null;
                    
                    if( trunk.getBoardCode().equals("DS1IMM") )
                        res = runTest( "4262", "138" );
                    else
                        res = runTest( "4255", "138" );
                    
                    if( res == null )
                    {
                        error( this, "t138_analyzeCablingDistInput: Test MO failed to return data!" );
            
                        getSessMgr().setLastError( 25200 );
                        
                        m_pb.redirect( "5" );
                        
                        return( retCode );
                    }
                    
                    if( res.getResult().equals("PASS") )
                    {	// analyze if result is PASS
                        debug( this, "t138_analyzeCablingDistInput passed - moving on to the next test" );
                    
                        // change did actually fix the problem
        
                        // Write the current test being performed into the table.
                        storeResult( getSessMgr().getStringFactory().get("Trunk.DiagResult.SETLINECOMP") + newLineCompensation, 
                                    getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION")
                                   );
        
                        setState( ST_T138_PASSED_CLEANUP );
                        pushEvent( new Event( EV_T138_PASSED_CLEANUP ));
                    }
                    else
                    {
                        checkFor700A = true;
                        
                        debug( this, "t138_analyzeCablingDistInput still failed test 138" );
                        
                        debug( this, "t138_analyzeCablingDistInput: Restoring original line compensation" );
            
                        // restore the line compensation setting if it wasn't the problem
                        m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETLINECOMPBACK") + origLineCompensation + "..."  );
                    
                        // The original compensation is written back before the 700A prompt, so the
                        // loopback runs against the configured setting.
                        trunk.setLineCompensation( origLineCompensation );
                        trunk.writeToDS1Interface( getDS1Interface() );
                        trunk.updateDS1Card( m_pb, getDS1Interface(), trunk.getTrunkGroupNumber() );
                    }    
                }
                catch( Exception e )
                {
                    error( this, "t138_toggleCSUType: update translations exception: " + e.getMessage() ); 
                
                    getSessMgr().setLastError( 25208 );
                    getSessMgr().setLastErrorData( "Exception = " + e.getMessage() );          

                    m_pb.redirect( "5" );	
                
                    return( retCode );   
                }
            }
            else
            {
                m_pb.output( "Line Compensation already set to: " + newLineCompensation );
                checkFor700A = true;
            }
            
            if( checkFor700A )
            {
                // ask the user to plug in a 700A
                String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.700A");
                
                // The image vector is passed with the yes/no prompt. It holds a single picture
                // file name to show with the 700A request.
                Vector image = new Vector();
                 
                String imagename = "700Apic.jpg";
                        
                image.addElement( imagename );
                
                DiagInput input = new DiagInput( prompt, DiagInput.INPUT_YES_NO, image );
                
                setDiagInput( input );
            
                setState( ST_T138_W_4_700A_INPUT );
                    
                // Store this state table for later use.
                StoreStateTable( );
            
                m_pb.redirect( "1" );
            }
        }
        else
        {
            error( this, "t138_analyzeCablingDistInput: Unhandled event: " + eventNum + " for state: " + getState() );

            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_analyzeCablingDistInput Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }
        
        return( retCode );
    }
    
    // Analyze the YesNo input for the 700A prompt
    private boolean t138_analyze700AInput( int eventNum )
    {
        boolean retCode = false;
        
        if( eventNum == EV_INPUT_READY ){
                        
            debug( this, "t138_analyze700AInput Got YesNo value: " + m_event.getYesNoValue() );
            
            // Answering "no" records a loss of signal result and fails the diagnostic. Answering
            // "yes" continues to the loopback.
            if( !m_event.getYesNoValue() )
            {
                storeLOS( getSessMgr().getStringFactory().get("Trunk.DiagResult.NO700A") );

                setState( ST_T138_FAILED_CLEANUP );
                pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
            }
            else
            {
                setState( ST_T138_LOOPBACK );
                pushEvent( new Event( EV_T138_LOOPBACK ));
            }
        }
        else
        {
            error( this, "t138_analyze700AInput: Unhandled event: " + eventNum + " for state: " + getState() );

            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_analyze700AInput Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }
        
        return( retCode );
    }
    

    
    // Request the tester to do a loopback
    private boolean t138_loopback( int eventNum )
    {
        boolean retCode = false;
        
        if( eventNum == StateTableDS1T138.ST_T138_LOOPBACK ){
            switch( loopback( m_pb )){
                case StateTableDS1.C_SUCCESS:
                    setState( ST_T138_TEST_MEAS );
                    pushEvent( new Event( EV_T138_TEST_MEAS ));
                    break;
                
                case StateTableDS1.C_FAIL:
                    String addendum = getSessMgr().getStringFactory().get("Trunk.DiagResult.NOLOOP");
                    
                    // Error code "2" on the last test result adds the NO700A text to the loss of
                    // signal note.
                    if( getLastTestResult().getErrorCode().equals("2") )
                        addendum += getSessMgr().getStringFactory().get("Trunk.DiagResult.NO700A");
                        
                    storeLOS( addendum );

                    setState( ST_T138_FAILED_CLEANUP );
                    pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
                    break;
                    
                case StateTableDS1.C_INTERNAL_ERROR:
                    // Error redirect
                    m_pb.redirect( "5" );
                    break;
            }
        }
        else
        {
            error( this, "t138_loopback : Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_loopback Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }
        
        return( retCode );
    }
    
    // Request the tester to do measurements
    private boolean t138_testMeas( int eventNum )
    {
        boolean retCode = false;
        
        if( eventNum == StateTableDS1T138.ST_T138_TEST_MEAS )
        {
            switch( testMeasurements( m_pb ) ){
                // 0 means the measurements succeeded, 1 that some important ones were bad, and 2
                // an error. Outcomes 0 and 1 both end in failed cleanup after storing a result.
                case StateTableDS1.C_SUCCESS:
                    // success
                
                    storeResult( getSessMgr().getStringFactory().get("Trunk.DiagResult.TESTMEASUCCESS"), 
                                 getSessMgr().getStringFactory().get("Trunk.DiagResult.FIX")
                               );

                    setState( ST_T138_FAILED_CLEANUP );
                    pushEvent( new Event( EV_T138_FAILED_CLEANUP ));			
                    break;
                    
                case StateTableDS1.C_FAIL:

                    // Got some measurements but important ones were broken.
                    storeLOS( getSessMgr().getStringFactory().get("Trunk.DiagResult.MEASPROB") );

                    setState( ST_T138_FAILED_CLEANUP );
                    pushEvent( new Event( EV_T138_FAILED_CLEANUP ));
                    break;
                    
                case StateTableDS1.C_INTERNAL_ERROR:
                    // Error redirect
                    m_pb.redirect( "5" );
                    break;
            }
        }
         else
        {
            error( this, "t138_testMeas : Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_testMeas Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }
        
        return( retCode );
    }
    
    // Common cleanup, then the original timing source if it was set to local
    protected void cleanup()
    {
        super.cleanup();
        if( getLocalSyncSet() )
        {
            m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.SYNCBACK") + m_origSyncSrc );
            try
            {
                if( getSessMgr().isG700() )
                    getMgpInterface().setSyncSource( new Integer(m_origSyncSrc) );
                if( getSessMgr().isG350() )
                    getPmiInterface().setSyncSource( new Integer(m_origSyncSrc) );
            }
            catch( Exception e )
            {
                error( this, "cleanup: failed to restore the sync source: " + e.getMessage() );
            }
            setLocalSyncSet( false );
        }
    }
    
    // Clean up after a failed test
    private boolean t138_failedCleanup( int eventNum )
    {
    
        boolean retCode = false;
        int rc = -1;
        
        // Cleanup runs here without choosing a next table, so process returns false from this
        // state.
        if( eventNum == StateTableDS1T138.ST_T138_FAILED_CLEANUP ){
        
            m_pb.output( getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP") );
        
            // disable external loopback... done in cleanup
            cleanup();

        }
        else
        {
            error( this, "t138_failedCleanup : Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_failedCleanup Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }
        
        return( retCode );
    }
    
    // Clean up after a passed test and move on to test 139
    private boolean t138_passedCleanup( int eventNum )
    {
        boolean retCode = false;
    
        // This handler checks the EV_ constant while the others check ST_. Both are 110, so they
        // stay interchangeable only while the pairs keep equal values.
        if( eventNum == EV_T138_PASSED_CLEANUP )
        {	
            // disable external loopback... done in common cleanup
            cleanup();
            
            //  reset timing ref to original value - done in cleanup
            if( getLocalSyncSet() )
            {
                debug( this, "t138_passededCleanup: restoring original syn value" );
                setLocalSyncSet( false );
            }
            
            debug( this, "t138_passedCleanup passed - moving on to the next test" );
            
            // The new table is built from this one, so the #139 test continues on the same trunk.
            setNextStateTable( new StateTableDS1T139( this ) );
            
            // true tells process to stop its loop and hand over to the next table.
            retCode = true;
        }
        else
        {
            error( this, "t138_passedCleanup Unhandled event: " + eventNum + " for state: " + getState() );
            
            getSessMgr().setLastError( 25203 );
            getSessMgr().setLastErrorData( "t138_passedCleanup Event = " + eventNum );          

            m_pb.redirect( "5" );	
        }
        
        return( retCode );
    }
    
    
} // end class StateTableDS1T138
