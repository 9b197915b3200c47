/*
 * Holds a snapshot of one media gateway's settings and inventory as plain mutable state, with no
 * logic beyond storing and returning values. Network fields (address, mask, VLAN, default gateway,
 * host name and per-slot VoIP addresses) start as empty text. Module, firmware, hardware, serial
 * and TFTP description fields start as the NA marker, and every flag starts false. Most per-slot
 * data is reached through int-indexed getter and setter pairs whose switch statements map each
 * index to one fixed field. An unknown index makes a getter return NA, empty text or false, and
 * makes a setter do nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import java.io.Serializable;

/**
 * Holds information about the G350 media gateway
 * 
 * 
 */
public class G350MediaGateway implements Serializable {
	/**
	 * Marker used as the start value of descriptive fields and returned by indexed getters for an
	 * unmapped index. A caller can compare with this text to see whether a field was set, though a
	 * setter that stores the same text looks the same.
	 */
	private static final String NA = "N/A";

	/**
	 * Starts false and changes only through setConfigured; no other method in the class reads or
	 * writes it apart from isConfigured.
	 */
	private boolean m_configured = false;

	/**
	 * Network fields start as empty strings rather than NA, so a check for an unset address has to
	 * test for empty text, not for the marker.
	 */
	private String m_ipAddress = "";

	private String m_subnetMask = "";

	private String m_vlan = "";

	private String m_defaultGateway = "";

	private String m_hostName = "";

	/**
	 * Eight address slots in order, where VoIP id n reads and writes m_voipVnipAddr.
	 */
	private String m_voipV0ipAddr = "";

	private String m_voipV1ipAddr = "";

	private String m_voipV2ipAddr = "";

	private String m_voipV3ipAddr = "";

	private String m_voipV4ipAddr = "";
	
	private String m_voipV5ipAddr = "";
	
	private String m_voipV6ipAddr = "";
	
	private String m_voipV7ipAddr = "";

	/**
	 * Changed only through setMgType, and keeps NA until that call.
	 */
	private String m_mgType = NA;

	/**
	 * Module type per slot for ids 1 to 7 only. getMmType and setMmType have no case for 0, so
	 * getMmType(0) returns NA and setMmType(x, 0) changes nothing.
	 */
	private String m_v1 = NA;

	private String m_v2 = NA;

	private String m_v3 = NA;

	private String m_v4 = NA;
	
	private String m_v5 = NA;
	
	private String m_v6 = NA;
	
	private String m_v7 = NA;

	/**
	 * Suffixes follow the same 1 to 7 numbering as the module types, through getMmSuffix and
	 * setMmSuffix.
	 */
	private String m_suffix1 = NA;

	private String m_suffix2 = NA;

	private String m_suffix3 = NA;

	private String m_suffix4 = NA;

	private String m_suffix5 = NA;

	private String m_suffix6 = NA;

	private String m_suffix7 = NA;

	/**
	 * Download flags for the pmi, the pmi EW image and slots 0 to 7. Unlike type, hardware and
	 * suffix, the firmware groups include slot 0.
	 */
	private boolean m_pmiFwDownloaded = false;

	private boolean m_pmiEWFwDownloaded = false;

	private boolean m_v0FwDownloaded = false;

	private boolean m_v1FwDownloaded = false;

	private boolean m_v2FwDownloaded = false;

	private boolean m_v3FwDownloaded = false;

	private boolean m_v4FwDownloaded = false;
	
	private boolean m_v5FwDownloaded = false;
	
	private boolean m_v6FwDownloaded = false;
	
	private boolean m_v7FwDownloaded = false;

	/**
	 * Current firmware versions, read per slot by getMmFw with ids 0 to 7; the two pmi values have
	 * their own accessor pairs.
	 */
	private String m_pmiFw = NA;

	private String m_pmiEWFw = NA;

	private String m_v0Fw = NA;

	private String m_v1Fw = NA;

	private String m_v2Fw = NA;

	private String m_v3Fw = NA;

	private String m_v4Fw = NA;
	
