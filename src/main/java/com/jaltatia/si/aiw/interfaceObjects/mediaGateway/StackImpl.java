package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.util.AiwSnmpAgent;
import com.jaltatia.si.aiw.util.AiwSnmpException;
import com.jaltatia.si.aiw.util.AiwTelnetClient;
import com.jaltatia.si.aiw.util.AiwTelnetException;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Telnet and SNMP access to a P330 media gateway stack, including the
 * firmware upgrade from the files found under /tftpboot.
 */
public class StackImpl extends InterfaceBase implements StackInterface
{
	///////////////////////////////////////////////////////////////////////////
	//              C o n s t a n t   D e f i n i t i o n s
	///////////////////////////////////////////////////////////////////////////
	
	//Not Applicable
	private static final String NA = "N/A";

	// Filename for logging purposes.
	private static final String FILENAME = "StackImpl";
	
	//String appended to messages going out the pb.output() for the SW Version
	//Download status.
	private static final String DOWNLOAD_SW = "Downloading SW_Version ";
	
	//String appended to messages going out the pb.output() for the EW Archive
	//Download status.
	private static final String DOWNLOAD_EW = "Downloading EW_Archive ";

	//SNMP Stack parameters
	private static final String MG_ELEMENT ="1.3.6.1.4.1.81.7.9.1.1.9.1"; 
	private static final String NUM_OF_SLOTS = "1.3.6.1.4.1.81.7.2.0";
	private static final String SLOT_NUMBER = "1.3.6.1.4.1.81.8.1.1.1.1";
	private static final String STACK_MASTER_IP_ADDR = "1.3.6.1.4.1.81.7.9.1.1.9.21"; 
	
	///////////////////////////////////////////////////////////////////////////
	//              V a r i a b l e   D e c l a r a t i o n s
	///////////////////////////////////////////////////////////////////////////	
	private String m_systemName = "";
	
	private String m_serialNumber = "";
	
	private String m_stackVlan = "1";
	
	private String m_stackIpAddress = "";
	
	private String m_stackNetmask = "255.255.255.0";
	
	private String m_stackDefaultGateway = "";
	
	//String containing the server (dotted IP-Address) 
	private String m_server = "";
	
	//String containing the userid
	private String m_userid = "root";
	
	//String containing the password
	private String m_password = "root";
	 
	//String containing the cli prompt
	private String m_prompt = ")#";
	
	//MRC attribute (read community string)
	private String m_snmpAccessString = "public";
	

	/**
	 * This method tests the ability to telnet into the stack.
	 * Return type boolean.
	 */
	public boolean ableToConnect() 
	{
		// No credentials are set, so only reachability on port 23 is tested. Any exception gives
		// false.
		try
		{
			//Create the new object
			AiwTelnetClient telnet = new AiwTelnetClient();
			//Setup the connection info
			telnet.setServer(m_server);
			telnet.setPort(23);
			//call the login on the telnet obj.
			return telnet.ableToConnect();
		}
		catch (Exception e) 
		{
			return false;
		}
	}


