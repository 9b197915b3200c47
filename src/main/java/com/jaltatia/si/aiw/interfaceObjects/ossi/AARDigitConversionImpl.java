/*
 * Holds one AAR digit conversion screen as field-ID/value pairs in the inherited fid_value map,
 * and converts them to and from DigitConversionData rows through the inherited getFidValue and
 * setFidValue helpers. display() loads the screen for the argument given to setArgument and stores
 * its rows as unmodified. setDigitConversionData stores caller edits as modified, and change()
 * sends the entries returned by getModifiedData in one change command. add() and remove() do
 * nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeAarDigitConversion;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayAarDigitConversion;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.DigitConversion;

import java.util.Vector;

/**
 * <p>
 * Title: AAR Digit Conversion Main Screen OSSI Interface Object class
 * </p>
 * <p>
 * Description: Ossi Encapsulated interface
 * </p>
 */
public class AARDigitConversionImpl extends OssiAdminBase implements
      AARDigitConversionInterface {

  /**
   * The labels below are joined into the text handed to getFidValue for each field; for index 3
   * the Min field gives "AAR_DigitConversion Minindex 3".
   */
  private static final String CMD = "AAR_DigitConversion ";
  private static final String INDEX = "index ";

  final private static String PATTERN = "Matching Pattern ";

  final private static String MIN = "Min";
  final private static String MAX = "Max";
  final private static String DEL = "Del";
  final private static String REPLACEMENT = "Replacement";
  final private static String NET = "Net";
  final private static String CONV = "Conv";
  final private static String ANI_REQ = "Req";

  private String argument;

  /**
   * A null argument becomes the empty string, and any other is trimmed before it reaches a
   * command.
   */
  private String getArgument() {
    return (argument != null) ? argument.trim() : "";
  }

  public void setArgument(String arg) {
    argument = arg;
  }

  /**
   * Each field is read with its own label, so the first missing field of the row decides the
   * failure; min, max and del go through Integer.parseInt. The replacement string and ANI flag are
   * applied through setters after the six-argument constructor.
   */
  public DigitConversionData getDigitConversionData(int index)
        throws OssiNullPointerException {
    DigitConversionData result = new DigitConversionData(
          getFidValue(DigitConversion.getMatchingPatternFID(index), CMD
                + PATTERN + INDEX + index), Integer
                .parseInt(getFidValue(DigitConversion.getMinFID(index), CMD
                      + MIN + INDEX + index)), Integer
                .parseInt(getFidValue(DigitConversion.getMaxFID(index), CMD
                      + MAX + INDEX + index)), Integer
                .parseInt(getFidValue(DigitConversion.getDelFID(index), CMD
                      + DEL + INDEX + index)), getFidValue(
                DigitConversion.getNetFID(index), CMD + NET + INDEX + index),
          stringToBoolean(getFidValue(DigitConversion.getConvFID(index), CMD
                + CONV + INDEX + index)));
    result.setReplacementString(getFidValue(DigitConversion
          .getReplacementFID(index), CMD + REPLACEMENT + INDEX + index));
    result.setANIReq(stringToBoolean(getFidValue(DigitConversion
          .getANIReqFID(index), CMD + ANI_REQ + INDEX + index)));

    return result;
  }

  public void setDigitConversionData(int index, DigitConversionData data) {
    setDigitConversionData(index, data, true);
  }

  /**
   * All eight fields are written with the same modified flag: true for caller edits, false when
   * display() loads the screen.
   */
  private void setDigitConversionData(int index, DigitConversionData data,
        boolean modified) {
    setFidValue(DigitConversion.getMatchingPatternFID(index), data
          .getMatchingPattern(), modified);
    setFidValue(DigitConversion.getMinFID(index),
          String.valueOf(data.getMin()), modified);
    setFidValue(DigitConversion.getMaxFID(index),
          String.valueOf(data.getMax()), modified);
    setFidValue(DigitConversion.getDelFID(index),
          String.valueOf(data.getDel()), modified);
    setFidValue(DigitConversion.getReplacementFID(index), data
          .getReplacementString(), modified);
    setFidValue(DigitConversion.getNetFID(index), data.getNet(), modified);
    setFidValue(DigitConversion.getConvFID(index),
          booleanToString(data.getConv()), modified);
    setFidValue(DigitConversion.getANIReqFID(index),
          booleanToString(data.getANIReq()), modified);
  }

  public void display() throws OssiAdminException {
    // Clearing first drops cached rows and unsent edits.
    fid_value.clear();

    try {
      CDisplayAarDigitConversion disp = new CDisplayAarDigitConversion(
            ossiConn, getArgument());
      DigitConversion temp = (DigitConversion) disp.retrieve().firstElement();
      String pattern;
      // Rows are read from 1 upward until the first whose matching pattern is blank after
      // trimming. With patterns in rows 1 and 2 and a blank row 3, only indexes 1 and 2 are
      // stored, and nothing after a blank row is loaded.
      for (int i=1; (pattern=temp.getData(DigitConversion.getMatchingPatternFID(i))).trim().length()!=0; i++) {
    	DigitConversionData data =
          new DigitConversionData(
        	pattern
            ,Integer.parseInt(temp.getData(DigitConversion.getMinFID(i)))
            ,Integer.parseInt(temp.getData(DigitConversion.getMaxFID(i)))
            ,Integer.parseInt(temp.getData(DigitConversion.getDelFID(i)))
            ,temp.getData(DigitConversion.getNetFID(i))
            ,stringToBoolean(temp.getData(DigitConversion.getConvFID(i)))
          );
    	data.setReplacementString(temp.getData(DigitConversion.getReplacementFID(i)));
    	data.setANIReq(stringToBoolean(temp.getData(DigitConversion.getANIReqFID(i))));
    	setDigitConversionData(i,data,false);
      }

    } catch (Exception e) {
      // Any failure, including a non-numeric min, max or del, is logged and rethrown as
      // OssiAdminException.
      String errMsg = e.getMessage();
      getLogger().error(this, errMsg);
      throw new OssiAdminException(parseOssiError(errMsg));
    }
  }

  public void add() throws OssiAdminException {
  } // not implemented

  public void change() throws OssiAdminException {
    Vector updated = getModifiedData();
    int size;
    if ((size = updated.size()) != 0) { // there is no new data if Vector has no
                                        // entry
      String[] fids = new String[size];
      String[] data = new String[size];
      for (int i = 0; i < size; i++) {
        FidValue temp = ((FidValue) updated.elementAt(i));
        fids[i] = temp.getFID();
        data[i] = temp.getValue();
      }
      try {
        CChangeAarDigitConversion change = new CChangeAarDigitConversion(
              ossiConn, getArgument(), fids, data);
        change.retrieve();
        // Flags are cleared only once the command returns, so a failed change leaves the edits to
        // be sent again.
        clearModifiedStatus();
      } catch (Exception e) {
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
      }
    }
  }

  public void remove() throws OssiAdminException { // not implemented
  }
}