	private String m_v5Fw = NA;
	
	private String m_v6Fw = NA;
	
	private String m_v7Fw = NA;
	
	/**
	 * Hardware fields cover the pmi and slots 1 to 7, so getMmHw(0) returns NA.
	 */
	private String m_pmiHw = NA;

	private String m_v1Hw = NA;

	private String m_v2Hw = NA;

	private String m_v3Hw = NA;

	private String m_v4Hw = NA;
	
	private String m_v5Hw = NA;
	
	private String m_v6Hw = NA;
	
	private String m_v7Hw = NA;

	/**
	 * Firmware files available per target, set apart from the matching version fields below, so a
	 * file and its version can each hold NA on their own.
	 */
	private String m_pmiAvailableFwFile = NA;

	private String m_pmiAvailableEWFwFile = NA;

	private String m_v0AvailableFwFile = NA;

	private String m_v1AvailableFwFile = NA;

	private String m_v2AvailableFwFile = NA;

	private String m_v3AvailableFwFile = NA;

	private String m_v4AvailableFwFile = NA;
	
	private String m_v5AvailableFwFile = NA;
	
	private String m_v6AvailableFwFile = NA;
	
	private String m_v7AvailableFwFile = NA;

	private String m_pmiAvailableFwVer = NA;

	private String m_pmiAvailableEWFwVer = NA;

	private String m_v0AvailableFwVer = NA;

	private String m_v1AvailableFwVer = NA;

	private String m_v2AvailableFwVer = NA;

	private String m_v3AvailableFwVer = NA;

	private String m_v4AvailableFwVer = NA;
	
	private String m_v5AvailableFwVer = NA;
	
	private String m_v6AvailableFwVer = NA;
	
	private String m_v7AvailableFwVer = NA;

	/**
	 * The pmi serial has its own accessor pair. Per-slot serials go through getMmSN and setMmSN,
	 * which map ids 1 to 7.
	 */
	private String m_pmiSN = NA;

	private String m_v0SN = NA;

	private String m_v1SN = NA;

	private String m_v2SN = NA;

	private String m_v3SN = NA;

	private String m_v4SN = NA;
	
	private String m_v5SN = NA;
	
	private String m_v6SN = NA;
	
	private String m_v7SN = NA;
	
	/**
	 * TFTP upload flags. The indexed accessors map file 1 to script A, 2 to script B and 3 to 6 to
	 * images A to D.
	 */
	private boolean m_phoneScriptAUploaded = false;

	private boolean m_phoneScriptBUploaded = false;

	private boolean m_phoneScriptCUploaded = false;

	private boolean m_phoneScriptDUploaded = false;

	private boolean m_phoneImageAUploaded = false;

	private boolean m_phoneImageBUploaded = false;

	private boolean m_phoneImageCUploaded = false;

	private boolean m_phoneImageDUploaded = false;

	private boolean m_phoneImageEUploaded = false;

	private boolean m_phoneImageFUploaded = false;

	/**
	 * Descriptions for the same TFTP files, reached through the same 1 to 6 numbering as the
	 * upload flags.
	 */
	private String m_phoneScriptAFileDesc = NA;

	private String m_phoneScriptBFileDesc = NA;

	private String m_phoneScriptCFileDesc = NA;

	private String m_phoneScriptDFileDesc = NA;

	private String m_phoneImageAFileDesc = NA;

	private String m_phoneImageBFileDesc = NA;

	private String m_phoneImageCFileDesc = NA;

	private String m_phoneImageDFileDesc = NA;

	private String m_phoneImageEFileDesc = NA;

	private String m_phoneImageFFileDesc = NA;

	/**
	 * Starts false and changes only through setTftpServerEnabled.
	 */
	private boolean m_tftpServerEnabled = false;

	/**
	 * Plain getters like this return the stored reference as it is. That is empty text until a
	 * setter runs, and since no setter checks its argument, a stored null comes back as null.
	 */
	public String getIpAddress() {
		return m_ipAddress;
	}

