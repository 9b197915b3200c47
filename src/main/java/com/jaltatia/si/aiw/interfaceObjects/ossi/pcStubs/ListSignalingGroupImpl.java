/*
 * Returns a new empty Vector from getData. list does nothing, while status and test log a warning
 * made of NOT_AVAILABLE_OP and the method name, without throwing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;

import java.util.Vector;

public class ListSignalingGroupImpl
  extends OssiAdminBase
  implements ListInterface
{
  public Vector getData() 
  {
    return new Vector();
  }

  public void list() throws OssiAdminException {}

  public void status() throws OssiAdminException
  {
    getLogger().warning(this, NOT_AVAILABLE_OP + "status()");
  }

  public void test() throws OssiAdminException
  {
    getLogger().warning(this, NOT_AVAILABLE_OP + "test()");
  }
}
