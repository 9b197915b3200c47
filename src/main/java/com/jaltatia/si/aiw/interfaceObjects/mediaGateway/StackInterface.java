package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.util.AiwSnmpException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.io.IOException;
import java.util.ArrayList;

	/**
	 * Contract for the connection to a gateway stack (its stack processor): telnet for settings,
	 * SNMP for reads. setServer, setUserId, setPassword and setSnmpAccessString choose the stack
	 * and the login before any other call.
	 */
	public interface StackInterface {
		public boolean ableToConnect();
		public boolean isLoginCorrect();
		public void setServer(String name);
		public void setUserId(String userId);
		public void setPassword(String password);
		public void setSnmpAccessString(String commString);
		public void setLoginPassword(String login, String password) throws AiwTelnetException;

		public String getStackMaster();
		public String getInternalStackMaster() throws IOException;
		public String getStackNetmask();
		public String getStackVlan();
		public String getSlotNumber();
		public String getNumberOfSlots() throws AiwSnmpException;
		/** Raw ArrayList of route strings, destination and gateway taking turns. */
		public ArrayList getIpRoutes();
		/** Fills mg with what the stack reports for the gateway at the given position. */
		public void getStackInfo(MediaGateway mg, int position);
		public String getEWArchiveFw(int moduleNum);
		public String getSWVersionFw(int moduleNum);

		public void setStackIpAddress(String vlan, String ipAddress, String netmask)
				throws AiwTelnetException;
		public void setDefaultGateway(String destination, String gateway) throws AiwTelnetException;
		public void clearIpRoute(String dest, String gw) throws AiwTelnetException;
		public void nvramInit() throws AiwTelnetException;
		public void resetStack() throws AiwTelnetException;
		public void upgradeFirmware(String swImage, String ewArchive, String tftpServerIP,
				String moduleNumber, ProgressBase pb)
				throws AiwTelnetException, FirmwareDownloadException;
	}
