/*
 * Answers the hunt-group listing with a new empty Vector on every getResult call. list, status and
 * test have empty bodies, so calling list first changes nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListHuntGroupInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListHuntGroupResult;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

import java.util.Vector;

public class ListHuntGroupImpl
  extends OssiAdminBase
  implements ListHuntGroupInterface
{
  private static final String CMD = "ListHuntGroup";
  private Vector storage;
  
  public Vector getResult() throws OssiNullPointerException
  {
    // A fresh, empty Vector is returned on each call, so a caller's additions never show up in
    // later calls.
    return new Vector();
  }
  
  private void setResult(ListHuntGroupResult data)
  {
  }

  public void list() throws OssiAdminException
  {
  }

  public void status() throws OssiAdminException {}

  public void test() throws OssiAdminException {}

  
}
