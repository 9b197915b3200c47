package com.jaltatia.si.aiw.interfaceObjects.mediaGateway.pcStubs;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.FirmwareDownloadException;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;
import com.jaltatia.si.aiw.util.AiwSnmpException;
import com.jaltatia.si.aiw.util.AiwTelnetException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Class StackImpl implements the stack interface.
 *
 */
public class StackImpl extends InterfaceBase implements StackInterface 
{
	/**
	 * String NA Not Applicable.
	 */
	public static final String NA = "N/A";
	
    /**
     * Read by getSystemName and replaced by setSystemName, so a rename is visible to later reads.
     */
    private String m_systemName = "my-chawk-stack";

    /**
     * Returned by getSerialNumber; no method changes it.
     */
    private String m_serialNumber = "00775522";

    private String m_stackVlan = "1";

    /**
     * The stack VLAN, address, netmask and gateway are returned by their getters exactly as
     * initialized. setStackIpAddress and setDefaultGateway do not write them.
     */
    private String m_stackIpAddress = "203.0.113.85";

    private String m_stackNetmask = "255.255.255.0";

    private String m_stackDefaultGateway = "203.0.113.253";

    /**
     * Written only by setServer.
     */
    private String m_server = "stub-server2.example";

    /**
     * Written by setUserId and by setLoginPassword.
     */
    private String m_userid = "root";
    
    /**
     * Written by setPassword and by setLoginPassword.
     */
    private String m_password = "root";

    private String m_prompt = ")#";
 
    /**
     * constructor StackImpl
     */
    public StackImpl() 
    {
    	// No setup beyond the superclass; every reported value comes from the fields or from
    	// method literals.
    	super();
    }
    
    
	/**
     * Determines whether the Session Manager can connect to the device.
     * 
     * @return true if able to connect to device, otherwise false.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#ableToConnect()
     */
    public boolean ableToConnect() 
    {
    	// Reports success without any connection attempt.
    	return true;
    }
    
    
    
	/**
     * clearIpRoute method - clear an ipRoute from the list.
     * @param dest - destination of the route
	 * @param gw - gateway of the route
	 * @throws AiwTelnetException AiwTelnetException
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#clearIpRoute(String, String)
     */
    public void clearIpRoute(String dest, String gw) throws AiwTelnetException 
    {
    	    	
    }
    
	/**
     * getAvailableEWFwFile.
     *
     * @return available eWFw String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getAvailableEWFwFile()
     */
    public String getAvailableEWFwFile() 
    {
    	// The available eWeb file is the NA marker, but getAvailableEWFwVer ignores its argument,
    	// so the version derived from it is still "3.9.0" rather than NA.
    	return NA;
    }
    
	/**
     * Extract eWarchive available firmware vintage from the image's
     * external file name.
     * (Assumes file naming convention G350-201-1-11.ewa)
     *
     * @param EwArchive String
     * @return eWar-IP String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getAvailableEWFwVer(String)
     */
    public String getAvailableEWFwVer(String EwArchive) 
    {
    	// Fixed at "3.9.0" whatever archive name is passed.
    	return "3.9.0";
    }
    
    /**
     * getAvailable SW FW File.
     *
     * @return available Sw Image String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getAvailableSWFwFile()
     */
    public String getAvailableSWFwFile() 
    {
    	return "viisa3_8_2.exe";
    }
    
	/**
     * Extract software available firmware vintage from the image's
     * external file name.
     * (Assumes file naming convention g252_113.bin)
     *
     * @param FwFile
     * @return software version String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getAvailableSWFwVer(String)
     */
    public String getAvailableSWFwVer(String FwFile) 
    {
    	// Fixed at "3.8.2", consistent with the "viisa3_8_2.exe" name from getAvailableSWFwFile.
    	return "3.8.2";
    }
    
	/**
     * Get the internal Stack Master.
     *
     * @return IP address of the master.
     * @throws IOException - if cannot get master.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getInternalStackMaster()
     */
    public String getInternalStackMaster() throws IOException 
    {
    	// Never throws IOException here. This address differs from the one getStackMaster reports.
    	return "127.1.1.1";
    }
    
	/**
     * getEWArchiveFwVersion.
     *                         
     * @param moduleNum int
     * @return Process String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getEWArchiveFw(int)
     */
    public String getEWArchiveFw (int moduleNum) 
    {   	
    	// Returns the same version for every module number; getStackInfo passes its position here.
    	return "3.7.6";    	
    }
    
