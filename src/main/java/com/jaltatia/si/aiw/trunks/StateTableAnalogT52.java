package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

import java.util.Iterator;
import java.util.Vector;

/**
 * StateTableAnalogT52 class.
 */
public class StateTableAnalogT52 extends StateTableAnalog
{
    /**
     * Seconds slept before each retry, also shown in the waiting message; four retries add up to
     * 240 seconds.
     */
    private final static int WAIT_SECS = 60;
    /**
     * ABORT 2100 and FAIL results add to the same testCnt; the fifth one stores the replace-media
     * result instead of retrying.
     */
    private final static int MAX_TRIES = 5;

    /**
     * Class Contructor
     * @param pBase 	 	ProgressBase object
     * @param trunk 	TrunkDescription object
     */
    public StateTableAnalogT52(ProgressBase pBase, TrunkDescription trunk)
    {
	super(pBase, trunk);
	// Set the initial State
	setState(ST_T52_READY);
	// Queuing the start event lets the first process call run test 52 with no outside input.
	pushEvent(new Event(EV_T52_START));
	return;

    }
    /**
     * Class Contructor
     * @param sTable 	 	StateTableAnalog object
     */
    public StateTableAnalogT52(StateTable sTable)
    {   
    // Throws ClassCastException unless sTable is a StateTableAnalog.
    super((StateTableAnalog)sTable);
    // Set the initial State
    setState(ST_T52_READY);
    pushEvent(new Event(EV_T52_START));
    return;

    }

