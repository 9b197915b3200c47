/*
 * Shows the list of IP trunks and checks that the list still matches the current private extension
 * ranges. It marks the "trunks.IPTrunkList" major step and substep as in progress. It then reads
 * the trunk vector from the session, and if the vector is missing it runs init and redirects to
 * rebuild it. When trunks exist, it compares the first trunk's valid extension ranges against the
 * persistent "telephonyPrivateExtensionRange" vector and forces a rebuild on any difference.
 * Finally it gets the SysParamCustOptManager from a trunk and passes the vector and manager to the
 * template.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.telephony.ExtensionRange;

import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class IPTrunkList extends ProgressBase implements PageViewInterface, TrunkConstants {

  public static final String TEMPLATE = "trunks.IPTrunkList";

  public String process( SessionManager sessMgr,
                         HttpServletRequest req,
                         Context vCtx) {


    Vector ipTrunkVector = null;

    // Save major step information
    try {
      // A failure in the status bookkeeping or in save is only logged, and the page still renders.
      sessMgr.setMajorStepStatus("trunks.IPTrunkList", SessionManager.IN_PROGRESS);
      sessMgr.setSubstepStatus("trunks.IPTrunkList", SessionManager.IN_PROGRESS);
      sessMgr.save();
    } catch (Exception e) {
      sessMgr.getLogger().error( this, "SessionManager.set???Status() Failed");
    }

    sessMgr.setBackEnabled(true);
    sessMgr.setContinueEnabled(true);


    //************************************************************************
    // Read the trunk configuration stored in session manager
    //************************************************************************
    try {

      ipTrunkVector = (Vector) sessMgr.getObject("Trunk.ipTrunkVector");
      // Each "force refresh" branch below follows the same rule. If init fails, the last error is
      // cleared to 0 and null is returned. If init succeeds, the page redirects with "5" so the
      // list is rebuilt.
      if (ipTrunkVector == null) {

        //No Trunks So Go Retrieve Them
        if (!init(sessMgr, vCtx)) {
          sessMgr.setLastError(0);
          return null;
        }
        else {
          redirect( "5" );
          return null;
        }
      }

    } catch ( Exception e) {
      sessMgr.getLogger().error( this, "SessionManager.getObject(SESSMGR_IPTRUNKVECTOR) Failed", e);
      sessMgr.setLastError(25101);
      sessMgr.setLastErrorData( sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") +  "Trunk.ipTrunkVector" );
      // A failed session read redirects with "6", not "5", and carries the key name in the error
      // data for support.
      redirect( "6" );
      return null;
    }

    //************************************************************************
    // Make sure nothing has changed
    //************************************************************************
    IPTrunkDescription tmpTrunk = null;

    // Only the first trunk's private routing ranges are compared. An empty trunk list skips the
    // check entirely.
    if ( !ipTrunkVector.isEmpty() ) {

      tmpTrunk = (IPTrunkDescription)ipTrunkVector.elementAt(0);
      PrivateRoutingDescription tmpPrivateRoutingDescription = tmpTrunk.getPrivateRoutingDescription();
      Vector currentExtensionRangeVector = tmpPrivateRoutingDescription.getValidExtensionRangeVector();
      Vector newExtensionRangeVector = null;

      try {
        // When this read throws, the error data is set but no error code is. Execution falls
        // through with a null vector into the branch below.
        newExtensionRangeVector = (Vector) sessMgr.getPersistentObject("telephonyPrivateExtensionRange");
      } catch (Exception e) {
        sessMgr.getLogger().error( this, "SessionManager.getPersistenetObject(SESSMGR_EXTENSIONRANGEVECTOR) Failed");
        sessMgr.setLastErrorData( sessMgr.getStringFactory().get("Trunk.ErrorSupportMsg.SESSMGR_READ") + "telephonyPrivateExtensionRange" );
      }

      // A missing range vector is replaced by an empty one in persistent storage. When that store
      // succeeds, no rebuild is forced and the page renders with the current trunks.
      if ( newExtensionRangeVector == null ) {

        try {
          sessMgr.getLogger().error( this, "SessionManager.getPersistentObject(SESSMGR_EXTENSIONRANGEVECTOR) Returned Null");
          sessMgr.storePersistentObject("telephonyPrivateExtensionRange", new Vector() );
        } catch (Exception e) {
          sessMgr.getLogger().error( this, "SessionManager.storePersistentObject(SESSMGR_EXTENSIONRANGEVECTOR) Failed");

          //No Extension Range Vector exists Force reinitialization
          if (!init(sessMgr, vCtx)) {
            sessMgr.setLastError(0);
            return null;
          }
          else {
            // Only when the store of the empty vector fails does it force init, then redirect with
            // "6".
            redirect( "6" );
            return null;
          }
        }
      } else {
        // Different sizes show at once that the ranges changed. For example, 3 current ranges
        // against 2 stored ranges triggers a rebuild.
        if ( currentExtensionRangeVector.size() != newExtensionRangeVector.size() ) {
          //************************************************************
          //Extension Range Vectors are Different - Force Reinitialize
          //************************************************************
          if (!init(sessMgr, vCtx)) {
            sessMgr.setLastError(0);
            return null;
          }
          else {
            redirect( "5" );
            return null;
          }
        }

        //*******************************************************************
        //Compare Each Extension Range Vector
        //*******************************************************************
        Iterator currentExtensionRangeVectorIterator = currentExtensionRangeVector.iterator();
        // Each current range must equal some stored range, found by a linear scan of the stored
        // vector. The first range with no match forces a rebuild. Because the sizes are already
        // equal and matches are not consumed, current [A, A] against stored [A, B] still passes.
        while ( currentExtensionRangeVectorIterator.hasNext() ) {
          ExtensionRange currentExtensionRange = (ExtensionRange)currentExtensionRangeVectorIterator.next();
          boolean matchFound = false;
          Iterator newExtensionRangeVectorIterator = newExtensionRangeVector.iterator();
          while ( newExtensionRangeVectorIterator.hasNext() ) {
            ExtensionRange newExtensionRange = (ExtensionRange)newExtensionRangeVectorIterator.next();
            if ( currentExtensionRange.equals(newExtensionRange) ) {
              //Match Found
              matchFound = true;
              break; //Break out of while loop
            }
          }
          if ( !matchFound) {
            //**********************************************************
            //Extension Range Vector Has Changed  - Force Reinitialize
            //**********************************************************
            if (!init(sessMgr, vCtx)) {
              sessMgr.setLastError(0);
              return null;
            } else {
              redirect( "5" );
              return null;
            }
          }
        } /* END WHILE LOOP */

      } /* END IF STATEMENT */

    } else {

      //Create a TrunkDescription to get the SysParamCustOptMgr
      tmpTrunk = new IPTrunkDescription(sessMgr);
    }

    // The manager is needed by the template. It is taken from the first trunk, or from a fresh
    // IPTrunkDescription when the list is empty.
    SysParamCustOptManager sysparamcustoptManager = null;
    try {
      sysparamcustoptManager = tmpTrunk.getSysParamCustOptMgr();
    } catch (Exception e) {
      sessMgr.getLogger().error( this, "TrunkDescription.getSysParamCustOptMgr() Failed");
      // On this failure the page redirects with "5" whatever init returns.
      init(sessMgr, vCtx);
      redirect( "5" );
      return null;
    }

    //**************************************************************************
    // Populate Velocity Context
    //**************************************************************************
    vCtx.put("trunkVector", ipTrunkVector);
    vCtx.put("sysparamcustoptManager", sysparamcustoptManager);
    vCtx.put("StrMgr", sessMgr.getStringFactory() );
    vCtx.put("ErrMgr", sessMgr.getErrorFactory() );
    vCtx.put("SessMgr", sessMgr);

    //**************************************************************************
    // Return the Template Name
    //**************************************************************************
    return sessMgr.getTemplateFactory().getTemplate(TEMPLATE);

  }

}
