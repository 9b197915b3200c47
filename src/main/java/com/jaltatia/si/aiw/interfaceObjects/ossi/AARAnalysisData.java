package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * <p>
 * Title: AARAnalysisData Interface Object
 * </p>
 * <p>
 * Description: Encapsulated Ossi Interface for the respective PBX
 * </p>
 */
public class AARAnalysisData extends AnalysisData {

    /**
     * Node number and the ANI-required flag exist only for AAR rows; every other field is set on
     * the inherited analysis fields.
     */
    private String nodeNum;
    private boolean aniReqd;

    /**
     * AARAnalysisData Constructor with ANI not required
     */
    public AARAnalysisData(String dialed, int min, int max, String pattern,
            String type, String node) {
        // ANI-required defaults to false when the caller does not supply it.
        this(dialed, min, max, pattern, type, node, false);
    }

    /**
     * AARAnalysisData Constructor setting all fields
     */
    public AARAnalysisData(String dialed, int min, int max, String pattern,
            String type, String node, boolean reqd) {
        dialedString = dialed;
        totalMin = min;
        totalMax = max;
        routePattern = pattern;
        callType = type;
        nodeNum = node;
        aniReqd = reqd;
    }

    public String getNodeNum() {
        return nodeNum;
    }

    public void setNodeNum(String node) {
        nodeNum = node;
    }

    public boolean getANIReqd() {
        return aniReqd;
    }

    public void setANIReqd(boolean reqd) {
        aniReqd = reqd;
    }
}
