package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

/**
 * Common G430 interface for all telnet based media gateways. Since all G430s support telnet in a common
 * type of way we are defining all telnet interface functions to call on its specific interface.
 * 
 */
public interface G430Interface
    {
    /**
     * Checks whether a telnet connection to the current media gateway can be established.
     * 
     * @return true if the connection can be established
     */
    public boolean ableToConnect();

    /**
     * Checks whether the configured login is accepted by the media gateway.
     * 
     * @return true if the login is correct
     * @throws AiwTelnetChangePasswordException
     */
    public abstract boolean isLoginCorrect() throws AiwTelnetChangePasswordException;

    /**
     * Initializes the NVRAM of the media gateway.
     * 
     * @throws AiwTelnetException
     */
    public abstract void nvramInit() throws AiwTelnetException;

    /**
     * Returns the serial number of this gateway.
     * @return serial number
     */
    public abstract String getSerialNumber();
    
    /**
     * Adds the given IP address to the MGC list.
     * 
     * @param ipaddr
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void addMgc(String ipaddr) throws AiwTelnetException;

    /**
     * 
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void clearMgcList() throws AiwTelnetException;

    /**
     * Returns the "Auto search reset time: Primary:" field on the Mapping menu in the mediaGateway
     * object.
     * 
     */
    public abstract String getPrimarySearchResetTime() throws AiwTelnetException;

    /**
     * 
     * @param timeInSeconds - the time in seconds
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void setPrimarySearchResetTime(String timeInSeconds) throws AiwTelnetException;

    /**
     * 
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract String getTransitionPoint() throws AiwTelnetException;

    /**
     * Configures the transition point for the mediaGateway object.
     * 
     * @param secondsOrNone - "none" or the number of seconds
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void setTransitionPoint(String secondsOrNone) throws AiwTelnetException;

    /**
     * 
     * @param timeInSeconds - the time in seconds
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void setTotalSearchResetTime(String timeInSeconds) throws AiwTelnetException;

    /**
     * 
     * @return the time in seconds
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract String getTotalSearchResetTime() throws AiwTelnetException;

    /**
     * @param sourceType - enter 1 IPSRC, 2 or 3 for SLOT
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void setSyncSource(int sourceType) throws AiwTelnetException;

    /**
     * @param slotNumber - sets the slot
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void setSyncInterface(int slotNumber, String port1or2) throws AiwTelnetException;

    /**
     * Returns the value in the primary clock source field on the synchronization menu.
     */
    public abstract String getPrimaryClockSource();

    /**
     * Clear the Primary Interface field on the Synchronization menu for the Media Gateway object.
     * 
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void clearPrimarySyncSource() throws AiwTelnetException;

    /**
     * 
     * @return the entered secondary clock source value
     */
    public abstract String getSecondaryClockSource();

    /** Returns the clock source currently in use */
    public abstract String getActiveClockSource();

    /**
     * Clears the secondary sync source value.
     * 
     * @throws AiwTelnetException -- error or warning message
     */
    public abstract void clearSecondarySyncSource() throws AiwTelnetException;

    //G430Vlan Methods
    
    /**
     * <br><b>parameter:</b> vlanId
     * <br><b>parameter:</b> netmask
     */
    public abstract void setPmiIpAddress(String ipAddress, String netmask, String vlanId)
    								throws AiwTelnetException;
    
    /**
     * <br><b>parameter:</b> gatewayAddress
     */
    public abstract void setPmiDefaultGateway(String gatewayAddress) throws AiwTelnetException;

    /**
     * Declares no checked exception, unlike setPmiDefaultGateway.
     */
    public abstract String getPmiDefaultGateway();
    
    											/**
     * <br><b>return</b> A comma separated list of strings, per element as follows:
     * <br>(0) - IP Address
     * <br>(1) - Netmask
     * <br>(2) - VLAN
     * <br>(3) - NIC location
     * <br>(4) - NIC Name
     * <br>(5) - NIC TYPE  
     */
    public String getPmiIpAddress();
    
    /**
     * <br><b>parameter:</b> slotNo the slot number to be changed
     * <br><b>parameter:</b> vlanIpAddress the new IP address
     */
    public abstract void setVoipIpAddress(String slotNo, String vlanIpAddress) throws AiwTelnetException;
    
    /**
     * <br><b>parameter:</b> slotNo The slot to fetch the VOIP IP Address from
     * <br><b>return</b> A comma separated list of strings, per element as follows:
     * <br>(0) - IP Address
     * <br>(1) - Netmask
     * <br>(2) - VLAN
     * <br>(3) - NIC location
     * <br>(4) - NIC Name
     * <br>(5) - NIC type
     */
    public String getVoipIpAddress(int slotNo);
    
    /**
     * The setter declares AiwTelnetException while getPmiBootImage declares none.
     */
    public abstract void setPmiBootImage(String bootImage) throws AiwTelnetException;
    
    /**
     * Declares no checked exception.
     */
    public String getPmiBootImage();
    
    /**
     * <br><b>parameter:</b> portNo
     * <br><b>parameter:</b> tagMode - e.g. "tag", "translate", or "no tag"
     */
    public abstract void setPortVlan(String portNo, String vlanId, String tagMode)
    								throws AiwTelnetException;
    
    /**
     * Unlike removeVlanIpAddress, this declares no checked exception, so callers receive no
     * AiwTelnetException from it.
     */
    public abstract void removeVlan(String vlanId);
    
    /**
     * <br><b>parameter:</b> vlanId The ID of the vlan to have the IP address, Netmask, and Gateway Removed
     */
    public abstract void removeVlanIpAddress(String vlanId) throws AiwTelnetException;
    
    /**
     * <br><b>parameter:</b> strPingTo The IP address to ping
     * <br><b>return</b> True upon successful ping, false otherwise
     */
    public boolean ping(String strPingTo);
    
    //G430Username Methods
    
    /**
     * Sets the Interface Usernames password.
     * 
     * @param password
     */
    public abstract void setPassword(String password);
    
    /**
     * Sets the user id for use for Interface Username
     * 
     * @param id
     */
    public abstract void setUserId(String id);
    
    //G430MediaModule Methods
    
    /**
     * <br><b>parameter:</b> mm The port slot number on the gateway
     * <br><b>return</b> The MM Type
     */
    public abstract String getMmType(int mm);
    
    /**
     * <br><b>parameter:</b> mm The port slot number on the gateway
     * <br><b>return</b> The MM Firmware Vintage
     */
    public abstract String getMmFwVintage(int mm);
    
    /**
     * <br><b>parameter:</b> mm The port slot number on the gateway
     * <br><b>return</b> The MM Hardware Vintage
     */
    public abstract String getMmHwVintage(int mm);
    
    /**
     * <br><b>parameter:</b> mm The port slot number on the gateway
     * <br><b>return</b> The MM Serial Number
     */
    public abstract String getMmSerialNumber(int mm);
    
    /**
     * <br><b>parameter:</b> name The "nice" name of the Media Module
     * <br><b>return</b> The MP12, MP6, or MP20
     */
    public String getMmCode(String name);
    /**
     * <br><b>parameter:</b> code The MP12, MP6, or MP20
     * <br><b>return</b> The "Nice" Media Module name
     */
    public String getMmName(String code);
    
    /**
     * Both values are passed as Strings, including the trap number.
     */
    public abstract void setSnmpTrap(String trapNo, String trapAddress) throws AiwTelnetException;
    
    /**
     * Unlike setSnmpTrap, this declares no checked exception, so a failed removal cannot surface
     * as AiwTelnetException.
     */
    public abstract void removeSnmpTrap(String trapNo);
    
    /**
     * Declares no checked exception, unlike setSnmpCommunityStrings.
     */
    public abstract void setSnmpAccessString(String accessString);

    /** Finds a .css file from the server and returns the version */
    public String getAvailableFwVer(String gwCode);

    /** Finds a .bin file for the specified media module from the server and returns the filename */
    public String getMmAvailableFwFile(int slot);

    /**
     * Declares no checked exception.
     */
    public String getPmiVoipFwVintage();
    
    /**
     * The getter declares no checked exception while setTftpServerEnabled does.
     */
    public abstract boolean getTftpServerEnabled();
    
    /**
     * May throw AiwTelnetException, unlike getTftpServerEnabled.
     */
    public abstract void setTftpServerEnabled(boolean isOn) throws AiwTelnetException;
    
    /**
     * Takes an int index, as the media module getters do.
     */
    public abstract String getTftpFileDesc(int file);

    /** Finds a .bin file for the PMI from the server and returns the filename */
    public abstract String getPmiAvailableFwFile();

    /** Finds a .bin file for the ELAN from the server and returns the filename */
    public abstract String getPmiAvailableEWFwFile();

    /** Finds a .css file from the server and returns the version */
    public String getPmiAvailableEWFwVer(String gwCode);
    
    /**
     * Declares AiwTelnetException, so callers must handle telnet failures.
     */
    public abstract void resetPmi() throws AiwTelnetException;

    /**
     * Declares AiwTelnetException, as resetPmi does.
     */
    public abstract void resetVoip() throws AiwTelnetException;
    
    /**
     * Declares AiwTelnetException, so callers must handle telnet failures.
     */
    public abstract void copyConfiguration() throws AiwTelnetException;

    /** Returns the MGC list. */
    public abstract ArrayList getMgcList();
    /**
     * Callers must handle both AiwTelnetException and FirmwareDownloadException.
     * FirmwareDownloadException is used without an import, so it resolves from this package.
     */
    public abstract void uploadTftpFile(String localServer, String ph_uid, String ph_pwd,
            String userLogin, String filename, String description,
            ProgressBase pb) throws AiwTelnetException, FirmwareDownloadException;
    /**
     * Takes only the new password and throws AiwTelnetChangePasswordException, the same type
     * isLoginCorrect throws, whereas setPmiPassword below takes the current and new values and
     * throws AiwTelnetException.
     */
    public abstract void changePmiPassword(String password) throws AiwTelnetChangePasswordException;
    /**
     * Takes two passwords and throws AiwTelnetException, not AiwTelnetChangePasswordException.
     */
    public abstract void setPmiPassword(String password, String newPassword) throws AiwTelnetException;
    /**
     * <br><b>parameter:</b> serverName the new server name
     */
    public abstract void setServerName(String serverName);

    /**
     * Upgrades the firmware on a Media Gateway Media Module
     * @param localServer The location where the files are kept
     * @param transferProtocol http, ftp, scp, or fticp
     * @param filename The name of the file to copy (in lowercase with no version info)
     */
    public abstract void upgradeMmFirmware(String localServer, String transferProtocol,
            String filename, ProgressBase pb)
            throws FirmwareDownloadException, AiwTelnetException;

    /**
     * Upgrades the firmware on a Media Gateway Process Media Interface
     * @param localServer The location where the files are kept
     * @param transferProtocol http, ftp, scp, or fticp
     * @param filename The name of the file to copy (in lowercase with no version info)
     */
    public abstract void upgradePmiFirmware(String localServer, String transferProtocol,
            String filename, ProgressBase pb)
            throws FirmwareDownloadException, AiwTelnetException;

    /**
     * Configures the media server from the Mapping menu.
     * 
     * @param ControllerIP the IP address of the media server
     * @param ManagementIP the management IP address
     * @param Port the port
     * @param ServiceType the protocol used by the media server
     * @throws AiwTelnetException for problems connecting to the gateway
     */
    public abstract void setMediaServer(String ControllerIP, String ManagementIP,
            int Port, String ServiceType) throws AiwTelnetException;

    //G430 Methods

	public abstract void setMasterKey(String masterKey) throws AiwTelnetException;

	/**
	 * Methods in a Java interface are implicitly public and abstract, so adding or removing those
	 * modifiers on any declaration here changes nothing.
	 */
	public abstract boolean getSpantree();

	/**
	 * Takes a boolean, so the argument is a plain on or off with no third state.
	 */
	public abstract void setSpantree(boolean ON_OFF) throws AiwTelnetException;

	/**
	 * Declares no checked exception, unlike setHostname.
	 */
	public abstract String getHostname();

	/**
	 * Declares AiwTelnetException, unlike getHostname.
	 */
	public abstract void setHostname(String hostname) throws AiwTelnetException;

	/**
	 * Returns a single String and declares no checked exception.
	 */
	public abstract String getPmiVlan();

	/**
	 * Returns a single String and declares no checked exception.
	 */
	public abstract String getPmiNetmask();

	/** Returns the Vintage of the upgrade this Media Gateway specifies */
	public abstract String getPmiFwVintage();

	/** Returns the ELAN firmware vintage of this Media Gateway */
	public abstract String getPmiEWFwVintage();

	/** Returns the type for this specific Media Gateway */
	public abstract String getPmiType();

	/**
	 * <br><b>return</b> true if the SNMP v1 server is enabled on this gateway.
	 */
	public abstract boolean getSnmpV1ServerEnabled();
	
	/**
	 * <br><b>parameter:</b> readString the read community string
	 * <br><b>parameter:</b> writeString the write community string
	 * @throws AiwTelnetException -- error or warning message
	 */
	public abstract void setSnmpCommunityStrings(String readString, String writeString)
	    throws AiwTelnetException;
	
	/**
	 * Declares the broad Exception type, so any caller has to catch or rethrow Exception, not only
	 * AiwTelnetException.
	 */
	public abstract void copyAuthFile(String loc0, String userId, String password,
			String directory, String filename,
			SessionManager sm, ProgressBase pb) throws Exception;

	/**
	 * Like copyAuthFile, this declares plain Exception, so callers cannot narrow the failure to a
	 * telnet error by type alone.
	 */
	public abstract String showAuthStatus() throws Exception;
	
	/**
	 * Declares AiwTelnetException.
	 */
	public abstract String showInterfaceConsole() throws AiwTelnetException;

	/**
	 * Takes one String item and returns a String, the same shape as configureInterfaceConsole.
	 */
	public abstract String configureInterfaceConsoleYesNo(String item) throws AiwTelnetException;

	/**
	 * Takes one String item and returns a String.
	 */
	public abstract String configureInterfaceConsole(String item) throws AiwTelnetException;

	/**
	 * Declares AiwTelnetException.
	 */
	public abstract String showInterfaceUSBModem() throws AiwTelnetException;

	/**
	 * Takes one String item and returns a String, as the console methods do.
	 */
	public abstract String configureInterfaceUSBModem(String item) throws AiwTelnetException;

	/**
	 * Declares Exception and returns a raw ArrayList, so the element type is not fixed by this
	 * signature and callers must cast each element.
	 */
	public abstract ArrayList showFruStatus(String FruNumber) throws Exception;

	/**
	 * Returns nothing and declares no checked exception, so any information produced must reach
	 * the caller through the given G430MediaGateway or the implementation's own state.
	 */
	public void getMgInfo(G430MediaGateway mg);
	
	/**
	 * All four SNMP v3 values are passed as Strings.
	 */
	public abstract void setSnmpV3User(String v3User, String v3Passwd, String v3Privilege,
		String v3AuthAlg) throws AiwTelnetException;

	/** Returns a list of SNMP trap IP addresses (for use in lists) */
	public abstract ArrayList getSnmpTrap();

	/** Resets the system name of this media gateway. */
	public abstract void setSystemName(String systemName)
	    throws AiwTelnetException;

	/**
	 * Declares no checked exception, unlike setSystemName.
	 */
	public abstract String getSystemName();
}