	/**
     * getIpRoutes method - get a list of the ip routes destinations.
     *
     * @return ArrayList ip routes
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getIpRoutes()
     */
    public ArrayList getIpRoutes() 
    {
    	// A new list is built on every call, so callers may modify it freely.
    	ArrayList ipRoutes = new ArrayList();
    	ipRoutes.add("0.0.0.0");
    	ipRoutes.add("1.2.3.254");
    	
    	return ipRoutes;
    }
    
	/**
     * Extract an address list IP address from the stack.
     *
     * @param mnStatus the list element to extract
     * @return IP address String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getMgListElement(String)
     */
    public String getMgListElement(String mnStatus) 
    {
    	// Returns the same address for any mnStatus.
    	return "203.0.113.67";
    }
    
    
	/**
     * Extract the number of slots from the Stack.
     *
     * @return number of slots as a string.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getNumberOfSlots()
     * @throws AiwSnmpException - thrown if error occurred parsing number of slots.
     */
    public String getNumberOfSlots() throws AiwSnmpException 
    {
    	// The slot count is returned as the string "3", not as a number.
    	return "3";
    }
    
	/**
     * Pick up the Serial Number.
     *
     * @return serialNumber String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getSerialNumber()
     */
    public String getSerialNumber() 
    {
    	return m_serialNumber;
    }
    
    
	/**
     * Extract the slot number.
     *
     * @return String - slot.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getSlotNumber()
     */
    public String getSlotNumber() 
    {
    	return "1";
    }
   
	/**
	 * Gets the default gateway of the stack.
	 * 
	 * @return m_stackDefaultGateway String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getStackDefaultGateway()
	 */
    public String getStackDefaultGateway() 
    {	
    	return m_stackDefaultGateway;
    }

	/**
     * Extract Stack information from the stack.
     *
     * @param mg MediaGateway.
     * @param position int
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getStackInfo(MediaGateway, int)
     */
    public void getStackInfo(MediaGateway mg, int position) 
    {
  	    	
    	// Order matters. Current versions come first, then file names, then versions derived from
    	// the file names read back through mg.
    	mg.setI960EWFw(getEWArchiveFw(position));
    	mg.setI960SWFw(getSWVersionFw(position));
    	mg.setI960AvailableEWFwFile(getAvailableEWFwFile());
    	mg.setI960AvailableSWFwFile(getAvailableSWFwFile());
    	// Reads the file name back from mg, so the two file setters above must run first.
    	mg.setI960AvailableEWFwVer(getAvailableEWFwVer(mg.getI960AvailableEWFwFile()));
    	mg.setI960AvailableSWFwVer(getAvailableSWFwVer(mg.getI960AvailableSWFwFile()));
    	
    	// If the current firmware version equal the available version, set the downloaded flags to true
    	if (mg.getI960EWFw().equals(mg.getI960AvailableEWFwVer()) && mg.getI960SWFw().equals(mg.getI960AvailableSWFwVer()) 
    			&& mg.getI960AvailableEWFwVer() != NA && mg.getI960AvailableSWFwVer() != NA)
    	{
    		mg.setI960FwDownloaded(true);
    	}
    	else
    	{
    		// Both the eWeb and software versions must match, and neither available version may be
    		// NA. Here "3.7.6" against "3.9.0" and "3.8.10" against "3.8.2" both differ, so this
    		// branch is taken.
    		mg.setI960FwDownloaded(false);
    	}
    	
    	// The serial number is the fixed string "TBD" for every position.
    	mg.setI960SN("TBD");
    }
   
	/**
	 * Get the IP address for the stack address.
	 *
	 * @return IP address String
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getStackIpAddress() 
	 */
    public String getStackIpAddress() 
    {
    	return m_stackIpAddress;
    }

    /**
     * Extract the current Stack Master.
     *
     * @return ipAddress Location of the address.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getStackMaster()
     */
    public String getStackMaster() 
    {
    	// Fixed master address, independent of isStackMaster.
    	return "203.0.113.73";
    }
    
	/**
	 * Get the netmask for the stack address.
	 * 
	 * @return m_stackNetmask String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getStackNetmask()	 
     */
    public String getStackNetmask() 
    {
    	return m_stackNetmask;
    }

    /**
     * Get the current VLAN for the stack address.
     * 
     * @return stackVlan String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getStackVlan()
     */
    public String getStackVlan() 
    {
    	return m_stackVlan;
    }
    
	/**
     * getSW Version Fw.
     *
     * @param moduleNum int
     * @return Process String
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getSWVersionFw(int)
     */
    public String getSWVersionFw (int moduleNum) 
    {
    	return "3.8.10";    	
    }
   
