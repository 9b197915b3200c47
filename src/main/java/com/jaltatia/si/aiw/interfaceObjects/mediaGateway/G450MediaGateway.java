package com.jaltatia.si.aiw.interfaceObjects.mediaGateway;

import java.io.Serializable;

/**
 * Serializable holder for one media gateway's network settings, module details, firmware state and
 * phone file state. Indexed accessors map an int to a fixed field through a switch. An unknown
 * index makes a getter return NA, false or an empty string, and makes a setter do nothing, with no
 * exception.
 */
public class G450MediaGateway implements Serializable{

	/**
	 * Default for values read from the gateway and the return of every String getter for an
	 * unknown index. A caller seeing "N/A" cannot tell "not yet extracted" from "index out of
	 * range".
	 */
	private static final String NA = "N/A";
	
	/** This value will be set to true if and only if the media gateway 
	 *  configuration values have been returned successfully.
	 */
	private boolean m_configured = false;

	/** The IP address */
	private String  m_ipAddress    = "";
	
	/** The subnet mask for the G450 */
	private String  m_subnetMask   = "";
	
	/** The vlan number */
	private String  m_vlan         = "";
	
	/** The default gateway for the G450 */
	private String  m_defaultGateway = "";

    /** The hostname (device name) for the G450 */
    private String m_hostName = "";
	
	/** The IP address for the voip vxxx's */
	private String  m_voipV0ipAddr = "";
	/**
	 * Address fields start empty, not NA, so an unset address reads as an empty string.
	 */
	private String  m_voipV1ipAddr = "";
	private String  m_voipV2ipAddr = "";
	private String  m_voipV3ipAddr = "";
	private String  m_voipV4ipAddr = "";
	private String  m_voipV5ipAddr = "";
	private String  m_voipV6ipAddr = "";
	private String  m_voipV7ipAddr = "";
	
	/** String representing type of G450 or one of the MM's
	 *  Defaults to N/A if there is an error return value
	 *  on the query.
	 */
	private String m_mgType = NA;
	/**
	 * Module types by slot, read by getMmType and written by setMmType for slots 1 to 8. There is
	 * no slot 0 field.
	 */
	private String m_v1 = NA;
	private String m_v2 = NA;
	private String m_v3 = NA;
	private String m_v4 = NA;
	private String m_v5 = NA;
	private String m_v6 = NA;
	private String m_v7 = NA;
	private String m_v8 = NA;
	
	/** String representing mm digit distance from luc
	 *  Defaults to N/A if there is an error return
	 */
	private String m_suffix1 = NA;
	/**
	 * Suffix values by slot, read by getMmSuffix and written by setMmSuffix for slots 1 to 8.
	 */
	private String m_suffix2 = NA;
	private String m_suffix3 = NA;
	private String m_suffix4 = NA;
	private String m_suffix5 = NA;
	private String m_suffix6 = NA;
	private String m_suffix7 = NA;
	private String m_suffix8 = NA;
	
    /** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the PMI
     */	
	private boolean m_pmiFwDownloaded = false;
	/** 
	 * Boolean to indicate if EW firmware has been successfully
	 * downloaded to the PMI
     */
	private boolean m_pmiEWFwDownloaded = false;
	
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module zero
     */
	private boolean  m_v0FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module one
     */
	private boolean  m_v1FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module two
     */
	private boolean  m_v2FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module three
     */
	private boolean  m_v3FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module four
     */
	private boolean  m_v4FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module five
     */
	private boolean  m_v5FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module six
     */
	private boolean  m_v6FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module seven
     */
	private boolean  m_v7FwDownloaded = false;
	/** 
     * Boolean to indicate if firmware has been successfully
     * downloaded to the VoIP module eight
     */
	private boolean  m_v8FwDownloaded = false;
		
	/**
	 * Firmware information for the PMI
	 */
	private String m_pmiFw 		= NA;
	/**
	 * EW firmware information for the PMI
	 */
	private String m_pmiEWFw	= NA;
    
    /** The firmware information for the VoIP module #0. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v0Fw = NA;

    /** The firmware information for the VoIP module #1. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v1Fw = NA;

    /** The firmware information for the VoIP module #2. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v2Fw = NA;

    /** The firmware information for the VoIP module #3. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v3Fw = NA;

    /** The firmware information for the VoIP module #4. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v4Fw = NA;

    /** The firmware information for the VoIP module #5. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v5Fw = NA;
 
    /** The firmware information for the VoIP module #6. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v6Fw = NA;

    /** The firmware information for the VoIP module #7. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v7Fw = NA;

    /** The firmware information for the VoIP module #8. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v8Fw = NA;

	/**
	 *  Hardware information for PMI 
	 */
	private String m_pmiHw 		= NA;
    
    /** The hardware information for the VoIP module #1. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v1Hw = NA;

    /** The hardware information for the VoIP module #2. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v2Hw = NA;

    /** The hardware information for the VoIP module #3. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v3Hw = NA;

    /** The hardware information for the VoIP module #4. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v4Hw = NA;

    /** The hardware information for the VoIP module #5. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v5Hw = NA;

    /** The hardware information for the VoIP module #6. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v6Hw = NA;

    /** The hardware information for the VoIP module #7. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v7Hw = NA;

    /** The hardware information for the VoIP module #8. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v8Hw = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the Processor Module Interface (PMI). 
     *  
     */
    private String m_pmiAvailableFwFile = NA;
    
