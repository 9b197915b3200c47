/*
 * Keeps one signaling group's settings in memory as plain fields with preset defaults, and each
 * setter overwrites the field its matching getter returns. add, change, display and remove have
 * empty bodies, so values live only in this object and are never checked or sent anywhere. The
 * near-end, far-end, connection-sharing, direct-audio and hairpinning accessors ignore their
 * arguments and return fixed values. Both call-count limits are held as strings and the
 * supplementary-service protocol as a single char.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.SignalingGroupInterface;

public class SignalingGroupImpl extends OssiAdminBase implements SignalingGroupInterface {

	/**
	 * Starts at 0; setGroupNumber stores any int, including 0 or a negative value, with no range
	 * check.
	 */
	private int groupNumber = 0;

	private String groupType = "isdn-pri";

	private boolean remoteOffice = false;

	private String maxNCATSC = "0";

	private String maxCATSC = "0";

	private String trunkGroupForNCATSC = "";
	
	private boolean associatedSignaling = true;

	/**
	 * Kept as a string with default "24" and returned unchanged by getPrimaryDChannel; nothing
	 * here checks its form.
	 */
	private String primaryDChannel = "24";

	/**
	 * Any char passed to setSuppServiceProtocol is stored as it is; the default is 'a'.
	 */
	private char suppServiceProtocol = 'a';

	/**
	 * Empty by default; it is read and written through getTrunkGrpChannelSelection and
	 * setTrunkGrpChannelSelection, whose names differ from the field's.
	 */
	private String trunkGroupChannelSelection = "";
	
	/**
	 * interworkingMessage and dtmfOverIP have string defaults and, unlike the near- and far-end
	 * values below, are really stored by their setters.
	 */
	private String interworkingMessage = "PROGress";
	
	private String dtmfOverIP = "out-of-band";
	

	// OSSIAdminInterface
	public void add() throws OssiAdminException {
	}
	/**
	 * Like add and display, change leaves the fields exactly as the setters left them.
	 */
	public void change() throws OssiAdminException {
	}
	public void display() throws OssiAdminException {
	}

	
	// SignalingGroupInterface getters
	public boolean getAssociatedSignaling () throws OssiNullPointerException {
		return (associatedSignaling);
	}

	public int getGroupNumber () throws OssiNullPointerException {
		return (groupNumber);
	}

	public String getGroupType () throws OssiNullPointerException {
		return (groupType);
	}

	public boolean getRemoteOffice () throws OssiNullPointerException {
		return (remoteOffice);
	}

	public String getMaxNCATSC () throws OssiNullPointerException {
		return (maxNCATSC);
	}

	public String getMaxCATSC () throws OssiNullPointerException {
		return (maxCATSC);
	}

	public String getTrunkGroupForNCATSC () throws OssiNullPointerException {
		return (trunkGroupForNCATSC);
	}

	public String getPrimaryDChannel () throws OssiNullPointerException {
		return (primaryDChannel);
	}

	public char getSuppServiceProtocol () throws OssiNullPointerException {
		return (suppServiceProtocol);
	}

	public String getTrunkGrpChannelSelection () throws OssiNullPointerException {
		return (trunkGroupChannelSelection);
	}

	// OSSIAdminInterface
	public void remove() throws OssiAdminException {
	}

	// SignalingGroupInterface setters
	public void setAssociatedSignaling (boolean onOff) {
		associatedSignaling = onOff;
	}

	public void setGroupNumber (int number) {
		groupNumber = number;
	}

	public void setGroupType (String type) {
		groupType = type;
	}

	public void setRemoteOffice (boolean onOff) {
		remoteOffice = onOff;
	}

	public void setMaxNCATSC (String count) {
		maxNCATSC = count;
	}

	public void setMaxCATSC (String count) {
		maxCATSC = count;
	}

	/**
	 * The argument is a trunk group number given as a string; it is stored as given and is empty
	 * until set.
	 */
	public void setTrunkGroupForNCATSC (String groupNumber) {
		trunkGroupForNCATSC = groupNumber;
	}

	public void setPrimaryDChannel (String location) {
		primaryDChannel = location;
	}

	public void setSuppServiceProtocol (char proc) {
		suppServiceProtocol = proc;
	}

	public void setTrunkGrpChannelSelection (String grp) {
		trunkGroupChannelSelection = grp;
	}

	/**
	 * These accessors keep nothing: each setter discards its argument and each getter returns a
	 * fixed empty string, 0 or true, whatever was set before.
	 */
	public String getNearEndNodeName() throws OssiNullPointerException { return ""; }
	public void setNearEndNodeName( String name ){}
	public int getNearEndListenPort() throws OssiNullPointerException { return 0; }
	public void setNearEndListenPort( int port ) { }
	public String getFarEndNodeName() throws OssiNullPointerException { return ""; }
	public void setFarEndNodeName( String name ){}
	/**
	 * The far-end listen port is a String here, while the near-end listen port is an int.
	 */
	public String getFarEndListenPort() throws OssiNullPointerException { return ""; }
	public void setFarEndListenPort( String port ){}
	public String getFarEndNetworkRegion() throws OssiNullPointerException { return ""; }
	public void setFarEndNetworkRegion( String reg ){}
	/**
	 * The three boolean getters report true even after the matching setter was called with false.
	 */
	public boolean getCallsShareIPSigConn() throws OssiNullPointerException { return true; }
	public void setCallsShareIPSigConn( boolean val ){}
	public boolean getDirectIP2IPAudioConn() throws OssiNullPointerException { return true; }
	public void setDirectIP2IPAudioConn( boolean val ){}
	public boolean getIPAudioHairpinning() throws OssiNullPointerException { return true; }
	public void setIPAudioHairpinning( boolean val ){}
    /**
     * Unlike the fixed-value accessors above, these two read and write real fields, so a value set
     * is returned by the next get.
     */
    public String getInterworkingMessage() throws OssiNullPointerException { return interworkingMessage; }
    public void setInterworkingMessage (String interworkingMessage) { this.interworkingMessage = interworkingMessage; }
    public String getDTMFOverIP() throws OssiNullPointerException { return dtmfOverIP; }
    public void setDTMFOverIP (String dtmfOverIP) { this.dtmfOverIP = dtmfOverIP; }
}
