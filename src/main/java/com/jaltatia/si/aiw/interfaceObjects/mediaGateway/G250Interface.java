/*
 * Declares the operations one G250 media gateway offers to the rest of the program. These include
 * hostname and clock sync sources, TFTP file transfer and firmware, PMI network and boot settings,
 * and media modules addressed by slot. It also covers VLANs, the MGC list, SNMP, console and USB
 * modem settings, and passwords. Most setters declare AiwTelnetException. Upload and firmware
 * upgrade methods take a ProgressBase, so an implementation can report to the user's progress page
 * while it works.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

public interface G250Interface {

	public String getHostname();
	public void setHostname(String hostname) throws AiwTelnetException;
	public String getActiveClockSource();
	public String getPrimaryClockSource();
	public String getSecondaryClockSource();
	/**
	 * The source type is an int; the values it accepts are not defined here.
	 */
	public void setSyncSource(int sourceType) throws AiwTelnetException;
	public void setSyncInterface(int interfaceType, String interfaceId) throws AiwTelnetException;
	public String getTransitionPoint() throws AiwTelnetException;
	public void setTransitionPoint(String transitionPoint) throws AiwTelnetException;
	public String getPrimarySearchResetTime() throws AiwTelnetException;
	public void setPrimarySearchResetTime(String time) throws AiwTelnetException;
	public String getTotalSearchResetTime() throws AiwTelnetException;
	public void setTotalSearchResetTime(String time) throws AiwTelnetException;
	public void clearPrimarySyncSource() throws AiwTelnetException;
	public void clearSecondarySyncSource() throws AiwTelnetException;
	/**
	 * Takes the file type as an int, while getAvailableFwVer and uploadTftpFile take it as a
	 * String.
	 */
	public String getTftpFileDesc(int tftpFileType);
	public String getAvailableFwVer(String fileType);
	/**
	 * Besides AiwTelnetException, it can fail with FirmwareDownloadException; the progress object
	 * lets the implementation write to the progress page while the upload runs.
	 */
	public void uploadTftpFile(String ipAddress, String fileType, String fileName,
			  String login, String password,
			  String fileDesc,
			  ProgressBase progress) throws AiwTelnetException, FirmwareDownloadException;
	public void copyConfiguration() throws AiwTelnetException;
	/**
	 * Declares plain Exception, so callers must catch all checked exceptions.
	 */
	public void copyAuthFile(String ipAddress, String fileType, String fileName,
			  String login, String password,
			  ProgressBase progress)  throws Exception;
	public String getPmiIpAddress();
	public String getPmiNetmask();
	public String getPmiDefaultGateway();
	public String getPmiVlan();
	public String getPmiType();
	public String getPmiBootImage();
	public void setPmiIpAddress(String ipAddress, String netmask, String vlan) throws AiwTelnetException;
	public void setPmiDefaultGateway(String ipAddress) throws AiwTelnetException;
	public void setPmiBootImage(String version) throws AiwTelnetException;
	/**
	 * These four setters declare no exception, unlike most other setters in this interface.
	 */
	public void setServerName(String serverName);
	public void setSnmpAccessString(String accessString);
	public void setUserId(String userId);
	public void setPassword(String password);
	/**
	 * Takes both a controller IP and a management IP, plus a port and a service type.
	 */
	public void setMediaServer(String ControllerIP, String ManagementIP, int Port, String ServiceType) throws AiwTelnetException;
	/**
	 * Declares no exception, while removeVlanIpAddress below declares AiwTelnetException.
	 */
	public void removeVlan(String vlanId);
	public void removeVlanIpAddress(String vlanInterface) throws AiwTelnetException;
	public void setPortVlan(String port, String vlanId, String tagging) throws AiwTelnetException;
	public void addMgc(String ipAddress) throws AiwTelnetException;
	public void clearMgcList() throws AiwTelnetException;
	/**
	 * Returns a raw ArrayList; the element type is not declared.
	 */
	public ArrayList getMgcList();
	public void removeSnmpTrap(String ipAddress);
	public void setSnmpCommunityStrings(String getString, String setString) throws AiwTelnetException;
	public void setSnmpTrap(String ipAddress, String port) throws AiwTelnetException;
	public void setSnmpV3User(String userName, String authPass, String encryptPass, String accessLevel) throws AiwTelnetException;
	public String getSystemName();
	public void setSystemName(String systemName) throws AiwTelnetException;
	public String getPmiFwVintage();
	public String getPmiEWFwVintage();
	public String getPmiAvailableFwFile();
	public String getPmiAvailableEWFwFile();
	public String getPmiAvailableEWFwVer(String extendedWarranty);
	/**
	 * Like uploadTftpFile, it reports through the ProgressBase and can throw
	 * FirmwareDownloadException.
	 */
	public void upgradePmiFirmware(String ip, String file, String password, ProgressBase progress) throws AiwTelnetException, FirmwareDownloadException;
	/**
	 * Module queries take an int slot; getMmCode and getMmName take strings instead.
	 */
	public String getMmType(int slot);
	public String getMmCode(String suffix);
	public String getMmName(String mmCode);
	public String getMmSerialNumber(int slot);
	public String getMmHwVintage(int slot);
	public String getMmFwVintage(int slot);
	public String getMmAvailableFwFile(int slot);
	/**
	 * Selects the module by suffix rather than by slot number.
	 */
	public void upgradeMmFirmware(String ip, String file, String suffix, ProgressBase progress) throws AiwTelnetException, FirmwareDownloadException;
	public boolean ping(String ipAddress);
	public ArrayList getSnmpTrap();
	/**
	 * Returns nothing; its only input is the gateway object passed in.
	 */
	public void getMgInfo(G250MediaGateway mg);
	/**
	 * Besides true or false, it can signal through AiwTelnetChangePasswordException, the one
	 * method here declaring that exception.
	 */
	public boolean isLoginCorrect() throws AiwTelnetChangePasswordException;
	public boolean getTftpServerEnabled();
	/**
	 * Setter paired with getTftpServerEnabled, which declares no exception.
	 */
	public void setTftpServerEnabled(boolean enableTftp) throws AiwTelnetException;
	public void nvramInit() throws AiwTelnetException;
	public boolean getSnmpV1ServerEnabled();
	public boolean ableToConnect();
	public void setPmiPassword(String login, String pmiPassword) throws AiwTelnetException;
	public String getSerialNumber();
	public void resetPmi() throws AiwTelnetException;
	/**
	 * Declares plain Exception, like copyAuthFile.
	 */
	public String showAuthStatus() throws Exception;
	public String showInterfaceConsole() throws AiwTelnetException;
	/**
	 * Returns a String even though it is a configuration call.
	 */
	public String configureInterfaceConsoleYesNo(String yesno) throws AiwTelnetException;
	public String configureInterfaceConsole(String interfaceConsole ) throws AiwTelnetException;
	public String showInterfaceUSBModem() throws AiwTelnetException;
	public String configureInterfaceUSBModem(String interfaceUSB) throws AiwTelnetException;
	public void setMasterKey(String cmd) throws AiwTelnetException;
}
