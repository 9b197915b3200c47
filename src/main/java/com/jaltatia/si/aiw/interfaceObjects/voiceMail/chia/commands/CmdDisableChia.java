/*
 * Runs the internal_msg script with -disable and echoes its captured output, or reports an error
 * with the stderr lines when there are any.
 */
package com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands;

import java.util.Vector;

public class CmdDisableChia {
	public static void main (String[] args) {
		
		Vector stdOut = new Vector();
		Vector stdErr = new Vector();

		com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.runCmd("/bin/sh /opt/ecs/sbin/internal_msg -disable", null, stdOut, stdErr);

		// Any stderr line counts as failure, and stdout is then not printed; the runCmd return
		// code is not consulted.
		if (stdErr.size() > 0) {
			System.err.println("Error during execution of command: /bin/sh /opt/ecs/sbin/internal_msg -disable");
			for (int i = 0; i < stdErr.size(); i++) {
				System.err.println((String)stdErr.get(i));
			}
		} else{
			for (int i = 0; i < stdOut.size(); i++) {
				System.out.println((String)stdOut.get(i));
			}
		}
	}
}
