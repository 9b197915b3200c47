/*
 * Carries out the voice mail operations by running external commands through ServerUtil.runCmd.
 * Callers pass in stdOut and stdErr vectors, which receive the command's output and stay readable
 * after the call. Most methods report success only when runCmd returns zero and stdErr is empty.
 * The enable and disable methods check stdErr alone, and the status method hands back runCmd's
 * result unchanged. The class keeps no state of its own beyond the inherited logger.
 */
package com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia;

import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.interfaceObjects.voiceMail.VoiceMailInterface;

import java.util.Vector;

/**
 *  This class contains Chia specific functions.
 */
public class ChiaImpl extends InterfaceBase implements VoiceMailInterface
{
    public static final String CHIA_IN_SERVICE      = "AUDIX(R) IN SERVICE";
    public static final String CHIA_OFF_LINE        = "AUDIX(R) OFF LINE";
    public static final String CHIA_RESETTING       = "AUDIX(R) RESETTING";
    public static final String CHIA_INITIALIZING    = "AUDIX(R) INITIALIZING";

    /**
     *  Implements the enableVoiceMail method in the VoiceMailInterface.
     */
    public boolean runCmd_enableVoiceMail(Vector stdOut, Vector stdErr)
    {
        String command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdEnableChia";
        // runCmd's return value is ignored here, so a command that writes nothing to stdErr counts
        // as success whatever its exit code.
        ServerUtil.runCmd(command, null, stdOut, stdErr);
        if(stdErr.size() == 0)
            return true;
        return false;
    }

    /**
     *  Implements the disableVoiceMail method in the VoiceMailInterface.
     */
    public boolean runCmd_disableVoiceMail(Vector stdOut, Vector stdErr)
    {
        String command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdDisableChia";
        // As with enabling, success depends only on stdErr staying empty.
        ServerUtil.runCmd(command, null, stdOut, stdErr);
        if(stdErr.size() == 0)
            return true;
        return false;
    }

    /**
     *  Implements the getVoiceMailStatus method in the VoiceMailInterface.
     */
  public int runCmd_getVoiceMailStatus(Vector stdOut, Vector stdErr)
  {
      int retval;
      m_logger.info(this, "Running /bin/sh /VM/bin/vm_status" );
      // Unlike the boolean methods, this one leaves it to the caller to read both the returned
      // code and the captured output.
      retval = ServerUtil.runCmd("/bin/sh /VM/bin/vm_status", null, stdOut, stdErr);
      m_logger.info(this, "statusAudix: retval = " + retval);
      return retval;
  }

    /**
     *  Implements the detectVoiceMailHardware method in the VoiceMailInterface.
     */
    public boolean runCmd_detectVoiceMailHardware(String path, Vector stdOut, Vector stdErr)
    {
        // The path is appended to the command line as given, separated by a single space.
        String command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdDetectChiaHardware "+path;

        int rc = ServerUtil.runCmd(command, null, stdOut, stdErr);
        if(rc == 0 && stdErr.size() == 0) {
            // Only the first output line is used, and the text after its first colon decides the
            // result. For example, "id: ffff" gives false and "id: 0a12" gives true. This step
            // needs at least one output line containing a colon.
            String[] stdOutLine = ((String)stdOut.elementAt(0)).split(":");
            if(stdOutLine[1].trim().equals("ffff"))
              return false;
            return true;
        }
        else {
            // A nonzero code or any stdErr line lands here, and the captured errors go to debug
            // logging before the method returns false.
            m_logger.debug(this, "Could not execute command : "+command);
            for (int i=0;i<stdErr.size();i++) {
                m_logger.debug(this, (String) stdErr.elementAt(i));
            }
        }

        return false;
    }

    /**
     *  Implements the installVoiceMail method in the VoiceMailInterface.
     */
    public boolean runCmd_installVoiceMail(Vector stdOut, Vector stdErr)
    {
        String command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdInstallChia";
        m_logger.info(this, "Running Command: "+command);

        int rc = ServerUtil.runCmd(command, null, stdOut, stdErr);
        // Either condition failing returns false, even though the log message below mentions only
        // the return code.
        if(rc == 0 && stdErr.size() == 0)
            return true;
        getLogger().info(this, "com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdInstallChia - Exited With Non Zero Return Code");
        return false;
    }

