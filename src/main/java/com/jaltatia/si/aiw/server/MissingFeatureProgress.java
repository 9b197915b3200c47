package com.jaltatia.si.aiw.server;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerConstants;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * The purpose of this page is simply to inform the user that the
 * system is now checking to determine if the missing features are
 * raised.
 */
public class MissingFeatureProgress extends ProgressBase 
  implements PageViewInterface, ServerConstants {

  private static final String TITLE = "Feature Checking Status";

  /**
   * Inform the user that we are now checking to see if the features have
   * become raised.
   *
   * @param sessMgr The user's session
   * @param req An encapsulation of the HTTP request
   * @param vCtx Velocity template data
   * @return A web page
   */
  public String process(SessionManager sessMgr, HttpServletRequest req, Context vCtx)
  {
    setTitle(TITLE);
    // If init fails, no redirect is issued and the page just returns null.
    if (!init(sessMgr, vCtx))
      return null;
    // rc is the redirect code: "0" by default, "1" only when a translations reset is pending.
    String rc = "0";

    // A translations reset is pending, so take the alternate route
    if (sessMgr.getAttribute("SERVER_XLN_RESET_NEEDED")!= null)
      rc = "1";      

    if (!sessMgr.isCMLoggedIn())
    {
      // When not logged in, rc is not passed to redirect but kept under login.redirect, with the
      // current page under login.prevPage.
      sessMgr.setAttribute("login.prevPage", sessMgr.getCurrentPage());
      sessMgr.setAttribute("login.redirect", rc);
      redirectLogin();
    }
    else
      redirect(rc);
    return null;
  }
}
