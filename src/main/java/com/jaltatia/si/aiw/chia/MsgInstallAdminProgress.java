/*
 * Handles a wizard step that either skips voice-mail setup or checks that voice mail is installed
 * and running, then chooses the next page through redirect codes. process branches on the posted
 * chia.wantToInstall value: "1" marks the telephony step not started and removes trunk
 * configuration; "0" checks the messaging IP, reads the install log, enables and if needed starts
 * voice mail, then routes by the chia.MessagingOption attribute. Each failure path logs and
 * redirects to "5", and most also record error data on the session manager. subscribersExist is
 * called only from process and reads the session manager stored there.
 */
package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class MsgInstallAdminProgress extends ProgressBase implements PageViewInterface {

	/**
	 * Assigned at the start of each process call and read by subscribersExist, so that helper
	 * depends on process having set it first.
	 */
	private SessionManager sessMgr;
	/**
	 * Used for session, subscriber lookup, not-installed and never-running failures; interface
	 * creation uses 3004.
	 */
	private int errCode = 28000;

	public MsgInstallAdminProgress() {
		sessMgr = null;
	}

	public String process(final SessionManager sessionManager,
			final HttpServletRequest httpServletRequest, final Context vCtx) {
		boolean voiceMailInstalled = false;
		final Vector<String> stdOut = new Vector<String>();
		final Vector<String> stdErr = new Vector<String>();
		VoiceMailInterface chiaImpl = null;
		String MessagingIPAddress = null;
		// The status is checked once, then again after each sleep(15) until it returns 0; nretry
		// reaches 21 after 21 failed checks, so there are at most 21 checks and 20 waits before
		// giving up.
		final int MAX_RETRY = 20;
		int nretry = 0;

		sessMgr = sessionManager;
		// "1" takes the skip path, "0" the configure path; any other value matches neither branch
		// and reaches the final return without a redirect.
		if (sessMgr.getPostParameter("chia.wantToInstall").equals("1")) {
			setTitle(sessMgr.getStringFactory().get("chia.InstallAdminSkip.TITLE"));
			// When init fails, last error is reset to 0 and nothing is written or redirected.
			if (init(sessMgr, vCtx) == false) {
				sessMgr.setLastError(0);
				return null;
			}
			output("Voice mail not selected.");
			try {
				sessionManager.setMajorStepStatus("telephony.IA770", SessionManager.NOT_STARTED);
			} catch (final SessionException e) {
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData("<br>" + sessMgr.getStringFactory().get("Error.SessionException") + "<br>");
				sessMgr.getLogger().error(this, sessMgr.getStringFactory().get("Error.SessionException"));
				redirect("5");
				return null;
			}
			// voice mail is not used, so remove the trunk dependencies too
			try {
				// Removing all trunk configuration and setting isMessagingConfigured to "false"
				// leave later pages seeing messaging as unconfigured; if removal throws, the flag
				// is not set.
				final MsgProgressUtilities msgprogUtil = new MsgProgressUtilities(sessMgr, this);
				msgprogUtil.removeAllTrunkConfiguration();
				sessMgr.setAttribute("isMessagingConfigured", "false");
			} catch (final Exception e) {
				sessMgr.getLogger().error(this, "Failed to remove trunk dependenceis.");
				redirect("5");
				return null;
			}
			// Redirect "3" is reached only after both the step status and trunk cleanup succeed.
			redirect("3");
			return null;
		} else if (sessMgr.getPostParameter("chia.wantToInstall").equals("0")) {
			setTitle(sessMgr.getStringFactory().get("chia.AdminProgress.TITLE"));

			if (init(sessMgr, vCtx) == false) {
				sessMgr.setLastError(0);
				return null;
			}

			// A null or empty messaging IP stops the configure path before the install log is
			// read.
			MessagingIPAddress = sessMgr.getAttribute("server.msgip");
			if (MessagingIPAddress == null || MessagingIPAddress.equals("")) {
				sessMgr.getLogger().error(this, "Failed to continue with IA770 configuration.");
				sessMgr.setLastErrorData(
						"The IA770 IP Integration IP Address field is blank. This field is required for IA770 with IP integration."
								+ "Please go back to the Media Server IP page and fill this field.");
				redirect("5");
				return null;
			}

			final File autoInstallLogFile = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.getFile("/swmgmt/logs/pkglog");
			if (autoInstallLogFile.exists() && autoInstallLogFile.canRead()) {
				// file exists, so check its last line
				BufferedReader fileReader = null;
				try {
					fileReader = new BufferedReader(new FileReader(autoInstallLogFile));
					String line = "";
					// Only the last line read is kept; an empty file leaves line as "", which does
					// not start with "Success", so voice mail counts as not installed.
					while (fileReader.ready())
						line = fileReader.readLine();
					if (line.trim().startsWith("Success"))
						voiceMailInstalled = true;
				} catch (final Exception e) {
					sessMgr.getLogger().error(this, "Failed To Read VoiceMail Installation Log File!");
				} finally {
					if (fileReader != null) {
						try {
							fileReader.close();
						} catch (final Exception ignored) {
						}
					}
				}
			}

			if (voiceMailInstalled) {
				sessMgr.getLogger().debug(this, "Voice mail is installed!");
				output("Voice mail is already installed.");
				try {
					chiaImpl = sessMgr.getInterfaceFactory().createVoiceMailInterface(
							"com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia", "ChiaImpl");
				} catch (final Exception e) {
					sessMgr.setLastError(3004);
					sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Error.VoiceMail.InterfaceException")
							+ "<br>" + sessMgr.getStringFactory().get("Exception.MSG") + e.getMessage());
					sessMgr.getLogger().error(this, "InterfaceFactory.createVoiceMailInterface() Failed!");
					redirect("5");
					return null;
				}
				// A failed enable is logged with stdErr but does not stop the flow; the status
				// check still runs.
				if (!chiaImpl.runCmd_enableVoiceMail(stdOut, stdErr))
					sessMgr.getLogger().error(this, "ChiaImpl.rumCmd_enableVoiceMail() Failed!\n", stdErr.toString());
				// Any status other than 7 skips the start-and-poll block and goes straight to the
				// messaging option routing.
				if (chiaImpl.runCmd_getVoiceMailStatus(stdOut, stdErr) == 7) {
					// voice mail is installed, but stopped, so try to start it.
					output(sessMgr.getStringFactory().get("chia.RedirectToAdmin.PROGRESS1"));
					output(sessMgr.getStringFactory().get("chia.RedirectToAdmin.PROGRESS2"));
					// stdOut and stdErr still hold output from the enable and status commands;
					// clearing them keeps each command's output separate.
					stdOut.clear();
					stdErr.clear();
					if (chiaImpl.runCmd_startVoiceMail(stdOut, stdErr))
						// poll until the status reports it as running, at most MAX_RETRY + 1 times
						while (true) {
							stdOut.clear();
							stdErr.clear();
							if (chiaImpl.runCmd_getVoiceMailStatus(stdOut, stdErr) == 0) {
								// After a 0 status the code waits sleep(60) before reporting
								// progress and leaving the loop.
								sleep(60);
								output(sessMgr.getStringFactory().get("chia.RedirectToAdmin.PROGRESS3"));
								break;
							} else if (++nretry > MAX_RETRY) {
								sessMgr.setLastError(errCode);
								sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Error.ChiaOffline"));
								sessMgr.getLogger().error(this, "ChiaImpl.runCmd_getVoiceMailStatus() Never Returned 0!");
								output("Failed To Start Voicemail!");
								redirect("5");
								return null;
							} else
								sleep(15);
						}
					else {
						sessMgr.getLogger().error(this, "ChiaImpl.runCmd_startVoiceMail() Failed!");
						output("Failed To Start Voicemail!");
						redirect("5");
						return null;
					}
				}
				/*
				 * voice mail is installed, determine if CHIA or PE was
				 * selected and if CHIA skip if no subscribers
				 */
				if (sessMgr.getAttribute("chia.MessagingOption").equals("CHIA")) {
					output("Starting CHIA configuration...");
					try {
						// With subscribers, CHIA goes to "2"; without them it goes to "4", and
						// subscribersExist has already set the warning text attributes for that
						// page.
						if (subscribersExist()) {
							redirect("2");
						} else
							redirect("4");
					} catch (final Exception e) {
						sessMgr.setLastError(errCode);
						sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Error.PersisObjFromSessMgr") + "<br>"
								+ sessMgr.getStringFactory().get("Exception.MSG") + e.getMessage());
						sessMgr.getLogger().error(this, "subscribersExist() Failed!");
						redirect("5");
					}
					// Reached after either redirect, including the error redirect to "5" when the
					// subscriber lookup throws.
					return null;
				}
				else if (sessMgr.getAttribute("chia.MessagingOption").equals("PE")) {
					output("Starting PE configuration...");
					redirect("1");
					return null;
				} else {
					// Reached when chia.MessagingOption is neither "CHIA" nor "PE".
					sessMgr.getLogger().error(this, "Should never happen!");
					output("Failed To find what user wanted!");
					redirect("5");
					return null;
				}
			} else {
				sessMgr.getLogger().info(this, "Chia s/w is not installed and user needs to go back to do it!");
				// HTML error text shown to the user, telling them to go back and either skip voice
				// mail or select IA770 on the software upgrade page.
				final String errorString = "The IA770 VoiceMail Software Has Not Been Installed! "
						+ "<br>You will need to do one of the following: "
						+ "<br><ol><li>To skip IA770 VoiceMail configuration, click <b>Back</b> and select <i>\"Do not configure voicemail at this time\"</i></li>"
						+ "<li>To install IA770 VoiceMail Software, back up to the <i>Server->SoftwareUpgrade</i> page and select the check box for IA770.</li></ol><br>";
				sessMgr.setLastError(errCode);
				sessMgr.setLastErrorData(errorString);
				sessMgr.getLogger().info(this, "CHIA SW IS NOT PRESENT!");
				redirect("5");
				return null;
			}
		}
		return null;
	}

	/* Private Helper Methods */
	private boolean subscribersExist() throws Exception {
		Vector subscribers = null;
		try {
			// Any exception from the lookup or the cast is logged and rethrown, so process records
			// error data and redirects to "5".
			subscribers = (Vector) sessMgr
					.getPersistentObject("telephonyCHIAsubscriber");
		} catch (final Exception e) {
			sessMgr.getLogger().error(this, "SessionManager.getPersistentObject(PageViewInterface.CHIA_SUBSCRIBER) Failed!");
			throw e;
		}
		// A null and an empty list are handled alike: INTROSENTENCE, CAUTION and WARNINGPARAGRAPH
		// are set from the string factory for the no-subscriber page, and false is returned.
		if (subscribers == null || subscribers.size() == 0) {
			sessMgr.setAttribute("INTROSENTENCE",
					sessMgr.getStringFactory().get("chia.noSubscriberWarning.INTROSENTENCE"));
			sessMgr.setAttribute("CAUTION", sessMgr.getStringFactory().get("Common.CAUTION"));
			sessMgr.setAttribute("WARNINGPARAGRAPH",
					sessMgr.getStringFactory().get("chia.noSubscriberWarning.WARNINGPARAGRAPH"));
			return false;
		}
		return true;
	}

}
