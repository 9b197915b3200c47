/*
 * Abstract holder for a dialed string, totalMin and totalMax values, a route pattern and a call
 * type, with getters and setters that store values as given.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public abstract class AnalysisData {

    protected String dialedString;

    /**
     * No check ties totalMin to totalMax; the ints default to 0 and the strings to null until set.
     */
    protected int totalMin;

    protected int totalMax;

    protected String routePattern;

    protected String callType;


    public String getDialedString() {
        return dialedString;
    }

    public void setDialedString(String dialed) {
        dialedString = dialed;
    }

    public int getTotalMin() {
        return totalMin;
    }

    public void setTotalMin(int min) {
        totalMin = min;
    }

    public int getTotalMax() {
        return totalMax;
    }

    public void setTotalMax(int max) {
        totalMax = max;
    }

    public String getRoutePattern() {
        return routePattern;
    }

    public void setRoutePattern(String pattern) {
        routePattern = pattern;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String type) {
        callType = type;
    }
}
