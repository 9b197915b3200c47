/*
 * An IP trunk status that extends TrunkStatus with a vector of signaling-group statuses. The
 * vector starts empty and the setter replaces it as a whole.
 */
package com.jaltatia.si.aiw.trunks;

import java.util.Vector;

public class IPTrunkStatus extends TrunkStatus {
  
  //Objects
  private Vector signalinggroupStatusVector = new Vector();
  
  //Status
  public void setSignalingGroupStatusVector(Vector signalinggroupStatusVector) { this.signalinggroupStatusVector = signalinggroupStatusVector; }
  public Vector getSignalingGroupStatusVector() { return this.signalinggroupStatusVector; }

}
