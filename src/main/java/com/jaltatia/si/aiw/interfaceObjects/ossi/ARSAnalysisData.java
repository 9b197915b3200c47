package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * <p>
 * Title: ARSAnalysisData Interface Object
 * </p>
 * <p>
 * Description: Encapsulated Ossi Interface for the respective PBX
 * </p>
 */
public class ARSAnalysisData extends AnalysisData {

    /**
     * Constructor for ARSAnalysisData
     */
    public ARSAnalysisData(String dialed, int min, int max, String pattern,
            String type) {
        // ARS rows carry only the shared analysis fields. There is no node number or ANI flag.
        dialedString = dialed;
        totalMin = min;
        totalMax = max;
        routePattern = pattern;
        callType = type;
    }
}
