/*
 * Manages one media gateway through SNMP GET requests for read-only values such as firmware,
 * hardware and module data, and through short telnet sessions on port 23 for commands and
 * configuration changes. Each telnet helper opens a fresh session with the current m_server,
 * m_userid and m_password, sends its command, waits for the prompt or another marker, and
 * disconnects, so the setters for those fields take effect on the next call. Available firmware is
 * found by listing /tftpboot with "ls -R", keeping file names that contain a per-model pattern,
 * and reading version bytes from each candidate file. getMgInfo ties these together by filling a
 * G350MediaGateway; it reads the gateway firmware first, which caches m_mgFwVersion and so decides
 * which module type numbering the later lookups use. The upgrade and install methods poll a
 * download status screen until it reports Idle, passing each new state to a ProgressBase.
 */
package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.interfaceObjects.InterfaceBase;
import com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil;
import com.jaltatia.si.aiw.util.AiwSnmpAgent;
import com.jaltatia.si.aiw.util.AiwTelnetChangePasswordException;
import com.jaltatia.si.aiw.util.AiwTelnetClient;
import com.jaltatia.si.aiw.util.AiwTelnetException;
import com.jaltatia.si.aiw.util.log.AiwLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Implements PmiInterface on top of InterfaceBase; each public operation either issues SNMP GETs
 * or runs telnet sessions, and turns failures into logged warnings plus the NA sentinel, an empty
 * string, false or an AiwTelnetException, depending on the method.
 */
public class PmiImpl extends InterfaceBase implements PmiInterface
{
	/**
	 * Sentinel returned when a value cannot be read or does not apply; getMgInfo and other callers
	 * compare results against it to decide download and upload flags.
	 */
	private static final String NA			= "N/A";
	/**
	 * Tag passed as the source name to every AiwLogger call in this class.
	 */
	private static final String FILENAME	= "PmiImpl";
	
	// Oids used with SNMP
	private static final String ACTIVE_CLOCK_SOURCE				= "1.3.6.1.4.1.6889.2.9.1.2.3.3.0";
	private static final String MB_VOIP_FIRMWARE				= "1.3.6.1.4.1.6889.2.9.1.4.5.1.11.100";
	private static final String MB_VOIP_IP_ADDR					= "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.100";
	/**
	 * Prefix completed with a slot number; every per-module getter first reads it and treats the
	 * slot as populated only when the answer equals that slot number, e.g. MEDIA_MODULE + 3 must
	 * return "3".
	 */
	private static final String MEDIA_MODULE					= "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.1.";
	private static final String MG_LIST							= "1.3.6.1.4.1.6889.2.9.1.3.2.0";
	private static final String PMI_FIRMWARE					= "1.3.6.1.4.1.6889.2.9.1.2.1.3.0";
	private static final String PMI_EW_FIRMWARE					= "1.3.6.1.4.1.1751.2.53.2.1.1.6.10.11";
	private static final String PMI_HARDWARE					= "1.3.6.1.4.1.6889.2.9.1.1.5.0";
	private static final String PMI_IP_ADDRESS					= "1.3.6.1.4.1.6889.2.9.1.2.1.4.0";
	private static final String PMI_SERIAL_NUM					= "1.3.6.1.4.1.6889.2.9.1.1.4.0";
	private static final String PMI_TYPE						= "1.3.6.1.4.1.6889.2.9.1.1.2.0";	
	/**
	 * Like MEDIA_MODULE, each MM_ prefix ends in a dot and has the slot number appended before the
	 * request is sent.
	 */
	private static final String MM_FIRMWARE						= "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.8.";
	private static final String MM_HARDWARE						= "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.6.";
	private static final String MM_NAME							= "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.4.";
	private static final String MM_SERIAL_NUM					= "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.5.";
	private static final String MM_TYPE							= "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.2.";
	private static final String MM_HW_SUFFIX					= "1.3.6.1.4.1.6889.2.9.1.1.11.1.1.7.";
	private static final String MM_VOIP_IP_ADDR					= "1.3.6.1.4.1.6889.2.9.1.4.5.1.4.";
	private static final String PRIMARY_CLOCK_SOURCE			= "1.3.6.1.4.1.6889.2.9.1.2.3.1.0";
	private static final String SECONDARY_CLOCK_SOURCE			= "1.3.6.1.4.1.6889.2.9.1.2.3.2.0";
	private static final String STACK_POSITION					= "1.3.6.1.4.1.6889.2.9.1.1.7.0";
	private static final String SYSTEM_NAME						= "1.3.6.1.2.1.1.5.0";	
	/**
	 * Completed by getTftpFileDesc with an index from 16 to 25 chosen by file number.
	 */
	private static final String TFTP_FILE_DESC					= "1.3.6.1.4.1.1751.2.53.2.1.1.4.10.";
	
	private String      m_systemName          = "";
	private String      m_serialNumber        = "";
	private String      m_pmiVlan             = "1";
	private String      m_pmiIpAddress        = "";
	private String      m_pmiNetmask          = "255.255.255.0";
	private String      m_pmiDefaultGateway   = "";
	private String      m_voipIpAddress       = "";
	private String      m_mgcList             = "";    
    
    /**
     * Host used by every SNMP agent and every telnet session; setServerName replaces it.
     */
    private String      m_server              = "127.1.1.11";
    /**
     * Login name for every telnet session; setUserId replaces it and setPmiPassword compares
     * against it.
     */
    private String      m_userid              = "root";
    /**
     * Login password for every telnet session; setPassword, changePmiPassword and setPmiPassword
     * update it so later sessions keep logging in.
     */
    private String      m_password            = "root";
    /**
     * Community string handed to each new AiwSnmpAgent; setSnmpAccessString replaces it.
     */
    private String      m_snmpAccessString    = "public";
    		 	    
    /**
     * Text that the default waits look for to decide that a command has finished and the gateway
     * is ready for the next line.
     */
    private String      m_prompt              = ")#";   
    
    /**
     * Raw firmware string cached by getPmiFwVintage and read by useOldModuleTypes; while it is
     * empty the newer module type numbering is used.
     */
    private String m_mgFwVersion = "";
    
