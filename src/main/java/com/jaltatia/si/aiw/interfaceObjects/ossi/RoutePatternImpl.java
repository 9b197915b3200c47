/*
 * Keeps one numbered route pattern as a map of OSSI field IDs to FidValue entries, each carrying a
 * modified flag. display() clears that map and refills it from a display command with the name and
 * with each row whose group number and FRL are both non-empty, all stored as unmodified. The
 * public setters write entries flagged as modified, and getRoutePatternData rebuilds a
 * RoutePatternData for one row from the stored entries. change() sends only the flagged entries in
 * one change command and clears the flags once it succeeds, so display() comes before reading rows
 * and change() after editing them.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeRoutePattern;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayRoutePattern;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.RoutePattern;

import java.util.Vector;

public class RoutePatternImpl extends OssiAdminBase
    implements RoutePatternInterface {

    /**
     * Text pieces for log lines and error labels; for pattern 5, row 2 the row error logs
     * "RoutePattern 5 index 2".
     */
    private static final String ROUTEPATTERN = "RoutePattern ";
    private static final String NAME = "Name";
    private static final String INDEX = " index ";

    /**
     * Pattern number passed as text to the display and change commands; it lives outside the field
     * map, so setNumber marks nothing modified and change() never sends it.
     */
    private int number;
    public int getNumber() {
        return this.number;
    }

    public void setNumber(int num) {
        this.number = num;
    }

    public String getName() throws OssiNullPointerException {
        // Reads the same field ID that display() fills from the retrieved record and that setName
        // writes, with a label built from ROUTEPATTERN and NAME.
        return getFidValue("6d01ff00", ROUTEPATTERN + NAME);
    }

    /**
     * Flags the name as modified so the next change() sends it.
     */
    public void setName(String name) {
        setName(name, true);
    }
    /**
     * display() passes false so a value just retrieved is not sent back by change().
     */
    private void setName(String name, boolean modified) {
        setFidValue("6d01ff00", name, modified);
    }

    /**
     * Rebuilds row index, numbered 1 to RoutePattern.MAX_ROW as display() numbers rows, from the
     * stored fields; it logs and throws OssiNullPointerException when any of the six core fields
     * is absent, for example for a row display() skipped because its group number was blank.
     */
    public RoutePatternData getRoutePatternData(int index)
        throws OssiNullPointerException {
        String grpNo = RoutePattern.getGrpNoFID(index);
        String frl = RoutePattern.getFRLFID(index);
        String npa = RoutePattern.getNPAFID(index);
        String pfxMrk = RoutePattern.getPfxMrkFID(index);
        String noDelDgts = RoutePattern.getNoDelDgtsFID(index);
        String instDigits = RoutePattern.getInsertedDigitsFID(index);
        String tsc = RoutePattern.getTSCFID(index);
        String catsc = RoutePattern.getCATSCFID(index);
        String itc = RoutePattern.getITCFID(index);
        String bcie = RoutePattern.getBCIEFID(index);
        String numberFormat = RoutePattern.getNumberingFormatFID(index);
        String lar = RoutePattern.getLARFID(index);
        // display() and setRoutePatternData store every field of a row together, so these six keys
        // stand as the test that the row is present.
        if (fid_value.containsKey(grpNo) && fid_value.containsKey(frl) &&
            fid_value.containsKey(npa) && fid_value.containsKey(pfxMrk) &&
            fid_value.containsKey(noDelDgts) &&
            fid_value.containsKey(instDigits)) {
            // FRL is kept as a decimal string (setRoutePatternData writes 3 as "3") and is parsed
            // back to an int here.
            RoutePatternData result = new RoutePatternData(
                (((FidValue)fid_value.get(grpNo)).getValue()),
                Integer.parseInt(((FidValue)fid_value.get(frl)).getValue()),
                (((FidValue)fid_value.get(npa)).getValue()),
                (((FidValue)fid_value.get(pfxMrk)).getValue()),
                (((FidValue)fid_value.get(instDigits)).getValue()));
            result.setNoDelDgts(((FidValue)fid_value.get(noDelDgts)).
                                getValue());
            // One BCC flag per position 0 to MAX_BCC_VALUE - 1, each under its own field ID for
            // this row.
            for (int i = 0; i < RoutePatternData.MAX_BCC_VALUE; i++) {
                String key = RoutePattern.getBCCValueFID(i, index);
                result.setBCCValue(i, stringToBoolean(((FidValue)
                                                       fid_value.get(key)).
                                                      getValue()));
            }
            result.setTSC(stringToBoolean(((FidValue)fid_value.get(tsc)).
                                          getValue()));
            result.setCATSC(((FidValue)fid_value.get(catsc)).getValue());
            result.setITC(((FidValue)fid_value.get(itc)).getValue());
            result.setBCIE(((FidValue)fid_value.get(bcie)).getValue());
            result.setNumberingFormat(((FidValue)fid_value.get(numberFormat)).
                                      getValue());
            result.setLAR(((FidValue)fid_value.get(lar)).getValue());
            return result;
        } else {
            this.getLogger().error(this, ROUTEPATTERN + this.getNumber() +
                             INDEX + index);
            throw new OssiNullPointerException();
        }
    }

    /**
     * Flags every field of the row as modified, so change() sends the whole row, unchanged values
     * included.
     */
    public void setRoutePatternData(int index, RoutePatternData data) {
        setRoutePatternData(index, data, true);
    }

    /**
     * For each field of the row, creates a FidValue when its key is new and otherwise updates the
     * existing entry in place; either way the entry's modified flag takes the given value. Keys
     * come from RoutePattern per row index, so different rows never share entries.
     */
    private void setRoutePatternData(int index, RoutePatternData data,
                             boolean modified) {
        String grpNo = RoutePattern.getGrpNoFID(index);
        String frl = RoutePattern.getFRLFID(index);
        String npa = RoutePattern.getNPAFID(index);
        String pfxMrk = RoutePattern.getPfxMrkFID(index);
        String noDelDgts = RoutePattern.getNoDelDgtsFID(index);
        String instDigits = RoutePattern.getInsertedDigitsFID(index);
        String tsc = RoutePattern.getTSCFID(index);
        String catsc = RoutePattern.getCATSCFID(index);
        String itc = RoutePattern.getITCFID(index);
        String bcie = RoutePattern.getBCIEFID(index);
        String numberFormat = RoutePattern.getNumberingFormatFID(index);
        String lar = RoutePattern.getLARFID(index);
        FidValue temp;
        if (!fid_value.containsKey(grpNo)) {
            temp = new FidValue(grpNo, data.getGrpNo());
            temp.setModified(modified);
            fid_value.put(grpNo, temp);
        } else {
            temp = (FidValue)fid_value.get(grpNo);
            temp.setValue(data.getGrpNo());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(frl)) {
            // FRL is an int in RoutePatternData but every map value is a string; this is the text
            // getRoutePatternData parses back.
            temp = new FidValue(frl, String.valueOf(data.getFRL()));
            temp.setModified(modified);
            fid_value.put(frl, temp);
        } else {
            temp = (FidValue)fid_value.get(frl);
            temp.setValue(String.valueOf(data.getFRL()));
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(npa)) {
            temp = new FidValue(npa, data.getNPA());
            temp.setModified(modified);
            fid_value.put(npa, temp);
        } else {
            temp = (FidValue)fid_value.get(npa);
            temp.setValue(data.getNPA());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(pfxMrk)) {
            temp = new FidValue(pfxMrk, data.getPfxMrk());
            temp.setModified(modified);
            fid_value.put(pfxMrk, temp);
        } else {
            temp = (FidValue)fid_value.get(pfxMrk);
            temp.setValue(data.getPfxMrk());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(noDelDgts)) {
            temp = new FidValue(noDelDgts, data.getNoDelDgts());
            temp.setModified(modified);
            fid_value.put(noDelDgts, temp);
        } else {
            temp = (FidValue)fid_value.get(noDelDgts);
            temp.setValue(data.getNoDelDgts());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(instDigits)) {
            temp = new FidValue(instDigits, data.getInsertedDigits());
            temp.setModified(modified);
            fid_value.put(instDigits, temp);
        } else {
            temp = (FidValue)fid_value.get(instDigits);
            temp.setValue(data.getInsertedDigits());
            temp.setModified(modified);
        }
        // Same positions 0 to MAX_BCC_VALUE - 1 that getRoutePatternData reads, converted with
        // booleanToString to mirror its stringToBoolean.
        for (int i = 0; i < RoutePatternData.MAX_BCC_VALUE; i++) {
            String key = RoutePattern.getBCCValueFID(i, index);
            if (!fid_value.containsKey(key)) {
                temp = new FidValue(key, booleanToString(data.getBCCValue(i)));
                temp.setModified(modified);
                fid_value.put(key, temp);
            } else {
                temp = (FidValue)fid_value.get(key);
                temp.setValue(booleanToString(data.getBCCValue(i)));
                temp.setModified(modified);
            }
        }
        if (!fid_value.containsKey(tsc)) {
            temp = new FidValue(tsc, booleanToString(data.getTSC()));
            temp.setModified(modified);
            fid_value.put(tsc, temp);
        } else {
            temp = (FidValue)fid_value.get(tsc);
            temp.setValue(booleanToString(data.getTSC()));
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(catsc)) {
            temp = new FidValue(catsc, data.getCATSC());
            temp.setModified(modified);
            fid_value.put(catsc, temp);
        } else {
            temp = (FidValue)fid_value.get(catsc);
            temp.setValue(data.getCATSC());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(itc)) {
            temp = new FidValue(itc, data.getITC());
            temp.setModified(modified);
            fid_value.put(itc, temp);
        } else {
            temp = (FidValue)fid_value.get(itc);
            temp.setValue(data.getITC());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(bcie)) {
            temp = new FidValue(bcie, data.getBCIE());
            temp.setModified(modified);
            fid_value.put(bcie, temp);
        } else {
            temp = (FidValue)fid_value.get(bcie);
            temp.setValue(data.getBCIE());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(numberFormat)) {
            temp = new FidValue(numberFormat, data.getNumberingFormat());
            temp.setModified(modified);
            fid_value.put(numberFormat, temp);
        } else {
            temp = (FidValue)fid_value.get(numberFormat);
            temp.setValue(data.getNumberingFormat());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(lar)) {
            temp = new FidValue(lar, data.getLAR());
            temp.setModified(modified);
            fid_value.put(lar, temp);
        } else {
            temp = (FidValue)fid_value.get(lar);
            temp.setValue(data.getLAR());
            temp.setModified(modified);
        }
    }

    /**
     * Reloads the pattern given by getNumber(); clearing the map first means rows and pending
     * edits from an earlier load or another number do not survive.
     */
    public void display() throws OssiAdminException {
        this.fid_value.clear();
        try {
            CDisplayRoutePattern disp = new CDisplayRoutePattern(this.ossiConn,
                String.valueOf(this.getNumber()));
            // Only the first returned record is used; an empty result makes firstElement throw
            // NoSuchElementException, which the catch turns into OssiAdminException.
            RoutePattern temp = (RoutePattern)(disp.retrieve().firstElement());
            setName(temp.getData("6d01ff00"), false);
            // Rows run from 1 to MAX_ROW inclusive, the same index later passed to
            // getRoutePatternData.
            for (int i = 1; i <= RoutePattern.MAX_ROW; i++) {
                String grpNo = temp.getData(RoutePattern.getGrpNoFID(i));
                String frl = temp.getData(RoutePattern.getFRLFID(i));
                // A row counts as present only when both group number and FRL are non-empty; other
                // rows get no map entries. A non-numeric FRL makes parseInt throw, and the catch
                // reports it.
                if (grpNo.length() != 0 && frl.length() != 0) {
                    RoutePatternData data = new RoutePatternData(grpNo,
                        Integer.parseInt(frl),
                        temp.getData(RoutePattern.getNPAFID(i)),
                        temp.getData(RoutePattern.getPfxMrkFID(i)),
                        temp.getData(RoutePattern.getInsertedDigitsFID(i)));
                    data.setNoDelDgts(temp.getData(RoutePattern.
                        getNoDelDgtsFID(i)));
                    for (int j = 0; j < RoutePatternData.MAX_BCC_VALUE; j++) {
                        data.setBCCValue(j, stringToBoolean(temp.getData(
                            RoutePattern.getBCCValueFID(j, i))));
                    }
                    data.setTSC(stringToBoolean(temp.getData(RoutePattern.
                        getTSCFID(i))));
                    data.setCATSC(temp.getData(RoutePattern.getCATSCFID(i)));
                    data.setITC(temp.getData(RoutePattern.getITCFID(i)));
                    data.setBCIE(temp.getData(RoutePattern.getBCIEFID(i)));
                    data.setNumberingFormat(temp.getData(RoutePattern.
                        getNumberingFormatFID(i)));
                    data.setLAR(temp.getData(RoutePattern.getLARFID(i)));
                    // false keeps freshly read values out of the next change().
                    setRoutePatternData(i, data, false);
                }
            }
        }
        catch (Exception e) {
            // Every failure, parsing included, is logged and rethrown as an OssiAdminException
            // built by parseOssiError from the message.
            String errMsg =  e.getMessage();
            this.getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    /**
     * Does nothing; no add command is issued.
     */
    public void add() throws OssiAdminException {
    }

    public void change() throws OssiAdminException {
        // Holds only entries flagged modified; after setName alone it has one entry, so only the
        // name is sent.
        Vector updated = getModifiedData();
        int size;
        // With no pending edits no command is sent at all.
        if ((size = updated.size()) != 0) {
            // Parallel arrays: fids[i] and data[i] always come from the same FidValue.
            String[] fids = new String[size];
            String[] data = new String[size];
            for (int i = 0; i < size; i++) {
                FidValue temp = (FidValue)updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try {
                CChangeRoutePattern change = new CChangeRoutePattern(this.
                    ossiConn, String.valueOf(this.getNumber()), fids, data);
                change.retrieve();
                // Flags are cleared only after the command returns; on failure they stay set, so a
                // later change() resends the same edits.
                clearModifiedStatus();
            }
            catch (Exception e) {
                String errMsg =  e.getMessage();
                this.getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
    }

    /**
     * Does nothing; no remove command is issued.
     */
    public void remove() throws OssiAdminException {
    }
}
