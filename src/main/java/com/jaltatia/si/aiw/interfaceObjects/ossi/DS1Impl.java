package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CAddDS1;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeDS1;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayDS1;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CRemoveDS1;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.DS1;

import java.util.Vector;

/**
 * Holds the data of one DS1 in fid_value, keyed by FID string. The setters here pass the same
 * string as the FidValue's FID, so add and change can send getFID() for each entry. The location
 * identifies the DS1 for every command.
 */
public class DS1Impl extends OssiAdminBase implements DS1Interface {
	/**
	 * Prefix for the log message written when a getter finds its field unset, e.g. "DS1 NAME".
	 */
	private static final String DS1_TAG = "DS1 ";
	private static final String LOCATION = "LOCATION";
	private static final String NAME = "NAME";
	private static final String BIT_RATE = "BIT_RATE";
	private static final String LINE_CODING = "LINE_CODING";
	private static final String LINE_COMPENSATION = "LINE_COMPENSATION";
	private static final String FRAMING_MODE = "FRAMING_MODE";
	private static final String SIGNALING_MODE = "SIGNALING_MODE";
	private static final String PROTOCOL_VERSION = "PROTOCOL_VERSION";
	private static final String INTERCONNECT = "INTERCONNECT";
	private static final String INTERFACE_COMPANDING = "INTERFACE_COMPANDING";
	private static final String IDLE_CODE = "IDLE_CODE";
	private static final String DMI_BOS = "DMI_BOS";
	private static final String DCP_ANALOG_BEARER_CAPABILITY = "DCP_ANALOG_BEARER_CAPABILITY";
	private static final String SLIP_DETECTION = "SLIP_DETECTION";
	private static final String NEAR_END_CSU_TYPE = "NEAR_END_CSU_TYPE";
	private static final String ECHO_CANCELLATION = "ECHO_CANCELLATION";
	private static final String SUPPLY_CPE_LOOPBACK_JACK_POWER = "SUPPLY_CPE_LOOPBACK_JACK_POWER";
	private static final String CRC = "CRC";
	private static final String COUNTRY_PROTOCOL = "COUNTRY_PROTOCOL";
	private static final String INTERWORKING_MESSAGE = "INTERWORKING_MESSAGE";
	private static final String EC_DIRECTION = "EC_DIRECTION";
	private static final String EC_CONFIGURATION = "EC_CONFIGURATION";

	/**
	 * empty constructor
	 */
	public DS1Impl() {
	}