    /** The EW firmware file name (as in string representation of filename including extension)
     *  for the Processor Module Interface (PMI). 
     *  
     */    
    private String m_pmiAvailableEWFwFile = NA;
    
    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #0. 
     *  
     */
    private String m_v0AvailableFwFile = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #1. 
     *  
     */
    private String m_v1AvailableFwFile = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #2. 
     *  
     */
    private String m_v2AvailableFwFile = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #3. 
     *  
     */
    private String m_v3AvailableFwFile = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #4. 
     *  
     */
    private String m_v4AvailableFwFile = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #5. 
     *  
     */
    private String m_v5AvailableFwFile = NA;
 
    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #6. 
     *  
     */
    private String m_v6AvailableFwFile = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #7. 
     *  
     */
    private String m_v7AvailableFwFile = NA;

    /** The firmware file name (as in string representation of filename including extension)
     *  for the VoIP module #8. 
     *  
     */
    private String m_v8AvailableFwFile = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the Processor Module Interface (PMI). 
     *  
     */
    private String m_pmiAvailableFwVer = NA;
    
    /** The EW firmware version/release (in the time wall clock sense of the 
     *  word) for the Processor Module Interface (PMI). 
     *  
     */    
    private String m_pmiAvailableEWFwVer = NA;
    
    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #0. 
     *  
     */
    private String m_v0AvailableFwVer = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #1. 
     *  
     */
    private String m_v1AvailableFwVer = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #2. 
     *  
     */
    private String m_v2AvailableFwVer = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #3. 
     *  
     */
    private String m_v3AvailableFwVer = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #4. 
     *  
     */
    private String m_v4AvailableFwVer = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #5. 
     *  
     */
    private String m_v5AvailableFwVer = NA;
 
    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #6. 
     *  
     */
    private String m_v6AvailableFwVer = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #7. 
     *  
     */
    private String m_v7AvailableFwVer = NA;

    /** The firmware version/release (in the time wall clock sense of the 
     *  word) for the VoIP module #8. 
     *  
     */
    private String m_v8AvailableFwVer = NA;
		
	/**
	 *  Serial Numbers for the PMI
	 */
	private String m_pmiSN = NA;
    
    /** The serial number for the VoIP module #0. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v0SN = NA;

    /** The serial number for the VoIP module #1. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v1SN = NA;

    /** The serial number for the VoIP module #2. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v2SN = NA;

    /** The serial number for the VoIP module #3. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v3SN = NA;

    /** The serial number for the VoIP module #4. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v4SN = NA;

    /** The serial number for the VoIP module #5. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v5SN = NA;

    /** The serial number for the VoIP module #6. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v6SN = NA;

    /** The serial number for the VoIP module #7. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v7SN = NA;

    /** The serial number for the VoIP module #8. This is initialized
     *  to indicate that the values have yet to be extracted.
     */
    private String  m_v8SN = NA;
   
   
    ///////////////////// Phone Details ////////////////////
    
    // booleans to indicate phone media files have loaded
    private boolean m_phoneScriptAUploaded = false;
    /**
     * The upload flags start false and change only through setTftpFileUploaded.
     */
    private boolean m_phoneScriptBUploaded = false;
    private boolean m_phoneScriptCUploaded = false;
    private boolean m_phoneScriptDUploaded = false;
   
    private boolean m_phoneImageAUploaded = false;
    private boolean m_phoneImageBUploaded = false;
    private boolean m_phoneImageCUploaded = false;
    private boolean m_phoneImageDUploaded = false;
    private boolean m_phoneImageEUploaded = false;
    private boolean m_phoneImageFUploaded = false;
    
    // phone media file versions
    private String m_phoneScriptAFileDesc = NA;
    /**
     * The descriptions start as NA and change only through setTftpFileDesc.
     */
    private String m_phoneScriptBFileDesc = NA;
    private String m_phoneScriptCFileDesc = NA;
    private String m_phoneScriptDFileDesc = NA;
    
    private String m_phoneImageAFileDesc = NA; 
    private String m_phoneImageBFileDesc = NA;
    private String m_phoneImageCFileDesc = NA; 
    private String m_phoneImageDFileDesc = NA;
    private String m_phoneImageEFileDesc = NA;
    private String m_phoneImageFFileDesc = NA;
    
    /**
     * Starts false and changes only through setTftpServerEnabled.
     */
    private boolean m_tftpServerEnabled = false;
    

    //////////////////// BEHAVIOR ///////////////////////////
	
	 /** Return The IP address 
	  * 
	  * @return The IP address 
	  */
	 public String getIpAddress()
	 {
	     // Empty string until setIpAddress is called.
	     return m_ipAddress;
	 }
	 
	 public String getDefaultGateway()
	 {
	 	// Empty string until setDefaultGateway is called.
	 	return m_defaultGateway;
	 }
	 
   /** Return The EW version/release 
    * 
    * @return The EW version/release 
    */
  public String getPmiAvailableEWFwVer()
  {
      return m_pmiAvailableEWFwVer;
  }
  
