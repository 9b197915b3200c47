package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 *This class is responsilble for handling IPConfigProgress.java
 *
 */
public class IPConfigProgress
    extends ProgressBase
    implements PageViewInterface, TrunkConstants {

  /**
   * Set at the start of process so that updateIPTrunk can read post parameters and log without
   * taking the session as an argument.
   */
  SessionManager sessMgr = null;

  public String process(SessionManager sessionManager, HttpServletRequest req,
      Context vCtx) {
    sessMgr = sessionManager;

    /* Set the page title. */
    setTitle(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.TITLE"));

    /* Initialize the page. */
    if (!init(sessMgr, vCtx)) {
      return null;
    }

    /* Retrieve the IP trunk vector. */
    Vector ipTrunkVector = null;
    try {
      ipTrunkVector = (Vector) sessMgr.getObject("Trunk.ipTrunkVector");
      if (ipTrunkVector == null) {
        throw new Exception("SessionManager Does Not Have IPTrunkVector");
      }
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                  "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed", e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }

    /* Retrieve current trunk record. */
    int index = 0;
    try {
      // The index comes from the session attribute written by IPConfigCircular; -1 means a new
      // trunk.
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

    IPTrunkDescription ipTrunk = null;
    if (index == -1) {

      /** Create and initialize the new trunk. */
      ipTrunk = new IPTrunkDescription(sessMgr);
    }
    else {

      /** Retrieve the old trunk. */
      ipTrunk = (IPTrunkDescription) ipTrunkVector.get(index);
    }

    try {
      updateIPTrunk(ipTrunk);
    }
    catch (Exception e) {
      // The "Error" status is set on the trunk object. A new trunk is not in the vector at this
      // point, so only existing trunks keep that status.
      ipTrunk.setConfigStatus("Error");
      sessMgr.getLogger().error(this,
                                  "IPConfigProgress.updateIPTrunk() Failed", e);
      output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.ERROR"));
      redirect("5");
      return null;
    }

    // A new trunk is appended only after its commit has succeeded, so a failed commit never adds a
    // record to the vector.
    if (index == -1) {
      ipTrunkVector.addElement(ipTrunk);
    }

    /* Show message and redirect to appropriate page. */
    output(sessMgr.getStringFactory().get("Trunk.IPConfigProgress.FINISHED"));
    redirect("0");
    return null;
  }

  /**
   * Updates the data of a trunk.
   *
   * @param trunk is a reference to the trunk we wish to change and update.
   *
   * @exception Exception if the commit was unsuccesful.
   */
  private void updateIPTrunk(IPTrunkDescription trunk) throws Exception {
    String newNodeName = sessMgr.getPostParameter("nodename");
    String newIPAddress = sessMgr.getPostParameter("ipaddress");
    String newNetworkRegion = sessMgr.getPostParameter("networkregion");
    // The far-end flag is true whenever an "avayafarend" parameter is posted at all, whatever its
    // value.
    boolean newJaltatiaFarEnd = false;
    int newTrunkCount = 0;
    int newNearEndListenPortRangeStart = 0;
    int newFarEndListenPortRangeStart = 0;

    /* Retrieve values from web form. */
    if (sessMgr.getPostParameter("avayafarend") != null) {
      newJaltatiaFarEnd = true;
    }
    // All three numbers must parse. The first failure is rethrown before commit, so nothing is
    // sent to the switch.
    try {
      newTrunkCount = Integer.parseInt(sessMgr.getPostParameter("trunkcount"));
      newNearEndListenPortRangeStart = Integer.parseInt(sessMgr.getPostParameter("nearendlistenportrangestart"));
      newFarEndListenPortRangeStart = Integer.parseInt(sessMgr.getPostParameter("farendlistenportrangestart"));
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this, "Integer.parseInt() Failed");
      throw e;
    }

    /* Attempt to commit to the switch. */
    try {
      // Commit failures are rethrown, so process marks the trunk "Error" and redirects.
      trunk.commit(this, newNodeName, newIPAddress, newNetworkRegion, newJaltatiaFarEnd,
                   newTrunkCount, newNearEndListenPortRangeStart,
                   newFarEndListenPortRangeStart);
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this, "IPTrunkDescription.commit() Failed");
      throw e;
    }
  }

} // class IPConfigProgress
