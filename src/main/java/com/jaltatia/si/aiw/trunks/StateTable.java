package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

import java.util.Stack;
import java.util.Vector;

/**
 * Base for the diagnostics state machines. SmProgress chains them through getNextStateTable and
 * keeps the current one in the session.
 */
public abstract class StateTable implements TrunkConstants {

  protected StateTable m_nextStateTable;

  protected int m_state;

  /**
   * Despite the name this is a Stack, so popEvent returns the most recently pushed event first.
   */
  protected Stack m_eventQ;

  protected Vector m_diagResults;

  protected String m_bladeType;

  protected String m_trunkUsage;

  protected boolean m_debugFlag = true;

  protected DiagInput m_diagInput = null;

  protected AiwLogWriter m_logger;

  protected SessionManager m_sessMgr;

  protected TrunkDescription m_trunkDesc;

  protected ProgressBase m_pb = null;

  protected Event m_event = null;

  /**
   * Whether the board has been busied out.
   */
  protected boolean m_boardBusied;
  
  protected TestResultData m_lastTestResult = null;

  /** 
   * pseudo event to allow a state table to simulate input is ready
   */
  public static final int EV_INPUT_READY = 1000;
  
  public static final String PASS = "PASS";
  
  public static final String ABORT = "ABORT";
  
  public static final String FAIL = "FAIL";
  
  /**
   * @param pBase the progress page providing the session manager
   * @param trunk the trunk
   */
  public StateTable(ProgressBase pBase, TrunkDescription trunk) {
    m_nextStateTable = null;
    m_trunkDesc = trunk;
    m_sessMgr = pBase.getSessMgr();
    m_logger = m_sessMgr.getLogger();
    // The state stays -1 until setState is called.
    m_state = -1;
    m_bladeType = "Unknown";
    m_trunkUsage = "";
    m_eventQ = new Stack();
    m_diagResults = new Vector();
    m_boardBusied = false;
  }

  /**
   * Hands state over to the next table. The event stack and result vector are shared, not copied,
   * so both tables see the same events and results. The next table, diagnostic input, last test
   * result, progress page and current event are not carried over and start null.
   */
  public StateTable(StateTable src) {
    m_state = src.m_state;
    m_eventQ = src.m_eventQ;
    m_diagResults = src.m_diagResults;
    m_bladeType = src.m_bladeType;
    m_trunkUsage = src.m_trunkUsage;
    m_logger = src.m_logger;
    m_sessMgr = src.m_sessMgr;
    m_trunkDesc = src.m_trunkDesc;
    m_boardBusied = src.m_boardBusied;
  }

  public abstract boolean process( ProgressBase pBase );

  public StateTable getNextStateTable()
  {
    return m_nextStateTable;
  }

  protected void setNextStateTable(StateTable val)
  {
    m_nextStateTable = val;
  }

  
  /**
   * Returns the diagnostic data.
   *
   * @return diagnostic data
   */
  protected Vector getResults()
  {
    return m_diagResults;
  }

  /**
   * Returns the last test result.
   * 
   * @return last test result
   */
  protected TestResultData getLastTestResult()
  {
      return m_lastTestResult;
  }

  /**
   * Sets the last test result.
   * 
   * @param val last test result.
   */
  protected void setLastTestResult( TestResultData val )
  {
      m_lastTestResult = val;
  }
  
  protected TrunkDescription getTrunkDesc()
  {
      return m_trunkDesc;
  }

  protected SessionManager getSessMgr()
  {
      return m_sessMgr; 
  }
  
  protected DiagInput getDiagInput()
  {
      return m_diagInput;
  }
  
  protected void setDiagInput(DiagInput val)
  {
      m_diagInput = val;
  }

  /**
   * Returns the session logger.
   *
   * @return session logger
   */
  protected AiwLogWriter getLogger()
  {
    return m_logger;
  }

