package com.jaltatia.si.aiw.interfaceObjects.server;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.util.MultipartParser;

import java.util.Vector;

/**
 * Puts uploaded firmware into /tftpboot with the server's mv, gunzip and tar, run through sudo
 * because /tftpboot belongs to root. Uploads are taken from the MultipartParser's directory.
 */
public class FirmwareUploadImpl extends InterfaceBase implements FirmwareUploadInterface {

    private final String SUDO     = "/usr/bin/sudo";
    private final String TFTPBOOT = "/tftpboot";

    /**
     * Runs the command and returns its output and error lines, one per line.
     */
    private String run(String[] argv) {
        Vector stdOut = new Vector();
        int rc = ServerUtil.runCmd(argv, null, stdOut, stdOut);
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < stdOut.size(); i++) {
            result.append(stdOut.elementAt(i)).append('\n');
        }
        if (rc != 0) {
            result.append(argv[1]).append(" exited with ").append(rc);
        }
        return result.toString();
    }

    /**
     * Implements the FirmwareUploadInterface method.
     */
    public String mvToTftpboot(String fileName) {
        String upload = new MultipartParser().getOutputDirectory() + "/" + fileName;
        String result = run(new String[] {SUDO, "/bin/mv", "-f", upload, TFTPBOOT + "/"});
        return (result.length() > 0) ? result : "Moved " + fileName + " to " + TFTPBOOT;
    }

    /**
     * Implements the FirmwareUploadInterface method.
     */
    public String unzip(String path) {
        return run(new String[] {SUDO, "/bin/gunzip", "-f", path});
    }

    /**
     * Implements the FirmwareUploadInterface method.
     */
    public String tar(String path) {
        return run(new String[] {SUDO, "/bin/tar", "-xvf", path, "-C", TFTPBOOT});
    }
}
