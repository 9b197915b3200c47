/*
 * Reads and updates a set of system maintenance settings through OSSI display and change commands,
 * keeping each value in the inherited field store under a hex field identifier. display clears the
 * store, runs the display command and loads every field with the modified flag off. The public
 * setters write the same identifiers with the flag on, and change sends only the flagged entries
 * back in one change command. Getters go through getFidValue with the same identifiers that
 * display and the setters write. Command errors are logged and rethrown as OssiAdminException.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeSysMaintenance;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplaySysMaintenance;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.SysMaintenance;

import java.util.Vector;

public class SysMaintenanceImpl
        extends OssiAdminBase
        implements SysMaintenanceInterface {

    /**
     * Prefix for the labels passed to getFidValue; each label joins it with one field name below,
     * e.g. "SysMaintenance: StartTime-Hr".
     */
    private static final String SYS_MAINTENANCE = "SysMaintenance: ";
    private static final String START_TIME_HR = "StartTime-Hr";
    private static final String START_TIME_MIN = "StartTime-Min";
    private static final String ENABLE_TRANSLATION_AUDIT = "EnableTranslationAudit";
    private static final String DISP_WARNING_WN_DETECTED = "DispWarningWnDetected";
    private static final String ALARM_WN_DETECTED = "AlarmWnDetected";
    private static final String BLOCK_SAVE_TRANS_WN_DETECTED = "BlockSaveTransWnDetected";

    public String getStartTime()
            throws OssiNullPointerException {
        // Hour and minute are held as two separate fields and joined with a colon without padding,
        // so "2" and "5" give "2:5"; either read may throw before anything is returned.
        String tmp_hr = getFidValue("8040ff00", SYS_MAINTENANCE + START_TIME_HR);
        String tmp_min = getFidValue("8041ff00", SYS_MAINTENANCE + START_TIME_MIN);
        return tmp_hr + ":" + tmp_min;
    }

    public void setStartTime(String hr, String min) {
        setStartTime(hr, min, true);
    }

    /**
     * The three-argument setters take the modified flag: public setters pass true so change will
     * send the value, and display passes false so values just read are not sent back.
     */
    private void setStartTime(String hr, String min, boolean modified) {
        setFidValue("8040ff00", hr, modified);
        setFidValue("8041ff00", min, modified);
    }

    public boolean getEnableTranslationAudit()
            throws OssiNullPointerException {
        // The stored text is turned into a boolean by stringToBoolean, while the matching setter
        // stores booleanToString of the flag under the same identifier, so the two must keep using
        // the same identifier.
        return stringToBoolean(getFidValue("6e03ff00",
                SYS_MAINTENANCE + ENABLE_TRANSLATION_AUDIT));
    }

    public void setEnableTranslationAudit(boolean onOff) {
        setEnableTranslationAudit(booleanToString(onOff), true);
    }

    private void setEnableTranslationAudit(String yesNo, boolean modified) {
        setFidValue("6e03ff00", yesNo, modified);
    }

    public boolean getDispWarningWnDetected()
            throws OssiNullPointerException {
        return stringToBoolean(getFidValue("6e01ff00",
                SYS_MAINTENANCE + DISP_WARNING_WN_DETECTED));
    }

    public void setDispWarningWnDetected(boolean onOff) {
        setDispWarningWnDetected(booleanToString(onOff), true);
    }

    private void setDispWarningWnDetected(String yesNo, boolean modified) {
        setFidValue("6e01ff00", yesNo, modified);
    }

    public boolean getAlarmWnDetected()
            throws OssiNullPointerException {
        return stringToBoolean(getFidValue("6e02ff00",
                SYS_MAINTENANCE + ALARM_WN_DETECTED));
    }

    public void setAlarmWnDetected(boolean onOff) {
        setAlarmWnDetected(booleanToString(onOff), true);
    }

    private void setAlarmWnDetected(String yesNo, boolean modified) {
        setFidValue("6e02ff00", yesNo, modified);
    }

    public boolean getBlockSaveTransWnDetected()
            throws OssiNullPointerException {
        return stringToBoolean(getFidValue("6e00ff00",
                SYS_MAINTENANCE + BLOCK_SAVE_TRANS_WN_DETECTED));
    }

    public void setBlockSaveTransWnDetected(boolean onOff) {
        setBlockSaveTransWnDetected(booleanToString(onOff), true);
    }

    private void setBlockSaveTransWnDetected(String yesNo, boolean modified) {
        setFidValue("6e00ff00", yesNo, modified);
    }

    public void display()
            throws OssiAdminException {
        // Clearing first drops any unsent modifications and any values from an earlier display, so
        // the store reflects only this read.
        fid_value.clear();
        try {
            CDisplaySysMaintenance disp = new CDisplaySysMaintenance(ossiConn);
            // Only the first element of the result is used; an empty result makes firstElement
            // throw NoSuchElementException, which the catch below turns into an
            // OssiAdminException.
            SysMaintenance temp = (SysMaintenance) disp.retrieve().firstElement();
            setStartTime(temp.getData("8040ff00"),
                    temp.getData("8041ff00"), false);
            setEnableTranslationAudit(temp.getData("6e03ff00"), false);
            setDispWarningWnDetected(temp.getData("6e01ff00"), false);
            setAlarmWnDetected(temp.getData("6e02ff00"), false);
            setBlockSaveTransWnDetected(temp.getData("6e00ff00"), false);
        } catch (Exception e) {
            // Any exception lands here, including a ClassCastException from the cast above; its
            // message is logged and passed through parseOssiError before being wrapped.
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }

    public void add()
            throws OssiAdminException {
    }

    public void change()
            throws OssiAdminException {
        // Only entries flagged as modified are collected; with none, no command is sent at all.
        Vector updated = getModifiedData();
        int size = 0;
        if ((size = updated.size()) != 0) {
            // fids and data are parallel arrays: position i of each comes from the same FidValue,
            // so the pairs reach the command in the order getModifiedData returns them.
            String[] fids = new String[size];
            String[] data = new String[size];
            for (int i = 0; i < size; i++) {
                FidValue temp = (FidValue) updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();
            }
            try {
                CChangeSysMaintenance change = new CChangeSysMaintenance(ossiConn, fids, data);
                change.retrieve();
                // Flags are cleared only after the command returns without error, so a failed
                // change leaves the same entries pending for the next call.
                clearModifiedStatus();
            } catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this, errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }
        }
    }

    public void remove()
            throws OssiAdminException {
    }

}
