/*
 * Keeps an in-memory table of stations keyed by extension, plus one working StationData record
 * that every field getter and setter acts on. setExtension sets both the working record's
 * extension and currentExt, the key that display, add, change and remove use. add stores a copy of
 * the working record under that key, change removes the entry and adds it again, and remove
 * deletes it. display loads the stored record into the working slot and prints its fields and
 * buttons to standard output. Many station options are not stored at all: their setters do nothing
 * and their getters return fixed values.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ButtonData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.TypeValue;

import java.util.Hashtable;

public class StationImpl extends OssiAdminBase implements StationInterface {

	// Field names
	private static final String STATION = "Station ";
	private static final String EXTENSION= "EXTENSION";
	private static final String TYPE = "TYPE";
	private static final String PORT = "PORT";
	private static final String NAME = "NAME";
	private static final String COVERAGE_PATH = "COVERAGE_PATH ";
	private static final String COR = "COR";
	private static final String COS = "COS";
	private static final String MSG_LAMP_EXT = "MSG_LAMP_EXT";
	private static final String DISPLAY_LANGUAGE = "DISPLAY_LANGUAGE";
	private static final String IP_AUDIO_HAIRPIN = "IP_AUDIO_HAIRPIN";
	private static final String ROOM = "ROOM";
	private static final String JACK = "JACK";
	private static final String CABLE = "CABLE";
	private static final String BUILDING = "BUILDING";
	private static final String FLOOR = "FLOOR";
	private static final String BUTTON = "BUTTON ";
	private static final String SOFTKEY_BUTTON = "SOFTKEY_BUTTON";
	private static final String AUTODIAL = "autodial";


	/**
	 * Maps an extension string to the StationData copy made by add; a later add or change for the
	 * same extension replaces the earlier copy.
	 */
	private Hashtable stationTable = new Hashtable();

	/**
	 * After a display that finds the extension, this is the very object held in stationTable, so
	 * setters then write straight into the stored entry even before change is called.
	 */
	private StationData station = new StationData();
	
	/**
	 * Null until setExtension is called; Hashtable throws NullPointerException for a null key, so
	 * display, add, change and remove need setExtension first.
	 */
	private String currentExt = null;
	
	// StationInterface getters
	public String getExtension () throws OssiNullPointerException {
		return station.getExtension();
	}

	/**
	 * Only moves the key and renames the working record; it does not load the station saved under
	 * ext, which takes a call to display.
	 */
	public void setExtension(String ext) {
		currentExt = ext;
		station.setExtension(ext);
	}


	public String getType () throws OssiNullPointerException {
		return station.getType();
	}

	public void setType(String type) {
		station.setType(type);
	}

	
	public String getPort () throws OssiNullPointerException {
		return station.getPort();
	}

	public void setPort(String value) {
		station.setPort(value);
	}


	public String getName () throws OssiNullPointerException {
		return station.getName();
	}

	public void setName(String name) {
		station.setName(name);
	}


	/**
	 * The security code is not kept: the setter below discards its argument and this getter
	 * returns null.
	 */
	public String getSecurityCode () throws OssiNullPointerException {
		return null;
	}

	public void setSecurityCode(String code) {
	}


	public String getCoveragePath (int number) throws OssiNullPointerException {
		return station.getCoveragePath(number);
	}

	public void setCoveragePath(int number, String value) {
		station.setCoveragePath(number, value);
	}


	public int getCOR () throws OssiNullPointerException {
		return station.getCOR();
	}

	public void setCOR(int cor) {
		station.setCOR(cor);
	}


	public int getCOS () throws OssiNullPointerException {
		return station.getCOS();
	}

	public void setCOS(int cos) {
		station.setCOS(cos);
	}


	public boolean getTest () throws OssiNullPointerException {
		return false;
	}

	public void setTest(boolean onOff) {
	}


	public String getMessageLampExt () throws OssiNullPointerException {
		return station.getMessageLampExt();
	}

	public void setMessageLampExt(String ext) {
		station.setMessageLampExt(ext);
	}


	public String getDisplayLanguage () throws OssiNullPointerException {
		return station.getDisplayLanguage();
	}

	public void setDisplayLanguage(String lang) {
		station.setDisplayLanguage(lang);
	}


	/**
	 * Reported as true whatever is passed to setIpSoftPhone, which keeps nothing.
	 */
	public boolean getIpSoftPhone () throws OssiNullPointerException {
		return true;
	}

	public void setIpSoftPhone(boolean opt) {
	}



	/**
	 * From here to getMWIServedUserType, each setter ignores its argument and each getter returns
	 * one constant, e.g. getLWCReception gives "audix".
	 */
	public String getLWCReception () throws OssiNullPointerException {
		return "audix";
	}

	public void setLWCReception(String value) {
	}


	public boolean getSwitchhookFlash () throws OssiNullPointerException {
		return false;
	}

	public void setSwitchhookFlash(boolean onOff) {
	}


	
	public String getMultimediaMode () throws OssiNullPointerException {return "enhanced";}
	public void setMultimediaMode( String mode ){}
	public String getAudixName () throws OssiNullPointerException {return "audix";}
	public void setAudixName( String name ) {}
	public boolean getCoverageMsgRetrieval() throws OssiNullPointerException {return false;}
	public void setCoverageMsgRetrieval( boolean onOff ) {}
	public boolean getCallWaitingIndication() throws OssiNullPointerException {return false;}
	public void setCallWaitingIndication( boolean onOff ) {}
	public boolean getAttCallWaitingIndication() throws OssiNullPointerException {return false;}
	public void setAttCallWaitingIndication( boolean onOff ) {}
	public boolean getDistinctiveAudibleAlert() throws OssiNullPointerException {return false;}
	public void setDistinctiveAudibleAlert( boolean onOff ) {}
	public boolean getAdjunctSupervision() throws OssiNullPointerException {return false;}
	public void setAdjunctSupervision( boolean onOff ) {}
	public String getMWIServedUserType () throws OssiNullPointerException {return "qsig-mwi";}
	public void setMWIServedUserType( String name ) {}
	
	
	public boolean getIPAudioHairpinning () throws OssiNullPointerException {
		return station.getIPAudioHairpinning();
	}

	public void setIPAudioHairpinning(boolean onOff) {
		station.setIPAudioHairpinning(onOff);
	}


	public String getRoom () throws OssiNullPointerException {
		return station.getRoom();
	}

	public void setRoom(String room) {
		station.setRoom(room);
	}


	/**
	 * Floor, building, jack and cable are not stored: each getter returns an empty string and each
	 * setter discards its value.
	 */
	public String getFloor () throws OssiNullPointerException {
		return "";
	}

	public void setFloor(String floor) {
	}


	public String getBuilding () throws OssiNullPointerException {
		return "";
	}

	public void setBuilding(String building) {
	}


	public String getJack () throws OssiNullPointerException {
		return "";
	}

	public void setJack(String jack) {
	}


	public String getCable () throws OssiNullPointerException {
		return "";
	}

	public void setCable(String cable) {
	}


	/**
	 * Builds a new TypeValue with the same fixed pair for any number; setAbbreviatedDialingList
	 * keeps nothing.
	 */
	public TypeValue getAbbreviatedDialingList (int number) throws OssiNullPointerException {
		return (new TypeValue("1", "303-111-1111"));
	}

	public void setAbbreviatedDialingList(int number, TypeValue data) {
	}


	public ButtonData getButtonAssignments(int number)
	throws OssiNullPointerException {
		return station.getButtonAssignments(number);
	}

	public void setButtonAssignments(int number, ButtonData data) {
		station.setButtonAssignments(number, data);
	}


	public ButtonData getSoftkeyButtonAssignments(int number)
	throws OssiNullPointerException {
		return station.getSoftkeyButtonAssignments(number);
	}

	public void setSoftkeyButtonAssignments(int number, ButtonData data) {
		station.setSoftkeyButtonAssignments(number, data);
	}


		
	/**
	 * Native name, its script, redirect notification and data restriction come back as fixed
	 * values, and their setters store nothing.
	 */
	public String getNativeName(int number) throws OssiNullPointerException {return "00";}
	public void setNativeName(int number, String data) {}
	public String getNativeNameScript() throws OssiNullPointerException {return "00000000";}
	public void setNativeNameScript(String data) {}
	public boolean getRedirectNotification() throws OssiNullPointerException {return true;}
	public void setRedirectNotification(boolean onOff) {}
	public boolean getDataRestriction() throws OssiNullPointerException {return true;}
	public void setDataRestriction(boolean onOff) {}

	
	// OSSIAdminInterface
	public void display()
	throws OssiAdminException {
		
		// Replaces the working record with the stored one, so anything set since the last add is
		// dropped from view.
		station = (StationData)stationTable.get(currentExt);
		
		// For an extension with no station, the working record becomes an empty one for it.
		if (station == null) {
			station = new StationData();
			station.setExtension(currentExt);
			// The exception comes after the reset, so a following add would store a record whose
			// fields, apart from the extension, are null, zero or false.
			throw new OssiAdminException();
		}

		// Fields are printed space-separated on one line; a null field prints as "null", and only
		// coverage path 1 exists to print.
		System.out.print(station.getExtension() + " "
						+ station.getType() + " "
						+ station.getName() + " "
						+ station.getPort() + " "
						+ station.getCoveragePath(1) + " "
						+ station.getCOR() + " "
						+ station.getCOS() + " "
						+ station.getMessageLampExt() + " "
						+ station.getDisplayLanguage() + " "
						+ station.getIPAudioHairpinning() + " "
						+ station.getRoom() + " ");
		
		// Buttons are read by number from 1 until every assigned one is printed, so numbers left
		// unassigned are skipped.
		int buttonNum = station.buttonTable.size();
		// Example: buttons 1, 2 and 5 give a size of 3; i runs from 1 to 5, skips 3 and 4, and the
		// loop stops once found reaches 3.
		for (int i = 1, found = 0; found < buttonNum; i++) {
			ButtonData button = station.getButtonAssignments(i);
			if (button != null) {
				System.out.print(button + " ");
				found++;
			}
		}
		
		// Softkey buttons are found and printed the same way, after all regular buttons.
		int softButtonNum = station.softbuttonTable.size();
		for (int i = 1, found = 0; found < softButtonNum; i++) {
			ButtonData softButton = station.getSoftkeyButtonAssignments(i);
			if (softButton != null) {
				System.out.print(softButton + " ");
				found++;
			}
		}
		
		// Ends the line even when the station has no buttons.
		System.out.println("");
	}


	public void add()
	throws OssiAdminException {
		// create a copy of the Station data
		StationData data = new StationData();
		
		// The copy is made field by field, so setters called on the working record after add do
		// not alter the stored entry's fields.
		data.setExtension(station.getExtension());
		data.setType(station.getType());
		data.setName(station.getName());
		data.setPort(station.getPort());
		// Only path 1 is copied, since StationData keeps no other.
		data.setCoveragePath(1, station.getCoveragePath(1));
		data.setCOR(station.getCOR());
		data.setCOS(station.getCOS());
		data.setMessageLampExt(station.getMessageLampExt());
		data.setDisplayLanguage(station.getDisplayLanguage());
		data.setIPAudioHairpinning(station.getIPAudioHairpinning());	
		// setRoom writes the shared location field, so this line is what copies the location.
		data.setRoom(station.getRoom());
		
		// Every assigned button, whatever its number (a set type may leave numbers unassigned).
		data.buttonTable.putAll(station.buttonTable);
		// putAll copies the mappings, not the ButtonData objects, so a ButtonData changed after
		// add is changed in the stored copy too.
		data.softbuttonTable.putAll(station.softbuttonTable);


		// put the station data into the table
		stationTable.put(currentExt, data);
	}


	public void change()
	throws OssiAdminException {
		// delete the original data and then replace it
		stationTable.remove(currentExt);
		// For an extension with no entry this acts like add; for an existing one the entry is
		// replaced by a copy of the working record.
		add();
	}


	public void remove()
	throws OssiAdminException {
		// Removes only the stored copy; the working record keeps its fields, so a following add
		// would store it again.
		stationTable.remove(currentExt);
	}



}
