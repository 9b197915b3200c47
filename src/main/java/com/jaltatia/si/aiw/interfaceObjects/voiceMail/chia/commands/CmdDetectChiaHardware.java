/*
 * Marks the ia770_version program under the given base path's drivers folder executable, runs it,
 * echoes its captured stdout then stderr lines, and exits with its return code.
 */
package com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands;

import java.util.Vector;

public class CmdDetectChiaHardware {
	public static void main (String[] argv) {
		int rc = 0;
		// The base path is required; running with no argument throws before any command runs.
		String chiaBasePath = argv[0];

		Vector stdOut = new Vector();
		Vector stdErr = new Vector();

		// This return code is overwritten by the next call, so only the version program's status
		// reaches System.exit.
		rc = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.runCmd(
			"/bin/chmod +x " + chiaBasePath + "/drivers/" + "ia770_version", null, new Vector(), new Vector());

		rc = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.runCmd(
			chiaBasePath + "/drivers/" + "ia770_version", null, stdOut, stdErr);
		
		for(int i = 0; i < stdOut.size(); i++) {
			System.out.println((String)stdOut.elementAt(i));
			}
	    
		for(int i = 0; i < stdErr.size(); i++) {
			System.err.println((String)stdErr.elementAt(i));
		}
		
		System.exit(rc);
	}
}