	public String getDefaultGateway() {
		return m_defaultGateway;
	}

	public String getPmiAvailableEWFwVer() {
		return m_pmiAvailableEWFwVer;
	}

	public String getPmiEWFw() {
		return m_pmiEWFw;
	}

	public boolean getPmiEWFwDownloaded() {
		return m_pmiEWFwDownloaded;
	}

	public String getPmiAvailableEWFwFile() {
		return m_pmiAvailableEWFwFile;
	}

	public String getPmiAvailableFwFile() {
		return m_pmiAvailableFwFile;
	}

	public String getPmiAvailableFwVer() {
		return m_pmiAvailableFwVer;
	}

	public String getPmiFw() {
		return m_pmiFw;
	}

	public boolean getPmiFwDownloaded() {
		return m_pmiFwDownloaded;
	}

	public String getPmiHw() {
		return m_pmiHw;
	}

	public String getPmiSN() {
		return m_pmiSN;
	}

	public String getMgType() {
		return m_mgType;
	}

	public String getSubnetMask() {
		return m_subnetMask;
	}

	/**
	 * Numbers 1 and 2 select scripts A and B, and 3 to 6 select images A to D. For example, file 3
	 * returns m_phoneImageAUploaded. Any other number, such as 0, 7 or a negative one, returns
	 * false instead of throwing.
	 */
	public boolean getTftpFileUploaded(int file) {
		switch (file) {
		case 1: {
			return m_phoneScriptAUploaded;
		}
		case 2: {
			return m_phoneScriptBUploaded;
		}
		case 3: {
			return m_phoneImageAUploaded;
		}
		case 4: {
			return m_phoneImageBUploaded;
		}
		case 5: {
			return m_phoneImageCUploaded;
		}
		case 6: {
			return m_phoneImageDUploaded;
		}
		default:
			return false;
		}
	}

	public boolean getTftpServerEnabled() {
		return m_tftpServerEnabled;
	}

	/**
	 * Uses the same numbering as getTftpFileUploaded, so one number gives the flag and the
	 * description of the same file. An unknown number returns NA, which looks the same as an unset
	 * description.
	 */
	public String getTftpFileDesc(int file) {
		switch (file) {
		case 1: {
			return m_phoneScriptAFileDesc;
		}
		case 2: {
			return m_phoneScriptBFileDesc;
		}
		case 3: {
			return m_phoneImageAFileDesc;
		}
		case 4: {
			return m_phoneImageBFileDesc;
		}
		case 5: {
			return m_phoneImageCFileDesc;
		}
		case 6: {
			return m_phoneImageDFileDesc;
		}
		default:
			return NA;
		}
	}

	/**
	 * Slot ids 0 to 7 map to the v0 to v7 fields. getMmAvailableFwFile(8) returns NA, which a
	 * caller cannot tell apart from a mapped slot that was never set.
	 */
	public String getMmAvailableFwFile(int mm) {
		switch (mm) {
		case 0: {
			return m_v0AvailableFwFile;
		}
		case 1: {
			return m_v1AvailableFwFile;
		}
		case 2: {
			return m_v2AvailableFwFile;
		}
		case 3: {
			return m_v3AvailableFwFile;
		}
		case 4: {
			return m_v4AvailableFwFile;
		}
		case 5: {
			return m_v5AvailableFwFile;
		}
		case 6: {
			return m_v6AvailableFwFile;
		}
		case 7: {
			return m_v7AvailableFwFile;
		}
		default:
			return NA;
		}
	}

	/**
	 * Holds the version that goes with getMmAvailableFwFile for the same slot. The two are set by
	 * separate calls, so one can be updated while the other still holds NA.
	 */
	public String getMmAvailableFwVer(int mm) {
		switch (mm) {
		case 0: {
			return m_v0AvailableFwVer;
		}
		case 1: {
			return m_v1AvailableFwVer;
		}
		case 2: {
			return m_v2AvailableFwVer;
		}
		case 3: {
			return m_v3AvailableFwVer;
		}
		case 4: {
			return m_v4AvailableFwVer;
		}
		case 5: {
			return m_v5AvailableFwVer;
		}
		case 6: {
			return m_v6AvailableFwVer;
		}
		case 7: {
			return m_v7AvailableFwVer;
		}
		default:
			return NA;
		}
	}

