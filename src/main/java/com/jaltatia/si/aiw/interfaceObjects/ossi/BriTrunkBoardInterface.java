package com.jaltatia.si.aiw.interfaceObjects.ossi;

/**
 * An AIW object that allows administration of Basic Rate Interface (BRI) trunks.
 */
public interface BriTrunkBoardInterface extends OssiUpdatableInterface {

    /**
     * Returns the value of the trunk "Location" option.
     * @throws OssiNullPointerException
     */
    public String getLocation() throws OssiNullPointerException;

    /**
     * Sets the value of the trunk "Location" option.
     */
    public void setLocation(String location);

    /**
     * Returns the value of the trunk "Name" option.
     * @throws OssiNullPointerException
     */
    public String getName() throws OssiNullPointerException;

    /**
     * Sets the value of the trunk "Name" option.
     */
    public void setName(String name);

    /**
     * Returns the value of the the trunk "Interface Companding" option.
     * @throws OssiNullPointerException
     */
    public String getInterfaceCompanding() throws OssiNullPointerException;

    /**
     * Sets the value of the the trunk "Interface Companding" option.
     */
    public void setInterfaceCompanding(String companding);

    /**
     * Returns the value of the DCP "Analog Bearer Capability?" option.
     * @throws OssiNullPointerException
     */
    public String getDCPAnalogBearerCapability() throws OssiNullPointerException;

    /**
     * Sets the value of the DCP "Analog Bearer Capability?" option.
     */
    public void setDCPAnalogBearerCapability(String capability);

    /**
     * Returns the value of the T3 Timer Length,
     */
    public int getT3TimerLength() throws OssiNullPointerException;

    /**
     * Sets the value of the T3 Timer Length,
     */
    public void setT3TimerLength(int length);

    /**
     * Returns the BRI interface.
     * @throws OssiNullPointerException
     */
    public String getInterface(int index) throws OssiNullPointerException;

    /**
     * Sets the BRI interface.
     */
    public void setInterface(int index, String value);

    /**
     * Returns the BRI side.
     * @throws OssiNullPointerException
     */
    public String getSide(int index) throws OssiNullPointerException;

    /**
     * Sets the BRI side.
     */
    public void setSide(int index, String side);

    /**
     * Returns the value of the BRI "Country Peer Protocol Emulation".
     * @throws OssiNullPointerException
     */
    public String getCntryPeerProtocol(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Country Peer Protocol Emulation".
     */
    public void setCntryPeerProtocol(int index, String protocol);

    /**
     * Returns the value of the BRI "TEI".
     * @throws OssiNullPointerException
     */
    public String getTEI(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "TEI".
     */
    public void setTEI(int index, String TEI);

    /**
     * Returns the value of the BRI "Time Fill".
     * @throws OssiNullPointerException
     */
    public String getTimeFill(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Time Fill".
     */
    public void setTimeFill(int index, String timeFill);

    /**
     * Returns the value of the BRI "Invert Bits?".
     * @throws OssiNullPointerException
     */
    public boolean getInvertBits(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Invert Bits?".
     */
    public void setInvertBits(int index, boolean invertBits);

    /**
     * Returns the value of the BRI "Synchronization Source?".
     * @throws OssiNullPointerException
     */
    public boolean getSynchSource(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Synchronization Source?".
     */
    public void setSynchSource(int index, boolean synchSource);

    /**
     * Returns the value of the BRI "Layer 1 Stable?".
     * @throws OssiNullPointerException
     */
    public boolean getLayer1Stable(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Layer 1 Stable?".
     */
    public void setLayer1Stable(int index, boolean layer1Stable);

    /**
     * Returns the value of the BRI "Detect Slips?".
     * @throws OssiNullPointerException
     */
    public boolean getDetectSlips(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Detect Slips?".
     */
    public void setDetectSlips(int index, boolean detectSlips);

    /**
     * Returns the value of the BRI "Interworking Message".
     * @throws OssiNullPointerException
     */
    public String getInterworkMessage(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Interworking Message".
     */
    public void setInterworkMessage(int index, String interworkMessage);

    /**
     * Returns the value of the BRI "XID Testing?".
     * @throws OssiNullPointerException
     */
    public boolean getXIDTest(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "XID Testing?".
     */
    public void setXIDTest(int index, boolean XIDTest);

    /**
     * Returns the value of the BRI "Endpoint Initialization?".
     * @throws OssiNullPointerException
     */
    public boolean getEndptInit(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Endpoint Initialization?".
     */
    public void setEndptInit(int index, boolean endptInit);

    /**
     * Returns the value of the BRI "SPID".
     * @throws OssiNullPointerException
     */
    public String getSPID(int index, int channel) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "SPID".
     */
    public void setSPID(int index, int channel, String SPID);

    /**
     * Returns the value of the BRI "Endpoint Identifier".
     * @throws OssiNullPointerException
     */
    public String getEndptID(int index, int channel) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Endpoint Identifier".
     */
    public void setEndptID(int index, int channel, String endptID);

    /**
     * Returns the value of the BRI "Maximum NCA TSC".
     * @throws OssiNullPointerException
     */
    public int getMaxNcaTsc(int index) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Maximum NCA TSC".
     */
    public void setMaxNcaTsc(int index, int maxNcaTsc);

    /**
     * Returns the value of the BRI "Directory Number".
     * @throws OssiNullPointerException
     */
    public String getDirectoryNumber(int index, int channel) throws OssiNullPointerException;

    /**
     * Sets the value of the BRI "Directory Number".
     */
    public void setDirectoryNumber(int index, int channel, String directoryNumber);

}