    /**
	 * Gets the system name of the stack.
	 * 
	 * @return m_systemName Stack system name.
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#getSystemName()
	 */
    public String getSystemName() 
    {
    	return m_systemName;
    }

    /**
     * Try to log in to the media gateway.
     *
     * @return true if able to login.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#isLoginCorrect()
     */
    public boolean isLoginCorrect() 
    {
    	return true;
    }
      

    /**
     * Determine if this is the Stack Master. For the 350 we always assume
     * the STAND ALONE MEDIA GATEWAY is logged in. Since this is a stand alone gateway
     * it will always be the stack master
     *
     * @return true if stack Master, false otherwise.
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#isStackMaster()
     */
    public boolean isStackMaster() 
    {
    	// Always true, in line with treating the gateway as standalone.
    	return true;
    }
    
	/**
     * Set default Gateway.
     *
     * @param destination String
     * @param gateway String
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#setDefaultGateway(String, String)
     */
    public void setDefaultGateway(String destination, String gateway) 
     throws AiwTelnetException 
    {
    	
    }
    
    	/**
	 * Perform the G350 stack NVRAM initialization.
	 *
	 * @throws AiwTelnetException .
	 * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#nvramInit()
	 */
	public void nvramInit() throws AiwTelnetException 
	{
	}

    
	/**
     * Reset the stack.
     * 
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#resetStack()
     */
    public void resetStack() throws AiwTelnetException 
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
	 * Set the stack password and username.
	 * 
	 * @param userName - User name to login to machine.
	 * @param changePassword - New password to be set.
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#setLoginPassword(java.lang.String, java.lang.String)
	 */
    public void setLoginPassword(String userName, String changePassword) 
     throws AiwTelnetException 
    {
    	// Both credentials are replaced together, and no device call is made.
    	m_userid = userName;
    	m_password = changePassword;    	
    }   
     

	/**
	 * Set the stack IP address, include Vlan and Netmask.
	 * 
	 * @param Vlan Virtual LAN Number
	 * @param IPAddress IP Address
	 * @param Netmask Netmask
	 * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#setStackIpAddress(java.lang.String, java.lang.String, java.lang.String)
	 */
    public void setStackIpAddress(String Vlan, String IPAddress, String Netmask) 
    throws AiwTelnetException 
    {
    }
    
    /**
     * Set the server name to the specified value.  Do not save to "NVRAM".
     * 
     * @param name The m_server to set.
     */
    public void setServer(String name) 
    {
        // Only the stored name changes; nothing is saved.
        m_server = name;
    }
      

        
	/**
	* Sets the snmp access of the media gateway.
	* @param Command The access string.
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#setSnmpAccessString(String)
	*/
	public void setSnmpAccessString(String Command) 
	{
	}
	
	/**
	 * Set snmp community strings of the media gateway.
     * 
     * @param Command - community string.
     * @throws AiwTelnetException AiwTelnetException
     * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#setSnmpCommunityString(String)
    */
    public void setSnmpCommunityString(String Command)
    throws AiwTelnetException 
    {    	
    }

     
    /**
    * This method sets the user name.
    * 
    * @param userId String 
    * @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#setUserId(String)
    */
    public void setUserId(String userId) 
    {
        // Only the stored field changes.
        m_userid = userId;
    }
    
	/**
     * Rename system-name.
     * 
     * @param name The system name.
     */
    public void setSystemName(String name) 
    {
 		// Unlike setSystemName in PmiImpl, this one takes effect: getSystemName returns the new
 		// name.
 		m_systemName = name;   	
    }
     

	  /**
     * 	This method updates the software and eWeb on the Stack Member. 
     * 	
     * 	@param SwImage - IP firmware load
     * 	@param EwArchive - eWAR suite
     *  @param TftpServerIP - the IP address of the tftp server.
     *  @param moduleNumber - module number to upgrade
     *  @param progress - the object that can display progress
     *  @throws AiwTelnetException - thrown if communication fails with MediaGateway.
     * 	@throws FirmwareDownloadException - thrown if fails downloading image. 
     *  @see com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface#upgradeFirmware(java.lang.String, java.lang.String, java.lang.String, java.lang.String, com.jaltatia.si.aiw.infrastructure.ProgressBase)
     */
    public void upgradeFirmware(
    								String SwImage, 
    								String EwArchive,
    								String TftpServerIP,
									String moduleNumber,
									ProgressBase progress) 
	throws AiwTelnetException, FirmwareDownloadException 
    {
    	
    }
}
