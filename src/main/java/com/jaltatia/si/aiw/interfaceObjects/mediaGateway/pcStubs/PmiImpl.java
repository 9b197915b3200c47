package com.jaltatia.si.aiw.interfaceObjects.mediaGateway.pcStubs;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G350MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.util.ArrayList;

/**
 * Class PmiImpl is a PC Dummy implementation of the PmiInterface.
 *
 */
public class PmiImpl extends InterfaceBase implements PmiInterface
{

    /** String SUCCESS - the success value. */
	public static final int SUCCESS = 1;

    /** String FAIL - the failure value. */
    public static final int FAIL = 0;

    /** String NA - the not applicable value. */
    public static final String NA = "N/A";


    /**
     * Construction.
     */
    public PmiImpl()
    {
        // No setup beyond the superclass; every value this stub reports comes from the field
        // initializers below or from literals in the methods.
        super();
    }

    /** System name. */
    private String m_systemName = "my-chawk-pmi";

    /** Serial number. */
    private String m_serialNumber = "01DR11223355";

    /** PMI VLAN number */
    private String m_pmiVlan = "1";

    /** PMI IP Address. */
    private String m_pmiIpAddress = "203.0.113.85";

    /** PMI Netmask. */
    private String m_pmiNetmask = "255.255.255.0";

    /** PMI Default Gateway. */
    private String m_pmiDefaultGateway = "203.0.113.254";

    /** VOIP IP Address. */
    private String m_voipIpAddress = "203.0.113.88";

    /** MCG List - only one for now. */
    private String m_mgcList = "203.0.113.25";

    /** NVRAM server */
    private String m_server = "stub-server.example";

    /** User id for logging in to the media gateway. */
    private String m_userid = "root";

    /** Password for logging in to the media gateway. */
    private String m_password = "root";

   /** Prompt indicator used to determine the login state, etc. */
   private String m_prompt = ")#";

	/** Community String to access the snmp service. */
	private String m_snmpAccessString = "public";

	/**
     * Determine if connecting to the PMI Telnet interface is possible.
     *
     * @return true - successfully connected.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#ableToConnect()
     */
    public boolean ableToConnect()
    {
    	// Reports success without any connection attempt, so callers always get past the
    	// connectivity check.
    	return true;
    }

    /**
     * This method adds an entry to the MGC list.
     *
     * @param mgcIpAddress String
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#addMgc(String)
     */
    public void addMgc(String mgcIpAddress) throws AiwTelnetException
    {
    	// Replaces the single stored entry instead of appending, so a second call discards the
    	// first address. getMgcList does not read this field, so the added address never appears
    	// in its result.
    	m_mgcList = mgcIpAddress;
    }

    /**
     * Clear the entire MGC list in one fell swoop !
     *
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#clearMgcList()
     */
    public void clearMgcList() throws AiwTelnetException
    {

    }

    /**
     * Clear the primary sync source - revert to the default.
     *
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#clearPrimarySyncSource()
     */
    public void clearPrimarySyncSource() throws AiwTelnetException
    {

    }

    /**
     * Clear the secondary sync source - revert to the default.
     *
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#clearSecondarySyncSource()
     */
    public void clearSecondarySyncSource() throws AiwTelnetException
    {

    }

    /**
    * Copies the auth file from the server to the flash. Does nothing in this stub.
    *
    * @param transfer - method to use to transfer the file (tftp, ftp, http) (not used)
    * @param fileName - file to download from the server to the flash. (not used)
    * @param tftpServerName - name of tftp server to use (not used)
    * @param userName - user to authenticate as (not used)
    * @param password - password used to authenticate (not used)
    * @param progress - the object that can display progress (not used)
    * @throws Exception if the copy fails.
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#copyAuthFile(java.lang.String, java.lang.String,
    * java.lang.String, java.lang.String, java.lang.String,
    * com.jaltatia.si.aiw.infrastructure.ProgressBase)
    */
    public void copyAuthFile(String transfer,
	                         String fileName,
	                         String tftpServerName,
	                         String userName,
	                         String password,
	                         ProgressBase progress) throws Exception
	{

	
	}


    /**
     * Save the configuration to FLASH.
     *
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#copyConfiguration()
     */
    public void copyConfiguration() throws AiwTelnetException
    {

    }
    /**
     * Get the active clock source.
     *
     * @return activeSource String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getActiveClockSource()
     */
    public String getActiveClockSource()
    {
    	// Fixed clock data: active source "1", with both primary and secondary reporting "V2", so
    	// callers comparing the two sources always find them equal.
    	return "1";
    }

	/**
	 * Get primary clock source.
	 *
	 * @return primarySource String
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPrimaryClockSource()
	 */
    public String getPrimaryClockSource()
    {
    	return "V2";
    }

	/**
	 * This method returns the primary search reset time.
	 *
	 * @return primarySearchResetTime String
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPrimarySearchResetTime()
	 */
   public String getPrimarySearchResetTime() throws AiwTelnetException
   {
       // Reset times are returned as strings. This primary value of "15" stays below the total of
       // "30" from getTotalSearchResetTime.
       return "15";
   }

