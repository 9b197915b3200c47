/*
 * Shows the media gateway list together with the trunk vector, and records whether any trunk is in
 * error. It marks the step as in progress, enables both navigation buttons, and pops a leftover
 * "trunks.TrunkList" entry from the top of the workflow stack. It then reads the media gateway
 * vector and the trunk vector from the session. For each, a missing vector forces init and a
 * redirect, and an empty one is removed from the session. It scans the trunks' config status into
 * the "Trunk.allTrunkStatus" attribute, then passes both vectors to the template.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.infrastructure.WorkFlow;

import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class MGList extends ProgressBase implements PageViewInterface, TrunkConstants {

  public static final String TEMPLATE = "trunks.MGList";


  public String process( SessionManager sessMgr,
                         HttpServletRequest req,
                         Context vCtx) {


    Vector mediagatewayVector = null;
    Vector trunkVector = null;


    // Save major step information
    sessMgr.getLogger().debug( this, "MGList 1 - Tracking Mysterious Endpoint Jump Problem");
    // The major step is recorded as "trunks.MGList", while the substep uses the key
    // "trunks.TrunkList". A failure here is only logged.
    try {
      sessMgr.setMajorStepStatus("trunks.MGList", SessionManager.IN_PROGRESS);
      sessMgr.setSubstepStatus("trunks.TrunkList", SessionManager.IN_PROGRESS);
      sessMgr.save();

    } catch (Exception e) {
      sessMgr.getLogger().error( this, "SessionManager.set???Status() Failed");
    }

    sessMgr.getLogger().debug( this, "MGList 2 - Tracking Mysterious Endpoint Jump Problem");
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);


    /****************************************************************************
     * Special Code to Ensure No Conflict With Old Implementation
     ****************************************************************************/
    WorkFlow workflowMgr = sessMgr.getWorkFlowMgr();
    // A null workflow manager is logged, and the stack cleanup is skipped.
    if (workflowMgr == null) {
      sessMgr.getLogger().error( this, "SessionManager.getWorkFlowMgr() Returned NULL!");
    } else {
      String stackTop = workflowMgr.peekStack();
      // Only a "trunks.TrunkList" entry at the very top is popped. Older entries lower in the
      // stack stay.
      if ( stackTop.equals("trunks.TrunkList")) {
        //Remove the old trunks.TrunkList template from the stack
        workflowMgr.popStack();
      }
    }

    /***************************************************************************
     * Get the Media Gateway Vector *
     ***************************************************************************/
    sessMgr.getLogger().debug( this, "MGList 3 - Tracking Mysterious Endpoint Jump Problem");
    try {

      mediagatewayVector = (Vector) sessMgr.getObject("Trunk.mediagatewayVector");
      // A missing vector is treated as "not loaded yet". If init fails, the last error is cleared
      // to 0 and null returned. Otherwise the page redirects with "5" to load the data.
      if (mediagatewayVector == null) {

        //Force Refresh
        if (!init(sessMgr, vCtx)) {
          sessMgr.setLastError(0);
          return null;
        } else {
          redirect("5");
          return null;
        }
      }

    } catch (Exception e) {
      sessMgr.getLogger().error(this, "SessionManager.getObject(SESSMGR_MEDIAGATEWAYVECTOR) Failed", e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }

    /*****************************************************************************
     * Verify Media Gateway Vector Contents *
     *****************************************************************************/
    sessMgr.getLogger().debug( this, "MGList 4 - Tracking Mysterious Endpoint Jump Problem");
    try {
      // An empty vector is still rendered on this request. Because it is removed from the session,
      // the next visit finds null and forces a reload.
      if (mediagatewayVector.isEmpty()) {
        //Reset Session Relevant Objects
        sessMgr.removeObject("Trunk.mediagatewayVector");
      }
    } catch (Exception e) {
      sessMgr.getLogger().error(this, "SessionManager.removeObject(SESSMGR_MEDIAGATEWAYVECTOR) Failed", e);
    }


    /***************************************************************************
     * Get the Trunk Vector *
     ***************************************************************************/
    sessMgr.getLogger().debug( this, "MGList 5 - Tracking Mysterious Endpoint Jump Problem");
    try {
      trunkVector = (Vector) sessMgr.getObject("Trunk.trunkVector");

      // The same refresh rule applies to the trunk vector. A missing vector triggers init,
      // followed by a redirect on success.
      if (trunkVector == null) {
        if (!init(sessMgr, vCtx)) {
          sessMgr.setLastError(0);
          return null;
        } else {
          redirect("5");
          return null;
        }
      }

    } catch (Exception e) {
      sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed", e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }

    /*****************************************************************************
     * Verify Trunk Vector Contents *
     *****************************************************************************/
    sessMgr.getLogger().debug( this, "MGList 6 - Tracking Mysterious Endpoint Jump Problem");
    try {
      // As with the gateways, an empty trunk vector is shown now but dropped from the session, so
      // it is reloaded next time.
      if (trunkVector.isEmpty()) {
        //Reset Session Relevant Objects
        sessMgr.removeObject("Trunk.trunkVector");
      }
    } catch (Exception e) {
      sessMgr.getLogger().error(this, "SessionManager.removeObject(SESSMGR_TRUNKVECTOR) Failed", e);
    }

    /*****************************************************************************
     * See if Any Trunks are Flagged in ERROR
     *****************************************************************************/
    sessMgr.getLogger().debug( this, "MGList 7 - Tracking Mysterious Endpoint Jump Problem");
    String allTrunkStatus = "yes";
    // The scan starts at "yes" and switches to "e" at the first trunk whose config status equals
    // "Error", then stops. An empty trunk vector leaves the value at "yes".
    for (Iterator trunkVectorIterator = trunkVector.iterator(); trunkVectorIterator.hasNext();) {
      TrunkDescription trunk = (TrunkDescription)trunkVectorIterator.next();
      if (trunk.getConfigStatus().equals("Error")) {
        allTrunkStatus = "e";
        break;
      }
    }
    sessMgr.getLogger().debug( this, "MGList 8 - Tracking Mysterious Endpoint Jump Problem");
    
    //Set allTrunkStatus
    sessMgr.setAttribute("Trunk.allTrunkStatus", allTrunkStatus);

    /*****************************************************************************
     * Populate Velocity Context *
     *****************************************************************************/
    vCtx.put("trunkVector", trunkVector);
    // The context receives the same vector objects that may have just been removed from the
    // session, so the template still sees them on this request.
    vCtx.put("mediagatewayVector", mediagatewayVector);
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);


    /*****************************************************************************
     * Return the Template Name *
     *****************************************************************************/
    sessMgr.getLogger().debug( this, "MGList 9 - Tracking Mysterious Endpoint Jump Problem");
    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

  }

}
