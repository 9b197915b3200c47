package com.jaltatia.si.aiw.chia;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionException;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

/**
 * This class provides checking of the CHIA application.
 * 
 * 
 * Methods: public String exec_process(SessionManager, ProgressBase)
 * This method performs core functionality.
 * 
 * Members: errCode - the error code.
 * 
 */
public class WantChiaCheckProgress {

    /**
     * This class does not redirect. It returns a page code that the caller acts on.
     */
    private static final int errCode = 28005;

    /**
     * Checks the telephony voice mail name. If it is empty and CHIA is
     * installed and in service, CHIA is stopped and disabled.
     * 
     * @param sessMgr
     *            - A session manager object that contains session information
     *            provided in HTTP header.
     * @param myProgressBase
     *            - An instance of progressBase parent class.
     * 
     * @return - Returns "1" on error, "2" if the voice mail name is empty,
     *         otherwise "0".
     */

    public String exec_process(SessionManager sessMgr, ProgressBase myProgressBase) {

	String voiceMailExtn = null;

	boolean voiceMailInstalled = false;

	VoiceMailInterface chiaImpl = null;

	Vector stdOut = new Vector();
	Vector stdErr = new Vector();

	final int MAX_RETRY = 20;

	// null returns "1" with an error, an empty string returns "2" after the CHIA checks, and any
	// other value returns "0" without touching CHIA.
	voiceMailExtn = sessMgr.getAttribute("telephonyVoiceMailName");
	sessMgr.getLogger().debug(this, "voiceMailExtn is " + voiceMailExtn);

	/*
	 * Telephony voice mail name is null - report the error.
	 */
	if (voiceMailExtn == null) {
	    sessMgr.setLastError(errCode);
	    sessMgr.setLastErrorData("<br>" + sessMgr.getStringFactory().get("Error.WantChiaCheckError") + "<br>");
	    sessMgr.getLogger().error(this,
		    "SessionManager.getAttribute" + "(PageViewInterface.VOICE_MAIL) Returned null!");
	    return "1";
	}
	/*
	 * Telephony voice mail name is empty - First Check if CHIA is
	 * Installed. If it is in service, stop and disable it.
	 */
	if (voiceMailExtn.length() == 0) {
	    // Voice mail counts as installed only if the last line of this log, trimmed, starts with
	    // "Success". A missing or unreadable file, or a read error, leaves it counted as not
	    // installed.
	    File autoInstallLogFile = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.getFile("/swmgmt/logs/pkglog");

	    if (autoInstallLogFile.exists() && autoInstallLogFile.canRead()) {
		try {

		    BufferedReader fileReader = new BufferedReader(new FileReader(autoInstallLogFile));

		    String line = "";

		    try {
			while (fileReader.ready()) {
			    line = fileReader.readLine();
			}
		    } finally {
			fileReader.close();
		    }

		    if (line.trim().startsWith("Success")) {
			voiceMailInstalled = true;
		    }
		} catch (Exception e) {
		    sessMgr.getLogger().error(this, "Failed To Read " + "VoiceMail Installation Log File!");
		}
	    }

	    if (voiceMailInstalled) {

		try {
		    chiaImpl = sessMgr.getInterfaceFactory().createVoiceMailInterface(
			    "com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia", "ChiaImpl");
		} catch (Exception e) {
		    sessMgr.setLastError(3004);
		    sessMgr.setLastErrorData(sessMgr.getStringFactory().get("Error.VoiceMail.InterfaceException")
			    + "<br>" + sessMgr.getStringFactory().get("Exception.MSG") + e.getMessage());
		    sessMgr.getLogger().error(this, "InterfaceFactory." + "createVoiceMailInterface() Failed!");
		    return "1";
		}

		// Only status 0 starts the stop sequence. Otherwise the flow goes straight to the major
		// step update.
		if (chiaImpl.runCmd_getVoiceMailStatus(stdOut, stdErr) == 0 /* CHIA ports in service */) {
		    myProgressBase.output(sessMgr.getStringFactory().get("chia.WantChiaCheckProgress.PROGRESS1"));

		    myProgressBase.output(sessMgr.getStringFactory().get("chia.WantChiaCheckProgress.PROGRESS2"));

		    stdOut.clear();
		    stdErr.clear();

		    chiaImpl.runCmd_stopVoiceMail(stdOut, stdErr);

		    /* Wait for CHIA ports out-of-service state, at most MAX_RETRY + 1 polls, then disable */
		    for (int nretry = 0; nretry <= MAX_RETRY; nretry++) {
			stdOut.clear();
			stdErr.clear();
			if (chiaImpl.runCmd_getVoiceMailStatus(stdOut, stdErr) == 7 /* CHIA ports out of service */)
			    break;
			myProgressBase.sleep(15);
		    }

		    stdOut.clear();
		    stdErr.clear();

		    // A failed disable is only logged. The sleep(60) and PROGRESS3 still follow.
		    if (!chiaImpl.runCmd_disableVoiceMail(stdOut, stdErr)) {
			sessMgr.getLogger().error(this, "ChiaImpl.rumCmd_disableVoiceMail() Failed!\n",
				stdErr.toString());
		    }

		    myProgressBase.sleep(60);

		    myProgressBase.output(sessMgr.getStringFactory().get("chia.WantChiaCheckProgress.PROGRESS3"));
		}
	    }

	    try {
		// The major step key here is "telephony.IA770". A SessionException is logged and "2" is
		// still returned.
		sessMgr.setMajorStepStatus("telephony.IA770", SessionManager.NOT_STARTED);
	    } catch (SessionException e) {
		sessMgr.getLogger().error(this, "Received SessionException while setting " + "Major step status");
	    }
	    return "2";
	}
	/*
	 * Telephony voice mail name is not empty - nothing to do.
	 */
	else {

	    return "0";
	}
    }
}
