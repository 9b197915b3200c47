/*
 * Returns three fixed media gateway records, numbered 1 to 3, that share one identifier but have
 * distinct names and IP addresses, all registered "y". list does nothing. status and test only log
 * a warning built from the inherited NOT_AVAILABLE_OP prefix and the method name.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListMediaGateway;

import java.util.Vector;

public class ListMediaGatewayImpl
  extends OssiAdminBase
  implements ListInterface
{
  public Vector getData()
  {
    Vector mgVector = new Vector();
    ListMediaGateway mg1 = new ListMediaGateway();
    ListMediaGateway mg2 = new ListMediaGateway();
    ListMediaGateway mg3 = new ListMediaGateway();
    
    mg1.setNumber("1");
    mg1.setIdentifier("DFL567393KK");
    mg1.setName("simple1-860");
    mg1.setIpAddr("203.0.113.48");
    mg1.setRegistered("y");
    mg2.setNumber("2");
    mg2.setIdentifier("DFL567393KK");
    mg2.setName("simple2-860");
    mg2.setIpAddr("203.0.113.84");
    mg2.setRegistered("y");
    mg3.setNumber("3");
    mg3.setIdentifier("DFL567393KK");
    mg3.setName("simple5-860");
    mg3.setIpAddr("203.0.113.88");
    mg3.setRegistered("y");
    // Added in number order, so index 0 holds gateway 1 and index 2 holds gateway 3.
    mgVector.addElement(mg1);
    mgVector.addElement(mg2);
    mgVector.addElement(mg3);
    
    return mgVector;
  }

  public void list() throws OssiAdminException {}

  public void status() throws OssiAdminException
  {
    // Logs and returns normally instead of throwing OssiAdminException.
    getLogger().warning(this, NOT_AVAILABLE_OP + "status()");
  }

  public void test() throws OssiAdminException
  {
    getLogger().warning(this, NOT_AVAILABLE_OP + "test()");
  }

}
