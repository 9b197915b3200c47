/*
 * Drives the display alarms query. Setters record filter options as FidValue entries in fid_value
 * under fixed FIDs, each marked modified. display() sends the modified options followed by every
 * result FID from DisplayAlarms, then turns each returned row into a DisplayAlarmsResult held in
 * storage, and getResult hands out a copy of that list. Options persist across calls, since
 * display() never clears fid_value, and resetDefaultOptions is the only method here that calls
 * clearModifiedStatus.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayAlarms;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.DisplayAlarms;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implements the display alarms screen.
 */

public class AlarmsImpl extends OssiAdminBase implements AlarmsInterface {
    /**
     * Used only as the log message when getResult finds no alarms.
     */
    private static final String DISPLAY_ALARMS = "display alarms";

    /**
     * Holds DisplayAlarmsResult objects from the latest display(); created lazily and null until
     * then.
     */
    private Vector storage;

    /**
     * Leaves the option entries in fid_value and only calls clearModifiedStatus; nothing in
     * display() resets the flags, so options set for one query stay marked modified until this
     * runs.
     */
    public void resetDefaultOptions() {
        clearModifiedStatus();
    }

    public void setActive(boolean opt) {
        // Every option setter follows this pattern: create the entry on first use, otherwise
        // overwrite its value, and in both cases mark it modified; booleans are stored through
        // booleanToString.
        if (!fid_value.containsKey("0001ff00")) {
            FidValue temp = new FidValue("0001ff00", booleanToString(opt));

            temp.setModified(true);
            fid_value.put("0001ff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("0001ff00");

            temp.setValue(booleanToString(opt));
            temp.setModified(true);
        }
    }

    public void setResolved(boolean opt) {
        if (!fid_value.containsKey("0002ff00")) {
            FidValue temp = new FidValue("0002ff00", booleanToString(opt));

            temp.setModified(true);
            fid_value.put("0002ff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("0002ff00");

            temp.setValue(booleanToString(opt));
            temp.setModified(true);
        }
    }

    public void setMajor(boolean opt) {
        if (!fid_value.containsKey("0003ff00")) {
            FidValue temp = new FidValue("0003ff00", booleanToString(opt));

            temp.setModified(true);
            fid_value.put("0003ff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("0003ff00");

            temp.setValue(booleanToString(opt));
            temp.setModified(true);
        }
    }

    public void setMinor(boolean opt) {
        if (!fid_value.containsKey("0004ff00")) {
            FidValue temp = new FidValue("0004ff00", booleanToString(opt));

            temp.setModified(true);
            fid_value.put("0004ff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("0004ff00");

            temp.setValue(booleanToString(opt));
            temp.setModified(true);
        }
    }

    public void setWarning(boolean opt) {
        if (!fid_value.containsKey("0005ff00")) {
            FidValue temp = new FidValue("0005ff00", booleanToString(opt));

            temp.setModified(true);
            fid_value.put("0005ff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("0005ff00");

            temp.setValue(booleanToString(opt));
            temp.setModified(true);
        }
    }

    /**
     * Unlike the boolean options, the string is stored as given, with no check for null or empty.
     */
    public void setMediaGateway(String num) {
        if (!fid_value.containsKey("6c00ff00")) {
            FidValue temp = new FidValue("6c00ff00", num);

            temp.setModified(true);
            fid_value.put("6c00ff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("6c00ff00");

            temp.setValue(num);
            temp.setModified(true);
        }
    }

    public void setBoardNumber(String num) {
        if (!fid_value.containsKey("0009ff00")) {
            FidValue temp = new FidValue("0009ff00", num);

            temp.setModified(true);
            fid_value.put("0009ff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("0009ff00");

            temp.setValue(num);
            temp.setModified(true);
        }
    }

    public void setPort(String loc) {
        if (!fid_value.containsKey("000aff00")) {
            FidValue temp = new FidValue("000aff00", loc);

            temp.setModified(true);
            fid_value.put("000aff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("000aff00");

            temp.setValue(loc);
            temp.setModified(true);
        }
    }

    public void setCategory(String cat) {
        if (!fid_value.containsKey("000bff00")) {
            FidValue temp = new FidValue("000bff00", cat);

            temp.setModified(true);
            fid_value.put("000bff00", temp);
        } else {
            FidValue temp = (FidValue) fid_value.get("000bff00");

            temp.setValue(cat);
            temp.setModified(true);
        }
    }

    /**
     * Writes two FIDs, the group as its decimal text (group 5 becomes "5") and the member as
     * given, and marks both modified on every call.
     */
    public void setTrunk(int grp, String mem) {
        FidValue temp;

        if (!fid_value.containsKey("000d2100")) {
            FidValue temp1 = new FidValue("000d2100", String.valueOf(grp));

            temp1.setModified(true);
            fid_value.put("000d2100", temp1);
        } else {
            temp = (FidValue) fid_value.get("000d2100");

            temp.setValue(String.valueOf(grp));
            temp.setModified(true);
        }

        if (!fid_value.containsKey("000d2200")) {
            temp = new FidValue("000d2200", mem);

            temp.setModified(true);
            fid_value.put("000d2200", temp);
        } else {
            temp = (FidValue) fid_value.get("000d2200");

            temp.setValue(mem);
            temp.setModified(true);
        }
    }

    public Vector getResult() throws OssiNullPointerException {
        // Before any display() storage is null, so it is created here to report that case the same
        // way as an empty result.
        if (storage == null) {
            storage = new Vector();
        }

        // No alarms, whether display() never ran or found none, is reported as
        // OssiNullPointerException rather than as an empty Vector.
        if (storage.isEmpty()) {
            getLogger().error(this, DISPLAY_ALARMS);
            throw new OssiNullPointerException();
        }

        // A new Vector, so callers can add or remove items without altering storage; the
        // DisplayAlarmsResult objects themselves are shared.
        return new Vector(storage);
    }

    private void setResult(DisplayAlarmsResult data) {
        if (storage == null) {
            storage = new Vector();
        }

        storage.addElement(data);
    }

    public void display() throws OssiAdminException {
        try {

            int size;

            CDisplayAlarms disp;
            Vector updated = getModifiedData();
            String[] result_fids = DisplayAlarms.getAllFIDs();

            // the modified options are sent first, followed by all result fids
            if ((size = updated.size()) != 0) {
                // Sized for the modified options plus every result FID, while data holds only the
                // option values: with 2 options and N result FIDs, fids has 2 + N slots and data
                // 2, so values pair only with the leading FIDs.
                String[] fids = new String[size + result_fids.length];
                String[] data = new String[size];

                for (int i = 0; i < size; i++) {
                    FidValue temp = (FidValue) updated.elementAt(i);

                    fids[i] = temp.getFID();
                    data[i] = temp.getValue();
                }

                // Appends the result FIDs after the options, keeping the options-first order.
                System.arraycopy(result_fids, 0, fids, size, result_fids.length);

                disp = new CDisplayAlarms(ossiConn, fids, data);
            } else {
                // With no options set, only the result FIDs are sent and data is null.
                disp = new CDisplayAlarms(ossiConn, result_fids, null);
            }

            Vector result = disp.retrieve();

            // Cleared only after retrieve returns, so a failed query keeps the previous results
            // and a successful one replaces them rather than appending.
            if (storage != null) {
                storage.clear();
            }

            for (Enumeration e = result.elements(); e.hasMoreElements();) {
                DisplayAlarms temp = (DisplayAlarms) e.nextElement();
                DisplayAlarmsResult f_result = new DisplayAlarmsResult();

                f_result.setPort(temp.getPort());
                f_result.setMaintenanceName(temp.getMaintenanceName());
                f_result.setOnBrd(temp.getOnBrd());
                f_result.setAltName(temp.getAltName());
                f_result.setAlarmType(temp.getAlarmType());
                f_result.setSvcState(temp.getSvcState());
                // Both acknowledgement slots, 1 and 2, are copied.
                f_result.setAck12(1, temp.getAck12(1));
                f_result.setAck12(2, temp.getAck12(2));
                f_result.setDateAlarmed(temp.getDateAlarmed());
                f_result.setDateResolved(temp.getDateResolved());

                setResult(f_result);
            }

        } catch (Exception e) {
            // Any failure is logged with its raw message and rethrown as an OssiAdminException
            // built by parseOssiError.
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    /**
     * add, change and remove have empty bodies and throw nothing.
     */
    public void add() throws OssiAdminException {
        // unused
    }

    public void change() throws OssiAdminException {
        // unused
    }

    public void remove() throws OssiAdminException {
        // unused
    }
}
