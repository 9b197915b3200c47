/*
 * Runs DS1 diagnostic test 145 as an event-driven state machine. Each process call pops queued
 * events and hands each one to the handler for the current state. A handler moves the machine on
 * by setting a new state and pushing the event that state accepts, so one call can run a chain of
 * steps. A PASS hands control to a new test-146 table. An ABORT 2000 runs testHyper and retries,
 * and a FAIL busies out the board, asks a yes/no question about the 700A, then runs loopback and
 * measurements. Every stored diagnosis leads to the cleanup state, and errors set a numbered last
 * error and redirect to page "5".
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;

import java.util.Vector;

/**
 * State table for DS1 test 145.
 */

public class StateTableDS1T145 extends StateTableDS1 {

	 /**
	  * State numbers 800 to 805 and event numbers 800 to 805 (there is no event 804) share values.
	  * So transitions that push a state constant as the event, such as Event(ST_T145_TEST_HYPER) =
	  * 800, still pass the handler's check against EV_T145_TEST_HYPER = 800.
	  */
	 private static final int ST_T145_TEST_HYPER = 800;
	 private static final int ST_T145_FAILED_CLEANUP = 801;
	 private static final int ST_T145_TEST_MEAS = 802;
	 private static final int ST_T145_W_4_700A_INPUT = 803;
     private static final int ST_T145_W_4_LOOPBACK_INPUT = 804;
     private static final int ST_T145_LOOPBACK = 805;
     private static final int EV_T145_TEST_HYPER = 800;
     private static final int EV_T145_FAILED_CLEANUP = 801;
	 private static final int EV_T145_TEST_MEAS = 802;
     private static final int EV_T145_700A_INPUT = 803;
     private static final int EV_T145_LOOPBACK = 805;

	 private SessionManager sessMgr;

    protected String location;

    /**
     * Starts in ST_T145_READY with EV_T145_START already queued, so the first process call runs
     * test 145 straight away.
     */
    public StateTableDS1T145(ProgressBase pBase, TrunkDescription trunkDesc) {
        super(pBase,  trunkDesc);
        setState(ST_T145_READY);
        this.pushEvent(new Event(EV_T145_START));
    }

    /**
     * Continues from an existing table, which must be a StateTableDS1 or the cast throws
     * ClassCastException. The new table restarts at READY with a fresh START event queued.
     */
    public StateTableDS1T145(StateTable _src) {
        super((StateTableDS1)_src);
        setState(ST_T145_READY);
        this.pushEvent(new Event(EV_T145_START));
    }

    @Override
    public boolean process(ProgressBase pb){

    	// Handlers use m_pb for output and redirects, so it must be set before the loop dispatches
    	// any event.
    	m_pb = pb;

        int eventNum;

        boolean retCode = false;

        debug(this, "process entered");

        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(false); // to stop excessive debug output

    	sessMgr = getSessMgr();

        DS1TrunkDescription trunkDesc =
                  (DS1TrunkDescription)getTrunkDesc();

        /*
         * Check the event type before processing it.
         */
        while ( (m_event = this.popEvent()) != null ) {
           // Drains the event queue. Events pushed by a handler are picked up by this same loop,
           // so transitions chain within one call until the queue is empty or a handler returns
           // true.
           eventNum = m_event.getEventNum();

           debug(this,"CurrState: " + getState() + " Event: " + eventNum);

           // Dispatch is by current state, not by event. Each handler checks that the event is the
           // one its state expects and otherwise reports error 25203.
           switch(getState()){
                case ST_T145_READY: {
                	retCode = t145_start(eventNum);
                	break;
                }

                case ST_T145_TEST_HYPER: {
                    retCode = t145_testHyper(eventNum);
                	break;
                }

                case ST_T145_FAILED_CLEANUP:
                	retCode = t145_failedCleanup(eventNum);
                	break;

                case ST_T145_TEST_MEAS:{
                	retCode = t145_testMeas(eventNum,trunkDesc);
                	break;
                    }

                case ST_T145_W_4_700A_INPUT:{
                        retCode = t145_get_700a_input(eventNum);
                        break;
                    }

                case ST_T145_W_4_LOOPBACK_INPUT:{
                    retCode = t145_analyze_700a_input(eventNum,trunkDesc);
                    break;
                }

                case ST_T145_LOOPBACK:{
                    retCode = t145_loopback(eventNum,trunkDesc);
                    break;
                }

                 // An unknown state is error 25201 and returns at once, leaving any remaining
                 // queued events unprocessed.
                 default:
                     error(this,"UNHANDLED STATE T145!!!: " + getState());
                     getSessMgr().setLastError (25201);
                     getSessMgr().setLastErrorData("State Table T145 State = " + getState());
                     m_pb.redirect("5");
                     return retCode;
              }//end switch
              // True means a next state table was set, which only the PASS path of t145_start
              // does, so the loop stops there and process returns true.
              if (retCode) return retCode;
        }//end while
        ((DS1TrunkDescription)getTrunkDesc()).setVerbose(true);
        return retCode;
    }

