package com.jaltatia.si.aiw.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import com.jaltatia.si.aiw.infrastructure.SessionManager;

/**
 * The audit trail of what the user did. A line starts with the prefix of getSyslogFormat,
 * whose "###" stands for the outcome: "s" success, "f" failure.
 */
public class AiwSyslog {

  private static final Logger s_log = Logger.getLogger("aiw.syslog");

  private static String s_pageTitle = "";

  public AiwSyslog() {
  }

  public static void setPageTitle(String title) {
    s_pageTitle = title;
  }

  /** The prefix of each audit line: the user, the client address and the outcome flag. */
  public String getSyslogFormat(SessionManager sessMgr, HttpServletRequest req) {
    String user = sessMgr == null ? null : sessMgr.getUserLogin();
    String addr = req == null ? null : req.getRemoteAddr();
    return "AIW " + user + "@" + addr + " ### ";
  }

  public void sendToSyslog(StringBuffer msg, String flag) {
    if (msg == null)
      return;
    String text = msg.toString().replaceAll("###", flag == null ? "" : flag);
    for (String line : text.split("\n"))
      if (line.trim().length() > 0)
        s_log.log(Level.INFO, line);
  }

  public void exeLogger() {
    for (java.util.logging.Handler h : s_log.getHandlers())
      h.flush();
  }
}
