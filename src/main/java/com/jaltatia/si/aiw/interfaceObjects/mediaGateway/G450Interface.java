/*
 * Declares operations for reading and changing a media gateway's settings, including login
 * details, connectivity and login checks, hardware and firmware details, VLANs, clock sources,
 * SNMP, passwords and network addresses. Reads return Strings, booleans or raw ArrayLists. Many
 * writes declare AiwTelnetException, and the firmware and file-transfer methods also take a
 * ProgressBase and may throw FirmwareDownloadException. The interface fixes no call order or
 * shared state, so any such rules belong to the implementations.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

public interface G450Interface {

    public boolean ableToConnect();

    /**
     * Returns nothing, so anything this gathers can reach the caller only through the passed
     * G450MediaGateway or through side effects.
     */
    public void getMgInfo(G450MediaGateway mediaGateway);

    public void setUserId(String id);

    public void setPassword(String password);

    public void setServerName(String serverName);

    /**
     * Declares only AiwTelnetChangePasswordException, not AiwTelnetException, so callers must
     * handle that checked type alongside the boolean result.
     */
    public boolean isLoginCorrect()
            throws AiwTelnetChangePasswordException;

    public String getAvailableFwVer(String path);

    /**
     * Modules are addressed by an int id here and in the other getters that take mmid, while
     * getMmName and getMmCode map between a String name and a String code.
     */
    public String getMmFwVintage(int mmid);

    public String getMmHwVintage(int mmid);

    public String getMmAvailableFwFile(int mmid);

    public String getTftpFileDesc(int num);

    public String showInterfaceConsole()
            throws AiwTelnetException;

    /**
     * Takes the module by name rather than by the int id the getters use, and takes a ProgressBase
     * that implementations can update during the upgrade; a failure can come as either checked
     * exception.
     */
    public void upgradeMmFirmware(String firmwareFile, String fwVer, String mmName, ProgressBase progressBar)
            throws AiwTelnetException, FirmwareDownloadException;

    public void resetPmi()
            throws AiwTelnetException;

    public void removeVlanIpAddress(String vlanId)
            throws AiwTelnetException;

    /**
     * Unlike removeVlanIpAddress, this declares no checked exception, so a failure here cannot
     * reach callers as an AiwTelnetException.
     */
    public void removeVlan(String vlanId);

    public void upgradePmiFirmware(String fwFilename, String fwVer, String pmPasswd, ProgressBase progressBar)
            throws AiwTelnetException, FirmwareDownloadException;

    public void uploadTftpFile(String fwFileLoc, String fwFileType, String copyFwFile, String firmwareVintage, String binaryFwFile, String host, ProgressBase progressBar)
            throws AiwTelnetException, FirmwareDownloadException;

    public void changePmiPassword(String newPassword)
            throws AiwTelnetChangePasswordException;

    public void nvramInit()
            throws AiwTelnetException;

    /**
     * Declares plain Exception, so callers must catch or rethrow the broadest checked type;
     * showFruStatus and copyAuthFile do the same.
     */
    public String showAuthStatus()
            throws Exception;

    public String configureInterfaceConsole(String interfaceName)
            throws AiwTelnetException;

    public String configureInterfaceConsoleYesNo(String value)
            throws AiwTelnetException;

    public String showInterfaceUSBModem()
            throws AiwTelnetException;

    public String configureInterfaceUSBModem(String value)
            throws AiwTelnetException;

    public void copyConfiguration()
            throws AiwTelnetException;

    /**
     * Returns a raw ArrayList, so the contract does not fix the element type and callers must cast
     * elements; getMgcList and getSnmpTrap do the same.
     */
    public ArrayList showFruStatus(String mmCode)
            throws Exception;

    public void setMasterKey(String pmiPassword)
            throws AiwTelnetException;

    /**
     * Port is an int while the other arguments are Strings.
     */
    public void setMediaServer(String ControllerIP, String ManagementIP, int Port, String ServiceType)
            throws AiwTelnetException;

    public void addMgc(String value)
            throws AiwTelnetException;

    /**
     * Takes a SessionManager in addition to the location, type and copy arguments it shares with
     * uploadTftpFile.
     */
    public void copyAuthFile(String fileName, String signature, String fwFileLoc, String fwFileType, String copyFwFile, SessionManager sessionManager, ProgressBase progressBar)
            throws Exception;

    public ArrayList getMgcList();

    public void clearMgcList()
            throws AiwTelnetException;

    public String getPmiBootImage();

    public void setPmiBootImage(String bootImage)
            throws AiwTelnetException;

    public String getPrimaryClockSource();

    public String getSecondaryClockSource();

    public String getActiveClockSource();

    public void setSnmpAccessString(String accessString);

    public String getTotalSearchResetTime()
            throws AiwTelnetException;

    public String getPrimarySearchResetTime()
            throws AiwTelnetException;

    public void setPrimarySearchResetTime(String value)
            throws AiwTelnetException;

    public void setTotalSearchResetTime(String value)
            throws AiwTelnetException;

    /**
     * The meaning of each argument is carried only by its position: an int and a String here, and
     * four Strings in setSnmpV3User.
     */
    public void setSyncInterface(int value, String value2) throws AiwTelnetException;

    public void setSyncSource(int value)
            throws AiwTelnetException;

    public void clearPrimarySyncSource()
            throws AiwTelnetException;

    public void clearSecondarySyncSource()
            throws AiwTelnetException;


    public void setSpantree(boolean value)
            throws AiwTelnetException;

    public boolean getSpantree();

    public void setTransitionPoint(String value)
            throws AiwTelnetException;

    public String getTransitionPoint()
            throws AiwTelnetException;

    public void setTftpServerEnabled(boolean value)
            throws AiwTelnetException;

    public boolean getTftpServerEnabled();

    public void setPmiIpAddress(String address, String mask, String vlan)
            throws AiwTelnetException;

    public void setPmiDefaultGateway(String gateway)
            throws AiwTelnetException;

    public String getPmiAvailableEWFwVer(String path);

    public void setSnmpV3User(String value, String value2, String value3, String value4)
            throws AiwTelnetException;

    public void setSnmpCommunityStrings(String value, String value2)
            throws AiwTelnetException;

    public void setSnmpTrap(String address, String community)
            throws AiwTelnetException;

    /**
     * Unlike setSnmpTrap, this declares no checked exception, so a failure here cannot reach
     * callers as an AiwTelnetException.
     */
    public void removeSnmpTrap(String val1);

    public void setVoipIpAddress(String address, String mask)
            throws AiwTelnetException;

    public ArrayList getSnmpTrap();

    public boolean getSnmpV1ServerEnabled();

    public void setSystemName(String value)
            throws AiwTelnetException;

    public void setHostname(String value)
            throws AiwTelnetException;

    public void setPmiPassword(String oldPwd, String newPwd)
            throws AiwTelnetException;

    public void setPortVlan(String port, String vlan, String option)
            throws AiwTelnetException;

    public void resetVoip()
            throws AiwTelnetException;

    public boolean ping(String address);

    public String getPmiFwVintage();

    public String getPmiAvailableFwFile();

    public String getPmiEWFwVintage();

    public String getPmiVoipFwVintage();

    public String getPmiAvailableEWFwFile();


    public String getPmiType();

    public String getSerialNumber();

    public String getMmSerialNumber(int mmid);

    public String getSystemName();

    public String getHostname();

    public String getMmName(String mmCode);

    public String getMmCode(String mmName);

    public String getMmType(int mmid);

    public String getPmiIpAddress();

    public String getPmiNetmask();

    public String getPmiDefaultGateway();

    public String getPmiVlan();

    /**
     * Takes a slot number, whereas getPmiIpAddress takes no argument.
     */
    public String getVoipIpAddress(int slot);
}
