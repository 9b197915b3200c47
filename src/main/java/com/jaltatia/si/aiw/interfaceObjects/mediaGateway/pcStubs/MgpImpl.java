package com.jaltatia.si.aiw.interfaceObjects.mediaGateway.pcStubs;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.CsuStatusException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

public class MgpImpl extends InterfaceBase implements MgpInterface {

	public static final int SUCCESS = 1;
	public static final int FAIL = 0;
        public static final String NA = "N/A";

	
	private String m_systemName;
	
	private String m_serialNumber; 
	private String m_mgpVlan;
	private String m_mgpIpAddress;
	private String m_mgpNetmask;
	private String m_mgpDefaultGateway;
	private String m_voipIpAddress;
	private String m_mgcList;
	private String m_server;
	private String m_userid;
	private String m_password;
	private String m_prompt;
		
	/**
	 * Only m_mgpIpAddress and m_mgpNetmask are read back, by getMgpIpAddress and getMgpNetmask.
	 * The other getters return their own literals, so getSystemName gives "Demo Chawk" rather than
	 * m_systemName.
	 */
	public MgpImpl() {
		m_systemName = "my-chawk-mgp";
		m_serialNumber = "01DR11223355";
		m_mgpVlan = "1";
		m_mgpIpAddress = "203.0.113.85";
		m_mgpNetmask = "255.255.255.0";
		m_mgpDefaultGateway = "203.0.113.254";
		m_voipIpAddress = "203.0.113.88";
		m_mgcList = "203.0.113.25";
		m_server ="mgc-server.example";
		m_userid="root";
		m_password="root";
		m_prompt = ")#";
	}

	/**
	 * @param Destination - destination IP address of the static route
	 * @param Gateway - address of the gateway where the static route points to
	 * @param Netmask -  the subnetwork mask of the destination network
	 */
	public void setMgpDefaultGateway(String Destination, String Gateway,
			String Netmask) throws AiwTelnetException {
	}

	/**
	 * A static route with destination 0.0.0.0 stands in for a default gateway.
	 */
	public ArrayList getIpRoutes() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        ArrayList<String> ipRouteTable = new ArrayList<String>();
        
        ipRouteTable.add("0.0.0.0");
        ipRouteTable.add("0.0.0.0");
        ipRouteTable.add("1.2.5.254");

