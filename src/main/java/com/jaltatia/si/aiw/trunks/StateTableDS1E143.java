/*
 * Runs diagnostic test 143 on a DS1 trunk as an event-driven state machine. The constructors set
 * the ready state and queue the start event, and `process` then pops queued events and passes each
 * to the handler for the current state. Handlers move the machine by setting a state and pushing
 * that state's event, which the same `process` loop consumes. A PASS result hands control to a
 * `StateTableDS1E144` through `setNextStateTable`. An ABORT with code "2000" detours through a
 * hyper test that reruns 143 on success, and a FAIL result records a result and then cleans up.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

public class StateTableDS1E143 extends StateTableDS1
{
    /**
     * State ids are compared with `getState()` and event ids with event numbers, so 600 and 601
     * appearing in both pairs do not collide.
     */
    private static final int ST_T143_TEST_HYPER = 600;
    private static final int ST_T143_FAILED_CLEANUP = 601;
    private static final int EV_T143_TEST_HYPER = 600;
    private static final int EV_T143_FAILED_CLEANUP = 601;
    /**
     * Reassigned from `getSessMgr()` at each `process` call; the handlers call `getSessMgr()`
     * themselves.
     */
    private SessionManager sessMgr;
    protected String location;

    /**
     * Queuing the start event here lets the first `process` call run the test straight away.
     */
    public StateTableDS1E143(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);
        setState(StateTableDS1.ST_T143_READY);
        pushEvent(new Event(StateTableDS1.EV_T143_START));
    }

    /**
     * Continues a chain of tables from the previous one; `src` must be a `StateTableDS1`, or the
     * cast throws `ClassCastException`.
     */
    public StateTableDS1E143(StateTable src)
    {
        super((StateTableDS1)src);
        setState(StateTableDS1.ST_T143_READY);
        pushEvent(new Event(StateTableDS1.EV_T143_START));
    }

    @Override
    public boolean process(ProgressBase pb)
    {
        m_pb = pb;
        boolean retCode = false;

        debug(this, "process entered");
        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(false);

        sessMgr = getSessMgr();
        DS1TrunkDescription trunk = ((DS1TrunkDescription) getTrunkDesc());

        // A handler that pushes an event keeps this loop going. For example, ABORT "2000" pushes
        // EV_T143_TEST_HYPER, which is popped on the next pass and routed to `t143_testHyper`.
        while ((m_event = popEvent()) != null)
        {
            int eventNum = m_event.getEventNum();
            debug(this, "CurrState: " + getState() + " Event: " + eventNum);

            switch (getState())
            {
                case StateTableDS1.ST_T143_READY:  retCode = t143_start(eventNum);
                    break;
                case StateTableDS1E143.ST_T143_TEST_HYPER: retCode = t143_testHyper(eventNum);
                    break;
                case StateTableDS1E143.ST_T143_FAILED_CLEANUP: retCode = t143_failedCleanup(eventNum);
                    break;
                // An unknown state records error 25201 with the state in the data, redirects with
                // "5", and returns at once, leaving any queued events unprocessed.
                default:
                    error(this, "UNHANDLED STATE T143!!!: " + getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr().setLastErrorData("State Table T143 State = " + getState());
                    m_pb.redirect("5");
                    return retCode;
            }

            // True means the next table is already set, so the loop stops and the caller can
            // switch to it.
            if (retCode)
            {
                return retCode;
            }
        }

        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);
        return retCode;
    }

    private boolean t143_start(int eventNum)
    {
        boolean retCode = false;

        if (eventNum == StateTableDS1.EV_T143_START)
        {
            try {
                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "143..");
                DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
                trunk.setCannedTestResults("143", "PASS", "2000");
                TestResultData res = null;

                // Board code "DS1IMM" runs with "4262" and any other board with "4255". A null
                // board code throws inside the try and ends as error 25202.
                if (trunk.getBoardCode().equals("DS1IMM"))
                    res = runTest("4262", "143");
                else
                    res = runTest("4255", "143");

                // A missing result records 25200 but sets no error data.
                if (res == null)
                {
                    error(this, "t143_start: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
                    m_pb.redirect("5");
                    return retCode;
                }

                if (res != null)
                {
                    debug(this, "Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() +
                            " result: " + res.getResult() + " error Code: " + res.getErrorCode());
                }

                // Results are matched exactly. Anything other than PASS, ABORT or FAIL stores
                // nothing and queues nothing, so `process` ends with false.
                if (res.getResult().equals("PASS"))
                {
                    debug(this, "t143_start passed");
                    // The next table is built from this one, and returning true ends this table's
                    // `process` loop.
                    StateTable next = new com.jaltatia.si.aiw.trunks.StateTableDS1E144(this);
                    setNextStateTable(next);
                    retCode = true;
                }
                else if (res.getResult().equals("ABORT"))
                {
                    if (res.getErrorCode().equals("2000"))
                    {
                        debug(this, "t143_start failed with ABORT 2000");
                        setState(StateTableDS1E143.ST_T143_TEST_HYPER);
                        pushEvent(new Event(StateTableDS1E143.EV_T143_TEST_HYPER));
                    }
                    else
                    {
                        debug(this, "t143_start failed with ABORT");
                        // No event is queued here, so processing stops after the escalation result
                        // is stored.
                        storeResult("Test 143 aborted unexpectedly with code " + res.getErrorCode(),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    }

                }
                else if (res.getResult().equals("FAIL"))
                {
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.143FAIL"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.NIU"));
                    // FAIL stores its result first, then queues cleanup for the same `process`
                    // loop.
                    setState(StateTableDS1E143.ST_T143_FAILED_CLEANUP);
                    pushEvent(new Event(StateTableDS1E143.EV_T143_FAILED_CLEANUP));
                }
            } catch (Exception e) {
                error(this, "t143_start: TestMO exception: " + e.getMessage());
                getSessMgr().setLastError(25202);
                getSessMgr().setLastErrorData("Exception = " + e.getMessage());
                m_pb.redirect("5");
                return retCode;
            }
        }
        else
        {
            // Every handler reports an event that does not match its state as 25203, with the
            // event number in the data.
            error(this, "t143_start: Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t143_start Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }
        return retCode;
    }

    /**
     * On success, the hyper test returns the machine to the ready state and queues the start
     * event. Test 143 can therefore cycle start, hyper, start for as long as it keeps aborting
     * with "2000" and the hyper test keeps succeeding.
     */
    private boolean t143_testHyper(int eventNum)
    {
        boolean retCode = false;
        DS1TrunkDescription trunk = null;

        debug(this, "Entered t138_testHyper");

        if (eventNum == StateTableDS1E143.EV_T143_TEST_HYPER)
        {
            switch (testHyper(m_pb, "143"))
            {
                case StateTableDS1.C_SUCCESS:
                    // Rerun this test
                    setState(StateTableDS1.ST_T143_READY);
                    pushEvent(new Event(StateTableDS1.EV_T143_START));
                    break;
                case StateTableDS1.C_FAIL:
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    setState(StateTableDS1E143.ST_T143_FAILED_CLEANUP);
                    pushEvent(new Event(StateTableDS1E143.EV_T143_FAILED_CLEANUP));
                    break;
                // An internal error only redirects; no error code is recorded here. A return value
                // matching no case queues nothing and so ends processing.
                case StateTableDS1.C_INTERNAL_ERROR:
                    m_pb.redirect("5");
                    return retCode;
            }
        }
        else
        {
            error(this, "t143_testHyper : Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t143_testHyper Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }
        return retCode;
    }

    /**
     * Ends the flow: it prints the cleanup message and calls `cleanup()` without queuing an event,
     * so `process` drains and returns false.
     */
    private boolean t143_failedCleanup(int eventNum)
    {
        boolean retCode = false;

        if (eventNum == StateTableDS1E143.EV_T143_FAILED_CLEANUP)
        {
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
            cleanup();
        }
        else
        {
            error(this, "t143_failedCleanup : Unhandled event: " + eventNum + " for state: "
                    + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t143_failedCleanup Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }
        return retCode;
    }
}
