package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeLocationParam;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayLocationParam;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.LocationParam;

/**
 * Implementation of LocationParametersInterface
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.LocationParametersInterface
 * @see com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase
 */
public class LocationParametersImpl extends OssiAdminBase implements LocationParametersInterface {
	
    /**
     * Combined with the field name to build the text passed to getFidValue.
     */
    private static final String LOC_PARAM = "LocationParameters: ";
	private static final String ANALOG_RINGING_CADENCE = "AnalogRingingCadence";
	private static final String ANALOG_LINE_TRANSMISSION = "AnalogLineTransmission";
	private static final String COMPANDING_MODE = "CompandingMode";
	private static final String DIGITAL_LOSS_PLAN = "DigitalLossPlan";
	private static final String DIGITAL_TONE_PLAN = "DigitalTonePlan";
	private static final String FLASHHOOK_UPPER_BOUND = "Flashhook Interval Upper Bound";
	private static final String FLASHHOOK_LOWER_BOUND = "Flashhook Interval Lower Bound";
	private static final String FWD_DISCONNECT_TIMER = "Forward Disconnect Timer";
	private static final String MF_INTERDIGIT_TIMER = "MF Interdigit Timer";
	private static final String OUTGOING_SHUTTLE_EXCH_CYC_TIMER = "Outgoing Shuttle Exchange Cycle Timer";
/**
 * analogRingingCadence field value getter
 * @return int 
 * @exception OssiNullPointerException
 */
public int getAnalogRingingCadence() throws OssiNullPointerException {
    // A stored value that is not numeric throws NumberFormatException here, which is unchecked and
    // not declared.
    return Integer.parseInt(getFidValue("07d7ff00", LOC_PARAM + ANALOG_RINGING_CADENCE));
}
/**
 * analogRingingCadence field value setter
 * @param opt int
 */
public void setAnalogRingingCadence(int opt) {
	// The public setters mark the field as modified so that change() sends it. display() uses the
	// private overload with false.
	setAnalogRingingCadence(opt, true);
}
/**
 * analogRingingCadence field value setter
 * @param opt int
 */
private void setAnalogRingingCadence(int opt, boolean modified) {
    // The int is stored as its decimal string, so 250 is stored as "250".
    setFidValue("07d7ff00", String.valueOf(opt), modified);
}
/**
 * Return the analogLineTransmission field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getAnalogLineTransmission() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("8806ff00", LOC_PARAM + ANALOG_LINE_TRANSMISSION));
}
/**
 * Set the analogLineTransmission field value
 * @param opt int
 */
public void setAnalogLineTransmission(int opt) {
	setAnalogLineTransmission(opt, true);
}
/**
 * Set the analogLineTransmission field value
 * @param opt int
 */
private void setAnalogLineTransmission(int opt, boolean modified) {
    setFidValue("8806ff00", String.valueOf(opt), modified);
}
/**
 * Return the compandingMode field value
 * @return java.lang.String
 * @exception OssiNullPointerException
 */
public String getCompandingMode() throws OssiNullPointerException {
    return getFidValue("07d2ff00", LOC_PARAM + COMPANDING_MODE);
}

/**
 * Set the compandingMode field value
 * @param mode String
 */
public void setCompandingMode(String mode) {
	setCompandingMode(mode, true);
}

/**
 * Set the compandingMode field value
 * @param mode String
 */
private void setCompandingMode(String mode, boolean modified) {
    setFidValue("07d2ff00", mode, modified);
}

/**
 * Return the flashhookUpperBound field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getFlashhookUpperBound() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("0842ff00", LOC_PARAM + FLASHHOOK_UPPER_BOUND));
}

/**
 * Set the flashhookUpperBound field value
 * @param msec int
 */
public void setFlashhookUpperBound(int msec) {
	setFlashhookUpperBound(msec, true);
}

/**
 * Set the flashhookUpperBound field value
 * @param msec int
 */
private void setFlashhookUpperBound(int msec, boolean modified) {
    setFidValue("0842ff00", String.valueOf(msec), modified);
}

/**
 * Return the flashhookLowerBound field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getFlashhookLowerBound() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("0843ff00", LOC_PARAM + FLASHHOOK_LOWER_BOUND));
}

/**
 * Set the flashhookLowerBound field value
 * @param msec int
 */
public void setFlashhookLowerBound(int msec) {
	setFlashhookLowerBound(msec, true);
}

/**
 * Set the flashhookLowerBound field value
 * @param msec int
 */
private void setFlashhookLowerBound(int msec, boolean modified) {
    setFidValue("0843ff00", String.valueOf(msec), modified);
}

/**
 * Return the fwdDisconnectTimer field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getFwdDisconnectTimer() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("ca3aff00", LOC_PARAM + FWD_DISCONNECT_TIMER));
}

/**
 * Set the fwdDisconnectTimer field value
 * @param msec int
 */
public void setFwdDisconnectTimer(int msec) {
	setFwdDisconnectTimer(msec, true);
}

/**
 * Set the fwdDisconnectTimer field value
 * @param msec int
 */
private void setFwdDisconnectTimer(int msec, boolean modified) {
    setFidValue("ca3aff00", String.valueOf(msec), modified);
}

/**
 * Return the mfInterdigitTimer field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getMFInterdigitTimer() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("880fff00", LOC_PARAM + MF_INTERDIGIT_TIMER));
}

/**
 * Set the mfInterdigitTimer field value
 * @param sec int
 */
public void setMFInterdigitTimer(int sec) {
	setMFInterdigitTimer(sec, true);
}

/**
 * Set the mfInterdigitTimer field value
 * @param sec int
 */
private void setMFInterdigitTimer(int sec, boolean modified) {
    setFidValue("880fff00", String.valueOf(sec), modified);
}

/**
 * Return the outgoingShuttleExchangeCycleTimer field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getOutgoingShuttleExchangeCycleTimer() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("e013ff00", LOC_PARAM + OUTGOING_SHUTTLE_EXCH_CYC_TIMER));
}

/**
 * Set the outgoingShuttleExchangeCycleTimer field value
 * @param sec int
 */
public void setOutgoingShuttleExchangeCycleTimer(int sec) {
	setOutgoingShuttleExchangeCycleTimer(sec, true);
}

/**
 * Set the outgoingShuttleExchangeCycleTimer field value
 * @param sec int
 */
private void setOutgoingShuttleExchangeCycleTimer(int sec, boolean modified) {
    setFidValue("e013ff00", String.valueOf(sec), modified);
}

/**
 * Return the digitalLossPlan field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getDigitalLossPlan() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("07d6ff00", LOC_PARAM + DIGITAL_LOSS_PLAN));
}

/**
 * Set the digitalLossPlan field value
 * @param opt int
 */
public void setDigitalLossPlan(int opt) {
	setDigitalLossPlan(opt, true);
}

/**
 * Set the digitalLossPlan field value
 * @param opt int
 */
private void setDigitalLossPlan(int opt, boolean modified) {
    setFidValue("07d6ff00", String.valueOf(opt), modified);
}

/**
 * Return the digitalTonePlan field value
 * @return int
 * @exception OssiNullPointerException
 */
public int getDigitalTonePlan() throws OssiNullPointerException {
    return Integer.parseInt(getFidValue("6601ff00", LOC_PARAM + DIGITAL_TONE_PLAN));
}

/**
 * Set the digitalTonePlan field value
 * @param opt int
 */
public void setDigitalTonePlan(int opt) {
	setDigitalTonePlan(opt, true);
}

/**
 * Set the digitalTonePlan field value
 * @param opt int
 */
private void setDigitalTonePlan(int opt, boolean modified) {
    setFidValue("6601ff00", String.valueOf(opt), modified);
}
/**
 * Load all the Location Parameters fields
 * @exception OssiAdminException
 */
public void display() throws OssiAdminException {
    // Clears earlier loaded values and any modified values that were not yet sent. A failed load
    // leaves the fields that were read before the failure.
    fid_value.clear();

    try {
        CDisplayLocationParam disp = new CDisplayLocationParam (ossiConn);
        // Only the first returned row is used. An empty result throws NoSuchElementException,
        // which is rethrown as OssiAdminException.
        LocationParam temp = (LocationParam)disp.retrieve().firstElement();
        // Loaded as not modified, so change() sends only what the caller sets afterwards. Each
        // numeric field must parse, or the load stops at that field.
        setAnalogRingingCadence(Integer.parseInt(temp.getData("07d7ff00")), false);
        setAnalogLineTransmission(Integer.parseInt(temp.getData("8806ff00")), false);
        setCompandingMode(temp.getData("07d2ff00"), false);
        setFlashhookUpperBound(Integer.parseInt(temp.getData("0842ff00")), false);
        setFlashhookLowerBound(Integer.parseInt(temp.getData("0843ff00")), false);
        setFwdDisconnectTimer(Integer.parseInt(temp.getData("ca3aff00")), false);
        setMFInterdigitTimer(Integer.parseInt(temp.getData("880fff00")), false);
        setOutgoingShuttleExchangeCycleTimer(Integer.parseInt(temp.getData("e013ff00")), false);
        setDigitalLossPlan(Integer.parseInt(temp.getData("07d6ff00")), false);
        setDigitalTonePlan(Integer.parseInt(temp.getData("6601ff00")), false);
    }
    catch (Exception e) {
        String errMsg = e.getMessage();
        getLogger().error(this, errMsg);
        throw new OssiAdminException(parseOssiError(errMsg));
    }
}
/**
 * Not yet available
 */
public void add() throws OssiAdminException {
}
/**
 * Update the Location Parameters 
 * @exception OssiAdminException
 */
public void change() throws OssiAdminException {
    // Holds only the fields set through the public setters since the last display() or successful
    // change().
    java.util.Vector updated = getModifiedData();
    int size;
    
    // When nothing is modified, no command is sent at all.
    if ((size = updated.size()) != 0) {
        String fids[] = new String[size];
        String data[] = new String[size];
        
        for(int i = 0; i < size; i++) {
            FidValue temp = (FidValue)updated.elementAt(i);
            // fids and data stay index-aligned: data[i] is the value for fids[i].
            fids[i]=temp.getFID();
            data[i]=temp.getValue();
        }
        
        try {
            CChangeLocationParam change = new CChangeLocationParam(ossiConn, fids, data);
            change.retrieve();
            // Modified flags are cleared only after the command succeeds, so a failed change keeps
            // them and can be retried.
            clearModifiedStatus();
        }
        catch(Exception e) {
            String errMsg = e.getMessage();
            getLogger().error(this, errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }
    }
}
/**
 * Not yet available
 */
public void remove() throws OssiAdminException {
}
}
