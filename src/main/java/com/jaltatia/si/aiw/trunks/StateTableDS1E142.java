/*
 * Runs diagnostic test 142 on a DS1 trunk as an event-driven state machine and, on PASS, hands
 * control to the table for test 143. process pops each pending event and dispatches it by the
 * current state. A handler either sets a state and pushes its event, or sets the next table and
 * returns true. ABORT code 2000 leads to a hyper check that can push the start event again, while
 * FAIL and a failed hyper check both store a result and go to failed cleanup. Unlike the 140 and
 * 141 tables, the test run sits in a try block that turns exceptions into error 25202.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

public class StateTableDS1E142 extends StateTableDS1
{
	//State codes
    private static final int ST_T142_TEST_HYPER            = 500;
    /**
     * Only two local states, 500 and 501, each matching its event code; there is no passed-cleanup
     * state because a pass chains straight from the start handler.
     */
    private static final int ST_T142_FAILED_CLEANUP        = 501;

    //Event codes
    private static final int EV_T142_TEST_HYPER            = 500;
    private static final int EV_T142_FAILED_CLEANUP        = 501;

    private SessionManager	sessMgr;

    protected String 		location;

    /*
     * Constructor for first StateTable in a chain, use Start state: 4
     */
    public StateTableDS1E142(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);

        // Starts ready with the start event pending, so the first process call runs test 142.
        setState(ST_T142_READY);
        pushEvent(new Event(EV_T142_START)); //Start state
    }

    /*
     * Overloaded Constructor
     * Start state: 4
     */
    public StateTableDS1E142(StateTable src)
    {
        // Hand-over constructor; src must be a StateTableDS1 or the cast throws
        // ClassCastException.
        super((StateTableDS1)src);
       setState(ST_T142_READY);
       pushEvent(new Event(EV_T142_START)); //Start state
    }

    @Override
    public boolean process(ProgressBase pb)
    {
        m_pb = pb;
        // Set true only by the PASS path in t142_start; verbose output on the trunk is switched
        // off while events are handled.
        boolean retCode = false;

        debug(this, "process entered");

        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(false);
        
        sessMgr = getSessMgr();
        DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();

        // Handlers push follow-up events, so ABORT 2000, a successful hyper check and a retest can
        // all happen in one call.
        while((m_event = popEvent()) != null)
        {
            int eventNum = m_event.getEventNum();
            debug(this, "CurrState: " + getState() + " Event: " + eventNum );

            //Process according to state codes
            switch(getState())
            {
                case ST_T142_READY:
                    retCode = t142_start(eventNum);
                    break;

                case ST_T142_TEST_HYPER:
                    retCode = t142_testHyper(eventNum);
                    break;

                case ST_T142_FAILED_CLEANUP:
                    retCode = t142_failedCleanup(eventNum);
                    break;

                default:
                    // An unknown state records 25201 with the state text, redirects, and returns
                    // false at once without popping further events.
                    error(this, "UNHANDLED STATE T142!!!: " +
                                 getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr().setLastErrorData("State Table T142 State = " + getState());
                    m_pb.redirect("5");
                    return retCode;

            }

            // Returns straight out of the loop once the 143 table has been set.
            if(retCode)
            {
            	//we have completed this statetable
            	//will go back to the main loop
            	return retCode;
            }
        }

        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(true);
        
        return retCode;
    }

    private boolean t142_start(int eventNum)
    {
        boolean retCode = false;
        TestResultData res = null;
        DS1TrunkDescription trunk = null;


        if(eventNum == EV_T142_START)
        {
            // Covers the output, the test run and the result handling, so an exception from any of
            // them is logged and stored with its message before a redirect.
            try
            {
                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "142..");
                trunk = (DS1TrunkDescription)getTrunkDesc();
                trunk.setCannedTestResults("142",     // Test number
                                           "PASS",    // Result
                                           "2000");   // Error code
                
                // DS1IMM selects 4262 and any other board code selects 4255 as the first runTest
                // argument.
                if( trunk.getBoardCode().equals("DS1IMM")){
                	res = runTest("4262", "142");
                }else{
                	res = runTest("4255", "142");
                }

				// Error if nothing comes back
				if (res == null)
				{
					error(this, "t142_start: Test MO failed to return data!");
					getSessMgr().setLastError(25200);
                    m_pb.redirect("5");
					
					return retCode;
				}

                if (res != null)
                {
                    debug(this, "Test MO port: " + res.getPort() +
                                 " Test #: " + res.getTestNumber() +
                                 " result: " + res.getResult() +
                                 " error Code: " + res.getErrorCode());
                }

				// PASS case
                if (res.getResult().equals("PASS"))
                {
                    debug(this, "t142_start passed");
                    StateTable next = new StateTableDS1E143(this); 
	                setNextStateTable(next);
                	retCode = true;
                }
                else if(res.getResult().equals("ABORT"))
                {
                    // Only code 2000 goes to the hyper check; other abort codes store ESCALATE,
                    // push nothing, and leave the state at ready.
                    if(res.getErrorCode().equals("2000"))
                    {
                        debug(this, "t142_start failed with ABORT 2000");
                        setState(ST_T142_TEST_HYPER);
                        // Pushes 500, which is both the hyper state and its event code, so
                        // t142_testHyper runs on the next pass.
                        pushEvent(new Event(ST_T142_TEST_HYPER));
                    }
                    else
                    {
                        debug(this, "t142_start failed with ABORT");
                        storeResult("Test 142 aborted unexpectedly with code " +
                                        res.getErrorCode(),
                                    getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    }
                }
                // FAIL case
				else if(res.getResult().equals("FAIL"))
				{
                    // Every FAIL, whatever its error code, stores the 142FAIL and NIU keys and
                    // moves to failed cleanup.
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.142FAIL"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.NIU"));
					setState(ST_T142_FAILED_CLEANUP);
					pushEvent(new Event(ST_T142_FAILED_CLEANUP));
				}

                return retCode;
            }
            catch(Exception e)
            {
                error(this, "t142_start: TestMO exception: " +
                             e.getMessage());
                getSessMgr().setLastError(25202);
                getSessMgr().setLastErrorData("Exception = " + e.getMessage());
                m_pb.redirect("5");
                
                return retCode;
            }
        }
        else
        {
            error(this, "t142_start: Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t142_start Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }

    /**
     * Runs the inherited hyper check for test 142 and returns false on every path. C_SUCCESS
     * pushes the start event for a retest, C_FAIL stores HYPER with ESCALATE and then pushes
     * failed cleanup, and C_INTERNAL_ERROR only redirects.
     */
    private boolean t142_testHyper(int eventNum)
    {
        boolean retCode = false;
        DS1TrunkDescription trunk = null;

        if(eventNum == EV_T142_TEST_HYPER)
        {
            switch(testHyper(m_pb, "142"))
            {
                case C_SUCCESS: //Retest with TestMO
                	setState(ST_T142_READY);
                    pushEvent(new Event(EV_T142_START));
                    break;

                case C_FAIL: //Report as validation alarm
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
					setState(ST_T142_FAILED_CLEANUP);
					pushEvent(new Event(ST_T142_FAILED_CLEANUP));
                    break;

                case C_INTERNAL_ERROR: //MO failed to return data
                    m_pb.redirect("5");
                    break;
            }

            return retCode;
        }
        else
        {
            error(this, "t142_testHyper : Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t142_testHyper Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }
    
    /**
     * Prints the CLEANUP progress text, runs the inherited cleanup and returns false, so process
     * ends without a next table once no events are left.
     */
    private boolean t142_failedCleanup(int eventNum)
    {
        boolean retCode = false;
        
        // The state constant equals event code 501, the value pushed by the FAIL path and the
        // hyper-fail path.
        if(eventNum == ST_T142_FAILED_CLEANUP)
        {
        	m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
        	cleanup();

        	return retCode;
        }
        else
        {
            error(this, "t142_failedCleanup : Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t142_failedCleanup Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }
}