    /**
     * Probes the gateway's telnet port without setting any credentials; any exception counts as
     * unreachable and yields false, which the reconnect loop in copyAuthFile relies on.
     */
    public boolean
    ableToConnect()
    {    	
    	try
    	{
	    	AiwTelnetClient telnet = new AiwTelnetClient();
	    	
	    	telnet.setServer(m_server);
	    	telnet.setPort(23);  
	    	AiwLogger.warning(FILENAME,"ableToConnect: About to connect!");
	    	return telnet.ableToConnect();
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME,"ableToConnect: " + e.getMessage());
    		
    		return false;
    	}
    }
    
    /**
     * Adds one controller address to the gateway's list; m_mgcList records the address only after
     * the command succeeded, because a failure throws before the assignment.
     */
    public void
    addMgc(String 
    		mgcIpAddress) 
    	throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("set mgc list " + mgcIpAddress, m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME,"addMgc: " + e.getMessage());
    		throw new AiwTelnetException("Could not add the following IP Address to the Media Gateway Controller List: " + 
    							" IP Address = " + mgcIpAddress);
    	}
    	
    	m_mgcList = mgcIpAddress;
    }
    
    /**
     * Empties the controller list in one telnet command; failures are logged and rethrown as
     * AiwTelnetException with a fixed message.
     */
    public void
    clearMgcList() 
		throws AiwTelnetException
	{
    	try
    	{
			telnetCommand("clear mgc list", m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME,"clearMgcList: " + e.getMessage());
    		throw new AiwTelnetException("Could not clear the Media Gateway Controller List.");
    	}
	}
    
    /**
     * Clears the primary sync interface; the secondary one is left as it was.
     */
    public void
    clearPrimarySyncSource() 
		throws AiwTelnetException
	{
    	try
    	{
			telnetCommand("clear sync interface primary", m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME,"clearPrimarySyncSource: " + e.getMessage());
    		throw new AiwTelnetException("Could not clear the Primary Sync Source Interface.");
    	}
	}
    
    /**
     * Clears the secondary sync interface; the primary one is left as it was.
     */
    public void
    clearSecondarySyncSource() 
		throws AiwTelnetException
	{
    	try
    	{
			telnetCommand("clear sync interface secondary", m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME,"clearSecondarySyncSource: " + e.getMessage());
    		throw new AiwTelnetException("Could not clear the Secondary Sync Source Interface.");
    	}
	}
    
    /**
     * Installs an authentication file end to end in four stages, each run only if the previous one
     * succeeded: download while polling status, save the running configuration, reset the gateway,
     * and wait until it answers telnet again. Each stage logs its failure and rethrows it
     * unchanged, so a caller never sees a later stage run after an earlier one failed.
     */
    public void
    copyAuthFile(String	protocol,
    			 String	filename,
    			 String	ip,
				 String username,
				 String password,
    			 ProgressBase pb)
    	throws Exception
    {
    	// Each of these values becomes part of a gateway command line, so a line break is rejected
    	// before any session is opened.
    	requireSingleLine(protocol);
    	requireSingleLine(filename);
    	requireSingleLine(ip);
    	requireSingleLine(username);
    	requireSingleLine(password);
    	
    	StringBuffer retVal 	= new StringBuffer("");
    	StringBuffer retVal2 	= new StringBuffer("");
    	long         msTotal  	= 0;
		long         msStart  	= 0;
		// Ten minutes in milliseconds; polling stops with an exception once more than this has
		// elapsed since the download was started.
		long         timeOut 	= 600000;
		String       currentStatus = "";
    	
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	try 
    	{
	    	telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	
	    	// For tftp, failures are wrapped in a new AiwTelnetException with a fixed message,
	    	// while ftp and scp errors reach the outer handler with their original type and
	    	// message.
	    	if(protocol.equals("tftp"))
	    	{
		    	try
		    	{
			    	telnet.sendString("copy " + protocol + " auth-file " + filename + " " + ip);
			    	telnet.waitForString("do you want to continue (Y/N)?");
			    	telnet.sendString("Y");
				    telnet.waitForString(m_prompt);
		    	}
		    	catch(Exception e)
		    	{
		    	    AiwLogger.warning(FILENAME,"copy Tftp Authentication File: " + e.getMessage());
		    	    throw new AiwTelnetException("copy Tftp Authentication File failed!");
		    	}
	    	}
	    	else if(protocol.equals("ftp") || protocol.equals("scp"))
	    	{
	    		telnet.sendString("copy " + protocol + " auth-file " + filename + " " + ip);
	    		telnet.waitForString("do you want to continue (Y/N)?");
			    AiwLogger.info(FILENAME, "Got confirmation to continue!");
	    		telnet.sendString("Y");
			    AiwLogger.info(FILENAME, "Sent Y as response!");
	    		// Matching "sername: " accepts both "Username: " and "username: " as the prompt.
	    		String name = telnet.waitForString("sername: ");
			    AiwLogger.info(FILENAME, "Waiting for username!" + name);
	    		telnet.sendString(username);
			    AiwLogger.info(FILENAME, "Sent username as string!");
	    		// No password prompt text is matched; the code waits a fixed 8 seconds for
	    		// whatever arrives and then sends the password.
	    		String pass = telnet.waitForTime(8000);
			    AiwLogger.info(FILENAME, "Waiting for Password! --" + pass + "--");
	    		telnet.sendString(password);
			    AiwLogger.info(FILENAME, "Sent password as string!");
	    		telnet.waitForString(m_prompt);
			    AiwLogger.info(FILENAME, "Waiting for prompt at last!");
	    	}
	    	
	    	// Delay until download is complete
	    	msStart = System.currentTimeMillis();
	    	msTotal = 0;
	    	// retVal starts empty, so at least one status poll happens; after each pass it holds
	    	// only the trimmed running state, and that trimmed text is what this condition tests
	    	// for "Idle".
	    	while (retVal.toString().indexOf("Idle") == -1)
			{
	    		// Check the elapsed time
	    		msTotal = System.currentTimeMillis()-msStart;
	    		
			    telnet.sendString("show download auth-file status");
			    // Both buffers are emptied before each poll so the parsing below only sees the
			    // newest status screen.
			    retVal.delete(0,retVal.length());
			    retVal2.delete(0,retVal2.length());
			    retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());
				
				// Output without the "Running state" label is not the status screen and aborts the
				// install.
				if(retVal.toString().indexOf("Running state") == -1)
	    		{
	    			throw new AiwTelnetException("Recieved wrong output from the auth-file download command.");
	    		}
	    		else
	    		{
					// Insure that we don't spin forever
					if(msTotal > timeOut)
					{
						throw new Exception("Timed out waiting for the auth-file download to complete.  " +
											"Click \"Refresh\" on the Install Authentication File page " +
									        "to check if the install completed despite the time out.  " +
									        "If it did not complete, attempt the install again.");
					}
					
					// Worked example: for "Running state : Idle\r\nFailure display :
					// (null)\r\nLast warning", the first delete leaves text starting at "unning
					// state", the second removes everything up to and including the colon, and the
					// third cuts at "Failure display", leaving " Idle\r\n".
					retVal.delete(0,retVal.toString().indexOf("Running state")+1);
					retVal.delete(0,retVal.toString().indexOf(": ")+1);
					retVal.delete(retVal.toString().indexOf("Failure display"),retVal.toString().length());
					
					// The same three cuts applied to the copy isolate the failure field, here "
					// (null)\r\n"; only text containing "No Error" or "(null)" counts as success.
					retVal2.delete(0,retVal2.toString().indexOf("Failure display")+1);
					retVal2.delete(0,retVal2.toString().indexOf(": ")+1);
					retVal2.delete(retVal2.toString().indexOf("Last warning"),retVal2.toString().length());
					
					// Throw any download error as exception
					if(retVal2.toString().indexOf("No Error") == -1 &&
					   retVal2.toString().indexOf("(null)") == -1)
					{
						throw new Exception(retVal2.toString());
					}
	    		}
				
				// If status changed, update the output window	    	
		    	if(currentStatus.indexOf(retVal.toString()) == -1) 
		    	{
		    		currentStatus = retVal.toString();
		    		pb.output(currentStatus); 
		    	}
			}
	    	telnet.disconnect();
	    	
    	}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"copyAuthFile: " + e.getMessage());
		    telnet.disconnect();
		    throw e;    	    
		}
		
		try 
		{
		    // Saving the configuration opens its own session, after the download session has
		    // already been closed.
		    copyConfiguration();    	    
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"copyConfiguration: " + e.getMessage());
		    throw e;    	    
		}
		
		try 
		{
		    resetPmi();
	    	pb.output("Resetting the gateway..");
	    	// Reconnect probing starts only after this fixed 30 second pause following the reset
	    	// command.
	    	Thread.sleep(30000);		    
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"resetPmi: " + e.getMessage());
		    throw e;    	    
		}
		
		// Delay until the Pmi is back up
    	int i = 0;
    	boolean connected = false;
    	// Trace: probes run with i from 0 to 5, so there are up to six probes with five 5 second
    	// sleeps between them, about 25 seconds beyond the 30 second pause before giving up.
    	while( (!(connected = ableToConnect())) && i<5)
		{
    		Thread.sleep(5000);
			i++;
		}
		
		if(!connected)
		{
			AiwLogger.error(FILENAME, "Timed out waiting for the Media Gateway to reset.");
			throw new Exception("Timed out waiting to connect to the Media Gateway");
		}
		
		// A further 5 seconds pass after the first successful probe before completion is reported.
		Thread.sleep(5000);
		
		pb.output("Reset complete!");
    }
    
    /**
     * Saves the running configuration as the startup configuration in a separate session, allowing
     * up to 60 seconds for the prompt to return; any failure disconnects and becomes an
     * AiwTelnetException with a fixed message.
     */
    public void
    copyConfiguration() 
		throws AiwTelnetException
	{
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
			telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect(); 
	    	telnet.setTimeOut(60000);
	    	
	    	telnet.sendString("copy running-config startup-config");
			retVal.append(telnet.waitForString(m_prompt));			
			
			telnet.disconnect();    		
		}
		catch (Exception e) 
		{
			telnet.disconnect();
		    AiwLogger.warning(FILENAME,"copyConfiguration: " + e.getMessage());
		    throw new AiwTelnetException("Could not copy the runningconfiguration to the startup configuration.");    	    
		}
	}
    
    /**
     * Single SNMP GET; a failure is logged and yields an empty string rather than NA, unlike the
     * firmware getters.
     */
    public String
    getActiveClockSource()
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{
    		snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
        	rs = snmp.sendGetRequest(ACTIVE_CLOCK_SOURCE);
          }
          catch(Exception e)
          {
        	  AiwLogger.warning(FILENAME,"getActiveClockSource: " + e.getMessage());
          }
    	
    	return rs;
    }
    
	/**
	 * Derives a version string from an image file, choosing the method by file name: g350 .bin
	 * files give three dotted bytes near the end, mm711h7 .fdl files give the number in the name,
	 * and other files give one byte at offset 16. NA in returns NA without touching the disk, and
	 * any open or read failure also returns NA.
	 */
	public String
	getAvailableFwVer(String FwFile)
	{	    
		// Reads the firmware version stored in the given image file.
		
		String        FwVer = null;
		int 		  specialMarker;
		RandomAccessFile file = null;
		
		if(FwFile.equals(NA)){return NA;}
		
		try
		{
			file = new RandomAccessFile(FwFile,"r");
			
			// Example: if the three bytes starting 44 bytes before the end are 4, 2 and 17, the
			// result is "4.2.17".
			if (FwFile.matches("^.*g350.*[.]bin$") )
			{
				file.seek(file.length() - 44);
				FwVer = Integer.toString(file.readUnsignedByte())+".";
				FwVer = FwVer + Integer.toString(file.readUnsignedByte())+".";
				FwVer = FwVer + Integer.toString(file.readUnsignedByte());
			}
			// mm711h7: the version is taken from the file name.
			else if (FwFile.matches("^.*mm711h7.*[.]fdl$"))
			{
				try {
					String filename = FwFile;
					// Trace for "/tftpboot/mm711h7v25.fdl": cutting from "mm711h7" leaves
					// "mm711h7v25.fdl", and the text between the first "v" and the first "." is
					// "25"; a name without those markers throws and gives "0".
					filename = filename.substring(filename.indexOf("mm711h7"),filename.length());
					FwVer = filename.substring(filename.indexOf("v")+1,filename.indexOf("."));
				} catch (Exception e) {
					FwVer = "0";
				}
			}
			else
			{
				file.seek(16);
				FwVer = Integer.toString(file.readUnsignedByte());
				// mm710b images carrying the marker 0x62ab hold a second section
				// whose version byte is read instead.
				if (FwFile.matches("^.*mm710b.*[.]fdl$"))
				{
					// Only when the two bytes at offset 516 form 0x62ab is the version read from a
					// second location; other mm710b files keep the byte from offset 16.
					file.seek(516);
					specialMarker = file.readUnsignedShort();
					if (specialMarker == 0x62ab)
					{ 
						// move to file position 8704
						file.seek(8704);
						// put the next two words together and read them as one hex value
						String str = (Integer.toHexString(file.readUnsignedShort())+Integer.toHexString(file.readUnsignedShort()));
						int sizeOfA = Integer.parseInt(str,16);
						file.seek(sizeOfA + 512 + 16);
						FwVer = Integer.toString(file.readUnsignedByte());
					}
				}
				file.close();
			}
			
			// The mm711v17 image reports build 16; treat it as 17.
			if (FwFile.matches("^.*mm711v17[.]fdl$"))
			{
				if (FwVer.equals("16"))
				{
					FwVer = "17";
				}
			}
			
			return FwVer;
		}
		catch(Exception e)
		{
		    AiwLogger.warning(FILENAME,"getAvailableFwVer: " + e.getMessage());
			return NA;
		}
		finally
		{
			if(file != null)
			{
				try
				{
					file.close();
				}
				catch(IOException ioe)
				{
					AiwLogger.warning(FILENAME,"getAvailableFwVer: " + ioe.getMessage());
				}
			}
		}
	}
    
    /**
     * Runs the bare hostname command and returns the last whitespace-separated token that starts
     * and ends with a single quote, with the quotes removed; a token "'gw1'" yields "gw1". A
     * telnet failure leaves the buffer empty, so the result is "".
     */
    public String
    getHostname()
    {	    
		String hostname = "";
    	StringBuffer retVal = new StringBuffer("");
    	
    	try
    	{
			retVal.append(telnetCommand("hostname", m_prompt));			
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getHostname: " + e.getMessage());
		}
		
		StringTokenizer tokens = new StringTokenizer(retVal.toString());
		
		while(tokens.hasMoreTokens())
		{
			final String token = tokens.nextToken();
			
			if(token.startsWith("'") && token.endsWith("'"))
			{
				hostname = token.substring(1, token.length()-1);
			}
		}
		
		return hostname;
    }
    
    /**
     * Parses "show mgc list" output into controller addresses; a failed command is logged and
     * gives an empty list.
     */
    public ArrayList
    getMgcList()
    {
    	StringBuffer retVal = new StringBuffer("");
    	ArrayList mgcList = new ArrayList();
    	
    	try
    	{
			retVal.append(telnetCommand("show mgc list", m_prompt));			
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getMgcList: " + e.getMessage());
		}
		
		StringTokenizer tokens = new StringTokenizer(retVal.toString());
		int c = 0;
		
		// The first four tokens are skipped as a header; if there are fewer than four, nothing is
		// collected.
		while( c < 4 && tokens.hasMoreTokens() )
		{
			tokens.nextToken();
			c++;
		}
		
		while(tokens.hasMoreTokens())
		{
			String mgc = tokens.nextToken();
			
			if(mgc.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$"))
			{
				mgcList.add(mgc);
			}			
		}
		
		return mgcList;
    }
    
	/**
	 * Fills mg in a fixed order. getPmiFwVintage runs before any module lookup because it caches
	 * m_mgFwVersion, which getMmType and getMmAvailableFwFile consult through useOldModuleTypes.
	 * Every value is fetched separately, so one call makes many SNMP requests, several telnet
	 * sessions, and a directory listing for the gateway images plus one for each populated slot.
	 */
	public void
	getMgInfo(G350MediaGateway mg)
	{
		mg.setMgType(getPmiType());
		mg.setPmiFw(getPmiFwVintage());
		mg.setPmiEWFw(getPmiEWFwVintage());
		mg.setPmiHw(getPmiHwVintage());
		mg.setPmiAvailableFwFile(getPmiAvailableFwFile());
		mg.setPmiAvailableEWFwFile(getPmiAvailableEWFwFile());
		// The versions of the chosen files are read from disk; a file name of NA gives NA.
		mg.setPmiAvailableFwVer(getAvailableFwVer(mg.getPmiAvailableFwFile()));
		mg.setPmiAvailableEWFwVer(getPmiAvailableEWFwVer(mg.getPmiAvailableEWFwFile()));
		
		// Firmware counts as downloaded when the running version string equals the version read
		// from the best file on disk.
		if(mg.getPmiFw().equals(mg.getPmiAvailableFwVer()) && mg.getPmiAvailableFwVer() != NA)
		{
			mg.setPmiFwDownloaded(true);
		}
		else
		{
			mg.setPmiFwDownloaded(false);
		}
		
		if(mg.getPmiEWFw().equals(mg.getPmiAvailableEWFwVer()) && mg.getPmiAvailableEWFwVer() != NA)
		{
			mg.setPmiEWFwDownloaded(true);
		}
		else
		{
			mg.setPmiEWFwDownloaded(false);
		}		
		mg.setPmiSN(getSerialNumber());
		
		// Slots 1 to 7 are queried; for an empty slot every per-module getter returns NA.
		for(int i=1;i<=7;i++)
		{			
			mg.setMmType(getMmType(i), i);
			mg.setMmFw(getMmFwVintage(i), i);
			mg.setMmHw(getMmHwVintage(i), i);
			mg.setMmAvailableFwFile(getMmAvailableFwFile(i),i);
			mg.setMmAvailableFwVer(getAvailableFwVer(mg.getMmAvailableFwFile(i)),i);
			
			// The hardware suffix is only stored for modules reported as MM710 or MM714.
			if(mg.getMmType(i).equals("MM710") || mg.getMmType(i).equals("MM714")) 
			{                
				mg.setMmSuffix(getMmSuffix(i),i);
			}
			
			if(mg.getMmFw(i).equals(mg.getMmAvailableFwVer(i)) && mg.getMmAvailableFwVer(i) != NA)
			{
				mg.setMmFwDownloaded(true,i);
			}
			else
			{
				// ICC, MM314, MM316, MM340 and MM342 never match a firmware file
				// on disk, so they are treated as downloaded.
				if (mg.getMmType(i).equals("ICC")  ||
			        mg.getMmType(i).equals("MM314") ||
			        mg.getMmType(i).equals("MM316") ||
			        mg.getMmType(i).equals("MM340") ||
			        mg.getMmType(i).equals("MM342")
				   )
				{
					mg.setMmFwDownloaded(true,i);
				}
				else
				{
					mg.setMmFwDownloaded(false,i);
				}
			}	                
			
			// mm760 no download, update.
			if(mg.getMmType(i).equals("MM760"))
			{
				mg.setMmAvailableFwVer(NA,i);
				mg.setMmFwDownloaded(false,i);
			}
			 
			mg.setMmSN(getMmSerialNumber(i),i);				
		}
		
		// Only descriptors 1 to 6 are read here, although getTftpFileDesc accepts up to 10; a
		// descriptor that trims to NA marks that file as not uploaded.
		for(int i=1;i<=6;i++)
		{
			mg.setTftpFileDesc(getTftpFileDesc(i),i);
			
			if(mg.getTftpFileDesc(i).trim().equals(NA))
			{
				mg.setTftpFileUploaded(false,i);
			}
			else
			{
				mg.setTftpFileUploaded(true,i);				
			}
		}
		
		mg.setTftpServerEnabled(getTftpServerEnabled());
	}
	
	/**
	 * Lists /tftpboot recursively through the shell, collects every file whose name contains
	 * "g350_emweb", and returns the full path of the one whose three bytes at offset 84 form the
	 * highest major.minor.build. Returns NA when no file matches, when every file reads as 0.0.0,
	 * or when running the listing throws an IOException.
	 */
	public String
	getPmiAvailableEWFwFile()
	{
		int        i,
		fwHigh1,
		fwHigh2,
		fwHigh3,
		fwCurrent1,
		fwCurrent2,
		fwCurrent3,
		fwIndex;
		
		String s = null;
		String path = null;
		
		i = fwHigh1 = fwHigh2 = fwHigh3 = fwCurrent1 = fwCurrent2 = fwCurrent3 = fwIndex = 0;
		ArrayList fwList = new ArrayList();   
		StringBuffer retVal = new StringBuffer("");	
		
		String searchString = "g350_emweb";
		
		try
		{			
			// Standard output is read to the end before standard error is drained, and the process
			// is closed only after the listing has been parsed.
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));

			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

			while ((s = stdInput.readLine()) != null) {
				retVal.append(s+"\n");
			}
			
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME,"getPmiAvailableEWFwFile: " + s);
			}			
			
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while(tokens.hasMoreTokens())
			{
				String req = tokens.nextToken();
				// ls -R prints a header such as "/tftpboot/images:" before each directory's
				// entries; a token starting with "/" becomes the current path with its last
				// character dropped, giving "/tftpboot/images" for later file names.
				if(req.startsWith("/"))
				{
					path = req.substring(0,req.length()-1);	 
				}
				// Matching is by substring, so any listed name that contains the pattern anywhere
				// is taken as a candidate.
				if(req.indexOf(searchString) != -1)
				{
					req = path + "/" + req;
					fwList.add(req);				   
				}            
			}

			closeProcess(p);
			fwHigh1 = fwHigh2 = fwHigh3 = fwIndex = 0;
			for(i = 0;i < fwList.size(); i++)
			{
				AiwLogger.debug(FILENAME,"Firmware " + i + ": " + (String)fwList.get(i));

				try
				{
					RandomAccessFile file = new RandomAccessFile((String)fwList.get(i),"r");
					try
					{
						file.seek(84);
						fwCurrent1 = file.readUnsignedByte();
						fwCurrent2 = file.readUnsignedByte();
						fwCurrent3 = file.readUnsignedByte();
					}
					finally
					{
						file.close();
					}
				}
				catch(Exception e)
				{
					AiwLogger.warning(FILENAME,"getPmiAvailableEWFwFile: " + e.getMessage());
				}

				// Versions compare by major, then minor, then build, and a tie keeps the earlier
				// file. Example: 4.2.1, then 4.3.0, then 4.3.0 leaves fwIndex at the second file.
				if(fwCurrent1 > fwHigh1)
				{
					fwHigh1 = fwCurrent1;
					fwHigh2 = fwCurrent2;
					fwHigh3 = fwCurrent3;
					fwIndex = i;
				}
				else if(fwCurrent1 == fwHigh1  &&  fwCurrent2 > fwHigh2){
					fwHigh1 = fwCurrent1;
					fwHigh2 = fwCurrent2;
					fwHigh3 = fwCurrent3;
					fwIndex = i;
				}
				else if(fwCurrent1 == fwHigh1  &&  fwCurrent2 == fwHigh2  &&  fwCurrent3 > fwHigh3)
				{
					fwHigh1 = fwCurrent1;
					fwHigh2 = fwCurrent2;
					fwHigh3 = fwCurrent3;
					fwIndex = i;
				}				
			}			

			if(fwList.isEmpty())
			{
				return NA;
			}
			else if(fwHigh1 == 0 && fwHigh2 == 0 && fwHigh3 == 0)
			{
				return NA;
			}
			else
			{
				return (String)fwList.get(fwIndex);
			}
		}
		catch(IOException e)
		{
			AiwLogger.error(FILENAME,"getPmiAvailableEWFwFile: " + e.getMessage());
			return NA;
		}		
	}
	
	/**
	 * Reads the same three bytes at offset 84 used for ranking and joins them with dots, e.g. 1, 5
	 * and 12 give "1.5.12"; NA in returns NA and a read failure returns NA.
	 */
	public String
	getPmiAvailableEWFwVer(String FwFile)
	{	    
		String        FwVer = null;
		
		if(FwFile.equals(NA)){return NA;}
		
		try
		{
			RandomAccessFile file = new RandomAccessFile(FwFile,"r");
			try
			{
				file.seek(84);
				FwVer = Integer.toString(file.readUnsignedByte());
				FwVer = FwVer + "." + Integer.toString(file.readUnsignedByte());
				FwVer = FwVer + "." + Integer.toString(file.readUnsignedByte());
			}
			finally
			{
				file.close();
			}
			
			return FwVer;
		}
		catch(Exception e)
		{
		    AiwLogger.warning(FILENAME,"getPmiAvailableEWFwVer: " + e.getMessage());
			return NA;
		}
	}
	
	/**
	 * Same listing and ranking as getPmiAvailableEWFwFile, but matches "g350_sw" and reads the
	 * three version bytes located 44 bytes before each file's end, the position getAvailableFwVer
	 * reads for names matching g350 and ending in .bin.
	 */
	public String
	getPmiAvailableFwFile()
	{
		int        i,
		fwHighMajor, fwHighMinor, fwHighBuild,
		fwCurrentMajor, fwCurrentMinor, fwCurrentBuild,
		fwIndex;
		
		String s = null;
		String path = null;
		String fwFile = null;
		
		i = fwHighMajor = fwHighMinor = fwHighBuild = fwCurrentMajor = fwCurrentMinor = fwCurrentBuild = fwIndex = 0;
		ArrayList fwList	= new ArrayList();   
		StringBuffer retVal = new StringBuffer("");	
		
		try
		{			
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));
			
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			
			BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));
			
			// read the output from the command
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s+"\n");
			}
			
			// read any errors from the attempted command
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME,"getPmiAvailableFwFile: " + s);
			}		 
			
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";
			while(tokens.hasMoreTokens())
			{
				String req = tokens.nextToken();
				if(req.startsWith("/"))
				{
					path = req.substring(0,req.length()-1);	 
				}
				if(req.indexOf("g350_sw") != -1)
				{
					req = path + "/" + req;
					fwList.add(req);				   
				}            
			}
			
			closeProcess(p);
			fwHighMajor = fwHighMinor = fwHighBuild = fwIndex = 0;
			for(i = 0;i < fwList.size(); i++)
			{
				
				try
				{
					fwFile = (String)fwList.get(i);
					RandomAccessFile file = new RandomAccessFile(fwFile,"r");
					try
					{
						file.seek(file.length() - 44);
						fwCurrentMajor = file.readUnsignedByte();
						fwCurrentMinor = file.readUnsignedByte();
						fwCurrentBuild = file.readUnsignedByte();
					}
					finally
					{
						file.close();
					}
				}
				catch(Exception e)
				{
					AiwLogger.warning(FILENAME,"getPmiAvailableFwFile: " + e.getMessage());
				}
				
				if(fwCurrentMajor > fwHighMajor)
				{
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				}
				else if(fwCurrentMajor == fwHighMajor  &&  fwCurrentMinor > fwHighMinor)
				{
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				}
				else if(fwCurrentMajor == fwHighMajor  &&  fwCurrentMinor == fwHighMinor  &&  fwCurrentBuild > fwHighBuild)
				{
					fwHighMajor = fwCurrentMajor;
					fwHighMinor = fwCurrentMinor;
					fwHighBuild = fwCurrentBuild;
					fwIndex = i;
				}
				
			}
			// An empty candidate list and a best version of 0.0.0 both mean no usable image.
			if(fwList.isEmpty())
			{
				return NA;
			}
			else if(fwHighMajor == 0 && fwHighMinor == 0 && fwHighBuild == 0)
			{
				return NA;
			}
			else
			{
				return (String)fwList.get(fwIndex);
			}
		}
		catch (IOException e)
		{
			AiwLogger.error(FILENAME,"getPmiAvailableFwFile: " + e.getMessage());
			return NA;
		}
	}
    
    /**
     * Returns "A" or "B" from the boot bank display; "bank-A" is tested first, so output
     * mentioning both yields "A". Any other output or a telnet failure is logged and gives "".
     */
    public String
    getPmiBootImage()
    {
    	StringBuffer retVal = new StringBuffer("");
    	    	
		try 
		{
		    retVal.append(telnetCommand("show boot bank", m_prompt));
		    
		  	if(retVal.toString().indexOf("bank-A") != -1){return "A";}
		  	if(retVal.toString().indexOf("bank-B") != -1){return "B";}
	    	throw new Exception("Wrong command output: " + retVal.toString());    
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getPmiBootImage: " + e.getMessage());
		    return "";
		}		
    }
    
    public String
    getPmiDefaultGateway()
    {
    	StringBuffer retVal = new StringBuffer("");
    	String       token  = "";
    	
		try 
		{
		    retVal.append(telnetCommand("show ip route", m_prompt));		 
		    
		    if(retVal.toString().indexOf("No entries") != -1){return "";}
		    
		    StringTokenizer tokens = new StringTokenizer(retVal.toString());  
		    
		    while(tokens.hasMoreTokens())
		    {
		    	token = tokens.nextToken();
		    	
		    	if(token.indexOf("0.0.0.0") != -1)
		    	{
		    		// The first IP address after the default route is the gateway
		    		while(tokens.hasMoreTokens())
		    		{
		    			token = tokens.nextToken();
		    			
		    			if(token.matches("^[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}$"))
		    			{
		    				return token; 
		    			}
		    		}
		    	}
		    }
	    	throw new NoSuchElementException("No default Gateway: " + retVal.toString());		    
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getPmiDefaultGateway: " + e.getMessage());
		    
		    return "";
		}
    }
    
    /**
     * Turns the SNMP value into a dotted decimal version by taking the part after "0x", splitting
     * on ":" and reading the first three fields as hex. Trace: "0x04:02:1A:00" gives 4, 2 and 26,
     * so "4.2.26". An empty answer, fewer than three fields or a non-hex field returns NA.
     */
    public String
    getPmiEWFwVintage()
    {	    
    	String rs = "";
    	String vintage = "";
    	
    	AiwSnmpAgent snmp;
    	
        try
        {
        	snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
        	rs = snmp.sendGetRequest(PMI_EW_FIRMWARE);
        }
        catch(Exception e)
        {
		    AiwLogger.warning(FILENAME,"getPmiFwVintage: " + e.getMessage());
            return NA;
        }
        
    	if(rs.equals(""))
    	{
    		return NA;
    	}
    	// Parse the version number.
    	if(rs.indexOf("0x") != -1)
    	{
    		rs = rs.substring(rs.indexOf("0x")+2);
    	}
    	StringTokenizer tokens = new StringTokenizer(rs,":");
        try
        {
	    	for(int i=0;i<3;i++)
	    	{
	    		vintage += Integer.parseInt(tokens.nextToken(), 16);	    		
	    		if(i != 2)
	    		{
	    			vintage += ".";
	    		}
	    	}
	    	
	    	return vintage;
        }
        catch(Exception e)
        {
		    AiwLogger.warning(FILENAME,"getPmiFwVintage: " + e.getMessage());
            return NA;
        }
    }
    
    /**
     * Besides returning the value, stores the raw answer in m_mgFwVersion even when it is empty,
     * which changes the module numbering chosen by useOldModuleTypes. A failed request returns NA
     * and leaves the cached value as it was.
     */
    public String
    getPmiFwVintage()
    {	    
    	String rs = "";
    	
    	AiwSnmpAgent snmp;
    	
        try
        {
        	snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
        	rs = snmp.sendGetRequest(PMI_FIRMWARE);
        }
        catch(Exception e)
        {
		    AiwLogger.warning(FILENAME,"getPmiFwVintage: " + e.getMessage());
            return NA;
        }
        m_mgFwVersion = rs;
        if(rs.equals(""))
        {
        	return NA;
        }
        return rs;
    }
    
    /**
     * Raw SNMP string; an empty answer or a failed request gives NA.
     */
    public String
    getPmiHwVintage()
    {
    	String rs = "";
    	
    	AiwSnmpAgent snmp;
    	
        try
        {
        	snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
        	rs = snmp.sendGetRequest(PMI_HARDWARE);
        }
        catch(Exception e)
        {
		    AiwLogger.warning(FILENAME,"getPmiHwVintage: " + e.getMessage());
            return NA;
        }
        
    	if(rs.equals(""))
    	{
    		return NA;
    	}
    	
    	return rs;
    }  

    /**
     * Raw SNMP string; a failed request is logged and gives "".
     */
    public String
    getPmiIpAddress()
    {
    	String rs = "";
    	
    	AiwSnmpAgent snmp;
    	
        try
        {
        	snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
        	rs = snmp.sendGetRequest(PMI_IP_ADDRESS);
        }
        catch(Exception e)
        {
		    AiwLogger.warning(FILENAME,"getPmiIpAddress: " + e.getMessage());
        }
        
    	return rs;
    }
    
    public String
    getPmiNetmask()
    {    	        	
    	StringBuffer retVal = new StringBuffer("");
    	m_pmiNetmask = "";
    	
		try 
		{
		    retVal.append(telnetCommand("show interface", m_prompt));
		    AiwLogger.warning(FILENAME, "getPmiNetmask: show interface output\n" + retVal.toString());
		  	if(retVal.toString().indexOf("mask is") != -1)
		  	{
		  		retVal.delete(0, retVal.toString().indexOf("mask is") + "mask is".length());
		  		StringTokenizer tokens = new StringTokenizer(retVal.toString());
		  		
		  		if(tokens.hasMoreTokens())
		  		{
		  			m_pmiNetmask = tokens.nextToken();
		  		}
		  		else
		  		{
		  			throw new NoSuchElementException();
		  		}
		  	}
		  	else
		  	{
		  		m_pmiNetmask = "";
		  	}
		}
		catch (NoSuchElementException nsee)
		{
			AiwLogger.warning(FILENAME, "getPmiNetmask: Wrong command output: " + retVal.toString());
		}
		catch (Exception e)
		{
		    AiwLogger.warning(FILENAME,"getPmiNetmask: " + e.getMessage());
		}
		
		return m_pmiNetmask;
    }
    
    /**
     * Raw SNMP string stored by getMgInfo as the gateway type; a failed request gives "".
     */
    public String
    getPmiType()
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{
    		snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
    		rs = snmp.sendGetRequest(PMI_TYPE);
    	}
    	catch(Exception e)
    	{
		    AiwLogger.warning(FILENAME,"getPmiType: " + e.getMessage());
    	}
    	
    	return rs;
    }
    
    /**
     * Clears m_pmiVlan, then returns the token that follows the first token containing "Vlan" in
     * the pmi display; when no such pair exists the field stays "".
     */
    public String
    getPmiVlan()
    {
    	StringBuffer retVal = new StringBuffer("");
    	m_pmiVlan = ""; 
    	
		try 
		{
		    retVal.append(telnetCommand("show pmi", m_prompt));	

		    StringTokenizer tokens = new StringTokenizer(retVal.toString());
		    
		  	while(tokens.nextToken().indexOf("Vlan") == -1 && tokens.hasMoreTokens());
		  	
		  	if(tokens.hasMoreTokens())
		  	{
		  		m_pmiVlan = tokens.nextToken();
		  	}
		  	else
		  	{
		  		throw new NoSuchElementException();
		  	}
		}
		catch (NoSuchElementException nsee)
		{
			AiwLogger.warning(FILENAME, "getPmiVlan: Wrong command output: " + retVal.toString());
		}
		catch (Exception e)
		{
		    AiwLogger.warning(FILENAME,"getPmiVlan: " + e.getMessage());
		}
		
		return m_pmiVlan;
    } 
    
    /**
     * Raw SNMP string; an empty answer or a failed request gives NA.
     */
    public String
    getPmiVoipFwVintage()
    {
    	String rs = "";
    	
    	AiwSnmpAgent snmp;
    	
    	try
    	{
    		snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
    		rs = snmp.sendGetRequest(MB_VOIP_FIRMWARE);
    	}
    	catch(Exception e)
    	{
		    AiwLogger.warning(FILENAME,"getPmiVoipFwVintage: " + e.getMessage());
    		return NA;
    	}
    	
		if(rs.equals(""))
		{
			return NA;
		}
		
		return rs;
    }
    
    /**
     * Finds the best firmware file on disk for slot mm: it confirms the slot is populated, maps
     * the module type to a file name pattern, lists /tftpboot, reads a version byte from each
     * matching file, filters mm711 candidates by hardware vintage, and returns the path with the
     * highest value or NA. Slot 0 skips the SNMP checks and searches for "mm760" directly.
     */
    public String
    getMmAvailableFwFile(int mm)
    {
    	int        i,
    			   fwHigh,
    			   fwCurrent,
    			   fwIndex;
    	String s = null;
    	String path = null;
    	String req  ="0";
   	
    	int moduleType;
    	String searchString = "";
    	
    	i = fwHigh = fwCurrent = fwIndex = 0;
    	ArrayList fwList		= new ArrayList();   
    	StringBuffer retVal     = new StringBuffer("");	
    	AiwSnmpAgent snmp;
    	// hwVintage stays 0 unless an mm711 or similar branch sets it; the later filter reads it
    	// only when the pattern contains "mm711".
    	int    hwVintage = 0;
    	String mmHwSuffix = "";
    	
    	try
    	{
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			req = snmp.sendGetRequest(MEDIA_MODULE + mm);
		}
		catch (Exception e)
		{
			// For a non-zero slot a failed presence request means NA; slot 0 ignores the failure
			// and carries on.
			if(mm != 0)
			{
				return NA;				
			}
		}
		// Example: for mm = 3 the answer must be exactly "3"; any other answer means the slot is
		// treated as empty.
		if( !req.equals(Integer.toString(mm)) && (mm!=0) )
		{
			return NA;
		}
		if( req.equals(Integer.toString(mm)) || (mm==0) )
		{
			if(mm == 0)
			{
				searchString = "mm760";
			}
			else
			{
				try
				{
					snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
					req = snmp.sendGetRequest(MM_TYPE + mm);
				}
				catch (Exception e)
				{
					AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
					return NA;
				}
				
				moduleType = Integer.parseInt(req);
				// The same numeric type can map to different patterns depending on gateway
				// firmware; for example type 9 is "mmanalog" under the old numbering but an mm714
				// pattern under the new one.
				if(useOldModuleTypes())
				{
					switch (moduleType) {
						case 0:	// Intra Cluster Communication (ICC)
								return NA;
						case 1: searchString = "dmm1";
		                		break;
						case 2: searchString = "mm720";
		                		break;
						case 3: searchString = "mm712";
		                		break;
						case 4: searchString = "mm711";
								// Check the h field
								try {
									// A vintage that cannot be parsed, including NA, counts as 20;
									// vintage 7 selects "mm711h7", 20 or more selects "mm711h20",
									// and any other value keeps "mm711".
									hwVintage = Integer.parseInt(getMmHwVintage(mm));
								} catch (Exception e) {
									hwVintage = 20;
								}
								if (hwVintage == 7) {
									searchString = "mm711h7";
								} else if (hwVintage >= 20) {
									searchString = "mm711h20";
								}
		                		break;
						case 5: // Choose the image family from the hardware suffix
								try {
									snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
									// The suffix is trimmed; "A" picks "mm710v", "B" picks
									// "mm710bv", and anything else or a failed request picks
									// "mm710". mmHwSuffix is also read later when scanning the
									// files.
									mmHwSuffix = (snmp.sendGetRequest(MM_HW_SUFFIX + mm)).trim();
									if ( mmHwSuffix.equals("A") ) {
										searchString = "mm710v";
									} else if ( mmHwSuffix.equals("B") ) {
										searchString =  "mm710bv";
									} else {
										searchString = "mm710";
									}
								} catch (Exception e) {
									// use mm710 as a default
									searchString = "mm710";
								}
								break;
						case 6: searchString = "mm760";
		                		break;
						case 7: searchString = "mm714";
		                		break;
						case 8: searchString = "mm722";
		                		break;
						case 9: searchString = "mmanalog";
		                		break;
						case 10: searchString = "mm314";
		                		break;
						case 11: searchString = "mm340";
		                		break;
						case 12: searchString = "mm342";
		                		break;
						case 14: searchString = "mm316";
		                		break;
						case 32: searchString = "mm312";
						         break;
						case 241: return NA;
						case 255: return NA;
		                default: {
			                		return NA;
		                		}
					}
				} else {
					switch (moduleType) {
						case 1: searchString = "dmm1";
								break;
						case 2: searchString = "mm720";
								break;
						case 3: searchString = "mm712";
								break;
						case 4: searchString = "mm711v";
								// Check the h field
								try {
									// An unparseable vintage counts as 20; the 30-or-more test
									// comes before 20-or-more, so vintage 35 gives "mm711h30", 25
									// gives "mm711h20", 7 gives "mm711h7", and other values keep
									// "mm711v".
									hwVintage = Integer.parseInt(getMmHwVintage(mm));
								} catch (Exception e) {
									hwVintage = 20;
								}
								if (hwVintage == 7) {
									searchString = "mm711h7";
								} else if (hwVintage >= 30) {
									searchString = "mm711h30";
								} else if (hwVintage >= 20) {
									searchString = "mm711h20";
								}
								break;
						case 5: // Choose the image family from the hardware suffix
								try {
									snmp = new AiwSnmpAgent(m_server, m_snmpAccessString);
									mmHwSuffix = (snmp.sendGetRequest(MM_HW_SUFFIX + mm)).trim();
									if ( mmHwSuffix.equals("A") ) {
										searchString = "mm710v";
									} else if ( mmHwSuffix.equals("B") ) {
										searchString =  "mm710bv";
									} else {
										searchString = "mm710";
									}
								} catch (Exception e) {
									// use mm710 as a default
									searchString = "mm710";
								}
								break;
						case 6: searchString = "mm760";
								break;
						case 9: searchString = "mm714v";
								// Check the h field
								try {
									// Here an unparseable vintage counts as 10 and so selects
									// "mm714h"; only vintages below 10 keep "mm714v".
									hwVintage = Integer.parseInt(getMmHwVintage(mm));
								} catch (Exception e) {
									hwVintage = 10;
								}
								if (hwVintage >= 10) {
									searchString = "mm714h";
								}
								break;
						case 10: searchString = "mm722";
								break;
						case 11: searchString = "mm340";
								break;
						case 12: searchString = "mm342";
								break;
						case 13: searchString = "mm312";
								break;
						case 14: searchString = "mm314";
								break;
						case 16: searchString = "mmanalogv";
								// Check the h field
								try {
									// Same rule as the mm714 case: a vintage of 10 or more, or one
									// that cannot be parsed, selects "mmanalogh", and lower values
									// keep "mmanalogv".
									hwVintage = Integer.parseInt(getMmHwVintage(mm));
								} catch (Exception e) {
									hwVintage = 10;
								}
								if (hwVintage >= 10) {
									searchString = "mmanalogh";
								}
								break;
						case 17: searchString = "mm717";
								break;
						case 18: searchString = "mm716";
								break;
						// Type 19 follows exactly the same pattern choice as type 16.
						case 19: searchString = "mmanalogv";
								// Check the h field
								try {
									hwVintage = Integer.parseInt(getMmHwVintage(mm));
								} catch (Exception e) {
									hwVintage = 10;
								}
								if (hwVintage >= 10) {
									searchString = "mmanalogh";
								}
								break;
						case 22: searchString = "mm316";
								break;
						case 25: searchString = "mm316";
								break;
						case 255: return NA;
						default: {
									return NA;
								}
					}
				}
		    }
		}		
		try
		{			
			Process p = Runtime.getRuntime().exec("ls -R " + ServerUtil.getFile("/tftpboot"));
			
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));

			BufferedReader stdError = new BufferedReader(new InputStreamReader(p.getErrorStream()));

			// read the output from the command
			while ((s = stdInput.readLine()) != null) {
				retVal.append(s+"\n");
			}
			
			// read any errors from the attempted command
			while ((s = stdError.readLine()) != null) {
				AiwLogger.warning(FILENAME,"getMmAvailableFw: " + s);
			}
			
			StringTokenizer tokens = new StringTokenizer(retVal.toString());
			path = "";

			while(tokens.hasMoreTokens())
			{
				req = tokens.nextToken();
				if(req.startsWith("/"))
				{
					path = req.substring(0,req.length()-1);	 
				}
				// Matching is by substring, so the pattern "mm710" also accepts names containing
				// "mm710v" or "mm710bv".
				if(req.indexOf(searchString) != -1)
				{
					req = path + "/" + req;
					fwList.add(req);				   
				}            
			}
			
			
			closeProcess(p);
			fwHigh = fwIndex = 0;
			for(i = 0; i < fwList.size(); i++)
			{
				try
				{
					RandomAccessFile file = new RandomAccessFile((String)fwList.get(i),"r");
					try
					{
						// Each candidate's version starts as the single byte at offset 16; module
						// images are ranked by this one number rather than by three parts.
						file.seek(16);
						fwCurrent = file.readUnsignedByte();
						// mm710 images for "B" hardware carrying the marker 0x62ab hold a
						// second section whose version byte is read instead.
						int specialMarker;
						// The second-section lookup applies only when the slot's own suffix was
						// "B", whatever the file name says.
						if (searchString.indexOf("mm710") != -1) {
							if (mmHwSuffix.equals("B")) {
								file.seek(516);
								specialMarker = file.readUnsignedShort();
								if (specialMarker == 0x62ab) {
									// move to file position 8704
									file.seek(8704);
									// put the next two words together and read them as one hex value
									String str = (Integer.toHexString(file.readUnsignedShort())+Integer.toHexString(file.readUnsignedShort()));
									int sizeOfA = Integer.parseInt(str,16);
									file.seek(sizeOfA + 512 + 16);
									fwCurrent = file.readUnsignedByte();
								}
							}
						}
					}
					finally
					{
						file.close();
					}
				}
				catch(Exception e)
				{
					AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
				}
				// mm711: only accept firmware versions that fit the hardware vintage.
				if (searchString.indexOf("mm711") != -1) {
					String filename = (String)fwList.get(i);
					if (hwVintage <= 6) {
						if (fwCurrent > 19) {
							fwCurrent = 0;
						}
						// The mm711v17 image reports build 16; treat it as 17.
						if (filename.matches("^.*mm711v17[.]fdl$"))
						{
							if (fwCurrent == 16)
							{
								fwCurrent = 17;
							}
						}
					} else if (hwVintage == 7) {
						// h7 images carry their version in the file name
						try {
							// Trace: for "/tftpboot/mm711h7v25.fdl" and pattern "mm711h7", the cut
							// leaves "mm711h7v25.fdl", and the number between "v" and "." is 25,
							// inside the 20 to 49 band.
							filename = filename.substring(filename.indexOf(searchString),filename.length());
							filename = filename.substring(filename.indexOf("v")+1,filename.indexOf("."));
							fwCurrent = Integer.parseInt(filename);
						} catch (Exception e) {
							fwCurrent = 0;
						}
						if (fwCurrent < 20 || fwCurrent >= 50) {
							fwCurrent = 0;
						}
					} else if (hwVintage >= 20) {
						if (fwCurrent < 50) {
							fwCurrent = 0;
						}
					} else {
						fwCurrent = 0;
					}
				}
				// Only a strictly higher value replaces the current best, so among equal versions
				// the first listed file wins; a best value of 0 yields NA.
				if(fwCurrent > fwHigh)
				{
					fwHigh = fwCurrent;
					fwIndex = i;
				}
			}
			if(fwList.isEmpty())
			{
				return NA;
			}
			else if(fwHigh == 0)
			{
				return NA;
			}
			else
			{
				return (String)fwList.get(fwIndex);
			}
		}
		catch (IOException e)
		{
			AiwLogger.warning(FILENAME, "getMmAvailableFwFile: " + e.getMessage());
			return NA;
		}
    }
    
    /**
     * Finds the first occurrence of mm anywhere in the list_config output, skips mm plus one
     * following character, discards the next token and returns the one after it. Missing text or
     * too few tokens is logged and gives NA.
     */
    public String
    getMmCode(String mm)
    {
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
		    retVal.append(telnetCommand("show mg list_config", m_prompt));
		    
		    if(retVal.toString().indexOf(mm) != -1)
		    {
		    	retVal.delete(0,retVal.toString().indexOf(mm) + mm.length() + 1);
		    	
		    	StringTokenizer tokens = new StringTokenizer(retVal.toString());

		    	if(tokens.hasMoreTokens()){tokens.nextToken();}
		    	else{throw new NoSuchElementException("No information for Media Module " + mm);}

		    	return tokens.nextToken();
		    }
		    else
		    {
		    	throw new StringIndexOutOfBoundsException("No information for Media Module " + mm);
		    }
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getMmCode: " + e.getMessage());
		    
		    return NA;
		}
    }
    
    /**
     * Two GETs: a presence check that must echo the slot number, then the firmware OID for that
     * slot; a failure of either, or an empty slot, returns NA.
     */
    public String
    getMmFwVintage(int mm)
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{    		
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);			
		}
		catch (Exception e)
		{
			return NA;
		}
		
		if(rs.equals(Integer.toString(mm)))
		{
			try
			{
				snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_FIRMWARE + mm);	
			}
			catch (Exception e)
			{
				return NA;
			}
			
			return rs;
		}
		
		return NA;
    }
    
    /**
     * Same presence check as getMmFwVintage, then the hardware OID; getMmAvailableFwFile parses
     * the returned string as an integer to pick mm711, mm714 and analog image families.
     */
    public String
    getMmHwVintage(int mm)
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{    		
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);			
		}
		catch (Exception e)
		{
			return NA;
		}
		
		if(rs.equals(Integer.toString(mm)))
		{
			try
			{
				snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_HARDWARE + mm);	
			}
			catch (Exception e)
			{
				return NA;
			}
			
			return rs;
		}
		
		return NA;
    }
    
    /**
     * Takes the slot as a string and compares the presence answer with it directly, so "03" would
     * not match an answer of "3".
     */
    public String
    getMmName(String mm)
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{    		
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);			
		}
		catch (Exception e)
		{
			return NA;
		}
		
		if(rs.equals(mm))
		{
			try
			{
				snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_NAME + mm);	
			}
			catch (Exception e)
			{
				return NA;
			}
			
			return rs;
		}
		
		return NA;
    }
    
    /**
     * Same presence check as the other per-module getters, then the serial number OID; failures
     * and empty slots give NA.
     */
    public String
    getMmSerialNumber(int mm)
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{    		
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);			
		}
		catch (Exception e)
		{
			return NA;
		}
		
		if(rs.equals(Integer.toString(mm)))
		{
			try
			{
				snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_SERIAL_NUM + mm);	
			}
			catch (Exception e)
			{
				return NA;
			}
			
			return rs;
		}
		
		return NA;
    }
    
    /**
     * Maps the numeric module type to a display name using the numbering chosen by
     * useOldModuleTypes. Under the old numbering 0 and 241 are "ICC", under the new one 7 is;
     * unknown numbers give "UNKNOWN", while an empty slot, a failed request or a non-numeric type
     * gives NA.
     */
    public String
    getMmType(int mm)
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{    		
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);			
		}
		catch (Exception e)
		{
			return NA;
		}
		
		if(rs.equals(Integer.toString(mm)))
		{
			try
			{
				snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_TYPE + mm);	
				
				int moduleType = Integer.parseInt(rs);
				
				if(useOldModuleTypes())
				{
					switch (moduleType) {
						case 0:	// Intra Cluster Communication (ICC)
							return "ICC";
						case 1: return "T1/E1-VoIP";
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
		                case 14: return "MM316";
						case 32: return "MM312";
						case 241: return "ICC";
						case 242: return "MM314";
						case 243: return "MM340";
						case 244: return "MM342";
						case 255: return "UNKNOWN";
		                default: return "UNKNOWN";
					}
				} else {
					switch (moduleType) {
						case 1: return "T1/E1-VoIP";
						case 2: return "MM720";
						case 3: return "MM712";
						case 4: return "MM711";
		                case 5: return "MM710";
		                case 6: return "MM760";
						case 7: return "ICC";
						case 9: return "MM714";
		                case 10: return "MM722";
		                case 11: return "MM340";
		                case 12: return "MM342";
		                case 13: return "MM312";
		                case 14: return "MM314";
		                case 16: return "ANALOG";
		                case 17: return "MM717";
		                case 18: return "MM716";
		                case 19: return "ANALOG";
		                case 22: return "MM316";
		                case 25: return "MM316";
						case 255: return "UNKNOWN";
		                default: return "UNKNOWN";
					}
				}
			}
			catch (Exception e)
			{
				return NA;
			}
		}
		
		return NA;
    }
    
    /**
     * Same presence check, then the hardware suffix OID with surrounding whitespace trimmed;
     * getMgInfo stores it only for MM710 and MM714 modules.
     */
    public String
    getMmSuffix(int mm)
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{    		
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			rs = snmp.sendGetRequest(MEDIA_MODULE + mm);			
		}
		catch (Exception e)
		{
			return NA;
		}
		
		if(rs.equals(Integer.toString(mm)))
		{
			try
			{
				snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
				rs = snmp.sendGetRequest(MM_HW_SUFFIX + mm).trim();	
			}
			catch (Exception e)
			{
				return NA;
			}
			
			return rs;
		}
		return NA;
    }
    
    /**
     * Raw SNMP string; a failed request is logged and gives "".
     */
    public String
    getPrimaryClockSource()
    {
    	String rs = "";
    	
    	try
    	{
    		AiwSnmpAgent snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);	
    		rs = snmp.sendGetRequest(PRIMARY_CLOCK_SOURCE);
    	}    	    	
    	catch(Exception e)
    	{
		    AiwLogger.warning(FILENAME,"getPrimaryClockSource: " + e.getMessage());
    		return rs;
    	}
    	
    	return rs;
    }
    
    /**
     * Cuts the recovery display at "Primary Search", then just past the colon of the next ": ",
     * and returns the next token, so "Primary Search : 1" yields "1". Any failure, including a
     * missing label, becomes AiwTelnetException.
     */
    public String
    getPrimarySearchResetTime()
		throws AiwTelnetException
	{
    	StringBuffer retVal = new StringBuffer(""); 
    	
		try 
		{
		    retVal.append(telnetCommand("show recovery", m_prompt));	
		    
		  	retVal.delete(0, retVal.toString().indexOf("Primary Search"));
		  	retVal.delete(0, retVal.toString().indexOf(": ") + 1);
		  	StringTokenizer tokens = new StringTokenizer(retVal.toString());
		  	
		  	if(tokens.hasMoreTokens()){return tokens.nextToken();}
		  	else{throw new NoSuchElementException();}
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getPrimarySearchResetTime: " + e.getMessage());
		    
		    throw new AiwTelnetException("Unable to get the primary-search time.");
		}
	}
    
    /**
     * Raw SNMP string; a failed request is logged and gives "".
     */
    public String
    getSecondaryClockSource()
    {
    	String rs = "";
    	
    	try
    	{
    		AiwSnmpAgent snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);	
    		rs = snmp.sendGetRequest(SECONDARY_CLOCK_SOURCE);
    	}    	    	
    	catch(Exception e)
    	{
		    AiwLogger.warning(FILENAME,"getSecondaryClockSource: " + e.getMessage());
    		return rs;
    	}
    	
    	return rs;
    }
    
    /**
     * Raw SNMP string stored by getMgInfo as the gateway serial number; a failed request gives "".
     */
    public String
    getSerialNumber()
    {
    	String rs = "";
    	
    	try
    	{
    		AiwSnmpAgent snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);	
    		rs = snmp.sendGetRequest(PMI_SERIAL_NUM);
    	}    	    	
    	catch(Exception e)
    	{
		    AiwLogger.warning(FILENAME,"getSerialNumber: " + e.getMessage());
    		return rs;
    	}
    	
    	return rs;
    }
    
    /**
     * Returns a flat list of pairs: each trap destination address followed by "DynamicMgr" when
     * the tenth field is "DM", or by the sixth field otherwise. Only lines that begin with a
     * dotted address and whose fifth field is "trap" count. An exception ends parsing and returns
     * the pairs gathered so far.
     */
    public ArrayList
    getSnmpTrap()
    {
    	StringBuffer retVal = new StringBuffer("");
    	ArrayList trapList = new ArrayList();
    	
    	try
    	{
			retVal.append(telnetCommand("show snmp", m_prompt));			
		
			String[] stdOutArray = retVal.toString().split("\r?\n");
			for( int i=0; i < stdOutArray.length; ++i)
			{
				String line = stdOutArray[i];
				
				if( line.matches("^\\s*\\d+\\.\\d+\\.\\d+\\.\\d+\\s+.*$") )
				{
					line = line.trim();
					String dataArray[];
					dataArray = line.split("\\s+");
					if( dataArray[4].equals("trap"))
					{
						trapList.add(dataArray[0]);
						if( dataArray.length >= 10 && dataArray[9].equals("DM") )
						{
							trapList.add("DynamicMgr");
						}
						else
						{
							// Community string, parallel with the trap address
							trapList.add(dataArray[5]);
						}
					}
				}
			}
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getSnmpTrap: " + e.getMessage());
		}
		
		return trapList;
    }
    
    /**
     * Takes the first token after "SNMPv1-SERVER" in the protocol display and reports true when it
     * contains "ON"; no token or a failed command gives false.
     */
    public boolean
    getSnmpV1ServerEnabled()
    {
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
		    retVal.append(telnetCommand("show protocol", m_prompt));	
		    
		    retVal.delete(0, retVal.toString().indexOf("SNMPv1-SERVER") + "SNMPv1-SERVER".length());
		    StringTokenizer tokens = new StringTokenizer(retVal.toString());

		    if(tokens.hasMoreTokens())
		    {
		    	String token = tokens.nextToken();  	
		    	
		    	if(token.indexOf("ON") == -1)
		    	{
		    		return false;
		    	}
		    	else
		    	{
		    		return true;
		    	}    		
		    }
		    else
		    {
		    	return false;
		    }
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getSnmpV1ServerEnabled: " + e.getMessage());
		    
		    return false;
		}		
    }
    
    /**
     * Only the exact tokens "enabled" and "disabled" are accepted after the state label; anything
     * else is logged and gives false, the same answer as a disabled tree.
     */
    public boolean
    getSpantree()
    {
    	StringBuffer retVal = new StringBuffer(""); 
    	String token = "";
    	
		try 
		{
		    retVal.append(telnetCommand("show spantree", m_prompt));
		    
		  	retVal.delete(0, 
		  			retVal.toString().indexOf("Spanning tree state is") + "Spanning tree state is".length());
		  	
		    StringTokenizer tokens = new StringTokenizer(retVal.toString());

		    if(tokens.hasMoreTokens()){token = tokens.nextToken();}
		    else{throw new NoSuchElementException();}
		  	
		  	if(token.equals("enabled"))
		  	{
		  		return true;
		  	}
		  	else if(token.equals("disabled"))
		  	{
		  		return false;
		  	}
		  	else
		  	{
		  		throw new Exception("Unexpected spanning tree state: " + token);
		  	}
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "getSpantree: " + e.getMessage());
			
			return false;
		}		
    }
    
    /**
     * Raw SNMP string; a failed request is logged and gives "".
     */
    public String
    getSystemName()
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{
    		snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
        	rs = snmp.sendGetRequest(SYSTEM_NAME);
          }
          catch(Exception e)
          {
        	  AiwLogger.warning(FILENAME,"getSystemName: " + e.getMessage());
          }
    	
    	return rs;
    }
    
    /**
     * File numbers 1 to 10 map to OID suffixes 16 to 25, so file 3 reads TFTP_FILE_DESC + "18";
     * any other number returns NA without a request, and a failed request also leaves NA.
     */
    public String
    getTftpFileDesc(int file)
    {
    	 String rs = NA;
    	 AiwSnmpAgent snmp;
    	 String getOid = TFTP_FILE_DESC;
 		
 	    try 
 	    {
	    	switch(file)
			{
				case 1: getOid += "16"; break;
				case 2: getOid += "17"; break;
				case 3: getOid += "18"; break;
				case 4: getOid += "19"; break;
				case 5: getOid += "20"; break;
				case 6: getOid += "21"; break;
				case 7: getOid += "22"; break;
				case 8: getOid += "23"; break;
				case 9: getOid += "24"; break;
				case 10: getOid += "25"; break;
				default: return rs;
			}
		    
			snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
			rs = snmp.sendGetRequest(getOid);
		}
		catch (Exception e) 
		{
			AiwLogger.warning(FILENAME,"getSerialNumber: " + e.getMessage());
		}
		
		return rs;
    }
    
    /**
     * Takes the first token after "TFTP-SERVER" in the protocol display and reports true when it
     * contains "ON"; a failed command gives false.
     */
    public boolean
    getTftpServerEnabled()
    {
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
		    retVal.append(telnetCommand("show protocol", m_prompt));	
		    retVal.delete(0, retVal.toString().indexOf("TFTP-SERVER") + "TFTP-SERVER".length());
		    
		    StringTokenizer tokens = new StringTokenizer(retVal.toString());
		    	    
		    if(tokens.hasMoreTokens())
		    {
		    	String token = tokens.nextToken();  	
		    	
		    	if(token.indexOf("ON") == -1)
		    	{
		    		return false;
		    	}
		    	else
		    	{
		    		return true;
		    	}
		    }
		    else
		    {
		    	return false;
		    }
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getTftpServerEnabled: " + e.getMessage());
		    
		    return false;
		}		
    }
    
    /**
     * Same cutting as getPrimarySearchResetTime, applied to the "Total Search" line of the
     * recovery display.
     */
    public String
    getTotalSearchResetTime()
		throws AiwTelnetException
	{
    	StringBuffer retVal = new StringBuffer(""); 
    	
		try 
		{
		    retVal.append(telnetCommand("show recovery", m_prompt));	
		    retVal.delete(0, retVal.toString().indexOf("Total Search"));	
		    retVal.delete(0, retVal.toString().indexOf(": ") + 1);
		    
		    StringTokenizer tokens = new StringTokenizer(retVal.toString());
		    
		    if(tokens.hasMoreTokens()){return tokens.nextToken();}
		    else{throw new NoSuchElementException();}
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getTotalSearchResetTime: " + e.getMessage());
		    
		    throw new AiwTelnetException("Unable to get the total-search time.");
		}
	}
    
    /**
     * Same cutting as getPrimarySearchResetTime, applied to the "Transition Point" line of the
     * recovery display.
     */
    public String
    getTransitionPoint()
		throws AiwTelnetException
	{
    	StringBuffer retVal = new StringBuffer(""); 
    	
		try 
		{
		    retVal.append(telnetCommand("show recovery", m_prompt));	
		    retVal.delete(0, retVal.toString().indexOf("Transition Point"));
		    retVal.delete(0, retVal.toString().indexOf(": ") + 1);
		    
		    StringTokenizer tokens = new StringTokenizer(retVal.toString());
	    	
		    if(tokens.hasMoreTokens()){return tokens.nextToken();}
		    else{throw new NoSuchElementException();}
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"getTransitionPoint: " + e.getMessage());
		    
		    throw new AiwTelnetException("Unable to get the transition-point.");
		}
	}
    
    /**
     * VoipId 0 selects the motherboard VoIP OID, any other value is appended to the module prefix;
     * a failed request gives "".
     */
    public String
    getVoipIpAddress(int VoipId)
    {
    	String rs = "";
    	AiwSnmpAgent snmp;
    	
    	try
    	{
    		snmp = new AiwSnmpAgent(m_server,m_snmpAccessString);
    		if(VoipId == 0)
    		{
    			rs = snmp.sendGetRequest(MB_VOIP_IP_ADDR);
    		}
    		else
    		{
    			rs = snmp.sendGetRequest(MM_VOIP_IP_ADDR + VoipId);
    		}
    	}
    	catch(Exception e)
    	{
		    AiwLogger.warning(FILENAME,"getVoipIpAddress: " + e.getMessage());
    	}
    	
    	return rs;
    }
    
    /**
     * Treats a completed login as correct and an IOException during connect as incorrect; a demand
     * to change the password is passed up as AiwTelnetChangePasswordException. The session is
     * disconnected on each of these paths.
     */
    public boolean
    isLoginCorrect()
    	throws AiwTelnetChangePasswordException
    {
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	
    	try
    	{    	
			telnet.setServer(m_server);
			telnet.setPort(23);  
			
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			
			telnet.connect(); 
    	}
    	catch(AiwTelnetChangePasswordException atcpe)
		{
    		AiwLogger.warning(FILENAME, "isLoginCorrect: " + atcpe.getMessage());
		    telnet.disconnect();
			throw atcpe;
		}
		catch (IOException e) 
		{
		    AiwLogger.warning(FILENAME, "isLoginCorrect: " + e.getMessage());
		    telnet.disconnect();
			return false;
		}

		telnet.disconnect();
		return true;
    }
    
    /**
     * The confirmation is answered blindly: after the command, 3 seconds are allowed for the
     * question before "Y" is sent, then 1 more second before disconnecting.
     */
    public void
    nvramInit()
		throws AiwTelnetException
    {    	
    	StringBuffer retVal = new StringBuffer("");
    	
		AiwTelnetClient telnet = new AiwTelnetClient();
		try 
		{
	    	
	    	telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	
	    	telnet.sendString("nvram init");
	    	
	    	telnet.waitForTime(3000);

	    	telnet.sendString("Y");

	    	telnet.waitForTime(1000);
	    	
	    	telnet.disconnect();
		}
		catch (Exception e) 
		{
			telnet.disconnect();
	    	AiwLogger.warning(FILENAME, "nvramInit: " + e.getMessage());
		    throw new AiwTelnetException("Could not run \"nvram init\" on the pmi.");
		}
    }
    
    /**
     * The wait marker is the success text itself, so a host that never replies shows up as a
     * failed wait and returns false.
     */
    public boolean
    ping(final String ipAddr)
    {
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
		    retVal.append(telnetCommand("ping " + ipAddr, "Reply from"));
		  	if(retVal.toString().indexOf("Reply from") == -1)
		  	{
		  		return false;
		  	}
		  	else
		  	{
		  		return true;
		  	}
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "ping: " + e.getMessage());
			
			return false;
		}
    }
    
    /**
     * Failures are only logged; the caller gets no signal that the trap destination is still
     * configured.
     */
    public void
    removeSnmpTrap(String trap)
    {
    	try
    	{
			telnetCommand("no snmp-server host " + trap, m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "removeSnmpTrap: Couldn't remove Snmp Trap " + 
    																trap + "\n" + e.getMessage());
    	}
    }
    
    /**
     * Failures are only logged; the caller gets no signal that the VLAN interface still exists.
     */
    public void
    removeVlan(String Vlan)
    {
    	try
    	{
			telnetCommand("no interface Vlan " + Vlan, m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "removeVlan: Couldn't remove interface Vlan " + 
    																Vlan + "\n" + e.getMessage());
    	}
    }
    
    /**
     * Runs "no ip address" inside the VLAN interface context set up by telnetInterfaceCmd.
     */
    public void
    removeVlanIpAddress(String Vlan)
    	throws AiwTelnetException
    {
    	try
    	{
			telnetInterfaceCmd(Vlan, "no ip address", m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "removeVlanIpAddress: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Couldn't remove the IP Address for " + 
    								                        "interface Vlan " + Vlan + ".");
    	}
    }
    
    /**
     * Same timed confirmation as nvramInit; the method returns right after the answer is sent, and
     * copyAuthFile adds its own waits for the restart.
     */
    public void
    resetPmi()
    	throws AiwTelnetException
    {
    	StringBuffer retVal = new StringBuffer("");
    	
		AiwTelnetClient telnet = new AiwTelnetClient();
		try 
		{
	    	
	    	telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	
	    	telnet.sendString("reset");
		    
	    	telnet.waitForTime(3000);

	    	telnet.sendString("Y");

	    	telnet.waitForTime(1000);
	    	
	    	telnet.disconnect();
		}
		catch (Exception e) 
		{
			telnet.disconnect();
	    	AiwLogger.warning(FILENAME, "resetPmi: " + e.getMessage());
		    throw new AiwTelnetException("Could not reset the pmi.");
		}
    }
    
    public void
    resetVoip()
		throws AiwTelnetException
	{
	}
    
    /**
     * BootImage is appended to "bank-", so "A" selects bank-A, the same letter getPmiBootImage
     * returns.
     */
    public void
    setPmiBootImage(String BootImage)
		throws AiwTelnetException
	{
		try
		{
			telnetCommand("set boot bank bank-" + BootImage, m_prompt);
						
		}
		catch(Exception e)
		{
			AiwLogger.warning(FILENAME, "setPmiBootImage: " + e.getMessage());
	    	   
	    	throw new AiwTelnetException("Could not set the pmi boot image to " + BootImage + ".");
		}
	}
    
    /**
     * Sets the default gateway with one command; failures become AiwTelnetException naming the
     * gateway.
     */
    public void
    setPmiDefaultGateway(String Gateway)
		throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("ip default-gateway " + Gateway, m_prompt);   		
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setPmiDefaultGateway: " + e.getMessage());
    	    	   
    		throw new AiwTelnetException("Could not set the following PMI default gateway: "      + 
    								                  "Gateway = " + Gateway         + ".");
    	}
    }
    
    /**
     * The cached VLAN, address and mask are updated before the command is sent, then the address
     * is applied inside the VLAN interface context.
     */
    public void
    setPmiIpAddress(String Vlan, 
    			 	String IPAddress, 
    			 	String Netmask)
    	throws AiwTelnetException
    {
    	m_pmiVlan = Vlan;
    	m_pmiIpAddress = IPAddress;
    	m_pmiNetmask = Netmask;
    	
		try
		{
			telnetInterfaceCmd(Vlan, "ip address " + IPAddress + " " + Netmask, m_prompt);   		
		}
		catch(Exception e)
		{
			AiwLogger.warning(FILENAME, "setPmiIpAddress: " + e.getMessage());
    	   
			throw new AiwTelnetException("Could not set the following PMI IP Address: "      + 
								       " IP Address = " + IPAddress + " Vlan = " + Vlan +
								       " Netmask = "    + Netmask	                     + ".");
		}
    }
    
    /**
     * Sets the hostname later read back by getHostname; failures become AiwTelnetException.
     */
    public void
    setHostname(String Hostname)
		throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("hostname " + Hostname, m_prompt);		
    	}
    	catch(Exception e)       
    	{
    		AiwLogger.warning(FILENAME, "setHostname: " + e.getMessage());
    	    	   
    		throw new AiwTelnetException("Could not set the hostname.");
    	}
    }
    
    /**
     * Sends controller address, management address, port and service type as one space-separated
     * command line.
     */
    public void
    setMediaServer(String ControllerIP, 
    		 	   String ManagementIP, 
    		 	   int  Port,
    		 	   String ServiceType)
    	throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("set mediaserver " + ControllerIP + " " +
												ManagementIP + " " +
												Port + " " +
												ServiceType,
										   		m_prompt);
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setMediaServer: " + e.getMessage());
    	    	   
    		throw new AiwTelnetException("Could not set the mediaserver management ports.");
    	}
    }
    
    /**
     * Only changes the password used for the next telnet login; nothing is sent to the gateway.
     */
    public void
    setPassword(String password) 
	{
		m_password = password;
	}
    
    /**
     * m_password follows the new value only when login is the account this object logs in with and
     * the command succeeded, so later sessions keep logging in.
     */
    public void
    setPmiPassword(String login, String Password)
    	throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("username " + login + " password " + Password + " access-type admin", 
																	m_prompt);
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setPmiPassword: " + e.getMessage());
    	    	   
    		throw new AiwTelnetException("Could not set the new password for the user " + login);
    	}
    	
    	if (login.equals(m_userid))
    		m_password = Password;
    }
    
    /**
     * The port is addressed as Module/Port, e.g. module 1 and port 3 give "1/3".
     */
    public void
    setPortVlan(String Vlan, 
    			String Module, 
    			String Port)
		throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("set port vlan " + Vlan + " " + Module + "/" + Port, m_prompt);	
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setPortVlan: " + e.getMessage());
    	    	   
    		throw new AiwTelnetException("Could not set the vlan port.");
    	}
    }
    
    /**
     * time is passed through as text; the error message describes it in minutes.
     */
    public void
    setPrimarySearchResetTime(String time)
		throws AiwTelnetException
	{
    	try
    	{
			telnetCommand("set reset-times primary-search " + time, m_prompt);	
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "setPrimarySearchResetTime: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Could not set the following primary-search timer to " +
    									 time + " minutes.");
		}
	}
    
    /**
     * Takes effect on the next SNMP request or telnet session.
     */
    public void
    setServerName(String name) 
	{
		m_server = name;
	}
    
    /**
     * The gateway reports a bad community in its output rather than by failing the session, so
     * that text is turned into an exception here; the catch passes that message through and gives
     * every other failure a generic one.
     */
    public void
    setSnmpTrap(String ipAddr, String commName)
		throws AiwTelnetException
    {
    	String stdOut = "";
    	
    	try
    	{
			stdOut = telnetCommand("snmp-server host " + ipAddr + " traps v2c " + commName, m_prompt);
			if( stdOut.indexOf("Operation failed: no mapping between community") != -1)
			{
				throw new Exception("Community Name is not valid!");
			}
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setSnmpTrap: " + e.getMessage());
    	    if( e.getMessage().equals("Community Name is not valid!") )
    	    {
    	    	throw new AiwTelnetException( e.getMessage() );
    	    }
    		throw new AiwTelnetException("Could not set the following Snmp Trap: " +
    									 " IP Address = " + ipAddr               + ".");
    	}
    }
    
    /**
     * true sends "set spantree enable", false "set spantree disable"; the failure message names
     * the requested state.
     */
    public void
    setSpantree(boolean state)
		throws AiwTelnetException
    {
    	try
    	{
    		if(state)
    		{
    			telnetCommand("set spantree enable", m_prompt);	
    		}
    		else
    		{
    			telnetCommand("set spantree disable", m_prompt);
    		}
    	}
    		
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setSpantree: " + e.getMessage());
    	    	   
    		if(state)
    		{
    			throw new AiwTelnetException("Could not set the spanning tree state to enabled.");
    		}
    		else
    		{
    			throw new AiwTelnetException("Could not set the spanning tree state to disabled.");
    		}
    	}
    }
    
    /**
     * Takes effect on the next SNMP request; nothing is sent to the gateway.
     */
    public void
    setSnmpAccessString(String commString) 
	{
		m_snmpAccessString = commString;
	}
    
    /**
     * Sets both community strings in one command line; failures become AiwTelnetException naming
     * both values.
     */
    public void
    setSnmpCommunityStrings(String readOnlyCommString, String readWriteCommString)
		throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("snmp-server community read-only " + readOnlyCommString + 
											   " read-write "  + readWriteCommString, 
													m_prompt);
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setSnmpCommunityStrings: " + e.getMessage());
    		       
    		throw new AiwTelnetException("Could not set the read-only community string to " + readOnlyCommString +
    									 "and the read-write community string to " + readWriteCommString + ".");
    	}
    }
    
    /**
     * Configures the user in the v3AdminViewG group with the given authentication protocol and
     * password and des56 privacy.
     */
    public void
    setSnmpV3User(String user, String authProtocol, String authPswd, String privacyPswd)
		throws AiwTelnetException
    {
    	try
    	{
			telnetCommand("snmp-server user " + user + " v3AdminViewG v3 auth " + 
												authProtocol + " " + authPswd + 
												" priv des56 " + privacyPswd,
													m_prompt);
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setSnmpV3User: " + e.getMessage());
    		    	   
    		throw new AiwTelnetException("Could not configure the SNMP V3 user " + user + ".");
    	}
    }
    
    /**
     * The cached name is updated before the command is sent, whether or not it succeeds.
     */
    public void
    setSystemName(String name)
		throws AiwTelnetException
	{
    	m_systemName = name;
    	
    	try
    	{
			telnetCommand("set system name " + name, m_prompt);		
		}
		catch(Exception e)
		{
			AiwLogger.warning(FILENAME, "setSystemName: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Could not set the Media Gateway sytem name to " + name + ".");
		}
	}
    
    /**
     * true adds the TFTP server and false removes it; the failure message names the requested
     * state.
     */
    public void
    setTftpServerEnabled(boolean enableOrDisable)
    	throws AiwTelnetException
	{
    	try
    	{
    		if(enableOrDisable)
    		{
    			telnetCommand("ip tftp-server", m_prompt);
    		}
    		else
    		{
    			telnetCommand("no ip tftp-server", m_prompt);
    		}
    	}
    	catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setTftpServerEnabled: " + e.getMessage());
    	    	   
    		if(enableOrDisable)
    		{
    			throw new AiwTelnetException("Could not enable the TFTP Server.");
    		}
    		else
    		{
    			throw new AiwTelnetException("Could not disable the TFTP Server.");
    		}	    		
    	}
	}
    
    /**
     * Source 1 means primary and 2 secondary; any other value raises IOException so it shares the
     * logged failure path with telnet errors.
     */
    public void
    setSyncInterface(int Source, String Interface)
		throws AiwTelnetException
    {
    	try
    	{
    		if(Source == 1)
    		{
    			telnetCommand("set sync interface primary " + Interface, m_prompt);
    		}
    		else if(Source == 2)
    		{
    			telnetCommand("set sync interface secondary " + Interface, m_prompt);
    		}
    		else
    		{
    			throw new IOException("Invalid Source number = " + Source);
    		}
    	}
    	catch(IOException e)
    	{
    		AiwLogger.warning(FILENAME, "setSyncInterface: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Could not set the sync interface.");
    	}
    }
    
    /**
     * Source 1 selects primary, 2 secondary and 3 local; other values raise IOException and end as
     * AiwTelnetException.
     */
    public void
    setSyncSource(int Source)
		throws AiwTelnetException
    {
    	try
    	{
    		if(Source == 1)
    		{
    			telnetCommand("set sync source primary", m_prompt);	
    		}
    		else if(Source == 2)
    		{
    			telnetCommand("set sync source secondary", m_prompt);
    		}
    		else if(Source == 3)
    		{
    			telnetCommand("set sync source local", m_prompt);
    		}
    		else
    		{
    			throw new IOException("Invalid Source number = " + Source);
    		}
    	}
    	catch(IOException e)
    	{
    		AiwLogger.warning(FILENAME, "setSyncSource: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Could not set the sync source.");
    	}
    }
    
    public void
    setTotalSearchResetTime(String time)
		throws AiwTelnetException
	{
    	try
    	{
			telnetCommand("set reset-times total-search " + time, m_prompt);	
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "setTotalSearchResetTime: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Could not set the following total-search timer to " +
    									 time + " minutes.");
		}
	}
    
    public void
    setTransitionPoint(String point)
		throws AiwTelnetException
	{
    	try
    	{
    		telnetCommand("set reset-times transition-point " + point, m_prompt);	
		}
		catch (Exception e)
		{
			AiwLogger.warning(FILENAME, "setTransitionPoint: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Could not set the transition-point to " + point + ".");
		}
	}
    
    public void
    setUserId(String userId) 
	{
    	m_userid = userId;
	}
    
    /**
     * The cached address is updated before the command is sent, whether or not it succeeds.
     */
    public void
    setVoipIpAddress(String VoipId, String IPAddress)
		throws AiwTelnetException
    {
    	m_voipIpAddress = IPAddress;
    	
		try
    	{
			telnetCommand("set interface voip " + VoipId + " " + IPAddress, m_prompt);	
    	}
		catch(Exception e)
    	{
    		AiwLogger.warning(FILENAME, "setVoipIpAddress: " + e.getMessage());
	    	   
    		throw new AiwTelnetException("Could not set the IP Address of VoIP " + VoipId + " to " +
    									  IPAddress	+ ".");
    	}
    }
    
    /**
     * Core helper behind most commands: validates Cmd, opens a session with the current
     * credentials, sends Cmd, collects output up to WaitStr and disconnects. The result drops
     * Cmd.length() + 1 characters from the front, removing the echoed command and one following
     * character; for "show pmi" that is 9 characters. Any failure disconnects and is rethrown as
     * AiwTelnetException with the original message.
     */
    public String
    telnetCommand(String Cmd, String WaitStr) 
		throws AiwTelnetException
	{
    	requireSingleLine(Cmd);
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
			telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	telnet.sendString(Cmd);
			retVal.append(telnet.waitForString(WaitStr));		
			telnet.disconnect();    		
		}
		catch (Exception e) 
		{
			telnet.disconnect();
		    throw new AiwTelnetException(e.getMessage());
		}
			
		retVal.delete(0,Cmd.length()+1);
		
		return retVal.toString();
	}
    
    /**
     * Wraps Cmd in an interface context: sends "interface Vlan" plus Vlan, then "icc-vlan", then
     * Cmd, then "pmi", waiting for the prompt after each so every line is accepted before the next
     * one is sent.
     */
    public String
    telnetInterfaceCmd(String Vlan, String Cmd, String WaitStr) 
		throws AiwTelnetException
	{
    	requireSingleLine(Vlan);
    	requireSingleLine(Cmd);
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
			telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	telnet.sendString("interface Vlan " + Vlan);
	    	telnet.waitForString(m_prompt);	
	    	telnet.sendString("icc-vlan");
	    	telnet.waitForString(m_prompt);	
	    	telnet.sendString(Cmd);
	    	telnet.waitForString(m_prompt);		    	
			telnet.sendString("pmi");
		    telnet.waitForString(m_prompt);		
			telnet.disconnect();    		
		}
		catch (Exception e) 
		{
			telnet.disconnect();
		    throw new AiwTelnetException(e.getMessage());
		}
			
		retVal.delete(0,Cmd.length()+1);
		
		return retVal.toString();
	}
    
    /**
     * Enters the console interface, sends command, answers its confirmation with "Y" after a fixed
     * 3 seconds, and returns whatever arrives in the following second without stripping the echo.
     */
    public String
    telnetInterfaceConsoleCmdYesNo(String command, String waitStr)
		throws AiwTelnetException
	{
    	requireSingleLine(command);
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
			telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	
	    	telnet.sendString("interface console");
			telnet.waitForString(m_prompt);	
			
			telnet.sendString(command);
			
			telnet.waitForTime(3000);

	    	telnet.sendString("Y");

	    	retVal.append(telnet.waitForTime(1000));
	    	
			telnet.disconnect();    		
		}
		catch (Exception e) 
		{
			telnet.disconnect();    	    
		    throw new AiwTelnetException(e.getMessage());
		}
		
		return retVal.toString();
	}
    
    /**
     * Enters the console interface, waits for the prompt, sends command, and returns output up to
     * waitStr with the echoed command and one character removed as in telnetCommand.
     */
    public String
    telnetInterfaceConsoleCmd(String command, String waitStr)
		throws AiwTelnetException
	{
    	requireSingleLine(command);
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
			telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();		    	
	    	telnet.sendString("interface console");
			telnet.waitForString(m_prompt);		
			telnet.sendString(command);
	    	retVal.append(telnet.waitForString(waitStr));	    	    	
			telnet.disconnect();    		
		}
		catch (Exception e) 
		{
			telnet.disconnect();    	    
		    throw new AiwTelnetException(e.getMessage());
		}
		
		retVal.delete(0,command.length()+1);
		return retVal.toString();
	}
    
    /**
     * Same sequence as telnetInterfaceConsoleCmd, but inside the usb-modem interface.
     */
    public String
    telnetInterfaceUSBModemCmd(String command, String waitStr)
		throws AiwTelnetException
	{
    	requireSingleLine(command);
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	StringBuffer retVal = new StringBuffer("");
    	
		try 
		{
			telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();		    	
	    	telnet.sendString("interface usb-modem");
			telnet.waitForString(m_prompt);		
			telnet.sendString(command);
	    	retVal.append(telnet.waitForString(waitStr));	    	    	
			telnet.disconnect();    		
		}
		catch (Exception e) 
		{
			telnet.disconnect();    	    
		    throw new AiwTelnetException(e.getMessage());
		}
		
		retVal.delete(0,command.length()+1);
		return retVal.toString();
	}
    
    /**
     * Sends Cmd, waits for the prompt, then sends an extra newline and returns everything up to
     * WaitStr; unlike telnetCommand the echo is not stripped.
     */
    public String
    telnetViewCmd(String Cmd, String WaitStr) 
		throws AiwTelnetException
	{
    	requireSingleLine(Cmd);
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	StringBuffer retVal = new StringBuffer("");
    			
		try 
		{
			telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	telnet.sendString(Cmd);
	    	telnet.waitForString(m_prompt);
	    	telnet.sendString("\n");
			retVal.append(telnet.waitForString(WaitStr));	
			telnet.disconnect();  	
		}
		catch (Exception e) 
		{
			telnet.disconnect();
		    throw new AiwTelnetException(e.getMessage());
		}

		return retVal.toString();
		
	}
    
    /**
     * Starts a gateway image download, into SW_image plus PmiImage when PmiImage is given or into
     * the EW archive otherwise, and polls its status about once a second until the running state
     * shows Idle. A refused start, a failure field other than "No Error" or "(null)", or more than
     * ten minutes of polling raise FirmwareDownloadException; malformed output and other errors
     * become AiwTelnetException.
     */
    public void
    upgradePmiFirmware(String PmiImage,
    				   String ImageFileName, 
    				   String TftpServerIP, 
    				   ProgressBase pb)
		throws AiwTelnetException, FirmwareDownloadException
	{
    	StringBuffer retVal 	= new StringBuffer("");
    	StringBuffer retVal2 	= new StringBuffer("");
    	String       err 		= "";
    	long         msUpdate  	= 0;
		long         msTotal  	= 0;
		long         msStart  	= 0;
		long         timeOut 	= 600000;
		String       currentStatus = "";
		 	    	
		AiwTelnetClient telnet = new AiwTelnetClient();
		try 
		{
	    	telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();	
	    	
	    	if(PmiImage != null)
	    	{
	    		requireSingleLine(PmiImage);
	    		requireSingleLine(ImageFileName);
	    		requireSingleLine(TftpServerIP);
	    		telnet.sendString("copy tftp SW_image" + PmiImage + " " + ImageFileName + " " + TftpServerIP);
	    	}
	    	else
	    	{
	    		requireSingleLine(ImageFileName);
	    		requireSingleLine(TftpServerIP);
	    		telnet.sendString("copy tftp EW_archive " + ImageFileName + " " + TftpServerIP);
	    	}
	    	
			// "Y" is sent right after the copy command without waiting for the question, and the
			// output up to the prompt is checked for a refused start.
			telnet.sendString("Y");
			retVal.append(telnet.waitForString(m_prompt));
			
			if(retVal.toString().indexOf("Can't start download operation") != -1)
			{
				throw new FirmwareDownloadException("The Media Gateway is in the incorrect state " +
						"to perform an upgrade. This may mean the machine has recently " +
						"performed a reboot and has not come up completely, " +
						"or another upgrade may be in progress.  " +
						"Please wait a few minutes and try again.");
			}
			
	    	// Delay until download is complete
	    	msStart = System.currentTimeMillis();
	    	msUpdate = msStart;
	    	msTotal = 0;
	    	// Each later wait for "Last warning" may take up to 30 seconds.
	    	telnet.setTimeOut(30000);
	    	
	    	// If the copy output already contains "Idle", no polling happens; otherwise retVal
	    	// holds the trimmed state after each pass.
	    	while (retVal.toString().indexOf("Idle") == -1)
			{
	    		// Make sure strings are empty
	    		retVal.delete(0,retVal.length());
	    		retVal2.delete(0,retVal2.length());
	    		
	    		// Check the elapsed time
	    		msTotal = System.currentTimeMillis()-msStart;
	    		
			    telnet.sendString("show download software status 10");
			    
			    retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());
				
				if(retVal.toString().indexOf("Running state") == -1)
	    		{
	    			throw new AiwTelnetException("Recieved wrong output from the firmware download command.");
	    		}
	    		else
	    		{
					// Insure that we don't spin forever
					if(msTotal > timeOut)
					{
						throw new FirmwareDownloadException("Timed out waiting for the firmware upgrade to complete.  " +
											"Click \"Refresh\" on the firmware upgrade page " +
									        "to check if the upgrade completed despite the time out.  " +
									        "If it did not complete, attempt the upgrade again.");
					}
					
					retVal.delete(0,retVal.toString().indexOf("Running state")+1);
					retVal.delete(0,retVal.toString().indexOf(": ")+1);
					retVal.delete(retVal.toString().indexOf("Failure display"),retVal.toString().length());
					
					retVal2.delete(0,retVal2.toString().indexOf("Failure display")+1);
					retVal2.delete(0,retVal2.toString().indexOf(": ")+1);
					retVal2.delete(retVal2.toString().indexOf("Last warning"),retVal2.toString().length());
					
					// Throw any download error as exception
					if(retVal2.toString().indexOf("No Error") == -1 &&
					   retVal2.toString().indexOf("(null)") == -1)
					{
						throw new FirmwareDownloadException(retVal2.toString());
					}
	    		}
				
				// If status changed, update the output window;
				// otherwise resend the status once a minute
		    	if(currentStatus.indexOf(retVal.toString()) == -1) 
		    	{
		    		msUpdate = System.currentTimeMillis();
		    		currentStatus = retVal.toString();
		    		pb.output(currentStatus);
		    	}
		    	else if(System.currentTimeMillis()-msUpdate > 60000)
		    	{
		    		msUpdate = System.currentTimeMillis();
		    		pb.output(currentStatus);
		    	}
		    	
		    	// The one second pause keeps the status requests about a second apart, on top of
		    	// the time each reply takes.
		    	sleep(1);
			}
			telnet.disconnect();
		 }
		 catch (AiwTelnetException ate) 
		 {
		     telnet.disconnect();
		     throw ate;    	    
		 }
		 catch (FirmwareDownloadException fde)
		 {
			 telnet.disconnect();
			 throw fde;
		 }
		 catch (Exception e) 
		 {
		     telnet.disconnect();
		     throw new AiwTelnetException(e.getMessage());    	    
		 }
	}
	
    /**
     * Downloads a module image into slot MmId and polls that module's status. Unlike the gateway
     * upgrade it does not stop at the first Idle: idleCount rises only when this poll and the
     * previous one both show Idle and resets otherwise, so the loop ends after six Idle polls in a
     * row.
     */
    public void
    upgradeMmFirmware(String MmId,
    				  String ImageFileName, 
    				  String TftpServerIP,
    				  ProgressBase pb)
		throws AiwTelnetException, FirmwareDownloadException
	{
    	StringBuffer retVal 	= new StringBuffer("");
    	StringBuffer retVal2 	= new StringBuffer("");
    	long         msTotal  	= 0;
		long         msStart  	= 0;
		long         timeOut 	= 600000;
		String       currentStatus = "";
    	
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	try 
    	{
	    	telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	
	    	// Arguments are checked after the session is open; a rejected value still reaches the
	    	// outer handler, which disconnects.
	    	requireSingleLine(ImageFileName);
	    	requireSingleLine(TftpServerIP);
	    	requireSingleLine(MmId);
	    	telnet.sendString("copy tftp module " + ImageFileName      + " " +
	    										   TftpServerIP + " " + MmId);
	    	
	    	// Give the gateway time to ask for confirmation
	    	telnet.waitForTime(3000);
	    	
	    	telnet.sendString("Y"); // Confirm download
	    	retVal.append(telnet.waitForString(m_prompt));
	    	
	    	if(retVal.toString().indexOf("Can't start download operation") != -1)
			{
				throw new FirmwareDownloadException("The Media Gateway is in the incorrect state " +
						"to perform an upgrade. This may mean the machine has recently " +
						"performed a reboot and has not come up completely, " +
						"or another upgrade may be in progress.  " +
						"Please wait a few minutes and try again.");
			}
	    	
	    	// Delay until download is complete
	    	msStart = System.currentTimeMillis();
	    	msTotal = 0;
	    	int idleCount = 0;
	    	String prevRetVal = "";
	    	
	    	while (idleCount < 5)
			{			    
	    		// Check the elapsed time
	    		msTotal = System.currentTimeMillis()-msStart;
	    		
	    		telnet.sendString("show download software status " + MmId);
			    retVal.delete(0,retVal.length());
			    retVal2.delete(0,retVal2.length());
			    retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());
				
				if(retVal.toString().indexOf("Running state") == -1)
	    		{
	    			throw new AiwTelnetException("Recieved wrong output from the firmware download command.");
	    		}
	    		else
	    		{
					// Insure that we don't spin forever
					if(msTotal > timeOut)
					{
						throw new FirmwareDownloadException("Timed out waiting for the firmware upgrade to complete.  " +
											"Click \"Refresh\" on the firmware upgrade page " +
									        "to check if the upgrade completed despite the time out.  " +
									        "If it did not complete, attempt the upgrade again.");
					}
					
					retVal.delete(0,retVal.toString().indexOf("Running state")+1);
					retVal.delete(0,retVal.toString().indexOf(": ")+1);
					retVal.delete(retVal.toString().indexOf("Failure display"),retVal.toString().length());
					
					retVal2.delete(0,retVal2.toString().indexOf("Failure display")+1);
					retVal2.delete(0,retVal2.toString().indexOf(": ")+1);
					retVal2.delete(retVal2.toString().indexOf("Last warning"),retVal2.toString().length());
					
					// Throw any download error as exception
					if(retVal2.toString().indexOf("No Error") == -1 &&
					   retVal2.toString().indexOf("(null)") == -1)
					{
						throw new FirmwareDownloadException(retVal2.toString());
					}
	    		}
				
				// If status changed, update the output window	    	
		    	if(currentStatus.indexOf(retVal.toString()) == -1) 
		    	{
		    		currentStatus = retVal.toString();
		    		pb.output(currentStatus); 
		    	}
		    	sleep(1);
		    	
		    	// Trace: polls reading Running, then Idle six times, give idleCount 0, 0, 1, 2, 3,
		    	// 4, 5, so the loop ends after the seventh poll.
		    	if(retVal.toString().indexOf("Idle") >= 0)
		    	{
		    		if(prevRetVal.indexOf("Idle") >= 0)
		    		{
		    			idleCount++;
		    		}
		    		else
		    		{
		    			idleCount = 0;
		    		}
		    	}
		    	else
		    	{
		    		idleCount = 0;
		    	}
		    	
		    	prevRetVal = retVal.toString();
			}
	    	telnet.disconnect();	    	
    	}
		catch (AiwTelnetException ate) 
		{
			telnet.disconnect();
			throw ate;    	    
		}
    	catch (FirmwareDownloadException fde) 
    	{
    		telnet.disconnect();
    		throw fde;    	    
    	}
		catch (Exception e) 
		{
		    telnet.disconnect();
		    throw new AiwTelnetException(e.getMessage());    	    
		}
	}
    
    /**
     * Copies a phone file to the gateway with the given protocol and command name, then polls
     * "show download phone-image-file status" when commandName contains "phone-image" and the
     * script-file status otherwise. Only the exact protocol "TFTP" skips the login prompts.
     */
    public void
    uploadTftpFile(String serverName,
    				  String fileName, 
    				  String commandName, 
    				  String protocol,
    				  String username,
    				  String password,
    				  ProgressBase pb)
		throws AiwTelnetException, FirmwareDownloadException
	{
    	StringBuffer retVal 	= new StringBuffer("");
    	StringBuffer retVal2 	= new StringBuffer("");
    	String 		 statusType = "";
    	long         msTotal  	= 0;
		long         msStart  	= 0;
		long         timeOut 	= 600000;
		String       currentStatus = "";
    	
    	AiwTelnetClient telnet = new AiwTelnetClient();
    	try 
    	{
	    	telnet.setServer(m_server);
	    	telnet.setPort(23);
	        telnet.setUserid(m_userid);
	    	telnet.setPassword(m_password);
	    	telnet.connect();
	    	
	    	requireSingleLine(protocol);
	    	requireSingleLine(commandName);
	    	requireSingleLine(fileName);
	    	requireSingleLine(serverName);
	    	requireSingleLine(username);
	    	requireSingleLine(password);
	    	telnet.sendString("copy " + protocol  + " " +
	    			commandName + " " +
	    			fileName    + " " + 
											   serverName);
  	    			
	    	AiwLogger.error(FILENAME, 	"copy " + protocol  + " " + 
		    			commandName + " " + 
		    			fileName    + " " + 
		    			serverName);
		    	
	    	
	    	// Give the gateway time to ask for confirmation
	    	telnet.waitForTime(3000);
	    	
	    	telnet.sendString("Y"); // Confirm download
	    	
	    	if(protocol.equals("TFTP"))
	    	{
		    	retVal.append(telnet.waitForString(m_prompt));
		    	
		    	if(retVal.toString().indexOf("Can't start download operation") != -1)
				{
					throw new FirmwareDownloadException("The Media Gateway is in the incorrect state " +
							"to perform an upgrade. This may mean the machine has recently " +
							"performed a reboot and has not come up completely, " +
							"or another upgrade may be in progress.  " +
							"Please wait a few minutes and try again.");
				}
	    	}
	    	else
	    	{
	    		// For other protocols the username and password prompts are answered in order,
	    		// each matched without its first letter.
	    		telnet.waitForString("sername: ");
	    		telnet.sendString(username);
	    		telnet.waitForString("assword: ");
	    		telnet.sendString(password);
	    		telnet.waitForString(m_prompt);
	    	}
	    	
	    	// Delay until download is complete
	    	msStart = System.currentTimeMillis();
	    	msTotal = 0;
	    	
	    	if ( commandName.indexOf("phone-image") == -1 )
	    	{
	    		statusType = "phone-script-file";
	    	}
	    	else
	    	{
	    		statusType = "phone-image-file";
	    	}
	    	
	    	// After the TFTP path retVal holds the output up to the prompt, so if that already
	    	// contains "Idle" no polling happens; after the login path it is empty and polling
	    	// starts.
	    	while (retVal.toString().indexOf("Idle") == -1)
			{
	    		// Check the elapsed time
	    		msTotal = System.currentTimeMillis()-msStart;
	    		
			    telnet.sendString("show download " + statusType + " status");
			    retVal.delete(0,retVal.length());
			    retVal2.delete(0,retVal2.length()); 
			    retVal.append(telnet.waitForString("Last warning"));
				retVal2.append(retVal.toString());
				
				if(retVal.toString().indexOf("Running state") == -1)
	    		{
	    			throw new AiwTelnetException("Recieved wrong output from the firmware download command.");
	    		}
	    		else
	    		{
					// Insure that we don't spin forever
					if(msTotal > timeOut)
					{
						throw new FirmwareDownloadException("Timed out waiting for the firmware upgrade to complete.  " +
											"Click \"Refresh\" on the firmware upgrade page " +
									        "to check if the upgrade completed despite the time out.  " +
									        "If it did not complete, attempt the upgrade again.");
					}
					
					retVal.delete(0,retVal.toString().indexOf("Running state")+1);
					retVal.delete(0,retVal.toString().indexOf(": ")+1);
					retVal.delete(retVal.toString().indexOf("Failure display"),retVal.toString().length());
					
					retVal2.delete(0,retVal2.toString().indexOf("Failure display")+1);
					retVal2.delete(0,retVal2.toString().indexOf(": ")+1);
					retVal2.delete(retVal2.toString().indexOf("Last warning"),retVal2.toString().length());
					
					// Throw any download error as exception
					if(retVal2.toString().indexOf("No Error") == -1 &&
					   retVal2.toString().indexOf("(null)") == -1)
					{
						throw new FirmwareDownloadException(retVal2.toString());
					}
	    		}
				
				// If status changed, update the output window	    	
		    	if(currentStatus.indexOf(retVal.toString()) == -1) 
		    	{
		    		currentStatus = retVal.toString();
		    		pb.output(currentStatus); 
		    	}
			}
	    	telnet.disconnect();	    	
    	}
		catch (AiwTelnetException ate) 
		{
			telnet.disconnect();
			throw ate;    	    
		}
    	catch (FirmwareDownloadException fde) 
    	{
    		telnet.disconnect();
    		throw fde;    	    
    	}
		catch (Exception e) 
		{
		    telnet.disconnect();
		    throw new AiwTelnetException(e.getMessage());    	    
		}
	}
    
    /**
     * Takes the text between "AF ID" and "Date/time", removes spaces and CRLF pairs, and splits on
     * ":". Trace: "AF ID : ABC123\r\n" becomes "AFID:ABC123", two parts, so "Installed"; "AF ID
     * :\r\n" becomes "AFID:", whose trailing empty part is dropped, so "Not Installed". Missing
     * labels throw, and the exception is logged and rethrown.
     */
    public String 
    showAuthStatus() throws Exception {
    	try {
    		String authstatus = telnetCommand("show auth-file info", m_prompt);
    		int start  = authstatus.indexOf("AF ID");
    		int end	   = authstatus.indexOf("Date/time");
    		
    		String afId = authstatus.substring(start,end).replaceAll(" ","");
    		afId = afId.replaceAll("\r\n","");
    		
    		String[] afIdValues = afId.split(":");
    		if(afIdValues.length>1)
    		{
    			return "Installed";
    		}
    		else
    		{
    			return "Not Installed";
    		}
		} catch (Exception e) {
		    AiwLogger.warning(FILENAME,"showAuthStatus: " + e.getMessage());
		    throw e;
		}
    }
    
    /**
     * Returns the console interface display with the echoed command removed; failures become
     * AiwTelnetException naming the command.
     */
    public String
    showInterfaceConsole()
		throws AiwTelnetException
	{
    	try
    	{
			return telnetCommand("show interface console", m_prompt);		
		}
		catch(Exception e)
		{
			AiwLogger.warning(FILENAME, "showInterfaceConsole: " + e.getMessage());
		   
			throw new AiwTelnetException("telnetCommand(\"show interface console\") failed!");
		}
	}
    
    /**
     * Runs a console command that needs a yes answer through telnetInterfaceConsoleCmdYesNo;
     * failures become AiwTelnetException naming the command.
     */
    public String
    configureInterfaceConsoleYesNo(String command)
		throws AiwTelnetException
	{
    	try
    	{
			return telnetInterfaceConsoleCmdYesNo(command, m_prompt);		
		}
		catch(Exception e)
		{
			AiwLogger.warning(FILENAME, "configureInterfaceConsoleYesNo: " + e.getMessage());
	   
			throw new AiwTelnetException("telnetInterfaceConsoleCmdYesNo(\"" + command + "\") failed!");	
		}
	}
    
    /**
     * Runs a console command through telnetInterfaceConsoleCmd, waiting for the prompt; failures
     * become AiwTelnetException naming the command.
     */
    public String
    configureInterfaceConsole(String command)
		throws AiwTelnetException
	{
    	try
    	{
			return telnetInterfaceConsoleCmd(command, m_prompt);		
		}
		catch(Exception e)
		{
			AiwLogger.warning(FILENAME, "configureInterfaceConsole: " + e.getMessage());
	   
			throw new AiwTelnetException("telnetInterfaceConsoleCmd(\"" + command + "\") failed!");	
		}
	}
    
    /**
     * Returns the usb-modem interface display with the echoed command removed; failures become
     * AiwTelnetException.
     */
    public String
    showInterfaceUSBModem()
	throws AiwTelnetException
	{
	try
	{
		return telnetCommand("show interface usb-modem", m_prompt);		
	}
	catch(Exception e)
	{
		AiwLogger.warning(FILENAME, "showInterfaceUSBModem: " + e.getMessage());
   
		throw new AiwTelnetException("telnetCommand(\"show interface usb-modem\") failed!");
	}
	}
	
	/**
	 * Runs a usb-modem command through telnetInterfaceUSBModemCmd, waiting for the prompt;
	 * failures become AiwTelnetException naming the command.
	 */
	public String
	configureInterfaceUSBModem(String command)
	throws AiwTelnetException
	{
	try
	{
		return telnetInterfaceUSBModemCmd(command, m_prompt);		
	}
	catch(Exception e)
	{
		AiwLogger.warning(FILENAME, "configureInterfaceUSBModem: " + e.getMessage());
   
		throw new AiwTelnetException("telnetInterfaceUSBModemCmd(\"" + command + "\") failed!");
	}
}
    
    /**
     * Trace: "22.9.5" gives major 22 and minor 9, which passes none of the newer checks, so the
     * old numbering is used; "22.10.0" or "23.1.0" select the new one. An empty, non-matching or
     * unparsable cached version also selects the new numbering.
     */
    private boolean 
    useOldModuleTypes()  {
    	// Gateway firmware below 22.10.0 uses the old module type numbering.
    	int fwCurrentMajor = 0, fwCurrentMinor = 0, fwCurrentBuild = 0;
    	try {
    		if (m_mgFwVersion.equals("")) {
    			//
    			// This is not an error condition because sometimes it is impossible to determine the firmware version.
    			//
    			return false;
    		} else if (!m_mgFwVersion.matches("^[0-9]*[.][0-9]*[.][0-9]*$")) {
    			//
    			// This is not an error condition because sometimes it is impossible to determine the firmware version.
    			//
    			return false;
    		} else {
    			StringTokenizer tokens = new StringTokenizer(m_mgFwVersion, ".");
    			fwCurrentMajor = Integer.parseInt(tokens.nextToken());
    			fwCurrentMinor = Integer.parseInt(tokens.nextToken());
    			fwCurrentBuild = Integer.parseInt(tokens.nextToken());
    			if (fwCurrentMajor > 22) {
    				return false;
    			} else if (fwCurrentMajor == 22 && fwCurrentMinor > 10) {
    				return false;
    			} else if (fwCurrentMajor == 22 && fwCurrentMinor == 10 && fwCurrentBuild >= 0) {
    				return false;
    			} else {
    				return true;
    			}
    		}
    	} catch (Exception e) {
			AiwLogger.warning(FILENAME, "useOldModuleTypes: " + e.getMessage());
    		return false;
    	}
    }
	
    /**
     * Rejects a CR or LF anywhere in a value that will be sent as part of one command line, so one
     * argument cannot add a second line; null passes.
     */
    private static void requireSingleLine(String value)
    	throws AiwTelnetException
    {
    	if(value != null && (value.indexOf('\n') != -1 || value.indexOf('\r') != -1))
    	{
    		throw new AiwTelnetException("Line breaks are not allowed in a gateway command.");
    	}
    }
    
    /**
     * Closes the three pipes and then destroys the process; destroy still runs when a close fails,
     * because the IOException is caught and logged first.
     */
    private static void closeProcess(Process p)
    {
    	try
    	{
    		p.getInputStream().close();
    		p.getErrorStream().close();
    		p.getOutputStream().close();
    	}
    	catch(IOException e)
    	{
    		AiwLogger.warning(FILENAME, "closeProcess: " + e.getMessage());
    	}
    	p.destroy();
    }
    
    /**
     * Pauses for whole seconds; an interrupt ends the pause early and is logged.
     */
    public void sleep(int seconds)
	{
		try
		{
			Thread.sleep(seconds * 1000);
		}
		catch (InterruptedException e)
		{
			AiwLogger.error(FILENAME,"Sleep Exception",e);
		}
	}
    
    /**
     * Logs in with the current password and lets the telnet client answer a forced password change
     * with newPassword; only after connect succeeds is m_password updated, so a failure leaves the
     * old password in use for later sessions.
     */
    public void
    changePmiPassword(String newPassword)
			throws AiwTelnetChangePasswordException
	{
	  	AiwTelnetClient telnet = new AiwTelnetClient();
	        	
	  	try
	  	{    	
			telnet.setServer(m_server);
			telnet.setPort(23);  
			telnet.setUserid(m_userid);
			telnet.setPassword(m_password);
			telnet.setHandleChangePassword(true);
			telnet.setChangedPassword(newPassword);
			
			telnet.connect(); 
			
			setPassword(newPassword);
	  	}
	    catch(AiwTelnetChangePasswordException atcpe)
		{
	    	throw atcpe;
		}
		catch (Exception e) 
		{
		    AiwLogger.warning(FILENAME,"changePmiPassword: " + e.getMessage());
		    
		    telnet.disconnect();
		    throw new AiwTelnetChangePasswordException("Could not change the password for the user "
		    		+ m_userid);
		}
	
		telnet.disconnect();
	}

	/**
	 * Sets the configuration encryption key with one command; the key is not included in the
	 * failure message.
	 */
	public void
	setMasterKey(String masterKey)
			throws AiwTelnetException
	{
		try
		{
			telnetCommand("key config-key password-encryption " + masterKey, m_prompt);
		}
		catch(Exception e)
		{
			AiwLogger.warning(FILENAME,"setMasterKey: " + e.getMessage());
	    	   
	    	throw new AiwTelnetException("Could not set the new master key.");
		}
	}
}
