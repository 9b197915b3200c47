/*
 * Caches one AAR analysis screen of the switch as field-ID/value pairs in the inherited fid_value
 * map, and converts between those pairs and seven-field AARAnalysisData rows. Call display()
 * first: it clears the map and fetches the screen for the argument set with setAARArgument. It
 * stores each row that has both totals, flagged unmodified. getAARAnalysisData reads a cached row
 * back, setAARAnalysisData records a caller edit as modified, and change() sends the entries
 * returned by getModifiedData as one change command. add() and remove() do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.AARAnalysis;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeAARAnalysis;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayAARAnalysis;

import java.util.Vector;

/**
 * <p>
 * Title: AAR Analysis OSSI Interface Object
 * </p>
 * <p>
 * Description: Encapsulated Ossi Interface for the respective PBX
 * </p>
 */
public class AARAnalysisImpl extends OssiAdminBase implements
        AARAnalysisInterface {

    /**
     * Prefix of the error text logged when a row is missing; with INDEX, argument "5" and index 2
     * give "AAR_Analysis 5 index 2".
     */
    private static final String AAR_ANALYSIS = "AAR_Analysis ";
    private static final String INDEX = " index ";

    /**
     * Screen argument passed to both the display and change commands; it is sent as set, with no
     * trimming, and stays null until setAARArgument is called.
     */
    private String aarArg;

    public String getAARArgument() throws OssiNullPointerException {
        return aarArg;
    }

    public void setAARArgument(String arg) {
        aarArg = arg;
    }

    /**
     * Each of the seven field IDs is derived from index, and a row is returned only if all seven
     * are cached, so a row skipped by display() or never set fails here. The totals go through
     * Integer.parseInt, so a non-numeric stored value raises NumberFormatException rather than
     * OssiNullPointerException.
     */
    public AARAnalysisData getAARAnalysisData(int index)
            throws OssiNullPointerException {

        String dialedString = AARAnalysis.getDialedStringFID(index);
        String totalMin = AARAnalysis.getTotalMinFID(index);
        String totalMax = AARAnalysis.getTotalMaxFID(index);
        String routePattern = AARAnalysis.getRoutePatternFID(index);
        String callType = AARAnalysis.getCallTypeFID(index);
        String nodeNum = AARAnalysis.getNodeNumFID(index);
        String aniReqd = AARAnalysis.getANIReqdFID(index);

        if (fid_value.containsKey(dialedString)
                && fid_value.containsKey(totalMin)
                && fid_value.containsKey(totalMax)
                && fid_value.containsKey(routePattern)
                && fid_value.containsKey(callType)
                && fid_value.containsKey(nodeNum)
                && fid_value.containsKey(aniReqd)) {

            return new AARAnalysisData(
                    ((FidValue) fid_value.get(dialedString)).getValue(),
                    Integer.parseInt(((FidValue) fid_value.get(totalMin))
                            .getValue()),
                    Integer.parseInt(((FidValue) fid_value.get(totalMax))
                            .getValue()),
                    ((FidValue) fid_value.get(routePattern)).getValue(),
                    ((FidValue) fid_value.get(callType)).getValue(),
                    ((FidValue) fid_value.get(nodeNum)).getValue(),
                    stringToBoolean(((FidValue) fid_value.get(aniReqd))
                            .getValue()));
        }
        // Reached when any one of the seven fields is missing; logs which argument and row were
        // asked for before signalling the absence.
        getLogger().error(this, AAR_ANALYSIS + getAARArgument() + INDEX + index);
        throw new OssiNullPointerException();
    }

    /**
     * Public edits pass true, marking the fields as changes; display() uses the private overload
     * with false for values read from the switch.
     */
    public void setAARAnalysisData(int index, AARAnalysisData data) {
        setAARAnalysisData(index, data, true);
    }

    /**
     * Writes all seven fields of a row, creating a FidValue for a field ID not yet in the map and
     * otherwise updating the existing one in place; in both cases the modified flag is
     * overwritten, so writing with false also clears an earlier edit flag.
     */
    private void setAARAnalysisData(int index, AARAnalysisData data,
            boolean modified) {
        FidValue temp;

        String dialedString = AARAnalysis.getDialedStringFID(index);
        String totalMin = AARAnalysis.getTotalMinFID(index);
        String totalMax = AARAnalysis.getTotalMaxFID(index);
        String routePattern = AARAnalysis.getRoutePatternFID(index);
        String callType = AARAnalysis.getCallTypeFID(index);
        String nodeNum = AARAnalysis.getNodeNumFID(index);
        String aniReqd = AARAnalysis.getANIReqdFID(index);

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
            // Integers are stored as decimal strings, the same form getAARAnalysisData parses
            // back.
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
        if (!fid_value.containsKey(nodeNum)) {
            temp = new FidValue(nodeNum, data.getNodeNum());
            temp.setModified(modified);
            fid_value.put(nodeNum, temp);
        } else {
            temp = (FidValue) fid_value.get(nodeNum);
            temp.setValue(data.getNodeNum());
            temp.setModified(modified);
        }
        if (!fid_value.containsKey(aniReqd)) {
            // The boolean goes through booleanToString, mirroring the stringToBoolean used when
            // reading.
            temp = new FidValue(aniReqd, booleanToString(data.getANIReqd()));
            temp.setModified(modified);
            fid_value.put(aniReqd, temp);
        } else {
            temp = (FidValue) fid_value.get(aniReqd);
            temp.setValue(booleanToString(data.getANIReqd()));
            temp.setModified(modified);
        }
    }

    public void display() throws OssiAdminException {
        // Clearing first discards any cached rows and unsent edits, so the map holds only what
        // this retrieval returns.
        fid_value.clear();
        try {
            CDisplayAARAnalysis disp = new CDisplayAARAnalysis(ossiConn,
                    getAARArgument());
            AARAnalysis temp = (AARAnalysis) disp.retrieve().firstElement();

            // Rows run from 1 to MAX_ROW inclusive; a row whose total min or max is empty counts
            // as unused and is left out of the map, which is why getAARAnalysisData then fails for
            // it.
            for (int i = 1; i <= AARAnalysis.MAX_ROW; i++) {
                String min = temp.getTotalMin(i);
                String max = temp.getTotalMax(i);
                if (min.length() != 0 && max.length() != 0) {
                    setAARAnalysisData(i, new AARAnalysisData(temp
                            .getDialedString(i), Integer.parseInt(min), Integer
                            .parseInt(max), temp.getRoutePattern(i), temp
                            .getCallType(i), temp.getNodeNum(i), stringToBoolean(temp
                            .getANIReqd(i))), false);
                }
            }
        } catch (Exception e) {
            // Any failure, including a parse error on a total, is logged and rethrown as
            // OssiAdminException carrying the text from parseOssiError.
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
            // The two arrays are filled in parallel, so fids[i] and data[i] belong to the same
            // field.
            String[] fids = new String[size];
            String[] data = new String[size];
            for (int i = 0; i < size; i++) {
                FidValue temp = ((FidValue) updated.elementAt(i));
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try {
                CChangeAARAnalysis change = new CChangeAARAnalysis(ossiConn,
                        getAARArgument(), fids, data);
                change.retrieve();
                // Modified status is cleared only after the command returns; if it throws, the
                // edits keep their flags and a later change() sends them again.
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
