/*
 * Holds one row of test output as six strings fixed at construction: port, maintenance name,
 * alternate name, test number, result and error code. There are no setters and the constructor
 * checks nothing, so nulls pass straight through to the getters.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class TestResultData {

    private String port;
    private String mtceName;
    private String altName;
    private String testNum;
    private String result;
    private String errorCode;

    public TestResultData(String port, String mtceName, String altName, String testNum, String result, String errorCode) {
        this.port = port;
        this.mtceName = mtceName;
        this.altName = altName;
        this.testNum = testNum;
        this.result = result;
        this.errorCode = errorCode;
    }

    public String getPort() {
        return port;
    }

    public String getMtceName() {
        return mtceName;
    }

    public String getAltName() {
        return altName;
    }

    public String getTestNumber() {
        return testNum;
    }

    public String getResult() {
        return result;
    }

    public String getErrorCode() {
        return errorCode;
    }

}
