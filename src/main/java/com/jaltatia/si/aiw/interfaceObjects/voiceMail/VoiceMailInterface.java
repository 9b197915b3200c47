package com.jaltatia.si.aiw.interfaceObjects.voiceMail;

import java.util.Vector;

/**
 * Commands of the voice mail system on the server. Each command appends its output lines to
 * stdOut and its error lines to stdErr; the boolean commands succeed when stdErr stays empty.
 */
public interface VoiceMailInterface
{
    public boolean runCmd_enableVoiceMail(Vector stdOut, Vector stdErr);
    public boolean runCmd_disableVoiceMail(Vector stdOut, Vector stdErr);
    /** Returns the exit value of the status command. */
    public int runCmd_getVoiceMailStatus(Vector stdOut, Vector stdErr);
    public boolean runCmd_detectVoiceMailHardware(String path, Vector stdOut, Vector stdErr);
    public boolean runCmd_startVoiceMail(Vector stdOut, Vector stdErr);
    public boolean runCmd_stopVoiceMail(Vector stdOut, Vector stdErr);
    public boolean runCmd_setAudixHuntGroupNum(String huntgroupnum, Vector stdOut, Vector stdErr);
}
