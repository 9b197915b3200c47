/*
 * Answers toll queries with fixed values and keeps nothing that is written: getTollArgument
 * returns "0", and getTollData returns the same data for any digit. The setters, add, change and
 * remove do nothing, and display always throws OssiAdminException, so a caller must handle that
 * failure.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TollInterface;

public class TollImpl extends OssiAdminBase
                      implements TollInterface { 
    
  //===============================================
  // ADMIN OPERATIONS
  //===============================================

  /**
   * @return Returns the argument.
   */
  public String getTollArgument() {
    return "0";
  }


  /**
   * @param argument The argument to set.
   */
  public void setTollArgument(String argument) {
  }


  public TollData getTollData(int digit) throws OssiNullPointerException {
    // Builds a new object on each call, so a caller can change it without affecting later results.
    return new TollData( "0", 10, 11, ' ', ' ' );
  }
  
  public void setTollData(int digit, TollData toll) {
    
  }
  
  private void setTollData(int digit, TollData toll, boolean doCopy) {
    
  }
  
  public void display() throws OssiAdminException {
    throw new OssiAdminException();
    
  }

  public void add()  throws OssiAdminException {
  }
  
  public void change()  throws OssiAdminException {    
  }
  
  
  public void remove() throws OssiAdminException {
    
  }
  
  
}  // end of class [TollImpl]
