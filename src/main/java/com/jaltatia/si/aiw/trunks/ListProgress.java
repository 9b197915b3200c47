/*
 * A progress step that loads the data the trunk pages need, in a fixed order. It first sets up the
 * SysParamCustOptManager, then the trunk groups, then the trunk cards, each through one shared
 * ProgressUtilities built from the session and this page. Each stage outputs a start message and a
 * done message. The first stage that throws stops the sequence: it logs the error, outputs a
 * failure message, sets that stage's error code and redirects with "5". When all three stages
 * succeed, the step redirects with "0".
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

public class ListProgress extends ProgressBase implements PageViewInterface, TrunkConstants {

 /**
  * This field is static, so all instances share it. process works from its own local
  * SessionManager instead.
  */
 private static SessionManager sessMgr = null;

  public String process(SessionManager sessionManager,
                        HttpServletRequest req,
                        Context vCtx) {

    //*************************************************************************
    // Declare Variables
    //*************************************************************************
    int rc = 0;


    //*************************************************************************
    // Save SessionManager into sessMgr
    //*************************************************************************
    SessionManager sessMgr = sessionManager;


    //*************************************************************************
    // Setup Page Description
    //*************************************************************************
    setTitle(sessMgr.getStringFactory().get("Trunk.ListProgress.TITLE"));

    // When init fails, the step returns before creating ProgressUtilities or loading anything.
    if (!init(sessMgr, vCtx)) {
      return null;
    }

    //Create ProgressUtilities
    ProgressUtilities progUtil = new ProgressUtilities(sessMgr, this);


    //*************************************************************************
    // Setup for SysParamCustOptManager
    //*************************************************************************
    try {

      output(sessMgr.getStringFactory().get("Trunk.ListProgress.GETSYSPARAMCUSTOPTSTART"));
      // This must succeed before the trunk groups are set up, because a failure here returns with
      // error 25512 and no later stage runs.
      progUtil.setupSysParamCustOptManager();
      output(sessMgr.getStringFactory().get("Trunk.ListProgress.GETSYSPARAMCUSTOPTSTOP"));

    } catch (Exception e) {

      sessMgr.getLogger().error( this, "ProgressUtilities.setupSysParamCustOptManager() Failed", e);
      output(sessMgr.getStringFactory().get("Trunk.ListProgress.GETSYSPARAMCUSTOPTFAIL"));
      sessMgr.setLastError(25512);
      redirect( "5" );
      return null;
    }


    //*************************************************************************
    // Setup Trunk Groups
    //*************************************************************************
    try {

      output(sessMgr.getStringFactory().get("Trunk.ListProgress.GETTRUNKGROUP"));
      // A failure here gives error 25514 and leaves the trunk cards unloaded.
      progUtil.setupTrunkGroups();
      output(sessMgr.getStringFactory().get("Trunk.ListProgress.GOTTRUNKGROUP"));

    } catch (Exception e) {

      sessMgr.getLogger().error( this, "ProgressUtilities.setupTrunkGroups() Failed", e);
      output(sessMgr.getStringFactory().get("Trunk.ListProgress.ERROR"));
      sessMgr.setLastError(25514);
      redirect( "5" );
      return null;
    }

    //*************************************************************************
    // Setup Trunk Cards
    //*************************************************************************
    try {

      output(sessMgr.getStringFactory().get("Trunk.ListProgress.GETTRUNKCARD"));
      // A failure here gives error 25515. The inherited sleep(2) runs only after the card setup
      // succeeds.
      progUtil.setupTrunkCards();
      output(sessMgr.getStringFactory().get("Trunk.ListProgress.GOTTRUNKCARD"));

      sleep(2);

    } catch (Exception e) {

      sessMgr.getLogger().error( this, "ProgressUtilities.setupTrunkCards() Failed", e);
      output(sessMgr.getStringFactory().get("Trunk.ListProgress.ERROR"));
      sessMgr.setLastError(25515);
      redirect( "5" );
      return null;
    }


    //*************************************************************************
    //Done
    //*************************************************************************
    redirect("0");
    // Reaching this point means all three stages completed. The method returns null on every path,
    // so navigation is driven only by redirect.
    return null;

  } // End of Process Method
} // End of Class
