/*
 * A progress step that fetches the live status of one IP trunk and stores it for the status page.
 * It reads the trunk vector from the session and takes the trunk index from the posted
 * "trunkIndex" parameter. It saves that index as the session attribute "Trunk.trunkIndex", then
 * calls getStatus on the selected trunk. The result goes into the session under
 * "Trunk.ipTrunkStatus". Progress messages are output along the way, and the step ends with
 * redirect "0" on success or "5" with an error code on any failure.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class IPStatusProgress extends ProgressBase implements PageViewInterface, TrunkConstants {

  /**
   * This field is static, so all instances share it; process() works with its own local
   * sessMgr instead.
   */
  private static SessionManager sessMgr = null;

  public String process( SessionManager sessionManager,
                         HttpServletRequest req,
                         Context vCtx) {


    //*************************************************************************
    // Save SessionManager into sessMgr
    //*************************************************************************
    SessionManager sessMgr = sessionManager;


    //*************************************************************************
    // Setup Page Description
    //*************************************************************************
    setTitle(sessMgr.getStringFactory().get("Trunk.IPStatusProgress.TITLE"));

    // When init from ProgressBase fails, the method returns at once, before any output or session
    // reads.
    if (!init(sessMgr, vCtx)) {
      return null;
    }

    //*************************************************************************
    // Get the Trunk Status
    //*************************************************************************
    output(sessMgr.getStringFactory().get("Trunk.IPStatusProgress.GETSTATUSSTART"));

    // Get the existing trunk vector
    Vector ipTrunkVector = null;
    try {
      ipTrunkVector = (Vector) sessMgr.getObject("Trunk.ipTrunkVector");
      if (ipTrunkVector == null) {
        throw new Exception("SessionManager Does Not Have IPTrunkVector");
      }

    } catch ( Exception e) {
      sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed", e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }

    
    //Get the Trunk
    int index = 0;
    try {

      // A missing parameter or a non-numeric one makes parseInt throw. That is logged with the raw
      // value and becomes error 25102.
      index = Integer.parseInt(sessMgr.getPostParameter("trunkIndex"));

    } catch (Exception e) {
      sessMgr.getLogger().error( this, "Integer.parseInt(" + sessMgr.getPostParameter("trunkIndex") + ") Failed", e);
      sessMgr.setLastError(25102);
      redirect("5");
      return null;
    }
    // The index is kept as a string attribute so the next page can pick the same trunk without the
    // posted form.
    sessMgr.setAttribute("Trunk.trunkIndex", String.valueOf(index) );
    IPTrunkDescription ipTrunk = (IPTrunkDescription)ipTrunkVector.get(index);
    TrunkStatus trunkStatus = null;
    
    
    //Get the Status
    try {
      // A failure here is reported to the user with the GETSTATUSFAIL message as well as being
      // logged, and gives error 25511.
      trunkStatus = ipTrunk.getStatus();
    } catch (Exception e) {   
      sessMgr.getLogger().error(this, "IPTrunkDescription.getStatus() Failed", e);
      output(sessMgr.getStringFactory().get("Trunk.IPStatusProgress.GETSTATUSFAIL"));
      sessMgr.setLastError(25511);
      redirect("5");
      return null;
    }
    
    //Save the Status
    try {
      // IPStatusNB later reads this key and casts it to IPTrunkStatus.
      sessMgr.storeObject("Trunk.ipTrunkStatus", trunkStatus);
    } catch (Exception e) {
      sessMgr.getLogger().error(this, "SessionManager.storeObject(SESSMGR_IPTRUNKSTATUS) Failed", e);
      sessMgr.setLastError(25103);
      redirect("5");
      return null;
    }
    
    //Done    
    output(sessMgr.getStringFactory().get("Trunk.IPStatusProgress.GETSTATUSSTOP"));
    // Success redirects with "0", while every failure path above uses "5". Either way the method
    // returns null, so no template is named.
    redirect("0");
    return null;

  }
}