    /**
     * Get secondary clock source.
     *
     * @return secondarySource String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getSecondaryClockSource()
     */
    public String getSecondaryClockSource()
    {
    	return "V2";
    }

     /**
     * Extract the available firmware vintage from the image's external
     * file name.
     *
     * @param FwFile String
     * @return version String - the firmware version
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getAvailableFwVer(String)
     */
    public String getAvailableFwVer(String FwFile)
    {
    	// The file name is ignored, so every PMI and MM image reports version "3". getMgInfo
    	// compares this with current versions such as "20.10.2" and "21", which never equal it.
    	return "3";
    }

    /**
     * Get the host name for the target device.
     *
     * @return hostname Hostname
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getHostname()
     */
    public String getHostname()
    {
    	// Hostname and system name are separate values here: this returns a different literal from
    	// getSystemName.
    	return "PcStubs-G350";
    }

	/**
	 * Get the MGC list information.
	 *
	 * @return ArrayList IP addresses
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMgcList()
	 */
	public ArrayList getMgcList()
	{
		// A new list is built on every call, so a caller may modify it without affecting later
		// calls. The two entries are fixed and do not include m_mgcList.
		ArrayList mgcList = new ArrayList();
		mgcList.add("5.6.7.8");
		mgcList.add("1.2.5.24");
		return mgcList;
	}

    /**
     * Get PMI parameters from media gateway.
     *
     * @param mg G350MediaGateway
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMgInfo(G350MediaGateway)
     */
    public void getMgInfo(G350MediaGateway mg)
    {
    	// PMI Information
    	mg.setMgType(getPmiType());
    	// getMgType comes from getPmiType, so the gateway type stored on mg is "G700".
    	mg.setPmiFw(getPmiFwVintage());
    	mg.setPmiEWFw(getPmiEWFwVintage());  // Gingerale
    	mg.setPmiHw(getPmiHwVintage());
    	mg.setPmiAvailableFwFile(getPmiAvailableFwFile());
    	mg.setPmiAvailableEWFwFile(getPmiAvailableEWFwFile()); // Gingerale
    	// Reads the file name back through mg's getter, so the file setters above must run before
    	// these version lookups.
    	mg.setPmiAvailableFwVer(getAvailableFwVer(mg.getPmiAvailableFwFile()));
    	mg.setPmiAvailableEWFwVer(getPmiAvailableEWFwVer(mg.getPmiAvailableEWFwFile()));  // Gingerale
    	// The downloaded flag is set only when the current version equals the available one and
    	// the available one is not the NA marker. equals is called on the current version, so that
    	// value must be non-null. Here "20.10.2" against "3" gives false.
    	if (mg.getPmiFw().equals(mg.getPmiAvailableFwVer()) && mg.getPmiAvailableFwVer() != NA)
    	{
    		mg.setPmiFwDownloaded(true);
    	}
    	else
    	{
	   		mg.setPmiFwDownloaded(false);
    	}
    	// Same rule for the eWeb archive. "1.0.6" against "1_0_3" differs in both separator and
    	// digits, so the flag ends up false.
    	if (mg.getPmiEWFw().equals(mg.getPmiAvailableEWFwVer()) && mg.getPmiAvailableEWFwVer() != NA)
    	{
    		mg.setPmiEWFwDownloaded(true);
    	}
    	else
    	{
	   		mg.setPmiEWFwDownloaded(false);
    	}
    	// The PMI serial comes from getSerialNumber, not from m_serialNumber.
    	mg.setPmiSN(getSerialNumber());

    	// MM Information
    	for (int i = 1; i <= 7; i++)
    	{
    		// MM type
    		mg.setMmType(getMmType(i),i);
    		// MM firmware vintage
    		mg.setMmFw(getMmFwVintage(i),i);
    		// MM hardware vintage
    		mg.setMmHw(getMmHwVintage(i),i);
    		// MM available firmware
    		mg.setMmAvailableFwFile(getMmAvailableFwFile(i),i);
    		// Slots 1 to 7 are filled. For slot i the file name is "mm3" followed by i, but the
    		// version lookup ignores the name and always yields "3".
    		mg.setMmAvailableFwVer(getAvailableFwVer(mg.getMmAvailableFwFile(i)),i);
    		// MM firmware downloaded (based on fw and available image) -- tentatively assume no archive
    		if (mg.getMmFw(i).equals(mg.getMmAvailableFwVer(i)) && mg.getMmAvailableFwVer(i) != NA)
    		{
    			// With the stub values this branch is never taken. For slot 4, for example, the
    			// current version is "24" and the available version is "3".
    			mg.setMmFwDownloaded(true,i);
    		}
    		else
    		{
	    		mg.setMmFwDownloaded(false,i);
    		}
			// MM serial number
			mg.setMmSN(getMmSerialNumber(i),i);
    	}

    }

