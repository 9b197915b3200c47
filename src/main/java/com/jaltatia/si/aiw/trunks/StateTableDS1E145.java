/*
 * Runs diagnostic test 145 on a DS1 trunk using the same event-queue state machine as the other
 * DS1 tables. `process` pops events and dispatches them by current state to a start, a hyper-test
 * or a cleanup handler. Each handler chains to the next step by setting a state and pushing its
 * event. A PASS result hands over to `StateTableDS1T146`, and an ABORT with "2000" runs the hyper
 * test and retries 145 if it succeeds. FAIL records a result and then cleans up.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

public class StateTableDS1E145 extends StateTableDS1
{
    /**
     * State ids and event ids are compared in different places, so sharing 800 and 801 is
     * harmless.
     */
    private static final int ST_T145_TEST_HYPER = 800;
    private static final int ST_T145_FAILED_CLEANUP = 801;
    private static final int EV_T145_TEST_HYPER = 800;
    private static final int EV_T145_FAILED_CLEANUP = 801;
    /**
     * Filled from `getSessMgr()` on each `process` call.
     */
    private SessionManager sessMgr;
    protected String location;

    /**
     * The start event is queued at construction, so the first `process` call runs test 145.
     */
    public StateTableDS1E145(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);
        setState(StateTableDS1.ST_T145_READY);
        pushEvent(new Event(StateTableDS1.EV_T145_START));
    }

    /**
     * Takes over from the previous table in the chain; a `src` that is not a `StateTableDS1` fails
     * the cast.
     */
    public StateTableDS1E145(StateTable src)
    {
        super((StateTableDS1)src);
        setState(StateTableDS1.ST_T145_READY);
        pushEvent(new Event(StateTableDS1.EV_T145_START));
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

        // Events pushed by a handler are popped on later passes of this same loop, so one call can
        // run start, hyper test and retry in sequence.
        while ((m_event = popEvent()) != null)
        {
            int eventNum = m_event.getEventNum();
            debug(this, "CurrState: " + getState() + " Event: " + eventNum);

            switch (getState())
            {
                case StateTableDS1.ST_T145_READY:  retCode = t145_start(eventNum);
                    break;
                case StateTableDS1E145.ST_T145_TEST_HYPER: retCode = t145_testHyper(eventNum);
                    break;
                case StateTableDS1E145.ST_T145_FAILED_CLEANUP: retCode = t145_failedCleanup(eventNum);
                    break;
                // An unknown state records 25201, redirects with "5" and returns without consuming
                // the rest of the queue.
                default:
                    error(this, "UNHANDLED STATE T145!!!: " + getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr().setLastErrorData("State Table T145 State = " + getState());
                    m_pb.redirect("5");
                    return retCode;
            }

            // Stop as soon as a handler reports a next table.
            if (retCode)
            {
                return retCode;
            }
        }

        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);
        return retCode;
    }

    private boolean t145_start(int eventNum)
    {
        boolean retCode = false;

        if (eventNum == StateTableDS1.EV_T145_START)
        {
            try {
                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "145..");
                DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();
                trunk.setCannedTestResults("145", "FAIL", "2000");
                TestResultData res = null;

                // "DS1IMM" boards use "4262" and all others use "4255"; a null board code ends in
                // the catch as 25202.
                if (trunk.getBoardCode().equals("DS1IMM"))
                    res = runTest("4262", "145");
                else
                    res = runTest("4255", "145");

                // 25200 is recorded without error data when no result comes back.
                if (res == null)
                {
                    error(this, "t145_start: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
                    m_pb.redirect("5");
                    return retCode;
                }

                if (res != null)
                {
                    debug(this, "Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() +
                            " result: " + res.getResult() + " error Code: " + res.getErrorCode());
                }

                // Exact string matches. A result outside PASS, ABORT and FAIL leaves state and
                // queue unchanged, so `process` returns false.
                if (res.getResult().equals("PASS"))
                {
                    debug(this, "t145_start passed");
                    // Hands over to test 146; the true return makes `process` stop and report the
                    // switch.
                    StateTable next = new com.jaltatia.si.aiw.trunks.StateTableDS1T146(this);
                    setNextStateTable(next);
                    retCode = true;
                }
                else if (res.getResult().equals("ABORT")) {
                    if (res.getErrorCode().equals("2000")) {
                        debug(this, "t145_start failed with ABORT 2000");
                        setState(StateTableDS1E145.ST_T145_TEST_HYPER);
                        pushEvent(new Event(StateTableDS1E145.EV_T145_TEST_HYPER));
                    }
                    else {
                        debug(this, "t145_start failed with ABORT");
                        storeResult("Test 145 aborted unexpectedly with code " + res.getErrorCode(),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    }
                }
                else if (res.getResult().equals("FAIL"))
                {
                    // FAIL stores the 145 failure result, then queues cleanup.
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.145FAIL"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.NIU"));
                    setState(StateTableDS1E145.ST_T145_FAILED_CLEANUP);
                    pushEvent(new Event(StateTableDS1E145.EV_T145_FAILED_CLEANUP));
                }
            } catch (Exception e) {
                error(this, "t145_start: TestMO exception: " + e.getMessage());
                getSessMgr().setLastError(25202);
                getSessMgr().setLastErrorData("Exception = " + e.getMessage());
                m_pb.redirect("5");
                return retCode;
            }
        }
        else
        {
            // An event that does not match this state is recorded as 25203.
            error(this, "t145_start: Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t145_start Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }
        return retCode;
    }

    /**
     * On success, state is set back to ready and the start event is queued, so 145 runs again in
     * the same loop. This can repeat while the test keeps aborting with "2000" and the hyper test
     * keeps succeeding.
     */
    private boolean t145_testHyper(int eventNum) {
        boolean retCode = false;
        DS1TrunkDescription trunk = null;

        if (eventNum == StateTableDS1E145.EV_T145_TEST_HYPER) {
            switch (testHyper(m_pb, "145")) {
                case StateTableDS1.C_SUCCESS:
                    // Rerun this test
                    setState(StateTableDS1.ST_T145_READY);
                    pushEvent(new Event(StateTableDS1.EV_T145_START));
                    break;
                case StateTableDS1.C_FAIL:
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    setState(StateTableDS1E145.ST_T145_FAILED_CLEANUP);
                    pushEvent(new Event(StateTableDS1E145.EV_T145_FAILED_CLEANUP));
                    break;
                // Internal error redirects without recording an error code; an unmatched return
                // value queues nothing.
                case StateTableDS1.C_INTERNAL_ERROR:
                    m_pb.redirect("5");
                    return retCode;
            }
        }
        else
        {
            error(this, "t145_testHyper : Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t145_testHyper Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }
        return retCode;
    }

    /**
     * Terminal step: it prints the cleanup text and calls `cleanup()`, pushing no event, so the
     * loop drains and `process` returns false.
     */
    private boolean t145_failedCleanup(int eventNum)
    {
        boolean retCode = false;

        if (eventNum == StateTableDS1E145.EV_T145_FAILED_CLEANUP)
        {
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
            cleanup();
        }
        else
        {
            error(this, "t145_failedCleanup : Unhandled event: " + eventNum + " for state: "
                    + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t145_failedCleanup Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }
        return retCode;
    }
}
