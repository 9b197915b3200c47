/*
 * Runs diagnostic test 138 on a DS1 trunk as an event-driven state machine and hands control to
 * the test 139 table once the test passes. process pops queued events and dispatches each to the
 * handler for the current state. Each handler runs the test or a recovery step, then queues the
 * next event. Depending on the failure code, recovery is a hyper check, a board reset or a
 * near-end CSU type toggle. Three counters limit each recovery path to one retry, so repeated
 * failures end in failed cleanup rather than looping.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

public class StateTableDS1E138 extends StateTableDS1 
{

	private String localeCountry;

   /**
    * Raised to 1 on the first failed run after a reset whose first rerun passed; a second such
    * failure then escalates instead of routing again.
    */
   private int resetCount;

   /**
    * Raised to 1 on the first failed rerun directly after a reset; when it is already 1, a failed
    * rerun reports an echo cancellation problem instead of routing again.
    */
   private int resCount;

	/**
	 * Raised to 1 on the first failed rerun after a CSU toggle that returned a non-empty code;
	 * when it is already 1, a failed rerun reports that the test is failing repeatedly.
	 */
	private int Count ;

   // hyper states
	private static final int ST_T138_RESET = 100;
	/**
	 * Handlers pass the event constants of the same name to setState, so each state value here
	 * matches its event value; changing one of a pair changes which state those calls enter.
	 */
	private static final int ST_T138_TEST_HYPER = 101;
    private static final int ST_T138_TOGGLE_CSU = 102;

	// test completion states
	private static final int ST_T138_PASSED_CLEANUP = 110;
	private static final int ST_T138_FAILED_CLEANUP = 111;

	// hyper events
	private static final int EV_T138_RESET = 100;	
	private static final int EV_T138_TEST_HYPER = 101;
    private static final int EV_T138_TOGGLE_CSU = 102;

	// test completion events
	private static final int EV_T138_PASSED_CLEANUP = 110;
	private static final int EV_T138_FAILED_CLEANUP = 111;	

   /**
    * Seconds passed to m_pb.sleep after the near-end CSU type is changed, before test 138 is
    * rerun.
    */
   private static final int WAIT_SECS = 30;

    public StateTableDS1E138(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);
        this.localeCountry = null;
        this.resetCount = 0;
        this.resCount = 0;
        this.Count = 0;
        
        // Starting in the ready state with the start event queued means the first process call
        // runs test 138 at once.
        setState(ST_T138_READY);
        pushEvent(new Event(EV_T138_START));
    }

    /**
     * Used when an earlier test's table hands control on; the retry counters still start at zero,
     * so every table gets its own retry limits.
     */
    public StateTableDS1E138(StateTable src) 
    {
		super((StateTableDS1) src);
        this.localeCountry = null;
        this.resetCount = 0;
        this.resCount = 0;
        this.Count = 0;
		setState(ST_T138_READY);
		pushEvent(new Event(EV_T138_START));
    }

    /**
     * Returns true only when a handler has set the next state table, which only passed cleanup
     * does; false means the queue drained without a hand-off.
     */
    public boolean process(ProgressBase pb)
    {
		boolean retCode = false;
		int eventNum;
		m_pb = pb;

        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(false);

        // Handlers queue at most one follow-up event, so this loop walks the chain of steps until
        // a handler queues nothing or asks to stop.
        while ((m_event = popEvent()) != null)
		{
			eventNum = m_event.getEventNum();
			debug(this,"CurrState: " + getState() + " Event: " + eventNum);

			// The state set by the previous handler picks which handler receives the event.
			switch (getState())
			{
				// Start-up state
				case ST_T138_READY:
					retCode = t138_start(eventNum);
					break;
				
				// hyper processing
				case ST_T138_RESET:
					retCode = t138_reset(eventNum);
					break;
				
				case ST_T138_TEST_HYPER:
					retCode = t138_testHyper(eventNum);
					break;

                case ST_T138_TOGGLE_CSU:
                    retCode = t138_toggleCSUType(eventNum);
                    break;

				// test completion states
				case ST_T138_PASSED_CLEANUP:
					retCode = t138_passedCleanup(eventNum);
					break;
				
				case ST_T138_FAILED_CLEANUP:
					retCode = t138_failedCleanup(eventNum);
					break;

				// An unknown state sets error 25201 and redirects, but the loop still pops any
				// remaining events.
				default:
					error(this,"UNHANDLED STATE T138!!!: " + getState());
					getSessMgr().setLastError(25201);
					getSessMgr().setLastErrorData("State Table T138 State = " + getState());
					m_pb.redirect("5");
			}

			// Stopping here keeps this table from handling further events after the next table has
			// been set.
			if (retCode == true)
			{
				break;
			}
		}
        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);
		// Verbose output was turned off only for the duration of the loop and is turned back on
		// before returning.
		return retCode;
    }
    
    
     /*
      * Step 1
      * Run Test MO 138
      */
      
    private boolean t138_start(int eventNum)
      {
		// Runs test 138 once and routes on the result: PASS goes to passed cleanup, ABORT 2000 to
		// the hyper check, FAIL 1300/1301 to the CSU toggle, FAIL 1400/1401 to a board reset, and
		// every other outcome to failed cleanup with a stored result.
		boolean retCode = false;
		DS1TrunkDescription trunk = null;

        if (eventNum == EV_T138_START)
        {
            trunk = (DS1TrunkDescription)getTrunkDesc();
            // The canned result is set before each run; this step sets PASS with no code, the
            // reset step sets FAIL 1400, and the toggle step sets FAIL 1301.
            trunk.setCannedTestResults("138", "PASS", "");
            
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "138..");
        
    		TestResultData res = null;
    		// Only a board code of exactly "DS1IMM" selects the first runTest argument "4262";
    		// every other board uses "4255".
    		if(trunk.getBoardCode().equals("DS1IMM"))
    		{
    			res = runTest("4262","138");
    		}
    		else
    		{
    			res = runTest("4255", "138");
    		}

			// A null result sets error 25200 and redirects without queueing an event, so
			// processing stops here.
			if (res == null)
			{
				error(this, "t138_start: Test MO failed to return data!");
				getSessMgr().setLastError(25200);
				m_pb.redirect("5");
				return retCode;
			}

    		if(!res.getResult().equals("PASS"))
    		{
    			if(res.getResult().equals("ABORT"))
    			{
    				// ABORT code 2000 sends the table to the hyper check, which reruns this start
    				// step if no hyper is found.
    				if(res.getErrorCode().equals("2000"))
    				{
    					setState(EV_T138_TEST_HYPER);
    					pushEvent(new Event(EV_T138_TEST_HYPER));
    					return retCode;
    				}
    				else
    				{
    					storeResult("Test 138 aborted unexpectedly with code " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
    					setState(EV_T138_FAILED_CLEANUP);
    					pushEvent(new Event(ST_T138_FAILED_CLEANUP));
    					return retCode;
    				}
    			}		

    			else if(res.getResult().equals("FAIL"))
    			{
                    // Codes 1300 and 1301 both lead to the CSU toggle step.
                    if (   res.getErrorCode().equals("1300")
                        || res.getErrorCode().equals("1301"))
                    {
                        setState(EV_T138_TOGGLE_CSU);
                        pushEvent(new Event(EV_T138_TOGGLE_CSU));
                        return retCode;
                    }
                    else if(res.getErrorCode().equals("1400") ||
                        res.getErrorCode().equals("1401"))
    				{
    					setState(EV_T138_RESET);
    					pushEvent(new Event(EV_T138_RESET));
    					return retCode;
    				}
    				else if(res.getErrorCode().equals(""))
    				{
    					// A FAIL with an empty error code is reported as a wiring or unplugged
    					// span problem and is not retried.
    					storeResult("Test 138 is failing.", "The likely cause is either the span is unplugged or has a wiring problem.");
    					setState(EV_T138_FAILED_CLEANUP);
    					pushEvent(new Event(EV_T138_FAILED_CLEANUP));
    					return retCode;
    				}
    				else
    				{
    					// Any other FAIL code is logged and escalated through failed cleanup.
    					error(this, "t138_start failed with error code: " + res.getErrorCode());
    					storeResult("Test 138 Failed. Error code: " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
    					setState(EV_T138_FAILED_CLEANUP);
    					pushEvent(new Event(EV_T138_FAILED_CLEANUP));
    					return retCode;				
    				}
    			}
    		}
    		else // PASSED
    		{
				// A clean pass goes straight to passed cleanup, which moves on to test 139.
				setState(EV_T138_PASSED_CLEANUP);
				pushEvent(new Event(EV_T138_PASSED_CLEANUP));
    		}
        }
        else
        {
            error(this, "t138_start : Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t138_start Event = " + eventNum);
            m_pb.redirect("5");
        }

		return retCode;
      }
      
    
    /*
     * Step 2
     * Reset the board
     */
    private boolean t138_reset(int eventNum)
    {
		// Resets the board and reruns test 138; a pass must repeat on a second run before it
		// counts, and each kind of failed rerun is routed again only once.
		boolean retCode = false;
		DS1TrunkDescription trunk = null;

        if (eventNum == EV_T138_RESET)
        {
			// A failed reset is only logged; the rerun still happens, and its result decides what
			// comes next.
			if(!reset())
			{
				error(this, "t138_reset: Reset board failed !");
			}
			
            // Re-run Test 138
            trunk = (DS1TrunkDescription)getTrunkDesc();
            // FAIL 1400 is set as the canned result for the rerun after the reset.
            trunk.setCannedTestResults("138", "FAIL", "1400");

    		TestResultData res = null;
    		if(trunk.getBoardCode().equals("DS1IMM"))
    		{
    			res = runTest("4262","138");
    		}
    		else
    		{
    			res = runTest("4255", "138");
    		}

			if (res == null)
			{
				error(this, "t138_reset: Test MO failed to return data!");
				getSessMgr().setLastError(25200);
				m_pb.redirect("5");
				return retCode;
			}

			
			if(!res.getResult().equals("PASS"))
			{
				if(res.getResult().equals("FAIL"))
				{
                            // Example: start fails with 1400 and the reset rerun fails with 1400,
                            // so resCount goes from 0 to 1 and the reset repeats; if that rerun
                            // fails again, resCount is 1 and the echo cancellation result is
                            // stored.
                            if(resCount == 0)
                                {
                                    resCount++;
                                    if(res.getErrorCode().equals("1300") ||
                                    res.getErrorCode().equals("1301"))
                                    {
                                        setState(EV_T138_TOGGLE_CSU);
                                        pushEvent(new Event(EV_T138_TOGGLE_CSU));
                                        return retCode;
                                    }
                                    else if(res.getErrorCode().equals("1400") ||
                                        res.getErrorCode().equals("1401"))
                                    {
                                        setState(EV_T138_RESET);
                                        pushEvent(new Event(EV_T138_RESET));
                                        return retCode;
                                    }
                                    else if(res.getErrorCode().equals(""))
                                    {
                                        storeResult("Test 138 is failing.", "The likely cause is either the span is unplugged or has a wiring problem.");
                                        setState(EV_T138_FAILED_CLEANUP);
                                        pushEvent(new Event(EV_T138_FAILED_CLEANUP));
                                        return retCode;
                                    }
                                    else
                                    {
                                        error(this, "t138_reset failed with error code: " + res.getErrorCode());
                                        storeResult("Test 138 Failed. Error code: " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                                        setState(EV_T138_FAILED_CLEANUP);
                                        pushEvent(new Event(EV_T138_FAILED_CLEANUP));
                                        return retCode;				
                                    }
                                }                            
                                else if(resCount == 1)
                                {
                                    storeResult("There is a problem with the onboard DS1 echo cancellation.",
                                                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                                    setState(EV_T138_FAILED_CLEANUP);
                                    pushEvent(new Event(EV_T138_FAILED_CLEANUP));
                                    return retCode;
                                }
                        }
						
			}								
			else if(res.getResult().equals("PASS"))
			{		
				// Run test 138 again
				if(trunk.getBoardCode().equals("DS1IMM"))
				{
					// A pass directly after the reset is confirmed by running test 138 again
					// before passing.
					res = runTest("4262","138");
				}
				else
				{
					res = runTest("4255", "138");
				}

				if (res == null)
				{
					error(this, "t138_reset: Test MO failed to return data!");
					getSessMgr().setLastError(25200);
					m_pb.redirect("5");
					return retCode;
				}

				
				if(res.getResult().equals("PASS"))
				{
					setState(EV_T138_PASSED_CLEANUP);
					pushEvent(new Event(EV_T138_PASSED_CLEANUP));
				}
				else if(res.getResult().equals("FAIL"))
				{
					// resetCount only tracks failures of this confirming run, separately from
					// resCount, so each path gets its own single retry.
					if(resetCount == 0)
					{
						resetCount++;
						if(res.getErrorCode().equals("1300") ||
							res.getErrorCode().equals("1301"))
						{
							setState(EV_T138_TOGGLE_CSU);
							pushEvent(new Event(EV_T138_TOGGLE_CSU));
							return retCode;
						}
						else if(res.getErrorCode().equals("1400") ||
							res.getErrorCode().equals("1401"))
						{
							setState(EV_T138_RESET);
							pushEvent(new Event(EV_T138_RESET));
							return retCode;
						}
						else if(res.getErrorCode().equals(""))
						{
							storeResult("Test 138 is failing.", "The likely cause is either the span is unplugged or has a wiring problem.");
							setState(EV_T138_FAILED_CLEANUP);
							pushEvent(new Event(EV_T138_FAILED_CLEANUP));
							return retCode;
						}
						else
						{
							error(this, "t138_reset failed with error code: " + res.getErrorCode());
							storeResult("Test 138 Failed. Error code: " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
							setState(EV_T138_FAILED_CLEANUP);
							pushEvent(new Event(EV_T138_FAILED_CLEANUP));
							return retCode;				
						}
					}					
					else if(resetCount == 1)
					{
						// A second failed confirming run escalates with the current error code.
						storeResult("Test 138 Failed. Error code: " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
						setState(EV_T138_FAILED_CLEANUP);
						pushEvent(new Event(EV_T138_FAILED_CLEANUP));
						return retCode;
					}
				}							
			}		
        }
        else
        {
            error(this, "t138_reset : Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t138_reset Event = " + eventNum);
            m_pb.redirect("5");
        }

		return retCode;	
    }
    


     /*
      * Hyper processing
      */      
     private boolean t138_testHyper(int eventNum)
     {
		// Runs the hyper check for test 138 and, if none is found, returns to the ready state so
		// test 138 runs again from the start.
		boolean retCode = false;
		DS1TrunkDescription trunk = null;

        if (eventNum == EV_T138_TEST_HYPER)
        {
    		// testHyper's result decides the next step; C_INTERNAL_ERROR only redirects and queues
    		// nothing.
    		switch (testHyper(m_pb, "138"))
    		{
    		case C_SUCCESS:		// No hyper -- initiate next step
    			setState(ST_T138_READY);
    			pushEvent(new Event(EV_T138_START));
    			break;
    			
    		// A hyper found ends the test through failed cleanup with the hyper result stored.
    		case C_FAIL:		// Hyper found -- generate error message
    			storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
    			setState(ST_T138_FAILED_CLEANUP);
    			pushEvent(new Event(EV_T138_FAILED_CLEANUP));
    			break;
    			
    		case C_INTERNAL_ERROR:		// MO error -- redirect away
    			m_pb.redirect("5");
    		}
		}
		else
		{
			error(this, "t138_testHyper : Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData("t138_testHyper Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
     } 


    /**
     * Toggles the near end CSU type and re-runs test 138.
     */
    private boolean t138_toggleCSUType(int eventNum)
    {
	// Switches the near-end CSU type, writes it to the card, waits, and reruns test 138; a pass
	// keeps the new type, while a failure restores the old type before routing on the error code.
	boolean 			retCode = false;
	DS1TrunkDescription 	trunk = null;
	String origCsuType = null;
	    
	if (eventNum == EV_T138_TOGGLE_CSU)
	{
	    trunk = (DS1TrunkDescription) getTrunkDesc();
	    
	    origCsuType = trunk.getNearEndCSUType();
	    // Only the value "other" becomes "integrated"; any other current value, including
	    // "integrated", becomes "other".
	    String newCsuType = (origCsuType.equals("other") ?
		"integrated" : "other");
				
	    m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.TOGGLENEARCSU") + newCsuType + "...");
	    try
	    {
		// Set the near end CSU type.
		trunk.setNearEndCSUType(newCsuType);
		
		// Write the change to the DS1 interface and update the card.
		trunk.writeToDS1Interface(getDS1Interface());
    				// The new type is written to the DS1 interface first, and the card is then
    				// updated from that interface, so both calls are repeated when the type is
    				// restored.
    				trunk.updateDS1Card(m_pb,  getDS1Interface(), 
			trunk.getTrunkGroupNumber());

    				// Wait 30 seconds and then re-run test 138.
    				// Give the translation a chance to take
				m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + WAIT_SECS +
                                    getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));		
    				// m_pb.sleep blocks for WAIT_SECS seconds, so the rerun sees the updated card
    				// settings.
    				m_pb.sleep(WAIT_SECS);
    				
    				// FAIL 1301 is set as the canned result for the rerun after the toggle.
    				trunk.setCannedTestResults("138", "FAIL", "1301");

    				m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "138...");
    	
    	    		TestResultData res = null;
    	    		if(trunk.getBoardCode().equals("DS1IMM"))
    	    		{
    	    			res = runTest("4262","138");
    	    		}
    	    		else
    	    		{
    	    			res = runTest("4255", "138");
    	    		}

					if (res == null)
					{
						error(this, "t138_toggleCSUType: Test MO failed to return data!");
						getSessMgr().setLastError(25200);
						m_pb.redirect("5");
						return retCode;
					}

    				// On a pass, the stored result records the CSU type that was set, and the test
    				// moves to passed cleanup.
    				if(res.getResult().equals("PASS"))
    				{
    					debug(this,"t138_toggleCSUType passed - moving on to the next test");
    					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETNEARCSU") + newCsuType,
    							getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION"));
    					setState(EV_T138_PASSED_CLEANUP);
    					pushEvent(new Event(EV_T138_PASSED_CLEANUP));
    					return retCode;
    				}

    		    	if(res.getResult().equals("FAIL"))
    		    	{
    	    				m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETNEARCSUBACK") + origCsuType + "...");
    	    				
                                                // On failure, the original type is written back
                                                // before any routing, so the card is left as it was
                                                // before the toggle.
                                                trunk.setNearEndCSUType(origCsuType);
                                                trunk.writeToDS1Interface(getDS1Interface());
                                                trunk.updateDS1Card(m_pb,  getDS1Interface(), 
                                                                trunk.getTrunkGroupNumber());
    	    				
                                                // A FAIL with an empty error code ends the test
                                                // here, before the retry counter is checked.
                                                if(res.getErrorCode().equals(""))
                                                {
                                                    storeResult("Test 138 is failing.", "The likely cause is either the span is unplugged or has a wiring problem.");
                                                    setState(EV_T138_FAILED_CLEANUP);
                                                    pushEvent(new Event(EV_T138_FAILED_CLEANUP));
                                                    return retCode;
                                                }

				    // Example: start fails with 1301, so the toggle runs and fails with 1400,
				    // raising Count to 1 and routing to reset; if the reset rerun fails with 1301,
				    // the toggle runs again, and a second failure stores the repeated failure
				    // result.
				    if(Count == 0)
				    {
					debug(this,"Count is 0 first time into failing toggle csu");
					Count++;
                                                     if(res.getErrorCode().equals("1300") ||
                                                                    res.getErrorCode().equals("1301"))
                                                     {
                                                         setState(EV_T138_TOGGLE_CSU);
                                                         pushEvent(new Event(EV_T138_TOGGLE_CSU));
                                                         return retCode;
                                                     }
                                                     else if(res.getErrorCode().equals("1400") ||
                                                                    res.getErrorCode().equals("1401"))
                                                     {
                                                         setState(EV_T138_RESET);
                                                         pushEvent(new Event(EV_T138_RESET));
                                                         return retCode;
                                                     }          
                                                     else if(res.getErrorCode().equals(""))
                                                     {
                                                         storeResult("Test 138 is failing.", "The likely cause is either the span is unplugged or has a wiring problem.");
                                                         setState(EV_T138_FAILED_CLEANUP);
                                                         pushEvent(new Event(EV_T138_FAILED_CLEANUP));
                                                         return retCode;
                                                     }            
                                                     else
                                                     {
                                                         error(this, "t138_toggleCSUType failed with error code: " + res.getErrorCode());
                                                         storeResult("Test 138 Failed. Error code: " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                                                         setState(EV_T138_FAILED_CLEANUP);
                                                         pushEvent(new Event(EV_T138_FAILED_CLEANUP));
                                                         return retCode;				
                                                     }  
    				    }
    		    		
				    else if(Count == 1)
				    {
					// A second failed toggle rerun escalates, whatever the error code.
					storeResult("Test 138 is failing repeatedly.",
					    getSessMgr().getStringFactory().
					    get("Trunk.DiagResult.ESCALATE"));
					setState(EV_T138_FAILED_CLEANUP);
					pushEvent(new Event(EV_T138_FAILED_CLEANUP));
					return retCode;
				    }
    		    	}
    			}
	    catch (Exception e)
	    {
		// Any exception from the card writes, the wait or the rerun sets error 25208 and redirects
		// without queueing an event.
		error(this, "t138_toggleCSUType: update translations exception: " + e.getMessage());
		getSessMgr().setLastError(25208);
		getSessMgr().setLastErrorData("Exception = " + e.getMessage());
		m_pb.redirect("5");
	    }
	}
	else
        {
            error(this, "t138_toggleCSUType: Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t138_toggleCSUType Event = " + eventNum);
            m_pb.redirect("5");
        }
		
	return retCode;
    }
        

     /*
      * Test 138 failed cleanup
      */
      
    private boolean t138_failedCleanup(int eventNum)
    {
		// Runs cleanup and returns false with nothing queued, so process ends without setting a
		// next table; the failure result was already stored by the step that queued this event.
		boolean retCode = false;
		int rc = -1;

        if (eventNum == EV_T138_FAILED_CLEANUP)
        {
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
			
			// cleanup runs after the failure message is output, so the stored result stays as set
			// by the failing step.
			cleanup();
			// leave retCode false
        }
        else
        {
            error(this, "t138_failedCleanup : Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t138_failedCleanup Event = " + eventNum);
            m_pb.redirect("5");
        }

		return retCode;
    }


     
    /*
     * Test 138 passed cleanup
     *
     * We just need to cleanup before continuing.
     */
    private boolean t138_passedCleanup(int eventNum)
    {
		// Cleans up, clears the local sync flag, and sets the test 139 table as next, returning
		// true so process stops handling events.
		boolean retCode = false;
		
        if (eventNum == EV_T138_PASSED_CLEANUP)
        {
			cleanup();

            // Clear the local sync flag if it was set
            if (getLocalSyncSet())
            {
                debug(this,"t138_passededCleanup: restoring original syn value");
                // The flag is cleared only after cleanup, so it no longer reads as set once
                // control reaches the next test.
                setLocalSyncSet(false);
            }
            
            // Pass control to the next test.
            debug(this,"t138_passedCleanup passed - moving on to the next test");
            // The next table is built from this one, through its copy constructor.
            setNextStateTable(new StateTableDS1E139(this));
            retCode = true;
        }
        else
        {
            error(this,"t138_passedCleanup Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t138_passedCleanup Event = " + eventNum);
            m_pb.redirect("5");
        }

		return retCode;
    }
}
