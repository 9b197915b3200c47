package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.MultifrequencySignalingInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TypeValue;

/**
 * Implementation of the ossi.MultifrequencySignaling object for product connect
 * (control pc over LAN).
 * <p>
 * This class works as a target of the Facade pattern.
 * </p>
 * 
 *  
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.MultifrequencySignalingInterface
 */
public class MultifrequencySignalingImpl extends OssiAdminBase implements
	MultifrequencySignalingInterface{

	/**
     * Returns value of the 'II Digits->Incoming Call Type' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Incoming Call Type field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getIncomingCallType() throws OssiNullPointerException {
    // Fixed value. setIncomingCallType discards its argument, so a value that was set is not read
    // back. Despite the declaration, this never throws OssiNullPointerException.
    return "group-ii-mfc";
    }


    /**
     * Sets the value of the 'II Digits->Incoming Call Type' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param type  The value of the  Incoming Call Type field
     */
    public void setIncomingCallType(String type) {
    }


    /**
     * Returns value of the 'II Digits->Outgoing Call Type' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Outgoing Call Type field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getOutgoingCallType() throws OssiNullPointerException {
     // Same fixed value as the incoming call type. setOutgoingCallType stores nothing.
     return "group-ii-mfc";
    }


    /**
     * Sets the value of the 'II Digits->Outgoing Call Type' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param type  The value of the  Outgoing Call Type field
     */
    public void setOutgoingCallType(String type) {
    }


    /**
     * Returns value of the 'Outgoing ANI->Transmitted Signal Gain (dB)' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Transmitted Signal Gain (dB) field
     *
     * @throws OssiNullPointerException if no value
     */
    public int getTransmittedSignalGain() throws OssiNullPointerException {
      // Always 0 dB, whatever was passed to setTransmittedSignalGain.
      return 0;
    }


    /**
     * Sets the value of the 'Outgoing ANI->Transmitted Signal Gain (dB)' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param dB  The value of the Transmitted Signal Gain field
     */
    public void setTransmittedSignalGain(int dB) {
    }


    /**
     * Returns value of the 'Incoming ANI->ANI Prefix' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the ANI Prefix field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getANIPrefix() throws OssiNullPointerException {
      // Fixed string, returned unchanged even after setANIPrefix.
      return "!@#$%";
    }


    /**
     * Sets the value of the 'Incoming ANI->ANI Prefix' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param val  The value of the ANI Prefix field
     */
    public void setANIPrefix(String val) {
      // Empty statement. The value is dropped.
      ;
    }


    /**
     * Returns value of the 'Incoming ANI->Default ANI' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Default ANI field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getDefaultANI() throws OssiNullPointerException {
      // Same fixed string as getANIPrefix. setDefaultANI has no effect on it.
      return "!@#$%";
    }


    /**
     * Sets the value of the 'Incoming ANI->Default ANI' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param val  The value of the Default ANI field
     */
    public void setDefaultANI(String val) {
      // Empty statement. The value is dropped.
      ;
    }


    /**
     * Returns value of the 'Incoming ANI->Request Incoming ANI' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Request Incoming ANI field
     *
     * @throws OssiNullPointerException if no value
     */
    public boolean getRequestIncomingANI() throws OssiNullPointerException {
      // Always true, even after setRequestIncomingANI(false).
      return true;
    }


    /**
     * Sets the value of the 'Incoming ANI->Request Incoming ANI' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param onOff  The value of the Request Incoming ANI field
     */
    public void setRequestIncomingANI(boolean onOff) {
    }


    /**
     * Returns value of the 'Incoming ANI->Req Call Category Start Call' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Req Call Category Start Call field
     *
     * @throws OssiNullPointerException if no value
     */
    public boolean getReqCallCategoryStartCall()
            throws OssiNullPointerException {
     // Always true. setReqCallCategoryStartCall stores nothing.
     return true;
    }


    /**
     * Sets the value of the 'Incoming ANI->Req Call Category Start Call' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param onOff  The value of the Req Call Category Start Call field
     */
    public void setReqCallCategoryStartCall(boolean onOff) {
    }


    /**
     * Returns value of the 'Incoming ANI->Restart ANI from Caller Category'
     * field in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Restart ANI from Caller Category field
     *
     * @throws OssiNullPointerException if no value
     */
    public boolean getRestartANIFromCallerCategory()
            throws OssiNullPointerException {
     // Always false, unlike the two flags above. setRestartANIFromCallerCategory stores nothing.
     return false;
    }


    /**
     * Sets the value of the 'Incoming ANI->Restart ANI from Caller Category'
     * field in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param restart  The value of the Restart ANI from Caller Category field
     */
    public void setRestartANIFromCallerCategory(boolean restart) {
    }


    /**
     * Returns value of the 'Incoming ANI->Num of Incoming ANI Digits' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Num of Incoming ANI Digits field
     *
     * @throws OssiNullPointerException if no value
     */
    public int getNumOfIncomingANIDigits() throws OssiNullPointerException {
      // Always 0 digits, whatever setNumOfIncomingANIDigits received.
      return 0;
    }


    /**
     * Sets the value of the 'Incoming ANI->Num of Incoming ANI Digits' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param num  The value of the Num of Incoming ANI Digits field
     */
    public void setNumOfIncomingANIDigits(int num) {
    }


    /**
     * Returns value of the 'Outgoing ANI->Num of Outgoing ANI Digits' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Num of Outgoing ANI Digits field
     *
     * @throws OssiNullPointerException if no value
     */
    public int getNumOfOutgoingANIDigits() throws OssiNullPointerException {
      // Always 0 digits, the same as the incoming count.
      return 0;
    }


    /**
     * Sets the value of the 'Outgoing ANI->Num of Outgoing ANI Digits' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param num  The value of the Num of Outgoing ANI Digits field
     */
    public void setNumOfOutgoingANIDigits(int num) {
    }


    /**
     * Returns value of the 'Outgoing ANI->Truncate Station Nbr in ANI' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Truncate Station Nbr in ANI field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getTruncateStationNumInANI()
            throws OssiNullPointerException {
      // Fixed string. setTruncateStationNumInANI stores nothing.
      return "!@#$%";
    }


    /**
     * Sets the value of the 'Outgoing ANI->Truncate Station Nbr in ANI' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param opt  The value of the Truncate Station Nbr in ANI field
     */
    public void setTruncateStationNumInANI(String opt) {
    }


    /**
     * Returns value of the 'Outgoing ANI->ANI Src for Fwd Covered Calls' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the ANI Src for Fwd Covered Calls field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getANISrcForFwdCoveredCalls()
            throws OssiNullPointerException {
        // Fixed string. setANISrcForFwdCoveredCalls stores nothing.
        return "!@#$%";
    }


    /**
     * Sets the value of the 'Outgoing ANI->ANI Src for Fwd Covered Calls' field
     * in the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param src  The value of the ANI Src for Fwd Covered Calls field
     */
    public void setANISrcForFwdCoveredCalls(String src) {
    }


    /**
     * Returns value of the  fields in 'Incoming Forward
     * Signaling->digit 1->FWD Group 1' in the Multifrequency Signaling screen
     * (Digit <  >).
     *
     * @param index  The row of the following fields:
     *               1. FWD Group 1
     *               2. FWD Group 2
     *
     * @return The value of the fields in FWD Group 1
     *
     * @throws OssiNullPointerException if no value
     */
    public String getIncomingFwdGrp1(int index)
            throws OssiNullPointerException {

            // The index is neither range-checked nor used. Every row returns the same text, and no
            // index makes this throw.
            return "ignored";
    }


    /**
     * Sets the value of the  fields in 'Incoming Forward Signaling->digit
     * <  >->FWD Group 1' field in the Multifrequency Signaling screen
     * (Digit <  >).
     *
     * @param index  The row of the following fields:
     *               1. FWD Group 1
     *               2. FWD Group 2
     *
     * @param val    The value of the fields in FWD Group 1
     */
    public void setIncomingFwdGrp1(int index, String val) throws OssiNullPointerException {

    }


    /**
     * Returns value of the  fields in 'Incoming Forward Signaling->digit
     * <  >->FWD Group 2' in the Multifrequency Signaling screen
     * (Digit <  >).
     *
     * @param index  The row of the following fields:
     *               1. FWD Group 1
     *               2. FWD Group 2
     *
     * @return The value of the fields in FWD Group 2
     *
     * @throws OssiNullPointerException if no value
     */
    public String getIncomingFwdGrp2(int index)
            throws OssiNullPointerException {
                // As in getIncomingFwdGrp1, the index is ignored and every row returns the same
                // text.
                return "ignored";

    }


    /**
     * Sets the value of the  fields in 'Incoming Forward Signaling->digit
     * <  >->FWD Group 2' of the Multifrequency Signaling screen (Digit
     * <  >).
     *
     * @param index  The row of the following fields:
     *               1. FWD Group 1
     *               2. FWD Group 2
     *
     * @param val    The value of the fields in FWD Group 2
     */
    public void setIncomingFwdGrp2(int index, String val) {
             // Empty statement. Row and value are dropped.
             ;
    }


    /**
     * Returns the value and code font in 'Incoming Backward
     * Signaling->code,value' of the  Mode screen (Digit
     * <  >).
     *
     * @param row  The row of the following fields:
     *               1. Code parameter 1
     *               2. Code parameter 2
     *
     * @return The value and code font ([0]Col 1:Value, [0]Col 2:Font,
     *         [1]Col 1:Code, [1]Col 2:Font):
     *              [0]> [Code parameter 1][code font]
     *              [1]> [Code parameter 1][code font]
     *              [0]> [Code parameter 2][code font]
     *              [1]> [Code parameter 2][code font]
     *
     * @throws OssiNullPointerException if no value
     */
    public TypeValue getIncomingBwdGrpA(int row)
            throws OssiNullPointerException {

        // A new TypeValue is built on each call, with the same pair for every row. Callers never
        // share an instance, and a change to one is not seen by later calls.
        return new TypeValue("next-digi", "100");

    }


    /**
     * Sets the value and code font of 'Incoming Backward
     * Signaling->code,value' in the  Mode screen (Digit
     * <  >).
     *
     * @param row   The row of the following fields:
     *              1. Code parameter 1
     *              2. Code parameter 2
     *
     * @param font  The code font
     *
     * @param value The value
     */
    public void setIncomingBwdGrpA(int row, String font, String value) throws OssiNullPointerException {

    }


    /**
     * Returns the value and code font in 'Incoming Backward
     * Signaling->code,value' of the  Mode screen (Digit
     * <  >).
     *
     * @param row  The row of the following fields:
     *               1. Code parameter 1
     *               2. Code parameter 2
     *
     * @return The value and code font ([0]Col 1:Value, [0]Col 2:Font,
     *         [1]Col 1:Code, [1]Col 2:Font):
     *              [0]> [Code parameter 1][code font]
     *              [1]> [Code parameter 1][code font]
     *              [0]> [Code parameter 2][code font]
     *              [1]> [Code parameter 2][code font]
     *
     * @throws OssiNullPointerException if no value
     */
    public TypeValue getIncomingBwdGrpB(int row) throws OssiNullPointerException
              {
    // A new instance on each call. The row is ignored, and both parts hold the same fixed string.
    return new TypeValue("@#$%&", "@#$%&");
    }


    /**
     * Sets the value and code font in 'Incoming Backward
     * Signaling->code,value' of the  Mode screen (Digit
     * <  >).
     *
     * @param row   The row of the following fields:
     *              1. Code parameter 1
     *              2. Code parameter 2
     *
     * @param font  The code font
     *
     * @param value The value
     */
    public void setIncomingBwdGrpB(int row, String font, String value) {

    }


    /**
     * Returns value of the 'Forward Signalling For Outgoing Calls' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Forward Signalling For Outgoing Calls field
     *
     * @throws OssiNullPointerException if no value
     */
    public TypeValue getOutgoingFwdGrp1(int row)
            throws OssiNullPointerException {
    // Same shape as getIncomingBwdGrpB: the row is ignored and each call returns a new instance.
    return new TypeValue("@#$%&", "@#$%&");
    }


    /**
     * Sets the value of the 'Forward Signalling For Outgoing Calls' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param row    The row of the field
     * @param font   The code font
     * @param value  The value of the Forward Signalling For Outgoing Calls field
     */
    public void setOutgoingFwdGrp1(int row, String font, String value) {
     // Empty statement. Font and value are dropped.
     ;
    }


    /**
     * Returns value of the 'Forward Signalling For Outgoing Calls' field in the
     * Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Forward Signalling For Outgoing Calls field
     *
     * @throws OssiNullPointerException if no value
     */
    public TypeValue getOutgoingFwdGrp2(int row)
            throws OssiNullPointerException {
        // The row is ignored, and each call returns a new instance.
        return new TypeValue("@#$%&", "@#$%&");
    }


    /**
     * Sets the value of the 'Forward Signalling For Outgoing Calls' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param row    The row of the field
     * @param font   The code font
     * @param value  The value of the Forward Signalling For Outgoing Calls field
     */
    public void setOutgoingFwdGrp2(int row, String font, String value) {
      // Empty statement. Nothing is stored.
      ;
    }


    /**
     * Returns value of the 'Backward Signalling For Outgoing Calls' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Backward Signalling For Outgoing Calls field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getOutgoingBwdGrpA(int index)
            throws OssiNullPointerException {
     // The index is ignored, and every row returns the same fixed string.
     return "@#$%&";
        }


    /**
     * Sets the value of the 'Backward Signalling For Outgoing Calls' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param val  The value of the Backward Signalling For Outgoing Calls field
     */
    public void setOutgoingBwdGrpA(int index, String val) {
        // Empty statement. The value is dropped.
        ;
    }


    /**
     * Returns value of the 'Backward Signalling For Outgoing Calls' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @return The value of the Backward Signalling For Outgoing Calls field
     *
     * @throws OssiNullPointerException if no value
     */
    public String getOutgoingBwdGrpB(int index)
            throws OssiNullPointerException {
        // The index is ignored. setOutgoingBwdGrpB stores nothing, so this never reflects a value
        // that was set.
        return "@#$%&";
    }


    /**
     * Sets the value of the 'Backward Signalling For Outgoing Calls' field in
     * the Multifrequency Signaling screen (ASAI /Rotary Mode).
     *
     * @param val  The value of the Backward Signalling For Outgoing Calls field
     */
    public void setOutgoingBwdGrpB(int index, String val) {
    }


    // ------------ Methods that will be used to access the Ossi object------------------------------

    /**
     * Displays under construction
     */
    public void display()
            throws OssiAdminException {
    }


    /**
     * Adds under construction
     */
    public void add()
            throws OssiAdminException {
    }


    /**
     * Changes  under construction
     */
    public void change()
            throws OssiAdminException {
    }


    /**
     * Removes under construction
     */
    public void remove()
            throws OssiAdminException {
    }

}