  /**
   * Returns the state id.
   *
   * @return state id
   */
  protected int getState()
  {
    return m_state;
  }

  protected void setState(int val)
  {
    m_state = val;
  }

  /**
   * Returns the board busied state.
   *
   * @return busied state
   */
  protected boolean getBoardBusied()
  {
    return m_boardBusied;
  }

  protected void setBoardBusied(boolean val)
  {
    m_boardBusied = val;
  }

  public String getBladeType()
  {
    return m_bladeType;
  }

  protected void setBladeType(String val)
  {
    m_bladeType = val;
  }

  public String getTrunkUsage() {
    return m_trunkUsage;
  }

  protected void setTrunkUsage(String val)  {
    m_trunkUsage = val;
  }

  /**
   * Creates and appends a diagnostic result to the result vector.
   *
   * @param prob problem description
   * @param res resolution to the problem
   */
  protected void storeResult( String prob, String res )
  {
    m_diagResults.addElement( new DiagnosticsOutput( prob, res ));
  }

  /**
   * Writes a Debug Message to the Logger if m_debugFlag is true
   *
   * @param src object which is the source of this debug message
   * @param msg String containing message to write
   */
  protected void debug(Object src, String msg)
  {
    // Debug output is on by default, because m_debugFlag starts true and nothing here clears it.
    if( m_debugFlag == true ) {
      m_logger.debug(src, msg);
    }
  }

  /**
   * Writes an error message to the associated log writer.
   *
   * @param src object which originated the error
   * @param msg error message
   */
  protected void error( Object src, String msg )
  {
    m_logger.error(src, msg);
  }

  /**
   * Adds this event to the stack of events
   *
   * @param event event that you would like to push on the stack
   *
   * @return true if push was successfull; false otherwise
   */
  public boolean pushEvent( Event event )
  {
      if( m_eventQ != null ) {
          m_eventQ.push( event );
          return true;
      } else return false;
  }

  /**
   * Returns immediate next event off the stack
   *
   * @return next event on the stack
   */
  protected Event popEvent()
  {
      // Returns null instead of throwing when the stack is empty or absent.
      if( m_eventQ == null || m_eventQ.empty() == true ) {
          return null;
      }
      return (Event)m_eventQ.pop();
  }

  /**
   * Returns the next event on the stack without removing it
   *
   * @return next event on the stack
   */
  public Event peekEvent()
  {
      if( m_eventQ == null || m_eventQ.empty() == true ) {
          return null;
      }
      return (Event)m_eventQ.peek();
  }

  protected void StoreStateTable()
  {
    try {
      debug(this, "Storing StateTable" );
      // Uses the same key that SmProgress reads. A failed store is only logged, so the caller is
      // not told.
      m_sessMgr.storeObject( "Trunk.StateTable", this );
    } catch( Exception e ){
      m_logger.error( this, "SessionManager.storeObject(SESSMGR_STATE_TABLE) Failed", e );
    }
  }
    
    
  /**
   * Runs the craft initiated mo on the port.
   *  
   * @param mo the maintenence object
   * @param testNumber the test number
   * @return the test result or null (returns null if test could not be initialized) 
   */
  protected TestResultData runTest(String mo, String testNumber) {  
      // run test and get result
      TestResultData res = null;
      // Null is returned both when testMo yields nothing and on any exception, so callers cannot
      // tell the two apart. Only non-PASS results, such as FAIL or ABORT, are logged.
      try {
          res = m_trunkDesc.testMo( mo, m_trunkDesc.getLocation(), testNumber );
          if (res == null) {
              return null;
          }
          if (!res.getResult().equals(PASS)) {
            debug(this, "runTest: Test MO port: " + res.getPort() + " Test #: " + res.getTestNumber() + " result: " + res.getResult() + " error Code: " + res.getErrorCode());
          }

          return res;
      } catch (Exception e) {
          m_logger.error( this, "test MO exception:", e);
          return null;
      }
  }
  

  
  
}
