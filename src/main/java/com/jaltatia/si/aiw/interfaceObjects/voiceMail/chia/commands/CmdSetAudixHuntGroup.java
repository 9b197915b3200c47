/*
 * Runs set_audix_huntgroup_num with no arguments and exits with its return code; the captured
 * output and error lines are never printed.
 */
package com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands;

import java.util.Vector;

public class CmdSetAudixHuntGroup {
	public static void main (String[] args) {
		int rc = 0;
		Vector stdOut = new Vector();
		Vector stdErr = new Vector();

		rc = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.runCmd(
			"/vs/bin/set_audix_huntgroup_num",
			null,
			stdOut,
			stdErr);

		System.exit(rc);
	}
}
