/*
 * Runs diagnostic test 141 on a DS1 trunk as an event-driven state machine and, on PASS, hands
 * control to the table for test 142. process pops pending events and routes each one by the
 * current state to a handler. That handler either sets a new state and pushes its event, or sets
 * the next table and returns true. ABORT code 2000 leads to a hyper check that can push the start
 * event again; FAIL results map the error code to stored alarm keys and go to failed cleanup.
 * Errors set a last-error code on the session manager and redirect the progress base.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

public class StateTableDS1E141 extends StateTableDS1
{
	//State codes
    private static final int ST_T141_TEST_HYPER            = 402;
    /**
     * As in the 140 table, each state code equals the event code that drives it (408, 409); the
     * ready state and the start event are inherited.
     */
    private static final int ST_T141_PASSED_CLEANUP        = 408;
    private static final int ST_T141_FAILED_CLEANUP        = 409;

    //Event codes
    private static final int EV_T141_TEST_HYPER            = 402;
    private static final int EV_T141_PASSED_CLEANUP        = 408;
    private static final int EV_T141_FAILED_CLEANUP        = 409;

    private SessionManager	sessMgr;

    protected String 		location;

    /*
     * Constructor for first StateTable in a chain, use Start state: 3
     */
    public StateTableDS1E141(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);

        // First table in a chain: it starts ready with the start event pending, so process runs
        // test 141 first.
        setState(ST_T141_READY);
        pushEvent(new Event(EV_T141_START)); //Start state
    }

    /*
     * Overloaded Constructor
     * Start state: 3
     */
    public StateTableDS1E141(StateTable src)
    {
        // Chain hand-over constructor; src must be a StateTableDS1, or the cast throws
        // ClassCastException.
        super((StateTableDS1)src);
       setState(ST_T141_READY);
       pushEvent(new Event(EV_T141_START)); //Start state
    }

    @Override
    public boolean process(ProgressBase pb)
    {
        m_pb = pb;
        // Becomes true only when a handler sets the next table; the trunk's verbose flag is off
        // for the loop and is restored before the return.
        boolean retCode = false;

        debug(this, "process entered");

        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(false);
       
        sessMgr = getSessMgr();
        DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();

        // Handlers push follow-up events, so a single call can run the test, the hyper check and a
        // retest; the loop stops when no events are left or retCode turns true.
        while((m_event = popEvent()) != null)
        {
            int eventNum = m_event.getEventNum();
            debug(this, "CurrState: " + getState() + " Event: " + eventNum );

            //Process according to state codes
            switch(getState())
            {
                case ST_T141_READY:
                    retCode = t141_start(eventNum);
                    break;

                case ST_T141_TEST_HYPER:
                    retCode = t141_testHyper(eventNum);
                    break;

                case ST_T141_PASSED_CLEANUP:
                    retCode = t141_passedCleanup(eventNum);
                    break;

                case ST_T141_FAILED_CLEANUP:
                    retCode = t141_failedCleanup(eventNum);
                    break;

                // An unknown state records error 25201 with the state text, then redirects;
                // retCode stays false, so any remaining pending events are still popped.
                default:
                    error(this, "UNHANDLED STATE T141!!!: " +
                                 getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr().setLastErrorData("State Table T141 State = " + getState());
                    m_pb.redirect("5");
                    break;

            }

            if(retCode)
            {
            	//we have completed this statetable
            	//will go back to the main loop
            	break;
            }
        }

        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(true);
        
        return retCode;
    }

    /**
     * Accepts only EV_T141_START and returns true only on PASS, once the 142 table is set as next;
     * other events record 25203 and redirect.
     */
    private boolean t141_start(int eventNum)
    {
        boolean retCode = false;
        TestResultData res = null;
        DS1TrunkDescription trunk = null;

        if(eventNum == EV_T141_START)
        {
            trunk = (DS1TrunkDescription)getTrunkDesc();
            trunk.setCannedTestResults("141",     // Test number
                                       "PASS",    // Result
                                       "");       // Error code
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "141..");
            
            // DS1IMM boards pass 4262 to runTest and all other board codes pass 4255;
            // getBoardCode() must not return null, or equals throws NullPointerException.
            if( trunk.getBoardCode().equals("DS1IMM")){
            	res = runTest("4262", "141");
            }else{
            	res = runTest("4255", "141");
            }
			
            // No data: error 25200 and a redirect, with nothing pushed, so process ends with
            // false.
            if (res == null)
            {
                error(this, "t141_start: Test MO failed to return data!");
                getSessMgr().setLastError(25200);
                m_pb.redirect("5");
                 
                return retCode;
            }

            // Results use exact string matches; a result outside PASS, ABORT and FAIL falls
            // through to return false with no event pushed.
            if (res.getResult().equals("PASS"))
            {
                debug(this, "t141_start passed");
                // Built from this table through its copy constructor, so it begins in its own
                // ready state with a start event.
                StateTable next = new StateTableDS1E142(this);
                setNextStateTable ( next );
            	retCode = true;

                return retCode;
            }
            else if(res.getResult().equals("ABORT"))
            {
                if(res.getErrorCode().equals("2000"))
                {
                    debug(this, "t141_start failed with ABORT 2000");
                    // Only code 2000 reaches here; it enters the hyper state and pushes its event,
                    // so the loop's next pass calls t141_testHyper.
                    setState(ST_T141_TEST_HYPER);
                    pushEvent(new Event(EV_T141_TEST_HYPER));
                }
                else
                {
                    debug(this, "t141_start failed with ABORT");
                    // Any other abort code stores an ESCALATE result and pushes nothing; the state
                    // stays ready, and process returns false when no events are left.
                    storeResult("Test 141 aborted unexpectedly with code " +
                                    res.getErrorCode(),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                }
            }
            // FAIL case
           	else if(res.getResult().equals("FAIL"))
			{
				// FAIL maps the error code to a result key: empty, "1" and "2" each store their
				// own key and go to failed cleanup. Any other code is stored for escalation and
				// also goes to failed cleanup.
				if ((res.getErrorCode().equals("")))
				{
                	debug(this, "t141_start failed with no error code");
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.YELLOWALARME1"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.MULALARM"));
					setState(ST_T141_FAILED_CLEANUP);
					pushEvent(new Event(EV_T141_FAILED_CLEANUP));
				}

				else if (res.getErrorCode().equals("1"))
				{
                	debug(this, "t141_start failed with error code: " + res.getErrorCode());
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.YELLOWALARM2E1"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.MULALARM"));
					setState(ST_T141_FAILED_CLEANUP);
					pushEvent(new Event(EV_T141_FAILED_CLEANUP));
				}
				
				else if (res.getErrorCode().equals("2"))
				{
                	debug(this, "t141_start failed with error code: " + res.getErrorCode());
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.YELLOWALARM3E1"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.MULALARM"));
					setState(ST_T141_FAILED_CLEANUP);
					pushEvent(new Event(EV_T141_FAILED_CLEANUP));
				}

				else
				{
                	// Example: error code 3 lands here and stores "Test 141 failed unexpectedly
                	// with code 3" with the ESCALATE key.
                	debug(this, "t141_start failed with error code: " + res.getErrorCode());
					storeResult("Test 141 failed unexpectedly with code " +
                                    res.getErrorCode(),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
					setState(ST_T141_FAILED_CLEANUP);
					pushEvent(new Event(EV_T141_FAILED_CLEANUP));
				}
			}

            return retCode;
        }
        else
        {
            error(this, "t141_start: Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_start Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }

    /**
     * Runs the inherited hyper check for test 141 and returns false on every path. C_SUCCESS
     * returns to ready and pushes the start event, so the test reruns in the same process call.
     * C_FAIL stores HYPER with ESCALATE and pushes nothing, and C_INTERNAL_ERROR only redirects;
     * an outcome matching no case does nothing.
     */
    private boolean t141_testHyper(int eventNum)
    {
        boolean retCode = false;

        if(eventNum == EV_T141_TEST_HYPER)
        {
            switch(testHyper(m_pb, "141"))
            {
                case C_SUCCESS: //Retest with TestMO
                    // Example: ABORT 2000, then hyper success, then PASS on the rerun chains to
                    // the 142 table within one process call.
                    setState(ST_T141_READY);
                    pushEvent(new Event(EV_T141_START));
                    break;

                case C_FAIL: //Report as validation alarm
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    break;

                case C_INTERNAL_ERROR: //MO failed to return data
                    m_pb.redirect("5");
                    break;
            }

            return retCode;
        }
        else
        {
            error(this, "t141_testHyper : Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_testHyper Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }
    
    /**
     * Reached from any FAIL branch; runs the inherited cleanup and returns false, so no next table
     * is set.
     */
    private boolean t141_failedCleanup(int eventNum)
    {
    	debug(this, "Entered t141_failedCleanup");
        boolean retCode = false;

        // Compared with the state constant, which equals the event code 409 pushed by the FAIL
        // branches.
        if(eventNum == ST_T141_FAILED_CLEANUP)
        {
        	cleanup();
        	
        	return retCode;
        }
        else
        {
            error(this, "t141_failedCleanup : Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_failedCleanup Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }
    
    /**
     * Cleans up, sets a StateTableDS1T142 built from this table as the next table, and returns
     * true; other events record 25203 and redirect.
     */
    private boolean t141_passedCleanup(int eventNum)
    {
    	debug(this, "Entered t141_passedCleanup");
        boolean retCode = false;


        if(eventNum == ST_T141_PASSED_CLEANUP)
        {
        	cleanup();

        	debug(this, "t141_passedCleanup passed - moving on to the next test");
        	setNextStateTable(new StateTableDS1T142(this));
            retCode = true;

            return retCode;
        }
        else
        {
            error(this, "t141_passedCleanup Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_passedCleanup Event = " + eventNum);
            m_pb.redirect("5");
        }

        return retCode;
    }
}
