/*
 * Declares trunk status access: set the trunk number, then read the retrieved data.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import java.util.Vector;

public interface StatusTrunkInterface extends
		OssiNonUpdatableInterface {

  public void setTrunkNumber(int trunkNumber);
  public Vector getData();
  
}
