/*
 * Runs DS1 diagnostic test 145's follow-up, test 146, with the same queue-and-state loop but only
 * three states. The test goes to the same target chosen by board code. An ABORT 2000 goes through
 * testHyper and retries. A FAIL resets the board twice, waits 20 and reruns the test once more. A
 * PASS, on the first run or the retest, stores a success result, and for ISDN-PRI T1 or E1 trunks
 * also sets the signaling-group status table as next and returns true.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

/**
 * State table for DS1 test 146.
 */

public class StateTableDS1T146 extends StateTableDS1 {

	 /**
	  * State and event numbers share the values 900 and 901. So pushing Event(ST_T146_TEST_HYPER)
	  * still matches EV_T146_TEST_HYPER in t146_testHyper, and likewise for cleanup.
	  */
	 private static final int ST_T146_TEST_HYPER = 900;
	 private static final int ST_T146_FAILED_CLEANUP = 901;
	 private static final int EV_T146_TEST_HYPER = 900;
	 private static final int EV_T146_FAILED_CLEANUP = 901;

	 private SessionManager sessMgr;

    protected String location;

    public StateTableDS1T146(ProgressBase pBase, TrunkDescription trunkDesc) {
        super(pBase,  trunkDesc);
        setState(ST_T146_READY);
        this.pushEvent(new Event(EV_T146_START));
    }

    /**
     * Test 145's PASS path builds this table from itself. The table restarts at READY with a START
     * event queued, so the next process call runs test 146.
     */
    public StateTableDS1T146(StateTable _src) {
        super((StateTableDS1)_src);
        setState(ST_T146_READY);
        this.pushEvent(new Event(EV_T146_START));
    }

    @Override
    public boolean process(ProgressBase pb){

    	m_pb = pb;

        int eventNum;

        boolean retCode = false;

        debug(this, "process entered");

    	sessMgr = getSessMgr();

        DS1TrunkDescription trunkDesc =
                  (DS1TrunkDescription)getTrunkDesc();

        /*
         * Check the event type before processing it.
         */
        while ( (m_event = this.popEvent()) != null ) {
           // Events pushed by a handler are handled by this same loop, until the queue is empty or
           // a handler returns true.
           eventNum = m_event.getEventNum();

           debug(this,"CurrState: " + getState() + " Event: " + eventNum);

           switch(getState()){
                case ST_T146_READY: {
                	retCode = t146_start(eventNum);
                	break;
                }

                case ST_T146_TEST_HYPER: {
                    retCode = t146_testHyper(eventNum);
                	break;
                }

                case ST_T146_FAILED_CLEANUP:
                	retCode = t146_failedCleanup(eventNum);
                	break;

                 // An unknown state is error 25201 and returns at once without draining the queue.
                 default:
                     error(this,"UNHANDLED STATE T146!!!: " + getState());
                     getSessMgr().setLastError (25201);
                     getSessMgr().setLastErrorData("State Table T146 State = " + getState());
                     m_pb.redirect("5");
                     return retCode;
              }//end switch
              // True only when a PASS on an ISDN-PRI trunk set the signaling table as next.
              if (retCode) return retCode;
        }//end while
        return retCode;
    }


