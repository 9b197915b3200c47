/*
 * Reads the system software version and its time and date through a list command, and stores both
 * in the local field table. Each list() overwrites the two values from the first record returned.
 * The getters read the table and throw OssiNullPointerException until a list has stored the field.
 * status() and test() only log a warning.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CListConfigSoftware;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListConfigSoftware;

import java.util.Vector;

public class ListConfigSoftwareImpl extends OssiAdminBase
    implements ListConfigSoftwareInterface {
    /**
     * Label prefix used only in the error text passed with ERROR1 to getFidValue.
     */
    private static String SOFTWARE = "Software ";

    private static String VERSION = SOFTWARE + "version";
    private static String TIME_DATE = SOFTWARE + "time and date";

    public String getSoftwareVersion() throws OssiNullPointerException {
        return getFidValue(ListConfigSoftware.VERSION_FID,
                           VERSION + ERROR1);
    }

    /**
     * Private, so the version can only come from list(), never from a caller.
     */
    private void setSoftwareVersion(String version) {
        setFidValue(ListConfigSoftware.VERSION_FID, version);
    }

    public String getTimeDate() throws OssiNullPointerException {
        return getFidValue(ListConfigSoftware.TIME_DATE_FID,
                           TIME_DATE + ERROR1);
    }

    private void setTimeDate(String timeDate) {
        setFidValue(ListConfigSoftware.TIME_DATE_FID, timeDate);
    }

    public void list() throws OssiAdminException {
        try {
            CListConfigSoftware cmd = new CListConfigSoftware(ossiConn);
            Vector v = cmd.retrieve();
            // An empty result makes firstElement throw NoSuchElementException. It is caught below
            // and turned into an OssiAdminException, which leaves the earlier values untouched.
            ListConfigSoftware data = (ListConfigSoftware) v.firstElement();
            setSoftwareVersion(data.getVersion());
            setTimeDate(data.getTimeDate());
        }

        catch(Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);

            throw new OssiAdminException( parseOssiError(errMsg) );
        }
    }

    /**
     * Not supported: it logs a warning and returns without throwing.
     */
    public void status() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "status()"); // Exception ignored since op not supported.
    }

    public void test() throws OssiAdminException {
        getLogger().warning(this, NOT_AVAILABLE_OP + "test()"); // Exception ignored since op not supported.
    }

    /**
     * Version and date share one line. If either getter throws, the empty string is returned.
     */
    public String toString() {
        String CR = "\n";
        String s = "";

        try {
            s = "ListConfigSoftwareImpl:" + CR
                + " version=" + getSoftwareVersion()
                + " date=" + getTimeDate() + CR;
        }
        catch (Exception e) {
        }

        return s;
    }

}
