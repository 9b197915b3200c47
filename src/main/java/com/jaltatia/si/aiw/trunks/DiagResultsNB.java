/*
 * Builds the results page for the trunk last diagnosed. It reads the trunk vector, the index that
 * DiagProgress saved as the "Trunk.trunkIndex" attribute, and the state table stored under
 * "Trunk.StateTable". It then passes the trunk, its index and the table's results to the
 * "trunks.DiagResultsNB" template. A missing or unreadable session entry sends the request to
 * redirect "5" and returns null instead of a template.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class DiagResultsNB
    extends ProgressBase implements PageViewInterface, TrunkConstants {
  public static final String TEMPLATE = "trunks.DiagResultsNB";

  public DiagResultsNB() {
  }

  public String process(SessionManager sessMgr, HttpServletRequest req,
                        Context vCtx) {
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);

    Vector trunkVector = null;
    try {
      trunkVector = (Vector) sessMgr.getObject("Trunk.trunkVector");
      if (trunkVector == null) {
        // init runs only on the two null paths before redirecting; the catch paths set error 25101
        // and redirect without it.
        init(sessMgr, vCtx);
        redirect("5");
        return null;
      }
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed",
                                e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }

    /* Retrieve current trunk record. */
    int index = 0;
    try {
      // A missing attribute makes parseInt(null) throw NumberFormatException, so it reaches this
      // catch with error 25102, the same as a non-numeric value.
      index = Integer.parseInt(sessMgr.getAttribute("Trunk.trunkIndex"));
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "Integer.parseInt(" +
                                sessMgr.getAttribute("Trunk.trunkIndex") +
                                ") Failed",
                                e);
      sessMgr.setLastError(25102);
      redirect("5");
      return null;
    }
    // The stored index is used as it is, and this get sits outside any try, so the index must
    // still lie within the vector.
    TrunkDescription trunk = (TrunkDescription) trunkVector.get(index);
    Vector diagOutput = null;
    try {
      StateTable sTab = (StateTable) sessMgr.getObject("Trunk.StateTable");
      // A null sTab shows up here as a NullPointerException and is reported through the catch
      // below with error 25101.
      diagOutput = sTab.getResults();
      if (diagOutput == null) {
        init(sessMgr, vCtx);
        redirect("5");
        return null;
      }
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "SessionManager.getObject(SESSMGR_STATE_TABLE) Failed",
                                e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }
    vCtx.put("trunk", trunk);
    vCtx.put("index", new Integer(index));
    vCtx.put("trunkDiagnostics", diagOutput);
    /* Add StringManager and ErrorManager to the VelocityContext so we can access them from the Velocity Template */
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);

    /* Return the DiagResults template. */
    return sessMgr.getTemplateFactory().getTemplate(DiagResultsNB.TEMPLATE);
  }

} // class DiagResultsNB
