/*
 * Runs diagnostic test 140 on a DS1 trunk as an event-driven state machine and, on PASS, hands
 * control to the table for test 141. process pops each pending event and passes it to the handler
 * for the current state. That handler either sets a new state and pushes its event, or sets the
 * next table and returns true to end the loop. ABORT with code 2000 goes through a hyper check
 * that can push the start event again, while FAIL stores an alarm result and moves to failed
 * cleanup. Error paths set a last-error code on the session manager and redirect the progress
 * base.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

public class StateTableDS1E140 extends StateTableDS1
{
	//State codes
    private static final int ST_T140_TEST_HYPER            = 302;
    /**
     * Each state code has the same number as the event code that drives it, for example 308 for
     * the passed-cleanup state and its event; the ready state and the start event are inherited.
     */
    private static final int ST_T140_PASSED_CLEANUP        = 308;
    private static final int ST_T140_FAILED_CLEANUP        = 309;

    //Event codes
    private static final int EV_T140_TEST_HYPER            = 302;
    private static final int EV_T140_PASSED_CLEANUP        = 308;
    private static final int EV_T140_FAILED_CLEANUP        = 309;

    private SessionManager	sessMgr;

    protected String 		location;

    /*
     * Constructor for first StateTable in a chain, use Start state: 2
     */
    public StateTableDS1E140(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);

        // The table starts in the ready state with a start event pending, so the first process
        // call goes to t140_start and runs the test.
        setState(ST_T140_READY);
        pushEvent(new Event(EV_T140_START)); //Start state
    }

    /*
     * Overloaded Constructor
     * Start state: 2
     */
    public StateTableDS1E140(StateTable src)
    {
        // Used when an earlier table in the chain hands over; src must be a StateTableDS1 or the
        // cast throws ClassCastException.
        super((StateTableDS1)src);
        setState(ST_T140_READY);
        pushEvent(new Event(EV_T140_START)); //Start state
    }

    @Override
    public boolean process(ProgressBase pb)
    {
        m_pb = pb;
        // Stays false unless a handler finishes the table; the trunk's verbose output is off while
        // events are handled and is switched back on before the return.
        boolean retCode = false;

        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(false);
        
        sessMgr = getSessMgr();
        DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();

        // One call can run several steps because handlers push follow-up events: ABORT 2000 pushes
        // 302, a successful hyper check pushes the start event, and the test reruns before process
        // returns.
        while((m_event = popEvent()) != null)
        {
            int eventNum = m_event.getEventNum();
            debug(this, "CurrState: " + getState() + " Event: " + eventNum );

            //Process according to state codes
            switch(getState())
            {
                case ST_T140_READY:
                    retCode = t140_start(eventNum);
                    break;

                case ST_T140_TEST_HYPER:
                    retCode = t140_testHyper(eventNum);
                    break;

                case ST_T140_PASSED_CLEANUP:
                    retCode = t140_passedCleanup(eventNum);
                    break;

                case ST_T140_FAILED_CLEANUP:
                    retCode = t140_failedCleanup(eventNum);
                    break;

                // An unknown state records error 25201 with the state in the error data, then
                // redirects; retCode stays false, so the loop goes on with any events still
                // pending.
                default:
                    error(this, "UNHANDLED STATE T140!!!: " +
                                 getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr().setLastErrorData("State Table T140 State = " + getState());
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
     * Accepts only EV_T140_START and returns true only on PASS, after the next table is set; any
     * other event records 25203 and redirects.
     */
    private boolean t140_start(int eventNum)
    {
        boolean retCode = false;
        TestResultData res = null;
        DS1TrunkDescription trunk = null;

        if(eventNum == EV_T140_START)
        {
            trunk = (DS1TrunkDescription)getTrunkDesc();
            trunk.setCannedTestResults("140",     // Test number
                                       "PASS",    // Result
                                       "");       // Error code
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "140..");
            // Board code DS1IMM selects 4262 as the first runTest argument and any other code
            // selects 4255; a null board code would throw NullPointerException.
            if( trunk.getBoardCode().equals("DS1IMM")){
            	res = runTest("4262", "140");
            }else{
            	res = runTest("4255", "140");
            }
			
            // When no data comes back, records error 25200 and redirects with nothing pushed, so
            // process returns false.
            if (res == null)
            {
                error(this, "t140_start: Test MO failed to return data!");
                getSessMgr().setLastError(25200);
                m_pb.redirect("5");
                 
                return retCode;
            }

            // Results are matched exactly; a value other than PASS, ABORT or FAIL matches no
            // branch, and the method returns false with nothing pushed.
            if (res.getResult().equals("PASS"))
            {
                debug(this, "t140_start passed");
                // The 141 table is built from this one and starts in its own ready state;
                // returning true stops this process loop.
                StateTable next = new StateTableDS1E141(this);
                setNextStateTable ( next );
            	retCode = true;

                return retCode;
            }
            else if(res.getResult().equals("ABORT"))
            {
                if(res.getErrorCode().equals("2000"))
                {
                    debug(this, "t140_start failed with ABORT 2000");
                    // Moves to the hyper state, which is 302 like its event, and pushes that event
                    // so the next pass of the loop runs t140_testHyper.
                    setState(EV_T140_TEST_HYPER);
                    pushEvent(new Event(EV_T140_TEST_HYPER));
                }
                else
                {
                    debug(this, "t140_start failed with ABORT");
                    // Other abort codes only store an ESCALATE result; the state stays ready and
                    // nothing is pushed, so process returns false once no events are left.
                    storeResult("Test 140 aborted unexpectedly with code " +
                                    res.getErrorCode(),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                }
            }
            // FAIL case
           	else if(res.getResult().equals("FAIL"))
			{
				// An empty error code stores the REDALARM and E1LOSSOFRAME keys, while any other
				// code stores MULTIFRAME and MULALARM; both then push failed cleanup.
				if (res.getErrorCode().equals(""))
				{
                	debug(this, "t140_start failed with no error code");
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.REDALARM"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.E1LOSSOFRAME"));
					setState(ST_T140_FAILED_CLEANUP);
					pushEvent(new Event(EV_T140_FAILED_CLEANUP));
				}
				
				else
				{
                	debug(this, "t140_start failed with error code: " + res.getErrorCode());
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.MULTIFRAME"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.MULALARM"));
					setState(ST_T140_FAILED_CLEANUP);
					pushEvent(new Event(EV_T140_FAILED_CLEANUP));
				}
			}

            return retCode;
        }
        else
        {
            error(this, "t140_start: Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t140_start Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }

    /**
     * Runs the inherited hyper check for test 140 and returns false on every path. C_SUCCESS
     * returns to ready and pushes the start event, so the test reruns in the same process call.
     * C_FAIL stores HYPER with ESCALATE and pushes nothing, and C_INTERNAL_ERROR only redirects;
     * an outcome matching no case does nothing.
     */
    private boolean t140_testHyper(int eventNum)
    {
        boolean retCode = false;

        if(eventNum == EV_T140_TEST_HYPER)
        {
            switch(testHyper(m_pb, "140"))
            {
                case C_SUCCESS: //Retest with TestMO
                	setState(ST_T140_READY);
                    pushEvent(new Event(EV_T140_START));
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
            error(this, "t140_testHyper : Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t140_testHyper Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }

    /**
     * Runs the inherited cleanup after a stored FAIL and returns false, so no next table is set
     * and process ends with false.
     */
    private boolean t140_failedCleanup(int eventNum)
    {
        boolean retCode = false;

        if(eventNum == EV_T140_FAILED_CLEANUP)
        {
        	cleanup();
        	
        	return retCode;
        }
        else
        {
            error(this, "t140_failedCleanup : Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t140_failedCleanup Event = " + eventNum);
            m_pb.redirect("5");

            return retCode;
        }
    }
    
    /**
     * Cleans up, sets a StateTableDS1T141 built from this table as the next table, and returns
     * true; any other event records 25203 and redirects.
     */
    private boolean t140_passedCleanup(int eventNum)
    {
        boolean retCode = false;


        if(eventNum == EV_T140_PASSED_CLEANUP)
        {
        	cleanup();

            setNextStateTable(new StateTableDS1T141(this));
            retCode = true;
        }
        else
        {
            error(this, "t140_passedCleanup Unhandled event: " +
                         eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t140_passedCleanup Event = " + eventNum);
            m_pb.redirect("5");
        }

        return retCode;
    }
}