  /** Get the PMI EW firmware
   * 
   * @return String representing the firmware
   */
  public String getPmiEWFw()
  {
  	return m_pmiEWFw;
  }
  
  /**
   * False until setPmiEWFwDownloaded(true) is called.
   */
  public boolean getPmiEWFwDownloaded()
  {
  	return m_pmiEWFwDownloaded;
  }
  
  /** The EW firmware file name (as in string representation of filename including extension)
   *  for the Processor Module Interface (PMI). 
   *  
   * @return The EW firmware file name (as in string representation of filename including extension)
    *  for the Processor Module Interface (PMI). 
   */
  public String getPmiAvailableEWFwFile()
  {
      return m_pmiAvailableEWFwFile;
  }	
  
  /** The firmware file name (as in string representation of filename including extension)
   *  for the Processor Module Interface (PMI). 
   *  
   * @return The firmware file name (as in string representation of filename including extension)
    *  for the Processor Module Interface (PMI). 
   */
  public String getPmiAvailableFwFile()
  {
      return m_pmiAvailableFwFile;
  }	
  
  /** Return The version/release 
   * 
   * @return The version/release 
   */
 public String getPmiAvailableFwVer()
 {
     return m_pmiAvailableFwVer;
 }
 
  
  /** Returns The PMI firmware version of the device
    *
    * @return The firmware version of the specified device
    */
   public String getPmiFw()
   {
       return m_pmiFw;
   }  

  /** Returns the status of firmware downloaded
   * to the PMI. 
   * 
   * @return true if the firmware has been downloaded, false otherwise
   */
   public boolean getPmiFwDownloaded()
   {
       // False until setPmiFwDownloaded(true) is called.
       return m_pmiFwDownloaded;
   }  

   /** Returns The PMI hardware version of the device
    *
    * @return The hardware version of the specified device
    */
  public String getPmiHw()
	 {
	     return m_pmiHw;
	 }
  
  /**
   * Return PMI Serial Number
   * 
   * @return String with SN of PMI
   */ 
  public String getPmiSN()
  {
  	return m_pmiSN;
  }
  
  
 /**
 * @return Returns the mgType
 */
public String getMgType()
{
	return m_mgType;
}

	/** Return The subnet mask for the G450 
	 * 
	 * @return The subnet mask for the G450 
	 */
	public String getSubnetMask()
	{
	    return m_subnetMask;
	}

    /**
     * Return whether the file has been uploaded to the media gateway file server
     * 
     * @param fileNum   The file to check on. The only valid values
     *                  here are 1 - 6.
     *                   
     * @return boolean indicting whether the file has been uploaded
     */
    public boolean getTftpFileUploaded(int fileNum)
    {
        // File numbers do not follow the field letters. 1 and 2 are scripts A and B, and 3 to 6
        // are images A to D, so fileNum 3 reads image A, not script C. setTftpFileUploaded,
        // getTftpFileDesc and setTftpFileDesc use the same mapping, and all four must change
        // together.
        switch (fileNum)
        {
            case 1:
            {
                return m_phoneScriptAUploaded;
            }
            case 2:
            {
                return m_phoneScriptBUploaded;
            }
            case 3:
            {
                return m_phoneImageAUploaded; 
            }
            case 4:
            {
                return m_phoneImageBUploaded; 
            }
            case 5:
            {
                return m_phoneImageCUploaded; 
            }
            case 6:
            {
                return m_phoneImageDUploaded; 
            }
            default:
            {
                // An unknown file number returns false, the same answer as a file that has not
                // been uploaded.
                return false;
            }
        }
    }

    /**
     * Gives status of tftp server (enabled or disabled)
     * @return boolean representing the server. true if server enabled, false otherwise
     */
    public boolean getTftpServerEnabled() 
    {
        // False until setTftpServerEnabled(true) is called.
        return m_tftpServerEnabled;
    }
    
    /** 
     * Return the description of a file that was uploaded to the media gateway.
     * The description is the detail info on the file (eg, 04.01.4542)
     * 
     * @param fileNum   The file to check on. The only valid values
     *                  here are 1 - 6.
     *                   
     * @return String representing the file description
     */
    public String getTftpFileDesc(int fileNum)
    {
        // Same mapping as getTftpFileUploaded: 1 and 2 are scripts A and B, and 3 to 6 are images
        // A to D.
        switch (fileNum)
        {
            case 1:
            {
                return m_phoneScriptAFileDesc;
            }
            case 2:
            {
                return m_phoneScriptBFileDesc;
            }
            case 3:
            {
                return m_phoneImageAFileDesc; 
            }
            case 4:
            {
                return m_phoneImageBFileDesc; 
            }
            case 5:
            {
                return m_phoneImageCFileDesc; 
            }
            case 6:
            {
                return m_phoneImageDFileDesc; 
            }
            default:
            {
                // Returns NA for an unknown file number, the same value as a file whose
                // description was never set.
                return NA;
            }
        }
    }
    