    /**
     * Extract the PMI available eWarchive IP firmware vintage from
     * the image's external file name. (Assumes file naming convention
     * g650arch_1_0_0.bin - for example.)
     *
     * @return pmiAvailableFwFile String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiAvailableEWFwFile()
     */
    public String getPmiAvailableEWFwFile()
    {
        // getPmiAvailableEWFwVer ignores this name, so changing it does not change the reported
        // available eWeb version.
        return "g350_emweb_1_0_6.bin";
    }


    /**
     * Extract the PMI available eWarchive IP firmware vintage from
     * the image's external file name. (Assumes file naming convention
     * g650arch_1_0_0.bin - for example.)
     *
     * @param FwFile String
     * @return gingerale String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiAvailableEWFwVer(String)
     */
    public String getPmiAvailableEWFwVer(String FwFile)
    {
        // This is the underscore form, while getPmiEWFwVintage reports the dotted form "1.0.6".
        // The string comparison in getMgInfo therefore never matches.
        return "1_0_3";
    }

    /**
     * Get the PMI available IP firmware file
     * (i.e. "g650io_67_0.bin - for example.)
     *
     * @return swImage String - image file name.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiAvailableFwFile()
     */
    public String getPmiAvailableFwFile()
    {
    	// getAvailableFwVer ignores this name and reports "3" regardless.
    	return "pmi_1_0.bin";
    }

	/**
	 * Extract the PMI boot image from the media gateway.
	 *
	 *
	 * @return String the boot boot image running now (A or B)
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiBootImage()
	 */
	public String getPmiBootImage()
	{
		// Always reports image "A". setPmiBootImage does not change what this returns.
		return "A";
	}

    /**
     * Get PMI default gateway (for MG only).
     *
     *
     * @return m_pmiDefaultGateway String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiDefaultGateway()
     */
    public String getPmiDefaultGateway()
    {
        // m_pmiDefaultGateway is only assigned by its initializer. setPmiDefaultGateway does not
        // update it, so this value never changes at run time.
        return m_pmiDefaultGateway;
    }

    /**
     * Extract the PMI eWeb firmware vintage from the media gateway.
     *
     *
     * @return String the version of eWeb firmware of the PMI module
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiEWFwVintage()
     */
    public String getPmiEWFwVintage()
    {
    	return "1.0.6";
    }

    /**
     * Extract the PMI firmware vintage from the media gateway.
     *
     *
     * @return String the version of firmware PMI module
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiFwVintage()
    */
    public String getPmiFwVintage()
    {
    	return "20.10.2";
    }

    /**
     * Extract the PMI hardware vintage from the media gateway.
     *
     *
     * @return String the version of PMI hardware
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiHwVintage()
     *
     */
    public String getPmiHwVintage()
    {
    	return "4";
	}

    /**
     * Get PMI IP address (for MG, G650 only).
     *
     *
     * @return m_pmiIpAddress String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiIpAddress()
     */
    public String getPmiIpAddress()
    {
        // m_pmiIpAddress is only assigned by its initializer. setPmiIpAddress does not write it,
        // so the reported address stays fixed.
        return m_pmiIpAddress;
    }

	/**
	 * Add user to the interface console.
	 *
	 * @param login String
	 * @param Password String
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setPmiPassword(String, String)
	 */
	public void setPmiPassword(String login, String Password) throws AiwTelnetException
	{

	}

	/**
    * Set the port VLAN.
    *
	* @param Vlan String
	* @param Module String
	* @param Port String
    * @throws AiwTelnetException AiwTelnetException
	* @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setPortVlan( String,  String,  String )
    */
	public void setPortVlan(String Vlan, String Module, String Port) throws AiwTelnetException
	{

	}

    /**
     * Get PMI netmask (for MG only).
     *
     * @return m_pmiNetmask String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiNetmask()
     */
    public String getPmiNetmask()
    {
        // Like the address, the netmask is written only by its initializer.
        return m_pmiNetmask;
    }

    /**
	 * Get PMI Product Code.
	 *
	 *
	 * @return String PMI type (G700)
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiType()
	 */
	public String getPmiType()
	{
		// getMgInfo stores this value as the gateway type through setMgType.
		return "G700";
	}

    /**
	 * Get PMI VLAN number.
	 *
	 *
	 * @return String PMI VLAN number
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiVlan()
	 */
    public String getPmiVlan()
    {
    	//nonMG only
    	return "1";
    }

    /**
     * Extract the VoIP firmware vintage from the media gateway.
     *
     *
     * @return String the version of VoIP firmware
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getPmiVoipFwVintage()
     */
    public String getPmiVoipFwVintage()
    {
    	// VoIP firmware is not part of getMgInfo, so this value reaches callers only through
    	// direct calls.
    	return "45";
    }

    /**
     * Get the MM Available firmware (from the MMid).
     *
     * @param mm int
     * @return MM Available Firmware
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMmAvailableFwFile(int)
     */
    public String getMmAvailableFwFile(int mm)
    {
    	// This is string concatenation, not addition: mm 4 gives "mm34.fdl" and mm 12 gives
    	// "mm312.fdl".
    	return "mm3" + mm + ".fdl";
    }

