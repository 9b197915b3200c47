/*
 * Runs diagnostic test 139 on a DS1 trunk and, on a pass, hands control to the test 140 table.
 * process pops queued events and passes each to the handler for the current state. On ABORT 2000
 * the table runs a hyper check, which restarts the test when no hyper is found. Every FAIL, and
 * every other abort, only stores a diagnosis matched to the error code, with no retry or cleanup
 * step.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

import java.util.Vector;

public class StateTableDS1E139 extends StateTableDS1 
{

    // hyper states
	private static final int ST_T139_TEST_HYPER = 200;

	// hyper events
	private static final int EV_T139_TEST_HYPER = 200;	

    public StateTableDS1E139(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);
        // Starting ready with the start event queued makes the first process call run test 139.
        setState(ST_T139_READY);
        pushEvent(new Event(EV_T139_START));
    }

    public StateTableDS1E139(StateTable src) 
    {
		super((StateTableDS1) src);
        setState(ST_T139_READY);
        pushEvent(new Event(EV_T139_START));
    }

    public boolean process(ProgressBase pb)
    {
		boolean retCode = false;
		int eventNum;
		
		m_pb = pb;

		debug(this,"process entered");

        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(false);
        // Each handler queues at most one event, so the loop ends when a handler queues nothing or
        // returns true.
        while ((m_event = popEvent()) != null)
		{
			eventNum = m_event.getEventNum();
			debug(this,"CurrState: " + getState() + " Event: " + eventNum);
				
				switch (getState())
				{
					case ST_T139_READY:
						retCode = t139_start(eventNum);
						break;
						
					// hyper processing
					case ST_T139_TEST_HYPER:
						retCode = t139_testHyper(eventNum);
						break;

					default:
						error(this,"UNHANDLED STATE T139!!!: " + getState());
						getSessMgr().setLastError(25201);
						getSessMgr().setLastErrorData("State Table T139 State = " + getState()); 
						m_pb.redirect("5");
					}

					// A true return means the test 140 table was set, so no further events are
					// handled here.
					if (retCode == true)
					{
						break;
					}
				}
        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);

		return retCode;
    } 
    
    
     /*
      * STEP 1
      * Run Test MO 139
      */
      
    private boolean t139_start(int eventNum)
    {
    	// Run Test MO 139 and report the failure, if any
		boolean retCode = false;
		if (eventNum == EV_T139_START)
		{
			m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "139...");
			DS1TrunkDescription trunk = null;
			
			trunk = (DS1TrunkDescription)getTrunkDesc();
			// The canned result for this run is PASS with an empty code.
			trunk.setCannedTestResults("139", "PASS", "");
			
			// Run test 139
    		TestResultData res = null;
    		// A board code of "DS1IMM" selects "4262" as the first runTest argument; any other
    		// board uses "4255".
    		if(trunk.getBoardCode().equals("DS1IMM"))
    		{
    			res = runTest("4262","139");
    		}
    		else
    		{
    			res = runTest("4255", "139");
    		}

			if (res == null)
			{
				error(this, "t139_start: Test MO failed to return data!");
				getSessMgr().setLastError(25200);
				m_pb.redirect("5");
				return retCode;
			}

			if(res.getResult().equals("PASS"))
			{
				debug(this,"t139_start passed");
				// Passing builds the test 140 table from this one, and the true return ends
				// process.
				StateTable next = new StateTableDS1E140(this);        // Test 139 is done, carry on with next test.
				setNextStateTable(next);
				retCode = true;
			}
			else if(res.getResult().equals("ABORT"))
			{
				// Only ABORT 2000 leads to the hyper check; the state and event constants share
				// the value 200.
				if(res.getErrorCode().equals("2000"))
				{
					debug(this,"t139_start failed with ABORT 2000");
					setState(EV_T139_TEST_HYPER);
					pushEvent(new Event(EV_T139_TEST_HYPER));
				}
				else
				{
					// Any other abort stores an escalation result and queues nothing, so
					// processing ends.
					debug(this,"t139_start failed with ABORT");
					storeResult("Test 139 aborted unexpectedly with code " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
				}		
			}				
			else if (res.getResult().equals("FAIL"))
			{
				// An empty FAIL code is reported with the blue alarm prompt and result.
				if(res.getErrorCode().equals(""))
				{
					debug(this,"t139_start failed with no error code");
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagPrompt.BLUEALARM"), getSessMgr().getStringFactory().get("Trunk.DiagResult.BLUEALARM"));                              									
				}		
				else if(res.getErrorCode().equals("1794"))
				{
					// Codes 1794 and 1795 report line and payload loopback respectively.
					debug(this,"t139_start failed with error code of 1794");
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.LINELOOPBACK"), getSessMgr().getStringFactory().get("Trunk.DiagResult.TESTING"));
				}

				else if(res.getErrorCode().equals("1795"))
				{											
					debug(this,"t139_start failed with error code of 1795");
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PAYLOADLOOPBACK"), getSessMgr().getStringFactory().get("Trunk.DiagResult.TESTING"));
				}
				else
				{
					// Every other FAIL code is logged and escalated.
					error(this, "t139_start failed with error code: " + res.getErrorCode());
					storeResult("Test 139 Failed. Error code: " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
				}
			}
		}
		else
		{
			error(this, "t139_start: Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData("t139_start Event = " + eventNum); 
			m_pb.redirect("5");
		}
		
		return retCode;
    }
    
     /*
      * Hyper processing
      */      
     private boolean t139_testHyper(int eventNum)
     {
		Vector pendingEvents = new Vector();
		boolean retCode = false;
		int rc = 0;

		if (eventNum == EV_T139_TEST_HYPER)
		{
			// C_SUCCESS reruns test 139 from the ready state, C_FAIL stores the hyper result and
			// stops, and C_INTERNAL_ERROR redirects.
			switch (testHyper(m_pb, "139"))
			{
				case C_SUCCESS:		// No hyper -- initiate next step
					setState(ST_T139_READY);
					pushEvent(new Event(EV_T139_START));
					break;
									
				case C_FAIL:		// Hyper found -- generate error message
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
					break;
					
				case C_INTERNAL_ERROR:		// MO error -- redirect away
					m_pb.redirect("5");
			}
		}
		else
		{
			error(this, "t139_testHyper: Unhandled event: " + eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData("t139_testHyper Event = " + eventNum); 
			m_pb.redirect("5");
		}
		return retCode;
	 }
}