    /* (non-Javadoc)
     * @see com.jaltatia.si.aiw.trunks.StateTable#process(com.jaltatia.si.aiw.infrastructure.ProgressBase)
     */
    public boolean process(ProgressBase pb)
    {
	m_pb = pb;
	boolean retCode = false;
	int eventNum = 0;
	
	// Retries push their event from inside t52_start, so one call here runs every attempt in turn;
	// a trunk that keeps failing runs the test five times before the queue empties.
	while((m_event = popEvent()) != null)
	{
	    eventNum = m_event.getEventNum();
	    debug(this, "CurrState: " + getState() + " Event: " + eventNum);

	    switch(getState())
	    {
		// State 0 is the only state, and t52_start always returns false, so this loop ends only
		// when the queue is empty.
		case ST_T52_READY : // Test 52 
		    retCode = t52_start(eventNum);
		    if(retCode == true)
		    {
		    	return(retCode);
		    }
		    break;  
		// Any other state records error 25201 and returns without processing events still queued.
		default:
			// Bad state - we blew it
			error (this, "UNHANDLED STATE T52!!!: " + getState());
			getSessMgr().setLastError(25201);
			// DCMO error : State Table T52 State = 
			getSessMgr().setLastErrorData("State Table T52 State = " + getState());
			m_pb.redirect("5");
			return(retCode);
		}
		
	}
	return(retCode);
    }
    /**
     * t52_start sends Test MO to DCM.
     * @param eventNum      event to process
     * @return boolean      always false
     */
    private boolean t52_start(int eventNum)
    {
	TrunkStatus trunkStatus = null;
	PortStatus pS = null;
	TestResultData res = null;
	boolean retCode = false;
	AnalogTrunkDescription trunk = null;
    Vector v = null;
    Iterator it = null;
    String allTrunkStatus = "YES" ;
    		
    if(eventNum == EV_T52_START)
	{
			try
			    {
				m_pb.output (getSessMgr().getStringFactory().get("Trunk.DiagOutput.T52"));
				// We know the description is for an analog trunk
				trunk = (AnalogTrunkDescription)getTrunkDesc();

				// Set the canned test results for test #52 and ABORT and error code = 2100
				trunk.setCannedTestResults("52", "ABORT", "2100");
				// Each board code picks its own first argument to runTest; an unmatched code sets
				// error 25200 and ends without storing a result.
				if( trunk.getBoardCode().equals("MM711"))
				{
					res = runTest("4252", "52");
				}
				else if( trunk.getBoardCode().equals("MM714"))
				{
				    res = runTest("4265", "52");
				}
				else if( trunk.getBoardCode().equals("1T2LIM") ||
					 	trunk.getBoardCode().equals("1T2LIM"))
				{
				    res = runTest("4264", "52");
				}
				else if( trunk.getBoardCode().equals("4T2LIM" ) ||
					 trunk.getBoardCode().equals("4T2LIM" ) ||
					 trunk.getBoardCode().equals("1T2LIM" ))
				{
					res = runTest("4273", "52");
				}
				else 
				{	// Unknown or invalid board code in trunk
				    error(this,"t52_start: Unknown board code type!");
				    // DCMO error : Unknown or invalid board code
					getSessMgr().setLastError(25200);
					m_pb.redirect("5");
				    return(retCode);
				}
				if(res == null)
				{	// Return data not correct, abort;
				    error(this, "t52_start: Test MO failed to return data!");
				    // DCMO error: No result data returned for board code type 
					getSessMgr().setLastError(25200);
					m_pb.redirect("5");
				    return(retCode); 
				}
				if(res.getResult().equals("PASS") != true)
				{
				    // If it wasn't good, send some debugging info.
				    debug(this, "Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() + " result: " +res.getResult() + " error Code: " +
					  res.getErrorCode());
				}
				// A result other than PASS, ABORT or FAIL stores nothing and queues no retry.
				if (res.getResult().equals("PASS") == true)
				{
					// If test succeeds then check the service state of each port on the trunk.
					trunkStatus = trunk.getStatus();
					v = trunkStatus.getPortStatusVector();
					for (it = v.iterator(); it.hasNext();) 
					{
					    pS = (PortStatus)it.next();

					    debug(this,"Service state of this trunk is: " + pS.getServiceState());
					    // Every port that is not "in-service" is reported.
					    if(!pS.getServiceState().matches("^in-service.*$"))
					    {
					    	storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.ANALOGPORTID") + pS.getPortID() + " is " +
					    			pS.getServiceState(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ANALOGDISC"));
					    	allTrunkStatus = "e";
					    }
					}
					// Stays "YES" when the port vector is empty, so a trunk with no ports is
					// reported as passing.
					if(allTrunkStatus.equals("YES"))
					{
						storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.ANALOG"),
						    		getSessMgr().getStringFactory().get("Trunk.DiagResult.CONTINUEDIAG"));
					}
					else
					{
				    		storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.ANALOGWITHTRUNKSTAT"), getSessMgr().getStringFactory().get("Trunk.DiagResult.ANALOGPROB"));
					}
				}
				else if (res.getResult().equals("ABORT") == true)
				{
				    if(res.getErrorCode().equals("2100"))
				    {
					// Here's where an ABORT will come back
					debug(this,"t52_start failed with ABORT 2100");
					// testCnt is never reset here, so earlier FAIL results count toward this limit
					// too.
					if(++testCnt == MAX_TRIES)
					{
					    	storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOCONANA"), 
					    			getSessMgr().getStringFactory().get("Trunk.DiagResult.MEDIAREPLACE"));
					}
					else
					{
						// DCMO info:  Retrying test MO
					    	m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RETRYTEST"));
						// "Waiting for * seconds  
						m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + 
				    						WAIT_SECS + 
				    					    getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITSECS"));
						// The wait happens before the event is queued; state stays 0 so process
						// calls this method again.
						m_pb.sleep(WAIT_SECS);
						setState(ST_T52_READY);
						pushEvent(new Event(EV_T52_START));
					}
				    }
				    else
				    {
				    	// ABORT with error code other than 2100
				    	debug(this,"t52_start failed with ABORT");
				    	// Other abort codes are not retried and leave testCnt unchanged.
				    	storeResult("Test 52 aborted with code " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
				    }    	   
				}
				else if (res.getResult().equals("FAIL") == true)
				{
				    debug(this,"t52_start failed");
				    if(++testCnt == MAX_TRIES)
				    {
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOCONANA"), 
								getSessMgr().getStringFactory().get("Trunk.DiagResult.MEDIAREPLACE"));
				    }
				    else
				    {
					m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RETRYTEST"));
					// "Waiting for * seconds  
					m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + 
	    						WAIT_SECS + 
	    					    getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITSECS"));
					m_pb.sleep(WAIT_SECS);
					setState(ST_T52_READY);
					pushEvent(new Event(EV_T52_START));
				    }
				}  
			    }
			    catch(Exception e)
			    {
				// Any exception above, including a failed cast or a null field, ends the test with
				// error 25202 and no stored result.
				error(this, "t52_start: TestMO exception: " + e.getMessage());
				// DCMO error: TestMO Exception
				getSessMgr().setLastError(25202);
				// DCMO error : Exception = 
				getSessMgr().setLastErrorData("Exception = " + e.getMessage());
				m_pb.redirect("5");
				return(retCode);
			    }
	}
	else
	{
		// Bad event for this state
		error(this, "t152_start : Unhandled event: " + eventNum + " for state: " + getState());
		// DCMO error : Unhandled Event T52
		getSessMgr().setLastError(25203);
		// DCMO error : t52_start Event = 
		getSessMgr().setLastErrorData("t52_start Event = " + eventNum);
		m_pb.redirect("5");
	}
		return(retCode);   
    }
}
