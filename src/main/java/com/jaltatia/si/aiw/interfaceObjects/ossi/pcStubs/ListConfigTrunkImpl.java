/*
 * Builds a fixed table of eight board configuration records, each with location, board type, code,
 * suffix, vintage and a port list, and returns them in the order they are added. All eight records
 * receive the same port Vector instance of 32 entries. Each getData call rebuilds both the records
 * and that port list from scratch. list, status and test do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListConfigData;

import java.util.Vector;

public class ListConfigTrunkImpl extends OssiAdminBase implements ListInterface
{

  public Vector getData() 
  {
    Vector resultVector = new Vector();

        // One list holding 32 copies of "u", for indexes 0 through 31, is handed to all eight
        // records below instead of building a list per record.
        Vector ports = new Vector();
        
        for(int i = 0; i < 32; i++)
        {
          ports.add("u");
        }
ListConfigData  configLine1 = new ListConfigData();


    configLine1.setLocation("001V2");
    configLine1.setType("DS1 MM");
    configLine1.setCode("MM710");
    configLine1.setSuffix("AP");
    configLine1.setVintage("HW02 FW054");
    configLine1.setPorts(ports);
resultVector.add(configLine1);

  ListConfigData  configLine2 = new ListConfigData();

    configLine2.setLocation("001V3");
    configLine2.setType("ANA MM");
    configLine2.setCode("MM711");
    configLine2.setSuffix("AP");
    configLine2.setVintage("HW03 FW071");
    configLine2.setPorts(ports);
  resultVector.add(configLine2);

    ListConfigData  configLine3 = new ListConfigData();

    configLine3.setLocation("001V4");
    configLine3.setType("BRI MM");
    configLine3.setCode("MM720");
    configLine3.setSuffix("AP");
    configLine3.setVintage("HW04 FW058");
    configLine3.setPorts(ports);
  resultVector.add(configLine3);
  
  
    ListConfigData  configLine4 = new ListConfigData();
    configLine4.setLocation("002V2");
    configLine4.setType("ANA MM");
    configLine4.setCode("MM7XX");
    configLine4.setSuffix("AP");
    configLine4.setVintage("HW01 FW032");
    configLine4.setPorts(ports);
  resultVector.add(configLine4);

  
    ListConfigData  configLine5 = new ListConfigData();
    configLine5.setLocation("002V3");
    configLine5.setType("ANA MM");
    configLine5.setCode("MM714");
    configLine5.setSuffix("AP");
    configLine5.setVintage("HW01 FW074");
    configLine5.setPorts(ports);
  resultVector.add(configLine5);
  
  
    ListConfigData  configLine6 = new ListConfigData();
    configLine6.setLocation("002V7");
    configLine6.setType("ANA IMM");
    // Code and suffix are empty strings for the record whose vintage reads "no board".
    configLine6.setCode("");
    configLine6.setSuffix("");
    configLine6.setVintage("no board");
    configLine6.setPorts(ports);
  resultVector.add(configLine6);
  
  
    ListConfigData  configLine7 = new ListConfigData();
    configLine7.setLocation("003V2");
    configLine7.setType("DS1 MM");
    configLine7.setCode("MM710");
    configLine7.setSuffix("AP");
    configLine7.setVintage("HW02 FW054");
    configLine7.setPorts(ports);
  resultVector.add(configLine7);
  
  
    ListConfigData  configLine8 = new ListConfigData();
    configLine8.setLocation("003V3");
    configLine8.setType("BRI MM");
    configLine8.setCode("MM722");
    configLine8.setSuffix("AP");
    configLine8.setVintage("HW00 FW051");
    configLine8.setPorts(ports);
  resultVector.add(configLine8);
  
    // The result order follows the add calls: 001V2, 001V3, 001V4, 002V2, 002V3, 002V7, 003V2,
    // 003V3.
    return resultVector;
  }

  public void list() throws OssiAdminException {}
  public void status() throws OssiAdminException {}
  public void test() throws OssiAdminException {}

  
}