	/**
	 * Returns the slot's current firmware. The class never compares it with getMmAvailableFwVer
	 * for the same id.
	 */
	public String getMmFw(int mm) {
		switch (mm) {
		case 0: {
			return m_v0Fw;
		}
		case 1: {
			return m_v1Fw;
		}
		case 2: {
			return m_v2Fw;
		}
		case 3: {
			return m_v3Fw;
		}
		case 4: {
			return m_v4Fw;
		}
		case 5: {
			return m_v5Fw;
		}
		case 6: {
			return m_v6Fw;
		}
		case 7: {
			return m_v7Fw;
		}
		default:
			return NA;
		}
	}

	/**
	 * An unmapped id returns false, the same value as a mapped slot whose flag was never set.
	 */
	public boolean getMmFwDownloaded(int mm) {
		switch (mm) {
		case 0: {
			return m_v0FwDownloaded;
		}
		case 1: {
			return m_v1FwDownloaded;
		}
		case 2: {
			return m_v2FwDownloaded;
		}
		case 3: {
			return m_v3FwDownloaded;
		}
		case 4: {
			return m_v4FwDownloaded;
		}
		case 5: {
			return m_v5FwDownloaded;
		}
		case 6: {
			return m_v6FwDownloaded;
		}
		case 7: {
			return m_v7FwDownloaded;
		}
		default:
			return false;
		}
	}
	
	/**
	 * The mapping starts at 1 with no case for 0, so getMmType(0) returns NA even though the
	 * firmware getters accept 0.
	 */
	public String getMmType(int mm) {
		switch (mm) {
		case 1: {
			return m_v1;
		}
		case 2: {
			return m_v2;
		}
		case 3: {
			return m_v3;
		}
		case 4: {
			return m_v4;
		}
		case 5: {
			return m_v5;
		}
		case 6: {
			return m_v6;
		}
		case 7: {
			return m_v7;
		}
		default:
			return NA;
		}
	}

	/**
	 * Same 1 to 7 mapping as getMmType. Ids 0 and 8 both return NA.
	 */
	public String getMmHw(int mm) {
		switch (mm) {
		case 1: {
			return m_v1Hw;
		}
		case 2: {
			return m_v2Hw;
		}
		case 3: {
			return m_v3Hw;
		}
		case 4: {
			return m_v4Hw;
		}
		case 5: {
			return m_v5Hw;
		}
		case 6: {
			return m_v6Hw;
		}
		case 7: {
			return m_v7Hw;
		}
		default:
			return NA;
		}
	}

	/**
	 * Reads serials for ids 1 to 7, and any other id returns NA.
	 */
	public String getMmSN(int mm) {
		switch (mm) {
		case 1: {
			return m_v1SN;
		}
		case 2: {
			return m_v2SN;
		}
		case 3: {
			return m_v3SN;
		}
		case 4: {
			return m_v4SN;
		}
		case 5: {
			return m_v5SN;
		}
		case 6: {
			return m_v6SN;
		}
		case 7: {
			return m_v7SN;
		}
		default:
			return NA;
		}
	}

	public String getVlan() {
		return m_vlan;
	}

	/**
	 * Only ids 0 to 7 are mapped. Any other id returns an empty string rather than NA, to match
	 * how the address fields start.
	 */
	public String getVoipIpAddr(int VoipId) {
		switch (VoipId) {
		case 0: {
			return m_voipV0ipAddr;
		}
		case 1: {
			return m_voipV1ipAddr;
		}
		case 2: {
			return m_voipV2ipAddr;
		}
		case 3: {
			return m_voipV3ipAddr;
		}
		case 4: {
			return m_voipV4ipAddr;
		}
		case 5: {
			return m_voipV5ipAddr;
		}
		case 6: {
			return m_voipV6ipAddr;
		}
		case 7: {
			return m_voipV7ipAddr;
		}
		default:
			return "";
		}
	}

