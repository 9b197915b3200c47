/*
 * Makes an installation permanent by running aiw_auth through sudo with the makepermanent
 * argument. Any nonzero exit code or any error output becomes a ServerException.
 */
package com.jaltatia.si.aiw.interfaceObjects.server;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;

import java.util.Vector;

/**
 * Software installation on the server, through aiw_auth.
 */
public class InstallImpl extends InterfaceBase implements InstallInterface {

    private final String AIW_AUTH = "/usr/bin/sudo /opt/ecs/sys/aiw_auth";

    /**
     * Implements the InstallInterface method.
     */
    public void makeInstallPermanent() throws ServerException {
        Vector stdOut = new Vector();
        Vector stdErr = new Vector();
        // The program and its argument are passed as one string here, unlike the argument arrays
        // used elsewhere.
        int rc = ServerUtil.runCmd(AIW_AUTH + " makepermanent", null, stdOut, stdErr);
        // Any line on standard error counts as failure even when the exit code is 0.
        if (rc != 0 || stdErr.size() > 0) {
            // Both output streams go into the message so the caller sees everything the command
            // printed.
            throw new ServerException("makepermanent failed (" + rc + "): " + stdOut + " " + stdErr);
        }
    }
}
