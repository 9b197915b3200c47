/*
 * Holds one coverage path's number, ring count and six coverage points, and lists their FIDs in a
 * fixed order: number, ring count, then points 1 to 6. Coverage points are addressed 1 to
 * TOTAL_COVERAGE_POINT, both in the instance array and in getCoveragePointFID.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

public class CoveragePath {

    public static final String NUMBER_FID = "0018ff00";
    public static final String NUMBER_OF_RINGS_FID = "8023ff00";
    private static final String[] COVERAGE_POINT_FID = {
        "0021ff00",
        "0022ff00",
        "0023ff00",
        "4e22ff00",
        "4e23ff00",
        "4e24ff00",
    };

    public static final int TOTAL_COVERAGE_POINT = COVERAGE_POINT_FID.length;
    /**
     * Number and ring count plus six points gives eight FIDs, which sizes the getAllFIDs array
     * exactly.
     */
    private static final int TOTAL_FIDS = 2 + TOTAL_COVERAGE_POINT;

    private String number;
    private String numberOfRings;
    private String[] coveragePoint = new String[TOTAL_COVERAGE_POINT];

    public CoveragePath(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberOfRings() {
        return numberOfRings;
    }

    public void setNumberOfRings(String data) {
        numberOfRings = data;
    }

    /**
     * The index is 1-based: 0 or anything above 6 throws ArrayIndexOutOfBoundsException, and
     * points never set return null.
     */
    public String getCoveragePoint(int number) {
        return coveragePoint[number - 1];
    }

    public void setCoveragePoint(int number, String data) {
        coveragePoint[number - 1] = data;
    }

    public static String[] getAllFIDs() {
        String[] fid = new String[TOTAL_FIDS];
        int index = 0;
        fid[index++] = NUMBER_FID;
        fid[index++] = NUMBER_OF_RINGS_FID;
        for (int i = 1; i <= TOTAL_COVERAGE_POINT; ++i) {
            fid[index++] = getCoveragePointFID(i);
        }
        return fid;
    }

    /**
     * Also 1-based: getCoveragePointFID(4) reads element 3, "4e22ff00".
     */
    public static String getCoveragePointFID(int number) {
        return COVERAGE_POINT_FID[number - 1];
    }
}
