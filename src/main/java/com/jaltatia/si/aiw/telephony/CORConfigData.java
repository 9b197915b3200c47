package com.jaltatia.si.aiw.telephony;

import java.io.Serializable;

//
// Title:			    CORConfigData.java
// Description:		    CORConfigData implementation for COR data collection
// Parent Class:		None
//

/**
 * This is an implementation for getting the default values for the COR fields
 */
public class CORConfigData implements Serializable {

  /**
   * COR - Desription attribute
   */
  private String description = null;

  /**
   * COR - FRL attribute
   */
  private int frl = 0;

  /**
   * COR - APLT attribute
   */
  private boolean aplt = false;

  /**
   * COR - Calling Party Restriction attribute
   */
  private String callingPartyRestriction = null;

  /**
   * COR - can Be Service Observed attribute
   */
  private boolean canBeServiceObserved = false;

  /**
   * COR - Group II category for MFC attribute
   */
  private int groupIICategoryForMFC = 0;

  /**
   * COR - Automatic Charge Display attribute
   */
  private boolean autoChargeDisplay = false;

  /**
   * COR - Picked By Directed Call Pickup attribute
   */
  private boolean pickedByDirectedCallPickup = false;

  /**
   * COR - Use Directed Call Pickup attribute
   */
  private boolean useDirectedCallPickup = false;

  /**
   * COR - Calling Permission for given Trunk group attribute
   */
  private boolean callingPermission = false;

  /**
   * Default Constructor
   */
  public CORConfigData() {
    // do nothing
  }

  /**
   * Constructor setting all COR attributes
   */
  public CORConfigData(String description, int frl, boolean aplt, String callingPartyRestriction, boolean canBeServiceObserved, int groupIICategoryForMFC, boolean autoChargeDisplay, boolean pickedByDirectedCallPickup, boolean useDirectedCallPickup, boolean callingPermission) {
    // Values are stored as given, with no range or null checks; getDefaultPlatformValues fills
    // them from the switch's default entry.
    this.description = description;
    this.frl = frl;
    this.aplt = aplt;
    this.callingPartyRestriction = callingPartyRestriction;
    this.canBeServiceObserved = canBeServiceObserved;
    this.groupIICategoryForMFC = groupIICategoryForMFC;
    this.autoChargeDisplay = autoChargeDisplay;
    this.pickedByDirectedCallPickup = pickedByDirectedCallPickup;
    this.useDirectedCallPickup = useDirectedCallPickup;
    // callingPermission has no getter or setter, so outside this class it can only be seen through
    // print().
    this.callingPermission = callingPermission;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getFRL() {
    return frl;
  }

  public void setFRL(int frl) {
    this.frl = frl;
  }

  public boolean getAPLT() {
    return aplt;
  }

  public void setAPLT(boolean aplt) {
    this.aplt = aplt;
  }

  public String getCallingPartyRestriction() {
    return callingPartyRestriction;
  }

  public void setCallingPartyRestriction(String callingPartyRestriction) {
    this.callingPartyRestriction = callingPartyRestriction;
  }

  public boolean getCanBeServiceObserved() {
    return canBeServiceObserved;
  }

  public void setCanBeServiceObserved(boolean canBeServiceObserved) {
    this.canBeServiceObserved = canBeServiceObserved;
  }

  public int getGroupIICategoryForMFC() {
    return groupIICategoryForMFC;
  }

  public void setGroupIICategoryForMFC(int groupIICategoryForMFC) {
    this.groupIICategoryForMFC = groupIICategoryForMFC;
  }

  public boolean getAutoChargeDisplay() {
    return autoChargeDisplay;
  }

  public void setAutoChargeDisplay(boolean autoChargeDisplay) {
    this.autoChargeDisplay = autoChargeDisplay;
  }

  public boolean getPickedByDirectedCallPickup() {
    return pickedByDirectedCallPickup;
  }

  public void setPickedByDirectedCallPickup(boolean pickedByDirectedCallPickup) {
    this.pickedByDirectedCallPickup = pickedByDirectedCallPickup;
  }

  public boolean getUseDirectedCallPickup() {
    return useDirectedCallPickup;
  }

  public void setUseDirectedCallPickup(boolean useDirectedCallPickup) {
    this.useDirectedCallPickup = useDirectedCallPickup;
  }

  /**
   * Builds a multi-line dump with one "\n\t label:value" line per field, labels padded so the
   * colons line up. A null string field prints as "null".
   */
  public String print() {

    // A fresh buffer on each call, so print() keeps no state between calls.
    StringBuffer data = new StringBuffer();
    data.append("\n\t COR data");
    data.append("\n\t description               :");
    data.append(description);
    data.append("\n\t frl                       :");
    data.append(frl);
    data.append("\n\t aplt                      :");
    data.append(aplt);
    data.append("\n\t callingPartyRestriction   :");
    data.append(callingPartyRestriction);

    data.append("\n\t canBeServiceObserved      :");
    data.append(canBeServiceObserved);

    data.append("\n\t groupIICategoryForMFC     :");
    data.append(groupIICategoryForMFC);

    data.append("\n\t autoChargeDisplay         :");
    data.append(autoChargeDisplay);

    data.append("\n\t pickedByDirectedCallPickup:");
    data.append(pickedByDirectedCallPickup);

    data.append("\n\t useDirectedCallPickup     :");
    data.append(useDirectedCallPickup);

    data.append("\n\t callingPermission         :");
    data.append(callingPermission);

    data.append("");
    return data.toString();
  }

} /* End of Class CORConfigData */

/* End of File CORConfigData.java */
