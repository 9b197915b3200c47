/*
 * Runs diagnostic test 141 on a DS1 board as an event-driven state machine and chains to
 * StateTableDS1T142 when the test ends passed. process pops queued events and sends each to the
 * handler for the current state; each handler checks the event, does its board work and then sets
 * the next state and pushes its event. A plain pass, or a pass after a double reset, a framing
 * toggle or a loopback and measurement sequence, ends in passed cleanup. Failing paths store a
 * result and clean up. The yes/no 700A prompt saves the table and leaves the loop until the answer
 * comes back as an input event.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

import java.util.Vector;

/**
 * Provides the state table for AIW test 141. ProgressBase objects can use this
 * Stable to run Test 141.
 * 
 */
public class StateTableDS1T141 extends StateTableDS1 {

	/**
	 * State numbers select the handler in process, and event numbers are what that handler
	 * accepts; both run 400 to 409 with matching pairs, but they are separate value spaces.
	 */
	private static final int ST_T141_DOUBLE_RESET = 400;

	private static final int ST_T141_W_4_TOGGLE_DMI_BOS = 401;

	private static final int ST_T141_TEST_HYPER = 402;

	private static final int ST_T141_TOGGLE_FRAMING = 403;

	private static final int ST_T141_TOGGLE_FRAMING2 = 404;

	private static final int ST_T141_W_4_700A_INPUT = 405;

	private static final int ST_T141_LOOPBACK = 406;

	private static final int ST_T141_TEST_MEAS = 407;

	private static final int ST_T141_PASSED_CLEANUP = 408;

	private static final int ST_T141_FAILED_CLEANUP = 409;

	private static final int EV_T141_DOUBLE_RESET = 400;

	private static final int EV_T141_TOGGLE_DMI_BOS = 401;

	private static final int EV_T141_TEST_HYPER = 402;

	private static final int EV_T141_TOGGLE_FRAMING = 403;

	private static final int EV_T141_TOGGLE_FRAMING2 = 404;

	private static final int EV_T141_700A_INPUT = 405;

	private static final int EV_T141_LOOPBACK = 406;

	private static final int EV_T141_TEST_MEAS = 407;

	private static final int EV_T141_PASSED_CLEANUP = 408;

	private static final int EV_T141_FAILED_CLEANUP = 409;

	/**
	 * Seconds to sleep after pushing a new framing mode to the card before test 141 is rerun.
	 */
	private static final int FRAMING_WAIT_SECS = 20;
	
	protected String framingMode;

	protected String location;
	
	
	/**
	 * Set from getSessMgr at the start of each process call.
	 */
	private SessionManager sessMgr;

	/**
	 * Returns an instance of this class. Sets the current state equal to
	 * the connection state (3) and populates initial event.
	 */
	public StateTableDS1T141(ProgressBase pBase, TrunkDescription trunk) {
		// Both constructors enter the ready state with one start event queued, so the first
		// process call runs t141_start.
		super(pBase, trunk);
		setState(ST_T141_READY);
		pushEvent(new Event(EV_T141_START));
	}

	/**
	 * Returns an instance of this class. Set the current state equal to
	 * the connection state (3) and populate the initial event.
	 * 
	 * @param src state table to continue from
	 */
	public StateTableDS1T141(StateTable src) {
		// Continues from a previous table, which must be a StateTableDS1 or the cast throws
		// ClassCastException.
		super((StateTableDS1) src);
		setState(ST_T141_READY);
		pushEvent(new Event(EV_T141_START));
	}

