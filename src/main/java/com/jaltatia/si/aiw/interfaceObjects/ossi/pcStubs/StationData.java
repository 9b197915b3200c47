/*
 * Holds one station's settings as a plain record: string, int and boolean fields, plus two
 * Hashtables that map button numbers to ButtonData for regular and softkey buttons. Getters and
 * setters read and write the fields directly. Room and location share one field, only coverage
 * path 1 is kept, and the IP softphone and multimedia-mode accessors hold nothing. The class is
 * package-private, so only code in the same package can create it.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ButtonData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;

import java.util.Hashtable;

class StationData {

	/**
	 * Keyed by Integer button number with ButtonData values, and the numbers need not be
	 * contiguous; StationImpl reads its size and copies it whole through this public field.
	 */
	public Hashtable buttonTable = new Hashtable();
	public Hashtable softbuttonTable = new Hashtable();
	
	private String  extension = null;
	private String  type = null;
	private String  name = null;
	private String  location = null;
	private String  port = null;
	private String  coveragePath = null;
	private int     cor = 0;
	private int     cos = 0;
	private String  messageLampExt = null;
	private String  language = null;
	private boolean ipAudioHairpinning = false;
	/**
	 * Holds the ButtonData found by the most recent getButtonAssignments lookup, or null if that
	 * number had no entry.
	 */
	private ButtonData buttonData = null;


	public String getExtension() {
		return extension;
	}


	public void setExtension(String extension) {
		this.extension = extension;
	}


	public String getType() {
		return type;
	}

	
	public void setType(String type) {
		this.type = type;
	}


	public String getName() {
		return name;
	}

	
	public void setName(String name) {
		this.name = name;
	}


	public String getLocation() {
		return location;
	}


	public void setLocation(String location) {
		this.location = location;
	}


	public String getPort()
	throws OssiNullPointerException {
		return port;
	}


	public void setPort(String value) {
		port = value;
	}


	/**
	 * The number is ignored and the single stored path is returned, so getCoveragePath(2) gives
	 * the same value as getCoveragePath(1).
	 */
	public String getCoveragePath(int number)
	throws OssiNullPointerException {
		return coveragePath;
	}


	/**
	 * Only path 1 is stored. Any other number is ignored and leaves path 1 as it is.
	 */
	public void setCoveragePath(int number, String value) {
		if (number == 1) {
			coveragePath = value;
		}
	}


	public int getCOR()
	throws OssiNullPointerException {
		return cor;
	}


	public void setCOR(int cor) {
		this.cor = cor;
	}


	public int getCOS()
	throws OssiNullPointerException {
		return cos;
	}

	
	public void setCOS(int cos) {
		this.cos = cos;
	}


	public String getMessageLampExt()
	throws OssiNullPointerException {
		return messageLampExt;
	}


	public void setMessageLampExt(String ext) {
		messageLampExt = ext;
	}


	public String getDisplayLanguage()
	throws OssiNullPointerException {
		return language;
	}


	public void setDisplayLanguage(String lang) {
		language = lang;
	}


	public boolean getIPAudioHairpinning()
	throws OssiNullPointerException {
		return ipAudioHairpinning;
	}


	public void setIPAudioHairpinning(boolean onOff) {
		ipAudioHairpinning = onOff;
	}


	/**
	 * Room and location share the location field, so setRoom("2B") also makes getLocation() return
	 * "2B", and setLocation changes the room.
	 */
	public String getRoom()
	throws OssiNullPointerException {
		return location;
	}


	public void setRoom(String room) {
		location = room;
	}


	public ButtonData getButtonAssignments(int number)
	throws OssiNullPointerException {
		// Hashtable.get returns null for a number with no assignment, and that null is also stored
		// in buttonData.
		buttonData = (ButtonData)buttonTable.get(new Integer(number));
		return buttonData;
	}
	
	
	public void setButtonAssignments(int number, ButtonData data) {
		// A later put with the same number replaces the earlier ButtonData; Hashtable throws
		// NullPointerException if data is null.
		buttonTable.put(new Integer(number), data);
	}


	public ButtonData getSoftkeyButtonAssignments(int number)
	throws OssiNullPointerException {
		return (ButtonData)softbuttonTable.get(new Integer(number));
	}


	public void setSoftkeyButtonAssignments(int number, ButtonData data) {
		softbuttonTable.put(new Integer(number), data);
	}


	/**
	 * These accessors keep nothing: the setters drop their argument and the getters return true
	 * and an empty string.
	 */
	public boolean getIpSoftPhone() throws OssiNullPointerException { return true; }
	public void setIpSoftPhone( boolean opt ) {}
	public String getMultimediaMode() throws OssiNullPointerException { return ""; }
	public void setMultimediaMode( String mode ) {}

}
