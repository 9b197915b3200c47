/*
 * Builds a one-row list of test results whose test number, result and error code default to "138",
 * "PASS" and "" unless setUnitTestResult has supplied values. Each supplied value is used by the
 * next getResult call and then reset, so an override lasts for one call only. getResult replaces
 * the stored list each time and returns a copy of it, and test() empties the list. Command and
 * argument are kept as plain fields, and getCommandName turns the command code into a tag string.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TestResultData;

import java.util.Vector;

public class TestImpl extends OssiAdminBase
                      implements TestInterface { 

    private static final String TEST = "Test ";
    /**
     * Tag strings that getCommandName picks by command code; each one ends with a space.
     */
    private static final String BOARD_TAG = "Board ";
    private static final String DS1_LOOP_TAG = "DS1-loop ";
    private static final String LICENSE_TAG = "License ";
    private static final String MO_TAG = "MO ";
    private static final String SIGNALING_GROUP_TAG = "Signaling-group ";
    private static final String STATION_TAG = "Station ";
    private static final String TRUNK_TAG = "Trunk ";

    /**
     * Pending overrides for the next getResult row; null means that the default is used.
     */
    private String m_ut_test = null;
    private String m_ut_result = null;
    private String m_ut_errorCode = null;

    /**
     * Command code read by getCommandName; 1 to 7 map to a tag and any other value gives null.
     */
    private int command;
    private String argument;
  

  //===============================================
  // PRIVATE DATA
  //===============================================
  

  private Vector storage;
  
 
  
  //===============================================
  // INFORMATION OPERATIONS
  //===============================================
  
  
  private String getCommandName() {
    String command = null;
    // Example: command 5 gives "Signaling-group ", while 0, the value before setCommand is called,
    // matches no case and returns null.
    switch ( getCommand() ) {
      case 1:
        command = BOARD_TAG;
        break;
      case 2:
        command = DS1_LOOP_TAG;
        break;
      case 3:
        command = LICENSE_TAG;
        break;
      case 4:
        command = MO_TAG;
        break;
      case 5:
        command = SIGNALING_GROUP_TAG;
        break;
      case 6:
        command = STATION_TAG;
        break;
      case 7:
        command = TRUNK_TAG;
        break;
    }
    return command;
  }
  
  
  //===============================================
  // ADMIN OPERATIONS
  //===============================================

  private int getCommand() {
      return command;
  }
  
  
  public void setCommand(int command) {
      this.command = command;
  }
  
  
  private String getArgument() {
      return argument;
  }
  
  
  public void setArgument(String argument) {
      this.argument = argument;
  }

  /**
   * Any argument may be null, which keeps that field at its default in the next getResult row.
   */
  public void setUnitTestResult( String test, String result,
      String errorCode ) {
    m_ut_test = test;
    m_ut_result = result;
    m_ut_errorCode = errorCode;
  }

  public Vector getResult() throws OssiNullPointerException {
    // A new Vector on each call drops rows from earlier calls, so the list holds exactly one row.
    storage = new Vector();
    String test = "138";
    String result = "PASS";
    String errorCode = "";
    // Example: after setUnitTestResult("200", null, "E1") the row is 200, PASS, E1, and the call
    // after that falls back to 138, PASS and an empty code.
    if ( m_ut_test != null ) {
      test = m_ut_test;
      m_ut_test = null;
    }
    if ( m_ut_result != null ) {
      result = m_ut_result;
      m_ut_result = null;
    }
    if ( m_ut_errorCode != null ) {
      errorCode = m_ut_errorCode;
      m_ut_errorCode = null;
    }
    // Apart from the test, result and error code, every field of the row is a fixed string.
    TestResultData d = new TestResultData( "001V3", "MG_DS1", "", test, 
        result, errorCode );
    storage.addElement( d );
    // Returns a copy, so changes a caller makes to the returned Vector leave storage as it is.
    return new Vector( storage );
  }

  private void setResult( TestResultData data ) {
    // Creates the list lazily, so a row can be added before any getResult call.
    if ( storage == null ) {
      storage = new Vector();
    }
    storage.addElement( data );
  }
  public void list() throws OssiAdminException {}
  public void status() throws OssiAdminException {}
  public void test () throws OssiAdminException {
    // storage stays null until getResult or setResult creates it, which is why it is checked
    // first.
    if ( storage != null ) {
      storage.clear();
    }
  }
  
  
}  // end of class [TestImpl]
