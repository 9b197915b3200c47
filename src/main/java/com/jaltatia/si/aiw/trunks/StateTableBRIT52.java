package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

/**
 * StateTableBRIT52 class.
 */
public class StateTableBRIT52 extends StateTableBRI
{
    /**
     * Seconds slept before each retry; with five tries a failing trunk waits 240 seconds in all.
     */
    private final static int WAIT_SECS = 60;
    /**
     * The fifth FAIL or ABORT 2100 result, counted together in testCnt, stores the replace-media
     * result instead of retrying.
     */
    private final static int MAX_TRIES = 5;
    /**
     * Class Contructor
     * @param pBase 	 	ProgressBase object
     * @param trunk 	TrunkDescription object
     */
    public StateTableBRIT52(ProgressBase pBase, TrunkDescription trunk)
    {
	super(pBase, trunk);
	// Set the initial State
	setState(ST_T52_READY);
	// Queued so the first process call starts test 52 without outside input.
	pushEvent(new Event(EV_T52_START));
	return;

    }
    /**
     * Class Contructor
     * @param sTable 	 	StateTableBRI object
     */
    public StateTableBRIT52(StateTable sTable)
    {   
    // Throws ClassCastException unless sTable is a StateTableBRI; testCnt still starts at zero.
    super((StateTableBRI)sTable);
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
	
	// Retries push their event from inside t52_start, so this loop runs every attempt in one call
	// and ends once the queue is empty or an error redirects.
	while((m_event = popEvent()) != null)
	{
	    eventNum = m_event.getEventNum();
	    debug(this, "CurrState: " + getState() + " Event: " + eventNum);

	    switch(getState())
	    {
	    case ST_T52_READY : // Test 52 
			retCode = t52_start(eventNum);
			if(retCode == true)
			{
			    return(retCode);
			}
			break;
	    
		// Only ST_T52_READY is handled; events still queued are not processed after this return.
		default:
			// Bad state - we blew it
			error (this, "UNHANDLED STATE T52!!!: " + getState());
			// DCMO error : State Table T52 State =
			getSessMgr().setLastError(25201);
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
	TestResultData res = null;
	boolean retCode = false;
	BRITrunkDescription trunk = null;
    		
    if(eventNum == EV_T52_START)
	{
			try
			    {
				m_pb.output (getSessMgr().getStringFactory().get("Trunk.DiagOutput.T52"));
				// We know the description is for a BRI trunk
				trunk = (BRITrunkDescription)getTrunkDesc();

				// Set the canned test results for test #52 and ABORT and error code = 2100
				trunk.setCannedTestResults("52", "ABORT", "2100");
				// Board codes not listed here set error 25200 without running the test.
				if( trunk.getBoardCode().equals("MM720") ) 
				{
					res = runTest("4253", "52");
				}
				else if( trunk.getBoardCode().equals("MM722") )
				{
					res = runTest("4266", "52");
				}
				else if( trunk.getBoardCode().equals("2BRIIM") )
				{
					res = runTest("4275", "52");
				}
				else 
				{	// Unknown or invalid board code in trunk
				    error(this,"t52_start: Unknown board code type!");
					getSessMgr().setLastError(25200);
					m_pb.redirect("5");

				    return(retCode);
				}
				if(res == null)
				{	// Return data not correct, abort;
				    error(this, "t52_start: Test MO failed to return data!");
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
				// PASS stores a result with no per-port check; a result other than PASS, ABORT or
				// FAIL stores nothing and queues no retry.
				if (res.getResult().equals("PASS") == true)
				{
				    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.BRI"),
				    			getSessMgr().getStringFactory().get("Trunk.DiagResult.CONTINUEDIAG"));
				}
				else if (res.getResult().equals("ABORT") == true)
				{
				    if(res.getErrorCode().equals("2100"))
				    {
					// Here's where an ABORT will come back
					debug(this,"t52_start failed with ABORT 2100");
					if(++testCnt == MAX_TRIES)
					{
					    	storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOCONBRI"), 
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
						// The wait happens before the event is queued, and the state stays ready
						// so the next pop runs the test again.
						m_pb.sleep(WAIT_SECS);
						setState(ST_T52_READY);
						pushEvent(new Event(EV_T52_START));
					}
				    }
				    else
				    {
				    	// ABORT with error code other than 2100
				    	debug(this,"t52_start failed with ABORT");
				    	// Other abort codes are not retried and do not count toward MAX_TRIES.
				    	storeResult("Test 52 aborted with code " + res.getErrorCode(), getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
				    }
				    
				}
				else if (res.getResult().equals("FAIL") == true)
				{
				    debug(this,"t52_start failed");
				    if(++testCnt == MAX_TRIES)
				    {
					storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOCONBRI"), 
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
				// Catches anything thrown above, including a failed cast or a null result field.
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