	/**
	 * Getters never return null for an unset field. They log the field's name and throw
	 * OssiNullPointerException when it has not been set or displayed.
	 */
	public String getLocation() throws OssiNullPointerException {
		if (fid_value.containsKey("0001ff00") == false) {
			getLogger().error(this, DS1_TAG + LOCATION);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0001ff00");
		return temp.getValue();
	}

	/**
	 * Unlike the other fields there is no variant with a modified flag, and display also uses this
	 * setter.
	 */
	public void setLocation(String location) {
		if (fid_value.containsKey("0001ff00") == false) {
			fid_value.put("0001ff00", new FidValue("0001ff00", location));
		} else {
			FidValue temp = (FidValue) fid_value.get("0001ff00");
			temp.setValue(location);
		}
	}

	public String getName() throws OssiNullPointerException {
		if (fid_value.containsKey("0002ff00") == false) {
			getLogger().error(this, DS1_TAG + NAME);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0002ff00");
		return temp.getValue();
	}

	/**
	 * Public setters flag the value as modified, so it is sent by the next add or change.
	 */
	public void setName(String name) {
		setName(name, true);
	}

	/**
	 * 
	 * @param name
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setName(String name, boolean modified) {
		// An existing entry is updated in place and its flag overwritten. A later call with false
		// unflags an earlier caller edit of the same field.
		if (fid_value.containsKey("0002ff00") == false) {
			FidValue temp = new FidValue("0002ff00", name);
			temp.setModified(modified);
			fid_value.put("0002ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0002ff00");
			temp.setValue(name);
			temp.setModified(modified);
		}
	}

	public String getBitRate() throws OssiNullPointerException {
		if (fid_value.containsKey("07d7ff00") == false) {
			getLogger().error(this, DS1_TAG + BIT_RATE);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("07d7ff00");
		return temp.getValue();
	}

	public void setBitRate(String rate) {
		setBitRate(rate, true);
	}

	/**
	 * 
	 * @param rate
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setBitRate(String rate, boolean modified) {
		if (fid_value.containsKey("07d7ff00") == false) {
			FidValue temp = new FidValue("07d7ff00", rate);
			temp.setModified(modified);
			fid_value.put("07d7ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("07d7ff00");
			temp.setValue(rate);
			temp.setModified(modified);
		}
	}

	
	public String getLineCoding() throws OssiNullPointerException {
		if (fid_value.containsKey("0004ff00") == false) {
			getLogger().error(this, DS1_TAG + LINE_CODING);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0004ff00");
		return temp.getValue();
	}

	public void setLineCoding(String value) {
		setLineCoding(value, true);
	}
	/**
	 * 
	 * @param value
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setLineCoding(String value, boolean modified) {
		if (fid_value.containsKey("0004ff00") == false) {
			FidValue temp = new FidValue("0004ff00", value);
			temp.setModified(modified);
			fid_value.put("0004ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0004ff00");
			temp.setValue(value);
			temp.setModified(modified);
		}
	}

	
	public int getLineCompensation() throws OssiNullPointerException {
		if (fid_value.containsKey("8058ff00") == false) {
			getLogger().error(this, DS1_TAG + LINE_COMPENSATION);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("8058ff00");
		// The value is held as text, so parseInt may throw NumberFormatException, which is
		// unchecked and not declared. A value set through setLineCompensation round-trips, e.g. 24
		// is kept as "24" and read back as 24.
		return Integer.parseInt(temp.getValue());
	}

	public void setLineCompensation(int value) {
		setLineCompensation(value, true);
	}
	/**
	 * 
	 * @param value
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setLineCompensation(int value,
			boolean modified) {
		if (fid_value.containsKey("8058ff00") == false) {
			// Stored as decimal text so the getter can parse it back.
			FidValue temp = new FidValue("8058ff00", String
					.valueOf(value));
			temp.setModified(modified);
			fid_value.put("8058ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("8058ff00");
			temp.setValue(String.valueOf(value));
			temp.setModified(modified);
		}
	}

	
	public String getFramingMode() throws OssiNullPointerException {
		if (fid_value.containsKey("0005ff00") == false) {
			getLogger().error(this, DS1_TAG + FRAMING_MODE);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0005ff00");
		return temp.getValue();
	}

	public void setFramingMode(String mode) {
		setFramingMode(mode, true);
	}
	/**
	 * 
	 * @param mode
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setFramingMode(String mode, boolean modified) {
		if (fid_value.containsKey("0005ff00") == false) {
			FidValue temp = new FidValue("0005ff00", mode);
			temp.setModified(modified);
			fid_value.put("0005ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0005ff00");
			temp.setValue(mode);
			temp.setModified(modified);
		}
	}

	
	public String getSignalingMode() throws OssiNullPointerException {
		if (fid_value.containsKey("0006ff00") == false) {
			getLogger().error(this, DS1_TAG + SIGNALING_MODE);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0006ff00");
		return temp.getValue();
	}

	public void setSignalingMode(String mode) {
		setSignalingMode(mode, true);
	}
	/**
	 * 
	 * @param mode
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setSignalingMode(String mode, boolean modified) {
		if (fid_value.containsKey("0006ff00") == false) {
			FidValue temp = new FidValue("0006ff00", mode);
			temp.setModified(modified);
			fid_value.put("0006ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0006ff00");
			temp.setValue(mode);
			temp.setModified(modified);
		}
	}

	
	public String getProtocolVersion() throws OssiNullPointerException {
		if (fid_value.containsKey("4651ff00") == false) {
			getLogger().error(this, DS1_TAG + PROTOCOL_VERSION);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("4651ff00");
		return temp.getValue();
	}

	public void setProtocolVersion(String version) {
		setProtocolVersion(version, true);
	}
	/**
	 * 
	 * @param version
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setProtocolVersion(String version, boolean modified) {
		if (fid_value.containsKey("4651ff00") == false) {
			FidValue temp = new FidValue("4651ff00", version);
			temp.setModified(modified);
			fid_value.put("4651ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("4651ff00");
			temp.setValue(version);
			temp.setModified(modified);
		}
	}

	
	public String getInterconnect() throws OssiNullPointerException {
		if (fid_value.containsKey("07d2ff00") == false) {
			getLogger().error(this, DS1_TAG + INTERCONNECT);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("07d2ff00");
		return temp.getValue();
	}

	public void setInterconnect(String value) {
		setInterconnect(value, true);
	}
	/**
	 * 
	 * @param value
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setInterconnect(String value, boolean modified) {
		if (fid_value.containsKey("07d2ff00") == false) {
			FidValue temp = new FidValue("07d2ff00", value);
			temp.setModified(modified);
			fid_value.put("07d2ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("07d2ff00");
			temp.setValue(value);
			temp.setModified(modified);
		}
	}

	
	public String getInterfaceCompanding() throws OssiNullPointerException {
		if (fid_value.containsKey("07d3ff00") == false) {
			getLogger().error(this, DS1_TAG + INTERFACE_COMPANDING);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("07d3ff00");
		return temp.getValue();
	}

	public void setInterfaceCompanding(String value) {
		setInterfaceCompanding(value, true);
	}
	/**
	 * 
	 * @param value
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setInterfaceCompanding(String value,
			boolean modified) {
		if (fid_value.containsKey("07d3ff00") == false) {
			FidValue temp = new FidValue("07d3ff00", value);
			temp.setModified(modified);
			fid_value.put("07d3ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("07d3ff00");
			temp.setValue(value);
			temp.setModified(modified);
		}
	}

	
	public String getIdleCode() throws OssiNullPointerException {
		if (fid_value.containsKey("07d5ff00") == false) {
			getLogger().error(this, DS1_TAG + IDLE_CODE);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("07d5ff00");
		return temp.getValue();
	}

	public void setIdleCode(String code) {
		setIdleCode(code, true);
	}
	/**
	 * 
	 * @param code
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setIdleCode(String code, boolean modified) {
		if (fid_value.containsKey("07d5ff00") == false) {
			FidValue temp = new FidValue("07d5ff00", code);
			temp.setModified(modified);
			fid_value.put("07d5ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("07d5ff00");
			temp.setValue(code);
			temp.setModified(modified);
		}
	}

	
	public boolean getDMIBOS() throws OssiNullPointerException {
		if (fid_value.containsKey("0007ff00") == false) {
			getLogger().error(this, DS1_TAG + DMI_BOS);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0007ff00");
		// Boolean fields are held as strings written by booleanToString and read back with
		// stringToBoolean. The stored text must be in the form those two helpers share.
		return stringToBoolean(temp.getValue());
	}

	public void setDMIBOS(boolean enable) {
		setDMIBOS(enable, true);
	}
	/**
	 * 
	 * @param enable
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setDMIBOS(boolean enable, boolean modified) {
		if (fid_value.containsKey("0007ff00") == false) {
			FidValue temp = new FidValue("0007ff00", booleanToString(enable));
			temp.setModified(modified);
			fid_value.put("0007ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0007ff00");
			temp.setValue(booleanToString(enable));
			temp.setModified(modified);
		}
	}

	
	public String getDCPAnalogBearerCapability() throws OssiNullPointerException {
		if (fid_value.containsKey("4a38ff00") == false) {
			getLogger().error(this, DS1_TAG + DCP_ANALOG_BEARER_CAPABILITY);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value
				.get("4a38ff00");
		return temp.getValue();
	}

	public void setDCPAnalogBearerCapability(String value) {
		setDCPAnalogBearerCapability(value, true);
	}
	/**
	 * 
	 * @param value
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setDCPAnalogBearerCapability(String value,
			boolean modified) {
		if (fid_value.containsKey("4a38ff00") == false) {
			FidValue temp = new FidValue(
					"4a38ff00", value);
			temp.setModified(modified);
			fid_value.put("4a38ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value
					.get("4a38ff00");
			temp.setValue(value);
			temp.setModified(modified);
		}
	}

	
	public boolean getSlipDetection() throws OssiNullPointerException {
		if (fid_value.containsKey("0008ff00") == false) {
			getLogger().error(this, DS1_TAG + SLIP_DETECTION);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("0008ff00");
		return stringToBoolean(temp.getValue());
	}

	public void setSlipDetection(boolean enable) {
		setSlipDetection(enable, true);
	}
	/**
	 * 
	 * @param enable
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setSlipDetection(boolean enable, boolean modified) {
		if (fid_value.containsKey("0008ff00") == false) {
			FidValue temp = new FidValue("0008ff00",
					booleanToString(enable));
			temp.setModified(modified);
			fid_value.put("0008ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("0008ff00");
			temp.setValue(booleanToString(enable));
			temp.setModified(modified);
		}
	}

	
	public String getNearEndCSUType() throws OssiNullPointerException {
		if (fid_value.containsKey("4652ff00") == false) {
			getLogger().error(this, DS1_TAG + NEAR_END_CSU_TYPE);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("4652ff00");
		return temp.getValue();
	}

	public void setNearEndCSUType(String type) {
		setNearEndCSUType(type, true);
	}
	/**
	 * 
	 * @param type
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setNearEndCSUType(String type, boolean modified) {
		if (fid_value.containsKey("4652ff00") == false) {
			FidValue temp = new FidValue("4652ff00", type);
			temp.setModified(modified);
			fid_value.put("4652ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("4652ff00");
			temp.setValue(type);
			temp.setModified(modified);
		}
	}

	
	public boolean getEchoCancellation() throws OssiNullPointerException {
		if (fid_value.containsKey("6800ff00") == false) {
			getLogger().error(this, DS1_TAG + ECHO_CANCELLATION);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("6800ff00");
		return stringToBoolean(temp.getValue());
	}

	public void setEchoCancellation(boolean enable) {
		setEchoCancellation(enable, true);
	}
	/**
	 * 
	 * @param enable
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setEchoCancellation(boolean enable, boolean modified) {
		if (fid_value.containsKey("6800ff00") == false) {
			FidValue temp = new FidValue("6800ff00",
					booleanToString(enable));
			temp.setModified(modified);
			fid_value.put("6800ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("6800ff00");
			temp.setValue(booleanToString(enable));
			temp.setModified(modified);
		}
	}

	
	public boolean getSupplyCPELoopbackJackPower() throws OssiNullPointerException {
		if (fid_value.containsKey("465dff00") == false) {
			getLogger().error(this, DS1_TAG + SUPPLY_CPE_LOOPBACK_JACK_POWER);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value
				.get("465dff00");
		return stringToBoolean(temp.getValue());
	}

	public void setSupplyCPELoopbackJackPower(boolean onOff) {
		setSupplyCPELoopbackJackPower(onOff, true);
	}
	/**
	 * 
	 * @param onOff
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setSupplyCPELoopbackJackPower(boolean onOff,
			boolean modified) {
		if (fid_value.containsKey("465dff00") == false) {
			FidValue temp = new FidValue("465dff00",
					booleanToString(onOff));
			temp.setModified(modified);
			fid_value.put("465dff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value
					.get("465dff00");
			temp.setValue(booleanToString(onOff));
			temp.setModified(modified);
		}
	}

	
	public boolean getCRC() throws OssiNullPointerException {
		if (fid_value.containsKey("07d4ff00") == false) {
			getLogger().error(this, DS1_TAG + CRC);
			throw new OssiNullPointerException();
		}
		FidValue temp = (FidValue) fid_value.get("07d4ff00");
		return stringToBoolean(temp.getValue());
	}

	public void setCRC(boolean onOff) {
		setCRC(onOff, true);
	}
	/**
	 * 
	 * @param onOff
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setCRC(boolean onOff, boolean modified) {
		if (fid_value.containsKey("07d4ff00") == false) {
			FidValue temp = new FidValue("07d4ff00", booleanToString(onOff));
			temp.setModified(modified);
			fid_value.put("07d4ff00", temp);
		} else {
			FidValue temp = (FidValue) fid_value.get("07d4ff00");
			temp.setValue(booleanToString(onOff));
			temp.setModified(modified);
		}
	}

	
	public String getCountryProtocol() throws OssiNullPointerException {
		// The last four fields go through the base helpers getFidValue and setFidValue, with the
		// same key and log tag convention as the inline fields above.
		return (getFidValue("07d1ff00", DS1_TAG + COUNTRY_PROTOCOL));
	}

	public void setCountryProtocol(String choice) {
		setCountryProtocol(choice, true);
	}
	/**
	 * 
	 * @param choice
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setCountryProtocol(String choice, boolean modified) {
		setFidValue("07d1ff00", choice, modified);
	}

	
	public String getInterworkingMsg() throws OssiNullPointerException {
		return (getFidValue("4a39ff00", DS1_TAG + INTERWORKING_MESSAGE));
	}

	public void setInterworkingMsg(String type) {
		setInterworkingMsg(type, true);
	}
	/**
	 * 
	 * @param type
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setInterworkingMsg(String type, boolean modified) {
		setFidValue("4a39ff00", type, modified);
	}

	
	public String getECDirection() throws OssiNullPointerException {
		return (getFidValue("6801ff00", DS1_TAG + EC_DIRECTION));
	}

	public void setECDirection(String direct) {
		setECDirection(direct, true);
	}
	/**
	 * 
	 * @param direct
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setECDirection(String direct, boolean modified) {
		setFidValue("6801ff00", direct, modified);
	}

	
	public int getECConfiguration() throws OssiNullPointerException {
		// Parsed like line compensation: non-numeric stored text throws NumberFormatException.
		return Integer.parseInt(getFidValue("e86bff00", DS1_TAG + EC_CONFIGURATION));
	}

	public void setECConfiguration(int number) {
		setECConfiguration(number, true);
	}
	/**
	 * 
	 * @param number
	 * @param modified
	 *            Flag that indicates whether this data element should be
	 *            flagged as modified or not. This is used when the client
	 *            application executes a display command, which sets the
	 *            object's data elements without flagging them as modified.
	 */
	private void setECConfiguration(int number, boolean modified) {
		// Stored as decimal text, e.g. 2 becomes "2", so the getter can parse it back.
		setFidValue("e86bff00", String.valueOf(number), modified);
	}

	
	
	/**
	 * Reads the DS1 named by the current location from the switch and replaces every local value
	 * with what it returns. Values are loaded unflagged, so a later change sends only fields
	 * edited afterwards.
	 */
	public void display() throws OssiAdminException {
		try {
			// The location must already be set, because it names the DS1 to read. If it is
			// missing, getLocation throws here and the catch below turns that into an
			// OssiAdminException before anything is cleared.
			CDisplayDS1 disp = new CDisplayDS1(ossiConn, getLocation());
			Vector responses = disp.retrieve();

			// If the display returns no responses, firstElement throws here, still before the
			// clear, so the values already held are kept. The first response must be a DS1 or the
			// cast fails.
			DS1 temp = (DS1) responses.firstElement();

			// Clearing drops every local value, including edits not yet sent by add or change.
			// Afterwards only what the switch returned remains.
			fid_value.clear();

			// The location goes back in first so this object still addresses the same DS1 after
			// the clear. It uses the one-argument setter, so its modified flag is whatever a new
			// FidValue starts with.
			setLocation(temp.getData("0001ff00"));
			// Every other field is stored with modified false, so it is not sent again by the next
			// add or change.
			setName(temp.getData("0002ff00"), false);
			setBitRate(temp.getData("07d7ff00"), false);
			setLineCoding(temp.getData("0004ff00"), false);
			// A non-numeric value here or for the EC configuration below throws
			// NumberFormatException after the clear. The map then holds only the fields set so
			// far.
			setLineCompensation(Integer.parseInt(temp
					.getData("8058ff00")), false);
			setFramingMode(temp.getData("0005ff00"), false);
			setSignalingMode(temp.getData("0006ff00"), false);
			setProtocolVersion(temp.getData("4651ff00"), false);
			setInterconnect(temp.getData("07d2ff00"), false);
			setInterfaceCompanding(temp.getData("07d3ff00"), false);
			setIdleCode(temp.getData("07d5ff00"), false);
			setDMIBOS(stringToBoolean(temp.getData("0007ff00")), false);
			setDCPAnalogBearerCapability(temp
					.getData("4a38ff00"), false);
			setSlipDetection(stringToBoolean(temp.getData("0008ff00")),
					false);
			setNearEndCSUType(temp.getData("4652ff00"), false);
			setEchoCancellation(stringToBoolean(temp
					.getData("6800ff00")), false);
			setSupplyCPELoopbackJackPower(stringToBoolean(temp
					.getData("465dff00")), false);
			setCRC(stringToBoolean(temp.getData("07d4ff00")), false);
			setCountryProtocol(temp.getData("07d1ff00"), false);
			setInterworkingMsg(temp.getData("4a39ff00"), false);
			setECDirection(temp.getData("6801ff00"), false);
			setECConfiguration(Integer.parseInt(temp
					.getData("e86bff00")), false);
		} catch (Exception e) {
			// Any exception, including the missing location, an empty response and parse failures
			// above, is logged and rethrown as an OssiAdminException built from its message.
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);

			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	
	public void add() throws OssiAdminException {
		// Only entries flagged as modified are sent. Values loaded by display are skipped unless
		// the caller set them again.
		Vector updated = getModifiedData();
		int size;
		// With nothing modified no command is issued and the method returns without contacting the
		// switch.
		if ((size = updated.size()) == 0) {
			return;
		}
		String[] fids = new String[size];
		String[] data = new String[size];
		// fids and data are parallel arrays: index i holds the FID and value of the same entry.
		// For example, fids[0] and data[0] both come from the first modified FidValue.
		for (int i = 0; i < size; i++) {
			FidValue temp = (FidValue) updated.elementAt(i);
			fids[i] = temp.getFID();
			data[i] = temp.getValue();
		}
		try {
			// getLocation is inside the try, so a missing location reaches the caller as an
			// OssiAdminException, not an OssiNullPointerException.
			CAddDS1 add = new CAddDS1(ossiConn, getLocation(), fids, data);
			add.retrieve();
			// Flags are cleared only after the command succeeds. On failure they stay set, so a
			// retry sends the same fields.
			clearModifiedStatus();
		} catch (Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}

	}

	
	/**
	 * Sends the modified fields to the DS1 named by the location, as add does. It returns early
	 * when nothing is modified and clears the flags only after success.
	 */
	public void change() throws OssiAdminException {
		Vector updated = getModifiedData();
		int size;
		if ((size = updated.size()) == 0) {
			return;
		}
		String[] fids = new String[size];
		String[] data = new String[size];
		for (int i = 0; i < size; i++) {
			FidValue temp = (FidValue) updated.elementAt(i);
			fids[i] = temp.getFID();
			data[i] = temp.getValue();
		}
		try {
			CChangeDS1 change = new CChangeDS1(ossiConn, getLocation(), fids,
					data);
			change.retrieve();
			clearModifiedStatus();
		} catch (Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

	
	/**
	 * Removes the DS1 named by the location. The local values and their modified flags are left as
	 * they are.
	 */
	public void remove() throws OssiAdminException {
		try {
			CRemoveDS1 remove = new CRemoveDS1(ossiConn, getLocation());
			remove.retrieve();
		} catch (Exception e) {
			String errMsg = e.getMessage();
			getLogger().error(this, errMsg);
			throw new OssiAdminException(parseOssiError(errMsg));
		}
	}

}
