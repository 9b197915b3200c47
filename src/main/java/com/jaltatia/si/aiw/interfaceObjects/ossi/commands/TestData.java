package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

/**
 * Class that contains data required by Test Screen.
 *
 */
public class TestData {

    /**
     * Port #.
     */
    private String port;

    /**
     * Maintenance name.
     */
    private String mtceName;

    /**
     * Alternative name.
     */
    private String altName;

    /**
     * Test #.
     */
    private String testNo;

    /**
     * Result test.
     */
    private String result;

    /**
     * Error code.
     */
    private String errorCode;

    //Fids for TestData screen.
    private static final String PORT_FID = "0001ff00";
    private static final String MAINTENANCE_NAME_FID = "0002ff00";
    /**
     * ALT_NAME_FID is numbered 0006, but getAllFIDs returns it third. Callers that read that array
     * by position get array order, not numeric FID order.
     */
    private static final String ALT_NAME_FID = "0006ff00";
    private static final String TEST_NO_FID = "0003ff00";
    private static final String RESULT_FID = "0004ff00";
    private static final String ERROR_CODE_FID = "0005ff00";

    /**
     * Constructor with the following parameters.
     *
     * @param thePort Port #.
     * @param theMTCEName maintence name.
     * @param theName alternative name.
     * @param theNumber test #.
     * @param theResult Result test.
     * @param theErrorCode error code.
     */
    public TestData(String thePort, String theMTCEName, String theName,
                    String theNumber, String theResult, String theErrorCode) {

        // Arguments are stored as given, with no checks. Null is accepted for any field, and the
        // getters return it unchanged.
        port = thePort;
        mtceName = theMTCEName;
        altName = theName;
        testNo = theNumber;
        result = theResult;
        errorCode = theErrorCode;
    }

    /**
     * Get port #.
     *
     * @return the port.
     */
    public String getPort() {
        return port;
    }

    /**
     * Set port #.
     *
     * @param thePort set port.
     */
    public void setPort(String thePort) {
        port = thePort;
    }

    /**
     * Get maintenance name.
     *
     * @return the mtceName.
     */
    public String getMaintenanceName() {
        return mtceName;
    }

    /**
     * Set maintenance name.
     *
     * @param theName set maintenance name.
     */
    public void setMaintenanceName(String theName) {
        mtceName = theName;
    }

    /**
     * Get Alternative name.
     *
     * @return the altName.
     */
    public String getAltName() {
        return altName;
    }

    /**
     * Set alternative name.
     *
     * @param theName set alternative name.
     */
    public void setAltName(String theName) {
        altName = theName;
    }

    /**
     * Get test #.
     *
     * @return the testNo.
     */
    public String getTestNo() {
        return testNo;
    }

    /**
     * Set test #.
     *
     * @param theNumber set test #.
     */
    public void setTestNo(String theNumber) {
        testNo = theNumber;
    }

    /**
     * Get Result test.
     *
     * @return the result.
     */
    public String getResult() {
        return result;
    }

    /**
     * Set result test.
     *
     * @param theResult set result test.
     */
    public void setResult(String theResult) {
        result = theResult;
    }

    /**
     * Get error code.
     *
     * @return the errorCode.
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Set error code.
     *
     * @param code set error code.
     */
    public void setErrorCode(String code) {
        errorCode = code;
    }

    /**
     * Returns all of the FIDS for the Test screen.
     *
     * @return fids
     */
    public static String[] getAllFIDs() {

        // The size 6 must equal the number of assignments below. Adding a FID without raising it
        // throws ArrayIndexOutOfBoundsException.
        String[] result = new String[6];
        int index = 0;
        // The order is port, maintenance name, alternative name, test #, result, error code. This
        // matches the constructor parameter order rather than FID number.
        result[index++] = PORT_FID;
        result[index++] = MAINTENANCE_NAME_FID;
        result[index++] = ALT_NAME_FID;
        result[index++] = TEST_NO_FID;
        result[index++] = RESULT_FID;
        result[index++] = ERROR_CODE_FID;

        return result;
    }
}
