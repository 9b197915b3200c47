/*
 * Streams an HTML progress page into an HTTP response while the caller does long work on its own
 * thread. Call setTitle before init, because init writes the page head and title row. init also
 * starts a background thread running run(), which sends keepalive lines every 15 seconds. Each
 * write method takes the object's monitor, waits for the writeable flag and then prints. redirect,
 * redirectLogin and closeOutput end the stream by closing and nulling m_out, which stops the
 * keepalive thread at its next check.
 */
package com.jaltatia.si.aiw.infrastructure;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.context.Context;

/**
 * Displays a page while a process is run.
 */
public class ProgressBase implements Runnable {

  /**
   * Inserted into the body's bgcolor attribute in init.
   */
  public final static String PROGRESS_BACKGROUND_COLOR = "FFFFFF";
  /**
   * Relative URL of the stylesheet linked in the page head.
   */
  public final static String STYLE_SHEET = "../css/styles.css";
  // Choice values
  public final static String CHOICE_0 = "0";
  public final static String CHOICE_1 = "1";
  public final static String CHOICE_2 = "2";
  public final static String CHOICE_3 = "3";
  public final static String CHOICE_4 = "4";
  public final static String CHOICE_5 = "5";
  public final static String CHOICE_6 = "6";
  public final static String CHOICE_7 = "7";
  public final static String CHOICE_8 = "8";
  public final static String CHOICE_9 = "9";

  /** Constants */
  public final static String OPTIONAL_PAGE = "server.Optional";
  public final static String ETHSWT_PAGE = "server.EthSwitch";
  public final static String UPS_PAGE = "server.Ups";
  public final static String DNS_PAGE = "server.Dns";
  public final static String NTP_PAGE = "server.Ntp";
  public final static String INADS_PAGE = "server.Inads";

  /** Reference to the sessionmanager object */
  private SessionManager m_sessMgr = null;

  /** The title of the page */
  private String m_title = null;

  /**
   * The response writer, set in init; it becomes null after redirect, redirectLogin or
   * closeOutput, and a null writer ends the keepalive loop in run.
   */
  private PrintWriter m_out = null;
  /**
   * True while no method is printing; each writer waits until it is true, sets it false, prints,
   * sets it back to true and calls notifyAll.
   */
  private boolean writeable = true;
  /**
   * Milliseconds since the last message, recomputed by run after each 15-second sleep.
   */
  private long msTotal = 0;
  /**
   * Time of the last message, set by init and by the output methods; keepalive does not reset it,
   * so keepalives alone never extend the timeout.
   */
  private long msStart = 0;
  /**
   * When msTotal reaches this many milliseconds without a new message, run stops sending
   * keepalives.
   */
  private long timeOut = 1800000; // 30 min

  /** OSSI check result values. */
  public static final int
      OSSI_CHECK_OK = 0,
      OSSI_CHECK_FAIL = 1,
      OSSI_CHECK_INVALID_PASSWORD = 2,
      OSSI_CHECK_CHG_PASSWORD = 3,
      OSSI_CHECK_CMD_FAIL = 4;


  public ProgressBase() {
    super();
  }

  /**
   * Gets the current sessionmanager object
   * @return SessionManager
   */
  public SessionManager getSessMgr() {
    return m_sessMgr;
  }


