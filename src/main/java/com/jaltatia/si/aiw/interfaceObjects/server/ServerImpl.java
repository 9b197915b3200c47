package com.jaltatia.si.aiw.interfaceObjects.server;

import com.jaltatia.si.aiw.alarming.AlarmingConstants;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.util.Vector;

/**
 * The server's services, done by the server's own commands: aiw_auth (run through sudo) for the
 * call server software, translations, licence, authentication file, dadmin and phone message
 * files; aiw_proxy for the voice-mail (Audix) start and stop classes; vm_status for the Audix
 * state; ecs.conf for the platform. Pages also create it directly for the Audix methods.
 */
public class ServerImpl
    extends    InterfaceBase
    implements ServerInterface, AlarmingConstants
{
    private static final String FILENAME = "ServerImpl";

    private final String  ECS_CONF  = "/etc/opt/ecs/ecs.conf";
    private final String  AIW_AUTH  = "/usr/bin/sudo /opt/ecs/sys/aiw_auth";
    private final String  AIW_PROXY = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy";
    private final String  VM_STATUS = "/bin/sh /VM/bin/vm_status";
    private final String  COMMANDS  = "com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.";

    /**
     * Runs "aiw_auth args"; the output lines go to stdOut.
     * Returns true when it exited 0 and wrote no error.
     */
    private boolean auth(String args, Vector stdOut) {
        Vector stdErr = new Vector();
        int rc = ServerUtil.runCmd(AIW_AUTH + " " + args, null, stdOut, stdErr);
        if (rc != 0 || stdErr.size() > 0) {
            AiwLogger.info(FILENAME, "aiw_auth " + args + " (" + rc + "): " + stdOut + " " + stdErr);
            return false;
        }
        return true;
    }

    /**
     * Runs a voice-mail command class as root through aiw_proxy.
     */
    private boolean proxy(String cmdClass) {
        Vector stdOut = new Vector();
        Vector stdErr = new Vector();
        int rc = ServerUtil.runCmd(AIW_PROXY + " -classpath " + ServerUtil.getClassesPath() + " "
            + COMMANDS + cmdClass, null, stdOut, stdErr);
        if (rc != 0 || stdErr.size() > 0) {
            AiwLogger.error(FILENAME, cmdClass + " (" + rc + "): " + stdOut + " " + stdErr);
            return false;
        }
        return true;
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean saveTrans() {
        return auth("savetrans", new Vector());
    }

    /**
     * Implements the ServerInterface method.
     */
    public void deleteTranslations() {
        auth("deletetrans", new Vector());
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean stopMv() {
        return auth("stop", new Vector());
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean startMv() {
        return auth("start", new Vector());
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean restartMv(String level) {
        return auth("restart " + level, new Vector());
    }

    /**
     * Implements the ServerInterface method: the version lines, joined for display.
     */
    public String getMultiVantageVersion() {
        Vector stdOut = new Vector();
        if (!auth("swversion", stdOut)) {
            return "";
        }
        StringBuffer version = new StringBuffer();
        for (int i = 0; i < stdOut.size(); i++) {
            version.append(i == 0 ? "" : "<br> ").append(stdOut.elementAt(i));
        }
        return version.toString();
    }

    /**
     * Implements the ServerInterface method: the platform recorded in ecs.conf, "" if unknown.
     */
    public String getPlatform() {
        try {
            return ServerUtil.readConf(ECS_CONF).getProperty("platform", "").trim();
        } catch (Exception e) {
            AiwLogger.error(FILENAME, "Cannot read " + ECS_CONF + ": " + e.getMessage());
            return "";
        }
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isLicenseInstalled() {
        return auth("statuslicense", new Vector());
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isPasswordFileInstalled() {
        return auth("statusauth", new Vector());
    }

    /**
     * Implements the ServerInterface method.
     */
    public boolean isDadminEnabled() {
        Vector stdOut = new Vector();
        return auth("dadmin", stdOut) && stdOut.size() > 0
            && ((String) stdOut.elementAt(0)).trim().endsWith(": enabled");
    }

    /**
     * Implements the ServerInterface method.
     */
    public int getMaxVoiceMailBox() {
        return licenseValue("VM_MAILBOXES");
    }

    /**
     * Implements the ServerInterface method.
     */
    public int getMaxVoiceMailPort() {
        return licenseValue("VM_PORTS");
    }

    /**
     * The licensed value of a feature; 0 when no valid licence gives one.
     */
    private int licenseValue(String feature) {
        Vector stdOut = new Vector();
        if (!auth("licensevalue " + feature, stdOut) || stdOut.size() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(((String) stdOut.elementAt(0)).trim());
        } catch (NumberFormatException e) {
            AiwLogger.error(FILENAME, "licensevalue " + feature + ": " + stdOut);
            return 0;
        }
    }

    /**
     * The Audix state as vm_status reports it: 0 in service, 7 off line (stopped), 1 unknown or
     * resetting.
     */
    public int statusAudix() {
        return ServerUtil.runCmd(VM_STATUS, null, new Vector(), new Vector());
    }

    /**
     * Starts Audix; true on success.
     */
    public boolean startAudix() {
        return proxy("CmdStartAudix");
    }

    /**
     * Stops Audix; true on success.
     */
    public boolean stopAudix() {
        return proxy("CmdStopAudix");
    }

    /**
     * The status of a phone message file: the installed or the available one, custom or
     * standard, unicode or not. A status starting with "Not Available" means there is none.
     */
    public String getPhoneMessageFileStatus(boolean installed, boolean custom, boolean unicode) {
        Vector stdOut = new Vector();
        if (!auth("pmfstatus " + (installed ? "installed" : "available") + " "
                + (custom ? "custom" : "standard") + " " + (unicode ? "unicode" : "ascii"), stdOut)
                || stdOut.size() == 0) {
            return "Not Available";
        }
        return ((String) stdOut.elementAt(0)).trim();
    }
}
