/*
 * Declares the fields of a DS1 interface record as get/set pairs on top of OssiUpdatableInterface.
 * Every getter is declared to throw OssiNullPointerException while no setter declares any
 * exception, so code that reads a field must handle that case. Most fields are strings; line
 * compensation and ECConfiguration are ints, and five on/off options are booleans.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public interface DS1Interface extends OssiUpdatableInterface
{
    public String getLocation()     throws OssiNullPointerException;
    public void   setLocation(String value);
    public String getName()         throws OssiNullPointerException;
    public void   setName(String value);
    public String getBitRate()      throws OssiNullPointerException;
    public void   setBitRate(String value);
    public String getLineCoding()   throws OssiNullPointerException;
    public void   setLineCoding(String value);
    /**
     * Line compensation is an int, unlike the string-valued line settings around it, so callers
     * pass a number rather than text.
     */
    public int    getLineCompensation()  throws OssiNullPointerException;
    public void   setLineCompensation(int opt);
    public String getFramingMode() throws OssiNullPointerException;
    public void   setFramingMode(String opt);
    public String getSignalingMode() throws OssiNullPointerException;
    public void   setSignalingMode(String opt);
    public String getProtocolVersion() throws OssiNullPointerException;
    public void   setProtocolVersion(String opt);
    public String getInterconnect() throws OssiNullPointerException;
    public void   setInterconnect(String opt);
    public String getInterfaceCompanding() throws OssiNullPointerException;
    public void   setInterfaceCompanding(String opt);
    public String getIdleCode() throws OssiNullPointerException;
    public void   setIdleCode(String opt);
    /**
     * The boolean fields are on/off options: DMIBOS, slip detection, echo cancellation, CPE
     * loopback jack power and CRC.
     */
    public boolean getDMIBOS() throws OssiNullPointerException;
    public void   setDMIBOS(boolean onOff);
    public String getDCPAnalogBearerCapability() throws OssiNullPointerException;
    public void   setDCPAnalogBearerCapability(String opt);
    public boolean getSlipDetection() throws OssiNullPointerException;
    public void   setSlipDetection(boolean onOff);
    public String getNearEndCSUType() throws OssiNullPointerException;
    public void   setNearEndCSUType(String opt);
    public boolean getEchoCancellation() throws OssiNullPointerException;
    public void   setEchoCancellation(boolean onOff);
    public boolean getSupplyCPELoopbackJackPower() throws OssiNullPointerException;
    public void   setSupplyCPELoopbackJackPower(boolean onOff);
    public boolean getCRC() throws OssiNullPointerException;
    public void   setCRC(boolean onOff);
    public String getCountryProtocol() throws OssiNullPointerException;
    public void   setCountryProtocol(String opt);
    public String getInterworkingMsg() throws OssiNullPointerException;
    public void   setInterworkingMsg(String opt);
    public String getECDirection() throws OssiNullPointerException;
    public void   setECDirection(String opt);
    /**
     * ECConfiguration is an int while ECDirection just above is a string.
     */
    public int    getECConfiguration() throws OssiNullPointerException;
    public void   setECConfiguration(int opt);
}
