/*
 * Starts the Audix service through the ecs start tool with -s, echoes the captured stdout lines
 * and then the stderr lines, and exits with the tool's return code.
 */
package com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands;

import java.util.Vector;

public class CmdStartAudix {

    public static void main (String[] args) {
		int rc = 0;
	    Vector stdOut = new Vector();
	    Vector stdErr = new Vector();
	
	    rc = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.runCmd(
				 "/opt/ecs/bin/start -s Audix",
				 null,
				 stdOut,
				 stdErr);

		for(int i = 0; i < stdOut.size(); i++) {
			System.out.println((String)stdOut.elementAt(i));
		}
	    
		for(int i = 0; i < stdErr.size(); i++) {
			System.err.println((String)stdErr.elementAt(i));
		}
		
		System.exit(rc);
    }

}
