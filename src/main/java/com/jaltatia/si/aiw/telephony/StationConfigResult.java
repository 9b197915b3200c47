/*
 * Bundles the three Vectors that station configuration returns: hunt group members, chia
 * subscribers and errors.
 */
package com.jaltatia.si.aiw.telephony;

import java.util.Vector;

public class StationConfigResult
{
  private Vector huntGroupMembers = null;
  private Vector chiaSubscribers = null;
  private Vector errors = null;

  /**
   * Keeps the given Vectors by reference without copying or null checks, so callers and this
   * object share the same lists.
   */
  public StationConfigResult(Vector huntGroupMembers, Vector chiaSubscribers, Vector errors)
  {
    this.huntGroupMembers = huntGroupMembers;
    this.chiaSubscribers = chiaSubscribers;
    this.errors = errors;
  }

  public Vector getHuntGroupMembers()
  {
    return huntGroupMembers;
  }

  public void setHuntGroupMembers(Vector huntGroupMembers)
  {
    this.huntGroupMembers = huntGroupMembers;
  }

  public Vector getChiaSubscribers()
  {
    return chiaSubscribers;
  }

  public void setChiaSubscribers(Vector chiaSubscribers)
  {
    this.chiaSubscribers = chiaSubscribers;
  }

  public Vector getErrors()
  {
    return errors;
  }

  public void setErrors(Vector errors)
  {
    this.errors = errors;
  }
}
