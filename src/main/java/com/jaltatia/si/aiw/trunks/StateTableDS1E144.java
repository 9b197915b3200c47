/*
 * Runs DS1 trunk test 144 as an event-driven state machine. Each constructor enters state 5 and
 * queues the start event, and process pops events and hands each one to the handler for the
 * current state until the queue is empty or a handler returns true. The start handler runs the
 * test and branches on a PASS, ABORT or FAIL result. A FAIL goes on to read the card location's
 * sync source and the gateway's clock sources, G700 through the MGP interface and G350 through the
 * PMI interface, which leads to a primary-clock check, a slip-detection change or a stored report.
 * Handlers move on by calling setState and pushEvent together, and only the passed cleanup hands
 * over to the test 145 state table.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

/**
 * This class implements test 144 procedures.
 *
 */
public class StateTableDS1E144 extends StateTableDS1 {
    /**
     * Sync source setting of the trunk's card location.
     */
    String syncSource = null;

    
	/** Test #144 procedures */
    private static final int ST_T144_TEST_HYPER     = 701;
    /**
     * Each state constant has an event constant with the same number. A handler accepts only its
     * own event and treats any other as error 25203. State 5 is used as a bare number for the
     * start.
     */
    private static final int ST_T144_TEST_PRIMARY   = 702;
    /**
     * Reached only from t144_start, when the gateway's active clock source is "1" and the sync
     * source is neither primary nor secondary.
     */
    private static final int ST_T144_TOGGLE_SLIP	= 703;
    /**
     * Entered after any PASS result; its handler is the only one that sets a next state table and
     * returns true.
     */
    private static final int ST_T144_PASSED_CLEANUP = 707;
    /**
     * Final state for stored failures; its handler cleans up but queues nothing, so process ends
     * with false.
     */
    private static final int ST_T144_FAILED_CLEANUP = 708;
    
    private static final int EV_T144_TEST_HYPER     = 701; // Run test 144 on hyperactive.
    private static final int EV_T144_TEST_PRIMARY   = 702; // Run test 144 on active primary.
    /**
     * Queued together with ST_T144_TOGGLE_SLIP; the pairing by equal numbers is what lets the
     * handler accept it.
     */
    private static final int EV_T144_TOGGLE_SLIP 	= 703;
    /**
     * Queued wherever a run of test 144 ends in PASS.
     */
    private static final int EV_T144_PASSED_CLEANUP	= 707;
    /**
     * Queued after a failure result has been stored with storeResult.
     */
    private static final int EV_T144_FAILED_CLEANUP	= 708;
    /**
     * Passed to m_pb.sleep and printed between WAITINGFOR and SECONDS. A slip change waits twice,
     * before and after the three reruns, so it adds 2 x 5 = 10 seconds plus the test runs.
     */
    private static final int WAIT_SECS				= 5;

    /**
     * Primary constructor - called for the first instance of this state table.
     * @param pBase The currently active "ProgressBase" for output and control.
     */
    public StateTableDS1E144(ProgressBase pBase, TrunkDescription trunk) {
        // The parent constructor sets up the progress base and trunk before this class sets its
        // own start state.
        super(pBase, trunk);
        // Starting in state 5 with EV_T144_START already queued means the first process call runs
        // test 144 at once.
        setState(5);
        pushEvent(new Event(EV_T144_START));
    }

    /**
     * Copy constructor: use the copy constructor in the parent class.
     * @param src The "StateTable" object to use for initialization.
     */
    public StateTableDS1E144(StateTable src) {
        // The cast requires src to be a StateTableDS1; any other StateTable subclass throws
        // ClassCastException here.
        super((StateTableDS1)src);
        setState(5);
        pushEvent(new Event(EV_T144_START));
    }

