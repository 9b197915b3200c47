package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ARSAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Keeps 100 entries, addressed by 1-based entry numbers 1 to 100. Edits are staged in temp and
 * become visible in data only when change() runs.
 */
public class ARSAnalysisImpl extends OssiAdminBase implements ARSAnalysisInterface {
    private ARSAnalysisData[] data = new ARSAnalysisData[100];
    private ARSAnalysisData[] temp = new ARSAnalysisData[100];
    private boolean update;
    private boolean first = true;
    private String arsArg;

    public String getARSArgument() throws OssiNullPointerException {
        return arsArg;
    }

    public void setARSArgument(String arg) {
        this.arsArg = arg;
    }

    /**
     * entryNum 0 or above 100 throws ArrayIndexOutOfBoundsException. While an edit is pending,
     * a staged entry is returned if present, otherwise the committed entry is returned.
     */
    public ARSAnalysisData getARSAnalysisData(int entryNum) throws OssiNullPointerException {
        if (update && temp[entryNum - 1] != null) {
            return temp[entryNum - 1];
        }
        if (data[entryNum - 1] == null) {
            throw new OssiNullPointerException();
        }
        return data[entryNum - 1];
    }

    /**
     * Sets the pending flag, so later reads prefer staged entries in temp until display() or
     * change() clears it.
     */
    public void setARSAnalysisData(int entryNum, ARSAnalysisData data) {
        update = true;
        temp[entryNum - 1] = data;
    }

    public void display() throws OssiAdminException {
        // seed a few sample entries on the first display
        if (first) {
            // Fills entries 1 to 5 only. For example, entry 3 is built from index 2 as ("d2", 2,
            // 2, "r2", "c2").
            for (int i = 0; i < 5; i++) {
                data[i] = new ARSAnalysisData("d" + i, i, i, "r" + i, "c" +i);
            }
            first = false;
        }
        // Hides staged values from reads. They stay in temp and show again after the next set.
        update = false;
    }

    public void add() throws OssiAdminException {}

    public void change() throws OssiAdminException {
        if (update) {
            // Copies staged entries into data and empties temp; unedited entries are kept.
            for (int i = 0; i < temp.length; i++) {
                if (temp[i] != null) {
                    data[i] = temp[i];
                    temp[i] = null;
                }
            }
            update = false;
        }
    }

    public void remove() throws OssiAdminException {}

}