    /**
     * state machine start
     *
     * @param eventNum event
     * @return true if the next state table was set
     */

    private boolean t145_start(int eventNum){
    	boolean retCode = false;
    	// READY accepts only EV_T145_START; any other event falls to the 25203 branch below.
    	if ( eventNum == EV_T145_START) {
	    	try {
    		    m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "145..");
    		    DS1TrunkDescription trunkDesc = (DS1TrunkDescription)getTrunkDesc();
    		    TestResultData res = null;
    		    // A DS1IMM board code sends the test to 4262, and any other code sends it to 4255.
    		    // A null board code throws here and lands in the outer catch as error 25202.
    		    if (trunkDesc.getBoardCode().equals(new String("DS1IMM"))) {
    		    	res = runTest("4262", "145");
    		    }
    		    else {
    		        res = runTest("4255", "145");
    		    }
                // A null test result is error 25200. This early return bypasses the catch blocks
                // and leaves retCode false.
                if (res == null) {
                    error(this, "t145_start: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
                    m_pb.redirect("5");
                    return retCode;
                }

                if (res != null) {
                	debug(this, "Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() +
                				" result: " + res.getResult() + " error Code: " + res.getErrorCode());
                }
                // PASS moves straight on to test 146, built from this table. Returning true makes
                // process stop and report that a next table was set.
                if (res.getResult().equals("PASS")) {
                	debug(this, "t145_start passed");
                    StateTable nextStateTable = null;
                    nextStateTable = new StateTableDS1T146(this);
                    setNextStateTable(nextStateTable);
                    retCode = true;
                }// pass
                else if (res.getResult().equals("ABORT")) {
                    // Only ABORT with error code 2000 is retried through testHyper. Any other
                    // ABORT is just logged and queues no event, so the machine stays in READY and
                    // process returns false.
                    if (res.getErrorCode().equals("2000")) {
                       debug(this,"t145_start failed with ABORT 2000");
                       setState(ST_T145_TEST_HYPER);
                       pushEvent(new Event(ST_T145_TEST_HYPER));
                    }
                    else {
                       debug(this,"t145_start failed with ABORT");
                    }
               }
               else if (res.getResult().equals("FAIL")) {
                   // FAIL busies out the board before the manual 700A check. Only a passed busyout
                   // marks the board busied and queues the event that shows the prompt.
                   try {
                        BusyoutReleaseData res1 = getTrunkDesc().busyoutBoard();
                        if (res1.isPassed()) {
                        	debug(this, "busyoutBoard passed");
                        	setState(ST_T145_W_4_700A_INPUT);
                        	pushEvent(new Event(EV_T145_700A_INPUT));
                        	setBoardBusied(true);
                        }
                        else if (res1.getResult().equals("ABORT")) {
                            if (res1.getErrorCode().equals("1039")) {
                                debug(this,"t145_busyBoard abort 1039");
                            }
                        }
                    }
                    catch (Exception ee) {
                        // Busyout exceptions are error 25205, distinct from the 25202 used below
                        // for exceptions from running the test itself.
                        error(this, "BusyoutBoard exception: " + ee.getMessage());
            			getSessMgr().setLastError (25205);
                		getSessMgr().setLastErrorData("Exception = " + ee.getMessage());
                		m_pb.redirect("5");
                    	retCode = false;
                    }
                }
            }
        	catch (Exception ee) {
	            error(this, "t145_start: TestMO exception: " + ee.getMessage());
    			getSessMgr().setLastError (25202);
        		getSessMgr().setLastErrorData("Exception = " + ee.getMessage());
        		m_pb.redirect("5");
            	retCode = false;
             }
    	}
    	else {
    		// An unexpected event in READY is error 25203, the code every handler in these tables
    		// uses for an event its state does not accept.
    		error(this, "t145_start: Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("t145_start Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	return retCode;
     }//t145_start

    private boolean t145_testHyper(int eventNum){
    	boolean retCode = false;
		DS1TrunkDescription trunkDesc = null;
    	if ( eventNum == EV_T145_TEST_HYPER) {
        	// testHyper's outcome picks the path. Success returns to READY and reruns test 145
        	// from the start. Failure stores an escalation result and goes to cleanup, and an
        	// internal error only redirects to page 5.
        	switch (testHyper(m_pb, "145")) {
        		case C_SUCCESS:
        			setState(ST_T145_READY);
                	pushEvent(new Event(EV_T145_START));
            		break;
        		case C_FAIL: // failed to fix, escalate
            		storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
        						getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
            		setState(ST_T145_FAILED_CLEANUP);
                	pushEvent(new Event(EV_T145_FAILED_CLEANUP));
            		break;
        		case C_INTERNAL_ERROR:
            		m_pb.redirect("5");
                	retCode = false;
            		break;
        	}
		}
    	else {
    		error(this, "t145_testHyper : Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("t145_testHyper Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	// False on every path, so process keeps draining the queue after this handler.
    	return retCode;
    }  // t145_test_hyper

    private boolean t145_failedCleanup(int eventNum){
    	boolean retCode = false;
    	if ( eventNum == EV_T145_FAILED_CLEANUP) {
    		// End point for every stored diagnosis. It runs cleanup() and queues no event, so the
    		// loop ends with the table still in this state.
    		m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
        	cleanup();
    	}
    	else {
    		error(this, "t145_failedCleanup : Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("t145_failedCleanup Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	return retCode;
     }  // t145_failedCleanup


    /**
     * Asks the user whether the 700A is properly installed.
     */
    private boolean t145_get_700a_input(int eventNum){
       	boolean retCode = false;
    	if ( eventNum == EV_T145_700A_INPUT) {
        	String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.700A");
	 			// The prompt carries one image name, 700Apic.jpg, passed to the yes/no DiagInput
	 			// with the question text.
	 			Vector image = new Vector();
	 			String imagename = "700Apic.jpg";
	 			image.addElement(imagename);
	 			// yes/no prompt
	 			DiagInput input = new DiagInput(prompt, DiagInput.INPUT_YES_NO,image);
	 			setDiagInput(input);
	 		    // The state is set before StoreStateTable and the redirect to page 1. This way the
	 		    // next event handled goes to t145_analyze_700a_input, which accepts only
	 		    // EV_INPUT_READY.
	 		    setState(ST_T145_W_4_LOOPBACK_INPUT);
	 		    StoreStateTable();
	 		    m_pb.redirect("1");
	      	// No event is queued here, so the loop ends once the queue is empty and the machine
	      	// waits in W_4_LOOPBACK_INPUT for the answer.
	      	retCode = false;
    	}
    	else {
    		error(this, "t145_get_700a_input : Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError (25203);
    		getSessMgr().setLastErrorData("t145_get_700a_input Event = " + eventNum);
    		m_pb.redirect("5");
        	retCode = false;
    	}
    	return retCode;
     }  // t145_get_700a_input

    /**
     * Analyzes the user's answer whether the 700A is properly installed.
     */
    private boolean t145_analyze_700a_input(int eventNum, DS1TrunkDescription trunkDesc){
        boolean retCode = false;
        // The user's answer comes in as an EV_INPUT_READY event whose getYesNoValue() holds the
        // choice.
        if (eventNum == EV_INPUT_READY) {
            try {
                debug(this,"Got YesNo value 1: " + m_event.getYesNoValue());
                // No stores a result and goes to cleanup. Yes moves on to the loopback run through
                // the pushed event, whose value 805 equals EV_T145_LOOPBACK.
                if (m_event.getYesNoValue() == false) { // not installed properly
                    storeResult(getSessMgr().getStringFactory().
                            get("Trunk.DiagResult.NO700A"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.BITERRORS"));

                    setState(ST_T145_FAILED_CLEANUP);
                    pushEvent(new Event(ST_T145_FAILED_CLEANUP));
                }
                else{
                    debug(this, "700A properly installed , go to LOOPBACK state.");
                    setState(ST_T145_LOOPBACK);
                    pushEvent(new Event(ST_T145_LOOPBACK));
                }
            }
            catch (Exception ee) {
                // Any exception while reading the answer is reported as error 25202, the same code
                // used for test-run exceptions.
                error(this, "t145_analyze_700a_input: TestMO exception: " + ee.getMessage());
                getSessMgr().setLastError (25202);
                getSessMgr().setLastErrorData("Exception = " + ee.getMessage());
                m_pb.redirect("5");
                retCode = false;
             }

        }
        else {
            error(this, "t145_analyze_700a_input : Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError (25203);
            getSessMgr().setLastErrorData("t145_analyze_700a_input Event = " + eventNum);
            m_pb.redirect("5");
            retCode = false;
        }
        return retCode;
     }  // t145_analyze_700a_input

    /**
     * Runs the loopback test.
     * @return true if the next state table was set
     */
    private boolean t145_loopback(int eventNum, DS1TrunkDescription trunkDesc){
        debug(this, "Entered t145_loopback");
        boolean retCode = false;
        if (eventNum == EV_T145_LOOPBACK) {
                // A successful loopback runs the measurements next. A failed one stores a result
                // and goes to cleanup, and an internal error only redirects.
                switch (loopback(m_pb)) {
                    case C_SUCCESS:
                        setState(ST_T145_TEST_MEAS);
                        pushEvent(new Event(EV_T145_TEST_MEAS));
                        break;

                    case C_FAIL:
                        storeResult(getSessMgr().getStringFactory().
                                    get("Trunk.DiagResult.MISFRAME"),
                                    getSessMgr().getStringFactory().get("Trunk.DiagResult.FIX"));

                        setState(ST_T145_FAILED_CLEANUP);
                        pushEvent(new Event(ST_T145_FAILED_CLEANUP));
                        break;

                    case C_INTERNAL_ERROR:
                        m_pb.redirect("5");
                        retCode = false;
                        break;
                }
        }
        else {
             error(this, "t145_loopback : Unhandled event: " + eventNum + " for state: " + getState());
             getSessMgr().setLastError (25203);
             getSessMgr().setLastErrorData("t145_loopback Event = " + eventNum);
             m_pb.redirect("5");
             retCode = false;
        }
        // False on every path, so process keeps draining the queue after this handler.
        return retCode;
    }

    /**
     * Runs the measurements test.
     * @return true if the next state table was set
     */
    private boolean t145_testMeas(int eventNum, DS1TrunkDescription trunkDesc){
         boolean retCode = false;
    	 if ( eventNum == EV_T145_TEST_MEAS) {
    		 debug(this, "t145_testMeas entered");
    		 // Both outcomes of testMeasurements store a diagnosis and end in cleanup; they differ
    		 // only in the two result texts. An internal error stores nothing and only redirects.
    		 switch (testMeasurements(m_pb)) {
    		 	case C_SUCCESS:
    		 		storeResult(getSessMgr().getStringFactory().
			        		get("Trunk.DiagResult.NEEDPHOENIX"),
        			getSessMgr().getStringFactory().get("Trunk.DiagResult.FIX"));
    		 		setState(ST_T145_FAILED_CLEANUP);
    		 		pushEvent(new Event(ST_T145_FAILED_CLEANUP));
    		 		break;
    		 	case C_FAIL:
    		 		storeResult(getSessMgr().getStringFactory().
			        		get("Trunk.DiagResult.BITERRORS3"),
        			getSessMgr().getStringFactory().get("Trunk.DiagResult.BITCAUSE"));
    		 		setState(ST_T145_FAILED_CLEANUP);
    		 		pushEvent(new Event(ST_T145_FAILED_CLEANUP));
    		 		break;
    		 	case C_INTERNAL_ERROR:
    		 		m_pb.redirect("5");
            		retCode = false;
    		 		break;
    		 }
         }
    	 else {
     		error(this, "t145_testMeas : Unhandled event: " + eventNum + " for state: " + getState());
 			getSessMgr().setLastError (25203);
     		getSessMgr().setLastErrorData("t145_testMeas Event = " + eventNum);
     		m_pb.redirect("5");
         	retCode = false;
    	 }
         return retCode;
    }   // t145_test_meas

}