    /** The firmware file name (as in string representation of filename including extension)
	 *  for the specified VoIP module. 
	 *  
	 * @return The firmware file name (as in string representation of filename including extension)
     *  for the specified VoIP module. 
	 */
	public String getMmAvailableFwFile(int mmNum)
	{
	    // Module numbers run from 0 to 8, where 0 is valid. Hardware, serial number and type
	    // accessors start at 1.
	    switch (mmNum)
	    {
	        case 0:
	        {
	            return m_v0AvailableFwFile;
	        }
	        case 1:
	        {
	            return m_v1AvailableFwFile;
	        }
	        case 2:
	        {
	            return m_v2AvailableFwFile; 
	        }
	        case 3:
	        {
	            return m_v3AvailableFwFile; 
	        }
	        case 4:
	        {
	            return m_v4AvailableFwFile; 
	        }
	        case 5:
	        {
	            return m_v5AvailableFwFile; 
	        }
	        case 6:
	        {
	            return m_v6AvailableFwFile; 
	        }
	        case 7:
	        {
	            return m_v7AvailableFwFile; 
	        }
	        case 8:
	        {
	            return m_v8AvailableFwFile; 
	        }
	        default:
	        {
	            return NA;
	        }
	    }
	}	
	
	/** Return The version/release 
	 * 
	 * @return The version/release 
	 */
	public String getMmAvailableFwVer(int mmNum)
	{
	    // Module numbers run from 0 to 8, matching setMmAvailableFwVer. Any other value returns
	    // NA.
	    switch (mmNum)
	    {
	        case 0:
	        {
	            return m_v0AvailableFwVer;
	        }
	        case 1:
	        {
	            return m_v1AvailableFwVer;
	        }
	        case 2:
	        {
	            return m_v2AvailableFwVer; 
	        }
	        case 3:
	        {
	            return m_v3AvailableFwVer; 
	        }
	        case 4:
	        {
	            return m_v4AvailableFwVer; 
	        }
	        case 5:
	        {
	            return m_v5AvailableFwVer; 
	        }
	        case 6:
	        {
	            return m_v6AvailableFwVer; 
	        }
	        case 7:
	        {
	            return m_v7AvailableFwVer; 
	        }
	        case 8:
	        {
	            return m_v8AvailableFwVer; 
	        }
	        default:
	        {
	            return NA;
	        }
	    }
	}
	
	/** Return The firmware version string from the specified MM.
	    * 
	    *   @return The firmware version string
	    */
	   public String getMmFw(int mmNum)
	   {
	       // Module numbers run from 0 to 8. Any other value returns NA.
	       switch (mmNum)
	       {
	           case 0:
	           {
	               return m_v0Fw;
	           }
	           case 1:
	           {
	               return m_v1Fw;
	           }
	           case 2:
	           {
	               return m_v2Fw; 
	           }
	           case 3:
	           {
	               return m_v3Fw; 
	           }
	           case 4:
	           {
	               return m_v4Fw; 
	           }
	           case 5:
	           {
	               return m_v5Fw; 
	           }
	           case 6:
	           {
	               return m_v6Fw; 
	           }
	           case 7:
	           {
	               return m_v7Fw; 
	           }
	           case 8:
	           {
	               return m_v8Fw; 
	           }
	           default:
	           {
	               return NA;
	           }
	       }
	   }

  /** Return the status of firmware downloaded
	   * to the specified VoIP module. 
	   * 
	   * @return true if the firmware has been downloaded, false otherwise
	   */
	public boolean getMmFwDownloaded(int mmNum)
	{
	    // Module numbers run from 0 to 8, matching setMmFwDownloaded.
	    switch (mmNum)
	    {
	        case 0:
	        {
	            return m_v0FwDownloaded;
	        }
	        case 1:
	        {
	            return m_v1FwDownloaded;
	        }
	        case 2:
	        {
	            return m_v2FwDownloaded; 
	        }
	        case 3:
	        {
	            return m_v3FwDownloaded; 
	        }
	        case 4:
	        {
	            return m_v4FwDownloaded; 
	        }
	        case 5:
	        {
	            return m_v5FwDownloaded; 
	        }
	        case 6:
	        {
	            return m_v6FwDownloaded; 
	        }
	        case 7:
	        {
	            return m_v7FwDownloaded; 
	        }
	        case 8:
	        {
	            return m_v8FwDownloaded; 
	        }
	        default:
	        {
	            // An unknown module returns false, the same as a module whose firmware has not
	            // been downloaded.
	            return false;
	        }
	    }
	}	
	/**
	   * Returns the VoIP module type given a slot number.
	   * 
	   * For example, if MM016 is the value stored for v5,
	   * this method will return "MM016" when a 5 is passed.
	   * If an invalid slot number is given, the default is "N/A"
	   * 
	   * @return String for MM type or "N/A"
	   */
	  public String getMmType(int slotNum)
	  {
	  	// Slots run from 1 to 8. Slot 0 returns NA, although the firmware accessors accept module
	  	// 0.
	  	switch (slotNum)
	  	{
	  		case 1:
	  			return m_v1;
	  		
	  		case 2:
	  			return m_v2;
	  			
	  		case 3:
	  			return m_v3;
	  		
	  		case 4:
	  			return m_v4;
	  			
	  		case 5:
	  			return m_v5;
	  		
	  		case 6:
	  			return m_v6;
	  			
	  		case 7:
	  			return m_v7;
	  			
	  		case 8:
	  			return m_v8;
	  				  	
		  	default:
		    {
		        return NA;
		    }
		}
	  }
	  