	/**
	 * clearIpRoute will delete a user defined ip route from the Media Gateway.
	 * Return type void.
	 * 
	 * @param dest A string representing the IP Destination
	 * 
	 * @param gw A string representing the IP Gateway for an IP Route
	 * 
	 * @see com.jaltatia.si.aiw.util.AiwTelnetException;
	 * 
	 */
	public void clearIpRoute(String dest, String gw) 
	throws AiwTelnetException
	{
		try 
		{
			telnetCommand("clear ip route " + dest + " " + gw, 
				m_prompt);
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, 
				"clearIpRoute: " + e.getMessage());
			// The original telnet error goes only to the log. The thrown message names the
			// destination and gateway.
			throw new AiwTelnetException(
				"Could not clear the destination " + dest +
				" and gateway " + gw + ".");		 	
		}
	}

	
	/**
	 * This method obtains the EW firmware file which the server has for
	 * download onto the stack.
	 * Return type String.
	 */
	public String getAvailableEWFwFile() 
	{
		int i =0;
		int fwHigh1	= 0;
		int fwHigh2	= 0;
		int fwHigh3	= 0;
		int fwCurrent1	= 0;
		int fwCurrent2	= 0;
		int fwCurrent3	= 0;
		int fwIndex = 0;
    	String s = null;
    	String path = null;
    	ArrayList fwList = new ArrayList();
    	StringBuffer retVal = new StringBuffer("");
    	String searchString = "p330";

		// Both listing scans run "ls -R /tftpboot" on this host and read all of stdout before
		// stderr. Missing directories or other errors give NA.
		try 
		{
		   // Execute an ls -R on the /tftpboot directory
		   Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));    
		   
			BufferedReader stdInput = new BufferedReader(
				new InputStreamReader(p.getInputStream()));

		   BufferedReader stdError = new BufferedReader(
		   	new InputStreamReader(p.getErrorStream()));

		   // Assigning the read lines to the string holder.
		   while( (s = stdInput.readLine()) != null) 
			{
		      //Collect the ls output.
		      retVal.append(s + "\n");
			}

		   //Show any errors in the log.
		   while( (s = stdError.readLine()) != null) 
			{
		      //Proceed to print the commands.
		      AiwLogger.warning(FILENAME, "getAvailableEWFw: " + s);
			}
			//Release the ls process and its streams.
			p.destroy();

			//Create the new object
			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			path = "";
			while (tokens.hasMoreTokens() ) 
			{
	         String req = tokens.nextToken();

				//If this was a path directory then assign this string to the path
				//var, minus the last character (":").
				if (req.startsWith("/"))
				{
					// Directory headers from "ls -R" look like "/tftpboot/x:". The trailing colon
					// is dropped, so files under that header become "/tftpboot/x/<name>".
					path = req.substring(0, req.length()-1);
				}
				//If the name contains the search string then
				if((req.indexOf(searchString)) != -1)
				{
					// Any token containing "p330" is taken as a candidate, whether it is a file or
					// a directory.
					req = path + "/" + req;
	         	//Add the full path of the file.
		        	fwList.add(req);
				}
			}

			// Create holders for values which we cycle through and to 
			// keep track of the highest version firmware on the list.
			fwHigh1	= 0;
			fwHigh2	= 0;
			fwHigh3	= 0;
			fwIndex = 0;
			// Iterate through the firmware found on the server.
			for (i = 0; i < fwList.size(); i++)
			{
				AiwLogger.debug(FILENAME, "Firmware " + i + ": " + 
					(String)fwList.get(i));
				//Try to open the file.
				try 
				{
					RandomAccessFile file = 
						new RandomAccessFile((String)fwList.get(i), "r");

					try
					{
					//Find where the file version string is.
					file.seek(84);
					
					//Collect the values.
					fwCurrent1 = file.readUnsignedByte();
					// The three bytes at offsets 84, 85 and 86 form major.minor.patch.
					fwCurrent2 = file.readUnsignedByte();
					fwCurrent3 = file.readUnsignedByte();
					}
					finally
					{
						//Close the file.
						file.close();
					}
				}
				catch (Exception e)
				{
					AiwLogger.warning(FILENAME, 
						"getAvailableEWFwFile: " + e.getMessage());
				}

				//If the versions are higher, reset the high values and for the 
				//latest Firmware.
				//Check 1 over 0
				if (fwCurrent1 > fwHigh1)
				{
					// reset all 4 variables to the newer firmware.
					fwHigh1 	= fwCurrent1;
					// Versions compare field by field, from the first byte to the last. 3.12.1
					// beats 3.9.5 because 12 > 9. On a full tie, the file listed first is kept
					// because only a strictly greater version replaces it.
					fwHigh2		= fwCurrent2;
					fwHigh3		= fwCurrent3;
					fwIndex		= i;
				}
				//Check 1 over 1
				else if (fwCurrent1 == fwHigh1 && fwCurrent2 > fwHigh2)
				{
					// reset all 4 variables to the newer firmware.
					fwHigh1 	= fwCurrent1;
					fwHigh2		= fwCurrent2;
					fwHigh3		= fwCurrent3;
					fwIndex		= i;
				}
				//Check 1 over 2
				else if (
					fwCurrent1 == fwHigh1 && 
					fwCurrent2 == fwHigh2 && 
					fwCurrent3 > fwHigh3)
				{
					// reset all 4 variables to the newer firmware.
					fwHigh1 	= fwCurrent1;
					fwHigh2		= fwCurrent2;
					fwHigh3		= fwCurrent3;
					fwIndex		= i;
				}
			} // for (i = 0; i < fwList.size(); i++

			//If the fwList size equals 0 then return NA
			if (fwList.isEmpty())
			{
				return NA;  
			}
			else if ( fwHigh1 == 0 && fwHigh2 == 0 && fwHigh3 == 0 )
			{
				// A best version of 0.0.0 counts as no firmware, even when candidate files exist.
				return NA;
			}

			//Return the found highest value EW Firmware found on the server
			return (String)fwList.get(fwIndex);
		}
	   catch (IOException ex)
	   {
    	   	AiwLogger.error(FILENAME, "getAvailableEWFw: " + ex.getMessage());
		}
		//Return N/A.
		return NA;
   }


	/**
	 * This function looks at a prepending file for the EW firmware and 
	 * reports it's version.
	 * Return type String.
	 * 
	 * @param FwFile This is a string that has the path/filename of the 
	 * EW Archive file.
	 * 
	 * Fructions called:  N/A
	 */
	public String getAvailableEWFwVer(String FwFile) 
	{
		// Create a string which returns the file version holder.
		String FwVer = null;

		//If the string which was passed in was Not Applicable, then return N/A.
		if (FwFile.equals(NA))
		{
			//Return N/A.
			return NA;
		}

		// The file is read at the same place as in getAvailableEWFwFile: bytes 84 to 86, returned
		// as "a.b.c", for example "3.12.1". Any read error gives NA. A null FwFile is not checked
		// and fails on the equals call.
		try 
		{
			//Open the current file.
			RandomAccessFile file = new RandomAccessFile(FwFile, "r");

			try
			{
			//Find where the file version string is.
			file.seek(84);

			//Collect the values.
			FwVer = Integer.toString(file.readUnsignedByte());
			FwVer += "." + Integer.toString(file.readUnsignedByte());
			FwVer += "." + Integer.toString(file.readUnsignedByte());
			}
			finally
			{
				//Close the file.
				file.close();
			}

			//Return the version which was found.
			return FwVer;
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, 
				"getAvailableEWFwVer: " + e.getMessage());
		}

		//We didn't find the file, return N/A.
		return NA;
	}

	/**
	 * This method obtains the firmware version of the EW Archive running 
	 * on the stack.
	 * Return type String.
	 * 
	 * @param	moduleNum	This is the module number which we get the Firmware.
	 */
	public String getEWArchiveFw(int moduleNum) 
	{
		StringBuffer retVal = new StringBuffer("");
			
		try 
		{
			//List the files on the stack.
			retVal.append(telnetCommand("dir", m_prompt));
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "getEWArchiveFw: " + e.getMessage());
			//Return NA
			return NA;
		}
		
		//Create the new object
		StringTokenizer tokens = new StringTokenizer(retVal.toString());

		//Count the "EW_Archive" tokens until we reach the requested module.
		int c = 1;
		// The loop stops just after the moduleNum-th "EW_Archive" token, and the token after it is
		// the version. With moduleNum 2, the token after the second "EW_Archive" is returned. With
		// moduleNum 0 or less, the loop never runs and the first token of the listing is returned.
		while (c<=moduleNum && tokens.hasMoreTokens())
		{
		
			// Get the next token.
			String s = tokens.nextToken();
				
			//If this is an EW_Archive token.
			if (s.equals("EW_Archive"))
			{
				// Increment c.
				c++;
			}
		}
	
		//Verify we have our firmware.
		if (tokens.hasMoreTokens())
		{
			// Get the firmware version string.
			return tokens.nextToken();	
		}
	
		//If we didn't find the Firmware Version then return N/A.
		return NA;	
	}


	/**
	 * This method returns the current Stack Master MBA  1 thru 10.
	 * Return type String.
	 * Functions this function calls:  setServer(String name), & isStackMaster()
	 * 
	 * @return this value will contain a dotted IP Address of the Stack Master.
	 */
	public String getInternalStackMaster() 
		throws IOException
	{
		int numOfMGs = 0;
		int i = 0;
		int c = 0;

		//This function sets the server name to 127.1.1.c and if it is a stack master
		//it will return True and thus we will return that address.
		
		//Try to get the stack IP Address.
		for( c = 1; c<=10; c++)
		{
			// This changes m_server for all later calls on this object. On success it stays at the
			// master's address. When no master is found it is left at 127.1.1.10.
			setServer("127.1.1." + c);
	
			if (isStackMaster())
			{
				// Return the newly created IP string.
				return "127.1.1." + c;
			}
		}
		
		//No stack master was found.
		throw new IOException(
			"getInternalStackMaster: Could not determine the Stack Master.");
	}


	/**
	 * getIpRoutes returns all the IP Route into the Media Gateway.
	 * Return type ArrayList.
	 * 
	 * @return An ArrayList containing pairs of values, the first IP Destination and the
	 * second the IP Gateway.
	 * 
	 */
	public ArrayList getIpRoutes() 
	{
		StringBuffer retVal = new StringBuffer("");
		ArrayList ipRoutes = new ArrayList();
		String dest;
		String gw;

		try 
		{
			//Execute the show ip route command
			retVal.append(telnetCommand("show ip route", m_prompt));
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "getIpRoutes: " + e.getMessage());
		}
		
		//Create the new object
		StringTokenizer tokens = new StringTokenizer(retVal.toString());
	
		//Skip the first 4 tokens of the output.
		for (int c=0 ; c<4 && tokens.hasMoreTokens() ; c++)
		{
			// The first four tokens of "show ip route" are header words. The rest is read as
			// destination and gateway pairs.
			tokens.nextToken();
		}
				
		// Loop through them all.
		while (tokens.countTokens() > 1)
		{
		// Get the IP Route Destination
		dest = tokens.nextToken();
			
		//Get the Gateway data.
		gw = tokens.nextToken();
	
		//Do not display any empty table rows.  Ensure that the Destination
		//and the Gateway are not both 0.0.0.0.  Also, ensure
		//that these are valid Gateways and Destinations.
		if (
			!(dest.equals("0.0.0.0") && gw.equals("0.0.0.0")) &&
			dest.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$") &&
			gw.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$")
			)
			{
			//Add the Destination and Gateway to the list.
			ipRoutes.add(dest);
			ipRoutes.add(gw);
			}
		} //while (tokens.countTokens() > 1) 
		
		//Return our Arraylist containing Destinations and their Gateways.
		return ipRoutes;
	}


	/**
	 * This methods gets the element value of the Media Gateway list of media gateways.
	 * Return type String.
	 * 
	 * @param element	This contains the variable with the stack list you want to get,
	 * such as the IP Address 1.3.6.1.4.1.81.7.9.1.1.9.x.1.2.  The "x" is the position 
	 * number of the stack you are polling for.
	 * 
	 * @return	This value contains the value of the element.
	 */
	public String getMgListElement(String element) 
	{
		//SNMP result holder.
		String rs = "";
		
		try
		{
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			// element is appended as-is, so it must start with its own dot. ".2" gives
			// 1.3.6.1.4.1.81.7.9.1.1.9.1.2.
			rs = snmp.sendGetRequest(MG_ELEMENT + element);
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "getMgListElement: " + e.getMessage());
		}
		//return the value of the element
		return rs;
	}


	/**
	 *	<P>Polls the stack for number of modules.</P>
	 *	<P>Functions:  AiwSnmpAgent()</p>
	 * 
	 *	@return This value contains the value of the number of modules in the
	 * stack.
	 */
	public String getNumberOfSlots() 
		throws AiwSnmpException
	{
		//SNMP result holder.
		String rs = "";
		
		try
		{
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(NUM_OF_SLOTS);
		}
		catch (Exception e)
		{
			// Unlike the other SNMP getters, which return "" on failure, this one throws.
			throw new AiwSnmpException(e.getMessage());
		}
		//return the number of modules
		return rs;
	}


	/**
	 *	This method will get the serial number of the Stack.
	 *	<P>Functions this function calls:  N/A</P>
	 * 
	 *	@return	This value contains the the serial number of the Stack.
	 */
	public String getSerialNumber() 
	{
		return m_serialNumber;
	}

	/**
	 *	<P>Retrieve the slot number of the Media Gateway.</P>
	 *	<P>Function(s) called by this function:  AiwSnmpAgent(String, String),
	 * sendGetRequest(String)
	 * 
	 *	@return This value contains the slot number of the Media Gateway.
	 */
	public String getSlotNumber() 
	{
		//SNMP result holder.
		String rs = "";
		
		try
		{
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(SLOT_NUMBER);
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "getSlotNumber: " + e.getMessage());
		}
		//return the slot number
		return rs;
	}


	/**
	 * getStackDefaultGateway retrieves the current Media Gateway stacks
	 * default gateway that have been set via the telnet interface.
	 * Return type String.
	 */
	public String getStackDefaultGateway() 
	{
		StringBuffer retVal = new StringBuffer("");
		
		try 
		{
			//Execute the show ip route command
			retVal.append(telnetCommand("show ip route", m_prompt));
		}
		catch (Exception e) 
		{
			AiwLogger.warning(
				FILENAME, 
				"getStackDefaultGateway: " + e.getMessage());
		}
		
		//Create the new object
		StringTokenizer tokens = new StringTokenizer(retVal.toString());
	
		//Create our collection string.
		m_stackDefaultGateway = "";
		//Skip the first 4 tokens of the output.
		for (int c=0 ; c<4 && tokens.hasMoreTokens(); c++)
		{
			tokens.nextToken();
		}
				
		String s1, s2;
		// Loop through them all.
		while (tokens.countTokens() > 1)
		{
			// Get the IP Route Destination
			s1 = tokens.nextToken();
			
			//Get the Gateway data.
			s2 = tokens.nextToken();
	
			//If the gateway is set then add it to the return value.
			if (!s2.equals("0.0.0.0"))
			{
				//Add the gateway to our Return String.
				m_stackDefaultGateway += s2 + "<p>";
			}
		} //while (tokens.countTokens() > 1) 
	
		//Return the collected gateways.
		return m_stackDefaultGateway;
	}


	/**
	 * This method accesses the stack and populates the values of all the 
	 * stack information.
	 * Return type void.
	 * 
	 * @param mg A MediaGateway that will be updated with the new stack info
	 * @param position The module number of the stack to query.
	 */
	public void getStackInfo(MediaGateway mg, int position)
	{
		// Collect the EW Firmware Version
		mg.setI960EWFw(getEWArchiveFw(position));
		//Collect the SW Firmware Version
		mg.setI960SWFw(getSWVersionFw(position));
		//Collect the name of the available EW Firmware.
		mg.setI960AvailableEWFwFile(getAvailableEWFwFile());
		//Collect the name of the available SW Firmware.
		mg.setI960AvailableSWFwFile(getAvailableSWFwFile());
		//Get the EW Firmware version of the available file
		mg.setI960AvailableEWFwVer(
			getAvailableEWFwVer(mg.getI960AvailableEWFwFile()));
		//Get the SW Firmware version of the available file
		mg.setI960AvailableSWFwVer(
			getAvailableSWFwVer(mg.getI960AvailableSWFwFile()));
	
		//If the Firmware for the Archive is Downloaded.
		if (
			(mg.getI960EWFw().equals(mg.getI960AvailableEWFwVer()) && 
				mg.getI960SWFw().equals(mg.getI960AvailableSWFwVer())
			) &&
			(
				mg.getI960AvailableEWFwVer() != NA &&
				mg.getI960AvailableSWFwVer() != NA
			) 
		)
		{
			//Set the firmware downloaded to true.
			mg.setI960FwDownloaded(true);
		}
		else
		{
			//Set the firmware downloaded to false.
			mg.setI960FwDownloaded(false);
		}
	
		//The serial number is not collected yet.
		mg.setI960SN("TBD");
	}


	/**
	 * getStackIpAddress retrieves the current Media Gateway stacks IP 
	 * Address that has been set via the telnet interface.
	 * Return type String.
	 */
	public String getStackIpAddress() 
	{
		return m_stackIpAddress;
	}



	/**
	 * This methods gets the current stack master IP Address.
	 * Return type String.
	 * Functions this function calls:  AiwSnmpAgent(String, String), 
	 * sendGetRequest(String)
	 * 
	 * @return	This value contains the IP Address of the current 
	 * stack master.
	 */
	public String getStackMaster()
	{
		//SNMP result holder.
		String rs = "";
		try
		{
			AiwSnmpAgent snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
			rs = snmp.sendGetRequest(STACK_MASTER_IP_ADDR);
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "getStackMaster: " + e.getMessage());
		}

		//return the string of the stack master IP Address
		return rs;
	}


	/**
	 * getStackNetmask retrieves the current Media Gateway stacks IP 
	 * Subnet Mask that has been set via the telnet interface.
	 * Return type String.
	 */
	public String getStackNetmask()
	{
		StringBuffer retVal = new StringBuffer("");

		//Create our collection string.
		m_stackNetmask = "";

		// After the "inband" token come the VLAN, the IP address and the netmask, in that order.
		// If "inband" is missing or fewer tokens follow, the tokenizer throws, the error is
		// logged, and "" is returned.
		try 
		{
			//Execute the show interface command
			retVal.append(telnetCommand("show interface", m_prompt));
			//Create the new object which will sort through the output of the 
			// 'show interface' command.
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
		
			//find the inband token
			while ((tokens.nextToken()).indexOf("inband") == -1 
					&& tokens.hasMoreTokens());
	
			//If there is another token after inband this will provide the VLAN,
			//IP and Netmask.
			if (tokens.hasMoreTokens())
			{
				//Skip the VLAN for the Inband
				tokens.nextToken();

				//Skip the IP Address.
				tokens.nextToken();
	
				//Get the Netmask.
				m_stackNetmask = tokens.nextToken();
			}
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "getStackNetmask: " + e.getMessage());
		}

		//Return the Netmask.
		return m_stackNetmask;
	}


	/**
	 * getStackVlan retrieves the current Media Gateway stacks inband VLAN
	 * that has been set via the telnet interface.
	 * Return type String.
	 */
	public String getStackVlan()
	{
		StringBuffer retVal = new StringBuffer("");

		//Create our collection string.
		m_stackVlan = "";

		// The first token after "inband" is the VLAN. If "inband" is absent, the tokenizer throws,
		// the error is logged, and "" is returned.
		try 
		{
			//Execute the show interface command
			retVal.append(telnetCommand("show interface", m_prompt));
			//Create the new object which will sort through the output of the 
			// 'show interface' command.
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
		
			//find the inband token
			while ((tokens.nextToken()).indexOf("inband") == -1 
					&& tokens.hasMoreTokens());
	
			//If there is another token after inband this will provide the VLAN.
			if (tokens.hasMoreTokens())
			{
				//Get the VLAN for the Inband
				m_stackVlan = tokens.nextToken();
			}
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "getStackVlan: " + e.getMessage());
		}
		
		//Return the VLAN.
		return m_stackVlan;
	}


	/**
	 * This method obtains the firmware version of the SW Image running on 
	 * the stack.
	 * Return type String.
	 * 
	 * @param	moduleNum	This is the module number which we get the Firmware.
	 */
	public String getSWVersionFw(int moduleNum) 
	{
		StringBuffer retVal = new StringBuffer("");
			
		try 
		{
			//Execute the show image version command
			retVal.append(telnetCommand("show image version", m_prompt));
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "getSWVersionFw: " + e.getMessage());
			//Return NA
			return NA;
		}
		
		//Create the new object
		StringTokenizer tokens = new StringTokenizer(retVal.toString());

		//Count the "B" tokens until we reach the requested module.
		int c = 1;
		// The same counting applies to "B" tokens. The version is the token right after the
		// moduleNum-th "B".
		while (c<=moduleNum && tokens.hasMoreTokens())
		{
		
			// Get the next token.
			String s = tokens.nextToken();
				
			//If this is a B (Primary Buffer) token.
			if (s.equals("B"))
			{
				// Increment c.
				c++;
			}
		}
	
		//Verify we have our firmware.
		if (tokens.hasMoreTokens())
		{
			// Get the firmware version string.
			return tokens.nextToken();	
		}
	
		//If we didn't find the Firmware Version then return N/A.
		return NA;	
	}


	/**
	 * This methods gets the system name of the current Media Gateway.
	 * Return type String.
	 */
	public String getSystemName()
	{
		StringBuffer retVal = new StringBuffer("");

		//Empty Local variable for return data.
		m_systemName = "";
	
		// The command waits for "System Location" rather than the prompt, because the name sits
		// just before it. For "System Name : gw1\r\nSystem Location", the result is " gw1\r\n",
		// keeping the leading space and line break. Any failure leaves "".
		try 
		{
			//Execute the show system command
			retVal.append(telnetCommand("show system ", "System Location"));
		
			//Remove the first token.
			retVal.delete(0,retVal.toString().indexOf("System Name")+1);

			//Remove the second token.
			retVal.delete(0,retVal.toString().indexOf(": ")+1);

			//Delete the System Location and everything after it.
			retVal.delete(retVal.toString().indexOf("System Location"),
				retVal.toString().length());

			//Store this System Name to the Variable that will be returned.
			m_systemName = retVal.toString();
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "getSystemName: " + e.getMessage());
		}
		
		//Return the System Name.
		return m_systemName;
	}
	
	
	/**
	 * This methods tests to see if the password which is suppose to be 
	 * correct, actually is.
	 * Return type boolean.
	 * Functions this function calls:  AiwTelnetClient, setServer, 
	 * setPort, setUserId, setPassword, connect, disconnect
	 * 
	 * @return	boolean	This value allows us to know if the login works
	 */
	public boolean isLoginCorrect()
	{
		//Create the newAiwTelnetClient object
		AiwTelnetClient telnet = new AiwTelnetClient();
		//Try to run the commands presented.
		try
		{
			//Set the server to the first stack member address.
			telnet.setServer("127.1.1.1");
			//Set the telnet Port number.
			telnet.setPort(23);
			//setup the Users ID.
			telnet.setUserid(m_userid);
			//The password has been set.
			telnet.setPassword(m_password);
			//Connect with the above info.
			telnet.connect();
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "isLoginCorrect: " + e.getMessage());
			//If Login failed, disconnect, give error.
			telnet.disconnect();
			//Return false, since we couldn't login
			return false;
		}

		//Disconnect from the telnet session.
		telnet.disconnect();

		//Return true, successful login
		return true;
	}


	/**
	 * This method obtains the SW file which the server has for
	 * download onto the stack.
	 * Return type String.
	 */
	public String getAvailableSWFwFile() 
	{
		int i =0;
		int fwHigh1	= 0;
		int fwHigh2	= 0;
		int fwHigh3	= 0;
		int fwCurrent1	= 0;
		int fwCurrent2	= 0;
		int fwCurrent3	= 0;
		int fwIndex = 0;
    	String s = null;
    	String path = null;
		//Create the new ArrayList
		ArrayList fwList = new ArrayList();
    	StringBuffer retVal = new StringBuffer("");
		//This will hold find ALL Swimages.
    	String searchString = "viisa";

		try 
		{
		   // Execute an ls -R on the /tftpboot directory
		   Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));    

			BufferedReader stdInput = new BufferedReader(
				new InputStreamReader(p.getInputStream()));

		   BufferedReader stdError = new BufferedReader(
		   	new InputStreamReader(p.getErrorStream()));

		   // Assigning the read lines to the string holder.
		   while( (s = stdInput.readLine()) != null) 
			{
	         //Collect the ls output.
			   retVal.append(s + "\n"); 
			}

		   //Show any errors in the log.
		   while( (s = stdError.readLine()) != null) 
			{
	         //Proceed to print the commands.
	         AiwLogger.warning(FILENAME, "getAvailableSWFw: " + s);
			}
			//Release the ls process and its streams.
			p.destroy();

			//Create the new object
			StringTokenizer tokens = new StringTokenizer(retVal.toString());

			path = "";
			while (tokens.hasMoreTokens() ) 
			{
	         String req = tokens.nextToken();

				//If this was a path directory then assign this string to the path
				//var, minus the last character (":").
				if (req.startsWith("/"))
				{
					// A line from "ls -R" that starts with "/" is a directory header ending in
					// ":". For example, "/tftpboot/sw:" sets the path to "/tftpboot/sw". Later
					// matching names are joined to it.
					path = req.substring(0, req.length()-1);
				}
				//If the name contains the search string then
				if((req.indexOf(searchString)) != -1)
				{
					req = path + "/" + req;
					//Add the full path of the file.
					fwList.add(req);
				}
			}

			// Create holders for values which we cycle through and to 
			// keep track of the highest version firmware on the list.
			fwHigh1	= 0;
			fwHigh2	= 0;
			fwHigh3	= 0;
			fwIndex = 0;
			// Iterate through the firmware found on the server.
			for (i = 0; i < fwList.size(); i++)
			{
				AiwLogger.debug(FILENAME, "Firmware " + i + ": " + 
					(String)fwList.get(i));
				//Try to open the file.
				try 
				{
					// The SW version is stored 44 bytes before the end of the file. In a
					// 1,000,000-byte image, it is read from offsets 999,956 to 999,958.
					RandomAccessFile file = 
						new RandomAccessFile((String)fwList.get(i), "r");

					try
					{
					//Find where the file version string is.
					file.seek((file.length() - 44));
					
					//Collect the values.
					fwCurrent1 = file.readUnsignedByte();
					fwCurrent2 = file.readUnsignedByte();
					fwCurrent3 = file.readUnsignedByte();
					}
					finally
					{
						//Close the file.
						file.close();
					}
				}
				catch (Exception e)
				{
					AiwLogger.warning(FILENAME, 
						"getAvailableEWFwFile: " + e.getMessage());
				}

				//If the versions are higher, reset the high values and for the 
				//latest Firmware.
				//Check 1 over 0
				if (fwCurrent1 > fwHigh1)
				{
					// reset all 4 variables to the newer firmware.
					fwHigh1 = fwCurrent1;
					fwHigh2	= fwCurrent2;
					fwHigh3	= fwCurrent3;
					fwIndex	= i;
				}
				//Check 1 over 1
				else if (fwCurrent1 == fwHigh1 && fwCurrent2 > fwHigh2)
				{
					// reset all 4 variables to the newer firmware.
					fwHigh1	= fwCurrent1;
					fwHigh2	= fwCurrent2;
					fwHigh3	= fwCurrent3;
					fwIndex	= i;
				}
				//Check 1 over 2
				else if (
					fwCurrent1 == fwHigh1 && 
					fwCurrent2 == fwHigh2 && 
					fwCurrent3 > fwHigh3)
				{
					// reset all 4 variables to the newer firmware.
					fwHigh1 	= fwCurrent1;
					fwHigh2		= fwCurrent2;
					fwHigh3		= fwCurrent3;
					fwIndex		= i;
				}
			} // for (i = 0; i < fwList.size(); i++

			//If the fwList size equals 0 then return NA
			if (fwList.isEmpty())
			{
				return NA;  
			}
			else if ( fwHigh1 == 0 && fwHigh2 == 0 && fwHigh3 == 0 )
			{
				return NA;
			}

			//Return the found highest value SW Firmware found on the server
			return (String)fwList.get(fwIndex);
		}
		catch (IOException ex)
		{
     	   	AiwLogger.error(FILENAME, "getAvailableSWFw: " + ex.getMessage());
		}
		//Return N/A.
		return NA;
   }


	/**
	 * This function looks at a prepending file for the SW Firmware and 
	 * reports it's version.
	 * Return type String.
	 * 
	 * @param FwFile This is a string that has the path/filename of the 
	 * SW Image file.
	 * 
	 * Fructions called:  N/A
	 */
	public String getAvailableSWFwVer(String FwFile) 
	{
		// Create a string which returns the file version holder.
		String FwVer = null;

		//If the string which was passed in was Not Applicable, then return N/A.
		if (FwFile.equals(NA))
		{
			//Return N/A.
			return NA;
		}

		// The file is read at the same place as in getAvailableSWFwFile: three bytes starting 44
		// bytes before the end, returned as "a.b.c".
		try 
		{
			//Open the current file.
			RandomAccessFile file = new RandomAccessFile(FwFile, "r");
	
			try
			{
			//Find where the file version string is.
			file.seek((file.length() - 44));

			//Collect the values.
			FwVer = Integer.toString(file.readUnsignedByte());
			FwVer += "." + Integer.toString(file.readUnsignedByte());
			FwVer += "." + Integer.toString(file.readUnsignedByte());
			}
			finally
			{
				//Close the file.
				file.close();
			}

			//Return the version which was found.
			return FwVer;
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, 
				"getAvailableSWFwVer: " + e.getMessage());
		}

		//We didn't find the file, return N/A.
		return NA;
	}


	/**
	 * This method tests wether the current server is the stack master.
	 * Return type boolean.
	 */
	public boolean isStackMaster() 
	{
		StringBuffer retVal = new StringBuffer("");
		
		try 
		{
			//Run a command that only the stack master knows.
			retVal.append(telnetCommand("show interface help ", m_prompt));
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "isStackMaster: " + e.getMessage());
			return false;
		}
	
		// A reply counts as master unless it contains "Unknown command".
		if (retVal.toString().indexOf("Unknown command") ==-1)
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	/**
	 * This method does a telnet to the media gateway,
	 * which executes a 'nvram init' command on the stack.
	 * <P>Exception:  AiwTelnetException</P>.
	 * <P>Return type void.</P>
	 */
	public void nvramInit() 
		throws AiwTelnetException
	{
		try 
		{
			//Create the new object
			AiwTelnetClient telnet = new AiwTelnetClient();
			//Setup the connection info
			telnet.setServer(m_server);
			telnet.setPort(23);
			//Setup the Userid and password and execute a shell 
			telnet.setUserid(m_userid);
			// The answer to the prompt is not read back. Success means only that the connect and
			// sends did not throw. The 3000 ms wait gives the confirmation question time to appear
			// before "Y" is sent.
			telnet.setPassword(m_password);
			//call the login on the telnet obj.
			telnet.connect();
		
			try
			{
			//Start the NVRAM initialisation.
			telnet.sendString("nvram init");
	
			//Wait three seconds to verify NVRAM INITIALISATION
			telnet.waitForTime(3000);
	
			//Say yes to verify NVRAM INITIALISATION
			telnet.sendString("Y");
	
			//Wait one second to verify NVRAM INITIALISATION
			telnet.waitForTime(1000);
	
			}
			finally
			{
				//End the nvram initialisation.
				telnet.disconnect();
			}
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "nvramInit: " + e.getMessage());
			throw new AiwTelnetException(
				"Could not run \"nvram init\" on the stack.");
		}
	}


	/**
	 * This method resets the current Media Stack via a reset command
	 * Return type void
	 */
	public void resetStack()
		throws AiwTelnetException
	{
		// This follows the same timed sequence as nvramInit: "reset", 3000 ms, "Y", 1000 ms. The
		// device output is never checked.
		try 
		{
			//Create the new object
			AiwTelnetClient telnet = new AiwTelnetClient();
			//Setup the connection info
			telnet.setServer(m_server);
			telnet.setPort(23);
			//Setup the Userid and password and execute a shell 
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			//call the login on the telnet obj.
			telnet.connect();

			try
			{
			//Start the reset.
			telnet.sendString("reset");

			//Wait 3 seconds to verify RESET
			telnet.waitForTime(3000);

			//Say yes to verify RESET
			telnet.sendString("Y");
			
			//Wait 1 second to verify RESET
			telnet.waitForTime(1000);
			}
			finally
			{
				//Execute a Disconnect.
				telnet.disconnect();
			}
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "resetStack: " + e.getMessage());
			throw new AiwTelnetException("Could not reset the stack.");
		}
	}


	/**
	 * This method is used to set a stack IP route, such as the default
	 * gateway.
	 * Return type void.
	 * 
	 * @param Destination	This contains a string that represents the 
	 * IP Destination.
	 * 
	 * @param Gateway	This contains a string that represents the 
	 * IP Gateway.  It is used when we are adding the IP Route.
	 */
	public void setDefaultGateway(
		String Destination, String Gateway)
		throws AiwTelnetException
	{
		try 
		{
			//Create the new object
			AiwTelnetClient telnet = new AiwTelnetClient();
			//Setup the connection info
			telnet.setServer(m_server);
			telnet.setPort(23);
			//Setup the Userid and password and execute a shell 
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			//call the login on the telnet obj.
			telnet.connect();
	
			try
			{
			// No prompt is awaited after the route command. The fixed 500 ms wait is all the time
			// the stack gets before disconnect.
			telnet.sendString(
				"set ip route " + Destination + " " + Gateway);

			//Wait 500 milliseconds.
			telnet.waitForTime(500);
			}
			finally
			{
				//Execute a Disconnect.
				telnet.disconnect();
			}
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "resetStack: " +e.getMessage());
			throw new AiwTelnetException(
				"Could not set the following stack ip route: " + 
				" Destination = " + Destination + 
				" Gateway = " + Gateway + ".");
		}
	}


	/**
	 * This method sets the password used to log in to the P330 stack.
	 * Return type void.
	 * 
	 * @param password This is the new password for the Stack.
	 */
	public void setPassword(String password)
	{
		// This affects only later logins from this object. The stack is not changed.
		m_password = password;
	}


	/**
	 * This method sets the users password on the P330 stack.
	 * Return type void.
	 * 
	 * @param login This is the new user to add to the stack, such as root
	 * or admin.
	 * @param Password This is the new password for the Stack.
	 */
	public void setLoginPassword(String login, String Password)
		throws AiwTelnetException
	{
		try 
		{
			// Always creates the account with access-type admin. m_password changes only after the
			// command succeeds and only for this object's own login user, so later logins use the
			// new password.
			telnetCommand("username " + login + 
				" password " + Password + " access-type admin", m_prompt);
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "setLoginPassword: " + e.getMessage());
			throw new AiwTelnetException(
				"Could not set the new password for the user " + login);
		}
		//Set the password to the variable for the next login.
		if (login.equals(m_userid))
			m_password = Password;
	}


	/**
	 * This method sets the the media gateway stacks IP address.
	 * Return type void.
	 * 
	 * @param Vlan	This contains the string for the new VLAN.
	 * @param IPAddress	This contains the string for the new IP Address.
	 * @param Netmask	This contains the string for the new Network Mask.
	 */
	public void setStackIpAddress(
		String Vlan, String IPAddress, String Netmask)
		throws AiwTelnetException
	{
		// The fields are updated before the command is sent, so they hold the new values even when
		// the command fails.
		m_stackVlan = Vlan;
		m_stackIpAddress = IPAddress;
		m_stackNetmask = Netmask;

	
		try 
		{
			telnetCommand("set interface inband " + Vlan + 
				" " + IPAddress + " " + Netmask, m_prompt);
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "resetStack: " + e.getMessage());
			throw new AiwTelnetException(
				"Could not set the following stack IP Address: " + 
				" IP Address = " + IPAddress + 
				" Vlan = " + Vlan + 
				" Netmask = " + Netmask + "."
				);
		}
	}


	/**
	 * This method sets the server which is accessed.
	 * <p>Return type void.</p>
	 * <p>Functions called: N/A</p>
	 * 
	 * @param name This value contains the name of the server.
	 */
	public void setServer(String name)
	{
		m_server = name;
	}


	/**
	 * This method sets the SNMP community string used for SNMP requests.
	 * Return type void.
	 * Functions called: N/A
	 * 
	 * @param commString This value contains the community string.
	 */
	public void setSnmpAccessString(String commString)
	{
		m_snmpAccessString = commString;
	}


	/**
	 * This method sets the snmp community string on the stack.
	 * 
	 * @see com.jaltatia.si.aiw.util.AiwTelnetException;
	 * @throws AiwTelnetException
	 */
	public void setSnmpCommunityString(String commString)
		throws AiwTelnetException
	{
		try 
		{
			// Sets the trap community on the stack. m_snmpAccessString, used for this object's
			// SNMP reads, is not changed.
			telnetCommand("set snmp community trap " + commString, 
				m_prompt);
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME, "setSnmpCommunityString: " + e.getMessage());
			throw new AiwTelnetException(
				"Could not set the following snmp community string: " + 
				commString + "."
				);
		}
	}


	/**
	 * This method sets the system name of the Media Gateway,
	 * Return type void.
	 * 
	 * @param name This contains a string representing the new system name.
	 */
	public void setSystemName(String name)
	{
		m_systemName =name;
	}


	/**
	 * This method sets the users ID on the P330 stack.
	 * Return type void.
	 * 
	 * @param userId This value contains the userID for the switch.
	 */
	public void setUserId(String userId)
	{
		m_userid = userId;
	}


	/**
	 * This method executes the input string telnet command 
	 * <p>Exception:  AiwTelnetException</p>.
	 * <p>Return type String.</p>
	 * 
	 * @param Cmd This contains the CLI command that is to be executed.
	 * 
	 * @param WaitStr This contains the string to wait for from the output 
	 * of the CLI command.
	 */
	public String telnetCommand(String Cmd, String WaitStr) 
		throws AiwTelnetException
	{

		// Every call opens, logs into and closes its own telnet session on port 23, using the
		// current m_server, m_userid and m_password.
		StringBuffer retVal = new StringBuffer("");

		try 
		{
			//Create the new object
			AiwTelnetClient telnet = new AiwTelnetClient();
			//Setup the connection info
			telnet.setServer(m_server);
			telnet.setPort(23);
			//Setup the Userid and password and execute a shell 
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			//call the login on the telnet obj.
			telnet.connect();
		
			try
			{
			//Set the command that we want 
			telnet.sendString(Cmd);

			//Wait for the prompt completion
			retVal.append(telnet.waitForString(WaitStr));
			}
			finally
			{
				//Execute a Disconnect.
				telnet.disconnect();
			}
			//Strip the echoed command from the output
			retVal.delete(0, Cmd.length()+1);
			//Return the output
			return retVal.toString();
		}
		catch (Exception e)
		{
			throw new AiwTelnetException(e.getMessage());
		}

	}


	/**
	 * This method will retrieve a firmware version to download onto 
	 * the stack.
	 * <p>Exception:  AiwTelnetException, FirmwareDownloadException</p>.
	 * <p>Return type void.</p>
	 * 
	 * @param SwImage This contains a string representing the 
	 * SW image downloaded.
	 * @param EwArchive This contains a string representing the 
	 * EW image downloaded.
	 * @param TftpServerIP This contains a string representing 
	 * the dotted IP Address of the TFTP server which is transfering 
	 * the firmware to the stack.
	 * @param ModuleNumber This contains a string representing 
	 * the module slot number for which to download the firmware.
	 * This value is now the Image number.
	 * @param pb Receives the progress messages.
	 */
	public void upgradeFirmware(
		String SwImage, String EwArchive, String TftpServerIP, 
		String ModuleNumber, ProgressBase pb)
		throws AiwTelnetException, FirmwareDownloadException
	{
		StringBuffer retVal = new StringBuffer("");
		StringBuffer retVal2 = new StringBuffer("");
		//Stores the total elapsed milliseconds.
		long msTotal = 0;
		//Stores Start milliseconds variable.
		long msStart = 0;
		//Timeout of 10 minutes to perform the upgrade.  When an unsupported
		//firmware version is downloaded, the firmware load will time out and
		//display the appropriate message to the browser.
		long timeOut = 600000;
		//define a variable for the firmware type.
		boolean EW_Archive = false;
		String currentStatus = "";
		
		// The copy command must be sent from config mode, so the session waits for the prompt
		// after "config" before sending it.
		try 
		{
			//Create the new object
			AiwTelnetClient telnet = new AiwTelnetClient();
			//Setup the connection info
			telnet.setServer(m_server);
			telnet.setPort(23);
			//Setup the Userid and password and execute a shell 
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			//call the login on the telnet obj.
			telnet.connect();
			try
			{
			//Execute the configuration control.
			telnet.sendString("config");
			//Wait for the prompt completion
			telnet.waitForString(m_prompt);

			//Start the firmware download. 
			telnet.sendString("copy tftp SW_image " + SwImage + " " + 
				"EW_archive " + EwArchive + " " + TftpServerIP + " " + 
				ModuleNumber);
	
			// Progress reports the SW image first. The EW archive line follows once the device
			// output names EW_Archive.
			pb.output(DOWNLOAD_SW + SwImage);

			//Store the system time in milliseconds.
			msStart = System.currentTimeMillis();
			// The loop ends only when the trimmed running-state text contains "Idle" and some
			// earlier block has mentioned EW_Archive. An Idle reported before the EW_Archive stage
			// therefore does not end the download. msTotal is taken at the top of each pass,
			// before the blocking wait, so one pass can run past the 600000 ms (10 minute) limit
			// before the check fires.
			msTotal = 0;

			// Keep going until the EW Archive was seen and the state is Idle.
			while (!(retVal.toString().indexOf("Idle") !=-1 && EW_Archive) )
			{
				//Calculate ms elapsed.
				msTotal = System.currentTimeMillis() - msStart;
			
				//Empty the data.
				retVal.delete(0, retVal.length());
				// Each pass reads one status block ending at "Last warning". retVal is cut down to
				// the running state and retVal2 to the failure text. For "Running state :
				// Idle\r\nFailure display : (null)\r\nLast warning", retVal becomes " Idle\r\n"
				// and retVal2 becomes " (null)\r\n". The leading space is kept because the cut
				// ends at the colon.
				retVal2.delete(0, retVal2.length());
			
				// get the data from the telnet session up to the
				// "Last warning" message.
				retVal.append(telnet.waitForString("Last warning"));
	
				//Copy the output for the failure status.
				retVal2.append(retVal.toString());

				//If this is the EW Archive then post the message to the output.
				if (retVal.toString().indexOf("EW_Archive") != -1)
				{
					//Now Print the EW Archive message and the file to be transfered.
					if (!EW_Archive)
					{
						// The EW_Archive message is sent only on the first block that mentions it.
						pb.output(DOWNLOAD_EW + EwArchive);
					}
					// The flag stays set for all later passes, even when a later block no longer
					// mentions EW_Archive.
					EW_Archive = true;
				}
	
				//If Running state is not in the return string		
				if (retVal.toString().indexOf("Running state") == -1)
				{
					// Throw an exception.
					throw new AiwTelnetException(
						"Recieved wrong output from the firmware download command.");
				}
	
				//If we time out on the operation.
				if (msTotal > timeOut)
				{
					//Throw a Firmware Download Exception.
					throw new FirmwareDownloadException(
						"Timed out waiting for the firmware upgrade to complete.  " + 
						"Click \"Refresh\" on the firmware upgrade page to check " + 
						"if the upgrade completed despite the time out.  If it " + 
						"did not complete, attempt the upgrade again.");
				}

				//Get the Running data
				retVal.delete(0,retVal.toString().indexOf("Running state") + 1);
				//Get the Running State.
				retVal.delete(0, retVal.toString().indexOf(": ") + 1);
				//Get the Running State.
				retVal.delete(retVal.toString().indexOf("Failure display"), 
					retVal.toString().length());

				//Get the Failure Status
				retVal2.delete(0, retVal2.toString().indexOf("Failure display") + 1);
				//Get the Failure Status.
				retVal2.delete(0, retVal2.toString().indexOf(": ") + 1);
				//Get the Failure Status.
				retVal2.delete(retVal2.toString().indexOf("Last warning"), 
					retVal2.toString().length());
	
					//If we have a failure status
					if (!(retVal2.toString().indexOf("(null)") != -1 || 
						retVal2.toString().indexOf("no-error") != -1))
					{
						// Any failure text other than "(null)" or "no-error" aborts the upgrade,
						// and that text becomes the exception message.
						throw new FirmwareDownloadException(retVal2.toString());
					}
					else if (currentStatus.indexOf(retVal.toString()) == -1)
					{
						// A new status goes out only when it is not a substring of the last one
						// sent, so a repeated state such as " Running\r\n" is reported once.
						currentStatus = retVal.toString();
	
						pb.output(currentStatus);
					}

					//Sleep for 1 second.
					sleep(1);
			}

			}
			finally
			{
				//Close the telnet socket.
				telnet.disconnect();
			}
		}
		catch (AiwTelnetException ate)
		{
			// Both exception types are rethrown unchanged so the generic catch below does not wrap
			// them.
			throw ate;
		}
		catch (FirmwareDownloadException fde)
		{
			throw fde;
		}
		catch (Exception e) 
		{
			//Check to see if we are running a command and return a FirmwareDownloadException
			//back to the browser if we are already doing this.
			if (e.getMessage().indexOf("Processing another command") != -1)
			{
				// A telnet failure whose message contains "Processing another command" becomes a
				// FirmwareDownloadException. Every other exception is wrapped as an
				// AiwTelnetException.
				throw new FirmwareDownloadException(
					"The P330 Processor is currently running another command, " +
					"preventing the upgrade from occuring.  Please wait a few " +
					"minutes and try again.");
			}
			throw new AiwTelnetException(e.getMessage());
		}
	}


	/**
	 * This method will sleep the current thread.
	 * <p>Exception:  N/A</p>.
	 * <p>Return type void.</p>
	 * <p>Functions called: N/A</p>
	 */
	public void sleep(int seconds)
	{
	    try
		{
			// An interrupt ends the sleep early and is only logged.
			Thread.sleep(1000 * seconds);
		}
		catch (InterruptedException e)
		{
			AiwLogger.error(FILENAME, "Sleep Exception", e);
		}
	}

}