	/**
	 * The main state machine processing function. Processes all events in the
	 * event queue. Every event is associated with a state, and when a event is
	 * handled, the state may be changed and more events may be queued up. When
	 * the very last event is completely processed, the test is finished (PASS or
	 * FAIL).
	 */
	@Override
	public boolean process(ProgressBase pb) {

		// Kept in m_pb because every handler outputs, sleeps and redirects through it rather than
		// through a parameter.
		m_pb = pb;
		boolean retCode = false;
	
		debug(this, "process entered");

		((DS1TrunkDescription)getTrunkDesc()).setVerbose(false);
		sessMgr = getSessMgr();

		DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();

		// The loop ends when the queue is empty or a handler returns true. A handler that queues
		// nothing, such as after a redirect or the 700A prompt, ends it with false.
		while ((m_event = popEvent()) != null) {
			int eventNum = m_event.getEventNum();
			debug(this, "CurrState: " + getState() + " Event: " + eventNum);

			switch (getState()) {

			case ST_T141_READY:
				retCode = t141_start(eventNum);
				break;

			case ST_T141_DOUBLE_RESET:
				retCode = t141_doubleReset(eventNum);
				break;

			case ST_T141_W_4_TOGGLE_DMI_BOS:
				retCode = t141_toggleDmiBos(eventNum, trunk);
				break;

			case ST_T141_TEST_HYPER:
				retCode = t141_testHyper(eventNum);
				break;

			case ST_T141_TOGGLE_FRAMING:
				retCode = t141_toggleFraming(eventNum);
				break;

			case ST_T141_TOGGLE_FRAMING2:
				retCode = t141_toggleFraming2(eventNum);
				break;

			case ST_T141_W_4_700A_INPUT:
				retCode = t141_analyze700AInput(eventNum);
				break;

			case ST_T141_LOOPBACK:
				retCode = t141_loopback(eventNum);
				break;

			case ST_T141_TEST_MEAS:
				retCode = t141_testMeas(eventNum);
				break;

			case ST_T141_PASSED_CLEANUP:
				retCode = t141_passedCleanup(eventNum);
				break;

			case ST_T141_FAILED_CLEANUP:
				retCode = t141_failedCleanup(eventNum);
				break;

			// A state with no handler leaves retCode unchanged. It is still false here, since any
			// earlier true would already have ended the loop.
			default:
				error(this, "UNHANDLED STATE T141!!!: " + getState());
                getSessMgr().setLastError(25201);
                getSessMgr().setLastErrorData("State Table T141 State = " + getState());
				m_pb.redirect("5");
				break;
			}

			// Only the two handlers that set StateTableDS1T142 as the next table return true, so
			// true means test 141 is done and control moves on.
			if (retCode) {
				break;
			}
		}
		((DS1TrunkDescription)getTrunkDesc()).setVerbose(true);
		return retCode;

	} // End process

