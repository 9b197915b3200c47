/*
 * Runs DS1 diagnostic test 144 as an event-driven state machine. The constructors put the table in
 * state 5 and queue the start event, then process pops queued events and dispatches on the current
 * state to one handler per step. Handlers run the test through runTest, read sync-source and
 * clock-source settings from the gateway interfaces, and move on by setting the next state and
 * pushing its matching event, so each state constant equals its event constant. Steps that need
 * the technician store the table, set a yes/no prompt and redirect to page "1". A pass hands
 * control to StateTableDS1T145, while diagnosed failures store a result and end in the failed
 * cleanup.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

import java.util.Vector;

/**
 * State Table for DS1 Diagnostic Test Sequence T144
 */
public class StateTableDS1T144 extends StateTableDS1
{
    /**
     * Sync source last read through SyncSourceManager for this trunk's card location. t144_start
     * writes it, and t144_testPrimary writes it again and passes it back as the value being
     * replaced by "Primary". It stays null until the first read.
     */
    String syncSource = null;

    // state vectors
    private static final int ST_T144_TEST_HYPER = 701;
    /**
     * States of this table. The entry state is the literal 5, not one of these constants, and each
     * value here equals its matching event constant below.
     */
    private static final int ST_T144_TEST_PRIMARY = 702;
    private static final int ST_T144_TOGGLE_SLIP = 703;
    private static final int ST_T144_W_4_700A_INPUT = 704;
    private static final int ST_T144_LOOPBACK = 705;
    private static final int ST_T144_TEST_MEAS = 706;
    private static final int ST_T144_PASSED_CLEANUP = 707;
    private static final int ST_T144_FAILED_CLEANUP = 708;

    // event vectors
    private static final int EV_T144_TEST_HYPER = 701;
    /**
     * Events that drive the states above. Each handler acts only on the one event it expects. Any
     * other event is an unhandled-event error: code 25203, the event number as error data, and a
     * redirect to page "5".
     */
    private static final int EV_T144_TEST_PRIMARY = 702;
    private static final int EV_T144_TOGGLE_SLIP = 703;
    private static final int EV_T144_W_4_700A_INPUT = 704;
    private static final int EV_T144_LOOPBACK = 705;
    private static final int EV_T144_TEST_MEAS = 706;
    private static final int EV_T144_PASSED_CLEANUP = 707;
    private static final int EV_T144_FAILED_CLEANUP = 708;

    /**
     * Pause passed to m_pb.sleep and printed with the SECONDS string before reruns of test 144.
     * Changing it alters both the wait and the message shown.
     */
    private static final int WAIT_SECS = 5;

    /**
     * Constructor
     * 
     * @param pBase
     * @param trunk
     */
    public StateTableDS1T144(ProgressBase pBase, TrunkDescription trunk)
    {
        super(pBase, trunk);
        // Starting in state 5 with EV_T144_START queued means the first process call runs
        // t144_start. t144_testHyper reuses the same pair to restart the test.
        setState(5);
        pushEvent(new Event(EV_T144_START));
    }

    /**
     * Constructor
     * 
     * @param src
     */
    public StateTableDS1T144(StateTable src)
    {
        // Copy-style constructor for chaining from another table, the same pattern
        // t144_passedCleanup uses to build T145 from this one. The cast throws ClassCastException
        // if src is not a StateTableDS1.
        super((StateTableDS1) src);
        setState(5);
        pushEvent(new Event(EV_T144_START));
    }

