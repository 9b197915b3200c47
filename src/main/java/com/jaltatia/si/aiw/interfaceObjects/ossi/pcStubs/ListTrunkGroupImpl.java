/*
 * Builds eight trunk-group records numbered 1 to 8, each with a trunk access code formed from
 * "*00" followed by its number. list, status and test do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListTrunkGroup;
import com.jaltatia.si.aiw.trunks.TrunkConstants;

import java.util.Vector;

public class ListTrunkGroupImpl  extends OssiAdminBase implements ListInterface, TrunkConstants
{
  public Vector getData() 
  {
    
    ListTrunkGroup listTrunkGroup ;
    
    Vector listTrunkGroupVector = new Vector();
    
    // Runs from 1 to 8 inclusive, so group numbers start at 1, not 0.
    for(int i = 1 ; i <= 8; i++)
    {
      listTrunkGroup = new ListTrunkGroup();
      listTrunkGroup.setGroupNumber(i);
      // Uses string concatenation of the int, so group 3 gets "*003"; every number here is a
      // single digit, giving four-character codes.
      listTrunkGroup.setTAC("*00" + i);
      listTrunkGroupVector.add(listTrunkGroup);
    }

    return listTrunkGroupVector;
  }

  public void list() throws OssiAdminException {}

  public void status() throws OssiAdminException {}

  public void test() throws OssiAdminException {}

}
