/*
 * Holds a snapshot of one media gateway as plain values: its network settings, its type, a main
 * unit described by the pmi fields, four numbered module slots, TFTP file upload flags and
 * descriptions, and a configured flag. Fields with one value have their own getter and setter.
 * Per-slot data is reached through methods that take a slot or file number and pick the field with
 * a switch. Numbers outside the handled range read back as "N/A" or false, and writes to them are
 * dropped. Setters only replace values, need no call order and check nothing.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import java.io.Serializable;

public class G250MediaGateway implements Serializable {
	/**
	 * Default for every descriptive string field. The indexed getters return the same literal
	 * "N/A" for a bad index, so a caller cannot tell an unset slot from an out-of-range one.
	 */
	private static final String NA = "N/A";
	
	/**
	 * Starts false and changes only through setConfigured; nothing here derives it from the other
	 * fields.
	 */
	private boolean		m_configured = false;
    /**
     * The network and host fields start as empty strings rather than NA, so an unset address reads
     * "" while unset module data reads "N/A".
     */
    private String      m_ipAddress = "";
    private String      m_subnetMask = "";
    private String      m_vlan = "";
    private String      m_defaultGateway = "";
    private String      m_hostName = "";
    private String 		m_mgType = NA;
    
    /**
     * Types for module slots 1 to 4, used by getMmType and setMmType; each group of four below
     * uses the same slot numbering.
     */
    private String m_v1 = NA;
    private String m_v2 = NA;
    private String m_v3 = NA;
    private String m_v4 = NA;
    private String m_suffix1 = NA;
    private String m_suffix2 = NA;
    private String m_suffix3 = NA;
    private String m_suffix4 = NA;
    /**
     * Download flags start false and are separate from the version strings; setting a version
     * never changes its flag.
     */
    private boolean m_pmiFwDownloaded = false;
    private boolean m_pmiEWFwDownloaded = false;
    private boolean m_v1FwDownloaded = false;
    private boolean m_v2FwDownloaded = false;
    private boolean m_v3FwDownloaded = false;
    private boolean m_v4FwDownloaded = false;
    private String m_pmiFw = NA;
    private String m_pmiEWFw = NA;
    private String m_v1Fw = NA;
    private String m_v2Fw = NA;
    private String m_v3Fw = NA;
    private String m_v4Fw = NA;
    private String m_pmiHw = NA;
    private String m_v1Hw = NA;
    private String m_v2Hw = NA;
    private String m_v3Hw = NA;
    private String m_v4Hw = NA;
    /**
     * Available file names and versions are separate fields with separate setters, so the caller
     * must keep each file and its version in step.
     */
    private String m_pmiAvailableFwFile = NA;
    private String m_pmiAvailableEWFwFile = NA;
    private String m_v1AvailableFwFile = NA;
    private String m_v2AvailableFwFile = NA;
    private String m_v3AvailableFwFile = NA;
    private String m_v4AvailableFwFile = NA;
    private String m_pmiAvailableFwVer = NA;
    private String m_pmiAvailableEWFwVer = NA;
    private String m_v1AvailableFwVer = NA;
    private String m_v2AvailableFwVer = NA;
    private String m_v3AvailableFwVer = NA;
    private String m_v4AvailableFwVer = NA;
    
    private String m_pmiSN = NA;
    private String m_v1SN = NA;
    private String m_v2SN = NA;
    private String m_v3SN = NA;
    private String m_v4SN = NA;

    /**
     * The TFTP methods map file numbers 1 and 2 to scripts A and B, and 3 to 6 to images A to D.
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

    private boolean m_tftpServerEnabled = false;
    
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
	 * Picks a description by file number, for example getTftpFileDesc(3) returns image A's
	 * description. Numbers 0 or 7 fall to default and return "N/A".
	 */
	public String getTftpFileDesc(int file) {
		switch(file) {
			case 1: return m_phoneScriptAFileDesc;
			case 2: return m_phoneScriptBFileDesc;
			case 3: return m_phoneImageAFileDesc;
			case 4: return m_phoneImageBFileDesc;
			case 5: return m_phoneImageCFileDesc;
			case 6: return m_phoneImageDFileDesc;
			default: return "N/A";
		}
	}

	/**
	 * Any number outside 1 to 6 returns false, which looks the same as a file that was not
	 * uploaded.
	 */
	public boolean getTftpFileUploaded(int file) {
		switch(file) {
			case 1: return m_phoneScriptAUploaded;
			case 2: return m_phoneScriptBUploaded;
			case 3: return m_phoneImageAUploaded;
			case 4: return m_phoneImageBUploaded;
			case 5: return m_phoneImageCUploaded;
			case 6: return m_phoneImageDUploaded;
			default: return false;
		}
	}

	public boolean getTftpServerEnabled() {
		return m_tftpServerEnabled;
	}

	/**
	 * Slots are numbered from 1, not 0: getMmAvailableFwFile(1) reads slot one, while 0 or 5
	 * returns "N/A".
	 */
	public String getMmAvailableFwFile(int mm) {
		switch(mm) {
			case 1: return m_v1AvailableFwFile;
			case 2: return m_v2AvailableFwFile;
			case 3: return m_v3AvailableFwFile;
			case 4: return m_v4AvailableFwFile;
			default: return "N/A";
		}
	}

	public String getMmAvailableFwVer(int mm) {
		switch(mm) {
			case 1: return m_v1AvailableFwVer;
			case 2: return m_v2AvailableFwVer;
			case 3: return m_v3AvailableFwVer;
			case 4: return m_v4AvailableFwVer;
			default: return "N/A";
		}
	}

	public String getMmFw(int mm) {
		switch(mm) {
			case 1: return m_v1Fw;
			case 2: return m_v2Fw;
			case 3: return m_v3Fw;
			case 4: return m_v4Fw;
			default: return "N/A";
		}
	}

	/**
	 * An out-of-range slot returns false, the same as a slot whose firmware was not downloaded.
	 */
	public boolean getMmFwDownloaded(int mm) {
		switch(mm) {
			case 1: return m_v1FwDownloaded;
			case 2: return m_v2FwDownloaded;
			case 3: return m_v3FwDownloaded;
			case 4: return m_v4FwDownloaded;
			default: return false;
		}
	}

	public String getMmType(int mm) {
		switch(mm) {
			case 1: return m_v1;
			case 2: return m_v2;
			case 3: return m_v3;
			case 4: return m_v4;
			default: return "N/A";
		}
	}

	public String getMmHw(int mm) {
		switch(mm) {
			case 1: return m_v1Hw;
			case 2: return m_v2Hw;
			case 3: return m_v3Hw;
			case 4: return m_v4Hw;
			default: return "N/A";
		}
	}

	public String getMmSN(int mm) {
		switch(mm) {
			case 1: return m_v1SN;
			case 2: return m_v2SN;
			case 3: return m_v3SN;
			case 4: return m_v4SN;
			default: return "N/A";
		}
	}

	public String getVlan() {
		return m_vlan;
	}

	/**
	 * Returns the suffix stored for slots 1 to 4, or "N/A" for any other number.
	 */
	public String getMmSuffix(int mm) {
		switch(mm) {
			case 1: return m_suffix1;
			case 2: return m_suffix2;
			case 3: return m_suffix3;
			case 4: return m_suffix4;
			default: return "N/A";
		}
	}
	
	/**
	 * Reports only the flag last passed to setConfigured, false by default.
	 */
	public boolean isConfigured() {
		return m_configured;
	}
	
    /* SET Values */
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

	/**
	 * Stores the argument as the main unit's hardware value, which getPmiHw returns.
	 */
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
	 * The value comes first and the file number second. A number outside 1 to 6 matches no case,
	 * so no flag changes and no error is raised.
	 */
	public void setTftpFileUploaded(boolean uploaded, int file) {
		switch(file) {
			case 1: m_phoneScriptAUploaded = uploaded; break;
			case 2: m_phoneScriptBUploaded = uploaded; break;
		    case 3: m_phoneImageAUploaded = uploaded; break;
		    case 4: m_phoneImageBUploaded = uploaded; break;
		    case 5: m_phoneImageCUploaded = uploaded; break;
		    case 6: m_phoneImageDUploaded = uploaded; break;
		}
	}

	public void setTftpServerEnabled(boolean enabled) {
		m_tftpServerEnabled = enabled;
	}
	
	/**
	 * Uses the same numbering as getTftpFileDesc. For example, setTftpFileDesc("x", 4) sets image
	 * B's description, and getTftpFileDesc(4) then returns "x".
	 */
	public void setTftpFileDesc(String version, int file) {
		switch(file) {
			case 1: m_phoneScriptAFileDesc = version; break;
			case 2: m_phoneScriptBFileDesc = version; break;
			case 3: m_phoneImageAFileDesc = version; break;
			case 4: m_phoneImageBFileDesc = version; break;
			case 5: m_phoneImageCFileDesc = version; break;
			case 6: m_phoneImageDFileDesc = version; break;
		}
	}
	
	/**
	 * A slot number outside 1 to 4 is ignored without error, so after setMmAvailableFwFile("f",
	 * 5), getMmAvailableFwFile(5) still returns "N/A".
	 */
	public void setMmAvailableFwFile(String FwFile, int mm) { 
		switch(mm) {
			case 1: m_v1AvailableFwFile = FwFile; break;
			case 2: m_v2AvailableFwFile = FwFile; break;
			case 3: m_v3AvailableFwFile = FwFile; break;
			case 4: m_v4AvailableFwFile = FwFile; break;
		}
	}

	/**
	 * Updates only the version; the matching file name set by setMmAvailableFwFile is left as it
	 * was.
	 */
	public void setMmAvailableFwVer(String FwVersion, int mm) {
		switch(mm) {
			case 1: m_v1AvailableFwVer = FwVersion; break;
			case 2: m_v2AvailableFwVer = FwVersion; break;
			case 3: m_v3AvailableFwVer = FwVersion; break;
			case 4: m_v4AvailableFwVer = FwVersion; break;
		}
	}

	public void setMmFw(String FwVersion, int mm) {
		switch(mm) {
			case 1: m_v1Fw = FwVersion; break;
			case 2: m_v2Fw = FwVersion; break;
			case 3: m_v3Fw = FwVersion; break;
			case 4: m_v4Fw = FwVersion; break;
		}
	}

	/**
	 * Sets one slot's download flag; an unknown slot number leaves all four flags unchanged.
	 */
	public void setMmFwDownloaded(boolean downloaded, int mm) {
		switch(mm) {
			case 1: m_v1FwDownloaded = downloaded; break;
			case 2: m_v2FwDownloaded = downloaded; break;
			case 3: m_v3FwDownloaded = downloaded; break;
			case 4: m_v4FwDownloaded = downloaded; break;
		}
	}

	/**
	 * Stores the type for slots 1 to 4, which getMmType returns; it does not reset the slot's
	 * firmware, hardware or serial fields.
	 */
	public void setMmType(String mmtype, int mm) {
		switch(mm) {
			case 1: m_v1 = mmtype; break;
			case 2: m_v2 = mmtype; break;
			case 3: m_v3 = mmtype; break;
			case 4: m_v4 = mmtype; break;
		}
	}

	/**
	 * Stores the argument as the slot's hardware value, read back by getMmHw with the same slot
	 * number.
	 */
	public void setMmHw(String FwVersion, int mm) 	{
		switch(mm) {
			case 1: m_v1Hw = FwVersion; break;
			case 2: m_v2Hw = FwVersion; break;
			case 3: m_v3Hw = FwVersion; break;
			case 4: m_v4Hw = FwVersion; break;
		}
	}

	/**
	 * Writes the serial number for slots 1 to 4; any other slot number leaves every serial
	 * unchanged.
	 */
	public void setMmSN(String SerialNum, int mm) 
	{
		switch(mm) {
			case 1: this.m_v1SN = SerialNum; break;
			case 2: this.m_v2SN = SerialNum; break;
			case 3: this.m_v3SN = SerialNum; break;
			case 4: this.m_v4SN = SerialNum; break;
		}
	}

	public void setVlan(String Vlan) {
		this.m_vlan = Vlan;
	}

    /**
     * Stores a suffix per slot, read back by getMmSuffix; other slot numbers are ignored.
     */
    public void setMmSuffix(String suffix, int mm) {
		switch(mm) {
			case 1: this.m_suffix1 = suffix; break;
			case 2: this.m_suffix2 = suffix; break;
			case 3: this.m_suffix3 = suffix; break;
			case 4: this.m_suffix4 = suffix; break;
		}
	}
	
	/**
	 * The caller decides when the gateway counts as configured; this setter is the only way to
	 * change the flag.
	 */
	public void setConfigured(boolean value) {
		this.m_configured = value;
	}

	@Override
	public String toString() {
    	final String CR = "\n";
        final String TB = "	";
        
        String s = "";

        return s;
    }

	/**
	 * Returns "" until setHostname has been called.
	 */
	public String getHostname() {
		return m_hostName;
	}
	
	public void setHostname(String hostName) {
		m_hostName = hostName;
	}
}