	  /** Return The MM hardware
	   * 
	   * @return The hardware version 
	   */
	  public String getMmHw(int mmNum)
	  {
	      // Modules run from 1 to 8. mmNum 0 returns NA, unlike getMmFw, which accepts 0.
	      switch (mmNum)
	      {
	          case 1:
	          {
	              return m_v1Hw;
	          }
	          case 2:
	          {
	              return m_v2Hw; 
	          }
	          case 3:
	          {
	              return m_v3Hw; 
	          }
	          case 4:
	          {
	              return m_v4Hw; 
	          }
	          case 5:
	          {
	              return m_v5Hw; 
	          }
	          case 6:
	          {
	              return m_v6Hw; 
	          }
	          case 7:
	          {
	              return m_v7Hw; 
	          }
	          case 8:
	          {
	              return m_v8Hw; 
	          }
	          default:
	          {
	              return NA;
	          }
	      }
	  }
	  
	/** Returns the MM serial number for the specified module
	   * 
	   * @return The serial number of the specified module
	   */
	 public String getMmSN(int mmNum)
	 {
	     // Modules run from 1 to 8. mmNum 0 returns NA.
	     switch (mmNum)
	     {
	         case 1:
	         {
	             return m_v1SN;
	         }
	         case 2:
	         {
	             return m_v2SN; 
	         }
	         case 3:
	         {
	             return m_v3SN; 
	         }
	         case 4:
	         {
	             return m_v4SN; 
	         }
	         case 5:
	         {
	             return m_v5SN; 
	         }
	         case 6:
	         {
	             return m_v6SN; 
	         }
	         case 7:
	         {
	             return m_v7SN; 
	         }
	         case 8:
	         {
	             return m_v8SN; 
	         }
	         default:
	         {
	             return NA;
	         }
	     }
	 }
	 
	 /** Return The vlan number
	    * 
	    * @return The vlan number 
	    */
	   public String getVlan()
	   {
	       // Empty string until setVlan is called.
	       return m_vlan;
	   }

	/** Returns The IP address for the specified VoIP module number.
     * 
     * @param VoipId The VoIP module ID (0 - 7).
     * 
     * @return The IP address (or logical interface ID) of the associated
     *  VoIP module. Returns an empty string for any other module ID.
     */
    public String getVoipIpAddr(int VoipId)
    {
        // Only ids 0 to 7 are mapped. Any other id falls to the default and reaches the
        // empty-string return below.
        switch (VoipId)
        {
        	case 0:
    		{
                return m_voipV0ipAddr;
    		}
            case 1:
	        {
                return m_voipV1ipAddr;
	        }
	        case 2:
	        {
                return m_voipV2ipAddr;
	        }
	        case 3:
	        {
                return m_voipV3ipAddr;
	        }
	        case 4:
	        {
                return m_voipV4ipAddr;
	        }
	        case 5:
	        {
                return m_voipV5ipAddr;
	        }
	        case 6:
	        {
                return m_voipV6ipAddr;
	        }
	        case 7:
	        {
                return m_voipV7ipAddr;
	        }
	        default:
	        {
	            break;
	        }
        }

        // An unknown id returns an empty string, not NA. That matches the empty defaults of the
        // address fields, so callers cannot tell an unknown id from an address that was never set.
        return "";
    }

    /**
     * @param slotNum
     * @return The digit distance from luc as String
     */
    public String getMmSuffix(int slotNum)
    {
		// Slots run from 1 to 8, matching setMmSuffix. Any other slot returns NA.
		switch (slotNum)
		{
			case 1:
				return m_suffix1;
			
			case 2:
		  		return m_suffix2;
			case 3:
		  		return m_suffix3;
			case 4:
		  		return m_suffix4;
			case 5:
		  		return m_suffix5;
			case 6:
		  		return m_suffix6;
			case 7:
				return m_suffix7;
			case 8:
				return m_suffix8;
				
  		default:
    	{
        	return NA;
    	}
	}

    }
	/** Indication of whether the media gateway information has been
	 * 	discovered.
	 * 
	 * @return true if the media gateway has been configured, false otherwise
	 */
	public boolean isConfigured()
	{
	    // False until setConfigured(true) is called. No other setter changes this flag.
	    return m_configured;
	}	
	
	/** Set the configured state
	 * 
	 * @param value true if the media gateway has been configured, false otherwise
	 */
	public void setConfigured(boolean value)
    {
		// Sets only the flag. Values stored through other setters are kept when it is cleared.
		m_configured = value;
    }
	
	/**
	 * @param IpAddress
	 */
	public void setIpAddress(String IpAddress)
	{
		// The address is stored as given, with no format check, so getIpAddress returns exactly
		// this string.
		m_ipAddress = IpAddress;
	}
	
	/**
	 * @param GatewayValue
	 */
	public void setDefaultGateway(String GatewayValue)
	{
		// Stored as given, with no format check.
		m_defaultGateway = GatewayValue;
	}
	
