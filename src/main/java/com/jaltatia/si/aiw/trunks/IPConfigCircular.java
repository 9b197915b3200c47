/*
 * Builds the IP trunk configuration page. It loads the IP trunk vector from "Trunk.ipTrunkVector",
 * picks a trunk by index, fetches that trunk's SysParamCustOptManager and puts these into the
 * context for the "trunks.IPConfig" template. The index comes from the trunkIndex post parameter
 * when present, otherwise from the "Trunk.trunkIndex" session attribute, the same attribute
 * IPConfigProgress parses. An index of -1 yields a fresh IPTrunkDescription that is not added to
 * the vector here.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 * This Class handles Displaying the IP Trunks Page
 */
public class IPConfigCircular
    extends ProgressBase
    implements PageViewInterface, TrunkConstants {

  public String process(SessionManager sessMgr, HttpServletRequest req,
                        Context vCtx) {
    Vector ipTrunkVector = null;
    String TEMPLATE = "trunks.IPConfig";

    /* Attempt to retrieve the ipTrunkVector from the SessionManager */
    try {
      ipTrunkVector = (Vector) sessMgr.getObject("Trunk.ipTrunkVector");
      if (ipTrunkVector == null) {
        sessMgr.getLogger().error(this,
                                  "SESSMGR_IPTRUNKVECTOR = null!");
        // If init fails on this path, the method returns without redirecting and without setting a
        // last error.
        if (!init(sessMgr, vCtx)) {
          return null;
        }

        redirect("5");
        return null;
      }
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed",
                                e);
      sessMgr.setLastError(25101);
      init(sessMgr, vCtx);
      redirect("5");
      return null;
    }

    /* Retrieve current trunk record from the vector. */
    int index = 0;
    String indexStr = sessMgr.getPostParameter("trunkIndex");
    if (indexStr != null) {
      try {
        index = Integer.parseInt(indexStr);
      }
      catch (Exception e) {
        sessMgr.getLogger().error(this,
                                  "Integer.parseInt(" + indexStr +
                                  ") Failed",
                                  e);
        sessMgr.setLastError(25102);
        init(sessMgr, vCtx);
        redirect("5");
        return null;
      }
      // The raw string is saved rather than the parsed int. For example, "-1" is stored as "-1",
      // which makes IPConfigProgress create a new trunk and append it.
      sessMgr.setAttribute("Trunk.trunkIndex", indexStr);
    }
    else {
      indexStr = sessMgr.getAttribute("Trunk.trunkIndex");
      if (indexStr != null) {
        try {
          index = Integer.parseInt(indexStr);
        }
        catch (Exception e) {
          sessMgr.getLogger().error(this,
                                    "Integer.parseInt(" + indexStr +
                                    ") Failed",
                                    e);
          sessMgr.setLastError(25102);
          // This branch also sets error data, the CONVERSION string followed by the bad index
          // text, which the post-parameter parse failure does not.
          sessMgr.setLastErrorData(sessMgr.getStringFactory().get(
              "Trunk.ErrorSupportMsg.CONVERSION") + indexStr);
          redirect("5");
        }
      }
      else {
        // With no attribute the index stays 0, so the first trunk in the vector is shown.
        sessMgr.getLogger().error(this,
                                  "SessionManager.getAttribute(Trunk.trunkIndex) Returned NULL");
      }
    }

    IPTrunkDescription ipTrunk = null;
    /* An index of -1 stands for a new trunk. */
    if (index == -1) {
      ipTrunk = new IPTrunkDescription(sessMgr);
    }
    else {
      // Any index other than -1 is used directly, so it must lie within the vector.
      ipTrunk = (IPTrunkDescription) ipTrunkVector.get(index);
    }

    SysParamCustOptManager sysparamcustoptManager = null;
    try {
      sysparamcustoptManager = ipTrunk.getSysParamCustOptMgr();
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "TrunkDescription.getSysParamCustOptMgr() Failed");
      init(sessMgr, vCtx);
      redirect("5");
      return null;
    }

    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);

    vCtx.put("trunkVector", ipTrunkVector);
    vCtx.put("trunk", ipTrunk);
    vCtx.put("sysparamcustoptManager", sysparamcustoptManager);
    vCtx.put("msgNodeName", "msgserver");
    /* Add StringManager and ErrorManager to the VelocityContext so we can access them from the Velocity Template */
    vCtx.put("StrMgr", sessMgr.getStringFactory());
    vCtx.put("ErrMgr", sessMgr.getErrorFactory());
    vCtx.put("SessMgr", sessMgr);

    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);
  }

} // class IPConfigCircular
