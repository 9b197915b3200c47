/*
 * Declares the operations a caller uses against a media gateway processor: reading identity,
 * network, clock-source and module details, and changing addresses, boot image, controller list,
 * SNMP traps and firmware. Plain getters return values with no checked exception. Most setters,
 * clears and resets declare AiwTelnetException, and the two firmware upgrades also declare
 * FirmwareDownloadException. Module queries are keyed by a String position, and getMgInfo works
 * from a MediaGateway plus a module count.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

	public interface MgpInterface {
		public boolean ableToConnect();
		public String getMgpType();
		/**
		 * Both sync methods take the position as an int, while the module queries below take it as
		 * a String.
		 */
		public void setSyncInterface(int position, String ifc) throws AiwTelnetException;
		public void setSyncSource(int position) throws AiwTelnetException;
		public String getPrimaryClockSource();
		public String getSecondaryClockSource();
		public String getActiveClockSource();
		/**
		 * Has no return value, so its only inputs are the gateway object and the module count
		 * passed with it.
		 */
		public void getMgInfo(MediaGateway mg, int numberOfMms);
		/**
		 * Returns a raw ArrayList, so the signature does not fix the element type.
		 */
		public ArrayList getMgcList();
		public String getAvailableFwVer(String url);
		public boolean isLoginCorrect();
		public boolean ping(String address);
		/**
		 * Unlike the plain getters, the search-reset and transition-point readers also declare
		 * AiwTelnetException, and every time value here is a String.
		 */
		public void setPrimarySearchResetTime(String time) throws AiwTelnetException;
		public String getPrimarySearchResetTime() throws AiwTelnetException;
		public void setTotalSearchResetTime(String time) throws AiwTelnetException;
		public String getTotalSearchResetTime() throws AiwTelnetException;
		public void setTransitionPoint(String time) throws AiwTelnetException;
		public String getTransitionPoint() throws AiwTelnetException;
		
		public String getMgpIpAddress();
		public String getMgpNetmask();
		public String getMgpVlan();
		public String getMgpDefaultGateway();
		public String getMgStackPosition();
		public String getMgpAvailableFwFile();
		
		public String getMgpFwVintage();
		public String getMgpVoipFwVintage();
		public String getMmType(String position);
		public String getMmCode(String position);
		public String getMmName(String position);
		public String getMmHwVintage(String position);
		public String getMmFwVintage(String position);
		public String getMmAvailableFwFile(String position);
		/**
		 * These nine status flags are the only methods in this interface that declare
		 * CsuStatusException.
		 */
		public boolean getMmEER(String position) throws CsuStatusException;
		public boolean getMmYEL(String position) throws CsuStatusException;
		public boolean getMmPDV(String position) throws CsuStatusException;
		public boolean getMmOOF(String position) throws CsuStatusException;
		public boolean getMmLOOPD(String position) throws CsuStatusException;
		public boolean getMmLOF(String position) throws CsuStatusException;
		public boolean getMmALRM(String position) throws CsuStatusException;
		public boolean getMmAIS(String position) throws CsuStatusException;
		public boolean getMmLOS(String position) throws CsuStatusException;
		
		/**
		 * These three setters declare no checked exception, unlike most setters below.
		 */
		public void setServerName(String server);
		public void setUserId(String id);
		public void setPassword(String pswd);
		
		public String getSystemName();
		public String getSerialNumber();
		public String getMgpBootImage();
		public String getVoipIpAddress(int octet);
		public String getMmSerialNumber(String position);
		public ArrayList getIpRoutes();
		
		public void setMgpBootImage(String name) throws  AiwTelnetException;
		public void setMgpIpAddress(String ip, String netmask, String gw) throws  AiwTelnetException;
		/**
		 * Takes address, metric and destination, whereas the PmiInterface counterpart takes only
		 * an address.
		 */
		public void setMgpDefaultGateway(String address, String metric, String destination) throws  AiwTelnetException;
		public void setSnmpAccessString(String str);
		public void setSystemName(String name) throws AiwTelnetException;
		public String getSnmpCommunityString(int i);
		public void nvramInit() throws AiwTelnetException;
		
		public void addMgc(String ip) throws  AiwTelnetException;
		public void clearMgcList() throws  AiwTelnetException;
		public void setMediaServer(String ControllerIP, String ManagementIP, int Port,
				String ServiceType) throws  AiwTelnetException;

		/**
		 * For the processor upgrade the first argument is a gateway address, and for the module
		 * upgrade it is a module position. Both also take a ProgressBase.
		 */
		public void upgradeMgpFirmware(String mgpAddress, String absoluteFileServerPath, String localFolderAlias, ProgressBase pb)
				throws AiwTelnetException, FirmwareDownloadException;
		
		public void upgradeMmFirmware(String mmPosition, String absoluteFileServerPath, String localFolderAlias, ProgressBase pb)
				throws AiwTelnetException, FirmwareDownloadException;
		
		/**
		 * The trap state is a boolean here, while PmiInterface takes it as a String.
		 */
		public void setSnmpTrap(String trap, boolean state) throws AiwTelnetException;
		public void clearIpRoute(String subnet, String mask) throws AiwTelnetException;
		public void clearSnmpTraps() throws AiwTelnetException;
		public void setVoipIpAddress(String ip, String mask) throws AiwTelnetException;
		public void resetVoip() throws AiwTelnetException;
		public void resetMgp() throws AiwTelnetException;
		public void clearPrimarySyncSource() throws AiwTelnetException;
		public void clearSecondarySyncSource() throws AiwTelnetException;	
				
	}
