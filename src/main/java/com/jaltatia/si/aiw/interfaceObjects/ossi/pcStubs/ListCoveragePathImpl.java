/*
 * Answers the coverage-path listing with a new empty Vector on every getResult call. Because list,
 * status and test do nothing, no sequence of calls changes what getResult returns.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListCoveragePathInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

import java.util.Vector;

public class ListCoveragePathImpl
  extends OssiAdminBase
  implements ListCoveragePathInterface 
{
  private static final String CMD = "ListCoveragePath";
  private Vector storage;
  
  public Vector getResult() throws OssiNullPointerException
  {
    // A fresh Vector each time, so a caller that adds to it does not affect later results.
    return new Vector();
  }
  
  private void setResult(Integer data)
  {
  }

  public void list() throws OssiAdminException
  {
  }

  public void status() throws OssiAdminException {}

  public void test() throws OssiAdminException {}

}
