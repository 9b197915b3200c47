/*
 * Carries an event number plus two optional values, a yes/no flag and an integer, that a state
 * table can read from the event. The flag starts false and the integer starts at -1 until a setter
 * changes them.
 */
package com.jaltatia.si.aiw.trunks;

/**
 * Class:        Event
 *
 * Creates an event object.
 */

public class Event {

  /* Initialize instance variables. */
  private int m_eventNum;
  private boolean m_yesNoValue = false;
  private int m_numValue = -1;

  /**
   * Constructor
   */

  public Event(int eventNum) {
    this.m_eventNum = eventNum;
  }

  /**
   * Field Accessors
   */

  public int getEventNum() {
    return m_eventNum;
  }

  public void setEventNum(int val) {
    m_eventNum = val;
  }

  public int getNumValue() {
    return m_numValue;
  }

  public void setNumValue(int val) {
    m_numValue = val;
  }

  public boolean getYesNoValue() {
    return m_yesNoValue;
  }

  public void setYesNoValue(boolean val) {
    m_yesNoValue = val;
  }

} // class Event
