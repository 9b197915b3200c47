/*
 * Runs diagnostic test 142 on a DS1 board as an event-driven state machine: each process call pops
 * queued events and dispatches on the current state to one step method, which sets the next state
 * and pushes the next event. A PASS hands control to a new StateTableDS1T143 built from this
 * table. An ABORT with code 2000 runs a hyper test and then retries. A FAIL busies out the board,
 * asks the user a yes/no question with an image, then runs loopback and measurements and ends in
 * cleanup. Error paths record a numeric last-error code on the session manager and redirect the
 * progress base to "5".
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.BusyoutReleaseData;

import java.util.Vector;

public class StateTableDS1T142 extends StateTableDS1 {

	// constant declarations for state and event tables

	// State tables
	private static final int ST_T142_TEST_HYPER = 500;
	private static final int ST_T142_FAILED_CLEANUP = 501;
	private static final int ST_T142_TEST_MEAS = 502;
	private static final int ST_T142_W_4_700A_INPUT = 503;
	private static final int ST_T142_W_4_LOOPBACK_INPUT = 504;
	private static final int ST_T142_LOOPBACK = 505;

	// Events
	private static final int EV_T142_TEST_HYPER = 500;
	private static final int EV_T142_FAILED_CLEANUP = 501;
	private static final int EV_T142_TEST_MEAS = 502;
	private static final int EV_T142_700A_INPUT = 503;
	private static final int EV_T142_LOOPBACK = 505;

	// INSTANCE DATA
	private SessionManager sessMgr; // session Manager
	protected String location;

	/**
	 * Constructor requires ProgressBase and TrunkDescription
	 */
	public StateTableDS1T142(ProgressBase pBase, TrunkDescription trunk) {

		// Starting in the ready state with one start event queued means the first process call
		// runs test 142 at once.
		super(pBase, trunk);
		setState(ST_T142_READY);
		// push the initial event
		pushEvent(new Event(EV_T142_START));
	}

	/**
	 * Constructor requires Preceding State Table
	 */
	public StateTableDS1T142(StateTable stateT) {
		// The cast throws ClassCastException unless the preceding table is a StateTableDS1; T142
		// does this same construction for T143 on a PASS.
		super((StateTableDS1) stateT);
		setState(ST_T142_READY);
		// push the initial event
		pushEvent(new Event(EV_T142_START));
	}

	/**
	 * StateTableDS1T142 process method takes control of the state table
	 */
	@Override
	public boolean process(ProgressBase pb) {
		// m_pb is stored before the loop because every step method outputs and redirects through
		// this field rather than through a parameter.
		m_pb = pb;
		boolean retCode = false;
		debug(this, "process entered");
		((DS1TrunkDescription) getTrunkDesc()).setVerbose(false);

		// get session manager
		sessMgr = getSessMgr();

		// this is for readability
		DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();

		// loop until done
		while ((m_event = popEvent()) != null) {
			// get event number for control switch
			int eventNum = m_event.getEventNum();
			// The loop continues only while steps push new events. A step that pushes nothing ends
			// this call with false: a wait for input, cleanup, or an ABORT other than 2000.
			debug(this, "CurrState: " + getState() + " Event: " + eventNum);

			switch (getState()) {

			case ST_T142_READY:
				retCode = t142_start(eventNum);
				break;
			case ST_T142_TEST_HYPER:
				retCode = t142_testHyper(eventNum);
				break;
			case ST_T142_FAILED_CLEANUP:
				retCode = t142_failedCleanup(eventNum);
				break;
			case ST_T142_TEST_MEAS:
				retCode = t142_testMeas(eventNum, trunk);
				break;
			case ST_T142_W_4_700A_INPUT:
				retCode = t142_get_700a_input(eventNum);
				break;
			case ST_T142_W_4_LOOPBACK_INPUT:
				retCode = t142_analyze_700a_input(eventNum, trunk);
				break;
			case ST_T142_LOOPBACK:
				retCode = t142_loopback(eventNum, trunk);
				break;
			default:
				// An unknown state stops processing with error 25201 and leaves any remaining
				// queued events unread.
				error(this, "UNHANDLED STATE T142!!!: " + getState());
				getSessMgr().setLastError(25201);
				getSessMgr()
				.setLastErrorData(
						"State Table T142 State = " + getState());
				m_pb.redirect("5");
				return retCode;
			}
			// Only t142_start on PASS returns true, after installing the next table; returning at
			// once keeps this table from consuming more events. This early return, like the
			// default case above, skips switching verbose back on, which happens only when the
			// queue drains.
			if (retCode) {
				return retCode;
			}
		}
		((DS1TrunkDescription) getTrunkDesc()).setVerbose(true);
		return retCode;
	}

	/**
	 * Run test 142 on DS1 Board
	 */
	private boolean t142_start(int eventNum) {
		// Outcome by result string: PASS sets T143 as the next table and returns true. ABORT with
		// 2000 queues the hyper test. FAIL busies out the board and, if that passes, queues the
		// 700A prompt. Any other string queues nothing and returns false.
		boolean retCode = false;
		if (eventNum == EV_T142_START) {
			try {
				// tell the user something is happening
				m_pb.output(getSessMgr().getStringFactory().get(
						"Trunk.DiagOutput.RUNTEST") + "142..");

				// create trunkDesc object for convenience
				DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();

				// consruct test data object
				TestResultData res = null;
				// Board code "DS1IMM" selects "4262" as the first runTest argument, and every
				// other code selects "4255". A null board code throws and is caught below as
				// 25202.
				if (trunk.getBoardCode().equals("DS1IMM")) {
					res = runTest("4262", "142");
				} else {
					res = runTest("4255", "142");
				}
				// A null result sets error 25200 but, unlike the exception paths, no error data.
				if (res == null) {
					error(this, "t142_start: Test MO failed to return data!");
					getSessMgr().setLastError(25200);
					m_pb.redirect("5");
					return retCode;
				}
				// log some of the test result data
				if (res != null) {
					debug(this, "Test MO port: " + res.getPort()
							+ " Test #: " + res.getTestNumber() + " result: "
							+ res.getResult() + " error Code: "
							+ res.getErrorCode());
				}
				if (res.getResult().equals("PASS")) {
					debug(this, "t142_start passed");
					// branch to test 143
					StateTable next = new StateTableDS1T143(this);
					setNextStateTable(next);
					retCode = true;
					return retCode;
				} else if (res.getResult().equals("ABORT")) {
					// Only error code 2000 leads to the hyper test; any other ABORT leaves the
					// state at ready with nothing queued.
					if (res.getErrorCode().equals("2000")) {
						debug(this, "t142_start failed with ABORT 2000");
						setState(ST_T142_TEST_HYPER);
						pushEvent(new Event(EV_T142_TEST_HYPER));
					} else {
						debug(this, "t142_start failed with ABORT");
					}
					return retCode;
				} else if (res.getResult().equals("FAIL")) {
					// board busy out here
					try {
						// Only a passed busyout queues the 700A prompt and marks the board busied.
						// An ABORT (1039 is merely logged) or any other outcome queues nothing, so
						// process ends with false.
						BusyoutReleaseData res1 = getTrunkDesc()
								.busyoutBoard();
						if (res1.isPassed()) {
							debug(this, "busyoutBoard passed");
							setState(ST_T142_W_4_700A_INPUT);
							pushEvent(new Event(EV_T142_700A_INPUT));
							setBoardBusied(true);
						} else if (res1.getResult().equals("ABORT")) {
							if (res1.getErrorCode().equals("1039")) {
								debug(this,
										"t142_busyBoard abort 1039");
							}
						}
					} catch (Exception e) {
						error(this, "BusyoutBoard exception: "
								+ e.getMessage());
						getSessMgr().setLastError(25205);
						getSessMgr().setLastErrorData(
								"Exception = " + e.getMessage());
						m_pb.redirect("5");
						return retCode;
					}
				}
			} catch (Exception e) {
				// Any exception in the test step lands here as 25202, including a
				// NullPointerException from a null result string or error code.
				error(this, "t142_start: TestMO exception: "
						+ e.getMessage());
				getSessMgr().setLastError(25202);
				getSessMgr().setLastErrorData(
						"Exception = " + e.getMessage());
				m_pb.redirect("5");
				return retCode;
			}

		} else {
			// Error 25203 is shared by every step method for an event that does not match its
			// state.
			error(this, "t142_start: Unhandled event: " + eventNum
					+ " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t142_start Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	/**
	 * Run the hyper test for test 142 on DS1 Board
	 */
	private boolean t142_testHyper(int eventNum) {
		// Success re-enters ready with a fresh start event, so test 142 runs again from the top.
		// Fail stores the HYPER/ESCALATE pair and heads to cleanup. Internal error redirects to
		// "5" with nothing queued, as does any other return value by falling out of the switch.
		boolean retCode = false;
		DS1TrunkDescription trunk = null;
		if (eventNum == EV_T142_TEST_HYPER) {
			switch (testHyper(m_pb, "142")) {
			case C_SUCCESS:
				setState(ST_T142_READY);
				pushEvent(new Event(EV_T142_START));
				break;
			case C_FAIL:
				storeResult(getSessMgr().getStringFactory().get(
						"Trunk.DiagResult.HYPER"),
						getSessMgr().getStringFactory().get(
								"Trunk.DiagResult.ESCALATE"));
				setState(ST_T142_FAILED_CLEANUP);
				pushEvent(new Event(EV_T142_FAILED_CLEANUP));
				break;
			case C_INTERNAL_ERROR:
				m_pb.redirect("5");
				break;
			}
		} else {
			error(this, "t142_testHyper : Unhandled event: "
					+ eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t142_testHyper Event = " + eventNum);
			m_pb.redirect("5");
			return retCode;

		}
		return retCode;
	}

	/**
	 * Perform any necessary cleanups
	 */
	private boolean t142_failedCleanup(int eventNum) {
		// This step is terminal: it pushes no event, so process stops after cleanup and the state
		// stays FAILED_CLEANUP. Every failure branch in this table funnels here through
		// EV_T142_FAILED_CLEANUP.
		boolean retCode = false;
		if (eventNum == EV_T142_FAILED_CLEANUP) {
			m_pb
			.output(getSessMgr().getStringFactory().get(
					"Trunk.DiagOutput.CLEANUP"));
			cleanup();
		} else {
			error(this, "t142_failedCleanup : Unhandled event: "
					+ eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t142_failedCleanup Event = " + eventNum);
			m_pb.redirect("5");
			return retCode;
		}
		return retCode;
	}

	/**
	 * Get 700A user input
	 */
	private boolean t142_get_700a_input(int eventNum) {
		// Suspends the machine for a user answer. A yes/no DiagInput with a one-element image list
		// is posted. The state moves to the waiting state before StoreStateTable is called, so the
		// stored table resumes in analyze. The redirect to "1" hands control away, and with no
		// event queued, process returns false.
		boolean retCode = false;
		if (eventNum == EV_T142_700A_INPUT) {
			// send the adapter the request for 700A
			String prompt = getSessMgr().getStringFactory().get(
					"Trunk.DiagPrompt.700A");
			Vector image = new Vector();
			String imagename = "700Apic.jpg";
			image.addElement(imagename);
			DiagInput input = new DiagInput(prompt, DiagInput.INPUT_YES_NO, image);
			setDiagInput(input);
			setState(ST_T142_W_4_LOOPBACK_INPUT);
			StoreStateTable();
			m_pb.redirect("1");
		} else {
			error(this, "t142_get_700a_input : Unhandled event: "
					+ eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t142_get_700a_input Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	/**
	 * Analyze results of 700A input
	 */
	private boolean t142_analyze_700a_input(int eventNum, DS1TrunkDescription trunk) {
		// The answer is read from m_event, the event process has just popped, so this method only
		// works when called from that loop. A no stores NO700A/BITERRORS and goes to cleanup; a
		// yes goes to loopback.
		boolean retCode = false;
		// 1000 is the yes/no answer event
		if (eventNum == EV_INPUT_READY) {
			try {
				debug(this, "Got YesNo value 1: " + m_event.getYesNoValue());
				if (!m_event.getYesNoValue()) {
					storeResult(getSessMgr().getStringFactory().get(
							"Trunk.DiagResult.NO700A"),
							getSessMgr().getStringFactory().get(
									"Trunk.DiagResult.BITERRORS"));
					setState(ST_T142_FAILED_CLEANUP);
					pushEvent(new Event(EV_T142_FAILED_CLEANUP));
				} else {
					// got here fine, keep going on
					debug(this,
							"700A properly installed , go to LOOPBACK state.");
					setState(ST_T142_LOOPBACK);
					pushEvent(new Event(EV_T142_LOOPBACK));
				}
			} catch (Exception e) {
				error(this, "t142_analyze_700a_input: TestMO exception: "
						+ e.getMessage());
				getSessMgr().setLastError(25202);
				getSessMgr().setLastErrorData(
						"Exception = " + e.getMessage());
				m_pb.redirect("5");
				return retCode;
			}
		} else {
			error(this, "t142_analyze_700a_input : Unhandled event: "
					+ eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t142_analyze_700a_input Event = "
					+ eventNum);
			m_pb.redirect("5");
		}
		return retCode;

	}

	/**
	 * Perform loopback
	 */
	private boolean t142_loopback(int eventNum, DS1TrunkDescription trunk) {
		// Success advances to measurements. Fail stores BITERRORS2/BITCAUSE and goes to cleanup.
		// Internal error redirects to "5" with nothing queued.
		boolean retCode = false;
		if (eventNum == EV_T142_LOOPBACK) {
			switch (loopback(m_pb)) {
			case C_SUCCESS:
				setState(ST_T142_TEST_MEAS);
				pushEvent(new Event(EV_T142_TEST_MEAS));
				break;
			case C_FAIL:
				storeResult(getSessMgr().getStringFactory().get(
						"Trunk.DiagResult.BITERRORS2"),
						getSessMgr().getStringFactory().get(
								"Trunk.DiagResult.BITCAUSE"));
				setState(ST_T142_FAILED_CLEANUP);
				pushEvent(new Event(EV_T142_FAILED_CLEANUP));
				break;
			case C_INTERNAL_ERROR:
				m_pb.redirect("5");
				break;
			}
		} else {
			error(this, "t142_loopback : Unhandled event: "
					+ eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t142_loopback Event = " + eventNum);
			m_pb.redirect("5");
			return retCode;
		}
		return retCode;
	}

	/**
	 * Run measurements
	 */
	private boolean t142_testMeas(int eventNum, DS1TrunkDescription trunk) {
		// Both measurement outcomes store a result and end in cleanup; they differ only in the
		// result pair. No path from here returns true or reaches T143, because only a PASS in
		// t142_start does.
		boolean retCode = false;
		if (eventNum == EV_T142_TEST_MEAS) {
			switch (testMeasurements(m_pb)) {
			case C_SUCCESS:
				storeResult(getSessMgr().getStringFactory().get(
						"Trunk.DiagResult.NEEDPHOENIX"),
						getSessMgr().getStringFactory().get(
								"Trunk.DiagResult.FIX"));
				setState(ST_T142_FAILED_CLEANUP);
				pushEvent(new Event(EV_T142_FAILED_CLEANUP));
				break;
			case C_FAIL:
				storeResult(getSessMgr().getStringFactory().get(
						"Trunk.DiagResult.BITERRORS3"),
						getSessMgr().getStringFactory().get(
								"Trunk.DiagResult.BITCAUSE"));
				setState(ST_T142_FAILED_CLEANUP);
				pushEvent(new Event(EV_T142_FAILED_CLEANUP));
				break;
			case C_INTERNAL_ERROR:
				m_pb.redirect("5");
				break;
			}
		} else {
			error(this, "t142_testMeas : Unhandled event: "
					+ eventNum + " for state: " + getState());
			getSessMgr().setLastError(25203);
			getSessMgr().setLastErrorData(
					"t142_testMeas Event = " + eventNum);
			m_pb.redirect("5");
			return retCode;
		}
		return retCode;

	}
}