	private boolean t141_start(int eventNum) {

		boolean retCode = false;

		if (eventNum == EV_T141_START) {

			DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();
			TestResultData res = null;
			
			// Attempt to call Test MO
			m_pb.output(
					getSessMgr().getStringFactory().get("Trunk.DiagOutput.RUNTEST")
							+ "141..");

			// The test is run with "4262" when the board code is exactly "DS1IMM" and with "4255"
			// for any other code. The same choice is repeated at every rerun below.
			if (trunk.getBoardCode().equals("DS1IMM")) {
				res = runTest("4262", "141");
			} else {
				res = runTest("4255", "141");
			}

			// A null result ends with last error 25200 and redirect("5") before any state change,
			// so nothing more is queued.
			if (res == null) {
				error(this, "t141_start: Test MO failed to return data!");
                getSessMgr().setLastError(25200);
				m_pb.redirect("5");
				return retCode;
			}

			// The result string is compared exactly: "PASS", "ABORT" and "FAIL" are the only
			// values handled. Any other value queues no event and the loop ends with false.
			if (res.getResult().equals("PASS")) {

				debug(this, "t141_start passed");

				// just chain to next test
				StateTable next = new StateTableDS1T142(
						this);
				setNextStateTable(next);
				retCode = true;

			} else if (res.getResult().equals("ABORT")) {

				// Only abort code "2000" leads to the testHyper check and a possible retry. Any
				// other abort code stores an escalation result and queues nothing, so process
				// returns false.
				if (res.getErrorCode().equals("2000")) {
					debug(this, "t141_start failed with ABORT 2000");
					setState(ST_T141_TEST_HYPER);
					pushEvent(new Event(EV_T141_TEST_HYPER));
					
				} else {
					debug(this, "t141_start failed with ABORT");

					storeResult(
							"Test 141 aborted unexpectedly with code "
									+ res.getErrorCode(),
							getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
				}
			} else if (res.getResult().equals("FAIL")) {

				// A FAIL with an empty error code goes to the double reset. Any non-empty code
				// goes through the DMI-BOS step and then to the framing toggle.
				if (res.getErrorCode().equals("")) {
					debug(this, "t141_start failed with no error code");
					setState(ST_T141_DOUBLE_RESET);
					pushEvent(new Event(EV_T141_DOUBLE_RESET));
				} else {
					debug(this, "t141_start failed with error code: "
									+ res.getErrorCode());
					setState(ST_T141_W_4_TOGGLE_DMI_BOS);
					pushEvent(new Event(EV_T141_TOGGLE_DMI_BOS));
				}

			}

		} else {
			error(this, "t141_start: Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_start Event = " + eventNum);
			m_pb.redirect("5");
			
		}

		return retCode;
	}

	private boolean t141_testHyper(int eventNum) {

		boolean retCode = false;

		if (eventNum == EV_T141_TEST_HYPER) {

			// On success the state goes back to ready with a new start event, so test 141 runs
			// again from t141_start. That can lead back here if the test aborts with 2000 again. A
			// result other than the three shown queues nothing.
			switch (testHyper(m_pb, "141")) {
			case C_SUCCESS: // success, go back to start
				setState(ST_T141_READY);
				pushEvent(new Event(EV_T141_START));
				break;
			case C_FAIL: // failed, escalate
				storeResult(
						getSessMgr().getStringFactory().get("Trunk.DiagResult.HYPER"),
						getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
				break;
			case C_INTERNAL_ERROR: // internal error
				m_pb.redirect("5");
				break;
			
			}

		} else {
			error(this, "t141_testHyper : Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_testHyper Event = " + eventNum);
			m_pb.redirect("5");
			
		}

		return retCode;
	}

	private boolean t141_doubleReset(int eventNum) {
		DS1TrunkDescription trunk = null;
		TestResultData res = null;
		boolean retCode = false;

		if (eventNum == EV_T141_DOUBLE_RESET) {

			m_pb.output(
					getSessMgr().getStringFactory().get("Trunk.DiagOutput.BOARDRESET"));

			// Two resets 5 seconds apart, then a 90 second wait, so this handler blocks the thread
			// for at least 95 seconds before the rerun.
			reset();

			m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + "5"
                    + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));

			m_pb.sleep(5);

			m_pb.output(
					getSessMgr().getStringFactory().get("Trunk.DiagOutput.BOARDRESET")
							+ "again..");
			
			reset();
			
			m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR")
					+ "90" + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));

			m_pb.sleep(90);

			trunk = (DS1TrunkDescription) getTrunkDesc();

			// Run test 141 again
			if (trunk.getBoardCode().equals("DS1IMM")) {
				res = runTest("4262", "141");
			} else {
				res = runTest("4255", "141");
			}

			if (res == null) {
				error(this, "t141_doubleReset: Test MO failed to return data!");
                getSessMgr().setLastError(25200);
				m_pb.redirect("5");
				return retCode;
			}