    /**
     * Get the MM code from the MM.
     *
     * @param mm - the MM number in the G700 starting at 1. i.e. first mm = 1.
     * @return mmCode - the MM code string as shown by the command line.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMmCode(String)
     */
    public String getMmCode(String mm)
    {
    	// Returns "MM710" for any mm, including null or out-of-range values.
    	return "MM710";
    }

     /**
     * Get the MM firmware vintage from the MM.
     *
     * @param mm int
     * @return MMFirmware String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMmFwVintage(int)
     */
    public String getMmFwVintage(int mm)
    {
    	// Concatenation again: mm 4 gives "24" and mm 10 gives "210".
    	return "2" + mm;
    }

    /**
     * Get the MM hardware vintage from the MM.
     *
     * @param mm int
     * @return MMVintage String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMmHwVintage(int)
     */
    public String getMmHwVintage(int mm)
    {
    	// Concatenation: mm 4 gives "14". The leading digit is what separates hardware vintage
    	// from firmware vintage here.
    	return "1" + mm;
    }

    /**
     * Get the MM name from the MM.
     *
     * @param mm - string value of MM number (e.g. 1, 2)
     * @return mmName - the MM module name
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMmName(String)
     */
    public String getMmName(String mm)
    {
    	// Every module name is "ANALOG", whatever mm is passed.
    	return "ANALOG";
    }

    /**
     * Get the MM Serial Number from the MM.
     *
     * @param mm - the MM number in the G700 starting at 1. i.e. first mm = 1.
	 * @return mmSerialNumber the serial number of the particular MM
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMmSerialNumber(int)
     */
    public String getMmSerialNumber(int mm)
    {
    	// Every slot reports the same serial number.
    	return "DFKD39475FG";
    }

    /**
     * Extract a media module type from the media module.
     *
     * @param mm - the MM number in the G700 starting at 1. i.e. first mm = 1.
     * @return mmType - the media module type
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getMmType(int)
     */
    public String getMmType(int mm)
    {
       	// Codes outside the listed cases, including 0 and negatives, fall through to "UNKNOWN",
       	// and 255 maps there explicitly. Slots 1 and 3 share "MM712". getMgInfo only asks for
       	// slots 1 to 7.
       	switch (mm)
    	{
    		case 1: return "MM712";
    		case 2: return "MM720";
    		case 3: return "MM712";
    		case 4: return "MM711";
    		case 5: return "MM710";
    		case 6: return "MM760";
    		case 7: return "MM714";
			case 8: return "MM722";
    		case 9: return "ANALOG";
    		case 10: return "MM314";
    		case 11: return "MM340";
    		case 12: return "MM342";
    		case 32: return "MM312";
			case 241: return "ICC";
			case 255: return "UNKNOWN";
			default: return "UNKNOWN";
    	}
    }

    /**
	 * Extract the serial number of the PMI (for the MGC too).
	 *
	 *
	 * @return String serial number of the PMI.
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getSerialNumber()
	 */
    public String getSerialNumber()
    {
    	// The PMI serial is a literal, independent of m_serialNumber.
    	return "DFL567393KK";
    }