    /**
     *  Implements the startVoiceMail method in the VoiceMailInterface.
     */
    public boolean runCmd_startVoiceMail(Vector stdOut, Vector stdErr)
    {
        String command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdStartAudix";
        m_logger.info(this, "Running Command: "+command);

        int rc = ServerUtil.runCmd(command, null, stdOut, stdErr);
        // The test `size() <= 0` has the same effect as checking for an empty stdErr.
        if(rc == 0 && stdErr.size() <=0 ) {
            return true;
        }

        getLogger().info(this,"com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdStartAudix - Exited With Non Zero Return Code");
        // Both captured streams are logged at info level, so the caller gets false while the log
        // keeps the command's full output.
        for(int i=0; i<stdOut.size(); i++)
        {
            getLogger().info(this, stdOut.elementAt(i));
        }
        for(int i=0; i<stdErr.size(); i++)
        {
            getLogger().info(this, stdErr.elementAt(i));
        }
        return false;
    }

    /**
     *  Implements the stopVoiceMail method in the VoiceMailInterface.
     */
    public boolean runCmd_stopVoiceMail(Vector stdOut, Vector stdErr)
    {
        String command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdStopAudix";
        m_logger.info(this, "Running Command: "+command);

        boolean stdOutError = false;

        int rc = ServerUtil.runCmd(command, null, stdOut, stdErr);
        // After trimming, the whole first stdOut line must match, so it has to begin with "Error"
        // or "error". For example, "  Error: busy" sets the flag. Such a line marks failure even
        // when rc is 0 and stdErr is empty.
        if(stdOut.size() > 0 && ((String)stdOut.elementAt(0)).trim().matches("(?s)[Ee]rror.*"))
            stdOutError = true;
        if(rc == 0 && !stdOutError && stdErr.size() <=0 ) {
            return true;
        }

        getLogger().info(this,"com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdStopAudix - Exited With Non Zero Return Code");
        for(int i=0; i<stdOut.size(); i++)
        {
            getLogger().info(this, stdOut.elementAt(i));
        }
        for(int i=0; i<stdErr.size(); i++)
        {
            getLogger().info(this, stdErr.elementAt(i));
        }
        return false;
    }

    /**
     * Sets the hunt group number by appending it to a command and running it. Success requires a
     * zero return code and no stdErr output.
     */
    public boolean runCmd_setAudixHuntGroupNum(String huntgroupnum, Vector stdOut, Vector stdErr)
    {
        m_logger.info(this, "In chiaimpl for setting hunt group!");
        // Null values and any value that is not all digits after trimming are rejected before a
        // command runs. For example, " 42 " passes and "4a" fails. The rejection text is added to
        // the caller's stdErr so it can be reported like command errors.
        if (huntgroupnum == null || !huntgroupnum.trim().matches("\\d+")) {
            stdErr.addElement("Invalid hunt group number: " + huntgroupnum);
            getLogger().info(this, "Invalid hunt group number: " + huntgroupnum);
            return false;
        }
        // The trimmed value is the one appended, so surrounding spaces never reach the command
        // line.
        huntgroupnum = huntgroupnum.trim();
        String command = "/usr/bin/sudo /opt/ecs/sys/aiw_proxy -classpath /usr/share/jakarta-tomcat-4.1.27/webapps/si/WEB-INF/classes com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdSetAudixHuntGroup " + huntgroupnum;
        m_logger.info(this, "Running Command: "+command);

        int rc = ServerUtil.runCmd(command, null, stdOut, stdErr);
        if(rc == 0 && stdErr.size() <=0 ) {
            return true;
        }

        // Failures after a command has run are logged together with their stdOut and stdErr lines,
        // the same way the start and stop methods log theirs.
        getLogger().info(this,"com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands.CmdSetAudixHuntGroup - Exited With Non Zero Return Code");
        for(int i=0; i<stdOut.size(); i++)
        {
            getLogger().info(this, stdOut.elementAt(i));
        }
        for(int i=0; i<stdErr.size(); i++)
        {
            getLogger().info(this, stdErr.elementAt(i));
        }
        return false;
    }
}
