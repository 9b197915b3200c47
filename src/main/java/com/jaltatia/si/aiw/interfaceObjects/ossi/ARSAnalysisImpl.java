/*
 * Caches one ARS analysis screen as field-ID/value pairs in the inherited fid_value map, and maps
 * them to and from five-field ARSAnalysisData rows. display() clears the map and fetches the
 * screen for the argument set with setARSArgument. It caches each row whose totals are both
 * present, marked unmodified. getARSAnalysisData reads a cached row back, setARSAnalysisData
 * records a caller edit as modified, and change() sends the entries from getModifiedData as one
 * change command. add() and remove() do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ARSAnalysis;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeARSAnalysis;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayARSAnalysis;

import java.util.Vector;

/**
 * <p>
 * Title: ARS Analysis OSSI Interface Object
 * </p>
 * <p>
 * Description: Encapsulated Ossi Interface for the respective PBX
 * </p>
 */
public class ARSAnalysisImpl extends OssiAdminBase implements
        ARSAnalysisInterface {

    /**
     * Error-log prefix; with argument "1" and index 4 the logged text is "ARSAnalysis 1 index 4".
     */
    private static final String ARSANALYSIS = "ARSAnalysis ";
    private static final String INDEX = " index ";

    /**
     * Argument for the display and change commands; it is used as given and is null until
     * setARSArgument runs.
     */
    private String arsArg;

    public String getARSArgument() throws OssiNullPointerException {
        return arsArg;
    }

    public void setARSArgument(String arg) {
        arsArg = arg;
    }

    /**
     * A row is returned only when all five field IDs derived from index are cached, so rows
     * skipped by display() or never set fail. Non-numeric totals raise NumberFormatException from
     * Integer.parseInt.
     */
    public ARSAnalysisData getARSAnalysisData(int index)
            throws OssiNullPointerException {

        String dialedString = ARSAnalysis.getDialedStringFID(index);
        String totalMin = ARSAnalysis.getTotalMinFID(index);
        String totalMax = ARSAnalysis.getTotalMaxFID(index);
        String routePattern = ARSAnalysis.getRoutePatternFID(index);
        String callType = ARSAnalysis.getCallTypeFID(index);

        if (fid_value.containsKey(dialedString)
                && fid_value.containsKey(totalMin)
                && fid_value.containsKey(totalMax)
                && fid_value.containsKey(routePattern)
                && fid_value.containsKey(callType)) {

            return new ARSAnalysisData(
                    ((FidValue) fid_value.get(dialedString)).getValue(),
                    Integer.parseInt(((FidValue) fid_value.get(totalMin))
                            .getValue()),
                    Integer.parseInt(((FidValue) fid_value.get(totalMax))
                            .getValue()),
                    ((FidValue) fid_value.get(routePattern)).getValue(),
                    ((FidValue) fid_value.get(callType)).getValue());
        }
        // Logs which argument and row were missing before signalling the absence.
        getLogger().error(this, ARSANALYSIS + getARSArgument() + INDEX + index);
        throw new OssiNullPointerException();
    }

    /**
     * Passes true so the fields count as edits; display() passes false for values read from the
     * switch.
     */
    public void setARSAnalysisData(int index, ARSAnalysisData data) {
        setARSAnalysisData(index, data, true);
    }

    /**
     * Writes the five fields, creating a FidValue for an unseen field ID and updating the existing
     * one otherwise; the modified flag is overwritten in both cases.
     */
    private void setARSAnalysisData(int index, ARSAnalysisData data,
            boolean modified) {
        FidValue temp;
        String dialedString = ARSAnalysis.getDialedStringFID(index);
        String totalMin = ARSAnalysis.getTotalMinFID(index);
        String totalMax = ARSAnalysis.getTotalMaxFID(index);
        String routePattern = ARSAnalysis.getRoutePatternFID(index);
        String callType = ARSAnalysis.getCallTypeFID(index);

        if (!fid_value.containsKey(dialedString)) {
            FidValue temp1 = new FidValue(dialedString, data.getDialedString());
            temp1.setModified(modified);
            fid_value.put(dialedString, temp1);
        } else {
            temp = (FidValue) fid_value.get(dialedString);
            temp.setValue(data.getDialedString());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(totalMin)) {
            // Totals are stored as decimal strings, the form getARSAnalysisData parses back.
            temp = new FidValue(totalMin, String.valueOf(data.getTotalMin()));
            temp.setModified(modified);
            fid_value.put(totalMin, temp);
        } else {
            temp = (FidValue) fid_value.get(totalMin);
            temp.setValue(String.valueOf(data.getTotalMin()));
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(totalMax)) {
            temp = new FidValue(totalMax, String.valueOf(data.getTotalMax()));
            temp.setModified(modified);
            fid_value.put(totalMax, temp);
        } else {
            temp = (FidValue) fid_value.get(totalMax);
            temp.setValue(String.valueOf(data.getTotalMax()));
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(routePattern)) {
            temp = new FidValue(routePattern, data.getRoutePattern());
            temp.setModified(modified);
            fid_value.put(routePattern, temp);
        } else {
            temp = (FidValue) fid_value.get(routePattern);
            temp.setValue(data.getRoutePattern());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(callType)) {
            temp = new FidValue(callType, data.getCallType());
            temp.setModified(modified);
            fid_value.put(callType, temp);
        } else {
            temp = (FidValue) fid_value.get(callType);
            temp.setValue(data.getCallType());
            temp.setModified(modified);
        }
    }

    public void display() throws OssiAdminException {
        // Clearing first discards earlier rows and unsent edits.
        fid_value.clear();

        try {
            CDisplayARSAnalysis disp = new CDisplayARSAnalysis(ossiConn,
                    getARSArgument());
            ARSAnalysis temp = (ARSAnalysis) disp.retrieve().firstElement();

            // Rows 1 through MAX_ROW inclusive are scanned, and a row with an empty total min or
            // max counts as unused and is not cached.
            for (int i = 1; i <= ARSAnalysis.MAX_ROW; i++) {
                String min = temp.getTotalMin(i);
                String max = temp.getTotalMax(i);
                if (min.length() != 0 && max.length() != 0) {
                    setARSAnalysisData(i, new ARSAnalysisData(temp
                            .getDialedString(i), Integer.parseInt(min), Integer
                            .parseInt(max), temp.getRoutePattern(i), temp
                            .getCallType(i)), false);
                }
            }
        } catch (Exception e) {
            // Any failure, including a parse error on a total, is logged and rethrown as
            // OssiAdminException with the text from parseOssiError.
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
        if ((size = updated.size()) != 0) { // there is no new data if Vector has no entry
            String[] fids = new String[size];
            String[] data = new String[size];
            // Parallel arrays: fids[i] and data[i] describe the same field.
            for (int i = 0; i < size; i++) {
                FidValue temp = ((FidValue) updated.elementAt(i));
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try {
                CChangeARSAnalysis change = new CChangeARSAnalysis(ossiConn,
                        getARSArgument(), fids, data);
                change.retrieve();
                // Reached only if the command returns, so a failed change keeps the edits flagged
                // for another try.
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
