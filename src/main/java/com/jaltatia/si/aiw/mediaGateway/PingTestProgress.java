/*
 * Runs a reachability check on up to four media gateway controller entries posted from a form,
 * stores the results in session attributes and writes a change summary to syslog. process builds
 * the syslog header and checks page initialisation, then hands off to one per-type helper chosen
 * from the session's gateway type. Each helper gets a device interface and logs old against new
 * form values through getOldvalues and callsyslog. It then pings each non-blank entry, stores
 * results and inputs as attributes and saves the session. The fields msg, as and logFormat are set
 * in process and consumed by callsyslog, so callsyslog depends on process having run first.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogger;
import com.jaltatia.si.aiw.util.log.AiwSyslog;

import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Progress class to process the Media Gateway controller list of IP
 * addresses.
 * 
 * It verifies if they are reachable.
 * 
 */
public class PingTestProgress extends ProgressBase implements
		PageViewInterface {

	private static final String TITLE = "Media Gateway Controller Ping Status";

	/**
	 * Source name passed to AiwLogger.error on the G700 failure paths.
	 */
	private static final String FILENAME = "MgcListProgress";

	/**
	 * Prefix for the per-entry result attributes: index j gives key PING_MGC_(j+1), so the first
	 * entry's result goes to PING_MGC_1 as "true", "false" or "" for a blank entry.
	 */
	private static final String PING_MGC = "PING_MGC_";

	/**
	 * Syslog message for the current request: process seeds it with the header, callsyslog appends
	 * change lines, sends it and sets it to null.
	 */
	StringBuffer msg = null;

	/**
	 * Syslog sender created in process; the init-failure path and callsyslog both send through it
	 * and then set it to null.
	 */
	AiwSyslog as = null;

	/**
	 * Per-request line prefix from getSyslogFormat, repeated at the start of every line callsyslog
	 * appends.
	 */
	String logFormat = "";

	private static final String PING_MGC_LIST = "Running the Ping Test on the Media Gateway's Controller List...";

	/**
	 * Returns null on every path; a completed run redirects with "0", while a failing helper has
	 * already redirected with "5".
	 */
	public String process(SessionManager sessMgr, HttpServletRequest req,
			Context vCtx) {

		setTitle(TITLE);
		as = new AiwSyslog();
		msg = new StringBuffer("");
		logFormat = as.getSyslogFormat(sessMgr, req);
		msg.append(logFormat).append("Media Gateway - Ping Test ");
		// The header becomes the page title and also the start of msg, so the syslog message sent
		// later begins with it.
		AiwSyslog.setPageTitle(msg.toString());

		/*
		 * Do the output stuff.
		 */
		if (!init(sessMgr, vCtx)) {
			// When init fails, only the header is sent, with the "f" flag, and no ping runs.
			as.sendToSyslog(msg, "f");
			as = null;
			msg = null;
			return null;
		}

		// Back and Continue stay disabled while the test runs; nothing in this class enables them
		// again.
		sessMgr.setBackEnabled(false);
		sessMgr.setContinueEnabled(false);

		output(PING_MGC_LIST);

		/**
		 * Get the Ping test parameters from Servlet Request parameters
		 * 
		 * set system attributes the current values of test parms in the page.
		 */
		if (sessMgr.isG700()) {
			// The type checks run in this order and the first match wins; any type other than
			// G700, G350, G450 or G430 is handled as G250. A false result means the helper already
			// set an error and redirected, so process returns without redirecting again.
			if (!pingG700MgcList(sessMgr))
				return null;
		} else if (sessMgr.isG350()) {
			if (!pingG350MgcList(sessMgr))
				return null;
		} else if (sessMgr.isG450()) {
			if (!pingG450MgcList(sessMgr))
				return null;
		} else if (sessMgr.isG430()) {
			if (!pingG430MgcList(sessMgr))
				return null;
		} else {
			if (!pingG250MgcList(sessMgr))
				return null;
		}
		AiwInstallLogger
				.log("Media gateway controller list Processing Complete!");
		redirect("0");
		return null;
	}

	/**
	 * If the factory returns null, error 3007 is recorded and the page redirects with "5" before
	 * any form value is read. The other helpers repeat these steps with a different interface and
	 * error code.
	 */
	private boolean pingG250MgcList(SessionManager sessMgr) {
		G250Interface g250i = sessMgr.getInterfaceFactory()
				.createG250Interface();
		if (g250i == null) {
			sessMgr.setLastError(3007);
			redirect("5");
			return false;
		}
		// The four entries come from post parameters mgc1 to mgc4 and may be null when a field is
		// absent.
		String[] mgc = new String[4];
		int j;
		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");
		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		// Old and new snapshots share one layout: index 0 holds the four-entry array, then primary
		// search, total search and transition point. callsyslog reads both by these indexes, so
		// this add order must match getOldvalues.
		Vector old_values = getOldvalues(sessMgr);
		Vector new_values = new Vector();
		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);
		callsyslog(old_values, new_values, sessMgr);
		old_values = null;
		new_values = null;

		// Example: entries "a", "", null, "b" where only "a" answers give PING_MGC_1 "true",
		// PING_MGC_2 "", PING_MGC_3 "" and PING_MGC_4 "false"; blank and null entries are not
		// pinged.
		for (j = 0; j < 4; j++) {
			if (mgc[j] != null && (!mgc[j].equals(""))) {
				if (g250i.ping(mgc[j])) {
					sessMgr.setAttribute(PING_MGC + (j + 1), "true");
				} else {
					sessMgr.setAttribute(PING_MGC + (j + 1), "false");
				}
			} else {
				sessMgr.setAttribute(PING_MGC + (j + 1), "");
			}
		}
		// The raw inputs are stored unchanged, so an absent field passes null here.
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways." + "primarySearch",
				primarySearchTime);
		sessMgr.setAttribute("mediaGateways." + "totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways." + "transitionPoint",
				transitionPoint);
		// A failed save is only logged, so the helper still returns true and process still
		// redirects with "0".
		saveSessMgr(sessMgr);
		return true;
	}

	/**
	 * Same steps as the G250 helper, using a G450 interface, with error 3008 when it cannot be
	 * created.
	 */
	private boolean pingG450MgcList(SessionManager sessMgr) {
		G450Interface g450i = sessMgr.getInterfaceFactory()
				.createG450Interface();
		if (g450i == null) {
			sessMgr.setLastError(3008);
			redirect("5");
			return false;
		}
		String[] mgc = new String[4];
		int j;
		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");
		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		Vector old_values = getOldvalues(sessMgr);
		Vector new_values = new Vector();
		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);
		callsyslog(old_values, new_values, sessMgr);
		old_values = null;
		new_values = null;

		for (j = 0; j < 4; j++) {
			if (mgc[j] != null && (!mgc[j].equals(""))) {
				if (g450i.ping(mgc[j])) {
					sessMgr.setAttribute(PING_MGC + (j + 1), "true");
				} else {
					sessMgr.setAttribute(PING_MGC + (j + 1), "false");
				}
			} else {
				sessMgr.setAttribute(PING_MGC + (j + 1), "");
			}
		}
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways." + "primarySearch",
				primarySearchTime);
		sessMgr.setAttribute("mediaGateways." + "totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways." + "transitionPoint",
				transitionPoint);
		saveSessMgr(sessMgr);
		return true;
	}

	/**
	 * Same steps using a G430 interface, with error 3009 when it cannot be created.
	 */
	private boolean pingG430MgcList(SessionManager sessMgr) {
		G430Interface g430i = sessMgr.getInterfaceFactory()
				.createG430Interface();
		if (g430i == null) {
			sessMgr.setLastError(3009);
			redirect("5");
			return false;
		}
		String[] mgc = new String[4];
		int j;
		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");
		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		Vector old_values = getOldvalues(sessMgr);
		Vector new_values = new Vector();
		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);
		callsyslog(old_values, new_values, sessMgr);
		old_values = null;
		new_values = null;

		for (j = 0; j < 4; j++) {
			if (mgc[j] != null && (!mgc[j].equals(""))) {
				if (g430i.ping(mgc[j])) {
					sessMgr.setAttribute(PING_MGC + (j + 1), "true");
				} else {
					sessMgr.setAttribute(PING_MGC + (j + 1), "false");
				}
			} else {
				sessMgr.setAttribute(PING_MGC + (j + 1), "");
			}
		}
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways." + "primarySearch",
				primarySearchTime);
		sessMgr.setAttribute("mediaGateways." + "totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways." + "transitionPoint",
				transitionPoint);
		saveSessMgr(sessMgr);
		return true;
	}

	/**
	 * Used for G350 sessions: same steps through the PMI interface, with error 3006 when it cannot
	 * be created.
	 */
	private boolean pingG350MgcList(SessionManager sessMgr) {
		PmiInterface pmi = sessMgr.getInterfaceFactory().createPmiInterface();
		if (pmi == null) {
			sessMgr.setLastError(3006);
			redirect("5");
			return false;
		}
		String[] mgc = new String[4];
		int j;
		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");
		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		Vector old_values = getOldvalues(sessMgr);
		Vector new_values = new Vector();
		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);
		callsyslog(old_values, new_values, sessMgr);
		old_values = null;
		new_values = null;

		for (j = 0; j < 4; j++) {
			if (mgc[j] != null && (!mgc[j].equals(""))) {
				if (pmi.ping(mgc[j])) {
					sessMgr.setAttribute(PING_MGC + (j + 1), "true");
				} else {
					sessMgr.setAttribute(PING_MGC + (j + 1), "false");
				}
			} else {
				sessMgr.setAttribute(PING_MGC + (j + 1), "");
			}
		}
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways." + "primarySearch",
				primarySearchTime);
		sessMgr.setAttribute("mediaGateways." + "totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways." + "transitionPoint",
				transitionPoint);
		saveSessMgr(sessMgr);
		return true;
	}

	/**
	 * Determine if all the Ping Tests are OK.
	 * 
	 * @param sessMgr
	 *            The SessionManager to use
	 * 
	 * @return True if succeeded, false otherwise.
	 */
	private boolean pingG700MgcList(SessionManager sessMgr) {
		/*
		 * Get the list of Media Gateways. This list contains the complete
		 * configuration data for Media Gateways that are part of the
		 * configuration.
		 */
		ArrayList mgList = new ArrayList();

		// Failing to read the stored list records 23002 and redirects with "5"; on success the
		// stored list replaces the empty one created above.
		try {
			mgList = (ArrayList) sessMgr.getPersistentObject("mgList");
		} catch (Exception e) {
			AiwLogger.error(FILENAME,
					"Failed to get Media Gateway Configuration List.");
			sessMgr.setLastError(23002);
			redirect("5");
			return false;
		}

		// Unlike the other helpers, this one creates its interface only after the gateway list is
		// read, and its failure code is 3002.
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		if (mgp == null) {
			AiwLogger.error(FILENAME,
					"Failed to create a Media Gateway Interface object.");
			sessMgr.setLastError(3002);
			redirect("5");
			return false;
		}

		MediaGateway mgElement = new MediaGateway();

		// currentMg is a 1-based position in mgList, so "1" selects index 0. A missing or
		// non-numeric value, an index out of range or a null list all throw inside this try and
		// end in error 23004.
		try {
			mgElement = (MediaGateway) mgList.get(Integer.parseInt(sessMgr
					.getAttribute("currentMg")) - 1);
		} catch (Exception e) {
			AiwLogger.error(FILENAME,
					"Couldn't get the current Media Gateway's information.");
			sessMgr.setLastError(23004);
			redirect("5");
			return false;
		}

		// set the server address from the current MG's position.
		if (mgElement.getPosition().equals("10"))
			mgp.setServerName("127.1.1.20");
		else
			mgp.setServerName("127.1.1.1" + mgElement.getPosition());
		// rest as does PMI
		String[] mgc = new String[4];
		// Before this point mgp is given a server name built from the gateway's position: "10"
		// maps to a fixed name, and any other position is appended to a fixed prefix.
		int j;
		mgc[0] = sessMgr.getPostParameter("mgc1");
		mgc[1] = sessMgr.getPostParameter("mgc2");
		mgc[2] = sessMgr.getPostParameter("mgc3");
		mgc[3] = sessMgr.getPostParameter("mgc4");
		String primarySearchTime = sessMgr.getPostParameter("primarySearch");
		String totalSearchTime = sessMgr.getPostParameter("totalSearch");
		String transitionPoint = sessMgr.getPostParameter("transitionPoint");

		Vector old_values = getOldvalues(sessMgr);
		Vector new_values = new Vector();
		new_values.add(mgc);
		new_values.add(primarySearchTime);
		new_values.add(totalSearchTime);
		new_values.add(transitionPoint);
		callsyslog(old_values, new_values, sessMgr);
		old_values = null;
		new_values = null;

		for (j = 0; j < 4; j++) {
			if (mgc[j] != null && (!mgc[j].equals(""))) {
				if (mgp.ping(mgc[j])) {
					sessMgr.setAttribute(PING_MGC + (j + 1), "true");
				} else {
					sessMgr.setAttribute(PING_MGC + (j + 1), "false");
				}
			} else {
				sessMgr.setAttribute(PING_MGC + (j + 1), "");
			}
		}
		sessMgr.setAttribute("MGC_1", mgc[0]);
		sessMgr.setAttribute("MGC_2", mgc[1]);
		sessMgr.setAttribute("MGC_3", mgc[2]);
		sessMgr.setAttribute("MGC_4", mgc[3]);
		sessMgr.setAttribute("mediaGateways." + "primarySearch",
				primarySearchTime);
		sessMgr.setAttribute("mediaGateways." + "totalSearch", totalSearchTime);
		sessMgr.setAttribute("mediaGateways." + "transitionPoint",
				transitionPoint);
		saveSessMgr(sessMgr);
		return true;
	}

	/* Method to log the changes to the syslog server */
	public void callsyslog(Vector old_values, Vector new_values,
			SessionManager sessMgr) {
		// One line is appended for each old value that differs from its new counterpart, then a
		// closing Submit | Continue line, and the message is sent with the "s" flag. Old values
		// are never null, since getOldvalues substitutes "", so equals is called on the old side.
		// A null new value compares unequal and is logged as a change. Any exception, including
		// one from msg or as being null, is logged through the session logger rather than thrown.
		try {
			String old_mgc[] = (String[]) old_values.get(0);
			String mgc[] = (String[]) new_values.get(0);
			String old_primarySearchTime = (String) old_values.get(1);
			String old_totalSearchTime = (String) old_values.get(2);
			String old_transitionPoint = (String) old_values.get(3);
			String primarySearchTime = (String) new_values.get(1);
			String totalSearchTime = (String) new_values.get(2);
			String transitionPoint = (String) new_values.get(3);

			int i;
			for (i = 0; i < 4; i++) {
				if (old_mgc[i].equals(mgc[i]) == false) {
					// The controller number in the log is 1-based: mgc1 is logged as "Controller
					// 1".
					msg.append(
							"\n"
									+ logFormat
									+ "Media Gateway - PingTest | Controller "
									+ (i + 1) + " | " + old_mgc[i] + " | " + mgc[i])
							.toString();
				}
			}

			// Example: old_primarySearch "3" and primarySearch "5" append a line ending in
			// "Primary Search Time | 3 | 5"; equal values add nothing.
			if (old_primarySearchTime.equals(primarySearchTime) == false) {
				msg.append(
						"\n" + logFormat
								+ "Media Gateway - PingTest | Primary Search Time | "
								+ old_primarySearchTime + " | "
								+ primarySearchTime).toString();
			}

			if (old_totalSearchTime.equals(totalSearchTime) == false) {
				msg.append(
						"\n" + logFormat
								+ "Media Gateway - PingTest | Total Search Time | "
								+ old_totalSearchTime + " | " + totalSearchTime)
						.toString();
			}

			if (old_transitionPoint.equals(transitionPoint) == false) {
				msg.append(
						"\n" + logFormat
								+ "Media Gateway - PingTest | Transition Point | "
								+ old_transitionPoint + " | " + transitionPoint)
						.toString();
			}

			msg.append("\n" + logFormat
					+ "Media Gateway - PingTest | Submit | Continue")
					.toString();
			// Clearing both limits them to one send per process call.
			as.sendToSyslog(msg, "s");
			as = null;
			msg = null;
		} catch (Exception e) {
			sessMgr.getLogger().error(this,
					"Error while logging to syslog " + e.getMessage());
		}
	}

	/**
	 * Reads the old_ prefixed post parameters and turns each absent one into "". Returns a new
	 * Vector with the same four-slot layout the helpers build for the new values.
	 */
	Vector getOldvalues(SessionManager sessMgr) {
		String old_mgc[] = new String[4];
		String old_primarySearchTime = "";
		String old_totalSearchTime = "";
		String old_transitionPoint = "";
		Vector old_values = new Vector();
		old_mgc[0] = sessMgr.getPostParameter("old_mgc1") == null ? ""
				: sessMgr.getPostParameter("old_mgc1");
		old_mgc[1] = sessMgr.getPostParameter("old_mgc2") == null ? ""
				: sessMgr.getPostParameter("old_mgc2");
		old_mgc[2] = sessMgr.getPostParameter("old_mgc3") == null ? ""
				: sessMgr.getPostParameter("old_mgc3");
		old_mgc[3] = sessMgr.getPostParameter("old_mgc4") == null ? ""
				: sessMgr.getPostParameter("old_mgc4");
		old_primarySearchTime = sessMgr.getPostParameter("old_primarySearch") == null ? ""
				: sessMgr.getPostParameter("old_primarySearch");
		old_totalSearchTime = sessMgr.getPostParameter("old_totalSearch") == null ? ""
				: sessMgr.getPostParameter("old_totalSearch");
		old_transitionPoint = sessMgr.getPostParameter("old_transitionPoint") == null ? ""
				: sessMgr.getPostParameter("old_transitionPoint");

		old_values.add(old_mgc);
		old_values.add(old_primarySearchTime);
		old_values.add(old_totalSearchTime);
		old_values.add(old_transitionPoint);

		return old_values;
	}

	/**
	 * Persists the attributes set by the helpers; any exception is logged through the session
	 * logger and swallowed.
	 */
	private void saveSessMgr(SessionManager sessMgr) {
		try {
			sessMgr.save();
		} catch (Exception e) {
			sessMgr.getLogger().error(this, e.getMessage());
		}
	}
}
