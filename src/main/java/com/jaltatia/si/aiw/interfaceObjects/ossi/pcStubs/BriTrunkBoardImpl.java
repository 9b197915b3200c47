/*
 * Implements BriTrunkBoardInterface with no fields, so no call depends on any earlier call.
 * Board-wide getters and per-port getters return hard-coded values. Display, add, change and
 * remove do nothing, so calling them in any order has no effect on what the getters report.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.BriTrunkBoardInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

/**
 * Setters discard their values, so each getter always returns the same fixed value. Port, index and
 * nca indexes are ignored, so any int is accepted, including negatives and values past the board
 * size.
 */
public class BriTrunkBoardImpl extends OssiAdminBase implements BriTrunkBoardInterface {

    /**
     * No getter in this class actually throws OssiNullPointerException, although each declares it;
     * callers coded against the interface still see it declared.
     */
    public String getLocation() throws OssiNullPointerException {
        return "";
    }

    public void setLocation(String location) {}

    public String getName() throws OssiNullPointerException {
        return "";
    }

    public void setName(String name) {}

    public String getInterfaceCompanding() throws OssiNullPointerException {
        return "";
    }

    public void setInterfaceCompanding(String value) {}

    public String getDCPAnalogBearerCapability() throws OssiNullPointerException {
        return "";
    }

    public void setDCPAnalogBearerCapability(String value) {}

    /**
     * The only int getter returning a non-zero value; getMaxNcaTsc returns 0.
     */
    public int getT3TimerLength() throws OssiNullPointerException {
        return 15;
    }

    public void setT3TimerLength(int sec) {}

    public String getInterface(int port) throws OssiNullPointerException {
        return "";
    }

    public void setInterface(int port, String value) {}

    public String getSide(int port) throws OssiNullPointerException {
        return "";
    }

    public void setSide(int port, String value) {}

    public String getCntryPeerProtocol(int port) throws OssiNullPointerException {
        return "";
    }

    public void setCntryPeerProtocol(int port, String value) {}

    public String getTEI(int port) throws OssiNullPointerException {
        return "";
    }

    public void setTEI(int port, String value) {}

    public String getTimeFill(int port) throws OssiNullPointerException {
        return "";
    }

    public void setTimeFill(int port, String value) {}

    public boolean getInvertBits(int port) throws OssiNullPointerException {
        return false;
    }

    public void setInvertBits(int port, boolean enable) {}

    public boolean getSynchSource(int port) throws OssiNullPointerException {
        return false;
    }

    public void setSynchSource(int port, boolean enable) {}

    /**
     * Layer1Stable is the only per-port boolean getter that reports true; InvertBits, SynchSource,
     * DetectSlips, XIDTest and EndptInit all report false.
     */
    public boolean getLayer1Stable(int port) throws OssiNullPointerException {
        return true;
    }

    public void setLayer1Stable(int port, boolean enable) {}

    public boolean getDetectSlips(int port) throws OssiNullPointerException {
        return false;
    }

    public void setDetectSlips(int port, boolean enable) {}

    /**
     * The only String getter in the class with a non-empty result; every other String getter
     * returns the empty string, for any port.
     */
    public String getInterworkMessage(int port) throws OssiNullPointerException {
        return "PROGress";
    }

    public void setInterworkMessage(int port, String value) {}

    public boolean getXIDTest(int port) throws OssiNullPointerException {
        return false;
    }

    public void setXIDTest(int port, boolean enable) {}

    public boolean getEndptInit(int port) throws OssiNullPointerException {
        return false;
    }

    public void setEndptInit(int port, boolean enable) {}

    /**
     * Both port and index are ignored, so getSPID(1, 0) and getSPID(99, -5) give the same empty
     * string.
     */
    public String getSPID(int port, int index) throws OssiNullPointerException {
        return "";
    }

    public void setSPID(int port, int index, String value) {}

    public String getEndptID(int port, int index) throws OssiNullPointerException {
        return "";
    }

    public void setEndptID(int port, int index, String value) {}

    public int getMaxNcaTsc(int port) throws OssiNullPointerException {
        return 0;
    }

    public void setMaxNcaTsc(int port, int value) {}

    public String getDirectoryNumber(int port, int nca) throws OssiNullPointerException {
        return "";
    }

    public void setDirectoryNumber(int port, int nca, String value) {}

    /**
     * Returns without effect or exception, so a caller that sets values and then calls change()
     * sees no failure and no change in what the getters return.
     */
    public void display() throws OssiAdminException {}
    public void add() throws OssiAdminException {}
    public void change() throws OssiAdminException {}
    public void remove() throws OssiAdminException {}
}
