/*
 * Holds one alarm entry's port, maintenance name, board, alternate name, alarm type, service
 * state, two acknowledgement values and alarm and resolution dates, and lists the 16 FIDs for them
 * through getAllFIDs. Plain setters fill the fields one at a time; the FID list is static and does
 * not depend on any instance.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class DisplayAlarms {

    private static final String PORT_FID                = "0001ff00";
    private static final String MAINTENANCE_NAME_FID    = "0002ff00";
    private static final String ON_BRD_FID              = "0003ff00";
    private static final String ALT_NAME_FID            = "0004ff00";
    private static final String ALARM_TYPE_FID          = "0005ff00";
    private static final String SVC_STATE_FID           = "000cff00";
    private static final String[] ACK_1_2_FID = {
        "000dff00",     // 1
        "4e21ff00",     // 2
    };
    /**
     * getAllFIDs emits all four alarmed-date and all four resolved-date FIDs, while each instance
     * keeps a single string per date.
     */
    private static final String[] DATE_ALARMED_FID = {
        "000eff00",     // 1
        "0006ff00",     // 2
        "0007ff00",     // 3
        "0008ff00",     // 4
    };
    private static final String[] DATE_RESOLVED_FID = {
        "000fff00",     // 1
        "0009ff00",     // 2
        "000aff00",     // 3
        "000bff00",     // 4
    };
    /**
     * Six single FIDs plus 2 + 4 + 4 from the arrays gives 16, which sizes the getAllFIDs array
     * exactly.
     */
    private static final int TOTAL_FIDS = 6 + ACK_1_2_FID.length 
                            + DATE_ALARMED_FID.length + DATE_RESOLVED_FID.length;

    private String port;
    private String mtceName;
    private String onBrd;
    private String altName;
    private String alarmType;
    private String svcState;
    /**
     * Sized from ACK_1_2_FID so the two stay in step; getAck12 and setAck12 take 1 or 2 and throw
     * ArrayIndexOutOfBoundsException otherwise, and unset entries are null.
     */
    private String[] ack12 = new String[ACK_1_2_FID.length];
    private String dateAlarmed;
    private String dateResolved;

    public DisplayAlarms() { }

    public String getPort() {
        return port;
    }

    public void setPort(String data) {
        port = data;
    }

    public String getMaintenanceName() {
        return mtceName;
    }

    public void setMaintenanceName(String data) {
        mtceName = data;
    }

    public String getOnBrd() {
        return onBrd;
    }

    public void setOnBrd(String data) {
        onBrd = data;
    }

    public String getAltName() {
        return altName;
    }

    public void setAltName(String data) {
        altName = data;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String data) {
        alarmType = data;
    }

    public String getSvcState() {
        return svcState;
    }

    public void setSvcState(String data) {
        svcState = data;
    }

    public String getAck12(int number) {
        return ack12[number - 1];
    }

    public void setAck12(int number, String data) {
        ack12[number - 1] = data;
    }

    public String getDateAlarmed() {
        return dateAlarmed;
    }

    public void setDateAlarmed(String data) {
        dateAlarmed = data;
    }

    public String getDateResolved() {
        return dateResolved;
    }

    public void setDateResolved(String data) {
        dateResolved = data;
    }

    /**
     * Order: the six single FIDs, then acknowledgements 1 and 2 at indices 6 and 7, alarmed dates
     * at 8 to 11, and resolved dates at 12 to 15.
     */
    public static String[] getAllFIDs() {
        String[] fid = new String[TOTAL_FIDS];
        int index = 0;
        fid[index++] = PORT_FID;
        fid[index++] = MAINTENANCE_NAME_FID;
        fid[index++] = ON_BRD_FID;
        fid[index++] = ALT_NAME_FID;
        fid[index++] = ALARM_TYPE_FID;
        fid[index++] = SVC_STATE_FID;
        // Each array is copied in its own element order, so reordering a constant array changes
        // the output order.
        for (int i = 0; i < ACK_1_2_FID.length; ++i) {
            fid[index++] = ACK_1_2_FID[i];
        }
        for (int i = 0; i < DATE_ALARMED_FID.length; ++i) {
            fid[index++] = DATE_ALARMED_FID[i];
        }
        for (int i = 0; i < DATE_RESOLVED_FID.length; ++i) {
            fid[index++] = DATE_RESOLVED_FID[i];
        }
        return fid;
    }
}