  /**
   * Initializes the page and the thread that checks the time for keep alive messages
   * @return Returns true if successful. Returns false otherwise.
   * @param sessMgr - the application's session manager object
   * @param vCtx - the velocity context
   */
  protected boolean init(SessionManager sessMgr, Context vCtx) {
    // Stored first so that getSessMgr() is usable in the catch block below.
    m_sessMgr = sessMgr;
    sessMgr.setNavEnabled(false);

    // The response is read from the Velocity context under the key "res".
    HttpServletResponse res = (HttpServletResponse)vCtx.get("res");

    // reset the servlet response
    try {
      // Discards buffered content and headers so the page starts clean; the servlet API throws if
      // the response is already committed, which is only logged here.
      res.reset();
    }
    catch (Exception e) {
      getSessMgr().getLogger().warning(this, "Failed to reset the HTTP Response");
    }

    // Tells the browser not to cache the progress page.
    res.addHeader("pragma","no-cache");
    res.addHeader("cache-control","private");
    res.setContentType("text/html");

    try {
      // Without a writer, init returns false and no keepalive thread is started.
      m_out = res.getWriter();
    }
    catch (IOException e) {
      sessMgr.getLogger().error(this, "Failed to get PrintWriter for HTTP Response", e);
      return(false);
    }

    m_out.println("<html><head>");
    m_out.println("<SCRIPT LANGUAGE='JavaScript'><!-- Begin");
    m_out.println("function initialize(){/*parent.updateFooter()*/}");
    m_out.println("//  End --> </script>");
    // m_title comes from setTitle, so that call must come before init.
    m_out.println("<title>" + m_title + "</title><link rel='stylesheet' href='" + STYLE_SHEET + "' type='text/css'>");
    m_out.println("</head>");
    m_out.println("<body onload='initialize()' bgcolor='" + PROGRESS_BACKGROUND_COLOR + "' background='../images/bg_body.gif'  style='cursor: wait;'>");
    m_out.println("<table cellpadding='2' cellspacing='2' width='450' border='0' class='text'>");
    if (m_title != null) {
      m_out.println("<tr><td width='60' height='24'><img border='0' src='../images/progress_wheel.gif'></td>" +
                          "<td height='34' class='headerblue'>" +
                          m_title + "</td></tr></table>");
    }

    // Calls init() in the parent window of the frame that shows this page.
    m_out.println("<Script language='JavaScript'>parent.init();</Script>");

    // Writes five lines of the same HTML comment filler that keepalive sends.
    for (int i=0 ; i<5 ; i++)
      m_out.println("<!-------------------------------------------------------------->");
    m_out.flush();
    // Set before the thread starts, so the 30-minute limit counts from here until the first
    // message.
    msStart = System.currentTimeMillis();
    // The new thread runs this object's run() method.
    Thread t = new Thread(this);
    t.start();
    return(true);

  }

  /**
   * Sets the title for the page.
   * @param title - The title.
   */
  protected void setTitle(String title) {
    m_title = title;
  }


  /**
   * Redirects to the choice page when processing is complete.
   */
  public synchronized void redirect(String choice) {
    // sleep(2) gives an interval of 0 and a remainder of 2, so it does one 2000 ms sleep followed
    // by a keepalive, all while this method holds the monitor.
    sleep(2);

    // A null or empty choice is only logged; the redirect is still sent with that value in the
    // URL.
    if (choice == null || choice.equals(""))
      m_sessMgr.getLogger().error(this, "redirect(choice) called with no/invalid choice value!");

    while (!writeable) {
      try {
        wait();
      }
      catch (InterruptedException e) {
        m_sessMgr.getLogger().error(this, "Wait Exception: ", e);
      }
    }
    writeable = false;
    // The choice becomes the choice query parameter of the aiw URL, with pageType=choice.
    m_out.println("<Script language='JavaScript'>document.location='aiw?pageType=choice&choice=" + choice + "';</Script>");

    m_out.flush();
    // After close the writer is set to null, so any later keepalive returns early and run leaves
    // its loop.
    m_out.close();
    m_out = null;
    writeable = true;
    notifyAll();
  }

  /**
   * Redirects to the login page when processing is complete.
   */
  public synchronized void redirectLogin() {
    sleep(2);

    // The current page is set to login.Login before the browser is sent to the primary page.
    getSessMgr().setCurrentPage("login.Login");

    while (!writeable) {
      try {
        wait();
      }
      catch (InterruptedException e) {
        m_sessMgr.getLogger().error(this, "Wait Exception: ", e);
      }
    }
    writeable = false;
    m_out.println("<Script language='JavaScript'>document.location='aiw?pageType=primary';</Script>");

    m_out.flush();
    m_out.close();
    m_out = null;
    writeable = true;
    notifyAll();
  }


  /**
   * Ends the stream the same way as redirect, but writes nothing first.
   */
  public synchronized void closeOutput() {
    while (!writeable) {
      try {
        wait();
      }
      catch (InterruptedException e) {
        m_sessMgr.getLogger().error(this, "Wait Exception: ", e);
      }
    }
    writeable = false;

    m_out.flush();
    m_out.close();
    m_out = null;
    writeable = true;
    notifyAll();
  }

