/*
 * E1 trunks run a one-state table: construction puts it in ST_E1_READY with EV_E1_START queued,
 * and process answers that event by storing a not-supported result for the card.
 */
package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;

/************************************************************
 *  StateTableDS1E1
 *************************************************************/

public class StateTableDS1E1 extends StateTableDS1
{
  private SessionManager sessMgr;
  protected String location;

//****************************************************************************
//************************** Public Functions ******************************
//****************************************************************************
  public StateTableDS1E1(ProgressBase pBase,TrunkDescription trunk)
  {
    super(pBase,trunk);
    setState(StateTableDS1.ST_E1_READY);
    pushEvent(new Event(StateTableDS1.EV_E1_START));
  }

  /**
   * src must be a StateTableDS1 or the cast throws ClassCastException; the copy is set back to
   * ST_E1_READY with a new EV_E1_START queued.
   */
  public StateTableDS1E1(StateTable src)
  {
    super((StateTableDS1)src);
    setState(StateTableDS1.ST_E1_READY);
    pushEvent(new Event(StateTableDS1.EV_E1_START));
  }

//***************************************************************************
// ***********************Standard Diag Software State Machine Functions *****
//***************************************************************************

  @Override
  public boolean process(ProgressBase pb)
  {
    int eventNum;
    // Stored so that e1_start and the inherited helpers can redirect through m_pb.
    m_pb = pb;
    boolean retCode = false;
    debug(this,"process entered");

    sessMgr = getSessMgr();
    DS1TrunkDescription trunk = (DS1TrunkDescription)getTrunkDesc();

    // Events are popped until the queue is empty; e1_start returns false in every branch, so the
    // early return never fires and process returns false.
    while ((m_event = popEvent()) != null)
    {
      eventNum = m_event.getEventNum();
      debug(this, "CurrState: " + getState() + " Event: " + eventNum);

      switch (getState())
      {
        case StateTableDS1.ST_E1_READY:
          retCode = e1_start(eventNum);
          if (retCode)
          {
            return retCode;
          }
          break;

        // Any state other than ST_E1_READY records error 25201, redirects to "5" and leaves the
        // remaining events unprocessed.
        default:
          error(this, "UNHANDLED STATE E1!!!: " + getState());
          getSessMgr().setLastError(25201);
          getSessMgr().setLastErrorData("State Table E1 State = " + getState());
          m_pb.redirect("5");
          return retCode;
      }
    }
    return retCode;
  }

//  ST_E1_READY
  private boolean e1_start(int eventNum)
  {
    boolean retCode = false;
    // Any other event records error 25203 and redirects to "5", but process keeps popping the
    // events that remain.
    if (eventNum == StateTableDS1.EV_E1_START)
    {
      try
      {
        storeResult(getSessMgr().getStringFactory().get("Trunk.DiagResult.CARD"),getSessMgr().getStringFactory().get("Trunk.DiagResult.NOTSUPPORT"));
        return retCode;
      }
      catch (Exception e)
      {
        error(this,"e1_start exception: " + e.getMessage());
        getSessMgr().setLastError(25202);
        getSessMgr().setLastErrorData("Exception = " + e.getMessage());
        m_pb.redirect("5");
        return retCode;
      }
    }
    else
    {
      error(this,"e1_start: Unhandled event: " + eventNum + " for state: " + getState());
      getSessMgr().setLastError(25203);
      getSessMgr().setLastErrorData("e1_start Event = " + eventNum);
      m_pb.redirect("5");
      return retCode;
    }
  }

}// end StateTableDS1E1