    /**
     * state machine start
     *
     * @param eventNum event
     * @return true if the next state table was set
     */
    private boolean t146_start(int eventNum){
    	boolean retCode = false;
    	if ( eventNum == EV_T146_START) {
    		try {
        		m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "146..");
        		DS1TrunkDescription trunkDesc = (DS1TrunkDescription)getTrunkDesc();
        		TestResultData res = null;
        		// The target is 4262 for a DS1IMM board and 4255 otherwise, the same choice test
        		// 145 makes.
        		if (trunkDesc.getBoardCode().equals(new String("DS1IMM"))) {
        	    	res = runTest("4262", "146");
        	    }
        	    else {
        	        res = runTest("4255", "146");
        	    }
            	// A null result is error 25200. The early return bypasses the catch blocks.
            	if (res == null) {
    	            error(this, "t146_start: Test MO failed to return data!");
    	            getSessMgr().setLastError(25200);
    	            m_pb.redirect("5");
    	            return retCode;
            	}

            	if (res != null) {
            		debug(this, "Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() +
            					" result: " + res.getResult() + " error Code: " + res.getErrorCode());
            	}
            	if (res.getResult().equals("PASS")) {
            		debug(this, "t146_start passed");
            		// Only usage types exactly equal to ISDN-PRI T1 or ISDN-PRI E1 continue to the
            		// signaling check. equals is case-sensitive, so any other text ends the run
            		// here.
            		if (trunkDesc.getUsageType().equals("ISDN-PRI T1") || trunkDesc.getUsageType().equals("ISDN-PRI E1")){
            			StateTable   nextStateTable = null;
                    	nextStateTable = new StateTableDS1TSignal(this);
                    	setNextStateTable(nextStateTable);
                    	retCode = true;
            		}
                		// Stored on every PASS, whether or not a next table was set. For other
                		// trunk types retCode stays false and nothing more is queued.
                		storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.SUCCESS"),getSessMgr().getStringFactory().get("Trunk.DiagResult.CONTINUE"));
            	}// pass
            	else if (res.getResult().equals("ABORT")) {
            		// Only ABORT 2000 goes through testHyper. Any other ABORT is logged, queues
            		// nothing, and leaves the machine in READY.
            		if (res.getErrorCode().equals("2000")) {
            			debug(this,"t146_start failed with ABORT 2000");
            			setState(ST_T146_TEST_HYPER);
                    	pushEvent(new Event(ST_T146_TEST_HYPER));
            		}
            		else {
                		debug(this,"t146_start failed with ABORT");
            		}
            	}
            	else if (res.getResult().equals("FAIL")) {
            		boolean status;
                    try {
                    	m_pb.output(getSessMgr().getStringFactory().
                                    get("Trunk.DiagOutput.RESETBOARD1"));
                        // Two resets back to back, then a pause of 20 (the message reports
                        // seconds) before one final run of test 146.
                        reset();
                        m_pb.output(getSessMgr().getStringFactory().
                                    get("Trunk.DiagOutput.RESETBOARDAGAIN"));
                        reset();
                        m_pb.output(getSessMgr().getStringFactory().
                                    get("Trunk.DiagOutput.WAITINGFOR") + "20" +
                                    getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));

                        m_pb.sleep(20);

                        m_pb.output(getSessMgr().getStringFactory().
                                    get("Trunk.DiagOutput.RUNTEST") + "146 one last time..");

                        TestResultData res1 = null;

                        if (trunkDesc.getBoardCode().equals(new String("DS1IMM"))) {
                	    	res1 = runTest("4262", "146");
        				}
        				else {
        				    res1 = runTest("4255", "146");
        				}

                        // A null retest result throws here and lands in the catch below with error
                        // 25205. A PASS on the retest stores the SUCCESS result, as on the first run.
                        if (res1.getResult().equals("PASS")) {
                        	debug(this, "t146_start passed");
                    		if (trunkDesc.getUsageType().equals("ISDN-PRI T1") || trunkDesc.getUsageType().equals("ISDN-PRI E1")){
                    			StateTable   nextStateTable = null;
                            	nextStateTable = new StateTableDS1TSignal(this);
                            	setNextStateTable(nextStateTable);
                            	retCode = true;
                    		}
                    		storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.SUCCESS"),getSessMgr().getStringFactory().get("Trunk.DiagResult.CONTINUE"));
                        }// pass
                        else if (res1.getResult().equals("FAIL")) {
                        	storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.BOARDFAIL2"),
                        				getSessMgr().getStringFactory().get("Trunk.DiagResult.BOARDREPLACE"));
                        }// fail
                        // Returns from inside the try, so the statement after the catch is reached
                        // only when an exception was thrown.
                        return retCode;
                    }// try
                    catch (Exception ee) {
                        error(this, "BusyoutBoard exception: " + ee.getMessage());
                        // Exceptions from the resets, the wait or the retest are error 25205, not
                        // the outer 25202.
                        getSessMgr().setLastError(25205);
                        getSessMgr().setLastErrorData("Exception = " + ee.getMessage());
                        m_pb.redirect("5");
                        status = false;
                    }
            		// status is assigned only in the catch, so this always returns false.
            		return status;
            	}
    		}// try
	        catch (Exception ee) {
	            error(this, "t146_start: TestMO exception: " + ee.getMessage());
    			getSessMgr().setLastError (25202);
        		getSessMgr().setLastErrorData("Exception = " + ee.getMessage());
        		m_pb.redirect("5");
            	retCode = false;
             }
     	}
    	else {
    		// An unexpected event in READY is error 25203.
    		error(this, "t146_start: Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("t146_start Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	return retCode;
     }//t146_start

    private boolean t146_testHyper(int eventNum){
    	boolean retCode = false;
		DS1TrunkDescription trunkDesc = null;
    	if ( eventNum == EV_T146_TEST_HYPER) {
        	// Success reruns test 146 from READY. Failure stores an escalation result and goes to
        	// cleanup, and an internal error only redirects to page 5.
        	switch (testHyper(m_pb, "146")) {
        		case C_SUCCESS:
        			setState(ST_T146_READY);
                	pushEvent(new Event(EV_T146_START));
            		break;
        		case C_FAIL: // failed to fix, escalate
            		storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
        						getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
            		setState(ST_T146_FAILED_CLEANUP);
                	pushEvent(new Event(ST_T146_FAILED_CLEANUP));
            		break;
        		case C_INTERNAL_ERROR:
            		m_pb.redirect("5");
                	retCode = false;
            		break;
        	}
		}
    	else {
    		error(this, "t146_testHyper : Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("t146_testHyper Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	return retCode;
    }  // t146_test_hyper

    private boolean t146_failedCleanup(int eventNum){
    	boolean retCode = false;
    	if ( eventNum == EV_T146_FAILED_CLEANUP) {
    		// End point after an escalation result. It runs cleanup() and queues no event, so the
    		// loop stops in this state.
    		m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
        	cleanup();
    	}
    	else {
    		error(this, "t146_failedCleanup : Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("t146_failedCleanup Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	return retCode;
     }  // t146_failedCleanup


}