			// Any non-PASS result after the double reset, including ABORT, goes to toggleFraming2,
			// the path that can end in the 700A prompt.
			if (res.getResult().equals("PASS")) {
				debug(this, "t141_doubleReset passed");
				setState(ST_T141_PASSED_CLEANUP);
				pushEvent(new Event(EV_T141_PASSED_CLEANUP));

			} else {
				error(this, "t141_doubleReset failed with error code: " + res.getErrorCode());
				setState(ST_T141_TOGGLE_FRAMING2);
				pushEvent(new Event(EV_T141_TOGGLE_FRAMING2));

			}
		} else {
			error(this, "t141_doubleReset :" + " Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_doubleReset Event = " + eventNum);
			m_pb.redirect("5");
		}

		return retCode;
	}

	private boolean t141_toggleFraming(int eventNum) {
		boolean retCode = false;
		DS1TrunkDescription trunk = null;
		String origFraming = null;
		String newFraming = null;
		TestResultData res = null;

		debug(this, "t141_toggleFraming entry");

		if (eventNum == EV_T141_TOGGLE_FRAMING) {

			trunk = (DS1TrunkDescription) getTrunkDesc();

			// The board is busied out only if getBoardBusied says it is not already. A failed
			// busy-out ends with last error 25204 before the framing is read or changed.
			if (!getBoardBusied()) {
				if (!busyBoard()) {
					error(this, "t141_toggleFraming: BusyBoard failed");
                    getSessMgr().setLastError(25204);
					m_pb.redirect("5");
					return retCode;
				} else {
					debug(this, "t141_toggleFraming: busyoutBoard passed");
				}
			}
			// origFraming is read before the try so the catch and the null-result path can hand it
			// to restoreFramingAndCleanup.
			origFraming = trunk.getFramingMode();

			// Set Framing value to opposite of current value
			if (origFraming.equals("esf")) {
				newFraming = "d4";
			} else {
				newFraming = "esf";
			}
			m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.TOGGLEFRAMING")
					+ newFraming + "...");

			try {
				// The new mode is set on the description, then written into the DS1 interface, and
				// only then is that interface pushed to the card with updateDS1Card, so the card
				// gets the changed value.
				trunk.setFramingMode(newFraming);
				// write trunk settings to the DS1 interface
				trunk.writeToDS1Interface(getDS1Interface());
				// push change to board
				trunk.updateDS1Card(m_pb,
						getDS1Interface(),
						trunk.getTrunkGroupNumber());
				m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + FRAMING_WAIT_SECS
                    + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
				m_pb.sleep(FRAMING_WAIT_SECS);
				m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "141...");

				// Run test 141 again
				if (trunk.getBoardCode().equals("DS1IMM")) {
					res = runTest("4262", "141");
				} else {
					res = runTest("4255", "141");
				}

				if (res == null) {
					error(this, "t141_toggleFraming: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
					// The description already holds the new mode here, so restoreFramingAndCleanup
					// writes the original back to the card before cleaning up.
					restoreFramingAndCleanup(trunk, origFraming);
					m_pb.redirect("5");
					return retCode;
				}

				// On a pass the new framing is kept on the card and stored in the result, and no
				// restore is done.
				if (res.getResult().equals("PASS")) {
					debug(this, "t141_toggleFraming passed - moving on to the next test");
					storeResult(
							getSessMgr().getStringFactory().get("Trunk.DiagResult.SETFRAMING") + newFraming,
							getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION"));
					   
					setState(ST_T141_PASSED_CLEANUP);
					pushEvent(new Event(EV_T141_PASSED_CLEANUP));

				} else {
					debug(this, "t141_toggleFraming still failed test 141");
					
                    storeResult(
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.COMMONPROB"),
                            getSessMgr().getStringFactory().get("Trunk.DiagResult.CONFIRMTRANS"));
					
                    debug(this, "t141_toggleFraming restoring original framing mode");
					
					m_pb.output(
							getSessMgr().getStringFactory().get("Trunk.DiagOutput.TOGGLEFRAMINGBACK")
									+ origFraming + "...");

					// On a second failure the original mode is pushed back the same way, and the
					// table ends through failed cleanup.
					trunk.setFramingMode(origFraming);

					// write trunk settings to the DS1 interface
					trunk.writeToDS1Interface(getDS1Interface());

					// push change to board
					trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
					   
					setState(ST_T141_FAILED_CLEANUP);
					pushEvent(new Event(EV_T141_FAILED_CLEANUP));

				}

			} catch (Exception e) {
				// An exception may be thrown before or after the mode was changed.
				// restoreFramingAndCleanup compares against the description, so it only rewrites
				// the card when the mode actually differs.
				restoreFramingAndCleanup(trunk, origFraming);
				error(this, "t141_toggleFraming: update translations exception: "
						+ e.getMessage());
                getSessMgr().setLastError(25208);
                getSessMgr().setLastErrorData("Exception = " + e.getMessage());
				m_pb.redirect("5");

			}
		} else {
			error(this, "t141_toggleFraming: Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_toggleFraming Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	/**
	 * Works like t141_toggleFraming up to the rerun. On a second failure it stores no result here;
	 * after restoring the framing it asks the user about the 700A instead of ending.
	 */
	private boolean t141_toggleFraming2(int eventNum) {
		boolean retCode = false;
		DS1TrunkDescription trunk = null;
		String origFraming = null;
		String newFraming = null;
		TestResultData res = null;

		debug(this, "t141_toggleFraming2 entry");

		if (eventNum == EV_T141_TOGGLE_FRAMING2) {

			trunk = (DS1TrunkDescription) getTrunkDesc();
			if (!getBoardBusied()) {
				if (!busyBoard()) {
					error(this, "t141_toggleFraming2: BusyBoard failed");
                    getSessMgr().setLastError(25204);
					m_pb.redirect("5");
					return retCode;
				} else {
					debug(this, "t141_toggleFraming2: busyoutBoard passed");
				}
			}

			origFraming = trunk.getFramingMode();

			// Set Framing value to opposite of current value
			if (origFraming.equals("esf")) {
				newFraming = "d4";
			} else {
				newFraming = "esf";
			}
			m_pb.output(
					getSessMgr().getStringFactory().get("Trunk.DiagOutput.TOGGLEFRAMING")
							+ newFraming + "...");

			try {
				trunk.setFramingMode(newFraming);

				// write trunk settings to the DS1 interface
				trunk.writeToDS1Interface(getDS1Interface());
				
				// push change to board
				trunk.updateDS1Card(m_pb,
						getDS1Interface(), trunk.getTrunkGroupNumber());

				m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.WAITINGFOR") + FRAMING_WAIT_SECS
                    + getSessMgr().getStringFactory().get("Trunk.DiagOutput.SECONDS"));
				m_pb.sleep(FRAMING_WAIT_SECS);

				m_pb.output(getSessMgr().getStringFactory().get("Trunk.DiagOutput.RERUN") + "141...");

				// Run test 141 again
				if (trunk.getBoardCode().equals("DS1IMM")) {
					res = runTest("4262", "141");
				} else {
					res = runTest("4255", "141");
				}

				if (res == null) {
					error(this, "t141_toggleFraming2: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
					restoreFramingAndCleanup(trunk, origFraming);
					m_pb.redirect("5");
					return retCode;
				}

				if (res.getResult().equals("PASS")) {
					debug(this, "t141_toggleFraming2 passed");
					storeResult(
							getSessMgr().getStringFactory().get("Trunk.DiagResult.SETFRAMING") + newFraming,
							getSessMgr().getStringFactory().get("Trunk.DiagResult.NOACTION"));
					
					setState(ST_T141_PASSED_CLEANUP);
					pushEvent(new Event(EV_T141_PASSED_CLEANUP));

				} else {
					debug(this, "t141_toggleFraming2 still failed test 141");
					
                    debug(this, "t141_toggleFraming restoring original framing mode");
					
					m_pb.output(
							getSessMgr().getStringFactory().get("Trunk.DiagOutput.TOGGLEFRAMINGBACK")
									+ origFraming + "...");

					trunk.setFramingMode(origFraming);

					// write trunk settings to the DS1 interface
					trunk.writeToDS1Interface(getDS1Interface());

					// push change to board
					trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
					// ask the user (yes/no) about the 700A and wait for the answer
					String prompt = getSessMgr().getStringFactory().get(
							"Trunk.DiagPrompt.700A");
					// The image list passed with the prompt holds one file name.
					Vector<String> image = new Vector<String>();
					String imagename = "700Apic.jpg";
					image.addElement(imagename);

					DiagInput input = new DiagInput(prompt,
							DiagInput.INPUT_YES_NO, image);

					// No event is pushed here. The state is set to wait for input and the table is
					// saved with StoreStateTable before redirect("1"). The loop then finds the
					// queue empty and process returns false until the answer is delivered.
					setDiagInput(input);
					setState(ST_T141_W_4_700A_INPUT);
					StoreStateTable();
					m_pb.redirect("1");

				}

			} catch (Exception e) {
				restoreFramingAndCleanup(trunk, origFraming);
				error(this, "t141_toggleFraming: update translations exception: "
						+ e.getMessage());
                getSessMgr().setLastError(25208);
                getSessMgr().setLastErrorData("Exception = " + e.getMessage());
				m_pb.redirect("5");

			}

		} else {
			error(this, "t141_toggleFraming: Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_toggleFraming Event = " + eventNum);
			m_pb.redirect("5");
	
		}

		return retCode;
	}

	/**
	 * Puts the original framing back on the description and card if it was changed, then
	 * cleans up.
	 */
	private void restoreFramingAndCleanup(DS1TrunkDescription trunk, String origFraming) {
		try {
			if (origFraming != null && !origFraming.equals(trunk.getFramingMode())) {
				trunk.setFramingMode(origFraming);
				trunk.writeToDS1Interface(getDS1Interface());
				trunk.updateDS1Card(m_pb, getDS1Interface(), trunk.getTrunkGroupNumber());
			}
		} catch (Exception e) {
			error(this, "restoreFramingAndCleanup: exception: " + e.getMessage());
		}
		cleanup();
	}

	private boolean t141_analyze700AInput(int eventNum) {

		boolean retCode = false;
		// 1000 is the event carrying the user's yes/no answer
		if (eventNum == EV_INPUT_READY) {

			debug(this, "t141_analyze700AInput Got YesNo value: "
					+ m_event.getYesNoValue());
			// A "no" answer stores a yellow-alarm escalation result and fails. A "yes" answer
			// continues to the loopback.
			if (!m_event.getYesNoValue()) {
				// no 700A, escalate and clean up
				storeResult(
						getSessMgr().getStringFactory().get("Trunk.DiagResult.YELLOWALARM")
								+ getSessMgr().getStringFactory().get("Trunk.DiagResult.NO700A"),
						getSessMgr().getStringFactory().get("Trunk.DiagResult.ESCALATE"));
				
				setState(ST_T141_FAILED_CLEANUP);
				pushEvent(new Event(EV_T141_FAILED_CLEANUP));

			} else {
				// use found 700A, proceed to loopback test
				
				setState(ST_T141_LOOPBACK);
				pushEvent(new Event(EV_T141_LOOPBACK));

			}
		} else {
			error(this, "t141_analyze700AInput: Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_analyze700AInput Event = " + eventNum);
			m_pb.redirect("5");
		}
		return retCode;
	}

	private boolean t141_loopback(int eventNum) {
		debug(this, "Entered t141_loopback");

		boolean retCode = false;
		if (eventNum == EV_T141_LOOPBACK) {

			String addendum = null;
			// A result other than the three handled cases queues no event and the loop ends with
			// false.
			switch (loopback(m_pb)) {
			case C_SUCCESS: // loopback passed, run measurements
				setState(ST_T141_TEST_MEAS);
				pushEvent(new Event(EV_T141_TEST_MEAS));
				break;

			case C_FAIL: // failure
				addendum = getSessMgr().getStringFactory().get("Trunk.DiagResult.NOLOOP");
				// This reads the error code of the last test result kept by the base class, here
				// the one left by loopback. Code "2" adds the no-700A note to the loss-of-signal
				// result.
				if (getLastTestResult().getErrorCode().equals("2")) {
					addendum += " No 700A was found.";
				}
				storeLOS(addendum);
				setState(ST_T141_FAILED_CLEANUP);
				pushEvent(new Event(EV_T141_FAILED_CLEANUP));
				break;

			case C_INTERNAL_ERROR:
				m_pb.redirect("5");
				break;
				
			}

		} else {
			error(this, "t141_loopback : Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_loopback Event = " + eventNum);
			m_pb.redirect("5");
			
		}

		return retCode;
	}

	private boolean t141_testMeas(int eventNum) {
		boolean retCode = false;
		DS1TrunkDescription trunk = (DS1TrunkDescription) getTrunkDesc();
		TestResultData res = null;
		if (eventNum == EV_T141_TEST_MEAS) {

			debug(this, "t141_testMeas entered");

			// On success the handler cleans up and resets the board, then reruns test 141 at once
			// with no wait, unlike the double reset path.
			switch (testMeasurements(m_pb)) {
				
			case C_SUCCESS:

				debug(this, "t141_testMeas passed 1");
			
				cleanup();

				reset();

				// Run test 141 again
				if (trunk.getBoardCode().equals("DS1IMM")) {
					res = runTest("4262", "141");
				} else {
					res = runTest("4255", "141");
				}

				if (res == null) {
					error(this, "t141_testMeas: Test MO failed to return data!");
                    getSessMgr().setLastError(25200);
					m_pb.redirect("5");
					return retCode;
				}

				// A pass here leads to passed cleanup, which calls cleanup a second time before
				// chaining to test 142.
				if (res.getResult().equals("PASS")) {

					debug(this, "t141_testMeas passed 2");

				
					setState(ST_T141_PASSED_CLEANUP);
					pushEvent(new Event(EV_T141_PASSED_CLEANUP));

				} else {

					debug(this, "t141_testMeas failed 2");

					storeResult(
							getSessMgr().getStringFactory().get("Trunk.DiagResult.YELLOWALARM2"),
							getSessMgr().getStringFactory().get("Trunk.DiagResult.FIX"));
					
					setState(ST_T141_FAILED_CLEANUP);
					pushEvent(new Event(EV_T141_FAILED_CLEANUP));

				}
				break;

			case C_FAIL: // measurement failure

				// A measurement failure is stored as loss of signal and the table ends through
				// failed cleanup.
				storeLOS(getSessMgr().getStringFactory().get("Trunk.DiagResult.MEASPROB"));
				
				setState(ST_T141_FAILED_CLEANUP);
				pushEvent(new Event(EV_T141_FAILED_CLEANUP));

				break;
			case C_INTERNAL_ERROR:
				m_pb.redirect("5");
				break;
			}

		} else {
			error(this, "t141_testMeas : Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_testMeas Event = " + eventNum);
			m_pb.redirect("5");

		}

		return retCode;

	}

	private boolean t141_toggleDmiBos(int eventNum, DS1TrunkDescription trunk)
	{
		boolean retCode = false;
	
		// This step does no work of its own and always forwards to the framing toggle. It returns
		// false so the loop goes on to that event.
		if(eventNum == EV_T141_TOGGLE_DMI_BOS)
		{
			debug(this, "ToggleDmiBos not currently implemented becasue AIW does not support common-chan");
			setState(ST_T141_TOGGLE_FRAMING);
			pushEvent(new Event(EV_T141_TOGGLE_FRAMING));
			return retCode;
		} 
		else 
		{
			error(this, "t141_toggleDmiBos : Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_toggleDmiBos Event = " + eventNum);
			m_pb.redirect("5");
		}
	
		return retCode;
	}
	
	private boolean t141_failedCleanup(int eventNum) {

		debug(this, "Entered t141_failedCleanup");
		
		boolean retCode = false;
		if (eventNum == EV_T141_FAILED_CLEANUP) {

			// Failed cleanup sets no next table and returns false. Whatever result was stored
			// earlier stands as the outcome.
			cleanup();

		} else {
			error(this, "t141_failedCleanup : Unhandled event: " + eventNum
					+ " for state: " + getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_failedCleanup Event = " + eventNum);
			m_pb.redirect("5");

		}

		return retCode;
	}

	private boolean t141_passedCleanup(int eventNum) {

		debug(this, "Entered t141_passedCleanup");

		boolean retCode = false;
		if (eventNum == EV_T141_PASSED_CLEANUP) {

			// Cleanup runs before the next table is built, and the true return makes process stop
			// and hand over to StateTableDS1T142.
			cleanup();

			debug(this, "t141_passedCleanup passed - moving on to the next test");
			setNextStateTable(new StateTableDS1T142(this));
			retCode = true;

		} else {
			error(this, "t141_passedCleanup Unhandled event: " + eventNum+ " for state: "+ getState());
            getSessMgr().setLastError(25203);
            getSessMgr().setLastErrorData("t141_passedCleanup Event = " + eventNum);
			m_pb.redirect("5");

		}

		return retCode;

	}

} // end StateTableDS1T141