        return ipRouteTable;
	}

	public void setMgpIpAddress(String Vlan, String IPAddress, String Netmask)
			throws AiwTelnetException {
	}

	public void setVoipIpAddress(String VoipId, String IPAddress)
			throws AiwTelnetException {
	}

	public void setMediaServer(String ControllerIP, String ManagementIP,
			int Port, String ServiceType) throws AiwTelnetException {
	}
	
	public void setSyncSource(int Source) throws AiwTelnetException {
	}
	
	public void setSyncInterface(int Source, String Interface) throws AiwTelnetException
    {
    }

        public String getPrimaryClockSource() {
                return "V2";
        }

        public String getSecondaryClockSource() {
                return "V2";
        }

        public String getActiveClockSource() {
                return "1";
        }

	public void clearPrimarySyncSource() throws AiwTelnetException {
	}

	public void clearSecondarySyncSource() throws AiwTelnetException {
	}

	public void resetMgp() throws AiwTelnetException {
	}

	public void resetVoip() throws AiwTelnetException {
        }

	public void setMgpBootImage(String BootImage) throws AiwTelnetException {
	}

        public String getMgpBootImage() {
                return "A";
        }

        public String getSnmpCommunityString (int cAccess) {
                return "public";
        }

	public void setSnmpAccessString (String acString){
	}

	public void setSnmpTrap(String ipAddr, boolean enable) throws AiwTelnetException {
	}
	
	public void clearSnmpTraps() throws AiwTelnetException {
	}

	public void upgradeMmFirmware(String MmId, String ImageFileName, String TftpServerIP, ProgressBase pb) 
	throws AiwTelnetException, FirmwareDownloadException {
	}

	public void upgradeMgpFirmware(String MgpImage, String ImageFileName, String TftpServerIP, ProgressBase pb) 
	throws AiwTelnetException, FirmwareDownloadException {
	}
	
	public void nvramInit() throws AiwTelnetException {
	}

	@Override
	public ArrayList getMgcList() {

		// The list is fixed and does not read m_mgcList, so addMgc and clearMgcList do not change
		// what is returned.
		ArrayList<String> mgcTable = new ArrayList<String>();

        mgcTable.add("5.6.7.8");
        mgcTable.add("1.2.5.24");

        return mgcTable;
	}

	@Override
	public void addMgc(String mgcIp) throws AiwTelnetException {
		// Each call replaces the stored address, so the previous one is not kept.
		m_mgcList = mgcIp;
	}

	@Override
	public void clearMgcList() throws AiwTelnetException {
	}

	@Override
	public void setServerName(String serverName) {
       m_server = serverName;
	}

	@Override
	public void setUserId(String userId) {
		m_userid =userId;
	}

	@Override
	public void setPassword(String password) {
		m_password = password;
	}

	@Override
	public boolean ableToConnect() {
				return true;
	}

	@Override
	public boolean ping(String pc) {
		return true;
	}

	@Override
	public boolean isLoginCorrect() {
				// Returns true without using m_userid or m_password.
				return true;
	}

	@Override
	public void setSystemName(String systemName) throws AiwTelnetException {
	}

	public String getSystemName() {
        return "Demo Chawk";
	}

	public String getSerialNumber() {
        return "DFL567393KK";
	}

       /**
        * The type of the media gateway is returned.
        */
       public String getMgpType() {
               return "G450";
       }
       
       public String getMmCode(String mmId) {
               return "MM710";
       }

       public String getMmType(String mmId) {
               String mmType = "UNKNOWN";
               // A null or non-numeric mmId makes Integer.parseInt throw NumberFormatException,
               // which is not caught here. An mmId of "01" parses to 1.
               int type = Integer.parseInt(mmId);
               switch (type) {
                                // Slots 1 and 5 both map to MM710. Slots 7 and 241 both map to
                                // ICC.
                                case 1:  mmType = "MM710";
                                                 break;
                                case 2:  mmType = "MM720";
                                                 break;
                                case 3:  mmType = "MM712";
                                                 break;
                                case 4:  mmType = "MM711";
                                                 break;
                                case 5:  mmType = "MM710";
                                                 break;
                                case 6:  mmType = "MM760";
                                                 break;
                                case 7:  mmType = "ICC";
                                                 break;
                                case 241:  mmType = "ICC";
                                break;
                                // Code 255 and every unlisted number give "UNKNOWN".
                                case 255:  mmType = "UNKNOWN";
                                                    break;
                                default: mmType = "UNKNOWN";
                                                 break;
                }
                return mmType;
       }

       public void setPrimarySearchResetTime(String time)
                       throws AiwTelnetException {
       }

       public void setTotalSearchResetTime(String time)
                       throws AiwTelnetException {
       }

       /**
        * The total search reset time is "30" and the primary one is "15", in the same string form
        * the setters accept.
        */
       public String getTotalSearchResetTime() throws AiwTelnetException {
               return "30";
       }

       public String getPrimarySearchResetTime() throws AiwTelnetException {
               return "15";
       }

       public void setTransitionPoint(String trans) throws AiwTelnetException {
       }

       public String getTransitionPoint() throws AiwTelnetException {
               return "1";
       }

	/**
	 * Type of media module is returned for specific mmId
	 */
	public String getMmName(String mmId) {
		return "ANALOG";
	}
	
	/**
	 * The Module Stack Position for the Media Gateway is returned.
	 */
	public String getMgStackPosition() {
		return "1";
	}

	
	/**
	 * The VLAN id of the MGP is returned.
	 */
	public String getMgpVlan() {
        return "1";
	}
	
	/**
	 * The IpAddress of the MGP is returned.
	 */	
	public String getMgpIpAddress() {
        return m_mgpIpAddress;
	}
	
	/**
	 * The network mask of the MGP is returned.
	 */	
	public String getMgpNetmask() {
        return m_mgpNetmask;
	}
	
	/**
	 * The default gateway of the MGP is returned.
	 */	
	public String getMgpDefaultGateway() {
        return "203.0.113.250";
	}
	
	/**
	 * The VoIP IP address of the MGP is returned.
	 */
	public String getVoipIpAddress(int VoipId) {
        return "203.0.113.75";
	}
	
	/**
	 * The Alarm Indication Signal/Blue alarm at the port interface location
	 * is returned.
	 * (Note that "true" indicates ON/ALARMED, or "false" indicates OFF/NORMAL)
	 */	
	public boolean getMmAIS(String mmId) throws CsuStatusException {
        // The status getters ignore mmId and never throw CsuStatusException. They report AIS, EER,
        // LOF, OOF, YEL and PDV as alarmed, and ALRM, LOOPD and LOS as normal.
        return true;
	}
	
	/**
	 * The ALRM status at the port interface location is returned.
	 * (Note that "true" indicates ON/ALARMED, or "false" indicates OFF/NORMAL)
	 */	
	public boolean getMmALRM(String mmId) throws CsuStatusException {
        return false;
	}
	
	/**
	 * The EER status at the port interface location is returned.
	 * (Note that "true" indicates ON/ALARMED, or "false" indicates OFF/NORMAL)
	 */
	public boolean getMmEER(String mmId) throws CsuStatusException {
        return true;
	}
	
	/**
	 * The LOOPD status at the port interface location is returned.
	 * (Note that "true" indicates ON/ALARMED, or "false" indicates OFF/NORMAL)
	 */
	public boolean getMmLOOPD(String mmId) throws CsuStatusException {
		return false;
	}
	
	/**
	 * Loss of frame alignment
	 */
	public boolean getMmLOF(String mmId) throws CsuStatusException {
		return true;
	}
	
	
	/**
	 * Out of frame
	 */
	public boolean getMmOOF(String mmId) throws CsuStatusException {
		return true;
	}
	
	/**
	 * Loss of signal
	 */
	public boolean getMmLOS(String mmId) throws CsuStatusException {
		return false;
	}
	
	/**
	 * Remote  alarm
	 */
	public boolean getMmYEL(String mmId) throws CsuStatusException {
		return true;
	}
	
	/**
	 * PDV status
	 */
	public boolean getMmPDV(String mmId) throws CsuStatusException {
		return true;
	}
	
	/**
	 * The hardware vintage (eg a, b, c etc) of the MM at mmId is returned.
	 */
	public String getMmHwVintage(String mmId) {
        // Slot "3" gives "13". The firmware vintage below gives "23" for the same slot.
        return "1" + mmId;
	}
	
	/**
	 * The firmware vintage (eg a, b, c etc) of the MM at mmId is returned.
	 */
	public String getMmFwVintage(String mmId) {
        return "2" + mmId;
	}
	
	/**
	 * The serial number of the MM at mmId is returned.
	 */
	public String getMmSerialNumber(String mmId) {
        return "DFKD39475FG";
	}

	/**
	 * The hardware vintage (eg a, b, c etc) of the MGP is returned.
	 */
	public String getMgpHwVintage() {
        return "4";
	}
	
	/**
	 * The firmware vintage (eg a, b, c etc) of the MGP is returned.
	 */
	public String getMgpFwVintage() {
        return "35";
	}

	
	/**
	 * The firmware vintage (eg a, b, c etc) of the MGP VoIP engine is returned.
	 */
	public String getMgpVoipFwVintage() {
        return "45";
	}
	
	/**
     * The available firmware file of the MGP.
     */
    public String getMgpAvailableFwFile() {
        return "mgp_1_0.bin";
    }

	
    /**
     * The firmware version of the given firmware file is returned.
     */
    public String getAvailableFwVer(String bundleFile) {
        return "3";
    }
		
	/**
     * The available firmware file for the media module.
     */
    public String getMmAvailableFwFile(String mmId) {
        // Slot "2" gives "mm32.fdl".
        return "mm3" + mmId + ".fdl";
    }

	@Override
	public void getMgInfo(MediaGateway chassis, int position){
		// The int position is stored as its decimal string, so 2 becomes "2".
		chassis.setPosition(String.valueOf(position));
        chassis.setMgType(this.getMgpType());
        chassis.setV1(this.getMmType("1"));
        chassis.setV2(this.getMmType("2"));
        chassis.setV3(this.getMmType("3"));
        chassis.setV4(this.getMmType("4"));
        chassis.setMgpFw(this.getMgpFwVintage());
        chassis.setV0Fw(this.getMgpVoipFwVintage());
        chassis.setV1Fw(this.getMmFwVintage("1"));
        chassis.setV2Fw(this.getMmFwVintage("2"));
        chassis.setV3Fw(this.getMmFwVintage("3"));
        chassis.setV4Fw(this.getMmFwVintage("4"));
        chassis.setMgpHw(this.getMgpHwVintage());
        chassis.setV1Hw(this.getMmHwVintage("1"));
        chassis.setV2Hw(this.getMmHwVintage("2"));
        chassis.setV3Hw(this.getMmHwVintage("3"));
        chassis.setV4Hw(this.getMmHwVintage("4"));
        // Available firmware files must be set before line 479, which reads them back from the
        // chassis to look up versions. Moving these lines below it would pass stale or unset file
        // names.
        chassis.setMgpAvailableFwFile(this.getMgpAvailableFwFile());
        // Slot "0" stands for the VoIP engine, giving "mm30.fdl". It has no type, hardware vintage
        // or serial number in the calls above and below.
        chassis.setV0AvailableFwFile(this.getMmAvailableFwFile("0"));
        chassis.setV1AvailableFwFile(this.getMmAvailableFwFile("1"));
        chassis.setV2AvailableFwFile(this.getMmAvailableFwFile("2"));
        chassis.setV3AvailableFwFile(this.getMmAvailableFwFile("3"));
        chassis.setV4AvailableFwFile(this.getMmAvailableFwFile("4"));
        // Every file name yields "3", so all six available versions are "3".
        chassis.setMgpAvailableFwVer(this.getAvailableFwVer(chassis.getMgpAvailableFwFile()));
        chassis.setV0AvailableFwVer(this.getAvailableFwVer(chassis.getV0AvailableFwFile()));
        chassis.setV1AvailableFwVer(this.getAvailableFwVer(chassis.getV1AvailableFwFile()));
        chassis.setV2AvailableFwVer(this.getAvailableFwVer(chassis.getV2AvailableFwFile()));
        chassis.setV3AvailableFwVer(this.getAvailableFwVer(chassis.getV3AvailableFwFile()));
        chassis.setV4AvailableFwVer(this.getAvailableFwVer(chassis.getV4AvailableFwFile()));
            //set MGP and V0 - V4 fwDownloaded depending on whether the running firmware matches the available one
            if(chassis.getMgpFw().equals(chassis.getMgpAvailableFwVer()) &&  chassis.getMgpAvailableFwVer()!=this.NA){
                chassis.setMgpFwDownloaded(true);
            }
            else {
                chassis.setMgpFwDownloaded(false);
            }
            // This compares the VoIP firmware "45" with "3", so V0 is reported as not downloaded.
            if(chassis.getV0Fw().equals(chassis.getV0AvailableFwVer()) &&  chassis.getV0AvailableFwVer()!=this.NA){
                chassis.setV0FwDownloaded(true);
            }
            else {
                chassis.setV0FwDownloaded(false);
            }
            // Module firmware is "2" plus the slot, so slot 1 compares "21" with "3" and stays
            // false. All four module flags end up false with these values.
            if(chassis.getV1Fw().equals(chassis.getV1AvailableFwVer()) &&  chassis.getV1AvailableFwVer()!=this.NA){
                chassis.setV1FwDownloaded(true);
            }
            else {
                chassis.setV1FwDownloaded(false);
            }
            if(chassis.getV2Fw().equals(chassis.getV2AvailableFwVer()) &&  chassis.getV2AvailableFwVer()!=this.NA){
                chassis.setV2FwDownloaded(true);
            }
            else {
                chassis.setV2FwDownloaded(false);
            }
            if(chassis.getV3Fw().equals(chassis.getV3AvailableFwVer()) &&  chassis.getV3AvailableFwVer()!=this.NA){
                chassis.setV3FwDownloaded(true);
            }
            else {
                chassis.setV3FwDownloaded(false);
            }
            if(chassis.getV4Fw().equals(chassis.getV4AvailableFwVer()) &&  chassis.getV4AvailableFwVer()!=this.NA){
                chassis.setV4FwDownloaded(true);
            }
            else {
                chassis.setV4FwDownloaded(false);
            }
        // equals() on the running-firmware getters above would throw NullPointerException if any
        // of them returned null. Here they are always set from non-null literals before this
        // point.
        chassis.setMgpSN(this.getSerialNumber());
        chassis.setV1SN(this.getMmSerialNumber("1"));
        chassis.setV2SN(this.getMmSerialNumber("2"));
        chassis.setV3SN(this.getMmSerialNumber("3"));
        chassis.setV4SN(this.getMmSerialNumber("4"));

	}

    public void clearIpRoute(String dest, String gw) throws AiwTelnetException {
    }
}