  /**
   * Outputs a message to the page.
   */
  public synchronized void output(String message) {
    while (!writeable) {
      try { wait(); }
      catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Wait Exception: ",  e); }
    }
    writeable = false;
    if (message == null)
      message = "Message was NULL";
    // The message goes into a table cell styled subheaderblue; scrolling by 100 pixels keeps new
    // lines in view.
    m_out.println("<table><tr><td class='subheaderblue'>" + message + "</td></tr></table>");
    m_out.println("<Script language='JavaScript'>this.scrollBy(0, 100);</Script>");

    m_out.flush();
    // Resets the timeout clock, so run sends keepalives for up to 30 minutes after the last
    // message.
    msStart = System.currentTimeMillis();
    writeable = true;
    notifyAll();
  }


  /**
   * Outputs a highlighted message to the page with class headerred.
   */
  public synchronized void outputHighlight(String message) {
    while (!writeable) {
      try { wait(); }
      catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Wait Exception: ",  e); }
    }
    writeable = false;
    if (message == null)
      message = "Message was NULL";
    m_out.println("<table><tr><td class='headerred'>" + message + "</td></tr></table>");
    m_out.println("<Script language='JavaScript'>this.scrollBy(0, 100);</Script>");

    m_out.flush();
    msStart = System.currentTimeMillis();
    writeable = true;
    notifyAll();
  }


  /**
   * Outputs just a plain string on the page. (Without styles etc.)
   */
  public synchronized void outputString(String message) {
    while (!writeable) {
      try { wait(); }
      catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Wait Exception: ",  e); }
    }
    writeable = false;

    // Printed as is, with no newline, markup or null replacement.
    m_out.print(message);

    m_out.flush();
    msStart = System.currentTimeMillis();
    writeable = true;
    notifyAll();
  }


  /**
   * Outputs a keep alive message to keep the connection with the client alive.
   */
  public synchronized void keepalive() {
    while (!writeable) {
      try { wait(); }
      catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Wait Exception: ",  e); }
    }
    // Checked after the wait, so a keepalive queued behind a closing call returns without writing.
    if (m_out == null)
      return;
    writeable = false;

    m_out.println("<!-------------------------------------------------------------->");
    m_out.flush();
    writeable = true;
    notifyAll();
  }

  /**
   * Sleeps for the given number of seconds, sending keep alives every 15 seconds.
   */
  public void sleep(int seconds) {
      // Example: sleep(40) gives interval 2 and remainder 10, so it sleeps 15 s twice and then 10
      // s, sending a keepalive after each sleep (three in all).
      int interval  = seconds / 15; // 15 seconds
      int intervalMod = seconds % 15;

      int c = 0;
      for (c=0; c<interval; c++) {
        // An interrupt is logged and the loop goes on to the next chunk, so the total sleep can be
        // shorter than requested.
        try { Thread.sleep(15000); }
        catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Sleep Exception",  e); }
        if (m_out != null)
          keepalive();
      }
      if (intervalMod > 0) {
        try { Thread.sleep(intervalMod * 1000); }
        catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Sleep Exception",  e); }
        if (m_out != null)
          keepalive();
      }
  }

  /**
   * Thread run method to generate keep alives on certain intervals.
   */
  public void run() {
    msTotal = 0;
    // The first keepalive comes 15 seconds after init.
    try { Thread.sleep(15000); } // first sleep 15 seconds ( 15000 ms )
    catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Sleep Exception",  e); }
    // The loop ends when the writer has been closed or when timeOut passes with no message.
    while (m_out != null && msTotal < timeOut) {
      keepalive();
      try { Thread.sleep(15000); } // sleep for 15 seconds ( 15000 ms )
      catch (InterruptedException e) { m_sessMgr.getLogger().error(this, "Sleep Exception"); }
      // Measured from msStart, the time of the last message, not from when the thread started.
      msTotal = System.currentTimeMillis() - msStart;
    }
  }
}
