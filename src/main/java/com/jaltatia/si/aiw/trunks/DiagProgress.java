package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

/**
 *  This class is responsilble for Handling DiagProgress.java
 *
 */
public class DiagProgress
    extends ProgressBase
    implements PageViewInterface, TrunkConstants {

  /**
   * Set at the start of each process call so that classifyBoard, which takes no session argument,
   * can log through it. classifyBoard must only run after process has assigned this field.
   */
  SessionManager sessMgr = null;

  /**
   * Holds the accessDate posted with the most recent request; it is instance state and is
   * overwritten on every call.
   */
  String ACCESS_DATE = null;

  /**
   * Loads the trunk vector, picks the trunk by its posted index, records its diagnostic date,
   * builds a state table for its board class and stores it. Always returns null, because the next
   * page is chosen through redirect.
   */
  public String process(SessionManager sessionManager, HttpServletRequest req,
                        Context vCtx) {
    sessMgr = sessionManager;
    /* Initialize the page. */
    if (!init(sessMgr, vCtx)) {
      return null;
    }

    Vector trunkVector = null;
    try {
      trunkVector = (Vector) sessMgr.getObject("Trunk.trunkVector");
      if (trunkVector == null) {
        throw new Exception("SessionManager Does Not Have TrunkVector");
      }
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "SessionManager.getObject(SESSMGR_TRUNKVECTOR) Failed",
                                e);
      sessMgr.setLastError(25030);
      redirect("5");
      return null;
    }

    /* Retrieve current trunk record. */
    int index = 0;
    try {
      index = Integer.parseInt(sessMgr.getPostParameter("trunkIndex")); //The trunkIndex parameter is the index in the vector of the trunk being diagnosed.
    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "Integer.parseInt(" +
                                sessMgr.getPostParameter("trunkIndex") +
                                ") Failed",
                                e);
      sessMgr.setLastError(25102);
      redirect("5");
      return null;
    }
    // The index is saved as the session attribute "Trunk.trunkIndex" so later pages such as
    // DiagResultsNB find the same trunk without a post parameter.
    sessMgr.setAttribute("Trunk.trunkIndex", String.valueOf(index));

    TrunkDescription trunk = (TrunkDescription) trunkVector.get(index);

    /* Last test was Run DATE */
    try {
      ACCESS_DATE = sessMgr.getPostParameter("accessDate");
      sessMgr.getLogger().debug(this, "Date = " + ACCESS_DATE);
      // The date is set on the trunk record taken from the vector, not on a separate object.
      trunk.setLastDiagDate(ACCESS_DATE);
      sessMgr.getLogger().debug(this, "Retrieved Date = " + trunk.getLastDiagDate());

    }
    catch (Exception e) {
      sessMgr.getLogger().error(this,
                                "(" +
                                sessMgr.getPostParameter("accessDate") +
                                ") Failed",
                                e);
      sessMgr.setLastError(25102);
      redirect("5");
      return null;
    }

    /* State Table descriptions are always child classes of StateTable. */
    StateTable stateTable = null;

    /* Classify the board and create appropriate subclass of StateTable. */
    Vector diagOutput = null;
    // classifyBoard returns -1 for an unrecognized board. That value falls to the default case,
    // leaving stateTable null and taking the error branch below.
    int boardCode = classifyBoard(trunk);
    sessMgr.getLogger().error(this, "board: " + boardCode);

    // The ISDN-PRI and plain variants of a line type share one table class: 1 and 3 use T1, 2 and
    // 4 use E1. Codes 10, 11 and 30 share the analog table; 20 and 21 share the BRI table.
    switch (boardCode) {
      case TrunkConstants.MM710_PRI_T1: // ISDN-PRI T1
        stateTable = new StateTableDS1T138(this, trunk);
        break;
      case TrunkConstants.MM710_PRI_E1: // ISDN-PRI E1
        stateTable = new StateTableDS1E138(this, trunk);
        break;
      case TrunkConstants.MM710_T1: // T1
        stateTable = new StateTableDS1T138(this, trunk);
        break;
      case TrunkConstants.MM710_E1: // E1
        stateTable = new StateTableDS1E138(this, trunk);
        break;
      case TrunkConstants.MM711: // MM711
        stateTable = new StateTableAnalogT52(this, trunk);
        break;
      case TrunkConstants.MM714: // MM714
        stateTable = new StateTableAnalogT52(this, trunk);
        break;
      case TrunkConstants.MM720: // MM720
        stateTable = new StateTableBRIT52(this, trunk);
        break;
      case TrunkConstants.MM722: // MM722 or 2BRIIM
        stateTable = new StateTableBRIT52(this, trunk);
        break;
      case TrunkConstants.IMM: // 1T2LIM or 4T2LIM
        stateTable = new StateTableAnalogT52(this, trunk);
        break;
      default:
        break;
    }
    /* Save the state table descriptor in session space. */
    if (stateTable != null) {
      try {
        sessMgr.getLogger().debug(this, "Putting the StateTable. object in session");
        // GetInputNB, GetInputProgress and DiagResultsNB all read the table back under this key.
        sessMgr.storeObject("Trunk.StateTable", stateTable);
      }
      catch (Exception e) {
        sessMgr.getLogger().error(this,
                                  "SessionManager.storeObject(" +
                                  "SESSMGR_STATE_TABLE" + ") Failed", e);
        sessMgr.setLastError(25032);
        redirect("5"); //if the table object cannot be stored redirect to an error page
        return null;
      }

      /* Redirect to "In Progress" */
      sessMgr.getLogger().debug(this, "Redirecting to SmProgress");
      // This redirect is only reached after the table has been stored, so the next page can load
      // it.
      redirect("0");

    }
    else {
      sessMgr.getLogger().error(this, "Could not create state table");
      sessMgr.setLastError(25033);
      redirect("5");
    }

    /* Redirect to the page indicated above. */
    return null;
  }

  /**
   * Classifies a board according to configuration and usage to
   * simplify later processing of field data.
   *
   * @param trunk contains board data.
   *
   * @return constant indicating type of board, -1 if unknown.
   */

  public int classifyBoard(TrunkDescription trunk) {
    // Stays -1 when no rule matches, including a "T1/E1" board whose usage type is none of the
    // four listed.
    int retVal = -1;

    // Boards of type "T1/E1" are told apart by usage type; every other board type is told apart by
    // board code. All matches are exact, case-sensitive String.equals tests.
    sessMgr.getLogger().debug(this,
                              "classifyBoard Processing board code: " +
                              trunk.getBoardType());
    /* Process digital trunk/board situations first. */
    if (trunk.getBoardType().equals("T1/E1")) {
      /* Classify the board type based on usage type. */
      if (trunk.getUsageType().equals("ISDN-PRI T1")) {
        retVal = TrunkConstants.MM710_PRI_T1;
      }
      else if (trunk.getUsageType().equals("ISDN-PRI E1")) {
        retVal = TrunkConstants.MM710_PRI_E1;
      }
      else if (trunk.getUsageType().equals("T1")) {
        retVal = TrunkConstants.MM710_T1;
      }
      else if (trunk.getUsageType().equals("E1")) {
        retVal = TrunkConstants.MM710_E1;
      }

    }
    else {
      /* Classify the board type based on board code. */
      if (trunk.getBoardCode().equals("MM720")) {

        retVal = TrunkConstants.MM720;

      }
      else if (trunk.getBoardCode().equals("MM722") ||
               trunk.getBoardCode().equals("2BRIIM")) {
        retVal = TrunkConstants.MM722;

      }
      else if (trunk.getBoardCode().equals("MM711")) {
        retVal = TrunkConstants.MM711;

      }
      else if (trunk.getBoardCode().equals("MM714")) {
        retVal = TrunkConstants.MM714;

      }
      else if (trunk.getBoardCode().equals("1T2LIM") ||
               trunk.getBoardCode().equals("4T2LIM") ||
               trunk.getBoardCode().equals("1T2LIM") ||
               trunk.getBoardCode().equals("4T2LIM") ||
               trunk.getBoardCode().equals("1T2LIM")) {
        retVal = TrunkConstants.IMM;
      }
      else {
        /* Report an error case. */
        sessMgr.getLogger().error(this, "classifyBoard Unknown board type: " + trunk.getBoardType() );
        // Both the type and the code are logged, and retVal stays -1.
        sessMgr.getLogger().error(this, "classifyBoard Unknown board code type: " + trunk.getBoardCode() );
      }
    }
    sessMgr.getLogger().debug(this, "classifyBoard retVal: " + retVal);
    return retVal;
  }

}
