package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StatusTrunkInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.StatusTrunk;

import java.util.Vector;

/** @descr A stub subclass of {@link OssiAdminBase} returning sample Status Trunk data. */
public class StatusTrunkImpl extends OssiAdminBase
                             implements StatusTrunkInterface {
  private Vector data;
  private int trunkNumber = -1;

// ----------------------------------------------------------------------------------------
/**
 * Sets the trunk group number.
 *
 * @param number the trunk group number.
 */
  public void setTrunkNumber(int number) {
    // The number is stored only; nothing in this class reads it back.
    trunkNumber = number;
  }

// ----------------------------------------------------------------------------------------
/**
 * Gets the trunk port information.
 *
 * @return The trunk port information.
 */
  public Vector getData() {
    // Each call builds a new list and replaces the one toString() reports. The result always has
    // 96 entries, in group order 24 + 8 + 32 + 8 + 24.
    data = new Vector();

/* sample data */
    for(int j=0;j<24;j++) {
      String portID = "001V2";
      if(j<9) {
        portID += "0";
      }
      portID += String.valueOf(j+1);

      // Every sample port reports in-service and not maintenance-busy.
      StatusTrunk statusTrunk = new StatusTrunk();
      statusTrunk.setPort(portID);
      statusTrunk.setServiceState("in-service");
      statusTrunk.setMtceBusy("no");
      data.add(statusTrunk);
    }

    // With only 8 iterations j never reaches 9, so every index is zero-padded: "001V301" through
    // "001V308".
    for(int j=0;j<8;j++) {
      String portID = "001V3";
      if(j<9) {
        portID += "0";
      }
      portID += String.valueOf(j+1);

      StatusTrunk statusTrunk = new StatusTrunk();
      statusTrunk.setPort(portID);
      statusTrunk.setServiceState("in-service");
      statusTrunk.setMtceBusy("no");
      data.add(statusTrunk);
    }

    // 32 ports, "001V401" through "001V432". Padding stops from j=9 on, so that entry is
    // "001V410".
    for(int j=0;j<32;j++) {
      String portID = "001V4";
      if(j<9) {
        portID += "0";
      }
      portID += String.valueOf(j+1);

      StatusTrunk statusTrunk = new StatusTrunk();
      statusTrunk.setPort(portID);
      statusTrunk.setServiceState("in-service");
      statusTrunk.setMtceBusy("no");
      data.add(statusTrunk);
    }

    for(int j=0;j<8;j++) {
      String portID = "002V2";
      if(j<9) {
        portID += "0";
      }
      portID += String.valueOf(j+1);

      StatusTrunk statusTrunk = new StatusTrunk();
      statusTrunk.setPort(portID);
      statusTrunk.setServiceState("in-service");
      statusTrunk.setMtceBusy("no");
      data.add(statusTrunk);
    }

    // Numbered the same way as the first group: "003V201" through "003V224".
    for(int j=0;j<24;j++) {
      String portID = "003V2";
      if(j<9) {
        portID += "0";
      }
      portID += String.valueOf(j+1);

      StatusTrunk statusTrunk = new StatusTrunk();
      statusTrunk.setPort(portID);
      statusTrunk.setServiceState("in-service");
      statusTrunk.setMtceBusy("no");
      data.add(statusTrunk);
    }

    return data;
  }

// ----------------------------------------------------------------------------------------
/**
 * Returns the trunk port information built by the last getData() call.
 *
 * @return The trunk port information.
 */
  public String toString() {
    // Reports the list from the last getData() call. Before any call, data is still null and this
    // returns "null".
    return String.valueOf(data);
  }

// ----------------------------------------------------------------------------------------
/**
 * Dummy status() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void status() throws OssiAdminException {
  }

// ----------------------------------------------------------------------------------------
/**
 * Dummy list() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void list() throws OssiAdminException {
  }

// ----------------------------------------------------------------------------------------
/**
 * Dummy test() method for OssiAdmin API conformance.
 *
 * @throws OssiAdminException if command fails on the switch.
 */
  public void test() throws OssiAdminException {
  }
}
