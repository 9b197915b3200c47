/*
 * Runs diagnostic test 139 on a DS1 trunk with an event-queue state machine that has only a start
 * state and a hyper-test state. `process` pops events and dispatches them on the current state.
 * PASS hands over to `StateTableDS1T140`. ABORT "2000" runs the hyper test and retries, and FAIL
 * picks a stored result from the error code. There is no cleanup state, and no handler catches
 * exceptions, so errors from the test run propagate out of `process`.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

import java.util.Vector;

public class StateTableDS1T139 extends StateTableDS1
{

    /**
     * Compared with the state in `process` and with the event number in `t139_testHyper`, so
     * sharing 200 does not clash.
     */
    private static final int ST_T139_TEST_HYPER = 200;
    private static final int EV_T139_TEST_HYPER = 200;

    /**
     * Queues the start event so the first `process` call runs test 139.
     */
    public StateTableDS1T139(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);
        setState(StateTableDS1.ST_T139_READY);
        pushEvent(new Event(StateTableDS1.EV_T139_START));
    }

    /**
     * Continues a chain from the previous table; `src` must be a `StateTableDS1` for the cast to
     * succeed.
     */
    public StateTableDS1T139(StateTable src)
    {
        super((StateTableDS1) src);
        setState(StateTableDS1.ST_T139_READY);
        pushEvent(new Event(StateTableDS1.EV_T139_START));
    }

    @Override
    public boolean process(ProgressBase pb)
    {
        m_pb = pb;
        boolean retCode = false;

        debug(this, "process entered");
        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(false);

        while ((m_event = popEvent()) != null)
        {
            int eventNum = m_event.getEventNum();
            debug(this, "CurrState: " + getState() + " Event: " + eventNum);

            switch (getState())
            {
                case StateTableDS1.ST_T139_READY:  retCode = t139_start(eventNum);
                    break;
                case StateTableDS1T139.ST_T139_TEST_HYPER: retCode = t139_testHyper(eventNum);
                    break;
                // An unknown state records 25201 and redirects but only breaks. The loop keeps
                // popping, and each remaining event lands here again because the state does not
                // change.
                default:
                    error(this, "UNHANDLED STATE T139!!!: " + getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr().setLastErrorData("State Table T139 State = " + getState());
                    m_pb.redirect("5");
                    break;
            }

            // True means `StateTableDS1T140` is already set, so no further events are taken.
            if (retCode)
            {
                break;
            }
        }

        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);
        return retCode;
    }

    private boolean t139_start(int eventNum)
    {
        boolean retCode = false;

        if (eventNum == StateTableDS1.EV_T139_START)
        {
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST") + "139...");

            DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();
            TestResultData res = null;

            // "DS1IMM" selects "4262"; every other board code selects "4255".
            if (trunk.getBoardCode().equals("DS1IMM"))
                res = runTest("4262", "139");
            else
                res = runTest("4255", "139");

            // No result gives 25200 with no error data.
            if (res == null)
            {
                error(this, "t139_start: Test MO failed to return data!");
                getSessMgr().setLastError(25200);
                m_pb.redirect("5");
                return retCode;
            }

            // A result other than PASS, ABORT or FAIL stores nothing and queues nothing, ending
            // processing with false.
            if (res.getResult().equals("PASS"))
            {
                debug(this, "t139_start passed");
                StateTable next = new com.jaltatia.si.aiw.trunks.StateTableDS1T140(this);
                setNextStateTable(next);
                retCode = true;
            }
            else if (res.getResult().equals("ABORT"))
            {
                if (res.getErrorCode().equals("2000"))
                {
                    debug(this, "t139_start failed with ABORT 2000");
                    setState(StateTableDS1T139.ST_T139_TEST_HYPER);
                    pushEvent(new Event(StateTableDS1T139.EV_T139_TEST_HYPER));
                }
                else
                {
                    debug(this, "t139_start failed with ABORT");
                    storeResult("Test 139 aborted unexpectedly with code " + res.getErrorCode(),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                }
            }
            else if (res.getResult().equals("FAIL"))
            {
                // FAIL is split by exact error code: an empty code and codes "1794" and "1795"
                // each map to their own pair of string keys. Every other code is escalated with
                // the code in the text.
                if (res.getErrorCode().equals(""))
                {
                    debug(this, "t139_start failed with no error code");
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagPrompt.BLUEALARM"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.BLUEALARM"));
                }
                else if (res.getErrorCode().equals("1794"))
                {
                    debug(this, "t139_start failed with error code of 1794");
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.LINELOOPBACK"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.TESTING"));
                }
                else if (res.getErrorCode().equals("1795"))
                {
                    debug(this, "t139_start failed with error code of 1795");
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PAYLOADLOOPBACK"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.TESTING"));
                }
                else
                {
                    error(this, "t139_start failed with error code: " + res.getErrorCode());
                    storeResult("Test 139 Failed. Error code: " + res.getErrorCode(),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                }

            }
        }
        else
        {
            error(this, "t139_start: Unhandled event: " + eventNum + " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t139_start Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }

        return retCode;
    }

    private boolean t139_testHyper(int eventNum)
    {
        Vector resultsVector = new Vector();
        boolean retCode = false;
        int rc = 0;

        // On success the start state is restored and its event queued, so 139 reruns in the same
        // loop; this can cycle for as long as the test keeps aborting with "2000" and the hyper
        // test keeps succeeding.
        if (eventNum == StateTableDS1T139.EV_T139_TEST_HYPER)
        {
            switch (testHyper(m_pb, "139"))
            {
                case StateTableDS1.C_SUCCESS:
                    // Rerun this test
                    setState(StateTableDS1.ST_T139_READY);
                    pushEvent(new Event(StateTableDS1.EV_T139_START));
                    break;
                // Unlike 143 and 145, a failed hyper test only stores the escalation result. No
                // cleanup follows, and nothing is queued, so processing ends.
                case StateTableDS1.C_FAIL:
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    break;
                // Redirects with no error code recorded; a return value matching no case falls
                // through and returns false with nothing queued.
                case StateTableDS1.C_INTERNAL_ERROR:
                    m_pb.redirect("5");
                    return retCode;
            }
        }
        else
        {
            error(this, "t139_testHyper: Unhandled event: " + eventNum + " for state: "
                    + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t139_testHyper Event = " + eventNum);
            m_pb.redirect("5");
            return retCode;
        }
        return retCode;
    }
}
