/*
 * Produces a one-element list of DS1 configuration records whose only set attribute is the
 * location; list, status and test do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListConfigDs1;

import java.util.Vector;

public class ListConfigDs1Impl extends OssiAdminBase implements ListInterface
{
  Vector data =  null;
  public Vector getData() 
  {
    // A new Vector replaces the field on each call, so a Vector returned earlier is not changed by
    // later calls.
    data = new Vector();
    ListConfigDs1 listConfigDs1 = new ListConfigDs1();
    
    listConfigDs1.setLocation("001V4");
    
    
    data.add(listConfigDs1);
    
    return data;
  }

  public void list() throws OssiAdminException {}

  public void status() throws OssiAdminException {}

  public void test() throws OssiAdminException {}

}
