package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
* Interface implemented by the objects from LocationParametersImpl
* Implementation of this interface will communicate with the Media Server/Gateway
* via Object Oriented Administration by creating the managed objects and have them enforce the Administration.
* 
* @see com.jaltatia.si.aiw.interfaceObjects.ossi.LocationParametersImpl
*/
public interface LocationParametersInterface extends OssiUpdatableInterface {
/**
 * analogRingingCadence field value getter
 * @return int 
 * @exception OssiNullPointerException
 */
int getAnalogRingingCadence() throws OssiNullPointerException;
/**
 * analogRingingCadence field value setter
 * @param opt int
 */
void setAnalogRingingCadence(int opt);
/**
* Return the analogLineTransmission field value
 * @return int
 * @exception OssiNullPointerException
 */
int getAnalogLineTransmission() throws OssiNullPointerException;
/**
 * Set the analogLineTransmission field value
 * @param opt int
 */
void setAnalogLineTransmission(int opt);
/**
 * Return the compandingMode field value
 * @return java.lang.String
 * @exception OssiNullPointerException
 */
String getCompandingMode() throws OssiNullPointerException;
/**
 * Set the compandingMode field value
 * @param mode java.lang.String
 */
void setCompandingMode(String mode);
/**
 * Return the flashhookUpperBound field value
 * @return int
 * @exception OssiNullPointerException
 */
int getFlashhookUpperBound() throws OssiNullPointerException;
/**
 * Set the flashhookUpperBound field value
 * @param msec int
 */
void setFlashhookUpperBound(int msec);
/**
 * Return the flashhookLowerBound field value
 * @return int
 * @exception OssiNullPointerException
 */
int getFlashhookLowerBound() throws OssiNullPointerException;
/**
 * Set the flashhookLowerBound field value
 * @param msec int
 */
void setFlashhookLowerBound(int msec);
/**
 * Return the fwdDisconnectTimer field value
 * @return int
 * @exception OssiNullPointerException
 */
int getFwdDisconnectTimer() throws OssiNullPointerException;
/**
 * Set the fwdDisconnectTimer field value
 * @param msec int
 */
void setFwdDisconnectTimer(int msec);
/**
 * Return the mfInterdigitTimer field value
 * @return int
 * @exception OssiNullPointerException
 */
int getMFInterdigitTimer() throws OssiNullPointerException;
/**
 * Set the mfInterdigitTimer field value
 * @param sec int
 */
void setMFInterdigitTimer(int sec);
/**
 * Return the outgoingShuttleExchangeCycleTimer field value
 * @return int
 * @exception OssiNullPointerException
 */
int getOutgoingShuttleExchangeCycleTimer() throws OssiNullPointerException;
/**
 * Set the outgoingShuttleExchangeCycleTimer field value
 * @param sec int
 */
void setOutgoingShuttleExchangeCycleTimer(int sec);
/**
 * Return the digitalLossPlan field value
 * @return int
 * @exception OssiNullPointerException
 */
int getDigitalLossPlan() throws OssiNullPointerException;
/**
 * Set the digitalLossPlan field value
 * @param opt int
 */
void setDigitalLossPlan(int opt);
/**
 * Return the digitalTonePlan field value
 * @return int
 * @exception OssiNullPointerException
 */
int getDigitalTonePlan() throws OssiNullPointerException;
/**
 * Set the digitalTonePlan field value
 * @param opt int
 */
void setDigitalTonePlan(int opt);
}
