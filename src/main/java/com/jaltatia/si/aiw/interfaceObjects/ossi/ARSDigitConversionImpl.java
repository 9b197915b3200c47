/*
 * Reads and writes the entries of an ARS digit conversion table over an OSSI connection, keyed by
 * field IDs that DigitConversion derives from an entry index. display() loads the table, starting
 * at entry 1, into the shared fid_value store with each value flagged unmodified.
 * setDigitConversionData writes values flagged modified, and change() sends what getModifiedData
 * returns, then clears the flags. getDigitConversionData reads back from the same store, so
 * display() has to run before loaded entries can be read.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeArsDigitConversion;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayArsDigitConversion;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.DigitConversion;

import java.util.Vector;

public class ARSDigitConversionImpl extends OssiAdminBase implements
        ARSDigitConversionInterface {
    /**
     * Prefix of the labels handed to getFidValue; with PATTERN and INDEX, entry 3 gives
     * "ARS_DigitConversion Matching Pattern index 3".
     */
    private static final String CMD = "ARS_DigitConversion ";

    private static final String INDEX = "index ";

    private static final String PATTERN = "Matching Pattern ";

    private static final String MIN = "Min";

    private static final String MAX = "Max";

    private static final String DEL = "Del";

    private static final String REPLACEMENT = "Replacement";

    private static final String NET = "Net";

    private static final String CONV = "Conv";

    private static final String ANI_REQ = "Req";

    private String argument;

    /** Unused */
    public void add() throws OssiAdminException {
        // unused
    }

    private String getArgument() {
        // A null argument becomes an empty string, and surrounding spaces are dropped before the
        // argument reaches either command.
        return (argument != null) ? argument.trim() : "";
    }

    public void setArgument(String arg) {
        argument = arg;
    }

    public DigitConversionData getDigitConversionData(int index)
            throws OssiNullPointerException {
        // Min, max and del go through Integer.parseInt, so a non-numeric stored value throws
        // NumberFormatException, which is unchecked and leaves this method unwrapped. Pattern,
        // min, max, del, net and conv go to the constructor in that order; replacement and ANI
        // request are set afterwards.
        DigitConversionData result = new DigitConversionData(getFidValue(
                DigitConversion.getMatchingPatternFID(index), CMD + PATTERN
                        + INDEX + index), Integer.parseInt(getFidValue(
                DigitConversion.getMinFID(index), CMD + MIN + INDEX + index)),
                Integer.parseInt(getFidValue(DigitConversion.getMaxFID(index),
                        CMD + MAX + INDEX + index)), Integer
                        .parseInt(getFidValue(
                                DigitConversion.getDelFID(index), CMD + DEL
                                        + INDEX + index)), getFidValue(
                        DigitConversion.getNetFID(index), CMD + NET + INDEX
                                + index), stringToBoolean(getFidValue(
                        DigitConversion.getConvFID(index), CMD + CONV + INDEX
                                + index)));

        result.setReplacementString(getFidValue(DigitConversion
                .getReplacementFID(index), CMD + REPLACEMENT + INDEX + index));

        result.setANIReq(stringToBoolean(getFidValue(DigitConversion
                .getANIReqFID(index), CMD + ANI_REQ + INDEX + index)));

        return result;
    }

    public void setDigitConversionData(int index, DigitConversionData data) {
        // Public writes pass true for the modified flag.
        setDigitConversionData(index, data, true);
    }

    private void setDigitConversionData(int index, DigitConversionData data,
            boolean modified) {
        // All eight fields of the entry are written under FIDs derived from the same index, each
        // with the caller's modified flag.
        setFidValue(DigitConversion.getMatchingPatternFID(index), data
                .getMatchingPattern(), modified);
        setFidValue(DigitConversion.getMinFID(index), String.valueOf(data
                .getMin()), modified);
        setFidValue(DigitConversion.getMaxFID(index), String.valueOf(data
                .getMax()), modified);
        setFidValue(DigitConversion.getDelFID(index), String.valueOf(data
                .getDel()), modified);
        setFidValue(DigitConversion.getReplacementFID(index), data
                .getReplacementString(), modified);
        setFidValue(DigitConversion.getNetFID(index), data.getNet(), modified);
        setFidValue(DigitConversion.getConvFID(index), booleanToString(data
                .getConv()), modified);
        setFidValue(DigitConversion.getANIReqFID(index), booleanToString(data
                .getANIReq()), modified);
    }

    public void display() throws OssiAdminException {
        // Emptying the store first keeps entries from an earlier display, including unsent
        // modified ones, from surviving next to the newly read table.
        fid_value.clear();

        try {
            CDisplayArsDigitConversion disp = new CDisplayArsDigitConversion(
                    ossiConn, getArgument());
            // Only the first element of the reply is used; an empty reply makes firstElement throw
            // NoSuchElementException, which the catch below wraps.
            DigitConversion temp = (DigitConversion) disp.retrieve()
                    .firstElement();
            String pattern;

            // read entries until the first empty matching pattern
            for (int i = 1; (pattern = temp.getData(DigitConversion
                    .getMatchingPatternFID(i))).trim().length() != 0; i++) {
                DigitConversionData data = new DigitConversionData(pattern,
                        Integer.parseInt(temp.getData(DigitConversion
                                .getMinFID(i))), Integer.parseInt(temp
                                .getData(DigitConversion.getMaxFID(i))),
                        Integer.parseInt(temp.getData(DigitConversion
                                .getDelFID(i))), temp.getData(DigitConversion
                                .getNetFID(i)), stringToBoolean(temp
                                .getData(DigitConversion.getConvFID(i))));
                data.setReplacementString(temp
                        .getData(DigitConversion.getReplacementFID(i)));
                data.setANIReq(stringToBoolean(temp
                        .getData(DigitConversion.getANIReqFID(i))));

                // Stored with the modified flag false, unlike the public setter, which passes
                // true.
                setDigitConversionData(i, data, false);
            }
        } catch (Exception e) {
            // Any failure, including a parse error on a numeric field, is logged with its raw
            // message and rethrown as an OssiAdminException built from parseOssiError.
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    public void change() throws OssiAdminException {

        Vector updated = getModifiedData();
        int size;

        // With nothing modified, no command is sent.
        if ((size = updated.size()) != 0) {

            String[] fids = new String[size];
            String[] data = new String[size];

            // fids and data are parallel arrays: position i holds one FID and its new value, in
            // the order getModifiedData returned them.
            for (int i = 0; i < size; i++) {
                FidValue temp = (FidValue) updated.elementAt(i);

                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }

            try {
                CChangeArsDigitConversion change = new CChangeArsDigitConversion(
                        ossiConn, getArgument(), fids, data);

                // If retrieve throws, clearModifiedStatus is skipped, so the edited entries keep
                // their modified flags for a later attempt.
                change.retrieve();

                // if we've succeeded then clear modified status.
                clearModifiedStatus();

            } catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }

    }

    /** Unused */
    public void remove() throws OssiAdminException {
        // unused
    }

}
