package com.jaltatia.si.aiw.interfaceObjects.server;

import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Runs one voice-mail administration command through the server's admincmd. The first element
 * of the list is the command ("display machine local", "add subscriber", ...), the others are
 * its fields; each goes to admincmd as one argument.
 */
public class CmdAdminCmd {

    private static final String ADMIN_CMD = "/VM/bin/admincmd";

    /** Runs the command; true when it succeeded. */
    public static boolean exec(ArrayList params) {
        return exec(params, new Vector());
    }

    /** Runs the command and adds its output lines to stdOut; true when it succeeded. */
    public static boolean exec(ArrayList params, Vector stdOut) {
        String[] argv = new String[params.size() + 1];
        argv[0] = ADMIN_CMD;
        for (int i = 0; i < params.size(); i++) {
            argv[i + 1] = String.valueOf(params.get(i));
        }
        Vector stdErr = new Vector();
        int rc = ServerUtil.runCmd(argv, null, stdOut, stdErr);
        if (rc != 0 || stdErr.size() > 0) {
            AiwLogger.error("CmdAdminCmd", "admincmd " + params + " failed (" + rc + "): " + stdErr);
            return false;
        }
        return true;
    }
}
