/*
 * Shows the input form for a running diagnostic. It fetches the state table stored under
 * "Trunk.StateTable", puts the table's DiagInput into the context as "diagInput" and returns the
 * "trunks.GetInputNB" template with the string, error and session managers alongside. Back is
 * disabled and continue enabled for this page.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * Class:        GetInputNB
 *
 * Handles       Page: GetInputNB.java
 */

public class GetInputNB
    extends ProgressBase
    implements PageViewInterface, TrunkConstants {

  public static final String TEMPLATE = "trunks.GetInputNB";

  public GetInputNB() {
  }

  public String process(SessionManager sessMgr, HttpServletRequest req,
                        Context vCtx) {

    sessMgr.setBackEnabled(false);
    sessMgr.setContinueEnabled(true);

    /* Get the state table from session space. */
    StateTable stateTab = null;
    try {
      stateTab = (StateTable) sessMgr.getObject("Trunk.StateTable");
      if (stateTab == null) {
        // A missing table and a failed lookup both report error 25031, but only this path runs
        // init before redirecting to "5".
        init(sessMgr, vCtx);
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

    DiagInput input = stateTab.getDiagInput();

    vCtx.put("diagInput", input);
    /* Add StringManager and ErrorManager to the VelocityContext so we can access them from the Velocity Template */
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);
    return sessMgr.getTemplateFactory().getTemplate(GetInputNB.TEMPLATE);
  }

} // class GetInputNB
