/*
 * Declares much the same gateway operations as MgpInterface, with Mgp renamed to Pmi. It adds
 * hostname, VLAN, TFTP, spanning-tree, auth-file, console, USB-modem, password and SNMPv3
 * operations and has no CSU status flags. getMgInfo takes a G350MediaGateway with no module count.
 * Setters, resets and uploads mostly declare AiwTelnetException. The upgrade and TFTP upload
 * methods also declare FirmwareDownloadException, and the auth-file methods declare plain
 * Exception.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

public interface PmiInterface {
public boolean ableToConnect();
	public String getPmiType();
	public void setSyncInterface(int position, String ifc) throws AiwTelnetException;
	public void setSyncSource(int position) throws AiwTelnetException;
	public String getPrimaryClockSource();
	public String getSecondaryClockSource();
	public String getActiveClockSource();
	/**
	 * Takes a G350MediaGateway and, unlike MgpInterface.getMgInfo, no module count.
	 */
	public void getMgInfo(G350MediaGateway mg2);
	public ArrayList getMgcList();
	public String getAvailableFwVer(String url);
	/**
	 * Declares AiwTelnetChangePasswordException, which the MgpInterface version does not;
	 * changePmiPassword declares the same exception.
	 */
	public boolean isLoginCorrect() throws AiwTelnetChangePasswordException;
	public boolean ping(String address);
	public void setPrimarySearchResetTime(String time) throws AiwTelnetException;
	public String getPrimarySearchResetTime() throws AiwTelnetException;
	public void setTotalSearchResetTime(String time) throws AiwTelnetException;
	public String getTotalSearchResetTime() throws AiwTelnetException;
	public void setTransitionPoint(String time) throws AiwTelnetException;
	public String getTransitionPoint() throws AiwTelnetException;
	
	public String getPmiIpAddress();
	public String getPmiNetmask();
	public String getPmiVlan();
	public String getPmiDefaultGateway();
	public String getPmiAvailableFwFile();
	/**
	 * A second firmware line named EW has its own available-file, available-version and
	 * running-vintage getters alongside the main ones.
	 */
	public String getPmiAvailableEWFwFile();
	public String getPmiAvailableEWFwVer(String url);
	
	public String getPmiFwVintage();
	public String getPmiEWFwVintage();
	public String getPmiVoipFwVintage();
	/**
	 * Module position is an int for type, vintages, available file and serial number, but a String
	 * for getMmCode and getMmName.
	 */
	public String getMmType(int position);
	public String getMmCode(String position);
	public String getMmName(String position);
	public String getMmHwVintage(int position);
	public String getMmFwVintage(int position);
	public String getMmAvailableFwFile(int position);
	
	public void setServerName(String server);
	public void setUserId(String id);
	public void setPassword(String pswd);
	
	public String getHostname();
	public String getSystemName();
	public String getSerialNumber();
	public String getPmiBootImage();
	public String getVoipIpAddress(int octet);
	public String getMmSerialNumber(int position);
	
	public void setPmiBootImage(String name) throws  AiwTelnetException;
	public void setPmiIpAddress(String ip, String netmask, String gw) throws  AiwTelnetException;
	/**
	 * Takes only an address, unlike the three-argument MgpInterface form.
	 */
	public void setPmiDefaultGateway(String address) throws  AiwTelnetException;
	public void setSnmpAccessString(String str);
	public void setHostname(String name) throws AiwTelnetException;
	public void setSystemName(String name) throws AiwTelnetException;
	public void nvramInit() throws AiwTelnetException;
	
	public void addMgc(String ip) throws  AiwTelnetException;
	public void clearMgcList() throws  AiwTelnetException;
	public void setMediaServer(String ControllerIP, String ManagementIP, int Port,
			String ServiceType) throws  AiwTelnetException;

	public void upgradePmiFirmware(String mgpAddress, String absoluteFileServerPath, String localFolderAlias, ProgressBase pb)
			throws AiwTelnetException, FirmwareDownloadException;
	
	public void upgradeMmFirmware(String mmPosition, String absoluteFileServerPath, String localFolderAlias, ProgressBase pb)
			throws AiwTelnetException, FirmwareDownloadException;
	
	/**
	 * The trap state is passed as a String here, not a boolean as in MgpInterface.
	 */
	public void setSnmpTrap(String trap, String state) throws AiwTelnetException;
	public void removeVlanIpAddress(String vid) throws AiwTelnetException;
	public void setPortVlan(String vlan, String port, String vid) throws AiwTelnetException;
	public void setVoipIpAddress(String ip, String mask) throws AiwTelnetException;
	public void resetVoip() throws AiwTelnetException;
	public void resetPmi() throws AiwTelnetException;
	public void clearPrimarySyncSource() throws AiwTelnetException;
	public void clearSecondarySyncSource() throws AiwTelnetException;	
	/**
	 * TFTP files are looked up by an int index. The TFTP-enabled flag has a boolean getter here
	 * and a setter that declares AiwTelnetException.
	 */
	public String getTftpFileDesc(int i);
	public boolean getTftpServerEnabled();
	public boolean getSpantree();
	public ArrayList getSnmpTrap();
	/**
	 * Takes the new password first and the old one second and declares AiwTelnetException.
	 * changePmiPassword takes only the new password and declares AiwTelnetChangePasswordException
	 * instead.
	 */
	public void setPmiPassword(String pwd, String oldpwd) throws AiwTelnetException;
	/**
	 * removeVlan and removeSnmpTrap declare no checked exception, unlike removeVlanIpAddress.
	 */
	public void removeVlan(String vid);
	public void removeSnmpTrap(String trap);
	/**
	 * Declares plain Exception, as showAuthStatus does, so callers must catch or rethrow any
	 * checked exception.
	 */
	public void copyAuthFile(String auth, String src, String dst, String method, String dir, ProgressBase pb) throws Exception;
	public void copyConfiguration() throws AiwTelnetException;
	public void setTftpServerEnabled(boolean state) throws AiwTelnetException;
	/**
	 * Takes a ProgressBase and declares FirmwareDownloadException, as the firmware upgrade methods
	 * do.
	 */
	public void uploadTftpFile(String localFile, String type, String fdesc, String src, String dir, String remoteFile, ProgressBase pb)throws AiwTelnetException, FirmwareDownloadException;
    public void setSpantree(boolean state) throws AiwTelnetException;
    
    public String showAuthStatus() throws Exception;
    /**
     * Every console and USB-modem method, show or configure, returns a String and declares
     * AiwTelnetException.
     */
    public String showInterfaceConsole() throws AiwTelnetException; 
    public String configureInterfaceConsoleYesNo(String value) throws AiwTelnetException;
    public String configureInterfaceConsole(String value) throws AiwTelnetException;
    public String showInterfaceUSBModem() throws AiwTelnetException;
    public String configureInterfaceUSBModem(String value) throws AiwTelnetException;
    public void changePmiPassword(String newpwd) throws AiwTelnetChangePasswordException;
    public void setMasterKey(String key) throws AiwTelnetException;

	/**
	 * The SNMPv1 getter declares no exception, while the SNMPv3 user and community-string setters
	 * declare AiwTelnetException.
	 */
	public boolean getSnmpV1ServerEnabled();
	public void setSnmpV3User(String id, String auth, String priv, String group) throws AiwTelnetException;
	public void setSnmpCommunityStrings(String read, String write) throws AiwTelnetException;

}