	/**
	 * Same 1 to 7 mapping as getMmType, so getMmSuffix(3) returns m_suffix3.
	 */
	public String getMmSuffix(int mm) {
		switch (mm) {
		case 1: {
			return m_suffix1;
		}
		case 2: {
			return m_suffix2;
		}
		case 3: {
			return m_suffix3;
		}
		case 4: {
			return m_suffix4;
		}
		case 5: {
			return m_suffix5;
		}
		case 6: {
			return m_suffix6;
		}
		case 7: {
			return m_suffix7;
		}
		default:
			return NA;
		}
	}

	/**
	 * Reports the flag last passed to setConfigured, or false if it was never called.
	 */
	public boolean isConfigured() {
		return m_configured;
	}

	public void setConfigured(boolean value) {
		this.m_configured = value;
	}

	public void setIpAddress(String IpAddress) {
		this.m_ipAddress = IpAddress;
	}

	public void setDefaultGateway(String GatewayValue) {
		this.m_defaultGateway = GatewayValue;
	}

	public void setPmiAvailableEWFwFile(String FwFile) {
		this.m_pmiAvailableEWFwFile = FwFile;
	}

	public void setPmiAvailableEWFwVer(String FwVersion) {
		this.m_pmiAvailableEWFwVer = FwVersion;
	}

	public void setPmiEWFw(String FwVersion) {
		this.m_pmiEWFw = FwVersion;
	}

	public void setPmiEWFwDownloaded(boolean downloaded) {
		this.m_pmiEWFwDownloaded = downloaded;
	}

	public void setPmiAvailableFwFile(String FwFile) {
		this.m_pmiAvailableFwFile = FwFile;
	}

	public void setPmiAvailableFwVer(String FwVersion) {
		this.m_pmiAvailableFwVer = FwVersion;
	}

	public void setPmiFw(String FwVersion) {
		this.m_pmiFw = FwVersion;
	}

	public void setPmiFwDownloaded(boolean downloaded) {
		this.m_pmiFwDownloaded = downloaded;
	}

	public void setPmiHw(String FwVersion) {
		this.m_pmiHw = FwVersion;
	}

	public void setPmiSN(String SerialNum) {
		this.m_pmiSN = SerialNum;
	}

	public void setMgType(String mg) {
		this.m_mgType = mg;
	}

	public void setSubnetMask(String Subnet) {
		this.m_subnetMask = Subnet;
	}

	/**
	 * The flag comes first and the file number second. Numbers outside 1 to 6 match no case, and
	 * since there is no default, the call has no effect and raises nothing.
	 */
	public void setTftpFileUploaded(boolean uploaded, int file) {
		switch (file) {
		case 1: {
			m_phoneScriptAUploaded = uploaded;
			break;
		}
		case 2: {
			m_phoneScriptBUploaded = uploaded;
			break;
		}
		case 3: {
			m_phoneImageAUploaded = uploaded;
			break;
		}
		case 4: {
			m_phoneImageBUploaded = uploaded;
			break;
		}
		case 5: {
			m_phoneImageCUploaded = uploaded;
			break;
		}
		case 6: {
			m_phoneImageDUploaded = uploaded;
			break;
		}
		}
	}

	public void setTftpServerEnabled(boolean enabled) {
		m_tftpServerEnabled = enabled;
	}

	/**
	 * Stores the text argument as the description of the numbered file, using the same 1 to 6
	 * numbering as setTftpFileUploaded. Other numbers are ignored.
	 */
	public void setTftpFileDesc(String version, int file) {
		switch (file) {
		case 1: {
			m_phoneScriptAFileDesc = version;
			break;
		}
		case 2: {
			m_phoneScriptBFileDesc = version;
			break;
		}
		case 3: {
			m_phoneImageAFileDesc = version;
			break;
		}
		case 4: {
			m_phoneImageBFileDesc = version;
			break;
		}
		case 5: {
			m_phoneImageCFileDesc = version;
			break;
		}
		case 6: {
			m_phoneImageDFileDesc = version;
			break;
		}
		}
	}