	 /** Set the EW firmware file name (as in string representation of filename including extension)
	 *  for the Processor Module Interface (PMI). 
	 *  
	 * @param FwFile The EW firmware file name
	 */
	public void setPmiAvailableEWFwFile(String FwFile)
	{
	    m_pmiAvailableEWFwFile = FwFile;
	}	
	
	/**
	 * Kept apart from the standard PMI available version read by getPmiAvailableFwVer.
	 */
	public void setPmiAvailableEWFwVer(String FwVersion)
	{
	    m_pmiAvailableEWFwVer = FwVersion;
	}
	
	/**
	 * Kept apart from the standard PMI firmware read by getPmiFw.
	 */
	public void setPmiEWFw(String FwVersion)
	{
		m_pmiEWFw = FwVersion;
	}

	/**
	 * Independent of the standard PMI download flag. The two are set and read separately.
	 */
	public void setPmiEWFwDownloaded(boolean downloaded)	
	{
		m_pmiEWFwDownloaded = downloaded;
	}

	/** Set the firmware file name (as in string representation of filename including extension)
	 *  for the Processor Module Interface (PMI). 
	 *  
	 * @param FwFile The firmware file name
	 */
	public void setPmiAvailableFwFile(String FwFile)
	{
	    m_pmiAvailableFwFile = FwFile;
	}	
	
	/** Set the available fw version for the PMI
	 * 
	 * @param String of available FW Version for the PMI
	 */
	public void setPmiAvailableFwVer(String FwVersion)
	{
	    m_pmiAvailableFwVer = FwVersion;
	}
	
	/** Set the current PMI Firmware Version
	 * 
	 * @param String of Version
	 */
	public void setPmiFw(String FwVersion)
	{
		m_pmiFw = FwVersion;
	}	
	
	/**
	 * Independent of setPmiFw. Marking the download done does not change the recorded firmware
	 * string.
	 */
	public void setPmiFwDownloaded(boolean downloaded)
		{
	    	m_pmiFwDownloaded = downloaded;
		}
	
	/** Set the PMI Hardware version
	 * 
	 * @param String of version current HW version for PMI
	 */
	public void setPmiHw(String FwVersion)
	{
	    // Stores the value as the PMI hardware reported by getPmiHw, whatever the parameter name.
	    m_pmiHw = FwVersion;
	}
	
	/** Set the PMI Serial Number
	 * 
	 * @param String SerialNum
	 */
	public void setPmiSN(String SerialNum)
	{
		// Stored as given. getPmiSN returns NA until this is called.
		m_pmiSN = SerialNum;
	}
	
	/** Set the mg type
	  * 
	  * @param String mg
	  */
	 public void setMgType(String mg)
	 {
	 	// Stored as given. getMgType returns NA until this is called.
	 	m_mgType = mg;
	 }
	 
	/** Set the subnet mask
	 * 
	 * @param Subnet
	 */
	public void setSubnetMask(String Subnet)
    {
	    // Stored as given, with no format check.
	    m_subnetMask = Subnet;
    }
	
    /**
     * Flags media gateway loaded files 
     * 
     * @param uploaded  true if successfully loaded, false otherwise
     * @param fileNum   The file to set the flag for. The only valid values
     *                  here are 1 - 6.
     */
   public void setTftpFileUploaded(boolean uploaded, int fileNum)
   {
    
    	// A fileNum outside 1 to 6 matches no case and is ignored without any signal to the
    	// caller.
    	switch (fileNum)
    	{
    		case 1:
    		{
    	        m_phoneScriptAUploaded = uploaded;
    			break;
    		}
    		case 2:
    		{
    	        m_phoneScriptBUploaded = uploaded;
    			break;
    		}
    		case 3:
    		{
    	        m_phoneImageAUploaded = uploaded;
    			break;
    		}
    		case 4:
    		{
    	        m_phoneImageBUploaded = uploaded;
    			break;
    		}
    		case 5:
    		{
    	        m_phoneImageCUploaded = uploaded;
    			break;
    		}
    		case 6:
    		{
    	        m_phoneImageDUploaded = uploaded;
    			break;
    		}            	
    	}
    }

    /**
     * Sets whether the tftp server is enabled or not
     * 
     * @param enabled   Boolean to tell whether server is enabled
     */
    public void setTftpServerEnabled(boolean enabled)
    {
        // Only records the state given by the caller. Nothing in this class sets it otherwise.
        m_tftpServerEnabled = enabled;
    }
    
    /** 
     * Set media file description
     * 
     * @param version  Detailed info on the version of the FW, this is the formated version of 
     *                  the FW info (eg, 04.01.4542)
     * @param fileNum  The file to set the description for. The only valid values
     *                  here are 1 - 6.
     */
    public void setTftpFileDesc(String version, int fileNum)
    {
    	// Uses the same number-to-field mapping as getTftpFileDesc. A fileNum outside 1 to 6 is
    	// ignored.
    	switch (fileNum)
    	{
    		case 1:
    		{
    	        m_phoneScriptAFileDesc = version;
    			break;
    		}
    		case 2:
    		{
    	        m_phoneScriptBFileDesc = version;
    			break;
    		}
    		case 3:
    		{
    	        m_phoneImageAFileDesc = version;
    			break;
    		}
    		case 4:
    		{
    	        m_phoneImageBFileDesc = version;
    			break;
    		}
    		case 5:
    		{
    	        m_phoneImageCFileDesc = version;
    			break;
    		}
    		case 6:
    		{
    	        m_phoneImageDFileDesc = version;
    			break;
    		}            	
    	}    	
    }

