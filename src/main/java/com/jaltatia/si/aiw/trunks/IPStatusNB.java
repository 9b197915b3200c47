/*
 * Renders the status page for one IP trunk after IPStatusProgress has fetched the status. It reads
 * three session values in order: the trunk vector, the selected trunk index and the stored trunk
 * status. It hands the chosen trunk, its index and its status to the template. If any value is
 * missing or unreadable, it runs init, redirects with "5" and returns null, so no template is
 * named.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class IPStatusNB extends ProgressBase implements PageViewInterface, TrunkConstants {
  
  //Template
  public static final String TEMPLATE = "trunks.IPStatusNB";
  
  
  public String process( SessionManager sessMgr,
      HttpServletRequest req,
      Context vCtx) {
    
    //Set Navigational Elements
    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);
    
    
    // Get the existing trunk vector
    Vector ipTrunkVector = null;
    try {
      // A null result means no trunk list is in the session yet. This is not an error, so init
      // runs and the page redirects without setting an error code.
      ipTrunkVector = (Vector) sessMgr.getObject("Trunk.ipTrunkVector");
      if (ipTrunkVector == null) {
        init(sessMgr, vCtx);
        redirect("5");
        return null;
      }

    } catch ( Exception e) {
      sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed", e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }

    
    // Get the trunk index
    IPTrunkDescription trunk;
    int index = 0;
    try {
      // The index comes from the session attribute that IPStatusProgress stored, not from the
      // request. A missing or non-numeric value makes parseInt throw, which gives error 25102.
      index = Integer.parseInt(sessMgr.getAttribute("Trunk.trunkIndex"));          
    } catch (Exception e) {
      sessMgr.getLogger().error( this, "Integer.parseInt(" + sessMgr.getAttribute("Trunk.trunkIndex") + ") Failed", e);
      sessMgr.setLastError(25102);
      redirect("5");
      return null;
    }
    // The index is not range-checked here. Vector.get throws for any value outside 0 to size-1.
    trunk = (IPTrunkDescription)ipTrunkVector.get(index);

    
    IPTrunkStatus ipTrunkStatus = null;

    try {   
      // The status is stored by IPStatusProgress as a TrunkStatus. If the stored object is not an
      // IPTrunkStatus, the cast throws inside this try and ends as error 25101.
      ipTrunkStatus = (IPTrunkStatus) sessMgr.getObject("Trunk.ipTrunkStatus");
      if (ipTrunkStatus == null) {
        init(sessMgr, vCtx);
        redirect("5");
        return null;
      }

    } catch ( Exception e) {
      sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_TRUNKSTATUS) Failed", e);
      sessMgr.setLastError(25101);
      redirect("5");
      return null;
    }

    
    //**************************************************************************
    // Populate Velocity Context
    //**************************************************************************
    vCtx.put("trunk", trunk);
    // The index is wrapped in an Integer because the context holds objects.
    vCtx.put("index", new Integer(index));
    vCtx.put("trunkStatus", ipTrunkStatus);
    vCtx.put("StrMgr", sessMgr.getStringFactory() );
    vCtx.put("ErrMgr", sessMgr.getErrorFactory() );
    vCtx.put("SessMgr", sessMgr);

    //**************************************************************************
    // Return the Template Name
    //**************************************************************************
    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

  }

}