    /**
     * Process events for this State Table.
     * 
     * @param pb
     * @return completion state
     */
    @Override
    public boolean process(ProgressBase pb)
    {
        int event;
        // Only t144_passedCleanup ever returns true; every other handler returns false. The loop
        // therefore keeps draining the queue until it is empty or the hand-off happens.
        boolean retCode = false;
        // Handlers read m_pb rather than taking it as a parameter, so it has to be set before any
        // dispatch.
        m_pb = pb;

        debug(this, "process entered");

        // turn off verbose output for this test
        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(false);

        // Each handler queues at most one follow-up event, so one process call can walk several
        // states in a row. For example, a PASS in t144_start queues the passed-cleanup event,
        // which is popped in the same loop and hands off to T145.
        while ((m_event = popEvent()) != null)
        {
            event = m_event.getEventNum();

            debug(this, "CurrState: " + this.getState() + " Event: " + event);

            // Dispatch is on the current state, not on the event; each handler then checks that
            // the event is the one it expects.
            switch (getState())
            {
                case 5:
                    retCode = t144_start(event);
                    break;

                case ST_T144_TEST_HYPER:
                    retCode = t144_testHyper(event);
                    break;

                case ST_T144_TEST_PRIMARY:
                    retCode = t144_testPrimary(event);
                    break;

                case ST_T144_TOGGLE_SLIP:
                    retCode = t144_toggleSlip(event);
                    break;

                case ST_T144_W_4_700A_INPUT:
                    retCode = t144_analyze700AInput(event);
                    break;

                case ST_T144_LOOPBACK:
                    retCode = t144_loopback(event);
                    break;

                case ST_T144_TEST_MEAS:
                    retCode = t144_testMeas(event);
                    break;

                case ST_T144_PASSED_CLEANUP:
                    retCode = t144_passedCleanup(event);
                    break;

                case ST_T144_FAILED_CLEANUP:
                    retCode = t144_failedCleanup(event);
                    break;

                default:
                    // An unknown state records error 25201 and redirects to page "5", but the
                    // state is left unchanged and the loop still pops any remaining events.
                    error(this, "UNHANDLED STATE T144!!!: " + this.getState());
                    getSessMgr().setLastError(25201);
                    getSessMgr()
                            .setLastErrorData("State Table T144 State = " + this.getState());
                    m_pb.redirect("5");
                    break;
            }

            // The loop stops early only after the hand-off to T145, so no event left in the queue
            // is handled by this table afterwards.
            if (retCode == true)
            {
                break;
            }
        }

        // turn verbose output back on
        ((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);

        // True only after the hand-off to T145. False means the queue drained, whether the table
        // is waiting for technician input, was redirected, or reached the failed cleanup.
        return retCode;
    }

    /**
     * Start of T144
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_start(int event)
    {
        boolean retCode = false;
        DS1TrunkDescription trunk = null;
        MgpInterface mgp = null;
        PmiInterface pmi = null;

        // Runs test 144 once and routes on its result. PASS goes to passed cleanup, ABORT with
        // code 2000 goes to the hyperactive-board check, and any other ABORT goes to failed
        // cleanup with an escalate result. FAIL goes to the sync-source checks. A result string
        // matching none of these queues nothing.
        if (event == EV_T144_START)
        {
            trunk = (DS1TrunkDescription) getTrunkDesc();

            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST")
                    + "144..");

            // run the test
            TestResultData res = null;
            // The board code picks which of two test identifiers runTest receives: "4262" for
            // DS1IMM boards and "4255" for all others. The same choice is repeated at every rerun
            // in this class.
            if (trunk.getBoardCode().equals("DS1IMM"))
            {
                res = runTest("4262", "144");
            }
            else
            {
                res = runTest("4255", "144");
            }

            // A null result means the test returned no data. Error 25200 is set and the user is
            // redirected to page "5" without any state change.
            if (res == null)
            {
                error(this, "t144_start: Test MO failed to return data!");
                getSessMgr().setLastError(25200);
                m_pb.redirect("5");
                return retCode;
            }

            if (res.getResult().equals("PASS"))
            {
                debug(this, "t144_start passed - moving on to the next test");
                this.setState(ST_T144_PASSED_CLEANUP);
                pushEvent(new Event(EV_T144_PASSED_CLEANUP));
            }
            else if (res.getResult().equals("ABORT"))
            {
                // Only error code "2000" gets the hyperactive check. On success, t144_testHyper
                // re-enters state 5, so test 144 runs again from the top.
                if (res.getErrorCode().equals("2000"))
                {
                    debug(this, "t144_start failed with ABORT 2000");
                    this.setState(ST_T144_TEST_HYPER);
                    pushEvent(new Event(EV_T144_TEST_HYPER));
                }
                else
                {
                    debug(this, "t144_start failed with ABORT");
                    // The escalate result embeds the abort's error code in its text, so the stored
                    // message shows which abort code was seen.
                    storeResult("Test 144 aborted unexpectedly with code " + res.getErrorCode(),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    this.setState(ST_T144_FAILED_CLEANUP);
                    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                }
            }
            else if (res.getResult().equals("FAIL"))
            {
                // Both interfaces are fetched before the gateway type is checked. A null from
                // either ends this step with only an error log: no state change, no event and no
                // redirect, so the table stays in state 5 once the queue drains.
                mgp = this.getMgpInterface();
                if (mgp == null)
                {
                    error(this, "t144_start failed to get an mgpInterface");
                    return retCode;
                }
                pmi = this.getPmiInterface();
                if (pmi == null)
                {
                    error(this, "t144_start failed to get an pmiInterface");
                    return retCode;
                }

                // run SyncSourceManager to get the sync source and verify primary is selected
                debug(this, "Location:" + getTrunkDesc().getLocation());
                try
                {
                    // A new SyncSourceManager is built from the session manager and the trunk's
                    // media gateway. An exception here logs a debug message and returns with no
                    // event queued.
                    SyncSourceManager syncSourceManager = new SyncSourceManager(this.getSessMgr(),
                            this.getTrunkDesc().getMediaGateway());
                    // get the current sync source
                    this.syncSource = syncSourceManager.getSyncSource(this.getTrunkDesc()
                            .getCardLocation());
                }
                catch (Exception e)
                {
                    debug(this, "t144_start failed to get sync source: " + e.getMessage());
                    return retCode;
                }

                // When the card already reports the primary sync source, t144_testPrimary takes
                // over. Otherwise the gateway's configured and active clock sources decide between
                // toggling slip detection and failing.
                if (syncSource.equals("SYNCSOURCE_PRIMARY"))
                {
                    this.setState(ST_T144_TEST_PRIMARY);
                    pushEvent(new Event(EV_T144_TEST_PRIMARY));
                }
                else
                {
                    // G700 gateways are queried through MgpInterface and G350 gateways through
                    // PmiInterface, and the two branches are otherwise identical. Any other
                    // gateway type logs an error and returns with nothing queued.
                    if (getSessMgr().isG700())
                    {
                        // check to see if the primary is even configured
                        if (mgp.getPrimaryClockSource().equalsIgnoreCase("none"))
                        {
                            // A primary clock source of "none", in any letter case, is reported as
                            // not configured, together with a recommendation to configure the
                            // primary sync source.
                            debug(this, "t144_start no primary sync source configured");
                            storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOPRISYNC"),
                                        getSessMgr().getStringFactory().get("Trunk.DiagResult.CONFPRISYNC"));
                            this.setState(ST_T144_FAILED_CLEANUP);
                            pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                            return retCode;
                        }

                        // ensure that primary is selected
                        if (mgp.getActiveClockSource().equals("1"))
                        {
                            // primary timing source is selected
                            debug(this, "t144_start Primary is Active - going to toggle slip");
                            // Any active clock source other than "1" falls to the else branch,
                            // which stores a primary-sync problem with a fix recommendation.
                            this.setState(ST_T144_TOGGLE_SLIP);
                            pushEvent(new Event(EV_T144_TOGGLE_SLIP));
                            return retCode;
                        }
                        else
                        {
                            debug(this, "t144_start Primary not Active");
                            storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRISYNCPRO"),
                                        getSessMgr().getStringFactory().get("Trunk.DiagResult.FIX"));
                            this.setState(ST_T144_FAILED_CLEANUP);
                            pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                            return retCode;
                        }
                    }
                    else if (getSessMgr().isG350())
                    {
                        // check to see if the primary is even configured
                        if (pmi.getPrimaryClockSource().equalsIgnoreCase("none"))
                        {
                            debug(this, "t144_start no primary sync source configured");
                            storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.NOPRISYNC"),
                                        getSessMgr().getStringFactory().get("Trunk.DiagResult.CONFPRISYNC"));
                            this.setState(ST_T144_FAILED_CLEANUP);
                            pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                            return retCode;
                        }

                        // ensure that primary is selected
                        if (pmi.getActiveClockSource().equals("1"))
                        {
                            // primary timing source is selected
                            debug(this, "t144_start Primary is Active - going to toggle slip");
                            this.setState(ST_T144_TOGGLE_SLIP);
                            pushEvent(new Event(EV_T144_TOGGLE_SLIP));
                            return retCode;
                        }
                        else
                        {
                            debug(this, "t144_start Primary not Active");
                            storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRISYNCPRO"),
                                        getSessMgr().getStringFactory().get("Trunk.DiagResult.FIX"));
                            this.setState(ST_T144_FAILED_CLEANUP);
                            pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                            return retCode;
                        }
                    }
                    else
                    {
                        error(this, "Invalid gateway type");
                        return retCode;
                    }
                }
            }
        }
        else
        {
            // Any event other than EV_T144_START in state 5 sets error 25203, records the event
            // number as error data and redirects to page "5". Every other handler in this class
            // follows the same pattern.
            error(this, "t144_start : Unhandled event: " + event + " for state: " + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_start Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Testing Hyperactive Board
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_testHyper(int event)
    {
        boolean retCode = false;
        DS1TrunkDescription trunk = null;

        if (event == EV_T144_TEST_HYPER)
        {
            // testHyper is given the test number "144". C_SUCCESS returns to state 5 with a fresh
            // start event, so test 144 runs again. C_FAIL stores a hyperactive-board result with
            // escalation. C_INTERNAL_ERROR redirects to page "5" without a state change. Any other
            // return value queues nothing.
            switch (testHyper(m_pb, "144"))
            {
                case C_SUCCESS:
                    this.setState(5);
                    pushEvent(new Event(EV_T144_START));
                    break;

                case C_FAIL:
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    this.setState(ST_T144_FAILED_CLEANUP);
                    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                    break;

                case C_INTERNAL_ERROR:
                    m_pb.redirect("5");
                    break;
            }
        }
        else
        {
            error(this, "t144_testHyper : Unhandled event: " + event + " for state: " + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_testHyper Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Ensure the Primary source is selected and run test 144 again
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_testPrimary(int event)
    {
        boolean retCode = false;
        DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();
        MgpInterface mgp = null;
        PmiInterface pmi = null;
        boolean setSyncFailed = false;

        TestResultData res = null;
        // Reached when the card's sync source reads as primary. If the gateway also reports clock
        // source "1" active, the test fails with escalation at once. Otherwise it tries to switch
        // the sync source to "Primary" and reruns test 144 only if that switch did not take.
        // Either way, it ends at the technician prompt unless the final rerun passes.
        if (event == EV_T144_TEST_PRIMARY)
        {
            // A null interface ends this step with only an error log, the same as in t144_start:
            // nothing is queued and there is no redirect.
            mgp = this.getMgpInterface();
            if (mgp == null)
            {
                error(this, "t144_testPrimary failed to get an mgpInterface");
                return retCode;
            }
            pmi = this.getPmiInterface();
            if (pmi == null)
            {
                error(this, "t144_testPrimary failed to get an pmiInterface");
                return retCode;
            }

            // The G700 branch uses MgpInterface and the G350 branch uses PmiInterface for the same
            // checks.
            if (getSessMgr().isG700())
            {
                if (mgp.getActiveClockSource().equals("1"))
                {
                    // primary timing source is already selected -
                    // tell user to escalate
                    debug(this, "t144_testPrimary Primary is Active");
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRISYNCFAIL"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    this.setState(ST_T144_FAILED_CLEANUP);
                    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                    return retCode;
                }
                else
                {
                    // force primary to be active
                    debug(this, "t144_testPrimary Primary not Active");
                    try
                    {
                        // The current source is reread into syncSource just before the update and
                        // passed to updateSyncSource as the value being replaced by "Primary".
                        SyncSourceManager syncSourceManager = new SyncSourceManager(this.getSessMgr(),
                                this.getTrunkDesc().getMediaGateway());
                        // get the current sync source and switch it to Primary
                        this.syncSource = syncSourceManager.getSyncSource(this.getTrunkDesc()
                                .getCardLocation());
                        syncSourceManager.updateSyncSource(m_pb, this.getTrunkDesc().getCardLocation(),
                                                           this.syncSource, "Primary");

                        // The active clock source is read again after the update. Any value other
                        // than "1" counts as the switch not taking, the same as an exception.
                        if (!mgp.getActiveClockSource().equals("1"))
                        {
                            setSyncFailed = true;
                        }
                    }
                    catch (Exception e)
                    {
                        debug(this, "t144_testPrimary failed to set sync source to Primary: "
                                + e.getMessage());
                        setSyncFailed = true;
                    }
                }
            }
            else if (getSessMgr().isG350())
            {
                // G350 mirror of the G700 branch above, reading clock sources through
                // PmiInterface.
                if (pmi.getActiveClockSource().equals("1"))
                {
                    // primary timing source is already selected -
                    // tell user to escalate
                    debug(this, "t144_testPrimary Primary is Active");
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.PRISYNCFAIL"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                    this.setState(ST_T144_FAILED_CLEANUP);
                    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                    return retCode;
                }
                else
                {
                    // force primary to be active
                    debug(this, "t144_testPrimary Primary not Active");
                    try
                    {
                        SyncSourceManager syncSourceManager = new SyncSourceManager(this.getSessMgr(),
                                this.getTrunkDesc().getMediaGateway());
                        // get the current sync source and switch it to Primary
                        this.syncSource = syncSourceManager.getSyncSource(this.getTrunkDesc()
                                .getCardLocation());
                        syncSourceManager.updateSyncSource(m_pb, this.getTrunkDesc().getCardLocation(),
                                                           this.syncSource, "Primary");

                        if (!pmi.getActiveClockSource().equals("1"))
                        {
                            setSyncFailed = true;
                        }
                    }
                    catch (Exception e)
                    {
                        debug(this, "t144_testPrimary failed to set sync source to Primary: "
                                + e.getMessage());
                        setSyncFailed = true;
                    }
                }
            }
            else
            {
                // An unknown gateway type logs an error and returns with no event queued, so the
                // table stays in this state.
                error(this, "Invalid gateway type");
                return retCode;
            }

            // if the sync source could not be set to Primary, rerun test 144
            if (setSyncFailed)
            {
                debug(this, "t144_testPrimary failed to set sync source to Primary");

                // run test 3 times
                for (int i = 0; i < 3; i++)
                {
                    // These three runs only guard against a null result. Each PASS or FAIL outcome
                    // is overwritten by the next run, so only the run after the wait decides the
                    // branch.
                    m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN")
                            + "144...");

                    res = null;
                    if (trunk.getBoardCode().equals("DS1IMM"))
                    {
                        res = runTest("4262", "144");
                    }
                    else
                    {
                        res = runTest("4255", "144");
                    }

                    if (res == null)
                    {
                        error(this, "t144_testPrimary: Test MO failed to return data!");
                        getSessMgr().setLastError(25200);
                        m_pb.redirect("5");
                        return retCode;
                    }
                }

                // execute test 144 one more time
                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR")
                            + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
                // After the WAIT_SECS pause, one last run decides the outcome: PASS goes to passed
                // cleanup, and any other result falls through to the technician prompt below.
                m_pb.sleep(WAIT_SECS);
                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST")
                        + "144..");

                res = null;
                if (trunk.getBoardCode().equals("DS1IMM"))
                {
                    res = runTest("4262", "144");
                }
                else
                {
                    res = runTest("4255", "144");
                }

                if (res == null)
                {
                    error(this, "t144_testPrimary: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
                    m_pb.redirect("5");
                    return retCode;
                }

                if (res.getResult().equals("PASS"))
                {
                    debug(this, "t144_testPrimary passed - going to next test");
                    setState(ST_T144_PASSED_CLEANUP);
                    pushEvent(new Event(EV_T144_PASSED_CLEANUP));
                    return retCode;
                }
            }

            // ask tech for slip detection state of remote end
            String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.700A");
            // The prompt expects a yes/no answer and carries one image file name in a raw Vector.
            Vector image = new Vector();
            String imagename = "700Apic.jpg";
            image.addElement(imagename);
            DiagInput input = new DiagInput(prompt, DiagInput.INPUT_YES_NO, image);
            setDiagInput(input);
            // The state is set to the input-wait state and the table stored before redirecting to
            // page "1". No event is queued, so process returns false once the queue empties.
            // t144_analyze700AInput acts only when an EV_INPUT_READY event is later handled in
            // this state.
            this.setState(ST_T144_W_4_700A_INPUT);
            StoreStateTable();
            m_pb.redirect("1");
        }
        else
        {
            error(this, "t144_testPrimary : Unhandled event: " + event + " for state: "
                    + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_testPrimary Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Toggle the slip detection setting on this end
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_toggleSlip(int event)
    {
        debug(this, "t144_toggleSlip entry");
        boolean retCode = false;
        DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();
        MgpInterface mgp = null;
        PmiInterface pmi = null;
        boolean origSlip = false;
        TestResultData res = null;

        // Chooses a slip-detection setting for this port and writes it to the card if it differs
        // from the current one, then reruns test 144. On failure it restores the original setting
        // before asking the technician about the remote end.
        if (event == EV_T144_TOGGLE_SLIP)
        {
            trunk = (DS1TrunkDescription) getTrunkDesc();

            mgp = this.getMgpInterface();
            if (mgp == null)
            {
                error(this, "t144_toggleSlip failed to get an mgpInterface");
                return retCode;
            }
            // Both interfaces must be present even though only the one for the detected gateway
            // type is used below.
            pmi = this.getPmiInterface();
            if (pmi == null)
            {
                error(this, "t144_toggleSlip failed to get an pmiInterface");
                return retCode;
            }

            // toggle the slip detection setting
            origSlip = trunk.getSlipDetection();
            // A trunk whose location ends with the gateway's secondary clock source string always
            // gets true; any other trunk gets the inverse of origSlip. For example, origSlip false
            // on a non-secondary port gives true, so the card is rewritten. origSlip true on the
            // secondary port also gives true, so nothing is written and the test is just rerun.
            boolean newSlip = false;
            
            if (getSessMgr().isG700())
            {
                // Matching uses endsWith on the full trunk location, so the secondary clock source
                // string must equal the trailing part of the location exactly.
                if(getTrunkDesc().getLocation().endsWith(mgp.getSecondaryClockSource()))
                {
                    debug(this, "t144_toggleSlip: secondary");
                    // this is the secondary clock source, enable slip
                    newSlip = true;
                }
                else
                {
                    debug(this, "t144_toggleSlip: NOT secondary");
                    if(origSlip == true)
                    {
                        // disable slip on this side
                        newSlip = false;
                    }
                    else
                    {
                        // enable slip on this port
                        newSlip = true;
                    }
                }
            }
            else if (getSessMgr().isG350())
            {
                // Same secondary-port rule as the G700 branch, but reading the secondary source
                // from PmiInterface.
                if(getTrunkDesc().getLocation().endsWith(pmi.getSecondaryClockSource()))
                {
                    debug(this, "t144_toggleSlip: secondary");
                    // this is the secondary clock source, enable slip
                    newSlip = true;
                }
                else
                {
                    debug(this, "t144_toggleSlip: NOT secondary");
                    if(origSlip == true)
                    {
                        // disable slip on this side
                        newSlip = false;
                    }
                    else
                    {
                        // enable slip on this port
                        newSlip = true;
                    }
                }
            }
            else
            {
                error(this, "Invalid gateway type");
                return retCode;
            }
            
            try
            {
                // Writes happen only when the value actually changes. The same newSlip != origSlip
                // test later gates each restore, so nothing is written back when nothing was
                // changed.
                if (newSlip != origSlip)
                {
                    m_pb.output("Setting slip detection to " + newSlip + "...");
                    // The change is applied in order: first the trunk description, then the DS1
                    // interface object, then the card through updateDS1Card with the trunk group
                    // number. Each restore below repeats these three steps with origSlip.
                    trunk.setSlipDetection(newSlip);
                    // write back to system
                    trunk.writeToDS1Interface(getDS1Interface());
                    trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
                    m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR")
                            + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
                    m_pb.sleep(WAIT_SECS);

                    // run test 3 times
                    for (int i = 0; i < 3; i++)
                    {
                        // As in t144_testPrimary, these three runs only check for null. A null
                        // result sets error 25200, restores origSlip on the card and redirects to
                        // page "5".
                        m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN")
                                + "144...");

                        res = null;
                        if (trunk.getBoardCode().equals("DS1IMM"))
                        {
                            res = runTest("4262", "144");
                        }
                        else
                        {
                            res = runTest("4255", "144");
                        }

                        if (res == null)
                        {
                            error(this, "t144_toggleSlip: Test MO failed to return data!");
                            getSessMgr().setLastError(25200);
                            // restore back to original setting
                            trunk.setSlipDetection(origSlip);
                            trunk.writeToDS1Interface(getDS1Interface());
                            trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
                            m_pb.redirect("5");
                            return retCode;
                        }
                    }

                    m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR")
                            + WAIT_SECS + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
                    m_pb.sleep(WAIT_SECS);
                }

                // This single rerun decides the outcome, and it runs whether or not a change was
                // written.
                m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN")
                        + "144...");

                // run the original test
                res = null;
                if (trunk.getBoardCode().equals("DS1IMM"))
                {
                    res = runTest("4262", "144");
                }
                else
                {
                    res = runTest("4255", "144");
                }

                if (res == null)
                {
                    error(this, "t144_toggleSlip: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
                    // The restore runs only if the card was actually changed above.
                    if (newSlip != origSlip)
                    {
                        // restore back to original setting
                        trunk.setSlipDetection(origSlip);
                        trunk.writeToDS1Interface(getDS1Interface());
                        trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
                    }
                    m_pb.redirect("5");
                    return retCode;
                }

                if (res.getResult().equals("PASS"))
                {
                    // move on to next test
                    debug(this, "t144_toggleSlip passed");
                    // The stored result appends the new slip value to the CHANGESLIP text and
                    // recommends no action. The changed setting is kept on the card.
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.CHANGESLIP")
                            + newSlip, getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION"));
                    this.setState(ST_T144_PASSED_CLEANUP);
                    pushEvent(new Event(EV_T144_PASSED_CLEANUP));
                }
                else
                {
                    // On failure, the original setting is put back with a SETSLIPBACK message.
                    // Then comes the same technician prompt and input-wait state used by
                    // t144_testPrimary.
                    debug(this, "t144_toggleSlip still failed test 144");
                    if (newSlip != origSlip)
                    {
                        // restore back to original setting
                        m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.SETSLIPBACK")
                                + origSlip + "...");
                        trunk.setSlipDetection(origSlip);
                        // write back to system
                        trunk.writeToDS1Interface(getDS1Interface());
                        trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
                    }

                    // ask tech for slip detection state of remote end
                    String prompt = getSessMgr().getStringFactory().get("Trunk.DiagPrompt.700A");
                    Vector image = new Vector();
                    String imagename = "700Apic.jpg";
                    image.addElement(imagename);
                    DiagInput input = new DiagInput(prompt, DiagInput.INPUT_YES_NO, image);
                    setDiagInput(input);
                    this.setState(ST_T144_W_4_700A_INPUT);
                    StoreStateTable();
                    m_pb.redirect("1");
                }
            }
            catch (Exception e)
            {
                // An exception anywhere in the write or test sequence sets error 25208 with the
                // exception message and redirects to page "5".
                error(this, "t144_toggleSlip: update translations exception: " + e.getMessage());
                getSessMgr().setLastError(25208);
                getSessMgr().setLastErrorData("Exception = " + e.getMessage());
                m_pb.redirect("5");
                return retCode;
            }
        }
        else
        {
            error(this, "t144_toggleSlip: Unhandled event: " + event + " for state: "
                    + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_toggleSlip Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Analyze the tech input about whether slip detection is enabled on the remote end.
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_analyze700AInput(int event)
    {
        boolean retCode = false;

        // Only EV_INPUT_READY is accepted here. The yes/no answer is read from m_event, which is
        // the event process just popped, not from the event number. "No" ends in failed cleanup
        // with an escalate result; "yes" queues the loopback test.
        if (event == EV_INPUT_READY)
        {
            debug(this, "t448_analyze700AInput Got YesNo value: " + m_event.getYesNoValue());
            if (!m_event.getYesNoValue())
            {
                // remote end does not have it registered, escalate
                storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.SLIPDETECT"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
                this.setState(ST_T144_FAILED_CLEANUP);
                pushEvent(new Event(EV_T144_FAILED_CLEANUP));
            }
            else
            {
                // remote end has registered, run loopback test
                this.setState(ST_T144_LOOPBACK);
                pushEvent(new Event(EV_T144_LOOPBACK));
            }
        }
        else
        {
            error(this, "t144_analyze700AInput: Unhandled event: " + event + " for state: "
                    + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_analyze700AInput Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Loopback test
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_loopback(int event)
    {
        boolean retCode = false;

        if (event == EV_T144_LOOPBACK)
        {
            // loopback returns one of three codes. C_SUCCESS moves to the measurements step,
            // C_FAIL stores the NOLOOP text through storeLOS and fails, and C_INTERNAL_ERROR
            // redirects to page "5" without a state change.
            switch (loopback(m_pb))
            {
                case C_SUCCESS:
                    this.setState(ST_T144_TEST_MEAS);
                    pushEvent(new Event(EV_T144_TEST_MEAS));
                    break;

                case C_FAIL:
                    String addendum = getSessMgr().getStringFactory().get("Trunk.DiagResult.NOLOOP");
                    // check to see if this was because no 700A was plugged in
                    if (getLastTestResult().getErrorCode().equals("2"))
                    {
                        // The addendum is extended only when the last test result's error code is
                        // exactly "2".
                        addendum = addendum + " No 700A was found.";
                    }
                    storeLOS(addendum);
                    this.setState(ST_T144_FAILED_CLEANUP);
                    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                    break;

                case C_INTERNAL_ERROR:
                    m_pb.redirect("5");
                    break;
            }
        }
        else
        {
            error(this, "t144_loopback : Unhandled event: " + event + " for state: " + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_loopback Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Test Measurements
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_testMeas(int event)
    {
        boolean retCode = false;

        if (event == EV_T144_TEST_MEAS)
        {
            // Both measurement outcomes end in failed cleanup, because this state is only reached
            // after test 144 has failed. C_SUCCESS stores the SLIPDETECT2 result with a fix
            // recommendation, and C_FAIL stores the MEASPROB text through storeLOS.
            switch (this.testMeasurements(m_pb))
            {
                case C_SUCCESS:
                    storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.SLIPDETECT2"),
                                getSessMgr().getStringFactory().get("Trunk.DiagResult.FIX"));
                    this.setState(ST_T144_FAILED_CLEANUP);
                    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                    break;

                case C_FAIL:
                    storeLOS(getSessMgr().getStringFactory().get("Trunk.DiagResult.MEASPROB"));
                    this.setState(ST_T144_FAILED_CLEANUP);
                    pushEvent(new Event(EV_T144_FAILED_CLEANUP));
                    break;

                case C_INTERNAL_ERROR:
                    m_pb.redirect("5");
                    break;
            }
        }
        else
        {
            error(this, "t144_testMeas : Unhandled event: " + event + " for state: " + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_testMeas Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Failed Cleanup
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_failedCleanup(int event)
    {
        boolean retCode = false;
        int rc = -1;

        // Runs cleanup and returns false without queuing an event or setting a next table. process
        // then ends when the queue drains, and no further test table is chained.
        if (event == EV_T144_FAILED_CLEANUP)
        {
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
            cleanup();
        }
        else
        {
            error(this, "t144_failedCleanup : Unhandled event: " + event + " for state: " + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_failedCleanup Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }

    /**
     * Passed Cleanup
     * 
     * @param event
     * @return boolean
     */
    private boolean t144_passedCleanup(int event)
    {
        boolean retCode = false;

        if (event == EV_T144_PASSED_CLEANUP)
        {
            // Cleanup runs before the next table is built, so T145 starts after this test's
            // cleanup has completed.
            m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.CLEANUP"));
            cleanup();

            debug(this, "t144_passedCleanup passed - moving on to the next test");
            // The next table is built from this one through its copy constructor. Returning true
            // makes process stop right after the hand-off.
            setNextStateTable(new StateTableDS1T145(this));
            retCode = true;
        }
        else
        {
            error(this, "t144_passedCleanup Unhandled event: " + event + " for state: " + this.getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t144_passedCleanup Event = " + event);
            m_pb.redirect("5");
        }

        return retCode;
    }
}