	/**
	 * The value comes first and the slot id second. Ids outside 0 to 7 are dropped without error,
	 * so setMmAvailableFwFile(f, 8) leaves every field unchanged.
	 */
	public void setMmAvailableFwFile(String FwFile, int mm) {
		switch (mm) {
		case 0: {
			m_v0AvailableFwFile = FwFile;
			break;
		}
		case 1: {
			m_v1AvailableFwFile = FwFile;
			break;
		}
		case 2: {
			m_v2AvailableFwFile = FwFile;
			break;
		}
		case 3: {
			m_v3AvailableFwFile = FwFile;
			break;
		}
		case 4: {
			m_v4AvailableFwFile = FwFile;
			break;
		}
		case 5: {
			m_v5AvailableFwFile = FwFile;
			break;
		}
		case 6: {
			m_v6AvailableFwFile = FwFile;
			break;
		}
		case 7: {
			m_v7AvailableFwFile = FwFile;
			break;
		}
		}
	}

	/**
	 * Sets only the version. The matching file for the slot needs its own call to
	 * setMmAvailableFwFile.
	 */
	public void setMmAvailableFwVer(String FwVersion, int mm) {
		switch (mm) {
		case 0: {
			m_v0AvailableFwVer = FwVersion;
			break;
		}
		case 1: {
			m_v1AvailableFwVer = FwVersion;
			break;
		}
		case 2: {
			m_v2AvailableFwVer = FwVersion;
			break;
		}
		case 3: {
			m_v3AvailableFwVer = FwVersion;
			break;
		}
		case 4: {
			m_v4AvailableFwVer = FwVersion;
			break;
		}
		case 5: {
			m_v5AvailableFwVer = FwVersion;
			break;
		}
		case 6: {
			m_v6AvailableFwVer = FwVersion;
			break;
		}
		case 7: {
			m_v7AvailableFwVer = FwVersion;
			break;
		}
		}
	}

	/**
	 * Stores the current firmware for ids 0 to 7, and any other id is ignored.
	 */
	public void setMmFw(String FwVersion, int mm) {
		switch (mm) {
		case 0: {
			m_v0Fw = FwVersion;
			break;
		}
		case 1: {
			m_v1Fw = FwVersion;
			break;
		}
		case 2: {
			m_v2Fw = FwVersion;
			break;
		}
		case 3: {
			m_v3Fw = FwVersion;
			break;
		}
		case 4: {
			m_v4Fw = FwVersion;
			break;
		}
		case 5: {
			m_v5Fw = FwVersion;
			break;
		}
		case 6: {
			m_v6Fw = FwVersion;
			break;
		}
		case 7: {
			m_v7Fw = FwVersion;
			break;
		}
		}
	}

	/**
	 * Sets the download flag for ids 0 to 7, and any other id leaves all flags as they were.
	 */
	public void setMmFwDownloaded(boolean downloaded, int mm) {
		switch (mm) {
		case 0: {
			m_v0FwDownloaded = downloaded;
			break;
		}
		case 1: {
			m_v1FwDownloaded = downloaded;
			break;
		}
		case 2: {
			m_v2FwDownloaded = downloaded;
			break;
		}
		case 3: {
			m_v3FwDownloaded = downloaded;
			break;
		}
		case 4: {
			m_v4FwDownloaded = downloaded;
			break;
		}
		case 5: {
			m_v5FwDownloaded = downloaded;
			break;
		}
		case 6: {
			m_v6FwDownloaded = downloaded;
			break;
		}
		case 7: {
			m_v7FwDownloaded = downloaded;
			break;
		}
		}
	}

