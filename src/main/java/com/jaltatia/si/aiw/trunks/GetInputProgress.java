/*
 * Turns one submitted input form into an event for the diagnostic state table. It reads the
 * yesNoSelection and numericValue post parameters and wraps them in an Event numbered
 * StateTable.EV_INPUT_READY. It pushes that event onto the table kept under "Trunk.StateTable" and
 * stores the table back. On success it redirects with "0"; a missing table or a failed store
 * redirects with "5" after setting error 25031 or 25032.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 *  This class is responsilble for Handling GetInputProgress.java
 *
 *
 */
public class GetInputProgress
    extends ProgressBase
    implements PageViewInterface, TrunkConstants {
  private static final String TITLE =
      "Get Input Status";
  private static final String YES_NO = "yesNoSelection";
  private static final String NUMERIC_VALUE = "numericValue";

  public String process(SessionManager sessMgr, HttpServletRequest req,
                        Context vCtx) {
    /* Set the page title. */
    setTitle(GetInputProgress.TITLE);

    /* Retrieve and save any input. */
    String yesNoVal = sessMgr.getPostParameter(YES_NO);
    String numericValue = sessMgr.getPostParameter(NUMERIC_VALUE);
    sessMgr.getLogger().debug(this, "yesNoVal: " + yesNoVal +
                           " NumericVal: " + numericValue);

    /* Initialize the page. */
    if (!init(sessMgr, vCtx)) {
      sessMgr.setLastError(0);
      return null;
    }

    /* Get the state table. */
    StateTable stateTab = null;
    try {
      stateTab = (StateTable) sessMgr.getObject("Trunk.StateTable");
      if (stateTab == null) {
        sessMgr.setLastError(25031);
        redirect("5");
        return null;
      }
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "SessionManager.getObject(SESSMGR_STATE_TABLE) Failed",
                                e);
      sessMgr.setLastError(25031);
      redirect("5");
      return null;
    }

    /* Create input event. */
    Event evt = new Event(StateTable.EV_INPUT_READY);
    /* Save boolean return; "1" means yes. */
    if (yesNoVal != null) {
      // Any value other than "1" counts as no, and an absent parameter leaves the Event default of
      // false.
      if (yesNoVal.equals("1")) {
        evt.setYesNoValue(true);
      }
      else {
        evt.setYesNoValue(false);
      }
    }
    /* Save int value if one was entered. */
    if (numericValue != null) {
      try {
        // Surrounding spaces are trimmed, so " 42 " gives 42. A non-numeric entry such as "abc" is
        // only logged at debug level, and the value stays at the Event default of -1.
        int val = Integer.parseInt(numericValue.trim());
        evt.setNumValue(val);
      }
      catch (NumberFormatException e) {
        sessMgr.getLogger().debug(this, "NumericVal not a number: " + numericValue);
      }
    }
    /* Push the event. */
    stateTab.pushEvent(evt);

    /* Store the state table and event. */
    try {
      sessMgr.getLogger().debug(this, "Storing state table");
      // The table is stored again after pushEvent, so the session entry holds the table with the
      // new event before the redirect.
      sessMgr.storeObject("Trunk.StateTable", stateTab);
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "SessionManager.storeObject(" +
                                "SESSMGR_STATE_TABLE" + ") Failed", e);
      sessMgr.setLastError(25032);
      redirect("5");
      return null;
    }

    /* Redirect to "In Progress" */
    redirect("0");
    return null;
  }

} // class GetInputProgress
