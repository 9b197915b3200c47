/*
 * Declares what a COR record object offers: a getter and setter for each field, plus indexed pairs
 * for unrestricted call list entries and per-COR calling permissions. Every getter may throw
 * OssiNullPointerException, which CORImpl raises when the field has been neither loaded nor set,
 * while no setter declares an exception. It extends OssiUpdatableInterface.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface CORInterface extends OssiUpdatableInterface { 
  
  /**
   * Numeric fields are exposed as int and on/off fields as boolean; CORImpl stores both as strings
   * and converts them on every call.
   */
  public int getNumber() throws OssiNullPointerException;
  public void setNumber(int num);

  public String getDescription() throws OssiNullPointerException;
  public void setDescription(String desc);

  public String getCallingPartyRestriction()
                                           throws OssiNullPointerException;
  public void setCallingPartyRestriction(String cpr);

  public boolean getRestrictedCallList()
                                       throws OssiNullPointerException;
  public void setRestrictedCallList(boolean onOff);

  /**
   * index selects one entry of the unrestricted call list; CORImpl's display fills indexes 1
   * through COR.MAX_UNRESTRICTED_CALL_LIST.
   */
  public String getUnrestrictedCallList(int index)
                                        throws OssiNullPointerException;
  public void setUnrestrictedCallList(int index, String val);

  public boolean getCanBeServiceObserved()
                                         throws OssiNullPointerException;
  public void setCanBeServiceObserved(boolean onOff);

  public boolean getCanBeAServiceObserver()
                                          throws OssiNullPointerException;
  public void setCanBeAServiceObserver(boolean onOff);

  public int getFRL() throws OssiNullPointerException;
  public void setFRL(int val);

  public boolean getAPLT() throws OssiNullPointerException;
  public void setAPLT(boolean onOff);

  public int getGroupIICategoryForMFC()
                                      throws OssiNullPointerException;
  public void setGroupIICategoryForMFC(int val);

  public boolean getAutoChargeDisplay()
                                      throws OssiNullPointerException; 
  public void setAutoChargeDisplay(boolean onOff);

  public boolean getPickedByDirectedCallPickup()
                                               throws OssiNullPointerException;
  public void setPickedByDirectedCallPickup(boolean onOff);

  public boolean getUseDirectedCallPickup()
                                          throws OssiNullPointerException;
  public void setUseDirectedCallPickup(boolean onOff);

  /**
   * cor selects one calling permission flag; CORImpl's display loads flags for cor 0 up to
   * COR.NUM_OF_COR - 1.
   */
  public boolean getCallingPermission(int cor)
                                      throws OssiNullPointerException;
  public void setCallingPermission(int cor, boolean onOff);

}