	/**
	 * Only ids 1 to 7 are stored, and a call with 0 is ignored. Slot 0 can therefore hold firmware
	 * data while its type, hardware, serial and suffix stay NA.
	 */
	public void setMmType(String mmtype, int mm) {
		switch (mm) {
		case 1: {
			m_v1 = mmtype;
			break;
		}
		case 2: {
			m_v2 = mmtype;
			break;
		}
		case 3: {
			m_v3 = mmtype;
			break;
		}
		case 4: {
			m_v4 = mmtype;
			break;
		}
		case 5: {
			m_v5 = mmtype;
			break;
		}
		case 6: {
			m_v6 = mmtype;
			break;
		}
		case 7: {
			m_v7 = mmtype;			
			break;
		}
		}
	}

	/**
	 * Stores hardware data for ids 1 to 7, and ids 0 and above 7 are dropped.
	 */
	public void setMmHw(String FwVersion, int mm) {
		switch (mm) {
		case 1: {
			m_v1Hw = FwVersion;
			break;
		}
		case 2: {
			m_v2Hw = FwVersion;
			break;
		}
		case 3: {
			m_v3Hw = FwVersion;
			break;
		}
		case 4: {
			m_v4Hw = FwVersion;
			break;
		}
		case 5: {
			m_v5Hw = FwVersion;
			break;
		}
		case 6: {
			m_v6Hw = FwVersion;
			break;
		}
		case 7: {
			m_v7Hw = FwVersion;
			break;
		}
		}
	}

	/**
	 * Stores serials for ids 1 to 7, and any other id is dropped without error.
	 */
	public void setMmSN(String SerialNum, int mm) {
		switch (mm) {
		case 1: {
			m_v1SN = SerialNum;
			break;
		}
		case 2: {
			m_v2SN = SerialNum;
			break;
		}
		case 3: {
			m_v3SN = SerialNum;
			break;
		}
		case 4: {
			m_v4SN = SerialNum;
			break;
		}
		case 5: {
			m_v5SN = SerialNum;
			break;
		}
		case 6: {
			m_v6SN = SerialNum;			
			break;
		}
		case 7: {
			m_v7SN = SerialNum;
			break;
		}
		}
	}

	public void setVlan(String Vlan) {
		this.m_vlan = Vlan;
	}

	/**
	 * The id comes first here, while the other indexed setters take the value first. Only ids 0 to
	 * 7 are stored, and any other id is dropped.
	 */
	public void setVoipIpAddr(int VoipId, String VoipAddr) {
		switch (VoipId) {
		case 0: {
			m_voipV0ipAddr = VoipAddr;
			break;
		}
		case 1: {
			m_voipV1ipAddr = VoipAddr;
			break;
		}
		case 2: {
			m_voipV2ipAddr = VoipAddr;
			break;
		}
		case 3: {
			m_voipV3ipAddr = VoipAddr;
			break;
		}
		case 4: {
			m_voipV4ipAddr = VoipAddr;
			break;
		}
		case 5: {
			m_voipV5ipAddr = VoipAddr;
			break;
		}
		case 6: {
			m_voipV6ipAddr = VoipAddr;
			break;
		}
		case 7: {
			m_voipV7ipAddr = VoipAddr;
			break;
		}
		}
	}

	/**
	 * Stores the suffix for ids 1 to 7, the same range that getMmSuffix reads.
	 */
	public void setMmSuffix(String suffix, int mm) {
		switch (mm) {
		case 1: {
			m_suffix1 = suffix;
			break;
		}
		case 2: {
			m_suffix2 = suffix;
			break;
		}
		case 3: {
			m_suffix3 = suffix;
			break;
		}
		case 4: {
			m_suffix4 = suffix;
			break;
		}
		case 5: {
			m_suffix5 = suffix;
			break;
		}
		case 6: {
			m_suffix6 = suffix;
			break;
		}
		case 7: {
			m_suffix7 = suffix;
			break;
		}
		}
	}

	public String toString() {
		String CR = "\n";
		String TB = "\t";
		String s = "";

		return s;
	}

	/**
	 * The host name starts as empty text like the other network fields, not NA.
	 */
	public String getHostname() {
		return m_hostName;
	}

	public void setHostname(String hostName) {
		this.m_hostName = hostName;
	}

}