    /**
     *  Set the current VoIP module file to FwFile ...
     * 	
     * @param String of the file corresponding with the version
     */
    public void setMmAvailableFwFile(String FwFile, int mmNum)
    {
        // Module numbers run from 0 to 8, matching getMmAvailableFwFile. Any other value is
        // ignored.
        switch (mmNum)
        {
            case 0:
            {
                m_v0AvailableFwFile = FwFile;
                break;
            }
            case 1:
            {
                m_v1AvailableFwFile = FwFile;
                break;
            }
            case 2:
            {
                m_v2AvailableFwFile = FwFile;
                break;
            }
            case 3:
            {
                m_v3AvailableFwFile = FwFile;
                break;
            }
            case 4:
            {
                m_v4AvailableFwFile = FwFile;
                break;
            }
            case 5:
            {
                m_v5AvailableFwFile = FwFile;
                break;
            }
            case 6:
            {
                m_v6AvailableFwFile = FwFile;
                break;
            }
            case 7:
            {
                m_v7AvailableFwFile = FwFile;
                break;
            }
            case 8:
            {
                m_v8AvailableFwFile = FwFile;
                break;
            }
        }
    }
    /**
     *  Set the available firmware version for the specified
     *  VoIP module
     * 	
     * @param String of Version 
     */
    public void setMmAvailableFwVer(String FwVersion, int mmNum)
    {
        // Module numbers run from 0 to 8. Any other value is ignored and the stored version stays
        // as it was.
        switch (mmNum)
        {
            case 0:
            {
                m_v0AvailableFwVer = FwVersion;
                break;
            }
            case 1:
            {
                m_v1AvailableFwVer = FwVersion;
                break;
            }
            case 2:
            {
                m_v2AvailableFwVer = FwVersion;
                break;
            }
            case 3:
            {
                m_v3AvailableFwVer = FwVersion;
                break;
            }
            case 4:
            {
                m_v4AvailableFwVer = FwVersion;
                break;
            }
            case 5:
            {
                m_v5AvailableFwVer = FwVersion;
                break;
            }
            case 6:
            {
                m_v6AvailableFwVer = FwVersion;
                break;
            }
            case 7:
            {
                m_v7AvailableFwVer = FwVersion;
                break;
            }
            case 8:
            {
                m_v8AvailableFwVer = FwVersion;
                break;
            }
        }
    }

    /**
     *  Set the current VoIP module FW version for 
     *  specified MM ...
     * 	
     * @param String of the FW version
     */
    public void setMmFw(String FwVersion, int mmNum)
    {
        // Module numbers run from 0 to 8, matching getMmFw. Any other value is ignored.
        switch (mmNum)
        {
            case 0:
            {
                m_v0Fw = FwVersion;
                break;
            }
            case 1:
            {
                m_v1Fw = FwVersion;
                break;
            }
            case 2:
            {
                m_v2Fw = FwVersion;
                break;
            }
            case 3:
            {
                m_v3Fw = FwVersion;
                break;
            }
            case 4:
            {
                m_v4Fw = FwVersion;
                break;
            }
            case 5:
            {
                m_v5Fw = FwVersion;
                break;
            }
            case 6:
            {
                m_v6Fw = FwVersion;
                break;
            }
            case 7:
            {
                m_v7Fw = FwVersion;
                break;
            }
            case 8:
            {
                m_v8Fw = FwVersion;
                break;
            }
        }
    }
    
    /**
     * Module numbers run from 0 to 8. Any other value is ignored, and getMmFwDownloaded for it
     * returns false.
     */
    public void setMmFwDownloaded(boolean downloaded, int mmNum)
    {
    	switch (mmNum)
    	{
    		case 0:
    		{
    			m_v0FwDownloaded = downloaded;
    			break;
    		}
    		case 1:
    		{
    			m_v1FwDownloaded = downloaded;
    			break;
    		}
    		case 2:
    		{
    			m_v2FwDownloaded = downloaded;
    			break;
    		}
    		case 3:
    		{
    			m_v3FwDownloaded = downloaded;
    			break;
    		}
    		case 4:
    		{
    			m_v4FwDownloaded = downloaded;
    			break;
    		}
    		case 5:
    		{
    			m_v5FwDownloaded = downloaded;
    			break;
    		}
        	case 6:
        	{
        		m_v6FwDownloaded = downloaded;
        		break;
        	}
    		case 7:
    		{
    			m_v7FwDownloaded = downloaded;
    			break;
    		}
    		case 8:
    		{
    			m_v8FwDownloaded = downloaded;
    			break;
    		}
    	}
    }
    
    
    
    /**
     * Set MM type
     * 
     * @param String of MMXXX for type
     */
    public void setMmType(String mmtype, int mmNum)
    {
    	// Slots run from 1 to 8. setMmType with slot 0 or any other value changes nothing.
    	switch (mmNum)
    	{
    		case 1:
    			m_v1 = mmtype;
			break;
    		
    		case 2:
    			m_v2 = mmtype;
			break;

    		case 3:
    			m_v3 = mmtype;
			break;

    		case 4:
    			m_v4 = mmtype;
			break;

    		case 5:
    			m_v5 = mmtype;
			break;

    		case 6:
    			m_v6 = mmtype;
			break;

    		case 7:
    			m_v7 = mmtype;
			break;

    		case 8:
    			m_v8 = mmtype;
			break;

    	}
    }
    
