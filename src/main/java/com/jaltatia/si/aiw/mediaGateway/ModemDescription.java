/*
 * Holds the modem settings for a Media Gateway: interface type, PPP address and mask, modem type,
 * ASG and CHAP flags, and CHAP secret. It also keeps a list of modem type choices derived from the
 * interface type. Both constructors and setInterfaceType rebuild that list, so it always follows
 * the current interface type. toString prints the settings with the secret masked, and
 * writeInstallLog sends that text to the install log.
 */
package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.util.log.AiwInstallLogger;

import java.util.Vector;

/**
 * <SMALL>
 *
 * The base class used to describe the Media Gateway modems.
 *
 *</SMALL>
 *
 */

public class ModemDescription implements ModemConstants
{
	private String interfaceType;
	private String pppIPAddress;
	private String pppSubnetMask;
	private String modemType;
	/**
	 * Selectable modem types for the current interfaceType; it has no setter and is only replaced
	 * by initializeModemTypeVector.
	 */
	private Vector modemTypeVector;
	private boolean asgEnabled;
	private boolean chapEnabled;
	private String chapSecret;
	

// Public Constructors
    public ModemDescription()
    {
		interfaceType 		= "";
		pppIPAddress 		= "";
		pppSubnetMask 		= "";
		modemType 			= "";
		asgEnabled 			= false;
		chapEnabled 		= false;
        chapSecret 			= "****";

	//Initialize the ModemType Vector
		initializeModemTypeVector();	
    }


	public ModemDescription(String interfaceType, String pppIPAddress, 
	    				   	String pppSubnetMask, String modemType,
        			   		boolean asgEnabled, boolean chapEnabled, 
        			   		String chapSecret)
    {
		this.interfaceType 		= interfaceType;
		this.pppIPAddress 		= pppIPAddress;
		this.pppSubnetMask 		= pppSubnetMask;
		this.modemType 			= modemType;
		this.asgEnabled 		= asgEnabled;
		this.chapEnabled 		= chapEnabled;
        this.chapSecret 		= chapSecret;

	//Initialize the ModemType Vector
		initializeModemTypeVector();
    }
	
	// Private method to initialize the ModemType Vector
	private void initializeModemTypeVector()
	{
		// Matching is exact and case-sensitive: "Serial Modem" gives three entries, "USB Modem"
		// gives two, and any other value gives a single error entry. interfaceType must not be
		// null, because equals is called on it.
		if(interfaceType.equals("Serial Modem"))
		{	
			modemTypeVector = new Vector();
			modemTypeVector.addElement("MultiTech-ZBA");
			modemTypeVector.addElement("USR-Sportster");
			// This is the four-letter string "null" offered as a list choice, not a Java null
			// reference.
			modemTypeVector.addElement("null");
		}
		else if(interfaceType.equals("USB Modem"))
		{	
			modemTypeVector = new Vector();
			modemTypeVector.addElement("MT5634ZBA-USB");
			modemTypeVector.addElement("null");
		}
		else
		{
			modemTypeVector = new Vector();
			modemTypeVector.addElement("Error - Unknown Interface Type!");		
		}
	}
	
	// Public Methods
	public String getInterfaceType()
	{
        return interfaceType;
    }
	
	public String getPPPIPAddress()
	{
		return pppIPAddress;
	}
	
	public String getPPPSubnetMask()
	{
		return pppSubnetMask;
	}
	
	public String getModemType()
	{
		return modemType;
	}
	
	/**
	 * Returns the internal Vector itself, so changes a caller makes show up here until the next
	 * interface type change replaces it.
	 */
	public Vector getModemTypeVector()
	{
		return modemTypeVector;
	}
	
	public boolean getCHAPEnabled()
	{
		return chapEnabled;
	}
	
	public boolean getASGEnabled()
	{
		return asgEnabled;
	}
	
	public String getCHAPSecret()
	{
		return chapSecret;
	}
	
	
	public void setInterfaceType(String value)
	{
		interfaceType = value;
		// Rebuilding here keeps the choices in step with the new type; modemType is left
		// unchanged, so it may no longer be one of the listed choices.
		initializeModemTypeVector();
	}
	
	public void setPPPIPAddress(String value)
	{
		pppIPAddress = value;
	}
	
	public void setPPPSubnetMask(String value)
	{
		pppSubnetMask = value;
	}
	
	public void setModemType(String value)
	{
		modemType = value;
	}
		
	public void setASGEnabled(boolean value)
	{
		asgEnabled = value;
	}
	
	public void setCHAPEnabled(boolean value)
	{
		chapEnabled = value;
	}
	
	public void setCHAPSecret(String value)
	{
		chapSecret = value;
	}	
		
	//Member function which prints values of the ModemDescription	
	@Override
	public String toString()
	{
		String descriptionString = "";
			
		descriptionString = descriptionString + "\n\tInterface Type:  " + interfaceType;
		descriptionString = descriptionString + "\n\tPPP IP Address:  " + pppIPAddress;
		descriptionString = descriptionString + "\n\tPPP Subnet Mask:  " + pppSubnetMask;
		descriptionString = descriptionString + "\n\tModem Type:  " + modemType;
		descriptionString = descriptionString + "\n\tASG Enabled?:  " + asgEnabled;
		descriptionString = descriptionString + "\n\tCHAP Enabled?:  " + chapEnabled;
		// A fixed mask is printed instead of chapSecret, so the secret never reaches log text
		// built from toString.
		descriptionString = descriptionString + "\n\tCHAP Secret:  ****";	
		descriptionString = descriptionString + "\n";
						
		return descriptionString;
	}
	
	//Dump the Modem Description Data to the Install Log
	protected void writeInstallLog()
    {
		// The header is followed directly by toString's lines, each starting with a newline and
		// tab.
		String logString = "Modem Configuration";
		logString = logString + this.toString();					
        AiwInstallLogger.log(logString);		
    }	
}
