/*
 * Checked exception carrying a numeric error identifier and an optional message kept in its own
 * field; neither constructor passes text to super(), so getMessage() stays null.
 */
package com.jaltatia.si.aiw.telephony;

public class TelephonyException extends Exception {

    private int errorID;
    private String errorMsg;
    
    /*
     * Constructor
     */
    public TelephonyException(int inErrorID) {
        super();
        errorID = 0;
        errorMsg = null;

	errorID = inErrorID;

    }

    /*
     * Constructor
     */
    public TelephonyException(int inErrorID, String inErrorMsg) {
        super();
        errorID = 0;
        errorMsg = null;

	errorID = inErrorID;
	errorMsg = inErrorMsg;
    }

    ////////////////////////////////////////////////////////////////////
    // getErrorID() - Return the current error identifier.
    public int getErrorID() {
      return errorID;
    }

    ////////////////////////////////////////////////////////////////////
    // getErrorMsg() - Return the current error msg.
    public String getErrorMsg() {
      // Null when the one-argument constructor was used.
      return errorMsg;
    }
}
