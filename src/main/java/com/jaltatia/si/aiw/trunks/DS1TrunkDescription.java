package com.jaltatia.si.aiw.trunks;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.DS1Interface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ListMediaGateway;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Store the description of a trunk then apply to the switch.
 */
public class DS1TrunkDescription extends TrunkDescription implements
		SyncSourceInterface {

	/** Trunk Framing Mode */
	protected String framingMode;

	/** Trunk Line Coding */
	protected String lineCoding;

	/** Trunk Signaling Mode */
	protected String signalingMode;

	/** Trunk Synchronization Source */
	protected String syncSource;

	/** Vector Of Valid Trunk Framing Modes */
	protected Vector frameModeVector;

	/** Vector Of Valid Trunk Line Coding Modes */
	protected Vector lineCodingVector;

	/** Vector Of Valid Trunk Signaling Modes */
	protected Vector signalingModeVector;

	/** Vector Of Valid Trunk Synchronization Source Values */
	protected Vector syncSourceVector;

	/** 
	  Flag Indicating Whether To Configure Trunk Group Members After
	  Updating The DS1 Organizational Unit
	 */
	protected boolean configureTrunkGroupMembers;

	/** Trunk name */
	protected String name;

	/** Trunk InterfaceCompanding */
	protected String interfaceCompanding;

	/** Trunk IdleCode */
	protected String idleCode;

	/** Trunk BitRate */
	protected String bitRate;

	/** Trunk SlipDetection */
	protected boolean slipDetection;

	/** Trunk EchoCancellation */
	protected boolean echoCancellation;

	/**
	 * Sent to the switch only when echo cancellation is on and licensed, and read back only when
	 * it is on.
	 */
	protected String ecDirection;
	protected int ecConfiguration;

	/** Trunk NearEndCSUType */
	protected String nearendCSUType;

	/** Trunk Line Compensation */
	protected int lineCompensation;

	/** Trunk country protocol */
	protected String countryProtocol;

	/**
	 * Loaded from trunk parameters in the first constructor. Of these, only the LBO, DTE LOS,
	 * supply power and CRC fields are carried over by the copy constructor.
	 */
	protected String transmitLBO;
	protected String recieveALBO;
	protected String uponDTELOS;
	protected boolean supplyCPELoopbackJackPower;
	protected String networkManagementProtocol;
	protected boolean sendANSIT1;
	protected String farendCSUAddress;
	protected boolean crc;

	private boolean m_verbose = true;
	
	/**
	  Create An DS1TrunkDescription Object
	  @param sessMgr Instance Of The Session Manager
	 */
	public DS1TrunkDescription(SessionManager sessMgr) {
		super(sessMgr);
		name = trunkParamMgr.get("DS1.Name");
		framingMode = trunkParamMgr.get("DS1.Framing_Mode");
		idleCode = trunkParamMgr.get("DS1.Idle_Code");
		// A yes/no parameter counts as true only when it starts with "Y" or "y"; anything else is
		// false.
		crc = (trunkParamMgr.get("DS1.CRC").matches("^[Yy].*$"));
		echoCancellation = 
			(trunkParamMgr.get("DS1.Echo_Cancellation").matches("^[Yy].*$"));
		ecDirection = trunkParamMgr.get("DS1.EC_Direction");
		// There is no fallback here: a non-numeric EC_Configuration throws NumberFormatException
		// out of the constructor. Line_Compensation below falls back to 1 instead.
		ecConfiguration = 
			Integer.parseInt(trunkParamMgr.get("DS1.EC_Configuration"));
		networkManagementProtocol = 
			trunkParamMgr.get("DS1.Network_Management_Protocol");
		sendANSIT1 = 
			(trunkParamMgr.get("DS1.Send_ANSI-T1.403").matches("^[Yy].*$"));
		farendCSUAddress = trunkParamMgr.get("DS1.Far-End_CSU_Address");
		transmitLBO = trunkParamMgr.get("DS1.Transmit_LBO");
		recieveALBO = trunkParamMgr.get("DS1.Recieve_ALBO");
		uponDTELOS = trunkParamMgr.get("DS1.Upon_DTE_LOS");
		supplyCPELoopbackJackPower = 
			(trunkParamMgr.get("DS1.Supply_CPE_Loopback_Jack_Power").matches("^[Yy].*$"));
		try {
			lineCompensation = 
				Integer.parseInt(trunkParamMgr.get("DS1.Line_Compensation"));
		}
		catch (Exception e) {
			logger.error(this,
				"Integer.parseInt(" + trunkParamMgr.get("DS1.Line_Compensation") +
				") Failed");
			lineCompensation = 1;
		}
		// "None" must remain an entry of syncSourceVector. It is also the value that
		// removeTrunkConfiguration treats as no sync source to clear.
		syncSource = "None";
		frameModeVector = new Vector();
		frameModeVector.addElement("d4");
		frameModeVector.addElement("esf");
		lineCodingVector = new Vector();
		lineCodingVector.addElement("ami-basic");
		lineCodingVector.addElement("ami-zcs");
		lineCodingVector.addElement("b8zs");
		lineCodingVector.addElement("hdb3");
		syncSourceVector = new Vector();
		syncSourceVector.addElement("None");
		syncSourceVector.addElement("Primary");
		syncSourceVector.addElement("Secondary");
		// lineCoding, signalingMode, bitRate, interfaceCompanding, nearendCSUType and
		// signalingModeVector are not set by this constructor. They stay null until set or loaded
		// from the switch.
		configureTrunkGroupMembers = true;
	}

	/**
	  Create An DS1TrunkDescription Object
	  @param trunkDesc	Existing DS1TrunkDescription Object
	 */
	public DS1TrunkDescription(DS1TrunkDescription trunkDesc) {
		// The Vector fields of this class are shared with trunkDesc rather than duplicated,
		// because its getters return the fields themselves. Changing an entry through one
		// description changes the other. networkManagementProtocol, sendANSIT1 and
		// farendCSUAddress are not taken from trunkDesc.
		super(trunkDesc);
		name = trunkDesc.getName();
		bitRate = trunkDesc.getBitRate();
		interfaceCompanding = trunkDesc.getInterfaceCompanding();
		framingMode = trunkDesc.getFramingMode();
		lineCoding = trunkDesc.getLineCoding();
		lineCompensation = trunkDesc.getLineCompensation();
		countryProtocol = trunkDesc.getCountryProtocol();
		signalingMode = trunkDesc.getSignalingMode();
		usageTypesVector = trunkDesc.getUsageTypesVector();
		frameModeVector = trunkDesc.getFrameModeVector();
		lineCodingVector = trunkDesc.getLineCodingVector();
		signalingModeVector = trunkDesc.getSignalingModeVector();
		configureTrunkGroupMembers = trunkDesc.getConfigureTrunkGroupMembers();
		idleCode = trunkDesc.getIdleCode();
		nearendCSUType = trunkDesc.getNearEndCSUType();
		syncSource = trunkDesc.getSyncSource();
		slipDetection = trunkDesc.getSlipDetection();
		echoCancellation = trunkDesc.getEchoCancellation();
		ecDirection = trunkDesc.getECDirection();
		ecConfiguration = trunkDesc.getECConfiguration();
		syncSourceVector = trunkDesc.getSyncSourceVector();
		transmitLBO = trunkDesc.getTransmitLBO();
		recieveALBO = trunkDesc.getRecieveALBO();
		uponDTELOS = trunkDesc.getUponDTELOS();
		supplyCPELoopbackJackPower = trunkDesc.getSupplyCPELoopbackJackPower();
		crc = trunkDesc.getCRC();
	}

	/**
	  Set verbosity of output for running the task
	  @param val		Set True to enable status output
	 */
	public void setVerbose(boolean val) {
		// Only the start and stop messages in updateDS1Card follow this flag. Failure messages,
		// and the release messages printed on failure paths, are always output.
		m_verbose = val;
	}

	/**
	  Sets The Framing Mode For The DS1 Trunk
	  @param framingMode Framing Mode For The DS1 Trunk
	 */
	public void setFramingMode(String framingMode) {
		this.framingMode = framingMode;
	}

	/**
	  Sets The Line Coding For The DS1 Trunk
	  @param lineCoding Line Coding For The DS1 Trunk
	 */
	public void setLineCoding(String lineCoding) {
		this.lineCoding = lineCoding;
	}

	/** 
	  Sets The Signaling Mode For The DS1 Trunk
	  @param signalingMode Signaling Mode For The DS1 Trunk
	 */
	public void setSignalingMode(String signalingMode) {
		this.signalingMode = signalingMode;
	}

	/** 
	  Sets The Frame Mode Vector For The DS1 Trunk
	  @param frameModeVector Frame Mode Vector For The DS1 Trunk
	 */
	public void setFrameModeVector(Vector frameModeVector) {
		this.frameModeVector = frameModeVector;
	}

	/**
	  Sets The Line Coding Vector For The DS1 Trunk
	  @param lineCodingVector Line Coding Vector For The DS1 Trunk
	 */
	public void setLineCodingVector(Vector lineCodingVector) {
		this.lineCodingVector = lineCodingVector;
	}

	/**
	  Sets The Signaling Mode Vector For The DS1 Trunk
	  @param signalingModeVector Signaling Mode Vector For The DS1 Trunk
	 */
	public void setSignalingModeVector(Vector signalingModeVector) {
		this.signalingModeVector = signalingModeVector;
	}

	/**
	  Sets The Synchronization Source Vector For The DS1 Trunk
	  @param syncSourceVector Synchronization Source Vector For The DS1 Trunk
	 */
	public void setSyncSourceVector(Vector syncSourceVector) {
		this.syncSourceVector = syncSourceVector;
	}

	/** 
	  Sets Flag Indicating Whether To Configure Trunk Group Membership
	  For The DS1 Trunk
	  @param configureTrunkGroupMembers Flag Indicating Whether To
		Configure Trunk Group Membership For The DS1 Trunk
	 */
	public void setConfigureTrunkGroupMembers
	(boolean configureTrunkGroupMembers) {
		this.configureTrunkGroupMembers = configureTrunkGroupMembers;
	}

	/**
	  Sets the name of The DS1 Trunk
	  @param name The name of The DS1 Trunk
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	public void setInterfaceCompanding(String interfaceCompanding) {
		this.interfaceCompanding = interfaceCompanding;
	}

	/**
	  Sets the idleCode for The DS1 Trunk
	  @param idleCode The idleCode of The DS1 Trunk
	 */
	public void setIdleCode(String idleCode) {
		this.idleCode = idleCode;
	}

	/**
	  Sets the bitRate for The DS1 Trunk
	  @param bitRate The bitRate of The DS1 Trunk
	 */
	public void setBitRate(String bitRate) {
		this.bitRate = bitRate;
	}

	/**
	  Sets the slipDetection for The DS1 Trunk
	  @param slipDetection The slipDetection of The DS1 Trunk
	 */
	public void setSlipDetection(boolean slipDetection) {
		this.slipDetection = slipDetection;
	}

	/**
	  Sets the echoCancellation for The DS1 Trunk
	  @param echoCancellation The echoCancellation of The DS1 Trunk
	 */
	public void setEchoCancellation(boolean echoCancellation) {
		this.echoCancellation = echoCancellation;
	}

	public void setECDirection(String ecDirection) {
		this.ecDirection = ecDirection;
	}

	public void setECConfiguration(int ecConfiguration) {
		this.ecConfiguration = ecConfiguration;
	}

	/**
	  Sets the nearendCSUType for The DS1 Trunk
	  @param nearendCSUType The nearendCSUType of The DS1 Trunk
	 */
	public void setNearEndCSUType(String nearendCSUType) {
		this.nearendCSUType = nearendCSUType;
	}

	/**
	  Set synchronization source for The DS1 Trunk
	  @param syncSource Synchronization Source For The DS1 Trunk
	 */
	public void setSyncSource(String syncSource) {
		this.syncSource = syncSource;
	}

	public void setTransmitLBO(String transmitLBO) {
		this.transmitLBO = transmitLBO;
	}

	public void setRecieveALBO(String recieveALBO) {
		this.recieveALBO = recieveALBO;
	}

	public void setUponDTELOS(String uponDTELOS) {
		this.uponDTELOS = uponDTELOS;
	}

	public void setSupplyCPELoopbackJackPower(boolean supplyCPELoopbackJackPower) {
		this.supplyCPELoopbackJackPower = supplyCPELoopbackJackPower;
	}

	public void setLineCompensation(int lineCompensation) {
		this.lineCompensation = lineCompensation;
	}

	public void setCountryProtocol(String countryProtocol) {
		this.countryProtocol = countryProtocol;
	}

	public void setCRC(boolean crc) {
		this.crc = crc;
	}

	/**
	  Get The Framing Mode For The DS1 Trunk
	  @return Framing Mode For The DS1 Trunk
	 */
	public String getFramingMode() {
		return framingMode;
	}

	/**
	  Gets The Line Coding For The DS1 Trunk
	  @return Line Coding For The DS1 Trunk
	 */
	public String getLineCoding() {
		return lineCoding;
	}

	/** 
	  Gets The Signaling Mode For The DS1 Trunk
	  @return Signaling Mode For The DS1 Trunk
	 */
	public String getSignalingMode() {
		return signalingMode;
	}

	/**
	  Gets The Frame Mode Vector For The DS1 Trunk
	  @return Frame Mode Vector For The DS1 Trunk
	 */
	public Vector getFrameModeVector() {
		return frameModeVector;
	}

	/**
	  Gets The Line Coding Vector For The DS1 Trunk
	  @return Line Coding Vector For The DS1 Trunk
	 */
	public Vector getLineCodingVector() {
		return lineCodingVector;
	}

	/**
	  Gets The Signaling Mode Vector For The DS1 Trunk
	  @return Signaling Mode Vector For The DS1 Trunk
	 */
	public Vector getSignalingModeVector() {
		return signalingModeVector;
	}

	/**
	  Gets The Synchronization Source Vector For The DS1 Trunk
	  @return Synchronization Source Vector For The DS1 Trunk
	 */
	public Vector getSyncSourceVector() {
		return syncSourceVector;
	}

	/** 
	  Gets Flag Indicating Whether To Configure Trunk Group Membership
	  For The DS1 Trunk
	  @return Flag Indicating Whether To Configure Trunk Group Membership
		For The DS1 Trunk
	 */
	public boolean getConfigureTrunkGroupMembers() {
		return configureTrunkGroupMembers;
	}

	/**
	  Gets the name of The DS1 Trunk
	  @return String The name of The DS1 Trunk
	 */
	public String getName() {
		return name;
	}

	/**
	  Gets the interface companding of The DS1 Trunk
	  @return String The interface companding of The DS1 Trunk
	 */
	public String getInterfaceCompanding() {
		return interfaceCompanding;
	}

	/**
	  Gets the idleCode for The DS1 Trunk
	  @return String The idleCode of The DS1 Trunk
	 */
	public String getIdleCode() {
		return idleCode;
	}

	/**
	  Gets the bitRate for The DS1 Trunk
	  @return String The bitRate of The DS1 Trunk
	 */
	public String getBitRate() {
		return bitRate;
	}

	/**
	  Gets the slip detection for The DS1 Trunk
	  @return boolean the slip detection of The DS1 Trunk
	 */
	public boolean getSlipDetection() {
		return slipDetection;
	}

	/**
	  Gets the echoCancellation for The DS1 Trunk
	  @return boolean the echoCancellation of The DS1 Trunk
	 */
	public boolean getEchoCancellation() {
		return echoCancellation;
	}

	public String getECDirection() {
		return ecDirection;
	}

	public int getECConfiguration() {
		return ecConfiguration;
	}

	/**
	  Gets the nearendCSUType for The DS1 Trunk
	  @return String The nearendCSUType of The DS1 Trunk
	 */
	public String getNearEndCSUType() {
		return nearendCSUType;
	}

	/**
	  Gets Synchronization Source For The DS1 Trunk
	  @return Synchronization Source For The DS1 Trunk
	 */
	public String getSyncSource() {
		return syncSource;
	}

	public String getTransmitLBO() {
		return transmitLBO;
	}

	public String getRecieveALBO() {
		return recieveALBO;
	}

	public String getUponDTELOS() {
		return uponDTELOS;
	}

	public boolean getSupplyCPELoopbackJackPower() {
		return supplyCPELoopbackJackPower;
	}

	public int getLineCompensation() {
		return lineCompensation;
	}

	public String getCountryProtocol() {
		return countryProtocol;
	}

	public boolean getCRC() {
		return crc;
	}

	/**
	 * Returns true when display succeeds. Returns false when the switch answers "No records match
	 * the specified query options" or "Identifier not assigned". Any other OssiAdminException sets
	 * error data and is rethrown. Only an IOException from creating the interface sets error data;
	 * other exception types propagate as they are.
	 */
	protected boolean ds1CardConfigured() throws Exception {
		boolean ds1Administered = true;

		DS1Interface ds1Impl = null;
		try {
			ds1Impl = (DS1Interface)
				sessMgr.getInterfaceFactory().createAdminInterface("DS1");
		}
		catch (IOException e) {
			logger.error(this,
				"InterfaceFactory.createAdminInterface(DS1) Failed");
			sessMgr.setLastErrorData(
				strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
			throw e;
		}

		ds1Impl.setLocation(location);
		try {
			ds1Impl.display();
		}
		catch (OssiAdminException e) {
		// If DS1 Administered, It Must Be Administered Properly
			if (!e.getMessage().matches("^.*No records match the specified query options$") &&
				!e.getMessage().matches("^.*Identifier not assigned$")) {
				logger.error(this, "ListConfigDs1Impl.display() Failed");
				sessMgr.setLastErrorData(
					strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "DS1");
				throw e;
			}
			ds1Administered = false;
			logger.info(this,
				"Caught Expected Exception - Checking DS1 Configuration Status");
		}
		return ds1Administered;
	}

	/**
	 * Returns false without touching any field when the DS1 is not administered. Otherwise it
	 * reads the switch values, derives usageType and fetches the sync source, and any failure
	 * propagates.
	 */
	protected boolean loadDS1TrunkConfiguration() throws Exception {
		boolean configured = false;

		if (ds1CardConfigured()) {
			configured = true;

		// Verify Trunk Usage
			DS1Interface ds1Impl = null;
			// The interface used by ds1CardConfigured stays local to it, so a second one is
			// created and displayed here to read the values.
			try {
				ds1Impl = (DS1Interface)
					sessMgr.getInterfaceFactory().createAdminInterface("DS1");
			}
			catch (IOException e) {
				logger.error(this,
					"InterfaceFactory.createAdminInterface(DS1) Failed");
				sessMgr.setLastErrorData(strMgr.get(
					"Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
				throw e;
			}

			ds1Impl.setLocation(location);
			try {
				ds1Impl.display();
			}
			catch (OssiAdminException e) {
				logger.error(this, "DS1Impl.display() Failed");
				sessMgr.setLastErrorData(
					strMgr.get("Trunk.ErrorSupportMsg.OSSI_DISPLAY") + "DS1");
				throw e;
			}

			readFromDS1Interface(ds1Impl);
			// usageType is derived from three switch values: "isdn-pri" with "1.544" and "mulaw"
			// gives "ISDN-PRI T1", and with "2.048" and "alaw" gives "ISDN-PRI E1". Without
			// "isdn-pri" the same pairs give "T1" and "E1". Any other pairing, such as "1.544"
			// with "alaw", leaves usageType at its previous value.
			if (signalingMode.equals("isdn-pri")) {
				if (bitRate.equals("1.544") &&
					interfaceCompanding.equals("mulaw")) {
					usageType = "ISDN-PRI T1";
				}
				else if (bitRate.equals("2.048") &&
					interfaceCompanding.equals("alaw")) {
					usageType = "ISDN-PRI E1";
				}
			}
			else {
				if (bitRate.equals("1.544") &&
					interfaceCompanding.equals("mulaw")) {
					usageType = "T1";
				}
				else if (bitRate.equals("2.048") &&
					interfaceCompanding.equals("alaw")) {
					usageType = "E1";
				}
			}

			try {
				// The sync source is looked up by card location after the DS1 fields are read, so
				// a failure here still leaves those fields updated.
				SyncSourceManager syncSourceManager =
					new SyncSourceManager(sessMgr, getMediaGateway());
				syncSource = syncSourceManager.getSyncSource(getCardLocation());
			}
			catch (Exception e) {
				logger.error(this, "SyncSourceManager.getSyncSource(" +
					getCardLocation() + ") Failed");
				throw e;
			}
		}

		return configured;
	}

	/**
	 * bitRate, usageType and nearendCSUType must be non-null, since each is compared with equals.
	 * Line compensation and framing mode are sent only for bitRate "1.544", and the supply power
	 * flag only for an "integrated" near-end CSU. countryProtocol and the LBO, DTE
	 * LOS, management protocol, ANSI T1.403 and far-end CSU fields are not passed to ds1Impl by
	 * this method.
	 */
	protected void writeToDS1Interface(DS1Interface ds1Impl) {

	// Write The Common Fields To The DS1 Interface
		ds1Impl.setName(name);
		ds1Impl.setLocation(location);
		ds1Impl.setBitRate(bitRate);
		ds1Impl.setLineCoding(lineCoding);
		ds1Impl.setSignalingMode(signalingMode);
		ds1Impl.setInterfaceCompanding(interfaceCompanding);
		ds1Impl.setIdleCode(idleCode);
		ds1Impl.setSlipDetection(slipDetection);
		if (bitRate.equals("1.544")) {
			ds1Impl.setLineCompensation(lineCompensation);
			ds1Impl.setFramingMode(framingMode);
			if (framingMode.equals("esf")) {
			}
		}

	// Ignore CRC For T1 Trunks
		if (!usageType.equals("T1")) {
			ds1Impl.setCRC(crc);
		}

		ds1Impl.setNearEndCSUType(nearendCSUType);
		if (nearendCSUType.equals("integrated")) {
			ds1Impl.setSupplyCPELoopbackJackPower(supplyCPELoopbackJackPower);
		}
		// Echo cancellation errors are logged and swallowed, so the write still completes with the
		// other fields set. ds1Impl then keeps its previous echo settings.
		try {
			setDS1EchoCancellation(ds1Impl);
		}
		catch (Exception e) {
			logger.error(this, "setDS1EchoCancellation() Failed\n" + e.getMessage());
		}
	}

	/**
	 * Fields are overwritten one by one, including location. If a getter throws, the fields read
	 * before it keep their new values and the rest keep their old ones. ecDirection and
	 * ecConfiguration are refreshed only when echo cancellation is on, and the supply power flag
	 * only for an "integrated" CSU.
	 */
	protected void readFromDS1Interface(DS1Interface ds1Impl) throws Exception {
		try {
			name = ds1Impl.getName();
			location = ds1Impl.getLocation();
			bitRate = ds1Impl.getBitRate();
			lineCoding = ds1Impl.getLineCoding();
			signalingMode = ds1Impl.getSignalingMode();
			interfaceCompanding = ds1Impl.getInterfaceCompanding();
			idleCode = ds1Impl.getIdleCode();
			slipDetection = ds1Impl.getSlipDetection();
			countryProtocol = ds1Impl.getCountryProtocol();
			if (bitRate.equals("1.544")) {
				lineCompensation = ds1Impl.getLineCompensation();
				framingMode = ds1Impl.getFramingMode();
				if (framingMode.equals("esf")) {
				}
			}
			if (!usageType.equals("T1")) {
			}
			nearendCSUType = ds1Impl.getNearEndCSUType();
			if (nearendCSUType.equals("integrated")) {
				supplyCPELoopbackJackPower = 
					ds1Impl.getSupplyCPELoopbackJackPower();
			}
			echoCancellation = ds1Impl.getEchoCancellation();
			if (echoCancellation) {
				ecDirection = ds1Impl.getECDirection();
				ecConfiguration = ds1Impl.getECConfiguration();
			}
		}
		catch (Exception e) {
			logger.error(this, "DS1Impl.get???() Failed");
			sessMgr.setLastErrorData(
				strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "DS1" + ".get???()");
			throw e;
		}
	}

	/**
	 * When echoCancellation is false, echo cancellation is turned off on ds1Impl. When the flag
	 * is true, the echo fields are sent only if the
	 * customer option reads "y" in any case and at least one DS1 echo cancellation licence is
	 * available. Otherwise the refusal is only logged and no exception is raised.
	 */
	protected void setDS1EchoCancellation(DS1Interface ds1Impl) 
		throws Exception {
		if (echoCancellation) {
		// Verify (Sys-Param Cust-Opt) Echo Cancellation Configuration
			SysParamCustOptManager sysparamcustoptManager = null;

			try {
				// The manager is cached in the session under "Trunk.sysparamcustoptManager", so
				// later calls in the same session reuse it instead of creating a new one.
				sysparamcustoptManager = (SysParamCustOptManager)
					sessMgr.getObject("Trunk.sysparamcustoptManager");

				if (sysparamcustoptManager == null) {
					sysparamcustoptManager = new SysParamCustOptManager(sessMgr);
					try {
						sessMgr.storeObject("Trunk.sysparamcustoptManager", sysparamcustoptManager);
					}
					catch (Exception e) {
						sessMgr.getLogger().error(this,
							"SessionManager.storeObject" +
							"(SESSMGR_SYSPARAMCUSTOPTMGR) Failed");
						sessMgr.setLastErrorData(
							strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_WRITE") + 
							"SESSMGR_SYSPARAMCUSTOPTMGR");
						throw e;
					}
				}
			}
			catch (Exception e) {
				// This handler also receives the exception rethrown after a failed storeObject. In
				// that case the SESSMGR_WRITE error data set above is overwritten with the
				// SESSMGR_READ text.
				sessMgr.getLogger().error(this,
					"SessionManager.getObject(SESSMGR_SYSPARAMCUSTOPTMGR) Failed",
					e);
				sessMgr.setLastErrorData(
					strMgr.get("Trunk.ErrorSupportMsg.SESSMGR_READ") + 
					"SESSMGR_SYSPARAMCUSTOPTMGR");
				throw e;
			}

			if (sysparamcustoptManager.getDS1EchoCancellation().equalsIgnoreCase("y")) {
				// Verify Available DS1 Echo Cancellation Licenses
				if (sysparamcustoptManager.getAvailableDS1EchoCancellation() > 0) {
					ds1Impl.setEchoCancellation(true);
					ds1Impl.setECDirection(ecDirection);
					ds1Impl.setECConfiguration(ecConfiguration);
				}
				else {
					logger.info(this,
						"Insufficient DS1 Echo Cancellation Licenses");
					logger.info(this, "Unable To Turn On Echo Cancellation For " +
						ds1Impl.getLocation());
				}
			}
			else {
				logger.info(this, "DS1 Echo Cancellation Not Enabled");
				logger.info(this, "Unable To Turn On Echo Cancellation For " +
					ds1Impl.getLocation());
			}
		}
		else {
			ds1Impl.setEchoCancellation(false);
		}
	}

	/**
	  Update The DS1 Trunk Configuration
	  @param progressWriter Object For Writing Progress Output
	  @param ds1Impl Instance Of The Low Level DS1 OSSI Object
	  @param oldTrunkGroupNumber Previous Trunk Group Number
	 */
	protected void updateDS1Card(ProgressBase progressWriter, 
		DS1Interface ds1Impl, int oldTrunkGroupNumber) throws Exception {

	// Busyout The Board
		try {
			if (m_verbose) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTSTART"));
			}
			// A busyout failure is rethrown without calling releaseBoard. Each later failure tries
			// to release the board before rethrowing the original exception, and a release failure
			// at that point is only logged.
			busyoutBoard();
			if (m_verbose) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTSTOP"));
			}
		}
		catch (Exception e) {
			progressWriter.output(strMgr.get("Trunk.ConfigProgress.BUSYOUTFAIL"));
			progressWriter.sleep(2);
			logger.error(this, "TrunkDescription.busyoutBoard() Failed");
			throw e;
		}

	// Remove Trunk Group Members
		try {
			// Members are removed only for an old group number above zero; zero or less skips this
			// step.
			if (oldTrunkGroupNumber > 0) {
				if (m_verbose) {
					progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSSTART"));
				}
				removeTrunkGroupMembers(oldTrunkGroupNumber);
				if (m_verbose) {
					progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSSTOP"));
				}
			}
		}
		catch (Exception e) {
			progressWriter.output(strMgr.get("Trunk.ConfigProgress.REMOVETRUNKGROUPMEMBERSFAIL"));
			progressWriter.sleep(2);
			logger.error(this, "TrunkDescription.removeTrunkGroupMembers() Failed");
			try {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
				releaseBoard();
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
			}
			catch (Exception ie) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
				progressWriter.sleep(2);
				logger.error(this, "TrunkDescription.releaseBoard() Failed");
			}
			throw e;
		}

	// Update The DS1 OU
		try {
			if (m_verbose) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.UPDATEDS1START"));
			}
			// Any exception from change() releases the board before it is rethrown.
			ds1Impl.change();
			if (m_verbose) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.UPDATEDS1STOP"));
			}
		}
		catch (Exception e) {
			progressWriter.output(strMgr.get("Trunk.ConfigProgress.UPDATEDS1FAIL"));
			progressWriter.sleep(2);
			logger.error(this, "DS1Impl.change() Failed");
			try {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
				releaseBoard();
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
			}
			catch (Exception ie) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
				progressWriter.sleep(2);
				logger.error(this, "TrunkDescription.releaseBoard() Failed");
			}
			throw e;
		}

	// Add Trunk Group Members
		try {
			if (m_verbose && configureTrunkGroupMembers) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSSTART"));
			}
			// Hunt order depends on the country code
			if (getCountryCode() == 10) {
				setTrunkGroupHunt(trunkGroupNumber, "ascend");
			} else {
				setTrunkGroupHunt(trunkGroupNumber, "descend");
			}
			if (configureTrunkGroupMembers) {
				addTrunkGroupMembers(trunkGroupNumber);
			}
			if (m_verbose && configureTrunkGroupMembers) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSSTOP"));
			}
		}
		catch (Exception e) {
			progressWriter.output(strMgr.get("Trunk.ConfigProgress.ADDTRUNKGROUPMEMBERSFAIL"));
			progressWriter.sleep(2);
			logger.error(this, "TrunkDescription.addTrunkGroupMembers() Failed");
			try {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
				releaseBoard();
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
			}
			catch (Exception ie) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
				progressWriter.sleep(2);
				logger.error(this, "TrunkDescription.releaseBoard() Failed");
			}
			throw e;
		}

	// Release The Board
		try {
			if (m_verbose) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTART"));
			}
			releaseBoard();
			if (m_verbose) {
				progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDSTOP"));
			}
		}
		catch (Exception e) {
			progressWriter.output(strMgr.get("Trunk.ConfigProgress.RELEASEBOARDFAIL"));
			progressWriter.sleep(2);
			logger.error(this, "TrunkDescription.releaseBoard() Failed");
			throw e;
		}

	// Save Translations
		try {
			// A failed save is only logged. The method then returns normally with the board
			// already released.
			saveTranslations();
		}
		catch (Exception e) {
			logger.error(this, "TrunkDescription.saveTranslations() Failed");
		}
	}

	/**
	  Remove A DS1 Trunk Configuration
	 */
	@Override
	public void removeTrunkConfiguration() throws Exception {

	// Clear Assigned Synchronization Source
		if (!syncSource.equals("None")) {
			// The sync source is cleared before the trunk and the DS1 are removed. A failure here
			// stops the removal before anything else is removed.
			try {
				SyncSourceManager syncSourceManager =
					new SyncSourceManager(sessMgr, getMediaGateway());
				syncSourceManager.updateSyncSource(null,
					getCardLocation(), syncSource, "None");
			}
			catch (Exception e) {
				sessMgr.getLogger().error(this,
					"SyncSourceManager.updateSyncSource() Failed");
				throw e;
			}
		}

	// Remove Trunk
		try {
			super.removeTrunkConfiguration();
		}
		catch (Exception e) {
			logger.error(this,
				"TrunkDescription.removeTrunkConfiguration() Failed");
			throw e;
		}

	// Remove The DS1 OU
		DS1Interface ds1Impl;
		try {
			ds1Impl = (DS1Interface)
				sessMgr.getInterfaceFactory().createAdminInterface("DS1");
		}
		catch (Exception e) {
			logger.error(this,
				"InterfaceFactory.createAdminInterface(DS1) Failed");
			sessMgr.setLastErrorData(
				strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
			throw e;
		}

		ds1Impl.setLocation(location);
		try {
			// The same two "not found" replies as in ds1CardConfigured are accepted, so removing a
			// DS1 that is already absent succeeds. Here the message of any exception type is
			// checked.
			ds1Impl.remove();
		}
		catch (Exception e) {
		// If DS1 Administered, It Must Be Removed Properly
			if (!e.getMessage().matches("^.*No records match the specified query options$") &&
				!e.getMessage().matches("^.*Identifier not assigned$")) {
				logger.error(this, "DS1Impl.remove() Failed");
				sessMgr.setLastErrorData(
					strMgr.get("Trunk.ErrorSupportMsg.OSSI_REMOVE") + "DS1");
				throw e;
			}
			logger.info(this,
				"Caught Expected Exception - Checking DS1 Configuration Status");
		}
	}

	/** 
	  Returns The Set Of Valid Ports In The DS1 Cabinet
	  @return Set Of Valid Ports In The DS1 Cabinet
	 */
	@Override
	protected Vector getPortVector() {
		Vector portVector = new Vector();
		// Builds the two-digit port list from usageType and signalingMode, with 01 to 09
		// zero-padded. Resulting counts: "ISDN-PRI T1" gives 23 (01-23). "T1" gives 24, or 23 with
		// "common-channel" signaling. "ISDN-PRI E1" gives 30 (01-15 and 17-31). Any other
		// usageType, including "E1", gives 31, or 30 when signalingMode is exactly "CAS".
		for (int i = 1; i <= 15; ++i) {
			portVector.addElement((i < 10 ? "0" : "")+String.valueOf(i));
		}
		if (!usageType.equals("ISDN-PRI E1")) {
			portVector.addElement("16");
		}
		for (int i = 17; i <= 23; ++i) {
			portVector.addElement(String.valueOf(i));
		}
		if (!(usageType.equals("ISDN-PRI T1") ||
			(usageType.equals("T1") && signalingMode.equals("common-channel")) )) {
			portVector.addElement("24");
		}
		// Both T1 usage types stop at port 24; only the other types go on to 25-31.
		if (usageType.equals("ISDN-PRI T1") || usageType.equals("T1")) {
			return portVector;
		}
		for (int i = 25; i <= 30; ++i) {
			portVector.addElement(String.valueOf(i));
		}
		if (!signalingMode.equals("CAS")) {
			portVector.addElement("31");
		}
		return portVector;
	}

	/**
	  Run Diagnostics On The Trunk
	  @return Vector of Diagnostic Output Objects
	 */
	@Override
	public Vector runDiagnostics() throws Exception {
		Vector diagresult = new Vector();

		DS1Interface ds1Impl = null;
		try {
			ds1Impl = (DS1Interface)
				sessMgr.getInterfaceFactory().createAdminInterface("DS1");
		}
		catch (IOException e) {
			logger.error(this,
				"InterfaceFActory.createAdminInterface(DS1) Failed");
			sessMgr.setLastErrorData(
				strMgr.get("Trunk.ErrorSupportMsg.CREATEADMININTERFACE") + "DS1");
			throw e;
		}
		ds1Impl.setLocation(location);
		// Exceptions from display() propagate to the caller, unlike the CSU query failures below,
		// which return an empty vector.
		ds1Impl.display();

		String tmp = getLocation();
		// The last two characters of the location are used as the media module slot for every CSU
		// query. A location shorter than two characters throws StringIndexOutOfBoundsException
		// here.
		String mmSlot = tmp.substring(tmp.length()-2);

		String indexStr = sessMgr.getAttribute("Trunk.mgIndex");
		logger.debug(this,"MG Index String:" + indexStr);

		// An empty vector is returned here, when no MgpInterface is available and when any CSU
		// query fails. Callers get the same result as for a trunk with no detected problem.
		if (indexStr == null) {
			logger.error(this,"Failed to get an Media Gateway index");
			return diagresult;
		}

		MgpInterface mgp = 
			sessMgr.getInterfaceFactory().createMgpInterface();

		if (mgp == null) {
			logger.error(this,"Failed to get an MgpInterface");
			return diagresult;
		} else {
			boolean los, eer, ais, loopd, lof, oof, pdv, yel;
			try {
				// The stored index is increased by one before the gateway lookup; for example "0"
				// is looked up as gateway "1". A non-numeric index throws here, is caught below
				// and yields an empty result.
				int snVal = Integer.parseInt(indexStr);
				String mgNumStr = Integer.toString(snVal+1);
				String tmpIp = getMGInternalAddress(mgNumStr);
				logger.debug(this,"Internal IP: " + tmpIp);

				mgp.setServerName(getMGInternalAddress(mgNumStr));

				los = mgp.getMmLOS(mmSlot);
				eer = mgp.getMmEER(mmSlot);
				ais = mgp.getMmAIS(mmSlot);
				loopd = mgp.getMmLOOPD(mmSlot);
				lof = mgp.getMmLOF(mmSlot);
				oof = mgp.getMmOOF(mmSlot);
				pdv = mgp.getMmPDV(mmSlot);
				yel = mgp.getMmYEL(mmSlot);
			} catch (Exception e) {
				logger.error(this,"Failed to get CSU status: " + e.getMessage());
				return diagresult;
			}

			// LOS is tested before loopback, and each of them returns at once with a single entry.
			// The framing, AIS, yellow, pulse density and error rate entries are only reached when
			// neither is set, and they accumulate in that order.
			if (los) {
				DiagnosticsOutput diag = new DiagnosticsOutput();
				diag.setProblem("No Signal on the trunk.");
				diag.setResolution(
					"Make sure the trunk is physically connected to the media module. " +
					"Make sure the service provider end of the trunk is also connected.");
				diagresult.addElement(diag);
				return diagresult;
			}

			if (loopd) {
				DiagnosticsOutput diag = new DiagnosticsOutput();
				diag.setProblem("The trunk is in loopback mode.");
				diag.setResolution("Remove the loopback from the trunk.");
				diagresult.addElement(diag);
				return diagresult;
			}

			if (oof || lof) {
				DiagnosticsOutput diag = new DiagnosticsOutput();
				diag.setProblem("The trunk is having framing problems.");
				diag.setResolution(
					"Check remote DS1 connection. " + 
					"Make sure signaling mode, framing mode and line coding match the far end.");
				diagresult.addElement(diag);
			}

			if (ais) {
				DiagnosticsOutput diag = new DiagnosticsOutput();
				diag.setProblem("Having problems with the incoming trunk signal.");
				diag.setResolution(
					"Check remote DS1 connection. " + 
					"Make sure signaling mode, framing mode and line coding match the far end.");
				diagresult.addElement(diag);
			}

			if (yel) {
				DiagnosticsOutput diag = new DiagnosticsOutput();
				diag.setProblem("The remote end of the trunk is having problems.");
				diag.setResolution(
					"Check remote DS1 connection. " + 
					"Make sure signaling mode, framing mode and line coding match the far end.");
				diagresult.addElement(diag);
			}

			if (pdv) {
				DiagnosticsOutput diag = new DiagnosticsOutput();
				diag.setProblem("The trunk is having Pulse Density problems.");
				diag.setResolution(
					"Check DS1 connection. " + 
					"Make sure signaling mode, framing mode and line coding match the far end.");
				diagresult.addElement(diag);
			}

			if (eer) {
				DiagnosticsOutput diag = new DiagnosticsOutput();
				diag.setProblem("The trunk is having excessive error rate problems.");
				diag.setResolution(
					"Check DS1 connection. " + 
					"Make sure signaling mode, framing mode and line coding match the far end.");
				diagresult.addElement(diag);
			}
			
		}
		return diagresult;
	}
	
	
	
	/**
	 * Maps a switch media gateway number to the internal address of the matching stack member. The
	 * number is first resolved to a serial number through the switch gateway list, then each stack
	 * slot is probed for that serial number. It throws when the session is not G700, no gateway
	 * has that number, either interface cannot be created, the slot count is below one or not
	 * numeric, or no slot matches.
	 */
	public String getMGInternalAddress(String mgNumber) throws Exception {
		String rs = "";
		Vector listMGVector;
		Iterator listMGIterator;
		ListMediaGateway listMGData;
		String mgSN = "";
		if (!sessMgr.isG700()) {
			throw new Exception("Unexpected Media Gateway Type!");
		}
		listMGVector = new Vector();
		ListInterface listMediaGatewayImpl = null;
		try {
			listMediaGatewayImpl = (ListInterface)
				sessMgr.getInterfaceFactory().createAdminInterface(
				"ListMediaGateway");
			listMediaGatewayImpl.list();
			listMGVector = listMediaGatewayImpl.getData();
		} catch (Exception e) {
			sessMgr.getLogger().error(this,
				"ListMediaGatewayImpl.list() Failed");
			sessMgr.setLastErrorData(
				strMgr.get("Trunk.ErrorSupportMsg.OSSI_LIST") + "ListMediaGateway");
			throw e;
		}
		listMGIterator = listMGVector.listIterator();
		while (listMGIterator.hasNext()) {
			listMGData = (ListMediaGateway) listMGIterator.next();
			if (listMGData.getNumberString().equals(mgNumber)) {
				mgSN = listMGData.getIdentifier();
				break;
			}
		}

		// mgSN stays empty when no listed gateway has the number mgNumber, which ends the lookup
		// with an exception.
		if (mgSN.equals("")) {
			throw new Exception(
				"Could not get the serial number for media gateway " + mgNumber + ".");
		}
		/* Determine the IP Address for the specified Media Gateway */
		MgpInterface mgp = sessMgr.getInterfaceFactory().createMgpInterface();
		StackInterface stack = sessMgr.getInterfaceFactory().createStackInterface();
		if (mgp == null)
			throw new Exception();
		if (stack == null)
			throw new Exception();

		try {
			// The slot count below is read from the internal stack master, so the server must be
			// set before getNumberOfSlots is called.
			stack.setServer(stack.getInternalStackMaster());
		} catch (Exception e) {
			logger.error(this,"StackInterface.setServer() Failed");
			sessMgr.setLastErrorData(
				strMgr.get("Trunk.ErrorSupportMsg.OSSI_MISC") + "Stack.setServer()");
			throw e;
		}

		int numOfMGs;
		try {
			numOfMGs = Integer.parseInt(stack.getNumberOfSlots());
			// A count below one is raised inside the try, so it is logged and reported the same
			// way as a parse failure.
			if (numOfMGs < 1)
				throw new Exception("Invalid number of media gateway(s): " + numOfMGs);
		} catch (Exception e) {
			logger.error(this,"Integer.parseInt(" + stack.getNumberOfSlots() +
				") Failed");
			sessMgr.setLastError(25102);
			throw e;
		}
		for (int i = 1; i <= numOfMGs; i++) {
			mgp.setServerName(i == 10 ? "127.1.1.20" : "127.1.1.1" + i);
			if (mgp.getSerialNumber().equals(mgSN))
				return (i == 10 ? "127.1.1.20" : "127.1.1.1" + i);
		}
		throw new Exception(
			"Could not determine internal IP address for media gateway " + mgNumber);
	}

	/**
	  Get Trunk Description As A String
	  @return String Representation Of The Trunk Description
	 */
	@Override
	public String toString() {
		// Requires bitRate and nearendCSUType to be non-null. Line compensation and framing mode
		// appear only for bitRate "1.544".
		String descriptionString = super.toString();
		descriptionString += "\n\tName:  " + name;
		descriptionString += "\n\tBitRate:  " + bitRate;
		descriptionString += "\n\tInterfaceCompanding:  " + interfaceCompanding;
		descriptionString += "\n\tLineCoding:  " + lineCoding;
		descriptionString += "\n\tIdleCode:  " + idleCode;
		descriptionString += "\n\tSlipDetection:  " + slipDetection;
		descriptionString += "\n\tEchoCancellation:  " + echoCancellation;
		descriptionString += "\n\tNearEndCSUType:  " + nearendCSUType;
		descriptionString += "\n\tSignalingMode:  " + signalingMode;
		descriptionString += "\n\tSyncSource:  " + syncSource;
		descriptionString += "\n\tCountryProtocol: " + countryProtocol;
		if (bitRate.equals("1.544")) {
			descriptionString += "\n\tLineCompensation: " + lineCompensation;
			descriptionString += "\n\tFramingMode: " + framingMode;
			if (framingMode.equals("esf")) {
			}
		}
		if (!usageType.equals("T1")) {
		}
		descriptionString += "\n\tNearEndCSUType: " + nearendCSUType;
		if (nearendCSUType.equals("integrated")) {
		}
		return descriptionString;
	}
}
