/*
 * Answers the station listing with a new empty Vector on every getResult call. list, status and
 * test have empty bodies, so call order has no effect on the result.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListStationResult;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

import java.util.Vector;

public class ListStationImpl
  extends OssiAdminBase
  implements ListStationInterface
{
  private static final String CMD = "ListStation";
  private Vector storage;

  public Vector getResult() throws OssiNullPointerException
  {
    // A fresh empty Vector per call, so changes a caller makes to it never reach later results.
    return new Vector();
  }
  
  private void setResult(ListStationResult data)
  {
  }

  public void list() throws OssiAdminException
  {
  }

  public void status() throws OssiAdminException {}

  public void test() throws OssiAdminException {}

}
