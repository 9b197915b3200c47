/*
 * Maps the uniform dial plan admin commands onto the OSSI admin base by splitting each row into
 * per-field FidValue entries in the inherited fid_value map, keyed by FIDs that UniformDialplan
 * builds from the row index. display clears the map, runs the display command with the current
 * argument and loads every row that has both len and del, marking its entries unmodified. Callers
 * then read rows with getUniformDialplanData and write them with setUniformDialplanData, which
 * marks entries modified. change sends only the modified FIDs and their values, then clears the
 * modified flags. Both display and change pass the last argument set to their command.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeUniformDialplan;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayUniformDialplan;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.UniformDialplan;

import java.util.Vector;

public class UniformDialplanImpl extends OssiAdminBase
  implements UniformDialplanInterface {

  /**
   * Prefix and separator for the error log line written when a row is incomplete.
   */
  private static final String UNIFORM_DIALPLAN = "Uniform_Dialplan ";
  private static final String INDEX = " index ";
  /**
   * Command argument shared by display and change; it stays null until setUniformDialplanArgument
   * is called.
   */
  private String arg;

  public UniformDialplanImpl() {
  }

  /**
   * Returns the stored argument as is; nothing here throws the declared exception.
   */
  public String getUniformDialplanArgument() throws OssiNullPointerException {
      return arg;
  }

  public void setUniformDialplanArgument(String arg) {
    this.arg = arg;
  }

  /**
   * Reads row index back from fid_value and requires all seven FIDs of that row. If any one is
   * missing, it logs the argument and index and throws OssiNullPointerException. For example, if
   * display skipped row 3 because its len was empty, getUniformDialplanData(3) throws. len and del
   * are parsed with Integer.parseInt, so a non-numeric stored value raises NumberFormatException.
   */
  public UniformDialplanData getUniformDialplanData(int index) throws OssiNullPointerException {
    String matchingPatternFID = UniformDialplan.getMatchingPatternFID(index);
    String lenFID = UniformDialplan.getLenFID(index);
    String delFID = UniformDialplan.getDelFID(index);
    String insertDigitsFID = UniformDialplan.getInsertDigitsFID(index);
    String netFID = UniformDialplan.getNetFID(index);
    String convFID = UniformDialplan.getConvFID(index);
    String nodeNumFID = UniformDialplan.getNodeNumFID(index);

    if (!fid_value.containsKey(matchingPatternFID) || !fid_value.containsKey(lenFID) ||
        !fid_value.containsKey(delFID) || !fid_value.containsKey(insertDigitsFID) ||
        !fid_value.containsKey(netFID) || !fid_value.containsKey(convFID) ||
        !fid_value.containsKey(nodeNumFID)) {
      getLogger().error(this, UNIFORM_DIALPLAN + getUniformDialplanArgument() +
                        INDEX + index);
      throw new OssiNullPointerException();
    }
    else {
      return new UniformDialplanData(( (FidValue) fid_value.get(matchingPatternFID)).
                                     getValue(),
                                     Integer.parseInt( ( (FidValue) fid_value.get(lenFID)).
                          getValue()),
                                     Integer.parseInt( ( (FidValue) fid_value.get(delFID)).
                          getValue()),
                                     ( (FidValue) fid_value.get(insertDigitsFID)).
                                     getValue(),
                                     ( (FidValue) fid_value.get(netFID)).
                                     getValue(),
                                     stringToBoolean( ( (FidValue) fid_value.get(convFID)).
                          getValue()),
                                     ( (FidValue) fid_value.get(nodeNumFID)).
                                     getValue());
    }
  }

  /**
   * Public writes always mark the row's entries modified, so the next change sends them.
   */
  public void setUniformDialplanData(int index, UniformDialplanData uniformDialplanData) {
    setUniformDialplanData(index, uniformDialplanData, true);
  }

  /**
   * Upserts the seven entries for row index: an existing FidValue is updated in place, a missing
   * one is created and added, and in both cases its modified flag is set to the given value.
   * display passes false so freshly loaded rows are not sent back by change. len and del are
   * stored with String.valueOf and conv with booleanToString, so readers must parse them back.
   * uniformDialplanData must not be null.
   */
  private void setUniformDialplanData(int index, UniformDialplanData uniformDialplanData, boolean modified) {
    String matchingPatternFID = UniformDialplan.getMatchingPatternFID(index);
    String lenFID = UniformDialplan.getLenFID(index);
    String delFID = UniformDialplan.getDelFID(index);
    String insertDigitsFID = UniformDialplan.getInsertDigitsFID(index);
    String netFID = UniformDialplan.getNetFID(index);
    String convFID = UniformDialplan.getConvFID(index);
    String nodeNumFID = UniformDialplan.getNodeNumFID(index);

    FidValue temp = null;

    if (!fid_value.containsKey(matchingPatternFID)) {
      temp = new FidValue(matchingPatternFID, uniformDialplanData.getMatchingPattern());
      temp.setModified(modified);
      fid_value.put(matchingPatternFID, temp);
    }
    else {
      temp = (FidValue) fid_value.get(matchingPatternFID);
      temp.setValue(uniformDialplanData.getMatchingPattern());
      temp.setModified(modified);
    }

    if (!fid_value.containsKey(lenFID)) {
      temp = new FidValue(lenFID, String.valueOf(uniformDialplanData.getLen()));
      temp.setModified(modified);
      fid_value.put(lenFID, temp);
    }
    else {
      temp = (FidValue) fid_value.get(lenFID);
      temp.setValue(String.valueOf(uniformDialplanData.getLen()));
      temp.setModified(modified);
    }

    if (!fid_value.containsKey(delFID)) {
      temp = new FidValue(delFID, String.valueOf(uniformDialplanData.getDel()));
      temp.setModified(modified);
      fid_value.put(delFID, temp);
    }
    else {
      temp = (FidValue) fid_value.get(delFID);
      temp.setValue(String.valueOf(uniformDialplanData.getDel()));
      temp.setModified(modified);
    }

    if (!fid_value.containsKey(insertDigitsFID)) {
      temp = new FidValue(insertDigitsFID, uniformDialplanData.getInsertDigits());
      temp.setModified(modified);
      fid_value.put(insertDigitsFID, temp);
    }
    else {
      temp = (FidValue) fid_value.get(insertDigitsFID);
      temp.setValue(uniformDialplanData.getInsertDigits());
      temp.setModified(modified);
    }

    if (!fid_value.containsKey(netFID)) {
      temp = new FidValue(netFID, uniformDialplanData.getNet());
      temp.setModified(modified);
      fid_value.put(netFID, temp);
    }
    else {
      temp = (FidValue) fid_value.get(netFID);
      temp.setValue(uniformDialplanData.getNet());
      temp.setModified(modified);
    }

    if (!fid_value.containsKey(convFID)) {
      temp = new FidValue(convFID, booleanToString(uniformDialplanData.getConv()));
      temp.setModified(modified);
      fid_value.put(convFID, temp);
    }
    else {
      temp = (FidValue) fid_value.get(convFID);
      temp.setValue(booleanToString(uniformDialplanData.getConv()));
      temp.setModified(modified);
    }

    if (!fid_value.containsKey(nodeNumFID)) {
      temp = new FidValue(nodeNumFID, uniformDialplanData.getNodeNum());
      temp.setModified(modified);
      fid_value.put(nodeNumFID, temp);
    }
    else {
      temp = (FidValue) fid_value.get(nodeNumFID);
      temp.setValue(uniformDialplanData.getNodeNum());
      temp.setModified(modified);
    }
  }

  public void display() throws OssiAdminException {
    // Clearing first drops any unsent changes and any rows from an earlier display, so the map
    // holds only what this display returns.
    fid_value.clear();
    try {
      CDisplayUniformDialplan disp = new CDisplayUniformDialplan(this.ossiConn,
          getUniformDialplanArgument());
      // Only the first element of the retrieved result is read.
      UniformDialplan uniformDialplan = (UniformDialplan) disp.retrieve().firstElement();
      // Rows are numbered from 1 to MAX_ROW, matching the index the FID builders take.
      for (int i = 1; i <= UniformDialplan.MAX_ROW; i++) {
        String len = uniformDialplan.getData(uniformDialplan.getLenFID(i));
        String del = uniformDialplan.getData(uniformDialplan.getDelFID(i));
        // A row with an empty len or del is skipped, so none of its FIDs enter the map and
        // Integer.parseInt never sees an empty string.
        if (len.length() == 0 || del.length() == 0) {
          continue;
        }
        UniformDialplanData uniformDialplanData = new UniformDialplanData(
          uniformDialplan.getData(uniformDialplan.getMatchingPatternFID(i)),
          Integer.parseInt(len),
          Integer.parseInt(del),
          uniformDialplan.getData(uniformDialplan.getInsertDigitsFID(i)),
          uniformDialplan.getData(uniformDialplan.getNetFID(i)),
          stringToBoolean(uniformDialplan.getData(uniformDialplan.getConvFID(i))),
          uniformDialplan.getData(uniformDialplan.getNodeNumFID(i)));
        setUniformDialplanData(i, uniformDialplanData, false);
      }
    }
    catch (Exception e) {
      String errMsg = e.getMessage();
      getLogger().error(this, errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }
  }

  public void add() throws OssiAdminException {
  }

  /**
   * Copies the modified entries into parallel fids and data arrays, so slot i of one matches slot
   * i of the other, and sends them in a single change command with the current argument. If
   * nothing is modified, no command is sent. Modified flags are cleared only after retrieve
   * returns, so a failed change leaves the entries marked and a later change resends them.
   */
  public void change() throws OssiAdminException {
    Vector modifiedFIDs = getModifiedData();
    int modifiedFIDCount = modifiedFIDs.size();

    if (modifiedFIDCount != 0) {
      String[] fids = new String[modifiedFIDCount];
      String[] data = new String[modifiedFIDCount];
      for (int i = 0; i < modifiedFIDCount; i++) {
        FidValue temp = (FidValue) modifiedFIDs.elementAt(i);
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }
      try {
        CChangeUniformDialplan cm = new CChangeUniformDialplan(
          this.ossiConn, this.getUniformDialplanArgument(), fids, data);
        cm.retrieve();
        clearModifiedStatus();
      }
      catch (Exception e) {
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
  }

  public void remove() throws OssiAdminException {
  }
}
