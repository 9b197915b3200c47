/*
 * Records a failure for one extension as a numeric error ID, with an optional message.
 */
package com.jaltatia.si.aiw.telephony;

public class StationError
{
  private String extension = null;
  private int errorID;
  private String lMsg = null;

  /**
   * Leaves the message null, and no setter exists for it, so getMsg returns null for errors built
   * this way.
   */
  public StationError(String extension, int errorID)
  {
    this.extension = extension;
    this.errorID = errorID;
  }

  public StationError(String extension, int errorID,String aMsg)
  {
    this.extension = extension;
    this.errorID = errorID;
    this.lMsg=aMsg;
  }

  public void setExtension(String extension)
  {
    this.extension = extension;
  }

  public void setErrorID(int errorID)
  {
    this.errorID = errorID;
  }

  public String getExtension()
  {
    return this.extension;
  }

  public int getErrorID()
  {
    return this.errorID;
  }

  public String getMsg()
  {
    return this.lMsg;
  }
}
