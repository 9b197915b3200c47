/*
 * Checks the field ids the trunk group and toll classes send for numbered rows. A connection
 * subclass records each command with its field ids and data in parallel lists instead of talking
 * to a call server. Each test sets rows on the admin object, calls change(), and then looks up the
 * value sent under the id expected for that row.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.jaltatia.eagle.device.ossi.OssiConnection;
import com.jaltatia.si.aiw.util.log.AiwLogger;

/** The field ids of numbered rows, built with util.Hex, as the change commands send them. */
public class FieldIdTest {

  /** Keeps what each command would send to the call server, and answers nothing. */
  private static class Sent extends OssiConnection {
    /**
     * The three lists grow together, and fids and data stay index-aligned because send adds the
     * same number of entries to each.
     */
    final List<String> commands = new ArrayList<String>();
    final List<String> fids = new ArrayList<String>();
    final List<String> data = new ArrayList<String>();

    Sent() throws Exception {
      // The superclass gets an empty temporary network file, so it can be built without a server.
      super(empty(), "");
    }

    private static String empty() throws Exception {
      File f = File.createTempFile("network", ".prop");
      f.deleteOnExit();
      return f.getPath();
    }

    /**
     * Records the command, field ids and data, then returns an empty Vector, the same as a call
     * server that answers nothing.
     */
    public Vector send(String cmd, String[] f, String[] d) {
      commands.add(cmd);
      fids.addAll(Arrays.asList(f));
      data.addAll(Arrays.asList(d));
      return new Vector();
    }

    /**
     * Looks up the value sent under the first matching field id; an id that was never sent gives
     * index -1, and get then throws.
     */
    String valueOf(String fid) {
      return data.get(fids.indexOf(fid));
    }
  }

  @Test
  public void trunkMemberRowsAndTollRowsGetTwoHexDigits() throws Exception {
    Sent pbx = new Sent();
    TrunkGroupImpl group = new TrunkGroupImpl();
    group.setOssiConnection(pbx);
    group.setLogger(new AiwLogger("test"));
    group.setGroupNumber(5);
    for (int row : new int[] {1, 12, 16}) {
      TrunkGroupMember member = new TrunkGroupMember();
      member.setPort("001V2" + row);
      group.setMemberAssignment(member, row);
    }
    group.change();
    // The command text has two spaces before the group number.
    assertEquals("change trunk-group  5", pbx.commands.get(0));
    // member row n is the row-1 field id plus n-1
    assertEquals("001V21", pbx.valueOf("002cff01"));
    // Row 12 is 1 + 11, so the last two hex digits go from 01 to 0c, and row 16 gives 10.
    assertEquals("001V212", pbx.valueOf("002cff0c"));
    assertEquals("001V216", pbx.valueOf("002cff10"));

    pbx = new Sent();
    TollImpl toll = new TollImpl();
    toll.setOssiConnection(pbx);
    toll.setLogger(new AiwLogger("test"));
    // Row 10 of the toll table shows up as the hex suffix 0a on each of its field ids below.
    toll.setTollData(10, new TollData("1800", 11, 11, 'y', 'n'));
    toll.change();
    assertEquals("1800", pbx.valueOf("807fff0a"));
    assertEquals("11", pbx.valueOf("8080ff0a"));
    assertEquals("n", pbx.valueOf("0006ff0a"));
  }
}