    /** Set the current MM Hardware version
     * 
     * @param String of version of the HW version
     */
    public void setMmHw(String FwVersion, int mmNum)
    {
        // Modules run from 1 to 8. A call with mmNum 0 is ignored, so getMmHw(0) stays NA.
        switch (mmNum)
        {
            case 1:
            {
                m_v1Hw = FwVersion;
                break;
            }
            case 2:
            {
                m_v2Hw = FwVersion;
                break;
            }
            case 3:
            {
                m_v3Hw = FwVersion;
                break;
            }
            case 4:
            {
                m_v4Hw = FwVersion;
                break;
            }
            case 5:
            {
                m_v5Hw = FwVersion;
                break;
            }
            case 6:
            {
                m_v6Hw = FwVersion;
                break;
            }
            case 7:
            {
                m_v7Hw = FwVersion;
                break;
            }
            case 8:
            {
                m_v8Hw = FwVersion;
                break;
            }
        }
    }
    
    /**
     * Set MM serial number
     * 
     * @param String serialNum
     */
    public void setMmSN(String SerialNum, int mmNum)
    {
        // Modules run from 1 to 8. mmNum 0 or any other value is ignored.
        switch (mmNum)
        {
            case 1:
            {
                m_v1SN = SerialNum;
                break;
            }
            case 2:
            {
                m_v2SN = SerialNum;
                break;
            }
            case 3:
            {
                m_v3SN = SerialNum;
                break;
            }
            case 4:
            {
                m_v4SN = SerialNum;
                break;
            }
            case 5:
            {
                m_v5SN = SerialNum;
                break;
            }
            case 6:
            {
                m_v6SN = SerialNum;
                break;
            }
            case 7:
            {
                m_v7SN = SerialNum;
                break;
            }
            case 8:
            {
                m_v8SN = SerialNum;
                break;
            }
        }
    }

	/** Set the vlan
	 * 
	 * @param String value of vlan
	 */
	public void setVlan(String Vlan)
    {
	    // Kept as a String, so a non-numeric value is accepted and returned unchanged.
	    m_vlan = Vlan;
    }
	
    /** Sets the IP address for the specified VoIP module number.
     * 
     * @param VoipId The VoIP module ID (0 - 7).
     * @param VoipAddr The IP address (or logical interface ID) to set
     *  for the associated VoIP module number. 
     */
    public void setVoipIpAddr(int VoipId, String VoipAddr)
    {
        // Ids 0 to 7 are stored. Any other id is ignored, so getVoipIpAddr for it keeps returning
        // an empty string.
        switch (VoipId)
        {
        	case 0:
    		{
                m_voipV0ipAddr = VoipAddr;
                break;
    		}
            case 1:
	        {
                m_voipV1ipAddr = VoipAddr;
                break;
	        }
	        case 2:
	        {
                m_voipV2ipAddr = VoipAddr;
                break;
	        }
	        case 3:
	        {
                m_voipV3ipAddr = VoipAddr;
                break;
	        }
	        case 4:
	        {
                m_voipV4ipAddr = VoipAddr;
                break;
	        }
	        case 5:
	        {
                m_voipV5ipAddr = VoipAddr;
                break;
	        }
	        case 6:
	        {
                m_voipV6ipAddr = VoipAddr;
                break;
	        }
	        case 7:
	        {
                m_voipV7ipAddr = VoipAddr;
                break;
	        }
	        default:
	        {
	            break;
	        }
        }
    }
    
	/**
	 *  Set the digit distance from luc
	 * 	
	 * @param slotNum   The slot number (1, 2, 3, ...)
	 */
	public void setMmSuffix(String suffix, int slotNum)
	{
		// Slots run from 1 to 8. Any other slot is ignored, and getMmSuffix for it returns NA.
		switch (slotNum)
		{
			case 1:
				m_suffix1 = suffix;
				break;
			case 2:
		  		m_suffix2 = suffix;
    			break;
			case 3:
		  		m_suffix3 = suffix;
    			break;
			case 4:
		  		m_suffix4 = suffix;
    			break;
			case 5:
		  		m_suffix5 = suffix;
    			break;
			case 6:
		  		m_suffix6 = suffix;
    			break;
			case 7:
				m_suffix7 = suffix;
    			break;
			case 8:
				m_suffix8 = suffix;
    			break;
		}
	}

	@Override
	public String toString()
	{
	    final String CR = "\n";
	    final String TB = "\t";
	    String s = "";
	    
	    return s;
	}

    /**
     * @return Returns the hostName of the G450 (DeviceID).
     */
    public String getHostname()
    {
        // Empty string until setHostname is called.
        return m_hostName;
    }
	
    /**
     * @param hostName The hostName to set.
     */
    public void setHostname(String hostName)
    {
        // Stored as given, with no format check.
        this.m_hostName = hostName;
    }
}