    /**
     * Get SNMP traps.
     *
     * @return trap ArrayList
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getSnmpTrap()
     */
    public ArrayList getSnmpTrap()
    {
		// The result holds pairs of entries: a receiver address, then either its user name or
		// "DynamicMgr".
		ArrayList trapList = new ArrayList();
		String stdOutStr = "Authentication trap disabled\n\n" +
							"Community-Access     Community-String\n" +
							"----------------     ----------------\n" +
							"read-only            *****\n" +
							"read-write           *****\n\n\n" +
							"SNMPv3 Notifications Status\n" +
							"-----------------------------\n" +
							"Traps:  Enabled\n" +
							"Informs:  Enabled         Retries: 3   Timeout: 3 seconds\n\n\n" +
							"SNMP-Rec-Address Model  Level   Notification   Trap/Inform      User name\n" +
							"---------------- ----- ------- --------------- ----------- -------------------\n\n" +
							"0.0.0.0       v1   noauth  all              trap       ReadCommN     UDP port: 162 DM\n\n" +
							"--type q to quit or space key to continue--\n" +
		" UDP port: 162\n";

        // Splitting keeps the empty strings between consecutive newlines. They fail the address
        // pattern below and are skipped.
        String[] stdOutArray = stdOutStr.split("\n");
        for (int i = 0; i < stdOutArray.length ; i++)
        {
            String line = stdOutArray[i];
            // matches must cover the whole line. Only lines that start with a dotted quad followed
            // by whitespace pass, so headers, dashed rules and " UDP port: 162" are skipped.
            if (line.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$"))
            {
	            line = line.trim();
	            String[] dataArray = line.split("\\s+");
            	// A matched line must have at least five fields, because index 4 is read before
            	// any length check. Rows whose type is not "trap" add nothing.
            	if(dataArray[4].equals("trap"))
	            {
                    trapList.add(dataArray[0]);
	            	if(dataArray.length >= 10 && dataArray[9].equals("DM"))
					{
						trapList.add("DynamicMgr");
	            	}
	            	else
	            	{
	            		// Otherwise the sixth field, the user name column, follows the address.
	            		trapList.add(dataArray[5]);
	        	 	}
            	}
        	}
        }
        // If no line matches the pattern, the list is empty.
        return trapList;
    }

    /**
    * Gets the spanning tree protocol state of this PMI.
    *
    * @return boolean
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getSpantree()
    */
    public boolean getSpantree()
    {
    	//not supported
    	return true;
    }
    /**
     * Get PMI system-name.
     *
     *
     * @return String system-name.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getSystemName()
     */
    public String getSystemName()
    {
        // Returns a literal instead of m_systemName, so setSystemName has no effect on this
        // result.
        return ("Pat's Chawk");
    }

	/**
	 * This method returns  the tftpFile description for the passed in tftp file number.
	 *
	 * @param tftpNum int
     * @return String
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getTftpFileDesc(int)
	 */
	public String getTftpFileDesc(int tftpNum)
	{
		// Valid numbers are 1 to 10; any other number gives NA. The "N/A" literals are
		// compile-time constants equal to NA, so they are the same interned string.
		switch (tftpNum)
		 {

			case 1: return "N/A";
			case 2: return "4601dbte1_82.bin";
			case 3: return "4601date1_82.bin";
			case 4: return "N/A";
			case 5: return "N/A";
			case 6: return "4602dbte1_82.bin";
			case 7: return "N/A";
			case 8: return "4601dste1_82.bin";
			case 9: return "N/A";
			case 10: return "N/A";
			default: return NA;
		 }


	}
	/**
	 * This method determines whether TFTP server is enabled.
	 *
	 * @return boolean - true if enabled, false otherwise.
	* @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getTftpServerEnabled()
	 */
	public boolean getTftpServerEnabled()
	{
		// Always reports the TFTP server as enabled. setTftpServerEnabled does not change this.
		return true;
	}

	/**
	 * This method returns the total search reset time.
	 *
	 * @return String totalSearchResetTime
     * @throws AiwTelnetException .
	* @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getTotalSearchResetTime()
	 */
	public String getTotalSearchResetTime() throws AiwTelnetException
	{
		// The total reset time "30" is kept above the primary value "15".
		return "30";
	}

	 /**
     * Extract the synchronization transition point. (this value can be either
     * 1 or 2.)
     *
     * @return String transitionPoint
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getTransitionPoint()
     */
    public String getTransitionPoint() throws AiwTelnetException
    {
		// Reports "1", one of the two allowed transition points.
		return "1";
    }

	/**
	 * Get PMI VOIP IP address (for MG, G650 only).
	 *
	 * @param VoipId int (either  1 or 2)
	 * @return VoIP IP address String
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#getVoipIpAddress(int)
	 */
	public String getVoipIpAddress(int VoipId)
	{

		// Returns the same address for any VoipId, including values other than 1 and 2.
		return( "203.0.113.75" );
	}


    /**
     * Try to log in to the media gateway.
     *
     *
     * @return true if able to login.
   	 * @throws AiwTelnetChangePasswordException Exception thrown if the password needs to be changed.
   	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#isLoginCorrect()
     */
    public boolean isLoginCorrect() throws AiwTelnetChangePasswordException
    {
    	// Never throws AiwTelnetChangePasswordException, so callers' password-change handling is
    	// not reached through this stub.
    	return true;
    }
   
    /**
     * Perform the PMI NVRAM initialization.
     *
     * @throws AiwTelnetException .
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#nvramInit()
     */
    public void nvramInit() throws AiwTelnetException
    {

    }

    /**
     * Ping an address from the gateway.
     *
     * @param ipAddr -  ipAddress to ping (not used).
     * @return always true.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#ping(String)
     */
    public boolean ping(String ipAddr )
    {
    	// Returns true for any input, including null.
    	return true;
    }

	/**
     * Remove SNMP trap.
     *
     * @param ipAddr - the ipAddress to remove
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#removeSnmpTrap(String)
     */
    public void removeSnmpTrap(String ipAddr)
    {
    }
    /**
     * Remove VLAN.
     *
     * @param Vlan String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#removeVlan(String)
     */
    public void removeVlan(String Vlan)
    {

    }

    /**
    * Remove the IP address from the VLAN.
    *
    * @param Vlan String
    * @throws AiwTelnetException AiwTelnetException
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#removeVlanIpAddress(String)
    */
    public void removeVlanIpAddress(String Vlan) throws AiwTelnetException
	{

	}

    /**
     * Reset PMI, use when changing MG IP address or default gateway,
     * or any time the network settings change.
     *
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#resetPmi()
     * @throws AiwTelnetException AiwTelnetException
     */
    public void resetPmi() throws AiwTelnetException
    {

    }

   /**
    * Reset the VoIP modules.
    *
    * @throws AiwTelnetException AiwTelnetException
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#resetVoip()
    */
    public void resetVoip() throws AiwTelnetException
	{

	}

	/**
	 * Set the hostname on the PMI.
	 *
	 * @param Hostname the hostname to set.
	 * @throws AiwTelnetException AiwTelnetException
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setHostname(java.lang.String)
	 */
	  public void setHostname(String Hostname) throws AiwTelnetException
	{

	}

    /**
	 * This method sets the media server.
	 *
	 * @param ControllerIP String
	 * @param ManagementIP String
	 * @param Port int
	 * @param ServiceType String
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setMediaServer(java.lang.String, java.lang.String, int, java.lang.String)
	 */
    public void setMediaServer(String ControllerIP,
                               String ManagementIP,
                               int Port,
                               String ServiceType) throws AiwTelnetException
    {

	}

	/**
	 * This method sets PMI boot image.
	 *
	 * @param BootImage String
	 * @throws AiwTelnetException AiwTelnetException
	* @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setPmiBootImage(java.lang.String)
	 */
	public void setPmiBootImage(String BootImage) throws AiwTelnetException
	{

	}

	/**
	 * Set PMI default gateway (for MG only).
	 *
	 * @param default_Gw String
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setPmiDefaultGateway(String)
	 */
	public void setPmiDefaultGateway(String default_Gw) throws AiwTelnetException
	{

	}

	/**
	 * Set PMI IP address (for MG only).
	 *
	 * @param Vlan String
	 * @param IPAddress String
	 * @param Netmask String
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setPmiIpAddress( String,  String, String )
	 */
	public void setPmiIpAddress(String Vlan, String IPAddress, String Netmask) throws AiwTelnetException
	{

	}

    /**
     * Set the password.
     *
     * @param password The m_password to set.
     */
    public void setPassword(String password)
    {
        // Only the stored field changes; no device call is made.
        m_password = password;
    }


    /**
	 * Converts the given string into a number of minutes and sets
	 * the primary search reset time to that number of minutes.
	 *
	 * @param PrimaryTime String
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setPrimarySearchResetTime( String )
	 */
    public void setPrimarySearchResetTime( String PrimaryTime ) throws AiwTelnetException
    {

    }

    /**
     * Set the server name to the specified value.
     *
     * @param name The m_server to set.
     */
    public void setServerName(String name)
    {
        // Only stores the name; nothing is written to NVRAM.
        m_server = name;
    }

    /**
	* Set snmp access string of the media gateway.
	* @param Command - community string to set.
	* @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setSnmpAccessString(String)
	*/
	public void setSnmpAccessString(String Command)
	{
		// Only the stored community string changes.
		m_snmpAccessString = Command;
	}

	/**
     * Add SNMP trap.
     *
     * @param ipaddr - the IP Address to set to receive traps.
     * @param string String
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setSnmpTrap(String, String)
     */
    public void setSnmpTrap(String ipaddr, String string) throws AiwTelnetException
    {
    	  	
    }

	/**
    * This method enables or disables Spanning Tree Protocol.
    *
    * @param state boolean
    * @throws AiwTelnetException AiwTelnetException
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setSpantree(boolean)
    */
    public void setSpantree(boolean state) throws AiwTelnetException
	{

	}

   /**
	* Set snmp community strings of the media gateway.
    *
    * @param readOnlyCommString String
    * @param readWriteCommString String
    * @throws AiwTelnetException AiwTelnetException
	* @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setSnmpCommunityStrings( String, String)
	*/
	public void setSnmpCommunityStrings(String readOnlyCommString, String readWriteCommString) throws AiwTelnetException
	{

	}

	/**
	 * Set SNMPv3 USM user, of the media gateway.
	 *
	 * @param user
	 * @param authAlgorithm
	 * @param authPswd
	 * @param privacyPswd
	 * @throws AiwTelnetException 
	 */
	public void setSnmpV3User(String user, String authAlgorithm, String authPswd,
			String privacyPswd) throws AiwTelnetException {		
	}
	
    /**
     * Rename system-name of the target device.
     *
     * @param name The PMI hostname.
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setSystemName(String)
     */
    public void setSystemName(String name) throws AiwTelnetException
    {

    }

	/**
	 * This method enables and disables the tftp server on PMI.
	 *
	 * @param enableOrDisable boolean
     * @throws AiwTelnetException .
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setTftpServerEnabled(boolean)
	 */
	public void setTftpServerEnabled(boolean enableOrDisable) throws AiwTelnetException
	{

	}

	 /**
     * This function sets the synchronization interface both for primary (source=1)
     * and secondary (source=2).
     *
     * @param Source int
     * @param Interface String
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setSyncInterface( int, String )
     */
 	public void setSyncInterface(int Source, String Interface) throws AiwTelnetException
 	{

 	}

 	/**
     * This function sets the synchronization Source either to primary (source=1)
     * or secondary (source=2).
     *
     * @param Source int
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setSyncSource(int)
     */
    public void setSyncSource(int Source) throws AiwTelnetException
    {

    }

	/**
	 * This method accepts the total amount of seconds to search for and
	 * sets the total search reset time.
	 *
	 * @param Time String
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setTotalSearchResetTime(String)
	 */
	public void setTotalSearchResetTime(String Time) throws AiwTelnetException
	{
	}

    /**
    * This method sets the transition point between either a 1 or 2.
    *
    * @param point String
    * @throws AiwTelnetException .
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setTransitionPoint(java.lang.String)
    */
    public void setTransitionPoint(String point) throws AiwTelnetException
	{

	}

    /**
     * Set the user id for logging in to the device.
     *
     * @param userId The m_userid to set.
     */
    public void setUserId(String userId)
    {
        // Only the stored field changes; no login is attempted.
        m_userid = userId;
    }

    /**
    * Set VoIP IP address (for MG, G650 only).
    *
    * For a module in the G700, a default gateway IP address should be
    * defined for each VOIP module so that the module can route IP packets
    * when Extended mode is enabled.
    *
    *
	* @param VoipId String
	* @param IPAddress String
    * @throws AiwTelnetException AiwTelnetException
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#setVoipIpAddress( String,  String )
    */
    public void setVoipIpAddress(String VoipId, String IPAddress) throws AiwTelnetException
    {

    }

    /**
	 * This method upgrades the firmware of the specified MM.
	 * @param MmId -The id of the media module to do the firmware upgradding
	 * (Example: 7)
	 * @param ImageFileName - The file to upgrade the media module
	 * (Example: firmware/mm711/mm711AN.tar)
	 * @param TftpServerIP - The IP address of the Tftp Server
	 * @param progress - The progress callback for showing progress.
	 * @throws AiwTelnetException if fails to reconfigure device.
	 * @throws FirmwareDownloadException if fails downloading image.
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#upgradeMmFirmware(String, String, String, ProgressBase)
	 */
	public void upgradeMmFirmware (String MmId, String ImageFileName, String TftpServerIP, ProgressBase progress)
	throws AiwTelnetException, FirmwareDownloadException
	{
		
	}



    /**
	 * This method upgrades firmware for the PMI.
	 * @param PmiImage The firmware image file for the PMI
	 * @param ImageFileName only required for G650
	 * @param TftpServerIP - The IP address of the Tftp Server
	 * @param progress - the object that can display progress
	 * @throws FirmwareDownloadException if fails downloading image.
	 * @throws AiwTelnetException if fails to reconfigure device.
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#upgradePmiFirmware(
	 * java.lang.String, java.lang.String, java.lang.String,
	 * com.jaltatia.si.aiw.infrastructure.ProgressBase)
	 */
	public void upgradePmiFirmware (
		String PmiImage,
		@SuppressWarnings("unused") String ImageFileName,
        @SuppressWarnings("unused") String TftpServerIP,
		ProgressBase progress) throws AiwTelnetException, FirmwareDownloadException {


	}

    /**
     * This method uploads a file to the server via TFTP.
     *
     * @param serverName
     * @param fileName - (Example: c563-jk.bin)
     * @param commandName
     * @param protocol
     * @param username
     * @param password
     * @param progress
	 * @throws AiwTelnetException
	 * @throws FirmwareDownloadException
	 */
   public void uploadTftpFile(String serverName,
                                String fileName,
                                String commandName,
                                String protocol,
                                String username,
                                String password,
                                ProgressBase progress)
	   throws AiwTelnetException, FirmwareDownloadException
   {
   }

   /** This method shows the authentication status
    *  @return the Authentication status as 'Installed' or 'Not Installed'
    */
   public String showAuthStatus() throws Exception
   {
	// Always "Installed", never "Not Installed".
	return "Installed";
   }


	/**
	 * Gets the interface console configuration.
	 *
	 * @return string
     * @throws AiwTelnetException AiwTelnetException
   * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#showInterfaceConsole()
	 */
	public String showInterfaceConsole() throws AiwTelnetException
	{
		// The output is fixed. Each line starts with a space and ends with a newline, matching the
		// console's show format.
		String output = new String();
		output = output + " Console asynchronous mode is interactive\n";
		output = output + " Modem is disconnected, line protocol is down\n";
		output = output + " Internet address is 1.2.3.4, mask is 255.255.255.252\n";
		output = output + " MTU 1500 bytes, PPP baud rate is 38400\n";
		output = output + " Modem Type: USR-Sportster\n";
		output = output + " Modem Status: Terminal\n";
		output = output + " Init String: AT S7=45 S0=2 L1 V1 X4 &c1 E0 Q0\n";
		output = output + " PPP authentication chap\n";
		output = output + " Session inactivity timeout is 0\n";
		output = output + " Terminal baud rate is 9600\n";
		return output;
	}

 	/**
	 * Configure the interface console options.
   * This method is used when the "term" mode is selected.
	 *
	 * @param command to be sent.
	 * @return the result of the command.
     * @throws AiwTelnetException AiwTelnetException
   * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#configureInterfaceConsoleYesNo(String)
	 */
   public String configureInterfaceConsoleYesNo(String command) throws AiwTelnetException
   {
       // The first matching branch wins. "async modem-type" contains "async mode", so the
       // modem-type test must stay ahead of the async mode test or those commands would take the
       // later branch. A null command throws NullPointerException.
       String output =  new String();
       if (command.matches("^.*ip address.*$"))
	   {
	   		output = output + "The IP address has been reconfigured in interactive mode.";
	   }
       else if(command.matches("^.*async modem-type.*$"))
	   {
	   		output = output + "Done!";
	   }
       else if(command.matches("^.*ppp authentication.*$"))
	   {
	   		output = output + "Done!";
	   }
       else if(command.matches("^.*ppp chap-secret.*$"))
	   {
	   		output = output + "PPP shared secret for CHAP authentication is set.";
	   }
       else if(command.matches("^.*async mode.*$"))
	   {
	   		output = output + "Done!";
	   }
	   // Commands that match no branch return an empty string.
	   return output;
   }

   /**
	 * Configure the interface console options.
   * This method is used when "interactive" mode is selected.
	 *
	 * @param command to be sent.
	 * @return the result of the command.
   * @throws AiwTelnetException AiwTelnetException
   * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#configureInterfaceConsole(String)
	 */
	public String configureInterfaceConsole(String command)
    throws AiwTelnetException
	{
       // Same matching order and empty-string rule as configureInterfaceConsoleYesNo.
       String output =  new String();
       if (command.matches("^.*ip address.*$"))
	   {
	   		output = output + "The IP address has been reconfigured in interactive mode.";
	   }
       else if(command.matches("^.*async modem-type.*$"))
	   {
	   		output = output + "Done!";
	   }
       else if(command.matches("^.*ppp authentication.*$"))
	   {
	   		output = output + "Done!";
	   }
       else if(command.matches("^.*ppp chap-secret.*$"))
	   {
	   		output = output + "PPP shared secret for CHAP authentication is set.";
	   }
       else if(command.matches("^.*async mode.*$"))
	   {
	   		output = output + "Done!";
	   }
	   return output;
	}

	/**
	 * Gets the USB Modem interface configuration.
	 *
	 * @return string
   * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#showInterfaceUSBModem()
	 */
	public String showInterfaceUSBModem() throws AiwTelnetException
    {
       // The output is fixed and reports the modem as not present.
       String output =  new String();
	   output = output + "USB Modem is shutdown, currently  not present\n";
       output = output + " Internet address is 10.0.1.20, mask is 255.255.0.0\n";
       output = output + " MTU 1500 bytes, PPP baud rate is 38400, line protocol is down\n";
       output = output + " Modem Type: NULL modem\n";
       output = output + " Init String: AT S7=45 S0=2 L1 V1 X4 &C1 E0 Q0, Init string status = Unknown\n";
       output = output + " PPP authentication chap\n";
       output = output + " Session inactivity timeout is 2 minutes\n";
	   return output;
    }

	 /**
	 * Configure the USB interface options.
	 *
	 * @param command to configure the attributes.
     * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#configureInterfaceUSBModem(String)
     * @return String
	 */
	public String configureInterfaceUSBModem(String command)
    throws AiwTelnetException
	{
       // There is no async mode branch here, and modem-type returns an error text instead of
       // "Done!". An "async mode" command returns an empty string.
       String output =  new String();
       if (command.matches("^.*ip address.*$"))
	   {
	   		output = output + "The IP address has been reconfigured in interactive mode.";
	   }
       else if(command.matches("^.*async modem-type.*$"))
	   {
	   		output = output + "Command not found, try: help";
	   }
       else if(command.matches("^.*ppp authentication.*$"))
	   {
	   		output = output + "Done!";
	   }
       else if(command.matches("^.*ppp chap-secret.*$"))
	   {
	   		// The reply spans two lines, joined by a newline.
	   		output = output + "The CHAP-secret setting will apply also to Console interface\nDone!";
	   }
	   return output;
	}

	  /**
	   * Change the password on the device.
	   *
       * @param newPassword contains the new password.
       * @throws AiwTelnetChangePasswordException thrown if the change of the password fails.
	   * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface#changePmiPassword (String)
	   */
		public void changePmiPassword(String newPassword) throws AiwTelnetChangePasswordException
	  {

	  }
	  
	  /** This method sets the Security Manager master key on the version of PMI that
	   * uses a Security manager even though it reports 'None' to show authentication status.
	   * @param masterKey contains the Master Key as a hex string.
	   */
	  public void setMasterKey(String masterKey) throws AiwTelnetException
	  {
	  	
	  }

	/**
	 * Always reports the SNMPv1 server as disabled.
	 */
	@Override
	public boolean getSnmpV1ServerEnabled() {
		return false;
	}
}