    /**
     * Processing loop for the test 144 state machine.
     * @param pb The currently active "ProgressBase" for output and control.
     * @return True if the next state table has been set, false otherwise.
     */
    @Override
    public boolean process(ProgressBase pb) {

        // Every handler returns false except t144_passedCleanup, so process returns true only once
        // test 145 has been set as the next state table.
        boolean retCode = false;
        int eventNum;
        // Stored in the field before dispatch because every handler writes output and redirects
        // through m_pb, not through the parameter.
        m_pb = pb;
       
        debug(this, "process entered");
        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(false);
       
        /** run the state machine */
        while ((m_event = popEvent()) != null) {
            // Handlers queue their follow-up event with pushEvent, so one process call can run
            // several states in a row. For example, a PASS in state 5 queues
            // EV_T144_PASSED_CLEANUP, and the next pass of this loop dispatches it to
            // t144_passedCleanup, which returns true.
            eventNum = m_event.getEventNum();

            /** Write out all the CurrState Event pairs for debugging purposes */
            debug(this, "CurrState: " + getState() + " Event: " + eventNum);

            /** Run this event through the current state machine */
            switch(getState()) {
                // These are all the states in the state machine:
            	case 5:
            		// Both constructors and the hyperactive retry set state 5 as a bare number.
            		retCode = t144_start(eventNum);
            		break;
                case ST_T144_TEST_HYPER:
                    retCode = t144_testHyper(eventNum);
                    break;
                case ST_T144_TEST_PRIMARY:
                    retCode = t144_testPrimary(eventNum);
                    break;
                case ST_T144_TOGGLE_SLIP:
                	retCode = t144_toggleSlip(eventNum);
                	break;
                case ST_T144_PASSED_CLEANUP:
                	retCode = t144_passedCleanup(eventNum);
                	break;
                case ST_T144_FAILED_CLEANUP:
                	retCode = t144_failedCleanup(eventNum);
                	break;
                default:
                    // Reached only for a state outside the six handled cases. Error 25201 is
                    // recorded with the state in the error data, and the loop keeps popping any
                    // events still queued.
                    error(this, "UNHANDLED STATE T144!!!: " + getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr().setLastErrorData("State Table T144 State = " + getState());
                    m_pb.redirect("5");
                    break;
            }
            // Break from the loop if a return condition occurs:
            if (retCode) {
                // Stops before popping further events, so anything still queued stays unprocessed.
                break;
            }
        }
        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(true);
        // Verbose trunk output was switched off for the loop and has just been restored, whatever
        // retCode holds.
        return retCode;
    }
    
    /**
     * Run test 144, then react to the result: hyperactive abort, primary
     * sync source or secondary sync source handling.
     * @param eventNum the event we're reacting to.
     * @return true if process should return, false otherwise
     */
    private boolean t144_start(int eventNum) {
        boolean retCode = false;
        TestResultData res = null;
        DS1TrunkDescription trunk = null;
        
        // In state 5 only EV_T144_START is accepted; any other event falls to the final else
        // branch and records error 25203.
        if (eventNum == EV_T144_START) { 
        	// The trunk description is cast to DS1TrunkDescription because the canned results,
        	// board code and slip-detection calls used below exist only on that type.
        	trunk = (DS1TrunkDescription)getTrunkDesc();
        	// Set up canned results for our fake command
        	trunk.setCannedTestResults("144", "FAIL", "2000");
        	
        	// The RUNTEST text is followed by the test number, so the user sees which test is
        	// starting.
        	m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "144..");
        	
        	// Board code "DS1IMM" selects "4262" as the first runTest argument, and every other
        	// board code selects "4255". The same choice is repeated before each run of test 144
        	// in this class.
        	if (trunk.getBoardCode().equals("DS1IMM")) {
                res = runTest("4262", "144");
            }
            else {
                res = runTest("4255", "144");
            }
            // A null result records error 25200 and redirects to "5". No event is queued, so the
            // process loop ends once this returns false.
            if (res == null) {
                error(this, "t144_start: Test MO failed to return data!");
                getSessMgr().setLastError(25200);
                m_pb.redirect("5");
                return retCode;
            }
            // Check the results
            if (res.getResult().equals("PASS")) {
                // A first-run PASS skips all clock and slip handling and goes straight to the
                // passed cleanup.
                debug(this, "t144_start passed - moving on to the next test");
                setState(ST_T144_PASSED_CLEANUP);
                pushEvent(new Event(EV_T144_PASSED_CLEANUP));
            } else if (res.getResult().equals("ABORT")) {
                // Only ABORT with error code "2000" leads to the hyperactive check. Any other
                // abort code is stored with the ESCALATE action and ends in the failed cleanup.
                if (res.getErrorCode().equals("2000")) {
                    debug(this, "t144_start failed with ABORT 2000");
                    setState(ST_T144_TEST_HYPER);
                    pushEvent(new Event(EV_T144_TEST_HYPER));
                } 
                else {
                	debug(this, "t144_start failed with ABORT");
                 	storeResult("Test 144 aborted unexpectedly with code " + res.getErrorCode(),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                 	setState(ST_T144_FAILED_CLEANUP);
	               	pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                }
            } else if (res.getResult().equals("FAIL")){
            	// Both interfaces are fetched before the gateway type is known. If either is null
            	// the handler returns false without queueing an event or setting an error number.
            	MgpInterface mgp = getMgpInterface();
            	if (mgp == null) {
            		error(this, "t144_start failed to get an mgpInterface");
            		return retCode;
            	}
            	PmiInterface pmi = getPmiInterface();
            	if (pmi == null) {
            		error(this, "t144_start failed to get an pmiInterface");
            		return retCode;
            	}

            	//Get sync source for this trunk location
            	debug(this, "Location:" + getTrunkDesc().getLocation());
                
                try {
                   	// Any exception from building the manager or from the lookup ends the handler
                   	// with false; it is logged only at debug level.
                   	SyncSourceManager syncSourceManager = new SyncSourceManager(getSessMgr(), getTrunkDesc().getMediaGateway());
                   	// Stored in the syncSource field; t144_testPrimary later overwrites it with a
                   	// fresh read.
                   	syncSource = syncSourceManager.getSyncSource(getTrunkDesc().getCardLocation());
                }catch (Exception e) {
                	debug(this, "t144_start failed to get sync source: " + e.getMessage());
                	return retCode;
                }
                
               	// A primary sync source goes to the primary-clock check. A secondary one, or any
               	// other value, is handled per gateway type below.
               	if (syncSource.equals("SYNCSOURCE_PRIMARY")) {
               		// Sync source is primary so check the primary timing
	               	setState(ST_T144_TEST_PRIMARY);
		            pushEvent(new Event(EV_T144_TEST_PRIMARY));
               	}else {
                    // G700 gateways are queried through mgp and G350 gateways through pmi; apart
                    // from that interface the two branches below match step for step.
                    if (getSessMgr().isG700()) {
                    	// The case-insensitive "none" means no primary clock source is configured.
                    	// The result is stored as NOPRISYNC with the CONFPRISYNC action and ends
                    	// in the failed cleanup.
                    	if (mgp.getPrimaryClockSource().equalsIgnoreCase("none")) {
	               		    debug(this, "t144_start no primary sync source configured");
	               		    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOPRISYNC"),
	               		    		getSessMgr().getStringFactory().get("Trunk.DiagResult.CONFPRISYNC"));
	               		    setState(ST_T144_FAILED_CLEANUP);
	               		    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
	               		    return retCode;
                        }
	        		
                    	// The code treats active clock source "1" as the primary being active. Any
                    	// other value skips this whole block, so the handler returns false with
                    	// nothing queued.
                    	if (mgp.getActiveClockSource().equals("1")){
			        		
			        		//Check whether the sync source is secondary
			        		if (syncSource.equals("SYNCSOURCE_SECONDARY")){
	                           try {
	                               // Sync source is secondary, so turn slip detection on
	                               m_pb.output("Setting slip detection to 'Yes'..."); 
	                               // The flag set on the description reaches the card only through
	                               // writeToDS1Interface followed by updateDS1Card. Any exception
	                               // from these three calls records error 25208 and stops the
	                               // handler.
	                               trunk.setSlipDetection(true);
	                               trunk.writeToDS1Interface(getDS1Interface());
	                               trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
	                            }
	                           catch (Exception e) {
	                               error(this, "t144: update translations exception: " + e.getMessage());

	                               getSessMgr().setLastError(25208);
	                               getSessMgr().setLastErrorData("Exception = " + e.getMessage());
	                               m_pb.redirect("5");
	                               return retCode;
	                           }
	                            // Now we wait...
	                           m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
	                           // Gives the card WAIT_SECS after the slip update before test 144 is
	                           // run again.
	                           m_pb.sleep(WAIT_SECS);
                               // now we run test 144 again...
	                           // 3 more times
	                           for (int i = 0; i < 3; i++){
	                              m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "144...");
                                      res = null;
	                              if (trunk.getBoardCode().equals("DS1IMM")) {
	                                res = runTest("4262", "144");
	                              }
	                              else {
	                                res = runTest("4255", "144");
	                              }
	                              if (res == null) {
	                                error(this, "t144_start: Test MO failed to return data!");
	                                getSessMgr().setLastError(25200);
	                                m_pb.redirect("5");
	                                return retCode;
	                              }
	                           }
	                        	// Now we wait...
                                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
                                // A second wait of WAIT_SECS comes between the three reruns and
                                // the run that decides.
                                m_pb.sleep(WAIT_SECS);
                                 // ...and another run of 144
                                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "144...");
                                res = null;
                                if (trunk.getBoardCode().equals("DS1IMM")) {
                                   res = runTest("4262", "144");
                                }
                                else {
                                  res = runTest("4255", "144");
                                }
                                if (res == null) {
                                error(this, "t144_toggleSlip: Test MO failed to return data!");
                                getSessMgr().setLastError(25200);
                                m_pb.redirect("5");
                                return retCode;
                                }
 	                        // Check the results
                                if (res.getResult().equals("PASS")) {
        		            debug(this, "t144_toggleSlip passed");
        		            storeResult("Changed slip detection to yes",
        				getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION"));
        		            setState(ST_T144_PASSED_CLEANUP);
        		            pushEvent(new Event(EV_T144_PASSED_CLEANUP));
                                } 
                                else {
                                    // test still failed, report the timing problem
                                    debug(this, "t144_start still failed test 144");
                                    // The active clock source is read again after the reruns: "1"
                                    // reports secondary timing, any other value reports an
                                    // unhealthy primary. Neither branch queues an event, so
                                    // process ends with false.
                                    if (mgp.getActiveClockSource().equals("1")){
                                        storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.SECTIMING"),
        		                            getSessMgr().getStringFactory().get("Trunk.DiagResult.SECTIMINGCAUSE"));
                                    } else {
                                        storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRIUNHEALTHY"),
	               		                        getSessMgr().getStringFactory().get("Trunk.DiagResult.PRIPROBLEM"));
                                    }
                                }
			        		} else {
			        			// Primary is active and sync source is not secondary
			        			debug(this, "t144_start Primary is Active - going to toggle slip");
			        			// A non-secondary sync source with the primary active goes to the
			        			// toggle-slip state, which decides the slip flag from the
			        			// secondary clock location.
			        			setState(ST_T144_TOGGLE_SLIP);
			        			pushEvent(new Event(EV_T144_TOGGLE_SLIP));
			        			return retCode;
			        		}
                    	}
                    }else if (getSessMgr().isG350()){
            	        // The G350 branch repeats the G700 logic with pmi in place of mgp, from
            	        // the "none" check to the final report.
            	        if (pmi.getPrimaryClockSource().equalsIgnoreCase("none")) {
	               		    debug(this, "t144_start no primary sync source configured");
	               		    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOPRISYNC"),
	               		    		getSessMgr().getStringFactory().get("Trunk.DiagResult.CONFPRISYNC"));
	               		    setState(ST_T144_FAILED_CLEANUP);
	               		    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
	               		    return retCode;
                        }
                    	
                    	// As with G700, "1" is treated as the primary being active; any other
                    	// value leaves the handler with nothing queued.
                    	if (pmi.getActiveClockSource().equals("1")){
			        		
			        		//Check whether the sync source is secondary
			        		if (syncSource.equals("SYNCSOURCE_SECONDARY")){
	                           try {
	                               // Sync source is secondary, so turn slip detection on
	                               m_pb.output("Setting slip detection to 'Yes'..."); 
	                               // Same forced slip-on sequence as the G700 branch; exceptions
	                               // again record error 25208.
	                               trunk.setSlipDetection(true);
	                               trunk.writeToDS1Interface(getDS1Interface());
	                               trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
	                            }
	                           catch (Exception e) {
	                               error(this, "t144: update translations exception: " + e.getMessage());

	                               getSessMgr().setLastError(25208);
	                               getSessMgr().setLastErrorData("Exception = " + e.getMessage());
	                               m_pb.redirect("5");
	                               return retCode;
	                           }
	                            // Now we wait...
	                           m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
	                           m_pb.sleep(WAIT_SECS);
                               // now we run test 144 again...
	                           // 3 more times
	                           for (int i = 0; i < 3; i++){
	                              m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "144...");
                                      res = null;
	                              if (trunk.getBoardCode().equals("DS1IMM")) {
	                                res = runTest("4262", "144");
	                              }
	                              else {
	                                res = runTest("4255", "144");
	                              }
	                              if (res == null) {
	                                error(this, "t144_start: Test MO failed to return data!");
	                                getSessMgr().setLastError(25200);
	                                m_pb.redirect("5");
	                                return retCode;
	                              }
	                           }
	                        	// Now we wait...
                                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
                                m_pb.sleep(WAIT_SECS);
                                 // ...and another run of 144
                                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "144...");
                                res = null;
                                if (trunk.getBoardCode().equals("DS1IMM")) {
                                   res = runTest("4262", "144");
                                }
                                else {
                                  res = runTest("4255", "144");
                                }
                                if (res == null) {
                                error(this, "t144_toggleSlip: Test MO failed to return data!");
                                getSessMgr().setLastError(25200);
                                m_pb.redirect("5");
                                return retCode;
                                }
 	                        // Check the results
                                if (res.getResult().equals("PASS")) {
                                debug(this, "t144_toggleSlip passed");
        		            storeResult("Changed slip detection to yes",
        				getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION"));
        		            setState(ST_T144_PASSED_CLEANUP);
        		            pushEvent(new Event(EV_T144_PASSED_CLEANUP));
                                } 
                                else {
                                    // test still failed, report the timing problem
                                    debug(this, "t144_start still failed test 144");
                                    // Re-reads the active clock source through pmi to choose
                                    // between the secondary-timing and primary-unhealthy reports.
                                    if (pmi.getActiveClockSource().equals("1")){
                                        storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.SECTIMING"),
        		                            getSessMgr().getStringFactory().get("Trunk.DiagResult.SECTIMINGCAUSE"));
                                    } else {
                                        storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRIUNHEALTHY"),
	               		                        getSessMgr().getStringFactory().get("Trunk.DiagResult.PRIPROBLEM"));
                                    }
                                }
			        		} else {
			        			// Primary is active and sync source is not secondary
			        			debug(this, "t144_start Primary is Active - going to toggle slip");
			        			// A non-secondary sync source with the primary active hands over
			        			// to the toggle-slip state, as on G700.
			        			setState(ST_T144_TOGGLE_SLIP);
			        			pushEvent(new Event(EV_T144_TOGGLE_SLIP));
			        			return retCode;
			        		}
                    	}
                    } else {
            	        // A gateway that is neither G700 nor G350 is logged with no error number
            	        // and no queued event.
            	        error(this, "Invalid gateway type");
            	        return retCode;
                    }
               	}
            }
        } else {
	            // Records 25203 with the event number so the rejected event can be seen in the
	            // session's last error data.
	            error(this, "t144_start : Unhandled event: " + eventNum + " for state: " + getState());
         	    getSessMgr().setLastError(25203);
        	    getSessMgr().setLastErrorData("t144_start Event = " + eventNum);
                    m_pb.redirect("5");
        }
           
        return retCode;
    }
    
	/**
	 * Run the hyperactive board test and react to its outcome: restart
	 * the test, report a hyperactive board or return.
     * @param eventNum the event we're reacting to.
     * @return true if process should return, false otherwise
	 */
	private boolean t144_testHyper(int eventNum) {
	    boolean retCode = false;
	    DS1TrunkDescription trunk = null;
	
	    if (eventNum == EV_T144_TEST_HYPER) { 
		    // testHyper, inherited from StateTableDS1, returns one of the C_ result codes that the
		    // cases below branch on.
		    switch(testHyper(m_pb, "144")){
		        case C_SUCCESS:
		    	    // C_SUCCESS returns to state 5, which runs test 144 again. If that run again
		    	    // aborts with "2000", the machine goes back and forth between state 5 and
		    	    // ST_T144_TEST_HYPER for as long as both results recur.
		    	    setState(5);
		            pushEvent(new Event(EV_T144_START));
		            break;
		        // A hyperactive board is stored with the ESCALATE action and ends in the failed
		        // cleanup.
		        case C_FAIL:
		            storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
		                    getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
		            setState(ST_T144_FAILED_CLEANUP);
		            pushEvent(new Event(EV_T144_FAILED_CLEANUP));
		            break;
		        case C_INTERNAL_ERROR:
	                // An internal error redirects to "5" without setting an error number here.
	                m_pb.redirect("5");
		            return retCode;
		        default:
		            // Any other return code queues no event, so process ends with false.
		            break;
		    }	
	    } else {
	        error(this, "t144_testHyper : Unhandled event: " + eventNum + " for state: " + getState());
	        getSessMgr().setLastError(25203);
	        getSessMgr().setLastErrorData("t144_testHyper Event = " + eventNum);
	        m_pb.redirect("5");
	    }
	    
	    return retCode;
	}

	
	
	/**
  	 * The sync source is primary: make the primary clock source active if it
  	 * is not, then re-run test 144 and report the result.
  	 * @param eventNum
  	 */
  	private boolean t144_testPrimary(int eventNum) {
        boolean retCode = false;
        DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
        // Collects both a failed switch and an exception, so one PRITIMING report covers either
        // case.
        boolean setSyncFailed = false;
        
        TestResultData res = null;
        if (eventNum == EV_T144_TEST_PRIMARY) {
            MgpInterface mgp = getMgpInterface();
            if (mgp == null) {
                error(this, "t144_testPrimary failed to get an mgpInterface");
                return retCode;
            }
            PmiInterface pmi = getPmiInterface();
            if (pmi == null) {
            	error(this, "t144_testPrimary failed to get an pmiInterface");
            	return retCode;
            }
            
            // Picks the clock interface by gateway type: mgp for G700, pmi for G350.
            if (getSessMgr().isG700()) {
            	// Is the Primary Source Active?
            	if (mgp.getActiveClockSource().equals("1")) {
            		// The primary is already active yet test 144 failed, so there is no switch to
            		// try. The result is stored with ESCALATE and ends in the failed cleanup.
            		debug(this, "t144_testPrimary Primary is Active");
            		storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRISYNCFAIL"),
            				getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
            		setState(ST_T144_FAILED_CLEANUP);
            		pushEvent(new Event(EV_T144_FAILED_CLEANUP));
            		return retCode;
            	}else{//Primary is not active so try to make it active
            		debug(this, "t144_testPrimary Primary not Active");
            		//set Sync to primary	
           		
            		try {
            			// The manager is built again and the sync source re-read. That value is
            			// stored in syncSource and passed to updateSyncSource as the current
            			// setting, with "Primary" as the target.
            			SyncSourceManager syncSourceManager = new SyncSourceManager(getSessMgr(), getTrunkDesc().getMediaGateway());
            			syncSource = syncSourceManager.getSyncSource(getTrunkDesc().getCardLocation());
           		   		syncSourceManager.updateSyncSource(m_pb, getTrunkDesc().getCardLocation(), syncSource, "Primary");
           		   
           		   		// The active clock source is read again after the update; any value but
           		   		// "1" counts as a failed switch.
           		   		if (!mgp.getActiveClockSource().equals("1")) {
           		   			setSyncFailed = true;
           		   		}
            		}catch(Exception e){
            			debug(this, "t144_testPrimary failed to set sync source to Primary: " + e.getMessage());
            			// Exceptions count as a failed switch, are logged only at debug level and
            			// record no error number.
            			setSyncFailed = true;
            		}
            	}
            }else if (getSessMgr().isG350()){
            	//verify primary is active 
	    	if (pmi.getActiveClockSource().equals("1")){
	    		//if primary source is already active report the error and exit
		   	debug(this, "t144_testPrimary Primary is Active");
		   	// Mirrors the G700 check through pmi: an already active primary is stored with
		   	// ESCALATE and ends in the failed cleanup.
		   	storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRISYNCFAIL"),
		    		getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
		   	setState(ST_T144_FAILED_CLEANUP);
		   	pushEvent(new Event(EV_T144_FAILED_CLEANUP));
		   	return retCode;
	   	 }else{//Primary is not active so try to make it active
			debug(this, "t144_testPrimary Primary not Active");
				   	
	   	 	try{
	   	   		// Same re-read and switch to "Primary" as the G700 branch, checked through pmi.
	   	   		SyncSourceManager syncSourceManager = new SyncSourceManager(getSessMgr(),getTrunkDesc().getMediaGateway());
	   	   		syncSource = syncSourceManager.getSyncSource(getTrunkDesc().getCardLocation());
	   	   	syncSourceManager.updateSyncSource(m_pb, getTrunkDesc().getCardLocation(), syncSource, "Primary");
	   	   	if (!pmi.getActiveClockSource().equals("1")) {
	   	   		setSyncFailed = true;
	   	   	}
	   	 	}catch(Exception e){
				debug(this, "t144_testPrimary failed to set sync source to Primary: " + e.getMessage());
				setSyncFailed = true;
	   	 	}
	    	}
            }else{
            	// An unknown gateway type returns before any test runs, with nothing queued.
            	error(this, "Invalid gateway type");
            	return retCode;
            }
            // set sync process has failed report error
	    if (setSyncFailed) {
	    	debug(this, "t144_testPrimary failed to set sync source to Primary");
	    	// Stored with the PRITIMINGCAUSE action; no event is queued, so the machine stops here
	    	// with false.
	    	storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRITIMING"),
    		        getSessMgr().getStringFactory().get("Trunk.DiagResult.PRITIMINGCAUSE"));
	    } else {// sync = primary so run primary test
	        // After a successful switch, test 144 runs once with no wait first, using the same
	        // board-code choice as t144_start.
	        if (trunk.getBoardCode().equals("DS1IMM")) {
                    res = runTest("4262", "144");
                }
                else {
            	    res = runTest("4255", "144");
                }
                // A null result records error 25200 and redirects, as in the other test runs.
                if (res == null) {
                    error(this, "t144_start: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
                    m_pb.redirect("5");
                    return retCode;
                }
            // Check the results
                if (res.getResult().equals("PASS")) {
                // Only PASS queues an event here, leading to the passed cleanup.
                debug(this, "t144_start passed - moving on to the next test");
                setState(ST_T144_PASSED_CLEANUP);
                pushEvent(new Event(EV_T144_PASSED_CLEANUP));
                }
                // FAIL stores PRITIMING with the PRITIMINGCAUSE1 action and queues nothing. A
                // result that is neither PASS nor FAIL stores nothing.
                if (res.getResult().equals("FAIL")) {
                debug(this, "t144_testPrimary failed!");
                storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRITIMING"),
                        getSessMgr().getStringFactory().get("Trunk.DiagResult.PRITIMINGCAUSE1"));
                }
        }
		// Returns false after a switch attempt; a PASS still continues because its cleanup event
		// is already queued.
		return retCode;
	} else {
	    // Any event other than EV_T144_TEST_PRIMARY is rejected with error 25203.
	    error(this, "t144_testPrimary : Unhandled event: " + eventNum + " for state: " + getState());
	    getSessMgr().setLastError(25203);
	    getSessMgr().setLastErrorData("t144_testPrimary Event = " + eventNum);
	    m_pb.redirect("5");
	}
	
	return retCode;
  }
	
    /**
  	 * toggle the slip detection flag of the trunk and re-run test 144
  	 * @param eventNum
  	 */
  	private boolean t144_toggleSlip(int eventNum) {
        // Logs entry before any lookup, so a failure in the checks below still leaves a trace that
        // this state was reached.
        debug(this, "t144_toggleSlip entry");
	    boolean retCode = false;
	    DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
	    // Holds the flag as it was on entry, so a failed retest can write the same value back to
	    // the card.
	    boolean origSlip = false;
	    TestResultData res = null;
	    if (eventNum == EV_T144_TOGGLE_SLIP) {
	        trunk = (DS1TrunkDescription)getTrunkDesc();
		MgpInterface mgp = getMgpInterface();
            	if (mgp == null) {
            	    error(this, "t144_toggleSlip failed to get an mgpInterface");
                	return retCode;
            	}
            	PmiInterface pmi = getPmiInterface();
            	if (pmi == null) {
            	    error(this, "t144_toggleSlip failed to get an pmiInterface");
                	return retCode;
            	}    
		// Toggle the slip detection flag and re-run the test
		// Save the slip flag so we can set it back if needed
		origSlip = trunk.getSlipDetection();
		// Always replaced below when the gateway is G700 or G350; an unknown gateway returns
		// before it is used.
		boolean newSlip = false;
                if (getSessMgr().isG700()) {
		    // See if we're using the secondary
		    if (getTrunkDesc().getLocation().endsWith(mgp.getSecondaryClockSource())) {
		        debug(this, "t144_toggleSlip: secondary");
			// A trunk location ending with the secondary clock source forces slip detection on.
			// For example, if origSlip is already true, newSlip equals origSlip and no card update
			// or wait takes place.
			newSlip = true;
		    }  else {// we're not using the secondary
	                debug(this, "t144_toggleSlip: NOT secondary");
			// When the location is not the secondary, newSlip is the flipped flag, so it always
			// differs from origSlip and the change path runs.
			newSlip = !origSlip;
                    }
            	} else if (getSessMgr().isG350()){
            	    // See if we're using the Secondary
                    if (getTrunkDesc().getLocation().endsWith(pmi.getSecondaryClockSource())) {
		        debug(this, "t144_toggleSlip: secondary");
			// Same secondary test through pmi: a location ending with the secondary clock source
			// forces slip detection on.
			newSlip = true;
		   }  else { // we're not using the Secondary
            	      debug(this, "t144_toggleSlip: NOT secondary");
			// As on G700, the flag is flipped, so the change path below always runs.
			newSlip = !origSlip;
                   }
            	} else {
            	     error(this, "Invalid gateway type");
            	     return retCode;
            	}
		try {
                    // Only a real change writes the card, waits twice and runs three extra tests.
                    // An unchanged flag goes straight to the single run that decides.
                    if (newSlip != origSlip) {
                        // Change the slip to the new setting
                        m_pb.output("Setting slip detection to " + newSlip + "..."); 
           	        trunk.setSlipDetection(newSlip);
               	        trunk.writeToDS1Interface(getDS1Interface());
                	// The new flag is written to the DS1 interface and then pushed to the card for
                	// this trunk group. Any exception in the try block ends at the catch with
                	// error 25208.
                	trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
                        // Now we wait...
              	        m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
                        m_pb.sleep(WAIT_SECS);
                        // As in t144_start, these three runs are checked only for null; their
                        // results are overwritten.
                        for (int i = 0; i < 3; i++){
                            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "144...");
                            res = null;
               	            if (trunk.getBoardCode().equals("DS1IMM")) {
                	        res = runTest("4262", "144");
                            }
                            else {
                	        res = runTest("4255", "144");
                            }
                            if (res == null) {
                                error(this, "t144_toggleSlip: Test MO failed to return data!");
                	        getSessMgr().setLastError(25200);
              	                m_pb.redirect("5");
              	                return retCode;
                            }
                         }
                        m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
                        m_pb.sleep(WAIT_SECS);
                      } 
                    // ...and another run of 144
                    m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "144...");
                    // This run alone decides the result, whether or not the flag was changed.
                    res = null;
                    if (trunk.getBoardCode().equals("DS1IMM")) {
                        res = runTest("4262", "144");
                    }
                    else {
                        res = runTest("4255", "144");
                    }
                    if (res == null) {
                        error(this, "t144_toggleSlip: Test MO failed to return data!");
                        getSessMgr().setLastError(25200);
                        m_pb.redirect("5");
                        return retCode;
                    }
                       // Check the results
                    if (res.getResult().equals("PASS")) {
            		debug(this, "t144_toggleSlip passed");
            		// The new flag value is appended to the CHANGESLIP text, so the stored result
            		// shows the setting that made the test pass.
            		storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.CHANGESLIP") + newSlip,
            				getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION"));
            		setState(ST_T144_PASSED_CLEANUP);
            		pushEvent(new Event(EV_T144_PASSED_CLEANUP));
                    } else {
            			// test still failed
            			debug(this, "t144_toggleSlip still failed test 144");
            			// If we changed the slip flag, put it back to the way it was
            			if (newSlip != origSlip) {
            			    // The flag is restored only if it was changed, through the same write
            			    // and card update. An exception during the restore also lands in the
            			    // catch as error 25208.
            			    m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETSLIPBACK") + origSlip + "...");
                            trunk.setSlipDetection(origSlip);
                            trunk.writeToDS1Interface(getDS1Interface());
                            trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
                  	    }
                        // SPANTIMING is stored with SPANCAUSE and no event is queued, so process
                        // ends with false.
                        storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.SPANTIMING"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.SPANCAUSE"));
                    }
		} catch (Exception e) {
            	    // Catches exceptions from the card updates, the restore and the test runs
            	    // alike; all of them record 25208 and redirect.
            	    error(this, "t144_toggleSlip: update translations exception: " + e.getMessage());
            	    getSessMgr().setLastError(25208);
            	    getSessMgr().setLastErrorData("Exception = " + e.getMessage());
                    m_pb.redirect("5");
                    return retCode;
                }
	    } else {
		// Any event other than EV_T144_TOGGLE_SLIP is rejected with error 25203.
		error(this, "t144_toggleSlip: Unhandled event: " + eventNum + " for state: " + getState());
	    	getSessMgr().setLastError(25203);
	    	getSessMgr().setLastErrorData("t144_toggleSlip Event = " + eventNum);
            m_pb.redirect("5");
        }
	
	    return retCode;
    }
 	
    /**
     * t144_failedCleanup
     * 
     * Print the cleanup message and clean up.
     */
	private boolean t144_failedCleanup(int eventNum) {
	    boolean retCode = false;
	    int rc = -1;
	    
	    if (eventNum == EV_T144_FAILED_CLEANUP) {

		m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
		// Cleans up without setting a next state table or queueing an event, so the loop ends with
		// an empty queue and process returns false.
		cleanup();
	    } else {
		error(this, "t144_failedCleanup : Unhandled event: " + eventNum + " for state: " + getState());
	        getSessMgr().setLastError(25203);
	        getSessMgr().setLastErrorData("t144_failedCleanup Event = " + eventNum);
            m_pb.redirect("5");
        }
	    return retCode;
	}

     /**
       * 	Clean up and launch the test 145 state table.
       * @param eventNum
       */
	private boolean t144_passedCleanup(int eventNum) {
	    boolean retCode = false;
	
	    if (eventNum == EV_T144_PASSED_CLEANUP) {
	        m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
	        // Cleanup runs before the handover, so the test 145 table starts from a cleaned-up
	        // trunk.
	        cleanup();
	        debug(this, "t144_passedCleanup passed - moving on to the next test");
	        // The new table is built from this one through its StateTable constructor and becomes
	        // the next state table.
	        setNextStateTable(new StateTableDS1E145(this));
	        // This is the only true return in the class; it breaks the process loop.
	        retCode = true;
	        return retCode;
	    } else {
	        error(this, "t144_passedCleanup Unhandled event: " + eventNum + " for state: " + getState());
	        getSessMgr().setLastError(25203);
	        getSessMgr().setLastErrorData("t144_passedCleanup Event = " + eventNum);
	        // An unexpected event here records 25203 and redirects instead of starting test 145.
	        m_pb.redirect("5");
	    }
	
	    return retCode;
	}
	
}
