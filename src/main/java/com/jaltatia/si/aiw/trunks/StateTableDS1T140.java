/*
 * Runs maintenance test 140 on a DS1 trunk board as an event-driven state machine, and hands off
 * to StateTableDS1T141 once the test passes. Each constructor sets the ready state and queues the
 * start event. process pops events and dispatches on the current state. Each handler sets the next
 * state and pushes the matching event, so several steps can run one after another in a single
 * call. Failures lead to a hyperactivity check, a double board reset, or switching the framing
 * mode between esf and d4 and rerunning the test. If the test still fails after the double reset,
 * the user is asked about a 700A, and the answer drives a loopback and a measurement test before
 * cleanup.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

import java.util.Vector;

public class StateTableDS1T140 extends StateTableDS1 {
	/**
	 * State numbers 300–309, one per step. The handlers call setState with the event constant of
	 * the same value, so each state number equals the event that drives it.
	 */
	private static final int ST_T140_DOUBLE_RESET = 300;
	private static final int ST_T140_W_4_TOGGLE_DMI_BOS = 301;
	private static final int ST_T140_TEST_HYPER = 302;
	private static final int ST_T140_TOGGLE_FRAMING = 303;
	private static final int ST_T140_TOGGLE_FRAMING2 = 304;
	private static final int ST_T140_W_4_700A_INPUT = 305;
	private static final int ST_T140_LOOPBACK = 306;
	private static final int ST_T140_TEST_MEAS = 307;
	private static final int ST_T140_PASSED_CLEANUP = 308;
	private static final int ST_T140_FAILED_CLEANUP = 309;

	/**
	 * Event numbers use the same 300–309 range as the states above. process matches the state
	 * against these event constants, which works because each pair holds the same value.
	 */
	private static final int EV_T140_DOUBLE_RESET = 300;
	private static final int EV_T140_TOGGLE_DMI_BOS = 301;
	private static final int EV_T140_TEST_HYPER = 302;
	private static final int EV_T140_TOGGLE_FRAMING = 303;
	private static final int EV_T140_TOGGLE_FRAMING2 = 304;
	private static final int EV_T140_700A_INPUT = 305;
	private static final int EV_T140_LOOPBACK = 306;
	private static final int EV_T140_TEST_MEAS = 307;
	private static final int EV_T140_PASSED_CLEANUP = 308;
	private static final int EV_T140_FAILED_CLEANUP = 309;

	/**
	 * Seconds to wait after a new framing mode is written to the card, before test 140 is run
	 * again.
	 */
	private static final int FRAMING_WAIT_SECS = 20;
	protected String framingMode;
	protected String location;
	/**
	 * Set from getSessMgr() at the start of each process call; the handlers call getSessMgr()
	 * directly.
	 */
	private SessionManager sessMgr;

	/**
	 * Starts a fresh run in the ready state with the start event queued, so the first process call
	 * runs test 140.
	 */
	public StateTableDS1T140(ProgressBase pBase, TrunkDescription trunk) {
		super(pBase, trunk);
		setState(ST_T140_READY);
		Event nextEv = new Event(EV_T140_START);
		pushEvent(nextEv);
	}

	/**
	 * Builds on the table of an earlier step; the cast throws ClassCastException unless src is a
	 * StateTableDS1. Like the other constructor, it sets the ready state and queues the start
	 * event.
	 */
	public StateTableDS1T140(StateTable src) {
		super((StateTableDS1) src);
		setState(ST_T140_READY);
		Event nextEv = new Event(EV_T140_START);
		pushEvent(nextEv);
	}

	/**
	 * Returns true only when a handler has chosen the next state table, that is when test 140
	 * passes at the start or after passed cleanup. False means the queue ran dry because a result
	 * was stored, the user was prompted, or a redirect was issued.
	 */
	public boolean process(ProgressBase pb) {

		m_pb = pb;
		int eventNum = 0;
		boolean retCode = false;
		((DS1TrunkDescription) getTrunkDesc()).setVerbose(false);
		sessMgr = getSessMgr();
		DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();
		// Each handler pushes at most one event, so the loop follows a single chain of steps and
		// ends at the first step that pushes nothing.
		while ((m_event = popEvent()) != null) {
			eventNum = m_event.getEventNum();
			debug(this, "CurrState: " + getState() + " Event: " + eventNum);

			switch (getState()) {
			case ST_T140_READY: {
				retCode = t140_start(eventNum);
				break;
			}
			// The state is compared with event constants because the handlers pass those to
			// setState.
			case EV_T140_DOUBLE_RESET: {
				retCode = t140_doubleReset(eventNum);
				break;
			}
			
			case EV_T140_TOGGLE_DMI_BOS: {
				retCode = t140_toggleDmiBos(eventNum, trunk);
				break;
			}
			
			case EV_T140_TEST_HYPER: {
				retCode = t140_testHyper(eventNum);
				break;
			}
			case EV_T140_TOGGLE_FRAMING: {
				retCode = t140_toggleFraming(eventNum);
				break;
			}
			case EV_T140_TOGGLE_FRAMING2: {
				retCode = t140_toggleFraming2(eventNum);
				break;
			}
			case EV_T140_700A_INPUT: {
				retCode = t140_analyze700AInput(eventNum);
				break;
			}
			case EV_T140_LOOPBACK: {
				retCode = t140_loopback(eventNum);
				break;
			}
			case EV_T140_TEST_MEAS: {
				retCode = t140_testMeas(eventNum);
				break;
			}
			case EV_T140_PASSED_CLEANUP: {
				retCode = t140_passedCleanup(eventNum);
				break;
			}
			case EV_T140_FAILED_CLEANUP: {
				retCode = t140_failedCleanup(eventNum);
				break;
			}
			// An unknown state records 25201 with the state number and redirects. The loop then
			// keeps draining any events still queued.
			default: {
				error(this, "UNHANDLED STATE T140!!!: " + getState());
				getSessMgr().setLastError(25201);
				getSessMgr().setLastErrorData(
						"State Table T140 State = " + getState());
				m_pb.redirect("5");
				break;
			}
			}
			// Stop as soon as a next state table is set; any events still queued are left
			// unprocessed.
			if (retCode)
				break;
		}
		((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);
	    return retCode;
	}

	// entry
	private boolean t140_start(int eventNum) {
		boolean retCode = false;
		// Only the start event is valid here. Any other event records 25203 with the event number
		// and redirects, and every handler below does the same for an unexpected event.
		if (eventNum == EV_T140_START) {
			DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();
			TestResultData res = null;
			m_pb.output(getSessMgr().getStringFactory().get(
					"Trunk.DiagOutput.RUNTEST")
					+ "140..");

			// Run test 140
			if (trunk.getBoardCode().equals("DS1IMM")) {
				// Board code DS1IMM selects the first test argument and every other board uses the
				// second. The same choice is made every time test 140 is run again.
				res = runTest("4262", "140");
			} else {
				res = runTest("4255", "140");
			}

			// No data came back. The handler records 25200 and redirects without pushing an event,
			// so process returns false.
			if (res == null) {
				error(this, "t140_start: Test MO failed to return data!");
				getSessMgr().setLastError(25200);
				m_pb.redirect("5");
				return retCode;
			}

			// PASS hands off to T141 and returns true. ABORT 2000 goes to the hyperactivity check,
			// and any other ABORT stores an escalation result. FAIL with an empty error code goes
			// to the double reset; FAIL with any code goes to the DMI-BOS step. A result string
			// outside these three pushes nothing, which ends the loop.
			if (res.getResult().equals("PASS")) {
				debug(this, "t140_start passed");
				StateTable next = new StateTableDS1T141(this); // Call next state
																// table.
				setNextStateTable(next);
				retCode = true;
			} else if (res.getResult().equals("ABORT")) {
				// Look for 2000 code - Hyperactive
				if (res.getErrorCode().equals("2000")) {
					debug(this, "t140_start failed with ABORT 2000");
					setState(EV_T140_TEST_HYPER);
					Event nextEv = new Event(EV_T140_TEST_HYPER);
					pushEvent(nextEv);
				} else {
					debug(this, "t140_start failed with ABORT");
					// No event is pushed after the result is stored, so the run stops with the
					// state still at ready.
					storeResult(
							"Test 140 aborted unexpectedly with code "
									+ res.getErrorCode(),
									getSessMgr().getStringFactory().get(
											"Trunk.DiagResult.ESCALATE"));
				}
			} else if (res.getResult().equals("FAIL")) {
				if (res.getErrorCode().equals("")) {
					debug(this, "t140_start failed with no error code");
					setState(EV_T140_DOUBLE_RESET);
					Event nextEv = new Event(EV_T140_DOUBLE_RESET);
					pushEvent(nextEv);
				} else {
					debug(this, "t140_start failed with error code: "
							+ res.getErrorCode());
					setState(EV_T140_TOGGLE_DMI_BOS);
					Event nextEv = new Event(EV_T140_TOGGLE_DMI_BOS);
					pushEvent(nextEv);
				}
			}
		} else {
			error(this, "t140_start: Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData("t140_start Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	/**
	 * On success the state goes back to ready and the start event runs test 140 again from the top
	 * in the same process call. An ABORT 2000 on that run comes back to this handler.
	 */
	private boolean t140_testHyper(int eventNum) {
		boolean retCode = false;
		if (eventNum == EV_T140_TEST_HYPER) {
			switch (testHyper(m_pb, "140")) {
			case C_SUCCESS: {
				setState(ST_T140_READY); // set next state to be re-start
								// of 140
				Event nextEv = new Event(EV_T140_START);
				pushEvent(nextEv);
				break;
			}
			// Stores a hyperactivity result with an escalation action and pushes nothing, which
			// ends the run.
			case C_FAIL: {
				storeResult(
						getSessMgr().getStringFactory().get(
								"Trunk.DiagResult.HYPER"),
								getSessMgr().getStringFactory().get(
										"Trunk.DiagResult.ESCALATE"));
				break;
			}
			case C_INTERNAL_ERROR: {
				m_pb.redirect("5");
				break;
			}
			// Any other return value pushes nothing, so process returns false.
			default:
				break;
			}
		} else {
			error(this, "t140_testHyper : Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_testHyper Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}
	

	/**
	 * Resets the board twice, 5 seconds apart, then waits 90 seconds. This step therefore blocks
	 * for at least 95 seconds before test 140 runs again.
	 */
	private boolean t140_doubleReset(int eventNum) {
		DS1TrunkDescription trunk = null;

		boolean retCode = false;
		if (eventNum == EV_T140_DOUBLE_RESET) {
			m_pb.output(getSessMgr().getStringFactory().get(
					"Trunk.DiagOutput.BOARDRESET"));
			reset();
			m_pb.output(getSessMgr().getStringFactory().get(
					"Trunk.DiagOutput.WAITINGFOR")
					+ "5"
					+ getSessMgr().getStringFactory().get(
							"Trunk.DiagOutput.SECONDS"));
			m_pb.sleep(5);
			m_pb.output(getSessMgr().getStringFactory().get(
					"Trunk.DiagOutput.BOARDRESET")
					+ "again..");
			reset();
			m_pb.output(getSessMgr().getStringFactory().get(
					"Trunk.DiagOutput.WAITINGFOR")
					+ "90"
					+ getSessMgr().getStringFactory().get(
							"Trunk.DiagOutput.SECONDS"));
			m_pb.sleep(90);

			trunk = (DS1TrunkDescription) getTrunkDesc();
			TestResultData res = null;

			if (trunk.getBoardCode().equals("DS1IMM"))
				res = runTest("4262", "140");
			else
				res = runTest("4255", "140");

			if (res == null) {
				error(this, "t140_doubleReset: Test MO failed to return data!");
				getSessMgr().setLastError(25200);
				m_pb.redirect("5");
				return retCode;
			}

			// A pass goes straight to passed cleanup and stores no result. Any other outcome,
			// ABORT included, goes to the second framing toggle, which can lead to the 700A
			// prompt.
			if (res.getResult().equals("PASS")) {
				debug(this, "t140_doubleReset passed");
				setState(EV_T140_PASSED_CLEANUP);
				Event nextEv = new Event(EV_T140_PASSED_CLEANUP);
				pushEvent(nextEv);
			} else {
				error(this, "t140_doubleReset failed with error code: "
						+ res.getErrorCode());
				setState(EV_T140_TOGGLE_FRAMING2);
				Event nextEv = new Event(EV_T140_TOGGLE_FRAMING2);
				pushEvent(nextEv);
			}

		} else {
			error(this, "t140_doubleReset : Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_doubleReset Event = " + eventNum);
			m_pb.redirect("5");
		}

		return retCode;

	}

	/**
	 * Reached from the DMI-BOS step after a FAIL that carries an error code. The board is busied
	 * first unless getBoardBusied already reports it busy; a failed busy records 25204 and
	 * redirects.
	 */
	private boolean t140_toggleFraming(int eventNum) {
		boolean retCode = false;
		DS1TrunkDescription trunk = null;
		String origFraming = null;

		debug(this, "t140_toggleFraming entry");
		if (eventNum == EV_T140_TOGGLE_FRAMING) {
			trunk = (DS1TrunkDescription) getTrunkDesc();
			if (!getBoardBusied()) {
				if (!busyBoard()) {
					error(this, "t140_toggleFraming: BusyBoard failed");
					getSessMgr().setLastError(
							25204);
					m_pb.redirect("5");
					return retCode;
				}
				debug(this, "t140_toggleFraming: busyoutBoard passed");
			}
			// toggle framing mode
			origFraming = trunk.getFramingMode();
			// Flips the mode: esf becomes d4, while d4 or any other value becomes esf.
			String newFraming = origFraming.equals("esf") ? "d4" : "esf";
			m_pb
					.output(getSessMgr().getStringFactory().get(
							"Trunk.DiagOutput.TOGGLEFRAMING")
							+ newFraming
							+ "...");

			try {
				debug(this, "t140_toggleFraming: setting framing to: "
						+ newFraming);
				// The mode is written into the DS1 interface and then sent to the card for the
				// trunk's group. Both steps are repeated with the old value whenever the original
				// mode is restored.
				trunk.setFramingMode(newFraming);
				trunk.writeToDS1Interface(getDS1Interface());
				trunk.updateDS1Card(m_pb, getDS1Interface(), trunk
						.getTrunkGroupNumber());
				m_pb.output(getSessMgr().getStringFactory().get(
						"Trunk.DiagOutput.WAITINGFOR")
						+ FRAMING_WAIT_SECS
						+ getSessMgr().getStringFactory().get(
								"Trunk.DiagOutput.SECONDS"));
				// Blocks for FRAMING_WAIT_SECS, 20 seconds, before the test is run again.
				m_pb.sleep(FRAMING_WAIT_SECS);
				m_pb.output(getSessMgr().getStringFactory().get(
						"Trunk.DiagOutput.RERUN")
						+ "140...");

				// Rerun test 140
				TestResultData res = null;
				if (trunk.getBoardCode().equals("DS1IMM"))
					res = runTest("4262", "140");
				else
					res = runTest("4255", "140");

				// On missing data the original framing is written back and cleanup runs before the
				// redirect, so the card does not stay in the trial mode.
				if (res == null) {
					error(this, "t140_toggleFraming: Test MO failed to return data!");
					trunk.setFramingMode(origFraming);
					trunk.writeToDS1Interface(getDS1Interface());
					trunk.updateDS1Card(m_pb, getDS1Interface(), trunk
							.getTrunkGroupNumber());
					cleanup();
					getSessMgr()
							.setLastError(25200);
					m_pb.redirect("5");
					return retCode;
				}

				// On a pass the new framing stays on the card, and the stored result names it.
				if (res.getResult().equals("PASS")) {
					debug(this,
							"t140_toggleFraming passed - moving on to the next test");
					storeResult(
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.SETFRAMING")
									+ newFraming,
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.NOACTION"));
					setState(EV_T140_PASSED_CLEANUP); // Set next state to
														// passed cleanup
					Event nextEv = new Event(EV_T140_PASSED_CLEANUP);
					pushEvent(nextEv);
				} else {
					debug(this, "t140_toggleFraming still failed test 140");
					// A common-problem result is stored before the original framing is restored
					// and failed cleanup is queued.
					storeResult(
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.COMMONPROB"),
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.CONFIRMTRANS"));
					// ORIGINAL FRAMING MODE GETS RESTORED:

					debug(this,
							"t140_toggleFraming restoring original framing mode");
					m_pb.output(getSessMgr().getStringFactory().get(
							"Trunk.DiagOutput.TOGGLEFRAMINGBACK")
							+ origFraming + "...");
					trunk.setFramingMode(origFraming);
					trunk.writeToDS1Interface(getDS1Interface());
					trunk.updateDS1Card(m_pb, getDS1Interface(), trunk
							.getTrunkGroupNumber());
					setState(EV_T140_FAILED_CLEANUP); // Set next state to
														// failed cleanup
					Event nextEv = new Event(EV_T140_FAILED_CLEANUP);
					pushEvent(nextEv);
				}
			} catch (Exception e) {
				error(this,
						"t140_toggleFraming: update translations exception: "
								+ e.getMessage());
				getSessMgr()
						.setLastError(25208);
				getSessMgr().setLastErrorData(
						"Exception = " + e.getMessage());
				m_pb.redirect("5");
			}
		} else {
			error(this, "t140_toggleFraming: Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_toggleFraming Event = " + eventNum);
			m_pb.redirect("5");
		}

		return retCode;
	}

	/**
	 * Reached only when the double reset fails. Works like t140_toggleFraming but does not busy
	 * the board and stores no result on failure. Instead of going to failed cleanup, it restores
	 * the framing and asks the user about a 700A.
	 */
	private boolean t140_toggleFraming2(int eventNum) {
		boolean retCode = false;
		DS1TrunkDescription trunk = null;
		String origFraming = null;

		debug(this, "t140_toggleFraming2 entry");
		if (eventNum == EV_T140_TOGGLE_FRAMING2) {
			// Toggle framing mode
			trunk = (DS1TrunkDescription) getTrunkDesc();
			origFraming = trunk.getFramingMode();
			String newFraming = origFraming.equals("esf") ? "d4" : "esf";
			m_pb
					.output(getSessMgr().getStringFactory().get(
							"Trunk.DiagOutput.TOGGLEFRAMING")
							+ newFraming
							+ "...");
			try {
				trunk.setFramingMode(newFraming);
				trunk.writeToDS1Interface(getDS1Interface());
				trunk.updateDS1Card(m_pb, getDS1Interface(), trunk
						.getTrunkGroupNumber());
				m_pb.output(getSessMgr().getStringFactory().get(
						"Trunk.DiagOutput.WAITINGFOR")
						+ FRAMING_WAIT_SECS
						+ getSessMgr().getStringFactory().get(
								"Trunk.DiagOutput.SECONDS"));
				m_pb.sleep(FRAMING_WAIT_SECS);
				m_pb.output(getSessMgr().getStringFactory().get(
						"Trunk.DiagOutput.RERUN")
						+ "140...");

				// Rerun test 140
				TestResultData res = null;
				if (trunk.getBoardCode().equals("DS1IMM"))
					res = runTest("4262", "140");
				else
					res = runTest("4255", "140");

				if (res == null) {
					error(this, "t140_toggleFraming2: Test MO failed to return data!");
					trunk.setFramingMode(origFraming);
					trunk.writeToDS1Interface(getDS1Interface());
					trunk.updateDS1Card(m_pb, getDS1Interface(), trunk
							.getTrunkGroupNumber());
					cleanup();
					getSessMgr()
							.setLastError(25200);
					m_pb.redirect("5");
					return retCode;
				}

				if (res.getResult().equals("PASS")) {
					debug(this, "t140_toggleFraming2 passed");
					storeResult(
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.SETFRAMING")
									+ newFraming,
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.NOACTION"));
					setState(EV_T140_PASSED_CLEANUP); // Set next state to
														// Passed cleanup
					Event nextEv = new Event(EV_T140_PASSED_CLEANUP);
					pushEvent(nextEv);
				} else {
					debug(this, "t140_toggleFraming2 still failed test 140");
					// ORIGINAL FRAMING MODE GETS RESTORED:
					debug(this,
							"t140_toggleFraming restoring original framing mode");
					m_pb.output(getSessMgr().getStringFactory().get(
							"Trunk.DiagOutput.TOGGLEFRAMINGBACK")
							+ origFraming + "...");
					trunk.setFramingMode(origFraming);
					trunk.writeToDS1Interface(getDS1Interface());
					trunk.updateDS1Card(m_pb, getDS1Interface(), trunk
							.getTrunkGroupNumber());

					// Ask the user whether a 700A is attached, then wait for the answer
					String prompt = getSessMgr().getStringFactory().get(
							"Trunk.DiagPrompt.700A");
					// The prompt carries one image name to show with the yes/no question.
					Vector<String> image = new Vector<String>();
					String imagename = "700Apic.jpg";
					image.addElement(imagename);

					DiagInput input = new DiagInput(prompt,
							DiagInput.INPUT_YES_NO, image);
					// The state is set to wait for input and the table is stored before the
					// redirect. No event is pushed, so process returns false, and the answer must
					// arrive later as EV_INPUT_READY.
					setDiagInput(input);
					setState(EV_T140_700A_INPUT);
					StoreStateTable();
					m_pb.redirect("1");
				}
			} catch (Exception e) {
				error(this,
						"t140_toggleFraming: update translations exception: "
								+ e.getMessage());
				getSessMgr()
						.setLastError(25208);
				getSessMgr().setLastErrorData(
						"Exception = " + e.getMessage());
				m_pb.redirect("5");
			}
		} else {
			error(this, "t140_toggleFraming: Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_toggleFraming Event = " + eventNum);
			m_pb.redirect("5");
		}

		return retCode;
	}

	/**
	 * Accepts only EV_INPUT_READY, whose yes/no value is read from m_event, the event being
	 * handled. No stores a red-alarm, no-700A escalation and goes to failed cleanup; yes goes on
	 * to the loopback test.
	 */
	private boolean t140_analyze700AInput(int eventNum) {
		boolean retCode = false;

		if (eventNum == EV_INPUT_READY) {
			debug(this, "t140_analyze700AInput "
					+ "Got YesNo value: " + m_event.getYesNoValue());
			if (!m_event.getYesNoValue()) {
				storeResult(
						getSessMgr().getStringFactory().get(
								"Trunk.DiagResult.REDALARM")
								+ getSessMgr().getStringFactory().get(
										"Trunk.DiagResult.NO700A"),
						getSessMgr().getStringFactory().get(
								"Trunk.DiagResult.ESCALATE"));
				setState(EV_T140_FAILED_CLEANUP);
				Event nextEv = new Event(EV_T140_FAILED_CLEANUP);
				pushEvent(nextEv);
			} else {
				setState(EV_T140_LOOPBACK);
				Event nextEv = new Event(EV_T140_LOOPBACK);
				pushEvent(nextEv);
			}
		} else {
			error(this, "t140_analyze700AInput: Unhandled event: "
					+ eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_analyze700AInput Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	/**
	 * Runs the inherited loopback test and moves on to measurements if it succeeds. An internal
	 * error redirects, and any other return value pushes nothing.
	 */
	private boolean t140_loopback(int eventNum) {
		boolean retCode = false;
		if (eventNum == EV_T140_LOOPBACK) {
			switch (loopback(m_pb)) {
			case C_SUCCESS: {
				setState(EV_T140_TEST_MEAS);
				Event nextEv = new Event(EV_T140_TEST_MEAS);
				pushEvent(nextEv);
				break;
			}
			case C_FAIL: {
				String addendum = getSessMgr().getStringFactory().get(
						"Trunk.DiagResult.NOLOOP");
				// When the last test result has error code 2, a no-700A note is added to the text
				// before the loss-of-signal result is stored.
				if (getLastTestResult().getErrorCode().equals("2"))
					addendum += " No 700A was found.";

				storeLOS(addendum);
				setState(EV_T140_FAILED_CLEANUP);
				Event nextEv = new Event(EV_T140_FAILED_CLEANUP);
				pushEvent(nextEv);
				break;
			}
			case C_INTERNAL_ERROR: {
				m_pb.redirect("5");
				break;
			}
			default:
				break;
			}
		} else {
			error(this, "t140_loopback : Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData("t140_loopback Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	/**
	 * Runs the inherited measurement test. Success is followed by cleanup, a board reset and one
	 * more run of test 140, with no wait between the reset and the test.
	 */
	private boolean t140_testMeas(int eventNum) {
		boolean retCode = false;
		DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();

		if (eventNum == EV_T140_TEST_MEAS) {
			switch (testMeasurements(m_pb)) {
			case C_SUCCESS: {
				debug(this, "t140_testMeas passed 1");
				cleanup();
				reset();
				// try test 140 again
				// Rerun test 140
				TestResultData res = null;
				if (trunk.getBoardCode().equals("DS1IMM"))
					res = runTest("4262", "140");
				else
					res = runTest("4255", "140");

				if (res == null) {
					error(this,
							"t140_testMeas: Test MO failed to return data!");
					getSessMgr()
							.setLastError(25200);
					m_pb.redirect("5");
					return retCode;
				}

				// Only this rerun decides the outcome. A pass goes to passed cleanup and stores no
				// result; anything else stores a second red-alarm result with a fix action.
				if (res.getResult().equals("PASS")) {
					debug(this, "t140_testMeas passed 2");
					setState(EV_T140_PASSED_CLEANUP);
					Event nextEv = new Event(EV_T140_PASSED_CLEANUP);
					pushEvent(nextEv);
				} else {
					debug(this, "t140_testMeas failed 2");
					storeResult(
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.REDALARM2"),
									getSessMgr().getStringFactory().get(
											"Trunk.DiagResult.FIX"));
					setState(EV_T140_FAILED_CLEANUP);
					Event nextEv = new Event(EV_T140_FAILED_CLEANUP);
					pushEvent(nextEv);
				}
				break;
			}
			// A failed measurement stores a loss-of-signal result with the measurement-problem
			// text.
			case C_FAIL: {
				storeLOS(getSessMgr().getStringFactory().get(
						"Trunk.DiagResult.MEASPROB"));
				setState(EV_T140_FAILED_CLEANUP);
				Event nextEv = new Event(EV_T140_FAILED_CLEANUP);
				pushEvent(nextEv);
				break;
			}
			case C_INTERNAL_ERROR: {
				m_pb.redirect("5");
				break;
			}
			default:
				break;
			}
		} else {
			error(this, "t140_testMeas : Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData("t140_testMeas Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	private boolean t140_toggleDmiBos(int eventNum, DS1TrunkDescription trunk) {
		boolean retCode = false;
		// Reached only from a FAIL with an error code at the start. It always continues to the
		// framing toggle, which busies the board.
		if (eventNum == EV_T140_TOGGLE_DMI_BOS) {
			// DMI-BOS is not toggled; go straight to toggling the framing mode
			debug(this,
					"ToggleDmiBos not currently implemented becasue AIW does not support common-chan");
			setState(EV_T140_TOGGLE_FRAMING);
			Event nextEv = new Event(EV_T140_TOGGLE_FRAMING);
			pushEvent(nextEv);
		} else {
			error(this, "t140_toggleDmiBos : Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_toggleDmiBos Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	// failed cleanup
	private boolean t140_failedCleanup(int eventNum) {
		boolean retCode = false;
		if (eventNum == EV_T140_FAILED_CLEANUP) {
			cleanup();
		} else {
			error(this, "t140_failedCleanup : Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_failedCleanup Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	/**
	 * Runs cleanup, then hands off to StateTableDS1T141. Returning true makes process stop at
	 * once.
	 */
	private boolean t140_passedCleanup(int eventNum) {
		boolean retCode = false;
		if (eventNum == EV_T140_PASSED_CLEANUP) {
			cleanup();
			setNextStateTable(new StateTableDS1T141(this)); // Call next state
															// table.
			retCode = true;
		} else {
			error(this, "t140_passedCleanup Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t140_passedCleanup Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}
}
